package com.seldevia.operations;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;

/**
 * An operation that checks local files back in over the objects they were checked out from.
 */
@Visibility(visibility = VisibilityType.PUBLIC)
public interface IDfCheckinOperation extends IDfOperation
{
    /** Version kind: the next major version */
    public static final int NEXT_MAJOR = 0;
    /** Version kind: the next minor version */
    public static final int NEXT_MINOR = 1;
    /** Version kind: the checked out version itself, saved over */
    public static final int SAME_VERSION = 2;
    /** Version kind: a branch from the checked out version */
    public static final int BRANCH_VERSION = 3;

    /**
     * Returns one of NEXT_MAJOR, NEXT_MINOR, SAME_VERSION or BRANCH_VERSION.
     */
    int getCheckinVersion() throws DfException;

    /**
     * Takes one of the version kind constants, 0 to 3.
     */
    void setCheckinVersion(int checkinVersion) throws DfException;

    /** True to keep the objects checked out after the checkin */
    void setRetainLock(boolean retainLock) throws DfException;

    /** The labels (separated by commas) to give the new versions */
    void setVersionLabels(String versionLabels) throws DfException;
}
