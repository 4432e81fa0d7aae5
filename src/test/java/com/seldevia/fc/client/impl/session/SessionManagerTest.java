/*
 * Drives the session manager against the fixture's server, with two configured users. One test
 * walks a session through sharing, a separate session, another identity, release and reuse, and
 * the refusal of a docbase with no identity. The other test checks that a shared session held
 * across a begin and commit transaction is left in the pool with no references once released.
 */
package com.seldevia.fc.client.impl.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.fail;

import com.seldevia.fc.client.DfIdentityException;
import com.seldevia.fc.client.DfStaleSessionHandleException;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.client.IDfSessionManagerStatistics;
import com.seldevia.fc.common.DfException;
import com.seldevia.standin.StandInFixture;

import java.io.IOException;
import java.util.Iterator;
import java.util.Properties;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Shared sessions of a session manager against the stand-in server: a released shared session is
 * reused, a session of another identity or from newSession is kept apart, a released handle is
 * refused, and a docbase without identity is refused.
 */
public class SessionManagerTest
{
    private static final String DOCBASE = "session_test";

    private static StandInFixture s_fixture;

    @BeforeClass
    public static void startServer() throws IOException
    {
        // The users first and second, with passwords one and two, are the identities the tests log
        // in with.
        Properties config = new Properties();
        config.setProperty("user.first", "one");
        config.setProperty("user.second", "two");
        s_fixture = new StandInFixture(DOCBASE, config, null);
    }

    @AfterClass
    public static void stopServer()
    {
        // Stops the fixture's server once every test in the class has run.
        s_fixture.stop();
    }

    @Test
    public void sharesReusesAndKeepsSessionsApart() throws DfException
    {
        IDfSessionManager manager = s_fixture.newSessionManager("first", "one");
        IDfSession session = manager.getSession(DOCBASE);
        IDfSession again = manager.getSession(DOCBASE);
        String sessionId = session.getSessionId();
        // Two getSession calls on one manager and docbase give the same session.
        assertEquals(sessionId, again.getSessionId());

        // newSession opens a session of its own even while a shared one is held, so its id
        // differs.
        IDfSession separate = manager.newSession(DOCBASE);
        assertNotEquals(sessionId, separate.getSessionId());
        manager.release(separate);

        IDfSessionManager other = s_fixture.newSessionManager("second", "two");
        IDfSession otherSession = other.getSession(DOCBASE);
        assertEquals("second", otherSession.getLoginUserName());
        assertNotEquals(sessionId, otherSession.getSessionId());
        other.release(otherSession);

        // The shared session was obtained twice, so it is released twice; after that the first
        // handle throws on use.
        manager.release(again);
        manager.release(session);
        try
        {
            session.getSessionId();
            fail("a released handle was used");
        }
        catch (DfStaleSessionHandleException expected)
        {
        }
        // The pooled session comes back with the same id and login user as before its release.
        IDfSession reused = manager.getSession(DOCBASE);
        assertEquals(sessionId, reused.getSessionId());
        assertEquals("first", reused.getLoginUserName());
        manager.release(reused);

        // No identity was set for this docbase, so getSession refuses instead of opening a
        // session.
        assertFalse(manager.hasIdentity("no_such_docbase"));
        try
        {
            manager.getSession("no_such_docbase");
            fail("a session was given without an identity");
        }
        catch (DfIdentityException expected)
        {
        }
    }

    @Test
    public void aSessionHeldAcrossATransactionGoesBackToThePool() throws DfException
    {
        IDfSessionManager manager = s_fixture.newSessionManager("first", "one");
        IDfSession session = manager.getSession(DOCBASE);
        manager.beginTransaction();
        manager.commitTransaction();
        manager.release(session);

        IDfSessionManagerStatistics statistics = manager.getStatistics();
        Iterator sessions = statistics.getSessions(DOCBASE);
        // next() requires the statistics to still list the released session; it must have zero
        // references and be the only one.
        assertEquals(0, statistics.getReferenceCount((IDfSession) sessions.next()));
        assertFalse(sessions.hasNext());
    }
}
