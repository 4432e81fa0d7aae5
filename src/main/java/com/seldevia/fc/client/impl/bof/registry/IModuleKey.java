package com.seldevia.fc.client.impl.bof.registry;

/**
 * Identifies a module in the class cache: its kind, name and docbase.
 */
public interface IModuleKey
{
    public abstract ModuleType getModuleType();

    public abstract String getName();

    /**
     * The same kind and name in two docbases make two different keys.
     */
    public abstract String getDocbaseName();
}
