package com.seldevia.fc.common;

/**
 * A reentrant lock shared by the threads of this process and by other processes, bound to a file.
 */
public interface IDfInterProcessLock
{
    /**
     * Waits for the lock and returns the new hold count.
     */
    public int acquire() throws DfException;

    /**
     * Gives up one hold and returns the remaining hold count.
     */
    public int release();

    /**
     * The current hold count, which acquire raises and release lowers by one.
     */
    public int getLockCount();

    public int tryAcquire() throws DfException;

    public void dispose();
}
