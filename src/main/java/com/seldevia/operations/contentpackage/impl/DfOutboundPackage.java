/*
 * Stores the output settings of an abstract content package: a destination directory, three
 * tri-state Boolean options, an int resource-fork option, two external-reference strings and an
 * XML file encoding. Each public accessor only stores or returns one field, wrapped in one tracing
 * pattern. When BaseTracingAspect.ajc$if_0() is true, TracingAspect receives a before call, then
 * either an after-returning call with the result or an after-throwing call, after which the
 * throwable is rethrown. A null Boolean field means the option was never set; isBooleanMethodSet
 * reports that by numeric id, and each should-getter turns null into its own default. The static
 * initializer builds the join-point descriptors once, one per traced member.
 */
package com.seldevia.operations.contentpackage.impl;

import com.seldevia.fc.tracing.impl.aspects.BaseTracingAspect;
import com.seldevia.fc.tracing.impl.aspects.TracingAspect;
import com.seldevia.operations.contentpackage.IDfClientServerFile;
import com.seldevia.operations.contentpackage.IDfOutboundPackage;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

// Referenced classes of package com.seldevia.operations.contentpackage.impl:
//            DfContentPackage, IDfOutboundPackageInternal

abstract class DfOutboundPackage extends DfContentPackage
    implements IDfOutboundPackage, IDfOutboundPackageInternal
{

    /**
     * Stores dir and then calls setIsDirectory(true) on it, so this call changes the caller's file
     * object as well as this package. The field is written first, so a null dir is stored before
     * the following call throws NullPointerException. That exception goes through the
     * after-throwing hook and is rethrown.
     */
    public void setDestinationDirectory(IDfClientServerFile dir)
    {
        // Created lazily. It stays null unless a tracing hook runs, and the first hook that runs
        // in this call builds it. Later hooks in the same call then reuse that one JoinPoint
        // instead of building another.
        JoinPoint joinpoint = null;
        try
        {
            // The guard is checked again at every hook rather than once per call, so the before
            // and after hooks can run independently if its value changes mid-call. The null test
            // on joinpoint covers the case where only a later hook is enabled.
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(ajc$tjp_0, this, this, dir);
                // The before hook receives a join point that carries this object as both this and
                // target, plus the dir argument.
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
            }
            m_destinationDir = dir;
            dir.setIsDirectory(true);
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(ajc$tjp_0, this, this, dir);
                // The method is void, so null is passed in the slot that non-void methods use for
                // their result.
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, joinpoint);
            }
            return;
        }
        catch(Throwable throwable)
        {
            // This catches any Throwable thrown in the try block. That includes a failure inside
            // the after-returning hook, which then also reaches the after-throwing hook.
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(ajc$tjp_0, this, this, dir);
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
            }
            // The exception is rethrown unchanged, so callers see the same type and stack trace
            // whether tracing is on or off.
            throw throwable;
        }
    }

    /**
     * Returns the stored reference itself, not a copy. The result is null on a new instance or
     * after a null was stored, and the after-returning hook sees the same object the caller gets.
     */
    public IDfClientServerFile getDestinationDirectory()
    {
        JoinPoint joinpoint = null;
        try
        {
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(ajc$tjp_1, this, this);
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
            }
            IDfClientServerFile result = m_destinationDir;
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(ajc$tjp_1, this, this);
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, joinpoint);
            }
            return result;
        }
        catch(Throwable throwable)
        {
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(ajc$tjp_1, this, this);
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
            }
            throw throwable;
        }
    }

    /**
     * Stores the flag as a Boolean, so even false marks the option as set. After any call,
     * isBooleanMethodSet(7) returns true.
     */
    public void setIncludeExternalRefs(boolean includeExternalRefs)
    {
        JoinPoint joinpoint = null;
        try
        {
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(ajc$tjp_2, this, this, Conversions.booleanObject(includeExternalRefs));
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
            }
            m_includeExternalRefs = includeExternalRefs ? Boolean.TRUE : Boolean.FALSE;
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(ajc$tjp_2, this, this, Conversions.booleanObject(includeExternalRefs));
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, joinpoint);
            }
            return;
        }
        catch(Throwable throwable)
        {
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(ajc$tjp_2, this, this, Conversions.booleanObject(includeExternalRefs));
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
            }
            throw throwable;
        }
    }

    /**
     * Turns the tri-state field into a plain boolean. Unset (null) yields false, so a new instance
     * returns false, and after setIncludeExternalRefs(true) it returns true.
     */
    public boolean shouldIncludeExternalRefs()
    {
        JoinPoint joinpoint = null;
        try
        {
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(ajc$tjp_3, this, this);
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
            }
            boolean result = m_includeExternalRefs == null ? false : m_includeExternalRefs.booleanValue();
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                // The primitive result is boxed only for the hook. The caller still gets the
                // primitive value.
                Object value = Conversions.booleanObject(result);
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(ajc$tjp_3, this, this);
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(value, joinpoint);
            }
            return result;
        }
        catch(Throwable throwable)
        {
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(ajc$tjp_3, this, this);
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
            }
            throw throwable;
        }
    }

    /**
     * Uses the same tri-state storage as the other flags. This option is the one
     * isBooleanMethodSet(8) reports.
     */
    public void setManageXMLAppSupportDocs(boolean manageAppSuppDocs)
    {
        JoinPoint joinpoint = null;
        try
        {
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(ajc$tjp_4, this, this, Conversions.booleanObject(manageAppSuppDocs));
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
            }
            m_manageAppSuppDocs = manageAppSuppDocs ? Boolean.TRUE : Boolean.FALSE;
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(ajc$tjp_4, this, this, Conversions.booleanObject(manageAppSuppDocs));
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, joinpoint);
            }
            return;
        }
        catch(Throwable throwable)
        {
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(ajc$tjp_4, this, this, Conversions.booleanObject(manageAppSuppDocs));
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
            }
            throw throwable;
        }
    }

    /**
     * Unlike the other two Boolean options, this one reads as true when it was never set.
     */
    public boolean shouldManageXMLAppSupportDocs()
    {
        JoinPoint joinpoint = null;
        try
        {
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(ajc$tjp_5, this, this);
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
            }
            // Example: a new instance returns true while isBooleanMethodSet(8) is false. After
            // setManageXMLAppSupportDocs(false), it returns false and isBooleanMethodSet(8) is
            // true. Code that needs to know whether the option was chosen explicitly has to ask
            // isBooleanMethodSet rather than this getter.
            boolean result = m_manageAppSuppDocs == null ? true : m_manageAppSuppDocs.booleanValue();
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                Object value = Conversions.booleanObject(result);
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(ajc$tjp_5, this, this);
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(value, joinpoint);
            }
            return result;
        }
        catch(Throwable throwable)
        {
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(ajc$tjp_5, this, this);
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
            }
            throw throwable;
        }
    }

    /**
     * Stores option without a range check. Any int, negative values included, is kept and later
     * returned unchanged by getMacResourceForkOption.
     */
    public void setMacResourceForkOption(int option)
    {
        JoinPoint joinpoint = null;
        try
        {
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                // Conversions.intObject boxes the int so the join point can carry it as an
                // argument.
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(ajc$tjp_6, this, this, Conversions.intObject(option));
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
            }
            m_macResourceForkOption = option;
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(ajc$tjp_6, this, this, Conversions.intObject(option));
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, joinpoint);
            }
            return;
        }
        catch(Throwable throwable)
        {
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(ajc$tjp_6, this, this, Conversions.intObject(option));
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
            }
            throw throwable;
        }
    }

    /**
     * Returns 0 until a value is set, since the constructor writes 0. Unlike the Boolean options,
     * this class keeps no separate unset state for this field, and isBooleanMethodSet has no case
     * of its own for it.
     */
    public int getMacResourceForkOption()
    {
        JoinPoint joinpoint = null;
        try
        {
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(ajc$tjp_7, this, this);
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
            }
            // The value is read into a local once, so the hook and the caller both see the same
            // value even if the field changes in between.
            int option = m_macResourceForkOption;
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                Object value = Conversions.intObject(option);
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(ajc$tjp_7, this, this);
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(value, joinpoint);
            }
            return option;
        }
        catch(Throwable throwable)
        {
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(ajc$tjp_7, this, this);
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
            }
            throw throwable;
        }
    }

    /**
     * Stores the string reference exactly as given, null or empty included, with no validation.
     * Setting it does not affect the docbase path or the include-external-refs option.
     */
    public void setLinkBaseForExternalRef(String linkBase)
    {
        JoinPoint joinpoint = null;
        try
        {
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(ajc$tjp_8, this, this, linkBase);
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
            }
            m_linkBaseForExtRef = linkBase;
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(ajc$tjp_8, this, this, linkBase);
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, joinpoint);
            }
            return;
        }
        catch(Throwable throwable)
        {
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(ajc$tjp_8, this, this, linkBase);
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
            }
            throw throwable;
        }
    }

    /**
     * Returns null until setLinkBaseForExternalRef has been called. The reference returned is the
     * one that was stored.
     */
    public String getLinkBaseForExternalRef()
    {
        JoinPoint joinpoint = null;
        try
        {
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(ajc$tjp_9, this, this);
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
            }
            String linkBase = m_linkBaseForExtRef;
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(ajc$tjp_9, this, this);
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(linkBase, joinpoint);
            }
            return linkBase;
        }
        catch(Throwable throwable)
        {
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(ajc$tjp_9, this, this);
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
            }
            throw throwable;
        }
    }

    /**
     * Stores the path as given, without validation. It is kept apart from the link base, and
     * neither setter reads or changes the other's field.
     */
    public void setDocbasePathForExternalRef(String docbasePath)
    {
        JoinPoint joinpoint = null;
        try
        {
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(ajc$tjp_10, this, this, docbasePath);
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
            }
            m_docbasePathForExtRef = docbasePath;
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(ajc$tjp_10, this, this, docbasePath);
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, joinpoint);
            }
            return;
        }
        catch(Throwable throwable)
        {
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(ajc$tjp_10, this, this, docbasePath);
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
            }
            throw throwable;
        }
    }

    /**
     * Returns null on a new instance. Whatever string was last passed to
     * setDocbasePathForExternalRef is returned unchanged.
     */
    public String getDocbasePathForExternalRef()
    {
        JoinPoint joinpoint = null;
        try
        {
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(ajc$tjp_11, this, this);
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
            }
            String docbasePath = m_docbasePathForExtRef;
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(ajc$tjp_11, this, this);
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(docbasePath, joinpoint);
            }
            return docbasePath;
        }
        catch(Throwable throwable)
        {
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(ajc$tjp_11, this, this);
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
            }
            throw throwable;
        }
    }

    /**
     * Same tri-state storage as the other flags. This option is reported by
     * isBooleanMethodSet(16).
     */
    public void setUseI18NSafeFileNames(boolean useI18NSafeFileNames)
    {
        JoinPoint joinpoint = null;
        try
        {
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(ajc$tjp_12, this, this, Conversions.booleanObject(useI18NSafeFileNames));
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
            }
            m_useI18NSafeFileNames = useI18NSafeFileNames ? Boolean.TRUE : Boolean.FALSE;
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(ajc$tjp_12, this, this, Conversions.booleanObject(useI18NSafeFileNames));
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, joinpoint);
            }
            return;
        }
        catch(Throwable throwable)
        {
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(ajc$tjp_12, this, this, Conversions.booleanObject(useI18NSafeFileNames));
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
            }
            throw throwable;
        }
    }

    /**
     * Unset (null) yields false. For example, a new instance returns false, and after
     * setUseI18NSafeFileNames(true) it returns true until it is set again.
     */
    public boolean shouldUseI18NSafeFileNames()
    {
        JoinPoint joinpoint = null;
        try
        {
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(ajc$tjp_13, this, this);
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
            }
            boolean result = m_useI18NSafeFileNames == null ? false : m_useI18NSafeFileNames.booleanValue();
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                Object value = Conversions.booleanObject(result);
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(ajc$tjp_13, this, this);
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(value, joinpoint);
            }
            return result;
        }
        catch(Throwable throwable)
        {
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(ajc$tjp_13, this, this);
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
            }
            throw throwable;
        }
    }

    /**
     * Stores the encoding name as given. It is not checked here against the charsets the platform
     * supports, so an unknown name is only detected later, by whatever code reads it.
     */
    public void setXMLFileEncoding(String encoding)
    {
        JoinPoint joinpoint = null;
        try
        {
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(ajc$tjp_14, this, this, encoding);
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
            }
            m_xmlFileEncoding = encoding;
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(ajc$tjp_14, this, this, encoding);
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, joinpoint);
            }
            return;
        }
        catch(Throwable throwable)
        {
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(ajc$tjp_14, this, this, encoding);
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
            }
            throw throwable;
        }
    }

    /**
     * Returns null until an encoding is set. That null is passed to the after-returning hook just
     * like any other result.
     */
    public String getXMLFileEncoding()
    {
        JoinPoint joinpoint = null;
        try
        {
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(ajc$tjp_15, this, this);
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
            }
            String encoding = m_xmlFileEncoding;
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(ajc$tjp_15, this, this);
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(encoding, joinpoint);
            }
            return encoding;
        }
        catch(Throwable throwable)
        {
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(ajc$tjp_15, this, this);
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
            }
            throw throwable;
        }
    }

    /**
     * Tells whether a Boolean option was set explicitly, as opposed to left at its default. It
     * answers for ids 7, 8 and 16 from this class's own fields and passes every other id to
     * DfContentPackage.
     */
    @Override
    public boolean isBooleanMethodSet(int methodId)
    {
        JoinPoint joinpoint = null;
        try
        {
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(ajc$tjp_16, this, this, Conversions.intObject(methodId));
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
            }
            boolean result;
            // Each case tests the field for null instead of reading its value, so an explicit
            // false still counts as set.
            switch(methodId)
            {
            case 7:
                // Id 7 is the include-external-refs option. For example, on a new instance this is
                // false, and after setIncludeExternalRefs(false) it is true.
                result = m_includeExternalRefs != null;
                break;

            case 8:
                // Id 8 is the XML app-support-docs option. Its getter defaults to true, so this
                // check is the only way to tell a default true from an explicit true.
                result = m_manageAppSuppDocs != null;
                break;

            case 16:
                // Id 16 is the I18N-safe file names option, set through setUseI18NSafeFileNames.
                result = m_useI18NSafeFileNames != null;
                break;

            default:
                // Delegating unknown ids keeps the parent's own id checks working through this
                // override. If a new Boolean option is added here, its id needs its own case, or
                // the parent's answer is returned instead.
                result = super.isBooleanMethodSet(methodId);
                break;
            }
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                Object value = Conversions.booleanObject(result);
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(ajc$tjp_16, this, this, Conversions.intObject(methodId));
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(value, joinpoint);
            }
            return result;
        }
        catch(Throwable throwable)
        {
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(ajc$tjp_16, this, this, Conversions.intObject(methodId));
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
            }
            throw throwable;
        }
    }

    /**
     * The constructor is protected and the class is abstract, so instances come only from
     * subclasses. The implicit DfContentPackage constructor runs before this body, and so before
     * the tracing before hook.
     */
    protected DfOutboundPackage()
    {
        JoinPoint joinpoint = null;
        try
        {
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(ajc$tjp_17, this, this);
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
            }

            // Every option starts unset: null for the object and Boolean fields, 0 for the int.
            // These values equal Java's field defaults, so the start state would be the same
            // without these writes.
            m_destinationDir = null;
            m_includeExternalRefs = null;
            m_manageAppSuppDocs = null;
            m_macResourceForkOption = 0;
            m_docbasePathForExtRef = null;
            m_linkBaseForExtRef = null;
            m_useI18NSafeFileNames = null;
            m_xmlFileEncoding = null;
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(ajc$tjp_17, this, this);
                // Construction ends through a different after-returning hook. That hook takes only
                // the join point, because a constructor has no result to pass.
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$6$509ea924(joinpoint);
            }

            return;
        }
        catch(Throwable throwable)
        {
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(ajc$tjp_17, this, this);
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
            }

            // When construction fails, the throwable is rethrown after the after-throwing hook, so
            // the object is not handed to the caller.
            throw throwable;
        }
    }

    // Rethrows any throwable without declaring it, so checked exceptions pass through the static initializer.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        // The cast to T is unchecked and erased, so it never fails at run time. The throwable
        // leaves with its own runtime type, checked or not.
        throw (T) thrown;
    }

    /**
     * This is the destination that setDestinationDirectory stores. It is the same object that was
     * marked as a directory when it was stored.
     */
    private IDfClientServerFile m_destinationDir;
    /**
     * A null value means never set. isBooleanMethodSet(7) tests that, and
     * shouldIncludeExternalRefs reads null as false.
     */
    private Boolean m_includeExternalRefs;
    /**
     * A null value means never set, which isBooleanMethodSet(8) tests.
     * shouldManageXMLAppSupportDocs reads null as true.
     */
    private Boolean m_manageAppSuppDocs;
    /**
     * A plain int with no unset marker, so it starts at 0 and holds any value stored.
     */
    private int m_macResourceForkOption;
    /**
     * Null until set. It is read back only through getDocbasePathForExternalRef.
     */
    private String m_docbasePathForExtRef;
    /**
     * Null until set. It is read back only through getLinkBaseForExternalRef.
     */
    private String m_linkBaseForExtRef;
    /**
     * A null value means never set. isBooleanMethodSet(16) tests that, and
     * shouldUseI18NSafeFileNames reads null as false.
     */
    private Boolean m_useI18NSafeFileNames;
    /**
     * Null until setXMLFileEncoding stores a name.
     */
    private String m_xmlFileEncoding;
    /**
     * These are static descriptors, one per traced member, each assigned exactly once in the
     * static initializer below. The suffix pairs each field with its member: ajc$tjp_0 belongs to
     * setDestinationDirectory, ajc$tjp_16 to isBooleanMethodSet, and ajc$tjp_17 to the
     * constructor.
     */
    private static final JoinPoint.StaticPart ajc$tjp_0;
    private static final JoinPoint.StaticPart ajc$tjp_1;
    private static final JoinPoint.StaticPart ajc$tjp_10;
    private static final JoinPoint.StaticPart ajc$tjp_11;
    private static final JoinPoint.StaticPart ajc$tjp_12;
    private static final JoinPoint.StaticPart ajc$tjp_13;
    private static final JoinPoint.StaticPart ajc$tjp_14;
    private static final JoinPoint.StaticPart ajc$tjp_15;
    private static final JoinPoint.StaticPart ajc$tjp_16;
    private static final JoinPoint.StaticPart ajc$tjp_17;
    private static final JoinPoint.StaticPart ajc$tjp_2;
    private static final JoinPoint.StaticPart ajc$tjp_3;
    private static final JoinPoint.StaticPart ajc$tjp_4;
    private static final JoinPoint.StaticPart ajc$tjp_5;
    private static final JoinPoint.StaticPart ajc$tjp_6;
    private static final JoinPoint.StaticPart ajc$tjp_7;
    private static final JoinPoint.StaticPart ajc$tjp_8;
    private static final JoinPoint.StaticPart ajc$tjp_9;

    /**
     * This block runs once, when the class is initialized, and has to complete before any traced
     * member can build a join point from these fields.
     */
    static 
    {
        try
        {
            // Class.forName can throw the checked ClassNotFoundException. That is one reason the
            // block catches Throwable rather than only runtime exceptions.
            Factory factory = new Factory("DfOutboundPackage.java", Class.forName("com.seldevia.operations.contentpackage.impl.DfOutboundPackage"));
            // Each descriptor records the join-point kind, member name, declaring class, parameter
            // types and names, and return type. The hooks describe members from these strings, so
            // the strings have to match each method's real signature when a method is renamed or
            // changed.
            ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setDestinationDirectory", "com.seldevia.operations.contentpackage.impl.DfOutboundPackage", "com.seldevia.operations.contentpackage.IDfClientServerFile:", "dir:", "", "void"), 21);
            ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getDestinationDirectory", "com.seldevia.operations.contentpackage.impl.DfOutboundPackage", "", "", "", "com.seldevia.operations.contentpackage.IDfClientServerFile"), 27);
            ajc$tjp_10 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setDocbasePathForExternalRef", "com.seldevia.operations.contentpackage.impl.DfOutboundPackage", "java.lang.String:", "docbasePath:", "", "void"), 72);
            ajc$tjp_11 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getDocbasePathForExternalRef", "com.seldevia.operations.contentpackage.impl.DfOutboundPackage", "", "", "", "java.lang.String"), 77);
            ajc$tjp_12 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setUseI18NSafeFileNames", "com.seldevia.operations.contentpackage.impl.DfOutboundPackage", "boolean:", "useI18NSafeFileNames:", "", "void"), 82);
            ajc$tjp_13 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "shouldUseI18NSafeFileNames", "com.seldevia.operations.contentpackage.impl.DfOutboundPackage", "", "", "", "boolean"), 87);
            ajc$tjp_14 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setXMLFileEncoding", "com.seldevia.operations.contentpackage.impl.DfOutboundPackage", "java.lang.String:", "encoding:", "", "void"), 92);
            ajc$tjp_15 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getXMLFileEncoding", "com.seldevia.operations.contentpackage.impl.DfOutboundPackage", "", "", "", "java.lang.String"), 97);
            ajc$tjp_16 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isBooleanMethodSet", "com.seldevia.operations.contentpackage.impl.DfOutboundPackage", "int:", "methodId:", "", "boolean"), 102);
            // The constructor entry uses makeConstructorSig and the initialization kind, and it
            // has no name or return type, unlike the method-execution entries.
            ajc$tjp_17 = factory.makeSJP("initialization", factory.makeConstructorSig("4", "com.seldevia.operations.contentpackage.impl.DfOutboundPackage", "", "", ""), 115);
            ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setIncludeExternalRefs", "com.seldevia.operations.contentpackage.impl.DfOutboundPackage", "boolean:", "includeExternalRefs:", "", "void"), 32);
            ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "shouldIncludeExternalRefs", "com.seldevia.operations.contentpackage.impl.DfOutboundPackage", "", "", "", "boolean"), 37);
            ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setManageXMLAppSupportDocs", "com.seldevia.operations.contentpackage.impl.DfOutboundPackage", "boolean:", "manageAppSuppDocs:", "", "void"), 42);
            ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "shouldManageXMLAppSupportDocs", "com.seldevia.operations.contentpackage.impl.DfOutboundPackage", "", "", "", "boolean"), 47);
            ajc$tjp_6 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setMacResourceForkOption", "com.seldevia.operations.contentpackage.impl.DfOutboundPackage", "int:", "option:", "", "void"), 52);
            ajc$tjp_7 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getMacResourceForkOption", "com.seldevia.operations.contentpackage.impl.DfOutboundPackage", "", "", "", "int"), 57);
            ajc$tjp_8 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setLinkBaseForExternalRef", "com.seldevia.operations.contentpackage.impl.DfOutboundPackage", "java.lang.String:", "linkBase:", "", "void"), 62);
            ajc$tjp_9 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getLinkBaseForExternalRef", "com.seldevia.operations.contentpackage.impl.DfOutboundPackage", "", "", "", "java.lang.String"), 67);
        }
        catch(Throwable throwable)
        {
            // sneakyThrow is declared to return RuntimeException, which lets this path end in a
            // throw statement. The compiler then accepts that the final fields stay unassigned
            // here. A non-Error throwable leaving a static initializer reaches the code that first
            // triggered class initialization as an ExceptionInInitializerError.
            throw sneakyThrow(throwable);
        }
    }
}
