/*
 * Single shared entry point to the external search server over RMI. Each login builds the server
 * URL from the current search configuration and fails with ECISProxyException when the external
 * search option is off. search needs a session obtained from login, while logout and stopSearch do
 * nothing when given a null session. getECISMetadataMgr opens a session with the default login,
 * reads the configured sub-domain into a metadata manager, and closes the session in a finally
 * block before the method ends.
 */
package com.seldevia.fc.client.search.impl.ecis;

import com.seldevia.fc.client.search.DfSearchException;
import com.seldevia.fc.client.search.impl.config.SearchConfig;
import com.seldevia.fc.client.search.impl.config.SearchConfigFactory;
import com.seldevia.fc.common.DfLogger;

import java.net.MalformedURLException;
import java.rmi.NotBoundException;
import java.rmi.RemoteException;
import java.util.List;

import xtrim.data.BackendSettingsMap;
import xtrim.data.DataException;
import xtrim.data.Domain;
import xtrim.data.EditableQuery;
import xtrim.rmiapi.RmiApiException;
import xtrim.rmiapi.RmiResultReceiverProxy;
import xtrim.rmiapi.RmiSession;

/**
 * Access to the external search server, through the RMI registry named in the
 * search configuration.
 */
public final class ECISProxy
{
    /**
     * Created when the class loads; the proxy keeps no fields, so one instance serves every
     * caller.
     */
    private static final ECISProxy s_instance = new ECISProxy();

    private ECISProxy()
    {
    }

    public static ECISProxy getECISProxy()
    {
        return s_instance;
    }

    private static String getServerUrl() throws ECISProxyException
    {
        SearchConfig config = SearchConfigFactory.getConfig();
        if (!config.isECIOptionEnabled())
            throw new ECISProxyException("The external search option is not enabled");
        return "rmi://" + config.getRmiRegistryHost() + ":" + config.getRmiRegistryPort() + "/" + config.getECISRmiName();
    }

    public RmiSession login(String loginName, String password)
        throws MalformedURLException, RemoteException, NotBoundException, RmiApiException, DataException, ECISProxyException
    {
        return RmiSession.login(getServerUrl(), loginName, password);
    }

    public void logout(RmiSession session)
        throws RemoteException, RmiApiException, MalformedURLException, NotBoundException, DataException, ECISProxyException
    {
        // A null session is ignored, so a caller may log out a session whose login never
        // succeeded.
        if (session != null)
            session.logout();
    }

    public void search(List sources, EditableQuery query, BackendSettingsMap backendSettings, RmiResultReceiverProxy receiver,
        RmiSession session, ECISEventReceiver eventReceiver)
        throws RemoteException, RmiApiException, MalformedURLException, NotBoundException, DataException, ECISProxyException
    {
        // Unlike logout and stopSearch, a missing session is an error here, since the search
        // cannot be sent without one.
        if (session == null)
            throw new ECISProxyException("No session with the external search server");
        session.search(sources, query, backendSettings, receiver);
    }

    public void stopSearch(String queryUid, RmiSession session)
        throws RemoteException, RmiApiException, MalformedURLException, NotBoundException, DataException, ECISProxyException
    {
        if (session != null)
            session.stopSearch(queryUid);
    }

    /**
     * @return the metadata of the sources, read from the domain of the server.
     */
    public ECISMetadataMgr getECISMetadataMgr() throws DfSearchException
    {
        SearchConfig config = SearchConfigFactory.getConfig();
        RmiSession session = null;
        try
        {
            session = login(config.getDefaultLoginName(), config.getDefaultLoginPwd());
            Domain domain = session.getDomain(config.getSubDomainName());
            return new RemoteECISMetadataMgrImpl(domain);
        }
        catch (Exception e)
        {
            // Any failure while logging in or reading the domain is wrapped as an
            // ECIS_CONFIGURATION search exception.
            throw new DfSearchException("ECIS_CONFIGURATION", e);
        }
        finally
        {
            try
            {
                // Runs after the return value has been built; an error while logging out is only
                // logged at debug level, so it cannot replace the result or the exception being
                // thrown.
                logout(session);
            }
            catch (Exception e)
            {
                DfLogger.debug(this, "Error while closing the metadata session.", null, e);
            }
        }
    }
}
