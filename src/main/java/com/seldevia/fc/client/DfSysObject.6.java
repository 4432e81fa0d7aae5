package com.seldevia.fc.client;
import com.seldevia.fc.client.attributehandler.IDfAttributeHandler;
import com.seldevia.fc.client.content.impl.ContentManager;
import com.seldevia.fc.client.distributed.replica.ReplicaClassInfo;
import com.seldevia.fc.client.impl.IAliasResolution;
import com.seldevia.fc.client.impl.ISysObject;
import com.seldevia.fc.client.impl.objectmanager.IntrinsicObject;
import com.seldevia.fc.client.impl.security.CombinedPermitData;
import com.seldevia.fc.client.impl.session.ISession;
import com.seldevia.fc.client.impl.typeddata.AggregateLiteType;
import com.seldevia.fc.client.impl.typeddata.ITypedData;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfTime;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;
import com.seldevia.fc.impl.util.StringUtil;
import com.seldevia.vdm.impl.AssemblyManager;
import com.seldevia.vdm.impl.ContainmentManager;
import java.util.Map;

@ReplicaClassInfo(helperName = "com.seldevia.fc.client.distributed.replica.impl.ReplicaSysObjectHelper",
    extrasInterface = "com.seldevia.fc.client.distributed.replica.impl.IReplicaSysObjectExtras",
    extrasTemplate = "com.seldevia.fc.client.distributed.replica.impl.__SysObjectReplicaExtras__")
@IntrinsicObject
public class DfSysObject extends DfPersistentObject implements IAliasResolution, ISysObject, IDfSysObjectRetention,
        IDfSysObjectInternal {
    private ContentManager m_contentManager;
    private ContainmentManager m_containmentManager;
    private AssemblyManager m_assemblyManager;
    private boolean m_userSetStorageType;
    private IDfACL m_aclView;
    private CombinedPermitData m_cachedPermitData;
    private static final Map<String, IDfAttributeHandler> s_handlerMap;

    @Override
    public synchronized void onDataStale() {
        super.onDataStale();
        m_aclView = null;
        m_cachedPermitData = null;
        resetContentManager();
        resetContainmentManager();
        m_userSetStorageType = false;
        m_relatable = null;
    }

    public void resetContentManager() {
        m_contentManager = null;
    }

    public synchronized void resetAssemblyManager() {
        m_assemblyManager = null;
    }

    public void resetContainmentManager() {
        m_containmentManager = null;
    }

    @Override
    protected IDfAttributeHandler getAttributeHandler(String attrName) {
        // An entry in the static handler map takes precedence over the superclass handler for that
        // attribute name.
        IDfAttributeHandler handler = s_handlerMap.get(attrName);
        if (handler != null) {
            return handler;
        }
        return super.getAttributeHandler(attrName);
    }

    @Override
    public boolean isDeleted() throws DfException {
        // The flag is OR-ed in, so either the superclass state or i_is_deleted marks the object
        // deleted.
        return super.isDeleted() || getBooleanRaw("i_is_deleted");
    }

    public void saveLock() throws DfException {
        // Saves with the lock forced and no version label.
        saveEx(true, null);
    }

    @Override
    @Visibility(visibility = VisibilityType.PUBLIC)
    protected synchronized void doSave(boolean bForceLock, String rawVersionLabel, Object[] os) throws DfException {
        // On failure the cached data may no longer match the server, so schedule a refresh
        try {
            doSaveImpl(bForceLock, rawVersionLabel);
        } catch (DfException d_exc) {
            requestDelayedDataRefresh();
            throw d_exc;
        } catch (RuntimeException rt) {
            requestDelayedDataRefresh();
            throw rt;
        }
    }

    private boolean hasCAStoreRetentionChanged() throws DfException {
        boolean bComputedValue = false;
        ITypedData exData = getExtendedData();
        // Without either retainer marker in the extended data, the result is always false and no
        // store lookup is made.
        if (exData.hasAttr("_NEW_ATTACHED_RETAINER_ID_")
                || exData.hasAttr("_NEW_REMOVED_RETAINER_ID_")) {
            String storeName = getString("a_storage_type");
            if (StringUtil.isEmptyOrNull(storeName)) {
                bComputedValue = false;
            } else {
                IDfSession session = getObjectSession();
                // Single quotes are doubled so a store name containing one stays a single string
                // literal in the qualification.
                IDfPersistentObject storeObj = session.getObjectByQualification("dm_ca_store where name = '"
                        + storeName.replace("'", "''") + "'");
                if (storeObj != null) {
                    if (StringUtil.isEmptyOrNull(storeObj.getString("a_retention_attr_name"))) {
                        bComputedValue = false;
                    } else {
                        IDfTime defRetentionDate = storeObj.getTime("a_default_retention_date");
                        // Retention counts as changed only when the store names a retention
                        // attribute and either requires it or has a real default date. A null date
                        // and a null-date value are both treated as absent.
                        if (storeObj.getBoolean("a_retention_attr_required")
                                || defRetentionDate != null && !defRetentionDate.isNullDate()) {
                            bComputedValue = true;
                        } else {
                            bComputedValue = false;
                        }
                    }
                } else {
                    bComputedValue = false;
                }
            }
        }
        return bComputedValue;
    }

    /**
     * The retention check runs before the dirty check, so a pending retainer change is rejected
     * even when no attribute is modified.
     */
    private void verifyPropagatingAttributesChanged() throws DfException {
        if (hasCAStoreRetentionChanged()) {
            throw DfException.newCannotChangeSharedParentException();
        }

        if (isDirty()) {
            IDfSession session = getObjectSession();
            ITypedData data = getData(false);
            IDfType child = (IDfType) session.getObject(getId("i_sharing_type"));
            String childName = child.getName();
            IDfTypeInfo typeInfo = (IDfTypeInfo) session.getTypeDescription(childName, null, null, null);
            // Attribute changes are only checked when the child type has some full-text support;
            // otherwise any modified attribute passes.
            if (typeInfo.hasFullTextSupportBase() || typeInfo.hasFullTextOnlyFtIndexAttrs()) {
                AggregateLiteType childType = (AggregateLiteType) ((ISession) session).getLiteType(childName);
                IDfType parent = getType();
                int parentAttrCount = parent.getTypeAttrCount();
                int nParentAttr = 0;
                while (nParentAttr < parentAttrCount) {
                    String parentAttrName = parent.getTypeAttrNameAt(nParentAttr);
                    if (data.isModified(parentAttrName)) {
                        // A modified, full-text-indexed parent attribute blocks the save.
                        // object_name is always exempt; subject and title are exempt only when the
                        // child type has its own attribute of that name.
                        if (!parentAttrName.equals("object_name")
                                && (!parentAttrName.equals("subject") || !childType.getChildType()
                                        .hasAttr("subject"))
                                && (!parentAttrName.equals("title") || !childType.getChildType()
                                        .hasAttr("title"))
                                && typeInfo.isAttrFullTextIndexed(parentAttrName)) {
                            throw DfException.newCannotChangeSharedParentException();
                        }
                    }
                    ++nParentAttr;
                }
            }
        }
    }

    private boolean isShareable() throws DfException {
        // Shareable means the type has i_sharing_type but no i_sharing_parent attribute.
        return hasAttr("i_sharing_type") && !hasAttr("i_sharing_parent");
    }

    private boolean isMaterialized() throws DfException {
        // Materialized means the sharing parent points back at this object's own id.
        return hasAttr("i_sharing_parent") && getObjectId().equals(getId("i_sharing_parent"));
    }
}
