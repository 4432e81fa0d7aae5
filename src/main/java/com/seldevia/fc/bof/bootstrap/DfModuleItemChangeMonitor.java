package com.seldevia.fc.bof.bootstrap;

/**
 * The aspect of the sysobjects that are items of a module; it is attached by its class name.
 */
public class DfModuleItemChangeMonitor
{
    /**
     * Public with no arguments, so the class can be made from its name.
     */
    public DfModuleItemChangeMonitor()
    {
    }
}
