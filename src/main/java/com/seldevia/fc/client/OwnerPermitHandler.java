package com.seldevia.fc.client;

import com.seldevia.fc.common.DfException;

/**
 * Stored owner_permit: a basic permit level from 1 (none) to 7 (delete).
 */
class OwnerPermitHandler extends StoredAttributeHandler
{
    OwnerPermitHandler()
    {
    }

    protected void check(IDfTypedObject object, String attributeName, String value)
        throws DfException
    {
        super.check(object, attributeName, value);
        // Runs after the base check refuses null, so checkRange never gets null to trim.
        checkRange(attributeName, value, 1, 7);
    }
}
