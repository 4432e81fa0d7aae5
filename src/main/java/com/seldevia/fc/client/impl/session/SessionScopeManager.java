package com.seldevia.fc.client.impl.session;

import com.seldevia.fc.client.IDfScope;
import com.seldevia.fc.client.IDfScopeManager;
import com.seldevia.fc.client.IDfSessionScopeManager;
import com.seldevia.fc.client.ScopeBoundary;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * The stack of transaction and batch scopes open on a session, innermost on top. Scopes are
 * opened on the server too when the manager belongs to a session; a session manager's own scope
 * manager keeps client scopes only.
 */
final class SessionScopeManager implements IDfSessionScopeManager, IDfScopeManager
{
    private final Session m_session;
    private final Deque<IDfScope> m_scopes = new ArrayDeque<IDfScope>();

    SessionScopeManager(Session session)
    {
        m_session = session;
    }

    public synchronized IDfScope getCurrentScope()
    {
        // Null when no scope is open.
        return m_scopes.peek();
    }

    public boolean isServerScopingEnabled()
    {
        // Only a manager created with a session opens scopes on the server; with a null session,
        // scopes stay on the client.
        return m_session != null;
    }

    /**
     * A new scope; it is nested when asked for, or when a scope is open already.
     */
    public synchronized IDfScope createScope(ScopeBoundary boundary, boolean nested)
    {
        // While any scope is open, the new scope is nested even if the caller passed false.
        return new Scope(boundary, nested || !m_scopes.isEmpty());
    }

    public synchronized void pushScope(IDfScope scope)
    {
        m_scopes.push(scope);
    }

    /**
     * Closes the scope and any scope opened inside it after it.
     */
    public synchronized void popScope(IDfScope scope)
    {
        // The check keeps the loop below from emptying the deque, where pop would throw
        // NoSuchElementException.
        if (!m_scopes.contains(scope))
            throw new IllegalStateException("Scope is not open: " + scope);
        // Pops down to and including the given scope.
        while (m_scopes.pop() != scope)
        {
            // scopes opened within the closed one end with it
        }
    }
}
