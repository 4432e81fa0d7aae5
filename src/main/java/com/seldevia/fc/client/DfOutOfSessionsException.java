package com.seldevia.fc.client;

import com.seldevia.fc.common.DfException;

/**
 * No more connections may be opened: the configured maximum of sessions is in use.
 */
public class DfOutOfSessionsException extends DfException
{
    public DfOutOfSessionsException()
    {
        super("DM_SESSION_E_MAX_SESSIONS_EXCEEDED");
    }
}
