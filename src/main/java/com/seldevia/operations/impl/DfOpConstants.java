package com.seldevia.operations.impl;

import com.seldevia.fc.internal.util.SoftwareVersion;

/**
 * non-spi class.internal class not part of any published interface
 * <p>
 * This class defines the constants used by the operations framework. The keys can be used as keys
 * into maps internal to the classes implementing the operations.
 */
public class DfOpConstants{
    /**
     * Every key here is matched by its exact, case-sensitive string value. A new key needs a value
     * that no other constant in this class already uses, or two entries in the same map overwrite
     * each other.
     */
    public static final String DESCRIPTION = "Description";
    public static final String DEBUG_DUMP_ON_EXECUTE = "DebugDumpOnExecute";
    public static final String UNIQUE_ID = "UniqueId";
    public static final String NAME = "Name";
    public static final String NODE_ACTION = "NodeAction";
    public static final String COMPOUND_NODE_ACTION_LIST = "CompoundNodeActionList";
    public static final String OPERATION_OBJECT = "OperationObject";  // The object on which this operation operates
    public static final String OPERATION = "Operation";  // The object's operation
    public static final String REGISTRY = "Registry";
    public static final String  REGISTRY_CHECKOUT_FILE_PATH_OBJECT_ID_MAPPING = "RegistryCheckoutFilePathObjectIdMapping";
    public static final String  REGISTRY_LOCAL_FILE_PATH_OBJECT_ID_MAPPING = "RegistryLocalFilePathObjectIdMapping";
    public static final String  REGISTRY_VIEWED_FILE_PATH_OBJECT_ID_MAPPING = "RegistryViewedFilePathObjectIdMapping";
    public static final String DF_USER_NAME = "DF_USER_NAME";
    public static final String DF_HOME_CABINET = "DF_HOME_CABINET";
    public static final String DF_SESSION = "DF_SESSION";
    public static final String DF_DOCBASE = "DF_DOCBASE";
    public static final String OPRESOURCES = "OpResources";
    public static final String OPERATION_WRAPPER = "OperationWrapper";
    public static final String OPERATION_TYPE = "OperationType";
    public static final String OPERATION_STEP_LIST = "OperationStepList";
    public static final String OPERATION_NODE_LIST = "OperationNodeList";
    public static final String OPERATION_POPULATOR_LIST = "OperationPopulatorList";
    public static final String OPERATION_ERROR_LIST = "OperationErrorList";
    public static final String OPERATION_OBJECTS_HASHTABLE = "OperationObjectsHashtable";
    public static final String OPERATION_EDGES_HASHTABLE = "OperationEdgesHashtable";
    public static final String OPERATION_MONITOR = "OperationMonitor";
    public static final String CAN_UNDO = "CanUndo";
    public static final String ABORT_STEP = "AbortStep";
    public static final String GET_RELATED_FILES = "Get Related Files";
    public static final String   GET_CONTENT_FILES = "Get Content Files";
    public static final String OPERATION_IS_BEING_ABORTED = "OperationIsBeingAborted";  // Tells node actions that the registry is being aborted
    public static final String OPERATION_FAILED_STEP_NAMES_BY_OBJECT = "OperationFailedStepNamesByObject";
    public static final String LINK_INSTRUCTIONS_FILE_MAPPING = "LinkInstructionsFileMapping";
    public static final String LINK_INSTRUCTIONS_TARGETPATH_APPLICATION_MAPPING = "LinkInstructionsTargetPathApplicationMapping";
    /**
     * Lookups match the string value, not the constant name. The value text of this key and of the
     * other REMOTE_MODE keys must stay exactly as written, or entries stored under the old text
     * will not be found.
     */
    public static final String REMOTE_MODE_REGISTRY_CHECKOUT_ADD_LIST = "RemoteModeRegsitryCheckoutAddList";
    public static final String REMOTE_MODE_REGISTRY_CHECKOUT_REMOVE_LIST = "RemoteModeRegsitryCheckoutRemoveList";
    public static final String REMOTE_MODE_REGISTRY_VIEW_ADD_LIST = "RemoteModeRegsitryViewAddList";
    public static final String REMOTE_MODE_REGISTRY_VIEW_REMOVE_LIST = "RemoteModeRegsitryViewRemoveList";
    public static final String REMOTE_MODE_REGISTRY_INLINE_DESCENDANT_ADD_LIST = "RemoteModeRegsitryAddInlineDescendantList";
    public static final String REMOTE_MODE_REGISTRY_INLINE_DESCENDANT_REMOVE_LIST = "RemoteModeRegsitryRemoveInlineDescendantList";
    /**
     * The value has no "Remove" in it, although the constant name does. It is the value that forms
     * the key.
     */
    public static final String REMOTE_MODE_REGISTRY_REMOVE_LOCAL_FILES_LIST = "RemoteModeRegsitryLocalFilesList";
    public static final String OPERATION_CLIENT_REGISTRY = "OperationClientRegistry";
    
    
    /////////////// Table key names for operation objects
    /**
     * For graph based operations
     */
    // Operation Object.  Visible outside the operation framework
    public static final String PARENT_OPERATION_IS_TRANSFORMATION = "ParentOperationIsTransformation";
    public static final String NODE_ID = "NodeId";  // Index into table of operation nodes
    public static final String PARENT_OPERATION_NODE = "ParentOperationNode";  // A node
    public static final String PARENT_OPERATION_EDGE = "ParentOperationEdge";  // and an edge

    public static final String OPERATION_NODE_CHILDREN = "OperationNodeChildren";
    public static final String PARENT_ID_REFERENCE_LIST = "ParentIdReferenceList";
    public static final String INLINE_ENTITY_REGISTRY_ENTRY = "InlineEntityRegistryEntry";  // Set if there's an underlying inline entity
    public static final String WORKING_FILES_REGISTRY_ENTRY = "WorkingFilesRegistryEntry";
    public static final String RECORD_INLINE_DESCENDENTS = "RecordInlineDescendents";  // Find all descendent entity files and add to registry
    public static final String DISABLE_REGISTRY_UPDATES = "DisableRegistryUpdates";
    public static final String ROOT_OBJECT_ID_FOR_INLINE_ENTITY = "RootObjectIdForInlineEntity";  // A possibly secondary ancestor of this node

    public static final String OPERATION_EDGE_ID = "OperationEdgeId";
    /**
     * The key is "OperationEdgeType", not the constant name. Code that uses the text directly
     * instead of this constant must use the value.
     */
    public static final String EDGE_TYPE = "OperationEdgeType";
    public static final String RELATION_ID = "RelationId";
    public static final String RELATION_NAME = "RelationName";
    public static final String PARENT_ID = "ParentId";
    public static final String CHILD_CHRON_ID = "ChildChronId";
    public static final String BINDING_LABEL = "BindingLabel";
    public static final String COPY_BEHAVIOR = "CopyBehavior";
    public static final String FOLLOW_ASSEMBLY = "FollowAssembly";
    public static final String EDGE_DESCRIPTION = "EdgeDescription";
    public static final String  LINK_TYPE = "LinkType";  // Relationship between parent and child: (e.g., VDM, link, etc.)

    public static final String OPERATION_OBJECT_ID = "OperationObjectId";

    public static final String SYSOBJECT = "SysObject";  // Returns a DfSysObject if this node has one, else null
    public static final String NODE_OBJECT_IS_READ_ONLY = "NodeIsReadOnly";
    public static final String OPERATION_INTERFACE = "OperationInterface";  // Defines the 'type' of the node data.
    public static final String NODE_INTERFACE = "NodeInterface";  // Motley collection of node fields for abstracting swing objects.
    public static final String OPERATION_OBJECT_NODES = "OperationObjectNodes";  // Array of node indexes that point to this object'

    /////////////// Table key names for 'population' operations

    public static final String FILE_SPEC = "FileSpec";  // What file to operate on
    public static final String CONTENT_PAGE_NUMBER = "ContentPageNumber";  // Which content-page of a multi-content object
    public static final String FILE_SYSTEM_DEST_DIR = "FileSystemDestDir";  // A destination directory in the filesystem
    public static final String LOCAL_FILES_FOR_CLEANUP = "LocalFilesForCleanup";
    public static final String FILE_IS_DIRECTORY = "FileIsDirectory";  // Flag to indicate whether file actualy be a directory.

    public static final String  ALTERNATE_FILE_FOR_REGISTRY = "AlternateFileForRegistry";  // The file name to use, if there is any, in creating DfRegistryEntry
    public static final String  ADD_ALL_VERSIONS = "AddAllVersions";  // With ALTERNATE_FILE_FOR_REGISTRY tells whether to add registry entry for all versions of this doc
    public static final String GET_FILE_PATH_FROM_REGISTRY = "GetFilePathFromRegistry";
    public static final String ADD_UNUSED_VERSIONS = "AddUnusedVersions";  // Add descendents whose linage is not part of the registry
    public static final String SOURCE_VIRTUAL_DOCUMENT = "SourceVirtualDocument";
    public static final String CONTENT_BUFFER ="ContentBuffer";

    public static final String IMPORT_REFERENCED_FILES = "ImportReferencedFiles";
    public static final String NEW_SYSOBJECT = "NewSysObject";
    public static final String NEW_DOC_VERSION_LABEL = "_NEW_";  // A label to symbolicly refer to a new version.
    public static final String KEEP_LOCAL_FILE = "KeepLocalFile";  // Don't delete file that exists in file system
    public static final String DELETE_LOCAL_FILE = "DeleteLocalFile";  // Delete it!
    public static final String CHECKIN_VERSION = "CheckinVersion";
    public static final String RETAIN_LOCK = "RetainLock";

    public static final String SESSION = "Session";
    // Either a user-name ( a 'label'), or an actual version value (e.g., CURRENT)
    public static final String SYMBOLIC_VERSION_LABELS = "SymbolicVersionLabels";
    public static final String DOCBASE_OBJECT_TYPE_FOR_CREATE = "DocbaseObjectTypeForCreate";  // When plan is notification based, the type must be given
    public static final String PRIMARY_FOLDER_ID_FOR_NEW_OBJECT = "PrimaryFolderIdForNewObject";  // Path-based import, where the folder was looked up by path
    public static final String SECONDARY_FOLDER_ID_FOR_NEW_OBJECT = "SecondaryFolderIdForNewObject";
    public static final String FOLDER_ID_FROM_DEEP_DIRECTORY_FOR_NEW_OBJECT = "FolderIdFromDeepDirectoryForNewObject";
    public static final String NEW_CHILD_NODES_FROM_CD_SCAN = "NewChildNodesFromCDScan";  // Used in recording changes to the mapper
    public static final String NEW_OBJECT_NAME = "NewObjectName";
    public static final String FORMAT_RECOGNIZER = "FormatRecognizer";
    public static final String IS_TEMPLATE_OBJECT_FOR_IMPORT = "IsTemplateObjectForImport";
    /**
     * For xml manifest processing and mapping
     */
    public static final String NODE_NAME_ITEM_COLLECTION = "item-collection";
    public static final String NODE_NAME_ITEM = "item";
    public static final String NODE_NAME_REFERENCE = "reference";
    public static final String ATTR_NAME_FILEPATH = "filepath";
    public static final String ATTR_NAME_ORIGINAL_REFERENCE = "origref";
    public static final String ATTR_NAME_TARGET = "target";
    public static final String ATTR_NAME_APPLICATION_ID = "xmlappobjid";
    public static final String ATTR_NAME_ROOT = "root";
    public static final String ATTR_VALUE_TRUE = "true";
    public static final String DETECT_APP_AND_BUILD_NODES = "DfDetectAppAndBuildNodes";
    public static final String  APPLY_XML_FOR_IMPORT = "Apply XML Application";
    public static final String XML_PROCESSING_DONE = "XmlProcessingDone";  // created for each xmlp node once the xml processing is done
    public static final String NODE_WITH_XML_CHANGES = "NodeWithXmlChanges";  // created for the node which has xml status as Changed or Unchanged. <br>
    public static final String  PARSEABLE_XML_FILES_CATEGORY = "xml";
    public static final String  PARSEABLE_HTML_FILES_CATEGORY = "htm";
    public static final String  dm_xml_application = "dm_xml_application";
    public static final String  dm_xml_config = "dm_xml_config";
    public static final String XML_EDGE = "XMLEdge";
    public static final String XML_PROLOG = "XMLProlog";
    public static final String  USE_CONTENT_BUFFER_INSTEAD_OF_FILE = "UseContent";
    public static final String  ROOT_ELEMENT_OF_CHUNK  = "RootElementOfChunk";
    /**
     * Open and close tags come in pairs with the same element name. Change both members of a pair
     * together, or a search for the end tag will miss.
     */
    public static final String VERSION_START = "<version>";
    public static final String VERSION_END = "</version>";
    public static final String ROOT_ELEMENT_START = "<rootelement>";
    public static final String ROOT_ELEMENT_END = "</rootelement>";
    public static final String PROLOGUE_START = "<prologue>";
    public static final String PROLOGUE_END = "</prologue>";

    public static final String SAX_FILTER = "SAXFilter";
    public static final String VALIDATION_HANDLER = "ValidationHandler";
    public static final String HTML_FILTER = "HTMLFilter";
    public static final String XML_VALIDATION = "DTDValidation";
    public static final String DDS_VALIDATION = "DDSValidation";
    public static final String ALLOW_WORK_IN_PROGRESS =  "AllowWIP"; // flag on properties object to denote if xml objects should be created even if
    public static final String  DONT_MAKE_OBJECT = "doNotMakeObject";
    public static final String OBJECT_TYPE = "object_type";
    /**
     * The "dctm:" prefix on the attribute names below resolves only where this xmlns:dctm
     * declaration is in scope, under XML namespace rules. Wherever those attributes are written,
     * this declaration must be written with them.
     */
    public static final String  XML_XMLNS_ATTR = "xmlns:dctm";
    public static final String  XML_XMLNS_VAL = "http://www.seldevia.com";
    public static final String  XML_STATUS_ATTR = "dctm:obj_status";
    /**
     * Each _VAL goes with the _ATTR just above it. The three LINK attributes below have no _VAL of
     * their own.
     */
    public static final String  XML_STATUS_VAL = "~DCTM_STATUS";
    public static final String  XML_OBJID_ATTR = "dctm:obj_id";
    public static final String  XML_OBJID_VAL = "~DCTM_OBJ_ID";
    public static final String  XML_VERSION_ATTR = "dctm:version_label";
    public static final String  XML_VERSION_VAL = "~VERSION_LABEL";
    public static final String  XML_LINK_STATUS_ATTR = "dctm:link_obj_status";
    public static final String  XML_LINK_OBJID_ATTR = "dctm:link_obj_id";
    public static final String  XML_LINK_VERSION_ATTR = "dctm:link_version_label";
    public static final String  DCTM_MARKER = "~DCTM~";
    public static final String  XML_VDEDITABLE_MARKER = "##marker##";
    public static final String  XML_BUS_POLICY_ID = "PolicyID";
    public static final String  XML_BUS_POLICY_STATE = "PolicyState";
    public static final String  XML_BUS_POLICY_SCOPE = "PolicyScope";
    public static final String  XML_SKIP_NODE = "Skip Node";
    public static final String  XML_CANCEL_CHECKOUT_OF_NODE = "Cancel Checkout";
    
    public static final String ACL_NAMES = "AclNames";   // contains all the ACLs for the given user
    public static final double LATEST_SUPPORTED_CONFIG_VERSION = 6.0;
    public static final double OLDEST_CLIENT_VERSION_NUM = 5.1;  // the oldest client that can import into this version of documentum
    /**
     * Built from the double above by string concatenation, so 5.1 yields "5.1". A value such as
     * 6.0 would yield "6.0", not "6", and 5.10 would collapse to "5.1". OLDEST_CLIENT_VERSION_NUM
     * is a compile-time constant, so its value is already set here whatever the declaration order.
     */
    public static final SoftwareVersion OLDEST_CLIENT_VERSION = new SoftwareVersion(""+OLDEST_CLIENT_VERSION_NUM);
    public static final String  IS_VIRTUAL_DOC_STRUCTURALLY_MODIFIED  =  "isVDStructurallyModified";
    public static final String OBJECT_LOCKED_BY_THIS_OPERATION = "ObjectLockedByThisOperation";
    public static final String  LINK_REPLACEMENT_TABLE = "LinkReplacementTable";  // object add to op objects table
    public static final String  LINK_INFO_TABLE = "LinkInfoTable";  // object created when а ils look up is done.
    public static final String COMPOUND_RELATION_NAMES = "CompoundRelationNames";
    public static final String DOCBASE_FOLDER_PATH = "DocbaseFolderPath";
    public static final String CD_SCAN_DOCUMENT = "CDScanDocument";
    public static final String OBEY_INLINE_ENTITY = "Obey_Inline_Entity";
    public static final String  GRAMMAR_NAME = "Grammar";
    public static final String  ROOT_ONLY ="Root_Only";
    public static final String AS_STREAM = "As_Stream";
    public static final String  STREAM  = "Stream";
    public static final String  PEER_RELATION_NAMES = "Peer_Relation_Names";  // name for Peer relation in export grammar

    public static final String  PEER_TO_PEER = "Peer_To_Peer";
    public static final String XML_APPLICATIONS = "XML Applications";  // for xml applications container folder
    public static final String XML_APPLICATION_FOLDER_NAME = "XML_Application_Folder_Name";     //name of the xml application folder used in REFERENCE tag.
    public static final String XML_STATUS =  "XMLStatus";
    public static final String DEFAULT_XML_STATUS = "Default";  // default value of the xml status attribute for all nodes except the xmls.
    public static final String READ_ONLY_XML_STATUS = "Read-Only";
    /**
     * for xml node that has changed and which is not a VD node <br>
     */
    public static final String CHANGED_XML_STATUS = "Changed";
    /**
     * for xml nodes that not changed and which are not VD nodes <br>
     */
    public static final String UNCHANGED_XML_STATUS = "Unchanged";
    /**
     * for unchanged xml node that is inline entity <br>
     */
    public static final String UNCHANGED_INLINE_STATUS = "Unchanged_Inline";
    /**
     * for changed xml node that is inline entity <br>
     * used for updating inline entity files in the local folder if there is no change in them.( like images etc) <br>
     */
    public static final String CHANGED_INLINE_STATUS = "Changed_Inline";
    public static final String CHILD_LINK_XML = "Child_Link_XML";
    public static final String NODE_IS_XML = "NodeIsXML";
    public static final String APPLY_XML_PROCESSING = "ApplyXMLProcessing";
    /**
     * Carries no encoding declaration. An XML parser reading a document that starts with this
     * falls back to detecting UTF-8 or UTF-16 from the byte stream.
     */
    public static final String XML_VERSION = "<?xml version=\"1.0\"?>";
    /**
     * Differs from SYSOBJECT ("SysObject") only in letter case. String keys are case-sensitive, so
     * the two name different entries and cannot stand in for one another.
     */
    public static final String SYS_OBJECT = "sysObject";
    public static final String DTD_FILE_PATH = "dtdFilePath";
    public static final String FORWARD_SLASH = "/";
    public static final String SEMICOLON = ";";
    public static final String DOUBLE_QUOTE = "\"";
    public static final String EQUAL = "=";

    public static final String  ANCHOR = "ANCHOR";
    public static final String  NODE_IS_DRL = "NodeIsDRL";




    //***************************************for validation******************************************
        /**
     * This flag is set to true when  DTD needs to be validated during xml processing<br>
	 */    
    public static final String DOWNLOAD_APP_SUPPORT_DOCS = "DownloadAppSupportDocs";
    public static final String DOWNLOADED_DTD_PATH = "DownloadedDTDPath";
    public static final String XML_FOLDER_NODES_TABLE = "XMLFolderNodesTable";
    public static final String APP_SUPPORT_DOCS_LIST = "AppSupportDocumentsList";
    public static final String XML_OPERATION_OBJ_LIST = "XMLOperationObjectsList";





	/**
     * this key is kept for those nodes that obey inline entity and also uses the type support docs content of which are set from within op code unlike normal nodes
     * those content are first written in a file and then imported in the repository.<br>
     * This key was created for form nodes.<br>
     * if this key is true then  content for that node should not be set from within DfImportDocumentStep or DfCreateObjectStep.<br>
     */
    public static final String  DONT_SET_CONTENT  =  "DontSetContent";





	/**
	 * Calling intern() makes these four values not compile-time constants. Classes that use them
	 * read the value at run time instead of copying the literal when they compile, and they cannot
	 * serve as switch case labels. The result is the same instance as the literal, so == against
	 * "CHILD_LINK" and the rest still holds.
	 */
	public static final String CHILD_LINK = "CHILD_LINK".intern();
	public static final String NDATA_CHILD_LINK = "NDATA_CHILD_LINK".intern();
	public static final String ENTITY = "ENTITY".intern();
	public static final String INLINE_ENTITY = "INLINE_ENTITY".intern();
	
	public static final String IGNORE_XML_PROCESS = "Ignore_XML_Process";

	public static final String BASE_FOLDER_PREFIX = "Base_Folder_Prefix";

	public static final String BASE_FOLDER = "Base_Folder";



    public static final String EXPORT_DESCENDENTS_DIRECTORY = "ExportDescendentsDirectory";

    public static final String USE_NAMELESS_GETFILE_FOR_SUPPORT_DOCUMENT = "UseNameLessGetFileForSupportDocument";
    public static final String  OBJECT_ALREADY_DELETED  = "ObjectAlreadyDeleted";
    public static final String  CANNOT_DELETE_OBJECT = "CannotDeleteObject";

    // for http transformation
    public static final String URL_SPEC = "UrlSpec";

    // For DOM transformation
    public static final String INPUT_DOM_SPEC = "InputDomSpec";

    public static final String TRANSFORM_DOM_SPEC = "TransformDomSpec";

    // For reader transformation
    public static final String READER_SPEC = "ReaderSpec";

    // For stream transformation
    public static final String  INPUT_STREAM_SPEC = "InputStreamSpec";

	public static final String INPUT_FORMAT_FOR_TRANSFORMATION = "InputFormatForTransformation";

    // transformation spec
    public static final String TRANSFORM_SPEC = "TransformationObject";

    // transformation destination
    public static final String TRANSFORM_DEST = "TransformDestination";
    public static final String TRANSFORM_DEST_AS_WRITER = "TransformationDestinationAsWriter";
    public static final String TRANSFORM_DEST_AS_STREAM = "TransformationDestinationAsStream";
    public static final String TRANSFORM_DEST_AS_SYSOBJECT = "TransformationDestinationAsSysObject";

    // temporary files that can be deleted as soon as they are used
    public static final String TEMPORARY_FILES_TO_DELETE = "DeleteTemporaryFiles";

    public static final String NODE_NAME = "NodeName";

    // this one is for path based node name to decide if node name is valid
    public static final String NODE_HAS_VALID_NAME = "NodeHasValidName";

	/** Key and values used during cascading updates */
	public static final String UPDATE_REGISTRY_TYPE = "UpdateRegistryType";
	/**
	 * NONE is 0, so an int left at its default means no registry update. These are separate codes,
	 * not bit flags: VIEW (1) | LOCAL_COPY (4) gives 5, which is ALL, while VIEW_OR_LOCAL_COPY is
	 * 6. Compare them with == and never with masks.
	 */
	public static final int UPDATE_REGISTRY_TYPE_VIEW = 1;
	public static final int UPDATE_REGISTRY_TYPE_CHECKOUT = 2;
	public static final int UPDATE_REGISTRY_TYPE_VIEW_OR_CHECKOUT = 3;
	public static final int UPDATE_REGISTRY_TYPE_LOCAL_COPY = 4;
	public static final int UPDATE_REGISTRY_TYPE_ALL = 5;
	public static final int UPDATE_REGISTRY_TYPE_VIEW_OR_LOCAL_COPY = 6;
	public static final int UPDATE_REGISTRY_TYPE_NONE = 0;

	/**
	 * NONE is 0, so an action field left at its default means no registry action.
	 * REMOVE_OLD_ADD_NEW is one action of its own with code 3.
	 */
	public static final int UPDATE_REGISTRY_ACTION_ADD = 1;
	public static final int UPDATE_REGISTRY_ACTION_REMOVE = 2;
	public static final int UPDATE_REGISTRY_ACTION_REMOVE_OLD_ADD_NEW = 3;
	public static final int UPDATE_REGISTRY_ACTION_NONE = 0;

    public static final String MOVE_UNLINK_LIST_FOR_UNDO = "MoveUnlinkListForUndo";
    public static final String MOVE_LINK_LIST_FOR_UNDO = "MoveLinkListForUndo";
    public static final String COPY_OPTIONS_FLAG = "CopyOptionsFlag";
    /**
     * The value says "ObjectsList" where the name says OBJECT_ID_LIST; only the value counts as
     * the key.
     */
    public static final String NEWLY_COPIED_OBJECT_ID_LIST = "NewlyCopiedObjectsList";
    public static final String DESTINATION_FOLDER_ID = "DestinationFolderId";
    public static final String SOURCE_FOLDER_ID = "SourceFolderId";

    // Transformation enumerations
    public static final int ADD_TRANSFORM_AS_RENDITION = 0;
    public static final int ADD_TRANSFORM_AS_CONTENT = 1;
    public static final int IMPORT_TRANSFORM = 2;
    public static final int PIPE_TRANSFORM = 3;

    public static final String POPULATE_REFERENCES = "PopulateReferences";
    /**
     * A standard charset name that every Java platform must support, so encoding lookups by this
     * name do not fail for lack of the charset.
     */
    public static final String UTF_8 = "UTF-8";
    /**
     * One of the actual version values that SYMBOLIC_VERSION_LABELS may hold, as opposed to a
     * user-chosen label.
     */
    public static final String CURRENT_VERSION_LABEL = "CURRENT";

    // constants for operation groups.
    // Specific operation constants are defined in the operation packages themselves.
    // Keys for referring to the different operations.
    public static final String OPERATION_TYPE_PREDICTIVE_CACHING = "PredictiveCaching";
    public static final String OPERATION_TYPE_TRANSFORM = "Transformation";
    /**
     * A second, distinct name for the transformation group. An equality test against
     * OPERATION_TYPE_TRANSFORM does not match "XMLTransform".
     */
    public static final String OPERATION_TYPE_TRANSFORM_ALT = "XMLTransform";
    public static final String OPERATION_TYPE_VALIDATION = "Validation";
    
    // For DfObjectFactory
    public static final String OBJECT_FACTORY_STEPS_CATEGORY = "Steps";
    public static final String OBJECT_FACTORY_NODE_ACTIONS_CATEGORY = "NodeActions";
    public static final String OBJECT_FACTORY_POPULATORS_CATEGORY = "Populators"; 
    public static final String OBJECT_FACTORY_UTILITIES_CATEGORY = "Utilities";
    
    public static final String OBJECT_FACTORY_DFLIST = "DfList";
    public static final String OBJECT_FACTORY_DFPROPERTIES = "DfProperties";
    public static final String OBJECT_FACTORY_DFFORMAT_RECOGNIZER = "DfFormatRecognizer";
    public static final String OBJECT_FACTORY_DFMACFORMAT_RECOGNIZER = "DfMacFormatRecognizer";
    
    public static final String OBJECT_FACTORY_OPERATIONS_CATEGORY = "Operations";
    /**
     * The factory name is "DfNodeRelationship", which does not match the constant name.
     */
    public static final String OBJECT_FACTORY_DFOPERATION_EDGE = "DfNodeRelationship";
    public static final String OBJECT_FACTORY_DFOPERATION_MONITOR = "DfOperationMonitor";
    
    // Other config name.  Probably should be elewhere
    public static final String DEFAULT_XML_APP = "Default XML Application";
    public static final String ORIGINAL_ENCODING = "original_encoding";
    public static final String CONFIG_LOCATOR = "config_locator";


    // XHIVE related constants
    public static final String HAS_BOM = "has_bom";
    /**
     * The end marker carries the closing "?>" and a newline. So DCTM_PI_START + "prolog=\"start\""
     * + DCTM_PI_END equals PROLOG_DELIMITER_START exactly. The PROLOG constants below already
     * embed both parts and need nothing added.
     */
    public static final String DCTM_PI_START = "<?dctm ";
    public static final String DCTM_PI_END = "?>\n";
    public static final String DOCTYPE = "DOCTYPE";
  
    /**
     * Differs from PROLOG_DELIMITER_START only by the missing '?' before '>'. Text matched against
     * one of the two does not match the other.
     */
    public static final String PROLOG_DELIMITER_START_WRONG = "<?dctm prolog=\"start\">\n"; 
    public static final String PROLOG_DELIMITER_START = "<?dctm prolog=\"start\"?>\n";
    public static final String PROLOG_DOCTYPE_MARKER = "<?dctm doctype_added=\"true\"?>\n";
    public static final String PROLOG_DELIMITER_END = "<?dctm prolog=\"end\"?>\n";
    /**
     * ENTITY_DECL_END begins with the closing quote of a quoted identifier, so the caller opens
     * the quote. START + "img" + SYSTEM + DOUBLE_QUOTE + "a.gif" + END gives <!ENTITY img SYSTEM
     * "a.gif"> followed by a line break.
     */
    public static final String ENTITY_DECL_START = "<!ENTITY ";
    public static final String ENTITY_DECL_SYSTEM = " SYSTEM ";
    public static final String ENTITY_DECL_NDATA = " NDATA ";
    public static final String ENTITY_DECL_END = "\">\n";

    public static final String DEFAULT_ACL = "default_ACL";
    public static final String ACL_FOLDER = "FOLDER";
    public static final String ACL_USER = "USER";
    public static final String ACL_TYPE = "TYPE";
    public static final String ACL_NONE = "NONE";

    public static final String DRL_PREFIX = "dctm://";
    public static final String FILE_URI_PREFIX = "file:";

    public static final String  DEFAULT_DFC_JAR_REPO = "DefaultDfcJar";
    public static final String  LAZY_POPULATION_IN_PROGRESS = "LazyPopulationInProgress";
    public static final String  REQUIRES_LAZY_POPULATION = "RequiresLazyPopulation";
}
