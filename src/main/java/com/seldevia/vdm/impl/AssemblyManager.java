package com.seldevia.vdm.impl;

import com.seldevia.fc.client.IDfSysObject;

/**
 * Holds the assembly side of a virtual document object: the object whose assemblies it manages.
 * The object drops its manager (resetAssemblyManager) whenever its assemblies may have changed.
 */
public class AssemblyManager
{
    /**
     * Fixed at construction; when the object's assemblies may have changed, the object drops this
     * manager rather than retargeting it.
     */
    private final IDfSysObject m_sysObject;

    public AssemblyManager(IDfSysObject sysObject)
    {
        m_sysObject = sysObject;
    }
}
