package com.seldevia.fc.client;

import com.seldevia.fc.common.DfException;

/**
 * The server chose this session as the victim of a deadlock; the call may be retried outside a transaction.
 */
public class DfDeadlockException extends DfException
{
    public DfDeadlockException()
    {
        super("DM_SESSION_E_DEADLOCK");
    }
}
