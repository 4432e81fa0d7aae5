package com.seldevia.fc.bpm.impl.transition;

import com.seldevia.fc.bpm.IDfTransitionCondition;
import com.seldevia.fc.common.DfException;

/**
 * A stored condition predicate that gives back the transition condition it was made from.
 */
public interface ITransitionConditionFactory
{
    /**
     * Gives the stored predicate back as a client-side condition.
     */
    public IDfTransitionCondition newTransitionCondition() throws DfException;
}
