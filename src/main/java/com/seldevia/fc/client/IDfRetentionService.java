package com.seldevia.fc.client;

/**
 * The retention service: retention policies and retainers of repository objects.
 */
public interface IDfRetentionService
{
}
