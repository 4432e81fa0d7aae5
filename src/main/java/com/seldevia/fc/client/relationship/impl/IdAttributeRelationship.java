/*
 * Carries out relating, unrelating, listing and testing a link on an id-valued attribute. Each
 * operation first resolves the peer identity when it uses one, then uses holdsAttribute(outbound)
 * to decide whether the anchor or the peer is the holder and which one is the stored value.
 * getHolder then fetches the holder and checks it, and the attribute is changed only in memory.
 * The returned DeferredUpdates carries the holder's save, and nothing reaches the repository until
 * the caller applies it.
 */
package com.seldevia.fc.client.relationship.impl;

import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.relationship.DfAbsoluteIdentity;
import com.seldevia.fc.client.relationship.DfRelationshipDegree;
import com.seldevia.fc.client.relationship.IDfObjectIdentity;
import com.seldevia.fc.client.relationship.IDfResourceIterator;
import com.seldevia.fc.client.relationship.internal.DfRelationshipExceptions;
import com.seldevia.fc.client.relationship.internal.IDeferredUpdates;
import com.seldevia.fc.client.relationship.internal.IRelationship;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.IDfAttr;
import com.seldevia.fc.common.IDfId;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A relationship kept in an id attribute: the attribute, on the source object (or on the target
 * object), holds the id of the object at the other end. With a degree that allows many objects at the
 * other end the attribute is repeating, else single. Only the object holding the attribute changes.
 * Related objects are found through the attribute of the object that holds it; links to an object
 * from the holders of the attribute are not searched for.
 */
public class IdAttributeRelationship implements IRelationship
{
    private final String m_attributeName;
    private final boolean m_isSourceAttribute;
    private final String m_sourceTypeName;
    private final String m_targetTypeName;
    private final DfRelationshipDegree m_degree;

    public IdAttributeRelationship(String attributeName, boolean isSourceAttribute, String sourceTypeName, String targetTypeName, DfRelationshipDegree degree)
    {
        m_attributeName = attributeName;
        m_isSourceAttribute = isSourceAttribute;
        m_sourceTypeName = sourceTypeName;
        m_targetTypeName = targetTypeName;
        m_degree = degree;
    }

    /**
     * Whether the attribute holds many ids: the side that does not hold it may have many objects.
     */
    private boolean isRepeating()
    {
        // The attribute repeats when the side that does not hold it may have many objects; for
        // example, a source attribute repeats for ONE_TO_MANY, while a target attribute with
        // ONE_TO_MANY stays single.
        if (m_isSourceAttribute)
            return m_degree == DfRelationshipDegree.ONE_TO_MANY || m_degree == DfRelationshipDegree.MANY_TO_MANY;
        return m_degree == DfRelationshipDegree.MANY_TO_ONE || m_degree == DfRelationshipDegree.MANY_TO_MANY;
    }

    /**
     * The object that holds the attribute, checked to have it with the expected form.
     */
    private IDfPersistentObject getHolder(IDfSession session, IDfId holderId)
        throws DfException
    {
        // The checks run in order: the attribute must exist, be of type DM_ID, and have the
        // repeating form the degree demands; the first one that fails throws its own exception
        // naming the type the holder is expected to have.
        IDfPersistentObject holder = session.getObject(holderId);
        String typeName = m_isSourceAttribute ? m_sourceTypeName : m_targetTypeName;
        if (!holder.hasAttr(m_attributeName))
            throw DfRelationshipExceptions.missingIdAttribute(m_attributeName, typeName, holderId);
        if (holder.getAttrDataType(m_attributeName) != IDfAttr.DM_ID)
            throw DfRelationshipExceptions.notAnIdAttribute(m_attributeName, typeName, holderId);
        boolean repeating = holder.isAttrRepeating(m_attributeName);
        if (isRepeating() && !repeating)
            throw DfRelationshipExceptions.notARepeatingAttribute(m_attributeName, typeName, holderId);
        if (!isRepeating() && repeating)
            throw DfRelationshipExceptions.shouldntBeARepeatingAttribute(m_attributeName, typeName, holderId);
        return holder;
    }

    private boolean holdsAttribute(boolean outbound)
    {
        // When the outbound direction matches the holding side, the anchor holds the attribute;
        // for example, a source attribute with outbound true makes the anchor the holder, and with
        // outbound false the peer is the holder.
        return outbound == m_isSourceAttribute;
    }

    public IDeferredUpdates relate(IDfSession session, boolean outbound, IDfId anchor, IDfObjectIdentity resource, Map<String, Object> linkData)
        throws DfException
    {
        // The attribute stores only an id, so any link data is refused; a null or empty map is
        // accepted.
        if (linkData != null && linkData.size() > 0)
            throw DfRelationshipExceptions.relationshipDoesntSupportLinkData();
        // Resolving comes first because the resource is then used as an id; a version identity
        // stands for the null id until resolved.
        resource.resolve(session);
        IDfId holderId = holdsAttribute(outbound) ? anchor : resource;
        IDfId valueId = holdsAttribute(outbound) ? resource : anchor;
        IDfPersistentObject holder = getHolder(session, holderId);
        if (isRepeating())
        {
            // Appending only when the id is absent means that relating the same pair twice leaves
            // a single entry.
            if (holder.findId(m_attributeName, valueId) < 0)
                holder.appendId(m_attributeName, valueId);
        }
        else
        {
            // A single-valued attribute is overwritten, so any earlier peer is dropped.
            holder.setId(m_attributeName, valueId);
        }
        return new DeferredUpdates().save(holder);
    }

    public IDeferredUpdates unrelate(IDfSession session, boolean outbound, IDfId anchor, IDfObjectIdentity resource)
        throws DfException
    {
        resource.resolve(session);
        IDfId holderId = holdsAttribute(outbound) ? anchor : resource;
        IDfId valueId = holdsAttribute(outbound) ? resource : anchor;
        IDfPersistentObject holder = getHolder(session, holderId);
        int index = holder.findId(m_attributeName, valueId);
        // When the value is not present there is nothing to change, so empty updates are returned
        // and no save is queued.
        if (index < 0)
            return new DeferredUpdates();
        // A repeating attribute loses the entry at the index found, while a single attribute is
        // set to the null id.
        if (isRepeating())
            holder.remove(m_attributeName, index);
        else
            holder.setId(m_attributeName, DfId.DF_NULLID);
        return new DeferredUpdates().save(holder);
    }

    public IDeferredUpdates unrelateAll(IDfSession session, boolean outbound, IDfId anchor)
        throws DfException
    {
        // Only the holder can be asked, since links pointing at the anchor from other holders are
        // not searched.
        if (!holdsAttribute(outbound))
            throw DfRelationshipExceptions.inappropriateRelationshipDegree(m_attributeName);
        IDfPersistentObject holder = getHolder(session, anchor);
        if (isRepeating())
            holder.removeAll(m_attributeName);
        else
            holder.setId(m_attributeName, DfId.DF_NULLID);
        return new DeferredUpdates().save(holder);
    }

    public Map<String, Object> getLinkData(IDfSession session, boolean outbound, IDfId anchor, IDfObjectIdentity resource)
        throws DfException
    {
        throw DfRelationshipExceptions.relationshipDoesntSupportLinkData();
    }

    public IDfResourceIterator<IDfObjectIdentity> getAllRelated(IDfSession session, boolean outbound, IDfId anchor)
        throws DfException
    {
        if (!holdsAttribute(outbound))
            throw DfRelationshipExceptions.inappropriateRelationshipDegree(m_attributeName);
        IDfPersistentObject holder = getHolder(session, anchor);
        List<IDfObjectIdentity> related = new ArrayList<IDfObjectIdentity>();
        int count = holder.getValueCount(m_attributeName);
        // Null ids are skipped, so a single attribute that was cleared to DF_NULLID yields no
        // related objects.
        for (int i = 0; i < count; i++)
        {
            IDfId id = holder.getRepeatingId(m_attributeName, i);
            if (!id.isNull())
                related.add(new DfAbsoluteIdentity(id));
        }
        // The results are gathered into an in-memory list first, so the returned iterator holds no
        // open collection.
        return new IteratorBasedIdIterator(related.iterator());
    }

    public boolean isRelated(IDfSession session, boolean outbound, IDfId anchor, IDfObjectIdentity resource)
        throws DfException
    {
        resource.resolve(session);
        IDfId holderId = holdsAttribute(outbound) ? anchor : resource;
        IDfId valueId = holdsAttribute(outbound) ? resource : anchor;
        return getHolder(session, holderId).findId(m_attributeName, valueId) >= 0;
    }

    public boolean willBeModified(IDfSession session, boolean outbound)
    {
        // The anchor is saved only when it holds the attribute; otherwise the change lands on the
        // peer.
        return holdsAttribute(outbound);
    }
}
