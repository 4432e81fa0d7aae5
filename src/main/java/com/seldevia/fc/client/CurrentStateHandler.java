package com.seldevia.fc.client;

import com.seldevia.fc.client.attributehandler.DfReadOnlyAttributeHandler;
import com.seldevia.fc.common.DfException;

/**
 * Computed _current_state: the name of the lifecycle state the sysobject is in.
 */
class CurrentStateHandler extends DfReadOnlyAttributeHandler
{
    CurrentStateHandler()
    {
    }

    public String get(IDfTypedObject object, String attributeName, int valueIndex)
        throws DfException
    {
        // The name of the state, not its number.
        return ((DfSysObject)object).getCurrentStateName();
    }
}
