/*
 * Runs API command strings through a session and reads the results back through the typed object
 * interfaces. Both tests share one fixture, and each creates its own documents and releases its
 * session in finally. The versions helper turns a version tree into a sorted list of comma-joined
 * label sets. An expected tree can then be written as one string, whatever order the collection
 * yields its rows in.
 */
package com.seldevia.dmcl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfList;
import com.seldevia.standin.StandInFixture;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * API command strings run from a session (apiExec, apiDesc): the session, shared or of the caller's
 * own, is found by its id; prune with labels kept removes the unlabelled later versions; an unknown
 * method is refused.
 */
public class ApiCommandJobTest
{
    private static StandInFixture s_fixture;

    @BeforeClass
    public static void start() throws Exception
    {
        s_fixture = new StandInFixture("standin_apicmd", null, null);
    }

    @AfterClass
    public static void stop()
    {
        s_fixture.stop();
    }

    @Test
    public void prunesAVersionTreeByCommandString() throws Exception
    {
        IDfSession session = s_fixture.newSession();
        try
        {
            IDfSysObject document = s_fixture.newDocument(session, "pruned", null);
            IDfId rootId = document.getObjectId();
            IDfId id = rootId;
            // Two checkout and checkin rounds starting from the root give versions 1.0, 1.1 and
            // 1.2; each round reloads by the id checkin returned, so the next checkout works on
            // the newest version.
            for (int i = 0; i < 2; i++)
            {
                IDfSysObject version = (IDfSysObject) session.getObject(id);
                version.checkout();
                id = version.checkin(false, null);
            }
            // Only the newest version carries CURRENT, so its entry reads "1.2,CURRENT".
            assertEquals("[1.0, 1.1, 1.2,CURRENT]", versions(session, rootId).toString());

            // The arguments are the root's id and the flag T, separated by a comma; afterwards the
            // root 1.0 and the labelled 1.2 remain and 1.1 is gone.
            session.apiExec("prune", rootId.getId() + ",T");
            assertEquals("[1.0, 1.2,CURRENT]", versions(session, rootId).toString());
        }
        finally
        {
            StandInFixture.release(session);
        }
    }

    @Test
    public void runsOnASessionOfItsOwnDescribesAndRefusesAnUnknownMethod() throws Exception
    {
        IDfSessionManager manager = s_fixture.newSessionManager(StandInFixture.USER, StandInFixture.PASSWORD);
        // newSession rather than getSession gives a session of the caller's own, and the command
        // must still find it by its id.
        IDfSession session = manager.newSession(s_fixture.getDocbase());
        try
        {
            IDfSysObject document = s_fixture.newDocument(session, "single", null);
            // A document with a single version has nothing to prune; the call still reports true
            // and the tree is unchanged.
            assertTrue(session.apiExec("prune", document.getObjectId().getId() + ",T"));
            assertEquals("[1.0,CURRENT]", versions(session, document.getObjectId()).toString());

            // The method name and the session id go in as one comma-separated string; in the
            // returned list, entry 0 echoes the name and entry 2 is the call kind, here the exec
            // code.
            IDfList description = session.apiDesc("prune," + session.getSessionId());
            assertEquals("prune", description.getString(0));
            assertEquals(Integer.toString(IDfSession.DM_EXEC), description.get(2).toString());
            try
            {
                // An unknown method must raise DfException carrying the bad-method id rather than
                // return false.
                session.apiExec("frobnicate", "");
                fail("an unknown method was run");
            }
            catch (DfException e)
            {
                assertEquals("DM_API_E_BADMETHOD", e.getMessageId());
            }
        }
        finally
        {
            manager.release(session);
        }
    }

    private static List<String> versions(IDfSession session, IDfId chronicleId) throws DfException
    {
        // Called with the root's id; getVersions lists the whole tree with one row per version,
        // and each row's repeating labels are joined with commas.
        IDfCollection collection = ((IDfSysObject) session.getObject(chronicleId)).getVersions("r_version_label");
        List<String> versions = new ArrayList<String>();
        while (collection.next())
            versions.add(collection.getAllRepeatingStrings("r_version_label", ","));
        collection.close();
        // A string sort, so "1.0" comes before "1.1", which comes before "1.2,CURRENT", whatever
        // the row order.
        Collections.sort(versions);
        return versions;
    }
}
