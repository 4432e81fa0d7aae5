/*
 * Runs each client operation end to end on its own fresh document, using the fixture's server, one
 * session per test and a scratch directory shared by the class. importDocument imports a small
 * text file into a new cabinet, and most tests start from the document it returns. After a test
 * runs an operation, assertSucceeded requires no errors and a true result from execute. Each test
 * then reloads objects with fetch or a qualification query and checks them, along with the client
 * registry and local files.
 */
package com.seldevia.operations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.seldevia.com.IDfClientX;
import com.seldevia.fc.client.IDfFolder;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfList;
import com.seldevia.registry.IDfCheckedOutObject;
import com.seldevia.registry.IDfClientRegistry;
import com.seldevia.standin.StandInFixture;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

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
    private static StandInFixture s_fixture;
    /**
     * The fixture's directory, which is the parent of every local file and directory these tests
     * write.
     */
    private static File s_directory;

    /**
     * Read when each test instance is created, which JUnit does after startServer has set
     * s_fixture.
     */
    private final IDfClientX m_clientX = s_fixture.getClientX();
    private IDfSession m_session;

    @BeforeClass
    public static void startServer() throws IOException
    {
        s_fixture = new StandInFixture("standin_ops", null, null);
        s_directory = s_fixture.getDirectory();
    }

    @AfterClass
    public static void stopServer()
    {
        s_fixture.stop();
    }

    @Before
    public void getSession() throws Exception
    {
        m_session = s_fixture.newSession();
    }

    @After
    public void releaseSession()
    {
        StandInFixture.release(m_session);
    }

    /**
     * The error count is checked before the result, so a failure message lists every error
     * message, one per line.
     */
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
        // The cabinet is named "ops <name>", and the file is written under in-<name>/, so each
        // test that calls this needs its own name.
        IDfFolder cabinet = StandInFixture.newFolder(m_session, "dm_cabinet", "ops " + name, null);
        File file = s_fixture.writeFile("in-" + name + "/" + name + ".txt", text);

        IDfImportOperation importOperation = m_clientX.getImportOperation();
        importOperation.setSession(m_session);
        importOperation.setDestinationFolderId(cabinet.getObjectId());
        IDfImportNode node = (IDfImportNode) importOperation.add(file.getPath());
        assertNotNull(node);
        assertSucceeded(importOperation, importOperation.execute());

        IDfSysObject document = (IDfSysObject) m_session.getObject(node.getNewObjectId());
        // The object name is the file name without ".txt", and the document's first folder is the
        // new cabinet.
        assertEquals(name, document.getObjectName());
        assertEquals(cabinet.getObjectId().getId(), document.getFolderId(0).getId());
        return document;
    }

    @Test
    public void importsAndExportsAFile() throws Exception
    {
        String text = "Imported and exported\n";
        IDfSysObject document = importDocument("roundtrip", text);
        // The text is ASCII, so its character count equals the stored content size in bytes.
        assertEquals(text.length(), document.getInt("r_content_size"));

        File directory = new File(s_directory, "export");
        directory.mkdirs();
        IDfExportOperation exportOperation = m_clientX.getExportOperation();
        exportOperation.setSession(m_session);
        exportOperation.setDestinationDirectory(directory.getPath());
        IDfExportNode node = (IDfExportNode) exportOperation.add(document);
        assertSucceeded(exportOperation, exportOperation.execute());
        // The export node gives the path of the file written, and its text must equal what was
        // imported.
        assertEquals(text, StandInFixture.readFile(node.getFilePath()));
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
        assertEquals(StandInFixture.USER, document.getLockOwner());
        String path = checkoutNode.getFilePath();
        assertEquals("First version\n", StandInFixture.readFile(path));
        IDfClientRegistry registry = m_clientX.getClientRegistry();
        IDfCheckedOutObject entry = registry.getCheckedOutObjectById(document.getObjectId());
        assertNotNull(entry);
        // The registry entry for the checked-out document points at the same local file as the
        // checkout node.
        assertEquals(new File(path).getAbsolutePath(), new File(entry.getFilePath()).getAbsolutePath());

        // The local file is rewritten before check-in, so the new version's content shows that the
        // edited file was what got checked in.
        Files.write(new File(path).toPath(), "Second version\n".getBytes(StandardCharsets.UTF_8));
        IDfCheckinOperation checkin = m_clientX.getCheckinOperation();
        checkin.setSession(m_session);
        checkin.setCheckinVersion(IDfCheckinOperation.NEXT_MINOR);
        checkin.setVersionLabels("CURRENT");
        checkin.add(document);
        assertSucceeded(checkin, checkin.execute());

        // The new version is found by its chronicle id together with the CURRENT label set above.
        IDfSysObject current = (IDfSysObject) m_session.getObjectByQualification(
                "dm_document where i_chronicle_id = '" + document.getChronicleId().getId()
                + "' and any r_version_label = 'CURRENT'");
        assertFalse(document.getObjectId().getId().equals(current.getObjectId().getId()));
        // NEXT_MINOR on version 1.0 gives 1.1, saved as a new object that is not checked out.
        assertEquals("1.1", current.getImplicitVersionLabel());
        assertFalse(current.isCheckedOut());
        assertEquals("Second version\n", StandInFixture.readContent(current));
        // Checking in removes the registry entry kept under the original object's id.
        assertNull(m_clientX.getClientRegistry().getCheckedOutObjectById(document.getObjectId()));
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
        // Cancelling releases the lock and removes the document's registry entry.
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
        // No object matches the deleted id, so the qualification query returns null.
        assertEquals(null, m_session.getObjectByQualification("dm_sysobject where r_object_id = '" + id.getId() + "'"));
    }

    @Test
    public void copiesADocument() throws Exception
    {
        IDfSysObject document = importDocument("copy", "Copied\n");
        // Kept to show that the source document stays where it was after the copy.
        IDfId sourceId = document.getFolderId(0);
        IDfFolder target = StandInFixture.newFolder(m_session, "dm_cabinet", "ops copy target", null);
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
        // The copy has a new object id but the same contents id: the content object is shared, not
        // duplicated.
        assertEquals(document.getContentsId().getId(), copied.getContentsId().getId());
        // read back in a session of its own: this session still caches the shared content
        // object as it was before the copy was linked to it
        IDfSessionManager sessionManager = s_fixture.newSessionManager(StandInFixture.USER, StandInFixture.PASSWORD);
        IDfSession session = sessionManager.newSession(s_fixture.getDocbase());
        try
        {
            assertEquals("Copied\n", StandInFixture.readContent((IDfSysObject) session.getObject(copied.getObjectId())));
        }
        finally
        {
            sessionManager.release(session);
        }
        document.fetch(null);
        // The source document still has exactly one folder, the original cabinet, and its content
        // is unchanged.
        assertEquals(1, document.getFolderIdCount());
        assertEquals(sourceId.getId(), document.getFolderId(0).getId());
        assertEquals("Copied\n", StandInFixture.readContent(document));
    }

    @Test
    public void movesADocument() throws Exception
    {
        IDfSysObject document = importDocument("move", "Moved\n");
        IDfFolder target = StandInFixture.newFolder(m_session, "dm_cabinet", "ops move target", null);
        IDfMoveOperation move = m_clientX.getMoveOperation();
        move.setSession(m_session);
        // The move is from the document's current and only folder to the target cabinet.
        move.setSourceFolderId(document.getFolderId(0));
        move.setDestinationFolderId(target.getObjectId());
        move.add(document);
        assertSucceeded(move, move.execute());

        document.fetch(null);
        // After the move, the document has exactly one folder, the target.
        assertEquals(1, document.getFolderIdCount());
        assertEquals(target.getObjectId().getId(), document.getFolderId(0).getId());
    }

    @Test
    public void importsADirectory() throws Exception
    {
        IDfFolder cabinet = StandInFixture.newFolder(m_session, "dm_cabinet", "ops tree", null);
        File directory = new File(s_directory, "in-tree/tree");
        s_fixture.writeFile("in-tree/tree/top.txt", "Top\n");
        s_fixture.writeFile("in-tree/tree/sub/inner.txt", "Inner\n");
        IDfImportOperation importOperation = m_clientX.getImportOperation();
        importOperation.setSession(m_session);
        importOperation.setDestinationFolderId(cabinet.getObjectId());
        // Adding the directory path imports the whole tree: it becomes folder "tree" holding "top"
        // and folder "sub" holding "inner".
        importOperation.add(directory.getPath());
        assertSucceeded(importOperation, importOperation.execute());

        IDfFolder tree = (IDfFolder) m_session.getObjectByQualification(
                "dm_folder where object_name = 'tree' and any i_folder_id = '" + cabinet.getObjectId().getId() + "'");
        assertNotNull(tree);
        IDfFolder sub = (IDfFolder) m_session.getObjectByQualification(
                "dm_folder where object_name = 'sub' and any i_folder_id = '" + tree.getObjectId().getId() + "'");
        assertNotNull(sub);
        // The folder path runs from the cabinet through both imported folders.
        assertEquals("/ops tree/tree/sub", sub.getFolderPath(0));
        IDfSysObject top = (IDfSysObject) m_session.getObjectByQualification(
                "dm_document where object_name = 'top' and any i_folder_id = '" + tree.getObjectId().getId() + "'");
        // Documents are found by their names without extensions, each in the folder made for its
        // directory.
        assertEquals("Top\n", StandInFixture.readContent(top));
        IDfSysObject inner = (IDfSysObject) m_session.getObjectByQualification(
                "dm_document where object_name = 'inner' and any i_folder_id = '" + sub.getObjectId().getId() + "'");
        assertEquals("Inner\n", StandInFixture.readContent(inner));
    }
}
