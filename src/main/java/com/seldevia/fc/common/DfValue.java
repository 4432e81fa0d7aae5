/*
 * Pairs a value object with a type code that the constructors set and never check against the
 * object. Each asXxx converts on call, most of them falling back to asString when the object is
 * not already of the wanted kind. compareTo and equals rely on these conversions, choosing them by
 * this value's type code.
 */
package com.seldevia.fc.common;

import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;

import java.io.Serializable;

/**
 * A value together with its data type. The value is kept as given and converted on each asXxx
 * call; a value that holds an IDfList stands for the values of a repeating attribute.
 */
@Visibility(visibility=VisibilityType.PUBLIC)
public class DfValue implements IDfValue, Serializable
{
    public DfValue(String value)
    {
        this(value, DF_STRING);
    }

    public DfValue(IDfTime value)
    {
        this(value, DF_TIME);
    }

    public DfValue(IDfId value)
    {
        this(value, DF_ID);
    }

    public DfValue(Object value, int dataType)
    {
        m_value = value;
        m_dataType = dataType;
    }

    public int getDataType()
    {
        return m_dataType;
    }

    /**
     * The list held by a repeating value; a single value gives a list of one element.
     */
    public IDfList asList()
    {
        // A null value gives an empty DfList of this value's type; any other single object is
        // wrapped in a list of one.
        if (m_value instanceof IDfList)
            return (IDfList)m_value;
        if (m_value == null)
            return new DfList(m_dataType);
        return new DfList(java.util.Collections.singletonList(m_value));
    }

    public String asString()
    {
        // A null value reads as an empty string, which the numeric conversions below turn into 0.
        if (m_value == null)
            return "";
        if (m_value instanceof IDfId)
            return ((IDfId)m_value).getId();
        if (m_value instanceof IDfValue)
            return ((IDfValue)m_value).asString();
        return m_value.toString();
    }

    public boolean asBoolean()
    {
        if (m_value instanceof Boolean)
            return ((Boolean)m_value).booleanValue();
        if (m_value instanceof Number)
            return ((Number)m_value).intValue() != 0;
        // After trimming, only "true", "t" (in any case) and "1" are true, so "T " gives true
        // while "yes" and "2" give false. A Number counts by intValue, so 0.5 is false.
        String str = asString().trim();
        return str.equalsIgnoreCase("true") || str.equalsIgnoreCase("t") || str.equals("1");
    }

    public int asInteger()
    {
        if (m_value instanceof Number)
            return ((Number)m_value).intValue();
        if (m_value instanceof Boolean)
            return ((Boolean)m_value).booleanValue() ? 1 : 0;
        String str = asString().trim();
        if (str.length() == 0)
            return 0;
        try
        {
            return Integer.parseInt(str);
        }
        catch (NumberFormatException e)
        {
            // A string that is not a whole number is parsed as a double and cut toward zero, so
            // "3.9" gives 3 and "-3.9" gives -3; a string that is neither throws
            // NumberFormatException.
            return (int)Double.parseDouble(str);
        }
    }

    public double asDouble()
    {
        if (m_value instanceof Number)
            return ((Number)m_value).doubleValue();
        String str = asString().trim();
        return str.length() == 0 ? 0 : Double.parseDouble(str);
    }

    public IDfId asId()
    {
        if (m_value instanceof IDfId)
            return (IDfId)m_value;
        return DfId.valueOf(asString());
    }

    public IDfTime asTime()
    {
        if (m_value instanceof IDfTime)
            return (IDfTime)m_value;
        if (m_value instanceof java.util.Date)
            return new DfTime((java.util.Date)m_value);
        return new DfTime(asString());
    }

    /**
     * Compares by data type: numbers by value, times and ids by their own order, the rest as
     * strings.
     */
    public int compareTo(IDfValue value)
    {
        // The other value is converted to this value's type, so an integer 10 compared with the
        // string "9" compares 10 with 9 and is greater. False orders before true.
        switch (m_dataType)
        {
            case DF_BOOLEAN:
                return (asBoolean() == value.asBoolean()) ? 0 : (asBoolean() ? 1 : -1);
            case DF_INTEGER:
                return Integer.compare(asInteger(), value.asInteger());
            case DF_DOUBLE:
                return Double.compare(asDouble(), value.asDouble());
            case DF_TIME:
                return asTime().compareTo(value.asTime());
            case DF_ID:
                return asId().compareTo(value.asId());
            default:
                return asString().compareTo(value.asString());
        }
    }

    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (!(obj instanceof IDfValue))
            return false;
        IDfValue other = (IDfValue)obj;
        // Both type codes must agree before the values are compared, so the integer 1 and the
        // string "1" are not equal.
        return other.getDataType() == m_dataType && compareTo(other) == 0;
    }

    public int hashCode()
    {
        // Hashes the string form of the value.
        return asString().hashCode();
    }

    public String toString()
    {
        return asString();
    }

    private final Object m_value;
    private final int m_dataType;
}
