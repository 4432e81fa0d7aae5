package com.seldevia.operations.impl.config;

import com.seldevia.fc.common.DfException;
import com.seldevia.operations.IDfOperationContext;

/**
 * The operation context as the configuration sees it: named string values.
 */
public interface IOperationContext extends IDfOperationContext
{
    /**
     * Returns the value stored under the key.
     */
    String get(String strKey);

    /**
     * Stores the value under the key; storing can fail with a DfException.
     */
    void set(String strKey, String strValue) throws DfException;
}
