package com.seldevia.fc.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.seldevia.fc.common.IDfId;
import com.seldevia.standin.StandInFixture;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A document's content and renditions set through IDfSysObject, as the object proxy a session hands
 * out is held, against the stand-in server.
 */
public class SysObjectRenditionTest
{
    private static StandInFixture s_fixture;

    @BeforeClass
    public static void start() throws IOException
    {
        s_fixture = new StandInFixture("renditions", null, null);
    }

    @AfterClass
    public static void stop()
    {
        s_fixture.stop();
    }

    @Test
    public void setFileAddRenditionAndGetRenditions() throws Exception
    {
        IDfSession session = s_fixture.newSession();
        try
        {
            IDfSysObject document = s_fixture.newDocument(session, "report", "plain report");
            // The fixture writes the rendition file, which is added by path with its format name
            // before the single save.
            document.addRendition(s_fixture.writeFile("report.htm", "<p>html report</p>").getPath(), "html");
            document.save();
            IDfId id = document.getObjectId();

            // Fetched by id so that the content and renditions come from the server, not from the
            // object that set them.
            IDfSysObject found = (IDfSysObject) session.getObject(id);
            assertEquals("plain report", StandInFixture.readContent(found));
            Set<String> formats = new HashSet<String>();
            // Called with an empty format argument. The collection is closed in finally even when
            // an assertion inside the loop fails.
            IDfCollection renditions = found.getRenditions("");
            try
            {
                while (renditions.next())
                {
                    formats.add(renditions.getString("full_format"));
                    assertTrue(renditions.getLong("content_size") > 0);
                }
            }
            finally
            {
                renditions.close();
            }
            // The primary content's format appears among the renditions next to the added one, so
            // the formats read must be exactly these two.
            assertEquals(new HashSet<String>(Arrays.asList("crtext", "html")), formats);
        }
        finally
        {
            StandInFixture.release(session);
        }
    }
}
