/*
 * Loads classes and resources for one loader from its own URLs before asking its parent, so its
 * own copies win over the parent's copies. Lookup has three sources, tried in a fixed order. The
 * root of the system loader's chain comes first, but only when a preference read once at class
 * setup turns that on. The loader's own URLs come next, then the parent. Names passed to
 * excludeFromDelay skip this order and go straight to the inherited lookup. Every method reports
 * its entry, its return or its exception to TracingAspect, but only while
 * BaseTracingAspect.ajc$if_0() is true.
 */
package com.seldevia.fc.client.impl.bof.classmgmt;

import com.seldevia.fc.common.DfLogger;
import com.seldevia.fc.common.DfPreferences;
import com.seldevia.fc.impl.util.enumeration.CompoundEnumeration;
import com.seldevia.fc.tracing.impl.aspects.BaseTracingAspect;
import com.seldevia.fc.tracing.impl.aspects.TracingAspect;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class DelayedDelegationClassLoader extends URLClassLoaderEx
{
    /**
     * Exact class or resource names that use the inherited lookup instead of the own-first order;
     * matching uses String equality through ArrayList.contains, so "a.B" does not exclude "a.B$C".
     */
    private Collection<String> m_exclusions;
    /**
     * Each static part describes one method or constructor, so the tracing calls can build a
     * JoinPoint for it only when tracing is on.
     */
    private static final JoinPoint.StaticPart tjpExcludeFromDelay;
    private static final JoinPoint.StaticPart tjpGetResource;
    private static final JoinPoint.StaticPart tjpGetResources;
    private static final JoinPoint.StaticPart tjpLoadClass;
    private static final JoinPoint.StaticPart tjpChooseMostSpecificException;
    private static final JoinPoint.StaticPart tjpShouldConsultExtensionLoaderFirst;
    private static final JoinPoint.StaticPart tjpFindExtensionClassLoader;
    private static final JoinPoint.StaticPart tjpIsExtensionLoaderFirstEnabled;
    private static final JoinPoint.StaticPart tjpConstructorWithParent;
    private static final JoinPoint.StaticPart tjpConstructorWithDescription;

    /**
     * The root of the system class loader's parent chain, or null if no system loader was found;
     * set once for the class and shared by every instance.
     */
    private static final ClassLoader m_extensionClassLoader;
    /**
     * Copied from preferences once when the class initializes, so later preference changes have no
     * effect on loaders of this class.
     */
    private static final boolean m_useExtensionLoaderFirst;

    /**
     * Both final statics must be assigned here, so the Factory and the two helper calls all run
     * once when the class initializes.
     */
    static 
    {
        try
        {
            Factory tjpFactory = new Factory("DelayedDelegationClassLoader.java", Class.forName("com.seldevia.fc.client.impl.bof.classmgmt.DelayedDelegationClassLoader"));
            tjpExcludeFromDelay = tjpFactory.makeSJP("method-execution", tjpFactory.makeMethodSig("1", "excludeFromDelay", "com.seldevia.fc.client.impl.bof.classmgmt.DelayedDelegationClassLoader", "java.lang.String:", "name:", "", "void"), 40);
            tjpGetResource = tjpFactory.makeSJP("method-execution", tjpFactory.makeMethodSig("1", "getResource", "com.seldevia.fc.client.impl.bof.classmgmt.DelayedDelegationClassLoader", "java.lang.String:", "name:", "", "java.net.URL"), 49);
            tjpGetResources = tjpFactory.makeSJP("method-execution", tjpFactory.makeMethodSig("1", "getResources", "com.seldevia.fc.client.impl.bof.classmgmt.DelayedDelegationClassLoader", "java.lang.String:", "name:", "java.io.IOException:", "java.util.Enumeration"), 79);
            tjpLoadClass = tjpFactory.makeSJP("method-execution", tjpFactory.makeMethodSig("24", "loadClass", "com.seldevia.fc.client.impl.bof.classmgmt.DelayedDelegationClassLoader", "java.lang.String:boolean:", "name:resolve:", "java.lang.ClassNotFoundException:", "java.lang.Class"), 92);
            tjpChooseMostSpecificException = tjpFactory.makeSJP("method-execution", tjpFactory.makeMethodSig("a", "chooseMostSpecificException", "com.seldevia.fc.client.impl.bof.classmgmt.DelayedDelegationClassLoader", "java.lang.ClassNotFoundException:java.lang.ClassNotFoundException:", "ourException:parentException:", "", "java.lang.ClassNotFoundException"), 159);
            tjpShouldConsultExtensionLoaderFirst = tjpFactory.makeSJP("method-execution", tjpFactory.makeMethodSig("2", "shouldConsultExtensionLoaderFirst", "com.seldevia.fc.client.impl.bof.classmgmt.DelayedDelegationClassLoader", "", "", "", "boolean"), 167);
            tjpFindExtensionClassLoader = tjpFactory.makeSJP("method-execution", tjpFactory.makeMethodSig("a", "findExtensionClassLoader", "com.seldevia.fc.client.impl.bof.classmgmt.DelayedDelegationClassLoader", "", "", "", "java.lang.ClassLoader"), 172);
            tjpIsExtensionLoaderFirstEnabled = tjpFactory.makeSJP("method-execution", tjpFactory.makeMethodSig("a", "isExtensionLoaderFirstEnabled", "com.seldevia.fc.client.impl.bof.classmgmt.DelayedDelegationClassLoader", "", "", "", "boolean"), 207);
            tjpConstructorWithParent = tjpFactory.makeSJP("initialization", tjpFactory.makeConstructorSig("1", "com.seldevia.fc.client.impl.bof.classmgmt.DelayedDelegationClassLoader", "java.lang.ClassLoader:", "parent:", ""), 30);
            tjpConstructorWithDescription = tjpFactory.makeSJP("initialization", tjpFactory.makeConstructorSig("1", "com.seldevia.fc.client.impl.bof.classmgmt.DelayedDelegationClassLoader", "java.lang.ClassLoader:java.lang.String:", "parent:description:", ""), 30);

            // isExtensionLoaderFirstEnabled and findExtensionClassLoader only read fields that are
            // already set by this point. Any throwable they raise reaches the catch below, which
            // fails class initialization.
            m_useExtensionLoaderFirst = isExtensionLoaderFirstEnabled();
            m_extensionClassLoader = findExtensionClassLoader();
        }
        catch(Throwable ajc_t)
        { 
            // sneakyThrow only declares a RuntimeException return type so that this throw
            // statement compiles; it never returns and rethrows the original throwable unchanged.
            throw sneakyThrow(ajc_t);
        }
    }

    /**
     * Passes a null description up to URLClassLoaderEx and starts with no exclusions.
     */
    public DelayedDelegationClassLoader(final ClassLoader parent)
    {
        super(parent, null);
        JoinPoint tjp = null;
        try
        {
            // Tracing is checked before each report, and the JoinPoint is built at most once per
            // call, so nothing extra is allocated while tracing is off.
            if(BaseTracingAspect.ajc$if_0())
            {
                if(tjp == null) tjp = Factory.makeJP(tjpConstructorWithParent, this, this, parent);
                TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(tjp);
            }

            {
                m_exclusions = new ArrayList<>();
            }

            if(BaseTracingAspect.ajc$if_0())
            {
                if(tjp == null) tjp = Factory.makeJP(tjpConstructorWithParent, this, this, parent);
                TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$6$509ea924(tjp);
            }
        }
        catch(Throwable ajc_e)
        { 
            // The exception is reported to tracing and then rethrown unchanged, so callers see the
            // same throwable they would see without tracing.
            if(BaseTracingAspect.ajc$if_0())
            {
                if(tjp == null) tjp = Factory.makeJP(tjpConstructorWithParent, this, this, parent);
                TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(ajc_e, tjp);
            }
            throw ajc_e;
        }
    }

    /**
     * Same as the single-argument constructor, except that the description is passed to
     * URLClassLoaderEx.
     */
    public DelayedDelegationClassLoader(final ClassLoader parent, final String description)
    {
        super(parent, description);
        JoinPoint tjp = null;
        try
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                if(tjp == null) tjp = Factory.makeJP(tjpConstructorWithDescription, this, this, parent, description);
                TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(tjp);
            }

            {
                m_exclusions = new ArrayList<>();
            }

            if(BaseTracingAspect.ajc$if_0())
            {
                if(tjp == null) tjp = Factory.makeJP(tjpConstructorWithDescription, this, this, parent, description);
                TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$6$509ea924(tjp);
            }
        }
        catch(Throwable ajc_e)
        { 
            if(BaseTracingAspect.ajc$if_0())
            {
                if(tjp == null) tjp = Factory.makeJP(tjpConstructorWithDescription, this, this, parent, description);
                TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(ajc_e, tjp);
            }
            throw ajc_e;
        }
    }

    /**
     * Adds a name to the exclusions; loadClass and getResource then send that name to the
     * inherited lookup. getResources does not check exclusions. Duplicates are kept, and nothing
     * is ever removed.
     */
    public void excludeFromDelay(final String name)
    {
        JoinPoint tjp = null;
        try
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                if(tjp == null) tjp = Factory.makeJP(tjpExcludeFromDelay, this, this, name);
                TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(tjp);
            }

            {
                m_exclusions.add(name);
            }

            if(BaseTracingAspect.ajc$if_0())
            {
                if(tjp == null) tjp = Factory.makeJP(tjpExcludeFromDelay, this, this, name);
                TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, tjp);
            }
        }
        catch(Throwable ajc_e)
        { 
            if(BaseTracingAspect.ajc$if_0())
            {
                if(tjp == null) tjp = Factory.makeJP(tjpExcludeFromDelay, this, this, name);
                TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(ajc_e, tjp);
            }
            throw ajc_e;
        }
    }

    /**
     * Returns the first URL found. For an excluded name this is the inherited lookup; otherwise it
     * checks the root loader (when enabled), then this loader's own URLs, then the parent.
     */
    @Override
    public URL getResource(final String name)
    {
        JoinPoint tjp = null;
        try
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                if(tjp == null) tjp = Factory.makeJP(tjpGetResource, this, this, name);
                TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(tjp);
            }

            URL ret = null;
            {
                // An excluded name returns whatever super.getResource gives, even null, and never
                // falls through to the own-first chain.
                if(m_exclusions.contains(name))
                    ret = super.getResource(name);
                else
                {
                    // When the root loader is on and has the resource, its URL is returned at once
                    // and neither findResource nor the parent is asked.
                    if(shouldConsultExtensionLoaderFirst())
                        ret = m_extensionClassLoader.getResource(name);
                    // Reached when the root loader is off or returned null. For example, if
                    // findResource returns null for "x.properties", the parent's answer is
                    // returned, and that answer may also be null.
                    if(ret == null)
                    {
                        ret = findResource(name);
                        if(ret == null)
                            ret = getParent().getResource(name);
                    }
                }
            }

            if(BaseTracingAspect.ajc$if_0())
            {
                if(tjp == null) tjp = Factory.makeJP(tjpGetResource, this, this, name);
                TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(ret, tjp);
            }
            return ret;
        }
        catch(Throwable ajc_e)
        { 
            if(BaseTracingAspect.ajc$if_0())
            {
                if(tjp == null) tjp = Factory.makeJP(tjpGetResource, this, this, name);
                TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(ajc_e, tjp);
            }
            throw ajc_e;
        }
    }

    /**
     * Gathers the URLs from every source rather than stopping at the first hit. Exclusions are not
     * checked here. An IOException from any source ends the call.
     */
    @Override
    @SuppressWarnings("unchecked")
    public Enumeration<URL> getResources(final String name) throws IOException
    {
        JoinPoint tjp = null;
        try
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                if(tjp == null) tjp = Factory.makeJP(tjpGetResources, this, this, name);
                TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(tjp);
            }

            Enumeration<URL> ret = null;
            {
                final List urls = new ArrayList();
                // The list holds Enumerations, not URLs, in lookup order: the root loader (when
                // enabled), then this loader's own URLs, then the parent's. That order is the
                // order in which callers see the URLs.
                if(shouldConsultExtensionLoaderFirst())
                    urls.add(m_extensionClassLoader.getResources(name));
                urls.add(findResources(name));
                urls.add(getParent().getResources(name));
                // CompoundEnumeration takes the enumeration of enumerations built from the list
                // above.
                ret = new CompoundEnumeration(Collections.enumeration(urls));
            }

            if(BaseTracingAspect.ajc$if_0())
            {
                if(tjp == null) tjp = Factory.makeJP(tjpGetResources, this, this, name);
                TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(ret, tjp);
            }
            return ret;
        }
        catch(Throwable ajc_e)
        { 
            if(BaseTracingAspect.ajc$if_0())
            {
                if(tjp == null) tjp = Factory.makeJP(tjpGetResources, this, this, name);
                TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(ajc_e, tjp);
            }
            throw ajc_e;
        }
    }

    /**
     * Synchronized on this loader, so concurrent loads of any names through it run one at a time
     * and findLoadedClass and findClass are not raced.
     */
    @Override
    protected synchronized Class<?> loadClass(final String name, final boolean resolve) throws ClassNotFoundException
    {
        JoinPoint tjp = null;
        try
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                if(tjp == null) tjp = Factory.makeJP(tjpLoadClass, this, this, name, Conversions.booleanObject(resolve));
                TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(tjp);
            }

            Class<?> ret;
            found:
            {
                Class<?> c;
                // A class this loader has already defined or recorded is reused, so the own-first
                // search below runs at most once for each name that succeeds.
                c = findLoadedClass(name);
                if(c == null)
                {
                    // An excluded name is handed to super.loadClass together with the resolve
                    // flag, and its result is returned directly.
                    if(m_exclusions.contains(name))
                    {
                        ret = super.loadClass(name, resolve);
                        break found;
                    }
                    // A hit in the root loader is logged and returned at once. A
                    // ClassNotFoundException from it is swallowed so that the search goes on.
                    if(shouldConsultExtensionLoaderFirst())
                    {
                        try
                        {
                            c = m_extensionClassLoader.loadClass(name);
                            logLoading(c);
                            ret = c;
                            break found;
                        }
                        catch(ClassNotFoundException ex)
                        {
                            // not known to the extension loader; try our own path and the parent
                        }
                    }
                    try
                    {
                        // Searches only this loader's own URLs. A hit is logged and then goes
                        // through the resolve step below.
                        c = findClass(name);
                        logLoading(c);
                    }
                    catch(ClassNotFoundException ourException)
                    {
                        try
                        {
                            // Asked only after this loader's own URLs have failed, which is what
                            // puts the parent after the loader.
                            final ClassLoader parent = getParent();
                            c = parent.loadClass(name);
                            // The class is logged here only when the parent is not itself a
                            // URLClassLoaderEx.
                            if(!(parent instanceof URLClassLoaderEx))
                                logLoading(c);
                            ret = c;
                            break found;
                        }
                        catch(ClassNotFoundException parentException)
                        {
                            // When both lookups fail, one of the two exceptions is thrown and the
                            // other is dropped.
                            throw chooseMostSpecificException(ourException, parentException);
                        }
                    }
                }
                // Only classes that were already loaded or were found by findClass reach this
                // step. Results that leave through break found return without it.
                if(resolve)
                    resolveClass(c);
                ret = c;
            }

            if(BaseTracingAspect.ajc$if_0())
            {
                if(tjp == null) tjp = Factory.makeJP(tjpLoadClass, this, this, name, Conversions.booleanObject(resolve));
                TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(ret, tjp);
            }
            return ret;
        }
        catch(Throwable ajc_e)
        { 
            if(BaseTracingAspect.ajc$if_0())
            {
                if(tjp == null) tjp = Factory.makeJP(tjpLoadClass, this, this, name, Conversions.booleanObject(resolve));
                TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(ajc_e, tjp);
            }
            throw ajc_e;
        }
    }

    /**
     * Picks which of two ClassNotFoundExceptions to throw, preferring the one that carries a
     * cause.
     */
    private static ClassNotFoundException chooseMostSpecificException(final ClassNotFoundException ourException, final ClassNotFoundException parentException)
    {
        JoinPoint tjp = null;
        try
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                if(tjp == null) tjp = Factory.makeJP(tjpChooseMostSpecificException, null, null, ourException, parentException);
                TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(tjp);
            }

            ClassNotFoundException ret = null;
            {
                // The parent's exception wins only when ours has no cause and the parent's has
                // one. For example, causes (null, IOException) give parentException. Causes (null,
                // null) or (X, anything) give ourException.
                if(ourException.getCause() == null && parentException.getCause() != null)
                    ret = parentException;
                else
                    ret = ourException;
            }

            if(BaseTracingAspect.ajc$if_0())
            {
                if(tjp == null) tjp = Factory.makeJP(tjpChooseMostSpecificException, null, null, ourException, parentException);
                TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(ret, tjp);
            }
            return ret;
        }
        catch(Throwable ajc_e)
        { 
            if(BaseTracingAspect.ajc$if_0())
            {
                if(tjp == null) tjp = Factory.makeJP(tjpChooseMostSpecificException, null, null, ourException, parentException);
                TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(ajc_e, tjp);
            }
            throw ajc_e;
        }
    }

    /**
     * Both fields are static finals, so the answer is the same for every call on every instance.
     */
    private boolean shouldConsultExtensionLoaderFirst()
    {
        JoinPoint tjp = null;
        try
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                if(tjp == null) tjp = Factory.makeJP(tjpShouldConsultExtensionLoaderFirst, this, this);
                TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(tjp);
            }

            boolean ret = false;
            {
                // The null check keeps the getResource, getResources and loadClass paths from
                // using a missing root loader, even if the preference is on.
                ret = m_extensionClassLoader != null && m_useExtensionLoaderFirst;
            }

            if(BaseTracingAspect.ajc$if_0())
            {
                Object result = Conversions.booleanObject(ret);
                if(tjp == null) tjp = Factory.makeJP(tjpShouldConsultExtensionLoaderFirst, this, this);
                TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, tjp);
            }
            return ret;
        }
        catch(Throwable ajc_e)
        { 
            if(BaseTracingAspect.ajc$if_0())
            {
                if(tjp == null) tjp = Factory.makeJP(tjpShouldConsultExtensionLoaderFirst, this, this);
                TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(ajc_e, tjp);
            }
            throw ajc_e;
        }
    }

    /**
     * Returns null only when getSystemClassLoader returns null. Otherwise it returns the last
     * loader whose getParent is null.
     */
    private static ClassLoader findExtensionClassLoader()
    {
        JoinPoint tjp = null;
        try
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                if(tjp == null) tjp = Factory.makeJP(tjpFindExtensionClassLoader, null, null);
                TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(tjp);
            }

            ClassLoader ret = null;
            {
                // the root of the system loader's parent chain is taken as the extension loader
                ClassLoader cl = ClassLoader.getSystemClassLoader();
                // When the system loader is null, the walk is skipped and null is logged and
                // returned, which turns off the root-loader-first order.
                if(cl != null)
                {
                    while(cl.getParent() != null)
                        cl = cl.getParent();
                }
                DfLogger.debug(DelayedDelegationClassLoader.class, "Extension classloader is {0}", new Object[]
                {
                    cl
                }, null);
                ret = cl;
            }

            if(BaseTracingAspect.ajc$if_0())
            {
                if(tjp == null) tjp = Factory.makeJP(tjpFindExtensionClassLoader, null, null);
                TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(ret, tjp);
            }
            return ret;
        }
        catch(Throwable ajc_e)
        { 
            if(BaseTracingAspect.ajc$if_0())
            {
                if(tjp == null) tjp = Factory.makeJP(tjpFindExtensionClassLoader, null, null);
                TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(ajc_e, tjp);
            }
            throw ajc_e;
        }
    }

    /**
     * Reads the preference through DfPreferences and logs whether the root loader will be asked
     * first. It is called only from the static initializer.
     */
    private static boolean isExtensionLoaderFirstEnabled()
    {
        JoinPoint tjp = null;
        try
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                if(tjp == null) tjp = Factory.makeJP(tjpIsExtensionLoaderFirstEnabled, null, null);
                TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(tjp);
            }

            boolean ret = false;
            {
                // Any exception from DfPreferences reaches the tracing catch, is rethrown, and
                // fails the class initialization.
                ret = DfPreferences.getInstance().isExtensionLoaderFirstEnabled();
                DfLogger.debug(DelayedDelegationClassLoader.class, "Extension classloader {0} be consulted first", new Object[]
                {
                    ret ? "will" : "will not"
                }, null);
            }

            if(BaseTracingAspect.ajc$if_0())
            {
                Object result = Conversions.booleanObject(ret);
                if(tjp == null) tjp = Factory.makeJP(tjpIsExtensionLoaderFirstEnabled, null, null);
                TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, tjp);
            }
            return ret;
        }
        catch(Throwable ajc_e)
        { 
            if(BaseTracingAspect.ajc$if_0())
            {
                if(tjp == null) tjp = Factory.makeJP(tjpIsExtensionLoaderFirstEnabled, null, null);
                TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(ajc_e, tjp);
            }
            throw ajc_e;
        }
    }

    // rethrows any throwable unchanged from places that cannot declare checked exceptions
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        // T is chosen by the caller and erased at run time, so the cast checks nothing and any
        // throwable, checked or not, leaves here unwrapped.
        throw (T) thrown;
    }
}
