/*
 * Declares a repository object with an id, type and version stamp. It can be saved, locked,
 * reverted, fetched, destroyed and signed off, and it offers relation, attribute assistance and
 * full-text export calls. isNew and isDirty are the only methods without DfException; all others
 * declare it.
 */
package com.seldevia.fc.client;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfList;
import com.seldevia.fc.client.fulltext.internal.IDfFtBatchOpManager;
import com.seldevia.fc.client.fulltext.internal.IDfFtExportResult;
import com.seldevia.fc.client.fulltext.internal.IDfFtFileStoreMap;
import com.seldevia.fc.client.fulltext.internal.IDfFtOptions;

/**
 * A typed object stored in the repository: it can be saved, locked, refreshed and destroyed.
 */
public interface IDfPersistentObject extends IDfTypedObject
{
    public IDfId getObjectId() throws DfException;

    public IDfType getType() throws DfException;

    public int getVStamp() throws DfException;

    public boolean isNew();

    public boolean isDirty();

    public boolean isDeleted() throws DfException;

    public boolean isReplica() throws DfException;

    public IDfValidator getValidator() throws DfException;

    /**
     * save, destroy, lock and revert take no arguments; the Ex forms below add options to destroy
     * and lock.
     */
    public void save() throws DfException;

    public void destroy() throws DfException;

    public void lock() throws DfException;

    public void revert() throws DfException;

    public boolean fetch(String typeName) throws DfException;

    public boolean isCurrentWithServer() throws DfException;

    /**
     * The api calls take a method name and an argument string; apiGet returns a string, while
     * apiExec and apiSet return a boolean.
     */
    public boolean apiExec(String method, String arguments) throws DfException;

    public String apiGet(String method, String arguments) throws DfException;

    public boolean apiSet(String method, String arguments, String value) throws DfException;

    public boolean fetchWithCaching(String currencyCheckValue, boolean cachePersistently, boolean useSharedCacheIgnored) throws DfException;

    /**
     * destroyEx2 adds a force flag and a reason to destroy; destroyEx3 adds one more flag for
     * deleting children.
     */
    public void destroyEx2(boolean force, String reason) throws DfException;

    public void destroyEx3(boolean force, String reason, boolean forceDeleteChildren) throws DfException;

    public void lockEx(boolean validateStamp) throws DfException;

    public boolean isInstanceOf(String typeName) throws DfException;

    public void signoff(String user, String password, String reason) throws DfException;

    /**
     * Both add calls return the created IDfRelation; removeParentRelative names its relation by
     * type, parent id and child label instead.
     */
    public IDfRelation addChildRelative(String relationTypeName, IDfId childId, String childLabel, boolean isPermanent, String description) throws DfException;

    public IDfRelation addParentRelative(String relationTypeName, IDfId parentId, String childLabel, boolean isPermanent, String description) throws DfException;

    public void removeParentRelative(String relationTypeName, IDfId parentId, String childLabel) throws DfException;

    /**
     * Assistance is asked for by attribute name; the WithValues form adds a list of dependent
     * attribute names and a list of their value lists.
     */
    public IDfList getAttrAssistance(String attrName) throws DfException;

    public IDfList getAttrAssistanceWithValues(String attrName, IDfList depAttrNameList, IDfList depAttrValueListList) throws DfException;

    public IDfList getAttrAsstDependencies(String attrName) throws DfException;

    public IDfFtExportResult exportForFtIndexing(String operation, IDfFtOptions options, IDfFtFileStoreMap fsMap, IDfFtBatchOpManager batchOpMgr) throws DfException;
}
