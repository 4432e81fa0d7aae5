package com.seldevia.fc.bpm;

import com.seldevia.fc.common.DfException;

/**
 * A predicate made of other predicates, combined as the aspect attached to it says (and, or).
 */
public interface IDfCompositePredicate extends IDfPredicate
{
    /**
     * getPredicate takes an index below this count.
     */
    public int getPredicateCount() throws DfException;

    public IDfPredicate getPredicate(int index) throws DfException;

    /**
     * The predicate goes after those already held.
     */
    public void addPredicate(IDfPredicate predicate) throws DfException;
}
