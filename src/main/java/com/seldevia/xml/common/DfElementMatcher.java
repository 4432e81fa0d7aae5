package com.seldevia.xml.common;

import java.util.ArrayList;
import java.util.List;

/**
 * Selects, for the element being processed, the action factories of the rules whose patterns
 * match it, in the order the rules were added.
 */
public class DfElementMatcher
{
    private final List<PatternAndFactory> m_rules = new ArrayList<PatternAndFactory>();
    private IDfElementActionFactory m_defaultFactory;
    private DfCharacterAction m_textExclusiveAction;

    public void add(IDfElementSelectionPattern pattern, IDfElementActionFactory factory)
    {
        PatternAndFactory rule = new PatternAndFactory(pattern, factory);
        // A rule equal to one already added is not added a second time.
        if (!m_rules.contains(rule))
            m_rules.add(rule);
    }

    public void remove(IDfElementSelectionPattern pattern, IDfElementActionFactory factory)
    {
        // Removal matches both pattern and factory by identity, and walks backwards so removing an
        // entry does not shift the indices still to visit.
        for (int i = m_rules.size() - 1; i >= 0; i--) {
            PatternAndFactory rule = m_rules.get(i);
            if (rule.m_pattern == pattern && rule.m_action == factory)
                m_rules.remove(i);
        }
    }

    /** The actions to run for the element on top of the context. */
    public List<IDfElementAction> getActions(DfContextStack context)
    {
        List<IDfElementAction> actions = new ArrayList<IDfElementAction>();
        for (PatternAndFactory rule : m_rules) {
            // A rule with a null pattern matches every element, and each matching rule gets a new
            // action from its factory.
            if (rule.m_pattern == null || ((DfApplication.ElementSelectionPattern) rule.m_pattern).matches(context))
                actions.add(rule.m_action.createAction());
        }
        // The default factory is used only when no rule matched; with no default the list is
        // empty.
        if (actions.isEmpty() && m_defaultFactory != null)
            actions.add(m_defaultFactory.createAction());
        return actions;
    }

    public IDfElementActionFactory getDefaultElementActionFactory()
    {
        return m_defaultFactory;
    }

    public void setDefaultElementActionFactory(IDfElementActionFactory factory)
    {
        m_defaultFactory = factory;
    }

    /** The action that takes the text instead of its being written out, or null. */
    public DfCharacterAction getTextExclusiveAction()
    {
        return m_textExclusiveAction;
    }

    public void setTextExclusiveAction(DfCharacterAction action)
    {
        m_textExclusiveAction = action;
    }
}
