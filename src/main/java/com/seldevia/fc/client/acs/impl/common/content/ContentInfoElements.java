/*
 * Holds two arrays of IContentInfoDataElement, the data and resource arrays given at construction,
 * and hands each back unchanged. Every constructor and getter call is reported to TracingAspect
 * whenever BaseTracingAspect.ajc$if_0() returns true. Each method builds its JoinPoint only when a
 * hook first needs it, then reuses it for the before, after-returning and after-throwing calls.
 * The static StaticPart fields are set once at class load, before any instance or getter can use
 * them.
 */
package com.seldevia.fc.client.acs.impl.common.content;

import com.seldevia.fc.client.acs.internal.IContentInfoDataElement;
import com.seldevia.fc.tracing.impl.aspects.BaseTracingAspect;
import com.seldevia.fc.tracing.impl.aspects.TracingAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ContentInfoElements
{
    /**
     * Stored by reference as passed in, with no copy, so later changes the caller makes to the
     * array show through getDataElements; null is kept and returned as null.
     */
    private IContentInfoDataElement m_dataElements[];
    private IContentInfoDataElement m_resourceElements[];
    /**
     * Describes the getDataElements execution; it is built in the static block and handed to
     * Factory.makeJP on each traced call.
     */
    private static final JoinPoint.StaticPart ajc$tjp_0;
    /**
     * Same role for getResourceElements.
     */
    private static final JoinPoint.StaticPart ajc$tjp_1;
    /**
     * Same role for the constructor, whose join point also carries both array arguments.
     */
    private static final JoinPoint.StaticPart ajc$tjp_2;

    public ContentInfoElements(IContentInfoDataElement dataElements[], IContentInfoDataElement resourceElements[])
    {
        // Starts null so the join point is only created if a hook fires; the later null checks
        // reuse it, so one call's hooks all see the same object.
        JoinPoint joinPoint = null;
        try
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(joinPoint == null)
                    joinPoint = Factory.makeJP(ajc$tjp_2, this, this, dataElements, resourceElements);
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            // Assigned after the before hook, so the tracer runs while both fields are still
            // unset.
            m_dataElements = dataElements;
            m_resourceElements = resourceElements;
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(joinPoint == null)
                    joinPoint = Factory.makeJP(ajc$tjp_2, this, this, dataElements, resourceElements);
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$6$509ea924(joinPoint);
            }
            return;
        }
        catch(Throwable throwable)
        {
            // On any throwable the tracer is told first, creating the join point here if no
            // earlier hook did, then the same throwable is rethrown unchanged.
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(joinPoint == null)
                    joinPoint = Factory.makeJP(ajc$tjp_2, this, this, dataElements, resourceElements);
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinPoint);
            }
            throw throwable;
        }
    }

    public IContentInfoDataElement[] getDataElements()
    {
        JoinPoint joinPoint = null;
        try
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(joinPoint == null)
                    joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            IContentInfoDataElement dataElements[] = m_dataElements;
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(joinPoint == null)
                    joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
                // The after-returning hook receives the array being returned, so the trace can
                // record the result.
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(dataElements, joinPoint);
            }
            return dataElements;
        }
        catch(Throwable throwable)
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(joinPoint == null)
                    joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinPoint);
            }
            throw throwable;
        }
    }

    public IContentInfoDataElement[] getResourceElements()
    {
        JoinPoint joinPoint = null;
        try
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(joinPoint == null)
                    joinPoint = Factory.makeJP(ajc$tjp_1, this, this);
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            // Same pattern as getDataElements, but using ajc$tjp_1 and the resource array.
            IContentInfoDataElement resourceElements[] = m_resourceElements;
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(joinPoint == null)
                    joinPoint = Factory.makeJP(ajc$tjp_1, this, this);
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(resourceElements, joinPoint);
            }
            return resourceElements;
        }
        catch(Throwable throwable)
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(joinPoint == null)
                    joinPoint = Factory.makeJP(ajc$tjp_1, this, this);
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinPoint);
            }
            throw throwable;
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }

    static 
    {
        try
        {
            // Looks up the class by its own name; if this or any factory call fails, the throwable
            // goes through rethrow and class initialization fails, leaving the class unusable.
            Factory factory = new Factory("ContentInfoElements.java", Class.forName("com.seldevia.fc.client.acs.impl.common.content.ContentInfoElements"));
            ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getDataElements", "com.seldevia.fc.client.acs.impl.common.content.ContentInfoElements", "", "", "", "[Lcom.seldevia.fc.client.acs.internal.IContentInfoDataElement;"), 27);
            ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getResourceElements", "com.seldevia.fc.client.acs.impl.common.content.ContentInfoElements", "", "", "", "[Lcom.seldevia.fc.client.acs.internal.IContentInfoDataElement;"), 37);
            ajc$tjp_2 = factory.makeSJP("initialization", factory.makeConstructorSig("1", "com.seldevia.fc.client.acs.impl.common.content.ContentInfoElements", "[Lcom.seldevia.fc.client.acs.internal.IContentInfoDataElement;:[Lcom.seldevia.fc.client.acs.internal.IContentInfoDataElement;:", "dataElements:resourceElements:", ""), 16);
        }
        catch(Throwable throwable)
        {
            // rethrow never returns; the throw here tells the language the block ends abruptly, so
            // the final static fields still count as definitely assigned.
            throw rethrow(throwable);
        }
    }
}
