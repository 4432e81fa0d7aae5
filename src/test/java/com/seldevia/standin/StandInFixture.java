package com.seldevia.standin;

import com.seldevia.com.DfClientX;
import com.seldevia.com.IDfClientX;
import com.seldevia.fc.client.IDfFolder;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfPreferences;
import com.seldevia.fc.common.IDfLoginInfo;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Properties;

/**
 * The stand-in server of a job test, started in the test's process on free ports, and the client's
 * preferences pointed at it, as a user's dfc.properties would; the files the client writes go under
 * target/NAME. Sessions come from DfClientX as a caller gets them.
 */
public class StandInFixture
{
    public static final String USER = "tester";
    public static final String PASSWORD = "secret";

    /** Each fixture's docbase has an id of its own: the client caches object data by id for the whole JVM. */
    private static int s_nextDocbaseId = 20;

    private final String m_docbase;
    private final StandInServer m_server;
    private final File m_directory;
    private final IDfClientX m_clientX = new DfClientX();

    /**
     * Starts a stand-in for docbase NAME, with the user tester/secret and the further users and
     * preferences given (user.NAME=PASSWORD in config; dfc.* in preferences, either may be null).
     */
    public StandInFixture(String name, Properties config, Properties preferences) throws IOException
    {
        m_docbase = name;
        Properties serverConfig = new Properties();
        if (config != null)
            serverConfig.putAll(config);
        // Set after the caller's config is copied in, so the name, broker and test user always
        // override entries of the same key.
        serverConfig.setProperty("docbase.name", name);
        // A docbase.id given in config is kept; otherwise each fixture takes the next number, so
        // no two in one JVM share an id.
        if (!serverConfig.containsKey("docbase.id"))
            serverConfig.setProperty("docbase.id", Integer.toString(s_nextDocbaseId++));
        serverConfig.setProperty("docbroker.host", "localhost");
        // Port 0 lets the server choose a free port, and the port it got is read back only after
        // start.
        serverConfig.setProperty("docbroker.port", "0");
        serverConfig.setProperty("user." + USER, PASSWORD);
        m_server = new StandInServer(serverConfig);
        m_server.start();

        Properties clientPreferences = new Properties();
        if (preferences != null)
            clientPreferences.putAll(preferences);
        // As for the server, the caller's preferences go in first and these settings override
        // them.
        clientPreferences.setProperty("dfc.docbroker.host[0]", "localhost");
        clientPreferences.setProperty("dfc.docbroker.port[0]", Integer.toString(m_server.getDocbrokerPort()));
        clientPreferences.setProperty("dfc.session.secure_connect_default", "native");
        m_directory = new File(System.getProperty("user.dir"), "target/" + name);
        m_directory.mkdirs();
        // Removes a client registry file that an earlier run left here, so no checked-out entries
        // carry over.
        new File(m_directory, "ClientRegistry.properties").delete();
        clientPreferences.setProperty("dfc.data.dir", m_directory.getPath());
        clientPreferences.setProperty("dfc.security.keystore.file", new File(m_directory, "dfc.keystore").getPath());
        // Written as dfc.properties with the system property pointing to it, as a user would set
        // it up, and also loaded into the running preferences directly.
        File file = new File(m_directory, "dfc.properties");
        OutputStream out = new FileOutputStream(file);
        try
        {
            clientPreferences.store(out, name);
        }
        finally
        {
            out.close();
        }
        System.setProperty("dfc.properties.file", file.getPath());
        DfPreferences.getInstance().loadProperties(clientPreferences, false);
    }

    public void stop()
    {
        m_server.stop();
    }

    public String getDocbase()
    {
        return m_docbase;
    }

    public File getDirectory()
    {
        return m_directory;
    }

    public IDfClientX getClientX()
    {
        return m_clientX;
    }

    /** A session manager holding the identity USER/PASSWORD for the docbase. */
    public IDfSessionManager newSessionManager(String user, String password) throws DfException
    {
        IDfLoginInfo loginInfo = m_clientX.getLoginInfo();
        loginInfo.setUser(user);
        loginInfo.setPassword(password);
        IDfSessionManager sessionManager = m_clientX.getLocalClient().newSessionManager();
        sessionManager.setIdentity(m_docbase, loginInfo);
        return sessionManager;
    }

    /** A session of the test user; release it with its session manager. */
    public IDfSession newSession() throws DfException
    {
        return newSessionManager(USER, PASSWORD).getSession(m_docbase);
    }

    /**
     * Releases the session through its own manager, so callers need not keep the manager.
     */
    public static void release(IDfSession session)
    {
        session.getSessionManager().release(session);
    }

    public File writeFile(String name, String text) throws IOException
    {
        File file = new File(m_directory, name);
        // Parent directories are made, so NAME may include subdirectories, such as
        // "in-tree/tree/sub/inner.txt".
        file.getParentFile().mkdirs();
        // An existing file is overwritten, and the text is written as UTF-8.
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    /** A dm_document NAME saved in SESSION, with TEXT (where not null) as its crtext content. */
    public IDfSysObject newDocument(IDfSession session, String name, String text) throws DfException, IOException
    {
        IDfSysObject document = (IDfSysObject) session.newObject("dm_document");
        document.setObjectName(name);
        if (text != null)
        {
            document.setContentType("crtext");
            // The content file is written as NAME.txt in the fixture directory before it is set.
            document.setFile(writeFile(name + ".txt", text).getPath());
        }
        document.save();
        return document;
    }

    /** A folder of TYPE (dm_cabinet, dm_folder or a subtype) NAME saved in SESSION, linked into PARENT where not null. */
    public static IDfFolder newFolder(IDfSession session, String type, String name, String parent) throws DfException
    {
        IDfFolder folder = (IDfFolder) session.newObject(type);
        folder.setObjectName(name);
        if (parent != null)
            folder.link(parent);
        folder.save();
        return folder;
    }

    public static String readFile(String path) throws IOException
    {
        return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
    }

    public static String readContent(IDfSysObject document) throws DfException
    {
        ByteArrayInputStream in = document.getContent();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer, 0, buffer.length)) > 0; )
            bytes.write(buffer, 0, n);
        // Decoded as UTF-8, the charset writeFile uses.
        return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
    }
}
