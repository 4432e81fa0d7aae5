package com.seldevia.operations.impl;

import com.seldevia.operations.nodes.internal.INodeContextInternal;
import java.util.Iterator;
import java.util.List;

/**
 * What one step of an operation runs: node actions run on each node, or step actions run once.
 */
public interface IStepDefinition
{
    /**
     * One of the names IOperationDefinition.getStepNames gives. The built-in step-action steps
     * have no mandatory additional actions.
     */
    String getName();

    /**
     * True when the actions are step actions, run once for the whole operation.
     */
    boolean isStepAction();

    /**
     * The class names of the actions, in the order they run.
     */
    List<String> getActionList();

    /**
     * The class names of the actions that run after the listed ones whatever the configuration.
     */
    Iterator<String> getMandatoryAdditionalActions();

    /**
     * True when this definition applies to a node with the given context.
     */
    boolean appliesTo(INodeContextInternal nodeContext);
}
