// Stand-in for xtrim.data.DomainInfo of the outside external search server's client library
// (not served by any registry). Written from its callers: the localized description of a domain.
package xtrim.data;

public class DomainInfo
{
    private final String m_description;

    public DomainInfo(String description)
    {
        m_description = description;
    }

    public String getDescription()
    {
        return m_description;
    }
}
