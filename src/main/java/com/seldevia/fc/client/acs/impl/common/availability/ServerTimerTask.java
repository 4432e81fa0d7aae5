package com.seldevia.fc.client.acs.impl.common.availability;

import com.seldevia.fc.client.acs.impl.common.util.ITimeInterval;
import com.seldevia.fc.common.DfLogger;
import java.util.TimerTask;

/**
 * A named piece of work the server timer runs every interval. The interval is read from its
 * source (a preference) when scheduled; when the source changes, the timer schedules a copy of
 * the task with the new interval.
 */
class ServerTimerTask extends TimerTask
{
	ServerTimerTask(String name, ITimeInterval interval, Runnable work)
	{
		m_name = name;
		m_intervalSource = interval;
		m_work = work;
		// Snapshot of the interval at creation, which isIntervalChanged compares with the source.
		m_interval = interval.getInterval();
	}

	ServerTimerTask(ServerTimerTask other)
	{
		this(other.m_name, other.m_intervalSource, other.m_work);
		// The copy keeps the last run time, so its first delay counts from the old task's run.
		m_lastRun = other.m_lastRun;
	}

	public void run()
	{
		// Set before the work, so the next due time counts from the start of this run.
		m_lastRun = System.currentTimeMillis();
		try
		{
			m_work.run();
		}
		catch (RuntimeException e)
		{
			// Runtime exceptions are caught, because one escaping would end the java.util.Timer
			// thread and all its tasks. Errors are not caught.
			DfLogger.warn(this, "Task {0} failed", new Object[] {m_name}, e);
		}
	}

	String getName()
	{
		return m_name;
	}

	/**
	 * The interval the task should run at now.
	 */
	long getInterval()
	{
		return m_intervalSource.getInterval();
	}

	boolean isIntervalChanged()
	{
		// True once the source no longer gives the interval this task was built with.
		return m_interval != m_intervalSource.getInterval();
	}

	/**
	 * Time left until the task is due at its current interval, counted from its last run.
	 */
	long getDelayFromNow()
	{
		// A task that never ran counts from now, a full interval. For example, last run 10000,
		// interval 3000: at 11500 the delay is 1500, and at 14000 it is 0.
		long start = m_lastRun == 0 ? System.currentTimeMillis() : m_lastRun;
		return Math.max(0, start + getInterval() - System.currentTimeMillis());
	}

	private final String m_name;
	private final ITimeInterval m_intervalSource;
	private final Runnable m_work;
	private final long m_interval;
	/**
	 * Volatile: the timer thread writes it and the scheduling code reads it.
	 */
	private volatile long m_lastRun;
}
