/*
 * Implements the relationship operations of one object against one store, leaving each subclass
 * only the schema and the relationship object for a name. Every operation maps the caller's name
 * through getSchemaName, looks up its roles and works out the direction from the peer role. It
 * then hands the session, direction, own object id and peer identity to the relationship object.
 * Reads run at once. relate, unrelate and unrelateAll only add their updates to a pending batch,
 * which applyUpdates carries out and clearUpdates drops.
 */
package com.seldevia.fc.client.relationship.impl;

import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.relationship.DfAbsoluteIdentity;
import com.seldevia.fc.client.relationship.IDfObjectIdentity;
import com.seldevia.fc.client.relationship.IDfRelatable;
import com.seldevia.fc.client.relationship.IDfRelationshipRolePair;
import com.seldevia.fc.client.relationship.IDfRelationshipSchema;
import com.seldevia.fc.client.relationship.IDfResourceIterator;
import com.seldevia.fc.client.relationship.internal.DfRelationshipExceptions;
import com.seldevia.fc.client.relationship.internal.IDeferredUpdates;
import com.seldevia.fc.client.relationship.internal.IRelatableInternal;
import com.seldevia.fc.client.relationship.internal.IRelationship;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The relationships of one object in one relationship store. Each relationship of the store's schema
 * has two roles, the source role first: naming the target role as the peer's role makes this object
 * the source (outbound), naming the source role makes it the target. Changes are collected and carried
 * out when the updates are applied.
 */
abstract class SchemaRelatable implements IDfRelatable, IRelatableInternal
{
    private final IDfPersistentObject m_self;
    /**
     * The pending batch; applyUpdates and clearUpdates replace it with a new one rather than
     * emptying it.
     */
    private IDeferredUpdates m_updates = new DeferredUpdates();

    protected SchemaRelatable(IDfPersistentObject self)
    {
        m_self = self;
    }

    protected abstract IDfRelationshipSchema getSchema() throws DfException;

    /**
     * The relationship stored under the (schema) name.
     */
    protected abstract IRelationship getRelationship(String name) throws DfException;

    /**
     * The schema name of a relationship name as callers give it.
     */
    protected String getSchemaName(String name)
    {
        // Identity mapping by default; subclasses whose caller names differ from schema names
        // override it.
        return name;
    }

    private List<String> getRoles(String name)
        throws DfException
    {
        // An unknown name throws relationshipNotDefined with the caller's name, not the mapped
        // schema name.
        Set<String> roles = getSchema().getAllRelationships().get(getSchemaName(name));
        if (roles == null)
            throw DfRelationshipExceptions.relationshipNotDefined(name);
        // Copied into a list so roles can be found by position, in the order of the schema's set.
        return new ArrayList<String>(roles);
    }

    private boolean isOutbound(String name, String peerRole)
        throws DfException
    {
        List<String> roles = getRoles(name);
        int index = roles.indexOf(peerRole);
        if (index < 0)
            throw DfRelationshipExceptions.relationshipRoleNotDefined(name, peerRole);
        // Checked only after the role is found, because a two-role list holding the same name
        // twice cannot give a direction.
        if (roles.size() == 2 && roles.get(0).equals(roles.get(1)))
            throw DfRelationshipExceptions.relationshipRolesAmbiguous(name, peerRole);
        // A peer holding the last (target) role makes this object the source. Example: with roles
        // [parent, child], peer role child gives index 1, which equals size minus 1, so outbound;
        // peer role parent gives index 0, so inbound.
        return index == roles.size() - 1;
    }

    private static IDfObjectIdentity identityOf(IDfId peerId)
    {
        // Ids that already are identities pass as they are; any other id is wrapped as an absolute
        // identity.
        return peerId instanceof IDfObjectIdentity ? (IDfObjectIdentity)peerId : new DfAbsoluteIdentity(peerId);
    }

    private IDfSession getSession()
    {
        return m_self.getSession();
    }

    public List<IDfRelationshipRolePair> getRelationshipRoles()
        throws DfException
    {
        // One pair per relationship and role, in schema order; the intrinsic schema gives four
        // pairs.
        List<IDfRelationshipRolePair> pairs = new ArrayList<IDfRelationshipRolePair>();
        for (Map.Entry<String, Set<String>> relationship : getSchema().getAllRelationships().entrySet())
        {
            for (String role : relationship.getValue())
                pairs.add(new DfRelationshipRolePair(relationship.getKey(), role));
        }
        return pairs;
    }

    public boolean isQualifiedPeerRole(String name, String peerRole)
        throws DfException
    {
        // Unlike isOutbound, this only tests membership and does not reject equal roles; an
        // unknown name still throws.
        return getRoles(name).contains(peerRole);
    }

    public IDfPersistentObject relate(String name, IDfId peerId, String peerRole)
        throws DfException
    {
        return relate(name, peerId, peerRole, null);
    }

    public IDfPersistentObject relate(String name, IDfId peerId, String peerRole, Map<String, Object> linkData)
        throws DfException
    {
        boolean outbound = isOutbound(name, peerRole);
        // Only queued here, and nothing reaches the repository until applyUpdates. Returns this
        // object, not the created relation.
        m_updates.add(getRelationship(getSchemaName(name)).relate(getSession(), outbound, m_self.getObjectId(), identityOf(peerId), linkData));
        return m_self;
    }

    public void unrelate(String name, IDfId peerId, String peerRole)
        throws DfException
    {
        boolean outbound = isOutbound(name, peerRole);
        // Queued like relate, but the direction check runs now, so an undefined name or role
        // throws at once.
        m_updates.add(getRelationship(getSchemaName(name)).unrelate(getSession(), outbound, m_self.getObjectId(), identityOf(peerId)));
    }

    public void unrelateAll(String name, String peerRole)
        throws DfException
    {
        boolean outbound = isOutbound(name, peerRole);
        m_updates.add(getRelationship(getSchemaName(name)).unrelateAll(getSession(), outbound, m_self.getObjectId()));
    }

    public Map<String, Object> getLinkData(String name, IDfId peerId, String peerRole)
        throws DfException
    {
        boolean outbound = isOutbound(name, peerRole);
        // Read directly from the relationship, outside the pending batch.
        return getRelationship(getSchemaName(name)).getLinkData(getSession(), outbound, m_self.getObjectId(), identityOf(peerId));
    }

    /**
     * The first related object, or null when there is none.
     */
    public IDfObjectIdentity getRelated(String name, String peerRole)
        throws DfException
    {
        IDfResourceIterator<IDfObjectIdentity> related = getAllRelated(name, peerRole);
        try
        {
            // Takes only the first item; the finally block closes the iterator even when next
            // throws.
            return related.hasNext() ? related.next() : null;
        }
        finally
        {
            related.close();
        }
    }

    public IDfResourceIterator<IDfObjectIdentity> getAllRelated(String name, String peerRole)
        throws DfException
    {
        boolean outbound = isOutbound(name, peerRole);
        // The returned iterator belongs to the caller, who must close it.
        return getRelationship(getSchemaName(name)).getAllRelated(getSession(), outbound, m_self.getObjectId());
    }

    public boolean isRelated(String name, IDfId peerId, String peerRole)
        throws DfException
    {
        boolean outbound = isOutbound(name, peerRole);
        return getRelationship(getSchemaName(name)).isRelated(getSession(), outbound, m_self.getObjectId(), identityOf(peerId));
    }

    /**
     * Carries out the collected changes; they are dropped once done, so applying again does nothing.
     */
    public void applyUpdates()
        throws DfException
    {
        IDeferredUpdates updates = m_updates;
        // The batch is swapped out before apply. If apply throws, those changes are not retried,
        // and new changes go into a fresh batch.
        m_updates = new DeferredUpdates();
        updates.apply();
    }

    public void applyUpdatesIdempotent()
        throws DfException
    {
        // Already idempotent, because applyUpdates drops each batch before carrying it out.
        applyUpdates();
    }

    public void clearUpdates()
    {
        m_updates = new DeferredUpdates();
    }
}
