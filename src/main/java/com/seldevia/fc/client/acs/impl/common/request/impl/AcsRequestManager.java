/*
 * Applies version limits and an encryption mode to a batch of request objects, guided by a server
 * list taken from a factory source. The public static process resolves a BocsFactory from the
 * source and takes an AcsRequestManagerBocsList from its SecondServers, or a new list when any
 * link is null. It then wraps the list, requests and mode in a short-lived instance and runs the
 * private process on it. The constructor and every method repeat one tracing pattern: before,
 * after-returning and after-throwing calls on TracingAspect, each guarded by
 * BaseTracingAspect.ajc$if_0().
 */
package com.seldevia.fc.client.acs.impl.common.request.impl;

import com.seldevia.fc.client.acs.impl.common.request.IAcsBocsFactorySource;
import com.seldevia.fc.client.acs.impl.common.request.IAcsRequestVersion;
import com.seldevia.fc.tracing.impl.aspects.BaseTracingAspect;
import com.seldevia.fc.tracing.impl.aspects.TracingAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Instances exist only inside the static process call; the private constructor keeps callers from
 * building one and skipping the processing steps.
 */
public class AcsRequestManager
{

    /**
     * Stores the three arguments as given, with no null checks; a null request array fails later,
     * in the first loop over m_requests.
     */
    private AcsRequestManager(AcsRequestManagerBocsList bocsList, IAcsRequestVersion[] requests, String encryptionMode)
    {
        // Built lazily and at most once per call, so tracing that is off never pays for the
        // argument array, and the before and after advice share one join point.
        JoinPoint tjp = null;
        try
        {
            // The guard is checked again at each advice point, so a toggle between the before and
            // after checks can yield an after call with no matching before.
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(tjp == null)
                    tjp = Factory.makeJP(constructor_execution_0, this, this, new Object[] { bocsList, requests, encryptionMode });
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(tjp);
            }
            m_bocsList = bocsList;
            m_requests = requests;
            m_encryptionMode = encryptionMode;
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(tjp == null)
                    tjp = Factory.makeJP(constructor_execution_0, this, this, new Object[] { bocsList, requests, encryptionMode });
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$6$509ea924(tjp);
            }
            return;
        }
        catch (Throwable throwable)
        {
            // The throwable is passed to after-throwing advice and then rethrown unchanged, so
            // tracing never swallows a failure.
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(tjp == null)
                    tjp = Factory.makeJP(constructor_execution_0, this, this, new Object[] { bocsList, requests, encryptionMode });
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, tjp);
            }
            throw throwable;
        }
    }

    /**
     * Never returns null: any missing link (null factory, null SecondServers, or a null list from
     * SecondServers) ends in a freshly constructed empty list.
     */
    private static AcsRequestManagerBocsList getAcsRequestManagerBocsList(BocsFactory bocsFactory)
    {
        JoinPoint tjp = null;
        try
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(tjp == null)
                    tjp = Factory.makeJP(ajc$tjp_1, null, null, bocsFactory);
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(tjp);
            }
            AcsRequestManagerBocsList list = null;
            if(bocsFactory != null)
            {
                SecondServers secondServers = bocsFactory.getSecondServers();
                if(secondServers != null)
                    list = secondServers.getAcsRequestManagerBocsList();
            }
            // This fallback lets the processing steps call the list without null checks of their
            // own.
            if(list == null)
                list = new AcsRequestManagerBocsList();
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(tjp == null)
                    tjp = Factory.makeJP(ajc$tjp_1, null, null, bocsFactory);
                // The list itself is handed to the after-returning advice as the traced result;
                // the void methods pass null here.
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(list, tjp);
            }
            return list;
        }
        catch (Throwable throwable)
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(tjp == null)
                    tjp = Factory.makeJP(ajc$tjp_1, null, null, bocsFactory);
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, tjp);
            }
            throw throwable;
        }
    }

    /**
     * Order matters: the minimum major version is read before setEncryptionMode may trim the list,
     * so entries removed under "require" still count toward it, and nulls are dropped only after
     * the list has been read and trimmed.
     */
    private void process()
    {
        JoinPoint tjp = null;
        try
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(tjp == null)
                    tjp = Factory.makeJP(ajc$tjp_2, this, this);
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(tjp);
            }
            reduceMaxVersion();
            // Runs after reduceMaxVersion, so each request receives both calls, the list-derived
            // major version first and the fixed 2.0 ceiling second; how the two combine is up to
            // the request implementation.
            limitMaxVersion();
            setEncryptionMode();
            // Mutates the shared list in place, so callers holding the same SecondServers list see
            // the result.
            m_bocsList.removeNullsFromList();
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(tjp == null)
                    tjp = Factory.makeJP(ajc$tjp_2, this, this);
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, tjp);
            }
            return;
        }
        catch (Throwable throwable)
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(tjp == null)
                    tjp = Factory.makeJP(ajc$tjp_2, this, this);
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, tjp);
            }
            throw throwable;
        }
    }

    /**
     * Works in two stages: it first adjusts the list for the mode, then forwards the same mode
     * string to every request through the one-argument overload.
     */
    private void setEncryptionMode()
    {
        JoinPoint tjp = null;
        try
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(tjp == null)
                    tjp = Factory.makeJP(ajc$tjp_3, this, this);
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(tjp);
            }
            // Calling equals on the literal makes a null mode simply not match, so a null mode
            // skips the trim rather than throwing.
            if("require".equals(m_encryptionMode))
                m_bocsList.removeUpToV2_0();
            // The mode is forwarded whatever its value, including null or an unknown string; only
            // "require" changes the list.
            setEncryptionMode(m_encryptionMode);
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(tjp == null)
                    tjp = Factory.makeJP(ajc$tjp_3, this, this);
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, tjp);
            }
            return;
        }
        catch (Throwable throwable)
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(tjp == null)
                    tjp = Factory.makeJP(ajc$tjp_3, this, this);
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, tjp);
            }
            throw throwable;
        }
    }

    /**
     * Leaves the requests alone when the list reports no minimum, which a new list from
     * getAcsRequestManagerBocsList may do.
     */
    private void reduceMaxVersion()
    {
        JoinPoint tjp = null;
        try
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(tjp == null)
                    tjp = Factory.makeJP(ajc$tjp_4, this, this);
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(tjp);
            }
            Integer majorVersion = m_bocsList.getMinMajorVersion();
            // When the minimum exists, every request gets the same value; for example, if the list
            // yields 1, each request receives setMaxMajorVersion(1).
            if(majorVersion != null)
            {
                // An empty request array makes this loop a no-op; a null element throws a
                // NullPointerException and stops the loop partway, after earlier requests were
                // already changed.
                for(IAcsRequestVersion request : m_requests)
                {
                    request.setMaxMajorVersion(majorVersion);
                }

            }
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(tjp == null)
                    tjp = Factory.makeJP(ajc$tjp_4, this, this);
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, tjp);
            }
            return;
        }
        catch (Throwable throwable)
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(tjp == null)
                    tjp = Factory.makeJP(ajc$tjp_4, this, this);
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, tjp);
            }
            throw throwable;
        }
    }

    /**
     * Applies the same ceiling to every request whatever the list holds, so it runs even when the
     * list is empty.
     */
    private void limitMaxVersion()
    {
        JoinPoint tjp = null;
        try
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(tjp == null)
                    tjp = Factory.makeJP(ajc$tjp_5, this, this);
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(tjp);
            }
            for(IAcsRequestVersion request : m_requests)
            {
                // Major 2, minor 0 are passed as literals, matching the values held in
                // s_maxMajorVersion and s_maxMinorVersion.
                request.setMaxVersion(2, 0);
            }

            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(tjp == null)
                    tjp = Factory.makeJP(ajc$tjp_5, this, this);
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, tjp);
            }
            return;
        }
        catch (Throwable throwable)
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(tjp == null)
                    tjp = Factory.makeJP(ajc$tjp_5, this, this);
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, tjp);
            }
            throw throwable;
        }
    }

    /**
     * Overload taking the mode as an argument, so the zero-argument version decides on the list
     * before delegating here.
     */
    private void setEncryptionMode(String encryption_mode)
    {
        JoinPoint tjp = null;
        try
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(tjp == null)
                    tjp = Factory.makeJP(ajc$tjp_6, this, this, encryption_mode);
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(tjp);
            }
            for(IAcsRequestVersion request : m_requests)
            {
                // Each request gets the identical string reference; no normalizing or validation
                // happens on the way.
                request.setEncryptionMode(encryption_mode);
            }

            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(tjp == null)
                    tjp = Factory.makeJP(ajc$tjp_6, this, this, encryption_mode);
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, tjp);
            }
            return;
        }
        catch (Throwable throwable)
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(tjp == null)
                    tjp = Factory.makeJP(ajc$tjp_6, this, this, encryption_mode);
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, tjp);
            }
            throw throwable;
        }
    }

    /**
     * Entry point: a null source, a null factory, or missing SecondServers still process the
     * requests, against an empty list.
     */
    public static void process(IAcsBocsFactorySource bocsFactorySource, IAcsRequestVersion requestArray[], String encryptionMode)
    {
        JoinPoint tjp = null;
        try
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(tjp == null)
                    tjp = Factory.makeJP(ajc$tjp_0, null, null, new Object[] { bocsFactorySource, requestArray, encryptionMode });
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(tjp);
            }
            // A null source is turned into a null factory rather than an exception, so the
            // fallback path in getAcsRequestManagerBocsList covers it.
            BocsFactory bocsFactory = bocsFactorySource != null ? bocsFactorySource.getBocsFactory() : null;
            AcsRequestManagerBocsList list = getAcsRequestManagerBocsList(bocsFactory);
            // The instance captures this call's list, requests and mode, so the helper methods
            // share state through fields instead of parameters.
            AcsRequestManager requestManager = new AcsRequestManager(list, requestArray, encryptionMode);
            // Runs the steps on the instance; its changes land in the caller's request objects and
            // in the shared list, and the instance is then dropped.
            requestManager.process();
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(tjp == null)
                    tjp = Factory.makeJP(ajc$tjp_0, null, null, new Object[] { bocsFactorySource, requestArray, encryptionMode });
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, tjp);
            }
            return;
        }
        catch (Throwable throwable)
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(tjp == null)
                    tjp = Factory.makeJP(ajc$tjp_0, null, null, new Object[] { bocsFactorySource, requestArray, encryptionMode });
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, tjp);
            }
            throw throwable;
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
    {
        throw (T) thrown;
    }

    /**
     * Static descriptors, one per traced method or constructor, filled once in the static
     * initializer and shared by every call.
     */
    private static final JoinPoint.StaticPart ajc$tjp_0;
    private static final JoinPoint.StaticPart ajc$tjp_1;
    private static final JoinPoint.StaticPart ajc$tjp_2;
    private static final JoinPoint.StaticPart ajc$tjp_3;
    private static final JoinPoint.StaticPart ajc$tjp_4;
    private static final JoinPoint.StaticPart ajc$tjp_5;
    private static final JoinPoint.StaticPart ajc$tjp_6;
    private static final JoinPoint.StaticPart constructor_execution_0;
    /**
     * May be a list owned by SecondServers rather than a private copy, so process edits it in
     * place.
     */
    private final AcsRequestManagerBocsList m_bocsList;
    /**
     * Held as the caller's own array; the loops change those request objects directly.
     */
    private final IAcsRequestVersion m_requests[];
    /**
     * Compared only against "require" here; any other value, null included, is just forwarded to
     * the requests.
     */
    private final String m_encryptionMode;
    /**
     * The ceiling recorded as constants; limitMaxVersion passes the same numbers as literals.
     */
    private static final int s_maxMajorVersion = 2;
    private static final int s_maxMinorVersion = 0;

    // Join point descriptors used by the tracing aspect.
    static 
    {
        try
        {
            // Class.forName can fail if the class cannot be loaded; that failure flows to the
            // catch below.
            Factory factory = new Factory("AcsRequestManager.java", Class.forName("com.seldevia.fc.client.acs.impl.common.request.impl.AcsRequestManager"));
            // The modifier strings are hex bit sets from java.lang.reflect.Modifier: "9" is public
            // static, "a" is private static and "2" is private, matching each method's
            // declaration.
            ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "process", "com.seldevia.fc.client.acs.impl.common.request.impl.AcsRequestManager", "com.seldevia.fc.client.acs.impl.common.request.IAcsBocsFactorySource:[Lcom.seldevia.fc.client.acs.impl.common.request.IAcsRequestVersion;:java.lang.String:", "bocsFactorySource:requestArray:encryptionMode:", "", "void"), 20);
            ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("a", "getAcsRequestManagerBocsList", "com.seldevia.fc.client.acs.impl.common.request.impl.AcsRequestManager", "com.seldevia.fc.client.acs.impl.common.request.impl.BocsFactory:", "bocsFactory:", "", "com.seldevia.fc.client.acs.impl.common.request.impl.AcsRequestManagerBocsList"), 28);
            ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "process", "com.seldevia.fc.client.acs.impl.common.request.impl.AcsRequestManager", "", "", "", "void"), 49);
            ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "setEncryptionMode", "com.seldevia.fc.client.acs.impl.common.request.impl.AcsRequestManager", "", "", "", "void"), 100);
            ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "reduceMaxVersion", "com.seldevia.fc.client.acs.impl.common.request.impl.AcsRequestManager", "", "", "", "void"), 110);
            ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "limitMaxVersion", "com.seldevia.fc.client.acs.impl.common.request.impl.AcsRequestManager", "", "", "", "void"), 122);
            ajc$tjp_6 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "setEncryptionMode", "com.seldevia.fc.client.acs.impl.common.request.impl.AcsRequestManager", "java.lang.String:", "encryption_mode:", "", "void"), 130);
            // Describes the constructor as an initialization join point; constructor tracing uses
            // this descriptor in place of an ajc$tjp_ field.
            constructor_execution_0 = factory.makeSJP("initialization", factory.makeConstructorSig("2", "com.seldevia.fc.client.acs.impl.common.request.impl.AcsRequestManager", "com.seldevia.fc.client.acs.impl.common.request.impl.AcsRequestManagerBocsList:[Lcom.seldevia.fc.client.acs.impl.common.request.IAcsRequestVersion;:java.lang.String:", "bocsList:requests:encryptionMode:", ""), 42);
        }
        catch (Throwable throwable)
        {
            // Rethrows the original failure unchanged; since it escapes a static initializer, the
            // class fails to initialize and every later use of it fails.
            throw rethrow$(throwable);
        }
    }
}
