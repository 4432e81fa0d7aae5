package com.seldevia.fc.client;

/**
 * The retention service of the client: retention policies and retainers of repository objects.
 */
public class DfRetentionService implements IDfRetentionService
{
    public DfRetentionService()
    {
    }
}
