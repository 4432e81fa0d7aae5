/*
 * Declares the lookup and removal side of the client registry for three kinds of entry:
 * checked-out, viewed and local objects. Each kind can be found by repository object id or by
 * local file path, and removed by passing the entry itself. Checked-out and viewed entries can
 * also be listed as a whole; local entries have no list method here. The three directory getters
 * report the user, checkout and export directories. Creating and adding entries is declared in
 * IDfClientRegistryInternal.
 */
package com.seldevia.registry;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfList;

/**
 * The client registry: records the files that were checked out, viewed or copied locally, and
 * finds them again by object id or by path.
 */
public interface IDfClientRegistry
{
    public String getUserDirectory() throws DfException;

    public String getCheckoutDirectory() throws DfException;

    public String getExportDirectory() throws DfException;

    public IDfList getCheckedOutObjects() throws DfException;

    public IDfCheckedOutObject getCheckedOutObjectById(IDfId objectId) throws DfException;

    public IDfCheckedOutObject getCheckedOutObjectByPath(String filePath) throws DfException;

    public void removeCheckedOutObject(IDfCheckedOutObject checkedOutObject) throws DfException;

    public IDfList getViewedObjects() throws DfException;

    public IDfViewedObject getViewedObjectById(IDfId objectId) throws DfException;

    public IDfViewedObject getViewedObjectByPath(String filePath) throws DfException;

    public void removeViewedObject(IDfViewedObject viewedObject) throws DfException;

    public IDfLocalObject getLocalObjectById(IDfId objectId) throws DfException;

    public IDfLocalObject getLocalObjectByPath(String filePath) throws DfException;

    public void removeLocalObject(IDfLocalObject localObject) throws DfException;
}
