package com.seldevia.xml.common;

/**
 * Makes the actions that collect the values of a variable.
 */
public interface IDfCollectorActionFactory extends IDfElementActionFactory
{
    /**
     * The values of the variable, as gathered by the actions this factory makes.
     */
    public String[] getValues();
}
