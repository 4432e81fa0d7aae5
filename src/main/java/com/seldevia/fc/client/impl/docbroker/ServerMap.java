/*
 * Read view over the typed data a docbroker returns for the servers of one docbase; index i of
 * each repeating attribute describes server i, and the docbase id is a single value.
 */
package com.seldevia.fc.client.impl.docbroker;

import com.seldevia.fc.client.DfTypedObject;
import com.seldevia.fc.client.IDfServerMap;
import com.seldevia.fc.client.impl.typeddata.ITypedData;
import com.seldevia.fc.common.DfException;

/**
 * The servers a docbroker knows for one docbase, one value per server in each repeating
 * attribute.
 */
public class ServerMap extends DfTypedObject implements IDfServerMap
{
    public ServerMap(ITypedData data)
    {
        initData(data);
    }

    public int getDocbaseId() throws DfException
    {
        return getInt("r_docbase_id");
    }

    public int getServerCount() throws DfException
    {
        // The name list sets the server count, which callers use as the index range for the other
        // getters.
        return getValueCount("r_server_name");
    }

    public String getServerName(int index) throws DfException
    {
        return getRepeatingString("r_server_name", index);
    }

    public String getHostName(int index) throws DfException
    {
        return getRepeatingString("r_host_name", index);
    }

    public String getConnectionAddress(int index) throws DfException
    {
        return getRepeatingString("i_server_connection_address", index);
    }

    /**
     * The IPv6 address, or null when the docbroker reported none.
     */
    public String getConnectionAddress6(int index) throws DfException
    {
        // Handles data without the IPv6 attribute, or with fewer values than servers, by returning
        // null instead of failing on the index; an empty string also maps to null.
        if (!hasAttr("i_server_connection_address6") || index >= getValueCount("i_server_connection_address6"))
            return null;
        String address = getRepeatingString("i_server_connection_address6", index);
        return (address.length() == 0) ? null : address;
    }

    public String getServerVersion(int index) throws DfException
    {
        return getRepeatingString("r_server_version", index);
    }

    public String getLastStatus(int index) throws DfException
    {
        return getRepeatingString("r_last_status", index);
    }

    public int getClientProximity(int index) throws DfException
    {
        // Read as an integer, unlike the other per-server values.
        return getRepeatingInt("r_client_proximity", index);
    }
}
