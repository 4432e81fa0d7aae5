/*
 * Creates sessions by getting a docbase connection from a connection manager and wrapping it in a
 * Session, and reports each public entry point to TracingAspect. The constructor builds one
 * DocbaseConnectionManager from the given connection factory, and every newSession call shares it.
 * The two flush variants run only the tracing calls. Each traced member follows one pattern:
 * before advice, then the body, then after-returning advice with the result, or after-throwing
 * advice followed by rethrowing the original throwable. The static initializer must build the join
 * point descriptors before any of these members run.
 */
package com.seldevia.fc.client.impl.session;

import com.seldevia.fc.client.impl.connection.docbase.ClientInfo;
import com.seldevia.fc.client.impl.connection.docbase.DocbaseConnectionManager;
import com.seldevia.fc.client.impl.connection.docbase.IDocbaseConnection;
import com.seldevia.fc.client.impl.connection.docbase.IDocbaseConnectionFactory;
import com.seldevia.fc.client.impl.connection.docbase.IDocbaseConnectionManager;
import com.seldevia.fc.client.impl.docbase.IDocbaseSpec;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfLoginInfo;
import com.seldevia.fc.tracing.impl.aspects.BaseTracingAspect;
import com.seldevia.fc.tracing.impl.aspects.TracingAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class SessionFactory implements ISessionFactory {
    /**
     * Created once in the constructor and used by every newSession call to obtain connections; no
     * method in this class reassigns it.
     */
    private IDocbaseConnectionManager m_connectionManager;
    /**
     * Static descriptors for the traced members, built once per class. Each Factory.makeJP call
     * pairs one of them with the live target and arguments.
     */
    private static final JoinPoint.StaticPart newSessionStaticPart;
    private static final JoinPoint.StaticPart flushSpecStaticPart;
    private static final JoinPoint.StaticPart flushStaticPart;
    private static final JoinPoint.StaticPart constructorStaticPart;

    // Join point descriptors used by the tracing aspect
    static {
        // Class.forName can fail with a checked exception, so the whole setup is wrapped and any
        // failure goes to rethrow.
        try {
            // Every descriptor made by this factory is tied to this source name and class.
            Factory factory = new Factory("SessionFactory.java",
                    Class.forName("com.seldevia.fc.client.impl.session.SessionFactory"));
            // The signature strings give modifiers as the reflection modifier value (1 for
            // public), then parameter types and names as colon-terminated lists, declared
            // exceptions and return type, describing newSession as declared below.
            newSessionStaticPart = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "newSession", "com.seldevia.fc.client.impl.session.SessionFactory",
                    "com.seldevia.fc.client.impl.docbase.IDocbaseSpec:com.seldevia.fc.common.IDfLoginInfo:com.seldevia.fc.client.impl.connection.docbase.ClientInfo:com.seldevia.fc.client.impl.session.SessionManager:",
                    "docbaseSpec:loginInfo:clientInfo:sessionManager:", "com.seldevia.fc.common.DfException:",
                    "com.seldevia.fc.client.impl.session.ISession"), 29);
            flushSpecStaticPart = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "flush", "com.seldevia.fc.client.impl.session.SessionFactory",
                    "com.seldevia.fc.client.impl.docbase.IDocbaseSpec:", "docbaseSpec:", "", "void"), 35);
            flushStaticPart = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "flush", "com.seldevia.fc.client.impl.session.SessionFactory", "", "",
                    "", "void"), 39);
            // The constructor is an initialization join point, not a method execution, and its one
            // parameter is the connection factory.
            constructorStaticPart = factory.makeSJP("initialization",
                    factory.makeConstructorSig("1", "com.seldevia.fc.client.impl.session.SessionFactory",
                    "com.seldevia.fc.client.impl.connection.docbase.IDocbaseConnectionFactory:", "connectionFactory:",
                    ""), 22);
        } catch (Throwable thrown) {
            // The leading throw marks the block as never completing normally, so the final
            // descriptors count as definitely assigned. The original throwable leaves the
            // initializer, and the class fails to initialize.
            throw rethrow(thrown);
        }
    }

    public SessionFactory(IDocbaseConnectionFactory connectionFactory) {
        // The join point is built lazily, at most once per call, and only when tracing is on. The
        // null checks let the before, after-returning and after-throwing hooks share one instance.
        JoinPoint tjp = null;
        try {
            // Tracing is checked again at each hook, so if ajc$if_0 changes during a call, an
            // after hook can run with no matching before hook.
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (tjp == null) {
                    tjp = Factory.makeJP(constructorStaticPart, this, this, connectionFactory);
                }

                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(tjp);
            }

            // The connection manager is the only state set up here. If building it throws, the
            // field stays unset and the after-throwing hook sees the error.
            this.m_connectionManager = new DocbaseConnectionManager(connectionFactory);
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (tjp == null) {
                    tjp = Factory.makeJP(constructorStaticPart, this, this, connectionFactory);
                }

                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$6$509ea924(tjp);
            }

        } catch (Throwable thrown) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (tjp == null) {
                    tjp = Factory.makeJP(constructorStaticPart, this, this, connectionFactory);
                }

                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(thrown, tjp);
            }

            // The same throwable is rethrown unchanged, so callers see exactly what the body
            // raised, after tracing has seen it.
            throw thrown;
        }
    }

    public ISession newSession(IDocbaseSpec docbaseSpec, IDfLoginInfo loginInfo, ClientInfo clientInfo, SessionManager sessionManager) throws DfException {
        JoinPoint tjp = null;
        ISession result;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (tjp == null) {
                    tjp = Factory.makeJP(newSessionStaticPart, this, this, new Object[]{docbaseSpec, loginInfo, clientInfo, sessionManager});
                }

                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(tjp);
            }

            // The manager picks the connection from the target docbase, the credentials and the
            // client details. A DfException here skips creating the Session and goes straight to
            // the catch block.
            IDocbaseConnection connection = this.m_connectionManager.getDocbaseConnection(docbaseSpec, loginInfo, clientInfo);
            // The same login info goes into both the connection request and the session, and the
            // session is linked to the caller's SessionManager.
            Session session = new Session(connection, loginInfo, sessionManager);
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (tjp == null) {
                    tjp = Factory.makeJP(newSessionStaticPart, this, this, new Object[]{docbaseSpec, loginInfo, clientInfo, sessionManager});
                }

                // The new session is passed to the tracer as the return value before it is handed
                // back.
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(session, tjp);
            }

            result = session;
        } catch (Throwable thrown) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (tjp == null) {
                    tjp = Factory.makeJP(newSessionStaticPart, this, this, new Object[]{docbaseSpec, loginInfo, clientInfo, sessionManager});
                }

                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(thrown, tjp);
            }

            throw thrown;
        }

        return result;
    }

    /**
     * Only the tracing hooks run. The spec is recorded as the join point argument, and null is
     * reported as the return value because the method is void.
     */
    public void flush(IDocbaseSpec docbaseSpec) {
        JoinPoint tjp = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (tjp == null) {
                    tjp = Factory.makeJP(flushSpecStaticPart, this, this, docbaseSpec);
                }

                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(tjp);
            }

            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (tjp == null) {
                    tjp = Factory.makeJP(flushSpecStaticPart, this, this, docbaseSpec);
                }

                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, tjp);
            }

        } catch (Throwable thrown) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (tjp == null) {
                    tjp = Factory.makeJP(flushSpecStaticPart, this, this, docbaseSpec);
                }

                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(thrown, tjp);
            }

            throw thrown;
        }
    }

    /**
     * Runs the same hook sequence as the per-spec flush, with a join point that carries no
     * arguments.
     */
    public void flush() {
        JoinPoint tjp = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (tjp == null) {
                    tjp = Factory.makeJP(flushStaticPart, this, this);
                }

                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(tjp);
            }

            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (tjp == null) {
                    tjp = Factory.makeJP(flushStaticPart, this, this);
                }

                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, tjp);
            }

        } catch (Throwable thrown) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (tjp == null) {
                    tjp = Factory.makeJP(flushStaticPart, this, this);
                }

                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(thrown, tjp);
            }

            throw thrown;
        }
    }

    // Rethrows any throwable without having to declare it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast is not checked at run time, so the original throwable is thrown as it
        // is. At the call site T is inferred as an unchecked type, so no throws clause is needed
        // there.
        throw (T) thrown;
    }
}
