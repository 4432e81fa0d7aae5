/*
 * Queues creation and removal of annotation relations between one note object and parent objects,
 * and writes nothing until save. addNote and removeNote require relate permission on the parent.
 * They look up an existing relation through findNote, which first checks the in-memory map of
 * relations added here and then queries the repository by parent id and the note's chronicle id.
 * Each accepted request is put on a pending list. save saves the queued additions first and then
 * destroys the queued deletions.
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

// provides functionality to add/remove/find relationships to
// annotation note objects

//$aspect$ com.seldevia.fc.tracing.impl.aspects.TracingAspect


public class AnnotationManager
{
	/**
	 * The note object is fixed for the manager's life; the map starts empty, while both pending
	 * lists stay null until first needed.
	 */
	public AnnotationManager(IDfSysObject obj)
	{
		m_noteObject = obj;
		m_relationMap = new HashMap();
	}

	public void addNote(IDfSysObject parentObject, boolean keepPermanent) throws DfException
	{
		IDfId parentId = parentObject.getObjectId();
		IDfId noteId = m_noteObject.getObjectId();
		// permit level 4 is relate access
		if(parentObject.getPermit() < 4)
		{
			throw new DfException("DM_SYSOBJECT_E_NO_RELATE_ACCESS", new Object[]{parentObject.getObjectName()});
		}
		// Comparing chronicle ids rather than object ids stops a note from annotating any version
		// of itself.
		if(parentObject.getChronicleId().equals(m_noteObject.getChronicleId()))
		{
			throw new DfException("DM_DFCNOTE_E_CANT_ADDNOTE", new Object[]{parentId, noteId});
		}
		// Relations queued earlier in this manager are found through the map, so adding the same
		// parent twice before save also fails here.
		IDfRelation existing = findNote(parentId);
		if(existing != null)
		{
			throw new DfException("DM_DFCNOTE_E_ALREADY_ANNOTATED", new Object[]{parentId, noteId});
		}
		IRelation rel = (IRelation)m_noteObject.getSession().newObject(DfDocbaseConstants.DM_RELATION);
		rel.setPermanentLink(keepPermanent);
		rel.setOrderNumber(0);
		rel.setRelationName("DM_ANNOTATE");
		rel.setParentId(parentId);
		// The child is the note's chronicle id, not its object id, which matches the child_id used
		// in the findNote query.
		rel.setChildId(m_noteObject.getChronicleId());
		rel.setDescription(" ");
		// Uses the note's first version label, at index 0.
		rel.setChildLabel(m_noteObject.getVersionLabel(0));
		rel.setServerDefined(true);
		if(m_addList == null)
		{
			m_addList = new ArrayList();
		}
		m_addList.add(rel);
		// Putting the unsaved relation in the map lets later findNote calls, and so removeNote,
		// see it.
		m_relationMap.put(parentId, rel);
	}

	public void removeNote(IDfSysObject parentObject) throws DfException
	{
		IDfId parentId = parentObject.getObjectId();
		IDfId noteId = m_noteObject.getObjectId();
		// permit level 4 is relate access
		if(parentObject.getPermit() < 4)
		{
			throw new DfException("DM_SYSOBJECT_E_NO_RELATE_ACCESS", new Object[]{parentId});
		}
		IDfRelation rel = findNote(parentId);
		if(rel != null)
		{
			// When no relation is found, or it is already queued for deletion, control falls
			// through to the no-annotation exception. A relation added in this same manager is
			// found in the map, so save first saves it and then destroys it.
			if(m_deleteList == null || !m_deleteList.contains(rel))
			{
				if(m_deleteList == null)
				{
					m_deleteList = new ArrayList();
				}
				m_deleteList.add(rel);
				return;
			}
		}
		throw new DfException("DM_DFCNOTE_E_NO_ANNOTATION", new Object[]{noteId, parentId});
	}

	private IDfRelation findNote(IDfId parentId) throws DfException
	{
		IDfRelation rel;
		String parent_id;
		String note_id;
		StringBuilder qual_qry;
		if(parentId == null)
		{
			// A null parent id throws before either the map or the repository is consulted.
			throw DfException.newCantFetchInvalidId("0000000000000000");
		}
		if(m_relationMap != null)
		{
			rel = (IDfRelation)m_relationMap.get(parentId);
			if(rel != null)
			{
				return rel;
			}
		}
		parent_id = parentId.getId();
		note_id = m_noteObject.getChronicleId().getId();
		// Builds a qualification of the form dm_relation where parent_id='<parent id>' and
		// child_id='<note chronicle id>'.
		qual_qry = new StringBuilder("dm_relation where parent_id='");
		qual_qry.append(parent_id).append("'").append(" and child_id='").append(note_id).append("'");
		rel = (IDfRelation)m_noteObject.getSession().getObjectByQualification(qual_qry.toString());
		return rel;
	}

	public void save() throws DfException
	{
		if(m_addList != null)
		{
			for(Iterator it = m_addList.iterator(); it.hasNext();)
			{
				IDfRelation rel = (IDfRelation)it.next();
				rel.save();
			}

		}
		if(m_deleteList != null)
		{
			for(Iterator it = m_deleteList.iterator(); it.hasNext();)
			{
				IDfRelation rel = (IDfRelation)it.next();
				rel.destroy();
			}

		}
	}

	/**
	 * call the constructor providing the note object.
	 */
	private IDfSysObject m_noteObject;
    /**
     * Keyed by parent object id; it holds only relations created by addNote, because relations
     * found by query are never put into it.
     */
    private HashMap<IDfId, IDfRelation> m_relationMap;
	// list of relations to be deleted.
    private List<IDfRelation> m_deleteList;
	// list of relations to be added.
    private List<IDfRelation> m_addList;
}
