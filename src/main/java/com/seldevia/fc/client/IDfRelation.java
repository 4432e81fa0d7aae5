/*
 * Declares a relation object, with setters for its name, parent, child, label, order, description
 * and flags and getters only for name, parent id and description.
 */
package com.seldevia.fc.client;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;

/**
 * A relation between a parent and a child object, of a named relation type.
 */
public interface IDfRelation extends IDfPersistentObject
{
    public String getRelationName() throws DfException;

    public void setRelationName(String relationName) throws DfException;

    public IDfId getParentId() throws DfException;

    public void setParentId(IDfId parentId) throws DfException;

    public void setChildId(IDfId childId) throws DfException;

    public void setChildLabel(String childLabel) throws DfException;

    public String getDescription() throws DfException;

    public void setPermanentLink(boolean permanentLink) throws DfException;

    public void setDescription(String description) throws DfException;

    /**
     * The order number is set as an int here, while IDfContainment reads its own as a double.
     */
    public void setOrderNumber(int orderNumber) throws DfException;

    public void setServerDefined(boolean serverDefined) throws DfException;
}
