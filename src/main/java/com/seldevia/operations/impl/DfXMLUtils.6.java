package com.seldevia.operations.impl;

import com.seldevia.fc.client.IDfFormat;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.DfList;
import com.seldevia.fc.common.DfLogger;
import com.seldevia.fc.common.DfRuntimeException;
import com.seldevia.fc.common.IDfList;
import com.seldevia.operations.DfFormatRecognizer;
import com.seldevia.operations.IDfFile;
import com.seldevia.operations.IDfXMLDocType;
import com.seldevia.operations.IDfXMLUtils;
import com.seldevia.operations.IDfXMLUtilsInternal;
import com.seldevia.xml.common.DfXMLDeclException;
import com.seldevia.xml.common.DfXMLObjectFactory;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.StringTokenizer;

public class DfXMLUtils
    implements IDfXMLUtilsInternal, IDfXMLUtils
{

    /**
     * Must be set before the methods that query the repository are used.
     */
    protected IDfSession m_session;
    public static DfException generateDfException(String errorMsg)
    {
        // This overload only sets the message; it neither logs nor keeps a cause.
        DfException excp = new DfException();
        excp.setMessage(errorMsg);
        return excp;
    }

    public static DfException generateDfException(String errorMsg, Exception e)
    {
        DfException dfe = null;
        // An empty message is replaced by the exception's class name, so the log and the
        // DfException always carry some text.
        if(errorMsg == null || errorMsg.length() == 0)
            errorMsg = e.getClass().getName();
        dfe = new DfException(errorMsg, e);
        // The cause is logged at warn level here, so callers need not log it again.
        DfLogger.warn(com.seldevia.operations.impl.DfXMLUtils.class, errorMsg, null, e);
        return dfe;
    }

    public static DfException generateDfException(Exception e)
    {
        DfException dfe;
        // An existing DfException is returned unchanged, so it is neither wrapped again nor logged
        // a second time.
        if(e instanceof DfException)
            dfe = (DfException)e;
        else
            dfe = generateDfException(e.getMessage(), e);
        return dfe;
    }

    public IDfXMLDocType getXMLDoctypeFromFile(String filename)
        throws DfException
    {
        IDfXMLDocType docType = null;
        try
        {
            docType = getXMLDoctype(DfXMLObjectFactory.getReader(filename));
        }
        catch(FileNotFoundException e)
        {
            throw new DfException("errorFileDoesNotExist");
        }
        catch(DfXMLDeclException e)
        {
            throw generateDfException(e);
        }
        catch(IOException e)
        {
            throw generateDfException(e);
        }
        return docType;
    }

    public String getApplication(String objName, boolean returnSingleApp)
        throws DfException
    {
        StringBuffer condition = new StringBuffer(30);
        // A null or empty name leaves the condition empty when it is passed on.
        if(objName != null && objName.length() > 0)
        {
            condition.append("object_name='");
            // Single quotes are doubled so the name stays inside the quoted literal, e.g. O'Neil
            // becomes O''Neil.
            condition.append(objName.replace("'", "''"));
            condition.append("'");
        }
        return getAppAsString(condition, returnSingleApp);
    }

    public String getApplicationByDTD(String dtdSystemId, String dtdPublicId, String namespace, String rootElement, boolean returnSingleApp)
        throws DfException
    {
        StringBuffer condition = new StringBuffer(150);
        boolean concateString = false;
        String xmlApp = null;
        if(dtdSystemId != null && dtdSystemId.length() > 0)
        {
            concateString = true;
            IDfFile fileSpec = new DfFile(dtdSystemId);
            condition.append("dtd_system_id='");
            // The system id is matched through the IDfFile name, not the raw id string.
            condition.append(fileSpec.getName().replace("'", "''"));
            condition.append("'");
        }
        if(dtdPublicId != null && dtdPublicId.length() > 0)
        {
            if(concateString)
                condition.append(" and ");
            concateString = true;
            condition.append("dtd_public_id='");
            condition.append(dtdPublicId.replace("'", "''"));
            condition.append("'");
        }
        if(namespace != null && namespace.length() > 0)
        {
            if(concateString)
                condition.append(" and (");
            // comma-separated namespaces are combined with "or"
            StringTokenizer tokenizer = new StringTokenizer(namespace, ",");
            for(int i = 0; tokenizer.hasMoreElements(); i++)
            {
                if(i > 0)
                    condition.append(" or ");
                concateString = true;
                condition.append("namespace='");
                condition.append(((String)tokenizer.nextElement()).replace("'", "''"));
                condition.append("'");
            }

            if(concateString)
                condition.append(")");
        }
        if(rootElement != null && rootElement.length() > 0)
        {
            if(concateString)
                condition.append(" and ");
            concateString = true;
            condition.append("any root_elements='");
            condition.append(rootElement.replace("'", "''"));
            condition.append("'");
        }
        // Every input was null or empty, so the first query is skipped.
        if(condition != null && condition.length() > 0)
            xmlApp = getAppAsString(condition, returnSingleApp);
        // nothing matched: fall back to the default XML application
        if(xmlApp == null || xmlApp.length() == 0)
        {
            // For a single application the fallback is narrowed to the default XML application;
            // otherwise a null condition is passed on.
            condition = null;
            if(returnSingleApp)
                condition = new StringBuffer("object_name='Default XML Application'");
            xmlApp = getAppAsString(condition, returnSingleApp);
        }
        return xmlApp;
    }

    public IDfList getApplicationListByDTD(String dtdSystemId, String dtdPublicId, String namespace, String rootElement, boolean returnSingleApp)
        throws DfException
    {
        String appObjIdStr = getApplicationByDTD(dtdSystemId, dtdPublicId, namespace, rootElement, returnSingleApp);
        IDfList appObjIdList = new DfList();
        StringTokenizer tokenizer = new StringTokenizer(appObjIdStr, ",", false);
        String objectId = null;
        String objectName = null;
        // Each entry is appended after the loop body runs, as "objectId,objectName", so the id and
        // name are stored in one comma-joined string.
        for(; tokenizer.hasMoreElements(); appObjIdList.appendString(objectId + "," + objectName))
        {
            objectId = (String)tokenizer.nextElement();
            // Needs m_session set; every returned id is fetched from the repository, one call per
            // application.
            IDfSysObject sysObj = (IDfSysObject)m_session.getObject(new DfId(objectId));
            objectName = sysObj.getObjectName();
        }

        return appObjIdList;
    }

    /**
     * objectToDetermineFormat may be null, an IDfFile, a path or format-name String, an IDfFormat
     * or an IDfSysObject; any other type throws an unchecked DfRuntimeException.
     */
    private IDfList getApplicationListHelper(IDfXMLDocType doctype, Object objectToDetermineFormat)
        throws DfException
    {
        StringBuffer condition = new StringBuffer(150);
        boolean concateString = false;
        IDfList xmlAppList = null;
        String dtdSystemId = doctype.getDTDSystemId();
        String dtdPublicId = doctype.getDTDPublicId();
        IDfList schemaList = doctype.getSchemaList();
        String rootElement = doctype.getRootElement();
        if(dtdSystemId != null && dtdSystemId.length() > 0)
        {
            concateString = true;
            IDfFile fileSpec = new DfFile(dtdSystemId);
            condition.append("dtd_system_id='");
            condition.append(fileSpec.getName().replace("'", "''"));
            condition.append("'");
        }
        if(dtdPublicId != null && dtdPublicId.length() > 0)
        {
            if(concateString)
                condition.append(" and ");
            concateString = true;
            condition.append("dtd_public_id='");
            condition.append(dtdPublicId.replace("'", "''"));
            condition.append("'");
        }
        if(schemaList != null && schemaList.getCount() > 0)
        {
            if(concateString)
                condition.append(" and ");
            concateString = true;
            String schema = null;
            int count = schemaList.getCount();
            for(int i = 0; i < count; i++)
            {
                if(i > 0)
                    condition.append(" or ");
                schema = schemaList.getString(i);
                // Each schema is reduced to its IDfFile name before matching namespace.
                IDfFile fileSpec = new DfFile(schema);
                condition.append("namespace='");
                condition.append(fileSpec.getName().replace("'", "''"));
                condition.append("'");
            }

        }
        if(rootElement != null && rootElement.length() > 0)
        {
            if(concateString)
                condition.append(" and ");
            concateString = true;
            condition.append("any root_elements='");
            condition.append(rootElement.replace("'", "''"));
            condition.append("'");
        }
        if(condition != null && condition.length() > 0)
            xmlAppList = getApp(condition);
        // nothing matched: fall back to the default application for the object's format, then to the XML one
        if(xmlAppList == null || xmlAppList.getCount() == 0)
            if(objectToDetermineFormat == null)
            {
                xmlAppList = getApp(null);
            } else
            {
                String formatName = null;
                com.seldevia.operations.DfFormatRecognizer formatRecognizer = null;
                if(objectToDetermineFormat instanceof IDfFile)
                {
                    formatRecognizer = new DfFormatRecognizer(m_session, ((IDfFile)objectToDetermineFormat).getFullPath(), null);
                    formatName = formatRecognizer.getDefaultSuggestedFileFormat();
                } else
                if(objectToDetermineFormat instanceof String)
                {
                    // A string naming an existing file has its format recognized from the file;
                    // any other string is taken as the format name itself.
                    IDfFile filespec = new DfFile((String)objectToDetermineFormat);
                    if(filespec.exists())
                    {
                        formatRecognizer = new DfFormatRecognizer(m_session, filespec.getFullPath(), null);
                        formatName = formatRecognizer.getDefaultSuggestedFileFormat();
                    } else
                    {
                        formatName = (String)objectToDetermineFormat;
                    }
                } else
                if(objectToDetermineFormat instanceof IDfFormat)
                    formatName = ((IDfFormat)objectToDetermineFormat).getName();
                else
                if(objectToDetermineFormat instanceof IDfSysObject)
                    formatName = ((IDfSysObject)objectToDetermineFormat).getContentType();
                else
                    throw new DfRuntimeException("unrecognized objectToDetermineFormat");
                // Reached only when the DTD, schema and root-element query found nothing.
                if(formatName != null)
                {
                    // The format name is upper-cased to build the default's object name, so "xml"
                    // looks for 'Default XML Application' and "html" for 'Default HTML
                    // Application'.
                    condition = new StringBuffer("object_name='Default " + formatName.toUpperCase().replace("'", "''") + " Application'");
                    xmlAppList = getApp(condition);
                }
                // A null format, or a format with no default application of its own, falls back to
                // the XML default.
                if(formatName == null || xmlAppList.getCount() == 0)
                {
                    condition = new StringBuffer("object_name='Default XML Application'");
                    xmlAppList = getApp(condition);
                }
            }
        return xmlAppList;
    }

}
