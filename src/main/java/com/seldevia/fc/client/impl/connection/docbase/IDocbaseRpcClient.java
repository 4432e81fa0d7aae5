/*
 * Declares the low-level RPC calls a docbase connection sends to the server. newSessionByAddr
 * opens a session and returns a String, while the server's version comes back through the
 * ObjectHolder argument. The applyFor family runs a named server method against an id and
 * typed-data arguments, and each variant differs only in its result type. fetchType loads type
 * data for a cache stamp, getBlock and doPush move content in blocks, and closeSession ends the
 * session. A message manager and a method-name-to-Integer map are supplied through setters.
 */
package com.seldevia.fc.client.impl.connection.docbase;

import com.seldevia.fc.client.impl.connection.IAbstractRpcClient;
import com.seldevia.fc.client.impl.typeddata.ILiteType;
import com.seldevia.fc.client.impl.typeddata.ITypedData;
import com.seldevia.fc.client.impl.typeddata.ITypedDataIterator;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfTime;
import com.seldevia.fc.impl.util.holders.BooleanHolder;
import com.seldevia.fc.impl.util.holders.ObjectHolder;
import com.seldevia.fc.tracing.IUserIdentifyingObject;

import java.io.InputStream;
import java.util.Map;

public interface IDocbaseRpcClient extends IAbstractRpcClient
{
  public abstract void setMessageManager(IDocbaseMessageManager messageManager);

  public abstract void setMethodMap(Map<String, Integer> methodMap);

  /**
   * The String result is the method's return value; the server version is not returned directly
   * but written into serverVersionHolder, so callers must pass a holder and read it afterwards.
   */
  public abstract String newSessionByAddr(int docbaseId, String username, int[] clientVersion, ObjectHolder serverVersionHolder, String sessionIdHint)
    throws DfException;

  /**
   * Only this variant takes batchHint and returns an iterator over several typed-data rows; the
   * other applyFor methods return a single value.
   */
  public abstract ITypedDataIterator applyForCollection(String methodName, IDfId id, ITypedData arguments, int batchHint, boolean throwErrors, boolean flushOldMessages)
    throws DfException;

  public abstract boolean applyForBool(String methodName, IDfId id, ITypedData arguments, boolean throwErrors, boolean flushOldMessages)
    throws DfException;

  public abstract byte[] applyForByteArray(String methodName, IDfId id, ITypedData arguments, boolean throwErrors, boolean flushOldMessages)
    throws DfException;

  public abstract double applyForDouble(String methodName, IDfId id, ITypedData arguments, boolean throwErrors, boolean flushOldMessages)
    throws DfException;

  public abstract IDfId applyForId(String methodName, IDfId id, ITypedData arguments, boolean throwErrors, boolean flushOldMessages)
    throws DfException;

  public abstract int applyForInt(String methodName, IDfId id, ITypedData arguments, boolean throwErrors, boolean flushOldMessages)
    throws DfException;

  public abstract long applyForLong(String methodName, IDfId id, ITypedData arguments, boolean throwErrors, boolean flushOldMessages)
    throws DfException;

  public abstract ITypedData applyForObject(String methodName, IDfId id, ITypedData arguments, boolean throwErrors, boolean flushOldMessages)
    throws DfException;

  public abstract String applyForString(String methodName, IDfId id, ITypedData arguments, boolean throwErrors, boolean flushOldMessages)
    throws DfException;

  public abstract IDfTime applyForTime(String methodName, IDfId id, ITypedData arguments, boolean throwErrors, boolean flushOldMessages)
    throws DfException;

  public abstract ILiteType fetchType(String typeName, int cacheVStamp)
    throws DfException;

  /**
   * Returns the bytes of one block; whether it was the last block is written into lastBlockHolder,
   * so a caller loops over blockNumber until that holder is set.
   */
  public abstract byte[] getBlock(int pullerHandle, int blockNumber, BooleanHolder lastBlockHolder)
    throws DfException;

  /**
   * Pushes the stream's data under the given pusher handle and returns a long count from the
   * server side.
   */
  public abstract long doPush(int pusherHandle, InputStream inputStream)
    throws DfException;

  public abstract String closeSession(IDfId closeSessionId)
    throws DfException;

  public abstract void setUserIdentifyingObject(IUserIdentifyingObject userIdentifyingObject);
}
