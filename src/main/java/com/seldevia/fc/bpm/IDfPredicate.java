package com.seldevia.fc.bpm;

/**
 * A predicate of a route case: a condition that selects the output ports of an activity.
 */
public interface IDfPredicate
{
}
