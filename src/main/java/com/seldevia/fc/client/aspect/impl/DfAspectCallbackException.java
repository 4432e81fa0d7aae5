package com.seldevia.fc.client.aspect.impl;

import com.seldevia.fc.common.DfException;

/**
 * An aspect attach or detach callback failed; the callback's exception is the cause.
 */
public class DfAspectCallbackException extends DfException
{
    private DfAspectCallbackException(Throwable cause)
    {
        // String.valueOf turns a null message into the text "null", so the argument is never null.
        super("DM_ASPECT_E_CALLBACK_FAILED", new Object[] {
            String.valueOf(cause.getMessage())
        }, cause);
    }

    /**
     * The factory is the only way to build this exception, since the constructor is private.
     */
    public static DfAspectCallbackException newCallbackException(Throwable cause)
    {
        return new DfAspectCallbackException(cause);
    }
}
