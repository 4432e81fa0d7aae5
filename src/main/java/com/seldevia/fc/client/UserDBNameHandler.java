package com.seldevia.fc.client;


/**
 * Stored user_db_name: the user's name in the database.
 */
class UserDBNameHandler extends StoredAttributeHandler
{
    /**
     * No check beyond the base: any non-null value is stored.
     */
    UserDBNameHandler()
    {
    }
}
