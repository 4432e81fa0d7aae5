package com.seldevia.fc.client.impl.bof.registry;

import com.seldevia.fc.common.IDfId;

import java.util.List;

/**
 * What the registry knows about a module: where it is kept, its version, its implementation and
 * interfaces, what it depends on and how it may run.
 */
public interface IModuleMetadata
{
    public abstract IDfId getObjectId();

    public abstract String getObjectName();

    public abstract String getDocbaseName();

    public abstract String getVersion();

    public abstract String getVersionStamp();

    /**
     * ModuleMetadata built for development modules gives an empty value here.
     */
    public abstract String getMinDFCVersion();

    public abstract String getImplementationClassName();

    /**
     * In ModuleMetadata, this list and the other lists are never null: a missing list becomes an
     * empty, unmodifiable one.
     */
    public abstract List<String> getInterfaceNames();

    public abstract List<String> getDependencies();

    public abstract ModuleType getModuleType();

    public abstract boolean isIntrinsic();

    public abstract boolean isDynamicallyProvisioned();

    public abstract boolean isPrivileged();

    public abstract List<String> getPrivilegeRoles();
}
