package com.seldevia.fc.client;

import com.seldevia.fc.client.acs.DfContentTransferCapabilities;
import com.seldevia.fc.client.acs.impl.content.availability.AcsContentAvailability;
import com.seldevia.fc.client.distributed.replica.ReplicaClassInfo;
import com.seldevia.fc.client.distributed.replica.ReplicaMethodBehavior;
import com.seldevia.fc.client.distributed.replica.ReplicaRedirectPolicy;
import com.seldevia.fc.client.impl.IAliasResolution;
import com.seldevia.fc.client.impl.ISysObject;
import com.seldevia.fc.client.impl.objectmanager.IntrinsicObject;
import com.seldevia.fc.common.DfDocbaseConstants;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;

@IntrinsicObject
@ReplicaClassInfo(helperName = "com.seldevia.fc.client.distributed.replica.impl.ReplicaSysObjectHelper", extrasInterface = "com.seldevia.fc.client.distributed.replica.impl.IReplicaSysObjectExtras",
		extrasTemplate = "com.seldevia.fc.client.distributed.replica.impl.__SysObjectReplicaExtras__")
public class DfSysObject extends DfPersistentObject implements ISysObject, IAliasResolution, IDfSysObjectInternal, IDfSysObjectRetention {
	@Override
	public final boolean canBypassDfcForOutboundContent(String formatName, int pageNumber, String pageModifier) throws DfException {
		boolean retCode;
		// Subclasses override the protected hook, so this final wrapper always passes NO_ARGS.
		retCode = doCanBypassDfcForOutboundContent(formatName, pageNumber, pageModifier, NO_ARGS);
		return retCode;
	}

	@Override
	public final boolean canBypassDfcForInboundContent(String formatName, int pageNumber, String pageModifier) throws DfException {
		boolean retCode;
		retCode = doCanBypassDfcForInboundContent(formatName, pageNumber, pageModifier, NO_ARGS);
		return retCode;
	}

	@ReplicaMethodBehavior(ReplicaRedirectPolicy.ON_GLOBAL_CHANGE)
	@Visibility(visibility = VisibilityType.PUBLIC)
	protected boolean doCanBypassDfcForOutboundContent(String fmt, int pageno, String pageModifier, Object[] extendedArgs) throws DfException {
		boolean retCode;
		// Outbound bypass needs all three: not compound, not a reference, and READ transfer
		// capability. The format, page and modifier arguments do not affect the result.
		retCode = !isCompound() && !isReference() && isContentTransferCapabilityEnabled(null, DfContentTransferCapabilities.READ);
		return retCode;
	}

	@ReplicaMethodBehavior(ReplicaRedirectPolicy.ON_GLOBAL_CHANGE)
	@Visibility(visibility = VisibilityType.PUBLIC)
	protected boolean doCanBypassDfcForInboundContent(String fmt, int pageno, String pageModifier, Object[] extendedArgs) throws DfException {
		boolean retCode;
		// Inbound bypass depends only on WRITE transfer capability. Compound and reference state
		// are not checked.
		retCode = isContentTransferCapabilityEnabled(null, DfContentTransferCapabilities.WRITE);
		return retCode;
	}

	@Override
	public String getContentEncryptionMode(String formatName, int pageNo, String pageModifier) throws DfException {
		return doGetContentEncryptionMode(formatName, pageNo, pageModifier, NO_ARGS);
	}

	@Visibility(visibility = VisibilityType.PUBLIC)
	protected String doGetContentEncryptionMode(String formatName, int pageNo, String pageModifier, Object[] extendedArgs) throws DfException {
		// Content in an encrypted store always forces "require". Otherwise the mode comes from the
		// BOCS content availability settings for this object.
		return (isInEncryptedStore(formatName, pageNo, pageModifier)) ? "require" : AcsContentAvailability.getInstance().getBocsEncryptionMode(this);
	}

	/**
	 * Any DfException from the content manager is swallowed and reported as "not encrypted", so
	 * callers never fail here and fall back to the BOCS encryption mode instead.
	 */
	private boolean isInEncryptedStore(String formatName, int pageNo, String pageModifier) throws DfException {
		boolean isInEncryptedStore = false;
		try {
			isInEncryptedStore = getContentManager().isInEncryptedStore(formatName, pageNo, pageModifier);
		} catch (DfException e) {
			isInEncryptedStore = false;
		}
		return isInEncryptedStore;
	}

	// A compound architecture, or any category other than "ignore", marks the object as compound.
	private boolean isCompound() {
		boolean ret = false;
		String compoundArchitecture = getStringUnchecked("a_compound_architecture");
		// A non-empty architecture decides the result before the category is read. A null or empty
		// category leaves the object non-compound.
		if (compoundArchitecture != null && compoundArchitecture.length() > 0) {
			ret = true;
		} else {
			String category = getStringUnchecked(DfDocbaseConstants.A_CATEGORY);
			if (category != null && category.length() > 0) {
				ret = !(category.equalsIgnoreCase("ignore"));
			}
		}
		return ret;
	}

	public boolean areAttributesModifiable() throws DfException {
		CombinedPermitData cperm = getPermitData(null);
		boolean ischeckedout = false;
		// Modifiable only when the permit has version access and the object is neither immutable
		// nor frozen. The lock owner must also be empty or equal to the session's login user.
		if (cperm.hasVersion() && !this.isImmutable() && !this.isFrozen()) {
			String lockOwner = this.getLockOwner();
			IDfSession session = getObjectSession();
			ischeckedout = (lockOwner.equals("")) || (lockOwner.equals(session.getLoginUserName()));
		}
		return ischeckedout;
	}
}
