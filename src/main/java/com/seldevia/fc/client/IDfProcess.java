/*
 * Declares a process definition as a sysobject whose activities and links are read by index and
 * changed by name, plus its validation and installation calls. Every method declares DfException.
 */
package com.seldevia.fc.client;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;

/**
 * A business process definition: its activities, the links between their ports, and its
 * validation and installation state.
 */
public interface IDfProcess extends IDfSysObject
{
    public int getActivityCount() throws DfException;

    public String getActivityName(int index) throws DfException;

    public IDfId getActivityDefId(int index) throws DfException;

    /**
     * An activity is added with a name, its definition id, a type and a priority, and removed by
     * name alone.
     */
    public void addActivity(String activityName, IDfId activityId, String activityType, int priority) throws DfException;

    public void removeActivity(String activityName) throws DfException;

    public int getProcessLinkCount() throws DfException;

    public String getLinkName(int index) throws DfException;

    public String getLinkSrcActivity(int index) throws DfException;

    public String getLinkSrcPort(int index) throws DfException;

    public String getLinkDestActivity(int index) throws DfException;

    public String getLinkDestPort(int index) throws DfException;

    /**
     * addLink takes the same name, source activity and port, and destination activity and port
     * that the indexed link getters return.
     */
    public void addLink(String linkName, String srcActivity, String srcPort, String destActivity, String destPort) throws DfException;

    public void removeLink(String linkName) throws DfException;

    public String getSpecialApp() throws DfException;

    public void setSubject(String subject) throws DfException;

    public void validate() throws DfException;

    public void invalidate() throws DfException;

    public void install(boolean installActivities, boolean resumeWorkflows) throws DfException;

    public void uninstall() throws DfException;
}
