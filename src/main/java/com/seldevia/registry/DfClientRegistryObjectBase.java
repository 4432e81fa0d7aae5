package com.seldevia.registry;

/**
 * Root of the registry entries: ties an entry to the client registry that stores it, so the entry
 * can write itself back through updateRegistry().
 */
public abstract class DfClientRegistryObjectBase implements IDfClientRegistryObject
{
    /**
     * Null until setClientRegistry runs; both accessors are final and package-private, so only
     * this package sets or reads it.
     */
    private DfClientRegistry m_clientRegistry;

    final DfClientRegistry getClientRegistry()
    {
        return m_clientRegistry;
    }

    final void setClientRegistry(DfClientRegistry clientRegistry)
    {
        m_clientRegistry = clientRegistry;
    }
}
