package com.seldevia.fc.client;

import com.seldevia.fc.common.DfException;

/**
 * Stored client_capability: 0 none, 1 consumer, 2 contributor, 4 coordinator, 8 system administrator.
 */
class ClientCapabilityHandler extends StoredAttributeHandler
{
    ClientCapabilityHandler()
    {
    }

    protected void check(IDfTypedObject object, String attributeName, String value)
        throws DfException
    {
        // The inherited check runs first, so its failures are raised before the range is tested.
        super.check(object, attributeName, value);
        checkRange(attributeName, value, 0, 8);
    }
}
