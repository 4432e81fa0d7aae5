/*
 * Wraps one named int value as a single-row result behind the typed-data iterator contract. The
 * constructor builds a one-attribute type, fills a TypedData row against it and arms a flag, then
 * next hands out that row once and reports exhaustion afterwards. The constructor and getId run
 * inside tracing hooks that fire before the body, after a normal return and after a throw, each
 * only while BaseTracingAspect.ajc$if_0 returns true.
 */
package com.seldevia.fc.client.impl.dql;

import com.seldevia.fc.client.impl.typeddata.Attribute;
import com.seldevia.fc.client.impl.typeddata.ILiteType;
import com.seldevia.fc.client.impl.typeddata.ITypedDataIterator;
import com.seldevia.fc.client.impl.typeddata.LiteType;
import com.seldevia.fc.client.impl.typeddata.TypedData;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.tracing.impl.aspects.BaseTracingAspect;
import com.seldevia.fc.tracing.impl.aspects.TracingAspect;

import java.util.NoSuchElementException;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class DqlCountIterator
    implements ITypedDataIterator
{

    /**
     * The only row this iterator yields; it is built once and returned by reference from next.
     */
    TypedData m_data;
    boolean m_hasNext;
    /**
     * One-attribute type shared by m_data and handed out by getType.
     */
    ILiteType s_type;

    DqlCountIterator(String attributeName, int value)
    {
        // Created by whichever hook fires first and reused by later hooks of the same call, so no
        // JoinPoint is allocated when tracing is off.
        JoinPoint joinPoint = null;
        try
        {
            // tracing hooks around the constructor body
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(joinPoint == null)
                    joinPoint = Factory.makeJP(constructorJoinPoint, this, this, attributeName, Conversions.intObject(value));
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            // The attribute is added before the TypedData is built from this type, so the row is
            // created against the finished one-column layout.
            s_type = new LiteType();
            s_type.addAttr(new Attribute(0, attributeName, false, 1, 0));
            // Example: new DqlCountIterator("count", 5) yields one row whose count attribute holds
            // 5.
            m_hasNext = true;
            (m_data = new TypedData(s_type)).setInt(attributeName, value);
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(joinPoint == null)
                    joinPoint = Factory.makeJP(constructorJoinPoint, this, this, attributeName, Conversions.intObject(value));
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$6$509ea924(joinPoint);
            }
        }
        catch(Throwable throwable)
        {
            // The failure is reported to the aspect first, then the original throwable is rethrown
            // unchanged.
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(joinPoint == null)
                    joinPoint = Factory.makeJP(constructorJoinPoint, this, this, attributeName, Conversions.intObject(value));
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinPoint);
            }
            throw throwable;
        }
    }

    public boolean hasNext() throws DfException
    {
        return m_hasNext;
    }

    /**
     * Returns 0 on every call; the after-returning hook receives that value boxed as an Integer.
     */
    public int getId() throws DfException
    {
        JoinPoint joinPoint = null;
        try
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(joinPoint == null)
                    joinPoint = Factory.makeJP(getIdJoinPoint, this, this);
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            int result = 0;
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                Object returned = Conversions.intObject(result);
                if(joinPoint == null)
                    joinPoint = Factory.makeJP(getIdJoinPoint, this, this);
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returned, joinPoint);
            }
            return result;
        }
        catch(Throwable throwable)
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(joinPoint == null)
                    joinPoint = Factory.makeJP(getIdJoinPoint, this, this);
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinPoint);
            }
            throw throwable;
        }
    }

    /**
     * Example: the first call returns the row and clears m_hasNext, so hasNext turns false and a
     * second call throws NoSuchElementException.
     */
    public TypedData next()
        throws DfException, NoSuchElementException
    {
        if(hasNext())
        {
            m_hasNext = false;
            return m_data;
        } else
        {
            throw new NoSuchElementException();
        }
    }

    /**
     * Does not touch m_hasNext, so a row not yet taken can still be read after close.
     */
    public void close()
    {
    }

    public ILiteType getType()
    {
        return s_type;
    }

    /**
     * Static join point descriptions built once in the static initializer; Factory.makeJP joins
     * them with each call's target and arguments.
     */
    private static final JoinPoint.StaticPart constructorJoinPoint;

    private static final JoinPoint.StaticPart getIdJoinPoint;

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable)
        throws T
    {
        throw (T) throwable;
    }

    /**
     * If Class.forName or signature building throws, sneakyThrow lets that throwable leave the
     * initializer, so the class fails to initialize.
     */
    static 
    {
        try
        {
            Factory factory = new Factory("DqlCountIterator.java", Class.forName("com.seldevia.fc.client.impl.dql.DqlCountIterator"));
            getIdJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getId", "com.seldevia.fc.client.impl.dql.DqlCountIterator", "", "", "com.seldevia.fc.common.DfException:", "int"), 31);
            constructorJoinPoint = factory.makeSJP("initialization", factory.makeConstructorSig("0", "com.seldevia.fc.client.impl.dql.DqlCountIterator", "java.lang.String:int:", "attributeName:value:", ""), 17);
        }
        catch(Throwable throwable)
        {
            throw sneakyThrow(throwable);
        }
    }
}
