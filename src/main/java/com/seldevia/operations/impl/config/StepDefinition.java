package com.seldevia.operations.impl.config;

import com.seldevia.operations.impl.IStepDefinition;
import com.seldevia.operations.nodes.internal.INodeContextInternal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * A step definition read from the configuration: the actions of the step, and the context
 * values (object type, format ...) a node must have for them to run on it.
 */
public class StepDefinition implements IStepDefinition
{
    private String m_name;
    private boolean m_isStepAction;
    private List<String> m_actions;
    private List<String> m_mandatoryActions;
    private Map<String, String> m_conditions;

    /**
     * conditions maps context keys to the values a node must have; an empty map matches every
     * node.
     */
    public StepDefinition(String name, boolean isStepAction, List<String> actions, List<String> mandatoryActions,
            Map<String, String> conditions)
    {
        m_name = name;
        m_isStepAction = isStepAction;
        // The action lists are copied, so later changes to the caller's lists do not reach this
        // step.
        m_actions = new ArrayList<String>(actions);
        m_mandatoryActions = new ArrayList<String>(mandatoryActions);
        m_conditions = conditions;
    }

    public String getName()
    {
        return m_name;
    }

    public boolean isStepAction()
    {
        return m_isStepAction;
    }

    public List<String> getActionList()
    {
        return Collections.unmodifiableList(m_actions);
    }

    public Iterator<String> getMandatoryAdditionalActions()
    {
        return Collections.unmodifiableList(m_mandatoryActions).iterator();
    }

    /**
     * A step action applies only when there is no node context. A node definition applies only
     * with a node context, and only when every condition holds.
     */
    public boolean appliesTo(INodeContextInternal nodeContext)
    {
        if (nodeContext == null)
            return m_isStepAction;
        for (Map.Entry<String, String> condition : m_conditions.entrySet())
        {
            // A null node value never equals a condition value, so a node lacking a key fails that
            // condition.
            if (!condition.getValue().equals(nodeContext.get(condition.getKey())))
                return false;
        }
        return !m_isStepAction;
    }

    public String toString()
    {
        // Conditions are printed only when there are any, e.g. "convert{format=xml}[a, b]" or
        // "convert[a, b]".
        return m_name + (m_conditions.isEmpty() ? "" : m_conditions.toString()) + m_actions;
    }
}
