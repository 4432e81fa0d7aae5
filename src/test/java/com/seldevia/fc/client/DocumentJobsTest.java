/*
 * Exercises document operations through one session, opened before the first test and released
 * after the last, together with the fixture, which supplies files, a working directory and new
 * documents. Content and versions are also read back through a second session, either via
 * readInAnotherSession or through one opened inline. That way a result does not rest only on the
 * objects held by the first session. Each test also makes one deliberate mistake and expects a
 * DfException with a specific message id. Folders, relations, references and queries use query
 * strings or paths to confirm what was saved.
 */
package com.seldevia.fc.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.seldevia.fc.client.relationship.IDfRelatable;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.standin.StandInFixture;

import java.io.File;
import java.io.IOException;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The jobs a user runs on documents from a session, through the interfaces the session hands out,
 * against the stand-in server: content, versions, folders, relations and notes, a virtual document's
 * parts, references, and a query's columns; each once with a harmless mistake.
 */
public class DocumentJobsTest
{
    private static StandInFixture s_fixture;
    /**
     * Shared by every test; the helpers open extra sessions only to read back what this one saved.
     */
    private static IDfSession s_session;

    @BeforeClass
    public static void start() throws IOException, DfException
    {
        s_fixture = new StandInFixture("documentjobs", null, null);
        s_session = s_fixture.newSession();
    }

    @AfterClass
    public static void stop()
    {
        // The shared session is released before the fixture is stopped.
        StandInFixture.release(s_session);
        s_fixture.stop();
    }

    /**
     * The target file is named from the object id, format and page, so crtext page 1 goes to
     * "<id>.crtext1" in the fixture directory and no page or format overwrites another. getFileEx
     * returns the path it wrote, and that path is then read.
     */
    private static String readFile(IDfSysObject document, String format, int page) throws Exception
    {
        File file = new File(s_fixture.getDirectory(), document.getObjectId().getId() + "." + format + page);
        String path = document.getFileEx(file.getPath(), format, page, false);
        return StandInFixture.readFile(path);
    }

    /**
     * Opens a fresh session, reads the object's content by id, and releases the session even when
     * reading fails.
     */
    private static String readInAnotherSession(IDfId id) throws Exception
    {
        IDfSession other = s_fixture.newSession();
        try
        {
            return StandInFixture.readContent((IDfSysObject) other.getObject(id));
        }
        finally
        {
            StandInFixture.release(other);
        }
    }

    @Test
    public void content() throws Exception
    {
        IDfSysObject document = (IDfSysObject) s_session.newObject("dm_document");
        document.setObjectName("pages");
        document.setContentType("crtext");
        // setFile gives page 0 and appendFile gives page 1, both in the crtext format set just
        // before.
        document.setFile(s_fixture.writeFile("first.txt", "first page").getPath());
        document.appendFile(s_fixture.writeFile("second.txt", "second page").getPath());
        document.save();
        // The rendition is added after the first save and covers page 0 in html; a second save
        // stores it.
        document.addRendition(s_fixture.writeFile("first.htm", "<p>first page</p>").getPath(), "html");
        document.save();

        IDfSession other = s_fixture.newSession();
        try
        {
            IDfSysObject found = (IDfSysObject) other.getObject(document.getObjectId());
            // Only the two primary crtext pages count; the html rendition adds no page.
            assertEquals(2, found.getPageCount());
            assertEquals("first page", readFile(found, "crtext", 0));
            assertEquals("second page", readFile(found, "crtext", 1));
            assertEquals("<p>first page</p>", readFile(found, "html", 0));
        }
        finally
        {
            StandInFixture.release(other);
        }

        StringBuilder text = new StringBuilder();
        // Appends a 22-character line until the text reaches 320 KiB, 327680 characters: 14895
        // lines, 327690 characters. The other session must read it back unchanged.
        while (text.length() < 320 * 1024)
            text.append("a line of a long text\n");
        IDfSysObject large = s_fixture.newDocument(s_session, "large", text.toString());
        assertEquals(text.toString(), readInAnotherSession(large.getObjectId()));

        try
        {
            // The path names no existing file, so setFile fails at once with the cannot-access id,
            // before any save.
            document.setFile(new File(s_fixture.getDirectory(), "no such file.txt").getPath());
            fail("a missing file was taken");
        }
        catch (DfException e)
        {
            assertEquals("DM_SYSOBJECT_E_CANT_ACCESS_FILE", e.getMessageId());
        }
    }

    @Test
    public void versions() throws Exception
    {
        IDfSysObject document = s_fixture.newDocument(s_session, "versioned", "version one");
        try
        {
            // A checkin without a checkout is refused with the not-checked-out id, and the
            // document stays at 1.0.
            document.checkin(false, "2.0");
            fail("a document not checked out was checked in");
        }
        catch (DfException e)
        {
            assertEquals("DM_SYSOBJECT_E_NOT_CHECKEDOUT", e.getMessageId());
        }
        IDfVersionPolicy policy = document.getVersionPolicy();
        // For version 1.0 the policy offers 2.0 as the next major label and 1.1 as the next minor.
        assertEquals("2.0", policy.getNextMajorLabel());
        assertEquals("1.1", policy.getNextMinorLabel());

        document.checkout();
        document.setFile(s_fixture.writeFile("v2.txt", "version two").getPath());
        // The first entry is the version number and the rest are symbolic labels; the new version
        // receives all three, as the next assertion reads.
        IDfId newId = document.checkin(false, "2.0,CURRENT,approved");
        IDfSysObject newVersion = (IDfSysObject) s_session.getObject(newId);
        assertEquals("2.0,CURRENT,approved", newVersion.getAllRepeatingStrings("r_version_label", ","));
        assertEquals("version two", StandInFixture.readContent(newVersion));
        // the old version keeps its content, in this session and in another
        assertEquals("version one", StandInFixture.readContent((IDfSysObject) s_session.getObject(document.getObjectId())));
        assertEquals("version one", readInAnotherSession(document.getObjectId()));

        IDfSysObject branch = (IDfSysObject) s_session.getObject(((IDfSysObject) s_session.getObject(document.getObjectId())).branch(null));
        assertEquals("1.0.1.0", branch.getVersionLabel(0));
        assertEquals("version one", StandInFixture.readContent(branch));

        // saveAsNew(true) copies the content; both the copy and its source then read version two,
        // so copying left the source's content in place.
        IDfSysObject copy = (IDfSysObject) s_session.getObject(newVersion.saveAsNew(true));
        assertEquals("version two", StandInFixture.readContent(copy));
        assertEquals("version two", StandInFixture.readContent((IDfSysObject) s_session.getObject(newId)));
    }

    @Test
    public void branchLabelBesideALongerVersionNumber() throws Exception
    {
        IDfSysObject document = s_fixture.newDocument(s_session, "numbered", "version one");
        document.checkout();
        IDfId shortId = document.checkin(false, "1.2");
        IDfSysObject shortVersion = (IDfSysObject) s_session.getObject(shortId);
        shortVersion.checkout();
        // Versions 1.2 and 1.20 now both exist; branching 1.20 must give 1.20.1.0.
        IDfId longId = shortVersion.checkin(false, "1.20");
        IDfSysObject branch = (IDfSysObject) s_session.getObject(((IDfSysObject) s_session.getObject(longId)).branch(null));
        assertEquals("1.20.1.0", branch.getVersionLabel(0));

        assertEquals("1.2.1.0", ((IDfSysObject) s_session.getObject(shortId)).getVersionPolicy().getBranchLabel());
    }

    @Test
    public void folders() throws Exception
    {
        // A cabinet is made with no parent path, and the folder is made under /Projects, so the
        // folder's path is /Projects/Plans.
        IDfFolder cabinet = StandInFixture.newFolder(s_session, "dm_cabinet", "Projects", null);
        IDfFolder folder = StandInFixture.newFolder(s_session, "dm_folder", "Plans", "/Projects");
        IDfSysObject document = (IDfSysObject) s_session.newObject("dm_document");
        document.setObjectName("plan");
        // Linking by path before the first save makes the document reachable as the folder path
        // plus its name.
        document.link("/Projects/Plans");
        document.save();

        assertEquals("/Projects/Plans", ((IDfFolder) s_session.getObject(folder.getObjectId())).getFolderPath(0));
        assertEquals(document.getObjectId(), s_session.getObjectByPath("/Projects/Plans/plan").getObjectId());
        assertEquals(folder.getObjectId(), s_session.getObjectByPath("/Projects/Plans").getObjectId());

        document.link("/Projects");
        // The link and the unlink take effect in one save, which moves the document, so afterwards
        // it has one folder: the cabinet.
        document.unlink("/Projects/Plans");
        document.save();
        assertEquals(1, document.getFolderIdCount());
        assertEquals(cabinet.getObjectId(), document.getFolderId(0));
        try
        {
            // The document is no longer in Plans, so the unlink or the save is refused; revert
            // then drops the failed change from the object in hand.
            document.unlink("/Projects/Plans");
            document.save();
            fail("an unlink from a folder the document is not in was taken");
        }
        catch (DfException e)
        {
            assertEquals("DM_SYSOBJECT_E_NOT_LINKED", e.getMessageId());
            document.revert();
        }
    }

    private static int countRelations(IDfSysObject parent, String relationName) throws DfException
    {
        // The id and relation name are put inside quotes in the DQL; the names used here contain
        // no quote character. Each matching dm_relation row is counted.
        IDfQuery query = new DfQuery("select r_object_id from dm_relation where parent_id = '" + parent.getObjectId().getId()
            + "' and relation_name = '" + relationName + "'");
        IDfCollection rows = query.execute(s_session, IDfQuery.DF_READ_QUERY);
        int count = 0;
        try
        {
            while (rows.next())
                count++;
        }
        finally
        {
            rows.close();
        }
        return count;
    }

    @Test
    public void relationsAndNotes() throws Exception
    {
        // The relation type is saved before any relation named peer is made.
        IDfPersistentObject relationType = s_session.newObject("dm_relation_type");
        relationType.setString("relation_name", "peer");
        relationType.save();
        IDfSysObject parent = s_fixture.newDocument(s_session, "parent", null);
        IDfSysObject child = s_fixture.newDocument(s_session, "child", null);
        IDfRelation relation = (IDfRelation) s_session.newObject("dm_relation");
        relation.setRelationName("peer");
        relation.setParentId(parent.getObjectId());
        relation.setChildId(child.getObjectId());
        relation.setDescription("saved as an object");
        relation.save();
        // The second peer relation between the same pair is made through addChildRelative, giving
        // two rows.
        parent.addChildRelative("peer", child.getObjectId(), null, false, "added as a relative");
        assertEquals(2, countRelations(parent, "peer"));
        // getRelated with the relation name and the string child must give the child document's
        // id.
        assertEquals(child.getObjectId().getId(), ((IDfRelatable) parent).getRelated("peer", "child").getId());
        // Destroying the relation object removes one row; removeParentRelative, called from the
        // child's side, removes the other.
        relation.destroy();
        assertEquals(1, countRelations(parent, "peer"));
        child.removeParentRelative("peer", parent.getObjectId(), null);
        assertEquals(0, countRelations(parent, "peer"));

        IDfSysObject note = (IDfSysObject) s_session.newObject("dm_note");
        note.setObjectName("remark");
        note.save();
        // addNote followed by save gives the parent one DM_ANNOTATE relation.
        note.addNote(parent.getObjectId(), false);
        note.save();
        assertEquals(1, countRelations(parent, "DM_ANNOTATE"));
        try
        {
            // The second addNote from the same note is refused at once, before any save.
            note.addNote(parent.getObjectId(), false);
            fail("a document was annotated twice by one note");
        }
        catch (DfException e)
        {
            assertEquals("DM_DFCNOTE_E_ALREADY_ANNOTATED", e.getMessageId());
        }
        // removeNote, called from the annotated document's side, removes the annotation relation.
        parent.removeNote(note.getObjectId());
        assertEquals(0, countRelations(parent, "DM_ANNOTATE"));
    }

    @Test
    public void componentTakenOutOfItsVirtualDocument() throws Exception
    {
        IDfSysObject book = s_fixture.newDocument(s_session, "book", null);
        IDfSysObject preface = s_fixture.newDocument(s_session, "preface", null);
        IDfSysObject chapter = s_fixture.newDocument(s_session, "chapter", null);
        // Two parts are appended with an empty version label, so the saved book has two
        // components.
        book.appendPart(preface.getObjectId(), "", false, false, 0);
        book.appendPart(chapter.getObjectId(), "", false, false, 0);
        book.save();

        IDfRelatable component = (IDfRelatable) s_session.getObject(chapter.getObjectId());
        // The same name is given for both arguments; applyUpdates commits the removal, after which
        // the reloaded book lists only the preface, by its chronicle id.
        component.unrelateAll("virtual_document", "virtual_document");
        component.applyUpdates();
        IDfSysObject saved = (IDfSysObject) s_session.getObject(book.getObjectId());
        assertEquals(1, saved.getContainIdCount());
        assertEquals(preface.getChronicleId(), saved.getComponentId(0));
    }

    @Test
    public void references() throws Exception
    {
        IDfFolder folder = StandInFixture.newFolder(s_session, "dm_cabinet", "Library", null);
        IDfSysObject document = s_fixture.newDocument(s_session, "master", "the master's text");
        IDfSysObject other = s_fixture.newDocument(s_session, "unreferenced", null);
        // Adds a reference in the folder, bound to the CURRENT label, and returns the mirror's id;
        // the mirror must be a reference, linked into that folder and found as the master's
        // replica.
        IDfId mirrorId = document.addReference(folder.getObjectId(), "VERSION_LABEL", "CURRENT");
        IDfSysObject mirror = (IDfSysObject) s_session.getObject(mirrorId);
        assertTrue(mirror.isReference());
        assertEquals(folder.getObjectId(), mirror.getFolderId(0));
        assertEquals(mirrorId, s_session.getReplicaForMaster(document.getObjectId()).getObjectId());
        try
        {
            // A document that has no reference has no replica, so the lookup fails with its own
            // id.
            s_session.getReplicaForMaster(other.getObjectId());
            fail("a replica was found for a document without a reference");
        }
        catch (DfException e)
        {
            assertEquals("DM_REPLICA_E_NO_REFERENCE_FOR_MASTER", e.getMessageId());
        }
    }

    @Test
    public void queryColumnsBeforeTheRows() throws Exception
    {
        s_fixture.newDocument(s_session, "listed", null);
        IDfCollection rows = new DfQuery("select r_object_id, object_name from dm_document where object_name = 'listed'")
            .execute(s_session, IDfQuery.DF_READ_QUERY);
        try
        {
            // Column details are available before next is first called.
            assertEquals(2, rows.getAttrCount());
            assertEquals("r_object_id", rows.getAttr(0).getName());
            assertEquals("object_name", rows.getAttr(1).getName());
            try
            {
                // Index 2 is one past the last of the two columns.
                rows.getAttr(2);
                fail("a column past the last was given");
            }
            catch (DfException e)
            {
                assertEquals("DM_API_E_BADATTRINDX", e.getMessageId());
            }
            // Only this test creates a document named listed, so exactly one row comes back.
            assertTrue(rows.next());
            assertEquals("listed", rows.getString("object_name"));
            assertFalse(rows.next());
        }
        finally
        {
            rows.close();
        }
    }
}
