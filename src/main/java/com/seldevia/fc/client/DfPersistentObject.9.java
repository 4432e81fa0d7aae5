package com.seldevia.fc.client;

import com.seldevia.fc.client.aspect.IDfAspects;
import com.seldevia.fc.client.aspect.IDfAttachAspectCallback;
import com.seldevia.fc.client.distributed.replica.ReplicaClassInfo;
import com.seldevia.fc.client.impl.IPersistentObject;
import com.seldevia.fc.client.impl.objectmanager.IntrinsicObject;
import com.seldevia.fc.client.impl.objectmanager.TypeMechanics;
import com.seldevia.fc.client.relationship.IDfRelatable;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;
import com.seldevia.fc.impl.util.reflection.proxy.IProxyTarget;

@IntrinsicObject
@ReplicaClassInfo(helperName = "com.seldevia.fc.client.distributed.replica.impl.ReplicaHelper")
public class DfPersistentObject extends DfTypedObject implements IPersistentObject, IDfPersistentObjectInternal, IProxyTarget, IDfRelatable, IDfAspects {
    private boolean m_new;

    private boolean m_deleted;

    final void markObjectDeleted() throws DfException {
        // A deleted object no longer counts as new.
        m_new = false;
        m_deleted = true;
        flushObjectFromCache();
    }

    final void flushObjectFromCache() throws DfException {
        // The object is marked stale before its cached object and data are flushed by id.
        setStale(true);
        getObjectManager().flushObject(getObjectId());
        getDataManager().flushData(getObjectId());
    }

    private String getExpungeMethod() {
        return TypeMechanics.getInstance(getObjectId()).getExpungeMethod();
    }

    public void lock() throws DfException {

        lockEx(false);
    }

    public void lockEx(boolean validateStamp) throws DfException {

        doLock(new Object[]
                {
                        Boolean.valueOf(validateStamp)
                });
    }

    @Visibility(visibility = VisibilityType.PUBLIC)
    protected void doLock(Object[] extendedArgs) throws DfException {
        // Locking is allowed only inside an open session transaction.
        if (!(getObjectSession().isTransactionActive()))
            throw new DfException("DM_API_E_CANT_WITHOUT_OPEN_TRAN", new Object[]
                    {
                            "lock"
                    });

        boolean validateStamp = false;
        // A null or empty array, or a null first element, leaves stamp validation off; a
        // non-Boolean first element throws ClassCastException.
        if ((extendedArgs != null) && (extendedArgs.length > 0) && (extendedArgs[0] != null)) {
            validateStamp = ((Boolean) extendedArgs[0]).booleanValue();
        }

        // The current vstamp is sent with the lock request.
        getDocbaseApi().lockObject(getObjectId(), getTypeName(), getVStamp(), validateStamp);
    }

    @Deprecated
    public final IDfPersistentObject attachAspect(String aspectName) throws DfException {
        verifyCanAttach(aspectName);
        getObjectFactory().attachAspect(this, aspectName);
        getObjectFactory().rebuildClassIfNeeded(this);
        // The object is rebuilt for the new aspect before it is returned, so callers should use
        // the returned object.
        IDfPersistentObject proxy = (IDfPersistentObject) ((IPersistentObject) getProxyHandler().____getImp____()).getDoubleProxyHandler();

        return proxy;
    }

    @Deprecated
    public final IDfPersistentObject detachAspect(String aspectName) throws DfException {
        getObjectFactory().detachAspect(this, aspectName);
        getObjectFactory().rebuildClassIfNeeded(this);
        // After detaching, the object is fetched again by id from the original session and
        // returned.
        IDfPersistentObject object = getOriginalSession().getObject(getObjectId());
        return object;
    }

    public final void attachAspect(String aspectName, IDfAttachAspectCallback callback) throws DfException {
        if (aspectName == null) {
            throw new NullPointerException("aspectName");
        }
        // An aspect detached earlier in this client operation cannot be reattached; the check runs
        // before any callback is registered or the factory is called.
        if (getDetachCallbacks().containsKey(aspectName))
            throw new IllegalStateException("Cannot attach aspect [" + aspectName + "] because it was " + "previously detached during this client operation");

        verifyCanAttach(aspectName);
        registerAttachCallback(aspectName, callback);
        getObjectFactory().attachAspect(this, aspectName);
        // Unlike the deprecated overload, the class rebuild is only scheduled here, so no new
        // object is returned.
        scheduleClassRebuilding();
    }

    private void registerAttachCallback(String aspectName, IDfAttachAspectCallback callback) {
        assert (aspectName != null);
        if (callback != null)
            getAttachCallbacks().put(aspectName, callback);
        else
            // Without a caller-supplied callback, register one that does nothing
            getAttachCallbacks().put(aspectName, new IDfAttachAspectCallback() {
                public void doPostAttach(IDfPersistentObject object) {
                }
            });
    }
}
