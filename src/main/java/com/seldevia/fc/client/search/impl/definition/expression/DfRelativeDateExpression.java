/*
 * Builds a comparison of a date attribute with the current date shifted by a number of calendar
 * units. For docbases it emits DQL DATEADD on DATE(NOW), so the date is worked out when the query
 * runs; for external sources it shifts the client's current date once, when the constraint is
 * generated. Only the six comparison operators are supported, and NOT_EQUAL is refused both
 * externally and in full-text queries.
 */
package com.seldevia.fc.client.search.impl.definition.expression;

import com.seldevia.fc.client.search.DfExpressionVisitor;
import com.seldevia.fc.client.search.DfQueryGenerationException;
import com.seldevia.fc.client.search.DfSearchException;
import com.seldevia.fc.client.search.IDfRelativeDateExpression;
import com.seldevia.fc.client.search.impl.generation.docbase.compilation.expression.DfDocExprStatus;
import com.seldevia.fc.client.search.impl.generation.docbase.definition.QueryContext;
import com.seldevia.fc.client.search.impl.util.DateUtil;
import com.seldevia.fc.client.search.impl.util.XMLUtil;
import com.seldevia.fc.common.DfException;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Compares a date attribute with a date relative to now: relativeTime units of timeUnit (a
 * Calendar field: YEAR, MONTH, WEEK_OF_YEAR or DAY_OF_MONTH) from the current date.
 */
public class DfRelativeDateExpression extends DfAttrExpression implements IDfRelativeDateExpression
{
    public DfRelativeDateExpression(String attrName, int searchOpCode, boolean isRepeated, int relativeTime, int timeUnit)
    {
        super(DATE_FORMAT_DEFAULT, attrName, 4, searchOpCode, false, isRepeated);
        m_relativeTime = relativeTime;
        m_timeUnit = timeUnit;
    }

    public DfRelativeDateExpression(Node node) throws DfSearchException
    {
        super(node);
        // Both attributes are required and must be decimal integers; any other text raises the XML
        // format error.
        m_relativeTime = parseInt(XMLUtil.getAttribute(node, "relativeTime", true));
        m_timeUnit = parseInt(XMLUtil.getAttribute(node, "timeUnit", true));
    }

    private static int parseInt(String value) throws DfSearchException
    {
        try
        {
            return Integer.parseInt(value);
        }
        catch (NumberFormatException e)
        {
            XMLUtil.throwXMLFormatError(value);
            return 0;
        }
    }

    public int getExpressionType()
    {
        return 6;
    }

    private String getDqlDatePart() throws DfSearchException
    {
        // Only these four Calendar fields map to a DQL date part; any other field, such as
        // Calendar.HOUR, fails generation with INVALID_TIME_UNIT.
        switch (m_timeUnit)
        {
        case Calendar.YEAR:
            return "year";
        case Calendar.MONTH:
            return "month";
        case Calendar.WEEK_OF_YEAR:
            return "week";
        case Calendar.DAY_OF_MONTH:
            return "day";
        default:
            throw new DfQueryGenerationException("INVALID_TIME_UNIT", Integer.toString(m_timeUnit), getAttrName(), null);
        }
    }

    private static String getDqlPredicate(int searchOpCode)
    {
        // Codes follow XMLQueryConstants.SEARCH_OPS: 1 (EQUAL) through 6 (LESS_EQUAL) map to
        // operators, while others such as IN (11) or BETWEEN (13) give null.
        switch (searchOpCode)
        {
        case 1:
            return "=";
        case 2:
            return "<>";
        case 3:
            return ">";
        case 4:
            return "<";
        case 5:
            return ">=";
        case 6:
            return "<=";
        default:
            return null;
        }
    }

    public DfDocExprStatus getDocbaseExpression(boolean root, QueryContext queryContext) throws DfSearchException
    {
        String predicate = getDqlPredicate(getSearchOperationCode());
        // An operator without a DQL form is refused before any text is built.
        if (predicate == null)
            throwInvalidSearchOp();
        StringBuffer buffer = new StringBuffer(60);
        appendAttrName(buffer, queryContext.getFullTextSettings().isFTDQLEnabled());
        // E.g. attribute a, code 5, Calendar.MONTH and -3 give "a >= DATEADD(month, -3,
        // DATE(NOW))".
        buffer.append(' ').append(predicate).append(" DATEADD(").append(getDqlDatePart()).append(", ")
            .append(m_relativeTime).append(", DATE(NOW))");
        return new DfDocExprStatus(buffer.toString(), null);
    }

    public boolean isFullTextCompliant(List repeatedAttributes)
    {
        // A repeating attribute or NOT_EQUAL keeps this expression out of full-text queries; the
        // list argument is left unchanged.
        return !isRepeated() && getSearchOperationCode() != 2;
    }

    public DfExpression copy() throws DfException
    {
        // The copy is rebuilt with the default date format, like any expression made by this
        // constructor.
        return new DfRelativeDateExpression(getAttrName(), getSearchOperationCode(), isRepeated(), m_relativeTime, m_timeUnit);
    }

    public void acceptVisitor(DfExpressionVisitor visitor) throws DfException
    {
        visitor.visit(this);
    }

    protected String getXmlNodeName()
    {
        return "RelativeDateExpression";
    }

    protected void generateXMLAttributes(Element expr)
    {
        // Written after the inherited attributes; the Node constructor reads these two back.
        super.generateXMLAttributes(expr);
        expr.setAttribute("relativeTime", Integer.toString(m_relativeTime));
        expr.setAttribute("timeUnit", Integer.toString(m_timeUnit));
    }

    protected void analyseExternalExpr(ExternalExprAnalysisStatus analysisStatus, Set attrNames) throws DfSearchException
    {
        // External sources accept the same operators as DQL except NOT_EQUAL.
        if (getDqlPredicate(getSearchOperationCode()) == null || getSearchOperationCode() == 2)
            throw new DfQueryGenerationException("ECI_UNSUPPORTED_SEARCH_OP", getSearchOperation(), null, null);
        addExternalAttrExpression(this, analysisStatus, attrNames);
    }

    protected DfExtExprStatus getExternalExpression(String attrName, ExternalExprAnalysisStatus.AttributeStatus status)
        throws DfSearchException
    {
        // Returning null for any other attribute lets the constraint loop skip this expression.
        if (!getAttrName().equals(attrName))
            return null;
        // The client's current date is shifted by relativeTime units of timeUnit at this moment,
        // so a constraint kept for later does not move with the clock.
        Date date = DateUtil.shiftDate(new Date(), m_timeUnit, m_relativeTime);
        return new DfExtExprStatus(DateUtil.formatExternalDate(date));
    }

    private final int m_relativeTime;
    private final int m_timeUnit;
}
