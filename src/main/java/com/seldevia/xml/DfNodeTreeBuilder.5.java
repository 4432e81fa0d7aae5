/*
 * Builds the tree of inbound operation nodes for an XML import. Each file or target string met
 * under the current node becomes a child node, which is registered in the node mapping and tagged
 * with its object id or a file-based name. Docbase folder paths become chains of folder nodes, and
 * the top of each chain is added to the operation as a root. createNode calls createNodeHelper to
 * reuse or create the node before naming it, and createFolderNode relies on
 * getFolderOperationObject to reuse or register folder operation objects. State shared across
 * calls includes the current node, the writer stack used by chunk targets, and a cache of new
 * folder nodes keyed by path.
 */
package com.seldevia.xml;
import com.seldevia.fc.client.IDfFolder;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfConstants;
import com.seldevia.fc.common.DfDocbaseConstants;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.DfUtil;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfList;
import com.seldevia.operations.IDfOperationNode;
import com.seldevia.operations.contentpackage.IDfClientServerFile;
import com.seldevia.operations.impl.DfFile;
import com.seldevia.operations.impl.DfOpUtils;
import com.seldevia.operations.impl.DfOperationObject;
import com.seldevia.operations.impl.INodeRelationship;
import com.seldevia.operations.impl.IOperation;
import com.seldevia.operations.inbound.impl.DfInboundOperationObject;
import com.seldevia.operations.internal.IOperationNodeFactory;
import com.seldevia.operations.nodes.impl.DfOperationNode;
import com.seldevia.operations.nodes.impl.IOperationNode;
import com.seldevia.operations.nodes.inbound.impl.DfInboundOperationNode;
import com.seldevia.xml.common.DfConfigOutputHandler;
import com.seldevia.xml.common.DfMapping;
import com.seldevia.xml.common.DfNodeMappingKey;
import com.seldevia.xml.common.DfRemoteModeFileMapping;
import com.seldevia.xml.common.IDfNodeTreeBuilder;
import java.io.IOException;
import java.io.StringWriter;
import java.util.Hashtable;
import java.util.Stack;
import java.util.StringTokenizer;
import java.util.Vector;

public class DfNodeTreeBuilder extends DfConfigOutputHandler implements IDfNodeTreeBuilder
{
    /**
     * Node whose children are being built; the creation methods read its operation object or its
     * session, so it must be set before any of them runs.
     */
    protected IDfOperationNode                      m_currentNode;
    protected IOperation                            m_operation;
    protected IOperationNodeFactory                 m_nodeFactory;
    protected String                                m_xmlApplication;
    /**
     * When a chunk target needs its own object, createNode flushes the current writer and pushes a
     * fresh one here, making it the new current writer.
     */
    protected Stack                                 m_writerStack;
    protected StringWriter                          m_currentWriter;
    /**
     * Collects every node created for a chunk target, in creation order.
     */
    protected Vector                                m_createdNodes;
    /**
     * Maps each folder path already turned into a new folder node to that node, so later calls for
     * paths that share a prefix attach to the same nodes instead of making duplicates.
     */
    private Hashtable                               m_newFolderNodes = new Hashtable();
    private DfMapping                               m_nodeMapping;
    /**
     * Together with m_remoteModeFileMapping, this lets nodes whose object id is not valid take
     * their name from the original file the server copy came from.
     */
    private boolean                                 m_isModeRemote;
    private DfRemoteModeFileMapping                 m_remoteModeFileMapping;

    protected IOperationNode createNodeHelper( DfOperationObject childOperationObject, boolean isChunk )
            throws DfException, IOException
    {
        // The child's operation object is compared with the parent's both to reset the parent's
        // step flag and to keep a node from being reused as its own child.
        DfOperationObject parentOpObj = ( ( IOperationNode )m_currentNode ).getOperationObject();

        if( childOperationObject.equals( parentOpObj ) )
        {
            m_currentNode.getProperties().putBoolean( "NodeHasDoneStep", false );
        }

        IOperationNode childNode = null;
        // Read-only DRL objects already present as operation roots are shared rather than
        // duplicated, unless the child is the parent itself or the call is for a chunk.
        if( childOperationObject.isDRL() && childOperationObject.isReadOnly() )
        {
            IDfList rootsList = m_operation.getRootNodes();
            int nodeCount = rootsList.getCount();
            for( int n = 0; n < nodeCount; n++ )
            {
                DfOperationNode opNode = ( DfOperationNode )rootsList.get( n );
                DfOperationObject opObj = opNode.getOperationObject();
                // Identity comparison: only the very same operation object instance counts as a
                // match.
                if( childOperationObject == opObj && parentOpObj != childOperationObject && isChunk == false )
                {
                    // A reused root may have no mapping key yet; one is added so callers that look
                    // up its key can rely on one existing.
                    if( getNodeMappingKey( opNode ) == null )
                    {
                        m_nodeMapping.set( new DfNodeMappingKey(), opNode );
                    }
                    return ( opNode );
                }
            }
        }

        // Created with no parent and no relationship; attaching the node to the tree is left to
        // the caller.
        childNode = m_nodeFactory.newOperationNode( null, null, childOperationObject );
        if( ( ( DfInboundOperationObject )childOperationObject ).isDRL() )
        {
            String anchor = ( ( DfInboundOperationObject )childOperationObject ).getAnchorInDRL();
            if( anchor != null )
            {
                ( ( DfInboundOperationNode )childNode ).setAnchor( anchor );
            }
        }

        // Every newly created node gets a fresh mapping key, which createNode then fills with the
        // object id when the id is valid.
        m_nodeMapping.set( new DfNodeMappingKey(), childNode );
        return ( childNode );
    }

    protected IDfOperationNode createNode( IDfClientServerFile targetFile, boolean isChunk )
            throws DfException, IOException
    {
        DfOperationObject childOperationObject = createOperationObject( m_currentNode, targetFile );
        // Chunk handling is not requested here, so a read-only DRL root can be reused whenever it
        // is not the current node's own object.
        IOperationNode childNode = createNodeHelper( childOperationObject, false );

        DfNodeMappingKey key = getNodeMappingKey( childNode );
        // With no mapping key the node is returned as is, skipping the id, naming and read-only
        // steps below.
        if( key == null )
        {
            return ( childNode );
        }

        IDfId objectId = childOperationObject.getObjectId();
        // The id is checked through its string form; an object that does not exist in the docbase
        // yet is expected to fail this check.
        boolean validId = DfUtil.isObjectId( objectId.toString() );
        if( validId )
        {
            key.setObjectId( objectId.toString() );
        }

        // Special handling for Remote Mode processing
        if( !validId && m_isModeRemote && m_remoteModeFileMapping != null && targetFile.getServerFile() != null )
        {
            try
            {
                String origFilePath = null;

                // Change the object name to the name of the file from which the object was created.
                origFilePath = m_remoteModeFileMapping.getOriginalFilePath( targetFile.getServerFile()
                                                                                   .getFullPath() );
                if( origFilePath != null )
                {
                    childNode.setNewObjectName( DfOpUtils.getDefaultObjectName( new DfFile( origFilePath ),
                                                                                childNode ) );
                }

            }
            catch( DfException ignored )
            {
            }
        }

        // With both client and server copies present, the new object name is derived from the
        // client file.
        if( targetFile.getClientFile() != null && targetFile.getServerFile() != null )
        {
            String objName = DfOpUtils.getDefaultObjectName( targetFile.getClientFile(), childNode );
            ( ( DfInboundOperationObject )childOperationObject ).setNewObjectName( objName );
        }
        // The node's read-only flag is overwritten each time to mirror its operation object.
        if( childOperationObject.isReadOnly() )
        {
            childNode.setIsReadOnly( true );
        }
        else
        {
            childNode.setIsReadOnly( false );
        }

        return ( childNode );
    }

    protected IDfOperationNode createNode( String target, boolean isChunk, boolean makeObject )
            throws DfException, IOException
    {
        DfOperationObject childOperationObject = createOperationObject( m_currentNode, target );
        IOperationNode childNode = createNodeHelper( childOperationObject, isChunk );

        DfNodeMappingKey key;
        IDfId objectId = childOperationObject.getObjectId();
        boolean validId = DfUtil.isObjectId( objectId.toString() );
        // The mapping key is fetched and stamped only for a valid id; otherwise the node keeps the
        // key exactly as createNodeHelper set it.
        if( validId )
        {
            key = getNodeMappingKey( childNode );
            key.setObjectId( objectId.toString() );
        }

        // Special handling for Remote Mode processing
        if( !validId && m_isModeRemote && m_remoteModeFileMapping != null )
        {
            try
            {
                String origFilePath = null;

                // Change the object name to the name of the file from which the object was created.
                origFilePath = m_remoteModeFileMapping.getOriginalFilePath( target );
                if( origFilePath != null )
                {
                    childNode.setNewObjectName( DfOpUtils.getDefaultObjectName( new DfFile( origFilePath ),
                                                                                childNode ) );
                }

            }
            catch( DfException ignored )
            {
            }
        }

        if( isChunk )
        {
            // When the chunk becomes its own object, its XML is written to a new writer;
            // Stack.push returns its argument, so m_currentWriter ends up as nextWriter.
            if( makeObject )
            {
                m_currentWriter.flush();
                StringWriter nextWriter = new StringWriter();
                m_currentWriter = ( StringWriter )m_writerStack.push( nextWriter );
            }
            ( ( DfInboundOperationObject )childOperationObject ).setShouldMakeObjectForChunk( makeObject );
            m_createdNodes.addElement( childNode );
            // Chunk objects are tagged with the XML application name held by the builder.
            childNode.getOperationObject().setACategory( m_xmlApplication );
        }
        if( childOperationObject.isReadOnly() )
        {
            childNode.setIsReadOnly( true );
        }
        else
        {
            childNode.setIsReadOnly( false );
        }

        return ( childNode );
    }

    protected DfOperationObject getFolderOperationObject( String docbaseFolder )
            throws DfException, IOException
    {
        IDfId docbaseFolderId = null;
        IDfSession session = ( ( DfOperationNode )m_currentNode ).getSession();
        DfOperationObject retval = null;
        IDfFolder folderObject = null;

        // The argument may be an object id or a folder path. Either way the folder object and its
        // id are resolved from the session so that an existing operation object can be looked up
        // by id.
        if( DfUtil.isObjectId( docbaseFolder ) )
        {
            docbaseFolderId = new DfId( docbaseFolder );
            folderObject = ( IDfFolder )session.getObject( docbaseFolderId );
        }
        else
        {
            folderObject = session.getFolderByPath( docbaseFolder );
            if( folderObject != null )
            {
                docbaseFolderId = folderObject.getObjectId();
            }
        }

        if( docbaseFolderId != null )
        {
            retval = m_nodeFactory.getOperationObjectById( docbaseFolderId );
        }

        // When the factory has no operation object for this id, or no id was found, a new one is
        // made from the fetched folder object, which stays null for a path that did not resolve.
        // It is then registered with the factory, so later lookups by the same id return it.
        if( retval == null )
        {
            retval = m_nodeFactory.newOperationObject( folderObject );
            m_nodeFactory.addOperationObject( retval );
        }

        return ( retval );
    }

    protected IOperationNode createFolderNode( String typeForNewObject, String docbaseFolder )
            throws DfException, IOException
    {

        IOperationNode folderNode = null;
        IOperation operation = m_operation;
        IDfId docbaseFolderId = null;
        IDfSession session = ( ( DfOperationNode )m_currentNode ).getSession();

        // A null or empty folder string yields no node.
        if( docbaseFolder == null || docbaseFolder.length() == 0 )
        {
            return folderNode;
        }

        if( DfUtil.isObjectId( docbaseFolder ) )
        {
            docbaseFolderId = new DfId( docbaseFolder );
        }
        else
        {
            IDfFolder folderObject = session.getFolderByPath( docbaseFolder );
            if( folderObject != null )
            {
                docbaseFolderId = folderObject.getObjectId();
            }
        }

        // An existing folder, given by id or by path, becomes one root folder node, and no path
        // parsing is needed.
        if( docbaseFolderId != null )
        {
            DfOperationObject opObj = getFolderOperationObject( docbaseFolder );
            folderNode = m_nodeFactory.newOperationNode( null, null, opObj );
            folderNode.setIsFileDirectory( true );
            operation.addRootNode( folderNode );
        }
        else
        {
            // Need to parse the path and see how many new nodes should be created.
            Vector pathsToBeCreated = new Vector();
            Vector folderNames = new Vector();
            int numberOfSlashes = 0;
            String token;
            StringBuffer folderPath = new StringBuffer();
            StringBuffer parentFolder = new StringBuffer();
            String previousToken = DfConstants.EMPTY_STRING;
            String queryStr;

            // Delimiters are returned as tokens, so slashes can be counted. For "/Cab/Sub/New",
            // "Cab" is checked as a cabinet after one slash, and "Sub" and "New" are checked as
            // folders after two and three. docbaseFolderId keeps the id of each existing level
            // found, and every level that does not exist is queued with its full path and name,
            // e.g. "/Cab/Sub/New" and "New".
            for( StringTokenizer st = new StringTokenizer( docbaseFolder, "/", true ); st.hasMoreElements(); )
            {
                token = st.nextToken();

                if( token.equals( "/" ) )
                {
                    numberOfSlashes++;
                    if( numberOfSlashes > 1 )
                    {
                        parentFolder.append( token );
                    }
                    parentFolder.append( previousToken );
                    folderPath.append( token );
                    continue;
                }
                else
                {
                    previousToken = token;
                    folderPath.append( token );
                    String folderPathStr = new String( folderPath );

                    // A segment before the first slash sees zero slashes and is neither queried
                    // nor queued.
                    if( numberOfSlashes == 1 )
                    {
                        // folder is a cabinet
                        queryStr = "dm_cabinet where any r_folder_path='" + DfUtil.escapeQuotedString( folderPathStr )
                                   + "'";
                        IDfId folderId = session.getIdByQualification( queryStr );
                        if( folderId != null && !folderId.isNull() )
                        {
                            docbaseFolderId = folderId;
                            continue;
                        }
                        pathsToBeCreated.addElement( folderPathStr );
                        folderNames.addElement( token );
                    }
                    else if( numberOfSlashes > 1 )
                    {
                        // folder is not a cabinet
                        // folder may exists
                        queryStr = "dm_folder where any r_folder_path='" + DfUtil.escapeQuotedString( folderPathStr )
                                   + "'";
                        IDfId folderId = session.getIdByQualification( queryStr );
                        if( folderId != null && !folderId.isNull() )
                        {
                            docbaseFolderId = folderId;
                            continue;
                        }
                        pathsToBeCreated.addElement( folderPathStr );
                        folderNames.addElement( token );
                    }

                }

            }

            // Start to create folder nodes;
            IOperationNode rootNode = null;
            IOperationNode currentNode = null;
            INodeRelationship relation;
            IOperationNode newFolderNode;
            String pathToCreate;
            int cnt = pathsToBeCreated.size();
            // Queued paths run from shallowest to deepest, so each new node becomes the parent of
            // the next one.
            for( int i = 0; i < cnt; i++ )
            {
                pathToCreate = ( String )pathsToBeCreated.elementAt( i );

                // A path already built by an earlier call is reused, and later new folders are
                // attached beneath that cached node.
                if( m_newFolderNodes.containsKey( pathToCreate ) )
                {
                    // This folder node has been created.
                    currentNode = ( IOperationNode )m_newFolderNodes.get( pathToCreate );
                }
                else
                {
                    DfInboundOperationObject DfInboundOpObj = ( DfInboundOperationObject )getFolderOperationObject( pathToCreate );

                    if( typeForNewObject != null && typeForNewObject.length() > 0 )
                    {
                        DfInboundOpObj.setObjectType( typeForNewObject );
                    }

                    // The new folder will be created under the current folder
                    relation = null;

                    // Only nodes below the first new level get a folder_link relationship to their
                    // parent; the first level has no parent node.
                    if( i > 0 )
                    {
                        getNextEdgeId(); // return value is not used
                        String relationType = "folder_link";
                        relation = ( INodeRelationship )m_nodeFactory.newNodeRelationship( null, null, relationType );
                        relation.setRelationshipName( DfConstants.EMPTY_STRING );
                        relation.setBindingLabel( DfConstants.EMPTY_STRING );
                    }
                    newFolderNode = m_nodeFactory.newOperationNode( currentNode, relation, DfInboundOpObj );
                    newFolderNode.setIsFileDirectory( true );
                    newFolderNode.setNewObjectName( ( String )folderNames.elementAt( i ) );
                    m_newFolderNodes.put( pathToCreate, newFolderNode );

                    // The first new folder becomes a root node: a folder under an existing parent, otherwise a cabinet
                    if( i == 0 )
                    {
                        rootNode = newFolderNode;
                        currentNode = newFolderNode;
                        if( docbaseFolderId != null )
                        {
                            DfInboundOpObj.setPrimaryFolderId( docbaseFolderId );
                            if( DfOpUtils.isCabinet( typeForNewObject, session ) )
                            {
                                DfInboundOpObj.setObjectType( DfDocbaseConstants.DM_FOLDER );
                            }
                        }
                        else
                        {
                            if( !DfOpUtils.isCabinet( typeForNewObject, session ) )
                            {
                                DfInboundOpObj.setObjectType( DfDocbaseConstants.DM_CABINET );
                            }
                        }
                        operation.addRootNode( rootNode );
                    }
                    else
                    {
                        // Below the first level a cabinet type is never allowed, so it is replaced
                        // by dm_folder.
                        if( DfOpUtils.isCabinet( typeForNewObject, session ) )
                        {
                            DfInboundOpObj.setObjectType( DfDocbaseConstants.DM_FOLDER );
                        }

                        // The parent node and edge are stored in the node's properties as well as
                        // set through appendChild.
                        newFolderNode.getProperties().put( "ParentOperationNode", currentNode );
                        newFolderNode.getProperties().put( "ParentOperationEdge", relation );
                        currentNode.appendChild( newFolderNode );

                        currentNode = newFolderNode;
                    }
                }

            }

            // The result is the deepest folder node, or null when no path was queued.
            folderNode = currentNode;
        }
        return folderNode;
    }
}
