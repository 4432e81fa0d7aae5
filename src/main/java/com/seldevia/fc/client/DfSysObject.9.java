package com.seldevia.fc.client;
import com.seldevia.fc.client.distributed.replica.ReplicaClassInfo;
import com.seldevia.fc.client.impl.IAliasResolution;
import com.seldevia.fc.client.impl.ISysObject;
import com.seldevia.fc.client.impl.objectmanager.IntrinsicObject;
import com.seldevia.fc.client.impl.session.ISession;
import com.seldevia.fc.client.impl.typeddata.ITypedData;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.impl.util.reflection.proxy.IProxyHandler;
import java.util.Set;

import org.aspectj.lang.JoinPoint;

@IntrinsicObject
@ReplicaClassInfo(helperName = "com.seldevia.fc.client.distributed.replica.impl.ReplicaSysObjectHelper", extrasInterface = "com.seldevia.fc.client.distributed.replica.impl.IReplicaSysObjectExtras", extrasTemplate = "com.seldevia.fc.client.distributed.replica.impl.__SysObjectReplicaExtras__")
public class DfSysObject extends DfPersistentObject
		implements ISysObject, IAliasResolution, IDfSysObjectInternal, IDfSysObjectRetention {
	private boolean m_disallowRelockFlag;
	private static final Set<String> s_excludeSetForCopy;

	protected void copyRelevantData(ISysObject copy) throws DfException {
		copy.getData(true).copyValuesFrom(getData(false), s_excludeSetForCopy);
	}

	private void copyExtendedData(ISysObject target) throws DfException {
		ITypedData extData = getExtendedData();
		// Clones so the copy never shares the source's extended data.
		target.setExtendedData((ITypedData) extData.clone());
	}

	private void intelligentlyCopySecurity(ISysObject copy) throws DfException {
		// Unless the owner was explicitly changed, the copy is owned by the user of the copy's
		// session.
		if (isModified("owner_name")) {
			copy.setOwnerName(getOwnerName());
		} else {
			ISession session = copy.getObjectSession();
			copy.setOwnerName(session.getUser(null).getUserName());
		}
		if (isModified("owner_permit")) {
			copy.setOwnerPermit(getOwnerPermit());
		}
		if (isModified("world_permit")) {
			copy.setWorldPermit(getWorldPermit());
		}
		if (isModified("group_permit")) {
			copy.setGroupPermit(getGroupPermit());
		}
		if (!isAclDefaultChangePending())
			if ((!getOwnerName().equals(copy.getOwnerName())) && (!isAclDomainOrNameChangePending())) {
				copy.getExtendedData().setString("_ACL_DOMAIN_", getACLDomain());
				copy.getExtendedData().setString("_ACL_NAME_", getACLName());
				copy.setACLDomain(getACLDomain());
				copy.setACLName(getACLName());
			} else if (getObjectSession() == copy.getObjectSession()) {
				copy.setACLDomain(getACLDomain());
				copy.setACLName(getACLName());
			}
	}

	private void fixupPolicy(ISysObject copyProxy) throws DfException {
		if (isRemoteOrReplicaPolicy(copyProxy.getObjectSession())) {
			DfSysObject copy = (DfSysObject) ((IProxyHandler) copyProxy).____getImp____();
			// With a remote or replica policy the copy loses its policy and alias set, and both
			// state fields are reset to -1.
			copy.setIdInternal("r_policy_id", DfId.DF_NULLID);
			copy.setIdInternal("r_alias_set_id", DfId.DF_NULLID);
			copy.setIntInternal("r_resume_state", -1);
			copy.setIntInternal("r_current_state", -1);
		}
	}

	private boolean isRemoteOrReplicaPolicy(ISession destinationSession) throws DfException {
		// No policy means nothing to fix up; a foreign policy id returns true without fetching the
		// policy.
		if (getPolicyId().isNull())
			return false;
		if (isForeignId(destinationSession, getPolicyId()))
			return true;
		IDfPolicy policy = (IDfPolicy) destinationSession.getObject(getPolicyId());
		return policy.isReplica();
	}

	/**
	 * An id is foreign when its numeric docbase id differs from the session's docbase id.
	 */
	private static boolean isForeignId(ISession session, IDfId id) throws DfException {
		return session.getDocbase().getId() != id.getNumericDocbaseId();
	}

	private void fixupFolderIds(ISysObject copyProxy) throws DfException {
		DfSysObject copy = (DfSysObject) ((IProxyHandler) copyProxy).____getImp____();
		// Park links to folders of other docbases in the extended data
		for (int i = copy.getValueCount("i_folder_id") - 1; i >= 0; i--) {
			IDfId folderId = copy.getFolderId(i);
			// A folder with a pending unlink recorded under _NEW_UNLINK_ID_ keeps that link rather
			// than having it parked.
			if ((isForeignId(copy.getObjectSession(), folderId)) && (!isUnlinkPending(copy, folderId))) {
				copy.getExtendedData().appendId("_DIST_FOLDER_LINK_", folderId);
				copy.removeInternal("i_folder_id", i);
				// Each parked link drops the reference count by one, and each restored link below
				// adds one back, so parking then restoring leaves it unchanged.
				decrementIntInternal("i_reference_cnt");
			}
		}
		// Restore parked links that are local to the copy's docbase
		ITypedData extendedData = copy.getExtendedData();
		// Also walks backwards, since matching entries are removed from _DIST_FOLDER_LINK_ while
		// iterating.
		for (int i = extendedData.getValueCount("_DIST_FOLDER_LINK_") - 1; i >= 0; i--) {
			IDfId folderId = extendedData.getRepeatingId("_DIST_FOLDER_LINK_", i);
			if (!isForeignId(copy.getObjectSession(), folderId)) {
				copy.appendIdInternal("i_folder_id", folderId);
				incrementIntInternal("i_reference_cnt");
				extendedData.remove("_DIST_FOLDER_LINK_", i);
			}
		}
	}

	private boolean isUnlinkPending(ISysObject copy, IDfId folderId) throws DfException {
		boolean result = false;
		if ((copy instanceof IDfFolder)) {
			result = copy.getExtendedData().findId("_NEW_UNLINK_ID_", folderId) >= 0;
		}
		return result;
	}

	public final void checkout() throws DfException {
		checkoutEx(null, null, null);
	}

	public IDfId checkoutEx(String versionLabel, String compoundArchValue, String specialAppValue) throws DfException {
		return doCheckout(versionLabel, compoundArchValue, specialAppValue, NO_ARGS);
	}

	public void setDisallowRelockFlag(boolean flag) {
		m_disallowRelockFlag = flag;
	}

	private static final JoinPoint.StaticPart ajc$tjp_30;
	private static final JoinPoint.StaticPart ajc$tjp_31;
	private static final JoinPoint.StaticPart ajc$tjp_32;
	private static final JoinPoint.StaticPart ajc$tjp_33;
	private static final JoinPoint.StaticPart ajc$tjp_34;
	private static final JoinPoint.StaticPart ajc$tjp_35;
	private static final JoinPoint.StaticPart ajc$tjp_36;
	private static final JoinPoint.StaticPart ajc$tjp_37;
	private static final JoinPoint.StaticPart ajc$tjp_38;
	private static final JoinPoint.StaticPart ajc$tjp_39;
	private static final JoinPoint.StaticPart ajc$tjp_40;
}
