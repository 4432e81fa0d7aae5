/*
 * Exposes one repository's server list as a typed object: an int repository id, an int server
 * count, and per-server getters that each take an int index. Every method declares DfException.
 */
package com.seldevia.fc.client;

import com.seldevia.fc.common.DfException;

/**
 * The servers a docbroker knows for one repository, with their addresses, versions and proximity.
 */
public interface IDfServerMap extends IDfTypedObject
{
    public int getDocbaseId() throws DfException;

    public int getServerCount() throws DfException;

    /**
     * All the per-server getters share this int index, which matches the count from
     * getServerCount; no index range is declared here.
     */
    public String getServerName(int index) throws DfException;

    public String getHostName(int index) throws DfException;

    public String getConnectionAddress(int index) throws DfException;

    public String getConnectionAddress6(int index) throws DfException;

    public String getServerVersion(int index) throws DfException;

    public String getLastStatus(int index) throws DfException;

    public int getClientProximity(int index) throws DfException;
}
