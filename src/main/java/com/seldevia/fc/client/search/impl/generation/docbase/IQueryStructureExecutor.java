package com.seldevia.fc.client.search.impl.generation.docbase;

import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;

/**
 * A query generated for a docbase, ready to run in a session of it.
 */
public interface IQueryStructureExecutor
{
    /**
     * @return the generated statement, or null when there is none to run.
     */
    public String getQueryStatement();

    /**
     * Runs the statement in a session of the docbase it was generated for.
     */
    public IDfCollection execute(IDfSession session) throws DfException;
}
