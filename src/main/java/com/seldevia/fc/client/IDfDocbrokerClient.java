/*
 * Declares the docbroker lookups: the docbroker, docbase and server maps, and docbase names from
 * an object id or a numeric docbase id. Every method declares DfException.
 */
package com.seldevia.fc.client;

import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.DfException;

public interface IDfDocbrokerClient
{
    public IDfTypedObject getDocbrokerMap() throws DfException;

    public IDfDocbaseMap getDocbaseMap() throws DfException;

    /**
     * The FromSpecificDocbroker variants name one docbroker by protocol, host and port strings, as
     * the Ex methods of IDfClient do.
     */
    public IDfDocbaseMap getDocbaseMapFromSpecificDocbroker(String protocol, String hostName, String portNumber) throws DfException;

    public IDfTypedObject getServerMap(String docbaseName) throws DfException;

    public IDfTypedObject getServerMapFromSpecificDocbroker(String docbaseName, String protocol, String hostName, String portNumber) throws DfException;

    public String getDocbaseNameFromId(IDfId objectId) throws DfException;

    public String getDocbaseNameFromDocbaseId(long docbaseId) throws DfException;
}
