package com.seldevia.operations.contentpackage.impl;

/**
 * The internal side of a data value.
 */
public interface IDfDataValueInternal
{
    /** The value as the object holding it (Boolean, Integer, Double, String, IDfTime) */
    Object asObject();
}
