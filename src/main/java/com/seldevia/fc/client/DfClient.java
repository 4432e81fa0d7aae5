package com.seldevia.fc.client;
import com.seldevia.fc.client.impl.session.ISessionRegistry;
import com.seldevia.fc.client.impl.session.SessionManager;
import com.seldevia.fc.client.impl.session.SessionRegistry;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfLoginInfo;
import com.seldevia.fc.common.DfPasswordEncoder;
import com.seldevia.fc.common.DfProperties;
import com.seldevia.fc.common.IDfLoginInfo;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;
import com.seldevia.fc.impl.RuntimeContext;
import com.seldevia.fc.impl.util.CompareUtil;
import com.seldevia.fc.tracing.impl.aspects.BaseTracingAspect;
import com.seldevia.fc.tracing.impl.aspects.TracingAspect;
import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Holds the client implementation with its session-sharing key. Method and
 * constructor executions are reported to the tracing aspect before they run,
 * after they return and when they throw.
 */
@Visibility(visibility = VisibilityType.PUBLIC)
public class DfClient implements IDfClient {
  private static final JoinPoint.StaticPart ajc$tjp_0;
  private static final JoinPoint.StaticPart ajc$tjp_1;
  private static final JoinPoint.StaticPart ajc$tjp_2;
  private static final JoinPoint.StaticPart ajc$tjp_42;

  /**
   * Holds the client state, with sessions obtained through session managers. Each method reports
   * its execution to the tracing aspect in the same way as the outer class.
   */
  private static final class ClientImpl implements IDfClient {
    private IDfDbor m_dbor;
    private Map<String, DfProperties> m_knownContexts;
    private ISessionRegistry m_sharedSessions;
    private IDfDocbrokerClient m_docbrokerClient;
    private static final JoinPoint.StaticPart ajc$tjp_0;
    private static final JoinPoint.StaticPart ajc$tjp_1;
    private static final JoinPoint.StaticPart ajc$tjp_2;
    private static final JoinPoint.StaticPart ajc$tjp_42;

    /**
     * Identifies when a session can be shared: the docbase name, login info and user key must all
     * match.
     */
    private static final class SharingKey {
      private final String m_docbaseName;
      private final IDfLoginInfo m_loginInfo;
      private final String m_userKey;
      private static final JoinPoint.StaticPart ajc$tjp_0;
      private static final JoinPoint.StaticPart ajc$tjp_1;
      private static final JoinPoint.StaticPart ajc$tjp_2;
      private static final JoinPoint.StaticPart ajc$tjp_3;
      private static final JoinPoint.StaticPart ajc$tjp_4;

      static {
        // Builds the static join point descriptions used by the tracing reports of this class. Any
        // failure while building them stops class initialization.
        try {
          Factory factory = new Factory("DfClient.java",
              Class.forName("com.seldevia.fc.client.DfClient$ClientImpl$SharingKey"));
          ajc$tjp_0 = factory.makeSJP("method-execution",
              factory.makeMethodSig("1", "equals",
                  "com.seldevia.fc.client.DfClient$ClientImpl$SharingKey", "java.lang.Object:", "o:", "",
                  "boolean"), 639);
          ajc$tjp_1 = factory.makeSJP("method-execution",
              factory.makeMethodSig("1", "getDocbaseName",
                  "com.seldevia.fc.client.DfClient$ClientImpl$SharingKey", "", "", "", "java.lang.String"),
              658);
          ajc$tjp_2 = factory.makeSJP("method-execution",
              factory.makeMethodSig("1", "getLoginInfo",
                  "com.seldevia.fc.client.DfClient$ClientImpl$SharingKey", "", "", "",
                  "com.seldevia.fc.common.IDfLoginInfo"), 663);
          ajc$tjp_3 = factory.makeSJP("method-execution",
              factory.makeMethodSig("1", "getUserKey",
                  "com.seldevia.fc.client.DfClient$ClientImpl$SharingKey", "", "", "", "java.lang.String"),
              668);
          ajc$tjp_4 = factory.makeSJP("initialization",
              factory.makeConstructorSig("0", "com.seldevia.fc.client.DfClient$ClientImpl$SharingKey",
                  "java.lang.String:com.seldevia.fc.common.IDfLoginInfo:java.lang.String:",
                  "docbaseName:loginInfo:userKey:", ""), 618);
        } catch (Throwable undeclared$) {
          throw rethrow$(undeclared$);
        }
      }

      SharingKey(String docbaseName, IDfLoginInfo loginInfo, String userKey) {
        JoinPoint point = null;
        try {
          // Reports the constructor arguments before any field is set. On failure, the after-throw
          // report receives the same arguments.
          if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            // The point is built at most once per call and only when tracing is on. The flag is
            // read again before each report, so the after-return or after-throw report may be the
            // first to need it if tracing was switched on mid-call.
            if (point == null) {
              point = Factory.makeJP(ajc$tjp_4, this, this, new Object[] {docbaseName, loginInfo, userKey});
            }
            aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
          }
          m_docbaseName = docbaseName;
          // The key keeps its own DfLoginInfo built from the argument, not the caller's instance.
          // Equality and hashing then go by DfLoginInfo's equals and hashCode.
          m_loginInfo = new DfLoginInfo(loginInfo);
          m_userKey = userKey;
          if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
              point = Factory.makeJP(ajc$tjp_4, this, this, new Object[] {docbaseName, loginInfo, userKey});
            }
            aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$6$509ea924(point);
          }
        } catch (Throwable e) {
          if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
              point = Factory.makeJP(ajc$tjp_4, this, this, new Object[] {docbaseName, loginInfo, userKey});
            }
            aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
          }
          // The caught variable is rethrown as is, so callers see the original exception and
          // stack. Java's precise rethrow keeps the throws clause at what the body itself can
          // throw.
          throw e;
        }
      }

      /**
       * Mixes the same three fields that equals compares, so equal keys hash alike. This method is
       * not reported to the tracing aspect. For docbase "x" ('x' is 120) with no user key: 37*49 +
       * 120 = 1933, then 37*1933 plus the login info hash.
       */
      @Override
      public int hashCode() {
        int hash = 49;
        // docbaseName must not be null, because it is dereferenced here and in toString.
        hash = 37 * hash + m_docbaseName.hashCode();
        if (m_loginInfo != null)
          hash = 37 * hash + m_loginInfo.hashCode();
        if (m_userKey != null)
          hash = 37 * hash + m_userKey.hashCode();
        return hash;
      }

      @Override
      public boolean equals(Object obj)
      {
        JoinPoint point = null;
        try {
          if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
              point = Factory.makeJP(ajc$tjp_0, this, this, obj);
            }
            aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
          }
          boolean result;
          if (obj == this) {
            result = true;
          } else if (!(obj instanceof SharingKey)) {
            result = false;
          } else {
            SharingKey that = (SharingKey) obj;
            // Keys match only when all three components match. The first mismatch decides the
            // result and skips the other comparisons.
            if (!CompareUtil.isEqual(m_docbaseName, that.m_docbaseName)) {
              result = false;
            } else if (!CompareUtil.isEqual(m_loginInfo, that.m_loginInfo)) {
              result = false;
            } else if (!CompareUtil.isEqual(m_userKey, that.m_userKey)) {
              result = false;
            } else {
              result = true;
            }
          }
          if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            // The tracing aspect takes the result as an object, so the boolean is boxed only when
            // tracing is on.
            Object returned = Conversions.booleanObject(result);
            if (point == null) {
              point = Factory.makeJP(ajc$tjp_0, this, this, obj);
            }
            aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returned, point);
          }
          return result;
        } catch (Throwable e) {
          if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
              point = Factory.makeJP(ajc$tjp_0, this, this, obj);
            }
            aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
          }
          throw e;
        }
      }

      public String getDocbaseName() {
        JoinPoint point = null;
        try {
          if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
              point = Factory.makeJP(ajc$tjp_1, this, this);
            }
            aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
          }
          String docbaseName = m_docbaseName;
          if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
              point = Factory.makeJP(ajc$tjp_1, this, this);
            }
            aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(docbaseName, point);
          }
          return docbaseName;
        } catch (Throwable e) {
          if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
              point = Factory.makeJP(ajc$tjp_1, this, this);
            }
            aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
          }
          throw e;
        }
      }

      public IDfLoginInfo getLoginInfo() {
        JoinPoint point = null;
        try {
          if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
              point = Factory.makeJP(ajc$tjp_2, this, this);
            }
            aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
          }
          IDfLoginInfo loginInfo = m_loginInfo;
          if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
              point = Factory.makeJP(ajc$tjp_2, this, this);
            }
            aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(loginInfo, point);
          }
          return loginInfo;
        } catch (Throwable e) {
          if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
              point = Factory.makeJP(ajc$tjp_2, this, this);
            }
            aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
          }
          throw e;
        }
      }

      public String getUserKey() {
        JoinPoint point = null;
        try {
          if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
              point = Factory.makeJP(ajc$tjp_3, this, this);
            }
            aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
          }
          String userKey = m_userKey;
          if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
              point = Factory.makeJP(ajc$tjp_3, this, this);
            }
            aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(userKey, point);
          }
          return userKey;
        } catch (Throwable e) {
          if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
              point = Factory.makeJP(ajc$tjp_3, this, this);
            }
            aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
          }
          throw e;
        }
      }

      @Override
      public String toString() {
        // Formats as docbase[:loginInfo][:userKey]. Absent parts are left out instead of printed
        // as "null".
        StringBuffer buf = new StringBuffer(m_docbaseName);
        if (m_loginInfo != null)
          buf.append(':').append(m_loginInfo);
        if (m_userKey != null)
          buf.append(':').append(m_userKey);
        return buf.toString();
      }

      // Rethrows any throwable without declaring it.
      @SuppressWarnings("unchecked")
      private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The unchecked cast is erased, so any Throwable, checked or not, leaves here unchanged.
        // The RuntimeException return type only lets callers write "throw rethrow$(...)" so that
        // the static initializer can rethrow the checked ClassNotFoundException from
        // Class.forName.
        throw (T) thrown;
      }
    }

    /**
     * A new client has no dbor or docbroker client yet. Its context map and shared-session
     * registry belong to this instance only.
     */
    ClientImpl() {
      JoinPoint point = null;
      try {
        if (BaseTracingAspect.ajc$if_0()) {
          TracingAspect aspect = TracingAspect.aspectOf();
          if (point == null) {
            point = Factory.makeJP(ajc$tjp_42, this, this);
          }
          aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
        }
        m_dbor = null;
        m_docbrokerClient = null;
        m_knownContexts = new HashMap<>();
        m_sharedSessions = new SessionRegistry();
        if (BaseTracingAspect.ajc$if_0()) {
          TracingAspect aspect = TracingAspect.aspectOf();
          if (point == null) {
            point = Factory.makeJP(ajc$tjp_42, this, this);
          }
          aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$6$509ea924(point);
        }
      } catch (Throwable e) {
        if (BaseTracingAspect.ajc$if_0()) {
          TracingAspect aspect = TracingAspect.aspectOf();
          if (point == null) {
            point = Factory.makeJP(ajc$tjp_42, this, this);
          }
          aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
        }
        throw e;
      }
    }

    /**
     * Uses SessionManager's no-argument constructor, unlike newSession, which builds its manager
     * from the runtime context's factory and registry.
     */
    public IDfSessionManager newSessionManager() {
      JoinPoint point = null;
      try {
        if (BaseTracingAspect.ajc$if_0()) {
          TracingAspect aspect = TracingAspect.aspectOf();
          if (point == null) {
            point = Factory.makeJP(ajc$tjp_0, this, this);
          }
          aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
        }
        SessionManager manager = new SessionManager();
        if (BaseTracingAspect.ajc$if_0()) {
          TracingAspect aspect = TracingAspect.aspectOf();
          if (point == null) {
            point = Factory.makeJP(ajc$tjp_0, this, this);
          }
          aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(manager, point);
        }
        return manager;
      } catch (Throwable e) {
        if (BaseTracingAspect.ajc$if_0()) {
          TracingAspect aspect = TracingAspect.aspectOf();
          if (point == null) {
            point = Factory.makeJP(ajc$tjp_0, this, this);
          }
          aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
        }
        throw e;
      }
    }

    /**
     * Each call gets a fresh manager, so no identity set here reaches other callers' managers.
     * Failures from getSession reach the caller after being reported to the tracing aspect.
     */
    public IDfSession newSession(String docbaseName, IDfLoginInfo loginInfo) throws DfException {
      JoinPoint point = null;
      try {
        if (BaseTracingAspect.ajc$if_0()) {
          TracingAspect aspect = TracingAspect.aspectOf();
          if (point == null) {
            point = Factory.makeJP(ajc$tjp_1, this, this, docbaseName, loginInfo);
          }
          aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
        }
        IDfSessionManager sm = newSessionManagerWithoutPooling();
        // The login info is passed through DfPasswordEncoder.decode before it becomes the
        // identity. The identity is set for docbaseName, and getSession then asks for that same
        // docbase.
        sm.setIdentity(docbaseName, DfPasswordEncoder.decode(loginInfo));
        IDfSession session = sm.getSession(docbaseName);
        if (BaseTracingAspect.ajc$if_0()) {
          TracingAspect aspect = TracingAspect.aspectOf();
          if (point == null) {
            point = Factory.makeJP(ajc$tjp_1, this, this, docbaseName, loginInfo);
          }
          aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(session, point);
        }
        return session;
      } catch (Throwable e) {
        if (BaseTracingAspect.ajc$if_0()) {
          TracingAspect aspect = TracingAspect.aspectOf();
          if (point == null) {
            point = Factory.makeJP(ajc$tjp_1, this, this, docbaseName, loginInfo);
          }
          aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
        }
        throw e;
      }
    }

    private IDfSessionManager newSessionManagerWithoutPooling() {
      JoinPoint point = null;
      try {
        if (BaseTracingAspect.ajc$if_0()) {
          TracingAspect aspect = TracingAspect.aspectOf();
          if (point == null) {
            point = Factory.makeJP(ajc$tjp_2, this, this);
          }
          aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
        }
        // The factory and registry come from the RuntimeContext singleton, so sessions from this
        // manager are tracked in that registry and not in this client's m_sharedSessions.
        SessionManager manager = new SessionManager(RuntimeContext.getInstance().getSessionFactory(),
            RuntimeContext.getInstance().getSessionRegistry());
        if (BaseTracingAspect.ajc$if_0()) {
          TracingAspect aspect = TracingAspect.aspectOf();
          if (point == null) {
            point = Factory.makeJP(ajc$tjp_2, this, this);
          }
          aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(manager, point);
        }
        return manager;
      } catch (Throwable e) {
        if (BaseTracingAspect.ajc$if_0()) {
          TracingAspect aspect = TracingAspect.aspectOf();
          if (point == null) {
            point = Factory.makeJP(ajc$tjp_2, this, this);
          }
          aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
        }
        throw e;
      }
    }
  }
}
