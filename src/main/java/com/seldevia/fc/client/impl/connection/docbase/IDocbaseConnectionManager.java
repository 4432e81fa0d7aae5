/*
 * Hands out a docbase connection for a docbase spec, login info and client info, and takes
 * connections back through release.
 */
package com.seldevia.fc.client.impl.connection.docbase;

import com.seldevia.fc.client.impl.docbase.IDocbaseSpec;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfLoginInfo;

public interface IDocbaseConnectionManager
{
  public abstract IDocbaseConnection getDocbaseConnection(IDocbaseSpec docbase, IDfLoginInfo loginInfo, ClientInfo clientInfo)
    throws DfException;

  public abstract void release(IDocbaseConnection conn);
}
