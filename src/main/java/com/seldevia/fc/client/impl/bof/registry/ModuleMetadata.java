/*
 * Holds one module's registry data as an immutable value: every field is final and set once in the
 * constructor. Each list argument is copied into an unmodifiable list, so later changes to the
 * caller's lists do not show here and the getters never return a null list. Scalar fields are kept
 * as given and may be null, as for a development-registry module, which has no object id or
 * docbase.
 */
package com.seldevia.fc.client.impl.bof.registry;

import com.seldevia.fc.common.IDfId;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Module metadata held in memory.
 */
public class ModuleMetadata implements IModuleMetadata
{
    /**
     * May be null; the development registry passes none.
     */
    private final IDfId m_objectId;
    private final String m_objectName;
    private final String m_docbaseName;
    private final String m_version;
    private final String m_versionStamp;
    private final String m_minDFCVersion;
    private final String m_implementationClassName;
    private final List<String> m_interfaceNames;
    private final List<String> m_dependencies;
    private final ModuleType m_moduleType;
    private final boolean m_intrinsic;
    private final boolean m_dynamicallyProvisioned;
    private final boolean m_privileged;
    private final List<String> m_privilegeRoles;

    public ModuleMetadata(IDfId objectId, String objectName, String docbaseName, String version, String versionStamp,
                          String minDFCVersion, String implementationClassName, List<String> interfaceNames,
                          List<String> dependencies, ModuleType moduleType, boolean intrinsic,
                          boolean dynamicallyProvisioned, boolean privileged, List<String> privilegeRoles)
    {
        m_objectId = objectId;
        m_objectName = objectName;
        m_docbaseName = docbaseName;
        m_version = version;
        m_versionStamp = versionStamp;
        m_minDFCVersion = minDFCVersion;
        m_implementationClassName = implementationClassName;
        // The list is copied, not kept, and a null argument becomes an empty list.
        m_interfaceNames = copy(interfaceNames);
        m_dependencies = copy(dependencies);
        m_moduleType = moduleType;
        m_intrinsic = intrinsic;
        m_dynamicallyProvisioned = dynamicallyProvisioned;
        m_privileged = privileged;
        m_privilegeRoles = copy(privilegeRoles);
    }

    /**
     * Copies the list before wrapping it, so the result cannot change through the caller's list;
     * for null or an empty list the result is an empty unmodifiable list.
     */
    private static List<String> copy(List<String> list)
    {
        return Collections.unmodifiableList(list == null ? new ArrayList<String>() : new ArrayList<String>(list));
    }

    public IDfId getObjectId()
    {
        return m_objectId;
    }

    public String getObjectName()
    {
        return m_objectName;
    }

    public String getDocbaseName()
    {
        return m_docbaseName;
    }

    public String getVersion()
    {
        return m_version;
    }

    public String getVersionStamp()
    {
        return m_versionStamp;
    }

    public String getMinDFCVersion()
    {
        return m_minDFCVersion;
    }

    public String getImplementationClassName()
    {
        return m_implementationClassName;
    }

    public List<String> getInterfaceNames()
    {
        // The returned list is unmodifiable; calling add or remove on it throws
        // UnsupportedOperationException.
        return m_interfaceNames;
    }

    public List<String> getDependencies()
    {
        return m_dependencies;
    }

    public ModuleType getModuleType()
    {
        return m_moduleType;
    }

    public boolean isIntrinsic()
    {
        return m_intrinsic;
    }

    public boolean isDynamicallyProvisioned()
    {
        return m_dynamicallyProvisioned;
    }

    public boolean isPrivileged()
    {
        return m_privileged;
    }

    public List<String> getPrivilegeRoles()
    {
        return m_privilegeRoles;
    }

    public String toString()
    {
        // For type SBO, name svc and class a.B this gives "SBO svc (a.B)"; a null type prints as
        // null.
        return m_moduleType + " " + m_objectName + " (" + m_implementationClassName + ")";
    }
}
