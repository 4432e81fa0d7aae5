/*
 * Stores named properties as raw objects in a LinkedHashMap and turns them into typed results on
 * read. Typed getters go through toValue, which keeps a stored IDfValue as it is and wraps any
 * other object in a DfValue whose type getPropertyType picks from the object's class; the DfValue
 * then does the conversion. Absent properties read as false, 0 or null rather than failing.
 */
package com.seldevia.fc.common;

import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;

import java.io.Serializable;
import java.util.LinkedHashMap;

/**
 * An IDfProperties held in memory, in the order the properties were first put.
 */
@Visibility(visibility=VisibilityType.PUBLIC)
public class DfProperties implements IDfProperties, Serializable
{
    /**
     * Type code for a stored object of no known kind; it lies outside the IDfValue codes 0 to 6.
     */
    public static final int DF_OBJECT = 1024;

    public boolean containsProperty(String name)
    {
        return m_properties.containsKey(name);
    }

    public Object get(String name)
    {
        return m_properties.get(name);
    }

    public boolean getBoolean(String name)
    {
        IDfValue value = toValue(name);
        // An absent property reads as false; getDouble and getInt below read it as 0.
        return value != null && value.asBoolean();
    }

    public double getDouble(String name)
    {
        IDfValue value = toValue(name);
        return value == null ? 0 : value.asDouble();
    }

    public IDfId getId(String name)
    {
        IDfValue value = toValue(name);
        return value == null ? null : value.asId();
    }

    public int getInt(String name)
    {
        IDfValue value = toValue(name);
        return value == null ? 0 : value.asInteger();
    }

    public IDfList getList(String name) throws DfException
    {
        // Reads the raw object because a list is not turned into an IDfValue: null and an IDfList
        // come back as stored, a DfValue yields its own list, and anything else, an IDfValue of
        // another class included, is rejected with a DfException.
        Object value = m_properties.get(name);
        if (value == null || value instanceof IDfList)
            return (IDfList)value;
        if (value instanceof DfValue)
            return ((DfValue)value).asList();
        throw new DfException("Property " + name + " does not hold a list");
    }

    public String getString(String name)
    {
        IDfValue value = toValue(name);
        return value == null ? null : value.asString();
    }

    public IDfTime getTime(String name)
    {
        IDfValue value = toValue(name);
        return value == null ? null : value.asTime();
    }

    public IDfValue getValue(String name)
    {
        return toValue(name);
    }

    public int getPropertyType(String name)
    {
        Object value = m_properties.get(name);
        // IDfValue is checked first so that a stored value reports its own type; an absent
        // property or a stored null falls through to DF_OBJECT.
        if (value instanceof IDfValue)
            return ((IDfValue)value).getDataType();
        if (value instanceof Boolean)
            return IDfValue.DF_BOOLEAN;
        if (value instanceof Integer)
            return IDfValue.DF_INTEGER;
        if (value instanceof String)
            return IDfValue.DF_STRING;
        if (value instanceof IDfId)
            return IDfValue.DF_ID;
        if (value instanceof IDfTime)
            return IDfValue.DF_TIME;
        if (value instanceof Double)
            return IDfValue.DF_DOUBLE;
        return DF_OBJECT;
    }

    public IDfList getProperties()
    {
        // Names come in the order they were first put; putting an existing name again keeps its
        // place.
        return new DfList(m_properties.keySet());
    }

    public int getCount()
    {
        return m_properties.size();
    }

    public void put(String name, Object value)
    {
        // A null value is stored under the name, so containsProperty is true while the typed
        // getters read it as absent.
        m_properties.put(name, value);
    }

    public void putBoolean(String name, boolean value)
    {
        m_properties.put(name, Boolean.valueOf(value));
    }

    public void putDouble(String name, double value)
    {
        m_properties.put(name, Double.valueOf(value));
    }

    public void putId(String name, IDfId value)
    {
        m_properties.put(name, value);
    }

    public void putInt(String name, int value)
    {
        m_properties.put(name, Integer.valueOf(value));
    }

    public void putList(String name, IDfList value)
    {
        m_properties.put(name, value);
    }

    public void putString(String name, String value)
    {
        m_properties.put(name, value);
    }

    public void putTime(String name, IDfTime value)
    {
        m_properties.put(name, value);
    }

    public void putValue(String name, IDfValue value)
    {
        m_properties.put(name, value);
    }

    public void remove(String name)
    {
        m_properties.remove(name);
    }

    public String toString()
    {
        return m_properties.toString();
    }

    /**
     * The stored object as a value of the matching type, or null when the property is absent.
     */
    private IDfValue toValue(String name)
    {
        Object value = m_properties.get(name);
        if (value == null)
            return null;
        if (value instanceof IDfValue)
            return (IDfValue)value;
        int type = getPropertyType(name);
        // DF_OBJECT is mapped to DF_STRING so that other objects convert through their string
        // form. For example, an Integer 5 becomes a DfValue of DF_INTEGER and getString gives "5",
        // while a String "12" read by getInt parses to 12.
        return new DfValue(value, type == DF_OBJECT ? IDfValue.DF_STRING : type);
    }

    private final LinkedHashMap<String, Object> m_properties = new LinkedHashMap<String, Object>();
}
