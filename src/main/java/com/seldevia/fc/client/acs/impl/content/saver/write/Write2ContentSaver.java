/*
 * Saves content through the WRITE2 command of its base class, then picks the result that stands
 * for the saved content. After the base's execute() runs, save either reads the result from the
 * base's mover manager (direct push) or, when the storage server type maps to AcsServerType.ACS,
 * builds write requests that carry parked-content tokens and asks the base for a mover manager for
 * the ACS location. If neither path yields a result, a repository result is built from the storage
 * info, and an AcsStoreProcessable for the content object is queued in the base's processable
 * sink. The storage info given to the constructor is the shared state that every step reads. Every
 * constructor and method except rethrow$ notifies TracingAspect before it runs, after it returns
 * and when it throws, but only while BaseTracingAspect.ajc$if_0() is true.
 */
package com.seldevia.fc.client.acs.impl.content.saver.write;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.acs.IDfAcsRequest;
import com.seldevia.fc.client.acs.impl.common.content.ContentInfoDataElement;
import com.seldevia.fc.client.acs.impl.content.saver.IContentSaverData;
import com.seldevia.fc.client.acs.impl.content.saver.store.AcsStoreProcessable;
import com.seldevia.fc.client.acs.impl.inbound.write.AcsWriteManager;
import com.seldevia.fc.client.acs.impl.inbound.write.content.AcsWriteContentInfoFilter;
import com.seldevia.fc.client.acs.impl.inbound.write.content.ContentMetaData;
import com.seldevia.fc.client.acs.impl.inbound.write.request.AcsWriteRequest;
import com.seldevia.fc.client.acs.internal.AcsUrlCommands;
import com.seldevia.fc.client.content.impl.saver.ContentSaveResult;
import com.seldevia.fc.client.content.impl.saver.IContentSaveResult;
import com.seldevia.fc.client.content.internal.AcsServerType;
import com.seldevia.fc.client.content.internal.IContentDataRelatedIds;
import com.seldevia.fc.client.content.internal.IContentMoverData;
import com.seldevia.fc.client.content.internal.IContentStorageInfo;
import com.seldevia.fc.client.content.internal.IContentStoreResult;
import com.seldevia.fc.client.content.internal.IContentStorerExtraData;
import com.seldevia.fc.client.content.internal.StorageApiFactory;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.tracing.impl.aspects.BaseTracingAspect;
import com.seldevia.fc.tracing.impl.aspects.TracingAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

final class Write2ContentSaver extends WriteContentSaverBase {
   /**
    * Set once in the constructor. It supplies the server type, the parking server config name, and
    * the parked content and fork tokens used below.
    */
   private final IContentStorageInfo m_contentStorageInfo;
   /**
    * Static join-point parts, built once in the static initializer and each tied to one traced
    * member: tjp_0 to save, tjp_1 to getMoverManager, tjp_2 to getAcsRequestArray, tjp_3 to
    * getContentInfoDataElements, and tjp_4 to constructor initialization.
    */
   private static final JoinPoint.StaticPart ajc$tjp_0;
   private static final JoinPoint.StaticPart ajc$tjp_1;
   private static final JoinPoint.StaticPart ajc$tjp_2;
   private static final JoinPoint.StaticPart ajc$tjp_3;
   private static final JoinPoint.StaticPart ajc$tjp_4;

   /**
    * Fixes the base's command to AcsUrlCommands.WRITE2; callers choose only the saver data,
    * resource fork mode and storage info.
    */
   Write2ContentSaver(IContentSaverData saverData, IContentMoverData.ResourceForkMode resourceForkMode, IContentStorageInfo contentStorageInfo) {
      super(saverData, resourceForkMode, AcsUrlCommands.WRITE2);
      // The join point is made lazily, inside each tracing guard, so when tracing is off no
      // JoinPoint or argument array is ever allocated; once made, it is reused by the later
      // notices of the same call.
      JoinPoint joinPoint = null;

      try {
         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (joinPoint == null) {
               joinPoint = Factory.makeJP(ajc$tjp_4, this, this, new Object[]{saverData, resourceForkMode, contentStorageInfo});
            }
            aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
         }

         // Assigned between the before and after-returning notices, so a tracer sees the
         // constructor's return only once the field is set.
         this.m_contentStorageInfo = contentStorageInfo;
         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (joinPoint == null) {
               joinPoint = Factory.makeJP(ajc$tjp_4, this, this, new Object[]{saverData, resourceForkMode, contentStorageInfo});
            }
            aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$6$509ea924(joinPoint);
         }
      } catch (Throwable throwable) {
         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (joinPoint == null) {
               joinPoint = Factory.makeJP(ajc$tjp_4, this, this, new Object[]{saverData, resourceForkMode, contentStorageInfo});
            }
            aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinPoint);
         }
         throw throwable;
      }
   }

   public IContentSaveResult save(IDfSession session, IContentDataRelatedIds contentRelatedIds, IContentStorerExtraData contentStorerExtraData, boolean requireDirectPush) throws DfException {
      JoinPoint joinPoint = null;

      try {
         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (joinPoint == null) {
               // Conversions.booleanObject boxes requireDirectPush so it can sit in the Object[]
               // of traced arguments.
               joinPoint = Factory.makeJP(ajc$tjp_0, this, this, new Object[]{session, contentRelatedIds, contentStorerExtraData, Conversions.booleanObject(requireDirectPush)});
            }
            aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
         }

         // The base's execute() runs before any result is chosen, and a failure there skips result
         // selection entirely.
         super.execute();
         IContentSaveResult contentSaveResult = null;
         if (requireDirectPush) {
            // Direct push reads the result straight from the base's no-argument mover manager; the
            // server type is never checked and the repository fallback below is skipped, so the
            // returned value is whatever that manager holds.
            WriteMoverManager acsMoverManager = this.getMoverManager();
            contentSaveResult = acsMoverManager.getContentSaveResult();
         } else {
            // The storage server type is an int that AcsServerType maps to an enum constant; only
            // ACS goes on to build write requests, and every other type leaves contentSaveResult
            // null.
            int serverType = this.m_contentStorageInfo.getServerType();
            AcsServerType acsServerType = AcsServerType.getInstanceByStorageServerType(serverType);
            if (acsServerType == AcsServerType.ACS) {
               WriteMoverManager acsMoverManager = this.getMoverManager(session, contentRelatedIds, contentStorerExtraData);
               // getMoverManager returns null when no write request was produced, so the null
               // check routes that case to the repository fallback.
               if (acsMoverManager != null) {
                  contentSaveResult = acsMoverManager.getContentSaveResult();
               }
            }

            // Reached when the type is not ACS, when no requests were built, or when the manager's
            // result was null. For example, a server type that maps to a non-ACS constant leaves
            // the result null, so a repository result is made and a store processable for
            // getContentObjectId() is queued.
            if (contentSaveResult == null) {
               IContentStoreResult storeResult = StorageApiFactory.getInstance().newRepositoryResult(contentRelatedIds, this.m_contentStorageInfo);
               contentSaveResult = new ContentSaveResult(storeResult);
               this.getAcsProcessableSink().add(new AcsStoreProcessable(contentRelatedIds.getContentObjectId()));
            }
         }

         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (joinPoint == null) {
               joinPoint = Factory.makeJP(ajc$tjp_0, this, this, new Object[]{session, contentRelatedIds, contentStorerExtraData, Conversions.booleanObject(requireDirectPush)});
            }
            // The chosen result is passed to the after-returning notice before it is returned.
            aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(contentSaveResult, joinPoint);
         }
         return contentSaveResult;
      } catch (Throwable throwable) {
         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (joinPoint == null) {
               joinPoint = Factory.makeJP(ajc$tjp_0, this, this, new Object[]{session, contentRelatedIds, contentStorerExtraData, Conversions.booleanObject(requireDirectPush)});
            }
            aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinPoint);
         }
         throw throwable;
      }
   }

   /**
    * Builds content metadata with the base's getContentMetaData, turns it into ACS write requests,
    * and only then asks the base for a mover manager at ContentLocation.ACS with a false flag.
    */
   private WriteMoverManager getMoverManager(IDfSession session, IContentDataRelatedIds relatedContentIds, IContentStorerExtraData contentStorerExtraData) throws DfException {
      JoinPoint joinPoint = null;

      try {
         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (joinPoint == null) {
               joinPoint = Factory.makeJP(ajc$tjp_1, this, this, new Object[]{session, relatedContentIds, contentStorerExtraData});
            }
            aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
         }

         ContentMetaData contentMetaData = this.getContentMetaData(session, relatedContentIds, contentStorerExtraData);
         IDfAcsRequest[] acsRequests = this.getAcsRequestArray(session, contentMetaData);
         WriteMoverManager moverManager = null;
         // With zero requests no manager is requested and null is returned; the caller treats that
         // as the signal to fall back to a repository result.
         if (acsRequests.length > 0) {
            moverManager = super.getMoverManager(acsRequests, IContentMoverData.ContentLocation.ACS, false);
         }

         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (joinPoint == null) {
               joinPoint = Factory.makeJP(ajc$tjp_1, this, this, new Object[]{session, relatedContentIds, contentStorerExtraData});
            }
            aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(moverManager, joinPoint);
         }
         return moverManager;
      } catch (Throwable throwable) {
         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (joinPoint == null) {
               joinPoint = Factory.makeJP(ajc$tjp_1, this, this, new Object[]{session, relatedContentIds, contentStorerExtraData});
            }
            aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinPoint);
         }
         throw throwable;
      }
   }

   /**
    * Configures an AcsWriteManager and returns its requests. setElements and setFilter are both
    * called before getRequests(session), so the requests are built from the parked tokens and the
    * parking-server filter.
    */
   private IDfAcsRequest[] getAcsRequestArray(IDfSession session, ContentMetaData contentMetaData) {
      JoinPoint joinPoint = null;

      try {
         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (joinPoint == null) {
               // This makeJP overload takes the two traced arguments directly rather than an
               // Object[].
               joinPoint = Factory.makeJP(ajc$tjp_2, this, this, session, contentMetaData);
            }
            aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
         }

         // Passed to AcsWriteManager as false, so the manager is not told to fail when no ACS
         // server is present.
         boolean failIfAcsServerIsNotPresent = false;
         // The filter is keyed by the parking server config name taken from the storage info.
         AcsWriteContentInfoFilter contentInfoFilter = new AcsWriteContentInfoFilter(this.m_contentStorageInfo.getParkingServerConfigName());
         ContentInfoDataElement[] contentInfoElements = this.getContentInfoDataElements();
         AcsWriteManager acsWriteManager = new AcsWriteManager(contentMetaData, this.getAcsTransferPreferences(), failIfAcsServerIsNotPresent);
         acsWriteManager.setElements(contentInfoElements);
         acsWriteManager.setFilter(contentInfoFilter);
         // The AcsWriteRequest[] is returned as IDfAcsRequest[] through Java array covariance; no
         // copy is made here.
         AcsWriteRequest[] acsRequests = acsWriteManager.getRequests(session);

         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (joinPoint == null) {
               joinPoint = Factory.makeJP(ajc$tjp_2, this, this, session, contentMetaData);
            }
            aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(acsRequests, joinPoint);
         }
         return acsRequests;
      } catch (Throwable throwable) {
         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (joinPoint == null) {
               joinPoint = Factory.makeJP(ajc$tjp_2, this, this, session, contentMetaData);
            }
            aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinPoint);
         }
         throw throwable;
      }
   }

   /**
    * Returns the parked tokens as content info elements, with the content token always first,
    * followed by the fork token when one exists.
    */
   private ContentInfoDataElement[] getContentInfoDataElements() {
      JoinPoint joinPoint = null;

      try {
         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (joinPoint == null) {
               joinPoint = Factory.makeJP(ajc$tjp_3, this, this);
            }
            aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
         }

         ContentInfoDataElement[] contentInfoDataElements;
         // The parked content token is always included; its value is not checked here, so it is
         // wrapped even if null or empty.
         ContentInfoDataElement parkToken = new ContentInfoDataElement("parked_data_token", this.m_contentStorageInfo.getParkedContentToken());
         String forkParkToken = this.m_contentStorageInfo.getParkedOtherToken();
         // The fork token counts only when it is non-null and non-empty. An empty string gives a
         // one-element array, and a non-empty token gives two elements.
         boolean hasForkToken = forkParkToken != null && forkParkToken.length() > 0;
         if (hasForkToken) {
            ContentInfoDataElement forkToken = new ContentInfoDataElement("parked_fork_token", forkParkToken);
            contentInfoDataElements = new ContentInfoDataElement[]{parkToken, forkToken};
         } else {
            contentInfoDataElements = new ContentInfoDataElement[]{parkToken};
         }

         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (joinPoint == null) {
               joinPoint = Factory.makeJP(ajc$tjp_3, this, this);
            }
            aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(contentInfoDataElements, joinPoint);
         }
         return contentInfoDataElements;
      } catch (Throwable throwable) {
         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (joinPoint == null) {
               joinPoint = Factory.makeJP(ajc$tjp_3, this, this);
            }
            aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinPoint);
         }
         throw throwable;
      }
   }

   static {
      try {
         // Builds the join-point parts for this class, including the kind, signature, parameter
         // names and declared exceptions of each traced member. Class.forName looks up this class
         // by its own name.
         Factory factory = new Factory("Write2ContentSaver.java", Class.forName("com.seldevia.fc.client.acs.impl.content.saver.write.Write2ContentSaver"));
         ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "save", "com.seldevia.fc.client.acs.impl.content.saver.write.Write2ContentSaver", "com.seldevia.fc.client.IDfSession:com.seldevia.fc.client.content.internal.IContentDataRelatedIds:com.seldevia.fc.client.content.internal.IContentStorerExtraData:boolean:", "session:contentRelatedIds:contentStorerExtraData:requireDirectPush:", "com.seldevia.fc.common.DfException:", "com.seldevia.fc.client.content.impl.saver.IContentSaveResult"), 51);
         ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getMoverManager", "com.seldevia.fc.client.acs.impl.content.saver.write.Write2ContentSaver", "com.seldevia.fc.client.IDfSession:com.seldevia.fc.client.content.internal.IContentDataRelatedIds:com.seldevia.fc.client.content.internal.IContentStorerExtraData:", "session:relatedContentIds:contentStorerExtraData:", "com.seldevia.fc.common.DfException:", "com.seldevia.fc.client.acs.impl.content.saver.write.WriteMoverManager"), 88);
         ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getAcsRequestArray", "com.seldevia.fc.client.acs.impl.content.saver.write.Write2ContentSaver", "com.seldevia.fc.client.IDfSession:com.seldevia.fc.client.acs.impl.inbound.write.content.ContentMetaData:", "session:contentMetaData:", "", "[Lcom.seldevia.fc.client.acs.IDfAcsRequest;"), 102);
         ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getContentInfoDataElements", "com.seldevia.fc.client.acs.impl.content.saver.write.Write2ContentSaver", "", "", "", "[Lcom.seldevia.fc.client.acs.impl.common.content.ContentInfoDataElement;"), 114);
         ajc$tjp_4 = factory.makeSJP("initialization", factory.makeConstructorSig("0", "com.seldevia.fc.client.acs.impl.content.saver.write.Write2ContentSaver", "com.seldevia.fc.client.acs.impl.content.saver.IContentSaverData:com.seldevia.fc.client.content.internal.IContentMoverData$ResourceForkMode:com.seldevia.fc.client.content.internal.IContentStorageInfo:", "data:resourceForkMode:contentStorageInfo:", ""), 41);
      } catch (Throwable throwable) {
         // rethrow$ always throws. The throw on its result ends the catch block abruptly, which
         // keeps the static final fields definitely assigned, and lets a checked failure escape
         // the initializer undeclared.
         throw rethrow$(throwable);
      }
   }

   // Rethrows any throwable without having to declare it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      // The cast to T is unchecked and erased at run time, so the same throwable object is thrown
      // as is, whether checked or unchecked.
      throw (T) thrown;
   }
}
