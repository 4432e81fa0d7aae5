package com.seldevia.fc.client.relationship;

import com.seldevia.fc.common.DfException;

/**
 * A relationship could not be used as asked: not defined, wrong role, missing peer ...
 */
public class DfRelationshipException extends DfException
{
    public DfRelationshipException(String messageId, Object[] messageArgs)
    {
        // The message is given as an id with its arguments, not as finished text.
        super(messageId, messageArgs);
    }
}
