/*
 * Builds a tree in memory and writes it out in one pass. addChild sets the level of the child, and
 * of its whole subtree, to one below the parent, so indentation follows the tree wherever the
 * child was made. The public print writes the XML declaration, then the private print recurses
 * depth-first, and only the top call flushes.
 */
package com.seldevia.xml.common;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

/**
 * A small element tree that prints itself as an indented UTF-8 XML document: each node has a
 * name, an indent level and either text data or child elements.
 */
public class DfElementNode
{
    private final String m_name;
    private int m_level;
    private String m_data;
    private final List<DfElementNode> m_children = new ArrayList<DfElementNode>();

    public DfElementNode(String name, int level)
    {
        m_name = name;
        m_level = level;
    }

    public void addChild(DfElementNode child)
    {
        // Re-leveling here lets a subtree built before it was attached still print at the right
        // depth; a child made at level 0 and added under a level-2 node becomes level 3, and its
        // children level 4.
        child.setLevel(m_level + 1);
        m_children.add(child);
    }

    public void setNodeData(String data)
    {
        m_data = data;
    }

    public void print(OutputStream out) throws IOException
    {
        // The writer is flushed but not closed, so the caller's stream stays open.
        Writer writer = new OutputStreamWriter(out, "UTF-8");
        writer.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
        print(writer);
        writer.flush();
    }

    private void print(Writer writer) throws IOException
    {
        for (int i = 0; i < m_level; i++)
            writer.write("  ");
        writer.write("<" + m_name + ">");
        if (m_data != null)
            writer.write(escape(m_data));
        // A node with children puts its closing tag on its own indented line; a node without
        // children closes on the same line as its text.
        if (!m_children.isEmpty()) {
            writer.write("\n");
            for (DfElementNode child : m_children)
                child.print(writer);
            for (int i = 0; i < m_level; i++)
                writer.write("  ");
        }
        writer.write("</" + m_name + ">\n");
    }

    private void setLevel(int level)
    {
        m_level = level;
        for (DfElementNode child : m_children)
            child.setLevel(level + 1);
    }

    private static String escape(String text)
    {
        StringBuilder escaped = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // No attributes are ever written, so quotes pass through unchanged.
            if (c == '<')
                escaped.append("&lt;");
            else if (c == '>')
                escaped.append("&gt;");
            else if (c == '&')
                escaped.append("&amp;");
            else
                escaped.append(c);
        }
        return escaped.toString();
    }
}
