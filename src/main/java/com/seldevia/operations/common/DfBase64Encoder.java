package com.seldevia.operations.common;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Base64;

/**
 * Reads all bytes of an input stream and writes them, base64 encoded, to an output stream in
 * lines of 76 characters, each line ending in a newline.
 */
public class DfBase64Encoder
{
    private static final int LINE_LENGTH = 76;

    private InputStream m_in;
    private OutputStream m_out;

    public DfBase64Encoder(InputStream in, OutputStream out)
    {
        m_in = in;
        m_out = out;
    }

    public void process() throws IOException
    {
        // The whole input is held in memory. Neither stream is closed; the caller owns both.
        byte[] data = m_in.readAllBytes();
        byte[] encoded = Base64.getEncoder().encode(data);
        // For example, 100 bytes encode to 136 characters, which makes a line of 76 and a line of
        // 60, each followed by a newline. Empty input writes nothing.
        for (int start = 0; start < encoded.length; start += LINE_LENGTH)
        {
            int count = Math.min(LINE_LENGTH, encoded.length - start);
            m_out.write(encoded, start, count);
            m_out.write('\n');
        }
        m_out.flush();
    }
}
