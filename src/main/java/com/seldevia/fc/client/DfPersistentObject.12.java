package com.seldevia.fc.client;

import com.seldevia.fc.client.aspect.IDfAspects;
import com.seldevia.fc.client.distributed.replica.ReplicaClassInfo;
import com.seldevia.fc.client.impl.IPersistentObject;
import com.seldevia.fc.client.impl.objectmanager.IntrinsicObject;
import com.seldevia.fc.client.relationship.IDfRelatable;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfList;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;
import com.seldevia.fc.impl.util.StringUtil;
import com.seldevia.fc.impl.util.reflection.proxy.IProxyTarget;
import com.seldevia.fc.tracing.impl.aspects.BaseTracingAspect;
import com.seldevia.fc.tracing.impl.aspects.TracingAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Persistent repository object. It removes relations, forwards API calls with its own id as the
 * first argument, and answers value-assistance lookups. Every method reports entry, return and
 * exception to TracingAspect while BaseTracingAspect's guard is true.
 */
@ReplicaClassInfo(helperName = "com.seldevia.fc.client.distributed.replica.impl.ReplicaHelper")
@IntrinsicObject
public class DfPersistentObject extends DfTypedObject
   implements IPersistentObject, IDfPersistentObjectInternal, IProxyTarget, IDfRelatable, IDfAspects
{
   /**
    * Each static part identifies one method below to TracingAspect: 110 through 119 map in order
    * to doRemoveChildRelative through getAttrAsstDependencies. A method must build its join points
    * only from its own part.
    */
   private static final JoinPoint.StaticPart ajc$tjp_110;
   private static final JoinPoint.StaticPart ajc$tjp_111;
   private static final JoinPoint.StaticPart ajc$tjp_112;
   private static final JoinPoint.StaticPart ajc$tjp_113;
   private static final JoinPoint.StaticPart ajc$tjp_114;
   private static final JoinPoint.StaticPart ajc$tjp_115;
   private static final JoinPoint.StaticPart ajc$tjp_116;
   private static final JoinPoint.StaticPart ajc$tjp_117;
   private static final JoinPoint.StaticPart ajc$tjp_118;
   private static final JoinPoint.StaticPart ajc$tjp_119;

   /**
    * Deletes the dm_relation objects of the given relation type whose parent is this object,
    * optionally restricted to a child id and a child label.
    */
   @Visibility(visibility = VisibilityType.PUBLIC)
   protected void doRemoveChildRelative(String relationTypeName, IDfId childId, String childLabel, Object[] args)
         throws DfException
   {
      JoinPoint joinPoint = null;
      try
      {
         if (BaseTracingAspect.ajc$if_0())
         {
            TracingAspect aspect = TracingAspect.aspectOf();
            // The join point is created lazily and at most once per call, and the before,
            // after-returning and after-throwing hooks share it. When tracing is off, nothing is
            // allocated.
            if (joinPoint == null)
               joinPoint = Factory.makeJP(ajc$tjp_110, this, this,
                     new Object[] { relationTypeName, childId, childLabel, args });
            aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
         }
         // The qualification is built as one DQL delete on dm_relation rows whose parent is this
         // object. A null childId or an empty or null label drops that filter, which widens the
         // delete to all matching children or labels.
         StringBuffer qualification = new StringBuffer(256);
         qualification.append("delete dm_relation objects where parent_id = id('");
         qualification.append(getObjectId());
         qualification.append("') and relation_name='");
         // A null relation name appends the text "null", so the query matches
         // relation_name='null'; otherwise each single quote is doubled to stay inside the DQL
         // literal, e.g. it's becomes it''s.
         qualification.append(relationTypeName == null ? null : relationTypeName.replace("'", "''"));
         qualification.append('\'');
         if (childId != null)
         {
            qualification.append("and child_id = id('").append(childId.toString()).append("')");
         }
         if (!StringUtil.isEmptyOrNull(childLabel))
         {
            qualification.append("and child_label='").append(childLabel.replace("'", "''")).append('\'');
         }
         IDfQuery query = new DfQuery();
         query.setDQL(qualification.toString());
         IDfCollection coll = null;
         try
         {
            coll = query.execute(getObjectSession(), 3);
            // The rows are read and discarded, and the collection is closed in the finally block
            // even if reading fails.
            while (coll.next())
            {
            }
         }
         finally
         {
            if (coll != null)
               coll.close();
         }
         // The tracing guard is checked again here rather than reused, so a call can report an
         // exit without having reported its entry.
         if (BaseTracingAspect.ajc$if_0())
         {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (joinPoint == null)
               joinPoint = Factory.makeJP(ajc$tjp_110, this, this,
                     new Object[] { relationTypeName, childId, childLabel, args });
            aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, joinPoint);
         }
      }
      catch (Throwable e)
      {
         if (BaseTracingAspect.ajc$if_0())
         {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (joinPoint == null)
               joinPoint = Factory.makeJP(ajc$tjp_110, this, this,
                     new Object[] { relationTypeName, childId, childLabel, args });
            aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, joinPoint);
         }
         throw e;
      }
   }

   public void removeParentRelative(String relationTypeName, IDfId parentId, String childLabel) throws DfException
   {
      JoinPoint joinPoint = null;
      try
      {
         if (BaseTracingAspect.ajc$if_0())
         {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (joinPoint == null)
               joinPoint = Factory.makeJP(ajc$tjp_111, this, this,
                     new Object[] { relationTypeName, parentId, childLabel });
            aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
         }
         // NO_ARGS stands in for the extra args parameter. The delegated call is traced separately
         // under its own static part.
         doRemoveParentRelative(relationTypeName, parentId, childLabel, NO_ARGS);
         if (BaseTracingAspect.ajc$if_0())
         {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (joinPoint == null)
               joinPoint = Factory.makeJP(ajc$tjp_111, this, this,
                     new Object[] { relationTypeName, parentId, childLabel });
            aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, joinPoint);
         }
      }
      catch (Throwable e)
      {
         if (BaseTracingAspect.ajc$if_0())
         {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (joinPoint == null)
               joinPoint = Factory.makeJP(ajc$tjp_111, this, this,
                     new Object[] { relationTypeName, parentId, childLabel });
            aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, joinPoint);
         }
         throw e;
      }
   }

   /**
    * Destroys the dm_relation objects of the given relation type whose child is this object,
    * optionally restricted to a parent id and a child label.
    */
   @Visibility(visibility = VisibilityType.PUBLIC)
   protected void doRemoveParentRelative(String relationTypeName, IDfId parentId, String childLabel, Object[] args)
         throws DfException
   {
      JoinPoint joinPoint = null;
      try
      {
         if (BaseTracingAspect.ajc$if_0())
         {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (joinPoint == null)
               joinPoint = Factory.makeJP(ajc$tjp_112, this, this,
                     new Object[] { relationTypeName, parentId, childLabel, args });
            aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
         }
         StringBuffer dql = new StringBuffer(256);
         // Unlike doRemoveChildRelative, this selects the relation ids first and destroys each
         // object, rather than issuing one DQL delete.
         dql.append("select r_object_id from dm_relation where child_id = id('").append(getObjectId());
         dql.append("') and relation_name='")
               .append(relationTypeName == null ? null : relationTypeName.replace("'", "''")).append('\'');
         // A null parentId or an empty or null label drops that filter, so every relation of this
         // type pointing at this object as child is destroyed.
         if (parentId != null)
         {
            dql.append(" and parent_id = id('").append(parentId.toString()).append("')");
         }
         if (!StringUtil.isEmptyOrNull(childLabel))
         {
            dql.append(" and child_label='").append(childLabel.replace("'", "''")).append('\'');
         }
         IDfCollection coll = null;
         try
         {
            DfQuery query = new DfQuery(dql.toString());
            coll = query.execute(getObjectSession(), 3);
            // Each relation is loaded and destroyed one at a time while the collection is still
            // open. If one destroy throws, the loop stops, and the destroy calls already made have
            // been issued.
            while (coll.next())
            {
               IDfRelation relation = (IDfRelation) getObjectSession().getObject(coll.getId("r_object_id"));
               relation.destroy();
            }
         }
         finally
         {
            if (coll != null)
               coll.close();
         }
         if (BaseTracingAspect.ajc$if_0())
         {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (joinPoint == null)
               joinPoint = Factory.makeJP(ajc$tjp_112, this, this,
                     new Object[] { relationTypeName, parentId, childLabel, args });
            aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, joinPoint);
         }
      }
      catch (Throwable e)
      {
         if (BaseTracingAspect.ajc$if_0())
         {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (joinPoint == null)
               joinPoint = Factory.makeJP(ajc$tjp_112, this, this,
                     new Object[] { relationTypeName, parentId, childLabel, args });
            aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, joinPoint);
         }
         throw e;
      }
   }

   public String apiGet(String method, String arguments) throws DfException
   {
      JoinPoint joinPoint = null;
      try
      {
         if (BaseTracingAspect.ajc$if_0())
         {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (joinPoint == null)
               joinPoint = Factory.makeJP(ajc$tjp_113, this, this, method, arguments);
            aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
         }
         // The id is prepended here, so callers pass only the arguments after the object id.
         String result = getObjectSession().apiGet(method, prependObjectIdToArguments(arguments));
         if (BaseTracingAspect.ajc$if_0())
         {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (joinPoint == null)
               joinPoint = Factory.makeJP(ajc$tjp_113, this, this, method, arguments);
            aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, joinPoint);
         }
         return result;
      }
      catch (Throwable e)
      {
         if (BaseTracingAspect.ajc$if_0())
         {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (joinPoint == null)
               joinPoint = Factory.makeJP(ajc$tjp_113, this, this, method, arguments);
            aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, joinPoint);
         }
         throw e;
      }
   }

   /** Builds the API argument string with this object's id as the first argument. */
   private String prependObjectIdToArguments(String arguments)
   {
      JoinPoint joinPoint = null;
      try
      {
         if (BaseTracingAspect.ajc$if_0())
         {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (joinPoint == null)
               joinPoint = Factory.makeJP(ajc$tjp_114, this, this, arguments);
            aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
         }
         String result;
         // Null and empty arguments both yield the id alone. For example, with arguments "attr"
         // the result is "<id>,attr", and with "" it is "<id>".
         if (arguments != null && arguments.length() > 0)
            result = getObjectId().toString() + "," + arguments;
         else
            result = getObjectId().toString();
         if (BaseTracingAspect.ajc$if_0())
         {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (joinPoint == null)
               joinPoint = Factory.makeJP(ajc$tjp_114, this, this, arguments);
            aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, joinPoint);
         }
         return result;
      }
      catch (Throwable e)
      {
         if (BaseTracingAspect.ajc$if_0())
         {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (joinPoint == null)
               joinPoint = Factory.makeJP(ajc$tjp_114, this, this, arguments);
            aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, joinPoint);
         }
         throw e;
      }
   }

   public boolean apiSet(String method, String arguments, String value) throws DfException
   {
      JoinPoint joinPoint = null;
      try
      {
         if (BaseTracingAspect.ajc$if_0())
         {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (joinPoint == null)
               joinPoint = Factory.makeJP(ajc$tjp_115, this, this, new Object[] { method, arguments, value });
            aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
         }
         // The value is passed through untouched; only the arguments string gets this object's id
         // in front.
         boolean result = getObjectSession().apiSet(method, prependObjectIdToArguments(arguments), value);
         if (BaseTracingAspect.ajc$if_0())
         {
            TracingAspect aspect = TracingAspect.aspectOf();
            // The boolean is boxed only when tracing is on, since the after-returning hook takes
            // an Object.
            Object returned = Conversions.booleanObject(result);
            if (joinPoint == null)
               joinPoint = Factory.makeJP(ajc$tjp_115, this, this, new Object[] { method, arguments, value });
            aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returned, joinPoint);
         }
         return result;
      }
      catch (Throwable e)
      {
         if (BaseTracingAspect.ajc$if_0())
         {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (joinPoint == null)
               joinPoint = Factory.makeJP(ajc$tjp_115, this, this, new Object[] { method, arguments, value });
            aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, joinPoint);
         }
         throw e;
      }
   }

   public boolean apiExec(String method, String arguments) throws DfException
   {
      JoinPoint joinPoint = null;
      try
      {
         if (BaseTracingAspect.ajc$if_0())
         {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (joinPoint == null)
               joinPoint = Factory.makeJP(ajc$tjp_116, this, this, method, arguments);
            aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
         }
         // Same id prefixing as apiGet and apiSet; the boolean result is returned as the session
         // gives it.
         boolean result = getObjectSession().apiExec(method, prependObjectIdToArguments(arguments));
         if (BaseTracingAspect.ajc$if_0())
         {
            TracingAspect aspect = TracingAspect.aspectOf();
            Object returned = Conversions.booleanObject(result);
            if (joinPoint == null)
               joinPoint = Factory.makeJP(ajc$tjp_116, this, this, method, arguments);
            aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returned, joinPoint);
         }
         return result;
      }
      catch (Throwable e)
      {
         if (BaseTracingAspect.ajc$if_0())
         {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (joinPoint == null)
               joinPoint = Factory.makeJP(ajc$tjp_116, this, this, method, arguments);
            aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, joinPoint);
         }
         throw e;
      }
   }

   public IDfList getAttrAssistance(String attrName) throws DfException
   {
      JoinPoint joinPoint = null;
      try
      {
         if (BaseTracingAspect.ajc$if_0())
         {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (joinPoint == null)
               joinPoint = Factory.makeJP(ajc$tjp_117, this, this, attrName);
            aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
         }
         // The validator receives this object, so the value assistance can depend on its current
         // attribute values.
         IDfList valueAssistance = getAttrValidator(attrName).getValueAssistance(this);
         if (BaseTracingAspect.ajc$if_0())
         {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (joinPoint == null)
               joinPoint = Factory.makeJP(ajc$tjp_117, this, this, attrName);
            aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(valueAssistance, joinPoint);
         }
         return valueAssistance;
      }
      catch (Throwable e)
      {
         if (BaseTracingAspect.ajc$if_0())
         {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (joinPoint == null)
               joinPoint = Factory.makeJP(ajc$tjp_117, this, this, attrName);
            aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, joinPoint);
         }
         throw e;
      }
   }

   public IDfList getAttrAssistanceWithValues(String attrName, IDfList depAttrNameList, IDfList depAttrValueListList)
         throws DfException
   {
      JoinPoint joinPoint = null;
      try
      {
         if (BaseTracingAspect.ajc$if_0())
         {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (joinPoint == null)
               joinPoint = Factory.makeJP(ajc$tjp_118, this, this,
                     new Object[] { attrName, depAttrNameList, depAttrValueListList });
            aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
         }
         // This variant works from the supplied dependent names and values instead of this
         // object's current state.
         IDfList valueAssistanceWithValues = getAttrValidator(attrName)
               .getValueAssistanceWithValues(depAttrNameList, depAttrValueListList);
         if (BaseTracingAspect.ajc$if_0())
         {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (joinPoint == null)
               joinPoint = Factory.makeJP(ajc$tjp_118, this, this,
                     new Object[] { attrName, depAttrNameList, depAttrValueListList });
            aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(valueAssistanceWithValues, joinPoint);
         }
         return valueAssistanceWithValues;
      }
      catch (Throwable e)
      {
         if (BaseTracingAspect.ajc$if_0())
         {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (joinPoint == null)
               joinPoint = Factory.makeJP(ajc$tjp_118, this, this,
                     new Object[] { attrName, depAttrNameList, depAttrValueListList });
            aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, joinPoint);
         }
         throw e;
      }
   }

   public IDfList getAttrAsstDependencies(String attrName) throws DfException
   {
      JoinPoint joinPoint = null;
      try
      {
         if (BaseTracingAspect.ajc$if_0())
         {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (joinPoint == null)
               joinPoint = Factory.makeJP(ajc$tjp_119, this, this, attrName);
            aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
         }
         // Only the validator for attrName is consulted; the list names the attributes its value
         // assistance depends on.
         IDfList asstDependencies = getAttrValidator(attrName).getAsstDependencies();
         if (BaseTracingAspect.ajc$if_0())
         {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (joinPoint == null)
               joinPoint = Factory.makeJP(ajc$tjp_119, this, this, attrName);
            aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(asstDependencies, joinPoint);
         }
         return asstDependencies;
      }
      catch (Throwable e)
      {
         if (BaseTracingAspect.ajc$if_0())
         {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (joinPoint == null)
               joinPoint = Factory.makeJP(ajc$tjp_119, this, this, attrName);
            aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, joinPoint);
         }
         throw e;
      }
   }
}
