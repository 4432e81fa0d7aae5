/*
 * Lets callers set, append or insert values by attribute name without declaring the attribute
 * first. Each setter calls defineIfMissing, which adds the attribute with a data type picked by
 * that setter when hasAttr reports it absent, and then hands the call to the TypedData method of
 * the same name. Plain setters define single-valued attributes, while setRepeating*, append* and
 * insertString define repeating ones. addValuesFrom merges another typed data in: it defines the
 * attributes this data lacks from the source's own definitions, then replaces their values with
 * the source's.
 */
package com.seldevia.fc.client.impl.typeddata;

import com.seldevia.fc.common.IDfAttr;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfTime;

/**
 * Typed data without a declared type: setting or appending a value under a new name first defines the
 * attribute, with the data type of the value (repeating when appended or set by index). Used for the
 * keyed arguments of server calls.
 */
public class DynamicallyTypedData extends TypedData
{
    private static final long serialVersionUID = 1L;

    public DynamicallyTypedData()
    {
        super();
    }

    public DynamicallyTypedData(ILiteType type)
    {
        super(type);
    }

    /**
     * Only an absent name is defined, so the first definition wins: after appendInt("x", 1), a
     * later setString("x", ...) leaves x a repeating integer attribute and passes the call on
     * unchanged.
     */
    private void defineIfMissing(String attributeName, boolean repeating, int dataType)
    {
        // Without this check addAttr would be asked to define a name twice on every later call for
        // the same attribute.
        if (!hasAttr(attributeName))
            addAttr(attributeName, repeating, dataType, 0);
    }

    /**
     * Defines every attribute of the source that this data lacks and copies its values.
     */
    public void addValuesFrom(ITypedData source)
    {
        // A null source leaves this data unchanged rather than failing.
        if (source == null)
            return;
        ILiteType srcType = source.getType();
        // Walks the source by position, so i indexes the source's attributes and values, not this
        // data's.
        for (int i = 0, limit = srcType.getAttrCount(); i < limit; i++)
        {
            Attribute srcAttr = srcType.getAttr(i);
            // The new attribute is built from the source's definition, so it keeps the source's
            // data type and repeating flag rather than one chosen by a setter.
            if (!hasAttr(srcAttr.getName()))
                addAttr(new Attribute(srcAttr));
            // The index is looked up by name because positions can differ: if this data already
            // defines a and b and the source defines only b, source index 0 maps to index 1 here.
            int di = getAttrIndex(srcAttr.getName());
            if (srcAttr.isRepeating())
            {
                // Existing values are cleared first so the source's values replace rather than
                // extend them; a source with zero values leaves the attribute empty.
                removeAll(di);
                // The value count is read per source attribute, so each repeating attribute copies
                // exactly as many values as the source holds.
                for (int j = 0, count = source.getValueCount(i); j < count; j++)
                    append(di, source.getRepeating(i, j));
            }
            else
            {
                set(di, source.get(i));
            }
        }
    }

    public void setBoolean(String attributeName, boolean attributeValue)
    {
        // Plain setters always define a single-valued attribute, even when the value would fit a
        // repeating one.
        defineIfMissing(attributeName, false, IDfAttr.DM_BOOLEAN);
        super.setBoolean(attributeName, attributeValue);
    }

    public void setDouble(String attributeName, double attributeValue)
    {
        defineIfMissing(attributeName, false, IDfAttr.DM_DOUBLE);
        super.setDouble(attributeName, attributeValue);
    }

    public void setId(String attributeName, IDfId attributeValue)
    {
        defineIfMissing(attributeName, false, IDfAttr.DM_ID);
        super.setId(attributeName, attributeValue);
    }

    public void setInt(String attributeName, int attributeValue)
    {
        defineIfMissing(attributeName, false, IDfAttr.DM_INTEGER);
        super.setInt(attributeName, attributeValue);
    }

    public void setLong(String attributeName, long attributeValue)
    {
        defineIfMissing(attributeName, false, IDfAttr.DM_DOUBLE);
        super.setLong(attributeName, attributeValue);
    }

    public void setTime(String attributeName, IDfTime attributeValue)
    {
        defineIfMissing(attributeName, false, IDfAttr.DM_TIME);
        super.setTime(attributeName, attributeValue);
    }

    public void setString(String attributeName, String attributeValue)
    {
        defineIfMissing(attributeName, false, IDfAttr.DM_STRING);
        super.setString(attributeName, attributeValue);
    }

    public void setRepeatingBoolean(String attributeName, int valueIndex, boolean attributeValue)
    {
        // Setting by index defines a repeating attribute; the index itself is checked by the
        // TypedData setter, not here.
        defineIfMissing(attributeName, true, IDfAttr.DM_BOOLEAN);
        super.setRepeatingBoolean(attributeName, valueIndex, attributeValue);
    }

    public void setRepeatingDouble(String attributeName, int valueIndex, double attributeValue)
    {
        defineIfMissing(attributeName, true, IDfAttr.DM_DOUBLE);
        super.setRepeatingDouble(attributeName, valueIndex, attributeValue);
    }

    public void setRepeatingId(String attributeName, int valueIndex, IDfId attributeValue)
    {
        defineIfMissing(attributeName, true, IDfAttr.DM_ID);
        super.setRepeatingId(attributeName, valueIndex, attributeValue);
    }

    public void setRepeatingInt(String attributeName, int valueIndex, int attributeValue)
    {
        defineIfMissing(attributeName, true, IDfAttr.DM_INTEGER);
        super.setRepeatingInt(attributeName, valueIndex, attributeValue);
    }

    public void setRepeatingLong(String attributeName, int valueIndex, long attributeValue)
    {
        defineIfMissing(attributeName, true, IDfAttr.DM_DOUBLE);
        super.setRepeatingLong(attributeName, valueIndex, attributeValue);
    }

    public void setRepeatingTime(String attributeName, int valueIndex, IDfTime attributeValue)
    {
        defineIfMissing(attributeName, true, IDfAttr.DM_TIME);
        super.setRepeatingTime(attributeName, valueIndex, attributeValue);
    }

    public void setRepeatingString(String attributeName, int valueIndex, String attributeValue)
    {
        defineIfMissing(attributeName, true, IDfAttr.DM_STRING);
        super.setRepeatingString(attributeName, valueIndex, attributeValue);
    }

    public void appendBoolean(String attributeName, boolean attributeValue)
    {
        // Appending defines a repeating attribute, so the first append to a new name both creates
        // it and adds its first value.
        defineIfMissing(attributeName, true, IDfAttr.DM_BOOLEAN);
        super.appendBoolean(attributeName, attributeValue);
    }

    public void appendDouble(String attributeName, double attributeValue)
    {
        defineIfMissing(attributeName, true, IDfAttr.DM_DOUBLE);
        super.appendDouble(attributeName, attributeValue);
    }

    public void appendId(String attributeName, IDfId attributeValue)
    {
        defineIfMissing(attributeName, true, IDfAttr.DM_ID);
        super.appendId(attributeName, attributeValue);
    }

    public void appendInt(String attributeName, int attributeValue)
    {
        defineIfMissing(attributeName, true, IDfAttr.DM_INTEGER);
        super.appendInt(attributeName, attributeValue);
    }

    public void appendLong(String attributeName, long attributeValue)
    {
        defineIfMissing(attributeName, true, IDfAttr.DM_DOUBLE);
        super.appendLong(attributeName, attributeValue);
    }

    public void appendTime(String attributeName, IDfTime attributeValue)
    {
        defineIfMissing(attributeName, true, IDfAttr.DM_TIME);
        super.appendTime(attributeName, attributeValue);
    }

    public void appendString(String attributeName, String attributeValue)
    {
        defineIfMissing(attributeName, true, IDfAttr.DM_STRING);
        super.appendString(attributeName, attributeValue);
    }

    public void insertString(String attributeName, int valueIndex, String attributeValue)
    {
        // insertString defines a repeating string attribute before the insert, as the append
        // methods do.
        defineIfMissing(attributeName, true, IDfAttr.DM_STRING);
        super.insertString(attributeName, valueIndex, attributeValue);
    }
}
