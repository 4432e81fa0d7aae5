/*
 * Declares the operations a session exposes over a docbase connection: identity and login data,
 * object and data managers, transactions, reference counting, strong, weak and dynamic handles,
 * related and content sessions, queries, raw content transfer, validation and license switching.
 * It adds these to the contracts of ISessionInternal and IUserIdentifyingObject and defines no
 * behavior itself. SessionRegistry depends on two of them: it stores the result of getWeakHandle
 * and indexes it by getInternalId.
 */
package com.seldevia.fc.client.impl.session;

import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.client.acs.impl.IDfAcsTransferPreferencesImmutable;
import com.seldevia.fc.client.impl.Docbase;
import com.seldevia.fc.client.impl.IPersistentObject;
import com.seldevia.fc.client.impl.Server;
import com.seldevia.fc.client.impl.connection.docbase.ClientInfo;
import com.seldevia.fc.client.impl.connection.docbase.IDocbaseConnection;
import com.seldevia.fc.client.impl.connection.docbase.RawPuller;
import com.seldevia.fc.client.impl.connection.docbase.RawPusher;
import com.seldevia.fc.client.impl.docbase.DocbaseApi;
import com.seldevia.fc.client.impl.docbase.IDocbaseSpec;
import com.seldevia.fc.client.impl.objectmanager.PersistentDataManager;
import com.seldevia.fc.client.impl.objectmanager.PersistentObjectManager;
import com.seldevia.fc.client.impl.typeddata.ILiteType;
import com.seldevia.fc.client.impl.typeddata.ITypedDataIterator;
import com.seldevia.fc.client.impl.validation.ExprFileManager;
import com.seldevia.fc.client.impl.validation.ValidationManager;
import com.seldevia.fc.client.internal.ISessionInternal;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfLoginInfo;
import com.seldevia.fc.common.IDfPair;
import com.seldevia.fc.expr.IDfValidationModule;
import com.seldevia.fc.tracing.IUserIdentifyingObject;

import java.util.List;

import javax.transaction.xa.XAResource;

public abstract interface ISession
  extends ISessionInternal, IUserIdentifyingObject
{
  public abstract boolean isReused();
  
  /**
   * SessionRegistry uses this Long as a HashMap key in its reverse index, so the value must stay
   * the same for as long as the session is registered.
   */
  public abstract Long getInternalId();
  
  public abstract IDocbaseSpec getDocbaseSpec();
  
  public abstract IDfLoginInfo getRawLoginInfo();
  
  public abstract void setLoginInfo(IDfLoginInfo loginInfo);
  
  public abstract String getDocbaseName();
  
  public abstract Docbase getDocbase()
    throws DfException;
  
  public abstract Server getServer()
    throws DfException;
  
  public abstract PersistentDataManager getDataManager();
  
  public abstract PersistentObjectManager getObjectManager()
    throws DfException;
  
  /**
   * getContentSession may throw DfException. getContentSessionIfOneIsAllocated declares no
   * exception, so callers can ask for a content session without handling a failure.
   */
  public abstract ISession getContentSession()
    throws DfException;
  
  public abstract boolean isSeparateContentSession()
    throws DfException;
  
  public abstract ISession getContentSessionIfOneIsAllocated();
  
  /**
   * Takes the same int severity as addMessage and folds the matching messages into a single
   * DfException value, which it returns rather than throws.
   */
  public abstract DfException getExceptionsForAllMessages(int severity);
  
  public abstract XAResource getXAResource();
  
  public abstract boolean isTransactionActive();
  
  public abstract boolean isTransactionActiveForAnyThread();
  
  public abstract void setSessionManager(SessionManager sessionManager);
  
  public abstract void setShared(boolean shared);
  
  public abstract void resetState();
  
  public abstract void addListener(ISessionListener listener);
  
  public abstract void removeListener(ISessionListener listener);
  
  /**
   * incrementReferenceCount and incrementReferenceCountIfNonZero return an int.
   * decrementReferenceCount returns nothing, so a caller that needs the count after a decrement
   * must use decrementReferenceCountRaw.
   */
  public abstract int getReferenceCount();
  
  public abstract int incrementReferenceCount();
  
  public abstract int incrementReferenceCountIfNonZero();
  
  public abstract void decrementReferenceCount();
  
  public abstract int decrementReferenceCountRaw();
  
  public abstract void joinTransactionIfActive(IPersistentObject object);
  
  public abstract void abortTransWithoutException();
  
  public abstract void abortTransForDeadlockRetry()
    throws DfException;
  
  public abstract ExprFileManager getExprFileManager();
  
  public abstract IDfSysObject newNote(String typeName)
    throws DfException;
  
  public abstract ValidationManager getValidationManager();
  
  public abstract String getWidgetType(int environment, IPersistentObject object, String attributeName)
    throws DfException;
  
  public abstract String getWidgetType(int environment, ILiteType liteType, String attributeName, IDfId policyId, String stateName)
    throws DfException;
  
  public abstract ILiteType getLiteType(String typeName)
    throws DfException;
  
  public abstract ILiteType getLiteType(String typeName, List<String> attributeNames)
    throws DfException;
  
  /**
   * A pull is identified by object, store, content and format ids plus a page and flags. A push,
   * by contrast, takes only a store id and a compression flag.
   */
  public abstract RawPuller makePuller(IDfId objectId, IDfId storeId, IDfId contentId, IDfId formatId, int page, boolean isOffline, boolean isOther, boolean compression, boolean noAccessUpdate)
    throws DfException;
  
  public abstract RawPusher makePusher(IDfId storeId, boolean compression)
    throws DfException;
  
  public abstract ITypedDataIterator query(String queryString, boolean forUpdate, boolean acquireReadQueryLock)
    throws DfException;
  
  /**
   * Same as the three-argument query, with an explicit batch size for the returned iterator.
   */
  public abstract ITypedDataIterator query(String queryString, boolean forUpdate, boolean acquireReadQueryLock, int batchSize)
    throws DfException;
  
  public abstract DocbaseApi getDocbaseApi();
  
  public abstract IDocbaseConnection getDocbaseConnection();
  
  public abstract void disconnect();
  
  /**
   * All three handle methods return ISession views of this session. SessionRegistry keeps only the
   * getWeakHandle result and later casts it to WeakSessionHandle.
   */
  public abstract ISession newStrongHandle();
  
  public abstract ISession getWeakHandle();
  
  public abstract ISession getDynamicHandle();
  
  /**
   * The overloads look up a related session either by docbase name or by object id. The
   * two-argument forms let the caller decide whether a missing session is created.
   */
  public abstract ISession getRelatedSession(String docbaseName)
    throws DfException;
  
  public abstract ISession getRelatedSession(String docbaseName, boolean createIfNecessary)
    throws DfException;
  
  public abstract ISession getRelatedSession(IDfId objectId)
    throws DfException;
  
  public abstract ISession getRelatedSession(IDfId objectId, boolean createIfNecessary)
    throws DfException;
  
  public abstract IDfAcsTransferPreferencesImmutable getEffectiveAcsTransferPreferences();
  
  public abstract IDfSysObject getObjectByPathEx(String path, boolean enforceUniqueness)
    throws DfException;
  
  public abstract IDfPersistentObject getObjectByQualificationEx(String qualification, boolean enforceUniqueness)
    throws DfException;
  
  public abstract IDfId getIdByQualificationEx(String qualification, boolean enforceUniqueness)
    throws DfException;
  
  public abstract void setClientInfo(ClientInfo clientInfo, boolean validateDynamicGroups)
    throws DfException;
  
  public abstract ClientInfo getClientInfo();
  
  public abstract IDfValidationModule getValidationModule(IDfId typeId, String typeName, IDfId policyId, String stateName)
    throws DfException;
  
  public abstract void setLastCollection(IDfCollection collection);
  
  /**
   * Cache behaviour is chosen per call through the persistent-cache, shared-cache and
   * currency-check flags. getUncachedObject takes only an id and a type name.
   */
  public abstract IDfPersistentObject getObjectWithCaching(IDfId objectId, String typeName, String className, String cacheKey, boolean usePersistentCache, boolean useSharedCache, boolean forceCurrencyCheck)
    throws DfException;
  
  public abstract IDfPersistentObject getUncachedObject(IDfId objectId, String typeName)
    throws DfException;
  
  public abstract void addMessage(int severity, String messageId, Object[] args);
  
  public abstract void setNumberOfErrorsToGenerate(int count);
  
  /**
   * The marker is a plain int that callers read and then advance through
   * incrementPermitCacheMarker.
   */
  public abstract int getPermitCacheMarker();
  
  public abstract void incrementPermitCacheMarker();
  
  /**
   * Turns one batched string into a list of id and string pairs.
   */
  public abstract List<IDfPair<IDfId, String>> parseBatchedIds(String batchedIds);

  /**
   * Whether the session holds the license of that kind (1 is the high-volume server license).
   */
  public abstract boolean hasLicense(int licenseKind)
    throws DfException;

  /**
   * Switches the high-volume license on or off for this session. Each method reports its outcome
   * as a boolean and may throw DfException.
   */
  public abstract boolean enableSessionHighVolumeLicense()
    throws DfException;

  public abstract boolean disableSessionHighVolumeLicense()
    throws DfException;
}
