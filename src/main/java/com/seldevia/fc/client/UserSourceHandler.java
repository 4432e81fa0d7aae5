package com.seldevia.fc.client;


/**
 * Stored user_source: where the user is authenticated.
 */
class UserSourceHandler extends StoredAttributeHandler
{
    /**
     * No check beyond the base: any non-null value is stored.
     */
    UserSourceHandler()
    {
    }
}
