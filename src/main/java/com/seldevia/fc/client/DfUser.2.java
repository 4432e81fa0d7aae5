package com.seldevia.fc.client;
import com.seldevia.fc.client.attributehandler.IDfAttributeHandler;
import com.seldevia.fc.client.distributed.replica.ReplicaClassInfo;
import com.seldevia.fc.client.impl.IUser;
import com.seldevia.fc.client.impl.objectmanager.IntrinsicObject;
import java.util.HashMap;
import java.util.Map;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Persistent user object. Behaviour for particular attributes is delegated to handlers looked up
 * by attribute name in s_handlerMap. Privilege names are turned into numeric flags through
 * s_privilegeNameValMap. Both tables are static and shared by every instance.
 */
@IntrinsicObject
@ReplicaClassInfo(allowForwarding = false)
public class DfUser extends DfPersistentObject implements IUser {

  /**
   * Built once in the static initializer and shared by all instances, so a handler stored here
   * must not keep state tied to one user. Keys are exact, case-sensitive attribute names. An
   * attribute with no entry gets null from HashMap.get, so callers must treat a missing handler as
   * the normal case.
   */
  private static Map<String, IDfAttributeHandler> s_handlerMap;
  /**
   * Keyed by upper-case privilege names and looked up case-sensitively, so "SYSADMIN" is found but
   * "sysadmin" is not. Each value pairs a flag bit with a boolean that picks which of two flag
   * sets the bit belongs to.
   */
  private static Map<String, PrivilegeValueHolder> s_privilegeNameValMap;
  /**
   * One AspectJ static join point per advised method or constructor. Each is built once here and
   * reused on every execution, so the signature strings below are parsed only at class
   * initialization. Because these fields are static final, each one must be assigned exactly once
   * inside the static block.
   */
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
  private static final JoinPoint.StaticPart ajc$tjp_14;
  private static final JoinPoint.StaticPart ajc$tjp_15;
  private static final JoinPoint.StaticPart ajc$tjp_16;
  private static final JoinPoint.StaticPart ajc$tjp_17;
  private static final JoinPoint.StaticPart ajc$tjp_18;
  private static final JoinPoint.StaticPart ajc$tjp_19;
  private static final JoinPoint.StaticPart ajc$tjp_20;
  private static final JoinPoint.StaticPart ajc$tjp_21;
  private static final JoinPoint.StaticPart ajc$tjp_22;
  private static final JoinPoint.StaticPart ajc$tjp_23;
  private static final JoinPoint.StaticPart ajc$tjp_24;
  private static final JoinPoint.StaticPart ajc$tjp_25;
  private static final JoinPoint.StaticPart ajc$tjp_26;
  private static final JoinPoint.StaticPart ajc$tjp_27;
  private static final JoinPoint.StaticPart ajc$tjp_28;
  private static final JoinPoint.StaticPart ajc$tjp_29;
  private static final JoinPoint.StaticPart ajc$tjp_30;
  private static final JoinPoint.StaticPart ajc$tjp_31;
  private static final JoinPoint.StaticPart ajc$tjp_32;
  private static final JoinPoint.StaticPart ajc$tjp_33;
  private static final JoinPoint.StaticPart ajc$tjp_34;
  private static final JoinPoint.StaticPart ajc$tjp_35;
  private static final JoinPoint.StaticPart ajc$tjp_36;
  private static final JoinPoint.StaticPart ajc$tjp_37;
  private static final JoinPoint.StaticPart ajc$tjp_38;
  private static final JoinPoint.StaticPart ajc$tjp_39;
  private static final JoinPoint.StaticPart ajc$tjp_40;
  private static final JoinPoint.StaticPart ajc$tjp_41;
  private static final JoinPoint.StaticPart ajc$tjp_42;
  private static final JoinPoint.StaticPart ajc$tjp_43;
  private static final JoinPoint.StaticPart ajc$tjp_44;
  private static final JoinPoint.StaticPart ajc$tjp_45;
  private static final JoinPoint.StaticPart ajc$tjp_46;
  private static final JoinPoint.StaticPart ajc$tjp_47;
  private static final JoinPoint.StaticPart ajc$tjp_48;
  private static final JoinPoint.StaticPart ajc$tjp_49;
  private static final JoinPoint.StaticPart ajc$tjp_50;
  private static final JoinPoint.StaticPart ajc$tjp_51;
  private static final JoinPoint.StaticPart ajc$tjp_52;
  private static final JoinPoint.StaticPart ajc$tjp_53;
  private static final JoinPoint.StaticPart ajc$tjp_54;
  private static final JoinPoint.StaticPart ajc$tjp_55;
  private static final JoinPoint.StaticPart ajc$tjp_56;
  private static final JoinPoint.StaticPart ajc$tjp_57;
  private static final JoinPoint.StaticPart ajc$tjp_58;
  private static final JoinPoint.StaticPart ajc$tjp_59;
  private static final JoinPoint.StaticPart ajc$tjp_60;
  private static final JoinPoint.StaticPart ajc$tjp_61;
  private static final JoinPoint.StaticPart ajc$tjp_62;
  private static final JoinPoint.StaticPart ajc$tjp_63;
  private static final JoinPoint.StaticPart ajc$tjp_64;
  private static final JoinPoint.StaticPart ajc$tjp_65;
  private static final JoinPoint.StaticPart ajc$tjp_66;
  private static final JoinPoint.StaticPart ajc$tjp_67;
  private static final JoinPoint.StaticPart ajc$tjp_68;
  private static final JoinPoint.StaticPart ajc$tjp_69;
  private static final JoinPoint.StaticPart ajc$tjp_70;

  static {
    try {
      // The Factory records the source file name and declaring class for every join point made
      // from it. Class.forName on this same class is legal here: when the thread already
      // initializing the class asks for it again, the JVM returns the class without re-running
      // this block.
      Factory factory = new Factory("DfUser.java", Class.forName("com.seldevia.fc.client.DfUser"));
      // Arguments are the join point kind, then the signature, then the position recorded with the
      // join point. In makeMethodSig the strings are hex-encoded Modifier flags, method name,
      // declaring type, parameter types, parameter names, declared exceptions and return type.
      // Lists are colon-separated and end with a colon. "4" is protected, "1" public and "2"
      // private.
      ajc$tjp_0 = factory.makeSJP("method-execution",
          factory.makeMethodSig("4", "init", "com.seldevia.fc.client.DfUser", "", "",
          "com.seldevia.fc.common.DfException:", "void"), 42);
      ajc$tjp_1 = factory.makeSJP("method-execution",
          factory.makeMethodSig("4", "onDataRefresh", "com.seldevia.fc.client.DfUser", "", "",
          "com.seldevia.fc.common.DfException:", "void"), 54);
      ajc$tjp_10 = factory.makeSJP("method-execution",
          factory.makeMethodSig("1", "setUserGroupName", "com.seldevia.fc.client.DfUser",
          "java.lang.String:", "value:", "com.seldevia.fc.common.DfException:", "void"), 112);
      // With more than one parameter, types and names stay in matching order.
      // "userOSName:domainName:" lines up with the two String types, so reordering one list
      // without the other gives a wrong signature.
      ajc$tjp_100 = factory.makeSJP("method-execution",
          factory.makeMethodSig("1", "setUserOSName", "com.seldevia.fc.client.DfUser",
          "java.lang.String:java.lang.String:", "userOSName:domainName:",
          "com.seldevia.fc.common.DfException:", "void"), 713);
      ajc$tjp_101 = factory.makeSJP("method-execution",
          factory.makeMethodSig("1", "setUserState", "com.seldevia.fc.client.DfUser", "int:boolean:",
          "userState:unlockObjects:", "com.seldevia.fc.common.DfException:", "void"), 719);
      // "[Ljava.lang.Object;" is the JVM descriptor form for Object[], used here for the trailing
      // extendedArgs parameter. A plain "Object[]" would not name the same type.
      ajc$tjp_102 = factory.makeSJP("method-execution",
          factory.makeMethodSig("4", "doSetUserState", "com.seldevia.fc.client.DfUser",
          "int:boolean:[Ljava.lang.Object;:", "userState:unlockObjects:extendedArgs:",
          "com.seldevia.fc.common.DfException:", "void"), 725);
      ajc$tjp_103 = factory.makeSJP("method-execution",
          factory.makeMethodSig("1", "hasSession", "com.seldevia.fc.client.DfUser", "", "",
          "com.seldevia.fc.common.DfException:", "boolean"), 731);
      ajc$tjp_104 = factory.makeSJP("method-execution",
          factory.makeMethodSig("4", "doDestroy", "com.seldevia.fc.client.DfUser",
          "boolean:[Ljava.lang.Object;:", "force:extendedArgs:", "com.seldevia.fc.common.DfException:",
          "void"), 755);
      ajc$tjp_105 = factory.makeSJP("method-execution",
          factory.makeMethodSig("4", "doSave", "com.seldevia.fc.client.DfUser",
          "boolean:java.lang.String:[Ljava.lang.Object;:", "saveLock:versionLabel:extendedArgs:",
          "com.seldevia.fc.common.DfException:", "void"), 770);
      ajc$tjp_106 = factory.makeSJP("method-execution",
          factory.makeMethodSig("2", "unlockUserObjects", "com.seldevia.fc.client.DfUser", "", "",
          "com.seldevia.fc.common.DfException:", "void"), 838);
      ajc$tjp_107 = factory.makeSJP("method-execution",
          factory.makeMethodSig("2", "logClientCapabilityChangeToFederation",
          "com.seldevia.fc.client.DfUser", "", "", "com.seldevia.fc.common.DfException:", "void"), 867);
      ajc$tjp_108 = factory.makeSJP("method-execution",
          factory.makeMethodSig("2", "logUserPrivilegesChangeToFederation", "com.seldevia.fc.client.DfUser",
          "", "", "com.seldevia.fc.common.DfException:", "void"), 878);
      ajc$tjp_109 = factory.makeSJP("method-execution",
          factory.makeMethodSig("2", "logUserStateChangeToFederation", "com.seldevia.fc.client.DfUser", "",
          "", "com.seldevia.fc.common.DfException:", "void"), 889);
      ajc$tjp_11 = factory.makeSJP("method-execution",
          factory.makeMethodSig("1", "getUserPrivileges", "com.seldevia.fc.client.DfUser", "", "",
          "com.seldevia.fc.common.DfException:", "int"), 117);
      ajc$tjp_110 = factory.makeSJP("method-execution",
          factory.makeMethodSig("2", "logWorkflowDisabledChangeToFederation",
          "com.seldevia.fc.client.DfUser", "", "", "com.seldevia.fc.common.DfException:", "void"), 900);
      // Two declared exceptions are listed one after another in the same colon-terminated form,
      // DfException then DfAdminException.
      ajc$tjp_111 = factory.makeSJP("method-execution",
          factory.makeMethodSig("2", "ensureDefaultFolderExists", "com.seldevia.fc.client.DfUser",
          "boolean:", "isPrivate:",
          "com.seldevia.fc.common.DfException:com.seldevia.fc.common.admin.DfAdminException:",
          "com.seldevia.fc.common.IDfId"), 911);
      ajc$tjp_112 = factory.makeSJP("method-execution",
          factory.makeMethodSig("2", "isRestrictedUser", "com.seldevia.fc.client.DfUser", "", "",
          "com.seldevia.fc.common.DfException:", "boolean"), 951);
      ajc$tjp_113 = factory.makeSJP("method-execution",
          factory.makeMethodSig("2", "doSaveRestrictedUser_D5", "com.seldevia.fc.client.DfUser",
          "boolean:java.lang.String:[Ljava.lang.Object;:", "saveLock:versionLabel:extendedArgs:",
          "com.seldevia.fc.common.DfException:", "void"), 968);
      ajc$tjp_114 = factory.makeSJP("method-execution",
          factory.makeMethodSig("2", "extractRestrictedFolderIds", "com.seldevia.fc.client.DfUser", "", "",
          "com.seldevia.fc.common.DfException:", "java.util.List"), 997);
      ajc$tjp_115 = factory.makeSJP("method-execution",
          factory.makeMethodSig("2", "restoreRestrictedFolderIds", "com.seldevia.fc.client.DfUser",
          "java.util.List:", "restrictedFolderIds:", "com.seldevia.fc.common.DfException:", "void"), 1009);
      ajc$tjp_116 = factory.makeSJP("method-execution",
          factory.makeMethodSig("1", "setWriteFederationLogOption", "com.seldevia.fc.client.DfUser", "int:",
          "options:", "com.seldevia.fc.common.DfException:", "void"), 1015);
      // "1008" is hex, so it reads as Modifier bits 0x1000 and 0x0008. The 0x0008 bit is static.
      // The x0/x1 names are the parameter names the signature carries for these accessors.
      ajc$tjp_117 = factory.makeSJP("method-execution",
          factory.makeMethodSig("1008", "access$002", "com.seldevia.fc.client.DfUser",
          "com.seldevia.fc.client.DfUser:boolean:", "x0:x1:", "", "boolean"), 38);
      ajc$tjp_118 = factory.makeSJP("method-execution",
          factory.makeMethodSig("1008", "access$102", "com.seldevia.fc.client.DfUser",
          "com.seldevia.fc.client.DfUser:boolean:", "x0:x1:", "", "boolean"), 38);
      ajc$tjp_119 = factory.makeSJP("method-execution",
          factory.makeMethodSig("1008", "access$200", "com.seldevia.fc.client.DfUser", "", "", "",
          "java.util.Map"), 38);
      ajc$tjp_12 = factory.makeSJP("method-execution",
          factory.makeMethodSig("1", "setUserPrivileges", "com.seldevia.fc.client.DfUser", "int:", "value:",
          "com.seldevia.fc.common.DfException:", "void"), 122);
      // This is the only "initialization" join point. It uses a constructor signature, so it has
      // no method name, no return type, and empty parameter and exception lists for the public
      // no-argument constructor.
      ajc$tjp_120 = factory.makeSJP("initialization",
          factory.makeConstructorSig("1", "com.seldevia.fc.client.DfUser", "", "", ""), 1198);
      ajc$tjp_13 = factory.makeSJP("method-execution",
          factory.makeMethodSig("1", "getOwnerDefPermit", "com.seldevia.fc.client.DfUser", "", "",
          "com.seldevia.fc.common.DfException:", "int"), 127);
      ajc$tjp_14 = factory.makeSJP("method-execution",
          factory.makeMethodSig("1", "setOwnerDefPermit", "com.seldevia.fc.client.DfUser", "int:", "value:",
          "com.seldevia.fc.common.DfException:", "void"), 132);
      ajc$tjp_15 = factory.makeSJP("method-execution",
          factory.makeMethodSig("1", "getWorldDefPermit", "com.seldevia.fc.client.DfUser", "", "",
          "com.seldevia.fc.common.DfException:", "int"), 137);
      ajc$tjp_16 = factory.makeSJP("method-execution",
          factory.makeMethodSig("1", "setWorldDefPermit", "com.seldevia.fc.client.DfUser", "int:", "value:",
          "com.seldevia.fc.common.DfException:", "void"), 142);
      ajc$tjp_17 = factory.makeSJP("method-execution",
          factory.makeMethodSig("1", "getGroupDefPermit", "com.seldevia.fc.client.DfUser", "", "",
          "com.seldevia.fc.common.DfException:", "int"), 147);
      ajc$tjp_18 = factory.makeSJP("method-execution",
          factory.makeMethodSig("1", "setGroupDefPermit", "com.seldevia.fc.client.DfUser", "int:", "value:",
          "com.seldevia.fc.common.DfException:", "void"), 152);
      ajc$tjp_19 = factory.makeSJP("method-execution",
          factory.makeMethodSig("1", "getDefaultFolder", "com.seldevia.fc.client.DfUser", "", "",
          "com.seldevia.fc.common.DfException:", "java.lang.String"), 157);
      ajc$tjp_2 = factory.makeSJP("method-execution",
          factory.makeMethodSig("1", "getUserName", "com.seldevia.fc.client.DfUser", "", "",
          "com.seldevia.fc.common.DfException:", "java.lang.String"), 72);
      ajc$tjp_20 = factory.makeSJP("method-execution",
          factory.makeMethodSig("1", "setDefaultFolder", "com.seldevia.fc.client.DfUser",
          "java.lang.String:", "value:", "com.seldevia.fc.common.DfException:", "void"), 162);
      ajc$tjp_21 = factory.makeSJP("method-execution",
          factory.makeMethodSig("1", "isGroup", "com.seldevia.fc.client.DfUser", "", "",
          "com.seldevia.fc.common.DfException:", "boolean"), 167);
      ajc$tjp_22 = factory.makeSJP("method-execution",
          factory.makeMethodSig("1", "getUserDBName", "com.seldevia.fc.client.DfUser", "", "",
          "com.seldevia.fc.common.DfException:", "java.lang.String"), 172);
      ajc$tjp_23 = factory.makeSJP("method-execution",
          factory.makeMethodSig("1", "setUserDBName", "com.seldevia.fc.client.DfUser", "java.lang.String:",
          "value:", "com.seldevia.fc.common.DfException:", "void"), 177);
      ajc$tjp_24 = factory.makeSJP("method-execution",
          factory.makeMethodSig("1", "getDescription", "com.seldevia.fc.client.DfUser", "", "",
          "com.seldevia.fc.common.DfException:", "java.lang.String"), 182);
      ajc$tjp_25 = factory.makeSJP("method-execution",
          factory.makeMethodSig("1", "setDescription", "com.seldevia.fc.client.DfUser", "java.lang.String:",
          "value:", "com.seldevia.fc.common.DfException:", "void"), 187);
      ajc$tjp_26 = factory.makeSJP("method-execution",
          factory.makeMethodSig("1", "getACLDomain", "com.seldevia.fc.client.DfUser", "", "",
          "com.seldevia.fc.common.DfException:", "java.lang.String"), 192);
      ajc$tjp_27 = factory.makeSJP("method-execution",
          factory.makeMethodSig("1", "setACLDomain", "com.seldevia.fc.client.DfUser", "java.lang.String:",
          "value:", "com.seldevia.fc.common.DfException:", "void"), 197);
      ajc$tjp_28 = factory.makeSJP("method-execution",
          factory.makeMethodSig("1", "getACLName", "com.seldevia.fc.client.DfUser", "", "",
          "com.seldevia.fc.common.DfException:", "java.lang.String"), 202);
      ajc$tjp_29 = factory.makeSJP("method-execution",
          factory.makeMethodSig("1", "setACLName", "com.seldevia.fc.client.DfUser", "java.lang.String:",
          "value:", "com.seldevia.fc.common.DfException:", "void"), 207);
      ajc$tjp_3 = factory.makeSJP("method-execution",
          factory.makeMethodSig("1", "setUserName", "com.seldevia.fc.client.DfUser", "java.lang.String:",
          "userName:", "com.seldevia.fc.common.DfException:", "void"), 77);
      ajc$tjp_30 = factory.makeSJP("method-execution",
          factory.makeMethodSig("1", "getUserOSDomain", "com.seldevia.fc.client.DfUser", "", "",
          "com.seldevia.fc.common.DfException:", "java.lang.String"), 212);
      ajc$tjp_31 = factory.makeSJP("method-execution",
          factory.makeMethodSig("1", "setUserOSDomain", "com.seldevia.fc.client.DfUser",
          "java.lang.String:", "value:", "com.seldevia.fc.common.DfException:", "void"), 217);
      ajc$tjp_32 = factory.makeSJP("method-execution",
          factory.makeMethodSig("1", "getHomeDocbase", "com.seldevia.fc.client.DfUser", "", "",
          "com.seldevia.fc.common.DfException:", "java.lang.String"), 222);
      ajc$tjp_33 = factory.makeSJP("method-execution",
          factory.makeMethodSig("1", "setHomeDocbase", "com.seldevia.fc.client.DfUser", "java.lang.String:",
          "value:", "com.seldevia.fc.common.DfException:", "void"), 227);
      ajc$tjp_34 = factory.makeSJP("method-execution",
          factory.makeMethodSig("1", "getUserState", "com.seldevia.fc.client.DfUser", "", "",
          "com.seldevia.fc.common.DfException:", "int"), 232);
      ajc$tjp_35 = factory.makeSJP("method-execution",
          factory.makeMethodSig("1", "setUserState", "com.seldevia.fc.client.DfUser", "int:", "value:",
          "com.seldevia.fc.common.DfException:", "void"), 237);
      ajc$tjp_36 = factory.makeSJP("method-execution",
          factory.makeMethodSig("1", "getClientCapability", "com.seldevia.fc.client.DfUser", "", "",
          "com.seldevia.fc.common.DfException:", "int"), 242);
      ajc$tjp_37 = factory.makeSJP("method-execution",
          factory.makeMethodSig("1", "setClientCapability", "com.seldevia.fc.client.DfUser", "int:",
          "value:", "com.seldevia.fc.common.DfException:", "void"), 247);
      ajc$tjp_38 = factory.makeSJP("method-execution",
          factory.makeMethodSig("1", "isGloballyManaged", "com.seldevia.fc.client.DfUser", "", "",
          "com.seldevia.fc.common.DfException:", "boolean"), 252);
      ajc$tjp_39 = factory.makeSJP("method-execution",
          factory.makeMethodSig("1", "setGloballyManaged", "com.seldevia.fc.client.DfUser", "boolean:",
          "value:", "com.seldevia.fc.common.DfException:", "void"), 257);
      ajc$tjp_4 = factory.makeSJP("method-execution",
          factory.makeMethodSig("1", "setUserNameRaw", "com.seldevia.fc.client.DfUser", "java.lang.String:",
          "userName:", "com.seldevia.fc.common.DfException:", "void"), 82);
      ajc$tjp_40 = factory.makeSJP("method-execution",
          factory.makeMethodSig("1", "getModifyDate", "com.seldevia.fc.client.DfUser", "", "",
          "com.seldevia.fc.common.DfException:", "com.seldevia.fc.common.IDfTime"), 262);
      ajc$tjp_41 = factory.makeSJP("method-execution",
          factory.makeMethodSig("1", "getUserDelegation", "com.seldevia.fc.client.DfUser", "", "",
          "com.seldevia.fc.common.DfException:", "java.lang.String"), 267);
      ajc$tjp_42 = factory.makeSJP("method-execution",
          factory.makeMethodSig("1", "setUserDelegation", "com.seldevia.fc.client.DfUser",
          "java.lang.String:", "value:", "com.seldevia.fc.common.DfException:", "void"), 272);
      ajc$tjp_43 = factory.makeSJP("method-execution",
          factory.makeMethodSig("1", "isWorkflowDisabled", "com.seldevia.fc.client.DfUser", "", "",
          "com.seldevia.fc.common.DfException:", "boolean"), 277);
      ajc$tjp_44 = factory.makeSJP("method-execution",
          factory.makeMethodSig("1", "setWorkflowDisabled", "com.seldevia.fc.client.DfUser", "boolean:",
          "value:", "com.seldevia.fc.common.DfException:", "void"), 282);
      ajc$tjp_45 = factory.makeSJP("method-execution",
          factory.makeMethodSig("1", "getAliasSetId", "com.seldevia.fc.client.DfUser", "", "",
          "com.seldevia.fc.common.DfException:", "com.seldevia.fc.common.IDfId"), 287);
      ajc$tjp_46 = factory.makeSJP("method-execution",
          factory.makeMethodSig("1", "setAliasSetId", "com.seldevia.fc.client.DfUser",
          "com.seldevia.fc.common.IDfId:", "value:", "com.seldevia.fc.common.DfException:", "void"), 292);
      ajc$tjp_47 = factory.makeSJP("method-execution",
          factory.makeMethodSig("1", "getUserSourceAsString", "com.seldevia.fc.client.DfUser", "", "",
          "com.seldevia.fc.common.DfException:", "java.lang.String"), 297);
      ajc$tjp_48 = factory.makeSJP("method-execution",
          factory.makeMethodSig("1", "setUserSourceAsString", "com.seldevia.fc.client.DfUser",
          "java.lang.String:", "userSource:", "com.seldevia.fc.common.DfException:", "void"), 302);
      ajc$tjp_49 = factory.makeSJP("method-execution",
          factory.makeMethodSig("1", "getUserSource", "com.seldevia.fc.client.DfUser", "", "",
          "com.seldevia.fc.common.DfException:", "int"), 307);
      ajc$tjp_5 = factory.makeSJP("method-execution",
          factory.makeMethodSig("1", "getUserOSName", "com.seldevia.fc.client.DfUser", "", "",
          "com.seldevia.fc.common.DfException:", "java.lang.String"), 87);
      // An empty exceptions string means the method declares no checked exceptions. It differs
      // from the "com.seldevia.fc.common.DfException:" used by the public accessors.
      ajc$tjp_50 = factory.makeSJP("method-execution",
          factory.makeMethodSig("2", "mapUserSourceStringToInt", "com.seldevia.fc.client.DfUser",
          "java.lang.String:", "value:", "", "int"), 312);
      ajc$tjp_51 = factory.makeSJP("method-execution",
          factory.makeMethodSig("1", "setUserSource", "com.seldevia.fc.client.DfUser", "int:", "value:",
          "com.seldevia.fc.common.DfException:", "void"), 330);
      ajc$tjp_52 = factory.makeSJP("method-execution",
          factory.makeMethodSig("2", "mapUserSourceIntToString", "com.seldevia.fc.client.DfUser", "int:",
          "value:", "", "java.lang.String"), 335);
      ajc$tjp_53 = factory.makeSJP("method-execution",
          factory.makeMethodSig("1", "getUserDistinguishedLDAPName", "com.seldevia.fc.client.DfUser", "",
          "", "com.seldevia.fc.common.DfException:", "java.lang.String"), 362);
      ajc$tjp_54 = factory.makeSJP("method-execution",
          factory.makeMethodSig("1", "setUserDistinguishedLDAPName", "com.seldevia.fc.client.DfUser",
          "java.lang.String:", "value:", "com.seldevia.fc.common.DfException:", "void"), 367);
      ajc$tjp_55 = factory.makeSJP("method-execution",
          factory.makeMethodSig("1", "getUserXPrivileges", "com.seldevia.fc.client.DfUser", "", "",
          "com.seldevia.fc.common.DfException:", "int"), 372);
      ajc$tjp_56 = factory.makeSJP("method-execution",
          factory.makeMethodSig("1", "setUserXPrivileges", "com.seldevia.fc.client.DfUser", "int:",
          "value:", "com.seldevia.fc.common.DfException:", "void"), 377);
      ajc$tjp_57 = factory.makeSJP("method-execution",
          factory.makeMethodSig("1", "hasEvents", "com.seldevia.fc.client.DfUser", "", "",
          "com.seldevia.fc.common.DfException:", "boolean"), 382);
      ajc$tjp_58 = factory.makeSJP("method-execution",
          factory.makeMethodSig("1", "getFailedAuthenticationAttempts", "com.seldevia.fc.client.DfUser", "",
          "", "com.seldevia.fc.common.DfException:", "int"), 387);
      ajc$tjp_59 = factory.makeSJP("method-execution",
          factory.makeMethodSig("1", "setFailedAuthenticationAttempts", "com.seldevia.fc.client.DfUser",
          "int:", "value:", "com.seldevia.fc.common.DfException:", "void"), 392);
      ajc$tjp_6 = factory.makeSJP("method-execution",
          factory.makeMethodSig("1", "setUserOSName", "com.seldevia.fc.client.DfUser", "java.lang.String:",
          "value:", "com.seldevia.fc.common.DfException:", "void"), 92);
      ajc$tjp_60 = factory.makeSJP("method-execution",
          factory.makeMethodSig("1", "getUserAdmin", "com.seldevia.fc.client.DfUser", "", "",
          "com.seldevia.fc.common.DfException:", "java.lang.String"), 397);
      ajc$tjp_61 = factory.makeSJP("method-execution",
          factory.makeMethodSig("1", "setUserAdmin", "com.seldevia.fc.client.DfUser", "java.lang.String:",
          "value:", "com.seldevia.fc.common.DfException:", "void"), 402);
      ajc$tjp_62 = factory.makeSJP("method-execution",
          factory.makeMethodSig("1", "getUserGlobalUniqueId", "com.seldevia.fc.client.DfUser", "", "",
          "com.seldevia.fc.common.DfException:", "java.lang.String"), 407);
      ajc$tjp_63 = factory.makeSJP("method-execution",
          factory.makeMethodSig("1", "setUserGlobalUniqueId", "com.seldevia.fc.client.DfUser",
          "java.lang.String:", "value:", "com.seldevia.fc.common.DfException:", "void"), 412);
      ajc$tjp_64 = factory.makeSJP("method-execution",
          factory.makeMethodSig("1", "getUserLoginName", "com.seldevia.fc.client.DfUser", "", "",
          "com.seldevia.fc.common.DfException:", "java.lang.String"), 417);
      ajc$tjp_65 = factory.makeSJP("method-execution",
          factory.makeMethodSig("1", "setUserLoginName", "com.seldevia.fc.client.DfUser",
          "java.lang.String:", "value:", "com.seldevia.fc.common.DfException:", "void"), 422);
      ajc$tjp_66 = factory.makeSJP("method-execution",
          factory.makeMethodSig("1", "getUserLoginDomain", "com.seldevia.fc.client.DfUser", "", "",
          "com.seldevia.fc.common.DfException:", "java.lang.String"), 427);
      ajc$tjp_67 = factory.makeSJP("method-execution",
          factory.makeMethodSig("1", "setUserLoginDomain", "com.seldevia.fc.client.DfUser",
          "java.lang.String:", "value:", "com.seldevia.fc.common.DfException:", "void"), 432);
      ajc$tjp_68 = factory.makeSJP("method-execution",
          factory.makeMethodSig("1", "getUserInitials", "com.seldevia.fc.client.DfUser", "", "",
          "com.seldevia.fc.common.DfException:", "java.lang.String"), 437);
      ajc$tjp_69 = factory.makeSJP("method-execution",
          factory.makeMethodSig("1", "setUserInitials", "com.seldevia.fc.client.DfUser",
          "java.lang.String:", "value:", "com.seldevia.fc.common.DfException:", "void"), 442);
      ajc$tjp_7 = factory.makeSJP("method-execution",
          factory.makeMethodSig("1", "getUserAddress", "com.seldevia.fc.client.DfUser", "", "",
          "com.seldevia.fc.common.DfException:", "java.lang.String"), 97);
      ajc$tjp_70 = factory.makeSJP("method-execution",
          factory.makeMethodSig("1", "getUserPassword", "com.seldevia.fc.client.DfUser", "", "",
          "com.seldevia.fc.common.DfException:", "java.lang.String"), 448);
      ajc$tjp_71 = factory.makeSJP("method-execution",
          factory.makeMethodSig("1", "setUserPassword", "com.seldevia.fc.client.DfUser",
          "java.lang.String:", "value:", "com.seldevia.fc.common.DfException:", "void"), 453);
      ajc$tjp_72 = factory.makeSJP("method-execution",
          factory.makeMethodSig("1", "getUserWebPage", "com.seldevia.fc.client.DfUser", "", "",
          "com.seldevia.fc.common.DfException:", "java.lang.String"), 458);
      ajc$tjp_73 = factory.makeSJP("method-execution",
          factory.makeMethodSig("1", "setUserWebPage", "com.seldevia.fc.client.DfUser", "java.lang.String:",
          "value:", "com.seldevia.fc.common.DfException:", "void"), 463);
      ajc$tjp_74 = factory.makeSJP("method-execution",
          factory.makeMethodSig("1", "getFirstFailedAuthUtcTime", "com.seldevia.fc.client.DfUser", "", "",
          "com.seldevia.fc.common.DfException:", "com.seldevia.fc.common.IDfTime"), 468);
      ajc$tjp_75 = factory.makeSJP("method-execution",
          factory.makeMethodSig("1", "setFirstFailedAuthUtcTime", "com.seldevia.fc.client.DfUser",
          "com.seldevia.fc.common.IDfTime:", "value:", "com.seldevia.fc.common.DfException:", "void"),
          473);
      ajc$tjp_76 = factory.makeSJP("method-execution",
          factory.makeMethodSig("1", "getLastLoginUtcTime", "com.seldevia.fc.client.DfUser", "", "",
          "com.seldevia.fc.common.DfException:", "com.seldevia.fc.common.IDfTime"), 478);
      ajc$tjp_77 = factory.makeSJP("method-execution",
          factory.makeMethodSig("1", "setLastLoginUtcTime", "com.seldevia.fc.client.DfUser",
          "com.seldevia.fc.common.IDfTime:", "value:", "com.seldevia.fc.common.DfException:", "void"),
          483);
      ajc$tjp_78 = factory.makeSJP("method-execution",
          factory.makeMethodSig("1", "getDeactivatedUtcTime", "com.seldevia.fc.client.DfUser", "", "",
          "com.seldevia.fc.common.DfException:", "com.seldevia.fc.common.IDfTime"), 488);
      ajc$tjp_79 = factory.makeSJP("method-execution",
          factory.makeMethodSig("1", "setDeactivatedUtcTime", "com.seldevia.fc.client.DfUser",
          "com.seldevia.fc.common.IDfTime:", "value:", "com.seldevia.fc.common.DfException:", "void"),
          493);
      ajc$tjp_8 = factory.makeSJP("method-execution",
          factory.makeMethodSig("1", "setUserAddress", "com.seldevia.fc.client.DfUser", "java.lang.String:",
          "value:", "com.seldevia.fc.common.DfException:", "void"), 102);
      ajc$tjp_80 = factory.makeSJP("method-execution",
          factory.makeMethodSig("1", "getDeactivatedIpAddr", "com.seldevia.fc.client.DfUser", "", "",
          "com.seldevia.fc.common.DfException:", "java.lang.String"), 498);
      ajc$tjp_81 = factory.makeSJP("method-execution",
          factory.makeMethodSig("1", "setDeactivatedIpAddr", "com.seldevia.fc.client.DfUser",
          "java.lang.String:", "value:", "com.seldevia.fc.common.DfException:", "void"), 503);
      ajc$tjp_82 = factory.makeSJP("method-execution",
          factory.makeMethodSig("1", "getRestrictedFolderIds", "com.seldevia.fc.client.DfUser", "int:",
          "index:", "com.seldevia.fc.common.DfException:", "com.seldevia.fc.common.IDfId"), 508);
      ajc$tjp_83 = factory.makeSJP("method-execution",
          factory.makeMethodSig("1", "setRestrictedFolderIds", "com.seldevia.fc.client.DfUser",
          "int:com.seldevia.fc.common.IDfId:", "index:value:", "com.seldevia.fc.common.DfException:",
          "void"), 513);
      ajc$tjp_84 = factory.makeSJP("method-execution",
          factory.makeMethodSig("1", "isSuperUser", "com.seldevia.fc.client.DfUser", "", "",
          "com.seldevia.fc.common.DfException:", "boolean"), 518);
      ajc$tjp_85 = factory.makeSJP("method-execution",
          factory.makeMethodSig("1", "isSystemAdmin", "com.seldevia.fc.client.DfUser", "", "",
          "com.seldevia.fc.common.DfException:", "boolean"), 523);
      ajc$tjp_86 = factory.makeSJP("method-execution",
          factory.makeMethodSig("1", "setDefaultACL", "com.seldevia.fc.client.DfUser", "java.lang.String:",
          "name:", "com.seldevia.fc.common.DfException:", "void"), 528);
      ajc$tjp_87 = factory.makeSJP("method-execution",
          factory.makeMethodSig("1", "setDefaultACLEx", "com.seldevia.fc.client.DfUser",
          "java.lang.String:java.lang.String:", "domainName:name:", "com.seldevia.fc.common.DfException:",
          "void"), 533);
      ajc$tjp_88 = factory.makeSJP("method-execution",
          factory.makeMethodSig("4", "doSetDefaultACL", "com.seldevia.fc.client.DfUser",
          "java.lang.String:[Ljava.lang.Object;:", "name:extendedArgs:",
          "com.seldevia.fc.common.DfException:", "void"), 539);
      ajc$tjp_89 = factory.makeSJP("method-execution",
          factory.makeMethodSig("2", "validateDomainName", "com.seldevia.fc.client.DfUser",
          "java.lang.String:", "domainName:", "com.seldevia.fc.common.DfException:", "void"), 557);
      ajc$tjp_9 = factory.makeSJP("method-execution",
          factory.makeMethodSig("1", "getUserGroupName", "com.seldevia.fc.client.DfUser", "", "",
          "com.seldevia.fc.common.DfException:", "java.lang.String"), 107);
      ajc$tjp_90 = factory.makeSJP("method-execution",
          factory.makeMethodSig("2", "isExistingAcl", "com.seldevia.fc.client.DfUser",
          "java.lang.String:java.lang.String:", "domainName:name:", "com.seldevia.fc.common.DfException:",
          "boolean"), 565);
      ajc$tjp_91 = factory.makeSJP("method-execution",
          factory.makeMethodSig("1", "getAliasSet", "com.seldevia.fc.client.DfUser", "", "",
          "com.seldevia.fc.common.DfException:", "java.lang.String"), 591);
      ajc$tjp_92 = factory.makeSJP("method-execution",
          factory.makeMethodSig("1", "setAliasSet", "com.seldevia.fc.client.DfUser", "java.lang.String:",
          "name:", "com.seldevia.fc.common.DfException:", "void"), 604);
      ajc$tjp_93 = factory.makeSJP("method-execution",
          factory.makeMethodSig("4", "doSetAliasSet", "com.seldevia.fc.client.DfUser",
          "java.lang.String:[Ljava.lang.Object;:", "name:extendedArgs:",
          "com.seldevia.fc.common.DfException:", "void"), 610);
      ajc$tjp_94 = factory.makeSJP("method-execution",
          factory.makeMethodSig("1", "setDefaultFolder", "com.seldevia.fc.client.DfUser",
          "java.lang.String:boolean:", "folderPath:isPrivate:", "com.seldevia.fc.common.DfException:",
          "void"), 624);
      ajc$tjp_95 = factory.makeSJP("method-execution",
          factory.makeMethodSig("4", "doSetDefaultFolder", "com.seldevia.fc.client.DfUser",
          "java.lang.String:boolean:[Ljava.lang.Object;:", "folderPath:isPrivate:extendedArgs:",
          "com.seldevia.fc.common.DfException:", "void"), 630);
      ajc$tjp_96 = factory.makeSJP("method-execution",
          factory.makeMethodSig("1", "changeHomeDocbase", "com.seldevia.fc.client.DfUser",
          "java.lang.String:boolean:", "homeDocbase:immediate:", "com.seldevia.fc.common.DfException:",
          "void"), 636);
      ajc$tjp_97 = factory.makeSJP("method-execution",
          factory.makeMethodSig("4", "doChangeHomeDocbase", "com.seldevia.fc.client.DfUser",
          "java.lang.String:boolean:[Ljava.lang.Object;:", "homeDocbase:immediate:extendedArgs:",
          "com.seldevia.fc.common.DfException:", "void"), 643);
      ajc$tjp_98 = factory.makeSJP("method-execution",
          factory.makeMethodSig("1", "renameUser", "com.seldevia.fc.client.DfUser",
          "java.lang.String:boolean:boolean:boolean:", "userName:immediate:unlockObjects:reportOnly:",
          "com.seldevia.fc.common.DfException:", "void"), 663);
      ajc$tjp_99 = factory.makeSJP("method-execution",
          factory.makeMethodSig("4", "doRenameUser", "com.seldevia.fc.client.DfUser",
          "java.lang.String:boolean:boolean:boolean:[Ljava.lang.Object;:",
          "userName:immediate:unlockObjects:reportOnly:extendedArgs:",
          "com.seldevia.fc.common.DfException:", "void"), 671);
      // Attribute handlers keyed by attribute name
      s_handlerMap = new HashMap<String, IDfAttributeHandler>();
      // A single instance serves all eight "_has_" privilege attributes below. Whatever it does
      // must therefore work out which privilege it was called for from its arguments, not from its
      // own fields.
      UserPrivilegeHandler userPrivHandler = new UserPrivilegeHandler(null);
      // Every handler is built with a null constructor argument, so none of them is bound to a
      // particular DfUser when it is created.
      s_handlerMap.put("_alias_set", new AliasSetHandler(null));
      s_handlerMap.put("user_password", new UserPasswordHandler(null));
      s_handlerMap.put("user_group_name", new UserGroupNameHandler(null));
      s_handlerMap.put("user_db_name", new UserDBNameHandler(null));
      s_handlerMap.put("home_docbase", new HomeDocbaseHandler(null));
      s_handlerMap.put("client_capability", new ClientCapabilityHandler(null));
      s_handlerMap.put("user_source", new UserSourceHandler(null));
      s_handlerMap.put("failed_auth_attempt", new FailedAuthAttemptHandler(null));
      s_handlerMap.put("default_folder", new DefaultFolderHandler(null));
      s_handlerMap.put("home_docbase", new HomeDocbaseHandler(null));
      s_handlerMap.put("user_state", new UserStateHandler(null));
      s_handlerMap.put("_has_create_type", userPrivHandler);
      s_handlerMap.put("_has_create_cabinet", userPrivHandler);
      s_handlerMap.put("_has_create_group", userPrivHandler);
      s_handlerMap.put("_has_sysadmin", userPrivHandler);
      s_handlerMap.put("_has_superuser", userPrivHandler);
      s_handlerMap.put("_has_config_audit", userPrivHandler);
      s_handlerMap.put("_has_purge_audit", userPrivHandler);
      s_handlerMap.put("_has_view_audit", userPrivHandler);
      // Privilege names mapped to their flag values
      s_privilegeNameValMap = new HashMap<String, PrivilegeValueHolder>();
      // Flags in the false set are distinct powers of two, so they can be OR-ed and tested
      // independently. For example, CREATE_TYPE | CREATE_CABINET | CREATE_GROUP = 1 + 2 + 4 = 7,
      // and all five flags together give 1 + 2 + 4 + 8 + 16 = 31.
      s_privilegeNameValMap.put("CREATE_TYPE", new PrivilegeValueHolder(false, 1, null));
      s_privilegeNameValMap.put("CREATE_CABINET", new PrivilegeValueHolder(false, 2, null));
      s_privilegeNameValMap.put("CREATE_GROUP", new PrivilegeValueHolder(false, 4, null));
      s_privilegeNameValMap.put("SYSADMIN", new PrivilegeValueHolder(false, 8, null));
      s_privilegeNameValMap.put("SUPERUSER", new PrivilegeValueHolder(false, 16, null));
      // The true set reuses the values 8 and 16 that SYSADMIN and SUPERUSER already hold in the
      // false set. A bare number therefore names a privilege only once the boolean is known.
      // Within this set, CONFIG_AUDIT | PURGE_AUDIT | VIEW_AUDIT = 8 + 16 + 32 = 56.
      s_privilegeNameValMap.put("CONFIG_AUDIT", new PrivilegeValueHolder(true, 8, null));
      s_privilegeNameValMap.put("PURGE_AUDIT", new PrivilegeValueHolder(true, 16, null));
      s_privilegeNameValMap.put("VIEW_AUDIT", new PrivilegeValueHolder(true, 32, null));
    } catch (Throwable e) {
      // Any failure in this block, including ClassNotFoundException from Class.forName or an error
      // building a handler, goes through rethrow$. An exception escaping a static initializer
      // leaves the class unusable: the first use fails with ExceptionInInitializerError and later
      // uses fail with NoClassDefFoundError.
      throw rethrow$(e);
    }
  }
}
