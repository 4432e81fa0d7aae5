/*
 * Writes the given text to a temporary file, then logs into the docbase through a session manager.
 * It creates and saves a dm_document with that file as content, finds it again by a DQL query on
 * its name, and returns its id, name, content size and content as four lines. The identity must be
 * set before the session is requested, and the session is released in a finally block even when a
 * step throws.
 */
package com.seldevia.example;

import com.seldevia.com.DfClientX;
import com.seldevia.com.IDfClientX;
import com.seldevia.fc.client.IDfClient;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfQuery;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfLoginInfo;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * The README's example: a session from DfClientX with a login, a document created with a name
 * and a content file and saved, found again by a DQL query, its attributes and content read
 * back, and the session released.
 *
 * Arguments: docbase, user, password (by default those of the example's standin.properties).
 */
public class Example
{
    public static void main(String[] args) throws DfException, IOException
    {
        // Missing arguments fall back to the defaults, so one argument changes only the docbase.
        String docbase = args.length > 0 ? args[0] : "standin";
        String user = args.length > 1 ? args[1] : "dmadmin";
        String password = args.length > 2 ? args[2] : "demo";
        System.out.println(run(docbase, user, password, "example.txt", "Hello from the example\n"));
    }

    /**
     * Runs the example and returns what it read back: the document's id, name, content size and
     * content, one to a line.
     */
    public static String run(String docbase, String user, String password, String name, String text)
            throws DfException, IOException
    {
        // The temporary file is removed when the JVM exits; until then it holds the text's UTF-8
        // bytes that setFileEx reads.
        File file = File.createTempFile("example", ".txt");
        file.deleteOnExit();
        FileOutputStream out = new FileOutputStream(file);
        try
        {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
        finally
        {
            // The stream is closed in finally, so the bytes are flushed before the file is
            // attached and the handle is released if the write fails.
            out.close();
        }

        IDfClientX clientX = new DfClientX();
        IDfClient client = clientX.getLocalClient();
        IDfLoginInfo loginInfo = clientX.getLoginInfo();
        loginInfo.setUser(user);
        loginInfo.setPassword(password);
        IDfSessionManager sessionManager = client.newSessionManager();
        // getSession logs in with the identity registered here for this docbase, so this call must
        // come first.
        sessionManager.setIdentity(docbase, loginInfo);
        IDfSession session = sessionManager.getSession(docbase);
        try
        {
            IDfSysObject document = (IDfSysObject) session.newObject("dm_document");
            document.setObjectName(name);
            document.setContentType("crtext");
            document.setFileEx(file.getPath(), "crtext", 0, null);
            document.save();

            IDfQuery query = clientX.getQuery();
            // Doubling single quotes keeps the name a single DQL literal, e.g. a'b becomes 'a''b'.
            query.setDQL("SELECT r_object_id, object_name FROM dm_document WHERE object_name = '"
                         + name.replace("'", "''") + "' ORDER BY r_object_id");
            IDfId id = null;
            IDfCollection rows = query.execute(session, IDfQuery.DF_READ_QUERY);
            try
            {
                // Each row overwrites id, so when several documents share the name, the last one
                // in r_object_id order is kept.
                while (rows.next())
                    id = rows.getId("r_object_id");
            }
            finally
            {
                // The collection is closed even if reading a row throws.
                rows.close();
            }
            // No matching row gives a DfException here rather than passing a null id to getObject.
            if (id == null)
                throw new DfException("The query did not find the document " + name);

            IDfSysObject found = (IDfSysObject) session.getObject(id);
            ByteArrayInputStream content = found.getContent();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // The loop copies in 4096-byte chunks until read returns -1 at the end of the stream.
            for (int n; (n = content.read(buffer)) > 0; )
                bytes.write(buffer, 0, n);
            return found.getObjectId().getId() + "\n" + found.getObjectName() + "\n"
                   + found.getInt("r_content_size") + "\n" + new String(bytes.toByteArray(), StandardCharsets.UTF_8);
        }
        finally
        {
            // Releasing in finally returns the session to the manager whether the example succeeds
            // or throws.
            sessionManager.release(session);
        }
    }
}
