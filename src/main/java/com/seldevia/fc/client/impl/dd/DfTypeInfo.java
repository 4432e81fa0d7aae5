/*
 * Reads a type's data-dictionary settings from the attributes of the typed data it wraps, after
 * the constructor sets the session and then the data. Each query checks hasAttr before it reads,
 * so the typed-object getters run only for attributes that are present. Flags come from single
 * booleans; aspects and full-text attributes come from repeating string values.
 */
package com.seldevia.fc.client.impl.dd;

import com.seldevia.fc.client.DfTypedObject;
import com.seldevia.fc.client.IDfTypeInfo;
import com.seldevia.fc.client.impl.session.ISession;
import com.seldevia.fc.client.impl.typeddata.ITypedData;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.IDfId;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The data dictionary's description of a type, as a typed object over its type info row. Flags the
 * row does not carry read as false, lists it does not carry as empty.
 */
public class DfTypeInfo extends DfTypedObject implements IDfTypeInfo
{
    public DfTypeInfo(ISession session, ITypedData data)
    {
        setObjectSession(session);
        initData(data);
    }

    private boolean flag(String attrName) throws DfException
    {
        // The && stops getBoolean from being called on an absent attribute.
        return hasAttr(attrName) && getBoolean(attrName);
    }

    public boolean isMaterializationAllowed() throws DfException
    {
        return flag("materialize_allowed");
    }

    public boolean isAutoMaterializationAllowed() throws DfException
    {
        return flag("auto_materialize");
    }

    public Set<String> getDefaultAspects() throws DfException
    {
        // LinkedHashSet keeps the stored order of the repeating values and drops duplicates.
        Set<String> aspects = new LinkedHashSet<String>();
        if (hasAttr("default_aspects"))
        {
            for (int i = 0, count = getValueCount("default_aspects"); i < count; i++)
                aspects.add(getRepeatingString("default_aspects", i));
        }
        return aspects;
    }

    public IDfId getDefaultStorageId() throws DfException
    {
        // An absent attribute gives DF_NULLID, never null.
        return hasAttr("default_storage") ? getId("default_storage") : DfId.DF_NULLID;
    }

    public boolean hasFullTextSupportBase() throws DfException
    {
        return flag("ft_support_base");
    }

    public boolean hasFullTextOnlyFtIndexAttrs() throws DfException
    {
        return flag("ft_only_ft_index_attrs");
    }

    public boolean isAttrFullTextIndexed(String attrName) throws DfException
    {
        if (!hasAttr("ft_indexed_attrs"))
            return false;
        for (int i = 0, count = getValueCount("ft_indexed_attrs"); i < count; i++)
        {
            // A case-sensitive equals on each value, stopping at the first match; a null attrName
            // matches nothing.
            if (getRepeatingString("ft_indexed_attrs", i).equals(attrName))
                return true;
        }
        return false;
    }

    public boolean hasPropertyBag() throws DfException
    {
        return flag("has_property_bag");
    }

    public boolean isFetchOptimizedAspectType() throws DfException
    {
        return flag("fetch_optimized");
    }
}
