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

/**
 * Low-level client under a docbase connection. Its apply methods take one boolean fewer than those
 * on IDocbaseConnection.
 */
public interface IDocbaseRpcClient extends IAbstractRpcClient
{
  public abstract void setMessageManager(IDocbaseMessageManager paramIDocbaseMessageManager);

  /**
   * Method names map to integer codes here, so set this map before any apply call that looks a
   * name up.
   */
  public abstract void setMethodMap(Map<String, Integer> paramMap);

  /**
   * The int array and the ObjectHolder are filled by the call as well as the returned string.
   */
  public abstract String newSessionByAddr(int paramInt1, String paramString1, int[] paramArrayOfInt, ObjectHolder paramObjectHolder, String paramString2)
    throws DfException;

  public abstract ITypedDataIterator applyForCollection(String paramString, IDfId paramIDfId, ITypedData paramITypedData, int paramInt, boolean paramBoolean1, boolean paramBoolean2)
    throws DfException;

  public abstract boolean applyForBool(String paramString, IDfId paramIDfId, ITypedData paramITypedData, boolean paramBoolean1, boolean paramBoolean2)
    throws DfException;

  public abstract byte[] applyForByteArray(String paramString, IDfId paramIDfId, ITypedData paramITypedData, boolean paramBoolean1, boolean paramBoolean2)
    throws DfException;

  public abstract double applyForDouble(String paramString, IDfId paramIDfId, ITypedData paramITypedData, boolean paramBoolean1, boolean paramBoolean2)
    throws DfException;

  public abstract IDfId applyForId(String paramString, IDfId paramIDfId, ITypedData paramITypedData, boolean paramBoolean1, boolean paramBoolean2)
    throws DfException;

  public abstract int applyForInt(String paramString, IDfId paramIDfId, ITypedData paramITypedData, boolean paramBoolean1, boolean paramBoolean2)
    throws DfException;

  public abstract long applyForLong(String paramString, IDfId paramIDfId, ITypedData paramITypedData, boolean paramBoolean1, boolean paramBoolean2)
    throws DfException;

  public abstract ITypedData applyForObject(String paramString, IDfId paramIDfId, ITypedData paramITypedData, boolean paramBoolean1, boolean paramBoolean2)
    throws DfException;

  public abstract String applyForString(String paramString, IDfId paramIDfId, ITypedData paramITypedData, boolean paramBoolean1, boolean paramBoolean2)
    throws DfException;

  public abstract IDfTime applyForTime(String paramString, IDfId paramIDfId, ITypedData paramITypedData, boolean paramBoolean1, boolean paramBoolean2)
    throws DfException;

  /**
   * Takes an int where IDocbaseConnection.fetchType takes a boolean.
   */
  public abstract ILiteType fetchType(String paramString, int paramInt)
    throws DfException;

  /**
   * Returns bytes and sets the BooleanHolder as a second result.
   */
  public abstract byte[] getBlock(int paramInt1, int paramInt2, BooleanHolder paramBooleanHolder)
    throws DfException;

  public abstract long doPush(int paramInt, InputStream paramInputStream)
    throws DfException;

  /**
   * Returns a string reply for the closed session id.
   */
  public abstract String closeSession(IDfId paramIDfId)
    throws DfException;

  public abstract void setUserIdentifyingObject(IUserIdentifyingObject paramIUserIdentifyingObject);
}
