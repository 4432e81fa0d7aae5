package com.seldevia.fc.client.impl.objectmanager;

import com.seldevia.fc.client.impl.IPersistentObject;
import com.seldevia.fc.client.impl.bof.compoundclass.AspectMgr;
import com.seldevia.fc.client.impl.session.ISession;
import com.seldevia.fc.client.impl.typeddata.ITypedData;
import com.seldevia.fc.common.DfException;

/**
 * Makes the objects of a docbase from their data, and keeps their classes in line with the
 * aspects attached to them.
 */
public interface IPersistentObjectFactory
{
    /**
     * A new object for the data: an instance of the class of its type (or of className), behind
     * a proxy that callers hold.
     */
    public abstract IPersistentObject newObject(ISession session, ITypedData data, String className, boolean isNew)
            throws DfException;

    public abstract AspectMgr getAspectMgr();

    /**
     * Attach and detach change the recorded aspects; the class is brought in line later, through
     * rebuildClassIfNeeded.
     */
    public abstract void attachAspect(IPersistentObject object, String aspectName) throws DfException;

    public abstract void detachAspect(IPersistentObject object, String aspectName) throws DfException;

    /**
     * Returns the object in the form callers hold, and fails when the object does not implement
     * the interface.
     */
    public abstract IPersistentObject attachExtraInterface(IPersistentObject object, String interfaceName)
            throws DfException;

    public abstract void rebuildClassIfNeeded(IPersistentObject object) throws DfException;

    public abstract void onCheckinObject(IPersistentObject object) throws DfException;

    public abstract void onCopyObject(IPersistentObject object) throws DfException;
}
