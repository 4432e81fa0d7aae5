package com.seldevia.fc.client.relationship.impl;

import com.seldevia.com.DfSmartClientX;
import com.seldevia.com.IDfSmartClientX;
import com.seldevia.fc.client.DfQuery;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfQuery;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.client.relationship.IDfObjectIdentity;
import com.seldevia.fc.client.relationship.IDfResourceIterator;
import com.seldevia.fc.client.relationship.internal.DfRelationshipExceptions;
import com.seldevia.fc.client.relationship.internal.IDeferredUpdates;
import com.seldevia.fc.client.relationship.internal.IRelationship;
import com.seldevia.fc.common.DfDocbaseConstants;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * Persist by linking the target to the source by I_FOLDER_ID.
 * This class keeps no instance specific data, and is therefore fully concurrent/thread-safe.
 *</p>
 */
public final class FolderRelationship implements IRelationship
{

  /**
   * <p>Creates new instance.</p>
   */
  public FolderRelationship()
  {
  }

  /**
   * @see IRelationship#relate(IDfSession, boolean, IDfId, IDfObjectIdentity, Map)
   */
  public IDeferredUpdates relate(
      IDfSession session,
      boolean outbound,
      IDfId fromId,
      IDfObjectIdentity toId,
      Map<String, Object> linkData)
      throws DfException
  {
      assert session != null;
      assert fromId != null;
      assert !fromId.isNull();
      assert toId != null;

      // either null or empty link info supported
      if (linkData != null && linkData.size() > 0) {
          throw DfRelationshipExceptions.relationshipDoesntSupportLinkData();
      }

      // Resolved before toId is compared with fromId or fetched as an object.
      toId.resolve(session);

      IDfId folderId = getFolderId(fromId, toId, outbound);
      // Whichever id is not the folder is the member; only the member is changed and saved, the
      // folder never is.
      IDfId memberId = folderId.equals(fromId) ? toId : fromId;
      IDfSysObject member = (IDfSysObject) session.getObject(memberId);
      // Changes the member in memory only; it is persisted when the returned updates are
      // committed.
      member.link(folderId.getId());

      return new DeferredUpdates().save(member);
  }

  /**
   * @see IRelationship#unrelate(IDfSession, boolean, IDfId, IDfObjectIdentity)
   */
  public IDeferredUpdates unrelate(
      IDfSession session,
      boolean outbound,
      IDfId fromId,
      IDfObjectIdentity toId)
      throws DfException
  {
      assert session != null;
      assert fromId != null;
      assert !fromId.isNull();
      assert toId != null;
      assert !toId.isNull();

      toId.resolve(session);

      IDfId folderId = getFolderId(fromId, toId, outbound);
      IDfId memberId = folderId.equals(fromId) ? toId : fromId;
      IDfSysObject member = (IDfSysObject) session.getObject(memberId);
      member.unlink(folderId.getId());

      return new DeferredUpdates().save(member);
  }

  /**
   * @see IRelationship#unrelateAll(IDfSession, boolean, IDfId)
   */
  public IDeferredUpdates unrelateAll(IDfSession session, boolean outbound, IDfId fromId)
      throws DfException
  {
      assert session != null;
      assert fromId != null;
      assert !fromId.isNull();

      // if it's a folder, we disconnect all objects in it;
      // otherwise we disconnect the object from all folders
      IDfId folderId = getFolderId(fromId, null, outbound);
      // folderId is null exactly when outbound is false, so fromId is then treated as a member
      // rather than a folder.
      return (folderId != null) ? unlinkMembersFromFolder(session, folderId)
              : unlinkMemberFromFolders(session, fromId);
  }

  /**
   * @see IRelationship#getAllRelated(IDfSession, boolean, IDfId)
   */
  public IDfResourceIterator<IDfObjectIdentity> getAllRelated(
      IDfSession session,
      boolean outbound,
      IDfId fromId)
      throws DfException
  {
      assert session != null;
      assert fromId != null;
      assert !fromId.isNull();

      // if it's a folder, we fetch all objects in it;
      // otherwise we fetch all folders of the object
      IDfId folderId = getFolderId(fromId, null, outbound);
      return (folderId != null) ? getMembersOfFolder(session, folderId)
              : getFoldersForMember(session, fromId);
  }

  /**
   * @see IRelationship#getLinkData(IDfSession, boolean, IDfId, IDfObjectIdentity)
   */
  public Map<String, Object> getLinkData(
      IDfSession session,
      boolean outbound,
      IDfId fromId,
      IDfObjectIdentity toId)
      throws DfException
  {
      // Always an empty map, since relate rejects any non-empty link data.
      return new HashMap<String, Object>();
  }

  /**
   * @see IRelationship#isRelated(IDfSession, boolean, IDfId, IDfObjectIdentity)
   */
  public boolean isRelated(
      IDfSession session,
      boolean outbound,
      IDfId fromId,
      IDfObjectIdentity candidateId)
      throws DfException
  {
      assert session != null;
      assert fromId != null;
      assert !fromId.isNull();
      assert candidateId != null;

      candidateId.resolve(session);

      IDfId folderId = getFolderId(fromId, candidateId, outbound);
      IDfId memberId = folderId.equals(fromId) ? candidateId : fromId;
      IDfSysObject member = (IDfSysObject) session.getObject(memberId);

      boolean found = false;
      // True only if one of the member's folder ids equals folderId; a member with no folders is
      // never related.
      for (int i = 0; i < member.getFolderIdCount(); i++)
      {
          if (member.getFolderId(i).equals(folderId))
          {
              found = true;
              break;
          }
      }

      return found;
  }

  /**
   * @see IRelationship#willBeModified(IDfSession, boolean)
   */
  public boolean willBeModified(IDfSession session, boolean source)
      throws DfException
  {
      // only the target side is modified
      return !source;
  }

  /**
   * <p>Helper method to unlink a member from all current folders.</p>
   *
   * @param session current session
   * @param memberId member's id
   * @return updates to commit
   * @throws DfException in case of problems
   */
  private DeferredUpdates unlinkMemberFromFolders(
      IDfSession session,
      IDfId memberId)
      throws DfException
  {
      assert session != null;
      assert memberId != null;
      assert !memberId.isNull();

      DeferredUpdates actionable = new DeferredUpdates();
      IDfSysObject member = (IDfSysObject) session.getObject(memberId);
      int count = member.getFolderIdCount();
      // Walks from the last index down, so that removing a folder entry from the member does not
      // shift the entries still to be visited.
      for (int i = count-1; i >= 0; i--)
      {
          IDfId folderId = member.getFolderId(i);
          member.unlink(folderId.getId());
      }
      // A member with no folders is left unsaved, and the result is an empty set of updates.
      if (count > 0)
      {
        actionable.save(member);
      }

      return actionable;
  }

  /**
   * <p>Helper method to unlink all members of a folder.</p>
   *
   * @param session current session
   * @param folderId folder's id
   * @return updates to commit
   * @throws DfException in case of problems
   */
  private DeferredUpdates unlinkMembersFromFolder(
      IDfSession session,
      IDfId folderId)
      throws DfException
  {
      assert session != null;
      assert folderId != null;
      assert !folderId.isNull();

      DeferredUpdates actionable = new DeferredUpdates();

      IDfQuery query = new DfQuery(makeMembersQueryString(folderId));
      IDfCollection col = query.execute(session, IDfQuery.DF_READ_QUERY);
      try
      {
          while (col.next())
          {
              IDfId memberId = col.getId(DfDocbaseConstants.R_OBJECT_ID);
              IDfSysObject member = (IDfSysObject)session.getObject(memberId);
              member.unlink(folderId.getId());
              // One save is queued per member, so a folder with N members yields N deferred saves.
              actionable.save(member);
          }
      }
      finally
      {
          // Closed in finally so the query collection is released even if fetching or unlinking a
          // member throws.
          col.close();
      }

      return actionable;
  }

  /**
   * <p>Helper method to fetch all parent folders for a member.</p>
   *
   * @param session current session
   * @param memberId starting object id
   * @return matching folders' ids
   * @throws DfException in case of problems
   */
  private IDfResourceIterator<IDfObjectIdentity> getFoldersForMember(
      IDfSession session,
      IDfId memberId)
      throws DfException
  {
      assert session != null;
      assert memberId != null;
      assert !memberId.isNull();

      List temp = new ArrayList();
      IDfSysObject member = (IDfSysObject) session.getObject(memberId);
      for (int i=0; i < member.getFolderIdCount(); i++)
      {
          // Folder ids are turned into absolute identities in the member's own folder order, and
          // the list is built before the iterator is returned.
          temp.add(smartClientX.getAbsoluteIdentity(member.getFolderId(i)));
      }
      return new IteratorBasedIdIterator(temp.iterator());
  }

  /**
   * <p>Helper method to fetch all members contained in a folder.</p>
   *
   * @param session current session
   * @param folderId starting folder id
   * @return matching members' ids
   * @throws DfException in case of problems
   */
  private IDfResourceIterator<IDfObjectIdentity> getMembersOfFolder(
      IDfSession session,
      IDfId folderId)
      throws DfException
  {
      assert session != null;
      assert folderId != null;
      assert !folderId.isNull();

      IDfQuery query = new DfQuery(makeMembersQueryString(folderId));
      // The collection is not closed here; it is handed to the returned iterator, which reads rows
      // from it as it is iterated.
      return new CollectionBasedIdIterator(query.execute(session, IDfQuery.DF_READ_QUERY));
  }

  /**
   * Outbound means fromId is the folder and the other side the member; inbound means toId is the
   * folder. With toId null and outbound false this returns null, which callers use to pick the
   * member side.
   */
  private IDfId getFolderId(
      IDfId fromId,
      IDfId toId,
      boolean outbound)
  {
      assert fromId != null;
      assert !fromId.isNull();
      assert toId == null || !toId.isNull();

      return outbound ? fromId : toId;
  }

  private String makeMembersQueryString(IDfId folderId)
  {
      assert folderId != null;
      assert !folderId.isNull();

      StringBuffer buf = new StringBuffer();
      buf.append("select ").append(DfDocbaseConstants.R_OBJECT_ID);
      buf.append(" from ").append(DfDocbaseConstants.DM_SYSOBJECT);
      // "any" matches objects whose repeating folder-id attribute holds folderId in any position,
      // not only the first.
      buf.append(" where any ");
      buf.append(DfDocbaseConstants.I_FOLDER_ID).append("='")
          .append(folderId.getId()).append("'");
      return buf.toString();
  }

  /**
   * Shared by all callers; the class holds no other state.
   */
  static final private IDfSmartClientX smartClientX = new DfSmartClientX();

}
