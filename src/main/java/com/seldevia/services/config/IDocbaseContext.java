package com.seldevia.services.config;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;

/**
 * A context tied to a repository, giving the session to read configuration from it.
 */
public interface IDocbaseContext extends IContext
{
    /**
     * Getting the session can fail with DfException, unlike reading context values.
     */
    public IDfSession getCurrentDfSession() throws DfException;
}
