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
import com.seldevia.fc.impl.util.StringUtil;

@ReplicaClassInfo(extrasInterface = "com.seldevia.fc.client.distributed.replica.impl.IReplicaSysObjectExtras", extrasTemplate = "com.seldevia.fc.client.distributed.replica.impl.__SysObjectReplicaExtras__", helperName = "com.seldevia.fc.client.distributed.replica.impl.ReplicaSysObjectHelper")
@IntrinsicObject
public class DfSysObject extends DfPersistentObject implements ISysObject, IAliasResolution, IDfSysObjectInternal, IDfSysObjectRetention {

    @ReplicaMethodBehavior(value = ReplicaRedirectPolicy.ALWAYS_WITH_REFRESH, allowDirty = false)
    @Visibility(visibility = VisibilityType.PUBLIC)
    protected void doAttachPolicy(IDfId attachPolicyId, String pstrStateNameOrIndex, String appMgrQual,
            Object[] refs) throws DfException {
        verifyPolicyChangeAllowed("attach", true);
        // A missing policy id is sent to the server as "default".
        String policyIdStr;
        // A null id and a null-valued id are treated alike.
        if (attachPolicyId == null || attachPolicyId.isNull())
            policyIdStr = "default";
        else
            policyIdStr = attachPolicyId.toString();
        // The session's alias set is passed along with the attach request.
        getDocbaseApi().sysObjectAttach(getObjectId(), policyIdStr, pstrStateNameOrIndex,
                appMgrQual, getObjectSession().getAliasSet());
        // The server changed the policy attributes, so the locally cached attribute values are
        // stale until the delayed refresh reloads them.
        requestDelayedDataRefresh();
    }

    public void detachPolicy() throws DfException {
        // No reference arguments are passed.
        doDetachPolicy(null);
    }

    @Visibility(visibility = VisibilityType.PUBLIC)
    protected void doDetachPolicy(Object[] refs) throws DfException {
        verifyPolicyChangeAllowed("attach", true);
        getDocbaseApi().sysObjectDetachPolicy(getObjectId());
        requestDelayedDataRefresh();
    }

    public void promote(String pstrStateNameOrIndex, boolean fLeadStartingState, boolean fTestOnly) throws DfException {
        doPromote(pstrStateNameOrIndex, fLeadStartingState, fTestOnly, NO_ARGS);
    }

    @ReplicaMethodBehavior(value = ReplicaRedirectPolicy.ALWAYS_WITH_REFRESH, allowDirty = false)
    @Visibility(visibility = VisibilityType.PUBLIC)
    protected void doPromote(String pstrStateNameOrIndex, boolean fLeadStartingState, boolean fTestOnly,
            Object[] refs) throws DfException {
        // The index is resolved against the current policy before the change check and before the
        // server call, so the server always receives a state name.
        String promoteStateName = getStateNameFromStateNameOrIndex(pstrStateNameOrIndex);
        verifyPolicyChangeAllowed("promote", true);
        getDocbaseApi().sysObjectPromote(getObjectId(), promoteStateName, fLeadStartingState,
                fTestOnly, false, DfTime.DF_NULLDATE);
        requestDelayedDataRefresh();
    }

    /**
     * A value of only digits is read as a state index in the attached policy and turned into that
     * state's name. Any other value is passed through unchanged as a state name. So a state whose
     * name is all digits cannot be chosen by name here.
     */
    private String getStateNameFromStateNameOrIndex(String stateNameOrIndex) throws DfException {
        if (StringUtil.isPositiveInteger(stateNameOrIndex)) {
            int stateIndex = StringUtil.getInt(stateNameOrIndex);
            IDfPolicy p = (IDfPolicy) getObjectSession().getObject(getPolicyId());
            return p.getStateName(stateIndex);
        }
        return stateNameOrIndex;
    }

    @ReplicaMethodBehavior(ReplicaRedirectPolicy.ON_GLOBAL_CHANGE)
    public String getPreviousStateName() throws DfException {
        String previousStateName = null;
        IDfId bp_id = getPolicyId();
        // With no policy attached, this returns null instead of looking up a policy.
        if (bp_id != null && !bp_id.isNull()) {
            IDfSession session = getObjectSession();
            IPolicy p = (IPolicy) session.getObject(bp_id);
            previousStateName = p.getPreviousStateNameForStateNo(getCurrentState());
        }
        return previousStateName;
    }

    @ReplicaMethodBehavior(ReplicaRedirectPolicy.ON_GLOBAL_CHANGE)
    public String getNextStateName() throws DfException {
        String nextStateName = null;
        IDfId bp_id = getPolicyId();
        // With no policy attached, this returns null.
        if (bp_id != null && !bp_id.isNull()) {
            IDfSession session = getObjectSession();
            IPolicy p = (IPolicy) session.getObject(bp_id);
            nextStateName = p.getNextStateNameForStateNo(getCurrentState());
        }
        return nextStateName;
    }

    @ReplicaMethodBehavior(ReplicaRedirectPolicy.ON_GLOBAL_CHANGE)
    public boolean canPromote() throws DfException {
        boolean fCanPromote = false;
        IDfId bp_id = getPolicyId();
        // With no policy attached, promotion is reported as impossible.
        if (bp_id != null && !bp_id.isNull()) {
            IDfSession session = getObjectSession();
            IPolicy p = (IPolicy) session.getObject(bp_id);
            fCanPromote = p.canPromote(getCurrentState());
        }
        return fCanPromote;
    }

    public void schedulePromote(String pstrStateNameOrIndex, IDfTime schedDate, boolean fLeadingState)
            throws DfException {
        doSchedulePromote(pstrStateNameOrIndex, schedDate, fLeadingState, null);
    }

}
