/*
 * Holds the fields used to log in to a Repository as plain mutable state: a copy constructor takes
 * all ten fields from another IDfLoginInfo, getters and setters expose each one, and matches
 * compares every field one by one. equals delegates to matches for any IDfLoginInfo, and hashCode
 * mixes six of the string fields, so two objects that match always hash alike. User, password and
 * security mode start as null, while domain, the two user args, application id and token start as
 * empty strings, so a fresh object and one with those set to null do not match.
 */
package com.seldevia.fc.common;

import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;

import java.util.Objects;

/**
 * The login information (user, password, domain ...) used to connect to a Repository.
 */
@Visibility(visibility=VisibilityType.PUBLIC)
public class DfLoginInfo implements IDfLoginInfo
{
    /**
     * Empty login information; with no security mode set, the connection uses the preference
     * dfc.session.secure_connect_default.
     */
    public DfLoginInfo()
    {
    }

    /**
     * A copy of the given login information.
     */
    public DfLoginInfo(IDfLoginInfo loginInfo)
    {
        // Copies every field, both flags included, through the interface getters; a null loginInfo
        // fails here with a NullPointerException.
        m_user = loginInfo.getUser();
        m_password = loginInfo.getPassword();
        m_domain = loginInfo.getDomain();
        m_userArg1 = loginInfo.getUserArg1();
        m_userArg2 = loginInfo.getUserArg2();
        m_applicationId = loginInfo.getApplicationId();
        m_applicationToken = loginInfo.getApplicationToken();
        m_securityMode = loginInfo.getSecurityMode();
        m_principalMode = loginInfo.getPrincipalMode();
        m_forceAuthentication = loginInfo.getForceAuthentication();
    }

    public String getUser()
    {
        return m_user;
    }

    public void setUser(String userName)
    {
        m_user = userName;
    }

    public String getPassword()
    {
        return m_password;
    }

    public void setPassword(String pwd)
    {
        m_password = pwd;
    }

    public String getDomain()
    {
        return m_domain;
    }

    public void setDomain(String s)
    {
        m_domain = s;
    }

    public String getUserArg1()
    {
        return m_userArg1;
    }

    public void setUserArg1(String s)
    {
        m_userArg1 = s;
    }

    public String getUserArg2()
    {
        return m_userArg2;
    }

    public void setUserArg2(String s)
    {
        m_userArg2 = s;
    }

    public String getApplicationId()
    {
        return m_applicationId;
    }

    public void setApplicationId(String applicationId)
    {
        m_applicationId = applicationId;
    }

    public String getApplicationToken()
    {
        return m_applicationToken;
    }

    public void setApplicationToken(String applicationToken)
    {
        m_applicationToken = applicationToken;
    }

    public String getSecurityMode()
    {
        return m_securityMode;
    }

    public void setSecurityMode(String mode)
    {
        m_securityMode = mode;
    }

    public boolean getPrincipalMode()
    {
        return m_principalMode;
    }

    public void setPrincipalMode(boolean flag)
    {
        m_principalMode = flag;
    }

    public boolean getForceAuthentication()
    {
        return m_forceAuthentication;
    }

    public void setForceAuthentication(boolean flag)
    {
        m_forceAuthentication = flag;
    }

    public boolean matches(IDfLoginInfo their)
    {
        // A null argument gives false. Strings compare with Objects.equals, so two nulls match but
        // null and "" do not; the two flags compare directly.
        return their != null
            && Objects.equals(m_user, their.getUser())
            && Objects.equals(m_password, their.getPassword())
            && Objects.equals(m_domain, their.getDomain())
            && Objects.equals(m_userArg1, their.getUserArg1())
            && Objects.equals(m_userArg2, their.getUserArg2())
            && Objects.equals(m_applicationId, their.getApplicationId())
            && Objects.equals(m_applicationToken, their.getApplicationToken())
            && Objects.equals(m_securityMode, their.getSecurityMode())
            && m_principalMode == their.getPrincipalMode()
            && m_forceAuthentication == their.getForceAuthentication();
    }

    public boolean equals(Object obj)
    {
        // Any IDfLoginInfo, not only a DfLoginInfo, can be equal to this object when all its
        // fields match.
        return obj instanceof IDfLoginInfo && matches((IDfLoginInfo)obj);
    }

    public int hashCode()
    {
        // Password, application token and the two flags are left out, which still keeps equal
        // objects hashing alike because they share the six hashed strings. A null and an empty
        // string both add 0, so a fresh object hashes to 17 multiplied by 31 six times, wrapping
        // in int arithmetic.
        int hash = 17;
        for (String s : new String[] { m_user, m_domain, m_userArg1, m_userArg2, m_applicationId, m_securityMode })
            hash = 31 * hash + (s == null ? 0 : s.hashCode());
        return hash;
    }

    private String m_user;
    private String m_password;
    /**
     * Starts empty rather than null, as do the next four fields; matches treats that as different
     * from null.
     */
    private String m_domain = "";
    private String m_userArg1 = "";
    private String m_userArg2 = "";
    private String m_applicationId = "";
    private String m_applicationToken = "";
    private String m_securityMode;
    private boolean m_principalMode;
    private boolean m_forceAuthentication;
}
