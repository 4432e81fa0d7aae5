package com.seldevia.operations.outbound.impl;

import com.seldevia.fc.common.DfException;
import com.seldevia.operations.IDfOperationNode;
import com.seldevia.operations.IDfPredictiveCachingOperation;
import com.seldevia.operations.impl.DfOpConstants;
import com.seldevia.operations.impl.DfOperationObject;
import com.seldevia.operations.impl.precache.IDfPredictiveCachingMessageSender;
import com.seldevia.operations.nodes.outbound.impl.DfPredictiveCachingNode;
import com.seldevia.operations.steps.impl.DfPredictiveCachingPostMessages;

/**
 * The predictive caching operation: asks content cache servers to fetch the content of objects
 * before it is used. Its step queues a message per object and server, then sends them.
 */
public class DfPredictiveCachingOperation extends ObsoleteOutboundOperation implements IDfPredictiveCachingOperation
{
    /**
     * Stays 0 until set.
     */
    private int m_timeToLive;
    /**
     * Starts empty, so reading the names of a new operation gives an empty array rather than null.
     */
    private String[] m_serverNames = new String[0];
    /**
     * Null until set.
     */
    private IDfPredictiveCachingMessageSender m_messageSender;

    public DfPredictiveCachingOperation() throws DfException
    {
        super(DfOpConstants.OPERATION_TYPE_PREDICTIVE_CACHING);
        // The base constructor has already added a GetContent step, because this type is not
        // validation. Clearing the steps first leaves PostMessages as the only step.
        getSteps().removeAll();
        addStep(new DfPredictiveCachingPostMessages(), "PostMessages",
                "com.seldevia.operations.nodeactions.outbound.DfQueuePredictiveCachingMessages");
    }

    /** How long, in seconds, the servers keep the content */
    public int getTimeToLive()
    {
        return m_timeToLive;
    }

    public void setTimeToLive(int timeToLive)
    {
        m_timeToLive = timeToLive;
    }

    /** The names of the content cache servers to ask */
    public String[] getServerNames()
    {
        // Returns a copy, so changing the returned array leaves the operation's names as they
        // were.
        return m_serverNames.clone();
    }

    public void setServerNames(String[] serverNames)
    {
        m_serverNames = serverNames;
    }

    public IDfPredictiveCachingMessageSender getMessageSender()
    {
        return m_messageSender;
    }

    public void setMessageSender(IDfPredictiveCachingMessageSender messageSender)
    {
        m_messageSender = messageSender;
    }

    public IDfOperationNode createNode() throws DfException
    {
        return new DfPredictiveCachingNode(this);
    }

    public DfOperationObject createOperationObject() throws DfException
    {
        return new DfPredictiveCachingOperationObject(this);
    }
}
