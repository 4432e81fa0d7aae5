/*
 * Represents one workflow work item on the client and works out the activities around it. It reads
 * its own attributes (workflow id, activity sequence number, activity definition id) and loads the
 * related workflow, process and activity objects through the object session. It then walks the
 * process links to find the next, previous, reject and forward activities. State changes such as
 * pause, resume, complete, acquire, repeat, adding packages, setting output ports and alias
 * resolution go to the docbase API with this object's id. Pause, resume, complete and acquire then
 * request a delayed data refresh so cached attributes are re-read. Three fields cache derived
 * values, and onDataStale clears them so the next call rebuilds them from fresh attributes.
 */
package com.seldevia.fc.client;

import com.seldevia.fc.client.distributed.replica.ReplicaClassInfo;
import com.seldevia.fc.client.impl.IAliasResolution;
import com.seldevia.fc.client.impl.objectmanager.IntrinsicObject;
import com.seldevia.fc.common.IDfList;
import org.aspectj.lang.JoinPoint.StaticPart;
import com.seldevia.fc.client.impl.IPersistentObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfList;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.impl.util.StringUtil;
import com.seldevia.fc.common.DfId;
import java.util.List;

/**
 * Work item type that can also resolve aliases through the docbase API, marked as an intrinsic
 * object whose replica does not allow forwarding.
 */
@IntrinsicObject
@ReplicaClassInfo(allowForwarding=false)
public class DfWorkitem extends DfPersistentObject implements IDfWorkitem, IAliasResolution
{
    /**
     * These three fields have package access, so other classes in com.seldevia.fc.client can
     * read and set them directly. They stay null until assigned.
     */
    IDfList m_rejectActivities;

    /**
     * Cache for getForwardActivities; once built it is returned as is until onDataStale clears it.
     */
    IDfList     m_forwardActivities;
    /**
     * Name of this item's activity inside the workflow, found by matching r_act_seqno against the
     * workflow's activity rows; only getNextActivityNames and getPreviousActivityNames fill it.
     */
    String m_actName;
    private static StaticPart ajc$tjp_0;
    private static StaticPart ajc$tjp_1;
    private static StaticPart ajc$tjp_10;
    private static StaticPart ajc$tjp_11;
    private static StaticPart ajc$tjp_12;
    private static StaticPart ajc$tjp_13;
    private static StaticPart ajc$tjp_14;
    private static StaticPart ajc$tjp_15;
    private static StaticPart ajc$tjp_16;
    private static StaticPart ajc$tjp_17;
    private static StaticPart ajc$tjp_18;
    private static StaticPart ajc$tjp_19;
    private static StaticPart ajc$tjp_2;
    private static StaticPart ajc$tjp_20;
    private static StaticPart ajc$tjp_21;
    private static StaticPart ajc$tjp_22;
    private static StaticPart ajc$tjp_23;
    private static StaticPart ajc$tjp_24;
    private static StaticPart ajc$tjp_25;
    private static StaticPart ajc$tjp_26;
    private static StaticPart ajc$tjp_27;
    private static StaticPart ajc$tjp_28;
    private static StaticPart ajc$tjp_29;
    private static StaticPart ajc$tjp_3;
    private static StaticPart ajc$tjp_30;
    private static StaticPart ajc$tjp_31;
    private static StaticPart ajc$tjp_32;
    private static StaticPart ajc$tjp_33;
    private static StaticPart ajc$tjp_34;
    private static StaticPart ajc$tjp_35;
    private static StaticPart ajc$tjp_36;
    private static StaticPart ajc$tjp_37;
    private static StaticPart ajc$tjp_38;
    private static StaticPart ajc$tjp_39;
    private static StaticPart ajc$tjp_4;
    private static StaticPart ajc$tjp_40;
    private static StaticPart ajc$tjp_41;
    private static StaticPart ajc$tjp_42;
    private static StaticPart ajc$tjp_43;
    private static StaticPart ajc$tjp_44;
    private static StaticPart ajc$tjp_45;
    private static StaticPart ajc$tjp_46;
    private static StaticPart ajc$tjp_47;
    private static StaticPart ajc$tjp_48;
    private static StaticPart ajc$tjp_49;
    private static StaticPart ajc$tjp_5;
    private static StaticPart ajc$tjp_50;
    private static StaticPart ajc$tjp_51;
    private static StaticPart ajc$tjp_52;
    private static StaticPart ajc$tjp_53;
    private static StaticPart ajc$tjp_54;
    private static StaticPart ajc$tjp_55;
    private static StaticPart ajc$tjp_56;
    private static StaticPart ajc$tjp_57;
    private static StaticPart ajc$tjp_58;
    private static StaticPart ajc$tjp_59;
    private static StaticPart ajc$tjp_6;
    private static StaticPart ajc$tjp_60;
    private static StaticPart ajc$tjp_61;
    private static StaticPart ajc$tjp_62;
    private static StaticPart ajc$tjp_63;
    private static StaticPart ajc$tjp_64;
    private static StaticPart ajc$tjp_65;
    private static StaticPart ajc$tjp_66;
    private static StaticPart ajc$tjp_67;
    private static StaticPart ajc$tjp_68;
    private static StaticPart ajc$tjp_69;
    private static StaticPart ajc$tjp_7;
    private static StaticPart ajc$tjp_70;
    private static StaticPart ajc$tjp_71;
    private static StaticPart ajc$tjp_72;
    private static StaticPart ajc$tjp_73;
    private static StaticPart ajc$tjp_8;
    private static StaticPart ajc$tjp_9;

    /**
     * Every cache starts out null, which is the signal for the matching getter to build it on
     * first use.
     */
    public DfWorkitem() {
        IDfList list = null;
        m_rejectActivities = list;
        m_forwardActivities = list;
        m_actName = null;
    }

    /**
     * The cached names and lists are derived from attributes such as r_act_seqno and r_act_def_id,
     * so they are dropped here; otherwise lists built from old data would be returned after a
     * refresh.
     */
    @Override
    protected void onDataStale() {
        super.onDataStale();
        m_forwardActivities = null;
        m_rejectActivities = null;
        m_actName = null;
    }

    /**
     * Resolves this item's activity name once, then returns the destination of every process link
     * whose source is that name. With links A→B, A→C and B→D and name A, the result is [B, C]. Two
     * links from A to B on different ports would add B twice, since nothing removes duplicates.
     */
    public IDfList getNextActivityNames() throws DfException {
        IDfList list = new DfList();
        IDfWorkflow workflow = (IDfWorkflow) getObjectSession().getObject(getWorkflowId());
        // Uses the first workflow row whose sequence number equals this item's; the break stops at
        // that row, so later rows with the same number are ignored.
        if (m_actName == null) {
            int num = getActSeqno();
            for (int i = 0; i < workflow.getActivityCount(); i++) {
                if (workflow.getActSeqno(i) == num) {
                    m_actName = workflow.getActName(i);
                    break;
                }
            }
        }
        // No workflow row matched this item's sequence number, so there is no activity name to
        // compare links against.
        if (m_actName == null) {
            throw new DfException(255);
        }
        IDfProcess process = (IDfProcess) getObjectSession().getObject(workflow.getProcessId());
        for (int i = 0; i < process.getProcessLinkCount(); i++) {
            String srcActivity = process.getLinkSrcActivity(i);
            // compareTo returning 0 is an exact, case-sensitive match of the link source with the
            // activity name.
            if (srcActivity.compareTo(m_actName) == 0) {
                list.append(process.getLinkDestActivity(i));
            }
        }
        return list;
    }

    /**
     * Mirror of getNextActivityNames: shares the same cached activity name and collects the source
     * of every link whose destination is this activity. With links A→C and B→C and name C, the
     * result is [A, B].
     */
    public IDfList getPreviousActivityNames() throws DfException {
        IDfList list = new DfList();
        IDfWorkflow workflow = (IDfWorkflow) getObjectSession().getObject(getWorkflowId());
        if (m_actName == null) {
            int num = getActSeqno();
            for (int i = 0; i < workflow.getActivityCount(); i++) {
                if (workflow.getActSeqno(i) == num) {
                    m_actName = workflow.getActName(i);
                    break;
                }
            }
        }
        if (m_actName == null) {
            throw new DfException(255);
        }
        IDfProcess process = (IDfProcess) getObjectSession().getObject(workflow.getProcessId());
        for (int i = 0; i < process.getProcessLinkCount(); i++) {
            String destActivity = process.getLinkDestActivity(i);
            if (destActivity.compareTo(m_actName) == 0) {
                list.append(process.getLinkSrcActivity(i));
            }
        }
        return list;
    }

    /**
     * Builds a DQL select over dmi_package for this workflow and sequence number. Extra attribute
     * text is appended as given after a comma: "a, b" yields ", a, b", while null or "" adds
     * nothing. The query runs in the session that owns the workflow.
     */
    public IDfCollection getPackages(String additionalAttributes) throws DfException {
        String attributeClause;
        if (additionalAttributes != null && additionalAttributes.length() > 0) {
            attributeClause = ", " + additionalAttributes;
        } else {
            attributeClause = "";
        }
        // The sequence number is read back as a string attribute and placed unquoted, while the
        // workflow id is quoted.
        String queryStr = "select r_object_id, r_component_id, r_package_name, r_package_type, i_package_oprtn, r_note_id" + attributeClause + " from dmi_package where r_workflow_id = '" + getWorkflowId().toString() + "' and r_act_seqno = " + getString("r_act_seqno");
        // The package flag column is filtered only when the session reports support; this query
        // keeps flags 1 and 3.
        if (DfActivity.isPackageFlagSupported(getObjectSession())) {
            queryStr += " and r_package_flag in (1, 3)";
        }
        IDfQuery query = new DfQuery();
        query.setDQL(queryStr);
        return executeObjectRelatedQuery(getWorkflowId(), query, 0);
    }

    // Runs the query in the session that owns the given object.
    private IDfCollection executeObjectRelatedQuery(IDfId objectId, IDfQuery query, int queryType) throws DfException {
        // The related object is loaded through the original session, and the query then runs in
        // that object's own session, which can differ from this item's session.
        IPersistentObject relatedObject = (IPersistentObject) getOriginalSession().getObject(objectId);
        return query.execute(relatedObject.getObjectSession(), queryType);
    }

    /**
     * Rejects a null or empty name or type before any server call; this variant sends no component
     * names and skill level 0.
     */
    public IDfId addPackage(String packageName, String packageType, IDfList componentIds) throws DfException {
        if (StringUtil.isEmptyOrNull(packageName)) {
            throw new IllegalArgumentException("package name is null or empty");
        }
        if (StringUtil.isEmptyOrNull(packageType)) {
            throw new IllegalArgumentException("package type is null or empty");
        }
        return addPackageInternal(packageName, packageType, componentIds, null, 0);
    }

    public IDfId addPackageEx(String packageName, String packageType, IDfList componentIds, int skillLevel) throws DfException {
        // The server version check comes first, so on an older server the DfException is thrown
        // even when the arguments are also invalid.
        if (!DfWorkflow.isServer53SP1Above(getObjectSession())) {
            throw new DfException(519, "addPackageEx", "5.3.SP1", null);
        }
        if (StringUtil.isEmptyOrNull(packageName)) {
            throw new IllegalArgumentException("package name is null or empty");
        }
        if (StringUtil.isEmptyOrNull(packageType)) {
            throw new IllegalArgumentException("package type is null or empty");
        }
        // Zero is accepted; only negative skill levels are rejected.
        if (skillLevel < 0) {
            throw new IllegalArgumentException("skill level is negative");
        }
        return addPackageInternal(packageName, packageType, componentIds, null, skillLevel);
    }

    /**
     * Same checks as the three-argument form, but component names are passed through to the server
     * together with the ids.
     */
    public IDfId addPackage(String packageName, String packageType, IDfList componentIds, IDfList componentNames) throws DfException {
        if (StringUtil.isEmptyOrNull(packageName)) {
            throw new IllegalArgumentException("package name is null or empty");
        }
        if (StringUtil.isEmptyOrNull(packageType)) {
            throw new IllegalArgumentException("package type is null or empty");
        }
        return addPackageInternal(packageName, packageType, componentIds, componentNames, 0);
    }
  /**
   * Only performer flags 2 and 3 on the activity definition can make the result true. The workflow
   * row with the same sequence number is then checked. If its flag is still 2 or 3, at least one
   * extended performer is required; any other flag yields true. For example, with activity flag 2
   * and workflow flag 2, zero extended performers gives false and one gives true. No matching row
   * gives false.
   */
  public boolean isRepeatable()
    throws DfException
  {
    boolean repeatable = false;
    IDfActivity activity = getActivity();
    int performerType = activity.getPerformerFlag();
    if ((performerType == 2) || (performerType == 3))
    {
      int actSeqNo = getActSeqno();
      IDfWorkflow workflow = (IDfWorkflow)getObjectSession().getObject(getWorkflowId());
      int seqIndex = workflow.findInt("r_act_seqno", actSeqNo);
      if (seqIndex >= 0)
      {
        // The workflow may override the activity's performer flag for this sequence number
        performerType = workflow.getPerformerFlag(seqIndex);
        // Uses the workflow row's flag from here on, not the activity's.
        if ((performerType == 2) || (performerType == 3))
        {
          int numPerformer = getExtendedPerformerCount();
          if (numPerformer > 0)
            repeatable = true;
        }
        else
        {
          repeatable = true;
        }
      }
    }
    return repeatable;
  }

  public void pause()
    throws DfException
  {
    // After the server call the local attributes no longer reflect the item's state, hence the
    // refresh request.
    getDocbaseApi().witemPause(getObjectId());
    requestDelayedDataRefresh();
  }

  public void resume()
    throws DfException
  {
    getDocbaseApi().witemResume(getObjectId());
    requestDelayedDataRefresh();
  }

  /**
   * Completes with return value 0, no OS error text and the null id as result.
   */
  public void complete()
    throws DfException
  {
    completeEx(0, null, DfId.DF_NULLID);
  }

  public void completeEx(int returnValue, String execOSError, IDfId execResultId)
    throws DfException
  {
    // Adds zero user time and zero user cost.
    completeEx2(returnValue, execOSError, execResultId, 0, 0.0D);
  }

  public void completeEx2(int returnValue, String execOSError, IDfId execResultId, int userTime, double userCost)
    throws DfException
  {
    // The session's alias set goes along so the server can resolve aliases during completion.
    getDocbaseApi().witemComplete(getObjectId(), returnValue, execOSError, execResultId, userTime, userCost, getSession().getAliasSet());
    // Keep the messages of the completion call while the workflow is fetched and refreshed
    List bufferedMessages = getObjectSession().getDocbaseConnection().saveMessageEntries();
    try
    {
      // The workflow's counters change when an item completes, so both the workflow and this item
      // are marked for refresh.
      IDfId wflowId = getWorkflowId();
      IDfWorkflow wflow = (IDfWorkflow)getObjectSession().getObject(wflowId);
      // A null workflow simply skips its own refresh; this item is still refreshed.
      if (wflow != null)
        ((IPersistentObject)wflow).requestDelayedDataRefresh();
      requestDelayedDataRefresh();
    }
    catch (DfIdNotFoundException e)
    {
    }
    // Runs after the try block, including when the workflow id is not found, so the caller sees
    // the messages saved right after completion.
    getObjectSession().getDocbaseConnection().restoreMessageEntries(bufferedMessages);
  }

  /**
   * Only transition type 1 counts as manual; every other value returns false.
   */
  public boolean isManualTransition()
    throws DfException
  {
    boolean isManualTransition = false;
    IDfId actId = getActDefId();
    IDfActivity act = (IDfActivity)getObjectSession().getObject(actId);
    int type = act.getTransitionType();
    if (type == 1)
      isManualTransition = true;
    return isManualTransition;
  }

  /**
   * Only execution type 0 counts as manual; every other value returns false.
   */
  public boolean isManualExecution()
    throws DfException
  {
    boolean isManualExecution = false;
    IDfId actId = getActDefId();
    IDfActivity act = (IDfActivity)getObjectSession().getObject(actId);
    int type = act.getExecType();
    if (type == 0)
      isManualExecution = true;
    return isManualExecution;
  }

  public IDfId getTargetTaskId()
    throws DfException
  {
    return getId("r_target_task_id");
  }

  public int getExecRetriedCount()
    throws DfException
  {
    return getInt("r_exec_retried_count");
  }

  /**
   * Performer type 9 on the activity definition is what this class treats as sequential.
   */
  protected boolean isSequentialActivity()
    throws DfException
  {
    return getActivity().getPerformerType() == 9;
  }

    /**
     * True when all but one of the activity's work items are complete, that is, this item is the
     * last open one. With total 3 and completed 2: 3 - 1 == 2, so true. With no workflow row for
     * the sequence number the answer is false.
     */
    protected boolean isLastPerformerOfActivity()throws DfException
    {
        boolean bRet = false;
        IDfId workflowId = getWorkflowId();
        IDfWorkflow workflow = (IDfWorkflow)getObjectSession().getObject(workflowId);
        int iPos = workflow.findInt("r_act_seqno", getActSeqno());
        if (iPos >= 0)
        {
            int iTotal = workflow.getTotalWitem(iPos);
            int iCompleted = workflow.getCompleteWitem(iPos);
            bRet = ((iTotal - 1) == iCompleted);
        }
        return bRet;
    }

    /**
     * True while no work item of this activity has completed yet; false when no workflow row
     * matches.
     */
    protected boolean isFirstPerformerOfActivity()throws DfException
    {
        boolean bRet = false;
        IDfId workflowId = getWorkflowId();
        IDfWorkflow workflow = (IDfWorkflow)getObjectSession().getObject(workflowId);
        int iPos = workflow.findInt("r_act_seqno", getActSeqno());
        if (iPos >= 0)
        {
            int iCompleted = workflow.getCompleteWitem(iPos);
            bRet = (iCompleted == 0);
        }
        return bRet;
    }

    /**
     * Looks for a process link from this activity back to itself whose destination port on this
     * activity has type REVERT, compared without regard to case. The activity name comes from the
     * process row whose r_act_def_id matches this item's.
     */
    protected boolean hasSelfRejectLink()throws DfException
    {
        boolean bRet = false;
        String actName = null;
        IDfId workflowId = getWorkflowId();
        IDfWorkflow workflow = (IDfWorkflow)getObjectSession().getObject(workflowId);
        IDfId processId = workflow.getProcessId();
        IDfProcess process = (IDfProcess)getObjectSession().getObject(processId);
        IDfId actId = getActDefId();
        int nActPos = process.findId("r_act_def_id", actId);
        actName = process.getActivityName(nActPos);
        IDfActivity act = null;
        int num = process.getProcessLinkCount();
        for (int i = 0; i < num; ++i)
        {
            if (actName.equals(process.getLinkSrcActivity(i)) &&
                    actName.equals(process.getLinkDestActivity(i)))
            {
                String linkDestPort = process.getLinkDestPort(i);
                act = getActivity();
                // Port type is looked up by the port name the link points to.
                int portIndex = act.findString("r_port_name", linkDestPort);
                String portType = act.getPortType(portIndex);
                if (portType.equalsIgnoreCase("REVERT"))
                {
                    bRet = true;
                    break;
                }
            }
        }
        return bRet;
    }

    /**
     * Builds the cached list of activity definitions reachable from this activity through a link
     * whose destination port is a REVERT port. For a sequential activity whose first performer is
     * still working and which has a self-reject link, links back to the activity itself are
     * skipped. The first performer is therefore not offered its own activity as a reject target.
     */
    public IDfList getRejectActivities()throws DfException
    {
        if (m_rejectActivities == null)
        {
            String actName = null;
            m_rejectActivities = new DfList();
            IDfId workflowId = getWorkflowId();
            IDfWorkflow workflow = (IDfWorkflow)getObjectSession().getObject(workflowId);
            IDfId processId = workflow.getProcessId();
            IDfProcess process = 
              (IDfProcess)getObjectSession().getObject(processId);
            IDfId actId = getActDefId();
            int nActPos = process.findId("r_act_def_id", actId);
            actName = process.getActivityName(nActPos);

            boolean bNotIncludeSelf = false;
            IDfActivity act = null;
          
            // All three checks must hold; the cheaper performer-type check runs first and
            // short-circuits the other two.
            if (isSequentialActivity() && isFirstPerformerOfActivity() && 
                hasSelfRejectLink())
                bNotIncludeSelf = true;
            else
                bNotIncludeSelf = false;
            int num = process.getProcessLinkCount();
            for (int i = 0; i < num; ++i)
            {
                if (actName.equals(process.getLinkSrcActivity(i)))
                {
                    String linkDestActName = process.getLinkDestActivity(i);
                    String linkDestPort = process.getLinkDestPort(i);

                    if (bNotIncludeSelf && linkDestActName.equals(actName))
                        continue;

                    // Finds the destination activity definition by name among the process's
                    // activities and loads it.
                    int test = process.getActivityCount();
                    for (int j = 0; j < test; ++j)
                    {
                        String actNameDest = process.getActivityName(j);
                        if (linkDestActName.equals(actNameDest))
                        {
                            actId = process.getActivityDefId(j);
                            act = 
                                    (IDfActivity)getObjectSession().getObject(actId);
                            break;
                        }
                    }
                    // Port names are matched exactly; the scan stops at the first matching port
                    // whether or not it is REVERT.
                    int nPorts = act.getPortCount();
                    for (int k = 0; k < nPorts; ++k)
                    {
                        String name = act.getPortName(k);
                        if (linkDestPort.equals(name))
                        {
                            String rPortType = act.getPortType(k);
                            if (rPortType.equalsIgnoreCase("REVERT"))
                                m_rejectActivities.append(act);
                            break;
                        }
                    }
                }
            }
        }
        return m_rejectActivities;
    }

    /**
     * Builds the cached list of activities the item can move on to. In a process whose special app
     * is distribution3, any performer but the last gets only its own activity. Otherwise it gets
     * every activity reached by a link from this one into an INPUT port. For a sequential activity
     * whose last performer is not yet working, its own activity is also appended at the end.
     */
    public IDfList getForwardActivities()throws DfException
    {
        if (m_forwardActivities == null)
        {
            String actName = null;
            m_forwardActivities = new DfList();
            IDfId workflowId = getWorkflowId();
            IDfWorkflow workflow = (IDfWorkflow)getObjectSession().getObject(workflowId);
            int seq = 0;
            int tableSize = 0;
            IDfId processId = workflow.getProcessId();
            IDfProcess process = (IDfProcess)getObjectSession().getObject(processId);
            IDfActivity act = null;
            
            seq = getActSeqno();
            tableSize = workflow.getActivityCount();

            // In a distribution process only the last performer moves on; the others stay on this activity.
            if ((process.getSpecialApp()).equalsIgnoreCase("distribution3") && !isLastPerformerOfActivity())
            {
                m_forwardActivities.append(getActivity());
            }
            else
            {
                // Unlike getRejectActivities, the activity name here comes from the workflow row
                // with this item's sequence number, not from the process row for the definition
                // id.
                for (int j = 0; j < tableSize; ++j)
                    {
                      if (workflow.getActSeqno(j) == seq)
                      {
                        actName = workflow.getActName(j);
                        break;
                      }
                    }
                int num = process.getProcessLinkCount();
                for (int i = 0; i < num; ++i)
                {
                    if (actName.equals(process.getLinkSrcActivity(i)))
                    {
                        String linkDestActName = process.getLinkDestActivity(i);
                        String linkDestPort = process.getLinkDestPort(i);
                        int test = process.getActivityCount();

                        for (int k = 0; k < test; ++k)
                        {
                            String actNameDest = process.getActivityName(k);
                            if (linkDestActName.equals(actNameDest))
                            {
                                IDfId actId = 
                                        process.getActivityDefId(k);
                                act = 
                                        (IDfActivity)getObjectSession().getObject(actId);
                                break;
                            }
                        }
                        int nPorts = act.getPortCount();
                        for (int i1 = 0; i1 < nPorts; ++i1)
                        {
                            String name = act.getPortName(i1);
                            if (linkDestPort.equals(name))
                            {
                                String rPortType = act.getPortType(i1);
                                // Only destination ports of type INPUT count as forward moves;
                                // REVERT ports are left to getRejectActivities.
                                if (rPortType.equalsIgnoreCase("INPUT"))
                                    m_forwardActivities.append(act);
                                break;
                            }
                        }
                    }
                }
                // Example: a sequential activity with 3 work items of which 1 is complete fails
                // the last-performer test (3 - 1 is not 1), so the activity itself is offered
                // again.
                if (isSequentialActivity() && 
                !isLastPerformerOfActivity())
                {
                m_forwardActivities.append(getActivity());
                }
            }
        }
        return m_forwardActivities;
    }
    /**
     * Turns a list of target activity definitions into the output port names that lead to them. A
     * definition may appear in the process under several names, so all matching names are
     * collected first. Then every link from this item's activity to one of those names adds its
     * source port. Example: with links Review:Approve→Publish and Review:Reject→Draft and a list
     * holding Publish's definition, the ports are [Approve]. The result goes to setOutput without
     * removing duplicates.
     */
    public void setOutputByActivities(IDfList actList)throws DfException
    {
        IDfList portIds = new DfList();
        IDfId workflowId = getWorkflowId();
        IDfWorkflow wfObj = (IDfWorkflow)getObjectSession().getObject(workflowId);
        
        IDfId procId = wfObj.getProcessId();
        IDfProcess procObj = (IDfProcess)getObjectSession().getObject(procId);
        int seqno = getActSeqno();
        int seqnoIndex = wfObj.findInt("r_act_seqno", seqno);
        if (seqno >= 0) {
            // Link sources are matched against the activity name of the workflow row for this
            // sequence number.
            String aliasName = wfObj.getActName(seqnoIndex);
            for (int ii=0;ii<actList.getCount();ii++) {
                IDfActivity activity = (IDfActivity)actList.get(ii);
                IDfId activityId = activity.getObjectId();
                IDfList actNames = new DfList();
                int numActs = procObj.getActivityCount();
                for (int i=0;i<numActs;i++) {
                    IDfId qualActId = procObj.getActivityDefId(i);
                    if (qualActId.equals(activityId)) {
                        actNames.appendString(procObj.getActivityName(i));
                    }
                }                
                for (int j = 0; j<procObj.getProcessLinkCount(); j++) {
                    String fromAct = procObj.getLinkSrcActivity(j);
                    if (fromAct.compareTo(aliasName) == 0) {
                        String toAct = procObj.getLinkDestActivity(j);
                        int toActInd = actNames.findStringIndex(toAct);
                        if (toActInd > -1) {
                            String fromPort = procObj.getLinkSrcPort(j);
                            portIds.appendString(fromPort);
                        }
                    }
                }
            }
        }
        // setOutput is called even when no port was found, passing an empty list.
        setOutput(portIds);
    }
    
    /**
     * Lists the OUTPUT ports of this activity definition whose package name has no dmi_package row
     * yet for this workflow and sequence number, sorted by package name. The query runs directly
     * in this item's object session.
     */
    public IDfCollection getMissingOutputPackages()throws DfException
    {
        // Get the activity definition id for this activity.
        IDfId actId = getActDefId();
      
        // Get the id of the workflow.
        IDfId workflowId = getWorkflowId();
        
        int seq = getActSeqno();
        
        // Query the dm_portinfo object for the detail of the output packages ids for which the package detail should 
        // be supplied.
        
        // The column r_package_flag and its filter are only used when the repository supports them.
        String sPackageFlagCond = "";
        String sPackageFlag = "";
        if (DfActivity.isPackageFlagSupported(getObjectSession()))
        {
            // Here flags 0 and 1 are kept, while getPackages keeps 1 and 3; the flag column is
            // selected only under the same support check.
            sPackageFlagCond = " and r_package_flag in (0, 1) ";
            sPackageFlag = " ,r_package_flag ";
        }
        String sQuery = "select r_port_type, r_port_name, r_package_name, r_package_type, r_package_label, r_package_oprtn, r_package_id" +
        sPackageFlag + 
        " from dm_portinfo " + 
        " where r_package_id = '0000000000000000' and r_port_type = 'OUTPUT' and r_object_id = '" + actId.toString() + "'" + sPackageFlagCond + 
        " and r_package_name not in(select x.r_package_name from dmi_package x where x.r_workflow_id=" +
        "'" + workflowId.toString() + "' and x.r_act_seqno = " + seq + ")"
        + " order by r_package_name"; 
    
        IDfQuery query = new DfQuery();
        query.setDQL(sQuery);
        // Query type 0 is passed, as in getPackages.
        IDfCollection ret = query.execute(getObjectSession(), 0);
        return ret; 
    }

    public IDfId getWorkflowId() throws DfException {
        return getId("r_workflow_id");
    }

    public int getActSeqno() throws DfException {
        return getInt("r_act_seqno");
    }

    public IDfId getActDefId() throws DfException {
        return getId("r_act_def_id");
    }

    /**
     * Loads the definition on every call; nothing is cached here, unlike the reject and forward
     * lists.
     */
    public IDfActivity getActivity() throws DfException {
        return (IDfActivity)getObjectSession().getObject(getActDefId());
    }

    /**
     * Counts the values of the repeating attribute r_ext_performer, which isRepeatable requires to
     * be at least one in some cases.
     */
    public int getExtendedPerformerCount() throws DfException {
        return getValueCount("r_ext_performer");
    }

    public void acquire() throws DfException {
        // Acquiring changes the item's state on the server, so a refresh is requested afterwards.
        getDocbaseApi().witemAcquire(getObjectId());
        requestDelayedDataRefresh();
    }

    /**
     * No refresh is requested after repeat or setOutput, so local attributes stay as loaded until
     * something else refreshes them.
     */
    public void repeat(IDfList performers) throws DfException {
        getDocbaseApi().witemRepeat(getObjectId(), performers);
    }

    public void setOutput(IDfList outputPorts) throws DfException {
        getDocbaseApi().witemSetOutput(getObjectId(), outputPorts);
    }

    /**
     * The performers of an activity are held by the workflow, so they are set on the workflow this
     * work item belongs to.
     */
    public void setPerformers(String activityName, IDfList performers) throws DfException {
        ((IDfWorkflow)getObjectSession().getObject(getWorkflowId())).setPerformers(activityName, performers);
    }

    /**
     * All three public addPackage variants end here after their own argument checks; the server
     * call returns the new id.
     */
    private IDfId addPackageInternal(String packageName, String packageType, IDfList componentIds, IDfList componentNames, int skillLevel) throws DfException {
        return getDocbaseApi().witemAddPackage(getObjectId(), packageName, packageType, componentIds, componentNames, skillLevel);
    }

    /**
     * Resolves an alias in the scope given, with the alias set of the session.
     */
    public String resolveAlias(String scopeAlias) throws DfException {
        // A null scope is rejected before any server call, with the parameter name as the
        // exception message.
        if (scopeAlias == null)
            throw new NullPointerException("scopeAlias");
        return getDocbaseApi().aliasSetResolveAlias(getObjectId(), scopeAlias, getObjectSession().getAliasSet());
    }
}
