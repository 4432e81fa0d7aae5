package com.seldevia.fc.client;

/**
 * Persistent object operations the library offers beyond the public interface.
 */
public interface IDfPersistentObjectInternal extends IDfPersistentObject
{
}
