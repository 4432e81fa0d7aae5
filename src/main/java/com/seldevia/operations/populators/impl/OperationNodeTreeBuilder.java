/*
 * Turns objects handed to an operation into nodes and places them in its tree. Each add first
 * offers the object to the populators the configuration lists for the operation's name, in that
 * order, and takes the first node one returns. Only when none does is the object treated as an XML
 * input, with its node made directly through the shared factory. The one-argument add yields a
 * root node and the three-argument add hangs the node under a parent. The other methods rebuild
 * the children of a directory root, move compound children up to root level and add a document's
 * containment components as children.
 */
package com.seldevia.operations.populators.impl;

import com.seldevia.fc.client.DfQuery;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfQuery;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.common.DfDocbaseConstants;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfList;
import com.seldevia.fc.common.DfUtil;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfList;
import com.seldevia.operations.IDfFile;
import com.seldevia.operations.IDfNodeRelationship;
import com.seldevia.operations.IDfOperationNode;
import com.seldevia.operations.impl.DfFile;
import com.seldevia.operations.impl.DfNodeRelationship;
import com.seldevia.operations.impl.DfOperationObject;
import com.seldevia.operations.impl.INodeRelationship;
import com.seldevia.operations.impl.IOperation;
import com.seldevia.operations.impl.OperationObjectFactory;
import com.seldevia.operations.impl.config.ConfigManager;
import com.seldevia.operations.internal.IOperationNodeTreeBuilder;
import com.seldevia.operations.nodes.impl.IOperationNode;
import com.seldevia.operations.populators.DfPopulator;
import java.io.File;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import org.w3c.dom.Document;

/**
 * Builds the node tree of an operation: the populators the configuration names for the operation
 * make the nodes of the kinds of object they know (packages, virtual documents, folders,
 * sysobjects, ids, directories, files); the builder makes those of XML inputs.
 */
public class OperationNodeTreeBuilder implements IOperationNodeTreeBuilder
{
    private IOperation m_operation;
    /**
     * The same factory the context hands out, so nodes made here and by the populators share
     * operation objects.
     */
    private OperationNodeFactory m_nodeFactory;
    private NodePopulatorContext m_context;
    /**
     * Null until the first add; getPopulators fills it once.
     */
    private List<DfPopulator> m_populators;

    public OperationNodeTreeBuilder(IOperation operation, OperationNodeFactory nodeFactory,
            NodePopulatorContext context)
    {
        m_operation = operation;
        m_nodeFactory = nodeFactory;
        m_context = context;
    }

    public IDfOperationNode add(Object newObject) throws DfException
    {
        IDfOperationNode node = populate(newObject);
        // Only XML inputs succeed in createNode; any other object no populator takes ends in a
        // DfException there.
        if (node == null)
            node = createNode(null, null, newObject);
        // A node that already has a parent is not made a root, and findIndex keeps the same node
        // from being listed as a root twice.
        if (node.getParent() == null && m_operation.getRootNodes().findIndex(node) < 0)
            addRootNode(node);
        return node;
    }

    public IDfOperationNode add(IDfOperationNode parentNode, IDfNodeRelationship relationship, Object newObject)
            throws DfException
    {
        IDfOperationNode node = populate(newObject);
        // A populator's node is made with no parent, so it is told the parent and edge here;
        // createNode gets them directly instead.
        if (node == null)
        {
            node = createNode(parentNode, relationship, newObject);
        }
        else
        {
            ((IOperationNode) node).setParentInfo(m_operation, parentNode, relationship);
        }
        // With a null parent the node is made but is attached nowhere and is not made a root.
        if (parentNode != null)
            ((IOperationNode) parentNode).appendChild(node);
        // Clears the operation's cached node lists, which would otherwise miss the new node.
        m_operation.clearCachedNodes();
        return node;
    }

    /** The node made by the first populator of the operation that knows the object, or null */
    private IDfOperationNode populate(Object newObject) throws DfException
    {
        IDfOperationNode node = null;
        List<DfPopulator> populators = getPopulators();
        // Stops at the first non-null node, so the order in the configuration decides which
        // populator takes an object.
        for (int i = 0; node == null && i < populators.size(); i++)
            node = populators.get(i).process(newObject);
        return node;
    }

    /**
     * The populators the configuration names for the operation, made on first use (the name of
     * the operation is not known yet when this builder is made).
     */
    private List<DfPopulator> getPopulators() throws DfException
    {
        // Built once, so a later change in the configuration is not seen by this builder.
        if (m_populators == null)
        {
            List<DfPopulator> populators = new ArrayList<DfPopulator>();
            for (String populatorName : ConfigManager.getInstance().getPopulators(m_operation.getName()))
            {
                // Each populator is made with the session the operation has at that moment and is
                // given this builder's context, so it works with the same factory and builder.
                DfPopulator populator = OperationObjectFactory.getInstance().newPopulator(populatorName,
                        m_operation.getSession());
                populator.setContext(m_context);
                populators.add(populator);
            }
            m_populators = populators;
        }
        return m_populators;
    }

    /** Makes the node of an XML input (URL, reader, stream or DOM), which no populator takes */
    private IDfOperationNode createNode(IDfOperationNode parentNode, IDfNodeRelationship relationship,
            Object newObject) throws DfException
    {
        // Only these four input kinds are accepted; anything else that no populator took ends in a
        // DfException naming its class.
        if (!(newObject instanceof URL || newObject instanceof Reader || newObject instanceof InputStream
                || newObject instanceof Document))
        {
            throw new DfException("The " + m_operation.getName() + " operation cannot add an object of class "
                    + newObject.getClass().getName());
        }
        // Registering the object under its source lets getOperationObjectByURL and the other
        // source lookups find it by that same instance.
        DfOperationObject object = m_operation.createOperationObject();
        object.setSession(m_operation.getSession());
        m_nodeFactory.addOperationObjectForSource(newObject, object);
        // The factory fills in the edge's parent id when it is missing and stores the edge when it
        // is of the internal type.
        IOperationNode xmlNode = (IOperationNode) m_nodeFactory.createOperationNode(parentNode, relationship, object);
        if (newObject instanceof URL)
            xmlNode.setURL((URL) newObject);
        else if (newObject instanceof Reader)
            xmlNode.setReader((Reader) newObject);
        else if (newObject instanceof InputStream)
            xmlNode.setInputStream((InputStream) newObject);
        else
            xmlNode.setInputDom((Document) newObject);
        return xmlNode;
    }

    /** Builds again the nodes under the root node of the file */
    public void populate(String filePath) throws DfException
    {
        // Only root nodes whose file path equals this path are rebuilt; all other roots are left
        // as they are.
        IDfFile file = new DfFile(filePath);
        IDfList rootNodes = m_operation.getRootNodes();
        for (int i = 0; i < rootNodes.getCount(); i++)
        {
            IOperationNode rootNode = (IOperationNode) rootNodes.get(i);
            IDfFile rootFile = rootNode.getFile();
            if (rootFile == null || !rootFile.getFullPath().equals(file.getFullPath()))
                continue;
            // Old children are removed first, so the entries are added fresh rather than
            // duplicated.
            rootNode.removeChildren();
            File dir = new File(file.getFullPath());
            // A plain file, or a directory listFiles cannot read (null), gets no children.
            File[] entries = dir.isDirectory() ? dir.listFiles() : null;
            if (entries != null)
            {
                for (int j = 0; j < entries.length; j++)
                {
                    // Each entry gets a new folder-link edge from the root, then its path string
                    // goes through add, so the populators decide what node it becomes.
                    IDfNodeRelationship edge = m_nodeFactory.newNodeRelationship(rootNode.getId(), null,
                            DfNodeRelationship.FOLDER_LINK);
                    add(rootNode, edge, entries[j].getPath());
                }
            }
        }
    }

    public void addRootNode(IDfOperationNode node) throws DfException
    {
        m_operation.addRootNode(node);
    }

    /** Makes the compound children (joined by non XML containment edges) root nodes of their own */
    public void orphanCompoundChildNodes(IDfOperationNode node) throws DfException
    {
        // Collected first and removed in a second loop, so removing children does not shift the
        // list being walked.
        IDfList nodesToOrphan = new DfList();
        IDfList children = node.getChildren();
        for (int i = 0; i < children.getCount(); i++)
        {
            IOperationNode child = (IOperationNode) children.get(i);
            INodeRelationship edge = child.getParentNodeRelation();
            // Only containment edges that are not XML edges qualify; folder links and XML
            // containments stay under the node.
            if (edge != null && !edge.isXMLEdge() && DfDocbaseConstants.DMR_CONTAINMENT.equals(edge.getType()))
                nodesToOrphan.append(child);
        }
        for (int i = 0; i < nodesToOrphan.getCount(); i++)
        {
            IOperationNode child = (IOperationNode) nodesToOrphan.get(i);
            ((IOperationNode) node).removeChild(child);
            // Drops the child's record of its old parent before the child becomes a root.
            child.getProperties().remove("ParentOperationNode");
            addRootNode(child);
        }
    }

    /**
     * Adds under the node the components the object with the given id contains: the version
     * each containment names, or, with populateVersioned, the version first stored.
     */
    public void processChildrenForInlineEntityAndSharedByDocument(IOperationNode node, IDfId parentId,
            boolean populateVersioned) throws DfException
    {
        IDfSession session = node.getSession();
        // The id is escaped into the DQL string literal, and order_no keeps the components in
        // their stored order.
        String dql = "select r_object_id, component_id, version_label from dmr_containment where parent_id = '"
                + DfUtil.escapeQuotedString(parentId.getId()) + "' order by order_no";
        IDfList components = new DfList();
        IDfList labels = new DfList();
        IDfList relationIds = new DfList();
        IDfCollection collection = new DfQuery(dql).execute(session, IDfQuery.DF_READ_QUERY);
        // The whole result is read and the collection closed before any child is fetched, so the
        // fetches below do not run while it is open.
        try
        {
            while (collection.next())
            {
                relationIds.appendId(collection.getId("r_object_id"));
                components.appendId(collection.getId("component_id"));
                labels.appendString(collection.getString("version_label"));
            }
        }
        finally
        {
            collection.close();
        }
        for (int i = 0; i < components.getCount(); i++)
        {
            IDfId relationId = relationIds.getId(i);
            // A containment already present as a child with the same edge id is skipped, so
            // calling this again adds only the missing components.
            if (node.getChildByEdgeId(relationId) != null)
                continue;
            IDfSysObject child;
            String label = labels.getString(i);
            // With populateVersioned or an empty label, the component id is fetched as it is;
            // otherwise the component id is taken as a chronicle id and the version in that chain
            // carrying the label is fetched.
            if (populateVersioned || label == null || label.length() == 0)
                child = (IDfSysObject) session.getObject(components.getId(i));
            else
                child = (IDfSysObject) session.getObjectByQualification("dm_sysobject (all) where i_chronicle_id = '"
                        + DfUtil.escapeQuotedString(components.getId(i).getId()) + "' and any r_version_label = '"
                        + DfUtil.escapeQuotedString(label) + "'");
            // A component that cannot be found is skipped without an error.
            if (child == null)
                continue;
            // The edge carries the containment's own id, which is what getChildByEdgeId matches on
            // a later call.
            DfNodeRelationship edge = new DfNodeRelationship();
            edge.setRelationId(relationId);
            edge.setType(DfDocbaseConstants.DMR_CONTAINMENT);
            edge.setParentId(parentId);
            edge.setBindingLabel(label);
            // Goes through add, so a populator may make the child's node, and the node is then
            // appended under node.
            add(node, edge, child);
        }
    }
}
