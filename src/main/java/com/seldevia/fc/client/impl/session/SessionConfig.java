package com.seldevia.fc.client.impl.session;

import com.seldevia.fc.client.DfTypedObject;
import com.seldevia.fc.client.impl.typeddata.DynamicallyTypedData;
import com.seldevia.fc.client.impl.typeddata.ITypedData;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;

/**
 * The server's session configuration object of a session (user, session id, locale, alias set
 * and the like), fetched when first asked for.
 */
final class SessionConfig extends DfTypedObject
{
    private final ISession m_session;

    SessionConfig(ISession session) throws DfException
    {
        m_session = session;
        setObjectSession(session);
        // Fetched once, during construction; a failed request makes construction fail.
        initData(session.getDocbaseConnection().applyForObject("GET_SESSION_CONFIG", DfId.DF_NULLID, null, true, true, false));
    }

    public String getUserName() throws DfException
    {
        return getString("user_name");
    }

    public String getAliasSet() throws DfException
    {
        return getString("alias_set");
    }

    /**
     * Makes the named alias set the session's; the server is told first.
     */
    public void setAliasSet(String aliasSetName) throws DfException
    {
        // The server is told first, so if apply throws, the cached alias_set keeps its old value.
        ITypedData arguments = new DynamicallyTypedData();
        // null is sent as "", and is also cached as "", so getAliasSet then returns "" rather than
        // null.
        arguments.setString("ALIAS_SET", aliasSetName == null ? "" : aliasSetName);
        m_session.getDocbaseConnection().apply("SET_SESSION_CONFIG", DfId.DF_NULLID, arguments, true, true, false);
        // Updates the cached copy directly instead of fetching the configuration again.
        getData(true).setString("alias_set", aliasSetName == null ? "" : aliasSetName);
    }
}
