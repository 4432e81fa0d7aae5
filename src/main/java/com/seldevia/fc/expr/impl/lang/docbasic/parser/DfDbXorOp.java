/*
 * Defines a parse-tree node that answers jjtAccept by calling visitor.visit(this, data) and
 * returning the visitor's result. Its constructors and jjtAccept fire TracingAspect hooks on
 * entry, on normal return and on a throwable, each only when BaseTracingAspect.ajc$if_0() is true
 * at that moment. The static block builds the join point descriptors once, and every instance
 * reuses them in its events.
 */
package com.seldevia.fc.expr.impl.lang.docbasic.parser;

import com.seldevia.fc.tracing.impl.aspects.BaseTracingAspect;
import com.seldevia.fc.tracing.impl.aspects.TracingAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class DfDbXorOp extends SimpleNode {

    /**
     * Identifies jjtAccept(DfDocbasicParserVisitor, Object) in its trace events; one shared
     * descriptor serves all instances.
     */
    private static final JoinPoint.StaticPart jjtAcceptPoint;
    
    /**
     * One descriptor per constructor, told apart by parameter list: int alone, or DfDocbasicParser
     * then int.
     */
    private static final JoinPoint.StaticPart idConstructorPoint;
    private static final JoinPoint.StaticPart parserConstructorPoint;
    
    static {
		try {
			// Class.forName may throw a checked exception that a static initializer cannot
			// declare, so any failure in this block is caught and passed on below.
			Factory factory = new Factory("DfDbXorOp.java",
					Class.forName("com.seldevia.fc.expr.impl.lang.docbasic.parser.DfDbXorOp"));
			jjtAcceptPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "jjtAccept", "com.seldevia.fc.expr.impl.lang.docbasic.parser.DfDbXorOp", "com.seldevia.fc.expr.impl.lang.docbasic.parser.DfDocbasicParserVisitor:java.lang.Object:", "visitor:data:", "", "java.lang.Object"), 17);
			idConstructorPoint = factory.makeSJP("initialization", factory.makeConstructorSig("1", "com.seldevia.fc.expr.impl.lang.docbasic.parser.DfDbXorOp", "int:", "id:", ""), 8);
			parserConstructorPoint = factory.makeSJP("initialization", factory.makeConstructorSig("1", "com.seldevia.fc.expr.impl.lang.docbasic.parser.DfDbXorOp", "com.seldevia.fc.expr.impl.lang.docbasic.parser.DfDocbasicParser:int:", "p:id:", ""), 12);
		} catch (Throwable err) {
			// sneakyThrow rethrows err itself; its RuntimeException return type exists only so
			// throw can be written here, which lets the final fields count as definitely assigned.
			throw sneakyThrow(err);
		}
	}

    public DfDbXorOp(int id)
    {
        // super(id) comes before the try, so its failures bypass the after-throwing hook.
        super(id);
		// Filled in lazily by whichever enabled hook runs first and then reused, so a traced call
		// builds at most one join point and an untraced call builds none.
		JoinPoint jp = null;
		try {
			// The guard is evaluated anew at every hook, not once per call.
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (jp == null)
					jp = Factory.makeJP(idConstructorPoint, this, this, Conversions.intObject(id));
				aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp);
			}

			// With nothing between the before and after-returning hooks, this reports a completed
			// construction; the variant takes only the join point.
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (jp == null)
					jp = Factory.makeJP(idConstructorPoint, this, this, Conversions.intObject(id));
				aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$6$509ea924(jp);
			}
		} catch (Throwable ex) {
			// A throwable from either hook above is also caught here and reported to the
			// after-throwing hook.
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (jp == null)
					jp = Factory.makeJP(idConstructorPoint, this, this, Conversions.intObject(id));
				aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(ex, jp);
			}
			// Since ex is effectively final and only unchecked exceptions can come from the try
			// block, Java's precise rethrow allows this without a throws clause.
			throw ex;
		}
    }

    /**
     * Traced like the int constructor, but the join point's arguments are the parser p and the
     * boxed id.
     */
    public DfDbXorOp(DfDocbasicParser p, int id)
    {
        super(p, id);
		JoinPoint jp = null;
		try {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (jp == null)
					jp = Factory.makeJP(parserConstructorPoint, this, this, p, Conversions.intObject(id));
				aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp);
			}

			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (jp == null)
					jp = Factory.makeJP(parserConstructorPoint, this, this, p, Conversions.intObject(id));
				aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$6$509ea924(jp);
			}
		} catch (Throwable ex) {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (jp == null)
					jp = Factory.makeJP(parserConstructorPoint, this, this, p, Conversions.intObject(id));
				aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(ex, jp);
			}
			throw ex;
		}
    }

    /**
     * Without tracing this is only visitor.visit(this, data); with tracing, the call is bracketed
     * by the hooks below.
     */
    @Override
    public Object jjtAccept(DfDocbasicParserVisitor visitor, Object data) {
		JoinPoint jp = null;
		try {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (jp == null)
					jp = Factory.makeJP(jjtAcceptPoint, this, this, visitor, data);
				aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp);
			}

			// Overload resolution picks the visitor's visit method for this node type; a null
			// visitor throws NullPointerException, which the catch reports and rethrows.
			Object rv = visitor.visit(this, data);

			// This after-returning variant is given rv, so the trace can record the visitor's
			// result; a throw from the hook is reported as after-throwing.
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (jp == null)
					jp = Factory.makeJP(jjtAcceptPoint, this, this, visitor, data);
				aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(rv, jp);
			}

			return rv;
		} catch (Throwable ex) {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (jp == null)
					jp = Factory.makeJP(jjtAcceptPoint, this, this, visitor, data);
				aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(ex, jp);
			}
			// The original throwable propagates unchanged, so callers see the same failure as
			// without tracing.
			throw ex;
		}
	}

// rethrows any throwable without declaring it
private static <T extends Throwable> RuntimeException sneakyThrow(Throwable ex) throws T { throw (T)ex; }

}
