package com.seldevia.fc.client.impl.objectmanager;

import com.seldevia.fc.client.impl.typeddata.ITypedData;
import com.seldevia.fc.common.IDfId;

import java.lang.ref.SoftReference;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Object data shared by all sessions of the client, by object id. Entries are held softly, so
 * the memory they take can be reclaimed, and at most MAXIMUM_ENTRIES of them are kept, the least
 * recently used going first.
 */
public final class PersistentDataCache
{
    private static final int MAXIMUM_ENTRIES = 10000;

    private static final PersistentDataCache s_instance = new PersistentDataCache();

    /**
     * Access order (true), so get moves an entry to the end and the eldest entry is the least
     * recently used. Even get changes the map, which is why every method takes the lock.
     */
    private final Map<IDfId, SoftReference<ITypedData>> m_entries =
        new LinkedHashMap<IDfId, SoftReference<ITypedData>>(256, 0.75f, true)
        {
            private static final long serialVersionUID = 1L;

            protected boolean removeEldestEntry(Map.Entry<IDfId, SoftReference<ITypedData>> eldest)
            {
                // Checked after each put: the 10,001st entry pushes out the eldest.
                return size() > MAXIMUM_ENTRIES;
            }
        };

    private PersistentDataCache()
    {
    }

    public static PersistentDataCache getInstance()
    {
        return s_instance;
    }

    public synchronized ITypedData get(IDfId objectId)
    {
        SoftReference<ITypedData> ref = m_entries.get(objectId);
        ITypedData data = (ref == null) ? null : ref.get();
        // A reclaimed entry is dropped when it is looked up; until then it still counts toward the
        // limit.
        if (ref != null && data == null)
            m_entries.remove(objectId);
        return data;
    }

    public synchronized void put(IDfId objectId, ITypedData data)
    {
        m_entries.put(objectId, new SoftReference<ITypedData>(data));
    }

    public synchronized void remove(IDfId objectId)
    {
        m_entries.remove(objectId);
    }

    public synchronized void clear()
    {
        m_entries.clear();
    }
}
