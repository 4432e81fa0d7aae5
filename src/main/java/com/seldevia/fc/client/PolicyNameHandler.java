/*
 * Derives a sysobject's lifecycle name by loading the policy object its policy id points to.
 */
package com.seldevia.fc.client;

import com.seldevia.fc.client.attributehandler.DfReadOnlyAttributeHandler;
import com.seldevia.fc.common.DfException;

/**
 * Computed _policy_name: the name of the lifecycle attached to the sysobject.
 */
class PolicyNameHandler extends DfReadOnlyAttributeHandler
{
    PolicyNameHandler()
    {
    }

    public String get(IDfTypedObject object, String attributeName, int valueIndex)
        throws DfException
    {
        DfSysObject sysObject = (DfSysObject)object;
        // A null policy id means no lifecycle, answered as an empty string without a lookup.
        if (sysObject.getPolicyId().isNull())
            return "";
        return ((IDfSysObject)sysObject.getObjectSession().getObject(sysObject.getPolicyId())).getObjectName();
    }
}
