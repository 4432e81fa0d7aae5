package com.seldevia.fc.client.impl.session;

import com.seldevia.fc.client.IDfAuditTrailManager;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfEventManager;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionScopeManager;
import com.seldevia.fc.client.IDfUser;
import com.seldevia.fc.client.acs.impl.DfAcsTransferPreferences;
import com.seldevia.fc.client.impl.Docbase;
import com.seldevia.fc.client.impl.Server;
import com.seldevia.fc.client.impl.bof.security.RoleRequest;
import com.seldevia.fc.client.impl.connection.docbase.IDocbaseConnection;
import com.seldevia.fc.client.impl.objectmanager.PersistentDataManager;
import com.seldevia.fc.client.impl.objectmanager.PersistentObjectManager;
import com.seldevia.fc.client.impl.validation.ExprFileManager;
import com.seldevia.fc.client.impl.validation.ValidationManager;
import com.seldevia.fc.client.transaction.DfTransactionHook;
import com.seldevia.fc.common.DfSynchObject;
import com.seldevia.fc.common.IDfLoginInfo;
import java.lang.ref.WeakReference;
import java.util.BitSet;
import java.util.Collection;
import java.util.List;
import java.util.Stack;
import javax.transaction.xa.XAResource;

final class Session implements IDfSession, ISession {
  private int m_referenceCount;

  private final Object m_referenceMonitor;

  private final int m_externalId;

  private final Long m_internalId;

  private final String m_externalIdString;

  private int m_serialNumber;

  private SessionManager m_sessionManager;

  private final IDocbaseConnection m_connection;

  private IDfLoginInfo m_loginInfo;

  private WeakSessionHandle m_weakHandle;

  private DynamicSessionHandle m_dynamicHandle;

  private final PersistentDataManager m_dataManager;

  private PersistentObjectManager m_objectManager;

  private Docbase m_docbase;

  private Server m_server;

  private ConnectionConfig m_connectionConfig;

  private SessionConfig m_sessionConfig;

  private final List<ISessionListener> m_listeners;

  private final List<ISession> m_relatedSessions;

  private final XAResource m_resource;

  private final DfTransactionHook m_transactionHook;

  private IDfUser m_currentUser;

  private DfSynchObject m_synchObject;

  private ValidationManager m_validationManager;

  private ExprFileManager m_exprFileManager;

  private IDfAuditTrailManager m_auditTrailManager;

  private IDfEventManager m_eventManager;

  private DfAcsTransferPreferences m_acsTransferPreferences;

  private ISession m_contentSession;

  private final Object m_sideObjectMonitor;

  /**
   * The field is volatile, so replacing the whole list is seen by other threads without locking;
   * changes made inside an existing list get no such guarantee.
   */
  private volatile List<String> m_dynamicGroups;

  /**
   * Only a weak reference is held, so this field does not keep the last collection reachable;
   * get() may return null once it has been collected.
   */
  private WeakReference<IDfCollection> m_lastCollection;

  private IDfSessionScopeManager m_sessionScopeManager;

  private boolean m_shared;

  private boolean m_connected;

  private boolean m_reused;

  private int m_batchHintSize;

  private int m_permitCacheMarker;

  private Collection<RoleRequest> m_permitCacheMarkerRoleRequests;

  private BatchManager batchManager;

  /**
   * Stack extends Vector, so each push and pop is synchronized on its own.
   */
  private Stack<ILocalTransaction> txStack;

  private boolean m_hasSessionArchiveLicense;

  /**
   * Static and final, so one BitSet is shared by every Session in the class loader; BitSet is not
   * synchronized, so concurrent readers and writers need outside locking.
   */
  private static final BitSet s_externalIdsInUse;

  private static long s_nextInternalId;

  private static int s_defaultBatchHintSize;

  private static boolean s_preserveInfoMessages;
}
