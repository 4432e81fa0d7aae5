/*
 * Creates docbroker clients, either from a docbroker map and index or from host, port and timeout.
 */
package com.seldevia.fc.client.impl.connection.docbroker;

import com.seldevia.fc.client.impl.docbroker.DocbrokerMap;
import com.seldevia.fc.common.DfException;

/**
 * Opens clients of docbrokers.
 */
public interface IDocbrokerRpcClientFactory
{
    /**
     * The index selects which docbroker of the map to connect to.
     */
    public abstract IDocbrokerRpcClient newDocbrokerRpcClient(DocbrokerMap docbrokerMap, int docbrokerIndex)
            throws DfException;

    public abstract IDocbrokerRpcClient newDocbrokerRpcClient(String host, int port, int timeoutInSeconds)
            throws DfException;
}
