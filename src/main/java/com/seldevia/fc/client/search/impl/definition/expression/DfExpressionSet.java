/*
 * A composite search expression that keeps an ordered list of child expressions joined by a single
 * logical operator code. It is built either through the add methods or by parsing an XML
 * ExpressionSet element, and generateXML writes the same shape back out. Every path that inserts a
 * child goes through addExpression, so each child's parent points back at this set. normalize
 * prunes and collapses the tree, copy duplicates it deeply, and docbase query text is produced by
 * DfExpressionSetGenerator. For external queries, analyseExternalExpr gathers attribute names from
 * the children, and getExternalExpression joins the children's per-attribute strings either as a
 * boolean chain or as a between range.
 */
package com.seldevia.fc.client.search.impl.definition.expression;

import com.seldevia.fc.client.DfIteratorWrapper;
import com.seldevia.fc.client.IDfEnumeration;
import com.seldevia.fc.client.search.DfExpressionVisitor;
import com.seldevia.fc.client.search.DfQueryGenerationException;
import com.seldevia.fc.client.search.DfSearchException;
import com.seldevia.fc.client.search.IDfAttrExpression;
import com.seldevia.fc.client.search.IDfExpression;
import com.seldevia.fc.client.search.IDfExpressionSet;
import com.seldevia.fc.client.search.IDfFullTextExpression;
import com.seldevia.fc.client.search.IDfRelativeDateExpression;
import com.seldevia.fc.client.search.IDfSimpleAttrExpression;
import com.seldevia.fc.client.search.IDfValueListAttrExpression;
import com.seldevia.fc.client.search.IDfValueRangeAttrExpression;
import com.seldevia.fc.client.search.impl.definition.XMLQueryConstants;
import com.seldevia.fc.client.search.impl.generation.docbase.compilation.expression.DfDocExprStatus;
import com.seldevia.fc.client.search.impl.generation.docbase.compilation.expression.DfExpressionSetGenerator;
import com.seldevia.fc.client.search.impl.generation.docbase.definition.QueryContext;
import com.seldevia.fc.client.search.impl.util.DateUtil;
import com.seldevia.fc.client.search.impl.util.XMLUtil;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfList;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import xtrim.data.DataConstants;

public class DfExpressionSet extends DfExpression implements IDfExpressionSet {

	/**
	 * Handled like the default operator 0 when translated to external operators, and generateXML
	 * asserts that it is never written to XML.
	 */
	public static final int LOGICAL_OP_IMPLICIT = -1;
	public static final String DQL_AND = " AND ";
	public static final String DQL_OR = " OR ";

	// operators used when translating these expressions to external queries
	private static final String EXT_AND = ((' ' + DataConstants.AND_CONSTRAINT_LABEL) + ' ');
	private static final String EXT_ANDNOT = ((' ' + DataConstants.ANDNOT_CONSTRAINT_LABEL) + ' ');
	private static final String EXT_OR = ((' ' + DataConstants.OR_CONSTRAINT_LABEL) + ' ');

	/**
	 * The default operator 0 is the code that getExtLogicalOp turns into the AND or ANDNOT labels.
	 */
	public DfExpressionSet(String dateFormat) {
		super(dateFormat);
		m_logicalOperator = 0;
		m_expressions = new ArrayList<>(10);
	}

	public DfExpressionSet(String dateFormat, int logicalOperator) {
		super(dateFormat);
		m_logicalOperator = logicalOperator;
		m_expressions = new ArrayList<>(10);
	}

	/**
	 * Rebuilds a set from an XML element: the logicalOperator attribute is converted to a code,
	 * then each child element is mapped by tag name to an expression class, with nested
	 * ExpressionSet elements handled recursively. Any other tag name is passed to
	 * XMLUtil.throwXMLFormatError.
	 */
	public DfExpressionSet(Node node)
			throws DfSearchException {
		super(DATE_FORMAT_DEFAULT);
		m_logicalOperator = 0;
		m_expressions = new ArrayList<>(10);
		String xmlLogicalOp = XMLUtil.getAttribute(node, "logicalOperator", true);
		int logicalOp = XMLQueryConstants.convertXMLToLogicalOp(xmlLogicalOp);
		setLogicalOperator(logicalOp);
		Node exprNodes[] = XMLUtil.getChildNodes(node, null, false);
		for (Node exprNode : exprNodes) {
			// skip text nodes
			if (exprNode.getNodeType() == 3)
				continue;
			String exprName = exprNode.getNodeName();
			DfExpression expr = null;
			if (exprName.equals("ExpressionSet"))
				expr = new DfExpressionSet(exprNode);
			else if (exprName.equals("FulltextExpression"))
				expr = new DfFullTextExpression(exprNode);
			else if (exprName.equals("SimpleAttributeExpression"))
				expr = new DfSimpleAttrExpression(exprNode);
			else if (exprName.equals("RelativeDateExpression"))
				expr = new DfRelativeDateExpression(exprNode);
			else if (exprName.equals("ValueListAttributeExpression"))
				expr = new DfValueListAttrExpression(exprNode);
			else if (exprName.equals("ValueRangeAttributeExpression"))
				expr = new DfValueRangeAttrExpression(exprNode);
			else
				XMLUtil.throwXMLFormatError("<" + exprName + ">");
			// Children are appended in document order, and that order later decides which term
			// opens a boolean chain and which value is read as a range bound.
			addExpression(expr);
		}

	}

	public int getExpressionCount() {
		return m_expressions.size();
	}

	/**
	 * Wraps an iterator over the internal list, so elements come back in insertion order.
	 */
	public IDfEnumeration getExpressions() {
		return ((IDfEnumeration) (new DfIteratorWrapper(m_expressions.iterator())));
	}

	/**
	 * Each add method builds one child, attaches it through addExpression and returns it so the
	 * caller can keep configuring it. Attribute-based children and nested sets inherit this set's
	 * date format; relative-date, full-text and VQL children take no format.
	 */
	public IDfSimpleAttrExpression addSimpleAttrExpression(String attrName, int valueDataType, int searchOp, boolean isCaseSensitive, boolean isRepeated, String value) {
		IDfSimpleAttrExpression attrExpression = new DfSimpleAttrExpression(getDateFormat(), attrName, valueDataType, searchOp, isCaseSensitive, isRepeated, value);
		addExpression(attrExpression);
		return attrExpression;
	}

	public IDfRelativeDateExpression addRelativeDateExpression(String attrName, int searchOpCode, boolean isRepeated, int relativeTime, int timeUnit) {
		IDfRelativeDateExpression attrExpression = new DfRelativeDateExpression(attrName, searchOpCode, isRepeated, relativeTime, timeUnit);
		addExpression(attrExpression);
		return attrExpression;
	}

	public IDfValueRangeAttrExpression addValueRangeAttrExpression(String attrName, int valueDataType, int searchOp, boolean isCaseSensitive, boolean isRepeated, String fromValue, String toValue) {
		IDfValueRangeAttrExpression attrExpression = new DfValueRangeAttrExpression(getDateFormat(), attrName, valueDataType, searchOp, isCaseSensitive, isRepeated, fromValue, toValue);
		addExpression(attrExpression);
		return attrExpression;
	}

	public IDfValueListAttrExpression addValueListAttrExpression(String attrName, int valueDataType, int searchOp, boolean isCaseSensitive, boolean isRepeated) {
		IDfValueListAttrExpression attrExpression = new DfValueListAttrExpression(getDateFormat(), attrName, valueDataType, searchOp, isCaseSensitive, isRepeated);
		addExpression(attrExpression);
		return attrExpression;
	}

	public IDfValueListAttrExpression addValueListAttrExpression(String attrName, int valueDataType, int searchOp, boolean isCaseSensitive, boolean isRepeated, IDfList valueList) {
		IDfValueListAttrExpression attrExpression = new DfValueListAttrExpression(getDateFormat(), attrName, valueDataType, searchOp, isCaseSensitive, isRepeated, valueList);
		addExpression(attrExpression);
		return attrExpression;
	}

	public IDfFullTextExpression addFullTextExpression(String value) {
		IDfFullTextExpression fullTextExpression = new DfFullTextExpression(value);
		addExpression(fullTextExpression);
		return fullTextExpression;
	}

	public IDfExpressionSet addExpressionSet() {
		IDfExpressionSet expressionSet = new DfExpressionSet(getDateFormat());
		addExpression(expressionSet);
		return expressionSet;
	}

	public IDfExpressionSet addExpressionSet(int logicalOperator) {
		IDfExpressionSet expressionSet = new DfExpressionSet(getDateFormat(), logicalOperator);
		addExpression(expressionSet);
		return expressionSet;
	}

	public IDfFullTextExpression addVQLExpression(String value) {
		IDfFullTextExpression vqlExpression = new DfVQLExpression(value);
		addExpression(vqlExpression);
		return vqlExpression;
	}

	/**
	 * The cast means only DfExpression implementations are accepted; other implementations fail
	 * with ClassCastException. Duplicates are not checked, so adding the same object twice lists
	 * it twice.
	 */
	public void addExpression(IDfExpression expression) {
		DfExpression impl = (DfExpression) expression;
		m_expressions.add(impl);
		impl.setParent(this);
	}

	public int getLogicalOperator() {
		return m_logicalOperator;
	}

	public void setLogicalOperator(int logicalOperator) {
		m_logicalOperator = logicalOperator;
	}

	@Override
	public int getExpressionType() {
		return 1;
	}

	@Override
	public DfExpression normalize() {
		DfExpression aReturnedExpression = null;
		int exprCount = m_expressions.size();
		for (int i = 0; i < exprCount; i++) {
			DfExpression expr = m_expressions.get(i);
			DfExpression expandedExpr = expr.normalize();
			if (expandedExpr == expr)
				continue;
			if (expandedExpr != null) {
				m_expressions.set(i, expandedExpr);
				expandedExpr.setParent(this);
				continue;
			}
			// The post-decrement means the loop increment lands on the same index again, so the
			// child that moved into the gap is not skipped.
			m_expressions.remove(i--);
			exprCount--;
		}

		if (exprCount == 1)
			aReturnedExpression = m_expressions.get(0);
		else if (exprCount > 1)
			aReturnedExpression = this;
		return aReturnedExpression;
	}

	@Override
	public DfDocExprStatus getDocbaseExpression(boolean root, QueryContext queryContext)
			throws DfSearchException {
		// A new generator is created for every call, so no generation state carries over between
		// queries.
		DfExpressionSetGenerator expressionSetGenerator = new DfExpressionSetGenerator(this);
		return expressionSetGenerator.getDocbaseExpression(root, queryContext);
	}

	@Override
	public boolean isFullTextCompliant(List repeatedAttributes) {
		IDfEnumeration expressions = getExpressions();
		do {
			if (!expressions.hasMoreElements())
				break;
			DfExpression expression = (DfExpression) expressions.nextElement();
			if (!expression.isFullTextCompliant(repeatedAttributes))
				return false;
		} while (true);
		return true;
	}

	@Override
	public DfExpressionSet copy()
			throws DfException {
		DfExpressionSet copy = new DfExpressionSet(getDateFormat(), getLogicalOperator());
		for (DfExpression expression : m_expressions) {
			copy.addExpression(expression.copy());
		}

		return copy;
	}

	/**
	 * Only this set is passed to the visitor; this method does not walk the children.
	 */
	public void acceptVisitor(DfExpressionVisitor visitor)
			throws DfException {
		visitor.visit(this);
	}

	@Override
	public Node generateXML(Document doc, Node parent) {
		Element expr = doc.createElement("ExpressionSet");
		assert getLogicalOperator() != -1 : "IMPLICIT is an operator used internally and should not be saved";
		String xmlLogicalOp = XMLQueryConstants.convertLogicalOpToXML(getLogicalOperator());
		expr.setAttribute("logicalOperator", xmlLogicalOp);
		for (IDfEnumeration expressions = getExpressions(); expressions.hasMoreElements();) {
			DfExpression expression = (DfExpression) expressions.nextElement();
			expression.generateXML(doc, expr);
		}

		parent.appendChild(expr);
		return expr;
	}

	@Override
	protected void analyseExternalExpr(ExternalExprAnalysisStatus analysisStatus, Set attrNames)
			throws DfSearchException {
		Set subExprAttrNames = new HashSet<>(5);
		for (IDfEnumeration expressions = getExpressions(); expressions.hasMoreElements();) {
			DfExpression expression = (DfExpression) expressions.nextElement();
			expression.analyseExternalExpr(analysisStatus, subExprAttrNames);
		}

		if (getLogicalOperator() == 1 && subExprAttrNames.size() > 1)
			throw new DfQueryGenerationException("ECI_UNSUPPORTED_EXPR_MULTI_ATTR");
		attrNames.addAll(subExprAttrNames);
	}

	@Override
	protected DfExtExprStatus getExternalExpression(String attrName, ExternalExprAnalysisStatus.AttributeStatus analysisStatus)
			throws DfSearchException {
		DfExtExprStatus returned = null;
		switch (analysisStatus.getStatus()) {
		case 0:
			returned = getExternalBooleanExpr(attrName, analysisStatus);
			break;

		case 1:
			returned = getExternalRangeExpr(attrName, analysisStatus);
			break;

		default:
			assert false : "Invalid analysis status (" + analysisStatus.getStatus() + ")";
			break;
		}
		return returned;
	}

	/**
	 * Keeps the first two non-null child results, asserting there are no more. With fewer than
	 * two, the single result (or null) is returned unchanged. Otherwise the first contributing
	 * child's search operation code picks the bound order: codes 5 or 3 make its value the lower
	 * bound. For example, a first term with code 5 and value a, followed by b, gives a, then the
	 * separator, then b. A first term with any other code swaps them.
	 */
	private DfExtExprStatus getExternalRangeExpr(String attrName, ExternalExprAnalysisStatus.AttributeStatus analysisStatus)
			throws DfSearchException {
		DfExtExprStatus firstValue = null;
		DfExtExprStatus secondValue = null;
		DfExpression firstExpression = null;
		for (IDfEnumeration expressions = getExpressions(); expressions.hasMoreElements();) {
			DfExpression expression = (DfExpression) expressions.nextElement();
			DfExtExprStatus exprStatus = expression.getExternalExpression(attrName, analysisStatus);
			if (exprStatus == null)
				continue;
			if (firstValue == null) {
				firstValue = exprStatus;
				firstExpression = expression;
				continue;
			}
			assert secondValue == null;
			secondValue = exprStatus;
		}

		if (secondValue == null)
			return firstValue;
		assert firstExpression instanceof DfAttrExpression;
		int firstSearchOpCode = ((IDfAttrExpression) firstExpression).getSearchOperationCode();
		int dataType;
		String lowerBoundValue;
		String upperBoundValue;
		if (firstSearchOpCode == 5 || firstSearchOpCode == 3) {
			lowerBoundValue = firstValue.getExpression();
			upperBoundValue = secondValue.getExpression();
		} else {
			upperBoundValue = firstValue.getExpression();
			lowerBoundValue = secondValue.getExpression();
		}
		dataType = ((IDfAttrExpression) firstExpression).getValueDataType();
		// For values of this data type, the bounds are parsed as dates, and each is moved one step
		// inward before being joined.
		if (dataType == 4) {
			lowerBoundValue = shiftExternalDate(lowerBoundValue, 1);
			upperBoundValue = shiftExternalDate(upperBoundValue, -1);
		}
		return new DfExtExprStatus((lowerBoundValue + DataConstants.BETWEEN_CONSTRAINT_SEPARATOR) + upperBoundValue);
	}

	/**
	 * Parses the external date string, shifts it by shiftAmount in unit 6 through DateUtil, and
	 * formats it back; a parse failure surfaces as DfSearchException.
	 */
	private static String shiftExternalDate(String extDate, int shiftAmount)
			throws DfSearchException {
		Date date = DateUtil.parseExternalDate(extDate);
		date = DateUtil.shiftDate(date, 6, shiftAmount);
		return DateUtil.formatExternalDate(date);
	}

	/**
	 * Children that give null are skipped. The first contributing term must be positive or the
	 * query is rejected. A single term is returned bare, while two or more are wrapped in
	 * parentheses with an operator before each later term. Example under operator 0: terms A, B
	 * and negated C give "(A" + EXT_AND + "B" + EXT_ANDNOT + "C)".
	 */
	private DfExtExprStatus getExternalBooleanExpr(String attrName, ExternalExprAnalysisStatus.AttributeStatus analysisStatus)
			throws DfSearchException {
		StringBuffer extExpression = new StringBuffer(50);
		String firstExpr = null;
		int index = 0;
		for (IDfEnumeration expressions = getExpressions(); expressions.hasMoreElements();) {
			DfExpression expression = (DfExpression) expressions.nextElement();
			DfExtExprStatus exprStatus = expression.getExternalExpression(attrName, analysisStatus);
			if (exprStatus == null)
				continue;
			String expr = exprStatus.getExpression();
			if (index == 0) {
				if (!exprStatus.isPositive())
					throw new DfQueryGenerationException("ECI_UNSUPPORTED_EXPR_FIRST_OP_NEG");
				firstExpr = expr;
			} else {
				// The opening parenthesis and the held-back first term are emitted only once a
				// second term shows they are needed.
				if (index == 1) {
					extExpression.append('(');
					extExpression.append(firstExpr);
				}
				String extLogicalOp = getExtLogicalOp(getLogicalOperator(), exprStatus.isPositive());
				extExpression.append(extLogicalOp);
				extExpression.append(expr);
			}
			index++;
		}

		// Closes the parenthesis for two or more terms, or writes the lone first term that was
		// never emitted.
		if (index > 0)
			if (index == 1)
				extExpression.append(firstExpr);
			else
				extExpression.append(')');
		// When no child contributed, null is returned so the parent skips this set.
		if (extExpression.length() == 0)
			return null;
		else
			return new DfExtExprStatus(extExpression.toString());
	}

	/**
	 * Under codes 0 and -1, a positive term maps to AND and a negative one to ANDNOT. Code 1
	 * supports only positive terms, so a negative term under OR throws, as does any other operator
	 * code.
	 */
	private static String getExtLogicalOp(int logicalOp, boolean positive)
			throws DfSearchException {
		String returned = null;
		switch (logicalOp) {
		case 0:
		case -1:
			returned = positive ? EXT_AND : EXT_ANDNOT;
			break;

		case 1:
			if (positive) {
				returned = EXT_OR;
				break;
			}
			// fall through

		default:
			throw new DfQueryGenerationException("ECI_UNSUPPORTED_LOGICAL_OP", Integer.toString(logicalOp), null, null);
		}
		return returned;
	}

	/**
	 * Ordered children; each one's parent is this set once added.
	 */
	private List<DfExpression> m_expressions;
	/**
	 * Operator code shared by all children; it is not checked when set.
	 */
	private int m_logicalOperator;

}
