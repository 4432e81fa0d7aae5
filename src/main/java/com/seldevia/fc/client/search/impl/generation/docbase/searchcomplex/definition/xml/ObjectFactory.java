/*
 * Supplies JAXB with factory methods for the search-definition binding classes: six no-argument
 * creators return fresh instances, and createMapping wraps a JAXBMapping in a JAXBElement under
 * the mapping element name. The constructor and every method share one tracing pattern. When
 * BaseTracingAspect.ajc$if_0() is true, a join point is built from a static part and handed to
 * TracingAspect before the work, after a normal return, and on any throwable, which is then
 * rethrown unchanged. The static parts are built once in the static initializer, and every traced
 * call reads them.
 */
package com.seldevia.fc.client.search.impl.generation.docbase.searchcomplex.definition.xml;

import com.seldevia.fc.tracing.impl.aspects.BaseTracingAspect;
import com.seldevia.fc.tracing.impl.aspects.TracingAspect;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * JAXB scans a class marked with XmlRegistry for its create methods and XmlElementDecl methods, so
 * the method names and return types here define what the binding context can instantiate.
 */
@XmlRegistry
public class ObjectFactory
{
    /**
     * The namespace and local name here must match the XmlElementDecl on createMapping; if they
     * differ, the element JAXB writes no longer matches the declaration it resolves when reading.
     */
    private static final QName _Mapping_QNAME = new QName(
            "http://www.seldevia.com", "mapping");

    /**
     * The constructor does no work of its own beyond tracing. It uses the initialization static
     * part, and its after-returning advice takes no result.
     */
    public ObjectFactory()
    {
        // The join point starts null and is built lazily, at most once per call, then shared by
        // the before, after-returning and after-throwing advice. If the guard is false at every
        // check, no join point object is ever allocated.
        JoinPoint point = null;
        try
        {
            // The guard is evaluated again before each advice rather than cached, so each advice
            // call depends only on the guard's value at that moment.
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                // This null check lets the after-returning or after-throwing branch reuse a join
                // point already built for the before advice, so one call reports a single join
                // point object.
                if (point == null)
                {
                    // The instance is passed as both the executing object and the target; there
                    // are no arguments to record.
                    point = Factory.makeJP(constructorJp, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(
                        point);
            }
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                {
                    point = Factory.makeJP(constructorJp, this, this);
                }
                // This after-returning variant takes only the join point, unlike the method
                // variants further down that also receive the returned object.
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$6$509ea924(
                        point);
            }
        }
        catch (Throwable e)
        {
            // Any throwable from the advice or the body ends up here. It is reported to the
            // after-throwing advice with the same join point, or one built now if none exists yet.
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                {
                    point = Factory.makeJP(constructorJp, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(
                        e, point);
            }
            // The original throwable is rethrown, so tracing never changes what the caller sees.
            throw e;
        }
    }

    /**
     * Returns a new, empty JAXBRelation wrapped in the shared tracing pattern; nothing is cached,
     * so two calls give two distinct objects.
     */
    public JAXBRelation createJAXBRelation()
    {
        JoinPoint point = null;
        try
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                {
                    point = Factory.makeJP(createJAXBRelationJp, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(
                        point);
            }
            // Construction sits between the before and after-returning advice, so a failure inside
            // the JAXBRelation constructor skips the after-returning advice and is reported
            // through the catch block.
            JAXBRelation relation = new JAXBRelation();
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                {
                    point = Factory.makeJP(createJAXBRelationJp, this, this);
                }
                // This after-returning variant receives the created object as well as the join
                // point, so the aspect can record the result.
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(
                        relation, point);
            }
            // The relation is returned only after the after-returning advice has run; if that
            // advice throws, the catch block reports the error and the caller gets no object.
            return relation;
        }
        catch (Throwable e)
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                {
                    point = Factory.makeJP(createJAXBRelationJp, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(
                        e, point);
            }
            throw e;
        }
    }

    /**
     * Returns a fresh, empty JAXBField with the same before, after-returning and after-throwing
     * sequence as the other creators.
     */
    public JAXBField createJAXBField()
    {
        JoinPoint point = null;
        try
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                {
                    // The static part is chosen per method. Reusing another method's static part
                    // here would make the trace report the wrong method signature.
                    point = Factory.makeJP(createJAXBFieldJp, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(
                        point);
            }
            JAXBField field = new JAXBField();
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                {
                    point = Factory.makeJP(createJAXBFieldJp, this, this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(
                        field, point);
            }
            return field;
        }
        catch (Throwable e)
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                {
                    point = Factory.makeJP(createJAXBFieldJp, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(
                        e, point);
            }
            throw e;
        }
    }

    /**
     * Returns a fresh, empty JAXBAlias; the only per-method differences from the sibling creators
     * are the static part and the constructed type.
     */
    public JAXBAlias createJAXBAlias()
    {
        JoinPoint point = null;
        try
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                {
                    point = Factory.makeJP(createJAXBAliasJp, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(
                        point);
            }
            // If this constructor throws, alias is never assigned and only the after-throwing
            // advice runs.
            JAXBAlias alias = new JAXBAlias();
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                {
                    point = Factory.makeJP(createJAXBAliasJp, this, this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(
                        alias, point);
            }
            return alias;
        }
        catch (Throwable e)
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                {
                    point = Factory.makeJP(createJAXBAliasJp, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(
                        e, point);
            }
            throw e;
        }
    }

    /**
     * Returns a fresh, empty JAXBMapping. This is the plain instance factory, distinct from
     * createMapping below, which wraps an existing mapping as an XML element.
     */
    public JAXBMapping createJAXBMapping()
    {
        JoinPoint point = null;
        try
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                {
                    point = Factory.makeJP(createJAXBMappingJp, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(
                        point);
            }
            JAXBMapping mapping = new JAXBMapping();
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                {
                    point = Factory.makeJP(createJAXBMappingJp, this, this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(
                        mapping, point);
            }
            return mapping;
        }
        catch (Throwable e)
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                {
                    point = Factory.makeJP(createJAXBMappingJp, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(
                        e, point);
            }
            throw e;
        }
    }

    /**
     * Returns a fresh, empty JAXBSearchInterface, traced the same way as the other creators.
     */
    public JAXBSearchInterface createJAXBSearchInterface()
    {
        JoinPoint point = null;
        try
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                {
                    point = Factory.makeJP(createJAXBSearchInterfaceJp, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(
                        point);
            }
            JAXBSearchInterface searchInterface = new JAXBSearchInterface();
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                {
                    point = Factory.makeJP(createJAXBSearchInterfaceJp, this, this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(
                        searchInterface, point);
            }
            return searchInterface;
        }
        catch (Throwable e)
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                {
                    point = Factory.makeJP(createJAXBSearchInterfaceJp, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(
                        e, point);
            }
            throw e;
        }
    }

    /**
     * Returns a fresh, empty JAXBSpecialValue; this is the last of the six no-argument creators,
     * and each of them reports through its own static part.
     */
    public JAXBSpecialValue createJAXBSpecialValue()
    {
        JoinPoint point = null;
        try
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                {
                    point = Factory.makeJP(createJAXBSpecialValueJp, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(
                        point);
            }
            JAXBSpecialValue specialValue = new JAXBSpecialValue();
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                {
                    point = Factory.makeJP(createJAXBSpecialValueJp, this, this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(
                        specialValue, point);
            }
            return specialValue;
        }
        catch (Throwable e)
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                {
                    point = Factory.makeJP(createJAXBSpecialValueJp, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(
                        e, point);
            }
            throw e;
        }
    }

    /**
     * The declaration binds the mapping element name in the package namespace to JAXBMapping, and
     * JAXB calls this method to wrap a mapping as that element when writing it.
     */
    @XmlElementDecl(namespace = "http://www.seldevia.com", name = "mapping")
    public JAXBElement<JAXBMapping> createMapping(JAXBMapping value)
    {
        JoinPoint point = null;
        try
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                {
                    // Unlike the no-argument creators, the join point here carries value as its
                    // single argument, so the before advice can see the mapping being wrapped.
                    point = Factory.makeJP(createMappingJp, this, this, value);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(
                        point);
            }
            // A null scope marks the declaration as global rather than local to an enclosing type.
            // The value is passed through as given, with no null check in this method.
            JAXBElement<JAXBMapping> element = new JAXBElement<JAXBMapping>(
                    _Mapping_QNAME, JAXBMapping.class, null, value);
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                {
                    point = Factory.makeJP(createMappingJp, this, this, value);
                }
                // The aspect receives the JAXBElement wrapper, not the bare mapping, as the
                // returned value.
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(
                        element, point);
            }
            return element;
        }
        catch (Throwable e)
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                {
                    point = Factory.makeJP(createMappingJp, this, this, value);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(
                        e, point);
            }
            throw e;
        }
    }

    /**
     * One static part per traced method, plus one for the constructor. Each is assigned exactly
     * once in the static initializer below and then passed to Factory.makeJP on every traced call.
     */
    private static final JoinPoint.StaticPart createJAXBRelationJp;
    private static final JoinPoint.StaticPart createJAXBFieldJp;
    private static final JoinPoint.StaticPart createJAXBAliasJp;
    private static final JoinPoint.StaticPart createJAXBMappingJp;
    private static final JoinPoint.StaticPart createJAXBSearchInterfaceJp;
    private static final JoinPoint.StaticPart createJAXBSpecialValueJp;
    private static final JoinPoint.StaticPart createMappingJp;
    private static final JoinPoint.StaticPart constructorJp;
    /**
     * All eight final static parts must be definitely assigned here; the catch ends in a throw,
     * which is what lets the compiler accept that.
     */
    static
    {
        try
        {
            // The factory records the source file name and the class, which is loaded by its fully
            // qualified name. Renaming or moving the class without updating this string makes
            // Class.forName fail during class initialization.
            org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory(
                    "ObjectFactory.java",
                    Class.forName("com.seldevia.fc.client.search.impl.generation.docbase.searchcomplex.definition.xml.ObjectFactory"));
            // Method signatures pass, in order, a modifier string, the method name, the declaring
            // type, parameter types, parameter names, exception types and the return type. Empty
            // strings mean no parameters and no declared exceptions.
            createJAXBRelationJp = factory
                    .makeSJP(
                            "method-execution",
                            factory
                                    .makeMethodSig(
                                            "1",
                                            "createJAXBRelation",
                                            "com.seldevia.fc.client.search.impl.generation.docbase.searchcomplex.definition.xml.ObjectFactory",
                                            "",
                                            "",
                                            "",
                                            "com.seldevia.fc.client.search.impl.generation.docbase.searchcomplex.definition.xml.JAXBRelation"),
                            48);
            // Same shape as the relation entry, differing only in the method name, the return type
            // and the trailing number.
            createJAXBFieldJp = factory
                    .makeSJP(
                            "method-execution",
                            factory
                                    .makeMethodSig(
                                            "1",
                                            "createJAXBField",
                                            "com.seldevia.fc.client.search.impl.generation.docbase.searchcomplex.definition.xml.ObjectFactory",
                                            "",
                                            "",
                                            "",
                                            "com.seldevia.fc.client.search.impl.generation.docbase.searchcomplex.definition.xml.JAXBField"),
                            56);
            createJAXBAliasJp = factory
                    .makeSJP(
                            "method-execution",
                            factory
                                    .makeMethodSig(
                                            "1",
                                            "createJAXBAlias",
                                            "com.seldevia.fc.client.search.impl.generation.docbase.searchcomplex.definition.xml.ObjectFactory",
                                            "",
                                            "",
                                            "",
                                            "com.seldevia.fc.client.search.impl.generation.docbase.searchcomplex.definition.xml.JAXBAlias"),
                            64);
            createJAXBMappingJp = factory
                    .makeSJP(
                            "method-execution",
                            factory
                                    .makeMethodSig(
                                            "1",
                                            "createJAXBMapping",
                                            "com.seldevia.fc.client.search.impl.generation.docbase.searchcomplex.definition.xml.ObjectFactory",
                                            "",
                                            "",
                                            "",
                                            "com.seldevia.fc.client.search.impl.generation.docbase.searchcomplex.definition.xml.JAXBMapping"),
                            72);
            // Parameters and exceptions are left empty, matching the no-argument method it
            // describes.
            createJAXBSearchInterfaceJp = factory
                    .makeSJP(
                            "method-execution",
                            factory
                                    .makeMethodSig(
                                            "1",
                                            "createJAXBSearchInterface",
                                            "com.seldevia.fc.client.search.impl.generation.docbase.searchcomplex.definition.xml.ObjectFactory",
                                            "",
                                            "",
                                            "",
                                            "com.seldevia.fc.client.search.impl.generation.docbase.searchcomplex.definition.xml.JAXBSearchInterface"),
                            80);
            createJAXBSpecialValueJp = factory
                    .makeSJP(
                            "method-execution",
                            factory
                                    .makeMethodSig(
                                            "1",
                                            "createJAXBSpecialValue",
                                            "com.seldevia.fc.client.search.impl.generation.docbase.searchcomplex.definition.xml.ObjectFactory",
                                            "",
                                            "",
                                            "",
                                            "com.seldevia.fc.client.search.impl.generation.docbase.searchcomplex.definition.xml.JAXBSpecialValue"),
                            88);
            // The one parameter appears in the parameter-type and parameter-name strings, each
            // followed by a colon. The return type is given as the raw JAXBElement, without its
            // type argument.
            createMappingJp = factory
                    .makeSJP(
                            "method-execution",
                            factory
                                    .makeMethodSig(
                                            "1",
                                            "createMapping",
                                            "com.seldevia.fc.client.search.impl.generation.docbase.searchcomplex.definition.xml.ObjectFactory",
                                            "com.seldevia.fc.client.search.impl.generation.docbase.searchcomplex.definition.xml.JAXBMapping:",
                                            "value:",
                                            "",
                                            "javax.xml.bind.JAXBElement"),
                            97);
            // The constructor entry uses the initialization kind and makeConstructorSig, which
            // takes no name or return type, instead of the method-execution kind used above.
            constructorJp = factory
                    .makeSJP(
                            "initialization",
                            factory
                                    .makeConstructorSig(
                                            "1",
                                            "com.seldevia.fc.client.search.impl.generation.docbase.searchcomplex.definition.xml.ObjectFactory",
                                            "", "", ""), 41);
        }
        catch (Throwable th)
        {
            // Any failure while building the static parts escapes unchanged. Because it leaves a
            // static initializer, the JVM wraps a non-Error throwable in
            // ExceptionInInitializerError, and later uses of the class fail.
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        // The cast is unchecked and erased at runtime, so no ClassCastException occurs. The
        // RuntimeException return type only lets callers write throw in front of the call, so the
        // compiler sees the path end.
        throw (T) thrown;
    }

}
