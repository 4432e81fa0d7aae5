package com.seldevia.fc.client.impl.session;

import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfUser;
import com.seldevia.fc.client.impl.IAliasResolution;
import com.seldevia.fc.client.impl.connection.docbase.IDocbaseConnection;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfUtil;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.impl.util.StringUtil;

final class Session implements IDfSession, ISession
{

    public IDfUser getUser(String userName) throws DfException
    {
        IDfUser user;
        // The cached user is served only when no name or the login name is asked for; any other
        // name always queries.
        if(m_currentUser != null && (StringUtil.isEmptyOrNull(userName) || userName.equals(getLoginUserName())))
        {
            user = m_currentUser;
        } else
        {
            StringBuilder qualification = new StringBuilder();
            qualification.append("dm_user where user_name = '");
            if(StringUtil.isEmptyOrNull(userName))
                qualification.append(DfUtil.escapeQuotedString(getLoginUserName()));
            else
                qualification.append(DfUtil.escapeQuotedString(userName));
            qualification.append('\'');
            user = (IDfUser)getObjectByQualification(qualification.toString());
            // Remember the session's own user the first time it is fetched
            if(user != null && m_currentUser == null && user.getUserName().equals(getLoginUserName()))
                m_currentUser = user;
        }
        return user;
    }

    public IDfUser getUserByOSName(String userOSName, String userOSDomain)
        throws DfException
    {
        // An empty OS name falls back to the session's own user.
        if(userOSName == null || userOSName.length() == 0)
            return getUser(null);
        // The 64 extra characters leave room for the fixed query text, e.g. a 10-character name
        // gives 74; a domain clause may grow the buffer past that.
        int allocationSize = userOSName.length() + 64;
        StringBuffer qualification = new StringBuffer(allocationSize);
        qualification.append("dm_user where user_os_name = '");
        qualification.append(DfUtil.escapeQuotedString(userOSName));
        qualification.append('\'');
        // The domain narrows the match only when one is given.
        if(userOSDomain != null && userOSDomain.length() > 0)
        {
            qualification.append(" and user_os_domain = '");
            qualification.append(DfUtil.escapeQuotedString(userOSDomain));
            qualification.append('\'');
        }
        return (IDfUser)getObjectByQualification(qualification.toString());
    }

    public IDfUser getUserByLoginName(String userLoginName, String userLoginDomain)
        throws DfException
    {
        if(userLoginName == null || userLoginName.length() == 0)
            return getUser(null);
        int allocationSize = userLoginName.length() + 64;
        StringBuffer qualification = new StringBuffer(allocationSize);
        qualification.append("dm_user where user_login_name = '");
        qualification.append(DfUtil.escapeQuotedString(userLoginName));
        qualification.append('\'');
        if(userLoginDomain != null && userLoginDomain.length() > 0)
        {
            qualification.append(" and user_login_domain = '");
            qualification.append(DfUtil.escapeQuotedString(userLoginDomain));
            qualification.append('\'');
        }
        return (IDfUser)getObjectByQualification(qualification.toString());
    }

    public String getLoginTicket()
        throws DfException
    {
        // Defaults are the current user, no scope, timeout 0, single use, any server.
        return getLoginTicketEx(null, null, 0, true, null);
    }

    public String getLoginTicketForUser(String userName)
    	throws DfException
    {
    	return(getLoginTicketEx(userName, null, 0, true, null));
    }

    public String getLoginTicketEx(String userName, String scope, int timeout, boolean singleUse, String serverName)
    	throws DfException
    {
        // Empty strings become null, so an empty and an absent argument reach the server the same
        // way.
        userName = StringUtil.emptyToNull(userName);
        serverName = StringUtil.emptyToNull(serverName);
        scope = StringUtil.emptyToNull(scope);
        // A null scope skips the check; otherwise only docbase, server or global pass, in any
        // letter case.
        if(scope != null && !isValidLoginTicketScope(scope))
            throw new IllegalArgumentException("Invalid login ticket scope");

        return(getDocbaseApi().getLogin(userName, scope, timeout, singleUse, serverName));
    }


    private static boolean isValidLoginTicketScope(String scope)
    {
        return (scope.equalsIgnoreCase("docbase") || scope.equalsIgnoreCase("server") || scope.equalsIgnoreCase("global"));
    }

    public String getAliasSet()
        throws DfException
    {
        // This cast assumes the session config is always a SessionConfig.
        return ((SessionConfig)getSessionConfig()).getAliasSet();
    }

    public void setAliasSet(String name)
        throws DfException
    {
        ((SessionConfig)getSessionConfig()).setAliasSet(name);
    }

    public String resolveAlias(IDfId objectId, String scopeAlias)
        throws DfException
    {
        if (scopeAlias == null)
            throw new NullPointerException("scopeAlias");
        // With no object, or a null id, the alias is resolved against the session's own alias set.
        if (objectId == null || objectId.isNull()) {
            return getDocbaseApi().aliasSetResolveAlias(null, scopeAlias, getAliasSet());
        } else {
            IDfPersistentObject object = getObject(objectId);
            // Objects that cannot resolve aliases are rejected with an invalid-type error naming
            // dm_sysobject as the expected type.
            if (!(object instanceof IAliasResolution)) {
                throw DfException.newInvalidTypeException(object.getType().getName(), objectId, "dm_sysobject");
            }
            return ((IAliasResolution)object).resolveAlias(scopeAlias);
        }
    }

    public String getMessage(int severityLevel)
        throws DfException
    {
        return m_connection.getMessage(severityLevel);
    }

    private final IDocbaseConnection m_connection;
    private IDfUser m_currentUser;
}
