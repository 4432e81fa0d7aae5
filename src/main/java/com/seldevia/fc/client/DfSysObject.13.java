package com.seldevia.fc.client;

import com.seldevia.fc.client.distributed.replica.ReplicaClassInfo;
import com.seldevia.fc.client.distributed.replica.ReplicaMethodBehavior;
import com.seldevia.fc.client.distributed.replica.ReplicaRedirectPolicy;
import com.seldevia.fc.client.impl.IAliasResolution;
import com.seldevia.fc.client.impl.IFolder;
import com.seldevia.fc.client.impl.IPersistentObject;
import com.seldevia.fc.client.impl.ISysObject;
import com.seldevia.fc.client.impl.objectmanager.IntrinsicObject;
import com.seldevia.fc.client.impl.typeddata.Attribute;
import com.seldevia.fc.client.impl.typeddata.ValueLengthException;
import com.seldevia.fc.client.impl.util.VersionLabel;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfPreferences;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;
import com.seldevia.fc.impl.util.StringUtil;
import java.util.StringTokenizer;
import java.util.Vector;

@IntrinsicObject
@ReplicaClassInfo(helperName = "com.seldevia.fc.client.distributed.replica.impl.ReplicaSysObjectHelper", extrasInterface = "com.seldevia.fc.client.distributed.replica.impl.IReplicaSysObjectExtras", extrasTemplate = "com.seldevia.fc.client.distributed.replica.impl.__SysObjectReplicaExtras__")
public class DfSysObject extends DfPersistentObject implements ISysObject,
		IAliasResolution, IDfSysObjectInternal, IDfSysObjectRetention {
	private void addLabels(String commaDelimitedLabelList, boolean audit)
			throws DfException {
		assert commaDelimitedLabelList != null;
		// StringTokenizer skips empty tokens, so "a,,b" adds a and b. Surrounding spaces are kept
		// as part of the label.
		StringTokenizer tokener = new StringTokenizer(
				commaDelimitedLabelList, ",");
		while (tokener.hasMoreTokens()) {
			addLabel(tokener.nextToken(), audit);
		}
	}

	private void addLabel(String labelString, boolean audit) throws DfException {
		if (!(StringUtil.isEmptyOrNull(labelString))) {
			VersionLabel label = new VersionLabel(labelString);
			// Implicit labels are rejected unless they are major implicit ones.
			if (label.isImplicit() && !(label.isMajorImplicit())) {
				throw DfSysObjectException.newInternalLabelException(this,
						label.toString());
			}
			// The pending-label attribute is created on first use, with the same length as
			// r_version_label so values that fit there also fit here.
			if (!(getExtendedData().hasAttr("_ADD_LABEL_"))) {
				getExtendedData().addAttr("_ADD_LABEL_", true, 2,
						getAttr("r_version_label").getLength());
			}
			appendLabelToExtendedData(label.toString());
			// One audit mark is appended per label added, not one per call.
			if (audit) {
				getExtendedData().appendBoolean("_E_MARK_", true);
			}
		}
	}

	private void appendLabelToExtendedData(String label) throws DfException {
		try {
			// Duplicates are skipped, so adding the same label twice leaves one pending entry.
			int which = getExtendedData().findString("_ADD_LABEL_", label);
			if (which < 0)
				getExtendedData().appendString("_ADD_LABEL_", label);
		} catch (ValueLengthException e) {
			// With truncation enabled, a warning is queued and the label is retried cut to the
			// allowed length. Otherwise the length error propagates.
			if (DfPreferences.getInstance().shouldTruncateLongValues()) {
				getObjectSession().addMessage(2,
						"DM_OBJECT_W_SET_ATTR_STRING_TOO_LONG",
						new Object[] { "r_version_label" });
				Attribute attribute = (Attribute) getAttr("r_version_label");
				int allowedLength = attribute.getAllowedLength(label);
				appendLabelToExtendedData(label.substring(0, allowedLength));
			} else {
				throw e;
			}
		}
	}

	public void unmark(String versionLabels) throws DfException {
		doUnmark(versionLabels, NO_ARGS);
	}

	@ReplicaMethodBehavior(ReplicaRedirectPolicy.ALWAYS)
	@Visibility(visibility = VisibilityType.PUBLIC)
	protected void doUnmark(String versionLabels, Object[] args)
			throws DfException {
		dropLabels(versionLabels, true);
	}

	private void dropLabels(String commaDelimitedLabelList, boolean audit)
			throws DfException {
		assert commaDelimitedLabelList != null;
		StringTokenizer tokener = new StringTokenizer(
				commaDelimitedLabelList, ",");
		while (tokener.hasMoreTokens()) {
			dropLabel(tokener.nextToken(), audit);
		}
	}

	private void dropLabel(String label, boolean audit) throws DfException {
		if (!(StringUtil.isEmptyOrNull(label))) {
			// CURRENT is refused by name before any lookup, so it cannot be dropped even while it
			// is only a pending addition.
			if (label.equals("CURRENT")) {
				throw DfSysObjectException.newCantDropLabelException(this,
						label);
			}
			int valueIndex;
			// A label still pending in _ADD_LABEL_ is simply withdrawn; nothing is removed from
			// r_version_label and no unmark audit entry is written.
			if (getExtendedData().hasAttr("_ADD_LABEL_")) {
				valueIndex = getExtendedData().findString("_ADD_LABEL_",
						label);
				if (valueIndex >= 0) {
					getExtendedData().remove("_ADD_LABEL_", valueIndex);
					return;
				}
			}
			// Only positions above 0 may be removed. Position 0 raises the can't-drop error, and a
			// missing label (-1) raises no-such-label.
			valueIndex = findString("r_version_label", label);
			if (valueIndex > 0) {
				remove("r_version_label", valueIndex);
				if (audit) {
					getExtendedData().appendBoolean("_E_UNMARK_", true);
					getExtendedData().appendString("_E_UNMARK_LABEL", label);
				}
			} else if (valueIndex == 0) {
				throw DfSysObjectException.newCantDropLabelException(this,
						label);
			} else
				throw DfSysObjectException.newNoSuchLabelException(this, label);
		}
	}

	@ReplicaMethodBehavior(ReplicaRedirectPolicy.ON_GLOBAL_CHANGE)
	public IDfVersionLabels getVersionLabels() throws DfException {
		Vector labels = new Vector();
		int limit = getValueCount("r_version_label");
		for (int i = 0; i < limit; ++i)
			labels.addElement(getRepeatingString("r_version_label", i));
		return new DfVersionLabels(getObjectId(), labels);
	}

	public void link(String folderSpec) throws DfException {
		doLink(folderSpec, NO_ARGS);
	}

	@Visibility(visibility = VisibilityType.PUBLIC)
	protected void doLink(String folderSpec, Object[] args) throws DfException {
		if (folderSpec == null) {
			throw new NullPointerException("folderSpec");
		}
		// A leading '%' marks an alias, which is resolved to a folder specification before lookup.
		if (folderSpec.charAt(0) == '%') {
			folderSpec = resolveAlias(folderSpec);
		}
		IDfFolder folder = getOriginalSession().getFolderBySpecification(
				folderSpec);
		if (folder.getObjectId().equals(getObjectId())) {
			throw DfSysObjectException.newCircularLinkException(this);
		}
		if (isLinkedToFolder(folder.getObjectId())) {
			throw DfSysObjectException.newAlreadyLinkedException(this,
					folderSpec);
		}
		((IFolder) folder).onLink(this);
		if (isInSameDocbase((IPersistentObject) folder))
			updateAttributesForLink(folder);
		else
			updateAttributesForDistributedLink(folder);
	}

	protected boolean isLinkedToFolder(IDfId folderId) throws DfException {
		if (findId("i_folder_id", folderId) >= 0) {
			return true;
		}
		// Pending cross-repository links count as linked, which blocks a second link to the same
		// folder.
		return ((getExtendedData().hasAttr("_DIST_FOLDER_LINK_")) && (getExtendedData()
				.findId("_DIST_FOLDER_LINK_", folderId) >= 0));
	}
}
