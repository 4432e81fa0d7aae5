package com.seldevia.fc.client.fulltext.impl;

import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfAttr;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Helpers that build the elements of the document exported for indexing: an attribute is an
 * element named after it, with its type in the dmfttype attribute and its value as text; the
 * values of a repeating attribute are each in a dmftvalue child element.
 */
public final class DfFtUtils
{
    /**
     * Indexed by data type; see getTypeName.
     */
    private static final String[] TYPE_NAMES = { "dmbool", "dmint", "dmstring", "dmid", "dmdate", "dmdouble" };

    private DfFtUtils()
    {
    }

    /**
     * @return the name in the exported document of an attribute data type.
     */
    public static String getTypeName(int dataType)
    {
        // Indexes 0 to 5 pick from TYPE_NAMES; anything else, such as -1 or 6, gives dmstring.
        return dataType >= 0 && dataType < TYPE_NAMES.length ? TYPE_NAMES[dataType] : "dmstring";
    }

    /**
     * @return where the throwable was made: the first frame of its stack.
     */
    public static String getTopLocation(Throwable t)
    {
        StackTraceElement[] stack = t.getStackTrace();
        // An empty stack gives "(unknown location)" instead of failing on stack[0].
        return stack.length == 0 ? "(unknown location)" : "at " + stack[0].toString();
    }

    /**
     * Does not add the element anywhere; the caller appends it.
     */
    public static Element makeAttrElement(Document document, String attrName, int dataType, String value)
    {
        Element element = document.createElement(attrName);
        element.setAttribute("dmfttype", getTypeName(dataType));
        // A null value gives an element with no text node.
        if (value != null)
            element.appendChild(document.createTextNode(value));
        return element;
    }

    /**
     * Adds to the parent the element of an attribute of the object, under the display name.
     */
    public static void makeAttrElement(Document document, Element parent, IDfPersistentObject object, IDfAttr attr,
        String displayName) throws DfException
    {
        String attrName = attr.getName();
        Element element;
        if (attr.isRepeating())
        {
            // The element itself gets no text: each value goes into its own dmftvalue child, and
            // an attribute with no values gives an element with no children.
            element = makeAttrElement(document, displayName, attr.getDataType(), null);
            element.setAttribute("dmftrepeating", "true");
            int count = object.getValueCount(attrName);
            for (int i = 0; i < count; i++)
            {
                Element value = document.createElement("dmftvalue");
                value.appendChild(document.createTextNode(object.getRepeatingString(attrName, i)));
                element.appendChild(value);
            }
        }
        else
        {
            // Single values are read as strings whatever their data type; dmfttype carries the
            // type.
            element = makeAttrElement(document, displayName, attr.getDataType(), object.getString(attrName));
        }
        parent.appendChild(element);
    }

    /**
     * Adds to the parent the element of an attribute given with the name of its type.
     */
    public static Element getNewAttrElement(Document document, Element parent, String attrName, String typeName, String value)
    {
        // Unlike makeAttrElement, this takes the type name itself and also appends the element to
        // the parent.
        Element element = document.createElement(attrName);
        element.setAttribute("dmfttype", typeName);
        if (value != null)
            element.appendChild(document.createTextNode(value));
        parent.appendChild(element);
        return element;
    }
}
