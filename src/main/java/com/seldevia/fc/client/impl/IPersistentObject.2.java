/*
 * Internal contract for a repository-backed object. It covers state flags (new, dirty, cached,
 * invalid), proxy handlers, the factory it comes from, aspect attach and detach callbacks,
 * per-attribute validation tracking, and the save, revert, destroy and refresh operations. Its
 * data is supplied as ITypedData through initialize, setData, setDataWithoutRefresh or
 * replaceData. It is read back through getExtendedData, getRefreshData and getSaveData.
 */
package com.seldevia.fc.client.impl;

import com.seldevia.fc.client.aspect.IDfAttachAspectCallback;
import com.seldevia.fc.client.aspect.IDfDetachAspectCallback;
import com.seldevia.fc.client.impl.objectmanager.IPersistentObjectFactory;
import com.seldevia.fc.client.impl.session.ISession;
import com.seldevia.fc.client.impl.typeddata.ITypedData;
import com.seldevia.fc.client.internal.IPersistentObjectInternal;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.impl.util.reflection.proxy.IDoubleProxyHandler;
import com.seldevia.fc.impl.util.reflection.proxy.IProxyHandler;

import java.util.List;
import java.util.Map;

public interface IPersistentObject extends ITypedObject, IPersistentObjectInternal {
    public boolean isNew();

    public boolean isDirty();

    public boolean isCached();

    public void setCached(boolean cached);

    public boolean isInvalid();

    public void setInvalid(boolean invalid);

    public void setDoubleProxyHandler(IDoubleProxyHandler handler);

    public IDoubleProxyHandler getDoubleProxyHandler();

    public IProxyHandler getProxyHandler();

    public IPersistentObjectFactory getObjectFactory();

    /**
     * Receives two sessions as separate arguments, the object session and the original session,
     * plus a flag marking the object as new.
     */
    public void initialize(IPersistentObjectFactory factory, ITypedData data, ISession objectSession, ISession originalSession, boolean isNew)
            throws DfException;

    /**
     * Takes callback maps keyed by String, the same shapes that getAttachCallbacks and
     * getDetachCallbacks return.
     */
    public void reinitialize(Map<String, IDfAttachAspectCallback> attachCallbacks, Map<String, IDfDetachAspectCallback> detachCallbacks)
            throws DfException;

    public Map<String, IDfAttachAspectCallback> getAttachCallbacks();

    public Map<String, IDfDetachAspectCallback> getDetachCallbacks();

    public void clearAttachCallbacks();

    public void clearDetachCallbacks();

    public void requestDelayedDataRefresh();

    public ITypedData getExtendedData() throws DfException;

    public void setExtendedData(ITypedData data);

    public void setAspects(List aspects) throws DfException;

    /**
     * This and setValidated track, by attribute name, whether a modified value has been validated.
     */
    public boolean isModifiedButNotValidated(String attrName) throws DfException;

    public void setValidated(String attrName, boolean validated) throws DfException;

    public ITypedData getRefreshData() throws DfException;

    public void setData(ITypedData data) throws DfException;

    public void setDataWithoutRefresh(ITypedData data) throws DfException;

    /**
     * Takes both the old and the new data plus two flags, whereas setData and
     * setDataWithoutRefresh take only the new data.
     */
    public void replaceData(ITypedData oldData, ITypedData newData, boolean preserveChanges, boolean refresh) throws DfException;

    /**
     * destroyEx, revertEx and saveEx carry a force or keepLock flag; saveInternal also takes
     * versionLabels and an Object array of extra arguments.
     */
    public void destroyEx(boolean force) throws DfException;

    public void scheduleClassRebuilding() throws DfException;

    public Object dynamicInvoke(String methodName, Class[] parameterTypes, Object[] arguments) throws DfException;

    public boolean isUnmaterializedLightObject() throws DfException;

    public void refreshForReplicaSave() throws DfException;

    public void revertEx(boolean force) throws DfException;

    public void saveEx(boolean keepLock, String versionLabels) throws DfException;

    public boolean isCurrentWithServer() throws DfException;

    /**
     * Transaction hooks: the rollback hook gets a flag for rolling back all work, while the join
     * hook takes no arguments.
     */
    public void onTransactionRollback(boolean rollbackAll);

    public void onTransactionJoin();

    public void saveInternal(boolean keepLock, String versionLabels, Object[] extendedArgs) throws DfException;

    public ITypedData getSaveData() throws DfException;
}
