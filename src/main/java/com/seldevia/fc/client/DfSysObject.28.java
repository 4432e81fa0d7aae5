package com.seldevia.fc.client;

import com.seldevia.fc.client.distributed.replica.ReplicaClassInfo;
import com.seldevia.fc.client.impl.IAliasResolution;
import com.seldevia.fc.client.impl.ISysObject;
import com.seldevia.fc.client.impl.objectmanager.IntrinsicObject;
import com.seldevia.fc.client.impl.typeddata.ITypedData;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;

@IntrinsicObject
@ReplicaClassInfo(
		helperName = "com.seldevia.fc.client.distributed.replica.impl.ReplicaSysObjectHelper",
		extrasInterface = "com.seldevia.fc.client.distributed.replica.impl.IReplicaSysObjectExtras",
		extrasTemplate = "com.seldevia.fc.client.distributed.replica.impl.__SysObjectReplicaExtras__"
		)
public class DfSysObject extends DfPersistentObject
implements ISysObject, IAliasResolution, IDfSysObjectInternal, IDfSysObjectRetention
{
	public void collectRetainers(ITypedData collectedInto)
	throws DfException
	{
		// Newly attached retainers come first, then existing i_retainer_id values, so the output
		// list can repeat an id present in both.
		int value = getNewRetainerCount();
		for (int i = 0; i < value; i++) {
			collectedInto.appendId("_NEW_ATTACHED_RETAINER_ID_", getNewRetainer(i));
		}
		value = getRetainerCount();
		for (int i = 0; i < value; i++) {
			if (!(findRetainerId("_NEW_REMOVED_RETAINER_ID_", getRetainerId(i)))) {
				collectedInto.appendId("_NEW_ATTACHED_RETAINER_ID_", getRetainerId(i));
			}
		}
		// Swapped-in and swapped-out ids are single values, copied with setId rather than
		// appended.
		if (getExtendedData().hasAttr("_NEW_SWAPPED_IN_RETAINER_ID_")) {
			collectedInto.setId("_NEW_SWAPPED_IN_RETAINER_ID_", getExtendedData().getId("_NEW_SWAPPED_IN_RETAINER_ID_"));
		}
		if (getExtendedData().hasAttr("_NEW_SWAPPED_OUT_RETAINER_ID_"))
			collectedInto.setId("_NEW_SWAPPED_OUT_RETAINER_ID_", getExtendedData().getId("_NEW_SWAPPED_OUT_RETAINER_ID_"));
	}

	private int getNewRetainerCount()
	throws DfException
	{
		int value;
		// An absent attribute counts as zero retainers.
		if (getExtendedData().hasAttr("_NEW_ATTACHED_RETAINER_ID_"))
			value = getExtendedData().getValueCount("_NEW_ATTACHED_RETAINER_ID_");
		else {
			value = 0;
		}
		return value;
	}

	private IDfId getNewRetainer(int position)
	throws DfException
	{
		return getExtendedData().getRepeatingId("_NEW_ATTACHED_RETAINER_ID_", position);
	}

	public int getRetainerCount()
	throws DfException
	{
		return getValueCount("i_retainer_id");
	}

	public IDfId getRetainerId(int position)
	throws DfException
	{
		return getRepeatingId("i_retainer_id", position);
	}

	private int findRetainerId(IDfId retainerId)
	throws DfException
	{
		return findId("i_retainer_id", retainerId);
	}

	public void onObjectRetained()
	throws DfException
	{
	}

	public boolean isObjectUnderRetention()
	throws DfException
	{
		boolean retVal = false;

		// A deleted object is never reported as retained, and no retainer is loaded for it.
		if (getBoolean("i_is_deleted") == false) {
			int limit = getRetainerCount();
			// One retainer is loaded per step, and the loop stops at the first match.
			for (int i = 0; i < limit; i++) {
				IDfId retainerId = getRetainerId(i);
				IDfRetainer retainer = (IDfRetainer)getObjectSession().getObject(retainerId);

				if (retainer.getRetentionStatus() != 2) {
					retVal = true;
					break;
				}
			}
		}
		return retVal;
	}

	public boolean isObjectUnderRetentionHold()
	throws DfException
	{
		boolean retVal = false;

		if (getBoolean("i_is_deleted") == false) {
			int limit = getRetainerCount();
			for (int i = 0; i < limit; i++) {
				IDfId retainerId = getRetainerId(i);
				IDfRetainer retainer = (IDfRetainer)getObjectSession().getObject(retainerId);

				// Both checks must hold for the same retainer.
				if ((retainer.getRetentionStatus() != 2) && (retainer
						.getAgingMethod() == 2)) {
					retVal = true;
					break;
				}
			}
		}

		return retVal;
	}

	public void setACLForMirror(boolean useExistingMirrorACL, IDfACL dfacl)
	throws DfException
	{
		ITypedData td = getExtendedData();
		if (useExistingMirrorACL) {
			setACLDomain(dfacl.getDomain());
			setACLName(dfacl.getObjectName());
		} else {
			// Accessors are read from last to first, so the appended lists hold them in reverse
			// order. Each pass appends one value to every _ACC_ list, keeping entry i of each list
			// for the same accessor.
			for (int i = dfacl.getAccessorCount() - 1; i >= 0; i--) {
				td.appendInt("_ACC_OPERATION_", 1);
				td.appendString("_ACC_NAME_", dfacl
						.getAccessorName(i));
				td.appendInt("_ACC_PERMIT_", dfacl
						.getAccessorPermit(i));
				td.appendBoolean("_ACC_ISGROUP_", dfacl.isGroup(i));
				td.appendInt("_ACC_XPERMIT_", dfacl
						.getAccessorXPermit(i));
				td.appendInt("_ACC_PERMIT_TYPE_", dfacl
						.getAccessorPermitType(i));
				td.appendString("_ACC_APPLICATION_PERMIT_", dfacl
						.getAccessorApplicationPermit(i));
			}
			// Without an existing mirror ACL, the ACL domain and name are cleared and only the
			// queued accessor entries carry the permissions.
			setACLDomain("");
			setACLName("");
		}
		// Both branches clear the modified flags of the three permit attributes.
		setModified("owner_permit", false);
		setModified("group_permit", false);
		setModified("world_permit", false);
	}

	public boolean isTransferableFromAcs(String format, int page, String pageModifier)
	throws DfException
	{
		return doCanBypassDfcForOutboundContent(
				format, page, pageModifier, NO_ARGS);
	}
}
