/*
 * Works out, from one SimpleDateFormat pattern, the settings the server's date formatting needs.
 * The constructor sets every field once. It finds the first unquoted position of each date and
 * hour letter and orders day, month and year by those positions. It reads leading zeros, year
 * width and separators from the letter runs and the text after them, and takes AM and PM from the
 * locale's symbols. The object then only reports these values.
 */
package com.seldevia.fc.client.impl.docbase;

import java.text.DateFormat;
import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * The client's date format, described in the terms the server formats dates with: order of the
 * date fields, separators, leading zeros, four digit years and the 12 or 24 hour clock.
 */
public class DocbaseDateFormat
{
    public static final int ORDER_MDY = 0;
    public static final int ORDER_DMY = 1;
    public static final int ORDER_YMD = 2;
    public static final int ORDER_YDM = 3;
    public static final int ORDER_MYD = 4;
    public static final int ORDER_DYM = 5;

    public static final int SCAN_DAY = 1;
    public static final int SCAN_MONTH = 2;
    public static final int SCAN_YEAR = 4;
    public static final int SCAN_TIME = 8;

    private final String m_pattern;
    private final int m_dateOrder;
    private final int m_scanFields;
    private final String m_dateSeparator;
    private final String m_timeSeparator;
    private final boolean m_dayLeadingZero;
    private final boolean m_monthLeadingZero;
    private final boolean m_fourDigitYear;
    private final boolean m_hours24;
    private final boolean m_hourLeadingZero;
    private final boolean m_noonIsZero;
    private final String m_am;
    private final String m_pm;

    /**
     * @param pattern a SimpleDateFormat pattern; null or empty for the locale's short date and medium time
     * @throws IllegalArgumentException if the pattern is not valid
     */
    public DocbaseDateFormat(String pattern, Locale locale)
    {
        if (locale == null)
            locale = Locale.getDefault();
        if (pattern == null || pattern.length() == 0)
        {
            DateFormat df = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.MEDIUM, locale);
            // A locale formatter that is not a SimpleDateFormat has no pattern to read, so a fixed
            // month-first pattern is used.
            pattern = (df instanceof SimpleDateFormat) ? ((SimpleDateFormat) df).toPattern() : "MM/dd/yyyy HH:mm:ss";
        }
        // rejects a bad pattern
        new SimpleDateFormat(pattern, locale);
        m_pattern = pattern;

        int dayAt = firstUnquoted(pattern, 'd');
        int monthAt = firstUnquoted(pattern, 'M');
        int yearAt = firstUnquoted(pattern, 'y');
        // Example: "dd.MM.yyyy HH:mm" gives day 0, month 3 and year 6, so ORDER_DMY, and scan
        // fields 1|2|4|8 = 15.
        m_dateOrder = order(dayAt, monthAt, yearAt);
        int scan = 0;
        if (dayAt >= 0)
            scan |= SCAN_DAY;
        if (monthAt >= 0)
            scan |= SCAN_MONTH;
        if (yearAt >= 0)
            scan |= SCAN_YEAR;
        int hour24At = firstUnquoted(pattern, 'H');
        int hour0At = firstUnquoted(pattern, 'K');
        int hour12At = firstUnquoted(pattern, 'h');
        int hour1At = firstUnquoted(pattern, 'k');
        // max takes the position of whichever hour letter appears. It stays -1 when none does,
        // which leaves SCAN_TIME unset and the time separator at its fallback.
        int hourAt = Math.max(Math.max(hour24At, hour0At), Math.max(hour12At, hour1At));
        if (hourAt >= 0)
            scan |= SCAN_TIME;
        m_scanFields = scan;

        m_dayLeadingZero = runLength(pattern, dayAt) >= 2;
        m_monthLeadingZero = runLength(pattern, monthAt) >= 2;
        // Exactly two y letters mean a two-digit year; any other run, including a missing year
        // (run 0), counts as four digits.
        m_fourDigitYear = runLength(pattern, yearAt) != 2;
        // The separator follows whichever date field comes first. positive turns a missing field's
        // -1 into MAX_VALUE so that field never wins the min. For "dd.MM.yyyy" this gives "."
        // after dd; a pattern with no date fields gives "/".
        m_dateSeparator = separatorAfter(pattern, Math.min(positive(dayAt), Math.min(positive(monthAt), positive(yearAt))), "/");
        m_hours24 = hour24At >= 0 || hour1At >= 0;
        m_hourLeadingZero = runLength(pattern, hourAt) >= 2;
        // H and K count hours from 0, while h and k start at 1.
        m_noonIsZero = hour24At >= 0 || hour0At >= 0;
        m_timeSeparator = separatorAfter(pattern, hourAt, ":");
        String[] amPm = DateFormatSymbols.getInstance(locale).getAmPmStrings();
        m_am = amPm[0];
        m_pm = amPm[1];
    }

    private static int positive(int index)
    {
        return index < 0 ? Integer.MAX_VALUE : index;
    }

    // Position of the first pattern letter c outside quotes, or -1.
    private static int firstUnquoted(String pattern, char c)
    {
        // A quote flips the quoted state, so letters inside quotes are skipped; a doubled quote
        // flips it twice and leaves the state as it was.
        boolean quoted = false;
        for (int i = 0; i < pattern.length(); i++)
        {
            char p = pattern.charAt(i);
            if (p == '\'')
                quoted = !quoted;
            else if (!quoted && p == c)
                return i;
        }
        return -1;
    }

    private static int runLength(String pattern, int at)
    {
        if (at < 0)
            return 0;
        int end = at;
        // Counts the repeats of the letter at at, for example 2 for "MM" or 4 for "yyyy".
        while (end < pattern.length() && pattern.charAt(end) == pattern.charAt(at))
            end++;
        return end - at;
    }

    // The characters between the field at index at and the next pattern letter.
    private static String separatorAfter(String pattern, int at, String fallback)
    {
        // MAX_VALUE is the value positive returns when the pattern has no date field.
        if (at < 0 || at == Integer.MAX_VALUE)
            return fallback;
        int i = at + runLength(pattern, at);
        int start = i;
        // Collects the non-letters after the run. If none are found, or they reach the end of the
        // pattern with no field after them, the fallback is used.
        while (i < pattern.length() && !Character.isLetter(pattern.charAt(i)))
            i++;
        String separator = pattern.substring(start, i).replace("'", "");
        return (separator.length() == 0 || i >= pattern.length()) ? fallback : separator;
    }

    private static int order(int dayAt, int monthAt, int yearAt)
    {
        int d = positive(dayAt), m = positive(monthAt), y = positive(yearAt);
        // Missing fields sort last, and ties go to the earlier test. So a pattern with no date
        // fields gives ORDER_MDY, and "MM/yyyy" (m 0, y 3, d missing) fails the first four tests
        // and gives ORDER_MYD.
        if (m <= d && d <= y)
            return ORDER_MDY;
        if (d <= m && m <= y)
            return ORDER_DMY;
        if (y <= m && m <= d)
            return ORDER_YMD;
        if (y <= d && d <= m)
            return ORDER_YDM;
        if (m <= y && y <= d)
            return ORDER_MYD;
        return ORDER_DYM;
    }

    public String getPattern()
    {
        return m_pattern;
    }

    public int getDateOrder()
    {
        return m_dateOrder;
    }

    /**
     * Order of the date fields, also for those not in the first three positions.
     */
    public int getCustomDateOrder()
    {
        return m_dateOrder;
    }

    public int getCustomScanFields()
    {
        // A bit set of the SCAN_ flags for the fields the pattern holds.
        return m_scanFields;
    }

    public String getDateSeparator()
    {
        return m_dateSeparator;
    }

    public String getTimeSeparator()
    {
        return m_timeSeparator;
    }

    public boolean getDayLeadingZero()
    {
        return m_dayLeadingZero;
    }

    public boolean getMonthLeadingZero()
    {
        return m_monthLeadingZero;
    }

    public boolean getFourDigitYear()
    {
        return m_fourDigitYear;
    }

    public boolean getHours24()
    {
        return m_hours24;
    }

    public boolean getHourLeadingZero()
    {
        return m_hourLeadingZero;
    }

    public boolean getNoonIsZero()
    {
        return m_noonIsZero;
    }

    public String getAm()
    {
        return m_am;
    }

    public String getPm()
    {
        return m_pm;
    }
}
