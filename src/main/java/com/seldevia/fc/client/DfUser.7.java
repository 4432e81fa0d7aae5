package com.seldevia.fc.client;
import com.seldevia.fc.client.distributed.replica.ReplicaClassInfo;
import com.seldevia.fc.client.impl.IUser;
import com.seldevia.fc.client.impl.objectmanager.IntrinsicObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfUtil;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.admin.DfAdminException;
import com.seldevia.fc.common.admin.DfAdminUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@IntrinsicObject
@ReplicaClassInfo(allowForwarding = false)
public class DfUser extends DfPersistentObject implements IUser {
    private int m_federationLogOption;

    private boolean m_makeFolderPrivate;

    private boolean m_unlockObjects;

    private static Map<String, PrivilegeValueHolder> s_privilegeNameValMap;

    /**
     * Writes an entry such as "userName:user_privileges:value" to the federation log as a local
     * attribute change.
     */
    private void logUserPrivilegesChangeToFederation() throws DfException {
        StringBuffer buffer = new StringBuffer(512);
        buffer.append(getUserName());
        buffer.append(":");
        buffer.append("user_privileges");
        buffer.append(":");
        buffer.append(DfUtil.toString(getUserPrivileges()));
        DfAdminUtils.writeFederationLog(getObjectSession(), "changelocalattr", "dm_user", buffer.toString());
    }

    private void logUserStateChangeToFederation() throws DfException {
        StringBuffer buffer = new StringBuffer(512);
        buffer.append(getUserName());
        buffer.append(":");
        buffer.append("user_state");
        buffer.append(":");
        buffer.append(DfUtil.toString(getUserState()));
        DfAdminUtils.writeFederationLog(getObjectSession(), "changelocalattr", "dm_user", buffer.toString());
    }

    private void logWorkflowDisabledChangeToFederation() throws DfException {
        StringBuffer buffer = new StringBuffer(512);
        buffer.append(getUserName());
        buffer.append(":");
        buffer.append("workflow_disabled");
        buffer.append(":");
        buffer.append(DfUtil.toString(isWorkflowDisabled()));
        DfAdminUtils.writeFederationLog(getObjectSession(), "changelocalattr", "dm_user", buffer.toString());
    }

    private IDfId ensureDefaultFolderExists(boolean makeFolderPrivate) throws DfException, DfAdminException {
        IDfUser userObject = getObjectSession().getUser(null);
        IDfFolder userFolder = getObjectSession().getFolderByPath(getDefaultFolder());
        // A missing default folder is created with this user's ACL and owned by this user.
        if (userFolder == null) {
            IDfId folderId = DfAdminUtils.createFolder(getObjectSession(), getDefaultFolder(), makeFolderPrivate);
            userFolder = (IDfFolder) getObjectSession().getObject(folderId);
            userFolder.setACLName(getACLName());
            userFolder.setACLDomain(getACLDomain());
            userFolder.setOwnerName(getUserName());
            userFolder.save();
        } else if (userObject.isSuperUser() && !getDefaultFolder().equals("/Temp")) {
            int userAccess = userFolder.getPermitEx(getUserName());
            if (userAccess < 6) {
                IDfACL acl = userFolder.getACL();
                // An internal ACL is granted and saved itself; otherwise the grant goes through
                // the folder.
                if (acl.isInternal()) {
                    acl.grant(getUserName(), 6, null);
                    acl.save();
                } else {
                    userFolder.grant(getUserName(), 6, null);
                    userFolder.save();
                }
            }
        }
        return userFolder.getObjectId();
    }

    /**
     * Absent or empty restricted_folder_ids both mean the user is not restricted.
     */
    private boolean isRestrictedUser() throws DfException {
        return hasAttr("restricted_folder_ids") && getValueCount("restricted_folder_ids") > 0;
    }

    private void doSaveRestrictedUser_D5(boolean saveLock, String versionLabel, Object[] extendedArgs)
            throws DfException {
        // A new restricted user is saved first without its restricted folders, so its default folder can be created.
        if (isNew() && isRestrictedUser()) {
            List<IDfId> restrictedFolderIds = extractRestrictedFolderIds();
            try {
                super.doSave(saveLock, versionLabel, extendedArgs);
            } finally {
                restoreRestrictedFolderIds(restrictedFolderIds);
            }
        }
        IDfId defaultFolderId = ensureDefaultFolderExists(this.m_makeFolderPrivate);
        // The default folder is added to the restricted list only if it is missing from it, so
        // repeated saves never duplicate it.
        if (isRestrictedUser() && findId("restricted_folder_ids", defaultFolderId) < 0) {
            appendIdInternal("restricted_folder_ids", defaultFolderId);
        }
        // A new restricted user is therefore saved twice; the second save stores the restored
        // list.
        super.doSave(saveLock, versionLabel, extendedArgs);
    }

    /**
     * This clears restricted_folder_ids on the object. It returns an empty list when the attribute
     * is absent.
     */
    private List<IDfId> extractRestrictedFolderIds() throws DfException {
        List<IDfId> restrictedFolderIds = new ArrayList<>();
        if (hasAttr("restricted_folder_ids")) {
            int count = getValueCount("restricted_folder_ids");
            for (int idx = 0; idx < count; idx++) {
                restrictedFolderIds.add(getRepeatingId("restricted_folder_ids", idx));
            }
            removeAll("restricted_folder_ids");
        }
        return restrictedFolderIds;
    }

    private void restoreRestrictedFolderIds(List<IDfId> restrictedFolderIds) throws DfException {
        for (IDfId id : restrictedFolderIds) {
            appendId("restricted_folder_ids", id);
        }
    }

    public void setWriteFederationLogOption(int options) throws DfException {
        this.m_federationLogOption = options;
    }
}
