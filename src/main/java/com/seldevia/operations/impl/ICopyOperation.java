package com.seldevia.operations.impl;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.operations.IDfCopyOperation;
import com.seldevia.operations.IDfOperationNode;
import java.util.Map;

/**
 * The internal side of the copy operation.
 */
public interface ICopyOperation extends IDfCopyOperation, IOperation
{
    /** The copy preference: 1 copies the children of virtual documents, 0 refers to them */
    int getCopyPreference();

    /** The state of the lifecycle to attach the copies to, 0 for none */
    int getLifecycleState();

    /** The folder the copy of the node goes to when none of its folders was copied */
    IDfId getEffectiveDestinationFolderId(IDfOperationNode node) throws DfException;

    /** The ids of the copies made so far, by the ids of their originals */
    Map<String, IDfId> getOriginalIdToCopyIdHash();
}
