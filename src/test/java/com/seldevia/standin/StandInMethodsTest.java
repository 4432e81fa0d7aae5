package com.seldevia.standin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.seldevia.fc.client.DfQuery;
import com.seldevia.fc.client.IDfACL;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfFolder;
import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.xml.xquery.DfXQuery;
import com.seldevia.xml.xquery.IDfXQuery;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The server methods the jobs call, through a session against the stand-in: permits computed
 * from an ACL's entries for users and groups; versions (CURRENT moving at a check-in, a branch,
 * a prune); a folder's link count; PING and LIST_SESSIONS; an XQuery; and a text content too
 * large for one message, saved in chunks and read back.
 */
public class StandInMethodsTest
{
    private static StandInFixture s_fixture;

    @BeforeClass
    public static void start() throws Exception
    {
        // Adds the users other and third beside the fixture's tester; both are needed as names in
        // the ACL grants below.
        Properties config = new Properties();
        config.setProperty("user.other", "pw");
        config.setProperty("user.third", "pw");
        s_fixture = new StandInFixture("standin_methods", config, null);
    }

    @AfterClass
    public static void stop()
    {
        s_fixture.stop();
    }

    /**
     * Counts result rows by stepping the collection to its end. The collection is closed in
     * finally, so it is released even when next throws.
     */
    private static int count(IDfSession session, String dql) throws DfException
    {
        IDfCollection collection = new DfQuery(dql).execute(session, 0);
        try
        {
            int count = 0;
            while (collection.next())
                count++;
            return count;
        }
        finally
        {
            collection.close();
        }
    }

    /**
     * Fetches the object by id on each call, so labels moved by later check-ins of other versions
     * are seen, and joins its labels with commas, as in "1.2,CURRENT".
     */
    private static String labels(IDfSession session, IDfId id) throws DfException
    {
        return ((IDfSysObject) session.getObject(id)).getAllRepeatingStrings("r_version_label", ",");
    }

    @Test
    public void answersPermitsAndVersions() throws Exception
    {
        IDfSession session = s_fixture.newSession();
        try
        {
            // The group editors holds only third, so third's permit can come only through this
            // group.
            IDfPersistentObject group = session.newObject("dm_group");
            group.setString("group_name", "editors");
            group.appendString("users_names", "third");
            group.save();
            IDfACL acl = (IDfACL) session.newObject("dm_acl");
            acl.setObjectName("reviewed");
            acl.setDomain(StandInFixture.USER);
            // The expected permits below are each the larger of dm_world's 3 and the user's own or
            // group entry: other gets 6, third gets 5 through editors, and tester, with no entry,
            // gets 3.
            acl.grant("dm_world", 3, null);
            acl.grant("other", 6, null);
            acl.grant("editors", 5, null);
            acl.save();
            IDfSysObject document = (IDfSysObject) session.newObject("dm_document");
            document.setObjectName("secured");
            document.setString("acl_name", "reviewed");
            document.setString("acl_domain", StandInFixture.USER);
            document.save();
            assertEquals(6, document.getPermitEx("other"));
            assertEquals(5, document.getPermitEx("third"));
            assertEquals(3, document.getPermitEx(StandInFixture.USER));
            // Without a name, the permit is that of the session's user, tester, so it is
            // dm_world's 3.
            assertEquals(3, document.getPermit());
            // Asked of the ACL object directly, the group entry still gives third 5.
            assertEquals(5, acl.getPermit("third"));

            document.checkout();
            // This check-in makes version 1.1 with the extra label reviewed, and the next one
            // makes 1.2, which takes CURRENT, so 1.1 keeps only "1.1,reviewed".
            IDfId second = document.checkin(false, "reviewed");
            IDfSysObject secondVersion = (IDfSysObject) session.getObject(second);
            secondVersion.checkout();
            IDfId third = secondVersion.checkin(false, null);
            assertEquals("1.0", labels(session, document.getObjectId()));
            assertEquals("1.1,reviewed", labels(session, second));
            assertEquals("1.2,CURRENT", labels(session, third));
            IDfId branch = ((IDfSysObject) session.getObject(second)).branch("fix");
            assertEquals("1.1.1.0,fix", labels(session, branch));
            IDfSysObject thirdVersion = (IDfSysObject) session.getObject(third);
            // Checking 1.2 in again makes 1.3, which takes CURRENT and leaves 1.2 with no symbolic
            // label.
            thirdVersion.checkout();
            thirdVersion.checkin(false, null);
            // pruning keeps the versions with a symbolic label: 1.2 goes
            ((IDfSysObject) session.getObject(document.getObjectId())).prune(true);
            assertEquals(4, count(session, "select r_object_id from dm_document(all) where object_name = 'secured'"));

            IDfFolder cabinet = (IDfFolder) session.newObject("dm_cabinet");
            cabinet.setObjectName("counted");
            cabinet.save();
            IDfSysObject linked = (IDfSysObject) session.newObject("dm_document");
            linked.setObjectName("linked");
            linked.link("/counted");
            linked.save();
            // Exactly one object is linked into the cabinet, so r_link_cnt, read from a fresh
            // fetch by path, is 1.
            assertEquals(1, ((IDfFolder) session.getObjectByPath("/counted")).getInt("r_link_cnt"));
        }
        finally
        {
            StandInFixture.release(session);
        }
    }

    @Test
    public void answersAdminXQueryAndChunkedArguments() throws Exception
    {
        IDfSession session = s_fixture.newSession();
        try
        {
            // With a null object id, apply runs the named server method; PING answers one row
            // whose result column is true.
            IDfCollection ping = session.apply(null, "PING", null, null, null);
            assertTrue(ping.next());
            assertTrue(ping.getBoolean("result"));
            ping.close();
            IDfCollection sessions = session.apply(null, "LIST_SESSIONS", null, null, null);
            assertTrue(sessions.next());
            // The first session listed belongs to this session's user, tester.
            assertEquals(StandInFixture.USER, sessions.getString("user_name"));
            sessions.close();

            IDfXQuery query = new DfXQuery();
            query.setXQueryString("for $i in (1, 2) return <item>{$i * 10}</item>");
            query.execute(session);
            // The items are joined with no separator between them.
            assertEquals("<item>10</item><item>20</item>", query.getXMLString());

            StringBuilder text = new StringBuilder();
            while (text.length() < 300 * 1024)
                text.append("line ").append(text.length()).append('\n');
            IDfSysObject large = (IDfSysObject) session.newObject("dm_document");
            large.setObjectName("large");
            large.setContentType("crtext");
            ByteArrayOutputStream content = new ByteArrayOutputStream();
            content.write(text.toString().getBytes(StandardCharsets.UTF_8));
            large.setContent(content);
            large.save();
            // The text is ASCII only, so its UTF-8 bytes map one to one onto characters, and
            // readContent's decoding gives back the same string.
            assertEquals(text.toString(), StandInFixture.readContent((IDfSysObject) session.getObject(large.getObjectId())));
        }
        finally
        {
            StandInFixture.release(session);
        }
    }
}
