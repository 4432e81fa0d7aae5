/*
 * Collects string names as shared constants so that callers use one spelling of each. Most are
 * lowercase identifiers with prefixes such as dm_, dmc_, dmr_, r_, a_ and i_. Every field is
 * public, static and final. Most fields are blank here and get their values in the static
 * initializer at the end. The DMC_ASPECT_TYPE to PRIMARY_CLASS block is set from literals where it
 * is declared. Nothing holds mutable state, and the values cannot change once the class has been
 * initialized.
 */
package com.seldevia.fc.common;

public final class DfDocbaseConstants {
    /**
     * These are declared blank and assigned in the static initializer, so they are not
     * compile-time constants. Other classes read them at run time instead of copying their text
     * into their own bytecode. Each one must be assigned exactly once in that block, or the class
     * will not compile.
     */
    public static final String DM_ASSEMBLY;
    public static final String DM_CABINET;
    public static final String DM_DOCUMENT;
    public static final String DM_SYSOBJECT;
    public static final String DM_FOLDER;
    public static final String DM_LOCATOR;
    public static final String DM_RELATION;
    public static final String DM_RELATION_TYPE;
    public static final String DMR_CONTAINMENT;
    public static final String DM_WCM;
    public static final String DMC_MODULE;
    public static final String DMC_JAR;
    public static final String DMC_JAVA_LIBRARY;
    public static final String DM_ACL;
    public static final String DM_REFERENCE;
    public static final String ACL_NAME;
    public static final String ACL_DOMAIN;
    public static final String OBJECT_NAME;
    public static final String TITLE;
    public static final String CONTAIN_ID;
    public static final String R_ASSEMBLED_FROM_ID;
    public static final String R_CONTENT_SIZE;
    public static final String R_HAS_FRZN_ASSEMBLY;
    public static final String R_IS_VIRTUAL_DOC;
    public static final String R_LINK_CNT;
    public static final String R_PAGE_CNT;
    public static final String R_LOCK_OWNER;
    public static final String R_OBJECT_ID;
    public static final String R_OBJECT_TYPE;
    public static final String R_VERSION_LABEL;
    public static final String A_CATEGORY;
    public static final String A_COMPOUND_ARCHITECTURE;
    public static final String A_CONTENT_TYPE;
    public static final String A_FULL_TEXT;
    public static final String I_CHRONICLE_ID;
    public static final String I_FOLDER_ID;
    public static final String I_IS_REFERENCE;
    public static final String I_IS_REPLICA;
    public static final String I_VSTAMP;
    public static final String A_CONTROLLING_APP;
    public static final String R_ASPECT_NAME;
    public static final String R_FOLDER_PATH;
    /**
     * DMC_ASPECT_TYPE through PRIMARY_CLASS are compile-time constants, so the compiler copies
     * their text into every class that uses them. Changing one of these values reaches other
     * classes only after those classes are recompiled.
     */
    public static final String DMC_ASPECT_TYPE = "dmc_aspect_type";
    public static final String DMC_ASPECT_RELATION = "dmc_aspect_relation";
    public static final String I_ATTR_DEF = "i_attr_def";
    public static final String IS_DATA_SHARED = "is_data_shared";
    public static final String TARGET_OBJECT_TYPE = "target_object_type";
    public static final String ASPECT_CATEGORY = "aspect_category";
    public static final String VERSIONING_POLICY = "versioning_policy";
    public static final String COPY_POLICY = "copy_policy";
    public static final String ATTACHING_ASPECT_POLICY = "attaching_aspect_policy";
    public static final String DETACHING_ASPECT_POLICY = "detaching_aspect_policy";
    public static final String PARENT_ASPECT_NAME = "parent_aspect_name";
    public static final String CHILD_ASPECT_NAME = "child_aspect_name";
    /**
     * The value is "relation", not text built from the field's name, so callers receive
     * "relation".
     */
    public static final String ASPECT_RELATION_TYPE = "relation";
    public static final String PRIMARY_CLASS = "primary_class";
    /**
     * From DTD_SYSTEM_ID on, the fields go back to the blank-final pattern and get their values in
     * the static initializer below.
     */
    public static final String DTD_SYSTEM_ID;
    public static final String SCHEMA_LOCATION;
    public static final String DESCRIPTION;
    public static final String BOOK_ID;
    public static final String CHILD_ID;
    public static final String CHILD_LABEL;
    public static final String COMPONENT_CHRON_ID;
    public static final String COMPONENT_ID;
    public static final String COPY_CHILD;
    public static final String DEPTH_NO;
    public static final String FOLLOW_ASSEMBLY;
    public static final String ORDER_NO;
    public static final String PARENT_ID;
    public static final String PERMANENT_LINK;
    public static final String RELATION_NAME;
    public static final String USE_NODE_VER_LABEL;
    public static final String VERSION_LABEL;
    public static final String A_CONTAIN_DESC;
    public static final String A_CONTAIN_TYPE;
    public static final String OLDEST_CLIENT_VERSION;
    public static final String RESOURCE_LOCATOR;
    public static final String CURRENT;

    /**
     * The constructor sets nothing, and every field is static, so an instance carries no state of
     * its own.
     */
    public DfDocbaseConstants() {
    }

    static {
        // Each new String(...).intern() call returns the pooled instance for that text, which is
        // the same object a matching string literal yields. As a result, the field compares equal
        // to such a literal with == as well as with equals().
        DM_ASSEMBLY = new String("dm_assembly").intern();
        DM_CABINET = new String("dm_cabinet").intern();
        DM_DOCUMENT = new String("dm_document").intern();
        DM_SYSOBJECT = new String("dm_sysobject").intern();
        DM_FOLDER = new String("dm_folder").intern();
        DM_LOCATOR = new String("dm_locator").intern();
        DM_RELATION = new String("dm_relation").intern();
        DM_RELATION_TYPE = new String("dm_relation_type").intern();
        DMR_CONTAINMENT = new String("dmr_containment").intern();
        DM_WCM = new String("dm_wcm").intern();
        // DMC_MODULE through DM_REFERENCE do not call intern(), so each holds a separate String
        // object. A literal with the same text matches it through equals() but not through ==.
        DMC_MODULE = new String("dmc_module");
        DMC_JAR = new String("dmc_jar");
        DMC_JAVA_LIBRARY = new String("dmc_java_library");
        DM_ACL = new String("dm_acl");
        DM_REFERENCE = new String("dm_reference");
        // From ACL_NAME on, the fields use the interning pattern again, so == against matching
        // literals holds for them.
        ACL_NAME = new String("acl_name").intern();
        ACL_DOMAIN = new String("acl_domain").intern();
        OBJECT_NAME = new String("object_name").intern();
        TITLE = new String("title").intern();
        CONTAIN_ID = new String("contain_id").intern();
        R_ASSEMBLED_FROM_ID = new String("r_assembled_from_id").intern();
        R_CONTENT_SIZE = new String("r_content_size").intern();
        R_HAS_FRZN_ASSEMBLY = new String("r_has_frzn_assembly").intern();
        R_IS_VIRTUAL_DOC = new String("r_is_virtual_doc").intern();
        R_LINK_CNT = new String("r_link_cnt").intern();
        R_PAGE_CNT = new String("r_page_cnt").intern();
        R_LOCK_OWNER = new String("r_lock_owner").intern();
        R_OBJECT_ID = new String("r_object_id").intern();
        R_OBJECT_TYPE = new String("r_object_type").intern();
        R_VERSION_LABEL = new String("r_version_label").intern();
        A_CATEGORY = new String("a_category").intern();
        A_COMPOUND_ARCHITECTURE = new String("a_compound_architecture").intern();
        A_CONTENT_TYPE = new String("a_content_type").intern();
        A_FULL_TEXT = new String("a_full_text").intern();
        I_CHRONICLE_ID = new String("i_chronicle_id").intern();
        I_FOLDER_ID = new String("i_folder_id").intern();
        I_IS_REFERENCE = new String("i_is_reference").intern();
        I_IS_REPLICA = new String("i_is_replica").intern();
        I_VSTAMP = new String("i_vstamp").intern();
        A_CONTROLLING_APP = new String("a_controlling_app").intern();
        R_ASPECT_NAME = new String("r_aspect_name").intern();
        R_FOLDER_PATH = new String("r_folder_path").intern();
        DTD_SYSTEM_ID = new String("dtd_system_id").intern();
        // SCHEMA_LOCATION is assigned "namespace", a text that does not follow the field's name,
        // so any caller reading SCHEMA_LOCATION gets "namespace".
        SCHEMA_LOCATION = new String("namespace").intern();
        DESCRIPTION = new String("description").intern();
        BOOK_ID = new String("book_id").intern();
        CHILD_ID = new String("child_id").intern();
        CHILD_LABEL = new String("child_label").intern();
        COMPONENT_CHRON_ID = new String("component_chron_id").intern();
        COMPONENT_ID = new String("component_id").intern();
        COPY_CHILD = new String("copy_child").intern();
        DEPTH_NO = new String("depth_no").intern();
        FOLLOW_ASSEMBLY = new String("follow_assembly").intern();
        ORDER_NO = new String("order_no").intern();
        PARENT_ID = new String("parent_id").intern();
        PERMANENT_LINK = new String("permanent_link").intern();
        RELATION_NAME = new String("relation_name").intern();
        USE_NODE_VER_LABEL = new String("use_node_ver_label").intern();
        VERSION_LABEL = new String("version_label").intern();
        A_CONTAIN_DESC = new String("a_contain_desc").intern();
        A_CONTAIN_TYPE = new String("a_contain_type").intern();
        OLDEST_CLIENT_VERSION = new String("oldest_client_version").intern();
        RESOURCE_LOCATOR = new String("resource_locator").intern();
        // CURRENT is the only value in this class written in upper case. String.equals is
        // case-sensitive, so "current" in lower case would not match it.
        CURRENT = new String("CURRENT").intern();
    }
}
