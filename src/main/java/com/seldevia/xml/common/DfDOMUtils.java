package com.seldevia.xml.common;

import java.util.Vector;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Reads the child elements and texts of DOM elements, as the XML application loader needs them.
 */
public class DfDOMUtils
{
    /**
     * The first child element named name; it must be there.
     */
    public static Element getChild(Element el, String name)
    {
        // getChildOptional returns the first match only; later siblings with the same name are
        // ignored here.
        Element child = getChildOptional(el, name);
        if (child == null)
            throw new DfAssert.AssertionException(name + " expected in " + el.getTagName() + ".");
        return child;
    }

    /**
     * The first child element named name, or null.
     */
    public static Element getChildOptional(Element el, String name)
    {
        // Only direct children are scanned, never deeper descendants; text, comment and other
        // non-element nodes are skipped.
        for (Node node = el.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node.getNodeType() == Node.ELEMENT_NODE && ((Element) node).getTagName().equals(name))
                return (Element) node;
        }
        return null;
    }

    /**
     * Returns an empty array, never null, when no child has the name.
     */
    public static Element[] getChildren(Element el, String name)
    {
        return getChildren(el, new String[] {name});
    }

    /**
     * The child elements named any of names, in document order.
     */
    public static Element[] getChildren(Element el, String[] names)
    {
        Vector children = new Vector();
        for (Node node = el.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node.getNodeType() != Node.ELEMENT_NODE)
                continue;
            String tagName = ((Element) node).getTagName();
            // The break means a node is added once, even if names lists its tag twice.
            for (int i = 0; i < names.length; i++) {
                if (tagName.equals(names[i])) {
                    children.addElement(node);
                    break;
                }
            }
        }
        // copyInto keeps the Vector's order, so the result stays in document order.
        Element[] result = new Element[children.size()];
        children.copyInto(result);
        return result;
    }

    /**
     * The child elements named name, in a Vector that is empty when there are none.
     */
    public static Vector getChildrenOptional(Element el, String name)
    {
        Vector children = new Vector();
        Element[] found = getChildren(el, name);
        for (int i = 0; i < found.length; i++)
            children.addElement(found[i]);
        return children;
    }

    /**
     * The text directly inside el, trimmed.
     */
    public static String getChildText(Element el)
    {
        StringBuilder text = new StringBuilder();
        NodeList nodes = el.getChildNodes();
        // Only direct text and CDATA children count, so "<a> x <b>y</b> z </a>" gives "x  z": the
        // text inside b is left out.
        for (int i = 0; i < nodes.getLength(); i++) {
            Node node = nodes.item(i);
            if (node.getNodeType() == Node.TEXT_NODE || node.getNodeType() == Node.CDATA_SECTION_NODE)
                text.append(node.getNodeValue());
        }
        return text.toString().trim();
    }

    public static String getChildText(Element el, String name)
    {
        return getChildText(getChild(el, name));
    }

    /**
     * Null when the child is absent, but "" when it is present and empty, so callers can tell the
     * two apart.
     */
    public static String getChildTextOptional(Element el, String name)
    {
        Element child = getChildOptional(el, name);
        return child == null ? null : getChildText(child);
    }
}
