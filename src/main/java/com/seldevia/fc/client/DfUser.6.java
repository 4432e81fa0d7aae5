package com.seldevia.fc.client;
import com.seldevia.fc.client.distributed.replica.ReplicaClassInfo;
import com.seldevia.fc.client.impl.ISysObject;
import com.seldevia.fc.client.impl.IUser;
import com.seldevia.fc.client.impl.objectmanager.IntrinsicObject;
import com.seldevia.fc.client.impl.session.ISession;
import com.seldevia.fc.commands.admin.DfAdminCommand;
import com.seldevia.fc.commands.admin.IDfJRRenameUser;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfUtil;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.admin.DfAdminUtils;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;
import com.seldevia.fc.impl.util.StringUtil;

@IntrinsicObject
@ReplicaClassInfo(allowForwarding=false)
public class DfUser extends DfPersistentObject
    implements IUser
{

	//
    // rename user
    //
    @Visibility(visibility=VisibilityType.PUBLIC)
    protected void doRenameUser(String newUserName, boolean immediate, boolean unlockObjects, boolean reportOnly, Object extendedArgs[])
        throws DfException
    {
        String oldUserName;
        oldUserName = getUserName();
        // An empty name, or one equal to the current name, does nothing.
        if(!StringUtil.isEmptyOrNull(newUserName) && !newUserName.equals(oldUserName))
        {
            // A user not yet saved is only renamed locally; the rename command runs only for
            // stored users.
            if(isNew())
            {
                setUserName(newUserName);
            } else
            {
                IDfJRRenameUser cmdRenameUser = (IDfJRRenameUser)DfAdminCommand.getCommand(0);
                cmdRenameUser.setOldUserName(oldUserName);
                cmdRenameUser.setNewUserName(newUserName);
                cmdRenameUser.setReportOnly(reportOnly);
                cmdRenameUser.setUnlockObjects(unlockObjects);
                cmdRenameUser.setImmediate(immediate);
                cmdRenameUser.execute(getSession());
                boolean logCEBit = isGloballyManaged() && DfAdminUtils.isDocbaseGoverning(getObjectSession());
                if(logCEBit)
                {
                    StringBuffer qBuf = new StringBuffer(512);
                    qBuf.append("dm_job_request where job_name='UserRename' and request_completed = false and any arguments_values='");
                    qBuf.append(DfUtil.escapeQuotedString(oldUserName));
                    qBuf.append("' and any arguments_values='");
                    qBuf.append(DfUtil.escapeQuotedString(newUserName));
                    qBuf.append("' order by r_object_id desc");
                    // The newest pending UserRename request naming both the old and new name is
                    // the one logged; if none is found, nothing is logged.
                    IDfId jobRequestId = getObjectSession().getIdByQualification(qBuf.toString());
                    if(jobRequestId != null && !jobRequestId.isNull())
                        DfAdminUtils.writeFederationLog(getObjectSession(), "UserRename", "dm_user", jobRequestId.getId());
                }
                // In report-only mode the local user_name keeps the old value.
                if(!reportOnly)
                    setStringInternal("user_name", newUserName);
            }
        }
    }

    //
    // Set user OS name
    //
    public void setUserOSName(String userOSName, String userOSDomain)
        throws DfException
    {
        setUserOSDomain(userOSDomain);
        setUserOSName(userOSName);
    }

    //
    // Set user state
    //
    public void setUserState(int userState, boolean unlockObjects)
        throws DfException
    {
        doSetUserState(userState, unlockObjects, NO_ARGS);
    }

    @Visibility(visibility=VisibilityType.PUBLIC)
    protected void doSetUserState(int userState, boolean unlockObjects, Object extendedArgs[])
        throws DfException
    {
        setUserState(userState);
        // The unlock choice is kept until the next save, which acts on it only if the state
        // changed.
        m_unlockObjects = unlockObjects;
    }

    public boolean hasSession()
        throws DfException
    {
        IDfCollection c = getSession().apply(null, "SHOW_SESSIONS", null, null, null);
        try
        {
            // Returns true on the first active session whose user name matches this user's.
            while(c.next()) 
                if(c.getString("user_name").equals(getUserName()) && c.getString("session_status").equals("Active"))
                    return true;
            return false;
        }
        finally
        {
            // The collection is closed even when the loop returns early.
            c.close();
        }
    }

    //
    // destroy user
    //
    @Override
    @Visibility(visibility=VisibilityType.PUBLIC)
    protected void doDestroy(boolean force, Object extendedArgs[])
        throws DfException
    {
        String userName;
        IDfSession session;
        boolean logCEBit;
        userName = getUserName();
        session = getObjectSession();
        // The name, session and federation check are taken before the destroy, while the object
        // still holds them.
        logCEBit = isGloballyManaged() && DfAdminUtils.isDocbaseGoverning(session);
        super.doDestroy(force, extendedArgs);
        if(logCEBit)
            DfAdminUtils.writeFederationLog(session, "delete", "dm_user", userName);
    }

    //
    // save user
    //
    @Override
    @Visibility(visibility=VisibilityType.PUBLIC)
    protected void doSave(boolean saveLock, String versionLabel, Object extendedArgs[])
        throws DfException
    {
        boolean bDefaultFolderChanged;
        boolean bUserStateChanged;
        boolean bClientCapabilityChanged;
        boolean bUserPrivilegesChanged;
        boolean bWorkflowDisabledChanged;
        String federatedDefaultFolder = null;
        getExtendedData().setString("_SESSION_ALIAS_SET_", getObjectSession().getAliasSet());
        // Change flags are read before saving because the steps after the save act on what this
        // save changed.
        bDefaultFolderChanged = isModified("default_folder");
        bUserStateChanged = isModified("user_state");
        bClientCapabilityChanged = isModified("client_capability");
        bUserPrivilegesChanged = isModified("user_privileges");
        bWorkflowDisabledChanged = isModified("workflow_disabled");
        // A globally managed user saved outside its home docbase gets "/Temp" as the local default
        // folder; the requested folder is written to the federation log after the save.
        if(bDefaultFolderChanged && isGloballyManaged() && !getObjectSession().getDocbaseName().equals(getHomeDocbase()))
        {
            federatedDefaultFolder = getString("default_folder");
            setStringInternal("default_folder", "/Temp");
        }
        ISession session = getObjectSession();
        if(isRestrictedUser() && session.getDocbase().isDefaultFolderRequiredForRestrictedUser())
        {
            doSaveRestrictedUser_D5(saveLock, versionLabel, extendedArgs);
        } else
        {
            super.doSave(saveLock, versionLabel, extendedArgs);
            if(bDefaultFolderChanged)
                ensureDefaultFolderExists(m_makeFolderPrivate);
        }
        // Objects are unlocked only when this save changed the state to a nonzero value and
        // setUserState asked for unlocking.
        if(bUserStateChanged && getUserState() != 0 && m_unlockObjects)
            unlockUserObjects();
        if(!StringUtil.isEmptyOrNull(federatedDefaultFolder))
            DfAdminUtils.writeFederationLog(getObjectSession(), "defaultfolder", getUserName(), federatedDefaultFolder);
        if(isGloballyManaged() && DfAdminUtils.isDocbaseGoverning(getSession()))
        {
            // Each bit of m_federationLogOption enables one log: 1 capability, 2 privileges, 4
            // state, 8 workflow disabled; a value of 5 logs only capability and state changes.
            if(bClientCapabilityChanged && (m_federationLogOption & 1) != 0)
                logClientCapabilityChangeToFederation();
            if(bUserPrivilegesChanged && (m_federationLogOption & 2) != 0)
                logUserPrivilegesChangeToFederation();
            if(bUserStateChanged && (m_federationLogOption & 4) != 0)
                logUserStateChangeToFederation();
            if(bWorkflowDisabledChanged && (m_federationLogOption & 8) != 0)
                logWorkflowDisabledChangeToFederation();
        }
    }

//
// Cancels the checkout of every object locked by this user,
// working through a session opened as that user.
//
    private void unlockUserObjects()
        throws DfException
    {
        IDfCollection c = null;
        IDfSession session = null;
        try
        {
            String q = "select r_object_id from dm_sysobject(all) where r_lock_owner='" + DfUtil.escapeQuotedString(getUserName()) + "'";
            DfQuery query = new DfQuery(q);
            c = query.execute(getObjectSession(), 0);
            // The user's session is opened on the first locked object, so no session is opened
            // when the user holds no locks.
            for(; c.next(); ((ISysObject)session.getObject(c.getId("r_object_id"))).cancelCheckout())
                if(session == null)
                    session = DfAdminUtils.getUserSession(getObjectSession(), getUserName());

        }
        finally
        {
            if(c != null)
                c.close();
            // The borrowed user session is disconnected even when a cancelCheckout fails partway.
            if(session != null)
                session.disconnect();
        }
    }


    private void logClientCapabilityChangeToFederation()
        throws DfException
    {
        // The log entry has the form name:client_capability:value.
        StringBuffer buf = new StringBuffer(512);
        buf.append(getUserName());
        buf.append(":");
        buf.append("client_capability");
        buf.append(":");
        buf.append(DfUtil.toString(getClientCapability()));
        DfAdminUtils.writeFederationLog(getObjectSession(), "changelocalattr", "dm_user", buf.toString());
    }

   

    private int m_federationLogOption;
    private boolean m_makeFolderPrivate;
    private boolean m_unlockObjects;

}
