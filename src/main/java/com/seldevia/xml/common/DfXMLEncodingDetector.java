/*
 * Works out the character encoding of an XML document from its first bytes. determineEncoding
 * tests fixed byte prefixes in order, and each match fixes where the text starts and a first guess
 * at the encoding. declared then decodes the bytes under that guess and reads the encoding named
 * in the XML declaration, if there is one. It maps the result to a Java charset name. The
 * DfEncodingInfo it returns holds the declared name, the Java name and whether a byte order mark
 * was present.
 */
package com.seldevia.xml.common;

import java.nio.charset.Charset;
import java.nio.charset.IllegalCharsetNameException;
import java.nio.charset.StandardCharsets;

/**
 * Finds the encoding of an XML document from its first bytes: the byte order mark, else the
 * layout of "&lt;?xml", else the encoding named in the XML declaration, else UTF-8.
 */
public class DfXMLEncodingDetector
{
    public static DfEncodingInfo determineEncoding(byte[] bytes) throws DfXMLDeclException
    {
        // Byte order marks are tested before the "<?" layouts, and the offset passed on skips the
        // mark so the declaration is looked for right after it.
        if (startsWith(bytes, 0xEF, 0xBB, 0xBF))
            return declared(bytes, 3, "UTF-8", true);
        if (startsWith(bytes, 0xFE, 0xFF))
            return declared(bytes, 2, "UTF-16BE", true);
        if (startsWith(bytes, 0xFF, 0xFE))
            return declared(bytes, 2, "UTF-16LE", true);
        // With no mark, "<?" written in 16-bit units shows the byte order: a zero byte first means
        // big-endian, a zero byte second means little-endian.
        if (startsWith(bytes, 0x00, 0x3C, 0x00, 0x3F))
            return declared(bytes, 0, "UTF-16BE", false);
        if (startsWith(bytes, 0x3C, 0x00, 0x3F, 0x00))
            return declared(bytes, 0, "UTF-16LE", false);
        // Used when no prefix matched, including empty input, since startsWith is false whenever
        // there are fewer bytes than the prefix.
        return declared(bytes, 0, "UTF-8", false);
    }

    private static DfEncodingInfo declared(byte[] bytes, int offset, String detected, boolean hadBom)
        throws DfXMLDeclException
    {
        String text = new String(bytes, offset, bytes.length - offset, Charset.forName(detected));
        // After a mark, UTF-16 is reported without a byte order because the mark carries it;
        // without a mark, the order-specific name found from the layout stays.
        String mimeEncoding = detected.startsWith("UTF-16") && hadBom ? "UTF-16" : detected;
        if (text.startsWith("<?xml")) {
            int end = text.indexOf("?>");
            if (end < 0)
                throw new DfXMLDeclException("The XML declaration is not closed");
            String decl = text.substring(0, end);
            int at = decl.indexOf("encoding");
            if (at >= 0) {
                // For example, <?xml version="1.0" encoding = 'ISO-8859-1' finds the '=', skips
                // the space to the single quote and ends at the next single quote, giving
                // ISO-8859-1; if any step fails, close stays -1.
                int eq = decl.indexOf('=', at);
                int quote = eq < 0 ? -1 : firstQuote(decl, eq + 1);
                int close = quote < 0 ? -1 : decl.indexOf(decl.charAt(quote), quote + 1);
                if (close < 0)
                    throw new DfXMLDeclException("The encoding of the XML declaration can't be read: " + decl);
                String name = decl.substring(quote + 1, close).trim();
                // A declared UTF-16 keeps the byte order found from the first bytes.
                if (!(name.equalsIgnoreCase("UTF-16") && detected.startsWith("UTF-16")))
                    mimeEncoding = name;
            }
        }
        String javaEncoding;
        try {
            // IllegalCharsetNameException is a subclass of IllegalArgumentException, so it must be
            // caught first; an unsupported charset raises UnsupportedCharsetException and lands in
            // the second handler.
            javaEncoding = mimeEncoding.equals("UTF-16") ? detected : Charset.forName(mimeEncoding).name();
        } catch (IllegalCharsetNameException e) {
            throw new DfXMLDeclException("Unknown encoding " + mimeEncoding);
        } catch (IllegalArgumentException e) {
            throw new DfXMLDeclException("Unsupported encoding " + mimeEncoding);
        }
        return new DfEncodingInfo(mimeEncoding, javaEncoding, hadBom);
    }

    /**
     * Returns the index of the first quote only if nothing but whitespace comes before it;
     * otherwise it returns -1.
     */
    private static int firstQuote(String text, int from)
    {
        for (int i = from; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '"' || c == '\'')
                return i;
            if (!Character.isWhitespace(c))
                return -1;
        }
        return -1;
    }

    private static boolean startsWith(byte[] bytes, int... prefix)
    {
        if (bytes.length < prefix.length)
            return false;
        for (int i = 0; i < prefix.length; i++) {
            // Java bytes are signed, so 0xEF is read as -17 unless it is masked to 0xEF before the
            // comparison.
            if ((bytes[i] & 0xFF) != prefix[i])
                return false;
        }
        return true;
    }
}
