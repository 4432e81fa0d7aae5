/*
 * Holds an expression string together with a flag for whether that expression is positive. Both
 * fields are set once in a constructor, and no method here changes them afterwards; they are only
 * read through getExpression and isPositive. The one-argument constructor defaults the polarity to
 * positive, while the two-argument one takes it from the caller. Each constructor and getter runs
 * TracingAspect before, after-returning and after-throwing hooks when BaseTracingAspect.ajc$if_0()
 * is true, using descriptors prepared once in the static block.
 */
package com.seldevia.fc.client.search.impl.definition.expression;

import com.seldevia.fc.tracing.impl.aspects.BaseTracingAspect;
import com.seldevia.fc.tracing.impl.aspects.TracingAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Simple bean class keeping expression string and polarity flag.
 */
class DfExtExprStatus
{
    // expression string
    private String m_expression;

    // is the expression's polarity positive?
    private boolean m_positive;

    /**
     * There is one static descriptor per traced member. The two constructors need separate
     * descriptors because their parameter lists, and so the arguments passed to tracing, differ.
     */
    private static final JoinPoint.StaticPart getExpressionJoinPoint;
    private static final JoinPoint.StaticPart isPositiveJoinPoint;
    private static final JoinPoint.StaticPart constructorExprJoinPoint;
    private static final JoinPoint.StaticPart constructorExprPositiveJoinPoint;

    /* static join points used by the tracing aspect */
    static {
        try {
            // Class.forName may throw a checked exception, so the setup runs inside a try that
            // catches Throwable.
            Factory factory = new Factory("DfExtExprStatus.java", Class.forName("com.seldevia.fc.client.search.impl.definition.expression.DfExtExprStatus"));
            getExpressionJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getExpression", "com.seldevia.fc.client.search.impl.definition.expression.DfExtExprStatus", "", "", "", "java.lang.String"), 53);
            isPositiveJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isPositive", "com.seldevia.fc.client.search.impl.definition.expression.DfExtExprStatus", "", "", "", "boolean"), 63);
            constructorExprJoinPoint = factory.makeSJP("initialization", factory.makeConstructorSig("0", "com.seldevia.fc.client.search.impl.definition.expression.DfExtExprStatus", "java.lang.String:", "expression:", ""), 41);
            constructorExprPositiveJoinPoint = factory.makeSJP("initialization", factory.makeConstructorSig("0", "com.seldevia.fc.client.search.impl.definition.expression.DfExtExprStatus", "java.lang.String:boolean:", "expression:positive:", ""), 41);
        } catch (Throwable t) {
            // Because sneakyThrow never returns normally, this throw leaves every path through the
            // block either assigning all four final fields or ending abruptly.
            throw sneakyThrow(t);
        }
    }

    DfExtExprStatus(final String expression) {
        // Built lazily and reused by all three hooks of this call, so at most one JoinPoint is
        // allocated per construction and none with tracing off.
        JoinPoint thisJoinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (thisJoinPoint == null) {
                    thisJoinPoint = Factory.makeJP(constructorExprJoinPoint, this, this, expression);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(thisJoinPoint);
            }
            // The null check only runs when assertions are enabled. Without them a null expression
            // is stored and later returned as null by getExpression.
            assert expression != null;
            this.m_expression = expression;
            // A single-argument status is always positive: new DfExtExprStatus("x") gives
            // isPositive() true.
            this.m_positive = true;
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (thisJoinPoint == null) {
                    thisJoinPoint = Factory.makeJP(constructorExprJoinPoint, this, this, expression);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$6$509ea924(thisJoinPoint);
            }
        } catch (Throwable t) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (thisJoinPoint == null) {
                    thisJoinPoint = Factory.makeJP(constructorExprJoinPoint, this, this, expression);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t, thisJoinPoint);
            }
            // Rethrows the original throwable after the after-throwing hook, so callers see the
            // same failure with or without tracing.
            throw t;
        }
    }

    DfExtExprStatus(final String expression, final boolean positive) {
        JoinPoint thisJoinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (thisJoinPoint == null) {
                    // The boolean argument is boxed because the JoinPoint receives the traced
                    // arguments as Objects.
                    thisJoinPoint = Factory.makeJP(constructorExprPositiveJoinPoint, this, this, expression, Conversions.booleanObject(positive));
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(thisJoinPoint);
            }
            assert expression != null;
            this.m_expression = expression;
            // Polarity comes straight from the caller: new DfExtExprStatus("x", false) gives
            // isPositive() false while getExpression() still returns "x".
            this.m_positive = positive;
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (thisJoinPoint == null) {
                    thisJoinPoint = Factory.makeJP(constructorExprPositiveJoinPoint, this, this, expression, Conversions.booleanObject(positive));
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$6$509ea924(thisJoinPoint);
            }
        } catch (Throwable t) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (thisJoinPoint == null) {
                    thisJoinPoint = Factory.makeJP(constructorExprPositiveJoinPoint, this, this, expression, Conversions.booleanObject(positive));
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t, thisJoinPoint);
            }
            throw t;
        }
    }

    public String getExpression() {
        JoinPoint thisJoinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (thisJoinPoint == null) {
                    thisJoinPoint = Factory.makeJP(getExpressionJoinPoint, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(thisJoinPoint);
            }
            // Returns the stored reference itself, and the after-returning hook receives that same
            // String.
            String ret = this.m_expression;
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (thisJoinPoint == null) {
                    thisJoinPoint = Factory.makeJP(getExpressionJoinPoint, this, this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(ret, thisJoinPoint);
            }
            return ret;
        } catch (Throwable t) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (thisJoinPoint == null) {
                    thisJoinPoint = Factory.makeJP(getExpressionJoinPoint, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t, thisJoinPoint);
            }
            throw t;
        }
    }

    public boolean isPositive() {
        JoinPoint thisJoinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (thisJoinPoint == null) {
                    thisJoinPoint = Factory.makeJP(isPositiveJoinPoint, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(thisJoinPoint);
            }
            boolean ret = this.m_positive;
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                // Boxing happens only inside the tracing branch, so with tracing off the getter
                // returns the primitive without allocating.
                Object result = Conversions.booleanObject(ret);
                if (thisJoinPoint == null) {
                    thisJoinPoint = Factory.makeJP(isPositiveJoinPoint, this, this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, thisJoinPoint);
            }
            return ret;
        } catch (Throwable t) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (thisJoinPoint == null) {
                    thisJoinPoint = Factory.makeJP(isPositiveJoinPoint, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t, thisJoinPoint);
            }
            throw t;
        }
    }

    /* rethrows any throwable without wrapping it */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred at the call site and erased at run time, so the throwable leaves
        // unchanged, neither declared nor wrapped.
        throw (T) thrown;
    }
}
