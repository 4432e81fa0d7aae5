package com.seldevia.fc.client;

import com.seldevia.fc.client.attributehandler.IDfAttributeHandler;
import com.seldevia.fc.common.DfException;

/**
 * Computed _alias_set of a user: the name of the user's default alias set; setting it looks the alias
 * set up by name.
 */
class AliasSetHandler implements IDfAttributeHandler
{
    AliasSetHandler()
    {
    }

    public String get(IDfTypedObject object, String attributeName, int valueIndex)
        throws DfException
    {
        // Only users carry this attribute; any other object throws ClassCastException.
        return ((DfUser)object).getAliasSet();
    }

    /**
     * No check here: the name goes as given to setAliasSet, which does the lookup.
     */
    public void set(IDfTypedObject object, String attributeName, int valueIndex, String value)
        throws DfException
    {
        ((DfUser)object).setAliasSet(value);
    }
}
