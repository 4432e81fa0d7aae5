/*
 * Turns ACS requests into messaging-server messages and delivers them, and makes the destinations
 * those messages name. Building a message is handed to MessageFactory in this package. Sending
 * checks the global registry's cache for an enabled messaging server and posts to its URL through
 * DfDmsFactory. ACS destinations are always push, while a BOCS destination takes the delivery type
 * of the first BOCS config in the registry with the same server name.
 */
package com.seldevia.fc.client.acs.impl.dms.acs.impl;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.acs.IDfAcsRequest;
import com.seldevia.fc.client.acs.impl.common.config.cache.BocsInfo;
import com.seldevia.fc.client.acs.impl.common.config.cache.common.GlobalRegistryAcsCache;
import com.seldevia.fc.client.acs.impl.dms.DfDmsException;
import com.seldevia.fc.client.acs.impl.dms.acs.IAcsMessageFactory;
import com.seldevia.fc.client.acs.impl.dms.dfdms.impl.DfDmsFactory;
import com.seldevia.fc.client.acs.impl.dms.message.AcsDmsMessageDestinationDeliveryTypes;
import com.seldevia.fc.client.acs.impl.dms.message.IAcsDmsMessage;
import com.seldevia.fc.client.acs.impl.dms.message.IAcsDmsMessageDestination;
import com.seldevia.fc.client.acs.impl.dms.message.IAcsDmsMessagePriority;
import com.seldevia.fc.client.acs.impl.dms.message.impl.AcsDmsMessageFactory;
import com.seldevia.fc.client.acs.internal.IAcsDmsMessageType;
import com.seldevia.fc.client.content.internal.AcsServerType;
import com.seldevia.fc.common.DfException;

/**
 * Builds ACS and BOCS messages and sends them through the global registry's messaging server.
 */
class AcsMessageFactory implements IAcsMessageFactory
{
	/**
	 * Package-private, so instances come from within this package.
	 */
	AcsMessageFactory()
	{
	}

	public IAcsDmsMessage getMessage(IDfSession session, IDfAcsRequest requests[], String serverConfigName, AcsServerType serverType, String objectId,
			IAcsDmsMessageType messageType, String messageName, IAcsDmsMessagePriority priority, long contentSize)
		throws DfException
	{
		return MessageFactory.getMessage(session, requests, serverConfigName, serverType, objectId, messageType, messageName, priority, contentSize);
	}

	public void send(IAcsDmsMessage message)
		throws DfDmsException
	{
		// Checked on each send, so a messaging server turned off in the registry makes later sends
		// throw a DfDmsException instead of posting.
		if (!GlobalRegistryAcsCache.isDmsEnabled())
			throw new DfDmsException("No messaging server is enabled; message " + message.getName() + " is not sent");
		DfDmsFactory.send(GlobalRegistryAcsCache.getAllDmsConfigs().getDmsUrl(), message);
	}

	public void send(IAcsDmsMessage messages[])
		throws DfDmsException
	{
		// Sends in array order. The first failure throws, so the remaining messages are not sent,
		// while those already sent stay sent; an empty array sends nothing.
		for (IAcsDmsMessage message : messages)
			send(message);
	}

	/**
	 * ACS servers get their messages pushed.
	 */
	public IAcsDmsMessageDestination getAcsDestination(IDfSession session, String docbaseName, String serverConfigName)
		throws DfException
	{
		return AcsDmsMessageFactory.getInstance().newDestination(serverConfigName, docbaseName, AcsDmsMessageDestinationDeliveryTypes.PUSH);
	}

	/**
	 * A BOCS server gets its messages the way its config says; null when the global registry
	 * knows no BOCS server of that name.
	 */
	public IAcsDmsMessageDestination getBocsDestination(IDfSession session, String docbaseName, String serverConfigName)
		throws DfException
	{
		for (BocsInfo info : GlobalRegistryAcsCache.getAllBocsConfigs().getBocsInfos())
		{
			// The match is exact and case-sensitive; with two configs of the same name, the first
			// one wins.
			if (info.getServerName().equals(serverConfigName))
				return AcsDmsMessageFactory.getInstance().newDestination(serverConfigName, docbaseName, info.getDeliveryType());
		}
		return null;
	}

	public String toString()
	{
		return "AcsMessageFactory";
	}
}
