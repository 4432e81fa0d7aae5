/*
 * Returns the name of an alias set, read from its object_name attribute by the inherited string
 * getter.
 */
package com.seldevia.fc.client;

import com.seldevia.fc.common.DfException;

/**
 * An alias set (dm_alias_set).
 */
public class DfAliasSet extends DfPersistentObject implements IDfAliasSet
{
    public DfAliasSet()
    {
    }

    public String getObjectName() throws DfException
    {
        return getString("object_name");
    }
}
