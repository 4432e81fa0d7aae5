package com.seldevia.fc.client.impl.caching;

import com.seldevia.fc.client.impl.session.ISession;
import com.seldevia.fc.client.impl.typeddata.ITypedData;
import com.seldevia.fc.common.DfException;

/**
 * Decides whether cached data fetched at a given time is still current, by its currency check
 * value: "check_never" keeps it, "check_always" (or none) never does, "check_once_per_scope"
 * keeps it while a scope is open, a number keeps it for that many seconds (a negative number
 * for ever), and any other value names a cache config object on the server whose last change
 * must not be newer than the data.
 */
public final class CacheCurrencyChecker
{
    public static final String CHECK_NEVER = "check_never";
    public static final String CHECK_ALWAYS = "check_always";
    public static final String CHECK_ONCE_PER_SCOPE = "check_once_per_scope";

    private CacheCurrencyChecker()
    {
    }

    public static boolean isCurrent(ISession session, String currencyCheckValue, long fetchTimestamp) throws DfException
    {
        // A null or empty value counts as check_always, so the data is never current.
        if (currencyCheckValue == null || currencyCheckValue.length() == 0
            || currencyCheckValue.equalsIgnoreCase(CHECK_ALWAYS))
            return false;
        // The keywords match regardless of case.
        if (currencyCheckValue.equalsIgnoreCase(CHECK_NEVER))
            return true;
        if (currencyCheckValue.equalsIgnoreCase(CHECK_ONCE_PER_SCOPE))
            return session.getSessionScopeManager().getCurrentScope() != null;
        try
        {
            // Trimmed first, so " 60 " counts as 60 seconds. Then 60 keeps data fetched up to
            // 60000 ms ago, 0 keeps only data fetched at or after the current millisecond, and -1
            // keeps data for ever.
            long seconds = Long.parseLong(currencyCheckValue.trim());
            return seconds < 0 || System.currentTimeMillis() - fetchTimestamp <= seconds * 1000L;
        }
        catch (NumberFormatException e)
        {
            // Any value that is not a number is taken as a cache config name and looked up on the
            // server on every call.
            ITypedData config = session.getDocbaseApi().checkCacheConfig(currencyCheckValue, false);
            // A missing config, or one without a change date, makes the data stale.
            if (config == null || !config.hasAttr("r_last_changed_date"))
                return false;
            // A change at the same millisecond as the fetch still counts as current.
            return config.getTime("r_last_changed_date").getDate().getTime() <= fetchTimestamp;
        }
    }
}
