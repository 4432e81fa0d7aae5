/*
 * Gives read and write access to named attributes, each single-valued or repeating. Attributes are
 * found by name or by int index: getAttrCount and getAttr step through them, and findAttrIndex
 * turns a name into an index. Typed getters and setters cover boolean, int, long, double, String,
 * IDfId and IDfTime. Repeating values take an extra int valueIndex and can be appended, found,
 * removed or cleared. Every method except getSession declares DfException.
 */
package com.seldevia.fc.client;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfAttr;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfTime;
import com.seldevia.fc.common.IDfValue;

import java.util.Enumeration;

/**
 * An object whose data is a set of named, typed attributes, each single or repeating.
 */
public interface IDfTypedObject
{
    /**
     * Declares no checked exception, unlike every other member here, so it can be called without a
     * try block.
     */
    public IDfSession getSession();

    public IDfId getObjectId() throws DfException;

    public int getAttrCount() throws DfException;

    public IDfAttr getAttr(int attrIndex) throws DfException;

    /**
     * Returns an int index usable with getAttr; hasAttr takes the same name and returns a boolean
     * instead.
     */
    public int findAttrIndex(String attrName) throws DfException;

    public boolean hasAttr(String attrName) throws DfException;

    /**
     * Returns a raw Enumeration, so the signature does not fix the element type and callers must
     * cast.
     */
    public Enumeration enumAttrs() throws DfException;

    public boolean isAttrRepeating(String attrName) throws DfException;

    /**
     * Returns an int type code, the same type as the DF_ constants in IDfType.
     */
    public int getAttrDataType(String attrName) throws DfException;

    public int getValueCount(String attrName) throws DfException;

    /**
     * Returns a type-neutral IDfValue, which setValue accepts back; the typed getters below return
     * primitives or specific types.
     */
    public IDfValue getValue(String attrName) throws DfException;


    public boolean getBoolean(String attrName) throws DfException;

    public int getInt(String attrName) throws DfException;

    /**
     * Long values have only single-valued getLong and setLong; the repeating, append and find
     * members cover the other types.
     */
    public long getLong(String attrName) throws DfException;

    public double getDouble(String attrName) throws DfException;

    public String getString(String attrName) throws DfException;

    public IDfId getId(String attrName) throws DfException;

    public IDfTime getTime(String attrName) throws DfException;

    /**
     * Takes a separator String and returns one String for the whole repeating attribute.
     */
    public String getAllRepeatingStrings(String attrName, String separator) throws DfException;

    /**
     * Repeating getters take the value's position as an int valueIndex, and getValueCount returns
     * an int count for the same attribute name.
     */
    public boolean getRepeatingBoolean(String attrName, int valueIndex) throws DfException;

    public int getRepeatingInt(String attrName, int valueIndex) throws DfException;


    public double getRepeatingDouble(String attrName, int valueIndex) throws DfException;

    public String getRepeatingString(String attrName, int valueIndex) throws DfException;

    public IDfId getRepeatingId(String attrName, int valueIndex) throws DfException;

    public IDfTime getRepeatingTime(String attrName, int valueIndex) throws DfException;

    public void setBoolean(String attrName, boolean value) throws DfException;

    public void setInt(String attrName, int value) throws DfException;

    public void setLong(String attrName, long value) throws DfException;

    public void setDouble(String attrName, double value) throws DfException;

    public void setString(String attrName, String value) throws DfException;

    public void setId(String attrName, IDfId value) throws DfException;

    public void setTime(String attrName, IDfTime value) throws DfException;

    /**
     * Repeating setters take the same valueIndex as the getters. The append methods take no index,
     * and only String has an insert form.
     */
    public void setRepeatingBoolean(String attrName, int valueIndex, boolean value) throws DfException;

    public void setRepeatingInt(String attrName, int valueIndex, int value) throws DfException;

    public void setRepeatingDouble(String attrName, int valueIndex, double value) throws DfException;

    public void setRepeatingString(String attrName, int valueIndex, String value) throws DfException;

    public void setRepeatingId(String attrName, int valueIndex, IDfId value) throws DfException;

    public void setRepeatingTime(String attrName, int valueIndex, IDfTime value) throws DfException;

    public void appendBoolean(String attrName, boolean value) throws DfException;

    public void appendInt(String attrName, int value) throws DfException;

    public void appendDouble(String attrName, double value) throws DfException;

    public void appendString(String attrName, String value) throws DfException;

    public void appendId(String attrName, IDfId value) throws DfException;

    public void appendTime(String attrName, IDfTime value) throws DfException;

    public void insertString(String attrName, int valueIndex, String value) throws DfException;


    /**
     * Find methods exist for String, IDfId, int and boolean. Each returns an int, the type
     * valueIndex takes, so the result can be passed to a repeating getter or to remove.
     */
    public int findString(String attrName, String value) throws DfException;

    public int findId(String attrName, IDfId value) throws DfException;

    public int findInt(String attrName, int value) throws DfException;

    public int findBoolean(String attrName, boolean value) throws DfException;

    /**
     * Removes one value by valueIndex, while removeAll takes only the attribute name.
     */
    public void remove(String attrName, int valueIndex) throws DfException;

    public void removeAll(String attrName) throws DfException;

    public void setValue(String attrName, IDfValue value) throws DfException;
}
