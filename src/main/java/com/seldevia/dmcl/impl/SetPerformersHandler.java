/*
 * Sets the performers of a named activity on a workflow or a workitem taken from the session,
 * using the rest of the command as a comma-separated list of performers.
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
    @Override
    public boolean exec(ApiContext apiContext, String method, CommandTokenizer remainingCommand)
        throws DfException
    {
        IDfSession session = apiContext.getSession(remainingCommand.nextToken());
        IDfTypedObject wfObject = apiContext.getObject(session, remainingCommand.nextToken());
        String activityName = remainingCommand.nextToken();
        // Everything after the activity name is read as one string, with empty tokens ignored, and
        // then split on commas.
        String permotersStr = remainingCommand.getRemainingCommandIgnoringEmptyTokens();
        IDfList performers = DmclUtils.getListOfStrings(permotersStr, ",");
        // Workflows are checked first; any other type throws a type-mismatch error that names both
        // accepted types and the actual class.
        if (wfObject instanceof IDfWorkflow)
            ((IDfWorkflow)wfObject).setPerformers(activityName, performers);
        else
        if (wfObject instanceof IDfWorkitem)
            ((IDfWorkitem)wfObject).setPerformers(activityName, performers);
        else
            throw new DfException("DM_DFC_E_TYPE_MISMATCH_ADD", new String[] {
                "IDfWorkflow/IDfWorkitem", wfObject.getClass().getName()
            });
        return true;
    }

    public SetPerformersHandler()
    {
    }
}
