package com.seldevia.fc.client.acs.impl.content.saver;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;
import java.util.ArrayList;
import java.util.List;

/**
 * Collects the work savers leave for after the save, and runs it in order.
 */
public class AcsProcessableSink
{
	public AcsProcessableSink()
	{
	}

	public synchronized void add(IAcsProcessable processable)
	{
		m_processables.add(processable);
	}

	/**
	 * Runs and forgets every collected piece of work.
	 */
	public void process(IDfSession session)
		throws DfException
	{
		List<IAcsProcessable> processables;
		synchronized (this)
		{
			// The work is copied out and cleared under the lock, then run outside it. A
			// processable may therefore add new work without blocking, and that work waits for the
			// next call.
			processables = new ArrayList<IAcsProcessable>(m_processables);
			m_processables.clear();
		}
		for (IAcsProcessable processable : processables)
			processable.process(session);
	}

	private final List<IAcsProcessable> m_processables = new ArrayList<IAcsProcessable>();
}
