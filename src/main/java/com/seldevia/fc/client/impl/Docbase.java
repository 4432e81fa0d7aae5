/*
 * Caches one Docbase per docbase id in a static map, with every access locked on that map.
 * getInstance fetches the docbase config through the session on every call and uses its
 * r_docbase_id to find or make the instance. flush drops an id so that the next getInstance builds
 * it again from fresh config. The server version is reduced to three integers when the instance is
 * made. The feature checks compare the major and minor parts of those integers. The type and
 * format managers are made with the instance, while the store managers are made on first use under
 * the instance's own lock.
 */
package com.seldevia.fc.client.impl;

import com.seldevia.fc.client.DfGetObjectOptions;
import com.seldevia.fc.client.content.impl.StoreManager;
import com.seldevia.fc.client.content.impl.StorePolicyManager;
import com.seldevia.fc.client.impl.objectmanager.IPersistentObjectFactory;
import com.seldevia.fc.client.impl.objectmanager.PersistentObjectFactory;
import com.seldevia.fc.client.impl.session.ISession;
import com.seldevia.fc.client.impl.typeddata.ITypedData;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.IDfId;

import java.util.HashMap;
import java.util.Map;

/**
 * What a client keeps per docbase: the attributes of its docbase config, what its server's
 * version supports, and the managers of its types, formats, stores and objects. One instance per
 * docbase, made from the first session that asks.
 */
public final class Docbase
{
    /**
     * Keyed by r_docbase_id. It is read and written only inside blocks synchronized on this map.
     */
    private static final Map<Long, Docbase> s_knownDocbases = new HashMap<Long, Docbase>();

    private final long m_id;
    private final String m_name;
    private final IDfId m_configId;
    private final String m_ownerName;
    private final String m_dbmsName;
    private final String m_securityMode;
    /**
     * The first three numeric parts of the server version, with 0 for any part that is missing or
     * not a number.
     */
    private final int[] m_serverVersion;
    private final TypeManager m_typeManager = new TypeManager();
    private final FormatManager m_formatManager = new FormatManager();
    private final IPersistentObjectFactory m_objectFactory;
    /**
     * Both store managers stay null until their synchronized getter first runs.
     */
    private StoreManager m_storeManager;
    private StorePolicyManager m_storePolicyManager;

    private Docbase(ITypedData configData, Server server)
    {
        m_id = configData.getInt("r_docbase_id");
        m_name = configData.getString("object_name");
        m_configId = configData.getObjectId();
        m_ownerName = configData.getString("owner_name");
        m_dbmsName = configData.getString("r_dbms_name");
        m_securityMode = configData.getString("security_mode");
        m_serverVersion = parseVersion(server.getServerVersion());
        m_objectFactory = new PersistentObjectFactory(m_name);
    }

    /**
     * The docbase of the session, made on the first call for that docbase.
     */
    public static Docbase getInstance(ISession session, Server server) throws DfException
    {
        // The config is fetched even when the docbase is already cached, because its id is the
        // cache key, so each call costs a server round trip.
        ITypedData configData = session.getDocbaseApi().parameterizedFetch("GET_DOCBASE_CONFIG", DfId.DF_NULLID,
                                                                           "dm_docbase_config", false, 0,
                                                                           new DfGetObjectOptions());
        long id = configData.getInt("r_docbase_id");
        // The check and the insert happen under one lock, so sessions that race for the same
        // docbase all get a single instance. The first caller's config and server decide its
        // fields until flush.
        synchronized (s_knownDocbases)
        {
            Docbase docbase = s_knownDocbases.get(id);
            if (docbase == null)
            {
                docbase = new Docbase(configData, server);
                s_knownDocbases.put(id, docbase);
            }
            return docbase;
        }
    }

    /**
     * Drops the docbase, so that the next session reads its config again.
     */
    public static void flush(long docbaseId)
    {
        synchronized (s_knownDocbases)
        {
            // Only the cache entry goes; objects that already hold this Docbase keep using it.
            s_knownDocbases.remove(docbaseId);
        }
    }

    // The leading numbers of a version such as "6.5.0.033 SP1 Linux.Oracle".
    private static int[] parseVersion(String version)
    {
        int[] parts = new int[3];
        if (version == null)
            return parts;
        String[] tokens = version.trim().split("[ .]");
        for (int i = 0; i < parts.length && i < tokens.length; i++)
        {
            try
            {
                parts[i] = Integer.parseInt(tokens[i]);
            }
            catch (NumberFormatException e)
            {
                // The loop stops at the first token that is not a number, leaving the later parts
                // 0. For example "7 SP2" gives {7, 0, 0}, and "6..5" gives {6, 0, 0} because of
                // the empty token.
                break;
            }
        }
        return parts;
    }

    private boolean isServerVersionAtLeast(int major, int minor)
    {
        // The third part is never compared. With {6, 5, 0}, checks for (6, 0) and (6, 5) pass, and
        // with {5, 2, 1}, (5, 3) fails because the minor 2 is less than 3.
        return m_serverVersion[0] > major || (m_serverVersion[0] == major && m_serverVersion[1] >= minor);
    }

    public long getId()
    {
        return m_id;
    }

    public String getName()
    {
        return m_name;
    }

    public IDfId getConfigId()
    {
        return m_configId;
    }

    public String getOwnerName()
    {
        return m_ownerName;
    }

    public String getDbmsName()
    {
        return m_dbmsName;
    }

    public String getSecurityMode()
    {
        return m_securityMode;
    }

    public TypeManager getTypeManager()
    {
        return m_typeManager;
    }

    public FormatManager getFormatManager()
    {
        return m_formatManager;
    }

    public IPersistentObjectFactory getObjectFactory()
    {
        return m_objectFactory;
    }

    /**
     * This locks the instance, not the static cache map, so it does not block getInstance.
     */
    public synchronized StoreManager getStoreManager()
    {
        if (m_storeManager == null)
            m_storeManager = new StoreManager();
        return m_storeManager;
    }

    public synchronized StorePolicyManager getStorePolicyManager()
    {
        if (m_storePolicyManager == null)
            m_storePolicyManager = new StorePolicyManager();
        return m_storePolicyManager;
    }

    public boolean isAcs53Supported()
    {
        return isServerVersionAtLeast(5, 3);
    }

    public boolean isAcs6DocbaseSupported()
    {
        return isServerVersionAtLeast(6, 0);
    }

    public boolean isAspectSupported()
    {
        return isServerVersionAtLeast(6, 0);
    }

    public boolean isDefaultFolderRequiredForRestrictedUser()
    {
        return isServerVersionAtLeast(6, 5);
    }

    /**
     * From 6.5 on, a light type's object ids carry the type tag of its shared parent type.
     */
    public boolean isLightweightTypeTagSameAsSharedParentType()
    {
        return isServerVersionAtLeast(6, 5);
    }

    public String toString()
    {
        return "Docbase{" + m_name + ", id=" + m_id + "}";
    }
}
