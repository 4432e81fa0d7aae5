package com.seldevia.xml.common;

/**
 * Makes, for each element a rule selects, a fresh DfVariable of one of the rule's variables.
 */
public class DfVariableFactory
{
    private final DfApplication.Variable m_definition;

    public DfVariableFactory(DfApplication.Variable definition)
    {
        m_definition = definition;
    }

    public DfVariable createVariable()
    {
        // Each call gives a new variable with no values, so values never carry over from one
        // selected element to the next.
        return new DfVariable(m_definition);
    }
}
