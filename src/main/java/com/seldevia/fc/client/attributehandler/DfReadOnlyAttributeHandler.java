package com.seldevia.fc.client.attributehandler;

import com.seldevia.fc.client.IDfTypedObject;
import com.seldevia.fc.common.DfException;

/**
 * Base of the handlers of computed attributes: each gives the value, and writing it is refused.
 */
public abstract class DfReadOnlyAttributeHandler implements IDfAttributeHandler
{
    protected DfReadOnlyAttributeHandler()
    {
    }

    public void set(IDfTypedObject object, String attributeName, int valueIndex, String value)
        throws DfException
    {
        // A computed value cannot be stored, so every write fails.
        throw newReadOnlyException(attributeName);
    }

    /**
     * How many values the computed attribute has; one unless the handler computes a repeating one.
     */
    public int getValueCount(IDfTypedObject object, String attributeName)
        throws DfException
    {
        // Handlers computing a repeating value must override this.
        return 1;
    }

    /**
     * This is shared with DfReadOnlyAttributeFilter so both refuse writes with the same error.
     */
    static DfException newReadOnlyException(String attributeName)
    {
        return new DfException("DM_API_E_NO_MODIFY_ATTR", new Object[] {
            attributeName
        });
    }
}
