package com.seldevia.fc.client.relationship.impl;

import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.relationship.DfAbsoluteIdentity;
import com.seldevia.fc.client.relationship.IDfObjectIdentity;
import com.seldevia.fc.common.DfException;

/**
 * Walks dmr_containment rows, giving for each the virtual document (parent_id) that contains the
 * component.
 */
public class DmrContainmentCollectionBasedIdIterator extends CollectionBasedIdIterator
{
    public DmrContainmentCollectionBasedIdIterator(IDfCollection collection)
    {
        super(collection);
    }

    protected IDfObjectIdentity identityOf(IDfCollection row)
        throws DfException
    {
        // Always parent_id, so the component's own id is never returned.
        return new DfAbsoluteIdentity(row.getId("parent_id"));
    }
}
