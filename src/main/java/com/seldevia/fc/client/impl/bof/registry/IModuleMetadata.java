package com.seldevia.fc.client.impl.bof.registry;

/**
 * Metadata of a module.
 */
public interface IModuleMetadata
{
}
