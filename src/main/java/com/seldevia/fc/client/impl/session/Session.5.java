package com.seldevia.fc.client.impl.session;
import com.seldevia.fc.client.IDfAuditTrailManager;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionScopeManager;
import com.seldevia.fc.client.IDfUser;
import com.seldevia.fc.client.acs.impl.DfAcsTransferPreferences;
import com.seldevia.fc.client.impl.bof.security.RoleRequest;
import com.seldevia.fc.client.impl.bof.security.RoleRequestManager;
import com.seldevia.fc.client.impl.connection.docbase.IDocbaseConnection;
import com.seldevia.fc.client.impl.objectmanager.PersistentDataManager;
import com.seldevia.fc.client.impl.objectmanager.PersistentObjectManager;
import com.seldevia.fc.client.impl.validation.ExprFileManager;
import com.seldevia.fc.client.impl.validation.ValidationManager;
import com.seldevia.fc.client.transaction.DfTransactionHook;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfSynchObject;
import com.seldevia.fc.common.IDfLoginInfo;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Stack;
import java.util.Vector;

import javax.transaction.xa.XAException;
import javax.transaction.xa.XAResource;
import javax.transaction.xa.Xid;

/**
 * A session over one docbase connection. It also acts as an XA resource through the inner adapter:
 * start, commit and rollback are passed on to the session, while prepare, end and forget are only
 * traced.
 */
final class Session implements IDfSession, ISession
{
	////////////////////////////////////////////////////////////////
	//                      XA resource adapter                   //
	////////////////////////////////////////////////////////////////

	private final class XAResourceImpl implements XAResource
	{
        XAResourceImpl()
	    {
	        super();
	    }

        /**
         * Transaction prepare; always reports success.
         */
        public int prepare(Xid xid) throws XAException
        {
            // The message arguments are built only when this check passes, so the trace costs
            // nothing when it is off.
            if (Session.access$200(Session.this))
            {
                Session.access$400(Session.this, "Transaction, Prepare, session={0}, xid={1}",
                        new Object[]{Session.access$300(Session.this), xid.toString()});
            }

            // No work is done here, so a two-phase commit always goes on to commit.
            return XA_OK;
        }

        /**
         * Transaction forget; only traced.
         */
        public void forget(Xid xid) throws XAException
        {
            if (Session.access$200(Session.this))
            {
                Session.access$400(Session.this, "Transaction, Forget, session={0}, xid={1}",
                        new Object[]{Session.access$300(Session.this), xid.toString()});
            }
        }

        /**
         * Delegate transaction rollback to the session.
         */
        public void rollback(Xid xid) throws XAException
        {
            if (Session.access$200(Session.this))
            {
                Session.access$400(Session.this, "Transaction, Rollback, session={0}, xid={1}",
                        new Object[]{Session.access$300(Session.this), xid.toString()});
            }

            try
            {
                Session.access$500(Session.this, true, -3);
            }
            catch (DfException dfex)
            {
                throw convertToXAException(dfex);
            }
            finally
            {
                // Runs whether or not the rollback succeeds, which balances the increment made in
                // start.
                decrementReferenceCount();
            }
        }

        private XAException convertToXAException(Exception ex)
        {
            // Every failure maps to the same XAER_RMERR code. The original exception is kept as
            // the cause so its detail is not lost to the caller.
            XAException result = new XAException(XAException.XAER_RMERR);
            result.initCause(ex);
            return result;
        }

        /**
         * Convert transaction end request to no-op.
         */
        public void end(Xid xid, int flags) throws XAException
        {
            if (Session.access$200(Session.this))
            {
                Session.access$400(Session.this, "Transaction, End, session={0}, xid={1}, flags={2}",
                        new Object[]{Session.access$300(Session.this), xid.toString(), Integer.toHexString(flags)});
            }
        }

        /**
         * Convert transaction start to server transaction start.
         */
        public void start(Xid xid, int flags) throws XAException
        {
            if (Session.access$200(Session.this))
            {
                Session.access$400(Session.this,
                        "Transaction, Start, session={0}, xid={1}, flags={2}",
                        new Object[]{Session.access$300(Session.this), xid.toString(), Integer.toHexString(flags)});
            }

            try
            {
                if (Session.access$600(Session.this).isTransactionActive())
                {
                    // A second start while a transaction is already active is refused rather than
                    // nested.
                    throw new XAException(XAException.XAER_OUTSIDE);
                }

                // The count is raised only after the active-transaction check passes, so a refused
                // start leaves it unchanged. Commit and rollback lower it again in their finally
                // blocks.
                incrementReferenceCount();
                Session.access$700(Session.this, -3);
            }
            catch (DfException dfex)
            {
                throw convertToXAException(dfex);
            }
        }

        /**
         * Delegate transaction commit to the session.
         */
        public void commit(Xid xid, boolean onePhase) throws XAException
        {
            if (Session.access$200(Session.this))
            {
                Session.access$400(Session.this, "Transaction, Commit, session={0}, xid={1}, onePhase={2}",
                        new Object[]{Session.access$300(Session.this), xid.toString(), Boolean.toString(onePhase)});
            }

            try
            {
                Session.access$800(Session.this, -3);
            }
            catch (DfException dfex)
            {
                throw convertToXAException(dfex);
            }
            finally
            {
                // Runs whether or not the commit succeeds, which balances the increment made in
                // start.
                decrementReferenceCount();
            }
        }
	}

	////////////////////////////////////////////////////////////////
	//                          Main Code                         //
	////////////////////////////////////////////////////////////////

    private final int m_externalId;
    private final Long m_internalId;
    private final String m_externalIdString;
    private SessionManager m_sessionManager;

	////////////////////////////////////////////////////////////////
	//                Shared-related Members                      //
	////////////////////////////////////////////////////////////////

    private int m_serialNumber;
    private WeakSessionHandle m_weakHandle;
    private DynamicSessionHandle m_dynamicHandle;

    private final IDocbaseConnection m_connection;

    private int m_referenceCount;
    private final Object m_referenceMonitor;
    private boolean m_shared;
    private boolean m_connected;
    private boolean m_reused;
	private int m_batchHintSize;

	////////////////////////////////////////////////////////////////
	//                Login-related Members                       //
	////////////////////////////////////////////////////////////////

    private IDfLoginInfo m_loginInfo;
	private boolean m_hasSessionArchiveLicense;

	////////////////////////////////////////////////////////////////
	//                Transient-related Members                   //
	////////////////////////////////////////////////////////////////

    private final List<ISessionListener> m_listeners;
    private final List<ISession> m_relatedSessions;
    private final XAResource m_resource;
    private final DfTransactionHook m_transactionHook;

	////////////////////////////////////////////////////////////////
	//                Helper-related Members                      //
	////////////////////////////////////////////////////////////////

    private IDfUser m_currentUser;
    private DfSynchObject m_synchObject;

    private IDfAuditTrailManager m_auditTrailManager;
    private ExprFileManager m_exprFileManager;
    private ValidationManager m_validationManager;
    private DfAcsTransferPreferences m_acsTransferPreferences;
    private ISession m_contentSession;
    private PersistentObjectManager m_objectManager;
    private final Object m_sideObjectMonitor;
    
	private final PersistentDataManager m_dataManager;

    ////////////////////////////////////////////////////////////////
	//                Global collection cursor                    //
	////////////////////////////////////////////////////////////////

	private WeakReference<IDfCollection> m_lastCollection;

	////////////////////////////////////////////////////////////////
	//                    Permit-related Members                  //
	////////////////////////////////////////////////////////////////

	private IDfSessionScopeManager m_sessionScopeManager;
	/**
	 * Marked volatile so a list assigned by one thread is seen by others without locking.
	 */
	private volatile List<String> m_dynamicGroups;
	private int m_permitCacheMarker;
	private Collection<RoleRequest> m_permitCacheMarkerRoleRequests;

	private BatchManager batchManager;

	private static int s_defaultBatchHintSize;
	private static boolean s_preserveInfoMessages;

	Session(IDocbaseConnection connection, IDfLoginInfo loginInfo,
			SessionManager manager)
	{
		super();

		txStack = new Stack<ILocalTransaction>();
		// These checks run only when assertions are enabled. Without them, a null connection fails
		// on the next call to it, and a null login info is stored as is.
		assert connection != null;
		assert loginInfo != null;

		// shared state
		m_connection = connection;
		connection.setUserIdentifyingObject(this);
		m_loginInfo = loginInfo;
		m_connected = true;
		m_shared = false;
		m_reused = false;
		m_referenceCount = 0;
		m_referenceMonitor = new Object();

		// session permit flags
		m_hasSessionArchiveLicense = false;

		// ids
		m_internalId = getNextInternalId();
		m_externalId = getNextExternalId();
		m_serialNumber = 0;
		// Derived from the external id, e.g. external id 42 gives "s42".
		m_externalIdString = "s" + m_externalId;
		// Copied once from the static default, so later changes to that default do not affect
		// sessions that already exist.
		m_batchHintSize = s_defaultBatchHintSize;
		m_sessionManager = manager;

		// helpers
		m_auditTrailManager = null;
		m_exprFileManager = null;
		m_validationManager = null;
		m_acsTransferPreferences = null;
		m_synchObject = null;
		m_currentUser = null;

		// transient-related
		m_listeners = new Vector<ISessionListener>();
		m_resource = new XAResourceImpl();
		// The XA resource must exist before the hook is created, because the hook is built from
		// it.
		m_transactionHook = DfTransactionHook.newInstance(m_resource);

		// handles
		m_weakHandle = null;
		m_dynamicHandle = null;
		// Starts empty. Related sessions are added only after construction.
		m_relatedSessions = new ArrayList<ISession>();

		m_dataManager = new PersistentDataManager(this);   
        
		// collection-related
		m_lastCollection = null;

		m_contentSession = null;
        m_objectManager = null;
        m_sideObjectMonitor = new Object();

		// permit cache
		m_dynamicGroups = null;
		m_permitCacheMarker = 0;
		// The role requests current at construction are captured alongside the zero marker as the
		// starting permit-cache state.
		m_permitCacheMarkerRoleRequests = RoleRequestManager.getInstance()
				.getRoleRequests();

		// collection scope
		m_sessionScopeManager = new SessionScopeManager(this);
		
		// batch manager
		batchManager = new BatchManager();
		
		// ignore info and warning messages produced by session start
		if (!s_preserveInfoMessages)
		    m_connection.flushMessages();
	}

	private Stack<ILocalTransaction> txStack;

}
