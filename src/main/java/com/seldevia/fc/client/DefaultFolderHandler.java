package com.seldevia.fc.client;


/**
 * Stored default_folder: the user's home folder path.
 */
class DefaultFolderHandler extends StoredAttributeHandler
{
    /**
     * Adds no check to those of StoredAttributeHandler.
     */
    DefaultFolderHandler()
    {
    }
}
