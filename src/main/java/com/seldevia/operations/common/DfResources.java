package com.seldevia.operations.common;

/**
 * Helpers for the message texts of the operations.
 */
public class DfResources
{
    /**
     * Replaces every occurrence of token (such as %FOLDER_PATH%) in text by value. A null text
     * stays null; a null value counts as an empty one.
     */
    public static String doStringSubstitution(String text, String token, String value)
    {
        // An empty token is refused because String.replace with an empty target would insert the
        // value between every pair of characters.
        if (text == null || token == null || token.length() == 0)
            return text;
        // A literal replacement of every occurrence; the token is not a pattern.
        return text.replace(token, value == null ? "" : value);
    }
}
