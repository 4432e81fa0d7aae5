/*
 * Answers read-only queries about a session manager's state from two collections the caller passes
 * in: a map keyed by docbase name, where "*" is a special key, and a list of sessions. Neither
 * collection is copied, so every query sees the caller's current contents. getSessions and
 * getDocbases build fresh lists, while getIdentities returns an iterator straight over the map's
 * entries. Every method reports to TracingAspect with the same before, after-returning and
 * after-throwing sequence that SessionFactory uses.
 */
package com.seldevia.fc.client.impl.session;

import com.seldevia.fc.client.DfStaleSessionHandleException;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManagerStatistics;
import com.seldevia.fc.common.IDfLoginInfo;
import com.seldevia.fc.tracing.impl.aspects.BaseTracingAspect;
import com.seldevia.fc.tracing.impl.aspects.TracingAspect;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

final class SessionManagerStatistics implements IDfSessionManagerStatistics {
    /**
     * Keys are docbase names. The "*" key is a wildcard entry, and getDocbases leaves it out of
     * its result.
     */
    private final Map<String, IDfLoginInfo> m_identities;
    /**
     * Read by getSessions, getDocbases and hasActiveSessions. An empty list makes
     * hasActiveSessions false and makes getSessions return an empty iterator.
     */
    private final List<ISession> m_sessions;
    /**
     * One descriptor for each traced member; every call to that member reuses the same instance.
     */
    private static final JoinPoint.StaticPart isSessionPoolActiveStaticPart;
    private static final JoinPoint.StaticPart getSessionsStaticPart;
    private static final JoinPoint.StaticPart getDocbasesStaticPart;
    private static final JoinPoint.StaticPart getIdentitiesStaticPart;
    private static final JoinPoint.StaticPart hasActiveSessionsStaticPart;
    private static final JoinPoint.StaticPart getReferenceCountStaticPart;
    private static final JoinPoint.StaticPart constructorStaticPart;

    // Join point descriptors used by the tracing aspect
    static {
        // Class.forName may fail, so descriptor setup is wrapped and any failure goes to rethrow.
        try {
            Factory factory = new Factory("SessionManagerStatistics.java",
                    Class.forName("com.seldevia.fc.client.impl.session.SessionManagerStatistics"));
            isSessionPoolActiveStaticPart = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "isSessionPoolActive",
                    "com.seldevia.fc.client.impl.session.SessionManagerStatistics", "", "", "", "boolean"), 27);
            // getSessions is recorded with its single String parameter and a raw Iterator return
            // type.
            getSessionsStaticPart = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getSessions",
                    "com.seldevia.fc.client.impl.session.SessionManagerStatistics", "java.lang.String:",
                    "docbaseName:", "", "java.util.Iterator"), 32);
            getDocbasesStaticPart = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getDocbases",
                    "com.seldevia.fc.client.impl.session.SessionManagerStatistics", "", "", "", "java.util.Iterator"),
                    51);
            // The parameter name recorded for getIdentities is ignored, which matches a body that
            // never reads its argument.
            getIdentitiesStaticPart = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getIdentities",
                    "com.seldevia.fc.client.impl.session.SessionManagerStatistics", "java.lang.String:", "ignored:",
                    "", "java.util.Iterator"), 68);
            hasActiveSessionsStaticPart = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "hasActiveSessions",
                    "com.seldevia.fc.client.impl.session.SessionManagerStatistics", "", "", "", "boolean"), 73);
            getReferenceCountStaticPart = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getReferenceCount",
                    "com.seldevia.fc.client.impl.session.SessionManagerStatistics",
                    "com.seldevia.fc.client.IDfSession:", "session:", "", "int"), 80);
            // The modifier string 0 marks the constructor as package-private. Its two parameters
            // are the identity map and the session list.
            constructorStaticPart = factory.makeSJP("initialization",
                    factory.makeConstructorSig("0", "com.seldevia.fc.client.impl.session.SessionManagerStatistics",
                    "java.util.Map:java.util.List:", "identities:sessions:", ""), 21);
        } catch (Throwable thrown) {
            // The leading throw marks the block as never completing normally, which keeps the
            // final descriptors definitely assigned. A failure here stops the class from
            // initializing.
            throw rethrow(thrown);
        }
    }

    SessionManagerStatistics(Map<String, IDfLoginInfo> identities, List<ISession> sessions) {
        // Built lazily and shared by the hooks of this call. It stays null if tracing is off the
        // whole time.
        JoinPoint tjp = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (tjp == null) {
                    tjp = Factory.makeJP(constructorStaticPart, this, this, identities, sessions);
                }

                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(tjp);
            }

            // Both references are stored as given, so later changes by the caller show up in every
            // query. Null is not checked here and fails with NullPointerException on first use.
            this.m_identities = identities;
            this.m_sessions = sessions;
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (tjp == null) {
                    tjp = Factory.makeJP(constructorStaticPart, this, this, identities, sessions);
                }

                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$6$509ea924(tjp);
            }

        } catch (Throwable thrown) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (tjp == null) {
                    tjp = Factory.makeJP(constructorStaticPart, this, this, identities, sessions);
                }

                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(thrown, tjp);
            }

            throw thrown;
        }
    }

    public boolean isSessionPoolActive() {
        JoinPoint tjp = null;
        boolean result;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (tjp == null) {
                    tjp = Factory.makeJP(isSessionPoolActiveStaticPart, this, this);
                }

                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(tjp);
            }

            // The answer is always true, whatever the collections hold.
            boolean flag = true;
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                // The boolean is boxed because the after-returning hook takes the return value as
                // an Object.
                Object returned = Conversions.booleanObject(flag);
                if (tjp == null) {
                    tjp = Factory.makeJP(isSessionPoolActiveStaticPart, this, this);
                }

                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returned, tjp);
            }

            result = flag;
        } catch (Throwable thrown) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (tjp == null) {
                    tjp = Factory.makeJP(isSessionPoolActiveStaticPart, this, this);
                }

                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(thrown, tjp);
            }

            throw thrown;
        }

        return result;
    }

    /**
     * Returns an iterator over weak handles for the sessions on the named docbase, or on every
     * docbase when the name is "*".
     */
    public Iterator getSessions(String docbaseName) {
        JoinPoint tjp = null;
        Iterator result;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (tjp == null) {
                    tjp = Factory.makeJP(getSessionsStaticPart, this, this, docbaseName);
                }

                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(tjp);
            }

            // Results go into a new list, so the returned iterator is not affected by later
            // changes to m_sessions.
            List handles = new ArrayList();
            Iterator iterator = this.m_sessions.iterator();

            while(iterator.hasNext()) {
                ISession session = (ISession)iterator.next();

                // A session whose handle has gone stale is left out silently, whether the name
                // lookup or the handle request fails.
                try {
                    // A name of "*" selects every session; any other name must match exactly with
                    // equals. A null docbaseName throws NullPointerException, which passes through
                    // the after-throwing hook. Example: sessions on alpha, beta and alpha, with
                    // name alpha, give two weak handles.
                    if (docbaseName.equals("*") || docbaseName.equals(session.getDocbaseName())) {
                        // Callers get weak handles, not the sessions themselves.
                        handles.add(session.getWeakHandle());
                    }
                } catch (DfStaleSessionHandleException ignored) {
                }
            }

            Iterator handleIterator = handles.iterator();
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (tjp == null) {
                    tjp = Factory.makeJP(getSessionsStaticPart, this, this, docbaseName);
                }

                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(handleIterator, tjp);
            }

            result = handleIterator;
        } catch (Throwable thrown) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (tjp == null) {
                    tjp = Factory.makeJP(getSessionsStaticPart, this, this, docbaseName);
                }

                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(thrown, tjp);
            }

            throw thrown;
        }

        return result;
    }

    /**
     * Lists each docbase named by an identity key or by a session in the list, once each.
     */
    public Iterator getDocbases() {
        JoinPoint tjp = null;
        Iterator result;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (tjp == null) {
                    tjp = Factory.makeJP(getDocbasesStaticPart, this, this);
                }

                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(tjp);
            }

            // Names are kept in first-seen order, map keys first and then session docbases.
            // Duplicates are dropped by a linear contains check, so the cost grows with the square
            // of the number of names.
            List list = new ArrayList();
            Iterator iterator = this.m_identities.keySet().iterator();

            String id;
            while(iterator.hasNext()) {
                id = (String)iterator.next();
                // The wildcard key is left out. Example: keys * and alpha, with sessions on alpha
                // and beta, give alpha then beta; the order of the keys follows the map's own
                // iteration order.
                if (!id.equals("*") && !list.contains(id)) {
                    list.add(id);
                }
            }

            iterator = this.m_sessions.iterator();

            while(iterator.hasNext()) {
                ISession session = (ISession)iterator.next();
                // A docbase that has sessions but no identity entry still appears, so the result
                // is the union of both sources.
                id = session.getDocbaseName();
                if (!list.contains(id)) {
                    list.add(id);
                }
            }

            iterator = list.iterator();
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (tjp == null) {
                    tjp = Factory.makeJP(getDocbasesStaticPart, this, this);
                }

                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(iterator, tjp);
            }

            result = iterator;
        } catch (Throwable thrown) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (tjp == null) {
                    tjp = Factory.makeJP(getDocbasesStaticPart, this, this);
                }

                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(thrown, tjp);
            }

            throw thrown;
        }

        return result;
    }

    public Iterator getIdentities(String docbase) {
        JoinPoint tjp = null;
        Iterator result;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (tjp == null) {
                    tjp = Factory.makeJP(getIdentitiesStaticPart, this, this, docbase);
                }

                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(tjp);
            }

            // The iterator covers every identity entry, including "*", whatever docbase was asked
            // for. It yields Map.Entry objects and is a view backed by the caller's map, so
            // removing through it changes that map.
            Iterator entries = this.m_identities.entrySet().iterator();
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (tjp == null) {
                    tjp = Factory.makeJP(getIdentitiesStaticPart, this, this, docbase);
                }

                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(entries, tjp);
            }

            result = entries;
        } catch (Throwable thrown) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (tjp == null) {
                    tjp = Factory.makeJP(getIdentitiesStaticPart, this, this, docbase);
                }

                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(thrown, tjp);
            }

            throw thrown;
        }

        return result;
    }

    public boolean hasActiveSessions() {
        JoinPoint tjp = null;
        boolean result;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (tjp == null) {
                    tjp = Factory.makeJP(hasActiveSessionsStaticPart, this, this);
                }

                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(tjp);
            }

            // True as soon as the list holds any session, stale or not, because no session is
            // inspected.
            boolean b = this.m_sessions.size() > 0;
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                Object returned = Conversions.booleanObject(b);
                if (tjp == null) {
                    tjp = Factory.makeJP(hasActiveSessionsStaticPart, this, this);
                }

                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returned, tjp);
            }

            result = b;
        } catch (Throwable thrown) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (tjp == null) {
                    tjp = Factory.makeJP(hasActiveSessionsStaticPart, this, this);
                }

                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(thrown, tjp);
            }

            throw thrown;
        }

        return result;
    }

    public int getReferenceCount(IDfSession session) {
        JoinPoint tjp = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (tjp == null) {
                    tjp = Factory.makeJP(getReferenceCountStaticPart, this, this, session);
                }

                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(tjp);
            }

            // Only the stale-handle case is handled here; any other failure reaches the outer
            // catch.
            try {
                // The cast assumes the argument is an ISession. Any other IDfSession type throws
                // ClassCastException, which goes through the after-throwing hook.
                int referenceCount = ((ISession)session).getReferenceCount();
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    Object returned = Conversions.intObject(referenceCount);
                    if (tjp == null) {
                        tjp = Factory.makeJP(getReferenceCountStaticPart, this, this, session);
                    }

                    aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returned, tjp);
                }

                return referenceCount;
            } catch (DfStaleSessionHandleException stale) {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    // A stale session counts as 0 references and is reported to the tracer as a
                    // normal return of 0, not as a throw.
                    Object returned = Conversions.intObject(0);
                    if (tjp == null) {
                        tjp = Factory.makeJP(getReferenceCountStaticPart, this, this, session);
                    }

                    aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returned, tjp);
                }

                return 0;
            }
        } catch (Throwable thrown) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (tjp == null) {
                    tjp = Factory.makeJP(getReferenceCountStaticPart, this, this, session);
                }

                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(thrown, tjp);
            }

            // The original throwable is rethrown unchanged after tracing sees it.
            throw thrown;
        }
    }

    // Rethrows any throwable without having to declare it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast is not checked at run time, so the throwable passes through as it is.
        // T is inferred at the call site, so no throws clause is needed there.
        throw (T) thrown;
    }
}
