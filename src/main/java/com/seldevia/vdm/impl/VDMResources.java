package com.seldevia.vdm.impl;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Texts of the virtual document messages, looked up by message code in the resource bundle
 * com.seldevia.vdm.impl.VDMResources, and the substitution of their %TOKEN% placeholders.
 */
public class VDMResources
{
    private static final String BUNDLE = "com.seldevia.vdm.impl.VDMResources";

    /**
     * Returns the text of the message code; without a bundle or entry, the code itself.
     */
    public String getString(int code)
    {
        // A missing bundle and a missing key both raise MissingResourceException, so in either
        // case code 7 comes back as "7".
        String key = String.valueOf(code);
        try {
            return ResourceBundle.getBundle(BUNDLE).getString(key);
        } catch (MissingResourceException e) {
            return key;
        }
    }

    /**
     * Replaces every occurrence of token in text with value.
     */
    public static String doStringSubstitution(String text, String token, String value)
    {
        // An empty token is refused because indexOf("") matches at every index, and the loop would
        // never advance.
        if (text == null || token == null || token.length() == 0)
            return text;
        StringBuilder result = new StringBuilder();
        int from = 0;
        int at;
        while ((at = text.indexOf(token, from)) >= 0) {
            result.append(text, from, at).append(value);
            from = at + token.length();
        }
        return result.append(text.substring(from)).toString();
    }
}
