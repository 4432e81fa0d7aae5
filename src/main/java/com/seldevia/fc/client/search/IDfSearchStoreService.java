package com.seldevia.fc.client.search;

/**
 * The module that stores searches in the repository as smart lists; it is got by this
 * interface's name from the module registry.
 */
public interface IDfSearchStoreService
{
}
