/*
 * Declares the workflow-instance operations in three groups: setup before starting (name, process
 * id, per-index instructions, performers, start packages), control (execute, abort), and
 * per-activity reads by index. Every operation throws DfException on failure.
 */
package com.seldevia.fc.client;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfList;

/**
 * A running instance of a business process: its activities, their work items and the packages
 * routed between them.
 */
public interface IDfWorkflow extends IDfPersistentObject
{
    public void setObjectName(String objectName) throws DfException;

    public IDfId getProcessId() throws DfException;

    public void setProcessId(IDfId processId) throws DfException;

    public void setInstructions(int index, String instructions) throws DfException;

    public void execute() throws DfException;

    public void abort() throws DfException;

    /**
     * Returns the id of the package it creates; the note text and whether the note persists go
     * with the package into the named start activity's input port.
     */
    public IDfId addPackage(String startActivityName, String inputPortName, String packageName, String packageType, String noteText, boolean notePersistent, IDfList componentIds) throws DfException;

    public void setPerformers(String activityName, IDfList performers) throws DfException;

    public int getActivityCount() throws DfException;

    public String getActName(int index) throws DfException;

    public int getActSeqno(int index) throws DfException;

    public int getCompleteWitem(int index) throws DfException;

    public int getTotalWitem(int index) throws DfException;

    public int getPerformerFlag(int index) throws DfException;
}
