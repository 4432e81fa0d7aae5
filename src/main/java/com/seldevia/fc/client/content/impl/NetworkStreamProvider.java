package com.seldevia.fc.client.content.impl;

import com.seldevia.fc.client.impl.connection.docbase.IDocbaseConnection;
import com.seldevia.fc.client.impl.session.ISession;
import com.seldevia.fc.common.DfException;

/**
 * Gives a stream over content the server offers through a puller handle. The handle belongs to
 * the connection it was made on: the session's own connection, or its content connection when
 * the puller was made there.
 */
public class NetworkStreamProvider
{
	public NetworkStreamProvider(ISession session, int pullerHandle, boolean onContentConnection)
	{
		m_session = session;
		m_pullerHandle = pullerHandle;
		m_onContentConnection = onContentConnection;
	}

	public ContentInputStream getContentInputStream() throws DfException
	{
		IDocbaseConnection connection = m_session.getDocbaseConnection();
		if (m_onContentConnection)
			connection = connection.getContentConnection();
		return new ContentInputStream(new PullerInputStream(connection, m_pullerHandle));
	}

	private final ISession m_session;
	private final int m_pullerHandle;
	private final boolean m_onContentConnection;
}
