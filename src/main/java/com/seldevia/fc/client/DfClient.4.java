package com.seldevia.fc.client;
import com.seldevia.fc.client.impl.bof.classmgmt.ModuleManager;
import com.seldevia.fc.client.impl.session.ISession;
import com.seldevia.fc.client.impl.session.ISessionRegistry;
import com.seldevia.fc.client.search.IDfSearchService;
import com.seldevia.fc.client.search.impl.DfSearchService;
import com.seldevia.fc.client.search.impl.config.DfSearchMessages;
import com.seldevia.fc.client.transaction.IDfTransactionManager;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfPasswordEncoder;
import com.seldevia.fc.common.DfProperties;
import com.seldevia.fc.common.IDfLoginInfo;
import com.seldevia.fc.common.IDfProperties;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;
import com.seldevia.fc.impl.RuntimeContext;
import com.seldevia.fc.impl.util.CompareUtil;
import com.seldevia.fc.tracing.impl.aspects.BaseTracingAspect;
import com.seldevia.fc.tracing.impl.aspects.TracingAspect;

import java.util.Enumeration;
import java.util.Map;
import java.util.Vector;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * DFC client. Among others, DfClient controls:
 * <ul>
 * <li> client properties (named contexts) </li>
 * <li> session sharing </li>
 * <li> the global module registry </li>
 * <li> adoption of DMCL sessions </li>
 * <li> search, retention and transaction services </li>
 * </ul>
 */
@Visibility(visibility=VisibilityType.PUBLIC)
public class DfClient
        implements IDfClient
{
   private static final JoinPoint.StaticPart ajc$tjp_25;
   private static final JoinPoint.StaticPart ajc$tjp_26;
   private static final JoinPoint.StaticPart ajc$tjp_27;
   private static final JoinPoint.StaticPart ajc$tjp_28;
   private static final JoinPoint.StaticPart ajc$tjp_29;
   private static final JoinPoint.StaticPart ajc$tjp_30;
   private static final JoinPoint.StaticPart ajc$tjp_31;
   private static final JoinPoint.StaticPart ajc$tjp_32;
   private static final JoinPoint.StaticPart ajc$tjp_33;
   private static final JoinPoint.StaticPart ajc$tjp_34;
   private static final JoinPoint.StaticPart ajc$tjp_35;

   /**
    * Implementation behind the client. Every public method has the same shape: a tracing "before"
    * hook, the body, an "after returning" hook with the result, and an "after throwing" hook that
    * rethrows. The hooks only observe and never change the result.
    */
   private static final class ClientImpl implements IDfClient
   {
      /**
       * Context name to its property set. Entries are added only by getContext and removed only by
       * removeContext; both methods are synchronized on this object.
       */
      private Map<String, DfProperties> m_knownContexts;
      /**
       * Shared sessions keyed by SharingKey. getSharedSession adds entries, and enumSharedSessions
       * reads them.
       */
      private ISessionRegistry m_sharedSessions;
      /**
       * One join point descriptor per traced method: 25 getContext, 26 removeContext, 27
       * getSharedSession, 28 enumSharedSessions, 29 adoptDMCLSession, 30 unadoptDMCLSession, 31
       * getModuleRegistry, 32 and 33 the two newSearchService overloads, 34 newRetentionService,
       * 35 getTransactionManager.
       */
      private static final JoinPoint.StaticPart ajc$tjp_25;
      private static final JoinPoint.StaticPart ajc$tjp_26;
      private static final JoinPoint.StaticPart ajc$tjp_27;
      private static final JoinPoint.StaticPart ajc$tjp_28;
      private static final JoinPoint.StaticPart ajc$tjp_29;
      private static final JoinPoint.StaticPart ajc$tjp_30;
      private static final JoinPoint.StaticPart ajc$tjp_31;
      private static final JoinPoint.StaticPart ajc$tjp_32;
      private static final JoinPoint.StaticPart ajc$tjp_33;
      private static final JoinPoint.StaticPart ajc$tjp_34;
      private static final JoinPoint.StaticPart ajc$tjp_35;

      /**
       * Synchronized so two threads asking for the same new name get one shared DfProperties
       * instead of two separate ones.
       */
      @SuppressWarnings(value = {"unchecked", "synthetic-access"})
      public synchronized IDfProperties getContext(String strContext)
      {
         // Built lazily, at most once per call. Each hook checks ajc$if_0 on its own, so if
         // tracing is switched on partway through a call, the point is created at the first hook
         // that sees it enabled.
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
            // The first request for a name creates an empty property set and stores it. Later
            // calls with that name return the same instance, so changes made through it are seen
            // by every caller.
            DfProperties props = m_knownContexts.get(strContext);
            if (props == null)
            {
               props = new DfProperties();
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
            // Rethrows the same Throwable unchanged, so callers see exactly what the body threw.
            throw e;
         }
      }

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
            // True only when a context with this name existed. A later getContext with the same
            // name yields a new, empty set.
            boolean removed = m_knownContexts.remove(strContext) != null;
            if (BaseTracingAspect.ajc$if_0())
            {
               TracingAspect aspect = TracingAspect.aspectOf();
               // Boxed only when tracing is on, because the after-returning hook takes an Object.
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
       * Synchronized so the lookup and the put below happen as one step. Without it, two threads
       * asking for the same key could each create a session, and one would replace the other in
       * the registry.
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
            // The key is built from the decoded login info, the same credentials the new session
            // is opened with. Two calls share a session only when docbase name, login info and
            // userKey all match.
            Object key = new SharingKey(strExtendedDocbaseName, decodedLoginInfo, userKey);
            // Null means no session is registered for this key yet. If newSession throws, nothing
            // is put, so the next call with this key tries again.
            IDfSession session = m_sharedSessions.getStrongHandle(key);
            if (session == null)
            {
               session = newSession(strExtendedDocbaseName, decodedLoginInfo);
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
       * Returns weak handles for the shared sessions whose user key matches userKey. If nothing
       * matches, the enumeration is empty.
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
            Vector v = new Vector();
            for (Object keyObj : m_sharedSessions.getAllKeys())
            {
               // Relies on every key in m_sharedSessions being a SharingKey. A key of any other
               // type in the registry makes this cast throw ClassCastException.
               SharingKey key = (SharingKey) keyObj;
               if (CompareUtil.isEqual(key.getUserKey(), userKey))
               {
                  v.addElement(m_sharedSessions.getWeakHandle(key));
               }
            }
            // The enumeration walks the Vector filled above, so sessions shared after this call
            // are not included.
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
       * Returns the session found for a DMCL session id, or throws DfException.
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
            // Only looks up an existing session for this id; no session is created here.
            IDfSession session = findSession(strDMCLSessId);
            if (session == null)
            {
               // Thrown when no session matches the id, with the id as the message argument.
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
               // A void method, so the after-returning hook gets null as its result.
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
       * Returns the registry held by the ModuleManager singleton; every client gets the same one.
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
       * Delegates with a null default metadata docbase. The inner call runs its own tracing hooks,
       * so a trace shows both overloads.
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
            // A null session manager is rejected before anything is built. A null
            // defaultMetadataDocbase is accepted and passed on as is.
            if (sessionMgr == null)
            {
               throw new IllegalArgumentException(DfSearchMessages.getString("NULL_ARGUMENT", new Object[]{
                       IDfSessionManager.class.getName()}));
            }
            // A new search service on every call; nothing is cached here.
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

      /**
       * A new retention service on every call.
       */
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

      /**
       * Returns the transaction manager held by the RuntimeContext singleton rather than one per
       * client.
       */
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
   }
}
