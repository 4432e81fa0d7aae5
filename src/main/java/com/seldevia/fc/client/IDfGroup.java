/*
 * Declares a group whose user names are read by index alongside getAllUsersNamesCount.
 */
package com.seldevia.fc.client;

import com.seldevia.fc.common.DfException;

public interface IDfGroup extends IDfPersistentObject
{
    public int getAllUsersNamesCount() throws DfException;

    public String getAllUsersNames(int index) throws DfException;
}
