/*
 * Session tracks one repository connection's lifetime. It keeps a reference count, a reusable
 * external id drawn from a static bitset shared by all sessions, and shared, connected and reused
 * flags. Changing client info updates the connection, drops the cached dynamic-group list, bumps a
 * permit-cache marker and repeats the change on each related session. Dynamic groups are fetched
 * lazily from the server and cached under the session lock. disconnect expects no references,
 * aborts any unfinished transaction and disconnects related sessions; unless
 * notifyListenersOfDisconnect returns true, it then removes content files, frees the external id
 * and releases the connection.
 */
package com.seldevia.fc.client.impl.session;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.content.impl.LocalContentManager;
import com.seldevia.fc.client.impl.connection.docbase.ClientInfo;
import com.seldevia.fc.client.impl.connection.docbase.IDocbaseConnection;
import com.seldevia.fc.client.impl.typeddata.ITypedData;
import com.seldevia.fc.client.impl.typeddata.ITypedDataIterator;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfLogger;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;

final class Session
    implements IDfSession, ISession
{
    /**
     * Incremented only inside the class-locked getNextInternalId, so each call gets a distinct
     * value, starting from 0.
     */
    private static long s_nextInternalId;
    // External ids currently handed out to live sessions
    private static final BitSet s_externalIdsInUse = new BitSet();

    private int m_referenceCount;
    private final int m_externalId;
    private SessionManager m_sessionManager;

    private final IDocbaseConnection m_connection;
    private final List<ISession> m_relatedSessions;

    private volatile List<String> m_dynamicGroups;
    private boolean m_shared;
    private boolean m_connected;
    private boolean m_reused;

    private static synchronized long getNextInternalId() {
        return s_nextInternalId++;
    }

    private static synchronized int getNextExternalId() {
        // Hands out the lowest free id. For example, with ids 0, 1 and 2 taken and 1 since
        // cleared, the next session gets 1, not 3.
        final int id = s_externalIdsInUse.nextClearBit(0);
        s_externalIdsInUse.set(id);
        return id;
    }

    @Override
    public void setSessionManager(final SessionManager sessionManager) {
        m_sessionManager = sessionManager;
    }

    public void setClientInfo(final ClientInfo clientInfo, final boolean validateDynamicGroups) throws DfException {
        m_connection.setClientInfo(clientInfo, validateDynamicGroups);
        clearCachedDynamicGroupList();
        incrementPermitCacheMarker();
        // Holding the list's lock while iterating keeps concurrent changes to m_relatedSessions
        // from interleaving with the loop.
        synchronized (m_relatedSessions) {
            for (final ISession session : m_relatedSessions) {
                session.setClientInfo(clientInfo, validateDynamicGroups);
            }
        }
    }

    private synchronized void clearCachedDynamicGroupList() {
        m_dynamicGroups = null;
    }

    private List<String> getDynamicGroups() throws DfException {
        List<String> dynamicGroups;
        synchronized (this) {
            dynamicGroups = m_dynamicGroups;
        }
        // The server call runs outside the lock, so a slow round trip does not block other
        // synchronized methods of this session.
        if (dynamicGroups == null) {
            dynamicGroups = getDynamicGroupListFromServer();
        }
        synchronized (this) {
            // If two threads both fetched, the first list stored wins, and both callers return
            // that same cached list.
            if (m_dynamicGroups == null) {
                m_dynamicGroups = dynamicGroups;
            }
            return m_dynamicGroups;
        }
    }

    private List<String> getDynamicGroupListFromServer() throws DfException {
        final List<String> dynamicGroups = new ArrayList<String>();
        final ITypedDataIterator it = getDocbaseApi().getDynamicGroups();
        try {
            final String attName = "group_name";
            // When the result type has no group_name attribute, the empty list is returned and
            // cached. Only the first row is read.
            if (it.getType().hasAttr(attName)) {
                final ITypedData data = it.next();
                final int valueCount = data.getValueCount(attName);
                for (int i = 0; i < valueCount; ++i) {
                    dynamicGroups.add(data.getRepeatingString(attName, i));
                }
            }
        }
        finally {
            // Closing in finally releases the iterator even when reading a value throws.
            it.close();
        }
        return dynamicGroups;
    }

    public ClientInfo getClientInfo() {
        return m_connection.getClientInfo();
    }

    public boolean isConnected() {
        return m_connected;
    }

    @Override
    public synchronized void setShared(final boolean shared) {
        m_shared = shared;
    }

    @Override
    public synchronized boolean isShared() {
        return m_shared;
    }

    public synchronized boolean isReused() {
        return m_reused;
    }

    public void disconnect() {
        assert m_connected;
        assert m_referenceCount == 0;
        abortUnfinishedSessionTransaction();
        disconnectRelatedSessions();
        if (!notifyListenersOfDisconnect()) {
            if (DfLogger.isDebugEnabled(this)) {
                DfLogger.debug(this, "{0} disconnected", new Object[] { this }, (Throwable)null);
            }
            LocalContentManager.removeContentFiles(this, true);
            m_connected = false;
            // Locks the same monitor as the static synchronized getNextExternalId, so freeing an
            // id cannot race with handing one out.
            synchronized (Session.class) {
                Session.s_externalIdsInUse.clear(m_externalId);
            }
            m_connection.getConnectionManager().release(m_connection);
        }
    }
}
