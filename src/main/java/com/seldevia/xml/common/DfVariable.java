package com.seldevia.xml.common;

import java.util.ArrayList;
import java.util.List;

/**
 * A variable of a rule while an element selected by the rule is processed: while registered, its
 * collector takes values from the elements its pattern selects.
 */
public class DfVariable
{
    private final DfApplication.Variable m_definition;
    private final List<String> m_values = new ArrayList<String>();
    private DfContextStack m_context;
    private IDfElementActionFactory m_collectorFactory;

    public DfVariable(DfApplication.Variable definition)
    {
        m_definition = definition;
    }

    public String getName()
    {
        return m_definition.getName();
    }

    /** The first value collected, else the variable's default. */
    public String getValue()
    {
        return m_values.isEmpty() ? m_definition.getDefault() : m_values.get(0);
    }

    public void addValue(String value)
    {
        m_values.add(value);
    }

    /**
     * Starts collecting: the collector's pattern is added to the context's matcher. An element
     * being processed right now that the pattern selects has its tag name or attribute collected
     * at once.
     */
    public void registerCollector(DfContextStack c) throws Exception
    {
        final DfApplication.Collector collector = m_definition.getCollector();
        if (collector == null)
            return;
        m_context = c;
        m_collectorFactory = new IDfElementActionFactory()
        {
            public IDfElementAction createAction()
            {
                return new IDfElementAction()
                {
                    public void start(DfContextStack context)
                    {
                        DfContextStack.ElementLevel level = context.peekElement();
                        if (collector instanceof DfApplication.ElementTagnameCollector) {
                            addValue(level.qName);
                        } else if (collector instanceof DfApplication.AttributeValueCollector) {
                            DfApplication.AttributeValueCollector attributeCollector = (DfApplication.AttributeValueCollector) collector;
                            String value = attributeCollector.getNamespaceURI() != null
                                ? level.attrs.getValue(attributeCollector.getNamespaceURI(), attributeCollector.getAttributeName())
                                : null;
                            if (value == null)
                                value = level.attrs.getValue(attributeCollector.getAttributeName());
                            if (value != null)
                                addValue(value);
                        }
                    }

                    public void end(DfContextStack context)
                    {
                        if (collector instanceof DfApplication.ElementContentCollector)
                            addValue(context.peekElement().m_text.toString().trim());
                    }
                };
            }
        };
        if (c.m_matcher != null)
            c.m_matcher.add(collector.getPattern(), m_collectorFactory);
        IDfElementSelectionPattern pattern = collector.getPattern();
        if (c.peekElement() != null && (pattern == null || ((DfApplication.ElementSelectionPattern) pattern).matches(c)))
            m_collectorFactory.createAction().start(c);
    }

    /** Stops collecting; the values collected stay. */
    public void deRegisterCollector()
    {
        if (m_context != null && m_context.m_matcher != null && m_collectorFactory != null)
            m_context.m_matcher.remove(m_definition.getCollector().getPattern(), m_collectorFactory);
        m_collectorFactory = null;
    }
}
