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
 * plain DQL for them (SELECT ... FROM type WHERE ... ORDER BY ..., UPDATE type OBJECTS SET ...
 * WHERE ..., DELETE type OBJECTS WHERE ...).
 * Everything is kept in memory for the life of the server.
 */
final class StandInRepository
{
    private final int m_docbaseId;
    private final Map<String, StandInType> m_types = new LinkedHashMap<String, StandInType>();
    private final Map<String, Map<String, List<String>>> m_objects = new LinkedHashMap<String, Map<String, List<String>>>();
    private final Map<String, String> m_objectTypes = new HashMap<String, String>();
    private long m_nextSerial = 0x100;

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
                "log_entry:STRING", "i_vstamp:INT");
        addType(new StandInType("dm_document", sysobject, 9));
        StandInType folder = addType(new StandInType("dm_folder", sysobject, 11)).attrs("r_folder_path:STRING:R:740");
        addType(new StandInType("dm_cabinet", folder, 12)).attrs("is_private:BOOL");
        addType(new StandInType("dm_docbase_config", sysobject, 0x3c)).attrs(
                "r_docbase_id:INT", "r_dbms_name:STRING", "security_mode:STRING");
        addType(new StandInType("dm_server_config", sysobject, 0x3d)).attrs(
                "default_acl:INT", "r_server_version:STRING", "r_host_name:STRING");
        addType(new StandInType("dm_type", null, 3)).attrs(
                "r_object_id:ID", "name:STRING", "super_name:STRING", "attr_count:INT", "attr_name:STRING:R",
                "attr_type:INT:R", "attr_repeating:BOOL:R", "attr_length:INT:R", "i_type_features:INT",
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
                "r_is_group:BOOL", "i_vstamp:INT");
        addType(new StandInType("dm_format", null, 39)).attrs(
                "r_object_id:ID", "name:STRING:S:64", "description:STRING", "dos_extension:STRING:S:10",
                "mime_type:STRING:S:64", "mac_creator:STRING:S:4", "mac_type:STRING:S:4", "can_index:BOOL",
                "format_class:STRING:R:32", "default_storage:ID", "i_vstamp:INT");
        addType(new StandInType("dm_acs_config", sysobject, 0x08));
        addType(new StandInType("dmr_containment", null, 5)).attrs(
                "r_object_id:ID", "parent_id:ID", "component_id:ID", "version_label:STRING:S:32", "order_no:INT",
                "follow_assembly:BOOL", "copy_child:INT", "use_node_ver_label:BOOL", "i_vstamp:INT");
        addType(new StandInType("dm_ssa_policy", sysobject, 8));
        addType(new StandInType("dm_relation_ssa_policy", null, 0x37)).attrs(
                "r_object_id:ID", "relation_name:STRING", "parent_id:ID", "child_id:ID", "child_label:STRING",
                "i_vstamp:INT");
        addType(new StandInType("dm_relation", null, 0x37)).attrs(
                "r_object_id:ID", "r_object_type:STRING", "relation_name:STRING", "parent_id:ID", "child_id:ID",
                "child_label:STRING", "description:STRING", "permanent_link:BOOL", "order_no:INT", "i_vstamp:INT");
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
                "full_content_size:DOUBLE", "full_format:STRING", "format:ID", "resolution:INT", "x_range:INT",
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
     * turbo store content is kept in, a few formats, and the dm_type object and data dictionary
     * entry of each type.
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
        String[][] formats = { { "crtext", "Text document", "txt", "text/plain" },
                               { "text", "Text", "txt", "text/plain" },
                               { "binary", "Binary data", "bin", "application/octet-stream" } };
        for (String[] format : formats)
        {
            Map<String, List<String>> values = new LinkedHashMap<String, List<String>>();
            set(values, "name", format[0]);
            set(values, "description", format[1]);
            set(values, "dos_extension", format[2]);
            set(values, "mime_type", format[3]);
            if (format[0].equals("binary"))
                set(values, "default_storage", fileStoreId);
            saveObject(nextId(39), getType("dm_format"), values, owner);
        }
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
        saveObject(nextId(0x69), getType("dmi_dd_type_info"), info, owner);
    }

    /**
     * The dm_user object of a user the server accepts.
     */
    synchronized void addUser(String name, String owner)
    {
        Map<String, List<String>> user = new LinkedHashMap<String, List<String>>();
        set(user, "user_name", name);
        set(user, "user_os_name", name);
        set(user, "default_folder", "/" + name);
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
        for (StandInType type : m_types.values())
        {
            if (type.m_tag == tag)
                return type.m_name;
        }
        return null;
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
        m_objects.put(objectId, values);
        m_objectTypes.put(objectId, type.m_name);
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
        return m_objects.remove(objectId) != null;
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
            "(?is)\\s*SELECT\\s+(.+?)\\s+FROM\\s+(\\w+)(?:\\s*\\(\\s*ALL\\s*\\))?(?:\\s+WHERE\\s+(.+?))?(?:\\s+ORDER\\s+BY\\s+(.+?))?\\s*;?\\s*");
    private static final Pattern UPDATE = Pattern.compile(
            "(?is)\\s*UPDATE\\s+(\\w+)(?:\\s*\\(\\s*ALL\\s*\\))?\\s+OBJECTS?\\s+(.+?)(?:\\s+WHERE\\s+(.+?))?\\s*;?\\s*");
    private static final Pattern DELETE = Pattern.compile(
            "(?is)\\s*DELETE\\s+(\\w+)(?:\\s*\\(\\s*ALL\\s*\\))?\\s+OBJECTS?(?:\\s+WHERE\\s+(.+?))?\\s*;?\\s*");
    private static final Pattern SET_CLAUSE = Pattern.compile(
            "(?is)\\s*(SET|APPEND)\\s+(\\w+)\\s*=\\s*('(?:[^']|'')*'|[^\\s,]+)\\s*,?");

    synchronized Result query(String dql, String user) throws QueryException
    {
        Matcher m = SELECT.matcher(dql);
        if (m.matches())
            return select(m.group(1), m.group(2), m.group(3), m.group(4));
        m = UPDATE.matcher(dql);
        if (m.matches())
            return update(m.group(1), m.group(2), m.group(3), user);
        m = DELETE.matcher(dql);
        if (m.matches())
            return delete(m.group(1), m.group(2));
        throw new QueryException("DM_QUERY_E_SYNTAX", "The stand-in server does not run this query: " + dql);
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

    private Result select(String selectList, String typeName, String where, String orderBy) throws QueryException
    {
        StandInType type = queryType(typeName);
        StandInType resultType = new StandInType("dmi_query_result", null, 0);
        List<String> names = new ArrayList<String>();
        for (String item : selectList.split(","))
        {
            String name = item.trim();
            if (name.equals("*"))
            {
                for (StandInType.Attr attr : type.allAttrs())
                {
                    names.add(attr.m_name);
                    resultType.m_ownAttrs.add(attr);
                }
                continue;
            }
            StandInType.Attr attr = type.findAttr(name);
            if (attr == null)
                throw new QueryException("DM_QUERY_E_NOT_ATTRIBUTE", "Attribute " + name + " is not an attribute of " + typeName);
            names.add(attr.m_name);
            resultType.m_ownAttrs.add(attr);
        }
        Result result = new Result(resultType);
        for (String id : matching(type, where))
        {
            Map<String, List<String>> row = new LinkedHashMap<String, List<String>>();
            for (String name : names)
                row.put(name, m_objects.get(id).get(name));
            result.m_rows.add(row);
        }
        if (orderBy != null)
            sort(result.m_rows, orderBy, type);
        return result;
    }

    private static void sort(List<Map<String, List<String>>> rows, String orderBy, final StandInType type)
    {
        String[] keys = orderBy.split(",");
        for (int i = keys.length - 1; i >= 0; i--)
        {
            String[] parts = keys[i].trim().split("\\s+");
            final String name = parts[0].toLowerCase();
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
     * attr [NOT] LIKE 'pattern', attr IS [NOT] NULL, ANY attr op value, lower(attr) or upper(attr)
     * for attr, and attr IN (SELECT attr FROM type WHERE ...).
     */
    private final class ConditionParser
    {
        private static final Pattern TOKEN = Pattern.compile(
                "\\s*('(?:[^']|'')*'|<>|!=|<=|>=|=|<|>|\\(|\\)|[^\\s()=<>!']+)");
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
            return (m_position < m_tokens.size()) ? m_tokens.get(m_position) : "";
        }

        private String next() throws QueryException
        {
            if (m_position >= m_tokens.size())
                throw new QueryException("DM_QUERY_E_SYNTAX", "The condition ends too early");
            return m_tokens.get(m_position++);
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
                if (!next().equals(")"))
                    throw new QueryException("DM_QUERY_E_SYNTAX", "Missing )");
                return inner;
            }
            return predicate();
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
                if (!next().equals(")"))
                    throw new QueryException("DM_QUERY_E_SYNTAX", "Missing )");
            }
            final String name = word;
            String op = next().toUpperCase();
            if (op.equals("IN"))
                return in(name);
            boolean negate = false;
            if (op.equals("IS"))
            {
                negate = peek().equalsIgnoreCase("NOT");
                if (negate)
                    next();
                next();                             // NULL, NULLDATE, NULLSTRING or NULLID
                final boolean isNot = negate;
                return new Condition()
                {
                    public boolean test(StandInType type, Map<String, List<String>> values)
                    {
                        String value = first(values, name);
                        boolean empty = isNullId(value) || value.equals("nulldate");
                        return isNot != empty;
                    }
                };
            }
            if (op.equals("NOT"))
            {
                negate = true;
                op = next().toUpperCase();
            }
            final String operator = op;
            final boolean isNot = negate;
            final String value = literal(next());
            return new Condition()
            {
                public boolean test(StandInType type, Map<String, List<String>> values) throws QueryException
                {
                    StandInType.Attr attr = type.findAttr(name);
                    if (attr == null)
                        throw new QueryException("DM_QUERY_E_NOT_ATTRIBUTE", "Attribute " + name + " is not an attribute of " + type.m_name);
                    List<String> list = values.get(name);
                    if (list == null || list.isEmpty())
                        list = Collections.singletonList("");
                    if (!any)
                        list = list.subList(0, 1);
                    for (String actual : list)
                    {
                        if (function != null)
                            actual = function.equals("lower") ? actual.toLowerCase() : actual.toUpperCase();
                        if (isNot != matches(attr, actual, operator, value))
                            return true;
                    }
                    return false;
                }
            };
        }

        /**
         * name IN (SELECT attr FROM type WHERE ...): the values of the sub query's first column.
         */
        private Condition in(final String name) throws QueryException
        {
            if (!next().equals("("))
                throw new QueryException("DM_QUERY_E_SYNTAX", "Missing (");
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
            final List<String> values = new ArrayList<String>();
            for (Map<String, List<String>> row : result.m_rows)
                values.add(first(row, result.m_type.m_ownAttrs.get(0).m_name));
            return new Condition()
            {
                public boolean test(StandInType type, Map<String, List<String>> row)
                {
                    return values.contains(first(row, name));
                }
            };
        }

        private boolean matches(StandInType.Attr attr, String actual, String operator, String expected)
                throws QueryException
        {
            if (attr.m_dataType == StandInType.DM_BOOLEAN)
            {
                actual = StandInText.isTrue(actual) ? "T" : "F";
                expected = StandInText.isTrue(expected) ? "T" : "F";
            }
            if (operator.equals("LIKE"))
            {
                String regex = Pattern.quote(expected).replace("%", "\\E.*\\Q").replace("_", "\\E.\\Q");
                return actual.matches(regex);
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
