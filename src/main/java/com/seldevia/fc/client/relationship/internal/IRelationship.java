package com.seldevia.fc.client.relationship.internal;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.relationship.IDfObjectIdentity;
import com.seldevia.fc.client.relationship.IDfResourceIterator;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;

import java.util.Map;

/**
 * Every call here takes the session, a flag choosing the parent or the child side, and the id of
 * the object on that side. The other end of the link is always passed as an object identity, never
 * as an id.
 */
public interface IRelationship
{
    IDeferredUpdates relate(IDfSession session, boolean asParent, IDfId id,
                            IDfObjectIdentity peerIdentity, Map<String, Object> linkData) throws DfException;
    IDeferredUpdates unrelate(IDfSession session,  boolean asParent, IDfId id,
                              IDfObjectIdentity peerIdentity) throws DfException;
    IDeferredUpdates unrelateAll(IDfSession session, boolean asParent, IDfId id) throws DfException;
    Map<String, Object> getLinkData(IDfSession session, boolean asParent, IDfId identityId, IDfObjectIdentity peerIdentity) throws DfException;
    IDfResourceIterator<IDfObjectIdentity> getAllRelated(IDfSession session, boolean asParent, IDfId id) throws DfException;
    boolean isRelated(IDfSession session, boolean asParent, IDfId id, 
                      IDfObjectIdentity peerIdentity) throws DfException;
    /**
     * Unlike the other calls, this one takes no object id. It answers for the relationship as a
     * whole on the given side.
     */
    boolean willBeModified(IDfSession session, boolean asParent) throws DfException;
}
