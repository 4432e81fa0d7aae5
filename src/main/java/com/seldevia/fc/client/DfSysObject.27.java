package com.seldevia.fc.client;
import com.seldevia.fc.client.content.impl.IStore;
import com.seldevia.fc.client.content.impl.StoreManager;
import com.seldevia.fc.client.distributed.replica.ReplicaClassInfo;
import com.seldevia.fc.client.distributed.replica.ReplicaMethodBehavior;
import com.seldevia.fc.client.distributed.replica.ReplicaRedirectPolicy;
import com.seldevia.fc.client.impl.IAliasResolution;
import com.seldevia.fc.client.impl.ISysObject;
import com.seldevia.fc.client.impl.objectmanager.IntrinsicObject;
import com.seldevia.fc.client.impl.typeddata.ITypedData;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfTime;
import com.seldevia.fc.impl.util.StringUtil;

@IntrinsicObject
@ReplicaClassInfo(helperName = "com.seldevia.fc.client.distributed.replica.impl.ReplicaSysObjectHelper", extrasInterface = "com.seldevia.fc.client.distributed.replica.impl.IReplicaSysObjectExtras", extrasTemplate = "com.seldevia.fc.client.distributed.replica.impl.__SysObjectReplicaExtras__")
public class DfSysObject extends DfPersistentObject implements ISysObject, IAliasResolution, IDfSysObjectInternal,
        IDfSysObjectRetention {

    @ReplicaMethodBehavior(ReplicaRedirectPolicy.ALWAYS)
    protected void doVerifyESignature(Object[] args) throws DfException {
        getDocbaseApi().verifyESignature(getObjectId());
    }

    public String getStorageTypeEx(String formatName, int pageNumber, String pageModifier) throws DfException {
        // With no format and page 0, the object's own a_storage_type is returned without a query.
        // A null format with a non-zero page falls back to the object's content type.
        if ((formatName != null) || (pageNumber != 0)) {
            if (formatName == null) {
                formatName = getContentType();
            }

            String result = null;

            StringBuffer dql = new StringBuffer(256);
            dql.append("SELECT s.name ");
            dql.append(" FROM dmr_content c, dm_format f, dm_store s ");
            dql.append(" WHERE c.format = f.r_object_id ");
            dql.append(" AND c.storage_id = s.r_object_id ");
            dql.append(" AND f.name = '");
            // Single quotes are doubled so names containing them stay inside the DQL string
            // literal.
            dql.append(String.valueOf(formatName).replace("'", "''"));
            dql.append("' AND ANY (c.page = ");
            dql.append(pageNumber);

            // A null modifier matches only content whose page_modifier is the empty string.
            if (pageModifier == null) {
                dql.append(" AND c.page_modifier IS NULLSTRING");
            } else {
                dql.append(" AND c.page_modifier = '");
                dql.append(pageModifier.replace("'", "''"));
                dql.append('\'');
            }

            dql.append(" AND c.parent_id = id('");
            dql.append(getObjectId().getId());
            dql.append("'))");
            DfQuery query = new DfQuery(dql.toString());
            IDfCollection coll = query.execute(getObjectSession(), 0);
            try {
                // Only the first row's store name is used. With no matching content the result is
                // null.
                if (coll.next()) {
                    result = coll.getString(coll.getAttr(0).getName());
                }
            } finally {
                coll.close();
            }

            return result;
        }
        return getString("a_storage_type");
    }

    @ReplicaMethodBehavior(value = ReplicaRedirectPolicy.NEVER, allowOperation = false)
    public void setRetainUntilDate(IDfTime retentionDate, String storeName) throws DfException {
        // The object must be saved and unmodified, because save() below persists the retention
        // change.
        if ((this.isNew()) || (this.isDirty())) {
            throw DfSysObjectException.newImproperStateException(this);
        }

        if ((storeName == null) || (storeName.equals(""))) {
            throw DfSysObjectException.newImproperStateException(this);
        }

        StoreManager sm = getObjectSession().getDocbase().getStoreManager();
        IStore istore = sm.getStore(storeName, getObjectSession());
        String retentionAttrName = istore.getRetentionAttrName();
        // A store without a retention attribute name cannot hold a retain-until date.
        if (StringUtil.isEmptyOrNull(retentionAttrName)) {
            throw DfSysObjectException.newNotRetentionEnabledException(this, storeName);
        }
        this.getContentManager().setRetainUntil(storeName, retentionDate, retentionAttrName);
        this.save();
    }

    // Retainer changes are recorded as id lists in the object's extended data.
    private boolean findRetainerId(String attrName, IDfId id) throws DfException {
        ITypedData ed = this.getExtendedData();
        // A list that was never created means the id is absent, so findId is not called on it.
        if (!ed.hasAttr(attrName)) {
            return false;
        }
        int index = ed.findId(attrName, id);
        return index >= 0;
    }

    private void addRetainerId(String attrName, IDfId id) throws DfException {
        ITypedData ed = this.getExtendedData();
        ed.appendId(attrName, id);
    }

    @ReplicaMethodBehavior(value = ReplicaRedirectPolicy.NEVER, allowOperation = false)
    public void applyRetention(IDfId retainerId) throws DfException {
        // A pending removal of the same retainer is cancelled instead of being recorded as a new
        // attach. Ids already pending attach or swap-in count as attached.
        if (findRetainerId("_NEW_REMOVED_RETAINER_ID_", retainerId)) {
            this.getExtendedData().removeId("_NEW_REMOVED_RETAINER_ID_", retainerId);
        } else if ((findRetainerId("_NEW_ATTACHED_RETAINER_ID_", retainerId)) || (findRetainerId("_NEW_SWAPPED_IN_RETAINER_ID_", retainerId))) {
            throw DfSysObjectException.newRetainerAlreadyAttachedException(this, retainerId);
        } else if (findRetainerId(retainerId) >= 0) {
            throw DfSysObjectException.newRetainerAlreadyAttachedException(this, retainerId);
        } else {
            addRetainerId("_NEW_ATTACHED_RETAINER_ID_", retainerId);
        }
    }

    @ReplicaMethodBehavior(value = ReplicaRedirectPolicy.NEVER, allowOperation = false)
    public void removeRetention(IDfId retainerId) throws DfException {
        if ((findRetainerId("_NEW_REMOVED_RETAINER_ID_", retainerId)) || (findRetainerId("_NEW_SWAPPED_OUT_RETAINER_ID_", retainerId))) {
            throw DfSysObjectException.newRetainerNotAttachedException(this, retainerId);
        } else if (findRetainerId("_NEW_ATTACHED_RETAINER_ID_", retainerId)) {
            this.getExtendedData().removeId("_NEW_ATTACHED_RETAINER_ID_", retainerId);
        } else if (findRetainerId(retainerId) >= 0) {
            addRetainerId("_NEW_REMOVED_RETAINER_ID_", retainerId);
        } else {
            throw DfSysObjectException.newRetainerNotAttachedException(this, retainerId);
        }
    }

    public final boolean canSwapRetainer(IDfId oldRetainerId, IDfId newRetainerId) throws DfException {
        return doCanSwapRetainer(oldRetainerId, newRetainerId);
    }

    /**
     * Subclasses may override this to veto a swap. The default allows every swap.
     */
    protected boolean doCanSwapRetainer(IDfId oldRetainerId, IDfId newRetainerId) throws DfException {
        return true;
    }

    @ReplicaMethodBehavior(value = ReplicaRedirectPolicy.NEVER, allowOperation = false)
    public void swapRetainer(IDfId oldRetainerId, IDfId newRetainerId) throws DfException {
        // The old retainer must be attached and not pending removal. The new one must be neither
        // attached nor pending attach, and neither id may already be part of a pending swap.
        if ((findRetainerId("_NEW_REMOVED_RETAINER_ID_", oldRetainerId)) || (findRetainerId(oldRetainerId) < 0)) {
            throw DfSysObjectException.newRetainerNotAttachedException(this, oldRetainerId);
        }
        if ((findRetainerId("_NEW_ATTACHED_RETAINER_ID_", newRetainerId)) || (findRetainerId(newRetainerId) >= 0)) {
            throw DfSysObjectException.newRetainerAlreadyAttachedException(this, newRetainerId);
        }
        if ((findRetainerId("_NEW_SWAPPED_OUT_RETAINER_ID_", oldRetainerId)) ||
                (findRetainerId("_NEW_SWAPPED_IN_RETAINER_ID_", newRetainerId))) {
            throw DfSysObjectException.alreadyCallSwapRetainerException(this,
                    oldRetainerId, newRetainerId);
        }
        // When canSwapRetainer returns false, nothing is recorded and no exception is thrown. Both
        // ids are appended together, so the swapped-out and swapped-in lists grow in step.
        if (canSwapRetainer(oldRetainerId, newRetainerId)) {
            addRetainerId("_NEW_SWAPPED_OUT_RETAINER_ID_", oldRetainerId);
            addRetainerId("_NEW_SWAPPED_IN_RETAINER_ID_", newRetainerId);
        }
    }
}
