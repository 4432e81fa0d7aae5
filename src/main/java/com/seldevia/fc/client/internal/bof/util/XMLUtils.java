package com.seldevia.fc.client.internal.bof.util;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Small DOM helpers for the module cache manifest.
 */
public final class XMLUtils
{
    /**
     * No instances; the class holds static helpers only.
     */
    private XMLUtils()
    {
    }

    /**
     * The first element with the tag among the descendants of the node, or null when there is none.
     */
    public static Node getFirstElementByTagName(Node node, String tagName)
    {
        // The search covers all descendants, not just children, so a nested element with the same
        // tag also counts.
        NodeList nodes = getNodeList(node, tagName);
        return nodes.getLength() > 0 ? nodes.item(0) : null;
    }

    /**
     * The descendant elements of the node with the tag, in document order.
     */
    public static NodeList getNodeList(Node node, String tagName)
    {
        // Only a Document or an Element is accepted; any other node kind throws ClassCastException
        // at the cast.
        if (node instanceof Document)
            return ((Document)node).getElementsByTagName(tagName);
        return ((Element)node).getElementsByTagName(tagName);
    }

    /**
     * The text of the node: the value of its first child, or null when it has none.
     */
    public static String getNodeValue(Node node)
    {
        // Only the first child is read. Text split over several nodes yields its first part, and
        // an element child yields null.
        Node child = node.getFirstChild();
        return child != null ? child.getNodeValue() : null;
    }

    public static String getAttributeValue(NamedNodeMap attributes, String name)
    {
        Node attribute = attributes.getNamedItem(name);
        return attribute != null ? attribute.getNodeValue() : null;
    }

    public static long getAttributeValueAsLong(NamedNodeMap attributes, String name)
    {
        // A missing attribute passes null, so Long.parseLong throws NumberFormatException.
        return Long.parseLong(getAttributeValue(attributes, name));
    }

    public static boolean getAttributeValueAsBoolean(NamedNodeMap attributes, String name)
    {
        // Only "true", in any case, gives true. A missing attribute or any other text gives false.
        return Boolean.valueOf(getAttributeValue(attributes, name)).booleanValue();
    }

    public static void setAttributeValue(NamedNodeMap attributes, String name, String value)
    {
        // The attribute must already exist; a missing one throws NullPointerException instead of
        // being added.
        attributes.getNamedItem(name).setNodeValue(value);
    }

    public static Element createElementWithText(Document doc, String tagName, String text)
    {
        Element element = doc.createElement(tagName);
        // The text goes in as a text node, so markup characters in it stay text and are not
        // parsed.
        element.appendChild(doc.createTextNode(text));
        return element;
    }
}
