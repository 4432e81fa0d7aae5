package com.seldevia.operations.impl;
import com.seldevia.fc.client.IDfEnumeration;
import com.seldevia.fc.common.DfDocbaseConstants;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.DfList;
import com.seldevia.fc.common.DfObject;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfList;
import com.seldevia.fc.common.IDfProperties;
import com.seldevia.fc.common.impl.DfNotSerializableProperties;
import com.seldevia.operations.IDfNodePopulator;
import com.seldevia.operations.IDfOperationNode;
import com.seldevia.operations.contentpackage.IDfContentPackage;
import com.seldevia.operations.contentpackage.IDfContentPackageItem;
import com.seldevia.operations.nodes.impl.DfOperationNode;
import com.seldevia.operations.nodes.impl.IOperationNode;
import com.seldevia.operations.steps.impl.ObsoleteOperationStep;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

public abstract class ObsoleteOperation extends DfObject implements IOperation {
    private static long s_nextEdgeId;
    private byte m_macOption;
    private HashMap m_macTyeCreatorInfoResFork;
    protected HashMap m_pkgItemNodeMap;

    public int getMacOption() {
        return this.m_macOption;
    }

    public void setMacInfoResForkStream(String macInfo, ByteArrayOutputStream bos) {
        if (this.m_macTyeCreatorInfoResFork == null) {
            this.m_macTyeCreatorInfoResFork = new HashMap();
        }

        this.m_macTyeCreatorInfoResFork.put(macInfo, bos);
    }

    public ByteArrayOutputStream getResForkStreamFromMacInfo(String macInfo) {
        ByteArrayOutputStream stream;
        // No stream has been stored yet, so every lookup yields null.
        if (this.m_macTyeCreatorInfoResFork == null) {
            stream = null;
        } else {
            stream = (ByteArrayOutputStream) this.m_macTyeCreatorInfoResFork.get(macInfo);
        }

        return stream;
    }

    public abstract void populateOperationFromPackage(IDfContentPackage contentPkg) throws DfException;

    public IDfOperationNode addPackage(IDfContentPackage contentPkg) throws DfException {
        // The operation is populated from the package before any nodes exist; nodes are then
        // created for every root item and filled from their package items last.
        this.populateOperationFromPackage(contentPkg);
        IDfOperationNode node = null;
        ObsoleteObjectFactory factory = ObsoleteObjectFactory.getInstance();
        IDfEnumeration rootItems = contentPkg.getRootLevelItems();

        while (rootItems.hasMoreElements()) {
            IDfContentPackageItem item = (IDfContentPackageItem) rootItems.nextElement();
            node = factory.newOperationNodeFromPackageItem(item, this);
        }

        this.populateNodesFromPkgItems();
        // Only the node for the last root item is returned, or null when the package has no root
        // items.
        return node;
    }

    public void orphanCompoundChildNodes(IDfOperationNode toNode) throws DfException {
        IDfList nodesToOrphan = new DfList();
        IDfList childList = toNode.getChildren();

        int childIndex;
        // Children are gathered in one pass and removed in a second, since removing from toNode
        // while walking its child list would shift the indexes.
        for (int childCount = childList.getCount(), childIndex0 = 0; childIndex0 < childCount; ++childIndex0) {
            DfOperationNode childNode = (DfOperationNode) childList.get(childIndex0);
            DfNodeRelationship parentRelation = (DfNodeRelationship) childNode.getParentNodeRelation();
            // Only non-XML containment edges are moved; intern() lets == compare against the
            // constant, and other relation types stay attached to toNode.
            if (!parentRelation.isXMLEdge() && parentRelation.getType().intern() == DfDocbaseConstants.DMR_CONTAINMENT) {
                nodesToOrphan.append(childNode);
            }
        }

        int toOrphanCount = nodesToOrphan.getCount();

        for (childIndex = 0; childIndex < toOrphanCount; ++childIndex) {
            IDfOperationNode childNode = (IDfOperationNode) nodesToOrphan.get(childIndex);
            ((IOperationNode) toNode).removeChild(childNode);
            IDfProperties childProperties = childNode.getProperties();
            // The parent link is dropped before the child is added as a root, so the node does not
            // keep a stale reference to toNode.
            childProperties.remove("ParentOperationNode");
            this.addRootNode(childNode);
        }
    }

    public void addPkgItemToNodeMap(IDfContentPackageItem item, IDfOperationNode node) {
        // m_pkgItemNodeMap is not created in this class, so this throws if it was never assigned.
        this.m_pkgItemNodeMap.put(item, node);
    }

    protected void populateNodesFromPkgItems() throws DfException {
        IDfList list = this.getNodes();
        HashSet pkgItemSeenSet = new HashSet(list.getCount());
        int cnt = list.getCount();

        for (int i = 0; i < cnt; ++i) {
            DfOperationNode node = (DfOperationNode) list.get(i);
            // Several nodes can share an object id, and each is paired with a distinct package
            // item in list order; nodes without an id are skipped.
            if (node.getObjectId() != null) {
                Iterator items = this.getContentPackageItemMap().getItems(node.getObjectId());

                // Take the first package item for this object that no other node has used yet.
                IDfContentPackageItem item;
                // If every item for the id is already in pkgItemSeenSet, item ends as null and the
                // node is left unpopulated.
                do {
                    item = null;
                    if (!items.hasNext()) {
                        break;
                    }

                    item = (IDfContentPackageItem) items.next();
                } while (pkgItemSeenSet.contains(item));

                if (item != null) {
                    node.populateNodeFromPkgItem(item);
                    pkgItemSeenSet.add(item);
                }
            }
        }
    }

    public IDfNodePopulator getPopulator(String canonicalName) throws DfException {
        ObsoleteObjectFactory factory = ObsoleteObjectFactory.getInstance();
        IDfNodePopulator populator = factory.newPopulator(this, canonicalName);
        return populator;
    }

    protected DfNotSerializableProperties createProperties() {
        DfNotSerializableProperties properties = new DfNotSerializableProperties();
        return properties;
    }

    private ObsoleteOperationStep createPopulatorStep() throws DfException {
        ObsoleteOperationStep operStep = new ObsoleteOperationStep();
        IDfProperties prop = operStep.getProperties();
        prop.putString("Description", "Adding objects to the operation");
        prop.putString("Name", "Adding objects to the operation");
        prop.put("Operation", this);
        return operStep;
    }

    public static final IDfId getNextRelationId() {
        long numericEdgeId;
        synchronized (ObsoleteOperation.class) {
            // The counter is static and shared by all operations in the JVM, so the class lock
            // keeps two threads from getting the same id; the increment must stay inside the
            // block.
            numericEdgeId = s_nextEdgeId++;
        }

        // Left-pad the hex counter with zeros to the 16 characters of an id.
        StringBuffer relationId = new StringBuffer(Long.toHexString(numericEdgeId));
        String formatString = "0000000000000000";
        // Long.toHexString of a non-negative counter yields 1 to 16 digits, so the pad length is 0
        // to 15; counter 26 gives "1a", padded to "000000000000001a".
        relationId.insert(0, formatString.substring(0, 16 - relationId.length()));
        DfId id = new DfId(relationId.toString());
        return id;
    }
}
