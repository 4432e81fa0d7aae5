package com.seldevia.fc.client;

import com.seldevia.fc.common.DfRuntimeException;

/**
 * A session handle was used after its session was released or closed. Unchecked, because any session
 * call, even those that declare no DfException, can meet a stale handle.
 */
public class DfStaleSessionHandleException extends DfRuntimeException
{
    public DfStaleSessionHandleException()
    {
        // The message takes no arguments, so it does not say which handle went stale.
        super("DM_SESSION_E_STALE_SESSION_HANDLE");
    }
}
