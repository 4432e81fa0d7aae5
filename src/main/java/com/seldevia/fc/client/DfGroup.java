package com.seldevia.fc.client;
import com.seldevia.fc.client.attributehandler.IDfAttributeHandler;
import com.seldevia.fc.client.distributed.replica.ReplicaClassInfo;
import com.seldevia.fc.client.impl.objectmanager.IntrinsicObject;
import java.util.List;
import java.util.Map;

/**
 * Group object whose attributes are reached through the string constants below, each naming one
 * persisted attribute.
 */
@IntrinsicObject
@ReplicaClassInfo(allowForwarding=false)
public class DfGroup extends DfPersistentObject
  implements IDfGroup
{
  /**
   * Cached list of user names, kept apart from the persisted attribute lists; it stays null until
   * assigned, so readers must handle the unset case.
   */
  private List<String> m_allUsersNames;
  private static final String GROUP_NAME = "group_name";
  private static final String GROUP_ADDRESS = "group_address";
  private static final String USERS_NAMES = "users_names";
  private static final String GROUPS_NAMES = "groups_names";
  private static final String OWNER_NAME = "owner_name";
  private static final String IS_PRIVATE = "is_private";
  private static final String DESCRIPTION = "description";
  private static final String ALL_USERS_NAMES = "i_all_users_names";
  private static final String GLOBALLY_MANAGED = "globally_managed";
  private static final String MODIFY_DATE = "r_modify_date";
  private static final String ALIAS_SET_ID = "alias_set_id";
  private static final String SUPERGROUPS_NAMES = "i_supergroups_names";
  private static final String GROUP_SOURCE = "group_source";
  private static final String GROUP_CLASS = "group_class";
  private static final String GROUP_ADMIN = "group_admin";
  private static final String HAS_EVENTS = "r_has_events";
  private static final String IS_DYNAMIC = "is_dynamic";
  private static final String IS_DYNAMIC_DEFAULT = "is_dynamic_default";

  private static final String GROUP_GLOBAL_UNIQUE_ID = "group_global_unique_id";
  private static final String GROUP_NATIVE_ROOM_ID = "group_native_room_id";
  private static final String GROUP_DIRECTORY_ID = "group_directory_id";
  private static final String GROUP_DISPLAY_NAME = "group_display_name";

  /**
   * Computed attribute name rather than a stored one; unlike the others it has no leading "i" and
   * starts with an underscore.
   */
  private static final String ALL_USERS_NAMES_STRING = "_all_users_names";

  /**
   * Shared by every instance, mapping attribute names to their handlers.
   */
  private static Map<String, IDfAttributeHandler> s_handlerMap;
}
