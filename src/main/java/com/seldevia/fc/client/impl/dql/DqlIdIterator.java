/*
 * Wraps one named IDfId value as a single-row result that a caller reads through the typed-data
 * iterator contract. The constructor declares a one-attribute type, stores the id into a TypedData
 * row built from it and sets a flag that next clears when it hands the row out. The constructor
 * and getId run inside tracing hooks for entry, normal return and throw, each firing only while
 * BaseTracingAspect.ajc$if_0 returns true.
 */
package com.seldevia.fc.client.impl.dql;

import com.seldevia.fc.client.impl.typeddata.Attribute;
import com.seldevia.fc.client.impl.typeddata.ILiteType;
import com.seldevia.fc.client.impl.typeddata.ITypedDataIterator;
import com.seldevia.fc.client.impl.typeddata.LiteType;
import com.seldevia.fc.client.impl.typeddata.TypedData;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.tracing.impl.aspects.BaseTracingAspect;
import com.seldevia.fc.tracing.impl.aspects.TracingAspect;

import java.util.NoSuchElementException;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class DqlIdIterator
    implements ITypedDataIterator
{

    /**
     * The single row returned by next; the same instance every time it is handed out.
     */
    TypedData m_data;
    boolean m_hasNext;
    /**
     * Type used to build m_data and returned as-is by getType.
     */
    ILiteType s_type;

    DqlIdIterator(String attributeName, IDfId value)
    {
        // Stays null unless a hook fires; the first hook builds it with the constructor arguments
        // and the later hook reuses it.
        JoinPoint joinPoint = null;
        try
        {
            // tracing hooks around the constructor body
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(joinPoint == null)
                    joinPoint = Factory.makeJP(constructorJoinPoint, this, this, attributeName, value);
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            // The type gets its one attribute before the TypedData is built from it, so the row is
            // created against the finished one-column layout.
            s_type = new LiteType();
            s_type.addAttr(new Attribute(0, attributeName, false, 3, 0));
            // Example: new DqlIdIterator("id", someId) yields one row whose id attribute holds
            // someId.
            m_hasNext = true;
            (m_data = new TypedData(s_type)).setId(attributeName, value);
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(joinPoint == null)
                    joinPoint = Factory.makeJP(constructorJoinPoint, this, this, attributeName, value);
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$6$509ea924(joinPoint);
            }
        }
        catch(Throwable throwable)
        {
            // The aspect sees the throwable before it is rethrown unchanged to the caller.
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(joinPoint == null)
                    joinPoint = Factory.makeJP(constructorJoinPoint, this, this, attributeName, value);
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
     * Returns 0 on every call; the after-returning hook receives it boxed as an Integer.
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
     * Single-shot: the first call returns m_data and clears m_hasNext, and any later call throws
     * NoSuchElementException.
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
     * Leaves m_hasNext unchanged, so an untaken row can still be read after close.
     */
    public void close()
    {
    }

    public ILiteType getType()
    {
        return s_type;
    }

    /**
     * Built once in the static initializer; each traced call pairs it with its own target and
     * arguments through Factory.makeJP.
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
     * Any throwable from Class.forName or signature building leaves the initializer through
     * sneakyThrow, so the class fails to initialize.
     */
    static 
    {
        try
        {
            Factory factory = new Factory("DqlIdIterator.java", Class.forName("com.seldevia.fc.client.impl.dql.DqlIdIterator"));
            getIdJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getId", "com.seldevia.fc.client.impl.dql.DqlIdIterator", "", "", "com.seldevia.fc.common.DfException:", "int"), 32);
            constructorJoinPoint = factory.makeSJP("initialization", factory.makeConstructorSig("0", "com.seldevia.fc.client.impl.dql.DqlIdIterator", "java.lang.String:com.seldevia.fc.common.IDfId:", "attributeName:value:", ""), 18);
        }
        catch(Throwable throwable)
        {
            throw sneakyThrow(throwable);
        }
    }
}
