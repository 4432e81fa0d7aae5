package com.seldevia.fc.client.impl.connection.docbase;

import com.seldevia.fc.client.impl.docbase.DocbaseApi;
import com.seldevia.fc.client.impl.docbase.IDocbaseSpec;
import com.seldevia.fc.client.impl.typeddata.ILiteType;
import com.seldevia.fc.client.impl.typeddata.ITypedData;
import com.seldevia.fc.client.impl.typeddata.ITypedDataIterator;
import com.seldevia.fc.client.internal.connection.IAbstractConnection;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfLoginInfo;
import com.seldevia.fc.common.IDfTime;
import com.seldevia.fc.impl.util.holders.BooleanHolder;
import com.seldevia.fc.tracing.IUserIdentifyingObject;

import java.io.InputStream;
import java.util.List;

/**
 * Connection to one docbase. The typed apply methods share one parameter shape and differ only in
 * the type they return.
 */
public interface IDocbaseConnection extends IAbstractConnection
{
  /**
   * Transaction codes are zero or negative; keep them distinct from any positive value that begin
   * or commit may pass around.
   */
  public static final int TRANSACTION_NULL = 0;
  public static final int TRANSACTION_DEFAULT = -1;
  public static final int TRANSACTION_BATCH = -2;
  public static final int TRANSACTION_MANAGED = -3;
  /**
   * Batch states run 0 to 4 in the same order as openBatch, flushBatch, commitBatch, abortBatch
   * and closeBatch.
   */
  public static final int BATCH_OPEN = 0;
  public static final int BATCH_FLUSH = 1;
  public static final int BATCH_COMMIT = 2;
  public static final int BATCH_ABORT = 3;
  public static final int BATCH_CLOSE = 4;

  public abstract String getId();

  public abstract IDocbaseConnectionManager getConnectionManager();

  public abstract void setConnectionManager(IDocbaseConnectionManager paramIDocbaseConnectionManager);

  public abstract void setClientInfo(ClientInfo paramClientInfo, boolean paramBoolean) throws DfException;

  public abstract ClientInfo getClientInfo();

  public abstract void resendLocale() throws DfException;

  public abstract int getReconnectCount();

  public abstract int getReuseCount();

  /**
   * Paired with getReuseCount; each call raises that count by one.
   */
  public abstract void incrementReuseCount();

  public abstract IDocbaseSpec getDocbaseSpec();

  public abstract IDfLoginInfo getLoginInfo();

  public abstract DocbaseApi getDocbaseApi();

  public abstract ITypedData getConnectionInfo();

  public abstract ServerInfo getServerInfo();

  public abstract boolean isSecure();

  public abstract boolean isDeadlockVictim();

  public abstract ILiteType getLiteType(String paramString)
    throws DfException;

  public abstract ILiteType getLiteType(String paramString, List<String> paramList)
    throws DfException;

  public abstract String getMessage(int paramInt);

  /**
   * Builds one exception from the queued messages; getException and flushMessages work on the same
   * queue.
   */
  public abstract DfException getExceptionForAllMessages(int paramInt);

  public abstract DfException getException();

  public abstract void flushMessages();

  public abstract void addMessage(int paramInt, String paramString, Object[] paramArrayOfObject);

  /**
   * Returns the current message entries so restoreMessageEntries can put them back after a nested
   * call has added or flushed its own.
   */
  public abstract List<MessageEntry> saveMessageEntries();

  public abstract void restoreMessageEntries(List<MessageEntry> paramList);

  public abstract IDocbaseConnection getContentConnection()
    throws DfException;

  public abstract int begin(int paramInt, boolean paramBoolean)
    throws DfException;

  public abstract void commit(int paramInt)
    throws DfException;

  public abstract void rollback(int paramInt)
    throws DfException;

  /**
   * Opens a batch; the flush, commit, abort and close calls that follow act on this batch.
   */
  public abstract void openBatch(ITypedData paramITypedData, boolean paramBoolean)
    throws DfException;

  public abstract void flushBatch()
    throws DfException;

  public abstract void commitBatch()
    throws DfException;

  public abstract void abortBatch()
    throws DfException;

  public abstract void closeBatch()
    throws DfException;

  public abstract boolean isTransactionActive();

  /**
   * isTransactionActive covers the calling thread only, while this one reports a transaction
   * opened by any thread.
   */
  public abstract boolean isTransactionActiveForAnyThread();

  public abstract void authenticate(IDfLoginInfo paramIDfLoginInfo, ClientInfo paramClientInfo, boolean paramBoolean1, boolean paramBoolean2, boolean paramBoolean3)
    throws DfException;

  public abstract void apply(String paramString, IDfId paramIDfId, ITypedData paramITypedData, boolean paramBoolean1, boolean paramBoolean2, boolean paramBoolean3)
    throws DfException;

  public abstract boolean applyForBool(String paramString, IDfId paramIDfId, ITypedData paramITypedData, boolean paramBoolean1, boolean paramBoolean2, boolean paramBoolean3)
    throws DfException;

  public abstract byte[] applyForByteArray(String paramString, IDfId paramIDfId, ITypedData paramITypedData, boolean paramBoolean1, boolean paramBoolean2, boolean paramBoolean3)
    throws DfException;

  /**
   * Only the collection form takes an extra int and a fourth boolean on top of the shared apply
   * parameters.
   */
  public abstract ITypedDataIterator applyForCollection(String paramString, IDfId paramIDfId, ITypedData paramITypedData, int paramInt, boolean paramBoolean1, boolean paramBoolean2, boolean paramBoolean3, boolean paramBoolean4)
    throws DfException;

  public abstract double applyForDouble(String paramString, IDfId paramIDfId, ITypedData paramITypedData, boolean paramBoolean1, boolean paramBoolean2, boolean paramBoolean3)
    throws DfException;

  public abstract IDfId applyForId(String paramString, IDfId paramIDfId, ITypedData paramITypedData, boolean paramBoolean1, boolean paramBoolean2, boolean paramBoolean3)
    throws DfException;

  public abstract int applyForInt(String paramString, IDfId paramIDfId, ITypedData paramITypedData, boolean paramBoolean1, boolean paramBoolean2, boolean paramBoolean3)
    throws DfException;

  public abstract long applyForLong(String paramString, IDfId paramIDfId, ITypedData paramITypedData, boolean paramBoolean1, boolean paramBoolean2, boolean paramBoolean3)
    throws DfException;

  public abstract ITypedData applyForObject(String paramString, IDfId paramIDfId, ITypedData paramITypedData, boolean paramBoolean1, boolean paramBoolean2, boolean paramBoolean3)
    throws DfException;

  public abstract String applyForString(String paramString, IDfId paramIDfId, ITypedData paramITypedData, boolean paramBoolean1, boolean paramBoolean2, boolean paramBoolean3)
    throws DfException;

  public abstract IDfTime applyForTime(String paramString, IDfId paramIDfId, ITypedData paramITypedData, boolean paramBoolean1, boolean paramBoolean2, boolean paramBoolean3)
    throws DfException;

  public abstract ILiteType fetchType(String paramString, boolean paramBoolean)
    throws DfException;

  /**
   * The BooleanHolder is an out-parameter set by the call next to the returned bytes.
   */
  public abstract byte[] getBlock(int paramInt1, int paramInt2, BooleanHolder paramBooleanHolder)
    throws DfException;

  /**
   * Reads the stream and returns a long, so large pushes do not overflow an int.
   */
  public abstract long doPush(int paramInt, InputStream paramInputStream)
    throws DfException;

  public abstract void setNumberOfErrorsToGenerate(int paramInt);

  public abstract void setUserIdentifyingObject(IUserIdentifyingObject paramIUserIdentifyingObject);

  public abstract boolean isRestricted();
}
