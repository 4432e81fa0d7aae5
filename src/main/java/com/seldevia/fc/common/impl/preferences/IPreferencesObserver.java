package com.seldevia.fc.common.impl.preferences;

/**
 * Told when a preference changes.
 */
public interface IPreferencesObserver
{
    /**
     * @param preferences the preferences that changed
     * @param preferenceName the name of the changed preference, or null when several may have
     *        changed at once (a reload)
     */
    public void update(TypedPreferences preferences, String preferenceName);
}
