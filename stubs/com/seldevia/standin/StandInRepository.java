/*
 * Keeps a content server's types, objects, groups, ACLs and version trees in memory maps keyed by
 * object id, and answers a small, regex-parsed set of DQL statements against them. saveObject is
 * the write path for objects: it also fills the attributes a server sets, recounts folder links
 * and recomputes group memberships.
 */
package com.seldevia.standin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stands in for the repository behind a content server: its types, its objects with their
 * attribute values (content objects keep their content in i_contents, as in a turbo store, or a
 * data ticket of the file store filestore_01, the default store of the binary format), and a
 * plain DQL for them (SELECT [ALL|DISTINCT] ... FROM type [alias], ... [SEARCH DOCUMENT CONTAINS
 * '...'] [IN DOCUMENT ID('...') [WITH ...]] WHERE ... ORDER BY ... [UNION ALL SELECT ...]
 * [ENABLE (RETURN_TOP n)], UPDATE type OBJECTS SET ... WHERE ..., DELETE type OBJECTS WHERE ...);
 * the security (group members, permits from ACL entries) and the version trees of its objects.
 * Everything is kept in memory for the life of the server.
 */
final class StandInRepository
{
    private final int m_docbaseId;
    private final Map<String, StandInType> m_types = new LinkedHashMap<String, StandInType>();
    private final Map<String, Map<String, List<String>>> m_objects = new LinkedHashMap<String, Map<String, List<String>>>();
    private final Map<String, String> m_objectTypes = new HashMap<String, String>();
    private long m_nextSerial = 0x100;
    /** The file store, for the text of content kept there (SEARCH DOCUMENT CONTAINS). */
    private StandInContent m_store;

    StandInRepository(int docbaseId)
    {
        m_docbaseId = docbaseId;
        StandInType sysobject = addType(new StandInType("dm_sysobject", null, 8)).attrs(
                "r_object_id:ID", "r_object_type:STRING", "object_name:STRING:S:255", "title:STRING:S:400",
                "subject:STRING:S:192", "authors:STRING:R:48", "keywords:STRING:R:48", "a_content_type:STRING",
                "owner_name:STRING", "owner_permit:INT", "group_name:STRING", "group_permit:INT",
                "world_permit:INT", "acl_name:STRING", "acl_domain:STRING", "r_creator_name:STRING",
                "r_creation_date:TIME", "r_modifier:STRING", "r_modify_date:TIME", "r_access_date:TIME",
                "r_version_label:STRING:R:32", "i_chronicle_id:ID", "i_antecedent_id:ID", "i_latest_flag:BOOL",
                "i_branch_cnt:INT", "i_direct_dsc:BOOL", "r_immutable_flag:BOOL", "r_frozen_flag:BOOL",
                "r_has_events:BOOL", "r_is_public:BOOL", "r_lock_owner:STRING", "r_lock_date:TIME",
                "r_lock_machine:STRING", "i_folder_id:ID:R", "i_cabinet_id:ID", "i_has_folder:BOOL",
                "i_contents_id:ID", "r_page_cnt:INT", "r_content_size:INT", "r_full_content_size:DOUBLE",
                "a_storage_type:STRING", "a_full_text:BOOL", "a_status:STRING", "a_category:STRING", "a_special_app:STRING",
                "a_compound_architecture:STRING", "a_archive:BOOL", "a_link_resolved:BOOL",
                "a_last_review_date:TIME", "a_publish_formats:STRING:R", "a_retention_date:TIME",
                "r_link_cnt:INT", "r_link_high_cnt:INT", "r_assembled_from_id:ID", "r_frzn_assembly_cnt:INT",
                "r_has_frzn_assembly:BOOL", "r_is_virtual_doc:INT", "r_composite_id:ID:R",
                "r_composite_label:STRING:R", "r_component_label:STRING:R", "r_order_no:INT:R",
                "r_policy_id:ID", "r_resume_state:INT", "r_current_state:INT", "r_alias_set_id:ID",
                "r_has_default:BOOL", "r_mirror_object_id:ID", "i_reference_cnt:INT", "i_is_reference:BOOL",
                "i_is_replica:BOOL", "i_is_deleted:BOOL", "i_retain_until:TIME", "i_retainer_id:ID:R",
                "i_sharing_type:ID", "i_sharing_parent:ID", "r_aspect_name:STRING:R", "language_code:STRING",
                "log_entry:STRING", "resolution_label:STRING:S:32", "a_is_hidden:BOOL", "i_vstamp:INT");
        StandInType document = addType(new StandInType("dm_document", sysobject, 9));
        StandInType folder = addType(new StandInType("dm_folder", sysobject, 11)).attrs("r_folder_path:STRING:R:740");
        addType(new StandInType("dm_cabinet", folder, 12)).attrs("is_private:BOOL");
        addType(new StandInType("dm_docbase_config", sysobject, 0x3c)).attrs(
                "r_docbase_id:INT", "r_dbms_name:STRING", "security_mode:STRING");
        addType(new StandInType("dm_server_config", sysobject, 0x3d)).attrs(
                "default_acl:INT", "r_server_version:STRING", "r_host_name:STRING");
        addType(new StandInType("dm_type", null, 3)).attrs(
                "r_object_id:ID", "name:STRING", "super_name:STRING", "attr_count:INT", "attr_name:STRING:R",
                "attr_type:INT:R", "attr_repeating:BOOL:R", "attr_length:INT:R", "i_type_features:INT", "owner:STRING",
                "label_text:STRING", "i_vstamp:INT");
        addType(new StandInType("dmi_dd_type_info", null, 0x69)).attrs(
                "r_object_id:ID", "type_name:STRING", "nls_key:STRING", "label_text:STRING",
                "r_has_default:BOOL:R", "business_policy:ID", "state_name:STRING", "auto_materialize:BOOL",
                "materialize_allowed:BOOL", "default_aspects:STRING:R", "default_storage:ID",
                "fetch_optimized:BOOL", "ft_support_base:BOOL", "ft_indexed_attrs:STRING:R",
                "ft_only_ft_index_attrs:STRING:R", "has_property_bag:BOOL", "i_vstamp:INT");
        addType(new StandInType("dm_user", null, 0x11)).attrs(
                "r_object_id:ID", "user_name:STRING", "user_os_name:STRING", "user_address:STRING",
                "user_group_name:STRING", "user_privileges:INT", "default_folder:STRING", "user_state:INT",
                "r_is_group:BOOL", "client_capability:INT", "workflow_disabled:BOOL", "user_xprivileges:INT",
                "user_os_domain:STRING", "user_db_name:STRING", "user_source:STRING", "user_ldap_dn:STRING",
                "user_login_name:STRING", "user_login_domain:STRING", "user_global_unique_id:STRING",
                "user_initials:STRING", "user_password:STRING", "user_web_page:STRING", "user_delegation:STRING",
                "user_admin:STRING", "home_docbase:STRING", "description:STRING", "acl_name:STRING",
                "acl_domain:STRING", "alias_set_id:ID", "globally_managed:BOOL", "r_has_events:BOOL",
                "r_modify_date:TIME", "owner_def_permit:INT", "group_def_permit:INT", "world_def_permit:INT",
                "failed_auth_attempt:INT", "first_failed_auth_utc_time:TIME", "last_login_utc_time:TIME",
                "deactivated_utc_time:TIME", "deactivated_ip_addr:STRING", "restricted_folder_ids:ID:R",
                "i_vstamp:INT");
        addType(new StandInType("dm_group", null, 0x12)).attrs(
                "r_object_id:ID", "group_name:STRING", "group_address:STRING", "users_names:STRING:R",
                "groups_names:STRING:R", "i_all_users_names:STRING:R", "i_supergroups_names:STRING:R",
                "owner_name:STRING", "group_admin:STRING", "description:STRING", "is_private:BOOL",
                "is_dynamic:BOOL", "is_dynamic_default:BOOL", "group_class:STRING", "group_source:STRING",
                "group_global_unique_id:STRING", "group_display_name:STRING", "group_directory_id:ID",
                "group_native_room_id:ID", "alias_set_id:ID", "globally_managed:BOOL", "r_has_events:BOOL",
                "r_modify_date:TIME", "i_vstamp:INT");
        addType(new StandInType("dm_acl", null, 0x45)).attrs(
                "r_object_id:ID", "object_name:STRING", "description:STRING", "owner_name:STRING",
                "globally_managed:BOOL", "acl_class:INT", "r_is_internal:BOOL", "r_accessor_name:STRING:R",
                "r_accessor_permit:INT:R", "r_accessor_xpermit:INT:R", "r_is_group:BOOL:R", "r_permit_type:INT:R",
                "r_application_permit:STRING:R", "r_has_events:BOOL", "i_has_required_groups:BOOL",
                "i_has_required_group_set:BOOL", "i_has_access_restrictions:BOOL", "i_vstamp:INT");
        addType(new StandInType("dm_format", null, 39)).attrs(
                "r_object_id:ID", "name:STRING:S:64", "description:STRING", "dos_extension:STRING:S:10",
                "mime_type:STRING:S:64", "mac_creator:STRING:S:4", "mac_type:STRING:S:4", "can_index:BOOL",
                "format_class:STRING:R:32", "default_storage:ID", "i_vstamp:INT");
        addType(new StandInType("dm_note", sysobject, 0x41));
        addType(new StandInType("dm_reference", null, 0x47)).attrs(
                "r_object_id:ID", "r_mirror_object_id:ID", "reference_by_id:ID", "reference_by_name:STRING",
                "reference_db_name:STRING", "local_folder_link:STRING", "reference_info:STRING",
                "binding_condition:STRING", "binding_label:STRING", "usage_count:INT", "i_vstamp:INT");
        addType(new StandInType("dm_job_request", sysobject, 8)).attrs(
                "job_name:STRING", "method_name:STRING", "request_completed:BOOL", "priority:INT",
                "arguments_keys:STRING:R", "arguments_values:STRING:R");
        // workflow: templates (process, activity), running workflows, their work items, packages and inbox
        addType(new StandInType("dm_process", sysobject, 0x4b)).attrs(
                "r_definition_state:INT", "r_act_def_id:ID:R", "r_act_name:STRING:R", "r_act_type:INT:R",
                "r_act_priority:INT:R", "r_link_name:STRING:R", "r_link_src_act:STRING:R",
                "r_link_dest_act:STRING:R", "r_link_src_port:STRING:R", "r_link_dest_port:STRING:R",
                "act_error_handling:INT:R", "perf_alias_set_id:ID");
        addType(new StandInType("dm_activity", sysobject, 0x4c)).attrs(
                "r_definition_state:INT", "exec_type:INT", "exec_subtype:STRING", "exec_method_id:ID",
                "exec_time_out:INT", "exec_save_results:BOOL", "exec_err_handling:INT", "exec_retry_max:INT",
                "exec_retry_interval:INT", "performer_type:INT", "performer_name:STRING:R", "performer_flag:INT",
                "repeatable_invoke:BOOL", "trigger_threshold:INT", "trigger_event:STRING", "transition_type:INT",
                "transition_max_output_cnt:INT", "transition_eval_cnt:INT", "transition_flag:INT",
                "control_flag:INT", "sign_off_required:BOOL", "resolve_type:INT", "resolve_pkg_name:STRING",
                "task_subject:STRING", "is_private:BOOL", "form_id:ID", "r_port_name:STRING:R",
                "r_port_type:STRING:R", "r_package_name:STRING:R", "r_package_type:STRING:R",
                "r_package_id:ID:R", "r_package_label:STRING:R", "r_package_flag:INT:R",
                "r_package_oprtn:STRING:R", "r_package_report_flag:INT:R", "r_condition_id:ID:R",
                "r_condition_name:STRING:R", "r_condition_port:STRING:R", "r_predicate_id:ID:R",
                "r_performer_cond_id:ID:R", "r_performer_cond_name:STRING:R", "r_performer_cond_user:STRING:R",
                "pre_timer:INT", "pre_timer_action:STRING:R", "pre_timer_increment:INT:R",
                "pre_timer_repeat_last:INT", "post_timer:INT", "post_timer_action:STRING:R",
                "post_timer_increment:INT:R", "post_timer_repeat_last:INT");
        addType(new StandInType("dm_workflow", null, 0x4d)).attrs(
                "r_object_id:ID", "object_name:STRING", "process_id:ID", "supervisor_name:STRING",
                "r_creator_name:STRING", "r_start_date:TIME", "r_runtime_state:INT", "instructions:STRING:R",
                "parent_id:ID", "parent_act_name:STRING", "parent_act_seqno:INT", "correlation_identifier:STRING",
                "r_act_seqno:INT:R", "r_act_name:STRING:R", "r_act_def_id:ID:R", "r_act_state:INT:R",
                "r_total_witem:INT:R", "r_complete_witem:INT:R", "r_performer_flag:INT:R",
                "r_last_performer:STRING:R", "r_next_seqno:INT", "i_vstamp:INT");
        addType(new StandInType("dmi_workitem", null, 0x4a)).attrs(
                "r_object_id:ID", "r_workflow_id:ID", "r_act_seqno:INT", "r_act_def_id:ID",
                "r_performer_name:STRING", "r_runtime_state:INT", "r_priority:INT", "r_creation_date:TIME",
                "r_due_date:TIME", "r_sign_off_req:BOOL", "r_ext_performer:STRING:R", "r_output_port:STRING:R",
                "r_exec_results:ID", "r_exec_retried_count:INT", "r_target_task_id:ID", "r_queue_item_id:ID",
                "r_auto_method_id:ID", "return_value:INT", "a_held_by:STRING", "r_port_name:STRING:R",
                "i_vstamp:INT");
        addType(new StandInType("dmi_package", null, 0x49)).attrs(
                "r_object_id:ID", "r_workflow_id:ID", "r_act_seqno:INT", "r_port_name:STRING",
                "r_package_name:STRING", "r_package_type:STRING", "r_package_flag:INT",
                "i_package_oprtn:STRING", "r_component_id:ID:R", "r_component_chron_id:ID:R",
                "r_component_name:STRING:R", "r_note_id:ID:R", "r_note_writer:STRING:R",
                "r_note_flag:INT:R", "i_acceptance_date:TIME", "i_vstamp:INT");
        addType(new StandInType("dmi_queue_item", null, 0x1b)).attrs(
                "r_object_id:ID", "name:STRING", "stamp:ID", "sent_by:STRING", "date_sent:TIME",
                "due_date:TIME", "event:STRING", "item_name:STRING", "item_id:ID", "item_type:STRING",
                "content_type:STRING", "message:STRING", "router_id:ID", "supervisor_name:STRING",
                "task_number:STRING", "task_name:STRING", "task_type:STRING", "task_state:STRING",
                "priority:INT", "dependency_type:STRING", "next_tasks_type:STRING", "instruction_page:INT",
                "plan_start_date:TIME", "actual_start_date:TIME", "dequeued_by:STRING", "dequeued_date:TIME",
                "sign_off_user:STRING", "sign_off_date:TIME", "a_content_type:STRING", "a_operations:STRING",
                "source_docbase:STRING", "target_docbase:STRING", "remote_pending:BOOL", "source_event:ID",
                "source_stamp:INT", "read_flag:BOOL", "delete_flag:BOOL", "i_vstamp:INT");
        // relation types and relationship definitions, as getRelated reads them
        addType(new StandInType("dm_relation_type", null, 0x38)).attrs(
                "r_object_id:ID", "relation_name:STRING", "parent_type:STRING", "child_type:STRING",
                "description:STRING", "security_type:STRING", "direction_kind:INT", "integrity_kind:INT",
                "copy_child:INT", "permanent_link:BOOL", "parent_child_label:STRING:R",
                "child_parent_label:STRING:R", "i_vstamp:INT");
        addType(new StandInType("dmc_relationship_def", sysobject, 8)).attrs(
                "parent_role:STRING", "child_role:STRING", "parent_type:STRING", "child_type:STRING",
                "relation_category:STRING", "integrity_kind:INT", "security_type:STRING");
        // XML applications: the application is a folder holding its configuration document
        addType(new StandInType("dm_xml_application", folder, 11)).attrs(
                "dtd_system_id:STRING", "dtd_public_id:STRING", "namespace:STRING", "root_elements:STRING:R",
                "app_pattern:STRING:R");
        addType(new StandInType("dm_xml_config", document, 9));
        // expressions and their migration to validation modules
        addType(new StandInType("dm_aggr_domain", null, 0x51)).attrs(
                "r_object_id:ID", "type_name:STRING", "parent_id:ID", "attr_name:STRING:R",
                "attr_domain_id:ID:R", "i_vstamp:INT");
        addType(new StandInType("dm_func_expr", null, 0x55)).attrs(
                "r_object_id:ID", "parent_id:ID", "routine_id:ID", "routine_name:STRING",
                "expression_type:INT", "expression_lang:INT", "expression_kind:INT",
                "expression_text:STRING:R", "type_name:STRING", "attr_name:STRING", "i_vstamp:INT");
        addType(new StandInType("dmi_expr_code", sysobject, 0x58));
        StandInType module = addType(new StandInType("dmc_module", folder, 11)).attrs(
                "primary_class:STRING", "implementation_enabled:BOOL");
        addType(new StandInType("dmc_validation_module", module, 11)).attrs("expr_code_object_id:ID");
        addType(new StandInType("dmc_jar", document, 9));
        addType(new StandInType("dm_acs_config", sysobject, 0x08));
        // the content delivery configurations predictive caching reads
        addType(new StandInType("dm_bocs_config", sysobject, 0x08)).attrs(
                "base_url:STRING:R", "supported_protocol:STRING:R", "docbase_names:STRING:R", "is_disabled:BOOL",
                "inclusion_flag:BOOL", "rw_capability:STRING", "message_delivery:STRING", "ws_push_url:STRING",
                "server_major_version:STRING", "server_minor_version:STRING");
        addType(new StandInType("dm_dms_config", sysobject, 0x08)).attrs("dms_url:STRING", "is_disabled:BOOL");
        addType(new StandInType("dm_fulltext_index", null, 0x3b)).attrs(
                "r_object_id:ID", "index_name:STRING", "is_standby:BOOL", "install_loc:STRING", "i_vstamp:INT");
        addType(new StandInType("dmr_containment", null, 5)).attrs(
                "r_object_id:ID", "parent_id:ID", "component_id:ID", "version_label:STRING:S:32", "order_no:INT",
                "follow_assembly:BOOL", "copy_child:INT", "use_node_ver_label:BOOL", "a_contain_type:STRING",
                "a_contain_desc:STRING", "i_vstamp:INT");
        addType(new StandInType("dm_ssa_policy", sysobject, 8));
        StandInType relation = addType(new StandInType("dm_relation", null, 0x37)).attrs(
                "r_object_id:ID", "r_object_type:STRING", "relation_name:STRING", "parent_id:ID", "child_id:ID",
                "child_label:STRING", "description:STRING", "permanent_link:BOOL", "order_no:INT", "i_vstamp:INT");
        addType(new StandInType("dmc_validation_relation", relation, 0x37)).attrs(
                "expr_enabled:BOOL", "has_implementation:BOOL");
        addType(new StandInType("dm_relation_ssa_policy", null, 0x37)).attrs(
                "r_object_id:ID", "relation_name:STRING", "parent_id:ID", "child_id:ID", "child_label:STRING",
                "i_vstamp:INT");
        addType(new StandInType("dm_assembly", null, 0x0d)).attrs(
                "r_object_id:ID", "book_id:ID", "parent_id:ID", "component_id:ID", "component_chron_id:ID",
                "depth_no:INT", "order_no:INT", "i_vstamp:INT");
        addType(new StandInType("dmi_type_info", null, 46)).attrs(
                "r_object_id:ID", "r_type_name:STRING", "default_storage:ID", "i_vstamp:INT");
        StandInType store = addType(new StandInType("dm_store", null, 14)).attrs(
                "r_object_id:ID", "name:STRING", "store_type:INT", "capacity:INT", "current_use:INT",
                "component:STRING:R", "r_component:ID:R", "r_status:INT", "get_method:STRING",
                "offline_get_method:BOOL", "r_use_mask_after:INT", "require_ticket:BOOL", "media_type:INT",
                "base_url:STRING", "crypto_mode:INT", "crypto_key:STRING", "digital_shredding:BOOL",
                "compression_mode:INT", "content_dupl_pref:INT", "content_hash_mode:INT", "i_vstamp:INT");
        addType(new StandInType("dm_turbo_store", store, 14));
        addType(new StandInType("dm_filestore", store, 14)).attrs("root:STRING");
        addType(new StandInType("dmr_content", null, 6)).attrs(
                "r_object_id:ID", "parent_id:ID:R", "page:INT:R", "page_modifier:STRING:R", "rendition:INT",
                "parent_count:INT", "storage_id:ID", "data_ticket:INT", "other_ticket:INT", "content_size:INT",
                "full_content_size:DOUBLE", "full_format:STRING", "i_full_format:STRING:R", "format:ID", "resolution:INT", "x_range:INT",
                "y_range:INT", "z_range:INT", "encoding:STRING", "loss:INT", "transform_path:STRING",
                "set_client:STRING", "set_file:STRING", "set_time:TIME", "is_offline:BOOL",
                "i_contents:STRING:S:0", "is_archived:BOOL", "content_attr_name:STRING:R",
                "content_attr_value:STRING:R", "content_attr_num_value:DOUBLE:R", "content_attr_date_value:TIME:R",
                "content_attr_data_type:INT:R", "r_content_hash:STRING", "i_parked_state:INT",
                "other_file_size:INT", "parking_server_name:STRING", "parked_content_data_token:STRING",
                "parked_content_resource_fork_token:STRING", "dm_parked_retain_until:TIME", "i_partition:INT",
                "i_vstamp:INT");
    }

    /**
     * Creates the objects a repository starts with: the docbase config, the server config, the
     * turbo store content is kept in, the file store, the formats, the relation type of the
     * validation modules, the full-text index, and the dm_type object and data dictionary entry of
     * each type.
     */
    synchronized void configure(String docbaseName, String serverVersion, String host, String owner)
    {
        Map<String, List<String>> docbase = new LinkedHashMap<String, List<String>>();
        set(docbase, "object_name", docbaseName);
        set(docbase, "r_docbase_id", Integer.toString(m_docbaseId));
        set(docbase, "owner_name", owner);
        set(docbase, "r_dbms_name", "stand-in");
        set(docbase, "security_mode", "acl");
        saveObject(nextId(0x3c), getType("dm_docbase_config"), docbase, owner);
        Map<String, List<String>> server = new LinkedHashMap<String, List<String>>();
        set(server, "object_name", docbaseName);
        set(server, "default_acl", "3");
        set(server, "r_server_version", serverVersion);
        set(server, "r_host_name", host);
        saveObject(nextId(0x3d), getType("dm_server_config"), server, owner);
        Map<String, List<String>> turbo = new LinkedHashMap<String, List<String>>();
        set(turbo, "name", "dm_turbo_store");
        saveObject(nextId(14), getType("dm_turbo_store"), turbo, owner);
        // binary content is kept in the file store (StandInContent), the rest in the turbo store
        Map<String, List<String>> fileStore = new LinkedHashMap<String, List<String>>();
        set(fileStore, "name", "filestore_01");
        String fileStoreId = nextId(14);
        saveObject(fileStoreId, getType("dm_filestore"), fileStore, owner);
        // name, description, extension, mime type, Mac file type and creator, format class
        String[][] formats = { { "crtext", "Text document", "txt", "text/plain", "TEXT", "ttxt", "" },
                               { "text", "Text", "txt", "text/plain", "", "", "" },
                               { "binary", "Binary data", "bin", "application/octet-stream", "", "", "" },
                               { "xml", "XML document", "xml", "text/xml", "", "", "XML" },
                               { "html", "HTML document", "htm", "text/html", "", "", "" },
                               { "msw8", "Microsoft Word document", "doc", "application/msword", "W8BN", "MSWD", "" },
                               { "excel8book", "Microsoft Excel workbook", "xls", "application/vnd.ms-excel",
                                 "XLS8", "XCEL", "" },
                               { "ppt8", "Microsoft PowerPoint presentation", "ppt", "application/vnd.ms-powerpoint",
                                 "SLD8", "PPT3", "" },
                               { "pdf", "Acrobat PDF", "pdf", "application/pdf", "PDF ", "CARO", "" },
                               { "gif", "GIF image", "gif", "image/gif", "GIFf", "", "" },
                               { "jpeg", "JPEG image", "jpg", "image/jpeg", "JPEG", "", "" },
                               { "dtd", "XML document type definition", "dtd", "application/xml-dtd", "", "", "DTD" },
                               { "xsd", "XML schema", "xsd", "text/xml", "", "", "XSD" },
                               { "jar", "Java archive", "jar", "application/java-archive", "", "", "" },
                               { "unknown", "Unknown format", "", "", "", "", "" } };
        for (String[] format : formats)
        {
            Map<String, List<String>> values = new LinkedHashMap<String, List<String>>();
            set(values, "name", format[0]);
            set(values, "description", format[1]);
            set(values, "dos_extension", format[2]);
            set(values, "mime_type", format[3]);
            set(values, "mac_type", format[4]);
            set(values, "mac_creator", format[5]);
            values.put("format_class", format[6].length() == 0 ? new ArrayList<String>() : Arrays.asList(format[6]));
            if (!format[3].startsWith("text/"))
                set(values, "default_storage", fileStoreId);
            saveObject(nextId(39), getType("dm_format"), values, owner);
        }
        // the relation from an expression to the validation module made of it (expression migration)
        Map<String, List<String>> relationType = new LinkedHashMap<String, List<String>>();
        set(relationType, "relation_name", "dmc_expr_to_module");
        set(relationType, "parent_type", "dm_func_expr");
        set(relationType, "child_type", "dmc_validation_module");
        set(relationType, "security_type", "SYSTEM");
        saveObject(nextId(0x38), getType("dm_relation_type"), relationType, owner);
        // the full-text index that answers SEARCH DOCUMENT CONTAINS
        Map<String, List<String>> index = new LinkedHashMap<String, List<String>>();
        set(index, "index_name", docbaseName + "_ftindex_01");
        saveObject(nextId(0x3b), getType("dm_fulltext_index"), index, owner);
        for (StandInType type : new ArrayList<StandInType>(m_types.values()))
            describe(type, owner);
    }

    /**
     * The objects that describe a type: its dm_type object and its data dictionary entry.
     */
    private void describe(StandInType type, String owner)
    {
        Map<String, List<String>> values = new LinkedHashMap<String, List<String>>();
        set(values, "name", type.m_name);
        set(values, "super_name", type.m_superType == null ? "" : type.m_superType.m_name);
        List<StandInType.Attr> attrs = type.allAttrs();
        set(values, "attr_count", Integer.toString(attrs.size()));
        String[] lists = { "attr_name", "attr_type", "attr_repeating", "attr_length" };
        for (String list : lists)
            values.put(list, new ArrayList<String>());
        for (StandInType.Attr attr : attrs)
        {
            values.get("attr_name").add(attr.m_name);
            values.get("attr_type").add(Integer.toString(attr.m_dataType));
            values.get("attr_repeating").add(attr.m_repeating ? "T" : "F");
            values.get("attr_length").add(Integer.toString(attr.m_length));
        }
        set(values, "label_text", type.m_name);
        saveObject(nextId(3), getType("dm_type"), values, owner);
        Map<String, List<String>> info = new LinkedHashMap<String, List<String>>();
        set(info, "type_name", type.m_name);
        set(info, "nls_key", "en");
        set(info, "label_text", type.m_name);
        // full text indexes the user-given string attributes of a document type
        List<String> indexed = new ArrayList<String>();
        for (StandInType.Attr attr : type.isKindOf("dm_sysobject") ? attrs : new ArrayList<StandInType.Attr>())
        {
            if (attr.m_dataType == StandInType.DM_STRING && !attr.m_name.startsWith("r_") && !attr.m_name.startsWith("i_"))
                indexed.add(attr.m_name);
        }
        info.put("ft_indexed_attrs", indexed);
        saveObject(nextId(0x69), getType("dmi_dd_type_info"), info, owner);
    }

    /**
     * The dm_user object of a user the server accepts; the repository's owner is its
     * administrator (superuser, with the audit privileges).
     */
    synchronized void addUser(String name, String owner)
    {
        Map<String, List<String>> user = new LinkedHashMap<String, List<String>>();
        set(user, "user_name", name);
        set(user, "user_os_name", name);
        set(user, "user_login_name", name);
        set(user, "default_folder", "/" + name);
        set(user, "client_capability", "1");
        set(user, "user_privileges", name.equals(owner) ? "16" : "0");
        set(user, "user_xprivileges", name.equals(owner) ? "56" : "0");
        saveObject(nextId(0x11), getType("dm_user"), user, owner);
    }

    /**
     * The id of the one object of a configuration type.
     */
    synchronized String findFirst(String typeName)
    {
        for (Map.Entry<String, String> entry : m_objectTypes.entrySet())
        {
            if (entry.getValue().equals(typeName))
                return entry.getKey();
        }
        return null;
    }

    synchronized void setContentStore(StandInContent store)
    {
        m_store = store;
    }

    private StandInType addType(StandInType type)
    {
        m_types.put(type.m_name, type);
        return type;
    }

    synchronized StandInType getType(String name)
    {
        return (name == null) ? null : m_types.get(name.toLowerCase());
    }

    /**
     * A new object id of the type tag: tag, docbase id and serial number in hexadecimal.
     */
    synchronized String nextId(int tag)
    {
        return String.format("%02x%06x%08x", tag & 0xff, m_docbaseId, m_nextSerial++);
    }

    /**
     * The type whose objects' ids carry the tag, the first one defined with it.
     */
    synchronized String getTypeNameForTag(int tag)
    {
        return getTypeNameForTag(tag, new ArrayList<String>());
    }

    /**
     * The type of a new object the client saves, known by its id's tag: the first type defined
     * with the tag that has all the attributes the client sent (a subtype's own ones tell it).
     */
    synchronized String getTypeNameForTag(int tag, java.util.Collection<String> attrNames)
    {
        List<StandInType> candidates = new ArrayList<StandInType>();
        for (StandInType type : m_types.values())
        {
            if (type.m_tag == tag)
                candidates.add(type);
        }
        for (StandInType type : candidates)
        {
            boolean covers = true;
            for (String name : attrNames)
            {
                boolean known = false;
                for (StandInType candidate : candidates)
                    known |= candidate.findAttr(name) != null;
                covers &= !known || type.findAttr(name) != null;
            }
            if (covers)
                return type.m_name;
        }
        return candidates.isEmpty() ? null : candidates.get(0).m_name;
    }

    synchronized String getTypeNameOf(String objectId)
    {
        return m_objectTypes.get(objectId);
    }

    synchronized Map<String, List<String>> getObject(String objectId)
    {
        return m_objects.get(objectId);
    }

    /**
     * Stores the values the client saved for the object; the server's own attributes (stamps,
     * dates, version labels) are set here as a server sets them.
     */
    synchronized void saveObject(String objectId, StandInType type, Map<String, List<String>> saved, String user)
    {
        Map<String, List<String>> values = m_objects.get(objectId);
        boolean isNew = values == null;
        if (isNew)
            values = new LinkedHashMap<String, List<String>>();
        List<String> links = new ArrayList<String>();
        if (values.get("i_folder_id") != null)
            links.addAll(values.get("i_folder_id"));
        for (StandInType.Attr attr : type.allAttrs())
        {
            List<String> list = saved.get(attr.m_name.toLowerCase());
            if (list != null)
                values.put(attr.m_name.toLowerCase(), new ArrayList<String>(list));
        }
        String now = StandInText.now();
        set(values, "r_object_id", objectId);
        int vstamp = isNew ? 0 : toInt(first(values, "i_vstamp")) + 1;
        set(values, "i_vstamp", Integer.toString(vstamp));
        if (type.isKindOf("dm_relation"))
            set(values, "r_object_type", type.m_name);
        if (type.isKindOf("dm_sysobject"))
        {
            set(values, "r_object_type", type.m_name);
            if (isNew || first(values, "r_creation_date").length() == 0)
            {
                set(values, "r_creation_date", now);
                set(values, "r_creator_name", user);
            }
            set(values, "r_modify_date", now);
            set(values, "r_modifier", user);
            if (first(values, "owner_name").length() == 0)
                set(values, "owner_name", user);
            if (isNullId(first(values, "i_chronicle_id")))
                set(values, "i_chronicle_id", objectId);
            if (!values.containsKey("r_version_label") || values.get("r_version_label").isEmpty())
                values.put("r_version_label", new ArrayList<String>(Arrays.asList("1.0", "CURRENT")));
            if (isNew)
                set(values, "i_latest_flag", "T");
        }
        if (type.isKindOf("dm_folder"))
            values.put("r_folder_path", folderPaths(type, values));
        if (type.isKindOf("dmr_content") && (values.get("i_full_format") == null || values.get("i_full_format").isEmpty()))
            values.put("i_full_format", new ArrayList<String>(Arrays.asList(first(values, "full_format"))));
        m_objects.put(objectId, values);
        m_objectTypes.put(objectId, type.m_name);
        if (values.get("i_folder_id") != null)
            links.addAll(values.get("i_folder_id"));
        countLinks(links);
        if (type.isKindOf("dm_group"))
            updateGroups();
    }

    /**
     * Sets r_link_cnt of each folder: the number of objects linked to it.
     */
    private void countLinks(List<String> folderIds)
    {
        for (String folderId : folderIds)
        {
            Map<String, List<String>> folder = m_objects.get(folderId);
            if (folder == null)
                continue;
            int count = 0;
            for (Map<String, List<String>> values : m_objects.values())
            {
                List<String> links = values.get("i_folder_id");
                if (links != null && links.contains(folderId))
                    count++;
            }
            set(folder, "r_link_cnt", Integer.toString(count));
        }
    }

    /**
     * The paths of a folder, as the server keeps them in r_folder_path: a cabinet's is its name
     * under the root, a folder's its name under each path of each folder it is linked to.
     */
    private List<String> folderPaths(StandInType type, Map<String, List<String>> values)
    {
        String name = first(values, "object_name");
        List<String> paths = new ArrayList<String>();
        if (type.isKindOf("dm_cabinet"))
            paths.add("/" + name);
        List<String> parents = values.get("i_folder_id");
        for (int i = 0; parents != null && i < parents.size(); i++)
        {
            Map<String, List<String>> parent = m_objects.get(parents.get(i));
            List<String> parentPaths = (parent == null) ? null : parent.get("r_folder_path");
            for (int j = 0; parentPaths != null && j < parentPaths.size(); j++)
                paths.add(parentPaths.get(j) + "/" + name);
        }
        return paths;
    }

    synchronized boolean destroyObject(String objectId)
    {
        m_objectTypes.remove(objectId);
        Map<String, List<String>> values = m_objects.remove(objectId);
        if (values != null && values.get("i_folder_id") != null)
            countLinks(values.get("i_folder_id"));
        return values != null;
    }

    /**
     * The objects of a type (and its subtypes) whose attribute holds the value.
     */
    synchronized List<String> idsWhere(String typeName, String attrName, String value)
    {
        List<String> ids = new ArrayList<String>();
        for (Map.Entry<String, Map<String, List<String>>> entry : m_objects.entrySet())
        {
            StandInType type = getType(m_objectTypes.get(entry.getKey()));
            if (type != null && type.isKindOf(typeName) && first(entry.getValue(), attrName).equals(value))
                ids.add(entry.getKey());
        }
        return ids;
    }

    /**
     * Sets r_is_virtual_doc of a parent: 1 while it has containments.
     */
    synchronized void markVirtual(String parentId)
    {
        Map<String, List<String>> parent = m_objects.get(parentId);
        if (parent != null && parent.containsKey("r_object_type"))
            set(parent, "r_is_virtual_doc", idsWhere("dmr_containment", "parent_id", parentId).isEmpty() ? "0" : "1");
    }

    // ---------------------------------------------------------------- versions

    /**
     * The object and the versions that descend from it (through i_antecedent_id).
     */
    synchronized List<String> descendants(String objectId)
    {
        List<String> result = new ArrayList<String>();
        result.add(objectId);
        String chronicle = first(m_objects.get(objectId), "i_chronicle_id");
        for (boolean grown = true; grown; )
        {
            grown = false;
            for (Map.Entry<String, Map<String, List<String>>> entry : m_objects.entrySet())
            {
                if (!result.contains(entry.getKey()) && first(entry.getValue(), "i_chronicle_id").equals(chronicle)
                        && result.contains(first(entry.getValue(), "i_antecedent_id")))
                {
                    result.add(entry.getKey());
                    grown = true;
                }
            }
        }
        return result;
    }

    /**
     * Takes the symbolic labels the version holds from the other versions of its chronicle: one
     * version holds each.
     */
    synchronized void moveLabels(String objectId, List<String> labels)
    {
        String chronicle = first(m_objects.get(objectId), "i_chronicle_id");
        for (Map.Entry<String, Map<String, List<String>>> entry : m_objects.entrySet())
        {
            List<String> held = entry.getValue().get("r_version_label");
            if (!entry.getKey().equals(objectId) && held != null && first(entry.getValue(), "i_chronicle_id").equals(chronicle))
                held.removeAll(labels);
        }
    }

    /**
     * Lets the new version hold the content objects of the old one (its id added to their
     * parent_id).
     */
    synchronized void shareContent(String oldId, String newId)
    {
        for (Map.Entry<String, Map<String, List<String>>> entry : m_objects.entrySet())
        {
            List<String> parents = entry.getValue().get("parent_id");
            if ("dmr_content".equals(m_objectTypes.get(entry.getKey())) && parents != null && parents.contains(oldId)
                    && !parents.contains(newId))
            {
                List<String> pages = entry.getValue().get("page");
                List<String> modifiers = entry.getValue().get("page_modifier");
                int index = parents.indexOf(oldId);
                parents.add(newId);
                if (pages != null && index < pages.size())
                    pages.add(pages.get(index));
                if (modifiers != null && index < modifiers.size())
                    modifiers.add(modifiers.get(index));
                set(entry.getValue(), "parent_count", Integer.toString(parents.size()));
            }
        }
    }

    /**
     * Destroys a version and the content objects no other object holds.
     */
    synchronized void destroyVersion(String objectId)
    {
        for (String id : new ArrayList<String>(m_objects.keySet()))
        {
            Map<String, List<String>> content = m_objects.get(id);
            List<String> parents = content.get("parent_id");
            if (!"dmr_content".equals(m_objectTypes.get(id)) || parents == null || !parents.contains(objectId))
                continue;
            int index = parents.indexOf(objectId);
            for (String name : new String[] { "parent_id", "page", "page_modifier" })
            {
                if (content.get(name) != null && index < content.get(name).size())
                    content.get(name).remove(index);
            }
            set(content, "parent_count", Integer.toString(parents.size()));
            if (parents.isEmpty())
                destroyObject(id);
        }
        destroyObject(objectId);
    }

    // ---------------------------------------------------------------- security

    /**
     * Gives each group the names of all users it holds, through its member groups too
     * (i_all_users_names), and the names of the groups that hold it (i_supergroups_names).
     */
    private void updateGroups()
    {
        Map<String, Map<String, List<String>>> groups = new LinkedHashMap<String, Map<String, List<String>>>();
        for (Map.Entry<String, Map<String, List<String>>> entry : m_objects.entrySet())
        {
            if ("dm_group".equals(m_objectTypes.get(entry.getKey())))
                groups.put(first(entry.getValue(), "group_name"), entry.getValue());
        }
        for (Map.Entry<String, Map<String, List<String>>> entry : groups.entrySet())
        {
            List<String> users = new ArrayList<String>();
            List<String> supergroups = new ArrayList<String>();
            collectUsers(groups, entry.getKey(), users, new ArrayList<String>());
            for (Map.Entry<String, Map<String, List<String>>> other : groups.entrySet())
            {
                List<String> visited = new ArrayList<String>();
                collectUsers(groups, other.getKey(), new ArrayList<String>(), visited);
                if (!other.getKey().equals(entry.getKey()) && visited.contains(entry.getKey()))
                    supergroups.add(other.getKey());
            }
            entry.getValue().put("i_all_users_names", users);
            entry.getValue().put("i_supergroups_names", supergroups);
        }
    }

    private static void collectUsers(Map<String, Map<String, List<String>>> groups, String group, List<String> users,
                                     List<String> visited)
    {
        if (visited.contains(group) || !groups.containsKey(group))
            return;
        visited.add(group);
        List<String> members = groups.get(group).get("users_names");
        for (int i = 0; members != null && i < members.size(); i++)
        {
            if (!users.contains(members.get(i)))
                users.add(members.get(i));
        }
        List<String> subgroups = groups.get(group).get("groups_names");
        for (int i = 0; subgroups != null && i < subgroups.size(); i++)
            collectUsers(groups, subgroups.get(i), users, visited);
    }

    private boolean isMember(String user, String group)
    {
        for (Map.Entry<String, Map<String, List<String>>> entry : m_objects.entrySet())
        {
            if ("dm_group".equals(m_objectTypes.get(entry.getKey())) && first(entry.getValue(), "group_name").equals(group))
            {
                List<String> users = entry.getValue().get("i_all_users_names");
                return users != null && users.contains(user);
            }
        }
        return false;
    }

    /**
     * The ACL of a name and domain (its owner), or null.
     */
    synchronized String findAcl(String name, String domain)
    {
        for (Map.Entry<String, Map<String, List<String>>> entry : m_objects.entrySet())
        {
            if ("dm_acl".equals(m_objectTypes.get(entry.getKey())) && first(entry.getValue(), "object_name").equals(name)
                    && first(entry.getValue(), "owner_name").equals(domain))
                return entry.getKey();
        }
        return null;
    }

    /**
     * What the ACL's entries give the user: the best permit of the access entries (permit type
     * 0) naming the user, a group holding the user, dm_world, or dm_owner when the user owns the
     * object, lowered below each access restriction (type 3) naming them (at least 1, none); or, extended, the
     * extended permits of the access and extended permit entries (types 0, 1) naming them less
     * those of the extended restrictions (type 4).
     */
    synchronized int permit(String aclId, String objectOwner, String user, boolean extended)
    {
        // Entries of permit types 2 and 5 to 7 (application permits and restrictions, required
        // groups and required group sets) are skipped here, and the user's privileges play no
        // part. On the server, required groups can deny access, and a superuser gets the highest
        // basic permit whatever the ACL holds.
        Map<String, List<String>> acl = m_objects.get(aclId);
        List<String> names = acl.get("r_accessor_name");
        int permit = 0;
        int restricted = Integer.MAX_VALUE;
        int xpermit = 0;
        int xrestricted = 0;
        for (int i = 0; names != null && i < names.size(); i++)
        {
            String name = names.get(i);
            boolean applies = name.equals(user) || name.equals("dm_world") || name.equals("dm_owner") && user.equals(objectOwner)
                    || isMember(user, name);
            if (!applies)
                continue;
            int type = toInt(valueAt(acl, "r_permit_type", i));
            int value = toInt(valueAt(acl, "r_accessor_permit", i));
            int xvalue = toInt(valueAt(acl, "r_accessor_xpermit", i));
            if (type == 0)
                permit = Math.max(permit, value);
            else if (type == 3)
                restricted = Math.min(restricted, value - 1);
            if (type == 0 || type == 1)
                xpermit |= xvalue;
            else if (type == 4)
                xrestricted |= xvalue;
        }
        return extended ? xpermit & ~xrestricted : Math.max(Math.min(permit, restricted), 1);
    }

    private static String valueAt(Map<String, List<String>> values, String name, int index)
    {
        List<String> list = values.get(name);
        return (list == null || index >= list.size()) ? "" : list.get(index);
    }

    static String first(Map<String, List<String>> values, String name)
    {
        List<String> list = values.get(name);
        return (list == null || list.isEmpty()) ? "" : list.get(0);
    }

    private static void set(Map<String, List<String>> values, String name, String value)
    {
        List<String> list = new ArrayList<String>();
        list.add(value);
        values.put(name, list);
    }

    static boolean isNullId(String id)
    {
        return id.length() == 0 || id.equals(StandInText.NULL_ID);
    }

    private static int toInt(String value)
    {
        try
        {
            return Integer.parseInt(value.trim());
        }
        catch (NumberFormatException e)
        {
            return 0;
        }
    }

    // ---------------------------------------------------------------- DQL

    /**
     * The result of a query: the attributes of its rows and the rows.
     */
    static final class Result
    {
        final StandInType m_type;
        final List<Map<String, List<String>>> m_rows = new ArrayList<Map<String, List<String>>>();

        Result(StandInType type)
        {
            m_type = type;
        }
    }

    private static final Pattern SELECT = Pattern.compile(
            "(?is)\\s*SELECT\\s+(?:(ALL|DISTINCT)\\s+)?(.+?)\\s+FROM\\s+(\\w+(?:\\s*\\(\\s*ALL\\s*\\))?(?:\\s+(?!(?:WHERE|ORDER|IN|WITH|UNION|SEARCH)\\b)\\w+)?"
            + "(?:\\s*,\\s*\\w+(?:\\s*\\(\\s*ALL\\s*\\))?(?:\\s+(?!(?:WHERE|ORDER|IN|WITH|UNION|SEARCH)\\b)\\w+)?)*)"
            + "(?:\\s+SEARCH\\s+DOCUMENT\\s+CONTAINS\\s+('(?:[^']|'')*'))?"
            + "(?:\\s+IN\\s+DOCUMENT\\s+ID\\s*\\(\\s*'([^']*)'\\s*\\)(?:\\s+WITH\\s+(.+?))?)?"
            + "(?:\\s+WHERE\\s+(.+?))?(?:\\s+ORDER\\s+BY\\s+(.+?))?\\s*;?\\s*");
    private static final Pattern FROM_ITEM = Pattern.compile("(?is)\\s*(\\w+)(?:\\s*\\(\\s*ALL\\s*\\))?(?:\\s+(\\w+))?\\s*");
    private static final Pattern SELECT_ITEM = Pattern.compile("(?is)\\s*(.+?)(?:\\s+AS\\s+\"?(\\w+)\"?)?\\s*");
    private static final Pattern ENABLE = Pattern.compile("(?is)(.*?)\\s+ENABLE\\s*\\((.*)\\)\\s*;?\\s*");
    private static final Pattern RETURN_TOP = Pattern.compile("(?i)RETURN_TOP\\s+(\\d+)");
    private static final Pattern UPDATE = Pattern.compile(
            "(?is)\\s*UPDATE\\s+(\\w+)(?:\\s*\\(\\s*ALL\\s*\\))?\\s+OBJECTS?\\s+(.+?)(?:\\s+WHERE\\s+(.+?))?\\s*;?\\s*");
    private static final Pattern DELETE = Pattern.compile(
            "(?is)\\s*DELETE\\s+(\\w+)(?:\\s*\\(\\s*ALL\\s*\\))?\\s+OBJECTS?(?:\\s+WHERE\\s+(.+?))?\\s*;?\\s*");
    private static final Pattern SET_CLAUSE = Pattern.compile(
            "(?is)\\s*(SET|APPEND)\\s+(\\w+)\\s*=\\s*('(?:[^']|'')*'|[^\\s,]+)\\s*,?");

    /**
     * Runs a query: SELECT statements joined by UNION ALL (the hint ENABLE (RETURN_TOP n) keeps the
     * first n rows), UPDATE or DELETE.
     */
    synchronized Result query(String dql, String user) throws QueryException
    {
        // The user is used only by UPDATE, as the modifier it records. SELECT rows are not
        // filtered by the user's permits here, unlike the server, which returns only the
        // sysobjects the user may at least browse.
        int top = -1;
        Matcher m = ENABLE.matcher(dql);
        if (m.matches())
        {
            dql = m.group(1);
            Matcher t = RETURN_TOP.matcher(m.group(2));
            if (t.find())
                top = Integer.parseInt(t.group(1));
        }
        Result result = null;
        for (String part : splitTopLevel(dql, "UNION ALL"))
        {
            m = SELECT.matcher(part);
            if (!m.matches())
            {
                result = null;
                break;
            }
            Result partResult = select(m.group(1) != null && m.group(1).equalsIgnoreCase("DISTINCT"), m.group(2),
                                       m.group(3), m.group(4) == null ? null : literal(m.group(4)), m.group(5), m.group(6),
                                       m.group(7), m.group(8));
            if (result == null)
                result = partResult;
            else
                result.m_rows.addAll(partResult.m_rows);
        }
        if (result != null)
        {
            while (top >= 0 && result.m_rows.size() > top)
                result.m_rows.remove(result.m_rows.size() - 1);
            return result;
        }
        m = UPDATE.matcher(dql);
        if (m.matches())
            return update(m.group(1), m.group(2), m.group(3), user);
        m = DELETE.matcher(dql);
        if (m.matches())
            return delete(m.group(1), m.group(2));
        throw new QueryException("DM_QUERY_E_SYNTAX", "The stand-in server does not run this query: " + dql);
    }

    /**
     * The text split at each separator (a word or words, any case) that stands outside quotes
     * and parentheses; a comma separator is given as ",".
     */
    static List<String> splitTopLevel(String text, String separator)
    {
        List<String> parts = new ArrayList<String>();
        Pattern pattern = Pattern.compile("(?i)" + separator.replace(" ", "\\s+") + (separator.equals(",") ? "" : "\\b"));
        int depth = 0;
        boolean quoted = false;
        int start = 0;
        for (int i = 0; i < text.length(); i++)
        {
            char c = text.charAt(i);
            if (c == '\'')
                quoted = !quoted;
            else if (!quoted && c == '(')
                depth++;
            else if (!quoted && c == ')')
                depth--;
            else if (!quoted && depth == 0 && (i == 0 || separator.equals(",") || Character.isWhitespace(text.charAt(i - 1))))
            {
                Matcher m = pattern.matcher(text).region(i, text.length());
                if (m.lookingAt())
                {
                    parts.add(text.substring(start, i));
                    start = m.end();
                    i = start - 1;
                }
            }
        }
        parts.add(text.substring(start));
        return parts;
    }

    private StandInType queryType(String typeName) throws QueryException
    {
        StandInType type = getType(typeName);
        if (type == null)
            throw new QueryException("DM_QUERY_E_REG_TABLE_QUAL", "Type " + typeName + " does not exist");
        return type;
    }

    private List<String> matching(StandInType type, String where) throws QueryException
    {
        Condition condition = (where == null) ? null : new ConditionParser(where).parse();
        List<String> ids = new ArrayList<String>();
        for (Map.Entry<String, Map<String, List<String>>> entry : m_objects.entrySet())
        {
            StandInType objectType = getType(m_objectTypes.get(entry.getKey()));
            if (objectType != null && objectType.isKindOf(type.m_name)
                    && (condition == null || condition.test(objectType, entry.getValue())))
                ids.add(entry.getKey());
        }
        return ids;
    }

    /**
     * The attribute a query names: by its name, its alias-qualified name in a join, or an id
     * attribute's _i form (parent_id_i for parent_id).
     */
    static StandInType.Attr attrOf(StandInType type, String name) throws QueryException
    {
        StandInType.Attr attr = type.findAttr(name);
        if (attr == null && name.toLowerCase().endsWith("_i"))
        {
            attr = type.findAttr(name.substring(0, name.length() - 2));
            if (attr != null && attr.m_dataType != StandInType.DM_ID)
                attr = null;
        }
        if (attr == null)
            throw new QueryException("DM_QUERY_E_NOT_ATTRIBUTE", "Attribute " + name + " is not an attribute of " + type.m_name);
        return attr;
    }

    /**
     * A SELECT: the rows of one type (its subtypes' objects included), of a join of several types
     * each with its alias (attributes named alias.attr), or the components of a virtual document
     * (IN DOCUMENT ID(...) WITH condition, with the containment columns); the WHERE condition
     * keeps some, the select list (attr [AS name], *, i_position: a row for each position of the
     * repeating values) gives the columns.
     */
    private Result select(boolean distinct, String selectList, String fromClause, String contains, String documentId,
                          String with, String where, String orderBy) throws QueryException
    {
        List<String[]> from = new ArrayList<String[]>();
        for (String item : splitTopLevel(fromClause, ","))
        {
            Matcher m = FROM_ITEM.matcher(item);
            if (!m.matches())
                throw new QueryException("DM_QUERY_E_SYNTAX", "Cannot read the type " + item);
            queryType(m.group(1));
            from.add(new String[] { m.group(1).toLowerCase(), m.group(2) == null ? null : m.group(2).toLowerCase() });
        }
        StandInType type;
        List<StandInType> rowTypes = new ArrayList<StandInType>();
        List<Map<String, List<String>>> rows = new ArrayList<Map<String, List<String>>>();
        if (documentId != null)
        {
            type = components(queryType(from.get(0)[0]), documentId, with, rows);
            for (int i = 0; i < rows.size(); i++)
                rowTypes.add(type);
        }
        else if (from.size() == 1 && from.get(0)[1] == null)
        {
            type = queryType(from.get(0)[0]);
            for (String id : matching(type, null))
            {
                rows.add(m_objects.get(id));
                rowTypes.add(getType(m_objectTypes.get(id)));
            }
        }
        else
        {
            type = join(from, rows);
            for (int i = 0; i < rows.size(); i++)
                rowTypes.add(type);
        }
        for (int i = rows.size() - 1; contains != null && i >= 0; i--)
        {
            if (!contains(first(rows.get(i), "r_object_id"), contains))
            {
                rows.remove(i);
                rowTypes.remove(i);
            }
        }
        if (where != null)
        {
            Condition condition = new ConditionParser(where).parse();
            for (int i = rows.size() - 1; i >= 0; i--)
            {
                if (!condition.test(rowTypes.get(i), rows.get(i)))
                {
                    rows.remove(i);
                    rowTypes.remove(i);
                }
            }
        }
        StandInType resultType = new StandInType("dmi_query_result", null, 0);
        List<String[]> columns = new ArrayList<String[]>();          // result name, source name
        boolean positions = false;
        for (String item : splitTopLevel(selectList, ","))
        {
            Matcher m = SELECT_ITEM.matcher(item);
            m.matches();
            String expression = m.group(1).trim();
            if (expression.equals("*"))
            {
                for (StandInType.Attr attr : type.allAttrs())
                {
                    if (attr.m_name.indexOf('.') < 0)
                    {
                        columns.add(new String[] { attr.m_name.toLowerCase(), attr.m_name.toLowerCase() });
                        resultType.m_ownAttrs.add(attr);
                    }
                }
                continue;
            }
            if (expression.equalsIgnoreCase("i_position"))
            {
                positions = true;
                columns.add(new String[] { "i_position", null });
                resultType.m_ownAttrs.add(new StandInType.Attr("i_position", StandInType.DM_INTEGER, false, 0));
                continue;
            }
            StandInType.Attr attr = attrOf(type, expression);
            String name = m.group(2) != null ? m.group(2) : attr.m_name.substring(attr.m_name.indexOf('.') + 1);
            if (resultType.findAttr(name) != null)
                continue;                                       // a column named twice comes once
            columns.add(new String[] { name.toLowerCase(), attr.m_name.toLowerCase() });
            resultType.m_ownAttrs.add(new StandInType.Attr(name, attr.m_dataType, attr.m_repeating, attr.m_length));
        }
        if (orderBy != null)
            sort(rows, orderBy, type);
        Result result = new Result(resultType);
        for (Map<String, List<String>> source : rows)
        {
            int count = 1;
            for (int i = 0; positions && i < columns.size(); i++)
            {
                List<String> list = columns.get(i)[1] == null ? null : source.get(columns.get(i)[1]);
                if (list != null && resultType.m_ownAttrs.get(i).m_repeating)
                    count = Math.max(count, list.size());
            }
            for (int position = 0; position < count; position++)
            {
                Map<String, List<String>> row = new LinkedHashMap<String, List<String>>();
                for (int i = 0; i < columns.size(); i++)
                {
                    List<String> list = columns.get(i)[1] == null
                            ? Collections.singletonList(Integer.toString(-(position + 1))) : source.get(columns.get(i)[1]);
                    if (positions && list != null && resultType.m_ownAttrs.get(i).m_repeating)
                        list = position < list.size() ? Collections.singletonList(list.get(position)) : new ArrayList<String>();
                    row.put(columns.get(i)[0], list);
                }
                if (!distinct || !result.m_rows.contains(row))
                    result.m_rows.add(row);
            }
        }
        if (orderBy != null && positions)
            sort(result.m_rows, orderBy, resultType);
        return result;
    }

    /**
     * Whether the text of the object's content (in the turbo store or the file store) holds the
     * words, in any case.
     */
    private boolean contains(String objectId, String words)
    {
        for (Map.Entry<String, Map<String, List<String>>> entry : m_objects.entrySet())
        {
            List<String> parents = entry.getValue().get("parent_id");
            if (!"dmr_content".equals(m_objectTypes.get(entry.getKey())) || parents == null || !parents.contains(objectId))
                continue;
            String text = first(entry.getValue(), "i_contents");
            int ticket = toInt(first(entry.getValue(), "data_ticket"));
            try
            {
                if (text.length() == 0 && ticket != 0 && m_store != null)
                    text = new String(m_store.read(ticket), java.nio.charset.StandardCharsets.UTF_8);
            }
            catch (java.io.IOException e)
            {
                continue;
            }
            // This is a plain case-insensitive substring test of the content text. The server
            // instead asks its full-text index, which matches words.
            if (text.toLowerCase().contains(words.toLowerCase()))
                return true;
        }
        return false;
    }

    /**
     * The rows of a join: every combination of the types' objects, each attribute under
     * alias.attr (and under its own name for the first type that has it).
     */
    private StandInType join(List<String[]> from, List<Map<String, List<String>>> rows) throws QueryException
    {
        StandInType type = new StandInType("dmi_query_result", null, 0);
        rows.add(new LinkedHashMap<String, List<String>>());
        for (String[] item : from)
        {
            StandInType itemType = queryType(item[0]);
            String alias = item[1] == null ? item[0] : item[1];
            for (StandInType.Attr attr : itemType.allAttrs())
            {
                type.m_ownAttrs.add(new StandInType.Attr(alias + "." + attr.m_name, attr.m_dataType, attr.m_repeating, attr.m_length));
                if (type.findAttr(attr.m_name) == null)
                    type.m_ownAttrs.add(attr);
            }
            List<Map<String, List<String>>> combined = new ArrayList<Map<String, List<String>>>();
            for (String id : matching(itemType, null))
            {
                for (Map<String, List<String>> row : rows)
                {
                    Map<String, List<String>> next = new LinkedHashMap<String, List<String>>(row);
                    for (Map.Entry<String, List<String>> entry : m_objects.get(id).entrySet())
                    {
                        next.put(alias + "." + entry.getKey(), entry.getValue());
                        if (!next.containsKey(entry.getKey()))
                            next.put(entry.getKey(), entry.getValue());
                    }
                    combined.add(next);
                }
            }
            rows.clear();
            rows.addAll(combined);
        }
        return type;
    }

    /**
     * The components of a virtual document: for each of its containment objects (in order_no
     * order) the version of the component's chronicle that the WITH condition selects (else the
     * containment's version label, else CURRENT), with its contain_id, parent and depth.
     */
    private StandInType components(StandInType type, String documentId, String with,
                                   List<Map<String, List<String>>> rows) throws QueryException
    {
        StandInType result = new StandInType(type.m_name, null, type.m_tag);
        result.m_ownAttrs.addAll(type.allAttrs());
        result.attrs("contain_id:ID", "parent:ID", "depth:INT");
        Condition condition = with == null ? null : new ConditionParser(with).parse();
        List<Map<String, List<String>>> containments = new ArrayList<Map<String, List<String>>>();
        for (String id : matching(getType("dmr_containment"), null))
        {
            if (first(m_objects.get(id), "parent_id").equals(documentId))
                containments.add(m_objects.get(id));
        }
        sort(containments, "order_no", getType("dmr_containment"));
        for (Map<String, List<String>> containment : containments)
        {
            String chronicle = first(containment, "component_id");
            String label = first(containment, "version_label");
            for (String id : matching(type, null))
            {
                Map<String, List<String>> values = m_objects.get(id);
                if (!first(values, "i_chronicle_id").equals(chronicle))
                    continue;
                List<String> labels = values.get("r_version_label");
                boolean selected = condition != null ? condition.test(getType(m_objectTypes.get(id)), values)
                        : labels != null && labels.contains(label.length() == 0 ? "CURRENT" : label);
                if (!selected)
                    continue;
                Map<String, List<String>> row = new LinkedHashMap<String, List<String>>(values);
                row.put("contain_id", Collections.singletonList(first(containment, "r_object_id")));
                row.put("parent", Collections.singletonList(documentId));
                // Depth is fixed at 1 and only the document's direct containments are read. The
                // server's IN DOCUMENT with DESCEND also returns the components of nested virtual
                // documents, at greater depths.
                row.put("depth", Collections.singletonList("1"));
                rows.add(row);
            }
        }
        return result;
    }

    private static void sort(List<Map<String, List<String>>> rows, String orderBy, final StandInType type)
    {
        String[] keys = orderBy.split(",");
        for (int i = keys.length - 1; i >= 0; i--)
        {
            String[] parts = keys[i].trim().split("\\s+");
            StandInType.Attr attr = type.findAttr(parts[0]);
            final String name = attr == null ? parts[0].toLowerCase() : attr.m_name.toLowerCase();
            final boolean descending = parts.length > 1 && parts[1].equalsIgnoreCase("DESC");
            Collections.sort(rows, new Comparator<Map<String, List<String>>>()
            {
                public int compare(Map<String, List<String>> a, Map<String, List<String>> b)
                {
                    int c = compareValues(first(a, name), first(b, name));
                    return descending ? -c : c;
                }
            });
        }
    }

    private Result update(String typeName, String clauses, String where, String user) throws QueryException
    {
        StandInType type = queryType(typeName);
        // Only SET and APPEND clauses are read here, and any other clause throws
        // DM_QUERY_E_SYNTAX. The server's UPDATE also takes INSERT, REMOVE and TRUNCATE on
        // repeating values, and LINK, UNLINK and MOVE on folders.
        Matcher m = SET_CLAUSE.matcher(clauses);
        List<String[]> changes = new ArrayList<String[]>();
        int end = 0;
        while (m.find() && m.start() == end)
        {
            if (type.findAttr(m.group(2)) == null)
                throw new QueryException("DM_QUERY_E_NOT_ATTRIBUTE", "Attribute " + m.group(2) + " is not an attribute of " + typeName);
            changes.add(new String[] { m.group(1).toUpperCase(), m.group(2).toLowerCase(), literal(m.group(3)) });
            end = m.end();
        }
        if (changes.isEmpty() || end != clauses.length())
            throw new QueryException("DM_QUERY_E_SYNTAX", "The stand-in server does not run this update: " + clauses);
        List<String> ids = matching(type, where);
        for (String id : ids)
        {
            Map<String, List<String>> values = new LinkedHashMap<String, List<String>>(m_objects.get(id));
            for (String[] change : changes)
            {
                List<String> list = values.containsKey(change[1]) ? new ArrayList<String>(values.get(change[1]))
                                                                 : new ArrayList<String>();
                if (change[0].equals("SET"))
                    list.clear();
                list.add(change[2]);
                values.put(change[1], list);
            }
            saveObject(id, getType(m_objectTypes.get(id)), values, user);
        }
        return countResult("objects_updated", ids.size());
    }

    private Result delete(String typeName, String where) throws QueryException
    {
        List<String> ids = matching(queryType(typeName), where);
        for (String id : ids)
            destroyObject(id);
        return countResult("objects_deleted", ids.size());
    }

    private static Result countResult(String name, int count)
    {
        StandInType type = new StandInType("dmi_query_result", null, 0).attrs(name + ":INT");
        Result result = new Result(type);
        Map<String, List<String>> row = new LinkedHashMap<String, List<String>>();
        row.put(name, new ArrayList<String>(Collections.singletonList(Integer.toString(count))));
        result.m_rows.add(row);
        return result;
    }

    static String literal(String token)
    {
        if (token.startsWith("'") && token.endsWith("'") && token.length() >= 2)
            return token.substring(1, token.length() - 1).replace("''", "'");
        if (token.equalsIgnoreCase("TRUE"))
            return "T";
        if (token.equalsIgnoreCase("FALSE"))
            return "F";
        return token;
    }

    static int compareValues(String a, String b)
    {
        try
        {
            return Double.compare(Double.parseDouble(a), Double.parseDouble(b));
        }
        catch (NumberFormatException e)
        {
            return a.compareTo(b);
        }
    }

    /**
     * A WHERE clause as a test of an object's values.
     */
    private interface Condition
    {
        boolean test(StandInType type, Map<String, List<String>> values) throws QueryException;
    }

    /**
     * Reads OR, AND, NOT, parentheses and the predicates attr op value (=, <>, !=, <, >, <=, >=),
     * attr [NOT] LIKE 'pattern' [ESCAPE 'c'], attr IS [NOT] NULL, ANY attr op value,
     * ANY (conditions on the values at one position of the repeating attributes), lower(attr)
     * or upper(attr) for attr, [ANY] attr [NOT] IN (SELECT attr FROM type WHERE ...) or IN (values),
     * and FOLDER('/path' or ID('...') [, DESCEND]). A value is a literal, ID('...') or another
     * attribute of the row (in a join, alias.attr).
     */
    private final class ConditionParser
    {
        private static final Pattern TOKEN = Pattern.compile(
                "\\s*('(?:[^']|'')*'|<>|!=|<=|>=|=|<|>|\\(|\\)|,|[^\\s()=<>!',]+)");
        private final List<String> m_tokens = new ArrayList<String>();
        private int m_position;

        ConditionParser(String text) throws QueryException
        {
            Matcher m = TOKEN.matcher(text);
            int end = 0;
            while (m.find() && m.start() == end)
            {
                m_tokens.add(m.group(1));
                end = m.end();
            }
            if (text.substring(end).trim().length() > 0)
                throw new QueryException("DM_QUERY_E_SYNTAX", "Cannot read the condition " + text);
        }

        Condition parse() throws QueryException
        {
            Condition condition = or();
            if (m_position != m_tokens.size())
                throw new QueryException("DM_QUERY_E_SYNTAX", "Unexpected " + m_tokens.get(m_position));
            return condition;
        }

        private String peek()
        {
            return peek(0);
        }

        private String peek(int ahead)
        {
            return (m_position + ahead < m_tokens.size()) ? m_tokens.get(m_position + ahead) : "";
        }

        private String next() throws QueryException
        {
            if (m_position >= m_tokens.size())
                throw new QueryException("DM_QUERY_E_SYNTAX", "The condition ends too early");
            return m_tokens.get(m_position++);
        }

        private void expect(String token) throws QueryException
        {
            if (!next().equals(token))
                throw new QueryException("DM_QUERY_E_SYNTAX", "Missing " + token);
        }

        private Condition or() throws QueryException
        {
            final Condition left = and();
            if (!peek().equalsIgnoreCase("OR"))
                return left;
            next();
            final Condition right = or();
            return new Condition()
            {
                public boolean test(StandInType type, Map<String, List<String>> values) throws QueryException
                {
                    return left.test(type, values) || right.test(type, values);
                }
            };
        }

        private Condition and() throws QueryException
        {
            final Condition left = not();
            if (!peek().equalsIgnoreCase("AND"))
                return left;
            next();
            final Condition right = and();
            return new Condition()
            {
                public boolean test(StandInType type, Map<String, List<String>> values) throws QueryException
                {
                    return left.test(type, values) && right.test(type, values);
                }
            };
        }

        private Condition not() throws QueryException
        {
            if (peek().equalsIgnoreCase("NOT"))
            {
                next();
                final Condition inner = not();
                return new Condition()
                {
                    public boolean test(StandInType type, Map<String, List<String>> values) throws QueryException
                    {
                        return !inner.test(type, values);
                    }
                };
            }
            if (peek().equals("("))
            {
                next();
                Condition inner = or();
                expect(")");
                return inner;
            }
            if (peek().equalsIgnoreCase("ANY") && peek(1).equals("("))
            {
                next();
                next();
                final Condition inner = or();
                expect(")");
                return new Condition()
                {
                    public boolean test(StandInType type, Map<String, List<String>> values) throws QueryException
                    {
                        int count = 0;
                        for (StandInType.Attr attr : type.allAttrs())
                        {
                            List<String> list = values.get(attr.m_name.toLowerCase());
                            if (attr.m_repeating && list != null)
                                count = Math.max(count, list.size());
                        }
                        for (int position = 0; position < count; position++)
                        {
                            if (inner.test(type, valuesAt(type, values, position)))
                                return true;
                        }
                        return false;
                    }
                };
            }
            if (peek().equalsIgnoreCase("FOLDER") && peek(1).equals("("))
                return folder();
            return predicate();
        }

        /**
         * FOLDER('/path' or ID('...') [, DESCEND]): objects linked to that folder, or below it.
         */
        private Condition folder() throws QueryException
        {
            next();
            next();
            boolean byId = peek().equalsIgnoreCase("ID");
            String folder = value();
            boolean descend = peek().equals(",");
            if (descend)
            {
                next();
                if (!next().equalsIgnoreCase("DESCEND"))
                    throw new QueryException("DM_QUERY_E_SYNTAX", "FOLDER takes DESCEND only");
            }
            expect(")");
            List<String> paths = new ArrayList<String>();
            if (byId)
            {
                Map<String, List<String>> values = m_objects.get(folder);
                if (values != null && values.get("r_folder_path") != null)
                    paths.addAll(values.get("r_folder_path"));
            }
            else
                paths.add(folder);
            final List<String> folderIds = new ArrayList<String>();
            for (Map.Entry<String, Map<String, List<String>>> entry : m_objects.entrySet())
            {
                List<String> folderPaths = entry.getValue().get("r_folder_path");
                for (int i = 0; folderPaths != null && i < folderPaths.size(); i++)
                {
                    for (String path : paths)
                    {
                        if (folderPaths.get(i).equalsIgnoreCase(path)
                                || descend && folderPaths.get(i).toLowerCase().startsWith(path.toLowerCase() + "/"))
                            folderIds.add(entry.getKey());
                    }
                }
            }
            return new Condition()
            {
                public boolean test(StandInType type, Map<String, List<String>> values)
                {
                    List<String> links = values.get("i_folder_id");
                    for (int i = 0; links != null && i < links.size(); i++)
                    {
                        if (folderIds.contains(links.get(i)))
                            return true;
                    }
                    return false;
                }
            };
        }

        /**
         * A value: a literal, ID('...') or an attribute name (kept as given, resolved per row).
         */
        private String value() throws QueryException
        {
            String token = next();
            if (token.equalsIgnoreCase("ID") && peek().equals("("))
            {
                next();
                String id = literal(next());
                expect(")");
                return id;
            }
            return token.startsWith("'") ? literal(token) : token;
        }

        /**
         * The value of the token in the row: the row's value when it names one of its attributes,
         * else the literal itself.
         */
        private String resolve(String token, boolean quoted, StandInType type, Map<String, List<String>> values)
        {
            if (quoted)
                return token;
            if (token.length() == 0 || !Character.isLetter(token.charAt(0)))
                return literal(token);
            StandInType.Attr attr = type.findAttr(token);
            return attr == null ? literal(token) : first(values, attr.m_name.toLowerCase());
        }

        private Condition predicate() throws QueryException
        {
            final boolean any = peek().equalsIgnoreCase("ANY");
            if (any)
                next();
            String word = next().toLowerCase();
            final String function = (word.equals("lower") || word.equals("upper")) && peek().equals("(") ? word : null;
            if (function != null)
            {
                next();
                word = next().toLowerCase();
                expect(")");
            }
            final String name = word;
            String op = next().toUpperCase();
            boolean negate = false;
            if (op.equals("NOT"))
            {
                negate = true;
                op = next().toUpperCase();
            }
            if (op.equals("IN"))
                return in(name, any, negate);
            if (op.equals("IS"))
            {
                negate = peek().equalsIgnoreCase("NOT");
                if (negate)
                    next();
                next();                             // NULL, NULLDATE, NULLSTRING or NULLID
                final boolean isNot = negate;
                return new Condition()
                {
                    public boolean test(StandInType type, Map<String, List<String>> values) throws QueryException
                    {
                        String value = first(values, attrOf(type, name).m_name.toLowerCase());
                        boolean empty = isNullId(value) || value.equals("nulldate");
                        return isNot != empty;
                    }
                };
            }
            final String operator = op;
            final boolean isNot = negate;
            final boolean quoted = peek().startsWith("'") || peek().equalsIgnoreCase("ID");
            final String value = value();
            String escape = null;
            if (peek().equalsIgnoreCase("ESCAPE"))
            {
                next();
                escape = literal(next());
            }
            final String escapeChar = escape;
            return new Condition()
            {
                public boolean test(StandInType type, Map<String, List<String>> values) throws QueryException
                {
                    StandInType.Attr attr = attrOf(type, name);
                    String expected = resolve(value, quoted, type, values);
                    List<String> list = values.get(attr.m_name.toLowerCase());
                    if (list == null || list.isEmpty())
                        list = Collections.singletonList("");
                    if (!any)
                        list = list.subList(0, 1);
                    for (String actual : list)
                    {
                        if (function != null)
                            actual = function.equals("lower") ? actual.toLowerCase() : actual.toUpperCase();
                        if (isNot != matches(attr, actual, operator, expected, escapeChar))
                            return true;
                    }
                    return false;
                }
            };
        }

        /**
         * [ANY] name [NOT] IN (SELECT attr FROM type WHERE ...): the values of the sub query's
         * first column; or IN (value, value ...).
         */
        private Condition in(final String name, final boolean any, final boolean negate) throws QueryException
        {
            expect("(");
            final List<String> values = new ArrayList<String>();
            if (peek().equalsIgnoreCase("SELECT"))
            {
                StringBuilder subQuery = new StringBuilder();
                for (int depth = 1; ; )
                {
                    String token = next();
                    depth += token.equals("(") ? 1 : token.equals(")") ? -1 : 0;
                    if (depth == 0)
                        break;
                    subQuery.append(token).append(' ');
                }
                Result result = query(subQuery.toString(), null);
                for (Map<String, List<String>> row : result.m_rows)
                    values.add(first(row, result.m_type.m_ownAttrs.get(0).m_name.toLowerCase()));
            }
            else
            {
                values.add(value());
                while (peek().equals(","))
                {
                    next();
                    values.add(value());
                }
                expect(")");
            }
            return new Condition()
            {
                public boolean test(StandInType type, Map<String, List<String>> row) throws QueryException
                {
                    List<String> list = row.get(attrOf(type, name).m_name.toLowerCase());
                    if (list == null || list.isEmpty())
                        list = Collections.singletonList("");
                    if (!any)
                        list = list.subList(0, 1);
                    for (String actual : list)
                    {
                        if (values.contains(actual))
                            return !negate;
                    }
                    return negate;
                }
            };
        }

        private boolean matches(StandInType.Attr attr, String actual, String operator, String expected, String escape)
                throws QueryException
        {
            if (attr.m_dataType == StandInType.DM_BOOLEAN)
            {
                actual = StandInText.isTrue(actual) ? "T" : "F";
                expected = StandInText.isTrue(expected) ? "T" : "F";
            }
            if (operator.equals("LIKE"))
            {
                StringBuilder regex = new StringBuilder();
                for (int i = 0; i < expected.length(); i++)
                {
                    char c = expected.charAt(i);
                    if (escape != null && escape.length() == 1 && c == escape.charAt(0) && i + 1 < expected.length())
                        regex.append(Pattern.quote(String.valueOf(expected.charAt(++i))));
                    else if (c == '%')
                        regex.append(".*");
                    else if (c == '_')
                        regex.append('.');
                    else
                        regex.append(Pattern.quote(String.valueOf(c)));
                }
                return Pattern.compile(regex.toString(), Pattern.DOTALL).matcher(actual).matches();
            }
            int c = (attr.m_dataType == StandInType.DM_STRING || attr.m_dataType == StandInType.DM_ID)
                    ? actual.compareTo(expected) : compareValues(actual, expected);
            if (operator.equals("="))
                return c == 0;
            if (operator.equals("<>") || operator.equals("!="))
                return c != 0;
            if (operator.equals("<"))
                return c < 0;
            if (operator.equals(">"))
                return c > 0;
            if (operator.equals("<="))
                return c <= 0;
            if (operator.equals(">="))
                return c >= 0;
            throw new QueryException("DM_QUERY_E_SYNTAX", "Unknown operator " + operator);
        }
    }

    /**
     * The values of a row with each repeating attribute reduced to its value at the position
     * (none where it has fewer).
     */
    private static Map<String, List<String>> valuesAt(StandInType type, Map<String, List<String>> values, int position)
    {
        Map<String, List<String>> result = new LinkedHashMap<String, List<String>>(values);
        for (StandInType.Attr attr : type.allAttrs())
        {
            List<String> list = values.get(attr.m_name.toLowerCase());
            if (attr.m_repeating && list != null)
                result.put(attr.m_name.toLowerCase(), position < list.size()
                        ? Collections.singletonList(list.get(position)) : new ArrayList<String>());
        }
        return result;
    }

    /**
     * A query the stand-in cannot run, with the message id the server reports it under.
     */
    static final class QueryException extends Exception
    {
        private static final long serialVersionUID = 1L;
        final String m_messageId;

        QueryException(String messageId, String message)
        {
            super(message);
            m_messageId = messageId;
        }
    }
}
