/*
 * Tests that a session from a StandInFixture server saves and reads users, nested groups, an XML
 * application folder with its configuration, and formats. The fixture is built once before the
 * tests from properties naming two extra users, and stopped after them. The test takes a session
 * and releases it in a finally block, so an assertion that fails still gives the session back.
 * Lookups by DQL go through first, which returns one column of the first row.
 */
package com.seldevia.standin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.seldevia.fc.client.DfQuery;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfFolder;
import com.seldevia.fc.client.IDfGroup;
import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.client.IDfUser;

import java.util.Properties;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The types the jobs save and read, through a session against the stand-in: users with the
 * attributes DfUser saves and reads (the administrator's privileges), groups whose members the
 * server gathers through nested groups, an XML application folder holding its configuration,
 * and the formats found by extension.
 */
public class StandInTypesTest
{
    private static StandInFixture s_fixture;

    @BeforeClass
    public static void start() throws Exception
    {
        // The names dmadmin and other are the ones the test relies on below: dmadmin is expected
        // to be a superuser, and other is expected to be a member of the team group.
        Properties config = new Properties();
        config.setProperty("user.dmadmin", "demo");
        config.setProperty("user.other", "pw");
        s_fixture = new StandInFixture("standin_types", config, null);
    }

    @AfterClass
    public static void stop()
    {
        s_fixture.stop();
    }

    private static String first(IDfSession session, String dql, String name) throws Exception
    {
        IDfCollection collection = new DfQuery(dql).execute(session, 0);
        try
        {
            // With no row the result is null, so a missed lookup fails the assertion instead of
            // throwing; the finally block closes the collection on both paths.
            return collection.next() ? collection.getString(name) : null;
        }
        finally
        {
            collection.close();
        }
    }

    @Test
    public void savesAndReadsUsersGroupsXmlApplicationsAndFormats() throws Exception
    {
        IDfSession session = s_fixture.newSession();
        try
        {
            // Only dmadmin is expected to hold superuser rights; the fixture's own user holds none
            // and has workflow enabled.
            assertTrue(session.getUser("dmadmin").isSuperUser());
            assertFalse(session.getUser(StandInFixture.USER).isSuperUser());
            assertFalse(session.getUser(StandInFixture.USER).isWorkflowDisabled());
            IDfUser user = (IDfUser) session.newObject("dm_user");
            user.setString("user_name", "third");
            user.setString("user_os_name", "third");
            user.save();
            // A user saved through newObject must be found again by name as the same object.
            assertEquals(user.getObjectId(), session.getUser("third").getObjectId());

            IDfPersistentObject team = session.newObject("dm_group");
            team.setString("group_name", "team");
            team.appendString("users_names", StandInFixture.USER);
            team.appendString("users_names", "other");
            team.save();
            IDfPersistentObject all = session.newObject("dm_group");
            all.setString("group_name", "everyone");
            all.appendString("users_names", "third");
            all.appendString("groups_names", "team");
            all.save();
            IDfGroup everyone = (IDfGroup) session.getObject(all.getObjectId());
            // The test expects everyone to gather three names: the direct member third, plus USER
            // and other through the nested team group. It expects other at index 2.
            assertEquals(3, everyone.getAllUsersNamesCount());
            assertEquals("other", everyone.getAllUsersNames(2));

            // The System cabinet must be saved before the application links to /System, and the
            // application before the configuration links to /System/book.
            IDfFolder cabinet = (IDfFolder) session.newObject("dm_cabinet");
            cabinet.setObjectName("System");
            cabinet.save();
            IDfFolder application = (IDfFolder) session.newObject("dm_xml_application");
            application.setObjectName("book");
            application.setString("dtd_system_id", "book.dtd");
            application.appendString("root_elements", "book");
            application.link("/System");
            application.save();
            IDfSysObject configuration = (IDfSysObject) session.newObject("dm_xml_config");
            configuration.setObjectName("book");
            configuration.link("/System/book");
            configuration.save();
            assertEquals("book", first(session, "select r_object_id, object_name from dm_xml_application where "
                    + "dtd_system_id='book.dtd' and any root_elements='book'", "object_name"));
            // FOLDER(ID(...)) keeps only objects filed in the application folder, and the ids are
            // compared as strings.
            assertEquals(configuration.getObjectId().getId(), first(session, "select r_object_id from dm_xml_config "
                    + "where FOLDER(ID('" + application.getObjectId() + "')) and object_name='book'", "r_object_id"));

            // The format is found by its lowercased extension, and getFormat then finds one by its
            // name.
            assertEquals("msw8", first(session, "select name, default_storage from dm_format where lower(dos_extension) = 'doc'",
                    "name"));
            assertEquals("XML", session.getFormat("xml").getString("format_class"));
        }
        finally
        {
            StandInFixture.release(session);
        }
    }
}
