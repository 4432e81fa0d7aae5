package com.seldevia.fc.client.search;

import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;

/**
 * Raised when the XML form of a query definition is not well formed or not as expected.
 */
@Visibility(visibility = VisibilityType.PUBLIC)
public class DfQueryFormatException extends DfSearchException
{
    /**
     * @param args the detail of the format error.
     */
    public DfQueryFormatException(Object[] args)
    {
        // The message id is always XML_FORMAT_ERROR; the arguments fill in its message.
        super("XML_FORMAT_ERROR", args);
    }

    public DfQueryFormatException(String messageId, Throwable cause)
    {
        // The looked-up message gets the cause's message as its only argument.
        super(messageId, cause);
    }
}
