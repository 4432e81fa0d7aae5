package com.seldevia.vdm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.seldevia.com.IDfClientX;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.client.IDfVirtualDocument;
import com.seldevia.fc.client.IDfVirtualDocumentNode;
import com.seldevia.standin.StandInFixture;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A virtual document built from a session as a user builds one: two children added to a checked
 * out root and saved, the tree read back from a new session, a child removed, and the token of a
 * node that is no longer there refused; and a part copied from one document into another.
 */
public class VirtualDocumentJobTest
{
    private static StandInFixture s_fixture;

    @BeforeClass
    public static void start() throws Exception
    {
        s_fixture = new StandInFixture("standin_vdm", null, null);
    }

    @AfterClass
    public static void stop()
    {
        s_fixture.stop();
    }

    /**
     * The names of the root's direct children, in order, joined by commas. The result is an empty
     * string when there are no children.
     */
    private static String childNames(IDfVirtualDocument document) throws Exception
    {
        IDfVirtualDocumentNode root = document.getRootNode();
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < root.getChildCount(); i++)
            names.append(i == 0 ? "" : ",").append(root.getChild(i).getSelectedObject().getObjectName());
        return names.toString();
    }

    @Test
    public void addsSavesReadsBackAndRemovesNodes() throws Exception
    {
        IDfClientX clientX = s_fixture.getClientX();
        IDfSession session = s_fixture.newSession();
        // Kept as strings, so they can still be used after the first session is released.
        String rootId;
        String secondChronicleId;
        try
        {
            IDfSysObject root = s_fixture.newDocument(session, "vdm root", null);
            IDfSysObject first = s_fixture.newDocument(session, "vdm first", null);
            IDfSysObject second = s_fixture.newDocument(session, "vdm second", null);
            rootId = root.getObjectId().getId();
            secondChronicleId = second.getChronicleId().getId();

            // The root is checked out before its tree is edited and saved.
            root.checkout();
            IDfVirtualDocument document = clientX.getVirtualDocument(root, "CURRENT", false);
            IDfVirtualDocumentNode rootNode = document.getRootNode();
            // With no node to follow, first becomes the first child. second is then added after
            // firstNode, which gives the order first, second.
            IDfVirtualDocumentNode firstNode = document.addNode(rootNode, null, first.getChronicleId(), "CURRENT",
                                                                false, false);
            document.addNode(rootNode, firstNode, second.getChronicleId(), "CURRENT", false, false);
            assertEquals("vdm first,vdm second", childNames(document));
            // Saving the root stores the tree. It is read back below from a new session.
            root.save();
        }
        finally
        {
            StandInFixture.release(session);
        }

        // A new session, so the tree checked below is the one that was saved.
        session = s_fixture.newSession();
        try
        {
            IDfSysObject root = (IDfSysObject) session.getObjectByQualification(
                    "dm_document where object_name = 'vdm root'");
            IDfVirtualDocument document = clientX.getVirtualDocument(root, "CURRENT", false);
            assertEquals("vdm first,vdm second", childNames(document));

            // the second child found by its token
            String token = rootId + "_" + secondChronicleId;
            assertEquals("vdm second",
                         clientX.getVirtualDocumentNodeFromToken(session, token).getSelectedObject().getObjectName());

            // the root stays checked out by the user after the save
            document.removeNode(document.getRootNode().getChild(1));
            root.save();
            // Only the first child is left after the second is removed and the root is saved.
            assertEquals("vdm first", childNames(clientX.getVirtualDocument(root, "CURRENT", false)));

            // the removed child's token names no node now
            assertNull(clientX.getVirtualDocumentNodeFromToken(session, token));
        }
        finally
        {
            StandInFixture.release(session);
        }
    }

    @Test
    public void copiesANodeIntoAnotherDocument() throws Exception
    {
        IDfClientX clientX = s_fixture.getClientX();
        IDfSession session = s_fixture.newSession();
        try
        {
            IDfSysObject manual = s_fixture.newDocument(session, "vdm manual", null);
            IDfSysObject guide = s_fixture.newDocument(session, "vdm guide", null);
            IDfSysObject chapter = s_fixture.newDocument(session, "vdm chapter", null);

            // the chapter is a part of the manual, described as "chapter"
            manual.checkout();
            IDfVirtualDocument document = clientX.getVirtualDocument(manual, "CURRENT", false);
            IDfVirtualDocumentNode node = document.getRootNode().addNode(null, chapter.getChronicleId(), "CURRENT",
                                                                         false, false, "part", "chapter");
            manual.save();

            // the same part is added to the guide
            guide.checkout();
            IDfVirtualDocument copy = clientX.getVirtualDocument(guide, "CURRENT", false);
            // The node of the manual's tree is added to the guide's root. The guide had no
            // children, so this is its only child.
            copy.addNodeToNode(copy.getRootNode(), null, node);
            guide.save();
            // The guide's tree is read again after the save.
            assertEquals("vdm chapter", childNames(clientX.getVirtualDocument(guide, "CURRENT", false)));
        }
        finally
        {
            StandInFixture.release(session);
        }
    }
}
