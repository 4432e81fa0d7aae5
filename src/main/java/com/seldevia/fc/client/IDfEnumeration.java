package com.seldevia.fc.client;

import com.seldevia.fc.common.DfException;

/**
 * Walks a sequence of results one element at a time.
 */
public interface IDfEnumeration
{
    public boolean hasMoreElements() throws DfException;

    public Object nextElement() throws DfException;
}
