package com.seldevia.fc.client.impl.bof.compoundclass.lightobject;

import com.seldevia.fc.client.IDfLightObject;
import com.seldevia.fc.client.IDfTypedObject;
import com.seldevia.fc.client.attributehandler.DfReadOnlyAttributeFilter;
import com.seldevia.fc.common.DfException;

/**
 * Read-only handler of i_contents_id: a light object that is not materialized has no content of its
 * own, so its contents id reads as "0000000000000000"; a materialized one answers from its data.
 */
class ContentIdHandler extends DfReadOnlyAttributeFilter
{
    ContentIdHandler()
    {
    }

    public String get(IDfTypedObject object, String attributeName, int valueIndex) throws DfException
    {
        // Assumes the handler is registered only on light objects; any other object type throws
        // ClassCastException.
        if (((IDfLightObject) object).isMaterialized())
            return super.get(object, attributeName, valueIndex);
        // Returned for every value index without reading the object's data.
        return "0000000000000000";
    }
}
