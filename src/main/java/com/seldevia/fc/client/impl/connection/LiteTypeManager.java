/*
 * Caches lite types for each docbase, with one manager per docbase name, ignoring case. getType
 * fetches a type through the connection on a miss, wraps it with its parent type when needed, and
 * stores it read-only. The aspect overload builds and caches a type extended with the attributes
 * of its aspect types. Cached types are dropped when the server's stamp changes
 * (updateFromServerInfo), when a consistency check was requested (applied at the next lookup), or
 * when an object arrives with a different stamp (refreshTypeIfNeeded). All state is guarded by the
 * manager's own lock.
 */
package com.seldevia.fc.client.impl.connection;

import com.seldevia.fc.client.impl.connection.docbase.IDocbaseConnection;
import com.seldevia.fc.client.impl.connection.docbase.ServerInfo;
import com.seldevia.fc.client.impl.typeddata.AggregateLiteType;
import com.seldevia.fc.client.impl.typeddata.Attribute;
import com.seldevia.fc.client.impl.typeddata.ExtendedLiteType;
import com.seldevia.fc.client.impl.typeddata.ILiteType;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfLogger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Per-docbase cache of the lite types fetched from the server, and of the types extended with the
 * attributes of aspects. A type whose cache stamp differs from the server's is fetched again.
 */
public class LiteTypeManager
{
    /**
     * Keyed by the lower-cased docbase name, with null stored under the empty string. Access is
     * synchronized on the map itself.
     */
    private static final Map<String, LiteTypeManager> s_instances = new HashMap<String, LiteTypeManager>();

    private final String m_docbaseName;
    private final Map<String, ILiteType> m_types = new HashMap<String, ILiteType>();
    private final Map<String, ILiteType> m_extendedTypes = new HashMap<String, ILiteType>();
    /**
     * The last type cache stamp taken from the server; zero until one arrives.
     */
    private int m_cacheVStamp;
    /**
     * Set by requestConsistencyCheck and consumed by the next getType or getExtendedType call.
     */
    private boolean m_consistencyCheckRequested;

    private LiteTypeManager(String docbaseName)
    {
        m_docbaseName = docbaseName;
    }

    public static LiteTypeManager getInstance(String docbaseName)
    {
        synchronized (s_instances)
        {
            // Lower-casing makes "Repo" and "repo" share one manager. The manager keeps the name
            // exactly as passed in by the first caller.
            String key = (docbaseName == null) ? "" : docbaseName.toLowerCase();
            LiteTypeManager manager = s_instances.get(key);
            if (manager == null)
            {
                manager = new LiteTypeManager(docbaseName);
                s_instances.put(key, manager);
            }
            return manager;
        }
    }

    public String getDocbaseName()
    {
        return m_docbaseName;
    }

    public synchronized int getCacheVStamp()
    {
        return m_cacheVStamp;
    }

    /**
     * Takes the server's type cache stamp; a newer stamp drops all cached types.
     */
    public synchronized void updateFromServerInfo(ServerInfo serverInfo)
    {
        int serverVStamp = serverInfo.getTypeCacheVStamp();
        // Any stamp that differs from the held one clears both maps, not only a larger stamp.
        if (serverVStamp != m_cacheVStamp)
        {
            m_types.clear();
            m_extendedTypes.clear();
            m_cacheVStamp = serverVStamp;
        }
    }

    /**
     * The next type lookup drops the cached types, after the server reported a type change.
     */
    public synchronized void requestConsistencyCheck()
    {
        m_consistencyCheckRequested = true;
    }

    public synchronized void flush(String typeName)
    {
        if (typeName == null)
            return;
        String key = typeName.toLowerCase();
        m_types.remove(key);
        // Extended keys have the form "type|aspect|…". For example, flush("Doc") removes "doc",
        // "doc|a" and "doc|a|b", but leaves "document|a".
        m_extendedTypes.keySet().removeIf(k -> k.equals(key) || k.startsWith(key + "|"));
    }

    public synchronized void flush()
    {
        m_types.clear();
        m_extendedTypes.clear();
    }

    private void checkConsistency()
    {
        if (m_consistencyCheckRequested)
        {
            // The flag is cleared first, so a single request drops the cache only once.
            m_consistencyCheckRequested = false;
            DfLogger.debug(this, "Dropping cached types of {0} after a type change", new Object[] { m_docbaseName }, null);
            flush();
        }
    }

    public synchronized ILiteType getType(String typeName, IDocbaseConnection connection) throws DfException
    {
        // The check runs before the lookup, so a requested flush forces this call to fetch again.
        checkConsistency();
        String key = typeName.toLowerCase();
        ILiteType type = m_types.get(key);
        if (type == null)
        {
            // The type is fetched only on a miss. A type with a declared parent that is not a
            // light object type is combined with its parent. The parent is looked up through this
            // same method, so each parent level is resolved and cached in turn. This works because
            // the lock is reentrant.
            type = connection.fetchType(typeName, true);
            // a light object type also carries the attributes of its shared parent
            if (type.getDeclaredParentTypeName() != null && !type.isLightObjectType())
                type = new AggregateLiteType(type, getType(type.getDeclaredParentTypeName(), connection));
            // The type is made read-only before it is stored, because every caller receives the
            // same shared instance.
            type.setReadOnly(true);
            m_types.put(key, type);
        }
        return type;
    }

    /**
     * The type extended with the attributes of the given aspect types.
     */
    public synchronized ILiteType getType(String typeName, List<String> aspectTypeNames, IDocbaseConnection connection)
            throws DfException
    {
        // With no aspects, the plain cached type is returned, and no extended entry is made.
        if (aspectTypeNames == null || aspectTypeNames.isEmpty())
            return getType(typeName, connection);
        ILiteType type = getExtendedType(typeName, aspectTypeNames);
        if (type == null)
        {
            // The base type's attributes come first. Each aspect then adds only names not already
            // present, so on a name clash the base type, or an earlier aspect, wins.
            ExtendedLiteType extended = new ExtendedLiteType(getType(typeName, connection));
            for (String aspectTypeName : aspectTypeNames)
            {
                ILiteType aspectType = getType(aspectTypeName, connection);
                for (int i = 0, limit = aspectType.getAttrCount(); i < limit; i++)
                {
                    Attribute attr = aspectType.getAttr(i);
                    if (!extended.hasAttr(attr.getName()))
                        extended.addAttr(new Attribute(attr));
                }
            }
            extended.setReadOnly(true);
            // Cached under the type name followed by the aspect names in their given order. The
            // same aspects in a different order make a separate entry.
            registerExtendedType(typeName, aspectTypeNames, extended);
            type = extended;
        }
        return type;
    }

    public synchronized ILiteType getExtendedType(String typeName, List<String> aspectTypeNames)
    {
        checkConsistency();
        // Empty or null aspects read the plain type map without fetching anything, so this can
        // return null.
        if (aspectTypeNames == null || aspectTypeNames.isEmpty())
            return m_types.get(typeName.toLowerCase());
        return m_extendedTypes.get(extendedKey(typeName, aspectTypeNames));
    }

    public synchronized void registerExtendedType(String typeName, List<String> aspectTypeNames, ILiteType type)
    {
        if (aspectTypeNames == null || aspectTypeNames.isEmpty())
            m_types.put(typeName.toLowerCase(), type);
        else
            m_extendedTypes.put(extendedKey(typeName, aspectTypeNames), type);
    }

    /**
     * Fetches the type again when its cache stamp is not the one the server sent with an object.
     */
    public synchronized ILiteType refreshTypeIfNeeded(ILiteType type, int cacheVStamp, IDocbaseConnection connection)
            throws DfException
    {
        // Null types, types with an empty name, and types whose stamp already matches are returned
        // unchanged.
        if (type == null || type.getName().length() == 0 || type.getCacheVStamp() == cacheVStamp)
            return type;
        // The held stamp only moves upward here, even though a different stamp still forces a
        // refetch.
        if (cacheVStamp > m_cacheVStamp)
            m_cacheVStamp = cacheVStamp;
        // Flushing by the unextended name drops the base type and all of its extended entries. The
        // value returned is the freshly fetched base type, not an extended one.
        flush(type.getUnextendedType().getName());
        return getType(type.getUnextendedType().getName(), connection);
    }

    private static String extendedKey(String typeName, List<String> aspectTypeNames)
    {
        // For example, "Doc" with aspects ["A","B"] gives "doc|a|b".
        StringBuilder sb = new StringBuilder(typeName.toLowerCase());
        for (String name : aspectTypeNames)
            sb.append('|').append(name.toLowerCase());
        return sb.toString();
    }
}
