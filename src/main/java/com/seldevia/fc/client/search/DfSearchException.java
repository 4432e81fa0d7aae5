/*
 * Search exception whose message text DfSearchMessages resolves from a message id and zero to
 * three arguments at construction, while the id itself is kept for getMessageId. Constructors
 * taking two or three separate arguments pack them into an array before the lookup.
 */
package com.seldevia.fc.client.search;

import com.seldevia.fc.client.search.impl.config.DfSearchMessages;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;

/**
 * Exception raised by the search services. Its message is looked up by message id in the
 * search messages, with the given arguments.
 */
@Visibility(visibility = VisibilityType.PUBLIC)
public class DfSearchException extends DfException
{
    public DfSearchException(String messageId)
    {
        super(DfSearchMessages.getString(messageId));
        m_messageId = messageId;
    }

    public DfSearchException(String messageId, Throwable cause)
    {
        // With a cause, the cause's message is the single message argument; a null cause passes
        // null as that argument.
        super(DfSearchMessages.getString(messageId, cause == null ? null : cause.getMessage()), cause);
        m_messageId = messageId;
    }

    public DfSearchException(String messageId, Object arg)
    {
        super(DfSearchMessages.getString(messageId, arg));
        m_messageId = messageId;
    }

    public DfSearchException(String messageId, Object[] args)
    {
        super(DfSearchMessages.getString(messageId, args));
        m_messageId = messageId;
    }

    public DfSearchException(String messageId, Object arg1, Object arg2)
    {
        // The two arguments become the array {arg1, arg2}, so message placeholders 0 and 1 take
        // them in that order.
        super(DfSearchMessages.getString(messageId, new Object[] { arg1, arg2 }));
        m_messageId = messageId;
    }

    public DfSearchException(String messageId, Object arg1, Object arg2, Object arg3)
    {
        super(DfSearchMessages.getString(messageId, new Object[] { arg1, arg2, arg3 }));
        m_messageId = messageId;
    }

    /**
     * @return the id of the message this exception was raised with.
     */
    public String getMessageId()
    {
        return m_messageId;
    }

    /**
     * Assigned by each constructor after the superclass call.
     */
    private final String m_messageId;
}
