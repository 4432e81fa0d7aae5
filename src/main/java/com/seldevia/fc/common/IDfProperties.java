package com.seldevia.fc.common;

import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;

/**
 * A set of named, typed properties.
 */
@Visibility(visibility=VisibilityType.PUBLIC)
public interface IDfProperties
{
    public boolean containsProperty(String name) throws DfException;

    public boolean containsValue(Object value) throws DfException;

    public Object get(String name) throws DfException;

    public boolean getBoolean(String name) throws DfException;

    public double getDouble(String name) throws DfException;

    public IDfId getId(String name) throws DfException;

    public int getInt(String name) throws DfException;

    public IDfList getList(String name) throws DfException;

    public String getString(String name) throws DfException;

    public IDfTime getTime(String name) throws DfException;

    public IDfValue getValue(String name) throws DfException;

    /**
     * The data type of the property: an IDfValue type code, or 1024 for any other object.
     */
    public int getPropertyType(String name) throws DfException;

    /**
     * The names of all properties.
     */
    public IDfList getProperties() throws DfException;

    public int getCount() throws DfException;

    public boolean isEmpty() throws DfException;

    public void put(String name, Object value) throws DfException;

    public void putBoolean(String name, boolean value) throws DfException;

    public void putDouble(String name, double value) throws DfException;

    public void putId(String name, IDfId value) throws DfException;

    public void putInt(String name, int value) throws DfException;

    public void putList(String name, IDfList value) throws DfException;

    public void putString(String name, String value) throws DfException;

    public void putTime(String name, IDfTime value) throws DfException;

    public void putValue(String name, IDfValue value) throws DfException;

    public void remove(String name) throws DfException;

    public void clear() throws DfException;
}
