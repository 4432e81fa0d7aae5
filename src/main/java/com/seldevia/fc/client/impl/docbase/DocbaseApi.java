/*
 * Client-side wrapper that turns each server operation into one call on the IDocbaseConnection
 * passed to the constructor. Most methods build a DynamicallyTypedData of named arguments, or take
 * one from the caller or pass null, and hand it with a fixed command name such as EXEC or
 * SysObjCheckout to the applyFor* variant whose return type the method needs: bool, int, long,
 * string, id, time, byte array, object or collection. The class keeps no state beyond that
 * connection, so each call stands alone. Sequences are linked only by the values callers carry
 * between them: the int handles of the puller and pusher calls, the ids from makeDump and
 * makeLoad, and the scope id of the transaction overloads. Where a caller's ITypedData is used
 * directly as the request, the keys set here are written into that same object, so the caller sees
 * them afterwards.
 */
package com.seldevia.fc.client.impl.docbase;

import com.seldevia.fc.client.IDfGetObjectOptions;
import com.seldevia.fc.client.impl.connection.docbase.IDocbaseConnection;
import com.seldevia.fc.client.impl.connection.docbase.UnknownServerResponseException;
import com.seldevia.fc.client.impl.typeddata.DynamicallyTypedData;
import com.seldevia.fc.client.impl.typeddata.ITypedData;
import com.seldevia.fc.client.impl.typeddata.ITypedDataIterator;
import com.seldevia.fc.common.DfDocbaseConstants;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.DfLogger;
import com.seldevia.fc.common.DfUtil;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfList;
import com.seldevia.fc.common.IDfTime;
import com.seldevia.fc.impl.util.StringUtil;
import com.seldevia.fc.tracing.impl.annotation.Mask;

import java.util.Iterator;
import java.util.List;

/**
 * Declared final; its only instance state is the connection reference set once in the constructor,
 * and the three static constants below are shared by all instances.
 */
public final class DocbaseApi
{
    /**
     * The connection is stored as given, with no null check, so a null connection surfaces only
     * when the first operation dereferences it.
     */
    public DocbaseApi(IDocbaseConnection connection)
    {
        m_connection = connection;
    }

    /**
     * Lists server events as a collection fetched in batches of STANDARD_BATCH_HINT rows.
     */
    public ITypedDataIterator getEvents(String userName, boolean bTransactionsOnly)
            throws DfException
    {
        ITypedData input = new DynamicallyTypedData();
        // An empty or null user name sends no USER key at all, rather than an empty string;
        // TRANSACTION is always sent.
        if (!StringUtil.isEmptyOrNull(userName))
            input.setString("USER", userName);
        input.setBoolean("TRANSACTION", bTransactionsOnly);
        return m_connection.applyForCollection("GetEvents", null, input, STANDARD_BATCH_HINT, true, true, true, false);
    }

    /**
     * Takes no arguments and no object id; the answer is the server's boolean for AnyEvents.
     */
    public boolean anyEvents()
            throws DfException
    {
        return m_connection.applyForBool("AnyEvents", null, null, true, true, true);
    }

    /**
     * Runs a query and returns its result rows as a collection; iBatchHint is sent to the server
     * as BATCH_HINT and is also the batch size the connection uses when reading the collection.
     */
    public ITypedDataIterator exec(String query, boolean bForUpdate, int iBatchHint, boolean bAcquireReadQueryLock)
            throws DfException
    {
        ITypedData operationInput = new DynamicallyTypedData();
        operationInput.setString("QUERY", query);
        operationInput.setBoolean("FOR_UPDATE", bForUpdate);
        operationInput.setInt("BATCH_HINT", iBatchHint);
        // BOF_DQL is always true here, so callers cannot turn it off through this method.
        operationInput.setBoolean("BOF_DQL", true);
        return m_connection.applyForCollection("EXEC", null, operationInput, iBatchHint, true, true, true, bAcquireReadQueryLock);
    }

    /**
     * Same request as the four-argument exec, plus FLUSH_BATCH taken from iFlushBatchHint; the two
     * overloads differ only in that key.
     */
    public ITypedDataIterator exec(String query, boolean bForUpdate, int iBatchHint, boolean bAcquireReadQueryLock, int iFlushBatchHint)
            throws DfException
    {
        ITypedData operationInput = new DynamicallyTypedData();
        operationInput.setString("QUERY", query);
        operationInput.setBoolean("FOR_UPDATE", bForUpdate);
        operationInput.setInt("BATCH_HINT", iBatchHint);
        operationInput.setBoolean("BOF_DQL", true);
        operationInput.setInt("FLUSH_BATCH", iFlushBatchHint);
        return m_connection.applyForCollection("EXEC", null, operationInput, iBatchHint, true, true, true, bAcquireReadQueryLock);
    }

    /**
     * Fetches an object with a caller-chosen command name. The type name comes from typeName if it
     * is non-empty, otherwise from getObjectOptions, otherwise it is left out. For example,
     * typeName "" with options naming "dm_document" sends OBJECT_TYPE "dm_document".
     */
    public ITypedData parameterizedFetch(String command, IDfId id, String typeName, boolean bForRevert, int clientFetchingVstamp, IDfGetObjectOptions getObjectOptions)
            throws DfException
    {
        ITypedData input = new DynamicallyTypedData();
        if (!StringUtil.isEmptyOrNull(typeName))
            input.setString("OBJECT_TYPE", typeName);
        else if (!StringUtil.isEmptyOrNull(getObjectOptions.getTypeName()))
            input.setString("OBJECT_TYPE", getObjectOptions.getTypeName());
        input.setBoolean("FOR_REVERT", bForRevert);
        input.setInt("CACHE_VSTAMP", clientFetchingVstamp);
        // A partition id of -1 leaves I_PARTITION out. getObjectOptions is dereferenced here on
        // every call, so it must not be null even when typeName is given.
        if (getObjectOptions.getPartitionId() != -1)
            input.setInt("I_PARTITION", getObjectOptions.getPartitionId());
        return m_connection.applyForObject(command, id, input, true, true, true);
    }

    /**
     * Builds exactly the request parameterizedFetch builds with bForRevert true, but under the
     * fixed command SysObjRevert.
     */
    public ITypedData sysObjRevert(IDfId id, String typeName, int clientFetchingVstamp, IDfGetObjectOptions getObjectOptions)
            throws DfException
    {
        ITypedData input = new DynamicallyTypedData();
        if (!StringUtil.isEmptyOrNull(typeName))
            input.setString("OBJECT_TYPE", typeName);
        else if (!StringUtil.isEmptyOrNull(getObjectOptions.getTypeName()))
            input.setString("OBJECT_TYPE", getObjectOptions.getTypeName());
        input.setBoolean("FOR_REVERT", true);
        input.setInt("CACHE_VSTAMP", clientFetchingVstamp);
        if (getObjectOptions.getPartitionId() != -1)
            input.setInt("I_PARTITION", getObjectOptions.getPartitionId());
        return m_connection.applyForObject("SysObjRevert", id, input, true, true, true);
    }

    /**
     * Identical to sysObjRevert except for the command name LiteObjRevert, so the two must be kept
     * in step when the request format changes.
     */
    public ITypedData lightObjRevert(IDfId id, String typeName, int clientFetchingVstamp, IDfGetObjectOptions getObjectOptions)
            throws DfException
    {
        ITypedData input = new DynamicallyTypedData();
        if (!StringUtil.isEmptyOrNull(typeName))
            input.setString("OBJECT_TYPE", typeName);
        else if (!StringUtil.isEmptyOrNull(getObjectOptions.getTypeName()))
            input.setString("OBJECT_TYPE", getObjectOptions.getTypeName());
        input.setBoolean("FOR_REVERT", true);
        input.setInt("CACHE_VSTAMP", clientFetchingVstamp);
        if (getObjectOptions.getPartitionId() != -1)
            input.setInt("I_PARTITION", getObjectOptions.getPartitionId());
        return m_connection.applyForObject("LiteObjRevert", id, input, true, true, true);
    }

    /**
     * When checkoutArgData is given it becomes the request itself, so the keys set below are added
     * to, or overwrite, the caller's object. For example, a caller map that already holds
     * CACHE_VSTAMP 3 has it replaced by clientFetchingVstamp.
     */
    public ITypedData sysObjCheckout(IDfId objectDfId, String typeName, IDfId chronicleId, String versionLabel, String compoundArchSvrValue, String specialAppValue, boolean bDisallowRelock, ITypedData checkoutArgData, int clientFetchingVstamp)
            throws DfException
    {
        ITypedData input = checkoutArgData != null ? checkoutArgData : new DynamicallyTypedData();
        if (!StringUtil.isEmptyOrNull(typeName))
            input.setString("OBJECT_TYPE", typeName);
        // _CHRONICLE_ID_ is set unconditionally, while the version label, compound-architecture
        // and special-application values are sent only when non-empty.
        input.setId("_CHRONICLE_ID_", chronicleId);
        if (!StringUtil.isEmptyOrNull(versionLabel))
            input.setString("_VERSION_LABEL_", versionLabel);
        if (!StringUtil.isEmptyOrNull(compoundArchSvrValue))
            input.setString("_COMP_ARCH_", compoundArchSvrValue);
        if (!StringUtil.isEmptyOrNull(specialAppValue))
            input.setString("_SPEC_APP_", specialAppValue);
        input.setBoolean("_DISALLOW_RELOCK_FLAG_", bDisallowRelock);
        input.setInt("CACHE_VSTAMP", clientFetchingVstamp);
        return m_connection.applyForObject("SysObjCheckout", objectDfId, input, true, true, true);
    }

    /**
     * Unlocks an object and returns the server's boolean. The two string values are left out when
     * empty or null, exactly as in sysObjCheckout.
     */
    public boolean sysObjUnlock(IDfId objectDfId, boolean bSendMail, String compoundArchSvrValue, String specialAppValue)
            throws DfException
    {
        ITypedData input = new DynamicallyTypedData();
        input.setBoolean("_SEND_MAIL_", bSendMail);
        if (!StringUtil.isEmptyOrNull(compoundArchSvrValue))
            input.setString("_COMP_ARCH_", compoundArchSvrValue);
        if (!StringUtil.isEmptyOrNull(specialAppValue))
            input.setString("_SPEC_APP_", specialAppValue);
        return m_connection.applyForBool("SysObjUnlock", objectDfId, input, true, true, true);
    }

    /**
     * Asks whether the cached copy of an object is still current. Three stamps go out as i_vstamp,
     * CACHE_VSTAMP and TYPE_CACHE_VSTAMP, and aspect type names are sent with a stamp for each.
     */
    public boolean isCurrent(IDfId id, String typeName, int objectVstamp, int vstamp, int typeCacheVStamp, List<String> oidList, List<Integer> vstamps)
            throws DfException
    {
        ITypedData input = new DynamicallyTypedData();
        if (!StringUtil.isEmptyOrNull(typeName))
            input.setString("OBJECT_TYPE", typeName);
        input.setInt("i_vstamp", objectVstamp);
        input.setInt("CACHE_VSTAMP", vstamp);
        input.setInt("TYPE_CACHE_VSTAMP", typeCacheVStamp);
        // oidList and vstamps are parallel lists read by the same index. vstamps must be at least
        // as long as oidList, and each stamp read must be non-null, or get or intValue throws.
        if (oidList != null)
        {
            int listCount = oidList.size();
            for (int i = 0; i < listCount; i++)
            {
                String aspectObjectType = oidList.get(i);
                // An empty name skips its stamp too, so the two appended lists stay aligned. For
                // example, names [a, "", b] with stamps [3, 7, 9] send names a, b and stamps 3, 9.
                if (!StringUtil.isEmptyOrNull(aspectObjectType))
                {
                    input.appendString("ASPECT_INT_TYPE_NAME", aspectObjectType);
                    Integer aspectTypeVStamp = vstamps.get(i);
                    input.appendInt("ASPECT_INT_TYPE_VSTAMP", aspectTypeVStamp.intValue());
                }
            }
        }

        return m_connection.applyForBool("IsCurrent", id, input, true, true, true);
    }

    /**
     * bIsDowngrade is sent under NOTIFY_FLAG, the same key policyUninstall fills from notifyFlag.
     */
    public void policyInstall(IDfId lwsoID, boolean bIsDowngrade)
            throws DfException
    {
        ITypedData arguments = new DynamicallyTypedData();
        arguments.setBoolean("NOTIFY_FLAG", bIsDowngrade);
        m_connection.apply("PolicyInstall", lwsoID, arguments, true, true, true);
    }

    public void policyUninstall(IDfId id, boolean notifyFlag)
            throws DfException
    {
        ITypedData input = new DynamicallyTypedData();
        input.setBoolean("NOTIFY_FLAG", notifyFlag);
        m_connection.apply("PolicyUninstall", id, input, true, true, true);
    }

    /**
     * Returns the server's string unchanged; any splitting into subtype names is left to the
     * caller.
     */
    public String policySubtypes(IDfId id)
            throws DfException
    {
        return m_connection.applyForString("PolicySubtypes", id, null, true, true, true);
    }

    /**
     * Sends no arguments; the object id alone identifies what to validate.
     */
    public void policyValidate(IDfId id)
            throws DfException
    {
        m_connection.apply("PolicyValidate", id, null, true, true, true);
    }

    /**
     * The server answers with a string id, which is wrapped in a new DfId before it is returned.
     */
    public IDfId getExtTypeObjId(IDfId id, int nStateNo)
            throws DfException
    {
        ITypedData arguments = new DynamicallyTypedData();
        arguments.setInt("_STATE_NO_", nStateNo);
        String sIdOut = m_connection.applyForString("GetExtTypeObjID", id, arguments, true, true, true);
        return new DfId(sIdOut);
    }

    /**
     * Page range and copy count go out as longs, and the device name is sent even when it is null.
     */
    public String outputDoc(IDfId objectId, String wszHardCopyDeviceName, long lStartPage, long lEndPage, boolean bCover, boolean bSaveRendition, long lNumCopies)
            throws DfException
    {
        ITypedData arguments = new DynamicallyTypedData();
        arguments.setString("_DEVICE_NAME_", wszHardCopyDeviceName);
        arguments.setLong("startpage", lStartPage);
        arguments.setLong("endpage", lEndPage);
        arguments.setBoolean("cover", bCover);
        arguments.setBoolean("saverend", bSaveRendition);
        arguments.setLong("copies", lNumCopies);
        return m_connection.applyForString("OutputDoc", objectId, arguments, true, true, true);
    }

    /**
     * aChronicleId is dereferenced to send its string form, so it must not be null. A null user
     * name or reason is sent as an empty string.
     */
    public IDfId createAuditForEvent(IDfId id, IDfId aChronicleId, String sEventName, String sUserName, String sReason)
            throws DfException
    {
        ITypedData arguments = new DynamicallyTypedData();
        arguments.setString("CHRON_ID", aChronicleId.getId());
        arguments.setString("EVENT", sEventName);
        arguments.setString("USER_NAME", sUserName == null ? "" : sUserName);
        arguments.setString("REASON", sReason == null ? "" : sReason);
        return m_connection.applyForId("CreateAuditForEvent", id, arguments, true, true, true);
    }

    /**
     * newPolicyId is used twice: as the object the command runs on and as the _NEW_POLICY_ID_
     * argument.
     */
    public void createExtTypeObj(IDfId newPolicyId, IDfId oldPolicyId, String oldExtTypeName)
            throws DfException
    {
        ITypedData arguments = new DynamicallyTypedData();
        arguments.setId("_NEW_POLICY_ID_", newPolicyId);
        arguments.setId("_OLD_POLICY_ID_", oldPolicyId);
        arguments.setString("_OLD_EXTENSION_TYPE_", oldExtTypeName);
        m_connection.apply("CreateExtTypeObj", newPolicyId, arguments, true, true, true);
    }

    /**
     * Attaches a policy. A null state or alias set becomes an empty string, while policyID and
     * appServer are sent as given.
     */
    public void sysObjectAttach(IDfId id, String policyID, String state, String aliasSetID, String appServer)
            throws DfException
    {
        ITypedData input = new DynamicallyTypedData();
        input.setString("_POLICY_ID_", policyID);
        input.setString("_ATTACH_STATE_", state == null ? "" : state);
        input.setString("_ALIAS_SET_", aliasSetID == null ? "" : aliasSetID);
        input.setString("_SESSION_ALIAS_SET_", appServer);
        m_connection.apply("SysObjAttach", id, input, true, true, true);
    }

    /**
     * Detaches by reusing the SysObjAttach command with an empty policy id and empty companion
     * strings, rather than through a separate command.
     */
    public void sysObjectDetachPolicy(IDfId id)
            throws DfException
    {
        ITypedData input = new DynamicallyTypedData();
        input.setString("_POLICY_ID_", "");
        input.setString("_ATTACH_STATE", "");
        input.setString("_ALIAS_SET_", "");
        m_connection.apply("SysObjAttach", id, input, true, true, true);
    }

    /**
     * Builds a promotion request. A null target state is sent as an empty string, and
     * scheduledTime is passed through as _SCHEDULED_DATE_ whatever its value.
     */
    public void sysObjectPromote(IDfId id, String state, boolean overrideSession, boolean testMode, boolean cancel, IDfTime scheduledTime)
            throws DfException
    {
        ITypedData input = new DynamicallyTypedData();
        input.setString("_TO_STATE_", state == null ? "" : state);
        input.setBoolean("_OVERRIDE_FLAG_", overrideSession);
        input.setBoolean("_TEST_ONLY_FLAG_", testMode);
        input.setBoolean("_CANCEL_FLAG_", cancel);
        input.setTime("_SCHEDULED_DATE_", scheduledTime);
        m_connection.apply("SysObjPromote", id, input, true, true, true);
    }

    /**
     * Same shape as sysObjectPromote, minus the override and test flags; fromSessionBase is sent
     * as _BASE_FLAG_.
     */
    public void sysObjectDemote(IDfId id, String state, boolean fromSessionBase, boolean cancel, IDfTime scheduledTime)
            throws DfException
    {
        ITypedData input = new DynamicallyTypedData();
        input.setString("_TO_STATE_", state == null ? "" : state);
        input.setBoolean("_BASE_FLAG_", fromSessionBase);
        input.setBoolean("_CANCEL_FLAG_", cancel);
        input.setTime("_SCHEDULED_DATE_", scheduledTime);
        m_connection.apply("SysObjDemote", id, input, true, true, true);
    }

    /**
     * Resume names its state under _FROM_STATE_ rather than _TO_STATE_, and promotedStateOnly is
     * sent under _BASE_FLAG_.
     */
    public void sysObjectResume(IDfId id, String state, boolean promotedStateOnly, boolean overrideSession, boolean testMode, boolean cancel, IDfTime scheduledTime)
            throws DfException
    {
        ITypedData input = new DynamicallyTypedData();
        input.setString("_FROM_STATE_", state == null ? "" : state);
        input.setBoolean("_BASE_FLAG_", promotedStateOnly);
        input.setBoolean("_OVERRIDE_FLAG_", overrideSession);
        input.setBoolean("_TEST_ONLY_FLAG_", testMode);
        input.setBoolean("_CANCEL_FLAG_", cancel);
        input.setTime("_SCHEDULED_DATE_", scheduledTime);
        m_connection.apply("SysObjResume", id, input, true, true, true);
    }

    /**
     * Suspend is resume without _BASE_FLAG_; the state is again sent as _FROM_STATE_ with null
     * mapped to an empty string.
     */
    public void sysObjectSuspend(IDfId id, String state, boolean overrideSession, boolean testMode, boolean cancel, IDfTime scheduledTime)
            throws DfException
    {
        ITypedData input = new DynamicallyTypedData();
        input.setString("_FROM_STATE_", state == null ? "" : state);
        input.setBoolean("_OVERRIDE_FLAG_", overrideSession);
        input.setBoolean("_TEST_ONLY_FLAG_", testMode);
        input.setBoolean("_CANCEL_FLAG_", cancel);
        input.setTime("_SCHEDULED_DATE_", scheduledTime);
        m_connection.apply("SysObjSuspend", id, input, true, true, true);
    }

    /**
     * Returns the server's object describing a reference binding. RETURN_ACL_INFO is always sent,
     * true or false.
     */
    public ITypedData referenceFetchInfo(IDfId id, String bindLabel, String bindType, boolean bReturnACLInfo)
            throws DfException
    {
        ITypedData input = new DynamicallyTypedData();
        input.setString("BINDING_TYPE", bindType);
        input.setString("BINDING_LABEL", bindLabel);
        input.setBoolean("RETURN_ACL_INFO", bReturnACLInfo);
        return m_connection.applyForObject("ReferenceFetchInfo", id, input, true, true, true);
    }

    /**
     * The caller's input is forwarded untouched, so the caller supplies all the arguments; nothing
     * is added here.
     */
    public void referenceRefresh(IDfId id, ITypedData input)
            throws DfException
    {
        m_connection.apply("ReferenceRefresh", id, input, true, true, true);
    }

    /**
     * Pass-through like referenceRefresh, differing only in the command name.
     */
    public void referenceRefreshAcl(IDfId id, ITypedData input)
            throws DfException
    {
        m_connection.apply("ReferenceRefreshAcl", id, input, true, true, true);
    }

    /**
     * Returns the converted id. bMultiPageFlag is sent as "convert" and bClusterConversionFlag as
     * "useconvert", and page_modifier is left out when empty or null.
     */
    public IDfId convertId(IDfId id, String sFormatName, int page, String scPageModifier, boolean bMultiPageFlag, boolean bClusterConversionFlag)
            throws DfException
    {
        ITypedData arguments = new DynamicallyTypedData();
        arguments.setInt("page", page);
        arguments.setString("format", sFormatName);
        if (!StringUtil.isEmptyOrNull(scPageModifier))
            arguments.setString("page_modifier", scPageModifier);
        arguments.setBoolean("convert", bMultiPageFlag);
        arguments.setBoolean("useconvert", bClusterConversionFlag);
        return m_connection.applyForId("CONVERT_ID", id, arguments, true, true, true);
    }

    /**
     * Forwards the caller's input unchanged and returns the server's boolean.
     */
    public boolean replicaRefresh(IDfId id, ITypedData input)
            throws DfException
    {
        return m_connection.applyForBool("ReplicaRefresh", id, input, true, true, true);
    }

    /**
     * Same pass-through as replicaRefresh under the command ReplicaRefreshPostD6; the local alias
     * adds nothing to the request.
     */
    public boolean replicaRefreshPostD6(IDfId id, ITypedData arguments)
            throws DfException
    {
        ITypedData in = arguments;
        return m_connection.applyForBool("ReplicaRefreshPostD6", id, in, true, true, true);
    }

    /**
     * Registers an audit. Null string arguments become empty strings, so every listed key is
     * always present in the request.
     */
    public void audit(IDfId objectId, String eventName, boolean auditSubTypes, String sControllingApp, String sPolicyID, String sStateName, int auditOrUnAudit, String sEventDescription, IDfList attributeList, boolean signAudit, boolean bESignatureRequired)
            throws DfException
    {
        ITypedData arguments = new DynamicallyTypedData();
        arguments.setId("_AUDITEDOBJECTID_", objectId);
        arguments.setString("_EVENTNAME_", eventName);
        arguments.setBoolean("_AUDIT_SUBTYPES_FLAG_", auditSubTypes);
        arguments.setString("_CONTROLLING_APP_", sControllingApp == null ? "" : sControllingApp);
        arguments.setString("_POLICY_ID_STR_", sPolicyID == null ? "" : sPolicyID);
        arguments.setString("_STATE_NAME_", sStateName == null ? "" : sStateName);
        arguments.setInt("_AUTHENTICATION_", auditOrUnAudit);
        arguments.setString("_EVENT_DESCRIPTION_", sEventDescription == null ? "" : sEventDescription);
        // Joins the attribute names with commas and no spaces. For example, [title, subject] gives
        // "title,subject"; a null or empty list gives "".
        StringBuffer sb = new StringBuffer();
        if (attributeList != null)
        {
            int iAttrCount = attributeList.getCount();
            if (iAttrCount > 0)
            {
                for (int i = 0; i < iAttrCount; i++)
                {
                    if (i > 0)
                        sb.append(",");
                    sb.append(attributeList.getString(i));
                }

            }
        }
        arguments.setString("_ATTRIBUTE_LIST_", sb.toString());
        arguments.setBoolean("_SIGN_AUDIT_", signAudit);
        // The boolean is sent as the int 1 or 0 rather than as a boolean value.
        if (bESignatureRequired)
            arguments.setInt("_ESIGNATURE_REQUIRED_", 1);
        else
            arguments.setInt("_ESIGNATURE_REQUIRED_", 0);
        m_connection.apply("dmAudit", objectId, arguments, true, true, true);
    }

    /**
     * Removes an audit registration. Its keys match audit's, and null application, policy and
     * state strings become empty strings.
     */
    public void unaudit(IDfId id, String eventName, String controllingApp, String policyID, String stateName)
            throws DfException
    {
        ITypedData arguments = new DynamicallyTypedData();
        arguments.setId("_AUDITEDOBJECTID_", id);
        arguments.setString("_EVENTNAME_", eventName);
        arguments.setString("_CONTROLLING_APP_", controllingApp == null ? "" : controllingApp);
        arguments.setString("_POLICY_ID_STR_", policyID == null ? "" : policyID);
        arguments.setString("_STATE_NAME_", stateName == null ? "" : stateName);
        m_connection.apply("dmUnAdudit", id, arguments, true, true, true);
    }

    /**
     * retainerTypeName is sent as OBJECT_TYPE even when empty, unlike the fetch methods, which
     * leave the key out.
     */
    public void retainerObjSetStatus(IDfId id, String retainerTypeName, int status)
            throws DfException
    {
        ITypedData arguments = new DynamicallyTypedData();
        arguments.setString("OBJECT_TYPE", retainerTypeName);
        arguments.setInt("STATUS_VALUE", status);
        m_connection.apply("RetainerObjSetStatus", id, arguments, true, true, true);
    }

    /**
     * Checks a named cache configuration against the server and returns the server's object; no
     * object id is sent.
     */
    public ITypedData checkCacheConfig(String cacheConfigName, boolean forceCheck)
            throws DfException
    {
        ITypedData arguments = new DynamicallyTypedData();
        arguments.setString("CONFIG_NAME", cacheConfigName);
        arguments.setBoolean("FORCE_CHECK", forceCheck);
        return m_connection.applyForObject("CHECK_CACHE_CONFIG", null, arguments, true, true, true);
    }

    /**
     * Sends no arguments and returns the server's time as an IDfTime.
     */
    public IDfTime getServerTime()
            throws DfException
    {
        return m_connection.applyForTime("TIME", null, null, true, true, true);
    }

    /**
     * Returns a collection read in batches of STANDARD_BATCH_HINT. The connection flags here are
     * true, true, false, false, where the query and method calls use true, true, true, false.
     */
    public ITypedDataIterator setContentAttrs(IDfId id, String scFormatName, int page, String scPageModifier, String scContentAttrs)
            throws DfException
    {
        ITypedData arguments = new DynamicallyTypedData();
        arguments.setString("FORMAT", scFormatName);
        arguments.setInt("PAGE", page);
        arguments.setString("PAGE_MODIFIER", scPageModifier);
        arguments.setString("PARAMETERS", scContentAttrs);
        return m_connection.applyForCollection("SET_CONTENT_ATTRS", id, arguments, STANDARD_BATCH_HINT, true, true, false, false);
    }

    /**
     * Moves content to the named store and reports through a collection, with the same batch size
     * and flags as setContentAttrs.
     */
    public ITypedDataIterator migrateContent(IDfId id, String scTargetStoreName, String scRenditionsDesired, boolean fRemoveOldContent)
            throws DfException
    {
        ITypedData arguments = new DynamicallyTypedData();
        arguments.setString("TARGET_STORE", scTargetStoreName);
        arguments.setString("RENDITIONS", scRenditionsDesired);
        arguments.setBoolean("REMOVE_ORIGINAL", fRemoveOldContent);
        return m_connection.applyForCollection("MIGRATE_CONTENT", id, arguments, STANDARD_BATCH_HINT, true, true, false, false);
    }

    /**
     * Looks up a folder by path with no object id; the path string is sent unchanged.
     */
    public IDfId folderIdFindByPath(String folderPath)
            throws DfException
    {
        ITypedData arguments = new DynamicallyTypedData();
        arguments.setString("_FOLDER_PATH_", folderPath);
        return m_connection.applyForId("FolderIdFindByPath", null, arguments, true, true, true);
    }

    /**
     * Pushes caller-prepared store data as the whole request for the content id.
     */
    public void pushContentAttrsInternal(IDfId contentId, ITypedData storeExtraData)
            throws DfException
    {
        m_connection.apply("PUSH_CONTENT_ATTRS_INTERNAL", contentId, storeExtraData, true, true, true);
    }

    /**
     * Only the page number is sent; the content id comes from the object id.
     */
    public IDfId originalContent(IDfId id, int page)
            throws DfException
    {
        ITypedData aclInfo = new DynamicallyTypedData();
        aclInfo.setInt("PAGE", page);
        return m_connection.applyForId("ORIGINAL_CONTENT", id, aclInfo, true, true, true);
    }

    /**
     * Returns raw bytes; the parent object id travels as SYSOBJ_ID beside the content id.
     */
    public byte[] getTurboContent(IDfId contentId, IDfId parentDfId)
            throws DfException
    {
        ITypedData turboGetInfo = new DynamicallyTypedData();
        turboGetInfo.setId("SYSOBJ_ID", parentDfId);
        return m_connection.applyForByteArray("GET_TURBO_CONTENT", contentId, turboGetInfo, true, true, true);
    }

    /**
     * Sends only the device handle. Like the other handle-based calls, the last connection flag is
     * false.
     */
    public boolean isSeekable(int deviceHandle)
            throws DfException
    {
        ITypedData arguments = new DynamicallyTypedData();
        arguments.setInt("HANDLE", deviceHandle);
        return m_connection.applyForBool("IS_SEEKABLE", null, arguments, true, true, false);
    }

    /**
     * Splits the 64-bit position into two signed ints. For example, 6442450944 (0x180000000) gives
     * high 1 and low -2147483648, because the cast keeps the low 32 bits with their sign.
     */
    public long seek64(int deviceHandle, long position, int turboSysObjType)
            throws DfException
    {
        ITypedData arguments = new DynamicallyTypedData();
        arguments.setInt("HANDLE", deviceHandle);
        int iHigh = (int)(position >> 32);
        arguments.setInt("POSITION_HIGH", iHigh);
        int iLow = (int)(position & -1L);
        arguments.setInt("POSITION_LOW", iLow);
        arguments.setInt("DIRECTION", turboSysObjType);
        // The reply carries the new position split the same way, under lower-case keys.
        ITypedData resultObj = m_connection.applyForObject("SEEK_64", null, arguments, true, true, false);
        long lLow = resultObj.getInt("position_low");
        long lHigh = resultObj.getInt("position_high");
        // treat the low word as unsigned before combining it with the high word
        lLow <<= 32;
        lLow >>>= 32;
        lHigh <<= 32;
        return lHigh | lLow;
    }

    /**
     * Sends the same split position as seek64 but receives the result directly as a long, so no
     * recombination is needed here.
     */
    public long seek(int deviceHandle, long position, int turboSysObjType)
            throws DfException
    {
        ITypedData arguments = new DynamicallyTypedData();
        arguments.setInt("HANDLE", deviceHandle);
        int iHigh = (int)(position >> 32);
        arguments.setInt("POSITION_HIGH", iHigh);
        int iLow = (int)(position & -1L);
        arguments.setInt("POSITION_LOW", iLow);
        arguments.setInt("DIRECTION", turboSysObjType);
        return m_connection.applyForLong("SEEK", null, arguments, true, true, false);
    }

    /**
     * Creates a content puller and returns its handle. The pull arguments are added only when
     * contentId is non-null and not a null id.
     */
    public int makePuller(IDfId storeId, IDfId contentId, IDfId sysobjId, IDfId formatId, int storeTicket, boolean isOffline, boolean isOther, boolean compression, boolean noAccessUpdate)
            throws DfException
    {
        ITypedData arguments = new DynamicallyTypedData();
        arguments.setId("STORE", storeId);
        boolean implicitlyStartPull = contentId != null && !contentId.isNull();
        // In this branch sysobjId is dereferenced with isNull, so it must not be null when a
        // content id is given. A null id leaves SYSOBJ_ID out.
        if (implicitlyStartPull)
        {
            arguments.setId("CONTENT", contentId);
            arguments.setInt("TICKET", storeTicket);
            arguments.setId("FORMAT", formatId);
            arguments.setBoolean("IS_OTHER", isOther);
            arguments.setBoolean("IS_OFFLINE", isOffline);
            arguments.setBoolean("COMPRESSION", compression);
            // NO_ACCESS_UPDATE is sent only when true; a false value leaves the key out.
            if (noAccessUpdate)
                arguments.setBoolean("NO_ACCESS_UPDATE", noAccessUpdate);
            if (!sysobjId.isNull())
                arguments.setId("SYSOBJ_ID", sysobjId);
        }
        int pullerHandle = m_connection.applyForInt("MAKE_PULLER", null, arguments, true, true, true);
        // A zero handle is treated as an unusable reply and raised as
        // UnknownServerResponseException, so callers never get 0 back.
        if (pullerHandle == 0)
            throw new UnknownServerResponseException("MAKE_PULLER", null, arguments);
        return pullerHandle;
    }

    /**
     * Starts a pull on an existing handle with the same content keys makePuller adds, and returns
     * the server's boolean. sysobjId must be non-null here too.
     */
    public boolean startPull(int handle, IDfId contentId, IDfId sysobjId, IDfId formatId, int storeTicket, boolean isOffline, boolean isOther, boolean compression, boolean noAccessUpdate)
            throws DfException
    {
        ITypedData in = new DynamicallyTypedData();
        in.setInt("HANDLE", handle);
        in.setId("CONTENT", contentId);
        in.setInt("TICKET", storeTicket);
        in.setId("FORMAT", formatId);
        in.setBoolean("IS_OTHER", isOther);
        in.setBoolean("IS_OFFLINE", isOffline);
        in.setBoolean("COMPRESSION", compression);
        if (noAccessUpdate)
            in.setBoolean("NO_ACCESS_UPDATE", noAccessUpdate);
        if (!sysobjId.isNull())
            in.setId("SYSOBJ_ID", sysobjId);
        return m_connection.applyForBool("START_PULL", null, in, true, true, false);
    }

    /**
     * Sends only the handle; the returned boolean is whatever the server reports for END_PULL.
     */
    public boolean endPull(int handle)
            throws DfException
    {
        ITypedData in = new DynamicallyTypedData();
        in.setInt("HANDLE", handle);
        return m_connection.applyForBool("END_PULL", null, in, true, true, false);
    }

    /**
     * Sends only the handle, the value makePuller returns, under the same HANDLE key the other
     * pull calls use.
     */
    public boolean killPuller(int pullerHandle)
            throws DfException
    {
        ITypedData in = new DynamicallyTypedData();
        in.setInt("HANDLE", pullerHandle);
        return m_connection.applyForBool("KILL_PULLER", null, in, true, true, false);
    }

    /**
     * Unlike makePuller, the handle returned here is not checked for zero.
     */
    public int makePusher(IDfId storeId, boolean compression)
            throws DfException
    {
        ITypedData aclInfo = new DynamicallyTypedData();
        aclInfo.setId("STORE", storeId);
        aclInfo.setBoolean("COMPRESSION", compression);
        return m_connection.applyForInt("MAKE_PUSHER", null, aclInfo, true, true, true);
    }

    /**
     * extraData is copied in first, so every fixed key set after it, such as HANDLE or
     * COMPRESSION, overwrites a same-named entry from extraData.
     */
    public boolean startPush(int pusherHandle, IDfId contentId, IDfId formatId, int storeTicket, int sizeLow, int sizeHigh, boolean isOther, boolean compression, String encodedContentAttrs, ITypedData extraData, int partitionNum)
            throws DfException
    {
        DynamicallyTypedData aclInfo = new DynamicallyTypedData();
        aclInfo.addValuesFrom(extraData);
        aclInfo.setInt("HANDLE", pusherHandle);
        aclInfo.setId("CONTENT_ID", contentId);
        aclInfo.setId("FORMAT", formatId);
        aclInfo.setInt("D_TICKET", storeTicket);
        // The low size word is sent twice, as SIZE and as SIZE_LOW, next to SIZE_HIGH.
        aclInfo.setInt("SIZE", sizeLow);
        aclInfo.setInt("SIZE_LOW", sizeLow);
        aclInfo.setInt("SIZE_HIGH", sizeHigh);
        aclInfo.setBoolean("IS_OTHER", isOther);
        aclInfo.setBoolean("COMPRESSION", compression);
        // CAN_USE_NEW_CALLBACKS is always true on this path.
        aclInfo.setBoolean("CAN_USE_NEW_CALLBACKS", true);
        aclInfo.setString("ENCODED_CONTENT_ATTRS", encodedContentAttrs);
        aclInfo.setInt("I_PARTITION", partitionNum);
        return m_connection.applyForBool("START_PUSH", null, aclInfo, true, true, false);
    }

    /**
     * Returns the int the server reports for END_PUSH. It passes false as the first connection
     * flag, the slot parameterizedApply fills from its throwErrors argument.
     */
    public int endPush(int pusherHandle)
            throws DfException
    {
        ITypedData info = new DynamicallyTypedData();
        info.setInt("HANDLE", pusherHandle);
        int dataTicket = m_connection.applyForInt("END_PUSH", null, info, false, true, false);
        return dataTicket;
    }

    /**
     * Same request as endPush under END_PUSH_V2, returning the whole reply object instead of a
     * single int.
     */
    public ITypedData endPushV2(int pusherHandle)
            throws DfException
    {
        ITypedData info = new DynamicallyTypedData();
        info.setInt("HANDLE", pusherHandle);
        ITypedData result = m_connection.applyForObject("END_PUSH_V2", null, info, false, true, false);
        return result;
    }

    /**
     * Sends only the pusher handle, with the same flags as killPuller.
     */
    public boolean killPusher(int pusherHandle)
            throws DfException
    {
        ITypedData info = new DynamicallyTypedData();
        info.setInt("HANDLE", pusherHandle);
        return m_connection.applyForBool("KILL_PUSHER", null, info, true, true, false);
    }

    /**
     * Returns the content path data as a collection. Both the object id and its chronicle id are
     * sent with the IS_OTHER flag.
     */
    public ITypedDataIterator getPath(IDfId contentId, IDfId sysObjDfId, IDfId sysObjChronId, boolean bOther)
            throws DfException
    {
        ITypedData arguments = new DynamicallyTypedData();
        arguments.setId("SYSOBJ_ID", sysObjDfId);
        arguments.setId("SYSOBJ_CHRON_ID", sysObjChronId);
        arguments.setBoolean("IS_OTHER", bOther);
        return m_connection.applyForCollection("GET_PATH", contentId, arguments, STANDARD_BATCH_HINT, true, true, false, false);
    }

    /**
     * Writes CACHE_VSTAMP into the caller's arguments before sending, so the caller's object keeps
     * that key afterwards.
     */
    public void parameterizedSave(String methodName, IDfId id, ITypedData arguments, int clientFetchingVstamp)
            throws DfException
    {
        arguments.setInt("CACHE_VSTAMP", clientFetchingVstamp);
        int r = m_connection.applyForInt(methodName, id, arguments, true, true, true);
        // A zero reply is raised as UnknownServerResponseException; any other int means success
        // and is discarded.
        if (r == 0)
            throw new UnknownServerResponseException(methodName, id, arguments);
    }

    /**
     * Forwards the caller's input unchanged and returns the reply object.
     */
    public ITypedData saveContAttrsV6(IDfId content, ITypedData input)
            throws DfException
    {
        ITypedData result = m_connection.applyForObject("SAVE_CONT_ATTRS_V6", content, input, true, true, true);
        return result;
    }

    /**
     * The returned id is what continueDump takes to advance the same dump.
     */
    public IDfId makeDump(IDfId formatId, ITypedData dumpSaveData)
            throws DfException
    {
        return m_connection.applyForId("MAKE_DUMP", formatId, dumpSaveData, true, true, true);
    }

    /**
     * Sends no arguments; the dump record id alone selects the dump.
     */
    public boolean continueDump(IDfId dumpRecordDfId)
            throws DfException
    {
        return m_connection.applyForBool("CONTINUE_DUMP", dumpRecordDfId, null, true, true, true);
    }

    /**
     * The returned id is what continueLoad takes.
     */
    public IDfId makeLoad(IDfId dumpRecordDfId, ITypedData loadSaveData)
            throws DfException
    {
        return m_connection.applyForId("MAKE_LOAD", dumpRecordDfId, loadSaveData, true, true, true);
    }

    public boolean continueLoad(IDfId queryId)
            throws DfException
    {
        return m_connection.applyForBool("CONTINUE_LOAD", queryId, null, true, true, true);
    }

    /**
     * Sends no arguments and returns the server's object describing the type.
     */
    public ITypedData getType(IDfId objectDfId)
            throws DfException
    {
        return m_connection.applyForObject("GETTYPE", objectDfId, null, true, true, true);
    }

    /**
     * Sends the same TAG and HOW_MANY as nextIdList but returns a single id, where nextIdList
     * returns the reply object.
     */
    public IDfId nextId(int objectsType, int idsCount)
            throws DfException
    {
        ITypedData arguments = new DynamicallyTypedData();
        arguments.setInt("TAG", objectsType);
        arguments.setInt("HOW_MANY", idsCount);
        return m_connection.applyForId("NEXT_ID", null, arguments, true, true, true);
    }

    public ITypedData nextIdList(int objectsType, int idsCount)
            throws DfException
    {
        ITypedData arguments = new DynamicallyTypedData();
        arguments.setInt("TAG", objectsType);
        arguments.setInt("HOW_MANY", idsCount);
        return m_connection.applyForObject("NEXT_ID_LIST", null, arguments, true, true, true);
    }

    /**
     * The handle is sent as a plain string under DD_HANDLE, with no object id.
     */
    public ITypedData getDDObject(String scObjectDfId)
            throws DfException
    {
        ITypedData in = new DynamicallyTypedData();
        in.setString("DD_HANDLE", scObjectDfId);
        return m_connection.applyForObject("GET_DD_OBJECT", null, in, true, true, true);
    }

    /**
     * Builds a removal request under a caller-chosen command. OBJECT_TYPE is added only when the
     * type name is non-empty.
     */
    public void parameterizedExpunge(String nokeyExpungeName, IDfId objectDfId, int objectVStamp, String typeName, boolean force, String sForceDeleteReason, boolean forceDeleteAllChildren)
            throws DfException
    {
        ITypedData arguments = new DynamicallyTypedData();
        arguments.setInt("i_vstamp", objectVStamp);
        if (!StringUtil.isEmptyOrNull(typeName))
            arguments.setString("OBJECT_TYPE", typeName);
        if (force)
        {
            // The force flag's key depends on the command name. For example, PolicyExpunge sends
            // EXPUNGE_OPTION and SysObjExpunge sends FORCE_DELETE. Any other name gets no force
            // key but can still carry the reason.
            if (nokeyExpungeName.equals("ACLExpunge"))
                arguments.setBoolean("_ACL_FORCE_", force);
            else
            if (nokeyExpungeName.equals("PolicyExpunge"))
                arguments.setBoolean("EXPUNGE_OPTION", force);
            else
            if (nokeyExpungeName.equals("LocationExpunge") || nokeyExpungeName.equals("MountPointExpunge"))
                arguments.setBoolean("_EXPUNGE_OPTION_", force);
            else
            if (nokeyExpungeName.equals("SysObjExpunge"))
                arguments.setBoolean("FORCE_DELETE", true);
            // FORCE_DELETE_REASON is sent only when force is true and a reason is given;
            // nokeyExpungeName must be non-null here because equals is called on it.
            if (sForceDeleteReason != null)
                arguments.setString("FORCE_DELETE_REASON", sForceDeleteReason);
        }
        if (forceDeleteAllChildren)
            arguments.setBoolean("DELETE_ALL_CHILDREN", forceDeleteAllChildren);
        m_connection.apply(nokeyExpungeName, objectDfId, arguments, true, true, true);
    }

    /**
     * Requests a login ticket. The user name, scope and server name are sent only when non-empty,
     * and the timeout only when positive, so 0 or a negative value leaves it out.
     */
    public String getLogin(String username, String sLoginTicketScope, int userValidTime, boolean bSingleUse, String serverMachineDocbaseName)
            throws DfException
    {
        ITypedData input = new DynamicallyTypedData();
        if (!StringUtil.isEmptyOrNull(username))
            input.setString("OPTIONAL_USER_NAME", username);
        if (!StringUtil.isEmptyOrNull(sLoginTicketScope))
            input.setString("LOGIN_TICKET_SCOPE", sLoginTicketScope);
        if (!StringUtil.isEmptyOrNull(serverMachineDocbaseName))
            input.setString("SERVER_NAME", serverMachineDocbaseName);
        if (userValidTime > 0)
            input.setInt("LOGIN_TICKET_TIMEOUT", userValidTime);
        // The single-use choice is sent as the string "T" or "F", not as a boolean.
        if (bSingleUse)
            input.setString("SINGLE_USE", "T");
        else
            input.setString("SINGLE_USE", "F");
        return m_connection.applyForString("GET_LOGIN", null, input, true, true, true);
    }

    /**
     * Runs a server method and returns its output as a collection. Each boxed argument left null
     * is left out of the request entirely instead of being sent with a default.
     */
    public ITypedDataIterator doMethod(IDfId id, String methodName, String arguments, Integer timeOut, Boolean launchDirect, Boolean launchAsynchronous, Boolean runAsServer, Boolean traceLaunch)
            throws DfException
    {
        ITypedData input = new DynamicallyTypedData();
        input.setString("METHOD", methodName);
        if (arguments != null)
            input.setString("ARGUMENTS", arguments);
        if (timeOut != null)
            input.setInt("TIME_OUT", timeOut.intValue());
        if (launchDirect != null)
            input.setBoolean("LAUNCH_DIRECT", launchDirect.booleanValue());
        if (launchAsynchronous != null)
            input.setBoolean("LAUNCH_ASYNC", launchAsynchronous.booleanValue());
        if (runAsServer != null)
            input.setBoolean("RUN_AS_SERVER", runAsServer.booleanValue());
        if (traceLaunch != null)
            input.setBoolean("TRACE_LAUNCH", traceLaunch.booleanValue());
        return m_connection.applyForCollection("DO_METHOD", id, input, STANDARD_BATCH_HINT, true, true, true, false);
    }

    /**
     * The comma-separated type list is sent as one string under _TYPES_, with no splitting here.
     */
    public boolean flushSessionCache(String strTypesCommaSeparatedList)
            throws DfException
    {
        ITypedData arguments = new DynamicallyTypedData();
        arguments.setString("_TYPES_", strTypesCommaSeparatedList);
        return m_connection.applyForBool("FlushSessionCache", null, arguments, true, true, true);
    }

    /**
     * oid selects the object; _DISCARD_DIRTY_ is always sent.
     */
    public boolean sysObjFlushCache(boolean bDiscardDirtyObjects, IDfId oid)
            throws DfException
    {
        ITypedData arguments = new DynamicallyTypedData();
        arguments.setBoolean("_DISCARD_DIRTY_", bDiscardDirtyObjects);
        return m_connection.applyForBool("SysObjFlushCache", oid, arguments, true, true, true);
    }

    /**
     * Returns the server's permission value as an int. Four methods share this shape, the same
     * _ACC_NAME_ argument, and differ only in command name.
     */
    public int sysObjGetPermit(IDfId id, String strName)
            throws DfException
    {
        ITypedData arguments = new DynamicallyTypedData();
        arguments.setString("_ACC_NAME_", strName);
        return m_connection.applyForInt("SysObjGetPermit", id, arguments, true, true, true);
    }

    public int sysObjGetXPermit(IDfId id, String strName)
            throws DfException
    {
        ITypedData arguments = new DynamicallyTypedData();
        arguments.setString("_ACC_NAME_", strName);
        return m_connection.applyForInt("SysObjGetXPermit", id, arguments, true, true, true);
    }

    public int aclObjGetPermit(IDfId id, String strName)
            throws DfException
    {
        ITypedData arguments = new DynamicallyTypedData();
        arguments.setString("_ACC_NAME_", strName);
        return m_connection.applyForInt("AclObjGetPermit", id, arguments, true, true, true);
    }

    public int aclObjGetXPermit(IDfId id, String strName)
            throws DfException
    {
        ITypedData arguments = new DynamicallyTypedData();
        arguments.setString("_ACC_NAME_", strName);
        return m_connection.applyForInt("AclObjGetXPermit", id, arguments, true, true, true);
    }

    /**
     * Forwards the caller's iData unchanged and returns the reply object.
     */
    public ITypedData sysObjProcACL(IDfId id, ITypedData iData)
            throws DfException
    {
        return m_connection.applyForObject("SysObjProcACL", id, iData, true, true, true);
    }

    /**
     * bPruneLabels is sent as _KEEP_LABELS_, and the command comes from the caller.
     */
    public boolean paramatarizedPrune(String methodName, IDfId id, boolean bPruneLabels)
            throws DfException
    {
        ITypedData arguments = new DynamicallyTypedData();
        arguments.setBoolean("_KEEP_LABELS_", bPruneLabels);
        return m_connection.applyForBool(methodName, id, arguments, true, true, true);
    }

    /**
     * Sends no arguments; the content id alone is checked.
     */
    public boolean checkRetentionExpiredForContent(IDfId contentId)
            throws DfException
    {
        return m_connection.applyForBool("CHECK_RETENTION_EXPIRED_FOR_CONTENT", contentId, null, true, true, true);
    }

    /**
     * Each of locale, type and attribute is added only when non-empty, while FORCE_REPUBLISH is
     * always present.
     */
    public void publishDataDictionary(String locale, String typeName, String attributeName, boolean forceRepublish)
            throws DfException
    {
        ITypedData in = new DynamicallyTypedData();
        if (!StringUtil.isEmptyOrNull(locale))
            in.setString("NLS_KEY", locale);
        if (!StringUtil.isEmptyOrNull(typeName))
            in.setString("TYPE_NAME", typeName);
        if (!StringUtil.isEmptyOrNull(attributeName))
            in.setString("ATTRIBUTE_NAME", attributeName);
        in.setBoolean("FORCE_REPUBLISH", forceRepublish);
        m_connection.apply("PUBLISH_DATA_DICTIONARY", null, in, true, true, true);
    }

    /**
     * Takes no arguments; the pair enableTimeout and disableTimeout differ only in command name.
     */
    public boolean enableTimeout()
            throws DfException
    {
        return m_connection.applyForBool("ENABLE_TIMEOUT", null, null, true, true, true);
    }

    public boolean disableTimeout()
            throws DfException
    {
        return m_connection.applyForBool("DISABLE_TIMEOUT", null, null, true, true, true);
    }

    /**
     * The only method that lets the caller choose the first connection flag, through throwErrors;
     * the rest are fixed at true, true, false.
     */
    public ITypedDataIterator parameterizedApply(String nokeyMethodName, IDfId id, ITypedData input, boolean throwErrors)
            throws DfException
    {
        return m_connection.applyForCollection(nokeyMethodName, id, input, STANDARD_BATCH_HINT, throwErrors, true, true, false);
    }

    public String groupAllUsers(IDfId id)
            throws DfException
    {
        return m_connection.applyForString("GroupAllUsers", id, null, true, true, true);
    }

    /**
     * Forwards the caller's input as the whole request, under a caller-chosen command.
     */
    public ITypedData parameterizedCheckin(String methodName, IDfId id, ITypedData input)
            throws DfException
    {
        return m_connection.applyForObject(methodName, id, input, true, true, true);
    }

    /**
     * OBJECT_TYPE is always set, even to null, and a null next version label is sent as an empty
     * string.
     */
    public ITypedData parameterizedBranch(String methodName, IDfId sourceId, IDfId newChronicleId, String typeName, String nextVersionLabel)
            throws DfException
    {
        ITypedData arguments = new DynamicallyTypedData();
        arguments.setString("OBJECT_TYPE", typeName);
        arguments.setId("_CHRONICLE_ID_", newChronicleId);
        arguments.setString("_VERSION_LABEL_", nextVersionLabel == null ? "" : nextVersionLabel);
        return m_connection.applyForObject(methodName, sourceId, arguments, true, true, true);
    }

    /**
     * Sends the action code and the two flags unchanged; the meaning of the action code is left to
     * the server.
     */
    public void procStateOp(IDfId id, int iStateAction, boolean fRecur, boolean fRestart)
            throws DfException
    {
        ITypedData arguments = new DynamicallyTypedData();
        arguments.setInt("ArgAction", iStateAction);
        arguments.setBoolean("ArgRecur", fRecur);
        arguments.setBoolean("ArgRestart", fRestart);
        m_connection.apply("ProcStateOp", id, arguments, true, true, true);
    }

    public void procDestroy(IDfId id)
            throws DfException
    {
        m_connection.apply("ProcDestroy", id, null, true, true, true);
    }

    /**
     * The action code and the session alias set are sent without checks.
     */
    public void wflowStateOp(IDfId id, int iStateAction, String sessionAliasSet)
            throws DfException
    {
        ITypedData arguments = new DynamicallyTypedData();
        arguments.setInt("ArgAction", iStateAction);
        arguments.setString("sessionaliasset", sessionAliasSet);
        m_connection.apply("WflowStateOp", id, arguments, true, true, true);
    }

    /**
     * Sends all five values unchanged. The alias set is sent under the same lower-case
     * sessionaliasset key the other workflow calls use.
     */
    public void wflowActStateOp(IDfId id, int iStateAction, int iActSeqNo, int iSuspendInterval, boolean fManualComplete, String sessionAliasSet)
            throws DfException
    {
        ITypedData arguments = new DynamicallyTypedData();
        arguments.setInt("ArgAction", iStateAction);
        arguments.setInt("ArgActSeqno", iActSeqNo);
        arguments.setInt("ArgSuspendInterval", iSuspendInterval);
        arguments.setBoolean("ArgManualCompleteFlag", fManualComplete);
        arguments.setString("sessionaliasset", sessionAliasSet);
        m_connection.apply("WflowActStateOp", id, arguments, true, true, true);
    }

    public void wflowSetSkillLevel(IDfId id, String wszTypeName, int nSkillLevel)
            throws DfException
    {
        ITypedData arguments = new DynamicallyTypedData();
        arguments.setString("ArgPackageName", wszTypeName);
        arguments.setInt("ArgSkillLevel", nSkillLevel);
        m_connection.apply("WflowSetSkillLevel", id, arguments, true, true, true);
    }

    public void wflowRemoveAttachment(IDfId id, IDfId aAttachmentId)
            throws DfException
    {
        ITypedData arguments = new DynamicallyTypedData();
        arguments.setId("ArgAttachmentId", aAttachmentId);
        m_connection.apply("WflowRemoveAttachment", id, arguments, true, true, true);
    }

    /**
     * The comment text is sent under ArgComponentName and the object id under ArgComponentId, and
     * the new id is returned.
     */
    public IDfId wflowAddAttachment(IDfId id, String attachmentType, IDfId objectDfId, String wszComment)
            throws DfException
    {
        ITypedData arguments = new DynamicallyTypedData();
        arguments.setString("ArgPackageType", attachmentType);
        arguments.setId("ArgComponentId", objectDfId);
        arguments.setString("ArgComponentName", wszComment);
        return m_connection.applyForId("WflowAddAttachment", id, arguments, true, true, true);
    }

    /**
     * The user name is sent under the ArgPackageType key.
     */
    public void wflowSetSupervisor(IDfId id, String strUserName)
            throws DfException
    {
        ITypedData arguments = new DynamicallyTypedData();
        arguments.setString("ArgPackageType", strUserName);
        m_connection.apply("WflowSetSupervisor", id, arguments, true, true, true);
    }

    /**
     * Each alias is unquoted with DfUtil.fromQuotedString before use, and names left empty are
     * skipped. A null list sends only ArgPackageName.
     */
    public void wflowSetPerformers(IDfId id, String actName, IDfList performerAliases)
            throws DfException
    {
        ITypedData arguments = new DynamicallyTypedData();
        arguments.setString("ArgPackageName", actName);
        if (performerAliases != null)
        {
            int iCount = performerAliases.getCount();
            for (int i = 0; i < iCount; i++)
            {
                String name = performerAliases.getString(i);
                name = DfUtil.fromQuotedString(name);
                if (!StringUtil.isEmptyOrNull(name))
                    arguments.appendString("ArgPackageType", name);
            }

        }
        m_connection.apply("WflowSetPerformers", id, arguments, true, true, true);
    }

    public void wflowRemovePackage(IDfId id, String startActName, String inputPortName, String packageName)
            throws DfException
    {
        ITypedData arguments = new DynamicallyTypedData();
        arguments.setString("ArgStartActName", startActName);
        arguments.setString("ArgInputPortName", inputPortName);
        arguments.setString("ArgPackageName", packageName);
        m_connection.apply("WflowRemovePackage", id, arguments, true, true, true);
    }

    /**
     * Adds a package and returns its new id. Both component lists must be non-null, since their
     * counts are read unconditionally.
     */
    public IDfId wflowAddPackage(IDfId id, String startActName, String inputPortName, String packageName, String packageType, IDfId noteWSO, boolean keepPermanent, IDfList componentIdList, IDfList componentNameList, int skillLevel, String sessionAliasSet)
            throws DfException
    {
        ITypedData arguments = new DynamicallyTypedData();
        arguments.setString("ArgStartActName", startActName);
        arguments.setString("ArgInputPortName", inputPortName);
        arguments.setString("ArgPackageName", packageName);
        arguments.setString("ArgPackageType", packageType);
        arguments.setId("ArgNoteId", noteWSO);
        arguments.setBoolean("ArgKeepPermanent", keepPermanent);
        arguments.setInt("ArgSkillLevel", skillLevel);
        arguments.setString("sessionaliasset", sessionAliasSet);
        int comp_cnt = componentIdList.getCount();
        int comp_name_cnt = componentNameList.getCount();
        // Ids are sent as strings, and each gets a name entry. Missing or null names become "", so
        // the two lists stay the same length. For example, 3 ids with 1 name send names [n0, "",
        // ""].
        for (int i = 0; i < comp_cnt; i++)
        {
            arguments.appendString("ArgComponentId", componentIdList.getId(i).getId());
            if (i < comp_name_cnt && componentNameList.get(i) != null)
                arguments.appendString("ArgComponentName", componentNameList.getString(i));
            else
                arguments.appendString("ArgComponentName", "");
        }

        // The first flag is false here, so failures are checked below instead of being raised
        // inside the call.
        IDfId idOut = m_connection.applyForId("WflowAddPackage", id, arguments, false, true, true);
        // A null or null-valued id counts as failure. The connection's recorded exception is
        // rethrown if present, otherwise UnknownServerResponseException, so this method never
        // returns a null id.
        if (idOut != null && !idOut.isNull())
            return idOut;
        DfException e = m_connection.getException();
        if (e != null)
            throw e;
        else
            throw new UnknownServerResponseException("WflowAddPackage", id, arguments);
    }

    /**
     * The queue name and message are unquoted with DfUtil.fromQuotedString before being sent; the
     * due date is passed through as given.
     */
    public IDfId inboxItemAppend(IDfId id, String queueName, int iPriority, String sTask, boolean fSendMail, String message, IDfTime dateDue, String sessionAliasSet)
            throws DfException
    {
        queueName = DfUtil.fromQuotedString(queueName);
        message = DfUtil.fromQuotedString(message);
        ITypedData arguments = new DynamicallyTypedData();
        arguments.setString("list_id", queueName);
        arguments.setInt("priority", iPriority);
        arguments.setString("event", sTask);
        arguments.setBoolean("sendmail", fSendMail);
        arguments.setString("message", message);
        arguments.setTime("due_date", dateDue);
        arguments.setString("sessionaliasset", sessionAliasSet);
        return m_connection.applyForId("InboxItemAppend", id, arguments, true, true, true);
    }

    /**
     * Sends the completion values unchanged; user_cost is the only double in this class.
     */
    public void witemComplete(IDfId id, int nReturnValue, String wszOSError, IDfId aResultId, int cbUserTime, double dblUserCost, String sessionAliasSet)
            throws DfException
    {
        ITypedData arguments = new DynamicallyTypedData();
        arguments.setInt("return_value", nReturnValue);
        arguments.setString("os_error", wszOSError);
        arguments.setId("result_id", aResultId);
        arguments.setInt("user_time", cbUserTime);
        arguments.setDouble("user_cost", dblUserCost);
        arguments.setString("sessionaliasset", sessionAliasSet);
        m_connection.apply("WITEMComplete", id, arguments, true, true, true);
    }

    public void witemResume(IDfId id)
            throws DfException
    {
        m_connection.apply("WITEMResume", id, null, true, true, true);
    }

    public void witemPause(IDfId id)
            throws DfException
    {
        m_connection.apply("WITEMPause", id, null, true, true, true);
    }

    /**
     * The new performer's name is sent under newperformer and appServer under sessionaliasset.
     */
    public void witemReassign(IDfId id, String strUserName, String appServer)
            throws DfException
    {
        ITypedData arguments = new DynamicallyTypedData();
        arguments.setString("newperformer", strUserName);
        arguments.setString("sessionaliasset", appServer);
        m_connection.apply("WITEMReassign", id, arguments, true, true, true);
    }

    /**
     * The priority is sent under the return_value key, the same key witemComplete uses for its
     * return value.
     */
    public void witemSetPriority(IDfId id, int iPriority)
            throws DfException
    {
        ITypedData arguments = new DynamicallyTypedData();
        arguments.setInt("return_value", iPriority);
        m_connection.apply("WITEMSetPriority", id, arguments, true, true, true);
    }

    /**
     * Only non-null, non-empty port names are appended, and their count goes into
     * ext_performer_count. For example, [a, "", null, b] sends two ports and the count 2.
     */
    public void witemSetOutput(IDfId id, IDfList outputPortList)
            throws DfException
    {
        ITypedData arguments = new DynamicallyTypedData();
        int performer_cnt = 0;
        if (outputPortList != null)
        {
            int iCount = outputPortList.getCount();
            for (int i = 0; i < iCount; i++)
            {
                String sOutPort = outputPortList.getString(i);
                if (sOutPort != null && sOutPort.length() > 0)
                {
                    performer_cnt++;
                    arguments.appendString("output_ports", sOutPort);
                }
            }

        }
        arguments.setInt("ext_performer_count", performer_cnt);
        m_connection.apply("WITEMSetOutput", id, arguments, true, true, true);
    }

    /**
     * Names are unquoted first and then filtered, so a name that unquotes to empty is skipped too
     * and is not counted in ext_performer_count.
     */
    public void witemRepeat(IDfId id, IDfList performers)
            throws DfException
    {
        ITypedData arguments = new DynamicallyTypedData();
        int performer_cnt = 0;
        if (performers != null)
        {
            int iCount = performers.getCount();
            for (int i = 0; i < iCount; i++)
            {
                String sUserName = performers.getString(i);
                sUserName = DfUtil.fromQuotedString(sUserName);
                if (!StringUtil.isEmptyOrNull(sUserName))
                {
                    performer_cnt++;
                    arguments.appendString("ext_performers", sUserName);
                }
            }

        }
        arguments.setInt("ext_performer_count", performer_cnt);
        m_connection.apply("WITEMRepeat", id, arguments, true, true, true);
    }

    public void witemAcquire(IDfId id)
            throws DfException
    {
        m_connection.apply("WITEMAcquire", id, null, true, true, true);
    }

    public void witemRemovePackage(IDfId id, String pkgName)
            throws DfException
    {
        ITypedData arguments = new DynamicallyTypedData();
        arguments.setString("pkgname", pkgName);
        m_connection.apply("WITEMRemovePackage", id, arguments, true, true, true);
    }

    /**
     * Like wflowAddPackage, both lists must be non-null and names are padded with "" to match the
     * ids. component_count is the number of ids, not the number of names given.
     */
    public IDfId witemAddPackage(IDfId id, String pkgName, String pkgType, IDfList componentIdList, IDfList componentNameList, int skillLevel)
            throws DfException
    {
        ITypedData arguments = new DynamicallyTypedData();
        arguments.setString("pkgname", pkgName);
        arguments.setString("pkgtype", pkgType);
        arguments.setInt("skill_level", skillLevel);
        int comp_cnt = componentIdList.getCount();
        int comp_name_cnt = componentNameList.getCount();
        for (int i = 0; i < comp_cnt; i++)
        {
            arguments.appendString("components", componentIdList.getId(i).getId());
            if (i < comp_name_cnt && componentNameList.get(i) != null)
                arguments.appendString("ArgComponentName", componentNameList.getString(i));
            else
                arguments.appendString("ArgComponentName", "");
        }

        arguments.setInt("component_count", comp_cnt);
        return m_connection.applyForId("WITEMAddPackage", id, arguments, true, true, true);
    }

    /**
     * The note id is dereferenced and sent as a string, so it must not be null.
     */
    public void iPkgAddNote(IDfId parentObjectId, IDfId iPkgNoteId, boolean iPkgNoteFlag)
            throws DfException
    {
        ITypedData arguments = new DynamicallyTypedData();
        arguments.setString("IPKGIdString", iPkgNoteId.getId());
        arguments.setBoolean("IPKGFlag", iPkgNoteFlag);
        m_connection.apply("IPKGAddNote", parentObjectId, arguments, true, true, true);
    }

    public void iPkgRemoveNote(IDfId parentObjectId, IDfId iPkgNoteId)
            throws DfException
    {
        ITypedData arguments = new DynamicallyTypedData();
        arguments.setString("IPKGIdString", iPkgNoteId.getId());
        m_connection.apply("IPKGRemoveNote", parentObjectId, arguments, true, true, true);
    }

    /**
     * Component id and chronicle id go as ids, while label and type go as strings; the bound id is
     * returned.
     */
    public IDfId iPkgBind(IDfId parentObjectId, IDfId iPkgComponentId, String iPkgComponentLabel, IDfId iPkgComponentChronId, String iPkgComponentType)
            throws DfException
    {
        ITypedData arguments = new DynamicallyTypedData();
        arguments.setId("IPKGPackageId", iPkgComponentId);
        arguments.setString("IPKGPackageLabel", iPkgComponentLabel);
        arguments.setString("ArgPackageType", iPkgComponentType);
        arguments.setId("IPKGComponentChronId", iPkgComponentChronId);
        return m_connection.applyForId("IPKGBind", parentObjectId, arguments, true, true, true);
    }

    public void actStateOp(IDfId id, int iStateAction)
            throws DfException
    {
        ITypedData arguments = new DynamicallyTypedData();
        arguments.setInt("ArgAction", iStateAction);
        m_connection.apply("ActStateOp", id, arguments, true, true, true);
    }

    /**
     * Sends the caller's stamp as ExtVstamp and returns the table as the reply object.
     */
    public ITypedData actGetRouteTable(IDfId id, int lStamp)
            throws DfException
    {
        ITypedData input = new DynamicallyTypedData();
        input.setInt("ExtVstamp", lStamp);
        return m_connection.applyForObject("ActGetRouteTable", id, input, true, true, true);
    }

    public ITypedData actGetPerformerConditionTable(IDfId id, int lStamp)
            throws DfException
    {
        ITypedData input = new DynamicallyTypedData();
        input.setInt("ExtVstamp", lStamp);
        return m_connection.applyForObject("ActGetPerformerConditionTable", id, input, true, true, true);
    }

    /**
     * Sends the timer id and the new due date under the object id of the owning workflow.
     */
    public void wflowUpdateTimer(IDfId id, IDfId timerObjectId, IDfTime dateNewDue)
            throws DfException
    {
        ITypedData input = new DynamicallyTypedData();
        input.setId("_TIMER_OBJ_ID_", timerObjectId);
        input.setTime("_NEW_DUE_DATE_", dateNewDue);
        m_connection.apply("WflowUpdateTimer", id, input, true, true, true);
    }

    /**
     * excludedContainmentDfIds must be non-null and hold only IDfId values; any other element
     * fails the cast.
     */
    public void containmentCopy(IDfId targetObjectId, IDfId newParentId, List excludedContainmentDfIds)
            throws DfException
    {
        ITypedData input = new DynamicallyTypedData();
        input.setId("_NEW_PARENT_", newParentId);
        // The loop body is empty and the append happens in the update clause, so each listed id is
        // appended once as _REMOVE_PART_ in list order.
        for (Iterator iterator = excludedContainmentDfIds.iterator(); iterator.hasNext(); input.appendId("_REMOVE_PART_", (IDfId)iterator.next()));
        m_connection.apply("ContainmentCopy", targetObjectId, input, true, true, true);
    }

    public void relationCopy(IDfId targetObjectId, IDfId newParentId)
            throws DfException
    {
        ITypedData in = new DynamicallyTypedData();
        in.setId("_NEW_PARENT_", newParentId);
        // The boolean the server returns is discarded, so callers see only exceptions.
        m_connection.applyForBool("RelationCopy", targetObjectId, in, true, true, true);
    }

    /**
     * byIdID is the object the command runs on, and derivedFromLabelID is sent as _BOOK_ID_.
     */
    public ITypedDataIterator sysObjBuildAssembly(IDfId byIdID, IDfId derivedFromLabelID, int maxResultsCount, String valuesList, String valueTypeList)
            throws DfException
    {
        ITypedData input = new DynamicallyTypedData();
        input.setId("_BOOK_ID_", derivedFromLabelID);
        // A count of 0 or less is sent as -1, and a null values list as "". valueTypeList is sent
        // as given.
        input.appendInt("_FREQUENCY_", maxResultsCount > 0 ? maxResultsCount : -1);
        input.appendString("_PREDICATE_", valuesList != null ? valuesList : "");
        input.appendString("_NODESORT_LIST_", valueTypeList);
        // The collection is read with a batch hint of 1 instead of STANDARD_BATCH_HINT.
        return m_connection.applyForCollection("SysObjBuildAssembly", byIdID, input, 1, true, true, true, false);
    }

    public void sysObjExpungeAssembly(IDfId id)
            throws DfException
    {
        m_connection.apply("SysObjExpungeAssembly", id, null, true, true, true);
    }

    /**
     * The id argument goes as ROOT_ID while rootObjectId is the object the command runs on. The
     * boolean relationName is sent as SHORTEST_PATH and endObjectId as BIND_CONDITION.
     */
    public ITypedDataIterator getVDMPathQuery(IDfId rootObjectId, IDfId id, boolean relationName, String endObjectId)
            throws DfException
    {
        ITypedData input = new DynamicallyTypedData();
        input.setId("ROOT_ID", id);
        input.appendBoolean("SHORTEST_PATH", relationName);
        input.appendString("BIND_CONDITION", endObjectId);
        return m_connection.applyForCollection("GetVDMPathQuery", rootObjectId, input, STANDARD_BATCH_HINT, true, true, true, false);
    }

    /**
     * Extends getVDMPathQuery with OBJECT_TYPE and SORT_BY. Here versionLabel is what fills
     * BIND_CONDITION.
     */
    public ITypedDataIterator getVDMPathDQLQuery(IDfId rootObjectId, IDfId id, boolean relationName, String typeName, String versionLabel, String sortBy)
            throws DfException
    {
        ITypedData input = new DynamicallyTypedData();
        input.setId("ROOT_ID", id);
        input.appendString("OBJECT_TYPE", typeName);
        input.appendBoolean("SHORTEST_PATH", relationName);
        input.appendString("BIND_CONDITION", versionLabel);
        input.appendString("SORT_BY", sortBy);
        return m_connection.applyForCollection("GetVDMPathDQLQuery", rootObjectId, input, STANDARD_BATCH_HINT, true, true, true, false);
    }

    /**
     * When validateStamp is false the stamp is replaced by -1, so the vstamp argument is ignored.
     */
    public boolean lockObject(IDfId id, String typeName, int vstamp, boolean validateStamp)
            throws DfException
    {
        ITypedData input = new DynamicallyTypedData();
        if (!StringUtil.isEmptyOrNull(typeName))
            input.setString("OBJECT_TYPE", typeName);
        input.setBoolean("VALIDATE_STAMP", validateStamp);
        input.setInt("i_vstamp", validateStamp ? vstamp : -1);
        return m_connection.applyForBool("LOCK_OBJECT", id, input, true, true, true);
    }

    /**
     * Sends only the count under MAX_CNT for the given container.
     */
    public void containmentReorder(IDfId containerId, int maxCnt)
            throws DfException
    {
        ITypedData in = new DynamicallyTypedData();
        in.setInt("MAX_CNT", maxCnt);
        m_connection.apply("ContainmentReorder", containerId, in, true, true, true);
    }

    /**
     * An empty argument object is sent rather than null.
     */
    public boolean inboxItemDeleteAll()
            throws DfException
    {
        ITypedData in = new DynamicallyTypedData();
        return m_connection.applyForBool("InboxItemDeleteAll", null, in, true, true, true);
    }

    public boolean inboxItemDelete(IDfId itemToRemove)
            throws DfException
    {
        ITypedData in = new DynamicallyTypedData();
        return m_connection.applyForBool("InboxItemDelete", itemToRemove, in, true, true, true);
    }

    /**
     * OBJECT_TYPE is fixed to DfDocbaseConstants.DM_SYSOBJECT whatever the alias set object is.
     */
    public String aliasSetResolveAlias(IDfId aliasSetObjectId, String alias, String sessionAliasSet)
            throws DfException
    {
        ITypedData arguments = new DynamicallyTypedData();
        arguments.setString("OBJECT_TYPE", DfDocbaseConstants.DM_SYSOBJECT);
        arguments.setString("_ALIAS_VALUE_", alias);
        arguments.setString("_SESSION_ALIAS_SET_", sessionAliasSet);
        return m_connection.applyForString("AliasSetResolveAlias", aliasSetObjectId, arguments, true, true, true);
    }

    /**
     * doReinit and doRestart send the same two keys and differ only in command name.
     */
    public ITypedData doReinit(String encodedString, boolean isWs)
            throws DfException
    {
        ITypedData in = new DynamicallyTypedData();
        in.setString("_CONFIG_NAME_", encodedString);
        in.setBoolean("_PROJECT_FLAG_", isWs);
        return m_connection.applyForObject("DO_REINIT", null, in, true, true, true);
    }

    /**
     * Asks the server to stop; the boolean reply is returned. The second flag is sent as
     * DOCBROKER_REQUEST.
     */
    public boolean doShutdown(boolean immediate, boolean removeFromDocbrokerFlag)
            throws DfException
    {
        ITypedData in = new DynamicallyTypedData();
        // true means immediate.
        int request = immediate ? IMMEDIATE_SHUTDOWN : GRACEFUL_SHUTDOWN;
        in.setInt("REQUEST", request);
        in.setBoolean("DOCBROKER_REQUEST", removeFromDocbrokerFlag);
        return m_connection.applyForBool("STOP_SERVER", null, in, true, true, true);
    }

    public ITypedData doRestart(String encodedString, boolean isWs)
            throws DfException
    {
        ITypedData in = new DynamicallyTypedData();
        in.setString("_CONFIG_NAME_", encodedString);
        in.setBoolean("_PROJECT_FLAG_", isWs);
        return m_connection.applyForObject("DO_RESTART", null, in, true, true, true);
    }

    /**
     * The event name is lower-cased before sending, so event must be non-null. from goes as _MSG_
     * and bAppendOldMessage as _SENDMAIL_.
     */
    public boolean eventRegister(IDfId id, String from, String event, int priority, boolean bAppendOldMessage, boolean bOneShot)
            throws DfException
    {
        ITypedData in = new DynamicallyTypedData();
        in.setString("_EVENT_", event.toLowerCase());
        in.setString("_MSG_", from);
        in.setInt("_PRIORITY_", priority);
        in.setBoolean("_SENDMAIL_", bAppendOldMessage);
        in.setBoolean("_ONESHOT_", bOneShot);
        return m_connection.applyForBool("EventRegister", id, in, true, true, true);
    }

    /**
     * The event is lower-cased here too, so registration and removal send the same form.
     */
    public boolean eventUnRegister(IDfId id, String event, String userName)
            throws DfException
    {
        ITypedData in = new DynamicallyTypedData();
        in.setString("_EVENT_", event.toLowerCase());
        in.setString("_USER_", userName);
        return m_connection.applyForBool("EventUnRegister", id, in, true, true, true);
    }

    /**
     * The parent id and each listed id are sent as strings. Both arguments must be non-null, and
     * every list entry must return a non-null id.
     */
    public void reparentLiteObjBatch(IDfId newParenDfId, IDfList lightObjectIdsList)
            throws DfException
    {
        ITypedData in = new DynamicallyTypedData();
        in.setString("NEW_PARENT_ID", newParenDfId.getId());
        int count = lightObjectIdsList.getCount();
        for (int i = 0; i < count; i++)
        {
            IDfId id = lightObjectIdsList.getId(i);
            in.appendString("LITE_OBJ_LIST", id.getId());
        }

        m_connection.apply("REPARENT_LITE_OBJ_BATCH", null, in, true, true, true);
    }

    /**
     * The store is named by string, and both state flags are always sent.
     */
    public void setStorageState(IDfId objectId, String storeName, boolean setReadOnly, boolean setOffline)
            throws DfException
    {
        ITypedData in = new DynamicallyTypedData();
        in.setString("STORE", storeName);
        in.setBoolean("READONLY", setReadOnly);
        in.setBoolean("OFFLINE", setOffline);
        m_connection.apply("SET_STORAGE_STATE", objectId, in, true, true, true);
    }

    public void electronicSignOff(IDfId objectId, String signatureSigner, @Mask String password, String signatureComment, int targetObjectVStamp)
            throws DfException
    {
        ITypedData in = new DynamicallyTypedData();
        in.setString("_SINGER_NAME_", signatureSigner);
        in.setString("_SIGNER_PASSWD_", password);
        in.setString("_REASON_STRING_", signatureComment);
        in.setInt("_OBJECT_VSTAMP_", targetObjectVStamp);
        m_connection.apply("ElectronicSignOff", objectId, in, true, true, true);
    }

    /**
     * The no-scope variant. beginTrans with a scope id and endTrans with a scope id use the _EX
     * commands instead.
     */
    public void beginTrans(boolean bInsertOnly, boolean bStartScope)
            throws DfException
    {
        ITypedData in = new DynamicallyTypedData();
        in.setBoolean("INSERT_ONLY", bInsertOnly);
        in.setBoolean("START_SCOPE", bStartScope);
        m_connection.apply("BEGIN_TRANS", null, in, true, true, true);
    }

    /**
     * Called with all flags false. Any exception the connection records is only logged at debug
     * level and never thrown, so a failed commit or abort is silent to the caller.
     */
    public void endTrans(boolean bTransReturn)
            throws DfException
    {
        ITypedData in = new DynamicallyTypedData();
        in.setBoolean("COMMIT", bTransReturn);
        m_connection.apply("END_TRANS", null, in, false, false, false);
        DfException exception = m_connection.getException();
        if (exception != null)
            DfLogger.debug(this, "DFC_SESSION_IGNORED_ERRORS", new Object[] {
                "END_TRANS"
            }, exception);
    }

    /**
     * Returns the int reply of BEGIN_TRANS_EX; scopeId is sent as XID.
     */
    public int beginTrans(boolean bInsertOnly, int scopeId, boolean bStartScope)
            throws DfException
    {
        ITypedData in = new DynamicallyTypedData();
        in.setBoolean("INSERT_ONLY", bInsertOnly);
        in.setInt("XID", scopeId);
        in.setBoolean("START_SCOPE", bStartScope);
        return m_connection.applyForInt("BEGIN_TRANS_EX", null, in, true, true, true);
    }

    /**
     * Same silent error handling as the one-argument endTrans; the log entry still names
     * END_TRANS, not END_TRANS_EX.
     */
    public void endTrans(boolean bTransReturn, int nScopeId)
            throws DfException
    {
        ITypedData in = new DynamicallyTypedData();
        in.setBoolean("COMMIT", bTransReturn);
        in.setInt("XID", nScopeId);
        m_connection.apply("END_TRANS_EX", null, in, false, false, false);
        DfException exception = m_connection.getException();
        if (exception != null)
            DfLogger.debug(this, "DFC_SESSION_IGNORED_ERRORS", new Object[] {
                "END_TRANS"
            }, exception);
    }

    /**
     * The identity string is sent under OBJECT_TYPE, and the errors come back as a collection.
     */
    public ITypedDataIterator getErrors(String nokeyIdentity)
            throws DfException
    {
        ITypedData in = new DynamicallyTypedData();
        in.setString("OBJECT_TYPE", nokeyIdentity);
        return m_connection.applyForCollection("GET_ERRORS", null, in, STANDARD_BATCH_HINT, true, true, false, false);
    }

    /**
     * Pass-through of caller-built locale data; the last connection flag is false here.
     */
    public void setLocale(ITypedData input)
            throws DfException
    {
        m_connection.apply("SET_LOCALE", null, input, true, true, false);
    }

    public void setSessionParameters(ITypedData arguments)
            throws DfException
    {
        m_connection.apply("SET_SESSION_PARAMETERS", null, arguments, true, true, false);
    }

    /**
     * Both lists must be non-null, since each is iterated; entries are appended in order, with no
     * filtering of empty names.
     */
    public void setDynamicGroups(List<String> addGroups, List<String> removeGroups, boolean resetDynamicGroups, boolean validateOnly)
            throws DfException
    {
        ITypedData arguments = new DynamicallyTypedData();
        for (String entry : addGroups)
            arguments.appendString("DYNAMIC_GROUP_ADD", entry);

        for (String entry : removeGroups)
            arguments.appendString("DYNAMIC_GROUP_REMOVE", entry);

        arguments.setBoolean("DYNAMIC_GROUP_RESET", resetDynamicGroups);
        arguments.setBoolean("DYNAMIC_GROUP_VALIDATE", validateOnly);
        m_connection.apply("SET_DYNAMIC_GROUPS", null, arguments, true, true, false);
    }

    /**
     * Sends no arguments and returns the groups as a collection.
     */
    public ITypedDataIterator getDynamicGroups()
            throws DfException
    {
        return m_connection.applyForCollection("GET_DYNAMIC_GROUPS", null, null, STANDARD_BATCH_HINT, true, true, true, false);
    }

    /**
     * Authenticates a user. When arguments is given it becomes the request, so the caller's object
     * receives every key below. DO_SET_LOCALE is true only in that case.
     */
    public ITypedData authenticateUser(boolean bAssumeUser, boolean bCheckOnly, boolean bAuthenticateOnly, boolean doConnectionPooling, boolean doSetTrustedLogin, ITypedData arguments, String strOSLogonName, String strOSLogonDomain, String strEffectiveUserName, String strPassword, String optionalULLogonType, String pOptionalULSecurityInfo, String optionalUserExtraCredentials[], String optionalClientAuthenticationData)
            throws DfException
    {
        ITypedData operationInput = arguments != null ? arguments : new DynamicallyTypedData();
        operationInput.setBoolean("DO_SET_LOCALE", arguments != null);
        operationInput.setBoolean("CONNECT_POOLING", doConnectionPooling);
        operationInput.setBoolean("ASSUME_USER", bAssumeUser);
        operationInput.setBoolean("CHECK_ONLY", bCheckOnly);
        operationInput.setBoolean("AUTHENTICATE_ONLY", bAuthenticateOnly);
        operationInput.setString("OS_LOGON_NAME", strOSLogonName);
        operationInput.setString("OS_LOGON_DOMAIN", strOSLogonDomain);
        operationInput.setString("LOGON_NAME", strEffectiveUserName);
        operationInput.setString("USER_PASSWORD", DfUtil.obfuscate(strPassword));
        String credentials[] = optionalUserExtraCredentials;
        // optionalUserExtraCredentials must be non-null, since its length is read; an empty array
        // sends no USER_EXTRA_CREDENTIAL entries.
        int credentialCount = credentials.length;
        for (int i = 0; i < credentialCount; i++)
        {
            String credential = credentials[i];
            operationInput.appendString("USER_EXTRA_CREDENTIAL", DfUtil.obfuscate(credential));
        }

        operationInput.setString("CLIENT_AUTH_DATA", optionalClientAuthenticationData);
        if (doSetTrustedLogin)
            operationInput.setBoolean("TRUSTED_LOGIN_ALLOWED", false);
        // The UL pair is sent only when both values are non-null; with one of them missing,
        // neither key is sent.
        if (optionalULLogonType != null && pOptionalULSecurityInfo != null)
        {
            operationInput.setString("UL_LOGON_TYPE", optionalULLogonType);
            operationInput.setString("UL_SECURITY_INFO", pOptionalULSecurityInfo);
        }
        return m_connection.applyForObject("AUTHENTICATE_USER", null, operationInput, true, true, false);
    }

    /**
     * Sends no arguments and returns the server's boolean.
     */
    public boolean resetSession()
            throws DfException
    {
        return m_connection.applyForBool("RESET_SESSION", null, null, true, true, false);
    }

    public void verifyESignature(IDfId id)
            throws DfException
    {
        m_connection.apply("VERIFY_E_SIGNATURE", id, null, true, true, true);
    }

    /**
     * The due date is sent as a string, not as an IDfTime; archive and restore build identical
     * requests and differ only in command name.
     */
    public IDfId archive(String predicate, String operator, int priority, boolean sendEmail, String dueDate)
            throws DfException
    {
        ITypedData arguments = new DynamicallyTypedData();
        arguments.setString("predicate", predicate);
        arguments.setString("operator", operator);
        arguments.setBoolean("send_mail", sendEmail);
        arguments.setInt("priority", priority);
        arguments.setString("due_date", dueDate);
        return m_connection.applyForId("ArchiveRequest", null, arguments, true, true, true);
    }

    public IDfId restore(String predicate, String operator, int priority, boolean sendEmail, String dueDate)
            throws DfException
    {
        ITypedData arguments = new DynamicallyTypedData();
        arguments.setString("predicate", predicate);
        arguments.setString("operator", operator);
        arguments.setBoolean("send_mail", sendEmail);
        arguments.setInt("priority", priority);
        arguments.setString("due_date", dueDate);
        return m_connection.applyForId("RestoreRequest", null, arguments, true, true, true);
    }

    /**
     * Every argument is sent unchanged, including nulls, and the new signature's id is returned.
     */
    public IDfId addESignature(IDfId objId, int objVstamp, String defautSigner, String defaultPassword, String comment, 
            String formatToSign, String hashAlgorithm, String esigHash, String signatureMethodName, String applicationProperties, 
            String passThroughArgument1, String passThroughArgument2)
            throws DfException
    {
        ITypedData arguments = new DynamicallyTypedData();
        arguments.setInt("V_STAMP", objVstamp);
        arguments.setString("USER_NAME", defautSigner);
        arguments.setString("USER_PASSWORD", defaultPassword);
        arguments.setString("SIGNATURE_JUSTIFICATION", comment);
        arguments.setString("FORMAT_TO_SIGN", formatToSign);
        arguments.setString("HASH_ALGORITHM", hashAlgorithm);
        arguments.setString("PRE_SIGNATURE_HASH", esigHash);
        arguments.setString("SIGNATURE_METHOD_NAME", signatureMethodName);
        arguments.setString("APPLICATION_PROPERTIES", applicationProperties);
        arguments.setString("PASS_THROUGH_ARGUMENT_1", passThroughArgument1);
        arguments.setString("PASS_THROUGH_ARGUMENT_2", passThroughArgument2);
        return m_connection.applyForId("ADD_E_SIGNATURE", objId, arguments, true, true, true);
    }

    public ITypedData changePassword(String strOSLogonName, String strOSLogonDomain, String strEffectiveUserName, @Mask String strOldPassword, @Mask String strNewPassword, String optionalULExtraCredential, int iOptionalULLogonType, String pOptionalULSecurityInfo)
            throws DfException
    {
        ITypedData arguments = new DynamicallyTypedData();
        arguments.setString("OS_LOGON_NAME", strOSLogonName);
        arguments.setString("OS_LOGON_DOMAIN", strOSLogonDomain);
        arguments.setString("LOGON_NAME", strEffectiveUserName);
        arguments.setString("OLD_USER_PASSWORD", DfUtil.obfuscate(strOldPassword));
        arguments.setString("NEW_USER_PASSWORD", DfUtil.obfuscate(strNewPassword));
        arguments.appendString("USER_EXTRA_CREDENTIAL", optionalULExtraCredential);
        arguments.setInt("UL_LOGON_TYPE", iOptionalULLogonType);
        if (pOptionalULSecurityInfo != null)
            arguments.setString("UL_SECURITY_INFO", pOptionalULSecurityInfo);
        return m_connection.applyForObject("CHANGE_USER_PASSWORD", null, arguments, true, true, true);
    }

    public void resetTicketKey()
            throws DfException
    {
        m_connection.apply("RESET_TICKET_KEY", null, null, true, true, true);
    }

    /**
     * Sends the password as given and returns the server's string.
     */
    public String exportTicketKey(@Mask String password)
            throws DfException
    {
        ITypedData arguments = new DynamicallyTypedData();
        arguments.setString("PASSWORD", password);
        return m_connection.applyForString("EXPORT_TICKET_KEY", null, arguments, true, true, true);
    }

    /**
     * Sends the key data and password as given; nothing is returned.
     */
    public void importTicketKey(String importData, @Mask String password)
            throws DfException
    {
        ITypedData arguments = new DynamicallyTypedData();
        arguments.setString("KEY_STRING", importData);
        arguments.setString("PASSWORD", password);
        m_connection.apply("IMPORT_TICKET_KEY", null, arguments, true, true, true);
    }

    /**
     * The timeout is sent only when positive and APPLICATION_DATA only when non-empty. The user
     * name, scope and machine id are always sent.
     */
    public String getToken(String strAppotinoRequestedUserName, String strLoginTicketScope, int iLoginTicketTimeout, String sScopeArgument, boolean bThisMachineOnly, String sSetMachineID)
            throws DfException
    {
        ITypedData arguments = new DynamicallyTypedData();
        arguments.setString("OPTIONAL_USER_NAME", strAppotinoRequestedUserName);
        arguments.setString("APP_TOKEN_SCOPE", strLoginTicketScope);
        if (iLoginTicketTimeout > 0)
            arguments.setInt("APP_TOKEN_TIMEOUT", iLoginTicketTimeout);
        if (sScopeArgument != null && sScopeArgument.length() > 0)
            arguments.setString("APPLICATION_DATA", sScopeArgument);
        arguments.setBoolean("THIS_MACHINE_ONLY", bThisMachineOnly);
        arguments.setString("MACHINE_ID", sSetMachineID);
        return m_connection.applyForString("GET_TOKEN", null, arguments, true, true, true);
    }

    /**
     * Forwards the caller's data unchanged; the last connection flag is false.
     */
    public String processNewServerMessage(ITypedData data)
            throws DfException
    {
        return m_connection.applyForString("PROCESS_NEW_SERVER_MESSAGE", null, data, true, true, false);
    }

    public String getDbTableOwner()
            throws DfException
    {
        return m_connection.applyForString("GET_DBTABLEOWNER", null, null, true, true, true);
    }

    /**
     * Sends one named option with its boolean value and returns the server's answer.
     */
    public boolean setOptions(String option, boolean value)
            throws DfException
    {
        ITypedData in = new DynamicallyTypedData();
        in.setString("OPTION", option);
        in.setBoolean("VALUE", value);
        return m_connection.applyForBool("SET_OPTIONS", null, in, true, true, true);
    }

    /**
     * The list of types is sent as one OBJECT_TYPE string, with both flags always present.
     */
    public void flushRegistryCache(String listOfTypes, boolean resetChangeBitFlush, boolean subtypesToo)
            throws DfException
    {
        ITypedData in = new DynamicallyTypedData();
        in.setString("OBJECT_TYPE", listOfTypes);
        in.setBoolean("RESET_CHANGE_BIT", resetChangeBitFlush);
        in.setBoolean("INCLUDE_SUBTYPES", subtypesToo);
        m_connection.apply("FlushRegistryCache", null, in, true, true, true);
    }

    public int getAspectUseInfo(String aspectName)
            throws DfException
    {
        ITypedData in = new DynamicallyTypedData();
        in.setString("ASPECT_NAME", aspectName);
        return m_connection.applyForInt("GET_ASPECT_USE_INFO", null, in, true, true, true);
    }

    /**
     * Sends the client's stamp so the server can report the types changed since then, and returns
     * the reply object.
     */
    public ITypedData getTypesChanged(int clientFetchingVstamp)
            throws DfException
    {
        ITypedData inData = new DynamicallyTypedData();
        inData.setInt("CACHE_VSTAMP", clientFetchingVstamp);
        return m_connection.applyForObject("GET_TYPES_CHANGED", null, inData, true, true, true);
    }

    /**
     * methodName is sent as _VENGEANCE_LEVEL_ and args as _MESSAGE_.
     */
    public void killSession(IDfId id, String methodName, String args)
            throws DfException
    {
        ITypedData in = new DynamicallyTypedData();
        in.setString("_VENGEANCE_LEVEL_", methodName);
        in.setString("_MESSAGE_", args);
        m_connection.apply("KILL_SESSION", id, in, true, true, false);
    }

    public boolean verifyAuditRecord(IDfId id)
            throws DfException
    {
        return m_connection.applyForBool("VerifyAuditRecord", id, null, true, true, false);
    }

    public String getSignData(IDfId id)
            throws DfException
    {
        return m_connection.applyForString("GetSignData", id, null, true, true, true);
    }

    public ITypedData triggerConditionalRetention(IDfId id)
            throws DfException
    {
        return m_connection.applyForObject("TRIGGER_CONDITIONAL_RETENTION", id, null, true, true, false);
    }

    /**
     * Picks how to read the reply in a fixed order: DIST_CONTENT_TRACE reads a boolean, then level
     * 11 reads an int, then SQL_TRACE reads a boolean, and anything else reads an int. For
     * example, level 11 with SQL_TRACE takes the int path; an int reply is true when non-zero.
     */
    public boolean trace(int level, String facility, String argument, String clientMachine, int clientProcess, int clientThread)
            throws DfException
    {
        ITypedData in = new DynamicallyTypedData();
        in.setInt("_TRACE_LEVEL_", level);
        in.setString("_TRACE_FACILITY_", facility);
        in.setString("_TRACE_ARGUMENT_", argument);
        in.setString("_TRACE_CLIENT_MACHINE_", clientMachine);
        in.setInt("_TRACE_CLIENT_PROCESS_", clientProcess);
        in.setInt("_TRACE_CLIENT_THREAD_", clientThread);
        if (facility != null && facility.equals("DIST_CONTENT_TRACE"))
            return m_connection.applyForBool("TRACE", DfId.DF_NULLID, in, true, true, true);
        if (level == 11)
            return m_connection.applyForInt("TRACE", DfId.DF_NULLID, in, true, true, true) != 0;
        if (facility != null && facility.equals("SQL_TRACE"))
            return m_connection.applyForBool("TRACE", DfId.DF_NULLID, in, true, true, true);
        else
            return m_connection.applyForInt("TRACE", DfId.DF_NULLID, in, true, true, true) != 0;
    }

    public String getTypeName(IDfId objectId)
            throws DfException
    {
        return m_connection.applyForString("GETTYPENAME", objectId, null, true, true, true);
    }

    /**
     * Names the cache to flush by string; no object id is sent.
     */
    public void sysObjFlushGlobalCache(String whichCache)
            throws DfException
    {
        ITypedData in = new DynamicallyTypedData();
        in.setString("_WHICH_CACHE_", whichCache);
        m_connection.apply("SysObjFlushGlobalCache", null, in, true, true, true);
    }

    /**
     * POLICY is always 0, and bUseCallback is sent under OVERRIDE; the int reply is returned
     * unchanged.
     */
    public int serverScopeOperation(int nOp, int nScope, boolean bUseCallback)
            throws DfException
    {
        ITypedData in = new DynamicallyTypedData();
        in.setInt("OP_CODE", nOp);
        in.setBoolean("OVERRIDE", bUseCallback);
        in.setInt("SCOPE_ID", nScope);
        in.setInt("POLICY", 0);
        return m_connection.applyForInt("SERVER_SCOPE_OPERATION", DfId.DF_NULLID, in, true, true, true);
    }

    /**
     * Shared by every method. It is set once in the constructor and never reassigned.
     */
    private final IDocbaseConnection m_connection;
    /**
     * Batch size for most collection calls; exec uses the caller's hint and sysObjBuildAssembly
     * uses 1.
     */
    private static final int STANDARD_BATCH_HINT = 50;
    /**
     * The two REQUEST values doShutdown chooses between.
     */
    private static final int IMMEDIATE_SHUTDOWN = 2;
    private static final int GRACEFUL_SHUTDOWN = 1;
}
