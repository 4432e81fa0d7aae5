package com.seldevia.fc.client.distributed.impl;

/**
 * The aspect of the copies of queue items of other repositories; QueueItemCriteria selects the
 * queue items it applies to.
 */
public class QueueItemCopy
{
    public QueueItemCopy()
    {
    }
}
