/*
 * Describes one search source by name and type, together with a set of capability names that
 * queries check through hasCapability. A docbase source starts with a fixed set of capabilities
 * and r_object_id as its de-duplication key, and it gains full-text DQL when
 * readDocbaseCapabilities finds a full-text index. An external source starts with no capabilities
 * and no key. The content server version is asked for once through a session and kept, then
 * compared number by number with the versions that callers require.
 */
package com.seldevia.fc.client.search.impl.definition.metadata;

import com.seldevia.fc.client.DfQuery;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfQuery;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.client.impl.typeddata.Attribute;
import com.seldevia.fc.client.search.DfSearchException;
import com.seldevia.fc.client.search.IDfSearchSource;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfLogger;
import com.seldevia.fc.common.DfValue;
import com.seldevia.fc.common.IDfAttr;

import java.net.URL;
import java.util.HashSet;
import java.util.Set;
import java.util.StringTokenizer;

/**
 * A source that queries are run on: a docbase, or an external source reached through the
 * external search server.
 */
public class DfSearchSource implements IDfSearchSource
{
    /**
     * Version of the content server from which dates are stored in UTC.
     */
    private static final String TIME_ZONE_AWARE_VERSION = "6.0";

    public DfSearchSource(String name, int type, IDfSessionManager sessionManager)
    {
        // The name doubles as the description, and there is no home URL.
        this(name, type, name, null, sessionManager);
    }

    public DfSearchSource(String name, int type, String description, URL homeURL, IDfSessionManager sessionManager)
    {
        m_name = name;
        m_type = type;
        m_description = description;
        m_homeURL = homeURL;
        m_sessionManager = sessionManager;
        m_capabilities = new HashSet<String>();
        // Only docbase sources get these capabilities and a key. For any other type the set starts
        // empty and getDeDuplicationKey fails.
        if (type == SRC_TYPE_DOCBASE)
        {
            m_capabilities.add(CAP_LOGICAL_OR_EXPR_SET);
            m_capabilities.add(CAP_HIDDEN_OBJ);
            m_capabilities.add(CAP_ALL_VERSIONS);
            m_capabilities.add(CAP_DUPLICATE_REMOVAL);
            m_capabilities.add(CAP_LOGIN);
            m_capabilities.add(CAP_USER_LOGIN);
            // Results are de-duplicated by object id, an ID-typed attribute of length 16.
            m_deDuplicationKey = new Attribute(0, "r_object_id", false, DfValue.DF_ID, 16);
        }
    }

    public int getType()
    {
        return m_type;
    }

    public String getName()
    {
        return m_name;
    }

    public String getDescription()
    {
        return m_description;
    }

    public URL getHomeURL()
    {
        return m_homeURL;
    }

    public boolean hasCapability(String capability)
    {
        return m_capabilities.contains(capability);
    }

    /**
     * Adds the capabilities that the docbase reports: full-text DQL when it holds a full-text
     * index. A docbase that does not know the full-text index type has none.
     */
    public void readDocbaseCapabilities() throws DfException
    {
        // The session is taken outside the try, so a session failure propagates to the caller, as
        // DfSearchSourceMap expects. Only failures of the query itself are caught below.
        IDfSession session = m_sessionManager.getSession(m_name);
        try
        {
            IDfCollection indexes = new DfQuery("SELECT r_object_id FROM dm_fulltext_index").execute(session,
                IDfQuery.DF_READ_QUERY);
            try
            {
                // One row is enough: any full-text index adds CAP_FTDQL, and zero rows leave the
                // capabilities unchanged.
                if (indexes.next())
                    m_capabilities.add(CAP_FTDQL);
            }
            finally
            {
                indexes.close();
            }
        }
        catch (DfException e)
        {
            // A failing query is only logged at debug level and leaves the source without
            // full-text DQL.
            DfLogger.debug(this, "No full-text index in " + m_name, null, e);
        }
        finally
        {
            m_sessionManager.release(session);
        }
    }

    public IDfAttr getDeDuplicationKey() throws DfSearchException
    {
        // Needs both a key and the duplicate removal capability, so an external source always gets
        // UNSUPPORTED_CAPABILITY.
        if (m_deDuplicationKey == null || !hasCapability(CAP_DUPLICATE_REMOVAL))
            throw new DfSearchException("UNSUPPORTED_CAPABILITY", CAP_DUPLICATE_REMOVAL, m_name);
        return m_deDuplicationKey;
    }

    /**
     * @return the version of the content server of this docbase, asked once to a session.
     */
    public synchronized String getServerVersion() throws DfException
    {
        // The version is cached only after a successful read. A failed read throws before the
        // assignment and leaves the field null, so the next call tries again.
        if (m_serverVersion == null)
        {
            // An external source, or a source without a session manager, has no server to ask and
            // fails with NO_SERVER_VERSION.
            if (m_type != SRC_TYPE_DOCBASE || m_sessionManager == null)
                throw new DfSearchException("NO_SERVER_VERSION", m_name);
            IDfSession session = m_sessionManager.getSession(m_name);
            try
            {
                m_serverVersion = session.getServerVersion();
            }
            finally
            {
                m_sessionManager.release(session);
            }
        }
        return m_serverVersion;
    }

    /**
     * @return true when the server version is at least the given dotted version.
     */
    public boolean checkMinServerVersionCompatibility(String minVersion) throws DfException
    {
        return compareVersions(getServerVersion(), minVersion) >= 0;
    }

    public boolean isTimeZoneAware(IDfSessionManager sessionManager) throws DfException
    {
        // A source built without a session manager takes the given one and keeps it for later
        // calls, so the version can then be read.
        if (m_sessionManager == null)
            m_sessionManager = sessionManager;
        return checkMinServerVersionCompatibility(TIME_ZONE_AWARE_VERSION);
    }

    /**
     * Compares the leading numbers of two versions like "6.0.0.53 Linux.Oracle".
     */
    static int compareVersions(String version, String otherVersion)
    {
        StringTokenizer first = new StringTokenizer(leadingVersion(version), ".");
        StringTokenizer second = new StringTokenizer(leadingVersion(otherVersion), ".");
        while (first.hasMoreTokens() || second.hasMoreTokens())
        {
            // Each token is a run of digits, because leadingVersion keeps only digits and dots,
            // and StringTokenizer skips the empty token between two adjacent dots.
            int a = first.hasMoreTokens() ? Integer.parseInt(first.nextToken()) : 0;
            int b = second.hasMoreTokens() ? Integer.parseInt(second.nextToken()) : 0;
            if (a != b)
                return a < b ? -1 : 1;
        }
        return 0;
    }

    private static String leadingVersion(String version)
    {
        // Keeps the leading digits and dots, drops trailing dots, and gives 0 when nothing is
        // left. For example, 6.0. Linux gives 6.0, and Linux gives 0.
        int end = 0;
        while (end < version.length() && (Character.isDigit(version.charAt(end)) || version.charAt(end) == '.'))
            end++;
        String leading = version.substring(0, end);
        while (leading.endsWith("."))
            leading = leading.substring(0, leading.length() - 1);
        return leading.length() == 0 ? "0" : leading;
    }

    private final String m_name;
    private final int m_type;
    private final String m_description;
    private final URL m_homeURL;
    private final Set<String> m_capabilities;
    /**
     * Not final, because isTimeZoneAware may fill it in when the source was built without one.
     */
    private IDfSessionManager m_sessionManager;
    private IDfAttr m_deDuplicationKey;
    /**
     * Null until getServerVersion first reads it successfully.
     */
    private String m_serverVersion;
}
