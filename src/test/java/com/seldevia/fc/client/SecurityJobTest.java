package com.seldevia.fc.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.seldevia.fc.common.DfException;
import com.seldevia.standin.StandInFixture;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Users, a group and an ACL made from a session: the group's users, the permits of a document under
 * the ACL for each of its accessors, and a revoke of an accessor the ACL lacks refused; a user's
 * default ACL set, and another user's ACL as the default refused.
 */
public class SecurityJobTest
{
    /**
     * Shared by both tests; it is created before any test runs and stopped after all have run.
     */
    private static StandInFixture s_fixture;

    @BeforeClass
    public static void start() throws Exception
    {
        s_fixture = new StandInFixture("standin_security", null, null);
    }

    @AfterClass
    public static void stop()
    {
        s_fixture.stop();
    }

    @Test
    public void permitsOfADocumentComeFromItsAcl() throws Exception
    {
        IDfSession session = s_fixture.newSession();
        try
        {
            // Both users are saved before the group and the ACL refer to them by name.
            for (String name : new String[] { "anna", "ben" })
            {
                IDfUser user = (IDfUser) session.newObject("dm_user");
                user.setUserName(name);
                user.setUserOSName(name, "");
                user.setUserAddress(name + "@localhost");
                user.save();
            }
            IDfGroup group = (IDfGroup) session.newObject("dm_group");
            group.setString("group_name", "reviewers");
            group.appendString("users_names", "anna");
            group.save();
            // After the first save the group counts one user. Appending the second user and saving
            // again must bring the count to two.
            assertEquals(1, group.getAllUsersNamesCount());
            group.appendString("users_names", "ben");
            group.save();
            // The group is read again by name, so the counts and the order of names come from the
            // saved group and not from the in-memory object.
            IDfGroup reviewers = session.getGroup("reviewers");
            assertEquals(2, reviewers.getAllUsersNamesCount());
            assertEquals("anna", reviewers.getAllUsersNames(0));
            assertEquals("ben", reviewers.getAllUsersNames(1));

            IDfACL acl = (IDfACL) session.newObject("dm_acl");
            acl.setObjectName("review_acl");
            acl.setDomain(StandInFixture.USER);
            // Three grants: the two new users and the fixture's own user. Only the second user's
            // grant names an extended permit as its third argument.
            acl.grant("anna", 6, null);
            acl.grant("ben", 3, "CHANGE_LOCATION");
            acl.grant(StandInFixture.USER, 4, null);
            acl.save();

            IDfSysObject document = (IDfSysObject) session.newObject("dm_document");
            document.setObjectName("guarded");
            document.setACLDomain(StandInFixture.USER);
            document.setACLName("review_acl");
            document.save();
            // getPermit with no accessor matches the grant to the fixture's user. getPermitEx
            // answers the permit of a named accessor.
            assertEquals(4, document.getPermit());
            assertEquals(6, document.getPermitEx("anna"));
            assertEquals(3, document.getPermitEx("ben"));
            // The extended permit shows only through hasPermission. The user granted it has it,
            // and the user granted none is refused it.
            assertTrue(document.hasPermission("change_location", "ben"));
            assertFalse(document.hasPermission("change_location", "anna"));
            // The ACL object answers the same permit for an accessor as the document does.
            assertEquals(6, acl.getPermit("anna"));

            // The ACL is fetched through the document, so the revoke runs against the saved ACL
            // the document points to.
            IDfACL saved = document.getACL();
            try
            {
                // No grant exists for this accessor, so the revoke has to throw instead of passing
                // silently.
                saved.revoke("carl", null);
                fail("a revoke of an accessor the ACL lacks was taken");
            }
            catch (DfException e)
            {
                assertEquals("DM_ACL_E_NO_ACE_MATCH", e.getMessageId());
            }
        }
        finally
        {
            StandInFixture.release(session);
        }
    }

    @Test
    public void defaultAclOfAnotherUserRefused() throws Exception
    {
        IDfSession session = s_fixture.newSession();
        try
        {
            // Holds the first user made in the loop, the only one whose default ACL is changed.
            IDfUser dora = null;
            for (String name : new String[] { "dora", "emil" })
            {
                IDfUser user = (IDfUser) session.newObject("dm_user");
                user.setUserName(name);
                user.setUserOSName(name, "");
                user.setUserAddress(name + "@localhost");
                user.save();
                // Each user gets an ACL named after it in its own domain, so each ACL belongs to
                // exactly one user.
                IDfACL acl = (IDfACL) session.newObject("dm_acl");
                acl.setObjectName(name + "_acl");
                acl.setDomain(name);
                acl.save();
                if (dora == null)
                    dora = user;
            }
            // Setting the user's own ACL by name alone fills in the user's name as the ACL domain,
            // as the next assertion checks.
            dora.setDefaultACL("dora_acl");
            assertEquals("dora", dora.getACLDomain());
            try
            {
                // This names the other user's domain and ACL, so it must be refused with the
                // domain message id.
                dora.setDefaultACLEx("emil", "emil_acl");
                fail("another user's ACL was taken as the default ACL");
            }
            catch (DfException e)
            {
                assertEquals("DM_USER_E_INVALID_DEFAULT_ACL_DOMAIN", e.getMessageId());
            }
            // The refused call leaves the default ACL name set earlier in place.
            assertEquals("dora_acl", dora.getACLName());
        }
        finally
        {
            StandInFixture.release(session);
        }
    }
}
