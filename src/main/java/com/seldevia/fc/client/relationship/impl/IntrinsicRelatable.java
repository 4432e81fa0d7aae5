/*
 * Gives a sysobject its two intrinsic relationships, folder and virtual_document. The schema lists
 * their names and roles, and getRelationship maps each name to a relationship object made by
 * Factory. SchemaRelatable uses both to check roles before it reads or changes links.
 */
package com.seldevia.fc.client.relationship.impl;

import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.client.relationship.IDfRelationshipSchema;
import com.seldevia.fc.client.relationship.internal.DfRelationshipExceptions;
import com.seldevia.fc.client.relationship.internal.Factory;
import com.seldevia.fc.client.relationship.internal.IRelationship;
import com.seldevia.fc.common.DfException;

/**
 * The intrinsic relationships of a sysobject: folders and virtual documents.
 */
public class IntrinsicRelatable extends SchemaRelatable
{
    private final IDfRelationshipSchema m_schema;

    public IntrinsicRelatable(IDfSysObject self)
    {
        super(self);
        m_schema = new IntrinsicSchema(self.getSession());
    }

    protected IDfRelationshipSchema getSchema()
    {
        return m_schema;
    }

    protected IRelationship getRelationship(String name)
        throws DfException
    {
        if (IntrinsicSchema.FOLDER.equals(name))
            return Factory.newFolderRelationship();
        if (IntrinsicSchema.VIRTUAL_DOCUMENT.equals(name))
            return Factory.newVirtualDocumentRelationship();
        // Reached for any name that is neither folder nor virtual_document, null included, because
        // the constants are the receivers of equals.
        throw DfRelationshipExceptions.relationshipNotDefined(name);
    }
}
