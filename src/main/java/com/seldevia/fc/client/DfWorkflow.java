package com.seldevia.fc.client;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.internal.util.SoftwareVersion;

/**
 * Workflow helpers: which workflow features the repository's server supports.
 */
public class DfWorkflow
{
    /**
     * Service pack 1 of version 5.3, in the four-part form the server reports ("5.3.0.100").
     */
    private static final SoftwareVersion VERSION_5_3_SP1 = new SoftwareVersion("5.3.0.100");

    private DfWorkflow()
    {
    }

    static boolean isServer53SP1Above(IDfSession session)
        throws DfException
    {
        return new SoftwareVersion(session.getServerVersion()).compareTo(VERSION_5_3_SP1) >= 0;
    }
}
