/*
 * Runs an XML application's rules over a document whose checkout is being canceled, with no new
 * content produced. Every object id the rules report, from link leaves and from DRLs of entity
 * chunks, is fetched and added to the node's operation. Chunk keys and writers are kept on two
 * parallel stacks, which are pushed by the start methods and popped by endChunk. The text written
 * and the properties set are collected per chunk, and the shown code never reads them back. The
 * one result is the count of added objects, which endDocument logs.
 */
package com.seldevia.xml;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.DfLogger;
import com.seldevia.fc.common.IDfId;
import com.seldevia.operations.IDfOperation;
import com.seldevia.operations.IDfOperationNode;
import com.seldevia.xml.common.DfApplication;
import com.seldevia.xml.common.DfConfigOutputHandler;
import com.seldevia.xml.common.DfContextStack;
import com.seldevia.xml.common.DfMapping;
import com.seldevia.xml.common.DfNodeMappingKey;
import com.seldevia.xml.common.IDfNodeTreeBuilder;

import java.io.StringWriter;
import java.util.HashMap;
import java.util.Map;
import java.util.Stack;
import java.util.Vector;

/**
 * The node tree builder of a cancel-checkout: the document is not stored again, so nothing is
 * written back; the repository objects its chunks and links carry (by their dctm object ids or
 * DRLs) are added to the operation, so their checkouts are canceled with the document's.
 */
public class DfNodeTreeBuilderForCancelCheckout extends DfConfigOutputHandler implements IDfNodeTreeBuilder
{
    private final IDfOperationNode m_node;
    private final DfApplication.App m_app;
    private final DfMapping m_nodeMapping = new DfMapping();
    private final Vector m_chunkList = new Vector();
    /**
     * The root key stays at the bottom, so getCurrentNodeMappingKey outside any chunk returns the
     * key of the document's own node.
     */
    private final Stack<DfNodeMappingKey> m_chunks = new Stack<DfNodeMappingKey>();
    /**
     * Parallel to m_chunks for chunks, but startProlog and endProlog push and pop a writer only.
     */
    private final Stack<StringWriter> m_writers = new Stack<StringWriter>();
    private final Map<DfNodeMappingKey, Map<String, String>> m_properties = new HashMap<DfNodeMappingKey, Map<String, String>>();
    private int m_objectsAdded;

    public DfNodeTreeBuilderForCancelCheckout(IDfOperationNode node, String encoding, DfApplication.App app)
    {
        super(encoding);
        m_node = node;
        m_app = app;
        DfNodeMappingKey rootKey = new DfNodeMappingKey();
        m_nodeMapping.set(rootKey, node);
        m_chunks.push(rootKey);
        // Gives write() a target before any chunk or prolog has started.
        m_writers.push(new StringWriter());
    }

    /**
     * The document's text is not stored by a cancel-checkout; it is only read.
     */
    public void write(String text)
    {
        // Goes to the writer of the innermost chunk or prolog, and the text is dropped when that
        // writer is popped.
        m_writers.peek().write(text);
    }

    /** Null: there is no new content for the document. */
    public String toString()
    {
        return null;
    }

    public DfNodeMappingKey getNodeMappingKey(IDfOperationNode node)
    {
        return (DfNodeMappingKey) m_nodeMapping.getKey(node);
    }

    public IDfOperationNode getNodeMappingValue(DfNodeMappingKey nodeKey)
    {
        return (IDfOperationNode) m_nodeMapping.getValue(nodeKey);
    }

    public Vector getChunkList()
    {
        return m_chunkList;
    }

    /** Adds the object of a link to the operation. */
    public DfNodeMappingKey addLeaf(String target, String objectId, String status) throws Exception
    {
        // The target and status are ignored; a null or empty object id gives a null key.
        return addObject(objectId);
    }

    public String addChildLink(DfNodeMappingKey nodeKey, String unresolvedTarget, String bindingLabel, boolean ndataEntity)
    {
        // Links are not rewritten: the target comes back as it was given.
        return unresolvedTarget;
    }

    public String addPeerLink(DfNodeMappingKey nodeKey, String relationName, String unResolvedTarget, String bindingLabel,
                              boolean isPermanentLink)
    {
        return unResolvedTarget;
    }

    public void startProlog()
    {
        m_writers.push(new StringWriter());
    }

    public void endProlog()
    {
        m_writers.pop();
    }

    public void endDocument(DfContextStack c)
    {
        DfLogger.debug(this, "Cancel checkout of " + m_node + " with XML application " + m_app.getName() + ": "
            + m_objectsAdded + " chunk or link objects added", null, null);
    }

    /** An entity chunk named by a DRL is a repository object, added to the operation. */
    public boolean startEntityChunk(String entityName, String nodePath, boolean isVDEditable, String status,
                                    boolean makeNodeObject) throws Exception
    {
        DfNodeMappingKey key = DfNodeTreeBuilder.isDRL(nodePath) ? addObject(objectIdFromDRL(nodePath)) : new DfNodeMappingKey();
        // A key is pushed even when none was made, so the later endChunk still pops both stacks in
        // step.
        m_chunks.push(key == null ? new DfNodeMappingKey() : key);
        m_writers.push(new StringWriter());
        // False only for a DRL that yields no object id.
        return key != null;
    }

    public void addChildEntity(DfNodeMappingKey newNodeKey, String containerName, String virtualDocRelativePath,
                               boolean makeInlineEntity)
    {
        // The containment is kept only as the container name under a_contain_desc.
        properties(newNodeKey).put("a_contain_desc", containerName);
    }

    public void startBase64Data(String node, String formatName)
    {
        m_chunks.push(new DfNodeMappingKey());
        m_writers.push(new StringWriter());
    }

    public DfNodeMappingKey endBase64Data()
    {
        return endChunk();
    }

    public void startChunk(String chunkPath)
    {
        m_chunks.push(new DfNodeMappingKey());
        m_writers.push(new StringWriter());
    }

    public DfNodeMappingKey getCurrentNodeMappingKey()
    {
        return m_chunks.peek();
    }

    public DfNodeMappingKey endChunk()
    {
        m_writers.pop();
        return m_chunks.pop();
    }

    /** The values the rules give are kept by node; a cancel-checkout stores none of them. */
    public void setProperty(DfNodeMappingKey nodeKey, String attributeName, String value)
    {
        properties(nodeKey).put(attributeName, value);
    }

    public void appendRepeatingProperty(DfNodeMappingKey nodeKey, String attributeName, String attributeValue)
    {
        Map<String, String> values = properties(nodeKey);
        String old = values.get(attributeName);
        // Repeated values are joined with commas: "a" and then "b" give "a,b".
        values.put(attributeName, old == null ? attributeValue : old + "," + attributeValue);
    }

    public void setTime(DfNodeMappingKey nodeKey, String attributeName, String value, String dateFormatString)
    {
        // The date format is ignored and the value is kept as text.
        setProperty(nodeKey, attributeName, value);
    }

    public void appendRepeatingTime(DfNodeMappingKey nodeKey, String attributeName, String value, String dateFormat)
    {
        appendRepeatingProperty(nodeKey, attributeName, value);
    }

    public void attachBusinessPolicy(DfNodeMappingKey nodeKey, String policyName, String state, String scope)
    {
        // Only the policy name is kept; the state and scope are dropped.
        setProperty(nodeKey, "r_policy_id", policyName);
    }

    private Map<String, String> properties(DfNodeMappingKey nodeKey)
    {
        // Each key's map is made on first use.
        Map<String, String> values = m_properties.get(nodeKey);
        if (values == null) {
            values = new HashMap<String, String>();
            m_properties.put(nodeKey, values);
        }
        return values;
    }

    private DfNodeMappingKey addObject(String objectId) throws DfException
    {
        if (objectId == null || objectId.length() == 0)
            return null;
        IDfId id = new DfId(objectId);
        IDfOperation operation = m_node.getOperation();
        // The object is fetched by its id from the operation's session and added to that
        // operation.
        IDfOperationNode node = operation.add(operation.getSession().getObject(id));
        DfNodeMappingKey key = new DfNodeMappingKey();
        key.setObjectId(objectId);
        // The key is mapped to a node only when the add returned one, but the object is counted
        // either way.
        if (node != null)
            m_nodeMapping.set(key, node);
        m_objectsAdded++;
        return key;
    }

    /** The object id of a DRL: dctm://docbase/objectid?... */
    private static String objectIdFromDRL(String drl)
    {
        // The slash is searched for after the scheme, so it is the one that ends the docbase name.
        int start = drl.indexOf('/', "dctm://".length());
        int end = drl.indexOf('?', start + 1);
        // Without that slash the result is null; without a '?' the id runs to the end.
        return start < 0 ? null : drl.substring(start + 1, end < 0 ? drl.length() : end);
    }
}
