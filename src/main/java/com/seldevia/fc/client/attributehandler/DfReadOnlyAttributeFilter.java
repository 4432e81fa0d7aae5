/*
 * Lets reads go through the filter chain as usual but refuses every write.
 */
package com.seldevia.fc.client.attributehandler;

import com.seldevia.fc.client.IDfTypedObject;
import com.seldevia.fc.common.DfException;

/**
 * A filter whose attribute may be read but never written.
 */
public class DfReadOnlyAttributeFilter extends DfAbstractAttributeFilter
{
    public DfReadOnlyAttributeFilter()
    {
    }

    public DfReadOnlyAttributeFilter(IDfAttributeHandler nextHandler)
    {
        super(nextHandler);
    }

    public void set(IDfTypedObject object, String attributeName, int valueIndex, String value)
        throws DfException
    {
        // Throws before any next handler or the object is reached, so nothing is written.
        throw DfReadOnlyAttributeHandler.newReadOnlyException(attributeName);
    }
}
