/*
 * Splits a spec string into docbase, server and host, and compares specs by their text form.
 * matches treats an empty server or host in the request as a wildcard. equals and hashCode both
 * ignore the case of the toString form, so they stay consistent with each other.
 */
package com.seldevia.fc.client.impl.docbase;

/**
 * A docbase spec written as "docbase", "docbase.server", "docbase@host" or "docbase.server@host".
 * A server or host not given is kept as an empty string, never null.
 */
public final class DocbaseSpec implements IDocbaseSpec
{
    private final String m_docbase;
    private final String m_server;
    private final String m_host;

    public DocbaseSpec(String docbaseSpecString)
    {
        // The host is cut off at the first '@' before the server is cut at the first '.', so
        // "repo.srv.a@h1" gives docbase "repo", server "srv.a" and host "h1".
        String spec = docbaseSpecString.trim();
        String host = "";
        int at = spec.indexOf('@');
        if (at >= 0)
        {
            host = spec.substring(at + 1);
            spec = spec.substring(0, at);
        }
        String server = "";
        int dot = spec.indexOf('.');
        if (dot >= 0)
        {
            server = spec.substring(dot + 1);
            spec = spec.substring(0, dot);
        }
        m_docbase = spec;
        m_server = server;
        m_host = host;
    }

    public DocbaseSpec(String docbase, String server, String host)
    {
        m_docbase = docbase;
        m_server = (server == null) ? "" : server;
        m_host = (host == null) ? "" : host;
    }

    public String getDocbase()
    {
        return m_docbase;
    }

    public String getServer()
    {
        return m_server;
    }

    public String getHost()
    {
        return m_host;
    }

    public boolean matches(IDocbaseSpec requested)
    {
        if (!m_docbase.equalsIgnoreCase(requested.getDocbase()))
            return false;
        // Only the names the request gives are checked; an empty server or host on this spec does
        // not match a named one in the request.
        if (requested.getServer().length() > 0 && !requested.getServer().equalsIgnoreCase(m_server))
            return false;
        return requested.getHost().length() == 0 || requested.getHost().equalsIgnoreCase(m_host);
    }

    public boolean equals(Object obj)
    {
        if (!(obj instanceof IDocbaseSpec))
            return false;
        IDocbaseSpec that = (IDocbaseSpec) obj;
        // Any IDocbaseSpec with the same text, ignoring case, counts as equal, whatever its class.
        return toString().equalsIgnoreCase(that.toString());
    }

    public int hashCode()
    {
        return toString().toLowerCase().hashCode();
    }

    public String toString()
    {
        StringBuilder sb = new StringBuilder(m_docbase);
        if (m_server.length() > 0)
            sb.append('.').append(m_server);
        if (m_host.length() > 0)
            sb.append('@').append(m_host);
        return sb.toString();
    }
}
