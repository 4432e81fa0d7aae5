/*
 * Runs the set-performers command. It reads the session, object and activity-name tokens, then
 * turns the rest of the command, with empty tokens ignored, into a performer list using a ","
 * separator. It passes that list to setPerformers on a workflow or a work item. Any other object
 * type raises a type-mismatch DfException.
 */
package com.seldevia.dmcl.impl;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfTypedObject;
import com.seldevia.fc.client.IDfWorkflow;
import com.seldevia.fc.client.IDfWorkitem;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfList;

public class SetPerformersHandler extends AbstractMethodHandler
{

    public SetPerformersHandler()
    {
    }

    public boolean exec(ApiContext apiContext, String method, CommandTokenizer remainingCommand)
        throws DfException
    {
        IDfSession session = apiContext.getSession(remainingCommand.nextToken());
        IDfTypedObject object = apiContext.getObject(session, remainingCommand.nextToken());
        String activityName = remainingCommand.nextToken();
        IDfList performers = DmclUtils.getListOfStrings(remainingCommand.getRemainingCommandIgnoringEmptyTokens(), ",");
        // IDfWorkflow is tested before IDfWorkitem, so an object that implements both takes the
        // workflow branch.
        if(object instanceof IDfWorkflow)
            ((IDfWorkflow)object).setPerformers(activityName, performers);
        else
        if(object instanceof IDfWorkitem)
            ((IDfWorkitem)object).setPerformers(activityName, performers);
        else
        {
            String args[] = {
                "IDfWorkflow/IDfWorkitem", object.getClass().getName()
            };
            throw new DfException("DM_DFC_E_TYPE_MISMATCH_ADD", args);
        }
        return true;
    }
}
