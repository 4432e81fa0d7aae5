package com.seldevia.operations.contentpackage.impl;

/**
 * The internal side of a content package.
 */
public interface IDfContentPackageInternal
{
    /**
     * True when the boolean setting with the given number was set, so an unset setting can be
     * told from one set to false.
     */
    boolean isBooleanMethodSet(int methodId);
}
