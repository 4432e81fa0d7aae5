/*
 * Keeps a repository object's typed data together with its new, deleted, dirty, stale, cached and
 * invalid flags, and reloads, saves, locks or destroys that data through the session's data
 * manager and docbase API. Reads go through getData, which reloads first when the object is stale;
 * a write request marks the object dirty and joins any active transaction. Every reload passes
 * through refreshData. It gets candidate data from getNewData, asks shouldDataBeChanged whether to
 * use it, and then calls either replaceData or markDataClean, while a per-thread flag blocks
 * nested reloads. Attaching or detaching an aspect records a callback for the current client
 * operation and asks the proxy to rebuild the class once no calls are active. The relation,
 * API-call, value-assistance and full-text export methods hand their work to session services
 * along with this object's id.
 */
package com.seldevia.fc.client;

import com.seldevia.fc.client.aspect.IDfAspects;
import com.seldevia.fc.client.attributehandler.IDfAttributeHandler;
import com.seldevia.fc.client.distributed.replica.ReplicaClassInfo;
import com.seldevia.fc.client.impl.IPersistentObject;
import com.seldevia.fc.client.impl.objectmanager.IntrinsicObject;
import com.seldevia.fc.client.relationship.IDfObjectIdentity;
import com.seldevia.fc.client.relationship.IDfRelatable;
import com.seldevia.fc.client.relationship.IDfRelationshipRolePair;
import com.seldevia.fc.client.relationship.IDfResourceIterator;
import com.seldevia.fc.impl.util.reflection.proxy.IProxyTarget;
import java.util.HashMap;
import java.util.Map;
import com.seldevia.fc.client.attributehandler.DfReadOnlyAttributeHandler;
import com.seldevia.fc.client.impl.typeddata.DataConverter;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.client.aspect.IDfAttachAspectCallback;
import com.seldevia.fc.client.aspect.IDfDetachAspectCallback;
import com.seldevia.fc.client.aspect.impl.DfAspectCallbackException;
import com.seldevia.fc.client.impl.objectmanager.IPersistentObjectFactory;
import com.seldevia.fc.client.impl.session.ISession;
import com.seldevia.fc.client.impl.typeddata.ITypedData;
import java.util.Collections;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.DfTime;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;
import java.util.GregorianCalendar;
import java.util.Set;
import com.seldevia.fc.client.impl.typeddata.Attribute;
import com.seldevia.fc.common.DfLogger;
import com.seldevia.fc.common.DfRuntimeException;
import com.seldevia.fc.common.IDfAttr;
import com.seldevia.fc.impl.util.reflection.proxy.IDoubleProxyHandler;
import com.seldevia.fc.impl.util.reflection.proxy.IProxyHandler;
import com.seldevia.fc.client.distributed.replica.ReplicaMethodBehavior;
import com.seldevia.fc.client.distributed.replica.ReplicaRedirectPolicy;
import com.seldevia.fc.client.impl.typeddata.DynamicallyTypedData;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import com.seldevia.fc.client.impl.caching.CacheCurrencyChecker;
import com.seldevia.fc.client.impl.objectmanager.PersistentDataManager;
import com.seldevia.fc.tracing.impl.aspects.BaseTracingAspect;
import com.seldevia.fc.tracing.impl.aspects.TracingAspect;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import com.seldevia.fc.client.impl.docbase.DocbaseApi;
import com.seldevia.fc.client.impl.objectmanager.PersistentObjectManager;
import com.seldevia.fc.client.impl.objectmanager.TypeMechanics;
import com.seldevia.fc.client.impl.ModifiedDataEncoder;
import com.seldevia.fc.client.impl.validation.AttrValidator;
import com.seldevia.fc.client.impl.connection.LiteTypeManager;
import com.seldevia.fc.common.DfList;
import com.seldevia.fc.common.DfUtil;
import com.seldevia.fc.common.IDfList;
import java.util.Iterator;
import java.util.List;
import com.seldevia.fc.client.impl.crypto.CryptoUtils;
import com.seldevia.fc.impl.util.StringUtil;
import com.seldevia.fc.tracing.impl.annotation.Mask;
import com.seldevia.fc.client.fulltext.impl.DfFtExportContext;
import com.seldevia.fc.client.fulltext.impl.DfFtPersistentObjectExporter;
import com.seldevia.fc.client.fulltext.impl.DfFtUtils;
import com.seldevia.fc.client.fulltext.impl.IIndexingExporter;
import com.seldevia.fc.client.fulltext.internal.IDfFtBatchOpManager;
import com.seldevia.fc.client.fulltext.internal.IDfFtExportContext;
import com.seldevia.fc.client.fulltext.internal.IDfFtExportContextInternal;
import com.seldevia.fc.client.fulltext.internal.IDfFtExportResult;
import com.seldevia.fc.client.fulltext.internal.IDfFtFileStoreMap;
import com.seldevia.fc.client.fulltext.internal.IDfFtOptions;
import com.seldevia.fc.client.impl.bof.compoundclass.AspectMgr;
import com.seldevia.fc.client.impl.bof.compoundclass.AspectTypeInfo;
import com.seldevia.fc.client.impl.typeddata.ILiteType;

/**
 * Persistent object whose state is tracked by four flags: new, deleted, dirty and stale. Stale
 * forces the next data comparison to report a change, and only a save clears new. Flag setters and
 * data replacement synchronize on this instance, so a nested call from replaceData re-enters the
 * same lock.
 * <p>
 * Persistent repository object. It removes relations, forwards API calls with its own id as the
 * first argument, and answers value-assistance lookups. Every method reports entry, return and
 * exception to TracingAspect while BaseTracingAspect's guard is true.
 */
@ReplicaClassInfo(helperName = "com.seldevia.fc.client.distributed.replica.impl.ReplicaHelper")
@IntrinsicObject
public class DfPersistentObject extends DfTypedObject implements IPersistentObject, IDfPersistentObjectInternal, IProxyTarget, IDfRelatable, IDfAspects {
    static {
        // Builds the static join point descriptions used by the tracing reports of this class.
        Factory factory = new Factory("DfPersistentObject.java", DfPersistentObject.class);
        // Each static part pairs one method's signature (name, parameter types and names, declared
        // exceptions and return type) with a join point kind; the matching ajc$tjp field is then
        // passed to Factory.makeJP in that method's tracing calls, so a signature string must keep
        // matching the method it describes.
        ajc$tjp_33 = factory.makeSJP("method-execution",
            factory.makeMethodSig("31", "replaceData", "com.seldevia.fc.client.DfPersistentObject", "com.seldevia.fc.client.impl.typeddata.ITypedData:com.seldevia.fc.client.impl.typeddata.ITypedData:boolean:boolean:", "oldData:newData:newDataDirty:forFetch:", "com.seldevia.fc.common.DfException:",
                "void"), 832);
        ajc$tjp_34 = factory.makeSJP("method-execution",
            factory.makeMethodSig("22", "markDataClean", "com.seldevia.fc.client.DfPersistentObject", "com.seldevia.fc.client.impl.typeddata.ITypedData:", "newData:", "com.seldevia.fc.common.DfException:",
                "void"), 890);
        ajc$tjp_35 = factory.makeSJP("method-execution",
            factory.makeMethodSig("2", "getNewData", "com.seldevia.fc.client.DfPersistentObject", "java.lang.String:boolean:", "ccValue:forFetch:", "com.seldevia.fc.common.DfException:",
                "com.seldevia.fc.client.impl.typeddata.ITypedData"), 941);
        ajc$tjp_36 = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "isCurrentWithServer", "com.seldevia.fc.client.DfPersistentObject", "", "", "com.seldevia.fc.common.DfException:",
                "boolean"), 1008);
        ajc$tjp_37 = factory.makeSJP("method-execution",
            factory.makeMethodSig("2", "getDataManager", "com.seldevia.fc.client.DfPersistentObject", "", "", "",
                "com.seldevia.fc.client.impl.objectmanager.PersistentDataManager"), 1052);
        ajc$tjp_38 = factory.makeSJP("method-execution",
            factory.makeMethodSig("2", "shouldDataBeChanged", "com.seldevia.fc.client.DfPersistentObject", "com.seldevia.fc.client.impl.typeddata.ITypedData:com.seldevia.fc.client.impl.typeddata.ITypedData:boolean:", "oldData:newData:forFetch:", "",
                "boolean"), 1091);
        ajc$tjp_39 = factory.makeSJP("method-execution",
            factory.makeMethodSig("11", "scheduleClassRebuilding", "com.seldevia.fc.client.DfPersistentObject", "", "", "",
                "void"), 1147);
        ajc$tjp_40 = factory.makeSJP("method-execution",
            factory.makeMethodSig("11", "requestDelayedDataRefresh", "com.seldevia.fc.client.DfPersistentObject", "", "", "",
                "void"), 1213);
        ajc$tjp_41 = factory.makeSJP("method-execution",
            factory.makeMethodSig("14", "updateStateAfterSave", "com.seldevia.fc.client.DfPersistentObject", "", "", "",
                "void"), 1248);
        ajc$tjp_42 = factory.makeSJP("method-execution",
            factory.makeMethodSig("22", "setStale", "com.seldevia.fc.client.DfPersistentObject", "boolean:", "stale:", "",
                "void"), 1284);
        ajc$tjp_43 = factory.makeSJP("method-execution",
            factory.makeMethodSig("22", "setDirty", "com.seldevia.fc.client.DfPersistentObject", "boolean:", "dirty:", "com.seldevia.fc.common.DfException:",
                "void"), 1324);
        // Entries 110 to 119 serve the relation-removal, API-call and value-assistance methods
        // further down, in the same way that entries 33 to 43 serve the data-state methods above
        // them.
        ajc$tjp_110 = factory.makeSJP("method-execution",
            factory.makeMethodSig("4", "doRemoveChildRelative", "com.seldevia.fc.client.DfPersistentObject", "java.lang.String:com.seldevia.fc.common.IDfId:java.lang.String:[Ljava.lang.Object;:", "relationTypeName:childId:childLabel:args:", "com.seldevia.fc.common.DfException:",
                "void"), 1913);
        ajc$tjp_111 = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "removeParentRelative", "com.seldevia.fc.client.DfPersistentObject", "java.lang.String:com.seldevia.fc.common.IDfId:java.lang.String:", "relationTypeName:parentId:childLabel:", "com.seldevia.fc.common.DfException:",
                "void"), 1991);
        ajc$tjp_112 = factory.makeSJP("method-execution",
            factory.makeMethodSig("4", "doRemoveParentRelative", "com.seldevia.fc.client.DfPersistentObject", "java.lang.String:com.seldevia.fc.common.IDfId:java.lang.String:[Ljava.lang.Object;:", "relationTypeName:parentId:childLabel:args:", "com.seldevia.fc.common.DfException:",
                "void"), 2036);
        ajc$tjp_113 = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "apiGet", "com.seldevia.fc.client.DfPersistentObject", "java.lang.String:java.lang.String:", "method:arguments:", "com.seldevia.fc.common.DfException:",
                "java.lang.String"), 2107);
        ajc$tjp_114 = factory.makeSJP("method-execution",
            factory.makeMethodSig("2", "prependObjectIdToArguments", "com.seldevia.fc.client.DfPersistentObject", "java.lang.String:", "arguments:", "",
                "java.lang.String"), 2144);
        ajc$tjp_115 = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "apiSet", "com.seldevia.fc.client.DfPersistentObject", "java.lang.String:java.lang.String:java.lang.String:", "method:arguments:value:", "com.seldevia.fc.common.DfException:",
                "boolean"), 2185);
        ajc$tjp_116 = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "apiExec", "com.seldevia.fc.client.DfPersistentObject", "java.lang.String:java.lang.String:", "method:arguments:", "com.seldevia.fc.common.DfException:",
                "boolean"), 2225);
        ajc$tjp_117 = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "getAttrAssistance", "com.seldevia.fc.client.DfPersistentObject", "java.lang.String:", "attrName:", "com.seldevia.fc.common.DfException:",
                "com.seldevia.fc.common.IDfList"), 2263);
        ajc$tjp_118 = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "getAttrAssistanceWithValues", "com.seldevia.fc.client.DfPersistentObject", "java.lang.String:com.seldevia.fc.common.IDfList:com.seldevia.fc.common.IDfList:", "attrName:depAttrNameList:depAttrValueListList:", "com.seldevia.fc.common.DfException:",
                "com.seldevia.fc.common.IDfList"), 2301);
        ajc$tjp_119 = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "getAttrAsstDependencies", "com.seldevia.fc.client.DfPersistentObject", "java.lang.String:", "attrName:", "com.seldevia.fc.common.DfException:",
                "com.seldevia.fc.common.IDfList"), 2342);
    }
	// Handlers for special attributes, keyed by attribute name
	private static Map<String, IDfAttributeHandler> s_handlerMap = new HashMap<String, IDfAttributeHandler>();

	/**
	 * Registers the read-only pseudo attributes. r_object_id shares an IdHandler with _id, so both
	 * names read the full id string. getAttributeHandler looks in this map before the superclass
	 * does, so any name added here hides a real attribute of the same name.
	 */
	static
	{
		s_handlerMap.put("_isnew", new IsNewHandler());
		s_handlerMap.put("_isreplica", new IsReplicaHandler());
		s_handlerMap.put("_id", new IdHandler());
		s_handlerMap.put("_docbase_id", new DocbaseIdHandler());
		s_handlerMap.put("_cached", new CachedHandler());
		s_handlerMap.put("_status", new StatusHandler());
		s_handlerMap.put("r_object_id", new IdHandler());
	}

    /**
     * Read-only handler for _status. All six handlers in this class extend
     * DfReadOnlyAttributeHandler, supply only get, and ignore the value index.
     */
    private static class StatusHandler extends DfReadOnlyAttributeHandler {
        private StatusHandler() {
        }

        @Override
        public String get(IDfTypedObject object, String attributeName, int valueIndex) {
            // 4 marks an invalid object, 0 a valid one
            int status = ((IPersistentObject) object).isInvalid() ? 4 : 0;
            // The int is converted to its string form through DataConverter, so an invalid object
            // reads as the string form of 4 and a valid one as the string form of 0.
            return DataConverter.convertToString(status);
        }
    }

    /**
     * Exposes the in-memory m_cached flag as _cached. That flag changes only through setCached,
     * and clone resets it to false on the copy.
     */
    private static class CachedHandler extends DfReadOnlyAttributeHandler {
        private CachedHandler() {
        }

        @Override
        public String get(IDfTypedObject object, String attributeName, int valueIndex) {
            return DataConverter.convertToString(((IPersistentObject) object).isCached());
        }
    }

    /**
     * Answers _docbase_id with the docbase part of the object's id, worked out from getObjectId on
     * every call rather than stored.
     */
    private static class DocbaseIdHandler extends DfReadOnlyAttributeHandler {
        private DocbaseIdHandler() {
        }

        @Override
        public String get(IDfTypedObject object, String attributeName, int valueIndex) throws DfException {
            return object.getObjectId().getDocbaseId();
        }
    }

    /**
     * Serves both _id and r_object_id with the full id string. Unlike the other handlers it relies
     * on the implicit constructor.
     */
    private static class IdHandler extends DfReadOnlyAttributeHandler {
        @Override
        public String get(IDfTypedObject object, String attributeName, int valueIndex) throws DfException {
            return object.getObjectId().toString();
        }
    }

    /**
     * True from initialize(isNew) until updateStateAfterSave or markObjectDeleted clears it, and a
     * rollback with revertToNew sets it again. While it is true, doFetch skips the server, and
     * getNewData builds local data instead of reading the server.
     */
    private boolean m_new;

    /**
     * Set by markObjectDeleted. Once it is true, refreshData and refreshForReplicaSave throw
     * DfIdNotFoundException and onNoActiveCalls skips the class rebuild. A transaction rollback
     * clears it.
     */
    private boolean m_deleted;
    /**
     * While true, getData and getExtendedData reload before returning, doFetch drops the currency
     * check value, and shouldDataBeChanged reports a change for any different data instance. It is
     * written only through setStale.
     */
    private boolean m_stale;
    /**
     * Whether the data holds unsaved changes. Apart from initialize, it is written only through
     * setDirty, which reports each real change to the object manager. exportForFtIndexing refuses
     * to run while it is set.
     */
    private boolean m_dirty;
    private boolean m_cached;
    /**
     * Reported through the _status pseudo attribute; onDataRefresh clears it each time new data is
     * installed.
     */
    private boolean m_invalid;
    /**
     * Per-thread guard against nested reloads for refreshData and refreshForReplicaSave. A reload
     * can reach getData again through getNewData, and the guard turns that nested reload into an
     * immediate return instead of recursion.
     */
    private ThreadLocal<Boolean> m_refreshingData;
    /**
     * Side data sent along with a save, such as the _KEEP_LOCK_ flag and the encoded modified
     * values. getExtendedData creates it on first use, onDataRefresh drops it, and clone copies
     * it.
     */
    private ITypedData m_extendedData;
    /**
     * The factory that created this object, used to attach and detach aspects, to rebuild the
     * class and to reach the aspect manager. It stays null until the five-argument initialize
     * runs.
     */
    private IPersistentObjectFactory m_objectFactory;

    /**
     * Only sets defaults. The object cannot do any work until initialize supplies its data,
     * sessions and factory.
     */
    public DfPersistentObject()
    {
        m_new = false;
        m_deleted = false;
        m_stale = false;
        m_dirty = false;
        m_cached = false;
        m_invalid = false;
        m_extendedData = null;
        m_objectFactory = null;
        // Per-thread flag telling whether this object's data is being refreshed
        m_refreshingData = new ThreadLocal<Boolean>() {

            @Override
            protected synchronized Boolean initialValue()
            {
                return Boolean.FALSE;
            }
        };
    }

    /**
     * The order matters. The data must be set before the three-argument initialize runs, because
     * getObjectId and getTypeName read it. init runs last because default values and default
     * aspects need the session and the factory.
     */
    public void initialize(IPersistentObjectFactory objectFactory, ITypedData defaultData, ISession session, ISession originalSession, boolean isNew)
        throws DfException
    {
        m_new = isNew;
        // A new object starts dirty because none of its values has been saved yet.
        m_dirty = isNew;
        initData(defaultData);
        setObjectSession(session);
        setOriginalSession(originalSession);
        m_objectFactory = objectFactory;
        // Subclass hook that receives the original session, the id and the type name; it is empty
        // in this class.
        initialize(getOriginalSession(), getObjectId(), getTypeName());
        init();
    }

    /**
     * Runs the legacy no-argument hook, then the hook that receives the attached and detached
     * aspect names, and only then the post-detach and post-attach callbacks, so subclass hooks see
     * the aspect change before any callback runs. Both maps must be non-null.
     */
    public void reinitialize(Map<String, IDfAttachAspectCallback> attachAspectCallbacks, Map<String, IDfDetachAspectCallback> detachAspectCallbacks)
        throws DfException
    {
        assert attachAspectCallbacks != null;
        assert detachAspectCallbacks != null;
        onObjectReinit();
        // The unmodifiable views stop a subclass hook from changing the callback maps through
        // their key sets.
        onObjectReinit(Collections.unmodifiableSet(attachAspectCallbacks.keySet()), Collections.unmodifiableSet(detachAspectCallbacks.keySet()));
        invokeCallbacksAfterObjectReinitialized(attachAspectCallbacks, detachAspectCallbacks);
    }

    /**
     * Runs every detach callback before any attach callback and hands each one the double proxy
     * handler cast to IDfPersistentObject, not this instance. The first Exception from any
     * callback, checked or unchecked, stops the remaining callbacks and is rethrown wrapped by
     * DfAspectCallbackException.newCallbackException.
     */
    private void invokeCallbacksAfterObjectReinitialized(Map<String, IDfAttachAspectCallback> attachAspectCallbacks, Map<String, IDfDetachAspectCallback> detachAspectCallbacks)
        throws DfException
    {
        assert attachAspectCallbacks != null;
        assert detachAspectCallbacks != null;
        try
        {
            for(IDfDetachAspectCallback deleteAspectCallback : detachAspectCallbacks.values())
            {
                deleteAspectCallback.doPostDetach((IDfPersistentObject)getDoubleProxyHandler());
            }
            for(IDfAttachAspectCallback newAspectJustAttachedCallback : attachAspectCallbacks.values())
            {
                newAspectJustAttachedCallback.doPostAttach((IDfPersistentObject)getDoubleProxyHandler());
            }
        }
        catch(Exception e)
        {
            throw DfAspectCallbackException.newCallbackException(e);
        }
    }

    /**
     * Type defaults and default aspects are applied only to a new object that is not an
     * unmaterialized light object; an object read from the server keeps the values it was loaded
     * with.
     */
    protected void init()
        throws DfException
    {
        if(isNew() && !isUnmaterializedLightObject())
        {
            setDefaultValues();
            attachDefaultAspects();
        }
    }

    /**
     * Answers _isreplica through isReplica, which reads i_is_replica raw; unlike the _isnew
     * lookup, this read can throw DfException.
     */
    private static class IsReplicaHandler extends DfReadOnlyAttributeHandler
    {

        @Override
        public String get(IDfTypedObject object, String attributeName, int index)
            throws DfException
        {
            return DataConverter.convertToString(((IPersistentObject)object).isReplica());
        }
    }

    /**
     * Answers _isnew from the m_new flag, with no server access.
     */
    private static class IsNewHandler extends DfReadOnlyAttributeHandler
    {

        @Override
        public String get(IDfTypedObject object, String attributeName, int index)
        {
            return DataConverter.convertToString(((IPersistentObject)object).isNew());
        }
    }
    /**
     * Empty hook that subclasses can override. The five-argument initialize calls it once data and
     * sessions are in place, and its third parameter receives the type name.
     */
    protected void initialize(IDfSession session, IDfId id, String kept)
            throws DfException
    {
    }

    /**
     * Reads the type description and, for each position i whose r_has_default value is true,
     * applies the defaults of the i-th attribute of the type. This relies on r_has_default
     * following the order of the type's attributes. A negative result from findBoolean means no
     * attribute has a default, and the loop is skipped.
     */
    private void setDefaultValues()
            throws DfException
    {
        IDfType type = getType();
        IDfSession session = getObjectSession();
        IDfTypedObject targetDescription = session.getTypeDescription(getTypeName(), null, null, null);
        if (targetDescription.findBoolean("r_has_default", true) >= 0) {
            int nAttrCount = targetDescription.getValueCount("r_has_default");
            for (int i = 0; i < nAttrCount; i++)
                if (targetDescription.getRepeatingBoolean("r_has_default", i)) {
                    // For example, if r_has_default is [false, true], only type attribute 1
                    // receives default values.
                    String attrName = type.getTypeAttr(i).getName();
                    setAttrDefaultValues(session, attrName);
                }
        }
    }

    /**
     * Walks the default_value ids of one attribute, where each id names an expression object, and
     * skips null ids. For a repeating attribute each expression appends a value. For a
     * single-valued attribute each expression overwrites the one before, so the last valid
     * expression wins.
     */
    private void setAttrDefaultValues(IDfSession session, String attrName)
            throws DfException
    {
        IDfTypedObject targetDescription = session.getTypeDescription(getTypeName(), attrName, null, null);
        boolean bIsRepeating = getType().isTypeAttrRepeating(attrName);
        int defValCount = targetDescription.getValueCount("default_value");
        for (int i = 0; i < defValCount; i++) {
            IDfId defExprObjId = targetDescription.getRepeatingId("default_value", i);
            if ((defExprObjId == null) || (defExprObjId.isNull())) {
                continue;
            }
            IDfPersistentObject defExprObj = session.getObject(defExprObjId);
            // The type part of the expression object's id tells a literal (83) from a builtin (84) default
            if (defExprObjId.getTypePart() == 83) {
                appendLiteralDefaultValue(attrName, bIsRepeating, defExprObj);
            } else if (defExprObjId.getTypePart() == 84) {
                appendBuiltinDefaultValue(session, attrName, bIsRepeating, defExprObj);
            } else {
                // Any other type part is rejected with the id in the message. That stops default
                // assignment for the rest of this attribute's values and for every later
                // attribute.
                throw DfException.newInvalidDefaultValue(getTypeName(), attrName, defExprObjId.getId());
            }
        }
    }

    /**
     * Parses expression_text according to expression_type: 0 boolean, 1 int, 2 string, 3 id, 4
     * time, 5 double. Any other type throws a bad data type exception. Malformed numbers make
     * Integer.valueOf or Double.valueOf throw NumberFormatException, which propagates unchanged.
     */
    private void appendLiteralDefaultValue(String attrName, boolean bIsRepeating, IDfPersistentObject defExprObj)
            throws DfException
    {
        int exprType = defExprObj.getInt("expression_type");
        String exprStr = defExprObj.getString("expression_text");
        switch (exprType) {
            case 0:
                // A boolean literal is true for "1" or for "true" in any letter case. For example,
                // "TRUE" gives true, while "yes" or "0" gives false.
                if (bIsRepeating)
                    appendBooleanInternal(attrName, (exprStr.equals("1")) || (Boolean.valueOf(exprStr).booleanValue()));
                else
                    setBooleanInternal(attrName, (exprStr.equals("1")) || (Boolean.valueOf(exprStr).booleanValue()));

                break;
            case 1:
                if (bIsRepeating)
                    appendIntInternal(attrName, Integer.valueOf(exprStr).intValue());
                else
                    setIntInternal(attrName, Integer.valueOf(exprStr).intValue());

                break;
            case 2:
                if (bIsRepeating)
                    appendStringInternal(attrName, exprStr);
                else
                    setStringInternal(attrName, exprStr);

                break;
            case 3:
                if (bIsRepeating)
                    appendIdInternal(attrName, new DfId(exprStr));
                else
                    setIdInternal(attrName, new DfId(exprStr));

                break;
            // Time literals are parsed with a fixed pattern that puts the day first and the month
            // second, followed by hours, minutes and seconds.
            case 4:
                if (bIsRepeating)
                    appendTimeInternal(attrName, new DfTime(exprStr, "dd/mm/yyyy hh:mi:ss"));
                else
                    setTimeInternal(attrName, new DfTime(exprStr, "dd/mm/yyyy hh:mi:ss"));

                break;
            case 5:
                if (bIsRepeating)
                    appendDoubleInternal(attrName, Double.valueOf(exprStr).doubleValue());
                else
                    setDoubleInternal(attrName, Double.valueOf(exprStr).doubleValue());

                break;
            default:
                throw DfException.newBadDataTypeException(exprType);
        }
    }

    /**
     * Maps builtin_tag to a computed value: 2 is now, 3 is today at midnight, 4 is tomorrow at
     * midnight, 5 is yesterday at midnight and 6 is the session's login user name. Tag 1 and any
     * unknown tag throw an invalid default value exception. nowCalendar is read only once, so
     * every date comes from the same instant.
     */
    private void appendBuiltinDefaultValue(IDfSession session, String attrName, boolean bIsRepeating, IDfPersistentObject defExprObj)
            throws DfException
    {
        int builtinTag = defExprObj.getInt("builtin_tag");
        GregorianCalendar nowCalendar = new GregorianCalendar();
        GregorianCalendar todayCalendar;
        GregorianCalendar yesterdayCalendar;
        switch (builtinTag) {
            case 3:
                // Calendar fields 1, 2 and 5 are year, month and day of month, so the new calendar
                // keeps the date and drops the time of day.
                todayCalendar = new GregorianCalendar(nowCalendar.get(1), nowCalendar.get(2), nowCalendar.get(5));
                if (bIsRepeating)
                    appendTimeInternal(attrName, new DfTime(todayCalendar.getTime()));
                else
                    setTimeInternal(attrName, new DfTime(todayCalendar.getTime()));

                break;
            case 4:
                // Adding one to the day relies on GregorianCalendar's default lenient mode to roll
                // over; for example, day 31 of a 31-day month becomes day 1 of the next month.
                GregorianCalendar tomorrowCalendar = new GregorianCalendar(nowCalendar.get(1), nowCalendar.get(2), nowCalendar.get(5) + 1);
                if (bIsRepeating)
                    appendTimeInternal(attrName, new DfTime(tomorrowCalendar.getTime()));
                else
                    setTimeInternal(attrName, new DfTime(tomorrowCalendar.getTime()));

                break;
            case 5:
                // In the same way, subtracting one on day 1 gives the last day of the previous
                // month.
                yesterdayCalendar = new GregorianCalendar(nowCalendar.get(1), nowCalendar.get(2), nowCalendar.get(5) - 1);
                if (bIsRepeating)
                    appendTimeInternal(attrName, new DfTime(yesterdayCalendar.getTime()));
                else
                    setTimeInternal(attrName, new DfTime(yesterdayCalendar.getTime()));

                break;
            case 6:
                if (bIsRepeating)
                    appendStringInternal(attrName, session.getLoginUserName());
                else
                    setStringInternal(attrName, session.getLoginUserName());

                break;
            case 1:
                throw DfException.newInvalidDefaultValue(getTypeName(), attrName, "NULL");
            case 2:
                if (bIsRepeating)
                    appendTimeInternal(attrName, new DfTime(nowCalendar.getTime()));
                else
                    setTimeInternal(attrName, new DfTime(nowCalendar.getTime()));

                break;
            default:
                throw DfException.newInvalidDefaultValue(getTypeName(), attrName, new StringBuilder().append("builtin tag ").append(builtinTag).toString());
        }
    }

    /**
     * True only for an IDfLightObject that reports itself unmaterialized; every other object gives
     * false.
     */
    public boolean isUnmaterializedLightObject()
            throws DfException
    {
        boolean status = false;
        // The assignment inside the condition both tests the type and seeds the result, so a
        // non-light object returns false without a cast.
        if ((status = this instanceof IDfLightObject)) {
            IDfLightObject tlo = (IDfLightObject) this;
            status = !tlo.isMaterialized();
        }
        return status;
    }

    /**
     * Hook that reports no attribute as federated global; subclasses can override it.
     */
    protected boolean isFederatedGlobalAttribute(String attrName)
    {
        return false;
    }

    /**
     * Legacy hook that reinitialize calls before the two-set version; it does nothing in this
     * class.
     */
    @Deprecated
    @Visibility(visibility = VisibilityType.PUBLIC)
    protected void onObjectReinit()
            throws DfException
    {
    }

    /**
     * Hook that receives the names of the aspects attached and detached during the client
     * operation. reinitialize passes read-only views here, and both sets must be non-null.
     */
    @Visibility(visibility = VisibilityType.PUBLIC)
    protected void onObjectReinit(Set<String> attachedAspects, Set<String> detachedAspects)
            throws DfException
    {
        assert (attachedAspects != null);
        assert (detachedAspects != null);
    }
    /**
     * Proxy wrapper set from outside. The aspect callbacks and the deprecated attachAspect hand it
     * out in place of this object, and scheduleClassRebuilding reaches its inner proxy through
     * getProxyHandler.
     */
    private IDoubleProxyHandler m_doubleProxyHandler;
  /**
   * Set by a transaction rollback. The next server read in getNewData first flushes this object
   * from the server's cache and then clears the flag, so the flush happens only once.
   */
  private boolean m_removeMeFromServerCacheBeforeRefresh;

    /**
     * setStale calls this when the object turns stale. Clearing dirty here means changes made
     * before the data went stale are no longer reported as unsaved.
     */
    protected void onDataStale()
    {
        try
        {
            setDirty(false);
        }
        catch (DfException ex)
        {
            DfRuntimeException.convertToRuntimeException(ex);
        }
    }

    /**
     * Runs after new data is installed. It drops the extended data, reapplies type defaults for a
     * new full object, joins any active transaction and clears the invalid flag. Dropping the
     * extended data also drops a _KEEP_LOCK_ value set before the reload.
     */
    protected void onDataRefresh() throws DfException
    {
        m_extendedData = null;
        if (isNew() && !isUnmaterializedLightObject())
            setDefaultValues();
        getObjectSession().joinTransactionIfActive(this);
        setInvalid(false);
    }

    public final void onTransactionJoin()
    {
        // Nothing to do when joining a transaction.
    }

    /**
     * Undoes the transaction's effect on local state. With revertToNew, the object is marked new
     * again and evicted from the caches, and a failed eviction is only logged. In every case the
     * deleted flag is cleared, a server cache flush is queued for the next read, and the data is
     * marked stale so the next access reloads it.
     */
    public final void onTransactionRollback(boolean revertToNew)
    {
        if (revertToNew)
        {
            m_new = true;
            try
            {
                flushObjectFromCache();
            }
            catch (DfException ex)
            {
                DfLogger.warn(this, "flush object fails during transaction rollback", null, ex);
            }
        }
        m_deleted = false;
        m_removeMeFromServerCacheBeforeRefresh = true;
        requestDelayedDataRefresh();
    }

    /**
     * Reloads at once with preserveModifications true, so unsaved values are copied onto the
     * reloaded data and kept.
     */
    @Override
    @Visibility(visibility = VisibilityType.PUBLIC)
    protected final void onDataMissing(String attrName) throws DfException
    {
        super.onDataMissing(attrName);
        refreshData(null, false, true);
    }

    /**
     * Takes the superclass clone, then marks the copy as not cached and gives it a clone of the
     * extended data instead of the same instance.
     */
    @Override
    public synchronized Object clone()
    {
        DfPersistentObject clone = (DfPersistentObject)super.clone();
        clone.m_cached = false;
        if (m_extendedData != null)
            clone.m_extendedData = ((ITypedData)m_extendedData.clone());
        return clone;
    }

    public final void setDoubleProxyHandler(IDoubleProxyHandler proxyHandler)
    {
        m_doubleProxyHandler = proxyHandler;
    }

    public final IDoubleProxyHandler getDoubleProxyHandler()
    {
        return m_doubleProxyHandler;
    }

    /**
     * Returns the inner proxy of the double proxy handler, or null when no handler has been set.
     */
    public final IProxyHandler getProxyHandler()
    {
        return m_doubleProxyHandler != null ? m_doubleProxyHandler.____getProxy____() : null;
    }

    /**
     * Pseudo attributes in s_handlerMap take priority over the superclass lookup; for example,
     * "_status" reaches StatusHandler, and any name not in the map falls through.
     */
    @Override
    protected IDfAttributeHandler getAttributeHandler(String attrName)
    {
        IDfAttributeHandler handler = s_handlerMap.get(attrName);
        return handler != null ? handler : super.getAttributeHandler(attrName);
    }

    /**
     * Reports r_object_id as present even when the type data lacks it, since IdHandler can always
     * answer it from the object id.
     */
    @Override
    public boolean hasAttr(String attrName)
        throws DfException
    {
        boolean result = super.hasAttr(attrName);
        if (!result)
            result = attrName.equals("r_object_id");
        return result;
    }

    /**
     * Recovers only from the bad-attribute-name error raised for r_object_id, answering with a
     * single-valued Attribute built here. Any other failure, or that same error for another name,
     * is rethrown unchanged.
     */
    @Override
    protected final IDfAttr getAttr(String attrName)
        throws DfException
    {
        try
        {
            return super.getAttr(attrName);
        }
        catch (DfException ex)
        {
            if (ex.getMessageId().equals("DM_API_E_BADATTRNAME") && attrName.equals("r_object_id"))
                return new Attribute(attrName, false, 3, 0);
            else
                throw ex;
        }
    }

    /**
     * Installs the data and then runs onDataRefresh, under this object's lock.
     */
    @Override
    public final synchronized void setData(ITypedData newData)
        throws DfException
    {
        super.setData(newData);
        onDataRefresh();
    }

    /**
     * Installs the data without onDataRefresh and without taking the lock, so the extended data,
     * defaults, transaction membership and invalid flag stay as they were.
     */
    public final void setDataWithoutRefresh(ITypedData newData)
        throws DfException
    {
        super.setData(newData);
    }

    /**
     * Reloads first if the object is stale, so callers never get data already known to be
     * outdated. A write request marks the object dirty and joins any active transaction before the
     * data is handed out.
     */
    @Override
    public final synchronized ITypedData getData(boolean writeAccess)
        throws DfException
    {
        if (m_stale)
            refreshStaleData();
        if (writeAccess)
            setDirty(true);
        return super.getData(writeAccess);
    }

    /**
     * A reload with no currency check that is not a fetch and does not keep modifications, so
     * stale data is replaced as a whole.
     */
    private void refreshStaleData()
        throws DfException
    {
        refreshData(null, false, false);
    }

	/**
	 * Reloads stale data first, because that reload clears the extended data through
	 * onDataRefresh. A container created before the reload would be thrown away, and the empty one
	 * created on first use means the result is never null.
	 */
	public final synchronized ITypedData getExtendedData()
		throws DfException
	{
	
		if(this.m_stale)
			refreshStaleData();


		if(this.m_extendedData == null)
			this.m_extendedData = new DynamicallyTypedData();
		return this.m_extendedData;
	
	}

	/**
	 * Replaces the side data. A null value is allowed and makes the next getExtendedData create an
	 * empty container.
	 */
	public final synchronized void setExtendedData(ITypedData extendedData)
	{
	
		m_extendedData = extendedData;
	
	}

	// Looks the method up in the class and then in each of its superclasses.
	private Method myGetMethod(Class c, String methodName, Class parameterTypes[])
		throws NoSuchMethodException, NullPointerException, SecurityException
	{
	
		// Unlike Class.getMethod, getDeclaredMethod also finds private and protected methods, so
		// dynamicInvoke can reach non-public members of this class or any superclass, and the
		// declaration nearest to c wins.
		Method method = null;
		Class current = c;
		while(current != null) 
		{
			try
			{
				method = current.getDeclaredMethod(methodName, parameterTypes);
				break;
			}
			catch(NoSuchMethodException nsme)
			{
				current = current.getSuperclass();
			}
		}
	
		// Walking past Object, whose superclass is null, without a match leaves method null, and
		// the lookup fails with the method name.
		if(method == null)
			throw new NoSuchMethodException(methodName);
		else
			return method;
	
	}

	/**
	 * Finds the method by its exact parameter types, turns off access checks and invokes it on
	 * this object. Each reflection failure is wrapped in an InvocationException naming the class,
	 * the method and the argument values. For an InvocationTargetException, the method's own
	 * exception is wrapped, not the reflective wrapper around it.
	 */
	public final Object dynamicInvoke(String methodName, Class parameterTypes[], Object parameterValues[])
		throws DfException
	{
	
		try
		{
			Method method = myGetMethod(getClass(), methodName, parameterTypes);
			method.setAccessible(true);
			return method.invoke(this, parameterValues);
		}
		catch(NoSuchMethodException nsme)
		{
			throw InvocationException.newDynamicInvokationFailureException(getClass().getName(), methodName, parameterValues, nsme);
		}
		catch(SecurityException se)
		{
			throw InvocationException.newDynamicInvokationFailureException(getClass().getName(), methodName, parameterValues, se);
		}
		catch(IllegalAccessException iae)
		{
			throw InvocationException.newDynamicInvokationFailureException(getClass().getName(), methodName, parameterValues, iae);
		}
		catch(InvocationTargetException ite)
		{
			throw InvocationException.newDynamicInvokationFailureException(getClass().getName(), methodName, parameterValues, ite.getTargetException());
		}
	
	}

	/**
	 * Delegates to fetchWithCaching with no currency check value and no persistent caching.
	 */
	public boolean fetch(String typeName)
		throws DfException
	{
	
		return fetchWithCaching(null, false, false);
	
	}

	public boolean fetchWithCaching(String currencyCheckValue, boolean cachePersistently, boolean useSharedCacheIgnored)
		throws DfException
	{
	
		return doFetch(currencyCheckValue, cachePersistently, useSharedCacheIgnored, NO_ARGS);
	
	}

	/**
	 * A new object has no stored copy to read, so it returns false without any call; otherwise the
	 * result is refreshData's answer, which is true only when the data was replaced.
	 */
	@ReplicaMethodBehavior(runtimeTest="true", value=ReplicaRedirectPolicy.SPECIAL)
	@Visibility(visibility = VisibilityType.PUBLIC)
	protected boolean doFetch(String currencyCheckValue, boolean cachePersistently, boolean useSharedCache, Object args[])
		throws DfException
	{
	
		// A stale object is always refetched, ignoring the currency check value.
		boolean fetched = isNew() ? false : refreshData(m_stale ? null : currencyCheckValue, true, false);
		return fetched;
	
	}

	/**
	 * Reads the current data raw, gets candidate data, and either replaces the data or marks it
	 * clean. It returns false when a reload is already running on this thread and throws for a
	 * deleted object. The guard is reset in finally, so an exception does not block later reloads
	 * on the thread.
	 */
	private boolean refreshData(String currencyCheckValue, boolean forFetch, boolean preserveModifications)
		throws DfException
	{
	
		// Guards against re-entrant refreshes on the same thread.
		if(m_refreshingData.get().booleanValue())
			return false;
		boolean changed;
		try
		{
			m_refreshingData.set(true);
	
			if(m_deleted)
				throw new DfIdNotFoundException(getObjectId());
			// super.getData skips this class's getData, which would start another stale reload.
			ITypedData oldData = super.getData(false);
			ITypedData newData = getNewData(currencyCheckValue, forFetch);
			if(shouldDataBeChanged(oldData, newData, forFetch))
			{
				// Local changes are carried over only when the caller asks to keep them and the
				// old data really holds modifications. For example, onDataMissing keeps an edited
				// value, while a revert drops it.
				boolean newDataShouldBeDirty = preserveModifications && oldData.isModified();
				if(newDataShouldBeDirty)
				{
					// Copying into read-only data would fail, so a writable copy is made first.
					if(newData.isReadOnly())
						newData = newData.newWritableCopy();
					newData.copyModifiedValuesFrom(oldData);
				}
				replaceData(oldData, newData, newDataShouldBeDirty, forFetch);
				changed = true;
			} else
			{
				// Even when the held data is kept, markDataClean can still clear the dirty and
				// stale flags if isDataNewer accepts the candidate.
				markDataClean(newData);
				changed = false;
			}
		}
		finally
		{
			m_refreshingData.set(false);
		}
	
		return changed;
	
	}

  /**
   * Static parts for the data-state methods below. The class's first static block fills them in
   * before any of those methods can run.
   */
  private static JoinPoint.StaticPart ajc$tjp_33;
  private static JoinPoint.StaticPart ajc$tjp_34;
  private static JoinPoint.StaticPart ajc$tjp_35;
  private static JoinPoint.StaticPart ajc$tjp_36;
  private static JoinPoint.StaticPart ajc$tjp_37;
  private static JoinPoint.StaticPart ajc$tjp_38;
  private static JoinPoint.StaticPart ajc$tjp_39;
  private static JoinPoint.StaticPart ajc$tjp_40;
  private static JoinPoint.StaticPart ajc$tjp_41;
  private static JoinPoint.StaticPart ajc$tjp_42;
  private static JoinPoint.StaticPart ajc$tjp_43;

  /**
   * A fetch installs newData only when isDataNewer accepts it; any other call always installs it.
   * Stale is raised while the data is swapped, dirty is then set as requested, and onDataRefresh
   * runs last.
   */
  public final synchronized void replaceData(ITypedData oldData, ITypedData newData, boolean newDataDirty, boolean forFetch)
          throws DfException
  {
    JoinPoint joinPoint = null;
    try {
      // When tracing is on, the join point is built once and reused for the before,
      // after-returning and after-throwing reports; every traced method in this class follows the
      // same pattern.
      if (BaseTracingAspect.ajc$if_0())
      {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (joinPoint == null)
          joinPoint = Factory.makeJP(ajc$tjp_33, this, this, new Object[] { oldData, newData, Conversions.booleanObject(newDataDirty), Conversions.booleanObject(forFetch) });
        aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
      }
      // On fetch, only data newer than the current one replaces it
      if (!forFetch || isDataNewer(newData))
      {
        // Raising stale first runs onDataStale on the false-to-true change, which clears dirty;
        // setDirty(newDataDirty) just after restores dirty when modifications were carried over.
        setStale(true);
        super.setData(newData);
        setDirty(newDataDirty);
        setStale(false);
        // A different r_aspect_name means the set of aspects changed, so the object's class has to
        // be rebuilt; a change only in other attributes leaves the class alone.
        if (!newData.equals(oldData, "r_aspect_name"))
        {
          scheduleClassRebuilding();
        }
        onDataRefresh();
      }
      if (BaseTracingAspect.ajc$if_0())
      {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (joinPoint == null)
          joinPoint = Factory.makeJP(ajc$tjp_33, this, this, new Object[] { oldData, newData, Conversions.booleanObject(newDataDirty), Conversions.booleanObject(forFetch) });
        aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, joinPoint);
      }
    }
    catch (Throwable t)
    {
      if (BaseTracingAspect.ajc$if_0())
      {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (joinPoint == null)
          joinPoint = Factory.makeJP(ajc$tjp_33, this, this, new Object[] { oldData, newData, Conversions.booleanObject(newDataDirty), Conversions.booleanObject(forFetch) });
        aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t, joinPoint);
      }
      // Rethrowing the caught Throwable still satisfies the throws clause, because the try body
      // can only throw DfException or unchecked exceptions.
      throw t;
    }
  }

  /**
   * Used when the candidate data was not installed. If isDataNewer accepts the candidate, the
   * object counts as in step with the server and both dirty and stale are cleared; otherwise both
   * flags are left as they were.
   */
  private synchronized void markDataClean(ITypedData newData) throws DfException
  {
    JoinPoint joinPoint = null;
    try {
      if (BaseTracingAspect.ajc$if_0())
      {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (joinPoint == null)
          joinPoint = Factory.makeJP(ajc$tjp_34, this, this, newData);
        aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
      }
      if (isDataNewer(newData))
      {
        setDirty(false);
        setStale(false);
      }
      if (BaseTracingAspect.ajc$if_0())
      {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (joinPoint == null)
          joinPoint = Factory.makeJP(ajc$tjp_34, this, this, newData);
        aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, joinPoint);
      }
    }
    catch (Throwable t)
    {
      if (BaseTracingAspect.ajc$if_0())
      {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (joinPoint == null)
          joinPoint = Factory.makeJP(ajc$tjp_34, this, this, newData);
        aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t, joinPoint);
      }
      throw t;
    }
  }

  /**
   * The data a refresh would put in place: built locally for a new object, else read again from
   * the server.
   */
  public ITypedData getRefreshData() throws DfException
  {
    return getNewData(IDfSession.CURRENCY_CHECK_ALWAYS, false);
  }

  /**
   * For a new object, builds fresh local data with this object's type and id through the data
   * manager, passing i_sharing_parent as the parent only for light object types. For a stored
   * object, first runs any queued server cache flush, then reuses the held data if its fetch
   * timestamp is still current, and otherwise reads from the server.
   */
  private ITypedData getNewData(String ccValue, boolean forFetch) throws DfException
  {
    JoinPoint joinPoint = null;
    try {
      if (BaseTracingAspect.ajc$if_0())
      {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (joinPoint == null)
          joinPoint = Factory.makeJP(ajc$tjp_35, this, this, ccValue, Conversions.booleanObject(forFetch));
        aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
      }
      ITypedData result;
      if (isNew())
      {
        IDfId parentId = null;
        if (getLiteType().isLightObjectType())
        {
          // Read raw through super.getData, so this lookup cannot start a stale reload.
          parentId = super.getData(false).getId("i_sharing_parent");
        }
        result = getDataManager().newData(getLiteType(), getObjectId(), parentId);
      }
      else
      {
        if (m_removeMeFromServerCacheBeforeRefresh)
        {
          // The flush runs before the read so the server answers without its cached copy. The flag
          // is cleared only after the flush returns, so a failed flush is tried again on the next
          // read.
          getObjectSession().getDocbaseApi().sysObjFlushCache(true, getObjectId());
          m_removeMeFromServerCacheBeforeRefresh = false;
        }
        IDfGetObjectOptions options = new DfGetObjectOptions();
        options.setTypeName(getTypeName());
        options.setCurrencyCheckValue(ccValue);
        // getData(false) here runs under the reload guard, so a stale check inside it returns at
        // once. Reusing the held data means shouldDataBeChanged sees the same instance and reports
        // no change.
        if (CacheCurrencyChecker.isCurrent(getObjectSession(), ccValue, getData(false).getFetchTimestamp()))
        {
          result = getData(false);
        }
        else
        {
          result = getDataManager().getData(getObjectId(), options, false, !forFetch);
        }
      }
      if (BaseTracingAspect.ajc$if_0())
      {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (joinPoint == null)
          joinPoint = Factory.makeJP(ajc$tjp_35, this, this, ccValue, Conversions.booleanObject(forFetch));
        aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, joinPoint);
      }
      return result;
    }
    catch (Throwable t)
    {
      if (BaseTracingAspect.ajc$if_0())
      {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (joinPoint == null)
          joinPoint = Factory.makeJP(ajc$tjp_35, this, this, ccValue, Conversions.booleanObject(forFetch));
        aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t, joinPoint);
      }
      throw t;
    }
  }

  /**
   * A new object counts as current because the server holds no copy of it. Otherwise the data
   * manager compares the held data with the server, and getData(false) may first reload stale
   * data.
   */
  public boolean isCurrentWithServer() throws DfException
  {
    JoinPoint joinPoint = null;
    try {
      if (BaseTracingAspect.ajc$if_0())
      {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (joinPoint == null)
          joinPoint = Factory.makeJP(ajc$tjp_36, this, this);
        aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
      }
      boolean bool;
      if (isNew())
      {
        bool = true;
      }
      else
      {
        bool = getDataManager().isCurrentWithServer(getData(false));
      }
      if (BaseTracingAspect.ajc$if_0())
      {
        TracingAspect aspect = TracingAspect.aspectOf();
        Object result = Conversions.booleanObject(bool);
        if (joinPoint == null)
          joinPoint = Factory.makeJP(ajc$tjp_36, this, this);
        aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, joinPoint);
      }
      return bool;
    }
    catch (Throwable t)
    {
      if (BaseTracingAspect.ajc$if_0())
      {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (joinPoint == null)
          joinPoint = Factory.makeJP(ajc$tjp_36, this, this);
        aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t, joinPoint);
      }
      throw t;
    }
  }

  /**
   * Taken from the session on every call rather than kept on the object.
   */
  private PersistentDataManager getDataManager()
  {
    JoinPoint joinPoint = null;
    try {
      if (BaseTracingAspect.ajc$if_0())
      {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (joinPoint == null)
          joinPoint = Factory.makeJP(ajc$tjp_37, this, this);
        aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
      }
      PersistentDataManager result = getObjectSession().getDataManager();
      if (BaseTracingAspect.ajc$if_0())
      {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (joinPoint == null)
          joinPoint = Factory.makeJP(ajc$tjp_37, this, this);
        aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, joinPoint);
      }
      return result;
    }
    catch (Throwable t)
    {
      if (BaseTracingAspect.ajc$if_0())
      {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (joinPoint == null)
          joinPoint = Factory.makeJP(ajc$tjp_37, this, this);
        aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t, joinPoint);
      }
      throw t;
    }
  }

  /**
   * Decides in this order: the same instance never changes; otherwise stale data always changes; a
   * type change always changes; a fetch with an equal i_vstamp does not change; anything else
   * changes. For example, a non-stale fetch that returns vstamp 7 over a held vstamp 7 keeps the
   * data, while a revert in the same case replaces it.
   */
  private boolean shouldDataBeChanged(ITypedData oldData, ITypedData newData, boolean forFetch)
  {
    JoinPoint joinPoint = null;
    try {
      if (BaseTracingAspect.ajc$if_0())
      {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (joinPoint == null)
          joinPoint = Factory.makeJP(ajc$tjp_38, this, this, new Object[] { oldData, newData, Conversions.booleanObject(forFetch) });
        aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
      }
      boolean bool;
      if (newData == oldData)
      {
        bool = false;
      }
      else if (m_stale)
      {
        bool = true;
      }
      else if (!(oldData.getType().equals(newData.getType())))
      {
        bool = true;
      }
      else if ((forFetch) && (newData.getInt("i_vstamp") == oldData.getInt("i_vstamp")))
      {
        // a fetch of the same version does not change anything
        bool = false;
      }
      else
      {
        bool = true;
      }
      if (BaseTracingAspect.ajc$if_0())
      {
        TracingAspect aspect = TracingAspect.aspectOf();
        Object result = Conversions.booleanObject(bool);
        if (joinPoint == null)
          joinPoint = Factory.makeJP(ajc$tjp_38, this, this, new Object[] { oldData, newData, Conversions.booleanObject(forFetch) });
        aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, joinPoint);
      }
      return bool;
    }
    catch (Throwable t)
    {
      if (BaseTracingAspect.ajc$if_0())
      {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (joinPoint == null)
          joinPoint = Factory.makeJP(ajc$tjp_38, this, this, new Object[] { oldData, newData, Conversions.booleanObject(forFetch) });
        aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t, joinPoint);
      }
      throw t;
    }
  }

  /**
   * Does not rebuild anything now. It asks the proxy to notify once no calls are active, and
   * onNoActiveCalls then performs the rebuild. Without a proxy handler nothing is scheduled.
   */
  public final void scheduleClassRebuilding()
  {
    JoinPoint joinPoint = null;
    try {
      if (BaseTracingAspect.ajc$if_0())
      {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (joinPoint == null)
          joinPoint = Factory.makeJP(ajc$tjp_39, this, this);
        aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
      }
      IProxyHandler handler = getProxyHandler();
      if (handler != null)
      {
        handler.____setNotify____(true);
      }
      if (BaseTracingAspect.ajc$if_0())
      {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (joinPoint == null)
          joinPoint = Factory.makeJP(ajc$tjp_39, this, this);
        aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, joinPoint);
      }
    }
    catch (Throwable t)
    {
      if (BaseTracingAspect.ajc$if_0())
      {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (joinPoint == null)
          joinPoint = Factory.makeJP(ajc$tjp_39, this, this);
        aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t, joinPoint);
      }
      throw t;
    }
  }

  /**
   * The proxy calls this once no calls are in progress. It switches notification off and asks the
   * factory to rebuild this object's class unless the object was deleted. A proxy handler must be
   * set, and a rebuild failure is logged and rethrown as a runtime exception.
   */
  public final void onNoActiveCalls()
  {
    getProxyHandler().____setNotify____(false);
    try
    {
      if (!m_deleted)
      {
        getObjectFactory().rebuildClassIfNeeded(this);
      }
    }
    catch (DfException dfe)
    {
      DfLogger.error(this, "Failed to rebuild class for object {0}", new Object[] { getObjectId() }, dfe);
      throw DfRuntimeException.convertToRuntimeException(dfe);
    }
  }

  public final IPersistentObjectFactory getObjectFactory()
  {
    return m_objectFactory;
  }

  /**
   * Reads nothing now. Marking the object stale makes the next getData or getExtendedData reload,
   * and on a false-to-true change it also clears dirty through onDataStale.
   */
  public final void requestDelayedDataRefresh()
  {
    JoinPoint joinPoint = null;
    try {
      if (BaseTracingAspect.ajc$if_0())
      {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (joinPoint == null)
          joinPoint = Factory.makeJP(ajc$tjp_40, this, this);
        aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
      }
      setStale(true);
      if (BaseTracingAspect.ajc$if_0())
      {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (joinPoint == null)
          joinPoint = Factory.makeJP(ajc$tjp_40, this, this);
        aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, joinPoint);
      }
    }
    catch (Throwable t)
    {
      if (BaseTracingAspect.ajc$if_0())
      {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (joinPoint == null)
          joinPoint = Factory.makeJP(ajc$tjp_40, this, this);
        aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t, joinPoint);
      }
      throw t;
    }
  }

  /**
   * Runs after a save has gone through. Marking the object stale makes the saved values be read
   * back on next access and also clears dirty through onDataStale, and the object is no longer
   * new.
   */
  protected final void updateStateAfterSave()
  {
    JoinPoint joinPoint = null;
    try {
      if (BaseTracingAspect.ajc$if_0())
      {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (joinPoint == null)
          joinPoint = Factory.makeJP(ajc$tjp_41, this, this);
        aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
      }
      setStale(true);
      m_new = false;
      if (BaseTracingAspect.ajc$if_0())
      {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (joinPoint == null)
          joinPoint = Factory.makeJP(ajc$tjp_41, this, this);
        aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, joinPoint);
      }
    }
    catch (Throwable t)
    {
      if (BaseTracingAspect.ajc$if_0())
      {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (joinPoint == null)
          joinPoint = Factory.makeJP(ajc$tjp_41, this, this);
        aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t, joinPoint);
      }
      throw t;
    }
  }

  /**
   * onDataStale fires only on a false-to-true change. For example, calling setStale(true) twice
   * clears dirty only once, and setStale(false) never calls it.
   */
  private synchronized void setStale(boolean stale)
  {
    JoinPoint joinPoint = null;
    try {
      if (BaseTracingAspect.ajc$if_0())
      {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (joinPoint == null)
          joinPoint = Factory.makeJP(ajc$tjp_42, this, this, Conversions.booleanObject(stale));
        aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
      }
      boolean wasStale = m_stale;
      m_stale = stale;
      if ((stale) && (!wasStale))
      {
        onDataStale();
      }
      if (BaseTracingAspect.ajc$if_0())
      {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (joinPoint == null)
          joinPoint = Factory.makeJP(ajc$tjp_42, this, this, Conversions.booleanObject(stale));
        aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, joinPoint);
      }
    }
    catch (Throwable t)
    {
      if (BaseTracingAspect.ajc$if_0())
      {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (joinPoint == null)
          joinPoint = Factory.makeJP(ajc$tjp_42, this, this, Conversions.booleanObject(stale));
        aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t, joinPoint);
      }
      throw t;
    }
  }

  /**
   * The object manager hears only about real changes, so setDirty(true) on an already dirty object
   * notifies no one. The object still joins any active transaction on every call, even when the
   * flag does not change.
   */
  private synchronized void setDirty(boolean dirty) throws DfException
  {
    JoinPoint joinPoint = null;
    try {
      if (BaseTracingAspect.ajc$if_0())
      {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (joinPoint == null)
          joinPoint = Factory.makeJP(ajc$tjp_43, this, this, Conversions.booleanObject(dirty));
        aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
      }
      if (dirty != m_dirty)
      {
        m_dirty = dirty;
        getObjectManager().onObjectDirtyStatusChange(this, dirty);
      }
      getObjectSession().joinTransactionIfActive(this);
      if (BaseTracingAspect.ajc$if_0())
      {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (joinPoint == null)
          joinPoint = Factory.makeJP(ajc$tjp_43, this, this, Conversions.booleanObject(dirty));
        aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, joinPoint);
      }
    }
    catch (Throwable t)
    {
      if (BaseTracingAspect.ajc$if_0())
      {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (joinPoint == null)
          joinPoint = Factory.makeJP(ajc$tjp_43, this, this, Conversions.booleanObject(dirty));
        aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t, joinPoint);
      }
      throw t;
    }
  }

    protected final DocbaseApi getDocbaseApi() {
        return getObjectSession().getDocbaseApi();
    }

    protected final PersistentObjectManager getObjectManager() throws DfException {
        return getObjectSession().getObjectManager();
    }

    /**
     * Discards local changes by reloading, with aclOnly false.
     */
    public void revert() throws DfException {
        revertEx(false);
    }

    public void revertEx(boolean aclOnly) throws DfException {
        doRevert(aclOnly, NO_ARGS);
    }

    /**
     * Reloads with no currency check and without keeping modifications, so local edits are
     * replaced by the server's data, or by fresh local data for a new object. A reload already
     * running on this thread makes this call return without effect.
     */
    @ReplicaMethodBehavior(runtimeTest = "true", value = ReplicaRedirectPolicy.SPECIAL)
    protected void doRevert(boolean revertAclOnly, Object[] extendedArgs) throws DfException {
        refreshData(null, false, false);
    }

    /**
     * Works like refreshData with modifications kept, but always installs the reread data. It
     * skips shouldDataBeChanged, isDataNewer, the stale and dirty bookkeeping and onDataRefresh,
     * and installs through super.setData directly. Local modifications are copied onto the new
     * data whenever the old data has any.
     */
    public void refreshForReplicaSave() throws DfException {
        // Guard against re-entrant refreshes on the same thread
        if (m_refreshingData.get().booleanValue()) {
            return;
        }
        try {
            m_refreshingData.set(Boolean.TRUE);
            if (m_deleted) {
                throw new DfIdNotFoundException(getObjectId());
            }
            ITypedData oldData = super.getData(false);
            ITypedData newData = getNewData(null, false);
            if (oldData.isModified()) {
                if (newData.isReadOnly()) {
                    newData = newData.newWritableCopy();
                }
                newData.copyModifiedValuesFrom(oldData);
            }
            // Compared before installing, while oldData still lists the current aspects.
            if (!newData.equals(oldData, "r_aspect_name")) {
                scheduleClassRebuilding();
            }
            super.setData(newData);
        } finally {
            m_refreshingData.set(Boolean.FALSE);
        }
    }

    /**
     * The destroy methods fill in defaults one step at a time (force false, no reason, children
     * not forced) and end in doDestroy with the reason and the children flag packed as extended
     * arguments.
     */
    public void destroy() throws DfException {
        destroyEx(false);
    }

    public final void destroyEx(boolean force) throws DfException {
        destroyEx2(force, null);
    }

    public final void destroyEx2(boolean force, String reason) throws DfException {
        destroyEx3(force, reason, false);
    }

    public final void destroyEx3(boolean force, String reason, boolean forceDeleteChildren)
            throws DfException {
        doDestroy(force, new Object[] {reason, Boolean.valueOf(forceDeleteChildren)});
    }

    /**
     * For a stored object, the extended arguments must hold the reason string at index 0 and a
     * Boolean at index 1, or the casts or the array access throw. A new object never reaches the
     * server and is only marked deleted locally.
     */
    @Visibility(visibility = VisibilityType.PUBLIC)
    protected void doDestroy(boolean force, Object[] extendedArgs) throws DfException {
        if (!isNew()) {
            String reason = (String) extendedArgs[0];
            boolean forceDeleteChildren = ((Boolean) extendedArgs[1]).booleanValue();
            DocbaseApi api = getDocbaseApi();
            api.parameterizedExpunge(getExpungeMethod(), getObjectId(), getVStamp(), getTypeName(), force,
                    reason, forceDeleteChildren);
        }
        // Reached only after the expunge returns, so a failed expunge leaves the object not
        // deleted.
        markObjectDeleted();
    }

    /**
     * Lets callers pass their own extended arguments, which must follow the layout that doDestroy
     * reads.
     */
    public void destroyInternal(boolean force, Object[] extendedArgs) throws DfException {
        doDestroy(force, extendedArgs);
    }

    /**
     * From here on, reloads throw DfIdNotFoundException, and the object has been evicted from both
     * the object cache and the data cache.
     */
    final void markObjectDeleted() throws DfException {
        m_new = false;
        m_deleted = true;
        flushObjectFromCache();
    }

    /**
     * Marks the object stale first, so if it is still referenced its next read reloads instead of
     * using evicted data; then removes it from the object manager and its data from the data
     * manager.
     */
    final void flushObjectFromCache() throws DfException {
        setStale(true);
        getObjectManager().flushObject(getObjectId());
        getDataManager().flushData(getObjectId());
    }

    /**
     * Chosen per id through TypeMechanics, so the expunge method follows the kind of object the id
     * belongs to.
     */
    private String getExpungeMethod() {
        return TypeMechanics.getInstance(getObjectId()).getExpungeMethod();
    }

    /**
     * The validator of one attribute of the object's type, with no lifecycle policy or state.
     */
    protected AttrValidator getAttrValidator(String attrName) throws DfException {
        return getObjectSession().getValidationManager().createAttrValidator(getTypeName(), attrName, null, null);
    }

    /**
     * The relationships of this object, created on first use; save applies its collected updates.
     */
    protected IDfRelatable m_relatable;

    /**
     * Creates the relationship helper on first use under this object's lock, so callers on
     * different threads get the same instance.
     */
    private synchronized IDfRelatable getRelatable() throws DfException {
        if (m_relatable == null)
            m_relatable = com.seldevia.fc.client.relationship.internal.Factory.newRelatable(this);
        return m_relatable;
    }

    /**
     * Each relationship method below delegates to the same helper and creates it on the first
     * call.
     */
    public List<IDfRelationshipRolePair> getRelationshipRoles() throws DfException {
        return getRelatable().getRelationshipRoles();
    }

    public boolean isQualifiedPeerRole(String name, String peerRole) throws DfException {
        return getRelatable().isQualifiedPeerRole(name, peerRole);
    }

    public IDfPersistentObject relate(String name, IDfId peerId, String peerRole) throws DfException {
        return getRelatable().relate(name, peerId, peerRole);
    }

    public IDfPersistentObject relate(String name, IDfId peerId, String peerRole, Map<String, Object> linkData) throws DfException {
        return getRelatable().relate(name, peerId, peerRole, linkData);
    }

    public void unrelate(String name, IDfId peerId, String peerRole) throws DfException {
        getRelatable().unrelate(name, peerId, peerRole);
    }

    public void unrelateAll(String name, String peerRole) throws DfException {
        getRelatable().unrelateAll(name, peerRole);
    }

    public Map<String, Object> getLinkData(String name, IDfId peerId, String peerRole) throws DfException {
        return getRelatable().getLinkData(name, peerId, peerRole);
    }

    public IDfObjectIdentity getRelated(String name, String peerRole) throws DfException {
        return getRelatable().getRelated(name, peerRole);
    }

    public IDfResourceIterator<IDfObjectIdentity> getAllRelated(String name, String peerRole) throws DfException {
        return getRelatable().getAllRelated(name, peerRole);
    }

    public boolean isRelated(String name, IDfId peerId, String peerRole) throws DfException {
        return getRelatable().isRelated(name, peerId, peerRole);
    }

    /**
     * Does nothing when no relationship method was ever called, so applying updates never creates
     * the helper.
     */
    public void applyUpdates() throws DfException {
        if (m_relatable != null)
            m_relatable.applyUpdates();
    }

    /**
     * Permit types beyond access and extended permits (0 and 1) need a repository of version 5.3 or
     * later.
     */
    protected void verifyDocbaseCanHandlePermit(int permitType) throws DfException {
        // For example, permit type 2 on a server older than 5.3 throws, while types 0 and 1 never
        // check the server version.
        if (permitType > 1 && !DfUtil.isServerVersion53rHigher(getSession()))
            throw new DfException(519, "permit type " + permitType, "5.3", null);
    }

    public final boolean isCached() {
        return m_cached;
    }

    public final void setCached(boolean cached) {
        m_cached = cached;
    }

    public final boolean isInvalid() {
        return m_invalid;
    }

    public final synchronized void setInvalid(boolean invalid) {
        m_invalid = invalid;
    }

    /**
     * Save method chosen per id through TypeMechanics; subclasses can override it.
     */
    protected String getSaveMethod() {
        return TypeMechanics.getInstance(getObjectId()).getSaveMethod();
    }

    /**
     * save and saveEx default to not keeping the lock and to no version label, and end in doSave
     * with NO_ARGS.
     */
    public void save() throws DfException {
        saveEx(false, null);
    }

    public void saveEx(boolean saveLock, String versionLabel) throws DfException {
        doSave(saveLock, versionLabel, NO_ARGS);
    }

    /**
     * Same as saveEx, but with extended arguments supplied by the caller.
     */
    public void saveInternal(boolean saveLock, String versionLabel, Object[] extendedArgs) throws DfException {
        doSave(saveLock, versionLabel, extendedArgs);
    }

    /**
     * Sends the modified values to the server with the save method of the object's type, then marks
     * the object saved and stale so that its data is read again on next use.
     */
    @Visibility(visibility = VisibilityType.PUBLIC)
    protected void doSave(boolean saveLock, String versionLabel, Object[] extendedArgs) throws DfException {
        // The order matters. The lock flag is written into the extended data before getSaveData
        // encodes the modified values into that same container, and the state update runs only
        // after the server call returns. If the object is stale, getExtendedData reloads it first.
        getExtendedData().setBoolean("_KEEP_LOCK_", saveLock);
        // The docbase's cached type vstamp is sent along with the save.
        int cacheVStamp = LiteTypeManager.getInstance(getObjectSession().getDocbaseName()).getCacheVStamp();
        getDocbaseApi().parameterizedSave(getSaveMethod(), getObjectId(), getSaveData(), cacheVStamp);
        updateStateAfterSave();
    }

    /**
     * The arguments of a save: the extended data with the modified values of the object encoded
     * into it.
     */
    public ITypedData getSaveData() throws DfException {
        // Returns the extended data instance itself, now also holding the encoded modified values.
        ITypedData saveData = getExtendedData();
        ModifiedDataEncoder.encode(getData(false), saveData);
        return saveData;
    }

    public void lock() throws DfException {

        lockEx(false);
    }

    /**
     * The validate flag travels as the first extended argument.
     */
    public void lockEx(boolean validateStamp) throws DfException {

        doLock(new Object[]
                {
                        Boolean.valueOf(validateStamp)
                });
    }

    /**
     * Locking requires an open transaction; without one it throws DM_API_E_CANT_WITHOUT_OPEN_TRAN
     * before anything is sent.
     */
    @Visibility(visibility = VisibilityType.PUBLIC)
    protected void doLock(Object[] extendedArgs) throws DfException {
        if (!(getObjectSession().isTransactionActive()))
            throw new DfException("DM_API_E_CANT_WITHOUT_OPEN_TRAN", new Object[]
                    {
                            "lock"
                    });

        boolean validateStamp = false;
        // A null or empty array, or a null first entry, means no stamp validation.
        if ((extendedArgs != null) && (extendedArgs.length > 0) && (extendedArgs[0] != null)) {
            validateStamp = ((Boolean) extendedArgs[0]).booleanValue();
        }

        getDocbaseApi().lockObject(getObjectId(), getTypeName(), getVStamp(), validateStamp);
    }

    /**
     * Attaches the aspect and rebuilds the class at once, then returns the double proxy handler of
     * the rebuilt implementation, so callers must switch to the returned object. Unlike the
     * callback form, it registers no callback and does not check for an earlier detach.
     */
    @Deprecated
    public final IDfPersistentObject attachAspect(String aspectName) throws DfException {
        verifyCanAttach(aspectName);
        getObjectFactory().attachAspect(this, aspectName);
        getObjectFactory().rebuildClassIfNeeded(this);
        IDfPersistentObject proxy = (IDfPersistentObject) ((IPersistentObject) getProxyHandler().____getImp____()).getDoubleProxyHandler();

        return proxy;
    }

    /**
     * Detaches the aspect and rebuilds the class at once, then returns the object read again from
     * the original session under the same id.
     */
    @Deprecated
    public final IDfPersistentObject detachAspect(String aspectName) throws DfException {
        getObjectFactory().detachAspect(this, aspectName);
        getObjectFactory().rebuildClassIfNeeded(this);
        IDfPersistentObject object = getOriginalSession().getObject(getObjectId());
        return object;
    }

    /**
     * Deferred form: it checks the aspect, records the callback, attaches through the factory and
     * only schedules the class rebuild. An aspect detached earlier in the same client operation
     * cannot be attached; for example, detachAspect("a") followed by attachAspect("a") throws
     * IllegalStateException.
     */
    public final void attachAspect(String aspectName, IDfAttachAspectCallback callback) throws DfException {
        if (aspectName == null) {
            throw new NullPointerException("aspectName");
        }
        if (getDetachCallbacks().containsKey(aspectName))
            throw new IllegalStateException("Cannot attach aspect [" + aspectName + "] because it was " + "previously detached during this client operation");

        verifyCanAttach(aspectName);
        registerAttachCallback(aspectName, callback);
        getObjectFactory().attachAspect(this, aspectName);
        scheduleClassRebuilding();
    }

    /**
     * Always records an entry, so getAttachCallbacks lists every aspect attached in this
     * operation; attaching the same name again replaces the earlier callback.
     */
    private void registerAttachCallback(String aspectName, IDfAttachAspectCallback callback) {
        assert (aspectName != null);
        if (callback != null)
            getAttachCallbacks().put(aspectName, callback);
        else
            // Without a caller-supplied callback, register one that does nothing
            getAttachCallbacks().put(aspectName, new IDfAttachAspectCallback() {
                public void doPostAttach(IDfPersistentObject object) {
                }
            });
    }

	/**
	 * Callbacks keyed by aspect name for the current client operation. Each map is null until
	 * first use and set back to null by its clear method.
	 */
	private Map<String, IDfAttachAspectCallback> m_attachCallbacks;
	private Map<String, IDfDetachAspectCallback> m_detachCallbacks;
    
    @Override
	public synchronized Map<String, IDfAttachAspectCallback> getAttachCallbacks()
    {
        if (m_attachCallbacks == null)
            m_attachCallbacks = new HashMap<String, IDfAttachAspectCallback>();
        return m_attachCallbacks;
    }

    /**
     * Setting the field to null leaves any map a caller already holds unchanged; the next
     * getAttachCallbacks creates a new one.
     */
    @Override
	public synchronized void clearAttachCallbacks() {
		m_attachCallbacks = null;
	}

    /**
     * Mirror of the callback form of attachAspect. It fails if the aspect was attached in this
     * operation, records the callback, detaches through the factory and schedules a rebuild. There
     * is no counterpart to verifyCanAttach.
     */
    @Override
	public final void detachAspect(String aspectName, IDfDetachAspectCallback callback)
			throws DfException {
		if (aspectName == null) {
			throw new NullPointerException("aspectName");
		} else if (getAttachCallbacks().containsKey(aspectName)) {
			// An aspect attached during the current client operation cannot be detached in it
			throw new IllegalStateException("Cannot detach aspect [" + aspectName
				+ "] because it was previously attached during this client operation");
		} else {
			this.registerDetachCallback(aspectName, callback);
			getObjectFactory().detachAspect(this, aspectName);
			this.scheduleClassRebuilding();
		}
    }
    
    /**
     * Always records an entry, so getDetachCallbacks lists every aspect detached in this
     * operation, and attachAspect can refuse to attach it again.
     */
    private void registerDetachCallback(String aspectName, IDfDetachAspectCallback callback)
    {
        assert aspectName != null;
        if (callback != null)
        {
            getDetachCallbacks().put(aspectName, callback);
        } else
        {
            // Without a caller callback, register one that does nothing
            getDetachCallbacks().put(aspectName, new IDfDetachAspectCallback() {
                @Override
                public void doPostDetach(IDfPersistentObject object)
                {
                }

            });
        }
    }

    /**
     * Created on demand under this object's lock; the callback form of attachAspect checks it to
     * block re-attaching an aspect detached in the same operation.
     */
    @Override
	public synchronized Map<String, IDfDetachAspectCallback> getDetachCallbacks() {
        if (m_detachCallbacks == null)
            m_detachCallbacks = new HashMap<String, IDfDetachAspectCallback>();
        return m_detachCallbacks;
	}

    @Override
	public synchronized void clearDetachCallbacks() {
		m_detachCallbacks = null;
	}

    /**
     * Copies r_aspect_name into a new list, reading raw values. A type without that attribute
     * gives an empty list, and changes to the returned list do not reach the object.
     */
    @Override
	public final IDfList getAspects() throws DfException {
		IDfList aspects = new DfList();
		if (hasAttr("r_aspect_name")) {
			int limit = getValueCountRaw("r_aspect_name");
			for (int i=0; i<limit; i++)
				aspects.append(getRepeatingStringRaw("r_aspect_name", i));
		}
		return aspects;
	}

    /**
     * Clears r_aspect_name, by truncating it to zero values for an unmaterialized light object and
     * by removing all values otherwise, then appends each name in list order. The list must hold
     * Strings; any other element fails with ClassCastException partway through.
     */
    @Override
	public final void setAspects(List aspects) throws DfException {
        if (isUnmaterializedLightObject())
            truncate("r_aspect_name", 0);
        else
		    removeAllInternal("r_aspect_name");
 		for (Iterator iter = aspects.iterator(); iter.hasNext();) {
            String aspect = (String)iter.next();
            appendStringInternal("r_aspect_name", aspect);
		}
    }

    @Override
	public final boolean isNew()    { return m_new;      }
    
    @Override
	public final boolean isDirty()  { return m_dirty;    }
    
    @Override
	public boolean isDeleted() throws DfException { return m_deleted;  }
    public final boolean isReplica()
        throws DfException
    {
        return getBooleanRaw("i_is_replica");
    }

    public final int getVStamp()
        throws DfException
    {
        return getIntRaw("i_vstamp");
    }

    public final IDfType getType()
        throws DfException
    {
        return getObjectSession().getType(getTypeName());
    }

    /**
     * Checks for an exact name match first, which needs no type lookup, and otherwise asks the
     * type hierarchy. The name comparison is case-sensitive.
     */
    public boolean isInstanceOf(String typeName)
        throws DfException
    {
        return getTypeName().equals(typeName) ? true : getType().isSubTypeOf(typeName);
    }

    public final IDfValidator getValidator()
        throws DfException
    {
        return getObjectSession().getValidationManager().getValidator(this);
    }

    public void signoff(String user, @Mask String password, String reason)
        throws DfException
    {
        doSignoff(user, password, reason, NO_ARGS);
    }

    /**
     * Rejects a null or empty password before decrypting, with IllegalArgumentException rather
     * than DfException. The sign-off carries the object's current vstamp.
     */
    @Visibility(visibility=VisibilityType.PUBLIC)
    protected void doSignoff(String user, String password, String reason, Object[] args)
        throws DfException
    {
        if(StringUtil.isEmptyOrNull(password))
        {
            throw new IllegalArgumentException("password is null or empty");
        }
        // The password may arrive encrypted; the server expects it in plain form.
        String decryptedPassword = CryptoUtils.getInstance().decryptPassword(password);
        getDocbaseApi().electronicSignOff(getObjectId(), user, decryptedPassword, reason, getVStamp());
    }

    public IDfRelation addChildRelative(String relationTypeName, IDfId childId, String childLabel, boolean isPermanent, String description)
        throws DfException
    {
        return doAddChildRelative(relationTypeName, childId, childLabel, isPermanent, description, NO_ARGS);
    }

    /**
     * Creates a new dm_relation with this object as parent and the given id as child, and saves it
     * at once, apart from this object's own save.
     */
    @Visibility(visibility=VisibilityType.PUBLIC)
    protected IDfRelation doAddChildRelative(String relationTypeName, IDfId childId, String childLabel, boolean isPermanent, String description, Object[] args)
        throws DfException
    {
        IDfRelation relation = (IDfRelation)getObjectSession().newObject("dm_relation");
        relation.setRelationName(relationTypeName);
        relation.setChildId(childId);
        relation.setChildLabel(childLabel);
        relation.setPermanentLink(isPermanent);
        relation.setDescription(description);
        relation.setParentId(getObjectId());
        relation.save();
        return relation;
    }

    public IDfRelation addParentRelative(String relationTypeName, IDfId parentId, String childLabel, boolean isPermanent, String description)
        throws DfException
    {
        return doAddParentRelative(relationTypeName, parentId, childLabel, isPermanent, description, NO_ARGS);
    }

    /**
     * The relation is saved before it is returned, so it is already stored when the caller
     * receives it.
     */
    protected IDfRelation doAddParentRelative(String relationTypeName, IDfId parentId, String childLabel, boolean isPermanent, String description, Object[] args)
        throws DfException
    {
        IDfRelation relation = (IDfRelation)getObjectSession().newObject("dm_relation");
        relation.setRelationName(relationTypeName);
        relation.setParentId(parentId);
        relation.setChildLabel(childLabel);
        relation.setPermanentLink(isPermanent);
        relation.setDescription(description);
        // This object is always the child; the supplied id is the parent.
        relation.setChildId(getObjectId());
        relation.save();
        return relation;
    }
   /**
    * Static parts for the traced relation, API-call and value-assistance methods below; the
    * class's first static block fills them in.
    */
   private static JoinPoint.StaticPart ajc$tjp_110;
   private static JoinPoint.StaticPart ajc$tjp_111;
   private static JoinPoint.StaticPart ajc$tjp_112;
   private static JoinPoint.StaticPart ajc$tjp_113;
   private static JoinPoint.StaticPart ajc$tjp_114;
   private static JoinPoint.StaticPart ajc$tjp_115;
   private static JoinPoint.StaticPart ajc$tjp_116;
   private static JoinPoint.StaticPart ajc$tjp_117;
   private static JoinPoint.StaticPart ajc$tjp_118;
   private static JoinPoint.StaticPart ajc$tjp_119;

   /**
    * Deletes the dm_relation objects of the given relation type whose parent is this object,
    * optionally restricted to a child id and a child label.
    */
   @Visibility(visibility = VisibilityType.PUBLIC)
   protected void doRemoveChildRelative(String relationTypeName, IDfId childId, String childLabel, Object[] args)
         throws DfException
   {
      JoinPoint joinPoint = null;
      try
      {
         if (BaseTracingAspect.ajc$if_0())
         {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (joinPoint == null)
               joinPoint = Factory.makeJP(ajc$tjp_110, this, this,
                     new Object[] { relationTypeName, childId, childLabel, args });
            aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
         }
         // Builds a DQL delete statement and runs it. Single quotes in the relation name and the
         // label are doubled so they stay inside the quoted literals; for example, it's becomes
         // it''s.
         StringBuffer qualification = new StringBuffer(256);
         qualification.append("delete dm_relation objects where parent_id = id('");
         qualification.append(getObjectId());
         qualification.append("') and relation_name='");
         qualification.append(relationTypeName == null ? null : relationTypeName.replace("'", "''"));
         qualification.append('\'');
         if (childId != null)
         {
            qualification.append("and child_id = id('").append(childId.toString()).append("')");
         }
         // A null or empty label adds no condition, so relations with any label match.
         if (!StringUtil.isEmptyOrNull(childLabel))
         {
            qualification.append("and child_label='").append(childLabel.replace("'", "''")).append('\'');
         }
         IDfQuery query = new DfQuery();
         query.setDQL(qualification.toString());
         IDfCollection coll = null;
         try
         {
            coll = query.execute(getObjectSession(), 3);
            // The result rows are read to the end, and the collection is closed in finally even
            // when the query or the iteration fails.
            while (coll.next())
            {
            }
         }
         finally
         {
            if (coll != null)
               coll.close();
         }
         if (BaseTracingAspect.ajc$if_0())
         {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (joinPoint == null)
               joinPoint = Factory.makeJP(ajc$tjp_110, this, this,
                     new Object[] { relationTypeName, childId, childLabel, args });
            aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, joinPoint);
         }
      }
      catch (Throwable e)
      {
         if (BaseTracingAspect.ajc$if_0())
         {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (joinPoint == null)
               joinPoint = Factory.makeJP(ajc$tjp_110, this, this,
                     new Object[] { relationTypeName, childId, childLabel, args });
            aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, joinPoint);
         }
         throw e;
      }
   }

   /**
    * Traced entry point that calls doRemoveParentRelative with no extended arguments.
    */
   public void removeParentRelative(String relationTypeName, IDfId parentId, String childLabel) throws DfException
   {
      JoinPoint joinPoint = null;
      try
      {
         if (BaseTracingAspect.ajc$if_0())
         {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (joinPoint == null)
               joinPoint = Factory.makeJP(ajc$tjp_111, this, this,
                     new Object[] { relationTypeName, parentId, childLabel });
            aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
         }
         doRemoveParentRelative(relationTypeName, parentId, childLabel, NO_ARGS);
         if (BaseTracingAspect.ajc$if_0())
         {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (joinPoint == null)
               joinPoint = Factory.makeJP(ajc$tjp_111, this, this,
                     new Object[] { relationTypeName, parentId, childLabel });
            aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, joinPoint);
         }
      }
      catch (Throwable e)
      {
         if (BaseTracingAspect.ajc$if_0())
         {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (joinPoint == null)
               joinPoint = Factory.makeJP(ajc$tjp_111, this, this,
                     new Object[] { relationTypeName, parentId, childLabel });
            aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, joinPoint);
         }
         throw e;
      }
   }

   /**
    * Destroys the dm_relation objects of the given relation type whose child is this object,
    * optionally restricted to a parent id and a child label.
    */
   @Visibility(visibility = VisibilityType.PUBLIC)
   protected void doRemoveParentRelative(String relationTypeName, IDfId parentId, String childLabel, Object[] args)
         throws DfException
   {
      JoinPoint joinPoint = null;
      try
      {
         if (BaseTracingAspect.ajc$if_0())
         {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (joinPoint == null)
               joinPoint = Factory.makeJP(ajc$tjp_112, this, this,
                     new Object[] { relationTypeName, parentId, childLabel, args });
            aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
         }
         // Unlike the child variant, this selects the matching relation ids and destroys each
         // relation object in turn, so each relation's own destroy logic runs. Quote doubling and
         // the optional parent and label filters work as they do there.
         StringBuffer dql = new StringBuffer(256);
         dql.append("select r_object_id from dm_relation where child_id = id('").append(getObjectId());
         dql.append("') and relation_name='")
               .append(relationTypeName == null ? null : relationTypeName.replace("'", "''")).append('\'');
         if (parentId != null)
         {
            dql.append(" and parent_id = id('").append(parentId.toString()).append("')");
         }
         if (!StringUtil.isEmptyOrNull(childLabel))
         {
            dql.append(" and child_label='").append(childLabel.replace("'", "''")).append('\'');
         }
         IDfCollection coll = null;
         try
         {
            DfQuery query = new DfQuery(dql.toString());
            coll = query.execute(getObjectSession(), 3);
            // Each relation is destroyed while the collection is still open, and the finally block
            // closes it even if a destroy throws.
            while (coll.next())
            {
               IDfRelation relation = (IDfRelation) getObjectSession().getObject(coll.getId("r_object_id"));
               relation.destroy();
            }
         }
         finally
         {
            if (coll != null)
               coll.close();
         }
         if (BaseTracingAspect.ajc$if_0())
         {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (joinPoint == null)
               joinPoint = Factory.makeJP(ajc$tjp_112, this, this,
                     new Object[] { relationTypeName, parentId, childLabel, args });
            aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, joinPoint);
         }
      }
      catch (Throwable e)
      {
         if (BaseTracingAspect.ajc$if_0())
         {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (joinPoint == null)
               joinPoint = Factory.makeJP(ajc$tjp_112, this, this,
                     new Object[] { relationTypeName, parentId, childLabel, args });
            aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, joinPoint);
         }
         throw e;
      }
   }

   /**
    * Calls the session's API get with this object's id prepended to the arguments, so arguments
    * "a,b" become the id, a comma, then "a,b".
    */
   public String apiGet(String method, String arguments) throws DfException
   {
      JoinPoint joinPoint = null;
      try
      {
         if (BaseTracingAspect.ajc$if_0())
         {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (joinPoint == null)
               joinPoint = Factory.makeJP(ajc$tjp_113, this, this, method, arguments);
            aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
         }
         String result = getObjectSession().apiGet(method, prependObjectIdToArguments(arguments));
         if (BaseTracingAspect.ajc$if_0())
         {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (joinPoint == null)
               joinPoint = Factory.makeJP(ajc$tjp_113, this, this, method, arguments);
            aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, joinPoint);
         }
         return result;
      }
      catch (Throwable e)
      {
         if (BaseTracingAspect.ajc$if_0())
         {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (joinPoint == null)
               joinPoint = Factory.makeJP(ajc$tjp_113, this, this, method, arguments);
            aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, joinPoint);
         }
         throw e;
      }
   }

   /** Builds the API argument string with this object's id as the first argument. */
   private String prependObjectIdToArguments(String arguments)
   {
      JoinPoint joinPoint = null;
      try
      {
         if (BaseTracingAspect.ajc$if_0())
         {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (joinPoint == null)
               joinPoint = Factory.makeJP(ajc$tjp_114, this, this, arguments);
            aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
         }
         String result;
         // Null or empty arguments give just the id string; otherwise the id, a comma and the
         // original text are joined, so "x" becomes the id followed by ",x".
         if (arguments != null && arguments.length() > 0)
            result = getObjectId().toString() + "," + arguments;
         else
            result = getObjectId().toString();
         if (BaseTracingAspect.ajc$if_0())
         {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (joinPoint == null)
               joinPoint = Factory.makeJP(ajc$tjp_114, this, this, arguments);
            aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, joinPoint);
         }
         return result;
      }
      catch (Throwable e)
      {
         if (BaseTracingAspect.ajc$if_0())
         {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (joinPoint == null)
               joinPoint = Factory.makeJP(ajc$tjp_114, this, this, arguments);
            aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, joinPoint);
         }
         throw e;
      }
   }

   /**
    * Uses the same prefixing as apiGet; the value travels as its own argument and gets no prefix.
    */
   public boolean apiSet(String method, String arguments, String value) throws DfException
   {
      JoinPoint joinPoint = null;
      try
      {
         if (BaseTracingAspect.ajc$if_0())
         {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (joinPoint == null)
               joinPoint = Factory.makeJP(ajc$tjp_115, this, this, new Object[] { method, arguments, value });
            aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
         }
         boolean result = getObjectSession().apiSet(method, prependObjectIdToArguments(arguments), value);
         if (BaseTracingAspect.ajc$if_0())
         {
            TracingAspect aspect = TracingAspect.aspectOf();
            Object returned = Conversions.booleanObject(result);
            if (joinPoint == null)
               joinPoint = Factory.makeJP(ajc$tjp_115, this, this, new Object[] { method, arguments, value });
            aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returned, joinPoint);
         }
         return result;
      }
      catch (Throwable e)
      {
         if (BaseTracingAspect.ajc$if_0())
         {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (joinPoint == null)
               joinPoint = Factory.makeJP(ajc$tjp_115, this, this, new Object[] { method, arguments, value });
            aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, joinPoint);
         }
         throw e;
      }
   }

   /**
    * Uses the same prefixing as apiGet and returns the session's success flag.
    */
   public boolean apiExec(String method, String arguments) throws DfException
   {
      JoinPoint joinPoint = null;
      try
      {
         if (BaseTracingAspect.ajc$if_0())
         {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (joinPoint == null)
               joinPoint = Factory.makeJP(ajc$tjp_116, this, this, method, arguments);
            aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
         }
         boolean result = getObjectSession().apiExec(method, prependObjectIdToArguments(arguments));
         if (BaseTracingAspect.ajc$if_0())
         {
            TracingAspect aspect = TracingAspect.aspectOf();
            Object returned = Conversions.booleanObject(result);
            if (joinPoint == null)
               joinPoint = Factory.makeJP(ajc$tjp_116, this, this, method, arguments);
            aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returned, joinPoint);
         }
         return result;
      }
      catch (Throwable e)
      {
         if (BaseTracingAspect.ajc$if_0())
         {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (joinPoint == null)
               joinPoint = Factory.makeJP(ajc$tjp_116, this, this, method, arguments);
            aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, joinPoint);
         }
         throw e;
      }
   }

   /**
    * Builds a new validator for the attribute and asks it for the value assistance list, based on
    * this object's current values.
    */
   public IDfList getAttrAssistance(String attrName) throws DfException
   {
      JoinPoint joinPoint = null;
      try
      {
         if (BaseTracingAspect.ajc$if_0())
         {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (joinPoint == null)
               joinPoint = Factory.makeJP(ajc$tjp_117, this, this, attrName);
            aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
         }
         IDfList valueAssistance = getAttrValidator(attrName).getValueAssistance(this);
         if (BaseTracingAspect.ajc$if_0())
         {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (joinPoint == null)
               joinPoint = Factory.makeJP(ajc$tjp_117, this, this, attrName);
            aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(valueAssistance, joinPoint);
         }
         return valueAssistance;
      }
      catch (Throwable e)
      {
         if (BaseTracingAspect.ajc$if_0())
         {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (joinPoint == null)
               joinPoint = Factory.makeJP(ajc$tjp_117, this, this, attrName);
            aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, joinPoint);
         }
         throw e;
      }
   }

   /**
    * Uses the same kind of validator, but with dependent attribute names and value lists supplied
    * by the caller instead of the object's values; both lists are passed through unchanged.
    */
   public IDfList getAttrAssistanceWithValues(String attrName, IDfList depAttrNameList, IDfList depAttrValueListList)
         throws DfException
   {
      JoinPoint joinPoint = null;
      try
      {
         if (BaseTracingAspect.ajc$if_0())
         {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (joinPoint == null)
               joinPoint = Factory.makeJP(ajc$tjp_118, this, this,
                     new Object[] { attrName, depAttrNameList, depAttrValueListList });
            aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
         }
         IDfList valueAssistanceWithValues = getAttrValidator(attrName)
               .getValueAssistanceWithValues(depAttrNameList, depAttrValueListList);
         if (BaseTracingAspect.ajc$if_0())
         {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (joinPoint == null)
               joinPoint = Factory.makeJP(ajc$tjp_118, this, this,
                     new Object[] { attrName, depAttrNameList, depAttrValueListList });
            aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(valueAssistanceWithValues, joinPoint);
         }
         return valueAssistanceWithValues;
      }
      catch (Throwable e)
      {
         if (BaseTracingAspect.ajc$if_0())
         {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (joinPoint == null)
               joinPoint = Factory.makeJP(ajc$tjp_118, this, this,
                     new Object[] { attrName, depAttrNameList, depAttrValueListList });
            aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, joinPoint);
         }
         throw e;
      }
   }

   /**
    * Lists the attributes that the value assistance of attrName depends on, taken from a new
    * validator.
    */
   public IDfList getAttrAsstDependencies(String attrName) throws DfException
   {
      JoinPoint joinPoint = null;
      try
      {
         if (BaseTracingAspect.ajc$if_0())
         {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (joinPoint == null)
               joinPoint = Factory.makeJP(ajc$tjp_119, this, this, attrName);
            aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
         }
         IDfList asstDependencies = getAttrValidator(attrName).getAsstDependencies();
         if (BaseTracingAspect.ajc$if_0())
         {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (joinPoint == null)
               joinPoint = Factory.makeJP(ajc$tjp_119, this, this, attrName);
            aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(asstDependencies, joinPoint);
         }
         return asstDependencies;
      }
      catch (Throwable e)
      {
         if (BaseTracingAspect.ajc$if_0())
         {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (joinPoint == null)
               joinPoint = Factory.makeJP(ajc$tjp_119, this, this, attrName);
            aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, joinPoint);
         }
         throw e;
      }
   }

    /**
     * init calls this only for new objects; it is skipped for light object types and when the
     * docbase lacks aspect support. Each default aspect goes through the callback form of
     * attachAspect with no callback, so each is checked, recorded and scheduled for rebuild.
     */
    private void attachDefaultAspects() throws DfException
    {
        if(!getLiteType().isLightObjectType() && getObjectSession().getDocbase().isAspectSupported())
        {
            IDfTypeInfo typeInfo = (IDfTypeInfo) getObjectSession().getTypeDescription(getTypeName(), null, null, null);
            Set<String> defaultAspectNames = typeInfo.getDefaultAspects();
            for (String defaultAspectName : defaultAspectNames) {
                attachAspect(defaultAspectName,null);
            }
        }
    }

    //if an aspect requires data within any attr that is not marked as qualifiable,
    //this method will return true, which means that the container object will need to be fully fetched.
    private boolean hasNonQualifiableAttrs(ISession session, String aspectObjectTypeName) throws DfException {
        ILiteType aspectType = session.getLiteType(aspectObjectTypeName);
        int attrCount = aspectType.getAttrCount();
        // Stops at the first non-qualifiable attribute; an aspect type with no attributes gives
        // false.
        for (int i = 0; i < attrCount; i++) {
            Attribute attribute = aspectType.getAttr(i);
            if (attribute.isQualifiable() == false) {
                return true;
            }
        }
        return false;
    }

    private void verifyCanAttach(String aspectName) throws DfException
    {
        // Only aspects that define an attribute type are checked. If that type is fetch optimized
        // or has a non-qualifiable attribute, the container type must have a property bag or
        // attaching throws. For a light object with shared aspect data, the declared parent type
        // is checked instead of the object's own type.
        ISession session = getObjectSession();
        AspectMgr aspectMgr = getObjectFactory().getAspectMgr();
        String aspectObjectTypeName = aspectMgr.getAspectAttrDefName(session, aspectName);
        if (!StringUtil.isEmptyOrNull(aspectObjectTypeName)) {
            IDfTypeInfo aspectTypeDesc = (IDfTypeInfo) session.getTypeDescription(aspectObjectTypeName, null, null, null);
            //if the aspect object type is required to be fetch optimized OR
            //if the aspect object type contains non qualifiable data
            //AND the container object type does not have a property bag, throw exception
            if (aspectTypeDesc.isFetchOptimizedAspectType() || hasNonQualifiableAttrs(session, aspectObjectTypeName)) {
                AspectTypeInfo aspectTypeInfo = aspectMgr.getAspectTypeInfo(session, aspectName);
                String containerObjectTypeName = getTypeName();
                if (getLiteType().isLightObjectType()) {
                    //for a lightweight object with shared aspect data, the property bag
                    //is needed on the declared parent type
                    if (aspectTypeInfo.isDataShared())
                        containerObjectTypeName = getLiteType().getDeclaredParentTypeName();
                    else
                        containerObjectTypeName = getTypeName();
                }
                IDfTypeInfo containerObjectTypeInfo = (IDfTypeInfo) session.getTypeDescription(containerObjectTypeName, null, null, null);
                if (!containerObjectTypeInfo.hasPropertyBag()) {
                    throw DfException.newAspectMissingPropertyBag(aspectName, // aspect name
                            getObjectId(),              // container object id
                            containerObjectTypeName);   // type on which prop bag is needed
                }
            }
        }
    }

    /**
     * Runs in a fixed order: build a context rooted at this id, create the exporter, run the
     * custom hook into a separate context, export the type's data, then merge the custom content.
     * Dirty objects are refused, so only saved state is exported.
     */
    public final IDfFtExportResult exportForFtIndexing(
        String operation,
        IDfFtOptions options,
        IDfFtFileStoreMap fsMap,
        IDfFtBatchOpManager batchOpMgr )
        throws DfException
    {
        if (isDirty()) throw DfException.newCantExportDirtyObjectException(getObjectId());
        if (operation == null) throw new NullPointerException("operation");
        if (options == null) throw new NullPointerException("options");
        if (fsMap == null) throw new NullPointerException("fSMap");

        IDfFtExportContextInternal c = new DfFtExportContext(getObjectSession(), operation, options, fsMap, batchOpMgr);
        c.addRoot(this.getObjectId());
        IIndexingExporter ie = this.getIndexExporter(c);
        IDfFtExportContextInternal customContext = invokeCustomExportForIndexing(c);
        ie.export(this.getLiteType());
        importCustomExportForIndexing(c, customContext);
        return c.getResult();
    }

    /**
     * A DfException from the custom hook is logged and added as a message on the main context
     * instead of stopping the export. Unauthorized content is filtered afterwards whether or not
     * the hook failed.
     */
    final IDfFtExportContextInternal invokeCustomExportForIndexing(IDfFtExportContextInternal context)
        throws DfException
    {
        IDfFtExportContextInternal customContext = context.getExportContextForCustom();
        try
        {
            customExportForIndexing(customContext);
        } catch (DfException e)
        {
            String here = DfFtUtils.getTopLocation(new Throwable());
            String message = "invokeCustomContext failed (" + getObjectId().getId() + "):" + here + " " + e.getMessage();
            DfLogger.warn(this, message, null, e);
            context.addMessage(message);
        }
        filterUnauthorizedContent(context);
        return customContext;
    }

    /**
     * Merges the custom document into the main context under this id. A DfException is logged and
     * added as a message, never thrown.
     */
    final void importCustomExportForIndexing(IDfFtExportContextInternal context,
                                             IDfFtExportContextInternal customContext){
        try
        {
            context.importCustomContent(customContext.getDocument(), this.getObjectId());
        } catch (DfException e)
        {
            String here = DfFtUtils.getTopLocation(new Throwable());
            String message = "importCustomContext failed (" + getObjectId().getId() + "):" + here + " " + e.getMessage();
            DfLogger.warn(this, message, null, e);
            context.addMessage(message);
        }
    }

    /**
     * Hook that leaves the filtering to the context; subclasses can override it to change what is
     * filtered.
     */
    protected void filterUnauthorizedContent(IDfFtExportContextInternal context)
            throws DfException
    {
        context.filterUnauthPersistentObjCont(this);
    }

    /**
     * Hook that lets a subclass supply its own exporter for the same context.
     */
    protected IIndexingExporter getIndexExporter(IDfFtExportContext context)
            throws DfException
    {
        return new DfFtPersistentObjectExporter(context, this);
    }

    // Hook for subclasses to add custom content to the full-text export; does nothing by default.
    protected void customExportForIndexing(IDfFtExportContext context)
            throws DfException
    {
    }
}
