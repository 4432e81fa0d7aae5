/*
 * The composite stores its predicates as object ids in the repeating predicate_id attribute. Reads
 * resolve each id through the object's session, and adds append at the end, so the indexes follow
 * the order in which predicates were added.
 */
package com.seldevia.fc.bpm;

import com.seldevia.fc.client.DfPersistentObject;
import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.common.DfException;

/**
 * A composite predicate (dmc_composite_predicate): it holds the ids of its predicates, in order
 * (predicate_id).
 */
public class DfCompositePredicate extends DfPersistentObject implements IDfCompositePredicate
{
    private static final String PREDICATE_ID = "predicate_id";

    public DfCompositePredicate()
    {
    }

    public int getPredicateCount() throws DfException
    {
        return getValueCount(PREDICATE_ID);
    }

    public IDfPredicate getPredicate(int index) throws DfException
    {
        return (IDfPredicate)getObjectSession().getObject(getRepeatingId(PREDICATE_ID, index));
    }

    public void addPredicate(IDfPredicate predicate) throws DfException
    {
        // The predicate must also be an IDfPersistentObject, since its id comes from that cast;
        // nothing is saved here.
        appendId(PREDICATE_ID, ((IDfPersistentObject)predicate).getObjectId());
    }
}
