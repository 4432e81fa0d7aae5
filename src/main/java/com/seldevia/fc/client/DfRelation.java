package com.seldevia.fc.client;

import com.seldevia.fc.client.impl.IRelation;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;

/**
 * A relation (dm_relation) of a parent object to a child object.
 */
public class DfRelation extends DfPersistentObject implements IRelation
{
    public DfRelation()
    {
    }

    public String getRelationName() throws DfException
    {
        return getString("relation_name");
    }

    public void setRelationName(String relationName) throws DfException
    {
        // The name picks the kind of relation, for example DM_ANNOTATE for notes.
        setString("relation_name", relationName);
    }

    public IDfId getParentId() throws DfException
    {
        // The parent and child ids give the direction of the relation: the parent relates to the
        // child.
        return getId("parent_id");
    }

    public void setParentId(IDfId parentId) throws DfException
    {
        setId("parent_id", parentId);
    }

    public void setChildId(IDfId childId) throws DfException
    {
        setId("child_id", childId);
    }

    public void setChildLabel(String childLabel) throws DfException
    {
        setString("child_label", childLabel);
    }

    public String getDescription() throws DfException
    {
        return getString("description");
    }

    public void setDescription(String description) throws DfException
    {
        setString("description", description);
    }

    public void setPermanentLink(boolean permanentLink) throws DfException
    {
        // The value is stored as the relation's permanent_link attribute.
        setBoolean("permanent_link", permanentLink);
    }

    public void setOrderNumber(int orderNumber) throws DfException
    {
        // The number is stored in order_no.
        setInt("order_no", orderNumber);
    }

    /**
     * Marks the relation as made by the server rather than by a user; the mark goes to the server
     * with the next save.
     */
    public void setServerDefined(boolean serverDefined) throws DfException
    {
        // The mark goes into the extended data, not a stored attribute of the relation.
        getExtendedData().setBoolean("_SERVER_DEFINED_", serverDefined);
    }
}
