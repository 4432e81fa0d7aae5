package com.seldevia.fc.client.impl.bof.registry;

/**
 * Key of a module in the registry.
 */
public interface IModuleKey
{
}
