package com.seldevia.fc.client.impl.bof.registry;

import com.seldevia.fc.client.IDfGlobalModuleRegistry;

/**
 * The modules known to the client whatever the docbase: the intrinsic ones.
 */
public class GlobalModuleRegistry implements IDfGlobalModuleRegistry
{
    /**
     * The module of that kind (any kind for null) and name, or null.
     */
    public IModuleMetadata lookup(ModuleType moduleType, String name)
    {
        return IntrinsicModuleRegistry.getInstance().lookup(moduleType, name, null);
    }
}
