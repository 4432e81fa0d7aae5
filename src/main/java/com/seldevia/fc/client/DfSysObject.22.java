package com.seldevia.fc.client;
import com.seldevia.fc.client.distributed.replica.ReplicaClassInfo;
import com.seldevia.fc.client.distributed.replica.ReplicaMethodBehavior;
import com.seldevia.fc.client.distributed.replica.ReplicaRedirectPolicy;
import com.seldevia.fc.client.impl.IAliasResolution;
import com.seldevia.fc.client.impl.IPolicy;
import com.seldevia.fc.client.impl.ISysObject;
import com.seldevia.fc.client.impl.objectmanager.IntrinsicObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfTime;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfTime;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;
import com.seldevia.fc.tracing.impl.aspects.BaseTracingAspect;
import com.seldevia.fc.tracing.impl.aspects.TracingAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * This class runs lifecycle promote and demote operations against the server. Each public entry
 * point delegates to a protected do* method, and every method emits before, after-returning and
 * after-throwing trace events.
 */
@IntrinsicObject
@ReplicaClassInfo(helperName="com.seldevia.fc.client.distributed.replica.impl.ReplicaSysObjectHelper", extrasInterface="com.seldevia.fc.client.distributed.replica.impl.IReplicaSysObjectExtras", extrasTemplate="com.seldevia.fc.client.distributed.replica.impl.__SysObjectReplicaExtras__")
public class DfSysObject
  extends DfPersistentObject
  implements ISysObject, IAliasResolution, IDfSysObjectInternal, IDfSysObjectRetention
{
  /**
   * Each static part identifies the join point of exactly one method, and that method reuses it in
   * all three of its trace hooks.
   */
  private static final JoinPoint.StaticPart ajc$tjp_217;
  private static final JoinPoint.StaticPart ajc$tjp_218;
  private static final JoinPoint.StaticPart ajc$tjp_219;
  private static final JoinPoint.StaticPart ajc$tjp_220;
  private static final JoinPoint.StaticPart ajc$tjp_221;
  private static final JoinPoint.StaticPart ajc$tjp_222;
  private static final JoinPoint.StaticPart ajc$tjp_223;
  private static final JoinPoint.StaticPart ajc$tjp_224;
  private static final JoinPoint.StaticPart ajc$tjp_225;
  private static final JoinPoint.StaticPart ajc$tjp_226;
  
  @ReplicaMethodBehavior(value=ReplicaRedirectPolicy.ALWAYS_WITH_REFRESH, allowDirty=false)
  @Visibility(visibility=VisibilityType.PUBLIC)
  protected void doSchedulePromote(String targetState, IDfTime date, boolean bForce, Object[] extendedArgs)
    throws DfException
  {
    // the join point records the arguments as passed, before the date default is applied
    IDfTime originalDate = date;
    // The join point is built lazily, only when tracing is on. It is then reused by the before,
    // after-returning and after-throwing hooks, so it is built at most once per call.
    JoinPoint localJoinPoint = null;
    try
    {
      // The tracing flag is re-read before each hook. If tracing is switched on mid-call, the
      // later hook builds the join point itself.
      if (BaseTracingAspect.ajc$if_0()) {
        if (localJoinPoint == null) {
          localJoinPoint = Factory.makeJP(ajc$tjp_217, this, this, new Object[] { targetState, originalDate, Conversions.booleanObject(bForce), extendedArgs });
        }
        TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(localJoinPoint);
      }
      // The policy check runs before the date default and before the server call, so a rejected
      // change never reaches sysObjectPromote.
      verifyPolicyChangeAllowed("promote", false);
      // The server call needs a concrete date, so null becomes DF_NULLDATE. The trace still shows
      // the null that was passed in.
      if (date == null) {
        date = DfTime.DF_NULLDATE;
      }
      // targetState may be given as a state name or as an index. It is resolved to a name before
      // it is sent to the server.
      String str = getStateNameFromStateNameOrIndex(targetState);
      getDocbaseApi().sysObjectPromote(getObjectId(), str, bForce, false, false, date);
      // The refresh is only requested after the server call returns. If the call throws, the
      // object's cached state is left untouched.
      requestDelayedDataRefresh();
      if (BaseTracingAspect.ajc$if_0()) {
        if (localJoinPoint == null) {
          localJoinPoint = Factory.makeJP(ajc$tjp_217, this, this, new Object[] { targetState, originalDate, Conversions.booleanObject(bForce), extendedArgs });
        }
        TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, localJoinPoint);
      }
    }
    catch (Throwable localThrowable)
    {
      if (BaseTracingAspect.ajc$if_0()) {
        if (localJoinPoint == null) {
          localJoinPoint = Factory.makeJP(ajc$tjp_217, this, this, new Object[] { targetState, originalDate, Conversions.booleanObject(bForce), extendedArgs });
        }
        TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(localThrowable, localJoinPoint);
      }
      // The original throwable is rethrown unchanged after tracing. Because the try block only
      // throws DfException or unchecked exceptions, this still fits the declared throws clause.
      throw localThrowable;
    }
  }
  
  public void cancelScheduledPromote(IDfTime date)
    throws DfException
  {
    JoinPoint localJoinPoint = null;
    try
    {
      if (BaseTracingAspect.ajc$if_0()) {
        if (localJoinPoint == null) {
          localJoinPoint = Factory.makeJP(ajc$tjp_218, this, this, date);
        }
        TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(localJoinPoint);
      }
      // Public callers cannot pass extended arguments, so null is sent.
      doCancelScheduledPromote(date, null);
      if (BaseTracingAspect.ajc$if_0()) {
        if (localJoinPoint == null) {
          localJoinPoint = Factory.makeJP(ajc$tjp_218, this, this, date);
        }
        TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, localJoinPoint);
      }
    }
    catch (Throwable localThrowable)
    {
      if (BaseTracingAspect.ajc$if_0()) {
        if (localJoinPoint == null) {
          localJoinPoint = Factory.makeJP(ajc$tjp_218, this, this, date);
        }
        TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(localThrowable, localJoinPoint);
      }
      throw localThrowable;
    }
  }
  
  @ReplicaMethodBehavior(value=ReplicaRedirectPolicy.ALWAYS_WITH_REFRESH, allowDirty=false)
  @Visibility(visibility=VisibilityType.PUBLIC)
  protected void doCancelScheduledPromote(IDfTime date, Object[] extendedArgs)
    throws DfException
  {
    // The date is kept as passed so that every trace hook reports the caller's value, not the
    // default.
    IDfTime originalDate = date;
    JoinPoint localJoinPoint = null;
    try
    {
      if (BaseTracingAspect.ajc$if_0()) {
        if (localJoinPoint == null) {
          localJoinPoint = Factory.makeJP(ajc$tjp_219, this, this, originalDate, extendedArgs);
        }
        TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(localJoinPoint);
      }
      verifyPolicyChangeAllowed("promote", false);
      // A null date becomes DF_NULLDATE, the same default doSchedulePromote applies.
      if (date == null) {
        date = DfTime.DF_NULLDATE;
      }
      // This is the same server call that schedules a promote, but with no target state, no force
      // and the fifth flag set to true. That flag is the only thing separating a cancel from
      // doSchedulePromote, which passes false there.
      getDocbaseApi().sysObjectPromote(getObjectId(), null, false, false, true, date);
      requestDelayedDataRefresh();
      if (BaseTracingAspect.ajc$if_0()) {
        if (localJoinPoint == null) {
          localJoinPoint = Factory.makeJP(ajc$tjp_219, this, this, originalDate, extendedArgs);
        }
        TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, localJoinPoint);
      }
    }
    catch (Throwable localThrowable)
    {
      if (BaseTracingAspect.ajc$if_0()) {
        if (localJoinPoint == null) {
          localJoinPoint = Factory.makeJP(ajc$tjp_219, this, this, originalDate, extendedArgs);
        }
        TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(localThrowable, localJoinPoint);
      }
      throw localThrowable;
    }
  }
  
  @ReplicaMethodBehavior(ReplicaRedirectPolicy.ON_GLOBAL_CHANGE)
  public boolean canDemote()
    throws DfException
  {
    JoinPoint localJoinPoint = null;
    try
    {
      if (BaseTracingAspect.ajc$if_0()) {
        if (localJoinPoint == null) {
          localJoinPoint = Factory.makeJP(ajc$tjp_220, this, this);
        }
        TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(localJoinPoint);
      }
      boolean bool = false;
      IDfId localIDfId = getPolicyId();
      // With no policy attached, whether as a null reference or a null id, the answer is false and
      // no policy object is fetched.
      if ((localIDfId != null) && (!localIDfId.isNull()))
      {
        IDfSession localIDfSession = getObjectSession();
        // The fetched object is assumed to implement IPolicy. Any other type fails here with
        // ClassCastException.
        IPolicy localIPolicy = (IPolicy)localIDfSession.getObject(localIDfId);
        // The decision belongs to the policy, given the object's current state. This object itself
        // holds no demote rule.
        bool = localIPolicy.canDemote(getCurrentState());
      }
      if (BaseTracingAspect.ajc$if_0())
      {
        // The boolean result is boxed only when tracing is on.
        Object result = Conversions.booleanObject(bool);
        if (localJoinPoint == null) {
          localJoinPoint = Factory.makeJP(ajc$tjp_220, this, this);
        }
        TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, localJoinPoint);
      }
      return bool;
    }
    catch (Throwable localThrowable)
    {
      if (BaseTracingAspect.ajc$if_0()) {
        if (localJoinPoint == null) {
          localJoinPoint = Factory.makeJP(ajc$tjp_220, this, this);
        }
        TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(localThrowable, localJoinPoint);
      }
      throw localThrowable;
    }
  }
  
  public void demote(String targetState, boolean bBase)
    throws DfException
  {
    JoinPoint localJoinPoint = null;
    try
    {
      if (BaseTracingAspect.ajc$if_0()) {
        if (localJoinPoint == null) {
          localJoinPoint = Factory.makeJP(ajc$tjp_221, this, this, targetState, Conversions.booleanObject(bBase));
        }
        TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(localJoinPoint);
      }
      // Public callers cannot pass extended options, so null is sent.
      doDemote(targetState, bBase, null);
      if (BaseTracingAspect.ajc$if_0()) {
        if (localJoinPoint == null) {
          localJoinPoint = Factory.makeJP(ajc$tjp_221, this, this, targetState, Conversions.booleanObject(bBase));
        }
        TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, localJoinPoint);
      }
    }
    catch (Throwable localThrowable)
    {
      if (BaseTracingAspect.ajc$if_0()) {
        if (localJoinPoint == null) {
          localJoinPoint = Factory.makeJP(ajc$tjp_221, this, this, targetState, Conversions.booleanObject(bBase));
        }
        TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(localThrowable, localJoinPoint);
      }
      throw localThrowable;
    }
  }
  
  @ReplicaMethodBehavior(value=ReplicaRedirectPolicy.ALWAYS_WITH_REFRESH, allowDirty=false)
  @Visibility(visibility=VisibilityType.PUBLIC)
  protected void doDemote(String targetState, boolean bBase, Object[] extendedOptions)
    throws DfException
  {
    JoinPoint localJoinPoint = null;
    try
    {
      if (BaseTracingAspect.ajc$if_0()) {
        if (localJoinPoint == null) {
          localJoinPoint = Factory.makeJP(ajc$tjp_222, this, this, new Object[] { targetState, Conversions.booleanObject(bBase), extendedOptions });
        }
        TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(localJoinPoint);
      }
      // The second argument is true here and false in doScheduleDemote, so an immediate demote and
      // a scheduled one go through different policy checks.
      verifyPolicyChangeAllowed("demote", true);
      String str = getStateNameFromStateNameOrIndex(targetState);
      // An immediate demote always passes DF_NULLDATE. This is the same value the scheduling
      // methods substitute for a null date.
      getDocbaseApi().sysObjectDemote(getObjectId(), str, bBase, false, DfTime.DF_NULLDATE);
      requestDelayedDataRefresh();
      if (BaseTracingAspect.ajc$if_0()) {
        if (localJoinPoint == null) {
          localJoinPoint = Factory.makeJP(ajc$tjp_222, this, this, new Object[] { targetState, Conversions.booleanObject(bBase), extendedOptions });
        }
        TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, localJoinPoint);
      }
    }
    catch (Throwable localThrowable)
    {
      if (BaseTracingAspect.ajc$if_0()) {
        if (localJoinPoint == null) {
          localJoinPoint = Factory.makeJP(ajc$tjp_222, this, this, new Object[] { targetState, Conversions.booleanObject(bBase), extendedOptions });
        }
        TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(localThrowable, localJoinPoint);
      }
      throw localThrowable;
    }
  }
  
  public void scheduleDemote(String targetState, IDfTime date)
    throws DfException
  {
    JoinPoint localJoinPoint = null;
    try
    {
      if (BaseTracingAspect.ajc$if_0()) {
        if (localJoinPoint == null) {
          localJoinPoint = Factory.makeJP(ajc$tjp_223, this, this, targetState, date);
        }
        TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(localJoinPoint);
      }
      // A plain scheduled demote never goes to the base state.
      scheduleDemoteEx(targetState, date, false);
      if (BaseTracingAspect.ajc$if_0()) {
        if (localJoinPoint == null) {
          localJoinPoint = Factory.makeJP(ajc$tjp_223, this, this, targetState, date);
        }
        TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, localJoinPoint);
      }
    }
    catch (Throwable localThrowable)
    {
      if (BaseTracingAspect.ajc$if_0()) {
        if (localJoinPoint == null) {
          localJoinPoint = Factory.makeJP(ajc$tjp_223, this, this, targetState, date);
        }
        TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(localThrowable, localJoinPoint);
      }
      throw localThrowable;
    }
  }
  
  public void scheduleDemoteEx(String targetState, IDfTime date, boolean demoteToBase)
    throws DfException
  {
    JoinPoint localJoinPoint = null;
    try
    {
      if (BaseTracingAspect.ajc$if_0()) {
        if (localJoinPoint == null) {
          localJoinPoint = Factory.makeJP(ajc$tjp_224, this, this, new Object[] { targetState, date, Conversions.booleanObject(demoteToBase) });
        }
        TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(localJoinPoint);
      }
      // The demote-to-base flag travels as a boxed Boolean in slot 0 of the extended arguments.
      // doScheduleDemote casts that slot without a check, so any other caller must put a Boolean
      // there: another type throws ClassCastException and a null element throws
      // NullPointerException.
      doScheduleDemote(targetState, date, new Object[] { Boolean.valueOf(demoteToBase) });
      if (BaseTracingAspect.ajc$if_0()) {
        if (localJoinPoint == null) {
          localJoinPoint = Factory.makeJP(ajc$tjp_224, this, this, new Object[] { targetState, date, Conversions.booleanObject(demoteToBase) });
        }
        TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, localJoinPoint);
      }
    }
    catch (Throwable localThrowable)
    {
      if (BaseTracingAspect.ajc$if_0()) {
        if (localJoinPoint == null) {
          localJoinPoint = Factory.makeJP(ajc$tjp_224, this, this, new Object[] { targetState, date, Conversions.booleanObject(demoteToBase) });
        }
        TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(localThrowable, localJoinPoint);
      }
      throw localThrowable;
    }
  }
  
  @ReplicaMethodBehavior(value=ReplicaRedirectPolicy.ALWAYS_WITH_REFRESH, allowDirty=false)
  @Visibility(visibility=VisibilityType.PUBLIC)
  protected void doScheduleDemote(String targetState, IDfTime date, Object[] extendedArgs)
    throws DfException
  {
    IDfTime originalDate = date;
    JoinPoint localJoinPoint = null;
    try
    {
      if (BaseTracingAspect.ajc$if_0()) {
        if (localJoinPoint == null) {
          localJoinPoint = Factory.makeJP(ajc$tjp_225, this, this, new Object[] { targetState, originalDate, extendedArgs });
        }
        TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(localJoinPoint);
      }
      verifyPolicyChangeAllowed("demote", false);
      // A null date becomes DF_NULLDATE, matching the promote methods.
      if (date == null) {
        date = DfTime.DF_NULLDATE;
      }
      // the first extended argument, when given, is the demote-to-base flag
      boolean bool = (extendedArgs != null) && (extendedArgs.length > 0) ? ((Boolean)extendedArgs[0]).booleanValue() : false;
      // The state name or index is resolved the same way as in doDemote.
      String str = getStateNameFromStateNameOrIndex(targetState);
      getDocbaseApi().sysObjectDemote(getObjectId(), str, bool, false, date);
      requestDelayedDataRefresh();
      if (BaseTracingAspect.ajc$if_0()) {
        if (localJoinPoint == null) {
          localJoinPoint = Factory.makeJP(ajc$tjp_225, this, this, new Object[] { targetState, originalDate, extendedArgs });
        }
        TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, localJoinPoint);
      }
    }
    catch (Throwable localThrowable)
    {
      if (BaseTracingAspect.ajc$if_0()) {
        if (localJoinPoint == null) {
          localJoinPoint = Factory.makeJP(ajc$tjp_225, this, this, new Object[] { targetState, originalDate, extendedArgs });
        }
        TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(localThrowable, localJoinPoint);
      }
      throw localThrowable;
    }
  }
  
  public void cancelScheduledDemote(IDfTime date)
    throws DfException
  {
    JoinPoint localJoinPoint = null;
    try
    {
      if (BaseTracingAspect.ajc$if_0()) {
        if (localJoinPoint == null) {
          localJoinPoint = Factory.makeJP(ajc$tjp_226, this, this, date);
        }
        TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(localJoinPoint);
      }
      // No extended arguments are available to public callers.
      doCancelScheduledDemote(date, null);
      if (BaseTracingAspect.ajc$if_0()) {
        if (localJoinPoint == null) {
          localJoinPoint = Factory.makeJP(ajc$tjp_226, this, this, date);
        }
        TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, localJoinPoint);
      }
    }
    catch (Throwable localThrowable)
    {
      if (BaseTracingAspect.ajc$if_0()) {
        if (localJoinPoint == null) {
          localJoinPoint = Factory.makeJP(ajc$tjp_226, this, this, date);
        }
        TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(localThrowable, localJoinPoint);
      }
      throw localThrowable;
    }
  }
}
