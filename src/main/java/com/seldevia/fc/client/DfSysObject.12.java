package com.seldevia.fc.client;
import com.seldevia.fc.client.distributed.replica.ReplicaClassInfo;
import com.seldevia.fc.client.distributed.replica.ReplicaMethodBehavior;
import com.seldevia.fc.client.distributed.replica.ReplicaRedirectPolicy;
import com.seldevia.fc.client.impl.IAliasResolution;
import com.seldevia.fc.client.impl.objectmanager.IntrinsicObject;
import com.seldevia.fc.client.impl.objectmanager.TypeMechanics;
import com.seldevia.fc.client.impl.typeddata.ITypedData;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;
import com.seldevia.fc.impl.util.StringUtil;

@IntrinsicObject
@ReplicaClassInfo(helperName = "com.seldevia.fc.client.distributed.replica.impl.ReplicaSysObjectHelper", extrasInterface = "com.seldevia.fc.client.distributed.replica.impl.IReplicaSysObjectExtras", extrasTemplate = "com.seldevia.fc.client.distributed.replica.impl.__SysObjectReplicaExtras__")

/**
 * DfSysobject contains the methods for Documentum objects. It implements all the
 * operations for the Dfc/DfSysobjects
 */
public class DfSysObject extends DfPersistentObject implements
		com.seldevia.fc.client.impl.ISysObject, IAliasResolution,
		IDfSysObjectInternal, IDfSysObjectRetention {

	@Visibility(visibility = VisibilityType.PUBLIC)
	protected void doPrune(boolean fVersionLabels, Object[] args)
			throws DfException {
		if (isNew()) {
			markObjectDeleted();
			return;
		}
		boolean fSucess = getDocbaseApi().paramatarizedPrune(getPruneMethod(),
				getObjectId(), fVersionLabels);
		if (fSucess) {
			if (fVersionLabels)
				flushObjectFromCache();
			else
				markObjectDeleted();
		}
	}

	private String getPruneMethod() {
		return TypeMechanics.getInstance(getObjectId()).getPruneMethod();
	}

	public void destroyAllVersions() throws DfException {
		doDestroyAllVersions(NO_ARGS);
	}

	@Visibility(visibility = VisibilityType.PUBLIC)
	protected void doDestroyAllVersions(Object[] args) throws DfException {
		IDfSysObject so = (IDfSysObject) getObjectSession().getObject(
				getIdRaw("i_chronicle_id"));
		so.prune(false);
		markObjectDeleted();
	}

	public void forceDelete(String cabinetId) throws DfException {
		destroyEx2(true, cabinetId);
	}

	public void forceDeleteSharedParentWithChildren(
			boolean fRetainReplicaContent, String cabinet) throws DfException {
		destroyEx3(fRetainReplicaContent, cabinet, true);
	}

	public IDfCollection getVersions(String attr) throws DfException {
		if (StringUtil.isEmptyOrNull(attr))
			attr = "r_version_label,r_modify_date,r_modifier,log_entry,object_name,r_object_type,a_content_type,r_lock_owner,r_link_cnt,r_object_id,i_is_replica";
		String dql = "select " + attr + " from " + getTypeName()
				+ " (all) where i_chronicle_id_i = " + "id('" + getChronicleId()
				+ "') order by r_modify_date desc,r_object_id";
		DfQuery query = new DfQuery(dql);
		return query.execute(getObjectSession(), 0);
	}

	public IDfVersionPolicy getVersionPolicy() throws DfException {
		return new DfVersionPolicy(this);
	}

	public IDfId branch(String versionLabels) throws DfException {
		return doBranch(versionLabels, NO_ARGS);
	}

	private String getBranchMethod() {
		return TypeMechanics.getInstance(getObjectId()).getBranchMethod();
	}

	@Visibility(visibility = VisibilityType.PUBLIC)
	@ReplicaMethodBehavior(value = ReplicaRedirectPolicy.SPECIAL, runtimeTest = "true")
	protected IDfId doBranch(String versionLabels, Object[] args)
			throws DfException {
		getObjectFactory().onCheckinObject(this);
		markAspectDataModified();
		ITypedData td = getDocbaseApi().parameterizedBranch(getBranchMethod(),
				getObjectId(), getChronicleId(), getTypeName(), versionLabels);
		getObjectSession().flushObject(getObjectId());
		return td.getObjectId();
	}

	public void mark(String label) throws DfException {
		doMark(label, NO_ARGS);
	}

	@ReplicaMethodBehavior(ReplicaRedirectPolicy.ALWAYS)
	@Visibility(visibility = VisibilityType.PUBLIC)
	protected void doMark(String versionLabels, Object[] args)
			throws DfException {
		addLabels(versionLabels, true);
	}
}
