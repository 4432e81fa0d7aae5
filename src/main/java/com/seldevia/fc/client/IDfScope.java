package com.seldevia.fc.client;

/**
 * One scope of a session (a transaction, a batch or one the caller opened); scopes may nest.
 */
public interface IDfScope
{
    /**
     * Declares no DfException, unlike most methods in this package, so callers need no handling
     * for it.
     */
    public boolean isNested();
}
