/*
 * Declares a map from names to typed properties, with a matching get and put method for each type.
 * The getters and the two listing methods declare DfException, while containsProperty, getCount,
 * every put method and remove declare none. DfProperties is the in-memory implementation, where a
 * missing property reads as false, 0 or null.
 */
package com.seldevia.fc.common;

import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;

/**
 * A set of named, typed properties.
 */
@Visibility(visibility=VisibilityType.PUBLIC)
public interface IDfProperties
{
    public boolean containsProperty(String name);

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

    public int getCount();

    /**
     * In DfProperties every put method writes to one map, so a later put of any type replaces an
     * earlier property of the same name.
     */
    public void put(String name, Object value);

    public void putBoolean(String name, boolean value);

    public void putDouble(String name, double value);

    public void putId(String name, IDfId value);

    public void putInt(String name, int value);

    public void putList(String name, IDfList value);

    public void putString(String name, String value);

    public void putTime(String name, IDfTime value);

    public void putValue(String name, IDfValue value);

    public void remove(String name);
}
