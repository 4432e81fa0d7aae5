/*
 * Builds the DQL text for one value-range attribute condition and wraps it in a DfDocExprStatus.
 * getDocbaseExpression is the public entry point. It calls validate and passes the full-text DQL
 * case to the expression's throwInvalidSearchOpFTDQL. It then writes the attribute name, the
 * keyword from getDqlPredicate and both bounds from appendDqlValue into one buffer. For a repeated
 * attribute it wraps the condition in parentheses after "ANY ". The only state is the expression
 * stored by the constructor, and each method reports entry, normal return and failure to
 * TracingAspect whenever BaseTracingAspect.ajc$if_0() is true.
 */
package com.seldevia.fc.client.search.impl.generation.docbase.compilation.expression;

import com.seldevia.fc.client.search.DfSearchException;
import com.seldevia.fc.client.search.impl.definition.expression.DfValueRangeAttrExpression;
import com.seldevia.fc.client.search.impl.generation.docbase.compilation.query.DfQueryGenerationUtil;
import com.seldevia.fc.client.search.impl.generation.docbase.definition.FullTextSettings;
import com.seldevia.fc.client.search.impl.generation.docbase.definition.QueryContext;
import com.seldevia.fc.tracing.impl.aspects.BaseTracingAspect;
import com.seldevia.fc.tracing.impl.aspects.TracingAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Each instance serves one expression and keeps no other instance state, so every call of
 * getDocbaseExpression rebuilds the text from scratch.
 */
public class DfValueRangeAttrExpressionGenerator {
    /**
     * These join point descriptions, one per traced method or constructor, are built once in the
     * static block at the end of the class and shared by all instances; a call turns its own
     * description into a runtime JoinPoint only when tracing is on.
     */
    private static final JoinPoint.StaticPart jpGetDocbaseExpression;
    private static final JoinPoint.StaticPart jpValidate;
    private static final JoinPoint.StaticPart jpAppendDqlValue;
    private static final JoinPoint.StaticPart jpGetDqlPredicate;
    private static final JoinPoint.StaticPart jpConstructor;
    /**
     * This is the range expression every helper reads from; it is set in the constructor and not
     * reassigned here, so a null passed in shows up only when getDocbaseExpression first uses it.
     */
    private DfValueRangeAttrExpression m_valueRangeAttrExpression;

    public DfValueRangeAttrExpressionGenerator(DfValueRangeAttrExpression valueRangeAttrExpression) {
        // The JoinPoint is created lazily and at most once per call, because each report point
        // checks for null first, so the entry, return and failure reports share one object.
        JoinPoint joinPoint = null;
        try {
            // BaseTracingAspect.ajc$if_0() is asked again at each report point; when it returns
            // false no JoinPoint is built and the constructor only stores the expression.
            if (BaseTracingAspect.ajc$if_0()) {
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(jpConstructor, this, this, valueRangeAttrExpression);
                }
                TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            m_valueRangeAttrExpression = valueRangeAttrExpression;
            if (BaseTracingAspect.ajc$if_0()) {
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(jpConstructor, this, this, valueRangeAttrExpression);
                }
                TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$6$509ea924(joinPoint);
            }
        } catch (Throwable e) {
            // On any failure the aspect is told of the throwable before it is rethrown, so tracing
            // sees the failure without altering it.
            if (BaseTracingAspect.ajc$if_0()) {
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(jpConstructor, this, this, valueRangeAttrExpression);
                }
                TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, joinPoint);
            }
            // The same object is rethrown, so callers get the original exception and stack rather
            // than a wrapper.
            throw e;
        }
    }

    /**
     * The returned status holds the finished text and null as its second argument; for example,
     * attribute text "a" with bounds 1 and 5 grows as "a", then "a BETWEEN ", then "a BETWEEN 1
     * AND 5", with each bound formatted by the expression's appendDqlValue.
     */
    public DfDocExprStatus getDocbaseExpression(boolean repeateAttr, QueryContext queryContext)
            throws DfSearchException {
        JoinPoint joinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(jpGetDocbaseExpression, this, this, Conversions.booleanObject(repeateAttr), queryContext);
                }
                TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            // Validation runs first, so an operation code or value data type outside this class's
            // lists is reported before any text is built or the full-text settings are read.
            validate();
            // queryContext must be non-null here; the flag read from it is also passed to
            // appendAttrName below, so both steps see the same value.
            FullTextSettings fts = queryContext.getFullTextSettings();
            boolean ftDQL = fts.isFTDQLEnabled();
            if (ftDQL) {
                m_valueRangeAttrExpression.throwInvalidSearchOpFTDQL();
            }
            // The capacity of 50 only sizes the buffer at the start, and longer expressions grow
            // it.
            StringBuffer attrExprBuffer = new StringBuffer(50);
            m_valueRangeAttrExpression.appendAttrName(attrExprBuffer, ftDQL);
            // The spaces on both sides of the keyword separate it from the attribute name and from
            // the first bound.
            attrExprBuffer.append(' ')
                    .append(getDqlPredicate())
                    .append(' ');
            // The bounds are appended last so they follow the keyword; the keyword lookup and this
            // call switch on the same operation code.
            appendDqlValue(attrExprBuffer, queryContext);
            if (m_valueRangeAttrExpression.isRepeated()) {
                // This finds the first "ANY " in the built text, inserts '(' just after it and
                // appends ')' at the end, so "ANY x BETWEEN 1 AND 5" becomes "ANY (x BETWEEN 1 AND
                // 5)"; it expects appendAttrName to have written "ANY " for a repeated attribute.
                attrExprBuffer.insert(attrExprBuffer.indexOf("ANY ") + "ANY ".length(), '(')
                        .append(')');
            }
            DfDocExprStatus status = new DfDocExprStatus(attrExprBuffer.toString(), null);
            if (BaseTracingAspect.ajc$if_0()) {
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(jpGetDocbaseExpression, this, this, Conversions.booleanObject(repeateAttr), queryContext);
                }
                TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(status, joinPoint);
            }
            return status;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(jpGetDocbaseExpression, this, this, Conversions.booleanObject(repeateAttr), queryContext);
                }
                TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, joinPoint);
            }
            throw e;
        }
    }

    /**
     * Checks the wrapped expression against this class's two allowed lists; it returns nothing and
     * signals problems only through the DfSearchException the expression's methods may throw.
     */
    private void validate()
            throws DfSearchException {
        JoinPoint joinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(jpValidate, this, this);
                }
                TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            // The operation must appear in VALID_SEARCH_OPERATIONS, whose single entry 13 is also
            // the only case label in the two switch statements below.
            m_valueRangeAttrExpression.validateOperation(VALID_SEARCH_OPERATIONS);
            // The value's data type code is checked by the expression itself against
            // VALID_VALUE_DATA_TPES.
            m_valueRangeAttrExpression.validateValueDataType(VALID_VALUE_DATA_TPES);
            if (BaseTracingAspect.ajc$if_0()) {
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(jpValidate, this, this);
                }
                TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, joinPoint);
            }
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(jpValidate, this, this);
                }
                TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, joinPoint);
            }
            throw e;
        }
    }

    /**
     * Writes the two range bounds into the caller's buffer after the text already there.
     */
    private void appendDqlValue(StringBuffer attrExprBuffer, QueryContext queryContext)
            throws DfSearchException {
        JoinPoint joinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(jpAppendDqlValue, this, this, attrExprBuffer, queryContext);
                }
                TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            // The code is read again here rather than passed in, so this method and
            // getDqlPredicate must stay in step on the codes they handle.
            int searchOp = m_valueRangeAttrExpression.getSearchOperationCode();
            switch (searchOp) {
                case 13:
                    // Each bound goes through DfQueryGenerationUtil.escapeQuote and is then
                    // formatted with the query context, so the lower bound comes first, then " AND
                    // ", then the upper bound.
                    String fromVal = DfQueryGenerationUtil.escapeQuote(m_valueRangeAttrExpression.getFromValue());
                    m_valueRangeAttrExpression.appendDqlValue(fromVal, attrExprBuffer, queryContext);
                    attrExprBuffer.append(" AND ");
                    String toVal = DfQueryGenerationUtil.escapeQuote(m_valueRangeAttrExpression.getToValue());
                    m_valueRangeAttrExpression.appendDqlValue(toVal, attrExprBuffer, queryContext);
                    break;

                // Any other code is handed to throwInvalidSearchOp; validate normally turns such
                // codes away earlier.
                default:
                    m_valueRangeAttrExpression.throwInvalidSearchOp();
                    break;
            }
            if (BaseTracingAspect.ajc$if_0()) {
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(jpAppendDqlValue, this, this, attrExprBuffer, queryContext);
                }
                TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, joinPoint);
            }
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(jpAppendDqlValue, this, this, attrExprBuffer, queryContext);
                }
                TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, joinPoint);
            }
            throw e;
        }
    }

    /**
     * Maps the operation code to its DQL keyword; only code 13 has one, "BETWEEN".
     */
    private String getDqlPredicate()
            throws DfSearchException {
        JoinPoint joinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(jpGetDqlPredicate, this, this);
                }
                TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            // The keyword starts as null and is set only by case 13.
            String dqlPredicate = null;
            switch (m_valueRangeAttrExpression.getSearchOperationCode()) {
                case 13:
                    dqlPredicate = "BETWEEN";
                    break;

                // Other codes go to throwInvalidSearchOp, matching the default branch in
                // appendDqlValue.
                default:
                    m_valueRangeAttrExpression.throwInvalidSearchOp();
                    break;
            }
            if (BaseTracingAspect.ajc$if_0()) {
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(jpGetDqlPredicate, this, this);
                }
                TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(dqlPredicate, joinPoint);
            }
            return dqlPredicate;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(jpGetDqlPredicate, this, this);
                }
                TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, joinPoint);
            }
            throw e;
        }
    }

    /**
     * These are the operation codes validate accepts, and they must match the case labels of
     * getDqlPredicate and appendDqlValue.
     */
    private static final int VALID_SEARCH_OPERATIONS[] = {
            13
    };
    /**
     * These are the value data type codes validate accepts; both arrays are declared before the
     * static block, so they are set during class initialization, before any instance can call
     * validate.
     */
    private static final int VALID_VALUE_DATA_TPES[] = {
            2, 3, 5, 1, 4
    };

    static {
        // Builds the shared join point descriptions once at class initialization; each records the
        // kind of point, a signature (modifier code, name, declaring type, parameter types and
        // names, exceptions, return type) and a number.
        try {
            Factory factory = new Factory("DfValueRangeAttrExpressionGenerator.java", Class.forName("com.seldevia.fc.client.search.impl.generation.docbase.compilation.expression.DfValueRangeAttrExpressionGenerator"));
            jpGetDocbaseExpression = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getDocbaseExpression", "com.seldevia.fc.client.search.impl.generation.docbase.compilation.expression.DfValueRangeAttrExpressionGenerator", "boolean:com.seldevia.fc.client.search.impl.generation.docbase.definition.QueryContext:", "root:queryContext:", "com.seldevia.fc.client.search.DfSearchException:", "com.seldevia.fc.client.search.impl.generation.docbase.compilation.expression.DfDocExprStatus"), 39);
            jpValidate = factory.makeSJP("method-execution", factory.makeMethodSig("2", "validate", "com.seldevia.fc.client.search.impl.generation.docbase.compilation.expression.DfValueRangeAttrExpressionGenerator", "", "", "com.seldevia.fc.client.search.DfSearchException:", "void"), 65);
            jpAppendDqlValue = factory.makeSJP("method-execution", factory.makeMethodSig("2", "appendDqlValue", "com.seldevia.fc.client.search.impl.generation.docbase.compilation.expression.DfValueRangeAttrExpressionGenerator", "java.lang.StringBuffer:com.seldevia.fc.client.search.impl.generation.docbase.definition.QueryContext:", "attrExprBuffer:queryContext:", "com.seldevia.fc.client.search.DfSearchException:", "void"), 71);
            jpGetDqlPredicate = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getDqlPredicate", "com.seldevia.fc.client.search.impl.generation.docbase.compilation.expression.DfValueRangeAttrExpressionGenerator", "", "", "com.seldevia.fc.client.search.DfSearchException:", "java.lang.String"), 87);
            // The constructor's point has the kind "initialization" rather than
            // "method-execution", and its signature has no return type.
            jpConstructor = factory.makeSJP("initialization", factory.makeConstructorSig("1", "com.seldevia.fc.client.search.impl.generation.docbase.compilation.expression.DfValueRangeAttrExpressionGenerator", "com.seldevia.fc.client.search.impl.definition.expression.DfValueRangeAttrExpression:", "valueRangeAttrExpression:", ""), 33);
        } catch (ClassNotFoundException e) {
            // The class looks itself up by name, and if that fails this error stops class
            // initialization, so no instance can be created and later uses of the class fail.
            throw new ExceptionInInitializerError(e);
        }
    }
}
