/*
 * Three failures are caused against a server from the fixture and their text is compared in full:
 * fetching a destroyed document, adding a location scope to a query builder set for database
 * search, and checking in a document whose checked-out file was deleted. Each session is released
 * in finally, so a failed assertion does not leave it open.
 */
package com.seldevia.fc.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.client.search.DfSearchException;
import com.seldevia.fc.client.search.IDfQueryBuilder;
import com.seldevia.operations.IDfCancelCheckoutOperation;
import com.seldevia.operations.IDfCheckinOperation;
import com.seldevia.operations.IDfCheckoutNode;
import com.seldevia.operations.IDfCheckoutOperation;
import com.seldevia.operations.IDfOperationError;
import com.seldevia.standin.StandInFixture;

import java.io.File;
import java.io.IOException;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The errors of a session and of an operation read as sentences with their values: a message id with
 * its arguments, and an operation error code with the token its caller fills in.
 */
public class MessagesTest
{
    private static StandInFixture s_fixture;

    @BeforeClass
    public static void start() throws IOException
    {
        s_fixture = new StandInFixture("messages", null, null);
    }

    @AfterClass
    public static void stop()
    {
        s_fixture.stop();
    }

    @Test
    public void deletedObjectNamesItsId() throws Exception
    {
        IDfSession session = s_fixture.newSession();
        try
        {
            IDfSysObject document = s_fixture.newDocument(session, "gone", null);
            // The Java object keeps its id after destroy, so the later fetch goes to the server
            // for an object it no longer has.
            document.destroy();
            try
            {
                document.fetch(null);
                fail("a deleted object was fetched");
            }
            catch (DfException e)
            {
                assertEquals("DM_API_E_EXIST", e.getMessageId());
                // The message is the bracketed id, the word error, two spaces, then the quoted
                // sentence with the object id filled in; the spacing is part of the expected text.
                assertEquals("[DM_API_E_EXIST]error:  \"The object " + document.getObjectId().getId()
                             + " does not exist\"", e.getMessage());
            }
        }
        finally
        {
            StandInFixture.release(session);
        }
    }

    @Test
    public void searchErrorNamesItsValue() throws Exception
    {
        // The query builder is made through the local client's search service, which takes a
        // session manager logged in as the fixture's user.
        IDfQueryBuilder builder = s_fixture.getClientX().getLocalClient().newSearchService(
            s_fixture.newSessionManager(StandInFixture.USER, StandInFixture.PASSWORD), "messages").newQueryBuilder();
        // Setting database search first is what makes the later location scope invalid.
        builder.setDatabaseSearchRequested(true);
        try
        {
            builder.addLocationScope("messages", "/Temp", true);
            fail("a location scope was added to a database search");
        }
        catch (DfSearchException e)
        {
            assertEquals("A location scope (/Temp) cannot be added to a database search", e.getMessage());
        }
    }

    @Test
    public void checkinOfAMissingFileNamesTheFile() throws Exception
    {
        IDfSession session = s_fixture.newSession();
        try
        {
            IDfSysObject document = s_fixture.newDocument(session, "notes", "notes");

            IDfCheckoutOperation checkout = s_fixture.getClientX().getCheckoutOperation();
            checkout.setSession(session);
            File directory = new File(s_fixture.getDirectory(), "checkout");
            directory.mkdirs();
            checkout.setDestinationDirectory(directory.getPath());
            IDfCheckoutNode node = (IDfCheckoutNode) checkout.add(document);
            // When checkout fails, the message of its first operation error is added to the
            // failure text.
            if (!checkout.execute())
                fail(checkout.getErrors().toString() + ((IDfOperationError) checkout.getErrors().get(0)).getMessage());
            File checkedOut = new File(node.getFilePath());
            // With the checked-out file deleted, checkin reports the problem as an operation error
            // instead of throwing.
            assertTrue(checkedOut.delete());

            IDfCheckinOperation checkin = s_fixture.getClientX().getCheckinOperation();
            checkin.setSession(session);
            checkin.add(document);
            assertFalse(checkin.execute());
            IDfOperationError error = (IDfOperationError) checkin.getErrors().get(0);
            // The code is compared as a number, and the message has the checked-out file path
            // filled into its sentence.
            assertEquals(4099, error.getErrorCode());
            assertEquals("The local file " + node.getFilePath() + " to check in does not exist", error.getMessage());

            // Cancelling the checkout leaves the document no longer checked out on the server the
            // other tests share.
            IDfCancelCheckoutOperation cancel = s_fixture.getClientX().getCancelCheckoutOperation();
            cancel.setSession(session);
            cancel.add(document);
            assertTrue(cancel.execute());
        }
        finally
        {
            StandInFixture.release(session);
        }
    }
}
