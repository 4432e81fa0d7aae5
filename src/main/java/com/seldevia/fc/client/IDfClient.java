/*
 * Declares the client operations behind the entry point: opening, sharing, finding and adopting
 * sessions, reading docbroker, docbase and server maps, and naming docbases. It also makes
 * modules, services and managers, and sets up and uses cryptography. Most methods declare
 * DfException. The factories for session managers, operation managers, search and retention
 * services do not, nor do getDbor, setPrincipalSupport and removeContext.
 */
package com.seldevia.fc.client;

import com.seldevia.fc.client.search.IDfSearchService;
import com.seldevia.fc.client.transaction.IDfTransactionManager;
import com.seldevia.operations.IDfOperationManager;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfLoginInfo;
import com.seldevia.fc.common.IDfProperties;

import java.util.Enumeration;

/**
 * The client-side entry point: sessions, session managers, services and the docbroker maps.
 */
public interface IDfClient
{
    public IDfSession newSession(String docbaseName, IDfLoginInfo loginInfo) throws DfException;

    /**
     * A shared session is fetched under a key string; enumSharedSessions takes a key of the same
     * kind.
     */
    public IDfSession getSharedSession(String docbaseName, IDfLoginInfo loginInfo, String key) throws DfException;

    public Enumeration enumSharedSessions(String key) throws DfException;

    public IDfSession findSession(String sessionId) throws DfException;

    /**
     * adoptDMCLSession and unadoptDMCLSession both work on the same kind of DMCL session id
     * string.
     */
    public IDfSession adoptDMCLSession(String dmclSessionId) throws DfException;

    public void unadoptDMCLSession(String dmclSessionId) throws DfException;

    public IDfSessionManager newSessionManager();

    public void authenticate(String docbaseName, IDfLoginInfo loginInfo) throws DfException;

    public IDfTypedObject getClientConfig() throws DfException;

    public IDfTypedObject getDocbrokerMap() throws DfException;

    public IDfTypedObject getServerMap(String docbaseName) throws DfException;

    /**
     * The Ex forms name one docbroker by protocol, host name and port number, all passed as
     * strings; getDocbaseMapEx takes the same three.
     */
    public IDfTypedObject getServerMapEx(String docbaseName, String protocol, String hostName, String portNumber) throws DfException;

    public IDfDocbaseMap getDocbaseMap() throws DfException;

    public IDfDocbaseMap getDocbaseMapEx(String protocol, String hostName, String portNumber) throws DfException;

    /**
     * A docbase name is found here from an object id, or in getDocbaseNameFromDocbaseId from a
     * numeric docbase id.
     */
    public String getDocbaseNameFromId(IDfId objectId) throws DfException;


    public IDfProperties getContext(String context) throws DfException;



    public IDfGlobalModuleRegistry getModuleRegistry() throws DfException;

    public IDfModule newModule(String usageDocbase, String moduleClassName, IDfSessionManager sessionMgr) throws DfException;

    public IDfService newService(String serviceName, IDfSessionManager sessionMgr) throws DfException;



    public IDfTransactionManager getTransactionManager() throws DfException;

    public IDfOperationManager newOperationManager();

    public void setPrincipalSupport(IDfPrincipalSupport principalSupport);

    /**
     * initCryptoEx adds a password for the key file; encryptText and decryptText each take their
     * own password argument.
     */
    public void initCrypto(String cryptoKeyFile) throws DfException;

    public void initCryptoEx(String cryptoKeyFile, String cryptoKeyFileEncrPassword) throws DfException;

    public String encryptPassword(String password) throws DfException;

    public String encryptText(String clearText, String password) throws DfException;

    public String decryptText(String cipherText, String password) throws DfException;

    public String getDocbaseNameFromDocbaseId(long docbaseId) throws DfException;

    public IDfDbor getDbor();

    public String getApplicationTokenDiagnostics(String encodedApplicationToken) throws DfException;

    public String getLoginTicketDiagnostics(String encodedLoginTicket) throws DfException;

    public boolean removeContext(String strContext);

    public IDfSearchService newSearchService(IDfSessionManager manager);

    /**
     * The second overload adds a default metadata docbase name to the session manager.
     */
    public IDfSearchService newSearchService(IDfSessionManager sessionMgr, String defaultMetadataDocbase);

    public IDfRetentionService newRetentionService();


}
