/*
 * Runs the predictive caching operation with a message sender attached, sends the messages, then
 * copies each object's message errors onto its node. The sender is installed on the operation
 * before the base step runs, and sendMessages runs before the errors are collected. execute
 * returns false when the operation's error count is above zero or when error code 5000 was thrown.
 */
package com.seldevia.operations.steps.impl;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfList;
import com.seldevia.operations.impl.precache.DfPredictiveCachingMessageFactory;
import com.seldevia.operations.impl.precache.DfPredictiveCachingMessageSender;
import com.seldevia.operations.impl.precache.IDfPredictiveCachingMessageFactory;
import com.seldevia.operations.impl.precache.IDfPredictiveCachingMessageSender;
import com.seldevia.operations.nodes.outbound.impl.DfPredictiveCachingNode;
import com.seldevia.operations.outbound.impl.DfPredictiveCachingOperation;
import com.seldevia.operations.outbound.impl.DfPredictiveCachingOperationObject;

import java.util.Iterator;
import java.util.List;

public class DfPredictiveCachingPostMessages extends ObsoleteOperationStep
{
    public DfPredictiveCachingPostMessages()
        throws DfException
    {
        super();
    }

    @Override
    public boolean execute()
        throws DfException
    {
        boolean messageTransmissionError = false;
        int messageErrors = 0;
        try
        {
            if((messageErrors = executePostMessages()) > 0)
                messageTransmissionError = true;
        }
        catch(DfException ex)
        {
            // Code 5000 is absorbed so the step returns false instead of throwing; any other code
            // is rethrown unchanged.
            if(ex.getErrorCode() == 5000)
                messageTransmissionError = true;
            else
                throw ex;
        }
        // Example: an error list holding 2 entries sets the flag, so the step returns false.
        return !messageTransmissionError;
    }

    private int executePostMessages()
        throws DfException
    {
        DfPredictiveCachingOperation operation = (DfPredictiveCachingOperation)getOperation();
        IDfPredictiveCachingMessageFactory messageFactory = new DfPredictiveCachingMessageFactory(operation.getTimeToLive());
        // Fixed connection limit handed to the sender.
        int maxConnections = 20;
        IDfPredictiveCachingMessageSender messageSender = new DfPredictiveCachingMessageSender(messageFactory, maxConnections);
        operation.setMessageSender(messageSender);
        super.execute();
        messageSender.sendMessages();
        processMessages();
        return operation.getErrors().getCount();
    }

    private void processMessages()
        throws DfException
    {
        DfPredictiveCachingOperation operation = (DfPredictiveCachingOperation)getOperation();
        IDfList nodes = operation.getNodes();
        int count = nodes.getCount();
        for(int i = 0; i < count; i++)
        {
            DfPredictiveCachingNode node = (DfPredictiveCachingNode)nodes.get(i);
            DfPredictiveCachingOperationObject operationObject = (DfPredictiveCachingOperationObject)node.getOperationObject();
            List errors = operationObject.getMessageErrors();
            // The loop body is empty: each pass reports the next message error on the node with
            // code 1093, so three errors give three reports.
            for(Iterator it = errors.iterator(); it.hasNext(); node.reportError(1093, (String)it.next(), null));
        }

    }
}
