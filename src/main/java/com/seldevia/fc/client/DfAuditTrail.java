package com.seldevia.fc.client;

import com.seldevia.fc.common.DfException;

/**
 * An audit trail entry (dm_audittrail). The server checks the stored record against its
 * signature and gives the data that was signed.
 */
public class DfAuditTrail extends DfPersistentObject implements IDfAuditTrail
{
    public DfAuditTrail()
    {
    }

    public boolean verifyAudit() throws DfException
    {
        // Only the id is sent, so the server does the check against its stored record.
        return getDocbaseApi().verifyAuditRecord(getObjectId());
    }

    public String getSignData() throws DfException
    {
        return getDocbaseApi().getSignData(getObjectId());
    }
}
