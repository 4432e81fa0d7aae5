package com.seldevia.fc.client;

import com.seldevia.fc.common.DfException;

/**
 * Stored failed_auth_attempt: the failed logins counted, or -1 when not counted.
 */
class FailedAuthAttemptHandler extends StoredAttributeHandler
{
    FailedAuthAttemptHandler()
    {
    }

    protected void check(IDfTypedObject object, String attributeName, String value)
        throws DfException
    {
        super.check(object, attributeName, value);
        // Runs after the base check. The lower bound is -1 because that value means not counted.
        checkRange(attributeName, value, -1, Integer.MAX_VALUE);
    }
}
