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

/**
 * Internal contract for persisted objects: state flags, data replacement, save and revert, and
 * transaction hooks on top of ITypedObject.
 */
public interface IPersistentObject extends ITypedObject, IPersistentObjectInternal
{
	public abstract boolean isNew();

	public abstract boolean isDirty();

	public abstract boolean isCached();

	public abstract void setCached(boolean isCached);

	public abstract boolean isInvalid();

	public abstract void setInvalid(boolean isInvalid);

	public abstract void setDoubleProxyHandler(
			IDoubleProxyHandler doubleProxyHandler);

	public abstract IDoubleProxyHandler getDoubleProxyHandler();

	public abstract IProxyHandler getProxyHandler();

	public abstract IPersistentObjectFactory getObjectFactory();

	/**
	 * Takes two sessions, session and clientSession, so an implementation can keep them apart.
	 */
	public abstract void initialize(IPersistentObjectFactory factory,
			ITypedData data, ISession session, ISession clientSession,
			boolean useMembersStringForValue) throws DfException;

	/**
	 * Takes the same map types that getAttachCallbacks and getDetachCallbacks return, so callbacks
	 * read before a rebuild can be handed back in.
	 */
	public abstract void reinitialize(
			Map<String, IDfAttachAspectCallback> attachCallbacks,
			Map<String, IDfDetachAspectCallback> detachCallbacks)
			throws DfException;

	public abstract Map<String, IDfAttachAspectCallback> getAttachCallbacks();

	public abstract Map<String, IDfDetachAspectCallback> getDetachCallbacks();

	/**
	 * Empty the maps returned by getAttachCallbacks and getDetachCallbacks.
	 */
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

	public abstract void setData(ITypedData data) throws DfException;

	/**
	 * Variant of setData for callers that must not trigger a refresh.
	 */
	public abstract void setDataWithoutRefresh(ITypedData data)
			throws DfException;

	public abstract void replaceData(ITypedData key, ITypedData data,
			boolean flag1, boolean flag2) throws DfException;

	public abstract void destroyEx(boolean virtual) throws DfException;

	public abstract void scheduleClassRebuilding() throws DfException;

	public abstract Object dynamicInvoke(String method, Class[] params,
			Object[] args) throws DfException;

	public abstract boolean isUnmaterializedLightObject() throws DfException;

	public abstract void refreshForReplicaSave() throws DfException;

	public abstract void revertEx(boolean requested) throws DfException;

	public abstract void saveEx(boolean requested, String s)
			throws DfException;

	public abstract boolean isCurrentWithServer() throws DfException;

	/**
	 * The rollback hook is told whether the object was new.
	 */
	public abstract void onTransactionRollback(boolean isNewObject);

	public abstract void onTransactionJoin();

	/**
	 * Extra save parameters travel as an untyped Object array alongside the version labels.
	 */
	public abstract void saveInternal(boolean isRequested,
			String versionLabels, Object[] additionalSaveParams)
			throws DfException;

	public abstract ITypedData getSaveData() throws DfException;
}
