/*
 * Holds a session's client settings as an immutable value. The constructor replaces nulls with
 * defaults and copies each list into an unmodifiable list. equals compares every field, so two
 * infos built from equal settings are interchangeable.
 */
package com.seldevia.fc.client.impl.connection.docbase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * What a session tells the server about its client: locale, date pattern, time zone, application
 * codes and the dynamic groups to add and remove. Immutable.
 */
public final class ClientInfo
{
    private final Locale m_locale;
    private final String m_datePattern;
    private final TimeZone m_timeZone;
    private final List<String> m_applicationCodes;
    private final List<String> m_addedDynamicGroups;
    private final List<String> m_removedDynamicGroups;

    public ClientInfo(Locale locale, String datePattern, TimeZone timeZone, List<String> applicationCodes,
                      List<String> addedDynamicGroups, List<String> removedDynamicGroups)
    {
        // A null locale or time zone falls back to the JVM default, and a null date pattern
        // becomes empty. The getters therefore never return null.
        m_locale = (locale != null) ? locale : Locale.getDefault();
        m_datePattern = (datePattern != null) ? datePattern : "";
        m_timeZone = (timeZone != null) ? timeZone : TimeZone.getDefault();
        m_applicationCodes = copy(applicationCodes);
        m_addedDynamicGroups = copy(addedDynamicGroups);
        m_removedDynamicGroups = copy(removedDynamicGroups);
    }

    private static List<String> copy(List<String> list)
    {
        // The list is copied, so later changes to the caller's list do not show here. Wrapping the
        // copy stops callers from changing it through the getters. A null list becomes an empty
        // one.
        return Collections.unmodifiableList(list == null ? new ArrayList<String>() : new ArrayList<String>(list));
    }

    public Locale getLocale()
    {
        return m_locale;
    }

    public String getDatePattern()
    {
        return m_datePattern;
    }

    public TimeZone getTimeZone()
    {
        return m_timeZone;
    }

    public List<String> getApplicationCodes()
    {
        return m_applicationCodes;
    }

    public List<String> getAddedDynamicGroups()
    {
        return m_addedDynamicGroups;
    }

    public List<String> getRemovedDynamicGroups()
    {
        return m_removedDynamicGroups;
    }

    public boolean equals(Object obj)
    {
        if (!(obj instanceof ClientInfo))
            return false;
        ClientInfo that = (ClientInfo) obj;
        // Time zones are compared by ID only. Two zone objects with the same ID count as equal,
        // whatever other state they carry.
        return m_locale.equals(that.m_locale) && m_datePattern.equals(that.m_datePattern)
            && m_timeZone.getID().equals(that.m_timeZone.getID()) && m_applicationCodes.equals(that.m_applicationCodes)
            && m_addedDynamicGroups.equals(that.m_addedDynamicGroups)
            && m_removedDynamicGroups.equals(that.m_removedDynamicGroups);
    }

    public int hashCode()
    {
        // Only the locale and the application codes are hashed. Equal infos always share both, so
        // the hash stays consistent with equals.
        return m_locale.hashCode() * 31 + m_applicationCodes.hashCode();
    }
}
