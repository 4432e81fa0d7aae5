/*
 * Builds each DocbaseConnection with one netwise RPC client factory, created when this factory is
 * constructed. The spec, login info and client info are passed through unchanged.
 */
package com.seldevia.fc.client.impl.connection.docbase;

import com.seldevia.fc.client.impl.connection.docbase.netwise.NetwiseDocbaseRpcClientFactory;
import com.seldevia.fc.client.impl.docbase.IDocbaseSpec;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfLoginInfo;

/**
 * Opens docbase connections that speak the netwise protocol.
 */
public class DocbaseConnectionFactory implements IDocbaseConnectionFactory
{
    private final IDocbaseRpcClientFactory m_rpcClientFactory;

    public DocbaseConnectionFactory()
    {
        // The same RPC client factory is shared by every connection this factory makes.
        m_rpcClientFactory = new NetwiseDocbaseRpcClientFactory();
    }

    public IDocbaseConnection newDocbaseConnection(IDocbaseSpec docbaseSpec, IDfLoginInfo loginInfo, ClientInfo clientInfo)
            throws DfException
    {
        return new DocbaseConnection(m_rpcClientFactory, docbaseSpec, loginInfo, clientInfo);
    }
}
