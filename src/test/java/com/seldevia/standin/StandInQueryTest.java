package com.seldevia.standin;

import static org.junit.Assert.assertEquals;

import com.seldevia.fc.client.DfQuery;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfFolder;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.common.DfException;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The DQL forms the client's jobs send, through a session against the stand-in: FOLDER(...) with
 * and without DESCEND (and getObjectByPath, which sends it), IN lists, LIKE ... ESCAPE with
 * ENABLE (RETURN_TOP n), ID('...') with an _i attribute and i_position, ANY (... AND ...)
 * (getRenditions sends it), and a join with aliases.
 */
public class StandInQueryTest
{
    private static StandInFixture s_fixture;

    @BeforeClass
    public static void start() throws Exception
    {
        s_fixture = new StandInFixture("standin_query", null, null);
    }

    @AfterClass
    public static void stop()
    {
        s_fixture.stop();
    }

    /**
     * Gathers the string value of the named column from each row in row order; the collection is
     * closed in finally whether or not reading fails.
     */
    private static List<String> column(IDfSession session, String dql, String name) throws DfException
    {
        List<String> values = new ArrayList<String>();
        IDfCollection collection = new DfQuery(dql).execute(session, 0);
        try
        {
            while (collection.next())
                values.add(collection.getString(name));
        }
        finally
        {
            collection.close();
        }
        return values;
    }

    /**
     * Creates a dm_document with no content, linked into the folder at folderPath.
     */
    private static IDfSysObject document(IDfSession session, String name, String folderPath) throws DfException
    {
        IDfSysObject document = (IDfSysObject) session.newObject("dm_document");
        document.setObjectName(name);
        document.link(folderPath);
        document.save();
        return document;
    }

    @Test
    public void findsByFolderListPatternVersionAndJoin() throws Exception
    {
        IDfSession session = s_fixture.newSession();
        try
        {
            IDfFolder cabinet = (IDfFolder) session.newObject("dm_cabinet");
            cabinet.setObjectName("qcab");
            cabinet.save();
            IDfFolder sub = (IDfFolder) session.newObject("dm_folder");
            sub.setObjectName("sub");
            sub.link("/qcab");
            sub.save();
            document(session, "a_1", "/qcab");
            document(session, "ab", "/qcab");
            // The document a_2 sits one level down, in sub, and gets content so that it has a
            // rendition to list later.
            IDfSysObject deep = (IDfSysObject) session.newObject("dm_document");
            deep.setObjectName("a_2");
            deep.link("/qcab/sub");
            ByteArrayOutputStream content = new ByteArrayOutputStream();
            content.write("text".getBytes(StandardCharsets.UTF_8));
            deep.setContentType("crtext");
            deep.setContent(content);
            deep.save();

            // Resolving the path must descend through the cabinet and the subfolder to the saved
            // object.
            assertEquals(deep.getObjectId(), session.getObjectByPath("/qcab/sub/a_2").getObjectId());
            // Without DESCEND, FOLDER matches only the direct children of /qcab: a_1 and ab, but
            // not a_2 in sub.
            assertEquals("[a_1, ab]", column(session,
                    "select object_name from dm_document where FOLDER('/qcab') order by object_name", "object_name").toString());
            // With DESCEND, the match reaches a_2 in sub, and the IN list drops ab. Descending
            // order then puts a_2 before a_1.
            assertEquals("[a_2, a_1]", column(session, "select object_name from dm_document where FOLDER(ID('"
                    + cabinet.getObjectId() + "'), DESCEND) and object_name IN ('a_1', 'a_2') order by object_name desc",
                    "object_name").toString());
            // The escaped underscore is literal, so the pattern matches a_1 and a_2 but not ab.
            // Ascending order with RETURN_TOP 1 keeps only a_1.
            assertEquals("[a_1]", column(session, "select object_name from dm_document where object_name like 'a\\_%' "
                    + "ESCAPE '\\' order by object_name ENABLE (RETURN_TOP 1)", "object_name").toString());

            deep.checkout();
            // The check-in makes version 1.1 of a_2, which carries the extra label draft.
            IDfSysObject second = (IDfSysObject) session.getObject(deep.checkin(false, "draft"));
            // The two versions of the chronicle give four rows, one for each version label value.
            // Sorting i_position descending lists these rows from -1 downward.
            assertEquals("[-1, -1, -2, -2]", column(session, "select r_object_id, r_version_label, i_position from "
                    + "dm_sysobject(all) where i_chronicle_id_i=ID('" + deep.getChronicleId() + "') order by i_position desc",
                    "i_position").toString());
            // ANY with AND needs both conditions on the same repeating value. No single label
            // equals both 1.1 and draft, so no row comes back, even though version 1.1 holds both
            // labels.
            assertEquals("[]", column(session, "select r_object_id from dm_document where "
                    + "any (r_version_label = '1.1' and r_version_label = 'draft')", "r_object_id").toString());
            // The new version reports exactly one rendition, in the crtext format a_2 was saved
            // with.
            IDfCollection renditions = second.getRenditions(null);
            try
            {
                assertEquals(true, renditions.next());
                assertEquals("crtext", renditions.getString("full_format"));
                assertEquals(false, renditions.next());
            }
            finally
            {
                renditions.close();
            }
            // The join matches any of d's folder ids against f. The i_latest_flag filter keeps one
            // version of a_2, so one row comes back, read by its alias folder.
            assertEquals("[sub]", column(session, "select f.object_name as \"folder\" from dm_document d, dm_folder f "
                    + "where any d.i_folder_id = f.r_object_id and d.object_name = 'a_2' and d.i_latest_flag = true",
                    "folder").toString());
        }
        finally
        {
            StandInFixture.release(session);
        }
    }
}
