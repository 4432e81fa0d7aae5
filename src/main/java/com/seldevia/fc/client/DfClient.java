/*
 * Gives the process one shared client object behind a public facade: DfClient's static getInstance
 * lazily builds a single ClientImpl, tries once to start a JMX connector, and the facade methods
 * pass their calls on to that object. ClientImpl owns the per-client state: named property
 * contexts, a registry of shared sessions keyed by SharingKey, and a docbroker client and dbor
 * that are created on first use. Everything else it hands to process-wide services such as
 * RuntimeContext, ModuleManager and CryptoUtils. Sessions come from newSession, which builds a
 * non-pooling session manager over the runtime context's factory and registry; getSharedSession
 * caches them by docbase, decoded login info and user key. Traced methods report entry, result and
 * exception to TracingAspect, checking the tracing flag again at each hook.
 */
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
import com.seldevia.fc.client.impl.VersionFinder;
import com.seldevia.fc.impl.util.CompareUtil;
import com.seldevia.fc.tracing.impl.aspects.BaseTracingAspect;
import com.seldevia.fc.tracing.impl.aspects.TracingAspect;
import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import com.seldevia.fc.client.impl.docbroker.DocbrokerClient;
import com.seldevia.fc.common.DfPreferences;
import com.seldevia.fc.common.DfLogger;
import com.seldevia.fc.common.impl.preferences.IDfMBeanServerProvider;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.client.impl.bof.classmgmt.ModuleManager;
import com.seldevia.fc.client.impl.crypto.CryptoUtils;
import com.seldevia.fc.client.impl.session.tokendiagnostics.ApplicationToken;
import com.seldevia.fc.client.impl.session.tokendiagnostics.LoginTicket;
import com.seldevia.fc.tracing.impl.annotation.Mask;
import com.seldevia.fc.client.impl.session.ISession;
import com.seldevia.fc.client.search.IDfSearchService;
import com.seldevia.fc.client.search.impl.DfSearchService;
import com.seldevia.fc.client.search.impl.config.DfSearchMessages;
import com.seldevia.fc.client.transaction.IDfTransactionManager;
import com.seldevia.operations.IDfOperationManager;
import com.seldevia.operations.impl.DfOperationManager;
import com.seldevia.fc.common.IDfProperties;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Holds the client implementation with its session-sharing key. Method and
 * constructor executions are reported to the tracing aspect before they run,
 * after they return and when they throw.
 * <p>
 * DFC client. Among others, DfClient controls:
 * <ul>
 * <li> client properties (named contexts) </li>
 * <li> session sharing </li>
 * <li> the global module registry </li>
 * <li> adoption of DMCL sessions </li>
 * <li> search, retention and transaction services </li>
 * </ul>
 * <p>
 * Public client facade. Every method forwards to the object returned by getInstance() and wraps
 * that call in tracing hooks: a before call, an after-returning call with the result, and an
 * after-throwing call with the exception. With tracing off, only the delegate call and the flag
 * checks run.
 */
@Visibility(visibility = VisibilityType.PUBLIC)
public class DfClient implements IDfClient {
  private static JoinPoint.StaticPart ajc$tjp_0;
  private static JoinPoint.StaticPart ajc$tjp_1;
  private static JoinPoint.StaticPart ajc$tjp_2;
  private static JoinPoint.StaticPart ajc$tjp_42;

  static {
    // Builds the static join point descriptions used by the tracing reports of this class.
    Factory factory = new Factory("DfClient.java", DfClient.class);
    // Each descriptor pairs a join point kind with a method signature given as modifiers, name,
    // declaring type, colon-separated parameter types and names, declared exceptions and return
    // type. The modifier string is read as hexadecimal Modifier bits, so "1" means public. The
    // fields assigned here are declared at the end of the class, and assigning them by simple name
    // before their declaration is a legal forward reference.
    ajc$tjp_5 = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "getSharedSession", "com.seldevia.fc.client.DfClient", "java.lang.String:com.seldevia.fc.common.IDfLoginInfo:java.lang.String:", "docbaseName:loginInfo:key:", "com.seldevia.fc.common.DfException:",
            "com.seldevia.fc.client.IDfSession"), 1464);
    // Descriptors 6 to 8 cover the facade's DMCL and shared-session methods. ClientImpl traces the
    // same operations again under its own descriptors, so one facade call through these methods
    // yields two nested reports.
    ajc$tjp_6 = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "adoptDMCLSession", "com.seldevia.fc.client.DfClient", "java.lang.String:", "dmclSessionId:", "com.seldevia.fc.common.DfException:",
            "com.seldevia.fc.client.IDfSession"), 1526);
    ajc$tjp_7 = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "unadoptDMCLSession", "com.seldevia.fc.client.DfClient", "java.lang.String:", "dmclSessionId:", "com.seldevia.fc.common.DfException:",
            "void"), 1562);
    ajc$tjp_8 = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "enumSharedSessions", "com.seldevia.fc.client.DfClient", "java.lang.String:", "key:", "com.seldevia.fc.common.DfException:",
            "java.util.Enumeration"), 1599);
    ajc$tjp_9 = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "findSession", "com.seldevia.fc.client.DfClient", "java.lang.String:", "sessionId:", "com.seldevia.fc.common.DfException:",
            "com.seldevia.fc.client.IDfSession"), 1634);
    // Descriptors 10 to 16 cover facade methods whose ClientImpl counterparts are untraced, so
    // each call through them is reported once, by the facade.
    ajc$tjp_10 = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "getClientConfig", "com.seldevia.fc.client.DfClient", "", "", "com.seldevia.fc.common.DfException:",
            "com.seldevia.fc.client.IDfTypedObject"), 1669);
    ajc$tjp_11 = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "getDocbaseMap", "com.seldevia.fc.client.DfClient", "", "", "com.seldevia.fc.common.DfException:",
            "com.seldevia.fc.client.IDfDocbaseMap"), 1705);
    ajc$tjp_12 = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "getDocbaseMapEx", "com.seldevia.fc.client.DfClient", "java.lang.String:java.lang.String:java.lang.String:", "protocol:hostName:portNumber:", "com.seldevia.fc.common.DfException:",
            "com.seldevia.fc.client.IDfDocbaseMap"), 1741);
    ajc$tjp_13 = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "getDocbrokerMap", "com.seldevia.fc.client.DfClient", "", "", "com.seldevia.fc.common.DfException:",
            "com.seldevia.fc.client.IDfTypedObject"), 1780);
    ajc$tjp_14 = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "getServerMap", "com.seldevia.fc.client.DfClient", "java.lang.String:", "docbaseName:", "com.seldevia.fc.common.DfException:",
            "com.seldevia.fc.client.IDfTypedObject"), 1815);
    ajc$tjp_15 = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "getServerMapEx", "com.seldevia.fc.client.DfClient", "java.lang.String:java.lang.String:java.lang.String:java.lang.String:", "docbaseName:protocol:hostName:portNumber:", "com.seldevia.fc.common.DfException:",
            "com.seldevia.fc.client.IDfTypedObject"), 1850);
    ajc$tjp_16 = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "getDocbaseNameFromId", "com.seldevia.fc.client.DfClient", "com.seldevia.fc.common.IDfId:", "objectId:", "com.seldevia.fc.common.DfException:",
            "java.lang.String"), 1890);
  }

   /**
    * Implementation behind the client. Every public method has the same shape: a tracing "before"
    * hook, the body, an "after returning" hook with the result, and an "after throwing" hook that
    * rethrows. The hooks only observe and never change the result.
    *
     * The only state kept here is the lazily created dbor; every other call delegates to a shared
     * singleton.
     */
   private static final class ClientImpl implements IDfClient
   {       

        /**
         * Stays null until the first getDbor call, which creates it under the instance lock.
         */
        private IDfDbor m_dbor;
      /**
       * Named property contexts. They are read and written only inside the synchronized getContext
       * and removeContext. Because HashMap accepts a null key, a null context name is stored like
       * any other name.
       */
      private Map<String, DfProperties> m_knownContexts;
      /**
       * Sessions handed out by getSharedSession, keyed by SharingKey. This registry belongs to
       * this client object and is separate from the runtime context's registry, which is the one
       * findSession searches.
       */
      private ISessionRegistry m_sharedSessions;
    /**
     * Created on first use by the synchronized getDocbrokerClient. Every docbroker map and docbase
     * name lookup of this client goes through this one instance.
     */
    private IDfDocbrokerClient m_docbrokerClient;
    /**
     * Descriptors for newSessionManager, newSession, newSessionManagerWithoutPooling and the
     * constructor, built in the static block below. The other descriptors this class uses,
     * numbered 25 to 35, are declared further down.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_42;

    static {
        // Builds the static join point descriptions used by the tracing reports of this class.
        Factory factory = new Factory("DfClient.java", ClientImpl.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "newSessionManager", "com.seldevia.fc.client.DfClient$ClientImpl", "", "", "",
                "com.seldevia.fc.client.IDfSessionManager"), 505);
        ajc$tjp_1 = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "newSession", "com.seldevia.fc.client.DfClient$ClientImpl", "java.lang.String:com.seldevia.fc.common.IDfLoginInfo:", "docbaseName:loginInfo:", "com.seldevia.fc.common.DfException:",
                "com.seldevia.fc.client.IDfSession"), 540);
        // The modifier string "2" marks a private method, matching
        // newSessionManagerWithoutPooling.
        ajc$tjp_2 = factory.makeSJP("method-execution",
            factory.makeMethodSig("2", "newSessionManagerWithoutPooling", "com.seldevia.fc.client.DfClient$ClientImpl", "", "", "",
                "com.seldevia.fc.client.IDfSessionManager"), 576);
        // An "initialization" descriptor with a constructor signature describes the construction
        // of a ClientImpl rather than a method call. The constructor reports its entry and exit
        // through it.
        ajc$tjp_42 = factory.makeSJP("initialization",
            factory.makeConstructorSig("0", "com.seldevia.fc.client.DfClient$ClientImpl", "", "", ""), 468);
        // "21" is hexadecimal for public plus synchronized, which matches getContext,
        // removeContext and getSharedSession. Methods marked "1" here, such as enumSharedSessions,
        // are public and not synchronized.
        ajc$tjp_25 = factory.makeSJP("method-execution",
            factory.makeMethodSig("21", "getContext", "com.seldevia.fc.client.DfClient$ClientImpl", "java.lang.String:", "strContext:", "",
                "com.seldevia.fc.common.IDfProperties"), 811);
        ajc$tjp_26 = factory.makeSJP("method-execution",
            factory.makeMethodSig("21", "removeContext", "com.seldevia.fc.client.DfClient$ClientImpl", "java.lang.String:", "strContext:", "",
                "boolean"), 865);
        ajc$tjp_27 = factory.makeSJP("method-execution",
            factory.makeMethodSig("21", "getSharedSession", "com.seldevia.fc.client.DfClient$ClientImpl", "java.lang.String:com.seldevia.fc.common.IDfLoginInfo:java.lang.String:", "strExtendedDocbaseName:loginInfo:userKey:", "com.seldevia.fc.common.DfException:",
                "com.seldevia.fc.client.IDfSession"), 916);
        ajc$tjp_28 = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "enumSharedSessions", "com.seldevia.fc.client.DfClient$ClientImpl", "java.lang.String:", "userKey:", "",
                "java.util.Enumeration"), 976);
        ajc$tjp_29 = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "adoptDMCLSession", "com.seldevia.fc.client.DfClient$ClientImpl", "java.lang.String:", "strDMCLSessId:", "com.seldevia.fc.common.DfException:",
                "com.seldevia.fc.client.IDfSession"), 1034);
        ajc$tjp_30 = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "unadoptDMCLSession", "com.seldevia.fc.client.DfClient$ClientImpl", "java.lang.String:", "strDMCLSessId:", "",
                "void"), 1083);
        ajc$tjp_31 = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "getModuleRegistry", "com.seldevia.fc.client.DfClient$ClientImpl", "", "", "com.seldevia.fc.common.DfException:",
                "com.seldevia.fc.client.IDfGlobalModuleRegistry"), 1128);
        ajc$tjp_32 = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "newSearchService", "com.seldevia.fc.client.DfClient$ClientImpl", "com.seldevia.fc.client.IDfSessionManager:", "manager:", "",
                "com.seldevia.fc.client.search.IDfSearchService"), 1174);
        ajc$tjp_33 = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "newSearchService", "com.seldevia.fc.client.DfClient$ClientImpl", "com.seldevia.fc.client.IDfSessionManager:java.lang.String:", "sessionMgr:defaultMetadataDocbase:", "",
                "com.seldevia.fc.client.search.IDfSearchService"), 1216);
        ajc$tjp_34 = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "newRetentionService", "com.seldevia.fc.client.DfClient$ClientImpl", "", "", "",
                "com.seldevia.fc.client.IDfRetentionService"), 1268);
        ajc$tjp_35 = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "getTransactionManager", "com.seldevia.fc.client.DfClient$ClientImpl", "", "", "",
                "com.seldevia.fc.client.transaction.IDfTransactionManager"), 1314);
    }

    /**
     * Map key that names one shared session by docbase name, login info and user key. Two keys are
     * equal only when all three fields compare equal. The same docbase opened with different
     * credentials, or with a different user key, therefore gets its own session in the registry.
     */
    private static final class SharingKey {
      /**
       * Must be non-null: hashCode and toString dereference it without a check.
       */
      private final String m_docbaseName;
      /**
       * Built by the constructor as a new DfLoginInfo, so the key holds its own object rather than
       * the caller's reference.
       */
      private final IDfLoginInfo m_loginInfo;
      /**
       * May be null. hashCode and toString then leave it out, and enumSharedSessions filters keys
       * by this value.
       */
      private final String m_userKey;
      /**
       * Descriptors for equals, the three getters and the constructor. hashCode and toString have
       * none and run untraced.
       */
      private static final JoinPoint.StaticPart ajc$tjp_0;
      private static final JoinPoint.StaticPart ajc$tjp_1;
      private static final JoinPoint.StaticPart ajc$tjp_2;
      private static final JoinPoint.StaticPart ajc$tjp_3;
      private static final JoinPoint.StaticPart ajc$tjp_4;

      static {
        try {
          // Class.forName can throw the checked ClassNotFoundException, which is why this block
          // has a try. The name it looks up is this nested class itself.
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
          // rethrow$ throws the original throwable unchanged. A throwable that escapes a static
          // initializer reaches the first user of the class as an ExceptionInInitializerError,
          // unless it is already an Error.
          throw rethrow$(undeclared$);
        }
      }

      /**
       * Builds the key that getSharedSession looks up and stores. It is traced like a method: a
       * before report, then the field assignments, then an after-returning report.
       */
      SharingKey(String docbaseName, IDfLoginInfo loginInfo, String userKey) {
        JoinPoint point = null;
        try {
          // The before hook runs before any field is set, so tracing sees this key with its fields
          // still unassigned.
          if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
              point = Factory.makeJP(ajc$tjp_4, this, this, new Object[] {docbaseName, loginInfo, userKey});
            }
            aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
          }
          m_docbaseName = docbaseName;
          // The registry compares keys through equals, so equality of the login info decides
          // whether two callers share a session.
          m_loginInfo = new DfLoginInfo(loginInfo);
          m_userKey = userKey;
          // If tracing was off at the before hook but is on now, point is still null and is built
          // here. The same null check recurs at every hook in this file, so each hook works
          // whatever the flag was earlier in the call.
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
          // Java's precise rethrow lets this rethrow of a Throwable compile without a throws
          // clause, because the try block throws no checked exception. Adding a checked call to
          // the body would force a declaration.
          throw e;
        }
      }

      /**
       * Unlike equals and the getters, hashCode is not traced. It is called on every registry
       * lookup, so it stays cheap.
       */
      @Override
      public int hashCode() {
        // Folds each present field into a running hash with multiplier 37, starting from 49. For
        // example, a docbase name hashing to 10, login info hashing to 2 and a null user key give
        // 49*37+10=1823, then 1823*37+2=67453. Int overflow simply wraps.
        int hash = 49;
        // Throws NullPointerException when the docbase name is null, so keys need a non-null name.
        hash = 37 * hash + m_docbaseName.hashCode();
        if (m_loginInfo != null)
          hash = 37 * hash + m_loginInfo.hashCode();
        if (m_userKey != null)
          hash = 37 * hash + m_userKey.hashCode();
        return hash;
      }

      /**
       * Checks identity first, then type, then docbase name, login info and user key in that
       * order, stopping at the first field that differs. A non-SharingKey argument, including
       * null, gives false.
       */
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
            // The after-returning hook takes an Object, so the primitive result is boxed to a
            // Boolean first. This is also why the boxing happens only when tracing is on.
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

      /**
       * Traced getter. Its result is reported to the tracing hook before it is returned.
       */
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

      /**
       * Returns the key's own DfLoginInfo instance, not the object the caller passed to the
       * constructor.
       */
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

      /**
       * enumSharedSessions calls this to pick the sessions that belong to one user key.
       */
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

      /**
       * Joins the present fields with colons. For example, docbase "repo" with login info printing
       * as "L" and a null user key gives "repo:L"; a user key "k" would make it "repo:L:k".
       */
      @Override
      public String toString() {
        // The StringBuffer(String) constructor throws NullPointerException for a null name,
        // matching the non-null rule of hashCode.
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
        // The cast to T is erased at run time, so nothing is checked and the original throwable is
        // thrown as is, checked or not. The RuntimeException return type lets callers write throw
        // rethrow$(x), so the compiler sees that path end, although the method never returns
        // normally.
        throw (T) thrown;
      }
    }

    /**
     * getInstance is the caller of this constructor in this file, and it makes one instance for
     * the life of the class.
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
        // The dbor and docbroker client start null and are created on first use. The contexts map
        // and the shared-session registry start empty.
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
     * Uses SessionManager's no-argument constructor: its sessions are registered in the runtime
     * context's registry like those of newSession.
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
        // Each call returns a new manager; nothing is cached on this client.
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
     * Opens a session through a single-use, non-pooling manager. The manager is given the login
     * info as its identity for this docbase and then connects. A DfException from either step
     * passes the after-throwing hook and reaches the caller. getSharedSession and authenticate
     * both build their sessions through this method.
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
        // The identity is the decoded form of the caller's login info, not the object passed in.
        sm.setIdentity(docbaseName, DfPasswordEncoder.decode(loginInfo));
        // The identity is set for docbaseName and the session is fetched for that same name. Using
        // two different names here would leave the manager without credentials for the requested
        // docbase.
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

    /**
     * Unlike newSessionManager, this passes the runtime context's session factory and registry to
     * SessionManager explicitly.
     */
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
        // RuntimeContext.getInstance() is called once for the factory and once for the registry.
        // Both come from the same accessor the rest of this class uses.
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
    
    /**
     * Looks in the runtime context's session registry, not in this client's shared-session
     * registry.
     */
    public IDfSession findSession(String sessionId)
    {
      // A null id fails at once with NullPointerException before the registry is asked.
      if (sessionId == null) {
        throw new NullPointerException("sessionId");
      }
      // Returns a weak handle, or null when the id is unknown. adoptDMCLSession turns that null
      // into a DfException.
      return RuntimeContext.getInstance().getSessionRegistry().getWeakHandle(sessionId);
    }
    
    /**
     * Checks credentials by opening a session, authenticating with the same login info and
     * disconnecting. The session exists only for this check.
     */
    public void authenticate(String docbaseName, IDfLoginInfo loginInfo)
      throws DfException
    {
      IDfSession session = newSession(docbaseName, loginInfo);
      session.authenticate(loginInfo);
      session.disconnect();
    }
    
    /**
     * Sets principal support on the runtime context, so the setting is not stored on this client
     * object.
     */
    public void setPrincipalSupport(IDfPrincipalSupport principalSupport)
    {
      RuntimeContext.getInstance().setPrincipalSupport(principalSupport);
    }
    
    /**
     * Returns the DfPreferences instance itself as the typed object.
     */
    public IDfTypedObject getClientConfig()
    {
      return DfPreferences.getInstance();
    }
    
    public IDfTypedObject getDocbrokerMap()
      throws DfException
    {
      return getDocbrokerClient().getDocbrokerMap();
    }
    
    /**
     * Synchronized, so concurrent first calls still create only one DocbrokerClient. The public
     * map methods are not synchronized and rely on this lock alone.
     */
    private synchronized IDfDocbrokerClient getDocbrokerClient()
    {
      if (this.m_docbrokerClient == null) {
        this.m_docbrokerClient = new DocbrokerClient();
      }
      return this.m_docbrokerClient;
    }
    
    public IDfDocbaseMap getDocbaseMap()
      throws DfException
    {
      return getDocbrokerClient().getDocbaseMap();
    }
    
    /**
     * Asks one named docbroker, given as protocol, host and port strings, instead of the default
     * docbroker setup.
     */
    public IDfDocbaseMap getDocbaseMapEx(String protocol, String hostName, String portNumber)
      throws DfException
    {
      return getDocbrokerClient().getDocbaseMapFromSpecificDocbroker(protocol, hostName, portNumber);
    }
    
    public IDfTypedObject getServerMap(String docbaseName)
      throws DfException
    {
      return getDocbrokerClient().getServerMap(docbaseName);
    }
    
    /**
     * Same as getServerMap, but the query goes to the named docbroker.
     */
    public IDfTypedObject getServerMapEx(String docbaseName, String protocol, String hostName, String portNumber)
      throws DfException
    {
      return getDocbrokerClient().getServerMapFromSpecificDocbroker(docbaseName, protocol, hostName, portNumber);
    }
    
    public String getDocbaseNameFromId(IDfId objectId)
      throws DfException
    {
      return getDocbrokerClient().getDocbaseNameFromId(objectId);
    }
        /**
         * Converts a docbase id into its name through the docbroker client.
         */
        public String getDocbaseNameFromDocbaseId(long docbaseId) throws DfException
        {
            String docbaseName = getDocbrokerClient().getDocbaseNameFromDocbaseId(docbaseId);
            // A null name from the docbroker client means the id is unknown, and it is reported as
            // a DfException built from that id.
            if( docbaseName == null)
                throw DfException.newBadDocbaseScopeIdException(docbaseId);
            return docbaseName;
        }

        /**
         * Module lookups go to the ModuleManager singleton.
         */
        public IDfService newService(String serviceName, IDfSessionManager sessionMgr)
            throws DfServiceException
        {
            try
            {
                return ModuleManager.getInstance().newService(serviceName, sessionMgr);
            }
            catch (DfException e)
            {
                // Any DfException is converted, so callers of this method see only
                // DfServiceException.
                throw DfServiceException.convertToServiceException(e);
            }
        }

        public IDfModule newModule(String usageDocbase, String moduleClassName, IDfSessionManager sessionMgr)
            throws DfServiceException
        {
            try
            {
                // ModuleManager takes the class name first and the usage docbase last, the reverse
                // of this method's order.
                return ModuleManager.getInstance().newModule(moduleClassName, sessionMgr, usageDocbase);
            }
            catch (DfException e)
            {
                throw DfServiceException.convertToServiceException(e);
            }
        }

        /**
         * Synchronized lazy creation: the first call builds a DfSimpleDbor, and every later call
         * returns that same object.
         */
        public synchronized IDfDbor getDbor()
        {
            if (m_dbor == null)
            {
                m_dbor = new DfSimpleDbor();
            }
            return m_dbor;
        }

        public void initCrypto(String cryptoKeyFile) throws DfException
        {
            // Crypto setup is kept by the CryptoUtils singleton, not by this client object.
            CryptoUtils.getInstance().initCrypto(cryptoKeyFile);
        }

        public void initCryptoEx(String cryptoKeyFile, String cryptoKeyFileEncrPassword)
            throws DfException
        {
            CryptoUtils.getInstance().initCryptoEx(cryptoKeyFile, cryptoKeyFileEncrPassword);
        }

        // ---------------------------------------------------------------------
        // Diag methods

        public String getApplicationTokenDiagnostics(String encodedApplicationToken) throws DfException
        {
            // Parses the encoded token and returns its toString as the diagnostic text. Parse
            // errors come from makeFromEncodedForm as DfException.
            ApplicationToken applicationToken = ApplicationToken.makeFromEncodedForm(encodedApplicationToken);
            return applicationToken.toString();
        }

        public String getLoginTicketDiagnostics(String encodedLoginTicket) throws DfException
        {
            // Same as the application token diagnostics, but for a login ticket.
            LoginTicket loginTicket = LoginTicket.makeFromEncodedForm(encodedLoginTicket);
            return loginTicket.toString();
        }

        // ------------------------------------------
        // encryption methods

        public String encryptPassword(@Mask String password) throws DfException
        {
            // Encryption and decryption are done entirely by the CryptoUtils singleton.
            return CryptoUtils.getInstance().encryptPassword(password);
        }
        
        public String encryptText(@Mask String clearText, @Mask String password) throws DfException
        {
            return CryptoUtils.getInstance().encryptText(clearText, password);
        }


        @Mask
        public String decryptText(String cipherText, String password) 
          throws DfException
        {
            return CryptoUtils.getInstance().decryptText(cipherText, password);
        }
      /**
       * Descriptors for the traced methods below, numbered 25 to 35, assigned in the static block
       * near the top of this class.
       */
      private static JoinPoint.StaticPart ajc$tjp_25;
      private static JoinPoint.StaticPart ajc$tjp_26;
      private static JoinPoint.StaticPart ajc$tjp_27;
      private static JoinPoint.StaticPart ajc$tjp_28;
      private static JoinPoint.StaticPart ajc$tjp_29;
      private static JoinPoint.StaticPart ajc$tjp_30;
      private static JoinPoint.StaticPart ajc$tjp_31;
      private static JoinPoint.StaticPart ajc$tjp_32;
      private static JoinPoint.StaticPart ajc$tjp_33;
      private static JoinPoint.StaticPart ajc$tjp_34;
      private static JoinPoint.StaticPart ajc$tjp_35;

      /**
       * Get-or-create under the instance lock. The same name always returns the same DfProperties
       * object until removeContext drops it. For example, getContext("a") twice returns one
       * object; after removeContext("a"), the next getContext("a") returns a new, empty one.
       */
      @SuppressWarnings(value = {"unchecked", "synthetic-access"})
      public synchronized IDfProperties getContext(String strContext)
      {
         JoinPoint point = null;
         try
         {
            if (BaseTracingAspect.ajc$if_0())
            {
               TracingAspect aspect = TracingAspect.aspectOf();
               if (point == null)
               {
                  point = Factory.makeJP(ajc$tjp_25, this, this, strContext);
               }
               aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            // Only this method stores values, and it never stores null, so a null result here
            // always means the name is new.
            DfProperties props = m_knownContexts.get(strContext);
            if (props == null)
            {
               props = new DfProperties();
               // The new context is stored before it is returned, so later callers with the same
               // name share it.
               m_knownContexts.put(strContext, props);
            }
            if (BaseTracingAspect.ajc$if_0())
            {
               TracingAspect aspect = TracingAspect.aspectOf();
               if (point == null)
               {
                  point = Factory.makeJP(ajc$tjp_25, this, this, strContext);
               }
               aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(props, point);
            }
            return props;
         }
         catch (Throwable e)
         {
            if (BaseTracingAspect.ajc$if_0())
            {
               TracingAspect aspect = TracingAspect.aspectOf();
               if (point == null)
               {
                  point = Factory.makeJP(ajc$tjp_25, this, this, strContext);
               }
               aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
         }
      }

      /**
       * Returns true only when the name was known. For example, removeContext("a") after
       * getContext("a") gives true, and a second call gives false.
       */
      @SuppressWarnings("unchecked")
      public synchronized boolean removeContext(String strContext)
      {
         JoinPoint point = null;
         try
         {
            if (BaseTracingAspect.ajc$if_0())
            {
               TracingAspect aspect = TracingAspect.aspectOf();
               if (point == null)
               {
                  point = Factory.makeJP(ajc$tjp_26, this, this, strContext);
               }
               aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            // Every value stored by getContext is non-null, so a non-null result from remove means
            // the name existed.
            boolean removed = m_knownContexts.remove(strContext) != null;
            if (BaseTracingAspect.ajc$if_0())
            {
               TracingAspect aspect = TracingAspect.aspectOf();
               Object boxed = Conversions.booleanObject(removed);
               if (point == null)
               {
                  point = Factory.makeJP(ajc$tjp_26, this, this, strContext);
               }
               aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(boxed, point);
            }
            return removed;
         }
         catch (Throwable e)
         {
            if (BaseTracingAspect.ajc$if_0())
            {
               TracingAspect aspect = TracingAspect.aspectOf();
               if (point == null)
               {
                  point = Factory.makeJP(ajc$tjp_26, this, this, strContext);
               }
               aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
         }
      }

      /**
       * Returns one session per distinct SharingKey, creating it on the first request. The method
       * is synchronized, so two threads asking for the same key cannot both miss the lookup and
       * open two sessions.
       */
      @SuppressWarnings({"unchecked", "synthetic-access"})
      public synchronized IDfSession getSharedSession(String strExtendedDocbaseName, IDfLoginInfo loginInfo, String userKey)
              throws DfException
      {
         JoinPoint point = null;
         try
         {
            if (BaseTracingAspect.ajc$if_0())
            {
               TracingAspect aspect = TracingAspect.aspectOf();
               if (point == null)
               {
                  point = Factory.makeJP(ajc$tjp_27, this, this, new Object[]{strExtendedDocbaseName, loginInfo, userKey});
               }
               aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            // The tracing join point keeps the caller's login info, not the decoded one
            IDfLoginInfo decodedLoginInfo = DfPasswordEncoder.decode(loginInfo);
            // The key is built from the decoded login info, so it is the decoded form that decides
            // whether two requests share a session.
            Object key = new SharingKey(strExtendedDocbaseName, decodedLoginInfo, userKey);
            // A strong handle is asked for; null means no session is registered under this key
            // yet.
            IDfSession session = m_sharedSessions.getStrongHandle(key);
            if (session == null)
            {
               // newSession decodes this already decoded login info once more before using it.
               session = newSession(strExtendedDocbaseName, decodedLoginInfo);
               // The registry stores ISession, so the session from newSession must be an ISession
               // or the cast throws ClassCastException. The put runs only after newSession
               // succeeds, so a failed open leaves the registry unchanged.
               m_sharedSessions.put(key, (ISession) session);
            }
            if (BaseTracingAspect.ajc$if_0())
            {
               TracingAspect aspect = TracingAspect.aspectOf();
               if (point == null)
               {
                  point = Factory.makeJP(ajc$tjp_27, this, this, new Object[]{strExtendedDocbaseName, loginInfo, userKey});
               }
               aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(session, point);
            }
            return session;
         }
         catch (Throwable e)
         {
            if (BaseTracingAspect.ajc$if_0())
            {
               TracingAspect aspect = TracingAspect.aspectOf();
               if (point == null)
               {
                  point = Factory.makeJP(ajc$tjp_27, this, this, new Object[]{strExtendedDocbaseName, loginInfo, userKey});
               }
               aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
         }
      }

      /**
       * Collects the sessions whose key carries the given user key. The method is not
       * synchronized, unlike getSharedSession, which adds keys.
       */
      @SuppressWarnings(value = {"unchecked", "synthetic-access"})
      public Enumeration enumSharedSessions(String userKey)
      {
         JoinPoint point = null;
         try
         {
            if (BaseTracingAspect.ajc$if_0())
            {
               TracingAspect aspect = TracingAspect.aspectOf();
               if (point == null)
               {
                  point = Factory.makeJP(ajc$tjp_28, this, this, userKey);
               }
               aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            // A new Vector per call, so the result is a snapshot. Sessions shared after this call
            // do not appear in it, and no match gives an empty enumeration.
            Vector v = new Vector();
            for (Object keyObj : m_sharedSessions.getAllKeys())
            {
               // Every key in this registry is a SharingKey, since getSharedSession is the only
               // code here that adds to it.
               SharingKey key = (SharingKey) keyObj;
               if (CompareUtil.isEqual(key.getUserKey(), userKey))
               {
                  // Returns weak handles, while getSharedSession hands out strong ones.
                  v.addElement(m_sharedSessions.getWeakHandle(key));
               }
            }
            Enumeration sessions = v.elements();
            if (BaseTracingAspect.ajc$if_0())
            {
               TracingAspect aspect = TracingAspect.aspectOf();
               if (point == null)
               {
                  point = Factory.makeJP(ajc$tjp_28, this, this, userKey);
               }
               aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(sessions, point);
            }
            return sessions;
         }
         catch (Throwable e)
         {
            if (BaseTracingAspect.ajc$if_0())
            {
               TracingAspect aspect = TracingAspect.aspectOf();
               if (point == null)
               {
                  point = Factory.makeJP(ajc$tjp_28, this, this, userKey);
               }
               aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
         }
      }

      /**
       * Adopting means finding a session that is already registered under the given id. No new
       * session is opened.
       */
      @SuppressWarnings(value = {"unchecked", "synthetic-access"})
      public IDfSession adoptDMCLSession(String strDMCLSessId) throws DfException
      {
         JoinPoint point = null;
         try
         {
            if (BaseTracingAspect.ajc$if_0())
            {
               TracingAspect aspect = TracingAspect.aspectOf();
               if (point == null)
               {
                  point = Factory.makeJP(ajc$tjp_29, this, this, strDMCLSessId);
               }
               aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            // findSession throws NullPointerException for a null id. That exception passes this
            // method's after-throwing hook unchanged.
            IDfSession session = findSession(strDMCLSessId);
            if (session == null)
            {
               // An unknown id becomes a DfException with this message id, carrying the id as its
               // argument.
               throw new DfException("DM_DFCSESS_E_BAD_ADOPT_SESSID", new Object[]{strDMCLSessId});
            }
            if (BaseTracingAspect.ajc$if_0())
            {
               TracingAspect aspect = TracingAspect.aspectOf();
               if (point == null)
               {
                  point = Factory.makeJP(ajc$tjp_29, this, this, strDMCLSessId);
               }
               aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(session, point);
            }
            return session;
         }
         catch (Throwable e)
         {
            if (BaseTracingAspect.ajc$if_0())
            {
               TracingAspect aspect = TracingAspect.aspectOf();
               if (point == null)
               {
                  point = Factory.makeJP(ajc$tjp_29, this, this, strDMCLSessId);
               }
               aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
         }
      }

      // Nothing to release: only the tracing calls run here
      @SuppressWarnings(value = {"unchecked", "synthetic-access"})
      public void unadoptDMCLSession(String strDMCLSessId)
      {
         JoinPoint point = null;
         try
         {
            if (BaseTracingAspect.ajc$if_0())
            {
               TracingAspect aspect = TracingAspect.aspectOf();
               if (point == null)
               {
                  point = Factory.makeJP(ajc$tjp_30, this, this, strDMCLSessId);
               }
               aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            if (BaseTracingAspect.ajc$if_0())
            {
               TracingAspect aspect = TracingAspect.aspectOf();
               if (point == null)
               {
                  point = Factory.makeJP(ajc$tjp_30, this, this, strDMCLSessId);
               }
               aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point);
            }
            return;
         }
         catch (Throwable e)
         {
            if (BaseTracingAspect.ajc$if_0())
            {
               TracingAspect aspect = TracingAspect.aspectOf();
               if (point == null)
               {
                  point = Factory.makeJP(ajc$tjp_30, this, this, strDMCLSessId);
               }
               aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
         }
      }

      /**
       * Returns the global module registry held by the ModuleManager singleton.
       */
      @SuppressWarnings(value = {"unchecked", "synthetic-access"})
      public IDfGlobalModuleRegistry getModuleRegistry() throws DfException
      {
         JoinPoint point = null;
         try
         {
            if (BaseTracingAspect.ajc$if_0())
            {
               TracingAspect aspect = TracingAspect.aspectOf();
               if (point == null)
               {
                  point = Factory.makeJP(ajc$tjp_31, this, this);
               }
               aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            IDfGlobalModuleRegistry registry = ModuleManager.getInstance().getGlobalModuleRegistry();
            if (BaseTracingAspect.ajc$if_0())
            {
               TracingAspect aspect = TracingAspect.aspectOf();
               if (point == null)
               {
                  point = Factory.makeJP(ajc$tjp_31, this, this);
               }
               aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(registry, point);
            }
            return registry;
         }
         catch (Throwable e)
         {
            if (BaseTracingAspect.ajc$if_0())
            {
               TracingAspect aspect = TracingAspect.aspectOf();
               if (point == null)
               {
                  point = Factory.makeJP(ajc$tjp_31, this, this);
               }
               aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
         }
      }

      /**
       * Delegates with no default metadata docbase. The inner call is traced too, so tracing shows
       * one report nested in the other.
       */
      @SuppressWarnings(value = {"unchecked", "synthetic-access"})
      public IDfSearchService newSearchService(IDfSessionManager manager)
      {
         JoinPoint point = null;
         try
         {
            if (BaseTracingAspect.ajc$if_0())
            {
               TracingAspect aspect = TracingAspect.aspectOf();
               if (point == null)
               {
                  point = Factory.makeJP(ajc$tjp_32, this, this, manager);
               }
               aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            IDfSearchService service = newSearchService(manager, null);
            if (BaseTracingAspect.ajc$if_0())
            {
               TracingAspect aspect = TracingAspect.aspectOf();
               if (point == null)
               {
                  point = Factory.makeJP(ajc$tjp_32, this, this, manager);
               }
               aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(service, point);
            }
            return service;
         }
         catch (Throwable e)
         {
            if (BaseTracingAspect.ajc$if_0())
            {
               TracingAspect aspect = TracingAspect.aspectOf();
               if (point == null)
               {
                  point = Factory.makeJP(ajc$tjp_32, this, this, manager);
               }
               aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
         }
      }

      @SuppressWarnings(value = {"unchecked", "synthetic-access"})
      public IDfSearchService newSearchService(IDfSessionManager sessionMgr, String defaultMetadataDocbase)
      {
         JoinPoint point = null;
         try
         {
            if (BaseTracingAspect.ajc$if_0())
            {
               TracingAspect aspect = TracingAspect.aspectOf();
               if (point == null)
               {
                  point = Factory.makeJP(ajc$tjp_33, this, this, sessionMgr, defaultMetadataDocbase);
               }
               aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            // A null manager is rejected before any service is built. The message comes from the
            // search message bundle, with the manager interface's class name filled in.
            if (sessionMgr == null)
            {
               throw new IllegalArgumentException(DfSearchMessages.getString("NULL_ARGUMENT", new Object[]{
                       IDfSessionManager.class.getName()}));
            }
            // defaultMetadataDocbase is passed on as given, null included, which is the value the
            // one-argument overload uses.
            DfSearchService service = new DfSearchService(sessionMgr, defaultMetadataDocbase);
            if (BaseTracingAspect.ajc$if_0())
            {
               TracingAspect aspect = TracingAspect.aspectOf();
               if (point == null)
               {
                  point = Factory.makeJP(ajc$tjp_33, this, this, sessionMgr, defaultMetadataDocbase);
               }
               aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(service, point);
            }
            return service;
         }
         catch (Throwable e)
         {
            if (BaseTracingAspect.ajc$if_0())
            {
               TracingAspect aspect = TracingAspect.aspectOf();
               if (point == null)
               {
                  point = Factory.makeJP(ajc$tjp_33, this, this, sessionMgr, defaultMetadataDocbase);
               }
               aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
         }
      }

      public IDfRetentionService newRetentionService()
      {
         JoinPoint point = null;
         try
         {
            if (BaseTracingAspect.ajc$if_0())
            {
               TracingAspect aspect = TracingAspect.aspectOf();
               if (point == null)
               {
                  point = Factory.makeJP(ajc$tjp_34, this, this);
               }
               aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            // A new retention service is built on each call.
            DfRetentionService service = new DfRetentionService();
            if (BaseTracingAspect.ajc$if_0())
            {
               TracingAspect aspect = TracingAspect.aspectOf();
               if (point == null)
               {
                  point = Factory.makeJP(ajc$tjp_34, this, this);
               }
               aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(service, point);
            }
            return service;
         }
         catch (Throwable e)
         {
            if (BaseTracingAspect.ajc$if_0())
            {
               TracingAspect aspect = TracingAspect.aspectOf();
               if (point == null)
               {
                  point = Factory.makeJP(ajc$tjp_34, this, this);
               }
               aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
         }
      }

      @SuppressWarnings(value = {"unchecked", "synthetic-access"})
      public IDfTransactionManager getTransactionManager()
      {
         JoinPoint point = null;
         try
         {
            if (BaseTracingAspect.ajc$if_0())
            {
               TracingAspect aspect = TracingAspect.aspectOf();
               if (point == null)
               {
                  point = Factory.makeJP(ajc$tjp_35, this, this);
               }
               aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            // The transaction manager comes from the runtime context, so every caller gets
            // whatever that context holds rather than an object owned by this client.
            IDfTransactionManager transactionManager = RuntimeContext.getInstance().getTransactionManager();
            if (BaseTracingAspect.ajc$if_0())
            {
               TracingAspect aspect = TracingAspect.aspectOf();
               if (point == null)
               {
                  point = Factory.makeJP(ajc$tjp_35, this, this);
               }
               aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(transactionManager, point);
            }
            return transactionManager;
         }
         catch (Throwable e)
         {
            if (BaseTracingAspect.ajc$if_0())
            {
               TracingAspect aspect = TracingAspect.aspectOf();
               if (point == null)
               {
                  point = Factory.makeJP(ajc$tjp_35, this, this);
               }
               aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
         }
      }

      /**
       * A new operation manager, which hands out the client operations (import, export, checkin ...).
       */
      public IDfOperationManager newOperationManager()
      {
          // A new manager on each call, and untraced, unlike the service factories above.
          return new DfOperationManager();
      }
  }

    /**
     * The one ClientImpl of this class, created by getInstance and never replaced.
     */
    private static IDfClient s_instance;
    /**
     * Facade object handed out by getLocalClient. Its calls end up on s_instance like those of any
     * DfClient.
     */
    private static DfClient s_localClient;

    /**
     * The client of this process; every facade call is passed on to it. Created on first use.
     */
    public static synchronized IDfClient getInstance() {
        // Synchronized, so concurrent first calls build only one client and start JMX only once.
        if (s_instance == null)
        {
            s_instance = new ClientImpl();
            // Called only right after the client is created, so the JMX attempt happens at most
            // once per class.
            startJMX();
        }
        return s_instance;
    }

    /**
     * When the JMX connector port is set, asks the MBean server provider the preferences name for
     * its server, which starts the connector there. A failure is logged; the client goes on.
     */
    private static void startJMX() {
        // Does nothing unless the JMX connector port preference has been set to a non-default
        // value.
        DfPreferences preferences = DfPreferences.getInstance();
        if (preferences.isDefaulted(DfPreferences.DFC_JMX_CONNECTOR_PORT))
            return;
        try {
            // The provider class is named by a preference and instantiated through its no-argument
            // constructor. The returned MBean server is not kept; only the call to getMBeanServer
            // matters here.
            Class<?> providerClass = Class.forName(preferences.getMBeanServerProvider());
            ((IDfMBeanServerProvider) providerClass.getDeclaredConstructor().newInstance()).getMBeanServer();
        } catch (Exception e) {
            // Any Exception, such as an unknown class name, a class that does not implement the
            // provider interface, or a failing constructor, is logged with the configured port and
            // swallowed. Errors are not caught.
            DfLogger.warn(DfClient.class, "DFC_JMX_CONNECTOR_NOT_STARTED",
                          new Object[] { Integer.valueOf(preferences.getJMXConnectorServerPort()) }, e);
        }
    }

    /**
     * The client facade of this process, the same one on every call.
     */
    public static synchronized IDfClient getLocalClient() throws DfException {
        // Created once and returned on every call. It is a facade, so its methods still forward to
        // getInstance.
        if (s_localClient == null)
            s_localClient = new DfClient();
        return s_localClient;
    }

    public static String getDFCVersion() {
        // Version lookup is left to VersionFinder and does not create the client.
        return VersionFinder.getDFCVersion();
    }

    public IDfSession newSession(String docbaseName, IDfLoginInfo loginInfo) throws DfException {
        // The facade methods from here to newRetentionService forward without tracing of their
        // own. Any tracing comes from the ClientImpl method they call.
        return getInstance().newSession(docbaseName, loginInfo);
    }

    public IDfSessionManager newSessionManager() {
        return getInstance().newSessionManager();
    }

    public void authenticate(String docbaseName, IDfLoginInfo loginInfo) throws DfException {
        getInstance().authenticate(docbaseName, loginInfo);
    }

    public IDfProperties getContext(String context) throws DfException {
        // ClientImpl.getContext is traced, so this call is reported once, by the ClientImpl side.
        return getInstance().getContext(context);
    }

    public IDfGlobalModuleRegistry getModuleRegistry() throws DfException {
        return getInstance().getModuleRegistry();
    }

    public IDfModule newModule(String usageDocbase, String moduleClassName, IDfSessionManager sessionMgr) throws DfException {
        return getInstance().newModule(usageDocbase, moduleClassName, sessionMgr);
    }

    public IDfService newService(String serviceName, IDfSessionManager sessionMgr) throws DfException {
        return getInstance().newService(serviceName, sessionMgr);
    }

    public IDfTransactionManager getTransactionManager() throws DfException {
        return getInstance().getTransactionManager();
    }

    public IDfOperationManager newOperationManager() {
        return getInstance().newOperationManager();
    }

    public void setPrincipalSupport(IDfPrincipalSupport principalSupport) {
        getInstance().setPrincipalSupport(principalSupport);
    }

    public void initCrypto(String cryptoKeyFile) throws DfException {
        getInstance().initCrypto(cryptoKeyFile);
    }

    public void initCryptoEx(String cryptoKeyFile, String cryptoKeyFileEncrPassword) throws DfException {
        getInstance().initCryptoEx(cryptoKeyFile, cryptoKeyFileEncrPassword);
    }

    public String encryptPassword(String password) throws DfException {
        return getInstance().encryptPassword(password);
    }

    public String encryptText(String clearText, String password) throws DfException {
        return getInstance().encryptText(clearText, password);
    }

    public String decryptText(String cipherText, String password) throws DfException {
        return getInstance().decryptText(cipherText, password);
    }

    public String getDocbaseNameFromDocbaseId(long docbaseId) throws DfException {
        // Untraced on both sides. An unknown docbase id arrives here as the DfException raised in
        // ClientImpl.
        return getInstance().getDocbaseNameFromDocbaseId(docbaseId);
    }

    public IDfDbor getDbor() {
        return getInstance().getDbor();
    }

    public String getApplicationTokenDiagnostics(String encodedApplicationToken) throws DfException {
        return getInstance().getApplicationTokenDiagnostics(encodedApplicationToken);
    }

    public String getLoginTicketDiagnostics(String encodedLoginTicket) throws DfException {
        return getInstance().getLoginTicketDiagnostics(encodedLoginTicket);
    }

    public boolean removeContext(String strContext) {
        // Returns false for a name that getContext never created or that was already removed.
        return getInstance().removeContext(strContext);
    }

    public IDfSearchService newSearchService(IDfSessionManager manager) {
        return getInstance().newSearchService(manager);
    }

    public IDfSearchService newSearchService(IDfSessionManager sessionMgr, String defaultMetadataDocbase) {
        return getInstance().newSearchService(sessionMgr, defaultMetadataDocbase);
    }

    public IDfRetentionService newRetentionService() {
        return getInstance().newRetentionService();
    }

   private static JoinPoint.StaticPart ajc$tjp_25;
   private static JoinPoint.StaticPart ajc$tjp_26;
   private static JoinPoint.StaticPart ajc$tjp_27;
   private static JoinPoint.StaticPart ajc$tjp_28;
   private static JoinPoint.StaticPart ajc$tjp_29;
   private static JoinPoint.StaticPart ajc$tjp_30;
   private static JoinPoint.StaticPart ajc$tjp_31;
   private static JoinPoint.StaticPart ajc$tjp_32;
   private static JoinPoint.StaticPart ajc$tjp_33;
   private static JoinPoint.StaticPart ajc$tjp_34;
   private static JoinPoint.StaticPart ajc$tjp_35;
        /**
         * Traced facade call. ClientImpl.getSharedSession is traced as well, so one call produces
         * an outer and an inner before/after pair, each with its own descriptor.
         */
        public IDfSession getSharedSession(String docbaseName, IDfLoginInfo loginInfo, String key) throws DfException {
            JoinPoint point = null;
            IDfSession session;
            try {
                if (BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    // In the before hook, point is always built fresh, because nothing can have
                    // set it yet.
                    point = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_5, this, this, new java.lang.Object[] {
                        docbaseName, loginInfo, key });
                    aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
                }
            	// The login info is passed on as given; decoding happens inside ClientImpl.
            	session = getInstance().getSharedSession(docbaseName, loginInfo, key);
                if (BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    // point is still null here only when tracing was off at the before hook and is
                    // on now.
                    if (point == null)
                        point = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_5, this, this, new java.lang.Object[] {
                            docbaseName, loginInfo, key });
                    aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(session, point);
                }
            }
            catch (Throwable e) {
                if (BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null)
                        point = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_5, this, this, new java.lang.Object[] {
                            docbaseName, loginInfo, key });
                    aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
                }
                // throw e rethrows the exact throwable caught, so a DfException reaches the caller
                // unchanged after the after-throwing hook.
                throw e;
            }
            return session;
        }

        /**
         * Traced facade call over ClientImpl.adoptDMCLSession, which is traced too. An unknown id
         * shows up as a DfException in both after-throwing reports.
         */
        public IDfSession adoptDMCLSession(String dmclSessionId) throws DfException {
            JoinPoint point = null;
            IDfSession dfSession;
            try {
                if (BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    point = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_6, this, this, dmclSessionId);
                    aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
                }
            	// Returns the already registered session; nothing new is opened.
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
         * Traced facade call. ClientImpl.unadoptDMCLSession only runs its own tracing hooks, so a
         * call produces two nested reports and no other effect.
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
                    // A void method reports null as its result to the after-returning hook.
                    aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point);
                }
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
         * Traced facade call over ClientImpl.enumSharedSessions, which is also traced. The
         * enumeration is a snapshot built by that call.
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
            	// No matching sessions gives an empty enumeration, not null.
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
         * Traced here only, since ClientImpl.findSession is untraced. A null id surfaces as
         * NullPointerException through the after-throwing hook.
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
            	// The result is a weak handle from the runtime registry, or null for an unknown
            	// id.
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
         * Traced here only. The result is the DfPreferences instance.
         */
        public IDfTypedObject getClientConfig() throws DfException {
            JoinPoint point = null;
            IDfTypedObject result;
            try {
                if (BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    point = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_10, this, this);
                    aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
                }
            	result = getInstance().getClientConfig();
                if (BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null)
                        point = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_10, this, this);
                    aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point);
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
            return result;
        }

        /**
         * Traced here only. The docbase map comes from the client's shared docbroker client.
         */
        public IDfDocbaseMap getDocbaseMap() throws DfException {
            JoinPoint point = null;
            IDfDocbaseMap result;
            try {
                if (BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    point = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_11, this, this);
                    aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
                }
            	result = getInstance().getDocbaseMap();
                if (BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null)
                        point = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_11, this, this);
                    aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point);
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
            return result;
        }

        /**
         * Traced here only. The three docbroker address strings are passed on without checks.
         */
        public IDfDocbaseMap getDocbaseMapEx(String protocol, String hostName, String portNumber) throws DfException {
            JoinPoint point = null;
            IDfDocbaseMap result;
            try {
                if (BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    point = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_12, this, this, new java.lang.Object[] {
                        protocol, hostName, portNumber });
                    aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
                }
            	result = getInstance().getDocbaseMapEx(protocol, hostName, portNumber);
                if (BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null)
                        point = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_12, this, this, new java.lang.Object[] {
                            protocol, hostName, portNumber });
                    aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point);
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
            return result;
        }

        /**
         * Traced here only. It also triggers creation of the docbroker client on first use.
         */
        public IDfTypedObject getDocbrokerMap() throws DfException {
            JoinPoint point = null;
            IDfTypedObject result;
            try {
                if (BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    point = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_13, this, this);
                    aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
                }
            	result = getInstance().getDocbrokerMap();
                if (BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null)
                        point = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_13, this, this);
                    aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point);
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
            return result;
        }

        /**
         * Traced here only. The server map query for the docbase goes through the shared docbroker
         * client.
         */
        public IDfTypedObject getServerMap(String docbaseName) throws DfException {
            JoinPoint point = null;
            IDfTypedObject result;
            try {
                if (BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    point = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_14, this, this, docbaseName);
                    aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
                }
            	result = getInstance().getServerMap(docbaseName);
                if (BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null)
                        point = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_14, this, this, docbaseName);
                    aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point);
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
            return result;
        }

        /**
         * Traced here only. All four strings are recorded in the join point and forwarded
         * unchanged.
         */
        public IDfTypedObject getServerMapEx(String docbaseName, String protocol, String hostName, String portNumber) throws DfException {
            JoinPoint point = null;
            IDfTypedObject result;
            try {
                if (BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    point = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_15, this, this, new java.lang.Object[] {
                        docbaseName, protocol, hostName, portNumber });
                    aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
                }
            	result = getInstance().getServerMapEx(docbaseName, protocol, hostName, portNumber);
                if (BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null)
                        point = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_15, this, this, new java.lang.Object[] {
                            docbaseName, protocol, hostName, portNumber });
                    aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point);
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
            return result;
        }

        /**
         * Traced here only. The docbase name is resolved from the object id by the docbroker
         * client.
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
            	// Any DfException from the docbroker client passes the after-throwing hook and is
            	// rethrown as is.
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
    private static JoinPoint.StaticPart ajc$tjp_5, ajc$tjp_6, ajc$tjp_7, ajc$tjp_8;
    /**
     * Assigned in the static block at the top of the class, in the order 5 to 16 used by the
     * facade methods.
     */
    private static JoinPoint.StaticPart ajc$tjp_9, ajc$tjp_10, ajc$tjp_11, ajc$tjp_12;
    private static JoinPoint.StaticPart ajc$tjp_13, ajc$tjp_14, ajc$tjp_15, ajc$tjp_16;
}
