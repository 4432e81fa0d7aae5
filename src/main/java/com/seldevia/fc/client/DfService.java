package com.seldevia.fc.client;

/**
 * Base class of services; each service gives its own version, vendor and compatibility answers.
 */
public abstract class DfService implements IDfService
{
    protected DfService()
    {
    }
}
