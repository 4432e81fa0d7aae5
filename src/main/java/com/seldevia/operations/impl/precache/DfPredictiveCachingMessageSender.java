/*
 * Queues precache messages together with the operation objects they were made for, then sends them
 * in batches. The two lists stay parallel: index i of one matches index i of the other, so a
 * failed batch can record its error on exactly the sources it held.
 */
package com.seldevia.operations.impl.precache;

import com.seldevia.fc.client.acs.impl.dms.acs.impl.AcsMessageFactoryFactory;
import com.seldevia.fc.client.acs.impl.dms.message.IAcsDmsMessage;
import com.seldevia.fc.common.DfException;
import com.seldevia.operations.outbound.impl.DfPredictiveCachingOperationObject;
import java.util.ArrayList;
import java.util.List;

/**
 * Sends the queued precache messages, at most maxMessages at a time.
 */
public class DfPredictiveCachingMessageSender implements IDfPredictiveCachingMessageSender
{
    private IDfPredictiveCachingMessageFactory m_messageFactory;
    private int m_maxMessages;
    private List<IAcsDmsMessage> m_messages = new ArrayList<IAcsDmsMessage>();
    private List<DfPredictiveCachingOperationObject> m_sources = new ArrayList<DfPredictiveCachingOperationObject>();

    public DfPredictiveCachingMessageSender(IDfPredictiveCachingMessageFactory messageFactory, int maxMessages)
    {
        m_messageFactory = messageFactory;
        // Clamped to at least 1, so a zero or negative maximum can't stop the batch loop from
        // moving forward.
        m_maxMessages = Math.max(1, maxMessages);
    }

    public IDfPredictiveCachingMessageFactory getMessageFactory()
    {
        return m_messageFactory;
    }

    public void addMessage(DfPredictiveCachingOperationObject source, IAcsDmsMessage message)
    {
        m_sources.add(source);
        m_messages.add(message);
    }

    public void sendMessages()
    {
        for (int start = 0; start < m_messages.size(); start += m_maxMessages)
        {
            // With 5 messages and a maximum of 2, the batches cover indexes 0–1, 2–3 and 4; end is
            // capped at the list size.
            int end = Math.min(start + m_maxMessages, m_messages.size());
            IAcsDmsMessage[] batch = m_messages.subList(start, end).toArray(new IAcsDmsMessage[end - start]);
            try
            {
                AcsMessageFactoryFactory.getInstance().send(batch);
            }
            catch (DfException e)
            {
                // A failed batch does not stop the later ones; each of its sources gets the
                // exception's message.
                for (int i = start; i < end; i++)
                    m_sources.get(i).addMessageError(e.getMessage());
            }
        }
        // Both queues are emptied even after failures, so no message is sent twice by a later
        // call.
        m_messages.clear();
        m_sources.clear();
    }
}
