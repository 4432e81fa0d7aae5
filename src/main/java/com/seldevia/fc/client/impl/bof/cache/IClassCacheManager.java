/*
 * Defines the operations of a local cache of module metadata and files, on top of the file access
 * handling it extends. Callers can find the cache root and per-docbase folders, fetch one cached
 * module by key, or fetch all modules filtered by docbase names and module types. Consistency can
 * be checked directly with a session or requested without one. Raw module names can be stored and
 * looked up per key, and non-existent modules can be tested.
 */
package com.seldevia.fc.client.impl.bof.cache;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.impl.bof.classmgmt.IFileAccessHandler;
import com.seldevia.fc.client.impl.bof.registry.IModuleKey;
import com.seldevia.fc.client.impl.bof.registry.IModuleMetadata;
import com.seldevia.fc.client.impl.bof.registry.ModuleType;
import com.seldevia.fc.common.DfException;

import java.io.File;

public interface IClassCacheManager
    extends IFileAccessHandler
{

    public abstract File getRoot();

    public abstract File getDocbaseRoot(String docbaseName);

    public abstract CachedModuleMetadata retrieveObject(IDfSession session, IModuleKey moduleKey)
        throws DfException;

    public abstract IModuleMetadata[] retrieveAllCachedObjects(String docbaseNames[], ModuleType moduleTypes[])
        throws DfException;

    public abstract CachedModuleMetadata isPresent(IModuleKey moduleKey)
        throws DfException;

    public abstract boolean checkCacheConsistency(IDfSession session, boolean force)
        throws DfException;

    public abstract void requestCacheConsistencyCheck();

    public abstract String getRawModuleName(IModuleKey moduleKey);

    public abstract void putRawModuleName(IModuleKey moduleKey, String rawName);

    public abstract boolean isNonExistentModule(IModuleKey moduleKey);
}
