package com.seldevia.fc.client.relationship.impl;

import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.relationship.DfAbsoluteIdentity;
import com.seldevia.fc.client.relationship.DfVersionIdentity;
import com.seldevia.fc.client.relationship.IDfObjectIdentity;
import com.seldevia.fc.common.DfException;

/**
 * Walks dm_relation rows. From the source side each row gives its child: the version named by
 * child_label when the row has one, else the child object itself; from the target side it gives the
 * parent object.
 */
public class DmRelationCollectionBasedIdIterator extends CollectionBasedIdIterator
{
    /**
     * True when walking from the parent side, giving children; false gives parents.
     */
    private final boolean m_source;

    public DmRelationCollectionBasedIdIterator(IDfCollection collection, boolean source)
    {
        super(collection);
        m_source = source;
    }

    protected IDfObjectIdentity identityOf(IDfCollection row)
        throws DfException
    {
        // The target side ignores child_label and always names the parent object itself.
        if (!m_source)
            return new DfAbsoluteIdentity(row.getId("parent_id"));
        String childLabel = row.getString("child_label");
        // An empty label counts as no label, the same as null, so the child id is then used as it
        // is.
        if (childLabel != null && childLabel.length() > 0)
            return new DfVersionIdentity(row.getId("child_id"), childLabel);
        return new DfAbsoluteIdentity(row.getId("child_id"));
    }
}
