package com.seldevia.fc.client;

import com.seldevia.fc.client.attributehandler.DfReadOnlyAttributeHandler;
import com.seldevia.fc.common.DfException;

/**
 * Computed _componentid: the component ids of a virtual document, one per value index.
 */
class ComponentIdHandler extends DfReadOnlyAttributeHandler
{
    ComponentIdHandler()
    {
    }

    public String get(IDfTypedObject object, String attributeName, int valueIndex)
        throws DfException
    {
        // The id is given as its string form.
        return ((DfSysObject)object).getComponentId(valueIndex).getId();
    }

    public int getValueCount(IDfTypedObject object, String attributeName)
        throws DfException
    {
        // The count comes from the containment ids: the component ids and the containment ids
        // share one count.
        return ((DfSysObject)object).getContainIdCount();
    }
}
