/*
 * Edits and reads a process definition held as two groups of parallel repeating attributes: one
 * group per activity (name, definition id, type, priority) and one per link (name, source activity
 * and port, destination activity and port). Adding appends one value to every attribute of a
 * group, and removing drops the same index from every attribute, so the values at one index
 * describe one entry. Validation, installation and their reverses are sent to the server by object
 * id, after which the local values are only marked for a later refresh.
 */
package com.seldevia.fc.client;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;

/**
 * A business process definition (dm_process). Its activities and the links between their ports
 * are parallel repeating values; validation and installation are state changes made by the
 * server.
 */
public class DfProcess extends DfSysObject implements IDfProcess
{
    /**
     * Names of the activity attributes; addActivity and removeActivity always change all four
     * together so their value counts stay equal.
     */
    private static final String R_ACT_NAME = "r_act_name";
    private static final String R_ACT_DEF_ID = "r_act_def_id";
    private static final String R_ACT_TYPE = "r_act_type";
    private static final String R_ACT_PRIORITY = "r_act_priority";
    /**
     * Names of the link attributes, kept in step in the same way by addLink and removeLink.
     */
    private static final String R_LINK_NAME = "r_link_name";
    private static final String R_LINK_SRC_ACT = "r_link_src_act";
    private static final String R_LINK_SRC_PORT = "r_link_src_port";
    private static final String R_LINK_DEST_ACT = "r_link_dest_act";
    private static final String R_LINK_DEST_PORT = "r_link_dest_port";
    private static final String SUBJECT = "subject";
    private static final String SPECIAL_APP = "a_special_app";

    /**
     * The activity types in the order of their stored numbers.
     */
    private static final String[] ACTIVITY_TYPES = { "BEGIN", "STEP", "END", "EXCEPTION" };

    /**
     * The state actions of the server's process state operation.
     */
    private static final int VALIDATE = 1;
    private static final int INSTALL = 2;
    private static final int UNINSTALL = 3;
    private static final int INVALIDATE = 4;

    public DfProcess()
    {
    }

    /**
     * Counted from the name attribute alone, which relies on the other activity attributes holding
     * the same number of values.
     */
    public int getActivityCount() throws DfException
    {
        return getValueCount(R_ACT_NAME);
    }

    public String getActivityName(int index) throws DfException
    {
        return getRepeatingString(R_ACT_NAME, index);
    }

    public IDfId getActivityDefId(int index) throws DfException
    {
        return getRepeatingId(R_ACT_DEF_ID, index);
    }

    /**
     * Maps the type name, ignoring case, to its position in ACTIVITY_TYPES, so "step" gives 1 and
     * "End" gives 2; an unknown name throws before anything is appended, which leaves the values
     * unchanged.
     */
    public void addActivity(String activityName, IDfId activityId, String activityType, int priority) throws DfException
    {
        int type = -1;
        for (int i = 0; i < ACTIVITY_TYPES.length; i++)
        {
            if (ACTIVITY_TYPES[i].equalsIgnoreCase(activityType))
                type = i;
        }
        if (type < 0)
            throw new IllegalArgumentException("unknown activity type");
        // The four appends put the new activity at the same last index of each attribute, for
        // example index 3 when three activities already exist.
        appendString(R_ACT_NAME, activityName);
        appendId(R_ACT_DEF_ID, activityId);
        appendInt(R_ACT_TYPE, type);
        appendInt(R_ACT_PRIORITY, priority);
    }

    public void removeActivity(String activityName) throws DfException
    {
        int index = findString(R_ACT_NAME, activityName);
        // A missing name (index below zero) raises the workflow error with the activity and
        // process names, and nothing is removed.
        if (index < 0)
            throw new DfException("DM_WORKFLOW_E_ACTIVITY_NOT_FOUND", new Object[] { activityName, getObjectName() });
        // The same index is removed from all four attributes so the remaining activities stay
        // aligned.
        remove(R_ACT_NAME, index);
        remove(R_ACT_DEF_ID, index);
        remove(R_ACT_TYPE, index);
        remove(R_ACT_PRIORITY, index);
    }

    /**
     * Counted from the link names, as the activity count is from the activity names.
     */
    public int getProcessLinkCount() throws DfException
    {
        return getValueCount(R_LINK_NAME);
    }

    public String getLinkName(int index) throws DfException
    {
        return getRepeatingString(R_LINK_NAME, index);
    }

    public String getLinkSrcActivity(int index) throws DfException
    {
        return getRepeatingString(R_LINK_SRC_ACT, index);
    }

    public String getLinkSrcPort(int index) throws DfException
    {
        return getRepeatingString(R_LINK_SRC_PORT, index);
    }

    public String getLinkDestActivity(int index) throws DfException
    {
        return getRepeatingString(R_LINK_DEST_ACT, index);
    }

    public String getLinkDestPort(int index) throws DfException
    {
        return getRepeatingString(R_LINK_DEST_PORT, index);
    }

    /**
     * The five values are appended as given, each at the new last index of its attribute, so they
     * describe one link.
     */
    public void addLink(String linkName, String srcActivity, String srcPort, String destActivity, String destPort) throws DfException
    {
        appendString(R_LINK_NAME, linkName);
        appendString(R_LINK_SRC_ACT, srcActivity);
        appendString(R_LINK_SRC_PORT, srcPort);
        appendString(R_LINK_DEST_ACT, destActivity);
        appendString(R_LINK_DEST_PORT, destPort);
    }

    public void removeLink(String linkName) throws DfException
    {
        // A missing link name raises the workflow error with the link and process names before any
        // value is removed.
        int index = findString(R_LINK_NAME, linkName);
        if (index < 0)
            throw new DfException("DM_WORKFLOW_E_LINK_NOT_FOUND", new Object[] { linkName, getObjectName() });
        remove(R_LINK_NAME, index);
        remove(R_LINK_SRC_ACT, index);
        remove(R_LINK_SRC_PORT, index);
        remove(R_LINK_DEST_ACT, index);
        remove(R_LINK_DEST_PORT, index);
    }

    public String getSpecialApp() throws DfException
    {
        return getString(SPECIAL_APP);
    }

    public void setSubject(String subject) throws DfException
    {
        setString(SUBJECT, subject);
    }

    /**
     * The server changes the state; only a delayed refresh of the local values is requested.
     */
    public void validate() throws DfException
    {
        // Both flags are false here; install is the only state change that passes values from its
        // caller.
        getDocbaseApi().procStateOp(getObjectId(), VALIDATE, false, false);
        requestDelayedDataRefresh();
    }

    public void invalidate() throws DfException
    {
        getDocbaseApi().procStateOp(getObjectId(), INVALIDATE, false, false);
        requestDelayedDataRefresh();
    }

    /**
     * Installs the process, with its activities when installActivities is set, resuming its
     * halted workflows when resumeWorkflows is set.
     */
    public void install(boolean installActivities, boolean resumeWorkflows) throws DfException
    {
        // The flags go to the server in the order installActivities, then resumeWorkflows,
        // matching the order of the method's parameters.
        getDocbaseApi().procStateOp(getObjectId(), INSTALL, installActivities, resumeWorkflows);
        requestDelayedDataRefresh();
    }

    public void uninstall() throws DfException
    {
        getDocbaseApi().procStateOp(getObjectId(), UNINSTALL, false, false);
        requestDelayedDataRefresh();
    }
}
