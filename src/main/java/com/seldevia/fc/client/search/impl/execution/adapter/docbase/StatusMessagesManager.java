package com.seldevia.fc.client.search.impl.execution.adapter.docbase;

import com.seldevia.fc.client.search.DfQueryGenerationException;
import com.seldevia.fc.client.search.IDfQueryEvent;
import com.seldevia.fc.client.search.impl.execution.adapter.SourceAdapter;
import com.seldevia.fc.client.search.impl.execution.data.DfQueryEvent;
import com.seldevia.fc.common.DfException;

/**
 * Turns the failure of a source into the error event that tells its cause.
 */
public final class StatusMessagesManager
{
    /**
     * The manager holds no state, so one instance serves every adapter.
     */
    private static final StatusMessagesManager s_instance = new StatusMessagesManager();

    /**
     * Parts of messages, and the error code of the event that each one tells.
     */
    private static final Object[][] MESSAGE_CODES = {
        { "SYNTAX", Integer.valueOf(IDfQueryEvent.QUERY_SYNTAX_NOT_VALID) },
        { "WILDCARD", Integer.valueOf(IDfQueryEvent.WILDCARD_SYNTAX_ERROR) },
        { "FULLTEXT", Integer.valueOf(IDfQueryEvent.FULLTEXT_ISSUE) },
        { "FTDQL", Integer.valueOf(IDfQueryEvent.FULLTEXT_ISSUE) },
        { "NOT_ATTRIBUTE", Integer.valueOf(IDfQueryEvent.UNSUPPORTED_ATTRIBUTE_ERROR) },
        { "UNSUPPORTED_ATTRIBUTE", Integer.valueOf(IDfQueryEvent.UNSUPPORTED_ATTRIBUTE_ERROR) },
        { "TOO_MANY", Integer.valueOf(IDfQueryEvent.TOOMANYRESULTS) },
        { "OVERLOAD", Integer.valueOf(IDfQueryEvent.OVERLOADED) },
    };

    private StatusMessagesManager()
    {
    }

    public static StatusMessagesManager getInstance()
    {
        return s_instance;
    }

    /**
     * @return the error code of the event for the failure.
     */
    public int getErrorCode(String message, DfException exception)
    {
        // The message and the message id are joined and upper-cased, so a part matches in either
        // one, whatever its case. A null message or id adds nothing.
        String text = ((message == null ? "" : message) + " "
            + (exception == null || exception.getMessageId() == null ? "" : exception.getMessageId())).toUpperCase();
        for (Object[] messageCode : MESSAGE_CODES)
        {
            if (text.indexOf((String) messageCode[0]) != -1)
                return ((Integer) messageCode[1]).intValue();
        }
        // A query generation failure is named only when no part of the text matched.
        if (exception instanceof DfQueryGenerationException)
            return IDfQueryEvent.NOTCONSTRAINED;
        return IDfQueryEvent.UNKNOWN;
    }

    /**
     * Reports the failure of a source as an error event.
     */
    public void throwStatus(SourceAdapter adapter, String sourceName, String message, DfException exception)
    {
        adapter.status(new DfQueryEvent(IDfQueryEvent.ERROR, getErrorCode(message, exception), sourceName, message, exception));
    }
}
