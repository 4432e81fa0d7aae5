// Stand-in for xtrim.data.BackendSettings of the outside external search client
// library (not served by any registry). Written from its callers: the credentials handed to one
// backend.
package xtrim.data;

public class BackendSettings
{
    private final String m_user;
    private final String m_password;
    private final String m_domain;

    public BackendSettings(String user, String password, String domain)
    {
        m_user = user;
        m_password = password;
        m_domain = domain;
    }

    public String getUser()
    {
        return m_user;
    }

    public String getPassword()
    {
        return m_password;
    }

    public String getDomain()
    {
        return m_domain;
    }
}
