package com.seldevia.fc.client;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfLoginInfo;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;
import com.seldevia.fc.tracing.impl.aspects.BaseTracingAspect;
import com.seldevia.fc.tracing.impl.aspects.TracingAspect;

import java.util.Enumeration;

import org.aspectj.lang.JoinPoint;

/**
 * Public client facade. Every method forwards to the object returned by getInstance() and wraps
 * that call in tracing hooks: a before call, an after-returning call with the result, and an
 * after-throwing call with the exception. With tracing off, only the delegate call and the flag
 * checks run.
 */
@Visibility(visibility = VisibilityType.PUBLIC)
public class DfClient implements IDfClient {
        /**
         * The tracing hooks get docbaseName, loginInfo and key in that order. The result or
         * exception passes through unchanged.
         */
        public IDfSession getSharedSession(String docbaseName, IDfLoginInfo loginInfo, String key) throws DfException {
            // Built only when tracing is on, so a call with tracing off allocates no join point
            // and no argument array.
            JoinPoint point = null;
            IDfSession session;
            try {
                // The flag is read again before each hook, not cached. If tracing is switched on
                // or off during the call, that changes which hooks run for this call.
                if (BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    // The array order must follow the parameter order, since the join point
                    // exposes the values in this order.
                    point = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_5, this, this, new java.lang.Object[] {
                        docbaseName, loginInfo, key });
                    // This call sits inside the try. If the before hook throws, the delegate is
                    // never called, and the exception goes to the after-throwing hook and then out
                    // to the caller.
                    aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
                }
            	session = getInstance().getSharedSession(docbaseName, loginInfo, key);
                // This check is separate from the one above because tracing may have been turned
                // on after the before hook was skipped.
                if (BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    // Null here means tracing was off at entry. The join point is built now so the
                    // after hook still gets the same arguments.
                    if (point == null)
                        point = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_5, this, this, new java.lang.Object[] {
                            docbaseName, loginInfo, key });
                    // This hook is also inside the try. If it throws, the catch below handles it:
                    // the caller gets that exception instead of session, and it is reported as an
                    // after-throwing event.
                    aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(session, point);
                }
            }
            catch (Throwable e) {
                // Catching Throwable covers unchecked exceptions and errors from the delegate or
                // the hooks, not only DfException. All of them are reported and then rethrown.
                if (BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null)
                        point = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_5, this, this, new java.lang.Object[] {
                            docbaseName, loginInfo, key });
                    aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
                }
                // Rethrows the same object, so the caller sees the original type and stack trace.
                // This compiles against the throws DfException clause only because e is never
                // reassigned. Assigning to e would turn the rethrow into a plain Throwable and
                // break the build.
                throw e;
            }
            // Reached only when the delegate and both hooks finished normally.
            return session;
        }

        /**
         * Same pattern as getSharedSession, with dmclSessionId as the only argument. dfSession is
         * returned exactly as the delegate gave it.
         */
        public IDfSession adoptDMCLSession(String dmclSessionId) throws DfException {
            JoinPoint point = null;
            IDfSession dfSession;
            try {
                if (BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    // With one argument, the single-Object form of makeJP is used, not an array.
                    point = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_6, this, this, dmclSessionId);
                    aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
                }
            	dfSession = getInstance().adoptDMCLSession(dmclSessionId);
                if (BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null)
                        point = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_6, this, this, dmclSessionId);
                    aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(dfSession, point);
                }
            }
            catch (Throwable e) {
                if (BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null)
                        point = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_6, this, this, dmclSessionId);
                    aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
                }
                throw e;
            }
            return dfSession;
        }

        /**
         * Void form of the same pattern; the hooks still bracket the delegate call.
         */
        public void unadoptDMCLSession(String dmclSessionId) throws DfException {
            JoinPoint point = null;
            try {
                if (BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    point = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_7, this, this, dmclSessionId);
                    aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
                }
            	getInstance().unadoptDMCLSession(dmclSessionId);
                if (BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null)
                        point = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_7, this, this, dmclSessionId);
                    // There is no return value, so null is reported as the result.
                    aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point);
                }
            	// The catch always rethrows, so nothing runs after the try either way.
            	return ;
            }
            catch (Throwable e) {
                if (BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null)
                        point = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_7, this, this, dmclSessionId);
                    aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
                }
                throw e;
            }
        }

        /**
         * Same pattern. The hook and the caller both get the very enumeration object the delegate
         * returned.
         */
        public Enumeration enumSharedSessions(String key) throws DfException {
            JoinPoint point = null;
            Enumeration enumeration;
            try {
                if (BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    point = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_8, this, this, key);
                    aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
                }
            	enumeration = getInstance().enumSharedSessions(key);
                if (BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null)
                        point = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_8, this, this, key);
                    aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(enumeration, point);
                }
            }
            catch (Throwable e) {
                if (BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null)
                        point = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_8, this, this, key);
                    aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
                }
                throw e;
            }
            return enumeration;
        }

        /**
         * Same pattern, with sessionId as the only argument.
         */
        public IDfSession findSession(String sessionId) throws DfException {
            JoinPoint point = null;
            IDfSession session;
            try {
                if (BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    point = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_9, this, this, sessionId);
                    aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
                }
            	session = getInstance().findSession(sessionId);
                if (BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null)
                        point = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_9, this, this, sessionId);
                    aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(session, point);
                }
            }
            catch (Throwable e) {
                if (BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null)
                        point = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_9, this, this, sessionId);
                    aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
                }
                throw e;
            }
            return session;
        }

        /**
         * Same pattern with no arguments.
         */
        public IDfTypedObject getClientConfig() throws DfException {
            JoinPoint point = null;
            IDfTypedObject idftypedobject;
            try {
                if (BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    // No-argument form: the join point carries no argument values.
                    point = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_10, this, this);
                    aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
                }
            	idftypedobject = getInstance().getClientConfig();
                if (BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null)
                        point = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_10, this, this);
                    aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(idftypedobject, point);
                }
            }
            catch (Throwable e) {
                if (BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null)
                        point = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_10, this, this);
                    aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
                }
                throw e;
            }
            return idftypedobject;
        }

        /**
         * Same no-argument pattern as getClientConfig.
         */
        public IDfDocbaseMap getDocbaseMap() throws DfException {
            JoinPoint point = null;
            IDfDocbaseMap idfdocbasemap;
            try {
                if (BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    point = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_11, this, this);
                    aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
                }
            	idfdocbasemap = getInstance().getDocbaseMap();
                if (BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null)
                        point = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_11, this, this);
                    aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(idfdocbasemap, point);
                }
            }
            catch (Throwable e) {
                if (BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null)
                        point = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_11, this, this);
                    aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
                }
                throw e;
            }
            return idfdocbasemap;
        }

        /**
         * Same pattern over protocol, hostName and portNumber, in that order. portNumber stays a
         * String here and is not parsed in this class.
         */
        public IDfDocbaseMap getDocbaseMapEx(String protocol, String hostName, String portNumber) throws DfException {
            JoinPoint point = null;
            IDfDocbaseMap idfdocbasemap;
            try {
                if (BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    // The array order must match the call to getDocbaseMapEx below.
                    point = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_12, this, this, new java.lang.Object[] {
                        protocol, hostName, portNumber });
                    aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
                }
            	idfdocbasemap = getInstance().getDocbaseMapEx(protocol, hostName, portNumber);
                if (BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null)
                        point = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_12, this, this, new java.lang.Object[] {
                            protocol, hostName, portNumber });
                    aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(idfdocbasemap, point);
                }
            }
            catch (Throwable e) {
                if (BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null)
                        point = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_12, this, this, new java.lang.Object[] {
                            protocol, hostName, portNumber });
                    aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
                }
                throw e;
            }
            return idfdocbasemap;
        }

        /**
         * Same no-argument pattern as getClientConfig.
         */
        public IDfTypedObject getDocbrokerMap() throws DfException {
            JoinPoint point = null;
            IDfTypedObject idftypedobject;
            try {
                if (BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    point = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_13, this, this);
                    aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
                }
            	idftypedobject = getInstance().getDocbrokerMap();
                if (BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null)
                        point = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_13, this, this);
                    aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(idftypedobject, point);
                }
            }
            catch (Throwable e) {
                if (BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null)
                        point = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_13, this, this);
                    aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
                }
                throw e;
            }
            return idftypedobject;
        }

        /**
         * Same pattern, with docbaseName as the only argument.
         */
        public IDfTypedObject getServerMap(String docbaseName) throws DfException {
            JoinPoint point = null;
            IDfTypedObject idftypedobject;
            try {
                if (BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    point = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_14, this, this, docbaseName);
                    aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
                }
            	idftypedobject = getInstance().getServerMap(docbaseName);
                if (BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null)
                        point = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_14, this, this, docbaseName);
                    aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(idftypedobject, point);
                }
            }
            catch (Throwable e) {
                if (BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null)
                        point = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_14, this, this, docbaseName);
                    aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
                }
                throw e;
            }
            return idftypedobject;
        }

        /**
         * Same pattern over docbaseName, protocol, hostName and portNumber, in that order.
         */
        public IDfTypedObject getServerMapEx(String docbaseName, String protocol, String hostName, String portNumber) throws DfException {
            JoinPoint point = null;
            IDfTypedObject idftypedobject;
            try {
                if (BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    // Four values are passed, one per parameter, in declaration order.
                    point = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_15, this, this, new java.lang.Object[] {
                        docbaseName, protocol, hostName, portNumber });
                    aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
                }
            	idftypedobject = getInstance().getServerMapEx(docbaseName, protocol, hostName, portNumber);
                if (BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null)
                        point = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_15, this, this, new java.lang.Object[] {
                            docbaseName, protocol, hostName, portNumber });
                    aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(idftypedobject, point);
                }
            }
            catch (Throwable e) {
                if (BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null)
                        point = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_15, this, this, new java.lang.Object[] {
                            docbaseName, protocol, hostName, portNumber });
                    aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
                }
                throw e;
            }
            return idftypedobject;
        }

        /**
         * Same pattern. The delegate's String is reported and returned unchanged, including null
         * if the delegate returns null.
         */
        public String getDocbaseNameFromId(IDfId objectId) throws DfException {
            JoinPoint point = null;
            String s;
            try {
                if (BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    point = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_16, this, this, objectId);
                    aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
                }
            	s = getInstance().getDocbaseNameFromId(objectId);
                if (BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null)
                        point = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_16, this, this, objectId);
                    aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(s, point);
                }
            }
            catch (Throwable e) {
                if (BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null)
                        point = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_16, this, this, objectId);
                    aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
                }
                throw e;
            }
            return s;
        }
    
    // Static join point descriptors handed to the tracing aspect
    private static final JoinPoint.StaticPart ajc$tjp_5, ajc$tjp_6, ajc$tjp_7, ajc$tjp_8;
    /**
     * Each method uses its own descriptor, in declaration order: ajc$tjp_5 for getSharedSession
     * through ajc$tjp_16 for getDocbaseNameFromId. Handing a method another method's descriptor
     * would attach the wrong signature to its trace events.
     */
    private static final JoinPoint.StaticPart ajc$tjp_9, ajc$tjp_10, ajc$tjp_11, ajc$tjp_12;
    private static final JoinPoint.StaticPart ajc$tjp_13, ajc$tjp_14, ajc$tjp_15, ajc$tjp_16;
    
}
