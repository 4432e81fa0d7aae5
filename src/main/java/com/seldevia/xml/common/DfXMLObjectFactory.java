/*
 * Opens an XML file as a character reader in its detected encoding. The one-argument getReader
 * reads up to the first 1000 bytes, has DfXMLEncodingDetector work out the encoding, and then
 * opens the file again from the start. The two-argument form wraps the stream in a reader for that
 * encoding and drops a leading byte order mark.
 */
package com.seldevia.xml.common;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;

/**
 * Opens XML files as character readers in the encoding their first bytes declare.
 */
public class DfXMLObjectFactory
{
    public static Reader getReader(String xmlFilePath) throws FileNotFoundException, IOException, DfXMLDeclException
    {
        // Only these bytes are examined. An XML declaration that does not close within them makes
        // the detector throw.
        byte[] head = new byte[1000];
        int read = 0;
        InputStream in = new FileInputStream(xmlFilePath);
        try {
            int count;
            // read may return fewer bytes than asked for, so the loop runs until the buffer is
            // full or the stream ends with -1.
            while (read < head.length && (count = in.read(head, read, head.length - read)) >= 0)
                read += count;
        } finally {
            in.close();
        }
        // The copy is trimmed so that the detector sees only the bytes actually read, for example
        // 12 bytes for a 12-byte file.
        byte[] bytes = new byte[read];
        System.arraycopy(head, 0, bytes, 0, read);
        return getReader(xmlFilePath, DfXMLEncodingDetector.determineEncoding(bytes));
    }

    public static Reader getReader(String xmlFilePath, DfEncodingInfo encodingInfo)
        throws FileNotFoundException, IOException, DfXMLDeclException
    {
        InputStream in = new FileInputStream(xmlFilePath);
        Reader reader = new InputStreamReader(in, encodingInfo.javaEncoding);
        // The byte order mark decodes to U+FEFF, which is not part of the document.
        if (encodingInfo.had_bom) {
            // A pushback of one character lets a first character that is not the mark be returned
            // to the reader.
            reader = new java.io.PushbackReader(reader, 1);
            int first = reader.read();
            if (first >= 0 && first != 0xFEFF)
                ((java.io.PushbackReader) reader).unread(first);
        }
        return reader;
    }
}
