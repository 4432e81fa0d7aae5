/*
 * Caches, per docbase and store id, the name, type and encryption mode read from the store object,
 * in a single process-wide instance. An entry is reused for ten minutes after it was read. After
 * that, get reads the store again and replaces the entry.
 */
package com.seldevia.fc.client.fulltext.impl;

import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps for a while what was read of the stores of each docbase.
 */
class StorageInfoCache
{
    private static final long TIMEOUT = 10 * 60 * 1000L;
    private static final StorageInfoCache s_instance = new StorageInfoCache();

    private StorageInfoCache()
    {
    }

    static StorageInfoCache getInstance()
    {
        return s_instance;
    }

    StorageInfo get(String storeId, IDfSession session) throws DfException
    {
        // Example key: docbase1/ followed by the store id, so the same store id in two docbases
        // gets separate entries.
        String key = session.getDocbaseName() + '/' + storeId;
        long now = System.currentTimeMillis();
        synchronized (this)
        {
            Entry entry = m_entries.get(key);
            if (entry != null && now - entry.m_time < TIMEOUT)
                return entry.m_info;
        }
        // The read happens outside the lock, so a slow fetch does not block other lookups. Two
        // threads may both read the same store, and the later put wins.
        StorageInfo info = read(storeId, session);
        synchronized (this)
        {
            m_entries.put(key, new Entry(info, now));
        }
        return info;
    }

    private static StorageInfo read(String storeId, IDfSession session) throws DfException
    {
        IDfPersistentObject store = session.getObject(new DfId(storeId));
        String type = store.getString("r_object_type");
        boolean fileStore = "dm_filestore".equals(type);
        // crypto_mode is read only for dm_filestore objects; every other store counts as
        // unencrypted (0).
        int crypto = fileStore ? store.getInt("crypto_mode") : 0;
        return new StorageInfo(store.getString("name"), fileStore ? StorageInfo.TYPE_FILESTORE : StorageInfo.TYPE_OTHER, crypto);
    }

    private static final class Entry
    {
        Entry(StorageInfo info, long time)
        {
            m_info = info;
            m_time = time;
        }

        private final StorageInfo m_info;
        private final long m_time;
    }

    private final Map<String, Entry> m_entries = new HashMap<String, Entry>();
}
