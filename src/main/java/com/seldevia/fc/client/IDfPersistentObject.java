package com.seldevia.fc.client;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;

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

    public void save() throws DfException;

    public void destroy() throws DfException;

    public void lock() throws DfException;

    public void revert() throws DfException;

    public boolean fetch(String typeName) throws DfException;

    public boolean isCurrentWithServer() throws DfException;

    public boolean apiExec(String method, String arguments) throws DfException;

    public String apiGet(String method, String arguments) throws DfException;

    public boolean apiSet(String method, String arguments, String value) throws DfException;
}
