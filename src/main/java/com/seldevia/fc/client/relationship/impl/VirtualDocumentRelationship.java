/*
 * Maintains the link between a virtual document and its parts, where each part is stored as a
 * component chronicle id plus an optional version label. Outbound calls treat fromId as the
 * virtual document and the other identity as the part; inbound calls swap these roles. Every
 * change goes through link or unlink, which edit the document's part list and return a
 * DeferredUpdates that queues a save of the document rather than saving it here. Inbound bulk
 * operations find parent documents by running a containment query built from the component's
 * chronicle id and all of its version labels.
 */
package com.seldevia.fc.client.relationship.impl;

import com.seldevia.com.DfSmartClientX;
import com.seldevia.com.IDfSmartClientX;
import com.seldevia.fc.client.DfQuery;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfContainment;
import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.IDfQuery;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.client.relationship.IDfObjectIdentity;
import com.seldevia.fc.client.relationship.IDfResourceIterator;
import com.seldevia.fc.client.relationship.IDfVersionIdentity;
import com.seldevia.fc.client.relationship.internal.DfRelationshipExceptions;
import com.seldevia.fc.client.relationship.internal.IDeferredUpdates;
import com.seldevia.fc.client.relationship.internal.IRelationship;
import com.seldevia.fc.common.DfDocbaseConstants;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.impl.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class VirtualDocumentRelationship implements IRelationship {
  /**
   * One shared factory builds the version identities that getAllRelated and isRelated compare and
   * return; being static, all instances use it.
   */
  private static final IDfSmartClientX smartClientX = new DfSmartClientX();

  public IDeferredUpdates relate(IDfSession session, boolean outbound, IDfId fromId, IDfObjectIdentity toId, Map<String, Object> linkData)
          throws DfException {
    assert session != null;
    assert fromId != null;
    assert !fromId.isNull();
    assert toId != null;

    // A null or empty map is accepted; any entry is rejected, because a containment records only a
    // component and a label and has nowhere to keep extra data.
    if (linkData != null && linkData.size() > 0) {
      throw DfRelationshipExceptions.relationshipDoesntSupportLinkData();
    }

    IDeferredUpdates rc;
    if (outbound) {
      // A version identity passes its chronicle id and label as given, unresolved, so the part
      // keeps that label binding, which may be null. Any other identity is resolved to a sys
      // object, and its chronicle plus implicit version label are used instead.
      if (toId instanceof IDfVersionIdentity) {
        rc = link(session, fromId, ((IDfVersionIdentity) toId).getChronicleId(), ((IDfVersionIdentity) toId).getVersionLabel());
      } else {
        toId.resolve(session);
        IDfPersistentObject component = session.getObject(toId);
        if(!(component instanceof IDfSysObject))
          throw DfRelationshipExceptions.notASysObject(toId);
        rc = link(session, fromId, ((IDfSysObject) component).getChronicleId(), ((IDfSysObject) component).getImplicitVersionLabel());
      }
    } else {
      // Inbound: toId is the virtual document that is edited, and the component named by fromId
      // supplies the chronicle id and implicit label of the part.
      toId.resolve(session);
      IDfSysObject component = (IDfSysObject) session.getObject(fromId);
      rc = link(session, toId, component.getChronicleId(), component.getImplicitVersionLabel());
    }
    return rc;
  }

  public IDeferredUpdates unrelate(IDfSession session, boolean outbound, IDfId fromId, IDfObjectIdentity toId)
          throws DfException {
    assert session != null;
    assert fromId != null;
    assert !fromId.isNull();
    assert toId != null;

    // Mirrors relate step for step but removes a part through unlink; no link-data check is needed
    // here.
    IDeferredUpdates rc;
    if (outbound) {
      if (toId instanceof IDfVersionIdentity) {
        rc = unlink(session, fromId, ((IDfVersionIdentity) toId).getChronicleId(), ((IDfVersionIdentity) toId).getVersionLabel());
      } else {
        toId.resolve(session);
        IDfPersistentObject component = session.getObject(toId);
        if(!(component instanceof IDfSysObject))
          throw DfRelationshipExceptions.notASysObject(toId);
        rc = unlink(session, fromId, ((IDfSysObject) component).getChronicleId(), ((IDfSysObject) component).getImplicitVersionLabel());
      }
    } else {
      toId.resolve(session);
      IDfSysObject component = (IDfSysObject) session.getObject(fromId);
      rc = unlink(session, toId, component.getChronicleId(), component.getImplicitVersionLabel());
    }
    return rc;
  }

  public IDeferredUpdates unrelateAll(IDfSession session, boolean outbound, IDfId fromId) throws DfException {
    assert session != null;
    assert fromId != null;
    assert !fromId.isNull();

    IDeferredUpdates rc;
    if (outbound) { // this is the vdm
      if (!(session.getObject(fromId) instanceof IDfSysObject))
        throw DfRelationshipExceptions.notASysObject(fromId);
      IDfSysObject vdm = (IDfSysObject) session.getObject(fromId);
      if (!vdm.isVirtualDocument())
        throw DfRelationshipExceptions.notAVDM(fromId);

      // remove the parts from last to first; index 0 is excluded
      for (int i = vdm.getContainIdCount() - 1; i > 0; i--) {
        // Walking backwards means that removing a part cannot shift any index the loop has yet to
        // visit.
        vdm.removePart(vdm.getContainId(i), 0d, false);
      }
      // All removals are queued together as one deferred save of the document.
      rc = new DeferredUpdates().save(vdm);
    } else {
      DeferredUpdates actionable = new DeferredUpdates();
      IDfSysObject component = (IDfSysObject) session.getObject(fromId);

      // Every version label of the component is collected so that the query matches parts bound to
      // any of them, for example both an explicit version number and the CURRENT label.
      List<String> labels = new ArrayList<String>();
      for (int i = 0; i < component.getValueCount(DfDocbaseConstants.R_VERSION_LABEL); i++) {
        labels.add(component.getRepeatingString(DfDocbaseConstants.R_VERSION_LABEL, i));
      }
      IDfQuery query = new DfQuery(makeContainmentQueryString(component.getChronicleId(), labels));
      IDfCollection c = query.execute(session, 0);
      try {
        while (c.next()) {
          // Each row gives a parent document and the component chronicle. An empty label is turned
          // into null so that unlink matches unlabelled parts, and the deferred save from each
          // unlink is merged into one result.
          actionable.add(unlink(session, c.getId(DfDocbaseConstants.PARENT_ID), c.getId(DfDocbaseConstants.COMPONENT_ID),
                  StringUtil.emptyToNull(c.getString(DfDocbaseConstants.VERSION_LABEL))));
        }
      } finally {
        // Closing in finally releases the query collection even when unlink throws part way
        // through the rows.
        c.close();
      }
      rc = actionable;
    }
    return rc;
  }

  public Map<String, Object> getLinkData(IDfSession session, boolean outbound, IDfId fromId, IDfObjectIdentity toId)
          throws DfException {
    // No link data is ever stored for this relationship, so a new empty map is returned on every
    // call.
    return new HashMap<String, Object>();
  }

  public IDfResourceIterator<IDfObjectIdentity> getAllRelated(IDfSession session, boolean outbound, IDfId fromId)
          throws DfException {
    assert session != null;
    assert fromId != null;
    assert !fromId.isNull();
    // This is checked before branching because both directions read fromId as a sys object.
    if (!(session.getObject(fromId) instanceof IDfSysObject))
      throw DfRelationshipExceptions.notASysObject(fromId);

    IDfResourceIterator iterator;
    if (outbound) { // fromId is VDM
      IDfSysObject vdm = (IDfSysObject) session.getObject(fromId);
      if (!vdm.isVirtualDocument()) {
        throw DfRelationshipExceptions.notAVDM(fromId);
      }
      List<IDfVersionIdentity> ids = new ArrayList<IDfVersionIdentity>();
      // i = 1, excludes the root
      for (int i = 1; i < vdm.getContainIdCount(); i++) {
        IDfContainment containment = (IDfContainment) session.getObject(vdm.getContainId(i));
        IDfVersionIdentity id = smartClientX.getVersionIdentity(containment.getComponentId(),
                StringUtil.emptyToNull(containment.getVersionLabel()));
        // A part with no label is resolved as its CURRENT version so that resolve can find an
        // object. Afterwards the label is cleared again, so callers still see that the containment
        // named no version.
        if (id.getVersionLabel() == null) {
          id.setVersionLabel(DfDocbaseConstants.CURRENT);
        }
        id.resolve(session);
        if (StringUtil.emptyToNull(containment.getVersionLabel()) == null) {
          // restore the unspecified version label after resolving
          id.setVersionLabel(null);
        }
        ids.add(id);
      }
      // Outbound results are built in full and held in memory. Inbound results are read lazily
      // from the open query collection.
      iterator = new IteratorBasedIdIterator(ids.iterator());
    } else {
      IDfSysObject component = (IDfSysObject) session.getObject(fromId);

      List<String> labels = new ArrayList<String>();
      for (int i = 0; i < component.getValueCount(DfDocbaseConstants.R_VERSION_LABEL); i++) {
        labels.add(component.getRepeatingString(DfDocbaseConstants.R_VERSION_LABEL, i));
      }
      IDfQuery query = new DfQuery(makeContainmentQueryString(component.getChronicleId(), labels));
      iterator = new DmrContainmentCollectionBasedIdIterator(query.execute(session, 0));
    }
    return iterator;
  }

  public boolean isRelated(IDfSession session, boolean outbound, IDfId fromId, IDfObjectIdentity candidateId)
          throws DfException {
    assert session != null;
    assert fromId != null;
    assert !fromId.isNull();
    assert candidateId != null;

    if (outbound) {
      // A version identity with no label is left unresolved and compared only as a chronicle
      // specification; every other candidate must resolve to a sys object.
      if (candidateId instanceof IDfVersionIdentity && ((IDfVersionIdentity) candidateId).getVersionLabel() == null) {
        // don't resolve
      } else {
        candidateId.resolve(session);
        IDfPersistentObject object = session.getObject(candidateId);
        if (!(object instanceof IDfSysObject))
          throw DfRelationshipExceptions.notASysObject(candidateId);
      }
    } else {
      candidateId.resolve(session);
    }
    IDfPersistentObject fromObj = session.getObject(fromId);
    if (!(fromObj instanceof IDfSysObject))
      throw DfRelationshipExceptions.notASysObject(fromId);
    boolean rc = false;
    // Example: inbound with fromId component C and candidate document D gives vdmId D and
    // componentId C; outbound gives vdmId fromId and componentId the candidate.
    IDfId vdmId = getVdmId(fromId, candidateId, outbound);
    IDfId componentId = vdmId.equals(fromId) ? candidateId : fromId;
    IDfSysObject vdm = (IDfSysObject) session.getObject(vdmId);
    if (!vdm.isVirtualDocument()) {
      throw DfRelationshipExceptions.notAVDM(vdmId);
    }
    for (int i = 1; i < vdm.getContainIdCount(); i++) {
      IDfContainment containment = (IDfContainment) session.getObject(vdm.getContainId(i));
      IDfVersionIdentity containedComponentId = smartClientX.getVersionIdentity(containment
              .getComponentId(), StringUtil.emptyToNull(containment.getVersionLabel()));
      // Version identities are compared by specification. An exact match wins. A labelled part
      // that differs is skipped. An unlabelled part gets a second try as CURRENT, so a request for
      // CURRENT matches a part that has no label.
      if (componentId instanceof IDfVersionIdentity) {
        if (containedComponentId.equalSpecification(componentId)) {
          rc = true;
          break;
        } else if (containedComponentId.getVersionLabel() != null) {
          continue;
        }
        // the containment has no version label; compare again as CURRENT
        containedComponentId.setVersionLabel(DfDocbaseConstants.CURRENT);
        if (containedComponentId.equalSpecification(componentId)) {
          rc = true;
          break;
        }
      } else {
        // A plain id is compared against the resolved object: each part, read as CURRENT when it
        // has no label, is resolved and checked for object-id equality.
        if (containedComponentId.getVersionLabel() == null) {
          containedComponentId.setVersionLabel(DfDocbaseConstants.CURRENT);
        }
        containedComponentId.resolve(session);
        if (containedComponentId.equals(componentId)) {
          rc = true;
          break;
        }
      }
    }
    return rc;
  }

  public boolean willBeModified(IDfSession session, boolean source) throws DfException {
    // Only the source side reports a change, matching link and unlink, which only ever edit the
    // virtual document.
    return source;
  }

  private IDeferredUpdates link(IDfSession session, IDfId fromId, IDfId peerChronicleId, String peerVersion) throws DfException {
    assert session != null;
    assert fromId != null;
    assert !fromId.isNull();
    assert peerChronicleId != null;
    assert !peerChronicleId.isNull();
    if (!(session.getObject(fromId) instanceof IDfSysObject))
      throw DfRelationshipExceptions.notASysObject(fromId);
    IDfSysObject vdm = (IDfSysObject) session.getObject(fromId);
    if (!vdm.isVirtualDocument()) {
      throw DfRelationshipExceptions.notAVDM(fromId);
    }
    // The part is appended in memory only; the returned DeferredUpdates carries the save of the
    // document.
    vdm.appendPart(peerChronicleId, peerVersion, false, false, 0);
    return new DeferredUpdates().save(vdm);
  }

  private IDeferredUpdates unlink(IDfSession session, IDfId fromId, IDfId peerChronicleId, String peerVersion)
          throws DfException {
    assert session != null;
    assert fromId != null;
    assert !fromId.isNull();
    assert peerChronicleId != null;
    assert !peerChronicleId.isNull();
    if (!(session.getObject(fromId) instanceof IDfSysObject))
      throw DfRelationshipExceptions.notASysObject(fromId);
    IDfSysObject vdm = (IDfSysObject) session.getObject(fromId);
    if (!vdm.isVirtualDocument()) {
      throw DfRelationshipExceptions.notAVDM(fromId);
    }
    // remove only the last matching part
    for (int i = vdm.getContainIdCount() - 1; i > 0; i--) {
      // Matching is strict. A given peerVersion must equal the part's label exactly, and a null
      // peerVersion matches only parts with no label, never labelled ones. Index 0 is never
      // examined.
      IDfContainment containment = (IDfContainment) session.getObject(vdm.getContainId(i));
      if (!containment.getComponentId().equals(peerChronicleId)) {
        continue;
      }
      if (peerVersion != null) {
        if (!peerVersion.equals(StringUtil.emptyToNull(containment.getVersionLabel()))) {
          continue;
        }
        vdm.removePart(vdm.getContainId(i), 0d, false);
      } else {
        // peerVersion is not set.
        if (StringUtil.emptyToNull(containment.getVersionLabel()) != null) {
          continue;
        }
        vdm.removePart(vdm.getContainId(i), 0d, false);
      }
      // The loop stops after a single removal, so duplicate parts need one call each. When nothing
      // matches, the unchanged document is still queued for saving.
      break;
    }
    return new DeferredUpdates().save(vdm);
  }

  /**
   * the vdm is "from" for outbound relations and "to" otherwise.
   *
   * @return vdmId
   */
  private IDfId getVdmId(IDfId fromId, IDfId toId, boolean outbound) {
    assert fromId != null;
    assert !fromId.isNull();
    IDfId vdmId;
    vdmId = outbound ? fromId : toId;
    return vdmId;
  }

  private String makeContainmentQueryString(IDfId componentChronicleId, List<String> labels) {
    assert componentChronicleId != null;
    assert !componentChronicleId.isNull();
    StringBuffer buf = new StringBuffer();
    buf.append("select ").append(DfDocbaseConstants.PARENT_ID).append(",").append(DfDocbaseConstants.COMPONENT_ID)
            .append(",").append(DfDocbaseConstants.VERSION_LABEL);
    buf.append(" from ").append(DfDocbaseConstants.DMR_CONTAINMENT);
    buf.append(" where ");
    // The chronicle id is embedded as a quoted literal, and each version label adds an OR term
    // inside the parentheses.
    buf.append(DfDocbaseConstants.COMPONENT_ID).append("='").append(componentChronicleId.getId()).append("'");
    buf.append(" and (");
    boolean secondOrSubsequent = false;
    for (String label : labels) {
      if (secondOrSubsequent) {
        buf.append(" or ");
      }
      // quotes inside the label are doubled for the DQL literal
      buf.append(DfDocbaseConstants.VERSION_LABEL).append("='").append(String.valueOf(label).replace("'", "''")).append("'");
      // A CURRENT label also matches an empty containment label, because unlabelled parts are read
      // as the current version elsewhere in this class.
      if (DfDocbaseConstants.CURRENT.equals(label)) {
        buf.append(" or ").append(DfDocbaseConstants.VERSION_LABEL).append("=''");
      }
      secondOrSubsequent = true;
    }
    buf.append(")");
    // Rows where the component id equals the parent id, that is, a document that contains itself,
    // are left out of the results.
    buf.append(" and ").append(DfDocbaseConstants.COMPONENT_ID).append("!=").append(DfDocbaseConstants.PARENT_ID);
    return buf.toString();
  }
}
