/*
 * Adds to the public registry the operations that build and store entries. Checked-out, viewed and
 * local entries follow two steps: a create method makes an entry for an object id, and a separate
 * add method stores it. The entry's setters can be used between the two calls. Inline descendants
 * are keyed by their own object id and carry the id of their root. Application support documents
 * are keyed by repository name, user, application name and object id together, and the same four
 * values are passed to get and remove them. The housekeeping object gives the cleanup settings and
 * the time of the last run.
 */
package com.seldevia.registry;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfList;

/**
 * The operations' side of the client registry: creating and adding entries, inline descendants,
 * application support documents and housekeeping.
 */
public interface IDfClientRegistryInternal extends IDfClientRegistry
{
    public IDfCheckedOutObject createCheckedOutObject(IDfId objectId) throws DfException;

    public void addCheckedOutObject(IDfCheckedOutObject checkedOutObject) throws DfException;

    public IDfViewedObject createViewedObject(IDfId objectId) throws DfException;

    public void addViewedObject(IDfViewedObject viewedObject) throws DfException;

    public IDfLocalObject createLocalObject(IDfId objectId) throws DfException;

    public void addLocalObject(IDfLocalObject localObject) throws DfException;

    public IDfInlineDescendantInternal createInlineDescendantObject(IDfId objectId, IDfId rootId) throws DfException;

    public void addInlineDescendant(IDfInlineDescendantInternal inlineDescendant) throws DfException;

    public IDfInlineDescendantInternal getInlineDescendant(IDfId objectId) throws DfException;

    public void removeInlineDescendant(IDfId objectId) throws DfException;

    public IDfAppSupportDocumentInternal createAppSupportDocument(String docbaseName, String user, String applicationName, IDfId objectId) throws DfException;

    public void addAppSupportDocument(IDfAppSupportDocumentInternal appSupportDocument) throws DfException;

    public IDfAppSupportDocumentInternal getAppSupportDocument(String docbaseName, String user, String applicationName, IDfId objectId) throws DfException;

    public void removeAppSupportDocument(String docbaseName, String user, String applicationName, IDfId objectId) throws DfException;

    public IDfList getApplicationSupportDocuments() throws DfException;

    /**
     * Every member of this interface, this one included, declares DfException.
     */
    public IDfHouseKeepingObject getHouseKeepingObject() throws DfException;
}
