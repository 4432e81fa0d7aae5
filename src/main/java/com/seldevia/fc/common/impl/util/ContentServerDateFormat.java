package com.seldevia.fc.common.impl.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The date formats the content server knows, and their Java (SimpleDateFormat) equivalents.
 * Server patterns are written with the tokens yyyy, yy, mm (month), mon (month abbreviation),
 * month (month name), dd, hh, mi (minutes) and ss.
 */
public final class ContentServerDateFormat
{
    /**
     * Each of these 24 date forms is registered twice, alone and followed by TIME_PART, giving 48
     * server patterns.
     */
    private static final String[] DATE_PARTS = {
        "mm/dd/yy", "mm/dd/yyyy", "dd/mm/yy", "dd/mm/yyyy", "yy/mm/dd", "yyyy/mm/dd",
        "mm-dd-yy", "mm-dd-yyyy", "dd-mm-yy", "dd-mm-yyyy", "yyyy-mm-dd",
        "dd-mon-yy", "dd-mon-yyyy", "mon-dd-yy", "mon-dd-yyyy", "mon dd yy", "mon dd yyyy",
        "month dd yy", "month dd yyyy", "month, dd yyyy", "mm/yy", "mon-yy", "month yy", "month yyyy"
    };

    private static final String TIME_PART = " hh:mi:ss";

    /**
     * Linked maps keep registration order, so getKnownContentServerFormats lists each date form
     * followed by its timed form.
     */
    private static final Map<String, String> s_serverToJava = new LinkedHashMap<String, String>();
    private static final Map<String, String> s_javaToServer = new LinkedHashMap<String, String>();

    static
    {
        for (String date : DATE_PARTS)
        {
            register(date);
            register(date + TIME_PART);
        }
    }

    private ContentServerDateFormat()
    {
    }

    private static void register(String serverPattern)
    {
        String javaPattern = toJavaPattern(serverPattern);
        s_serverToJava.put(serverPattern, javaPattern);
        // When two server patterns give the same Java pattern, the first one registered is kept.
        if (!s_javaToServer.containsKey(javaPattern))
            s_javaToServer.put(javaPattern, serverPattern);
    }

    /**
     * Translates the server tokens one by one; other characters are kept (letters quoted).
     */
    private static String toJavaPattern(String serverPattern)
    {
        StringBuffer result = new StringBuffer();
        // The order matters: "month" must come before "mon" and "yyyy" before "yy", or the longer
        // token would be split. "mm" is the month and "mi" the minutes; "hh" is the 24-hour hour.
        // For example "dd-mon-yyyy hh:mi:ss" becomes "dd-MMM-yyyy HH:mm:ss".
        String[][] tokens = {
            { "month", "MMMM" }, { "yyyy", "yyyy" }, { "mon", "MMM" }, { "yy", "yy" },
            { "mm", "MM" }, { "dd", "dd" }, { "hh", "HH" }, { "mi", "mm" }, { "ss", "ss" }
        };
        int i = 0;
        outer:
        while (i < serverPattern.length())
        {
            for (String[] token : tokens)
            {
                if (serverPattern.startsWith(token[0], i))
                {
                    result.append(token[1]);
                    i += token[0].length();
                    continue outer;
                }
            }
            // A letter that starts no token is quoted so SimpleDateFormat reads it as text, e.g.
            // "x" becomes "'x'".
            char c = serverPattern.charAt(i++);
            if (Character.isLetter(c))
                result.append('\'').append(c).append('\'');
            else
                result.append(c);
        }
        return result.toString();
    }

    public static List<String> getKnownContentServerFormats()
    {
        return Collections.unmodifiableList(new ArrayList<String>(s_serverToJava.keySet()));
    }

    /**
     * The Java pattern of a server pattern, or null when the server pattern is not known.
     */
    public static String getJavaPattern(String serverPattern)
    {
        // The keys are lowercase, so the server pattern is matched ignoring case.
        return serverPattern == null ? null : s_serverToJava.get(serverPattern.toLowerCase());
    }

    /**
     * The server pattern of a Java pattern, or null when the server has no such format.
     */
    public static String getContentServerPattern(String javaPattern)
    {
        // The match is exact here, because case changes the meaning of a Java pattern ("MM"
        // against "mm").
        return javaPattern == null ? null : s_javaToServer.get(javaPattern);
    }
}
