package com.seldevia.fc.client.distributed.impl;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;

/**
 * Looks up the references (dm_reference) a repository holds for objects of other repositories.
 */
public final class ReferenceFinder
{
    /**
     * Only static lookups; never instantiated.
     */
    private ReferenceFinder()
    {
    }

    /**
     * The reference whose replica stands for the given master object.
     */
    public static IReference getForReplicaMasterId(IDfId masterId, IDfSession session)
        throws DfException
    {
        IReference reference = (IReference)session.getObjectByQualification("dm_reference where reference_by_id = '" + masterId.getId() + "'");
        // Never returns null: a master with no reference raises
        // DM_REPLICA_E_NO_REFERENCE_FOR_MASTER with the master id.
        if (reference == null)
            throw new DfException("DM_REPLICA_E_NO_REFERENCE_FOR_MASTER", new Object[] {
                masterId.getId()
            });
        return reference;
    }
}
