package com.seldevia.fc.common;

import com.seldevia.fc.common.impl.MessageHelper;

import java.net.URL;

/**
 * The unchecked exception of the library. Messages are handled like those of DfException.
 */
public class DfRuntimeException extends RuntimeException
{
    public DfRuntimeException(String message)
    {
        // The message goes to MessageHelper as a message id with no arguments.
        this(message, null, null);
    }

    public DfRuntimeException(String message, Throwable cause)
    {
        this(message, null, cause);
    }

    public DfRuntimeException(Throwable cause)
    {
        // A null cause gives an empty message.
        this(cause == null ? "" : cause.toString(), null, cause);
    }

    public DfRuntimeException(String messageId, Object[] args)
    {
        this(messageId, args, null);
    }

    public DfRuntimeException(String messageId, Object[] args, Throwable cause)
    {
        // The superclass gets only the cause; the message is kept by the helper.
        super(cause);
        m_messageHelper = new MessageHelper(messageId, args);
    }

    public static DfRuntimeException newDefineClassFailedException(String className, URL url, Throwable cause)
    {
        return new DfRuntimeException("Failed to define class " + className +
                (url != null ? " from " + url : ""), cause);
    }

    /**
     * Throws the DfException as an unchecked exception. It is declared to return one so that
     * callers can write "throw convertToRuntimeException(e)".
     */
    public static RuntimeException convertToRuntimeException(DfException e)
    {
        // The thrown exception carries e as its cause and e's message.
        throw new DfRuntimeException(e.getMessage(), e);
    }

    public String getMessage()
    {
        // The message comes from MessageHelper without the stack, not from the superclass.
        return m_messageHelper.getMessageWithoutStack();
    }

    private final MessageHelper m_messageHelper;
}
