/*
 * Caches, per metadataServerDocbase and locale, a read-only map from type name to
 * DfCachedTypeAssistant, built by a DQL query over dmi_type_info, dmi_dd_type_info and dm_type.
 * Callers get the shared instance through access() and call getTypeAssistantMap. That method
 * reuses a cached entry until it is older than the configured timeout; otherwise it reloads by
 * opening a session from the supplied manager, checking the source's server version, running the
 * query and releasing the session. An empty query result is returned as null and not cached.
 * clear() and reset() drop the shared instance so the next access() builds a fresh cache. Every
 * method also reports its entry, its return value or its throwable to TracingAspect whenever
 * BaseTracingAspect.ajc$if_0() is true.
 */
package com.seldevia.fc.client.search.impl.definition.metadata;

import com.seldevia.fc.client.DfQuery;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.client.search.DfSearchException;
import com.seldevia.fc.client.search.impl.config.SearchConfigFactory;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.tracing.impl.aspects.BaseTracingAspect;
import com.seldevia.fc.tracing.impl.aspects.TracingAspect;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Holds one HashMap of CacheEntry objects plus a reload counter. The instance methods that read or
 * change them are synchronized on the instance, so at most one lookup or load runs at a time per
 * instance.
 */
public class DfTypeAssistantCache {
    /**
     * Initial capacity of the outer cache map. HashMap rounds 100 up to a 128-slot table, which
     * with the default 0.75 load factor grows after about 96 keys.
     */
    private static final int CACHE_TABLE_SIZE = 100;
    /**
     * Initial capacity of each loaded type map, used with load factor 0.9. The 80 is rounded up to
     * 128 slots, so up to 115 types fit before the table grows.
     */
    private static final int TYPE_TABLE_SIZE = 80;
    /**
     * Passed to DfSearchSource.checkMinServerVersionCompatibility. A source that fails that check
     * makes every load for it throw, so no entry is ever cached for its docbase.
     */
    private static final String MINIMAL_SERVER_VERSION = "4.2";
    /**
     * Shared instance returned by access(). It is created lazily and set back to null by clear()
     * and reset(), all under the class lock.
     */
    private static DfTypeAssistantCache s_singleInstance = null;
    /**
     * Keyed by metadataServerDocbase + '/' + locale. An entry stays until a later lookup of its
     * key finds it expired or clear() empties the map, and it always holds a non-empty map.
     */
    private Map<String, DfTypeAssistantCache.CacheEntry> m_typeAssistantCache;
    /**
     * Number of reload attempts made by this instance. It is incremented before the session is
     * opened, so failed and empty loads count too, and it starts again at zero in each new
     * instance.
     */
    private int m_loadCount;
    /**
     * Static join point descriptors, one per traced method or constructor. They are built once in
     * the static initializer and passed to Factory.makeJP so the tracing aspect can tell which
     * member is running.
     */
    private static final JoinPoint.StaticPart jpAccess;
    private static final JoinPoint.StaticPart jpClear;
    private static final JoinPoint.StaticPart jpGetTypeAssistantMap;
    private static final JoinPoint.StaticPart jpGetTimeout;
    private static final JoinPoint.StaticPart jpLoadTypeAssistantMap;
    private static final JoinPoint.StaticPart jpLoadTypeAssistantMapFromSession;
    private static final JoinPoint.StaticPart jpCheckServerVersion;
    private static final JoinPoint.StaticPart jpGetLoadCount;
    private static final JoinPoint.StaticPart jpReset;
    private static final JoinPoint.StaticPart jpConstructor;

    /**
     * Runs the type query on a session the caller already holds and builds a fresh map from type
     * name to assistant. It never returns null; when no rows match it returns an empty map. The
     * caller opens and releases the session. A query failure propagates after the collection has
     * been closed.
     */
    private static Map<String, DfCachedTypeAssistant> loadTypeAssistantMap(IDfSession session, String metadataServerDocbase, String locale, boolean fullTextCompliant) throws DfException {
        JoinPoint jpaspectOfjpLoadTypeAssistantMapFromSession$advice = null;

        try {
            // When tracing is on, the join point for this call is created on first use, at most
            // once per call, and given to the aspect's before advice. The same guarded block
            // repeats before the return and in the catch, so the aspect sees the arguments and
            // then either the result or the throwable.
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(jpaspectOfjpLoadTypeAssistantMapFromSession$advice == null) {
                    jpaspectOfjpLoadTypeAssistantMapFromSession$advice = Factory.makeJP(jpLoadTypeAssistantMapFromSession, null, null, new Object[]{session, metadataServerDocbase, locale, Conversions.booleanObject(fullTextCompliant)});
                }

                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jpaspectOfjpLoadTypeAssistantMapFromSession$advice);
            }

            Map typeAssistantMap = new HashMap(TYPE_TABLE_SIZE, 0.9F);
            String COL_TYPE_NAME = "type_name";
            String COL_LABEL_TEXT = "label_text";
            String COL_SUPER_NAME = "super_name";
            String COL_IS_SEARCHABLE = "is_searchable";
            // Each selected column is aliased to the exact name later read from the collection, so
            // a change to an alias here must be matched in the getString/getBoolean calls in the
            // loop.
            StringBuffer queryBuffer = new StringBuffer(300);
            queryBuffer.append("SELECT b.type_name as ").append("type_name");
            queryBuffer.append(", b.label_text as ").append("label_text");
            queryBuffer.append(", c.super_name as ").append("super_name");
            queryBuffer.append(", b.is_searchable as ").append("is_searchable");
            // dmi_type_info is joined to dmi_dd_type_info by type name and to dm_type by type id,
            // so each row combines a type's label and searchable flag with its super_name.
            queryBuffer.append(" FROM dmi_type_info a, dmi_dd_type_info b, dm_type c");
            queryBuffer.append(" WHERE a.r_type_name = b.type_name");
            queryBuffer.append(" and a.r_type_id = c.r_object_id");
            // The business_policy_id literal and the life_cycle value are fixed in the query text
            // and do not depend on any argument.
            queryBuffer.append(" and b.business_policy_id = \'").append("0000000000000000").append('\'');
            queryBuffer.append(" and b.life_cycle != ").append(3);
            // single quotes are doubled so the locale stays inside the DQL string literal
            queryBuffer.append(" and b.nls_key = \'").append(locale == null ? null : locale.replace("'", "''")).append('\'');
            // Rows are sorted by label_text and then by type_name. They are stored in a HashMap,
            // so the iteration order of the returned map does not follow this sort.
            queryBuffer.append(" ORDER BY 2,1");
            DfQuery query = new DfQuery();
            query.setDQL(queryBuffer.toString());
            IDfCollection collection = null;

            try {
                // The collection opened here is closed in the finally block, whether reading the
                // rows succeeds or throws part way.
                collection = query.execute(session, 0);

                while(collection.next()) {
                    String typeName = collection.getString("type_name");
                    String typeLabel = collection.getString("label_text");
                    String superName = collection.getString("super_name");
                    boolean isSearchable = collection.getBoolean("is_searchable");
                    // Each assistant also carries this load's docbase, locale and
                    // fullTextCompliant flag, so every value in one map shares those three
                    // settings.
                    DfCachedTypeAssistant cachedTypeAssistant = new DfCachedTypeAssistant(typeName, typeLabel, superName, metadataServerDocbase, locale, fullTextCompliant, isSearchable);
                    // If two rows have the same type_name, the later row's assistant replaces the
                    // earlier one, leaving one entry per type name.
                    typeAssistantMap.put(typeName, cachedTypeAssistant);
                }
            } finally {
                if(collection != null) {
                    try {
                        // A DfException from close is swallowed. It therefore cannot replace an
                        // exception already thrown by the query or the loop, and it cannot turn a
                        // completed read into a failure.
                        collection.close();
                    } catch (DfException ignored) {
                        ;
                    }
                }

            }

            Map result = typeAssistantMap;
            // The result is held in a local first so the after-returning advice receives exactly
            // the object that is returned.
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(jpaspectOfjpLoadTypeAssistantMapFromSession$advice == null) {
                    jpaspectOfjpLoadTypeAssistantMapFromSession$advice = Factory.makeJP(jpLoadTypeAssistantMapFromSession, null, null, new Object[]{session, metadataServerDocbase, locale, Conversions.booleanObject(fullTextCompliant)});
                }

                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, jpaspectOfjpLoadTypeAssistantMapFromSession$advice);
            }

            return result;
        } catch (Throwable thrown) {
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(jpaspectOfjpLoadTypeAssistantMapFromSession$advice == null) {
                    jpaspectOfjpLoadTypeAssistantMapFromSession$advice = Factory.makeJP(jpLoadTypeAssistantMapFromSession, null, null, new Object[]{session, metadataServerDocbase, locale, Conversions.booleanObject(fullTextCompliant)});
                }

                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(thrown, jpaspectOfjpLoadTypeAssistantMapFromSession$advice);
            }

            throw thrown;
        }
    }

    /**
     * Returns with no effect when searchSource accepts MINIMAL_SERVER_VERSION; otherwise it throws
     * DfSearchException. The session is used only to add its server version to the exception, so
     * it must already be open.
     */
    private void checkServerVersion(String metadataServerDocbase, DfSearchSource searchSource, IDfSession session) throws DfException {
        JoinPoint jpaspectOfjpCheckServerVersion$advice = null;

        try {
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(jpaspectOfjpCheckServerVersion$advice == null) {
                    jpaspectOfjpCheckServerVersion$advice = Factory.makeJP(jpCheckServerVersion, this, this, new Object[]{metadataServerDocbase, searchSource, session});
                }

                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jpaspectOfjpCheckServerVersion$advice);
            }

            if(!searchSource.checkMinServerVersionCompatibility(MINIMAL_SERVER_VERSION)) {
                // The decision comes from searchSource, but the version named in the exception
                // comes from session.getServerVersion(), together with the docbase name.
                throw new DfSearchException("UNSUPPORTED_SOURCE_SERVER_VERSION", session.getServerVersion(), metadataServerDocbase, null);
            }

            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(jpaspectOfjpCheckServerVersion$advice == null) {
                    jpaspectOfjpCheckServerVersion$advice = Factory.makeJP(jpCheckServerVersion, this, this, new Object[]{metadataServerDocbase, searchSource, session});
                }

                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, jpaspectOfjpCheckServerVersion$advice);
            }
        } catch (Throwable thrown) {
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(jpaspectOfjpCheckServerVersion$advice == null) {
                    jpaspectOfjpCheckServerVersion$advice = Factory.makeJP(jpCheckServerVersion, this, this, new Object[]{metadataServerDocbase, searchSource, session});
                }

                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(thrown, jpaspectOfjpCheckServerVersion$advice);
            }

            throw thrown;
        }
    }

    /**
     * Creates an empty cache with a load count of zero. The constructor is public, so an instance
     * built here shares nothing with the one returned by access().
     */
    public DfTypeAssistantCache() {
        JoinPoint jpaspectOfjpConstructor$advice = null;

        try {
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(jpaspectOfjpConstructor$advice == null) {
                    jpaspectOfjpConstructor$advice = Factory.makeJP(jpConstructor, this, this);
                }

                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jpaspectOfjpConstructor$advice);
            }

            this.m_typeAssistantCache = new HashMap(CACHE_TABLE_SIZE);
            this.m_loadCount = 0;

            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(jpaspectOfjpConstructor$advice == null) {
                    jpaspectOfjpConstructor$advice = Factory.makeJP(jpConstructor, this, this);
                }

                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$6$509ea924(jpaspectOfjpConstructor$advice);
            }
        } catch (Throwable thrown) {
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(jpaspectOfjpConstructor$advice == null) {
                    jpaspectOfjpConstructor$advice = Factory.makeJP(jpConstructor, this, this);
                }

                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(thrown, jpaspectOfjpConstructor$advice);
            }

            throw thrown;
        }
    }

    /**
     * Returns the shared instance, creating it on the first call or after clear() or reset(). The
     * class lock stops two threads from each building an instance. A reference taken earlier keeps
     * working after a reset, but it is no longer the instance returned here.
     */
    public static synchronized DfTypeAssistantCache access() {
        JoinPoint jpaspectOfjpAccess$advice = null;

        try {
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(jpaspectOfjpAccess$advice == null) {
                    jpaspectOfjpAccess$advice = Factory.makeJP(jpAccess, null, null);
                }

                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jpaspectOfjpAccess$advice);
            }

            if(s_singleInstance == null) {
                s_singleInstance = new DfTypeAssistantCache();
            }

            DfTypeAssistantCache result = s_singleInstance;
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(jpaspectOfjpAccess$advice == null) {
                    jpaspectOfjpAccess$advice = Factory.makeJP(jpAccess, null, null);
                }

                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, jpaspectOfjpAccess$advice);
            }

            return result;
        } catch (Throwable thrown) {
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(jpaspectOfjpAccess$advice == null) {
                    jpaspectOfjpAccess$advice = Factory.makeJP(jpAccess, null, null);
                }

                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(thrown, jpaspectOfjpAccess$advice);
            }

            throw thrown;
        }
    }

    /**
     * Empties and drops the shared instance, so the next access() starts with no entries and a
     * load count of zero. It does nothing when no instance exists.
     */
    public static synchronized void clear() {
        JoinPoint jpaspectOfjpClear$advice = null;

        try {
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(jpaspectOfjpClear$advice == null) {
                    jpaspectOfjpClear$advice = Factory.makeJP(jpClear, null, null);
                }

                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jpaspectOfjpClear$advice);
            }

            if(s_singleInstance != null) {
                // Emptying the map before dropping the reference also affects any caller still
                // holding the old instance: its next lookup for any key reloads instead of reusing
                // an entry.
                s_singleInstance.m_typeAssistantCache.clear();
                s_singleInstance = null;
            }

            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(jpaspectOfjpClear$advice == null) {
                    jpaspectOfjpClear$advice = Factory.makeJP(jpClear, null, null);
                }

                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, jpaspectOfjpClear$advice);
            }
        } catch (Throwable thrown) {
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(jpaspectOfjpClear$advice == null) {
                    jpaspectOfjpClear$advice = Factory.makeJP(jpClear, null, null);
                }

                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(thrown, jpaspectOfjpClear$advice);
            }

            throw thrown;
        }

    }

    /**
     * Returns the entry lifetime used by isExpired, in milliseconds because it is compared with
     * System.currentTimeMillis. It is fetched on each lookup rather than stored, so each check
     * uses whatever getConfig() returns at that moment.
     */
    private static long getTimeout() {
        JoinPoint jpaspectOfjpGetTimeout$advice = null;

        try {
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(jpaspectOfjpGetTimeout$advice == null) {
                    jpaspectOfjpGetTimeout$advice = Factory.makeJP(jpGetTimeout, null, null);
                }

                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jpaspectOfjpGetTimeout$advice);
            }

            long result = SearchConfigFactory.getConfig().getTypeAssistantCacheTimeout();
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                Object boxedResult = Conversions.longObject(result);
                if(jpaspectOfjpGetTimeout$advice == null) {
                    jpaspectOfjpGetTimeout$advice = Factory.makeJP(jpGetTimeout, null, null);
                }

                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(boxedResult, jpaspectOfjpGetTimeout$advice);
            }

            return result;
        } catch (Throwable thrown) {
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(jpaspectOfjpGetTimeout$advice == null) {
                    jpaspectOfjpGetTimeout$advice = Factory.makeJP(jpGetTimeout, null, null);
                }

                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(thrown, jpaspectOfjpGetTimeout$advice);
            }

            throw thrown;
        }
    }

    /**
     * Returns the read-only type map for the docbase and locale, or null when a load finds no
     * types. It loads when no entry exists or the entry has expired. The whole lookup, including
     * any database round trip, runs under the instance lock, so concurrent callers wait even when
     * they ask for other keys. Exceptions from the load propagate.
     */
    public synchronized Map<String, DfCachedTypeAssistant> getTypeAssistantMap(String metadataServerDocbase, DfSearchSource searchSource, IDfSessionManager sessionMgr, String locale, boolean fullTextCompliant) throws DfException {
        JoinPoint jpaspectOfjpGetTypeAssistantMap$advice = null;

        try {
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(jpaspectOfjpGetTypeAssistantMap$advice == null) {
                    jpaspectOfjpGetTypeAssistantMap$advice = Factory.makeJP(jpGetTypeAssistantMap, this, this, new Object[]{metadataServerDocbase, searchSource, sessionMgr, locale, Conversions.booleanObject(fullTextCompliant)});
                }

                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jpaspectOfjpGetTypeAssistantMap$advice);
            }

            // Only the docbase and the locale form the key. Example: docbase "repoA" with locale
            // "en" gives "repoA/en", and a null locale gives "repoA/null".
            String key = metadataServerDocbase + '/' + locale;
            DfTypeAssistantCache.CacheEntry cacheEntry = this.m_typeAssistantCache.get(key);
            Object typeAssistantMap;
            // getTimeout() is called only when an entry exists. Example: an entry stamped at
            // 10,000 ms with a timeout of 600,000 ms is reused up to 609,999 and reloaded from
            // 610,000 onward.
            if(cacheEntry == null || cacheEntry.isExpired(getTimeout())) {
                // The stale entry is removed before loading. If the load throws, the key is left
                // absent and the next call tries again rather than returning the old map.
                this.m_typeAssistantCache.remove(key);
                typeAssistantMap = this.loadTypeAssistantMap(metadataServerDocbase, searchSource, sessionMgr, locale, fullTextCompliant);
                // A null map means the query found no types. Nothing is cached, so every call for
                // this key queries again until types exist.
                if(typeAssistantMap == null) {
                    cacheEntry = null;
                } else {
                    // The entry's constructor records the current time, so the timeout counts from
                    // the end of this load.
                    cacheEntry = new DfTypeAssistantCache.CacheEntry((Map)typeAssistantMap);
                    this.m_typeAssistantCache.put(key, cacheEntry);
                }
            }

            // Reached with a new entry, a still valid cached one, or null after an empty load.
            // Callers always get the entry's unmodifiable view, never the loader's map itself.
            if(cacheEntry != null) {
                typeAssistantMap = cacheEntry.getTypeAssistantMap();
            } else {
                typeAssistantMap = null;
            }

            Object result = typeAssistantMap;
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(jpaspectOfjpGetTypeAssistantMap$advice == null) {
                    jpaspectOfjpGetTypeAssistantMap$advice = Factory.makeJP(jpGetTypeAssistantMap, this, this, new Object[]{metadataServerDocbase, searchSource, sessionMgr, locale, Conversions.booleanObject(fullTextCompliant)});
                }

                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, jpaspectOfjpGetTypeAssistantMap$advice);
            }

            return (Map)result;
        } catch (Throwable thrown) {
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(jpaspectOfjpGetTypeAssistantMap$advice == null) {
                    jpaspectOfjpGetTypeAssistantMap$advice = Factory.makeJP(jpGetTypeAssistantMap, this, this, new Object[]{metadataServerDocbase, searchSource, sessionMgr, locale, Conversions.booleanObject(fullTextCompliant)});
                }

                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(thrown, jpaspectOfjpGetTypeAssistantMap$advice);
            }

            throw thrown;
        }
    }

    /**
     * Counts the attempt, opens a session for the docbase, checks the server version, runs the
     * query and turns an empty result into null. Whenever a session was obtained, it is released
     * in the finally block, including when the version check or the query throws.
     */
    private Map<String, DfCachedTypeAssistant> loadTypeAssistantMap(String metadataServerDocbase, DfSearchSource searchSource, IDfSessionManager sessionMgr, String locale, boolean fullTextCompliant) throws DfException {
        JoinPoint jpaspectOfjpLoadTypeAssistantMap$advice = null;

        try {
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(jpaspectOfjpLoadTypeAssistantMap$advice == null) {
                    jpaspectOfjpLoadTypeAssistantMap$advice = Factory.makeJP(jpLoadTypeAssistantMap, this, this, new Object[]{metadataServerDocbase, searchSource, sessionMgr, locale, Conversions.booleanObject(fullTextCompliant)});
                }

                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jpaspectOfjpLoadTypeAssistantMap$advice);
            }

            Map typeAssistantMap = null;
            // Incremented before anything can fail, so getLoadCount includes loads that threw or
            // returned no types.
            ++this.m_loadCount;
            IDfSession session = null;

            try {
                // If getSession throws, session stays null and the finally block has nothing to
                // release.
                session = sessionMgr.getSession(metadataServerDocbase);
                // The version check runs before the query, so an unsupported source fails without
                // any query being sent.
                this.checkServerVersion(metadataServerDocbase, searchSource, session);
                // Calls the static overload on the same session. Tracing records that call under
                // its own descriptor, jpLoadTypeAssistantMapFromSession.
                typeAssistantMap = loadTypeAssistantMap(session, metadataServerDocbase, locale, fullTextCompliant);
                // The static overload never returns null, so size() cannot fail here. An empty map
                // becomes null, which tells getTypeAssistantMap there are no types and that
                // nothing should be cached.
                if(typeAssistantMap.size() == 0) {
                    typeAssistantMap = null;
                }
            } finally {
                if(session != null) {
                    sessionMgr.release(session);
                }

            }

            Object result = typeAssistantMap;
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(jpaspectOfjpLoadTypeAssistantMap$advice == null) {
                    jpaspectOfjpLoadTypeAssistantMap$advice = Factory.makeJP(jpLoadTypeAssistantMap, this, this, new Object[]{metadataServerDocbase, searchSource, sessionMgr, locale, Conversions.booleanObject(fullTextCompliant)});
                }

                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, jpaspectOfjpLoadTypeAssistantMap$advice);
            }

            return (Map)result;
        } catch (Throwable thrown) {
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(jpaspectOfjpLoadTypeAssistantMap$advice == null) {
                    jpaspectOfjpLoadTypeAssistantMap$advice = Factory.makeJP(jpLoadTypeAssistantMap, this, this, new Object[]{metadataServerDocbase, searchSource, sessionMgr, locale, Conversions.booleanObject(fullTextCompliant)});
                }

                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(thrown, jpaspectOfjpLoadTypeAssistantMap$advice);
            }

            throw thrown;
        }
    }

    /**
     * Reads the counter under the same instance lock that covers the increment, so it waits for
     * any lookup in progress to finish before returning a value.
     */
    public synchronized int getLoadCount() {
        JoinPoint jpaspectOfjpGetLoadCount$advice = null;

        try {
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(jpaspectOfjpGetLoadCount$advice == null) {
                    jpaspectOfjpGetLoadCount$advice = Factory.makeJP(jpGetLoadCount, this, this);
                }

                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jpaspectOfjpGetLoadCount$advice);
            }

            int result = this.m_loadCount;
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                Object boxedResult = Conversions.intObject(result);
                if(jpaspectOfjpGetLoadCount$advice == null) {
                    jpaspectOfjpGetLoadCount$advice = Factory.makeJP(jpGetLoadCount, this, this);
                }

                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(boxedResult, jpaspectOfjpGetLoadCount$advice);
            }

            return result;
        } catch (Throwable thrown) {
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(jpaspectOfjpGetLoadCount$advice == null) {
                    jpaspectOfjpGetLoadCount$advice = Factory.makeJP(jpGetLoadCount, this, this);
                }

                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(thrown, jpaspectOfjpGetLoadCount$advice);
            }

            throw thrown;
        }
    }

    /**
     * Drops the shared instance without emptying its map, unlike clear(). A caller still holding
     * the old instance keeps its entries and load count, while the next access() builds a new,
     * empty cache.
     */
    public static synchronized void reset() {
        JoinPoint jpaspectOfjpReset$advice = null;

        try {
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(jpaspectOfjpReset$advice == null) {
                    jpaspectOfjpReset$advice = Factory.makeJP(jpReset, null, null);
                }

                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jpaspectOfjpReset$advice);
            }

            s_singleInstance = null;

            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(jpaspectOfjpReset$advice == null) {
                    jpaspectOfjpReset$advice = Factory.makeJP(jpReset, null, null);
                }

                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, jpaspectOfjpReset$advice);
            }
        } catch (Throwable thrown) {
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(jpaspectOfjpReset$advice == null) {
                    jpaspectOfjpReset$advice = Factory.makeJP(jpReset, null, null);
                }

                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(thrown, jpaspectOfjpReset$advice);
            }

            throw thrown;
        }
    }

    // Rethrows any throwable without wrapping it or declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T has no runtime effect, so the original throwable object is thrown as it
        // is. Callers write throw rethrow(...) because this method never returns normally.
        throw (T) thrown;
    }

    // Join point descriptors used by the tracing aspect.
    static {
        try {
            // Class.forName names this same class, which is being initialized, so it resolves
            // without loading anything else. Any throwable here reaches rethrow, and class
            // initialization fails with it.
            Factory factory = new Factory("DfTypeAssistantCache.java", Class.forName("com.seldevia.fc.client.search.impl.definition.metadata.DfTypeAssistantCache"));
            // Each descriptor records the member's name, declaring class, parameter types and
            // names, declared exceptions and return type. Renaming a traced method or changing its
            // signature means updating its entry here as well.
            jpAccess = factory.makeSJP("method-execution", factory.makeMethodSig("29", "access", "com.seldevia.fc.client.search.impl.definition.metadata.DfTypeAssistantCache", "", "", "", "com.seldevia.fc.client.search.impl.definition.metadata.DfTypeAssistantCache"), 78);
            jpClear = factory.makeSJP("method-execution", factory.makeMethodSig("29", "clear", "com.seldevia.fc.client.search.impl.definition.metadata.DfTypeAssistantCache", "", "", "", "void"), 90);
            jpGetTypeAssistantMap = factory.makeSJP("method-execution", factory.makeMethodSig("21", "getTypeAssistantMap", "com.seldevia.fc.client.search.impl.definition.metadata.DfTypeAssistantCache", "java.lang.String:com.seldevia.fc.client.search.impl.definition.metadata.DfSearchSource:com.seldevia.fc.client.IDfSessionManager:java.lang.String:boolean:", "metadataServerDocbase:searchSource:sessionMgr:locale:fullTextCompliant:", "com.seldevia.fc.common.DfException:", "java.util.Map"), 114);
            jpGetTimeout = factory.makeSJP("method-execution", factory.makeMethodSig("a", "getTimeout", "com.seldevia.fc.client.search.impl.definition.metadata.DfTypeAssistantCache", "", "", "", "long"), 137);
            jpLoadTypeAssistantMap = factory.makeSJP("method-execution", factory.makeMethodSig("2", "loadTypeAssistantMap", "com.seldevia.fc.client.search.impl.definition.metadata.DfTypeAssistantCache", "java.lang.String:com.seldevia.fc.client.search.impl.definition.metadata.DfSearchSource:com.seldevia.fc.client.IDfSessionManager:java.lang.String:boolean:", "metadataServerDocbase:searchSource:sessionMgr:locale:fullTextCompliant:", "com.seldevia.fc.common.DfException:", "java.util.Map"), 157);
            // The two loadTypeAssistantMap overloads get separate descriptors, told apart by their
            // parameter type and name lists.
            jpLoadTypeAssistantMapFromSession = factory.makeSJP("method-execution", factory.makeMethodSig("a", "loadTypeAssistantMap", "com.seldevia.fc.client.search.impl.definition.metadata.DfTypeAssistantCache", "com.seldevia.fc.client.IDfSession:java.lang.String:java.lang.String:boolean:", "session:metadataServerDocbase:locale:fullTextCompliant:", "com.seldevia.fc.common.DfException:", "java.util.Map"), 182);
            jpCheckServerVersion = factory.makeSJP("method-execution", factory.makeMethodSig("2", "checkServerVersion", "com.seldevia.fc.client.search.impl.definition.metadata.DfTypeAssistantCache", "java.lang.String:com.seldevia.fc.client.search.impl.definition.metadata.DfSearchSource:com.seldevia.fc.client.IDfSession:", "metadataServerDocbase:searchSource:session:", "com.seldevia.fc.common.DfException:", "void"), 247);
            jpGetLoadCount = factory.makeSJP("method-execution", factory.makeMethodSig("21", "getLoadCount", "com.seldevia.fc.client.search.impl.definition.metadata.DfTypeAssistantCache", "", "", "", "int"), 261);
            jpReset = factory.makeSJP("method-execution", factory.makeMethodSig("29", "reset", "com.seldevia.fc.client.search.impl.definition.metadata.DfTypeAssistantCache", "", "", "", "void"), 269);
            // The constructor is described as an initialization join point rather than a
            // method-execution one, and it has no parameters.
            jpConstructor = factory.makeSJP("initialization", factory.makeConstructorSig("1", "com.seldevia.fc.client.search.impl.definition.metadata.DfTypeAssistantCache", "", "", ""), 67);
        } catch (Throwable thrown) {
            // The throw keyword tells Java the catch block ends abruptly, which the static final
            // fields above need because they are not assigned on this path.
            throw rethrow(thrown);
        }
    }

    /**
     * Pairs one loaded type map with the time it was stored. No method changes either field after
     * the constructor.
     */
    private static class CacheEntry {
        /**
         * A read-only view over the HashMap built by the loader, shared by every caller of
         * getTypeAssistantMap for this key until the entry is replaced or the cache is cleared.
         */
        private Map<String, DfCachedTypeAssistant> m_typeAssistantMap;
        /**
         * Wall-clock milliseconds from System.currentTimeMillis at construction, compared against
         * the same clock in isExpired.
         */
        private long m_timeStamp;
        private static final JoinPoint.StaticPart jpEntryIsExpired;
        private static final JoinPoint.StaticPart jpEntryGetTypeAssistantMap;
        private static final JoinPoint.StaticPart jpEntryConstructor;

        /**
         * Returns true once the current time reaches m_timeStamp + timeout. With a timeout of 0,
         * an entry is already expired at its first check, so each lookup reloads.
         */
        public boolean isExpired(long timeout) {
            JoinPoint jpaspectOfjpEntryIsExpired$advice = null;

            try {
                if(BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if(jpaspectOfjpEntryIsExpired$advice == null) {
                        jpaspectOfjpEntryIsExpired$advice = Factory.makeJP(jpEntryIsExpired, this, this, Conversions.longObject(timeout));
                    }

                    aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jpaspectOfjpEntryIsExpired$advice);
                }

                // Example: an entry stamped at 5,000 with a timeout of 1,000 is still valid at
                // 5,999 and expired at 6,000, because the test uses >=.
                boolean result = System.currentTimeMillis() >= this.m_timeStamp + timeout;
                if(BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    Object boxedResult = Conversions.booleanObject(result);
                    if(jpaspectOfjpEntryIsExpired$advice == null) {
                        jpaspectOfjpEntryIsExpired$advice = Factory.makeJP(jpEntryIsExpired, this, this, Conversions.longObject(timeout));
                    }

                    aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(boxedResult, jpaspectOfjpEntryIsExpired$advice);
                }

                return result;
            } catch (Throwable thrown) {
                if(BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if(jpaspectOfjpEntryIsExpired$advice == null) {
                        jpaspectOfjpEntryIsExpired$advice = Factory.makeJP(jpEntryIsExpired, this, this, Conversions.longObject(timeout));
                    }

                    aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(thrown, jpaspectOfjpEntryIsExpired$advice);
                }

                throw thrown;
            }
        }

        /**
         * Returns the same unmodifiable view on every call. Any put or remove through it throws
         * UnsupportedOperationException.
         */
        public Map<String, DfCachedTypeAssistant> getTypeAssistantMap() {
            JoinPoint jpaspectOfjpEntryGetTypeAssistantMap$advice = null;

            try {
                if(BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if(jpaspectOfjpEntryGetTypeAssistantMap$advice == null) {
                        jpaspectOfjpEntryGetTypeAssistantMap$advice = Factory.makeJP(jpEntryGetTypeAssistantMap, this, this);
                    }

                    aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jpaspectOfjpEntryGetTypeAssistantMap$advice);
                }

            Map result = this.m_typeAssistantMap;
                if(BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if(jpaspectOfjpEntryGetTypeAssistantMap$advice == null) {
                        jpaspectOfjpEntryGetTypeAssistantMap$advice = Factory.makeJP(jpEntryGetTypeAssistantMap, this, this);
                    }

                    aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, jpaspectOfjpEntryGetTypeAssistantMap$advice);
                }

            return result;
            } catch (Throwable thrown) {
                if(BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if(jpaspectOfjpEntryGetTypeAssistantMap$advice == null) {
                        jpaspectOfjpEntryGetTypeAssistantMap$advice = Factory.makeJP(jpEntryGetTypeAssistantMap, this, this);
                    }

                    aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(thrown, jpaspectOfjpEntryGetTypeAssistantMap$advice);
                }

                throw thrown;
            }
        }

        /**
         * Wraps the given map rather than copying it. getTypeAssistantMap passes the map the
         * loader has just built and keeps no other reference to it, so the view's contents stay
         * fixed.
         */
        public CacheEntry(Map<String, DfCachedTypeAssistant> typeAssistantMap) {
            JoinPoint jpaspectOfjpEntryConstructor$advice = null;

            try {
                if(BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if(jpaspectOfjpEntryConstructor$advice == null) {
                        jpaspectOfjpEntryConstructor$advice = Factory.makeJP(jpEntryConstructor, this, this, typeAssistantMap);
                    }

                    aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jpaspectOfjpEntryConstructor$advice);
                }

                this.m_typeAssistantMap = Collections.unmodifiableMap(typeAssistantMap);
                this.m_timeStamp = System.currentTimeMillis();

                if(BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if(jpaspectOfjpEntryConstructor$advice == null) {
                        jpaspectOfjpEntryConstructor$advice = Factory.makeJP(jpEntryConstructor, this, this, typeAssistantMap);
                    }

                    aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$6$509ea924(jpaspectOfjpEntryConstructor$advice);
                }
            } catch (Throwable thrown) {
                if(BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if(jpaspectOfjpEntryConstructor$advice == null) {
                        jpaspectOfjpEntryConstructor$advice = Factory.makeJP(jpEntryConstructor, this, this, typeAssistantMap);
                    }

                    aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(thrown, jpaspectOfjpEntryConstructor$advice);
                }

                throw thrown;
            }
        }

        static {
            try {
                // The '$' in the name is the binary name of the nested class. These descriptors
                // are built when CacheEntry is first initialized, separately from the outer
                // class's.
                Factory factory = new Factory("DfTypeAssistantCache.java", Class.forName("com.seldevia.fc.client.search.impl.definition.metadata.DfTypeAssistantCache$CacheEntry"));
                jpEntryIsExpired = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isExpired", "com.seldevia.fc.client.search.impl.definition.metadata.DfTypeAssistantCache$CacheEntry", "long:", "timeout:", "", "boolean"), 304);
                jpEntryGetTypeAssistantMap = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getTypeAssistantMap", "com.seldevia.fc.client.search.impl.definition.metadata.DfTypeAssistantCache$CacheEntry", "", "", "", "java.util.Map"), 315);
                jpEntryConstructor = factory.makeSJP("initialization", factory.makeConstructorSig("1", "com.seldevia.fc.client.search.impl.definition.metadata.DfTypeAssistantCache$CacheEntry", "java.util.Map:", "typeAssistantMap:", ""), 292);
            } catch (Throwable thrown) {
                // Uses the same pattern as the outer initializer: failures pass through the outer
                // class's rethrow, so initialization of CacheEntry fails with the original
                // throwable.
                throw rethrow(thrown);
            }
        }
    }
}
