package com.seldevia.fc.client.impl.bof.compoundclass;

import com.seldevia.fc.client.impl.bof.bootstrap.DfModuleChangeMonitor;
import com.seldevia.fc.common.DfException;

/**
 * An aspect type (dmc_aspect_type): the module of an aspect. The docbase's aspect manager keeps
 * what it read of an aspect type, so a saved or destroyed aspect type is dropped from it and
 * read again when next asked for.
 */
public class DfAspectModule extends DfModuleChangeMonitor
{
    public DfAspectModule()
    {
    }

    @Override
    protected void doSave(boolean saveLock, String versionLabel, Object[] extendedArgs) throws DfException
    {
        super.doSave(saveLock, versionLabel, extendedArgs);
        // The cache is flushed only after the save returns, so a save that throws leaves the
        // cached entry in place.
        getObjectFactory().getAspectMgr().flush(getObjectName());
    }

    @Override
    protected void doDestroy(boolean force, Object[] extendedArgs) throws DfException
    {
        // The name is read before the destroy, so the flush uses the name the object had while it
        // existed.
        String aspectName = getObjectName();
        super.doDestroy(force, extendedArgs);
        getObjectFactory().getAspectMgr().flush(aspectName);
    }
}
