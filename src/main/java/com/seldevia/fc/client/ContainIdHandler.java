package com.seldevia.fc.client;

import com.seldevia.fc.client.attributehandler.DfReadOnlyAttributeHandler;
import com.seldevia.fc.common.DfException;

/**
 * Computed _containid: the containment ids of a virtual document, one per value index.
 */
class ContainIdHandler extends DfReadOnlyAttributeHandler
{
    ContainIdHandler()
    {
    }

    public String get(IDfTypedObject object, String attributeName, int valueIndex)
        throws DfException
    {
        // The id is given as its string form; valueIndex picks the containment.
        return ((DfSysObject)object).getContainId(valueIndex).getId();
    }

    public int getValueCount(IDfTypedObject object, String attributeName)
        throws DfException
    {
        // One value per containment of the virtual document.
        return ((DfSysObject)object).getContainIdCount();
    }
}
