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
 * <p>
 * Each operation takes a session, a transactional flag and an anchor object id; the related side
 * is given as an object identity, not an id.
 */
public interface IRelationship
{
	/**
	 * Returns deferred updates rather than a plain result, so the change may not be applied when
	 * this returns.
	 */
	public IDeferredUpdates relate(IDfSession session, boolean transactional, IDfId anchor, IDfObjectIdentity resource, Map<String, Object> linkdata) throws DfException;

	public IDeferredUpdates unrelate(IDfSession session, boolean transactional, IDfId anchor, IDfObjectIdentity resource) throws DfException;

	public IDeferredUpdates unrelateAll(IDfSession session, boolean transactional, IDfId anchor) throws DfException;

	public Map<String, Object> getLinkData(IDfSession session, boolean transactional, IDfId anchor, IDfObjectIdentity resource) throws DfException;

	public IDfResourceIterator<IDfObjectIdentity> getAllRelated(IDfSession session, boolean transactional, IDfId anchor) throws DfException;

	public boolean isRelated(IDfSession session, boolean transactional, IDfId anchor, IDfObjectIdentity resource) throws DfException;

	/**
	 * Reports whether the given session and transactional mode have pending changes.
	 */
	public boolean willBeModified(IDfSession session, boolean transactional) throws DfException;
}
