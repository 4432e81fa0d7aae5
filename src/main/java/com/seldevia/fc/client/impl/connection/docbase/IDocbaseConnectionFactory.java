/*
 * Declares how a logged-in docbase connection is created from a docbase spec, login info and
 * client info. DocbaseConnectionFactory implements it over netwise RPC.
 */
package com.seldevia.fc.client.impl.connection.docbase;

import com.seldevia.fc.client.impl.docbase.IDocbaseSpec;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfLoginInfo;

/**
 * Opens new docbase connections, logged in.
 */
public interface IDocbaseConnectionFactory
{
    public abstract IDocbaseConnection newDocbaseConnection(IDocbaseSpec docbaseSpec, IDfLoginInfo loginInfo,
                                                            ClientInfo clientInfo) throws DfException;
}
