package com.seldevia.fc.client.impl.session;
import com.seldevia.fc.client.IDfLocalTransaction;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.client.IDfTypedObject;
import com.seldevia.fc.client.impl.IPersistentObject;
import com.seldevia.fc.client.impl.connection.docbase.IDocbaseConnection;
import com.seldevia.fc.client.transaction.DfTransactionHook;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfLoginInfo;
import java.util.Stack;

final class Session implements IDfSession, ISession {

	private SessionManager m_sessionManager;

	private final IDocbaseConnection m_connection;

	private ConnectionConfig m_connectionConfig;

	private SessionConfig m_sessionConfig;

	private final DfTransactionHook m_transactionHook;

	private BatchManager batchManager;

	private Stack<ILocalTransaction> txStack;

	public void authenticate(IDfLoginInfo authenticationInfo) throws DfException {
		m_connection.authenticate(authenticationInfo, getClientInfo(),
				false, true, true);
	}

	private void verifySessionTransactionIsActive(int xid) throws DfException {
		if (!isTransactionActive()) {
			throw new DfException("DFC_SESSION_TRANSACTION_NOT_ACTIVE");
		}

		// Searches from the top. Any open transaction passes, not just the current one, which lets
		// rollback stop at it.
		for (int i = txStack.size() - 1; i >= 0; i--) {
			ILocalTransaction tx = txStack.get(i);
			if (tx.getXid() == xid) {
				return;
			}
		}

		throw new DfException("DFC_SESSION_TRANSACTION_NOT_ACTIVE");
	}

	public IDfLocalTransaction beginTransEx() throws DfException {
		m_transactionHook.cast();
		return begin(0);
	}

	public void commitTransEx(IDfLocalTransaction tx) throws DfException {
		ILocalTransaction ltx = (ILocalTransaction) tx;
		commit(ltx.getXid());
	}

	public void abortTransEx(IDfLocalTransaction tx) throws DfException {
		ILocalTransaction ltx = (ILocalTransaction) tx;
		rollback(true, ltx.getXid());
	}

	/**
	 * Rolling back an outer transaction also discards every nested transaction opened above it on
	 * the stack.
	 */
	private void rollback(boolean rollbackCachedObjects, int xid) throws DfException {
		verifySessionTransactionIsActive(xid);
		Stack cachedTransactions = rollbackCachedObjects ? new Stack() : null;
		boolean clear = true;
		ILocalTransaction tx;
		// Pop every transaction down to and including the one being rolled back.
		do {
			tx = txStack.pop();
			if (cachedTransactions != null) {
				cachedTransactions.push(tx);
			}
			// A transaction with xid -2 also drops whatever the batch manager holds.
			if (tx.getXid() == -2) {
				batchManager.clear();
			}
			popTransactionOrBatchScope(tx.getScope());
		} while (tx.getXid() != xid);

		try {
			m_connection.rollback(xid);
		} catch (RuntimeException e) {
			clear = false;
			throw e;
		} finally {
			// A RuntimeException from the connection leaves cached objects untouched. A
			// DfException does not reset clear, so objects are still rolled back then. The stack
			// entries are popped either way.
			if (clear && cachedTransactions != null) {
				int size = cachedTransactions.size();
				// Index 0 holds the innermost transaction popped first, so objects roll back from
				// innermost outward.
				for (int i = 0; i < size; i++) {
					ILocalTransaction t = (ILocalTransaction) cachedTransactions
							.get(i);
					t.rollbackReadOrModifiedObjects();
				}
			}
		}
	}

	private void verifyCurrentTransaction(int xid) throws DfException {
		if (!isTransactionActive()) {
			throw new DfException("DFC_SESSION_TRANSACTION_NOT_ACTIVE");
		}
		ILocalTransaction t = txStack.peek();
		if (t.getXid() != xid) {
			throw new DfException("DFC_SESSION_TRANSACTION_NOT_CURRENT");
		}
	}

	/**
	 * Only the innermost transaction may commit. A nested commit folds its objects into the parent
	 * only after the connection commit succeeds.
	 */
	private void commit(int index) throws DfException {
		verifyCurrentTransaction(index);
		ILocalTransaction committedTx = txStack
				.pop();

		boolean upperLevelTransactionAvailable = !txStack.empty();
		try {
			m_connection.commit(index);
			if (upperLevelTransactionAvailable) {
				txStack.peek().merge(committedTx);
			}
		} catch (DfException e) {
			committedTx.rollbackReadOrModifiedObjects();
			throw e;
		} catch (RuntimeException re) {
			// Keep the transaction on the stack when the failure is unexpected.
			txStack.push(committedTx);
			throw re;
		}
		popTransactionOrBatchScope(committedTx.getScope());
	}

	public void commitTrans() throws DfException {
		commit(-1);
	}

	public final void joinTransactionIfActive(IPersistentObject dfPersistentObject) {
		if (isTransactionActive() && txStack.isEmpty() == false) {
			txStack.peek().joinTransactionIfActive(dfPersistentObject);
		}
	}

	public IDfSessionManager getSessionManager() {
		return m_sessionManager;
	}

	/**
	 * Lazily created under the lock so callers share one instance.
	 */
	public synchronized IDfTypedObject getSessionConfig() throws DfException {
		if (m_sessionConfig == null) {
			m_sessionConfig = new SessionConfig(getWeakHandle());
		}
		return m_sessionConfig;
	}

	public synchronized IDfTypedObject getConnectionConfig() throws DfException {
		if (m_connectionConfig == null) {
			m_connectionConfig = new ConnectionConfig(getWeakHandle());
		}
		return m_connectionConfig;
	}

}
