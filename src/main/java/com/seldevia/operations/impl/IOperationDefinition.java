package com.seldevia.operations.impl;

import com.seldevia.operations.nodes.internal.INodeContextInternal;
import java.util.List;

/**
 * The steps of an operation, in the order they run.
 */
public interface IOperationDefinition
{

    /**
     * In run order. OperationExecutionEngine skips a step named abort and runs the rest.
     */
    List<String> getStepNames();

    /**
     * The definition of the named step that applies to a node with the given context, or null
     * when the step does nothing for it. A null context asks for a step action definition.
     */
    IStepDefinition getStepDefinition(String stepName, INodeContextInternal nodeContext);
}
