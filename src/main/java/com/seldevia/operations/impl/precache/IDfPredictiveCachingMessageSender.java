package com.seldevia.operations.impl.precache;

import com.seldevia.fc.client.acs.impl.dms.message.IAcsDmsMessage;
import com.seldevia.operations.outbound.impl.DfPredictiveCachingOperationObject;

/**
 * Collects the precaching messages of an operation and sends them.
 */
public interface IDfPredictiveCachingMessageSender
{
    /**
     * The factory that makes the messages queued on this sender.
     */
    IDfPredictiveCachingMessageFactory getMessageFactory();

    /** Queues the message made for the operation object; a failure to send it is recorded there */
    void addMessage(DfPredictiveCachingOperationObject source, IAcsDmsMessage message);

    /**
     * Sends every queued message; send failures are recorded on the sources.
     */
    void sendMessages();
}
