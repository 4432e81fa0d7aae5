/*
 * Walks a search expression tree to find out whether it contains any full-text expression,
 * recording the answer in one boolean that isFulltextExpressionPresent reads back after the walk.
 * Double dispatch through acceptVisitor routes nested sets back into visit(IDfExpressionSet) and
 * full-text nodes into visit(IDfFullTextExpression), which sets the flag. Once the flag is set,
 * every set loop still running stops early. Each constructor and method body is wrapped by
 * TracingAspect hooks for before, after a normal return and after a throw, which run only while
 * BaseTracingAspect.ajc$if_0() is true.
 */
package com.seldevia.fc.client.search.impl.definition.dqlhint;

import com.seldevia.fc.client.IDfEnumeration;
import com.seldevia.fc.client.search.DfExpressionVisitor;
import com.seldevia.fc.client.search.DfSearchException;
import com.seldevia.fc.client.search.IDfExpression;
import com.seldevia.fc.client.search.IDfExpressionSet;
import com.seldevia.fc.client.search.IDfFullTextExpression;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.tracing.impl.aspects.BaseTracingAspect;
import com.seldevia.fc.tracing.impl.aspects.TracingAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Visitor of IDfExpressionSet which checks whether full-text expression is present in DQL hint
 */
public class FulltextExpressionVisitor extends DfExpressionVisitor
{
    /**
     * Flag indicating whether full-text query is used within fetched hints
     */
    private boolean m_isFulltextClausePresent;

    /**
     * Static descriptors of the four traced points: the two visit overloads, the getter and the
     * constructor. They are built once in the static block and shared by all instances whenever a
     * per-call JoinPoint is made from them.
     */
    private static final JoinPoint.StaticPart visitSetJoinPoint;
    private static final JoinPoint.StaticPart visitFulltextJoinPoint;
    private static final JoinPoint.StaticPart isFulltextPresentJoinPoint;
    private static final JoinPoint.StaticPart constructorJoinPoint;

    /* static join points used by the tracing aspect */
    static {
        try {
            // The Factory is tied to this class by name, and Class.forName can throw a checked
            // exception, which is why the whole setup sits in a try that catches Throwable.
            Factory factory = new Factory("FulltextExpressionVisitor.java", Class.forName("com.seldevia.fc.client.search.impl.definition.dqlhint.FulltextExpressionVisitor"));
            visitSetJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "visit", "com.seldevia.fc.client.search.impl.definition.dqlhint.FulltextExpressionVisitor", "com.seldevia.fc.client.search.IDfExpressionSet:", "expr:", "com.seldevia.fc.common.DfException:", "void"), 18);
            visitFulltextJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "visit", "com.seldevia.fc.client.search.impl.definition.dqlhint.FulltextExpressionVisitor", "com.seldevia.fc.client.search.IDfFullTextExpression:", "expr:", "com.seldevia.fc.client.search.DfSearchException:", "void"), 28);
            isFulltextPresentJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isFulltextExpressionPresent", "com.seldevia.fc.client.search.impl.definition.dqlhint.FulltextExpressionVisitor", "", "", "", "boolean"), 33);
            constructorJoinPoint = factory.makeSJP("initialization", factory.makeConstructorSig("1", "com.seldevia.fc.client.search.impl.definition.dqlhint.FulltextExpressionVisitor", "", "", ""), 14);
        } catch (Throwable t) {
            // sneakyThrow always throws, so putting throw in front of it ends the block on every
            // failing path and the final fields count as definitely assigned. Any failure here
            // surfaces when the class is first initialized.
            throw sneakyThrow(t);
        }
    }

    public FulltextExpressionVisitor()
    {
        // The JoinPoint is created lazily, at most once per call and only when tracing is on, so
        // with tracing off no object is allocated.
        JoinPoint thisJoinPoint = null;
        try {
            // Every hook call is gated on this check, so the before, after-returning and
            // after-throwing hooks run only while tracing is active.
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (thisJoinPoint == null) {
                    thisJoinPoint = Factory.makeJP(constructorJoinPoint, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(thisJoinPoint);
            }
            // Each visitor starts with no full-text hit. The flag is only set to true afterwards
            // and never cleared, so an independent check needs a fresh instance.
            m_isFulltextClausePresent = false;
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (thisJoinPoint == null) {
                    thisJoinPoint = Factory.makeJP(constructorJoinPoint, this, this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$6$509ea924(thisJoinPoint);
            }
        } catch (Throwable t) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (thisJoinPoint == null) {
                    thisJoinPoint = Factory.makeJP(constructorJoinPoint, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t, thisJoinPoint);
            }
            // The throwable is rethrown unchanged after the after-throwing hook, so tracing does
            // not change what the caller receives.
            throw t;
        }
    }

    @Override
    public void visit(final IDfExpressionSet expr) throws DfException
    {
        JoinPoint thisJoinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (thisJoinPoint == null) {
                    thisJoinPoint = Factory.makeJP(visitSetJoinPoint, this, this, expr);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(thisJoinPoint);
            }
            // Children are taken in enumeration order. An empty set runs no iteration and leaves
            // the flag as it was.
            IDfEnumeration children = expr.getExpressions();
            // Testing the flag cuts the walk short: for children [attribute, full-text,
            // attribute], the second child sets the flag and the third is never visited. The same
            // test also stops outer loops once a nested set has found a hit.
            while (children.hasMoreElements() && !m_isFulltextClausePresent)
            {
                IDfExpression expression = (IDfExpression) children.nextElement();
                // acceptVisitor dispatches back into the visit overload for the child's type, so a
                // nested set recurses into this method and a full-text child lands in
                // visit(IDfFullTextExpression).
                expression.acceptVisitor(this);
            }
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (thisJoinPoint == null) {
                    thisJoinPoint = Factory.makeJP(visitSetJoinPoint, this, this, expr);
                }
                // A null result is passed because the method is void and the after-returning hook
                // takes an Object.
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, thisJoinPoint);
            }
        } catch (Throwable t) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (thisJoinPoint == null) {
                    thisJoinPoint = Factory.makeJP(visitSetJoinPoint, this, this, expr);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t, thisJoinPoint);
            }
            throw t;
        }
    }

    /**
     * Only the presence of a full-text expression matters here; the expression's content is never
     * read.
     */
    @Override
    public void visit(final IDfFullTextExpression expr) throws DfSearchException
    {
        JoinPoint thisJoinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (thisJoinPoint == null) {
                    thisJoinPoint = Factory.makeJP(visitFulltextJoinPoint, this, this, expr);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(thisJoinPoint);
            }
            /* mark flag, which indicates visited full text expression */
            m_isFulltextClausePresent = true;
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (thisJoinPoint == null) {
                    thisJoinPoint = Factory.makeJP(visitFulltextJoinPoint, this, this, expr);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, thisJoinPoint);
            }
        } catch (Throwable t) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (thisJoinPoint == null) {
                    thisJoinPoint = Factory.makeJP(visitFulltextJoinPoint, this, this, expr);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t, thisJoinPoint);
            }
            throw t;
        }
    }

    public boolean isFulltextExpressionPresent()
    {
        JoinPoint thisJoinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (thisJoinPoint == null) {
                    thisJoinPoint = Factory.makeJP(isFulltextPresentJoinPoint, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(thisJoinPoint);
            }
            // Returns what the walks so far have recorded, which is false before any full-text
            // expression has been visited.
            boolean ret = this.m_isFulltextClausePresent;
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                // The primitive is boxed only inside the tracing branch, because the
                // after-returning hook takes the result as an Object.
                Object result = Conversions.booleanObject(ret);
                if (thisJoinPoint == null) {
                    thisJoinPoint = Factory.makeJP(isFulltextPresentJoinPoint, this, this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, thisJoinPoint);
            }
            return ret;
        } catch (Throwable t) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (thisJoinPoint == null) {
                    thisJoinPoint = Factory.makeJP(isFulltextPresentJoinPoint, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t, thisJoinPoint);
            }
            throw t;
        }
    }

    /* rethrows any throwable without wrapping it */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so any Throwable, checked or not,
        // propagates unwrapped without being declared. The RuntimeException return type only lets
        // callers write throw sneakyThrow(t).
        throw (T) thrown;
    }
}
