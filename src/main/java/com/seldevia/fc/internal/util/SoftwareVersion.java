/*
 * Parses the leading dotted numbers of a version text into an int array once, in the constructor.
 * compareTo, equals and hashCode all go by that array, reading missing trailing parts as 0.
 * toString and getFormatted give back the trimmed text.
 */
package com.seldevia.fc.internal.util;

import java.util.ArrayList;
import java.util.List;

/**
 * A version number such as "5.3" or "6.0.0.100", compared part by part as numbers. Only the
 * leading dotted numbers of the text count: "6.5.0.033 SP1 Linux" is version 6.5.0.33. Missing
 * parts count as 0, so "6.0" equals "6.0.0.0".
 */
public class SoftwareVersion implements Comparable<SoftwareVersion>
{
    public SoftwareVersion(String formattedVersion)
    {
        m_formattedVersion = formattedVersion == null ? "" : formattedVersion.trim();
        List<Integer> parts = new ArrayList<Integer>();
        int i = 0;
        String text = m_formattedVersion;
        while (i < text.length())
        {
            int start = i;
            while (i < text.length() && Character.isDigit(text.charAt(i)))
                i++;
            // Parsing stops at the first part that doesn't start with a digit, so "6.x" gives [6].
            // "" or "v6" gives no parts at all, which compares equal to "0".
            if (i == start)
                break;
            // A part with more digits than an int holds makes Integer.valueOf throw
            // NumberFormatException.
            parts.add(Integer.valueOf(text.substring(start, i)));
            if (i < text.length() && text.charAt(i) == '.')
                i++;
            else
                break;
        }
        m_parts = new int[parts.size()];
        for (int j = 0; j < m_parts.length; j++)
            m_parts[j] = parts.get(j).intValue();
    }

    public int compareTo(SoftwareVersion other)
    {
        int length = Math.max(m_parts.length, other.m_parts.length);
        for (int i = 0; i < length; i++)
        {
            int mine = i < m_parts.length ? m_parts[i] : 0;
            int theirs = i < other.m_parts.length ? other.m_parts[i] : 0;
            if (mine != theirs)
                return mine < theirs ? -1 : 1;
        }
        return 0;
    }

    public boolean equals(Object obj)
    {
        return obj instanceof SoftwareVersion && compareTo((SoftwareVersion)obj) == 0;
    }

    public int hashCode()
    {
        int hash = 0;
        int length = m_parts.length;
        while (length > 0 && m_parts[length - 1] == 0)
            length--;
        for (int i = 0; i < length; i++)
            hash = hash * 31 + m_parts[i];
        return hash;
    }

    /**
     * The version as it was given.
     */
    public String getFormatted()
    {
        return m_formattedVersion;
    }

    public String toString()
    {
        return m_formattedVersion;
    }

    private final String m_formattedVersion;
    private final int[] m_parts;
}
