/*
 * Records annotation links between one note object and parent objects as relation objects, and
 * defers every repository write until save. addNote and removeNote each check the caller's permit
 * on the parent, then look for an existing link through findNote. findNote checks an in-memory map
 * of links created here before querying the session by parent id and the note's chronicle id.
 * Additions are queued in a list and the map, removals in another list, and save writes the
 * additions before destroying the removals.
 */
package com.seldevia.fc.client.impl;

import com.seldevia.fc.client.IDfRelation;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.common.DfDocbaseConstants;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class AnnotationManager
{
  /**
   * The note that every relation points to as its child; its session is used both to create and to
   * query relations.
   */
  private IDfSysObject m_noteObject;
  /**
   * Holds only relations made by addNote, keyed by parent id; relations found by query are never
   * put here.
   */
  private HashMap<IDfId, IDfRelation> m_relationMap;
  /**
   * Stays null until the first removal, and save treats null as nothing to destroy.
   */
  private List<IDfRelation> m_deleteList;
  private List<IDfRelation> m_addList;
  
  public AnnotationManager(IDfSysObject obj)
  {
    this.m_noteObject = obj;
    this.m_relationMap = new HashMap();
  }
  
  public void addNote(IDfSysObject parentObject, boolean keepPermanent)
    throws DfException
  {
    IDfId parentObjectId = parentObject.getObjectId();
    IDfId noteId = this.m_noteObject.getObjectId();
    // Any parent whose permit is below 4 is rejected before any lookup is made.
    if (parentObject.getPermit() < 4) {
      throw new DfException("DM_SYSOBJECT_E_NO_RELATE_ACCESS", new Object[] { parentObject.getObjectName() });
    }
    // A note may not annotate any version of itself, because all its versions share one chronicle
    // id.
    if (parentObject.getChronicleId().equals(this.m_noteObject.getChronicleId())) {
      throw new DfException("DM_DFCNOTE_E_CANT_ADDNOTE", new Object[] { parentObjectId, noteId });
    }
    IDfRelation relate = findNote(parentObjectId);
    if (relate != null) {
      throw new DfException("DM_DFCNOTE_E_ALREADY_ANNOTATED", new Object[] { parentObjectId, noteId });
    }
    IRelation rel = (IRelation)this.m_noteObject.getSession().newObject(DfDocbaseConstants.DM_RELATION);
    rel.setPermanentLink(keepPermanent);
    rel.setOrderNumber(0);
    rel.setRelationName("DM_ANNOTATE");
    rel.setParentId(parentObjectId);
    // The child is the note's chronicle id with its first version label, so the link is tied to
    // the note's version tree rather than to one object id.
    rel.setChildId(this.m_noteObject.getChronicleId());
    rel.setDescription(" ");
    rel.setChildLabel(this.m_noteObject.getVersionLabel(0));
    rel.setServerDefined(true);
    if (this.m_addList == null) {
      this.m_addList = new ArrayList();
    }
    this.m_addList.add(rel);
    this.m_relationMap.put(parentObjectId, rel);
  }
  
  public void removeNote(IDfSysObject parentObject)
    throws DfException
  {
    IDfId parentObjectId = parentObject.getObjectId();
    IDfId noteId = this.m_noteObject.getObjectId();
    if (parentObject.getPermit() < 4) {
      throw new DfException("DM_SYSOBJECT_E_NO_RELATE_ACCESS", new Object[] { parentObjectId });
    }
    IDfRelation rel = findNote(parentObjectId);
    // A relation already queued for deletion counts as absent, so a second removal before save
    // fails instead of queuing it twice.
    if ((rel == null) || ((this.m_deleteList != null) && (this.m_deleteList.contains(rel)))) {
      throw new DfException("DM_DFCNOTE_E_NO_ANNOTATION", new Object[] { noteId, parentObjectId });
    }
    if (this.m_deleteList == null) {
      this.m_deleteList = new ArrayList();
    }
    this.m_deleteList.add(rel);
  }
  
  private IDfRelation findNote(IDfId parentId)
    throws DfException
  {
    if (parentId == null) {
      throw DfException.newCantFetchInvalidId("0000000000000000");
    }
    IDfRelation rel = null;
    // On a map hit the query is skipped; only a miss reaches the session.
    if ((this.m_relationMap == null) || ((rel = this.m_relationMap.get(parentId)) == null))
    {
      String parent_id = parentId.getId();
      String note_id = this.m_noteObject.getChronicleId().getId();
      StringBuilder qual_qry = new StringBuilder("dm_relation where parent_id='");
      qual_qry.append(parent_id).append("'").append(" and child_id='").append(note_id).append("'");
      // A null result here tells addNote the parent is not yet annotated, and tells removeNote
      // there is nothing to remove.
      rel = (IDfRelation)this.m_noteObject.getSession().getObjectByQualification(qual_qry.toString());
    }
    return rel;
  }
  
  public void save()
    throws DfException
  {
    // Neither list is cleared afterwards, so calling save again repeats both the saves and the
    // destroys.
    if (this.m_addList != null) {
      for (Iterator it = this.m_addList.iterator(); it.hasNext();) {
        IDfRelation rel = (IDfRelation)it.next();
        rel.save();
      }
    }
    if (this.m_deleteList != null) {
      for (Iterator it = this.m_deleteList.iterator(); it.hasNext();) {
        IDfRelation rel = (IDfRelation)it.next();
        rel.destroy();
      }
    }
  }
}
