package com.seldevia.fc.client;

import com.seldevia.fc.client.aspect.IDfAspects;
import com.seldevia.fc.client.distributed.replica.ReplicaClassInfo;
import com.seldevia.fc.client.distributed.replica.ReplicaMethodBehavior;
import com.seldevia.fc.client.distributed.replica.ReplicaRedirectPolicy;
import com.seldevia.fc.client.impl.IPersistentObject;
import com.seldevia.fc.client.impl.docbase.DocbaseApi;
import com.seldevia.fc.client.impl.objectmanager.IntrinsicObject;
import com.seldevia.fc.client.impl.objectmanager.PersistentObjectManager;
import com.seldevia.fc.client.impl.typeddata.ITypedData;
import com.seldevia.fc.client.relationship.IDfRelatable;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;
import com.seldevia.fc.impl.util.reflection.proxy.IProxyTarget;

@IntrinsicObject
@ReplicaClassInfo(helperName = "com.seldevia.fc.client.distributed.replica.impl.ReplicaHelper")
public class DfPersistentObject extends DfTypedObject
        implements IPersistentObject, IDfPersistentObjectInternal, IProxyTarget, IDfRelatable, IDfAspects {
    private boolean m_deleted;
    private ThreadLocal<Boolean> m_refreshingData;

    protected final DocbaseApi getDocbaseApi() {
        return getObjectSession().getDocbaseApi();
    }

    protected final PersistentObjectManager getObjectManager() throws DfException {
        return getObjectSession().getObjectManager();
    }

    public void revert() throws DfException {
        revertEx(false);
    }

    public void revertEx(boolean aclOnly) throws DfException {
        doRevert(aclOnly, NO_ARGS);
    }

    @ReplicaMethodBehavior(runtimeTest = "true", value = ReplicaRedirectPolicy.SPECIAL)
    protected void doRevert(boolean revertAclOnly, Object[] extendedArgs) throws DfException {
        refreshData(null, false, false);
    }

    public void refreshForReplicaSave() throws DfException {
        // Guard against re-entrant refreshes on the same thread
        if (m_refreshingData.get().booleanValue()) {
            return;
        }
        try {
            m_refreshingData.set(Boolean.TRUE);
            // A deleted object has nothing to reload, so it is reported as not found instead of
            // being fetched.
            if (m_deleted) {
                throw new DfIdNotFoundException(getObjectId());
            }
            // Pending local edits in the current data are copied onto the freshly fetched data so
            // the replica save keeps them. A read-only fetch result needs a writable copy before
            // it can take them.
            ITypedData oldData = super.getData(false);
            ITypedData newData = getNewData(null, false);
            if (oldData.isModified()) {
                if (newData.isReadOnly()) {
                    newData = newData.newWritableCopy();
                }
                newData.copyModifiedValuesFrom(oldData);
            }
            // Class rebuilding is scheduled only when r_aspect_name differs between the old and
            // new data.
            if (!newData.equals(oldData, "r_aspect_name")) {
                scheduleClassRebuilding();
            }
            super.setData(newData);
        } finally {
            m_refreshingData.set(Boolean.FALSE);
        }
    }

    public void destroy() throws DfException {
        destroyEx(false);
    }

    public final void destroyEx(boolean force) throws DfException {
        // Defaults to no reason and no forced deletion of children.
        destroyEx2(force, null);
    }

    public final void destroyEx2(boolean force, String reason) throws DfException {
        destroyEx3(force, reason, false);
    }

    public final void destroyEx3(boolean force, String reason, boolean forceDeleteChildren)
            throws DfException {
        doDestroy(force, new Object[] {reason, Boolean.valueOf(forceDeleteChildren)});
    }

    @Visibility(visibility = VisibilityType.PUBLIC)
    protected void doDestroy(boolean force, Object[] extendedArgs) throws DfException {
        // A new object has no repository copy to expunge, but it is still marked deleted.
        if (!isNew()) {
            // extendedArgs must hold a String or null reason at index 0 and a Boolean at index 1.
            // Callers of destroyInternal have to keep this layout.
            String reason = (String) extendedArgs[0];
            boolean forceDeleteChildren = ((Boolean) extendedArgs[1]).booleanValue();
            DocbaseApi api = getDocbaseApi();
            api.parameterizedExpunge(getExpungeMethod(), getObjectId(), getVStamp(), getTypeName(), force,
                    reason, forceDeleteChildren);
        }
        markObjectDeleted();
    }

    public void destroyInternal(boolean force, Object[] extendedArgs) throws DfException {
        doDestroy(force, extendedArgs);
    }
}
