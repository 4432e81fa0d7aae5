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
     * Takes the lock if it is free: returns -1 if another thread holds it, 0 if another process
     * holds it, otherwise the new hold count.
     */
    public int tryAcquire() throws DfException;

    /**
     * Gives up one hold and returns the remaining hold count.
     */
    public int release();

    public int getLockCount();
}
