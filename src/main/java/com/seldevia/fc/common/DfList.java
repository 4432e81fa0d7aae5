/*
 * Keeps elements of any kind in an ArrayList and converts them on read. getString, getId, getValue
 * and getBoolean check what each element actually is and turn it into the requested form, while
 * getList only casts. The append methods store whatever they are given, including null, with no
 * check against the list's type. Within this class, the type code is read only by the copy
 * constructor.
 */
package com.seldevia.fc.common;

import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

/**
 * An IDfList held in memory. The type given at construction tells what the list is meant to
 * hold (a value data type such as IDfValue.DF_STRING, or a code for other objects); the typed
 * getters convert the elements they find.
 */
@Visibility(visibility=VisibilityType.PUBLIC)
public class DfList implements IDfList, Serializable
{
    public DfList()
    {
        this(IDfValue.DF_UNDEFINED);
    }

    public DfList(int type)
    {
        m_type = type;
        m_elements = new ArrayList<Object>();
    }

    public DfList(int type, int capacity)
    {
        m_type = type;
        // A negative capacity is clamped to 0, because ArrayList rejects negative capacities.
        m_elements = new ArrayList<Object>(Math.max(capacity, 0));
    }

    public DfList(Collection<?> elements)
    {
        this(IDfValue.DF_UNDEFINED);
        m_elements.addAll(elements);
    }

    public DfList(IDfList list) throws DfException
    {
        // The type survives only when the source is a DfList; any other IDfList yields
        // DF_UNDEFINED. Elements are added as the same objects that get(i) returns.
        this(list instanceof DfList ? ((DfList)list).m_type : IDfValue.DF_UNDEFINED, list.getCount());
        for (int i = 0; i < list.getCount(); i++)
            m_elements.add(list.get(i));
    }

    public int getCount()
    {
        return m_elements.size();
    }

    public Object get(int index) throws DfException
    {
        // An index outside 0..getCount()-1 throws ArrayList's IndexOutOfBoundsException rather
        // than DfException, as it does in every typed getter and in remove.
        return m_elements.get(index);
    }

    public String getString(int index) throws DfException
    {
        Object element = m_elements.get(index);
        if (element == null)
            return null;
        if (element instanceof IDfId)
            return ((IDfId)element).getId();
        if (element instanceof IDfValue)
            return ((IDfValue)element).asString();
        return element.toString();
    }

    public IDfId getId(int index) throws DfException
    {
        Object element = m_elements.get(index);
        if (element instanceof IDfId)
            return (IDfId)element;
        if (element instanceof IDfValue)
            return ((IDfValue)element).asId();
        // Any other element goes through its string form: a null element gives DfId.valueOf(null),
        // which is the null id, and an Integer 7 gives an id of "7".
        return DfId.valueOf(getString(index));
    }

    public IDfValue getValue(int index) throws DfException
    {
        Object element = m_elements.get(index);
        if (element instanceof IDfValue)
            return (IDfValue)element;
        if (element instanceof IDfId)
            return new DfValue((IDfId)element);
        if (element instanceof IDfTime)
            return new DfValue((IDfTime)element);
        if (element instanceof Boolean)
            return new DfValue(element, IDfValue.DF_BOOLEAN);
        // Integer is tested before Number, so an Integer becomes DF_INTEGER while a Long, Double
        // or any other Number becomes DF_DOUBLE.
        if (element instanceof Integer)
            return new DfValue(element, IDfValue.DF_INTEGER);
        if (element instanceof Number)
            return new DfValue(element, IDfValue.DF_DOUBLE);
        // A null element becomes a string value built from null; any type not handled above
        // throws.
        if (element == null || element instanceof String)
            return new DfValue((String)element);
        throw new DfException("Element " + index + " of the list is not a value: " + element.getClass().getName());
    }

    public boolean getBoolean(int index) throws DfException
    {
        return getValue(index).asBoolean();
    }

    public IDfList getList(int index) throws DfException
    {
        Object element = m_elements.get(index);
        if (element == null || element instanceof IDfList)
            return (IDfList)element;
        throw new DfException("Element " + index + " of the list is not a list: " + element.getClass().getName());
    }

    public void append(Object value) throws DfException
    {
        m_elements.add(value);
    }

    public void appendString(String value) throws DfException
    {
        m_elements.add(value);
    }

    public void appendId(IDfId value) throws DfException
    {
        m_elements.add(value);
    }

    public void appendValue(IDfValue value) throws DfException
    {
        m_elements.add(value);
    }

    public void remove(int index) throws DfException
    {
        m_elements.remove(index);
    }

    public void removeAll() throws DfException
    {
        m_elements.clear();
    }

    public int findIndex(Object value) throws DfException
    {
        // This uses equals, so a String argument never matches a DfId element even when the texts
        // are the same.
        return m_elements.indexOf(value);
    }

    /**
     * Index of the first element whose string form equals the given string, or -1.
     */
    public int findStringIndex(String value) throws DfException
    {
        for (int i = 0; i < m_elements.size(); i++)
        {
            String element = getString(i);
            // The comparison uses getString forms, so a DfId element matches its id string and a
            // null element matches a null argument; the scan stops at the first match.
            if (element == null ? value == null : element.equals(value))
                return i;
        }
        return -1;
    }

    public String toString()
    {
        return m_elements.toString();
    }

    private final int m_type;
    private final ArrayList<Object> m_elements;
}
