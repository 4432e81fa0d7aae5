package com.seldevia.standin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.seldevia.com.DfClientX;
import com.seldevia.com.IDfClientX;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfQuery;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfPreferences;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfLoginInfo;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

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
    private static final String DOCBASE = "standin_test";
    private static final String USER = "tester";
    private static final String PASSWORD = "secret";

    private static StandInServer s_server;
    private static File s_directory;

    @BeforeClass
    public static void startServer() throws IOException
    {
        Properties config = new Properties();
        config.setProperty("docbase.name", DOCBASE);
        config.setProperty("docbase.id", "7");
        config.setProperty("docbroker.host", "localhost");
        config.setProperty("docbroker.port", "0");
        config.setProperty("user." + USER, PASSWORD);
        s_server = new StandInServer(config);
        s_server.start();

        // the client finds the stand-in's docbroker through its own preferences
        Properties preferences = new Properties();
        preferences.setProperty("dfc.docbroker.host[0]", "localhost");
        preferences.setProperty("dfc.docbroker.port[0]", Integer.toString(s_server.getDocbrokerPort()));
        preferences.setProperty("dfc.session.secure_connect_default", "native");
        // the preferences and what the client writes (keystore, data) go under target/
        s_directory = new File(System.getProperty("user.dir"), "target/startjob-test");
        s_directory.mkdirs();
        File file = new File(s_directory, "dfc.properties");
        preferences.setProperty("dfc.data.dir", s_directory.getPath());
        preferences.setProperty("dfc.security.keystore.file", new File(s_directory, "dfc.keystore").getPath());
        OutputStream out = new FileOutputStream(file);
        try
        {
            preferences.store(out, "start job test");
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

    private static IDfSessionManager newSessionManager(IDfClientX clientX, String password) throws DfException
    {
        IDfLoginInfo loginInfo = clientX.getLoginInfo();
        loginInfo.setUser(USER);
        loginInfo.setPassword(password);
        IDfSessionManager sessionManager = clientX.getLocalClient().newSessionManager();
        sessionManager.setIdentity(DOCBASE, loginInfo);
        return sessionManager;
    }

    @Test
    public void createsFindsAndReadsBackADocument() throws Exception
    {
        String text = "Content of the start job test\n";
        File file = new File(s_directory, "startjob.txt");
        OutputStream out = new FileOutputStream(file);
        try
        {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
        finally
        {
            out.close();
        }

        IDfClientX clientX = new DfClientX();
        IDfSessionManager sessionManager = newSessionManager(clientX, PASSWORD);
        IDfSession session = sessionManager.getSession(DOCBASE);
        try
        {
            IDfSysObject document = (IDfSysObject) session.newObject("dm_document");
            document.setObjectName("start job");
            document.setContentType("crtext");
            document.setFileEx(file.getPath(), "crtext", 0, null);
            document.save();

            IDfQuery query = clientX.getQuery();
            query.setDQL("SELECT r_object_id, object_name, owner_name FROM dm_document WHERE object_name = 'start job'");
            IDfCollection rows = query.execute(session, IDfQuery.DF_READ_QUERY);
            IDfId id = null;
            int count = 0;
            try
            {
                while (rows.next())
                {
                    id = rows.getId("r_object_id");
                    assertEquals("start job", rows.getString("object_name"));
                    assertEquals(USER, rows.getString("owner_name"));
                    count++;
                }
            }
            finally
            {
                rows.close();
            }
            assertEquals(1, count);
            assertEquals(document.getObjectId().getId(), id.getId());

            IDfSysObject found = (IDfSysObject) session.getObject(id);
            assertEquals("start job", found.getObjectName());
            ByteArrayInputStream content = found.getContent();
            assertNotNull(content);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            for (int n; (n = content.read(buffer)) > 0; )
                bytes.write(buffer, 0, n);
            assertEquals(text, new String(bytes.toByteArray(), StandardCharsets.UTF_8));
        }
        finally
        {
            sessionManager.release(session);
        }
    }

    @Test
    public void refusesAWrongPassword() throws Exception
    {
        IDfClientX clientX = new DfClientX();
        IDfSessionManager sessionManager = newSessionManager(clientX, "not the password");
        try
        {
            IDfSession session = sessionManager.getSession(DOCBASE);
            sessionManager.release(session);
            fail("A session was given for a wrong password");
        }
        catch (DfException e)
        {
            StringBuilder messages = new StringBuilder();
            for (Throwable t = e; t != null; t = t.getCause())
                messages.append(t.getMessage()).append('\n');
            assertTrue(messages.toString(), messages.toString().contains("DM_SESSION_E_AUTH_FAIL"));
        }
    }
}
