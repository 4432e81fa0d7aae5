package com.seldevia.fc.client.impl.session;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfTypedObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfLoginInfo;

/**
 * Every call here is forwarded to a session obtained from referenceScopableSession and is handed
 * back through dereferenceSession once that call ends.
 */
abstract class SessionHandle implements IDfSession, ISession
{

		public final IDfTypedObject getSessionConfig()
        throws DfException
		{
			// The session is obtained before the try, so if obtaining it throws, nothing is
			// dereferenced for a session that was never referenced.
			ISession session = referenceScopableSession();
			try
			{
				return session.getSessionConfig();
			}
			finally
			{
				// This runs whether the call returns or throws. Without it, each failed call would
				// leave the session referenced.
				dereferenceSession(session);
			}
		}

		public final IDfTypedObject getConnectionConfig()
        throws DfException
    	{
			ISession session = referenceScopableSession();
			try
			{
				return session.getConnectionConfig();
			}
			finally
			{
				dereferenceSession(session);
			}
    	}

		public final IDfTypedObject getDocbaseConfig()
        throws DfException
		{
			ISession session = referenceScopableSession();
			try
			{
				return session.getDocbaseConfig();
			}
			finally
			{
				dereferenceSession(session);
			}
		}

		public final IDfTypedObject getServerConfig()
        throws DfException
		{
			ISession session = referenceScopableSession();
			try
			{
				return session.getServerConfig();
			}
			finally
			{
				dereferenceSession(session);
			}
		}

		public final IDfTypedObject getDocbrokerMap()
        throws DfException
		{
			ISession session = referenceScopableSession();
			try
			{
				return session.getDocbrokerMap();
			}
			finally
			{
				dereferenceSession(session);
			}
		}

		public final IDfTypedObject getServerMap(String name)
        throws DfException
		{
			ISession session = referenceScopableSession();
			try
			{
				return session.getServerMap(name);
			}
			finally
			{
				dereferenceSession(session);
			}
		}

		// Works on the original session, not the scoped one, to release this handle's reference.
		public void disconnect()
		{
			ISession session = referenceOriginalSession();
			try
			{
				session.decrementReferenceCount();
			}
			finally
			{
				// This releases the reference taken at the start of this call. The
				// decrementReferenceCount call above is a separate release, so both are needed.
				dereferenceSession(session);
			}
		}

		public final void authenticate(IDfLoginInfo loginInfo)
        throws DfException
		{
			ISession session = referenceScopableSession();
			try
			{
				session.authenticate(loginInfo);
			}
			finally
			{
				dereferenceSession(session);
			}
		}

		public final void abortTrans()
        throws DfException
    	{
			ISession session = referenceScopableSession();
			try
			{
				session.abortTrans();
			}
			finally
			{
				dereferenceSession(session);
			}
    	}

		public final void abortTransForDeadlockRetry()
        throws DfException
    	{
			ISession session = referenceScopableSession();
			try
			{
				session.abortTransForDeadlockRetry();
			}
			finally
			{
				dereferenceSession(session);
			}
    	}

		public final void abortTransWithoutException()
    	{
			ISession session = referenceScopableSession();
			try
			{
				// Unlike abortTrans, this declares no DfException, so callers need no catch around
				// it.
				session.abortTransWithoutException();
			}
			finally
			{
				dereferenceSession(session);
			}
    	}

		public final void beginTrans()
        throws DfException
    	{
			ISession session = referenceScopableSession();
			try
			{
				session.beginTrans();
			}
			finally
			{
				dereferenceSession(session);
			}
    	}

		public final void commitTrans()
        throws DfException
    	{
			ISession session = referenceScopableSession();
			try
			{
				session.commitTrans();
			}
			finally
			{
				dereferenceSession(session);
			}
    	}
}
