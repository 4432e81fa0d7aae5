/*
 * Keeps user_state within 0 to 3 on every write.
 */
package com.seldevia.fc.client;

import com.seldevia.fc.common.DfException;

/**
 * Stored user_state: 0 active, 1 inactive, 2 locked, 3 locked and inactive.
 */
class UserStateHandler extends StoredAttributeHandler
{
    UserStateHandler()
    {
    }

    protected void check(IDfTypedObject object, String attributeName, String value)
        throws DfException
    {
        // Null is refused first, because checkRange trims the value and would fail on null.
        super.check(object, attributeName, value);
        checkRange(attributeName, value, 0, 3);
    }
}
