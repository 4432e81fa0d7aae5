package com.seldevia.fc.client.fulltext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.client.fulltext.impl.DfFtExportContext;
import com.seldevia.fc.client.fulltext.internal.IDfFtBatchOpManager;
import com.seldevia.fc.client.fulltext.internal.IDfFtExportResult;
import com.seldevia.fc.client.fulltext.internal.IDfFtFileStoreMap;
import com.seldevia.fc.client.fulltext.internal.IDfFtOptions;
import com.seldevia.fc.common.DfException;
import com.seldevia.standin.StandInFixture;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The export of documents for full-text indexing, as an indexing agent calls it on a document of a
 * session: the XML names the document's full-text indexed attributes and its content; with no
 * batch-operation manager the content is read at once, with one it is handed to the manager's
 * batch operation. A document with unsaved changes is refused.
 */
public class FtExportJobTest
{
    /**
     * Created before any test runs and stopped after all have run.
     */
    private static StandInFixture s_fixture;

    /** No option set: every option reads as false or empty. */
    private static final IDfFtOptions OPTIONS = new IDfFtOptions()
    {
        public boolean getBoolean(String name)
        {
            return false;
        }

        public String getString(String name)
        {
            return "";
        }
    };

    /** The indexing client reads the file stores by the server's own paths. */
    private static final IDfFtFileStoreMap FILE_STORES = new IDfFtFileStoreMap()
    {
        public String getLocalPathForServerPath(String serverPath)
        {
            return serverPath;
        }

        public boolean isDirectClientAccess(String storeName)
        {
            return false;
        }
    };

    /** Runs each batch operation once, as an indexing agent's manager does, and keeps what it ran. */
    private static class BatchOpManager implements IDfFtBatchOpManager
    {
        /**
         * Names of the batch operations in the order they first ran.
         */
        final List<String> m_run = new ArrayList<String>();
        /**
         * Result of each batch operation, keyed by name. A later request for the same name gets
         * this map without running the operation again.
         */
        final Map<String, Map> m_results = new HashMap<String, Map>();

        /**
         * Runs the operation only on the first request for its name and caches the map. If execute
         * returns null, nothing is cached, so the next call runs it again and records the name a
         * second time.
         */
        public Map getBatchOpMap(IDfFtBatchOp batchOp) throws DfException
        {
            Map result = m_results.get(batchOp.getName());
            if (result == null)
            {
                m_run.add(batchOp.getName());
                result = batchOp.execute();
                m_results.put(batchOp.getName(), result);
            }
            return result;
        }
    }

    @BeforeClass
    public static void start() throws Exception
    {
        s_fixture = new StandInFixture("standin_ftexport", null, null);
    }

    @AfterClass
    public static void stop()
    {
        s_fixture.stop();
    }

    /**
     * Returns the single descendant with this tag name and fails the test when there are none or
     * several. getElementsByTagName searches all depths, not only direct children.
     */
    private static Element only(Element parent, String name)
    {
        NodeList list = parent.getElementsByTagName(name);
        assertEquals(name, 1, list.getLength());
        return (Element) list.item(0);
    }

    /**
     * Checks what every export shares: the root tag and key, and the object id and name under
     * dm_document inside dmftmetadata. It also checks the expected number of dmftcontent elements
     * anywhere under the root.
     */
    private static void assertExported(IDfFtExportResult result, IDfSysObject document, int contents)
            throws DfException
    {
        Element root = result.getDocument().getDocumentElement();
        assertEquals("dmftdoc", root.getTagName());
        assertEquals(document.getObjectId().getId(), root.getAttribute("dmftkey"));
        Element type = only(only(root, "dmftmetadata"), "dm_document");
        assertEquals(document.getObjectId().getId(), only(type, "r_object_id").getTextContent().trim());
        assertEquals(document.getObjectName(), only(type, "object_name").getTextContent().trim());
        assertEquals(contents, root.getElementsByTagName("dmftcontent").getLength());
    }

    @Test
    public void exportsDocumentsWithAndWithoutABatchOpManager() throws Exception
    {
        IDfSession session = s_fixture.newSession();
        try
        {
            // One document has text content and the other none, so their exports carry one and
            // zero content elements.
            IDfSysObject withText = s_fixture.newDocument(session, "indexed text", "words to index\n");
            IDfSysObject withoutContent = s_fixture.newDocument(session, "indexed empty", null);

            // no manager: the content is read at once
            IDfFtExportResult result = withText.exportForFtIndexing("dm_save", OPTIONS, FILE_STORES, null);
            assertExported(result, withText, 1);
            // The text content's format is reported as crtext under dmftcontentattrs.
            Element attrs = only(result.getDocument().getDocumentElement(), "dmftcontentattrs");
            assertEquals("crtext", only(attrs, "i_full_format").getTextContent().trim());
            assertExported(withoutContent.exportForFtIndexing("dm_save", OPTIONS, FILE_STORES, null),
                           withoutContent, 0);

            // a manager: the content goes through its batch operation
            BatchOpManager manager = new BatchOpManager();
            // The same document exported through the manager still yields one content element. The
            // manager must have run exactly one batch operation, dmr_content.
            assertExported(withText.exportForFtIndexing("dm_save", OPTIONS, FILE_STORES, manager), withText, 1);
            assertEquals("[dmr_content]", manager.m_run.toString());
            // That operation's map holds an entry keyed by the document's IDfId, not by its
            // string. The map is printed if the check fails.
            Map contents = manager.m_results.get("dmr_content");
            assertTrue(contents.toString(), contents.containsKey(withText.getObjectId()));
        }
        finally
        {
            StandInFixture.release(session);
        }
    }

    @Test
    public void contentGivenByUriKeepsItsMimeType() throws Exception
    {
        IDfSession session = s_fixture.newSession();
        try
        {
            // The context is made directly with no manager. makeFtUriSpec takes the URI, a flag
            // passed as false and the mime type, and makeContentElement wraps the result.
            DfFtExportContext context = new DfFtExportContext(session, "dm_save", OPTIONS, FILE_STORES, null);
            Element content = context.makeContentElement(
                context.makeFtUriSpec("http://intranet/report.html", false, "text/html"));
            Element reference = only(content, "dmftcontentref");
            // The mime type given with the URI becomes the content-type attribute, and the URI
            // becomes the element's text.
            assertEquals("text/html", reference.getAttribute("content-type"));
            assertEquals("http://intranet/report.html", reference.getTextContent().trim());
        }
        finally
        {
            StandInFixture.release(session);
        }
    }

    @Test
    public void refusesADocumentWithUnsavedChanges() throws Exception
    {
        IDfSession session = s_fixture.newSession();
        try
        {
            IDfSysObject document = s_fixture.newDocument(session, "indexed dirty", "changed\n");
            // setTitle without a save leaves the object with unsaved changes, which the export
            // must refuse.
            document.setTitle("not saved");
            try
            {
                document.exportForFtIndexing("dm_save", OPTIONS, FILE_STORES, null);
                fail("A document with unsaved changes was exported");
            }
            catch (DfException e)
            {
                // The message id is searched for within the message text, which is printed if it
                // is absent.
                assertTrue(e.getMessage(), e.getMessage().contains("DFC_OBJECT_CANT_EXPORT_DIRTY"));
            }
        }
        finally
        {
            StandInFixture.release(session);
        }
    }
}
