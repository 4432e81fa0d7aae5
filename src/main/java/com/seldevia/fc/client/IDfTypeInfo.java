/*
 * Reports per-type settings as booleans, default aspects as a Set of Strings, and a default
 * storage as an IDfId; every method declares DfException.
 */
package com.seldevia.fc.client;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;

import java.util.Set;

/**
 * Data dictionary information on a type, among it whether its light objects may be materialized.
 */
public interface IDfTypeInfo
{
    public boolean isMaterializationAllowed() throws DfException;

    public boolean isAutoMaterializationAllowed() throws DfException;

    /**
     * Returns a generic Set<String>, unlike the raw Iterator and Enumeration types used elsewhere
     * in this package.
     */
    public Set<String> getDefaultAspects() throws DfException;

    public IDfId getDefaultStorageId() throws DfException;

    public boolean hasFullTextSupportBase() throws DfException;

    public boolean hasFullTextOnlyFtIndexAttrs() throws DfException;

    public boolean isAttrFullTextIndexed(String attrName) throws DfException;

    public boolean hasPropertyBag() throws DfException;

    public boolean isFetchOptimizedAspectType() throws DfException;
}
