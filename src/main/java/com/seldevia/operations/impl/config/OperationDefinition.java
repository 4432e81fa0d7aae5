package com.seldevia.operations.impl.config;

import com.seldevia.operations.impl.IOperationDefinition;
import com.seldevia.operations.impl.IStepDefinition;
import com.seldevia.operations.nodes.internal.INodeContextInternal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The steps of an operation; a step may have several definitions, for nodes of different
 * contexts, of which the first that applies is taken.
 */
public class OperationDefinition implements IOperationDefinition
{
    private String m_name;
    private Map<String, List<IStepDefinition>> m_steps;

    public OperationDefinition(String name)
    {
        m_name = name;
        // A LinkedHashMap keeps the keys in the order each step name was first added, so
        // getStepNames reports the steps in that order.
        m_steps = new LinkedHashMap<String, List<IStepDefinition>>();
    }

    /** Adds a definition for its step; the steps run in the order they were first added */
    public void addStepDefinition(IStepDefinition stepDefinition)
    {
        List<IStepDefinition> definitions = m_steps.get(stepDefinition.getName());
        if (definitions == null)
        {
            definitions = new ArrayList<IStepDefinition>();
            m_steps.put(stepDefinition.getName(), definitions);
        }
        // A later definition for the same step is appended, so it is tried only after the ones
        // added before it.
        definitions.add(stepDefinition);
    }

    public List<String> getStepNames()
    {
        // Hands out a copy of the names, so steps added later do not show up in a list already
        // returned.
        return Collections.unmodifiableList(new ArrayList<String>(m_steps.keySet()));
    }

    /**
     * Returns the first definition, in the order added, that applies to the node context. Returns
     * null when the step is unknown or none of its definitions applies.
     */
    public IStepDefinition getStepDefinition(String stepName, INodeContextInternal nodeContext)
    {
        List<IStepDefinition> definitions = m_steps.get(stepName);
        if (definitions != null)
        {
            for (IStepDefinition definition : definitions)
            {
                if (definition.appliesTo(nodeContext))
                    return definition;
            }
        }
        return null;
    }

    public String toString()
    {
        return m_name + m_steps.keySet();
    }
}
