/*
 * Decides whether local files, paths or repository formats count as XML or HTML, reads the prolog
 * and root element of an XML document, and finds the XML application objects in the repository
 * that match a document's DTD, schema, namespace or root element. Instance methods run DQL queries
 * and object lookups through the session in m_session, which must be set through the constructor
 * or setSession before those methods are called. Static state is shared by every instance: an
 * extension-to-category table filled once at class load, a cache of parsed application
 * configurations checked against object id and version stamp, and a cache of configuration DTD
 * text. getSerializedXMLApplication links these: it resolves an application, reads the
 * configuration DTD named by its DOCTYPE, and parses the configuration against that DTD. Other
 * helpers resolve DRL strings to object ids, map between IANA and Java encoding names, and export
 * application support documents.
 */
package com.seldevia.operations.impl;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.operations.IDfXMLUtils;
import com.seldevia.operations.IDfXMLUtilsInternal;
import java.util.Hashtable;
import org.xml.sax.EntityResolver;
import com.seldevia.fc.client.IDfFormat;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.operations.DfFormatRecognizer;
import com.seldevia.operations.IDfFile;
import com.seldevia.operations.IDfOperationNode;
import com.seldevia.operations.contentpackage.IDfServerFile;
import com.seldevia.operations.nodes.impl.IOperationNode;
import com.seldevia.xml.common.IDfXMLApp;
import com.seldevia.fc.client.DfQuery;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfQuery;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.common.DfDocbaseConstants;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.DfList;
import com.seldevia.fc.common.DfUtil;
import com.seldevia.fc.common.IDfList;
import com.seldevia.fc.tracing.impl.aspects.BaseTracingAspect;
import com.seldevia.fc.tracing.impl.aspects.TracingAspect;
import com.seldevia.operations.IDfXMLDocType;
import com.seldevia.xml.common.DfEndPrologException;
import com.seldevia.xml.common.DfErrorHandler;
import com.seldevia.xml.common.DfParserFactory;
import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.util.StringTokenizer;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.ext.LexicalHandler;
import org.xml.sax.helpers.DefaultHandler;
import com.seldevia.fc.common.DfLogger;
import com.seldevia.fc.common.DfRuntimeException;
import com.seldevia.xml.common.DfXMLDeclException;
import com.seldevia.xml.common.DfXMLObjectFactory;
import java.io.FileNotFoundException;
import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.operations.common.DfDRL;
import com.seldevia.fc.common.DfConstants;
import org.apache.xerces.util.EncodingMap;
import com.seldevia.xml.common.DfEncodingInfo;
import com.seldevia.xml.common.DfXMLEncodingDetector;
import com.seldevia.xml.common.IDfEncodingInfo;
import java.io.FileInputStream;
import java.io.InputStream;
import com.seldevia.fc.common.DfPreferences;
import com.seldevia.xml.common.DfURI;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.net.MalformedURLException;
import java.net.URL;
import com.seldevia.com.DfClientX;
import com.seldevia.com.IDfClientX;
import com.seldevia.fc.common.IDfProperties;
import com.seldevia.operations.IDfExportNode;
import com.seldevia.operations.nodeactions.outbound.DfGetContentFile;
import com.seldevia.xml.common.ApplicationSupportDocumentsUtil;
import com.seldevia.xml.common.DfAppLoader;
import com.seldevia.xml.common.DfApplication;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import org.xml.sax.SAXParseException;

/**
 * XML utility operations bound to a session, sharing static caches and
 * settings across instances.
 */
public class DfXMLUtils implements IDfXMLUtilsInternal, IDfXMLUtils
{
    /**
     * Session used by the instance queries and object lookups; null until set, and checkFormat,
     * getObjectTypes and getZones throw a DfException whose message says the session must be set
     * when they find it null.
     */
    protected IDfSession m_session;

    /**
     * Maps lower-cased file extensions to the category "xml" or "htm". It is filled once by
     * populateParseableFiles from the static initializer and read by checkFormat only when a
     * format has no format_class attribute.
     */
    private static Hashtable s_fileExtensionsTable = null;

    /**
     * Parsed application configurations keyed by application object name. Each entry also carries
     * the object id and version stamp it was built from, so getSerializedXMLApplication can tell a
     * stale entry from a current one. Being static, it is shared across all sessions and
     * instances.
     */
    private static Hashtable m_xmlAppObjectCache = new Hashtable();

    /**
     * Message put on the DfException that getConfigDTDUsedByXMLApplication throws when an
     * application's configuration file declares no DTD system id.
     */
    private static String MUST_INCLUDE_DOCTYPE_IN_CONFIG = "DFC_XML_MUST_INCLUDE_DOCTYPE_IN_CONFIG";

    /**
     * Text of configuration DTDs keyed by DTD file name, filled on first use by
     * getSerializedXMLApplication; nothing in this class removes entries.
     */
    private static Hashtable s_dtdcache = new Hashtable();
    /**
     * Name fragments that startElement looks for in the root element's attribute names. Matching
     * is by substring, so prefixed names such as xsi:schemaLocation and
     * xsi:noNamespaceSchemaLocation also match.
     */
    private static String NO_NAMESPACE_SCHEMA_LOCATION = "noNamespaceSchemaLocation";
	private static String SCHEMA_LOCATION = "schemaLocation";
	private static String SCHEMA_LOCATION_ALT = "schemalocation";

    /**
     * Suffix a schema location token must end with to be recorded; in a schemaLocation pair the
     * namespace URI token is skipped unless it also happens to end this way.
     */
    private static String SCHEMA_EXTENSION = ".xsd";

    /**
     * When true, both isXML overloads return true without looking at their argument. It is set
     * through setIsXMLForTest and, being static, applies to every instance.
     */
    private static boolean isXMLForTest = false;

    static {
        // Builds the extension table at class load. Any failure is rethrown unchecked through
        // rethrow$, so it surfaces as a failure to initialise this class.
        try {
            populateParseableFiles();
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Cache entry for m_xmlAppObjectCache: the parsed application together with the object id and
     * version stamp it came from, all three compared on each lookup.
     */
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
	
    /**
     * Leaves the session unset; setSession must be called before any method that queries the
     * repository.
     */
    public DfXMLUtils(){
        m_session   = null;
    }

    /**
     * Same as the no-argument constructor followed by setSession(session).
     */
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
        // The test flag short-circuits format detection; otherwise the argument is checked against
        // the "xml" category with no operation, so a new format recognizer is built for a file.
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
        // With an operation, checkFormat reuses the format recognizer held in the operation's
        // cache when there is one, instead of building a new one for each file.
        if (isXMLForTest)
            return isXMLForTest;
        else
            return checkFormat(fileOrFormatObj, "xml", operation); }

    
    /**
     * Same check as isXML but for the "htm" category; the test flag does not apply here.
     */
    public boolean isHTML(Object fileOrFormatObj) throws DfException {
        return checkFormat(fileOrFormatObj, "htm", null); }

    /**
     * Turns the argument into a file extension and, where it can, a repository format, then
     * decides membership in parseableFileCategory. If the format has a format_class attribute, the
     * category is searched for there in upper case; otherwise the lower-cased extension is looked
     * up in s_fileExtensionsTable. Returns false for a server file that does not exist, for a
     * missing extension, and when no format can be suggested for a file.
     */
    private boolean checkFormat(Object fileOrFormatObj, 
                                                String  parseableFileCategory, 
                                                IOperation operation) throws DfException {
        // Checked before the session test, so a missing server file gives false even when no
        // session is set.
        if ((fileOrFormatObj instanceof IDfServerFile) && 
            (!((IDfServerFile)fileOrFormatObj).exists()))
            return false;

        String fileExtension  = null;
        IDfFormat formatObj      = null;

        // A missing session is reported by message; with a session but a null argument, the
        // exception carries error code 513.
        if ((m_session == null) ||(fileOrFormatObj == null )){
            DfException dfcException = new DfException();
            if (m_session == null)
                dfcException.setMessage("The session must be set before calling this method");
            else
                dfcException.setErrorCode(513);
            throw generateDfException(dfcException);
        }

        String fileName = null;
        // An IDfFile gives both an extension and a full path; the path lets the format recognizer
        // below inspect the file itself.
        if (fileOrFormatObj instanceof IDfFile){
            fileExtension = ((IDfFile)fileOrFormatObj).getExtension();
            fileName = ((IDfFile)fileOrFormatObj).getFullPath();
        }else if (fileOrFormatObj instanceof IDfFormat){
            // A format object gives its DOS extension and is used directly, so no recognition step
            // runs.
            fileExtension = ((IDfFormat)fileOrFormatObj).getDOSExtension();
            formatObj        = (IDfFormat)fileOrFormatObj;
        }else if (fileOrFormatObj instanceof String){
            // A string is tried first as a local path. When no such file exists it is taken as a
            // format name, and an unknown name raises an exception naming both readings.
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

        // Nothing to classify without an extension, e.g. a file named README or a format with no
        // DOS extension.
        if ((fileExtension == null) || (fileExtension.length() == 0))
            return false;

        boolean hasFormatClassAttr = false;

        // Only a file or an existing path reaches this branch; its format is the one a
        // DfFormatRecognizer suggests by default.
        if (formatObj == null) {
            DfFormatRecognizer formatRecognizer = null;
            // With an operation, the recognizer from the operation cache is re-initialised for
            // this file and reused; if the cache holds none, a new one is built with the extra
            // true argument.
            if (operation != null) {
                formatRecognizer = operation.getOperationCache().getFileFormatRecognizer();
                if (formatRecognizer == null) {
                    formatRecognizer = new DfFormatRecognizer(m_session,fileName,null,true);
                } else {
                    formatRecognizer.init(m_session, fileName, null, true);
                }
            }
            // Without an operation, a fresh recognizer is built from the session and file path.
            if (formatRecognizer == null) {
                formatRecognizer = new DfFormatRecognizer(m_session,fileName,null);
            }
            String formatName = formatRecognizer.getDefaultSuggestedFileFormat();

            if ((formatName == null) || (formatName.length() == 0))
                return false;

            formatObj = m_session.getFormat(formatName);
        }

        // format_class on the format is the preferred source; the extension table is only the
        // fallback for formats that lack the attribute.
        hasFormatClassAttr = formatObj.hasAttr("format_class");

        if (!hasFormatClassAttr){
            // The extension is lower-cased before lookup: if the table maps "xml" to "xml", a file
            // named a.XML matches the "xml" category and isHTML on it is false.
            String category = (String)s_fileExtensionsTable.get(fileExtension.toLowerCase());
            if ((category != null) && (category.equals(parseableFileCategory)))
                return true;
            else
                return false;            
        }else{
            // findString gives the index of the matching repeating value or -1; for isHTML the
            // value searched for is "HTM".
            int pos = formatObj.findString("format_class", parseableFileCategory.toUpperCase());
            return (pos == -1)?false:true;
        }
    }

    public static boolean isXmlConfigurationFile(IDfOperationNode node) throws DfException
                                {
        // True only when the node's operation object has type dm_xml_config, ignoring case; the
        // node must be an IOperationNode for the cast to succeed.
        String typeName = ((IOperationNode)node).getOperationObject().getObjectType();
        return (((typeName != null) && typeName.equalsIgnoreCase("dm_xml_config")))?true:false;
    }

    /**
     * Returns the list of root object type names of the specified
     * XML application.
     */
    public IDfList getObjectTypes(String xmlApplication) throws DfException
    {
        // A null or empty application name is reported with error code 513; a null session is
        // reported by message.
        if (m_session == null || xmlApplication == null || xmlApplication.length() == 0)
        {
            DfException exception = new DfException();
            if (m_session == null)
                exception.setMessage("The session must be set before calling this method");
            else
                exception.setErrorCode(513);
            throw exception;
        }

        IDfList objectTypes = new DfList();
        // The argument may be an object id string or an application name, see getApplicationId; an
        // unknown name leaves the list empty instead of raising an error.
        IDfId xmlAppObjId = getApplicationId(xmlApplication);
        if (xmlAppObjId != null)
        {
            IDfSysObject appObj = (IDfSysObject)m_session.getObject(xmlAppObjId);
            // Copies every value of the repeating root_object_types attribute, keeping their
            // order.
            int count = appObj.getValueCount("root_object_types");
            for (int i = 0; i < count; i++)
            {
                String objType = appObj.getRepeatingString("root_object_types", i);
                objectTypes.appendString(objType);
            }
        }
        return objectTypes;

    }

    /**
     * Returns the list of zone names of the specified xml application
     */
    public IDfList getZones(String xmlApplication) throws DfException
    {
        if (m_session == null || xmlApplication == null || xmlApplication.length() == 0)
        {
            DfException exception = new DfException();
            if (m_session == null)
                exception.setMessage("The session must be set before calling this method");
            else
                exception.setErrorCode(513);
            throw exception;
        }

        // Finds the dm_xml_zone object filed in the application's folder and returns the values of
        // its repeating zone_name attribute; an unknown application or a folder without a zone
        // object gives an empty list.
        IDfList zoneList = new DfList();
        IDfId xmlAppObjId = getApplicationId(xmlApplication);
        IDfId zoneId = null;
        if(xmlAppObjId != null)
        {
            IDfCollection zoneIdCollection = null;
            try
            {
                IDfQuery query = new DfQuery();
                StringBuffer queryBuf = new StringBuffer();
                queryBuf.append("select r_object_id from ");
                queryBuf.append("dm_xml_zone");
                queryBuf.append(" where FOLDER(ID('");
                queryBuf.append(xmlAppObjId.toString());
                queryBuf.append("'))");
                query.setDQL(queryBuf.toString());
                zoneIdCollection = query.execute(m_session, 1003);
                // Only the first row is used, so with several zone objects in the folder the
                // others are ignored.
                if(zoneIdCollection.next())
                {
                    zoneId = zoneIdCollection.getId(DfDocbaseConstants.R_OBJECT_ID);
                }
            }//try..
            finally
            {
                zoneIdCollection.close();
            }
        }//if..

        if(zoneId != null)
        {
            IDfSysObject zoneObj = (IDfSysObject)m_session.getObject(zoneId);
            int count = zoneObj.getValueCount("zone_name");
            for (int i = 0; i < count; i++)
            {
                String zoneName = zoneObj.getRepeatingString("zone_name", i);
                zoneList.appendString(zoneName);
            }
        }//if..
        return zoneList;

    }

    /**
     * Retrieves the id of the XML Application object with the given name,
     * or turns the given object id string into an id.
     */
    private IDfId getApplicationId(String xmlApplicationName) throws DfException
    {
        IDfId appObjId = null;
        // A string shaped like an object id is used as-is, with no check that an application with
        // that id exists; anything else is looked up by name.
        if (DfUtil.isObjectId(xmlApplicationName))
        {
            appObjId = new DfId(xmlApplicationName);
        }
        else
        {
            appObjId = getXMLApplicationId(m_session, xmlApplicationName);
        }
        return appObjId;
    }
    /**
     * Join point describing getXMLDoctype, built once in the block below and passed to the tracing
     * aspect on each call.
     */
    private static final JoinPoint.StaticPart ajc$tjp_9;

    static {
        try {
            // Any failure while building the join point is rethrown unchecked through rethrow$.
            Factory factory = new Factory("DfXMLUtils.java", Class.forName("com.seldevia.operations.impl.DfXMLUtils"));
            ajc$tjp_9 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getXMLDoctype",
                    "com.seldevia.operations.impl.DfXMLUtils", "java.io.Reader:", "reader:",
                    "com.seldevia.fc.common.DfException:", "com.seldevia.operations.IDfXMLDocType"), 400);
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Parses only up to the root element's start tag and returns what was seen: DTD public and
     * system ids, the xml_app value of a dctm processing instruction, the root element name, and
     * schema tokens. The handler ends the parse by throwing DfEndPrologException, which is caught
     * and treated as success. Other SAX errors become DfException "DFC_XML_PARSE_EXCEPTION", and
     * I/O errors become a DfException whose message names the exception class.
     */
    public static IDfXMLDocType getXMLDoctype(Reader reader) throws DfException {
        JoinPoint point = null;
        try {
            // Tracing: when BaseTracingAspect.ajc$if_0() holds, the TracingAspect is told before
            // the body runs, after it returns with the result, and after it throws. The join point
            // is built lazily, the first time one of these needs it, and the same pattern wraps
            // each handler method below.
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_9, null, null, reader);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            IDfXMLDocType xmlDocType = new DfXMLDocType();
            XMLReader parser = DfParserFactory.newXMLReader(false, false);
            // Reads only the prolog and the root element, then stops the parse.
            class quickSniffHandler extends DefaultHandler implements LexicalHandler {
                /**
                 * Join points for each handler method and the constructor, used only for tracing.
                 */
                private static final JoinPoint.StaticPart ajc$tjp_0;
                private static final JoinPoint.StaticPart ajc$tjp_1;
                private static final JoinPoint.StaticPart ajc$tjp_2;
                private static final JoinPoint.StaticPart ajc$tjp_3;
                private static final JoinPoint.StaticPart ajc$tjp_4;
                private static final JoinPoint.StaticPart ajc$tjp_5;
                private static final JoinPoint.StaticPart ajc$tjp_6;
                private static final JoinPoint.StaticPart ajc$tjp_7;
                private static final JoinPoint.StaticPart ajc$tjp_8;
                private static final JoinPoint.StaticPart ajc$tjp_9;
                private static final JoinPoint.StaticPart ajc$tjp_10;

                static {
                    Factory factory;
                    // A missing class here is turned into NoClassDefFoundError, since the name
                    // being loaded is this handler's own class.
                    try {
                        factory = new Factory("DfXMLUtils.java", Class.forName("com.seldevia.operations.impl.DfXMLUtils$1quickSniffHandler"));
                    }
                    catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                    ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "startDTD", "com.seldevia.operations.impl.DfXMLUtils$1quickSniffHandler", "java.lang.String:java.lang.String:java.lang.String:", "name:publicId:systemId:", "org.xml.sax.SAXException:", "void"), 411);
                    ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "startElement", "com.seldevia.operations.impl.DfXMLUtils$1quickSniffHandler", "java.lang.String:java.lang.String:java.lang.String:org.xml.sax.Attributes:", "namespaceURI:localName:rawName:atts:", "org.xml.sax.SAXException:", "void"), 419);
                    ajc$tjp_10 = factory.makeSJP("initialization", factory.makeConstructorSig("0", "com.seldevia.operations.impl.DfXMLUtils$1quickSniffHandler", "com.seldevia.operations.IDfXMLDocType:", "arg0:", ""), 407);
                    ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "processingInstruction", "com.seldevia.operations.impl.DfXMLUtils$1quickSniffHandler", "java.lang.String:java.lang.String:", "target:data:", "org.xml.sax.SAXException:", "void"), 454);
                    ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "resolveEntity", "com.seldevia.operations.impl.DfXMLUtils$1quickSniffHandler", "java.lang.String:java.lang.String:", "publicId:systemId:", "org.xml.sax.SAXException:", "org.xml.sax.InputSource"), 469);
                    ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "endDTD", "com.seldevia.operations.impl.DfXMLUtils$1quickSniffHandler", "", "", "org.xml.sax.SAXException:", "void"), 476);
                    ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "startEntity", "com.seldevia.operations.impl.DfXMLUtils$1quickSniffHandler", "java.lang.String:", "name:", "org.xml.sax.SAXException:", "void"), 480);
                    ajc$tjp_6 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "endEntity", "com.seldevia.operations.impl.DfXMLUtils$1quickSniffHandler", "java.lang.String:", "name:", "org.xml.sax.SAXException:", "void"), 484);
                    ajc$tjp_7 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "startCDATA", "com.seldevia.operations.impl.DfXMLUtils$1quickSniffHandler", "", "", "org.xml.sax.SAXException:", "void"), 488);
                    ajc$tjp_8 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "endCDATA", "com.seldevia.operations.impl.DfXMLUtils$1quickSniffHandler", "", "", "org.xml.sax.SAXException:", "void"), 492);
                    ajc$tjp_9 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "comment", "com.seldevia.operations.impl.DfXMLUtils$1quickSniffHandler", "[C:int:int:", "ch:start:length:", "org.xml.sax.SAXException:", "void"), 496);
                }

                /**
                 * Does nothing but tracing; the handler records everything into xmlDocType, the
                 * local it captures from the enclosing method.
                 */
                quickSniffHandler() {
                    JoinPoint point1 = null;
                    try {
                        if (BaseTracingAspect.ajc$if_0()) {
                            TracingAspect aspect1 = TracingAspect.aspectOf();
                            if (point1 == null) {
                                point1 = Factory.makeJP(ajc$tjp_10, this, this, xmlDocType);
                            }
                            aspect1.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point1);
                        }
                        if (BaseTracingAspect.ajc$if_0()) {
                            TracingAspect aspect1 = TracingAspect.aspectOf();
                            if (point1 == null) {
                                point1 = Factory.makeJP(ajc$tjp_10, this, this, xmlDocType);
                            }
                            aspect1.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$6$509ea924(point1);
                        }
                    }
                    catch (Throwable t) {
                        if (BaseTracingAspect.ajc$if_0()) {
                            TracingAspect aspect1 = TracingAspect.aspectOf();
                            if (point1 == null) {
                                point1 = Factory.makeJP(ajc$tjp_10, this, this, xmlDocType);
                            }
                            aspect1.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t, point1);
                        }
                        throw t;
                    }
                }

                /**
                 * Records the DTD's public and system ids, skipping null or empty ones, so a
                 * DOCTYPE with only a SYSTEM id leaves the public id unset. The DOCTYPE's root
                 * name is not used here; startElement supplies the root.
                 */
                @Override
                public void startDTD(String name, String publicId, String systemId) throws SAXException {
                    JoinPoint point1 = null;
                    try {
                        if (BaseTracingAspect.ajc$if_0()) {
                            TracingAspect aspect1 = TracingAspect.aspectOf();
                            if (point1 == null) {
                                point1 = Factory.makeJP(ajc$tjp_0, this, this, new Object[] { name, publicId, systemId });
                            }
                            aspect1.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point1);
                        }
                        if (publicId != null && publicId.length() > 0) {
                            xmlDocType.setDTDPublicId(publicId);
                        }
                        if (systemId != null && systemId.length() > 0) {
                            xmlDocType.setDTDSystemId(systemId);
                        }
                        if (BaseTracingAspect.ajc$if_0()) {
                            TracingAspect aspect1 = TracingAspect.aspectOf();
                            if (point1 == null) {
                                point1 = Factory.makeJP(ajc$tjp_0, this, this, new Object[] { name, publicId, systemId });
                            }
                            aspect1.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point1);
                        }
                    }
                    catch (Throwable t) {
                        if (BaseTracingAspect.ajc$if_0()) {
                            TracingAspect aspect1 = TracingAspect.aspectOf();
                            if (point1 == null) {
                                point1 = Factory.makeJP(ajc$tjp_0, this, this, new Object[] { name, publicId, systemId });
                            }
                            aspect1.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t, point1);
                        }
                        throw t;
                    }
                }

                /**
                 * Runs for the first element only, the root: stores its qualified name, scans its
                 * attributes for schema locations, then throws DfEndPrologException so nothing
                 * after the start tag is read. The exception also passes through the catch below,
                 * which reports it to the tracing aspect before rethrowing it to the parser.
                 */
                @Override
                public void startElement(String namespaceURI, String localName, String rawName, Attributes atts) throws SAXException {
                    JoinPoint point1 = null;
                    try {
                        if (BaseTracingAspect.ajc$if_0()) {
                            TracingAspect aspect1 = TracingAspect.aspectOf();
                            if (point1 == null) {
                                point1 = Factory.makeJP(ajc$tjp_1, this, this, new Object[] { namespaceURI, localName, rawName, atts });
                            }
                            aspect1.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point1);
                        }
                        xmlDocType.setRootElement(rawName);
                        int numAtts = atts.getLength();
                        for (int i = 0; i < numAtts; i++) {
                            String attrName = atts.getQName(i);
                            String value = atts.getValue(i);
                            String token = null;
                            // A schemaLocation value holds space-separated namespace and location
                            // pairs; only tokens ending in .xsd are passed to setSchema, e.g.
                            // "urn:a a.xsd urn:b b.xsd" passes a.xsd, then b.xsd.
                            if (attrName.indexOf(NO_NAMESPACE_SCHEMA_LOCATION) > -1
                                    || attrName.indexOf(SCHEMA_LOCATION) > -1
                                    || attrName.indexOf(SCHEMA_LOCATION_ALT) > -1) {
                                StringTokenizer tokenizer = new StringTokenizer(value, " ");
                                while (tokenizer.hasMoreTokens()) {
                                    token = tokenizer.nextToken();
                                    if (token.endsWith(SCHEMA_EXTENSION)) {
                                        xmlDocType.setSchema(token);
                                    }
                                }
                            }
                        }
                        // The root element has been seen; end the parse here.
                        throw new DfEndPrologException();
                    }
                    catch (Throwable t) {
                        if (BaseTracingAspect.ajc$if_0()) {
                            TracingAspect aspect1 = TracingAspect.aspectOf();
                            if (point1 == null) {
                                point1 = Factory.makeJP(ajc$tjp_1, this, this, new Object[] { namespaceURI, localName, rawName, atts });
                            }
                            aspect1.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t, point1);
                        }
                        throw t;
                    }
                }

                /**
                 * Only a processing instruction before the root element is ever seen, because the
                 * parse stops there. For target "dctm" with data xml_app="Foo", the value starts 9
                 * characters after the key (8 for xml_app= plus the opening quote) and ends before
                 * the last character, giving Foo.
                 */
                @Override
                public void processingInstruction(String target, String data) throws SAXException {
                    JoinPoint point1 = null;
                    try {
                        if (BaseTracingAspect.ajc$if_0()) {
                            TracingAspect aspect1 = TracingAspect.aspectOf();
                            if (point1 == null) {
                                point1 = Factory.makeJP(ajc$tjp_2, this, this, target, data);
                            }
                            aspect1.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point1);
                        }
                        if (target.equals("dctm")) {
                            int pos = data.indexOf("xml_app=");
                            if (pos != -1) {
                                // Value between the quotes after "xml_app="
                                xmlDocType.setXMLApplication(data.substring(pos + 9, data.length() - 1));
                            }
                        }
                        if (BaseTracingAspect.ajc$if_0()) {
                            TracingAspect aspect1 = TracingAspect.aspectOf();
                            if (point1 == null) {
                                point1 = Factory.makeJP(ajc$tjp_2, this, this, target, data);
                            }
                            aspect1.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point1);
                        }
                    }
                    catch (Throwable t) {
                        if (BaseTracingAspect.ajc$if_0()) {
                            TracingAspect aspect1 = TracingAspect.aspectOf();
                            if (point1 == null) {
                                point1 = Factory.makeJP(ajc$tjp_2, this, this, target, data);
                            }
                            aspect1.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t, point1);
                        }
                        throw t;
                    }
                }

                /**
                 * Only the entity's content is replaced; the public and system ids were already
                 * reported to startDTD, so the doctype is still recorded.
                 */
                @Override
                public InputSource resolveEntity(String publicId, String systemId) throws SAXException {
                    JoinPoint point1 = null;
                    try {
                        if (BaseTracingAspect.ajc$if_0()) {
                            TracingAspect aspect1 = TracingAspect.aspectOf();
                            if (point1 == null) {
                                point1 = Factory.makeJP(ajc$tjp_3, this, this, publicId, systemId);
                            }
                            aspect1.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point1);
                        }
                        // External entities are never loaded; an empty source is returned instead.
                        StringReader stringReader = new StringReader("");
                        InputSource source = new InputSource(stringReader);
                        if (BaseTracingAspect.ajc$if_0()) {
                            TracingAspect aspect1 = TracingAspect.aspectOf();
                            if (point1 == null) {
                                point1 = Factory.makeJP(ajc$tjp_3, this, this, publicId, systemId);
                            }
                            aspect1.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(source, point1);
                        }
                        return source;
                    }
                    catch (Throwable t) {
                        if (BaseTracingAspect.ajc$if_0()) {
                            TracingAspect aspect1 = TracingAspect.aspectOf();
                            if (point1 == null) {
                                point1 = Factory.makeJP(ajc$tjp_3, this, this, publicId, systemId);
                            }
                            aspect1.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t, point1);
                        }
                        throw t;
                    }
                }

                /**
                 * This and the remaining lexical callbacks, startEntity through comment, do
                 * nothing besides tracing; they are here to complete LexicalHandler.
                 */
                @Override
                public void endDTD() throws SAXException {
                    JoinPoint point1 = null;
                    try {
                        if (BaseTracingAspect.ajc$if_0()) {
                            TracingAspect aspect1 = TracingAspect.aspectOf();
                            if (point1 == null) {
                                point1 = Factory.makeJP(ajc$tjp_4, this, this);
                            }
                            aspect1.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point1);
                        }
                        if (BaseTracingAspect.ajc$if_0()) {
                            TracingAspect aspect1 = TracingAspect.aspectOf();
                            if (point1 == null) {
                                point1 = Factory.makeJP(ajc$tjp_4, this, this);
                            }
                            aspect1.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point1);
                        }
                    }
                    catch (Throwable t) {
                        if (BaseTracingAspect.ajc$if_0()) {
                            TracingAspect aspect1 = TracingAspect.aspectOf();
                            if (point1 == null) {
                                point1 = Factory.makeJP(ajc$tjp_4, this, this);
                            }
                            aspect1.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t, point1);
                        }
                        throw t;
                    }
                }

                @Override
                public void startEntity(String name) throws SAXException {
                    JoinPoint point1 = null;
                    try {
                        if (BaseTracingAspect.ajc$if_0()) {
                            TracingAspect aspect1 = TracingAspect.aspectOf();
                            if (point1 == null) {
                                point1 = Factory.makeJP(ajc$tjp_5, this, this, name);
                            }
                            aspect1.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point1);
                        }
                        if (BaseTracingAspect.ajc$if_0()) {
                            TracingAspect aspect1 = TracingAspect.aspectOf();
                            if (point1 == null) {
                                point1 = Factory.makeJP(ajc$tjp_5, this, this, name);
                            }
                            aspect1.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point1);
                        }
                    }
                    catch (Throwable t) {
                        if (BaseTracingAspect.ajc$if_0()) {
                            TracingAspect aspect1 = TracingAspect.aspectOf();
                            if (point1 == null) {
                                point1 = Factory.makeJP(ajc$tjp_5, this, this, name);
                            }
                            aspect1.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t, point1);
                        }
                        throw t;
                    }
                }

                @Override
                public void endEntity(String name) throws SAXException {
                    JoinPoint point1 = null;
                    try {
                        if (BaseTracingAspect.ajc$if_0()) {
                            TracingAspect aspect1 = TracingAspect.aspectOf();
                            if (point1 == null) {
                                point1 = Factory.makeJP(ajc$tjp_6, this, this, name);
                            }
                            aspect1.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point1);
                        }
                        if (BaseTracingAspect.ajc$if_0()) {
                            TracingAspect aspect1 = TracingAspect.aspectOf();
                            if (point1 == null) {
                                point1 = Factory.makeJP(ajc$tjp_6, this, this, name);
                            }
                            aspect1.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point1);
                        }
                    }
                    catch (Throwable t) {
                        if (BaseTracingAspect.ajc$if_0()) {
                            TracingAspect aspect1 = TracingAspect.aspectOf();
                            if (point1 == null) {
                                point1 = Factory.makeJP(ajc$tjp_6, this, this, name);
                            }
                            aspect1.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t, point1);
                        }
                        throw t;
                    }
                }

                @Override
                public void startCDATA() throws SAXException {
                    JoinPoint point1 = null;
                    try {
                        if (BaseTracingAspect.ajc$if_0()) {
                            TracingAspect aspect1 = TracingAspect.aspectOf();
                            if (point1 == null) {
                                point1 = Factory.makeJP(ajc$tjp_7, this, this);
                            }
                            aspect1.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point1);
                        }
                        if (BaseTracingAspect.ajc$if_0()) {
                            TracingAspect aspect1 = TracingAspect.aspectOf();
                            if (point1 == null) {
                                point1 = Factory.makeJP(ajc$tjp_7, this, this);
                            }
                            aspect1.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point1);
                        }
                    }
                    catch (Throwable t) {
                        if (BaseTracingAspect.ajc$if_0()) {
                            TracingAspect aspect1 = TracingAspect.aspectOf();
                            if (point1 == null) {
                                point1 = Factory.makeJP(ajc$tjp_7, this, this);
                            }
                            aspect1.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t, point1);
                        }
                        throw t;
                    }
                }

                @Override
                public void endCDATA() throws SAXException {
                    JoinPoint point1 = null;
                    try {
                        if (BaseTracingAspect.ajc$if_0()) {
                            TracingAspect aspect1 = TracingAspect.aspectOf();
                            if (point1 == null) {
                                point1 = Factory.makeJP(ajc$tjp_8, this, this);
                            }
                            aspect1.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point1);
                        }
                        if (BaseTracingAspect.ajc$if_0()) {
                            TracingAspect aspect1 = TracingAspect.aspectOf();
                            if (point1 == null) {
                                point1 = Factory.makeJP(ajc$tjp_8, this, this);
                            }
                            aspect1.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point1);
                        }
                    }
                    catch (Throwable t) {
                        if (BaseTracingAspect.ajc$if_0()) {
                            TracingAspect aspect1 = TracingAspect.aspectOf();
                            if (point1 == null) {
                                point1 = Factory.makeJP(ajc$tjp_8, this, this);
                            }
                            aspect1.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t, point1);
                        }
                        throw t;
                    }
                }

                @Override
                public void comment(char[] ch, int start, int length) throws SAXException {
                    JoinPoint point1 = null;
                    try {
                        if (BaseTracingAspect.ajc$if_0()) {
                            TracingAspect aspect1 = TracingAspect.aspectOf();
                            if (point1 == null) {
                                point1 = Factory.makeJP(ajc$tjp_9, this, this, new Object[] { ch, Conversions.intObject(start), Conversions.intObject(length) });
                            }
                            aspect1.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point1);
                        }
                        if (BaseTracingAspect.ajc$if_0()) {
                            TracingAspect aspect1 = TracingAspect.aspectOf();
                            if (point1 == null) {
                                point1 = Factory.makeJP(ajc$tjp_9, this, this, new Object[] { ch, Conversions.intObject(start), Conversions.intObject(length) });
                            }
                            aspect1.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point1);
                        }
                    }
                    catch (Throwable t) {
                        if (BaseTracingAspect.ajc$if_0()) {
                            TracingAspect aspect1 = TracingAspect.aspectOf();
                            if (point1 == null) {
                                point1 = Factory.makeJP(ajc$tjp_9, this, this, new Object[] { ch, Conversions.intObject(start), Conversions.intObject(length) });
                            }
                            aspect1.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t, point1);
                        }
                        throw t;
                    }
                }
            }
            // One handler serves as content handler, lexical handler (registered through the
            // standard SAX lexical-handler property) and entity resolver; errors go to a
            // DfErrorHandler.
            quickSniffHandler handler = new quickSniffHandler();
            try {
                parser.setContentHandler(handler);
                parser.setErrorHandler(new DfErrorHandler());
                parser.setProperty("http://xml.org/sax/properties/lexical-handler", handler);
                parser.setEntityResolver(handler);
                InputSource inputSource = new InputSource(reader);
                // Both a normal end of the parse and the DfEndPrologException thrown at the root
                // count as success; the doctype is returned either way.
                parser.parse(inputSource);
            }
            catch (DfEndPrologException ex) {}
            catch (SAXException ex) {
                throw new DfException("DFC_XML_PARSE_EXCEPTION", ex);
            }
            catch (IOException ex) {
                DfException dfException = new DfException(ex);
                // The message joins the exception class and its text, e.g.
                // "java.io.FileNotFoundException - a.xml".
                dfException.setMessage(ex.getClass().getName() + " - " + ex.getMessage());
                throw dfException;
            }
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_9, null, null, reader);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(xmlDocType, point);
            }
            return xmlDocType;
        }
        catch (Throwable t) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_9, null, null, reader);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t, point);
            }
            throw t;
        }
    }
    /**
     * Builds, but does not throw, a DfException carrying only the message; callers throw the
     * result.
     */
    public static DfException generateDfException(String errorMsg)
    {
        DfException excp = new DfException();
        excp.setMessage(errorMsg);
        return excp;
    }

    /**
     * Falls back to the exception's class name when no message is given, wraps e as the cause, and
     * logs a warning before returning the exception for the caller to throw.
     */
    public static DfException generateDfException(String errorMsg, Exception e)
    {
        DfException dfe = null;
        if(errorMsg == null || errorMsg.length() == 0)
            errorMsg = e.getClass().getName();
        dfe = new DfException(errorMsg, e);
        DfLogger.warn(com.seldevia.operations.impl.DfXMLUtils.class, errorMsg, null, e);
        return dfe;
    }

    /**
     * A DfException is handed back unchanged and without logging; anything else is wrapped by the
     * two-argument overload using its own message.
     */
    public static DfException generateDfException(Exception e)
    {
        DfException dfe;
        if(e instanceof DfException)
            dfe = (DfException)e;
        else
            dfe = generateDfException(e.getMessage(), e);
        return dfe;
    }

    /**
     * Opens the file through DfXMLObjectFactory.getReader and reads its doctype with
     * getXMLDoctype. FileNotFoundException is caught before IOException so a missing file gets its
     * own message, errorFileDoesNotExist.
     */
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

    /**
     * With a name, matches dm_xml_application objects by exact object_name, doubling quotes so
     * O'Brien becomes O''Brien inside the literal; with a null or empty name the where clause
     * stays empty and every application matches. returnSingleApp gives only the first id,
     * otherwise all id,name pairs joined by commas.
     */
    public String getApplication(String objName, boolean returnSingleApp)
        throws DfException
    {
        StringBuffer condition = new StringBuffer(30);
        if(objName != null && objName.length() > 0)
        {
            condition.append("object_name='");
            condition.append(objName.replace("'", "''"));
            condition.append("'");
        }
        return getAppAsString(condition, returnSingleApp);
    }

    /**
     * Builds a DQL where clause from whichever arguments are non-empty, joined with "and". For
     * example system id "/dtds/book.dtd", no public id, namespace "urn:a,urn:b" and root "book"
     * give dtd_system_id='book.dtd' and (namespace='urn:a' or namespace='urn:b') and any
     * root_elements='book'. The system id is cut to its file name by DfFile.getName first.
     */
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
                condition.append(" and ");
            condition.append("(");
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
        // getAppAsString gives the empty string when nothing matches, which leads to the fallback
        // below.
        if(condition != null && condition.length() > 0)
            xmlApp = getAppAsString(condition, returnSingleApp);
        // nothing matched: fall back to the default XML application
        if(xmlApp == null || xmlApp.length() == 0)
        {
            condition = null;
            // With returnSingleApp the fallback is the application named Default XML Application;
            // without it the condition is null and every application is listed.
            if(returnSingleApp)
                condition = new StringBuffer("object_name='Default XML Application'");
            xmlApp = getAppAsString(condition, returnSingleApp);
        }
        return xmlApp;
    }

    /**
     * Splits the string from getApplicationByDTD on commas and returns entries of the form
     * id,name, reading each name back from the repository by id. In the multi-application form the
     * string alternates ids and names, so the name token is skipped; e.g. "id1,Book,id2,Memo"
     * yields "id1,Book" and "id2,Memo". The for update appends each pair after the body has set
     * objectId and objectName.
     */
    public IDfList getApplicationListByDTD(String dtdSystemId, String dtdPublicId, String namespace, String rootElement, boolean returnSingleApp)
        throws DfException
    {
        String appObjIdStr = getApplicationByDTD(dtdSystemId, dtdPublicId, namespace, rootElement, returnSingleApp);
        IDfList appObjIdList = new DfList();
        StringTokenizer tokenizer = new StringTokenizer(appObjIdStr, ",", false);
        String objectId = null;
        String objectName = null;
        for(; tokenizer.hasMoreElements(); appObjIdList.appendString(objectId + "," + objectName))
        {
            objectId = (String)tokenizer.nextElement();
            // entries are id,name pairs unless a single application id was returned
            if(!returnSingleApp && tokenizer.hasMoreElements())
                tokenizer.nextElement();
            IDfSysObject sysObj = (IDfSysObject)m_session.getObject(new DfId(objectId));
            objectName = sysObj.getObjectName();
        }

        return appObjIdList;
    }

    private IDfList getApplicationListHelper(IDfXMLDocType doctype, Object objectToDetermineFormat)
        throws DfException
    {
        StringBuffer condition = new StringBuffer(150);
        boolean concateString = false;
        IDfList xmlAppList = null;
        // Same clause building as getApplicationByDTD, but from a parsed doctype, returning the
        // list of id,name pairs instead of a string. Each schema location is cut to its file name
        // and compared against namespace, with several schemas joined by "or".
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
            condition.append("(");
            for(int i = 0; i < count; i++)
            {
                if(i > 0)
                    condition.append(" or ");
                schema = schemaList.getString(i);
                IDfFile fileSpec = new DfFile(schema);
                condition.append("namespace='");
                condition.append(fileSpec.getName().replace("'", "''"));
                condition.append("'");
            }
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
        if(condition != null && condition.length() > 0)
            xmlAppList = getApp(condition);
        // nothing matched: fall back to the default application for the object's format, then to the XML one
        if(xmlAppList == null || xmlAppList.getCount() == 0)
            if(objectToDetermineFormat == null)
            {
                // With no object to take a format from, the unfiltered query lists every
                // application.
                xmlAppList = getApp(null);
            } else
            {
                String formatName = null;
                com.seldevia.operations.DfFormatRecognizer formatRecognizer = null;
                // The format name comes from recognising a local file, from a string that is an
                // existing path or else a format name, from an IDfFormat's name, or from a
                // sysobject's content type; any other type raises DfRuntimeException.
                if(objectToDetermineFormat instanceof IDfFile)
                {
                    formatRecognizer = new DfFormatRecognizer(m_session, ((IDfFile)objectToDetermineFormat).getFullPath(), null);
                    formatName = formatRecognizer.getDefaultSuggestedFileFormat();
                } else
                if(objectToDetermineFormat instanceof String)
                {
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
                if(formatName != null)
                {
                    // The format name is upper-cased into the application name, e.g. format
                    // "docbook" looks for 'Default DOCBOOK Application'.
                    condition = new StringBuffer("object_name='Default " + formatName.toUpperCase().replace("'", "''") + " Application'");
                    xmlAppList = getApp(condition);
                }
                // With no format name, or no application for it, Default XML Application is tried;
                // that query may itself return an empty list.
                if(formatName == null || xmlAppList.getCount() == 0)
                {
                    condition = new StringBuffer("object_name='Default XML Application'");
                    xmlAppList = getApp(condition);
                }
            }
        return xmlAppList;
    }
  /**
   * Each overload passes a different kind of object for the format fallback; this one passes none,
   * so a doctype that matches nothing lists every application.
   */
  public IDfList getApplicationList(IDfXMLDocType doctype) throws DfException
  {
    return getApplicationListHelper(doctype, null);
  }
  public IDfList getApplicationList(IDfXMLDocType doctype,
                                    IDfFile xmlFileToDetermineFormat)
                                        throws DfException
  {
    return getApplicationListHelper(doctype, xmlFileToDetermineFormat);
  }
  public IDfList getApplicationList(IDfXMLDocType doctype,
                                    String xmlFileName) throws DfException
  {
    return getApplicationListHelper(doctype, xmlFileName);
  }
  public IDfList getApplicationList(IDfXMLDocType doctype,
                                    IDfSysObject xmlDocument) throws DfException
  {
    return getApplicationListHelper(doctype, xmlDocument);
  }
  public IDfList getApplicationList(IDfXMLDocType doctype,
                                    IDfFormat xmlFormat) throws DfException
  {
    return getApplicationListHelper(doctype, xmlFormat);
  }
  public IDfList getApplicationList(String xmlFileApplication) throws DfException
  {
    // quotes are doubled so the name stays a single DQL string literal
    String escapedApplication = xmlFileApplication == null ? null : xmlFileApplication.replace("'", "''");
    // Returns only ids, not the id,name strings the other list methods give, of applications whose
    // name equals the argument exactly; a null argument is put into the query as the text null.
    String xmlQuery = "select r_object_id, object_name from dm_xml_application where object_name='"
        + escapedApplication + "'";
    IDfQuery query = new DfQuery();
    query.setDQL(xmlQuery);
    IDfCollection coll = null;
    IDfList applications = new DfList();
    try
    {
     coll = query.execute(m_session, 1003);
     while (coll.next())
     {
       applications.appendId(coll.getId(DfDocbaseConstants.R_OBJECT_ID));
     }
    }
    finally
    {
      if (coll != null)
      coll.close();
    }
    return applications;
  }

  public static IDfId getObjectIdFromDRL(IDfSession session, String drl) throws DfException
  {
    DfDRL drlObj = null;
    IDfId childObjectId = null;
    IDfId childChronId = null;
    String bindingLabel = null;
    if (drl.indexOf("dctm://") != -1)
    {
      try
      {
        drlObj = new DfDRL(drl);
      }
      catch (DfException e)
      {
        return null;
      }
    }
    if (drlObj != null && drlObj.isDRLValid())
    {
      int typeOfObj = drlObj.typeOfObjSpec();
      if (typeOfObj == 4)
      {
        // the spec names a relation object that points at the child's chronicle
        String objIdStr = drlObj.objSpec();
        IDfPersistentObject relationObj = session.getObject(new DfId(objIdStr));
        // Relation ids starting with "05" give the component id and version label; other relation
        // objects give the child id and child label.
        if (objIdStr.startsWith("05"))
        {
          childChronId = relationObj.getId(DfDocbaseConstants.COMPONENT_ID);
          bindingLabel = relationObj.getString(DfDocbaseConstants.VERSION_LABEL);
        }
        else
        {
          childChronId = relationObj.getId(DfDocbaseConstants.CHILD_ID);
          bindingLabel = relationObj.getString(DfDocbaseConstants.CHILD_LABEL);
        }
        if (bindingLabel.length() == 0)
        {
          // no label on the relation: use the parent's resolution label, else CURRENT
          IDfId parentId = relationObj.getId(DfDocbaseConstants.PARENT_ID);
          if (parentId != null && !parentId.isNull())
          {
            IDfSysObject parObj = (IDfSysObject) session.getObject(parentId);
            bindingLabel = parObj.getResolutionLabel();
            if (bindingLabel == null || bindingLabel.length() == 0)
            {
              bindingLabel = "CURRENT";
            }
          }
          else
          {
            bindingLabel = "CURRENT";
          }
        }
        // bindingLabel is never empty at this point, so the (all) form with a label test is the
        // one used; e.g. chronicle X with label CURRENT queries dm_sysobject(all) where
        // i_chronicle_id='X' and any r_version_label='CURRENT'.
        String qualStr = bindingLabel.length() == 0
            ? "dm_sysobject where i_chronicle_id='" + childChronId + "'"
            : "dm_sysobject(all) where i_chronicle_id='" + childChronId
            + "' and any r_version_label='" + bindingLabel.replace("'", "''") + "'";
        IDfSysObject sysObj = (IDfSysObject) session.getObjectByQualification(qualStr);
        if (sysObj != null)
        {
          childObjectId = sysObj.getObjectId();
        }
      }
      else if (typeOfObj == 0)
      {
        // A path spec is resolved with getObjectByPath; no object at the path leaves the result
        // null.
        String objectName = drlObj.objSpec();
        IDfSysObject sysObj = (IDfSysObject) session.getObjectByPath(objectName);
        if (sysObj != null)
        {
          childObjectId = sysObj.getObjectId();
        }
      }
      else if (typeOfObj == 3)
      {
        String objId = drlObj.objSpec();
        // An id spec is turned straight into an id, with no check that the object exists.
        childObjectId = new DfId(objId);
      }
      else if (typeOfObj == 2)
      {
        String chronId = drlObj.objSpec();
        String version = drlObj.versionLabel();
        // A version label is preferred to a version number; with a version the (all) form is
        // queried so non-current versions can match.
        if (version.length() == 0)
        {
          version = drlObj.versionNumber();
        }
        // quotes are doubled so the values stay single DQL string literals
        String escapedChronId = chronId == null ? null : chronId.replace("'", "''");
        String queryStr = null;
        if (version != null && version.length() != 0)
        {
          queryStr = "dm_sysobject(all) where i_chronicle_id='" + escapedChronId
              + "' and any r_version_label='" + version.replace("'", "''") + "'";
        }
        else
        {
          queryStr = "dm_sysobject where i_chronicle_id='" + escapedChronId + "'";
        }
        IDfSysObject sysObj = (IDfSysObject) session.getObjectByQualification(queryStr);
        if (sysObj != null)
        {
          childObjectId = sysObj.getObjectId();
        }
      }
    }
    return childObjectId;
  }

  public IDfId getObjectIdFromDRL(String iDRL) throws DfException
  {
    // Uses this instance's session.
    return getObjectIdFromDRL(m_session, iDRL);
  }
  public static String getParseableFileExt() 
  {
    // Collects extension strings from resource ids 2000 up to but excluding 2099, stopping at the
    // first missing one, joins them with commas and ends the text with ';'. With no resources the
    // result is "xml;". Any ';' inside a resource string starts another category for
    // populateParseableFiles.
    DfOpResources resourceBundle = new DfOpResources();
    StringBuffer extBuf = getFileExtensions(resourceBundle, 
      2000, 2099);
    if (extBuf.length() == 0)
    {
      extBuf.append("xml");
    }
    return extBuf.append(';').toString();
  }
  public static boolean isNodeWithXMLChanges(IOperationNode node) throws DfException {
    // True when the operation object records a node with XML changes and that node is not this
    // one.
    IDfOperationNode otherNode = node.getOperationObject().getNodeWithXMLChanges();
    return otherNode != null && !otherNode.getId().equals( node.getId() );
  }
	
	/**
	 * Joins the strings for ids start to end-1 with commas, stopping at the first null; e.g.
	 * "xml", "xsl", then null gives "xml,xsl".
	 */
	private static StringBuffer getFileExtensions(DfOpResources res, int start, int end)
	{
		StringBuffer b = new StringBuffer();
		String r = null;
		for (int i = start; i < end; i++)
		{
			r = res.getString(i);
			if (r != null)
			{
				b.append(r).append(',');
			} else
			{
				break;
			}
		}
		if (b.length() > 0)
		{
			//REmove the last ","
			b.setLength(b.length() - 1);
		}
		return b;
	}
		
	public static String getJavaEncoding(String mimeEncoding)
	{
		// The name is upper-cased before lookup in Xerces' EncodingMap, so "utf-8" maps to the
		// Java name "UTF8".
		return EncodingMap.getIANA2JavaMapping(mimeEncoding.toUpperCase());
	}

	public static String getMimeEncoding(String javaEncoding)
	{
		// Not upper-cased, so the Java name must match the map's key as written, e.g. "UTF8" maps
		// to "UTF-8".
		return EncodingMap.getJava2IANAMapping(javaEncoding);
	}

	/**
	 * Instance form of getJavaEncoding.
	 */
	public String getJavaEncodingFromMineEncoding(String mimeEncoding)
	{
		return getJavaEncoding(mimeEncoding) ;
	}

	/**
	 * Instance form of getMimeEncoding.
	 */
	public String getMimeEncodingFromJavaEncoding(String javaEncoding)
	{
		return getMimeEncoding(javaEncoding);
	}

	public IDfEncodingInfo getEncodingInfoFromFile(String fileStr) throws IOException, DfXMLDeclException
	{
		// Reads the start of the file to detect its encoding; the stream is closed even if
		// detection throws.
		FileInputStream fis = new FileInputStream(fileStr);
		try
		{
			return getEncodingInfoFromStream(fis);
		} finally
		{
			if (fis != null)
			{
				fis.close();
			}
		}
	}

	private static DfEncodingInfo getEncodingInfoFromStream(InputStream is) throws IOException, DfXMLDeclException
	{
		// Fills a 1000-byte buffer, looping because read may return fewer bytes than asked, and
		// passes the whole buffer to DfXMLEncodingDetector; for a file shorter than 1000 bytes the
		// rest of the buffer stays zero.
		byte[] stringBytes = new byte[1000];
		int bytesThisTime = 0;
		int totalBytesRead = 0;
		while((bytesThisTime >= 0 && (totalBytesRead < stringBytes.length)))
		{
			bytesThisTime = is.read(stringBytes, totalBytesRead, stringBytes.length - totalBytesRead);
			totalBytesRead += bytesThisTime;
		}
		return DfXMLEncodingDetector.determineEncoding(stringBytes);
	}

	private static void populateParseableFiles()
	{
		// Fills s_fileExtensionsTable once. Extensions in the first ';' group map to "xml" and
		// those in the second to "htm", all lower-cased; an extension listed in both ends up as
		// "htm", since the later put overwrites.
		if (s_fileExtensionsTable == null)
		{
			s_fileExtensionsTable = new Hashtable();
			String parseableExtensions = getParseableFileExt();
			// The first ";"-separated category holds the XML extensions, the second the HTML ones
			StringTokenizer categoryST = new StringTokenizer(parseableExtensions, ";");
			StringTokenizer fileextST = null;
			String xmlExtensions = null;
			String HTMLExtensions = null;
			while (categoryST.hasMoreElements())
			{
				if (xmlExtensions == null)
				{
					xmlExtensions = categoryST.nextToken();
					fileextST = new StringTokenizer(xmlExtensions, ",");
					while (fileextST.hasMoreElements())
					{
						s_fileExtensionsTable.put(fileextST.nextToken().toLowerCase(), "xml");
					}
				} else
				{
					if (HTMLExtensions == null)
					{
						HTMLExtensions = categoryST.nextToken();
						fileextST = new StringTokenizer(HTMLExtensions, ",");
						while (fileextST.hasMoreElements())
						{
							s_fileExtensionsTable.put(fileextST.nextToken().toLowerCase(), "htm");
						}
					}
				}
			}
		}
	}

	
	private IDfList getApp(StringBuffer whereClause) throws DfException 
	{
		// Lists dm_xml_application objects as id,name strings, adding the where clause only when
		// it is non-empty.
		String appSelectQuery = "select r_object_id, object_name from dm_xml_application";
		if (whereClause != null && whereClause.length() > 0) 
		{
			appSelectQuery = appSelectQuery + " where " + whereClause.toString();
		}
		return getQueryResult(appSelectQuery);
	}
	
	private String getAppAsString(StringBuffer whereClause, boolean singleObject) throws DfException
	{
		// Gives the empty string when nothing matches. Single mode returns the text before the
		// first comma of the first row, e.g. "id1,Book" gives "id1"; otherwise all rows are joined
		// with commas, giving "id1,Book,id2,Memo", the form getApplicationListByDTD splits.
		IDfList list = getApp(whereClause);
		if (list == null || list.getCount() == 0)
		{
			return DfConstants.EMPTY_STRING;
		}
		if (singleObject)
		{
			//Get the first xml app objectID
			String xmlAppObjID = list.getString(0);
			//Extract the object ID from the string
			xmlAppObjID = xmlAppObjID.substring(0, xmlAppObjID.indexOf(","));
			return xmlAppObjID;
		} else
		{
			//Get all the xmlapp objects
			StringBuffer retBuf = new StringBuffer();
			int count = list.getCount();
			for (int i = 0 ; i < count; i++)
			{
				if (i > 0)
				{
					retBuf.append(",");
				}
				retBuf.append(list.getString(i));
			}
			return retBuf.toString();
		}
	}

    /**
     * @param queryStr a valid DQL query
     * @return the DfList containing r_object_id, object_name pairs for each sysObject found for queryStr
     * @throws DfException
     */
    protected IDfList getQueryResult(String queryStr) throws DfException
    {
        // Each row becomes one string joining r_object_id and object_name with a comma; the
        // collection is closed even when reading a row fails.
        IDfQuery query = new DfQuery();
        query.setDQL(queryStr);

        IDfCollection coll = null;
        IDfList resultList = new DfList();

        try {
            coll = query.execute(m_session, 1003);
            while (coll.next()) {
                resultList.appendString(coll.getString(DfDocbaseConstants.R_OBJECT_ID) + "," + coll.getString(DfDocbaseConstants.OBJECT_NAME));
            }
        } finally {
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

        // Without a DOCTYPE the prolog is returned unchanged.
        if (position == -1) {
            return prologStr;
        } else {
            String frontStr = prologStr.substring(0, position + 8); // 8 is the length of the tag "DOCTYPE "
            String backStr = prologStr.substring(position + 8);

            // The first whitespace-separated token after DOCTYPE is the declared root, which is
            // swapped for rootElement by length; e.g. "<!DOCTYPE book SYSTEM 'b.dtd'>" with
            // "article" gives "<!DOCTYPE article SYSTEM 'b.dtd'>". A root that already matches
            // returns the prolog unchanged.
            StringTokenizer st = new StringTokenizer(backStr);
            String prologToken = st.nextToken();

            if (rootElement.equals(prologToken)) {
                return prologStr;
            } else {
                int len2 = prologToken.length();
                String tmpPrologStr = frontStr.concat(rootElement);
                String endStr = backStr.substring(len2);
                myPrologStr = tmpPrologStr.concat(endStr);
                return myPrologStr;
            }
        }
    }

    private static double getConfigDTDVersion(String configDTDStr)
    {
        // Reads the number between the first '_' and the last '.', e.g. "xmlconfig_5.3.dtd" gives
        // 5.3; a name without '_', or one where both positions coincide, gives 0.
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
        // Fetches the application object's content to a local file through getFile(null), reads
        // its doctype and returns the DTD system id cut to its file name. Without a system id it
        // throws with MUST_INCLUDE_DOCTYPE_IN_CONFIG as the message. The helper instance needs no
        // session, since getXMLDoctypeFromFile does not use one.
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
        // Rejects DTDs whose version number is above 6.0, e.g. xmlconfig_6.5.dtd; an unversioned
        // name gives 0 and always passes this check.
        double configVersion = getConfigDTDVersion(dtdSystemId);

        final double maxVersion = 6.0;

        if (configVersion > maxVersion) {
            DfException excp = new DfException();
            excp.setMessage("You must use at least version " + configVersion + " of DFC to use this XML application");
            throw excp;
        }

        // Searches /System/Applications and its subfolders for a dm_document of content type dtd
        // with exactly that name; if several rows come back, the last one read wins.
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
            while (coll.next()) {
                // it should really only be 1 as we're picking up on the name.
                configDTDId = coll.getId(DfDocbaseConstants.R_OBJECT_ID);
            }
        } finally {
            coll.close();
        }
        IDfSysObject configDTD = (IDfSysObject) session.getObject(configDTDId);
        return configDTD.getContent();
    }

    public String makeURISafeFilePath(String filePath)
    {
        return makeFilePathURISafe(filePath);
    }

    /**
     * Prefixes "file:" when the path contains no "file:" and lets URL normalise the text, e.g.
     * "/tmp/a.xml" becomes "file:/tmp/a.xml"; a path URL rejects is returned as given. With the
     * strict URI preference on, the result is further encoded by DfURI.
     */
    public static String makeFilePathURISafe(String filePath)
    {
        URL url;
        String result;
        try {
            if (filePath.indexOf("file:") == -1) {
                url = new URL(null, "file:" + filePath);
            } else {
                url = new URL(null, filePath);
            }
            result = url.toString();
        } catch (MalformedURLException e) {
            result = filePath;
        }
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
        // Instance form of writeStream.
        writeStream(inputStream, outputWriter, javaEncoding);
    }

    public static void writeStream(InputStream inputStream, StringWriter outputWriter, String javaEncoding)
            throws IOException
    {
        // Decodes the stream in 4096-character chunks with the given Java encoding, or the
        // platform default when null, appending each chunk to outputWriter. Closing the
        // InputStreamReader at the end also closes inputStream.
        final int bufsize = 4096;
        char[] buffer = new char[bufsize];
        InputStreamReader isr = null;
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

        isr.close();
    }

    public Reader getReader(String xmlFilePath) throws FileNotFoundException, IOException, DfXMLDeclException
    {
        return DfXMLObjectFactory.getReader(xmlFilePath);
    }

    public Reader getReader(String xmlFilePath, IDfEncodingInfo encodingInfo) throws FileNotFoundException, IOException,
            DfXMLDeclException {
        // encodingInfo is cast to DfEncodingInfo, so any other IDfEncodingInfo implementation
        // raises ClassCastException.
        return DfXMLObjectFactory.getReader(xmlFilePath, (DfEncodingInfo) encodingInfo);
    }

    public static IDfId getXMLApplicationId(IDfSession session, String xmlAppName) throws DfException {
        IDfId appFolderId = null;
        // The name is quoted by DfUtil.toQuotedString; the first matching application's id is
        // returned, or null when none matches.
        String queryStr = "select r_object_id from dm_xml_application where object_name="
                + DfUtil.toQuotedString(xmlAppName);
        IDfQuery query = new DfQuery();
        query.setDQL(queryStr);
        IDfCollection coll = query.execute(session, 1003);
        try {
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
            // If no config object is found in the folder, the application object's own id is
            // passed on unchanged.
            if (appColl.next()) {
                xmlAppId = appColl.getId(DfDocbaseConstants.R_OBJECT_ID);
            }
        } finally {
            appColl.close();
        }
        return getSerializedXMLApplication(xmlAppId);
    }

    /**
     * Returns the parsed configuration for the object with this id. A cache hit needs the same
     * name, id and version stamp; otherwise the configuration DTD named by the object's DOCTYPE is
     * read from s_dtdcache or the repository, the object's content is parsed against it by
     * DfAppLoader, and the result is cached under the object name.
     */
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
        if (s_dtdcache.get(dtdSystemId) == null) {
            ByteArrayInputStream dtdBytes = (ByteArrayInputStream) getConfigurationDTDAsStream(m_session,
                    dtdSystemId);
            try {
                BufferedReader in = new BufferedReader(new InputStreamReader(dtdBytes));
                str = new StringBuffer();
                // readLine strips line breaks, so the cached DTD text is stored without them; the
                // bytes are decoded with the platform default charset.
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
        // Each call builds a fresh byte stream from the cached text, so the cached StringBuffer is
        // never consumed.
        ByteArrayInputStream dtdBytes = new ByteArrayInputStream(str.toString().getBytes());
        DfAppLoader appLoader = new DfAppLoader();
        appLoader.setDTD(dtdBytes);
        IDfXMLApp serializedApp = null;
        try {
            String xmlFileName = xmlAppSysObject.getFile(null);
            serializedApp = appLoader.parseApp(xmlFileName, true);
            // The entry is cached before setConfigDTDName runs, but it holds the same object, so
            // later cache hits see the DTD name as well.
            cacheEntry = new cachedSerializedXMLApp(serializedApp, xmlAppId, xmlAppSysObject.getVStamp());
            m_xmlAppObjectCache.put(xmlAppName, cacheEntry);
            ((DfApplication.App) serializedApp).setConfigDTDName(dtdSystemId);
            return serializedApp;
        } catch (SAXParseException e) {
            String colNum = new Integer(e.getColumnNumber()).toString();
            String lineNum = new Integer(e.getLineNumber()).toString();
            String errorMsg = "Error parsing XML configuration for application '" + xmlAppName + "'. Error: "
                    + e.getMessage() + " Line " + lineNum + ", column " + colNum;
            DfException dfcException = new DfException();
            dfcException.setMessage(errorMsg);
            throw dfcException;
        } catch (SAXException e) {
            DfException dfcException = new DfException();
            String msg = "SAXException: " + e.getMessage();
            // Other SAX errors add the wrapped exception's class and message when there is one.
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
        // Uses a new export operation from DfClientX in remote mode, aimed at the absolute form of
        // dirPath.
        IExportOperation exportOperation = (IExportOperation) new DfClientX().getExportOperation();
        return downloadXMLApplicationSupportDocuments(exportOperation, xmlAppName, dtdSystemID, true,
                dirPath.getAbsolutePath());
    }

    public IDfList downloadXMLApplicationSupportDocuments(IExportOperation exportOperation, String xmlAppName,
            String dtdSystemID, boolean isModeRemote, String dirPath) throws DfException {
        // Marks the export for application support documents, points remote mode at dirPath, and
        // adds the named application's support documents as nodes through
        // ApplicationSupportDocumentsUtil. Each node's content is then fetched directly with
        // DfGetContentFile, and the local files are returned in node order.
        IDfProperties exportOpProperties = exportOperation.getProperties();
        exportOpProperties.putBoolean("DownloadAppSupportDocs", true);
        if (isModeRemote) {
            exportOperation.enableRemoteMode(true);
            exportOperation.setRemoteDirectory(dirPath);
        }
        IDfId xmlAppId = getXMLApplicationId(m_session, xmlAppName);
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
        // Delegates to DfOpUtils.replace.
        return DfOpUtils.replace(contentStr, oldString, newString);
    }

    /**
     * Extracts the anchor part of a description, either from a "#" marker or
     * from a "DMS_ANCHOR" marker. Returns null when neither marker is found.
     */
    public static String getAnchorFromDescription(String anchorToken) {
        String anchorValue = null;
        if (anchorToken != null) {
            // Drops the last two '_'-separated parts, then keeps from the '#' onward, e.g.
            // "doc#sec1_a_b" gives "#sec1". The '#' must not be the first character for this
            // branch to run.
            if (anchorToken.indexOf("#") > 0) {
                int endIndex = anchorToken.lastIndexOf("_");
                anchorValue = anchorToken.substring(0, endIndex);
                endIndex = anchorValue.lastIndexOf("_");
                anchorValue = anchorValue.substring(0, endIndex);
                endIndex = anchorValue.indexOf("#");
                anchorValue = anchorValue.substring(endIndex);
            } else if (anchorToken.indexOf("DMS_ANCHOR") > 0) {
                // Same trimming for the DMS_ANCHOR marker, e.g. "xDMS_ANCHOR_sec2_a_b" gives
                // "sec2".
                int endIndex = anchorToken.lastIndexOf("_");
                anchorValue = anchorToken.substring(0, endIndex);
                endIndex = anchorValue.lastIndexOf("_");
                anchorValue = anchorValue.substring(0, endIndex);
                endIndex = anchorValue.indexOf("DMS_ANCHOR");
                // skips the marker and the separator that follows it
                anchorValue = anchorValue.substring(endIndex + 11);
            }
        }
        return anchorValue;
    }

    /** The text with its %xx escapes (and '+' for space) decoded as UTF-8 */
    public String decodeURLString(String str)
    {
        try
        {
            // UTF-8 is a charset every Java platform must support, so returning the input
            // unchanged only satisfies the checked exception.
            return java.net.URLDecoder.decode(str, "UTF-8");
        }
        catch (java.io.UnsupportedEncodingException e)
        {
            return str;
        }
    }

    /** A reader of the XML file in the encoding given */
    public Reader getXMLMungingReader(IDfFile file, IDfEncodingInfo encInfo, EntityResolver resolver)
        throws SAXException, DfException
    {
        try
        {
            // IOException and DfXMLDeclException from opening the reader both become DfException
            // through generateDfException.
            return getReader(file.getFullPath(), encInfo);
        }
        catch (IOException e)
        {
            throw generateDfException(e);
        }
        catch (DfXMLDeclException e)
        {
            throw generateDfException(e);
        }
    }

    /** A reader of the XML file in the encoding given; fileEnc, when given, names the Java encoding */
    public Reader getXMLMungingReader(IDfFile file, String fileEnc, IDfEncodingInfo encInfo, EntityResolver resolver)
        throws SAXException, DfException
    {
        // A null or empty fileEnc falls back to the overload above, which opens the file using
        // encInfo.
        if (fileEnc == null || fileEnc.length() == 0)
            return getXMLMungingReader(file, encInfo, resolver);
        try
        {
            return new java.io.InputStreamReader(new FileInputStream(file.getFullPath()), fileEnc);
        }
        catch (IOException e)
        {
            throw generateDfException(e);
        }
    }

    /** The name of the root element of the XML document the reader reads, or null */
    public static String getRootElement(Reader reader) throws DfException
    {
        // The name comes from the root start tag read by getXMLDoctype; it stays null when no root
        // element was seen.
        IDfXMLDocType docType = getXMLDoctype(reader);
        return docType == null ? null : docType.getRootElement();
    }

    /** Makes every file count as XML, for tests */
    public void setIsXMLForTest(boolean isTest)
    {
        // The flag is static, so it affects every instance until it is reset.
        isXMLForTest = isTest;
    }

    /**
     * Throws any Throwable, checked or not, without declaring it: the cast to T is erased, and the
     * RuntimeException return type only lets callers write throw rethrow$(x).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
