package com.seldevia.fc.client.content.impl;

import com.seldevia.fc.client.impl.connection.docbase.IDocbaseConnection;
import com.seldevia.fc.client.impl.session.ISession;
import com.seldevia.fc.common.DfException;

/**
 * Gives a stream over content the server offers through a puller handle made on the session's
 * connection. A content puller is killed when its stream is closed; a puller another request
 * owns (an XQuery result) is left to that request to end.
 */
public class NetworkStreamProvider
{
	public NetworkStreamProvider(ISession session, int pullerHandle, boolean killPullerOnClose)
	{
		m_session = session;
		m_pullerHandle = pullerHandle;
		m_killPullerOnClose = killPullerOnClose;
	}

	public ContentInputStream getContentInputStream() throws DfException
	{
		// The connection is looked up each time a stream is made, not when the provider is built.
		IDocbaseConnection connection = m_session.getDocbaseConnection();
		// Closing the returned stream reaches PullerInputStream, which kills the puller only when
		// m_killPullerOnClose is set.
		return new ContentInputStream(new PullerInputStream(connection, m_pullerHandle, m_killPullerOnClose));
	}

	private final ISession m_session;
	private final int m_pullerHandle;
	private final boolean m_killPullerOnClose;
}
