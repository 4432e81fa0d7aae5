/*
 * Stores one attribute's values as strings, a single value in m_string and repeating values in
 * m_list, along with a modified flag, a validated flag and the positions of changed repeating
 * values. Changing a value or setting the modified flag clears the validated flag, so any change
 * calls for validation again. equals and hashCode compare only the values, not the flags.
 */
package com.seldevia.fc.client.impl.typeddata;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Values of one attribute: a single string or a list of strings, with modification and validation state
 * and the indexes of the changed repeating values.
 */
class ValueHolder implements Serializable
{
    private static final long serialVersionUID = 1L;

    /**
     * Holds the single value; it may be null, as the equals and hashCode null checks allow.
     */
    private String m_string;
    private List<String> m_list;
    private List<Integer> m_modifiedIndexes;
    private boolean m_modified;
    private boolean m_validated;

    ValueHolder()
    {
        m_list = new ArrayList<String>();
        m_modifiedIndexes = new ArrayList<Integer>();
    }

    ValueHolder(ValueHolder other)
    {
        m_string = other.m_string;
        // The lists are copied, so changes to the copy's values or changed indexes do not show in
        // the original.
        m_list = new ArrayList<String>(other.m_list);
        m_modifiedIndexes = new ArrayList<Integer>(other.m_modifiedIndexes);
        m_modified = other.m_modified;
        m_validated = other.m_validated;
    }

    String getString()
    {
        return m_string;
    }

    void setString(String value)
    {
        m_string = value;
        // A new value clears the validated flag but does not mark the holder modified; callers do
        // that separately.
        m_validated = false;
    }

    List<String> getList()
    {
        return m_list;
    }

    void setList(List<String> list)
    {
        // Stores the given list itself, so later changes the caller makes to it show here.
        m_list = list;
    }

    boolean isModified()
    {
        return m_modified;
    }

    void setModified(boolean modified)
    {
        m_modified = modified;
        // Setting the flag clears validation; clearing it leaves the validated flag as it was.
        if (modified)
            m_validated = false;
    }

    // With updateIndexes, clearing the flag forgets the changed indexes and setting it marks every value.
    void setModified(boolean modified, boolean updateIndexes)
    {
        // With three values, setModified(true, true) records indexes 0, 1 and 2, and
        // setModified(false, true) empties the record.
        setModified(modified);
        if (updateIndexes)
        {
            m_modifiedIndexes.clear();
            if (modified)
            {
                for (int i = 0; i < m_list.size(); i++)
                    m_modifiedIndexes.add(i);
            }
        }
    }

    boolean isValidated()
    {
        return m_validated;
    }

    void setValidated(boolean validated)
    {
        m_validated = validated;
    }

    void addModifiedIndex(int index)
    {
        // Keeps each index at most once, and any recorded change marks the whole holder modified.
        if (!m_modifiedIndexes.contains(index))
            m_modifiedIndexes.add(index);
        setModified(true);
    }

    void removeModifiedIndex(int index)
    {
        // Integer.valueOf makes this remove the entry equal to index, not the entry at that
        // position in the list.
        m_modifiedIndexes.remove(Integer.valueOf(index));
    }

    void removeAllModifiedIndexes()
    {
        m_modifiedIndexes.clear();
    }

    List<Integer> getModifiedIndexes()
    {
        // Returns a copy, so callers cannot change the recorded indexes through it.
        return new ArrayList<Integer>(m_modifiedIndexes);
    }

    public boolean equals(Object obj)
    {
        if (!(obj instanceof ValueHolder))
            return false;
        ValueHolder that = (ValueHolder) obj;
        // The modified and validated flags and the changed indexes are left out, so holders with
        // equal values are equal whatever their state.
        return (m_string == null ? that.m_string == null : m_string.equals(that.m_string)) && m_list.equals(that.m_list);
    }

    public int hashCode()
    {
        return (m_string == null ? 0 : m_string.hashCode()) * 31 + m_list.hashCode();
    }
}
