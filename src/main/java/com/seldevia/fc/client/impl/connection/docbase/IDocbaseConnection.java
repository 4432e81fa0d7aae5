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
/** An abstract connection to a host. A host is running a specified docbase. */
public interface IDocbaseConnection extends IAbstractConnection
{
    /* constants */
    /** Transaction state */
  /**
   * Transaction codes are zero or negative; keep them distinct from any positive value that begin
   * or commit may pass around.
   */
  public static final int TRANSACTION_NULL = 0;

    /** Transaction state */
    public static final int TRANSACTION_DEFAULT = -1;

    /** Transaction state */
    public static final int TRANSACTION_BATCH = -2;

    /** Transaction state */
    public static final int TRANSACTION_MANAGED = -3;
    /** Batch state */
  /**
   * Batch states run 0 to 4 in the same order as openBatch, flushBatch, commitBatch, abortBatch
   * and closeBatch.
   */
  public static final int BATCH_OPEN = 0;

    /** Batch state */
    public static final int BATCH_FLUSH = 1;

    /** Batch state */
    public static final int BATCH_COMMIT = 2;

    /** Batch state */
    public static final int BATCH_ABORT = 3;

    /** Batch state */
    public static final int BATCH_CLOSE = 4;
    /* public API */

    /** Get docbase connection id. */
    public String getId();

    /** Get connection manager that this docbase connection belongs to. */
    public IDocbaseConnectionManager getConnectionManager();

    /** Set connection manager that this docbase connection belongs to. */
    public void setConnectionManager(IDocbaseConnectionManager cm);

    /** Sets client information associated with this connection. When set, a
     * server connection will be able to leverage this information to transform
     * data appropriately.
     *
     * @param clientInfo an instance of an object capable of transforming objects.
     *
     * @param bImmediate if false, then the object may not be transmitted
     * immediately.
     */
    public void setClientInfo(ClientInfo clientInfo, boolean bImmediate)
        throws DfException;

    /** Gets client information set on the connection by setClientInfo().
     *
     * @return ClientInfo The ClientInfo object that was set on the connection
     * by setClientInfo()
     */
    public ClientInfo getClientInfo();

    /** Get the connection if out of date and re-send Locale. */
    public void resendLocale()
        throws DfException;

    /** Returns the number of times this connection has been reconnected to the
     * server due to dropped sessions.
     */
    public int getReconnectCount();

    /** Returns the number of times this connection has been reused. */
    public int getReuseCount();
    /** Increment the number of times this connection has been reused. */
  /**
   * Paired with getReuseCount; each call raises that count by one.
   */
  public abstract void incrementReuseCount();

    /** Get a docbase specification. */
    public IDocbaseSpec getDocbaseSpec();

    /** Get login information. */
    public IDfLoginInfo getLoginInfo();

    /* client back-end API */

    /** Get DocbaseApi. */
    public DocbaseApi getDocbaseApi();

    /** Get connection information. */
    public ITypedData getConnectionInfo();

    /** Get server information. */
    public ServerInfo getServerInfo();

    /** Returns true if the connection is secure. */
    public boolean isSecure();

    /** Returns true if the current transaction is marked for rollback. */
    public boolean isDeadlockVictim();

    /** Returns a ILiteType having just the typeName filled in without any sendfully attributes
     */
    public ILiteType getLiteType(String typeName)
            throws DfException;

    public ILiteType getLiteType(String typeName, List<String> sendfullyAttributes)
            throws DfException;

    /** Get an Error/Warning Message. */
    public String getMessage(int messageId);
    /** Create an exceptions consisting of all previous messages. */
  /**
   * Builds one exception from the queued messages; getException and flushMessages work on the same
   * queue.
   */
  public abstract DfException getExceptionForAllMessages(int severity);

    /** Create an exceptions consisting of all previous messages. */
    public DfException getException();

    /** Flush an occured exception and associated all previous messages. */
    public void flushMessages();

    /** Add a message for later throwing (see above methods).  */
    public void addMessage(int messageClass, String messageId,
            Object[] messageArgs);
    /** Save the message entries in this connections *BUT* do **not** clear
     * them before returning.
     */
  /**
   * Returns the current message entries so restoreMessageEntries can put them back after a nested
   * call has added or flushed its own.
   */
  public abstract List<MessageEntry> saveMessageEntries();

    /** Restore a list (from a call to saveMessageEntries()) of MessageEntries to this
     * connections internal list of MessageEntry(s).
     */
    public void restoreMessageEntries(List<MessageEntry> messageEntries);

    /** Get a docbase connection for content. Might be this itself. */
    public IDocbaseConnection getContentConnection()
        throws DfException;

    /** Start a transaction. */
    public int begin(int tranId, boolean isMilestone)
        throws DfException;

    /** Commit active transaction. */
    public void commit(int tranId)
        throws DfException;

    /** Rollback active transaction. */
    public void rollback(int tranId)
        throws DfException;
    /** Start a batch. */
  /**
   * Opens a batch; the flush, commit, abort and close calls that follow act on this batch.
   */
  public abstract void openBatch(ITypedData arguments, boolean startScope)
    throws DfException;

    /** Flush a batch. */
    public void flushBatch()
        throws DfException;

    /** Commit a batch. */
    public void commitBatch()
        throws DfException;

    /** Rollback a batch. */
    public void abortBatch()
        throws DfException;

    /** Close a batch. */
    public void closeBatch()
        throws DfException;

    /** Is a transaction active. */
    public boolean isTransactionActive();
    /** Is a transaction active for any thread */
  /**
   * isTransactionActive covers the calling thread only, while this one reports a transaction
   * opened by any thread.
   */
  public abstract boolean isTransactionActiveForAnyThread();

    /** Authenticate connection. */
    public void authenticate(IDfLoginInfo loginInfo, ClientInfo ci,
            boolean userEnvForUserContextRename, boolean fetchLoginMsgFromCache,
            boolean bRenewDerivedCredentials)
        throws DfException;

    /** Apply a server asioper method using this connection. */
    public void apply(String methodName, IDfId wrk, ITypedData parameters,
            boolean bCheckError, boolean fetchLoginMsgFromCache, boolean prestartBatch)
        throws DfException;

    /** Apply a server asioper method using this connection. */
    public boolean applyForBool(String methodName, IDfId wrk,
            ITypedData parameters, boolean bCheckError, boolean fetchLoginMsgFromCache, boolean prestartBatch)
        throws DfException;

    /** Apply a server asioper method using this connection. */
    public byte[] applyForByteArray(String methodName, IDfId wrk,
            ITypedData parameters, boolean bCheckError, boolean fetchLoginMsgFromCache, boolean prestartBatch)
        throws DfException;
    /** Apply a server asioper method using this connection. */
  /**
   * Only the collection form takes an extra int and a fourth boolean on top of the shared apply
   * parameters.
   */
  public abstract ITypedDataIterator applyForCollection(String methodName, IDfId wrk, ITypedData parameters, int batchHint, boolean bCheckError, boolean fetchLoginMsgFromCache, boolean prestartBatch, boolean acquireReadQueryLock)
    throws DfException;

    /** Apply a server asioper method using this connection. */
    public double applyForDouble(String methodName, IDfId wrk,
            ITypedData parameters, boolean bCheckError, boolean fetchLoginMsgFromCache, boolean prestartBatch)
        throws DfException;

    /** Apply a server asioper method using this connection. */
    public IDfId applyForId(String methodName, IDfId wrk,
            ITypedData parameters, boolean bCheckError, boolean fetchLoginMsgFromCache, boolean prestartBatch)
        throws DfException;

    public int applyForInt(String methodName, IDfId wrk,
            ITypedData parameters, boolean bCheckError, boolean fetchLoginMsgFromCache, boolean prestartBatch)
            throws DfException;

    public long applyForLong(String methodName, IDfId wrk,
                           ITypedData parameters, boolean bCheckError, boolean fetchLoginMsgFromCache, boolean prestartBatch)
            throws DfException;

    /** Apply a server asioper method using this connection. */
    public ITypedData applyForObject(String methodName, IDfId wrk,
            ITypedData parameters, boolean bCheckError, boolean fetchLoginMsgFromCache, boolean prestartBatch)
        throws DfException;

    /** Apply a server asioper method using this connection. */
    public String applyForString(String methodName, IDfId wrk,
            ITypedData parameters, boolean bCheckError, boolean fetchLoginMsgFromCache, boolean prestartBatch)
        throws DfException;

    /** Apply a server asioper method using this connection. */
    public IDfTime applyForTime(String methodName, IDfId wrk,
            ITypedData parameters, boolean bCheckError, boolean fetchLoginMsgFromCache, boolean prestartBatch)
        throws DfException;

    /** Fetch the supertype. May share common object with type. */
    public ILiteType fetchType(String typeName, boolean getReferencedTypeIds)
        throws DfException;
    /** Gets a block of content */
  /**
   * The BooleanHolder is an out-parameter set by the call next to the returned bytes.
   */
  public abstract byte[] getBlock(int pullerHandle, int blockNumber, BooleanHolder isLastBlockHolder)
    throws DfException;
  /**
   * Reads the stream and returns a long, so large pushes do not overflow an int.
   */
    /** Pushes data from the InputStream to the server.
     *
     * @param count is the number of bytes to push to the server.
     *
     * @param input the BLOB to push across.
     */
    public long doPush(int count, InputStream input)
        throws DfException;

    /** For testing, set the number of generated errors. */
    public void setNumberOfErrorsToGenerate(int nNumberOfErrors);

    /** Set the object identifying the user to the docbase. */
    public void setUserIdentifyingObject(final IUserIdentifyingObject userIdentifyingObject);

  public abstract boolean isRestricted();

    /* connection life and counters (also those of IAbstractConnection) */

    public void close();

    public void quiesce();

    public int getNumberOfSends();

    public int getNumberOfBytesSent();

    public int getNumberOfReceives();

    public int getNumberOfBytesReceived();
}
