package com.seldevia.operations.impl;

import com.seldevia.fc.client.IDfFormat;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.operations.DfFormatRecognizer;
import com.seldevia.operations.IDfFile;
import com.seldevia.operations.IDfOperationNode;
import com.seldevia.operations.IDfXMLUtils;
import com.seldevia.operations.IDfXMLUtilsInternal;
import com.seldevia.operations.contentpackage.IDfServerFile;
import com.seldevia.operations.nodes.impl.IOperationNode;
import com.seldevia.xml.common.IDfXMLApp;
import java.util.Hashtable;

public class DfXMLUtils
        implements IDfXMLUtilsInternal, IDfXMLUtils {

    protected IDfSession    m_session;

    private static Hashtable s_fileExtensionsTable;
    private static boolean isXMLForTest;

    private static class cachedSerializedXMLApp {
      public cachedSerializedXMLApp(IDfXMLApp app, IDfId xmlObjId, int vStamp){
          m_serializedApp = app;
          m_XMLAppObjId   = xmlObjId;
          m_vstamp        = vStamp;
      }
      IDfXMLApp m_serializedApp   = null;
      IDfId     m_XMLAppObjId     = null;
      int       m_vstamp          = 0;
  }
	
    public DfXMLUtils(){
        m_session   = null;
    }

    public DfXMLUtils(IDfSession session ){
        m_session   = null;
        setSession(session);
    }
    
    /**
     * Sets the session to be used when calling methods on IDfXMLUtils interface
     */
    @Override
    public void setSession(IDfSession session) {
      m_session = session;    
    }

    /**
     * Returns boolean value indicating whether the specified file is xml
     * @param fileOrFormatObj is object that may be IDfFile, IDfFormat, or format string,
     *                                     or the full path of a local object (e.g., C:\\atmp.xml):
     */
    public boolean isXML(Object fileOrFormatObj) throws DfException {
        // When the test flag is set, the answer is always true, without a session and without
        // looking at the argument.
        if (isXMLForTest)
            return isXMLForTest;
        else
            return checkFormat(fileOrFormatObj, "xml", null); }

    /**
     * Returns boolean value indicating whether the specified file is xml
     * @param fileOrFormatObj is object that may be IDfFile, IDfFormat, or format string,
     *                                     or the full path of a local object (e.g., C:\\atmp.xml):
     * @param operation Operation reference for caching purposes
     */
    public boolean isXML(Object fileOrFormatObj, IOperation operation) throws DfException {
        if (isXMLForTest)
            return isXMLForTest;
        else
            return checkFormat(fileOrFormatObj, "xml", operation); }

    
    public boolean isHTML(Object fileOrFormatObj) throws DfException {
        return checkFormat(fileOrFormatObj, "htm", null); }

    private boolean checkFormat(Object fileOrFormatObj, 
                                                String  parseableFileCategory, 
                                                IOperation operation) throws DfException {
        // A server file that does not exist is reported as not parseable before any session check,
        // so this path works even with no session set.
        if ((fileOrFormatObj instanceof IDfServerFile) && 
            (!((IDfServerFile)fileOrFormatObj).exists()))
            return false;

        String fileExtension  = null;
        IDfFormat formatObj      = null;

        // A missing session gets a message, and a null argument gets error code 513; both are
        // thrown as exceptions rather than returning false.
        if ((m_session == null) ||(fileOrFormatObj == null )){
            DfException dfcException = new DfException();
            if (m_session == null)
                dfcException.setMessage("The session must be set before calling this method");
            else
                dfcException.setErrorCode(513);
            throw generateDfException(dfcException);
        }

        String fileName = null;
        if (fileOrFormatObj instanceof IDfFile){
            fileExtension = ((IDfFile)fileOrFormatObj).getExtension();
            fileName = ((IDfFile)fileOrFormatObj).getFullPath();
        }else if (fileOrFormatObj instanceof IDfFormat){
            fileExtension = ((IDfFormat)fileOrFormatObj).getDOSExtension();
            formatObj        = (IDfFormat)fileOrFormatObj;
        }else if (fileOrFormatObj instanceof String){
            // A string is first tried as a local path and only treated as a format name when no
            // such file exists; if neither matches, an exception is thrown.
            IDfFile file = new DfFile((String)fileOrFormatObj);

            if (!file.exists()){
                formatObj = m_session.getFormat((String)fileOrFormatObj);
                if (formatObj == null)
                    throw generateDfException("File '" + file.getFullPath() + "' is missing or invalid format '" +
                                        fileOrFormatObj + "' specified");
                fileExtension = formatObj.getDOSExtension();
            }else{
                fileExtension = file.getExtension();                
                fileName = file.getFullPath();
            }
        }else
            throw generateDfException(new DfException(513));

        // With no extension there is nothing to classify, so the answer is false.
        if ((fileExtension == null) || (fileExtension.length() == 0))
            return false;

        boolean hasFormatClassAttr = false;

        // The format is still unknown only when the input was a file, so the recognizer works it
        // out from the file name.
        if (formatObj == null) {
            DfFormatRecognizer formatRecognizer = null;
            if (operation != null) {
                // The operation's cached recognizer is re-initialised for this file instead of
                // building a new one per call.
                formatRecognizer = operation.getOperationCache().getFileFormatRecognizer();
                if (formatRecognizer == null) {
                    formatRecognizer = new DfFormatRecognizer(m_session,fileName,null,true);
                } else {
                    formatRecognizer.init(m_session, fileName, null, true);
                }
            }
            if (formatRecognizer == null) {
                formatRecognizer = new DfFormatRecognizer(m_session,fileName,null);
            }
            String formatName = formatRecognizer.getDefaultSuggestedFileFormat();

            if ((formatName == null) || (formatName.length() == 0))
                return false;

            formatObj = m_session.getFormat(formatName);
        }

        // When the format has format_class, that attribute decides the result and the extension
        // table is not used.
        hasFormatClassAttr = formatObj.hasAttr("format_class");

        if (!hasFormatClassAttr){
            // Extensions are looked up lower-case, so "XML" and "xml" give the same result.
            String category = (String)s_fileExtensionsTable.get(fileExtension.toLowerCase());
            if ((category != null) && (category.equals(parseableFileCategory)))
                return true;
            else
                return false;            
        }else{
            // Categories are stored upper-case, for example "xml" is searched as "XML".
            int pos = formatObj.findString("format_class", parseableFileCategory.toUpperCase());
            return (pos == -1)?false:true;
        }
    }

    public static boolean isXmlConfigurationFile(IDfOperationNode node) throws DfException
                                {
        // The node must be an IOperationNode, otherwise the cast throws; the type name comparison
        // ignores case.
        String typeName = ((IOperationNode)node).getOperationObject().getObjectType();
        return (((typeName != null) && typeName.equalsIgnoreCase("dm_xml_config")))?true:false;
    }
}
