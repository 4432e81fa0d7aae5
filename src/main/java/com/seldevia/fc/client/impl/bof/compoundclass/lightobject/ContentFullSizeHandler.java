package com.seldevia.fc.client.impl.bof.compoundclass.lightobject;

import com.seldevia.fc.client.IDfLightObject;
import com.seldevia.fc.client.IDfTypedObject;
import com.seldevia.fc.client.attributehandler.DfReadOnlyAttributeFilter;
import com.seldevia.fc.common.DfException;

/**
 * Read-only handler of r_full_content_size: a light object that is not materialized has no content of its
 * own, so its full content size reads as "0"; a materialized one answers from its data.
 */
class ContentFullSizeHandler extends DfReadOnlyAttributeFilter
{
    ContentFullSizeHandler()
    {
    }

    public String get(IDfTypedObject object, String attributeName, int valueIndex) throws DfException
    {
        // Assumes the handler is registered only on light objects; any other object type throws
        // ClassCastException.
        if (((IDfLightObject) object).isMaterialized())
            return super.get(object, attributeName, valueIndex);
        // Returned for every value index without reading the object's data.
        return "0";
    }
}
