package com.seldevia.fc.client.impl.session;
import com.seldevia.fc.client.IDfAuditTrailManager;
import com.seldevia.fc.client.IDfEventManager;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.impl.connection.docbase.IDocbaseConnection;
import com.seldevia.fc.client.impl.objectmanager.PersistentObjectManager;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfLogger;
import com.seldevia.fc.common.IDfLoginInfo;
import com.seldevia.fc.impl.util.ThrowableStack;
import com.seldevia.fc.tracing.impl.aspects.BaseTracingAspect;
import com.seldevia.fc.tracing.impl.aspects.TracingAspect;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

final class Session implements IDfSession, ISession {
    /**
     * Each static part is used by exactly one method, for example ajc$tjp_14 by
     * disconnectRelatedSessions and ajc$tjp_13 by abortUnfinishedSessionTransaction.
     */
    private static final JoinPoint.StaticPart ajc$tjp_13;
    private static final JoinPoint.StaticPart ajc$tjp_14;
    private static final JoinPoint.StaticPart ajc$tjp_15;
    private static final JoinPoint.StaticPart ajc$tjp_16;
    private static final JoinPoint.StaticPart ajc$tjp_17;
    private static final JoinPoint.StaticPart ajc$tjp_18;
    private static final JoinPoint.StaticPart ajc$tjp_19;
    private static final JoinPoint.StaticPart ajc$tjp_20;
    private static final JoinPoint.StaticPart ajc$tjp_21;
    private static final JoinPoint.StaticPart ajc$tjp_22;
    private static final JoinPoint.StaticPart ajc$tjp_23;
    private static final JoinPoint.StaticPart ajc$tjp_24;
    private static final JoinPoint.StaticPart ajc$tjp_25;

    private int m_serialNumber;
    private final IDocbaseConnection m_connection;
    private IDfLoginInfo m_loginInfo;
    private WeakSessionHandle m_weakHandle;
    private DynamicSessionHandle m_dynamicHandle;
    private PersistentObjectManager m_objectManager;
    private ConnectionConfig m_connectionConfig;
    private SessionConfig m_sessionConfig;
    private final List<ISessionListener> m_listeners;
    /**
     * Guarded by its own monitor in disconnectRelatedSessions, not by this session's lock.
     */
    private final List<ISession> m_relatedSessions;
    private IDfAuditTrailManager m_auditTrailManager;
    private IDfEventManager m_eventManager;
    private boolean m_shared;
    private boolean m_reused;
    private static final boolean $assertionsOff;
    /**
     * Index 0 holds the first transaction begun; begin pushes onto the end.
     */
    private Stack<ILocalTransaction> txStack;

    private void disconnectRelatedSessions() {
        JoinPoint jp = null;
        try {
            // Trace events are raised only when BaseTracingAspect.ajc$if_0() is true at that
            // moment; the join point is built at most once per call, by the first event that needs
            // it.
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp = Factory.makeJP(ajc$tjp_14, this, this));
            }
            // The list stays locked while every disconnect runs, so other users of this monitor
            // wait until all are done. Removing through the iterator avoids a
            // ConcurrentModificationException. If a disconnect throws, that session and those
            // after it stay in the list.
            synchronized (m_relatedSessions) {
                Iterator iter = m_relatedSessions.iterator();
                while (iter.hasNext()) {
                    ISession session = ((ISession) (iter.next()));
                    session.disconnect();
                    iter.remove();
                }
            }
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, jp != null ? jp : (jp = Factory.makeJP(ajc$tjp_14, this, this)));
            }
        } catch (Throwable ajc$exResult) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(ajc$exResult, jp != null ? jp : (jp = Factory.makeJP(ajc$tjp_14, this, this)));
            }
            // The original Throwable is rethrown after the trace event, so tracing never changes
            // what callers see.
            throw ajc$exResult;
        }
    }

    public synchronized void resetState() {
        JoinPoint jp = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp = Factory.makeJP(ajc$tjp_15, this, this));
            }
            // Each reset yields a new serial number, so a value read before the reset differs from
            // the one after it.
            ++(m_serialNumber);
            m_reused = true;
            m_shared = false;
            // Handles and configs are cleared before the flushes; if a flush throws, these fields
            // are already reset and the serial number already increased.
            m_weakHandle = null;
            m_dynamicHandle = null;
            m_sessionConfig = null;
            m_connectionConfig = null;
            m_auditTrailManager = null;
            m_eventManager = null;
            if (m_objectManager != null) {
                // Only flushed if an object manager was ever set. Login info, listeners, related
                // sessions and txStack are left untouched by a reset.
                m_objectManager.flush(true, false);
            }
            m_connection.flushMessages();
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, jp != null ? jp : (jp = Factory.makeJP(ajc$tjp_15, this, this)));
            }
        } catch (Throwable ajc$exResult) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(ajc$exResult, jp != null ? jp : (jp = Factory.makeJP(ajc$tjp_15, this, this)));
            }
            throw ajc$exResult;
        }
    }

    private boolean notifyListenersOfDisconnect() {
        JoinPoint jp = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp = Factory.makeJP(ajc$tjp_16, this, this));
            }
            boolean shouldDisconnect = false;
            // Iterating over a snapshot lets listeners be removed inside the loop without
            // disturbing it. Listeners are visited from last to first, and those before the one
            // that returned true stay registered. An empty list gives false.
            Object listeners[] = m_listeners.toArray();
            int i = listeners.length;
            // each listener is removed before it is notified; a true answer stops the loop
            while (!shouldDisconnect && (--i) >= 0) {
                m_listeners.remove(listeners[i]);
                // If onDisconnect throws, this listener has already been removed and the exception
                // propagates to the caller.
                shouldDisconnect = ((ISessionListener) (listeners[i])).onDisconnect(this);
            }
            boolean bool;
            bool = shouldDisconnect;
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(Conversions.booleanObject(bool), jp != null ? jp : (jp = Factory.makeJP(ajc$tjp_16, this, this)));
            }
            return bool;
        } catch (Throwable ajc$exResult) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(ajc$exResult, jp != null ? jp : (jp = Factory.makeJP(ajc$tjp_16, this, this)));
            }
            throw ajc$exResult;
        }
    }

    public boolean isTransactionActive() {
        JoinPoint jp = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp = Factory.makeJP(ajc$tjp_17, this, this));
            }
            boolean bool = getDocbaseConnection().isTransactionActive();
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(Conversions.booleanObject(bool), jp != null ? jp : (jp = Factory.makeJP(ajc$tjp_17, this, this)));
            }
            return bool;
        } catch (Throwable ajc$exResult) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(ajc$exResult, jp != null ? jp : (jp = Factory.makeJP(ajc$tjp_17, this, this)));
            }
            throw ajc$exResult;
        }
    }

    public boolean isTransactionActiveForAnyThread() {
        JoinPoint jp = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp = Factory.makeJP(ajc$tjp_18, this, this));
            }
            boolean bool = getDocbaseConnection().isTransactionActiveForAnyThread();
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(Conversions.booleanObject(bool), jp != null ? jp : (jp = Factory.makeJP(ajc$tjp_18, this, this)));
            }
            return bool;
        } catch (Throwable ajc$exResult) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(ajc$exResult, jp != null ? jp : (jp = Factory.makeJP(ajc$tjp_18, this, this)));
            }
            throw ajc$exResult;
        }
    }

    public void beginTrans() throws DfException {
        JoinPoint jp = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp = Factory.makeJP(ajc$tjp_19, this, this));
            }
            // The check uses xid -1, the same id passed to begin, so a second beginTrans while a
            // -1 or -3 transaction is open fails instead of nesting.
            if (isTransactionActive(-1)) {
                throw DfException.newTransactionActiveException();
            } else {
                begin(-1);
            }
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, jp != null ? jp : (jp = Factory.makeJP(ajc$tjp_19, this, this)));
            }
        } catch (Throwable ajc$exResult) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(ajc$exResult, jp != null ? jp : (jp = Factory.makeJP(ajc$tjp_19, this, this)));
            }
            throw ajc$exResult;
        }
    }

    private boolean isTransactionActive(int xid) {
        JoinPoint jp = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp = Factory.makeJP(ajc$tjp_20, this, this, Conversions.intObject(xid)));
            }
            boolean bool;
            // With no transaction active on the connection the answer is false whatever txStack
            // holds.
            if (!(getDocbaseConnection().isTransactionActive())) {
                bool = false;
            } else {
                boolean flag = false;
                // Any entry can match, not just the top of the stack. For example, with xid -1 and
                // a stack holding transactions with xids 5 and -3, the result is true.
                for (Iterator i$ = txStack.iterator(); i$.hasNext(); ) {
                    ILocalTransaction tx = (ILocalTransaction) (i$.next());
                    // for xid -1 a transaction with xid -3 also counts as a match
                    if (tx.getXid() != xid && (xid != -1 || tx.getXid() != -3)) {
                        continue;
                    }
                    flag = true;
                    break;
                }
                bool = flag;
            }
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(Conversions.booleanObject(bool), jp != null ? jp : (jp = Factory.makeJP(ajc$tjp_20, this, this, Conversions.intObject(xid))));
            }
            return bool;
        } catch (Throwable ajc$exResult) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(ajc$exResult, jp != null ? jp : (jp = Factory.makeJP(ajc$tjp_20, this, this, Conversions.intObject(xid))));
            }
            throw ajc$exResult;
        }
    }

    private DfLocalTransaction begin(int xid) throws DfException {
        JoinPoint jp = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp = Factory.makeJP(ajc$tjp_21, this, this, Conversions.intObject(xid)));
            }
            // begin must not run while the caller holds this session's monitor, so it cannot be
            // reached from resetState or any other synchronized method of this class. The check
            // only runs when $assertionsOff is false.
            if (!$assertionsOff && Thread.holdsLock(this)) {
                throw new AssertionError();
            } else {
                Scope scope = createTransactionOrBatchScope(xid);
                boolean openedServerScope = transactionOrBatchScopeOpensServerScope(scope);
                // The server hands back its own transaction id, and the local transaction records
                // serverXid rather than the xid passed in. If this call throws, neither txStack
                // nor the scope stack has been touched yet.
                int serverXid = m_connection.begin(xid, openedServerScope);
                DfLocalTransaction tx = new DfLocalTransaction(serverXid, scope);
                // The transaction goes on txStack before its scope is pushed, so if pushing the
                // scope fails, txStack already holds tx.
                txStack.push(tx);
                pushTransactionOrBatchScope(scope);
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(tx, jp != null ? jp : (jp = Factory.makeJP(ajc$tjp_21, this, this, Conversions.intObject(xid))));
                }
                return tx;
            }
        } catch (Throwable ajc$exResult) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(ajc$exResult, jp != null ? jp : (jp = Factory.makeJP(ajc$tjp_21, this, this, Conversions.intObject(xid))));
            }
            throw ajc$exResult;
        }
    }

    public void abortTrans() throws DfException {
        JoinPoint jp = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp = Factory.makeJP(ajc$tjp_22, this, this));
            }
            abortTransImpl(true, -1);
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, jp != null ? jp : (jp = Factory.makeJP(ajc$tjp_22, this, this)));
            }
        } catch (Throwable ajc$exResult) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(ajc$exResult, jp != null ? jp : (jp = Factory.makeJP(ajc$tjp_22, this, this)));
            }
            throw ajc$exResult;
        }
    }

    public void abortTransForDeadlockRetry() throws DfException {
        JoinPoint jp = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp = Factory.makeJP(ajc$tjp_23, this, this));
            }
            // Passes false for revertCachedObjects, unlike abortTrans; both abort with xid -1.
            abortTransImpl(false, -1);
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, jp != null ? jp : (jp = Factory.makeJP(ajc$tjp_23, this, this)));
            }
        } catch (Throwable ajc$exResult) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(ajc$exResult, jp != null ? jp : (jp = Factory.makeJP(ajc$tjp_23, this, this)));
            }
            throw ajc$exResult;
        }
    }

    private void abortTransImpl(boolean revertCachedObjects, int xid) throws DfException {
        JoinPoint jp = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp = Factory.makeJP(ajc$tjp_24, this, this, Conversions.booleanObject(revertCachedObjects), Conversions.intObject(xid)));
            }
            rollback(revertCachedObjects, xid);
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, jp != null ? jp : (jp = Factory.makeJP(ajc$tjp_24, this, this, Conversions.booleanObject(revertCachedObjects), Conversions.intObject(xid))));
            }
        } catch (Throwable ajc$exResult) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(ajc$exResult, jp != null ? jp : (jp = Factory.makeJP(ajc$tjp_24, this, this, Conversions.booleanObject(revertCachedObjects), Conversions.intObject(xid))));
            }
            throw ajc$exResult;
        }
    }

    public void abortTransWithoutException() {
        JoinPoint jp = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp = Factory.makeJP(ajc$tjp_25, this, this));
            }
            try {
                abortTrans();
            } catch (Exception e) {
                DfLogger.warn(this, "DFC_CORE_EXCEPTION_IGNORED", null, e);
            }
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, jp != null ? jp : (jp = Factory.makeJP(ajc$tjp_25, this, this)));
            }
        } catch (Throwable ajc$exResult) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(ajc$exResult, jp != null ? jp : (jp = Factory.makeJP(ajc$tjp_25, this, this)));
            }
            throw ajc$exResult;
        }
    }

    private void abortUnfinishedSessionTransaction() {
        JoinPoint jp = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp = Factory.makeJP(ajc$tjp_13, this, this));
            }
            // The connection decides whether anything is aborted at all; txStack is only used to
            // pick which transaction to abort.
            if (m_connection.isTransactionActive()) {
                DfLogger.warn(this, "DFC_SESSION_TRANSACTION_UNFINISHED", (new String[]{
                    m_loginInfo.getUser(), getDocbaseName()
                }), new ThrowableStack());
                try {
                    // txStack.get(0) is the first transaction pushed, so the abort starts from the
                    // outermost one. If the stack is empty, the exception from get(0) is caught
                    // below and only logged, like any other failure of the abort.
                    abortTransEx(txStack.get(0));
                } catch (Exception e) {
                    DfLogger.warn(this, "DFC_CORE_EXCEPTION_IGNORED", null, e);
                }
            }
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, jp != null ? jp : (jp = Factory.makeJP(ajc$tjp_13, this, this)));
            }
        } catch (Throwable ajc$exResult) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(ajc$exResult, jp != null ? jp : (jp = Factory.makeJP(ajc$tjp_13, this, this)));
            }
            throw ajc$exResult;
        }
    }
}
