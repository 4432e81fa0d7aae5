/*
 * The repository content is built first through a session: missing supporting objects, one code
 * object, a domain for dm_document and three function expressions tied to both. That session is
 * released and the migration's main runs with System.out redirected into a buffer, so the printed
 * report can be searched for counts, each expression's id and text, and the parse error id. A new
 * session then looks up the validation module that refers to the code object's id.
 */
package com.seldevia.fc.expr.impl.lang.docbasic.migrate;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.seldevia.fc.client.IDfFolder;
import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.IDfId;
import com.seldevia.standin.StandInFixture;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Properties;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The expression migration as a user starts it, through its main with docbase, user, password
 * and a type name, against the stand-in: the two expressions of the type are migrated, the one
 * that does not parse is reported in the error list.
 */
public class DfMigrateDocbasicToJavaTest
{
    private static StandInFixture s_fixture;

    @BeforeClass
    public static void startServer() throws Exception
    {
        // The docbase owner is set to the test user through the fixture's config properties.
        Properties config = new Properties();
        config.setProperty("docbase.owner", StandInFixture.USER);
        s_fixture = new StandInFixture("standin_migration", config, null);
    }

    @AfterClass
    public static void stopServer()
    {
        s_fixture.stop();
    }

    @Test
    public void expressionsOfATypeMigratedBadOneReported() throws Exception
    {
        // One id per expression text, in the order of texts, so the report lines can be matched to
        // the expressions by id.
        String[] ids = new String[3];
        String codeId;
        IDfSession session = s_fixture.newSession();
        try
        {
            setUpRepository(session);
            IDfPersistentObject code = session.newObject("dmi_expr_code");
            code.setString("object_name", "check_document");
            code.save();
            codeId = code.getObjectId().getId();
            IDfPersistentObject domain = session.newObject("dm_aggr_domain");
            domain.setString("type_name", "dm_document");
            domain.save();
            // The first two texts parse; the third ends with an open parenthesis and is the one
            // expected in the error list.
            String[] texts = { "object_name <> \"\"", "Len(title) < 20", "object_name <> (" };
            for (int i = 0; i < texts.length; i++)
                ids[i] = newExpression(session, domain.getObjectId(), code.getObjectId(), "check" + i, texts[i]);
        }
        finally
        {
            // main is not given this session; it gets its own connection from the docbase, user
            // and password arguments.
            StandInFixture.release(session);
        }

        ByteArrayOutputStream output = new ByteArrayOutputStream();
        PrintStream out = System.out;
        // Autoflush is on and the bytes are encoded as UTF-8, the same charset toString uses to
        // decode them below.
        System.setOut(new PrintStream(output, true, "UTF-8"));
        try
        {
            DfMigrateDocbasicToJava.main(new String[] { s_fixture.getDocbase(), StandInFixture.USER,
                StandInFixture.PASSWORD, "dm_document" });
        }
        finally
        {
            // Restored in finally, so an exception from main does not leave later output captured.
            System.setOut(out);
        }
        String printed = output.toString("UTF-8");
        assertTrue(printed, printed.contains("Migrated expressions: 2"));
        assertTrue(printed, printed.contains("dm_document " + ids[0] + ": object_name <> \"\""));
        assertTrue(printed, printed.contains("dm_document " + ids[1] + ": Len(title) < 20"));
        assertTrue(printed, printed.contains("Errors: 1"));
        // The bad expression's id and the parse error id must both appear in the report, though
        // not necessarily on the same line.
        assertTrue(printed, printed.contains(ids[2]) && printed.contains("DFC_EXPR_PARSE_ERROR"));

        // the generated class is kept in a validation module of the code object
        session = s_fixture.newSession();
        try
        {
            // codeId was copied out while the first session was open, so this query can use it
            // after that session was released.
            assertNotNull(session.getObjectByQualification(
                "dmc_validation_module where expr_code_object_id = '" + codeId + "'"));
        }
        finally
        {
            StandInFixture.release(session);
        }
    }

    /**
     * What the migration expects a repository to hold, where the stand-in lacks it: its relation
     * type, its folder and the jar format.
     */
    private static void setUpRepository(IDfSession session) throws Exception
    {
        // Each item is created only when it is absent, so the setup also works on a repository
        // that already holds it.
        if (session.getObjectByQualification("dm_relation_type where relation_name = 'dmc_expr_to_module'") == null)
        {
            IDfPersistentObject relationType = session.newObject("dm_relation_type");
            relationType.setString("relation_name", "dmc_expr_to_module");
            relationType.setString("parent_type", "dm_func_expr");
            relationType.setString("child_type", "dmc_validation_module");
            relationType.save();
        }
        // path grows by one segment per pass: /System, then /System/Modules, then
        // /System/Modules/Validation, then /System/Modules/Validation/Java.
        String path = "";
        for (String name : new String[] { "System", "Modules", "Validation", "Java" })
        {
            if (session.getObjectByPath(path + "/" + name) == null)
            {
                // The first level, where path is still empty, is a cabinet and is not linked
                // anywhere; deeper levels are folders linked into the path built so far.
                IDfFolder folder = (IDfFolder)session.newObject(path.length() == 0 ? "dm_cabinet" : "dm_folder");
                folder.setObjectName(name);
                if (path.length() > 0)
                    folder.link(path);
                folder.save();
            }
            path += "/" + name;
        }
        if (session.getFormat("jar") == null)
        {
            IDfPersistentObject format = session.newObject("dm_format");
            format.setString("name", "jar");
            format.setString("dos_extension", "jar");
            format.setString("mime_type", "application/java-archive");
            format.save();
        }
    }

    /**
     * Creates one dm_func_expr under the domain that points at the code object, with the text as
     * its first expression_text value and the three int attributes set as given, and returns the
     * new object's id string.
     */
    private static String newExpression(IDfSession session, IDfId domain, IDfId code, String routine, String text)
        throws Exception
    {
        IDfPersistentObject expression = session.newObject("dm_func_expr");
        expression.setId("parent_id", domain);
        expression.setId("routine_id", code);
        expression.setString("routine_name", routine);
        expression.setInt("expression_type", 0);
        expression.setInt("expression_lang", 1);
        expression.setInt("expression_kind", 1);
        expression.appendString("expression_text", text);
        expression.setString("type_name", "dm_document");
        expression.save();
        return expression.getObjectId().getId();
    }
}
