/*
 * Loads the content object by its id and reads its parking info. It picks a BOCS or ACS message
 * destination by the parking server's type, then sends a STORE message naming the content and its
 * tokens. The instance keeps only the id, so each process call reads the object again.
 */
package com.seldevia.fc.client.acs.impl.content.saver.store;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.acs.impl.content.saver.IAcsProcessable;
import com.seldevia.fc.client.acs.impl.dms.acs.impl.AcsMessageFactoryFactory;
import com.seldevia.fc.client.acs.impl.dms.message.IAcsDmsMessage;
import com.seldevia.fc.client.acs.impl.dms.message.IAcsDmsMessageDestination;
import com.seldevia.fc.client.acs.impl.dms.message.impl.AcsDmsMessageFactory;
import com.seldevia.fc.client.acs.internal.AcsUrlCommands;
import com.seldevia.fc.client.content.impl.IContent;
import com.seldevia.fc.client.content.internal.AcsServerType;
import com.seldevia.fc.client.content.internal.IParkedContentInfo;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import java.util.Collections;

/**
 * Asks the server a content is parked on to store it into the repository, through the
 * messaging server. Content no longer parked needs nothing.
 */
public class AcsStoreProcessable implements IAcsProcessable
{
	public AcsStoreProcessable(IDfId contentObjectId)
	{
		m_contentObjectId = contentObjectId;
	}

	public IDfId getContentObjectId()
	{
		return m_contentObjectId;
	}

	public void process(IDfSession session)
		throws DfException
	{
		IContent content = (IContent)session.getObject(m_contentObjectId);
		IParkedContentInfo parked = content.getParkedContentInfo();
		if (parked == null)
			return;
		// Any server type other than BOCS is treated as an ACS server.
		IAcsDmsMessageDestination destination = parked.getServerType() == AcsServerType.BOCS
				? AcsMessageFactoryFactory.getInstance().getBocsDestination(session, session.getDocbaseName(), parked.getServerConfigName())
				: AcsMessageFactoryFactory.getInstance().getAcsDestination(session, session.getDocbaseName(), parked.getServerConfigName());
		// A missing destination is an error rather than a skip. The exception stops the sink's
		// process loop, and the sink has already cleared its list, so the work left after this
		// item is not run.
		if (destination == null)
			throw new DfException("No server " + parked.getServerConfigName() + " to store content " + m_contentObjectId.getId() + " from");
		IAcsDmsMessage message = AcsDmsMessageFactory.getInstance().newMessage();
		message.setName(AcsUrlCommands.STORE.getName() + " " + m_contentObjectId.getId());
		message.setObjectId(m_contentObjectId.getId());
		message.setContentSize(content.getContentSize());
		message.setDestinations(Collections.singletonList(destination));
		// The body is the STORE command name, the content id and the content token, plus the other
		// token only when present; with tokens t1 and t2 the body ends "id t1 t2".
		message.setBody(AcsUrlCommands.STORE.getName() + " " + m_contentObjectId.getId() + " " + parked.getContentToken()
				+ (parked.getOtherToken() == null ? "" : " " + parked.getOtherToken()));
		AcsMessageFactoryFactory.getInstance().send(message);
	}

	private final IDfId m_contentObjectId;
}
