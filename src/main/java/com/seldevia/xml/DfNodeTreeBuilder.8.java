package com.seldevia.xml;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfType;
import com.seldevia.fc.common.DfConstants;
import com.seldevia.fc.common.DfDocbaseConstants;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfList;
import com.seldevia.fc.common.DfValue;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfList;
import com.seldevia.fc.common.IDfValue;
import com.seldevia.operations.IDfOperationNode;
import com.seldevia.operations.impl.DfNodeRelationship;
import com.seldevia.operations.impl.DfOperationObject;
import com.seldevia.operations.impl.INodeRelationship;
import com.seldevia.operations.impl.IOperation;
import com.seldevia.operations.inbound.impl.DfInboundOperationObject;
import com.seldevia.operations.internal.IOperationNodeTreeBuilder;
import com.seldevia.operations.nodes.impl.DfOperationNode;
import com.seldevia.operations.nodes.inbound.impl.DfInboundOperationNode;
import com.seldevia.xml.common.DfConfigOutputHandler;
import com.seldevia.xml.common.DfNodeMappingKey;
import com.seldevia.xml.common.IDfNodeTreeBuilder;
import java.util.Hashtable;
import java.util.Stack;

/** Implements the methods defined in IDfNodeTreeBuilder interface used by the API to 
 *  build a node tree for storing XML Content. 
 */
public class DfNodeTreeBuilder extends DfConfigOutputHandler implements IDfNodeTreeBuilder
{

    /* ---------------------------------------------------------------------------
     * Protected members.
     * ---------------------------------------------------------------------------
     */
    /** The operation for which a tree is being built. */
    protected IOperation            m_operation;

    /** An instance of the builder to build the tree of IOperationNode */
    protected IOperationNodeTreeBuilder m_nodeTreeBuilder;

    /** Stores the new entities that have been added to the root object.
     * The top of the stack is the entity in which content is currently being stored.
     */
    protected Stack                 m_newEntityStack;

    /** Stores the relation type if the caller has specified one. */
    protected String                m_relationType;

    /** Stores the relation name if the caller has specified one. */
    protected String                m_relationName;

    /** Stores the binding label if the caller has specified one. */
    protected String                m_bindingLabel;

    /** 
     * If the user has specified an edge to build, this field indicates whether
     * the edge should be built by retrieving relationType,
     * relationName and bindingLabel from the stored fields. 
     */
    protected boolean               m_buildEdge;

    /** Indicates whether the xml_link compound relation name has been added
     * to the CompoundRelationNames property of m_operation.
     */
    protected boolean               m_compoundRelationNameAdded;

    /** Flag used to indicate whether the root XML document is dirty or not */
    protected boolean               m_isRootDocumentDirty;

    /** Holds a reference to IDfSession */
    private IDfSession              m_session;
    /** Hashtable storing boolean true false mappings against values */
    private Hashtable               m_booleanMap;
    /** Whether the reserved xml chars are encoded */
    private boolean                 m_encodeReservedXMLChars;
    
    /* ---------------------------------------------------------------------------
     * Protected methods.
     * ---------------------------------------------------------------------------
     */

    /**
     * This method returns an INodeRelationship object that represents relationship 
     * between the node specified in the first argument to it's container. It
     * exclusively works with nodes and builds the node tree.
     *
     * If no container is found, the node is added as a root node and null is returned.
     * If the bindingLabel parameter is not null, the chronicle ID of the node is
     * stored in the edge.
     *
     * @param  currentNode The IOperationNode for which the parent edge needs to be created
     * @param  relationType The type of the relation that should be created
     * @param  relationName Name of the relation that should be created
     * @param  destinationId The description stored in the edge
     * @param  bindingLabel Version label or path, depending upon whether it's a static 
     *                      or dynamic peer link
     * @param  linkType The type of the link that should be stored as an attribute
     *                  in the dmr_containment or dm_relation object.
     * @return The INodeRelationship object, or null if the node became a root node.  
     * @throws DfException If unable to build the edge object successfully
     */
    @SuppressWarnings({ "unchecked" })
    protected INodeRelationship getEdge(IDfOperationNode currentNode,
                                        String           relationType,
                                        String           relationName,
                                        String           destinationId,
                                        String           bindingLabel,
                                        String           linkType)
        throws DfException
    {
        INodeRelationship edge = null;

        IDfOperationNode parentNode = null;
        // Search the entity stack from the top for the container of the node
        // that is currently being added.
        int size = m_newEntityStack.size();
        // The stack is walked from the top, so the nearest enclosing entity that is not read-only
        // becomes the parent. A read-only entity marked for chunking ends the search, and the node
        // then becomes a root node.
        for (int i = size - 1; i >= 0; i--)
        {
            IDfOperationNode node = (IDfOperationNode)m_newEntityStack.elementAt(i);
            
            // Read only entities are skipped unless they are to be chunked.
            if ( ((DfOperationNode)node).getOperationObject().isReadOnly() )
            {
                // This cast assumes every read-only entity on the stack carries an inbound
                // operation object; any other kind throws ClassCastException.
                DfInboundOperationObject inBoundOperationObject = 
                    (DfInboundOperationObject) ((DfOperationNode)node).getOperationObject();
                // Stop searching if it's to be chunked, otherwise continue
                if (inBoundOperationObject.shouldMakeObjectForChunk())
                {
                    break;
                }
            }
            else
            {
                // The first entity that is not read-only is the container. Its compound
                // architecture is set here, as a side effect of looking up the parent, and the "E"
                // variant is chosen when the virtual document is editable.
                parentNode = node;
                if ( ((DfInboundOperationObject) ((DfOperationNode)parentNode).getOperationObject()).isVDEditable() == false)
                    ((DfOperationNode)parentNode).getOperationObject().setCompoundArchitecture("XML 1.0/XDM 4.1");
                else
                    ((DfOperationNode)parentNode).getOperationObject().setCompoundArchitecture("XML 1.0/XDM 4.1E");
                break;
            }
        }

        // An empty stack, or a search stopped by a chunked read-only entity, leaves parentNode
        // null.
        if (parentNode == null)
        {

            // Add the node to be the root node in the tree that is being built.
            m_nodeTreeBuilder.addRootNode(currentNode);

            // Don't use the edge since it's a root node
            m_buildEdge = false;

        }
        else
        {
            IDfId parentId = (((DfOperationNode)parentNode).getObjectId());

            IDfId chronId = null;
            // Retrieve the ChronicleID if the binding label is not null
            if (bindingLabel != null)
            {
                chronId = (((DfOperationNode)currentNode).getChronicleId());
            }

            // Create a relationship object.
            edge = new DfNodeRelationship();
            edge.setRelationId(null);

            // Set the parent ID for this relationship
            edge.setParentId(parentId);

            // chronId stays null unless a binding label was passed. The binding label is set
            // below, either from the parameter or from the stored field.
            edge.setChildChronicleId(chronId); // the version label will be set below.

            // Set the copy behavior flags.
            edge.setCopyBehavior(0);

            edge.setFollowAssembly(false);
            edge.setLinkType(linkType);
            edge.setDescription(destinationId);
            
            // If the user has indicated an edge to build, then the stored relation type,
            // relation name and binding label are used instead of the parameters.
            if (m_buildEdge)
            {
                // The stored relation values apply to one edge only. The flag is also cleared on
                // the root path, so a call that produces no edge still uses up the request.
                m_buildEdge = false; // Turn off until the next time the user calls the method
                edge.setType(m_relationType);
                edge.setRelationshipName(m_relationName);
                edge.setBindingLabel(m_bindingLabel);

            }
            else
            {
                edge.setType(relationType);
                edge.setRelationshipName(relationName);
                edge.setBindingLabel(bindingLabel);
            }

            // Record the parent node and the edge in the node's properties
            currentNode.getProperties().put("ParentOperationNode", parentNode);
            currentNode.getProperties().put("ParentOperationEdge", edge);
            
            // Mark this edge as an XML edge
            edge.setIsXMLEdge(true);
            
            // Add currentNode to parent's hierarchy.
            ((DfOperationNode)parentNode).appendChild(currentNode);
        }
        // The result is null whenever the node became a root; callers must check for it before
        // touching the edge.
        return edge;
    }

    
    /* ---------------------------------------------------------------------------
     * Public methods.
     * ---------------------------------------------------------------------------
     */

    /**
     * Adds a containment edge for the entity mapped to the given key.
     * @param  makeInlineEntity Whether the link type is an inline entity or an entity
     */
    public void addChildEntity(DfNodeMappingKey newNodeKey,
                               String           containerName,
                               String           virtualDocRelativePath,
                               boolean          makeInlineEntity)
        throws Exception, DfException
    {

        String entityType = "ENTITY";
        if (makeInlineEntity){
          entityType = "INLINE_ENTITY";
        }

        // If the root document is dirty, then build the tree
        if (m_isRootDocumentDirty)
        {
          // The edge is built only while the root document is dirty; otherwise the call does
          // nothing. The returned edge is not used.
          getEdge(getNodeMappingValue(newNodeKey), DfDocbaseConstants.DMR_CONTAINMENT,
              null,  containerName, virtualDocRelativePath, entityType);
        }

    }

    /**
     * Adds a child link edge for the node mapped to the given key and returns
     * the link description used for it. For NDATA entities the target is used
     * as is, otherwise a chunk ID is generated from the target and the anchor.
     */
    public String addChildLink(DfNodeMappingKey nodeKey,
                               String           unresolvedTarget,
                               String           bindingLabel,
                               boolean          ndataEntity)
        throws Exception, DfException
    {
        // XML Entity ID cannot contain ' character so substitute those with &apos;
        String destinationIdSubstituted = null;
        String entityIdType;
        // The mapping is resolved before the branch because the non-NDATA path needs the node's
        // anchor.
        IDfOperationNode operationNode = getNodeMappingValue(nodeKey);
        // Retrieve the XMLEntityID
        if (ndataEntity)
        {
            entityIdType = "NDATA_CHILD_LINK";
            destinationIdSubstituted = unresolvedTarget;
        }
        else
        {
            entityIdType = "CHILD_LINK";

            DfInboundOperationObject inBoundOpObj = (DfInboundOperationObject)((DfOperationNode)operationNode).getOperationObject();
            String anchor = inBoundOpObj.getAnchorInDRL();
            // The DMS_ANCHOR part of the target is not part of the ~DCTM~ content,
            // so take it away.
            if (unresolvedTarget.contains("DMS_ANCHOR"))
            {
                // Only "&amp;DMS_ANCHOR" is cut. A bare "DMS_ANCHOR" passes the contains test but
                // yields index -1, so the target is left unchanged.
                int index = unresolvedTarget.indexOf("&amp;DMS_ANCHOR");
                if (index > -1)
                {
                    unresolvedTarget = unresolvedTarget.substring(0, index);
                }
            }
            
            // Generate the ID from the physical link and the anchor
            String physicalLinkWithAnchor = "~DCTM~" + unresolvedTarget;
            if (anchor != null)
            {
                physicalLinkWithAnchor += anchor;
            }
            destinationIdSubstituted = generateChunkID(physicalLinkWithAnchor, this.hashCode());
        }

        // Replace all the apostrophe in the ID with &apos;
        if (destinationIdSubstituted.indexOf("'") > -1)
        {
            // The apostrophe is replaced after the ID is generated, so it is the value returned to
            // the caller that changes, not the hash input.
            destinationIdSubstituted = destinationIdSubstituted.replaceAll("'", "&apos;");
        }
        
        // If the bindingLabel contains ~DCTM~, then clear it when the link is in
        // the docbase, else keep only the part after ~DCTM~.
        int indexOfPhysicalLink = bindingLabel.indexOf("~DCTM~");
        if (indexOfPhysicalLink != -1)
        {
            if ( isLinkInDCTM(unresolvedTarget) )
            {
                bindingLabel = DfConstants.EMPTY_STRING;
            }
            else
            {
                // For example, "foo~DCTM~bar" becomes "bar", while a label ending in "~DCTM~"
                // becomes empty.
                bindingLabel = bindingLabel.substring(indexOfPhysicalLink + "~DCTM~".length());
            }
        }
        
        // If the root document is dirty, then build the tree
        if (m_isRootDocumentDirty)
        {
          getEdge(operationNode, DfDocbaseConstants.DMR_CONTAINMENT , null,
              destinationIdSubstituted, bindingLabel, entityIdType);
        }
    
        return destinationIdSubstituted;
    }

    /** 
     * Adds a peer link edge for the node mapped to the given key and returns
     * the link description used for it.
     * For DRL targets a "&amp;DMS_ANCHOR" part and everything after it is
     * removed from the target. Only the first occurrence is handled.
     */
    public String addPeerLink(DfNodeMappingKey nodeKey,
                              String           relationName,
                              String           unResolvedTarget,
                              String           bindingLabel,
                              boolean          isPermanentLink)
        throws Exception, DfException
    {

        IDfOperationNode operationNode = getNodeMappingValue(nodeKey);
        String anchor = null;
        
        // The anchor is cut only for DRL targets, so for other targets any "&amp;DMS_ANCHOR" text
        // stays in the hashed ID.
        if (isDRL(unResolvedTarget) && unResolvedTarget.contains("DMS_ANCHOR"))
        {
            int index = unResolvedTarget.indexOf("&amp;DMS_ANCHOR");
            if (index > -1)
            {
                unResolvedTarget = unResolvedTarget.substring(0, index);
            }
        }

        // If the operation object has more than one node and any of them has a child
        // attached through a containment edge, flag this node so that it is not
        // marked as done.
        IDfList operationNodesList = ((DfOperationNode)operationNode).getOperationObject().getOperationNodes();
        // With a single node nothing is checked. This scan only sets a flag on this node and does
        // not stop after the first hit; the break exits only the inner loop.
        if (operationNodesList.getCount() > 1)
        {
            for (int i = 0; i < operationNodesList.getCount(); i++)
            {
                IDfOperationNode tempOperationNode = (IDfOperationNode)operationNodesList.get(i);
                if (tempOperationNode.getChildren().getCount() > 0)
                {
                    IDfList childOperationNodes = tempOperationNode.getChildren();
                    for (int j = 0; j < childOperationNodes.getCount(); j++)
                    {
                        IDfOperationNode tempchildOperationNode = (IDfOperationNode)childOperationNodes.get(j);
                        // This assumes every child carries "ParentOperationEdge", as set in
                        // getEdge; a child without it throws NullPointerException.
                        INodeRelationship relationship = (INodeRelationship)tempchildOperationNode.getProperties().get("ParentOperationEdge");
                        if (relationship.getType().equals(DfDocbaseConstants.DMR_CONTAINMENT))
                        {
                            operationNode.getProperties().putBoolean("DoNotMarkNodeAsDone", true);
                            break;
                        }
                    }
                }
            }
        }
        String destinationIdSubstituted = null;
        // The anchor comes from the node here, whereas addChildLink takes it from the operation
        // object's DRL.
        anchor = ((DfInboundOperationNode)operationNode).getAnchor();
            
        // Generate the ID from the physical link and the anchor
        String physicalLinkWithAnchor = "~DCTM~" + unResolvedTarget;
        if (anchor != null)
        {
            physicalLinkWithAnchor += anchor;
        }
        // The ID is generated whether or not the root is dirty, so the caller always receives it.
        destinationIdSubstituted = generateChunkID(physicalLinkWithAnchor, this.hashCode());
        
        if (m_isRootDocumentDirty)
        {
        
            /**
             * If the bindingLabel contains ~DCTM~, then clear it when the link is in
             * the docbase, else keep only the part after ~DCTM~.
             */
            int indexOfPhysicalLink = bindingLabel.indexOf("~DCTM~");
            if (indexOfPhysicalLink != -1)
            {
                if ( isLinkInDCTM(unResolvedTarget) )
                {
                    bindingLabel = DfConstants.EMPTY_STRING;
                }
                else
                {
                    bindingLabel = bindingLabel.substring(indexOfPhysicalLink + "~DCTM~".length());
                }
            }
        
            INodeRelationship edge = getEdge(operationNode, DfDocbaseConstants.DM_RELATION ,
                                             relationName, destinationIdSubstituted,
                                             bindingLabel, "CHILD_LINK");

            // Mark the edge as a permanent link if requested
            if (edge != null)
            {
                edge.setIsPermanentLink(isPermanentLink);
            }

            
            // Add the xml_link compound relation name to the operation once.
            IDfList compoundRelationNames = null;
            // The flag is per builder, so "xml_link" is appended at most once even across many
            // peer links. An existing list is reused and not checked for duplicates.
            if (!m_compoundRelationNameAdded)
            {
                compoundRelationNames = m_operation.getProperties().getList("CompoundRelationNames");
                if (compoundRelationNames == null)
                {
                    compoundRelationNames = new DfList();
                    m_operation.getProperties().putList("CompoundRelationNames", compoundRelationNames);
                }
                compoundRelationNames.appendString("xml_link");
                m_compoundRelationNameAdded = true;
            }
        }
        return destinationIdSubstituted;
    }

    @SuppressWarnings({ "boxing", "cast" })
    public void appendRepeatingProperty(DfNodeMappingKey nodeKey,
                                        String           attributeName,
                                        String           attributeValue)
        throws Exception, DfException
    {

        // Version labels of nodes that have an object ID are not stored as properties.
        String kludge = (String)attributeName.intern();
        // The name is interned so it can be compared by reference with the constant; this depends
        // on the constant itself being an interned literal, and the comparison fails for a name
        // that differs only in case.
        if (kludge == DfDocbaseConstants.R_VERSION_LABEL && nodeKey.getObjectId() != null)
        {
            return;
        }

        IDfOperationNode operationNode = getNodeMappingValue(nodeKey);

        DfOperationObject operationObj = ((DfOperationNode)operationNode).getOperationObject();

        // Unless reserved XML characters are to be encoded, process the
        // character references in the value
        if (!m_encodeReservedXMLChars)
        {
            // This runs before the boolean mapping, so the map is looked up with the decoded
            // value.
            attributeValue = replaceCharReference(attributeValue);
        }

        // If there is a boolean mapping available, then map the
        // value properly
        if (m_booleanMap != null && !m_booleanMap.isEmpty())
        {
            IDfType objType = null;
            String objectType = operationObj.getObjectType();
            if (objectType != null)
            {
                // m_session must be set whenever a boolean map is present, or this call throws
                // NullPointerException.
                objType = m_session.getType(objectType);

                int datatype = objType.getTypeAttrDataType(kludge);
                // 0 is the boolean attribute data type
                if (datatype == 0)
                {
                    // A value missing from the map becomes null, and that null is what is stored.
                    attributeValue = (String)m_booleanMap.get(attributeValue);
                }
            }
        }
        // 2 is the string data type
        IDfValue value = new DfValue(attributeValue, 2);

        handleRepeatingAttrs(nodeKey, kludge, value);
    }
}
