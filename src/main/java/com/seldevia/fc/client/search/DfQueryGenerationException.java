package com.seldevia.fc.client.search;

import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;

/**
 * Raised when a query definition cannot be turned into the query language of a source.
 */
@Visibility(visibility = VisibilityType.PUBLIC)
public class DfQueryGenerationException extends DfSearchException
{
    public DfQueryGenerationException(String messageId)
    {
        super(messageId);
    }

    /**
     * The looked-up message gets the cause's message as its argument, or null when there is no
     * cause.
     */
    public DfQueryGenerationException(String messageId, Throwable cause)
    {
        super(messageId, cause);
    }

    public DfQueryGenerationException(String messageId, Object arg1, Object arg2, Object arg3)
    {
        // The three arguments are passed as one array to the message lookup.
        super(messageId, arg1, arg2, arg3);
    }
}
