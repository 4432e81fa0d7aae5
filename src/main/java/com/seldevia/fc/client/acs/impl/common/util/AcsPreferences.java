package com.seldevia.fc.client.acs.impl.common.util;

import com.seldevia.fc.common.DfPreferences;
import com.seldevia.fc.common.impl.preferences.IPreferencesObserver;
import com.seldevia.fc.common.impl.preferences.TypedPreferences;
import java.util.Observable;
import java.util.Observer;

/**
 * The ACS settings of this client, from the dfc.acs preferences: how often the ACS configurations
 * of the repositories and of the global registry are looked at again. Observers hear of every change of an ACS preference.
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

	public static final ITimeInterval CONFIG_REFRESH_INTERVAL = new PreferenceInterval(DfPreferences.DFC_ACS_CONFIG_REFRESH_INTERVAL);

	public static final ITimeInterval GR_REFRESH_INTERVAL = new PreferenceInterval(DfPreferences.DFC_ACS_GR_REFRESH_INTERVAL);

	/**
	 * An interval preference, given in seconds, in milliseconds.
	 */
	private static final class PreferenceInterval implements ITimeInterval
	{
		PreferenceInterval(String name)
		{
			m_name = name;
		}

		public long getInterval()
		{
			// Converts seconds to milliseconds, for example 300 gives 300000. The value is read on
			// every call, so a changed preference counts at once. The 1000L keeps the product a
			// long.
			return DfPreferences.getInstance().getIntUnchecked(m_name) * 1000L;
		}

		private final String m_name;
	}

	private static final class ChangeNotifier extends Observable
	{
		void changed()
		{
			// Observable notifies only after setChanged, so without it observers would hear
			// nothing.
			setChanged();
			notifyObservers();
		}
	}

	private static final ChangeNotifier s_observable = new ChangeNotifier();

	static
	{
		DfPreferences.getInstance().addObserver(new IPreferencesObserver() {
			public void update(TypedPreferences preferences, String preferenceName)
			{
				// A null name counts as a change of any preference, so ACS observers hear it too.
				if (preferenceName == null || preferenceName.startsWith(DfPreferences.GROUP_ACS))
					s_observable.changed();
			}
		});
	}
}
