/*
 * Runs DQL through DfQuery on sessions taken from one session manager, which is made together with
 * the fixture before any test. The run helper executes a query with a numeric query type, collects
 * one named attribute from each row and closes the collection in finally. That lets each test
 * state its expectation as a list of strings. Updates are run with query type 3 and return an
 * objects_updated column, while selects use DF_READ_QUERY. Refused queries are recognized by
 * searching the whole chain of causes for the message id.
 */
package com.seldevia.fc.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.seldevia.fc.common.DfException;
import com.seldevia.standin.StandInFixture;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * DQL through DfQuery against the stand-in server: an UPDATE ... OBJECTS SET changes what a later
 * SELECT returns, and a query the server refuses (unknown type, unknown attribute) or an unknown
 * query type comes back as a DfException with its message id.
 */
public class DfQueryTest
{
    /**
     * The same name builds the fixture and is passed to getSession in each test, so the two always
     * match.
     */
    private static final String DOCBASE = "query_test";

    private static StandInFixture s_fixture;
    /**
     * Each test takes a session from this manager and gives it back in finally.
     */
    private static IDfSessionManager s_manager;

    @BeforeClass
    public static void startServer() throws IOException, DfException
    {
        s_fixture = new StandInFixture(DOCBASE, null, null);
        s_manager = s_fixture.newSessionManager(StandInFixture.USER, StandInFixture.PASSWORD);
    }

    @AfterClass
    public static void stopServer()
    {
        s_fixture.stop();
    }

    private static List<String> run(IDfSession session, String dql, int queryType, String attribute) throws DfException
    {
        // If execute throws, no collection exists and the try below is never entered; the finally
        // only closes a collection that was returned.
        IDfCollection rows = new DfQuery(dql).execute(session, queryType);
        List<String> values = new ArrayList<String>();
        try
        {
            while (rows.next())
                values.add(rows.getString(attribute));
        }
        finally
        {
            rows.close();
        }
        return values;
    }

    @Test
    public void updateChangesWhatASelectReturns() throws DfException
    {
        IDfSession session = s_manager.getSession(DOCBASE);
        try
        {
            // Both documents start with the title old, and only the second is then updated.
            for (String name : new String[] { "first", "second" })
            {
                IDfSysObject document = (IDfSysObject) session.newObject("dm_document");
                document.setObjectName(name);
                document.setTitle("old");
                document.save();
            }
            // The query type is passed as the number 3; the objects_updated column of the result
            // row is read but its count is not checked.
            run(session, "UPDATE dm_document OBJECTS SET title = 'new' WHERE object_name = 'second'",
                    3, "objects_updated");
            // ORDER BY object_name puts first before second, so the titles read old, new: only the
            // row matched by the WHERE clause changed.
            List<String> titles = run(session, "SELECT object_name, title FROM dm_document ORDER BY object_name",
                    IDfQuery.DF_READ_QUERY, "title");
            assertEquals("[old, new]", titles.toString());
        }
        finally
        {
            s_manager.release(session);
        }
    }

    @Test
    public void updateKeepsTheWordWhereInsideAQuotedValue() throws DfException
    {
        IDfSession session = s_manager.getSession(DOCBASE);
        IDfSysObject document = null;
        try
        {
            document = (IDfSysObject) session.newObject("dm_document");
            document.setObjectName("where_test");
            document.save();
            // The quoted value contains the word where; the assertion shows that the statement is
            // split at the real WHERE clause and the quoted text survives whole.
            run(session, "UPDATE dm_document OBJECTS SET title = 'here where there' WHERE object_name = 'where_test'",
                    3, "objects_updated");
            List<String> titles = run(session, "SELECT title FROM dm_document WHERE object_name = 'where_test'",
                    IDfQuery.DF_READ_QUERY, "title");
            assertEquals("[here where there]", titles.toString());
        }
        finally
        {
            // the other cases count all documents
            if (document != null)
                document.destroy();
            s_manager.release(session);
        }
    }

    @Test
    public void refusedQueriesRaiseTheirMessage() throws DfException
    {
        IDfSession session = s_manager.getSession(DOCBASE);
        try
        {
            // Each case holds a statement, its query type as a string and the message id expected;
            // the last case uses a valid statement with type 77, so only the type can be refused.
            String[][] cases = {
                    { "SELECT r_object_id FROM no_such_type", "0", "DM_QUERY_E_REG_TABLE_QUAL" },
                    { "SELECT no_such_attribute FROM dm_document", "0", "DM_QUERY_E_NOT_ATTRIBUTE" },
                    { "SELECT r_object_id FROM dm_document", "77", "DM_DFCCOLL_E_BAD_QUERY_TYPE" }
            };
            for (String[] c : cases)
            {
                try
                {
                    run(session, c[0], Integer.parseInt(c[1]), "r_object_id");
                    fail("ran " + c[0]);
                }
                catch (DfException e)
                {
                    StringBuilder messages = new StringBuilder();
                    // The id may sit on a wrapped cause rather than on the top exception, so every
                    // message in the chain is joined and searched; the joined text also serves as
                    // the assertion message.
                    for (Throwable t = e; t != null; t = t.getCause())
                        messages.append(t.getMessage()).append('\n');
                    assertTrue(messages.toString(), messages.toString().contains(c[2]));
                }
            }
        }
        finally
        {
            s_manager.release(session);
        }
    }
}
