package com.seldevia.fc.client.impl.objectmanager;

/**
 * Creates persistent objects of a type.
 */
public interface IPersistentObjectFactory
{
}
