package com.seldevia.operations.steps.impl;

import com.seldevia.com.DfClientX;
import com.seldevia.com.IDfClientX;
import com.seldevia.fc.client.IDfFormat;
import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfList;
import com.seldevia.operations.IDfExportNode;
import com.seldevia.operations.IDfFile;
import com.seldevia.operations.IDfOperation;
import com.seldevia.operations.IDfOperationError;
import com.seldevia.operations.IDfOperationNode;
import com.seldevia.operations.impl.DfFile;
import com.seldevia.operations.impl.DfOpUtils;
import com.seldevia.operations.impl.DfOperationError;
import com.seldevia.operations.impl.DfXMLTransformOperation;
import com.seldevia.operations.impl.DfXMLTransformOperationObject;
import com.seldevia.operations.impl.DfXMLUtils;
import com.seldevia.operations.impl.IExportOperation;
import com.seldevia.operations.nodes.impl.DfOperationNode;
import com.seldevia.operations.nodes.impl.DfXMLTransformNode;
import com.seldevia.xml.common.DfParserFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;
import java.net.URL;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.xml.parsers.DocumentBuilder;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

public class DfPreTransformation extends ObsoleteOperationStep {

	private Hashtable m_transformNodeInputSysObject;
	private Hashtable m_exportNodeTransformNode;
	private Hashtable m_objIdTransformDom;
	private static String ARBITRARY_FILE_NAME = "dmxmlt";
	
	public DfPreTransformation()
			throws DfException
	{
		m_transformNodeInputSysObject = new Hashtable();
		m_exportNodeTransformNode = new Hashtable();
		m_objIdTransformDom = new Hashtable();
	}

	@Override
	public boolean execute() throws DfException {

		// Attempt to catch the DfException thrown when Operation is aborted.
		boolean preTrans = false;
		try
		{
			preTrans = this.executePreTransformation();
		}
		catch(DfException e)
		{
			// An exception caused by an abort is turned into a false result; any other exception
			// is passed on.
			if(getOperation().isAborted())
			{
				preTrans = false;
			}
			else
			{
				throw e;
			}
		}
		return preTrans;
	}

	/**
	 * Iterates through all nodes and performs following steps on each of 
	 * them.
	 * 1. Convert input to DOM
	 * 2. Convert transformation to DOM
	 * 3. Determine the output format
	 * 4. Convert destination in <code>Writer</code> or <code>OutputStream</code>
	 */
	public boolean executePreTransformation() throws DfException {

		DfXMLTransformOperation operation = 
			(DfXMLTransformOperation)getOperation();

		IDfList nodes = operation.getNodes();
		if (nodes == null) {
			// Hmm.. no input. Nothing to do
			return true;
		}

		int totalNodes = nodes.getCount();
		for (int i=0; i<totalNodes; i++)
		{
			DfXMLTransformNode node = (DfXMLTransformNode)nodes.get(i);
			try{
				// Order matters: the input check sets isNodeNameValid, which picks the error code
				// in later checks, and checkFormat reads the transform DOM set by the step before
				// it.
				checkInputAndConvertToDom(operation, node);
				checkTransformationAndConvertToDom(operation, node);
				checkFormat(operation, node);
				checkDestination(operation, node);
				// progressReport runs only for nodes whose checks raised no exception, including
				// nodes that were marked read-only.
				progressReport(node, totalNodes, i);
			}
			catch(DfException ex) {
				// An exception in any check only skips this node; the loop goes on with the rest
				// and still reaches the export step.
				operation.reportError(node, 1070, 
					null, ex);
				//we will skip this node and keep transforming the next
				node.setIsReadOnly(true);		
			}
		}
		
		//Now, do the export operation to export all the input sysobjects
		//that really provide the content if given as the input.
		performExportOperationOnInputSysObjects(operation);
		
		return true;
	}
	
	/**
	 * Ensures that the  <code>node</code> will have <code>transformDom</code>
	 * set at the end.  A node is transformed if a URL, IDfFile, Reader or a String pointing to
	 * an xsl file is present either in nodes transformation property or
	 * in the parent operation transformation property, otherwise an error is
	 * reported and the node is marked read-only.  If an IDfSysObject is specified
	 * as the transform object then a copy of the object's content is exported and
	 * this exported file is then parsed.
	 * 
	 */
	protected void checkTransformationAndConvertToDom(DfXMLTransformOperation operation, DfXMLTransformNode operationNode) throws DfException
	{
		try{
			if(!operationNode.isReadOnly()){
				Object transformFrom = operationNode.getTransformation();
				if (transformFrom == null) 
				{
					// no transformation specified in node, use the operation's
					transformFrom = operation.getTransformation();
				}				
				DfXMLTransformOperationObject operationObject = 
							(DfXMLTransformOperationObject)operationNode.getOperationObject();
				if (transformFrom == null) {
					// no transformation specification at all
					if(operationObject.isNodeNameValid()){
						operation.reportError(operationNode, 1047, 
							DfOperationError.getStringForErrorCode(1047), null);
					}
					else{
						operation.reportError(operationNode, 1048, 
							DfOperationError.getStringForErrorCode(1048), null);						
					}
					operationNode.setIsReadOnly(true);		
				}
				else{					
					Document transformDom = null;
					if (transformFrom instanceof URL) {
						//Transform object is a URL so we construct a DOM 
						//from this URL
	
						transformDom = getDomFromURL((URL)transformFrom);
						operationNode.setTransformDom(transformDom);
					}
					else if (transformFrom instanceof IDfFile) {
						// construct a DOM from the xsl stored in the IDfFile
						IDfFile file = (IDfFile)transformFrom;
						transformDom = getDomFromFile(file);
						operationNode.setTransformDom(transformDom);
						// The system id lets relative references in the stylesheet, such as
						// imports, resolve against its location.
						operationNode.setTransformDomSystemId(file.getFullPath());
					} 
					else if (transformFrom instanceof String) {
						//String give the full path to a file
						IDfFile file = new DfFile((String) transformFrom);
						transformDom = getDomFromFile(file);
						operationNode.setTransformDom(transformDom);
						operationNode.setTransformDomSystemId((String) transformFrom);
					}
					else if (transformFrom instanceof IDfSysObject) {
						//the transformation is a sysObject: export its
						//content and parse it, caching the DOM by object id
						IDfId objId = ((IDfSysObject)transformFrom).getObjectId();
						// A sysobject with a null object id leaves the transform DOM unset and
						// reports no error.
						if (objId != null) {
							//set the objectId on the operationObject
							//check if it is previously present in the table
							operationObject.setStyleSheetObjIdForTransformation(objId);
							// Stylesheet DOMs are cached by object id string, so nodes sharing the
							// same sysobject export and parse it only once per step instance.
							transformDom = 
								(Document)m_objIdTransformDom.get(objId.toString());
							if (transformDom == null) {
								// A failed export returns null and that null is cached, so later
								// nodes using the same object get a null DOM without a new export
								// or a new error report.
								transformDom = getTransformDomFromSysObject(operationNode, 
										(IDfSysObject)transformFrom, operation);
												
								//put it into table so that other nodes
								//do not need to go to the server for this 
								//sysobject
								m_objIdTransformDom.put(objId.toString(), 
										transformDom);
							}
							
							operationNode.setTransformDom(transformDom);
							// A non-empty transformed_format attribute on the stylesheet object
							// overrides the node's format, so checkFormat will skip its own lookup
							// for this node.
							if (((IDfSysObject)transformFrom).hasAttr("transformed_format")) {
								String transformedFormat = ((IDfSysObject)transformFrom).getString("transformed_format");
								if (transformedFormat != null && transformedFormat.length() != 0) {
									operationNode.setFormat(transformedFormat);
								}
							}
						}
					}	
					else if (transformFrom instanceof Reader) {
						transformDom = getDomFromReader((Reader)transformFrom);
						operationNode.setTransformDom(transformDom);
					}
					else{
						//the transformation is invalid report an
						//error and this node is marked as read-only
						if(operationObject.isNodeNameValid()){
							operation.reportError(operationNode, 1049, 
								DfOperationError.getStringForErrorCode(1049), null);
						}
						else{
							operation.reportError(operationNode, 1050, 
								DfOperationError.getStringForErrorCode(1050), null);
						}
						operationNode.setIsReadOnly(true);	
					}
				}
			}
		}catch(Exception e){
			throw DfXMLUtils.generateDfException(e);
		}
	}
	

	/**
	 * Ensures that <code>operationNode</code> has <code>destination</code>
	 * property set at the end.  A <code>OperationNode</code> is a valid 
	 * destination if <code>Writer</code>, <code>OutputStream</code>, IDfFile, 
	 * <code>IDfSysObject</code>or <code>IDfOperation</code> is present either in nodes
	 * destination property or in the parent operation destination property, otherwise 
	 * an error is reported and the node is marked read-only. 
	 * 
	 */
	protected void checkDestination(DfXMLTransformOperation operation, DfXMLTransformNode operationNode) throws DfException
	{

		if(!operationNode.isReadOnly()) {
			Object destination = operationNode.getDestination();
			if (destination == null) {
				// no destination specified in node, use the operation's
				destination = operation.getDestination();
			}	
			DfXMLTransformOperationObject operationObject = 
						(DfXMLTransformOperationObject)operationNode.getOperationObject();
			if (destination == null) {
				// no destination specification at all
				if(operationObject.isNodeNameValid()){
					operation.reportError(operationNode, 1051, 
						DfOperationError.getStringForErrorCode(1051), null);
				}
				else{
					operation.reportError(operationNode, 1052, 
						DfOperationError.getStringForErrorCode(1052), null);						
				}
				operationNode.setIsReadOnly(true);		
			}
			else if(destination instanceof Writer){
				operationObject.setWriter((Writer)destination);
				operationObject.setTransformOption(3);
			}
			else if (destination instanceof OutputStream) {
				operationObject.setOutStream((OutputStream)destination);
				operationObject.setTransformOption(3);
			}
			else if(destination instanceof IDfFile){
				IDfFile destFile = (IDfFile)destination;
				File testFile = new File(destFile.getFullPath());
				// A directory destination gets a unique generated file name inside it, and the
				// node's destination is replaced by that file.
				if (testFile.isDirectory()) {
					//create a new filename in this directory
					String filePathName = generateFilePath(operationNode, destFile);
					destFile = new DfFile(filePathName);
					operationNode.setDestination(destFile);
				}
				setDestinationFromFile(destFile, operationNode);
				operationObject.setTransformOption(3);
			}
			else if (destination instanceof IDfSysObject) {
				//If the input is a sysobject then check if
				//the sysobjectid is the same as destination
				//otherwise it would be checkin or newobject
				IDfId inputObjId = operationNode.getObjectId();
				// Writing back to the same object as the input uses option 0; any other sysobject,
				// or an input without an object id, uses option 1 with the target stored.
				if (inputObjId != null &&
					inputObjId.equals(
						((IDfSysObject)destination).getObjectId())) {
					operationObject.setTransformOption(0);
				}
				else {
					operationObject.setTransformOption(1);
					operationObject.setTransDestSysObj((IDfSysObject)destination);
				}
			}
			else if (destination instanceof IDfOperation) {
				operationObject.setTransformOption(2);
			}
		}
	}    	
    
    
	//Method to generate the file path for the output
	private String generateFilePath(DfXMLTransformNode node, IDfFile dir) throws DfException{
        	DfXMLTransformOperation operation = (DfXMLTransformOperation)getOperation();
        	// Uses the output format that checkFormat has already set; a node that reached this
        	// point without one has no format to look up.
        	IDfFormat nodeFormat = getOperation().getSession().getFormat(node.getOutputFormat());
        	String extension = nodeFormat.getDOSExtension();
        	String name = null;
        	if (operation.shouldUseI18NSafeAsFileName()) {
        	    // The I18N-safe name is used in place of the object, file or node name.
        	    name = DfOpUtils.getI18NSafeFileName(extension, node);
        	}
        	else {
	        	if (node.getObject() != null) {
                  		name = node.getObject().getObjectName();
              	}
	            else if (node.getFile() != null) {
	               	name = node.getFile().getName();
	            }
	            else {
	               	name = node.getName();	            
	               	if(name == null){
	                 		// With no object, file or node name, a fixed base name is used;
	                 		// createUniqueFilename keeps repeated uses apart.
	                 		name = ARBITRARY_FILE_NAME;
	               	}
	            }
        	}
        	
           	//remove the extension from the file name if present
           	int index = name.lastIndexOf('.');
           	// Only the last dot is cut, so "a.b.xml" becomes "a.b"; a name with no dot is kept
           	// whole and the format's DOS extension is added by createUniqueFilename.
           	if(index != -1){
                 name = name.substring(0, index);
           	}
        	
            String uniqueName = operation.createUniqueFilename(dir.getFullPath(), name, extension, false, File.separatorChar);
            return uniqueName;
	}

	protected void checkInputAndConvertToDom(DfXMLTransformOperation operation, 
			DfXMLTransformNode node) throws DfException
	{
		DfXMLTransformOperationObject operationObject = 
							(DfXMLTransformOperationObject)node.getOperationObject();
		Document inputDom = null;
		inputDom = node.getInputDom();
		// An input DOM given directly is used as is; a node name only marks the node name as
		// valid.
		if(inputDom != null)
		{
			//this does not do any conversion since the input dom itself is the
			//dom. So check whether the node name is present
			String systemId = node.getName();
			// Node name validity only chooses between paired error codes, such as 1047 and 1048,
			// in the later checks.
			if(systemId != null && systemId.length() != 0){
				operationObject.setIsNodeNameValid(true);
			}
		}
		else
		{
			// Input sources are tried in a fixed order: DOM, URL, file, input stream, reader,
			// sysobject; only the first one found is used.
			URL inputURL = node.getURL();
			if (inputURL != null)
			{
				//construct DOM from Input URL
				inputDom = getDomFromURL(inputURL);
				node.setInputDom(inputDom);
				operationObject.setIsNodeNameValid(true);
			}
			else
			{
				IDfFile file = node.getFile();
				if (file != null) 
				{
					//construct DOM from Input File
					inputDom = getDomFromFile(file);
					node.setInputDom(inputDom);
					operationObject.setIsNodeNameValid(true);
				}
				else 
				{
					InputStream inputStream = node.getInputStream();
					if (inputStream != null)
					{
						//construct DOM from Input InputStream
						inputDom = getDomFromInputStream(inputStream);
						node.setInputDom(inputDom);
						
						String systemId = node.getName();
						if(systemId != null && systemId.length() != 0){
							operationObject.setIsNodeNameValid(true);
						}
					}
					else
					{
						Reader reader = node.getReader();
						if (reader != null) {
							//construct DOM from reader
							inputDom = getDomFromReader(reader);
							node.setInputDom(inputDom);

							String systemId = node.getName();
							if(systemId != null && systemId.length() != 0){
								operationObject.setIsNodeNameValid(true);
							}
						}
						else {
							//construct DOM from InputSysObject
							IDfSysObject object = node.getObject();
							if (object != null) {							

								//Input is a sysObject. So instead of trying
								//to find out what type of sysObject it is, 
								//an export operation is done later with
								//this sysObject to set up the inputDom
								//in the operationNode
								m_transformNodeInputSysObject.put(node, object);

								//input is a sysObject so we set the
								//nodeNameValid to be true
								operationObject.setIsNodeNameValid(true);
								operationObject.setInputObjectId(object.getObjectId());
							}
							else {
								// No input of any kind leaves the node read-only, so all later
								// checks skip it.
								operation.reportError(node, 1046, 
									DfOperationError.getStringForErrorCode(1046), null);
								node.setIsReadOnly(true);
							}
						}
					}
				}
			}	
		}
	}
	
	public void checkFormat(DfXMLTransformOperation operation, DfXMLTransformNode node) throws DfException {
		DfXMLTransformOperationObject operationObject = 
			(DfXMLTransformOperationObject)node.getOperationObject();
		String format = null;
		if(!node.isReadOnly()){
			format =  node.getOutputFormat();

			if (format == null || format.length() == 0) {
				//We have to find the format to convert to
				String dosExtension = null;//output.method
				String mimeType = null;//output.media-type
				Node nodeForNameAttr = null;
				
				Document transformDom = node.getTransformDom();
				
				if(transformDom != null){
					try{
						//only the direct children of the document element are
						//searched for the xsl:output element
						Node nextNode = transformDom.getDocumentElement().getFirstChild();
						 
						 while(nextNode != null){
							short nt = nextNode.getNodeType();
							if (nt == Node.ELEMENT_NODE){
								if((nextNode.getNodeName()).equals("xsl:output")){
									
									NamedNodeMap map = nextNode.getAttributes();
									
									Node mattr = map.getNamedItem("media-type");
									nodeForNameAttr = map.getNamedItem("method");
									if(nodeForNameAttr != null){
										// The output method (for example "html") is tried first as
										// a DOS extension, then as a format name if the mime type
										// lookup also fails.
										dosExtension = nodeForNameAttr.getNodeValue();
									}
									if(mattr != null){
										mimeType = mattr.getNodeValue();
									}
									break;
								}
							}
							nextNode = nextNode.getNextSibling();
						}
					}catch(Exception ex){
						throw DfXMLUtils.generateDfException(ex);
					}
				}
					
		
				//Get a session
				IDfSession session = node.getSession();
				IDfPersistentObject formatObject = null;
		
				//Now lets check the dos extension mapping
				if (dosExtension != null) {
					// Single quotes are doubled so a quote inside the attribute value cannot end
					// the DQL string literal.
					formatObject = session.getObjectByQualification("dm_format where dos_extension='"+dosExtension.replace("'", "''")+"'");
					if(formatObject != null){
						format = formatObject.getString("name");
					}
				}
			
				if (format == null || format.length() == 0)	{
					//the dos extension query didn't work , we do a query with mime type
					if (mimeType != null) {
						formatObject = session.getObjectByQualification("dm_format where mime_type='"+mimeType.replace("'", "''")+"'");
						if(formatObject != null){
							format = formatObject.getString("name");
						}
					}
				}
		
				// Lookup order is DOS extension, then mime type, then format name; the first
				// non-empty name stops the search.
				if (format == null || format.length() == 0) {
					//the mime type query didn't work, lets hit the mapping on
					//the names with the same name as output method
		
					if (dosExtension != null){
						formatObject = session.getObjectByQualification("dm_format where name='"+dosExtension.replace("'", "''")+"'");
						if(formatObject != null){
							format = formatObject.getString("name");
						}
					}
				}
				if(format != null && format.length() != 0){
					node.setOutputFormat(format);
				}
				else{				
					// With no format found the node is skipped, since generateFilePath and the
					// transform both need an output format.
					node.setIsReadOnly(true);
					if(operationObject.isNodeNameValid()){
						operation.reportError(node, 1057, 
							DfOperationError.getStringForErrorCode(1057), null);
					}
					else{
						operation.reportError(node, 1058, 
							DfOperationError.getStringForErrorCode(1058), null);		
					}
				}
			}
		}
	}
 
    /**
     * Runs once after every node has been checked, so all sysobject inputs go to the server in a
     * single export instead of one export per node.
     */
    void performExportOperationOnInputSysObjects(DfXMLTransformOperation operation) throws DfException {
    
    	IDfClientX clientx = new DfClientX();
    	IExportOperation exportOperation = (IExportOperation)clientx.getExportOperation();
    	// In remote mode the export is told that a transformation is its parent.
    	if(operation.isEnabledRemoteMode()){
    		exportOperation.enableRemoteMode(true);
    		exportOperation.getProperties().putBoolean("ParentOperationIsTransformation", true);
    	}
    	exportOperation.enableNamelessGetFile(true);
    	exportOperation.getProperties().putBoolean("UseNameLessGetFileForSupportDocument", 
    		true);
    	exportOperation.setOperationMonitor(operation.getOperationMonitor());
    	boolean reqExport = false;

    	
    	for (Enumeration e = m_transformNodeInputSysObject.keys(); 
    		e.hasMoreElements();) 
    	{    	
			DfOperationNode node = (DfOperationNode)e.nextElement();
			if(!node.isReadOnly()) {
				String format = ((DfXMLTransformNode)node).getInputFormat();
				IDfSysObject inputSysObj = 
						(IDfSysObject)m_transformNodeInputSysObject.get(node);
				IDfExportNode exportNode = 
					(IDfExportNode)exportOperation.add(inputSysObj.asVirtualDocument(null, false));
				if (format != null && format.length() != 0) {
					exportNode.setFormat(format);
				}
				String exportNodeId = exportNode.getId().toString();	
				// Keyed by the export node id string so results and errors of the export can be
				// traced back to the transform node that asked for them.
				m_exportNodeTransformNode.put(exportNodeId, node);
				reqExport = true;
			}    			
    	}
    	
    	if (reqExport){
    		// The export is registered with the transform operation before it runs.
    		operation.addNameLessGetFileExportOperation(exportOperation);
    		if(exportOperation.execute()){
    			IDfList nodes = exportOperation.getNodes();
    			for (int i = 0; i < nodes.getCount(); i++) {
    				IDfExportNode exportNode = (IDfExportNode)nodes.get(i);
    				// Child nodes of a virtual document have no entry in the map; only the root
    				// file is parsed into the input DOM.
    				if (exportNode.isRoot()) {
		 			    String exportNodeId = exportNode.getId().toString();
    				    IDfFile nodeFile = new DfFile(exportNode.getFilePath());
    				    DfOperationNode node = 
    				    	(DfOperationNode)m_exportNodeTransformNode.get(exportNodeId);
    				    if (node != null) {
    				    	//set the file in the node to be inputDom
    				    	Document inputDom = getDomFromFile(nodeFile);
    				    	node.setInputDom(inputDom);
						}	    			                               	  
    				}
    			}
    		}
    		else{
    			IDfList errors = exportOperation.getErrors();
    			int errorCount = errors.getCount();
    			for(int i = 0; i < errorCount; i++){
    				DfOperationNode node = null;
    				IDfOperationError err = (IDfOperationError)errors.get(i);
    				IDfOperationNode errnode = err.getNode();
    				if(errnode != null) {
    					// An error without a node, or one whose node is not in the map, is still
    					// reported, but against a null node, and no transform node is marked
    					// read-only.
    					node = (DfOperationNode)m_exportNodeTransformNode.get(errnode.getId().toString());
    				}
    				operation.reportError(node, err.getErrorCode(), err.getMessage(), err.getException());
    				if(node != null){
    					node.setIsReadOnly(true);
    				}
    			}
    		}
    	}
    }    
    
    private Document getTransformDomFromSysObject(DfXMLTransformNode inputNode, 
    				IDfSysObject object, DfXMLTransformOperation operation) 
    				throws DfException {
    	Document retVal = null;
    	IDfClientX clientx = new DfClientX();
    	IExportOperation exportOperation = (IExportOperation)clientx.getExportOperation();
    	exportOperation.enableNamelessGetFile(true);
    	exportOperation.getProperties().putBoolean("UseNameLessGetFileForSupportDocument", true);
    	exportOperation.setOperationMonitor(operation.getOperationMonitor());
   
		IDfExportNode exportNode = 
			(IDfExportNode)exportOperation.add(object);
			
		operation.addNameLessGetFileExportOperation(exportOperation);
    	if(exportOperation.execute()){
      		IDfFile file = new DfFile(exportNode.getFilePath());
	    	Document dom = getDomFromFile(file);
			inputNode.setTransformDomSystemId(file.getFullPath());
            		retVal = dom ;
    	}
	else{
    		IDfList errors = exportOperation.getErrors();
    		int errorCount = errors.getCount();
    		for(int i = 0; i < errorCount; i++){
    			DfOperationNode node = null;
    			IDfOperationError err = (IDfOperationError)errors.get(i);
    			IDfOperationNode errnode = err.getNode();
    			if(errnode != null) {
    				// The map only holds nodes from the batch export of input sysobjects, so an
    				// error from this export normally finds no matching node and is reported
    				// against null.
    				node = (DfOperationNode)m_exportNodeTransformNode.get(errnode.getId().toString());
    			}
    			operation.reportError(node, err.getErrorCode(), err.getMessage(), err.getException());
    			if(node != null){
    				node.setIsReadOnly(true);
    			}
    		}
    	} 	
    	return retVal;
    }
    
    private Document getDomFromInputStream(InputStream inStream) 
    		throws DfException {
    		
			Document retVal = null;
			// Each call builds a fresh parser, so parsers are never shared between nodes.
			DocumentBuilder parser = DfParserFactory.newDOMParser(false, true);
			try{
				retVal = parser.parse(new InputSource(inStream));
			}
			catch(Exception e) {
				throw DfXMLUtils.generateDfException(e);		
			}	
			return retVal;
	}
    					
	private Document getDomFromReader(Reader reader) 
			throws DfException {
		Document retVal = null;
		DocumentBuilder parser = DfParserFactory.newDOMParser(false, true);
		try{
			retVal = parser.parse(new InputSource(reader));
		}
		catch(Exception e) {
			throw DfXMLUtils.generateDfException(e);		
		}	
		return retVal;
	}
	

	private void setDestinationFromFile(IDfFile destFile, 
		DfOperationNode operationNode) 
		throws DfException {

		try{
			// The file is opened here, before any transformation runs, so an existing file is
			// truncated even if the node later fails.
			OutputStream destinationStream = new FileOutputStream(destFile.getFullPath());
			DfXMLTransformOperationObject operationObject = 
				(DfXMLTransformOperationObject)operationNode.getOperationObject();
			operationObject.setOutStream(destinationStream);

		}catch(IOException ioe){
			DfException ex = new DfException();
			ex.setMessage(ioe.getMessage());
			throw ex;
		}
		
	}
	
	private Document getDomFromURL(URL url) 
			throws DfException {
			Document retVal = null;
			DocumentBuilder parser = DfParserFactory.newDOMParser(false, true);
			try{
				InputStream inStream = url.openStream();
				retVal = parser.parse(new InputSource(inStream));
			}
			catch(Exception e) {
				throw DfXMLUtils.generateDfException(e);		
			}	
			return retVal;	
	}
	
	private Document getDomFromFile(IDfFile file) 
			throws DfException {
			
			// Checked before opening so a missing file reports its full path instead of a bare I/O
			// error.
			if (!file.exists()) {
				throw DfXMLUtils.generateDfException("The " +
					"input file for the transformation, " +
					file.getFullPath() + ", does not exist");
			}

			InputStream inStream = null;
			Document retVal = null;
			DocumentBuilder parser = DfParserFactory.newDOMParser(false, true);
			try{
				inStream = new FileInputStream(file.getFullPath());
				InputSource source = new InputSource(inStream);
				// Setting the system id lets relative entity and stylesheet references resolve
				// against the file's location.
				source.setSystemId(file.getURI());
				retVal = parser.parse(source);
			}
			catch(Exception e) {
				throw DfXMLUtils.generateDfException(e);		
			}	
			finally {
				if (inStream != null) {
					try {
						inStream.close();
					}
					catch(IOException ioe) {
						// nothing more to do
					}
				}
			}
			return retVal;	
	}
   
}
