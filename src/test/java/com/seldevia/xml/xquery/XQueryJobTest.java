/*
 * Tests an XQuery run through the client classes: the query is built, executed on a session from
 * the fixture, and its XML result is checked for two items.
 */
package com.seldevia.xml.xquery;

import static org.junit.Assert.assertTrue;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.standin.StandInFixture;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * An XQuery run from a session through DfClientX over two items, its result read back.
 */
public class XQueryJobTest
{
    private static StandInFixture s_fixture;

    @BeforeClass
    public static void start() throws Exception
    {
        s_fixture = new StandInFixture("standin_xquery", null, null);
    }

    @AfterClass
    public static void stop()
    {
        s_fixture.stop();
    }

    @Test
    public void runsAQueryAndReadsItsResults() throws Exception
    {
        IDfSession session = s_fixture.newSession();
        try
        {
            IDfXQuery query = s_fixture.getClientX().getXQuery();
            query.setXQueryString("for $i in (1, 2) return <item n=\"{$i}\">{$i * 10}</item>");
            query.execute(session);
            String result = query.getXMLString();
            // All whitespace is removed first, so layout does not matter; the space in item n also
            // goes, which gives itemn.
            assertTrue(result, result.replaceAll("\\s", "").contains("<itemn=\"1\">10</item><itemn=\"2\">20</item>"));
            // The query is closed before the session is released in the finally block.
            query.close(session);
        }
        finally
        {
            StandInFixture.release(session);
        }
    }
}
