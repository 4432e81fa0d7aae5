package com.seldevia.fc.client.impl.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.fail;

import com.seldevia.com.DfClientX;
import com.seldevia.fc.client.DfIdentityException;
import com.seldevia.fc.client.DfStaleSessionHandleException;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfPreferences;
import com.seldevia.fc.common.IDfLoginInfo;
import com.seldevia.standin.StandInServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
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

    private static StandInServer s_server;

    @BeforeClass
    public static void startServer() throws IOException
    {
        Properties config = new Properties();
        config.setProperty("docbase.name", DOCBASE);
        config.setProperty("docbase.id", "8");
        config.setProperty("docbroker.host", "localhost");
        config.setProperty("docbroker.port", "0");
        config.setProperty("user.first", "one");
        config.setProperty("user.second", "two");
        s_server = new StandInServer(config);
        s_server.start();
        Properties preferences = new Properties();
        preferences.setProperty("dfc.docbroker.host[0]", "localhost");
        preferences.setProperty("dfc.docbroker.port[0]", Integer.toString(s_server.getDocbrokerPort()));
        preferences.setProperty("dfc.session.secure_connect_default", "native");
        // what the client writes (keystore, data) goes under target/
        File directory = new File(System.getProperty("user.dir"), "target/session-test");
        preferences.setProperty("dfc.data.dir", directory.getPath());
        preferences.setProperty("dfc.security.keystore.file", new File(directory, "dfc.keystore").getPath());
        directory.mkdirs();
        File file = new File(directory, "dfc.properties");
        OutputStream out = new FileOutputStream(file);
        try
        {
            preferences.store(out, "session manager test");
        }
        finally
        {
            out.close();
        }
        System.setProperty("dfc.properties.file", file.getPath());
        DfPreferences.getInstance().loadProperties(preferences, false);
    }

    @AfterClass
    public static void stopServer()
    {
        s_server.stop();
    }

    private static IDfSessionManager newSessionManager(String user, String password) throws DfException
    {
        DfClientX clientX = new DfClientX();
        IDfLoginInfo loginInfo = clientX.getLoginInfo();
        loginInfo.setUser(user);
        loginInfo.setPassword(password);
        IDfSessionManager sessionManager = clientX.getLocalClient().newSessionManager();
        sessionManager.setIdentity(DOCBASE, loginInfo);
        return sessionManager;
    }

    @Test
    public void sharesReusesAndKeepsSessionsApart() throws DfException
    {
        IDfSessionManager manager = newSessionManager("first", "one");
        IDfSession session = manager.getSession(DOCBASE);
        IDfSession again = manager.getSession(DOCBASE);
        String sessionId = session.getSessionId();
        assertEquals(sessionId, again.getSessionId());

        IDfSession separate = manager.newSession(DOCBASE);
        assertNotEquals(sessionId, separate.getSessionId());
        manager.release(separate);

        IDfSessionManager other = newSessionManager("second", "two");
        IDfSession otherSession = other.getSession(DOCBASE);
        assertEquals("second", otherSession.getLoginUserName());
        assertNotEquals(sessionId, otherSession.getSessionId());
        other.release(otherSession);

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
        IDfSession reused = manager.getSession(DOCBASE);
        assertEquals(sessionId, reused.getSessionId());
        assertEquals("first", reused.getLoginUserName());
        manager.release(reused);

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
}
