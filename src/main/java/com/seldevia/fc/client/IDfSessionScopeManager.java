package com.seldevia.fc.client;

/**
 * Begins and ends the scopes of a session; within one scope cached data is checked only once.
 */
public interface IDfSessionScopeManager
{
    /**
     * Neither method declares DfException, and the returned IDfScope can report whether it is
     * nested.
     */
    public IDfScope getCurrentScope();

    public boolean isServerScopingEnabled();
}
