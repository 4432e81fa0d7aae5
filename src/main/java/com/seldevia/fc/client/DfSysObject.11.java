package com.seldevia.fc.client;

import com.seldevia.fc.client.content.impl.ContentManager;
import com.seldevia.fc.client.distributed.replica.ReplicaClassInfo;
import com.seldevia.fc.client.distributed.replica.ReplicaMethodBehavior;
import com.seldevia.fc.client.distributed.replica.ReplicaRedirectPolicy;
import com.seldevia.fc.client.impl.IAliasResolution;
import com.seldevia.fc.client.impl.ISysObject;
import com.seldevia.fc.client.impl.objectmanager.IntrinsicObject;
import com.seldevia.fc.client.impl.objectmanager.TypeMechanics;
import com.seldevia.fc.client.impl.session.ISession;
import com.seldevia.fc.client.impl.typeddata.ITypedData;
import com.seldevia.fc.client.impl.util.TransactionalFunctorWithRetry;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfTime;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;
import com.seldevia.fc.impl.util.Functor;
import com.seldevia.fc.impl.util.StringUtil;
import com.seldevia.vdm.impl.ContainmentManager;

@IntrinsicObject
@ReplicaClassInfo(helperName = "com.seldevia.fc.client.distributed.replica.impl.ReplicaSysObjectHelper", extrasInterface = "com.seldevia.fc.client.distributed.replica.impl.IReplicaSysObjectExtras", extrasTemplate = "com.seldevia.fc.client.distributed.replica.impl.__SysObjectReplicaExtras__")
public class DfSysObject extends DfPersistentObject implements ISysObject,
		IAliasResolution, IDfSysObjectInternal, IDfSysObjectRetention {
	private ContainmentManager m_containmentManager;

	@ReplicaMethodBehavior(value = ReplicaRedirectPolicy.SPECIAL, runtimeTest = "true")
	@Visibility(visibility = VisibilityType.PUBLIC)
	protected synchronized IDfId doCheckin(boolean keepLock,
			String versionLabels, String oldCompoundArchValue,
			String oldSpecialAppValue, String newCompoundArchValue,
			String newSpecialAppValue, Object[] extensions) throws DfException {
		try {
			ISysObject newObject = doCheckinImpl(keepLock, versionLabels,
					oldCompoundArchValue, oldSpecialAppValue,
					newCompoundArchValue, newSpecialAppValue);
			return newObject.getObjectId();
		} catch (final DfException e) {
			// Any failure may leave the cached attributes out of step with the repository, so a
			// refresh is requested before rethrowing. Only DfException and RuntimeException are
			// caught; Errors pass through without a refresh.
			this.requestDelayedDataRefresh();
			throw e;
		} catch (final RuntimeException e) {
			this.requestDelayedDataRefresh();
			throw e;
		}

	}

	private ISysObject doCheckinImpl(boolean keepLock, String versionLabels,
			String oldCompoundArchValue, String oldSpecialAppValue,
			String newCompoundArchValue, String newSpecialAppValue)
			throws DfException, DfSysObjectException {
		String lockOwner = getLockOwner();
		// Check-in needs a non-empty lock owner that exactly matches the session's login user. Any
		// other case falls through to the not-checked-out exception at the end.
		if ((!(StringUtil.isEmptyOrNull(lockOwner)))
				&& (lockOwner.equals(getObjectSession().getLoginUserName()))) {
			// These extended-data entries are set before the new version is built. Optional values
			// that are null or empty are skipped rather than stored.
			getExtendedData().setString("_SESSION_ALIAS_SET_",
					getObjectSession().getAliasSet());
			getExtendedData().setBoolean("_KEEP_LOCK_", keepLock);
			if (!(StringUtil.isEmptyOrNull(oldCompoundArchValue)))
				getExtendedData().setString("_COMP_ARCH_OLD_",
						oldCompoundArchValue);
			if (!(StringUtil.isEmptyOrNull(oldSpecialAppValue)))
				getExtendedData().setString("_SPEC_APP_OLD_",
						oldSpecialAppValue);
			if (!(StringUtil.isEmptyOrNull(newCompoundArchValue)))
				getExtendedData().setString("_COMP_ARCH_NEW_",
						newCompoundArchValue);
			if (!(StringUtil.isEmptyOrNull(newSpecialAppValue)))
				getExtendedData().setString("_SPEC_APP_NEW_",
						newSpecialAppValue);

			// With no labels given, the new version is labelled "CURRENT".
			if (StringUtil.isEmptyOrNull(versionLabels))
				addLabel("CURRENT", false);
			else
				addLabels(versionLabels, false);

			ContentManager contentManager = getContentManager();
			// Virtual documents always use getContainmentManager(). Other objects use the field,
			// which may be null; then the containment steps are skipped.
			ContainmentManager containmentManager = isVirtualDocument() ? getContainmentManager()
					: this.m_containmentManager;

			// Preparation runs outside the retried transaction, so every retry of the functor
			// reuses the same retainUntil value and the same prepared managers.
			IDfTime retainUntil = contentManager.prepareForCheckin();
			if (containmentManager != null)
				containmentManager.prepareForCheckin();

			getObjectFactory().onCheckinObject(this);
			markAspectDataModified();

			// Builds the new version and copies content, relations and containment in one retried transaction
			ISysObject newObject = (ISysObject) evaluateUnderTransactionWithDeadlockRetry(new Functor() {
				@Override
				public Object evaluate() throws DfException {
					ITypedData data = DfSysObject.access$100(DfSysObject.this, retainUntil);
					ISysObject newObject = (ISysObject) DfSysObject.this.getObjectManager()
							.makeObject(data);

					if (contentManager != null)
						contentManager.checkin(newObject);
					((ISession) DfSysObject.this.getSession())
							.getDocbaseApi().relationCopy(
									DfSysObject.this.getObjectId(), newObject
											.getObjectId());

					if (containmentManager != null)
						containmentManager.checkin(newObject);
					return newObject;
				}
			});

			// Only a new version with a non-null policy id gets its own refresh request. This
			// object is always refreshed.
			if (!(newObject.getPolicyId().equals(DfId.DF_NULLID)))
				newObject.requestDelayedDataRefresh();

			requestDelayedDataRefresh();
			return newObject;
		}

		throw DfSysObjectException.newNotCheckedOutException(this);
	}

	private Object evaluateUnderTransactionWithDeadlockRetry(Functor functor)
			throws DfException {
		Functor retryFunctor = new TransactionalFunctorWithRetry(
				getObjectSession(), functor, isNew());

		return retryFunctor.evaluate();
	}

	private String getCheckinMethod() {
		return TypeMechanics.getInstance(getObjectId()).getCheckinMethod();
	}

	public boolean isCheckedOut() throws DfException {
		return (!(StringUtil.isEmptyOrNull(getLockOwner())));
	}

	public boolean isCheckedOutBy(String userName) throws DfException {
		// A null or empty name means the current login user.
		if (StringUtil.isEmptyOrNull(userName))
			userName = getObjectSession().getLoginUserName();
		return getLockOwner().equals(userName);
	}

	public void prune(boolean keepLabels) throws DfException {
		doPrune(keepLabels, NO_ARGS);
	}
}
