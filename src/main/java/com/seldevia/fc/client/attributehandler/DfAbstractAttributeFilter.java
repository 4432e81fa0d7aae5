package com.seldevia.fc.client.attributehandler;

import com.seldevia.fc.client.IDfTypedObject;
import com.seldevia.fc.common.DfException;

/**
 * A handler that may be chained: a value passes on to the next handler, and after the last one it is
 * read from or written to the object's stored value itself.
 */
public class DfAbstractAttributeFilter implements IDfAttributeHandler
{
    private final IDfAttributeHandler m_nextHandler;

    /**
     * With no next handler, this filter ends the chain and reaches the stored value.
     */
    public DfAbstractAttributeFilter()
    {
        this(null);
    }

    public DfAbstractAttributeFilter(IDfAttributeHandler nextHandler)
    {
        m_nextHandler = nextHandler;
    }

    public String get(IDfTypedObject object, String attributeName, int valueIndex)
        throws DfException
    {
        // A next handler takes over completely, so the stored value is not read here.
        if (m_nextHandler != null)
            return m_nextHandler.get(object, attributeName, valueIndex);
        // The value is read by index from the stored repeating value.
        return object.getRepeatingString(attributeName, valueIndex);
    }

    public void set(IDfTypedObject object, String attributeName, int valueIndex, String value)
        throws DfException
    {
        // The value is written either to the next handler or to the stored value, never to both.
        if (m_nextHandler != null)
            m_nextHandler.set(object, attributeName, valueIndex, value);
        else
            object.setRepeatingString(attributeName, valueIndex, value);
    }
}
