package com.seldevia.fc.client;

import com.seldevia.fc.client.attributehandler.IDfAttributeHandler;
import com.seldevia.fc.client.distributed.replica.ReplicaClassInfo;
import com.seldevia.fc.client.impl.IAliasResolution;
import com.seldevia.fc.client.impl.ISysObject;
import com.seldevia.fc.client.impl.objectmanager.IntrinsicObject;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The helper and extras classes are named by plain strings, so renaming those classes is not
 * caught at compile time.
 */
@ReplicaClassInfo(helperName = "com.seldevia.fc.client.distributed.replica.impl.ReplicaSysObjectHelper",
        extrasInterface = "com.seldevia.fc.client.distributed.replica.impl.IReplicaSysObjectExtras",
        extrasTemplate = "com.seldevia.fc.client.distributed.replica.impl.__SysObjectReplicaExtras__")
@IntrinsicObject
public class DfSysObject extends DfPersistentObject implements ISysObject, IAliasResolution, IDfSysObjectInternal, IDfSysObjectRetention
{
    private static final Set<String> s_excludeSetForCopy;
    private static final Map<String, IDfAttributeHandler> s_handlerMap;
    private static final Set<String> s_federatedGlobalAttributes;

    static
    {
        // All three collections are filled only in this block, once at class load, and are shared
        // by every instance. This set is created first but filled last.
        s_federatedGlobalAttributes = new HashSet();

        // Handlers for computed and specially treated attributes
        s_handlerMap = new HashMap();
        // Keys are exact, case-sensitive attribute names. A second put with an existing key
        // silently replaces the earlier handler.
        s_handlerMap.put("_alias_set", new AliasSetHandler(null));
        s_handlerMap.put("_masterdocbase", new MasterDocbaseHandler(null));
        s_handlerMap.put("_current_state", new CurrentStateHandler(null));
        s_handlerMap.put("_resume_state", new ResumeStateHandler(null));
        s_handlerMap.put("_policy_name", new PolicyNameHandler(null));
        s_handlerMap.put("_content_state", new ContentStateHandler(null));
        s_handlerMap.put("_containid", new ContainIdHandler(null));
        s_handlerMap.put("_componentid", new ComponentIdHandler(null));
        s_handlerMap.put("_permit", new PermitHandler(null));
        s_handlerMap.put("_xpermit", new XPermitHandler(null));
        s_handlerMap.put("_xpermit_names", new XPermitNamesHandler(null));
        s_handlerMap.put("_xpermit_list", new XPermitListHandler(null));
        s_handlerMap.put("_accessor_name", new AccessorNameHandler(null));
        s_handlerMap.put("_accessor_permit", new AccessorPermitHandler(null));
        s_handlerMap.put("_accessor_xpermit", new AccessorXPermitHandler(null));
        s_handlerMap.put("_accessor_xpermit_names", new AccessorXPermitNamesHandler(null));
        s_handlerMap.put("_accessor_app_permit", new AccessorApplicationPermitHandler(null));
        // One AllowHandler class serves all six _allow_ attributes. Each key is "_allow_" followed
        // by the string passed to its handler.
        s_handlerMap.put("_allow_change_location", new AllowHandler("change_location"));
        s_handlerMap.put("_allow_change_permit", new AllowHandler("change_permit"));
        s_handlerMap.put("_allow_change_state", new AllowHandler("change_state"));
        s_handlerMap.put("_allow_execute_proc", new AllowHandler("execute_proc"));
        s_handlerMap.put("_allow_change_owner", new AllowHandler("change_owner"));
        s_handlerMap.put("_allow_delete_object", new AllowHandler("delete_object"));
        s_handlerMap.put("_acl_ref_valid", new AclRefValidHandler(null));

        // Unlike the underscore-prefixed names above, these three keys are also listed in
        // s_excludeSetForCopy, as is i_retain_until.
        s_handlerMap.put("group_permit", new GroupPermitHandler(null));
        s_handlerMap.put("owner_permit", new OwnerPermitHandler(null));
        s_handlerMap.put("world_permit", new WorldPermitHandler(null));

        s_handlerMap.put("i_retain_until", new RetainHandler(null));
        s_handlerMap.put("a_storage_type", new StorageTypeHandler(null));

        // Attributes that are not carried over to a copy
        s_excludeSetForCopy = new HashSet();
        // Removing a name here makes copies carry that attribute over. Owner_permit, group_permit,
        // world_permit and i_retain_until also have handlers above.
        s_excludeSetForCopy.add("r_version_label");
        s_excludeSetForCopy.add("r_lock_owner");
        s_excludeSetForCopy.add("r_lock_machine");
        s_excludeSetForCopy.add("a_archive");
        s_excludeSetForCopy.add("i_chronicle_id");
        s_excludeSetForCopy.add("i_antecedent_id");
        s_excludeSetForCopy.add("i_branch_cnt");
        s_excludeSetForCopy.add("i_direct_dsc");
        s_excludeSetForCopy.add("r_immutable_flag");
        s_excludeSetForCopy.add("r_assembled_from_id");
        s_excludeSetForCopy.add("r_frozen_flag");
        s_excludeSetForCopy.add("r_frzn_assembly_cnt");
        s_excludeSetForCopy.add("i_is_replica");
        s_excludeSetForCopy.add("r_has_events");
        s_excludeSetForCopy.add("i_latest_flag");
        s_excludeSetForCopy.add("r_creation_date");
        s_excludeSetForCopy.add("owner_name");
        s_excludeSetForCopy.add("acl_domain");
        s_excludeSetForCopy.add("acl_name");
        s_excludeSetForCopy.add("owner_permit");
        s_excludeSetForCopy.add("group_permit");
        s_excludeSetForCopy.add("world_permit");
        s_excludeSetForCopy.add("i_retain_until");
        s_excludeSetForCopy.add("i_sharing_parent");
        s_excludeSetForCopy.add("r_aspect_name");

        // Six of these eight names are also excluded from copies. Group_name and a_full_text are
        // not.
        s_federatedGlobalAttributes.add("owner_name");
        s_federatedGlobalAttributes.add("owner_permit");
        s_federatedGlobalAttributes.add("group_name");
        s_federatedGlobalAttributes.add("group_permit");
        s_federatedGlobalAttributes.add("world_permit");

        s_federatedGlobalAttributes.add("acl_domain");
        s_federatedGlobalAttributes.add("acl_name");

        s_federatedGlobalAttributes.add("a_full_text");
    }
}
