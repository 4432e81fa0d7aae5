package com.seldevia.fc.client;
import com.seldevia.fc.client.distributed.replica.ReplicaClassInfo;
import com.seldevia.fc.client.impl.IUser;
import com.seldevia.fc.client.impl.objectmanager.IntrinsicObject;
import com.seldevia.fc.commands.admin.DfAdminCommand;
import com.seldevia.fc.commands.admin.IDfJRChangeHomeDocbase;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.DfUtil;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;
import com.seldevia.fc.impl.util.StringUtil;

/**
 * Persistent user object with helpers that resolve names (ACL, alias set, home docbase) before
 * setting the matching attributes.
 */
@IntrinsicObject
@ReplicaClassInfo(allowForwarding = false)
public class DfUser extends DfPersistentObject implements IUser
{
    private boolean m_makeFolderPrivate;

    @Visibility(visibility = VisibilityType.PUBLIC)
    protected void doSetDefaultACL(String acl, Object[] objects) throws DfException
    {
        // objects[0] carries the ACL domain. Empty or null falls back to dm_dbo.
        String domain = StringUtil.emptyToNull((String)objects[0]);
        if (domain == null)
        {
            domain = "dm_dbo";
        }

        // The domain is checked before the ACL name, so a bad domain is reported first. Both
        // attributes are set only after every check passes; a failure leaves them unchanged.
        validateDomainName(domain);
        if (StringUtil.isEmptyOrNull(acl))
        {
            throw new IllegalArgumentException("no acl name specified");
        }
        if (!isExistingAcl(domain, acl))
        {
            throw DfUserException.newCantAccessDefaultAcl(domain, acl);
        }
        setACLName(acl);
        setACLDomain(domain);
    }

    /**
     * Only dm_dbo, the docbase owner or this user's own name is accepted; any other value throws.
     */
    private void validateDomainName(String domainName) throws DfException
    {
        if (!"dm_dbo".equals(domainName) &&
            !getObjectSession().getDocbaseOwnerName().equals(domainName)
            && !getUserName().equals(domainName))
        {
            throw DfUserException.newInvalidDefaultAclDomainName(domainName);
        }
    }

    private boolean isExistingAcl(String domainName, String aclName) throws DfException
    {
        String escDbOwner = DfUtil.escapeQuotedString(getObjectSession().getDocbaseOwnerName());
        StringBuffer queryStr = new StringBuffer();
        queryStr.append("dm_acl where object_name='");
        queryStr.append(DfUtil.escapeQuotedString(aclName));
        queryStr.append("' and ");
        // A system domain matches ACLs owned by either dm_dbo or the docbase owner. Any other
        // domain matches only ACLs owned by this user, e.g. "dm_acl where object_name='x' and
        // owner_name='bob'".
        if (StringUtil.isEmptyOrNull(domainName) ||
            domainName.equals("dm_dbo") ||
            domainName.equals(escDbOwner))
        {
            queryStr.append("(owner_name='");
            queryStr.append(DfUtil.escapeQuotedString("dm_dbo"));
            queryStr.append("' or owner_name='");
            queryStr.append(DfUtil.escapeQuotedString(getObjectSession().getDocbaseOwnerName()));
            queryStr.append("')");
        }
        else
        {
            queryStr.append("owner_name='");
            queryStr.append(DfUtil.escapeQuotedString(getUserName()));
            queryStr.append("'");
        }

        IDfId aclId = getObjectSession().getIdByQualification(queryStr.toString());
        // A null id means no ACL matched.
        return !aclId.isNull();
    }

    public String getAliasSet() throws DfException
    {
        IDfId aliasSetId = getAliasSetId();
        String aliasSetName = "";
        // With no alias set this returns "" rather than null. A set id whose object cannot be
        // fetched throws.
        if (!aliasSetId.isNull())
        {
            String query = "dm_alias_set where r_object_id = '"+aliasSetId+"'";
            IDfAliasSet aliasSet = (IDfAliasSet)getObjectSession().getObjectByQualification(query);
            if (aliasSet == null)
            {
                throw DfUserAliasSetNotFoundException.newUserAliasSetNotFound(getObjectId(), aliasSetId);
            }
            aliasSetName = aliasSet.getObjectName();
        }
        return aliasSetName;
    }

    public void setAliasSet(String aliasSetName) throws DfException
    {
        doSetAliasSet(aliasSetName, NO_ARGS);
    }

    @Visibility(visibility = VisibilityType.PUBLIC)
    protected void doSetAliasSet(String aliasSetName, Object[] objects) throws DfException
    {
        IDfId aliasSetId = DfId.DF_NULLID;
        // An empty or null name clears the alias set by storing the null id.
        if (!StringUtil.isEmptyOrNull(aliasSetName))
        {
            String qual = "dm_alias_set where object_name='" +
                    DfUtil.escapeQuotedString(aliasSetName) + "'";
            aliasSetId = getObjectSession().getIdByQualification(qual);
            if (aliasSetId.isNull())
            {
                throw new DfPathNotFoundException(aliasSetName, "Alias Set");
            }
        }
        setAliasSetId(aliasSetId);
    }

    public void setDefaultFolder(String folderPath, boolean makePrivate) throws DfException
    {
        doSetDefaultFolder(folderPath, makePrivate, NO_ARGS);
    }

    @Visibility(visibility = VisibilityType.PUBLIC)
    protected void doSetDefaultFolder(String folderPath, boolean makePrivate, Object[] objects) throws DfException
    {
        setDefaultFolder(folderPath);
        // The flag is only recorded here; nothing in this method applies it.
        m_makeFolderPrivate = makePrivate;
    }

    public void changeHomeDocbase(String homeDocbase, boolean execImmediate) throws DfException
    {
        doChangeHomeDocbase(homeDocbase, execImmediate, NO_ARGS);
    }

    @Visibility(visibility = VisibilityType.PUBLIC)
    protected void doChangeHomeDocbase(String homeDocbase, boolean execImmediate, Object[] objects) throws DfException
    {
        // An empty or null docbase always proceeds. Otherwise the change runs only when the value
        // differs from the current one.
        if (StringUtil.isEmptyOrNull(homeDocbase) || !homeDocbase.equals(getHomeDocbase()))
        {
            if (isNew())
            {
                // for new objects just set the attribute
                setHomeDocbase(homeDocbase);
            }
            else
            {
                // An already saved user changes home docbase through an admin command run on the
                // session, not by setting the attribute.
                IDfJRChangeHomeDocbase methodCommand = (IDfJRChangeHomeDocbase)DfAdminCommand.getCommand(1);
                methodCommand.setUserName(getUserName());
                methodCommand.setHomeDocbase(homeDocbase);
                methodCommand.setImmediate(execImmediate);
                methodCommand.execute(getObjectSession());
            }
        }
    }

    public void renameUser(String userName, boolean immediate, boolean unlockObjects, boolean reportOnly)
        throws DfException
    {
        doRenameUser(userName, immediate, unlockObjects, reportOnly, DfUser.NO_ARGS);
    }
}
