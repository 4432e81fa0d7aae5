package com.seldevia.fc.client.relationship;

import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;

import java.util.List;
import java.util.Map;

/**
 * An object that takes part in named relationships, in one role, with peers in the other role.
 * Changes are collected and take effect when applied (on save).
 */
public interface IDfRelatable
{
    public List<IDfRelationshipRolePair> getRelationshipRoles() throws DfException;

    public boolean isQualifiedPeerRole(String name, String peerRole) throws DfException;

    public IDfPersistentObject relate(String name, IDfId peerId, String peerRole) throws DfException;

    /**
     * Link data is optional. Some relationships, such as those kept in an id attribute, reject a
     * non-empty map.
     */
    public IDfPersistentObject relate(String name, IDfId peerId, String peerRole, Map<String, Object> linkData) throws DfException;

    public void unrelate(String name, IDfId peerId, String peerRole) throws DfException;

    public void unrelateAll(String name, String peerRole) throws DfException;

    public Map<String, Object> getLinkData(String name, IDfId peerId, String peerRole) throws DfException;

    public IDfObjectIdentity getRelated(String name, String peerRole) throws DfException;

    /**
     * The iterator may hold an open collection; close it when stopping before the end.
     */
    public IDfResourceIterator<IDfObjectIdentity> getAllRelated(String name, String peerRole) throws DfException;

    public boolean isRelated(String name, IDfId peerId, String peerRole) throws DfException;

    /**
     * Changes collected by relate, unrelate and unrelateAll take effect only when this runs.
     */
    public void applyUpdates() throws DfException;
}
