/*
 * Parses an encoded token once, in the constructor. It checks the prefix, decodes the rest as
 * Base64 into UTF-8 text, and keeps each "name=value" line as a field in the order it first
 * appears. toString lists the fields under the kind label.
 */
package com.seldevia.fc.client.impl.session.tokendiagnostics;

import com.seldevia.fc.common.DfException;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The fields of an encoded login ticket or application token. The encoded form is a prefix
 * followed by Base64 of "name=value" lines.
 */
abstract class EncodedToken
{
    private final String m_kind;
    private final Map<String, String> m_fields = new LinkedHashMap<String, String>();

    EncodedToken(String kind, String prefix, String encodedForm) throws DfException
    {
        m_kind = kind;
        // A null form, or one without the prefix, fails with DfException carrying the kind.
        if (encodedForm == null || !encodedForm.startsWith(prefix))
            throw new DfException("DM_TICKET_E_BAD_ENCODING", new Object[] { kind });
        String text;
        try
        {
            // Trimming drops surrounding whitespace, such as a trailing newline, before decoding.
            text = new String(Base64.getDecoder().decode(encodedForm.substring(prefix.length()).trim()),
                              StandardCharsets.UTF_8);
        }
        catch (IllegalArgumentException e)
        {
            // Malformed Base64 is rethrown as the same DfException, with the original error as its
            // cause.
            throw new DfException("DM_TICKET_E_BAD_ENCODING", new Object[] { kind }, e);
        }
        for (String line : text.split("\n"))
        {
            int eq = line.indexOf('=');
            // Lines without '=', or starting with it, are skipped. A repeated name keeps its first
            // position but takes the later value, so "a=1" then "a=2" yields a = 2.
            if (eq > 0)
                m_fields.put(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
        }
    }

    public String toString()
    {
        // For example, "Login ticket:" followed by an indented "a = 1" line.
        StringBuilder sb = new StringBuilder(m_kind).append(':');
        for (Map.Entry<String, String> field : m_fields.entrySet())
            sb.append("\n  ").append(field.getKey()).append(" = ").append(field.getValue());
        return sb.toString();
    }
}
