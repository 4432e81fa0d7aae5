package com.seldevia.fc.client.relationship;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.IDfId;

/**
 * Names one object by its own id; resolving changes nothing.
 */
public class DfAbsoluteIdentity extends DfObjectIdentity
{
    public DfAbsoluteIdentity(IDfId objectId)
    {
        // A null id becomes the null id in the base class, so isNull answers true instead of
        // failing.
        super(objectId);
    }

    public void resolve(IDfSession session)
    {
        // Already the id of the object named; there is nothing to look up.
    }
}
