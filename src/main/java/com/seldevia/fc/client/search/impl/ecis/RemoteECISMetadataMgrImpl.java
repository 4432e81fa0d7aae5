/*
 * Answers metadata questions about named search sources by looking each name up as a sub-domain of
 * the one Domain given at construction. getDescription and getBackendInfo both resolve a name
 * through getDomain, which turns an unknown name into a DfSearchException. hasSource reports the
 * same lookup as a boolean, and getSourcesNames lists the internal names of the domain's backends.
 * Every constructor and method body runs inside the same tracing frame: when BaseTracingAspect's
 * condition holds, it calls TracingAspect's before hook, then either the after-returning hook with
 * the result or the after-throwing hook with the exception before rethrowing it. Private helpers
 * are traced too, so one getDescription call emits nested events for getDescription, getDomainInfo
 * and getDomain.
 */
package com.seldevia.fc.client.search.impl.ecis;

import com.seldevia.fc.client.search.DfSearchException;
import com.seldevia.fc.tracing.impl.aspects.BaseTracingAspect;
import com.seldevia.fc.tracing.impl.aspects.TracingAspect;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Locale;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import xtrim.data.BackendInfo;
import xtrim.data.DataException;
import xtrim.data.Domain;
import xtrim.data.DomainInfo;

public class RemoteECISMetadataMgrImpl extends AbstractECISMetadataMgr
{
    /**
     * Root domain whose sub-domains are the sources. It is set only in the constructor and read by
     * every lookup, so a null passed there is accepted at construction and first fails as a
     * NullPointerException inside a later lookup.
     */
    private xtrim.data.Domain m_domain;
    /**
     * One static descriptor per traced member, built once in the static block below and passed to
     * Factory.makeJP, so each call only adds its own target and arguments.
     */
    private static final JoinPoint.StaticPart jpGetSourcesNames;
    private static final JoinPoint.StaticPart jpGetDescription;
    private static final JoinPoint.StaticPart jpHasSource;
    private static final JoinPoint.StaticPart jpGetBackendInfo;
    private static final JoinPoint.StaticPart jpGetDomainInfo;
    private static final JoinPoint.StaticPart jpGetDomain;
    private static final JoinPoint.StaticPart jpConstructor;

    // Static join point descriptors used by the tracing aspect
    static {
        try {
            // Looking the class up by name can throw ClassNotFoundException, a checked exception,
            // which is why the whole setup sits in a try block.
            Factory factory = new Factory("RemoteECISMetadataMgrImpl.java", Class.forName("com.seldevia.fc.client.search.impl.ecis.RemoteECISMetadataMgrImpl"));

            jpGetSourcesNames = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getSourcesNames", "com.seldevia.fc.client.search.impl.ecis.RemoteECISMetadataMgrImpl", "", "", "", "java.util.Iterator"), 45);

            jpGetDescription = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getDescription", "com.seldevia.fc.client.search.impl.ecis.RemoteECISMetadataMgrImpl", "java.lang.String:", "source:", "com.seldevia.fc.client.search.DfSearchException:", "java.lang.String"), 57);

            jpHasSource = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hasSource", "com.seldevia.fc.client.search.impl.ecis.RemoteECISMetadataMgrImpl", "java.lang.String:", "name:", "", "boolean"), 62);

            jpGetBackendInfo = factory.makeSJP("method-execution", factory.makeMethodSig("4", "getBackendInfo", "com.seldevia.fc.client.search.impl.ecis.RemoteECISMetadataMgrImpl", "java.lang.String:", "source:", "com.seldevia.fc.client.search.DfSearchException:", "xtrim.data.BackendInfo"), 74);

            jpGetDomainInfo = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getDomainInfo", "com.seldevia.fc.client.search.impl.ecis.RemoteECISMetadataMgrImpl", "java.lang.String:", "source:", "com.seldevia.fc.client.search.DfSearchException:", "xtrim.data.DomainInfo"), 88);

            jpGetDomain = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getDomain", "com.seldevia.fc.client.search.impl.ecis.RemoteECISMetadataMgrImpl", "java.lang.String:", "source:", "com.seldevia.fc.client.search.DfSearchException:", "xtrim.data.Domain"), 94);

            jpConstructor = factory.makeSJP("initialization", factory.makeConstructorSig("1", "com.seldevia.fc.client.search.impl.ecis.RemoteECISMetadataMgrImpl", "xtrim.data.Domain:", "domain:", ""), 40);
        } catch (Throwable thrown) {
            // rethrow never returns. The throw here only tells the compiler that this path ends
            // abruptly, so the final fields count as definitely assigned. Any failure surfaces as
            // the original throwable, which the JVM reports as a failed class initialization.
            throw rethrow(thrown);
        }
    }

    public RemoteECISMetadataMgrImpl(xtrim.data.Domain domain) {
        // The argument as handed to the join point, kept apart from the parameter the body uses.
        xtrim.data.Domain tracedDomain = domain;

        // Built lazily and at most once per call. Each hook checks for null first, so the before,
        // after-returning and after-throwing hooks of one call share one JoinPoint, and none is
        // built while tracing is off.
        JoinPoint joinPoint = null;

        try {
            // The tracing condition is read anew before each hook, so it can differ between the
            // before and after hooks of a single call. That is why every hook repeats the null
            // check instead of relying on an earlier one having built the join point.
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();

                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(jpConstructor, this, this, tracedDomain);
                }

                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }

            // The only work the constructor does; everything around it is tracing.
            this.m_domain = domain;

            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();

                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(jpConstructor, this, this, tracedDomain);
                }

                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$6$509ea924(joinPoint);
            }
        } catch (Throwable thrown) {
            // The try also encloses the before and after-returning hooks, so an exception thrown
            // by a hook itself is reported to the after-throwing hook as well.
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();

                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(jpConstructor, this, this, tracedDomain);
                }

                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(thrown, joinPoint);
            }

            // Java allows rethrowing the caught Throwable without declaring it because the
            // variable is never reassigned. Only the exceptions the try body can actually throw
            // escape.
            throw thrown;
        }
    }

    /**
     * Lists the internal names of the backends enumerated from the root domain, in enumeration
     * order, without going through getDomain.
     */
    public Iterator getSourcesNames() {
        JoinPoint joinPoint = null;

        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();

                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(jpGetSourcesNames, this, this);
                }

                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }

            // 20 is only an initial capacity; the list grows for more backends, and a domain with
            // no backends yields an empty iterator.
            ArrayList backendNames = new ArrayList(20);
            Enumeration backends = this.m_domain.getBackends();
            while (backends.hasMoreElements()) {
                // Each enumerated element is cast to Domain, so an element of any other type fails
                // here with ClassCastException, which is traced and rethrown.
                xtrim.data.Domain backend = (xtrim.data.Domain) backends.nextElement();
                backendNames.add(backend.getInternalName());
            }
            // The iterator walks a freshly built list, so removing through it changes only that
            // list, not the domain's backends.
            Iterator iterator = backendNames.iterator();

            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();

                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(jpGetSourcesNames, this, this);
                }

                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(iterator, joinPoint);
            }return iterator;
        } catch (Throwable thrown) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();

                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(jpGetSourcesNames, this, this);
                }

                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(thrown, joinPoint);
            }

            throw thrown;
        }
    }

    /**
     * Resolves the source through getDomainInfo and then getDomain. An unknown name therefore
     * surfaces as DfSearchException with code NO_SUCH_SOURCE, and no description is read.
     */
    @Override
    public String getDescription(String source) throws DfSearchException {
        String tracedSource = source;

        JoinPoint joinPoint = null;

        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();

                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(jpGetDescription, this, this, tracedSource);
                }

                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }

            // Example: for a name that getSubDomainFromName maps to null, getDomain throws. Its
            // after-throwing hook fires, then getDomainInfo's, then this method's, and the same
            // exception object reaches the caller.
            String description = getDomainInfo(source).getDescription();

            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();

                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(jpGetDescription, this, this, tracedSource);
                }

                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(description, joinPoint);
            }return description;
        } catch (Throwable thrown) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();

                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(jpGetDescription, this, this, tracedSource);
                }

                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(thrown, joinPoint);
            }

            throw thrown;
        }
    }

    /**
     * Unlike getDomain, reports a missing source as false instead of throwing. It uses the same
     * getSubDomainFromName lookup, so true here means getDomain would find a sub-domain for the
     * same name.
     */
    public boolean hasSource(String name) {
        String tracedName = name;

        JoinPoint joinPoint = null;

        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();

                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(jpHasSource, this, this, tracedName);
                }

                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }

            boolean found = this.m_domain.getSubDomainFromName(name) != null;
            boolean result = found;

            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                // The hook takes an Object, so the boolean is boxed, and only while tracing is on.
                Object boxedResult = Conversions.booleanObject(result);

                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(jpHasSource, this, this, tracedName);
                }

                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(boxedResult, joinPoint);
            }return result;
        } catch (Throwable thrown) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();

                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(jpHasSource, this, this, tracedName);
                }

                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(thrown, joinPoint);
            }

            throw thrown;
        }
    }

    /**
     * Resolves the sub-domain through getDomain first, so an unknown name fails there before any
     * backend info is read.
     */
    @Override
    protected BackendInfo getBackendInfo(String source)
            throws DfSearchException {
        String tracedSource = source;

        JoinPoint joinPoint = null;

        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();

                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(jpGetBackendInfo, this, this, tracedSource);
                }

                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }

            Domain subDomain = getDomain(source);
            BackendInfo backendInfo;
            try
            {
                backendInfo = subDomain.getBackendInfo();
            } catch (DataException e) {
                // Both an unknown name (from getDomain) and a DataException while reading backend
                // info leave with the same NO_SUCH_SOURCE code and the source name as the only
                // argument. The DataException is not attached, so callers cannot tell the two
                // cases apart.
                throw new DfSearchException("NO_SUCH_SOURCE", new Object[] { source });
            }
            BackendInfo result = backendInfo;

            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();

                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(jpGetBackendInfo, this, this, tracedSource);
                }

                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, joinPoint);
            }return result;
        } catch (Throwable thrown) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();

                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(jpGetBackendInfo, this, this, tracedSource);
                }

                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(thrown, joinPoint);
            }

            throw thrown;
        }
    }

    /**
     * Asks for the domain info in Locale.ENGLISH whatever the default locale is, so descriptions
     * returned by getDescription are always requested in English.
     */
    private DomainInfo getDomainInfo(String source)
            throws DfSearchException {
        String tracedSource = source;

        JoinPoint joinPoint = null;

        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();

                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(jpGetDomainInfo, this, this, tracedSource);
                }

                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }

            DomainInfo domainInfo = getDomain(source).getDomainInfo(Locale.ENGLISH);

            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();

                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(jpGetDomainInfo, this, this, tracedSource);
                }

                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(domainInfo, joinPoint);
            }return domainInfo;
        } catch (Throwable thrown) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();

                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(jpGetDomainInfo, this, this, tracedSource);
                }

                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(thrown, joinPoint);
            }

            throw thrown;
        }
    }

    private Domain getDomain(String source)
            throws DfSearchException {
        String tracedSource = source;

        JoinPoint joinPoint = null;

        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();

                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(jpGetDomain, this, this, tracedSource);
                }

                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }

            // The single place where a source name becomes a sub-domain; getBackendInfo,
            // getDomainInfo and through it getDescription all rely on this null check.
            Domain subDomain = this.m_domain.getSubDomainFromName(source);
            if (subDomain == null) {
                throw new DfSearchException("NO_SUCH_SOURCE", new Object[] { source });
            }
            Domain result = subDomain;

            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();

                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(jpGetDomain, this, this, tracedSource);
                }

                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, joinPoint);
            }return result;
        } catch (Throwable thrown) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();

                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(jpGetDomain, this, this, tracedSource);
                }

                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(thrown, joinPoint);
            }

            throw thrown;
        }
    }

    // Rethrows any throwable without the compiler requiring it to be declared
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable, checked or
        // not, is thrown unchanged. The declared RuntimeException return type lets callers write
        // throw rethrow(...) so the compiler sees the path end.
        throw (T) thrown;
    }
}
