package com.seldevia.operations.impl;

import com.seldevia.com.DfClientX;
import com.seldevia.com.IDfClientX;
import com.seldevia.fc.client.DfQuery;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfQuery;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.common.DfDocbaseConstants;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfUtil;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfList;
import com.seldevia.fc.common.IDfProperties;
import com.seldevia.operations.IDfExportNode;
import com.seldevia.operations.IDfXMLUtils;
import com.seldevia.operations.IDfXMLUtilsInternal;
import com.seldevia.operations.nodeactions.outbound.DfGetContentFile;
import com.seldevia.xml.common.ApplicationSupportDocumentsUtil;
import com.seldevia.xml.common.DfAppLoader;
import com.seldevia.xml.common.DfApplication;
import com.seldevia.xml.common.DfEncodingInfo;
import com.seldevia.xml.common.DfXMLDeclException;
import com.seldevia.xml.common.DfXMLObjectFactory;
import com.seldevia.xml.common.IDfEncodingInfo;
import com.seldevia.xml.common.IDfXMLApp;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Hashtable;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class DfXMLUtils implements IDfXMLUtilsInternal, IDfXMLUtils {
    protected IDfSession m_session;
    /**
     * Both caches are static, so entries are shared by every instance and every session.
     */
    private static Hashtable m_xmlAppObjectCache;
    private static Hashtable s_dtdcache;

    public Reader getReader(String xmlFilePath, IDfEncodingInfo encodingInfo) throws FileNotFoundException, IOException,
            DfXMLDeclException {
        // encodingInfo must be a DfEncodingInfo, or the cast throws.
        return DfXMLObjectFactory.getReader(xmlFilePath, (DfEncodingInfo) encodingInfo);
    }

    public static IDfId getXMLApplicationId(IDfSession session, String xmlAppName) throws DfException {
        IDfId appFolderId = null;
        String queryStr = "select r_object_id from dm_xml_application where object_name="
                + DfUtil.toQuotedString(xmlAppName);
        IDfQuery query = new DfQuery();
        query.setDQL(queryStr);
        IDfCollection coll = query.execute(session, 1003);
        try {
            // Only the first matching row is used. If there is none, the method returns null.
            if (coll.next()) {
                appFolderId = coll.getId(DfDocbaseConstants.R_OBJECT_ID);
            }
        } finally {
            coll.close();
        }
        return appFolderId;
    }

    public IDfXMLApp getSerializedXMLApplication(String xmlAppName) throws DfException {
        IDfId xmlAppId = getXMLApplicationId(m_session, xmlAppName);
        // Look up the configuration object of the same name inside the application folder
        String queryStr = "select r_object_id from dm_xml_config where FOLDER(ID('" + xmlAppId
                + "')) and object_name=" + DfUtil.toQuotedString(xmlAppName);
        IDfQuery query = new DfQuery();
        query.setDQL(queryStr);
        IDfCollection appColl = query.execute(m_session, 1003);
        try {
            // If no dm_xml_config of that name exists in the folder, the application's own id is
            // passed on unchanged.
            if (appColl.next()) {
                xmlAppId = appColl.getId(DfDocbaseConstants.R_OBJECT_ID);
            }
        } finally {
            appColl.close();
        }
        return getSerializedXMLApplication(xmlAppId);
    }

    public IDfXMLApp getSerializedXMLApplication(IDfId xmlAppId) throws DfException {
        String tempStr = null;
        IDfSysObject xmlAppSysObject = (IDfSysObject) m_session.getObject(xmlAppId);
        String xmlAppName = xmlAppSysObject.getObjectName();
        cachedSerializedXMLApp cacheEntry = (cachedSerializedXMLApp) m_xmlAppObjectCache.get(xmlAppName);
        // A cached entry is reused only while the object id and version stamp are unchanged
        if (cacheEntry != null && xmlAppId.equals(cacheEntry.m_XMLAppObjId)
                && cacheEntry.m_vstamp == xmlAppSysObject.getVStamp()) {
            return cacheEntry.m_serializedApp;
        }
        String dtdSystemId = getConfigDTDUsedByXMLApplication(m_session, xmlAppId);
        StringBuffer str;
        // DTD text is cached by system id alone, with no version check, so a DTD changed in the
        // repository is not re-read while this class stays loaded.
        if (s_dtdcache.get(dtdSystemId) == null) {
            ByteArrayInputStream dtdBytes = (ByteArrayInputStream) getConfigurationDTDAsStream(m_session,
                    dtdSystemId);
            try {
                BufferedReader in = new BufferedReader(new InputStreamReader(dtdBytes));
                str = new StringBuffer();
                // readLine drops line terminators, so the cached DTD text is the lines joined with
                // no line breaks.
                while ((tempStr = in.readLine()) != null) {
                    str.append(tempStr);
                }
                in.close();
                s_dtdcache.put(dtdSystemId, str);
            } catch (IOException e) {
                throw new DfException(e);
            }
        } else {
            str = (StringBuffer) s_dtdcache.get(dtdSystemId);
        }
        // A new stream is built from the cached text on every call because a stream can be read
        // only once. Both reading and getBytes use the platform default charset.
        ByteArrayInputStream dtdBytes = new ByteArrayInputStream(str.toString().getBytes());
        DfAppLoader appLoader = new DfAppLoader();
        appLoader.setDTD(dtdBytes);
        IDfXMLApp serializedApp = null;
        try {
            String xmlFileName = xmlAppSysObject.getFile(null);
            serializedApp = appLoader.parseApp(xmlFileName, true);
            cacheEntry = new cachedSerializedXMLApp(serializedApp, xmlAppId, xmlAppSysObject.getVStamp());
            m_xmlAppObjectCache.put(xmlAppName, cacheEntry);
            ((DfApplication.App) serializedApp).setConfigDTDName(dtdSystemId);
            return serializedApp;
        } catch (SAXParseException e) {
            // SAXParseException must be caught before SAXException because it is a subclass. In
            // the other order this catch could never be reached and would not compile.
            String colNum = new Integer(e.getColumnNumber()).toString();
            // SAX reports -1 when the line or column is unknown, so the message can contain "Line
            // -1".
            String lineNum = new Integer(e.getLineNumber()).toString();
            String errorMsg = "Error parsing XML configuration for application '" + xmlAppName + "'. Error: "
                    + e.getMessage() + " Line " + lineNum + ", column " + colNum;
            // Only the message text is kept; the parse exception is not attached to the thrown
            // DfException.
            DfException dfcException = new DfException();
            dfcException.setMessage(errorMsg);
            throw dfcException;
        } catch (SAXException e) {
            DfException dfcException = new DfException();
            String msg = "SAXException: " + e.getMessage();
            Exception innerException = e.getException();
            if (innerException != null) {
                msg = msg + " Inner Exception: " + innerException.getClass().getName() + ": "
                        + innerException.getMessage();
            }
            dfcException.setMessage(msg);
            throw dfcException;
        }
    }

    public IDfList downloadXMLApplicationSupportDocuments(String xmlAppName, String dtdSystemID, File dirPath)
            throws DfException {
        // This overload always uses remote mode and the absolute form of dirPath.
        IExportOperation exportOperation = (IExportOperation) new DfClientX().getExportOperation();
        return downloadXMLApplicationSupportDocuments(exportOperation, xmlAppName, dtdSystemID, true,
                dirPath.getAbsolutePath());
    }

    public IDfList downloadXMLApplicationSupportDocuments(IExportOperation exportOperation, String xmlAppName,
            String dtdSystemID, boolean isModeRemote, String dirPath) throws DfException {
        IDfProperties exportOpProperties = exportOperation.getProperties();
        // The flag is set before any support documents are added to the operation.
        exportOpProperties.putBoolean("DownloadAppSupportDocs", true);
        if (isModeRemote) {
            exportOperation.enableRemoteMode(true);
            exportOperation.setRemoteDirectory(dirPath);
        }
        IDfId xmlAppId = getXMLApplicationId(m_session, xmlAppName);
        // The application must exist: getXMLApplicationId returns null for an unknown name, and
        // toString would then throw.
        ApplicationSupportDocumentsUtil.addAppSupportDocs(xmlAppId.toString(), dtdSystemID, xmlAppName, m_session,
                (IOperation) exportOperation);
        exportOpProperties.putString("XML_Application_Folder_Name", xmlAppName);
        IDfClientX cx = new DfClientX();
        IDfList appSupportDocList = cx.getList();
        IDfList nodeList = exportOperation.getNodes();
        DfGetContentFile getContentClazz = new DfGetContentFile();
        int count = nodeList.getCount();
        // Fetch the content of every export node and collect the resulting local files
        for (int i = 0; i < count; i++) {
            IDfExportNode exportNode = (IDfExportNode) nodeList.get(i);
            getContentClazz.execute(exportNode);
            appSupportDocList.append(cx.getFile(exportNode.getFilePath()));
        }
        return appSupportDocList;
    }

    public String replace(String contentStr, String oldString, String newString) {
        return DfOpUtils.replace(contentStr, oldString, newString);
    }
}
