/*
 * Runs the prune command: reads a session and an object from the next two tokens, rejects anything
 * that is not a sysobject with a type-mismatch error naming both types, calls prune on it with a
 * flag, then sets the session's last object id to the null id and reports success.
 */
package com.seldevia.dmcl.impl;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.client.IDfTypedObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;

public class PruneHandler extends AbstractMethodHandler
{
    @Override
    public boolean exec(ApiContext apiContext, String method, CommandTokenizer remainingCommand)
        throws DfException
    {
        IDfSession session = apiContext.getSession(remainingCommand.nextToken());
        IDfTypedObject typedObj = apiContext.getObject(session, remainingCommand.nextToken());
        if(!(typedObj instanceof IDfSysObject))
            throw new DfException("DM_DFC_E_TYPE_MISMATCH_ADD", new String[] {
                "IDfSysObject", typedObj.getClass().getName()
            });
        boolean includeFirstVersion = true;
        String nextToken = remainingCommand.nextToken();
        // An empty third token keeps the flag at its default of true.
        if(nextToken.length() > 0)
            includeFirstVersion = DmclUtils.getBoolean(nextToken);
        ((IDfSysObject)typedObj).prune(includeFirstVersion);
        
        apiContext.setLastObjectId(session, DfId.DF_NULLID);
        return true;
    }

    public PruneHandler()
    {
    }
}
