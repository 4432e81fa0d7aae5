package com.seldevia.fc.client;

import com.seldevia.fc.client.distributed.replica.ReplicaClassInfo;
import com.seldevia.fc.client.impl.IAliasResolution;
import com.seldevia.fc.client.impl.objectmanager.IntrinsicObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfList;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfList;

@IntrinsicObject
@ReplicaClassInfo(allowForwarding = false)
public class DfWorkitem extends DfPersistentObject implements IDfWorkitem, IAliasResolution
{
    /**
     * Null until getRejectActivities first fills it.
     */
    IDfList     m_rejectActivities;

    /**
     * Null until getForwardActivities first fills it.
     */
    IDfList     m_forwardActivities;

    protected boolean isLastPerformerOfActivity()throws DfException
    {
        boolean bRet = false;
        IDfId workflowId = getWorkflowId();
        IDfWorkflow workflow = (IDfWorkflow)getObjectSession().getObject(workflowId);
        int iPos = workflow.findInt("r_act_seqno", getActSeqno());
        // If the workflow has no entry for this sequence number, the method answers false.
        if (iPos >= 0)
        {
            int iTotal = workflow.getTotalWitem(iPos);
            int iCompleted = workflow.getCompleteWitem(iPos);
            // The count includes this work item, which is not yet complete, so it is the last one
            // when all the others are done. For example, 3 total and 2 completed gives true.
            bRet = ((iTotal - 1) == iCompleted);
        }
        return bRet;
    }

    protected boolean isFirstPerformerOfActivity()throws DfException
    {
        boolean bRet = false;
        IDfId workflowId = getWorkflowId();
        IDfWorkflow workflow = (IDfWorkflow)getObjectSession().getObject(workflowId);
        int iPos = workflow.findInt("r_act_seqno", getActSeqno());
        if (iPos >= 0)
        {
            int iCompleted = workflow.getCompleteWitem(iPos);
            // True only while no work item of this activity has completed. For example, 0 of 3
            // completed gives true.
            bRet = (iCompleted == 0);
        }
        return bRet;
    }

    /**
     * True when the process has a link from this work item's activity back to itself whose
     * destination port is of type REVERT.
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

    public IDfList getRejectActivities()throws DfException
    {
        // The list is built once per object and cached. Later calls return the same list even if
        // the workflow has moved on since.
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
          
            // For the first performer of a sequential activity, a REVERT link back to this same
            // activity is not offered, because no earlier performer of it has completed.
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

                    int test = process.getActivityCount();
                    // Resolve the link's destination name to its activity object, so that its
                    // ports can be checked below.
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
                    int nPorts = act.getPortCount();
                    // Only the port named by the link is checked. The activity is kept when that
                    // port's type is REVERT, compared without case.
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
                // Look up this work item's activity name by its sequence number in the workflow's
                // runtime table.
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
                                // Forward targets are destinations entered through an INPUT port.
                                // Destinations entered through a REVERT port are listed by
                                // getRejectActivities instead.
                                if (rPortType.equalsIgnoreCase("INPUT"))
                                    m_forwardActivities.append(act);
                                break;
                            }
                        }
                    }
                }
                // A sequential activity that still has performers after this one also lists
                // itself, so the item can be passed on within the same activity.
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
     * Takes the links that run from this activity to any of the given activities, and sets their
     * source ports as this work item's output. Each list entry must be an IDfActivity. An empty
     * list sets an empty output.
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
        // The activity name found here is the source name that the links are matched against.
        if (seqno >= 0) {
            String aliasName = wfObj.getActName(seqnoIndex);
            for (int ii=0;ii<actList.getCount();ii++) {
                IDfActivity activity = (IDfActivity)actList.get(ii);
                IDfId activityId = activity.getObjectId();
                IDfList actNames = new DfList();
                int numActs = procObj.getActivityCount();
                // Collect every name this definition id has in the process, since a link names its
                // destination by activity name and not by id.
                for (int i=0;i<numActs;i++) {
                    IDfId qualActId = procObj.getActivityDefId(i);
                    if (qualActId.equals(activityId)) {
                        actNames.appendString(procObj.getActivityName(i));
                    }
                }                
                for (int j = 0; j<procObj.getProcessLinkCount(); j++) {
                    String fromAct = procObj.getLinkSrcActivity(j);
                    // The source port of each link from this activity to a chosen activity is
                    // recorded.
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
        setOutput(portIds);
    }
    
    /**
     * Returns the package details of this activity's OUTPUT ports that have no package recorded
     * yet for this workflow and sequence number, ordered by package name. The returned collection
     * is open and belongs to the caller.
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
            // When the column exists, only rows whose flag is 0 or 1 are returned.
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
        IDfCollection ret = query.execute(getObjectSession(), 0);
        return ret; 
    }
}
