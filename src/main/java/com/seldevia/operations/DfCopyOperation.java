/*
 * Holds the settings of a copy operation. The destination folder is kept in the operation cache,
 * which can also resolve a destination for a single node's operation object. Copy preference,
 * lifecycle state and the map from original ids to copy ids live on the operation. createNode and
 * createOperationObject supply a DfCopyNode and a DfCopyOperationObject, each given this operation
 * at construction.
 */
package com.seldevia.operations;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;
import com.seldevia.operations.impl.DfCopyOperationObject;
import com.seldevia.operations.impl.DfOperationObject;
import com.seldevia.operations.impl.ICopyOperation;
import com.seldevia.operations.nodes.impl.DfCopyNode;
import java.util.HashMap;
import java.util.Map;

/**
 * The copy operation: copies objects into a destination folder; a folder copied with its
 * content keeps the copies of its content.
 */
@Visibility(visibility = VisibilityType.PUBLIC)
public class DfCopyOperation extends DfOperation implements ICopyOperation
{
    /**
     * Keyed by the original object's id as a String; getOriginalIdToCopyIdHash returns this same
     * map, not a copy, so callers read and fill it directly.
     */
    private Map<String, IDfId> m_originalIdToCopyId = new HashMap<String, IDfId>();
    /**
     * Defaults to 1; no setter in this class changes it.
     */
    private int m_copyPreference = 1;
    /**
     * Left at the int default 0.
     */
    private int m_lifecycleState;

    public IDfId getDestinationFolderId() throws DfException
    {
        return getOperationCache().getDestinationFolderId();
    }

    public void setDestinationFolderId(IDfId destinationFolderId) throws DfException
    {
        getOperationCache().setDestinationFolderId(destinationFolderId);
    }

    /** The destination set for the node, else that of the operation */
    public IDfId getEffectiveDestinationFolderId(IDfOperationNode node) throws DfException
    {
        // The node must be a DfCopyNode, else the cast throws ClassCastException; the cache is
        // asked by that node's operation object.
        return getOperationCache().getDestinationFolderId(((DfCopyNode) node).getOperationObject());
    }

    public int getCopyPreference()
    {
        return m_copyPreference;
    }

    public int getLifecycleState()
    {
        return m_lifecycleState;
    }

    public Map<String, IDfId> getOriginalIdToCopyIdHash()
    {
        return m_originalIdToCopyId;
    }

    public IDfOperationNode createNode() throws DfException
    {
        return new DfCopyNode(this);
    }

    public DfOperationObject createOperationObject() throws DfException
    {
        return new DfCopyOperationObject(this);
    }
}
