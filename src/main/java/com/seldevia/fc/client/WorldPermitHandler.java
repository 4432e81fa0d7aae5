package com.seldevia.fc.client;

import com.seldevia.fc.common.DfException;

/**
 * Stored world_permit: a basic permit level from 1 (none) to 7 (delete).
 */
class WorldPermitHandler extends StoredAttributeHandler
{
    WorldPermitHandler()
    {
    }

    protected void check(IDfTypedObject object, String attributeName, String value)
        throws DfException
    {
        super.check(object, attributeName, value);
        // 1 to 7 inclusive are the permit levels; null is refused before this.
        checkRange(attributeName, value, 1, 7);
    }
}
