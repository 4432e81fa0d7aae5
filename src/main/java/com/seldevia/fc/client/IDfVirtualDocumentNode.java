/*
 * Represents one node of a virtual document: its parent and children, the component's chronicle id
 * and selected sysobject, and the binding settings tied to that selection. Children are read by
 * count and int index. New nodes are added under this node or attached to it, and the node can
 * remove itself; canBeRemoved and canBeRestructured are boolean checks. isRoot and isFromAssembly
 * declare no exception; every other method declares DfException.
 */
package com.seldevia.fc.client;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfBasicAttributes;
import com.seldevia.fc.common.IDfId;

/**
 * One node of a virtual document tree: the component it binds to, its place in the tree and how the
 * binding is resolved.
 */
public interface IDfVirtualDocumentNode
{
    public boolean isRoot();

    public IDfVirtualDocumentNode getParent() throws DfException;

    public int getChildCount() throws DfException;

    public IDfVirtualDocumentNode getChild(int index) throws DfException;

    public boolean areChildrenCompound() throws DfException;

    public boolean isCompound() throws DfException;

    public boolean isVirtualDocument() throws DfException;

    public IDfVirtualDocument getVirtualDocumentFromNode() throws DfException;

    public IDfId getChronId() throws DfException;

    public IDfSysObject getSelectedObject() throws DfException;

    public IDfBasicAttributes getBasicAttributes() throws DfException;

    /**
     * Takes the version as a String; getAvailableVersions returns an IDfVersionTreeLabels whose
     * getObjectIdFromVersionLabel turns such a label into an IDfId.
     */
    public void setSelectedVersion(String theVersion) throws DfException;

    public void resetSelectedVersionFromBinding() throws DfException;

    public boolean causesCycle() throws DfException;

    public IDfId getRelationshipId() throws DfException;

    /**
     * Copy behavior is an int here, the same type as copyChild in IDfSysObject.appendPart and
     * updatePartEx.
     */
    public int getCopyBehavior() throws DfException;

    public void setCopyBehavior(int copyBehavior) throws DfException;

    public String getBinding() throws DfException;

    public void setBinding(String newBinding) throws DfException;

    public boolean getFollowAssembly() throws DfException;

    public void setFollowAssembly(boolean followAssembly) throws DfException;

    public boolean getOverrideLateBindingValue() throws DfException;

    public void setOverrideLateBindingValue(boolean overrideLateBinding) throws DfException;

    public String getLateBindingValue() throws DfException;

    public String getContainType() throws DfException;

    public String getContainDesc() throws DfException;

    public boolean isBindingBroken() throws DfException;

    public boolean isFromAssembly();

    public IDfVirtualDocumentNode getAssemblyParent() throws DfException;

    public IDfSysObject getAssemblyDocument() throws DfException;

    public String getAssemblyDocumentBinding() throws DfException;

    public void setAssemblyDocumentBinding(String bindingValue) throws DfException;

    public IDfVersionTreeLabels getAvailableVersions() throws DfException;

    /**
     * Unlike IDfVirtualDocument.addNode, takes no parent node argument, and it adds contain type
     * and description Strings.
     */
    public IDfVirtualDocumentNode addNode(IDfVirtualDocumentNode insertAfterNode, IDfId objectChronId, String binding,
                                          boolean followAssembly, boolean overrideLateBindingValue, String containType, String containDesc) throws DfException;

    public IDfVirtualDocumentNode addNodeToNode(IDfVirtualDocumentNode insertAfterNode, IDfVirtualDocumentNode nodeToAdd) throws DfException;

    public void removeNode() throws DfException;

    public boolean canBeRestructured() throws DfException;

    public boolean canBeRemoved() throws DfException;

    public boolean isStructurallyModified() throws DfException;
}
