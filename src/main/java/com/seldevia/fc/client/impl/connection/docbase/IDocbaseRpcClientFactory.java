package com.seldevia.fc.client.impl.connection.docbase;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfLoginInfo;

/**
 * Opens the RPC client of a docbase connection to the chosen server.
 */
public interface IDocbaseRpcClientFactory
{
    /**
     * Each call makes a new client for the chosen server and login.
     */
    public abstract IDocbaseRpcClient newDocbaseRpcClient(ServerEntry serverChoice, IDfLoginInfo loginInfo)
            throws DfException;
}
