package com.seldevia.xml.common;

/**
 * Makes the action run for each element a rule selects.
 */
public interface IDfElementActionFactory
{
    /**
     * Called for each selected element; returns the action run on it.
     */
    public IDfElementAction createAction();
}
