package com.seldevia.operations.impl;
import com.seldevia.fc.client.DfQuery;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfQuery;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.common.DfDocbaseConstants;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfList;
import com.seldevia.fc.common.DfPreferences;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfList;
import com.seldevia.operations.IDfXMLDocType;
import com.seldevia.operations.IDfXMLUtils;
import com.seldevia.operations.IDfXMLUtilsInternal;
import com.seldevia.xml.common.DfURI;
import com.seldevia.xml.common.DfXMLDeclException;
import com.seldevia.xml.common.DfXMLObjectFactory;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.StringTokenizer;

/**
 * Helpers for XML prologs, configuration DTD lookup, file URIs and stream copying. Instance
 * queries use m_session.
 */
public class DfXMLUtils implements IDfXMLUtilsInternal, IDfXMLUtils
{
    protected IDfSession m_session;

    private static String MUST_INCLUDE_DOCTYPE_IN_CONFIG;

    /**
     * @param queryStr a valid DQL query
     * @return the DfList containing r_object_id, object_name pairs for each sysObject found for queryStr
     * @throws DfException
     */
    protected IDfList getQueryResult(String queryStr) throws DfException
    {
        IDfQuery query = new DfQuery();
        query.setDQL(queryStr);

        IDfCollection coll = null;
        IDfList resultList = new DfList();

        try {
            coll = query.execute(m_session, 1003);
            while (coll.next()) {
                // Each entry has the form "r_object_id,object_name" as one string.
                resultList.appendString(coll.getString(DfDocbaseConstants.R_OBJECT_ID) + "," + coll.getString(DfDocbaseConstants.OBJECT_NAME));
            }
        } finally {
            // coll stays null when execute throws, so there is nothing to close.
            if (coll != null) {
                coll.close();
            }
        }

        return resultList;
    }

    /**
     * @param prologStr the prolog of an XML object
     * @param rootElement the root element of this XML objects
     * @return returns prologStr with the root element in the DOCTYPE declaration modified to be rootElement
     */
    public static String replaceRootElementInProlog(String prologStr, String rootElement)
    {
        String myPrologStr = null;

        int position = prologStr.indexOf("DOCTYPE");

        if (position == -1) {
            return prologStr;
        } else {
            // The + 8 skips "DOCTYPE" and one following character, so frontStr keeps that
            // separator. For "<!DOCTYPE foo SYSTEM 'a.dtd'>", frontStr is "<!DOCTYPE " and backStr
            // is "foo SYSTEM 'a.dtd'>".
            String frontStr = prologStr.substring(0, position + 8); // 8 is the length of the tag "DOCTYPE "
            String backStr = prologStr.substring(position + 8);

            StringTokenizer st = new StringTokenizer(backStr);
            // If nothing but whitespace follows DOCTYPE, nextToken throws NoSuchElementException.
            String prologToken = st.nextToken();

            if (rootElement.equals(prologToken)) {
                return prologStr;
            } else {
                int len2 = prologToken.length();
                String tmpPrologStr = frontStr.concat(rootElement);
                // This cuts the old root name off backStr and keeps the rest. With root "bar", the
                // example becomes "<!DOCTYPE bar SYSTEM 'a.dtd'>".
                String endStr = backStr.substring(len2);
                myPrologStr = tmpPrologStr.concat(endStr);
                return myPrologStr;
            }
        }
    }

    /**
     * The version is the text between the first '_' and the last '.', so "config_5.3.dtd" gives
     * 5.3. A name with no '_' gives 0, and a non-numeric part throws NumberFormatException.
     */
    private static double getConfigDTDVersion(String configDTDStr)
    {
        int lastDot = configDTDStr.lastIndexOf('.');
        int start = configDTDStr.indexOf('_');
        if (start == -1) {
            return 0;
        }
        if (start == lastDot) {
            return 0;
        }

        String versionNum = configDTDStr.substring(start + 1, lastDot);
        double version = Double.parseDouble(versionNum);

        return version;
    }

    /**
     * @param session the session
     * @param xmlApplicationId the id of the XML application
     * @return the name of the config DTD used by this XML application
     * @throws DfException
     */
    public static String getConfigDTDUsedByXMLApplication(IDfSession session, IDfId xmlApplicationId) throws DfException
    {
        IDfSysObject xmlAppSysObject = (IDfSysObject) session.getObject(xmlApplicationId);
        String xmlFileName = xmlAppSysObject.getFile(null);
        DfXMLUtils utils = new DfXMLUtils();
        IDfXMLDocType docType = utils.getXMLDoctypeFromFile(xmlFileName);

        String dtdSystemId = docType.getDTDSystemId();
        if (dtdSystemId == null) {
            DfException excp = new DfException();
            excp.setMessage(MUST_INCLUDE_DOCTYPE_IN_CONFIG);
            throw excp;
        }
        // Only the file name part of the system id is kept, so the lookup by object_name ignores
        // any directory or URL prefix.
        DfFile dtdFilespec = new DfFile(dtdSystemId);
        dtdSystemId = dtdFilespec.getName();

        return dtdSystemId;
    }

    /**
     * @param session the session
     * @return returns an InputStream reader to a configuration DTD as dictated by the dtdSystemId.
     * @throws DfException
     */
    public static InputStream getConfigurationDTDAsStream(IDfSession session, String dtdSystemId) throws DfException
    {
        double configVersion = getConfigDTDVersion(dtdSystemId);

        final double maxVersion = 6.0;

        // Only versions above 6.0 are rejected. A name without a version yields 0 and passes.
        if (configVersion > maxVersion) {
            DfException excp = new DfException();
            excp.setMessage("You must use at least version " + configVersion + " of DFC to use this XML application");
            throw excp;
        }

        IDfQuery query = new DfQuery();
        StringBuffer queryStrBuf = new StringBuffer(101);
        queryStrBuf.append("select r_object_id from dm_document where FOLDER('/System/Applications', DESCEND) and object_name='");
        // quotes in the name are doubled so they stay inside the DQL string literal
        queryStrBuf.append(dtdSystemId.replace("'", "''"));
        queryStrBuf.append("' and a_content_type = 'dtd'");
        query.setDQL(queryStrBuf.toString());
        IDfCollection coll = query.execute(session, 1003);
        IDfId configDTDId = null;
        try {
            // If several documents match the name, the last row read wins.
            while (coll.next()) {
                // it should really only be 1 as we're picking up on the name.
                configDTDId = coll.getId(DfDocbaseConstants.R_OBJECT_ID);
            }
        } finally {
            // Closing in finally releases the collection even when next() or getId() throws.
            coll.close();
        }
        IDfSysObject configDTD = (IDfSysObject) session.getObject(configDTDId);
        return configDTD.getContent();
    }

    public String makeURISafeFilePath(String filePath)
    {
        return makeFilePathURISafe(filePath);
    }

    public static String makeFilePathURISafe(String filePath)
    {
        URL url;
        String result;
        try {
            // "file:" is added only when it appears nowhere in the path. A MalformedURLException
            // leaves the path unchanged.
            if (filePath.indexOf("file:") == -1) {
                url = new URL(null, "file:" + filePath);
            } else {
                url = new URL(null, filePath);
            }
            result = url.toString();
        } catch (MalformedURLException e) {
            result = filePath;
        }
        // Strict URI encoding is applied to both the URL string and the unchanged fallback.
        if (DfPreferences.access().isStrictURI()) {
            result = DfURI.encode(result);
        }
        return result;
    }

    /**
     * @param inputStream the InputStream to be read.
     * @param outputWriter the StringWriter with the read contents of the InputStream
     * @throws IOException
     */
    public void convertInputStreamToStringWriter(InputStream inputStream, StringWriter outputWriter, String javaEncoding)
            throws IOException
    {
        writeStream(inputStream, outputWriter, javaEncoding);
    }

    public static void writeStream(InputStream inputStream, StringWriter outputWriter, String javaEncoding)
            throws IOException
    {
        final int bufsize = 4096;
        char[] buffer = new char[bufsize];
        InputStreamReader isr = null;
        // A null encoding makes the reader use the platform default charset.
        if (javaEncoding == null) {
            isr = new InputStreamReader(inputStream);
        } else {
            isr = new InputStreamReader(inputStream, javaEncoding);
        }

        int n = isr.read(buffer, 0, bufsize);
        while (n != -1) {
            outputWriter.write(buffer, 0, n);

            n = isr.read(buffer, 0, bufsize);
        }

        // Closing the reader also closes the caller's InputStream.
        isr.close();
    }

    public Reader getReader(String xmlFilePath) throws FileNotFoundException, IOException, DfXMLDeclException
    {
        return DfXMLObjectFactory.getReader(xmlFilePath);
    }
}
