package com.seldevia.fc.client.impl.session;

import com.seldevia.fc.client.DfTypedObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;

/**
 * The server's view of a session's connection (host, docbase, security, counters), fetched when
 * first asked for.
 */
final class ConnectionConfig extends DfTypedObject
{
    ConnectionConfig(ISession session) throws DfException
    {
        setObjectSession(session);
        // The data is fetched once, during construction, so construction fails with the
        // DfException of a failed request.
        initData(session.getDocbaseConnection().applyForObject("GET_CONNECTION_CONFIG", DfId.DF_NULLID, null, true, true, false));
    }
}
