package com.seldevia.standin;

import static org.junit.Assert.assertArrayEquals;

import com.seldevia.com.DfClientX;
import com.seldevia.com.IDfClientX;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.common.DfPreferences;
import com.seldevia.fc.common.IDfLoginInfo;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Properties;
import java.util.Random;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A document with a content file of 1 MB, more than one message holds, saved and read back through
 * the client's own classes against the stand-in server started in this process: binary content
 * goes to the stand-in's file store, pushed and pulled in blocks.
 */
public class ContentTransferTest
{
    private static final String DOCBASE = "standin_transfer";
    private static final String USER = "tester";
    private static final String PASSWORD = "secret";

    private static StandInServer s_server;
    private static File s_directory;

    @BeforeClass
    public static void startServer() throws IOException
    {
        Properties config = new Properties();
        config.setProperty("docbase.name", DOCBASE);
        config.setProperty("docbase.id", "8");
        config.setProperty("docbroker.host", "localhost");
        config.setProperty("docbroker.port", "0");
        config.setProperty("user." + USER, PASSWORD);
        s_server = new StandInServer(config);
        s_server.start();

        Properties preferences = new Properties();
        preferences.setProperty("dfc.docbroker.host[0]", "localhost");
        preferences.setProperty("dfc.docbroker.port[0]", Integer.toString(s_server.getDocbrokerPort()));
        preferences.setProperty("dfc.session.secure_connect_default", "native");
        s_directory = new File(System.getProperty("user.dir"), "target/transfer-test");
        s_directory.mkdirs();
        File file = new File(s_directory, "dfc.properties");
        preferences.setProperty("dfc.data.dir", s_directory.getPath());
        preferences.setProperty("dfc.security.keystore.file", new File(s_directory, "dfc.keystore").getPath());
        OutputStream out = new FileOutputStream(file);
        try
        {
            preferences.store(out, "content transfer test");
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

    @Test
    public void savesAndReadsBackAMegabyte() throws Exception
    {
        byte[] data = new byte[1024 * 1024];
        new Random(42).nextBytes(data);
        File file = new File(s_directory, "transfer.bin");
        OutputStream out = new FileOutputStream(file);
        try
        {
            out.write(data);
        }
        finally
        {
            out.close();
        }

        IDfClientX clientX = new DfClientX();
        IDfLoginInfo loginInfo = clientX.getLoginInfo();
        loginInfo.setUser(USER);
        loginInfo.setPassword(PASSWORD);
        IDfSessionManager sessionManager = clientX.getLocalClient().newSessionManager();
        sessionManager.setIdentity(DOCBASE, loginInfo);
        IDfSession session = sessionManager.getSession(DOCBASE);
        try
        {
            IDfSysObject document = (IDfSysObject) session.newObject("dm_document");
            document.setObjectName("transfer");
            document.setContentType("binary");
            document.setFileEx(file.getPath(), "binary", 0, null);
            document.save();

            IDfSysObject found = (IDfSysObject) session.getObject(document.getObjectId());
            ByteArrayInputStream content = found.getContent();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = content.read(buffer)) > 0; )
                bytes.write(buffer, 0, n);
            assertArrayEquals(data, bytes.toByteArray());
        }
        finally
        {
            sessionManager.release(session);
        }
    }
}
