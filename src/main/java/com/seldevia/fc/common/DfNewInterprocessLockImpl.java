package com.seldevia.fc.common;

import com.seldevia.fc.internal.reshousekeeper.IDisposableResource;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;

/**
 * DfNewInterprocessLock. <br>
 * NOTE: USE to with Caution. It is preferred that a lock is acquired and
 * released while the associated thread lock is acquired and release. Stale
 * references to InterprocessLock can cause deadlock.
 * <p>
 * Reentrant lock that guards a named file across processes. A DfSynchObject serialises threads in
 * this JVM, and a FileLock on the file excludes other processes. Only the 0 to 1 transition opens
 * the channel and takes the file lock. Only the 1 to 0 transition releases the lock and closes the
 * channel.
 */
public class DfNewInterprocessLockImpl
	implements IDisposableResource, IDfInterProcessLock
{

	public int acquire() throws DfException
	{
		try {
			m_threadSync.lock(0);

			assert m_lockCount >= 0;
			// Only the first hold opens the file and takes the file lock. Nested holds only add to
			// the count, but each still takes the thread lock once.
			if (m_lockCount == 0) {
				assert m_resourceChannel == null;
				m_resourceChannel = (new RandomAccessFile(
					m_fileName, "rw")).getChannel();	 // $NON-NLS-1$
				m_processLock = m_resourceChannel.lock();
			}
			m_lockCount = m_lockCount + 1;
			return m_lockCount;
		}catch (IOException ex){
			undoPartialAcquire();
			DfLogger.error(this, "{0}",
						   new String[]
						   {
						   "IO Exception attempting to acquire interprocess lock"},
								   ex);
			throw new DfException("IO Exception attempting to acquire interprocess lock",
					ex);
		}

	}

	/**
	 * Returns -1 if the thread lock is busy, 0 if the file lock is held elsewhere, otherwise the
	 * new hold count.
	 */
	public int tryAcquire() throws DfException
	{
		try {
			if(!m_threadSync.tryLock(0))
				return -1; //Couldn't acquire thread lock

			assert m_lockCount >= 0;
			if (m_lockCount == 0) {
				assert m_resourceChannel == null;
				try {
					m_resourceChannel = (new RandomAccessFile(m_fileName,
										 "rw")).getChannel();	// $NON-NLS-1$
					m_processLock = m_resourceChannel.tryLock();
				} catch (IOException ex) {
					undoPartialAcquire();
					throw ex;
				}
				// A null lock means another process holds the file lock, so the channel is closed
				// and the thread lock just taken is undone. The count stays unchanged and 0 is
				// returned.
				if (m_processLock == null)
				{
				  m_resourceChannel.close();
				  m_resourceChannel = null;
				  m_threadSync.unlock();
				  return 0; //could not acquire process lock
				}
				
			}
           
			m_lockCount = m_lockCount + 1;
			return m_lockCount;
		}catch (IOException ex){
			DfLogger.error(this, "{0}",
						   new String[]
						   {
						   "IO Exception attempting to acquire interprocess lock"},
								   ex);
			throw new DfException("IO Exception attempting to acquire interprocess lock",
					ex);
        } 

	}

	public int release()
	{
		try {
			assert m_lockCount >= 0;
			// Releasing with no holds returns without touching the thread lock.
			if (m_lockCount <= 0)
				return m_lockCount;
			// The file lock and channel go only when the last hold is released.
			if (m_lockCount == 1) {
				m_processLock.release();
				m_resourceChannel.close();
				m_resourceChannel = null;
			}
			m_lockCount = m_lockCount - 1;
			m_threadSync.unlock();
			return m_lockCount;
		} catch(IOException e) {
			DfLogger.error(this, "{0}",
						   new String[]
						   {
						   "IO Exception attempting to release interprocess lock"},
								   e);
			return m_lockCount;
		}
	}

	public int getLockCount()
	{
		return m_lockCount;
	}

	private void undoPartialAcquire()
	{
		if (m_resourceChannel != null) {
			try {
				m_resourceChannel.close();
			} catch (IOException e) {
			}
			m_resourceChannel = null;
		}
		m_threadSync.unlock();
	}

	public void dispose()
	{
		          DfInterProcessLockFactory fact = DfInterProcessLockFactory.getInstance();
	         fact.removeElem(m_fileName);
	         if (this.getLockCount() > 0)
				DfLogger.warn(this,
							  "{0}",
							  new String[] {"Interprocess lock gets disposed without releasing lock"},
							  null);
	         // Each release drops one hold and one thread lock, so this loops until the count
	         // reaches zero or a release fails to drop it.
	         while (this.getLockCount() > 0) {
	             int held = this.getLockCount();
	             if (this.release() >= held)
	                 break;
	         }
	}

	/**
	 * @param resourceName
	 */
	DfNewInterprocessLockImpl(String resourceName)
	{
		m_fileName = resourceName;
		m_threadSync = new DfSynchObject();
		m_lockCount = 0;
		m_resourceChannel = null;
	}

	private FileChannel m_resourceChannel;
	private String m_fileName;
	private DfSynchObject m_threadSync ;
    private int m_lockCount;
	private FileLock m_processLock;

}
