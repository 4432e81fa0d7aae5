package com.seldevia.fc.client.impl;

import com.seldevia.fc.common.DfException;

/**
 * An object that resolves alias references (such as %scope.alias) in its own alias scope.
 */
public interface IAliasResolution
{
    public abstract String resolveAlias(String scopeAlias) throws DfException;
}
