package com.seldevia.fc.client;

/**
 * Sysobject operations the library offers beyond the public interface.
 */
public interface IDfSysObjectInternal extends IDfSysObject, IDfPersistentObjectInternal
{
}
