package com.seldevia.fc.client.search.impl.util;

import com.seldevia.fc.client.search.DfSearchException;
import com.seldevia.fc.common.DfTime;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class DateUtil
{
    /**
     * One calendar is shared by all callers, so it is guarded by its own lock in shiftDate.
     */
    private static Calendar s_calendar = new GregorianCalendar();

    public DateUtil() {}

    /**
     * Converts a date string in a <code>java.util.Date</code> object
     * 
     * @param date The string repesenting the date
     * @param dateFormat The date format (see <code>java.text.SimpleDateFormat</code>)
     */
    public static Date parseDate(String date, String dateFormat) throws DfSearchException
    {
        // A date that does not parse comes back as a null date instead of an exception, which is
        // turned into INVALID_DATE_FORMAT here with the input and pattern.
        Date parsedDate = new DfTime(date, dateFormat).getDate();

        if(parsedDate == null)
            throw new DfSearchException("INVALID_DATE_FORMAT", date, dateFormat);

        return parsedDate;
    }

    /**
     * Converts a <code>java.util.Date</code> in a date string
     * 
     * @param date The date object
     * @param dateFormat The date format (see <code>java.text.SimpleDateFormat</code>)
     */
    public static String formatDate(Date date, String dateFormat)
    {
        return new DfTime(date).asString(dateFormat);
    }

    /**
     * Converts a date string in the given format to a date string in external format (yyyy-MM-dd).
     */
    public static String convertToExternalDate(String date, String dateFormat) throws DfSearchException
    {
        Date parsedDate = parseDate(date, dateFormat);
        return formatExternalDate(parsedDate);
    }

    /**
     * Converts a date string in a <code>java.util.Date</code> object. External format is ISO format : yyyy-MM-dd.
     *
     * @param externalDate The date string in external format ("ISO"), ie yyyy-MM-dd
     */
    public static Date parseExternalDate(String externalDate) throws DfSearchException
    {
        return parseDate(externalDate, "yyyy-MM-dd");
    }

    /**
     * Converts a <code>java.util.Date</code> in a date string. External format is ISO format : yyyy-MM-dd.
     *
     * @param date The date object
     */
    public static String formatExternalDate(Date date)
    {
        return formatDate(date, "yyyy-MM-dd");
    }

    /**
     * Shift a <code>java.util.Date</code> object by a fixed time amount
     * 
     * @param date The date object to shift
     * @param shiftType The type of date shift :<br>
     *          <code>Calendar.HOUR</code> : shift by hours<br>
     *          <code>Calendar.DAY_OF_MONTH</code> : shift in days<br>
     *          <code>Calendar.MONTH</code> : shift in months<br>
     *          <code>Calendar.YEAR</code> : shift in years<br>
     * @param shiftAmount The number of time units to be shifted 
     * 
     * This method is thread safe.
     */
    public static Date shiftDate(Date date, int shiftType, int shiftAmount)
    {
        // The lock keeps setTime, add and getTime together, so two threads cannot interleave on
        // the shared calendar.
        synchronized (s_calendar)
        {
            s_calendar.setTime(date);
            // Calendar.add rolls larger fields, so shifting Jan 31 by one MONTH gives the last day
            // of February, not March 3.
            s_calendar.add(shiftType, shiftAmount);
            // getTime builds a new Date, so the returned value does not change on later shifts.
            return s_calendar.getTime();
        }
    }
}
