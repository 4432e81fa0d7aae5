package com.seldevia.fc.client.impl.typeddata;

import com.seldevia.fc.common.IDfId;

/**
 * Data of a light object. The positions of the parent's attributes carry the values of the sharing
 * parent's data, copied in unmodified whenever the object is joined to a parent.
 */
public class AggregateTypedData extends TypedData
{
    private static final long serialVersionUID = 1L;

    public AggregateTypedData(AggregateLiteType type, ITypedData parentData, IDfId objectId, boolean autoFill)
    {
        super(type, objectId);
        setAutoFill(autoFill);
        // With a null parent, the parent positions are left unset.
        if (parentData != null)
            reparent(parentData);
    }

    private AggregateLiteType getAggregateType()
    {
        return (AggregateLiteType) getType();
    }

    /**
     * Joins this object to another parent and takes over that parent's attribute values.
     */
    public void reparent(ITypedData parentData)
    {
        AggregateLiteType type = getAggregateType();
        // Read-only is lifted only for the copy, and restored in the finally block even when a
        // copy fails.
        boolean readOnly = isReadOnly();
        setReadOnly(false);
        try
        {
            for (int i = 0, limit = getAttrCount(); i < limit; i++)
            {
                // Positions are used, so a name shared with the child keeps the child's own value.
                if (!type.isParentAttribute(i))
                    continue;
                String name = getAttrName(i);
                // Attributes this parent lacks keep their current values.
                if (!parentData.hasAttr(name))
                    continue;
                int pi = parentData.getAttrIndex(name);
                if (type.getAttr(i).isRepeating())
                {
                    // Cleared first so the result holds exactly the parent's values.
                    removeAll(i);
                    for (int j = 0, count = parentData.getValueCount(pi); j < count; j++)
                        append(i, parentData.getRepeating(pi, j));
                }
                else
                {
                    set(i, parentData.get(pi));
                }
                // Copied values do not count as changes, so isParentModified reports only edits
                // made after joining.
                setModified(i, false);
            }
        }
        finally
        {
            setReadOnly(readOnly);
        }
    }

    public boolean isParentModified()
    {
        AggregateLiteType type = getAggregateType();
        for (int i = 0, limit = getAttrCount(); i < limit; i++)
        {
            if (type.isParentAttribute(i) && isModified(i))
                return true;
        }
        return false;
    }

    public boolean isParentAttribute(String attrName)
    {
        return getAggregateType().isParentAttribute(attrName);
    }

    public boolean isChildAttribute(String attrName)
    {
        return getAggregateType().isChildAttribute(attrName);
    }

    /**
     * A self-contained copy: detached from the parent, with the parent's values held as its own
     * modified values so that they are saved with the object.
     */
    public AggregateTypedData getMaterializedData()
    {
        // The flags are set on the copy; this object's modified flags stay as they were.
        AggregateTypedData copy = (AggregateTypedData) newWritableCopy();
        AggregateLiteType type = getAggregateType();
        for (int i = 0, limit = copy.getAttrCount(); i < limit; i++)
        {
            if (type.isParentAttribute(i))
                copy.setModified(i, true);
        }
        return copy;
    }
}
