/*
 * Lower-level counterpart of the message factory: each send takes an explicit destination string
 * alongside the message or messages, and ACS and BOCS destinations are resolved from a session and
 * server name with no location.
 */
package com.seldevia.fc.client.acs.impl.dms.acs;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.acs.impl.dms.DfDmsException;
import com.seldevia.fc.client.acs.impl.dms.message.IAcsDmsMessage;
import com.seldevia.fc.client.acs.impl.dms.message.IAcsDmsMessageDestination;
import com.seldevia.fc.common.DfException;

public interface IAcsMessageFactoryImpl
{

    public abstract void send(String destination, IAcsDmsMessage message)
        throws DfDmsException;

    /**
     * Array form sends several messages to one destination.
     */
    public abstract void send(String destination, IAcsDmsMessage messages[])
        throws DfDmsException;

    public abstract IAcsDmsMessageDestination getAcsDestination(IDfSession session, String serverName)
        throws DfException;

    public abstract IAcsDmsMessageDestination getBocsDestination(IDfSession session, String serverName)
        throws DfException;
}
