/*
 * Supplies the English XPath error resources by inheriting everything from XPATHErrorResources,
 * and adds only tracing of its own construction. A static join-point description is built once
 * when the class loads. The constructor turns it into a join point and passes that to
 * TracingAspect before construction returns, after it returns, or when it throws. Each of these
 * advice calls first checks BaseTracingAspect.ajc$if_0.
 */
package com.seldevia.xml.xpath.res;

import com.seldevia.fc.tracing.impl.aspects.BaseTracingAspect;
import com.seldevia.fc.tracing.impl.aspects.TracingAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/** Error resources for {@literal "English"}. */
public class XPATHErrorResources_en extends XPATHErrorResources
{
    // Static join point describing this constructor, used by the tracing aspect
    static
    {
        // Any failure here, including a class that cannot be found, is rethrown unchanged, so
        // class initialization fails and the static part is never left unset.
        try
        {
            Factory factory = new Factory("XPATHErrorResources_en.java",
                    Class.forName("com.seldevia.xml.xpath.res.XPATHErrorResources_en"));
            // The resulting static part is stored in the final field that every constructor call
            // reads.
            ajc$initialization_com_seldevia_xml_xpath_res_XPATHErrorResources_en = factory.makeSJP("initialization",
                    factory.makeConstructorSig("1", "com.seldevia.xml.xpath.res.XPATHErrorResources_en", "", "", ""),
                    68);
        }
        catch (Throwable thrown)
        {
            throw rethrow$(thrown);
        }
    }
    
    public XPATHErrorResources_en()
    {
        JoinPoint point = null;
        try
        {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                // The join point is created lazily and then reused, so the before, after-returning
                // and after-throwing advice all receive the same object.
                if (point == null) {
                    point = Factory.makeJP(ajc$initialization_com_seldevia_xml_xpath_res_XPATHErrorResources_en, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(ajc$initialization_com_seldevia_xml_xpath_res_XPATHErrorResources_en, this, this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$6$509ea924(point);
            }
        }
        catch (Throwable thrown)
        {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(ajc$initialization_com_seldevia_xml_xpath_res_XPATHErrorResources_en, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(thrown, point);
            }
            // Rethrown after the advice runs, so callers still see the original throwable.
            throw thrown;
        }
    }
    
    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
    {
        // The cast is unchecked and erased, so the throwable leaves unchanged even when it is
        // checked; the return type only lets callers write throw rethrow$(...).
        throw (T) thrown;
    }
    
    private static final JoinPoint.StaticPart ajc$initialization_com_seldevia_xml_xpath_res_XPATHErrorResources_en;
}
