package com.seldevia.fc.client.content.impl;

import com.seldevia.fc.client.DfPersistentObject;
import com.seldevia.fc.client.attributehandler.IDfAttributeHandler;
import com.seldevia.fc.client.content.impl.saver.IContentSaver;
import com.seldevia.fc.client.distributed.replica.ReplicaClassInfo;
import com.seldevia.fc.client.impl.IFormat;
import com.seldevia.fc.client.impl.objectmanager.IntrinsicObject;
import com.seldevia.fc.common.IDfTime;
import com.seldevia.fc.internal.util.SoftwareVersion;
import java.util.Map;
import java.util.Set;

@IntrinsicObject
@ReplicaClassInfo(allowForwarding = false)
public class Content extends DfPersistentObject implements IContent {
    /**
     * Java serialization checks this value, so changing it stops previously serialized Content
     * instances from deserializing.
     */
    static final long serialVersionUID = 3843834806578061205L;
    /**
     * Public, so code outside this class can compare against it; changing the value changes every
     * such comparison.
     */
    public static final int NULL_DATA_TICKET = 0;
    private IStore m_store;
    private IFormat m_format;
    private IContentSaver m_contentSaver;
	private boolean m_isExplicitStoreRequestedForAddRendition;
    private boolean m_iPushedTheContent;
    private String m_encodedContentAttrs;
    /**
     * Final fixes only the reference: the set's contents can still change, and every constructor
     * must assign it exactly once.
     */
    private final Set<String> m_setSinceSaveContentAttrNames;
    private boolean m_iUploadedParkedContent;
    /**
     * Static and not final: one map is shared by all instances, and any assignment replaces it for
     * all of them.
     */
    private static Map<String, IDfAttributeHandler> s_handlerMap;
    private IDfTime m_unSavedRetentionForServer;
    /**
     * Only the string values are passed on, never the constant names, so editing a value changes
     * which name every user of that constant sends.
     */
    private static final String PARENT_ID = "parent_id";
    private static final String PAGE = "page";
    private static final String RENDITION = "rendition";
    private static final String PARENT_COUNT = "parent_count";
    private static final String STORAGE_ID = "storage_id";
    private static final String DATA_TICKET = "data_ticket";
    private static final String OTHER_TICKET = "other_ticket";
    private static final String CONTENT_SIZE = "content_size";
    private static final String FULL_FORMAT = "full_format";
    private static final String FORMAT = "format";
    private static final String RESOLUTION = "resolution";
    private static final String X_RANGE = "x_range";
    private static final String Y_RANGE = "y_range";
    private static final String Z_RANGE = "z_range";
    private static final String ENCODING = "encoding";
    private static final String LOSS = "loss";
    private static final String TRANSFORM_PATH = "transform_path";
    private static final String SET_CLIENT = "set_client";
    private static final String SET_FILE = "set_file";
    private static final String SET_TIME = "set_time";
    private static final String IS_OFFLINE = "is_offline";
    private static final String CONTENTS = "i_contents";
    private static final String IS_ARCHIVED = "is_archived";
    private static final String INDEX_FORMAT = "index_format";
    private static final String INDEX_PARENT = "index_parent";
    private static final String FULLTEXT_INDEX = "fulltext_index";
    private static final String INDEX_PENDING = "index_pending";
    private static final String UPDATE_COUNT = "update_count";
    private static final String INTERNAL_INDEX_FORMAT = "i_index_format";
    private static final String INTERNAL_FORMAT = "i_format";
    private static final String INTERNAL_RENDITION = "i_rendition";
    private static final String PX = "i_px";
    private static final String PY = "i_py";
    private static final String PZ = "i_pz";
    private static final String INTERNAL_ENCODING = "i_encoding";
    private static final String INTERNAL_FULL_FORMAT = "i_full_format";
    private static final String INDEX_PARENTS = "index_parents";
    private static final String INDEX_SET_TIMES = "index_set_times";
    private static final String INDEX_PAGES = "index_pages";
    private static final String INDEX_SUBTYPES = "index_subtypes";
    private static final String INDEX_OPERATIONS = "index_operations";
    private static final String INDEX_FORMATS = "index_formats";
    private static final String CONTENT_ATTR_NAME = "content_attr_name";
    private static final String CONTENT_ATTR_VALUE = "content_attr_value";
    private static final String FULL_CONTENT_SIZE = "full_content_size";
    private static final String PAGE_MODIFIER = "page_modifier";
    private static final String CONTENT_ATTR_NUM_VALUE = "content_attr_num_value";
    private static final String CONTENT_ATTR_DATE_VALUE = "content_attr_date_value";
    private static final String CONTENT_ATTR_DATA_TYPE = "content_attr_data_type";
    private static final String CONTENT_HASH = "r_content_hash";
    private static final String PARKED_STATE = "i_parked_state";
    private static final String BATCH_FLAG_NAME = "BATCH_FLAG";
    /**
     * Public, unlike the attribute-name constants above, so it can be read from outside this
     * class.
     */
    public static final String TYPE_NAME = "dmr_content";
    private static final String OTHER_FILE_SIZE = "other_file_size";
    private static final String PARKING_SERVER_NAME = "parking_server_name";
    private static final String PARKED_CONTENT_DATA_TOKEN = "parked_content_data_token";
    private static final String PARKED_CONTENT_RESOURCE_FORK_TOKEN = "parked_content_resource_fork_token";
    private static final String DM_PARKED_RETAIN_UNTIL = "dm_parked_retain_until";
    /**
     * Static final with no initializer here, so both versions must be assigned exactly once in a
     * static initializer before any use.
     */
    private static final SoftwareVersion VERSION_5_2_5_125;
    private static final SoftwareVersion VERSION_D6_SP1;
}
