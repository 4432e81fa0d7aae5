package com.seldevia.fc.client;
import com.seldevia.fc.client.distributed.replica.ReplicaClassInfo;
import com.seldevia.fc.client.distributed.replica.ReplicaMethodBehavior;
import com.seldevia.fc.client.distributed.replica.ReplicaRedirectPolicy;
import com.seldevia.fc.client.impl.IAliasResolution;
import com.seldevia.fc.client.impl.ISysObject;
import com.seldevia.fc.client.impl.objectmanager.IntrinsicObject;
import com.seldevia.fc.client.impl.typeddata.ITypedData;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;

@IntrinsicObject
@ReplicaClassInfo(helperName = "com.seldevia.fc.client.distributed.replica.impl.ReplicaSysObjectHelper", extrasInterface = "com.seldevia.fc.client.distributed.replica.impl.IReplicaSysObjectExtras", extrasTemplate = "com.seldevia.fc.client.distributed.replica.impl.__SysObjectReplicaExtras__")
public class DfSysObject extends DfPersistentObject implements
		ISysObject, IAliasResolution, IDfSysObjectInternal,
		IDfSysObjectRetention {

	/* Maps an ACL default name (case-insensitive) to its numeric code. */
	private int convertToAclDefaultNumber(String defaultAssignment)
			throws DfSysObjectException {
		// This 0 is never returned, because every unmatched name throws.
		int val = 0;
		if (defaultAssignment.equalsIgnoreCase("FOLDER")) {
			val = 1;
		} else if (defaultAssignment.equalsIgnoreCase("TYPE")) {
			val = 2;
		} else if (defaultAssignment.equalsIgnoreCase("USER")) {
			val = 3;
		} else if (defaultAssignment.equalsIgnoreCase("NONE")) {
			val = 4;
		} else {
			throw DfSysObjectException.newInvalidSourceException(this,
					defaultAssignment);
		}
		return val;
	}

	public void revertACL() throws DfException {
        this.revertEx(true);
    }

	@Override
	@Visibility(visibility = VisibilityType.PUBLIC)
	protected void doRevert(boolean aclOnly, Object[] extendedArgs)
			throws DfException {

		// An ACL-only revert discards just the locally queued ACL entries and never calls the
		// superclass revert, so other modified attributes keep their values.
		if (aclOnly) {
			removeAllAclOperationEntries();
		} else {
			super.doRevert(aclOnly, extendedArgs);
		}

	}

	private synchronized void removeAllAclOperationEntries() throws DfException {
		// The presence of _ACC_OPERATION_ gates clearing all six pending-ACL attributes, so they
		// are always dropped together and none survives alone.
		if (getExtendedData().hasAttr("_ACC_OPERATION_")) {
			getExtendedData().removeAll("_ACC_OPERATION_");
			getExtendedData().removeAll("_ACC_NAME_");
			getExtendedData().removeAll("_ACC_PERMIT_TYPE_");
			getExtendedData().removeAll("_ACC_PERMIT_");
			getExtendedData().removeAll("_ACC_XPERMIT_");
			getExtendedData().removeAll("_ACC_APPLICATION_PERMIT_");
		}
	}

	public boolean getAclRefValid() throws DfException {

		// On a repository that is not an ACL docbase, the reference is never reported valid,
		// whatever is pending.
		if (getObjectSession().isACLDocbase()) {
			if (isAclChangePending()) {
				return false;
			}
			return true;
		}
		return false;
	}

    private boolean isAclChangePending()
            throws DfException
    {
        ITypedData curData = getData(false);
        if(curData.isModified("group_name"))
            return true;
        if(curData.isModified("owner_permit"))
            return true;
        if(curData.isModified("group_permit"))
            return true;
        if(curData.isModified("world_permit"))
            return true;
        // The attribute can exist with no values, so an empty list is not a pending change.
        if(getExtendedData().hasAttr("_ACC_OPERATION_") && getExtendedData().getValueCount("_ACC_OPERATION_") > 0)
            return true;
        return isAclDefaultChangePending();
    }

	private boolean isAclDefaultChangePending() throws DfException {
		// A stored default of 0 means no pending default change. convertToAclDefaultNumber only
		// yields 1 to 4, so any code it produced counts as pending.
		return (getExtendedData().hasAttr("_ACL_DEFAULT_"))&&(getExtendedData().getInt("_ACL_DEFAULT_") != 0);
	}

	private boolean isAclDomainOrNameChangePending() throws DfException {
		return (isModified("acl_domain")) || (isModified("acl_name"));
	}

	@ReplicaMethodBehavior(ReplicaRedirectPolicy.ON_GLOBAL_CHANGE)
	public IDfFormat getFormat() throws DfException {
		return getObjectSession().getFormat(getContentType());
	}

	public void decrementPageCount() throws DfException {
		decrementIntInternal("r_page_cnt");
	}

	public void incrementPageCount() throws DfException {
		incrementIntInternal("r_page_cnt");
	}

	@ReplicaMethodBehavior(value = ReplicaRedirectPolicy.NEVER, allowOperation = false)
	public void setPageCount(int pageCount) throws DfException {
		// Zero pages is allowed; only negative counts are rejected, before anything is written.
		if (pageCount < 0) {
			throw new IllegalArgumentException("Invalid page count "
					+ pageCount);
		}
		setIntInternal("r_page_cnt", pageCount);
	}
}
