package com.seldevia.fc.client.impl.bof.bootstrap;

import com.seldevia.fc.client.DfFolder;

/**
 * A module (dmc_module): the folder that holds the files and settings of a business object
 * module.
 */
public class DfModuleChangeMonitor extends DfFolder
{
    /**
     * Declares no state of its own; everything is inherited from DfFolder.
     */
    public DfModuleChangeMonitor()
    {
    }
}
