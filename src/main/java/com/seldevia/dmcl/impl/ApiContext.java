package com.seldevia.dmcl.impl;

import com.seldevia.fc.client.DfClient;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfTypedObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.IDfId;

import java.util.HashMap;
import java.util.Map;

/**
 * What the API method handlers share: sessions looked up by their session id, objects by their id,
 * and for each session the id of the object the last command left behind.
 */
public class ApiContext
{
    /**
     * Keyed by session id, one id per session; written only under the lock of setLastObjectId.
     */
    private final Map<String, IDfId> m_lastObjectIds = new HashMap<String, IDfId>();

    public ApiContext()
    {
    }

    public IDfSession getSession(String sessionId)
        throws DfException
    {
        // When the local client finds no session by this id, the call throws DM_API_E_BADSESSION
        // rather than returning null.
        IDfSession session = DfClient.getLocalClient().findSession(sessionId);
        if (session == null)
            throw new DfException("DM_API_E_BADSESSION", new Object[] {
                sessionId
            });
        return session;
    }

    public IDfTypedObject getObject(IDfSession session, String objectId)
        throws DfException
    {
        return session.getObject(new DfId(objectId));
    }

    /**
     * Replaces any id kept earlier for the session; the one context of DmclApi is shared by all
     * its callers, hence synchronized.
     */
    public synchronized void setLastObjectId(IDfSession session, IDfId objectId)
        throws DfException
    {
        m_lastObjectIds.put(session.getSessionId(), objectId);
    }
}
