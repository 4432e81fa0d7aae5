package com.seldevia.fc.common;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

/**
 * A reentrant lock for the threads of this process, with a time limit on waiting.
 */
public class DfSynchObject
{
    /**
     * Waits for the lock, at most timeout milliseconds; 0 waits as long as it takes.
     *
     * @return whether the lock was taken
     */
    public boolean lock(long timeout)
    {
        if (timeout <= 0)
        {
            // Any timeout of 0 or below blocks until the lock is free.
            m_lock.lock();
            return true;
        }
        return tryLock(timeout);
    }

    /**
     * Takes the lock if it comes within timeout milliseconds; 0 does not wait.
     *
     * @return whether the lock was taken
     */
    public boolean tryLock(long timeout)
    {
        if (timeout <= 0)
            return m_lock.tryLock();
        try
        {
            return m_lock.tryLock(timeout, TimeUnit.MILLISECONDS);
        }
        catch (InterruptedException e)
        {
            // Restores the interrupt status for the caller and reports the lock as not taken.
            Thread.currentThread().interrupt();
            return false;
        }
    }

    public void unlock()
    {
        // Each successful lock needs one unlock by the same thread; ReentrantLock throws
        // IllegalMonitorStateException otherwise.
        m_lock.unlock();
    }

    private final ReentrantLock m_lock = new ReentrantLock();
}
