/*
 * Supplies candidate version labels as Strings for major, minor, same and branch versions, along
 * with a log comment and a summary that takes a separator String.
 */
package com.seldevia.fc.client;

import com.seldevia.fc.common.DfException;

public interface IDfVersionPolicy
{
    public String getNextMajorLabel() throws DfException;

    public String getNextMinorLabel() throws DfException;

    public String getSameLabel() throws DfException;

    public String getBranchLabel() throws DfException;

    public String getLogComment() throws DfException;

    public String getVersionSummary(String separator) throws DfException;

    /**
     * Takes an int, the same type getDefaultCheckinVersion returns, so the default can be passed
     * straight in.
     */
    public boolean canVersion(int toVersion) throws DfException;

    public int getDefaultCheckinVersion() throws DfException;

    public boolean isDefaultRetainLockOnCheckin() throws DfException;

    public boolean canCheckinFromFile() throws DfException;
}
