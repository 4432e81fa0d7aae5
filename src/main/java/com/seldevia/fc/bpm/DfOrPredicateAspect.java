package com.seldevia.fc.bpm;

/**
 * The aspect that makes a composite predicate true when any of its predicates is true; it is
 * attached by its class name.
 */
public class DfOrPredicateAspect
{
    /**
     * Public with no arguments, so the aspect can be made from its class name.
     */
    public DfOrPredicateAspect()
    {
    }
}
