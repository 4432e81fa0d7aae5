/*
 * Builds a single relationship facade for one persistent object by combining up to three delegate
 * relatables, each paired with a schema that lists the relationship names it handles. The
 * constructor picks real or NullSchema/NullRelatable pairs based on the server version and whether
 * the object is an IDfSysObject. Each per-relationship call validates its arguments, then asks the
 * intrinsic, relationship-definition and relation-type schemas in that order and forwards to the
 * first delegate whose schema knows the name. Role listing merges all three delegates, and the
 * update methods fan out to each of them.
 */
package com.seldevia.fc.client.relationship.impl;

import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.client.relationship.IDfObjectIdentity;
import com.seldevia.fc.client.relationship.IDfRelatable;
import com.seldevia.fc.client.relationship.IDfRelationshipRolePair;
import com.seldevia.fc.client.relationship.IDfRelationshipSchema;
import com.seldevia.fc.client.relationship.IDfResourceIterator;
import com.seldevia.fc.client.relationship.internal.DfRelationshipExceptions;
import com.seldevia.fc.client.relationship.internal.IRelatableInternal;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfUtil;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.impl.util.StringUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Relatable implements IDfRelatable, IRelatableInternal {
	/**
	 * Each schema is consulted only to decide routing; its delegate in the matching field below
	 * does the actual work, so the two fields of a pair must stay in step.
	 */
	private IDfRelationshipSchema m_intrinsicSchema;
	private IDfRelationshipSchema m_relationTypeSchema;
	private IDfRelationshipSchema m_relDefSchema;

	private IDfRelatable m_intrinsics;
	private IDfRelatable m_relationTypes;
	private IDfRelatable m_relDefs;
	
	public Relatable() {}
	
	/**
	 * Every field is assigned on every path through this constructor, so the dispatch methods
	 * never see an unset delegate.
	 */
	public Relatable(IDfPersistentObject obj) {
		assert(obj != null);
		
		try {
			// Relationship-definition support is chosen only for servers at version 6 or higher;
			// older servers get the NullSchema/NullRelatable pair instead.
			if (DfUtil.isServerVersion6OrHigher(obj.getSession())) {
				m_relDefSchema = new RelationshipDefSchema(obj.getSession());
				m_relDefs = new RelationshipDefRelatable(obj);
			} else {
				m_relDefSchema = new NullSchema(obj.getSession());
				m_relDefs = new NullRelatable();
			}
		} catch (DfException e) {
			m_relDefSchema = new NullSchema(obj.getSession());
			m_relDefs = new NullRelatable();
		}

		// Intrinsic relationships need an IDfSysObject; any other persistent object gets the
		// NullSchema/NullRelatable pair for this slot.
		if (obj instanceof IDfSysObject) {
			m_intrinsicSchema = new IntrinsicSchema(obj.getSession());
			m_intrinsics = new IntrinsicRelatable((IDfSysObject) obj);
		} else {
			m_intrinsicSchema = new NullSchema(obj.getSession());
			m_intrinsics = new NullRelatable();
		}

		// The relation-type pair is created unconditionally, whatever the object type or server
		// version.
		m_relationTypeSchema = new RelationTypeSchema(obj.getSession());
		m_relationTypes = new RelationTypeRelatable(obj);
	}
	

	@Override
	public List<IDfRelationshipRolePair> getRelationshipRoles() throws DfException {
		List<IDfRelationshipRolePair> roles = new ArrayList<IDfRelationshipRolePair>();
		Set<String> uniqueRoles = new HashSet<String>();
		
		for (IDfRelationshipRolePair role : m_intrinsics.getRelationshipRoles()) {
			roles.add(role);
			uniqueRoles.add(makeRoleKey(role.getRelationshipName(), role.getLocalRole()));
		}

		// The key is rebuilt for both the lookup and the insert; a pair is added only when no
		// earlier source produced the same key.
		for (IDfRelationshipRolePair role : m_relDefs.getRelationshipRoles()) {
			if (!uniqueRoles.contains(makeRoleKey(role.getRelationshipName(), role.getLocalRole()))) {
				roles.add(role);
				uniqueRoles.add(makeRoleKey(role.getRelationshipName(), role.getLocalRole()));
			}
		}

		for (IDfRelationshipRolePair role : m_relationTypes.getRelationshipRoles()) {
			if (!uniqueRoles.contains(makeRoleKey(role.getRelationshipName(), role.getLocalRole()))) {
				roles.add(role);
				uniqueRoles.add(makeRoleKey(role.getRelationshipName(), role.getLocalRole()));
			}
		}

		return roles;
	}

	/**
	 * Answers whether peerRole is a valid role for the relationship, using whichever delegate owns
	 * the name.
	 */
	public boolean isQualifiedPeerRole(String name, String peerRole) throws DfException {
		// Null is checked before emptiness, so a null argument raises NullPointerException and an
		// empty one raises IllegalArgumentException.
		if (name == null) {
			throw new NullPointerException("name");
		}
		if (StringUtil.isEmptyOrNull(name)) {
			throw new IllegalArgumentException("name is empty");
		}
		if (peerRole == null) {
			throw new NullPointerException("peerRole");
		}
		if (StringUtil.isEmptyOrNull(peerRole)) {
			throw new IllegalArgumentException("peerRole is empty");
		}
		// The routing order means that a name known to several schemas is always handled by the
		// first match, intrinsic before definition before relation type. An unknown name raises
		// the relationshipNotDefined exception.
		if (isIntrinsicRelationship(name)) {
			return m_intrinsics.isQualifiedPeerRole(name, peerRole);
		}
		else if (isRelDefRelationship(name)) {
			return m_relDefs.isQualifiedPeerRole(name, peerRole);
		}
		else if (isRelationTypeRelationship(name)) {
			return m_relationTypes.isQualifiedPeerRole(name, peerRole);
		}
		else {
			throw DfRelationshipExceptions.relationshipNotDefined(name);
		}
	}

	/**
	 * Same as the four-argument form with no link data.
	 */
	public IDfPersistentObject relate(String name, IDfId peerId, String peerRole) throws DfException {
		return relate(name, peerId, peerRole, null);
	}

	public IDfPersistentObject relate(
		String name, IDfId peerId, String peerRole, Map<String, Object> linkData)
		throws DfException 
	{
		if (name == null) {
			throw new NullPointerException("name");
		}
		if (StringUtil.isEmptyOrNull(name)) {
			throw new IllegalArgumentException("name is empty");
		}
		if (peerRole == null) {
			throw new NullPointerException("peerRole");
		}
		if (StringUtil.isEmptyOrNull(peerRole)) {
			throw new IllegalArgumentException("peerRole is empty");
		}
		if (peerId == null) {
			throw new NullPointerException("peerId");
		}
		// The null-id check is skipped for an IDfObjectIdentity, so such a peer is forwarded even
		// if it reports a null id; any other IDfId must be non-null.
		if (!(peerId instanceof IDfObjectIdentity) && peerId.isNull()) {
			throw new IllegalArgumentException("peerId is null id");
		}
		if (isIntrinsicRelationship(name)) {
			return m_intrinsics.relate(name, peerId, peerRole, linkData);
		}
		else if (isRelDefRelationship(name)) {
			return m_relDefs.relate(name, peerId, peerRole, linkData);
		}
		else if (isRelationTypeRelationship(name)) {
			return m_relationTypes.relate(name, peerId, peerRole, linkData);
		}
		else {
			throw DfRelationshipExceptions.relationshipNotDefined(name);
		}
	}

	/**
	 * Validates exactly as relate does, then removes the single link to peerId through the owning
	 * delegate.
	 */
	public void unrelate(String name, IDfId peerId, String peerRole) throws DfException {
		if (name == null) {
			throw new NullPointerException("name");
		}
		if (StringUtil.isEmptyOrNull(name)) {
			throw new IllegalArgumentException("name is empty");
		}
		if (peerRole == null) {
			throw new NullPointerException("peerRole");
		}
		if (StringUtil.isEmptyOrNull(peerRole)) {
			throw new IllegalArgumentException("peerRole is empty");
		}
		if (peerId == null) {
			throw new NullPointerException("peerId");
		}
		if (!(peerId instanceof IDfObjectIdentity) && peerId.isNull()) {
			throw new IllegalArgumentException("peerId is null id");
		}
		if (isIntrinsicRelationship(name)) {
			m_intrinsics.unrelate(name, peerId, peerRole);
		}
		else if (isRelDefRelationship(name)) {
			m_relDefs.unrelate(name, peerId, peerRole);
		}
		else if (isRelationTypeRelationship(name)) {
			m_relationTypes.unrelate(name, peerId, peerRole);
		}
		else {
			throw DfRelationshipExceptions.relationshipNotDefined(name);
		}
	}

	/**
	 * Needs no peer id because it removes every peer in the given role for the named relationship.
	 */
	public void unrelateAll(String name, String peerRole) throws DfException {
		if (name == null) {
			throw new NullPointerException("name");
		}
		if (StringUtil.isEmptyOrNull(name)) {
			throw new IllegalArgumentException("name is empty");
		}
		if (peerRole == null) {
			throw new NullPointerException("peerRole");
		}
		if (StringUtil.isEmptyOrNull(peerRole)) {
			throw new IllegalArgumentException("peerRole is empty");
		}
		if (isIntrinsicRelationship(name)) {
			m_intrinsics.unrelateAll(name, peerRole);
		}
		else if (isRelDefRelationship(name)) {
			m_relDefs.unrelateAll(name, peerRole);
		}
		else if (isRelationTypeRelationship(name)) {
			m_relationTypes.unrelateAll(name, peerRole);
		}
		else {
			throw DfRelationshipExceptions.relationshipNotDefined(name);
		}
	}

	/**
	 * Returns the delegate's link data for one existing link, after the same checks as relate.
	 */
	public Map<String, Object> getLinkData(String name, IDfId peerId, String peerRole) throws DfException {
		if (name == null) {
			throw new NullPointerException("name");
		}
		if (StringUtil.isEmptyOrNull(name)) {
			throw new IllegalArgumentException("name is empty");
		}
		if (peerRole == null) {
			throw new NullPointerException("peerRole");
		}
		if (StringUtil.isEmptyOrNull(peerRole)) {
			throw new IllegalArgumentException("peerRole is empty");
		}
		if (peerId == null) {
			throw new NullPointerException("peerId");
		}
		if (!(peerId instanceof IDfObjectIdentity) && peerId.isNull()) {
			throw new IllegalArgumentException("peerId is null id");
		}
		if (isIntrinsicRelationship(name)) {
			return m_intrinsics.getLinkData(name, peerId, peerRole);
		}
		else if (isRelDefRelationship(name)) {
			return m_relDefs.getLinkData(name, peerId, peerRole);
		}
		else if (isRelationTypeRelationship(name)) {
			return m_relationTypes.getLinkData(name, peerId, peerRole);
		}
		else {
			throw DfRelationshipExceptions.relationshipNotDefined(name);
		}
	}

	/**
	 * Returns a single related identity for the role, as produced by the owning delegate.
	 */
	public IDfObjectIdentity getRelated(String name, String peerRole) throws DfException {
		if (name == null) {
			throw new NullPointerException("name");
		}
		if (StringUtil.isEmptyOrNull(name)) {
			throw new IllegalArgumentException("name is empty");
		}
		if (peerRole == null) {
			throw new NullPointerException("peerRole");
		}
		if (StringUtil.isEmptyOrNull(peerRole)) {
			throw new IllegalArgumentException("peerRole is empty");
		}
		if (isIntrinsicRelationship(name)) {
			return m_intrinsics.getRelated(name, peerRole);
		}
		else if (isRelDefRelationship(name)) {
			return m_relDefs.getRelated(name, peerRole);
		}
		else if (isRelationTypeRelationship(name)) {
			return m_relationTypes.getRelated(name, peerRole);
		}
		else {
			throw DfRelationshipExceptions.relationshipNotDefined(name);
		}
	}

	/**
	 * Returns an iterator over all related identities for the role, from the owning delegate.
	 */
	public IDfResourceIterator<IDfObjectIdentity> getAllRelated(String name, String peerRole) throws DfException {
		if (name == null) {
			throw new NullPointerException("name");
		}
		if (StringUtil.isEmptyOrNull(name)) {
			throw new IllegalArgumentException("name is empty");
		}
		if (peerRole == null) {
			throw new NullPointerException("peerRole");
		}
		if (StringUtil.isEmptyOrNull(peerRole)) {
			throw new IllegalArgumentException("peerRole is empty");
		}
		if (isIntrinsicRelationship(name)) {
			return m_intrinsics.getAllRelated(name, peerRole);
		}
		else if (isRelDefRelationship(name)) {
			return m_relDefs.getAllRelated(name, peerRole);
		}
		else if (isRelationTypeRelationship(name)) {
			return m_relationTypes.getAllRelated(name, peerRole);
		}
		else {
			throw DfRelationshipExceptions.relationshipNotDefined(name);
		}
	}

	/**
	 * Tests for one specific link, with the same argument checks as relate.
	 */
	public boolean isRelated(String name, IDfId peerId, String peerRole) throws DfException {
		if (name == null) {
			throw new NullPointerException("name");
		}
		if (StringUtil.isEmptyOrNull(name)) {
			throw new IllegalArgumentException("name is empty");
		}
		if (peerRole == null) {
			throw new NullPointerException("peerRole");
		}
		if (StringUtil.isEmptyOrNull(peerRole)) {
			throw new IllegalArgumentException("peerRole is empty");
		}
		if (peerId == null) {
			throw new NullPointerException("peerId");
		}
		if (!(peerId instanceof IDfObjectIdentity) && peerId.isNull()) {
			throw new IllegalArgumentException("peerId is null id");
		}
		if (isIntrinsicRelationship(name)) {
			return m_intrinsics.isRelated(name, peerId, peerRole);
		}
		else if (isRelDefRelationship(name)) {
			return m_relDefs.isRelated(name, peerId, peerRole);
		}
		else if (isRelationTypeRelationship(name)) {
			return m_relationTypes.isRelated(name, peerId, peerRole);
		}
		else {
			throw DfRelationshipExceptions.relationshipNotDefined(name);
		}
	}


	/**
	 * Pushes pending changes from every delegate in the order intrinsic, relation type,
	 * relationship definition. A DfException from one delegate stops the remaining ones from being
	 * applied.
	 */
	public void applyUpdates() throws DfException {
		m_intrinsics.applyUpdates();
		m_relationTypes.applyUpdates();
		m_relDefs.applyUpdates();
	}
	
	/**
	 * Each delegate is cast to IRelatableInternal, so a delegate that does not implement it fails
	 * with ClassCastException. The call order matches applyUpdates.
	 */
	public void applyUpdatesIdempotent() throws DfException {
		((IRelatableInternal) m_intrinsics).applyUpdatesIdempotent();
		((IRelatableInternal) m_relationTypes).applyUpdatesIdempotent();
		((IRelatableInternal) m_relDefs).applyUpdatesIdempotent();
	}

	/**
	 * Discards pending changes in every delegate, in the same order and with the same cast as
	 * applyUpdatesIdempotent.
	 */
	public void clearUpdates() throws DfException {
		((IRelatableInternal) m_intrinsics).clearUpdates();
		((IRelatableInternal) m_relationTypes).clearUpdates();
		((IRelatableInternal) m_relDefs).clearUpdates();
	}


	/*
	 * Implementation
	 */

	private String makeRoleKey(String relationship, String role) {
		assert(relationship != null);
		assert(role != null);
		// The separator keeps distinct pairs apart where plain concatenation would merge them:
		// (ab, c) gives ab___:___c while (a, bc) gives a___:___bc.
		return relationship + "___:___" + role;
	}

	/**
	 * Checks whether the definition schema has an entry for the name. The relationship map is
	 * fetched again on every call.
	 */
	private boolean isRelDefRelationship(String name) throws DfException {
		assert(name != null);
		
		Map<String, Set<String>> relationships =
			m_relDefSchema.getAllRelationships();
		
		return relationships.containsKey(name);
	}

	/**
	 * Checks the name directly against the intrinsic schema's relationship map.
	 */
	private boolean isIntrinsicRelationship(String name) throws DfException {
		assert(name != null);
		
		Map<String, Set<String>> relationships =
			m_intrinsicSchema.getAllRelationships();

		return relationships.containsKey(name);
	}

	private boolean isRelationTypeRelationship(String name) throws DfException {
		assert(name != null);
		
		Map<String, Set<String>> relationships =
			m_relationTypeSchema.getAllRelationships();

		// Unlike the other two checks, the name is first passed through
		// RelationTypeRelatable.getRelationName, and the result is what must appear as a key in
		// the relation-type schema.
		return relationships.containsKey(RelationTypeRelatable.getRelationName(name));
	}
}
