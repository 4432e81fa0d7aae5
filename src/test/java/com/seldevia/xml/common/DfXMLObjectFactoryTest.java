/*
 * Tests that DfXMLObjectFactory.getReader reads a file in the encoding that its byte order mark or
 * declaration gives, drops the mark, and refuses bad declarations with DfXMLDeclException. The
 * write helper puts the given mark bytes and then the text, encoded in a named charset, into a new
 * file in a temporary folder. The read helper collects every character the reader returns.
 */
package com.seldevia.xml.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.nio.charset.Charset;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * An XML file is read in the encoding its byte order mark or declaration gives (UTF-8 when none
 * does), without the mark; a declaration that is not closed or names an unknown encoding is
 * refused.
 */
public class DfXMLObjectFactoryTest
{
    /**
     * The rule gives each test a fresh folder and deletes it afterwards.
     */
    @Rule
    public TemporaryFolder m_folder = new TemporaryFolder();

    private String write(byte[] bom, String text, String encoding) throws IOException
    {
        File file = m_folder.newFile();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bytes.write(bom);
        bytes.write(text.getBytes(Charset.forName(encoding)));
        OutputStream out = new FileOutputStream(file);
        try
        {
            bytes.writeTo(out);
        }
        finally
        {
            out.close();
        }
        return file.getPath();
    }

    private static String read(String path) throws Exception
    {
        Reader reader = DfXMLObjectFactory.getReader(path);
        try
        {
            StringBuilder text = new StringBuilder();
            // The reader is read one char at a time until read returns -1.
            for (int c; (c = reader.read()) >= 0; )
                text.append((char) c);
            return text.toString();
        }
        finally
        {
            reader.close();
        }
    }

    @Test
    public void readsTheEncodingTheFileGives() throws Exception
    {
        String body = "<a>caf\u00e9 \u20ac</a>";
        // The euro sign exists in ISO-8859-15 but not in ISO-8859-1. The single quotes check that
        // either quote style is accepted.
        String declared = "<?xml version=\"1.0\" encoding='ISO-8859-15'?><a>caf\u00e9 \u20ac</a>";
        String utf16 = "<?xml version=\"1.0\" encoding=\"UTF-16\"?>" + body;
        assertEquals(body, read(write(new byte[0], body, "UTF-8")));
        // With the UTF-8 mark, the expected text has no mark character, so the reader must drop
        // the mark.
        assertEquals(body, read(write(new byte[] { (byte) 0xEF, (byte) 0xBB, (byte) 0xBF }, body, "UTF-8")));
        assertEquals(declared, read(write(new byte[0], declared, "ISO-8859-15")));
        assertEquals(utf16, read(write(new byte[] { (byte) 0xFF, (byte) 0xFE }, utf16, "UTF-16LE")));
        // With no mark, the big-endian bytes must still be read as the UTF-16 that the declaration
        // names.
        assertEquals(utf16, read(write(new byte[0], utf16, "UTF-16BE")));
    }

    @Test
    public void refusesABadDeclaration() throws Exception
    {
        // The three declarations are unclosed (no ?>), name an unknown encoding, and leave the
        // encoding value unquoted.
        String[] bad = { "<?xml version=\"1.0\" encoding=\"UTF-8\"<a/>", "<?xml version=\"1.0\" encoding=\"no-such\"?><a/>",
                "<?xml version=\"1.0\" encoding=UTF-8?><a/>" };
        for (String text : bad)
        {
            try
            {
                read(write(new byte[0], text, "UTF-8"));
                // Reaching this line means no exception was thrown. Any exception other than
                // DfXMLDeclException propagates and also fails the test.
                fail("read: " + text);
            }
            catch (DfXMLDeclException expected)
            {
            }
        }
    }
}
