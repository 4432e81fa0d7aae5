package com.seldevia.fc.client;


/**
 * Stored user_group_name: the user's default group.
 */
class UserGroupNameHandler extends StoredAttributeHandler
{
    /**
     * Adds nothing to the base: a null value is refused and anything else is stored.
     */
    UserGroupNameHandler()
    {
    }
}
