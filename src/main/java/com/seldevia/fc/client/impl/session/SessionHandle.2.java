/*
 * Builds, once when SessionHandle is initialized, a set of AspectJ join point descriptors for its
 * methods. Each descriptor records a join point kind and a signature: the method's modifiers,
 * name, declaring class, parameter types and names, declared exceptions and return type. One
 * descriptor covers object initialization; the rest cover method execution. AspectJ advice that
 * receives a JoinPoint can read these values through getKind, getSignature and getSourceLocation.
 * All of them sit in static final fields filled by a single static block, and any failure there
 * stops the class from initializing.
 */
package com.seldevia.fc.client.impl.session;
import com.seldevia.fc.client.IDfSession;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Being abstract, the class cannot be instantiated directly. Concrete subclasses share the
 * descriptors below, which are static and so exist once per loaded class rather than once per
 * session object.
 */
abstract class SessionHandle implements IDfSession, ISession {
	/**
	 * Each ajc$tjp_N field holds one immutable JoinPoint.StaticPart. As static finals, each must
	 * be assigned exactly once, inside the static block below. Static fields are never part of an
	 * object's serialized form, so transient changes nothing here. The fields are listed in string
	 * order of their suffix (0, 1, 10, 11, …), not numeric order, and that order has no effect on
	 * behaviour.
	 */
	private static transient final JoinPoint.StaticPart ajc$tjp_0;
	private static transient final JoinPoint.StaticPart ajc$tjp_1;
	private static transient final JoinPoint.StaticPart ajc$tjp_10;
	private static transient final JoinPoint.StaticPart ajc$tjp_11;
	private static transient final JoinPoint.StaticPart ajc$tjp_12;
	private static transient final JoinPoint.StaticPart ajc$tjp_13;
	private static transient final JoinPoint.StaticPart ajc$tjp_14;
	private static transient final JoinPoint.StaticPart ajc$tjp_15;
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
		// One try covers every assignment, so an exception from Class.forName, makeSJP or
		// makeMethodSig abandons all the descriptors still unassigned. The catch passes the
		// Throwable to rethrow$ and throws whatever that returns, so class initialization ends
		// abruptly instead of leaving static parts unset.
		try {
			// The Factory ties each static part it makes to the file name SessionHandle.java and
			// to the SessionHandle class object; these supply the file and declaring-class parts
			// of each source location. Class.forName asks for the class that this same thread is
			// already initializing, and the JVM returns it at once instead of waiting, so the
			// lookup cannot deadlock.
			Factory localFactory = new Factory("SessionHandle.java",
					Class.forName("com.seldevia.fc.client.impl.session.SessionHandle"));

			// "method-execution" marks a join point that covers the running of a method body. The
			// modifier string "2" is hex 0x2, the private bit, so this entry records a private
			// referenceOriginalSession. It has no parameters (both lists are empty), declares no
			// exceptions and returns ISession. The trailing integer becomes the position that
			// getSourceLocation reports.
			ajc$tjp_0 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("2", "referenceOriginalSession",
							"com.seldevia.fc.client.impl.session.SessionHandle", "", "", "",
							"com.seldevia.fc.client.impl.session.ISession"), 63);

			// "21" parses as hex 0x21 = 33, which is public (1) plus synchronized (32), so
			// getReferenceCount is recorded as a public synchronized no-argument method returning
			// int. The signature only describes the method and does not itself synchronize
			// anything.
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

			// Parameter types and parameter names are two parallel colon-terminated lists matched
			// by position. Here they pair up as userName String, filter int, additionalAttributes
			// String and orderBy String. If a parameter is added or removed, both strings must
			// change together so that their counts stay equal.
			ajc$tjp_100 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "getTasks",
							"com.seldevia.fc.client.impl.session.SessionHandle",
							"java.lang.String:int:java.lang.String:java.lang.String:",
							"userName:filter:additionalAttributes:orderBy:",
							"com.seldevia.fc.common.DfException:", "com.seldevia.fc.client.IDfCollection"), 1327);

			// getTasksEx keeps userName first and the int filter second, like getTasks. It
			// replaces the additionalAttributes and orderBy strings with two IDfList parameters,
			// orderByList and ascendingList. Both return IDfCollection.
			ajc$tjp_101 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "getTasksEx",
							"com.seldevia.fc.client.impl.session.SessionHandle",
							"java.lang.String:int:com.seldevia.fc.common.IDfList:com.seldevia.fc.common.IDfList:",
							"userName:filter:orderByList:ascendingList:",
							"com.seldevia.fc.common.DfException:", "com.seldevia.fc.client.IDfCollection"), 1341);

			// There are six parameters: IDfList toUsers, IDfList toGroups, String instructions,
			// IDfList objectIDs, int priority and boolean endNotification. The return type is
			// IDfId.
			ajc$tjp_102 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "sendToDistributionList",
							"com.seldevia.fc.client.impl.session.SessionHandle",
							"com.seldevia.fc.common.IDfList:com.seldevia.fc.common.IDfList:java.lang.String:com.seldevia.fc.common.IDfList:int:boolean:",
							"toUsers:toGroups:instructions:objectIDs:priority:endNotification:",
							"com.seldevia.fc.common.DfException:", "com.seldevia.fc.common.IDfId"), 1356);

			// The parameters match sendToDistributionList except the last, which is an int named
			// flags instead of the boolean endNotification. The two descriptors therefore differ
			// in both the name and the type of their final parameter.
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

			// This entry takes one IDfId named processId and returns IDfWorkflowBuilder. Like most
			// "11" entries, it declares DfException.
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

			ajc$tjp_108 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "resolveAlias",
							"com.seldevia.fc.client.impl.session.SessionHandle",
							"com.seldevia.fc.common.IDfId:java.lang.String:", "sysObject:scopeAlias:",
							"com.seldevia.fc.common.DfException:", "java.lang.String"), 1437);

			// getAliasSet takes no parameters and returns a String. setAliasSet, recorded below,
			// takes a String named name and returns void; both declare DfException.
			ajc$tjp_109 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "getAliasSet",
							"com.seldevia.fc.client.impl.session.SessionHandle", "", "",
							"com.seldevia.fc.common.DfException:", "java.lang.String"), 1450);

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

			// This is the first of two getObjectPaths entries. Overloads get separate static parts
			// because their signatures differ: this one takes IDfId objectId and returns
			// IDfEnumeration, while the next takes IDfList objectIdsList and returns
			// IDfObjectPathsMap. Advice tells them apart by the parameter types in getSignature.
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

			// "1" is only the public bit, without final. The exception argument is empty, so
			// parseBatchedIds declares no checked exceptions. It takes one String named events and
			// returns java.util.List; the type string carries no element type.
			ajc$tjp_116 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("1", "parseBatchedIds",
							"com.seldevia.fc.client.impl.session.SessionHandle", "java.lang.String:", "events:", "",
							"java.util.List"), 1541);

			// getDocbaseScope is recorded as "11" (public final) with no declared exceptions. The
			// two setters that follow are "21" (public synchronized), and each returns a String
			// and declares DfException.
			ajc$tjp_117 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "getDocbaseScope",
							"com.seldevia.fc.client.impl.session.SessionHandle", "", "", "", "java.lang.String"),
					1554);

			ajc$tjp_118 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("21", "setDocbaseScope",
							"com.seldevia.fc.client.impl.session.SessionHandle", "java.lang.String:",
							"docbaseSpecString:", "com.seldevia.fc.common.DfException:", "java.lang.String"), 1567);

			// setDocbaseScopeById takes an IDfId named objectId where setDocbaseScope takes a
			// String named docbaseSpecString. Modifiers, exceptions and return type are the same
			// for both.
			ajc$tjp_119 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("21", "setDocbaseScopeById",
							"com.seldevia.fc.client.impl.session.SessionHandle", "com.seldevia.fc.common.IDfId:",
							"objectId:", "com.seldevia.fc.common.DfException:", "java.lang.String"), 1593);

			// getRawLoginInfo returns IDfLoginInfo and, unlike getLoginInfo, declares no
			// exceptions. setLoginInfo, recorded later, likewise declares none.
			ajc$tjp_12 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "getRawLoginInfo",
							"com.seldevia.fc.client.impl.session.SessionHandle", "", "", "",
							"com.seldevia.fc.common.IDfLoginInfo"), 168);

			// lock takes an int named timeoutInMsec and returns boolean, with no declared
			// exceptions. unlock, next, takes no parameters and has the same return type and
			// exception list.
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

			// traceDMCL pairs an int level with a String traceFile. setServerTraceLevel, two
			// entries on, pairs an int level with a String facility but is public without final
			// ("1").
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

			// The three api entries that follow share the parameters String cmd and String args.
			// apiGet returns String, apiSet adds a String value and returns boolean, and apiExec
			// returns boolean with no extra parameter.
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

			// This entry has five parameters, matched by position: cmd, args, buf and buflen are
			// all Strings, and length is an int. It returns java.io.ByteArrayInputStream.
			ajc$tjp_131 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "apiGetBytes",
							"com.seldevia.fc.client.impl.session.SessionHandle",
							"java.lang.String:java.lang.String:java.lang.String:java.lang.String:int:",
							"cmd:args:buf:buflen:length:", "com.seldevia.fc.common.DfException:",
							"java.io.ByteArrayInputStream"), 1742);

			// apiSetBytes takes cmd and args as Strings and a java.io.ByteArrayOutputStream named
			// content, and returns boolean.
			ajc$tjp_132 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "apiSetBytes",
							"com.seldevia.fc.client.impl.session.SessionHandle",
							"java.lang.String:java.lang.String:java.io.ByteArrayOutputStream:", "cmd:args:content:",
							"com.seldevia.fc.common.DfException:", "boolean"), 1755);

			ajc$tjp_133 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "apiDesc",
							"com.seldevia.fc.client.impl.session.SessionHandle", "java.lang.String:", "api:",
							"com.seldevia.fc.common.DfException:", "com.seldevia.fc.common.IDfList"), 1768);

			// The three ticket-key entries all declare DfException. resetTicketKey takes nothing
			// and returns boolean, exportTicketKey takes a password String and returns String, and
			// importTicketKey takes key and password and returns boolean.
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

			// addDynamicGroup and removeDynamicGroup each take a String groupName and return void.
			// getDynamicGroupCount returns an int, and getDynamicGroup takes an int index and
			// returns a String.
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

			// The return type IDocbaseSpec comes from the impl.docbase package, not the public
			// client interfaces, and no exceptions are declared.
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

			// There are five parameters here: userName, scope, an int timeout, appId and a boolean
			// machineOnly. The return type is String.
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

			// The getter returns IDfAcsTransferPreferences and the setter takes one named
			// acsTransferPreference. getEffectiveAcsTransferPreferences, two entries on, is public
			// without final and returns the immutable variant from the acs.impl package.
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

			// setShared takes a boolean and declares no exceptions, while isShared declares
			// DfException. isReused declares none.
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

			// getXAResource is public without final ("1") and returns
			// javax.transaction.xa.XAResource from the standard Java transaction API.
			ajc$tjp_15 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("1", "getXAResource",
							"com.seldevia.fc.client.impl.session.SessionHandle", "", "", "",
							"javax.transaction.xa.XAResource"), 207);

			// The return type is the boxed java.lang.Long, not the primitive long.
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

			// getObjectManager declares DfException, but getDataManager, next, declares nothing.
			// Both are public without final and return types from the impl.objectmanager package.
			ajc$tjp_153 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("1", "getObjectManager",
							"com.seldevia.fc.client.impl.session.SessionHandle", "", "",
							"com.seldevia.fc.common.DfException:",
							"com.seldevia.fc.client.impl.objectmanager.PersistentObjectManager"), 2032);

			ajc$tjp_154 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("1", "getDataManager",
							"com.seldevia.fc.client.impl.session.SessionHandle", "", "", "",
							"com.seldevia.fc.client.impl.objectmanager.PersistentDataManager"), 2045);

			// Three related entries follow. getContentSession declares DfException and returns
			// ISession, isSeparateContentSession declares DfException and returns boolean, and
			// getContentSessionIfOneIsAllocated declares nothing and returns ISession.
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

			// setSessionManager takes the concrete SessionManager class from this package.
			// getSessionManager, recorded later, returns the IDfSessionManager interface.
			ajc$tjp_16 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("1", "setSessionManager",
							"com.seldevia.fc.client.impl.session.SessionHandle",
							"com.seldevia.fc.client.impl.session.SessionManager:", "sessionManager:", "", "void"),
					220);

			ajc$tjp_160 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "getValidationManager",
							"com.seldevia.fc.client.impl.session.SessionHandle", "", "", "",
							"com.seldevia.fc.client.impl.validation.ValidationManager"), 2123);

			// This is the first of two getWidgetType overloads, both "11" and both returning
			// String. This one takes int environment, IPersistentObject object and String
			// attributeName. The next takes int environment, ILiteType type, String attributeName,
			// IDfId policyId and String state.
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

			// The two getLiteType overloads differ in modifiers as well as parameters. The
			// one-argument form is "11" (public final), while the form that adds a java.util.List
			// named aspectTypeNames is "1" (public only).
			ajc$tjp_163 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "getLiteType",
							"com.seldevia.fc.client.impl.session.SessionHandle", "java.lang.String:", "typeName:",
							"com.seldevia.fc.common.DfException:",
							"com.seldevia.fc.client.impl.typeddata.ILiteType"), 2164);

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

			// Both query overloads take String query, boolean readOnly and boolean
			// acquireReadQueryLock, and return ITypedDataIterator. The second adds a fourth
			// parameter, int flushBatch.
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

			// newStrongHandle and getWeakHandle are "11", and getDynamicHandle is "1". All three
			// take no parameters, declare nothing and return ISession.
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

			// Four getRelatedSession overloads follow, all "11" and all returning ISession. They
			// key either on a String docbaseSpecString or on an IDfId objectId, each with or
			// without a trailing boolean createIfNecessary, which gives two by two = four distinct
			// signatures.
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

			// publishDataDictionary takes locale, typeName and attributeName Strings plus a
			// boolean forcePublish, and returns void.
			ajc$tjp_178 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "publishDataDictionary",
							"com.seldevia.fc.client.impl.session.SessionHandle",
							"java.lang.String:java.lang.String:java.lang.String:boolean:",
							"locale:typeName:attributeName:forcePublish:",
							"com.seldevia.fc.common.DfException:", "void"), 2346);

			// joinTransactionIfActive takes an IPersistentObject named object and declares no
			// exceptions.
			ajc$tjp_179 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("1", "joinTransactionIfActive",
							"com.seldevia.fc.client.impl.session.SessionHandle",
							"com.seldevia.fc.client.impl.IPersistentObject:", "object:", "", "void"), 2359);

			ajc$tjp_18 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "getDocbaseId",
							"com.seldevia.fc.client.impl.session.SessionHandle", "", "",
							"com.seldevia.fc.common.DfException:", "java.lang.String"), 238);

			// This is the longest parameter list in the block, with nine entries matched by
			// position. They are four IDfId values (storeId, contentId, sysobjId, formatId), an
			// int storeTicket, and four booleans (isOffline, isOther, compression,
			// noAccessUpdate). The return type is RawPuller.
			ajc$tjp_180 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("1", "makePuller",
							"com.seldevia.fc.client.impl.session.SessionHandle",
							"com.seldevia.fc.common.IDfId:com.seldevia.fc.common.IDfId:com.seldevia.fc.common.IDfId:com.seldevia.fc.common.IDfId:int:boolean:boolean:boolean:boolean:",
							"storeId:contentId:sysobjId:formatId:storeTicket:isOffline:isOther:compression:noAccessUpdate:",
							"com.seldevia.fc.common.DfException:",
							"com.seldevia.fc.client.impl.connection.docbase.RawPuller"), 2374);

			// makePusher takes only IDfId storeId and boolean compression and returns RawPusher;
			// it declares DfException like makePuller.
			ajc$tjp_181 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("1", "makePusher",
							"com.seldevia.fc.client.impl.session.SessionHandle", "com.seldevia.fc.common.IDfId:boolean:",
							"storeId:compression:", "com.seldevia.fc.common.DfException:",
							"com.seldevia.fc.client.impl.connection.docbase.RawPusher"), 2388);

			// setClientInfo takes a ClientInfo and a boolean validateDynamicGroups and declares
			// DfException. getClientInfo, next, takes nothing and declares nothing.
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

			// flushObject takes an IDfId objectId, and flushCachedQuery takes a String dqlQuery.
			// Both are public without final and both declare DfException.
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

			// killSession takes three parameters, matched by position: IDfId sessionId, String
			// immediacyLevel and String message.
			ajc$tjp_190 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("1", "killSession",
							"com.seldevia.fc.client.impl.session.SessionHandle",
							"com.seldevia.fc.common.IDfId:java.lang.String:java.lang.String:",
							"sessionId:immediacyLevel:message:", "com.seldevia.fc.common.DfException:", "void"),
					2537);

			// setNumberOfErrorsToGenerate takes one int, numberOfErrors, and declares no
			// exceptions.
			ajc$tjp_191 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("1", "setNumberOfErrorsToGenerate",
							"com.seldevia.fc.client.impl.session.SessionHandle", "int:", "numberOfErrors:", "", "void"),
					2550);

			// getPermitCacheMarker returns an int, and incrementPermitCacheMarker returns void.
			// Neither takes parameters or declares exceptions.
			ajc$tjp_192 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("1", "getPermitCacheMarker",
							"com.seldevia.fc.client.impl.session.SessionHandle", "", "", "", "int"), 2563);

			ajc$tjp_193 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("1", "incrementPermitCacheMarker",
							"com.seldevia.fc.client.impl.session.SessionHandle", "", "", "", "void"), 2576);

			// beginTransEx returns an IDfLocalTransaction. commitTransEx and abortTransEx each
			// take one back as tx, and all three declare DfException. The plain beginTrans,
			// commitTrans and abortTrans entries take no parameters.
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

			// hasLicense takes an int named licenseKind and returns boolean. The enable and
			// disable high-volume license entries that follow take nothing and also return
			// boolean.
			ajc$tjp_199 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "hasLicense",
							"com.seldevia.fc.client.impl.session.SessionHandle", "int:", "licenseKind:",
							"com.seldevia.fc.common.DfException:", "boolean"), 2655);

			// Four reference-count entries (this one and those for suffixes 3, 4 and 5) are "1"
			// and declare no exceptions. decrementReferenceCount returns void, while
			// decrementReferenceCountRaw, incrementReferenceCount and
			// incrementReferenceCountIfNonZero return int.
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

			// "initialization" is the join point kind for building a new object, and
			// makeConstructorSig takes no return-type argument because constructors have none. "0"
			// sets no modifier bits, so the constructor is package-private. The three empty
			// strings mean it has no parameters and declares no exceptions.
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

			// isACLDocbase returns boolean, and getDefaultACL returns int; both declare
			// DfException.
			ajc$tjp_24 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "isACLDocbase", "com.seldevia.fc.client.impl.session.SessionHandle",
							"", "", "com.seldevia.fc.common.DfException:", "boolean"), 316);

			ajc$tjp_25 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "getDefaultACL", "com.seldevia.fc.client.impl.session.SessionHandle",
							"", "", "com.seldevia.fc.common.DfException:", "int"), 329);

			// getClient and getSessionManager declare no exceptions, unlike the configuration
			// getters that follow.
			ajc$tjp_26 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "getClient",
							"com.seldevia.fc.client.impl.session.SessionHandle", "", "", "",
							"com.seldevia.fc.client.IDfClient"), 342);

			ajc$tjp_27 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "getSessionManager",
							"com.seldevia.fc.client.impl.session.SessionHandle", "", "", "",
							"com.seldevia.fc.client.IDfSessionManager"), 355);

			// The five configuration getters (client, session, connection, docbase and server
			// config) and getDocbrokerMap all take no parameters, declare DfException and return
			// IDfTypedObject. getServerMap differs only in taking a String docbaseName.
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

			// disconnect is public without final, takes nothing and declares nothing.
			ajc$tjp_35 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("1", "disconnect",
							"com.seldevia.fc.client.impl.session.SessionHandle", "", "", "", "void"), 459);

			ajc$tjp_36 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "authenticate",
							"com.seldevia.fc.client.impl.session.SessionHandle", "com.seldevia.fc.common.IDfLoginInfo:",
							"loginInfo:", "com.seldevia.fc.common.DfException:", "void"), 472);

			// abortTrans and abortTransForDeadlockRetry declare DfException.
			// abortTransWithoutException, two entries on, has an empty exception list.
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

			// isTransactionActive and isTransactionActiveForAnyThread both return boolean with no
			// declared exceptions.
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

			// getObjectWithOptions is "1", while its neighbouring getObject variants are "11". It
			// takes an IDfId and an IDfGetObjectOptions.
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

			// These two getObjectWithCaching overloads differ only by the second one's trailing
			// boolean makeCurrentIfClean. Counting by position gives six parameters here (IDfId,
			// three Strings, two booleans) and seven there.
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

			// The exception list splits at each colon into three declared types: DfException,
			// DfServiceNotFoundException and DfDborNotFoundException. An empty list, as in
			// parseBatchedIds, means none.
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

			// This entry declares two exceptions, DfException and DfServiceNotFoundException. It
			// takes String qualification and String interfaceName.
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

			// getObjectByPathEx returns IDfSysObject, while getObjectByPath returns the broader
			// IDfPersistentObject.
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

			// addListener and removeListener each take an ISessionListener, return void and
			// declare no exceptions.
			ajc$tjp_6 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("1", "addListener",
							"com.seldevia.fc.client.impl.session.SessionHandle",
							"com.seldevia.fc.client.impl.session.ISessionListener:", "listener:", "", "void"), 114);

			// getObjectsByQuery is "1" and takes Strings named dql and optionalTypeName. The next
			// entry, getReplicaForMaster, is also "1".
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

			// newLightObject takes a typeName String and an IDfId parentId. newObjectWithType
			// takes typeName and className Strings. Both return IDfPersistentObject.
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

			// getTypeDescription takes typeName, attribute, an IDfId businessPolicyId and a String
			// state, and returns IDfTypedObject.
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

			// The return type IDfValidationModule comes from the expr package. The parameters are
			// IDfId codeObjId, String typeName, IDfId businessPolicyId and String state.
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

			// getUserByOSName and getUserByLoginName each take a name and a domain String and
			// return IDfUser.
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

			// getLoginTicketEx takes five parameters: userName, scope, an int timeout, a boolean
			// singleUse and serverName.
			ajc$tjp_76 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "getLoginTicketEx",
							"com.seldevia.fc.client.impl.session.SessionHandle",
							"java.lang.String:java.lang.String:int:boolean:java.lang.String:",
							"userName:scope:timeout:singleUse:serverName:", "com.seldevia.fc.common.DfException:",
							"java.lang.String"), 1009);

			// flush takes flushType and cacheKey. flushEx adds booleans resetChangeBit and
			// includeSubtypes, flushCache takes a single boolean discardChanged, and
			// flushGlobalCache takes a String cacheName.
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

			// resetState is public without final and has no parameters, exceptions or result.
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

			// apply takes two Strings and three IDfList values: objId, functionName, args,
			// dataType and values. It returns IDfCollection.
			ajc$tjp_83 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "apply",
							"com.seldevia.fc.client.impl.session.SessionHandle",
							"java.lang.String:java.lang.String:com.seldevia.fc.common.IDfList:com.seldevia.fc.common.IDfList:com.seldevia.fc.common.IDfList:",
							"objId:functionName:args:dataType:values:",
							"com.seldevia.fc.common.DfException:", "com.seldevia.fc.client.IDfCollection"), 1102);

			// archive and restore both end with int priority, boolean sendMail and IDfTime
			// dueDate. restore adds a dumpFile String after predicate.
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

			// isConnected is public without final and declares no exceptions.
			ajc$tjp_9 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("1", "isConnected",
							"com.seldevia.fc.client.impl.session.SessionHandle", "", "", "", "boolean"), 129);

			ajc$tjp_90 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "getMessage",
							"com.seldevia.fc.client.impl.session.SessionHandle", "int:", "severityLevel:",
							"com.seldevia.fc.common.DfException:", "java.lang.String"), 1196);

			// "[Ljava.lang.Object;" is the JVM binary name for Object[], so the third parameter,
			// arguments, is recorded as an array of Object. No exceptions are declared.
			ajc$tjp_91 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("1", "addMessage",
							"com.seldevia.fc.client.impl.session.SessionHandle", "int:java.lang.String:[Ljava.lang.Object;:",
							"severity:message:arguments:", "", "void"), 1209);

			// DfException appears here as the return type, not in the exception list, which is
			// empty.
			ajc$tjp_92 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "getExceptionsForAllMessages",
							"com.seldevia.fc.client.impl.session.SessionHandle", "int:",
							"severity:", "", "com.seldevia.fc.common.DfException"), 1222);

			ajc$tjp_93 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "getLastCollection",
							"com.seldevia.fc.client.impl.session.SessionHandle", "", "",
							"com.seldevia.fc.common.DfException:", "com.seldevia.fc.client.IDfCollection"), 1235);

			// reInit takes one String serverConfigName. reInitEx adds a boolean reproject, and
			// reStart adds a boolean restartClient.
			ajc$tjp_94 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "reInit",
							"com.seldevia.fc.client.impl.session.SessionHandle", "java.lang.String:",
							"serverConfigName:", "com.seldevia.fc.common.DfException:", "void"), 1248);

			ajc$tjp_95 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "reInitEx",
							"com.seldevia.fc.client.impl.session.SessionHandle", "java.lang.String:boolean:",
							"serverConfigName:reproject:", "com.seldevia.fc.common.DfException:", "void"), 1261);

			ajc$tjp_96 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "reStart",
							"com.seldevia.fc.client.impl.session.SessionHandle", "java.lang.String:boolean:",
							"serverConfigName:restartClient:", "com.seldevia.fc.common.DfException:", "void"), 1274);

			// shutdown takes two booleans, immediate and deleteEntry, and returns void.
			ajc$tjp_97 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "shutdown",
							"com.seldevia.fc.client.impl.session.SessionHandle", "boolean:boolean:",
							"immediate:deleteEntry:", "com.seldevia.fc.common.DfException:", "void"), 1287);

			ajc$tjp_98 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "hasEvents",
							"com.seldevia.fc.client.impl.session.SessionHandle", "", "",
							"com.seldevia.fc.common.DfException:", "boolean"), 1300);

			// getEvents returns IDfCollection, and hasEvents returns boolean. Both take nothing
			// and declare DfException.
			ajc$tjp_99 = localFactory.makeSJP("method-execution",
					localFactory.makeMethodSig("11", "getEvents",
							"com.seldevia.fc.client.impl.session.SessionHandle", "", "",
							"com.seldevia.fc.common.DfException:", "com.seldevia.fc.client.IDfCollection"), 1313);
		} catch (Throwable localThrowable) {
			// The expression rethrow$ returns is what gets thrown. Because this runs inside a
			// static initializer, the exception ends initialization of SessionHandle.
			throw rethrow$(localThrowable);
		}
	}
}
