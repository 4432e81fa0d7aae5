/*
 * Declares an index-based list: readers fetch an element raw or as a string, id, value, boolean or
 * nested list, writers append at the end or remove by index, and two finders return an index for a
 * value. Every method but getCount declares DfException.
 */
package com.seldevia.fc.common;

import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;

/**
 * An ordered list of values, read and written through typed accessors.
 */
@Visibility(visibility=VisibilityType.PUBLIC)
public interface IDfList
{
    public int getCount();

    public Object get(int index) throws DfException;

    public String getString(int index) throws DfException;

    public IDfId getId(int index) throws DfException;

    public IDfValue getValue(int index) throws DfException;

    public boolean getBoolean(int index) throws DfException;

    public IDfList getList(int index) throws DfException;

    public void append(Object value) throws DfException;

    public void appendString(String value) throws DfException;

    public void appendId(IDfId value) throws DfException;

    public void appendValue(IDfValue value) throws DfException;

    public void remove(int index) throws DfException;

    public void removeAll() throws DfException;

    /**
     * findStringIndex below is the string form of this search.
     */
    public int findIndex(Object value) throws DfException;

    public int findStringIndex(String value) throws DfException;
}
