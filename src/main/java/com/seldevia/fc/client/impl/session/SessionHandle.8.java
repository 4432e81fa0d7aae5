package com.seldevia.fc.client.impl.session;
import com.seldevia.fc.client.IDfAuditTrailManager;
import com.seldevia.fc.client.IDfEnumeration;
import com.seldevia.fc.client.IDfEventManager;
import com.seldevia.fc.client.IDfLocalModuleRegistry;
import com.seldevia.fc.client.IDfObjectPathsMap;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.impl.docbase.DocbaseSpec;
import com.seldevia.fc.client.impl.docbase.IDocbaseSpec;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfList;
import com.seldevia.fc.common.IDfPair;
import java.util.List;

abstract class SessionHandle implements IDfSession, ISession {

	/** Points to alternate session, if active */
	WeakSessionHandle m_alternateSession;

	public final String resolveAlias(IDfId sysObject, String scopeAlias)
		throws DfException
	{
		// get a reference to the current (or new) scoped session
		ISession session = referenceScopableSession();
		// The finally releases the reference taken above even when the delegated call throws, so
		// every reference is matched by a dereference.
		try {
			return session.resolveAlias(sysObject, scopeAlias);
		} finally {
			dereferenceSession(session);
		}
	}

	public final String getAliasSet()
		throws DfException
	{
		// get a reference to the current (or new) scoped session
		ISession session = referenceScopableSession();
		try {
			return session.getAliasSet();
		} finally {
			dereferenceSession(session);
		}
	}

	public final void setAliasSet(String name) throws DfException {
		// get a reference to the current (or new) scoped session
		ISession session = referenceScopableSession();
		try {
			session.setAliasSet(name);
		} finally {
			dereferenceSession(session);
		}
	}

	public final IDfLocalModuleRegistry getModuleRegistry()	throws DfException {
		// get a reference to the current (or new) scoped session
		ISession session = referenceScopableSession();
		try {
			return session.getModuleRegistry();
		} finally {
			dereferenceSession(session);
		}
	}

	public final IDfEnumeration getObjectPaths(IDfId objectId) throws DfException {
		// get a reference to the current (or new) scoped session
		ISession session = referenceScopableSession();
		try {
			return session.getObjectPaths(objectId);
		} finally {
			dereferenceSession(session);
		}
	}

	public final IDfObjectPathsMap getObjectPaths(IDfList objectIdsList) throws DfException {
		// get a reference to the current (or new) scoped session
		ISession session = referenceScopableSession();
		try {
			return session.getObjectPaths(objectIdsList);
		} finally {
			dereferenceSession(session);
		}
	}

	public final IDfAuditTrailManager getAuditTrailManager() throws DfException {
		// get a reference to the current (or new) scoped session
		ISession session = referenceScopableSession();
		try {
			return session.getAuditTrailManager();
		} finally {
			dereferenceSession(session);
		}
	}

	public final IDfEventManager getEventManager() throws DfException {
		// get a reference to the current (or new) scoped session
		ISession session = referenceScopableSession();
		try {
			return session.getEventManager();
		} finally {
			dereferenceSession(session);
		}
	}

    public List<IDfPair<IDfId, String>> parseBatchedIds(String events) {
            // get a reference to the current (or new) scoped session
            ISession session = referenceScopableSession();
            try {
                return session.parseBatchedIds(events);
            } finally {
                dereferenceSession(session);
        }
    }

    public final String getDocbaseScope() {
		// get a reference to the current (or new) scoped session
		ISession session = referenceScopableSession();
		try {
			return session.getDocbaseName();
		} finally {
			dereferenceSession(session);
		}
	}

	public synchronized String setDocbaseScope(String docbaseSpecString)
		throws DfException
	{
		// The scope in effect before any change is captured first and returned, so a caller can
		// pass it back later to restore the previous scope.
		String result = getDocbaseScope();
		// Null or empty input changes nothing and only reports the current scope.
		if (docbaseSpecString == null || docbaseSpecString.length() == 0) {
			return result;
		}
		IDocbaseSpec spec = new DocbaseSpec(docbaseSpecString);
        // An alternate session whose docbase spec differs from the requested one is dropped first;
        // inside a transaction this is refused with IllegalStateException and the alternate is
        // kept.
        if (m_alternateSession != null
                && !m_alternateSession.getDocbaseSpec().matches(spec)) {
            if (isTransactionActive()) {
                throw new IllegalStateException(
                        "Docbase scope can't be changed while a transaction is active");
            }
            m_alternateSession = null;
        }

        // When the primary session already matches, clearing the alternate above is all that is
        // needed.
        if (getDocbaseSpec().matches(spec)) { return result; }
        if (isTransactionActive()) {
            throw new IllegalStateException(
                    "Docbase scope can't be changed while a transaction is active");
        }
        // The related session is kept as the alternate; the cast throws ClassCastException unless
        // it is a WeakSessionHandle.
        m_alternateSession = (WeakSessionHandle)getRelatedSession(docbaseSpecString);

        return result;
	}

	public synchronized String setDocbaseScopeById(IDfId objectId)
		throws DfException
	{
        // A null or empty name from this lookup leaves the scope unchanged, since setDocbaseScope
        // returns early for those.
        String docbaseName = getClient().getDocbaseNameFromId(objectId);
        return setDocbaseScope(docbaseName);
	}

}
