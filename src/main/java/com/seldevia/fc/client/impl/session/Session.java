/*
 * Implements a client session over one docbase connection. Server calls go through m_connection,
 * and objects, folders, users, groups and ACLs are found through DQL qualifications. Open
 * transactions live on txStack. beginTrans, beginTransEx and the XA adapter pass -1, 0 and -3 to
 * begin, which stores the xid the connection returns, while the inner BatchManager pushes -2
 * itself. Each stack push is paired with a scope push, and commit, rollback and batch close pop
 * both. Objects that join the innermost transaction are reverted on abort or merged outward on
 * commit. The last reference release disconnects the session.
 */
package com.seldevia.fc.client.impl.session;

import com.seldevia.fc.client.IDfAuditTrailManager;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfEventManager;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionScopeManager;
import com.seldevia.fc.client.IDfUser;
import com.seldevia.fc.client.acs.impl.DfAcsTransferPreferences;
import com.seldevia.fc.client.impl.Docbase;
import com.seldevia.fc.client.impl.Server;
import com.seldevia.fc.client.impl.bof.security.RoleRequest;
import com.seldevia.fc.client.impl.connection.docbase.IDocbaseConnection;
import com.seldevia.fc.client.impl.objectmanager.PersistentDataManager;
import com.seldevia.fc.client.impl.objectmanager.PersistentObjectManager;
import com.seldevia.fc.client.impl.validation.ExprFileManager;
import com.seldevia.fc.client.impl.validation.ValidationManager;
import com.seldevia.fc.client.transaction.DfTransactionHook;
import com.seldevia.fc.common.DfSynchObject;
import com.seldevia.fc.common.IDfLoginInfo;
import java.lang.ref.WeakReference;
import java.util.BitSet;
import java.util.Collection;
import java.util.List;
import java.util.Stack;
import javax.transaction.xa.XAResource;
import com.seldevia.fc.client.IDfBatchManager;
import com.seldevia.fc.client.impl.typeddata.DynamicallyTypedData;
import com.seldevia.fc.client.impl.typeddata.ITypedData;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfPreferences;
import com.seldevia.fc.tracing.impl.aspects.BaseTracingAspect;
import com.seldevia.fc.tracing.impl.aspects.TracingAspect;
import java.util.Properties;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import com.seldevia.fc.client.IDfScope;
import com.seldevia.fc.client.impl.IPersistentObject;
import com.seldevia.fc.common.DfLogger;
import com.seldevia.fc.common.DfRuntimeException;
import com.seldevia.fc.common.IDfId;
import java.util.HashMap;
import java.util.Map;
import com.seldevia.fc.common.impl.preferences.IPreferencesObserver;
import com.seldevia.fc.common.impl.preferences.TypedPreferences;
import javax.transaction.xa.XAException;
import javax.transaction.xa.Xid;
import com.seldevia.fc.client.impl.bof.security.RoleRequestManager;
import java.util.ArrayList;
import java.util.Vector;
import com.seldevia.fc.client.content.impl.LocalContentManager;
import com.seldevia.fc.client.impl.connection.docbase.ClientInfo;
import com.seldevia.fc.client.impl.typeddata.ITypedDataIterator;
import com.seldevia.fc.impl.util.ThrowableStack;
import java.util.Iterator;
import com.seldevia.fc.client.IDfLocalTransaction;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.client.IDfTypedObject;
import com.seldevia.fc.client.DfGetObjectOptions;
import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.impl.docbase.IDocbaseSpec;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.DfLoginInfo;
import com.seldevia.fc.client.DfDeadlockException;
import com.seldevia.fc.client.DfIdNotFoundException;
import com.seldevia.fc.client.DfNoMatchException;
import com.seldevia.fc.client.DfObjectNotFoundException;
import com.seldevia.fc.client.DfPathNotFoundException;
import com.seldevia.fc.client.IDfFolder;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.client.distributed.DfMissingReplicaException;
import com.seldevia.fc.client.distributed.impl.IReference;
import com.seldevia.fc.client.distributed.impl.ReferenceFinder;
import com.seldevia.fc.common.DfUtil;
import com.seldevia.com.DfClientX;
import com.seldevia.fc.client.IDfACL;
import com.seldevia.fc.client.IDfEnumeration;
import com.seldevia.fc.client.IDfFormat;
import com.seldevia.fc.client.IDfGroup;
import com.seldevia.fc.client.IDfType;
import com.seldevia.fc.client.impl.caching.PersistentQueryMgr;
import com.seldevia.fc.expr.IDfValidationModule;
import com.seldevia.fc.impl.util.StringUtil;
import com.seldevia.fc.client.impl.IAliasResolution;
import com.seldevia.fc.client.impl.collection.TypedDataCollection;
import com.seldevia.fc.client.impl.typeddata.DataConverter;
import com.seldevia.fc.common.IDfList;
import com.seldevia.fc.common.IDfAttr;
import com.seldevia.fc.common.IDfTime;
import com.seldevia.fc.tracing.impl.annotation.Mask;
import java.text.DateFormat;
import com.seldevia.fc.client.DfQuery;
import com.seldevia.fc.client.IDfQuery;
import com.seldevia.fc.common.DfList;
import java.util.StringTokenizer;
import com.seldevia.fc.client.IDfProcess;
import com.seldevia.fc.client.IDfWorkflow;
import com.seldevia.fc.client.IDfWorkitem;
import com.seldevia.fc.common.DfTime;
import com.seldevia.fc.impl.util.UTF8Util;
import java.util.Enumeration;
import java.util.Hashtable;
import com.seldevia.fc.client.DfAuditTrailManager;
import com.seldevia.fc.client.DfClient;
import com.seldevia.fc.client.DfEnumeration;
import com.seldevia.fc.client.DfEventManager;
import com.seldevia.fc.client.DfVersionTreeLabels;
import com.seldevia.fc.client.DfWorkflowBuilder;
import com.seldevia.fc.client.IDfClient;
import com.seldevia.fc.client.IDfLocalModuleRegistry;
import com.seldevia.fc.client.IDfObjectPathsMap;
import com.seldevia.fc.client.IDfRelationType;
import com.seldevia.fc.client.IDfVersionTreeLabels;
import com.seldevia.fc.client.IDfWorkflowBuilder;
import com.seldevia.fc.client.impl.bof.registry.LocalModuleRegistry;
import com.seldevia.fc.client.impl.objectpath.ObjectPathFactory;
import com.seldevia.fc.client.impl.objectpath.ObjectPathMap;
import com.seldevia.dmcl.impl.DmclApi;
import com.seldevia.fc.impl.util.holders.IntHolder;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import com.seldevia.fc.client.DfIdentityException;
import com.seldevia.fc.client.impl.docbase.DocbaseSpec;
import com.seldevia.fc.client.impl.typeddata.ILiteType;
import com.seldevia.fc.client.ScopeBoundary;
import com.seldevia.fc.common.DfPair;
import com.seldevia.fc.common.IDfPair;
import com.seldevia.fc.tracing.IUserTracingInfo;
import com.seldevia.fc.tracing.impl.UserTracingInfo;

import com.seldevia.fc.client.IDfGetObjectOptions;
import com.seldevia.fc.client.impl.typeddata.Attribute;
import com.seldevia.fc.client.impl.connection.docbase.RawPuller;
import com.seldevia.fc.client.impl.connection.docbase.RawPusher;
import com.seldevia.fc.client.acs.IDfAcsTransferPreferences;
import com.seldevia.fc.client.acs.impl.IDfAcsTransferPreferencesImmutable;
import com.seldevia.fc.client.impl.docbase.DocbaseApi;
import com.seldevia.fc.client.DfServiceNotFoundException;
import com.seldevia.fc.client.DfDborNotFoundException;
/**
 * Session implements both IDfSession and ISession. Every method shown wraps its real work in the
 * same tracing pattern. Before advice runs first, then the work, then after-returning advice with
 * the result, or after-throwing advice and a rethrow of the same Throwable.
 */
// This file is an excerpt of the class Session. It holds the message, collection, batch hint,
// apply and describe operations. Members used here but declared in other parts of the class:
//   public boolean isSeparateContentSession() throws DfException
//   public ISession getContentSession() throws DfException
//   private String describeTable(String objType) throws DfException
//   private String describeType(String objType) throws DfException
final class Session implements IDfSession, ISession {
    static {
        // Builds the static join point descriptions used by the tracing reports of this class.
        Factory factory = new Factory("Session.java", Session.class);
        // Each entry pairs a join point kind with a method signature. The signature gives
        // modifiers as a hexadecimal string, the declaring type, and colon-separated parameter
        // types and names. For example, "2" marks a private method such as
        // abortUnfinishedSessionTransaction, and "21" marks a public synchronized one such as
        // resetState. Every traced method builds its runtime join point from one of these static
        // parts, so a signature edited here changes only what tracing reports, never what the
        // method does.
        ajc$tjp_13 = factory.makeSJP("method-execution",
            factory.makeMethodSig("2", "abortUnfinishedSessionTransaction", "com.seldevia.fc.client.impl.session.Session", "", "", "",
                "void"), 2096);
        ajc$tjp_14 = factory.makeSJP("method-execution",
            factory.makeMethodSig("2", "disconnectRelatedSessions", "com.seldevia.fc.client.impl.session.Session", "", "", "",
                "void"), 1780);
        ajc$tjp_15 = factory.makeSJP("method-execution",
            factory.makeMethodSig("21", "resetState", "com.seldevia.fc.client.impl.session.Session", "", "", "",
                "void"), 1814);
        ajc$tjp_16 = factory.makeSJP("method-execution",
            factory.makeMethodSig("2", "notifyListenersOfDisconnect", "com.seldevia.fc.client.impl.session.Session", "", "", "",
                "boolean"), 1850);
        ajc$tjp_17 = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "isTransactionActive", "com.seldevia.fc.client.impl.session.Session", "", "", "",
                "boolean"), 1883);
        ajc$tjp_18 = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "isTransactionActiveForAnyThread", "com.seldevia.fc.client.impl.session.Session", "", "", "",
                "boolean"), 1902);
        // The exception list names DfException because beginTrans declares it. Tracing shows this
        // list next to the method name when an after-throwing report is written.
        ajc$tjp_19 = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "beginTrans", "com.seldevia.fc.client.impl.session.Session", "", "", "com.seldevia.fc.common.DfException:",
                "void"), 1921);
        ajc$tjp_20 = factory.makeSJP("method-execution",
            factory.makeMethodSig("2", "isTransactionActive", "com.seldevia.fc.client.impl.session.Session", "int:", "xid:", "",
                "boolean"), 1945);
        // The return type recorded for begin is the nested DfLocalTransaction, written with a
        // dollar sign. That matches the object the traced begin hands to after-returning advice.
        ajc$tjp_21 = factory.makeSJP("method-execution",
            factory.makeMethodSig("2", "begin", "com.seldevia.fc.client.impl.session.Session", "int:", "xid:", "com.seldevia.fc.common.DfException:",
                "com.seldevia.fc.client.impl.session.Session$DfLocalTransaction"), 1983);
        ajc$tjp_22 = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "abortTrans", "com.seldevia.fc.client.impl.session.Session", "", "", "com.seldevia.fc.common.DfException:",
                "void"), 2019);
        ajc$tjp_23 = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "abortTransForDeadlockRetry", "com.seldevia.fc.client.impl.session.Session", "", "", "com.seldevia.fc.common.DfException:",
                "void"), 2037);
        // The two parameter names, revertCachedObjects and xid, let tracing report which rollback
        // flavour was used. abortTrans passes true and abortTransForDeadlockRetry passes false.
        ajc$tjp_24 = factory.makeSJP("method-execution",
            factory.makeMethodSig("2", "abortTransImpl", "com.seldevia.fc.client.impl.session.Session", "boolean:int:", "revertCachedObjects:xid:", "com.seldevia.fc.common.DfException:",
                "void"), 2056);
        ajc$tjp_25 = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "abortTransWithoutException", "com.seldevia.fc.client.impl.session.Session", "", "", "",
                "void"), 2074);
        ajc$tjp_53 = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "getDocbaseName", "com.seldevia.fc.client.impl.session.Session", "", "", "",
                "java.lang.String"), 2411);
        ajc$tjp_54 = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "getServerVersion", "com.seldevia.fc.client.impl.session.Session", "", "", "com.seldevia.fc.common.DfException:",
                "java.lang.String"), 2451);
        ajc$tjp_55 = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "getDocbaseOwnerName", "com.seldevia.fc.client.impl.session.Session", "", "", "com.seldevia.fc.common.DfException:",
                "java.lang.String"), 2483);
        ajc$tjp_56 = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "getDBMSName", "com.seldevia.fc.client.impl.session.Session", "", "", "com.seldevia.fc.common.DfException:",
                "java.lang.String"), 2515);
        ajc$tjp_57 = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "getSecurityMode", "com.seldevia.fc.client.impl.session.Session", "", "", "com.seldevia.fc.common.DfException:",
                "java.lang.String"), 2547);
        ajc$tjp_58 = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "getDefaultACL", "com.seldevia.fc.client.impl.session.Session", "", "", "com.seldevia.fc.common.DfException:",
                "int"), 2579);
        ajc$tjp_59 = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "isACLDocbase", "com.seldevia.fc.client.impl.session.Session", "", "", "com.seldevia.fc.common.DfException:",
                "boolean"), 2614);
        ajc$tjp_60 = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "getDataManager", "com.seldevia.fc.client.impl.session.Session", "", "", "",
                "com.seldevia.fc.client.impl.objectmanager.PersistentDataManager"), 2649);
        // getObjectManager is recorded as public synchronized because the method holds the session
        // monitor while it lazily builds the object manager.
        ajc$tjp_61 = factory.makeSJP("method-execution",
            factory.makeMethodSig("21", "getObjectManager", "com.seldevia.fc.client.impl.session.Session", "", "", "com.seldevia.fc.common.DfException:",
                "com.seldevia.fc.client.impl.objectmanager.PersistentObjectManager"), 2682);
        ajc$tjp_62 = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "getContentSessionIfOneIsAllocated", "com.seldevia.fc.client.impl.session.Session", "", "", "",
                "com.seldevia.fc.client.impl.session.ISession"), 2719);
        // This second getObjectManager entry is the private overload that takes an IDfId. Its join
        // point carries the id, so a trace shows which object chose between this session's manager
        // and a related session's manager.
        ajc$tjp_63 = factory.makeSJP("method-execution",
            factory.makeMethodSig("2", "getObjectManager", "com.seldevia.fc.client.impl.session.Session", "com.seldevia.fc.common.IDfId:", "id:", "com.seldevia.fc.common.DfException:",
                "com.seldevia.fc.client.impl.objectmanager.PersistentObjectManager"), 2756);
        ajc$tjp_64 = factory.makeSJP("method-execution",
            factory.makeMethodSig("2", "establishContentSessionIfNeeded", "com.seldevia.fc.client.impl.session.Session", "", "", "com.seldevia.fc.common.DfException:",
                "void"), 2809);
        ajc$tjp_65 = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "isSeparateContentSession", "com.seldevia.fc.client.impl.session.Session", "", "", "com.seldevia.fc.common.DfException:",
                "boolean"), 2858);
        ajc$tjp_66 = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "getContentSession", "com.seldevia.fc.client.impl.session.Session", "", "", "com.seldevia.fc.common.DfException:",
                "com.seldevia.fc.client.impl.session.ISession"), 2894);
        // The qualification-based lookups are recorded with their qualification strings, so a
        // trace shows the DQL fragment that was searched for.
        ajc$tjp_78 = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "getIdByQualificationEx", "com.seldevia.fc.client.impl.session.Session", "java.lang.String:boolean:", "qualification:enforceUniqueness:", "com.seldevia.fc.common.DfException:",
                "com.seldevia.fc.common.IDfId"), 2944);
        ajc$tjp_79 = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "getObjectByQualificationWithInterface", "com.seldevia.fc.client.impl.session.Session", "java.lang.String:java.lang.String:", "qualification:extraInterfaceName:", "com.seldevia.fc.common.DfException:",
                "com.seldevia.fc.client.IDfPersistentObject"), 3023);
        ajc$tjp_80 = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "getReplicaForMaster", "com.seldevia.fc.client.impl.session.Session", "com.seldevia.fc.common.IDfId:", "masterId:", "com.seldevia.fc.common.DfException:",
                "com.seldevia.fc.client.IDfPersistentObject"), 3063);
        ajc$tjp_81 = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "getObjectByQualification", "com.seldevia.fc.client.impl.session.Session", "java.lang.String:", "qualification:", "com.seldevia.fc.common.DfException:",
                "com.seldevia.fc.client.IDfPersistentObject"), 3099);
        ajc$tjp_82 = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "getObjectByQualificationEx", "com.seldevia.fc.client.impl.session.Session", "java.lang.String:boolean:", "qualification:enforceUniqueness:", "com.seldevia.fc.common.DfException:",
                "com.seldevia.fc.client.IDfPersistentObject"), 3134);
        ajc$tjp_83 = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "getObjectByPath", "com.seldevia.fc.client.impl.session.Session", "java.lang.String:", "objectPath:", "com.seldevia.fc.common.DfException:",
                "com.seldevia.fc.client.IDfPersistentObject"), 3181);
        ajc$tjp_84 = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "getObjectByPathEx", "com.seldevia.fc.client.impl.session.Session", "java.lang.String:boolean:", "objectPath:enforceUniqueness:", "com.seldevia.fc.common.DfException:",
                "com.seldevia.fc.client.IDfSysObject"), 3216);
        ajc$tjp_85 = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "getFolderByPath", "com.seldevia.fc.client.impl.session.Session", "java.lang.String:", "folderPath:", "com.seldevia.fc.common.DfException:",
                "com.seldevia.fc.client.IDfFolder"), 3258);
        ajc$tjp_86 = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "getFolderByPathEx", "com.seldevia.fc.client.impl.session.Session", "java.lang.String:boolean:", "folderPath:enforceUniqueness:", "com.seldevia.fc.common.DfException:",
                "com.seldevia.fc.client.IDfFolder"), 3293);
        ajc$tjp_87 = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "getFolderBySpecification", "com.seldevia.fc.client.impl.session.Session", "java.lang.String:", "folderSpec:", "com.seldevia.fc.common.DfException:",
                "com.seldevia.fc.client.IDfFolder"), 3326);
        ajc$tjp_88 = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "getObjectsByQuery", "com.seldevia.fc.client.impl.session.Session", "java.lang.String:java.lang.String:", "dql:optionalTypeName:", "com.seldevia.fc.common.DfException:",
                "com.seldevia.fc.client.IDfEnumeration"), 3403);
        ajc$tjp_89 = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "flush", "com.seldevia.fc.client.impl.session.Session", "java.lang.String:java.lang.String:", "flushType:cacheKey:", "com.seldevia.fc.common.DfException:",
                "void"), 3443);
        ajc$tjp_90 = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "flushEx", "com.seldevia.fc.client.impl.session.Session", "java.lang.String:java.lang.String:boolean:boolean:", "flushType:cacheKey:resetChangeBit:includeSubtypes:", "com.seldevia.fc.common.DfException:",
                "void"), 3479);
        ajc$tjp_91 = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "flushCache", "com.seldevia.fc.client.impl.session.Session", "boolean:", "discardDirtyObjects:", "com.seldevia.fc.common.DfException:",
                "void"), 3547);
        ajc$tjp_92 = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "flushGlobalCache", "com.seldevia.fc.client.impl.session.Session", "java.lang.String:", "cacheName:", "com.seldevia.fc.common.DfException:",
                "void"), 3580);
        ajc$tjp_93 = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "getACL", "com.seldevia.fc.client.impl.session.Session", "java.lang.String:java.lang.String:", "aclDomain:aclName:", "com.seldevia.fc.common.DfException:",
                "com.seldevia.fc.client.IDfACL"), 3618);
        ajc$tjp_94 = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "getFormat", "com.seldevia.fc.client.impl.session.Session", "java.lang.String:", "formatName:", "com.seldevia.fc.common.DfException:",
                "com.seldevia.fc.client.IDfFormat"), 3671);
        ajc$tjp_95 = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "getType", "com.seldevia.fc.client.impl.session.Session", "java.lang.String:", "typeName:", "com.seldevia.fc.common.DfException:",
                "com.seldevia.fc.client.IDfType"), 3705);
        // getTypeDescription has four parameters, so its join point is built from an Object array
        // rather than the two-argument form of makeJP.
        ajc$tjp_96 = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "getTypeDescription", "com.seldevia.fc.client.impl.session.Session", "java.lang.String:java.lang.String:com.seldevia.fc.common.IDfId:java.lang.String:", "typeName:attribute:policyId:state:", "com.seldevia.fc.common.DfException:",
                "com.seldevia.fc.client.IDfTypedObject"), 3741);
        ajc$tjp_97 = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "getValidationModule", "com.seldevia.fc.client.impl.session.Session", "com.seldevia.fc.common.IDfId:java.lang.String:com.seldevia.fc.common.IDfId:java.lang.String:", "codeObjId:typeName:policyId:state:", "com.seldevia.fc.common.DfException:",
                "com.seldevia.fc.expr.IDfValidationModule"), 3777);
        ajc$tjp_98 = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "getGroup", "com.seldevia.fc.client.impl.session.Session", "java.lang.String:", "groupName:", "com.seldevia.fc.common.DfException:",
                "com.seldevia.fc.client.IDfGroup"), 3811);
        ajc$tjp_120 = factory.makeSJP("method-execution",
            factory.makeMethodSig("2", "describeTable", "com.seldevia.fc.client.impl.session.Session", "java.lang.String:", "objType:", "com.seldevia.fc.common.DfException:",
                "java.lang.String"), 4153);
        ajc$tjp_121 = factory.makeSJP("method-execution",
            factory.makeMethodSig("2", "describeType", "com.seldevia.fc.client.impl.session.Session", "java.lang.String:", "objType:", "com.seldevia.fc.common.DfException:",
                "java.lang.String"), 4305);
        ajc$tjp_122 = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "archive", "com.seldevia.fc.client.impl.session.Session", "java.lang.String:java.lang.String:int:boolean:com.seldevia.fc.common.IDfTime:", "predicate:operatorName:priority:sendMail:dueDate:", "com.seldevia.fc.common.DfException:",
                "com.seldevia.fc.common.IDfId"), 4415);
        ajc$tjp_123 = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "restore", "com.seldevia.fc.client.impl.session.Session", "java.lang.String:java.lang.String:java.lang.String:int:boolean:com.seldevia.fc.common.IDfTime:", "predicate:target:operatorName:priority:sendMail:dueDate:", "com.seldevia.fc.common.DfException:",
                "com.seldevia.fc.common.IDfId"), 4477);
        // changePassword is recorded with both password parameters. The method's parameters carry
        // @Mask, which marks the values for the tracing layer.
        ajc$tjp_124 = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "changePassword", "com.seldevia.fc.client.impl.session.Session", "java.lang.String:java.lang.String:", "oldPassword:newPassword:", "com.seldevia.fc.common.DfException:",
                "void"), 4544);
        ajc$tjp_125 = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "purgeLocalFiles", "com.seldevia.fc.client.impl.session.Session", "", "", "com.seldevia.fc.common.DfException:",
                "void"), 4616);
        ajc$tjp_126 = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "reInit", "com.seldevia.fc.client.impl.session.Session", "java.lang.String:", "serverConfigName:", "com.seldevia.fc.common.DfException:",
                "void"), 4650);
        ajc$tjp_127 = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "reInitEx", "com.seldevia.fc.client.impl.session.Session", "java.lang.String:boolean:", "serverConfigName:reproject:", "com.seldevia.fc.common.DfException:",
                "void"), 4686);
        ajc$tjp_128 = factory.makeSJP("method-execution",
            factory.makeMethodSig("2", "flushServer", "com.seldevia.fc.client.impl.session.Session", "", "", "com.seldevia.fc.common.DfException:",
                "void"), 4735);
        ajc$tjp_129 = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "reStart", "com.seldevia.fc.client.impl.session.Session", "java.lang.String:boolean:", "serverConfigName:restartClient:", "com.seldevia.fc.common.DfException:",
                "void"), 4779);
        ajc$tjp_130 = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "shutdown", "com.seldevia.fc.client.impl.session.Session", "boolean:boolean:", "immediate:deleteEntry:", "com.seldevia.fc.common.DfException:",
                "void"), 4823);
        ajc$tjp_131 = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "dequeue", "com.seldevia.fc.client.impl.session.Session", "com.seldevia.fc.common.IDfId:", "stampId:", "com.seldevia.fc.common.DfException:",
                "void"), 4863);
        ajc$tjp_132 = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "dequeueAll", "com.seldevia.fc.client.impl.session.Session", "", "", "com.seldevia.fc.common.DfException:",
                "void"), 4900);
        ajc$tjp_133 = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "hasEvents", "com.seldevia.fc.client.impl.session.Session", "", "", "com.seldevia.fc.common.DfException:",
                "boolean"), 4937);
        ajc$tjp_134 = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "getEvents", "com.seldevia.fc.client.impl.session.Session", "", "", "com.seldevia.fc.common.DfException:",
                "com.seldevia.fc.client.IDfCollection"), 4975);
        ajc$tjp_135 = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "getTasks", "com.seldevia.fc.client.impl.session.Session", "java.lang.String:int:java.lang.String:java.lang.String:", "userName:filter:additionalAttributes:orderBy:", "com.seldevia.fc.common.DfException:",
                "com.seldevia.fc.client.IDfCollection"), 5014);
        ajc$tjp_136 = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "getTasksEx", "com.seldevia.fc.client.impl.session.Session", "java.lang.String:int:com.seldevia.fc.common.IDfList:com.seldevia.fc.common.IDfList:", "userName:filter:orderByList:ascendingList:", "com.seldevia.fc.common.DfException:",
                "com.seldevia.fc.client.IDfCollection"), 5175);
        // These three entries serve the scope helpers that BatchManager.openBatch, begin, commit,
        // rollback and the batch methods call around every txStack push and pop.
        ajc$tjp_238 = factory.makeSJP("method-execution",
            factory.makeMethodSig("2", "transactionOrBatchScopeOpensServerScope", "com.seldevia.fc.client.impl.session.Session", "com.seldevia.fc.client.IDfScope:", "scope:", "",
                "boolean"), 6323);
        ajc$tjp_239 = factory.makeSJP("method-execution",
            factory.makeMethodSig("2", "pushTransactionOrBatchScope", "com.seldevia.fc.client.impl.session.Session", "com.seldevia.fc.client.IDfScope:", "scope:", "com.seldevia.fc.common.DfException:",
                "void"), 6369);
        ajc$tjp_240 = factory.makeSJP("method-execution",
            factory.makeMethodSig("2", "popTransactionOrBatchScope", "com.seldevia.fc.client.impl.session.Session", "com.seldevia.fc.client.IDfScope:", "scope:", "com.seldevia.fc.common.DfException:",
                "void"), 6412);
    }
  /**
   * Counts the holders of this session. It is guarded by m_referenceMonitor, never by the session
   * monitor. decrementReferenceCount disconnects when the count reaches zero, and disconnect
   * asserts that it is zero.
   */
  private int m_referenceCount;

  /**
   * A dedicated lock for m_referenceCount, so that reference counting never waits on the session
   * monitor taken by the synchronized getters and resetState.
   */
  private final Object m_referenceMonitor;

	////////////////////////////////////////////////////////////////
	//                          Main Code                         //
	////////////////////////////////////////////////////////////////

    private final int m_externalId;

  /**
   * Comes from s_nextInternalId, which only ever increases, so unlike the external id it is never
   * reused within the process. getFullSessionId prints it inside the parentheses.
   */
  private final Long m_internalId;

  /**
   * The external id prefixed with "s"; external id 3 gives "s3". getSessionId returns it, and the
   * direct API helpers put it as the second field of every command string they build.
   */
  private final String m_externalIdString;

	////////////////////////////////////////////////////////////////
	//                Shared-related Members                      //
	////////////////////////////////////////////////////////////////

    private int m_serialNumber;

  /**
   * Replaceable through setSessionManager. It serves identities, related sessions and dynamic
   * group configuration. changePassword and getUserTracingInfo both allow it to be null.
   */
  private SessionManager m_sessionManager;

	/**
	 * Every server call ends here. The constructor registers this session as the connection's
	 * identifying object, and disconnect hands the connection back to its connection manager.
	 */
	private final IDocbaseConnection m_connection;

	////////////////////////////////////////////////////////////////
	//                Login-related Members                       //
	////////////////////////////////////////////////////////////////

    private IDfLoginInfo m_loginInfo;

  /**
   * Built on first use by getWeakHandle. resetState drops it, so a reused session hands out a
   * fresh weak handle instead of the previous user's.
   */
  private WeakSessionHandle m_weakHandle;

  /**
   * Lazily built like m_weakHandle and dropped by resetState. ExprFileManager and
   * ValidationManager are constructed with this handle.
   */
  private DynamicSessionHandle m_dynamicHandle;

  /**
   * Created in the constructor and never replaced, so getDataManager never returns null.
   */
  private final PersistentDataManager m_dataManager;

	/**
	 * Null until getObjectManager builds it under the session monitor. resetState flushes it but
	 * keeps the instance.
	 */
	private PersistentObjectManager m_objectManager;

  /**
   * Built under m_sideObjectMonitor by getDocbase. Building it first resolves m_server, because
   * Docbase.getInstance receives the server.
   */
  private Docbase m_docbase;

  /**
   * Built under m_sideObjectMonitor by getServer. flushServer flushes the shared Server entry for
   * its config id and nulls this field, so the next getServer builds it again.
   */
  private Server m_server;

  /**
   * Built on demand by getConnectionConfig with the weak handle. resetState nulls it so a reused
   * session rebuilds it.
   */
  private ConnectionConfig m_connectionConfig;

  /**
   * Built on demand by getSessionConfig. getLoginUserName, getAliasSet, getTypeDescription and
   * assume all read through it, and resetState nulls it.
   */
  private SessionConfig m_sessionConfig;

	////////////////////////////////////////////////////////////////
	//                Transient-related Members                   //
	////////////////////////////////////////////////////////////////

    private final List<ISessionListener> m_listeners;
    /**
     * Sessions opened by getRelatedSession for other docbases. The list itself is the lock, and
     * every access here synchronizes on it. disconnectRelatedSessions disconnects and removes each
     * entry.
     */
    private final List<ISession> m_relatedSessions;

  /**
   * The XAResourceImpl of this session. isSameRM compares by identity, so only this exact instance
   * counts as the same resource manager.
   */
  private final XAResource m_resource;

  /**
   * Built once from m_resource in the constructor. beginTransEx calls cast on it before opening
   * the transaction.
   */
  private final DfTransactionHook m_transactionHook;

	////////////////////////////////////////////////////////////////
	//                Helper-related Members                      //
	////////////////////////////////////////////////////////////////

    private IDfUser m_currentUser;

  /**
   * Created lazily in lock under m_sideObjectMonitor. unlock returns false while it is still null.
   */
  private DfSynchObject m_synchObject;

  private ValidationManager m_validationManager;

  private ExprFileManager m_exprFileManager;

  private IDfAuditTrailManager m_auditTrailManager;

  private IDfEventManager m_eventManager;

  private DfAcsTransferPreferences m_acsTransferPreferences;

	/**
	 * Null until establishContentSessionIfNeeded runs. After that it is either this session, when
	 * the content connection is the main one, or a separate Session on which this session holds
	 * one reference.
	 */
	private ISession m_contentSession;

  /**
   * Guards lazy creation of m_docbase, m_server, m_exprFileManager, m_validationManager and
   * m_synchObject, and the clearing done by flushServer. It is separate from the session monitor.
   */
  private final Object m_sideObjectMonitor;
  /**
   * Null means the list must be fetched from the server. clearCachedDynamicGroupList resets it
   * whenever setClientInfo changes the client info.
   */
  private volatile List<String> m_dynamicGroups;
  /**
   * Only a weak reference is held, so this field does not keep the last collection reachable;
   * get() may return null once it has been collected.
   */
    ////////////////////////////////////////////////////////////////
	//                Global collection cursor                    //
	////////////////////////////////////////////////////////////////

	private WeakReference<IDfCollection> m_lastCollection;
	/**
     * It is used for transaction and session scoped service support.
     */
	////////////////////////////////////////////////////////////////
	//                    Permit-related Members                  //
	////////////////////////////////////////////////////////////////

	private IDfSessionScopeManager m_sessionScopeManager;

  /**
   * Chooses how newSessionWithSameSharing opens related sessions: getSession when shared,
   * newSession otherwise. resetState sets it back to false.
   */
  private boolean m_shared;

  /**
   * True from construction until disconnect completes. It stays true when a disconnect listener
   * keeps the session, and decrementReferenceCount disconnects only while it is true.
   */
  private boolean m_connected;

  /**
   * Set only by resetState. isReused and isAdopted both return it.
   */
  private boolean m_reused;

  /**
   * Starts from the preference default at construction. setBatchHint accepts only positive values,
   * and query passes it as the batch size of every statement run without an explicit size.
   */
  private int m_batchHintSize;

	/**
     * Incremented whenever the role requests seen by getPermitCacheMarker
     * differ from the ones recorded at the last check.
     */
	private int m_permitCacheMarker;

  /**
   * The role request collection seen at the last marker check. getPermitCacheMarker compares it by
   * equals with the current collection.
   */
  private Collection<RoleRequest> m_permitCacheMarkerRoleRequests;

  /**
   * One batch manager per session. It reads and writes txStack and m_connection through the
   * enclosing instance.
   */
  private BatchManager batchManager;
  /**
   * Stack extends Vector, so each push and pop is synchronized on its own.
   */
  // Local transactions currently open on this session, innermost on top
    private Stack<ILocalTransaction> txStack;

  /**
   * Set only when the server accepts ALLOW_BASE_AS_FEATURES in setSessionArchiveLicense.
   * hasLicense(1) falls back to it when the docbase config does not grant the module.
   */
  private boolean m_hasSessionArchiveLicense;
    // External ids currently handed out to live sessions
  private static final BitSet s_externalIdsInUse = new BitSet();

  /**
   * Shared by every session in the class loader. getNextInternalId post-increments it under the
   * class lock, so the first session gets 0.
   */
  private static long s_nextInternalId;

  /**
   * Written by PreferencesObserver.update whenever the preferences change. Only sessions
   * constructed after a change see the new value.
   */
  private static int s_defaultBatchHintSize;

  /**
   * Also written by PreferencesObserver. When it is false, the constructor discards the messages
   * the connection gathered while the session was starting.
   */
  private static boolean s_preserveInfoMessages;
	/**
	 * Static join point parts used by tracing. A traced method turns one into a runtime join point
	 * only when BaseTracingAspect.ajc$if_0 reports that tracing is on.
	 */
	private static JoinPoint.StaticPart ajc$tjp_0;
	private static JoinPoint.StaticPart ajc$tjp_1;
	private static JoinPoint.StaticPart ajc$tjp_2;
	private static JoinPoint.StaticPart ajc$tjp_3;
	private static JoinPoint.StaticPart ajc$tjp_4;
	private static JoinPoint.StaticPart ajc$tjp_5;
	private static JoinPoint.StaticPart ajc$tjp_6;
	private static JoinPoint.StaticPart ajc$tjp_7;
	private static JoinPoint.StaticPart ajc$tjp_8;
	private static JoinPoint.StaticPart ajc$tjp_9;
	private static JoinPoint.StaticPart ajc$tjp_10;
	private static JoinPoint.StaticPart ajc$tjp_11;
	private static JoinPoint.StaticPart ajc$tjp_12;
    private static JoinPoint.StaticPart ajc$tjp_13;

	
	/**
	 * Implements IDfBatchManager on top of the session's transaction stack. An open batch is a
	 * DfLocalTransaction with xid -2 on txStack, together with a BATCH scope. batchSize above zero
	 * is what isBatchActive reports, and clear resets only batchSize, leaving the flags as they
	 * were.
	 */
	private class BatchManager implements IDfBatchManager {
		/**
		 * Flags recorded by openBatch and returned by the getters. querySafe holds the
		 * flushBatchOnQuery argument.
		 */
		boolean oneAudit, oneEvent, querySafe;
		/**
		 * Zero means no batch. After a successful openBatch it holds the clamped size, from 1 to
		 * 1000.
		 */
		int batchSize;
		private static final JoinPoint.StaticPart ajc$tjp_0;
		private static final JoinPoint.StaticPart ajc$tjp_1;
		private static final JoinPoint.StaticPart ajc$tjp_2;
		private static final JoinPoint.StaticPart ajc$tjp_3;
		private static final JoinPoint.StaticPart ajc$tjp_4;
		private static final JoinPoint.StaticPart ajc$tjp_5;
		private static final JoinPoint.StaticPart ajc$tjp_6;
		private static final JoinPoint.StaticPart ajc$tjp_7;
		private static final JoinPoint.StaticPart ajc$tjp_8;
		private static final JoinPoint.StaticPart ajc$tjp_9;
		private static final JoinPoint.StaticPart ajc$tjp_10;
		private static final JoinPoint.StaticPart ajc$tjp_11;
		private static final JoinPoint.StaticPart ajc$tjp_12;
		private static final JoinPoint.StaticPart ajc$tjp_13;

		static {
			// Join point parts for the batch methods and constructors, used only for tracing
			// reports.
			Factory factory = new Factory("Session.java", BatchManager.class);
			ajc$tjp_0 = factory.makeSJP("method-execution",
					factory.makeMethodSig("1", "openBatch",
					"com.seldevia.fc.client.impl.session.Session$BatchManager", "", "",
					"com.seldevia.fc.common.DfException:", "void"), 3878);
			ajc$tjp_1 = factory.makeSJP("method-execution",
					factory.makeMethodSig("1", "openBatch",
					"com.seldevia.fc.client.impl.session.Session$BatchManager",
					"int:boolean:boolean:boolean:java.util.Properties:",
					"size:flushBatchOnQuery:oneAuditPerBatch:oneEventPerBatch:options:",
					"com.seldevia.fc.common.DfException:", "void"), 3884);
			ajc$tjp_10 = factory.makeSJP("method-execution",
					factory.makeMethodSig("1", "isBatchActive",
					"com.seldevia.fc.client.impl.session.Session$BatchManager", "", "", "", "boolean"), 4041);
			ajc$tjp_11 = factory.makeSJP("method-execution",
					factory.makeMethodSig("0", "clear", "com.seldevia.fc.client.impl.session.Session$BatchManager",
					"", "", "", "void"), 4046);
			ajc$tjp_12 = factory.makeSJP("initialization",
					factory.makeConstructorSig("2", "com.seldevia.fc.client.impl.session.Session$BatchManager",
					"com.seldevia.fc.client.impl.session.Session:", "arg0:", ""), 3873);
			ajc$tjp_13 = factory.makeSJP("initialization",
					factory.makeConstructorSig("1000", "com.seldevia.fc.client.impl.session.Session$BatchManager",
					"com.seldevia.fc.client.impl.session.Session:com.seldevia.fc.client.impl.session.Session$1:",
					"x0:x1:", ""), 3873);
			ajc$tjp_2 = factory.makeSJP("method-execution",
					factory.makeMethodSig("1", "flushBatch",
					"com.seldevia.fc.client.impl.session.Session$BatchManager", "", "",
					"com.seldevia.fc.common.DfException:", "void"), 3916);
			ajc$tjp_3 = factory.makeSJP("method-execution",
					factory.makeMethodSig("1", "commitBatch",
					"com.seldevia.fc.client.impl.session.Session$BatchManager", "", "",
					"com.seldevia.fc.common.DfException:", "void"), 3922);
			ajc$tjp_4 = factory.makeSJP("method-execution",
					factory.makeMethodSig("1", "abortBatch",
					"com.seldevia.fc.client.impl.session.Session$BatchManager", "", "",
					"com.seldevia.fc.common.DfException:", "void"), 3949);
			ajc$tjp_5 = factory.makeSJP("method-execution",
					factory.makeMethodSig("1", "closeBatch",
					"com.seldevia.fc.client.impl.session.Session$BatchManager", "", "",
					"com.seldevia.fc.common.DfException:", "void"), 3989);
			ajc$tjp_6 = factory.makeSJP("method-execution",
					factory.makeMethodSig("1", "isOneAuditPerBatch",
					"com.seldevia.fc.client.impl.session.Session$BatchManager", "", "", "", "boolean"), 4023);
			ajc$tjp_7 = factory.makeSJP("method-execution",
					factory.makeMethodSig("1", "isOneEventPerBatch",
					"com.seldevia.fc.client.impl.session.Session$BatchManager", "", "", "", "boolean"), 4027);
			ajc$tjp_8 = factory.makeSJP("method-execution",
					factory.makeMethodSig("1", "getMaxBatchSize",
					"com.seldevia.fc.client.impl.session.Session$BatchManager", "", "", "", "int"), 4031);
			ajc$tjp_9 = factory.makeSJP("method-execution",
					factory.makeMethodSig("1", "isFlushBatchOnQuery",
					"com.seldevia.fc.client.impl.session.Session$BatchManager", "", "", "", "boolean"), 4036);
		}

		/**
		 * The body does no work beyond tracing. As an inner class, BatchManager reaches txStack,
		 * m_connection and the scope helpers of its enclosing Session.
		 */
		private BatchManager() {
			JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_12,
					this, this, Session.this);
			try {
				if (BaseTracingAspect.ajc$if_0())
				TracingAspect.aspectOf()
						.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(
								thisJoinPoint);
				if (BaseTracingAspect.ajc$if_0())
				TracingAspect.aspectOf()
				.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$6$509ea924(
						thisJoinPoint);
			} catch (Throwable throwable) {
				if (BaseTracingAspect.ajc$if_0())
				TracingAspect.aspectOf()
				.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(
						throwable, thisJoinPoint);
				throw throwable;
			}
		}
		

        /**
         * Opens a batch with the preference size, flushBatchOnQuery true, one audit and one event
         * per batch both false, and no options. The preference value goes through the same clamp,
         * so a preference of 0 still opens a batch of 1000.
         */
        public void openBatch() throws DfException {
            JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_0, this, this);
            try {
            	if (BaseTracingAspect.ajc$if_0())
            	TracingAspect.aspectOf()
				.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(
						thisJoinPoint);
                // A negative preference value makes the five-argument overload throw "Negative
                // batch size".
                int size = DfPreferences.getInstance().getBatchManagerMaxBatchSize();
                openBatch(size, true, false, false, null);
                if (BaseTracingAspect.ajc$if_0())
                TracingAspect.aspectOf()
				.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(
						null, thisJoinPoint);
            } catch (Throwable throwable) {
            	if (BaseTracingAspect.ajc$if_0())
            	TracingAspect.aspectOf()
				.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(
						throwable, thisJoinPoint);
                throw throwable;
            }
        }

        /**
         * Clamp examples for size: 250 stays 250, 0 becomes 1000, 5000 becomes 1000, and -1
         * throws. The license and active-batch checks run first, so a caller without the
         * high-volume license gets that error even for an invalid size.
         */
        public void openBatch(int size, boolean flushBatchOnQuery, boolean oneAuditPerBatch, boolean oneEventPerBatch, Properties options) throws DfException {
        	JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_1, this, this,
                    new Object[] {
            			Conversions.intObject(size),
            			Conversions.booleanObject(flushBatchOnQuery),
            			Conversions.booleanObject(oneAuditPerBatch),
            			Conversions.booleanObject(oneEventPerBatch),
            			options});
            try {
            	if (BaseTracingAspect.ajc$if_0())
            	TracingAspect.aspectOf()
				.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(
						thisJoinPoint);
                // license kind 1 is the high-volume server license; -2 is the batch transaction id
                if (!hasLicense(1)) {
                    throw new DfException("DFC_SESSION_NO_HIGH_VOLUME_SERVER_LICENSE");
                } else if (isTransactionActive(-2)) {
                    // isTransactionActive(-2) finds an open batch anywhere on txStack while the
                    // connection has a transaction, so batches cannot be nested.
                    throw new DfException("DFC_SESSION_BATCH_ACTIVE");
                }
                
                // Recorded before the size check, so isFlushBatchOnQuery reflects the latest call
                // even if that call then throws.
                querySafe = flushBatchOnQuery;
                ITypedData args = new DynamicallyTypedData();
                if (size < 0) {
                    throw new DfException("Negative batch size");
                } else if (size > 1000 || size == 0) {
                    size = 1000;
                }
                // These names and values are what the connection's openBatch receives. The size
                // written is the clamped one.
                args.setInt("BATCH_SIZE", size);
                args.setBoolean("ONE_AUDIT", oneAuditPerBatch);
                args.setBoolean("ONE_EVENT", oneEventPerBatch);
                // Passing -2 gives a BATCH boundary scope. Whether it also starts a server-side
                // scope is decided before the scope is pushed, while getCurrentScope still shows
                // the enclosing scope.
                Scope scope = createTransactionOrBatchScope(-2);
                boolean isScopedtrx = transactionOrBatchScopeOpensServerScope(scope);
                IDocbaseConnection idel = getDocbaseConnection();
                // The server batch opens before any local state changes, so if this call throws,
                // the size, flags, txStack and scope stack stay as they were.
                idel.openBatch(args, isScopedtrx);
                batchSize = size;
                oneAudit = oneAuditPerBatch;
                oneEvent = oneEventPerBatch;
                // The transaction is pushed before its scope, in the same order as in begin.
                // commitBatch, closeBatch, abortBatch and Session.rollback rely on this pairing
                // when they pop.
                txStack.push(new DfLocalTransaction(-2, scope));
                pushTransactionOrBatchScope(scope);
                if (BaseTracingAspect.ajc$if_0())
                TracingAspect.aspectOf()
				.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(
						null, thisJoinPoint);
            } catch (Throwable throwable) {
            	if (BaseTracingAspect.ajc$if_0())
            	TracingAspect.aspectOf()
				.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(
						throwable, thisJoinPoint);
                throw throwable;
            }
        }

        /**
         * Sends queued batch work to the server without ending the batch. verifyCurrentTransaction
         * throws DFC_SESSION_TRANSACTION_NOT_ACTIVE when the connection has no transaction, and
         * DFC_SESSION_TRANSACTION_NOT_CURRENT when the batch is not the innermost transaction.
         */
        public void flushBatch() throws DfException {
        	JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_2, this, this);
            try {
            	if (BaseTracingAspect.ajc$if_0())
            	TracingAspect.aspectOf()
				.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(
						thisJoinPoint);
                verifyCurrentTransaction(-2);
                m_connection.flushBatch();
                if (BaseTracingAspect.ajc$if_0())
                TracingAspect.aspectOf()
				.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(
						null, thisJoinPoint);
            } catch (Throwable throwable) {
            	if (BaseTracingAspect.ajc$if_0())
            	TracingAspect.aspectOf()
				.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(
						throwable, thisJoinPoint);
                throw throwable;
            }
        }

        /**
         * Commits the work gathered so far. The batch must be innermost. The transaction is popped
         * so the enclosing one can be found, committed on the server, merged into the enclosing
         * transaction if there is one, and then pushed back, so the batch stays open and batchSize
         * is unchanged.
         */
        public void commitBatch() throws DfException {
        	JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_3, this, this);
            try {
            	if (BaseTracingAspect.ajc$if_0())
            	TracingAspect.aspectOf()
				.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(
						thisJoinPoint);
            	verifyCurrentTransaction(-2);
                ILocalTransaction transaction = txStack.pop();
                // Computed after the pop, so it is true only when another transaction lies below
                // the batch.
                boolean nested = !txStack.empty();

                try {
                    getDocbaseConnection().commitBatch();
                    // After a commit the objects the batch touched are handed to the enclosing
                    // transaction, so aborting that transaction later still reverts them.
                    if (nested)
                        txStack.peek().merge(transaction);
                    // Emptying the batch's map is safe after merge, because the enclosing
                    // transaction either copied the map or received its entries through putAll.
                    transaction.clear();
                } catch(DfException ex) {
                    // On a server commit failure, objects touched in this chunk of the batch are
                    // restored before the exception propagates. The finally block still puts the
                    // batch back on the stack.
                    transaction.rollbackReadOrModifiedObjects();
                    throw ex;
                }
                
                finally {
                    // Runs on success and on failure alike, so the batch transaction always
                    // returns to the top of txStack. Only closeBatch, abortBatch and
                    // Session.rollback remove it.
                    txStack.push(transaction);
                }
                if (BaseTracingAspect.ajc$if_0())
                TracingAspect.aspectOf()
				.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(
						null, thisJoinPoint);
            } catch (Throwable throwable) {
            	if (BaseTracingAspect.ajc$if_0())
            	TracingAspect.aspectOf()
				.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(
						throwable, thisJoinPoint);
                throw throwable;
            }
        }

        /**
         * Ends the batch and everything opened inside it. verifySessionTransactionIsActive
         * searches the whole stack for xid -2, so the call works even when nested transactions sit
         * above the batch. Those are discarded along with it.
         */
        public void abortBatch() throws DfException {
        	JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_4, this, this);
            try {
            	if (BaseTracingAspect.ajc$if_0())
            	TracingAspect.aspectOf()
				.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(
						thisJoinPoint);
                verifySessionTransactionIsActive(-2);
                // Holds the popped transactions, innermost first, so that all of them can be
                // reverted once the server abort has run.
                Stack popped = new Stack();
                // Cleared only by a RuntimeException from clear or from the server abort. A
                // DfException leaves it true, so objects are reverted before the exception
                // propagates.
                boolean rollback = true;
                ILocalTransaction transaction;
                // unwind the transaction stack down to and including the batch transaction
                do {
                	transaction = txStack.pop();
                    popped.push(transaction);
                    // Each scope is popped together with its transaction. For a stack of [-1, -2,
                    // 7], transaction 7 and its scope go first, then the batch and its BATCH
                    // scope, and the loop stops; transaction -1 stays.
                    popTransactionOrBatchScope(transaction.getScope());
                } while (transaction.getXid() != -2);
                try {
                    // batchSize is zeroed before the server is asked to abort, so isBatchActive
                    // already reports false if the server call then throws.
                    clear();
                    m_connection.abortBatch();
                } catch (RuntimeException ex) {
                	rollback = false;
                	throw ex;
                }
                finally {
                	 if (rollback) {
                         // Reverts in pop order, from innermost to the batch itself. Reverting
                         // clears each transaction's map, so none of them can revert twice.
                         for (int i = 0; i < popped.size(); ++i) {
                         	ILocalTransaction popTransaction = (ILocalTransaction)popped.get(i);
                             popTransaction.rollbackReadOrModifiedObjects();
                         }
                     }
                }
                if (BaseTracingAspect.ajc$if_0())
                TracingAspect.aspectOf()
				.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(
						null, thisJoinPoint);
            } catch (Throwable throwable) {
            	if (BaseTracingAspect.ajc$if_0())
            	TracingAspect.aspectOf()
				.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(
						throwable, thisJoinPoint);
                throw throwable;
            }
        }
      
        /**
         * Ends the batch normally. The batch must be innermost. The server close runs first, then
         * clear and the merge into the enclosing transaction. Its scope is popped only when all of
         * that succeeds.
         */
        public void closeBatch() throws DfException {
        	JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_5, this, this);
            try {
            	if (BaseTracingAspect.ajc$if_0())
            	TracingAspect.aspectOf()
				.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(
						thisJoinPoint);
                verifyCurrentTransaction(-2);
                ILocalTransaction transaction = txStack.pop();
                boolean nested = !txStack.empty();
                try {
                    // Closing on the server before clear means that a RuntimeException here leaves
                    // batchSize as it was, together with the stack entry restored below.
                    m_connection.closeBatch();
                    clear();
                    if (nested)
                        txStack.peek().merge(transaction);
                } catch(DfException ex) {
                    // On a DfException the batch counts as ended: batchSize is zeroed, its objects
                    // are reverted and the transaction is not put back. The
                    // popTransactionOrBatchScope after the try block is not reached on this path.
                    clear();
                    transaction.rollbackReadOrModifiedObjects();
                    throw ex;
                } catch(RuntimeException ex) {
                    // An unexpected RuntimeException puts the batch back on txStack, so the caller
                    // can retry closeBatch or call abortBatch.
                    txStack.push(transaction);
                    throw ex;
                }
                popTransactionOrBatchScope(transaction.getScope());
                if (BaseTracingAspect.ajc$if_0())
                TracingAspect.aspectOf()
				.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(
						null, thisJoinPoint);
            } catch (Throwable throwable) {
            	if (BaseTracingAspect.ajc$if_0())
            	TracingAspect.aspectOf()
				.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(
						throwable, thisJoinPoint);
                throw throwable;
            }
        }

        /**
         * Returns the oneAuditPerBatch flag of the last openBatch. clear does not reset it.
         */
        public boolean isOneAuditPerBatch() {
        	JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_6, this, this);
            try {
            	if (BaseTracingAspect.ajc$if_0())
            	TracingAspect.aspectOf()
				.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(
						thisJoinPoint);
                boolean returnvalue =  oneAudit;
                if (BaseTracingAspect.ajc$if_0())
                TracingAspect.aspectOf()
				.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(
						Conversions.booleanObject(returnvalue), thisJoinPoint);
                return returnvalue;
            } catch (Throwable throwable) {
            	if (BaseTracingAspect.ajc$if_0())
            	TracingAspect.aspectOf()
				.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(
						throwable, thisJoinPoint);
                throw throwable;
            }
        }

        /**
         * Returns the oneEventPerBatch flag of the last openBatch. clear does not reset it.
         */
        public boolean isOneEventPerBatch() {
        	JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_7, this, this);
            try {
            	if (BaseTracingAspect.ajc$if_0())
            	TracingAspect.aspectOf()
				.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(
						thisJoinPoint);
                boolean returnvalue = oneEvent;
                if (BaseTracingAspect.ajc$if_0())
                TracingAspect.aspectOf()
				.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(
						Conversions.booleanObject(returnvalue), thisJoinPoint);
                return returnvalue;
            } catch (Throwable throwable) {
            	if (BaseTracingAspect.ajc$if_0())
            	TracingAspect.aspectOf()
				.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(
						throwable, thisJoinPoint);
                throw throwable;
            }
        }

        /**
         * Returns the clamped size of the open batch, or 0 when no batch is open or after clear.
         * The join point is built lazily and only when tracing is on; the result does not depend
         * on tracing.
         */
        public int getMaxBatchSize() {
            JoinPoint joinPoint = null;
            try {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect tracingAspect = TracingAspect.aspectOf();
                    if (joinPoint == null) {
                        joinPoint = Factory.makeJP(ajc$tjp_8, this, this);

                    }
                    tracingAspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
                }
                int result = this.batchSize;
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect tracingAspect = TracingAspect.aspectOf();
                    Object returnObject = Conversions.intObject(result);

                    if (joinPoint == null) {
                        joinPoint = Factory.makeJP(ajc$tjp_8, this, this);

                    }
                    tracingAspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(
                            returnObject, joinPoint);
                    return result;
                }
                return result;
            } catch (Throwable thrown) {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect tracingAspect = TracingAspect.aspectOf();
                    if (joinPoint == null) {
                        joinPoint = Factory.makeJP(ajc$tjp_8, this, this);

                    }
                    tracingAspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(
                            thrown, joinPoint);
                }
                throw thrown;
            }
        }

        /**
         * Returns the flushBatchOnQuery value of the latest openBatch call, even after the batch
         * has ended, because clear leaves it alone.
         */
        public boolean isFlushBatchOnQuery() {
            JoinPoint joinPoint = null;
            try {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect tracingAspect = TracingAspect.aspectOf();
                    if (joinPoint == null) {
                        joinPoint = Factory.makeJP(ajc$tjp_9, this, this);

                    }
                    tracingAspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
                }
                boolean result = this.querySafe;
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect tracingAspect = TracingAspect.aspectOf();
                    Object returnObject = Conversions.booleanObject(result);

                    if (joinPoint == null) {
                        joinPoint = Factory.makeJP(ajc$tjp_9, this, this);

                    }
                    tracingAspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(
                            returnObject, joinPoint);
                    return result;
                }
                return result;
            } catch (Throwable thrown) {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect tracingAspect = TracingAspect.aspectOf();
                    if (joinPoint == null) {
                        joinPoint = Factory.makeJP(ajc$tjp_9, this, this);

                    }
                    tracingAspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(
                            thrown, joinPoint);
                }
                throw thrown;
            }
        }

        /**
         * True between a successful openBatch and the next clear. abortBatch, closeBatch and
         * Session.rollback call clear; commitBatch does not, so the batch stays active across
         * commits.
         */
        public boolean isBatchActive() {
            JoinPoint joinPoint = null;
            try {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect tracingAspect = TracingAspect.aspectOf();
                    if (joinPoint == null) {
                        joinPoint = Factory.makeJP(ajc$tjp_10, this, this);

                    }
                    tracingAspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
                }
                boolean result = this.batchSize > 0;
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect tracingAspect = TracingAspect.aspectOf();
                    Object returnObject = Conversions.booleanObject(result);

                    if (joinPoint == null) {
                        joinPoint = Factory.makeJP(ajc$tjp_10, this, this);

                    }
                    tracingAspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(
                            returnObject, joinPoint);
                    return result;
                }
                return result;
            } catch (Throwable thrown) {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect tracingAspect = TracingAspect.aspectOf();
                    if (joinPoint == null) {
                        joinPoint = Factory.makeJP(ajc$tjp_10, this, this);

                    }
                    tracingAspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(
                            thrown, joinPoint);
                }
                throw thrown;
            }
        }

        /**
         * Package-private so that Session.rollback can end the batch when it unwinds past a
         * transaction with xid -2. It touches only batchSize.
         */
        void clear() {
            JoinPoint joinPoint = null;
            try {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect tracingAspect = TracingAspect.aspectOf();
                    if (joinPoint == null) {
                        joinPoint = Factory.makeJP(ajc$tjp_11, this, this);

                    }
                    tracingAspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
                }
                this.batchSize = 0;
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect tracingAspect = TracingAspect.aspectOf();
                    if (joinPoint == null) {
                        joinPoint = Factory.makeJP(ajc$tjp_11, this, this);
                    }
                    tracingAspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null,
                            joinPoint);
                }
            } catch (Throwable thrown) {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect tracingAspect = TracingAspect.aspectOf();
                    if (joinPoint == null) {
                        joinPoint = Factory.makeJP(ajc$tjp_11, this, this);
                    }
                    tracingAspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(
                            thrown, joinPoint);
                }
                throw thrown;
            }
        }

            }


    /**
     * One level of txStack. It records the xid and scope the level was opened with, plus the
     * objects that joined it, each with a reverter holding the object's state at join time. The
     * reverter map is created on first join. Equality and hash code use only the xid.
     */
    private static class DfLocalTransaction implements ILocalTransaction {
        /**
         * Package-private and set once in the constructor. getXid returns it, and the session
         * compares it with -1, -2 and -3 to find particular transactions.
         */
        int xid;
        private IDfScope m_scope;
        /**
         * Keyed by object id. Null until the first join; rollbackReadOrModifiedObjects sets it
         * back to null and clear only empties it.
         */
        private Map<IDfId, PersistentObjectOnAbortReverter> m_objectsToRevertOnAbort;
        private static final JoinPoint.StaticPart ajc$tjp_0;
        private static final JoinPoint.StaticPart ajc$tjp_1;
        private static final JoinPoint.StaticPart ajc$tjp_2;
        private static final JoinPoint.StaticPart ajc$tjp_3;
        private static final JoinPoint.StaticPart ajc$tjp_4;
        private static final JoinPoint.StaticPart ajc$tjp_5;
        private static final JoinPoint.StaticPart ajc$tjp_6;
        private static final JoinPoint.StaticPart ajc$tjp_7;
        private static final JoinPoint.StaticPart ajc$tjp_8;

        static {
            // The class is looked up by name. Any failure is rethrown unchecked through rethrow$,
            // because a static initializer cannot declare checked exceptions.
            try {
                Factory factory = new Factory("Session.java",
                        Class.forName("com.seldevia.fc.client.impl.session.Session$DfLocalTransaction"));

                ajc$tjp_0 = factory.makeSJP("method-execution", factory
                        .makeMethodSig("1", "getXid",
                                "com.seldevia.fc.client.impl.session.Session$DfLocalTransaction",
                                "", "", "", "int"),
                        3791);
                ajc$tjp_1 = factory.makeSJP("method-execution", factory
                        .makeMethodSig("1", "joinTransactionIfActive",
                                "com.seldevia.fc.client.impl.session.Session$DfLocalTransaction",
                                "com.seldevia.fc.client.impl.IPersistentObject:",
                                "object:", "", "void"),
                        3802);
                ajc$tjp_2 = factory.makeSJP("method-execution", factory
                        .makeMethodSig("1", "rollbackReadOrModifiedObjects",
                                "com.seldevia.fc.client.impl.session.Session$DfLocalTransaction",
                                "", "", "", "void"),
                        3814);
                ajc$tjp_3 = factory.makeSJP("method-execution", factory
                        .makeMethodSig("1", "clear",
                                "com.seldevia.fc.client.impl.session.Session$DfLocalTransaction",
                                "", "", "", "void"),
                        3833);
                ajc$tjp_4 = factory.makeSJP("method-execution", factory
                        .makeMethodSig("1", "merge",
                                "com.seldevia.fc.client.impl.session.Session$DfLocalTransaction",
                                "com.seldevia.fc.client.impl.session.ILocalTransaction:",
                                "other:", "", "void"),
                        3839);
                ajc$tjp_5 = factory.makeSJP("method-execution", factory
                        .makeMethodSig("1", "getRevertObjects",
                                "com.seldevia.fc.client.impl.session.Session$DfLocalTransaction",
                                "", "", "", "java.util.Map"),
                        3848);
                ajc$tjp_6 = factory.makeSJP("method-execution", factory
                        .makeMethodSig("1", "equals",
                                "com.seldevia.fc.client.impl.session.Session$DfLocalTransaction",
                                "java.lang.Object:", "other:", "", "boolean"),
                        3858);
                ajc$tjp_7 = factory.makeSJP("method-execution", factory
                        .makeMethodSig("1", "getScope",
                                "com.seldevia.fc.client.impl.session.Session$DfLocalTransaction",
                                "", "", "", "com.seldevia.fc.client.IDfScope"),
                        3866);
                ajc$tjp_8 = factory.makeSJP("initialization", factory
                        .makeConstructorSig("1",
                                "com.seldevia.fc.client.impl.session.Session$DfLocalTransaction",
                                "int:com.seldevia.fc.client.IDfScope:", "tid:scope:", ""),
                        3796);
            } catch (Throwable initFailure) {
                throw rethrow$(initFailure);
            }
        }

        /**
         * Returns the stored xid. Other methods compare it with -2 to find the batch and with the
         * caller's xid to find the level to commit or roll back.
         */
        public int getXid() {
            JoinPoint joinPoint = null;
            try {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect tracingAspect = TracingAspect.aspectOf();
                    if (joinPoint == null) {
                        joinPoint = Factory.makeJP(ajc$tjp_0, this, this);

                    }
                    tracingAspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
                }
                int result = this.xid;
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect tracingAspect = TracingAspect.aspectOf();
                    Object returnObject = Conversions.intObject(result);

                    if (joinPoint == null) {
                        joinPoint = Factory.makeJP(ajc$tjp_0, this, this);

                    }
                    tracingAspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(
                            returnObject, joinPoint);
                    return result;
                }
                return result;
            } catch (Throwable thrown) {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect tracingAspect = TracingAspect.aspectOf();
                    if (joinPoint == null) {
                        joinPoint = Factory.makeJP(ajc$tjp_0, this, this);

                    }
                    tracingAspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(
                            thrown, joinPoint);
                }
                throw thrown;
            }
        }

        /**
         * tid is the xid the connection returned in begin, or -2 from openBatch. scope is null for
         * transactions begun with -3, because createTransactionOrBatchScope creates no scope for
         * that value.
         */
        public DfLocalTransaction(int tid, IDfScope scope) {
            JoinPoint joinPoint = null;
            try {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect tracingAspect = TracingAspect.aspectOf();
                    if (joinPoint == null) {
                        joinPoint = Factory.makeJP(ajc$tjp_8, this,
                                this,
                                Conversions.intObject(tid),
                                scope);

                    }
                    tracingAspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
                }

                this.xid = tid;
                this.m_scope = scope;
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect tracingAspect = TracingAspect.aspectOf();
                    if (joinPoint == null) {
                        joinPoint = Factory.makeJP(ajc$tjp_8, this, this,
                                Conversions.intObject(tid), scope);
                    }
                    tracingAspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$6$509ea924(
                            joinPoint);
                }
            } catch (Throwable thrown) {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect tracingAspect = TracingAspect.aspectOf();
                    if (joinPoint == null) {
                        joinPoint = Factory.makeJP(ajc$tjp_8, this, this,
                                Conversions.intObject(tid), scope);

                    }
                    tracingAspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(
                            thrown, joinPoint);
                }
                throw thrown;
            }
        }

        /**
         * Records an object the first time it joins this transaction. A later join of the same id
         * is ignored, so the reverter keeps the state from the first join and onTransactionJoin
         * runs once per id. For example, joining object A twice leaves one entry for A.
         */
        public void joinTransactionIfActive(IPersistentObject object) {
            JoinPoint joinPoint = null;
            try {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect tracingAspect = TracingAspect.aspectOf();
                    if (joinPoint == null) {
                        joinPoint = Factory.makeJP(ajc$tjp_1, this,
                                this, object);

                    }
                    tracingAspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
                }
                if (this.m_objectsToRevertOnAbort == null) {
                    // The initial capacity of 101 only sizes the table. Later joins grow it as
                    // HashMap always does.
                    this.m_objectsToRevertOnAbort = new HashMap<>(101);
                }

                IDfId objectId;
                try {
                    objectId = object.getObjectId();
                } catch (DfException e) {
                    // getObjectId declares DfException but this method may not throw checked
                    // exceptions, so the failure is converted to a runtime exception and the
                    // object is not recorded.
                    throw DfRuntimeException.convertToRuntimeException(e);
                }
                if (!this.m_objectsToRevertOnAbort.containsKey(objectId)) {
                    this.m_objectsToRevertOnAbort.put(objectId,
                            new PersistentObjectOnAbortReverter(object));
                    object.onTransactionJoin();
                }

                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect tracingAspect = TracingAspect.aspectOf();
                    if (joinPoint == null) {
                        joinPoint = Factory.makeJP(
                                ajc$tjp_1, this,
                                this, object);

                    }
                    tracingAspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null,
                            joinPoint);
                }
            } catch (Throwable thrown) {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect tracingAspect = TracingAspect.aspectOf();
                    if (joinPoint == null) {
                        joinPoint = Factory.makeJP(ajc$tjp_1, this,
                                this, object);
                    }
                    tracingAspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(
                            thrown, joinPoint);
                }
                throw thrown;
            }
        }

        /**
         * Restores every recorded object. A reverter that throws is logged and skipped, so the
         * remaining objects are still restored. The map is then set to null, so a second call does
         * nothing.
         */
        public void rollbackReadOrModifiedObjects() {
            JoinPoint joinPoint = null;
            try {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect tracingAspect = TracingAspect.aspectOf();
                    if (joinPoint == null) {
                        joinPoint = Factory.makeJP(ajc$tjp_2, this, this);

                    }
                    tracingAspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
                }
                if (this.m_objectsToRevertOnAbort != null) {
                    for (PersistentObjectOnAbortReverter pooar : this.m_objectsToRevertOnAbort.values()) {
                        try {
                            pooar.revert();
                        } catch (Exception ex) {
                            DfLogger.error(this, "Rollback of object failed", new Object[0], ex);
                        }
                    }
                    // Nulling instead of clearing means a later joinTransactionIfActive builds a
                    // fresh map.
                    this.m_objectsToRevertOnAbort = null;
                }
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect tracingAspect = TracingAspect.aspectOf();
                    if (joinPoint == null) {
                        joinPoint = Factory.makeJP(ajc$tjp_2, this, this);

                    }
                    tracingAspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null,
                            joinPoint);
                }
            } catch (Throwable thrown) {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect tracingAspect = TracingAspect.aspectOf();
                    if (joinPoint == null) {
                        joinPoint = Factory.makeJP(ajc$tjp_2, this, this);
                    }
                    tracingAspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(
                            thrown, joinPoint);
                }
                throw thrown;
            }
        }

        /**
         * Forgets the recorded objects without restoring them, which is what a successful commit
         * needs. The map instance is kept.
         */
        public void clear() {
            JoinPoint joinPoint = null;
            try {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect tracingAspect = TracingAspect.aspectOf();
                    if (joinPoint == null) {
                        joinPoint = Factory.makeJP(ajc$tjp_3, this, this);

                    }
                    tracingAspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
                }
                if (this.m_objectsToRevertOnAbort != null)
                    this.m_objectsToRevertOnAbort.clear();
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect tracingAspect = TracingAspect.aspectOf();
                    if (joinPoint == null) {
                        joinPoint = Factory.makeJP(ajc$tjp_3, this, this);
                    }
                    tracingAspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null,
                            joinPoint);
                }
            } catch (Throwable thrown) {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect tracingAspect = TracingAspect.aspectOf();
                    if (joinPoint == null) {
                        joinPoint = Factory.makeJP(ajc$tjp_3, this, this);
                    }
                    tracingAspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(
                            thrown, joinPoint);
                }
                throw thrown;
            }
        }

        /**
         * Adds another transaction's recorded objects to this one, which is done when the other
         * commits inside this one. When both hold the same id, putAll keeps the other
         * transaction's reverter. For example, outer {A→r1} merged with inner {A→r2, B→r3} gives
         * {A→r2, B→r3}.
         */
        public void merge(ILocalTransaction other) {
            JoinPoint joinPoint = null;
            try {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect tracingAspect = TracingAspect.aspectOf();
                    if (joinPoint == null) {
                        joinPoint = Factory.makeJP(ajc$tjp_4, this, this,
                                other);

                    }
                    tracingAspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
                }
                Map<IDfId, PersistentObjectOnAbortReverter> objs = other.getRevertObjects();
                if (this.m_objectsToRevertOnAbort == null) {
                    // When this transaction has no map yet, it takes a copy of the other
                    // transaction's map, so a later clear of the other transaction leaves it intact.
                    this.m_objectsToRevertOnAbort = (objs == null) ? null : new HashMap<>(objs);
                } else if (objs != null) {
                    // When objs is null there is nothing to add, and the existing map is left
                    // unchanged.
                    this.m_objectsToRevertOnAbort.putAll(objs);
                }
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect tracingAspect = TracingAspect.aspectOf();
                    if (joinPoint == null) {
                        joinPoint = Factory.makeJP(ajc$tjp_4, this, this,
                                other);

                    }
                    tracingAspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null,
                            joinPoint);
                }
            } catch (Throwable thrown) {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect tracingAspect = TracingAspect.aspectOf();
                    if (joinPoint == null) {
                        joinPoint = Factory.makeJP(ajc$tjp_4, this, this,
                                other);
                    }
                    tracingAspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(
                            thrown, joinPoint);
                }
                throw thrown;
            }
        }

        public Map<IDfId, PersistentObjectOnAbortReverter> getRevertObjects() {
            JoinPoint joinPoint = null;
            try {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect tracingAspect = TracingAspect.aspectOf();
                    if (joinPoint == null) {
                        joinPoint = Factory.makeJP(ajc$tjp_5, this,
                                this);

                    }
                    tracingAspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
                }
                // Returns the live map, not a copy, and null when nothing has joined yet. merge
                // copies a non-null map whole when its own side has none.
                Map<IDfId, PersistentObjectOnAbortReverter> result = this.m_objectsToRevertOnAbort;
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect tracingAspect = TracingAspect.aspectOf();

                    if (joinPoint == null) {
                        joinPoint = Factory.makeJP(ajc$tjp_5, this, this);

                    }
                    tracingAspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(
                            result, joinPoint);
                    return result;
                }
                return result;
            } catch (Throwable thrown) {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect tracingAspect = TracingAspect.aspectOf();
                    if (joinPoint == null) {
                        joinPoint = Factory.makeJP(ajc$tjp_5, this,
                                this);

                    }
                    tracingAspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(
                            thrown, joinPoint);
                }
                throw thrown;
            }
        }

        /**
         * Hashes on xid alone, to stay consistent with equals.
         */
        @Override
        public int hashCode() {
            return this.xid;
        }

    /**
     * Two transactions are equal when their xids match, whatever their scopes or recorded objects.
     * Any collection lookup on DfLocalTransaction therefore treats levels with the same xid as
     * one.
     */
    @Override
    public boolean equals(Object other) {
      if (other instanceof DfLocalTransaction) {
        return ((DfLocalTransaction) other).xid == this.xid;
      }

      return false;
    }

    /**
     * Returns null for transactions begun with -3. pushTransactionOrBatchScope and
     * popTransactionOrBatchScope skip null scopes.
     */
    public IDfScope getScope() {
      return m_scope;
    }
    }
	////////////////////////////////////////////////////////////////
	//                      XA resource adapter                   //
	////////////////////////////////////////////////////////////////

	private final class XAResourceImpl implements XAResource
	{
        /**
         * Holds no state of its own. Every call works on the enclosing Session and logs through
         * it.
         */
        XAResourceImpl()
	    {
	        super();
	    }

        /**
         * Transaction prepare; always reports success.
         */
        public int prepare(Xid xid) throws XAException
        {
            if (DfLogger.isDebugEnabled(Session.this))
            {
                DfLogger.debug(Session.this, "Transaction, Prepare, session={0}, xid={1}",
                        new Object[]{getFullSessionId(), xid.toString()}, null);
            }

            // Always votes yes. The actual work happens in commit or rollback.
            return XA_OK;
        }

        /**
         * Transaction forget; only traced.
         */
        public void forget(Xid xid) throws XAException
        {
            // Writes a debug log entry and does nothing else; the xid is not looked up.
            if (DfLogger.isDebugEnabled(Session.this))
            {
                DfLogger.debug(Session.this, "Transaction, Forget, session={0}, xid={1}",
                        new Object[]{getFullSessionId(), xid.toString()}, null);
            }
        }

        /**
         * Delegate transaction rollback to the session.
         */
        public void rollback(Xid xid) throws XAException
        {
            // Rolls back the transaction opened under -3 and reverts cached objects. Whether
            // rollback succeeds or not, the finally block drops the reference taken in start, so
            // the session may disconnect here if that was the last holder.
            if (DfLogger.isDebugEnabled(Session.this))
            {
                DfLogger.debug(Session.this, "Transaction, Rollback, session={0}, xid={1}",
                        new Object[]{getFullSessionId(), xid.toString()}, null);
            }

            try
            {
                // Session.this is needed because this class declares its own rollback(Xid), which
                // would otherwise hide the session's rollback(boolean, int).
                Session.this.rollback(true, -3);
            }
            catch (DfException dfex)
            {
                // Every DfException is reported as XAER_RMERR, with the original exception kept as
                // the cause.
                throw convertToXAException(dfex);
            }
            finally
            {
                decrementReferenceCount();
            }
        }

        /**
         * Wraps any exception as a resource manager error and keeps the original as the cause, so
         * the server message is still reachable.
         */
        private XAException convertToXAException(Exception ex)
        {
            XAException result = new XAException(XAException.XAER_RMERR);
            result.initCause(ex);
            return result;
        }

        /**
         * Convert transaction end request to no-op.
         */
        public void end(Xid xid, int flags) throws XAException
        {
            // Writes a debug log entry with the flags in hexadecimal. Ending an association
            // changes no session state.
            if (DfLogger.isDebugEnabled(Session.this))
            {
                DfLogger.debug(Session.this, "Transaction, End, session={0}, xid={1}, flags={2}",
                        new Object[]{getFullSessionId(), xid.toString(), Integer.toHexString(flags)}, null);
            }
        }

        /**
         * Convert transaction start to server transaction start.
         */
        public void start(Xid xid, int flags) throws XAException
        {
            // Opens a server transaction for an XA branch. It refuses with XAER_OUTSIDE when the
            // connection already has a transaction, for example one opened by beginTrans.
            // Otherwise it takes a reference and calls begin(-3).
            if (DfLogger.isDebugEnabled(Session.this))
            {
                DfLogger.debug(Session.this,
                        "Transaction, Start, session={0}, xid={1}, flags={2}",
                        new Object[]{getFullSessionId(), xid.toString(), Integer.toHexString(flags)}, null);
            }

            try
            {
                if (m_connection.isTransactionActive())
                {
                    throw new XAException(XAException.XAER_OUTSIDE);
                }

                // This reference is released by the finally block of commit or rollback, which
                // keeps the session connected while the XA branch is open.
                incrementReferenceCount();
                // For -3, begin creates no scope and the connection decides the xid it returns. No
                // DfLocalTransaction scope is pushed.
                begin(-3);
            }
            catch (DfException dfex)
            {
                throw convertToXAException(dfex);
            }
        }

        /**
         * Delegate transaction commit to the session.
         */
        public void commit(Xid xid, boolean onePhase) throws XAException
        {
            // Commits the level opened by start. Commit requires it to be the innermost
            // transaction with xid -3. onePhase is only logged. As in rollback, the finally block
            // releases the reference taken in start.
            if (DfLogger.isDebugEnabled(Session.this))
            {
                DfLogger.debug(Session.this, "Transaction, Commit, session={0}, xid={1}, onePhase={2}",
                        new Object[]{getFullSessionId(), xid.toString(), Boolean.toString(onePhase)}, null);
            }

            try
            {
                Session.this.commit(-3);
            }
            catch (DfException dfex)
            {
                throw convertToXAException(dfex);
            }
            finally
            {
                decrementReferenceCount();
            }
        }

    /**
     * Transaction timeouts are not tracked, so zero is reported.
     */
    public int getTransactionTimeout() throws XAException {
      return 0;
    }

    /**
     * Returns false to report that the timeout was not applied.
     */
    public boolean setTransactionTimeout(int i) throws XAException {
      return false;
    }

    public boolean isSameRM(XAResource xaResource) throws XAException {
      // Only this session's own resource matches.
      return (xaResource == this);
    }

    /**
     * Always returns an empty array, so a transaction manager's recovery scan finds no branches
     * here.
     */
    public Xid[] recover(int flags) throws XAException {
      if (DfLogger.isDebugEnabled(Session.this)) {
        DfLogger.debug(Session.this, "Transaction, Recover, " + "session={0}, " + "flags={1}", new Object[] {getFullSessionId(), Integer.toHexString(flags)}, null);
      }
      return new Xid[0];
    }
  }

  /**
   * Keeps the two static session defaults in step with DfPreferences. Once an instance exists,
   * every preference change calls update, which copies the batch hint size and the info message
   * flag.
   */
  private static final class PreferencesObserver implements IPreferencesObserver {

    /**
     * Registers first and then pulls the current values, so the static fields are right from the
     * moment the observer is built.
     */
    PreferencesObserver() {
      DfPreferences.getInstance().addObserver(this);
      update(DfPreferences.getInstance(), null);
    }

    /**
     * symbolicName is not checked, so any preference change copies both values again.
     */
    public void update(TypedPreferences prefs, String symbolicName) {
      // Copies the batch hint size and the session info message setting into Session's static state
      s_defaultBatchHintSize = (((DfPreferences) prefs).getBatchHintSize());
      s_preserveInfoMessages = (((DfPreferences) prefs).shouldPreserveSessionInfoMessages());
    }
  }

	/**
	 * Field setup order matters. txStack and m_referenceMonitor exist before anything can call
	 * back, and XAResourceImpl, PersistentDataManager, SessionScopeManager and BatchManager all
	 * receive this session while it is still being constructed. The asserts take effect only when
	 * assertions are on.
	 */
	Session(IDocbaseConnection connection, IDfLoginInfo loginInfo,
			SessionManager manager)
	{
		super();

		txStack = new Stack<ILocalTransaction>();
		assert connection != null;
		assert loginInfo != null;

		// shared state
		m_connection = connection;
		// Links the connection back to this session object.
		connection.setUserIdentifyingObject(this);
		m_loginInfo = loginInfo;
		m_connected = true;
		m_shared = false;
		m_reused = false;
		m_referenceCount = 0;
		m_referenceMonitor = new Object();

		// session permit flags
		m_hasSessionArchiveLicense = false;

		// ids
		m_internalId = getNextInternalId();
		// The lowest free external id is reused. With ids 0, 1 and 2 in use, if session 1
		// disconnects, the next session gets 1 again, and its id string is "s1".
		m_externalId = getNextExternalId();
		m_serialNumber = 0;
		m_externalIdString = "s" + m_externalId;
		// Copies the default once. A later preference change does not alter the batch hint of
		// sessions that already exist.
		m_batchHintSize = s_defaultBatchHintSize;
		m_sessionManager = manager;

		// helpers
		m_auditTrailManager = null;
		m_exprFileManager = null;
		m_validationManager = null;
		m_acsTransferPreferences = null;
		m_synchObject = null;
		m_currentUser = null;

		// transient-related
		m_listeners = new Vector<ISessionListener>();
		// The resource and the transaction hook are built here so that getXAResource and
		// beginTransEx never see null.
		m_resource = new XAResourceImpl();
		m_transactionHook = DfTransactionHook.newInstance(m_resource);

		// handles
		m_weakHandle = null;
		m_dynamicHandle = null;
		m_relatedSessions = new ArrayList<ISession>();

		// The data manager gets a reference to a session that is not yet fully constructed, so it
		// must not call back into fields assigned after this point.
		m_dataManager = new PersistentDataManager(this);   
        
		// collection-related
		m_lastCollection = null;

		m_contentSession = null;
        m_objectManager = null;
        m_sideObjectMonitor = new Object();

		// permit cache
		m_dynamicGroups = null;
		m_permitCacheMarker = 0;
		// Snapshots the current role requests so the first getPermitCacheMarker call returns 0
		// unless the requests changed in between.
		m_permitCacheMarkerRoleRequests = RoleRequestManager.getInstance()
				.getRoleRequests();

		// collection scope
		m_sessionScopeManager = new SessionScopeManager(this);
		
		// batch manager
		batchManager = new BatchManager();
		
		// ignore info and warning messages produced by session start
		if (!s_preserveInfoMessages)
		    m_connection.flushMessages();
	}

    /**
     * Synchronized on the class so that concurrently constructed sessions never share an internal
     * id. The value is post-incremented, so the first session gets 0.
     */
    private static synchronized long getNextInternalId() {
        return s_nextInternalId++;
    }

    /**
     * nextClearBit(0) returns the smallest unused id, and set marks it taken. disconnect clears
     * the bit under the same class lock.
     */
    private static synchronized int getNextExternalId() {
        final int id = s_externalIdsInUse.nextClearBit(0);
        s_externalIdsInUse.set(id);
        return id;
    }

    /**
     * Replaces the manager later used for identities, related sessions and dynamic group
     * configuration. Sessions already in m_relatedSessions are not changed.
     */
    @Override
    public void setSessionManager(final SessionManager sessionManager) {
        m_sessionManager = sessionManager;
    }

    /**
     * Sends the new client info to the connection, drops the cached dynamic group list, moves the
     * permit cache marker on, and then pushes the same info to each related session while holding
     * the list lock. If the connection call throws, nothing after it runs.
     */
    public void setClientInfo(final ClientInfo clientInfo, final boolean validateDynamicGroups) throws DfException {
        m_connection.setClientInfo(clientInfo, validateDynamicGroups);
        clearCachedDynamicGroupList();
        incrementPermitCacheMarker();
        synchronized (m_relatedSessions) {
            for (final ISession session : m_relatedSessions) {
                session.setClientInfo(clientInfo, validateDynamicGroups);
            }
        }
    }

    /**
     * Synchronized like the other readers of m_dynamicGroups in getDynamicGroups, so the reset is
     * seen by the next read.
     */
    private synchronized void clearCachedDynamicGroupList() {
        m_dynamicGroups = null;
    }

    /**
     * Reads the cache under the lock and fetches from the server outside it, so the server call
     * never holds the session monitor. A fetched list is installed only if the field is still
     * null. If two threads fetch at once, both return the list installed first.
     */
    private List<String> getDynamicGroups() throws DfException {
        List<String> dynamicGroups;
        synchronized (this) {
            dynamicGroups = m_dynamicGroups;
        }
        if (dynamicGroups == null) {
            dynamicGroups = getDynamicGroupListFromServer();
        }
        synchronized (this) {
            if (m_dynamicGroups == null) {
                m_dynamicGroups = dynamicGroups;
            }
            return m_dynamicGroups;
        }
    }

    /**
     * Reads only the first row of the result, collecting every value of its repeating group_name
     * attribute in order. If the result type lacks group_name, the list stays empty. The iterator
     * is closed even when reading throws.
     */
    private List<String> getDynamicGroupListFromServer() throws DfException {
        final List<String> dynamicGroups = new ArrayList<String>();
        final ITypedDataIterator it = getDocbaseApi().getDynamicGroups();
        try {
            final String attName = "group_name";
            // The attribute is checked on the result type before next is called, so a result
            // without that attribute never advances the iterator.
            if (it.getType().hasAttr(attName)) {
                final ITypedData data = it.next();
                final int valueCount = data.getValueCount(attName);
                for (int i = 0; i < valueCount; ++i) {
                    dynamicGroups.add(data.getRepeatingString(attName, i));
                }
            }
        }
        finally {
            it.close();
        }
        return dynamicGroups;
    }

    /**
     * Served from the connection with no server call.
     */
    public ClientInfo getClientInfo() {
        return m_connection.getClientInfo();
    }

    /**
     * Reflects this session object only. It is false only after a disconnect that no listener
     * kept.
     */
    public boolean isConnected() {
        return m_connected;
    }

    @Override
    public synchronized void setShared(final boolean shared) {
        m_shared = shared;
    }

    @Override
    public synchronized boolean isShared() {
        return m_shared;
    }

    /**
     * True once resetState has run on this instance.
     */
    public synchronized boolean isReused() {
        return m_reused;
    }

    /**
     * The asserts require a connected, unreferenced session when assertions are on. Leftover
     * transactions are aborted and related sessions disconnected before listeners are asked. If
     * any listener answers true, the session is kept connected and its id and connection stay in
     * use. Otherwise its local content files are removed, it is marked disconnected, its external
     * id is freed and the connection is released.
     */
    public void disconnect() {
        assert m_connected;
        assert m_referenceCount == 0;
        abortUnfinishedSessionTransaction();
        disconnectRelatedSessions();
        if (!notifyListenersOfDisconnect()) {
            if (DfLogger.isDebugEnabled(this)) {
                DfLogger.debug(this, "{0} disconnected", new Object[] { this }, (Throwable)null);
            }
            LocalContentManager.removeContentFiles(this, true);
            m_connected = false;
            // Freed under the class lock that getNextExternalId uses, so the id cannot be handed
            // out while it is being cleared.
            synchronized (Session.class) { Session.s_externalIdsInUse.clear(m_externalId); }
            // Releasing the connection is the last step, because everything before it may still
            // talk to the server.
            m_connection.getConnectionManager().release(m_connection);
        }
    }
    private static JoinPoint.StaticPart ajc$tjp_14;
    private static JoinPoint.StaticPart ajc$tjp_15;
    private static JoinPoint.StaticPart ajc$tjp_16;
    private static JoinPoint.StaticPart ajc$tjp_17;
    private static JoinPoint.StaticPart ajc$tjp_18;
    private static JoinPoint.StaticPart ajc$tjp_19;
    private static JoinPoint.StaticPart ajc$tjp_20;
    private static JoinPoint.StaticPart ajc$tjp_21;
    private static JoinPoint.StaticPart ajc$tjp_22;
    private static JoinPoint.StaticPart ajc$tjp_23;
    private static JoinPoint.StaticPart ajc$tjp_24;
    private static JoinPoint.StaticPart ajc$tjp_25;
    /**
     * Mirrors the class's assertion status. begin uses it to apply its lock check only when
     * assertions are enabled.
     */
    private static final boolean $assertionsOff = !Session.class.desiredAssertionStatus();

    /**
     * Disconnects each related session and removes it from the list while holding the list lock.
     * If one disconnect throws, that session and the ones after it stay in the list.
     */
    private void disconnectRelatedSessions() {
        JoinPoint jp = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp = Factory.makeJP(ajc$tjp_14, this, this));
            }
            synchronized (m_relatedSessions) {
                Iterator iter = m_relatedSessions.iterator();
                while (iter.hasNext()) {
                    ISession session = ((ISession) (iter.next()));
                    session.disconnect();
                    iter.remove();
                }
            }
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, jp != null ? jp : (jp = Factory.makeJP(ajc$tjp_14, this, this)));
            }
        } catch (Throwable ajc$exResult) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(ajc$exResult, jp != null ? jp : (jp = Factory.makeJP(ajc$tjp_14, this, this)));
            }
            throw ajc$exResult;
        }
    }

    /**
     * Prepares the session for reuse by another caller. The serial number goes up, so
     * getFullSessionId changes from "s3(12.0)" to "s3(12.1)". Handles, configs and the audit and
     * event managers are dropped, cached objects are flushed, and pending messages are discarded.
     * Related sessions and txStack are left untouched.
     */
    public synchronized void resetState() {
        JoinPoint jp = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp = Factory.makeJP(ajc$tjp_15, this, this));
            }
            ++(m_serialNumber);
            m_reused = true;
            m_shared = false;
            m_weakHandle = null;
            m_dynamicHandle = null;
            m_sessionConfig = null;
            m_connectionConfig = null;
            m_auditTrailManager = null;
            m_eventManager = null;
            if (m_objectManager != null) {
                // The arguments are the same (discardDirtyObjects, second flag) pair that
                // flushCache passes as (discardDirtyObjects, true). Here they are true and false.
                m_objectManager.flush(true, false);
            }
            m_connection.flushMessages();
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, jp != null ? jp : (jp = Factory.makeJP(ajc$tjp_15, this, this)));
            }
        } catch (Throwable ajc$exResult) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(ajc$exResult, jp != null ? jp : (jp = Factory.makeJP(ajc$tjp_15, this, this)));
            }
            throw ajc$exResult;
        }
    }

    /**
     * Asks listeners, newest first, whether to keep the session. Each listener is removed before
     * it is asked, and the first true answer stops the walk. With listeners [A, B, C]: C is
     * removed and asked; if C answers false, B is removed and asked; if B answers true, A stays
     * registered and is never asked.
     */
    private boolean notifyListenersOfDisconnect() {
        JoinPoint jp = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp = Factory.makeJP(ajc$tjp_16, this, this));
            }
            boolean shouldDisconnect = false;
            // Works on an array snapshot, so removals during the walk cannot disturb the
            // iteration.
            Object listeners[] = m_listeners.toArray();
            int i = listeners.length;
            // each listener is removed before it is notified; a true answer stops the loop
            while (!shouldDisconnect && (--i) >= 0) {
                m_listeners.remove(listeners[i]);
                shouldDisconnect = ((ISessionListener) (listeners[i])).onDisconnect(this);
            }
            boolean bool;
            bool = shouldDisconnect;
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(Conversions.booleanObject(bool), jp != null ? jp : (jp = Factory.makeJP(ajc$tjp_16, this, this)));
            }
            return bool;
        } catch (Throwable ajc$exResult) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(ajc$exResult, jp != null ? jp : (jp = Factory.makeJP(ajc$tjp_16, this, this)));
            }
            throw ajc$exResult;
        }
    }

    /**
     * Asks the connection, not txStack, so a transaction the connection holds counts even when the
     * stack is empty.
     */
    public boolean isTransactionActive() {
        JoinPoint jp = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp = Factory.makeJP(ajc$tjp_17, this, this));
            }
            boolean bool = getDocbaseConnection().isTransactionActive();
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(Conversions.booleanObject(bool), jp != null ? jp : (jp = Factory.makeJP(ajc$tjp_17, this, this)));
            }
            return bool;
        } catch (Throwable ajc$exResult) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(ajc$exResult, jp != null ? jp : (jp = Factory.makeJP(ajc$tjp_17, this, this)));
            }
            throw ajc$exResult;
        }
    }

    /**
     * Delegates to the connection's view across all threads. No local state is consulted.
     */
    public boolean isTransactionActiveForAnyThread() {
        JoinPoint jp = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp = Factory.makeJP(ajc$tjp_18, this, this));
            }
            boolean bool = getDocbaseConnection().isTransactionActiveForAnyThread();
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(Conversions.booleanObject(bool), jp != null ? jp : (jp = Factory.makeJP(ajc$tjp_18, this, this)));
            }
            return bool;
        } catch (Throwable ajc$exResult) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(ajc$exResult, jp != null ? jp : (jp = Factory.makeJP(ajc$tjp_18, this, this)));
            }
            throw ajc$exResult;
        }
    }

    /**
     * Refuses when a level begun with -1, or an XA level with -3, is already open, because
     * isTransactionActive(-1) matches both. A transaction begun through beginTransEx with 0 does
     * not block it.
     */
    public void beginTrans() throws DfException {
        JoinPoint jp = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp = Factory.makeJP(ajc$tjp_19, this, this));
            }
            // DfException.newTransactionActiveException is thrown before anything is pushed, so a
            // refused call leaves txStack and the scope stack unchanged.
            if (isTransactionActive(-1)) {
                throw DfException.newTransactionActiveException();
            } else {
                begin(-1);
            }
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, jp != null ? jp : (jp = Factory.makeJP(ajc$tjp_19, this, this)));
            }
        } catch (Throwable ajc$exResult) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(ajc$exResult, jp != null ? jp : (jp = Factory.makeJP(ajc$tjp_19, this, this)));
            }
            throw ajc$exResult;
        }
    }

    /**
     * Returns false whenever the connection has no transaction, whatever txStack holds. Otherwise
     * it scans the whole stack. Examples: the stack [-3] with xid -1 gives true; [0] with -1 gives
     * false; [0, -2] with -2 gives true.
     */
    private boolean isTransactionActive(int xid) {
        JoinPoint jp = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp = Factory.makeJP(ajc$tjp_20, this, this, Conversions.intObject(xid)));
            }
            boolean bool;
            if (!(getDocbaseConnection().isTransactionActive())) {
                bool = false;
            } else {
                boolean flag = false;
                for (Iterator i$ = txStack.iterator(); i$.hasNext(); ) {
                    ILocalTransaction tx = (ILocalTransaction) (i$.next());
                    // for xid -1 a transaction with xid -3 also counts as a match
                    if (tx.getXid() != xid && (xid != -1 || tx.getXid() != -3)) {
                        continue;
                    }
                    flag = true;
                    break;
                }
                bool = flag;
            }
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(Conversions.booleanObject(bool), jp != null ? jp : (jp = Factory.makeJP(ajc$tjp_20, this, this, Conversions.intObject(xid))));
            }
            return bool;
        } catch (Throwable ajc$exResult) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(ajc$exResult, jp != null ? jp : (jp = Factory.makeJP(ajc$tjp_20, this, this, Conversions.intObject(xid))));
            }
            throw ajc$exResult;
        }
    }

    /**
     * Opens one transaction level. A scope is created for xid, the method checks whether that
     * scope starts a server scope, the connection begins and returns the xid to store, and then
     * the transaction and its scope are pushed in that order. With assertions on, a caller holding
     * this session's monitor gets an AssertionError.
     */
    private DfLocalTransaction begin(int xid) throws DfException {
        JoinPoint jp = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp = Factory.makeJP(ajc$tjp_21, this, this, Conversions.intObject(xid)));
            }
            if (!$assertionsOff && Thread.holdsLock(this)) {
                throw new AssertionError();
            } else {
                Scope scope = createTransactionOrBatchScope(xid);
                boolean openedServerScope = transactionOrBatchScopeOpensServerScope(scope);
                // The xid the connection returns, not the one passed in, is what later commit and
                // rollback calls must match.
                int serverXid = m_connection.begin(xid, openedServerScope);
                DfLocalTransaction tx = new DfLocalTransaction(serverXid, scope);
                txStack.push(tx);
                pushTransactionOrBatchScope(scope);
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(tx, jp != null ? jp : (jp = Factory.makeJP(ajc$tjp_21, this, this, Conversions.intObject(xid))));
                }
                return tx;
            }
        } catch (Throwable ajc$exResult) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(ajc$exResult, jp != null ? jp : (jp = Factory.makeJP(ajc$tjp_21, this, this, Conversions.intObject(xid))));
            }
            throw ajc$exResult;
        }
    }

    /**
     * Rolls back the level begun with -1 and everything above it, then restores the objects those
     * levels touched.
     */
    public void abortTrans() throws DfException {
        JoinPoint jp = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp = Factory.makeJP(ajc$tjp_22, this, this));
            }
            abortTransImpl(true, -1);
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, jp != null ? jp : (jp = Factory.makeJP(ajc$tjp_22, this, this)));
            }
        } catch (Throwable ajc$exResult) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(ajc$exResult, jp != null ? jp : (jp = Factory.makeJP(ajc$tjp_22, this, this)));
            }
            throw ajc$exResult;
        }
    }

    /**
     * Same unwind as abortTrans, but cached objects keep their in-memory state, because rollback
     * is told not to revert them.
     */
    public void abortTransForDeadlockRetry() throws DfException {
        JoinPoint jp = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp = Factory.makeJP(ajc$tjp_23, this, this));
            }
            abortTransImpl(false, -1);
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, jp != null ? jp : (jp = Factory.makeJP(ajc$tjp_23, this, this)));
            }
        } catch (Throwable ajc$exResult) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(ajc$exResult, jp != null ? jp : (jp = Factory.makeJP(ajc$tjp_23, this, this)));
            }
            throw ajc$exResult;
        }
    }

    /**
     * Tracing wrapper around rollback. The flag chooses whether the popped transactions revert
     * their recorded objects.
     */
    private void abortTransImpl(boolean revertCachedObjects, int xid) throws DfException {
        JoinPoint jp = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp = Factory.makeJP(ajc$tjp_24, this, this, Conversions.booleanObject(revertCachedObjects), Conversions.intObject(xid)));
            }
            rollback(revertCachedObjects, xid);
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, jp != null ? jp : (jp = Factory.makeJP(ajc$tjp_24, this, this, Conversions.booleanObject(revertCachedObjects), Conversions.intObject(xid))));
            }
        } catch (Throwable ajc$exResult) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(ajc$exResult, jp != null ? jp : (jp = Factory.makeJP(ajc$tjp_24, this, this, Conversions.booleanObject(revertCachedObjects), Conversions.intObject(xid))));
            }
            throw ajc$exResult;
        }
    }

    /**
     * Catches Exception only. A failure to abort, including a missing -1 level, is logged as a
     * warning, while an Error still propagates.
     */
    public void abortTransWithoutException() {
        JoinPoint jp = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp = Factory.makeJP(ajc$tjp_25, this, this));
            }
            try {
                abortTrans();
            } catch (Exception e) {
                DfLogger.warn(this, "DFC_CORE_EXCEPTION_IGNORED", null, e);
            }
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, jp != null ? jp : (jp = Factory.makeJP(ajc$tjp_25, this, this)));
            }
        } catch (Throwable ajc$exResult) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(ajc$exResult, jp != null ? jp : (jp = Factory.makeJP(ajc$tjp_25, this, this)));
            }
            throw ajc$exResult;
        }
    }

    /**
     * Runs during disconnect. When the connection still has a transaction, a warning with a
     * captured stack is logged and the outermost stack entry is rolled back, which unwinds every
     * level. If txStack is empty, get(0) throws, and that is logged and ignored like any other
     * failure here.
     */
    private void abortUnfinishedSessionTransaction() {
        JoinPoint jp = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp = Factory.makeJP(ajc$tjp_13, this, this));
            }
            if (m_connection.isTransactionActive()) {
                DfLogger.warn(this, "DFC_SESSION_TRANSACTION_UNFINISHED", (new String[]{
                    m_loginInfo.getUser(), getDocbaseName()
                }), new ThrowableStack());
                try {
                    // get(0) is the bottom of the stack, so rollback pops every level down to it.
                    abortTransEx(txStack.get(0));
                } catch (Exception e) {
                    DfLogger.warn(this, "DFC_CORE_EXCEPTION_IGNORED", null, e);
                }
            }
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, jp != null ? jp : (jp = Factory.makeJP(ajc$tjp_13, this, this)));
            }
        } catch (Throwable ajc$exResult) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(ajc$exResult, jp != null ? jp : (jp = Factory.makeJP(ajc$tjp_13, this, this)));
            }
            throw ajc$exResult;
        }
    }

	/**
	 * Re-authenticates the existing connection with the given login info and the current client
	 * info. m_loginInfo is not replaced here, unlike in resetPassword and assume.
	 */
	public void authenticate(IDfLoginInfo authenticationInfo) throws DfException {
		m_connection.authenticate(authenticationInfo, getClientInfo(),
				false, true, true);
	}

	/**
	 * Accepts xid at any depth, searching from the top. It throws the same
	 * DFC_SESSION_TRANSACTION_NOT_ACTIVE message when the connection has no transaction and when
	 * no level carries xid.
	 */
	private void verifySessionTransactionIsActive(int xid) throws DfException {
		if (!isTransactionActive()) {
			throw new DfException("DFC_SESSION_TRANSACTION_NOT_ACTIVE");
		}

		for (int i = txStack.size() - 1; i >= 0; i--) {
			ILocalTransaction tx = txStack.get(i);
			if (tx.getXid() == xid) {
				return;
			}
		}

		throw new DfException("DFC_SESSION_TRANSACTION_NOT_ACTIVE");
	}

	/**
	 * Calls cast on the transaction hook before opening the level, and hands the
	 * DfLocalTransaction back as the caller's handle. Callers pass that handle to commitTransEx or
	 * abortTransEx.
	 */
	public IDfLocalTransaction beginTransEx() throws DfException {
		m_transactionHook.cast();
		return begin(0);
	}

	/**
	 * The handle must be the innermost level, because commit accepts only the top of txStack.
	 */
	public void commitTransEx(IDfLocalTransaction tx) throws DfException {
		ILocalTransaction ltx = (ILocalTransaction) tx;
		commit(ltx.getXid());
	}

	/**
	 * May name a level below others. rollback pops every level above it as well and reverts all
	 * their objects.
	 */
	public void abortTransEx(IDfLocalTransaction tx) throws DfException {
		ILocalTransaction ltx = (ILocalTransaction) tx;
		rollback(true, ltx.getXid());
	}

	/**
	 * Unwinds txStack down to and including xid, popping each scope and ending the batch if it
	 * passes one, and only then asks the server to roll back. For the stack [A(-1), B(-2), C(7)]
	 * and xid -1, it pops C, B and A, ends the batch, rolls back -1, and reverts C, B and A in
	 * that order.
	 */
	private void rollback(boolean rollbackCachedObjects, int xid) throws DfException {
		verifySessionTransactionIsActive(xid);
		// When cached objects are kept, no list is gathered, and the finally block reverts
		// nothing.
		Stack cachedTransactions = rollbackCachedObjects ? new Stack() : null;
		boolean clear = true;
		ILocalTransaction tx;
		// Pop every transaction down to and including the one being rolled back.
		do {
			tx = txStack.pop();
			if (cachedTransactions != null) {
				cachedTransactions.push(tx);
			}
			if (tx.getXid() == -2) {
				// Unwinding past the batch level ends the batch, so isBatchActive turns false.
				batchManager.clear();
			}
			popTransactionOrBatchScope(tx.getScope());
		} while (tx.getXid() != xid);

		try {
			// The local stack is already unwound when this runs, so a failing server rollback does
			// not restore the popped levels.
			m_connection.rollback(xid);
		} catch (RuntimeException e) {
			// A RuntimeException skips the object reversion. A DfException leaves clear true, so
			// objects are still reverted before it propagates.
			clear = false;
			throw e;
		} finally {
			if (clear && cachedTransactions != null) {
				int size = cachedTransactions.size();
				for (int i = 0; i < size; i++) {
					ILocalTransaction t = (ILocalTransaction) cachedTransactions
							.get(i);
					t.rollbackReadOrModifiedObjects();
				}
			}
		}
	}

	/**
	 * Requires the connection to have a transaction and the innermost stack entry to carry xid.
	 * The two cases throw different messages. When the connection has a transaction but txStack is
	 * empty, peek throws EmptyStackException.
	 */
	private void verifyCurrentTransaction(int xid) throws DfException {
		if (!isTransactionActive()) {
			throw new DfException("DFC_SESSION_TRANSACTION_NOT_ACTIVE");
		}
		ILocalTransaction t = txStack.peek();
		if (t.getXid() != xid) {
			throw new DfException("DFC_SESSION_TRANSACTION_NOT_CURRENT");
		}
	}

	/**
	 * Commits the innermost level, whose xid must equal index. A successful commit merges its
	 * recorded objects into the enclosing level and pops its scope. A DfException reverts its
	 * objects and leaves it popped. A RuntimeException puts it back on the stack and leaves the
	 * scope pushed.
	 */
	private void commit(int index) throws DfException {
		verifyCurrentTransaction(index);
		ILocalTransaction committedTx = txStack
				.pop();

		// Decided after the pop, so a single open level has nothing to merge into, and its
		// recorded objects are simply dropped with it.
		boolean upperLevelTransactionAvailable = !txStack.empty();
		try {
			m_connection.commit(index);
			if (upperLevelTransactionAvailable) {
				txStack.peek().merge(committedTx);
			}
		} catch (DfException e) {
			committedTx.rollbackReadOrModifiedObjects();
			throw e;
		} catch (RuntimeException re) {
			// Keep the transaction on the stack when the failure is unexpected.
			txStack.push(committedTx);
			throw re;
		}
		popTransactionOrBatchScope(committedTx.getScope());
	}

	/**
	 * Only a level stored with xid -1 on top qualifies. An XA level stored as -3 is rejected here
	 * with DFC_SESSION_TRANSACTION_NOT_CURRENT.
	 */
	public void commitTrans() throws DfException {
		commit(-1);
	}

	/**
	 * Only the innermost level records the object. Commit later merges it outward, level by level.
	 * With no transaction, or an empty stack, nothing is recorded.
	 */
	public final void joinTransactionIfActive(IPersistentObject dfPersistentObject) {
		if (isTransactionActive() && txStack.isEmpty() == false) {
			txStack.peek().joinTransactionIfActive(dfPersistentObject);
		}
	}

	public IDfSessionManager getSessionManager() {
		return m_sessionManager;
	}

	/**
	 * Synchronized lazy creation with the weak handle. Until resetState nulls it, every caller
	 * shares the same instance.
	 */
	public synchronized IDfTypedObject getSessionConfig() throws DfException {
		if (m_sessionConfig == null) {
			m_sessionConfig = new SessionConfig(getWeakHandle());
		}
		return m_sessionConfig;
	}

	/**
	 * Built like getSessionConfig and dropped by resetState in the same way.
	 */
	public synchronized IDfTypedObject getConnectionConfig() throws DfException {
		if (m_connectionConfig == null) {
			m_connectionConfig = new ConnectionConfig(getWeakHandle());
		}
		return m_connectionConfig;
	}

    /**
     * One weak handle per session until resetState, so repeated calls return the same object.
     */
    public synchronized ISession getWeakHandle() {
        if (this.m_weakHandle == null) {
            this.m_weakHandle = new WeakSessionHandle(this);
        }

        return this.m_weakHandle;
    }

    /**
     * One dynamic handle per session until resetState. The expression and validation managers are
     * built with it.
     */
    public synchronized ISession getDynamicHandle() {
        if (this.m_dynamicHandle == null) {
            this.m_dynamicHandle = new DynamicSessionHandle(this);
        }

        return this.m_dynamicHandle;
    }

    /**
     * Each call returns a new StrongSessionHandle. Nothing is cached.
     */
    public ISession newStrongHandle() {
        return new StrongSessionHandle(this);
    }

    /**
     * Normally fetched through the object cache by the docbase config id. If that path throws a
     * DfException, the config is fetched directly under GET_DOCBASE_CONFIG with the null id and
     * wrapped as an uncached object.
     */
    public IDfTypedObject getDocbaseConfig() throws DfException {
        IDfPersistentObject docbaseConfig;
        try {
            docbaseConfig = this.getObject(this.getDocbase().getConfigId());
        } catch (DfException e) {
            // Fall back to fetching the docbase config directly and wrapping it uncached
            ITypedData data = this.getDocbaseApi()
                    .parameterizedFetch("GET_DOCBASE_CONFIG", DfId.DF_NULLID, "dm_docbase_config", false, 0, new DfGetObjectOptions());
            docbaseConfig = this.getObjectManager().makeUncachedObject(data);
        }

        return docbaseConfig;
    }

    /**
     * Same fallback as getDocbaseConfig, with GET_SERVER_CONFIG. Here the fetch passes null rather
     * than DfId.DF_NULLID as the id.
     */
    public IDfTypedObject getServerConfig() throws DfException {
        IDfPersistentObject serverConfig;
        try {
            serverConfig = this.getObject(this.getServer().getConfigId());
        } catch (DfException e) {
            // Fall back to fetching the server config directly and wrapping it uncached
            ITypedData data = this.getDocbaseApi()
                    .parameterizedFetch("GET_SERVER_CONFIG", null, "dm_server_config", false, 0, new DfGetObjectOptions());
            serverConfig = this.getObjectManager().makeUncachedObject(data);
        }

        return serverConfig;
    }

    /**
     * Returns the Long assigned once at construction.
     */
    public Long getInternalId() {
        return this.m_internalId;
    }

    /**
     * Changed only by resetState. getFullSessionId shows it after the dot.
     */
    private int getSerialNumber() {
        return this.m_serialNumber;
    }

    /**
     * Read from the connection, so no server call is needed.
     */
    public IDocbaseSpec getDocbaseSpec() {
        return this.m_connection.getDocbaseSpec();
    }

    /**
     * Returns a copy with its password set to null, so callers never see the stored password and
     * cannot change the session's login info through the result.
     */
    public synchronized IDfLoginInfo getLoginInfo() {
        DfLoginInfo copyOfLoginInfo = new DfLoginInfo(this.getRawLoginInfo());
        copyOfLoginInfo.setPassword(null);
        return copyOfLoginInfo;
    }

    /**
     * Returns the stored object itself, password included. Changes made by the caller affect the
     * session.
     */
    public synchronized IDfLoginInfo getRawLoginInfo() {
        return this.m_loginInfo;
    }

    /**
     * Replaces the stored info without re-authenticating. The assert rejects null only when
     * assertions are on.
     */
    public synchronized void setLoginInfo(IDfLoginInfo loginInfo) {
        assert loginInfo != null;

        this.m_loginInfo = loginInfo;
    }

    /**
     * Read from the session config, so the first call may build that config.
     */
    public String getLoginUserName() throws DfException {
        return ((SessionConfig) this.getSessionConfig()).getUserName();
    }

    /**
     * Turns the numeric docbase id into a decimal string.
     */
    public String getDocbaseId() throws DfException {
        return Long.toString(this.getDocbase().getId());
    }

    /**
     * Returns the "s"-prefixed external id, for example "s3".
     */
    public String getSessionId() {
        return this.m_externalIdString;
    }

	/**
	 * Join point parts for the docbase and server property getters that follow.
	 */
	private static JoinPoint.StaticPart ajc$tjp_53;

	private static JoinPoint.StaticPart ajc$tjp_54;

	private static JoinPoint.StaticPart ajc$tjp_55;

	private static JoinPoint.StaticPart ajc$tjp_56;

	private static JoinPoint.StaticPart ajc$tjp_57;

	private static JoinPoint.StaticPart ajc$tjp_58;

	private static JoinPoint.StaticPart ajc$tjp_59;

	private static JoinPoint.StaticPart ajc$tjp_60;

	private static JoinPoint.StaticPart ajc$tjp_61;

	private static JoinPoint.StaticPart ajc$tjp_62;

	private static JoinPoint.StaticPart ajc$tjp_63;

	private static JoinPoint.StaticPart ajc$tjp_64;

	private static JoinPoint.StaticPart ajc$tjp_65;

	private static JoinPoint.StaticPart ajc$tjp_66;

    /**
     * Read from the connection's docbase spec, so it needs no server call and declares no
     * DfException.
     */
    @Override
	public String getDocbaseName() {
		JoinPoint joinpoint = null;
		try {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (joinpoint == null) {
					joinpoint = Factory.makeJP(ajc$tjp_53, this, this);
				}
				aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
			}
			String s = getDocbaseSpec().getDocbase();
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (joinpoint == null) {
					joinpoint = Factory.makeJP(ajc$tjp_53, this, this);
				}
				aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(s, joinpoint);
			}
			return s;
		} catch (Throwable throwable) {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (joinpoint == null) {
					joinpoint = Factory.makeJP(ajc$tjp_53, this, this);
				}
				aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
			}
			throw throwable;
		}
	}

    /**
     * Goes through getServer, so the first call after construction or flushServer builds the
     * Server object.
     */
    @Override
	public String getServerVersion() throws DfException {
		JoinPoint joinpoint = null;
		try {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (joinpoint == null) {
					joinpoint = Factory.makeJP(ajc$tjp_54, this, this);
				}
				aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
			}
			String s = getServer().getServerVersion();
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (joinpoint == null) {
					joinpoint = Factory.makeJP(ajc$tjp_54, this, this);
				}
				aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(s, joinpoint);
			}
			return s;
		} catch (Throwable throwable) {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (joinpoint == null) {
					joinpoint = Factory.makeJP(ajc$tjp_54, this, this);
				}
				aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
			}
			throw throwable;
		}
	}

    /**
     * Read from the Docbase object, which getDocbase builds on first use.
     */
    @Override
	public String getDocbaseOwnerName() throws DfException {
		JoinPoint joinpoint = null;
		try {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (joinpoint == null) {
					joinpoint = Factory.makeJP(ajc$tjp_55, this, this);
				}
				aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
			}
			String s = getDocbase().getOwnerName();
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (joinpoint == null) {
					joinpoint = Factory.makeJP(ajc$tjp_55, this, this);
				}
				aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(s, joinpoint);
			}
			return s;
		} catch (Throwable throwable) {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (joinpoint == null) {
					joinpoint = Factory.makeJP(ajc$tjp_55, this, this);
				}
				aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
			}
			throw throwable;
		}
	}

    /**
     * Read from the Docbase object, like the owner name.
     */
    @Override
	public String getDBMSName() throws DfException {
		JoinPoint joinpoint = null;
		try {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (joinpoint == null) {
					joinpoint = Factory.makeJP(ajc$tjp_56, this, this);
				}
				aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
			}
			String s = getDocbase().getDbmsName();
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (joinpoint == null) {
					joinpoint = Factory.makeJP(ajc$tjp_56, this, this);
				}
				aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(s, joinpoint);
			}
			return s;
		} catch (Throwable throwable) {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (joinpoint == null) {
					joinpoint = Factory.makeJP(ajc$tjp_56, this, this);
				}
				aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
			}
			throw throwable;
		}
	}

    /**
     * isACLDocbase compares the value returned here with "acl".
     */
    @Override
	public String getSecurityMode() throws DfException {
		JoinPoint joinpoint = null;
		try {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (joinpoint == null) {
					joinpoint = Factory.makeJP(ajc$tjp_57, this, this);
				}
				aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
			}
			String s = getDocbase().getSecurityMode();
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (joinpoint == null) {
					joinpoint = Factory.makeJP(ajc$tjp_57, this, this);
				}
				aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(s, joinpoint);
			}
			return s;
		} catch (Throwable throwable) {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (joinpoint == null) {
					joinpoint = Factory.makeJP(ajc$tjp_57, this, this);
				}
				aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
			}
			throw throwable;
		}
	}

    /**
     * Taken from the Server object, so after reInit or reStart it reflects the freshly built
     * server.
     */
    @Override
	public int getDefaultACL() throws DfException {
		JoinPoint joinpoint = null;
		try {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (joinpoint == null) {
					joinpoint = Factory.makeJP(ajc$tjp_58, this, this);
				}
				aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
			}
			int i = getServer().getDefaultACL();
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				Object o = Conversions.intObject(i);
				if (joinpoint == null) {
					joinpoint = Factory.makeJP(ajc$tjp_58, this, this);
				}
				aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(o, joinpoint);
			}
			return i;
		} catch (Throwable throwable) {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (joinpoint == null) {
					joinpoint = Factory.makeJP(ajc$tjp_58, this, this);
				}
				aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
			}
			throw throwable;
		}
	}

    /**
     * The comparison is case-sensitive: only exactly "acl" gives true, so "ACL" gives false.
     */
    @Override
	public boolean isACLDocbase() throws DfException {
		JoinPoint joinpoint = null;
		try {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (joinpoint == null) {
					joinpoint = Factory.makeJP(ajc$tjp_59, this, this);
				}
				aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
			}
			boolean flag = getSecurityMode().equals("acl");
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				Object o = Conversions.booleanObject(flag);
				if (joinpoint == null) {
					joinpoint = Factory.makeJP(ajc$tjp_59, this, this);
				}
				aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(o, joinpoint);
			}
			return flag;
		} catch (Throwable throwable) {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (joinpoint == null) {
					joinpoint = Factory.makeJP(ajc$tjp_59, this, this);
				}
				aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
			}
			throw throwable;
		}
	}

    /**
     * Returns the final field set in the constructor. It is never null.
     */
    @Override
	public PersistentDataManager getDataManager() {
		JoinPoint joinpoint = null;
		try {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (joinpoint == null) {
					joinpoint = Factory.makeJP(ajc$tjp_60, this, this);
				}
				aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
			}
			PersistentDataManager dataManager = m_dataManager;
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (joinpoint == null) {
					joinpoint = Factory.makeJP(ajc$tjp_60, this, this);
				}
				aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(dataManager, joinpoint);
			}
			return dataManager;
		} catch (Throwable throwable) {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (joinpoint == null) {
					joinpoint = Factory.makeJP(ajc$tjp_60, this, this);
				}
				aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
			}
			throw throwable;
		}
	}

    /**
     * Synchronized so only one object manager is ever built. Building it calls getDocbase, so the
     * first call may reach the server for both the server and the docbase.
     */
    @Override
	public synchronized PersistentObjectManager getObjectManager() throws DfException {
		JoinPoint joinpoint = null;
		try {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (joinpoint == null) {
					joinpoint = Factory.makeJP(ajc$tjp_61, this, this);
				}
				aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
			}
			if (m_objectManager == null) {
				m_objectManager = new PersistentObjectManager(this, getDocbase().getObjectFactory());
			}
			PersistentObjectManager objectManager = m_objectManager;
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (joinpoint == null) {
					joinpoint = Factory.makeJP(ajc$tjp_61, this, this);
				}
				aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(objectManager, joinpoint);
			}
			return objectManager;
		} catch (Throwable throwable) {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (joinpoint == null) {
					joinpoint = Factory.makeJP(ajc$tjp_61, this, this);
				}
				aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
			}
			throw throwable;
		}
	}

    /**
     * Never allocates. It returns null before the first allocation and may return this session
     * itself.
     */
    @Override
	public ISession getContentSessionIfOneIsAllocated() {
		JoinPoint joinpoint = null;
		try {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (joinpoint == null) {
					joinpoint = Factory.makeJP(ajc$tjp_62, this, this);
				}
				aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
			}
			ISession contentSession = m_contentSession;
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (joinpoint == null) {
					joinpoint = Factory.makeJP(ajc$tjp_62, this, this);
				}
				aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(contentSession, joinpoint);
			}
			return contentSession;
		} catch (Throwable throwable) {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (joinpoint == null) {
					joinpoint = Factory.makeJP(ajc$tjp_62, this, this);
				}
				aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
			}
			throw throwable;
		}
	}

	/**
	 * Picks the object manager that owns an id. A null id or a non-object id throws
	 * DfException.newBadIdException. Ids of this docbase go to this session's manager; any other
	 * docbase number goes to the manager of a related session, which is opened if needed.
	 */
	private PersistentObjectManager getObjectManager(final IDfId id) throws DfException {
		JoinPoint joinpoint = null;
		try {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (joinpoint == null) {
					joinpoint = Factory.makeJP(ajc$tjp_63, this, this, id);
				}
				aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
			}
			if (id == null) {
				throw DfException.newBadIdException(id);
			}
			if (!id.isObjectId()) {
				throw DfException.newBadIdException(id);
			}
			PersistentObjectManager persistentObjectManager;
			// Objects of another docbase are served by the related session's object manager
			if (getDocbase().getId() == id.getNumericDocbaseId()) {
				persistentObjectManager = getObjectManager();
			} else {
				persistentObjectManager = getRelatedSession(id).getObjectManager();
			}
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (joinpoint == null) {
					joinpoint = Factory.makeJP(ajc$tjp_63, this, this, id);
				}
				aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(persistentObjectManager, joinpoint);
			}
			return persistentObjectManager;
		} catch (Throwable throwable) {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (joinpoint == null) {
					joinpoint = Factory.makeJP(ajc$tjp_63, this, this, id);
				}
				aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
			}
			throw throwable;
		}
	}

	/**
	 * Allocates the content session once. When the connection's content connection is the
	 * connection itself, the field points to this session. Otherwise a new Session is opened on
	 * the content connection and this session holds one reference on it.
	 */
	private void establishContentSessionIfNeeded() throws DfException {
		JoinPoint joinpoint = null;
		try {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (joinpoint == null) {
					joinpoint = Factory.makeJP(ajc$tjp_64, this, this);
				}
				aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
			}
			if (m_contentSession == null) {
				IDocbaseConnection docbaseconnection = m_connection.getContentConnection();
				if (docbaseconnection != m_connection) {
					m_contentSession = new Session(docbaseconnection, m_loginInfo, m_sessionManager);
					// This reference keeps the separate content session from being disconnected
					// when other holders release theirs.
					m_contentSession.incrementReferenceCount();
				} else {
					m_contentSession = this;
				}
			}
			Object result = null;
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (joinpoint == null) {
					joinpoint = Factory.makeJP(ajc$tjp_64, this, this);
				}
				aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, joinpoint);
			}
		} catch (Throwable throwable) {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (joinpoint == null) {
					joinpoint = Factory.makeJP(ajc$tjp_64, this, this);
				}
				aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
			}
			throw throwable;
		}
	}

    /**
     * Allocates the content session if needed and then reports whether it is a different object
     * from this session.
     */
    @Override
	public boolean isSeparateContentSession() throws DfException {
		JoinPoint joinpoint = null;
		try {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (joinpoint == null) {
					joinpoint = Factory.makeJP(ajc$tjp_65, this, this);
				}
				aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
			}
			establishContentSessionIfNeeded();
			boolean flag = m_contentSession != this;
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				Object o = Conversions.booleanObject(flag);
				if (joinpoint == null) {
					joinpoint = Factory.makeJP(ajc$tjp_65, this, this);
				}
				aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(o, joinpoint);
			}
			return flag;
		} catch (Throwable throwable) {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (joinpoint == null) {
					joinpoint = Factory.makeJP(ajc$tjp_65, this, this);
				}
				aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
			}
			throw throwable;
		}
	}

    /**
     * Allocates the content session if needed and returns a new strong handle on it. apply
     * releases that handle through disconnect once it is done.
     */
    @Override
	public ISession getContentSession() throws DfException {
		JoinPoint joinpoint = null;
		try {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (joinpoint == null) {
					joinpoint = Factory.makeJP(ajc$tjp_66, this, this);
				}
				aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
			}
			establishContentSessionIfNeeded();
			ISession handle = m_contentSession.newStrongHandle();
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (joinpoint == null) {
					joinpoint = Factory.makeJP(ajc$tjp_66, this, this);
				}
				aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(handle, joinpoint);
			}
			return handle;
		} catch (Throwable throwable) {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (joinpoint == null) {
					joinpoint = Factory.makeJP(ajc$tjp_66, this, this);
				}
				aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
			}
			throw throwable;
		}
	}

	/**
	 * Join point parts for the qualification and path lookups that follow.
	 */
	private static JoinPoint.StaticPart ajc$tjp_78;
	private static JoinPoint.StaticPart ajc$tjp_79;
	private static JoinPoint.StaticPart ajc$tjp_80;
	private static JoinPoint.StaticPart ajc$tjp_81;
	private static JoinPoint.StaticPart ajc$tjp_82;
	private static JoinPoint.StaticPart ajc$tjp_83;
	private static JoinPoint.StaticPart ajc$tjp_84;
	private static JoinPoint.StaticPart ajc$tjp_85;
	private static JoinPoint.StaticPart ajc$tjp_86;
	private static JoinPoint.StaticPart ajc$tjp_87;

	/**
	 * Runs "select r_object_id from " plus qualification. For "dm_group where group_name = 'x'"
	 * that gives "select r_object_id from dm_group where group_name = 'x'". No row throws
	 * DfNoMatchException. With enforceUniqueness, a second row throws; otherwise only the first id
	 * is used. Deadlocks are retried only outside a transaction.
	 */
	public IDfId getIdByQualificationEx(String qualification, boolean enforceUniqueness) throws DfException {
		JoinPoint tjp = null;
		try {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (tjp == null)
					tjp = Factory.makeJP(ajc$tjp_78, this, this, qualification, Conversions.booleanObject(enforceUniqueness));
				aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(tjp);
			}
			if (qualification == null) {
				throw new NullPointerException("qualification");
			}
			String dql = ("select r_object_id from " + qualification);
			int deadlockCount = 0;
			IDfId tracee;
			try {
				for (;;) {
					try {
						// forUpdate and acquireReadQueryLock are both true, and the session's
						// batch hint is the batch size.
						ITypedDataIterator iter = query(dql, true, true);
						try {
							if (!iter.hasNext()) {
								throw new DfNoMatchException(qualification);
							}
							ITypedData row = iter.next();
							// Uniqueness is checked by asking for one more row. Rows past the
							// second are never read.
							if (enforceUniqueness && (iter.hasNext())) {
								throw DfException.newMultipleObjectsQualify(qualification, getDocbaseName());
							}
							tracee = row.getId("r_object_id");
						} finally {
							// The iterator is closed on every path, including the no-match and
							// multiple-match throws.
							iter.close();
						}
						break;
					} catch (DfDeadlockException e) {
						// Inside a transaction the count is not raised, and the next test rethrows
						// at once, so transactions are never retried here.
						if (!(isTransactionActive())) {
							deadlockCount++;
						}
						// Retry example with a maximum of 3: deadlocks on the first three attempts
						// raise the count to 1, 2 and 3 and are retried; a fourth deadlock raises
						// it to 4, which is above 3, and is rethrown. At most four queries run.
						if ((isTransactionActive()) || (deadlockCount > DfPreferences.getInstance().getSessionMaxDeadlockRetries())) {
							throw e;
						}
					} catch (DfObjectNotFoundException e) {
						throw e;
					} catch (DfException e) {
						// Any other DfException is wrapped with the DQL text.
						// DfObjectNotFoundException is caught first, so it passes through
						// unwrapped.
						throw DfException.newQueryFailException(dql, e);
					}
				}
			} finally {
				// Runs even when the last attempt failed, so an info message records that at least
				// one retry took place.
				if ((deadlockCount > 0))
					addMessage(0, "DM_SESSION_I_DEADLOCK_RETRY", null);
			}
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (tjp == null)
					tjp = Factory.makeJP(ajc$tjp_78, this, this, qualification, Conversions.booleanObject(enforceUniqueness));
				aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(tracee, tjp);
			}
			return tracee;
		} catch (Throwable localThrowable2) {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (tjp == null)
					tjp = Factory.makeJP(ajc$tjp_78, this, this, qualification, Conversions.booleanObject(enforceUniqueness));
				aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(localThrowable2, tjp);
			}
			throw localThrowable2;
		}
	}

	/**
	 * Finds an object by qualification and attaches the named extra interface through the object's
	 * own factory. A null interface name throws before any query. No match returns null.
	 */
	public IDfPersistentObject getObjectByQualificationWithInterface(String qualification, String extraInterfaceName) throws DfException {
		JoinPoint tjp = null;
		try {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (tjp == null)
					tjp = Factory.makeJP(ajc$tjp_79, this, this, qualification, extraInterfaceName);
				aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(tjp);
			}
			if (extraInterfaceName == null) {
				throw new NullPointerException("extraInterfaceName");
			}
			IPersistentObject obj = (IPersistentObject) getObjectByQualification(qualification);
			IPersistentObject tracee;
			if (obj != null) {
				tracee = obj.getObjectFactory().attachExtraInterface(obj, extraInterfaceName);
			} else {
				tracee = null;
			}
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (tjp == null)
					tjp = Factory.makeJP(ajc$tjp_79, this, this, qualification, extraInterfaceName);
				aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(tracee, tjp);
			}
			return tracee;
		} catch (Throwable localThrowable2) {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (tjp == null)
					tjp = Factory.makeJP(ajc$tjp_79, this, this, qualification, extraInterfaceName);
				aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(localThrowable2, tjp);
			}
			throw localThrowable2;
		}
	}

	/**
	 * Finds the mirror reference for masterId and fetches the mirror object it names. If that
	 * object no longer exists, the not-found error is turned into DfMissingReplicaException, which
	 * carries both ids.
	 */
	public IDfPersistentObject getReplicaForMaster(IDfId masterId) throws DfException {
		JoinPoint tjp = null;
		try {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (tjp == null)
					tjp = Factory.makeJP(ajc$tjp_80, this, this, masterId);
				aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(tjp);
			}
			IReference mr = ReferenceFinder.getForReplicaMasterId(masterId, this);
			IDfPersistentObject tracee;
			try {
				tracee = getObject(mr.getMirrorObjectId());
			} catch (DfObjectNotFoundException objNotFoundEx) {
				throw DfMissingReplicaException.newMissingReplicaException(mr.getMirrorObjectId(), masterId, objNotFoundEx);
			}
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (tjp == null)
					tjp = Factory.makeJP(ajc$tjp_80, this, this, masterId);
				aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(tracee, tjp);
			}
			return tracee;
		} catch (Throwable localThrowable2) {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (tjp == null)
					tjp = Factory.makeJP(ajc$tjp_80, this, this, masterId);
				aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(localThrowable2, tjp);
			}
			throw localThrowable2;
		}
	}

	/**
	 * Uniqueness is not enforced, and a not-found error, whether from the query or from the fetch,
	 * becomes a null result.
	 */
	public IDfPersistentObject getObjectByQualification(String qualification) throws DfException {
		JoinPoint tjp = null;
		try {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (tjp == null)
					tjp = Factory.makeJP(ajc$tjp_81, this, this, qualification);
				aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(tjp);
			}
			IDfPersistentObject tracee;
			try {
				tracee = getObjectByQualificationEx(qualification, false);
			} catch (DfObjectNotFoundException e) {
				tracee = null;
			}
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (tjp == null)
					tjp = Factory.makeJP(ajc$tjp_81, this, this, qualification);
				aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(tracee, tjp);
			}
			return tracee;
		} catch (Throwable localThrowable2) {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (tjp == null)
					tjp = Factory.makeJP(ajc$tjp_81, this, this, qualification);
				aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(localThrowable2, tjp);
			}
			throw localThrowable2;
		}
	}

	/**
	 * Finds the id by qualification and fetches the object. If the object has gone between the
	 * query and the fetch, the query runs again. The fifth not-found error is rethrown, so at most
	 * five query and fetch rounds happen.
	 */
	public IDfPersistentObject getObjectByQualificationEx(String qualification, boolean enforceUniqueness) throws DfException {
		JoinPoint tjp = null;
		try {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (tjp == null)
					tjp = Factory.makeJP(ajc$tjp_82, this, this, qualification, Conversions.booleanObject(enforceUniqueness));
				aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(tjp);
			}
			int tries = 0;
			// The object found by the query may be gone before it is fetched; query again a few times.
			while (true) {
				IDfId id = getIdByQualificationEx(qualification, enforceUniqueness);
				// The connection's message entries are saved before the fetch and restored after a
				// successful fetch, so messages raised by getObject do not reach the caller. After
				// a failed fetch they are not restored.
				List oldMsgEntries = getDocbaseConnection().saveMessageEntries();
				IDfPersistentObject tracee;
				try {
					tracee = getObject(id);
					getDocbaseConnection().restoreMessageEntries(oldMsgEntries);
				} catch (DfObjectNotFoundException e) {
					tries++;
					if (tries == 5)
						throw e;
					continue;
				}
				if (BaseTracingAspect.ajc$if_0()) {
					TracingAspect aspect = TracingAspect.aspectOf();
					if (tjp == null)
						tjp = Factory.makeJP(ajc$tjp_82, this, this, qualification, Conversions.booleanObject(enforceUniqueness));
					aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(tracee, tjp);
				}
				return tracee;
			}
		} catch (Throwable localThrowable2) {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (tjp == null)
					tjp = Factory.makeJP(ajc$tjp_82, this, this, qualification, Conversions.booleanObject(enforceUniqueness));
				aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(localThrowable2, tjp);
			}
			throw localThrowable2;
		}
	}

	/**
	 * Not-found becomes null. Other errors, such as a path that matches several objects when
	 * uniqueness is on, still propagate.
	 */
	public IDfPersistentObject getObjectByPath(String objectPath) throws DfException {
		JoinPoint tjp = null;
		try {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (tjp == null)
					tjp = Factory.makeJP(ajc$tjp_83, this, this, objectPath);
				aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(tjp);
			}
			IDfSysObject tracee;
			try {
				tracee = getObjectByPathEx(objectPath, false);
			} catch (DfObjectNotFoundException e) {
				tracee = null;
			}
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (tjp == null)
					tjp = Factory.makeJP(ajc$tjp_83, this, this, objectPath);
				aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(tracee, tjp);
			}
			return tracee;
		} catch (Throwable localThrowable2) {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (tjp == null)
					tjp = Factory.makeJP(ajc$tjp_83, this, this, objectPath);
				aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(localThrowable2, tjp);
			}
			throw localThrowable2;
		}
	}

	/**
	 * Splits the path at its last slash. "/Cabinet/Sub/doc.txt" becomes a query on
	 * folder('/Cabinet/Sub') with object_name 'doc.txt'. "/Cabinet", with the slash at position 0,
	 * and "doc", with no slash, are looked up as folder paths instead. Both parts are
	 * quote-escaped.
	 */
	public IDfSysObject getObjectByPathEx(String objectPath, boolean enforceUniqueness) throws DfException {
		JoinPoint tjp = null;
		try {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (tjp == null)
					tjp = Factory.makeJP(ajc$tjp_84, this, this, objectPath, Conversions.booleanObject(enforceUniqueness));
				aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(tjp);
			}
			if (objectPath == null) {
				throw new NullPointerException("objectPath");
			}
			int i = objectPath.lastIndexOf("/");
			IDfSysObject tracee;
			if (i > 0) {
				// The result is cast to IDfSysObject. The qualification is on dm_sysobject, so the
				// fetched object is expected to be one.
				tracee = (IDfSysObject) getObjectByQualificationEx(new StringBuffer(objectPath.length() + 64).append("dm_sysobject where folder ").append("('").append(DfUtil.escapeQuotedString(objectPath.substring(0, i))).append("')").append(" and object_name = '").append(DfUtil.escapeQuotedString(objectPath.substring(i + 1))).append('\'').toString(), enforceUniqueness);
			} else {
				tracee = getFolderByPathEx(objectPath, enforceUniqueness);
			}
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (tjp == null)
					tjp = Factory.makeJP(ajc$tjp_84, this, this, objectPath, Conversions.booleanObject(enforceUniqueness));
				aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(tracee, tjp);
			}
			return tracee;
		} catch (Throwable localThrowable2) {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (tjp == null)
					tjp = Factory.makeJP(ajc$tjp_84, this, this, objectPath, Conversions.booleanObject(enforceUniqueness));
				aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(localThrowable2, tjp);
			}
			throw localThrowable2;
		}
	}

	/**
	 * Not-found becomes null, with uniqueness off.
	 */
	public IDfFolder getFolderByPath(String folderPath) throws DfException {
		JoinPoint tjp = null;
		try {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (tjp == null)
					tjp = Factory.makeJP(ajc$tjp_85, this, this, folderPath);
				aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(tjp);
			}
			IDfFolder tracee;
			try {
				tracee = getFolderByPathEx(folderPath, false);
			} catch (DfObjectNotFoundException e) {
				tracee = null;
			}
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (tjp == null)
					tjp = Factory.makeJP(ajc$tjp_85, this, this, folderPath);
				aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(tracee, tjp);
			}
			return tracee;
		} catch (Throwable localThrowable2) {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (tjp == null)
					tjp = Factory.makeJP(ajc$tjp_85, this, this, folderPath);
				aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(localThrowable2, tjp);
			}
			throw localThrowable2;
		}
	}

	/**
	 * Matches a folder when any value of its repeating r_folder_path equals the path exactly, so a
	 * folder linked under several paths is found by any of them.
	 */
	public IDfFolder getFolderByPathEx(String folderPath, boolean enforceUniqueness) throws DfException {
		JoinPoint tjp = null;
		try {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (tjp == null)
					tjp = Factory.makeJP(ajc$tjp_86, this, this, folderPath, Conversions.booleanObject(enforceUniqueness));
				aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(tjp);
			}
			if (folderPath == null) {
				throw new NullPointerException("folderPath");
			}
			IDfFolder tracee = (IDfFolder) getObjectByQualificationEx(new StringBuffer(folderPath.length() + 64).append("dm_folder where any r_folder_path = '").append(DfUtil.escapeQuotedString(folderPath)).append('\'').toString(), enforceUniqueness);
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (tjp == null)
					tjp = Factory.makeJP(ajc$tjp_86, this, this, folderPath, Conversions.booleanObject(enforceUniqueness));
				aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(tracee, tjp);
			}
			return tracee;
		} catch (Throwable localThrowable2) {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (tjp == null)
					tjp = Factory.makeJP(ajc$tjp_86, this, this, folderPath, Conversions.booleanObject(enforceUniqueness));
				aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(localThrowable2, tjp);
			}
			throw localThrowable2;
		}
	}

	/**
	 * Accepts an object id string or a folder path. For an id, an object that is not a folder and
	 * a missing object both become DfIdNotFoundException. For a path, a miss becomes
	 * DfPathNotFoundException.
	 */
	public IDfFolder getFolderBySpecification(String folderSpec) throws DfException {
		JoinPoint tjp = null;
		try {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (tjp == null)
					tjp = Factory.makeJP(ajc$tjp_87, this, this, folderSpec);
				aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(tjp);
			}
			IDfFolder tracee;
			// The choice is made on the string's form alone. A path that happens to look like an
			// object id is treated as an id.
			if (DfId.isObjectId(folderSpec)) {
				IDfId id = new DfId(folderSpec);
				try {
					tracee = (IDfFolder) getObject(id);
				} catch (ClassCastException e) {
					throw new DfIdNotFoundException(id, e);
				} catch (DfObjectNotFoundException e) {
					throw new DfIdNotFoundException(id, e.getCause());
				}
			} else {
				IDfFolder folder = getFolderByPath(folderSpec);
				if (folder == null) {
					throw new DfPathNotFoundException(folderSpec, "Folder");
				}
				tracee = folder;
			}
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (tjp == null)
					tjp = Factory.makeJP(ajc$tjp_87, this, this, folderSpec);
				aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(tracee, tjp);
			}
			return tracee;
		} catch (Throwable localThrowable2) {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (tjp == null)
					tjp = Factory.makeJP(ajc$tjp_87, this, this, folderSpec);
				aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(localThrowable2, tjp);
			}
			throw localThrowable2;
		}
	}

    /**
     * Join point parts for the query, flush and type lookups that follow.
     */
    private static JoinPoint.StaticPart ajc$tjp_88;

    private static JoinPoint.StaticPart ajc$tjp_89;

    private static JoinPoint.StaticPart ajc$tjp_90;

    private static JoinPoint.StaticPart ajc$tjp_91;

    private static JoinPoint.StaticPart ajc$tjp_92;

    private static JoinPoint.StaticPart ajc$tjp_93;

    private static JoinPoint.StaticPart ajc$tjp_94;

    private static JoinPoint.StaticPart ajc$tjp_95;

    private static JoinPoint.StaticPart ajc$tjp_96;

    private static JoinPoint.StaticPart ajc$tjp_97;

    private static JoinPoint.StaticPart ajc$tjp_98;


    /**
     * The object manager materialises the whole result list before the enumeration is built, so
     * the query is finished when this method returns.
     */
    @Override
    public IDfEnumeration getObjectsByQuery(String dql, String optionalTypeName)
            throws DfException {
        IDfEnumeration returnIDfEnumeration = null;
        JoinPoint tjp = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                if (tjp == null) {
                    tjp = Factory.makeJP(ajc$tjp_88, this, this, dql, optionalTypeName);
                }
                TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(tjp);
            }
            List objs = getObjectManager().getObjectsByQuery(dql, optionalTypeName);
            returnIDfEnumeration = new DfClientX().getEnumerationFromIterator(objs.iterator());
            if (BaseTracingAspect.ajc$if_0()) {
                if (tjp == null) {
                    tjp = Factory.makeJP(ajc$tjp_88, this, this, dql, optionalTypeName);
                }
                TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returnIDfEnumeration, tjp);
            }
            return returnIDfEnumeration;
        } catch (Throwable t) {
            if (BaseTracingAspect.ajc$if_0()) {
                if (tjp == null) {
                    tjp = Factory.makeJP(ajc$tjp_88, this, this, dql, optionalTypeName);
                }
                TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t, tjp);
            }
            throw t;
        }

    }

    /**
     * Delegates with resetChangeBit and includeSubtypes both false. Those flags matter only for
     * registrycache.
     */
    @Override
    public void flush(String flushType, String cacheKey)
            throws DfException {
        JoinPoint tjp = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                if (tjp == null) {
                    tjp = Factory.makeJP(ajc$tjp_89, this, this, flushType, cacheKey);
                }
                TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(tjp);
            }
            flushEx(flushType, cacheKey, false,
                    false);
            if (BaseTracingAspect.ajc$if_0()) {
                if (tjp == null) {
                    tjp = Factory.makeJP(ajc$tjp_89, this, this, flushType, cacheKey);
                }
                TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, tjp);
            }
        } catch (Throwable t) {
            if (BaseTracingAspect.ajc$if_0()) {
                if (tjp == null) {
                    tjp = Factory.makeJP(ajc$tjp_89, this, this, flushType, cacheKey);
                }
                TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t, tjp);
            }
            throw t;
        }

    }

    /**
     * Dispatches on flushType, case-insensitively. aclcache and groupcache go to the server's
     * session cache. ddcache needs a key naming an existing type and flushes both the type and the
     * validation data. querycache flushes the persistent query cache. registrycache needs a key.
     * Any other name throws a bad-argument exception.
     */
    @Override
    public void flushEx(String flushType, String cacheKey,
                        boolean resetChangeBit,
                        boolean includeSubtypes)
            throws DfException {
        JoinPoint tjp = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                if (tjp == null) {
                    tjp = Factory.makeJP(ajc$tjp_90, this, this, new Object[]{flushType, cacheKey, Conversions.booleanObject(resetChangeBit), Conversions.booleanObject(includeSubtypes)});
                }
                TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(tjp);
            }
            if (flushType == null) {
                throw new NullPointerException("flushType");
            } else if (flushType.equalsIgnoreCase("aclcache")) {
                getDocbaseApi().flushSessionCache(flushType);
            } else if (flushType.equalsIgnoreCase("ddcache")) {
                // An empty or null key is rejected before the type lookup, so ddcache with ""
                // throws the no-key exception, not the bad-key one.
                if (StringUtil.isEmptyOrNull(cacheKey)) {
                    throw DfException.newFlushDDCacheNoKeyException();
                } else if (getDocbase().getTypeManager().getType(cacheKey, this) == null) {
                    throw DfException.newFlushDDCacheBadKeyException(cacheKey);
                } else {
                    getDocbase().getTypeManager().flush(cacheKey);
                    // Validation data is flushed after the type, so the next validation reads the
                    // refreshed type.
                    getValidationManager().flush(cacheKey);
                }
            } else if (flushType.equalsIgnoreCase("groupcache")) {
                getDocbaseApi().flushSessionCache(flushType);
            } else if (flushType.equalsIgnoreCase("persistentobjcache") || flushType.equalsIgnoreCase("persistentcache")) {
                // accepted, but nothing is flushed for these cache types
            } else if (flushType.equalsIgnoreCase("querycache") || flushType.equalsIgnoreCase("persistentcache")) {
                PersistentQueryMgr.getInstance().flush(this);
            } else if (flushType.equalsIgnoreCase("registrycache")) {
                if (StringUtil.isEmptyOrNull(cacheKey)) {
                    throw DfException.newFlushRegistryCacheNoKeyException();
                } else {
                    // Only registrycache passes on resetChangeBit and includeSubtypes.
                    getDocbaseApi().flushRegistryCache(cacheKey, resetChangeBit, includeSubtypes);
                }
            } else {
                throw DfException.newBadFlushArgException(flushType);
            }
            if (BaseTracingAspect.ajc$if_0()) {
                if (tjp == null) {
                    tjp = Factory.makeJP(ajc$tjp_90, this, this, new Object[]{flushType, cacheKey, Conversions.booleanObject(resetChangeBit), Conversions.booleanObject(includeSubtypes)});
                }
                TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, tjp);
            }
        } catch (Throwable t) {
            if (BaseTracingAspect.ajc$if_0()) {
                if (tjp == null) {
                    tjp = Factory.makeJP(ajc$tjp_90, this, this, new Object[]{flushType, cacheKey, Conversions.booleanObject(resetChangeBit), Conversions.booleanObject(includeSubtypes)});
                }
                TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t, tjp);
            }
            throw t;
        }

    }

    /**
     * Flushes the client object cache first, then the server's sysobject cache, with the same
     * discard flag. With true, unsaved changes held in cached objects are dropped.
     */
    @Override
    public void flushCache(boolean discardDirtyObjects)
            throws DfException {
        JoinPoint tjp = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                if (tjp == null) {
                    tjp = Factory.makeJP(ajc$tjp_91, this, this, Conversions.booleanObject(discardDirtyObjects));
                }
                TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(tjp);
            }
            getObjectManager().flush(discardDirtyObjects, true);
            getDocbaseApi().sysObjFlushCache(discardDirtyObjects, null);
            if (BaseTracingAspect.ajc$if_0()) {
                if (tjp == null) {
                    tjp = Factory.makeJP(ajc$tjp_91, this, this, Conversions.booleanObject(discardDirtyObjects));
                }
                TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, tjp);
            }
        } catch (Throwable t) {
            if (BaseTracingAspect.ajc$if_0()) {
                if (tjp == null) {
                    tjp = Factory.makeJP(ajc$tjp_91, this, this, Conversions.booleanObject(discardDirtyObjects));
                }
                TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t, tjp);
            }
            throw t;
        }

    }

    /**
     * Only "user", in any case, is accepted. An empty name and any other name throw different
     * exceptions before the server is called.
     */
    @Override
    public void flushGlobalCache(String cacheName)
            throws DfException {
        JoinPoint tjp = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                if (tjp == null) {
                    tjp = Factory.makeJP(ajc$tjp_92, this, this, cacheName);
                }
                TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(tjp);
            }
            if (StringUtil.isEmptyOrNull(cacheName)) {
                throw DfException.newNoCacheNameException();
            } else if (!cacheName.equalsIgnoreCase("user")) {
                throw DfException.newWrongCacheNameException(cacheName);
            }
            getDocbaseApi().sysObjFlushGlobalCache(cacheName);
            if (BaseTracingAspect.ajc$if_0()) {
                if (tjp == null) {
                    tjp = Factory.makeJP(ajc$tjp_92, this, this, cacheName);
                }
                TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, tjp);
            }
        } catch (Throwable t) {
            if (BaseTracingAspect.ajc$if_0()) {
                if (tjp == null) {
                    tjp = Factory.makeJP(ajc$tjp_92, this, this, cacheName);
                }
                TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t, tjp);
            }
            throw t;
        }

    }

    /**
     * Finds an ACL by owner and name. A null domain means "dm_dbo". For domain "alice" and name
     * "acl1" the qualification is "dm_acl where owner_name = 'alice' and object_name = 'acl1'". A
     * null aclName throws NullPointerException when the buffer is sized. No match returns null.
     */
    @Override
    public IDfACL getACL(String aclDomain, String aclName)
            throws DfException {
        IDfACL returnIDfACL = null;
        // the join point records the arguments as passed, before the domain default is applied
        String domainArg = aclDomain;
        JoinPoint tjp = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                if (tjp == null) {
                    tjp = Factory.makeJP(ajc$tjp_93, this, this, domainArg, aclName);
                }
                TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(tjp);
            }
            if (aclDomain == null) {
                aclDomain = "dm_dbo";
            }
            StringBuffer qual = new StringBuffer(aclDomain.length() + aclName.length() + 64);
            qual.append("dm_acl where owner_name = '");
            qual.append(DfUtil.escapeQuotedString(aclDomain));
            qual.append("' and object_name = '");
            qual.append(DfUtil.escapeQuotedString(aclName));
            qual.append('\'');
            returnIDfACL = (IDfACL) getObjectByQualification(qual.toString());
            if (BaseTracingAspect.ajc$if_0()) {
                if (tjp == null) {
                    tjp = Factory.makeJP(ajc$tjp_93, this, this, domainArg, aclName);
                }
                TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returnIDfACL, tjp);
            }
            return returnIDfACL;
        } catch (Throwable t) {
            if (BaseTracingAspect.ajc$if_0()) {
                if (tjp == null) {
                    tjp = Factory.makeJP(ajc$tjp_93, this, this, domainArg, aclName);
                }
                TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t, tjp);
            }
            throw t;
        }

    }

    /**
     * Delegates to the docbase's format manager, which receives this session for any server
     * access.
     */
    @Override
    public IDfFormat getFormat(String formatName)
            throws DfException {
        IDfFormat returnIDfFormat = null;
        JoinPoint tjp = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                if (tjp == null) {
                    tjp = Factory.makeJP(ajc$tjp_94, this, this, formatName);
                }
                TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(tjp);
            }
            returnIDfFormat = getDocbase().getFormatManager().getFormat(formatName, this);
            if (BaseTracingAspect.ajc$if_0()) {
                if (tjp == null) {
                    tjp = Factory.makeJP(ajc$tjp_94, this, this, formatName);
                }
                TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returnIDfFormat, tjp);
            }
            return returnIDfFormat;
        } catch (Throwable t) {
            if (BaseTracingAspect.ajc$if_0()) {
                if (tjp == null) {
                    tjp = Factory.makeJP(ajc$tjp_94, this, this, formatName);
                }
                TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t, tjp);
            }
            throw t;
        }

    }

    /**
     * Delegates to the docbase's type manager. flushEx's ddcache check relies on this lookup
     * returning null for unknown types.
     */
    @Override
    public IDfType getType(String typeName)
            throws DfException {
        IDfType returnIDfType = null;
        JoinPoint tjp = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                if (tjp == null) {
                    tjp = Factory.makeJP(ajc$tjp_95, this, this, typeName);
                }
                TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(tjp);
            }
            returnIDfType = getDocbase().getTypeManager().getType(typeName, this);
            if (BaseTracingAspect.ajc$if_0()) {
                if (tjp == null) {
                    tjp = Factory.makeJP(ajc$tjp_95, this, this, typeName);
                }
                TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returnIDfType, tjp);
            }
            return returnIDfType;
        } catch (Throwable t) {
            if (BaseTracingAspect.ajc$if_0()) {
                if (tjp == null) {
                    tjp = Factory.makeJP(ajc$tjp_95, this, this, typeName);
                }
                TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t, tjp);
            }
            throw t;
        }

    }

    /**
     * Adds the session_locale from the session config, so the description is localised for this
     * session.
     */
    @Override
    public IDfTypedObject getTypeDescription(String typeName, String attribute,
                                             IDfId policyId,
                                             String state)
            throws DfException {
        IDfTypedObject returnIDfTypedObject = null;
        JoinPoint tjp = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                if (tjp == null) {
                    tjp = Factory.makeJP(ajc$tjp_96, this, this, new Object[]{typeName, attribute, policyId, state});
                }
                TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(tjp);
            }
            returnIDfTypedObject = getDocbase().getTypeManager().getTypeDescription(this, typeName, attribute, getSessionConfig().getString("session_locale"), policyId, state);
            if (BaseTracingAspect.ajc$if_0()) {
                if (tjp == null) {
                    tjp = Factory.makeJP(ajc$tjp_96, this, this, new Object[]{typeName, attribute, policyId, state});
                }
                TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returnIDfTypedObject, tjp);
            }
            return returnIDfTypedObject;
        } catch (Throwable t) {
            if (BaseTracingAspect.ajc$if_0()) {
                if (tjp == null) {
                    tjp = Factory.makeJP(ajc$tjp_96, this, this, new Object[]{typeName, attribute, policyId, state});
                }
                TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t, tjp);
            }
            throw t;
        }

    }

    /**
     * The type manager takes codeObjId as its last argument, not its first, and also receives the
     * session locale.
     */
    @Override
    public IDfValidationModule getValidationModule(IDfId codeObjId, String typeName,
                                                   IDfId policyId,
                                                   String state)
            throws DfException {
        IDfValidationModule returnIDfValidationModule = null;
        JoinPoint tjp = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                if (tjp == null) {
                    tjp = Factory.makeJP(ajc$tjp_97, this, this, new Object[]{codeObjId, typeName, policyId, state});
                }
                TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(tjp);
            }
            returnIDfValidationModule = getDocbase().getTypeManager().getValidationModule(this, typeName, getSessionConfig().getString("session_locale"), policyId, state, codeObjId);
            if (BaseTracingAspect.ajc$if_0()) {
                if (tjp == null) {
                    tjp = Factory.makeJP(ajc$tjp_97, this, this, new Object[]{codeObjId, typeName, policyId, state});
                }
                TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returnIDfValidationModule, tjp);
            }
            return returnIDfValidationModule;
        } catch (Throwable t) {
            if (BaseTracingAspect.ajc$if_0()) {
                if (tjp == null) {
                    tjp = Factory.makeJP(ajc$tjp_97, this, this, new Object[]{codeObjId, typeName, policyId, state});
                }
                TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t, tjp);
            }
            throw t;
        }

    }

    /**
     * A null groupName throws NullPointerException when the buffer is sized. No matching group
     * returns null.
     */
    @Override
    public IDfGroup getGroup(String groupName)
            throws DfException {
        IDfGroup returnIDfGroup = null;
        JoinPoint tjp = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                if (tjp == null) {
                    tjp = Factory.makeJP(ajc$tjp_98, this, this, groupName);
                }
                TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(tjp);
            }
            StringBuffer qual = new StringBuffer(groupName.length() + 64);
            qual.append("dm_group where group_name = '");
            qual.append(DfUtil.escapeQuotedString(groupName));
            qual.append('\'');
            returnIDfGroup = (IDfGroup) getObjectByQualification(qual.toString());
            if (BaseTracingAspect.ajc$if_0()) {
                if (tjp == null) {
                    tjp = Factory.makeJP(ajc$tjp_98, this, this, groupName);
                }
                TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returnIDfGroup, tjp);
            }
            return returnIDfGroup;
        } catch (Throwable t) {
            if (BaseTracingAspect.ajc$if_0()) {
                if (tjp == null) {
                    tjp = Factory.makeJP(ajc$tjp_98, this, this, groupName);
                }
                TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t, tjp);
            }
            throw t;
        }

    }

    /**
     * An empty or null name, or the login user's own name, is served from m_currentUser once that
     * has been fetched. Otherwise the user is queried. The first fetched user whose name equals
     * the login name is kept for later calls, and resetState does not clear it.
     */
    public IDfUser getUser(String userName) throws DfException
    {
        IDfUser user;
        if(m_currentUser != null && (StringUtil.isEmptyOrNull(userName) || userName.equals(getLoginUserName())))
        {
            user = m_currentUser;
        } else
        {
            StringBuilder qualification = new StringBuilder();
            qualification.append("dm_user where user_name = '");
            if(StringUtil.isEmptyOrNull(userName))
                qualification.append(DfUtil.escapeQuotedString(getLoginUserName()));
            else
                qualification.append(DfUtil.escapeQuotedString(userName));
            qualification.append('\'');
            user = (IDfUser)getObjectByQualification(qualification.toString());
            // Remember the session's own user the first time it is fetched
            if(user != null && m_currentUser == null && user.getUserName().equals(getLoginUserName()))
                m_currentUser = user;
        }
        return user;
    }

    /**
     * An empty OS name falls back to the login user. The domain condition is added only when a
     * domain is given, so a name shared across domains may match several users, and
     * getObjectByQualification then takes the first.
     */
    public IDfUser getUserByOSName(String userOSName, String userOSDomain)
        throws DfException
    {
        if(userOSName == null || userOSName.length() == 0)
            return getUser(null);
        int allocationSize = userOSName.length() + 64;
        StringBuffer qualification = new StringBuffer(allocationSize);
        qualification.append("dm_user where user_os_name = '");
        qualification.append(DfUtil.escapeQuotedString(userOSName));
        qualification.append('\'');
        if(userOSDomain != null && userOSDomain.length() > 0)
        {
            qualification.append(" and user_os_domain = '");
            qualification.append(DfUtil.escapeQuotedString(userOSDomain));
            qualification.append('\'');
        }
        return (IDfUser)getObjectByQualification(qualification.toString());
    }

    /**
     * Same pattern as getUserByOSName, on the login name and login domain.
     */
    public IDfUser getUserByLoginName(String userLoginName, String userLoginDomain)
        throws DfException
    {
        if(userLoginName == null || userLoginName.length() == 0)
            return getUser(null);
        int allocationSize = userLoginName.length() + 64;
        StringBuffer qualification = new StringBuffer(allocationSize);
        qualification.append("dm_user where user_login_name = '");
        qualification.append(DfUtil.escapeQuotedString(userLoginName));
        qualification.append('\'');
        if(userLoginDomain != null && userLoginDomain.length() > 0)
        {
            qualification.append(" and user_login_domain = '");
            qualification.append(DfUtil.escapeQuotedString(userLoginDomain));
            qualification.append('\'');
        }
        return (IDfUser)getObjectByQualification(qualification.toString());
    }

    /**
     * Defaults: the login user, no scope, timeout 0, single use, and no server name.
     */
    public String getLoginTicket()
        throws DfException
    {
        return getLoginTicketEx(null, null, 0, true, null);
    }

    public String getLoginTicketForUser(String userName)
    	throws DfException
    {
    	return(getLoginTicketEx(userName, null, 0, true, null));
    }

    /**
     * Empty strings become null first, so an empty scope is treated as no scope and is not
     * validated. Only docbase, server and global, in any case, pass; any other scope throws
     * IllegalArgumentException.
     */
    public String getLoginTicketEx(String userName, String scope, int timeout, boolean singleUse, String serverName)
    	throws DfException
    {
        userName = StringUtil.emptyToNull(userName);
        serverName = StringUtil.emptyToNull(serverName);
        scope = StringUtil.emptyToNull(scope);
        if(scope != null && !isValidLoginTicketScope(scope))
            throw new IllegalArgumentException("Invalid login ticket scope");

        return(getDocbaseApi().getLogin(userName, scope, timeout, singleUse, serverName));
    }


    /**
     * The comparison ignores case, so "Global" is accepted.
     */
    private static boolean isValidLoginTicketScope(String scope)
    {
        return (scope.equalsIgnoreCase("docbase") || scope.equalsIgnoreCase("server") || scope.equalsIgnoreCase("global"));
    }

    /**
     * Read from the session config, which is built on first use.
     */
    public String getAliasSet()
        throws DfException
    {
        return ((SessionConfig)getSessionConfig()).getAliasSet();
    }

    public void setAliasSet(String name)
        throws DfException
    {
        ((SessionConfig)getSessionConfig()).setAliasSet(name);
    }

    /**
     * A null alias throws. A null or null-valued id resolves at docbase level using the session's
     * alias set. Otherwise the object must support alias resolution; if it does not, an
     * invalid-type exception names its type and dm_sysobject.
     */
    public String resolveAlias(IDfId objectId, String scopeAlias)
        throws DfException
    {
        if (scopeAlias == null)
            throw new NullPointerException("scopeAlias");
        if (objectId == null || objectId.isNull()) {
            return getDocbaseApi().aliasSetResolveAlias(null, scopeAlias, getAliasSet());
        } else {
            IDfPersistentObject object = getObject(objectId);
            if (!(object instanceof IAliasResolution)) {
                throw DfException.newInvalidTypeException(object.getType().getName(), objectId, "dm_sysobject");
            }
            return ((IAliasResolution)object).resolveAlias(scopeAlias);
        }
    }

    /**
     * All message handling is delegated to the connection, which owns the message list.
     */
    public String getMessage(int severityLevel)
        throws DfException
    {
        return m_connection.getMessage(severityLevel);
    }

    public void addMessage(int severity, String message, Object arguments[])
    {
        m_connection.addMessage(severity, message, arguments);
    }

    public DfException getExceptionsForAllMessages(int severity)
    {
        return m_connection.getExceptionForAllMessages(severity);
    }

     /**
      * Returns null both when nothing was ever set and when the collection has since been garbage
      * collected.
      */
     public synchronized IDfCollection getLastCollection()
        throws DfException
    {
        return m_lastCollection == null ? null : m_lastCollection.get();
    }

     /**
      * Synchronized with getLastCollection. Passing null stores a reference to null, so the next
      * get returns null.
      */
     public synchronized void setLastCollection(IDfCollection collection)
    {
        m_lastCollection = new WeakReference<>(collection);
    }

     /**
      * Zero and negative values throw IllegalArgumentException. The write is not synchronized, and
      * only queries started later use the new size.
      */
     public void setBatchHint(int batchHint)
    {
        if(batchHint <= 0)
            throw new IllegalArgumentException();
        m_batchHintSize = batchHint;
    }

     /**
      * Runs a server method on an object, or with no object. "NULL" and null both mean the null
      * id; any other string must be a valid object id. When names are given, the type and value
      * lists must be present and of the same length. Some methods are refused when content goes
      * through a separate session, and GET_PATH and CAN_FETCH run on the content session.
      */
     public IDfCollection apply(String objectIdString, String methodName, IDfList argumentNames, IDfList argumentDataTypes, IDfList argumentValues)
        throws DfException
    {
        if("NULL".equals(objectIdString))
            objectIdString = null;
        IDfId objectId = new DfId(objectIdString);
        // A string that is neither an object id nor the null id, for example "abc", throws
        // IllegalArgumentException naming the string.
        if(!objectId.isObjectId() && !objectId.isNull())
            throw new IllegalArgumentException("Invalid object identifer specified: " + objectIdString);
        if(methodName == null)
            throw new NullPointerException("methodName");
        if(argumentNames != null && argumentNames.getCount() > 0)
        {
            if(argumentDataTypes == null)
                throw new NullPointerException("argumentDataTypes");
            if(argumentDataTypes.getCount() != argumentNames.getCount())
                throw new IllegalArgumentException("number of data types doesn't match number of arguments");
            if(argumentValues == null)
                throw new NullPointerException("argumentValues");
            if(argumentValues.getCount() != argumentNames.getCount())
                throw new IllegalArgumentException("number of values doesn't match number of arguments");
        }
        // The refusal is tested only for the methods listed in
        // methodCantTolerateSeparateContentSession. Checking it allocates the content session as a
        // side effect.
        if(methodCantTolerateSeparateContentSession(methodName) && isSeparateContentSession())
            throw DfException.newCantApplyException(methodName);
        ISession applySession = null;
        if(methodRequiresContentSession(methodName))
            applySession = getContentSession();
        else
            applySession = this;
        IDfCollection collection;
        try
        {
            ITypedData args = convertApplyArguments(argumentNames, argumentDataTypes, argumentValues);
            // The result rows are wrapped in a collection bound to the session that ran the
            // method, which may be the content session.
            collection = TypedDataCollection.newInstance(applySession.getDocbaseApi().parameterizedApply(methodName, objectId, args, false), applySession);
        }
        finally
        {
            // The content session handle is released even when the apply fails. The same method
            // name test decides both getting and releasing it.
            if(methodRequiresContentSession(methodName))
                applySession.disconnect();
        }
        return collection;
    }

    /**
     * Exact, case-sensitive match on the seven method names. Lower-case names are not refused.
     */
    private static boolean methodCantTolerateSeparateContentSession(String methodName)
    {
        return methodName.equals("DESTROY_CONTENT") || methodName.equals("DROP_REPLICA") || methodName.equals("IMPORT_REPLICA") || methodName.equals("PURGE_CONTENT") || methodName.equals("SET_STORAGE_STATE") || methodName.equals("REPLICATE") || methodName.equals("RESTORE_CONTENT");
    }

    /**
     * Exact, case-sensitive match. Only GET_PATH and CAN_FETCH run on the content session.
     */
    private static boolean methodRequiresContentSession(String methodName)
    {
        return methodName.equals("GET_PATH") || methodName.equals("CAN_FETCH");
    }

    /**
     * Converts parallel lists into typed arguments using one letter per argument: S, I, B, D or T,
     * in any case. For example, names [COUNT], types ["i"] and values ["42"] give the int COUNT =
     * 42. String values are unquoted first. Any other letter throws. Empty names give an empty
     * argument set.
     */
    private static ITypedData convertApplyArguments(IDfList names, IDfList dataTypes, IDfList values)
        throws DfException
    {
        if(names == null || names.getCount() == 0)
            return new DynamicallyTypedData();
        assert dataTypes != null && dataTypes.getCount() == names.getCount();
        assert values != null && values.getCount() == names.getCount();
        ITypedData applyArgs = new DynamicallyTypedData();
        int nargs = names.getCount();
        for(int i = 0; i < nargs; i++)
        {
            String argName = names.getString(i);
            String sValue = values.getString(i);
            String sDTypeLiteral = dataTypes.getString(i);
            if(sDTypeLiteral.equalsIgnoreCase("S"))
            {
                // fromQuotedString strips the quoting, so a value passed as a quoted literal
                // arrives as plain text.
                sValue = DfUtil.fromQuotedString(sValue);
                applyArgs.appendString(argName, DataConverter.convertToString(sValue));
            }
            else
            if(sDTypeLiteral.equalsIgnoreCase("I"))
                applyArgs.appendInt(argName, DataConverter.convertToInt(sValue));
            else
            if(sDTypeLiteral.equalsIgnoreCase("B"))
                applyArgs.appendBoolean(argName, DataConverter.convertToBoolean(sValue));
            else
            if(sDTypeLiteral.equalsIgnoreCase("D"))
                applyArgs.appendDouble(argName, DataConverter.convertToDouble(sValue));
            else
            if(sDTypeLiteral.equalsIgnoreCase("T"))
                applyArgs.appendTime(argName, DataConverter.convertToTime(sValue));
            else
                throw new IllegalArgumentException("Invalid data type for apply argument: " + sDTypeLiteral);
        }

        return applyArgs;
    }

     /**
      * "table", in any case, chooses describeTable. Any other type, including null, describes an
      * object type. An empty or null objType throws before either runs.
      */
     public String describe(String type, String objType)
        throws DfException
    {
        if(objType == null || objType.length() == 0)
            throw new IllegalArgumentException("objType");
        return type == null || !type.equalsIgnoreCase("table") ? describeType(objType) : describeTable(objType);
    }
    private static JoinPoint.StaticPart ajc$tjp_120;
    private static JoinPoint.StaticPart ajc$tjp_121;
    private static JoinPoint.StaticPart ajc$tjp_122;
    private static JoinPoint.StaticPart ajc$tjp_123;
    private static JoinPoint.StaticPart ajc$tjp_124;
    private static JoinPoint.StaticPart ajc$tjp_125;
    private static JoinPoint.StaticPart ajc$tjp_126;
    private static JoinPoint.StaticPart ajc$tjp_127;

    /**
     * Builds a text description of a registered table from its dm_registered object: a header with
     * owner.table and the column count, then one line per column with its name padded or cut to 32
     * characters, a type label padded to 10 characters, and KEYED where is_key is set.
     */
    private String describeTable(String objType) throws DfException
    {
        String objTypeArg = objType;
        JoinPoint point = null;
        try
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_120, this, this, objTypeArg);
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            StringBuffer output = new StringBuffer();
            String lineSep = System.getProperty("line.separator");
            // Owner parsing examples: "dm_x" has no dot, so the owner is null. "bob.t" gives owner
            // bob and table t. ".t" gives table t with no owner. "bob." throws a bad-argument
            // exception.
            int dot = objType.indexOf(".");
            String owner = null;
            String tableName;
            if (dot == -1)
            {
                tableName = objType;
            }
            else
            {
                if (dot == objType.length() - 1)
                    throw new DfException("DFC_METHOD_BAD_ARGUMENT_VALUE", new Object[] {"objType", objType});
                if (dot == 0)
                {
                    tableName = objType.substring(dot + 1);
                }
                else
                {
                    owner = objType.substring(0, dot);
                    tableName = objType.substring(dot + 1);
                }
            }
            // && binds tighter than ||. The docbase table owner replaces the owner when no owner
            // was given and the table starts with "dm", in any case, or when the owner is dm_dbo,
            // in any case.
            if (owner == null && tableName.toLowerCase().startsWith("dm")
                    || owner != null && owner.equalsIgnoreCase("dm_dbo"))
            {
                owner = getDocbaseApi().getDbTableOwner();
            }
            // Any other unowned name gets the owner "user". For example, ".foo" is looked up as
            // user.foo.
            if (owner == null)
                owner = "user";
            // single quotes are doubled so the names stay inside the DQL string literals
            String qual = "dm_registered where table_owner = '" + owner.replace("'", "''")
                    + "' and table_name = '" + tableName.replace("'", "''") + "'";
            IDfSysObject sObj = (IDfSysObject) getObjectByQualification(qual);
            if (sObj == null)
                throw new DfException("DM_API_E_NO_MATCH", new Object[] {
                    "dm_registered where table_owner = '" + owner + "' and table_name = '" + objType + "'"
                });
            output.append("Table Name:\t");
            output.append(owner);
            output.append(".");
            output.append(tableName);
            output.append(lineSep);
            output.append(lineSep);
            int columnCount = sObj.getInt("column_count");
            output.append("Columns:\t");
            output.append(columnCount);
            output.append(lineSep);
            output.append(lineSep);
            for (int i = 0; i < columnCount; i++)
            {
                String columnName = sObj.getRepeatingString("column_name", i);
                // %1$-32.32s left-aligns, pads to 32 characters and cuts longer names to 32, which
                // keeps the type column aligned.
                String formattedColumnName = String.format("%1$-32.32s", columnName);
                output.append(formattedColumnName);
                output.append("  ");
                String dataType = sObj.getRepeatingString("column_datatype", i);
                // Column types map to labels: boolean, double and id directly; small integer and
                // integer both to INTEGER; string to CHAR(length); date to TIME; anything else to
                // UNKNOWN. The type comparisons ignore case.
                if (dataType.equalsIgnoreCase("boolean"))
                {
                    output.append("BOOLEAN   ");
                }
                else if (dataType.equalsIgnoreCase("double"))
                {
                    output.append("DOUBLE    ");
                }
                else if (dataType.equalsIgnoreCase("id"))
                {
                    output.append("ID        ");
                }
                else if (!dataType.equalsIgnoreCase("small integer") && !dataType.equalsIgnoreCase("integer"))
                {
                    if (dataType.equalsIgnoreCase("string"))
                    {
                        int columnLength = sObj.getRepeatingInt("column_length", i);
                        // The CHAR label is left-aligned in 10 characters, so CHAR(32) gets four
                        // trailing spaces. Lengths of six digits or more push the KEYED marker
                        // further right.
                        output.append(String.format("%1$-10s", "CHAR(" + columnLength + ")"));
                    }
                    else if (dataType.equalsIgnoreCase("date"))
                    {
                        output.append("TIME      ");
                    }
                    else
                    {
                        output.append("UNKNOWN   ");
                    }
                }
                else
                {
                    output.append("INTEGER   ");
                }
                boolean isKeyed = sObj.getRepeatingBoolean("is_key", i);
                if (isKeyed)
                    output.append("  KEYED");
                output.append(lineSep);
            }
            String result = output.toString();
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_120, this, this, objTypeArg);
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point);
            }
            return result;
        }
        catch (Throwable throwable)
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_120, this, this, objTypeArg);
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, point);
            }
            throw throwable;
        }
    }

    /**
     * Builds a text description of an object type. The name is lower-cased before the lookup, and
     * an unknown type throws a bad-argument exception with the lower-cased name. The output has
     * the type and supertype names, the attribute count, and one line per attribute with a padded
     * name, a type label and REPEATING where the attribute is repeating.
     */
    private String describeType(String objType) throws DfException
    {
        String objTypeArg = objType;
        JoinPoint point = null;
        try
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_121, this, this, objTypeArg);
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            String lowerObjType = objType.toLowerCase();
            StringBuffer stringBuffer = new StringBuffer();
            String lineSep = System.getProperty("line.separator");
            IDfType typeObj = getType(lowerObjType);
            if (typeObj == null)
                throw new DfException("DFC_METHOD_BAD_ARGUMENT_VALUE", new Object[] {
                    "objType", lowerObjType
                });
            String objName = typeObj.getName();
            stringBuffer.append("Type Name:\t");
            stringBuffer.append(objName);
            stringBuffer.append(lineSep);
            String superName = typeObj.getSuperName();
            stringBuffer.append("SuperType Name:\t");
            stringBuffer.append(superName);
            stringBuffer.append(lineSep);
            stringBuffer.append(lineSep);
            int attrCount = typeObj.getTypeAttrCount();
            stringBuffer.append("Attributes:\t");
            // %1$6s right-aligns the count in six characters, so 42 prints as "    42".
            stringBuffer.append(String.format("%1$6s", Integer.valueOf(attrCount)));
            stringBuffer.append(lineSep);
            stringBuffer.append(lineSep);
            for (int i = 0; i < attrCount; i++)
            {
                IDfAttr attrObj = typeObj.getTypeAttr(i);
                String attrName = attrObj.getName();
                String formattedAttrName = String.format("%1$-32.32s", attrName);
                stringBuffer.append(formattedAttrName);
                stringBuffer.append("  ");
                int dataType = attrObj.getDataType();
                // Data type codes 0 to 5 map to BOOLEAN, INTEGER, CHAR(length), ID, TIME and
                // DOUBLE in that order. Any other code prints UNKNOWN.
                switch (dataType)
                {
                case 0:
                    stringBuffer.append("BOOLEAN   ");
                    break;

                case 1:
                    stringBuffer.append("INTEGER   ");
                    break;

                case 2:
                    stringBuffer.append(String.format("%1$-10s", "CHAR(" + attrObj.getLength() + ")"));
                    break;

                case 3:
                    stringBuffer.append("ID        ");
                    break;

                case 4:
                    stringBuffer.append("TIME      ");
                    break;

                case 5:
                    stringBuffer.append("DOUBLE    ");
                    break;

                default:
                    stringBuffer.append("UNKNOWN   ");
                    break;
                }
                if (attrObj.isRepeating())
                    stringBuffer.append("  REPEATING");
                stringBuffer.append(lineSep);
            }
            String result = stringBuffer.toString();
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_121, this, this, objTypeArg);
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point);
            }
            return result;
        }
        catch (Throwable throwable)
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_121, this, this, objTypeArg);
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, point);
            }
            throw throwable;
        }
    }

    /**
     * Sends an archive request and returns the id the server gives back. A null due date is sent
     * as "nulldate". An invalid date throws with its text and pattern. A valid date is formatted
     * in the default locale's short date style.
     */
    public IDfId archive(String predicate, String operatorName, int priority, boolean sendMail, IDfTime dueDate) throws DfException
    {
        String predicateArg = predicate;
        String operatorNameArg = operatorName;
        int priorityArg = priority;
        boolean sendMailArg = sendMail;
        IDfTime dueDateArg = dueDate;
        JoinPoint point = null;
        try
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_122, this, this, new Object[] {
                        predicateArg, operatorNameArg, Conversions.intObject(priorityArg),
                        Conversions.booleanObject(sendMailArg), dueDateArg
                    });
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            String date;
            if (dueDate == null)
                date = "nulldate";
            else
            {
                if (!dueDate.isValid())
                    throw DfException.newBadDateException(dueDate.toString(), dueDate.getPattern());
                // getDateInstance(3) asks for the SHORT style, the same style restore requests by
                // name.
                date = DateFormat.getDateInstance(3).format(dueDate.getDate());
            }
            IDfId result = getDocbaseApi().archive(predicate, operatorName, priority, sendMail, date);
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_122, this, this, new Object[] {
                        predicateArg, operatorNameArg, Conversions.intObject(priorityArg),
                        Conversions.booleanObject(sendMailArg), dueDateArg
                    });
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point);
            }
            return result;
        }
        catch (Throwable throwable)
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_122, this, this, new Object[] {
                        predicateArg, operatorNameArg, Conversions.intObject(priorityArg),
                        Conversions.booleanObject(sendMailArg), dueDateArg
                    });
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, point);
            }
            throw throwable;
        }
    }

    /**
     * Unlike archive, a due date is required here: null throws a bad-date exception with no text.
     * The date is formatted in the default locale's short style before the request is sent.
     */
    public IDfId restore(String predicate, String target, String operatorName, int priority, boolean sendMail, IDfTime dueDate) throws DfException
    {
        String predicateArg = predicate;
        String targetArg = target;
        String operatorNameArg = operatorName;
        int priorityArg = priority;
        boolean sendMailArg = sendMail;
        IDfTime dueDateArg = dueDate;
        JoinPoint point = null;
        try
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_123, this, this, new Object[] {
                        predicateArg, targetArg, operatorNameArg, Conversions.intObject(priorityArg),
                        Conversions.booleanObject(sendMailArg), dueDateArg
                    });
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            if (dueDate == null)
            {
                throw DfException.newBadDateException(null, null);
            }
            else
            {
                if (!dueDate.isValid())
                    throw DfException.newBadDateException(dueDate.toString(), dueDate.getPattern());
            }

            String date = DateFormat.getDateInstance(DateFormat.SHORT).format(dueDate.getDate());
            IDfId result = getDocbaseApi().restore(predicate, operatorName, priority, sendMail, date);
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_123, this, this, new Object[] {
                        predicateArg, targetArg, operatorNameArg, Conversions.intObject(priorityArg),
                        Conversions.booleanObject(sendMailArg), dueDateArg
                    });
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point);
            }
            return result;
        }
        catch (Throwable throwable)
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_123, this, this, new Object[] {
                        predicateArg, targetArg, operatorNameArg, Conversions.intObject(priorityArg),
                        Conversions.booleanObject(sendMailArg), dueDateArg
                    });
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, point);
            }
            throw throwable;
        }
    }

    /**
     * Changes the password on the server using the identity fields of the current connection. It
     * then stores the new password in the session manager's identity for this docbase, if one
     * exists, and finally re-authenticates this session with it. A null password throws before any
     * server call.
     */
    public void changePassword(@Mask String oldPassword, @Mask String newPassword) throws DfException
    {
        String oldPasswordArg = oldPassword;
        String newPasswordArg = newPassword;
        JoinPoint point = null;
        try
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_124, this, this, oldPasswordArg, newPasswordArg);
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            if (oldPassword == null || newPassword == null)
                throw new NullPointerException();
            ITypedData connectionInfo = m_connection.getConnectionInfo();
            String logonName = connectionInfo.getString("LOGON_NAME");
            String osLogonDomain = connectionInfo.getString("OS_LOGON_DOMAIN");
            String osLogonName = connectionInfo.getString("OS_LOGON_NAME");
            // Only the first value of USER_EXTRA_CREDENTIAL is sent.
            String extraCredential = connectionInfo.getRepeatingString("USER_EXTRA_CREDENTIAL", 0);
            // The logon type defaults to 0 and the security info to null when the connection info
            // lacks those attributes.
            int logonType = 0;
            if (connectionInfo.hasAttr("UL_LOGON_TYPE"))
                logonType = connectionInfo.getInt("UL_LOGON_TYPE");
            String securityInfo = null;
            if (connectionInfo.hasAttr("UL_SECURITY_INFO"))
                securityInfo = connectionInfo.getString("UL_SECURITY_INFO");
            getDocbaseApi().changePassword(osLogonName, osLogonDomain, logonName, oldPassword, newPassword,
                    extraCredential, logonType, securityInfo);
            IDfSessionManager sessionManager = getSessionManager();
            if (sessionManager != null)
            {
                String docbaseName = getDocbaseName();
                IDfLoginInfo identity = sessionManager.getIdentity(docbaseName);
                // The identity is always cleared. It is set again only when one existed, so a
                // docbase without an identity stays without one.
                sessionManager.clearIdentity(docbaseName);
                if (identity != null)
                {
                    identity.setPassword(newPassword);
                    sessionManager.setIdentity(docbaseName, identity);
                }
            }
            // Re-authenticating with the new password, and storing a copy as m_loginInfo, keeps
            // this session usable after the server-side change.
            resetPassword(newPassword);
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_124, this, this, oldPasswordArg, newPasswordArg);
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point);
            }
        }
        catch (Throwable throwable)
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_124, this, this, oldPasswordArg, newPasswordArg);
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, point);
            }
            throw throwable;
        }
    }

    /**
     * Removes this session's local content files with false as the flag. disconnect calls the same
     * method with true.
     */
    public void purgeLocalFiles() throws DfException
    {
        JoinPoint point = null;
        try
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_125, this, this);
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            LocalContentManager.removeContentFiles(this, false);
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_125, this, this);
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point);
            }
        }
        catch (Throwable throwable)
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_125, this, this);
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, point);
            }
            throw throwable;
        }
    }

    /**
     * Delegates with reproject set to true.
     */
    public void reInit(String serverConfigName) throws DfException
    {
        String serverConfigNameArg = serverConfigName;
        JoinPoint point = null;
        try
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_126, this, this, serverConfigNameArg);
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            reInitEx(serverConfigName, true);
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_126, this, this, serverConfigNameArg);
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point);
            }
        }
        catch (Throwable throwable)
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_126, this, this, serverConfigNameArg);
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, point);
            }
            throw throwable;
        }
    }

    /**
     * Asks the server to reinitialise, then drops the cached Server object, so the next getServer
     * reads the new server configuration.
     */
    public void reInitEx(String serverConfigName, boolean reproject) throws DfException
    {
        String serverConfigNameArg = serverConfigName;
        boolean reprojectArg = reproject;
        JoinPoint point = null;
        try
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_127, this, this, serverConfigNameArg, Conversions.booleanObject(reprojectArg));
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            getDocbaseApi().doReinit(serverConfigName, reproject);
            flushServer();
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_127, this, this, serverConfigNameArg, Conversions.booleanObject(reprojectArg));
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point);
            }
        }
        catch (Throwable throwable)
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_127, this, this, serverConfigNameArg, Conversions.booleanObject(reprojectArg));
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, point);
            }
            throw throwable;
        }
    }
    /**
     * Join point parts for the server control, inbox and task methods that follow.
     */
    private static JoinPoint.StaticPart ajc$tjp_128;
    private static JoinPoint.StaticPart ajc$tjp_129;
    private static JoinPoint.StaticPart ajc$tjp_130;
    private static JoinPoint.StaticPart ajc$tjp_131;
    private static JoinPoint.StaticPart ajc$tjp_132;
    private static JoinPoint.StaticPart ajc$tjp_133;
    private static JoinPoint.StaticPart ajc$tjp_134;
    private static JoinPoint.StaticPart ajc$tjp_135;
    private static JoinPoint.StaticPart ajc$tjp_136;

    /**
     * Flushes the shared Server entry for this session's config id and clears the field while
     * holding the side-object lock, so getServer cannot hand out the old object at the same time.
     * Nothing happens when no server was built yet.
     */
    private void flushServer()
        throws DfException
    {
        JoinPoint point = null;
        try
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_128, this, this);
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            synchronized (m_sideObjectMonitor)
            {
                if (m_server != null)
                {
                    Server.flush(m_server.getConfigId());
                    m_server = null;
                }
            }
            Object result = null;
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_128, this, this);
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point);
            }
            return;
        }
        catch (Throwable throwable)
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_128, this, this);
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, point);
            }
            throw throwable;
        }
    }

    /**
     * Restarts local content handling, discards cached objects including unsaved changes, and
     * drops the cached Server. The server-side restart is requested only when restartClient is
     * false.
     */
    public void reStart(String serverConfigName, boolean restartClient)
        throws DfException
    {
        JoinPoint point = null;
        try
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_129, this, this, serverConfigName,
                        Conversions.booleanObject(restartClient));
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            LocalContentManager.restart(this);
            flushCache(true);
            if (!restartClient)
                getDocbaseApi().doRestart(serverConfigName, false);
            flushServer();
            Object result = null;
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_129, this, this, serverConfigName,
                        Conversions.booleanObject(restartClient));
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point);
            }
            return;
        }
        catch (Throwable throwable)
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_129, this, this, serverConfigName,
                        Conversions.booleanObject(restartClient));
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, point);
            }
            throw throwable;
        }
    }

    /**
     * Forwards both flags to the server. No local state is changed.
     */
    public void shutdown(boolean immediate, boolean deleteEntry)
        throws DfException
    {
        JoinPoint point = null;
        try
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_130, this, this, Conversions.booleanObject(immediate),
                        Conversions.booleanObject(deleteEntry));
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            getDocbaseApi().doShutdown(immediate, deleteEntry);
            Object result = null;
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_130, this, this, Conversions.booleanObject(immediate),
                        Conversions.booleanObject(deleteEntry));
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point);
            }
            return;
        }
        catch (Throwable throwable)
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_130, this, this, Conversions.booleanObject(immediate),
                        Conversions.booleanObject(deleteEntry));
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, point);
            }
            throw throwable;
        }
    }

    /**
     * Removes one inbox item by its stamp id on the server.
     */
    public void dequeue(IDfId stampId)
        throws DfException
    {
        JoinPoint point = null;
        try
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_131, this, this, stampId);
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            getDocbaseApi().inboxItemDelete(stampId);
            Object result = null;
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_131, this, this, stampId);
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point);
            }
            return;
        }
        catch (Throwable throwable)
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_131, this, this, stampId);
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, point);
            }
            throw throwable;
        }
    }

    /**
     * Removes all of the session user's inbox items on the server.
     */
    public void dequeueAll()
        throws DfException
    {
        JoinPoint point = null;
        try
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_132, this, this);
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            getDocbaseApi().inboxItemDeleteAll();
            Object result = null;
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_132, this, this);
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point);
            }
            return;
        }
        catch (Throwable throwable)
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_132, this, this);
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, point);
            }
            throw throwable;
        }
    }

    /**
     * Asks the server whether events are waiting. No collection is opened.
     */
    public boolean hasEvents()
        throws DfException
    {
        JoinPoint point = null;
        try
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_133, this, this);
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            boolean anyEvents;
            boolean tracedResult = anyEvents = getDocbaseApi().anyEvents();
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                Object result = Conversions.booleanObject(tracedResult);
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_133, this, this);
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point);
            }
            return anyEvents;
        }
        catch (Throwable throwable)
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_133, this, this);
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, point);
            }
            throw throwable;
        }
    }

    /**
     * The current transaction state is passed along with the request. The rows are wrapped in a
     * collection bound to this session.
     */
    public IDfCollection getEvents()
        throws DfException
    {
        JoinPoint point = null;
        try
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_134, this, this);
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            IDfCollection collection;
            IDfCollection tracedCollection = collection = TypedDataCollection.newInstance(getDocbaseApi().getEvents(null,
                isTransactionActive()), this);
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_134, this, this);
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(
                    tracedCollection, point);
            }
            return collection;
        }
        catch (Throwable throwable)
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_134, this, this);
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, point);
            }
            throw throwable;
        }
    }

    /**
     * Builds and runs a DQL union over dmi_queue_item: items addressed to the user, plus items
     * addressed to any group whose i_all_users_names contains the user. Extra attributes are
     * appended to the select list, filter chooses the state conditions, and order-by names are
     * translated into select-list positions.
     */
    public IDfCollection getTasks(String userName, int filter, String additionalAttributes, String orderBy)
        throws DfException
    {
        JoinPoint point = null;
        try
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                {
                    Object[] args = new Object[4];
                    args[0] = userName;
                    args[1] = Conversions.intObject(filter);
                    args[2] = additionalAttributes;
                    args[3] = orderBy;
                    point = Factory.makeJP(ajc$tjp_135, this, this, args);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            String searchFor = "";
            boolean forceDisabledWorkflowsSearch = false;
            IDfQuery query = new DfQuery();
            String extraAttributes = "";
            // The extra attributes are inserted into the select list as given, after a comma.
            if (additionalAttributes != null && additionalAttributes.length() > 0)
                extraAttributes = ", " + additionalAttributes;
            String attributes = "sent_by, date_sent, task_name, due_date, priority, task_state, r_object_id, item_id"
                + extraAttributes;
            if (orderBy != null && orderBy.length() > 0)
            {
                // Order by column positions in the select list rather than by column names
                String orderByList = "";
                // Translation example: with no extra attributes and orderBy "due_date desc,
                // priority", due_date is the fourth column and priority the fifth, so the clause
                // becomes " order by 4 desc,5".
                for (StringTokenizer tOrderBy = new StringTokenizer(orderBy, ","); tOrderBy.hasMoreTokens();)
                {
                    int tokenPosition = 0;
                    boolean isDesc = false;
                    boolean isAsc = false;
                    if (orderByList.length() > 0)
                        orderByList += ",";
                    String token = tOrderBy.nextToken().trim();
                    // The suffix test is case-sensitive and needs no space before it, so
                    // "due_datedesc" is also read as due_date descending.
                    if (token.endsWith("desc"))
                    {
                        token = token.substring(0, token.length() - 4).trim();
                        isDesc = true;
                    }
                    // Tested after the desc check, so "asc" is stripped only when desc was not
                    // found.
                    if (token.endsWith("asc"))
                    {
                        token = token.substring(0, token.length() - 3).trim();
                        isAsc = true;
                    }
                    // A plain substring check comes first, so names that do not occur anywhere in
                    // the select list are skipped before the position scan.
                    if (attributes.indexOf(token) == -1)
                        continue;
                    int attributePosition = 0;
                    // Positions are counted from 1 and compared after trimming, ignoring case.
                    for (StringTokenizer tAttributes = new StringTokenizer(attributes, ","); tAttributes.hasMoreTokens();)
                    {
                        attributePosition++;
                        String attribute = tAttributes.nextToken();
                        if (attribute.trim().equalsIgnoreCase(token))
                        {
                            tokenPosition = attributePosition;
                            break;
                        }
                    }

                    if (tokenPosition > 0)
                    {
                        orderByList = orderByList + tokenPosition;
                        if (isDesc)
                            orderByList += " desc";
                        if (isAsc)
                            orderByList += " asc";
                    }
                }

                searchFor = " order by " + orderByList;
            }
            // A null or empty userName resolves to the login user here. The queue conditions below
            // still use userName as given.
            IDfUser user = getUser(userName);
            if (user == null)
                throw new DfException("DM_DFC_E_BAD_VALUE", new Object[] {
                    userName
                });
            // For a user with workflows disabled, the group query uses the disabledUsersSearch
            // conditions, and filter 1 drops the group query altogether.
            if (user.isWorkflowDisabled())
                forceDisabledWorkflowsSearch = true;
            String disabledUsersSearch, enabledUsersSearch;
            // Filters 1 and 2 use one condition for both user kinds. Any other filter uses a
            // combined condition for enabled users and the inner condition alone for disabled
            // users.
            switch (filter)
            {
            case 1:
                enabledUsersSearch = " AND (task_state = 'dormant' OR task_state = 'acquired' OR task_state = 'paused' OR task_state = 'ready') AND (router_id != '0000000000000000' AND router_id IS NOT NULLSTRING AND NOT (a_operations = 'queue')) AND delete_flag=0";
                disabledUsersSearch = enabledUsersSearch;
                break;

            case 2:
                enabledUsersSearch = " AND (task_number = ' ' OR router_id = '0000000000000000' OR router_id = ' ' OR a_operations = 'queue') AND delete_flag=0";
                disabledUsersSearch = enabledUsersSearch;
                break;

            default:
                enabledUsersSearch = " (task_number = ' ' OR router_id = '0000000000000000' OR router_id = ' ' OR a_operations = 'queue')) AND delete_flag=0";
                String disabledUsersInnerSearch = " (task_number = ' ' OR router_id = '0000000000000000' OR router_id = ' ' OR a_operations = 'queue') AND delete_flag=0";
                disabledUsersSearch = " AND " + disabledUsersInnerSearch;
                enabledUsersSearch = " AND ((task_state = 'dormant' OR task_state = 'acquired' OR task_state = 'paused' OR task_state = 'ready') OR "
                    + enabledUsersSearch;
                break;
            }
            // toQuotedString quotes the name, so a name containing a quote stays inside the DQL
            // literal.
            String groupSubQuery = " name in (select all group_name from dm_group where any i_all_users_names = "
                + DfUtil.toQuotedString(userName) + ")";
            String userSubQuery = " name = " + DfUtil.toQuotedString(userName);
            String select = "select sent_by, date_sent, task_name, due_date, priority, task_state, r_object_id, item_id"
                + extraAttributes + " from dmi_queue_item where ";
            String groupQuery = select + groupSubQuery;
            if (forceDisabledWorkflowsSearch)
                groupQuery += disabledUsersSearch;
            else
                groupQuery += enabledUsersSearch;
            String userQuery = select + userSubQuery + enabledUsersSearch;
            String qualifier;
            // With filter 1 and a disabled user, only the user query runs. Every other case unions
            // the user and group queries, and the order-by applies to the whole union.
            if (filter == 1 && forceDisabledWorkflowsSearch)
                qualifier = userQuery + searchFor;
            else
                qualifier = userQuery + " UNION ALL " + groupQuery + searchFor;
            query.setDQL(qualifier);
            IDfCollection collection;
            IDfCollection tracedCollection =
                collection = query.execute(getWeakHandle(), 0);
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                {
                    Object[] args = new Object[4];
                    args[0] = userName;
                    args[1] = Conversions.intObject(filter);
                    args[2] = additionalAttributes;
                    args[3] = orderBy;
                    point = Factory.makeJP(ajc$tjp_135, this, this, args);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(
                    tracedCollection, point);
            }
            return collection;
        }
        catch (Throwable throwable)
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                {
                    Object[] args = new Object[4];
                    args[0] = userName;
                    args[1] = Conversions.intObject(filter);
                    args[2] = additionalAttributes;
                    args[3] = orderBy;
                    point = Factory.makeJP(ajc$tjp_135, this, this, args);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, point);
            }
            throw throwable;
        }
    }

    /**
     * Builds a GET_INBOX call. It needs server version 5 or higher and an existing user, and turns
     * filter flags into an inbox category. Example: filter 6 is neither 1 nor 3; bit 2 adds 4 and
     * bit 4 adds 1, giving category 5. Filter 1 gives 3, filter 3 gives 7, and 0x10 adds 8.
     */
    public IDfCollection getTasksEx(String userName, int filter, IDfList orderByList, IDfList ascendingList)
        throws DfException
    {
        JoinPoint point = null;
        try
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                {
                    Object[] args = new Object[4];
                    args[0] = userName;
                    args[1] = Conversions.intObject(filter);
                    args[2] = orderByList;
                    args[3] = ascendingList;
                    point = Factory.makeJP(ajc$tjp_136, this, this, args);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            if (!DfUtil.isServerVersion5OrHigher(getWeakHandle()))
                throw new DfException("DM_DFC_E_NOT_SUPPORTED_BY_SERVER", new Object[] {
                    "getTasksEx", "5.0"
                });
            IDfUser user = getUser(userName);
            if (user == null)
                throw new DfException("DM_DFC_E_BAD_VALUE", new Object[] {
                    userName
                });
            // These locals name the category values, but the bit arithmetic below uses the same
            // numbers directly.
            int inBoxWorkflow = 1;
            int inBoxRouter = 2;
            int inBoxNotification = 4;
            int inBoxCompletedRouter = 8;
            String desc = " desc";
            String asc = " asc";

            DfList argNames = new DfList();
            DfList argTypes = new DfList();
            DfList values = new DfList();
            // Map the filter flags onto the server's inbox categories
            int inBoxCategory = 0;
            if (filter == 1)
                inBoxCategory = inBoxCategory | 1 | 2;
            if (filter == 3)
                inBoxCategory = inBoxCategory | 1 | 2 | 4;
            if ((filter & 2) != 0)
                inBoxCategory |= 4;
            if ((filter & 4) != 0)
                inBoxCategory |= 1;
            if ((filter & 8) != 0)
                inBoxCategory |= 2;
            if ((filter & 0x10) != 0)
                inBoxCategory |= 8;
            argNames.appendString("NAME");
            argTypes.appendString("S");
            values.appendString(userName);
            argNames.appendString("CATEGORY");
            argTypes.appendString("I");
            values.appendString(String.valueOf(inBoxCategory));
            // Each order-by name becomes one ORDER_BY argument with a direction. A missing
            // ascendingList means ascending, and false at index i means descending. For example,
            // ["due_date"] with [false] sends "due_date desc".
            if (orderByList != null)
            {
                int orderByCount = orderByList.getCount();
                for (int i = 0; i < orderByCount; i++)
                {
                    argNames.appendString("ORDER_BY");
                    argTypes.appendString("S");
                    if (ascendingList != null && !ascendingList.getBoolean(i))
                        values.appendString(orderByList.getString(i) + " desc");
                    else
                        values.appendString(orderByList.getString(i) + " asc");
                }

            }
            IDfCollection collection;
            // Passing null as the object id runs GET_INBOX with the null id, through the same
            // validation and session choice as any other apply call.
            IDfCollection tracedCollection = collection = apply(null, "GET_INBOX", argNames, argTypes, values);
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                {
                    Object[] args = new Object[4];
                    args[0] = userName;
                    args[1] = Conversions.intObject(filter);
                    args[2] = orderByList;
                    args[3] = ascendingList;
                    point = Factory.makeJP(ajc$tjp_136, this, this, args);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(
                    tracedCollection, point);
            }
            return collection;
        }
        catch (Throwable throwable)
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                {
                    Object[] args = new Object[4];
                    args[0] = userName;
                    args[1] = Conversions.intObject(filter);
                    args[2] = orderByList;
                    args[3] = ascendingList;
                    point = Factory.makeJP(ajc$tjp_136, this, this, args);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, point);
            }
            throw throwable;
        }
    }
	/**
	 * Sends objects to users and group members through a copy of a distribution template. The
	 * recipient set is deduplicated and limited to 100. The template copy is saved as a new
	 * process whose start activity is named after the first object. A workflow is created and run,
	 * the objects are added as a package, and every work item is acquired, repeated to all
	 * recipients and completed.
	 */
	public IDfId sendToDistributionList(IDfList toUsers, IDfList toGroups, String instructions, IDfList objectIDs, int priority, boolean endNotification)
		throws DfException
	{
		String object_name;
		IDfProcess newProcess = null;
		IDfWorkflow wflow = null;
		String baseType = "dm_sysobject";
		// An empty or null object list throws DM_DFCWF_E_NO_OBJECT before anything is fetched.
		if ((objectIDs == null) || (objectIDs.getCount() <= 0))
			throw new DfException("DM_DFCWF_E_NO_OBJECT");
		IDfSysObject firstObj = null;
		try
		{
			firstObj = (IDfSysObject)getObject(objectIDs.getId(0));
		}
		catch (ClassCastException cce)
		{
			throw new DfException("DM_DFCWF_E_BAD_OBJECT", new Object[] {objectIDs.getId(0)});
		}
		String firstObjName = firstObj.getObjectName();
		// Names are cut to at most 32 characters, so a 40-character name keeps its first 32. An
		// empty or null name becomes "Distribution".
		if ((firstObjName == null) || (firstObjName.length() == 0))
			firstObjName = "Distribution";
		else
			firstObjName = firstObjName.substring(0, (firstObjName.length() > 32 ? 32 : firstObjName.length()));
		// Users and group members share one Hashtable keyed by name, so each name appears once.
		// The enumeration order of the final list follows the Hashtable, not the input order.
		Hashtable usersHash = new Hashtable();
		if (toUsers != null)
		{
			for (int userIndex = 0; userIndex < toUsers.getCount(); userIndex++)
			{
				String userObj = toUsers.getString(userIndex);
				if (!usersHash.containsKey(userObj))
					usersHash.put(userObj, userObj);
			}

		}
		if (toGroups != null)
		{
			for (int groupIndex = 0; groupIndex < toGroups.getCount(); groupIndex++)
			{
				String groupStr = toGroups.getString(groupIndex);
				IDfGroup group = getGroup(groupStr);
				if (group == null)
					throw new DfException("DM_DFCWF_E_INVALID_GROUP", new Object[] {groupStr});
				int groupUserCount = group.getAllUsersNamesCount();
				for (int j = 0; j < groupUserCount; j++)
				{
					String userObj = group.getAllUsersNames(j);
					if (!usersHash.containsKey(userObj))
						usersHash.put(userObj, userObj);
				}

			}

		}
		IDfList allUsers = new DfList();
		Enumeration en = usersHash.elements();
		while (en.hasMoreElements())
		{
			Object element = en.nextElement();
			try
			{
				String userStr = (String)element;
				allUsers.appendString(userStr);
			}
			catch (ClassCastException cce)
			{
				throw new DfException("DM_DFC_E_TYPE_MISMATCH_GET", new Object[] {"String", element.getClass().getName()});
			}
		}
		// The limit is checked after deduplication, so 150 entries naming 90 distinct users pass.
		if (allUsers.getCount() > 100)
			throw new DfException("DM_DFCWF_E_USER_LIMIT");

		if (endNotification)
			object_name = "dmSendToDistributionListwNotify";
		else
			object_name = "dmSendToDistributionList";
		IDfProcess process = (IDfProcess)getObjectByQualification("dm_process where a_special_app = 'distribution' and folder('/System') and object_name = '" + object_name + "'");
		if (process == null)
			throw new DfException("DM_DFCWF_E_MISSING_TEMPLATE");
		// Reverting reloads the template from the server before it is linked, unlinked and saved
		// as new, so unsaved edits made elsewhere to the cached template are not copied.
		process.revert();
		try
		{
			// Move the copy of the template into the resource folder before saving it as a new process
			process.link(getResourceFolderId().toString());
			process.unlink("/System");
			// saveAsNew(false) leaves the template itself unchanged. All further changes go to the
			// new process fetched by its id.
			IDfId newProcID = process.saveAsNew(false);
			newProcess = (IDfProcess)getObject(newProcID);
			// The copy must have at least two activities and one link, because activity 0,
			// activity 1 and link 0 are read next.
			if ((newProcess.getActivityCount() < 2) || (newProcess.getProcessLinkCount() < 1))
				throw new DfException("DM_DFCWF_E_BAD_TEMPLATE");
			String linkName = newProcess.getLinkName(0);
			IDfId startActID = newProcess.getActivityDefId(0);
			String startActName = newProcess.getActivityName(0);
			String startActOutputport = newProcess.getLinkSrcPort(0);
			String endActName = newProcess.getActivityName(1);
			String endActInputport = newProcess.getLinkDestPort(0);
			// The start activity and its link are replaced rather than edited. The old link and
			// activity are removed, and a BEGIN activity named after the first object is added
			// with the same definition and priority and linked to the same ports.
			newProcess.removeLink(linkName);
			newProcess.removeActivity(startActName);
			newProcess.addActivity(firstObjName, startActID, "BEGIN", priority);
			newProcess.addLink("link0", firstObjName, startActOutputport, endActName, endActInputport);
			newProcess.setSubject(instructions);
			newProcess.setTitle(firstObjName);
			newProcess.save();
			newProcess.validate();
			// Installed before the workflow is created, because the workflow is started on this
			// process.
			newProcess.install(true, true);
			wflow = (IDfWorkflow)newObject("dm_workflow");
			wflow.setProcessId(newProcID);
			wflow.save();
			wflow.execute();
			String newStartActivityName = newProcess.getActivityName(1);
			wflow.addPackage(newStartActivityName, "input", "package", "dm_sysobject", null, false, objectIDs);
			DfQuery query = new DfQuery();
			// The work items are found by querying for the new workflow's id, which is quoted as a
			// literal.
			query.setDQL("select r_object_id from dmi_workitem where r_workflow_id = '" + wflow.getObjectId().toString() + "'");
			IDfCollection col = query.execute(this, 0);
			// Hand every work item of the new workflow on to all recipients
			while (col.next())
			{
				IDfId wIId = col.getId("r_object_id");
				IDfWorkitem wI = (IDfWorkitem)getObject(wIId);
				wI.acquire();
				wI.repeat(allUsers);
				wI.complete();
			}
			col.close();
		}
		catch (DfException e)
		{
			// Best-effort cleanup after any DfException: the workflow is aborted and destroyed,
			// and the process is uninstalled, invalidated and destroyed. Each step swallows its
			// own failure, and the original exception is rethrown.
			if (wflow != null)
			{
				try
				{
					wflow.abort();
				}
				catch (DfException exc)
				{
				}
				try
				{
					wflow.destroy();
				}
				catch (DfException exc)
				{
				}
			}
			if (newProcess != null)
			{
				try
				{
					newProcess.uninstall();
				}
				catch (DfException exc)
				{
				}
				try
				{
					newProcess.invalidate();
				}
				catch (DfException exc)
				{
				}
				try
				{
					newProcess.destroy();
				}
				catch (DfException exc)
				{
				}
			}
			throw e;
		}

		return wflow.getObjectId();
	}

	/**
	 * Newer distribution entry point. It checks the first object, builds the recipient list with
	 * duplicates allowed when flag bit 4 is set, and looks for a template chosen by flags. Without
	 * a template it falls back to sendToDistributionList with the notify bit. With one, it starts
	 * a workflow on the template itself, named after the login user and today's date.
	 */
	public IDfId sendToDistributionListEx(IDfList toUsers, IDfList toGroups, String instructions, IDfList objectIDs, int priority, int flags)
		throws DfException
	{
		checkObjectIds(objectIDs);
		IDfList allUsers = getUsersList(toUsers, toGroups, flags & 4);
		IDfId id;
		IDfProcess process = getSendToDistributionTemplate(flags);
		if (process == null)
			id = sendToDistributionList(toUsers, toGroups, instructions, objectIDs, priority, (flags & 1) != 0);
		else
		{
			process.revert();
			String startActivityName = getStartActivityName(priority, flags);
			IDfWorkflow wflow = null;
			try
			{
				wflow = (IDfWorkflow)newObject("dm_workflow");
				wflow.setProcessId(process.getObjectId());
				DfTime today = new DfTime();
				String userName = getLoginUserName();
				// The user name is shortened to the character count UTF8Util allows for the limit
				// of 21 before the date is appended.
				int truncateIndex = UTF8Util.calculateMaximumAllowedChars(userName, 21);
				String wfName = userName.substring(0, truncateIndex) + " " + today.asString("yyyy-mm-dd");
				wflow.setObjectName(wfName);
				int index = 0;
				int attrLen = wflow.getType().getTypeAttrLength("instructions");
				// The instructions are split into pieces no longer than the attribute length in
				// UTF-8, and each piece is stored in the next repeating value of instructions.
				for (Iterator it = DfUtil.splitByMaxUTF8Length(instructions, attrLen).iterator(); it.hasNext(); index++)
					wflow.setInstructions(index, (String)it.next());

				wflow.save();
				wflow.execute();
				// Performers and package are set after execute, on the start activity chosen by
				// priority and the signoff flag.
				wflow.setPerformers(startActivityName, allUsers);
				wflow.addPackage(startActivityName, "input:1", "package", "dm_sysobject", null, false, objectIDs);
			}
			catch (DfException e)
			{
				if (wflow != null)
				{
					try
					{
						wflow.abort();
					}
					catch (DfException exc)
					{
					}
					try
					{
						wflow.destroy();
					}
					catch (DfException exc)
					{
					}
				}
				throw e;
			}
			id = wflow.getObjectId();
		}
		return id;
	}

	/**
	 * Only the first id is checked: it must be present and fetchable. The other ids are not
	 * fetched.
	 */
	private void checkObjectIds(IDfList objectIDs)
		throws DfException
	{
		if ((objectIDs == null) || (objectIDs.getCount() <= 0))
			throw new DfException("DM_DFCWF_E_NO_OBJECT");
		try
		{
			getObject(objectIDs.getId(0));
		}
		catch (ClassCastException cce)
		{
			throw new DfException("DM_DFCWF_E_BAD_OBJECT", new Object[] {objectIDs.getId(0)});
		}
	}

	/**
	 * A non-zero allowDuplicates keeps every occurrence. Otherwise only the first occurrence of
	 * each name is kept, in input order. Example: users [a, b, a] and a group with [b, c] give [a,
	 * b, c], or [a, b, a, b, c] with duplicates allowed.
	 */
	private IDfList getUsersList(IDfList toUsers, IDfList toGroups, int allowDuplicates)
		throws DfException
	{
		IDfList allUsers = new DfList();
		Hashtable usersHash = new Hashtable();
		if (toUsers != null)
		{
			int limit = toUsers.getCount();
			for (int i = 0; i < limit; i++)
			{
				String user = toUsers.getString(i);
				if ((allowDuplicates != 0) || (!usersHash.containsKey(user)))
				{
					usersHash.put(user, user);
					allUsers.appendString(user);
				}
			}

		}
		if (toGroups != null)
		{
			int i = 0;
			int limit = toGroups.getCount();
			while (i < limit)
			{
				String group = toGroups.getString(i);
				IDfGroup groupObj = getGroup(group);
				// An unknown group stops the whole call with DM_DFCWF_E_INVALID_GROUP.
				if (groupObj == null)
					throw new DfException("DM_DFCWF_E_INVALID_GROUP", new Object[] {group});
				int groupUserCount = groupObj.getAllUsersNamesCount();
				int j = 0;
				while (j < groupUserCount)
				{
					String user = groupObj.getAllUsersNames(j);
					if ((allowDuplicates != 0) || (!usersHash.containsKey(user)))
					{
						usersHash.put(user, user);
						allUsers.appendString(user);
					}
					++j;
				}
				++i;
			}

		}
		return allUsers;
	}

	/**
	 * Bit 4 chooses the distribution3 family: both bits 4 and 8, that is flags & 12 == 12, add
	 * "RP"; bits 4 and 16 add "RI"; bit 1 adds "wNotify". Example: flags 21 gives
	 * "dmSendToList3RIwNotify". Without bit 4, only bit 1 matters: "dmSendToList2wNotify" or
	 * "dmSendToList2". No match returns null.
	 */
	private IDfProcess getSendToDistributionTemplate(int flags)
		throws DfException
	{
		String app;
		String base;
		String object_name;
		if ((flags & 4) != 0)
		{
			app = "distribution3";
			base = "dmSendToList3";
			object_name = base;
			if ((flags & 12) == 12)
				object_name = object_name + "RP";
			if ((flags & 20) == 20)
				object_name = object_name + "RI";
			if ((flags & 1) != 0)
				object_name = object_name + "wNotify";
		}
		else
		{
			app = "distribution2";
			if ((flags & 1) != 0)
				object_name = "dmSendToList2wNotify";
			else
				object_name = "dmSendToList2";
		}
		String folderName = "/System/DistributionList Templates/" + object_name;
		// The template must be in a folder named after itself under "/System/DistributionList
		// Templates" and carry the matching a_special_app value.
		IDfProcess process = (IDfProcess)getObjectByQualification(new StringBuilder().append("dm_process where a_special_app = '").append(app).append("' and folder('").append(folderName).append("')").append(" and object_name = '").append(object_name).append("'").toString());
		return process;
	}

	/**
	 * Priorities 1, 5 and 10 give _low, _mid and _high; any other value gives _low. Flag bit 2
	 * adds _signoff. For example, priority 5 with flags 2 gives "Start_mid_signoff".
	 */
	private String getStartActivityName(int priority, int flags)
	{
		String startActivityName = "Start";
		switch (priority)
		{
		case 1:
			startActivityName = startActivityName + "_low";
			break;
		case 5:
			startActivityName = startActivityName + "_mid";
			break;
		case 10:
			startActivityName = startActivityName + "_high";
			break;
		default:
			startActivityName = startActivityName + "_low";
			break;
		}
		if ((flags & 2) != 0)
			startActivityName = startActivityName + "_signoff";
		return startActivityName;
	}

    /**
     * Lists processes whose r_definition_state is 2, with any extra attributes added to the select
     * list as given.
     */
    public IDfCollection getRunnableProcesses(String addAttrs) throws
        DfException
    {
        int estimateLength = 128;
        if(addAttrs != null)
            estimateLength += addAttrs.length();
        StringBuffer sb = new StringBuffer(estimateLength);
        sb.append("select object_name,r_object_id");
        if(addAttrs != null && addAttrs.length() > 0)
            sb.append(',').append(addAttrs);
        sb.append(" from dm_process where r_definition_state = ");
        sb.append('2');
        IDfQuery query = new DfQuery();
        query.setDQL(sb.toString());
        return query.execute(this, 0);
    }

    /**
     * The builder is created on the weak handle, not on this session object.
     */
    public IDfWorkflowBuilder newWorkflowBuilder(IDfId processObjectId)
        throws DfException
    {
        return new DfWorkflowBuilder(getWeakHandle(), processObjectId);
    }

    public IDfVersionTreeLabels getVersionTreeLabels(IDfId chronicleId)
        throws DfException
    {
        return new DfVersionTreeLabels(getWeakHandle(), chronicleId);
    }

    /**
     * Finds a relation type by name, quote-escaped. A null name throws NullPointerException when
     * the buffer is sized.
     */
    public IDfRelationType getRelationType(String relationName) throws
        DfException
    {
        int estimateSize = 64 + relationName.length();
        StringBuffer sb = new StringBuffer(estimateSize);
        sb.append("dm_relation_type where relation_name = '");
        sb.append(DfUtil.escapeQuotedString(relationName));
        sb.append('\'');
        IDfRelationType rt = (IDfRelationType)getObjectByQualification(sb.toString());
        return rt;
    }

    public IDfEnumeration getObjectPaths(IDfId objectId) throws DfException
    {
        // A new ObjectPathFactory is made for each call. Nothing is cached between calls.
        ObjectPathFactory objPathFactory = new ObjectPathFactory(this);
        return new DfEnumeration(objPathFactory.getObjectPaths(objectId));
    }

    public IDfObjectPathsMap getObjectPaths(IDfList objectIdsList) throws
        DfException
    {
        ObjectPathFactory objPathFactory = new ObjectPathFactory(this);
        Map pathsMap = objPathFactory.getObjectPaths(objectIdsList);
        return new ObjectPathMap(pathsMap);
    }

    /**
     * The client and its configuration and docbroker and server maps come from the process-wide
     * DfClient, not from this session's connection.
     */
    public IDfClient getClient()
    {
        return DfClient.getInstance();
    }

    public IDfTypedObject getClientConfig() throws DfException
    {
        return getClient().getClientConfig();
    }

    public IDfTypedObject getDocbrokerMap() throws DfException
    {
        return getClient().getDocbrokerMap();
    }

    public IDfTypedObject getServerMap(String docbaseName) throws DfException
    {
        return getClient().getServerMap(docbaseName);
    }

    public IDfLocalModuleRegistry getModuleRegistry() throws DfException
    {
        // A new registry is created on every call, on the weak handle.
        return new LocalModuleRegistry(getWeakHandle());
    }

    /**
     * Created once on the weak handle and shared until resetState drops it.
     */
    public synchronized IDfAuditTrailManager getAuditTrailManager()
    {
        if(m_auditTrailManager == null)
            m_auditTrailManager = new DfAuditTrailManager(getWeakHandle());
        return m_auditTrailManager;
    }

    /**
     * Created once on the weak handle and dropped by resetState, like the audit trail manager.
     */
    public synchronized IDfEventManager getEventManager()
    {
        if(m_eventManager == null)
            m_eventManager = new DfEventManager(getWeakHandle());
        return m_eventManager;
    }

  /**
   * Sends a raw call as a comma-separated command of method, session id, arguments and buffer
   * attribute; a null argument is sent as an empty field. For example, method "get" with arguments
   * "x" and no attribute sends "get,s3,x,". The bytes come back wrapped in a stream.
   */
  public ByteArrayInputStream apiGetBytes(String method, String arguments, String bufferAttribute, String bufferValue, int bufferSize)
    throws DfException
  {
    StringBuilder sb = new StringBuilder(method);
    sb.append(',').append(getSessionId());
    sb.append(',').append(arguments == null ? "" : arguments);
    sb.append(',').append(bufferAttribute == null ? "" : bufferAttribute);
    optionallyWarnAboutDirectDMCLCall("apiGetBytes", sb.toString());
    byte[] bytes = DmclApi.getInstance().getBytes(sb.toString());
    return new ByteArrayInputStream(bytes);
  }

  /**
   * Unlike apiGetBytes, empty arguments are left out altogether: "set" with no arguments sends
   * "set,s3". The value travels separately.
   */
  public boolean apiSet(String method, String arguments, String value) throws DfException {
    StringBuilder sb = new StringBuilder(method);
    sb.append(',').append(getSessionId());
    if (!(StringUtil.isEmptyOrNull(arguments))) {
      sb.append(',').append(arguments);
    }
    optionallyWarnAboutDirectDMCLCall("apiSet", sb.toString());
    return DmclApi.getInstance().set(sb.toString(), value);
  }

  /**
   * The stream's current bytes are copied out with toByteArray and sent as the value.
   */
  public boolean apiSetBytes(String method, String arguments, ByteArrayOutputStream value) throws DfException
  {
    StringBuilder sb = new StringBuilder(method);
    sb.append(',').append(getSessionId());
    if (!(StringUtil.isEmptyOrNull(arguments))) {
      sb.append(',').append(arguments);
    }
    optionallyWarnAboutDirectDMCLCall("apiSetBytes", sb.toString());
    return DmclApi.getInstance().setBytes(sb.toString(), value.toByteArray());
  }

  /**
   * Returns the raw call's boolean result. Errors are reported by DmclApi.
   */
  public boolean apiExec(String method, String arguments) throws DfException
  {
    StringBuilder sb = new StringBuilder(method);
    sb.append(',').append(getSessionId());
    if (!(StringUtil.isEmptyOrNull(arguments))) {
      sb.append(',').append(arguments);
    }
    optionallyWarnAboutDirectDMCLCall("apiExec", sb.toString());
    return DmclApi.getInstance().exec(sb.toString());
  }

  /**
   * Returns a four-element list: the name the call returns, then the code, type and classification
   * it fills into the holders.
   */
  public IDfList apiDesc(String command) throws DfException {
    optionallyWarnAboutDirectDMCLCall("apiDesc", command);
    IntHolder code = new IntHolder();
    IntHolder type = new IntHolder();
    IntHolder classification = new IntHolder();
    String name = DmclApi.getInstance().desc(command, code, type, classification);

    IDfList result = new DfList();
    result.append(name);
    result.append(code.value);
    result.append(type.value);
    result.append(classification.value);
    return result;
  }

  /**
   * Requires a server of version 5.3 or higher and returns true once the server call completes; a
   * failure throws instead.
   */
  public boolean resetTicketKey() throws DfException {
    if (!(DfUtil.isServerVersion53rHigher(this))) {
      throw new DfException("DM_DFC_E_NOT_SUPPORTED_BY_SERVER", new Object[] { "resetTicketKey", "5.3" }, null);
    }

    getDocbaseApi().resetTicketKey();
    return true;
  }

  /**
   * Same version rule. The password is passed to the server and the exported key is returned.
   */
  public String exportTicketKey(@Mask String password) throws DfException {
    if (!(DfUtil.isServerVersion53rHigher(this))) {
      throw new DfException("DM_DFC_E_NOT_SUPPORTED_BY_SERVER", new Object[] { "exportTicketKey", "5.3" }, null);
    }

    return getDocbaseApi().exportTicketKey(password);
  }

  /**
   * Same version rule as the other ticket key calls. It returns true unless the server call
   * throws.
   */
  public boolean importTicketKey(String key, @Mask String password) throws DfException {
    if (!(DfUtil.isServerVersion53rHigher(this))) {
      throw new DfException("DM_DFC_E_NOT_SUPPORTED_BY_SERVER", new Object[] { "importTicketKey", "5.3" }, null);
    }

    getDocbaseApi().importTicketKey(key, password);
    return true;
  }

  /**
   * Changes the session manager's configuration and then pushes the manager's client info, with
   * validation, to this session and its related sessions, which also drops the cached group list.
   */
  public void addDynamicGroup(String groupName) throws DfException {
    getSessionManager().getConfig().addDynamicGroup(groupName);

    setClientInfo(m_sessionManager.getClientInfo(), true);
  }

  /**
   * Mirror of addDynamicGroup for removal.
   */
  public void removeDynamicGroup(String groupName) throws DfException {
    getSessionManager().getConfig().removeDynamicGroup(groupName);

    setClientInfo(m_sessionManager.getClientInfo(), true);
  }

  /**
   * Counts the cached list, fetching it from the server on first use after a client info change.
   */
  public int getDynamicGroupCount() throws DfException {
    return getDynamicGroups().size(); }
    
    /**
     * An index outside the list throws the List's IndexOutOfBoundsException.
     */
    public String getDynamicGroup(final int index) throws DfException {
        return this.getDynamicGroups().get(index);
    }
    
    /**
     * Re-authenticates with a copy of the current login info carrying the new password. A null
     * password throws NullPointerException and an empty one a missing-password error. m_loginInfo
     * is replaced only after authentication succeeds, and then by yet another copy.
     */
    public boolean resetPassword(@Mask final String password) throws DfException {
        if (password == null) {
            throw new NullPointerException();
        }
        if (password.length() == 0) {
            throw new DfException("DM_API_E_MISSING_PASSWORD");
        }
        final IDfLoginInfo loginInfo = new DfLoginInfo(this.m_loginInfo);
        loginInfo.setPassword(password);
        this.m_connection.authenticate(loginInfo, this.getClientInfo(), false, false, true);
        this.m_loginInfo = new DfLoginInfo(loginInfo);
        return true;
    }
    
    /**
     * The scope must be exactly "docbase" or "global", case-sensitive, unlike login ticket scopes.
     * An empty or null scope means global. A negative timeout throws. The machine id from
     * preferences is always sent.
     */
    public String getApplicationToken(final String userName, String scope, final int timeout, final String appId, final boolean machineOnly) throws DfException {
        if (scope != null && scope.length() > 0) {
            if (!scope.equals("docbase") && !scope.equals("global")) {
                throw new DfException("DM_API_E_INVALID_TOKEN_SCOPE", new Object[] { scope }, null);
            }
        }
        else {
            // no scope given: the token is valid in every docbase
            scope = "global";
        }
        if (timeout < 0) {
            throw new DfException("DM_API_E_INVALID_TIMEOUT", new Object[] { timeout }, null);
        }
        final String machineId = DfPreferences.getInstance().getMachineId();
        return this.getDocbaseApi().getToken(userName, scope, timeout, appId, machineOnly, machineId);
    }
    
    /**
     * Switches the connection to another identity. This is refused while a transaction is open.
     * After authenticating it stores a copy of the login info, resets the session for reuse and
     * adds an info message with the session id and the new user.
     */
    public void assume(final IDfLoginInfo loginInfo) throws DfException {
        if (this.isTransactionActive()) {
            throw DfException.newCantWithOpenTranException("assume");
        }
        this.m_connection.authenticate(loginInfo, this.getClientInfo(), true, false, true);
        this.m_loginInfo = new DfLoginInfo(loginInfo);
        this.resetState();
        this.addMessage(0, "DM_SESSION_I_ASSUME_USER", new Object[] { this.getSessionConfig().getId("session_id").getId(), loginInfo.getUser() });
    }
    
    /**
     * Opens the related session if none matches yet.
     */
    public ISession getRelatedSession(final String docbaseSpecString) throws DfException {
        return this.getRelatedSession(docbaseSpecString, true);
    }
    
    /**
     * A spec matching this session returns its own weak handle. Otherwise the first related
     * session whose spec matches is used, or a new one is opened and kept in the list. The lookup
     * and the creation happen under the list lock, so two threads cannot open two sessions for one
     * docbase. With createIfNecessary false, a miss returns null.
     */
    public ISession getRelatedSession(final String docbaseSpecString, final boolean createIfNecessary) throws DfException {
        final IDocbaseSpec docbaseSpec = new DocbaseSpec(docbaseSpecString);
        if (this.getDocbaseSpec().matches(docbaseSpec)) {
            return this.getWeakHandle();
        }
        synchronized (this.m_relatedSessions) {
            for (final ISession relatedSession : this.m_relatedSessions) {
                if (relatedSession.getDocbaseSpec().matches(docbaseSpec)) {
                    return relatedSession.getWeakHandle();
                }
            }
            if (createIfNecessary) {
                final ISession session = (ISession)this.newSessionWithSameSharing(docbaseSpecString);
                this.m_relatedSessions.add(session);
                return session.getWeakHandle();
            }
            return null;
        }
    }
    
    public ISession getRelatedSession(final IDfId objectId) throws DfException {
        return this.getRelatedSession(objectId, true);
    }
    
    /**
     * Finds the docbase name for the object id through the local client. An unknown docbase number
     * throws a bad-scope exception with that number.
     */
    public ISession getRelatedSession(final IDfId objectId, final boolean createIfNecessary) throws DfException {
        final String docbaseName = DfClient.getLocalClient().getDocbaseNameFromId(objectId);
        if (docbaseName == null) {
            throw DfException.newBadDocbaseScopeIdException(objectId.getNumericDocbaseId());
        }
        return this.getRelatedSession(docbaseName, createIfNecessary);
    }
    
    /**
     * Opens the session in the same sharing mode as this one. If the manager has no identity for
     * that docbase, this session's login info is registered and the open is tried once more. If
     * that retry fails too, the identity is cleared again before the error propagates.
     */
    private IDfSession newSessionWithSameSharing(final String docbaseSpecString) throws DfException {
        try {
            if (this.isShared()) {
                return this.m_sessionManager.getSession(docbaseSpecString);
            }
            else {
                return this.m_sessionManager.newSession(docbaseSpecString);
            }
        }
        catch (DfIdentityException e) {
            // no identity for that docbase yet: retry with this session's login info
            this.m_sessionManager.setIdentity(docbaseSpecString, this.m_loginInfo);
            try {
                if (this.isShared()) {
                    return this.m_sessionManager.getSession(docbaseSpecString);
                }
                else {
                    return this.m_sessionManager.newSession(docbaseSpecString);
                }
            }
            catch (DfException e1) {
                this.m_sessionManager.clearIdentity(docbaseSpecString);
                throw e1;
            }
        }
    }
    
    /**
     * Read from the connection. No server call is made here.
     */
    public boolean isRestricted() {
        return this.getDocbaseConnection().isRestricted();
    }
    
    public boolean isDeadlockVictim() {
        return this.getDocbaseConnection().isDeadlockVictim();
    }

    // Asks the server to allow or disallow the archive license for this session only.
    private final boolean setSessionArchiveLicense(boolean bAllow)
            throws DfException {
        // Calls ALLOW_BASE_AS_FEATURES on the null object with one boolean VALUE argument, "T" or
        // "F". The flag is stored only when the server's result row says true, so a refused
        // request leaves it unchanged.
        IDfList args = new DfList();
        IDfList dataTypes = new DfList();
        IDfList values = new DfList();
        boolean fResult = false;

        args.appendString("VALUE");
        dataTypes.appendString("B");
        if (bAllow) {
            values.appendString("T");
        } else {
            values.appendString("F");
        }

        IDfCollection result =
                apply("NULL", "ALLOW_BASE_AS_FEATURES", args, dataTypes, values);
        if (result != null) {
            result.next();
            fResult = result.getBoolean("result");
            result.close();
        }
        if (fResult) {
            m_hasSessionArchiveLicense = bAllow;
        }
        return fResult;
    }

    /**
     * Turns on the session flag that hasLicense(1) falls back to, and returns whether the server
     * accepted.
     */
    public boolean enableSessionHighVolumeLicense() throws DfException {
        return setSessionArchiveLicense(true);
    }

    public boolean disableSessionHighVolumeLicense() throws DfException {
        return setSessionArchiveLicense(false);
    }

    /**
     * An attribute without a type is rejected. A given type must exist, and a given attribute must
     * exist on that type. Then everything is passed to the server. Empty and null strings count as
     * absent.
     */
    public void publishDataDictionary(String Locale, String TypeName,
                                      String AttrName, boolean bPublishOnlyIfModified)
            throws DfException {
        if (!StringUtil.isEmptyOrNull(AttrName) && StringUtil.isEmptyOrNull(TypeName)) {
            throw new IllegalArgumentException("Invalid type name");
        }

        if (!StringUtil.isEmptyOrNull(TypeName)) {
            ILiteType typeInfo = getLiteType(TypeName);
            if (typeInfo == null) {
                throw new DfException("DM_DFC_E_TYPE_NOT_FOUND",
                        new String[] {TypeName, getDocbaseName()});
            }
            if (!StringUtil.isEmptyOrNull(AttrName) && !typeInfo.hasAttr(AttrName)) {
                throw new DfException("DM_API_E_BADATTRNAME", new String[] {AttrName});
            }
        }
        getDocbaseApi().publishDataDictionary(Locale, TypeName, AttrName,
                bPublishOnlyIfModified);
    }

    /**
     * Reparents on the server first, then marks each child that is already cached for a delayed
     * refresh, so the next read of that child fetches its new parent. A null child list is still
     * passed to the server and simply skips the loop.
     */
    public void reparentLightObjects(IDfId newParentId, IDfList childIds)
            throws DfException {
        getDocbaseApi().reparentLiteObjBatch(newParentId, childIds);

        int size = childIds == null ? 0 : childIds.getCount();
        for (int i = 0; i < size; i++) {
            IDfId objId = childIds.getId(i);
            if (getObjectManager().isObjectInCache(objId)) {
                IPersistentObject pObj = (IPersistentObject) getObject(objId);
                pObj.requestDelayedDataRefresh();
            }
        }
    }

    /**
     * getServer is called while this monitor is held. Java monitors are re-entrant, so its own
     * synchronization on the same object does not block.
     */
    public Docbase getDocbase() throws DfException {
        synchronized (m_sideObjectMonitor) {
            if (m_docbase == null) {
                m_docbase = Docbase.getInstance(this, getServer());
            }
            return m_docbase;
        }
    }

    /**
     * Built once per session until flushServer clears it.
     */
    public Server getServer() throws DfException {
        synchronized (m_sideObjectMonitor) {
            if (m_server == null) {
                m_server = Server.getInstance(this);
            }
            return m_server;
        }
    }

    /**
     * Creates a dm_note with the text as crtext content, links it into the resource folder if
     * possible, and saves it.
     */
    public IDfSysObject newNote(String szNoteText) throws DfException {
        IDfSysObject noteObj = (IDfSysObject) newObject("dm_note");

        noteObj.setContentType("crtext");
        DfClientX clientx = new DfClientX();
        ByteArrayOutputStream baos =
                clientx.StringToByteArrayOutputStream(szNoteText);
        noteObj.setContent(baos);

        // Linking to the resource folder is best effort; the note is saved either way.
        try {
            IDfId resourceFolderId = getResourceFolderId();
            noteObj.link(resourceFolderId.toString());
        } catch (DfException localDfException) {
        }

        noteObj.save();

        return noteObj;
    }

    /**
     * Built on the dynamic handle under the side-object lock. resetState does not clear it.
     */
    public ExprFileManager getExprFileManager() {
        synchronized (m_sideObjectMonitor) {
            if (m_exprFileManager == null) {
                m_exprFileManager = new ExprFileManager(getDynamicHandle());
            }
            return m_exprFileManager;
        }
    }

    /**
     * Built like the expression file manager. flushEx's ddcache branch calls flush on it.
     */
    public ValidationManager getValidationManager() {
        synchronized (m_sideObjectMonitor) {
            if (m_validationManager == null) {
                m_validationManager = new ValidationManager(getDynamicHandle());
            }
            return m_validationManager;
        }
    }

    /**
     * Only license 1 is handled; every other number gives false. For 1: when r_module_name
     * contains "Archive Service" and the r_module_mode value at the same index is 1, the answer is
     * true. Otherwise the session flag decides. A missing module gives index -1 and also falls
     * back to the flag.
     */
    public boolean hasLicense(int nLicense) throws DfException {
        boolean hasLicense = false;
        if (nLicense == 1) {
            IDfTypedObject docbaseConfig = getDocbaseConfig();
            int index = docbaseConfig.findString("r_module_name", "Archive Service");
            hasLicense = (index < 0) || (docbaseConfig.getRepeatingInt("r_module_mode", index) != 1) ? m_hasSessionArchiveLicense : true;
        }
        return hasLicense;
    }

	/**
	 * Always returns the single BatchManager built in the constructor.
	 */
	public IDfBatchManager getBatchManager() {
		return batchManager;
	}

	public String[] getUsersForTracing() {
		return new String[] { m_loginInfo.getUser() };
	}

	/**
	 * The argument is not used. The result carries the login user, the full session id, the
	 * identity hash of the session manager or 0 when there is none, and the connection's send
	 * count.
	 */
	public IUserTracingInfo getUserTracingInfo(String userArgIgnored) {
		IDfSessionManager sm = getSessionManager();
		int idHash = sm == null ? 0 : System.identityHashCode(sm);
		return new UserTracingInfo(m_loginInfo.getUser(), getFullSessionId(), idHash,
				m_connection.getNumberOfSends());
	}

	/**
	 * Combines the external id, internal id and serial number, for example "s3(12.1)". The XA log
	 * entries and user tracing info use it to tell reused sessions apart.
	 */
	private String getFullSessionId() {
		StringBuilder sb = new StringBuilder();
		sb.append(getSessionId());
		sb.append('(');
		sb.append(getInternalId());
		sb.append('.');
		sb.append(getSerialNumber());
		sb.append(')');
		return sb.toString();
	}

	/**
	 * Fixed answers: this session reports client authentication only.
	 */
	public boolean isServerAuthenticated() {
		return false;
	}

	public boolean isClientAuthenticated() {
		return true;
	}

	/**
	 * Drops the object from the object cache and its data from the data manager.
	 */
	public void flushObject(IDfId objectId) throws DfException {
		getObjectManager().flushObject(objectId);
		getDataManager().flushData(objectId);
	}

	/**
	 * Removes one query's entry from the persistent query cache for this session.
	 */
	public void flushCachedQuery(String dqlQuery) throws DfException {
		PersistentQueryMgr.getInstance().flushEx(this, dqlQuery);
	}

	/**
	 * A null immediacy becomes "0", and any other value is lower-cased. A null message becomes an
	 * empty string.
	 */
	public void killSession(IDfId sessionId, String immediacy_level, String message) throws DfException {
		// type part 1 identifies a session id
		if (sessionId.getTypePart() != 1) {
			throw new IllegalArgumentException("Kill session requires an ID for a session.");
		}
		String immediacyLevel = immediacy_level == null ? "0" : immediacy_level.toLowerCase();
		if (message == null) {
			message = "";
		}
		getDocbaseApi().killSession(sessionId, immediacyLevel, message);
	}

	/**
	 * The current role requests are fetched outside the lock and compared by equals with the last
	 * snapshot. Each change seen bumps the marker once: marker 4 and a changed request set give 5,
	 * and an unchanged set on the next call still gives 5.
	 */
	public int getPermitCacheMarker() {
		Collection currentPermitMarkerRoleRequests = RoleRequestManager.getInstance().getRoleRequests();
		synchronized (this) {
			if (!m_permitCacheMarkerRoleRequests.equals(currentPermitMarkerRoleRequests)) {
				incrementPermitCacheMarker();
				m_permitCacheMarkerRoleRequests = currentPermitMarkerRoleRequests;
			}

			return m_permitCacheMarker;
		}
	}

	/**
	 * Synchronized so that increments from setClientInfo and getPermitCacheMarker are not lost.
	 */
	public synchronized void incrementPermitCacheMarker() {
		m_permitCacheMarker++;
	}

	/**
	 * Parses comma-separated tokens of the form <id>(<letter>). Only C (Create) and D (Delete), as
	 * a single character between the first "(" and the first ")", are kept, and only when the id
	 * part is a valid object id. For example, "X(C),Y(CC),Z(U)" keeps only X, and only if X is a
	 * valid object id.
	 */
	public List<IDfPair<IDfId, String>> parseBatchedIds(String events) {
		List<IDfPair<IDfId, String>> baObjs = new ArrayList<IDfPair<IDfId, String>>();
		StringTokenizer token = new StringTokenizer(events, ",");
		while (token.hasMoreTokens()) {
			String auditString = token.nextToken();
			int parenIndex = auditString.indexOf('(');
			if (parenIndex != -1) {
				String id = auditString.substring(0, parenIndex);
				int lastParenIndex = auditString.indexOf(')');
				String op;
				// A difference of exactly 2 means one character sits between the parentheses.
				if (lastParenIndex - parenIndex == 2) {
					op = null;
					switch (auditString.charAt(parenIndex + 1)) {
					case 'C':
						op = "Create";
						break;

					case 'D':
						op = "Delete";
						break;
					}

					if (op != null) {
						IDfId oid = new DfId(id);
						if (oid.isObjectId()) {
							baObjs.add(new DfPair<IDfId, String>(oid, op));
						}
					}
				}
			}
		}

		return baObjs;
	}

	/**
	 * Returns the SessionScopeManager built in the constructor. The scope helpers cast it back to
	 * that class.
	 */
	public IDfSessionScopeManager getSessionScopeManager() {
		return m_sessionScopeManager;
	}

	// -3 creates no scope, -2 a batch scope, any other value a transaction scope
	private Scope createTransactionOrBatchScope(int scopeType) throws DfException {
		// For -3 the result stays null, so an XA level has no scope to push or pop. Every other
		// value asks the session scope manager for a new scope with false as its second argument.
		Scope result = null;
		if (scopeType != -3) {
			ScopeBoundary boundary = (scopeType == -2) ? ScopeBoundary.BATCH
					: ScopeBoundary.TRANSACTION;

			SessionScopeManager deamonSessionScopeManager = (SessionScopeManager) getSessionScopeManager();
			result = (Scope) deamonSessionScopeManager.createScope(boundary, false);
		}

		return result;
	}

    private static JoinPoint.StaticPart ajc$tjp_238;
    private static JoinPoint.StaticPart ajc$tjp_239;
    private static JoinPoint.StaticPart ajc$tjp_240;
    private static JoinPoint.StaticPart ajc$tjp_241;
    private static JoinPoint.StaticPart ajc$tjp_242;
    private static JoinPoint.StaticPart ajc$tjp_243;
    private static JoinPoint.StaticPart ajc$tjp_244;
    private static JoinPoint.StaticPart ajc$tjp_245;
    private static JoinPoint.StaticPart ajc$tjp_246;
    private static JoinPoint.StaticPart ajc$tjp_247;
    private static JoinPoint.StaticPart ajc$tjp_248;
    private static JoinPoint.StaticPart ajc$tjp_249;
    private static JoinPoint.StaticPart ajc$tjp_250;

    /**
     * Called before the new scope is pushed, so getCurrentScope still shows the enclosing scope.
     * Example with server scoping on: the first transaction, with no current scope, opens a server
     * scope; a non-nested scope under an existing one does not; a null scope from -3 never does.
     */
    private boolean transactionOrBatchScopeOpensServerScope(IDfScope scope) {

    	JoinPoint joinPoint = null;
		try {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect
						.aspectOf();
				if (joinPoint == null) {
					joinPoint = Factory.makeJP(ajc$tjp_238, this, this, scope);
				}
				aspect
						.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
			}

			// only a nested scope, or the first scope opened, starts a scope on the server
			boolean result = scope != null && getSessionScopeManager().isServerScopingEnabled()
					&& (scope.isNested() || getSessionScopeManager().getCurrentScope() == null);


			if (BaseTracingAspect.ajc$if_0()) {
				if (joinPoint == null) {
					joinPoint = Factory.makeJP(ajc$tjp_238, this, this, scope);
				}
				TracingAspect.aspectOf()
						.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(
								Conversions.booleanObject(result),
								joinPoint);
			}

			return result;
		} catch (Throwable t) {
			if (BaseTracingAspect.ajc$if_0()) {
				if (joinPoint == null) {
					joinPoint = Factory.makeJP(ajc$tjp_238, this, this, scope);
				}
				TracingAspect.aspectOf()
						.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t,
								joinPoint);
			}
			throw t;
		}

    }

    /**
     * Null scopes, from -3, are skipped, so XA levels leave the scope stack untouched.
     */
    private void pushTransactionOrBatchScope(IDfScope scope)
            throws DfException {
        JoinPoint joinPoint = null;
 		try {
 			if (BaseTracingAspect.ajc$if_0()) {
 				TracingAspect aspect = TracingAspect
 						.aspectOf();
 				if (joinPoint == null) {
 					joinPoint = Factory.makeJP(ajc$tjp_239, this, this, scope);
 				}
 				aspect
 						.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
 			}

        	if (scope != null)
        		((SessionScopeManager) getSessionScopeManager()).pushScope(scope);

			if (BaseTracingAspect.ajc$if_0()) {
				if (joinPoint == null) {
					joinPoint = Factory.makeJP(ajc$tjp_239, this, this, scope);
				}
				TracingAspect
						.aspectOf()
						.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(
								null, joinPoint);
			}

			return;
		} catch (Throwable t) {
			if (BaseTracingAspect.ajc$if_0()) {
				if (joinPoint == null) {
					joinPoint = Factory.makeJP(ajc$tjp_239, this, this, scope);
				}
				TracingAspect.aspectOf()
						.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t,
								joinPoint);
			}
			throw t;
		}
    }

    /**
     * Must receive the scope of the transaction just popped, so the scope stack stays in step with
     * txStack.
     */
    private void popTransactionOrBatchScope(IDfScope scope)
            throws DfException {
        JoinPoint joinPoint = null;
  	   try {
  		   if (BaseTracingAspect.ajc$if_0()) {
  			   TracingAspect aspect = TracingAspect
  					   .aspectOf();
  			   if (joinPoint == null) {
  				   joinPoint = Factory.makeJP(ajc$tjp_240, this, this, scope);
  			   }
  			   aspect
  			   .ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
  		   }

  		   if (scope != null)
  			   ((SessionScopeManager) getSessionScopeManager()).popScope(scope);

  		   if (BaseTracingAspect.ajc$if_0()) {
  			   if (joinPoint == null) {
  				   joinPoint = Factory.makeJP(ajc$tjp_240, this, this, scope);
  			   }
  			   TracingAspect
  			   .aspectOf()
  			   .ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(
  					   null, joinPoint);
  		   }

  		   return;
  	   } catch (Throwable t) {
  		   if (BaseTracingAspect.ajc$if_0()) {
  			   if (joinPoint == null) {
  				   joinPoint = Factory.makeJP(ajc$tjp_240, this, this, scope);
  			   }
  			   TracingAspect.aspectOf()
  			   .ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t,
  					   joinPoint);
  		   }
  		   throw t;
  	   }
    }




    // ---- Reference counting: the last release disconnects the session.

    public int getReferenceCount() {
        // Read under the reference monitor, so the value is not torn by a concurrent change,
        // though it may be stale as soon as it is returned.
        synchronized (m_referenceMonitor) {
            return m_referenceCount;
        }
    }

    /**
     * Returns the count after the increment. Taking the first reference is what later allows a
     * decrement to disconnect.
     */
    public int incrementReferenceCount() {
        synchronized (m_referenceMonitor) {
            return ++m_referenceCount;
        }
    }

    /**
     * Returns 0 without taking a reference when the session has none left.
     */
    public int incrementReferenceCountIfNonZero() {
        // Lets a caller take a reference only while others still hold one, so a session already on
        // its way to disconnecting is not revived.
        synchronized (m_referenceMonitor) {
            return (m_referenceCount == 0) ? 0 : ++m_referenceCount;
        }
    }

    /**
     * Lowers the count without disconnecting at zero; returns the new count.
     */
    public int decrementReferenceCountRaw() {
        // May go below zero, because nothing is checked and no disconnect follows.
        synchronized (m_referenceMonitor) {
            return --m_referenceCount;
        }
    }

    /**
     * Throws IllegalStateException when the count is already zero or below. The decrement happens
     * under the lock, but disconnect runs outside it, so reference calls from listeners or related
     * sessions cannot deadlock on this monitor. Only the call that reaches zero disconnects.
     */
    public void decrementReferenceCount() {
        boolean last;
        synchronized (m_referenceMonitor) {
            if (m_referenceCount <= 0)
                throw new IllegalStateException("Session " + m_externalIdString + " is not referenced");
            last = (--m_referenceCount == 0);
        }
        if (last && m_connected)
            disconnect();
    }

    /**
     * m_listeners is a Vector, so adding and removing are synchronized on the list itself.
     */
    public void addListener(ISessionListener listener) {
        m_listeners.add(listener);
    }

    public void removeListener(ISessionListener listener) {
        m_listeners.remove(listener);
    }

    // ---- Connection

    public IDocbaseConnection getDocbaseConnection() {
        // Returns the final connection field. BatchManager and the transaction methods use it to
        // check the server's transaction state.
        return m_connection;
    }

    public DocbaseApi getDocbaseApi() {
        // Every server request here goes through the connection's DocbaseApi.
        return m_connection.getDocbaseApi();
    }

    /**
     * Returns the single XAResourceImpl built in the constructor.
     */
    public XAResource getXAResource() {
        return m_resource;
    }

    public void setNumberOfErrorsToGenerate(int count) {
        m_connection.setNumberOfErrorsToGenerate(count);
    }

    /**
     * Type metadata comes straight from the connection, bypassing the docbase type manager used by
     * getType.
     */
    public ILiteType getLiteType(String typeName) throws DfException {
        return m_connection.getLiteType(typeName);
    }

    public ILiteType getLiteType(String typeName, List<String> attributeNames) throws DfException {
        return m_connection.getLiteType(typeName, attributeNames);
    }

    /**
     * Uses the session's batch hint as the batch size.
     */
    public ITypedDataIterator query(String queryString, boolean forUpdate, boolean acquireReadQueryLock) throws DfException {
        return query(queryString, forUpdate, acquireReadQueryLock, m_batchHintSize);
    }

    public ITypedDataIterator query(String queryString, boolean forUpdate, boolean acquireReadQueryLock, int batchSize)
            throws DfException {
        // The DocbaseApi takes the batch size before the lock flag, in a different argument order
        // from this method.
        return getDocbaseApi().exec(queryString, forUpdate, batchSize, acquireReadQueryLock);
    }

    public RawPuller makePuller(IDfId objectId, IDfId storeId, IDfId contentId, IDfId formatId, int storeTicket,
                                boolean isOffline, boolean isOther, boolean compression, boolean noAccessUpdate)
            throws DfException {
        // RawPuller takes the store id and content id before the object id, so the arguments are
        // reordered from this method's signature.
        return new RawPuller(m_connection, storeId, contentId, objectId, formatId, storeTicket, isOffline, isOther,
                             compression, noAccessUpdate);
    }

    public RawPusher makePusher(IDfId storeId, boolean compression) throws DfException {
        return new RawPusher(m_connection, storeId, compression);
    }

    /**
     * Returns the same "s"-prefixed id as getSessionId.
     */
    public String getDMCLSessionId() throws DfException {
        return getSessionId();
    }

    /**
     * A session is remote when its server runs on another host than this client.
     */
    public boolean isRemote() throws DfException {
        // Compares the server config's r_host_name, ignoring case, with the local host name and
        // with "localhost". If the local host name cannot be resolved, the session counts as
        // remote.
        String host = getServerConfig().getString("r_host_name");
        try {
            String localHost = java.net.InetAddress.getLocalHost().getHostName();
            return !(host.equalsIgnoreCase(localHost) || host.equalsIgnoreCase("localhost"));
        } catch (java.net.UnknownHostException e) {
            return true;
        }
    }

    /**
     * A session is adopted when it was obtained by another session manager than the one that
     * created it.
     */
    public boolean isAdopted() throws DfException {
        // Returns m_reused, which only resetState sets.
        return m_reused;
    }

    public boolean lock(int timeoutInMsec) {
        // The lock object is created under the side-object lock, but locking happens outside it,
        // so a thread waiting for the lock does not hold the monitor.
        synchronized (m_sideObjectMonitor) {
            if (m_synchObject == null)
                m_synchObject = new DfSynchObject();
        }
        return m_synchObject.lock(timeoutInMsec);
    }

    public boolean unlock() {
        // Returns false without doing anything when lock was never called.
        if (m_synchObject == null)
            return false;
        m_synchObject.unlock();
        return true;
    }

    // ---- Server tracing

    public void setServerTraceLevel(int level, String facility) throws DfException {
        // Sets a server trace level for a facility.
        getDocbaseApi().trace(level, facility, null, null, 0, 0);
    }

    public boolean isServerTraceOptionSet(String optionName) throws DfException {
        // Level -1 queries rather than sets: the boolean returned tells whether the option is on.
        return getDocbaseApi().trace(-1, optionName, null, null, 0, 0);
    }

    /**
     * Client-side tracing at the level given; a level of 0 turns it off.
     */
    public void traceDMCL(int level, String traceFile) throws DfException {
        // Uses the same trace call with the DMCL_TRACE facility and an output file.
        getDocbaseApi().trace(level, "DMCL_TRACE", traceFile, null, 0, 0);
    }

    /**
     * Same command shape as apiSet: empty arguments are left out, so "get" alone sends "get,s3".
     */
    public String apiGet(String method, String arguments) throws DfException {
        StringBuilder sb = new StringBuilder(method);
        sb.append(',').append(getSessionId());
        if (!(StringUtil.isEmptyOrNull(arguments))) {
            sb.append(',').append(arguments);
        }
        optionallyWarnAboutDirectDMCLCall("apiGet", sb.toString());
        return DmclApi.getInstance().get(sb.toString());
    }

    // ---- ACS preferences

    public synchronized IDfAcsTransferPreferences getAcsTransferPreferences() {
        // Created with defaults on first use and kept per session. resetState does not clear it.
        if (m_acsTransferPreferences == null)
            m_acsTransferPreferences = new DfAcsTransferPreferences();
        return m_acsTransferPreferences;
    }

    public synchronized void setAcsTransferPreferences(IDfAcsTransferPreferences preferences) {
        // Stores a copy of only the two supported fields, so later changes to the caller's object
        // are not seen. Null installs defaults.
        DfAcsTransferPreferences copy = new DfAcsTransferPreferences();
        if (preferences != null) {
            copy.preferAcsTransfer(preferences.isAcsTransferPreferred());
            copy.setClientNetworkLocationId(preferences.getClientNetworkLocationId());
        }
        m_acsTransferPreferences = copy;
    }

    public IDfAcsTransferPreferencesImmutable getEffectiveAcsTransferPreferences() {
        // Returns an immutable view, so callers cannot change the session's preferences through
        // it.
        return ((DfAcsTransferPreferences) getAcsTransferPreferences()).getImmutable();
    }

    // ---- Docbase scope: a plain session always works on its own docbase.

    public String getDocbaseScope() throws DfException {
        // A plain session's scope is always its own docbase.
        return getDocbaseName();
    }

    public String setDocbaseScope(String docbaseName) throws DfException {
        // Changing the scope is delegated to the weak handle, and its answer is returned as is.
        return getWeakHandle().setDocbaseScope(docbaseName);
    }

    public String setDocbaseScopeById(IDfId objectId) throws DfException {
        return getWeakHandle().setDocbaseScopeById(objectId);
    }

    // ---- Objects

    public IDfPersistentObject getObject(IDfId objectId) throws DfException {
        // No options, so the object manager applies its defaults.
        return getObjectWithOptions(objectId, null);
    }

    public IDfPersistentObject getObjectWithOptions(IDfId objectId, IDfGetObjectOptions options) throws DfException {
        // The owning object manager is picked from the id's docbase, so objects of another docbase
        // come through a related session.
        return getObjectManager(objectId).getObject(objectId, options);
    }

    public IDfPersistentObject getObjectWithType(IDfId objectId, String typeName, String className) throws DfException {
        // Type and class names are passed as options, which skips nothing in the routing by id.
        DfGetObjectOptions options = new DfGetObjectOptions();
        options.setTypeName(typeName);
        options.setClassName(className);
        return getObjectWithOptions(objectId, options);
    }

    public IDfPersistentObject getObjectWithCaching(IDfId objectId, String typeName, String className,
                                                    String currencyCheckValue, boolean usePersistentCache,
                                                    boolean useSharedCache) throws DfException {
        return getObjectWithCaching(objectId, typeName, className, currencyCheckValue, usePersistentCache,
                                    useSharedCache, false);
    }

    public IDfPersistentObject getObjectWithCaching(IDfId objectId, String typeName, String className, String cacheKey,
                                                    boolean usePersistentCache, boolean useSharedCache,
                                                    boolean forceCurrencyCheck) throws DfException {
        // The cache key becomes the options' currency check value, and the cache flags go to the
        // owning object manager.
        DfGetObjectOptions options = new DfGetObjectOptions();
        options.setTypeName(typeName);
        options.setClassName(className);
        options.setCurrencyCheckValue(cacheKey);
        return getObjectManager(objectId).getObjectWithCaching(objectId, options, usePersistentCache, useSharedCache,
                                                               forceCurrencyCheck);
    }

    public IDfPersistentObject getObjectWithInterface(IDfId objectId, String interfaceName)
            throws DfException, DfServiceNotFoundException, DfDborNotFoundException {
        IDfPersistentObject object = getObject(objectId);
        try {
            // The interface is loaded through the object's class loader without initialising it.
            // An object lacking it throws DM_DFC_E_OBJECT_LACKS_INTERFACE, and an unknown
            // interface name throws DM_DFC_E_INTERFACE_NOT_FOUND.
            Class<?> type = Class.forName(interfaceName, false, object.getClass().getClassLoader());
            if (!type.isInstance(object))
                throw new DfException("DM_DFC_E_OBJECT_LACKS_INTERFACE", new Object[] { objectId, interfaceName });
        } catch (ClassNotFoundException e) {
            throw new DfException("DM_DFC_E_INTERFACE_NOT_FOUND", new Object[] { interfaceName }, e);
        }
        return object;
    }

    public IDfPersistentObject getUncachedObject(IDfId objectId, String typeName) throws DfException {
        // Fetched directly with FETCH and wrapped by the owning object manager, so the result is
        // not placed in the object cache.
        ITypedData data = getDocbaseApi().parameterizedFetch("FETCH", objectId, typeName, false, 0,
                                                             new DfGetObjectOptions());
        return getObjectManager(objectId).makeUncachedObject(data);
    }

    /**
     * Uniqueness is not enforced. Other failures, such as a failed query, still propagate.
     */
    public IDfId getIdByQualification(String qualification) throws DfException {
        try {
            return getIdByQualificationEx(qualification, false);
        } catch (DfNoMatchException e) {
            // No object qualifies: the null id, which the callers test for.
            return DfId.DF_NULLID;
        }
    }

    public IDfPersistentObject newObject(String typeName) throws DfException {
        // Creating with no class name lets the object manager pick the class for the type.
        return newObjectWithType(typeName, null);
    }

    public IDfPersistentObject newObjectWithType(String typeName, String className) throws DfException {
        return getObjectManager().newObject(typeName, className, null);
    }

    public IDfPersistentObject newLightObject(String typeName, IDfId parentId) throws DfException {
        // A null or null-valued parent throws a bad-id exception before anything is created.
        if (parentId == null || parentId.isNull())
            throw DfException.newBadIdException(parentId);
        return getObjectManager().newObject(typeName, null, parentId);
    }

    /**
     * Widget for an attribute: a check box for booleans, a date field for times, a list for
     * repeating attributes, a text area for long strings and a text field for anything else.
     */
    public String getWidgetType(int environment, IPersistentObject object, String attributeName) throws DfException {
        // Resolves the object's type to its lite type and leaves out policy and state.
        return getWidgetType(environment, getLiteType(object.getType().getName()), attributeName, null, null);
    }

    public String getWidgetType(int environment, ILiteType liteType, String attributeName, IDfId policyId,
                                String stateName) throws DfException {
        Attribute attr = liteType.getAttr(attributeName);
        // Repeating takes precedence, so a repeating boolean gets "list". A string longer than
        // 255, for example 2000, gets "textarea"; a string of 255 or less gets "textfield".
        if (attr.isRepeating())
            return "list";
        switch (attr.getDataType()) {
            case IDfAttr.DM_BOOLEAN:
                return "checkbox";
            case IDfAttr.DM_TIME:
                return "date";
            case IDfAttr.DM_STRING:
                return (attr.getLength() > 255) ? "textarea" : "textfield";
            default:
                return "textfield";
        }
    }

    // ---- Helpers

    // Rethrows any throwable without having to declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is unchecked, so any throwable, checked or not, leaves unchanged. The
        // declared return type lets callers write "throw rethrow$(e)".
        throw (T) thrown;
    }

    /**
     * The folder new processes and notes are linked into.
     */
    private IDfId getResourceFolderId() throws DfException {
        // The folder at '/Resources'. A missing folder gives the null id, and that becomes
        // DM_SESSION_E_NO_RESOURCE_FOLDER.
        IDfId id = getIdByQualification("dm_folder where any r_folder_path = '/Resources'");
        if (id == null || id.isNull())
            throw new DfException("DM_SESSION_E_NO_RESOURCE_FOLDER");
        return id;
    }

    /**
     * Logs direct DMCL-style calls when the diagnostics preference asks for it.
     */
    private void optionallyWarnAboutDirectDMCLCall(String apiName, String command) {
        // The new Throwable only carries the caller's stack trace into the warning. It is never
        // thrown.
        if (DfPreferences.getInstance().getBooleanUnchecked(DfPreferences.DFC_DIAGNOSTICS_WARN_ABOUT_DMCL_CALL)) {
            DfLogger.warn(this, "Direct DMCL call {0}: {1}", new Object[] { apiName, command },
                          new Throwable("call site"));
        }
    }
}
