/*
 * Declares a workflow activity definition as a sysobject subtype. Its methods fall into groups:
 * lifecycle calls (validate, invalidate, install, uninstall) with getDefinitionState; editing of
 * ports, packages and route cases; trigger, timer and execution settings; performer selection and
 * performer conditions; and transition settings. Repeating data such as ports, packages and
 * conditions is read through a count method paired with index-based getters. Conditions and timer
 * actions are added through list-based or id-based calls.
 */
package com.seldevia.fc.client;

import com.seldevia.fc.bpm.IDfAttributeValueCondition;
import com.seldevia.fc.bpm.IDfXPathCondition;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfList;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;

@Visibility(visibility = VisibilityType.PUBLIC)
public interface IDfActivity extends IDfSysObject {
	/**
	 * Integer codes named to go with getExecSubtype and setExecSubtype. 0 is the default, and 1 to
	 * 3 name the inbound and initiate variants.
	 */
	public static final int EXEC_SUBTYPE_DEFAULT = 0;
	public static final int EXEC_SUBTYPE_INBOUND = 1;
	public static final int EXEC_SUBTYPE_INBOUND_INITIATE = 2;
	public static final int EXEC_SUBTYPE_MANUAL_INITIATE = 3;
	/**
	 * Port type strings, named to go with the portType argument of addPort and with getPortType.
	 */
	public static final String PORT_TYPE_INPUT = "INPUT";
	public static final String PORT_TYPE_OUTPUT = "OUTPUT";
	public static final String PORT_TYPE_REVERT = "REVERT";
	public static final String PORT_TYPE_EXCEPTION = "EXCEPTION";
	public static final String USE_CONDITION_PERFORMER = "dm_bpm_use_condition_performer";
	/**
	 * Package flag values. 1 and 2 occupy separate bits, so a flags value of 3 carries both when
	 * read bitwise. They are named to go with the flags argument of addPackageInfoEx and with
	 * getPackageFlag.
	 */
	public static final int PACKAGE_IS_VISIBLE = 1;
	public static final int PACKAGE_CAN_BE_EMPTY = 2;

	public void validate() throws DfException;

	public void invalidate() throws DfException;

	public void install() throws DfException;

	public void uninstall() throws DfException;

	public void addPort(String portName, String portType) throws DfException;

	public void removePort(String portName) throws DfException;

	/**
	 * removePackageInfo takes both the package name and the port, the same two keys that are given
	 * here.
	 */
	public void addPackageInfo(String packageName, String packageType,
			String packageDescription, IDfId packageId, String packageLabel,
			String packagePort) throws DfException;

	public void removePackageInfo(String packageName, String packagePort)
			throws DfException;

	/**
	 * A route case ties a port to a list of selected packages. removeRouteCase takes only the
	 * description text to remove one.
	 */
	public void addRouteCase(String portName, String description,
			IDfList selectedPackages) throws DfException;

	public void removeRouteCase(String description) throws DfException;

	public boolean isPrivate() throws DfException;

	public void setPrivate(boolean isPrivate) throws DfException;

	public String getDefinitionState() throws DfException;

	public int getTriggerThreshold() throws DfException;

	public void setTriggerThreshold(int threshold) throws DfException;

	public String getTriggerEvent() throws DfException;

	public void setTriggerEvent(String eventName) throws DfException;

	public int getPreTimer() throws DfException;

	public void setPreTimer(int preTimer) throws DfException;

	public int getPostTimer() throws DfException;

	public void setPostTimer(int postTimer) throws DfException;

	public boolean isRepeatableInvoke() throws DfException;

	public void setRepeatableInvoke(boolean repeatableInvoke)
			throws DfException;

	/**
	 * The exec accessors group the settings for automatic execution: method id, whether results
	 * are saved, timeout, error handling, retry count and retry interval. Per the parameter names,
	 * the timeout and the retry interval are in seconds.
	 */
	public int getExecType() throws DfException;

	public void setExecType(int execType) throws DfException;

	public IDfId getExecMethodId() throws DfException;

	public void setExecMethodId(IDfId methodId) throws DfException;

	public boolean isExecSaveResults() throws DfException;

	public void setExecSaveResults(boolean saveResults) throws DfException;

	public int getExecTimeOut() throws DfException;

	public void setExecTimeOut(int timeoutInSec) throws DfException;

	public int getExecErrHandling() throws DfException;

	public void setExecErrHandling(int errHandlingType) throws DfException;

	public int getExecRetryMax() throws DfException;

	public void setExecRetryMax(int retryMax) throws DfException;

	public int getExecRetryInterval() throws DfException;

	public void setExecRetryInterval(int retryIntervalInSec)
			throws DfException;

	public int getExecSubtype() throws DfException;

	public void setExecSubtype(int execSubtype) throws DfException;

	public int getPerformerType() throws DfException;

	public void setPerformerType(int performerType) throws DfException;

	public String getPerformerName() throws DfException;

	public void setPerformerName(String performerName) throws DfException;

	public int getPerformerFlag() throws DfException;

	public void setPerformerFlag(int performerFlag) throws DfException;

	public int getTransitionType() throws DfException;

	public void setTransitionType(int transitionType) throws DfException;

	public IDfId getConditionId() throws DfException;

	public boolean getSignoffRequired() throws DfException;

	public void setSignoffRequired(boolean signoffRequired)
			throws DfException;

	/**
	 * Ports, packages, conditions, performer conditions and repeating performer names each expose
	 * a count and getters that take an int index.
	 */
	public int getPortCount() throws DfException;

	public String getPortName(int index) throws DfException;

	public String getPortType(int index) throws DfException;

	public int getPackageCount() throws DfException;

	public String getPackageName(int index) throws DfException;

	public String getPackageType(int index) throws DfException;

	public String getPackageOperation(int index) throws DfException;

	public IDfId getPackageId(int index) throws DfException;

	public String getPackageLabel(int index) throws DfException;

	public int getConditionCount() throws DfException;

	public String getConditionName(int index) throws DfException;

	public String getConditionPort(int index) throws DfException;

	public int getPerformerConditionCount() throws DfException;

	public String getPerformerConditionName(int index) throws DfException;

	/**
	 * Unlike the other performer-condition getters, this one takes no index and returns a single
	 * id.
	 */
	public IDfId getPerformerConditionId() throws DfException;

	public String getPerformerConditionUser(int index) throws DfException;

	public int getResolveType() throws DfException;

	public void setResolveType(int resolveType) throws DfException;

	public String getResolvePackageName() throws DfException;

	public void setResolvePackageName(String resolvePackageName)
			throws DfException;

	/**
	 * Repeating performer names are set one index at a time, separately from the single
	 * performerName.
	 */
	public int getPerformerNameCount() throws DfException;

	public String getRepeatingPerformerName(int index) throws DfException;

	public void setRepeatingPerformerName(int index,
			String repeatingPerformerName) throws DfException;

	public int getControlFlag() throws DfException;

	public void setControlFlag(int controlFlag) throws DfException;

	public int getTransitionMaxOutputCount() throws DfException;

	public void setTransitionMaxOutputCount(int transitionMaxOutputCount)
			throws DfException;

	public int getTransitionEvalCount() throws DfException;

	public void setTransitionEvalCount(int transitionEvalCount)
			throws DfException;

	public int getTransitionFlag() throws DfException;

	public void setTransitionFlag(int transitionFlag) throws DfException;

	public String getTaskSubject() throws DfException;

	public void setTaskSubject(String taskSubject) throws DfException;

	/**
	 * Two overloads extend addPackageInfo with a flags int, and the second also takes a
	 * report_flags int. getPackageFlag and getPackageReportFlag are the matching per-index
	 * getters.
	 */
	public void addPackageInfoEx(String packageName, String packageType,
			String packageDescription, IDfId packageId, String packageLabel,
			String packagePort, int flags) throws DfException;

	public void addPackageInfoEx(String packageName, String packageType,
			String packageDescription, IDfId packageId, String packageLabel,
			String packagePort, int flags, int report_flags)
			throws DfException;

	public int getPackageFlag(int index) throws DfException;

	public int getPackageReportFlag(int index) throws DfException;

	/**
	 * Condition route cases take a list of package names and a list of conditions.
	 * newAttributeValueCondition and newXPathCondition create conditions of the two typed kinds
	 * imported from the bpm package.
	 */
	public void addConditionRouteCase(String portName, IDfList packageNames,
			IDfList conditions) throws DfException;

	public IDfList getConditions(String whereClause) throws DfException;

	public IDfAttributeValueCondition newAttributeValueCondition()
			throws DfException;

	public IDfXPathCondition newXPathCondition() throws DfException;

	public boolean hasCompatibilityRouteCases() throws DfException;

	/**
	 * Pre-timers and post-timers mirror each other. An action is added as an id with an int
	 * increment, read by actionLevel, counted, cleared in one call, and can be flagged to repeat
	 * its last action.
	 */
	public IDfId getPreTimerAction(int actionLevel) throws DfException;

	public int getPreTimerIncrement(int actionLevel) throws DfException;

	public boolean isPreTimerRepeatLastAction() throws DfException;

	public void setPreTimerRepeatLastAction(boolean repeatLastAction)
			throws DfException;

	public void addPreTimerAction(IDfId action, int increment)
			throws DfException;

	public void removePreTimers() throws DfException;

	public int getPreTimerCount() throws DfException;

	public IDfId getPostTimerAction(int actionLevel) throws DfException;

	public int getPostTimerIncrement(int actionLevel) throws DfException;

	public boolean isPostTimerRepeatLastAction() throws DfException;

	public void setPostTimerRepeatLastAction(boolean repeatLastAction)
			throws DfException;

	public void addPostTimerAction(IDfId action, int increment)
			throws DfException;

	public void removePostTimers() throws DfException;

	public int getPostTimerCount() throws DfException;

	/**
	 * Performer conditions are keyed by user or group name. They are added with a performer name
	 * and a condition list, removed, listed, and looked up as a string or as a list of performers
	 * by that same name.
	 */
	public void addPerformerCondition(String userGroupName,
			String performer_name, IDfList conditions) throws DfException;

	public void removePerformerCondition(String userGroupName)
			throws DfException;

	public IDfList getPerformerConditionNames() throws DfException;

	public String getPerformerCondition(String userGroupName)
			throws DfException;

	public IDfList getPerformers(String userGroupName) throws DfException;

	/**
	 * Returns package metadata as a collection, instead of through the indexed package getters.
	 */
	public IDfCollection getPackagesMetaData() throws DfException;
}
