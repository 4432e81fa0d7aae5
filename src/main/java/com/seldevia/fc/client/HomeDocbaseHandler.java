package com.seldevia.fc.client;


/**
 * Stored home_docbase: the repository the user is managed from.
 */
class HomeDocbaseHandler extends StoredAttributeHandler
{
    /**
     * Only the base stored attribute checks apply. No range is enforced.
     */
    HomeDocbaseHandler()
    {
    }
}
