/*
 * Declares how ACS messages are built and dispatched. getMessage wraps a set of requests, together
 * with the target server's id, type and name, the message type, destination, priority and
 * expiration, into one message, which is then handed to a send overload. Destinations for ACS and
 * BOCS servers are resolved separately, each from a session, a server name and a location.
 */
package com.seldevia.fc.client.acs.impl.dms.acs;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.acs.IDfAcsRequest;
import com.seldevia.fc.client.acs.impl.dms.DfDmsException;
import com.seldevia.fc.client.acs.impl.dms.message.IAcsDmsMessage;
import com.seldevia.fc.client.acs.impl.dms.message.IAcsDmsMessageDestination;
import com.seldevia.fc.client.acs.impl.dms.message.IAcsDmsMessagePriority;
import com.seldevia.fc.client.acs.internal.IAcsDmsMessageType;
import com.seldevia.fc.client.content.internal.AcsServerType;
import com.seldevia.fc.common.DfException;

public interface IAcsMessageFactory
{

    public abstract IAcsDmsMessage getMessage(IDfSession session, IDfAcsRequest requests[], String serverId, AcsServerType serverType, String serverName, IAcsDmsMessageType messageType, String destination, IAcsDmsMessagePriority priority, 
            long expiration)
        throws DfException;

    public abstract void send(IAcsDmsMessage message)
        throws DfDmsException;

    /**
     * Batch form of send, taking several messages in one call.
     */
    public abstract void send(IAcsDmsMessage messages[])
        throws DfDmsException;

    public abstract IAcsDmsMessageDestination getAcsDestination(IDfSession session, String serverName, String location)
        throws DfException;

    public abstract IAcsDmsMessageDestination getBocsDestination(IDfSession session, String serverName, String location)
        throws DfException;
}
