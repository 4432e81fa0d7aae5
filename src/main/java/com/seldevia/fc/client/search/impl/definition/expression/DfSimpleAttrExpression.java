/*
 * Represents a search condition that compares one attribute with a single string value, and turns
 * it into either a docbase query fragment or an external search expression. It is built from
 * explicit arguments or from an XML node whose text supplies the value, and generateXML writes
 * that value back as a text child. Docbase generation is handed to
 * DfSimpleAttrExpressionGenerator. The external path runs checkExtSupport, then optional date
 * conversion, escaping and normalization. isFullTextCompliant uses the operation code, repeated
 * flag and value data type to decide whether the condition can join a full-text query.
 */
package com.seldevia.fc.client.search.impl.definition.expression;

import com.seldevia.fc.client.search.DfExpressionVisitor;
import com.seldevia.fc.client.search.DfQueryGenerationException;
import com.seldevia.fc.client.search.DfSearchException;
import com.seldevia.fc.client.search.IDfSimpleAttrExpression;
import com.seldevia.fc.client.search.impl.generation.docbase.compilation.expression.DfDocExprStatus;
import com.seldevia.fc.client.search.impl.generation.docbase.compilation.expression.DfSimpleAttrExpressionGenerator;
import com.seldevia.fc.client.search.impl.generation.docbase.compilation.query.DfQueryGenerationUtil;
import com.seldevia.fc.client.search.impl.generation.docbase.definition.QueryContext;
import com.seldevia.fc.client.search.impl.util.DateUtil;
import com.seldevia.fc.client.search.impl.util.XMLUtil;
import com.seldevia.fc.common.DfException;

import java.util.Date;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

public class DfSimpleAttrExpression extends DfAttrExpression implements IDfSimpleAttrExpression
{
    public static final String DQL_PREDICATE_EQUAL = "=";
    public static final String DQL_PREDICATE_NOT_EQUAL = "<>";
    public static final String DQL_PREDICATE_GREATER_THAN = ">";
    public static final String DQL_PREDICATE_LESS_THAN = "<";
    public static final String DQL_PREDICATE_GREATER_EQUAL = ">=";
    public static final String DQL_PREDICATE_LESS_EQUAL = "<=";
    public static final String DQL_PREDICATE_CONTAINS = "CONTAINS";
    public static final String DQL_PREDICATE_LIKE = "LIKE";
    public static final String DQL_PREDICATE_NOT_EXISTS = "NOT EXISTS ";
    public static final String DQL_PREDICATE_IS = "IS ";
    public static final String DQL_PREDICATE_NOT = "NOT ";
    public static final String DQL_PREDICATE_NULL = "NULL";
    public static final String DQL_PREDICATE_NULLSTRING = "NULLSTRING";
    public static final String DQL_PREDICATE_NULLDATE = "NULLDATE";
    public static final String DQL_PREDICATE_NULLINT = "NULLINT";
    public static final char ESCAPE_CHAR = 92;
    /**
     * The char is concatenated as a character rather than its numeric code, because string
     * concatenation of a char appends the character itself.
     */
    public static final String ESCAPE_CLAUSE = " ESCAPE '" + ESCAPE_CHAR + "'";
    /**
     * May be null, in which case generateXML adds no text node.
     */
    private String m_value;

    public DfSimpleAttrExpression(String format, String attrName, int valDataType, int operator, boolean caseSensitive, boolean repeated, String value)
    {
        super(format, attrName, valDataType, operator, caseSensitive, repeated);
        this.m_value = value;
    }

    public DfSimpleAttrExpression(Node node) throws DfSearchException
    {
        super(node);
        // The base constructor has already read the attribute settings from this same node; only
        // its text content becomes the value here.
        this.m_value = XMLUtil.getValue(node, false);
    }

    public String getValue()
    {
        return this.m_value;
    }

    public int getExpressionType() {
        return 3;
    }

    public DfDocExprStatus getDocbaseExpression(boolean checkSupport, QueryContext context) throws DfSearchException
    {
        // A new generator is created on each call, so no generation state carries over between
        // calls.
        DfSimpleAttrExpressionGenerator gen = new DfSimpleAttrExpressionGenerator(this);
        DfDocExprStatus status = gen.getDocbaseExpression(checkSupport, context);
        return status;
    }

    public boolean isFullTextCompliant(List allFTTermFields) {
        // Operation codes are screened first. Code 2 is rejected only for repeated attributes,
        // codes 3 to 6 are rejected for value types 2 and 3, and codes 9 and 11 to 15 are always
        // rejected. Any other code falls through to the repeated check.
        int opCode = getSearchOperationCode();
        switch (opCode)
        {
        case 2:
            if (isRepeated()) {
                return false;
            }
            break;
        case 3:
        case 4:
        case 5:
        case 6:
            if ((getValueDataType() == 2) || (getValueDataType() == 3))
            {
                return false;
            }
            break;
        case 9:
        case 11:
        case 12:
        case 13:
        case 14:
        case 15:
            return false;
        }

        // Repeated attributes pass only with value type 2 or 3, and they also add their name to
        // allFTTermFields. For example, repeated with type 2 and op 1 returns true and records the
        // name, while repeated with type 4 returns false and records nothing.
        if (isRepeated()) {
            switch (getValueDataType())
            {
            case 2:
            case 3:
                allFTTermFields.add(getAttrName());
                return true;
            }

            return false;
        }

        return true;
    }

    public DfExpression copy()
            throws DfException
    {
        // The copy is rebuilt from the getters. The value string is shared, which is harmless
        // because strings are immutable.
        DfSimpleAttrExpression copy = new DfSimpleAttrExpression(getDateFormat(), getAttrName(), getValueDataType(), getSearchOperationCode(), isCaseSensitive(), isRepeated(), getValue());

        return copy;
    }

    public void acceptVisitor(DfExpressionVisitor visitor) throws DfException
    {
        visitor.visit(this);
    }

    public Node generateXML(Document doc, Node parentNode)
    {
        Node exprNode = super.generateXML(doc, parentNode);
        if (this.m_value != null)
        {
            Node valueNode = doc.createTextNode(this.m_value);

            exprNode.appendChild(valueNode);
        }
        return exprNode;
    }

    protected String getXmlNodeName()
    {
        return "SimpleAttributeExpression";
    }

    protected void analyseExternalExpr(ExternalExprAnalysisStatus analysisStatus, Set attrNames) throws DfSearchException
    {
        // The support check runs before registration, so an unsupported operation throws before
        // anything is added to analysisStatus.
        checkExtSupport();
        addExternalAttrExpression(this, analysisStatus, attrNames);
    }

    protected DfExtExprStatus getExternalExpression(String attrName, ExternalExprAnalysisStatus.AttributeStatus attrStatus) throws DfSearchException
    {
        // Returns null when the expression is on a different attribute. Operation code 9 marks the
        // result negative; every other supported code marks it positive.
        if (getAttrName().equals(attrName)) {
            checkExtSupport();
            boolean isPositive = getSearchOperationCode() != 9;
            return new DfExtExprStatus(getExternalExpression(), isPositive);
        }

        return null;
    }

    private void checkExtSupport() throws DfSearchException {
        // Only codes 1, 3, 4, 5, 6, 8 and 9 are accepted. Codes 2, 7 and any other code throw,
        // with the operation's name in the error.
        switch (getSearchOperationCode())
        {
        case 1:
        case 4:
        case 3:
        case 5:
        case 6:
        case 8:
        case 9:
            break;
        case 2:
        case 7:
        default:
            throw new DfQueryGenerationException("ECI_UNSUPPORTED_SEARCH_OP", getSearchOperation(), null, null);
        }
    }

    private String getExternalExpression()
            throws DfSearchException
    {
        String expr = getValue();
        // Type 4 values are converted before escaping, so the escaping applies to the converted
        // date text.
        if (getValueDataType() == 4) {
            expr = convertToExternalDate(expr);
        }
        expr = DfQueryGenerationUtil.escapeExternal(expr);
        return normalizeExtExpr(expr);
    }

    private String convertToExternalDate(String val) throws DfQueryGenerationException
    {
        try {
            int opCode = getSearchOperationCode();
            String externalDate;
            // For codes 5 and 6, the parsed date is shifted by one unit before formatting: code 5
            // gives offset -1, moving it back, and code 6 gives +1, moving it forward. Other codes
            // convert the text directly without a shift.
            if ((opCode == 5) || (opCode == 6)) {
                Date intDate = DateUtil.parseDate(val, getDateFormat());

                int offset = opCode == 5 ? -1 : 1;
                intDate = DateUtil.shiftDate(intDate, 6, offset);

                externalDate = DateUtil.formatExternalDate(intDate);
            } else {
                externalDate = DateUtil.convertToExternalDate(val, getDateFormat());
            }
            return externalDate;
        }
        catch (DfSearchException ex) {
            throw new DfQueryGenerationException("INVALID_DATE_FORMAT", ex);
        }
    }
}
