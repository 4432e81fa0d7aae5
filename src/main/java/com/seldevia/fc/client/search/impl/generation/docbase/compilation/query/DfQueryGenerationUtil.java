package com.seldevia.fc.client.search.impl.generation.docbase.compilation.query;

/**
 * Escaping of values put into generated queries.
 */
public final class DfQueryGenerationUtil
{
    /**
     * Escape character declared in the ESCAPE clause of LIKE predicates.
     */
    public static final char LIKE_ESCAPE_CHAR = '\\';

    private DfQueryGenerationUtil()
    {
    }

    /**
     * Prepares a value to be written as a DQL literal by DfAttrExpression.appendDqlValue, which
     * doubles its single quotes when it writes the literal: the value is not quoted again here,
     * and a missing value is written as an empty literal.
     */
    public static String escapeQuote(String value)
    {
        // The value is returned as is; only null is changed, to "".
        return value == null ? "" : value;
    }

    /**
     * @return the value as a quoted DQL string literal, its single quotes doubled.
     */
    public static String quoteLiteral(String value)
    {
        // For example, O'Brien becomes 'O''Brien', and null becomes ''.
        return "'" + (value == null ? "" : value.replace("'", "''")) + "'";
    }

    /**
     * Escapes the wildcards of a LIKE pattern (% and _) and the escape character itself, so that
     * the value is matched as it is; its quotes are doubled when appendDqlValue writes it.
     */
    public static String escapeLike(String value)
    {
        // Null stays null. For example, 5%_a becomes 5\%\_a, and a backslash is doubled.
        if (value == null)
            return null;
        StringBuffer buffer = new StringBuffer(value.length() + 10);
        for (int i = 0; i < value.length(); i++)
        {
            char c = value.charAt(i);
            if (c == '%' || c == '_' || c == LIKE_ESCAPE_CHAR)
                buffer.append(LIKE_ESCAPE_CHAR);
            buffer.append(c);
        }
        return buffer.toString();
    }

    /**
     * Escapes the backslashes and double quotes of a value put into an external source query.
     */
    public static String escapeExternal(String value)
    {
        if (value == null)
            return null;
        // Backslashes are escaped first, so the ones added before quotes are not doubled again;
        // for example, a"b becomes a\"b.
        return value.replace("\\", "\\\\").replace("\"", "\\\"");
    }
}
