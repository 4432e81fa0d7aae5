package com.seldevia.fc.common;

import com.seldevia.fc.client.impl.typeddata.DataConverter;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;
import com.seldevia.fc.common.impl.preferences.IPreferencesObserver;
import com.seldevia.fc.common.impl.preferences.TypedPreferences;
import com.seldevia.fc.common.impl.util.ContentServerDateFormat;
import com.seldevia.fc.impl.util.StringUtil;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.TimeZone;

/**
 * Represents a Date/Time value.
 * A DfTime object is not mutable. All its methods are thread-safe, except
 * {@link #getCalendar()} and {@link #getPattern()} that callers are responsible
 * to ensure that synchronization is done outside of these methods,
 * if necessary.
 */
@Visibility(visibility=VisibilityType.PUBLIC)
public final class DfTime extends DfObject implements   IDfTime,
                                                        Externalizable
{
    /**
     * Makes an instance from a date string in the client date format.
     */
    public static DfTime valueOf(String strValue)
    {
        // The string is read with the client date format; an empty string or "nulldate" gives the
        // null date, and an unparseable one gives an invalid DfTime rather than an exception.
        return new DfTime(strValue);
    }

    /**
     * Current client time
     */
    public DfTime()
    {
        // The current time has its milliseconds cut off by the main constructor, so two calls
        // within the same second compare equal.
        this(new Date());
    }

    public DfTime(Date dtValue)
    {
        // Formatting follows whatever client format is current when this runs; a later preference
        // change does not alter this instance.
        this(dtValue, s_clientDateFormat);
    }

    /**
     * from a date String based on client dateformat
     */
    public DfTime(String strValue)
    {
        // s_clientDateFormat must already be set by the static initializer, which is why it runs
        // before DF_NULLDATE is built.
        this(strValue, s_clientDateFormat);
    }
    
    /**
     * from a date String based on given pattern
     * it could be Content Server Pattern or Java Pattern
     *
     * @param strValue the String representation of this date.
     * @param strPattern - pattern for formatting the Date String
     */
    public DfTime(String strValue, String strPattern)
    {
        // A null or empty pattern falls back to the client format.
        this(strValue, strPattern, false);
    }
    
    
    /**
     * from a date String based on given pattern 
     * it could be Content Server Pattern or Java Pattern
     *
     * @param strValue the String representation of this date.
     * @param strPattern - pattern for formatting the Date String
     * @param interpretAsJavaPatternOnlyIgnored not used
     */
    public DfTime(String strValue, String strPattern, boolean interpretAsJavaPatternOnlyIgnored)
    {
        // An unusable pattern silently falls back to the client format, yet m_pattern still
        // records the string the caller gave, not the pattern in use.
        this(strValue, getFormat(strPattern, s_clientDateFormat));
        m_pattern = strPattern;
    }
    
    /**
     * from a date String parsed with the given format
     */
    public DfTime(String strValue, DateFormat dfFormat)
    {
        // The original text is kept so toString() returns it unchanged, even when it could not be
        // parsed.
        this(parseDateString(strValue, dfFormat), dfFormat);
        m_originalDateString = strValue;
    }

    /**
     * A null dtValue is stored as the null date placeholder.
     * dfFormat has an user specified format or it is client's default dateformat
     *
     * @param dtValue java.util.Date
     * @param dfFormat user specified DateFormat or client default DateFormat
     * @exception IllegalArgumentException if dfFormat is not the client default
     * DateFormat and is not an instanceof of {@link SimpleDateFormat}.
     */
    private DfTime(Date dtValue, DateFormat dfFormat)
    {
        // The class lock is taken before the instance lock, the same order update() and
        // initializeKnownServerPatterns() use; keep this order to avoid a deadlock.
        synchronized (s_mutexClientDateFormat)
        {
            synchronized (m_mutexFormat)
            {
                // The client format is a SimpleDateFormat too, so the cast below holds on both
                // paths.
                if (dfFormat != s_clientDateFormat && !(dfFormat instanceof SimpleDateFormat))
                {
                    throw new IllegalArgumentException("the format must be an instance of SimpleDateFormat");
                }
                m_format = (SimpleDateFormat)dfFormat;
                // Null and invalid dates keep the placeholder itself, not a copy, because the rest
                // of the class tells them apart by identity.
                m_date = dtValue != null ? dtValue : s_nullDatePlaceholder;
                if (isValid() && !isNullDate())
                {
                    // remove the milli-seconds part.
                    m_date = removeMilliSeconds(m_date);
                }
                // An empty pattern marks "client default", so getPattern() does not report a
                // client format that may change later.
                m_pattern = (m_format == s_clientDateFormat) ? "" : m_format.toPattern();
            }
        }
    }

    public static boolean isValidPattern(String pattern)
    {
        // A null default makes getFormat() return null for any pattern that neither table nor
        // SimpleDateFormat accepts.
        return (getFormat(pattern, null) != null);
    }
    
    
    /**
     * Gets a {@link SimpleDateFormat} for a given pattern 
     * where the pattern could be in a Content Server Form or a Java Pattern
     *
     * @param strPattern - the pattern which could be empty or in a 
     *        valid Content Server Form or a Java pattern
     * @param defaultFormat returned when the pattern is empty or not usable
     * @return format for formatting the Date String
     */
    private static SimpleDateFormat getFormat(String strPattern, SimpleDateFormat defaultFormat)
    {
        // Server patterns are tried before Java ones, so a string valid in both forms is read as a
        // server pattern.
        if (StringUtil.isEmptyOrNull(strPattern))
        {
            return defaultFormat;
        }
        SimpleDateFormat dateFormat = getFormatForServerPattern(strPattern);
        if (dateFormat != null)
        {
            return dateFormat;
        }
        dateFormat = getFormatForJavaPattern(strPattern);
        if (dateFormat != null)
        {
            return dateFormat;
        }
        return defaultFormat;
    }
    

    /**
     * Synchronized on the class so lookups do not interleave with the cache refill in
     * initializeKnownServerPatterns().
     */
    private static synchronized SimpleDateFormat getFormatForServerPattern(String strBusinessPattern)
    {
        SimpleDateFormat dateFormat = s_knownServerPatterns.get(strBusinessPattern);
        if (dateFormat != null)
        {
            // Only patterns containing "mi" are translated. Replacing "mm" before "mi" keeps
            // minutes from turning into months, e.g. "mm/dd/yyyy hh:mi:ss" becomes "MM/dd/yyyy
            // HH:mm:ss". The result is not cached.
            return dateFormat;
        }
        else if (strBusinessPattern.contains("mi"))
        {
            // Handle legacy, server-specific pattern formats by translating to Java pattern
            // if they look like they might be a server pattern.
            strBusinessPattern = strBusinessPattern.replace("mm", "MM").replace("mi", "mm").replace("hh", "HH");
            try
            {
                dateFormat = newDateFormat(strBusinessPattern);
            } 
            catch (Throwable t)
            {
                dateFormat = null; // treat as invalid server pattern
            }
        }
        return dateFormat;
    }


    /**
     * Every pattern SimpleDateFormat accepts is cached here until the time zone changes, so the
     * table grows with each distinct pattern.
     */
    private static synchronized SimpleDateFormat getFormatForJavaPattern(String strJavaPattern)
    {
        SimpleDateFormat dateFormat = s_knownJavaPatterns.get(strJavaPattern);
        if (dateFormat != null)
        {
            return dateFormat;
        }
        try
        {
            dateFormat = newDateFormat(strJavaPattern);
            // Only successfully built formats are stored; a rejected pattern is retried on each
            // call.
            s_knownJavaPatterns.put(strJavaPattern, dateFormat);
        }
        catch (Throwable t)
        {
            dateFormat = null; // treat as invalid java pattern
        }
        return dateFormat;
    }

    /**
     * dateFormat is never null.
     * it could be either client dateformat or DataPackage dateFormat.
     *
     * @return java.util.Date, if strDate is empty or "nulldate", returns the null date placeholder;
     * if it cannot be parsed, returns the invalid date placeholder
     */
    private static Date parseDateString(String strDate, DateFormat dateFormat)
    {
        Date result;

        // "nulldate" is matched exactly and case-sensitively before any parsing.
        if (StringUtil.isEmptyOrNull(strDate) || strDate.equals(DF_NULLDATE_STR))
        {
            result = s_nullDatePlaceholder;
        }
        else
        {
            try
            {
                // SimpleDateFormat keeps parse state, so a format shared between instances is
                // locked while it parses.
                synchronized (dateFormat)
                {
                    result = dateFormat.parse(strDate);    
                }
                
            }
            catch (ParseException ex)
            {
                // The fallback runs only on ParseException; other runtime exceptions from parse
                // propagate to the caller.
                try
                {
                    // fall back to the generic data conversion
                    result = DataConverter.convertToDate(strDate);
                }
                catch (IllegalArgumentException ignored_)
                {
                    result = s_invalidDatePlaceholder;
                }
            }
        }
        return result;
    }

    /**
     * Remove the milli-seconds part.
     */
    private static Date removeMilliSeconds(Date date)
    {
        // The default-zone calendar is enough because only the millisecond field is cleared, e.g.
        // 12:00:05.789 becomes 12:00:05.000.
        Calendar cal = Calendar.getInstance();

        cal.setTime(date);
        cal.set(Calendar.MILLISECOND, 0);

        return cal.getTime();
    }

    /**
     * Compares this Date with the passed ojbect (instanceOf IDfTime).
     * Returns a negative integer, zero, or a positive integer as this
     * object is less than, equal to, or greater than the specified object.
     */
    public int compareTo(IDfTime dfTime)
    {
        int nResult = 0;

        // The cast throws ClassCastException for any IDfTime that is not a DfTime.
        DfTime other = (DfTime)dfTime;

        // Ordering is: invalid dates first, then null dates, then real dates by their instant. Two
        // invalid or two null dates compare as equal.
        if (!isValid())
        {
            nResult = other.isValid() ? -1 : 0;
        }
        else if (!other.isValid())
        {
            nResult = 1;
        }
        else if (isNullDate())
        {
            nResult = other.isNullDate() ? 0 : -1;
        }
        else if (other.isNullDate())
        {
            nResult = 1;
        }
        else
        {
            nResult = getDate().compareTo(other.getDate());
        }

        return nResult;
    }

    /**
     * Object Equality
     */
    public boolean equals(Object obj)
    {
        if (obj == this)
        {
            return true;
        }
        
        if (obj == null || !(obj instanceof DfTime))
        {
            return false;
        }

        DfTime objTime = (DfTime)obj;

        return compareTo(objTime) == 0;
    }

    /**
     * Hash Code; Note that if two objects (instances of DfTime) are equals()
     * their hashCode()s are the same (according to the hashCode() specification).
     */
    public int hashCode()
    {
        // The result is 37*49 + m_date.hashCode(), which depends on the date alone, matching
        // equals().
        int result = 49;

        result = 37*result + m_date.hashCode();

        return result;
    }

    /**
     * Converts the date to a String representation in a specific date
     * format pattern; if the pattern string is incorrect, the format
     * of this object is used instead.
     */
    public String asString(String strPattern)
    {
        // Invalid dates also count as null here, so both print "nulldate".
        if (isNullDate())
        {
            return DF_NULLDATE_STR;
        }

        synchronized(m_mutexFormat)
        {
            // An unusable pattern falls back to this object's own format rather than the client
            // format.
            DateFormat df = getFormat(strPattern, m_format);
            synchronized (df)
            {
                return df.format(getDate());
            }
        }
    }

    /**
     * Converts the date to a String representation in the format
     * in which its original value was specified the first time --- i.e.
     * if it was originally created from a string, that exact input
     * would be returned; with the original non-canonicalized value.
     *
     */
    public String toString()
    {
        // The original input wins even when it was unparseable, so toString() can return text that
        // no format accepts.
        if (m_originalDateString != null)
        {
            return m_originalDateString;
        }

        if (isNullDate())
        {
            return DF_NULLDATE_STR;
        }

        if (!isValid())
        {
            return DF_NULLDATE_STR;
        }

        synchronized(m_mutexFormat)
        {            
            synchronized (m_format)
            {
                return m_format.format(getDate());
            }
        }
    }

    /**
     * Gets the java.util.Date object.
     */
    public final Date getDate()
    {
        // Callers get null for both null and invalid dates, never a placeholder.
        return  (isValid() && !isNullDate()) ? m_date : null;
    }

    /**
     * Gets the day of the Date.
     * @return day of month, 0 for null type
     */
    public int getDay()
    {
        // Invalid dates also return 0, since isNullDate() covers them.
        if (isNullDate())
        {
            return 0;
        }
        else
        {
            return getCalendar().get(Calendar.DATE);
        }
    }

    /**
     * Gets the Calendar object
     * Warning: Thread safe only if m_calendar was previously set (or at least created) by a single thread
     * @return a Calendar
     */
    private synchronized Calendar getCalendar()
    {
        // The calendar is built once from m_date in the JVM default zone, not s_timeZone, so
        // fields may differ from what the formats show.
        if(m_calendar == null)
        {
            m_calendar = Calendar.getInstance();
            m_calendar.setTime(m_date);
        }
        return m_calendar;
    }

    /**
     * Gets the hour of the day.
     * @return the hour expressed in 24 hours format (0-23)
     */
    public int getHour()
    {
        if(isNullDate())
        {
            return 0;
        }
        else
        {
            return getCalendar().get(Calendar.HOUR_OF_DAY);
        }
    }

    /**
     * Gets the minutes field.
     * @return the minutes of the time
     */
    public int getMinutes()
    {
        if(isNullDate())
        {
            return 0;
        }
        else
        {
            return getCalendar().get(Calendar.MINUTE);
        }
    }

    /**
     * Gets the month field.
     * @return the month of the year (1-12)
     */
    public int getMonth()
    {
        if(isNullDate())
        {
            return 0;
        }
        else
        {
            // January in Java is 0
            return getCalendar().get(Calendar.MONTH) + 1;
        }
    }

    /**
     * Gets the seconds.
     * @return seconds of the time
     */
    public int getSeconds()
    {
        if(isNullDate())
        {
            return 0;
        }
        else
        {
            return getCalendar().get(Calendar.SECOND);
        }
    }

    /**
     * Gets the year.
     * @return the year
     */
    public int getYear()
    {
        if(isNullDate())
        {
            return 0;
        }
        else
        {
            return getCalendar().get(Calendar.YEAR);
        }
    }

    /**
     * Tests a DfTime Validity
     */
    public boolean isValid()
    {
        return (m_date != s_invalidDatePlaceholder);
    }

    /**
     * Tests if it is a null date; an invalid date also counts as a null date.
     */
    public final boolean isNullDate()
    {
        return (m_date == s_nullDatePlaceholder) || (m_date == s_invalidDatePlaceholder);
    }

    /**
     * Gets the pattern in which this DfTime was created
     * Warning: Thread safe only if m_pattern was previously set (or at least created) by a single thread
     * @return a string representing the pattern
     */
    public String getPattern()
    {
        return m_pattern;
    }


    public static boolean isKnownServerPattern(String serverPattern)
    {
        // Only exact keys from the server format table match; a translated "mi" pattern does not
        // count.
        return (s_knownServerPatterns.get(serverPattern) != null);
    }

    /**
     * Creates a strict SimpleDateFormat in the configured time zone.
     *
     * @param strPattern a java pattern
     * @return a SimpleDateFormat for this java pattern
     * @exception IllegalArgumentException
     */
    private static SimpleDateFormat newDateFormat(String strPattern) {
        // Throws IllegalArgumentException for a pattern SimpleDateFormat rejects; the callers
        // catch it and treat the pattern as invalid.
        SimpleDateFormat dateFormat = new SimpleDateFormat(strPattern);
        
        // use the configured time zone when parsing or validating against a pattern
        dateFormat.setTimeZone(s_timeZone);
        // Strict parsing rejects out-of-range fields such as month 13 instead of rolling them
        // over.
        dateFormat.setLenient(false);
        
        dateFormat.format(new Date()); // to trigger IllegalArgumentExceptions sooner than later.
        return dateFormat;
    }

    //
    // inner classes
    //

    private static class DfDatePrefObs implements IPreferencesObserver
    {
        public DfDatePrefObs()
        {
            // The observer registers first, then applies the current preferences, so the time zone
            // and client format are set before first use.
            DfPreferences.getInstance().addObserver(this);
            this.update(DfPreferences.getInstance(), null);
        }

        public void update(TypedPreferences typedPref, String strPropName)
        {
            synchronized (s_mutexClientDateFormat)
            {
                DfPreferences prefs = (DfPreferences) typedPref;
                // Whether the time zone changed decides if the cached formats are rebuilt; both
                // tables are built with the old zone.
                TimeZone timezone = TimeZone.getTimeZone(prefs.getTimeZone());
                // Check if timezone changed and invalidate if different
                if (!timezone.equals(s_timeZone))
                {
                    // Cached formats are dropped and rebuilt so they all parse and format in the
                    // new zone.
                    s_timeZone = timezone;
                    
                    // Flush the cache of knownServerPatterns and reinitialize them
                    s_knownServerPatterns.clear();
                    s_knownJavaPatterns.clear();
                    initializeKnownServerPatterns();
                }
                
                // Set new client pattern
                String strDateFormat = prefs.getDateFormat();
                // The client format is always replaced, even when only the time zone changed;
                // instances made earlier keep their old format.
                s_clientDateFormat = newDateFormat(strDateFormat);
            }
        }
    }
    
    //
    // static members
    //

    private static synchronized void staticInit()
    {
        // A non-empty server table means initialization already happened, so a second call is a
        // no-op.
        if(s_knownServerPatterns.size() != 0)
        {
            return;
        }
        new DfDatePrefObs();
        // Fills the server table a second time after update() may already have done so; the
        // entries are simply overwritten.
        initializeKnownServerPatterns();
    }

    private static void initializeKnownServerPatterns()
    {
        synchronized (s_mutexClientDateFormat)
        {
            for (String s : ContentServerDateFormat.getKnownContentServerFormats())
                s_knownServerPatterns.put(s, newDateFormat(ContentServerDateFormat.getJavaPattern(s)));
        }
    }

    private final Object m_mutexFormat = new Object();
    private      Date m_date;        // NonNUll, converted to timestamp to include both date and time
    private      SimpleDateFormat m_format;
    private      Calendar m_calendar = null;    // created lazily by getCalendar()
    private      String m_originalDateString;
    private      String m_pattern;

    // Null and invalid dates are told apart by the identity of these placeholders
    private static final Date s_invalidDatePlaceholder = new Date(0);
    private static final Date s_nullDatePlaceholder = new Date(0);
    /**
     * These tables must be created before the static block below runs, because staticInit() fills
     * them.
     */
    private static Hashtable<String, SimpleDateFormat> s_knownServerPatterns = new Hashtable<String, SimpleDateFormat>(101);
    private static Hashtable<String, SimpleDateFormat> s_knownJavaPatterns = new Hashtable<String, SimpleDateFormat>(101);
    private static SimpleDateFormat s_clientDateFormat;
    private static TimeZone s_timeZone;
    private static final Object s_mutexClientDateFormat = new Object();

    static {
        // Must run before DF_NULLDATE is built, since the DfTime constructors read
        // s_clientDateFormat.
        staticInit();
    }

    public static final String DF_NULLDATE_STR = "nulldate";
    public static final DfTime DF_NULLDATE = new DfTime(DF_NULLDATE_STR);
    
    private static final long serialVersionUID = -5271867254074707069L;

    public void writeExternal(ObjectOutput out) throws IOException
    {
        // Fields are written in a fixed order that readExternal() must read back in the same
        // order. A null or invalid date is written as null, since its placeholder is known by
        // identity only.
        synchronized(m_mutexFormat)
        {
            out.writeObject(isNullDate() ? null : m_date);
            out.writeObject(m_format);
            out.writeObject(m_calendar);
            out.writeObject(m_originalDateString);
            out.writeObject(m_pattern);
        }
    }

    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
    {
        // The field order must match writeExternal() exactly.
        synchronized(m_mutexFormat)
        {
            m_date = (Date) in.readObject();
            m_format = (SimpleDateFormat) in.readObject();
            m_calendar = (Calendar) in.readObject();
            m_originalDateString = (String) in.readObject();
            m_pattern = (String) in.readObject();
            if (m_date == null)
            {
                // the original text tells a null date from an invalid one, as when it was built
                m_date = parseDateString(m_originalDateString, m_format);
            }
        }
    }
}
