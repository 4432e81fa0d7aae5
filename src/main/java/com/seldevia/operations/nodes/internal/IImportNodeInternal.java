/*
 * Internal-visibility extension of the import node contract that covers full-text indexing,
 * lifecycle state choice, template ACL use and assigning the new object id.
 */
package com.seldevia.operations.nodes.internal;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;
import com.seldevia.operations.IDfImportNode;

@Visibility(visibility = VisibilityType.INTERNAL)
public interface IImportNodeInternal extends IDfImportNode {
    /**
     * Candidate values for setLifecycleState and getLifecycleState; the plain int parameter does
     * not limit callers to these three.
     */
    public static final int LIFECYCLE_NO_STATE = 0;
    public static final int LIFECYCLE_DEFAULT_STATE = 1;
    public static final int LIFECYCLE_CURRENT_STATE = 2;

    void enableFullTextIndex(boolean enable);
    boolean isEnabledFullTextIndex() throws DfException;
    void setLifecycleState(int state);
    int getLifecycleState();
    void useTemplateACL(boolean newUseTemplateACL);    
    void setNewObjectId(IDfId id) throws DfException;
}
