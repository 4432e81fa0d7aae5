package com.seldevia.fc.client.impl.util;

/**
 * A version label. Implicit labels are version numbers, such as 1.0 or 1.2.1.0; a major implicit
 * label has two parts, as in 2.0.
 */
public final class VersionLabel
{
    private final String m_label;
    private final int[] m_parts;

    public VersionLabel(String label)
    {
        // A null label throws NullPointerException. toString returns the trimmed label.
        m_label = label.trim();
        m_parts = parseNumber(m_label);
    }

    // The numeric parts of a version number, or null when the label is not one.
    private static int[] parseNumber(String label)
    {
        // Empty parts are rejected up front, since split would silently drop trailing empty
        // tokens.
        if (label.length() == 0 || label.startsWith(".") || label.endsWith(".") || label.contains(".."))
            return null;
        String[] tokens = label.split("\\.");
        if (tokens.length < 2 || tokens.length % 2 != 0)
            return null;
        int[] parts = new int[tokens.length];
        for (int i = 0; i < tokens.length; i++)
        {
            for (int j = 0; j < tokens[i].length(); j++)
            {
                // Only digits are allowed, so "-1.0" and "+1.0" are rejected even though
                // Integer.parseInt would take the signs.
                if (!Character.isDigit(tokens[i].charAt(j)))
                    return null;
            }
            try
            {
                parts[i] = Integer.parseInt(tokens[i]);
            }
            catch (NumberFormatException e)
            {
                // Parts too large for an int make the label non-implicit instead of failing.
                return null;
            }
        }
        return parts;
    }

    public boolean isImplicit()
    {
        return m_parts != null;
    }

    public boolean isMajorImplicit()
    {
        return m_parts != null && m_parts.length == 2;
    }

    public String toString()
    {
        return m_label;
    }
}
