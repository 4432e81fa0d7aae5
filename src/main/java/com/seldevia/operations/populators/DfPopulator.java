package com.seldevia.operations.populators;

import com.seldevia.fc.client.IDfModule;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;
import com.seldevia.operations.IDfNodePopulator;
import com.seldevia.operations.IDfOperationNode;
import com.seldevia.operations.impl.INodePopulatorContext;

/**
 * Makes the nodes for the kinds of object it knows; the tree builder asks each populator in
 * turn.
 */
@Visibility(visibility = VisibilityType.PUBLIC)
public abstract class DfPopulator implements IDfNodePopulator, IDfModule
{
    private INodePopulatorContext m_context;

    /**
     * Must be set before process is called; the subclasses reach the node factory through it.
     */
    public void setContext(INodePopulatorContext context)
    {
        m_context = context;
    }

    public INodePopulatorContext getContext()
    {
        // Null until setContext is called.
        return m_context;
    }

    /**
     * Returns the node made for the object, or null when the object is not of a kind this
     * populator knows.
     */
    public abstract IDfOperationNode process(Object newObject) throws DfException;
}
