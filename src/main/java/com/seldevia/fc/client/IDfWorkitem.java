/*
 * Declares the operations on one work item across its life: acquiring, pausing, resuming,
 * completing or repeating it, choosing which output ports or activities it goes to, and managing
 * the packages it carries. It also reads back the item's place in the workflow: workflow id,
 * activity definition, sequence number and activity.
 */
package com.seldevia.fc.client;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfList;
import com.seldevia.fc.common.IDfId;

/**
 * One task of a workflow activity given to a performer: it is acquired, worked on and completed,
 * and carries the packages of its activity.
 */
public interface IDfWorkitem extends IDfPersistentObject
{
    public void acquire() throws DfException;

    public void complete() throws DfException;

    public void repeat(IDfList performers) throws DfException;

    public void setPerformers(String activityName, IDfList performers) throws DfException;

    public IDfList getNextActivityNames() throws DfException;

    public IDfList getPreviousActivityNames() throws DfException;

    public IDfCollection getPackages(String additionalAttributes) throws DfException;

    /**
     * Three overloads add a package from component ids and return its id; one adds a skill level
     * under its own name, and another also takes component names.
     */
    public IDfId addPackage(String packageName, String packageType, IDfList componentIds) throws DfException;

    public IDfId addPackageEx(String packageName, String packageType, IDfList componentIds, int skillLevel) throws DfException;

    public IDfId addPackage(String packageName, String packageType, IDfList componentIds, IDfList componentNames) throws DfException;

    public boolean isRepeatable() throws DfException;

    public void pause() throws DfException;

    public void resume() throws DfException;

    /**
     * These completion variants record an execution's return value, operating-system error text
     * and result object id; completeEx2 adds user time and cost.
     */
    public void completeEx(int returnValue, String execOSError, IDfId execResultId) throws DfException;

    public void completeEx2(int returnValue, String execOSError, IDfId execResultId, int userTime, double userCost) throws DfException;

    public boolean isManualTransition() throws DfException;

    public boolean isManualExecution() throws DfException;

    public IDfId getTargetTaskId() throws DfException;

    public int getExecRetriedCount() throws DfException;

    public IDfList getRejectActivities() throws DfException;

    public IDfList getForwardActivities() throws DfException;

    public void setOutputByActivities(IDfList actList) throws DfException;

    public IDfCollection getMissingOutputPackages() throws DfException;

    public IDfId getWorkflowId() throws DfException;

    public int getActSeqno() throws DfException;

    public IDfId getActDefId() throws DfException;

    public IDfActivity getActivity() throws DfException;

    public int getExtendedPerformerCount() throws DfException;

    public void setOutput(IDfList outputPorts) throws DfException;
}
