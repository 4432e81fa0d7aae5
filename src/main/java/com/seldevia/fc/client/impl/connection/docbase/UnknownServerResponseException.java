/*
 * Exception whose message names the server method and, when an object id is given, that object.
 */
package com.seldevia.fc.client.impl.connection.docbase;

import com.seldevia.fc.client.impl.typeddata.ITypedData;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;

/**
 * The server answered a call as failed without saying why.
 */
public class UnknownServerResponseException extends DfException
{
    private static final long serialVersionUID = 1L;

    public UnknownServerResponseException(String methodName, IDfId objectId, ITypedData arguments)
    {
        // With a null id, e.g. from a failed MAKE_PUSHER, the message is just "Unknown server
        // response to MAKE_PUSHER".
        super("Unknown server response to " + methodName + (objectId != null ? " on object " + objectId : ""));
    }
}
