/*
 * Holds the client settings that a session manager's sessions report to the server, starting from
 * the locale and date format in the preferences and the JVM's default time zone. Every accessor
 * and mutator synchronizes on the instance, so toClientInfo reads all fields under the same lock
 * and never sees a half-applied change. The dynamic group calls keep two lists, one of groups to
 * add and one of groups to remove.
 */
package com.seldevia.fc.client.impl.session;

import com.seldevia.fc.client.IDfSessionManagerConfig;
import com.seldevia.fc.client.impl.connection.docbase.ClientInfo;
import com.seldevia.fc.client.impl.docbase.DocbaseLocaleUtility;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

/**
 * What the sessions of one session manager tell their server about the client: locale, date
 * format, time zone, application codes and dynamic groups. Starts from the preferences.
 */
final class SessionManagerConfig implements IDfSessionManagerConfig
{
    private String m_locale;
    private String m_dateFormat;
    private TimeZone m_timeZone;
    private final List<String> m_applicationCodes = new ArrayList<String>();
    /**
     * A group name is in at most one of these two lists, and only once. Adding "g" and then
     * removing it leaves added empty and removed holding just "g".
     */
    private final List<String> m_addedDynamicGroups = new ArrayList<String>();
    private final List<String> m_removedDynamicGroups = new ArrayList<String>();

    SessionManagerConfig()
    {
        DfPreferences preferences = DfPreferences.getInstance();
        m_locale = preferences.getLocale();
        m_dateFormat = preferences.getDateFormat();
        m_timeZone = TimeZone.getDefault();
    }

    public synchronized String getLocale()
    {
        return m_locale;
    }

    public synchronized void setLocale(String locale)
    {
        m_locale = locale;
    }

    /**
     * The group is added to the dynamic groups of the sessions when their client info is next sent.
     */
    public synchronized void addDynamicGroup(String groupName) throws DfException
    {
        // Null or empty names are rejected before either list is touched.
        if (groupName == null || groupName.length() == 0)
            throw new DfException("DM_SESSION_E_BAD_DYNAMIC_GROUP", new Object[] { groupName });
        // Taking the name off the opposite list first makes the latest call win.
        m_removedDynamicGroups.remove(groupName);
        if (!m_addedDynamicGroups.contains(groupName))
            m_addedDynamicGroups.add(groupName);
    }

    public synchronized void removeDynamicGroup(String groupName) throws DfException
    {
        if (groupName == null || groupName.length() == 0)
            throw new DfException("DM_SESSION_E_BAD_DYNAMIC_GROUP", new Object[] { groupName });
        m_addedDynamicGroups.remove(groupName);
        if (!m_removedDynamicGroups.contains(groupName))
            m_removedDynamicGroups.add(groupName);
    }

    synchronized ClientInfo toClientInfo()
    {
        // The locale string is converted by DocbaseLocaleUtility on each call, so a later
        // setLocale shows up in the next ClientInfo built.
        return new ClientInfo(DocbaseLocaleUtility.getLocale(m_locale), m_dateFormat, m_timeZone, m_applicationCodes,
                              m_addedDynamicGroups, m_removedDynamicGroups);
    }
}
