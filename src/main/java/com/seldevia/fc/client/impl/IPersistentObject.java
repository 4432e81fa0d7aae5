/*
 * Declares the internal contract for a persistent object on top of its typed-object and internal
 * interfaces. It covers state flags, proxy handlers, the factory and sessions it is initialized
 * with, and aspect attach and detach callback maps. It also covers several ways to install or
 * replace its typed data, and save, revert, destroy and transaction hooks.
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


public interface IPersistentObject extends ITypedObject, IPersistentObjectInternal
{
	public abstract boolean isNew();

	public abstract boolean isDirty();

	public abstract boolean isCached();

	/**
	 * The cached and invalid flags have setters, so callers can change them from outside; new and
	 * dirty can only be read through this interface.
	 */
	public abstract void setCached(boolean isCached);

	public abstract boolean isInvalid();

	public abstract void setInvalid(boolean isInvalid);

	public abstract void setDoubleProxyHandler(
			IDoubleProxyHandler doubleProxyHandler);

	public abstract IDoubleProxyHandler getDoubleProxyHandler();

	public abstract IProxyHandler getProxyHandler();

	public abstract IPersistentObjectFactory getObjectFactory();
    /**
     * Takes the factory, the typed data, two separate sessions named object and original, and the
     * new-object flag; it is declared without abstract, which makes no difference in an interface.
     */
    public void initialize(IPersistentObjectFactory factory, ITypedData data, ISession objectSession, ISession originalSession, boolean isNew)
            throws DfException;
	/**
	 * Both maps are keyed by string and have the same types that getAttachCallbacks and
	 * getDetachCallbacks return, so maps read from one object can be passed back here.
	 */
	public abstract void reinitialize(
			Map<String, IDfAttachAspectCallback> attachCallbacks,
			Map<String, IDfDetachAspectCallback> detachCallbacks)
			throws DfException;

	public abstract Map<String, IDfAttachAspectCallback> getAttachCallbacks();

	public abstract Map<String, IDfDetachAspectCallback> getDetachCallbacks();

	public abstract void clearAttachCallbacks();

	public abstract void clearDetachCallbacks();

	public abstract void requestDelayedDataRefresh();

	public abstract ITypedData getExtendedData() throws DfException;

	public abstract void setExtendedData(ITypedData data);

	public abstract void setAspects(List newAspects) throws DfException;

	public abstract boolean isModifiedButNotValidated(String attrName)
			throws DfException;

	public abstract void setValidated(String attrName, boolean flag)
			throws DfException;

	public abstract ITypedData getRefreshData() throws DfException;

    /**
     * Data can be installed three ways. setData and setDataWithoutRefresh take only the new data.
     * replaceData also receives the old data and flags for preserving changes and refreshing.
     */
    public void setData(ITypedData data) throws DfException;

	public abstract void setDataWithoutRefresh(ITypedData data)
			throws DfException;

    public void replaceData(ITypedData oldData, ITypedData newData, boolean preserveChanges, boolean refresh) throws DfException;

	public abstract void destroyEx(boolean virtual) throws DfException;

	public abstract void scheduleClassRebuilding() throws DfException;

    /**
     * Takes a method name and arrays of parameter types and of arguments, and returns a plain
     * Object that callers must cast.
     */
    public Object dynamicInvoke(String methodName, Class[] parameterTypes, Object[] arguments) throws DfException;

	public abstract boolean isUnmaterializedLightObject() throws DfException;

	public abstract void refreshForReplicaSave() throws DfException;

	public abstract void revertEx(boolean requested) throws DfException;

	public abstract void saveEx(boolean requested, String s)
			throws DfException;

	public abstract boolean isCurrentWithServer() throws DfException;
    public void onTransactionRollback(boolean rollbackAll);

	public abstract void onTransactionJoin();
	/**
	 * Unlike saveEx, this takes an extra Object array of save parameters next to the requested
	 * flag and the version labels string.
	 */
	public abstract void saveInternal(boolean isRequested,
			String versionLabels, Object[] additionalSaveParams)
			throws DfException;

	public abstract ITypedData getSaveData() throws DfException;
}
