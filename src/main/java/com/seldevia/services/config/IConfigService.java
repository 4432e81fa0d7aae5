package com.seldevia.services.config;

/**
 * The configuration service: gives access to configuration files by name.
 */
public interface IConfigService
{
    /**
     * ConfigService throws IllegalArgumentException when the name matches neither a resource nor a
     * file.
     */
    public IConfigFile newConfigFile(String fileName);
}
