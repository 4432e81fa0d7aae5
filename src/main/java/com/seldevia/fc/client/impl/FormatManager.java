/*
 * Resolves a format name to a format object for a session. It keeps a per-instance map from name
 * to id, so the server query for an id runs only once for each name. The object itself is always
 * fetched through the session's caching lookup, using a currency check interval shared by all
 * instances and kept current by the observer set up at class load. The flush methods drop names
 * from the map, so the next request queries again.
 */
package com.seldevia.fc.client.impl;

import com.seldevia.fc.client.IDfFormat;
import com.seldevia.fc.client.impl.session.ISession;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfPreferences;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.impl.preferences.IPreferencesObserver;
import com.seldevia.fc.common.impl.preferences.TypedPreferences;
import com.seldevia.fc.impl.util.StringUtil;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class FormatManager
{
    static
    {
        // Registers for preference changes and reads the initial currency check interval
        new PreferencesObserver();
    }

    /**
     * Its constructor registers with the global preferences and then calls update directly, so the
     * interval string is set before the first change is reported.
     */
    private static class PreferencesObserver implements IPreferencesObserver
    {

        /**
         * Ignores which preference changed and rereads the interval every time; an interval of 30
         * becomes the string "30".
         */
        public void update(TypedPreferences preferences, String preferenceName)
        {
            int currencyCheckInterval = ((DfPreferences)preferences).getFormatCurrencyCheckInterval();
            s_currencyCheckValue = Integer.toString(currencyCheckInterval);
        }

        public PreferencesObserver()
        {
            DfPreferences.getInstance().addObserver(this);
            update(DfPreferences.getInstance(), null);
        }
    }


    FormatManager()
    {
        m_knownIds = Collections.synchronizedMap(new HashMap<String, IDfId>(101));
    }

    public IDfFormat getFormat(String formatName, ISession session)
        throws DfException
    {
        IDfFormat format = null;
        if (StringUtil.isEmptyOrNull(formatName))
            return null;
        // Get and put are each synchronized but not as one step, so two threads that both miss on
        // a name can both query; the later put wins.
        IDfId id = m_knownIds.get(formatName);
        if (id == null)
        {
            id = getIdFromDocbase(formatName,  session);
            // A null id is not stored in the map, so a name that has no format is queried again on
            // every call.
            if (id.isNull())
                return null;
            m_knownIds.put(formatName, id);
            format = (IDfFormat)session.getObjectWithCaching(id,  null, null, s_currencyCheckValue,  true, true);
        } else
        {
            format = (IDfFormat)session.getObjectWithCaching(id,  null, null, s_currencyCheckValue,  true, true);
        }
        return format;
    }

    private IDfId getIdFromDocbase(String formatName, ISession session)
        throws DfException
    {
        IDfId id = null;
        StringBuffer qualification = new StringBuffer(formatName.length() + 64);
        // Each single quote is doubled so the name stays inside the literal: a'b becomes name =
        // 'a''b'.
        qualification.append("dm_format where name = '").append(formatName.replace("'", "''")).append('\'');
        id = session.getIdByQualification(qualification.toString());
        return id;
    }

    public void flush(String formatName)
    {
        m_knownIds.remove(formatName);
    }

    public void flush()
    {
        m_knownIds.clear();
    }

    private Map<String, IDfId> m_knownIds;
    private static String s_currencyCheckValue;


}
