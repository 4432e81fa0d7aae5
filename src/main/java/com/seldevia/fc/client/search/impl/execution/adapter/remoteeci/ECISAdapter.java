/*
 * Runs a search against a remote ECI server over RMI. It logs in with the configured default
 * credentials, turns the server query into an external query, and keeps only the sources that
 * support the query's object type. It then submits the search with a result receiver and waits on
 * this adapter's monitor until a completion callback, a stop request, or a callback timeout. The
 * session, the current query and the completion flag are shared with notifyCompletion, requestStop
 * and cleanUp under the same monitor. Failures become status events for every source, and the
 * session is logged out on every exit.
 */
package com.seldevia.fc.client.search.impl.execution.adapter.remoteeci;

import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.client.search.DfQueryGenerationException;
import com.seldevia.fc.client.search.DfSearchException;
import com.seldevia.fc.client.search.impl.config.DfSearchMessages;
import com.seldevia.fc.client.search.impl.config.SearchConfigFactory;
import com.seldevia.fc.client.search.impl.definition.query.DfQueryBuilder;
import com.seldevia.fc.client.search.impl.definition.query.DfQueryDefinition;
import com.seldevia.fc.client.search.impl.ecis.ECISCredentialMapping;
import com.seldevia.fc.client.search.impl.ecis.ECISEventReceiver;
import com.seldevia.fc.client.search.impl.ecis.ECISMetadataMgr;
import com.seldevia.fc.client.search.impl.ecis.ECISProxy;
import com.seldevia.fc.client.search.impl.ecis.ECISProxyException;
import com.seldevia.fc.client.search.impl.execution.adapter.SourceAdapter;
import com.seldevia.fc.client.search.impl.execution.adapter.docbase.StatusMessagesManager;
import com.seldevia.fc.client.search.impl.execution.data.DfQueryEvent;
import com.seldevia.fc.client.search.impl.execution.data.ServerQuery;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfLogger;
import com.seldevia.fc.common.IDfLoginInfo;

import java.net.MalformedURLException;
import java.rmi.NotBoundException;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import xtrim.data.BackendSettings;
import xtrim.data.BackendSettingsMap;
import xtrim.data.DataException;
import xtrim.data.EditableQuery;
import xtrim.rmiapi.LoginException;
import xtrim.rmiapi.RmiApiException;
import xtrim.rmiapi.RmiConfigurationException;
import xtrim.rmiapi.RmiResultReceiverProxy;
import xtrim.rmiapi.RmiSession;

public class ECISAdapter extends SourceAdapter implements ECISEventReceiver
{
  /**
   * Types every source is assumed to support, so no metadata lookup is made for them.
   */
  private static final Collection DEFAULT_SUPPORTED_TYPES = Collections.unmodifiableCollection(Arrays.asList(new String[] { "dm_document", "dm_sysobject" }));
  /**
   * Shared by all adapters and only advanced inside the class-locked getNewQueryIndex, so
   * concurrent searches get distinct indexes.
   */
  private static int s_index = 0;
  private RmiSession m_session;
  private EditableQuery m_query;
  /**
   * Set by notifyCompletion and read by the polling loop in search, always under this object's
   * monitor.
   */
  private boolean m_searchCompleted;
  private ECISProxy m_ecisProxy;

  public ECISAdapter()
  {
    this.m_session = null;
    this.m_query = null;
    this.m_ecisProxy = ECISProxy.getECISProxy();
  }

  @Override
  public void execute()
  {
    if (DfLogger.isDebugEnabled(this)) {
      DfLogger.debug(this, "internalProcess action = " + getDebugInfo(), null, null);
    }

    // The whole run holds the monitor, but wait() in search releases it, which lets
    // notifyCompletion and requestStop get in while the search is pending.
    synchronized (this)
    {
      this.m_session = null;
      this.m_searchCompleted = false;
      try
      {
        // The session is stored before searching so requestStop and the logout in finally can use
        // it.
        this.m_session = this.m_ecisProxy.login(SearchConfigFactory.getConfig().getDefaultLoginName(), SearchConfigFactory.getConfig().getDefaultLoginPwd());

        // A stop during login skips the search, but the finally block still logs the session out.
        if (isStopRequested()) {
          return;
        }

        search();
      }
      catch (LoginException e)
      {
        // Each catch marks every source unavailable (event code 76) under a message key that fits
        // the failure, then marks the adapter failed.
        setAllSourcesUnavailable("ECI_LOGIN_CONFIGURATION", e);
        setFailed();
      }
      catch (RemoteException e)
      {
        setAllSourcesUnavailable("COMMUNICATION_ERROR", e);
        setFailed();
      }
      catch (RmiApiException e)
      {
        setAllSourcesUnavailable("COMMUNICATION_ERROR", e);
        setFailed();
      }
      catch (MalformedURLException e)
      {
        setAllSourcesUnavailable("ECI_DFC_CONFIGURATION", e);
        setFailed();
      }
      catch (NotBoundException e)
      {
        setAllSourcesUnavailable("ECI_DFC_CONFIGURATION", e);
        setFailed();
      }
      catch (DataException e)
      {
        setAllSourcesUnavailable("ECIS_CONFIGURATION", e);
        setFailed();
      }
      catch (ECISProxyException e)
      {
        setAllSourcesUnavailable("ECIS_CONFIGURATION", e);
        setFailed();
      }
      finally
      {
        // Runs after success, early return and failure. m_session is still null if login threw,
        // and logout errors are dropped so they cannot replace a failure already reported.
        try
        {
          this.m_ecisProxy.logout(this.m_session);
        }
        catch (RemoteException e)
        {
        }
        catch (RmiApiException e)
        {
        }
        catch (MalformedURLException e)
        {
        }
        catch (NotBoundException e)
        {
        }
        catch (DataException e)
        {
        }
        catch (ECISProxyException e)
        {
        }
      }
    }
  }

  /**
   * Callback that ends the polling loop in search. notify wakes the waiting thread early instead
   * of leaving it to the 2-second wait.
   */
  public void notifyCompletion()
  {
    synchronized (this)
    {
      this.m_searchCompleted = true;
      notify();
    }
  }

  /**
   * Read from the configuration on every check and compared against a difference of
   * System.currentTimeMillis values, so it is in milliseconds.
   */
  private static long getTimeout()
  {
    return SearchConfigFactory.getConfig().getECISAccessTimeout();
  }

  private void search()
    throws MalformedURLException, RemoteException, NotBoundException, DataException, ECISProxyException, RmiApiException
  {
    try
    {
      // Cleared first so a stop requested while the new query is being built does not target a
      // previous query's uid.
      this.m_query = null;
      ServerQuery query = getServerQuery();
      ECISFilter filter = new ECISFilter(query);
      DfQueryDefinition queryDef = query.getQuery();
      EditableQuery eciQuery = null;
      try
      {
        // Each query gets the session id plus a new index from the process-wide counter, for
        // example 0, then 1 on the next search.
        eciQuery = queryDef.getExternalQuery(this.m_session.getId(), getNewQueryIndex());
      }
      catch (DfQueryGenerationException e)
      {
        // A generation failure at this step is reported through StatusMessagesManager, not as the
        // event code 70 used by the outer catch.
        setAllSourcesQueryGenerationFailed(e.getMessage(), e);
        setFailed();
        return;
      }

      // Once m_query is set, requestStop can cancel this query on the server.
      this.m_query = filter.transformQuery(eciQuery);
      List sources = selectValidSources();
      // Every source was rejected (each already got a 79 event), so the search fails without
      // contacting the server.
      if (sources.isEmpty()) {
        if (DfLogger.isDebugEnabled(this))
          DfLogger.debug(this, "internalProcess no valid external source", null, null);
        setFailed();

        return;
      }

      if (DfLogger.isDebugEnabled(this)) {
        DfLogger.debug(this, "internalProcess query='" + this.m_query.toString() + "' ecis id=" + this.m_query.getUid(), null, null);
      }

      // May be null when no source has a login identity.
      BackendSettingsMap bkdSettingsMap = getBackendSettingsMap();
      int maxResults = getServerQuery().getMaxResultsPerSource();
      // The receiver records the time of the latest ECI callback, and isECISStillAlive reads it to
      // detect a silent server.
      ECISResultReceiver receiver = new ECISResultReceiver(this, filter, maxResults);
      RmiResultReceiverProxy proxy = new RmiResultReceiverProxy(receiver);
      try
      {
        // Passing this as the event receiver lets the server side call notifyCompletion.
        this.m_ecisProxy.search(sources, this.m_query, bkdSettingsMap, proxy, this.m_session, this);

        // Poll until the search completes, is stopped, or the ECI server stops answering
        while ((!isStopRequested()) && (!this.m_searchCompleted) && (isECISStillAlive(receiver)))
        {
          // Waits up to 2 seconds per pass. With a 60000 ms timeout and the last callback at time
          // t, the loop ends at the first check after t+60000.
          wait(2000L);
        }

        // Only a timeout is reported here; a stop request or completion leaves no failure event.
        if ((!this.m_searchCompleted) && (!isECISStillAlive(receiver))) {
          setAllSourcesFailed(75, "No answer from ECI server", null);
          setFailed();
        }
      }
      catch (InterruptedException e)
      {
        // Interruption is only logged; the sources get no failure status.
        DfLogger.info(this, "Search interrupted action=" + getDebugInfo(), null, e);
      }
    }
    catch (DfQueryGenerationException e)
    {
      setAllSourcesFailed(70, e.getMessage(), e);
      setFailed();
    }
    catch (DfSearchException e)
    {
      setAllSourcesFailed(74, e.getMessage(), e);
      setFailed();
    }
    catch (RmiConfigurationException e)
    {
      setAllSourcesUnavailable("ECI_DFC_CONFIGURATION", e);
      setFailed();
    }
  }

  /**
   * Keeps the order of getSources. Each rejected source gets a type 7, code 79 event, with the
   * object type appended when the query is a query builder.
   */
  private List selectValidSources()
    throws DfSearchException
  {
    ServerQuery query = getServerQuery();
    DfQueryDefinition queryDef = query.getQuery();
    List sources = getSources();
    ECISMetadataMgr ecisMetadataMgr = ECISProxy.getECISProxy().getECISMetadataMgr();
    Iterator sourceIter = sources.iterator();
    List validSources = new ArrayList(sources.size());
    while (sourceIter.hasNext()) {
      String sourceName = (String)sourceIter.next();
      if (isValidSource(sourceName, ecisMetadataMgr, queryDef)) {
        validSources.add(sourceName);
      }
      else
      {
        String typeString = queryDef.isQueryBuilder() ? ": " + ((DfQueryBuilder)queryDef).getObjectType() : "";
        status(new DfQueryEvent(7, 79, sourceName, "Source does not support type" + typeString, null));
      }
    }
    return validSources;
  }

  private boolean isValidSource(String sourceName, ECISMetadataMgr ecisMetadataMgr, DfQueryDefinition queryDef)
  {
    // Queries that are not query builders have no object type, so every source is rejected.
    if (!queryDef.isQueryBuilder()) return false;
    String type = ((DfQueryBuilder)queryDef).getObjectType();
    if (DEFAULT_SUPPORTED_TYPES.contains(type)) return true;
    Iterator supportedTypes;
    try
    {
      supportedTypes = ecisMetadataMgr.getSupportedTypes(sourceName);
    }
    catch (DfSearchException dse)
    {
      // A failed metadata lookup counts as the source not supporting the type.
      return false;
    }
    if (supportedTypes != null) {
      while (supportedTypes.hasNext()) {
        String supportedType = (String)supportedTypes.next();
        if (supportedType.equals(type)) return true;
      }
    }
    return false;
  }

  private boolean isECISStillAlive(ECISResultReceiver receiver)
  {
    long now = System.currentTimeMillis();
    // Example with a 30000 ms timeout: a callback 25000 ms ago counts as alive, one 31000 ms ago
    // does not.
    return now - receiver.getLatestECICallbackTime() <= getTimeout();
  }

  /**
   * Maps credentials only for sources whose session manager holds an identity, and creates the map
   * lazily, so it returns null when none do.
   */
  private BackendSettingsMap getBackendSettingsMap() {
    BackendSettingsMap bkdSettingsMap = null;
    Iterator sources = getSources().iterator();
    IDfSessionManager sMgr = getServerQuery().getAccount();
    while (sources.hasNext()) {
      String sourceName = (String)sources.next();
      IDfLoginInfo loginInfo = sMgr.getIdentity(sourceName);
      if (loginInfo != null)
      {
        BackendSettings bkdSettings = ECISCredentialMapping.dfcToEcis(loginInfo);
        if (bkdSettingsMap == null) bkdSettingsMap = new BackendSettingsMap();
        bkdSettingsMap.setBackendSettings(sourceName, bkdSettings);
      }
    }
    return bkdSettingsMap;
  }

  private void setAllSourcesUnavailable(String errorCode, Exception originalException) {
    // The error code is wrapped with the cause, and the wrapper's message is sent to every source
    // with event code 76.
    DfException exception = new DfException(errorCode, originalException);
    setAllSourcesFailed(76, exception.getMessage(), exception);
  }

  private void setAllSourcesFailed(int eventErrorCode, String msg, DfException exception) {
    List sources = getSources();
    for (int i = 0; i < sources.size(); i++) {
      String sourceName = (String)sources.get(i);
      status(new DfQueryEvent(7, eventErrorCode, sourceName, msg, exception));
    }
  }

  /**
   * Reports each source through StatusMessagesManager instead of building a DfQueryEvent.
   */
  private void setAllSourcesQueryGenerationFailed(String msg, DfException exception) {
    List sources = getSources();
    for (int i = 0; i < sources.size(); i++) {
      String sourceName = (String)sources.get(i);
      StatusMessagesManager.getInstance().throwStatus(this, sourceName, msg, exception);
    }
  }

  /**
   * Resets the per-run state under the monitor so it cannot interleave with a running execute or
   * requestStop. The proxy is kept for reuse.
   */
  @Override
  public void cleanUp()
  {
    synchronized (this)
    {
      if (DfLogger.isDebugEnabled(this))
        DfLogger.debug(this, "internalClean action = " + getDebugInfo(), null, null);
      this.m_session = null;
      this.m_query = null;
      this.m_searchCompleted = false;
    }
  }

  protected void internalShutdown()
  {
  }

  @Override
  public void requestStop()
  {
    if (DfLogger.isDebugEnabled(this))
      DfLogger.debug(this, "internalStop action = " + getDebugInfo(), null, null);
    synchronized (this)
    {
      // Does nothing until a query has been built and a session exists, so an early stop only sets
      // the stop flag that execute and search poll.
      if ((this.m_query != null) && (this.m_session != null))
        try
        {
          this.m_ecisProxy.stopSearch(this.m_query.getUid(), this.m_session);
        }
        catch (RemoteException e)
        {
          DfLogger.error(this, DfSearchMessages.getString("COMMUNICATION_ERROR"), null, e);
        }
        catch (RmiApiException e)
        {
          // RmiApiException is logged at debug level only; the other failures are logged as
          // communication errors.
          DfLogger.debug(this, "Error while stopping ECI query.", null, e);
        }
        catch (MalformedURLException e)
        {
          DfLogger.error(this, DfSearchMessages.getString("COMMUNICATION_ERROR"), null, e);
        }
        catch (NotBoundException e)
        {
          DfLogger.error(this, DfSearchMessages.getString("COMMUNICATION_ERROR"), null, e);
        }
        catch (DataException e)
        {
          DfLogger.error(this, DfSearchMessages.getString("COMMUNICATION_ERROR"), null, e);
        }
        catch (ECISProxyException e)
        {
          DfLogger.error(this, DfSearchMessages.getString("COMMUNICATION_ERROR"), null, e);
        }
    }
  }

  @Override
  public boolean handleLifeCycleEvent()
  {
    // Always reports the lifecycle event as handled.
    return true;
  }

  /**
   * Static synchronized, so it locks on the class and indexes stay unique across adapters. The
   * post-increment returns the old value, so the first call gets 0.
   */
  private static synchronized int getNewQueryIndex()
  {
    int index = s_index++;
    return index;
  }
}
