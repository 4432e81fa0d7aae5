package com.seldevia.fc.client;

import com.seldevia.fc.client.distributed.replica.ReplicaClassInfo;
import com.seldevia.fc.client.distributed.replica.ReplicaMethodBehavior;
import com.seldevia.fc.client.distributed.replica.ReplicaRedirectPolicy;
import com.seldevia.fc.client.impl.IAliasResolution;
import com.seldevia.fc.client.impl.IFolder;
import com.seldevia.fc.client.impl.IPersistentObject;
import com.seldevia.fc.client.impl.ISysObject;
import com.seldevia.fc.client.impl.objectmanager.IntrinsicObject;
import com.seldevia.fc.client.impl.security.CombinedPermitData;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;

// Methods that record a system object's folder links, unlink it, list its locations,
// and read its permits.
// Members used here and declared elsewhere in the class:
//   protected boolean isLinkedToFolder(IDfId folderId) throws DfException
//   private synchronized CombinedPermitData getPermitDataForSessionUser() throws DfException
//   private CombinedPermitData getPermitDataForOtherUser(String accessorName) throws DfException
//   public String resolveAlias(String scopeAlias) throws DfException
@IntrinsicObject
@ReplicaClassInfo(helperName = "com.seldevia.fc.client.distributed.replica.impl.ReplicaSysObjectHelper", extrasInterface = "com.seldevia.fc.client.distributed.replica.impl.IReplicaSysObjectExtras", extrasTemplate = "com.seldevia.fc.client.distributed.replica.impl.__SysObjectReplicaExtras__")
public class DfSysObject extends DfPersistentObject implements ISysObject, IAliasResolution, IDfSysObjectInternal,
        IDfSysObjectRetention {

    void updateAttributesForLink(IDfFolder folder) throws DfException {
        appendIdInternal("i_folder_id", folder.getObjectId());
        incrementIntInternal("i_reference_cnt");
    }

    private void updateAttributesForDistributedLink(IDfFolder folder) throws DfException {
        getExtendedData().appendId("_DIST_FOLDER_LINK_", folder.getObjectId());
    }

    public void unlink(String folderSpec) throws DfException {
        this.doUnlink(folderSpec, NO_ARGS);
    }

    @Visibility(visibility = VisibilityType.PUBLIC)
    protected void doUnlink(String folderSpec, Object[] args) throws DfException {
        if (folderSpec == null) {
            throw new NullPointerException("folderSpec");
        }
        if (folderSpec.charAt(0) == '%') {
            folderSpec = this.resolveAlias(folderSpec);
        }

        IDfSession session = this.getOriginalSession();
        IDfFolder folder = session.getFolderBySpecification(folderSpec);
        if (folder.getObjectId().equals(this.getObjectId())) {
            throw DfSysObjectException.newCircularLinkException(this);
        }
        if (!this.isLinkedToFolder(folder.getObjectId())) {
            throw DfSysObjectException.newNotLinkedException(this, folderSpec);
        }

        ((IFolder) folder).onUnlink(this);

        if (this.isInSameDocbase((IPersistentObject) folder)) {
            this.updateAttributesForUnlink(folder);
        } else {
            this.updateAttributesForDistributedUnlink(folder);
        }
    }

    void updateAttributesForUnlink(IDfFolder folder) throws DfException {
        int index = this.findId("i_folder_id", folder.getObjectId());
        if (index >= 0) {
            this.removeInternal("i_folder_id", index);
        }
        this.decrementIntInternal("i_reference_cnt");
    }

    private void updateAttributesForDistributedUnlink(IDfFolder folder) throws DfException {
        this.getExtendedData().removeId("_DIST_FOLDER_LINK_", folder.getObjectId());
    }

    public IDfCollection getLocations(String attrNames) throws DfException {
        IDfQuery query;
        String sSubString2 = "1";
        if (attrNames == null || attrNames.length() == 0) {
            sSubString2 += ",2";
            attrNames = "object_name as dm_query_sortby0,r_object_id as dm_query_sortby,object_name,title,r_object_type,a_content_type,r_lock_owner,r_link_cnt,r_object_id,i_is_replica";
        }

        String sQueryString = "select distinct " + attrNames + " from dm_sysobject where r_object_id_i in (" +
                "select all parent_id_i from dmr_containment where component_id_i = (select all i_chronicle_id_i from dm_sysobject(all) where r_object_id_i = id('" +
                this.getObjectId() + "')) and (version_label is nullstring or (version_label is not nullstring and version_label" +
                " in (select all r_version_label from dm_sysobject(all) where r_object_id_i = id('" +
                this.getObjectId() + "')))))" + " union select all " + attrNames + " from dm_folder where r_object_id_i in (select all i_folder_id from dm_sysobject (all)" + " where r_object_id_i = id('" +
                this.getObjectId() + "')) order by " + sSubString2;
        query = new DfQuery(sQueryString);
        return query.execute(this.getObjectSession(), 0);
    }

    public final int getPermit() throws DfException {
        return this.getPermitEx((String) null);
    }

    @ReplicaMethodBehavior(value = ReplicaRedirectPolicy.ON_GLOBAL_CHANGE_AND_RUNTIME_TEST, runtimeTest = "isFederated()")
    public int getPermitEx(String userName) throws DfException {
        return this.getPermitData(userName).getPermit();
    }

    @ReplicaMethodBehavior(value = ReplicaRedirectPolicy.ON_GLOBAL_CHANGE_AND_RUNTIME_TEST, runtimeTest = "isFederated()")
    public int getXPermit(String accessorName) throws DfException {
        return this.getPermitData(accessorName).getExtendedPermit();
    }

    private CombinedPermitData getPermitData(String accessorName) throws DfException {
        CombinedPermitData data;
        if (this.isSessionUser(accessorName)) {
            data = this.getPermitDataForSessionUser();
        } else {
            data = this.getPermitDataForOtherUser(accessorName);
        }
        return data;
    }

    private boolean isSessionUser(String accessorName) throws DfException {
        return accessorName == null || accessorName.length() == 0 ||
                accessorName.equals(this.getObjectSession().getLoginUserName());
    }

}
