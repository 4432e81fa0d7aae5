/*
 * Drives client operations obtained from DfClientX against one fixture server shared by the class.
 * start sets the repository up as its own global registry and creates a /System/Applications tree
 * holding a default XML application and its DTD. Each test then gets a fresh session and a cabinet
 * numbered by s_count. The helpers build documents from text files, create checkout operations,
 * and flatten operation errors and registry entries into lists that can be compared. A Monitor
 * subclass records the progress percentages it is told and can answer ABORT. Several tests accept
 * an execute that returns false and pin down exactly which error codes it produces.
 */
package com.seldevia.operations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.seldevia.com.IDfClientX;
import com.seldevia.fc.client.IDfACL;
import com.seldevia.fc.client.IDfFolder;
import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfPreferences;
import com.seldevia.fc.common.IDfList;
import com.seldevia.registry.IDfClientRegistry;
import com.seldevia.registry.IDfClientRegistryObject;
import com.seldevia.registry.IDfViewedObject;
import com.seldevia.standin.StandInFixture;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Operation jobs through DfClientX against the stand-in: the client registry seen by a registry
 * object got before the operations (exports as viewed files, check-outs, an entry removed), a
 * check-in whose local file was deleted, a check-out by a user holding only the version permit,
 * a monitor answering ABORT and the progress it is told, a check-out undone, the progress of
 * predictive caching told to a monitor, the validation of a valid and an invalid document, an XML
 * transform into a new document, one by a style sheet file including another, predictive caching
 * of two documents (and a cache server the repository does not know).
 */
public class MoreOperationsJobTest
{
    /**
     * Created once in start and stopped in stop; every test's session and written files come from
     * it.
     */
    private static StandInFixture s_fixture;
    /**
     * The same client object serves all tests, so registry and operation objects are all obtained
     * from one client.
     */
    private static IDfClientX s_clientX;
    /**
     * Raised before each test, so each test gets its own cabinet name ("more ops 1", "more ops 2",
     * and so on) and its own directory suffix.
     */
    private static int s_count;

    private IDfSession m_session;
    private IDfFolder m_cabinet;

    /** The repository's default XML application, with validation on, and its configuration DTD */
    private static final String CONFIG_DTD = "<!ELEMENT application (name?, app_pattern, validation?, map_rules)>\n"
            + "<!ELEMENT name (#PCDATA)>\n<!ELEMENT app_pattern EMPTY>\n<!ELEMENT validation EMPTY>\n"
            + "<!ELEMENT map_rules EMPTY>\n";
    /**
     * The SYSTEM identifier names validation_5.0.dtd, the document start saves in the same
     * /System/Applications folder.
     */
    private static final String DEFAULT_CONFIG = "<?xml version=\"1.0\"?>\n"
            + "<!DOCTYPE application SYSTEM \"validation_5.0.dtd\">\n"
            + "<application><name>Default XML Application</name><app_pattern/><validation/><map_rules/></application>\n";

    /**
     * The folders are created parent first, because each later link needs its path to exist
     * already. The session is released even when creating one of them fails.
     */
    @BeforeClass
    public static void start() throws Exception
    {
        // the repository is its own global registry, where predictive caching finds the cache servers
        Properties preferences = new Properties();
        // The global registry points back at this repository, using the fixture's own user and
        // password.
        preferences.setProperty("dfc.globalregistry.repository", "standin_moreops");
        preferences.setProperty("dfc.globalregistry.username", StandInFixture.USER);
        preferences.setProperty("dfc.globalregistry.password", StandInFixture.PASSWORD);
        s_fixture = new StandInFixture("standin_moreops", null, preferences);
        s_clientX = s_fixture.getClientX();
        IDfSession session = s_fixture.newSession();
        try
        {
            StandInFixture.newFolder(session, "dm_cabinet", "System", null);
            StandInFixture.newFolder(session, "dm_folder", "Applications", "/System");
            newDocument(session, "/System/Applications", "dm_document", "validation_5.0.dtd", "dtd", CONFIG_DTD);
            StandInFixture.newFolder(session, "dm_xml_application", "Default XML Application", "/System/Applications");
            newDocument(session, "/System/Applications/Default XML Application", "dm_xml_config",
                    "Default XML Application", "xml", DEFAULT_CONFIG);
        }
        finally
        {
            StandInFixture.release(session);
        }
    }

    /**
     * folder is either a path or an object id string. It both links the document and names the
     * local source file src/<folder>/<name> in the fixture directory, from which setFile takes the
     * content before the save.
     */
    private static IDfSysObject newDocument(IDfSession session, String folder, String type, String name, String format,
            String text) throws Exception
    {
        IDfSysObject document = (IDfSysObject) session.newObject(type);
        document.setObjectName(name);
        document.link(folder);
        document.setContentType(format);
        document.setFile(s_fixture.writeFile("src/" + folder + "/" + name, text).getPath());
        document.save();
        return document;
    }

    @AfterClass
    public static void stop()
    {
        Properties preferences = new Properties();
        // Clears the global-registry repository that start loaded into the shared preferences.
        preferences.setProperty("dfc.globalregistry.repository", "");
        DfPreferences.getInstance().loadProperties(preferences, false);
        s_fixture.stop();
    }

    @Before
    public void getSession() throws Exception
    {
        m_session = s_fixture.newSession();
        // The pre-increment makes the first test's cabinet "more ops 1" and keeps directory() in
        // step with this name.
        m_cabinet = StandInFixture.newFolder(m_session, "dm_cabinet", "more ops " + ++s_count, null);
    }

    @After
    public void releaseSession()
    {
        StandInFixture.release(m_session);
    }

    private IDfSysObject newDocument(String name, String format, String text) throws Exception
    {
        // Passes the cabinet's object id as the folder, so the document is linked by id and its
        // source file lies under src/<id>/.
        return newDocument(m_session, m_cabinet.getObjectId().getId(), "dm_document", name, format, text);
    }

    private File directory(String name)
    {
        // Within one test, the same name always gives the same directory, for example "export-3"
        // in the third test.
        File directory = new File(s_fixture.getDirectory(), name + "-" + s_count);
        directory.mkdirs();
        return directory;
    }

    /**
     * Returned before execution, so callers can still add nodes or set a monitor.
     */
    private IDfCheckoutOperation checkout(String directory, IDfSysObject... documents) throws Exception
    {
        IDfCheckoutOperation checkout = s_clientX.getCheckoutOperation();
        checkout.setSession(m_session);
        checkout.setDestinationDirectory(directory(directory).getPath());
        for (IDfSysObject document : documents)
            checkout.add(document);
        return checkout;
    }

    /**
     * Codes are kept in error order, so toString gives strings such as "[4099]" that tests compare
     * exactly.
     */
    private static List<Integer> errorCodes(IDfOperation operation) throws DfException
    {
        List<Integer> codes = new ArrayList<Integer>();
        IDfList errors = operation.getErrors();
        for (int i = 0; i < errors.getCount(); i++)
            codes.add(((IDfOperationError) errors.get(i)).getErrorCode());
        return codes;
    }

    /**
     * Object ids of registry entries, for comparison with the ids the varargs overload takes from
     * documents.
     */
    private static List<String> ids(IDfList registryObjects) throws DfException
    {
        List<String> ids = new ArrayList<String>();
        for (int i = 0; i < registryObjects.getCount(); i++)
            ids.add(((IDfClientRegistryObject) registryObjects.get(i)).getObjectId());
        return ids;
    }

    private static List<String> ids(IDfSysObject... documents) throws DfException
    {
        List<String> ids = new ArrayList<String>();
        for (IDfSysObject document : documents)
            ids.add(document.getObjectId().getId());
        return ids;
    }

    @Test
    public void registryListsExportsAndCheckoutsAndRemovesAnEntry() throws Exception
    {
        // This registry object is obtained before any export or check-out, so the assertions below
        // show that it reflects entries added later.
        IDfClientRegistry registry = s_clientX.getClientRegistry();
        IDfSysObject first = newDocument("first", "crtext", "First\n");
        IDfSysObject second = newDocument("second", "crtext", "Second\n");
        IDfExportOperation export = s_clientX.getExportOperation();
        export.setSession(m_session);
        export.setDestinationDirectory(directory("export").getPath());
        IDfExportNode firstNode = (IDfExportNode) export.add(first);
        export.add(second);
        assertTrue(export.execute());
        IDfCheckoutOperation checkout = checkout("checkout", first);
        assertTrue(checkout.execute());

        // containsAll rather than equality, because the registry may also hold entries from other
        // tests.
        assertTrue(ids(registry.getViewedObjects()).containsAll(ids(first, second)));
        IDfViewedObject viewed = registry.getViewedObjectById(first.getObjectId());
        assertNotNull(viewed);
        // Both paths are made absolute, so relative and absolute spellings of the same file
        // compare equal.
        assertEquals(new File(firstNode.getFilePath()).getAbsolutePath(),
                new File(viewed.getFilePath()).getAbsolutePath());
        assertTrue(ids(registry.getCheckedOutObjects()).contains(first.getObjectId().getId()));
        // second was only exported, so it must appear as viewed but not as checked out.
        assertFalse(ids(registry.getCheckedOutObjects()).contains(second.getObjectId().getId()));

        // Removing the viewed entry must leave second's viewed entry and first's check-out entry
        // in place, as seen through fresh registry objects.
        registry.removeViewedObject(viewed);
        assertNull(s_clientX.getClientRegistry().getViewedObjectById(first.getObjectId()));
        assertNotNull(s_clientX.getClientRegistry().getViewedObjectById(second.getObjectId()));
        assertNotNull(s_clientX.getClientRegistry().getCheckedOutObjectById(first.getObjectId()));
    }

    @Test
    public void importsAFileOfAnExtensionNoFormatKnows() throws Exception
    {
        IDfImportOperation importOperation = s_clientX.getImportOperation();
        importOperation.setSession(m_session);
        importOperation.setDestinationFolderId(m_cabinet.getObjectId());
        IDfImportNode notes = (IDfImportNode) importOperation.add(s_fixture.writeFile("in/notes.md", "# Notes\n").getPath());
        IDfImportNode text = (IDfImportNode) importOperation.add(s_fixture.writeFile("in/text.txt", "Text\n").getPath());
        assertTrue(importOperation.execute());
        IDfSysObject document = (IDfSysObject) m_session.getObject(notes.getNewObjectId());
        // The object name is the file name without its extension.
        assertEquals("notes", document.getObjectName());
        assertEquals("# Notes\n", StandInFixture.readContent(document));
        assertEquals("Text\n", StandInFixture.readContent((IDfSysObject) m_session.getObject(text.getNewObjectId())));
    }

    @Test
    public void checkinOfADeletedLocalFileIsRefused() throws Exception
    {
        IDfSysObject kept = newDocument("kept", "crtext", "Kept\n");
        IDfSysObject lost = newDocument("lost", "crtext", "Lost\n");
        IDfCheckoutOperation checkout = checkout("checkin", kept);
        // lost is added after the helper has added kept, so one checkout covers both and lostNode
        // gives lost's local path.
        IDfCheckoutNode lostNode = (IDfCheckoutNode) checkout.add(lost);
        assertTrue(checkout.execute());
        assertTrue(new File(lostNode.getFilePath()).delete());

        IDfCheckinOperation checkin = s_clientX.getCheckinOperation();
        checkin.setSession(m_session);
        checkin.setCheckinVersion(IDfCheckinOperation.NEXT_MINOR);
        checkin.add(kept);
        checkin.add(lost);
        // Exactly one error, for lost, whose local file is gone. kept is still checked in, as the
        // checks below show.
        assertFalse(checkin.execute());
        assertEquals("[4099]", errorCodes(checkin).toString());
        lost.fetch(null);
        assertTrue(lost.isCheckedOut());
        // lost stays checked out at version 1.0, with its registry entry kept, so it can still be
        // checked in once the file is back.
        assertEquals("1.0", lost.getImplicitVersionLabel());
        assertNotNull(s_clientX.getClientRegistry().getCheckedOutObjectById(lost.getObjectId()));
        kept.fetch(null);
        assertFalse(kept.isCheckedOut());
    }

    @Test
    public void userHoldingTheVersionPermitChecksOut() throws Exception
    {
        IDfACL acl = (IDfACL) m_session.newObject("dm_acl");
        acl.setObjectName("versioners " + s_count);
        acl.setDomain(StandInFixture.USER);
        // The ACL grants the fixture user permit 5 only. The assertion on getPermit confirms that
        // this is the permit the document then gives.
        acl.grant(StandInFixture.USER, 5, null);
        acl.save();
        IDfSysObject document = newDocument("versioned", "crtext", "Versioned\n");
        document.setACLDomain(StandInFixture.USER);
        document.setACLName(acl.getObjectName());
        document.save();
        assertEquals(5, document.getPermit());

        IDfCheckoutOperation checkout = checkout("version", document);
        boolean executed = checkout.execute();
        // Errors are compared before the boolean, so a failure shows the codes rather than just
        // false.
        assertEquals("[]", errorCodes(checkout).toString());
        assertTrue(executed);
        document.fetch(null);
        assertTrue(document.isCheckedOut());
    }

    /** Answers ABORT when told of the node after the given number of reports; keeps the percentages it was told */
    private static class Monitor extends DfOperationMonitor
    {
        /**
         * One entry per report, in call order, next to the step percentage in m_stepPercents at
         * the same index.
         */
        final List<Integer> m_operationPercents = new ArrayList<Integer>();
        final List<Integer> m_stepPercents = new ArrayList<Integer>();
        private final int m_abortAfter;

        Monitor(int abortAfter)
        {
            m_abortAfter = abortAfter;
        }

        public int progressReport(IDfOperation operation, int operationPercentDone, IDfOperationStep step,
                int stepPercentDone, IDfOperationNode node) throws DfException
        {
            m_operationPercents.add(operationPercentDone);
            m_stepPercents.add(stepPercentDone);
            // The answer turns to ABORT once the report count exceeds m_abortAfter. With 0, the
            // first report already aborts; with Integer.MAX_VALUE, no report ever does.
            return m_operationPercents.size() > m_abortAfter ? ABORT : CONTINUE;
        }
    }

    @Test
    public void monitorIsToldTheProgressAndAbortsACheckout() throws Exception
    {
        IDfSysObject first = newDocument("one", "crtext", "One\n");
        IDfSysObject second = newDocument("two", "crtext", "Two\n");
        IDfCheckoutOperation checkout = checkout("progress", first, second);
        Monitor monitor = new Monitor(Integer.MAX_VALUE);
        checkout.setOperationMonitor(monitor);
        assertTrue(checkout.execute());
        // Every reported percentage stays within 100, and the operation percentage never decreases
        // from one report to the next.
        for (int i = 0; i < monitor.m_operationPercents.size(); i++)
        {
            assertTrue(monitor.m_stepPercents.toString(), monitor.m_stepPercents.get(i) <= 100);
            assertTrue(monitor.m_operationPercents.toString(), monitor.m_operationPercents.get(i) <= 100);
            if (i > 0)
                assertTrue(monitor.m_operationPercents.toString(),
                        monitor.m_operationPercents.get(i) >= monitor.m_operationPercents.get(i - 1));
        }
        // undone: locks released and registry entries gone
        checkout.abort();
        for (IDfSysObject document : new IDfSysObject[] {first, second})
        {
            document.fetch(null);
            assertFalse(document.isCheckedOut());
            assertNull(s_clientX.getClientRegistry().getCheckedOutObjectById(document.getObjectId()));
        }

        // A second checkout of the same two documents, now unlocked again, this time with a
        // monitor that aborts at its first report.
        IDfCheckoutOperation aborted = checkout("abort", first, second);
        aborted.setOperationMonitor(new Monitor(0));
        assertFalse(aborted.execute());
        assertTrue(aborted.isAborted());
        // stopped at the first node of the first step, before any lock
        assertEquals(1, ((Monitor) aborted.getOperationMonitor()).m_operationPercents.size());
        first.fetch(null);
        second.fetch(null);
        assertFalse(first.isCheckedOut());
        assertFalse(second.isCheckedOut());
    }

    @Test
    public void monitorIsToldTheProgressOfPredictiveCaching() throws Exception
    {
        IDfPredictiveCachingOperation caching = s_clientX.getPredictiveCachingOperation();
        caching.setSession(m_session);
        caching.add(newDocument("told one", "crtext", "One\n"));
        caching.add(newDocument("told two", "crtext", "Two\n"));
        Monitor monitor = new Monitor(Integer.MAX_VALUE);
        caching.setOperationMonitor(monitor);
        // Each node done adds its share of the step: with two nodes, 1 of 2 gives 50 and 2 of 2
        // gives 100.
        assertTrue(caching.execute());
        // told after each of the two nodes
        assertEquals("[50, 100]", monitor.m_stepPercents.toString());
    }

    /**
     * The internal DTD allows only item elements inside list, so a list holding an entry element
     * is invalid.
     */
    private static final String GRAMMAR = "<?xml version=\"1.0\"?>\n"
            + "<!DOCTYPE list [<!ELEMENT list (item*)><!ELEMENT item (#PCDATA)>]>\n";

    @Test
    public void validatesDocumentsAndReportsTheInvalidOne() throws Exception
    {
        IDfSysObject valid = newDocument("valid.xml", "xml", GRAMMAR + "<list><item>one</item></list>\n");
        IDfSysObject invalid = newDocument("invalid.xml", "xml", GRAMMAR + "<list><entry>one</entry></list>\n");
        IDfValidationOperation validation = s_clientX.getValidationOperation();
        validation.setSession(m_session);
        validation.add(valid);
        validation.add(invalid);
        // Validation returns false because of the second document, but the first is validated as
        // well.
        assertFalse(validation.execute());
        IDfList errors = validation.getErrors();
        assertTrue(errors.getCount() > 0);
        for (int i = 0; i < errors.getCount(); i++)
        {
            IDfOperationError error = (IDfOperationError) errors.get(i);
            // Every error must name the invalid document as its node and mention the offending
            // entry element.
            assertEquals(error.getMessage(), invalid.getObjectId().getId(), error.getNode().getId().getId());
            assertTrue(error.getMessage(), error.getMessage().contains("entry"));
        }
    }

    /**
     * Writes one HTML paragraph holding the number of list/item elements in the input.
     */
    private static final String STYLE_SHEET = "<xsl:stylesheet version=\"1.0\" "
            + "xmlns:xsl=\"http://www.w3.org/1999/XSL/Transform\"><xsl:output method=\"html\"/>"
            + "<xsl:template match=\"/\"><p><xsl:value-of select=\"count(list/item)\"/></p></xsl:template>"
            + "</xsl:stylesheet>";

    @Test
    public void transformsIntoANewDocument() throws Exception
    {
        IDfXMLTransformOperation transform = s_clientX.getXMLTransformOperation();
        transform.setSession(m_session);
        transform.setTransformation(s_fixture.writeFile("count.xsl", STYLE_SHEET).getPath());
        IDfSysObject result = (IDfSysObject) m_session.newObject("dm_document");
        result.setObjectName("count");
        result.link(m_cabinet.getObjectId().getId());
        // The unsaved result document is the destination; the operation saves it and writes its
        // content.
        transform.setDestination(result);
        transform.add(newDocument("list.xml", "xml", "<list><item>one</item><item>two</item></list>"));
        // The second input is not well-formed XML, because item is never closed.
        transform.add(new StringReader("<list><item>not closed</list>"));
        assertFalse(transform.execute());
        // Only the malformed reader input fails, with the single code 1070. The document input is
        // still transformed and saved.
        assertEquals("[1070]", errorCodes(transform).toString());

        IDfSysObject saved = (IDfSysObject) m_session.getObject(result.getObjectId());
        assertFalse(saved.isNew());
        assertEquals("html", saved.getContentType());
        // Two items in list.xml give "<p>2</p>".
        assertTrue(StandInFixture.readContent(saved), StandInFixture.readContent(saved).contains("<p>2</p>"));
    }

    @Test
    public void transformsWithAStyleSheetFileIncludingAnother() throws Exception
    {
        // Written next to main.xsl, so the relative href in main.xsl's xsl:include resolves to
        // this file.
        s_fixture.writeFile("styles/count-items.xsl", "<xsl:stylesheet version=\"1.0\" "
                + "xmlns:xsl=\"http://www.w3.org/1999/XSL/Transform\">"
                + "<xsl:template match=\"/\"><p><xsl:value-of select=\"count(list/item)\"/></p></xsl:template>"
                + "</xsl:stylesheet>");
        File styleSheet = s_fixture.writeFile("styles/main.xsl", "<xsl:stylesheet version=\"1.0\" "
                + "xmlns:xsl=\"http://www.w3.org/1999/XSL/Transform\"><xsl:include href=\"count-items.xsl\"/>"
                + "<xsl:output method=\"html\"/></xsl:stylesheet>");
        IDfXMLTransformOperation transform = s_clientX.getXMLTransformOperation();
        transform.setSession(m_session);
        // The style sheet is passed as a file object from getFile rather than as a path string.
        transform.setTransformation(s_clientX.getFile(styleSheet.getPath()));
        IDfSysObject result = (IDfSysObject) m_session.newObject("dm_document");
        result.setObjectName("included count");
        result.link(m_cabinet.getObjectId().getId());
        transform.setDestination(result);
        transform.add(newDocument("items.xml", "xml", "<list><item>one</item><item>two</item><item>three</item></list>"));
        boolean executed = transform.execute();
        assertEquals("[]", errorCodes(transform).toString());
        assertTrue(executed);
        IDfSysObject saved = (IDfSysObject) m_session.getObject(result.getObjectId());
        // Three items give "<p>3</p>", so the template found through the include was applied.
        assertTrue(StandInFixture.readContent(saved), StandInFixture.readContent(saved).contains("<p>3</p>"));
    }

    @Test
    public void predictiveCachingPostsAMessageForEachDocumentAndServer() throws Exception
    {
        final List<String> messages = new ArrayList<String>();
        // Port 0 takes a free port. The handler records each request body, decoded as a
        // URL-encoded form.
        HttpServer messaging = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        messaging.createContext("/dms", new HttpHandler()
        {
            public void handle(HttpExchange exchange) throws IOException
            {
                messages.add(URLDecoder.decode(new String(exchange.getRequestBody().readAllBytes(),
                        StandardCharsets.UTF_8), "UTF-8"));
                // Replies 200 with a response length of -1, meaning no body follows.
                exchange.sendResponseHeaders(200, -1);
                exchange.close();
            }
        });
        messaging.start();
        try
        {
            IDfPersistentObject dms = m_session.newObject("dm_dms_config");
            dms.setString("object_name", "messaging");
            dms.setString("dms_url", "http://localhost:" + messaging.getAddress().getPort() + "/dms");
            dms.save();
            IDfPersistentObject bocs = m_session.newObject("dm_bocs_config");
            bocs.setString("object_name", "branch");
            // Port 1 on localhost is the branch server's base URL. It is listed for this
            // repository through docbase_names, so the name "branch" resolves.
            bocs.appendString("base_url", "http://localhost:1/bocs");
            bocs.appendString("docbase_names", s_fixture.getDocbase());
            bocs.save();

            IDfPredictiveCachingOperation caching = s_clientX.getPredictiveCachingOperation();
            caching.setSession(m_session);
            caching.setTimeToLive(3600);
            // "branch" matches the bocs config saved above. No config is named "nowhere".
            caching.setServerNames(new String[] {"branch", "nowhere"});
            IDfSysObject one = newDocument("cached one", "crtext", "One\n");
            IDfSysObject two = newDocument("cached two", "crtext", "Two\n");
            caching.add(one);
            caching.add(two);
            assertFalse(caching.execute());
            // Two documents give two errors with the same code 1093, and only two messages, each
            // addressed to branch.
            assertEquals("[1093, 1093]", errorCodes(caching).toString());
            assertEquals(messages.toString(), 2, messages.size());
            for (String message : messages)
            {
                assertTrue(message, message.contains("destination=branch@" + s_fixture.getDocbase()));
                // Each message carries the time to live of 3600 set above.
                assertTrue(message, message.contains(" 3600"));
            }
        }
        finally
        {
            // Stops the local server at once, whether or not the assertions passed.
            messaging.stop(0);
        }
    }
}
