package com.seldevia.fc.common;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Hands out the interprocess locks, one per lock file in this process.
 */
public final class DfInterProcessLockFactory
{
    private static final DfInterProcessLockFactory s_instance = new DfInterProcessLockFactory();

    private DfInterProcessLockFactory()
    {
    }

    public static DfInterProcessLockFactory getInstance()
    {
        return s_instance;
    }

    /**
     * The lock bound to the file; the same file always gives the same lock until it is disposed.
     */
    public synchronized IDfInterProcessLock getNewLock(String fileName)
    {
        // Relative and absolute names of one file share a lock. Paths are made absolute but not
        // canonical, so "a/../b" and "b" get separate locks.
        String key = new File(fileName).getAbsolutePath();
        DfNewInterprocessLockImpl lock = m_locks.get(key);
        if (lock == null)
        {
            lock = new DfNewInterprocessLockImpl(key);
            m_locks.put(key, lock);
        }
        return lock;
    }

    /**
     * Forgets the lock of the file (called when the lock is disposed).
     */
    synchronized void removeElem(String fileName)
    {
        // The key must be built the same way as in getNewLock, or the entry is never removed.
        m_locks.remove(new File(fileName).getAbsolutePath());
    }

    private final Map<String, DfNewInterprocessLockImpl> m_locks = new HashMap<String, DfNewInterprocessLockImpl>();
}
