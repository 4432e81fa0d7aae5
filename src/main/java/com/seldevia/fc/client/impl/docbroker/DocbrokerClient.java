/*
 * Finds docbase and server maps by asking docbrokers over RPC clients made by a Netwise factory.
 * Each public getter wraps the RPC call it needs in a MapRequest. It then passes that request to
 * askConfiguredDocbrokers, which rereads the docbroker preferences on each call and tries the
 * entries in order until one answers, or to askSpecificDocbroker, which contacts one host and
 * port. Both go through ask, which closes the RPC client whatever the outcome, and the raw typed
 * data is then wrapped in a DocbaseMap or ServerMap. getDocbrokerMap instead reports the
 * configured docbrokers without contacting any of them.
 */
package com.seldevia.fc.client.impl.docbroker;

import com.seldevia.fc.client.DfTypedObject;
import com.seldevia.fc.client.IDfDocbaseMap;
import com.seldevia.fc.client.IDfDocbrokerClient;
import com.seldevia.fc.client.IDfTypedObject;
import com.seldevia.fc.client.impl.connection.docbroker.IDocbrokerRpcClient;
import com.seldevia.fc.client.impl.connection.docbroker.IDocbrokerRpcClientFactory;
import com.seldevia.fc.client.impl.connection.docbroker.netwise.NetwiseDocbrokerRpcClientFactory;
import com.seldevia.fc.client.impl.typeddata.Attribute;
import com.seldevia.fc.client.impl.typeddata.ITypedData;
import com.seldevia.fc.client.impl.typeddata.TypedData;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfLogger;
import com.seldevia.fc.common.IDfAttr;
import com.seldevia.fc.common.IDfId;

/**
 * Asks the configured docbrokers, in order, for docbase and server maps; the first docbroker
 * that answers is used. Specific docbrokers can be asked directly.
 */
public class DocbrokerClient implements IDfDocbrokerClient
{
    /**
     * Shared instance for callers that do not need their own; the constructor stays public, so
     * other instances can still exist.
     */
    private static final DocbrokerClient s_globalInstance = new DocbrokerClient();

    private final IDocbrokerRpcClientFactory m_rpcClientFactory;

    public DocbrokerClient()
    {
        m_rpcClientFactory = new NetwiseDocbrokerRpcClientFactory();
    }

    public static DocbrokerClient getGlobalInstance()
    {
        return s_globalInstance;
    }

    /**
     * One RPC call against an open client, so the failover and closing logic is written once for
     * all four map getters.
     */
    private interface MapRequest
    {
        ITypedData ask(IDocbrokerRpcClient client) throws DfException;
    }

    private ITypedData askConfiguredDocbrokers(MapRequest request) throws DfException
    {
        DocbrokerMap docbrokers = DocbrokerMapHelper.createDocbrokerMapFromPreferences();
        // An empty configuration fails here, before the loop, which also guarantees that
        // lastFailure is set if the loop ends without returning.
        if (docbrokers.getDocbrokerCount() == 0)
            throw new DfException("DM_DOCBROKER_E_NO_DOCBROKERS_CONFIGURED");
        DfException lastFailure = null;
        for (int i = 0; i < docbrokers.getDocbrokerCount(); i++)
        {
            try
            {
                // Only a DfException moves on to the next docbroker, whether it comes from making
                // the client or from the call itself; other exceptions leave at once.
                return ask(m_rpcClientFactory.newDocbrokerRpcClient(docbrokers, i), request);
            }
            catch (DfException e)
            {
                DfLogger.debug(this, "Docbroker {0}:{1} did not answer",
                               new Object[] { docbrokers.getHostName(i), docbrokers.getPortNumber(i) }, e);
                lastFailure = e;
            }
        }
        // Every configured docbroker failed; the error of the last one tried is thrown, and the
        // earlier ones were only logged.
        throw lastFailure;
    }

    private ITypedData askSpecificDocbroker(String hostName, String portNumber, MapRequest request) throws DfException
    {
        int port;
        try
        {
            // A null or empty port means the default. The text is trimmed before parsing, so "
            // 1490 " gives 1490, while "abc" or blank-only text ends in DM_DOCBROKER_E_BAD_PORT.
            port = (portNumber == null || portNumber.length() == 0) ? DocbrokerMapHelper.DEFAULT_PORT
                                                                     : Integer.parseInt(portNumber.trim());
        }
        catch (NumberFormatException e)
        {
            throw new DfException("DM_DOCBROKER_E_BAD_PORT", new Object[] { portNumber }, e);
        }
        return ask(m_rpcClientFactory.newDocbrokerRpcClient(hostName, port, 0), request);
    }

    private static ITypedData ask(IDocbrokerRpcClient client, MapRequest request) throws DfException
    {
        try
        {
            return request.ask(client);
        }
        finally
        {
            // Closed in finally so that a failed request does not leave the connection open.
            client.close();
        }
    }

    public IDfTypedObject getDocbrokerMap() throws DfException
    {
        // Built from preferences only: no docbroker is contacted, and an empty configuration gives
        // an empty map rather than an error.
        DocbrokerMap docbrokers = DocbrokerMapHelper.createDocbrokerMapFromPreferences();
        TypedData data = new TypedData();
        data.addAttr(new Attribute("r_host_name", true, IDfAttr.DM_STRING, 0));
        data.addAttr(new Attribute("r_port_number", true, IDfAttr.DM_INTEGER, 0));
        data.addAttr(new Attribute("r_protocol", true, IDfAttr.DM_STRING, 0));
        data.addAttr(new Attribute("r_timeout", true, IDfAttr.DM_INTEGER, 0));
        // The four repeating attributes are appended in step, so index i of each describes
        // docbroker i.
        for (int i = 0; i < docbrokers.getDocbrokerCount(); i++)
        {
            data.appendString("r_host_name", docbrokers.getHostName(i));
            data.appendInt("r_port_number", docbrokers.getPortNumber(i));
            data.appendString("r_protocol", docbrokers.getProtocol(i));
            data.appendInt("r_timeout", docbrokers.getTimeOut(i));
        }
        data.setReadOnly(true);
        DfTypedObject map = new DfTypedObject();
        map.setData(data);
        return map;
    }

    public IDfDocbaseMap getDocbaseMap() throws DfException
    {
        return new DocbaseMap(askConfiguredDocbrokers(new MapRequest()
        {
            public ITypedData ask(IDocbrokerRpcClient client) throws DfException
            {
                return client.getDocbaseMap();
            }
        }));
    }

    public IDfDocbaseMap getDocbaseMapFromSpecificDocbroker(String protocol, String hostName, String portNumber)
            throws DfException
    {
        return new DocbaseMap(askSpecificDocbroker(hostName, portNumber, new MapRequest()
        {
            public ITypedData ask(IDocbrokerRpcClient client) throws DfException
            {
                return client.getDocbaseMap();
            }
        }));
    }

    public IDfTypedObject getServerMap(final String docbaseName) throws DfException
    {
        return new ServerMap(askConfiguredDocbrokers(new MapRequest()
        {
            public ITypedData ask(IDocbrokerRpcClient client) throws DfException
            {
                return client.getServerMap(docbaseName);
            }
        }));
    }

    public IDfTypedObject getServerMapFromSpecificDocbroker(final String docbaseName, String protocol, String hostName,
                                                            String portNumber) throws DfException
    {
        return new ServerMap(askSpecificDocbroker(hostName, portNumber, new MapRequest()
        {
            public ITypedData ask(IDocbrokerRpcClient client) throws DfException
            {
                return client.getServerMap(docbaseName);
            }
        }));
    }

    public String getDocbaseNameFromId(IDfId objectId) throws DfException
    {
        // Uses only the docbase part of the object id.
        return getDocbaseNameFromDocbaseId(objectId.getNumericDocbaseId());
    }

    /**
     * The name of the docbase with that id among those the docbrokers know, or null.
     */
    public String getDocbaseNameFromDocbaseId(long docbaseId) throws DfException
    {
        // Asks the configured docbrokers for a fresh docbase map on every call.
        DocbaseMap map = (DocbaseMap) getDocbaseMap();
        for (int i = 0; i < map.getDocbaseCount(); i++)
        {
            try
            {
                // Ids are compared as numbers after trimming, so " 42" matches 42; an id that does
                // not parse is logged and skipped rather than failing the search.
                if (Long.parseLong(map.getDocbaseId(i).trim()) == docbaseId)
                    return map.getDocbaseName(i);
            }
            catch (NumberFormatException e)
            {
                DfLogger.debug(this, "Docbase {0} has no numeric id", new Object[] { map.getDocbaseName(i) }, e);
            }
        }
        return null;
    }
}
