package com.seldevia.fc.common;

/**
 * The common base of the library's plain value and helper objects. An object shows itself by
 * its class name, which subclasses may replace by a name of their own.
 */
public abstract class DfObject
{
    /**
     * The name the object is shown under; by default the name of its class.
     */
    protected String getClassName()
    {
        return getClass().getName();
    }

    public String toString()
    {
        // Shows getClassName, so an override of getClassName also changes toString.
        return getClassName();
    }
}
