/*
 * Holds a persistent group and works out the full set of member users by walking nested groups.
 * getAllUsersNamesList builds that set on first use through collectUsers, which reads users_names
 * and groups_names, looks up each nested group through the object session and walks into it. The
 * result has no repeated names and is cached in m_allUsersNames until onDataStale clears it, so
 * the next read rebuilds it. Two read-only attribute handlers are registered by name in the shared
 * s_handlerMap while the class initialises, and both serve that same cached list: one as one name
 * per value index, the other as one comma-joined string. The static initialiser also builds
 * AspectJ join point descriptors with a Factory, and rethrow$ passes on any failure there
 * unchanged.
 */
package com.seldevia.fc.client;
import com.seldevia.fc.client.attributehandler.IDfAttributeHandler;
import com.seldevia.fc.client.distributed.replica.ReplicaClassInfo;
import com.seldevia.fc.client.impl.objectmanager.IntrinsicObject;
import com.seldevia.fc.client.attributehandler.DfReadOnlyAttributeHandler;
import com.seldevia.fc.common.DfException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.Map;
import java.util.HashMap;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Group object whose attributes are reached through the string constants below, each naming one
 * persisted attribute.
 * <p>
 * Forwarding is turned off for this class through ReplicaClassInfo, and the class is also marked
 * as an IntrinsicObject.
 */
@IntrinsicObject
@ReplicaClassInfo(allowForwarding=false)
public class DfGroup extends DfPersistentObject
  implements IDfGroup
{
  /**
   * Cache of the flattened member users, filled by getAllUsersNamesList and set back to null by
   * onDataStale. Null means it has not been computed for the current data, and both methods that
   * touch it are synchronized on the instance, so a reset cannot interleave with a rebuild.
   */
  private List<String> m_allUsersNames;
  /**
   * Attribute name read by collectUsers to mark a group as visited. Two groups reporting the same
   * value here are treated as one, so the second is skipped along with everything nested under it.
   */
  private static final String GROUP_NAME = "group_name";
  private static final String GROUP_ADDRESS = "group_address";
  /**
   * Repeating attribute holding the direct member users; collectUsers reads every value index from
   * 0 up to its value count.
   */
  private static final String USERS_NAMES = "users_names";
  /**
   * Repeating attribute holding the names of directly nested groups, each resolved through the
   * object session and walked recursively by collectUsers.
   */
  private static final String GROUPS_NAMES = "groups_names";
  private static final String OWNER_NAME = "owner_name";
  private static final String IS_PRIVATE = "is_private";
  private static final String DESCRIPTION = "description";
  /**
   * Same text as the key the static block maps to AllUsersNamesHandler, the per-index form of the
   * computed user list.
   */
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
   * Same text as the key the static block maps to AllUsersNamesStringHandler, the comma-joined
   * form of the computed user list.
   */
  private static final String ALL_USERS_NAMES_STRING = "_all_users_names";

  /**
   * Shared by every instance, mapping attribute names to their handlers.
   */
  // Handlers for the computed attributes, keyed by attribute name.
  private static Map<String, IDfAttributeHandler> s_handlerMap;

    /**
     * Static descriptions of join points, one per field, each final and assigned once in the
     * static block from a kind string and a signature built by AspectJ's Factory. The assignments
     * follow the text order of the suffixes, so 10 to 19 come before 2; each assignment is
     * independent, so the order has no effect.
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
    private static final JoinPoint.StaticPart ajc$tjp_71;
    private static final JoinPoint.StaticPart ajc$tjp_72;

    static {
        // Everything runs inside one try, so any Throwable, such as a ClassNotFoundException from
        // Class.forName, leaves through rethrow$ as it is rather than wrapped. Thrown from a
        // static initialiser, it makes initialisation of DfGroup fail.
        try {
            // Join point descriptors for the woven aspects, followed by the attribute handler registrations.
            Factory factory = new Factory("DfGroup.java", Class.forName("com.seldevia.fc.client.DfGroup"));
            // Each makeMethodSig call lists modifiers, method name, declaring type, parameter
            // types, parameter names, thrown types and return type. In the list arguments every
            // entry ends with a colon, and an empty string means none, as here for onDataStale,
            // which has no parameters and declares no exceptions.
            ajc$tjp_0 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "onDataStale", "com.seldevia.fc.client.DfGroup", "", "", "", "void"),
                    45);
            ajc$tjp_1 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getGroupName", "com.seldevia.fc.client.DfGroup", "", "",
                    "com.seldevia.fc.common.DfException:", "java.lang.String"), 60);
            ajc$tjp_10 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "isPrivate", "com.seldevia.fc.client.DfGroup", "", "",
                    "com.seldevia.fc.common.DfException:", "boolean"), 133);
            ajc$tjp_11 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setPrivate", "com.seldevia.fc.client.DfGroup", "boolean:", "value:",
                    "com.seldevia.fc.common.DfException:", "void"), 138);
            ajc$tjp_12 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getDescription", "com.seldevia.fc.client.DfGroup", "", "",
                    "com.seldevia.fc.common.DfException:", "java.lang.String"), 143);
            ajc$tjp_13 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setDescription", "com.seldevia.fc.client.DfGroup",
                    "java.lang.String:", "value:", "com.seldevia.fc.common.DfException:", "void"), 148);
            ajc$tjp_14 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getAllUsersNamesCount", "com.seldevia.fc.client.DfGroup", "", "",
                    "com.seldevia.fc.common.DfException:", "int"), 153);
            // A method with one parameter names it once in each list, the type as int: and the
            // name as index:, and the two strings are matched by position.
            ajc$tjp_15 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getAllUsersNames", "com.seldevia.fc.client.DfGroup", "int:", "index:",
                    "com.seldevia.fc.common.DfException:", "java.lang.String"), 158);
            ajc$tjp_16 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "isGloballyManaged", "com.seldevia.fc.client.DfGroup", "", "",
                    "com.seldevia.fc.common.DfException:", "boolean"), 163);
            ajc$tjp_17 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setGloballyManaged", "com.seldevia.fc.client.DfGroup", "boolean:",
                    "value:", "com.seldevia.fc.common.DfException:", "void"), 168);
            ajc$tjp_18 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getModifyDate", "com.seldevia.fc.client.DfGroup", "", "",
                    "com.seldevia.fc.common.DfException:", "com.seldevia.fc.common.IDfTime"), 173);
            ajc$tjp_19 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getAliasSetId", "com.seldevia.fc.client.DfGroup", "", "",
                    "com.seldevia.fc.common.DfException:", "com.seldevia.fc.common.IDfId"), 178);
            ajc$tjp_2 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setGroupName", "com.seldevia.fc.client.DfGroup", "java.lang.String:",
                    "groupName:", "com.seldevia.fc.common.DfException:", "void"), 65);
            ajc$tjp_20 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setAliasSetId", "com.seldevia.fc.client.DfGroup",
                    "com.seldevia.fc.common.IDfId:", "value:", "com.seldevia.fc.common.DfException:", "void"), 183);
            ajc$tjp_21 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getSupergroupsNamesCount", "com.seldevia.fc.client.DfGroup", "", "",
                    "com.seldevia.fc.common.DfException:", "int"), 188);
            ajc$tjp_22 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getSupergroupsNames", "com.seldevia.fc.client.DfGroup", "int:",
                    "index:", "com.seldevia.fc.common.DfException:", "java.lang.String"), 193);
            // Two parameters appear in the same order in both lists, int:java.lang.String: against
            // index:value:, so the n-th type pairs with the n-th name.
            ajc$tjp_23 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setSupergroupsNames", "com.seldevia.fc.client.DfGroup",
                    "int:java.lang.String:", "index:value:", "com.seldevia.fc.common.DfException:", "void"), 198);
            ajc$tjp_24 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getGroupSource", "com.seldevia.fc.client.DfGroup", "", "",
                    "com.seldevia.fc.common.DfException:", "java.lang.String"), 203);
            ajc$tjp_25 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setGroupSource", "com.seldevia.fc.client.DfGroup",
                    "java.lang.String:", "value:", "com.seldevia.fc.common.DfException:", "void"), 208);
            ajc$tjp_26 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getGroupClass", "com.seldevia.fc.client.DfGroup", "", "",
                    "com.seldevia.fc.common.DfException:", "java.lang.String"), 213);
            ajc$tjp_27 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setGroupClass", "com.seldevia.fc.client.DfGroup", "java.lang.String:",
                    "value:", "com.seldevia.fc.common.DfException:", "void"), 218);
            ajc$tjp_28 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getGroupAdmin", "com.seldevia.fc.client.DfGroup", "", "",
                    "com.seldevia.fc.common.DfException:", "java.lang.String"), 223);
            ajc$tjp_29 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setGroupAdmin", "com.seldevia.fc.client.DfGroup", "java.lang.String:",
                    "value:", "com.seldevia.fc.common.DfException:", "void"), 228);
            ajc$tjp_3 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("2", "isGroupNameAlreadyUsed", "com.seldevia.fc.client.DfGroup",
                    "java.lang.String:", "name:", "com.seldevia.fc.common.DfException:", "boolean"), 79);
            ajc$tjp_30 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getHasEvents", "com.seldevia.fc.client.DfGroup", "", "",
                    "com.seldevia.fc.common.DfException:", "boolean"), 233);
            ajc$tjp_31 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getDynamic", "com.seldevia.fc.client.DfGroup", "", "",
                    "com.seldevia.fc.common.DfException:", "boolean"), 238);
            ajc$tjp_32 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "isDynamic", "com.seldevia.fc.client.DfGroup", "", "",
                    "com.seldevia.fc.common.DfException:", "boolean"), 243);
            ajc$tjp_33 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setDynamic", "com.seldevia.fc.client.DfGroup", "boolean:", "value:",
                    "com.seldevia.fc.common.DfException:", "void"), 248);
            ajc$tjp_34 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getDynamicDefault", "com.seldevia.fc.client.DfGroup", "", "",
                    "com.seldevia.fc.common.DfException:", "boolean"), 253);
            ajc$tjp_35 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "isDynamicDefault", "com.seldevia.fc.client.DfGroup", "", "",
                    "com.seldevia.fc.common.DfException:", "boolean"), 258);
            ajc$tjp_36 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setDynamicDefault", "com.seldevia.fc.client.DfGroup", "boolean:",
                    "value:", "com.seldevia.fc.common.DfException:", "void"), 263);
            ajc$tjp_37 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getGroupGlobalUniqueId", "com.seldevia.fc.client.DfGroup", "", "",
                    "com.seldevia.fc.common.DfException:", "java.lang.String"), 268);
            ajc$tjp_38 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setGroupGlobalUniqueId", "com.seldevia.fc.client.DfGroup",
                    "java.lang.String:", "value:", "com.seldevia.fc.common.DfException:", "void"), 273);
            ajc$tjp_39 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getGroupNativeRoomId", "com.seldevia.fc.client.DfGroup", "", "",
                    "com.seldevia.fc.common.DfException:", "com.seldevia.fc.common.IDfId"), 278);
            ajc$tjp_4 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getGroupAddress", "com.seldevia.fc.client.DfGroup", "", "",
                    "com.seldevia.fc.common.DfException:", "java.lang.String"), 103);
            ajc$tjp_40 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setGroupNativeRoomId", "com.seldevia.fc.client.DfGroup",
                    "com.seldevia.fc.common.IDfId:", "value:", "com.seldevia.fc.common.DfException:", "void"), 283);
            ajc$tjp_41 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getGroupDirectoryId", "com.seldevia.fc.client.DfGroup", "", "",
                    "com.seldevia.fc.common.DfException:", "com.seldevia.fc.common.IDfId"), 288);
            ajc$tjp_42 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setGroupDirectoryId", "com.seldevia.fc.client.DfGroup",
                    "com.seldevia.fc.common.IDfId:", "value:", "com.seldevia.fc.common.DfException:", "void"), 293);
            ajc$tjp_43 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getGroupDisplayName", "com.seldevia.fc.client.DfGroup", "", "",
                    "com.seldevia.fc.common.DfException:", "java.lang.String"), 298);
            ajc$tjp_44 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setGroupDisplayName", "com.seldevia.fc.client.DfGroup",
                    "java.lang.String:", "value:", "com.seldevia.fc.common.DfException:", "void"), 303);
            ajc$tjp_45 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getUsersNamesCount", "com.seldevia.fc.client.DfGroup", "", "",
                    "com.seldevia.fc.common.DfException:", "int"), 308);
            ajc$tjp_46 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getGroupsNamesCount", "com.seldevia.fc.client.DfGroup", "", "",
                    "com.seldevia.fc.common.DfException:", "int"), 313);
            ajc$tjp_47 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "isUserInGroup", "com.seldevia.fc.client.DfGroup", "java.lang.String:",
                    "userName:", "com.seldevia.fc.common.DfException:", "boolean"), 318);
            ajc$tjp_48 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "isGroupInGroup", "com.seldevia.fc.client.DfGroup",
                    "java.lang.String:", "groupName:", "com.seldevia.fc.common.DfException:", "boolean"), 324);
            ajc$tjp_49 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "addUser", "com.seldevia.fc.client.DfGroup", "java.lang.String:",
                    "userName:", "com.seldevia.fc.common.DfException:", "boolean"), 335);
            ajc$tjp_5 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setGroupAddress", "com.seldevia.fc.client.DfGroup",
                    "java.lang.String:", "value:", "com.seldevia.fc.common.DfException:", "void"), 108);
            // Array parameters are written in JVM descriptor form, so an Object[] argument appears
            // as [Ljava.lang.Object; followed by the usual colon separator.
            ajc$tjp_50 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "doAddUser", "com.seldevia.fc.client.DfGroup",
                    "java.lang.String:[Ljava.lang.Object;:", "userName:extendedArgs:",
                    "com.seldevia.fc.common.DfException:", "boolean"), 340);
            ajc$tjp_51 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "addGroup", "com.seldevia.fc.client.DfGroup", "java.lang.String:",
                    "groupName:", "com.seldevia.fc.common.DfException:", "boolean"), 351);
            ajc$tjp_52 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "doAddGroup", "com.seldevia.fc.client.DfGroup",
                    "java.lang.String:[Ljava.lang.Object;:", "groupName:extendedArgs:",
                    "com.seldevia.fc.common.DfException:", "boolean"), 357);
            ajc$tjp_53 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "removeUser", "com.seldevia.fc.client.DfGroup", "java.lang.String:",
                    "userName:", "com.seldevia.fc.common.DfException:", "boolean"), 368);
            ajc$tjp_54 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("24", "doRemoveUser", "com.seldevia.fc.client.DfGroup",
                    "java.lang.String:[Ljava.lang.Object;:", "userName:extendedArgs:",
                    "com.seldevia.fc.common.DfException:", "boolean"), 374);
            // swapUserOrGroup declares no thrown types, so its exception list is the empty string
            // while all five of its parameters are still listed.
            ajc$tjp_55 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "swapUserOrGroup", "com.seldevia.fc.client.DfGroup",
                    "java.lang.String:java.lang.String:java.lang.String:int:int:",
                    "attrName:toDelete:atEnd:index:count:", "", "int"), 392);
            ajc$tjp_56 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "removeGroup", "com.seldevia.fc.client.DfGroup", "java.lang.String:",
                    "groupName:", "com.seldevia.fc.common.DfException:", "boolean"), 404);
            ajc$tjp_57 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("24", "doRemoveGroup", "com.seldevia.fc.client.DfGroup",
                    "java.lang.String:[Ljava.lang.Object;:", "groupName:extendedArgs:",
                    "com.seldevia.fc.common.DfException:", "boolean"), 410);
            ajc$tjp_58 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getUsersNames", "com.seldevia.fc.client.DfGroup", "", "",
                    "com.seldevia.fc.common.DfException:", "com.seldevia.fc.client.IDfCollection"), 426);
            ajc$tjp_59 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getGroupsNames", "com.seldevia.fc.client.DfGroup", "", "",
                    "com.seldevia.fc.common.DfException:", "com.seldevia.fc.client.IDfCollection"), 431);
            ajc$tjp_6 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getUsersNames", "com.seldevia.fc.client.DfGroup", "int:", "index:",
                    "com.seldevia.fc.common.DfException:", "java.lang.String"), 113);
            ajc$tjp_60 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "removeAllUsers", "com.seldevia.fc.client.DfGroup", "", "",
                    "com.seldevia.fc.common.DfException:", "void"), 436);
            ajc$tjp_61 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "doRemoveAllUsers", "com.seldevia.fc.client.DfGroup",
                    "[Ljava.lang.Object;:", "extendedArgs:", "com.seldevia.fc.common.DfException:", "void"), 442);
            ajc$tjp_62 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "removeAllGroups", "com.seldevia.fc.client.DfGroup", "", "",
                    "com.seldevia.fc.common.DfException:", "void"), 447);
            ajc$tjp_63 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "doRemoveAllGroups", "com.seldevia.fc.client.DfGroup",
                    "[Ljava.lang.Object;:", "extendedArgs:", "com.seldevia.fc.common.DfException:", "void"), 453);
            ajc$tjp_64 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "renameGroup", "com.seldevia.fc.client.DfGroup",
                    "java.lang.String:boolean:boolean:boolean:", "groupName:isImmediate:unlockObjects:reportOnly:",
                    "com.seldevia.fc.common.DfException:", "void"), 459);
            ajc$tjp_65 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "renameGroupEx", "com.seldevia.fc.client.DfGroup",
                    "java.lang.String:boolean:boolean:boolean:java.lang.String:",
                    "groupName:isImmediate:unlockObjects:reportOnly:groupDisplayName:",
                    "com.seldevia.fc.common.DfException:", "void"), 466);
            ajc$tjp_66 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "doRenameGroup", "com.seldevia.fc.client.DfGroup",
                    "java.lang.String:boolean:boolean:boolean:java.lang.String:[Ljava.lang.Object;:",
                    "groupName:isImmediate:unlockObjects:reportOnly:groupDisplayName:extendedArgs:",
                    "com.seldevia.fc.common.DfException:", "void"), 474);
            ajc$tjp_67 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "dumpAttribute", "com.seldevia.fc.client.DfGroup",
                    "java.lang.StringBuffer:com.seldevia.fc.common.IDfAttr:", "buffer:attribute:",
                    "com.seldevia.fc.common.DfException:", "void"), 500);
            ajc$tjp_68 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("22", "getAllUserNames", "com.seldevia.fc.client.DfGroup", "", "",
                    "com.seldevia.fc.common.DfException:", "java.util.List"), 511);
            ajc$tjp_69 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("22", "tossAllUserNames", "com.seldevia.fc.client.DfGroup", "", "", "",
                    "void"), 518);
            ajc$tjp_7 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getGroupsNames", "com.seldevia.fc.client.DfGroup", "int:", "index:",
                    "com.seldevia.fc.common.DfException:", "java.lang.String"), 118);
            ajc$tjp_70 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("2", "computeAllUsersNames", "com.seldevia.fc.client.DfGroup", "", "",
                    "com.seldevia.fc.common.DfException:", "java.util.List"), 531);
            // access$000 is described with a single DfGroup parameter named x0 and a List result,
            // the same return type as computeAllUsersNames just above.
            ajc$tjp_71 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1008", "access$000", "com.seldevia.fc.client.DfGroup",
                    "com.seldevia.fc.client.DfGroup:", "x0:", "com.seldevia.fc.common.DfException:",
                    "java.util.List"), 36);
            // Unlike the others, this descriptor has the kind initialization and uses
            // makeConstructorSig. Its arguments are the modifiers, the declaring type, and empty
            // parameter type, name and exception lists for the no-argument constructor.
            ajc$tjp_72 = factory.makeSJP("initialization",
                    factory.makeConstructorSig("1", "com.seldevia.fc.client.DfGroup", "", "", ""), 40);
            ajc$tjp_8 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getOwnerName", "com.seldevia.fc.client.DfGroup", "", "",
                    "com.seldevia.fc.common.DfException:", "java.lang.String"), 123);
            ajc$tjp_9 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setOwnerName", "com.seldevia.fc.client.DfGroup", "java.lang.String:",
                    "value:", "com.seldevia.fc.common.DfException:", "void"), 128);
            // The handler map is built after every join point descriptor inside the same try, so
            // an earlier failure leaves it unset. It is a plain HashMap whose only writes are
            // these two puts, made while the class initialises, which completes before other
            // threads can use the class.
            s_handlerMap = new HashMap<>();
            // Each key repeats the text of a constant above, ALL_USERS_NAMES here and
            // ALL_USERS_NAMES_STRING next, so changing one without the other breaks the match.
            s_handlerMap.put("i_all_users_names", new AllUsersNamesHandler());
            s_handlerMap.put("_all_users_names", new AllUsersNamesStringHandler());
        } catch (Throwable undeclared$) {
            // rethrow$ itself always throws, so this throw is never reached with a value; it only
            // lets the block end in a throw statement.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * The users computed from the group's values go with the data they came from.
     */
    @Override
    protected synchronized void onDataStale() {
        // The superclass handles its own stale state first and the cached list is dropped
        // afterwards. Because this method and getAllUsersNamesList both lock the instance, a
        // rebuild already in progress finishes before the reset.
        super.onDataStale();
        // Null marks the cache empty, so the next count, index or handler read recomputes it from
        // the current users_names and groups_names.
        m_allUsersNames = null;
    }

    /**
     * The users of the group and of every group nested in it, each name once, in the order met;
     * computed once and then kept until the group's data goes stale.
     */
    private synchronized List<String> getAllUsersNamesList() throws DfException {
        // The list is computed only on the first call after creation or after onDataStale; later
        // calls return the same list without re-reading attributes or nested groups.
        if (m_allUsersNames == null) {
            // The LinkedHashSet drops repeated user names while keeping first-seen order: this
            // group's own users first, then each nested group's users, depth-first in groups_names
            // order.
            Set<String> users = new LinkedHashSet<String>();
            // Group names already walked; this stops the recursion on cycles and keeps a group
            // reached along two paths from being read twice.
            Set<String> visitedGroups = new HashSet<String>();
            // Example: group A has users_names [u1, u2] and groups_names [B], and B has users [u2,
            // u3] and groups [A]. The walk adds u1 and u2, enters B, skips the repeated u2, adds
            // u3, then stops at A because it was already visited, giving [u1, u2, u3].
            collectUsers(this, users, visitedGroups);
            // The set is copied into an ArrayList so that getAllUsersNames and
            // AllUsersNamesHandler can read by index.
            m_allUsersNames = new ArrayList<String>(users);
        }
        // The cached list itself is returned, so every caller shares one instance.
        return m_allUsersNames;
    }

    /**
     * Depth-first walk that adds the group's direct users and then descends into each nested
     * group. The visited check comes first, so a group already seen, this one included, adds
     * nothing on a second visit. A DfException from any attribute read or session lookup
     * propagates and leaves the cache unset, because getAllUsersNamesList assigns it only after
     * this returns.
     */
    private void collectUsers(IDfGroup group, Set<String> users, Set<String> visitedGroups) throws DfException {
        // Set.add returns false when the name is already present, and that ends the recursion for
        // cycles and duplicate paths.
        if (!visitedGroups.add(group.getString(GROUP_NAME)))
            return;
        // A count of zero skips the loop, so a group with no direct users just moves on to its
        // nested groups.
        int userCount = group.getValueCount(USERS_NAMES);
        for (int i = 0; i < userCount; i++)
            users.add(group.getRepeatingString(USERS_NAMES, i));
        int groupCount = group.getValueCount(GROUPS_NAMES);
        for (int i = 0; i < groupCount; i++) {
            // Nested groups are looked up by name through this object's session, not the nested
            // group's, so the whole walk uses one session.
            IDfGroup nested = getObjectSession().getGroup(group.getRepeatingString(GROUPS_NAMES, i));
            // A name the session resolves to null is skipped, so a missing nested group drops only
            // its own members rather than failing the walk.
            if (nested != null)
                collectUsers(nested, users, visitedGroups);
        }
    }

    /**
     * Size of the flattened list, built first if needed. Names repeated across nested groups count
     * once, so in the example above the count is 3 although four names are stored.
     */
    public int getAllUsersNamesCount() throws DfException {
        return getAllUsersNamesList().size();
    }

    /**
     * Reads from the same cached list, so indexes match getAllUsersNamesCount; an index outside 0
     * to count minus one throws IndexOutOfBoundsException from ArrayList.get.
     */
    public String getAllUsersNames(int index) throws DfException {
        return getAllUsersNamesList().get(index);
    }

    /**
     * Serves i_all_users_names: one user name per value index.
     */
    private static class AllUsersNamesHandler extends DfReadOnlyAttributeHandler {
        /**
         * object must be a DfGroup or the cast throws ClassCastException. The attribute name is
         * ignored and valueIndex picks the entry, so index i gives the same name as
         * getAllUsersNames(i).
         */
        public String get(IDfTypedObject object, String attributeName, int valueIndex) throws DfException {
            return ((DfGroup)object).getAllUsersNamesList().get(valueIndex);
        }
    }

    /**
     * Serves _all_users_names: all the user names in one comma-separated value.
     */
    private static class AllUsersNamesStringHandler extends DfReadOnlyAttributeHandler {
        /**
         * valueIndex and attributeName are ignored, so every index yields the same whole string.
         */
        public String get(IDfTypedObject object, String attributeName, int valueIndex) throws DfException {
            StringBuilder names = new StringBuilder();
            for (String name : ((DfGroup)object).getAllUsersNamesList()) {
                // A comma goes in only once something has been written, so [u1, u2, u3] becomes
                // u1,u2,u3 and an empty list gives an empty string.
                if (names.length() > 0)
                    names.append(',');
                names.append(name);
            }
            return names.toString();
        }
    }

    /**
     * Rethrows any Throwable without wrapping it and without a checked declaration at the call
     * site. T is inferred there and erased, so the cast does nothing at run time and the original
     * exception object is thrown; the RuntimeException return type only lets callers write throw
     * rethrow$(...).
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown)
        throws T
    {
        // No value is ever returned; this line always throws the object it was given.
        throw (T)thrown;
    }
}
