/*
 * Formats dates in one fixed pattern and parses several. parse first handles the words now, today,
 * tomorrow and yesterday, then tries each pattern in order and returns the first that reads the
 * whole text. Each thread gets its own array of formatters, built on first use.
 */
package com.seldevia.fc.client.impl.util;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The date format of typed data values, "MM/dd/yyyy HH:mm:ss". Parsing is lenient: it also takes
 * the date alone, ISO dates with or without time and 'T', and the words now, today, tomorrow and
 * yesterday.
 */
public final class LenientDmclDateFormat
{
    private static final String CANONICAL_PATTERN = "MM/dd/yyyy HH:mm:ss";
    /**
     * Order matters: parse returns the first pattern that consumes the whole text, and format
     * always uses the first one.
     */
    private static final String[] PARSE_PATTERNS = {
        CANONICAL_PATTERN, "MM/dd/yyyy HH:mm", "MM/dd/yyyy", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss",
        "yyyy-MM-dd", "yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd"
    };
    private static final long ONE_DAY = 86400000L;

    private static final LenientDmclDateFormat s_instance = new LenientDmclDateFormat();

    /**
     * SimpleDateFormat is not thread-safe, so each thread keeps its own formatters instead of
     * sharing one set.
     */
    private final ThreadLocal<SimpleDateFormat[]> m_formats = new ThreadLocal<SimpleDateFormat[]>();

    private LenientDmclDateFormat()
    {
    }

    public static LenientDmclDateFormat getInstance()
    {
        return s_instance;
    }

    private SimpleDateFormat[] getFormats()
    {
        SimpleDateFormat[] formats = m_formats.get();
        if (formats == null)
        {
            formats = new SimpleDateFormat[PARSE_PATTERNS.length];
            for (int i = 0; i < formats.length; i++)
            {
                formats[i] = new SimpleDateFormat(PARSE_PATTERNS[i], Locale.ENGLISH);
                // Strict parsing rejects out-of-range fields, such as 13/45/2020, instead of
                // rolling them into another date.
                formats[i].setLenient(false);
            }
            m_formats.set(formats);
        }
        return formats;
    }

    public String format(Date date)
    {
        return getFormats()[0].format(date);
    }

    /**
     * @throws IllegalDateValueException if no accepted form matches the whole value
     */
    public Date parse(String value)
    {
        String text = value.trim();
        if (text.equalsIgnoreCase("now"))
            return new Date();
        if (text.equalsIgnoreCase("today") || text.equalsIgnoreCase("tomorrow") || text.equalsIgnoreCase("yesterday"))
        {
            Date midnight;
            try
            {
                // Index 2 is the date-only pattern; formatting the current date with it and
                // parsing the result back gives today's local midnight.
                SimpleDateFormat dayFormat = getFormats()[2];
                midnight = dayFormat.parse(dayFormat.format(new Date()));
            }
            catch (java.text.ParseException e)
            {
                throw new IllegalDateValueException(value);
            }
            // Tomorrow and yesterday are midnight plus or minus 86,400,000 ms, one day of 24
            // hours.
            long offset = text.equalsIgnoreCase("tomorrow") ? ONE_DAY : text.equalsIgnoreCase("yesterday") ? -ONE_DAY : 0;
            return new Date(midnight.getTime() + offset);
        }
        for (SimpleDateFormat format : getFormats())
        {
            // A fresh position for each pattern lets the check below demand that the whole text
            // was read: "01/02/2020 10:30" fails the first pattern and is accepted by "MM/dd/yyyy
            // HH:mm".
            ParsePosition position = new ParsePosition(0);
            Date date = format.parse(text, position);
            if (date != null && position.getIndex() == text.length())
                return date;
        }
        throw new IllegalDateValueException(value);
    }
}
