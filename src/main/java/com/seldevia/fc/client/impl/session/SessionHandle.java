/*
 * Forwards the session interface to a session chosen by subclass hooks, and optionally reports
 * each forwarded call to a tracing aspect. Subclasses supply three hooks. referenceScopableSession
 * serves ordinary calls, referenceOriginalSession serves reference counting, listeners and
 * disconnect, and dereferenceSession hands either one back. Each borrowed session is released in a
 * finally block, so a failing call still releases it. setDocbaseScope and setDocbaseScopeById keep
 * a session for another docbase in m_alternateSession while holding the object's monitor. Traced
 * methods take shared static join point descriptions from the static initializer and report before
 * the call, after a normal return and after a throw.
 */
package com.seldevia.fc.client.impl.session;
import com.seldevia.fc.client.IDfSession;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import com.seldevia.fc.client.IDfClient;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.client.IDfTypedObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.tracing.impl.aspects.BaseTracingAspect;
import com.seldevia.fc.tracing.impl.aspects.TracingAspect;
import javax.transaction.xa.XAResource;
import org.aspectj.lang.JoinPoint.StaticPart;
import org.aspectj.runtime.internal.Conversions;
import com.seldevia.fc.common.IDfLoginInfo;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfList;
import com.seldevia.fc.common.IDfTime;
import com.seldevia.fc.client.IDfRelationType;
import com.seldevia.fc.client.IDfVersionTreeLabels;
import com.seldevia.fc.client.IDfWorkflowBuilder;
import com.seldevia.fc.client.IDfAuditTrailManager;
import com.seldevia.fc.client.IDfEnumeration;
import com.seldevia.fc.client.IDfEventManager;
import com.seldevia.fc.client.IDfLocalModuleRegistry;
import com.seldevia.fc.client.IDfObjectPathsMap;
import com.seldevia.fc.client.impl.docbase.DocbaseSpec;
import com.seldevia.fc.client.impl.docbase.IDocbaseSpec;
import com.seldevia.fc.common.IDfPair;
import java.util.List;
import java.io.ByteArrayInputStream;
import com.seldevia.fc.client.acs.IDfAcsTransferPreferences;
import com.seldevia.fc.client.acs.impl.IDfAcsTransferPreferencesImmutable;
import com.seldevia.fc.client.impl.Docbase;
import com.seldevia.fc.client.impl.Server;
import com.seldevia.fc.client.impl.objectmanager.PersistentDataManager;
import com.seldevia.fc.client.impl.objectmanager.PersistentObjectManager;
import com.seldevia.fc.client.impl.IPersistentObject;
import com.seldevia.fc.client.impl.connection.docbase.IDocbaseConnection;
import com.seldevia.fc.client.impl.docbase.DocbaseApi;
import com.seldevia.fc.client.impl.typeddata.ITypedDataIterator;
import com.seldevia.fc.client.IDfBatchManager;
import com.seldevia.fc.client.IDfLocalTransaction;
import com.seldevia.fc.client.IDfSessionScopeManager;

import com.seldevia.fc.client.DfDborNotFoundException;
import com.seldevia.fc.client.DfServiceNotFoundException;
import com.seldevia.fc.client.IDfACL;
import com.seldevia.fc.client.IDfFolder;
import com.seldevia.fc.client.IDfFormat;
import com.seldevia.fc.client.IDfGetObjectOptions;
import com.seldevia.fc.client.IDfGroup;
import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.client.IDfType;
import com.seldevia.fc.client.IDfUser;
import com.seldevia.fc.client.impl.connection.docbase.ClientInfo;
import com.seldevia.fc.client.impl.connection.docbase.RawPuller;
import com.seldevia.fc.client.impl.connection.docbase.RawPusher;
import com.seldevia.fc.client.impl.typeddata.ILiteType;
import com.seldevia.fc.client.impl.validation.ExprFileManager;
import com.seldevia.fc.client.impl.validation.ValidationManager;
import com.seldevia.fc.expr.IDfValidationModule;
import com.seldevia.fc.tracing.IUserTracingInfo;
import java.io.ByteArrayOutputStream;
/**
 * Session facade whose public calls each borrow a session from referenceScopableSession, forward
 * the call to it and hand it back with dereferenceSession. Tracing reports wrap every call, and
 * the forwarded result is the same whether tracing is on or off.
 */
// Tracing-wrapped session handle. Each public session method obtains a scoped session,
// delegates the call to it and releases the session afterwards. When tracing is enabled,
// the call, its result or its exception is reported to the tracing aspect.
/**
 * Every method here takes a session with referenceScopableSession and hands it back with
 * dereferenceSession. Most are final, so subclasses cannot skip that pairing.
 */
// Each accessor delegates to the scopable session, holding a reference to it
// only for the duration of the call.
abstract class SessionHandle implements IDfSession, ISession {
	/** Points to alternate session, if active */
  WeakSessionHandle m_alternateSession;
	/**
	 * Static join point descriptions, one for each method signature of this class. The static
	 * initializer assigns each of them exactly once, and a traced method passes the matching one
	 * to Factory.makeJP together with this handle and the call's arguments. The declarations are
	 * spread through the class, but their position does not matter because none of them has an
	 * initializer of its own.
	 */
	private static transient final JoinPoint.StaticPart ajc$tjp_0;
	private static transient final JoinPoint.StaticPart ajc$tjp_1;
	private static transient final JoinPoint.StaticPart ajc$tjp_10;
	private static transient final JoinPoint.StaticPart ajc$tjp_11;
	private static transient final JoinPoint.StaticPart ajc$tjp_12;
	private static transient final JoinPoint.StaticPart ajc$tjp_13;
	private static transient final JoinPoint.StaticPart ajc$tjp_14;
    /**
     * This field is declared without transient, unlike its neighbours. That makes no difference,
     * because transient has no effect on static fields. The static initializer assigns it, and
     * getXAResource reads it.
     */
    private static final StaticPart ajc$tjp_15;
	private static transient final JoinPoint.StaticPart ajc$tjp_16;
	private static transient final JoinPoint.StaticPart ajc$tjp_17;
	private static transient final JoinPoint.StaticPart ajc$tjp_18;
	private static transient final JoinPoint.StaticPart ajc$tjp_19;
	private static transient final JoinPoint.StaticPart ajc$tjp_2;
	private static transient final JoinPoint.StaticPart ajc$tjp_20;
	private static transient final JoinPoint.StaticPart ajc$tjp_21;
	private static transient final JoinPoint.StaticPart ajc$tjp_22;
	private static transient final JoinPoint.StaticPart ajc$tjp_23;
	private static transient final JoinPoint.StaticPart ajc$tjp_24;
	private static transient final JoinPoint.StaticPart ajc$tjp_25;
	private static transient final JoinPoint.StaticPart ajc$tjp_26;
	private static transient final JoinPoint.StaticPart ajc$tjp_27;
	private static transient final JoinPoint.StaticPart ajc$tjp_28;
	private static transient final JoinPoint.StaticPart ajc$tjp_29;
	private static transient final JoinPoint.StaticPart ajc$tjp_3;
	private static transient final JoinPoint.StaticPart ajc$tjp_30;
	private static transient final JoinPoint.StaticPart ajc$tjp_31;
	private static transient final JoinPoint.StaticPart ajc$tjp_32;
	private static transient final JoinPoint.StaticPart ajc$tjp_33;
	private static transient final JoinPoint.StaticPart ajc$tjp_34;
	private static transient final JoinPoint.StaticPart ajc$tjp_35;
	private static transient final JoinPoint.StaticPart ajc$tjp_36;
	private static transient final JoinPoint.StaticPart ajc$tjp_37;
	private static transient final JoinPoint.StaticPart ajc$tjp_38;
	private static transient final JoinPoint.StaticPart ajc$tjp_39;
	private static transient final JoinPoint.StaticPart ajc$tjp_4;
	private static transient final JoinPoint.StaticPart ajc$tjp_40;
	private static transient final JoinPoint.StaticPart ajc$tjp_41;
	private static transient final JoinPoint.StaticPart ajc$tjp_42;
	private static transient final JoinPoint.StaticPart ajc$tjp_43;
	private static transient final JoinPoint.StaticPart ajc$tjp_44;
	private static transient final JoinPoint.StaticPart ajc$tjp_45;
	private static transient final JoinPoint.StaticPart ajc$tjp_46;
	private static transient final JoinPoint.StaticPart ajc$tjp_47;
	private static transient final JoinPoint.StaticPart ajc$tjp_48;
	private static transient final JoinPoint.StaticPart ajc$tjp_49;
	private static transient final JoinPoint.StaticPart ajc$tjp_5;
	private static transient final JoinPoint.StaticPart ajc$tjp_50;
	private static transient final JoinPoint.StaticPart ajc$tjp_51;
	private static transient final JoinPoint.StaticPart ajc$tjp_52;
	private static transient final JoinPoint.StaticPart ajc$tjp_53;
	private static transient final JoinPoint.StaticPart ajc$tjp_54;
	private static transient final JoinPoint.StaticPart ajc$tjp_55;
	private static transient final JoinPoint.StaticPart ajc$tjp_56;
	private static transient final JoinPoint.StaticPart ajc$tjp_57;
	private static transient final JoinPoint.StaticPart ajc$tjp_58;
	private static transient final JoinPoint.StaticPart ajc$tjp_59;
	private static transient final JoinPoint.StaticPart ajc$tjp_6;
	private static transient final JoinPoint.StaticPart ajc$tjp_60;
	private static transient final JoinPoint.StaticPart ajc$tjp_61;
	private static transient final JoinPoint.StaticPart ajc$tjp_62;
	private static transient final JoinPoint.StaticPart ajc$tjp_63;
	private static transient final JoinPoint.StaticPart ajc$tjp_64;
	private static transient final JoinPoint.StaticPart ajc$tjp_65;
	private static transient final JoinPoint.StaticPart ajc$tjp_66;
	private static transient final JoinPoint.StaticPart ajc$tjp_67;
	private static transient final JoinPoint.StaticPart ajc$tjp_68;
	private static transient final JoinPoint.StaticPart ajc$tjp_69;
	private static transient final JoinPoint.StaticPart ajc$tjp_7;
	private static transient final JoinPoint.StaticPart ajc$tjp_70;
	private static transient final JoinPoint.StaticPart ajc$tjp_71;
	private static transient final JoinPoint.StaticPart ajc$tjp_72;
	private static transient final JoinPoint.StaticPart ajc$tjp_8;
	private static transient final JoinPoint.StaticPart ajc$tjp_9;

	static {
		// Every assignment sits in this single try. A failure in any step, the Factory or a
		// signature, therefore leaves by the one catch at the end, and no field is left half set
		// while the class goes on loading.
		try {
			// The Factory ties every static part it makes to this file name and to the class found
			// by Class.forName. Because the class is looked up by its full name, renaming or
			// moving the class also requires changing this string, or the lookup throws
			// ClassNotFoundException.
			Factory localFactory = new Factory("SessionHandle.java",
					Class.forName("com.seldevia.fc.client.impl.session.SessionHandle"));

			// The kind is "method-execution", and makeMethodSig takes seven strings in this order:
			// modifiers, name, declaring type, parameter types, parameter names, declared
			// exceptions and return type. For referenceOriginalSession the three list strings are
			// empty because it has no parameters and declares nothing.
			ajc$tjp_0 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("2", "referenceOriginalSession",
							"com.seldevia.fc.client.impl.session.SessionHandle", "", "", "",
							"com.seldevia.fc.client.impl.session.ISession"), 63);

			// This signature has no parameters and no declared exceptions. The parameter-type,
			// parameter-name and exception strings are all empty, and only the return type int
			// follows them.
			ajc$tjp_1 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("21", "getReferenceCount",
							"com.seldevia.fc.client.impl.session.SessionHandle", "", "", "", "int"), 81);

			// "11" is hex 0x11 = 17, which means public plus final. Most entries in this block use
			// that value. Exceptions are listed like parameters, each followed by a colon, so
			// "com.seldevia.fc.common.DfException:" names one declared exception.
			ajc$tjp_10 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "getSessionId",
							"com.seldevia.fc.client.impl.session.SessionHandle", "", "",
							"com.seldevia.fc.common.DfException:", "java.lang.String"), 142);

			// Parameter types and parameter names are parallel lists, each entry ending in a
			// colon. Here the types String, int, String and String pair by position with userName,
			// filter, additionalAttributes and orderBy, so both lists have four entries. Reference
			// types use their full names and primitives such as int appear bare.
			ajc$tjp_100 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "getTasks",
							"com.seldevia.fc.client.impl.session.SessionHandle",
							"java.lang.String:int:java.lang.String:java.lang.String:",
							"userName:filter:additionalAttributes:orderBy:",
							"com.seldevia.fc.common.DfException:", "com.seldevia.fc.client.IDfCollection"), 1327);

			// getTasksEx has the same shape as getTasks, except that two IDfList values replace
			// the String attribute list and the order string. Like every reference type in these
			// strings, they are written with their full package name.
			ajc$tjp_101 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "getTasksEx",
							"com.seldevia.fc.client.impl.session.SessionHandle",
							"java.lang.String:int:com.seldevia.fc.common.IDfList:com.seldevia.fc.common.IDfList:",
							"userName:filter:orderByList:ascendingList:",
							"com.seldevia.fc.common.DfException:", "com.seldevia.fc.client.IDfCollection"), 1341);

			// There are six parameters: two IDfList values, a String, an IDfList, an int and a
			// boolean, matched in order by six names. In any join point built from this part,
			// index 4 is priority and index 5 is endNotification.
			ajc$tjp_102 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "sendToDistributionList",
							"com.seldevia.fc.client.impl.session.SessionHandle",
							"com.seldevia.fc.common.IDfList:com.seldevia.fc.common.IDfList:java.lang.String:com.seldevia.fc.common.IDfList:int:boolean:",
							"toUsers:toGroups:instructions:objectIDs:priority:endNotification:",
							"com.seldevia.fc.common.DfException:", "com.seldevia.fc.common.IDfId"), 1356);

			// This entry matches the previous one except for its last parameter, which is an int
			// named flags where sendToDistributionList has the boolean endNotification.
			ajc$tjp_103 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "sendToDistributionListEx",
							"com.seldevia.fc.client.impl.session.SessionHandle",
							"com.seldevia.fc.common.IDfList:com.seldevia.fc.common.IDfList:java.lang.String:com.seldevia.fc.common.IDfList:int:int:",
							"toUsers:toGroups:instructions:objectIDs:priority:flags:",
							"com.seldevia.fc.common.DfException:", "com.seldevia.fc.common.IDfId"), 1372);

			ajc$tjp_104 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "getRunnableProcesses",
							"com.seldevia.fc.client.impl.session.SessionHandle",
							"java.lang.String:", "additionalAttributes:", "com.seldevia.fc.common.DfException:",
							"com.seldevia.fc.client.IDfCollection"), 1385);

			ajc$tjp_105 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "newWorkflowBuilder",
							"com.seldevia.fc.client.impl.session.SessionHandle", "com.seldevia.fc.common.IDfId:",
							"processId:", "com.seldevia.fc.common.DfException:",
							"com.seldevia.fc.client.IDfWorkflowBuilder"), 1398);

			ajc$tjp_106 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "getVersionTreeLabels",
							"com.seldevia.fc.client.impl.session.SessionHandle", "com.seldevia.fc.common.IDfId:",
							"chronicleId:", "com.seldevia.fc.common.DfException:",
							"com.seldevia.fc.client.IDfVersionTreeLabels"), 1411);

			ajc$tjp_107 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "getRelationType",
							"com.seldevia.fc.client.impl.session.SessionHandle", "java.lang.String:",
							"relationName:", "com.seldevia.fc.common.DfException:",
							"com.seldevia.fc.client.IDfRelationType"), 1424);

			// The two parameter types pair with the names sysObject and scopeAlias. The exception
			// string is a separate argument and lists only DfException.
			ajc$tjp_108 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "resolveAlias",
							"com.seldevia.fc.client.impl.session.SessionHandle",
							"com.seldevia.fc.common.IDfId:java.lang.String:", "sysObject:scopeAlias:",
							"com.seldevia.fc.common.DfException:", "java.lang.String"), 1437);

			ajc$tjp_109 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "getAliasSet",
							"com.seldevia.fc.client.impl.session.SessionHandle", "", "",
							"com.seldevia.fc.common.DfException:", "java.lang.String"), 1450);

			// Entries appear in the text order of their suffix, so ajc$tjp_11 comes after
			// ajc$tjp_109 and ajc$tjp_2 comes late. The order has no effect, because no entry
			// reads another and each field is set exactly once.
			ajc$tjp_11 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "getLoginInfo",
							"com.seldevia.fc.client.impl.session.SessionHandle", "", "",
							"com.seldevia.fc.common.DfException:", "com.seldevia.fc.common.IDfLoginInfo"), 155);

			ajc$tjp_110 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "setAliasSet",
							"com.seldevia.fc.client.impl.session.SessionHandle", "java.lang.String:", "name:",
							"com.seldevia.fc.common.DfException:", "void"), 1463);

			ajc$tjp_111 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "getModuleRegistry",
							"com.seldevia.fc.client.impl.session.SessionHandle", "", "",
							"com.seldevia.fc.common.DfException:",
							"com.seldevia.fc.client.IDfLocalModuleRegistry"), 1476);

			ajc$tjp_112 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "getObjectPaths",
							"com.seldevia.fc.client.impl.session.SessionHandle", "com.seldevia.fc.common.IDfId:",
							"objectId:", "com.seldevia.fc.common.DfException:",
							"com.seldevia.fc.client.IDfEnumeration"), 1489);

			ajc$tjp_113 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "getObjectPaths",
							"com.seldevia.fc.client.impl.session.SessionHandle", "com.seldevia.fc.common.IDfList:",
							"objectIdsList:", "com.seldevia.fc.common.DfException:",
							"com.seldevia.fc.client.IDfObjectPathsMap"), 1502);

			ajc$tjp_114 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "getAuditTrailManager",
							"com.seldevia.fc.client.impl.session.SessionHandle", "", "",
							"com.seldevia.fc.common.DfException:", "com.seldevia.fc.client.IDfAuditTrailManager"),
					1515);

			ajc$tjp_115 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "getEventManager",
							"com.seldevia.fc.client.impl.session.SessionHandle", "", "",
							"com.seldevia.fc.common.DfException:", "com.seldevia.fc.client.IDfEventManager"),
					1528);

			// The exception string is empty because parseBatchedIds declares no checked
			// exceptions. The return type is recorded as the raw java.util.List, without the
			// element type that the Java method declares.
			ajc$tjp_116 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("1", "parseBatchedIds",
							"com.seldevia.fc.client.impl.session.SessionHandle", "java.lang.String:", "events:", "",
							"java.util.List"), 1541);

			ajc$tjp_117 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "getDocbaseScope",
							"com.seldevia.fc.client.impl.session.SessionHandle", "", "", "", "java.lang.String"),
					1554);

			// setDocbaseScope has the single parameter docbaseSpecString, and its String return
			// type is the scope name the method hands back.
			ajc$tjp_118 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("21", "setDocbaseScope",
							"com.seldevia.fc.client.impl.session.SessionHandle", "java.lang.String:",
							"docbaseSpecString:", "com.seldevia.fc.common.DfException:", "java.lang.String"), 1567);

			ajc$tjp_119 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("21", "setDocbaseScopeById",
							"com.seldevia.fc.client.impl.session.SessionHandle", "com.seldevia.fc.common.IDfId:",
							"objectId:", "com.seldevia.fc.common.DfException:", "java.lang.String"), 1593);

			ajc$tjp_12 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "getRawLoginInfo",
							"com.seldevia.fc.client.impl.session.SessionHandle", "", "", "",
							"com.seldevia.fc.common.IDfLoginInfo"), 168);

			ajc$tjp_120 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "lock", "com.seldevia.fc.client.impl.session.SessionHandle",
							"int:", "timeoutInMsec:", "", "boolean"), 1598);

			ajc$tjp_121 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "unlock",
							"com.seldevia.fc.client.impl.session.SessionHandle", "", "", "", "boolean"), 1611);

			ajc$tjp_122 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "getDMCLSessionId",
							"com.seldevia.fc.client.impl.session.SessionHandle", "", "",
							"com.seldevia.fc.common.DfException:", "java.lang.String"), 1624);

			ajc$tjp_123 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "isRemote",
							"com.seldevia.fc.client.impl.session.SessionHandle", "", "",
							"com.seldevia.fc.common.DfException:", "boolean"), 1637);

			ajc$tjp_124 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "isAdopted",
							"com.seldevia.fc.client.impl.session.SessionHandle", "", "",
							"com.seldevia.fc.common.DfException:", "boolean"), 1650);

			ajc$tjp_125 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "traceDMCL",
							"com.seldevia.fc.client.impl.session.SessionHandle", "int:java.lang.String:",
							"level:traceFile:", "com.seldevia.fc.common.DfException:", "void"), 1663);

			ajc$tjp_126 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("1", "isServerTraceOptionSet",
							"com.seldevia.fc.client.impl.session.SessionHandle", "java.lang.String:", "optionName:",
							"com.seldevia.fc.common.DfException:", "boolean"), 1676);

			ajc$tjp_127 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("1", "setServerTraceLevel",
							"com.seldevia.fc.client.impl.session.SessionHandle", "int:java.lang.String:",
							"level:facility:", "com.seldevia.fc.common.DfException:", "void"), 1689);

			// apiGet, apiSet and apiExec share the parameter names cmd and args. apiSet adds a
			// third String named value, and its return type is boolean rather than String.
			ajc$tjp_128 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "apiGet",
							"com.seldevia.fc.client.impl.session.SessionHandle", "java.lang.String:java.lang.String:",
							"cmd:args:", "com.seldevia.fc.common.DfException:", "java.lang.String"), 1702);

			ajc$tjp_129 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "apiSet",
							"com.seldevia.fc.client.impl.session.SessionHandle",
							"java.lang.String:java.lang.String:java.lang.String:", "cmd:args:value:",
							"com.seldevia.fc.common.DfException:", "boolean"), 1715);

			ajc$tjp_13 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "setLoginInfo",
							"com.seldevia.fc.client.impl.session.SessionHandle",
							"com.seldevia.fc.common.IDfLoginInfo:", "loginInfo:", "", "void"), 181);

			ajc$tjp_130 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "apiExec",
							"com.seldevia.fc.client.impl.session.SessionHandle", "java.lang.String:java.lang.String:",
							"cmd:args:", "com.seldevia.fc.common.DfException:", "boolean"), 1728);

			// There are five parameters, four Strings and then an int, named cmd, args, buf,
			// buflen and length. The return type is recorded with its full name,
			// java.io.ByteArrayInputStream.
			ajc$tjp_131 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "apiGetBytes",
							"com.seldevia.fc.client.impl.session.SessionHandle",
							"java.lang.String:java.lang.String:java.lang.String:java.lang.String:int:",
							"cmd:args:buf:buflen:length:", "com.seldevia.fc.common.DfException:",
							"java.io.ByteArrayInputStream"), 1742);

			// The content parameter is recorded as java.io.ByteArrayOutputStream. A join point
			// built from this part would therefore carry the stream object itself, not a copy of
			// its bytes.
			ajc$tjp_132 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "apiSetBytes",
							"com.seldevia.fc.client.impl.session.SessionHandle",
							"java.lang.String:java.lang.String:java.io.ByteArrayOutputStream:", "cmd:args:content:",
							"com.seldevia.fc.common.DfException:", "boolean"), 1755);

			ajc$tjp_133 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "apiDesc",
							"com.seldevia.fc.client.impl.session.SessionHandle", "java.lang.String:", "api:",
							"com.seldevia.fc.common.DfException:", "com.seldevia.fc.common.IDfList"), 1768);

			ajc$tjp_134 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "resetTicketKey",
							"com.seldevia.fc.client.impl.session.SessionHandle", "", "",
							"com.seldevia.fc.common.DfException:", "boolean"), 1781);

			ajc$tjp_135 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "exportTicketKey",
							"com.seldevia.fc.client.impl.session.SessionHandle", "java.lang.String:", "password:",
							"com.seldevia.fc.common.DfException:", "java.lang.String"), 1794);

			ajc$tjp_136 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "importTicketKey",
							"com.seldevia.fc.client.impl.session.SessionHandle", "java.lang.String:java.lang.String:",
							"key:password:", "com.seldevia.fc.common.DfException:", "boolean"), 1807);

			ajc$tjp_137 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "addDynamicGroup",
							"com.seldevia.fc.client.impl.session.SessionHandle", "java.lang.String:", "groupName:",
							"com.seldevia.fc.common.DfException:", "void"), 1820);

			ajc$tjp_138 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "removeDynamicGroup",
							"com.seldevia.fc.client.impl.session.SessionHandle", "java.lang.String:", "groupName:",
							"com.seldevia.fc.common.DfException:", "void"), 1833);

			ajc$tjp_139 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "getDynamicGroupCount",
							"com.seldevia.fc.client.impl.session.SessionHandle", "", "",
							"com.seldevia.fc.common.DfException:", "int"), 1846);

			ajc$tjp_14 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "getDocbaseSpec",
							"com.seldevia.fc.client.impl.session.SessionHandle", "", "", "",
							"com.seldevia.fc.client.impl.docbase.IDocbaseSpec"), 194);

			ajc$tjp_140 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "getDynamicGroup",
							"com.seldevia.fc.client.impl.session.SessionHandle", "int:", "index:",
							"com.seldevia.fc.common.DfException:", "java.lang.String"), 1859);

			ajc$tjp_141 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "resetPassword",
							"com.seldevia.fc.client.impl.session.SessionHandle", "java.lang.String:", "password:",
							"com.seldevia.fc.common.DfException:", "boolean"), 1872);

			ajc$tjp_142 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "getApplicationToken",
							"com.seldevia.fc.client.impl.session.SessionHandle",
							"java.lang.String:java.lang.String:int:java.lang.String:boolean:",
							"userName:scope:timeout:appId:machineOnly:", "com.seldevia.fc.common.DfException:",
							"java.lang.String"), 1886);

			ajc$tjp_143 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "assume",
							"com.seldevia.fc.client.impl.session.SessionHandle",
							"com.seldevia.fc.common.IDfLoginInfo:", "loginInfo:", "com.seldevia.fc.common.DfException:",
							"void"), 1899);

			ajc$tjp_144 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "getAcsTransferPreferences",
							"com.seldevia.fc.client.impl.session.SessionHandle", "", "", "",
							"com.seldevia.fc.client.acs.IDfAcsTransferPreferences"), 1915);

			ajc$tjp_145 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "setAcsTransferPreferences",
							"com.seldevia.fc.client.impl.session.SessionHandle",
							"com.seldevia.fc.client.acs.IDfAcsTransferPreferences:", "acsTransferPreference:", "",
							"void"), 1928);

			ajc$tjp_146 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("1", "getEffectiveAcsTransferPreferences",
							"com.seldevia.fc.client.impl.session.SessionHandle", "", "", "",
							"com.seldevia.fc.client.acs.impl.IDfAcsTransferPreferencesImmutable"), 1941);

			ajc$tjp_147 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "setShared",
							"com.seldevia.fc.client.impl.session.SessionHandle", "boolean:", "shared:", "", "void"),
					1954);

			ajc$tjp_148 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "isShared",
							"com.seldevia.fc.client.impl.session.SessionHandle", "", "",
							"com.seldevia.fc.common.DfException:", "boolean"), 1967);

			ajc$tjp_149 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "isReused",
							"com.seldevia.fc.client.impl.session.SessionHandle", "", "", "", "boolean"), 1980);

			ajc$tjp_15 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("1", "getXAResource",
							"com.seldevia.fc.client.impl.session.SessionHandle", "", "", "",
							"javax.transaction.xa.XAResource"), 207);

			ajc$tjp_150 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "getInternalId",
							"com.seldevia.fc.client.impl.session.SessionHandle", "", "", "", "java.lang.Long"), 1993);

			ajc$tjp_151 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "getDocbase",
							"com.seldevia.fc.client.impl.session.SessionHandle", "", "",
							"com.seldevia.fc.common.DfException:", "com.seldevia.fc.client.impl.Docbase"), 2006);

			ajc$tjp_152 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "getServer",
							"com.seldevia.fc.client.impl.session.SessionHandle", "", "",
							"com.seldevia.fc.common.DfException:", "com.seldevia.fc.client.impl.Server"), 2019);

			ajc$tjp_153 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("1", "getObjectManager",
							"com.seldevia.fc.client.impl.session.SessionHandle", "", "",
							"com.seldevia.fc.common.DfException:",
							"com.seldevia.fc.client.impl.objectmanager.PersistentObjectManager"), 2032);

			ajc$tjp_154 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("1", "getDataManager",
							"com.seldevia.fc.client.impl.session.SessionHandle", "", "", "",
							"com.seldevia.fc.client.impl.objectmanager.PersistentDataManager"), 2045);

			ajc$tjp_155 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("1", "getContentSession",
							"com.seldevia.fc.client.impl.session.SessionHandle", "", "",
							"com.seldevia.fc.common.DfException:", "com.seldevia.fc.client.impl.session.ISession"),
					2058);

			ajc$tjp_156 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("1", "isSeparateContentSession",
							"com.seldevia.fc.client.impl.session.SessionHandle", "", "",
							"com.seldevia.fc.common.DfException:", "boolean"), 2070);

			ajc$tjp_157 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("1", "getContentSessionIfOneIsAllocated",
							"com.seldevia.fc.client.impl.session.SessionHandle", "", "", "",
							"com.seldevia.fc.client.impl.session.ISession"), 2083);

			ajc$tjp_158 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "getExprFileManager",
							"com.seldevia.fc.client.impl.session.SessionHandle", "", "", "",
							"com.seldevia.fc.client.impl.validation.ExprFileManager"), 2097);

			ajc$tjp_159 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "newNote",
							"com.seldevia.fc.client.impl.session.SessionHandle", "java.lang.String:", "noteText:",
							"com.seldevia.fc.common.DfException:", "com.seldevia.fc.client.IDfSysObject"), 2110);

			// The parameter type here is SessionManager from this package, which is also the type
			// setSessionManager declares. It is not the IDfSessionManager interface that
			// getSessionManager returns.
			ajc$tjp_16 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("1", "setSessionManager",
							"com.seldevia.fc.client.impl.session.SessionHandle",
							"com.seldevia.fc.client.impl.session.SessionManager:", "sessionManager:", "", "void"),
					220);

			ajc$tjp_160 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "getValidationManager",
							"com.seldevia.fc.client.impl.session.SessionHandle", "", "", "",
							"com.seldevia.fc.client.impl.validation.ValidationManager"), 2123);

			ajc$tjp_161 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "getWidgetType",
							"com.seldevia.fc.client.impl.session.SessionHandle",
							"int:com.seldevia.fc.client.impl.IPersistentObject:java.lang.String:",
							"environment:object:attributeName:", "com.seldevia.fc.common.DfException:",
							"java.lang.String"), 2137);

			ajc$tjp_162 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "getWidgetType",
							"com.seldevia.fc.client.impl.session.SessionHandle",
							"int:com.seldevia.fc.client.impl.typeddata.ILiteType:java.lang.String:com.seldevia.fc.common.IDfId:java.lang.String:",
							"environment:type:attributeName:policyId:state:",
							"com.seldevia.fc.common.DfException:", "java.lang.String"), 2151);

			ajc$tjp_163 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "getLiteType",
							"com.seldevia.fc.client.impl.session.SessionHandle", "java.lang.String:", "typeName:",
							"com.seldevia.fc.common.DfException:",
							"com.seldevia.fc.client.impl.typeddata.ILiteType"), 2164);

			// The List parameter is recorded as java.util.List with no element type. Its name here
			// is aspectTypeNames, while the Java overload of getLiteType calls the same position
			// attributeNames.
			ajc$tjp_164 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("1", "getLiteType",
							"com.seldevia.fc.client.impl.session.SessionHandle", "java.lang.String:java.util.List:",
							"typeName:aspectTypeNames:", "com.seldevia.fc.common.DfException:",
							"com.seldevia.fc.client.impl.typeddata.ILiteType"), 2177);

			ajc$tjp_165 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "isRestricted",
							"com.seldevia.fc.client.impl.session.SessionHandle", "", "", "", "boolean"), 2190);

			ajc$tjp_166 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "isDeadlockVictim",
							"com.seldevia.fc.client.impl.session.SessionHandle", "", "", "", "boolean"), 2203);

			// The two query overloads share a name and differ only in their parameter lists: three
			// parameters in this entry, and four in the next, ending with an int named flushBatch.
			// The four-argument method uses the next entry.
			ajc$tjp_167 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "query",
							"com.seldevia.fc.client.impl.session.SessionHandle", "java.lang.String:boolean:boolean:",
							"query:readOnly:acquireReadQueryLock:", "com.seldevia.fc.common.DfException:",
							"com.seldevia.fc.client.impl.typeddata.ITypedDataIterator"), 2216);

			ajc$tjp_168 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "query",
							"com.seldevia.fc.client.impl.session.SessionHandle",
							"java.lang.String:boolean:boolean:int:",
							"query:readOnly:acquireReadQueryLock:flushBatch:",
							"com.seldevia.fc.common.DfException:",
							"com.seldevia.fc.client.impl.typeddata.ITypedDataIterator"), 2229);

			ajc$tjp_169 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "getDocbaseApi",
							"com.seldevia.fc.client.impl.session.SessionHandle", "", "", "",
							"com.seldevia.fc.client.impl.docbase.DocbaseApi"), 2242);

			ajc$tjp_17 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "getLoginUserName",
							"com.seldevia.fc.client.impl.session.SessionHandle", "", "",
							"com.seldevia.fc.common.DfException:", "java.lang.String"), 225);

			ajc$tjp_170 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "getDocbaseConnection",
							"com.seldevia.fc.client.impl.session.SessionHandle", "", "", "",
							"com.seldevia.fc.client.impl.connection.docbase.IDocbaseConnection"), 2255);

			ajc$tjp_171 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "newStrongHandle",
							"com.seldevia.fc.client.impl.session.SessionHandle", "", "", "",
							"com.seldevia.fc.client.impl.session.ISession"), 2268);

			ajc$tjp_172 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "getWeakHandle",
							"com.seldevia.fc.client.impl.session.SessionHandle", "", "", "",
							"com.seldevia.fc.client.impl.session.ISession"), 2281);

			ajc$tjp_173 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("1", "getDynamicHandle",
							"com.seldevia.fc.client.impl.session.SessionHandle", "", "", "",
							"com.seldevia.fc.client.impl.session.ISession"), 2294);

			ajc$tjp_174 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "getRelatedSession",
							"com.seldevia.fc.client.impl.session.SessionHandle", "java.lang.String:",
							"docbaseSpecString:", "com.seldevia.fc.common.DfException:",
							"com.seldevia.fc.client.impl.session.ISession"), 2307);

			ajc$tjp_175 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "getRelatedSession",
							"com.seldevia.fc.client.impl.session.SessionHandle", "java.lang.String:boolean:",
							"docbaseSpecString:createIfNecessary:", "com.seldevia.fc.common.DfException:",
							"com.seldevia.fc.client.impl.session.ISession"), 2312);

			ajc$tjp_176 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "getRelatedSession",
							"com.seldevia.fc.client.impl.session.SessionHandle", "com.seldevia.fc.common.IDfId:",
							"objectId:", "com.seldevia.fc.common.DfException:",
							"com.seldevia.fc.client.impl.session.ISession"), 2325);

			ajc$tjp_177 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "getRelatedSession",
							"com.seldevia.fc.client.impl.session.SessionHandle",
							"com.seldevia.fc.common.IDfId:boolean:", "objectId:createIfNecessary:",
							"com.seldevia.fc.common.DfException:",
							"com.seldevia.fc.client.impl.session.ISession"), 2330);

			ajc$tjp_178 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "publishDataDictionary",
							"com.seldevia.fc.client.impl.session.SessionHandle",
							"java.lang.String:java.lang.String:java.lang.String:boolean:",
							"locale:typeName:attributeName:forcePublish:",
							"com.seldevia.fc.common.DfException:", "void"), 2346);

			ajc$tjp_179 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("1", "joinTransactionIfActive",
							"com.seldevia.fc.client.impl.session.SessionHandle",
							"com.seldevia.fc.client.impl.IPersistentObject:", "object:", "", "void"), 2359);

			ajc$tjp_18 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "getDocbaseId",
							"com.seldevia.fc.client.impl.session.SessionHandle", "", "",
							"com.seldevia.fc.common.DfException:", "java.lang.String"), 238);

			// The nine names are storeId, contentId, sysobjId, formatId, storeTicket, isOffline,
			// isOther, compression and noAccessUpdate. makePuller itself names its first five
			// parameters objectId, storeId, contentId, formatId and page, so the two lists
			// correspond only by position.
			ajc$tjp_180 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("1", "makePuller",
							"com.seldevia.fc.client.impl.session.SessionHandle",
							"com.seldevia.fc.common.IDfId:com.seldevia.fc.common.IDfId:com.seldevia.fc.common.IDfId:com.seldevia.fc.common.IDfId:int:boolean:boolean:boolean:boolean:",
							"storeId:contentId:sysobjId:formatId:storeTicket:isOffline:isOther:compression:noAccessUpdate:",
							"com.seldevia.fc.common.DfException:",
							"com.seldevia.fc.client.impl.connection.docbase.RawPuller"), 2374);

			ajc$tjp_181 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("1", "makePusher",
							"com.seldevia.fc.client.impl.session.SessionHandle", "com.seldevia.fc.common.IDfId:boolean:",
							"storeId:compression:", "com.seldevia.fc.common.DfException:",
							"com.seldevia.fc.client.impl.connection.docbase.RawPusher"), 2388);

			ajc$tjp_182 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("1", "setClientInfo",
							"com.seldevia.fc.client.impl.session.SessionHandle",
							"com.seldevia.fc.client.impl.connection.docbase.ClientInfo:boolean:",
							"clientInfo:validateDynamicGroups:", "com.seldevia.fc.common.DfException:", "void"),
					2401);

			ajc$tjp_183 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("1", "getClientInfo",
							"com.seldevia.fc.client.impl.session.SessionHandle", "", "", "",
							"com.seldevia.fc.client.impl.connection.docbase.ClientInfo"), 2414);

			ajc$tjp_184 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("1", "reparentLightObjects",
							"com.seldevia.fc.client.impl.session.SessionHandle",
							"com.seldevia.fc.common.IDfId:com.seldevia.fc.common.IDfList:", "newParentId:childIds:",
							"com.seldevia.fc.common.DfException:", "void"), 2459);

			ajc$tjp_185 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("1", "setLastCollection",
							"com.seldevia.fc.client.impl.session.SessionHandle",
							"com.seldevia.fc.client.IDfCollection:", "lastCollection:", "", "void"), 2472);

			ajc$tjp_186 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("1", "isClientAuthenticated",
							"com.seldevia.fc.client.impl.session.SessionHandle", "", "", "", "boolean"), 2485);

			ajc$tjp_187 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("1", "isServerAuthenticated",
							"com.seldevia.fc.client.impl.session.SessionHandle", "", "", "", "boolean"), 2498);

			ajc$tjp_188 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("1", "flushObject",
							"com.seldevia.fc.client.impl.session.SessionHandle", "com.seldevia.fc.common.IDfId:",
							"objectId:", "com.seldevia.fc.common.DfException:", "void"), 2511);

			ajc$tjp_189 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("1", "flushCachedQuery",
							"com.seldevia.fc.client.impl.session.SessionHandle", "java.lang.String:", "dqlQuery:",
							"com.seldevia.fc.common.DfException:", "void"), 2524);

			ajc$tjp_19 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "getDocbaseName",
							"com.seldevia.fc.client.impl.session.SessionHandle", "", "", "", "java.lang.String"),
					251);

			ajc$tjp_190 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("1", "killSession",
							"com.seldevia.fc.client.impl.session.SessionHandle",
							"com.seldevia.fc.common.IDfId:java.lang.String:java.lang.String:",
							"sessionId:immediacyLevel:message:", "com.seldevia.fc.common.DfException:", "void"),
					2537);

			ajc$tjp_191 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("1", "setNumberOfErrorsToGenerate",
							"com.seldevia.fc.client.impl.session.SessionHandle", "int:", "numberOfErrors:", "", "void"),
					2550);

			ajc$tjp_192 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("1", "getPermitCacheMarker",
							"com.seldevia.fc.client.impl.session.SessionHandle", "", "", "", "int"), 2563);

			ajc$tjp_193 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("1", "incrementPermitCacheMarker",
							"com.seldevia.fc.client.impl.session.SessionHandle", "", "", "", "void"), 2576);

			ajc$tjp_194 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("1", "beginTransEx",
							"com.seldevia.fc.client.impl.session.SessionHandle", "", "",
							"com.seldevia.fc.common.DfException:", "com.seldevia.fc.client.IDfLocalTransaction"),
					2589);

			ajc$tjp_195 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("1", "commitTransEx",
							"com.seldevia.fc.client.impl.session.SessionHandle",
							"com.seldevia.fc.client.IDfLocalTransaction:", "tx:", "com.seldevia.fc.common.DfException:",
							"void"), 2602);

			ajc$tjp_196 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("1", "abortTransEx",
							"com.seldevia.fc.client.impl.session.SessionHandle",
							"com.seldevia.fc.client.IDfLocalTransaction:", "tx:", "com.seldevia.fc.common.DfException:",
							"void"), 2615);

			ajc$tjp_197 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("1", "getBatchManager",
							"com.seldevia.fc.client.impl.session.SessionHandle", "", "", "",
							"com.seldevia.fc.client.IDfBatchManager"), 2628);

			ajc$tjp_198 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("1", "getSessionScopeManager",
							"com.seldevia.fc.client.impl.session.SessionHandle", "", "", "",
							"com.seldevia.fc.client.IDfSessionScopeManager"), 2642);

			ajc$tjp_199 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "hasLicense",
							"com.seldevia.fc.client.impl.session.SessionHandle", "int:", "licenseKind:",
							"com.seldevia.fc.common.DfException:", "boolean"), 2655);

			ajc$tjp_2 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("1", "decrementReferenceCount",
							"com.seldevia.fc.client.impl.session.SessionHandle", "", "", "", "void"), 94);

			ajc$tjp_20 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "getDocbaseOwnerName",
							"com.seldevia.fc.client.impl.session.SessionHandle", "", "",
							"com.seldevia.fc.common.DfException:", "java.lang.String"), 264);

			ajc$tjp_200 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "enableSessionHighVolumeLicense",
							"com.seldevia.fc.client.impl.session.SessionHandle", "", "",
							"com.seldevia.fc.common.DfException:", "boolean"), 2668);

			ajc$tjp_201 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "disableSessionHighVolumeLicense",
							"com.seldevia.fc.client.impl.session.SessionHandle", "", "",
							"com.seldevia.fc.common.DfException:", "boolean"), 2681);

			// This is the only entry of kind "initialization". It describes the constructor
			// through makeConstructorSig, whose strings are the modifiers, the declaring type, the
			// parameter types, the parameter names and the exceptions; all but the first two are
			// empty.
			ajc$tjp_202 = localFactory.makeSJP("initialization",
					localFactory.makeConstructorSig("0", "com.seldevia.fc.client.impl.session.SessionHandle", "", "", ""), 2638);

			ajc$tjp_21 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "getServerVersion",
							"com.seldevia.fc.client.impl.session.SessionHandle", "", "",
							"com.seldevia.fc.common.DfException:", "java.lang.String"), 277);

			ajc$tjp_22 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "getDBMSName", "com.seldevia.fc.client.impl.session.SessionHandle",
							"", "", "com.seldevia.fc.common.DfException:", "java.lang.String"), 290);

			ajc$tjp_23 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "getSecurityMode",
							"com.seldevia.fc.client.impl.session.SessionHandle", "", "",
							"com.seldevia.fc.common.DfException:", "java.lang.String"), 303);

			ajc$tjp_24 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "isACLDocbase", "com.seldevia.fc.client.impl.session.SessionHandle",
							"", "", "com.seldevia.fc.common.DfException:", "boolean"), 316);

			ajc$tjp_25 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "getDefaultACL", "com.seldevia.fc.client.impl.session.SessionHandle",
							"", "", "com.seldevia.fc.common.DfException:", "int"), 329);

			ajc$tjp_26 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "getClient",
							"com.seldevia.fc.client.impl.session.SessionHandle", "", "", "",
							"com.seldevia.fc.client.IDfClient"), 342);

			ajc$tjp_27 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "getSessionManager",
							"com.seldevia.fc.client.impl.session.SessionHandle", "", "", "",
							"com.seldevia.fc.client.IDfSessionManager"), 355);

			ajc$tjp_28 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "getClientConfig",
							"com.seldevia.fc.client.impl.session.SessionHandle", "", "",
							"com.seldevia.fc.common.DfException:", "com.seldevia.fc.client.IDfTypedObject"), 368);

			ajc$tjp_29 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "getSessionConfig",
							"com.seldevia.fc.client.impl.session.SessionHandle", "", "",
							"com.seldevia.fc.common.DfException:", "com.seldevia.fc.client.IDfTypedObject"), 381);

			ajc$tjp_3 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("1", "decrementReferenceCountRaw",
							"com.seldevia.fc.client.impl.session.SessionHandle", "", "", "", "int"), 99);

			ajc$tjp_30 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "getConnectionConfig",
							"com.seldevia.fc.client.impl.session.SessionHandle", "", "",
							"com.seldevia.fc.common.DfException:", "com.seldevia.fc.client.IDfTypedObject"), 394);

			ajc$tjp_31 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "getDocbaseConfig",
							"com.seldevia.fc.client.impl.session.SessionHandle", "", "",
							"com.seldevia.fc.common.DfException:", "com.seldevia.fc.client.IDfTypedObject"), 407);

			ajc$tjp_32 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "getServerConfig",
							"com.seldevia.fc.client.impl.session.SessionHandle", "", "",
							"com.seldevia.fc.common.DfException:", "com.seldevia.fc.client.IDfTypedObject"), 420);

			ajc$tjp_33 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "getDocbrokerMap",
							"com.seldevia.fc.client.impl.session.SessionHandle", "", "",
							"com.seldevia.fc.common.DfException:", "com.seldevia.fc.client.IDfTypedObject"), 433);

			ajc$tjp_34 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "getServerMap",
							"com.seldevia.fc.client.impl.session.SessionHandle", "java.lang.String:", "docbaseName:",
							"com.seldevia.fc.common.DfException:", "com.seldevia.fc.client.IDfTypedObject"), 446);

			ajc$tjp_35 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("1", "disconnect",
							"com.seldevia.fc.client.impl.session.SessionHandle", "", "", "", "void"), 459);

			ajc$tjp_36 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "authenticate",
							"com.seldevia.fc.client.impl.session.SessionHandle", "com.seldevia.fc.common.IDfLoginInfo:",
							"loginInfo:", "com.seldevia.fc.common.DfException:", "void"), 472);

			ajc$tjp_37 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "abortTrans",
							"com.seldevia.fc.client.impl.session.SessionHandle", "", "",
							"com.seldevia.fc.common.DfException:", "void"), 485);

			ajc$tjp_38 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "abortTransForDeadlockRetry",
							"com.seldevia.fc.client.impl.session.SessionHandle", "", "",
							"com.seldevia.fc.common.DfException:", "void"), 498);

			ajc$tjp_39 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "abortTransWithoutException",
							"com.seldevia.fc.client.impl.session.SessionHandle", "", "", "", "void"), 511);

			ajc$tjp_4 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("1", "incrementReferenceCount",
							"com.seldevia.fc.client.impl.session.SessionHandle", "", "", "", "int"), 104);

			ajc$tjp_40 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "beginTrans",
							"com.seldevia.fc.client.impl.session.SessionHandle", "", "",
							"com.seldevia.fc.common.DfException:", "void"), 524);

			ajc$tjp_41 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "commitTrans",
							"com.seldevia.fc.client.impl.session.SessionHandle", "", "",
							"com.seldevia.fc.common.DfException:", "void"), 537);

			ajc$tjp_42 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "isTransactionActive",
							"com.seldevia.fc.client.impl.session.SessionHandle", "", "", "", "boolean"), 550);

			ajc$tjp_43 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "isTransactionActiveForAnyThread",
							"com.seldevia.fc.client.impl.session.SessionHandle", "", "", "", "boolean"), 563);

			ajc$tjp_44 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "getObject",
							"com.seldevia.fc.client.impl.session.SessionHandle", "com.seldevia.fc.common.IDfId:",
							"objectId:", "com.seldevia.fc.common.DfException:",
							"com.seldevia.fc.client.IDfPersistentObject"), 576);

			ajc$tjp_45 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("1", "getObjectWithOptions",
							"com.seldevia.fc.client.impl.session.SessionHandle",
							"com.seldevia.fc.common.IDfId:com.seldevia.fc.client.IDfGetObjectOptions:",
							"objectId:objectOptions:", "com.seldevia.fc.common.DfException:",
							"com.seldevia.fc.client.IDfPersistentObject"), 590);

			ajc$tjp_46 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "getObjectWithType",
							"com.seldevia.fc.client.impl.session.SessionHandle",
							"com.seldevia.fc.common.IDfId:java.lang.String:java.lang.String:",
							"objectId:typeName:className:", "com.seldevia.fc.common.DfException:",
							"com.seldevia.fc.client.IDfPersistentObject"), 605);

			ajc$tjp_47 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "getObjectWithCaching",
							"com.seldevia.fc.client.impl.session.SessionHandle",
							"com.seldevia.fc.common.IDfId:java.lang.String:java.lang.String:java.lang.String:boolean:boolean:",
							"objectId:typeName:className:currencyCheckValue:usePersistentCache:useSharedCache:",
							"com.seldevia.fc.common.DfException:",
							"com.seldevia.fc.client.IDfPersistentObject"), 620);

			ajc$tjp_48 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "getObjectWithCaching",
							"com.seldevia.fc.client.impl.session.SessionHandle",
							"com.seldevia.fc.common.IDfId:java.lang.String:java.lang.String:java.lang.String:boolean:boolean:boolean:",
							"objectId:typeName:className:currencyCheckValue:usePersistentCache:useSharedCache:makeCurrentIfClean:",
							"com.seldevia.fc.common.DfException:",
							"com.seldevia.fc.client.IDfPersistentObject"), 636);

			ajc$tjp_49 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "getUncachedObject",
							"com.seldevia.fc.client.impl.session.SessionHandle", "com.seldevia.fc.common.IDfId:java.lang.String:",
							"objectId:currencyCheckValue:", "com.seldevia.fc.common.DfException:",
							"com.seldevia.fc.client.IDfPersistentObject"), 651);

			ajc$tjp_5 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("1", "incrementReferenceCountIfNonZero",
							"com.seldevia.fc.client.impl.session.SessionHandle", "", "", "", "int"), 109);

			// Three declared exceptions share one list, each ending in a colon: DfException,
			// DfServiceNotFoundException and DfDborNotFoundException. They match the throws clause
			// of getObjectWithInterface.
			ajc$tjp_50 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "getObjectWithInterface",
							"com.seldevia.fc.client.impl.session.SessionHandle", "com.seldevia.fc.common.IDfId:java.lang.String:",
							"objectId:extraInterfaceName:",
							"com.seldevia.fc.common.DfException:com.seldevia.fc.client.DfServiceNotFoundException:com.seldevia.fc.client.DfDborNotFoundException:",
							"com.seldevia.fc.client.IDfPersistentObject"), 665);

			ajc$tjp_51 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "getObjectByQualification",
							"com.seldevia.fc.client.impl.session.SessionHandle", "java.lang.String:", "qualification:",
							"com.seldevia.fc.common.DfException:", "com.seldevia.fc.client.IDfPersistentObject"), 678);

			ajc$tjp_52 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "getObjectByQualificationEx",
							"com.seldevia.fc.client.impl.session.SessionHandle", "java.lang.String:boolean:",
							"qualification:enforceUniqueness:", "com.seldevia.fc.common.DfException:",
							"com.seldevia.fc.client.IDfPersistentObject"), 692);

			ajc$tjp_53 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "getObjectByQualificationWithInterface",
							"com.seldevia.fc.client.impl.session.SessionHandle", "java.lang.String:java.lang.String:",
							"qualification:interfaceName:",
							"com.seldevia.fc.common.DfException:com.seldevia.fc.client.DfServiceNotFoundException:",
							"com.seldevia.fc.client.IDfPersistentObject"), 706);

			ajc$tjp_54 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "getObjectByPath",
							"com.seldevia.fc.client.impl.session.SessionHandle", "java.lang.String:", "objectPath:",
							"com.seldevia.fc.common.DfException:", "com.seldevia.fc.client.IDfPersistentObject"), 719);

			ajc$tjp_55 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "getObjectByPathEx",
							"com.seldevia.fc.client.impl.session.SessionHandle", "java.lang.String:boolean:",
							"objectPath:enforceUniqueness:", "com.seldevia.fc.common.DfException:",
							"com.seldevia.fc.client.IDfSysObject"), 732);

			ajc$tjp_56 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "getFolderByPath",
							"com.seldevia.fc.client.impl.session.SessionHandle", "java.lang.String:", "folderPath:",
							"com.seldevia.fc.common.DfException:", "com.seldevia.fc.client.IDfFolder"), 745);

			ajc$tjp_57 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "getFolderBySpecification",
							"com.seldevia.fc.client.impl.session.SessionHandle", "java.lang.String:", "folderSpec:",
							"com.seldevia.fc.common.DfException:", "com.seldevia.fc.client.IDfFolder"), 758);

			ajc$tjp_58 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "getIdByQualification",
							"com.seldevia.fc.client.impl.session.SessionHandle", "java.lang.String:", "qualification:",
							"com.seldevia.fc.common.DfException:", "com.seldevia.fc.common.IDfId"), 771);

			ajc$tjp_59 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "getIdByQualificationEx",
							"com.seldevia.fc.client.impl.session.SessionHandle", "java.lang.String:boolean:",
							"qualification:enforceUniqueness:", "com.seldevia.fc.common.DfException:",
							"com.seldevia.fc.common.IDfId"), 784);

			ajc$tjp_6 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("1", "addListener",
							"com.seldevia.fc.client.impl.session.SessionHandle",
							"com.seldevia.fc.client.impl.session.ISessionListener:", "listener:", "", "void"), 114);

			ajc$tjp_60 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("1", "getObjectsByQuery",
							"com.seldevia.fc.client.impl.session.SessionHandle", "java.lang.String:java.lang.String:",
							"dql:optionalTypeName:", "com.seldevia.fc.common.DfException:",
							"com.seldevia.fc.client.IDfEnumeration"), 797);

			ajc$tjp_61 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("1", "getReplicaForMaster",
							"com.seldevia.fc.client.impl.session.SessionHandle", "com.seldevia.fc.common.IDfId:",
							"masterId:", "com.seldevia.fc.common.DfException:",
							"com.seldevia.fc.client.IDfPersistentObject"), 810);

			ajc$tjp_62 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "newObject",
							"com.seldevia.fc.client.impl.session.SessionHandle", "java.lang.String:", "typeName:",
							"com.seldevia.fc.common.DfException:", "com.seldevia.fc.client.IDfPersistentObject"), 824);

			ajc$tjp_63 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "newLightObject",
							"com.seldevia.fc.client.impl.session.SessionHandle", "java.lang.String:com.seldevia.fc.common.IDfId:",
							"typeName:parentId:", "com.seldevia.fc.common.DfException:",
							"com.seldevia.fc.client.IDfPersistentObject"), 837);

			ajc$tjp_64 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "newObjectWithType",
							"com.seldevia.fc.client.impl.session.SessionHandle", "java.lang.String:java.lang.String:",
							"typeName:className:", "com.seldevia.fc.common.DfException:",
							"com.seldevia.fc.client.IDfPersistentObject"), 850);

			ajc$tjp_65 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "getACL",
							"com.seldevia.fc.client.impl.session.SessionHandle", "java.lang.String:java.lang.String:",
							"aclDomain:aclName:", "com.seldevia.fc.common.DfException:",
							"com.seldevia.fc.client.IDfACL"), 863);

			ajc$tjp_66 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "getFormat",
							"com.seldevia.fc.client.impl.session.SessionHandle", "java.lang.String:", "formatName:",
							"com.seldevia.fc.common.DfException:", "com.seldevia.fc.client.IDfFormat"), 876);

			ajc$tjp_67 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "getGroup",
							"com.seldevia.fc.client.impl.session.SessionHandle", "java.lang.String:", "groupName:",
							"com.seldevia.fc.common.DfException:", "com.seldevia.fc.client.IDfGroup"), 889);

			ajc$tjp_68 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "getType",
							"com.seldevia.fc.client.impl.session.SessionHandle", "java.lang.String:", "typeName:",
							"com.seldevia.fc.common.DfException:", "com.seldevia.fc.client.IDfType"), 902);

			ajc$tjp_69 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "getTypeDescription",
							"com.seldevia.fc.client.impl.session.SessionHandle",
							"java.lang.String:java.lang.String:com.seldevia.fc.common.IDfId:java.lang.String:",
							"typeName:attribute:businessPolicyId:state:", "com.seldevia.fc.common.DfException:",
							"com.seldevia.fc.client.IDfTypedObject"), 916);

			ajc$tjp_7 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("1", "removeListener",
							"com.seldevia.fc.client.impl.session.SessionHandle",
							"com.seldevia.fc.client.impl.session.ISessionListener:", "listener:", "", "void"), 119);

			ajc$tjp_70 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "getValidationModule",
							"com.seldevia.fc.client.impl.session.SessionHandle",
							"com.seldevia.fc.common.IDfId:java.lang.String:com.seldevia.fc.common.IDfId:java.lang.String:",
							"codeObjId:typeName:businessPolicyId:state:",
							"com.seldevia.fc.common.DfException:", "com.seldevia.fc.expr.IDfValidationModule"), 930);

			ajc$tjp_71 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "getUser",
							"com.seldevia.fc.client.impl.session.SessionHandle", "java.lang.String:", "userName:",
							"com.seldevia.fc.common.DfException:", "com.seldevia.fc.client.IDfUser"), 943);

			ajc$tjp_72 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "getUserByOSName",
							"com.seldevia.fc.client.impl.session.SessionHandle", "java.lang.String:java.lang.String:",
							"userOSName:userOSDomain:", "com.seldevia.fc.common.DfException:",
							"com.seldevia.fc.client.IDfUser"), 956);

			ajc$tjp_73 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "getUserByLoginName",
							"com.seldevia.fc.client.impl.session.SessionHandle", "java.lang.String:java.lang.String:",
							"userLoginName:userLoginDomain:", "com.seldevia.fc.common.DfException:",
							"com.seldevia.fc.client.IDfUser"), 969);

			ajc$tjp_74 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "getLoginTicket",
							"com.seldevia.fc.client.impl.session.SessionHandle", "", "",
							"com.seldevia.fc.common.DfException:", "java.lang.String"), 982);

			ajc$tjp_75 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "getLoginTicketForUser",
							"com.seldevia.fc.client.impl.session.SessionHandle", "java.lang.String:", "userName:",
							"com.seldevia.fc.common.DfException:", "java.lang.String"), 995);

			ajc$tjp_76 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "getLoginTicketEx",
							"com.seldevia.fc.client.impl.session.SessionHandle",
							"java.lang.String:java.lang.String:int:boolean:java.lang.String:",
							"userName:scope:timeout:singleUse:serverName:", "com.seldevia.fc.common.DfException:",
							"java.lang.String"), 1009);

			ajc$tjp_77 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "flush",
							"com.seldevia.fc.client.impl.session.SessionHandle", "java.lang.String:java.lang.String:",
							"flushType:cacheKey:", "com.seldevia.fc.common.DfException:", "void"), 1022);

			ajc$tjp_78 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "flushEx",
							"com.seldevia.fc.client.impl.session.SessionHandle",
							"java.lang.String:java.lang.String:boolean:boolean:",
							"flushType:cacheKey:resetChangeBit:includeSubtypes:",
							"com.seldevia.fc.common.DfException:", "void"), 1036);

			ajc$tjp_79 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "flushCache",
							"com.seldevia.fc.client.impl.session.SessionHandle", "boolean:", "discardChanged:",
							"com.seldevia.fc.common.DfException:", "void"), 1049);

			ajc$tjp_8 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("1", "resetState",
							"com.seldevia.fc.client.impl.session.SessionHandle", "", "", "", "void"), 124);

			ajc$tjp_80 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "flushGlobalCache",
							"com.seldevia.fc.client.impl.session.SessionHandle", "java.lang.String:", "cacheName:",
							"com.seldevia.fc.common.DfException:", "void"), 1062);

			ajc$tjp_81 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "purgeLocalFiles",
							"com.seldevia.fc.client.impl.session.SessionHandle", "", "",
							"com.seldevia.fc.common.DfException:", "void"), 1075);

			ajc$tjp_82 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "setBatchHint",
							"com.seldevia.fc.client.impl.session.SessionHandle", "int:", "batchSize:",
							"com.seldevia.fc.common.DfException:", "void"), 1088);

			ajc$tjp_83 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "apply",
							"com.seldevia.fc.client.impl.session.SessionHandle",
							"java.lang.String:java.lang.String:com.seldevia.fc.common.IDfList:com.seldevia.fc.common.IDfList:com.seldevia.fc.common.IDfList:",
							"objId:functionName:args:dataType:values:",
							"com.seldevia.fc.common.DfException:", "com.seldevia.fc.client.IDfCollection"), 1102);

			ajc$tjp_84 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "archive",
							"com.seldevia.fc.client.impl.session.SessionHandle",
							"java.lang.String:java.lang.String:int:boolean:com.seldevia.fc.common.IDfTime:",
							"predicate:operatorName:priority:sendMail:dueDate:", "com.seldevia.fc.common.DfException:",
							"com.seldevia.fc.common.IDfId"), 1116);

			ajc$tjp_85 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "restore",
							"com.seldevia.fc.client.impl.session.SessionHandle",
							"java.lang.String:java.lang.String:java.lang.String:int:boolean:com.seldevia.fc.common.IDfTime:",
							"predicate:dumpFile:operatorName:priority:sendMail:dueDate:",
							"com.seldevia.fc.common.DfException:", "com.seldevia.fc.common.IDfId"), 1131);

			ajc$tjp_86 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "changePassword",
							"com.seldevia.fc.client.impl.session.SessionHandle",
							"java.lang.String:java.lang.String:", "oldPasswd:newPasswd:",
							"com.seldevia.fc.common.DfException:", "void"), 1144);

			ajc$tjp_87 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "dequeue",
							"com.seldevia.fc.client.impl.session.SessionHandle", "com.seldevia.fc.common.IDfId:",
							"stampId:", "com.seldevia.fc.common.DfException:", "void"), 1157);

			ajc$tjp_88 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "dequeueAll",
							"com.seldevia.fc.client.impl.session.SessionHandle", "", "",
							"com.seldevia.fc.common.DfException:", "void"), 1170);

			ajc$tjp_89 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "describe",
							"com.seldevia.fc.client.impl.session.SessionHandle", "java.lang.String:java.lang.String:",
							"type:objType:", "com.seldevia.fc.common.DfException:", "java.lang.String"), 1183);

			ajc$tjp_9 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("1", "isConnected",
							"com.seldevia.fc.client.impl.session.SessionHandle", "", "", "", "boolean"), 129);

			ajc$tjp_90 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "getMessage",
							"com.seldevia.fc.client.impl.session.SessionHandle", "int:", "severityLevel:",
							"com.seldevia.fc.common.DfException:", "java.lang.String"), 1196);

			// An array parameter is written in the JVM's descriptor form, [Ljava.lang.Object;,
			// followed by the usual colon. The exception string is empty because addMessage
			// declares no exceptions.
			ajc$tjp_91 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("1", "addMessage",
							"com.seldevia.fc.client.impl.session.SessionHandle", "int:java.lang.String:[Ljava.lang.Object;:",
							"severity:message:arguments:", "", "void"), 1209);

			ajc$tjp_92 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "getExceptionsForAllMessages",
							"com.seldevia.fc.client.impl.session.SessionHandle", "int:",
							"severity:", "", "com.seldevia.fc.common.DfException"), 1222);

			ajc$tjp_93 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "getLastCollection",
							"com.seldevia.fc.client.impl.session.SessionHandle", "", "",
							"com.seldevia.fc.common.DfException:", "com.seldevia.fc.client.IDfCollection"), 1235);

			// Join points built from this part label reInit's argument serverConfigName. The Java
			// method calls the same argument passwdDir, and only its position links the two.
			ajc$tjp_94 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "reInit",
							"com.seldevia.fc.client.impl.session.SessionHandle", "java.lang.String:",
							"serverConfigName:", "com.seldevia.fc.common.DfException:", "void"), 1248);

			// reInitEx's second argument is recorded as reproject, while the Java method names it
			// localOnly. Both refer to the same boolean, matched by position.
			ajc$tjp_95 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "reInitEx",
							"com.seldevia.fc.client.impl.session.SessionHandle", "java.lang.String:boolean:",
							"serverConfigName:reproject:", "com.seldevia.fc.common.DfException:", "void"), 1261);

			// reStart's boolean is recorded as restartClient, while the Java method calls it
			// clear.
			ajc$tjp_96 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "reStart",
							"com.seldevia.fc.client.impl.session.SessionHandle", "java.lang.String:boolean:",
							"serverConfigName:restartClient:", "com.seldevia.fc.common.DfException:", "void"), 1274);

			// The recorded names immediate and deleteEntry correspond by position to the
			// parameters force and clear that shutdown declares.
			ajc$tjp_97 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "shutdown",
							"com.seldevia.fc.client.impl.session.SessionHandle", "boolean:boolean:",
							"immediate:deleteEntry:", "com.seldevia.fc.common.DfException:", "void"), 1287);

			ajc$tjp_98 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "hasEvents",
							"com.seldevia.fc.client.impl.session.SessionHandle", "", "",
							"com.seldevia.fc.common.DfException:", "boolean"), 1300);

			ajc$tjp_99 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "getEvents",
							"com.seldevia.fc.client.impl.session.SessionHandle", "", "",
							"com.seldevia.fc.common.DfException:", "com.seldevia.fc.client.IDfCollection"), 1313);
		} catch (Throwable localThrowable) {
			// rethrow$ never returns. Putting throw in front of its call makes the catch complete
			// abruptly, so Java's definite-assignment rules treat every final field as assigned.
			// Whatever escapes makes class initialization fail, wrapped in
			// ExceptionInInitializerError unless it is already an Error.
			throw rethrow$(localThrowable);
		}
	}

    /**
     * Returns the XAResource of the scoped session. Unlike most forwarding methods in this class
     * it is not final, so a subclass can replace it, including its tracing and its
     * borrow-and-release pairing.
     */
    public XAResource getXAResource() {
        // Stays null until tracing needs it, so a call made with tracing off allocates no join
        // point at all.
        JoinPoint joinPoint = null;

        try {
            // Tracing is checked here and again after the call, separately each time. If tracing
            // is switched on between the two checks, the return is reported without a before
            // report; if it is switched off, a before report has no matching after report.
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                // On this path the test is always true because joinPoint was just set to null. It
                // matters only in the later branches, where a join point may already exist.
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_15, this, this);
                }

                // The before advice runs inside the outer try. An exception thrown by the advice
                // itself therefore reaches the catch and is reported as a failure of this call.
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }

            // The session is borrowed after the before report. If referenceScopableSession throws,
            // nothing was borrowed, the inner finally is never entered, and nothing is released.
            ISession session = this.referenceScopableSession();
            XAResource returnValue;
            try {
                returnValue = session.getXAResource();
            } finally {
                // The session is released whether getXAResource returns or throws, and the
                // after-returning report runs only after the release.
                this.dereferenceSession(session);
            }

            // The result is copied into an Object because the after-returning advice takes an
            // Object. A null resource is reported as null and returned as null.
            Object output = returnValue;
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                // The join point is still null here only when tracing was off at the before check.
                // It is then built now, from the same static part ajc$tjp_15.
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_15, this, this);
                }

                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(output,
                        joinPoint);
            }

            return returnValue;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_15, this, this);
                }

                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, joinPoint);
            }

            // e is never reassigned, so Java's precise rethrow lets a catch of Throwable rethrow
            // it even though the method declares no checked exceptions. Only what the try block
            // can actually throw escapes.
            throw e;
        }
    }

    /**
     * This method always fails, because a handle cannot be given a session manager. The parameter
     * is still accepted and recorded, so the before and after-throwing reports can show the value
     * that was offered.
     */
    public void setSessionManager(SessionManager sessionManager) {
        // This copy feeds only the join point; nothing else reads the argument.
        SessionManager arg0 = sessionManager;
        JoinPoint joinPoint = null;

        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    // The one-argument form of makeJP records sessionManager as the traced call's
                    // only argument.
                    joinPoint = Factory.makeJP(ajc$tjp_16, this, this, arg0);
                }

                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }

            // The exception is thrown inside the try. When tracing is on it is therefore reported
            // by the after-throwing advice before it leaves, and no after-returning report is ever
            // made for this method.
            throw new UnsupportedOperationException("Operation not supported on a session handle");
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_16, this, this, arg0);
                }

                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, joinPoint);
            }

            throw e;
        }
    }

    /**
     * Forwards to the scoped session and traces the call with ajc$tjp_17. It has the same shape as
     * getXAResource, but it is final and declares DfException, which the precise rethrow lets
     * through.
     */
    public final String getLoginUserName() throws DfException {
        JoinPoint joinPoint = null;

        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_17, this, this);
                }

                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }

            // The borrow is inside the outer try. An exception from referenceScopableSession is
            // therefore still reported through the after-throwing branch, even though no session
            // was obtained.
            ISession session = this.referenceScopableSession();
            String returnValue;
            try {
                returnValue = session.getLoginUserName();
            } finally {
                // The session is released before the return value is traced, so the tracing advice
                // never runs while this call still holds the borrowed session.
                this.dereferenceSession(session);
            }

            Object output = returnValue;
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_17, this, this);
                }

                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(output,
                        joinPoint);
            }

            return returnValue;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_17, this, this);
                }

                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, joinPoint);
            }

            throw e;
        }
    }

    /**
     * Works like getLoginUserName, but for the docbase id and with ajc$tjp_18. The String reaches
     * the advice and the caller unchanged, including null.
     */
    public final String getDocbaseId() throws DfException {
        JoinPoint joinPoint = null;

        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_18, this, this);
                }

                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }

            ISession session = this.referenceScopableSession();
            String returnValue;
            try {
                returnValue = session.getDocbaseId();
            } finally {
                this.dereferenceSession(session);
            }

            Object output = returnValue;
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_18, this, this);
                }

                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(output,
                        joinPoint);
            }

            return returnValue;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_18, this, this);
                }

                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, joinPoint);
            }

            throw e;
        }
    }

    /**
     * There is no throws clause. The Throwable catch can still rethrow, because only unchecked
     * exceptions can leave the try here.
     */
    public final String getDocbaseName() {
        JoinPoint joinPoint = null;

        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_19, this, this);
                }

                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }

            // If the scoped session changes through setDocbaseScope, this name follows it.
            // getDocbaseScope returns the same value through this same forwarding.
            ISession session = this.referenceScopableSession();
            String returnValue;
            try {
                returnValue = session.getDocbaseName();
            } finally {
                this.dereferenceSession(session);
            }

            Object output = returnValue;
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_19, this, this);
                }

                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(output,
                        joinPoint);
            }

            return returnValue;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_19, this, this);
                }

                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, joinPoint);
            }

            throw e;
        }
    }

    /**
     * Forwards the owner name request to the scoped session, traced with ajc$tjp_20. A DfException
     * from the session is reported and then rethrown as is.
     */
    public final String getDocbaseOwnerName() throws DfException {
        JoinPoint joinPoint = null;

        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_20, this, this);
                }

                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }

            ISession session = this.referenceScopableSession();
            String returnValue;
            try {
                returnValue = session.getDocbaseOwnerName();
            } finally {
                this.dereferenceSession(session);
            }

            Object output = returnValue;
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_20, this, this);
                }

                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(output,
                        joinPoint);
            }

            return returnValue;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_20, this, this);
                }

                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, joinPoint);
            }

            throw e;
        }
    }

    /**
     * Asks the scoped session for its server version, traced with ajc$tjp_21. The String is passed
     * through unchanged.
     */
    public final String getServerVersion() throws DfException {
        JoinPoint joinPoint = null;

        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_21, this, this);
                }

                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }

            ISession session = this.referenceScopableSession();
            String returnValue;
            try {
                returnValue = session.getServerVersion();
            } finally {
                this.dereferenceSession(session);
            }

            Object output = returnValue;
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_21, this, this);
                }

                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(output,
                        joinPoint);
            }

            return returnValue;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_21, this, this);
                }

                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, joinPoint);
            }

            throw e;
        }
    }

    /**
     * Asks the scoped session for its DBMS name, traced with ajc$tjp_22. This is the same borrow,
     * call, release and report sequence as its neighbours.
     */
    public final String getDBMSName() throws DfException {
        JoinPoint joinPoint = null;

        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_22, this, this);
                }

                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }

            ISession session = this.referenceScopableSession();
            String returnValue;
            try {
                returnValue = session.getDBMSName();
            } finally {
                this.dereferenceSession(session);
            }

            Object output = returnValue;
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_22, this, this);
                }

                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(output,
                        joinPoint);
            }

            return returnValue;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_22, this, this);
                }

                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, joinPoint);
            }

            throw e;
        }
    }

    /**
     * Asks the scoped session for its security mode, traced with ajc$tjp_23.
     */
    public final String getSecurityMode() throws DfException {
        JoinPoint joinPoint = null;

        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_23, this, this);
                }

                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }

            ISession session = this.referenceScopableSession();
            String returnValue;
            try {
                returnValue = session.getSecurityMode();
            } finally {
                this.dereferenceSession(session);
            }

            Object output = returnValue;
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_23, this, this);
                }

                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(output,
                        joinPoint);
            }

            return returnValue;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_23, this, this);
                }

                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, joinPoint);
            }

            throw e;
        }
    }

    /**
     * A boolean query forwarded to the scoped session and traced with ajc$tjp_24. The primitive
     * result needs boxing for the advice.
     */
    public final boolean isACLDocbase() throws DfException {
        JoinPoint joinPoint = null;

        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_24, this, this);
                }

                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }

            ISession session = this.referenceScopableSession();
            boolean returnValue;
            try {
                returnValue = session.isACLDocbase();
            } finally {
                this.dereferenceSession(session);
            }

            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                // The value is boxed only inside the tracing branch, so an untraced call never
                // allocates. Conversions.booleanObject turns true into a Boolean true for the
                // advice, while the method still returns the primitive.
                Object output = Conversions.booleanObject(returnValue);
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_24, this, this);
                }

                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(output,
                        joinPoint);
            }

            return returnValue;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_24, this, this);
                }

                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, joinPoint);
            }

            throw e;
        }
    }

    /**
     * An int query forwarded to the scoped session and traced with ajc$tjp_25.
     */
    public final int getDefaultACL() throws DfException {
        JoinPoint joinPoint = null;

        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_25, this, this);
                }

                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }

            ISession session = this.referenceScopableSession();
            int returnValue;
            try {
                returnValue = session.getDefaultACL();
            } finally {
                this.dereferenceSession(session);
            }

            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                // Boxing happens only for the advice. For example, a default of 3 is reported as
                // Integer 3, while the caller receives the primitive 3.
                Object output = Conversions.intObject(returnValue);
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_25, this, this);
                }

                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(output,
                        joinPoint);
            }

            return returnValue;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_25, this, this);
                }

                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, joinPoint);
            }

            throw e;
        }
    }

    /**
     * Returns the client of the scoped session, traced with ajc$tjp_26. Unlike most neighbours it
     * declares no checked exceptions.
     */
    public final IDfClient getClient() {
        JoinPoint joinPoint = null;

        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_26, this, this);
                }

                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }

            ISession session = this.referenceScopableSession();
            IDfClient returnValue;
            try {
                // setDocbaseScopeById calls getClient through this traced path to map an object id
                // to a docbase name.
                returnValue = session.getClient();
            } finally {
                this.dereferenceSession(session);
            }

            Object output = returnValue;
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_26, this, this);
                }

                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(output,
                        joinPoint);
            }

            return returnValue;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_26, this, this);
                }

                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, joinPoint);
            }

            throw e;
        }
    }

    /**
     * Returns the session manager of the scoped session, traced with ajc$tjp_27. setSessionManager
     * on this handle always throws, so this forwarding is the only way this handle yields a
     * manager.
     */
    public final IDfSessionManager getSessionManager() {
        JoinPoint joinPoint = null;

        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_27, this, this);
                }

                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }

            ISession session = this.referenceScopableSession();
            IDfSessionManager returnValue;
            try {
                returnValue = session.getSessionManager();
            } finally {
                this.dereferenceSession(session);
            }

            Object output = returnValue;
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_27, this, this);
                }

                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(output,
                        joinPoint);
            }

            return returnValue;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_27, this, this);
                }

                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, joinPoint);
            }

            throw e;
        }
    }

    /**
     * Returns the client configuration object from the scoped session, traced with ajc$tjp_28.
     */
    public final IDfTypedObject getClientConfig() throws DfException {
        JoinPoint joinPoint = null;

        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_28, this, this);
                }

                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }

            ISession session = this.referenceScopableSession();
            IDfTypedObject returnValue;
            try {
                returnValue = session.getClientConfig();
            } finally {
                this.dereferenceSession(session);
            }

            Object output = returnValue;
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_28, this, this);
                }

                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(output,
                        joinPoint);
            }

            return returnValue;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_28, this, this);
                }

                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, joinPoint);
            }

            throw e;
        }
    }

		/**
		 * Not traced: there is no join point and no advice, only the borrow and the release around
		 * the forwarded call.
		 */
		public final IDfTypedObject getSessionConfig()
        throws DfException
		{
			// If the borrow throws, the try is never entered and nothing needs releasing.
			ISession session = referenceScopableSession();
			try
			{
				// The value is returned from inside try, and the finally still runs before the
				// caller sees it.
				return session.getSessionConfig();
			}
			finally
			{
				// The release runs on both paths, whether the call returns or throws, so every
				// borrow made on entry is matched by one release.
				dereferenceSession(session);
			}
		}

		/**
		 * Untraced forwarding of the connection configuration request to the scoped session.
		 */
		public final IDfTypedObject getConnectionConfig()
        throws DfException
    	{
			ISession session = referenceScopableSession();
			try
			{
				return session.getConnectionConfig();
			}
			finally
			{
				dereferenceSession(session);
			}
    	}

		/**
		 * Untraced forwarding of the docbase configuration request, using the same pairing as
		 * getSessionConfig.
		 */
		public final IDfTypedObject getDocbaseConfig()
        throws DfException
		{
			ISession session = referenceScopableSession();
			try
			{
				return session.getDocbaseConfig();
			}
			finally
			{
				dereferenceSession(session);
			}
		}

		/**
		 * Untraced forwarding of the server configuration request to the scoped session.
		 */
		public final IDfTypedObject getServerConfig()
        throws DfException
		{
			ISession session = referenceScopableSession();
			try
			{
				return session.getServerConfig();
			}
			finally
			{
				dereferenceSession(session);
			}
		}

		/**
		 * Untraced forwarding of the docbroker map request to the scoped session.
		 */
		public final IDfTypedObject getDocbrokerMap()
        throws DfException
		{
			ISession session = referenceScopableSession();
			try
			{
				return session.getDocbrokerMap();
			}
			finally
			{
				dereferenceSession(session);
			}
		}

		/**
		 * Forwards the server map request for the given docbase name. The name is passed through
		 * untouched, including null or an empty string, and any check is left to the session.
		 */
		public final IDfTypedObject getServerMap(String name)
        throws DfException
		{
			ISession session = referenceScopableSession();
			try
			{
				return session.getServerMap(name);
			}
			finally
			{
				dereferenceSession(session);
			}
		}

		// Works on the original session, not the scoped one, to release this handle's reference.
		public void disconnect()
		{
			// This is the original session, so the decrement reaches the same session that
			// referenceOriginalSession serves to incrementReferenceCount, whatever scope is in
			// effect.
			ISession session = referenceOriginalSession();
			try
			{
				// Lowers the original session's count by one, through the session itself. This
				// method does not touch m_alternateSession.
				session.decrementReferenceCount();
			}
			finally
			{
				// The borrow taken on entry is still released here, so disconnect makes no net
				// change beyond the decrement.
				dereferenceSession(session);
			}
		}

		/**
		 * Forwards authentication to the scoped session without tracing. The login info object is
		 * passed through as given.
		 */
		public final void authenticate(IDfLoginInfo loginInfo)
        throws DfException
		{
			ISession session = referenceScopableSession();
			try
			{
				// The session authenticates with this login info. Any DfException passes through
				// after the finally has released the borrowed session.
				session.authenticate(loginInfo);
			}
			finally
			{
				dereferenceSession(session);
			}
		}

		/**
		 * Aborts the transaction on the scoped session. setDocbaseScope refuses to switch scope
		 * while a transaction is active, so that method cannot move the handle away from the
		 * session that began it.
		 */
		public final void abortTrans()
        throws DfException
    	{
			ISession session = referenceScopableSession();
			try
			{
				session.abortTrans();
			}
			finally
			{
				dereferenceSession(session);
			}
    	}

		/**
		 * Forwards the deadlock-retry form of abort to the scoped session, with the same pairing
		 * as abortTrans.
		 */
		public final void abortTransForDeadlockRetry()
        throws DfException
    	{
			ISession session = referenceScopableSession();
			try
			{
				session.abortTransForDeadlockRetry();
			}
			finally
			{
				dereferenceSession(session);
			}
    	}

		/**
		 * Declares no checked exceptions. An unchecked exception from the borrow or from the call
		 * still leaves, after the release.
		 */
		public final void abortTransWithoutException()
    	{
			ISession session = referenceScopableSession();
			try
			{
				session.abortTransWithoutException();
			}
			finally
			{
				dereferenceSession(session);
			}
    	}

		/**
		 * Begins a transaction on whichever session the scoped hook returns. Once it is active,
		 * isTransactionActive makes setDocbaseScope refuse a scope change until it ends.
		 */
		public final void beginTrans()
        throws DfException
    	{
			ISession session = referenceScopableSession();
			try
			{
				session.beginTrans();
			}
			finally
			{
				dereferenceSession(session);
			}
    	}

		/**
		 * Commits on the scoped session. This reaches the session that began the transaction only
		 * if referenceScopableSession returns the same session as it did for beginTrans.
		 */
		public final void commitTrans()
        throws DfException
    	{
			ISession session = referenceScopableSession();
			try
			{
				session.commitTrans();
			}
			finally
			{
				dereferenceSession(session);
			}
    	}
    /**
     * The static initializer assigns these even though they are declared later in the class. Java
     * permits a forward reference that is the target of a simple assignment.
     */
    private static final JoinPoint.StaticPart ajc$tjp_76;
    private static final JoinPoint.StaticPart ajc$tjp_77;
    private static final JoinPoint.StaticPart ajc$tjp_78;
    private static final JoinPoint.StaticPart ajc$tjp_79;
    private static final JoinPoint.StaticPart ajc$tjp_80;
    private static final JoinPoint.StaticPart ajc$tjp_81;
    private static final JoinPoint.StaticPart ajc$tjp_82;
    private static final JoinPoint.StaticPart ajc$tjp_83;
    private static final JoinPoint.StaticPart ajc$tjp_84;
    private static final JoinPoint.StaticPart ajc$tjp_85;

    // Each call is delegated to the scoped session, with tracing advice woven around it.
    public final String getLoginTicketEx(String userName, String scope, int timeout, boolean singleUse,
            String serverName) throws DfException {
        // result is declared before the try so it can be read after the inner finally. It is
        // assigned only when the delegate call returns normally.
        String result;
        // These copies feed only the join point. The parameters are never reassigned, so the
        // copies always equal the values passed to the delegate.
        String userNameArg = userName;
        String scopeArg = scope;
        int timeoutArg = timeout;
        boolean singleUseArg = singleUse;
        String serverNameArg = serverName;
        JoinPoint thisJoinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspectOf = TracingAspect.aspectOf();
                if (thisJoinPoint == null) {
                    // The five arguments go to makeJP as one array in positional order. For
                    // example, a timeout of 300 and singleUse true become Integer 300 at index 2
                    // and Boolean true at index 3.
                    Object[] array = new Object[5];
                    array[0] = userNameArg;
                    array[1] = scopeArg;
                    array[2] = Conversions.intObject(timeoutArg);
                    array[3] = Conversions.booleanObject(singleUseArg);
                    array[4] = serverNameArg;
                    thisJoinPoint = Factory.makeJP(ajc$tjp_76, this, this, array);
                }
                aspectOf.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(thisJoinPoint);
            }
            // The delegate gets the original parameters, not the copies. Because neither is
            // reassigned, both carry the same values.
            ISession delegate = referenceScopableSession();
            try {
                result = delegate.getLoginTicketEx(userName, scope, timeout, singleUse, serverName);
            } finally {
                dereferenceSession(delegate);
            }
            // The same reference is returned and goes to the after-returning hook, so a null
            // result is returned and traced as null.
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspectOf2 = TracingAspect.aspectOf();
                if (thisJoinPoint == null) {
                    // This array is built only if tracing was off before the call. A fresh array
                    // is made because the first one existed only inside the earlier branch.
                    Object[] array2 = new Object[5];
                    array2[0] = userNameArg;
                    array2[1] = scopeArg;
                    array2[2] = Conversions.intObject(timeoutArg);
                    array2[3] = Conversions.booleanObject(singleUseArg);
                    array2[4] = serverNameArg;
                    thisJoinPoint = Factory.makeJP(ajc$tjp_76, this, this, array2);
                }
                aspectOf2.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, thisJoinPoint);
            }
            return result;
        } catch (Throwable th) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspectOf3 = TracingAspect.aspectOf();
                if (thisJoinPoint == null) {
                    Object[] array3 = new Object[5];
                    array3[0] = userNameArg;
                    array3[1] = scopeArg;
                    array3[2] = Conversions.intObject(timeoutArg);
                    array3[3] = Conversions.booleanObject(singleUseArg);
                    array3[4] = serverNameArg;
                    thisJoinPoint = Factory.makeJP(ajc$tjp_76, this, this, array3);
                }
                aspectOf3.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(th, thisJoinPoint);
            }
            // The Throwable is rethrown unchanged. Precise rethrow limits what can escape to
            // DfException and unchecked exceptions, matching the throws clause.
            throw th;
        }
    }

    /**
     * A void forwarding with two String arguments, traced with ajc$tjp_77. The two-argument form
     * of makeJP is used, so no array is needed.
     */
    public final void flush(String flushType, String cacheKey) throws DfException {
        String flushTypeArg = flushType;
        String cacheKeyArg = cacheKey;
        JoinPoint thisJoinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspectOf = TracingAspect.aspectOf();
                if (thisJoinPoint == null) {
                    // Both strings go into the join point as given, and a null cacheKey is
                    // recorded as null.
                    thisJoinPoint = Factory.makeJP(ajc$tjp_77, this, this, flushTypeArg, cacheKeyArg);
                }
                aspectOf.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(thisJoinPoint);
            }
            ISession delegate = referenceScopableSession();
            try {
                delegate.flush(flushType, cacheKey);
            } finally {
                dereferenceSession(delegate);
            }
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspectOf2 = TracingAspect.aspectOf();
                if (thisJoinPoint == null) {
                    thisJoinPoint = Factory.makeJP(ajc$tjp_77, this, this, flushTypeArg, cacheKeyArg);
                }
                // A void method has no result, so null is reported as its return value.
                aspectOf2.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, thisJoinPoint);
            }
        } catch (Throwable th) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspectOf3 = TracingAspect.aspectOf();
                if (thisJoinPoint == null) {
                    thisJoinPoint = Factory.makeJP(ajc$tjp_77, this, this, flushTypeArg, cacheKeyArg);
                }
                aspectOf3.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(th, thisJoinPoint);
            }
            throw th;
        }
    }

    /**
     * Four arguments, two of them booleans, so they are packed into an array with both flags boxed
     * for the join point.
     */
    public final void flushEx(String flushType, String cacheKey, boolean resetChangeBit, boolean includeSubtypes)
            throws DfException {
        String flushTypeArg = flushType;
        String cacheKeyArg = cacheKey;
        boolean resetChangeBitArg = resetChangeBit;
        boolean includeSubtypesArg = includeSubtypes;
        JoinPoint thisJoinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspectOf = TracingAspect.aspectOf();
                if (thisJoinPoint == null) {
                    // Index order follows the parameters: 0 is flushType, 1 is cacheKey, 2 is
                    // resetChangeBit and 3 is includeSubtypes.
                    Object[] array = new Object[4];
                    array[0] = flushTypeArg;
                    array[1] = cacheKeyArg;
                    array[2] = Conversions.booleanObject(resetChangeBitArg);
                    array[3] = Conversions.booleanObject(includeSubtypesArg);
                    thisJoinPoint = Factory.makeJP(ajc$tjp_78, this, this, array);
                }
                aspectOf.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(thisJoinPoint);
            }
            ISession delegate = referenceScopableSession();
            try {
                delegate.flushEx(flushType, cacheKey, resetChangeBit, includeSubtypes);
            } finally {
                dereferenceSession(delegate);
            }
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspectOf2 = TracingAspect.aspectOf();
                if (thisJoinPoint == null) {
                    Object[] array2 = new Object[4];
                    array2[0] = flushTypeArg;
                    array2[1] = cacheKeyArg;
                    array2[2] = Conversions.booleanObject(resetChangeBitArg);
                    array2[3] = Conversions.booleanObject(includeSubtypesArg);
                    thisJoinPoint = Factory.makeJP(ajc$tjp_78, this, this, array2);
                }
                aspectOf2.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, thisJoinPoint);
            }
        } catch (Throwable th) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspectOf3 = TracingAspect.aspectOf();
                if (thisJoinPoint == null) {
                    Object[] array3 = new Object[4];
                    array3[0] = flushTypeArg;
                    array3[1] = cacheKeyArg;
                    array3[2] = Conversions.booleanObject(resetChangeBitArg);
                    array3[3] = Conversions.booleanObject(includeSubtypesArg);
                    thisJoinPoint = Factory.makeJP(ajc$tjp_78, this, this, array3);
                }
                aspectOf3.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(th, thisJoinPoint);
            }
            throw th;
        }
    }

    /**
     * A single boolean is traced with ajc$tjp_79, and the flag is passed to the delegate
     * unchanged.
     */
    public final void flushCache(boolean discardChanged) throws DfException {
        boolean discardChangedArg = discardChanged;
        JoinPoint thisJoinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspectOf = TracingAspect.aspectOf();
                if (thisJoinPoint == null) {
                    // The single boxed flag is passed through the one-argument makeJP overload.
                    thisJoinPoint = Factory.makeJP(ajc$tjp_79, this, this,
                            Conversions.booleanObject(discardChangedArg));
                }
                aspectOf.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(thisJoinPoint);
            }
            ISession delegate = referenceScopableSession();
            try {
                // The flag is forwarded as the primitive. The boxed copy exists only for the join
                // point.
                delegate.flushCache(discardChanged);
            } finally {
                dereferenceSession(delegate);
            }
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspectOf2 = TracingAspect.aspectOf();
                if (thisJoinPoint == null) {
                    thisJoinPoint = Factory.makeJP(ajc$tjp_79, this, this,
                            Conversions.booleanObject(discardChangedArg));
                }
                aspectOf2.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, thisJoinPoint);
            }
        } catch (Throwable th) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspectOf3 = TracingAspect.aspectOf();
                if (thisJoinPoint == null) {
                    thisJoinPoint = Factory.makeJP(ajc$tjp_79, this, this,
                            Conversions.booleanObject(discardChangedArg));
                }
                aspectOf3.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(th, thisJoinPoint);
            }
            throw th;
        }
    }

    /**
     * Forwards the global cache name to the scoped session, traced with ajc$tjp_80 and the
     * one-argument makeJP.
     */
    public final void flushGlobalCache(String cacheName) throws DfException {
        String cacheNameArg = cacheName;
        JoinPoint thisJoinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspectOf = TracingAspect.aspectOf();
                if (thisJoinPoint == null) {
                    thisJoinPoint = Factory.makeJP(ajc$tjp_80, this, this, cacheNameArg);
                }
                aspectOf.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(thisJoinPoint);
            }
            ISession delegate = referenceScopableSession();
            try {
                delegate.flushGlobalCache(cacheName);
            } finally {
                dereferenceSession(delegate);
            }
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspectOf2 = TracingAspect.aspectOf();
                if (thisJoinPoint == null) {
                    thisJoinPoint = Factory.makeJP(ajc$tjp_80, this, this, cacheNameArg);
                }
                aspectOf2.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, thisJoinPoint);
            }
        } catch (Throwable th) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspectOf3 = TracingAspect.aspectOf();
                if (thisJoinPoint == null) {
                    thisJoinPoint = Factory.makeJP(ajc$tjp_80, this, this, cacheNameArg);
                }
                aspectOf3.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(th, thisJoinPoint);
            }
            throw th;
        }
    }

    /**
     * A no-argument void call, so its join point carries only this handle and ajc$tjp_81.
     */
    public final void purgeLocalFiles() throws DfException {
        JoinPoint thisJoinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspectOf = TracingAspect.aspectOf();
                if (thisJoinPoint == null) {
                    thisJoinPoint = Factory.makeJP(ajc$tjp_81, this, this);
                }
                aspectOf.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(thisJoinPoint);
            }
            ISession delegate = referenceScopableSession();
            try {
                delegate.purgeLocalFiles();
            } finally {
                dereferenceSession(delegate);
            }
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspectOf2 = TracingAspect.aspectOf();
                if (thisJoinPoint == null) {
                    thisJoinPoint = Factory.makeJP(ajc$tjp_81, this, this);
                }
                aspectOf2.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, thisJoinPoint);
            }
        } catch (Throwable th) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspectOf3 = TracingAspect.aspectOf();
                if (thisJoinPoint == null) {
                    thisJoinPoint = Factory.makeJP(ajc$tjp_81, this, this);
                }
                aspectOf3.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(th, thisJoinPoint);
            }
            throw th;
        }
    }

    /**
     * The batch size is forwarded as given. There is no range check here, so zero or a negative
     * value reaches the session unchanged.
     */
    public final void setBatchHint(int batchSize) throws DfException {
        int batchSizeArg = batchSize;
        JoinPoint thisJoinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspectOf = TracingAspect.aspectOf();
                if (thisJoinPoint == null) {
                    // The int is boxed only when tracing is on. For example, a batch size of 50 is
                    // recorded as Integer 50.
                    thisJoinPoint = Factory.makeJP(ajc$tjp_82, this, this,
                            Conversions.intObject(batchSizeArg));
                }
                aspectOf.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(thisJoinPoint);
            }
            ISession delegate = referenceScopableSession();
            try {
                delegate.setBatchHint(batchSize);
            } finally {
                dereferenceSession(delegate);
            }
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspectOf2 = TracingAspect.aspectOf();
                if (thisJoinPoint == null) {
                    thisJoinPoint = Factory.makeJP(ajc$tjp_82, this, this,
                            Conversions.intObject(batchSizeArg));
                }
                aspectOf2.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, thisJoinPoint);
            }
        } catch (Throwable th) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspectOf3 = TracingAspect.aspectOf();
                if (thisJoinPoint == null) {
                    thisJoinPoint = Factory.makeJP(ajc$tjp_82, this, this,
                            Conversions.intObject(batchSizeArg));
                }
                aspectOf3.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(th, thisJoinPoint);
            }
            throw th;
        }
    }

    /**
     * Forwards a function application to the scoped session and returns its collection, traced
     * with ajc$tjp_83.
     */
    public final IDfCollection apply(String objId, String functionName, IDfList args, IDfList dataType, IDfList values)
            throws DfException {
        IDfCollection result;
        String objIdArg = objId;
        String functionNameArg = functionName;
        // args and values are copied under the names arguments and argumentValues purely for the
        // join point. The delegate still receives the original parameters.
        IDfList arguments = args;
        IDfList dataTypeArg = dataType;
        IDfList argumentValues = values;
        JoinPoint thisJoinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspectOf = TracingAspect.aspectOf();
                if (thisJoinPoint == null) {
                    Object[] array = new Object[5];
                    array[0] = objIdArg;
                    array[1] = functionNameArg;
                    array[2] = arguments;
                    array[3] = dataTypeArg;
                    array[4] = argumentValues;
                    thisJoinPoint = Factory.makeJP(ajc$tjp_83, this, this, array);
                }
                aspectOf.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(thisJoinPoint);
            }
            ISession delegate = referenceScopableSession();
            try {
                // The three IDfList references are passed straight through. Neither this handle
                // nor the join point copies their contents, so later changes to a list are visible
                // to both.
                result = delegate.apply(objId, functionName, args, dataType, values);
            } finally {
                dereferenceSession(delegate);
            }
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspectOf2 = TracingAspect.aspectOf();
                if (thisJoinPoint == null) {
                    Object[] array2 = new Object[5];
                    array2[0] = objIdArg;
                    array2[1] = functionNameArg;
                    array2[2] = arguments;
                    array2[3] = dataTypeArg;
                    array2[4] = argumentValues;
                    thisJoinPoint = Factory.makeJP(ajc$tjp_83, this, this, array2);
                }
                aspectOf2.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, thisJoinPoint);
            }
            return result;
        } catch (Throwable th) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspectOf3 = TracingAspect.aspectOf();
                if (thisJoinPoint == null) {
                    Object[] array3 = new Object[5];
                    array3[0] = objIdArg;
                    array3[1] = functionNameArg;
                    array3[2] = arguments;
                    array3[3] = dataTypeArg;
                    array3[4] = argumentValues;
                    thisJoinPoint = Factory.makeJP(ajc$tjp_83, this, this, array3);
                }
                aspectOf3.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(th, thisJoinPoint);
            }
            throw th;
        }
    }

    /**
     * Forwards an archive request and returns the id the session produces, traced with ajc$tjp_84.
     */
    public final IDfId archive(String predicate, String operatorName, int priority, boolean sendMail, IDfTime dueDate)
            throws DfException {
        IDfId result;
        String predicateArg = predicate;
        String operatorNameArg = operatorName;
        int priorityArg = priority;
        boolean sendMailArg = sendMail;
        IDfTime dueDateArg = dueDate;
        JoinPoint thisJoinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspectOf = TracingAspect.aspectOf();
                if (thisJoinPoint == null) {
                    Object[] array = new Object[5];
                    array[0] = predicateArg;
                    array[1] = operatorNameArg;
                    // priority and sendMail are boxed for the join point only. For example,
                    // priority 5 and sendMail false appear as Integer 5 at index 2 and Boolean
                    // false at index 3.
                    array[2] = Conversions.intObject(priorityArg);
                    array[3] = Conversions.booleanObject(sendMailArg);
                    array[4] = dueDateArg;
                    thisJoinPoint = Factory.makeJP(ajc$tjp_84, this, this, array);
                }
                aspectOf.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(thisJoinPoint);
            }
            ISession delegate = referenceScopableSession();
            try {
                result = delegate.archive(predicate, operatorName, priority, sendMail, dueDate);
            } finally {
                dereferenceSession(delegate);
            }
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspectOf2 = TracingAspect.aspectOf();
                if (thisJoinPoint == null) {
                    Object[] array2 = new Object[5];
                    array2[0] = predicateArg;
                    array2[1] = operatorNameArg;
                    array2[2] = Conversions.intObject(priorityArg);
                    array2[3] = Conversions.booleanObject(sendMailArg);
                    array2[4] = dueDateArg;
                    thisJoinPoint = Factory.makeJP(ajc$tjp_84, this, this, array2);
                }
                aspectOf2.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, thisJoinPoint);
            }
            return result;
        } catch (Throwable th) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspectOf3 = TracingAspect.aspectOf();
                if (thisJoinPoint == null) {
                    Object[] array3 = new Object[5];
                    array3[0] = predicateArg;
                    array3[1] = operatorNameArg;
                    array3[2] = Conversions.intObject(priorityArg);
                    array3[3] = Conversions.booleanObject(sendMailArg);
                    array3[4] = dueDateArg;
                    thisJoinPoint = Factory.makeJP(ajc$tjp_84, this, this, array3);
                }
                aspectOf3.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(th, thisJoinPoint);
            }
            throw th;
        }
    }

    /**
     * Forwards a restore request with six arguments, traced with ajc$tjp_85. It differs from
     * archive by the dumpFile string at index 1.
     */
    public final IDfId restore(String predicate, String dumpFile, String operatorName, int priority, boolean sendMail,
            IDfTime dueDate) throws DfException {
        IDfId result;
        String predicateArg = predicate;
        String dumpFileArg = dumpFile;
        String operatorNameArg = operatorName;
        int priorityArg = priority;
        boolean sendMailArg = sendMail;
        IDfTime dueDateArg = dueDate;
        JoinPoint thisJoinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspectOf = TracingAspect.aspectOf();
                if (thisJoinPoint == null) {
                    // A six-slot array, so priority and sendMail move to indexes 3 and 4 compared
                    // with archive.
                    Object[] array = new Object[6];
                    array[0] = predicateArg;
                    array[1] = dumpFileArg;
                    array[2] = operatorNameArg;
                    array[3] = Conversions.intObject(priorityArg);
                    array[4] = Conversions.booleanObject(sendMailArg);
                    array[5] = dueDateArg;
                    thisJoinPoint = Factory.makeJP(ajc$tjp_85, this, this, array);
                }
                aspectOf.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(thisJoinPoint);
            }
            ISession delegate = referenceScopableSession();
            try {
                result = delegate.restore(predicate, dumpFile, operatorName, priority, sendMail, dueDate);
            } finally {
                dereferenceSession(delegate);
            }
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspectOf2 = TracingAspect.aspectOf();
                if (thisJoinPoint == null) {
                    Object[] array2 = new Object[6];
                    array2[0] = predicateArg;
                    array2[1] = dumpFileArg;
                    array2[2] = operatorNameArg;
                    array2[3] = Conversions.intObject(priorityArg);
                    array2[4] = Conversions.booleanObject(sendMailArg);
                    array2[5] = dueDateArg;
                    thisJoinPoint = Factory.makeJP(ajc$tjp_85, this, this, array2);
                }
                aspectOf2.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, thisJoinPoint);
            }
            return result;
        } catch (Throwable th) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspectOf3 = TracingAspect.aspectOf();
                if (thisJoinPoint == null) {
                    Object[] array3 = new Object[6];
                    array3[0] = predicateArg;
                    array3[1] = dumpFileArg;
                    array3[2] = operatorNameArg;
                    array3[3] = Conversions.intObject(priorityArg);
                    array3[4] = Conversions.booleanObject(sendMailArg);
                    array3[5] = dueDateArg;
                    thisJoinPoint = Factory.makeJP(ajc$tjp_85, this, this, array3);
                }
                aspectOf3.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(th, thisJoinPoint);
            }
            throw th;
        }
    }
    /**
     * These fields are likewise assigned in the static initializer, through the forward-reference
     * rule for simple assignment.
     */
    private static final JoinPoint.StaticPart ajc$tjp_86;
    private static final JoinPoint.StaticPart ajc$tjp_87;
    private static final JoinPoint.StaticPart ajc$tjp_88;
    private static final JoinPoint.StaticPart ajc$tjp_89;
    private static final JoinPoint.StaticPart ajc$tjp_90;
    private static final JoinPoint.StaticPart ajc$tjp_91;
    private static final JoinPoint.StaticPart ajc$tjp_92;
    private static final JoinPoint.StaticPart ajc$tjp_93;
    private static final JoinPoint.StaticPart ajc$tjp_94;
    private static final JoinPoint.StaticPart ajc$tjp_95;
    private static final JoinPoint.StaticPart ajc$tjp_96;
    private static final JoinPoint.StaticPart ajc$tjp_97;

    // Each call is delegated to a referenced session and reported to the tracing aspect
    // before the call, after it returns and after it throws.
    public void addMessage(int severity, String resID, Object[] args) {
        // addMessage is not final, unlike most traced methods here, so a subclass may override it.
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    Object[] jpArgs = new Object[3];
                    jpArgs[0] = Conversions.intObject(severity);
                    jpArgs[1] = resID;
                    // args is placed whole at index 2 rather than spread out. The join point
                    // therefore shows three arguments: for example severity 2, a resource id, and
                    // a two-element args array as one value.
                    jpArgs[2] = args;
                    point = Factory.makeJP(ajc$tjp_91, this, this, jpArgs);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            ISession session = referenceScopableSession();
            try {
                // The same array reference reaches the session, so changes the session makes to
                // its elements are visible to the caller.
                session.addMessage(severity, resID, args);
            } finally {
                dereferenceSession(session);
            }
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    Object[] jpArgs = new Object[3];
                    jpArgs[0] = Conversions.intObject(severity);
                    jpArgs[1] = resID;
                    jpArgs[2] = args;
                    point = Factory.makeJP(ajc$tjp_91, this, this, jpArgs);
                }
                // Nothing is returned, so null goes to the after-returning advice.
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point);
            }
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    Object[] jpArgs = new Object[3];
                    jpArgs[0] = Conversions.intObject(severity);
                    jpArgs[1] = resID;
                    jpArgs[2] = args;
                    point = Factory.makeJP(ajc$tjp_91, this, this, jpArgs);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }

    /**
     * Forwards a password change to the scoped session, traced with ajc$tjp_86.
     */
    public final void changePassword(String oldPassword, String newPassword) throws DfException {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    // When tracing is on, both password strings become join point arguments and
                    // reach the tracing advice exactly as given.
                    point = Factory.makeJP(ajc$tjp_86, this, this, oldPassword, newPassword);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            ISession session = referenceScopableSession();
            try {
                session.changePassword(oldPassword, newPassword);
            } finally {
                dereferenceSession(session);
            }
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_86, this, this, oldPassword, newPassword);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point);
            }
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_86, this, this, oldPassword, newPassword);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }

    /**
     * Forwards a dequeue of one id to the scoped session, traced with ajc$tjp_87. The id is
     * recorded as the single join point argument.
     */
    public final void dequeue(IDfId queueEvent) throws DfException {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_87, this, this, queueEvent);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            ISession session = referenceScopableSession();
            try {
                session.dequeue(queueEvent);
            } finally {
                dereferenceSession(session);
            }
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_87, this, this, queueEvent);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point);
            }
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_87, this, this, queueEvent);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }

    /**
     * A no-argument void forwarding traced with ajc$tjp_88, with the same borrow, release and
     * reporting as dequeue.
     */
    public final void dequeueAll() throws DfException {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_88, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            ISession session = referenceScopableSession();
            try {
                session.dequeueAll();
            } finally {
                dereferenceSession(session);
            }
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_88, this, this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point);
            }
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_88, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }

    /**
     * Forwards describe to the scoped session. Traces built from ajc$tjp_89 label the arguments
     * type and objType, while here they are typeSpec and version.
     */
    public final String describe(String typeSpec, String version) throws DfException {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_89, this, this, typeSpec, version);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            ISession session = referenceScopableSession();
            String result;
            try {
                result = session.describe(typeSpec, version);
            } finally {
                dereferenceSession(session);
            }
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_89, this, this, typeSpec, version);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point);
            }
            return result;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_89, this, this, typeSpec, version);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }

    /**
     * Forwards a message lookup by severity. The int severity is boxed for the join point, and the
     * String result is reported and returned.
     */
    public final String getMessage(int severity) throws DfException {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    // The one-argument form of makeJP receives the boxed severity. For example,
                    // severity 1 is recorded as Integer 1.
                    point = Factory.makeJP(ajc$tjp_90, this, this, Conversions.intObject(severity));
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            ISession session = referenceScopableSession();
            String message;
            try {
                message = session.getMessage(severity);
            } finally {
                dereferenceSession(session);
            }
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_90, this, this, Conversions.intObject(severity));
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(message, point);
            }
            return message;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_90, this, this, Conversions.intObject(severity));
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }

    /**
     * The session's exception is returned as a value, not thrown. A successful call is therefore
     * reported through after-returning with that exception object as its result.
     */
    public final DfException getExceptionsForAllMessages(int severity) {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_92, this, this, Conversions.intObject(severity));
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            ISession session = referenceScopableSession();
            DfException exceptions;
            try {
                exceptions = session.getExceptionsForAllMessages(severity);
            } finally {
                dereferenceSession(session);
            }
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_92, this, this, Conversions.intObject(severity));
                }
                // The reported value may be a DfException object or null. Either way it counts as
                // a normal return, not a failure.
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(exceptions, point);
            }
            return exceptions;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_92, this, this, Conversions.intObject(severity));
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }

    /**
     * Returns the scoped session's last collection. setLastCollection, which is untraced, stores
     * one through the same scoped hook.
     */
    public final IDfCollection getLastCollection() throws DfException {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_93, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            ISession session = referenceScopableSession();
            IDfCollection lastCollection;
            try {
                lastCollection = session.getLastCollection();
            } finally {
                dereferenceSession(session);
            }
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_93, this, this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(lastCollection,
                        point);
            }
            return lastCollection;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_93, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }

    /**
     * Forwards reInit to the scoped session. Traces label the argument serverConfigName, as
     * recorded in ajc$tjp_94.
     */
    public final void reInit(String passwdDir) throws DfException {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_94, this, this, passwdDir);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            ISession session = referenceScopableSession();
            try {
                session.reInit(passwdDir);
            } finally {
                dereferenceSession(session);
            }
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_94, this, this, passwdDir);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point);
            }
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_94, this, this, passwdDir);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }

    /**
     * The boolean localOnly is boxed for the join point only, and the delegate receives the
     * primitive.
     */
    public final void reInitEx(String passwdDir, boolean localOnly) throws DfException {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_95, this, this, passwdDir, Conversions.booleanObject(localOnly));
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            ISession session = referenceScopableSession();
            try {
                session.reInitEx(passwdDir, localOnly);
            } finally {
                dereferenceSession(session);
            }
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_95, this, this, passwdDir, Conversions.booleanObject(localOnly));
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point);
            }
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_95, this, this, passwdDir, Conversions.booleanObject(localOnly));
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }

    /**
     * Forwards reStart with the given directory and flag. Traces from ajc$tjp_96 call the flag
     * restartClient.
     */
    public final void reStart(String passwdDir, boolean clear) throws DfException {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_96, this, this, passwdDir, Conversions.booleanObject(clear));
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            ISession session = referenceScopableSession();
            try {
                session.reStart(passwdDir, clear);
            } finally {
                dereferenceSession(session);
            }
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_96, this, this, passwdDir, Conversions.booleanObject(clear));
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point);
            }
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_96, this, this, passwdDir, Conversions.booleanObject(clear));
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }

    /**
     * Both booleans are boxed and passed through the two-argument form of makeJP. For example,
     * force true and clear false are recorded as Boolean true and Boolean false.
     */
    public final void shutdown(boolean force, boolean clear) throws DfException {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_97, this, this, Conversions.booleanObject(force),
                            Conversions.booleanObject(clear));
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            ISession session = referenceScopableSession();
            try {
                session.shutdown(force, clear);
            } finally {
                dereferenceSession(session);
            }
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_97, this, this, Conversions.booleanObject(force),
                            Conversions.booleanObject(clear));
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point);
            }
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_97, this, this, Conversions.booleanObject(force),
                            Conversions.booleanObject(clear));
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }
    /**
     * These fields are assigned in the static initializer, as with the other declarations spread
     * through the class.
     */
    private static final JoinPoint.StaticPart ajc$tjp_98;
    private static final JoinPoint.StaticPart ajc$tjp_99;
    private static final JoinPoint.StaticPart ajc$tjp_100;
    private static final JoinPoint.StaticPart ajc$tjp_101;
    private static final JoinPoint.StaticPart ajc$tjp_102;
    private static final JoinPoint.StaticPart ajc$tjp_103;
    private static final JoinPoint.StaticPart ajc$tjp_104;
    private static final JoinPoint.StaticPart ajc$tjp_105;
    private static final JoinPoint.StaticPart ajc$tjp_106;
    private static final JoinPoint.StaticPart ajc$tjp_107;

    /**
     * Asks the scoped session whether events are waiting, traced with ajc$tjp_98.
     */
    public final boolean hasEvents()
        throws DfException
    {
        // The join point is built lazily, only when tracing needs it.
        JoinPoint thisJoinPoint = null;
        try
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(thisJoinPoint == null)
                {
                    thisJoinPoint = Factory.makeJP(ajc$tjp_98, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(thisJoinPoint);
            }
            ISession limitedScopeSession = referenceScopableSession();
            boolean hasEvents;
            try
            {
                hasEvents = limitedScopeSession.hasEvents();
            }
            finally
            {
                dereferenceSession(limitedScopeSession);
            }
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                // Boxed only on the traced path, so a false result is reported as Boolean false,
                // while the caller still receives the primitive false.
                Object result = Conversions.booleanObject(hasEvents);
                if(thisJoinPoint == null)
                {
                    thisJoinPoint = Factory.makeJP(ajc$tjp_98, this, this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, thisJoinPoint);
            }
            return hasEvents;
        }
        catch(Throwable throwable)
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(thisJoinPoint == null)
                {
                    thisJoinPoint = Factory.makeJP(ajc$tjp_98, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, thisJoinPoint);
            }
            throw throwable;
        }
    }

    /**
     * Returns the scoped session's event collection, traced with ajc$tjp_99. The collection
     * reference is passed through to both the advice and the caller.
     */
    public final IDfCollection getEvents()
        throws DfException
    {
        JoinPoint thisJoinPoint = null;
        try
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(thisJoinPoint == null)
                {
                    thisJoinPoint = Factory.makeJP(ajc$tjp_99, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(thisJoinPoint);
            }
            ISession limitedScopeSession = referenceScopableSession();
            IDfCollection events;
            try
            {
                events = limitedScopeSession.getEvents();
            }
            finally
            {
                dereferenceSession(limitedScopeSession);
            }
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(thisJoinPoint == null)
                {
                    thisJoinPoint = Factory.makeJP(ajc$tjp_99, this, this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(events, thisJoinPoint);
            }
            return events;
        }
        catch(Throwable throwable)
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(thisJoinPoint == null)
                {
                    thisJoinPoint = Factory.makeJP(ajc$tjp_99, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, thisJoinPoint);
            }
            throw throwable;
        }
    }

    /**
     * Forwards a task query with four arguments, traced with ajc$tjp_100, and returns the
     * collection the session builds.
     */
    public final IDfCollection getTasks(String userName, int filter, String additionalAttributes, String orderBy)
        throws DfException
    {
        JoinPoint thisJoinPoint = null;
        try
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(thisJoinPoint == null)
                {
                    // The four arguments are written as an inline array in the same order as the
                    // parameters; only filter needs boxing.
                    thisJoinPoint = Factory.makeJP(ajc$tjp_100, this, this, new Object[] {
                        userName, Conversions.intObject(filter), additionalAttributes, orderBy
                    });
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(thisJoinPoint);
            }
            ISession limitedScopeSession = referenceScopableSession();
            IDfCollection tasks;
            try
            {
                tasks = limitedScopeSession.getTasks(userName, filter, additionalAttributes, orderBy);
            }
            finally
            {
                dereferenceSession(limitedScopeSession);
            }
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(thisJoinPoint == null)
                {
                    thisJoinPoint = Factory.makeJP(ajc$tjp_100, this, this, new Object[] {
                        userName, Conversions.intObject(filter), additionalAttributes, orderBy
                    });
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(tasks, thisJoinPoint);
            }
            return tasks;
        }
        catch(Throwable throwable)
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(thisJoinPoint == null)
                {
                    thisJoinPoint = Factory.makeJP(ajc$tjp_100, this, this, new Object[] {
                        userName, Conversions.intObject(filter), additionalAttributes, orderBy
                    });
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, thisJoinPoint);
            }
            throw throwable;
        }
    }

    /**
     * Works like getTasks, but the order is given as two IDfList values that go into the join
     * point as references.
     */
    public final IDfCollection getTasksEx(String userName, int filter, IDfList orderByList, IDfList ascendingList)
        throws DfException
    {
        JoinPoint thisJoinPoint = null;
        try
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(thisJoinPoint == null)
                {
                    thisJoinPoint = Factory.makeJP(ajc$tjp_101, this, this, new Object[] {
                        userName, Conversions.intObject(filter), orderByList, ascendingList
                    });
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(thisJoinPoint);
            }
            ISession limitedScopeSession = referenceScopableSession();
            IDfCollection tasks;
            try
            {
                tasks = limitedScopeSession.getTasksEx(userName, filter, orderByList, ascendingList);
            }
            finally
            {
                dereferenceSession(limitedScopeSession);
            }
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(thisJoinPoint == null)
                {
                    thisJoinPoint = Factory.makeJP(ajc$tjp_101, this, this, new Object[] {
                        userName, Conversions.intObject(filter), orderByList, ascendingList
                    });
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(tasks, thisJoinPoint);
            }
            return tasks;
        }
        catch(Throwable throwable)
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(thisJoinPoint == null)
                {
                    thisJoinPoint = Factory.makeJP(ajc$tjp_101, this, this, new Object[] {
                        userName, Conversions.intObject(filter), orderByList, ascendingList
                    });
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, thisJoinPoint);
            }
            throw throwable;
        }
    }

    /**
     * Forwards sending to a distribution list and returns the resulting id, traced with
     * ajc$tjp_102.
     */
    public final IDfId sendToDistributionList(IDfList toUsers, IDfList toGroups, String instructions, IDfList objectIDs, int priority, boolean endNotification)
        throws DfException
    {
        JoinPoint thisJoinPoint = null;
        try
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(thisJoinPoint == null)
                {
                    // priority and endNotification are boxed at indexes 4 and 5, matching the six
                    // names in the static part.
                    thisJoinPoint = Factory.makeJP(ajc$tjp_102, this, this, new Object[] {
                        toUsers, toGroups, instructions, objectIDs, Conversions.intObject(priority), Conversions.booleanObject(endNotification)
                    });
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(thisJoinPoint);
            }
            ISession limitedScopeSession = referenceScopableSession();
            IDfId id;
            try
            {
                id = limitedScopeSession.sendToDistributionList(toUsers, toGroups, instructions, objectIDs, priority, endNotification);
            }
            finally
            {
                dereferenceSession(limitedScopeSession);
            }
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(thisJoinPoint == null)
                {
                    thisJoinPoint = Factory.makeJP(ajc$tjp_102, this, this, new Object[] {
                        toUsers, toGroups, instructions, objectIDs, Conversions.intObject(priority), Conversions.booleanObject(endNotification)
                    });
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(id, thisJoinPoint);
            }
            return id;
        }
        catch(Throwable throwable)
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(thisJoinPoint == null)
                {
                    thisJoinPoint = Factory.makeJP(ajc$tjp_102, this, this, new Object[] {
                        toUsers, toGroups, instructions, objectIDs, Conversions.intObject(priority), Conversions.booleanObject(endNotification)
                    });
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, thisJoinPoint);
            }
            throw throwable;
        }
    }

    /**
     * Works like sendToDistributionList, but the last argument is an int named flags, boxed with
     * intObject instead of booleanObject.
     */
    public final IDfId sendToDistributionListEx(IDfList toUsers, IDfList toGroups, String instructions, IDfList objectIDs, int priority, int flags)
        throws DfException
    {
        JoinPoint thisJoinPoint = null;
        try
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(thisJoinPoint == null)
                {
                    thisJoinPoint = Factory.makeJP(ajc$tjp_103, this, this, new Object[] {
                        toUsers, toGroups, instructions, objectIDs, Conversions.intObject(priority), Conversions.intObject(flags)
                    });
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(thisJoinPoint);
            }
            ISession limitedScopeSession = referenceScopableSession();
            IDfId id;
            try
            {
                id = limitedScopeSession.sendToDistributionListEx(toUsers, toGroups, instructions, objectIDs, priority, flags);
            }
            finally
            {
                dereferenceSession(limitedScopeSession);
            }
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(thisJoinPoint == null)
                {
                    thisJoinPoint = Factory.makeJP(ajc$tjp_103, this, this, new Object[] {
                        toUsers, toGroups, instructions, objectIDs, Conversions.intObject(priority), Conversions.intObject(flags)
                    });
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(id, thisJoinPoint);
            }
            return id;
        }
        catch(Throwable throwable)
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(thisJoinPoint == null)
                {
                    thisJoinPoint = Factory.makeJP(ajc$tjp_103, this, this, new Object[] {
                        toUsers, toGroups, instructions, objectIDs, Conversions.intObject(priority), Conversions.intObject(flags)
                    });
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, thisJoinPoint);
            }
            throw throwable;
        }
    }

    /**
     * Forwards the request for runnable processes, traced with ajc$tjp_104. The attribute string
     * is recorded as the single argument.
     */
    public final IDfCollection getRunnableProcesses(String additionalAttributes)
        throws DfException
    {
        JoinPoint thisJoinPoint = null;
        try
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(thisJoinPoint == null)
                {
                    thisJoinPoint = Factory.makeJP(ajc$tjp_104, this, this, additionalAttributes);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(thisJoinPoint);
            }
            ISession limitedScopeSession = referenceScopableSession();
            IDfCollection runnableProcesses;
            try
            {
                runnableProcesses = limitedScopeSession.getRunnableProcesses(additionalAttributes);
            }
            finally
            {
                dereferenceSession(limitedScopeSession);
            }
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(thisJoinPoint == null)
                {
                    thisJoinPoint = Factory.makeJP(ajc$tjp_104, this, this, additionalAttributes);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(runnableProcesses, thisJoinPoint);
            }
            return runnableProcesses;
        }
        catch(Throwable throwable)
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(thisJoinPoint == null)
                {
                    thisJoinPoint = Factory.makeJP(ajc$tjp_104, this, this, additionalAttributes);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, thisJoinPoint);
            }
            throw throwable;
        }
    }

    /**
     * Returns a workflow builder from the scoped session for the given process id, traced with
     * ajc$tjp_105. The builder is created while the session is borrowed, but it is returned after
     * the release.
     */
    public final IDfWorkflowBuilder newWorkflowBuilder(IDfId processId)
        throws DfException
    {
        JoinPoint thisJoinPoint = null;
        try
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(thisJoinPoint == null)
                {
                    thisJoinPoint = Factory.makeJP(ajc$tjp_105, this, this, processId);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(thisJoinPoint);
            }
            ISession limitedScopeSession = referenceScopableSession();
            IDfWorkflowBuilder builder;
            try
            {
                builder = limitedScopeSession.newWorkflowBuilder(processId);
            }
            finally
            {
                dereferenceSession(limitedScopeSession);
            }
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(thisJoinPoint == null)
                {
                    thisJoinPoint = Factory.makeJP(ajc$tjp_105, this, this, processId);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(builder, thisJoinPoint);
            }
            return builder;
        }
        catch(Throwable throwable)
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(thisJoinPoint == null)
                {
                    thisJoinPoint = Factory.makeJP(ajc$tjp_105, this, this, processId);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, thisJoinPoint);
            }
            throw throwable;
        }
    }

    /**
     * Returns version tree labels for a chronicle id from the scoped session, traced with
     * ajc$tjp_106.
     */
    public final IDfVersionTreeLabels getVersionTreeLabels(IDfId chronicleId)
        throws DfException
    {
        JoinPoint thisJoinPoint = null;
        try
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(thisJoinPoint == null)
                {
                    thisJoinPoint = Factory.makeJP(ajc$tjp_106, this, this, chronicleId);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(thisJoinPoint);
            }
            ISession limitedScopeSession = referenceScopableSession();
            IDfVersionTreeLabels versionTreeLabels;
            try
            {
                versionTreeLabels = limitedScopeSession.getVersionTreeLabels(chronicleId);
            }
            finally
            {
                dereferenceSession(limitedScopeSession);
            }
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(thisJoinPoint == null)
                {
                    thisJoinPoint = Factory.makeJP(ajc$tjp_106, this, this, chronicleId);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(versionTreeLabels, thisJoinPoint);
            }
            return versionTreeLabels;
        }
        catch(Throwable throwable)
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(thisJoinPoint == null)
                {
                    thisJoinPoint = Factory.makeJP(ajc$tjp_106, this, this, chronicleId);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, thisJoinPoint);
            }
            throw throwable;
        }
    }

    /**
     * Looks up a relation type by name through the scoped session, traced with ajc$tjp_107.
     */
    public final IDfRelationType getRelationType(String relationName)
        throws DfException
    {
        JoinPoint thisJoinPoint = null;
        try
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(thisJoinPoint == null)
                {
                    thisJoinPoint = Factory.makeJP(ajc$tjp_107, this, this, relationName);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(thisJoinPoint);
            }
            ISession limitedScopeSession = referenceScopableSession();
            IDfRelationType relationType;
            try
            {
                relationType = limitedScopeSession.getRelationType(relationName);
            }
            finally
            {
                dereferenceSession(limitedScopeSession);
            }
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(thisJoinPoint == null)
                {
                    thisJoinPoint = Factory.makeJP(ajc$tjp_107, this, this, relationName);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(relationType, thisJoinPoint);
            }
            return relationType;
        }
        catch(Throwable throwable)
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(thisJoinPoint == null)
                {
                    thisJoinPoint = Factory.makeJP(ajc$tjp_107, this, this, relationName);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, thisJoinPoint);
            }
            throw throwable;
        }
    }

	/**
	 * Untraced from here on: these methods only pair the borrow and the release around the call.
	 */
	public final String resolveAlias(IDfId sysObject, String scopeAlias)
		throws DfException
	{
		// get a reference to the current (or new) scoped session
		ISession session = referenceScopableSession();
		try {
			// The two arguments are forwarded in the same order, and nothing is checked here.
			return session.resolveAlias(sysObject, scopeAlias);
		} finally {
			dereferenceSession(session);
		}
	}

	/**
	 * Reads the alias set from the scoped session. A value set through setAliasSet is seen here
	 * only when both calls reach the same session.
	 */
	public final String getAliasSet()
		throws DfException
	{
		// get a reference to the current (or new) scoped session
		ISession session = referenceScopableSession();
		try {
			return session.getAliasSet();
		} finally {
			dereferenceSession(session);
		}
	}

	/**
	 * Sets the alias set on whichever session the scoped hook returns for this call.
	 */
	public final void setAliasSet(String name) throws DfException {
		// get a reference to the current (or new) scoped session
		ISession session = referenceScopableSession();
		try {
			session.setAliasSet(name);
		} finally {
			dereferenceSession(session);
		}
	}

	/**
	 * Forwards the module registry request to the scoped session, with no tracing.
	 */
	public final IDfLocalModuleRegistry getModuleRegistry()	throws DfException {
		// get a reference to the current (or new) scoped session
		ISession session = referenceScopableSession();
		try {
			return session.getModuleRegistry();
		} finally {
			dereferenceSession(session);
		}
	}

	/**
	 * This overload takes one id and returns an enumeration. The next overload takes a list and
	 * returns a map, and only the static parameter type chooses between them.
	 */
	public final IDfEnumeration getObjectPaths(IDfId objectId) throws DfException {
		// get a reference to the current (or new) scoped session
		ISession session = referenceScopableSession();
		try {
			return session.getObjectPaths(objectId);
		} finally {
			dereferenceSession(session);
		}
	}

	/**
	 * The list overload. Passing null typed as IDfList selects this method, while an IDfId
	 * argument selects the previous one.
	 */
	public final IDfObjectPathsMap getObjectPaths(IDfList objectIdsList) throws DfException {
		// get a reference to the current (or new) scoped session
		ISession session = referenceScopableSession();
		try {
			return session.getObjectPaths(objectIdsList);
		} finally {
			dereferenceSession(session);
		}
	}

	/**
	 * Forwards the audit trail manager request to the scoped session.
	 */
	public final IDfAuditTrailManager getAuditTrailManager() throws DfException {
		// get a reference to the current (or new) scoped session
		ISession session = referenceScopableSession();
		try {
			return session.getAuditTrailManager();
		} finally {
			dereferenceSession(session);
		}
	}

	/**
	 * Forwards the event manager request to the scoped session.
	 */
	public final IDfEventManager getEventManager() throws DfException {
		// get a reference to the current (or new) scoped session
		ISession session = referenceScopableSession();
		try {
			return session.getEventManager();
		} finally {
			dereferenceSession(session);
		}
	}

    /**
     * This method is not final, and it declares no checked exceptions. The events string goes to
     * the scoped session unchanged.
     */
    public List<IDfPair<IDfId, String>> parseBatchedIds(String events) {
            // get a reference to the current (or new) scoped session
            ISession session = referenceScopableSession();
            try {
                return session.parseBatchedIds(events);
            } finally {
                dereferenceSession(session);
        }
    }

    /**
     * The scope name is the scoped session's docbase name, so it reports whatever session
     * referenceScopableSession returns at the moment of the call.
     */
    public final String getDocbaseScope() {
		// get a reference to the current (or new) scoped session
		ISession session = referenceScopableSession();
		try {
			// Deliberately uses getDocbaseName, so the scope and the docbase name always agree for
			// the same call.
			return session.getDocbaseName();
		} finally {
			dereferenceSession(session);
		}
	}

	/**
	 * Synchronized on this handle, so two scope changes cannot interleave their reads and writes
	 * of m_alternateSession. Returns the scope name read before any change.
	 */
	public synchronized String setDocbaseScope(String docbaseSpecString)
		throws DfException
	{
		// Read first, so the caller gets the earlier name even when the scope changes. For
		// example, scoped on "A" and asked for "B", the method returns "A".
		String result = getDocbaseScope();
		// Null or an empty string changes nothing and simply reports the current scope.
		if (docbaseSpecString == null || docbaseSpecString.length() == 0) {
			return result;
		}
		// The string is parsed once into a spec, which the following matches calls compare
		// against.
		IDocbaseSpec spec = new DocbaseSpec(docbaseSpecString);
        // An existing alternate session for a different docbase has to be dropped before any new
        // one is chosen. An alternate that already matches is kept.
        if (m_alternateSession != null
                && !m_alternateSession.getDocbaseSpec().matches(spec)) {
            // Dropping the alternate during a transaction would move later calls away from the
            // session in that transaction, so this refuses with IllegalStateException.
            if (isTransactionActive()) {
                throw new IllegalStateException(
                        "Docbase scope can't be changed while a transaction is active");
            }
            // Clears the alternate. The next check then compares against whatever spec
            // referenceScopableSession reports now.
            m_alternateSession = null;
        }

        // If the current spec already matches, the method returns without creating anything. For
        // example, asking for the same docbase twice creates nothing the second time.
        if (getDocbaseSpec().matches(spec)) { return result; }
        // This is the same guard as before, applied to the case where a new alternate would be
        // created.
        if (isTransactionActive()) {
            throw new IllegalStateException(
                    "Docbase scope can't be changed while a transaction is active");
        }
        // Uses the traced one-argument getRelatedSession, which creates a session if necessary.
        // The result must be a WeakSessionHandle, or the cast throws ClassCastException.
        m_alternateSession = (WeakSessionHandle)getRelatedSession(docbaseSpecString);

        // Returns the earlier name even though m_alternateSession may now point to another
        // docbase.
        return result;
	}

	/**
	 * Resolves the docbase from an object id, then reuses setDocbaseScope. Java monitors are
	 * reentrant, so the nested synchronized call does not block.
	 */
	public synchronized String setDocbaseScopeById(IDfId objectId)
		throws DfException
	{
        // The name comes from the client of the scoped session, through the traced getClient.
        String docbaseName = getClient().getDocbaseNameFromId(objectId);
        // A null or empty name from the client leaves the scope unchanged, because setDocbaseScope
        // returns early in that case.
        return setDocbaseScope(docbaseName);
	}
  /**
   * Returns the session's result for a lock attempt with the given timeout in milliseconds. The
   * timeout is passed as given.
   */
  public final boolean lock(int timeoutInMsec)
  {
    ISession session = referenceScopableSession();
    try
    {
      return session.lock(timeoutInMsec);
    }
    finally
    {
      dereferenceSession(session);
    }
  }

  /**
   * lock and unlock each borrow and release separately. A lock taken by one call is released by
   * the other only when referenceScopableSession returns the same session both times.
   */
  public final boolean unlock()
  {
    ISession session = referenceScopableSession();
    try
    {
      return session.unlock();
    }
    finally
    {
      dereferenceSession(session);
    }
  }

  /**
   * Forwards the request for the session id to the scoped session.
   */
  public final String getDMCLSessionId()
    throws DfException
  {
    ISession session = referenceScopableSession();
    try
    {
      return session.getDMCLSessionId();
    }
    finally
    {
      dereferenceSession(session);
    }
  }

  /**
   * Asks the scoped session whether it is remote.
   */
  public final boolean isRemote()
    throws DfException
  {
    ISession session = referenceScopableSession();
    try
    {
      return session.isRemote();
    }
    finally
    {
      dereferenceSession(session);
    }
  }

  /**
   * Asks the scoped session whether it is adopted.
   */
  public final boolean isAdopted()
    throws DfException
  {
    ISession session = referenceScopableSession();
    try
    {
      return session.isAdopted();
    }
    finally
    {
      dereferenceSession(session);
    }
  }

  /**
   * Passes the trace level and file to the scoped session. Neither value is checked here.
   */
  public final void traceDMCL(int level, String traceFile)
    throws DfException
  {
    ISession session = referenceScopableSession();
    try
    {
      session.traceDMCL(level, traceFile);
    }
    finally
    {
      dereferenceSession(session);
    }
  }

  /**
   * This method is not final, so a subclass may override it. The option name is passed through
   * unchanged.
   */
  public boolean isServerTraceOptionSet(String optionName)
    throws DfException
  {
    ISession session = referenceScopableSession();
    try
    {
      return session.isServerTraceOptionSet(optionName);
    }
    finally
    {
      dereferenceSession(session);
    }
  }

  /**
   * This method is not final, like isServerTraceOptionSet. Level and facility go to the scoped
   * session in order.
   */
  public void setServerTraceLevel(int level, String facility)
    throws DfException
  {
    ISession session = referenceScopableSession();
    try
    {
      session.setServerTraceLevel(level, facility);
    }
    finally
    {
      dereferenceSession(session);
    }
  }

  /**
   * Sends a get command with its arguments to the scoped session and returns its string.
   */
  public final String apiGet(String cmd, String args)
    throws DfException
  {
    ISession session = referenceScopableSession();
    try
    {
      return session.apiGet(cmd, args);
    }
    finally
    {
      dereferenceSession(session);
    }
  }

  /**
   * Sends a set command with a value, and returns the session's boolean result.
   */
  public final boolean apiSet(String cmd, String args, String value)
    throws DfException
  {
    ISession session = referenceScopableSession();
    try
    {
      return session.apiSet(cmd, args, value);
    }
    finally
    {
      dereferenceSession(session);
    }
  }

  /**
   * Sends an exec command, and returns the session's boolean result.
   */
  public final boolean apiExec(String cmd, String args)
    throws DfException
  {
    ISession session = referenceScopableSession();
    try
    {
      return session.apiExec(cmd, args);
    }
    finally
    {
      dereferenceSession(session);
    }
  }

  /**
   * The five arguments are forwarded in order, and the stream returned belongs to whatever the
   * session produced.
   */
  public final ByteArrayInputStream apiGetBytes(String cmd, String args, String buf, String buflen, int length)
    throws DfException
  {
    ISession session = referenceScopableSession();
    try
    {
      return session.apiGetBytes(cmd, args, buf, buflen, length);
    }
    finally
    {
      dereferenceSession(session);
    }
  }

    /**
     * The preferences object comes from the scoped session. This method does not copy it, so
     * changes to it reach whatever object the session holds.
     */
    public final IDfAcsTransferPreferences getAcsTransferPreferences() {
        ISession rSession = referenceScopableSession();
        try {
            // rc is read inside try so the release in finally still runs before the value is
            // returned.
            IDfAcsTransferPreferences rc = rSession.getAcsTransferPreferences();
            return rc;
        } finally {
            dereferenceSession(rSession);
        }
    }

    /**
     * Stores the preferences on the scoped session. A later get returns them only if it reaches
     * the same session.
     */
    public final void setAcsTransferPreferences(IDfAcsTransferPreferences acsTransferPreference) {
        ISession rSession = referenceScopableSession();
        try {
            rSession.setAcsTransferPreferences(acsTransferPreference);
        } finally {
            dereferenceSession(rSession);
        }
    }

    /**
     * This method is not final, and it returns the session's immutable effective preferences
     * unchanged.
     */
    public IDfAcsTransferPreferencesImmutable getEffectiveAcsTransferPreferences() {
        ISession rSession = referenceScopableSession();
        try {
            IDfAcsTransferPreferencesImmutable rc = rSession.getEffectiveAcsTransferPreferences();
            return rc;
        } finally {
            dereferenceSession(rSession);
        }
    }

    /**
     * Sets the shared flag on the scoped session. The handle itself keeps no copy of the flag.
     */
    public final void setShared(boolean shared) {
        ISession rSession = referenceScopableSession();
        try {
            rSession.setShared(shared);
        } finally {
            dereferenceSession(rSession);
        }
    }

    /**
     * Reads the shared flag back from the scoped session, and may throw DfException.
     */
    public final boolean isShared() throws DfException {
        ISession rSession = referenceScopableSession();
        try {
            boolean rc = rSession.isShared();
            return rc;
        } finally {
            dereferenceSession(rSession);
        }
    }

    /**
     * Asks the scoped session whether it was reused.
     */
    public final boolean isReused() {
        ISession rSession = referenceScopableSession();
        try {
            boolean rc = rSession.isReused();
            return rc;
        } finally {
            dereferenceSession(rSession);
        }
    }

    /**
     * The Long comes straight from the session, and this method does no unboxing.
     */
    public final Long getInternalId() {
        ISession rSession = referenceScopableSession();
        try {
            Long rc = rSession.getInternalId();
            return rc;
        } finally {
            dereferenceSession(rSession);
        }
    }

    /**
     * Returns the scoped session's Docbase object.
     */
    public final Docbase getDocbase() throws DfException {
        ISession rSession = referenceScopableSession();
        try {
            Docbase rc = rSession.getDocbase();
            return rc;
        } finally {
            dereferenceSession(rSession);
        }
    }

    /**
     * Returns the scoped session's Server object.
     */
    public final Server getServer() throws DfException {
        ISession rSession = referenceScopableSession();
        try {
            Server rc = rSession.getServer();
            return rc;
        } finally {
            dereferenceSession(rSession);
        }
    }

    /**
     * This method is not final, and it returns the scoped session's object manager.
     */
    public PersistentObjectManager getObjectManager() throws DfException {
        ISession rSession = referenceScopableSession();
        try {
            PersistentObjectManager rc = rSession.getObjectManager();
            return rc;
        } finally {
            dereferenceSession(rSession);
        }
    }

    /**
     * This method is not final, and it returns the scoped session's data manager without declaring
     * any checked exception.
     */
    public PersistentDataManager getDataManager() {
        ISession rSession = referenceScopableSession();
        try {
            PersistentDataManager rc = rSession.getDataManager();
            return rc;
        } finally {
            dereferenceSession(rSession);
        }
    }

    /**
     * Returns the scoped session's content session. That session is obtained while the scoped
     * session is borrowed, but the borrow ends before the caller receives it.
     */
    public ISession getContentSession() throws DfException {
        ISession rSession = referenceScopableSession();
        try {
            ISession rc = rSession.getContentSession();
            return rc;
        } finally {
            dereferenceSession(rSession);
        }
    }

    /**
     * Asks the scoped session whether its content session is a separate one.
     */
    public boolean isSeparateContentSession() throws DfException {
        ISession rSession = referenceScopableSession();
        try {
            boolean rc = rSession.isSeparateContentSession();
            return rc;
        } finally {
            dereferenceSession(rSession);
        }
    }
	// Static parts of the tracing join points; the join point itself is built lazily once per call
	private static final JoinPoint.StaticPart ajc$tjp_168;
	/**
	 * These fields are likewise assigned once in the static initializer.
	 */
	private static final JoinPoint.StaticPart ajc$tjp_169;
	private static final JoinPoint.StaticPart ajc$tjp_170;
	private static final JoinPoint.StaticPart ajc$tjp_171;
	private static final JoinPoint.StaticPart ajc$tjp_172;
	private static final JoinPoint.StaticPart ajc$tjp_173;
	private static final JoinPoint.StaticPart ajc$tjp_174;
	private static final JoinPoint.StaticPart ajc$tjp_175;
	private static final JoinPoint.StaticPart ajc$tjp_176;
	private static final JoinPoint.StaticPart ajc$tjp_177;
	private static final JoinPoint.StaticPart ajc$tjp_178;
	private static final JoinPoint.StaticPart ajc$tjp_179;

	/**
	 * The four-argument query is traced with ajc$tjp_168. The three-argument overload further on
	 * is not traced.
	 */
	public final ITypedDataIterator query(String query, boolean readOnly, boolean acquireReadQueryLock, int flushBatch) throws DfException {
		JoinPoint thisJoinPoint$ = null;
		try {
			// Declared inside the try, and assigned only by the delegate call.
			ITypedDataIterator result$;
			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect$ = TracingAspect.aspectOf();
				if(thisJoinPoint$ == null)
					thisJoinPoint$ = Factory.makeJP(ajc$tjp_168, this, this, new Object[]{
							query, Conversions.booleanObject(readOnly), Conversions.booleanObject(acquireReadQueryLock), Conversions.intObject(flushBatch)
					});
				aspect$.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(thisJoinPoint$);
			}
			// The borrowed session; the query runs on it and it is released before the iterator is
			// reported.
			ISession result$2 = referenceScopableSession();
			try
			{
				// The iterator is produced while the session is borrowed, and the caller uses it
				// after the release.
				result$ = result$2.query(query, readOnly, acquireReadQueryLock, flushBatch);
			}
			finally
			{
				dereferenceSession(result$2);
			}
			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect$ = TracingAspect.aspectOf();
				if(thisJoinPoint$ == null)
					thisJoinPoint$ = Factory.makeJP(ajc$tjp_168, this, this, new Object[]{
							query, Conversions.booleanObject(readOnly), Conversions.booleanObject(acquireReadQueryLock), Conversions.intObject(flushBatch)
					});
				aspect$.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result$, thisJoinPoint$);
			}
			return result$;
		}
		catch(Throwable $aw$throwable)
		{
			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect$ = TracingAspect.aspectOf();
				if(thisJoinPoint$ == null)
					thisJoinPoint$ = Factory.makeJP(ajc$tjp_168, this, this, new Object[]{
							query, Conversions.booleanObject(readOnly), Conversions.booleanObject(acquireReadQueryLock), Conversions.intObject(flushBatch)
					});
				aspect$.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36($aw$throwable, thisJoinPoint$);
			}
			throw $aw$throwable;
		}
	}

	/**
	 * Returns the scoped session's DocbaseApi, traced with ajc$tjp_169.
	 */
	public final DocbaseApi getDocbaseApi() {
		JoinPoint thisJoinPoint$ = null;
		try {
			DocbaseApi result$;
			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect$ = TracingAspect.aspectOf();
				if(thisJoinPoint$ == null)
					thisJoinPoint$ = Factory.makeJP(ajc$tjp_169, this, this);
				aspect$.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(thisJoinPoint$);
			}
			ISession result$2 = referenceScopableSession();
			try
			{
				result$ = result$2.getDocbaseApi();
			}
			finally
			{
				dereferenceSession(result$2);
			}
			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect$ = TracingAspect.aspectOf();
				if(thisJoinPoint$ == null)
					thisJoinPoint$ = Factory.makeJP(ajc$tjp_169, this, this);
				aspect$.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result$, thisJoinPoint$);
			}
			return result$;
		}
		catch(Throwable $aw$throwable)
		{
			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect$ = TracingAspect.aspectOf();
				if(thisJoinPoint$ == null)
					thisJoinPoint$ = Factory.makeJP(ajc$tjp_169, this, this);
				aspect$.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36($aw$throwable, thisJoinPoint$);
			}
			throw $aw$throwable;
		}
	}

	/**
	 * Returns the scoped session's connection, traced with ajc$tjp_170.
	 */
	public final IDocbaseConnection getDocbaseConnection() {
		JoinPoint thisJoinPoint$ = null;
		try {
			IDocbaseConnection result$;
			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect$ = TracingAspect.aspectOf();
				if(thisJoinPoint$ == null)
					thisJoinPoint$ = Factory.makeJP(ajc$tjp_170, this, this);
				aspect$.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(thisJoinPoint$);
			}
			ISession result$2 = referenceScopableSession();
			try
			{
				result$ = result$2.getDocbaseConnection();
			}
			finally
			{
				dereferenceSession(result$2);
			}
			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect$ = TracingAspect.aspectOf();
				if(thisJoinPoint$ == null)
					thisJoinPoint$ = Factory.makeJP(ajc$tjp_170, this, this);
				aspect$.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result$, thisJoinPoint$);
			}
			return result$;
		}
		catch(Throwable $aw$throwable)
		{
			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect$ = TracingAspect.aspectOf();
				if(thisJoinPoint$ == null)
					thisJoinPoint$ = Factory.makeJP(ajc$tjp_170, this, this);
				aspect$.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36($aw$throwable, thisJoinPoint$);
			}
			throw $aw$throwable;
		}
	}

	/**
	 * Asks the scoped session for a new strong handle, traced with ajc$tjp_171. The new handle is
	 * the session's result, not this object.
	 */
	public final ISession newStrongHandle() {
		JoinPoint thisJoinPoint$ = null;
		try {
			ISession result$;
			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect$ = TracingAspect.aspectOf();
				if(thisJoinPoint$ == null)
					thisJoinPoint$ = Factory.makeJP(ajc$tjp_171, this, this);
				aspect$.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(thisJoinPoint$);
			}
			ISession result$2 = referenceScopableSession();
			try
			{
				result$ = result$2.newStrongHandle();
			}
			finally
			{
				dereferenceSession(result$2);
			}
			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect$ = TracingAspect.aspectOf();
				if(thisJoinPoint$ == null)
					thisJoinPoint$ = Factory.makeJP(ajc$tjp_171, this, this);
				aspect$.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result$, thisJoinPoint$);
			}
			return result$;
		}
		catch(Throwable $aw$throwable)
		{
			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect$ = TracingAspect.aspectOf();
				if(thisJoinPoint$ == null)
					thisJoinPoint$ = Factory.makeJP(ajc$tjp_171, this, this);
				aspect$.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36($aw$throwable, thisJoinPoint$);
			}
			throw $aw$throwable;
		}
	}

	/**
	 * Asks the scoped session for its weak handle, traced with ajc$tjp_172.
	 */
	public final ISession getWeakHandle() {
		JoinPoint thisJoinPoint$ = null;
		try {
			ISession result$;
			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect$ = TracingAspect.aspectOf();
				if(thisJoinPoint$ == null)
					thisJoinPoint$ = Factory.makeJP(ajc$tjp_172, this, this);
				aspect$.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(thisJoinPoint$);
			}
			ISession result$2 = referenceScopableSession();
			try
			{
				result$ = result$2.getWeakHandle();
			}
			finally
			{
				dereferenceSession(result$2);
			}
			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect$ = TracingAspect.aspectOf();
				if(thisJoinPoint$ == null)
					thisJoinPoint$ = Factory.makeJP(ajc$tjp_172, this, this);
				aspect$.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result$, thisJoinPoint$);
			}
			return result$;
		}
		catch(Throwable $aw$throwable)
		{
			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect$ = TracingAspect.aspectOf();
				if(thisJoinPoint$ == null)
					thisJoinPoint$ = Factory.makeJP(ajc$tjp_172, this, this);
				aspect$.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36($aw$throwable, thisJoinPoint$);
			}
			throw $aw$throwable;
		}
	}

	/**
	 * This method is not final, and it returns the scoped session's dynamic handle, traced with
	 * ajc$tjp_173.
	 */
	public ISession getDynamicHandle() {
		JoinPoint thisJoinPoint$ = null;
		try {
			ISession result$;
			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect$ = TracingAspect.aspectOf();
				if(thisJoinPoint$ == null)
					thisJoinPoint$ = Factory.makeJP(ajc$tjp_173, this, this);
				aspect$.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(thisJoinPoint$);
			}
			ISession result$2 = referenceScopableSession();
			try
			{
				result$ = result$2.getDynamicHandle();
			}
			finally
			{
				dereferenceSession(result$2);
			}
			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect$ = TracingAspect.aspectOf();
				if(thisJoinPoint$ == null)
					thisJoinPoint$ = Factory.makeJP(ajc$tjp_173, this, this);
				aspect$.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result$, thisJoinPoint$);
			}
			return result$;
		}
		catch(Throwable $aw$throwable)
		{
			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect$ = TracingAspect.aspectOf();
				if(thisJoinPoint$ == null)
					thisJoinPoint$ = Factory.makeJP(ajc$tjp_173, this, this);
				aspect$.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36($aw$throwable, thisJoinPoint$);
			}
			throw $aw$throwable;
		}
	}

	/**
	 * Creates the related session if needed, by passing true to the two-argument overload.
	 */
	public final ISession getRelatedSession(String docbaseSpecString) throws DfException {
		JoinPoint thisJoinPoint$ = null;
		try {
			ISession result$;
			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect$ = TracingAspect.aspectOf();
				if(thisJoinPoint$ == null)
					thisJoinPoint$ = Factory.makeJP(ajc$tjp_174, this, this, docbaseSpecString);
				aspect$.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(thisJoinPoint$);
			}
			// Calls the traced two-argument overload on this same handle. With tracing on, one
			// call therefore produces nested reports under ajc$tjp_174 and ajc$tjp_175. No session
			// is borrowed at this level.
			result$ = getRelatedSession(docbaseSpecString, true);
			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect$ = TracingAspect.aspectOf();
				if(thisJoinPoint$ == null)
					thisJoinPoint$ = Factory.makeJP(ajc$tjp_174, this, this, docbaseSpecString);
				aspect$.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result$, thisJoinPoint$);
			}
			return result$;
		}
		catch(Throwable $aw$throwable)
		{
			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect$ = TracingAspect.aspectOf();
				if(thisJoinPoint$ == null)
					thisJoinPoint$ = Factory.makeJP(ajc$tjp_174, this, this, docbaseSpecString);
				aspect$.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36($aw$throwable, thisJoinPoint$);
			}
			throw $aw$throwable;
		}
	}

	/**
	 * The two-argument form does the borrowing. createIfNecessary is boxed only for the join
	 * point.
	 */
	public final ISession getRelatedSession(String docbaseSpecString, boolean createIfNecessary) throws DfException {
		JoinPoint thisJoinPoint$ = null;
		try {
			ISession result$;
			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect$ = TracingAspect.aspectOf();
				if(thisJoinPoint$ == null)
					thisJoinPoint$ = Factory.makeJP(ajc$tjp_175, this, this, docbaseSpecString, Conversions.booleanObject(createIfNecessary));
				aspect$.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(thisJoinPoint$);
			}
			ISession result$2 = referenceScopableSession();
			try
			{
				// The related session is looked up on the scoped session, so which docbase counts
				// as current depends on that hook.
				result$ = result$2.getRelatedSession(docbaseSpecString, createIfNecessary);
			}
			finally
			{
				dereferenceSession(result$2);
			}
			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect$ = TracingAspect.aspectOf();
				if(thisJoinPoint$ == null)
					thisJoinPoint$ = Factory.makeJP(ajc$tjp_175, this, this, docbaseSpecString, Conversions.booleanObject(createIfNecessary));
				aspect$.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result$, thisJoinPoint$);
			}
			return result$;
		}
		catch(Throwable $aw$throwable)
		{
			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect$ = TracingAspect.aspectOf();
				if(thisJoinPoint$ == null)
					thisJoinPoint$ = Factory.makeJP(ajc$tjp_175, this, this, docbaseSpecString, Conversions.booleanObject(createIfNecessary));
				aspect$.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36($aw$throwable, thisJoinPoint$);
			}
			throw $aw$throwable;
		}
	}

	/**
	 * The id-based counterpart of the string version. It also always passes true for creation.
	 */
	public final ISession getRelatedSession(IDfId objectId) throws DfException {
		JoinPoint thisJoinPoint$ = null;
		try {
			ISession result$;
			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect$ = TracingAspect.aspectOf();
				if(thisJoinPoint$ == null)
					thisJoinPoint$ = Factory.makeJP(ajc$tjp_176, this, this, objectId);
				aspect$.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(thisJoinPoint$);
			}
			// Calls the traced two-argument id overload, so reports nest here as they do for the
			// string overloads.
			result$ = getRelatedSession(objectId, true);
			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect$ = TracingAspect.aspectOf();
				if(thisJoinPoint$ == null)
					thisJoinPoint$ = Factory.makeJP(ajc$tjp_176, this, this, objectId);
				aspect$.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result$, thisJoinPoint$);
			}
			return result$;
		}
		catch(Throwable $aw$throwable)
		{
			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect$ = TracingAspect.aspectOf();
				if(thisJoinPoint$ == null)
					thisJoinPoint$ = Factory.makeJP(ajc$tjp_176, this, this, objectId);
				aspect$.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36($aw$throwable, thisJoinPoint$);
			}
			throw $aw$throwable;
		}
	}

	/**
	 * Borrows the scoped session and forwards both arguments in order.
	 */
	public final ISession getRelatedSession(IDfId objectId, boolean createIfNecessary) throws DfException {
		JoinPoint thisJoinPoint$ = null;
		try {
			ISession result$;
			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect$ = TracingAspect.aspectOf();
				if(thisJoinPoint$ == null)
					thisJoinPoint$ = Factory.makeJP(ajc$tjp_177, this, this, objectId, Conversions.booleanObject(createIfNecessary));
				aspect$.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(thisJoinPoint$);
			}
			ISession result$2 = referenceScopableSession();
			try
			{
				result$ = result$2.getRelatedSession(objectId, createIfNecessary);
			}
			finally
			{
				dereferenceSession(result$2);
			}
			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect$ = TracingAspect.aspectOf();
				if(thisJoinPoint$ == null)
					thisJoinPoint$ = Factory.makeJP(ajc$tjp_177, this, this, objectId, Conversions.booleanObject(createIfNecessary));
				aspect$.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result$, thisJoinPoint$);
			}
			return result$;
		}
		catch(Throwable $aw$throwable)
		{
			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect$ = TracingAspect.aspectOf();
				if(thisJoinPoint$ == null)
					thisJoinPoint$ = Factory.makeJP(ajc$tjp_177, this, this, objectId, Conversions.booleanObject(createIfNecessary));
				aspect$.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36($aw$throwable, thisJoinPoint$);
			}
			throw $aw$throwable;
		}
	}

	/**
	 * Forwards publication of data dictionary information, traced with ajc$tjp_178. The four
	 * arguments go into the join point as one array.
	 */
	public final void publishDataDictionary(String locale, String typeName, String attributeName, boolean forcePublish) throws DfException {
		JoinPoint thisJoinPoint$ = null;
		try {
			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect$ = TracingAspect.aspectOf();
				if(thisJoinPoint$ == null)
					thisJoinPoint$ = Factory.makeJP(ajc$tjp_178, this, this, new Object[]{
							locale, typeName, attributeName, Conversions.booleanObject(forcePublish)
					});
				aspect$.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(thisJoinPoint$);
			}
			ISession delegate$ = referenceScopableSession();
			try
			{
				delegate$.publishDataDictionary(locale, typeName, attributeName, forcePublish);
			}
			finally
			{
				dereferenceSession(delegate$);
			}
			// Holds null for the after-returning report, since this method returns nothing.
			Object obj$ = null;
			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect$ = TracingAspect.aspectOf();
				if(thisJoinPoint$ == null)
					thisJoinPoint$ = Factory.makeJP(ajc$tjp_178, this, this, new Object[]{
							locale, typeName, attributeName, Conversions.booleanObject(forcePublish)
					});
				aspect$.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(obj$, thisJoinPoint$);
			}
			return;
		}
		catch(Throwable $aw$throwable)
		{
			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect$ = TracingAspect.aspectOf();
				if(thisJoinPoint$ == null)
					thisJoinPoint$ = Factory.makeJP(ajc$tjp_178, this, this, new Object[]{
							locale, typeName, attributeName, Conversions.booleanObject(forcePublish)
					});
				aspect$.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36($aw$throwable, thisJoinPoint$);
			}
			throw $aw$throwable;
		}
	}

	/**
	 * This method is not final. The object is recorded as the one join point argument and then
	 * passed to the scoped session.
	 */
	public void joinTransactionIfActive(IPersistentObject object) {
		JoinPoint thisJoinPoint$ = null;
		try {
			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect$ = TracingAspect.aspectOf();
				if(thisJoinPoint$ == null)
					thisJoinPoint$ = Factory.makeJP(ajc$tjp_179, this, this, object);
				aspect$.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(thisJoinPoint$);
			}
			ISession delegate$ = referenceScopableSession();
			try
			{
				delegate$.joinTransactionIfActive(object);
			}
			finally
			{
				dereferenceSession(delegate$);
			}
			Object obj$ = null;
			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect$ = TracingAspect.aspectOf();
				if(thisJoinPoint$ == null)
					thisJoinPoint$ = Factory.makeJP(ajc$tjp_179, this, this, object);
				aspect$.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(obj$, thisJoinPoint$);
			}
			return;
		}
		catch(Throwable $aw$throwable)
		{
			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect$ = TracingAspect.aspectOf();
				if(thisJoinPoint$ == null)
					thisJoinPoint$ = Factory.makeJP(ajc$tjp_179, this, this, object);
				aspect$.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36($aw$throwable, thisJoinPoint$);
			}
			throw $aw$throwable;
		}
	}
  /**
   * These fields are assigned once in the static initializer, despite being declared late in the
   * class.
   */
  private static final JoinPoint.StaticPart ajc$tjp_191;
  private static final JoinPoint.StaticPart ajc$tjp_192;
  private static final JoinPoint.StaticPart ajc$tjp_193;
  private static final JoinPoint.StaticPart ajc$tjp_194;
  private static final JoinPoint.StaticPart ajc$tjp_195;
  private static final JoinPoint.StaticPart ajc$tjp_196;
  private static final JoinPoint.StaticPart ajc$tjp_197;
  private static final JoinPoint.StaticPart ajc$tjp_198;
  private static final JoinPoint.StaticPart ajc$tjp_199;
  private static final JoinPoint.StaticPart ajc$tjp_200;
  private static final JoinPoint.StaticPart ajc$tjp_201;

	/**
	 * These fields are also covered by the static initializer, through the forward-reference rule
	 * for simple assignment.
	 */
	private static final JoinPoint.StaticPart ajc$tjp_73;
	private static final JoinPoint.StaticPart ajc$tjp_74;
	private static final JoinPoint.StaticPart ajc$tjp_75;
	private static final JoinPoint.StaticPart ajc$tjp_108;
	private static final JoinPoint.StaticPart ajc$tjp_109;
	private static final JoinPoint.StaticPart ajc$tjp_110;
	private static final JoinPoint.StaticPart ajc$tjp_111;
	private static final JoinPoint.StaticPart ajc$tjp_112;
	private static final JoinPoint.StaticPart ajc$tjp_113;
	private static final JoinPoint.StaticPart ajc$tjp_114;
	private static final JoinPoint.StaticPart ajc$tjp_115;
	private static final JoinPoint.StaticPart ajc$tjp_116;
	private static final JoinPoint.StaticPart ajc$tjp_117;
	private static final JoinPoint.StaticPart ajc$tjp_118;
	private static final JoinPoint.StaticPart ajc$tjp_119;
	private static final JoinPoint.StaticPart ajc$tjp_120;
	private static final JoinPoint.StaticPart ajc$tjp_121;
	private static final JoinPoint.StaticPart ajc$tjp_122;
	private static final JoinPoint.StaticPart ajc$tjp_123;
	private static final JoinPoint.StaticPart ajc$tjp_124;
	private static final JoinPoint.StaticPart ajc$tjp_125;
	private static final JoinPoint.StaticPart ajc$tjp_126;
	private static final JoinPoint.StaticPart ajc$tjp_127;
	private static final JoinPoint.StaticPart ajc$tjp_128;
	private static final JoinPoint.StaticPart ajc$tjp_129;
	private static final JoinPoint.StaticPart ajc$tjp_130;
	private static final JoinPoint.StaticPart ajc$tjp_131;
	private static final JoinPoint.StaticPart ajc$tjp_132;
	private static final JoinPoint.StaticPart ajc$tjp_133;
	private static final JoinPoint.StaticPart ajc$tjp_134;
	private static final JoinPoint.StaticPart ajc$tjp_135;
	private static final JoinPoint.StaticPart ajc$tjp_136;
	private static final JoinPoint.StaticPart ajc$tjp_137;
	private static final JoinPoint.StaticPart ajc$tjp_138;
	private static final JoinPoint.StaticPart ajc$tjp_139;
	private static final JoinPoint.StaticPart ajc$tjp_140;
	private static final JoinPoint.StaticPart ajc$tjp_141;
	private static final JoinPoint.StaticPart ajc$tjp_142;
	private static final JoinPoint.StaticPart ajc$tjp_143;
	private static final JoinPoint.StaticPart ajc$tjp_144;
	private static final JoinPoint.StaticPart ajc$tjp_145;
	private static final JoinPoint.StaticPart ajc$tjp_146;
	private static final JoinPoint.StaticPart ajc$tjp_147;
	private static final JoinPoint.StaticPart ajc$tjp_148;
	private static final JoinPoint.StaticPart ajc$tjp_149;
	private static final JoinPoint.StaticPart ajc$tjp_150;
	private static final JoinPoint.StaticPart ajc$tjp_151;
	private static final JoinPoint.StaticPart ajc$tjp_152;
	private static final JoinPoint.StaticPart ajc$tjp_153;
	private static final JoinPoint.StaticPart ajc$tjp_154;
	private static final JoinPoint.StaticPart ajc$tjp_155;
	private static final JoinPoint.StaticPart ajc$tjp_156;
	private static final JoinPoint.StaticPart ajc$tjp_157;
	private static final JoinPoint.StaticPart ajc$tjp_158;
	private static final JoinPoint.StaticPart ajc$tjp_159;
	private static final JoinPoint.StaticPart ajc$tjp_160;
	private static final JoinPoint.StaticPart ajc$tjp_161;
	private static final JoinPoint.StaticPart ajc$tjp_162;
	private static final JoinPoint.StaticPart ajc$tjp_163;
	private static final JoinPoint.StaticPart ajc$tjp_164;
	private static final JoinPoint.StaticPart ajc$tjp_165;
	private static final JoinPoint.StaticPart ajc$tjp_166;
	private static final JoinPoint.StaticPart ajc$tjp_167;
	private static final JoinPoint.StaticPart ajc$tjp_180;
	private static final JoinPoint.StaticPart ajc$tjp_181;
	private static final JoinPoint.StaticPart ajc$tjp_182;
	private static final JoinPoint.StaticPart ajc$tjp_183;
	private static final JoinPoint.StaticPart ajc$tjp_184;
	private static final JoinPoint.StaticPart ajc$tjp_185;
	private static final JoinPoint.StaticPart ajc$tjp_186;
	private static final JoinPoint.StaticPart ajc$tjp_187;
	private static final JoinPoint.StaticPart ajc$tjp_188;
	private static final JoinPoint.StaticPart ajc$tjp_189;
	private static final JoinPoint.StaticPart ajc$tjp_190;
	private static final JoinPoint.StaticPart ajc$tjp_202;
  /**
   * Forwards the count to the scoped session. Tracing records the boxed copy, for example 2 as
   * Integer 2.
   */
  @Override
  public void setNumberOfErrorsToGenerate(int num) {
    // A copy used only for the join point. The delegate gets num itself.
    int tracedNum = num;
    JoinPoint joinPoint = null;
    try {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (joinPoint == null) {
          joinPoint = Factory.makeJP(ajc$tjp_191, this, this, Conversions.intObject(tracedNum));
        }
        aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
      }

      ISession session = this.referenceScopableSession();
      try {
        session.setNumberOfErrorsToGenerate(num);
      } finally {
        this.dereferenceSession(session);
      }
      Object returnValue = null;
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (joinPoint == null) {
          joinPoint = Factory.makeJP(ajc$tjp_191, this, this, Conversions.intObject(tracedNum));
        }
        aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returnValue, joinPoint);
      }
    } catch (Throwable throwable) {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (joinPoint == null) {
          joinPoint = Factory.makeJP(ajc$tjp_191, this, this, Conversions.intObject(tracedNum));
        }
        aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinPoint);
      }
      throw throwable;
    }
  }

  /**
   * Reads the marker from the scoped session and returns it unchanged, boxed only for the advice.
   */
  @Override
  public int getPermitCacheMarker() {
    JoinPoint joinPoint = null;
    try {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (joinPoint == null) {
          joinPoint = Factory.makeJP(ajc$tjp_192, this, this);
        }
        aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
      }

      ISession session = this.referenceScopableSession();
      int marker;
      try {
        marker = session.getPermitCacheMarker();
      } finally {
        this.dereferenceSession(session);
      }
      // The two copies hold the same value. One is returned and the other is boxed for the advice,
      // so a marker of 7 returns 7 and is reported as Integer 7.
      int result = marker;
      int tracedMarker = marker;
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        Object returnValue = Conversions.intObject(tracedMarker);
        if (joinPoint == null) {
          joinPoint = Factory.makeJP(ajc$tjp_192, this, this);
        }
        aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returnValue, joinPoint);
      }
      return result;
    } catch (Throwable throwable) {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (joinPoint == null) {
          joinPoint = Factory.makeJP(ajc$tjp_192, this, this);
        }
        aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinPoint);
      }
      throw throwable;
    }
  }

  /**
   * Asks the scoped session to advance its marker. This handle keeps no copy, so
   * getPermitCacheMarker always asks the session.
   */
  @Override
  public void incrementPermitCacheMarker() {
    JoinPoint joinPoint = null;
    try {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (joinPoint == null) {
          joinPoint = Factory.makeJP(ajc$tjp_193, this, this);
        }
        aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
      }

      ISession session = this.referenceScopableSession();
      try
      {
        session.incrementPermitCacheMarker();
      } finally {
        this.dereferenceSession(session);
      }
      Object returnValue = null;
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (joinPoint == null) {
          joinPoint = Factory.makeJP(ajc$tjp_193, this, this);
        }
        aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returnValue, joinPoint);
      }
    } catch (Throwable throwable) {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (joinPoint == null) {
          joinPoint = Factory.makeJP(ajc$tjp_193, this, this);
        }
        aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinPoint);
      }
      throw throwable;
    }
  }

  /**
   * Begins a transaction on the scoped session and returns the transaction object, traced with
   * ajc$tjp_194.
   */
  @Override
  public IDfLocalTransaction beginTransEx() throws DfException {
    JoinPoint joinPoint = null;
    try {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (joinPoint == null) {
          joinPoint = Factory.makeJP(ajc$tjp_194, this, this);
        }
        aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
      }

      ISession session = this.referenceScopableSession();
      IDfLocalTransaction transaction;
      try {
        transaction = session.beginTransEx();
      } finally {
        this.dereferenceSession(session);
      }
      // The same reference is both returned and reported, so the caller and the advice see one
      // transaction object.
      IDfLocalTransaction tran = transaction;
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        Object returnValue = tran;
        if (joinPoint == null) {
          joinPoint = Factory.makeJP(ajc$tjp_194, this, this);
        }
        aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returnValue, joinPoint);
      }
      return tran;
    } catch (Throwable throwable) {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (joinPoint == null) {
          joinPoint = Factory.makeJP(ajc$tjp_194, this, this);
        }
        aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinPoint);
      }
      throw throwable;
    }
  }

  /**
   * Commits the given transaction on the scoped session. The transaction object is recorded as the
   * single join point argument.
   */
  @Override
  public void commitTransEx(IDfLocalTransaction tran) throws DfException {
    // A copy used only for the join point. The session receives tran itself.
    IDfLocalTransaction tracedTran = tran;
    JoinPoint joinPoint = null;
    try {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (joinPoint == null) {
          joinPoint = Factory.makeJP(ajc$tjp_195, this, this, tracedTran);
        }
        aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
      }

      ISession session = this.referenceScopableSession();
      try
      {
        session.commitTransEx(tran);
      } finally {
        this.dereferenceSession(session);
      }
      Object returnValue = null;
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (joinPoint == null) {
          joinPoint = Factory.makeJP(ajc$tjp_195, this, this, tracedTran);
        }
        aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returnValue, joinPoint);
      }
    } catch (Throwable throwable) {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (joinPoint == null) {
          joinPoint = Factory.makeJP(ajc$tjp_195, this, this, tracedTran);
        }
        aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinPoint);
      }
      throw throwable;
    }
  }

  /**
   * Aborts the given transaction on the scoped session. It mirrors commitTransEx, with ajc$tjp_196
   * as its static part.
   */
  @Override
  public void abortTransEx(IDfLocalTransaction tran) throws DfException {
    IDfLocalTransaction tracedTran = tran;
    JoinPoint joinPoint = null;
    try {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (joinPoint == null) {
          joinPoint = Factory.makeJP(ajc$tjp_196, this, this, tracedTran);
        }
        aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
      }

      ISession session = this.referenceScopableSession();
      try
      {
        session.abortTransEx(tran);
      } finally {
        this.dereferenceSession(session);
      }
      Object returnValue = null;
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (joinPoint == null) {
          joinPoint = Factory.makeJP(ajc$tjp_196, this, this, tracedTran);
        }
        aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returnValue, joinPoint);
      }
    } catch (Throwable throwable) {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (joinPoint == null) {
          joinPoint = Factory.makeJP(ajc$tjp_196, this, this, tracedTran);
        }
        aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinPoint);
      }
      throw throwable;
    }
  }

  /**
   * This method is not final. It returns the scoped session's batch manager, traced with
   * ajc$tjp_197.
   */
  @Override
  public IDfBatchManager getBatchManager() {
    JoinPoint joinPoint = null;
    try {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (joinPoint == null) {
          joinPoint = Factory.makeJP(ajc$tjp_197, this, this);
        }
        aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
      }

      ISession session = this.referenceScopableSession();
      IDfBatchManager batchManager;
      try {
        batchManager = session.getBatchManager();
      } finally {
        this.dereferenceSession(session);
      }
      IDfBatchManager manager = batchManager;
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        Object returnValue = manager;
        if (joinPoint == null) {
          joinPoint = Factory.makeJP(ajc$tjp_197, this, this);
        }
        aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returnValue, joinPoint);
      }
      return manager;
    } catch (Throwable throwable) {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (joinPoint == null) {
          joinPoint = Factory.makeJP(ajc$tjp_197, this, this);
        }
        aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinPoint);
      }
      throw throwable;
    }
  }

  /**
   * This method is not final. It returns the scoped session's scope manager, traced with
   * ajc$tjp_198.
   */
  @Override
  public IDfSessionScopeManager getSessionScopeManager() {
    JoinPoint joinPoint = null;
    try {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (joinPoint == null) {
          joinPoint = Factory.makeJP(ajc$tjp_198, this, this);
        }
        aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
      }

      ISession session = this.referenceScopableSession();
      IDfSessionScopeManager sessionScopeManager;
      try {
        sessionScopeManager = session.getSessionScopeManager();
      } finally {
        this.dereferenceSession(session);
      }
      IDfSessionScopeManager manager = sessionScopeManager;
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        Object returnValue = manager;
        if (joinPoint == null) {
          joinPoint = Factory.makeJP(ajc$tjp_198, this, this);
        }
        aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returnValue, joinPoint);
      }
      return manager;
    } catch (Throwable throwable) {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (joinPoint == null) {
          joinPoint = Factory.makeJP(ajc$tjp_198, this, this);
        }
        aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinPoint);
      }
      throw throwable;
    }
  }

  /**
   * Asks the scoped session about the given license kind. The kind is boxed for the join point
   * only.
   */
  public final boolean hasLicense(int kind) throws DfException {
    int tracedKind = kind;

    JoinPoint joinPoint = null;
    try {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (joinPoint == null) {
          joinPoint = Factory.makeJP(ajc$tjp_199, this, this, Conversions.intObject(tracedKind));
        }
        aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
      }

      ISession session = this.referenceScopableSession();
      boolean licensed;
      try {
        licensed = session.hasLicense(kind);
      } finally {
        this.dereferenceSession(session);
      }
      boolean has = licensed;
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        // Boxed only when tracing is on, so an untraced check allocates nothing.
        Object returnValue = Conversions.booleanObject(has);
        if (joinPoint == null) {
          joinPoint = Factory.makeJP(ajc$tjp_199, this, this, Conversions.intObject(tracedKind));
        }
        aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returnValue, joinPoint);
      }
      return has;
    } catch (Throwable throwable) {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (joinPoint == null) {
          joinPoint = Factory.makeJP(ajc$tjp_199, this, this, Conversions.intObject(tracedKind));
        }
        aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinPoint);
      }
      throw throwable;
    }
  }

  /**
   * Enables the high-volume license on the scoped session and returns its boolean result, traced
   * with ajc$tjp_200.
   */
  public final boolean enableSessionHighVolumeLicense() throws DfException {
    JoinPoint joinPoint = null;
    try {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (joinPoint == null) {
          joinPoint = Factory.makeJP(ajc$tjp_200, this, this);
        }
        aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
      }

      ISession session = this.referenceScopableSession();
      boolean result;
      try {
        result = session.enableSessionHighVolumeLicense();
      } finally {
        this.dereferenceSession(session);
      }
      boolean enabled = result;
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        Object returnValue = Conversions.booleanObject(enabled);
        if (joinPoint == null) {
          joinPoint = Factory.makeJP(ajc$tjp_200, this, this);
        }
        aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returnValue, joinPoint);
      }
      return enabled;
    } catch (Throwable throwable) {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (joinPoint == null) {
          joinPoint = Factory.makeJP(ajc$tjp_200, this, this);
        }
        aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinPoint);
      }
      throw throwable;
    }
  }

  /**
   * Disables the high-volume license, mirroring enableSessionHighVolumeLicense with ajc$tjp_201.
   */
  public final boolean disableSessionHighVolumeLicense() throws DfException {
    JoinPoint joinPoint = null;
    try {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (joinPoint == null) {
          joinPoint = Factory.makeJP(ajc$tjp_201, this, this);
        }
        aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
      }

      ISession session = this.referenceScopableSession();
      boolean result;
      try
      {
        result = session.disableSessionHighVolumeLicense();
      } finally {
        this.dereferenceSession(session);
      }
      boolean disabled = result;
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        Object returnValue = Conversions.booleanObject(disabled);
        if (joinPoint == null) {
          joinPoint = Factory.makeJP(ajc$tjp_201, this, this);
        }
        aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returnValue, joinPoint);
      }
      return disabled;
    } catch (Throwable throwable) {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (joinPoint == null) {
          joinPoint = Factory.makeJP(ajc$tjp_201, this, this);
        }
        aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinPoint);
      }
      throw throwable;
    }
  }

  // Rethrows any throwable without the caller having to declare it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so nothing is tested at run time and the original
    // object is thrown. At the call in the static initializer, T is inferred as RuntimeException,
    // so no throws clause is needed. The declared return value is never produced.
    throw (T) thrown;
  }


    /**
     * The session a call works on: the session of the current docbase scope, referenced for the
     * duration of the call.
     */
    abstract ISession referenceScopableSession();

    /**
     * The session this handle was made for, whatever the docbase scope, referenced for the
     * duration of the call.
     */
    abstract ISession referenceOriginalSession();

    /**
     * Releases a session obtained from referenceScopableSession or referenceOriginalSession.
     */
    abstract void dereferenceSession(ISession session);

    // Forwarding of the remaining session methods, in the same form as those above (without tracing).

    public void addDynamicGroup(String groupName) throws DfException
    {
        // The group name goes to the scoped session. addDynamicGroup, removeDynamicGroup and the
        // two readers affect the same groups only when each reaches the same session.
        ISession session = referenceScopableSession();
        try
        {
            session.addDynamicGroup(groupName);
        }
        finally
        {
            dereferenceSession(session);
        }
    }

    /**
     * Uses referenceOriginalSession, like removeListener and the reference-count methods. A
     * listener added here and removed later therefore meets the same session whenever that hook
     * returns the same one.
     */
    public void addListener(ISessionListener listener)
    {
        // This is the original session rather than the scoped one, so changing the docbase scope
        // does not send listeners to the alternate session.
        ISession session = referenceOriginalSession();
        try
        {
            session.addListener(listener);
        }
        finally
        {
            dereferenceSession(session);
        }
    }

    /**
     * Forwards the API description request for the given command.
     */
    public IDfList apiDesc(String command) throws DfException
    {
        ISession session = referenceScopableSession();
        try
        {
            return session.apiDesc(command);
        }
        finally
        {
            dereferenceSession(session);
        }
    }

    /**
     * The content stream is passed by reference, and the session reads whatever it holds.
     */
    public boolean apiSetBytes(String command, String args, ByteArrayOutputStream content) throws DfException
    {
        ISession session = referenceScopableSession();
        try
        {
            return session.apiSetBytes(command, args, content);
        }
        finally
        {
            dereferenceSession(session);
        }
    }

    /**
     * Forwards assume with the given login info to the scoped session.
     */
    public void assume(IDfLoginInfo loginInfo) throws DfException
    {
        ISession session = referenceScopableSession();
        try
        {
            session.assume(loginInfo);
        }
        finally
        {
            dereferenceSession(session);
        }
    }

    public void decrementReferenceCount()
    {
        // This is the original session, so the count that incrementReferenceCount raised is the
        // one lowered here.
        ISession session = referenceOriginalSession();
        try
        {
            session.decrementReferenceCount();
        }
        finally
        {
            dereferenceSession(session);
        }
    }

    /**
     * Returns the count the original session reports after its raw decrement.
     */
    public int decrementReferenceCountRaw()
    {
        ISession session = referenceOriginalSession();
        try
        {
            return session.decrementReferenceCountRaw();
        }
        finally
        {
            dereferenceSession(session);
        }
    }

    /**
     * Forwards the password to the scoped session and returns the exported key string.
     */
    public String exportTicketKey(String password) throws DfException
    {
        ISession session = referenceScopableSession();
        try
        {
            return session.exportTicketKey(password);
        }
        finally
        {
            dereferenceSession(session);
        }
    }

    /**
     * The query text is passed through unchanged.
     */
    public void flushCachedQuery(String query) throws DfException
    {
        ISession session = referenceScopableSession();
        try
        {
            session.flushCachedQuery(query);
        }
        finally
        {
            dereferenceSession(session);
        }
    }

    /**
     * The object id is passed through unchanged to the scoped session.
     */
    public void flushObject(IDfId objectId) throws DfException
    {
        ISession session = referenceScopableSession();
        try
        {
            session.flushObject(objectId);
        }
        finally
        {
            dereferenceSession(session);
        }
    }

    /**
     * Looks up an ACL by domain and name on the scoped session.
     */
    public IDfACL getACL(String domain, String name) throws DfException
    {
        ISession session = referenceScopableSession();
        try
        {
            return session.getACL(domain, name);
        }
        finally
        {
            dereferenceSession(session);
        }
    }

    /**
     * The five arguments are forwarded in order: user name, scope, timeout, application id and the
     * machine-only flag.
     */
    public String getApplicationToken(String userName, String scope, int timeout, String appId, boolean machineOnly) throws DfException
    {
        ISession session = referenceScopableSession();
        try
        {
            return session.getApplicationToken(userName, scope, timeout, appId, machineOnly);
        }
        finally
        {
            dereferenceSession(session);
        }
    }

    /**
     * Returns the client info from the scoped session. setClientInfo stores it through the same
     * hook.
     */
    public ClientInfo getClientInfo()
    {
        ISession session = referenceScopableSession();
        try
        {
            return session.getClientInfo();
        }
        finally
        {
            dereferenceSession(session);
        }
    }

    /**
     * Returns the session's answer, which this method does not check.
     */
    public ISession getContentSessionIfOneIsAllocated()
    {
        ISession session = referenceScopableSession();
        try
        {
            return session.getContentSessionIfOneIsAllocated();
        }
        finally
        {
            dereferenceSession(session);
        }
    }

    /**
     * setDocbaseScope compares against this, so the spec reported is the scoped session's, not a
     * value kept by this handle.
     */
    public IDocbaseSpec getDocbaseSpec()
    {
        ISession session = referenceScopableSession();
        try
        {
            return session.getDocbaseSpec();
        }
        finally
        {
            dereferenceSession(session);
        }
    }

    /**
     * The index goes to the session unchanged. Range checks, if any, happen there.
     */
    public String getDynamicGroup(int index) throws DfException
    {
        ISession session = referenceScopableSession();
        try
        {
            return session.getDynamicGroup(index);
        }
        finally
        {
            dereferenceSession(session);
        }
    }

    /**
     * The count comes from the scoped session. Pairing it with getDynamicGroup makes sense only
     * while both calls reach the same session.
     */
    public int getDynamicGroupCount() throws DfException
    {
        ISession session = referenceScopableSession();
        try
        {
            return session.getDynamicGroupCount();
        }
        finally
        {
            dereferenceSession(session);
        }
    }

    /**
     * Returns the scoped session's expression file manager.
     */
    public ExprFileManager getExprFileManager()
    {
        ISession session = referenceScopableSession();
        try
        {
            return session.getExprFileManager();
        }
        finally
        {
            dereferenceSession(session);
        }
    }

    /**
     * Looks up a folder by path on the scoped session.
     */
    public IDfFolder getFolderByPath(String path) throws DfException
    {
        ISession session = referenceScopableSession();
        try
        {
            return session.getFolderByPath(path);
        }
        finally
        {
            dereferenceSession(session);
        }
    }

    /**
     * Looks up a folder by specification on the scoped session.
     */
    public IDfFolder getFolderBySpecification(String specification) throws DfException
    {
        ISession session = referenceScopableSession();
        try
        {
            return session.getFolderBySpecification(specification);
        }
        finally
        {
            dereferenceSession(session);
        }
    }

    /**
     * Looks up a format by name on the scoped session.
     */
    public IDfFormat getFormat(String formatName) throws DfException
    {
        ISession session = referenceScopableSession();
        try
        {
            return session.getFormat(formatName);
        }
        finally
        {
            dereferenceSession(session);
        }
    }

    /**
     * Looks up a group by name on the scoped session.
     */
    public IDfGroup getGroup(String groupName) throws DfException
    {
        ISession session = referenceScopableSession();
        try
        {
            return session.getGroup(groupName);
        }
        finally
        {
            dereferenceSession(session);
        }
    }

    /**
     * Resolves a qualification to an id on the scoped session.
     */
    public IDfId getIdByQualification(String qualification) throws DfException
    {
        ISession session = referenceScopableSession();
        try
        {
            return session.getIdByQualification(qualification);
        }
        finally
        {
            dereferenceSession(session);
        }
    }

    /**
     * The static part for this method names the flag enforceUniqueness. The flag is passed through
     * unchanged.
     */
    public IDfId getIdByQualificationEx(String qualification, boolean flag) throws DfException
    {
        ISession session = referenceScopableSession();
        try
        {
            return session.getIdByQualificationEx(qualification, flag);
        }
        finally
        {
            dereferenceSession(session);
        }
    }

    /**
     * The one-argument form; the session picks the attributes.
     */
    public ILiteType getLiteType(String typeName) throws DfException
    {
        ISession session = referenceScopableSession();
        try
        {
            return session.getLiteType(typeName);
        }
        finally
        {
            dereferenceSession(session);
        }
    }

    /**
     * The list is passed by reference, and the static part for this overload names it
     * aspectTypeNames.
     */
    public ILiteType getLiteType(String typeName, List<String> attributeNames) throws DfException
    {
        ISession session = referenceScopableSession();
        try
        {
            return session.getLiteType(typeName, attributeNames);
        }
        finally
        {
            dereferenceSession(session);
        }
    }

    /**
     * Returns the login info from the scoped session. setLoginInfo stores it through the same
     * hook.
     */
    public IDfLoginInfo getLoginInfo() throws DfException
    {
        ISession session = referenceScopableSession();
        try
        {
            return session.getLoginInfo();
        }
        finally
        {
            dereferenceSession(session);
        }
    }

    /**
     * Requests a login ticket from the scoped session for its current user.
     */
    public String getLoginTicket() throws DfException
    {
        ISession session = referenceScopableSession();
        try
        {
            return session.getLoginTicket();
        }
        finally
        {
            dereferenceSession(session);
        }
    }

    /**
     * Requests a login ticket for the named user.
     */
    public String getLoginTicketForUser(String userName) throws DfException
    {
        ISession session = referenceScopableSession();
        try
        {
            return session.getLoginTicketForUser(userName);
        }
        finally
        {
            dereferenceSession(session);
        }
    }

    /**
     * Fetches an object by id through the scoped session, so the result comes from whichever
     * docbase that session serves.
     */
    public IDfPersistentObject getObject(IDfId objectId) throws DfException
    {
        ISession session = referenceScopableSession();
        try
        {
            return session.getObject(objectId);
        }
        finally
        {
            dereferenceSession(session);
        }
    }

    /**
     * Fetches an object by path through the scoped session.
     */
    public IDfPersistentObject getObjectByPath(String path) throws DfException
    {
        ISession session = referenceScopableSession();
        try
        {
            return session.getObjectByPath(path);
        }
        finally
        {
            dereferenceSession(session);
        }
    }

    /**
     * The flag sits in the enforceUniqueness position in the matching static part.
     */
    public IDfSysObject getObjectByPathEx(String path, boolean flag) throws DfException
    {
        ISession session = referenceScopableSession();
        try
        {
            return session.getObjectByPathEx(path, flag);
        }
        finally
        {
            dereferenceSession(session);
        }
    }

    /**
     * Fetches an object by qualification through the scoped session.
     */
    public IDfPersistentObject getObjectByQualification(String qualification) throws DfException
    {
        ISession session = referenceScopableSession();
        try
        {
            return session.getObjectByQualification(qualification);
        }
        finally
        {
            dereferenceSession(session);
        }
    }

    /**
     * Passes the uniqueness flag with the qualification.
     */
    public IDfPersistentObject getObjectByQualificationEx(String qualification, boolean flag) throws DfException
    {
        ISession session = referenceScopableSession();
        try
        {
            return session.getObjectByQualificationEx(qualification, flag);
        }
        finally
        {
            dereferenceSession(session);
        }
    }

    /**
     * Passes the interface name with the qualification, and may throw DfServiceNotFoundException
     * from the session.
     */
    public IDfPersistentObject getObjectByQualificationWithInterface(String qualification, String interfaceName) throws DfException, DfServiceNotFoundException
    {
        ISession session = referenceScopableSession();
        try
        {
            return session.getObjectByQualificationWithInterface(qualification, interfaceName);
        }
        finally
        {
            dereferenceSession(session);
        }
    }

    /**
     * The six-argument caching form. Arguments keep their positions when forwarded.
     */
    public IDfPersistentObject getObjectWithCaching(IDfId objectId, String typeName, String className, String currencyCheckValue, boolean usePersistentCache, boolean useSharedCache) throws DfException
    {
        ISession session = referenceScopableSession();
        try
        {
            return session.getObjectWithCaching(objectId, typeName, className, currencyCheckValue, usePersistentCache, useSharedCache);
        }
        finally
        {
            dereferenceSession(session);
        }
    }

    /**
     * The seven-argument form. Its fourth and seventh parameters appear in the matching static
     * part as currencyCheckValue and makeCurrentIfClean, and they line up by position.
     */
    public IDfPersistentObject getObjectWithCaching(IDfId objectId, String typeName, String className, String cacheKey, boolean usePersistentCache, boolean useSharedCache, boolean forceCurrencyCheck) throws DfException
    {
        ISession session = referenceScopableSession();
        try
        {
            return session.getObjectWithCaching(objectId, typeName, className, cacheKey, usePersistentCache, useSharedCache, forceCurrencyCheck);
        }
        finally
        {
            dereferenceSession(session);
        }
    }

    /**
     * May throw DfServiceNotFoundException or DfDborNotFoundException from the session, after the
     * release.
     */
    public IDfPersistentObject getObjectWithInterface(IDfId objectId, String interfaceName) throws DfException, DfServiceNotFoundException, DfDborNotFoundException
    {
        ISession session = referenceScopableSession();
        try
        {
            return session.getObjectWithInterface(objectId, interfaceName);
        }
        finally
        {
            dereferenceSession(session);
        }
    }

    /**
     * Fetches an object by id with the given options through the scoped session.
     */
    public IDfPersistentObject getObjectWithOptions(IDfId objectId, IDfGetObjectOptions options) throws DfException
    {
        ISession session = referenceScopableSession();
        try
        {
            return session.getObjectWithOptions(objectId, options);
        }
        finally
        {
            dereferenceSession(session);
        }
    }

    /**
     * Fetches an object by id with a type name and a class name through the scoped session.
     */
    public IDfPersistentObject getObjectWithType(IDfId objectId, String typeName, String className) throws DfException
    {
        ISession session = referenceScopableSession();
        try
        {
            return session.getObjectWithType(objectId, typeName, className);
        }
        finally
        {
            dereferenceSession(session);
        }
    }

    /**
     * The matching static part names the second argument optionalTypeName, so it is passed through
     * as given, null included.
     */
    public IDfEnumeration getObjectsByQuery(String query, String typeName) throws DfException
    {
        ISession session = referenceScopableSession();
        try
        {
            return session.getObjectsByQuery(query, typeName);
        }
        finally
        {
            dereferenceSession(session);
        }
    }

    /**
     * Returns the raw login info from the scoped session, with no checked exception declared.
     */
    public IDfLoginInfo getRawLoginInfo()
    {
        ISession session = referenceScopableSession();
        try
        {
            return session.getRawLoginInfo();
        }
        finally
        {
            dereferenceSession(session);
        }
    }

    /**
     * Reads the count from the original session, the same session the increment and decrement
     * methods reach.
     */
    public int getReferenceCount()
    {
        ISession session = referenceOriginalSession();
        try
        {
            return session.getReferenceCount();
        }
        finally
        {
            dereferenceSession(session);
        }
    }

    /**
     * Looks up the replica for a master id through the scoped session.
     */
    public IDfPersistentObject getReplicaForMaster(IDfId masterId) throws DfException
    {
        ISession session = referenceScopableSession();
        try
        {
            return session.getReplicaForMaster(masterId);
        }
        finally
        {
            dereferenceSession(session);
        }
    }

    /**
     * Returns the session id of the scoped session, which after a scope change may differ from
     * that of the original session.
     */
    public String getSessionId() throws DfException
    {
        ISession session = referenceScopableSession();
        try
        {
            return session.getSessionId();
        }
        finally
        {
            dereferenceSession(session);
        }
    }

    /**
     * Looks up a type by name on the scoped session.
     */
    public IDfType getType(String typeName) throws DfException
    {
        ISession session = referenceScopableSession();
        try
        {
            return session.getType(typeName);
        }
        finally
        {
            dereferenceSession(session);
        }
    }

    /**
     * The four arguments are forwarded in order: type, attribute, policy id and state name.
     */
    public IDfTypedObject getTypeDescription(String typeName, String attributeName, IDfId policyId, String stateName) throws DfException
    {
        ISession session = referenceScopableSession();
        try
        {
            return session.getTypeDescription(typeName, attributeName, policyId, stateName);
        }
        finally
        {
            dereferenceSession(session);
        }
    }

    /**
     * The matching static part names the second argument currencyCheckValue, while here it is
     * typeName. It is passed in position.
     */
    public IDfPersistentObject getUncachedObject(IDfId objectId, String typeName) throws DfException
    {
        ISession session = referenceScopableSession();
        try
        {
            return session.getUncachedObject(objectId, typeName);
        }
        finally
        {
            dereferenceSession(session);
        }
    }

    /**
     * Looks up a user by name on the scoped session.
     */
    public IDfUser getUser(String userName) throws DfException
    {
        ISession session = referenceScopableSession();
        try
        {
            return session.getUser(userName);
        }
        finally
        {
            dereferenceSession(session);
        }
    }

    /**
     * Looks up a user by login name and domain.
     */
    public IDfUser getUserByLoginName(String loginName, String loginDomain) throws DfException
    {
        ISession session = referenceScopableSession();
        try
        {
            return session.getUserByLoginName(loginName, loginDomain);
        }
        finally
        {
            dereferenceSession(session);
        }
    }

    /**
     * Looks up a user by operating-system name and domain.
     */
    public IDfUser getUserByOSName(String osName, String osDomain) throws DfException
    {
        ISession session = referenceScopableSession();
        try
        {
            return session.getUserByOSName(osName, osDomain);
        }
        finally
        {
            dereferenceSession(session);
        }
    }

    /**
     * Asks the scoped session for the tracing settings of the named user.
     */
    public IUserTracingInfo getUserTracingInfo(String user)
    {
        ISession session = referenceScopableSession();
        try
        {
            return session.getUserTracingInfo(user);
        }
        finally
        {
            dereferenceSession(session);
        }
    }

    /**
     * The array comes straight from the session. This method does not copy it.
     */
    public String[] getUsersForTracing()
    {
        ISession session = referenceScopableSession();
        try
        {
            return session.getUsersForTracing();
        }
        finally
        {
            dereferenceSession(session);
        }
    }

    /**
     * Returns the scoped session's validation manager.
     */
    public ValidationManager getValidationManager()
    {
        ISession session = referenceScopableSession();
        try
        {
            return session.getValidationManager();
        }
        finally
        {
            dereferenceSession(session);
        }
    }

    /**
     * The matching static part names the first id codeObjId. It is forwarded first, unchanged.
     */
    public IDfValidationModule getValidationModule(IDfId typeId, String typeName, IDfId policyId, String stateName) throws DfException
    {
        ISession session = referenceScopableSession();
        try
        {
            return session.getValidationModule(typeId, typeName, policyId, stateName);
        }
        finally
        {
            dereferenceSession(session);
        }
    }

    /**
     * The environment, the object and the attribute name go to the session in order.
     */
    public String getWidgetType(int environment, IPersistentObject object, String attributeName) throws DfException
    {
        ISession session = referenceScopableSession();
        try
        {
            return session.getWidgetType(environment, object, attributeName);
        }
        finally
        {
            dereferenceSession(session);
        }
    }

    /**
     * The five-argument overload, chosen when an ILiteType is passed instead of an
     * IPersistentObject.
     */
    public String getWidgetType(int environment, ILiteType liteType, String attributeName, IDfId policyId, String stateName) throws DfException
    {
        ISession session = referenceScopableSession();
        try
        {
            return session.getWidgetType(environment, liteType, attributeName, policyId, stateName);
        }
        finally
        {
            dereferenceSession(session);
        }
    }

    /**
     * Forwards the key and the password to the scoped session and returns its boolean result.
     */
    public boolean importTicketKey(String key, String password) throws DfException
    {
        ISession session = referenceScopableSession();
        try
        {
            return session.importTicketKey(key, password);
        }
        finally
        {
            dereferenceSession(session);
        }
    }

    public int incrementReferenceCount()
    {
        // This is the original session, so the increment survives a docbase scope change and is
        // undone by decrementReferenceCount.
        ISession session = referenceOriginalSession();
        try
        {
            return session.incrementReferenceCount();
        }
        finally
        {
            dereferenceSession(session);
        }
    }

    public int incrementReferenceCountIfNonZero()
    {
        // Returns the original session's result. Whether a zero count is left unchanged is decided
        // there.
        ISession session = referenceOriginalSession();
        try
        {
            return session.incrementReferenceCountIfNonZero();
        }
        finally
        {
            dereferenceSession(session);
        }
    }

    /**
     * Asks the scoped session whether the client is authenticated.
     */
    public boolean isClientAuthenticated()
    {
        ISession session = referenceScopableSession();
        try
        {
            return session.isClientAuthenticated();
        }
        finally
        {
            dereferenceSession(session);
        }
    }

    /**
     * Reports whether the scoped session is connected. This may differ from the original session
     * after a scope change.
     */
    public boolean isConnected()
    {
        ISession session = referenceScopableSession();
        try
        {
            return session.isConnected();
        }
        finally
        {
            dereferenceSession(session);
        }
    }

    /**
     * Asks the scoped session whether it was chosen as a deadlock victim.
     */
    public boolean isDeadlockVictim()
    {
        ISession session = referenceScopableSession();
        try
        {
            return session.isDeadlockVictim();
        }
        finally
        {
            dereferenceSession(session);
        }
    }

    /**
     * Asks the scoped session whether it is restricted.
     */
    public boolean isRestricted()
    {
        ISession session = referenceScopableSession();
        try
        {
            return session.isRestricted();
        }
        finally
        {
            dereferenceSession(session);
        }
    }

    /**
     * Asks the scoped session whether the server is authenticated.
     */
    public boolean isServerAuthenticated()
    {
        ISession session = referenceScopableSession();
        try
        {
            return session.isServerAuthenticated();
        }
        finally
        {
            dereferenceSession(session);
        }
    }

    /**
     * setDocbaseScope uses this to refuse scope changes, so it reflects the transaction state of
     * the scoped session at the time of the call.
     */
    public boolean isTransactionActive()
    {
        ISession session = referenceScopableSession();
        try
        {
            return session.isTransactionActive();
        }
        finally
        {
            dereferenceSession(session);
        }
    }

    /**
     * Asks the scoped session whether a transaction is active on any thread.
     */
    public boolean isTransactionActiveForAnyThread()
    {
        ISession session = referenceScopableSession();
        try
        {
            return session.isTransactionActiveForAnyThread();
        }
        finally
        {
            dereferenceSession(session);
        }
    }

    /**
     * The static part names the second argument immediacyLevel, and it is passed in position with
     * the message.
     */
    public void killSession(IDfId sessionId, String killMode, String message) throws DfException
    {
        ISession session = referenceScopableSession();
        try
        {
            session.killSession(sessionId, killMode, message);
        }
        finally
        {
            dereferenceSession(session);
        }
    }

    /**
     * The nine arguments are forwarded in the order given. The matching static part lists
     * different names for several of them, so only the positions correspond.
     */
    public RawPuller makePuller(IDfId objectId, IDfId storeId, IDfId contentId, IDfId formatId, int page, boolean isOffline, boolean isOther, boolean compression, boolean noAccessUpdate) throws DfException
    {
        ISession session = referenceScopableSession();
        try
        {
            return session.makePuller(objectId, storeId, contentId, formatId, page, isOffline, isOther, compression, noAccessUpdate);
        }
        finally
        {
            dereferenceSession(session);
        }
    }

    /**
     * The static part names the flag compression. It is forwarded unchanged.
     */
    public RawPusher makePusher(IDfId storeId, boolean flag) throws DfException
    {
        ISession session = referenceScopableSession();
        try
        {
            return session.makePusher(storeId, flag);
        }
        finally
        {
            dereferenceSession(session);
        }
    }

    /**
     * Creates a light object of the type under the given parent on the scoped session.
     */
    public IDfPersistentObject newLightObject(String typeName, IDfId parentId) throws DfException
    {
        ISession session = referenceScopableSession();
        try
        {
            return session.newLightObject(typeName, parentId);
        }
        finally
        {
            dereferenceSession(session);
        }
    }

    /**
     * The matching static part names this argument noteText. It goes to the session as the only
     * argument.
     */
    public IDfSysObject newNote(String typeName) throws DfException
    {
        ISession session = referenceScopableSession();
        try
        {
            return session.newNote(typeName);
        }
        finally
        {
            dereferenceSession(session);
        }
    }

    /**
     * Creates a new object of the type on the scoped session, and so in the docbase that session
     * serves.
     */
    public IDfPersistentObject newObject(String typeName) throws DfException
    {
        ISession session = referenceScopableSession();
        try
        {
            return session.newObject(typeName);
        }
        finally
        {
            dereferenceSession(session);
        }
    }

    /**
     * Creates a new object with both a type name and a class name.
     */
    public IDfPersistentObject newObjectWithType(String typeName, String className) throws DfException
    {
        ISession session = referenceScopableSession();
        try
        {
            return session.newObjectWithType(typeName, className);
        }
        finally
        {
            dereferenceSession(session);
        }
    }

    /**
     * The untraced three-argument query. Its static part records the second argument as readOnly,
     * and it is forwarded unchanged in position.
     */
    public ITypedDataIterator query(String queryString, boolean forUpdate, boolean acquireReadQueryLock) throws DfException
    {
        ISession session = referenceScopableSession();
        try
        {
            return session.query(queryString, forUpdate, acquireReadQueryLock);
        }
        finally
        {
            dereferenceSession(session);
        }
    }

    /**
     * Removes a dynamic group through the scoped session. It counterpoints addDynamicGroup only
     * when both reach the same session.
     */
    public void removeDynamicGroup(String groupName) throws DfException
    {
        ISession session = referenceScopableSession();
        try
        {
            session.removeDynamicGroup(groupName);
        }
        finally
        {
            dereferenceSession(session);
        }
    }

    /**
     * Uses the original session, matching addListener, so a listener is removed from the session
     * it was added to whenever that hook returns the same one.
     */
    public void removeListener(ISessionListener listener)
    {
        ISession session = referenceOriginalSession();
        try
        {
            session.removeListener(listener);
        }
        finally
        {
            dereferenceSession(session);
        }
    }

    /**
     * The new parent id and the list of ids are forwarded together.
     */
    public void reparentLightObjects(IDfId newParentId, IDfList lightObjectIds) throws DfException
    {
        ISession session = referenceScopableSession();
        try
        {
            session.reparentLightObjects(newParentId, lightObjectIds);
        }
        finally
        {
            dereferenceSession(session);
        }
    }

    /**
     * Forwards the password to the scoped session and returns its boolean result.
     */
    public boolean resetPassword(String password) throws DfException
    {
        ISession session = referenceScopableSession();
        try
        {
            return session.resetPassword(password);
        }
        finally
        {
            dereferenceSession(session);
        }
    }

    /**
     * Resets the state of the scoped session only. This handle and m_alternateSession are
     * untouched.
     */
    public void resetState()
    {
        ISession session = referenceScopableSession();
        try
        {
            session.resetState();
        }
        finally
        {
            dereferenceSession(session);
        }
    }

    /**
     * Asks the scoped session to reset its ticket key.
     */
    public boolean resetTicketKey() throws DfException
    {
        ISession session = referenceScopableSession();
        try
        {
            return session.resetTicketKey();
        }
        finally
        {
            dereferenceSession(session);
        }
    }

    /**
     * The static part names the flag validateDynamicGroups. It is passed with the client info
     * unchanged.
     */
    public void setClientInfo(ClientInfo clientInfo, boolean flag) throws DfException
    {
        ISession session = referenceScopableSession();
        try
        {
            session.setClientInfo(clientInfo, flag);
        }
        finally
        {
            dereferenceSession(session);
        }
    }

    /**
     * Stores the collection on the scoped session, where getLastCollection reads it back.
     */
    public void setLastCollection(IDfCollection collection)
    {
        ISession session = referenceScopableSession();
        try
        {
            session.setLastCollection(collection);
        }
        finally
        {
            dereferenceSession(session);
        }
    }

    /**
     * Stores the login info on the scoped session, with no checked exception declared.
     */
    public void setLoginInfo(IDfLoginInfo loginInfo)
    {
        ISession session = referenceScopableSession();
        try
        {
            session.setLoginInfo(loginInfo);
        }
        finally
        {
            dereferenceSession(session);
        }
    }
}
