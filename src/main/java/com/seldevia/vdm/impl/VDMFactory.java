/*
 * Builds the nodes of a virtual document tree, either a root from a repository object or a child
 * from a containment edge it is handed. newRootNode makes the root edge itself, because the root
 * has no containment row to read one from. The RootEdge class supplies fixed answers for what only
 * a real containment has: order, copy behaviour, type and description. Only the selected version
 * and the node-version-label flag can change after construction.
 */
package com.seldevia.vdm.impl;

import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.client.IDfVirtualDocument;
import com.seldevia.fc.client.IDfVirtualDocumentNode;
import com.seldevia.fc.client.impl.ISysObject;
import com.seldevia.fc.common.DfConstants;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.IDfId;

/**
 * Makes the nodes of virtual documents. The root is a containment node whose edge stands for the
 * document itself: it binds the root's chronicle with the document's late binding value.
 */
public class VDMFactory
{
    /**
     * rootObject must not be null, since its chronicle id is read before the node exists. The null
     * parent is what makes the node a root.
     */
    static IDfVirtualDocumentNode newRootNode(VirtualDocument vdoc, IDfSysObject rootObject, String lateBindingValue,
                                              boolean followRootAssembly) throws DfException
    {
        ContainmentNode root = new ContainmentNode(vdoc, null,
            new RootEdge(rootObject.getChronicleId(), lateBindingValue, followRootAssembly));
        // The root is the object the document was made from, whatever version its label selects.
        root.setSelectedObject((ISysObject) rootObject);
        return root;
    }

    /**
     * The edge is passed on as given and no object is selected here, unlike for the root, so the
     * node resolves its object from the edge later.
     */
    static IDfVirtualDocumentNode newContainmentNode(IDfVirtualDocument vdoc, IDfVirtualDocumentNode parentNode,
                                                     IContainmentEdge containment)
    {
        return new ContainmentNode(vdoc, parentNode, containment);
    }

    /**
     * The edge of a root node: no containment row, no parent; the late binding value overrides.
     */
    private static class RootEdge implements IContainmentEdge
    {
        /**
         * One shared constant serves as both the object id and the parent id of every root edge.
         */
        private static final IDfId NULL_ID = new DfId("0000000000000000");
        private final IDfId m_chronicleId;
        private final String m_binding;
        private final boolean m_followAssembly;
        /**
         * Starts true and changes only through setUseNodeVerLabel.
         */
        private boolean m_useNodeVerLabel = true;
        private String m_selectedVersion;

        RootEdge(IDfId chronicleId, String binding, boolean followAssembly)
        {
            m_chronicleId = chronicleId;
            m_binding = binding;
            m_followAssembly = followAssembly;
        }

        public IDfId getObjectId()
        {
            return NULL_ID;
        }

        public IDfId getParentId()
        {
            return NULL_ID;
        }

        public IDfId getComponentId()
        {
            return m_chronicleId;
        }

        public String getVersionLabel()
        {
            return m_binding;
        }

        public String getSelectedVersion()
        {
            return m_selectedVersion;
        }

        public void setSelectedVersion(String selectedVersion)
        {
            m_selectedVersion = selectedVersion;
        }

        /**
         * Fixed at 1.0 because the root has no siblings to be ordered against.
         */
        public double getOrderNumber()
        {
            return 1.0;
        }

        public boolean getUseNodeVerLabel()
        {
            return m_useNodeVerLabel;
        }

        public void setUseNodeVerLabel(boolean useNodeVerLabel)
        {
            m_useNodeVerLabel = useNodeVerLabel;
        }

        public boolean getFollowAssembly()
        {
            return m_followAssembly;
        }

        public int getCopyBehavior()
        {
            return 0;
        }

        public String getContainmentType()
        {
            return DfConstants.EMPTY_STRING;
        }

        public String getContainmentDesc()
        {
            return DfConstants.EMPTY_STRING;
        }
    }
}
