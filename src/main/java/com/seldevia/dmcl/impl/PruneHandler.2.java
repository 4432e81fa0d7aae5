/*
 * Runs the prune command: it resolves a session and an object from the command tokens, rejects any
 * object that is not an IDfSysObject, prunes it with an optional keep-labels flag, and then sets
 * the session's last object id to the null id.
 */
package com.seldevia.dmcl.impl;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.client.IDfTypedObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;

public class PruneHandler extends AbstractMethodHandler
{

    public PruneHandler()
    {
    }

    public boolean exec(ApiContext apiContext, String method, CommandTokenizer remainingCommand)
        throws DfException
    {
        // Tokens are read in a fixed order: the session first, then the object, then the optional
        // flag.
        IDfSession session = apiContext.getSession(remainingCommand.nextToken());
        IDfTypedObject object = apiContext.getObject(session, remainingCommand.nextToken());
        if(!(object instanceof IDfSysObject))
        {
            String args[] = {
                "IDfSysObject", object.getClass().getName()
            };
            throw new DfException("DM_DFC_E_TYPE_MISMATCH_ADD", args);
        }
        // optional keep-labels argument, defaults to true
        boolean keepLabels = true;
        String token = remainingCommand.nextToken();
        // An empty token keeps the default of true. Any other text goes through
        // DmclUtils.getBoolean.
        if(token.length() > 0)
            keepLabels = DmclUtils.getBoolean(token);
        ((IDfSysObject)object).prune(keepLabels);
        apiContext.setLastObjectId(session, DfId.DF_NULLID);
        return true;
    }
}
