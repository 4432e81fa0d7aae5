/*
 * Copies only the modified attributes of one typed-data object into another, so the target carries
 * a delta rather than the whole object. Single-valued attributes are set by name. For each
 * modified repeating attribute, the changed values are appended along with their positions in a
 * companion "#_" index attribute, and the attribute's name and full value count go into the shared
 * "##_ATTR" and "##_ATTR_LENGTH" lists.
 */
package com.seldevia.fc.client.impl;

import com.seldevia.fc.client.impl.typeddata.Attribute;
import com.seldevia.fc.client.impl.typeddata.ITypedData;

import java.util.List;

public class ModifiedDataEncoder
{
    public static void encode(ITypedData inputData, ITypedData encodedData)
    {
        // Bookkeeping lists left by an earlier encode into the same target are cleared first, so
        // names and lengths from two passes are not mixed.
        if (encodedData.hasAttr("##_ATTR"))
        {
            encodedData.removeAll("##_ATTR");
            encodedData.removeAll("##_ATTR_LENGTH");
        }
        int limit = inputData.getAttrCount();
        for (int i = 0; i < limit; i++)
        {
            if (!inputData.isModified(i))
                continue;
            Attribute attr = inputData.getType().getAttr(i);
            if (attr.isRepeating())
            {
                String indexAttrName = "#_" + attr.getName();
                // An attribute already in the target has its old values and indexes cleared;
                // otherwise it and its integer index attribute are declared here.
                if (encodedData.hasAttr(attr.getName()))
                {
                    encodedData.removeAll(attr.getName());
                    encodedData.removeAll(indexAttrName);
                } else
                {
                    encodedData.addAttr(new Attribute(attr));
                    encodedData.addAttr(indexAttrName, true, 1, 0);
                }
                // Example: if positions 0 and 3 changed, the values at 0 and 3 are appended and
                // the index attribute receives 0 then 3, keeping both lists aligned entry by
                // entry.
                List indexList = inputData.getModifiedIndexes(i);
                int j = 0;
                do
                {
                    if (j >= indexList.size())
                        break;
                    int index = ((Integer)indexList.get(j)).intValue();
                    encodedData.appendString(attr.getName(), inputData.getRepeating(i, index));
                    encodedData.appendInt(indexAttrName, index);
                    j++;
                } while (true);
                if (!encodedData.hasAttr("##_ATTR"))
                    encodedData.addAttr("##_ATTR", true, 2, 0);
                encodedData.appendString("##_ATTR", attr.getName());
                if (!encodedData.hasAttr("##_ATTR_LENGTH"))
                    encodedData.addAttr("##_ATTR_LENGTH", true, 1, 0);
                // This is the attribute's total number of values, not the number of modified
                // entries.
                encodedData.appendInt("##_ATTR_LENGTH", inputData.getValueCount(i));
                continue;
            }
            if (!encodedData.hasAttr(attr.getName()))
                encodedData.addAttr(new Attribute(attr));
            encodedData.setString(attr.getName(), inputData.get(i));
        }

    }

    public ModifiedDataEncoder()
    {
    }
}
