package com.seldevia.fc.client;

import com.seldevia.fc.common.DfException;

/**
 * Data dictionary information on a type, among it whether its light objects may be materialized.
 */
public interface IDfTypeInfo
{
    public boolean isMaterializationAllowed() throws DfException;

    public boolean isAutoMaterializationAllowed() throws DfException;
}
