/*
 * Reports a user whose default alias set is not found. The factory passes the text form of both
 * ids as message arguments.
 */
package com.seldevia.fc.client;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;

/**
 * The alias set given as a user's default does not exist.
 */
public class DfUserAliasSetNotFoundException extends DfUserException
{
    protected DfUserAliasSetNotFoundException(String errorString, Object messageArgs[])
    {
        super(errorString, messageArgs);
    }

    /**
     * Both ids are read with getId, so neither may be null. The user id comes first in the
     * arguments.
     */
    public static DfUserAliasSetNotFoundException newUserAliasSetNotFound(IDfId userId, IDfId aliasSetId)
    {
        return new DfUserAliasSetNotFoundException("DM_USER_E_ALIAS_SET_NOT_FOUND", new Object[] {
            userId.getId(), aliasSetId.getId()
        });
    }
}
