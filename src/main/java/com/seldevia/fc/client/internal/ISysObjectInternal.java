package com.seldevia.fc.client.internal;

import com.seldevia.fc.client.IDfSysObject;

/**
 * The sysobject as the client library itself sees it.
 */
public interface ISysObjectInternal extends IDfSysObject, IPersistentObjectInternal
{
}
