/*
 * Declares the read and write accessors for a user, which is itself a persistent object: names,
 * address, OS and LDAP identity, privileges and extended privileges, default permits, default
 * folder and ACL, alias set, state, capability, source and password. The int constants give
 * encodings for the int getters and setters, some as powers of two that combine and some as plain
 * consecutive codes. Every method declares DfException.
 */
package com.seldevia.fc.client;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfTime;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;

@Visibility(visibility=VisibilityType.PUBLIC)
public abstract interface IDfUser extends IDfPersistentObject
{
    /**
     * Privilege values are powers of two and combine with OR: CREATE_TYPE, CREATE_CABINET and
     * CREATE_GROUP together give 7, and all five non-zero values give 31; they are ints like the
     * value of getUserPrivileges and setUserPrivileges.
     */
    public static final int DF_PRIVILEGE_NONE = 0;
    public static final int DF_PRIVILEGE_CREATE_TYPE = 1;
    public static final int DF_PRIVILEGE_CREATE_CABINET = 2;
    public static final int DF_PRIVILEGE_CREATE_GROUP = 4;
    public static final int DF_PRIVILEGE_SYSADMIN = 8;
    public static final int DF_PRIVILEGE_SUPERUSER = 16;
    /**
     * The extended privileges reuse 8 and 16, the same numbers as SYSADMIN and SUPERUSER, so they
     * only make sense in the separate getUserXPrivileges and setUserXPrivileges value, not mixed
     * into the privileges int.
     */
    public static final int DF_XPRIVILEGE_CONFIG_AUDIT = 8;
    public static final int DF_XPRIVILEGE_PURGE_AUDIT = 16;
    public static final int DF_XPRIVILEGE_VIEW_AUDIT = 32;
    /**
     * State codes run from 0 to 3; LOCKED_INACTIVE equals LOCKED (2) plus INACTIVE (1)
     * numerically, and setUserState takes the state together with an unlockObjects switch.
     */
    public static final int DF_USER_ACTIVE = 0;
    public static final int DF_USER_INACTIVE = 1;
    public static final int DF_USER_LOCKED = 2;
    public static final int DF_USER_LOCKED_INACTIVE = 3;
    /**
     * Authentication codes run from -1 to 5 as consecutive values, not bits, so OR-ing two of them
     * gives another code or a meaningless number; -1 is the only negative one.
     */
    public static final int DF_AUTHENTICATE_USER_DEFINED = -1;
    public static final int DF_AUTHENTICATE_NONE = 0;
    public static final int DF_AUTHENTICATE_LDAP = 1;
    public static final int DF_AUTHENTICATE_UNIX_ONLY = 2;
    public static final int DF_AUTHENTICATE_DOMAIN_ONLY = 3;
    public static final int DF_AUTHENTICATE_UNIX_FIRST = 4;
    public static final int DF_AUTHENTICATE_DOMAIN_FIRST = 5;
    /**
     * Capability values are 0 and powers of two from 1 to 8, ints like those taken by
     * setClientCapability and returned by getClientCapability.
     */
    public static final int DF_CAPABILITY_NONE = 0;
    public static final int DF_CAPABILITY_CONSUMER = 1;
    public static final int DF_CAPABILITY_CONTRIBUTOR = 2;
    public static final int DF_CAPABILITY_COORDINATOR = 4;
    public static final int DF_CAPABILITY_SYSTEM_ADMIN = 8;
    /**
     * Log option values are powers of two, so all four together give 15, an int of the kind
     * setWriteFederationLogOption takes.
     */
    public static final int DF_WRITE_CLIENT_CAPABILITY_LOG = 1;
    public static final int DF_WRITE_PRIVILEGES_LOG = 2;
    public static final int DF_WRITE_USER_STATE_LOG = 4;
    public static final int DF_WRITE_WF_DISABLED_LOG = 8;

    public abstract String getUserName()
            throws DfException;

    public abstract String getUserOSName()
            throws DfException;

    public abstract String getUserAddress()
            throws DfException;

    public abstract String getUserGroupName()
            throws DfException;

    public abstract int getUserPrivileges()
            throws DfException;

    public abstract boolean isSuperUser()
            throws DfException;

    public abstract boolean isSystemAdmin()
            throws DfException;

    public abstract int getOwnerDefPermit()
            throws DfException;

    public abstract int getGroupDefPermit()
            throws DfException;

    public abstract int getWorldDefPermit()
            throws DfException;

    public abstract String getDefaultFolder()
            throws DfException;

    public abstract boolean isGroup()
            throws DfException;

    public abstract String getUserDBName()
            throws DfException;

    public abstract String getDescription()
            throws DfException;

    public abstract String getACLDomain()
            throws DfException;

    public abstract String getACLName()
            throws DfException;

    public abstract String getUserOSDomain()
            throws DfException;

    public abstract String getHomeDocbase()
            throws DfException;

    public abstract int getUserState()
            throws DfException;

    public abstract boolean isGloballyManaged()
            throws DfException;

    public abstract IDfTime getModifyDate()
            throws DfException;

    public abstract IDfId getAliasSetId()
            throws DfException;

    public abstract String getAliasSet()
            throws DfException;

    public abstract int getClientCapability()
            throws DfException;

    public abstract String getUserDelegation()
            throws DfException;

    public abstract boolean isWorkflowDisabled()
            throws DfException;

    /**
     * getUserSource returns an int while getUserSourceAsString returns a String, and each has its
     * own setter.
     */
    public abstract int getUserSource()
            throws DfException;

    public abstract boolean hasSession()
            throws DfException;

    public abstract String getUserLoginName()
            throws DfException;

    public abstract void setUserLoginName(String loginName)
            throws DfException;

    public abstract void setDefaultACL(String aclName)
            throws DfException;

    /**
     * setDefaultACL takes only an ACL name, while setDefaultACLEx also takes a domain, matching
     * the getACLDomain and getACLName pair.
     */
    public abstract void setDefaultACLEx(String domain, String aclName)
            throws DfException;

    public abstract void setAliasSet(String aliasSetName)
            throws DfException;

    public abstract void setClientCapability(int capability)
            throws DfException;

    /**
     * Takes the path together with an isPrivate switch, while getDefaultFolder returns only the
     * path.
     */
    public abstract void setDefaultFolder(String folderPath, boolean isPrivate)
            throws DfException;

    public abstract void setDescription(String description)
            throws DfException;

    public abstract void setHomeDocbase(String docbaseName)
            throws DfException;

    /**
     * setHomeDocbase takes only a docbase name, while changeHomeDocbase adds an immediate switch.
     */
    public abstract void changeHomeDocbase(String docbaseName, boolean immediate)
            throws DfException;

    public abstract void setUserAddress(String address)
            throws DfException;

    public abstract void setUserDBName(String dbName)
            throws DfException;

    public abstract void setUserDelegation(String delegation)
            throws DfException;

    public abstract void setUserGroupName(String groupName)
            throws DfException;

    public abstract void setUserName(String userName)
            throws DfException;

    /**
     * Unlike setUserName, which takes the name alone, renameUser takes three more booleans named
     * for the group name, the default folder and the default ACL.
     */
    public abstract void renameUser(String name, boolean renameUserGroupName, boolean renameUserDefaultFolder, boolean renameUserDefaultACL)
            throws DfException;

    /**
     * Sets the OS name and domain together, which getUserOSName and getUserOSDomain read back
     * separately.
     */
    public abstract void setUserOSName(String osName, String osDomain)
            throws DfException;

    public abstract void setUserPrivileges(int privileges)
            throws DfException;

    public abstract void setUserState(int state, boolean unlockObjects)
            throws DfException;

    public abstract void setGloballyManaged(boolean globallyManaged)
            throws DfException;

    public abstract void setUserSource(int source)
            throws DfException;

    public abstract void setWorkflowDisabled(boolean disabled)
            throws DfException;

    public abstract void setWriteFederationLogOption(int option)
            throws DfException;

    public abstract void setUserXPrivileges(int xPrivileges)
            throws DfException;

    public abstract int getUserXPrivileges()
            throws DfException;

    public abstract void setFailedAuthenticationAttempts(int attempts)
            throws DfException;

    public abstract int getFailedAuthenticationAttempts()
            throws DfException;

    public abstract String getUserDistinguishedLDAPName()
            throws DfException;

    public abstract boolean hasEvents()
            throws DfException;

    public abstract String getUserSourceAsString()
            throws DfException;

    public abstract void setUserSourceAsString(String source)
            throws DfException;

    public abstract String getUserPassword()
            throws DfException;

    public abstract void setUserPassword(String password)
            throws DfException;
}
