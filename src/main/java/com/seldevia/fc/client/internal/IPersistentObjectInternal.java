package com.seldevia.fc.client.internal;

import com.seldevia.fc.client.IDfPersistentObject;

/**
 * The persistent object as the client library itself sees it.
 */
public interface IPersistentObjectInternal extends IDfPersistentObject
{
}
