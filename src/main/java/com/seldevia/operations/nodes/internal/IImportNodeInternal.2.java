package com.seldevia.operations.nodes.internal;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;
import com.seldevia.operations.IDfImportNode;

@Visibility(visibility = VisibilityType.INTERNAL)
public interface IImportNodeInternal extends IDfImportNode
{

    /**
     * Values for setLifecycleState. Only these three constants are defined, so other ints have no
     * named meaning here.
     */
    public static final int LIFECYCLE_NO_STATE = 0;
    public static final int LIFECYCLE_DEFAULT_STATE = 1;
    public static final int LIFECYCLE_CURRENT_STATE = 2;

    /**
     * Turns full-text indexing on or off for the imported object.
     */
    public void enableFullTextIndex(boolean enableFullTextIndex);

    public boolean isEnabledFullTextIndex() throws DfException;

    public void setLifecycleState(int lifecycleState);

    public int getLifecycleState();

    public void useTemplateACL(boolean use);

    /**
     * Declared to throw DfException, so assigning the new object's id can fail at the repository
     * level.
     */
    public void setNewObjectId(IDfId id) throws DfException;
}
