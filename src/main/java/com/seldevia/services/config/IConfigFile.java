package com.seldevia.services.config;

/**
 * A configuration file handed out by the configuration service.
 */
public interface IConfigFile
{
}
