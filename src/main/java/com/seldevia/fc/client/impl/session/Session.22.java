package com.seldevia.fc.client.impl.session;

import com.seldevia.fc.client.IDfBatchManager;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.client.IDfSessionScopeManager;
import com.seldevia.fc.client.ScopeBoundary;
import com.seldevia.fc.client.impl.bof.security.RoleRequest;
import com.seldevia.fc.client.impl.bof.security.RoleRequestManager;
import com.seldevia.fc.client.impl.caching.PersistentQueryMgr;
import com.seldevia.fc.client.impl.connection.docbase.IDocbaseConnection;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.DfPair;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfLoginInfo;
import com.seldevia.fc.common.IDfPair;
import com.seldevia.fc.tracing.IUserTracingInfo;
import com.seldevia.fc.tracing.impl.UserTracingInfo;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.StringTokenizer;

final class Session implements IDfSession, ISession {

	private final IDocbaseConnection m_connection;

	private IDfLoginInfo m_loginInfo;

	/**
     * It is used for transaction and session scoped service support.
     */
	private IDfSessionScopeManager m_sessionScopeManager;

	/**
     * Incremented whenever the role requests seen by getPermitCacheMarker
     * differ from the ones recorded at the last check.
     */
	private int m_permitCacheMarker;
	private Collection<RoleRequest> m_permitCacheMarkerRoleRequests;

	private BatchManager batchManager;

	public IDfBatchManager getBatchManager() {
		return batchManager;
	}

	public String[] getUsersForTracing() {
		return new String[] { m_loginInfo.getUser() };
	}

	public IUserTracingInfo getUserTracingInfo(String userArgIgnored) {
		IDfSessionManager sm = getSessionManager();
		// Without a session manager the tracing hash is 0.
		int idHash = sm == null ? 0 : System.identityHashCode(sm);
		return new UserTracingInfo(m_loginInfo.getUser(), getFullSessionId(), idHash,
				m_connection.getNumberOfSends());
	}

	/**
	 * Builds "sessionId(internalId.serialNumber)".
	 */
	private String getFullSessionId() {
		StringBuilder sb = new StringBuilder();
		sb.append(getSessionId());
		sb.append('(');
		sb.append(getInternalId());
		sb.append('.');
		sb.append(getSerialNumber());
		sb.append(')');
		return sb.toString();
	}

	public boolean isServerAuthenticated() {
		return false;
	}

	public boolean isClientAuthenticated() {
		return true;
	}

	public void flushObject(IDfId objectId) throws DfException {
		getObjectManager().flushObject(objectId);
		getDataManager().flushData(objectId);
	}

	public void flushCachedQuery(String dqlQuery) throws DfException {
		PersistentQueryMgr.getInstance().flushEx(this, dqlQuery);
	}

	public void killSession(IDfId sessionId, String immediacy_level, String message) throws DfException {
		// type part 1 identifies a session id
		if (sessionId.getTypePart() != 1) {
			throw new IllegalArgumentException("Kill session requires an ID for a session.");
		}
		// A null immediacy level defaults to "0"; other values are sent lowercased. A null message
		// is sent as an empty string.
		String immediacyLevel = immediacy_level == null ? "0" : immediacy_level.toLowerCase();
		if (message == null) {
			message = "";
		}
		getDocbaseApi().killSession(sessionId, immediacyLevel, message);
	}

	public int getPermitCacheMarker() {
		// Role requests are read outside the lock, and only the comparison and the swap are
		// synchronized. Each observed change bumps the marker once, so callers can compare markers
		// to tell whether permit caches are stale.
		Collection currentPermitMarkerRoleRequests = RoleRequestManager.getInstance().getRoleRequests();
		synchronized (this) {
			if (!m_permitCacheMarkerRoleRequests.equals(currentPermitMarkerRoleRequests)) {
				incrementPermitCacheMarker();
				m_permitCacheMarkerRoleRequests = currentPermitMarkerRoleRequests;
			}

			return m_permitCacheMarker;
		}
	}

	public synchronized void incrementPermitCacheMarker() {
		m_permitCacheMarker++;
	}

	/**
	 * Splits events on commas and keeps only tokens shaped "id(C)" or "id(D)", paired with
	 * "Create" or "Delete". Tokens with no '(', another letter, more than one character in the
	 * parentheses, or an id that is not an object id are skipped. An empty string gives an empty
	 * list.
	 */
	public List<IDfPair<IDfId, String>> parseBatchedIds(String events) {
		List<IDfPair<IDfId, String>> baObjs = new ArrayList<IDfPair<IDfId, String>>();
		StringTokenizer token = new StringTokenizer(events, ",");
		while (token.hasMoreTokens()) {
			String auditString = token.nextToken();
			int parenIndex = auditString.indexOf('(');
			if (parenIndex != -1) {
				String id = auditString.substring(0, parenIndex);
				int lastParenIndex = auditString.indexOf(')');
				String op;
				// Exactly one character between the parentheses: for "X(C)" the indexes are 1 and
				// 3, a gap of 2, while "X(CD)" gives 3 and is dropped.
				if (lastParenIndex - parenIndex == 2) {
					op = null;
					switch (auditString.charAt(parenIndex + 1)) {
					case 'C':
						op = "Create";
						break;

					case 'D':
						op = "Delete";
						break;
					}

					if (op != null) {
						IDfId oid = new DfId(id);
						if (oid.isObjectId()) {
							baObjs.add(new DfPair<IDfId, String>(oid, op));
						}
					}
				}
			}
		}

		return baObjs;
	}

	public IDfSessionScopeManager getSessionScopeManager() {
		return m_sessionScopeManager;
	}

	// -3 creates no scope, -2 a batch scope, any other value a transaction scope
	private Scope createTransactionOrBatchScope(int scopeType) throws DfException {
		Scope result = null;
		if (scopeType != -3) {
			ScopeBoundary boundary = (scopeType == -2) ? ScopeBoundary.BATCH
					: ScopeBoundary.TRANSACTION;

			// The cast requires the scope manager to be a SessionScopeManager.
			SessionScopeManager deamonSessionScopeManager = (SessionScopeManager) getSessionScopeManager();
			result = (Scope) deamonSessionScopeManager.createScope(boundary, false);
		}

		return result;
	}

}
