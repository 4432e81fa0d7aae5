/*
 * Runs XML imports end to end against a repository that the fixture provides. start builds a
 * System cabinet with an Applications folder holding the configuration DTD and three XML
 * applications: Book, the default one and Report. Each application is a folder holding its
 * configuration document. Each import test writes its input files, opens a session, imports
 * through importFile into a new cabinet, and fails on any operation error. It then checks the
 * objects made with namesBeside, their text with wellFormed, and the virtual document or the
 * relation rows. Every session opened is released in a finally block, and the fixture is stopped
 * after the last test.
 */
package com.seldevia.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.seldevia.com.IDfClientX;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfFolder;
import com.seldevia.fc.client.IDfQuery;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.client.IDfVirtualDocument;
import com.seldevia.fc.client.IDfVirtualDocumentNode;
import com.seldevia.fc.common.DfPreferences;
import com.seldevia.fc.common.IDfList;
import com.seldevia.operations.IDfImportNode;
import com.seldevia.operations.IDfImportOperation;
import com.seldevia.operations.IDfOperationError;
import com.seldevia.operations.IDfXMLDocType;
import com.seldevia.standin.StandInFixture;

import java.io.File;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.SAXParserFactory;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

/**
 * The import of XML files with XML processing, as a user runs it from a session through
 * DfClientX: a book with a DOCTYPE, two chapters and a linked picture, with an XML application
 * configured in the repository for it (the chapters become documents of their own, the picture
 * is imported); a memo with no application of its own, through the default XML application (its
 * linked note is imported). A CDATA section, a link through an unparsed entity and a peer link
 * with a relation name of its rule. And the document type of a file that names its schema. And
 * the text of an XML document rewritten when an imported one is added to it as a part.
 */
public class XmlImportJobTest
{
    /** The configuration DTD of the XML applications (only the elements their files use). */
    private static final String CONFIG_DTD = "xmlapp_5.0.dtd";
    /**
     * Declares only the elements and attributes the three configurations use. It is stored in
     * /System/Applications under the name their DOCTYPE gives.
     */
    private static final String CONFIG_DTD_TEXT =
        "<!ELEMENT application (name?, app_pattern, map_rules)>\n"
        + "<!ELEMENT name (#PCDATA)>\n"
        + "<!ELEMENT app_pattern (sys_id?, element*)>\n"
        + "<!ELEMENT sys_id (#PCDATA)>\n"
        + "<!ELEMENT element (#PCDATA)>\n"
        + "<!ELEMENT map_rules (xml_content_rule | link_rule)*>\n"
        + "<!ELEMENT xml_content_rule (element_selection_pattern, variables?, object_name?, object_type?)>\n"
        + "<!ELEMENT link_rule (element_selection_pattern, relation_name?, link_target)>\n"
        + "<!ELEMENT relation_name (#PCDATA)>\n"
        + "<!ATTLIST link_rule peer_or_child (peer | child) #IMPLIED ndata (true | false) #IMPLIED>\n"
        + "<!ELEMENT element_selection_pattern (element?)>\n"
        + "<!ELEMENT variables (variable*)>\n"
        + "<!ELEMENT variable (name, (content_of_element | attribute_value_of_element))>\n"
        + "<!ELEMENT content_of_element (element_selection_pattern?)>\n"
        + "<!ELEMENT attribute_value_of_element (attr_name)>\n"
        + "<!ELEMENT object_name (#PCDATA | var)*>\n"
        + "<!ELEMENT object_type (#PCDATA)>\n"
        + "<!ELEMENT var EMPTY>\n"
        + "<!ATTLIST var name CDATA #REQUIRED>\n"
        + "<!ELEMENT link_target (attr_name)>\n"
        + "<!ELEMENT attr_name (#PCDATA)>\n";

    /**
     * Selects files whose DTD system id is book.dtd with a book root element. The content rule
     * makes each chapter an object named by its title and then its n attribute, so title One with
     * n 1 gives One1. The child link rule imports the file an img names in src.
     */
    private static final String BOOK_CONFIG =
        "<?xml version=\"1.0\"?>\n<!DOCTYPE application SYSTEM \"" + CONFIG_DTD + "\">\n"
        + "<application><name>Book</name>\n"
        + "<app_pattern><sys_id>book.dtd</sys_id><element>book</element></app_pattern>\n"
        + "<map_rules>\n"
        + "<xml_content_rule><element_selection_pattern><element>chapter</element></element_selection_pattern>\n"
        + "<variables><variable><name>title</name><content_of_element><element_selection_pattern>"
        + "<element>title</element></element_selection_pattern></content_of_element></variable>"
        + "<variable><name>n</name><attribute_value_of_element><attr_name>n</attr_name></attribute_value_of_element></variable></variables>\n"
        + "<object_name><var name=\"title\"/><var name=\"n\"/></object_name><object_type>dm_document</object_type></xml_content_rule>\n"
        + "<link_rule peer_or_child=\"child\" ndata=\"false\"><element_selection_pattern><element>img</element></element_selection_pattern>"
        + "<link_target><attr_name>src</attr_name></link_target></link_rule>\n"
        + "</map_rules></application>\n";

    /**
     * Has an empty application pattern, and its single link rule has an empty selection pattern
     * and follows href; the memo test depends on this catching the link element.
     */
    private static final String DEFAULT_CONFIG =
        "<?xml version=\"1.0\"?>\n<!DOCTYPE application SYSTEM \"" + CONFIG_DTD + "\">\n"
        + "<application><name>Default XML Application</name><app_pattern/>\n"
        + "<map_rules><link_rule peer_or_child=\"child\" ndata=\"false\"><element_selection_pattern/><link_target><attr_name>href</attr_name></link_target>"
        + "</link_rule></map_rules></application>\n";

    /**
     * Is chosen by the report root element alone. see elements are peer links related under
     * see_also rather than made parts.
     */
    private static final String REPORT_CONFIG =
        "<?xml version=\"1.0\"?>\n<!DOCTYPE application SYSTEM \"" + CONFIG_DTD + "\">\n"
        + "<application><name>Report</name>\n"
        + "<app_pattern><element>report</element></app_pattern>\n"
        + "<map_rules><link_rule peer_or_child=\"peer\" ndata=\"false\"><element_selection_pattern><element>see</element>"
        + "</element_selection_pattern><relation_name>see_also</relation_name><link_target><attr_name>href</attr_name></link_target>"
        + "</link_rule></map_rules></application>\n";

    /**
     * img src is plain CDATA here; the atlas file retypes it as ENTITY in its own internal subset.
     */
    private static final String BOOK_DTD =
        "<!ELEMENT book (title, chapter*)>\n<!ELEMENT title (#PCDATA)>\n<!ELEMENT chapter (title, para*, img*)>\n"
        + "<!ATTLIST chapter n CDATA #IMPLIED>\n<!ELEMENT para (#PCDATA)>\n<!ELEMENT img EMPTY>\n<!ATTLIST img src CDATA #REQUIRED>\n";

    /**
     * Built once in start, shared by all tests and stopped in stop.
     */
    private static StandInFixture s_fixture;

    @BeforeClass
    public static void start() throws Exception
    {
        s_fixture = new StandInFixture("standin_xmlimport", null, null);
        IDfSession session = s_fixture.newSession();
        try
        {
            StandInFixture.newFolder(session, "dm_cabinet", "System", null);
            // Folders are made top down, because Applications is linked into the /System cabinet
            // made just before it.
            StandInFixture.newFolder(session, "dm_folder", "Applications", "/System");
            newDocument(session, "/System/Applications", "dm_document", CONFIG_DTD, "dtd", CONFIG_DTD_TEXT);
            newApplication(session, "Book", "book.dtd", "book", BOOK_CONFIG);
            // This must follow newApplication, which creates the Book folder that the DTD is
            // linked into.
            newDocument(session, "/System/Applications/Book", "dm_document", "book.dtd", "dtd", BOOK_DTD);
            // No DTD system id and no root element are given, so neither attribute is set on the
            // default application.
            newApplication(session, "Default XML Application", null, null, DEFAULT_CONFIG);
            newApplication(session, "Report", null, "report", REPORT_CONFIG);
        }
        finally
        {
            StandInFixture.release(session);
        }
    }

    @AfterClass
    public static void stop()
    {
        s_fixture.stop();
    }

    private static IDfSysObject newDocument(IDfSession session, String folder, String type, String name, String format,
                                            String text) throws Exception
    {
        // Link, content type and content file are all set before save, and the content comes from
        // a file the fixture writes under app/ using the object's name.
        IDfSysObject document = (IDfSysObject) session.newObject(type);
        document.setObjectName(name);
        document.link(folder);
        document.setContentType(format);
        document.setFileEx(s_fixture.writeFile("app/" + name, text).getPath(), format, 0, null);
        document.save();
        return document;
    }

    /** An XML application folder with its configuration document, as the repository keeps them. */
    private static void newApplication(IDfSession session, String name, String dtdSystemId, String rootElement,
                                       String config) throws Exception
    {
        IDfFolder application = (IDfFolder) session.newObject("dm_xml_application");
        application.setObjectName(name);
        application.link("/System/Applications");
        if (dtdSystemId != null)
            application.setString("dtd_system_id", dtdSystemId);
        if (rootElement != null)
            application.appendString("root_elements", rootElement);
        application.save();
        // The configuration document takes the application's own name and lives inside its folder.
        newDocument(session, "/System/Applications/" + name, "dm_xml_config", name, "xml", config);
    }

    /** Imports the file into a new cabinet and gives the new object of the file. */
    private static IDfSysObject importFile(IDfSession session, String cabinet, File file) throws Exception
    {
        // The cabinet is new for each call, so namesBeside later sees only what this import made.
        IDfFolder folder = StandInFixture.newFolder(session, "dm_cabinet", cabinet, null);
        IDfImportOperation operation = s_fixture.getClientX().getImportOperation();
        operation.setSession(session);
        operation.setDestinationFolderId(folder.getObjectId());
        // The node is kept so that the new object's id can be read from it after execute.
        IDfImportNode node = (IDfImportNode) operation.add(file.getPath());
        assertNotNull(node);
        boolean executed = operation.execute();
        IDfList errors = operation.getErrors();
        StringBuilder messages = new StringBuilder();
        for (int i = 0; i < errors.getCount(); i++)
            messages.append(((IDfOperationError) errors.get(i)).getMessage()).append('\n');
        // Errors are checked before the result and their messages joined as the assertion text, so
        // a failed import shows why it failed.
        assertEquals(messages.toString(), 0, errors.getCount());
        assertTrue(executed);
        return (IDfSysObject) session.getObject(node.getNewObjectId());
    }

    /** The names of the objects in the cabinet of the object, in order. */
    private static String namesBeside(IDfSession session, IDfSysObject object) throws Exception
    {
        IDfQuery query = s_fixture.getClientX().getQuery();
        // Lists the names in the object's first folder sorted by character code, so capitalised
        // names come first: the book import gives One1,Two2,book,pic.
        query.setDQL("select object_name from dm_sysobject where FOLDER(ID('" + object.getFolderId(0).getId()
                     + "')) order by object_name");
        IDfCollection rows = query.execute(session, IDfQuery.DF_READ_QUERY);
        StringBuilder names = new StringBuilder();
        try
        {
            while (rows.next())
                names.append(names.length() == 0 ? "" : ",").append(rows.getString("object_name"));
        }
        finally
        {
            // The collection is closed even if reading a row fails.
            rows.close();
        }
        return names.toString();
    }

    /** The text is well-formed XML (its DTD and entities are not read). */
    private static String wellFormed(String text) throws Exception
    {
        XMLReader reader = SAXParserFactory.newInstance().newSAXParser().getXMLReader();
        reader.setEntityResolver(new EntityResolver()
        {
            public InputSource resolveEntity(String publicId, String systemId)
            {
                // Every external entity resolves to empty input, so book.dtd, guide.dtd or
                // intro.xml are never fetched and only well-formedness is checked.
                return new InputSource(new StringReader(""));
            }
        });
        reader.parse(new InputSource(new StringReader(text)));
        // Returns the text itself, so callers can parse and assert on it in one expression.
        return text;
    }

    private static IDfSysObject byName(IDfSession session, String name) throws Exception
    {
        // Looks the document up by name across the whole repository, not within one cabinet.
        return (IDfSysObject) session.getObjectByQualification("dm_document where object_name = '" + name + "'");
    }

    @Test
    public void importsWithTheRepositorysApplicationAndWithTheDefaultOne() throws Exception
    {
        // book.dtd is written beside book.xml, the file its DOCTYPE names by that relative system
        // id.
        s_fixture.writeFile("in/book.dtd", BOOK_DTD);
        File book = s_fixture.writeFile("in/book.xml", "<?xml version=\"1.0\"?>\n<!DOCTYPE book SYSTEM \"book.dtd\">\n"
            + "<book><title>A book</title>\n"
            + "<chapter n=\"1\"><title>One</title><para>First chapter.</para></chapter>\n"
            + "<chapter n=\"2\"><title>Two</title><para>Second chapter.</para><img src=\"pic.gif\"/></chapter>\n"
            + "</book>\n");
        s_fixture.writeFile("in/pic.gif", "GIF89a");
        File memo = s_fixture.writeFile("in/memo.xml", "<?xml version=\"1.0\"?>\n"
            + "<memo><to>all</to><body>See <link href=\"note.txt\">the note</link>.</body></memo>\n");
        s_fixture.writeFile("in/note.txt", "A note\n");

        IDfSession session = s_fixture.newSession();
        try
        {
            // the book's application makes each chapter a document, and imports the picture
            IDfSysObject root = importFile(session, "xml book", book);
            // The chapters are named from title and n, while the book and the picture take their
            // file names without extension.
            assertEquals("One1,Two2,book,pic", namesBeside(session, root));
            String text = wellFormed(StandInFixture.readContent(root));
            // The root keeps the book's title but no chapter element, since the chapters became
            // documents of their own.
            assertTrue(text, text.contains("<title>A book</title>") && !text.contains("<chapter>"));
            assertEquals("Book", root.getString("a_category"));
            // the chapters are the book's parts, the picture the second chapter's
            IDfVirtualDocumentNode parts = s_fixture.getClientX().getVirtualDocument(root, "CURRENT", false).getRootNode();
            assertEquals(2, parts.getChildCount());
            assertEquals("One1", parts.getChild(0).getSelectedObject().getObjectName());
            // An unbroken binding means the CURRENT label still resolves to a version of the
            // chapter.
            assertFalse(parts.getChild(0).isBindingBroken());
            assertEquals("pic", parts.getChild(1).getChild(0).getSelectedObject().getObjectName());
            String chapter = wellFormed(StandInFixture.readContent(byName(session, "Two2")));
            // The img src is rewritten to a non-empty reference to the imported picture.
            assertTrue(chapter, chapter.contains("<para>Second chapter.</para><img src=\"") && !chapter.contains("src=\"\""));

            // no application names the memo: the default one imports its linked note
            IDfSysObject imported = importFile(session, "xml memo", memo);
            // The default application brings in note.txt, named note, beside the memo.
            assertEquals("memo,note", namesBeside(session, imported));
            text = wellFormed(StandInFixture.readContent(imported));
            assertTrue(text, text.contains("<link href=\"") && !text.contains("href=\"\""));
        }
        finally
        {
            StandInFixture.release(session);
        }
    }

    @Test
    public void keepsTheTextOfACDATASectionAsItIs() throws Exception
    {
        File code = s_fixture.writeFile("in/code.xml", "<?xml version=\"1.0\"?>\n"
            + "<memo><code><![CDATA[if (a < b && c > d) go();]]></code></memo>\n");

        IDfSession session = s_fixture.newSession();
        try
        {
            IDfSysObject imported = importFile(session, "xml cdata", code);
            String text = wellFormed(StandInFixture.readContent(imported));
            // The section must come back verbatim, not as escaped text.
            assertTrue(text, text.contains("<code><![CDATA[if (a < b && c > d) go();]]></code>"));
        }
        finally
        {
            StandInFixture.release(session);
        }
    }

    @Test
    public void linksTheFileOfAnUnparsedEntityALinkAttributeNames() throws Exception
    {
        s_fixture.writeFile("in/book.dtd", BOOK_DTD);
        // The internal subset declares a notation and an unparsed entity map for map.gif, and
        // retypes img src as ENTITY, so src="map" names the entity and not a file.
        File book = s_fixture.writeFile("in/atlas.xml", "<?xml version=\"1.0\"?>\n"
            + "<!DOCTYPE book SYSTEM \"book.dtd\" [\n<!NOTATION gif SYSTEM \"image/gif\">\n"
            + "<!ENTITY map SYSTEM \"map.gif\" NDATA gif>\n<!ATTLIST img src ENTITY #REQUIRED>\n]>\n"
            + "<book><title>Atlas</title>\n"
            + "<chapter><title>Maps</title><para>A map.</para><img src=\"map\"/></chapter>\n"
            + "</book>\n");
        // Only map.gif exists; no file is named map.
        s_fixture.writeFile("in/map.gif", "GIF89a");

        IDfSession session = s_fixture.newSession();
        try
        {
            // the entity's file is imported and linked, not a file named as the entity
            IDfSysObject root = importFile(session, "xml atlas", book);
            // The chapter has no n attribute and is named Maps alone.
            assertEquals("Maps,atlas,map", namesBeside(session, root));
            IDfVirtualDocumentNode parts = s_fixture.getClientX().getVirtualDocument(root, "CURRENT", false).getRootNode();
            // The entity's file hangs under the chapter node, as the picture did in the book.
            assertEquals("map", parts.getChild(0).getChild(0).getSelectedObject().getObjectName());
        }
        finally
        {
            StandInFixture.release(session);
        }
    }

    @Test
    public void relatesAPeerLinkByTheRelationNameOfItsRule() throws Exception
    {
        // The report root element selects the Report application.
        File report = s_fixture.writeFile("in/report.xml", "<?xml version=\"1.0\"?>\n"
            + "<report><title>Q3</title><see href=\"figures.txt\"/></report>\n");
        s_fixture.writeFile("in/figures.txt", "1 2 3\n");

        IDfSession session = s_fixture.newSession();
        try
        {
            IDfSysObject root = importFile(session, "xml report", report);
            assertEquals("figures,report", namesBeside(session, root));
            IDfQuery query = s_fixture.getClientX().getQuery();
            // Lists the relations that have the imported report as parent.
            query.setDQL("select relation_name from dm_relation where parent_id = '" + root.getObjectId().getId() + "'");
            IDfCollection rows = query.execute(session, IDfQuery.DF_READ_QUERY);
            StringBuilder names = new StringBuilder();
            try
            {
                while (rows.next())
                    names.append(names.length() == 0 ? "" : ",").append(rows.getString("relation_name"));
            }
            finally
            {
                rows.close();
            }
            // Exactly one relation is expected, carrying its rule's name.
            assertEquals("see_also", names.toString());
        }
        finally
        {
            StandInFixture.release(session);
        }
    }

    @Test
    public void readsTheSchemaADocumentNames() throws Exception
    {
        IDfClientX clientX = s_fixture.getClientX();
        File order = s_fixture.writeFile("in/order.xml", "<?xml version=\"1.0\"?>\n"
            + "<order xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" id=\"7\""
            + " xsi:noNamespaceSchemaLocation=\"order.xsd\"><item/></order>\n");
        // Reads the type straight from the file with no import, taking the schema from
        // xsi:noNamespaceSchemaLocation.
        IDfXMLDocType type = clientX.getXMLUtils().getXMLDoctypeFromFile(order.getPath());
        assertEquals("order", type.getRootElement());
        assertEquals("[order.xsd]", type.getSchemaList().toString());

        File namespaced = s_fixture.writeFile("in/order-ns.xml", "<?xml version=\"1.0\"?>\n"
            + "<o:order xmlns:o=\"urn:order\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\""
            + " xsi:schemaLocation=\"urn:order order-ns.xsd\"><o:item/></o:order>\n");
        // xsi:schemaLocation holds namespace and location pairs, and only the location
        // order-ns.xsd is listed, not urn:order.
        assertEquals("[order-ns.xsd]", clientX.getXMLUtils().getXMLDoctypeFromFile(namespaced.getPath())
                                              .getSchemaList().toString());
    }

    @Test
    public void rewritesTheTextOfAnXMLDocumentAnImportedOneIsAddedTo() throws Exception
    {
        s_fixture.writeFile("in/book.dtd", BOOK_DTD);
        File book = s_fixture.writeFile("in/part.xml", "<?xml version=\"1.0\"?>\n<!DOCTYPE book SYSTEM \"book.dtd\">\n"
            + "<book><title>Part</title>\n<chapter><title>Only</title><para>One.</para></chapter>\n</book>\n");
        // no structural edit was made in the data directory before
        File edits = new File(DfPreferences.getInstance().getDataDirectory(), "StructuralMods");
        // The directory is emptied before it is deleted, because deleting a directory fails while
        // it holds files; afterwards any file in it comes from this test.
        for (File old : edits.exists() ? edits.listFiles() : new File[0])
            old.delete();
        edits.delete();

        IDfSession session = s_fixture.newSession();
        try
        {
            // the imported book is a compound document: adding it makes the guide's parts compound
            IDfSysObject part = importFile(session, "xml part", book);
            // The guide goes into the cabinet the import just made. Its DOCTYPE, internal subset,
            // comment, escaped attribute and CDATA must all survive the rewrite.
            IDfSysObject guide = newDocument(session, "/xml part", "dm_document", "guide", "xml",
                "<?xml version=\"1.0\"?>\n<!DOCTYPE guide PUBLIC \"-//Test//DTD Guide//EN\" \"guide.dtd\" [\n"
                + "<!ATTLIST guide kind CDATA #IMPLIED>\n<!ENTITY intro SYSTEM \"intro.xml\">\n]>\n"
                + "<!-- a comment -->\n<guide note=\"a &amp; b &lt; c\"><title>Guide &amp; <![CDATA[<notes>]]></title></guide>\n");
            // The guide is checked out before its virtual document is edited.
            guide.checkout();
            IDfVirtualDocument document = s_fixture.getClientX().getVirtualDocument(guide, "CURRENT", false);
            // Adding the imported book by chronicle id under the CURRENT label is what makes the
            // guide's text be rewritten into StructuralMods.
            document.addNode(document.getRootNode(), null, part.getChronicleId(), "CURRENT", false, false);

            // the guide's text with the book declared and referenced as an entity, the rest kept
            File[] rewritten = edits.listFiles();
            assertEquals(1, rewritten.length);
            // The rewritten file is read as UTF-8.
            String text = wellFormed(new String(Files.readAllBytes(rewritten[0].toPath()), StandardCharsets.UTF_8));
            // Everything is kept as written except the CDATA in the title, which comes back as the
            // escaped text &lt;notes>.
            assertTrue(text, text.contains("<!DOCTYPE guide PUBLIC \"-//Test//DTD Guide//EN\" \"guide.dtd\"")
                             && text.contains("<!ATTLIST guide kind CDATA #IMPLIED>")
                             && text.contains("<!-- a comment -->")
                             && text.contains("<guide note=\"a &amp; b &lt; c\">")
                             && text.contains("<!ENTITY intro SYSTEM \"intro.xml\">")
                             && text.contains("<title>Guide &amp; &lt;notes></title>"));
            // The book is declared as an entity whose system id is built from the fixture's
            // docbase and the part's object id. The entity's name is captured so the next
            // assertion can find its reference on its own line just before </guide>.
            Matcher entity = Pattern.compile("<!ENTITY (\\w+) SYSTEM \"dctm://" + s_fixture.getDocbase() + "/"
                                             + part.getObjectId().getId() + "\\?DMS_OBJECT_SPEC=OBJECT_ID\">").matcher(text);
            assertTrue(text, entity.find() && text.contains("&" + entity.group(1) + ";\n</guide>"));
        }
        finally
        {
            StandInFixture.release(session);
        }
    }
}
