/*
 * Models a repository user record: getters and setters map onto named attributes, while
 * higher-level operations resolve names, run queries or issue admin commands before changing
 * attributes. The default ACL and alias set are checked for existence through qualification
 * queries on the object session, and renaming a saved user or moving its home docbase runs an
 * admin command instead of a local write. Some setters only record intent in instance fields that
 * doSave reads later, so they must be called before save. doSave notes which attributes changed,
 * saves normally or through the restricted-user path, then creates the default folder, unlocks
 * objects and writes federation log entries.
 */
package com.seldevia.fc.client;
import com.seldevia.fc.common.IDfTime;

import com.seldevia.fc.client.attributehandler.IDfAttributeHandler;
import com.seldevia.fc.client.distributed.replica.ReplicaClassInfo;
import com.seldevia.fc.client.impl.IUser;
import com.seldevia.fc.client.impl.objectmanager.IntrinsicObject;
import java.util.Map;
import java.util.HashMap;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.tracing.impl.aspects.BaseTracingAspect;
import com.seldevia.fc.tracing.impl.aspects.TracingAspect;
import org.aspectj.runtime.internal.Conversions;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.impl.util.StringUtil;
import com.seldevia.fc.commands.admin.DfAdminCommand;
import com.seldevia.fc.commands.admin.IDfJRChangeHomeDocbase;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.DfUtil;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;
import com.seldevia.fc.client.impl.ISysObject;
import com.seldevia.fc.client.impl.session.ISession;
import com.seldevia.fc.commands.admin.IDfJRRenameUser;
import com.seldevia.fc.common.admin.DfAdminUtils;
import com.seldevia.fc.common.admin.DfAdminException;
import java.util.ArrayList;
import java.util.List;

/**
 * Persistent user object. Behaviour for particular attributes is delegated to handlers looked up
 * by attribute name in s_handlerMap. Privilege names are turned into numeric flags through
 * s_privilegeNameValMap. Both tables are static and shared by every instance.
 * <p>
 * Typed accessors for attributes of a user object. Each one reads or writes a single named
 * attribute through the inherited getters and setters, wrapped in the same tracing sequence:
 * before advice, the attribute call, after-returning advice, and after-throwing advice on any
 * <p>
 * Persistent user object with helpers that resolve names (ACL, alias set, home docbase) before
 * setting the matching attributes.
 */
@IntrinsicObject
@ReplicaClassInfo(allowForwarding = false)
public class DfUser extends DfPersistentObject implements IUser {

   

    /**
     * Bit mask read by doSave after the save: 1 logs a client_capability change, 2 a
     * user_privileges change, 4 a user_state change and 8 a workflow_disabled change. Its default
     * of 0 writes none of these entries. setWriteFederationLogOption replaces the whole mask, so
     * options 5 logs capability and state changes only.
     */
    private int m_federationLogOption;

    /**
     * Stored by doSetDefaultFolder and passed to ensureDefaultFolderExists during doSave. It
     * matters only when that save creates the folder, because an existing folder is not made
     * private or public by it.
     */
    private boolean m_makeFolderPrivate;

    /**
     * Stored by doSetUserState. doSave calls unlockUserObjects only when this is true, user_state
     * was modified in that save, and the new state is not 0. Setting the state through
     * setUserState(int) alone leaves this flag at whatever it last held.
     */
    private boolean m_unlockObjects;
	/**
	 * Attribute names used by the typed accessors at the end of the class. Many methods above
	 * spell the same names as literals, so renaming an attribute means changing both the constant
	 * and every literal copy.
	 */
	private static final String USER_NAME = "user_name";
	private static final String USER_OS_NAME = "user_os_name";
	private static final String USER_ADDRESS = "user_address";
	private static final String USER_GROUP_NAME = "user_group_name";
	private static final String USER_PRIVILEGES = "user_privileges";
	private static final String OWNER_DEF_PERMIT = "owner_def_permit";
	private static final String WORLD_DEF_PERMIT = "world_def_permit";
	private static final String GROUP_DEF_PERMIT = "group_def_permit";
	private static final String DEFAULT_FOLDER = "default_folder";
	private static final String IS_GROUP = "r_is_group";
	private static final String USER_DB_NAME = "user_db_name";
	private static final String DESCRIPTION = "description";
	private static final String ACL_DOMAIN = "acl_domain";
	private static final String ACL_NAME = "acl_name";
	private static final String USER_OS_DOMAIN = "user_os_domain";
	private static final String HOME_DOCBASE = "home_docbase";
	private static final String USER_STATE = "user_state";
	private static final String CLIENT_CAPABILITY = "client_capability";
	private static final String GLOBALLY_MANAGED = "globally_managed";
	private static final String MODIFY_DATE = "r_modify_date";
	private static final String USER_DELEGATION = "user_delegation";
	private static final String WORKFLOW_DISABLED = "workflow_disabled";
	private static final String ALIAS_SET_ID = "alias_set_id";
	private static final String USER_SOURCE = "user_source";
	private static final String USER_LDAP_DN = "user_ldap_dn";
	private static final String USER_XPRIVILEGES = "user_xprivileges";
	private static final String HAS_EVENTS = "r_has_events";
	private static final String FAILED_AUTH_ATTEMPT = "failed_auth_attempt";
	private static final String USER_ADMIN = "user_admin";
	private static final String USER_GLOBAL_UNIQUE_ID = "user_global_unique_id";
	private static final String USER_LOGIN_NAME = "user_login_name";
	private static final String USER_LOGIN_DOMAIN = "user_login_domain";
	private static final String USER_INITIALS = "user_initials";
	private static final String USER_PASSWORD = "user_password";
	private static final String USER_WEB_PAGE = "user_web_page";
	private static final String FIRST_FAILED_AUTH_UTC_TIME = "first_failed_auth_utc_time";
	private static final String LAST_LOGIN_UTC_TIME = "last_login_utc_time";
	private static final String DEACTIVATED_UTC_TIME = "deactivated_utc_time";
	private static final String DEACTIVATED_IP_ADDR = "deactivated_ip_addr";
	private static final String RESTRICTED_FOLDER_IDS = "restricted_folder_ids";
	/**
	 * Owner name of the system ACL domain. doSetDefaultACL falls back to it for an empty domain,
	 * validateDomainName always accepts it, and isExistingAcl treats it like the docbase owner.
	 * Those methods use the literal "dm_dbo" rather than this constant.
	 */
	private static final String SYSTEM_ACL_DOMAIN = "dm_dbo";
	/**
	 * The five user_source values recognised by mapUserSourceStringToInt and produced by
	 * mapUserSourceIntToString, as codes 1 to 5 in this order. Comparison is exact and
	 * case-sensitive.
	 */
	private static final String LDAP = "LDAP";
	private static final String UNIX_ONLY = "unix only";
	private static final String DOMAIN_ONLY = "domain only";
	private static final String UNIX_FIRST = "unix first";
	private static final String DOMAIN_FIRST = "domain first";
	/**
	 * Action names passed to DfAdminUtils.writeFederationLog. changelocalattr is used by the four
	 * log*ChangeToFederation methods, defaultfolder by doSave, UserRename by doRenameUser (also as
	 * the job_name it searches for) and delete by doDestroy. Each call site repeats the string
	 * literally.
	 */
	private static final String FEDLOG_CHANGE_LOCAL_ATTR = "changelocalattr";
	private static final String FEDLOG_DEFAULT_FOLDER = "defaultfolder";
	private static final String FEDLOG_USER_RENAME = "UserRename";
	private static final String FEDLOG_DELETE = "delete";
	/**
	 * Pseudo-attribute names that s_handlerMap routes to the one shared UserPrivilegeHandler. Each
	 * matches a key of the privilege table once the "_has_" prefix is dropped and the rest is
	 * upper-cased, for example "_has_view_audit" and "VIEW_AUDIT".
	 */
	private static final String CREATE_TYPE = "_has_create_type";
	private static final String CREATE_CABINET = "_has_create_cabinet";
	private static final String CREATE_GROUP = "_has_create_group";
	private static final String SYSADMIN = "_has_sysadmin";
	private static final String SUPERUSER = "_has_superuser";
	private static final String CONFIG_AUDIT = "_has_config_audit";
	private static final String PURGE_AUDIT = "_has_purge_audit";
	private static final String VIEW_AUDIT = "_has_view_audit";

  /**
   * Keys are real attribute names plus the "_alias_set" and "_has_..." pseudo-names. The map is
   * filled once in the static initializer.
   */
  private static Map<String, IDfAttributeHandler> s_handlerMap;
	/**
	 * Also static and shared across all instances. Keyed by String, so a duplicate key replaces
	 * the earlier value.
	 * Keyed by upper-case privilege names and looked up case-sensitively, so "SYSADMIN" is found but
	 * "sysadmin" is not. Each value pairs a flag bit with a boolean that picks which of two flag
	 * sets the bit belongs to.
	 */
	private static Map<String, DfUser.PrivilegeValueHolder> s_privilegeNameValMap;
  /**
   * Each field holds the description of one traced method, with its join-point kind and signature.
   * It is built once in the static initializer and handed to Factory.makeJP on every traced call.
   * The traced accessors below use ajc$tjp_14 through ajc$tjp_28.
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
  // Static join points passed to the tracing aspect by the accessors below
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
  private static final JoinPoint.StaticPart ajc$tjp_71;
  private static final JoinPoint.StaticPart ajc$tjp_72;
  private static final JoinPoint.StaticPart ajc$tjp_73;
  private static final JoinPoint.StaticPart ajc$tjp_74;
  private static final JoinPoint.StaticPart ajc$tjp_75;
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

  static {
    // Everything in the initializer runs inside one try, so any failure, including a
    // ClassNotFoundException from Class.forName, leaves unchanged through rethrow$. Anything other
    // than an Error that escapes a static initializer is wrapped by the JVM in
    // ExceptionInInitializerError, and the class then cannot be used.
    try {
      // The factory is bound to the file name and to this class, so every static part it makes
      // reports DfUser as its declaring source. Class.forName on the class being initialised
      // resolves to the class that is already loading.
      Factory factory = new Factory("DfUser.java", Class.forName("com.seldevia.fc.client.DfUser"));
      // Each static part pairs a join-point kind with a signature given as strings: modifiers,
      // name, declaring type, parameter types, parameter names, declared exceptions and return
      // type. Each list entry ends with a colon, so "int:boolean:" together with
      // "userState:unlockObjects:" describes two parameters, and "" describes none.
      ajc$tjp_0 = factory.makeSJP("method-execution",
          factory.makeMethodSig("4", "init", "com.seldevia.fc.client.DfUser", "", "",
          "com.seldevia.fc.common.DfException:", "void"), 42);
      ajc$tjp_1 = factory.makeSJP("method-execution",
          factory.makeMethodSig("4", "onDataRefresh", "com.seldevia.fc.client.DfUser", "", "",
          "com.seldevia.fc.common.DfException:", "void"), 54);
      // Assignments follow the textual order of the field names (1, 10, 100, 101 and so on) rather
      // than numeric order. This does no harm, because every field is assigned before the
      // initializer ends and nothing in it reads them earlier.
      ajc$tjp_10 = factory.makeSJP("method-execution",
          factory.makeMethodSig("1", "setUserGroupName", "com.seldevia.fc.client.DfUser",
          "java.lang.String:", "value:", "com.seldevia.fc.common.DfException:", "void"), 112);
      ajc$tjp_100 = factory.makeSJP("method-execution",
          factory.makeMethodSig("1", "setUserOSName", "com.seldevia.fc.client.DfUser",
          "java.lang.String:java.lang.String:", "userOSName:domainName:",
          "com.seldevia.fc.common.DfException:", "void"), 713);
      // setUserState has two static parts: this one for the two-argument overload and ajc$tjp_35
      // for setUserState(int). The parameter lists, not the names, keep the overloads apart.
      // setUserOSName (ajc$tjp_6 and ajc$tjp_100) and setDefaultFolder (ajc$tjp_20 and ajc$tjp_94)
      // are split the same way.
      ajc$tjp_101 = factory.makeSJP("method-execution",
          factory.makeMethodSig("1", "setUserState", "com.seldevia.fc.client.DfUser", "int:boolean:",
          "userState:unlockObjects:", "com.seldevia.fc.common.DfException:", "void"), 719);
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
      // Unlike the method-execution entries, this describes object initialization of the
      // no-argument constructor. It is built with makeConstructorSig, which takes no method name
      // or return type.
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
      // One instance serves all eight "_has_..." keys below, so any state it keeps is shared by
      // those pseudo-attributes and by every DfUser.
      UserPrivilegeHandler userPrivHandler = new UserPrivilegeHandler();
      s_handlerMap.put("_alias_set", new AliasSetHandler());
      s_handlerMap.put("user_password", new UserPasswordHandler());
      s_handlerMap.put("user_group_name", new UserGroupNameHandler());
      s_handlerMap.put("user_db_name", new UserDBNameHandler());
      s_handlerMap.put("home_docbase", new HomeDocbaseHandler());
      s_handlerMap.put("client_capability", new ClientCapabilityHandler());
      s_handlerMap.put("user_source", new UserSourceHandler());
      s_handlerMap.put("failed_auth_attempt", new FailedAuthAttemptHandler());
      s_handlerMap.put("default_folder", new DefaultFolderHandler());
      s_handlerMap.put("home_docbase", new HomeDocbaseHandler());
      s_handlerMap.put("user_state", new UserStateHandler());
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
      // Base privileges, tested against user_privileges. The values 1, 2, 4, 8 and 16 are distinct
      // single bits, so a stored value of 24 means SYSADMIN (8) plus SUPERUSER (16) and nothing
      // else from this group.
      s_privilegeNameValMap.put("CREATE_TYPE", new PrivilegeValueHolder(false, 1));
      s_privilegeNameValMap.put("CREATE_CABINET", new PrivilegeValueHolder(false, 2));
      s_privilegeNameValMap.put("CREATE_GROUP", new PrivilegeValueHolder(false, 4));
      s_privilegeNameValMap.put("SYSADMIN", new PrivilegeValueHolder(false, 8));
      s_privilegeNameValMap.put("SUPERUSER", new PrivilegeValueHolder(false, 16));
      // Extended privileges, tested against user_xprivileges. Their bits may repeat base values
      // (CONFIG_AUDIT and SYSADMIN both use 8) because the boolean selects a different attribute.
      // With user_xprivileges 40, CONFIG_AUDIT (8) and VIEW_AUDIT (32) are held and PURGE_AUDIT
      // (16) is not.
      s_privilegeNameValMap.put("CONFIG_AUDIT", new PrivilegeValueHolder(true, 8));
      s_privilegeNameValMap.put("PURGE_AUDIT", new PrivilegeValueHolder(true, 16));
      s_privilegeNameValMap.put("VIEW_AUDIT", new PrivilegeValueHolder(true, 32));
    } catch (Throwable e) {
      // rethrow$ throws e as it is. The throw keyword in front only lets this statement end the
      // catch block.
      throw rethrow$(e);
    }
  }

  /**
   * The advice guard is checked again at each of the three advice points. The join point is made
   * lazily, at most once per call, by whichever advice runs first. With tracing off no join point
   * is built and the call reduces to setInt. The int argument is boxed with Conversions.intObject
   * only for the join point.
   */
  public void setOwnerDefPermit(int perm) throws DfException {
    JoinPoint localJoinPoint = null;
    try {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect localTracingAspect = TracingAspect.aspectOf();
        if (localJoinPoint == null) {
          localJoinPoint = Factory.makeJP(ajc$tjp_14, this, this, Conversions.intObject(perm));
        }
        localTracingAspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(localJoinPoint);
      }
      // Writes owner_def_permit. The value is passed through with no range check here.
      setInt("owner_def_permit", perm);
      // A void method has no result, so after-returning advice receives null as the returned
      // value.
      Object localObject = null;
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect localTracingAspect = TracingAspect.aspectOf();
        if (localJoinPoint == null) {
          localJoinPoint = Factory.makeJP(ajc$tjp_14, this, this, Conversions.intObject(perm));
        }
        localTracingAspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(localObject, localJoinPoint);
      }
    }
    catch(Throwable localThrowable) {
      // The try covers the before advice as well as the attribute write. An exception thrown by
      // the tracing aspect itself therefore also reaches after-throwing advice and is rethrown.
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect localTracingAspect = TracingAspect.aspectOf();
        if (localJoinPoint == null) {
          localJoinPoint = Factory.makeJP(ajc$tjp_14, this, this, Conversions.intObject(perm));
        }
        localTracingAspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(localThrowable, localJoinPoint);
      }
      // The same throwable object is rethrown, so callers see the original exception type and
      // stack trace, not a wrapper.
      throw localThrowable;
    }
  }

  /**
   * Same traced shape as setOwnerDefPermit, except that the join point carries no arguments and
   * after-returning advice receives the boxed int result.
   */
  public int getWorldDefPermit() throws DfException {
    JoinPoint localJoinPoint = null;
    try {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect localTracingAspect = TracingAspect.aspectOf();
        if (localJoinPoint == null) {
          localJoinPoint = Factory.makeJP(ajc$tjp_15, this, this);
        }
        localTracingAspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(localJoinPoint);
      }
      // The zero is overwritten by getInt before any use. If getInt throws, the catch path runs
      // and no value is returned.
      int perm = 0;
      perm = getInt("world_def_permit");
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect localTracingAspect = TracingAspect.aspectOf();
        // Boxing happens inside the guard, so untraced calls allocate no Integer for the result.
        Object localObject = Conversions.intObject(perm);
        if (localJoinPoint == null) {
          localJoinPoint = Factory.makeJP(ajc$tjp_15, this, this);
        }
        localTracingAspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(localObject, localJoinPoint);
      }
      return perm;
    }
    catch(Throwable localThrowable) {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect localTracingAspect = TracingAspect.aspectOf();
        if (localJoinPoint == null) {
          localJoinPoint = Factory.makeJP(ajc$tjp_15, this, this);
        }
        localTracingAspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(localThrowable, localJoinPoint);
      }
      throw localThrowable;
    }
  }

  /**
   * Writes world_def_permit through the same traced sequence as setOwnerDefPermit, with join
   * points built from ajc$tjp_16.
   */
  public void setWorldDefPermit(int perm) throws DfException {
    JoinPoint localJoinPoint = null;
    try {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect localTracingAspect = TracingAspect.aspectOf();
        if (localJoinPoint == null) {
          localJoinPoint = Factory.makeJP(ajc$tjp_16, this, this, Conversions.intObject(perm));
        }
        localTracingAspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(localJoinPoint);
      }
      setInt("world_def_permit", perm);
      Object localObject = null;
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect localTracingAspect = TracingAspect.aspectOf();
        if (localJoinPoint == null) {
          localJoinPoint = Factory.makeJP(ajc$tjp_16, this, this, Conversions.intObject(perm));
        }
        localTracingAspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(localObject, localJoinPoint);
      }
    }
    catch(Throwable localThrowable) {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect localTracingAspect = TracingAspect.aspectOf();
        if (localJoinPoint == null) {
          localJoinPoint = Factory.makeJP(ajc$tjp_16, this, this, Conversions.intObject(perm));
        }
        localTracingAspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(localThrowable, localJoinPoint);
      }
      throw localThrowable;
    }
  }

  /**
   * Reads group_def_permit. The result is boxed for after-returning advice only when tracing is
   * on.
   */
  public int getGroupDefPermit() throws DfException {
    JoinPoint localJoinPoint = null;
    try {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect localTracingAspect = TracingAspect.aspectOf();
        if (localJoinPoint == null) {
          localJoinPoint = Factory.makeJP(ajc$tjp_17, this, this);
        }
        localTracingAspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(localJoinPoint);
      }
      int perm = 0;
      perm = getInt("group_def_permit");
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect localTracingAspect = TracingAspect.aspectOf();
        Object localObject = Conversions.intObject(perm);
        if (localJoinPoint == null) {
          localJoinPoint = Factory.makeJP(ajc$tjp_17, this, this);
        }
        localTracingAspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(localObject, localJoinPoint);
      }
      return perm;
    }
    catch(Throwable localThrowable) {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect localTracingAspect = TracingAspect.aspectOf();
        if (localJoinPoint == null) {
          localJoinPoint = Factory.makeJP(ajc$tjp_17, this, this);
        }
        localTracingAspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(localThrowable, localJoinPoint);
      }
      throw localThrowable;
    }
  }

  /**
   * Writes group_def_permit. Before advice sees the argument as a boxed Integer, while setInt
   * receives the primitive.
   */
  public void setGroupDefPermit(int perm) throws DfException {
    JoinPoint localJoinPoint = null;
    try {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect localTracingAspect = TracingAspect.aspectOf();
        if (localJoinPoint == null) {
          localJoinPoint = Factory.makeJP(ajc$tjp_18, this, this, Conversions.intObject(perm));
        }
        localTracingAspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(localJoinPoint);
      }
      setInt("group_def_permit", perm);
      Object localObject = null;
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect localTracingAspect = TracingAspect.aspectOf();
        if (localJoinPoint == null) {
          localJoinPoint = Factory.makeJP(ajc$tjp_18, this, this, Conversions.intObject(perm));
        }
        localTracingAspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(localObject, localJoinPoint);
      }
    }
    catch(Throwable localThrowable) {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect localTracingAspect = TracingAspect.aspectOf();
        if (localJoinPoint == null) {
          localJoinPoint = Factory.makeJP(ajc$tjp_18, this, this, Conversions.intObject(perm));
        }
        localTracingAspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(localThrowable, localJoinPoint);
      }
      throw localThrowable;
    }
  }

  /**
   * Reads default_folder as a String. Unlike the int getters, the result needs no boxing and goes
   * straight to after-returning advice. ensureDefaultFolderExists reads this value to find or
   * create the folder.
   */
  public String getDefaultFolder() throws DfException {
    JoinPoint localJoinPoint = null;
    try {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect localTracingAspect = TracingAspect.aspectOf();
        if (localJoinPoint == null) {
          localJoinPoint = Factory.makeJP(ajc$tjp_19, this, this);
        }
        localTracingAspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(localJoinPoint);
      }
      String str = getString("default_folder");
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect localTracingAspect = TracingAspect.aspectOf();
        if (localJoinPoint == null) {
          localJoinPoint = Factory.makeJP(ajc$tjp_19, this, this);
        }
        localTracingAspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(str, localJoinPoint);
      }
      return str;
    }
    catch(Throwable localThrowable) {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect localTracingAspect = TracingAspect.aspectOf();
        if (localJoinPoint == null) {
          localJoinPoint = Factory.makeJP(ajc$tjp_19, this, this);
        }
        localTracingAspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(localThrowable, localJoinPoint);
      }
      throw localThrowable;
    }
  }

  /**
   * Only writes the attribute; no folder is created or checked here. doSave later calls
   * ensureDefaultFolderExists when default_folder was modified, and doSetDefaultFolder calls this
   * method before it stores the private flag.
   */
  public void setDefaultFolder(String folder) throws DfException {
    JoinPoint localJoinPoint = null;
    try {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect localTracingAspect = TracingAspect.aspectOf();
        if (localJoinPoint == null) {
          localJoinPoint = Factory.makeJP(ajc$tjp_20, this, this, folder);
        }
        localTracingAspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(localJoinPoint);
      }
      setString("default_folder", folder);
      Object localObject = null;
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect localTracingAspect = TracingAspect.aspectOf();
        if (localJoinPoint == null) {
          localJoinPoint = Factory.makeJP(ajc$tjp_20, this, this, folder);
        }
        localTracingAspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(localObject, localJoinPoint);
      }
    }
    catch(Throwable localThrowable) {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect localTracingAspect = TracingAspect.aspectOf();
        if (localJoinPoint == null) {
          localJoinPoint = Factory.makeJP(ajc$tjp_20, this, this, folder);
        }
        localTracingAspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(localThrowable, localJoinPoint);
      }
      throw localThrowable;
    }
  }

  /**
   * Reads r_is_group. The boolean result is boxed with Conversions.booleanObject, and only when
   * after-returning advice runs.
   */
  public boolean isGroup() throws DfException {
    JoinPoint localJoinPoint = null;
    try {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect localTracingAspect = TracingAspect.aspectOf();
        if (localJoinPoint == null) {
          localJoinPoint = Factory.makeJP(ajc$tjp_21, this, this);
        }
        localTracingAspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(localJoinPoint);
      }
      boolean bool = false;
      bool = getBoolean("r_is_group");
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect localTracingAspect = TracingAspect.aspectOf();
        Object localObject = Conversions.booleanObject(bool);
        if (localJoinPoint == null) {
          localJoinPoint = Factory.makeJP(ajc$tjp_21, this, this);
        }
        localTracingAspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(localObject, localJoinPoint);
      }
      return bool;
    }
    catch(Throwable localThrowable) {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect localTracingAspect = TracingAspect.aspectOf();
        if (localJoinPoint == null) {
          localJoinPoint = Factory.makeJP(ajc$tjp_21, this, this);
        }
        localTracingAspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(localThrowable, localJoinPoint);
      }
      throw localThrowable;
    }
  }

  /**
   * Reads user_db_name with join points from ajc$tjp_22, returning the getString result without
   * conversion.
   */
  public String getUserDBName() throws DfException {
    JoinPoint localJoinPoint = null;
    try {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect localTracingAspect = TracingAspect.aspectOf();
        if (localJoinPoint == null) {
          localJoinPoint = Factory.makeJP(ajc$tjp_22, this, this);
        }
        localTracingAspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(localJoinPoint);
      }
      String str = getString("user_db_name");
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect localTracingAspect = TracingAspect.aspectOf();
        if (localJoinPoint == null) {
          localJoinPoint = Factory.makeJP(ajc$tjp_22, this, this);
        }
        localTracingAspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(str, localJoinPoint);
      }
      return str;
    }
    catch(Throwable localThrowable) {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect localTracingAspect = TracingAspect.aspectOf();
        if (localJoinPoint == null) {
          localJoinPoint = Factory.makeJP(ajc$tjp_22, this, this);
        }
        localTracingAspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(localThrowable, localJoinPoint);
      }
      throw localThrowable;
    }
  }

  /**
   * Writes user_db_name. The String argument goes into the join point as it is, with no boxing.
   */
  public void setUserDBName(String dbName) throws DfException {
    JoinPoint localJoinPoint = null;
    try {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect localTracingAspect = TracingAspect.aspectOf();
        if (localJoinPoint == null) {
          localJoinPoint = Factory.makeJP(ajc$tjp_23, this, this, dbName);
        }
        localTracingAspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(localJoinPoint);
      }
      setString("user_db_name", dbName);
      Object localObject = null;
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect localTracingAspect = TracingAspect.aspectOf();
        if (localJoinPoint == null) {
          localJoinPoint = Factory.makeJP(ajc$tjp_23, this, this, dbName);
        }
        localTracingAspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(localObject, localJoinPoint);
      }
    }
    catch(Throwable localThrowable) {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect localTracingAspect = TracingAspect.aspectOf();
        if (localJoinPoint == null) {
          localJoinPoint = Factory.makeJP(ajc$tjp_23, this, this, dbName);
        }
        localTracingAspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(localThrowable, localJoinPoint);
      }
      throw localThrowable;
    }
  }

  /**
   * Reads description, with join points from ajc$tjp_24.
   */
  public String getDescription() throws DfException {
    JoinPoint localJoinPoint = null;
    try {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect localTracingAspect = TracingAspect.aspectOf();
        if (localJoinPoint == null) {
          localJoinPoint = Factory.makeJP(ajc$tjp_24, this, this);
        }
        localTracingAspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(localJoinPoint);
      }
      String str = getString("description");
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect localTracingAspect = TracingAspect.aspectOf();
        if (localJoinPoint == null) {
          localJoinPoint = Factory.makeJP(ajc$tjp_24, this, this);
        }
        localTracingAspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(str, localJoinPoint);
      }
      return str;
    }
    catch(Throwable localThrowable) {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect localTracingAspect = TracingAspect.aspectOf();
        if (localJoinPoint == null) {
          localJoinPoint = Factory.makeJP(ajc$tjp_24, this, this);
        }
        localTracingAspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(localThrowable, localJoinPoint);
      }
      throw localThrowable;
    }
  }

  /**
   * Writes description through the traced setter sequence, with join points from ajc$tjp_25.
   */
  public void setDescription(String desc) throws DfException {
    JoinPoint localJoinPoint = null;
    try {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect localTracingAspect = TracingAspect.aspectOf();
        if (localJoinPoint == null) {
          localJoinPoint = Factory.makeJP(ajc$tjp_25, this, this, desc);
        }
        localTracingAspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(localJoinPoint);
      }
      setString("description", desc);
      Object localObject = null;
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect localTracingAspect = TracingAspect.aspectOf();
        if (localJoinPoint == null) {
          localJoinPoint = Factory.makeJP(ajc$tjp_25, this, this, desc);
        }
        localTracingAspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(localObject, localJoinPoint);
      }
    }
    catch(Throwable localThrowable) {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect localTracingAspect = TracingAspect.aspectOf();
        if (localJoinPoint == null) {
          localJoinPoint = Factory.makeJP(ajc$tjp_25, this, this, desc);
        }
        localTracingAspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(localThrowable, localJoinPoint);
      }
      throw localThrowable;
    }
  }

  /**
   * Reads acl_domain. ensureDefaultFolderExists copies this, together with acl_name, onto a newly
   * created default folder.
   */
  public String getACLDomain() throws DfException {
    JoinPoint localJoinPoint = null;
    try {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect localTracingAspect = TracingAspect.aspectOf();
        if (localJoinPoint == null) {
          localJoinPoint = Factory.makeJP(ajc$tjp_26, this, this);
        }
        localTracingAspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(localJoinPoint);
      }
      String str = getString("acl_domain");
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect localTracingAspect = TracingAspect.aspectOf();
        if (localJoinPoint == null) {
          localJoinPoint = Factory.makeJP(ajc$tjp_26, this, this);
        }
        localTracingAspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(str, localJoinPoint);
      }
      return str;
    }
    catch(Throwable localThrowable) {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect localTracingAspect = TracingAspect.aspectOf();
        if (localJoinPoint == null) {
          localJoinPoint = Factory.makeJP(ajc$tjp_26, this, this);
        }
        localTracingAspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(localThrowable, localJoinPoint);
      }
      throw localThrowable;
    }
  }

  /**
   * Writes acl_domain with no validation. doSetDefaultACL calls it only after validateDomainName
   * and isExistingAcl have passed and after setACLName.
   */
  public void setACLDomain(String domain) throws DfException {
    JoinPoint localJoinPoint = null;
    try {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect localTracingAspect = TracingAspect.aspectOf();
        if (localJoinPoint == null) {
          localJoinPoint = Factory.makeJP(ajc$tjp_27, this, this, domain);
        }
        localTracingAspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(localJoinPoint);
      }
      setString("acl_domain", domain);
      Object localObject = null;
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect localTracingAspect = TracingAspect.aspectOf();
        if (localJoinPoint == null) {
          localJoinPoint = Factory.makeJP(ajc$tjp_27, this, this, domain);
        }
        localTracingAspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(localObject, localJoinPoint);
      }
    }
    catch(Throwable localThrowable) {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect localTracingAspect = TracingAspect.aspectOf();
        if (localJoinPoint == null) {
          localJoinPoint = Factory.makeJP(ajc$tjp_27, this, this, domain);
        }
        localTracingAspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(localThrowable, localJoinPoint);
      }
      throw localThrowable;
    }
  }

  /**
   * Reads acl_name. ensureDefaultFolderExists uses it to give a new default folder the user's
   * default ACL name.
   */
  public String getACLName() throws DfException {
    JoinPoint localJoinPoint = null;
    try {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect localTracingAspect = TracingAspect.aspectOf();
        if (localJoinPoint == null) {
          localJoinPoint = Factory.makeJP(ajc$tjp_28, this, this);
        }
        localTracingAspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(localJoinPoint);
      }
      String str = getString("acl_name");
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect localTracingAspect = TracingAspect.aspectOf();
        if (localJoinPoint == null) {
          localJoinPoint = Factory.makeJP(ajc$tjp_28, this, this);
        }
        localTracingAspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(str, localJoinPoint);
      }
      return str;
    }
    catch(Throwable localThrowable) {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect localTracingAspect = TracingAspect.aspectOf();
        if (localJoinPoint == null) {
          localJoinPoint = Factory.makeJP(ajc$tjp_28, this, this);
        }
        localTracingAspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(localThrowable, localJoinPoint);
      }
      throw localThrowable;
    }
  }
    /**    
     * Sets the user's workflow_disabled flag.
     * @param value  the value to which the workflow-disabled flag is set
     * @exception DfException is thrown for all errors.
     */    
    public void setWorkflowDisabled(boolean value)
        throws DfException
    {
        // Goes straight to setBoolean with no tracing advice. doSave checks isModified on
        // workflow_disabled, so this write can lead to a federation log entry when bit 8 of the
        // option mask is set.
        setBoolean("workflow_disabled", value);
    }

    /**    
     * Extracts the alias_set_id from the user object.
     * @return The extracted value.
     * @exception DfException is thrown for all errors.
     */    
    public IDfId getAliasSetId()
        throws DfException
    {
        // The stored id may be a null id. getAliasSet checks isNull before querying, and
        // doSetAliasSet stores DF_NULLID to clear the assignment.
        return getId("alias_set_id");
    }

    /**    
     * Sets the alias_set_id attribute of the user object.
     * @param value            the id of the new alias set
     * @exception DfException is thrown for all errors.
     */    
    public void setAliasSetId(IDfId value)
        throws DfException
    {
        // Stores any id without checking that an alias set exists; doSetAliasSet does that lookup
        // before calling this.
        setId("alias_set_id", value);
    }

    /**    
     * Extracts the user_source from the user object.
     * @return The extracted value.
     * @exception DfException is thrown for all errors.
     */    
    public String getUserSourceAsString()
        throws DfException
    {
        // Returns the raw stored text, while getUserSource turns the same attribute into a numeric
        // code.
        return getString("user_source");
    }

    /**    
     * Sets the user_source of the user object.
     * @param userSource       the new user source
     * @exception DfException is thrown for all errors.
     */    
    public void setUserSourceAsString(String userSource)
        throws DfException
    {
        // Stores the text unchanged. A value that is none of the five constants later reads back
        // through getUserSource as the unknown code.
        setString("user_source", userSource);
    }

    /**    
     * Extracts the user_source from the user object.
     * @return The extracted value.
     * @exception DfException is thrown for all errors.
     */    
    public int getUserSource()
        throws DfException
    {
        // Example: a stored "unix first" gives 4, an empty or missing value gives 0, and "Unix
        // First" gives -1 because matching is exact.
        String source = getString("user_source");
        int signedInt = mapUserSourceStringToInt(source);
        return signedInt;
    }

    // Maps a user_source value to its numeric code; -1 for an unknown value.
    private int mapUserSourceStringToInt(String value)
    {
        int result;
        // Empty and null are handled first, so the equals calls below are never made on null.
        if(StringUtil.isEmptyOrNull(value))
            result = 0;
        else
        if(value.equals("LDAP"))
            result = 1;
        else
        if(value.equals("unix only"))
            result = 2;
        else
        if(value.equals("domain only"))
            result = 3;
        else
        if(value.equals("unix first"))
            result = 4;
        else
        if(value.equals("domain first"))
            result = 5;
        else
            result = -1;
        return result;
    }

    /**    
     * Sets the user_source attribute of the user object.
     * @param value            the value to which the user source attribute is set
     * @exception DfException is thrown for all errors.
     */    
    public void setUserSource(int value)
        throws DfException
    {
        // The code is converted before anything is written, so an invalid code throws and leaves
        // the attribute untouched. Code 0 writes null, which maps back to 0 if it reads back empty
        // or null. Example: setUserSource(1) stores "LDAP", and getUserSource then returns 1.
        String source = mapUserSourceIntToString(value);
        setString("user_source", source);
    }

    // Maps a numeric user source code back to its user_source value.
    private String mapUserSourceIntToString(int value)
    {
        String source;
        // Inverse of mapUserSourceStringToInt for codes 0 to 5. The two tables agree entry for
        // entry, so a round trip keeps the code.
        switch(value)
        {
        case 0:
            source = null;
            break;

        case 1:
            source = "LDAP";
            break;

        case 2:
            source = "unix only";
            break;

        case 3:
            source = "domain only";
            break;

        case 4:
            source = "unix first";
            break;

        case 5:
            source = "domain first";
            break;

        // The string-to-int direction returns -1 for an unknown value, but here an unknown code is
        // rejected with an unchecked IllegalArgumentException, which is not a DfException.
        default:
            throw new IllegalArgumentException("invalid user source");
        }
        return source;
    }

    /**    
     * Extracts the user_ldap_dn from the user object.
     * @return The extracted value.
     * @exception DfException is thrown for all errors.
     */    
    public String getUserDistinguishedLDAPName()
        throws DfException
    {
        return getString("user_ldap_dn");
    }

    /**    
     * Sets the user_ldap_dn attribute of the user object.
     * @param value the new LDAP name
     * @exception DfException is thrown for all errors.
     */    
    public void setUserDistinguishedLDAPName(String value)
        throws DfException
    {
        setString("user_ldap_dn", value);
    }

    /**    
     * Extracts the user_xprivileges from the user object.
     * @return The extracted value.
     * @exception DfException is thrown for all errors.
     */    
    public int getUserXPrivileges()
        throws DfException
    {
        // hasPrivilege reads this for the three extended audit privileges.
        return getInt("user_xprivileges");
    }

    /**    
     * Sets the user_xprivileges attribute of the user object.
     * @param value            the new extended privilege
     * @exception DfException is thrown for all errors.
     */    
    public void setUserXPrivileges(int value)
        throws DfException
    {
        // Replaces all extended bits at once. To add one privilege, OR its bit into the current
        // value, for example 8 | 32 = 40 for CONFIG_AUDIT plus VIEW_AUDIT.
        setInt("user_xprivileges", value);
    }

    /**    
     * Extracts the r_has_events from the user object.
     * @return The extracted value.
     * @exception DfException is thrown for all errors.
     */    
    public boolean hasEvents()
        throws DfException
    {
        return getBoolean("r_has_events");
    }

    /**
     * Expects objects[0] to hold the domain as a String; an empty array or another type fails with
     * an unchecked exception before any check. The steps run in order: default domain, domain
     * validation, name presence, existence query, then the two writes. A failure in the checks
     * therefore leaves both attributes unchanged.
     */
    @Visibility(visibility = VisibilityType.PUBLIC)
    protected void doSetDefaultACL(String acl, Object[] objects) throws DfException
    {
        // emptyToNull folds "" into null so that both fall back to the system domain; for example,
        // objects {""} gives "dm_dbo".
        String domain = StringUtil.emptyToNull((String)objects[0]);
        if (domain == null)
        {
            domain = "dm_dbo";
        }

        validateDomainName(domain);
        if (StringUtil.isEmptyOrNull(acl))
        {
            throw new IllegalArgumentException("no acl name specified");
        }
        // The existence query runs only after validation, so a rejected domain never reaches the
        // repository lookup.
        if (!isExistingAcl(domain, acl))
        {
            throw DfUserException.newCantAccessDefaultAcl(domain, acl);
        }
        // The name is written before the domain, so if setACLDomain throws, acl_name has already
        // changed.
        setACLName(acl);
        setACLDomain(domain);
    }

    /**
     * Accepts exactly three domains: the system domain, the docbase owner's name and this user's
     * own name, compared case-sensitively with equals. For a user u1 in a docbase owned by own1,
     * "u1" and "own1" pass while "u2" throws.
     */
    private void validateDomainName(String domainName) throws DfException
    {
        // The tests short-circuit, so the session owner name and the user name are read only when
        // the earlier test fails.
        if (!"dm_dbo".equals(domainName) &&
            !getObjectSession().getDocbaseOwnerName().equals(domainName)
            && !getUserName().equals(domainName))
        {
            throw DfUserException.newInvalidDefaultAclDomainName(domainName);
        }
    }

    private boolean isExistingAcl(String domainName, String aclName) throws DfException
    {
        // Builds a qualification for dm_acl objects named aclName, passing every quoted value
        // through DfUtil.escapeQuotedString. For an empty domain, dm_dbo, or one equal to
        // escDbOwner, ACLs owned by dm_dbo or by the docbase owner qualify. Otherwise the owner
        // must equal this user's name, and domainName itself is not put into the query.
        String escDbOwner = DfUtil.escapeQuotedString(getObjectSession().getDocbaseOwnerName());
        StringBuffer queryStr = new StringBuffer();
        queryStr.append("dm_acl where object_name='");
        queryStr.append(DfUtil.escapeQuotedString(aclName));
        queryStr.append("' and ");
        if (StringUtil.isEmptyOrNull(domainName) ||
            domainName.equals("dm_dbo") ||
            domainName.equals(escDbOwner))
        {
            queryStr.append("(owner_name='");
            queryStr.append(DfUtil.escapeQuotedString("dm_dbo"));
            queryStr.append("' or owner_name='");
            queryStr.append(DfUtil.escapeQuotedString(getObjectSession().getDocbaseOwnerName()));
            queryStr.append("')");
        }
        else
        {
            queryStr.append("owner_name='");
            queryStr.append(DfUtil.escapeQuotedString(getUserName()));
            queryStr.append("'");
        }

        // A non-null id means a matching ACL exists.
        IDfId aclId = getObjectSession().getIdByQualification(queryStr.toString());
        return !aclId.isNull();
    }

    /**
     * Returns "" when no alias set is assigned. When an id is stored but no dm_alias_set object
     * matches it, it throws instead, so callers can tell no assignment from a missing alias set.
     */
    public String getAliasSet() throws DfException
    {
        IDfId aliasSetId = getAliasSetId();
        String aliasSetName = "";
        if (!aliasSetId.isNull())
        {
            // The id is embedded in the qualification through its string form.
            String query = "dm_alias_set where r_object_id = '"+aliasSetId+"'";
            IDfAliasSet aliasSet = (IDfAliasSet)getObjectSession().getObjectByQualification(query);
            if (aliasSet == null)
            {
                throw DfUserAliasSetNotFoundException.newUserAliasSetNotFound(getObjectId(), aliasSetId);
            }
            aliasSetName = aliasSet.getObjectName();
        }
        return aliasSetName;
    }

    /**
     * NO_ARGS fills the extended-argument slot, which doSetAliasSet does not read.
     */
    public void setAliasSet(String aliasSetName) throws DfException
    {
        doSetAliasSet(aliasSetName, NO_ARGS);
    }

    @Visibility(visibility = VisibilityType.PUBLIC)
    protected void doSetAliasSet(String aliasSetName, Object[] objects) throws DfException
    {
        // Starts from the null id, so an empty or null name clears the assignment without running
        // a query.
        IDfId aliasSetId = DfId.DF_NULLID;
        if (!StringUtil.isEmptyOrNull(aliasSetName))
        {
            String qual = "dm_alias_set where object_name='" +
                    DfUtil.escapeQuotedString(aliasSetName) + "'";
            aliasSetId = getObjectSession().getIdByQualification(qual);
            // A name with no matching dm_alias_set throws DfPathNotFoundException labelled "Alias
            // Set", and alias_set_id keeps its previous value.
            if (aliasSetId.isNull())
            {
                throw new DfPathNotFoundException(aliasSetName, "Alias Set");
            }
        }
        setAliasSetId(aliasSetId);
    }

    /**
     * makePrivate has an effect only at the next save that creates the folder.
     */
    public void setDefaultFolder(String folderPath, boolean makePrivate) throws DfException
    {
        doSetDefaultFolder(folderPath, makePrivate, NO_ARGS);
    }

    @Visibility(visibility = VisibilityType.PUBLIC)
    protected void doSetDefaultFolder(String folderPath, boolean makePrivate, Object[] objects) throws DfException
    {
        // The attribute is written before the flag is stored, so if setDefaultFolder throws,
        // m_makeFolderPrivate keeps its previous value.
        setDefaultFolder(folderPath);
        m_makeFolderPrivate = makePrivate;
    }

    /**
     * execImmediate matters only for a saved user, where it is passed on to the admin command.
     */
    public void changeHomeDocbase(String homeDocbase, boolean execImmediate) throws DfException
    {
        doChangeHomeDocbase(homeDocbase, execImmediate, NO_ARGS);
    }

    @Visibility(visibility = VisibilityType.PUBLIC)
    protected void doChangeHomeDocbase(String homeDocbase, boolean execImmediate, Object[] objects) throws DfException
    {
        // Acts when the new value is empty or differs from the current one; an identical non-empty
        // value does nothing. An empty value passes this test, so it is still written or sent.
        if (StringUtil.isEmptyOrNull(homeDocbase) || !homeDocbase.equals(getHomeDocbase()))
        {
            // For an object not yet saved, the attribute is set and goes out with its first save.
            // For a saved user the admin command performs the change, and the local home_docbase
            // attribute is not updated here.
            if (isNew())
            {
                // for new objects just set the attribute
                setHomeDocbase(homeDocbase);
            }
            else
            {
                // The command is obtained from DfAdminCommand.getCommand with code 1 and cast to
                // IDfJRChangeHomeDocbase. It runs on the object session with the user name as it
                // stands before the change.
                IDfJRChangeHomeDocbase methodCommand = (IDfJRChangeHomeDocbase)DfAdminCommand.getCommand(1);
                methodCommand.setUserName(getUserName());
                methodCommand.setHomeDocbase(homeDocbase);
                methodCommand.setImmediate(execImmediate);
                methodCommand.execute(getObjectSession());
            }
        }
    }

    /**
     * Delegates with NO_ARGS; immediate, unlockObjects and reportOnly take effect only for a saved
     * user.
     */
    public void renameUser(String userName, boolean immediate, boolean unlockObjects, boolean reportOnly)
        throws DfException
    {
        doRenameUser(userName, immediate, unlockObjects, reportOnly, DfUser.NO_ARGS);
    }

	//
    // rename user
    //
    @Visibility(visibility=VisibilityType.PUBLIC)
    protected void doRenameUser(String newUserName, boolean immediate, boolean unlockObjects, boolean reportOnly, Object extendedArgs[])
        throws DfException
    {
        // An empty or unchanged new name does nothing. For a saved user, the admin command renames
        // the user on getSession(). For a globally managed user in a governing docbase, the
        // matching job request is then logged to the federation. Last, the local user_name is
        // updated unless reportOnly is set.
        String oldUserName;
        oldUserName = getUserName();
        if(!StringUtil.isEmptyOrNull(newUserName) && !newUserName.equals(oldUserName))
        {
            if(isNew())
            {
                setUserName(newUserName);
            } else
            {
                IDfJRRenameUser cmdRenameUser = (IDfJRRenameUser)DfAdminCommand.getCommand(0);
                cmdRenameUser.setOldUserName(oldUserName);
                cmdRenameUser.setNewUserName(newUserName);
                cmdRenameUser.setReportOnly(reportOnly);
                cmdRenameUser.setUnlockObjects(unlockObjects);
                cmdRenameUser.setImmediate(immediate);
                cmdRenameUser.execute(getSession());
                // Evaluated after the command has run, using the local attributes, which still
                // hold the old values.
                boolean logCEBit = isGloballyManaged() && DfAdminUtils.isDocbaseGoverning(getObjectSession());
                if(logCEBit)
                {
                    StringBuffer qBuf = new StringBuffer(512);
                    // Finds a pending UserRename job request whose argument values include both
                    // the old and the new name. Ordering by r_object_id descending puts the
                    // highest id first. Example: renaming u1 to u2 matches a request with
                    // arguments u1 and u2 and request_completed false.
                    qBuf.append("dm_job_request where job_name='UserRename' and request_completed = false and any arguments_values='");
                    qBuf.append(DfUtil.escapeQuotedString(oldUserName));
                    qBuf.append("' and any arguments_values='");
                    qBuf.append(DfUtil.escapeQuotedString(newUserName));
                    qBuf.append("' order by r_object_id desc");
                    IDfId jobRequestId = getObjectSession().getIdByQualification(qBuf.toString());
                    // No log entry is written when no pending request matches. The check covers
                    // both a null reference and a null id.
                    if(jobRequestId != null && !jobRequestId.isNull())
                        DfAdminUtils.writeFederationLog(getObjectSession(), "UserRename", "dm_user", jobRequestId.getId());
                }
                // With reportOnly set, the local name stays as oldUserName. Otherwise the internal
                // setter writes user_name directly instead of going through setUserName.
                if(!reportOnly)
                    setStringInternal("user_name", newUserName);
            }
        }
    }

    //
    // Set user OS name
    //
    public void setUserOSName(String userOSName, String userOSDomain)
        throws DfException
    {
        // The domain is written first, so if that write throws, user_os_name keeps its old value.
        setUserOSDomain(userOSDomain);
        setUserOSName(userOSName);
    }

    //
    // Set user state
    //
    public void setUserState(int userState, boolean unlockObjects)
        throws DfException
    {
        // unlockObjects has an effect only at the next save, and only if that save changes
        // user_state to a non-zero value.
        doSetUserState(userState, unlockObjects, NO_ARGS);
    }

    @Visibility(visibility=VisibilityType.PUBLIC)
    protected void doSetUserState(int userState, boolean unlockObjects, Object extendedArgs[])
        throws DfException
    {
        // Same order as doSetDefaultFolder: the attribute first, then the flag that doSave reads,
        // so a failing write leaves the flag unchanged.
        setUserState(userState);
        m_unlockObjects = unlockObjects;
    }

    /**
     * Asks the server for its session list through the SHOW_SESSIONS apply call and scans it for
     * this user.
     */
    public boolean hasSession()
        throws DfException
    {
        IDfCollection c = getSession().apply(null, "SHOW_SESSIONS", null, null, null);
        try
        {
            // Stops at the first row whose user_name equals this user's name and whose
            // session_status is exactly "Active"; other statuses do not count. The finally block
            // closes the collection on that early return too.
            while(c.next()) 
                if(c.getString("user_name").equals(getUserName()) && c.getString("session_status").equals("Active"))
                    return true;
            return false;
        }
        finally
        {
            c.close();
        }
    }

    //
    // destroy user
    //
    @Override
    @Visibility(visibility=VisibilityType.PUBLIC)
    protected void doDestroy(boolean force, Object extendedArgs[])
        throws DfException
    {
        // The user name, session and federation decision are captured before super.doDestroy, so
        // the log describes the user as it was; keep this order. The delete entry is written only
        // if destroy returns normally, and it carries the user name, not an object id.
        String userName;
        IDfSession session;
        boolean logCEBit;
        userName = getUserName();
        session = getObjectSession();
        logCEBit = isGloballyManaged() && DfAdminUtils.isDocbaseGoverning(session);
        super.doDestroy(force, extendedArgs);
        if(logCEBit)
            DfAdminUtils.writeFederationLog(session, "delete", "dm_user", userName);
    }

    //
    // save user
    //
    @Override
    @Visibility(visibility=VisibilityType.PUBLIC)
    protected void doSave(boolean saveLock, String versionLabel, Object extendedArgs[])
        throws DfException
    {
        // The five modified flags are read before any save, because the later steps act on what
        // this save changes. The order is: record the session alias set, note changes, possibly
        // swap the default folder, save, ensure the folder, unlock objects, then write federation
        // logs.
        boolean bDefaultFolderChanged;
        boolean bUserStateChanged;
        boolean bClientCapabilityChanged;
        boolean bUserPrivilegesChanged;
        boolean bWorkflowDisabledChanged;
        String federatedDefaultFolder = null;
        // Copies the session's alias set name into the object's extended data under
        // _SESSION_ALIAS_SET_, so it is in place when the save runs.
        getExtendedData().setString("_SESSION_ALIAS_SET_", getObjectSession().getAliasSet());
        bDefaultFolderChanged = isModified("default_folder");
        bUserStateChanged = isModified("user_state");
        bClientCapabilityChanged = isModified("client_capability");
        bUserPrivilegesChanged = isModified("user_privileges");
        bWorkflowDisabledChanged = isModified("workflow_disabled");
        // For a globally managed user whose home docbase is not this docbase, a changed default
        // folder is stored here as "/Temp". The requested path is kept in federatedDefaultFolder
        // for the federation log. Example: a user homed elsewhere who sets /Users/u1 saves /Temp
        // locally and logs /Users/u1.
        if(bDefaultFolderChanged && isGloballyManaged() && !getObjectSession().getDocbaseName().equals(getHomeDocbase()))
        {
            federatedDefaultFolder = getString("default_folder");
            setStringInternal("default_folder", "/Temp");
        }
        ISession session = getObjectSession();
        // Restricted users take the two-save path only when the docbase requires a default folder
        // for them; otherwise they save like any other user.
        if(isRestrictedUser() && session.getDocbase().isDefaultFolderRequiredForRestrictedUser())
        {
            doSaveRestrictedUser_D5(saveLock, versionLabel, extendedArgs);
        } else
        {
            super.doSave(saveLock, versionLabel, extendedArgs);
            // In the normal path the folder is ensured only when default_folder changed, whereas
            // the restricted path ensures it on every save.
            if(bDefaultFolderChanged)
                ensureDefaultFolderExists(m_makeFolderPrivate);
        }
        // Unlocking runs only when the state changed, the new state is not 0, and the caller asked
        // for it through setUserState(int, boolean). It runs after the save, so the stored state
        // is already updated.
        if(bUserStateChanged && getUserState() != 0 && m_unlockObjects)
            unlockUserObjects();
        // Written only when the folder was swapped above. The entry names the user and the
        // requested path.
        if(!StringUtil.isEmptyOrNull(federatedDefaultFolder))
            DfAdminUtils.writeFederationLog(getObjectSession(), "defaultfolder", getUserName(), federatedDefaultFolder);
        // The four option-gated entries each need a globally managed user in a governing docbase,
        // a change to the attribute, and its bit in m_federationLogOption. Example: options 6 with
        // changed privileges and state logs both, while a changed client_capability is skipped.
        if(isGloballyManaged() && DfAdminUtils.isDocbaseGoverning(getSession()))
        {
            if(bClientCapabilityChanged && (m_federationLogOption & 1) != 0)
                logClientCapabilityChangeToFederation();
            if(bUserPrivilegesChanged && (m_federationLogOption & 2) != 0)
                logUserPrivilegesChangeToFederation();
            if(bUserStateChanged && (m_federationLogOption & 4) != 0)
                logUserStateChangeToFederation();
            if(bWorkflowDisabledChanged && (m_federationLogOption & 8) != 0)
                logWorkflowDisabledChangeToFederation();
        }
    }

//
// Cancels the checkout of every object locked by this user,
// working through a session opened as that user.
//
    private void unlockUserObjects()
        throws DfException
    {
        // Collects the r_object_id of every sysobject version, through the (all) form, that is
        // locked by this user, then cancels each checkout.
        IDfCollection c = null;
        IDfSession session = null;
        try
        {
            String q = "select r_object_id from dm_sysobject(all) where r_lock_owner='" + DfUtil.escapeQuotedString(getUserName()) + "'";
            DfQuery query = new DfQuery(q);
            c = query.execute(getObjectSession(), 0);
            // The loop body runs before the update clause, so the user session is opened on the
            // first row and then used for every cancelCheckout. If nothing is locked, no user
            // session is opened.
            for(; c.next(); ((ISysObject)session.getObject(c.getId("r_object_id"))).cancelCheckout())
                if(session == null)
                    session = DfAdminUtils.getUserSession(getObjectSession(), getUserName());

        }
        finally
        {
            // Cleanup runs even when a cancelCheckout throws: the query collection is closed and
            // the user session disconnected, each only if it was created.
            if(c != null)
                c.close();
            if(session != null)
                session.disconnect();
        }
    }


    /**
     * Builds "name:client_capability:value", for example "u1:client_capability:3", and logs it as
     * a changelocalattr entry for dm_user. The value is read after the save, so it is the saved
     * value.
     */
    private void logClientCapabilityChangeToFederation()
        throws DfException
    {
        StringBuffer buf = new StringBuffer(512);
        buf.append(getUserName());
        buf.append(":");
        buf.append("client_capability");
        buf.append(":");
        buf.append(DfUtil.toString(getClientCapability()));
        DfAdminUtils.writeFederationLog(getObjectSession(), "changelocalattr", "dm_user", buf.toString());
    }

    /**
     * Same format for user_privileges; for example, "u1:user_privileges:24" for SYSADMIN plus
     * SUPERUSER.
     */
    private void logUserPrivilegesChangeToFederation() throws DfException {
        StringBuffer buffer = new StringBuffer(512);
        buffer.append(getUserName());
        buffer.append(":");
        buffer.append("user_privileges");
        buffer.append(":");
        buffer.append(DfUtil.toString(getUserPrivileges()));
        DfAdminUtils.writeFederationLog(getObjectSession(), "changelocalattr", "dm_user", buffer.toString());
    }

    /**
     * Same format for user_state, for example "u1:user_state:1", with the value read after the
     * save.
     */
    private void logUserStateChangeToFederation() throws DfException {
        StringBuffer buffer = new StringBuffer(512);
        buffer.append(getUserName());
        buffer.append(":");
        buffer.append("user_state");
        buffer.append(":");
        buffer.append(DfUtil.toString(getUserState()));
        DfAdminUtils.writeFederationLog(getObjectSession(), "changelocalattr", "dm_user", buffer.toString());
    }

    /**
     * Same format, with the boolean from isWorkflowDisabled turned into text by DfUtil.toString.
     */
    private void logWorkflowDisabledChangeToFederation() throws DfException {
        StringBuffer buffer = new StringBuffer(512);
        buffer.append(getUserName());
        buffer.append(":");
        buffer.append("workflow_disabled");
        buffer.append(":");
        buffer.append(DfUtil.toString(isWorkflowDisabled()));
        DfAdminUtils.writeFederationLog(getObjectSession(), "changelocalattr", "dm_user", buffer.toString());
    }

    /**
     * Looks the folder up by the current default_folder path. A missing folder is created, private
     * if requested, and given this user's default ACL and ownership. An existing folder is
     * adjusted only when the user returned by getUser(null) is a superuser and the path is not
     * /Temp. In that case a permit below 6 is raised to 6, on the ACL if it is internal and
     * otherwise on the folder. Either way the folder id is returned.
     */
    private IDfId ensureDefaultFolderExists(boolean makeFolderPrivate) throws DfException, DfAdminException {
        IDfUser userObject = getObjectSession().getUser(null);
        IDfFolder userFolder = getObjectSession().getFolderByPath(getDefaultFolder());
        if (userFolder == null) {
            IDfId folderId = DfAdminUtils.createFolder(getObjectSession(), getDefaultFolder(), makeFolderPrivate);
            userFolder = (IDfFolder) getObjectSession().getObject(folderId);
            userFolder.setACLName(getACLName());
            userFolder.setACLDomain(getACLDomain());
            userFolder.setOwnerName(getUserName());
            userFolder.save();
        } else if (userObject.isSuperUser() && !getDefaultFolder().equals("/Temp")) {
            int userAccess = userFolder.getPermitEx(getUserName());
            if (userAccess < 6) {
                IDfACL acl = userFolder.getACL();
                if (acl.isInternal()) {
                    acl.grant(getUserName(), 6, null);
                    acl.save();
                } else {
                    userFolder.grant(getUserName(), 6, null);
                    userFolder.save();
                }
            }
        }
        return userFolder.getObjectId();
    }

    /**
     * A type without restricted_folder_ids counts as unrestricted, and hasAttr keeps getValueCount
     * from being called on it.
     */
    private boolean isRestrictedUser() throws DfException {
        return hasAttr("restricted_folder_ids") && getValueCount("restricted_folder_ids") > 0;
    }

    /**
     * An existing restricted user skips the first save and goes straight to ensuring the folder
     * and saving once. The default folder id is appended only when absent. Example: ids [A, B]
     * with folder F end as [A, B, F]; if F is already listed, nothing is appended.
     */
    private void doSaveRestrictedUser_D5(boolean saveLock, String versionLabel, Object[] extendedArgs)
            throws DfException {
        // A new restricted user is saved first without its restricted folders, so its default folder can be created.
        if (isNew() && isRestrictedUser()) {
            List<IDfId> restrictedFolderIds = extractRestrictedFolderIds();
            try {
                super.doSave(saveLock, versionLabel, extendedArgs);
            } finally {
                restoreRestrictedFolderIds(restrictedFolderIds);
            }
        }
        // Called here on every restricted save, whether or not default_folder changed.
        IDfId defaultFolderId = ensureDefaultFolderExists(this.m_makeFolderPrivate);
        // A negative index from findId means the folder id is not listed yet.
        if (isRestrictedUser() && findId("restricted_folder_ids", defaultFolderId) < 0) {
            appendIdInternal("restricted_folder_ids", defaultFolderId);
        }
        super.doSave(saveLock, versionLabel, extendedArgs);
    }

    /**
     * Copies the ids in index order and then clears the attribute. A type without the attribute
     * yields an empty list, and nothing is removed.
     */
    private List<IDfId> extractRestrictedFolderIds() throws DfException {
        List<IDfId> restrictedFolderIds = new ArrayList<>();
        if (hasAttr("restricted_folder_ids")) {
            int count = getValueCount("restricted_folder_ids");
            for (int idx = 0; idx < count; idx++) {
                restrictedFolderIds.add(getRepeatingId("restricted_folder_ids", idx));
            }
            removeAll("restricted_folder_ids");
        }
        return restrictedFolderIds;
    }

    /**
     * Appends in the saved order through appendId, so the restored list matches the original
     * order; an empty list restores nothing.
     */
    private void restoreRestrictedFolderIds(List<IDfId> restrictedFolderIds) throws DfException {
        for (IDfId id : restrictedFolderIds) {
            appendId("restricted_folder_ids", id);
        }
    }

    /**
     * Replaces the whole mask, which takes effect at the next doSave.
     */
    public void setWriteFederationLogOption(int options) throws DfException {
        this.m_federationLogOption = options;
    }

    // Typed accessors of the user attributes.

    public String getUserName() throws DfException {
        return getString(USER_NAME);
    }

    /**
     * Writes user_name directly. doRenameUser uses this only for objects not yet saved and uses
     * the admin rename command for saved ones.
     */
    public void setUserName(String value) throws DfException {
        setString(USER_NAME, value);
    }

    public String getUserOSName() throws DfException {
        return getString(USER_OS_NAME);
    }

    public String getUserAddress() throws DfException {
        return getString(USER_ADDRESS);
    }

    public void setUserAddress(String value) throws DfException {
        setString(USER_ADDRESS, value);
    }

    public String getUserGroupName() throws DfException {
        return getString(USER_GROUP_NAME);
    }

    public void setUserGroupName(String value) throws DfException {
        setString(USER_GROUP_NAME, value);
    }

    /**
     * The base privilege bits as one int; isSuperUser, isSystemAdmin and hasPrivilege test bits of
     * this value.
     */
    public int getUserPrivileges() throws DfException {
        return getInt(USER_PRIVILEGES);
    }

    public void setUserPrivileges(int value) throws DfException {
        setInt(USER_PRIVILEGES, value);
    }

    public int getOwnerDefPermit() throws DfException {
        return getInt(OWNER_DEF_PERMIT);
    }

    public String getUserOSDomain() throws DfException {
        return getString(USER_OS_DOMAIN);
    }

    public void setUserOSDomain(String value) throws DfException {
        setString(USER_OS_DOMAIN, value);
    }

    /**
     * Compared by doSave against the session's docbase name, and by doChangeHomeDocbase against
     * the requested value.
     */
    public String getHomeDocbase() throws DfException {
        return getString(HOME_DOCBASE);
    }

    public void setHomeDocbase(String value) throws DfException {
        setString(HOME_DOCBASE, value);
    }

    public int getUserState() throws DfException {
        return getInt(USER_STATE);
    }

    /**
     * Together with DfAdminUtils.isDocbaseGoverning, decides whether doSave, doDestroy and
     * doRenameUser write federation log entries.
     */
    public boolean isGloballyManaged() throws DfException {
        return getBoolean(GLOBALLY_MANAGED);
    }

    public void setGloballyManaged(boolean value) throws DfException {
        setBoolean(GLOBALLY_MANAGED, value);
    }

    public IDfTime getModifyDate() throws DfException {
        return getTime(MODIFY_DATE);
    }

    public int getClientCapability() throws DfException {
        return getInt(CLIENT_CAPABILITY);
    }

    public void setClientCapability(int value) throws DfException {
        setInt(CLIENT_CAPABILITY, value);
    }

    public String getUserDelegation() throws DfException {
        return getString(USER_DELEGATION);
    }

    public void setUserDelegation(String value) throws DfException {
        setString(USER_DELEGATION, value);
    }

    public boolean isWorkflowDisabled() throws DfException {
        return getBoolean(WORKFLOW_DISABLED);
    }

    public String getUserLoginName() throws DfException {
        return getString(USER_LOGIN_NAME);
    }

    public void setUserLoginName(String value) throws DfException {
        setString(USER_LOGIN_NAME, value);
    }

    public int getFailedAuthenticationAttempts() throws DfException {
        return getInt(FAILED_AUTH_ATTEMPT);
    }

    public void setFailedAuthenticationAttempts(int value) throws DfException {
        setInt(FAILED_AUTH_ATTEMPT, value);
    }

    public String getUserPassword() throws DfException {
        return getString(USER_PASSWORD);
    }

    public void setUserPassword(String value) throws DfException {
        setString(USER_PASSWORD, value);
    }

    public void setACLName(String value) throws DfException {
        setString(ACL_NAME, value);
    }

    /**
     * Tests bit 16: a value of 24 gives true and 8 gives false.
     */
    public boolean isSuperUser() throws DfException {
        return (getUserPrivileges() & 16) != 0;
    }

    /**
     * Tests bit 8: values of 24 and 8 give true and 16 gives false.
     */
    public boolean isSystemAdmin() throws DfException {
        return (getUserPrivileges() & 8) != 0;
    }

    /**
     * Uses this user's own name as the ACL domain, a value that validateDomainName accepts.
     */
    public void setDefaultACL(String aclName) throws DfException {
        setDefaultACLEx(getUserName(), aclName);
    }

    /**
     * Makes the named ACL the user's default ACL; it must exist.
     */
    public void setDefaultACLEx(String domain, String aclName) throws DfException {
        // An empty domain is the system domain, as in doSetDefaultACL.
        if (!StringUtil.isEmptyOrNull(domain))
            validateDomainName(domain);
        // Existence is checked through getACL on the session, unlike the qualification query in
        // doSetDefaultACL. A null result throws and leaves both attributes unchanged. The domain
        // is written before the name.
        if (getObjectSession().getACL(domain, aclName) == null)
            throw DfUserException.newCantAccessDefaultAcl(domain, aclName);
        setString(ACL_DOMAIN, domain);
        setString(ACL_NAME, aclName);
    }

    public void setUserOSName(String value) throws DfException {
        setString(USER_OS_NAME, value);
    }

    /**
     * Plain write of user_state. Unlocking on save depends on m_unlockObjects, which only the
     * two-argument overload sets here.
     */
    public void setUserState(int value) throws DfException {
        setInt(USER_STATE, value);
    }

    /**
     * Whether the user holds the named privilege (CREATE_TYPE, SYSADMIN, VIEW_AUDIT ...): its bit in
     * user_privileges, or in user_xprivileges for the extended ones.
     */
    boolean hasPrivilege(String privilegeName) throws DfException {
        // The lookup is case-sensitive, and an unknown name throws DfException
        // DM_USER_E_BAD_PRIVILEGE with the name as its argument. Example: "SUPERUSER" with
        // user_privileges 24 gives 24 & 16 != 0, so true, while "superuser" throws.
        PrivilegeValueHolder holder = s_privilegeNameValMap.get(privilegeName);
        if (holder == null)
            throw new DfException("DM_USER_E_BAD_PRIVILEGE", new Object[] {
                privilegeName
            });
        // The holder's flag picks which attribute is read, so bit values that repeat across the
        // two groups do not collide.
        int privileges = holder.m_extended ? getInt(USER_XPRIVILEGES) : getInt(USER_PRIVILEGES);
        return (privileges & holder.m_value) != 0;
    }

    /**
     * A privilege's bit, and whether it is one of the extended privileges (user_xprivileges).
     */
    static final class PrivilegeValueHolder {
        /**
         * True for privileges stored in user_xprivileges, false for those in user_privileges.
         */
        private final boolean m_extended;
        /**
         * The single bit that hasPrivilege tests with &.
         */
        private final int m_value;

        PrivilegeValueHolder(boolean extended, int value) {
            m_extended = extended;
            m_value = value;
        }
    }

  /**
   * The unchecked cast to T lets any Throwable, checked or not, leave without a throws clause
   * naming it. The method never returns normally, and its RuntimeException return type lets
   * callers write throw rethrow$(e).
   */
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown)
    throws T
  {
    throw (T)thrown;
  }
}
