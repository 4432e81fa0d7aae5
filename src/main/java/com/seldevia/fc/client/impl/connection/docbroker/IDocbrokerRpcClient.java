package com.seldevia.fc.client.impl.connection.docbroker;

import com.seldevia.fc.client.impl.connection.IAbstractRpcClient;
import com.seldevia.fc.client.impl.typeddata.ITypedData;
import com.seldevia.fc.common.DfException;

/**
 * Client of a docbroker: asks it for the docbases it knows and for the servers of a docbase.
 */
public interface IDocbrokerRpcClient extends IAbstractRpcClient
{
    /**
     * Both maps come back as typed data; the netwise client returns them read-only.
     */
    public abstract ITypedData getDocbaseMap() throws DfException;

    public abstract ITypedData getServerMap(String docbaseName) throws DfException;
}
