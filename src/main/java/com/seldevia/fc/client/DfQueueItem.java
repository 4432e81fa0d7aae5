package com.seldevia.fc.client;

/**
 * A queue item (dmi_queue_item): an entry of a user's inbox.
 */
public class DfQueueItem extends DfPersistentObject
{
    public DfQueueItem()
    {
    }
}
