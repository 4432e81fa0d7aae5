package com.seldevia.fc.client.search.impl.definition.expression;

import java.util.HashMap;
import java.util.Map;

/**
 * What the analysis of an expression tree found for each attribute, before the tree is turned
 * into an external source expression.
 */
public class ExternalExprAnalysisStatus
{
    /**
     * The conditions on one attribute: joined by logical operators (BOOLEAN), or a lower and an
     * upper bound that make one range (RANGE).
     */
    public static class AttributeStatus
    {
        public static final int BOOLEAN = 0;
        public static final int RANGE = 1;

        public int getStatus()
        {
            // RANGE only for exactly two conditions, one of codes 3 or 5 and one of 4 or 6. A
            // third condition, or two lower bounds, gives BOOLEAN.
            boolean range = m_count == 2 && m_lowerBounds == 1 && m_upperBounds == 1;
            return range ? RANGE : BOOLEAN;
        }

        void add(DfAttrExpression expression)
        {
            // Every condition counts, bound or not, so an added equality on the attribute turns a
            // range into BOOLEAN.
            m_count++;
            switch (expression.getSearchOperationCode())
            {
            case 3:
            case 5:
                m_lowerBounds++;
                break;
            case 4:
            case 6:
                m_upperBounds++;
                break;
            default:
                break;
            }
        }

        private int m_count;
        private int m_lowerBounds;
        private int m_upperBounds;
    }

    public void addAttrExpression(DfAttrExpression expression)
    {
        // Statuses are keyed by the exact attribute name, so names differing only in case are
        // counted apart.
        AttributeStatus status = m_attributes.get(expression.getAttrName());
        if (status == null)
        {
            status = new AttributeStatus();
            m_attributes.put(expression.getAttrName(), status);
        }
        status.add(expression);
    }

    /**
     * @return the status of the attribute; an attribute never met has the BOOLEAN status.
     */
    public AttributeStatus getAttributeStatus(String attrName)
    {
        AttributeStatus status = m_attributes.get(attrName);
        // The new status is not stored. Its count is 0, so getStatus gives BOOLEAN.
        return status == null ? new AttributeStatus() : status;
    }

    private final Map<String, AttributeStatus> m_attributes = new HashMap<String, AttributeStatus>();
}
