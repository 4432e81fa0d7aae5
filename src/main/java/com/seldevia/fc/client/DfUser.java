package com.seldevia.fc.client;

import com.seldevia.fc.client.attributehandler.IDfAttributeHandler;
import com.seldevia.fc.client.distributed.replica.ReplicaClassInfo;
import com.seldevia.fc.client.impl.IUser;
import com.seldevia.fc.client.impl.objectmanager.IntrinsicObject;
import java.util.Map;

@IntrinsicObject
@ReplicaClassInfo(allowForwarding = false)
public class DfUser extends DfPersistentObject implements IUser {
	private int m_federationLogOption;
	private boolean m_makeFolderPrivate;
	private boolean m_unlockObjects;
	/**
	 * Each constant's value is used as it stands, so changing a value changes every lookup that
	 * uses that constant.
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
	private static final String SYSTEM_ACL_DOMAIN = "dm_dbo";
	private static final String LDAP = "LDAP";
	/**
	 * These four values contain spaces and are lowercase, so they must be matched with that exact
	 * spelling.
	 */
	private static final String UNIX_ONLY = "unix only";
	private static final String DOMAIN_ONLY = "domain only";
	private static final String UNIX_FIRST = "unix first";
	private static final String DOMAIN_FIRST = "domain first";
	/**
	 * The case of these values differs ("UserRename" against lowercase), so any comparison against
	 * them must keep each spelling exactly as written.
	 */
	private static final String FEDLOG_CHANGE_LOCAL_ATTR = "changelocalattr";
	private static final String FEDLOG_DEFAULT_FOLDER = "defaultfolder";
	private static final String FEDLOG_USER_RENAME = "UserRename";
	private static final String FEDLOG_DELETE = "delete";
	/**
	 * Every name in this group shares the "_has_" prefix.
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
	 * Static, so one map serves every DfUser instance. Java leaves it null until it is assigned.
	 */
	private static Map<String, IDfAttributeHandler> s_handlerMap;
	/**
	 * Also static and shared across all instances. Keyed by String, so a duplicate key replaces
	 * the earlier value.
	 */
	private static Map<String, DfUser.PrivilegeValueHolder> s_privilegeNameValMap;
}
