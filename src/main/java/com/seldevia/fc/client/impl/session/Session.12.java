package com.seldevia.fc.client.impl.session;

import com.seldevia.com.DfClientX;
import com.seldevia.fc.client.IDfACL;
import com.seldevia.fc.client.IDfEnumeration;
import com.seldevia.fc.client.IDfFormat;
import com.seldevia.fc.client.IDfGroup;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfType;
import com.seldevia.fc.client.IDfTypedObject;
import com.seldevia.fc.client.impl.caching.PersistentQueryMgr;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfUtil;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.expr.IDfValidationModule;
import com.seldevia.fc.impl.util.StringUtil;
import com.seldevia.fc.tracing.impl.aspects.BaseTracingAspect;
import com.seldevia.fc.tracing.impl.aspects.TracingAspect;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Session implements both IDfSession and ISession. Every method shown wraps its real work in the
 * same tracing pattern. Before advice runs first, then the work, then after-returning advice with
 * the result, or after-throwing advice and a rethrow of the same Throwable.
 */
final class Session implements IDfSession, ISession {

    /**
     * Each static part belongs to exactly one method, 88 through 98 in the order they appear
     * below. Sharing one between methods would make traces report the wrong signature.
     */
    private static final JoinPoint.StaticPart ajc$tjp_88;

    private static final JoinPoint.StaticPart ajc$tjp_89;

    private static final JoinPoint.StaticPart ajc$tjp_90;

    private static final JoinPoint.StaticPart ajc$tjp_91;

    private static final JoinPoint.StaticPart ajc$tjp_92;

    private static final JoinPoint.StaticPart ajc$tjp_93;

    private static final JoinPoint.StaticPart ajc$tjp_94;

    private static final JoinPoint.StaticPart ajc$tjp_95;

    private static final JoinPoint.StaticPart ajc$tjp_96;

    private static final JoinPoint.StaticPart ajc$tjp_97;

    private static final JoinPoint.StaticPart ajc$tjp_98;


    @Override
    public IDfEnumeration getObjectsByQuery(String dql, String optionalTypeName)
            throws DfException {
        IDfEnumeration returnIDfEnumeration = null;
        // The join point is built lazily and only while tracing is enabled, so untraced calls pay
        // for no allocation. The null checks let the after phases reuse the instance from the
        // before phase. If tracing is switched on mid-call, a later phase builds its own.
        JoinPoint tjp = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                if (tjp == null) {
                    tjp = Factory.makeJP(ajc$tjp_88, this, this, dql, optionalTypeName);
                }
                TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(tjp);
            }
            // The object manager returns a complete List. The enumeration only walks that list's
            // iterator, so the whole result is already held in memory.
            List objs = getObjectManager().getObjectsByQuery(dql, optionalTypeName);
            returnIDfEnumeration = new DfClientX().getEnumerationFromIterator(objs.iterator());
            if (BaseTracingAspect.ajc$if_0()) {
                if (tjp == null) {
                    tjp = Factory.makeJP(ajc$tjp_88, this, this, dql, optionalTypeName);
                }
                TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returnIDfEnumeration, tjp);
            }
            return returnIDfEnumeration;
        } catch (Throwable t) {
            if (BaseTracingAspect.ajc$if_0()) {
                if (tjp == null) {
                    tjp = Factory.makeJP(ajc$tjp_88, this, this, dql, optionalTypeName);
                }
                TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t, tjp);
            }
            // This rethrows the caught Throwable unchanged, so callers see the original
            // DfException or unchecked exception, not a wrapper.
            throw t;
        }

    }

    @Override
    public void flush(String flushType, String cacheKey)
            throws DfException {
        JoinPoint tjp = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                if (tjp == null) {
                    tjp = Factory.makeJP(ajc$tjp_89, this, this, flushType, cacheKey);
                }
                TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(tjp);
            }
            // The two false flags only matter for "registrycache". This overload can never reset
            // the change bit or include subtypes.
            flushEx(flushType, cacheKey, false,
                    false);
            if (BaseTracingAspect.ajc$if_0()) {
                if (tjp == null) {
                    tjp = Factory.makeJP(ajc$tjp_89, this, this, flushType, cacheKey);
                }
                // A void method is reported to the tracer as returning null.
                TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, tjp);
            }
        } catch (Throwable t) {
            if (BaseTracingAspect.ajc$if_0()) {
                if (tjp == null) {
                    tjp = Factory.makeJP(ajc$tjp_89, this, this, flushType, cacheKey);
                }
                TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t, tjp);
            }
            throw t;
        }

    }

    @Override
    public void flushEx(String flushType, String cacheKey,
                        boolean resetChangeBit,
                        boolean includeSubtypes)
            throws DfException {
        JoinPoint tjp = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                if (tjp == null) {
                    // The boolean arguments are boxed so the tracer receives all four parameters
                    // as objects.
                    tjp = Factory.makeJP(ajc$tjp_90, this, this, new Object[]{flushType, cacheKey, Conversions.booleanObject(resetChangeBit), Conversions.booleanObject(includeSubtypes)});
                }
                TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(tjp);
            }
            // A null type throws NullPointerException naming the parameter rather than reaching
            // the bad-argument exception at the end. Every other comparison ignores case.
            if (flushType == null) {
                throw new NullPointerException("flushType");
            } else if (flushType.equalsIgnoreCase("aclcache")) {
                // The type string is passed on as given, so its case reaches the docbase API
                // unchanged. cacheKey is ignored for this type, for "groupcache" and for
                // "querycache".
                getDocbaseApi().flushSessionCache(flushType);
            } else if (flushType.equalsIgnoreCase("ddcache")) {
                if (StringUtil.isEmptyOrNull(cacheKey)) {
                    throw DfException.newFlushDDCacheNoKeyException();
                } else if (getDocbase().getTypeManager().getType(cacheKey, this) == null) {
                    throw DfException.newFlushDDCacheBadKeyException(cacheKey);
                } else {
                    getDocbase().getTypeManager().flush(cacheKey);
                    getValidationManager().flush(cacheKey);
                }
            } else if (flushType.equalsIgnoreCase("groupcache")) {
                getDocbaseApi().flushSessionCache(flushType);
            } else if (flushType.equalsIgnoreCase("persistentobjcache") || flushType.equalsIgnoreCase("persistentcache")) {
                // accepted, but nothing is flushed for these cache types
            } else if (flushType.equalsIgnoreCase("querycache") || flushType.equalsIgnoreCase("persistentcache")) {
                // This clears the persistent query cache for this session only.
                PersistentQueryMgr.getInstance().flush(this);
            } else if (flushType.equalsIgnoreCase("registrycache")) {
                // Registry flushes need a key, and null and "" are rejected alike. Only this
                // branch uses resetChangeBit and includeSubtypes.
                if (StringUtil.isEmptyOrNull(cacheKey)) {
                    throw DfException.newFlushRegistryCacheNoKeyException();
                } else {
                    getDocbaseApi().flushRegistryCache(cacheKey, resetChangeBit, includeSubtypes);
                }
            } else {
                // Any unrecognised type ends here, including the empty string.
                throw DfException.newBadFlushArgException(flushType);
            }
            if (BaseTracingAspect.ajc$if_0()) {
                if (tjp == null) {
                    tjp = Factory.makeJP(ajc$tjp_90, this, this, new Object[]{flushType, cacheKey, Conversions.booleanObject(resetChangeBit), Conversions.booleanObject(includeSubtypes)});
                }
                TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, tjp);
            }
        } catch (Throwable t) {
            if (BaseTracingAspect.ajc$if_0()) {
                if (tjp == null) {
                    tjp = Factory.makeJP(ajc$tjp_90, this, this, new Object[]{flushType, cacheKey, Conversions.booleanObject(resetChangeBit), Conversions.booleanObject(includeSubtypes)});
                }
                TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t, tjp);
            }
            throw t;
        }

    }

    @Override
    public void flushCache(boolean discardDirtyObjects)
            throws DfException {
        JoinPoint tjp = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                if (tjp == null) {
                    tjp = Factory.makeJP(ajc$tjp_91, this, this, Conversions.booleanObject(discardDirtyObjects));
                }
                TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(tjp);
            }
            // The local object cache is flushed before the server-side sysobject cache. If the
            // first call throws, the second never runs.
            getObjectManager().flush(discardDirtyObjects, true);
            getDocbaseApi().sysObjFlushCache(discardDirtyObjects, null);
            if (BaseTracingAspect.ajc$if_0()) {
                if (tjp == null) {
                    tjp = Factory.makeJP(ajc$tjp_91, this, this, Conversions.booleanObject(discardDirtyObjects));
                }
                TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, tjp);
            }
        } catch (Throwable t) {
            if (BaseTracingAspect.ajc$if_0()) {
                if (tjp == null) {
                    tjp = Factory.makeJP(ajc$tjp_91, this, this, Conversions.booleanObject(discardDirtyObjects));
                }
                TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t, tjp);
            }
            throw t;
        }

    }

    @Override
    public void flushGlobalCache(String cacheName)
            throws DfException {
        JoinPoint tjp = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                if (tjp == null) {
                    tjp = Factory.makeJP(ajc$tjp_92, this, this, cacheName);
                }
                TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(tjp);
            }
            // "user" is the only accepted name, in any case. Null or "" gets a distinct exception
            // from a wrong name.
            if (StringUtil.isEmptyOrNull(cacheName)) {
                throw DfException.newNoCacheNameException();
            } else if (!cacheName.equalsIgnoreCase("user")) {
                throw DfException.newWrongCacheNameException(cacheName);
            }
            // The name is forwarded as the caller wrote it, not normalised to lower case.
            getDocbaseApi().sysObjFlushGlobalCache(cacheName);
            if (BaseTracingAspect.ajc$if_0()) {
                if (tjp == null) {
                    tjp = Factory.makeJP(ajc$tjp_92, this, this, cacheName);
                }
                TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, tjp);
            }
        } catch (Throwable t) {
            if (BaseTracingAspect.ajc$if_0()) {
                if (tjp == null) {
                    tjp = Factory.makeJP(ajc$tjp_92, this, this, cacheName);
                }
                TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t, tjp);
            }
            throw t;
        }

    }

    @Override
    public IDfACL getACL(String aclDomain, String aclName)
            throws DfException {
        IDfACL returnIDfACL = null;
        // the join point records the arguments as passed, before the domain default is applied
        String domainArg = aclDomain;
        JoinPoint tjp = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                if (tjp == null) {
                    tjp = Factory.makeJP(ajc$tjp_93, this, this, domainArg, aclName);
                }
                TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(tjp);
            }
            // A null domain is looked up as owner "dm_dbo". An empty string is not replaced and is
            // queried as an empty owner name.
            if (aclDomain == null) {
                aclDomain = "dm_dbo";
            }
            // A null aclName throws NullPointerException here, before any query runs, and it is
            // reported through the after-throwing advice. The extra 64 characters cover the 49
            // characters of fixed query text plus some room for escaped quotes. For example,
            // "dm_dbo" plus a 10-character name gives an initial capacity of 80. Longer results
            // simply grow the buffer.
            StringBuffer qual = new StringBuffer(aclDomain.length() + aclName.length() + 64);
            qual.append("dm_acl where owner_name = '");
            // Both values are escaped before being placed inside single quotes, so a quote in a
            // name cannot end the literal early.
            qual.append(DfUtil.escapeQuotedString(aclDomain));
            qual.append("' and object_name = '");
            qual.append(DfUtil.escapeQuotedString(aclName));
            qual.append('\'');
            // The cast assumes the qualification can only match a dm_acl object.
            returnIDfACL = (IDfACL) getObjectByQualification(qual.toString());
            if (BaseTracingAspect.ajc$if_0()) {
                if (tjp == null) {
                    tjp = Factory.makeJP(ajc$tjp_93, this, this, domainArg, aclName);
                }
                TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returnIDfACL, tjp);
            }
            return returnIDfACL;
        } catch (Throwable t) {
            if (BaseTracingAspect.ajc$if_0()) {
                if (tjp == null) {
                    tjp = Factory.makeJP(ajc$tjp_93, this, this, domainArg, aclName);
                }
                TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t, tjp);
            }
            throw t;
        }

    }

    @Override
    public IDfFormat getFormat(String formatName)
            throws DfException {
        IDfFormat returnIDfFormat = null;
        JoinPoint tjp = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                if (tjp == null) {
                    tjp = Factory.makeJP(ajc$tjp_94, this, this, formatName);
                }
                TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(tjp);
            }
            // The format manager is shared through the docbase. This session is passed so the
            // lookup runs under its context.
            returnIDfFormat = getDocbase().getFormatManager().getFormat(formatName, this);
            if (BaseTracingAspect.ajc$if_0()) {
                if (tjp == null) {
                    tjp = Factory.makeJP(ajc$tjp_94, this, this, formatName);
                }
                TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returnIDfFormat, tjp);
            }
            return returnIDfFormat;
        } catch (Throwable t) {
            if (BaseTracingAspect.ajc$if_0()) {
                if (tjp == null) {
                    tjp = Factory.makeJP(ajc$tjp_94, this, this, formatName);
                }
                TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t, tjp);
            }
            throw t;
        }

    }

    @Override
    public IDfType getType(String typeName)
            throws DfException {
        IDfType returnIDfType = null;
        JoinPoint tjp = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                if (tjp == null) {
                    tjp = Factory.makeJP(ajc$tjp_95, this, this, typeName);
                }
                TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(tjp);
            }
            // This is the same lookup flushEx uses to validate a "ddcache" key, so a type found
            // here is one that can be flushed there.
            returnIDfType = getDocbase().getTypeManager().getType(typeName, this);
            if (BaseTracingAspect.ajc$if_0()) {
                if (tjp == null) {
                    tjp = Factory.makeJP(ajc$tjp_95, this, this, typeName);
                }
                TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returnIDfType, tjp);
            }
            return returnIDfType;
        } catch (Throwable t) {
            if (BaseTracingAspect.ajc$if_0()) {
                if (tjp == null) {
                    tjp = Factory.makeJP(ajc$tjp_95, this, this, typeName);
                }
                TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t, tjp);
            }
            throw t;
        }

    }

    @Override
    public IDfTypedObject getTypeDescription(String typeName, String attribute,
                                             IDfId policyId,
                                             String state)
            throws DfException {
        IDfTypedObject returnIDfTypedObject = null;
        JoinPoint tjp = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                if (tjp == null) {
                    tjp = Factory.makeJP(ajc$tjp_96, this, this, new Object[]{typeName, attribute, policyId, state});
                }
                TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(tjp);
            }
            // The locale comes from the session config's "session_locale" entry, not from a
            // parameter. Descriptions therefore follow the session's locale.
            returnIDfTypedObject = getDocbase().getTypeManager().getTypeDescription(this, typeName, attribute, getSessionConfig().getString("session_locale"), policyId, state);
            if (BaseTracingAspect.ajc$if_0()) {
                if (tjp == null) {
                    tjp = Factory.makeJP(ajc$tjp_96, this, this, new Object[]{typeName, attribute, policyId, state});
                }
                TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returnIDfTypedObject, tjp);
            }
            return returnIDfTypedObject;
        } catch (Throwable t) {
            if (BaseTracingAspect.ajc$if_0()) {
                if (tjp == null) {
                    tjp = Factory.makeJP(ajc$tjp_96, this, this, new Object[]{typeName, attribute, policyId, state});
                }
                TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t, tjp);
            }
            throw t;
        }

    }

    @Override
    public IDfValidationModule getValidationModule(IDfId codeObjId, String typeName,
                                                   IDfId policyId,
                                                   String state)
            throws DfException {
        IDfValidationModule returnIDfValidationModule = null;
        JoinPoint tjp = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                if (tjp == null) {
                    tjp = Factory.makeJP(ajc$tjp_97, this, this, new Object[]{codeObjId, typeName, policyId, state});
                }
                TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(tjp);
            }
            // The type manager takes codeObjId last, unlike this method's own parameter order.
            // Keep the two orders distinct when editing this call.
            returnIDfValidationModule = getDocbase().getTypeManager().getValidationModule(this, typeName, getSessionConfig().getString("session_locale"), policyId, state, codeObjId);
            if (BaseTracingAspect.ajc$if_0()) {
                if (tjp == null) {
                    tjp = Factory.makeJP(ajc$tjp_97, this, this, new Object[]{codeObjId, typeName, policyId, state});
                }
                TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returnIDfValidationModule, tjp);
            }
            return returnIDfValidationModule;
        } catch (Throwable t) {
            if (BaseTracingAspect.ajc$if_0()) {
                if (tjp == null) {
                    tjp = Factory.makeJP(ajc$tjp_97, this, this, new Object[]{codeObjId, typeName, policyId, state});
                }
                TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t, tjp);
            }
            throw t;
        }

    }

    @Override
    public IDfGroup getGroup(String groupName)
            throws DfException {
        IDfGroup returnIDfGroup = null;
        JoinPoint tjp = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                if (tjp == null) {
                    tjp = Factory.makeJP(ajc$tjp_98, this, this, groupName);
                }
                TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(tjp);
            }
            // A null groupName throws NullPointerException here, before any query. The fixed text
            // "dm_group where group_name = '" plus the closing quote is 30 characters. That leaves
            // 34 of the 64 spare for escaping.
            StringBuffer qual = new StringBuffer(groupName.length() + 64);
            qual.append("dm_group where group_name = '");
            qual.append(DfUtil.escapeQuotedString(groupName));
            qual.append('\'');
            // The result is cast to IDfGroup because the qualification only targets dm_group.
            returnIDfGroup = (IDfGroup) getObjectByQualification(qual.toString());
            if (BaseTracingAspect.ajc$if_0()) {
                if (tjp == null) {
                    tjp = Factory.makeJP(ajc$tjp_98, this, this, groupName);
                }
                TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returnIDfGroup, tjp);
            }
            return returnIDfGroup;
        } catch (Throwable t) {
            if (BaseTracingAspect.ajc$if_0()) {
                if (tjp == null) {
                    tjp = Factory.makeJP(ajc$tjp_98, this, this, groupName);
                }
                TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t, tjp);
            }
            throw t;
        }

    }


}
