package com.seldevia.xml.common;

import java.nio.charset.StandardCharsets;

/**
 * Escapes a path or URI for use as a URI reference: characters outside the unreserved and
 * reserved URI sets are written as %XX of their UTF-8 bytes.
 */
public class DfURI
{
    private static final String ALLOWED = "-_.!~*'()/:;@&=+$,?#[]%";

    /**
     * uri must not be null. For example, "é" is the UTF-8 bytes C3 A9 and is written as "%C3%A9".
     */
    public static String encode(String uri)
    {
        StringBuilder result = new StringBuilder();
        for (byte b : uri.getBytes(StandardCharsets.UTF_8)) {
            // Java bytes are signed; masking gives 0..255, so 0xC3 is 195, not -61.
            int c = b & 0xFF;
            // '%' passes through, so text that is already escaped is not escaped a second time.
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9') || (c < 0x80 && ALLOWED.indexOf(c) >= 0))
                result.append((char) c);
            else
                result.append('%').append(Character.toUpperCase(Character.forDigit(c >> 4, 16))).append(Character.toUpperCase(Character.forDigit(c & 0xF, 16)));
        }
        return result.toString();
    }
}
