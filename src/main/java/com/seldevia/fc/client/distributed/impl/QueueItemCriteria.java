package com.seldevia.fc.client.distributed.impl;

import com.seldevia.fc.client.impl.bof.compoundclass.IAspectCriteria;

/**
 * Selects the queue items that get the QueueItemCopy aspect: the copies of queue items of other repositories.
 */
public class QueueItemCriteria implements IAspectCriteria
{
    public QueueItemCriteria()
    {
    }
}
