package com.seldevia.fc.client.impl.typeddata;

import com.seldevia.fc.client.impl.util.LenientDmclDateFormat;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.DfTime;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfTime;
import com.seldevia.fc.impl.util.StringUtil;

import java.util.Date;

// Utility methods used to convert typed data values between their string form and native types.
// All typed data values are maintained internally as strings. Boolean values are read as follows:
//
// T / true / on / yes -> true
// F / false / off / no -> false
// 1 -> true
// 0 -> false
// any other integer -> true if non-zero
// empty/null -> false
//
// Boolean values are written as "T" or "F".
//
// Numeric values with a decimal part are rejected when converted to int or long. Empty or null numeric strings
// convert to zero.
public class DataConverter
{
    /**
     * Empty or null reads as false; the single-letter and word forms are matched
     * case-insensitively before falling back to an integer parse.
     */
    public static boolean convertToBoolean( String value )
    {
        if ( StringUtil.isEmptyOrNull(value) )
            return false;

        if ( value.equalsIgnoreCase("t") || value.equalsIgnoreCase("1") )
            return true;

        if ( value.equalsIgnoreCase("f") || value.equalsIgnoreCase("0") )
            return false;

        if ( value.equalsIgnoreCase("true") || value.equalsIgnoreCase("on") || value.equalsIgnoreCase("yes") )
            return true;

        if ( value.equalsIgnoreCase("false") || value.equalsIgnoreCase("off") || value.equalsIgnoreCase("no") )
            return false;

        try
        {
            // Any other integer is true when non-zero, so "2" or "-1" give true; text that is not
            // an integer, such as "maybe" or "1.0", throws IllegalArgumentException.
            return Integer.parseInt(value) != 0;
        }
        catch ( NumberFormatException e )
        {
            throw new IllegalArgumentException("invalid boolean string - " + value);
        }
    }

    public static int convertToInt( String value )
    {
        if (( value == null ) || ( value.length() <= 0 ))
            return 0;

        // A value with a decimal point is accepted only when it holds a whole number, so "3.0"
        // gives 3 while "3.5" throws NumberFormatException.
        if ( value.indexOf('.') >= 0 )
        {
            Double d = new Double(value);
            int i = d.intValue();
            // Fractions and values beyond the int range both fail here, because the truncated or
            // clamped int no longer equals the double.
            if ( i != d.doubleValue() )
                throw new NumberFormatException(value);

            return i;
        }

        return Integer.parseInt( value );
    }

    public static long convertToLong( String value )
    {
        if (( value == null ) || ( value.length() <= 0 ))
            return 0L;

        // Same rule as convertToInt: "12.0" gives 12 and "12.25" throws, and a value past the long
        // range fails the comparison.
        if ( value.indexOf('.') >= 0 )
        {
            Double d = new Double(value);
            long l = d.longValue();
            if ( l != d.doubleValue() )
                throw new NumberFormatException(value);

            return l;
        }

        return Long.parseLong( value );
    }

    public static double convertToDouble( String value )
    {
        // Empty or null gives 0.0, matching the zero default of the other numeric converters.
        if (( value == null ) || ( value.length() <= 0 ))
            return 0;

        return Double.parseDouble(value);
    }

    public static IDfId convertToId( String value )
    {
        IDfId id = DfId.valueOf(value);
        // A null id and a valid object id are both accepted; any other string parsed by DfId is
        // rejected with IllegalArgumentException.
        if ( id.isNull() || id.isObjectId() )
            return id;

        throw new IllegalArgumentException("invalid object id string - " + value);
    }

    public static IDfTime convertToTime( String value )
    {
        // Empty, null and the literal "nulldate" all map to DfTime.DF_NULLDATE, the same form
        // convertToString writes back.
        if (( value == null ) || ( value.length() == 0 ))
            return DfTime.DF_NULLDATE;

        // Map all null dates to the shared DF_NULLDATE instance
        if ( value.equals("nulldate") )
            return DfTime.DF_NULLDATE;

        return new DfTime(convertToDate(value));
    }

    public static Date convertToDate( String value )
    {
        return LenientDmclDateFormat.getInstance().parse(value);
    }

    public static String convertToString( boolean value )
    {
        return value ? "T" : "F";
    }

    public static String convertToString( int value )
    {
        return Integer.toString(value);
    }

    public static String convertToString( long value )
    {
        return Long.toString(value);
    }

    public static String convertToString( double value )
    {
        // Whole numbers lose their ".0", so 2.0 is written as "2" and can be read back by
        // convertToInt; 2.5 stays "2.5".
        String result = Double.toString( value );

        // Remove the trailing ".0" that Double.toString() adds.
        if ( result.endsWith(".0") )
            result = result.substring( 0, result.length() - 2 );

        return result;
    }

    public static String convertToString( String value )
    {
        return ( value == null ) ? StringUtil.EMPTY_STRING : value;
    }

    public static String convertToString( IDfId value )
    {
        // A null id is written as the sixteen-character all-zero id string.
        if ( value == null )
            return "0000000000000000";

        return value.toString();
    }

    public static String convertToString( IDfTime value )
    {
        // A null or null-date time is written as "nulldate", which convertToTime maps back to
        // DF_NULLDATE.
        if (( value == null ) || value.isNullDate() )
        {
            return "nulldate";
        }

        return LenientDmclDateFormat.getInstance().format(value.getDate());
    }

    public static String convertToString( Date value )
    {
        if ( value == null )
        {
            return "nulldate";
        }

        return LenientDmclDateFormat.getInstance().format(value);
    }
}
