package com.seldevia.vdm.impl;

import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.client.IDfVirtualDocumentNode;
import com.seldevia.fc.common.DfException;

import java.util.StringTokenizer;

/**
 * Finds nodes of a virtual document by the attribute values of their selected objects.
 */
public class VDMFind
{
    /**
     * The first node after startNode, in document order, whose selected object has searchString
     * in one of the attributes (comma separated; object_name when none is given). The search
     * starts at the root when startNode is null.
     */
    static IDfVirtualDocumentNode findNode(VirtualDocument vdoc, IDfVirtualDocumentNode startNode, String attributeList,
                                           String searchString) throws DfException
    {
        // A null or blank attribute list falls back to object_name.
        String attributes = attributeList == null || attributeList.trim().length() == 0 ? "object_name" : attributeList;
        IDfVirtualDocumentNode node = startNode == null ? vdoc.getRootNode() : next(startNode);
        // Only a search from the root tests the root itself. Otherwise startNode is skipped and
        // the search begins after it.
        if (startNode == null && node != null && matches(node, attributes, searchString))
            return node;
        if (startNode == null)
            node = next(node);
        for (; node != null; node = next(node)) {
            if (matches(node, attributes, searchString))
                return node;
        }
        return null;
    }

    private static boolean matches(IDfVirtualDocumentNode node, String attributes, String searchString) throws DfException
    {
        IDfSysObject object = node.getSelectedObject();
        if (object == null)
            return false;
        // Names are trimmed, so "object_name, title" works; names the object lacks are skipped.
        StringTokenizer names = new StringTokenizer(attributes, ",");
        while (names.hasMoreTokens()) {
            String name = names.nextToken().trim();
            if (object.hasAttr(name)) {
                // Every value of a repeating attribute is tested, and a match is a case-sensitive
                // substring.
                for (int i = 0; i < object.getValueCount(name); i++) {
                    String value = object.getRepeatingString(name, i);
                    if (value != null && value.indexOf(searchString) >= 0)
                        return true;
                }
            }
        }
        return false;
    }

    /** The node after node in document order: its first child, else the next sibling upwards. */
    private static IDfVirtualDocumentNode next(IDfVirtualDocumentNode node) throws DfException
    {
        // A first child that repeats an ancestor's chronicle is not entered, which keeps the walk
        // finite.
        if (node.getChildCount() > 0 && !node.getChild(0).causesCycle())
            return node.getChild(0);
        for (IDfVirtualDocumentNode current = node; current.getParent() != null; current = current.getParent()) {
            IDfVirtualDocumentNode parent = current.getParent();
            int count = parent.getChildCount();
            // Stops before the last child, which has no next sibling, so the walk climbs a level.
            // Children are compared by identity.
            for (int i = 0; i < count - 1; i++) {
                if (parent.getChild(i) == current)
                    return parent.getChild(i + 1);
            }
        }
        // Reached after the last node of the root's subtree.
        return null;
    }
}
