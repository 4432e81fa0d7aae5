package com.seldevia.fc.client;

import com.seldevia.fc.client.aspect.IDfAspects;
import com.seldevia.fc.client.attributehandler.IDfAttributeHandler;
import com.seldevia.fc.client.distributed.replica.ReplicaClassInfo;
import com.seldevia.fc.client.impl.IPersistentObject;
import com.seldevia.fc.client.impl.objectmanager.IntrinsicObject;
import com.seldevia.fc.client.impl.typeddata.Attribute;
import com.seldevia.fc.client.impl.typeddata.ITypedData;
import com.seldevia.fc.client.relationship.IDfRelatable;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfLogger;
import com.seldevia.fc.common.DfRuntimeException;
import com.seldevia.fc.common.IDfAttr;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;
import com.seldevia.fc.impl.util.reflection.proxy.IDoubleProxyHandler;
import com.seldevia.fc.impl.util.reflection.proxy.IProxyHandler;
import com.seldevia.fc.impl.util.reflection.proxy.IProxyTarget;
import java.util.Map;

@ReplicaClassInfo(helperName = "com.seldevia.fc.client.distributed.replica.impl.ReplicaHelper")
@IntrinsicObject
public class DfPersistentObject extends DfTypedObject
        implements IPersistentObject, IDfPersistentObjectInternal, IProxyTarget, IDfRelatable, IDfAspects
{
    private static Map<String, IDfAttributeHandler> s_handlerMap;

    private boolean m_new;
    private boolean m_deleted;
    private boolean m_stale;
    private boolean m_cached;
    private ITypedData m_extendedData;
    private IDoubleProxyHandler m_doubleProxyHandler;
    private boolean m_removeMeFromServerCacheBeforeRefresh;

    protected void onDataStale()
    {
        try
        {
            setDirty(false);
        }
        catch (DfException ex)
        {
            DfRuntimeException.convertToRuntimeException(ex);
        }
    }

    protected void onDataRefresh() throws DfException
    {
        m_extendedData = null;
        // Defaults go only to new objects that are not unmaterialized light objects.
        if (isNew() && !isUnmaterializedLightObject())
            setDefaultValues();
        getObjectSession().joinTransactionIfActive(this);
        setInvalid(false);
    }

    public final void onTransactionJoin()
    {
        // Nothing to do when joining a transaction.
    }

    public final void onTransactionRollback(boolean revertToNew)
    {
        // An object created inside the rolled-back transaction becomes new again; a failed cache
        // flush is only logged so the rollback still completes.
        if (revertToNew)
        {
            m_new = true;
            try
            {
                flushObjectFromCache();
            }
            catch (DfException ex)
            {
                DfLogger.warn(this, "flush object fails during transaction rollback", null, ex);
            }
        }
        m_deleted = false;
        // The next refresh first drops this object from the server cache, and the reload is
        // deferred rather than done here.
        m_removeMeFromServerCacheBeforeRefresh = true;
        requestDelayedDataRefresh();
    }

    @Override
    @Visibility(visibility = VisibilityType.PUBLIC)
    protected final void onDataMissing(String attrName) throws DfException
    {
        super.onDataMissing(attrName);
        refreshData(null, false, true);
    }

    @Override
    public synchronized Object clone()
    {
        DfPersistentObject clone = (DfPersistentObject)super.clone();
        // A clone is never cached and gets its own copy of extended data, so edits don't leak
        // between copies.
        clone.m_cached = false;
        if (m_extendedData != null)
            clone.m_extendedData = ((ITypedData)m_extendedData.clone());
        return clone;
    }

    public final void setDoubleProxyHandler(IDoubleProxyHandler proxyHandler)
    {
        m_doubleProxyHandler = proxyHandler;
    }

    public final IDoubleProxyHandler getDoubleProxyHandler()
    {
        return m_doubleProxyHandler;
    }

    public final IProxyHandler getProxyHandler()
    {
        return m_doubleProxyHandler != null ? m_doubleProxyHandler.____getProxy____() : null;
    }

    @Override
    protected IDfAttributeHandler getAttributeHandler(String attrName)
    {
        // Handlers in the shared static map override the superclass handler for that attribute.
        IDfAttributeHandler handler = s_handlerMap.get(attrName);
        return handler != null ? handler : super.getAttributeHandler(attrName);
    }

    @Override
    public boolean hasAttr(String attrName)
        throws DfException
    {
        boolean result = super.hasAttr(attrName);
        // r_object_id counts as present even when the typed data lacks it.
        if (!result)
            result = attrName.equals("r_object_id");
        return result;
    }

    @Override
    protected final IDfAttr getAttr(String attrName)
        throws DfException
    {
        try
        {
            return super.getAttr(attrName);
        }
        catch (DfException ex)
        {
            // Only an unknown-name error for r_object_id falls back to a built descriptor,
            // matching hasAttr; every other failure is rethrown.
            if (ex.getMessageId().equals("DM_API_E_BADATTRNAME") && attrName.equals("r_object_id"))
                return new Attribute(attrName, false, 3, 0);
            else
                throw ex;
        }
    }

    @Override
    public final synchronized void setData(ITypedData newData)
        throws DfException
    {
        // Unlike setDataWithoutRefresh, this clears extended data, applies defaults to new
        // objects, joins an active transaction and marks the object valid.
        super.setData(newData);
        onDataRefresh();
    }

    public final void setDataWithoutRefresh(ITypedData newData)
        throws DfException
    {
        super.setData(newData);
    }

    @Override
    public final synchronized ITypedData getData(boolean writeAccess)
        throws DfException
    {
        // Stale data is reloaded before any access, reads included; write access then marks the
        // object dirty.
        if (m_stale)
            refreshStaleData();
        if (writeAccess)
            setDirty(true);
        return super.getData(writeAccess);
    }

    private void refreshStaleData()
        throws DfException
    {
        refreshData(null, false, false);
    }

}
