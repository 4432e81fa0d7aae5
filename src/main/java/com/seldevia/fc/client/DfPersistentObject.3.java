package com.seldevia.fc.client;

import com.seldevia.fc.client.aspect.IDfAspects;
import com.seldevia.fc.client.aspect.IDfAttachAspectCallback;
import com.seldevia.fc.client.aspect.IDfDetachAspectCallback;
import com.seldevia.fc.client.aspect.impl.DfAspectCallbackException;
import com.seldevia.fc.client.attributehandler.DfReadOnlyAttributeHandler;
import com.seldevia.fc.client.distributed.replica.ReplicaClassInfo;
import com.seldevia.fc.client.impl.IPersistentObject;
import com.seldevia.fc.client.impl.objectmanager.IPersistentObjectFactory;
import com.seldevia.fc.client.impl.objectmanager.IntrinsicObject;
import com.seldevia.fc.client.impl.session.ISession;
import com.seldevia.fc.client.impl.typeddata.DataConverter;
import com.seldevia.fc.client.impl.typeddata.ITypedData;
import com.seldevia.fc.client.relationship.IDfRelatable;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.impl.util.reflection.proxy.IProxyTarget;
import java.util.Collections;
import java.util.Map;

@ReplicaClassInfo(helperName = "com.seldevia.fc.client.distributed.replica.impl.ReplicaHelper")
@IntrinsicObject
public class DfPersistentObject extends DfTypedObject implements IPersistentObject, IDfPersistentObjectInternal, IProxyTarget, IDfRelatable, IDfAspects
{
    private boolean m_new;
    private boolean m_deleted;
    private boolean m_stale;
    private boolean m_dirty;
    private boolean m_cached;
    private boolean m_invalid;
    private ThreadLocal<Boolean> m_refreshingData;
    private ITypedData m_extendedData;
    private IPersistentObjectFactory m_objectFactory;

    public DfPersistentObject()
    {
        m_new = false;
        m_deleted = false;
        m_stale = false;
        m_dirty = false;
        m_cached = false;
        m_invalid = false;
        m_extendedData = null;
        m_objectFactory = null;
        // Per-thread flag telling whether this object's data is being refreshed
        m_refreshingData = new ThreadLocal<Boolean>() {

            @Override
            protected synchronized Boolean initialValue()
            {
                return Boolean.FALSE;
            }
        };
    }

    public void initialize(IPersistentObjectFactory objectFactory, ITypedData defaultData, ISession session, ISession originalSession, boolean isNew)
        throws DfException
    {
        m_new = isNew;
        // A new object counts as dirty from the start. A fetched one starts clean.
        m_dirty = isNew;
        initData(defaultData);
        setObjectSession(session);
        setOriginalSession(originalSession);
        m_objectFactory = objectFactory;
        // getObjectId and getTypeName read the data loaded by initData, so initData must run
        // first. The sessions and factory are also set before this and before init().
        initialize(getOriginalSession(), getObjectId(), getTypeName());
        init();
    }

    public void reinitialize(Map<String, IDfAttachAspectCallback> attachAspectCallbacks, Map<String, IDfDetachAspectCallback> detachAspectCallbacks)
        throws DfException
    {
        assert attachAspectCallbacks != null;
        assert detachAspectCallbacks != null;
        onObjectReinit();
        // The hooks get read-only views of the aspect names, so they cannot change the callback
        // maps that are run next.
        onObjectReinit(Collections.unmodifiableSet(attachAspectCallbacks.keySet()), Collections.unmodifiableSet(detachAspectCallbacks.keySet()));
        // Callbacks run only after both reinit hooks have finished.
        invokeCallbacksAfterObjectReinitialized(attachAspectCallbacks, detachAspectCallbacks);
    }

    private void invokeCallbacksAfterObjectReinitialized(Map<String, IDfAttachAspectCallback> attachAspectCallbacks, Map<String, IDfDetachAspectCallback> detachAspectCallbacks)
        throws DfException
    {
        assert attachAspectCallbacks != null;
        assert detachAspectCallbacks != null;
        try
        {
            // Detach callbacks all run before any attach callback. The first one to throw stops
            // the rest.
            for(IDfDetachAspectCallback deleteAspectCallback : detachAspectCallbacks.values())
            {
                // Callbacks receive the double proxy handler, not this object.
                deleteAspectCallback.doPostDetach((IDfPersistentObject)getDoubleProxyHandler());
            }
            for(IDfAttachAspectCallback newAspectJustAttachedCallback : attachAspectCallbacks.values())
            {
                newAspectJustAttachedCallback.doPostAttach((IDfPersistentObject)getDoubleProxyHandler());
            }
        }
        catch(Exception e)
        {
            throw DfAspectCallbackException.newCallbackException(e);
        }
    }

    protected void init()
        throws DfException
    {
        // Defaults and default aspects apply only to new objects that are not unmaterialized light
        // objects. Defaults are set before aspects are attached.
        if(isNew() && !isUnmaterializedLightObject())
        {
            setDefaultValues();
            attachDefaultAspects();
        }
    }

    private static class IsReplicaHandler extends DfReadOnlyAttributeHandler
    {

        @Override
        public String get(IDfTypedObject object, String attributeName, int index)
            throws DfException
        {
            // The index is ignored. The value comes from isReplica, not from stored data.
            return DataConverter.convertToString(((IPersistentObject)object).isReplica());
        }
    }

    private static class IsNewHandler extends DfReadOnlyAttributeHandler
    {

        @Override
        public String get(IDfTypedObject object, String attributeName, int index)
        {
            // Reports isNew as a string. Any object not implementing IPersistentObject fails the
            // cast.
            return DataConverter.convertToString(((IPersistentObject)object).isNew());
        }
    }
}
