package com.seldevia.fc.common;

import com.seldevia.fc.internal.reshousekeeper.IDisposableResource;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;

/**
 * Reentrant lock that guards a named file across processes. A DfSynchObject serialises threads in
 * this JVM, and a FileLock on the file excludes other processes. Only the 0 to 1 transition opens
 * the channel and takes the file lock. Only the 1 to 0 transition releases the lock and closes the
 * channel.
 */
public class DfNewInterprocessLockImpl implements IDisposableResource {
    private String m_fileName;
    private FileChannel m_resourceChannel;
    private DfSynchObject m_threadSync;
    private int m_lockCount;
    private FileLock m_processLock;

    DfNewInterprocessLockImpl(String resourceName) {
        m_fileName = resourceName;
        m_threadSync = new DfSynchObject();
        m_lockCount = 0;
        m_resourceChannel = null;
    }

    public int acquire() throws DfException {
        try {
            // The thread lock is taken before the file lock, so only one thread in this process
            // ever opens the channel.
            m_threadSync.lock(0);
            assert m_lockCount >= 0;
            if (m_lockCount == 0) {
                assert m_resourceChannel == null;
                m_resourceChannel = (new RandomAccessFile(m_fileName, "rw")).getChannel();
                // Blocks until no other process holds the file lock.
                m_processLock = m_resourceChannel.lock();
            }
            m_lockCount++;
            return m_lockCount;
        } catch (IOException e) {
            DfLogger.error(this, "{0}", new String[] { "IO Exception attempting to acquire interprocess lock" }, e);
            throw new DfException("IO Exception attempting to acquire interprocess lock", e);
        }
    }

    /**
     * Returns -1 if another thread holds the lock, 0 if another process holds the file lock,
     * otherwise the new lock count.
     */
    public int tryAcquire() throws DfException {
        try {
            if (!m_threadSync.tryLock(0))
                return -1;
            assert m_lockCount >= 0;
            if (m_lockCount == 0) {
                assert m_resourceChannel == null;
                m_resourceChannel = (new RandomAccessFile(m_fileName, "rw")).getChannel();
                m_processLock = m_resourceChannel.tryLock();
                // A null result means another process holds the file lock. The channel and the
                // thread lock are undone here, so the call leaves the count at 0 and holds
                // nothing.
                if (m_processLock == null) {
                    m_resourceChannel.close();
                    m_resourceChannel = null;
                    m_threadSync.unlock();
                    return 0;
                }
            }
            m_lockCount++;
            return m_lockCount;
        } catch (IOException e) {
            DfLogger.error(this, "{0}", new String[] { "IO Exception attempting to acquire interprocess lock" }, e);
            throw new DfException("IO Exception attempting to acquire interprocess lock", e);
        }
    }

    public int release() {
        try {
            assert m_lockCount >= 0;
            // With a count of 0, nothing is released, and the thread lock is not unlocked.
            if (m_lockCount <= 0)
                return m_lockCount;
            if (m_lockCount == 1) {
                m_processLock.release();
                m_resourceChannel.close();
                m_resourceChannel = null;
            }
            int result = --m_lockCount;
            // Called once for each successful acquire, matching the thread lock taken there.
            m_threadSync.unlock();
            return result;
        } catch (IOException e) {
            DfLogger.error(this, "{0}", new String[] { "IO Exception attempting to release interprocess lock" }, e);
        }
        return m_lockCount;
    }

    public int getLockCount() {
        return m_lockCount;
    }

    public void dispose() {
        // The entry is removed from the factory before the release loop runs, so later lookups by
        // this file name get a different lock object.
        DfInterProcessLockFactory.getInstance().removeElem(m_fileName);
        if (getLockCount() > 0)
            DfLogger.warn(this, "{0}", new String[] { "Interprocess lock gets disposed without releasing lock" }, null);
        // The loop drains every nested acquire. It ends once the count reaches 0.
        while (getLockCount() > 0)
            release();
    }
}
