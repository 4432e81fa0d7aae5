/*
 * Declares one entry point through which callers obtain client-library objects without naming
 * implementation classes: the local client, login info, queries, ids, times, lists and
 * enumerations, virtual documents, files, format recognizers, XML helpers and typed operation
 * objects. Tracing is controlled through getter and setter pairs for level, file name, time stamps
 * and threads, plus calls to write, flush and close the trace. Further methods convert between
 * strings and byte streams and turn objects into strings and back. Every method is abstract, and
 * only those declaring DfException force callers to catch or propagate it.
 */
package com.seldevia.com;

import com.seldevia.djcb.IDfLogger;
import com.seldevia.djcb.IDfTracer;
import com.seldevia.fc.client.IDfClient;
import com.seldevia.fc.client.IDfDborEntry;
import com.seldevia.fc.client.IDfDocbrokerClient;
import com.seldevia.fc.client.IDfEnumeration;
import com.seldevia.fc.client.IDfGetObjectOptions;
import com.seldevia.fc.client.IDfPermit;
import com.seldevia.fc.client.IDfQuery;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.client.IDfVirtualDocument;
import com.seldevia.fc.client.IDfVirtualDocumentNode;
import com.seldevia.fc.client.acs.IDfAcsClient;
import com.seldevia.fc.client.acs.IDfAcsTransferPreferences;
import com.seldevia.fc.client.qb.IDfQueryMgr;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfList;
import com.seldevia.fc.common.IDfLoginInfo;
import com.seldevia.fc.common.IDfProperties;
import com.seldevia.fc.common.IDfTime;
import com.seldevia.operations.IDfCancelCheckoutOperation;
import com.seldevia.operations.IDfCheckinOperation;
import com.seldevia.operations.IDfCheckoutOperation;
import com.seldevia.operations.IDfCopyOperation;
import com.seldevia.operations.IDfDeleteOperation;
import com.seldevia.operations.IDfExportOperation;
import com.seldevia.operations.IDfFile;
import com.seldevia.operations.IDfFormatRecognizer;
import com.seldevia.operations.IDfImportOperation;
import com.seldevia.operations.IDfMoveOperation;
import com.seldevia.operations.IDfOperation;
import com.seldevia.operations.IDfPredictiveCachingOperation;
import com.seldevia.operations.IDfValidationOperation;
import com.seldevia.operations.IDfXMLDocType;
import com.seldevia.operations.IDfXMLTransformOperation;
import com.seldevia.operations.IDfXMLUtils;
import com.seldevia.operations.contentpackage.IDfContentPackageFactory;
import com.seldevia.registry.IDfClientRegistry;
import com.seldevia.xml.xdql.IDfXmlQuery;
import com.seldevia.xml.xquery.IDfXQuery;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Enumeration;
import java.util.Iterator;

public interface IDfClientX
{
	/**
	 * Declares the checked DfException, unlike the plain factory getters that follow, so any call
	 * site must handle it.
	 */
	public abstract IDfClient getLocalClient()
		throws DfException;
			
	public abstract IDfLoginInfo getLoginInfo();
	
	public abstract IDfQuery getQuery();
	
	public abstract IDfGetObjectOptions getGetObjectOptions();
	
	public abstract IDfList getList();

	public abstract IDfId getId(String strId);
	
	public abstract IDfTime getTime(String strTime, String strTimeFormat);
	
	/**
	 * Both adapters take raw java.util types, so element types are not checked when building the
	 * IDfEnumeration.
	 */
	public abstract IDfEnumeration getEnumeration(Enumeration enumIn);
	
	public abstract IDfEnumeration getEnumerationFromIterator(Iterator iIn);

	/**
	 * The interface sets no range for the trace level; what values are accepted is up to the
	 * implementation.
	 */
	public abstract int getTraceLevel();

	public abstract void setTraceLevel(int iParam);

	public abstract String getTraceFileName();

	public abstract void setTraceFileName(String strParam);

	public abstract boolean getTraceTime();

	public abstract void setTraceTime(boolean bParam);

	public abstract void flushTrace();

	public abstract void closeTrace();

	public abstract void traceMsg(String strParam);

	/**
	 * Takes a level alongside the message, whereas traceMsg takes only the message.
	 */
	public abstract void traceMsgCond(int iLevel, String strParam);
	
	public abstract IDfException parseException(String strMessage);
	
	public abstract IDfQueryMgr getQueryMgr();

	public abstract IDfVirtualDocument getVirtualDocument(IDfSysObject pSysobj, String strVersionLabel, boolean bBuildDescendants)
		throws DfException;

	/**
	 * Selects the operation by a name string and returns only the general IDfOperation type, while
	 * the typed getters further down return specific operation interfaces directly.
	 */
	public abstract IDfOperation getOperation(String strOpName)
		throws DfException;

	public abstract IDfFile getFile(String strParam)
		throws DfException;

	/**
	 * The version of the DFC library that this wrapper uses.
	 */
	public abstract String getDFCVersion();
	
	/**
	 * Needs a session as well as a file path and format, and may throw DfException.
	 */
	public abstract IDfFormatRecognizer getFormatRecognizer(IDfSession pSession, String filePath, String strFormat)
		throws DfException;

	public abstract IDfClientRegistry getClientRegistry()
		throws DfException;

	/**
	 * A second local-client accessor with the same return type and declared exception as
	 * getLocalClient.
	 */
	public abstract IDfClient getLocalClient32()
		throws DfException;
	
	public abstract IDfVirtualDocumentNode getVirtualDocumentNodeFromToken(IDfSession session, String strToken)
		throws DfException;

	public abstract boolean getTraceThreads();
		
	public abstract void setTraceThreads(boolean bTraceThreads);	
		
	/**
	 * Neither conversion takes a charset parameter, so how characters map to bytes is left to the
	 * implementation.
	 */
	public String ByteArrayInputStreamToString(ByteArrayInputStream bias);
	
	public ByteArrayOutputStream StringToByteArrayOutputStream(String strSource);
	
	public IDfProperties getProperties();
	
	public IDfXMLUtils getXMLUtils();
	
	public IDfImportOperation getImportOperation() throws DfException;
	
	public IDfCheckinOperation getCheckinOperation() throws DfException;
	
	public IDfExportOperation getExportOperation() throws DfException;
	
	public IDfCheckoutOperation getCheckoutOperation() throws DfException;
	
	public IDfCancelCheckoutOperation getCancelCheckoutOperation() throws DfException;
	
	public IDfCopyOperation getCopyOperation() throws DfException;
	
	public IDfDeleteOperation getDeleteOperation() throws DfException;
	
	public IDfMoveOperation getMoveOperation() throws DfException;
	
	public IDfXMLTransformOperation getXMLTransformOperation() throws DfException;
	
	public IDfValidationOperation getValidationOperation() throws DfException;
	
	/**
	 * These factory methods declare no checked exception, unlike the operation getters above.
	 */
	public IDfContentPackageFactory getContentPackageFactory();
	
	public IDfXmlQuery getXmlQuery();
	
	public IDfXQuery getXQuery();
	
	public IDfDborEntry getDborEntry();
	
	public String serializeObject(Object obj);
	
	/**
	 * Only the reverse direction declares DfException, so a string that cannot be turned back into
	 * an object surfaces as a checked failure, while serializeObject cannot throw a checked
	 * exception.
	 */
	public Object deserializeObject(String strSerializedObj) throws DfException;
	
	public IDfTracer getTracer();
	
	public IDfLogger getLogger();
	
	public IDfXMLDocType getXMLDocType();
	
	public IDfPermit getPermit();
	
	/**
	 * Takes the same arguments as getFormatRecognizer plus one extra type string.
	 */
	public IDfFormatRecognizer getMacFormatRecognizer(IDfSession pSession, String filePath, String strFormat, String strType) throws DfException ;

	public IDfDocbrokerClient getDocbrokerClient() throws DfException ;
	
	public IDfAcsTransferPreferences getAcsTransferPreferences();
	
	public IDfAcsClient getAcsClient();
	
	/**
	 * Declares DfException like the other operation getters, so callers handle it the same way.
	 */
	public IDfPredictiveCachingOperation getPredictiveCachingOperation() throws DfException;
}
