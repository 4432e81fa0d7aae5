package com.seldevia.fc.client;


/**
 * Stored i_retain_until: the date the content is retained until.
 */
class RetainHandler extends StoredAttributeHandler
{
    /**
     * Adds no check of its own; only null is refused.
     */
    RetainHandler()
    {
    }
}
