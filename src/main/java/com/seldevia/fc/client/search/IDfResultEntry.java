/*
 * Read-only view of one search result: its identification (key, source, score, sequence numbers,
 * status, URL) and the attributes carried with it. Attributes are reached by name or by index.
 * Typed getters read single values, indexed getters read repeating values, and find methods locate
 * a value among an attribute's values. Several name-based getters declare
 * IllegalArgumentException, and the index-based ones declare IndexOutOfBoundsException.
 */
package com.seldevia.fc.client.search;

import com.seldevia.fc.client.IDfEnumeration;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfAttr;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfTime;
import com.seldevia.fc.common.IDfValue;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;

/**
 * One result of a search: the attributes of an object found in a source, with its score.
 */
@Visibility(visibility = VisibilityType.PUBLIC)
public interface IDfResultEntry
{
    /**
     * @return the key telling duplicate results apart.
     */
    public String getKey();

    /**
     * @return the name of the source the result comes from.
     */
    public String getSource();

    /**
     * @return the score of the result, between 0 and 1.
     */
    public double getScore();

    public int getSeqNumber();

    public boolean isRepositoryObject();

    public IDfEnumeration getMatchingTerms();

    public boolean hasAttr(String attrName);

    /**
     * Looks an attribute up by name; getAttr(int) below looks it up by index.
     */
    public IDfAttr getAttr(String attrName);

    /**
     * Bounds the indexes taken by getAttr(int) and getValueAt.
     */
    public int getAttrCount();

    /**
     * Number of values of one attribute, which bounds the valueIndex of the getRepeating methods.
     */
    public int getValueCount(String attrName);

    public IDfValue getValue(String attrName);

    public String getString(String attrName);

    public int getInt(String attrName);

    public double getDouble(String attrName);

    public IDfTime getTime(String attrName);

    public String getRepeatingString(String attrName, int valueIndex);

    public IDfAttr getAttr(int attrIndex) throws IndexOutOfBoundsException;

    public IDfEnumeration enumAttrs();

    /**
     * @return the index of the attribute, or -1.
     */
    public int findAttrIndex(String attrName);

    /**
     * Data types are int codes, the same kind that addAttribute of IDfModifiableResultEntry takes
     * as type.
     */
    public int getAttrDataType(String attrName) throws IllegalArgumentException;

    public boolean isAttrRepeating(String attrName) throws IllegalArgumentException;

    /**
     * Uses the same attribute index as getAttr(int) and findAttrIndex.
     */
    public IDfValue getValueAt(int attrIndex) throws IndexOutOfBoundsException;

    public boolean getBoolean(String attrName) throws IllegalArgumentException;

    public long getLong(String attrName) throws IllegalArgumentException;

    public IDfId getId(String attrName) throws IllegalArgumentException;

    /**
     * Each getRepeating method may throw for an unknown attribute name or for an index outside the
     * attribute's values.
     */
    public boolean getRepeatingBoolean(String attrName, int valueIndex) throws IllegalArgumentException,
        IndexOutOfBoundsException;

    public double getRepeatingDouble(String attrName, int valueIndex) throws IllegalArgumentException,
        IndexOutOfBoundsException;

    public int getRepeatingInt(String attrName, int valueIndex) throws IllegalArgumentException,
        IndexOutOfBoundsException;

    public long getRepeatingLong(String attrName, int valueIndex) throws IllegalArgumentException,
        IndexOutOfBoundsException;

    public IDfTime getRepeatingTime(String attrName, int valueIndex) throws IllegalArgumentException,
        IndexOutOfBoundsException;

    public IDfId getRepeatingId(String attrName, int valueIndex) throws IllegalArgumentException,
        IndexOutOfBoundsException;

    public IDfValue getRepeatingValue(String attrName, int valueIndex) throws IllegalArgumentException,
        IndexOutOfBoundsException;

    public String getAllRepeatingStrings(String attrName, String separator) throws IllegalArgumentException;

    /**
     * The find methods give the index of the value among the values of the attribute, or -1.
     */
    public int findBoolean(String attrName, boolean value) throws IllegalArgumentException;

    public int findInt(String attrName, int value) throws IllegalArgumentException;

    public int findDouble(String attrName, double value) throws IllegalArgumentException;

    public int findId(String attrName, IDfId value) throws IllegalArgumentException;

    public int findString(String attrName, String value) throws IllegalArgumentException;

    public int findTime(String attrName, IDfTime value) throws IllegalArgumentException;

    public int findValue(String attrName, IDfValue value) throws IllegalArgumentException;

    public int getGlobalSeqNumber();

    public boolean isUrlAddressible();

    /**
     * @return the url attribute, or null.
     */
    public String getURL();

    /**
     * Status code, set through setStatus of IDfModifiableResultEntry.
     */
    public int getStatus();

    /**
     * Set through setContentDescriptor of IDfModifiableResultEntry; both declare DfException.
     */
    public String getContentDescriptor() throws DfException;
}
