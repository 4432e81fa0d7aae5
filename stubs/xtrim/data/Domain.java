// Stand-in for xtrim.data.Domain of the outside external search server's client library
// (not served by any registry). Written from its callers: a tree of domains whose leaves are the
// backends (external sources), found by their internal name.
package xtrim.data;

import java.util.Enumeration;
import java.util.Locale;
import java.util.Vector;

public class Domain
{
    private final String m_internalName;
    private final String m_description;
    private final BackendInfo m_backendInfo;
    private final Vector<Domain> m_subDomains = new Vector<Domain>();

    public Domain(String internalName, String description, BackendInfo backendInfo)
    {
        m_internalName = internalName;
        m_description = description;
        m_backendInfo = backendInfo;
    }

    public String getInternalName()
    {
        return m_internalName;
    }

    /**
     * @return the sub-domains that are backends, at any depth.
     */
    public Enumeration getBackends()
    {
        Vector<Domain> backends = new Vector<Domain>();
        collectBackends(backends);
        return backends.elements();
    }

    private void collectBackends(Vector<Domain> backends)
    {
        for (Domain sub : m_subDomains)
        {
            if (sub.m_backendInfo != null)
                backends.add(sub);
            sub.collectBackends(backends);
        }
    }

    public Domain getSubDomainFromName(String name)
    {
        for (Domain sub : m_subDomains)
        {
            if (sub.m_internalName.equals(name))
                return sub;
            Domain found = sub.getSubDomainFromName(name);
            if (found != null)
                return found;
        }
        return null;
    }

    public BackendInfo getBackendInfo() throws DataException
    {
        if (m_backendInfo == null)
            throw new DataException("Domain " + m_internalName + " is not a backend");
        return m_backendInfo;
    }

    public DomainInfo getDomainInfo(Locale locale)
    {
        return new DomainInfo(m_description);
    }
}
