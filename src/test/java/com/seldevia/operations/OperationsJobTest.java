package com.seldevia.operations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.seldevia.com.DfClientX;
import com.seldevia.com.IDfClientX;
import com.seldevia.fc.client.IDfFolder;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.common.DfPreferences;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfList;
import com.seldevia.fc.common.IDfLoginInfo;
import com.seldevia.registry.IDfCheckedOutObject;
import com.seldevia.registry.IDfClientRegistry;
import com.seldevia.standin.StandInServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Properties;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The operation jobs through DfClientX, as a user runs them, against the stand-in server started
 * in this process on a free port: a file imported into a cabinet and exported again, a document
 * checked out and checked in as a new version, a check-out cancelled, a document deleted, a
 * document copied and moved into another cabinet, a directory imported with its subdirectory.
 */
public class OperationsJobTest
{
    private static final String DOCBASE = "standin_ops";
    private static final String USER = "tester";
    private static final String PASSWORD = "secret";

    private static StandInServer s_server;
    private static File s_directory;

    private final IDfClientX m_clientX = new DfClientX();
    private IDfSessionManager m_sessionManager;
    private IDfSession m_session;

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
        s_directory = new File(System.getProperty("user.dir"), "target/operations-test");
        s_directory.mkdirs();
        // the client registry (checked out files) of an earlier run does not carry over
        new File(s_directory, "ClientRegistry.properties").delete();
        preferences.setProperty("dfc.data.dir", s_directory.getPath());
        preferences.setProperty("dfc.security.keystore.file", new File(s_directory, "dfc.keystore").getPath());
        File file = new File(s_directory, "dfc.properties");
        OutputStream out = new FileOutputStream(file);
        try
        {
            preferences.store(out, "operations job test");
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

    @Before
    public void getSession() throws Exception
    {
        IDfLoginInfo loginInfo = m_clientX.getLoginInfo();
        loginInfo.setUser(USER);
        loginInfo.setPassword(PASSWORD);
        m_sessionManager = m_clientX.getLocalClient().newSessionManager();
        m_sessionManager.setIdentity(DOCBASE, loginInfo);
        m_session = m_sessionManager.getSession(DOCBASE);
    }

    @After
    public void releaseSession()
    {
        m_sessionManager.release(m_session);
    }

    private static File writeFile(File directory, String name, String text) throws IOException
    {
        directory.mkdirs();
        File file = new File(directory, name);
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    private static String readFile(String path) throws IOException
    {
        return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
    }

    private static void assertSucceeded(IDfOperation operation, boolean executed) throws Exception
    {
        IDfList errors = operation.getErrors();
        StringBuilder messages = new StringBuilder();
        for (int i = 0; i < errors.getCount(); i++)
            messages.append(((IDfOperationError) errors.get(i)).getMessage()).append('\n');
        assertEquals(operation.getName() + " errors: " + messages, 0, errors.getCount());
        assertTrue(operation.getName() + " did not succeed", executed);
    }

    /**
     * A document imported from a local file into a new cabinet.
     */
    private IDfSysObject importDocument(String name, String text) throws Exception
    {
        IDfFolder cabinet = newCabinet("ops " + name);
        File file = writeFile(new File(s_directory, "in-" + name), name + ".txt", text);

        IDfImportOperation importOperation = m_clientX.getImportOperation();
        importOperation.setSession(m_session);
        importOperation.setDestinationFolderId(cabinet.getObjectId());
        IDfImportNode node = (IDfImportNode) importOperation.add(file.getPath());
        assertNotNull(node);
        assertSucceeded(importOperation, importOperation.execute());

        IDfSysObject document = (IDfSysObject) m_session.getObject(node.getNewObjectId());
        assertEquals(name, document.getObjectName());
        assertEquals(cabinet.getObjectId().getId(), document.getFolderId(0).getId());
        return document;
    }

    private IDfFolder newCabinet(String name) throws Exception
    {
        IDfFolder cabinet = (IDfFolder) m_session.newObject("dm_cabinet");
        cabinet.setObjectName(name);
        cabinet.save();
        return cabinet;
    }

    @Test
    public void importsAndExportsAFile() throws Exception
    {
        String text = "Imported and exported\n";
        IDfSysObject document = importDocument("roundtrip", text);
        assertEquals(text.length(), document.getInt("r_content_size"));

        File directory = new File(s_directory, "export");
        directory.mkdirs();
        IDfExportOperation exportOperation = m_clientX.getExportOperation();
        exportOperation.setSession(m_session);
        exportOperation.setDestinationDirectory(directory.getPath());
        IDfExportNode node = (IDfExportNode) exportOperation.add(document);
        assertSucceeded(exportOperation, exportOperation.execute());
        assertEquals(text, readFile(node.getFilePath()));
    }

    @Test
    public void checksOutAndChecksIn() throws Exception
    {
        IDfSysObject document = importDocument("checkin", "First version\n");

        IDfCheckoutOperation checkout = m_clientX.getCheckoutOperation();
        checkout.setSession(m_session);
        File directory = new File(s_directory, "checkout");
        directory.mkdirs();
        checkout.setDestinationDirectory(directory.getPath());
        IDfCheckoutNode checkoutNode = (IDfCheckoutNode) checkout.add(document);
        assertSucceeded(checkout, checkout.execute());
        document.fetch(null);
        assertTrue(document.isCheckedOut());
        assertEquals(USER, document.getLockOwner());
        String path = checkoutNode.getFilePath();
        assertEquals("First version\n", readFile(path));
        IDfClientRegistry registry = m_clientX.getClientRegistry();
        IDfCheckedOutObject entry = registry.getCheckedOutObjectById(document.getObjectId());
        assertNotNull(entry);
        assertEquals(new File(path).getAbsolutePath(), new File(entry.getFilePath()).getAbsolutePath());

        writeFile(new File(path).getParentFile(), new File(path).getName(), "Second version\n");
        IDfCheckinOperation checkin = m_clientX.getCheckinOperation();
        checkin.setSession(m_session);
        checkin.setCheckinVersion(IDfCheckinOperation.NEXT_MINOR);
        checkin.setVersionLabels("CURRENT");
        checkin.add(document);
        assertSucceeded(checkin, checkin.execute());

        IDfSysObject current = (IDfSysObject) m_session.getObjectByQualification(
                "dm_document where i_chronicle_id = '" + document.getChronicleId().getId()
                + "' and any r_version_label = 'CURRENT'");
        assertFalse(document.getObjectId().getId().equals(current.getObjectId().getId()));
        assertEquals("1.1", current.getImplicitVersionLabel());
        assertFalse(current.isCheckedOut());
        assertEquals("Second version\n", readContent(current));
        assertNull(m_clientX.getClientRegistry().getCheckedOutObjectById(document.getObjectId()));
    }

    private static String readContent(IDfSysObject document) throws Exception
    {
        ByteArrayInputStream in = document.getContent();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        for (int n; (n = in.read(buffer)) > 0; )
            bytes.write(buffer, 0, n);
        return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
    }

    @Test
    public void cancelsACheckout() throws Exception
    {
        IDfSysObject document = importDocument("cancel", "Not changed\n");
        IDfCheckoutOperation checkout = m_clientX.getCheckoutOperation();
        checkout.setSession(m_session);
        File directory = new File(s_directory, "cancel");
        directory.mkdirs();
        checkout.setDestinationDirectory(directory.getPath());
        checkout.add(document);
        assertSucceeded(checkout, checkout.execute());
        document.fetch(null);
        assertTrue(document.isCheckedOut());

        IDfCancelCheckoutOperation cancel = m_clientX.getCancelCheckoutOperation();
        cancel.setSession(m_session);
        cancel.add(document);
        assertSucceeded(cancel, cancel.execute());
        document.fetch(null);
        assertFalse(document.isCheckedOut());
        assertNull(m_clientX.getClientRegistry().getCheckedOutObjectById(document.getObjectId()));
    }

    @Test
    public void deletesADocument() throws Exception
    {
        IDfSysObject document = importDocument("delete", "To be deleted\n");
        IDfId id = document.getObjectId();
        IDfDeleteOperation delete = m_clientX.getDeleteOperation();
        delete.setSession(m_session);
        delete.add(document);
        assertSucceeded(delete, delete.execute());
        assertEquals(null, m_session.getObjectByQualification("dm_sysobject where r_object_id = '" + id.getId() + "'"));
    }

    @Test
    public void copiesADocument() throws Exception
    {
        IDfSysObject document = importDocument("copy", "Copied\n");
        IDfId sourceId = document.getFolderId(0);
        IDfFolder target = newCabinet("ops copy target");
        IDfCopyOperation copy = m_clientX.getCopyOperation();
        copy.setSession(m_session);
        copy.setDestinationFolderId(target.getObjectId());
        copy.add(document);
        assertSucceeded(copy, copy.execute());

        IDfSysObject copied = (IDfSysObject) m_session.getObjectByQualification(
                "dm_document where any i_folder_id = '" + target.getObjectId().getId() + "'");
        assertNotNull(copied);
        assertFalse(document.getObjectId().getId().equals(copied.getObjectId().getId()));
        assertEquals("copy", copied.getObjectName());
        assertEquals(document.getContentsId().getId(), copied.getContentsId().getId());
        // read back in a session of its own: this session still caches the shared content
        // object as it was before the copy was linked to it
        IDfSessionManager sessionManager = m_clientX.getLocalClient().newSessionManager();
        sessionManager.setIdentity(DOCBASE, m_sessionManager.getIdentity(DOCBASE));
        IDfSession session = sessionManager.newSession(DOCBASE);
        try
        {
            assertEquals("Copied\n", readContent((IDfSysObject) session.getObject(copied.getObjectId())));
        }
        finally
        {
            sessionManager.release(session);
        }
        document.fetch(null);
        assertEquals(1, document.getFolderIdCount());
        assertEquals(sourceId.getId(), document.getFolderId(0).getId());
        assertEquals("Copied\n", readContent(document));
    }

    @Test
    public void movesADocument() throws Exception
    {
        IDfSysObject document = importDocument("move", "Moved\n");
        IDfFolder target = newCabinet("ops move target");
        IDfMoveOperation move = m_clientX.getMoveOperation();
        move.setSession(m_session);
        move.setSourceFolderId(document.getFolderId(0));
        move.setDestinationFolderId(target.getObjectId());
        move.add(document);
        assertSucceeded(move, move.execute());

        document.fetch(null);
        assertEquals(1, document.getFolderIdCount());
        assertEquals(target.getObjectId().getId(), document.getFolderId(0).getId());
    }

    @Test
    public void importsADirectory() throws Exception
    {
        IDfFolder cabinet = newCabinet("ops tree");
        File directory = new File(s_directory, "in-tree/tree");
        writeFile(directory, "top.txt", "Top\n");
        writeFile(new File(directory, "sub"), "inner.txt", "Inner\n");
        IDfImportOperation importOperation = m_clientX.getImportOperation();
        importOperation.setSession(m_session);
        importOperation.setDestinationFolderId(cabinet.getObjectId());
        importOperation.add(directory.getPath());
        assertSucceeded(importOperation, importOperation.execute());

        IDfFolder tree = (IDfFolder) m_session.getObjectByQualification(
                "dm_folder where object_name = 'tree' and any i_folder_id = '" + cabinet.getObjectId().getId() + "'");
        assertNotNull(tree);
        IDfFolder sub = (IDfFolder) m_session.getObjectByQualification(
                "dm_folder where object_name = 'sub' and any i_folder_id = '" + tree.getObjectId().getId() + "'");
        assertNotNull(sub);
        assertEquals("/ops tree/tree/sub", sub.getFolderPath(0));
        IDfSysObject top = (IDfSysObject) m_session.getObjectByQualification(
                "dm_document where object_name = 'top' and any i_folder_id = '" + tree.getObjectId().getId() + "'");
        assertEquals("Top\n", readContent(top));
        IDfSysObject inner = (IDfSysObject) m_session.getObjectByQualification(
                "dm_document where object_name = 'inner' and any i_folder_id = '" + sub.getObjectId().getId() + "'");
        assertEquals("Inner\n", readContent(inner));
    }
}
