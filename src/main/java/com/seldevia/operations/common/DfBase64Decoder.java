/*
 * Turns stored base64 text into bytes with the MIME decoder, which skips line separators, and
 * turns malformed input into the package's checked format exception.
 */
package com.seldevia.operations.common;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Base64;

/**
 * Decodes base64 text, which may be split into lines, into bytes.
 */
public class DfBase64Decoder
{
    private String m_text;

    public DfBase64Decoder(String text)
    {
        m_text = text;
    }

    public ByteArrayOutputStream processStream() throws IOException, DfBase64FormatException
    {
        byte[] decoded;
        try
        {
            // Surrounding whitespace is trimmed first.
            decoded = Base64.getMimeDecoder().decode(m_text.trim());
        }
        catch (IllegalArgumentException e)
        {
            // The unchecked decoder error becomes a checked one that callers must handle.
            throw new DfBase64FormatException(e.getMessage());
        }
        ByteArrayOutputStream output = new ByteArrayOutputStream(decoded.length);
        output.write(decoded);
        return output;
    }
}
