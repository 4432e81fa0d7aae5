/*
 * Builds one precache message for a content and a cache server. It looks up that server's
 * destination for the session's repository, then fills a message whose name and body both start
 * with the precache command and the content id; the body also ends with the time to live set in
 * the constructor.
 */
package com.seldevia.operations.impl.precache;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.acs.impl.dms.acs.impl.AcsMessageFactoryFactory;
import com.seldevia.fc.client.acs.impl.dms.message.IAcsDmsMessage;
import com.seldevia.fc.client.acs.impl.dms.message.IAcsDmsMessageDestination;
import com.seldevia.fc.client.acs.impl.dms.message.impl.AcsDmsMessageFactory;
import com.seldevia.fc.client.acs.internal.AcsUrlCommands;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import java.util.Collections;

/**
 * Makes precache messages: the precache command, the content and how long (in seconds) the
 * server should keep it, for one cache server.
 */
public class DfPredictiveCachingMessageFactory implements IDfPredictiveCachingMessageFactory
{
    private int m_timeToLive;

    public DfPredictiveCachingMessageFactory(int timeToLive)
    {
        m_timeToLive = timeToLive;
    }

    public IAcsDmsMessage newMessage(IDfSession session, IDfId contentId, long contentSize, String serverName)
            throws DfException
    {
        IAcsDmsMessageDestination destination = AcsMessageFactoryFactory.getInstance()
                .getBocsDestination(session, session.getDocbaseName(), serverName);
        // If no destination comes back, fails here, before any message is made.
        if (destination == null)
            throw new DfException("No content cache server " + serverName);
        String command = AcsUrlCommands.PRECACHE.getName();
        IAcsDmsMessage message = AcsDmsMessageFactory.getInstance().newMessage();
        message.setName(command + " " + contentId.getId());
        message.setObjectId(contentId.getId());
        message.setContentSize(contentSize);
        // Each message goes to exactly one destination, the server that was named.
        message.setDestinations(Collections.singletonList(destination));
        // The parts are joined by single spaces; with a time to live of 3600 the body ends in "
        // 3600".
        message.setBody(command + " " + contentId.getId() + " " + m_timeToLive);
        return message;
    }
}
