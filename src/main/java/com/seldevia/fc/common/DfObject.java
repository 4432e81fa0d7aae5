package com.seldevia.fc.common;

/**
 * The common base of the library's plain value and helper objects.
 */
public abstract class DfObject
{
}
