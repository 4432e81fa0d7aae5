package com.seldevia.xml.common;

import com.seldevia.operations.IDfOperationNode;

import java.util.Vector;

/**
 * Builds the operation nodes of an XML document while its rules are applied: one node per chunk,
 * link target and folder, each known by a DfNodeMappingKey.
 */
public interface IDfNodeTreeBuilder
{
    /**
     * The reverse of getNodeMappingValue: gives the key of a node that this builder made.
     */
    public DfNodeMappingKey getNodeMappingKey(IDfOperationNode node);

    public IDfOperationNode getNodeMappingValue(DfNodeMappingKey nodeKey);

    /** The keys of the chunks and leaves made so far, in order. */
    public Vector getChunkList();

    /**
     * Adds a node for target with objectId and status, and returns the key that later property
     * calls need.
     */
    public DfNodeMappingKey addLeaf(String target, String objectId, String status) throws Exception;

    /**
     * ndataEntity is passed for a target that is an unparsed entity rather than parsed XML.
     */
    public String addChildLink(DfNodeMappingKey nodeKey, String unresolvedTarget, String bindingLabel, boolean ndataEntity)
        throws Exception;

    public String addPeerLink(DfNodeMappingKey nodeKey, String relationName, String unResolvedTarget, String bindingLabel,
                              boolean isPermanentLink) throws Exception;

    /** What is written from now until endProlog is the document's prolog. */
    public void startProlog();

    /**
     * Must follow startProlog; it closes the prolog that startProlog began.
     */
    public void endProlog();

    /** Called at the end of the document; files the chunks in their folders. */
    public void endDocument(DfContextStack c) throws Exception;

    /**
     * Starts a chunk for an external entity of the document; true when the chunk is already an
     * object in the repository.
     */
    public boolean startEntityChunk(String entityName, String nodePath, boolean isVDEditable, String status,
                                    boolean makeNodeObject) throws Exception;

    /** Links the chunk to the current node as an entity named containerName. */
    public void addChildEntity(DfNodeMappingKey newNodeKey, String containerName, String virtualDocRelativePath,
                               boolean makeInlineEntity) throws Exception;

    /** Starts base64 (non-XML) content of the given format, for a node named node. */
    public void startBase64Data(String node, String formatName);

    /**
     * Must follow startBase64Data; it ends that content and gives the key of its node.
     */
    public DfNodeMappingKey endBase64Data() throws Exception;

    /** Starts a chunk: what is written next goes to a new node for chunkPath. */
    public void startChunk(String chunkPath) throws Exception;

    /** The key of the node of the innermost chunk begun and not yet ended. */
    public DfNodeMappingKey getCurrentNodeMappingKey();

    /** Ends the current chunk and gives the key of its node. */
    public DfNodeMappingKey endChunk() throws Exception;

    public void setProperty(DfNodeMappingKey nodeKey, String attributeName, String value) throws Exception;

    /**
     * Adds one value to a repeating attribute; setProperty sets a single value instead.
     */
    public void appendRepeatingProperty(DfNodeMappingKey nodeKey, String attributeName, String attributeValue)
        throws Exception;

    /**
     * value is read as a time in the pattern dateFormatString.
     */
    public void setTime(DfNodeMappingKey nodeKey, String attributeName, String value, String dateFormatString)
        throws Exception;

    /**
     * The repeating form of setTime: adds one time value, read in dateFormat.
     */
    public void appendRepeatingTime(DfNodeMappingKey nodeKey, String attributeName, String value, String dateFormat)
        throws Exception;

    /**
     * Attaches the policy name, in the given state and scope, to the node known by nodeKey.
     */
    public void attachBusinessPolicy(DfNodeMappingKey nodeKey, String policyName, String state, String scope)
        throws Exception;
}
