package com.seldevia.fc.client.acs.impl;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.acs.internal.IDocbaseId;
import com.seldevia.fc.client.impl.session.ISession;
import com.seldevia.fc.common.DfException;

/**
 * Makes the small objects the ACS classes pass around.
 */
public final class AcsFactory
{
	private AcsFactory()
	{
	}

	public static IDocbaseId newDocbaseId(IDfSession session)
		throws DfException
	{
		// Id and name are read once here; the holder does not follow later session changes.
		return new DocbaseId(session.getDocbaseId(), session.getDocbaseName());
	}

	/**
	 * The session itself when it is connected to the repository, else one to that repository
	 * from the same session manager.
	 */
	public static ISession getRelatedSession(IDfSession session, IDocbaseId docbaseId)
		throws DfException
	{
		// Matched by repository id, not by name.
		if (docbaseId.getId().equals(session.getDocbaseId()))
			return (ISession)session;
		// Looked up by name in the same session manager; the result must be an ISession.
		return (ISession)session.getSessionManager().getSession(docbaseId.getName());
	}

	private static final class DocbaseId implements IDocbaseId
	{
		DocbaseId(String id, String name)
		{
			m_id = id;
			m_name = name;
		}

		public String getId()
		{
			return m_id;
		}

		public String getName()
		{
			return m_name;
		}

		public boolean equals(Object other)
		{
			// Equality and hashCode use the id alone, so one id with two names counts as one
			// repository.
			return other instanceof IDocbaseId && m_id.equals(((IDocbaseId)other).getId());
		}

		public int hashCode()
		{
			return m_id.hashCode();
		}

		public String toString()
		{
			// Shows "name (id)".
			return m_name + " (" + m_id + ")";
		}

		private final String m_id;
		private final String m_name;
	}
}
