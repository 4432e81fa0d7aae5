package com.seldevia.standin;

import static org.junit.Assert.assertArrayEquals;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSysObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Random;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A document with a content file of 1 MB, more than one message holds, saved and read back through
 * the client's own classes against the stand-in server started in this process: binary content
 * goes to the stand-in's file store, pushed and pulled in blocks.
 */
public class ContentTransferTest
{
    private static StandInFixture s_fixture;

    @BeforeClass
    public static void startServer() throws IOException
    {
        s_fixture = new StandInFixture("standin_transfer", null, null);
    }

    @AfterClass
    public static void stopServer()
    {
        s_fixture.stop();
    }

    @Test
    public void savesAndReadsBackAMegabyte() throws Exception
    {
        // 1024 * 1024 = 1,048,576 bytes, more than one message carries, so the content moves in
        // several blocks.
        byte[] data = new byte[1024 * 1024];
        // A fixed seed gives the same bytes on every run, and random bytes make the content binary
        // rather than text.
        new Random(42).nextBytes(data);
        File file = new File(s_fixture.getDirectory(), "transfer.bin");
        Files.write(file.toPath(), data);

        IDfSession session = s_fixture.newSession();
        try
        {
            IDfSysObject document = (IDfSysObject) session.newObject("dm_document");
            document.setObjectName("transfer");
            document.setContentType("binary");
            document.setFileEx(file.getPath(), "binary", 0, null);
            document.save();

            IDfSysObject found = (IDfSysObject) session.getObject(document.getObjectId());
            ByteArrayInputStream content = found.getContent();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // read returns -1 at the end of the stream, which stops the loop.
            for (int n; (n = content.read(buffer)) > 0; )
                bytes.write(buffer, 0, n);
            // Compared byte for byte, so a block that is lost, repeated or out of order fails the
            // test.
            assertArrayEquals(data, bytes.toByteArray());
        }
        finally
        {
            StandInFixture.release(session);
        }
    }
}
