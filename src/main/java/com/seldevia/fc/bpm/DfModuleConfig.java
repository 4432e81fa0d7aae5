package com.seldevia.fc.bpm;

import com.seldevia.fc.client.DfPersistentObject;

/**
 * The configuration of a module (dmc_module_config).
 */
public class DfModuleConfig extends DfPersistentObject
{
    /**
     * Adds nothing to DfPersistentObject; its values go through the inherited attribute methods.
     */
    public DfModuleConfig()
    {
    }
}
