/*
 * Tests one attribute against an ordered list of string values, which are filled from an IDfList,
 * from the value children of an XML node, or by copy. For a docbase, IN and NOT IN give one list
 * clause. Any other operation builds one DfSimpleAttrExpression per value and joins their DQL by
 * OR inside parentheses. For an external source, only codes 11 and 1 pass the analysis, and the
 * values become an OR of escaped terms. An empty list normalizes to null, so the expression drops
 * out of the tree.
 */
package com.seldevia.fc.client.search.impl.definition.expression;

import com.seldevia.fc.client.search.DfExpressionVisitor;
import com.seldevia.fc.client.search.DfQueryGenerationException;
import com.seldevia.fc.client.search.DfSearchException;
import com.seldevia.fc.client.search.IDfValueListAttrExpression;
import com.seldevia.fc.client.search.impl.generation.docbase.compilation.expression.DfDocExprStatus;
import com.seldevia.fc.client.search.impl.generation.docbase.compilation.query.DfQueryGenerationUtil;
import com.seldevia.fc.client.search.impl.generation.docbase.definition.QueryContext;
import com.seldevia.fc.client.search.impl.util.XMLUtil;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfList;
import com.seldevia.fc.common.IDfList;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * Compares an attribute with a list of values: IN (11) and NOT IN (12) test membership, any other
 * operation is tested against each value, the tests being joined by OR.
 */
public class DfValueListAttrExpression extends DfAttrExpression implements IDfValueListAttrExpression
{
    public DfValueListAttrExpression(String dateFormat, String attrName, int valueDataType, int searchOpCode,
        boolean isCaseSensitive, boolean isRepeated)
    {
        super(dateFormat, attrName, valueDataType, searchOpCode, isCaseSensitive, isRepeated);
        // Starts empty. The list is the only state this class adds, and only the constructors and
        // copy write to it.
        m_values = new ArrayList<String>();
    }

    public DfValueListAttrExpression(String dateFormat, String attrName, int valueDataType, int searchOpCode,
        boolean isCaseSensitive, boolean isRepeated, IDfList values)
    {
        this(dateFormat, attrName, valueDataType, searchOpCode, isCaseSensitive, isRepeated);
        if (values != null)
        {
            for (int i = 0; i < values.getCount(); i++)
            {
                try
                {
                    m_values.add(values.getString(i));
                }
                catch (DfException e)
                {
                    // A value that cannot be read turns the checked DfException into an
                    // IllegalArgumentException that carries only its message, so this constructor
                    // declares no exception.
                    throw new IllegalArgumentException(e.getMessage());
                }
            }
        }
    }

    public DfValueListAttrExpression(Node node) throws DfSearchException
    {
        super(node);
        m_values = new ArrayList<String>();
        String[] values = XMLUtil.getValues(node, false);
        // A null result leaves the list empty, and normalize will then remove the expression.
        if (values != null)
        {
            for (String value : values)
                m_values.add(value);
        }
    }

    public int getExpressionType()
    {
        return 5;
    }

    public DfExpression normalize()
    {
        // With no values there is nothing to test, so the expression reports null and is left out
        // of the normalized tree; otherwise it stays as it is.
        return m_values.isEmpty() ? null : this;
    }

    public DfDocExprStatus getDocbaseExpression(boolean root, QueryContext queryContext) throws DfSearchException
    {
        // Here the flag is used only for how appendAttrName writes the attribute name in the IN
        // form.
        boolean ftDQLEnabled = queryContext.getFullTextSettings().isFTDQLEnabled();
        StringBuffer buffer = new StringBuffer(100);
        int searchOp = getSearchOperationCode();
        // For code 11 and values a and b, the clause is the attribute name, then IN (, then each
        // value as appendDqlValue writes it with a comma between them, then the closing
        // parenthesis. Code 12 writes NOT IN instead.
        if (searchOp == 11 || searchOp == 12)
        {
            appendAttrName(buffer, ftDQLEnabled);
            buffer.append(searchOp == 12 ? " NOT IN (" : " IN (");
            for (int i = 0; i < m_values.size(); i++)
            {
                if (i > 0)
                    buffer.append(", ");
                appendDqlValue(m_values.get(i), buffer, queryContext);
            }
            buffer.append(')');
        }
        else
        {
            // Each value becomes a single-value expression with the same attribute, type,
            // operation and flags, and its DQL is taken with root set to false. For two values x
            // and y the result is (x OR y).
            buffer.append('(');
            for (int i = 0; i < m_values.size(); i++)
            {
                if (i > 0)
                    buffer.append(" OR ");
                DfSimpleAttrExpression single = new DfSimpleAttrExpression(getDateFormat(), getAttrName(),
                    getValueDataType(), searchOp, isCaseSensitive(), isRepeated(), m_values.get(i));
                buffer.append(single.getDocbaseExpression(false, queryContext).getExpression());
            }
            buffer.append(')');
        }
        // Only the attribute part is set, and isFullTextCompliant is always false for this class.
        return new DfDocExprStatus(buffer.toString(), null);
    }

    public boolean isFullTextCompliant(List repeatedAttributes)
    {
        return false;
    }

    public DfExpression copy() throws DfException
    {
        // The copy gets the same settings and its own list holding the same strings, so later
        // changes to either list do not reach the other.
        DfValueListAttrExpression copy = new DfValueListAttrExpression(getDateFormat(), getAttrName(), getValueDataType(),
            getSearchOperationCode(), isCaseSensitive(), isRepeated());
        copy.m_values.addAll(m_values);
        return copy;
    }

    public void acceptVisitor(DfExpressionVisitor visitor) throws DfException
    {
        visitor.visit(this);
    }

    protected String getXmlNodeName()
    {
        return "ValueListAttributeExpression";
    }

    public Node generateXML(Document doc, Node parent)
    {
        // The superclass writes the common node, and each value is then added as a value child in
        // list order, which the Node constructor reads back.
        Node expr = super.generateXML(doc, parent);
        for (String value : m_values)
            XMLUtil.createNode(doc, expr, XMLUtil.VALUE, value);
        return expr;
    }

    protected void analyseExternalExpr(ExternalExprAnalysisStatus analysisStatus, Set attrNames) throws DfSearchException
    {
        // Any operation other than 11 or 1 fails the analysis with ECI_UNSUPPORTED_SEARCH_OP
        // before the attribute is recorded.
        if (getSearchOperationCode() != 11 && getSearchOperationCode() != 1)
            throw new DfQueryGenerationException("ECI_UNSUPPORTED_SEARCH_OP", getSearchOperation(), null, null);
        addExternalAttrExpression(this, analysisStatus, attrNames);
    }

    protected DfExtExprStatus getExternalExpression(String attrName, ExternalExprAnalysisStatus.AttributeStatus status)
        throws DfSearchException
    {
        // Returns null for any other attribute, so only the expression on the asked attribute
        // answers.
        if (!getAttrName().equals(attrName))
            return null;
        StringBuffer buffer = new StringBuffer(50);
        buffer.append('(');
        for (int i = 0; i < m_values.size(); i++)
        {
            if (i > 0)
                buffer.append(" OR ");
            // Each value is escaped for the external syntax and passed through normalizeExtExpr.
            // Values x and y give (x OR y), and an empty list gives ().
            buffer.append(normalizeExtExpr(DfQueryGenerationUtil.escapeExternal(m_values.get(i))));
        }
        buffer.append(')');
        return new DfExtExprStatus(buffer.toString());
    }

    private final List<String> m_values;
}
