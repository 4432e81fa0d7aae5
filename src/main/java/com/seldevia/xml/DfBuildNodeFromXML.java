/*
 * Parses one inbound node's XML file with a SAX parser, driven by an XML application's
 * configuration, to build the child operation nodes and the node's rewritten content. execute
 * first works out a base folder path, loads the serialized application, picks an entity resolver
 * by remote mode and wires a DfXMLInboundConfigHandler to a node tree builder before parsing.
 * After the parse, the builder's text yields the chunk's root element name and is encoded into the
 * node's content stream. On a parse or repository failure, executeWIP may instead detach the nodes
 * the builder created and add a WIP version label to the node; otherwise the error is reported on
 * the operation, logged and rethrown.
 */
package com.seldevia.xml;

import com.seldevia.fc.client.IDfFolder;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.client.IDfUser;
import com.seldevia.fc.common.DfConstants;
import com.seldevia.fc.common.DfDocbaseConstants;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfLogger;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfList;
import com.seldevia.fc.common.IDfProperties;
import com.seldevia.operations.IDfCancelCheckoutOperation;
import com.seldevia.operations.IDfFile;
import com.seldevia.operations.IDfOperationNode;
import com.seldevia.operations.impl.DfFile;
import com.seldevia.operations.impl.DfFilePathResolver;
import com.seldevia.operations.impl.DfOpUtils;
import com.seldevia.operations.impl.DfOperationObject;
import com.seldevia.operations.impl.DfXMLUtils;
import com.seldevia.operations.impl.IOperation;
import com.seldevia.operations.inbound.impl.DfInboundOperationObject;
import com.seldevia.operations.inbound.impl.IInboundOperation;
import com.seldevia.operations.nodes.impl.DfOperationNode;
import com.seldevia.operations.nodes.inbound.impl.DfInboundOperationNode;
import com.seldevia.xml.common.DfApplication.App;
import com.seldevia.xml.common.DfConfigOutputHandler;
import com.seldevia.xml.common.DfEncodingInfo;
import com.seldevia.xml.common.DfEntityResolver;
import com.seldevia.xml.common.DfErrorHandler;
import com.seldevia.xml.common.DfInboundEntityResolver;
import com.seldevia.xml.common.DfParserFactory;
import com.seldevia.xml.common.DfRemoteModeEntityResolver;
import com.seldevia.xml.common.DfRemoteModeFileMapping;
import com.seldevia.xml.common.DfXMLInboundConfigHandler;
import com.seldevia.xml.common.DfXMLReader;
import com.seldevia.xml.common.IDfNodeTreeBuilder;
import com.seldevia.xml.common.IDfXPathEngine;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.HashMap;
import java.util.Hashtable;

import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

/**
 * Builds the operation node tree and the node content from an XML file.
 */
public class DfBuildNodeFromXML implements IDfBuildNodeFromMarkup
{
    
    public DfBuildNodeFromXML()
    {
        
    }

    /**
     * The node must be a DfOperationNode whose operation is an IOperation, because both casts
     * happen before any handling. Checked exceptions surface as DfException after being reported,
     * unless the WIP fallback absorbs them.
     */
    public void execute(IDfOperationNode inode)
    throws SAXException, DfException
    {
        // These are declared outside the try so the catch blocks can test app, builder and
        // operation for the WIP fallback and the finally block can close the reader.
        DfXMLReader reader=null;
        IDfNodeTreeBuilder builder = null;
        App app = null;
        IOperation operation=null;
        DfOperationNode opNode = (DfOperationNode)inode;
        try
        {
            operation = (IOperation)opNode.getOperation();
            DfOperationObject operationObject = opNode.getOperationObject();
		IDfProperties properties = operation.getProperties();
		IDfSession session = opNode.getSession();
		IDfFile nodeFileSpec = opNode.getFile();
		// The path stays empty when an existing object has no folder link; it is handed to the
		// handler as the base folder for the nodes it creates.
		String folderPathStr = DfConstants.EMPTY_STRING;
		IDfSysObject sysObj = opNode.getEffectiveObject();
		if (sysObj != null) {
		    // For an existing object only its first folder link, and that folder's first path, are
		    // used.
		    int count = sysObj.getFolderIdCount();
		    if(count > 0) {
			IDfFolder folderPath = (IDfFolder)session.getObject(sysObj.getFolderId(0));
			folderPathStr = folderPath.getFolderPath(0); 
		    }
		} 
		else
		{
			// For a new object the node's destination folder is tried first, then the operation's
			// destination, then the login user's default folder.
			IDfId folderId = opNode.getDestinationFolderId();
			if(folderId!=null)
			{
				folderPathStr = ((IDfFolder)session.getObject(folderId)).getFolderPath(0);
			}
			else
			{
				// the operation's own destination; a validation operation is no inbound one
				folderId=operation.getOperationCache().getDestinationFolderId();
				if(folderId!=null)
					folderPathStr = ((IDfFolder)session.getObject(folderId)).getFolderPath(0);
				else
				{
					IDfUser user = session.getUser(session.getLoginUserName());
					if (user!=null)
						folderPathStr = user.getDefaultFolder();
				}
			}
			// When the parent relationship is folder_link, the parent's new object name is
			// appended and the parent node is registered under that path. For example,
			// "/Cabinet/Docs" with parent name "Book" gives "/Cabinet/Docs/Book".
			String type=opNode.getParentRelationshipType();
			if(type!=null && type.equals("folder_link"))
			{
				DfOperationNode parentNode = (DfOperationNode)opNode.getParent();
				String parentFolderName = ((DfInboundOperationNode)parentNode).getNewObjectName();
				folderPathStr+="/"+parentFolderName;
				Hashtable folderNodesTable = (Hashtable)properties.get("XMLFolderNodesTable");
				folderNodesTable.put(folderPathStr,parentNode);
				
			}
		}
		// A known application ID takes precedence; otherwise the application is looked up by the
		// name held on the operation object.
		IDfId xmlAppId = opNode.getXMLApplicationID();
		
		DfXMLUtils xmlUtils = new DfXMLUtils(session);
		
		if(xmlAppId == null)
                {
		    String xmlAppName = operationObject.getXMLApplicationName();
                    app = (App) xmlUtils.getSerializedXMLApplication(xmlAppName);
                }
		else
                {
                    app = (App) xmlUtils.getSerializedXMLApplication(xmlAppId);
                }
                
		Hashtable externalVars = null;
                
		// Cancel-checkout objects are not cast to the inbound type, so for them externalVars stays
		// null when passed to the handler.
		if(!(operation instanceof IDfCancelCheckoutOperation)) {
		    externalVars = ((DfInboundOperationObject)operationObject).getExternalVariables();
                }
                
		IDfXPathEngine xpathEngine = new DfXPathEngine();
                // The directory of the downloaded DTD is used as the application directory; it
                // stays null when the property is missing or empty.
                String dtd = properties.getString("DownloadedDTDPath");
                String downloadedAppDirPath = null;
                
		if ((dtd != null) && (dtd.length() > 0)) {
                    downloadedAppDirPath = new File(dtd).getParent();
                }
           
		boolean isModeRemote = operation.isEnabledRemoteMode();
		DfRemoteModeFileMapping fileMapping = null;
                DfEncodingInfo encodingInfo = operationObject.getEncodingInfo();
		
                EntityResolver entityResolver;
                
		if(isModeRemote)
		{	
			//In case of remote mode, the object is imported into docbase to get the file interpreted
			//by the import, the built-in entity resolver of the first importing parser will not recognized
			//those entities that were in file mapping. for those entity refs, the entity resolver 
			//should use the original paths stored in the fileMapping in step of resolving them. So DfRemoteModeEntityResolver
			//is used insteadof DfInboundEntityResolver
			fileMapping = (DfRemoteModeFileMapping)properties.get("LinkInstructionsFileMapping");
			entityResolver = new DfRemoteModeEntityResolver(nodeFileSpec.getFullPath(),downloadedAppDirPath,fileMapping);
		}
                else
                {
                    // In local mode the resolver starts with an empty map of external entity
                    // declarations.
                    entityResolver = new DfInboundEntityResolver(nodeFileSpec.getFullPath(),downloadedAppDirPath);
                    ((DfInboundEntityResolver)entityResolver).setExternalEntityDeclMap(new HashMap());
                }
                
                ((DfEntityResolver)entityResolver).setFilePathResolver(operation.getFilePathResolver());
		// Besides the reader, this prepass supplies values used later: the schema location, the
		// internal doctype and entity declarations, and the object ID found in the chunk.
		DfGenerateXMLReader xmlReader = new DfGenerateXMLReader(nodeFileSpec, 
		        operationObject.getEncodingInfo(),
                        properties.getBoolean("DTDValidation"),
                        entityResolver);

		reader = xmlReader.getReader();

		DfXMLInboundConfigHandler handler;
                
               
              // Any failure while building the handler is converted with generateDfException, so
              // it is handled by the DfException catch below.
              try {
                    
                
                handler = new DfXMLInboundConfigHandler(nodeFileSpec.getFullPath(),
		                                                                encodingInfo,
		                                                                folderPathStr,
		                                                                app, 
		                                                                externalVars, 
		                                                                xpathEngine,
		                                                                operationObject.getXMLConfigLocator(),
                                                                                operation.getName(),
                                                                                DfFilePathResolver.getInstance(),
                                                                                DfFilePathResolver.getInstance());
                        
              }catch (Exception e)
              {
            	  throw DfXMLUtils.generateDfException(e);
              }    
		
		//set 4.2 compatibility mode
		boolean isCompatibleWith4_2Clients = operation.get4_2CompatibiltyMode(session);
		handler.enableCompatibilityWith4_2Clients(isCompatibleWith4_2Clients);
		// Boxing through Boolean only turns the flag into "true" or "false" for the log line.
		DfLogger.debug( this, "4.2 compatibility mode: " + ((Boolean)isCompatibleWith4_2Clients).toString(), null, null ); 
		
		String encodingForDocbaseStorage;
		// Content is stored as UTF-8 unless 4.2 compatibility is on, in which case the file's own
		// MIME encoding is kept.
		if (!isCompatibleWith4_2Clients)
		   encodingForDocbaseStorage = "UTF-8";
		else
		    encodingForDocbaseStorage = encodingInfo.mimeEncoding;
		String schemaLocation = xmlReader.getSchemaLocation();
		if(schemaLocation!=null && schemaLocation.length()>0)
			handler.setSchemaLocation(schemaLocation);
		// Inbound operations get the full tree builder, which also receives the internal doctype
		// declarations; any other operation gets the cancel-checkout builder.
		if(operation instanceof IInboundOperation) 
		{
			builder = new DfNodeTreeBuilder(opNode,encodingForDocbaseStorage,operationObject.getXMLConfigLocator(),app);
			((DfNodeTreeBuilder)builder).setInternalDoctypeEntity(xmlReader.m_internalDoctypeDeclHash);
		}
		else    
		 	builder = new DfNodeTreeBuilderForCancelCheckout(opNode,encodingForDocbaseStorage,app); //only for CancelCheckout
	
		String docbaseUserName = session.getLoginUserName();
		String docbaseName = session.getDocbaseName();
		// These globals are made available to the application's configuration alongside the
		// external variables.
		handler.addGlobalVariableValue("DF_USER_NAME",docbaseUserName);
		handler.addGlobalVariableValue("DF_DOCBASE",docbaseName);
		handler.addGlobalVariableValue("DF_HOME_CABINET",session.getUser(docbaseUserName).getDefaultFolder());
		// setting the mode of the import operation
		if (isModeRemote) 
		{
			// In remote mode a new object with no name gets one derived from its original file
			// path in the mapping. A failed lookup is ignored and leaves the name as it was.
			handler.setModeToRemote(fileMapping);
			//	If the users objectname given by transfer node is valid then use the same objectname
			// OR get the object's name from its original file name.
			IDfId objId = opNode.getObjectId();
			if(objId==null || objId.isNull())
			{
			    String objectName = ((DfInboundOperationNode)opNode).getNewObjectName();
			    if( (objectName == null || objectName.length() == 0) && fileMapping != null) {
			        try {
                                    String origFilePath = fileMapping.getOriginalFilePath(nodeFileSpec.getFullPath());
                                    if(origFilePath != null)
                                    {
                                        objectName = DfOpUtils.getDefaultObjectName(new DfFile(origFilePath),opNode);
                                        opNode.setNewObjectName(objectName);
                                    }
			        } catch (DfException e) {}
                            }
			}
		}

		// The builder is both the handler's output writer and its tree builder; its toString later
		// gives the rewritten content.
		handler.setXMLWriter((DfConfigOutputHandler)builder);
		handler.setBuilder(builder);
                handler.setDownloadedApplicationDirPath(downloadedAppDirPath);
	
		//parse the Inbound node's content
		XMLReader parser = DfParserFactory.newXMLReader();
		
		// The handler also receives declaration and lexical events through the two SAX properties
		// set below.
		parser.setContentHandler(handler);
		parser.setDTDHandler(handler);
		parser.setEntityResolver(entityResolver);
		((DfInboundEntityResolver)entityResolver).setInternalEntityDeclMap(xmlReader.m_internalDeclHash);
		
		// For Checkin, an object ID in the chunk that differs from the operation object's ID is
		// reported as error 5001, but parsing still goes ahead.
		if (operation.getName().equals("Checkin") && // We can only match it with the object if objectId is given.
				operationObject.getObjectId() != null &&
				xmlReader.m_objIdFromChunk != null &&
				!operationObject.getObjectId().toString().equals(xmlReader.m_objIdFromChunk))
			operation.reportError(opNode, 5001, null, null);	

		((DfInboundEntityResolver)entityResolver).setContextStack(handler.getContextStack());
		// DfErrorHandler decides which parser errors abort the parse as a SAXException.
		parser.setErrorHandler(new DfErrorHandler());
		
		parser.setProperty("http://xml.org/sax/properties/declaration-handler", handler);
		parser.setProperty("http://xml.org/sax/properties/lexical-handler", handler);
		
	    org.xml.sax.InputSource inputSource = new org.xml.sax.InputSource(reader);
	    // The file URI as system ID gives the parser a base against which relative references in
	    // the document are resolved.
	    inputSource.setSystemId(nodeFileSpec.getURI());
            parser.parse(inputSource);
	    String content = builder.toString();
	    if(content != null)
	    {
		// The root element is taken from the last closing tag. For content ending in "</book>\n",
		// index points at "</", the remainder is "book>\n", and cutting at ">" leaves "book". If
		// no ">" follows, the whole remainder is kept.
		int index = content.lastIndexOf("</");
		if(index != -1)	
		{
		    String rootElem = content.substring(index+2);
		    int pos = rootElem.indexOf(">");
		    if(pos != -1)
		    {
			rootElem = rootElem.substring(0, pos);
		    }
		    if(!(operation instanceof IDfCancelCheckoutOperation))
		    {
			((DfInboundOperationObject)operationObject).setRootElementOfChunk(rootElem);
		    }
		}
		// The writer is flushed before the stream is handed to the node, so the encoded bytes are
		// already in the stream; it is closed afterwards.
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream(content.length());
                        
                String javaEncodingForDocbaseStorage = DfXMLUtils.getJavaEncoding(encodingForDocbaseStorage);
                OutputStreamWriter outputWriter = new OutputStreamWriter(outputStream,javaEncodingForDocbaseStorage);
                outputWriter.write(content);
                outputWriter.flush();
                ((DfInboundOperationNode)opNode).setContent(outputStream);
                outputWriter.close();
	    }
        } catch (org.xml.sax.SAXException e) {
            // A Checkin reads the category from the repository object, while other operations read
            // it from the operation object. A non-empty category counts as chunked.
            String category;
            if (operation.getName().equals("Checkin"))
            {
                category = opNode.getObject().getString(DfDocbaseConstants.A_CATEGORY);
            }else
            {
                category = opNode.getOperationObject().getACategory();
            }
            boolean wasItChunked = (category != null && category.length() != 0);
          
            // Because && binds tighter than ||, Import always qualifies here, and Checkin only
            // when not chunked. In both cases the application must allow WIP. builder may still be
            // null here, which executeWIP tolerates.
            if(app != null && app.getWip().canAllowWip() &&
                    !(operation == null) && ((operation.getName().equals("Import")) || (operation.getName().equals("Checkin")) && wasItChunked == false))  	
            {
                executeWIP(opNode, builder, app);
            }
            else
            {
                // The inner exception's message is appended when present. For example, "Parse
                // failed" with an inner "bad char" gives "Parse failed; Additional msg: bad char",
                // and the DfException then wraps the inner exception instead of the SAX one.
                String errorMsg = e.getMessage();
                Exception innerException = e.getException();
                DfException dfExcp;
                if(innerException != null)
                {
                    if(errorMsg != null)
                        errorMsg += "; Additional msg: " + innerException.getMessage();
                    else
                        errorMsg = innerException.getMessage();
                    dfExcp = new DfException(innerException);
                } else
                {
                    dfExcp = new DfException(e);
                }
                // An empty or null message is replaced, so the report and the log always carry
                // text.
                if(errorMsg == null || errorMsg.length() == 0)
                    errorMsg = "No error message available";
                dfExcp.setMessage(errorMsg);
		opNode.getOperation().reportError(opNode, 8199, errorMsg, dfExcp);
		DfLogger.error(this, errorMsg, null, dfExcp);
                throw dfExcp;
            } 
        } catch (DfException dfExcp) { 
            // Unlike the SAX path, the WIP fallback here needs a builder to exist and applies only
            // to Import.
            if (app != null && app.getWip().canAllowWip() && builder != null &&  		
                    !(operation == null) && operation.getName().equals("Import"))
            	 	executeWIP(opNode, builder, app);
            else {
                // An error code of 255 is reported as 999; every other code is passed through
                // unchanged.
                if(dfExcp.getErrorCode() != 255)
                    opNode.getOperation().reportError(opNode, dfExcp.getErrorCode(), dfExcp.getMessage(), dfExcp);
                else
                    opNode.getOperation().reportError(opNode, 999, dfExcp.getMessage(), dfExcp);
                String errorMsg = dfExcp.getMessage();
                if(errorMsg == null || errorMsg.length() == 0)
                    errorMsg = "No error message available";
                DfLogger.error(this, errorMsg, null, dfExcp);
                throw dfExcp;
            }
        }catch (IOException e)
        {   
		// The I/O failure is reported and logged with its raw message, while the thrown
		// DfException carries the "IOException: " prefix.
		String errMsg = e.getMessage();
                DfException dfExcp = new DfException(e);
                dfExcp.setMessage("IOException: " + errMsg);
                opNode.getOperation().reportError(opNode, 999, errMsg, dfExcp);
		DfLogger.error(this, errMsg, null, e);
                throw dfExcp;
        } finally
        {
            // The reader is closed on every path, and a failure to close it is ignored so it
            // cannot replace the exception already in flight.
            try
            {
                if (reader != null) {
		    reader.close();
                }
            }
            catch (java.io.IOException e){}
        }
    }
    
    /**
     * Imports an object into a docbase as a Work In Progress, if for some reasons it can't be imported
     * in Released State.
     */
    private void executeWIP(DfOperationNode node, IDfNodeTreeBuilder builder, App app) throws DfException 
    {
        // Every node the builder created, except this node itself, is removed from the operation
        // so that only this node is stored as WIP.
        IOperation operation = node.getOperationInternal();
        // removing the nodes refferenced by this node from the operation tree
        if(builder != null)
        {
            IDfList nodes = ((DfNodeTreeBuilder)builder).getAllCreatedNodes();
            if (nodes != null)
            {
                int count = nodes.getCount();
            
                for(int i = 0; i < count; i++)
                {
                    IDfOperationNode currentNode = (IDfOperationNode)nodes.get(i);
                    if(currentNode == node) continue;
                    operation.removeNode(currentNode);
                }
            }
        }
        // Without labels the node gets "CURRENT,<wip label>"; existing labels such as "v1" become
        // "v1,<wip label>".
        String label =  ((DfInboundOperationNode)node).getVersionLabels();
        if(label == null || label.length() == 0)
            label = "CURRENT," + app.getWip().getWIPVersionLabel();
        else
            label += ',' + app.getWip().getWIPVersionLabel();
        
        ((DfInboundOperationNode)node).setVersionLabels(label);
        DfLogger.debug(this,"executeWIP-Version label: " + label, null, null);
        // Clearing the category removes the value that the SAXException path reads to decide
        // whether a Checkin was chunked.
        node.getOperationObject().setACategory(null);
    }
}
