package com.seldevia.fc.client;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.DfList;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfList;
import com.seldevia.fc.impl.util.StringUtil;
import com.seldevia.fc.internal.util.SoftwareVersion;

/**
 * A workflow (dm_workflow): a running instance of a process. Its activities are parallel repeating
 * values; starting and aborting it, its packages and performers are changes made by the server.
 * Also tells which workflow features the repository's server supports.
 */
public class DfWorkflow extends DfPersistentObject implements IDfWorkflow
{
    /**
     * Service pack 1 of version 5.3, in the four-part form the server reports ("5.3.0.100").
     */
    private static final SoftwareVersion VERSION_5_3_SP1 = new SoftwareVersion("5.3.0.100");

    private static final String OBJECT_NAME = "object_name";
    private static final String PROCESS_ID = "process_id";
    private static final String INSTRUCTIONS = "instructions";
    private static final String R_ACT_NAME = "r_act_name";
    private static final String R_ACT_SEQNO = "r_act_seqno";
    private static final String R_COMPLETE_WITEM = "r_complete_witem";
    private static final String R_TOTAL_WITEM = "r_total_witem";
    private static final String R_PERFORMER_FLAG = "r_performer_flag";

    /**
     * The state actions of the server's workflow state operation, named by the state they lead
     * to: running and terminated.
     */
    private static final int EXECUTE = 1;
    private static final int ABORT = 4;

    public DfWorkflow()
    {
    }

    static boolean isServer53SP1Above(IDfSession session)
        throws DfException
    {
        return new SoftwareVersion(session.getServerVersion()).compareTo(VERSION_5_3_SP1) >= 0;
    }

    public void setObjectName(String objectName) throws DfException
    {
        setString(OBJECT_NAME, objectName);
    }

    public IDfId getProcessId() throws DfException
    {
        return getId(PROCESS_ID);
    }

    public void setProcessId(IDfId processId) throws DfException
    {
        setId(PROCESS_ID, processId);
    }

    public void setInstructions(int index, String instructions) throws DfException
    {
        setRepeatingString(INSTRUCTIONS, index, instructions);
    }

    /**
     * The server changes the state; only a delayed refresh of the local values is requested.
     */
    public void execute() throws DfException
    {
        getDocbaseApi().wflowStateOp(getObjectId(), EXECUTE, getObjectSession().getAliasSet());
        requestDelayedDataRefresh();
    }

    /**
     * Works like execute but with the abort action. Local values are only refreshed later.
     */
    public void abort() throws DfException
    {
        getDocbaseApi().wflowStateOp(getObjectId(), ABORT, getObjectSession().getAliasSet());
        requestDelayedDataRefresh();
    }

    /**
     * Adds a package of the components to the input port of a start activity; a note with the
     * text given is made and attached to the package.
     */
    public IDfId addPackage(String startActivityName, String inputPortName, String packageName, String packageType, String noteText, boolean notePersistent, IDfList componentIds) throws DfException
    {
        // Name and type are checked before any note is made, so a bad argument leaves no note
        // behind.
        if (StringUtil.isEmptyOrNull(packageName))
            throw new IllegalArgumentException("package name is null or empty");
        if (StringUtil.isEmptyOrNull(packageType))
            throw new IllegalArgumentException("package type is null or empty");
        // A null or empty note text makes no note, and the null id is passed in its place.
        IDfId noteId = StringUtil.isEmptyOrNull(noteText) ? DfId.DF_NULLID : getObjectSession().newNote(noteText).getObjectId();
        IDfId packageId = getDocbaseApi().wflowAddPackage(getObjectId(), startActivityName, inputPortName, packageName, packageType,
                                                          noteId, notePersistent, componentIds, new DfList(), 0,
                                                          getObjectSession().getAliasSet());
        // The package is created on the server. The local values catch up only through the delayed
        // refresh.
        requestDelayedDataRefresh();
        return packageId;
    }

    /**
     * The server sets the performers of the named activity. Local values are refreshed later, as
     * in execute.
     */
    public void setPerformers(String activityName, IDfList performers) throws DfException
    {
        getDocbaseApi().wflowSetPerformers(getObjectId(), activityName, performers);
        requestDelayedDataRefresh();
    }

    /**
     * The number of r_act_name values. The index for every activity getter below must be less than
     * this, and each getter reads that same index of its own repeating attribute.
     */
    public int getActivityCount() throws DfException
    {
        return getValueCount(R_ACT_NAME);
    }

    public String getActName(int index) throws DfException
    {
        return getRepeatingString(R_ACT_NAME, index);
    }

    public int getActSeqno(int index) throws DfException
    {
        return getRepeatingInt(R_ACT_SEQNO, index);
    }

    public int getCompleteWitem(int index) throws DfException
    {
        return getRepeatingInt(R_COMPLETE_WITEM, index);
    }

    public int getTotalWitem(int index) throws DfException
    {
        return getRepeatingInt(R_TOTAL_WITEM, index);
    }

    public int getPerformerFlag(int index) throws DfException
    {
        return getRepeatingInt(R_PERFORMER_FLAG, index);
    }
}
