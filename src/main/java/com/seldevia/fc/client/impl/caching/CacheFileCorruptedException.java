package com.seldevia.fc.client.impl.caching;

import com.seldevia.fc.common.DfException;

/**
 * A cache file whose content cannot be read back.
 */
public class CacheFileCorruptedException extends DfException
{
    private static final long serialVersionUID = 1L;

    /**
     * Only a message id is taken; no cause is attached.
     */
    public CacheFileCorruptedException(String messageId)
    {
        super(messageId);
    }
}
