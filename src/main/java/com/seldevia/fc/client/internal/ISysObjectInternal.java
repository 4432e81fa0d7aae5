package com.seldevia.fc.client.internal;

import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;

/**
 * The sysobject as the client library itself sees it.
 */
public interface ISysObjectInternal extends IDfSysObject, IPersistentObjectInternal
{
    /**
     * The current and resume states are passed as int values, not state names, together with the
     * policy and alias set ids.
     */
    public void setPolicyInfo(IDfId policyId, int currentState, int resumeState, IDfId aliasSetId, boolean isAttach) throws DfException;
}
