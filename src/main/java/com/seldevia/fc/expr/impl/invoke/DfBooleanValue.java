/*
 * Wraps a single boolean as a value on top of DfValueAdapter. The constructor stores it, asString
 * and asBoolean read it back, hashCode matches java.lang.Boolean, compareTo refines the adapter's
 * ordering so false sorts before true, and getTypeString names the type. Every member here except
 * hashCode reports to TracingAspect with before advice, after-returning advice carrying the
 * result, and after-throwing advice followed by a rethrow. Each traced member builds its join
 * point lazily from its own static part and reuses it across its advice calls.
 */
package com.seldevia.fc.expr.impl.invoke;

import com.seldevia.fc.common.IDfValue;
import com.seldevia.fc.tracing.impl.aspects.BaseTracingAspect;
import com.seldevia.fc.tracing.impl.aspects.TracingAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

final class DfBooleanValue extends DfValueAdapter
{

    public DfBooleanValue(boolean v)
    {
        super(0);
        // Each join point made here carries v boxed through Conversions.booleanObject, so advice
        // sees the argument; for example, new DfBooleanValue(true) reports Boolean true.
        JoinPoint point = null;
        try
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_4, this, this, Conversions.booleanObject(v));
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            // Stored between the before and the after-returning advice, so the after-returning
            // advice runs on an instance whose value is already set.
            m_value = v;
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_4, this, this, Conversions.booleanObject(v));
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$6$509ea924(point);
            }
        }
        catch (Throwable t)
        {
            // Reached also when a before or after-returning advice call throws, not only when the
            // body does. After this advice, the same throwable is rethrown.
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_4, this, this, Conversions.booleanObject(v));
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t, point);
            }
            throw t;
        }
    }

    public String asString()
    {
        JoinPoint point = null;
        try
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_0, this, this);
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            // Held in a local so the after-returning advice receives the same String object that
            // is returned.
            String result = m_value ? "true" : "false";
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_0, this, this);
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point);
            }
            return result;
        }
        catch (Throwable t)
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_0, this, this);
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t, point);
            }
            throw t;
        }
    }

    public boolean asBoolean()
    {
        JoinPoint point = null;
        try
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_1, this, this);
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            boolean result = m_value;
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                // Boxed only when the gate passes, so no Boolean is made for untraced calls.
                Object returned = Conversions.booleanObject(result);
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_1, this, this);
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returned, point);
            }
            return result;
        }
        catch (Throwable t)
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_1, this, this);
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t, point);
            }
            throw t;
        }
    }

    /**
     * Takes no part in tracing. True hashes as Boolean.TRUE (1231) and false as Boolean.FALSE
     * (1237), the same as java.lang.Boolean.
     */
    public int hashCode()
    {
        if(m_value)
            return Boolean.TRUE.hashCode();
        else
            return Boolean.FALSE.hashCode();
    }

    public int compareTo(IDfValue value)
    {
        JoinPoint point = null;
        try
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_2, this, this, value);
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            // A nonzero result from DfValueAdapter is kept, and only a 0 is refined by the boolean
            // values. For example, with this true and value false, super gives 0, then
            // value.asBoolean() is false, which is unequal to true, so retval becomes 1; with both
            // true, retval stays 0. The refinement calls value.asBoolean(), so value must answer
            // it whenever super returns 0.
            int retval = super.compareTo(value);
            // Same type: order false before true
            if (retval == 0 && value.asBoolean() != m_value)
                retval = m_value ? 1 : -1;
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                // Boxed through Conversions.intObject so the int can be handed to the
                // after-returning advice as an Object, like the String results elsewhere.
                Object returned = Conversions.intObject(retval);
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_2, this, this, value);
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returned, point);
            }
            return retval;
        }
        catch (Throwable t)
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_2, this, this, value);
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t, point);
            }
            throw t;
        }
    }

    protected String getTypeString()
    {
        JoinPoint point = null;
        try
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_3, this, this);
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            // The same name for both values; it does not depend on m_value.
            String result = "Boolean";
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_3, this, this);
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point);
            }
            return result;
        }
        catch (Throwable t)
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_3, this, this);
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t, point);
            }
            throw t;
        }
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
    {
        // The cast to the erased T is unchecked, so the throwable leaves unchanged without a
        // throws clause for its real type.
        throw (T) thrown;
    }

    /**
     * Assigned only in the constructor, and no method of this class changes it afterwards.
     * asString, asBoolean, hashCode and compareTo all read it.
     */
    private boolean m_value;

    /**
     * One static part per traced member: 0 for asString, 1 for asBoolean, 2 for compareTo, 3 for
     * getTypeString and 4 for the constructor.
     */
    private static final JoinPoint.StaticPart ajc$tjp_0;
    private static final JoinPoint.StaticPart ajc$tjp_1;
    private static final JoinPoint.StaticPart ajc$tjp_2;
    private static final JoinPoint.StaticPart ajc$tjp_3;
    private static final JoinPoint.StaticPart ajc$tjp_4;

    static 
    {
        try
        {
            // Class.forName declares the checked ClassNotFoundException, so the body sits in a
            // try, and anything caught is thrown on through rethrow$.
            Factory factory = new Factory("DfBooleanValue.java", Class.forName("com.seldevia.fc.expr.impl.invoke.DfBooleanValue"));
            ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "asString", "com.seldevia.fc.expr.impl.invoke.DfBooleanValue", "", "", "", "java.lang.String"), 21);
            ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "asBoolean", "com.seldevia.fc.expr.impl.invoke.DfBooleanValue", "", "", "", "boolean"), 26);
            ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "compareTo", "com.seldevia.fc.expr.impl.invoke.DfBooleanValue", "com.seldevia.fc.common.IDfValue:", "v:", "", "int"), 39);
            ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "getTypeString", "com.seldevia.fc.expr.impl.invoke.DfBooleanValue", "", "", "", "java.lang.String"), 50);
            ajc$tjp_4 = factory.makeSJP("initialization", factory.makeConstructorSig("1", "com.seldevia.fc.expr.impl.invoke.DfBooleanValue", "boolean:", "v:", ""), 16);
        }
        catch (Throwable t)
        {
            // The JVM reports a non-Error throwable from a static initializer as
            // ExceptionInInitializerError, and later uses of the class then fail with
            // NoClassDefFoundError.
            throw rethrow$(t);
        }
    }
}
