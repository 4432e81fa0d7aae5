package com.seldevia.fc.client.impl.bof.registry;

import com.seldevia.fc.client.IDfLocalModuleRegistry;
import com.seldevia.fc.client.impl.session.ISession;

/**
 * The modules known for the docbase of a session.
 */
public class LocalModuleRegistry implements IDfLocalModuleRegistry
{
    private final ISession m_session;

    public LocalModuleRegistry(ISession session)
    {
        m_session = session;
    }

    /**
     * The module of that kind (any kind for null) and name in the session's docbase, or null.
     */
    public IModuleMetadata lookup(ModuleType moduleType, String name)
    {
        // The docbase name is read from the session on every call, not captured at construction.
        return IntrinsicModuleRegistry.getInstance().lookup(moduleType, name, m_session.getDocbaseName());
    }
}
