package com.seldevia.vdm.impl;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfVirtualDocumentNode;
import com.seldevia.fc.common.DfException;
import com.seldevia.operations.impl.DfXMLUtils;
import com.seldevia.xml.common.DfEncodingInfo;
import com.seldevia.xml.common.DfErrorHandler;
import com.seldevia.xml.common.DfParserFactory;
import com.seldevia.xml.common.DfXMLDeclException;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.Date;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

public class VDFileManagerInternal {

    private static String lineSeparator;
    private String m_mutex[];
    private File m_file;
    private File m_outFile;
    private FileInputStream m_inFileStream;
    private FileOutputStream m_outFileStream;
    private BufferedWriter m_writer;
    private FileLock m_lock;
    private FileLock m_outLock;
    private boolean m_modified;
    private int m_indent;

    /*
     * Retries every half second until the lock is obtained or, for a positive
     * timeout, until the timeout in seconds has passed.
     */
    private FileLock lockFile(FileChannel fileChannel, boolean shared, long timeout) throws DfException {
        boolean locked = false;
        FileLock fileLock = null;
        Exception exception = null;
        Date start = null;
        Date end = null;
        if (timeout > 0) {
            start = new Date();
        }
        do {
            synchronized (m_mutex) {
                try {
                    // The exception is cleared on each attempt, so only the final attempt's
                    // failure is reported.
                    exception = null;
                    if (!shared) {
                        fileLock = fileChannel.lock();
                    } else {
                        // A shared lock is taken over the whole file, from offset 0 for
                        // Long.MAX_VALUE bytes.
                        fileLock = fileChannel.lock(0, Long.MAX_VALUE, shared);
                    }
                    locked = fileLock != null;
                } catch (Exception e) {
                    exception = e;
                }
                if (!locked && timeout > 0) {
                    end = new Date();
                    // The timeout is given in seconds and compared in milliseconds, so a timeout
                    // of 2 allows about 2000 ms, or roughly four retries spaced 500 ms apart.
                    if (end.getTime() - start.getTime() > timeout * 1000) {
                        // This only ends the loop. If the last attempt threw, that exception is
                        // raised below.
                        locked = true;
                    }
                }
            }
            // The sleep happens outside the mutex, so other threads can lock or unlock while this
            // one waits.
            if (!locked) {
                try {
                    Thread.sleep(500);
                } catch (InterruptedException ignored) {
                }
            }
        } while (!locked);
        if (exception != null) {
            throw new DfException("Failed to lock file!", exception);
        }
        return fileLock;
    }

    private void unlockFile(FileLock fileLock) throws IOException {
        synchronized (m_mutex) {
            if (fileLock != null && fileLock.isValid()) {
                fileLock.release();
            }
        }
    }

    private void cleanup() throws DfException {
        // The input and output sides are released in separate try blocks, so a failure on one
        // still lets the other be released. The last exception caught is the one thrown.
        Exception exception = null;
        try {
            unlockFile(m_lock);
            m_lock = null;
            if (m_inFileStream != null) {
                m_inFileStream.close();
                m_inFileStream = null;
            }
        } catch (Exception e) {
            exception = e;
        }
        try {
            unlockFile(m_outLock);
            m_outLock = null;
            if (m_outFileStream != null) {
                m_outFileStream.close();
                m_outFileStream = null;
            }
        } catch (Exception e) {
            exception = e;
        }
        // After a successful rename this path no longer exists. After a failure it removes the
        // partial output.
        if (m_outFile.exists()) {
            m_outFile.delete();
        }
        if (exception != null) {
            throw new DfException("Unable to unlock file!", exception);
        }
    }

    private String generateRelationDRL(INodeInternal vdmNode) throws DfException {
        IDfSession session = vdmNode.getSelectedObject().getSession();
        StringBuffer sb = new StringBuffer("dctm://").append(session.getDocbaseName()).append('/').append(vdmNode.getRelationshipId().getId()).append("?DMS_OBJECT_SPEC=RELATION_ID");
        return sb.toString();
    }

    private String generateObjectDRL(INodeInternal vdmNode) throws DfException {
        IDfSession session = vdmNode.getSelectedObject().getSession();
        StringBuffer sb = new StringBuffer("dctm://").append(session.getDocbaseName()).append('/').append(vdmNode.getSelectedObject().getObjectId().getId()).append("?DMS_OBJECT_SPEC=OBJECT_ID");
        return sb.toString();
    }

    private void createPath(File path) throws IOException {
        // Only the parent directories of path are created, not path itself.
        if (!path.getParentFile().exists()) {
            path.getParentFile().mkdirs();
        }
    }

    private int calcIndent(IDfVirtualDocumentNode vdmNode) throws DfException {
        // A root node gets 1, and each ancestor adds 1, so a grandchild of the root gets 3.
        int indent = 1;
        IDfVirtualDocumentNode parent = null;
        do {
            parent = vdmNode.getParent();
            if (parent != null) {
                vdmNode = parent;
                indent++;
            }
        } while (parent != null);
        return indent;
    }

    /*
     * Streams the exported file through a DocPrinter that applies the operation,
     * writing to the output file, which then replaces the original.
     */
    private void execute(IDfVirtualDocumentNode vdmNode, Operation operation) throws DfException {
        try {
            XMLReader parser = DfParserFactory.newXMLReader(false, false);
            // The export, rewrite and replace all run under one mutex, so no other thread of this
            // manager sees the file half replaced.
            synchronized (m_mutex) {
                if (!exported()) {
                    createPath(m_file.getParentFile());
                    exportDocument(vdmNode, false);
                }
                DfXMLUtils xmlu = new DfXMLUtils();
                // The encoding is read from the file so that the reader and writer both use the
                // file's own encoding.
                DfEncodingInfo info = (DfEncodingInfo) xmlu.getEncodingInfoFromFile(m_file.getAbsolutePath());
                m_outFileStream = new FileOutputStream(m_outFile);
                m_outLock = lockFile(m_outFileStream.getChannel(), false, 2);
                m_writer = new BufferedWriter(new OutputStreamWriter(m_outFileStream, info.mimeEncoding));
                DocPrinter docp = new DocPrinter(m_writer, operation, info.mimeEncoding, m_indent);
                parser.setContentHandler(docp);
                parser.setErrorHandler(new DfErrorHandler());
                // These standard SAX properties route lexical events, such as comments and CDATA,
                // and DTD declarations to the printer too.
                parser.setProperty("http://xml.org/sax/properties/lexical-handler", docp);
                parser.setProperty("http://xml.org/sax/properties/declaration-handler", docp);
                parser.setEntityResolver(docp);
                m_inFileStream = new FileInputStream(m_file.getAbsolutePath());
                m_lock = lockFile(m_inFileStream.getChannel(), true, 2);
                InputSource in = new InputSource(new BufferedReader(new InputStreamReader(m_inFileStream, info.mimeEncoding)));
                parser.parse(in);
                m_modified = true;
                m_inFileStream = null;
                m_outFileStream = null;
                m_lock = null;
                m_outLock = null;
                // The original is deleted first because File.renameTo can fail when the target
                // already exists.
                m_file.delete();
                m_outFile.renameTo(m_file);
            }
        } catch (SAXException e) {
            throw new DfException("Parser error occurred.", e);
        } catch (DfXMLDeclException e1) {
            throw new DfException("Failed to obtain original encoding", e1);
        } catch (Exception e2) {
            throw new DfException(e2);
        } finally {
            // This runs on both success and failure.
            cleanup();
        }
    }
}
