/*
 * Caches one Server object per server-config object id. Each object holds a few attributes read
 * from that config and the measured skew between the local clock and the server's clock.
 * getInstance fetches the config through the session's docbase API, then, under a lock on the
 * shared map, returns the cached entry or builds a new one whose constructor copies the attributes
 * and then asks the server for its time. flush drops an entry so the next getInstance for that id
 * rebuilds it from fresh data. Every method body uses the same tracing wrapper: when
 * BaseTracingAspect.ajc$if_0() is true, TracingAspect gets a before call, then an after-returning
 * call with the result or an after-throwing call with the error, which is rethrown unchanged.
 */
package com.seldevia.fc.client.impl;

import com.seldevia.fc.client.DfGetObjectOptions;
import com.seldevia.fc.client.impl.session.ISession;
import com.seldevia.fc.client.impl.typeddata.ITypedData;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.DfLogger;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.tracing.impl.aspects.BaseTracingAspect;
import com.seldevia.fc.tracing.impl.aspects.TracingAspect;

import java.util.HashMap;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * No method changes the fields after construction, and the private constructor means instances
 * come only from getInstance, so callers across sessions share one instance per config id.
 */
public final class Server
{

    /**
     * This is 24 * 60 * 60 * 1000 milliseconds. The clamp below uses MAX_TIME_DIFFERENCE.
     */
    static final long ONE_DAY = 86400000L;
    /**
     * Bound in milliseconds on the absolute value of m_timeDifference; a skew of exactly this size
     * is kept, and only larger ones are clamped.
     */
    static final long MAX_TIME_DIFFERENCE = 86400000L;
    /**
     * Object id of the config this instance was built from, equal to its key in s_knownServers.
     */
    private IDfId m_configId;
    private String m_name;
    /**
     * Integer value of the config's default_acl attribute, copied as read.
     */
    private int m_defaultACL;
    private String m_serverVersion;
    /**
     * Local clock minus server clock in milliseconds, measured once at construction; positive when
     * the local clock is ahead, and kept within plus or minus MAX_TIME_DIFFERENCE.
     */
    private long m_timeDifference;
    /**
     * Shared cache from config id to Server, read and written only inside blocks synchronized on
     * the map itself; only flush removes entries, so nothing here expires or limits its size.
     */
    private static final HashMap<IDfId, Server> s_knownServers = new HashMap<IDfId, Server>();
    /**
     * Static join-point descriptions filled once by the static initializer, one per traced member;
     * each method passes its own to Factory.makeJP so the trace names the member that ran.
     */
    private static final JoinPoint.StaticPart ajc$tjp_0;
    private static final JoinPoint.StaticPart ajc$tjp_1;
    private static final JoinPoint.StaticPart ajc$tjp_2;
    private static final JoinPoint.StaticPart ajc$tjp_3;
    private static final JoinPoint.StaticPart ajc$tjp_4;
    private static final JoinPoint.StaticPart ajc$tjp_5;
    private static final JoinPoint.StaticPart ajc$tjp_6;
    private static final JoinPoint.StaticPart ajc$tjp_7;
    private static final JoinPoint.StaticPart ajc$tjp_8;
    private static final JoinPoint.StaticPart ajc$tjp_9;

    /**
     * The config is fetched on every call, even on a cache hit, because its object id is the cache
     * key. A later call with a different session gets the instance built with the first session,
     * so its time difference comes from that first measurement.
     */
    public static Server getInstance(final ISession session) throws DfException {
        // Built lazily and at most once per call, so a call with tracing off never allocates a
        // join point; the before, after-returning and after-throwing hooks all reuse the same one.
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                final TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(Server.ajc$tjp_0, null, null, session);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            final DfGetObjectOptions options = new DfGetObjectOptions();
            // Fetches the session's server config by the GET_SERVER_CONFIG name with
            // DfId.DF_NULLID and default options; a DfException here propagates before the cache
            // is touched.
            final ITypedData configData = session.getDocbaseApi().parameterizedFetch("GET_SERVER_CONFIG", DfId.DF_NULLID, "dm_server_config", false, 0, options);
            final IDfId configId = configData.getObjectId();
            Server server;
            // The check and the insert share one lock, so two threads asking for the same id never
            // both store a Server; construction runs inside the lock, so other callers wait while
            // the new instance queries the server time.
            synchronized (Server.s_knownServers) {
                server = Server.s_knownServers.get(configId);
                if (server == null) {
                    server = new Server(session, configData);
                    Server.s_knownServers.put(configId, server);
                }
            }
            if (BaseTracingAspect.ajc$if_0()) {
                final TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(Server.ajc$tjp_0, null, null, session);
                }
                // Reports the returned instance, cached or new, to the tracing aspect.
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(server, point);
            }
            return server;
        }
        catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                final TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(Server.ajc$tjp_0, null, null, session);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }

    /**
     * Removes the cached Server for configId so the next getInstance builds a new one with fresh
     * attributes and a fresh time measurement; removing an id that is not cached has no effect.
     */
    public static void flush(final IDfId configId) throws DfException {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                final TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(Server.ajc$tjp_1, null, null, configId);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            // Uses the same lock as getInstance, so a flush cannot interleave with its
            // check-then-insert.
            synchronized (Server.s_knownServers) {
                Server.s_knownServers.remove(configId);
            }
            if (BaseTracingAspect.ajc$if_0()) {
                final TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(Server.ajc$tjp_1, null, null, configId);
                }
                // This method is void, so null stands for the return value in the after-returning
                // hook.
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point);
            }
        }
        catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                final TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(Server.ajc$tjp_1, null, null, configId);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }

    /**
     * If either step throws, the exception reaches getInstance before the put, so nothing is
     * cached and the next call tries again.
     */
    private Server(final ISession session, final ITypedData configData) throws DfException {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                final TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    // The constructor's join point carries this as both this and target, plus both
                    // arguments.
                    point = Factory.makeJP(Server.ajc$tjp_9, this, this, session, configData);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            // Attributes must be read first, because determineTimeDifference logs m_name when the
            // skew is too large and would log null if the order were swapped.
            this.cacheSelectedAttributes(configData);
            this.determineTimeDifference(session);
            if (BaseTracingAspect.ajc$if_0()) {
                final TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(Server.ajc$tjp_9, this, this, session, configData);
                }
                // The constructor uses a different after-returning hook, one that takes no result.
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$6$509ea924(point);
            }
        }
        catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                final TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(Server.ajc$tjp_9, this, this, session, configData);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }

    /**
     * Copies four values from the fetched config into fields; a DfException from any read leaves
     * the later fields unset and aborts construction.
     */
    private void cacheSelectedAttributes(final ITypedData configData) throws DfException {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                final TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(Server.ajc$tjp_2, this, this, configData);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            // The config's own id, which matches the key getInstance stores this instance under.
            this.m_configId = configData.getObjectId();
            this.m_name = configData.getString("object_name");
            this.m_defaultACL = configData.getInt("default_acl");
            this.m_serverVersion = configData.getString("r_server_version");
            if (BaseTracingAspect.ajc$if_0()) {
                final TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(Server.ajc$tjp_2, this, this, configData);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point);
            }
        }
        catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                final TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(Server.ajc$tjp_2, this, this, configData);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }

    /**
     * Measures the skew once from a single server-time request; now is sampled before the request
     * is sent, so any delay before the server reads its clock lowers the result.
     */
    private void determineTimeDifference(final ISession session) throws DfException {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                final TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(Server.ajc$tjp_3, this, this, session);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            final long now = System.currentTimeMillis();
            final long serverTime = session.getDocbaseApi().getServerTime().getDate().getTime();
            // Example: now 1,000,000,600,000 and server 1,000,000,000,000 give 600,000, a local
            // clock ten minutes ahead; a server ahead by the same amount gives -600,000.
            this.m_timeDifference = now - serverTime;
            // Clamp the clock skew to at most one day in either direction
            if (Math.abs(this.m_timeDifference) > MAX_TIME_DIFFERENCE) {
                // Logs a warning keyed DFC_SERVER_TIME_OUT_OF_SYNC with the server name as its
                // only argument; construction still succeeds afterwards.
                DfLogger.warn(this, "DFC_SERVER_TIME_OUT_OF_SYNC", new String[] { this.m_name }, null);
                // Example: a local clock two days ahead gives 172,800,000, which exceeds
                // 86,400,000 and becomes +86,400,000; two days behind becomes -86,400,000. The
                // sign comes from comparing the raw times, not from the stored difference.
                this.m_timeDifference = now > serverTime ? MAX_TIME_DIFFERENCE : -MAX_TIME_DIFFERENCE;
            }
            if (BaseTracingAspect.ajc$if_0()) {
                final TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(Server.ajc$tjp_3, this, this, session);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point);
            }
        }
        catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                final TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(Server.ajc$tjp_3, this, this, session);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }

    /**
     * Returns the config id stored at construction, which is this instance's key in
     * s_knownServers.
     */
    public IDfId getConfigId() {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                final TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(Server.ajc$tjp_4, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            final IDfId ret = this.m_configId;
            if (BaseTracingAspect.ajc$if_0()) {
                final TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(Server.ajc$tjp_4, this, this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(ret, point);
            }
            return ret;
        }
        catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                final TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(Server.ajc$tjp_4, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }

    /**
     * Returns object_name as read when this instance was built; changes on the server appear only
     * after flush and a new getInstance.
     */
    public String getName() {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                final TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(Server.ajc$tjp_5, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            final String ret = this.m_name;
            if (BaseTracingAspect.ajc$if_0()) {
                final TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(Server.ajc$tjp_5, this, this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(ret, point);
            }
            return ret;
        }
        catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                final TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(Server.ajc$tjp_5, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }

    /**
     * Returns r_server_version as read at construction, with the same staleness as getName.
     */
    public String getServerVersion() {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                final TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(Server.ajc$tjp_6, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            final String ret = this.m_serverVersion;
            if (BaseTracingAspect.ajc$if_0()) {
                final TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(Server.ajc$tjp_6, this, this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(ret, point);
            }
            return ret;
        }
        catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                final TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(Server.ajc$tjp_6, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }

    /**
     * Returns default_acl as read at construction.
     */
    public int getDefaultACL() {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                final TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(Server.ajc$tjp_7, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            final int ret = this.m_defaultACL;
            if (BaseTracingAspect.ajc$if_0()) {
                final TracingAspect aspect = TracingAspect.aspectOf();
                // The int is boxed only when tracing is on, because the aspect hook takes an
                // Object.
                final Object boxed = Conversions.intObject(ret);
                if (point == null) {
                    point = Factory.makeJP(Server.ajc$tjp_7, this, this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(boxed, point);
            }
            return ret;
        }
        catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                final TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(Server.ajc$tjp_7, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }

    /**
     * A caller can estimate server time as local time minus this value; for example, local
     * 1,000,000,600,000 with a difference of 600,000 gives 1,000,000,000,000.
     */
    public long getTimeDifference() {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                final TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(Server.ajc$tjp_8, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            final long ret = this.m_timeDifference;
            if (BaseTracingAspect.ajc$if_0()) {
                final TracingAspect aspect = TracingAspect.aspectOf();
                // Boxed for the hook only when tracing is on.
                final Object boxed = Conversions.longObject(ret);
                if (point == null) {
                    point = Factory.makeJP(Server.ajc$tjp_8, this, this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(boxed, point);
            }
            return ret;
        }
        catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                final TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(Server.ajc$tjp_8, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }

    // Throws the given throwable without wrapping it, bypassing checked-exception rules
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable, even a checked one,
        // leaves unchanged; the RuntimeException return type is never produced and only lets
        // callers write throw rethrow(e).
        throw (T) thrown;
    }

    static {
        // Runs once when the class initializes and fills the static join-point fields that every
        // traced member passes to Factory.makeJP.
        try {
            // Class.forName on this class's own name returns the class already being initialized
            // by the current thread; the Factory ties every signature below to it.
            final Factory factory = new Factory("Server.java", Class.forName("com.seldevia.fc.client.impl.Server"));
            // Each entry describes one method by modifiers, name, declaring class, parameter types
            // and names, thrown types and return type, in the string form makeMethodSig takes;
            // these must match the real members or traces will mislabel them.
            ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getInstance", "com.seldevia.fc.client.impl.Server", "com.seldevia.fc.client.impl.session.ISession:", "session:", "com.seldevia.fc.common.DfException:", "com.seldevia.fc.client.impl.Server"), 27);
            ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "flush", "com.seldevia.fc.client.impl.Server", "com.seldevia.fc.common.IDfId:", "configId:", "com.seldevia.fc.common.DfException:", "void"), 48);
            ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "cacheSelectedAttributes", "com.seldevia.fc.client.impl.Server", "com.seldevia.fc.client.impl.typeddata.ITypedData:", "configData:", "com.seldevia.fc.common.DfException:", "void"), 62);
            ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "determineTimeDifference", "com.seldevia.fc.client.impl.Server", "com.seldevia.fc.client.impl.session.ISession:", "session:", "com.seldevia.fc.common.DfException:", "void"), 70);
            ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getConfigId", "com.seldevia.fc.client.impl.Server", "", "", "", "com.seldevia.fc.common.IDfId"), 86);
            ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getName", "com.seldevia.fc.client.impl.Server", "", "", "", "java.lang.String"), 91);
            ajc$tjp_6 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getServerVersion", "com.seldevia.fc.client.impl.Server", "", "", "", "java.lang.String"), 96);
            ajc$tjp_7 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getDefaultACL", "com.seldevia.fc.client.impl.Server", "", "", "", "int"), 101);
            ajc$tjp_8 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getTimeDifference", "com.seldevia.fc.client.impl.Server", "", "", "", "long"), 109);
            // The constructor entry is of kind initialization and uses makeConstructorSig, which
            // has no method name or return type.
            ajc$tjp_9 = factory.makeSJP("initialization", factory.makeConstructorSig("2", "com.seldevia.fc.client.impl.Server", "com.seldevia.fc.client.impl.session.ISession:com.seldevia.fc.client.impl.typeddata.ITypedData:", "session:configData:", "com.seldevia.fc.common.DfException:"), 56);
        }
        catch (Throwable e) {
            // Any failure here escapes the static initializer, so the class fails to initialize
            // and later uses of Server fail with an error.
            throw rethrow(e);
        }
    }
}
