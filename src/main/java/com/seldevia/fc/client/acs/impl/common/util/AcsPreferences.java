package com.seldevia.fc.client.acs.impl.common.util;

import java.util.Observable;
import java.util.Observer;

/**
 * The ACS settings of this client: how often ACS configurations are looked at again and how
 * often server availability is checked. Observers hear of every change.
 */
public final class AcsPreferences
{
	private AcsPreferences()
	{
	}

	public static void addObserver(Observer observer)
	{
		s_observable.addObserver(observer);
	}

	public static void deleteObserver(Observer observer)
	{
		s_observable.deleteObserver(observer);
	}

	public static long getConfigRefreshInterval()
	{
		return s_configRefreshInterval;
	}

	public static long getAvailabilityRefreshInterval()
	{
		return s_availabilityRefreshInterval;
	}

	public static final ITimeInterval CONFIG_REFRESH_INTERVAL = new ITimeInterval() {
		public long getInterval()
		{
			return getConfigRefreshInterval();
		}
	};

	public static final ITimeInterval AVAILABILITY_REFRESH_INTERVAL = new ITimeInterval() {
		public long getInterval()
		{
			return getAvailabilityRefreshInterval();
		}
	};

	private static final class ChangeNotifier extends Observable
	{
		void changed()
		{
			setChanged();
			notifyObservers();
		}
	}

	private static final ChangeNotifier s_observable = new ChangeNotifier();
	private static volatile long s_configRefreshInterval = 10 * 60 * 1000L;
	private static volatile long s_availabilityRefreshInterval = 5 * 60 * 1000L;
}
