package com.seldevia.registry;

import com.seldevia.fc.common.DfException;

import java.util.Calendar;

/**
 * The registry's housekeeping settings and the time of the last housekeeping run.
 */
public interface IDfHouseKeepingObject
{
    public Calendar getLastHouseKeeping() throws DfException;

    /**
     * Takes no time argument: the implementation supplies the time it records.
     */
    public void setLastHouseKeeping() throws DfException;

    public int getHouseKeepingFrequency() throws DfException;

    public int getViewedFilesCleanupFrequency() throws DfException;
}
