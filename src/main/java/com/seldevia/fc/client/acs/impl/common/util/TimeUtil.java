/*
 * Supplies request timing strings: the current GMT time as whole epoch seconds, and a fixed
 * time-delta value.
 */
package com.seldevia.fc.client.acs.impl.common.util;

import java.util.Calendar;
import java.util.TimeZone;

public final class TimeUtil
{

    public TimeUtil()
    {
    }

    public static String getRequestTime()
    {
        TimeZone theGmtTimeZone = TimeZone.getTimeZone("GMT");
        Calendar currentGmtTime = Calendar.getInstance(theGmtTimeZone);
        long currentTime = currentGmtTime.getTimeInMillis();
        // Integer division truncates the milliseconds, so 1700000000999 ms becomes 1700000000.
        long currentGmtTimeSec = currentTime / 1000L;
        String formatedTimeString = String.valueOf(currentGmtTimeSec);
        return formatedTimeString;
    }

    /**
     * Always returns the constant string "-1"; nothing affects it.
     */
    public static String getDeltaPeriod()
    {
        String defaultMaxTimeDeltaString = "-1";
        return defaultMaxTimeDeltaString;
    }
}
