package com.seldevia.fc.client;

import com.seldevia.fc.client.distributed.replica.ReplicaClassInfo;
import com.seldevia.fc.client.impl.IAliasResolution;
import com.seldevia.fc.client.impl.IPersistentObject;
import com.seldevia.fc.client.impl.objectmanager.IntrinsicObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.IDfId;
import java.util.List;

@IntrinsicObject
@ReplicaClassInfo(allowForwarding=false)
public class DfWorkitem extends DfPersistentObject
  implements IDfWorkitem, IAliasResolution
{
  public boolean isRepeatable()
    throws DfException
  {
    boolean repeatable = false;
    IDfActivity activity = getActivity();
    int performerType = activity.getPerformerFlag();
    // Only activity performer flags 2 and 3 are checked further; all others give false.
    if ((performerType == 2) || (performerType == 3))
    {
      int actSeqNo = getActSeqno();
      IDfWorkflow workflow = (IDfWorkflow)getObjectSession().getObject(getWorkflowId());
      int seqIndex = workflow.findInt("r_act_seqno", actSeqNo);
      // A negative index means the workflow has no entry for this sequence number, and the item
      // then counts as not repeatable.
      if (seqIndex >= 0)
      {
        // The workflow may override the activity's performer flag for this sequence number
        performerType = workflow.getPerformerFlag(seqIndex);
        // With flag 2 or 3 still in force, the item is repeatable only if it has at least one
        // extended performer; any other flag makes it repeatable.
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
    getDocbaseApi().witemPause(getObjectId());
    // The server changed the item, so cached attributes are marked for reload.
    requestDelayedDataRefresh();
  }

  public void resume()
    throws DfException
  {
    getDocbaseApi().witemResume(getObjectId());
    requestDelayedDataRefresh();
  }

  public void complete()
    throws DfException
  {
    // Defaults: return value 0, no OS error, null result id, then zero time and cost.
    completeEx(0, null, DfId.DF_NULLID);
  }

  public void completeEx(int returnValue, String execOSError, IDfId execResultId)
    throws DfException
  {
    completeEx2(returnValue, execOSError, execResultId, 0, 0.0D);
  }

  public void completeEx2(int returnValue, String execOSError, IDfId execResultId, int userTime, double userCost)
    throws DfException
  {
    getDocbaseApi().witemComplete(getObjectId(), returnValue, execOSError, execResultId, userTime, userCost, getSession().getAliasSet());
    // Keep the messages of the completion call while the workflow is fetched and refreshed
    List bufferedMessages = getObjectSession().getDocbaseConnection().saveMessageEntries();
    // If the workflow or this item no longer exists, the refresh is skipped but the saved messages
    // are still restored.
    try
    {
      IDfId wflowId = getWorkflowId();
      IDfWorkflow wflow = (IDfWorkflow)getObjectSession().getObject(wflowId);
      if (wflow != null)
        ((IPersistentObject)wflow).requestDelayedDataRefresh();
      requestDelayedDataRefresh();
    }
    catch (DfIdNotFoundException e)
    {
    }
    getObjectSession().getDocbaseConnection().restoreMessageEntries(bufferedMessages);
  }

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

  protected boolean isSequentialActivity()
    throws DfException
  {
    return getActivity().getPerformerType() == 9;
  }
}
