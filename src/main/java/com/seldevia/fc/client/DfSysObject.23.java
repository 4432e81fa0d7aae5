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

@IntrinsicObject
@ReplicaClassInfo(
						 helperName = "com.seldevia.fc.client.distributed.replica.impl.ReplicaSysObjectHelper",
                        extrasInterface = "com.seldevia.fc.client.distributed.replica.impl.IReplicaSysObjectExtras",
                        extrasTemplate = "com.seldevia.fc.client.distributed.replica.impl.__SysObjectReplicaExtras__"
)
public class DfSysObject extends DfPersistentObject
      implements ISysObject, IAliasResolution, IDfSysObjectInternal, IDfSysObjectRetention
{

   @ReplicaMethodBehavior(value = ReplicaRedirectPolicy.ALWAYS_WITH_REFRESH, allowDirty = false)
   @Visibility(visibility = VisibilityType.PUBLIC)
   protected void doCancelScheduledDemote(IDfTime date, Object[] args)
         throws DfException
   {
      verifyPolicyChangeAllowed("demote", false);
      // A null date is sent as DF_NULLDATE, so the server call never receives null.
      if (date == null)
      {
         date = DfTime.DF_NULLDATE;
      }
      // Cancelling passes no state name and sets the last flag; the other server calls pass false
      // in that position.
      getDocbaseApi().sysObjectDemote(getObjectId(), null, false, true, date);
      // The server has changed the object's lifecycle data, so the cached attributes are refreshed
      // later rather than reread here.
      requestDelayedDataRefresh();
   }
   
   public void suspend(String state, boolean override,
         boolean fTestOnly) throws DfException
   {
      doSuspend(state, override, fTestOnly, null);
   }

   @Visibility(visibility = VisibilityType.PUBLIC)
   @ReplicaMethodBehavior(value = ReplicaRedirectPolicy.ALWAYS_WITH_REFRESH, allowDirty = false)
   protected void doSuspend(String state, boolean override,
         boolean fTestOnly, Object[] args) throws DfException
   {
      // Only this immediate suspend passes true to verifyPolicyChangeAllowed; the scheduling and
      // cancelling variants pass false.
      verifyPolicyChangeAllowed("suspend", true);
      // The caller may give a state name or its index; the server call always receives the name.
      String stateName = getStateNameFromStateNameOrIndex(state);
      // An immediate suspend sends DF_NULLDATE instead of a schedule time.
      getDocbaseApi().sysObjectSuspend(getObjectId(), stateName,
            override, fTestOnly, false, DfTime.DF_NULLDATE);
      requestDelayedDataRefresh();

   }

   @ReplicaMethodBehavior(ReplicaRedirectPolicy.ON_GLOBAL_CHANGE)
   public boolean canSuspend() throws DfException
   {
      boolean canSuspend = false;
      IDfId id = getPolicyId();
      // With no policy attached, or a null policy id, this returns false without fetching a policy
      // object.
      if (id != null && !id.isNull())
      {
         IDfSession sess = getObjectSession();
         IPolicy pol = (IPolicy) sess.getObject(id);
         canSuspend = pol.canSuspend(getCurrentState());
      }
      return canSuspend;
   }

   @ReplicaMethodBehavior(ReplicaRedirectPolicy.ON_GLOBAL_CHANGE)
   public boolean isSuspended() throws DfException
   {
      boolean isSuspended = false;
      IDfId id = getPolicyId();
      // An object with no attached policy is never reported as suspended.
      if (id != null && !id.isNull())
      {
         IDfSession sess = getObjectSession();
         IPolicy pol = (IPolicy) sess.getObject(id);
         isSuspended = pol.isExceptionState(getCurrentState());
      }
      return isSuspended;
   }

   public void scheduleSuspend(String state, IDfTime date,
         boolean override) throws DfException
   {
      doScheduleSuspend(state, date, override, null);

   }
   
   @ReplicaMethodBehavior(value = ReplicaRedirectPolicy.ALWAYS_WITH_REFRESH, allowDirty = false)
   @Visibility(visibility = VisibilityType.PUBLIC)
   protected void doScheduleSuspend(String state, IDfTime date,
         boolean override, Object[] args) throws DfException
   {
      verifyPolicyChangeAllowed("suspend", false);
      if (date == null)
      {
         date = DfTime.DF_NULLDATE;
      }
      String stateName = getStateNameFromStateNameOrIndex(state);
      getDocbaseApi().sysObjectSuspend(getObjectId(), stateName,
            override, false, false, date);
      requestDelayedDataRefresh();


   }

   

   public void cancelScheduledSuspend(IDfTime date) throws DfException
   {
      
      doCancelScheduledSuspend(date, null);

   }

   @ReplicaMethodBehavior(value = ReplicaRedirectPolicy.ALWAYS_WITH_REFRESH, allowDirty = false)
   @Visibility(visibility = VisibilityType.PUBLIC)
   protected void doCancelScheduledSuspend(IDfTime date, Object[] args)
         throws DfException
   {
      verifyPolicyChangeAllowed("suspend", false);
      if (date == null)
      {
         date = DfTime.DF_NULLDATE;
      }
      // Cancelling sends a null state and sets the third flag, where scheduling sends the resolved
      // state name and leaves it false.
      getDocbaseApi().sysObjectSuspend(getObjectId(), null, false, false, true,
            date);
      requestDelayedDataRefresh();

   }

}
