package com.seldevia.fc.client;
import com.seldevia.fc.client.attributehandler.IDfAttributeHandler;
import com.seldevia.fc.client.content.impl.ContentManager;
import com.seldevia.fc.client.distributed.replica.ReplicaClassInfo;
import com.seldevia.fc.client.impl.IAliasResolution;
import com.seldevia.fc.client.impl.ISysObject;
import com.seldevia.fc.client.impl.objectmanager.IntrinsicObject;
import com.seldevia.fc.client.impl.security.CombinedPermitData;
import com.seldevia.vdm.impl.AssemblyManager;
import com.seldevia.vdm.impl.ContainmentManager;
import java.util.Map;
import java.util.Set;

/**
 * These helper, interface and template classes are named only as strings, so renaming or moving
 * any of them compiles cleanly and fails only when the annotation is read at runtime.
 */
@ReplicaClassInfo(helperName="com.seldevia.fc.client.distributed.replica.impl.ReplicaSysObjectHelper", extrasInterface="com.seldevia.fc.client.distributed.replica.impl.IReplicaSysObjectExtras", extrasTemplate="com.seldevia.fc.client.distributed.replica.impl.__SysObjectReplicaExtras__")
@IntrinsicObject
public class DfSysObject extends DfPersistentObject implements ISysObject, IAliasResolution, IDfSysObjectInternal, IDfSysObjectRetention
{
    /**
     * Changing this value makes previously serialized instances fail to deserialize with
     * InvalidClassException.
     */
    static final long serialVersionUID = 2168851188719415216L;
    /**
     * Attribute names are matched as exact strings, so a misspelling here compiles and fails only
     * at runtime. The protected constants are visible to subclasses, so renaming them breaks those
     * subclasses.
     */
    private static final String OBJECT_NAME = "object_name";
    protected static final String OBJECT_TYPE = "r_object_type";
    private static final String TITLE = "title";
    private static final String SUBJECT = "subject";
    private static final String AUTHORS = "authors";
    private static final String KEYWORDS = "keywords";
    private static final String APPLICATION_TYPE = "a_application_type";
    private static final String STATUS = "a_status";
    private static final String CREATION_DATE = "r_creation_date";
    private static final String MODIFY_DATE = "r_modify_date";
    private static final String MODIFIER = "r_modifier";
    private static final String ACCESS_DATE = "r_access_date";
    private static final String IS_HIDDEN = "a_is_hidden";
    private static final String IS_DELETED = "i_is_deleted";
    private static final String RETENTION_DATE = "a_retention_date";
    private static final String ARCHIVE = "a_archive";
    private static final String COMPOUND_ARCHITECTURE = "a_compound_architecture";
    private static final String LINK_RESOLVED = "a_link_resolved";
    protected static final String REFERENCE_CNT = "i_reference_cnt";
    private static final String HAS_FOLDER = "i_has_folder";
    private static final String FOLDER_ID = "i_folder_id";
    private static final String COMPOSITE_ID = "r_composite_id";
    private static final String COMPOSITE_LABEL = "r_composite_label";
    private static final String COMPONENT_LABEL = "r_component_label";
    private static final String ORDER_NO = "r_order_no";
    private static final String LINK_CNT = "r_link_cnt";
    private static final String LINK_HIGH_CNT = "r_link_high_cnt";
    private static final String ASSEMBLED_FROM_ID = "r_assembled_from_id";
    private static final String FRZN_ASSEMBLY_CNT = "r_frzn_assembly_cnt";
    private static final String HAS_FRZN_ASSEMBLY = "r_has_frzn_assembly";
    private static final String RESOLUTION_LABEL = "resolution_label";
    private static final String IS_VIRTUAL_DOC = "r_is_virtual_doc";
    protected static final String CONTENTS_ID = "i_contents_id";
    private static final String CONTENT_TYPE = "a_content_type";
    private static final String PAGE_CNT = "r_page_cnt";
    protected static final String CONTENT_SIZE = "r_content_size";
    private static final String FULL_TEXT = "a_full_text";
    private static final String STORAGE_TYPE = "a_storage_type";
    protected static final String CABINET_ID = "i_cabinet_id";
    private static final String OWNER_NAME = "owner_name";
    private static final String OWNER_PERMIT = "owner_permit";
    private static final String GROUP_NAME = "group_name";
    private static final String GROUP_PERMIT = "group_permit";
    private static final String WORLD_PERMIT = "world_permit";
    private static final String ANTECEDENT_ID = "i_antecedent_id";
    protected static final String CHRONICLE_ID = "i_chronicle_id";
    private static final String LATEST_FLAG = "i_latest_flag";
    private static final String LOCK_OWNER = "r_lock_owner";
    private static final String LOCK_DATE = "r_lock_date";
    private static final String LOCK_MACHINE = "r_lock_machine";
    private static final String LOG_ENTRY = "log_entry";
    private static final String VERSION_LABEL = "r_version_label";
    private static final String BRANCH_CNT = "i_branch_cnt";
    private static final String DIRECT_DSC = "i_direct_dsc";
    private static final String IMMUTABLE_FLAG = "r_immutable_flag";
    private static final String FROZEN_FLAG = "r_frozen_flag";
    private static final String HAS_EVENTS = "r_has_events";
    private static final String ACL_DOMAIN = "acl_domain";
    private static final String ACL_NAME = "acl_name";
    private static final String SPECIAL_APP = "a_special_app";
    private static final String IS_REFERENCE = "i_is_reference";
    private static final String CREATOR_NAME = "r_creator_name";
    private static final String IS_PUBLIC = "r_is_public";
    private static final String POLICY_ID = "r_policy_id";
    private static final String RESUME_STATE = "r_resume_state";
    private static final String CURRENT_STATE = "r_current_state";
    private static final String ALIAS_SET_ID = "r_alias_set_id";
    private static final String EFFECTIVE_DATE = "a_effective_date";
    private static final String EXPIRATION_DATE = "a_expiration_date";
    private static final String PUBLISH_FORMATS = "a_publish_formats";
    private static final String EFFECTIVE_LABEL = "a_effective_label";
    private static final String EFFECTIVE_FLAG = "a_effective_flag";
    private static final String CATEGORY = "a_category";
    private static final String LANGUAGE_CODE = "language_code";
    private static final String IS_TEMPLATE = "a_is_template";
    private static final String CONTROLLING_APP = "a_controlling_app";
    protected static final String FULL_CONTENT_SIZE = "r_full_content_size";
    private static final String EXTENDED_PROPERTIES = "a_extended_properties";
    private static final String IS_SIGNED = "a_is_signed";
    private static final String LAST_REVIEW_DATE = "a_last_review_date";
    private static final String RETAIN_UNTIL = "i_retain_until";
    private static final String ASPECT_NAME = "r_aspect_name";
    private static final String RETAINER_ID = "i_retainer_id";
    private static final String SHARING_PARENT = "i_sharing_parent";
    /**
     * Unlike the attribute names above, these keys are wrapped in underscores. Any new key should
     * stay distinct from every attribute name and from the other keys.
     */
    private static final String _ACL_DEFAULT_ = "_ACL_DEFAULT_";
    private static final String _ACL_DOMAIN_ = "_ACL_DOMAIN_";
    private static final String _ACL_FORCE_ = "_ACL_FORCE_";
    private static final String _ACL_NAME_ = "_ACL_NAME_";
    private static final String _ACC_OPERATION_ = "_ACC_OPERATION_";
    private static final String _ACC_NAME_ = "_ACC_NAME_";
    private static final String _ACC_PERMIT_TYPE_ = "_ACC_PERMIT_TYPE_";
    private static final String _ACC_PERMIT_ = "_ACC_PERMIT_";
    private static final String _ACC_XPERMIT_ = "_ACC_XPERMIT_";
    private static final String _ACC_APPLICATION_PERMIT_ = "_ACC_APPLICATION_PERMIT_";
    private static final String _ACC_ISGROUP_ = "_ACC_ISGROUP_";
    private static final String _DIST_FOLDER_LINK_ = "_DIST_FOLDER_LINK_";
    private static final String _ADD_LABEL_ = "_ADD_LABEL_";
    private static final String _E_MARK_ = "_E_MARK_";
    private static final String _E_UNMARK_ = "_E_UNMARK_";
    private static final String _E_UNMARK_LABEL = "_E_UNMARK_LABEL";
    /**
     * Grant and revoke are told apart only by sign (+1 and -1), so neither value may become 0 or
     * change sign.
     */
    private static final int ACC_OPERATION_GRANT = 1;
    private static final int ACC_OPERATION_REVOKE = -1;
    /**
     * The ACL default modes take the distinct values 0 through 4, with 0 for the undefined case. A
     * new mode needs a value not already used here.
     */
    private static final int ACL_DEFAULT_UNDEFINED = 0;
    private static final int ACL_DEFAULT_FOLDER = 1;
    private static final int ACL_DEFAULT_TYPE = 2;
    private static final int ACL_DEFAULT_USER = 3;
    private static final int ACL_DEFAULT_NONE = 4;
    private static final String EMPTY_STATE_ATTRIBUTE = "";
    private static final int MAXIMUM_DEADLOCK_RETRIES = 10;
    /**
     * Public static final String constants are inlined into other classes when those classes are
     * compiled. Changing this value leaves already compiled callers using the old text until they
     * are recompiled.
     */
    public static final String TYPE_NAME = "dm_sysobject";
    /**
     * Per-instance state, none of it final, so it may change over the object's life. Two
     * ACL-related flags and caches sit beside each other here but are set separately.
     */
    private IDfACL m_aclView;
    private CombinedPermitData m_cachedPermitData;
    private ContentManager m_contentManager;
    private ContainmentManager m_containmentManager;
    private AssemblyManager m_assemblyManager;
    private String m_contentTypeOnServer;
    private int m_permitCacheMarker;
    private boolean m_userSetStorageType;
    private boolean m_disallowRelockFlag;
    /**
     * These static finals have no initializer here, so Java requires each to be assigned exactly
     * once in a static initializer. They are shared by every instance, so per-object state must
     * not go into them.
     */
    private static final Set<String> s_excludeSetForCopy;
    private static final Map<String, IDfAttributeHandler> s_handlerMap;
    private static final Set<String> s_federatedGlobalAttributes;
    /**
     * Like TYPE_NAME, these public key strings are inlined into callers at compile time, so
     * changing one needs every user recompiled. The four values must also stay distinct from each
     * other.
     */
    public static final String NEW_REMOVED_RETAINER = "_NEW_REMOVED_RETAINER_ID_";
    public static final String NEW_ATTACHED_RETAINER = "_NEW_ATTACHED_RETAINER_ID_";
    public static final String NEW_SWAPPED_IN_RETAINER = "_NEW_SWAPPED_IN_RETAINER_ID_";
    public static final String NEW_SWAPPED_OUT_RETAINER = "_NEW_SWAPPED_OUT_RETAINER_ID_";
}
