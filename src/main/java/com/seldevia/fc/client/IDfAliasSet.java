package com.seldevia.fc.client;

import com.seldevia.fc.common.DfException;

/**
 * A named set of aliases, each resolving to a user, group, folder ...
 */
public interface IDfAliasSet extends IDfPersistentObject
{
    /**
     * The set's own name, not the name of any alias in it.
     */
    public String getObjectName() throws DfException;
}
