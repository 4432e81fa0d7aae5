/*
 * Tests the start job through the client classes against a server run by StandInFixture, which is
 * created once for the class and stopped after it. The first test writes a text file and saves it
 * as the content of a new document. It then finds that document by DQL, checks the name and owner
 * of the single row, loads the document by the returned id and compares its content with the text.
 * The second test logs in with a wrong password and expects DM_SESSION_E_AUTH_FAIL somewhere in
 * the exception's cause chain.
 */
package com.seldevia.standin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfQuery;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;

import java.io.File;
import java.io.IOException;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The start job through the client's own classes, against the stand-in server started in this
 * process on a free port: a session from DfClientX with a login, a document with a name and a
 * content file saved, found again by DQL, read back, and the session released. And a wrong
 * password refused.
 */
public class StartJobTest
{
    private static StandInFixture s_fixture;

    @BeforeClass
    public static void startServer() throws IOException
    {
        s_fixture = new StandInFixture("standin_test", null, null);
    }

    @AfterClass
    public static void stopServer()
    {
        s_fixture.stop();
    }

    @Test
    public void createsFindsAndReadsBackADocument() throws Exception
    {
        String text = "Content of the start job test\n";
        File file = s_fixture.writeFile("startjob.txt", text);

        IDfSessionManager sessionManager = s_fixture.newSessionManager(StandInFixture.USER, StandInFixture.PASSWORD);
        IDfSession session = sessionManager.getSession(s_fixture.getDocbase());
        try
        {
            IDfSysObject document = (IDfSysObject) session.newObject("dm_document");
            document.setObjectName("start job");
            document.setContentType("crtext");
            document.setFileEx(file.getPath(), "crtext", 0, null);
            document.save();

            IDfQuery query = s_fixture.getClientX().getQuery();
            query.setDQL("SELECT r_object_id, object_name, owner_name FROM dm_document WHERE object_name = 'start job'");
            // The loop counts the rows and keeps the last id; the finally block closes the
            // collection even when an assertion inside fails.
            IDfCollection rows = query.execute(session, IDfQuery.DF_READ_QUERY);
            IDfId id = null;
            int count = 0;
            try
            {
                while (rows.next())
                {
                    id = rows.getId("r_object_id");
                    assertEquals("start job", rows.getString("object_name"));
                    assertEquals(StandInFixture.USER, rows.getString("owner_name"));
                    count++;
                }
            }
            finally
            {
                rows.close();
            }
            // Exactly one row is required, because with two documents of that name the kept id
            // could belong to either.
            assertEquals(1, count);
            assertEquals(document.getObjectId().getId(), id.getId());

            IDfSysObject found = (IDfSysObject) session.getObject(id);
            assertEquals("start job", found.getObjectName());
            assertNotNull(found.getContent());
            // The content read back must equal the written text exactly, including its trailing
            // newline.
            assertEquals(text, StandInFixture.readContent(found));
        }
        finally
        {
            // Releasing in finally gives the session back to its manager even when an assertion
            // fails.
            sessionManager.release(session);
        }
    }

    @Test
    public void refusesAWrongPassword() throws Exception
    {
        IDfSessionManager sessionManager = s_fixture.newSessionManager(StandInFixture.USER, "not the password");
        try
        {
            IDfSession session = sessionManager.getSession(s_fixture.getDocbase());
            // If a session is given, it is released before the test fails, so nothing stays held.
            sessionManager.release(session);
            fail("A session was given for a wrong password");
        }
        catch (DfException e)
        {
            // The whole cause chain is collected because the failure code may sit in a nested
            // cause rather than the top message; the collected text also serves as the assertion
            // message.
            StringBuilder messages = new StringBuilder();
            for (Throwable t = e; t != null; t = t.getCause())
                messages.append(t.getMessage()).append('\n');
            assertTrue(messages.toString(), messages.toString().contains("DM_SESSION_E_AUTH_FAIL"));
        }
    }
}
