/*
 * Lets callers add and remove dynamic groups by name; each call declares DfException.
 */
package com.seldevia.fc.client;

import com.seldevia.fc.common.DfException;

public interface IDfSessionManagerConfig
{
    public void addDynamicGroup(String groupName) throws DfException;

    public void removeDynamicGroup(String groupName) throws DfException;
}
