package com.seldevia.fc.client.impl.connection.netwise;

import com.seldevia.fc.common.DfException;

/**
 * A message on a netwise connection that does not have the expected form.
 */
public class ProtocolException extends DfException
{
    private static final long serialVersionUID = 1L;

    /**
     * Carries only a message; no cause is attached.
     */
    public ProtocolException(String message)
    {
        super(message);
    }
}
