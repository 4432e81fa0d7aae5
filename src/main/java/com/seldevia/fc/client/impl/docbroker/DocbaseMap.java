/*
 * Wraps the typed data a docbroker returns for its docbases as a read view, in which index i of
 * r_docbase_name, r_docbase_id and r_server_version all describe the same docbase.
 */
package com.seldevia.fc.client.impl.docbroker;

import com.seldevia.fc.client.DfTypedObject;
import com.seldevia.fc.client.IDfDocbaseMap;
import com.seldevia.fc.client.impl.typeddata.ITypedData;
import com.seldevia.fc.common.DfException;

/**
 * The docbases a docbroker knows, one value per docbase in each repeating attribute.
 */
public class DocbaseMap extends DfTypedObject implements IDfDocbaseMap
{
    public DocbaseMap(ITypedData data)
    {
        initData(data);
    }

    public int getDocbaseCount() throws DfException
    {
        // The name attribute alone sets the count, and callers loop from 0 to count-1 over all
        // three getters.
        return getValueCount("r_docbase_name");
    }

    public String getDocbaseName(int index) throws DfException
    {
        return getRepeatingString("r_docbase_name", index);
    }

    public String getDocbaseId(int index) throws DfException
    {
        return getRepeatingString("r_docbase_id", index);
    }

    public String getServerVersion(int index) throws DfException
    {
        return getRepeatingString("r_server_version", index);
    }
}
