package com.seldevia.fc.client.relationship;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;

/**
 * An id that names its object indirectly; resolve turns it into the id of the object it names in a
 * given session, after which it stands for that id.
 */
public interface IDfObjectIdentity extends IDfId
{
    /**
     * After resolve, the id methods answer for the object found; before, they answer for the id
     * the identity started with.
     */
    public void resolve(IDfSession session) throws DfException;
}
