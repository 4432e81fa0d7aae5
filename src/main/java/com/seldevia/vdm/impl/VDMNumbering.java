package com.seldevia.vdm.impl;

import com.seldevia.fc.client.IDfVirtualDocumentNode;
import com.seldevia.fc.common.DfException;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * The decimal outline numbers of virtual document nodes (1, 1.1, 1.2 ...), kept once computed
 * until the structure under a node changes.
 */
public class VDMNumbering
{
    /**
     * Weak keys, so a number goes once its node is unreachable.
     */
    private static final Map<IDfVirtualDocumentNode, String> s_paths = new WeakHashMap<IDfVirtualDocumentNode, String>();

    public static String getOutlineNumberingPath(IDfVirtualDocumentNode node) throws DfException
    {
        synchronized (s_paths) {
            String path = s_paths.get(node);
            if (path == null) {
                IDfVirtualDocumentNode parent = node.getParent();
                if (parent == null) {
                    path = "1";
                } else {
                    int index = 0;
                    // Children are compared by identity. For example, the third child of node 1.2
                    // gets 1.2.3.
                    while (parent.getChild(index) != node)
                        index++;
                    path = getOutlineNumberingPath(parent) + "." + (index + 1);
                }
                s_paths.put(node, path);
            }
            return path;
        }
    }

    /** Forgets the numbers of the node and of every node kept below it. */
    public static void resetOutlineNumberingPath(IDfVirtualDocumentNode node) throws DfException
    {
        synchronized (s_paths) {
            String path = s_paths.remove(node);
            // A node whose number was never kept removes nothing below it.
            if (path == null)
                return;
            // The trailing dot keeps 1.20 when 1.2 is reset, but removes 1.2.1.
            s_paths.values().removeIf(other -> other.startsWith(path + "."));
        }
    }
}
