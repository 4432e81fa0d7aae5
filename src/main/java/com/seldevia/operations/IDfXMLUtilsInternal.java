/*
 * Declares internal XML helpers: finding a document's encoding, opening readers with a found or
 * supplied encoding, fetching XML applications by name or id, downloading their support documents
 * into a client directory, mapping between MIME and Java encoding names, and string and URI path
 * utilities.
 */
package com.seldevia.operations;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfList;
import com.seldevia.xml.common.DfXMLDeclException;
import com.seldevia.xml.common.IDfEncodingInfo;
import com.seldevia.xml.common.IDfXMLApp;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.StringWriter;

import org.xml.sax.EntityResolver;
import org.xml.sax.SAXException;

/** Internal XML utility logic */
public interface IDfXMLUtilsInternal
{
    public IDfEncodingInfo getEncodingInfoFromFile(String docName)
        throws IOException, DfXMLDeclException;

    /**
     * Overload without an IDfEncodingInfo; the next one accepts it, for example a value from
     * getEncodingInfoFromFile, so a caller that already holds the encoding can pass it in.
     */
    public Reader getReader(String docName)
        throws FileNotFoundException, IOException, DfXMLDeclException;

    public Reader getReader(String docName, IDfEncodingInfo encoding)
        throws FileNotFoundException, IOException, DfXMLDeclException;

    public IDfXMLApp getSerializedXMLApplication(String appName)
        throws DfException;

    public IDfXMLApp getSerializedXMLApplication(IDfId appId)
        throws DfException;

    public IDfList downloadXMLApplicationSupportDocuments(
        String dariDragonDocId, String defaultXMLAppName, File clientXMLAppDir)
        throws DfException;

    /**
     * Declared to throw IOException, so failures while reading the stream reach the caller.
     */
    public void convertInputStreamToStringWriter(
        InputStream href,
        StringWriter strWriter,
        String encoding)
        throws IOException;

    public String replace(String inputString, String oldString, String newString);

    /** Basic xml decl mime encoding to java encoding mapper */
    public String getJavaEncodingFromMineEncoding(String mimeEncoding);

    /** Basic java encoding to xml decl mime encoding mapper */
    public String getMimeEncodingFromJavaEncoding(String javaEncoding);

    /**
     * The two overloads differ only by an explicit file encoding string; both take an
     * EntityResolver and may throw SAXException as well as DfException.
     */
    public Reader getXMLMungingReader(
        IDfFile IDfFile,
        IDfEncodingInfo encInfo,
        EntityResolver resolver)
        throws SAXException, DfException;

    public Reader getXMLMungingReader(
        IDfFile IDfFile,
        String fileEnc,
        IDfEncodingInfo encInfo,
        EntityResolver resolver)
        throws SAXException, DfException;

    public String decodeURLString(String str);

    public String makeURISafeFilePath(String inStr);

    /** Flag the xml util to run in test mode */
    public void setIsXMLForTest(boolean isTest);
}
