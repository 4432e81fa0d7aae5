/*
 * Declares the operations a client runs against one docbase session: connection state and
 * disconnect, transactions, object lookup and creation by id, qualification, query or path, cache
 * flushing, users, groups, ACLs and types, tickets and aliases, raw command calls, events and
 * tasks, and server administration. It holds no state of its own, since every method is abstract
 * and an implementation supplies the behaviour. Most methods declare DfException, while a few,
 * such as isConnected, lock, unlock, getClient and the ACS preference accessors, declare none, so
 * callers can use them without handling it. A session also leads back to its session manager and
 * its client, and on to related sessions for other docbases.
 */
package com.seldevia.fc.client;

import com.seldevia.fc.client.acs.IDfAcsTransferPreferences;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfList;
import com.seldevia.fc.common.IDfLoginInfo;
import com.seldevia.fc.common.IDfTime;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

@Visibility(visibility=VisibilityType.PUBLIC)
public abstract interface IDfSession
{
    /**
     * Task filter values are distinct powers of two, so they combine with bitwise OR:
     * DF_TASKS_AND_NOTIFICATIONS is 3, the OR of DF_TASKS (1) and DF_NOTIFICATIONS (2), and adding
     * DF_WORKFLOW_TASKS (4) gives 7. They are ints, the same type as the filter parameter of
     * getTasks and getTasksEx.
     */
    public static final int DF_TASKS = 1;
    public static final int DF_NOTIFICATIONS = 2;
    public static final int DF_TASKS_AND_NOTIFICATIONS = 3;
    public static final int DF_WORKFLOW_TASKS = 4;
    public static final int DF_ROUTER_TASKS = 8;
    public static final int DF_COMPLETED_ROUTER_TASKS = 16;
    /**
     * These four are consecutive codes from 0 to 3, not bits, so they are alternatives: OR-ing
     * DM_SET (1) and DM_EXEC (2) gives 3, which is DM_OTHER.
     */
    public static final int DM_GET = 0;
    public static final int DM_SET = 1;
    public static final int DM_EXEC = 2;
    public static final int DM_OTHER = 3;
    /**
     * The currency-check modes are plain Strings, the same type as the currencyCheckValue
     * parameter of getObjectWithCaching, so a misspelled value is not caught at compile time.
     */
    public static final String CURRENCY_CHECK_ALWAYS = "check_always";
    public static final String CURRENCY_CHECK_NEVER = "check_never";
    public static final String CURRENCY_CHECK_FIRST_ACCESS = "check_first_access";
    public static final String CURRENCY_CHECK_ONCE_PER_SCOPE = "check_once_per_scope";

    /**
     * Declares no DfException, so it can be called before the methods that do, for example ahead
     * of disconnect.
     */
    public abstract boolean isConnected();

    public abstract boolean isShared()
            throws DfException;

    public abstract void disconnect()
            throws DfException;

    public abstract boolean isTransactionActive()
            throws DfException;

    /**
     * beginTrans, commitTrans and abortTrans take no argument, so the implementation has to know
     * which transaction to end; isTransactionActive reports whether one is open.
     */
    public abstract void beginTrans()
            throws DfException;

    public abstract void abortTrans()
            throws DfException;

    public abstract void commitTrans()
            throws DfException;

    /**
     * Returns the IDfLocalTransaction that commitTransEx and abortTransEx accept, so the object
     * from a beginTransEx call is the one to pass back to end that transaction.
     */
    public abstract IDfLocalTransaction beginTransEx()
            throws DfException;

    public abstract void commitTransEx(IDfLocalTransaction transaction)
            throws DfException;

    public abstract void abortTransEx(IDfLocalTransaction transaction)
            throws DfException;

    public abstract IDfBatchManager getBatchManager();

    public abstract void authenticate(IDfLoginInfo loginInfo)
            throws DfException;

    public abstract IDfSessionManager getSessionManager();

    public abstract IDfTypedObject getSessionConfig()
            throws DfException;

    public abstract IDfTypedObject getConnectionConfig()
            throws DfException;

    public abstract IDfTypedObject getDocbaseConfig()
            throws DfException;

    public abstract IDfTypedObject getServerConfig()
            throws DfException;

    public abstract String getSessionId()
            throws DfException;

    public abstract IDfLoginInfo getLoginInfo()
            throws DfException;

    /**
     * Two overloads pick the related session differently, one by docbase name and the other by an
     * object id.
     */
    public abstract IDfSession getRelatedSession(String docbaseName)
            throws DfException;

    public abstract IDfSession getRelatedSession(IDfId objectId)
            throws DfException;

    public abstract String getLoginUserName()
            throws DfException;

    public abstract String getDocbaseId()
            throws DfException;

    public abstract String getDocbaseName()
            throws DfException;

    public abstract String getServerVersion()
            throws DfException;

    public abstract String getDocbaseOwnerName()
            throws DfException;

    public abstract String getDBMSName()
            throws DfException;

    public abstract String getSecurityMode()
            throws DfException;

    public abstract int getDefaultACL()
            throws DfException;

    public abstract boolean isACLDocbase()
            throws DfException;

    /**
     * The object fetches differ in what they take: getObject uses only the id,
     * getObjectWithOptions adds an IDfGetObjectOptions, and getObjectWithCaching adds a type, a
     * class, a currency-check string and two cache switches.
     */
    public abstract IDfPersistentObject getObject(IDfId objectId)
            throws DfException;

    public abstract IDfPersistentObject getObjectWithOptions(IDfId objectId, IDfGetObjectOptions options)
            throws DfException;

    public abstract IDfPersistentObject newObject(String typeName)
            throws DfException;

    public abstract IDfPersistentObject newLightObject(String typeName, IDfId parentId)
            throws DfException;

    /**
     * usePersistentCache and useSharedCache are independent booleans, so four cache combinations
     * can be requested alongside any currency-check string.
     */
    public abstract IDfPersistentObject getObjectWithCaching(IDfId objectId, String typeName, String className, String currencyCheckValue, boolean usePersistentCache, boolean useSharedCache)
            throws DfException;

    /**
     * getIdByQualification returns only an IDfId, while getObjectByQualification returns a full
     * IDfPersistentObject for the same kind of qualification string.
     */
    public abstract IDfId getIdByQualification(String qualification)
            throws DfException;

    public abstract IDfPersistentObject getObjectByQualification(String qualification)
            throws DfException;

    /**
     * Returns an IDfEnumeration for a query plus a type name, unlike the single-object lookups
     * around it.
     */
    public abstract IDfEnumeration getObjectsByQuery(String query, String typeName)
            throws DfException;

    public abstract IDfPersistentObject getObjectByPath(String path)
            throws DfException;

    public abstract IDfFolder getFolderByPath(String path)
            throws DfException;

    public abstract IDfFolder getFolderBySpecification(String specification)
            throws DfException;

    public abstract IDfPersistentObject newObjectWithType(String typeName, String className)
            throws DfException;

    public abstract IDfPersistentObject getObjectWithType(IDfId objectId, String typeName, String className)
            throws DfException;

    /**
     * Beyond DfException it declares DfServiceNotFoundException and DfDborNotFoundException, while
     * getObjectByQualificationWithInterface declares only the first of those, so code catching
     * specific types needs a different catch list for each.
     */
    public abstract IDfPersistentObject getObjectWithInterface(IDfId objectId, String interfaceName)
            throws DfException, DfServiceNotFoundException, DfDborNotFoundException;

    public abstract IDfPersistentObject getObjectByQualificationWithInterface(String qualification, String interfaceName)
            throws DfException, DfServiceNotFoundException;

    public abstract IDfPersistentObject getReplicaForMaster(IDfId masterId)
            throws DfException;

    /**
     * flush takes a flush type and a cache key, and flushEx adds the global and flushAllTypes
     * booleans to the same pair.
     */
    public abstract void flush(String flushType, String cacheKey)
            throws DfException;

    public abstract void flushEx(String flushType, String cacheKey, boolean global, boolean flushAllTypes)
            throws DfException;

    /**
     * discardChanged is left to the caller, so the choice about changed cached entries is made at
     * each call.
     */
    public abstract void flushCache(boolean discardChanged)
            throws DfException;

    public abstract void flushGlobalCache(String cacheKey)
            throws DfException;

    public abstract IDfACL getACL(String domain, String name)
            throws DfException;

    public abstract IDfFormat getFormat(String formatName)
            throws DfException;

    public abstract IDfType getType(String typeName)
            throws DfException;

    public abstract IDfTypedObject getTypeDescription(String typeName, String attributeName, IDfId policyId, String stateName)
            throws DfException;

    public abstract IDfGroup getGroup(String groupName)
            throws DfException;

    public abstract IDfUser getUser(String userName)
            throws DfException;

    public abstract IDfUser getUserByOSName(String osName, String osDomain)
            throws DfException;

    public abstract IDfUser getUserByLoginName(String loginName, String loginDomain)
            throws DfException;

    /**
     * The ticket calls range from no arguments, through a user name alone, to getLoginTicketEx
     * with a scope, an int timeout, a single-use switch and a server name.
     */
    public abstract String getLoginTicket()
            throws DfException;

    public abstract String getLoginTicketEx(String userName, String scope, int timeout, boolean singleUse, String serverName)
            throws DfException;

    public abstract String getLoginTicketForUser(String userName)
            throws DfException;

    public abstract String getAliasSet()
            throws DfException;

    public abstract void setAliasSet(String aliasSetName)
            throws DfException;

    public abstract String resolveAlias(IDfId objectId, String alias)
            throws DfException;

    public abstract String getMessage(int severityLevel)
            throws DfException;

    public abstract IDfCollection getLastCollection()
            throws DfException;

    public abstract void setBatchHint(int batchSize)
            throws DfException;

    /**
     * Takes the object id as a String, unlike most lookups here which take an IDfId, and passes
     * args, dataTypes and values as three separate IDfLists.
     */
    public abstract IDfCollection apply(String objectId, String functionName, IDfList args, IDfList dataTypes, IDfList values)
            throws DfException;

    public abstract String describe(String type, String objectName)
            throws DfException;

    /**
     * archive and restore share priority, sendMail and dueDate in the same order and both return
     * an IDfId; restore also takes a dumpFile.
     */
    public abstract IDfId archive(String predicate, String operatorName, int priority, boolean sendMail, IDfTime dueDate)
            throws DfException;

    public abstract IDfId restore(String predicate, String dumpFile, String operatorName, int priority, boolean sendMail, IDfTime dueDate)
            throws DfException;

    public abstract void changePassword(String oldPassword, String newPassword)
            throws DfException;

    public abstract void purgeLocalFiles()
            throws DfException;

    /**
     * reInit, reInitEx and reStart all take a server config name, and reInitEx and reStart add
     * reopenLogFile.
     */
    public abstract void reInit(String serverConfigName)
            throws DfException;

    public abstract void reInitEx(String serverConfigName, boolean reopenLogFile)
            throws DfException;

    public abstract void reStart(String serverConfigName, boolean reopenLogFile)
            throws DfException;

    public abstract void shutdown(boolean immediate, boolean deleteEntry)
            throws DfException;

    /**
     * dequeue removes a single entry chosen by its stamp id, while dequeueAll takes no argument.
     */
    public abstract void dequeue(IDfId stampId)
            throws DfException;

    public abstract void dequeueAll()
            throws DfException;

    public abstract boolean hasEvents()
            throws DfException;

    public abstract IDfCollection getEvents()
            throws DfException;

    /**
     * getTasks takes extra attributes and ordering as single Strings, while getTasksEx takes
     * ordering as two IDfLists, orderByList and ascendingList; in both, filter is an int like the
     * DF_ task flags.
     */
    public abstract IDfCollection getTasks(String userName, int filter, String additionalAttributes, String orderBy)
            throws DfException;

    public abstract IDfCollection getTasksEx(String userName, int filter, IDfList orderByList, IDfList ascendingList)
            throws DfException;

    /**
     * The two forms differ only in their last argument: a boolean sendMail here, an int flags word
     * in sendToDistributionListEx.
     */
    public abstract IDfId sendToDistributionList(IDfList userList, IDfList groupList, String message, IDfList objectIds, int priority, boolean sendMail)
            throws DfException;

    public abstract IDfId sendToDistributionListEx(IDfList userList, IDfList groupList, String message, IDfList objectIds, int priority, int flags)
            throws DfException;

    public abstract IDfCollection getRunnableProcesses(String additionalAttributes)
            throws DfException;

    public abstract IDfWorkflowBuilder newWorkflowBuilder(IDfId processId)
            throws DfException;

    public abstract IDfVersionTreeLabels getVersionTreeLabels(IDfId chronicleId)
            throws DfException;

    public abstract IDfRelationType getRelationType(String relationName)
            throws DfException;

    public abstract IDfClient getClient();

    public abstract IDfTypedObject getClientConfig()
            throws DfException;

    public abstract IDfTypedObject getDocbrokerMap()
            throws DfException;

    public abstract IDfTypedObject getServerMap(String docbaseName)
            throws DfException;

    public abstract IDfAuditTrailManager getAuditTrailManager()
            throws DfException;

    public abstract IDfEventManager getEventManager()
            throws DfException;

    public abstract String getDocbaseScope()
            throws DfException;

    /**
     * setDocbaseScope returns a String rather than nothing, and setDocbaseScopeById picks the
     * scope from an object id instead of a docbase name.
     */
    public abstract String setDocbaseScope(String docbaseName)
            throws DfException;

    public abstract String setDocbaseScopeById(IDfId objectId)
            throws DfException;

    public abstract boolean isAdopted()
            throws DfException;

    public abstract boolean isRemote()
            throws DfException;

    /**
     * lock and unlock declare no DfException and return a boolean, so callers learn the outcome
     * only from that value; lock bounds its wait with a timeout given in milliseconds.
     */
    public abstract boolean lock(int timeoutInMsec);

    public abstract boolean unlock();

    public abstract String getDMCLSessionId()
            throws DfException;

    public abstract void traceDMCL(int level, String traceFile)
            throws DfException;

    public abstract boolean isServerTraceOptionSet(String optionName)
            throws DfException;

    public abstract void setServerTraceLevel(int level, String facility)
            throws DfException;

    /**
     * apiGet returns a String and apiSet and apiExec return a boolean; each passes the command and
     * its arguments as Strings.
     */
    public abstract String apiGet(String command, String args)
            throws DfException;

    public abstract boolean apiSet(String command, String args, String value)
            throws DfException;

    public abstract boolean apiExec(String command, String args)
            throws DfException;

    /**
     * apiGetBytes and apiSetBytes move the whole payload through in-memory byte-array streams, so
     * large content is held on the heap at once.
     */
    public abstract ByteArrayInputStream apiGetBytes(String command, String args, String bufferArg, String lengthArg, int bufferSize)
            throws DfException;

    public abstract boolean apiSetBytes(String command, String args, ByteArrayOutputStream content)
            throws DfException;

    public abstract IDfList apiDesc(String command)
            throws DfException;

    /**
     * exportTicketKey takes a password and returns the key as a String, which importTicketKey
     * accepts back together with a password.
     */
    public abstract boolean resetTicketKey()
            throws DfException;

    public abstract String exportTicketKey(String password)
            throws DfException;

    public abstract boolean importTicketKey(String key, String password)
            throws DfException;

    public abstract void addDynamicGroup(String groupName)
            throws DfException;

    public abstract void removeDynamicGroup(String groupName)
            throws DfException;

    /**
     * getDynamicGroupCount and getDynamicGroup(int) together let a caller walk the dynamic group
     * names by index, while addDynamicGroup and removeDynamicGroup change them by name.
     */
    public abstract int getDynamicGroupCount()
            throws DfException;

    public abstract String getDynamicGroup(int index)
            throws DfException;

    public abstract boolean resetPassword(String password)
            throws DfException;

    public abstract String getApplicationToken(String userName, String scope, int timeout, String appId, boolean machineOnly)
            throws DfException;

    public abstract IDfLocalModuleRegistry getModuleRegistry()
            throws DfException;

    /**
     * The two overloads return different types: a single id gives an IDfEnumeration, and a list of
     * ids gives an IDfObjectPathsMap.
     */
    public abstract IDfEnumeration getObjectPaths(IDfId objectId)
            throws DfException;

    public abstract IDfObjectPathsMap getObjectPaths(IDfList objectIds)
            throws DfException;

    public abstract void assume(IDfLoginInfo loginInfo)
            throws DfException;

    public abstract IDfAcsTransferPreferences getAcsTransferPreferences();

    public abstract void setAcsTransferPreferences(IDfAcsTransferPreferences preferences);

    public abstract boolean isRestricted();

    public abstract boolean isDeadlockVictim();

    public abstract void publishDataDictionary(String typeName, String attributeName, String stateName, boolean recursive)
            throws DfException;

    public abstract boolean isServerAuthenticated();

    public abstract boolean isClientAuthenticated();

    /**
     * Takes the new parent id and an IDfList of light object ids, the same kind of parent id that
     * newLightObject is given.
     */
    public abstract void reparentLightObjects(IDfId newParentId, IDfList lightObjectIds)
            throws DfException;

    public abstract void flushObject(IDfId objectId)
            throws DfException;

    public abstract void flushCachedQuery(String query)
            throws DfException;

    public abstract void killSession(IDfId sessionId, String killMode, String message)
            throws DfException;

    public abstract IDfSessionScopeManager getSessionScopeManager();
}
