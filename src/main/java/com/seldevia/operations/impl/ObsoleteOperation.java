package com.seldevia.operations.impl;

import com.seldevia.fc.common.DfObject;
import com.seldevia.fc.common.impl.DfNotSerializableProperties;
import com.seldevia.operations.IDfContentPackageItemMapInternal;
import com.seldevia.operations.IDfFilePathResolver;
import com.seldevia.operations.IDfXMLUtils;
import com.seldevia.operations.steps.impl.ObsoleteOperationStep;
import java.util.HashMap;
import com.seldevia.fc.common.IDfException;
import java.io.InputStream;
import java.io.Reader;
import com.seldevia.fc.common.DfRuntimeException;
import com.seldevia.operations.IDfOperation;
import com.seldevia.operations.IDfOperationContext;
import com.seldevia.operations.IDfXMLDocType;
import com.seldevia.operations.outbound.impl.DfPredictiveCachingOperation;
import com.seldevia.operations.impl.config.IOperationContext;
import com.seldevia.operations.steps.impl.IOperationStep;
import com.seldevia.registry.DfClientRegistry;
import org.aspectj.lang.JoinPoint.StaticPart;
import org.aspectj.runtime.reflect.Factory;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfList;
import com.seldevia.fc.common.DfLogger;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfList;
import com.seldevia.fc.tracing.impl.aspects.BaseTracingAspect;
import com.seldevia.fc.tracing.impl.aspects.TracingAspect;
import com.seldevia.operations.DfOperationMonitor;
import com.seldevia.operations.IDfOperationError;
import com.seldevia.operations.IDfOperationMonitor;
import com.seldevia.operations.IDfOperationNode;
import com.seldevia.registry.IDfClientRegistryInternal;
import java.util.Hashtable;
import org.aspectj.lang.JoinPoint;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.operations.IDfFile;
import com.seldevia.operations.nodes.impl.DfOperationNode;
import java.net.URL;
import org.w3c.dom.Document;
import com.seldevia.fc.client.IDfFormat;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.common.DfUtil;
import com.seldevia.fc.common.IDfProperties;
import com.seldevia.operations.IDfOperationStep;
import org.aspectj.runtime.internal.Conversions;
import com.seldevia.registry.DfRegistryUtils;
import com.seldevia.registry.IDfCheckedOutObject;
import java.io.File;
import java.util.Date;
import com.seldevia.fc.common.DfBasicAttributes;
import com.seldevia.fc.common.DfConstants;
import com.seldevia.fc.common.DfPreferences;
import java.io.IOException;
import com.seldevia.fc.client.IDfEnumeration;
import com.seldevia.fc.common.DfDocbaseConstants;
import com.seldevia.fc.common.DfId;
import com.seldevia.operations.IDfNodePopulator;
import com.seldevia.operations.contentpackage.IDfContentPackage;
import com.seldevia.operations.contentpackage.IDfContentPackageItem;
import com.seldevia.operations.nodes.impl.IOperationNode;
import java.io.ByteArrayOutputStream;
import java.util.HashSet;
import java.util.Iterator;

/**
 * Subclasses must implement populateOperationFromPackage and override createNode, whose version
 * here always throws; createOperationNode calls createNode, so a subclass without that override
 * cannot build any node.
 */
public abstract class ObsoleteOperation extends DfObject implements IOperation {
    /**
     * Counter behind getNextRelationId. The static block sets it to 1, and each call reads and
     * increments it while holding the class lock, so the ids handed out are distinct within one
     * loaded copy of this class.
     */
    private static long s_nextEdgeId;
    /**
     * One name serves three purposes: getName and getOperationType both return it, and
     * getDefaultDestinationDirectory compares it with "Checkout", "Export" and "Validation" to
     * choose a client registry directory.
     */
    private String m_operationClassName;
    /**
     * Property bag holding nearly all operation state under string keys such as
     * "OperationRootNodes", "OperationNodeList" and "OperationStepList". createProperties supplies
     * it in the constructor, and the getters create and store each entry the first time it is
     * read, so later callers share the same object.
     */
    protected DfNotSerializableProperties m_properties;
    /**
     * Created once in the constructor and never replaced. It holds the session and the
     * keep-local-file, retain-lock, check-in version, version label and destination folder
     * settings, and it answers isWriteProtected; the getters and setters for those options
     * delegate to it.
     */
    private DfOperationPropertiesCache m_oCache;
    /**
     * Set only by enableRemoteMode. When no explicit inline setting and no
     * "RecordInlineDescendents" property exist, true here makes isInlineRegistryProcessingRequired
     * return true, and switching it from false to true drops the registered client registry.
     */
    private boolean m_isModeRemote;
    /**
     * Canonical form of the path given to setRemoteDirectory, or its absolute form when
     * canonicalisation fails; null until then. getDefaultDestinationDirectory returns it ahead of
     * any registry directory whenever it is non-empty.
     */
    private String m_remoteDirectory;
    private String m_clientRegistryFilePath;
    private boolean m_disableRegistryUpdates;
    private boolean m_shouldPopulateWithReferences;
    /**
     * Abort flag that execute reads before each step and again for its final result. reportError
     * and updateProgressReport set it when the monitor asks to stop, and setIsAborted can set or
     * clear it directly.
     */
    private boolean m_isAborted;
    /**
     * Three-state holder: null until set4_2CompatibilityMode is called, and get4_2CompatibiltyMode
     * reads null as false.
     */
    private Boolean m_4_2CompatibiltyMode;
    /**
     * Percentage passed to the monitor while nodes are added. The constructor starts it at 1 and
     * each report raises it by one until it reaches MAX_PROGRESS_PERCENT, so successive reports
     * send 2, 3 and so on up to 10, and every report after that sends 10 again.
     */
    private int m_progressPercent;
    /**
     * Step object shown to the monitor in progress reports. createPopulatorStep builds it on the
     * first report, and every later report reuses the same object.
     */
    private ObsoleteOperationStep m_populatorStep;
    /**
     * setMacOption casts its int argument to this byte, so only the low eight bits survive:
     * setMacOption(300) stores 44 and getMacOption then returns 44, while values from 128 to 255
     * come back negative, for example 200 returns -56.
     */
    private byte m_macOption;
    /**
     * Map from a macInfo string to its resource fork bytes. It stays null until
     * setMacInfoResForkStream stores the first entry, and getResForkStreamFromMacInfo treats the
     * null map as having no entries.
     */
    private HashMap m_macTyeCreatorInfoResFork;
    /**
     * Starts as the shared instance from DfFilePathResolver.getInstance();
     * registerFilePathResolver replaces it for this operation only.
     */
    private IDfFilePathResolver m_filePathResolver = DfFilePathResolver.getInstance();
    /**
     * Package item map that populateNodesFromPkgItems reads through getContentPackageItemMap. It
     * stays null until setContentPackageItemMap is called, and getItems is called on it directly,
     * so it must be set before addPackage runs.
     */
    private IDfContentPackageItemMapInternal m_pkgItemMap;
    /**
     * Cache of categories already found to have at least one XML application. Only positive
     * answers are stored, so a category without applications is looked up again on every
     * isCompoundDocument call.
     */
    private HashMap m_xmlAppMap;
    /**
     * Package item to node map written by addPkgItemToNodeMap and read by getNode; a second put
     * for the same item replaces the node recorded earlier.
     */
    protected HashMap m_pkgItemNodeMap;
    /**
     * XML helper created in the constructor. isCompoundDocument hands it the current session
     * before asking for application lists, and getDTDSystemId uses it to read a file's DOCTYPE.
     */
    private IDfXMLUtils m_xmlUtils;
    /**
     * Highest priority input to isInlineRegistryProcessingRequired: when true, the property,
     * remote mode and global preference are not consulted at all.
     */
    private boolean m_enableRegistryUpdatesForInlineDescendants;
    /**
     * updateProgressReport does nothing unless the count it receives is a multiple of this value,
     * so with 250 nodes added one at a time the monitor hears at counts 100 and 200 only; a count
     * that steps over a multiple produces no report.
     */
    private static final int NUMBER_OF_NODES_TO_REPORT_PROGRESS_DURING_ADD = 100;
    /**
     * Cap for m_progressPercent; once the percentage reaches 10, every further report repeats 10.
     */
    private static final int MAX_PROGRESS_PERCENT = 10;
    private static final String WORKING_FILES = "Common\\WorkingFiles";
    private static final String VIEWED_FILES = "Common\\ViewFiles";
    private static final String LOCAL_FILES = "Common\\LocalFiles";
    private static final String INLINE_DESCENDANTS = "Common\\InlineDescendents";
    /**
     * Longest base name createValidBaseFileName returns; filtered names longer than this are cut
     * to this many characters.
     */
    private static final int FILE_NAME_MAX_LENGTH = 245;
    /**
     * Same text as the property key that getUseDeepFolders and setUseDeepFolders read and write in
     * the property bag.
     */
    public static final String USE_DEEP_FOLDERS = "UseDeepFolders";
    /**
     * Static join point descriptors, one per traced member, filled in by the static block and
     * handed to Factory.makeJP when tracing is on. Each traced method shown passes the descriptor
     * whose signature names that method, so tracing output identifies the method that ran.
     */
    private static final StaticPart ajc$tjp_0;
    private static final StaticPart ajc$tjp_1;
    private static final StaticPart ajc$tjp_2;
    private static final StaticPart ajc$tjp_3;
    private static final StaticPart ajc$tjp_4;
    private static final StaticPart ajc$tjp_5;
    private static final StaticPart ajc$tjp_6;
    private static final StaticPart ajc$tjp_7;
    private static final StaticPart ajc$tjp_8;
    private static final StaticPart ajc$tjp_9;
    private static final StaticPart ajc$tjp_10;
    private static final StaticPart ajc$tjp_11;
    private static final StaticPart ajc$tjp_12;
    private static final StaticPart ajc$tjp_13;
    private static final StaticPart ajc$tjp_14;
    private static final StaticPart ajc$tjp_15;
    private static final StaticPart ajc$tjp_16;
    private static final StaticPart ajc$tjp_17;
    private static final StaticPart ajc$tjp_18;
    private static final StaticPart ajc$tjp_19;
    private static final StaticPart ajc$tjp_20;
    private static final StaticPart ajc$tjp_21;
    private static final StaticPart ajc$tjp_22;
    private static final StaticPart ajc$tjp_23;
    private static final StaticPart ajc$tjp_24;
    private static final StaticPart ajc$tjp_25;
    private static final StaticPart ajc$tjp_26;
    private static final StaticPart ajc$tjp_27;
    private static final StaticPart ajc$tjp_28;
    private static final StaticPart ajc$tjp_29;
    private static final StaticPart ajc$tjp_30;
    private static final StaticPart ajc$tjp_31;
    private static final StaticPart ajc$tjp_32;
    private static final StaticPart ajc$tjp_33;
    private static final StaticPart ajc$tjp_34;
    private static final StaticPart ajc$tjp_35;
    private static final StaticPart ajc$tjp_36;
    private static final StaticPart ajc$tjp_37;
    private static final StaticPart ajc$tjp_38;
    private static final StaticPart ajc$tjp_39;
    private static final StaticPart ajc$tjp_40;
    private static final StaticPart ajc$tjp_41;
    private static final StaticPart ajc$tjp_42;
    private static final StaticPart ajc$tjp_43;
    private static final StaticPart ajc$tjp_44;
    private static final StaticPart ajc$tjp_45;
    private static final StaticPart ajc$tjp_46;
    private static final StaticPart ajc$tjp_47;
    private static final StaticPart ajc$tjp_48;
    private static final StaticPart ajc$tjp_49;
    private static final StaticPart ajc$tjp_50;
    private static final StaticPart ajc$tjp_51;
    private static final StaticPart ajc$tjp_52;
    private static final StaticPart ajc$tjp_53;
    private static final StaticPart ajc$tjp_54;
    private static final StaticPart ajc$tjp_55;
    private static final StaticPart ajc$tjp_56;
    private static final StaticPart ajc$tjp_57;
    private static final StaticPart ajc$tjp_58;
    private static final StaticPart ajc$tjp_59;
    private static final StaticPart ajc$tjp_60;
    private static final StaticPart ajc$tjp_61;
    private static final StaticPart ajc$tjp_62;
    private static final StaticPart ajc$tjp_63;
    private static final StaticPart ajc$tjp_64;
    private static final StaticPart ajc$tjp_65;
    private static final StaticPart ajc$tjp_66;
    private static final StaticPart ajc$tjp_67;
    private static final StaticPart ajc$tjp_68;
    private static final StaticPart ajc$tjp_69;
    private static final StaticPart ajc$tjp_70;
    private static final StaticPart ajc$tjp_71;
    private static final StaticPart ajc$tjp_72;
    private static final StaticPart ajc$tjp_73;
    private static final StaticPart ajc$tjp_74;
    private static final StaticPart ajc$tjp_75;
    private static final StaticPart ajc$tjp_76;
    private static final StaticPart ajc$tjp_77;
    private static final StaticPart ajc$tjp_78;
    private static final StaticPart ajc$tjp_79;
    private static final StaticPart ajc$tjp_80;
    private static final StaticPart ajc$tjp_81;
    private static final StaticPart ajc$tjp_82;
    private static final StaticPart ajc$tjp_83;
    private static final StaticPart ajc$tjp_84;
    private static final StaticPart ajc$tjp_85;
    private static final StaticPart ajc$tjp_86;
    private static final StaticPart ajc$tjp_87;
    private static final StaticPart ajc$tjp_88;
    private static final StaticPart ajc$tjp_89;
    private static final StaticPart ajc$tjp_90;
    private static final StaticPart ajc$tjp_91;
    private static final StaticPart ajc$tjp_92;
    private static final StaticPart ajc$tjp_93;
    private static final StaticPart ajc$tjp_94;
    private static final StaticPart ajc$tjp_95;
    private static final StaticPart ajc$tjp_96;
    private static final StaticPart ajc$tjp_97;
    private static final StaticPart ajc$tjp_98;
    private static final StaticPart ajc$tjp_99;
    private static final StaticPart ajc$tjp_100;
    private static final StaticPart ajc$tjp_101;
    private static final StaticPart ajc$tjp_102;
    private static final StaticPart ajc$tjp_103;
    private static final StaticPart ajc$tjp_104;
    private static final StaticPart ajc$tjp_105;
    private static final StaticPart ajc$tjp_106;
    private static final StaticPart ajc$tjp_107;
    private static final StaticPart ajc$tjp_108;
    private static final StaticPart ajc$tjp_109;
    private static final StaticPart ajc$tjp_110;
    private static final StaticPart ajc$tjp_111;
    private static final StaticPart ajc$tjp_112;
    private static final StaticPart ajc$tjp_113;
    private static final StaticPart ajc$tjp_114;
    private static final StaticPart ajc$tjp_115;
    private static final StaticPart ajc$tjp_116;
    private static final StaticPart ajc$tjp_117;
    private static final StaticPart ajc$tjp_118;
    private static final StaticPart ajc$tjp_119;
    private static final StaticPart ajc$tjp_120;
    private static final StaticPart ajc$tjp_121;
    private static final StaticPart ajc$tjp_122;
    private static final StaticPart ajc$tjp_123;
    private static final StaticPart ajc$tjp_124;
    private static final StaticPart ajc$tjp_125;
    private static final StaticPart ajc$tjp_126;
    private static final StaticPart ajc$tjp_127;
    private static final StaticPart ajc$tjp_128;
    private static final StaticPart ajc$tjp_129;
    private static final StaticPart ajc$tjp_130;
    private static final StaticPart ajc$tjp_131;
    private static final StaticPart ajc$tjp_132;

    // Join point descriptors for the woven members of this class
    static {
        // A failure anywhere in this block, such as Class.forName being unable to load the class,
        // skips every later assignment, including the counter, and goes straight to the catch
        // below.
        try {
            // The factory records the source file name and the declaring class once; every makeSJP
            // call below reuses them.
            Factory factory = new Factory("ObsoleteOperation.java",
                    Class.forName("com.seldevia.operations.impl.ObsoleteOperation"));
            // Each descriptor pairs a join point kind with a signature given as strings:
            // modifiers, member name, declaring type, colon-terminated parameter types, matching
            // colon-terminated parameter names, colon-terminated exception types and return type.
            // Members without parameters or exceptions pass empty strings, as the
            // getClientRegistryFile descriptor does.
            ajc$tjp_0 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("9", "getOperation", "com.seldevia.operations.impl.ObsoleteOperation",
                    "java.lang.String:", "operationName:", "com.seldevia.fc.common.DfException:",
                    "com.seldevia.operations.IDfOperation"), 39);
            ajc$tjp_1 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "add", "com.seldevia.operations.impl.ObsoleteOperation",
                    "java.lang.Object:", "newObject:", "com.seldevia.fc.common.DfException:",
                    "com.seldevia.operations.IDfOperationNode"), 81);
            // Assignments follow the text order of the field suffixes (0, 1, 10, 100, 101 and so
            // on) rather than numeric order; since each assignment stands alone, the order has no
            // effect on the result.
            ajc$tjp_10 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "addNodeAndDescendentsToList",
                    "com.seldevia.operations.impl.ObsoleteOperation",
                    "com.seldevia.operations.nodes.impl.DfOperationNode:com.seldevia.fc.common.IDfList:",
                    "nodeToAdd:nodeList:", "com.seldevia.fc.common.DfException:", "void"), 351);
            ajc$tjp_100 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getClientRegistryFile",
                    "com.seldevia.operations.impl.ObsoleteOperation", "", "", "", "java.lang.String"), 3064);
            ajc$tjp_101 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "isAborted", "com.seldevia.operations.impl.ObsoleteOperation", "", "",
                    "", "boolean"), 3069);
            ajc$tjp_102 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setIsAborted", "com.seldevia.operations.impl.ObsoleteOperation",
                    "boolean:", "isAborted:", "", "void"), 3074);
            ajc$tjp_103 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "get4_2CompatibiltyMode",
                    "com.seldevia.operations.impl.ObsoleteOperation", "com.seldevia.fc.client.IDfSession:",
                    "session:", "com.seldevia.fc.common.DfException:", "boolean"), 3080);
            ajc$tjp_104 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "set4_2CompatibilityMode",
                    "com.seldevia.operations.impl.ObsoleteOperation", "boolean:", "compatibilityMode:", "", "void"),
                    3093);
            ajc$tjp_105 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "createOperationNode",
                    "com.seldevia.operations.impl.ObsoleteOperation",
                    "com.seldevia.operations.IDfOperationNode:com.seldevia.operations.impl.INodeRelationship:com.seldevia.operations.impl.DfOperationObject:",
                    "parentNode:parentEdge:operationObject:", "com.seldevia.fc.common.DfException:",
                    "com.seldevia.operations.IDfOperationNode"), 3106);
            ajc$tjp_106 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "updateProgressReport",
                    "com.seldevia.operations.impl.ObsoleteOperation",
                    "com.seldevia.operations.IDfOperationNode:int:", "node:m_noOfNodesCreated:",
                    "com.seldevia.fc.common.DfException:", "void"), 3112);
            ajc$tjp_107 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setMacOption", "com.seldevia.operations.impl.ObsoleteOperation",
                    "int:", "option:", "", "void"), 3138);
            ajc$tjp_108 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getMacOption", "com.seldevia.operations.impl.ObsoleteOperation", "",
                    "", "", "int"), 3143);
            ajc$tjp_109 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setMacInfoResForkStream",
                    "com.seldevia.operations.impl.ObsoleteOperation",
                    "java.lang.String:java.io.ByteArrayOutputStream:", "macInfo:bos:", "", "void"), 3148);
            ajc$tjp_11 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "execute", "com.seldevia.operations.impl.ObsoleteOperation", "", "",
                    "com.seldevia.fc.common.DfException:", "boolean"), 400);
            ajc$tjp_110 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getResForkStreamFromMacInfo",
                    "com.seldevia.operations.impl.ObsoleteOperation", "java.lang.String:", "macInfo:", "",
                    "java.io.ByteArrayOutputStream"), 3155);
            ajc$tjp_111 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "addPackage", "com.seldevia.operations.impl.ObsoleteOperation",
                    "com.seldevia.operations.contentpackage.IDfContentPackage:", "contentPkg:",
                    "com.seldevia.fc.common.DfException:", "com.seldevia.operations.IDfOperationNode"), 3167);
            ajc$tjp_112 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "orphanCompoundChildNodes",
                    "com.seldevia.operations.impl.ObsoleteOperation", "com.seldevia.operations.IDfOperationNode:",
                    "toNode:", "com.seldevia.fc.common.DfException:", "void"), 3187);
            ajc$tjp_113 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "addPkgItemToNodeMap",
                    "com.seldevia.operations.impl.ObsoleteOperation",
                    "com.seldevia.operations.contentpackage.IDfContentPackageItem:com.seldevia.operations.IDfOperationNode:",
                    "item:node:", "", "void"), 3248);
            ajc$tjp_114 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "populateNodesFromPkgItems",
                    "com.seldevia.operations.impl.ObsoleteOperation", "", "", "com.seldevia.fc.common.DfException:",
                    "void"), 3254);
            ajc$tjp_115 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getPopulator", "com.seldevia.operations.impl.ObsoleteOperation",
                    "java.lang.String:", "canonicalName:", "com.seldevia.fc.common.DfException:",
                    "com.seldevia.operations.IDfNodePopulator"), 3283);
            ajc$tjp_116 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "createProperties", "com.seldevia.operations.impl.ObsoleteOperation",
                    "", "", "", "com.seldevia.fc.common.impl.DfNotSerializableProperties"), 3288);
            ajc$tjp_117 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("2", "createPopulatorStep",
                    "com.seldevia.operations.impl.ObsoleteOperation", "", "", "com.seldevia.fc.common.DfException:",
                    "com.seldevia.operations.steps.impl.ObsoleteOperationStep"), 3297);
            ajc$tjp_118 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("19", "getNextRelationId", "com.seldevia.operations.impl.ObsoleteOperation",
                    "", "", "", "com.seldevia.fc.common.IDfId"), 3314);
            ajc$tjp_119 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getContext", "com.seldevia.operations.impl.ObsoleteOperation", "", "",
                    "", "com.seldevia.operations.IDfOperationContext"), 3329);
            ajc$tjp_12 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getErrors", "com.seldevia.operations.impl.ObsoleteOperation", "", "",
                    "com.seldevia.fc.common.DfException:", "com.seldevia.fc.common.IDfList"), 486);
            ajc$tjp_120 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getNodePopulatorContext",
                    "com.seldevia.operations.impl.ObsoleteOperation", "", "", "",
                    "com.seldevia.operations.impl.INodePopulatorContext"), 3398);
            ajc$tjp_121 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setNodePopulatorContext",
                    "com.seldevia.operations.impl.ObsoleteOperation",
                    "com.seldevia.operations.impl.INodePopulatorContext:", "populatorContext:", "", "void"), 3404);
            ajc$tjp_122 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getDefaultDefinition",
                    "com.seldevia.operations.impl.ObsoleteOperation", "", "", "",
                    "com.seldevia.operations.impl.IOperationDefinition"), 3408);
            ajc$tjp_123 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setDefaultDefinition",
                    "com.seldevia.operations.impl.ObsoleteOperation",
                    "com.seldevia.operations.impl.IOperationDefinition:", "opDef:", "", "void"), 3414);
            ajc$tjp_124 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setOperationExecutionEngine",
                    "com.seldevia.operations.impl.ObsoleteOperation",
                    "com.seldevia.operations.impl.IOperationExecutionEngine:", "engine:", "", "void"), 3419);
            ajc$tjp_125 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getOperationExecutionEngine",
                    "com.seldevia.operations.impl.ObsoleteOperation", "", "", "",
                    "com.seldevia.operations.impl.IOperationExecutionEngine"), 3423);
            ajc$tjp_126 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setContext", "com.seldevia.operations.impl.ObsoleteOperation",
                    "com.seldevia.operations.impl.config.IOperationContext:", "opContext:", "", "void"), 3429);
            ajc$tjp_127 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "createOperationStep",
                    "com.seldevia.operations.impl.ObsoleteOperation", "java.lang.String:boolean:",
                    "stepName:isIterative:", "", "com.seldevia.operations.steps.impl.IOperationStep"), 3433);
            ajc$tjp_128 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "addSession", "com.seldevia.operations.impl.ObsoleteOperation",
                    "com.seldevia.fc.client.IDfSession:", "session:", "", "void"), 3440);
            ajc$tjp_129 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getSession", "com.seldevia.operations.impl.ObsoleteOperation",
                    "java.lang.String:", "docbaseName:", "", "com.seldevia.fc.client.IDfSession"), 3443);
            ajc$tjp_13 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "resetErrors", "com.seldevia.operations.impl.ObsoleteOperation", "",
                    "", "com.seldevia.fc.common.DfException:", "void"), 508);
            ajc$tjp_130 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getDefinition", "com.seldevia.operations.impl.ObsoleteOperation",
                    "com.seldevia.fc.client.IDfSession:", "session:", "",
                    "com.seldevia.operations.impl.IOperationDefinition"), 3448);
            ajc$tjp_131 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getObjectIdList", "com.seldevia.operations.impl.ObsoleteOperation",
                    "", "", "com.seldevia.fc.common.DfException:", "java.util.Hashtable"), 3453);
            // The last descriptor has the kind "initialization" and a constructor signature
            // instead of a method signature, describing construction with one class name string.
            ajc$tjp_132 = factory.makeSJP("initialization",
                    factory.makeConstructorSig("4", "com.seldevia.operations.impl.ObsoleteOperation",
                    "java.lang.String:", "strOperationClassName:", "com.seldevia.fc.common.DfException:"), 3352);
            ajc$tjp_14 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getSteps", "com.seldevia.operations.impl.ObsoleteOperation", "", "",
                    "com.seldevia.fc.common.DfException:", "com.seldevia.fc.common.IDfList"), 520);
            ajc$tjp_15 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getKeepLocalFile", "com.seldevia.operations.impl.ObsoleteOperation",
                    "", "", "com.seldevia.fc.common.DfException:", "boolean"), 548);
            ajc$tjp_16 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setKeepLocalFile", "com.seldevia.operations.impl.ObsoleteOperation",
                    "boolean:", "keepFile:", "com.seldevia.fc.common.DfException:", "void"), 561);
            ajc$tjp_17 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getProperties", "com.seldevia.operations.impl.ObsoleteOperation", "",
                    "", "", "com.seldevia.fc.common.IDfProperties"), 566);
            ajc$tjp_18 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "reportError", "com.seldevia.operations.impl.ObsoleteOperation",
                    "com.seldevia.operations.IDfOperationNode:int:java.lang.String:com.seldevia.fc.common.IDfException:",
                    "node:errorCode:message:dfException:", "com.seldevia.fc.common.DfException:", "void"), 583);
            ajc$tjp_19 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getResources", "com.seldevia.operations.impl.ObsoleteOperation", "",
                    "", "com.seldevia.fc.common.DfException:", "com.seldevia.operations.impl.DfOpResources"), 646);
            ajc$tjp_2 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getOperationClassName",
                    "com.seldevia.operations.impl.ObsoleteOperation", "", "", "", "java.lang.String"), 126);
            ajc$tjp_20 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "throwException", "com.seldevia.operations.impl.ObsoleteOperation",
                    "int:", "exceptionNumber:", "com.seldevia.fc.common.DfException:", "void"), 678);
            ajc$tjp_21 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getOperationMonitor",
                    "com.seldevia.operations.impl.ObsoleteOperation", "", "", "",
                    "com.seldevia.operations.IDfOperationMonitor"), 704);
            ajc$tjp_22 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setOperationMonitor",
                    "com.seldevia.operations.impl.ObsoleteOperation",
                    "com.seldevia.operations.IDfOperationMonitor:", "monitor:",
                    "com.seldevia.fc.common.DfException:", "com.seldevia.operations.IDfOperationMonitor"), 731);
            ajc$tjp_23 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getContentPackageItemMap",
                    "com.seldevia.operations.impl.ObsoleteOperation", "", "", "",
                    "com.seldevia.operations.IDfContentPackageItemMapInternal"), 744);
            ajc$tjp_24 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setContentPackageItemMap",
                    "com.seldevia.operations.impl.ObsoleteOperation",
                    "com.seldevia.operations.IDfContentPackageItemMapInternal:", "pkgItemMap:", "", "void"), 749);
            ajc$tjp_25 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getPopulators", "com.seldevia.operations.impl.ObsoleteOperation", "",
                    "", "com.seldevia.fc.common.DfException:", "com.seldevia.fc.common.IDfList"), 757);
            ajc$tjp_26 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "logError", "com.seldevia.operations.impl.ObsoleteOperation",
                    "com.seldevia.operations.IDfOperationError:", "error:", "com.seldevia.fc.common.DfException:",
                    "void"), 783);
            ajc$tjp_27 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "addRootNode", "com.seldevia.operations.impl.ObsoleteOperation",
                    "com.seldevia.operations.IDfOperationNode:", "newRootNode:",
                    "com.seldevia.fc.common.DfException:", "void"), 801);
            ajc$tjp_28 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getOperationObjects",
                    "com.seldevia.operations.impl.ObsoleteOperation", "", "", "com.seldevia.fc.common.DfException:",
                    "java.util.Hashtable"), 816);
            ajc$tjp_29 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "addOperationObject", "com.seldevia.operations.impl.ObsoleteOperation",
                    "com.seldevia.operations.impl.DfOperationObject:", "newObject:",
                    "com.seldevia.fc.common.DfException:", "void"), 842);
            ajc$tjp_3 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setOperationClassName",
                    "com.seldevia.operations.impl.ObsoleteOperation", "java.lang.String:", "strClassName:", "",
                    "void"), 131);
            ajc$tjp_30 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getOperationObjectById",
                    "com.seldevia.operations.impl.ObsoleteOperation", "com.seldevia.fc.common.IDfId:", "objectId:",
                    "com.seldevia.fc.common.DfException:", "com.seldevia.operations.impl.DfOperationObject"), 855);
            ajc$tjp_31 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getDefaultDestinationDirectory",
                    "com.seldevia.operations.impl.ObsoleteOperation", "", "", "com.seldevia.fc.common.DfException:",
                    "java.lang.String"), 860);
            ajc$tjp_32 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "addNodeRelation", "com.seldevia.operations.impl.ObsoleteOperation",
                    "com.seldevia.operations.impl.DfNodeRelationship:", "newRelation:",
                    "com.seldevia.fc.common.DfException:", "void"), 909);
            ajc$tjp_33 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getNodeRelations", "com.seldevia.operations.impl.ObsoleteOperation",
                    "", "", "com.seldevia.fc.common.DfException:", "java.util.Hashtable"), 924);
            ajc$tjp_34 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getNodeRelation", "com.seldevia.operations.impl.ObsoleteOperation",
                    "com.seldevia.fc.common.IDfId:", "relationId:", "com.seldevia.fc.common.DfException:",
                    "com.seldevia.operations.impl.DfNodeRelationship"), 950);
            ajc$tjp_35 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "getUseDeepFolders", "com.seldevia.operations.impl.ObsoleteOperation",
                    "", "", "com.seldevia.fc.common.DfException:", "boolean"), 1040);
            ajc$tjp_36 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "setUseDeepFolders", "com.seldevia.operations.impl.ObsoleteOperation",
                    "boolean:", "deepFolders:", "com.seldevia.fc.common.DfException:", "void"), 1064);
            ajc$tjp_37 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getSession", "com.seldevia.operations.impl.ObsoleteOperation", "", "",
                    "", "com.seldevia.fc.client.IDfSession"), 1076);
            ajc$tjp_38 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setSession", "com.seldevia.operations.impl.ObsoleteOperation",
                    "com.seldevia.fc.client.IDfSession:", "session:", "", "void"), 1090);
            ajc$tjp_39 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getTransformation", "com.seldevia.operations.impl.ObsoleteOperation",
                    "", "", "com.seldevia.fc.common.DfException:", "java.lang.Object"), 1103);
            ajc$tjp_4 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "removeNode", "com.seldevia.operations.impl.ObsoleteOperation",
                    "com.seldevia.operations.IDfOperationNode:", "nodeToRemove:",
                    "com.seldevia.fc.common.DfException:", "void"), 146);
            ajc$tjp_40 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setTransformation", "com.seldevia.operations.impl.ObsoleteOperation",
                    "java.lang.Object:", "transformObj:", "com.seldevia.fc.common.DfException:", "void"), 1123);
            ajc$tjp_41 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getDestination", "com.seldevia.operations.impl.ObsoleteOperation", "",
                    "", "com.seldevia.fc.common.DfException:", "java.lang.Object"), 1136);
            ajc$tjp_42 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setDestination", "com.seldevia.operations.impl.ObsoleteOperation",
                    "java.lang.Object:", "destinationObj:", "com.seldevia.fc.common.DfException:", "void"), 1152);
            ajc$tjp_43 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getOperationObjectByFile",
                    "com.seldevia.operations.impl.ObsoleteOperation", "com.seldevia.operations.IDfFile:",
                    "fileSpec:", "com.seldevia.fc.common.DfException:",
                    "com.seldevia.operations.impl.DfOperationObject"), 1166);
            ajc$tjp_44 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getOperationObjectByURL",
                    "com.seldevia.operations.impl.ObsoleteOperation", "java.net.URL:", "url:",
                    "com.seldevia.fc.common.DfException:", "com.seldevia.operations.impl.DfOperationObject"), 1222);
            ajc$tjp_45 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getOperationObjectByDom",
                    "com.seldevia.operations.impl.ObsoleteOperation", "org.w3c.dom.Document:", "dom:",
                    "com.seldevia.fc.common.DfException:", "com.seldevia.operations.impl.DfOperationObject"), 1274);
            ajc$tjp_46 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getOperationObjectByReader",
                    "com.seldevia.operations.impl.ObsoleteOperation", "java.io.Reader:", "reader:",
                    "com.seldevia.fc.common.DfException:", "com.seldevia.operations.impl.DfOperationObject"), 1328);
            ajc$tjp_47 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getNode", "com.seldevia.operations.impl.ObsoleteOperation",
                    "com.seldevia.operations.contentpackage.IDfContentPackageItem:", "item:", "",
                    "com.seldevia.operations.IDfOperationNode"), 1373);
            ajc$tjp_48 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getOperationObjectByInputStream",
                    "com.seldevia.operations.impl.ObsoleteOperation", "java.io.InputStream:", "inputStream:",
                    "com.seldevia.fc.common.DfException:", "com.seldevia.operations.impl.DfOperationObject"), 1387);
            ajc$tjp_49 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "getCopyOptionsFlag", "com.seldevia.operations.impl.ObsoleteOperation",
                    "", "", "com.seldevia.fc.common.DfException:", "int"), 1448);
            ajc$tjp_5 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getOperationType", "com.seldevia.operations.impl.ObsoleteOperation",
                    "", "", "com.seldevia.fc.common.DfException:", "java.lang.String"), 224);
            ajc$tjp_50 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getRetainLock", "com.seldevia.operations.impl.ObsoleteOperation", "",
                    "", "com.seldevia.fc.common.DfException:", "boolean"), 1458);
            ajc$tjp_51 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setRetainLock", "com.seldevia.operations.impl.ObsoleteOperation",
                    "boolean:", "fRetainLock:", "com.seldevia.fc.common.DfException:", "void"), 1469);
            ajc$tjp_52 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setCheckinVersion", "com.seldevia.operations.impl.ObsoleteOperation",
                    "int:", "checkinVersion:", "com.seldevia.fc.common.DfException:", "void"), 1479);
            ajc$tjp_53 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getSymbolicVersionLabels",
                    "com.seldevia.operations.impl.ObsoleteOperation", "", "", "com.seldevia.fc.common.DfException:",
                    "java.lang.String"), 1494);
            ajc$tjp_54 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setSymbolicVersionLabels",
                    "com.seldevia.operations.impl.ObsoleteOperation", "java.lang.String:", "labels:",
                    "com.seldevia.fc.common.DfException:", "void"), 1508);
            ajc$tjp_55 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "enablePopulateWithReferences",
                    "com.seldevia.operations.impl.ObsoleteOperation", "boolean:", "shouldPopulateWithReferences:", "",
                    "void"), 1520);
            ajc$tjp_56 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "isEnabledPopulateWithReferences",
                    "com.seldevia.operations.impl.ObsoleteOperation", "", "", "", "boolean"), 1525);
            ajc$tjp_57 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getDTDSystemId", "com.seldevia.operations.impl.ObsoleteOperation",
                    "com.seldevia.operations.nodes.impl.DfOperationNode:", "m_node:",
                    "com.seldevia.fc.common.DfException:", "java.lang.String"), 1538);
            ajc$tjp_58 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getDescription", "com.seldevia.operations.impl.ObsoleteOperation", "",
                    "", "com.seldevia.fc.common.DfException:", "java.lang.String"), 1558);
            ajc$tjp_59 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "succeeded", "com.seldevia.operations.impl.ObsoleteOperation",
                    "java.lang.Object:", "object:", "com.seldevia.fc.common.DfException:", "boolean"), 1583);
            ajc$tjp_6 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getName", "com.seldevia.operations.impl.ObsoleteOperation", "", "",
                    "com.seldevia.fc.common.DfException:", "java.lang.String"), 251);
            ajc$tjp_60 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "abort", "com.seldevia.operations.impl.ObsoleteOperation", "", "",
                    "com.seldevia.fc.common.DfException:", "void"), 1737);
            ajc$tjp_61 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "setCanUndo", "com.seldevia.operations.impl.ObsoleteOperation",
                    "boolean:", "canUndo:", "com.seldevia.fc.common.DfException:", "void"), 1764);
            ajc$tjp_62 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "canUndo", "com.seldevia.operations.impl.ObsoleteOperation", "", "",
                    "com.seldevia.fc.common.DfException:", "boolean"), 1774);
            ajc$tjp_63 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "shouldGetFilePathFromRegistry",
                    "com.seldevia.operations.impl.ObsoleteOperation", "", "", "com.seldevia.fc.common.DfException:",
                    "boolean"), 1788);
            ajc$tjp_64 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "shouldImportReferencedFiles",
                    "com.seldevia.operations.impl.ObsoleteOperation", "", "", "com.seldevia.fc.common.DfException:",
                    "boolean"), 1810);
            ajc$tjp_65 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "isBeingAborted", "com.seldevia.operations.impl.ObsoleteOperation", "",
                    "", "com.seldevia.fc.common.DfException:", "boolean"), 1831);
            ajc$tjp_66 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "createValidBaseFileName",
                    "com.seldevia.operations.impl.ObsoleteOperation", "java.lang.String:", "objName:",
                    "com.seldevia.fc.common.DfException:", "java.lang.String"), 1845);
            ajc$tjp_67 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getFileExtensionToUse",
                    "com.seldevia.operations.impl.ObsoleteOperation",
                    "java.lang.String:com.seldevia.fc.client.IDfSession:", "formatName:session:",
                    "com.seldevia.fc.common.DfException:", "java.lang.String"), 1912);
            ajc$tjp_68 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getUseLongFilename", "com.seldevia.operations.impl.ObsoleteOperation",
                    "java.lang.String:", "formatName:", "com.seldevia.fc.common.DfException:", "boolean"), 1941);
            ajc$tjp_69 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "isValidShortFileNameChar",
                    "com.seldevia.operations.impl.ObsoleteOperation", "char:", "ch:", "", "boolean"), 1954);
            ajc$tjp_7 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getRootNodes", "com.seldevia.operations.impl.ObsoleteOperation", "",
                    "", "com.seldevia.fc.common.DfException:", "com.seldevia.fc.common.IDfList"), 278);
            ajc$tjp_70 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "createUniqueFilename",
                    "com.seldevia.operations.impl.ObsoleteOperation",
                    "java.lang.String:java.lang.String:java.lang.String:boolean:char:",
                    "dirPath:suggestedName:extension:useLongFilename:fileSeparator:",
                    "com.seldevia.fc.common.DfException:", "java.lang.String"), 2025);
            ajc$tjp_71 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "processChildrenForInlineEntityAndSharedByDocument",
                    "com.seldevia.operations.impl.ObsoleteOperation",
                    "com.seldevia.operations.nodes.impl.DfOperationNode:com.seldevia.fc.common.IDfId:boolean:",
                    "node:parentId:isInline:", "com.seldevia.fc.common.DfException:", "void"), 2171);
            ajc$tjp_72 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("2", "sameOperationCheckout",
                    "com.seldevia.operations.impl.ObsoleteOperation",
                    "com.seldevia.operations.nodes.impl.DfOperationNode:", "node:",
                    "com.seldevia.fc.common.DfException:", "boolean"), 2219);
            ajc$tjp_73 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getDestinationFolderId",
                    "com.seldevia.operations.impl.ObsoleteOperation", "", "", "com.seldevia.fc.common.DfException:",
                    "com.seldevia.fc.common.IDfId"), 2252);
            ajc$tjp_74 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "isCheckedOutFileModified",
                    "com.seldevia.operations.impl.ObsoleteOperation",
                    "com.seldevia.operations.nodes.impl.DfOperationNode:", "node:", "", "boolean"), 2261);
            ajc$tjp_75 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getRelationDql", "com.seldevia.operations.impl.ObsoleteOperation",
                    "java.lang.String:", "nodeObjId:", "com.seldevia.fc.common.DfException:", "java.lang.String"),
                    2308);
            ajc$tjp_76 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getClientRegistry", "com.seldevia.operations.impl.ObsoleteOperation",
                    "", "", "com.seldevia.fc.common.DfException:",
                    "com.seldevia.registry.IDfClientRegistryInternal"), 2339);
            ajc$tjp_77 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "registerClientRegistry",
                    "com.seldevia.operations.impl.ObsoleteOperation",
                    "com.seldevia.registry.IDfClientRegistryInternal:", "clientReg:", "", "void"), 2382);
            ajc$tjp_78 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "registerFilePathResolver",
                    "com.seldevia.operations.impl.ObsoleteOperation",
                    "com.seldevia.operations.IDfFilePathResolver:", "filePathResolver:", "", "void"), 2387);
            ajc$tjp_79 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getFilePathResolver",
                    "com.seldevia.operations.impl.ObsoleteOperation", "", "", "",
                    "com.seldevia.operations.IDfFilePathResolver"), 2392);
            ajc$tjp_8 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "clearCachedNodes", "com.seldevia.operations.impl.ObsoleteOperation",
                    "", "", "", "void"), 300);
            ajc$tjp_80 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("2", "parseRegistryInstructionsAndLoadRegistry",
                    "com.seldevia.operations.impl.ObsoleteOperation",
                    "java.lang.String:com.seldevia.registry.DfRemoteRegistry:java.lang.String:",
                    "registryInstructions:registry:remoteDirpath:", "com.seldevia.fc.common.DfException:", "void"),
                    2406);
            ajc$tjp_81 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("0", "processInlineDescendants",
                    "com.seldevia.operations.impl.ObsoleteOperation",
                    "com.seldevia.registry.DfRemoteRegistry:org.w3c.dom.Node:", "registry:inlinedescendantNode:",
                    "com.seldevia.fc.common.DfException:", "void"), 2488);
            ajc$tjp_82 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("0", "processRegistryData",
                    "com.seldevia.operations.impl.ObsoleteOperation",
                    "java.lang.String:com.seldevia.registry.DfRemoteRegistry:org.w3c.dom.Node:java.lang.String:",
                    "mode:registry:parentNode:remoteDirPath:", "com.seldevia.fc.common.DfException:", "void"), 2559);
            ajc$tjp_83 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("2", "processReferences", "com.seldevia.operations.impl.ObsoleteOperation",
                    "java.util.Hashtable:org.w3c.dom.Node:java.lang.String:",
                    "parentTargetAbsPathToChildReferences:itemNode:targetAbsPath:",
                    "com.seldevia.fc.common.DfException:", "void"), 2782);
            ajc$tjp_84 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "enableRegistryUpdatesForInlineDescendants",
                    "com.seldevia.operations.impl.ObsoleteOperation", "boolean:", "shouldEnableRegUpdates:", "",
                    "void"), 2837);
            ajc$tjp_85 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "isInlineRegistryProcessingRequired",
                    "com.seldevia.operations.impl.ObsoleteOperation", "", "", "com.seldevia.fc.common.DfException:",
                    "boolean"), 2845);
            ajc$tjp_86 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getObjects", "com.seldevia.operations.impl.ObsoleteOperation", "", "",
                    "com.seldevia.fc.common.DfException:", "com.seldevia.fc.common.IDfList"), 2880);
            ajc$tjp_87 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "enableRemoteMode", "com.seldevia.operations.impl.ObsoleteOperation",
                    "boolean:", "isModeRemote:", "", "void"), 2914);
            ajc$tjp_88 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "isEnabledRemoteMode",
                    "com.seldevia.operations.impl.ObsoleteOperation", "", "", "", "boolean"), 2921);
            ajc$tjp_89 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setRemoteDirectory", "com.seldevia.operations.impl.ObsoleteOperation",
                    "java.lang.String:", "dirPath:", "", "void"), 2926);
            ajc$tjp_9 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getNodes", "com.seldevia.operations.impl.ObsoleteOperation", "", "",
                    "com.seldevia.fc.common.DfException:", "com.seldevia.fc.common.IDfList"), 312);
            ajc$tjp_90 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "isCompoundDocument", "com.seldevia.operations.impl.ObsoleteOperation",
                    "com.seldevia.operations.IDfOperationNode:", "node:", "com.seldevia.fc.common.DfException:",
                    "boolean"), 2942);
            ajc$tjp_91 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getRemoteDirectory", "com.seldevia.operations.impl.ObsoleteOperation",
                    "", "", "", "java.lang.String"), 2978);
            ajc$tjp_92 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getOperationCache", "com.seldevia.operations.impl.ObsoleteOperation",
                    "", "", "", "com.seldevia.operations.impl.DfOperationPropertiesCache"), 2983);
            ajc$tjp_93 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "getNewObjects", "com.seldevia.operations.impl.ObsoleteOperation", "",
                    "", "com.seldevia.fc.common.DfException:", "com.seldevia.fc.common.IDfList"), 2988);
            ajc$tjp_94 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "createNode", "com.seldevia.operations.impl.ObsoleteOperation", "", "",
                    "com.seldevia.fc.common.DfException:", "com.seldevia.operations.IDfOperationNode"), 3033);
            ajc$tjp_95 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "createOperationObject",
                    "com.seldevia.operations.impl.ObsoleteOperation", "", "", "com.seldevia.fc.common.DfException:",
                    "com.seldevia.operations.impl.DfOperationObject"), 3039);
            ajc$tjp_96 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "isWriteProtected", "com.seldevia.operations.impl.ObsoleteOperation",
                    "java.lang.String:", "strDir:", "", "boolean"), 3044);
            ajc$tjp_97 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "disableRegistryUpdates",
                    "com.seldevia.operations.impl.ObsoleteOperation", "boolean:", "disableRegistryUpdates:", "",
                    "void"), 3049);
            ajc$tjp_98 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "areDisabledRegistryUpdates",
                    "com.seldevia.operations.impl.ObsoleteOperation", "", "", "", "boolean"), 3054);
            ajc$tjp_99 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setClientRegistryFile",
                    "com.seldevia.operations.impl.ObsoleteOperation", "java.lang.String:", "clientRegistryFilePath:",
                    "", "void"), 3059);
            // Set after all descriptors and inside the same try, so relation ids start at 1 and
            // the first id is 0000000000000001.
            s_nextEdgeId = 1L;
        } catch (Throwable undeclared$) {
            // A static initializer may not throw checked exceptions, so rethrow$ throws the
            // original Throwable unchanged without declaring it; the JVM then fails class
            // initialization and wraps anything that is not an Error in
            // ExceptionInInitializerError. The throw keyword only marks the block's end for Java,
            // since rethrow$ never returns.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Returns the single monitor kept in the property bag, creating and storing a
     * DfOperationMonitor on the first call, so reportError, updateProgressReport and
     * setOperationMonitor all talk to the same object.
     */
    public IDfOperationMonitor getOperationMonitor() {
        // The join point stays null unless tracing is on. It is built at most once per call and
        // shared by the before, after-returning and after-throwing advice, so a call made with
        // tracing off allocates nothing for it.
        JoinPoint jp = null;
        try {
            // BaseTracingAspect.ajc$if_0() is checked again before each piece of advice; when it
            // returns false the body runs with no tracing work at all.
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(ajc$tjp_21, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp);
            }
            // A value of another type stored under "OperationMonitor" makes this cast throw
            // ClassCastException, which the catch reports to the after-throwing advice and
            // rethrows.
            IDfOperationMonitor monitor = (IDfOperationMonitor) this.m_properties.get("OperationMonitor");
            if (monitor == null) {
                monitor = new DfOperationMonitor();
                // Storing the new monitor makes it the operation's monitor from now on; without
                // the put, every call would return a different monitor, and anything recorded in
                // one would not be seen through the next.
                this.m_properties.put("OperationMonitor", monitor);
            }
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(ajc$tjp_21, this, this);
                }
                // After-returning advice receives the value about to be returned, here the monitor
                // itself.
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(monitor, jp);
            }
            return monitor;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(ajc$tjp_21, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, jp);
            }
            throw e;
        }
    }

    /**
     * Swaps in a new monitor and returns the one it replaces. Because the old value is read
     * through getOperationMonitor, an operation that never had a monitor first gets a default
     * DfOperationMonitor stored, and that default is what comes back, so the result is never null.
     */
    public IDfOperationMonitor setOperationMonitor(final IDfOperationMonitor monitor) throws DfException {
        JoinPoint jp = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(ajc$tjp_22, this, this, monitor);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp);
            }
            final IDfOperationMonitor oldMonitor = this.getOperationMonitor();
            this.m_properties.put("OperationMonitor", monitor);
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(ajc$tjp_22, this, this, monitor);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(oldMonitor, jp);
            }
            return oldMonitor;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(ajc$tjp_22, this, this, monitor);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, jp);
            }
            throw e;
        }
    }

    /**
     * Plain accessor with tracing around it; returns null until setContentPackageItemMap has been
     * called.
     */
    public IDfContentPackageItemMapInternal getContentPackageItemMap() {
        JoinPoint jp = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(ajc$tjp_23, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp);
            }
            final IDfContentPackageItemMapInternal pkgItemMap = this.m_pkgItemMap;
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(ajc$tjp_23, this, this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(pkgItemMap, jp);
            }
            return pkgItemMap;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(ajc$tjp_23, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, jp);
            }
            throw e;
        }
    }

    /**
     * Replaces the map that populateNodesFromPkgItems reads. The after-returning advice is given
     * null because the method returns nothing.
     */
    public void setContentPackageItemMap(final IDfContentPackageItemMapInternal pkgItemMap) {
        JoinPoint jp = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(ajc$tjp_24, this, this, pkgItemMap);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp);
            }
            this.m_pkgItemMap = pkgItemMap;
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(ajc$tjp_24, this, this, pkgItemMap);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, jp);
            }
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(ajc$tjp_24, this, this, pkgItemMap);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, jp);
            }
            throw e;
        }
    }

    /**
     * Ordered list of populator names that add walks from the front. It is created empty on first
     * read and stored, so names appended to the returned list persist; while it stays empty, add
     * finds no populator and throws.
     */
    public IDfList getPopulators() throws DfException {
        JoinPoint jp = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(ajc$tjp_25, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp);
            }
            IDfList list = this.m_properties.getList("OperationPopulatorList");
            if (list == null) {
                list = new DfList();
                this.m_properties.putList("OperationPopulatorList", list);
            }
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(ajc$tjp_25, this, this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(list, jp);
            }
            return list;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(ajc$tjp_25, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, jp);
            }
            throw e;
        }
    }

    /**
     * Appends to the shared error list with no duplicate check, so logging the same error twice
     * counts it twice. Any entry makes execute return false until resetErrors empties the list.
     */
    public void logError(final IDfOperationError error) throws DfException {
        JoinPoint jp = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(ajc$tjp_26, this, this, error);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp);
            }
            final IDfList errors = this.getErrors();
            errors.append(error);
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(ajc$tjp_26, this, this, error);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, jp);
            }
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(ajc$tjp_26, this, this, error);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, jp);
            }
            throw e;
        }
    }

    /**
     * Appends to the root list with no duplicate check and leaves the cached flat node list alone,
     * so getNodes shows the new root only after clearCachedNodes has run.
     */
    public void addRootNode(final IDfOperationNode newRootNode) throws DfException {
        JoinPoint jp = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(ajc$tjp_27, this, this, newRootNode);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp);
            }
            this.getRootNodes().append(newRootNode);
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(ajc$tjp_27, this, this, newRootNode);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, jp);
            }
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(ajc$tjp_27, this, this, newRootNode);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, jp);
            }
            throw e;
        }
    }

    /**
     * Table of operation objects keyed by the string form of each object's id, created empty under
     * "OperationObjectsHashtable" on first read and shared by addOperationObject and the lookups.
     */
    public Hashtable getOperationObjects() throws DfException {
        JoinPoint jp = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(ajc$tjp_28, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp);
            }
            Hashtable table = (Hashtable) this.m_properties.get("OperationObjectsHashtable");
            if (table == null) {
                table = new Hashtable();
                this.m_properties.put("OperationObjectsHashtable", table);
            }
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(ajc$tjp_28, this, this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(table, jp);
            }
            return table;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(ajc$tjp_28, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, jp);
            }
            throw e;
        }
    }

    /**
     * The key is newObject.getId().toString(), so a second object whose id has the same text
     * replaces the first. A null id throws NullPointerException, which the catch passes to tracing
     * and rethrows.
     */
    public void addOperationObject(final DfOperationObject newObject) throws DfException {
        JoinPoint jp = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(ajc$tjp_29, this, this, newObject);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp);
            }
            this.getOperationObjects().put(newObject.getId().toString(), newObject);
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(ajc$tjp_29, this, this, newObject);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, jp);
            }
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(ajc$tjp_29, this, this, newObject);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, jp);
            }
            throw e;
        }
    }

    /**
     * Looks up by objectId.toString(), so any IDfId with the same text finds the object; an id
     * that was never added gives null, and a null objectId throws NullPointerException.
     */
    public DfOperationObject getOperationObjectById(final IDfId objectId) throws DfException {
        JoinPoint jp = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(ajc$tjp_30, this, this, objectId);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp);
            }
            final DfOperationObject object = (DfOperationObject) this.getOperationObjects().get(objectId.toString());
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(ajc$tjp_30, this, this, objectId);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(object, jp);
            }
            return object;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(ajc$tjp_30, this, this, objectId);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, jp);
            }
            throw e;
        }
    }

    /**
     * Chooses the output directory in three stages: the remote directory when set and non-empty,
     * otherwise a client registry directory picked by the operation name, and finally "." when
     * neither gives anything. For example, an operation named "Export" with no remote directory
     * returns the registry's export directory, or "." when that directory is null or empty.
     */
    public String getDefaultDestinationDirectory() throws DfException {
        JoinPoint jp = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(ajc$tjp_31, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp);
            }
            String outputDir = this.getRemoteDirectory();
            if (outputDir == null || outputDir.length() == 0) {
                // getClientRegistry sits outside the inner try, so a DfException from it
                // propagates to the caller instead of falling back to ".".
                final IDfClientRegistryInternal clientRegistryInternal = this.getClientRegistry();
                try {
                    // These checks compare the name by value, so an equal name built at runtime
                    // also matches. Any other name falls through every branch and ends at the
                    // "." fallback below.
                    if ("Checkout".equals(this.getName())) {
                        outputDir = clientRegistryInternal.getCheckoutDirectory();
                    } else if ("Export".equals(this.getName()) || "Validation".equals(this.getName())) {
                        outputDir = clientRegistryInternal.getExportDirectory();
                    }
                } catch (DfException e) {
                    // A DfException while reading the name or a registry directory is logged as a
                    // warning and replaced by the "." fallback, so the method still returns a
                    // usable path.
                    DfLogger.warn(this, "Exception in getDefaultDestinationDirectory method in DfOperation class", null, e);
                    outputDir = ".";
                }
            }
            // fall back to the current directory when nothing else is configured
            if (outputDir == null || outputDir.length() == 0) {
                outputDir = ".";
            }
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(ajc$tjp_31, this, this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(outputDir, jp);
            }
            return outputDir;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(ajc$tjp_31, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, jp);
            }
            throw e;
        }
    }

    /**
     * Stores the relation under whatever getRelationId returns; an equal key replaces the relation
     * stored earlier.
     */
    public void addNodeRelation(final DfNodeRelationship newRelation) throws DfException {
        JoinPoint jp = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(ajc$tjp_32, this, this, newRelation);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp);
            }
            this.getNodeRelations().put(newRelation.getRelationId(), newRelation);
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(ajc$tjp_32, this, this, newRelation);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, jp);
            }
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(ajc$tjp_32, this, this, newRelation);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, jp);
            }
            throw e;
        }
    }

    /**
     * Relation table kept under "OperationEdgesHashtable", created empty on first read and shared
     * by addNodeRelation and getNodeRelation.
     */
    public Hashtable getNodeRelations() throws DfException {
        JoinPoint jp = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(ajc$tjp_33, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp);
            }
            Hashtable relations = (Hashtable) this.m_properties.get("OperationEdgesHashtable");
            if (relations == null) {
                relations = new Hashtable();
                this.m_properties.put("OperationEdgesHashtable", relations);
            }
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(ajc$tjp_33, this, this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(relations, jp);
            }
            return relations;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(ajc$tjp_33, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, jp);
            }
            throw e;
        }
    }



    /**
     * Untraced lookup keyed by the string form of relationId; returns null when nothing is stored
     * under that key.
     */
    public DfNodeRelationship getNodeRelation(IDfId relationId)
                                        throws DfException
    {
        DfNodeRelationship relationship =
                (DfNodeRelationship) getNodeRelations().get(relationId.toString());

        return relationship;
    }


    /**
     * On the first read with no stored value, true is written into the property bag as well as
     * returned, so later reads and containsProperty checks see an explicit true; calling
     * setUseDeepFolders(false) before the first read makes it return false instead.
     */
    protected boolean getUseDeepFolders()
                                      throws DfException
    {
        //Assume true by default
        boolean retval = false;
        if (!m_properties.containsProperty("UseDeepFolders"))
        {
            retval = true;
            m_properties.putBoolean("UseDeepFolders", retval);
        }
        else
            retval = m_properties.getBoolean("UseDeepFolders");

        return retval;

    }


    /**
     * Overwrites any stored value, including a true that getUseDeepFolders may already have
     * written as its default.
     */
    protected void setUseDeepFolders(boolean deepFolders)
                              throws DfException
    {
        m_properties.putBoolean("UseDeepFolders", deepFolders);

    }


    /**
     * Reads the one session held by the operation cache. setSession and addSession both write that
     * same slot, so whichever ran last decides the session every caller gets.
     */
    public IDfSession getSession()
    {
        IDfSession session = getOperationCache().getSession();

        return session;
    }


    public void setSession(IDfSession session)
    {
        getOperationCache().setSession(session);

    }


    /**
     * Returns whatever setTransformation stored under "TransformationObject"; no type check is
     * made here, so callers cast the result themselves.
     */
    public Object getTransformation()
                             throws DfException
    {
        Object transformation = m_properties.get("TransformationObject");

        return transformation;
    }


    public void setTransformation(Object transformObj)
                           throws DfException
    {
        m_properties.put("TransformationObject", transformObj);
    }


    /**
     * Returns the value setDestination stored under "TransformDestination", again with no type
     * check.
     */
    public Object getDestination()
                          throws DfException
    {
        Object destination = m_properties.get("TransformDestination");

        return destination;
    }


    public void setDestination(Object destinationObj)
                        throws DfException
    {
        m_properties.put("TransformDestination", destinationObj);

    }


    /**
     * Linear scan of the flat node list for the first node whose file's full path equals
     * fileSpec's, returning that node's operation object, or null when none matches. Paths are
     * compared with String.equals, so the match is exact and case-sensitive: "C:\Docs\a.doc" does
     * not match "c:\docs\a.doc".
     */
    public DfOperationObject getOperationObjectByFile(IDfFile fileSpec)
                                               throws DfException
    {
        DfOperationObject retval = null;
        IDfList nodes = getNodes();
        int count = 0;
        // getNodes creates the list when it is missing, so count is normally the list size; the
        // guard leaves count at 0 otherwise and the loop does not run.
        if (nodes != null)
            count = nodes.getCount();

        for (int index = 0; index < count; index++)
        {
            DfOperationNode node = (DfOperationNode) nodes.get(index);
            DfOperationObject obj = node.getOperationObject();
            IDfFile file = node.getFile();
            // Nodes without a file are skipped, so fileSpec.getFullPath() is called only once at
            // least one node has a file.
            if (file != null)
            {
                if (fileSpec.getFullPath().equals(file.getFullPath()))
                {
                    retval = obj;
                    // break keeps the first match; later nodes with the same path are never
                    // examined.
                    break;
                }
            }
        }

        return retval;
    }


    /**
     * Same scan as getOperationObjectByFile, matching on the node's URL instead.
     * java.net.URL.equals compares hosts by resolved address, so a comparison may involve a name
     * lookup, and two URLs that name the same host differently can count as equal.
     */
    public DfOperationObject getOperationObjectByURL(URL url)
                                              throws DfException
    {
        DfOperationObject retval = null;
        IDfList nodes = getNodes();
        int count = 0;
        if (nodes != null)
            count = nodes.getCount();

        for (int index = 0; index < count; index++)
        {
            DfOperationNode node = (DfOperationNode) nodes.get(index);
            DfOperationObject obj = node.getOperationObject();
            URL urlSpec = node.getURL();
            if (urlSpec != null)
                if (url.equals(urlSpec))
                {
                    retval = obj;
                    break;
                }
        }

        return retval;
    }


    /**
     * Same scan again, matching the node's input DOM with Document.equals; unless the DOM
     * implementation overrides equals, only the very same Document instance matches.
     */
    public DfOperationObject getOperationObjectByDom(Document dom)
                                              throws DfException
    {
        DfOperationObject retval = null;
        IDfList nodes = getNodes();
        int count = 0;
        if (nodes != null)
            count = nodes.getCount();

        for (int index = 0; index < count; index++)
        {
            DfOperationNode node = (DfOperationNode) nodes.get(index);
            DfOperationObject obj = node.getOperationObject();
            Document nodeDom = node.getInputDom();
            if (nodeDom != null)
                if (dom.equals(nodeDom))
                {
                    retval = obj;
                    break;
                }
        }

        return retval;
    }

    /**
     * Returns the "Description" property, or the operation name when that property is missing or
     * empty; for example, an empty description on an operation named "Export" yields "Export".
     */
    public String getDescription()
        throws DfException
    {
        JoinPoint thisJoinPoint = null;

        try
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (thisJoinPoint == null)
                    thisJoinPoint = Factory.makeJP(ajc$tjp_58, this, this);

                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(thisJoinPoint);
            }

            String retval = getProperties().getString("Description");
            if ((retval == null) || (retval.length() == 0))
                retval = getName();

            // returnValue and tracedValue hold the same string; only tracedValue is passed to the
            // tracing advice.
            String returnValue = retval;
            String tracedValue = retval;
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (thisJoinPoint == null)
                    thisJoinPoint = Factory.makeJP(ajc$tjp_58, this, this);

                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(tracedValue, thisJoinPoint);
            }

            return returnValue;

        } catch (Throwable e)
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (thisJoinPoint == null)
                    thisJoinPoint = Factory.makeJP(ajc$tjp_58, this, this);

                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, thisJoinPoint);
            }

            throw e;
        }
    }

    /**
     * Answers whether an object went through without a recorded failure. Failures live in an
     * IDfProperties under "OperationFailedStepNamesByObject" whose keys identify objects; the
     * method turns obj into every key it could be stored under and returns false when any of them
     * is present. A null obj, a missing failure map, or an object of a type none of the branches
     * handles all give true.
     */
    public boolean succeeded(Object obj)
        throws DfException
    {
        Object tracedObj = obj;
        JoinPoint thisJoinPoint = null;

        try
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (thisJoinPoint == null)
                    thisJoinPoint = Factory.makeJP(ajc$tjp_59, this, this, tracedObj);

                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(thisJoinPoint);
            }

            Object objToCheck = obj;
            // Starts optimistic; only a found failure changes it to false, and nothing sets it
            // back.
            boolean retval = true;
            if (objToCheck != null)
            {
                IDfProperties objectFailures = (IDfProperties)getProperties()
                    .get("OperationFailedStepNamesByObject");
                if (objectFailures != null)
                {
                    // For an operation the question is whether anything failed at all: any entry
                    // in the failure map makes the result false, and no key is added for the
                    // operation itself.
                    if (objToCheck instanceof ObsoleteOperation)
                    {
                        if (objectFailures.getCount() > 0)
                            retval = false;
                    }

                    // Collect every key under which a failure for this object may be recorded
                    IDfList keyList = new DfList();
                    // One object can match several branches, and each branch adds its own keys, so
                    // the key list may hold more than one identifier for the same object.
                    if (objToCheck instanceof IDfId)
                    {
                        IDfId sysObjectId = (IDfId)objToCheck;
                        // Ids for which isNull() is true add no key.
                        if (!sysObjectId.isNull())
                            keyList.appendString(sysObjectId.toString());
                    }

                    if (objToCheck instanceof IDfSysObject)
                    {
                        IDfId sysObjectId = ((IDfSysObject)objToCheck).getObjectId();
                        if ((sysObjectId != null) && !sysObjectId.isNull())
                            keyList.appendString(sysObjectId.toString());
                    }

                    // A String is used as the key itself, so callers can ask by id text or by file
                    // path directly.
                    if (objToCheck instanceof String)
                        keyList.appendString((String)objToCheck);

                    if (objToCheck instanceof IDfFile)
                    {
                        String objectFilePath = ((IDfFile)objToCheck).getFullPath();
                        // Null or empty paths add no key.
                        if ((objectFilePath != null) && (objectFilePath.length() > 0))
                            keyList.appendString(objectFilePath);
                    }

                    if (objToCheck instanceof DfOperationNode)
                    {
                        DfOperationNode node = (DfOperationNode)objToCheck;
                        // A node can be recorded as failed under its object id, its new object id
                        // or its file path; each one that is present goes into the key list.
                        IDfId nodeObjectId = node.getObjectId();
                        IDfId nodeNewObjectId = node.getNewObjectId();
                        IDfFile nodeFile = node.getFile();
                        String nodeFilePath = null;
                        if (nodeFile != null)
                            nodeFilePath = nodeFile.getFullPath();

                        if ((nodeObjectId != null) && !nodeObjectId.isNull())
                            keyList.appendString(nodeObjectId.toString());

                        if ((nodeNewObjectId != null) && !nodeNewObjectId.isNull())
                            keyList.appendString(nodeNewObjectId.toString());

                        if (nodeFilePath != null)
                            keyList.appendString(nodeFilePath);
                    }

                    int keyCount = keyList.getCount();

                    int i = 0;
                    // Stops at the first key found in the failure map. Example: a node with object
                    // id X and file path P, where the map holds only P, builds the keys [X, P]; X
                    // misses, P hits, and the result is false.
                    while (i < keyCount)
                    {
                        String keyName = keyList.getString(i);

                        if (objectFailures.containsProperty(keyName))
                        {
                            retval = false;
                            break;
                        }

                        ++i;
                    }
                }
            }

            boolean returnValue = retval;
            boolean tracedValue = retval;
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                Object tracedResult = Conversions.booleanObject(tracedValue);
                if (thisJoinPoint == null)
                    thisJoinPoint = Factory.makeJP(ajc$tjp_59, this, this, tracedObj);

                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(tracedResult, thisJoinPoint);
            }

            return returnValue;
        } catch (Throwable e)
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (thisJoinPoint == null)
                    thisJoinPoint = Factory.makeJP(ajc$tjp_59, this, this, tracedObj);

                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, thisJoinPoint);
            }

            throw e;
        }
    }

    /**
     * Runs the step named by the "AbortStep" property, if any: the factory builds a step of that
     * class bound to this operation and executes it at once. The step's boolean result is ignored
     * and the operation's abort flag is not touched; with no name or an empty name nothing
     * happens.
     */
    public void abort()
        throws DfException
    {
        JoinPoint thisJoinPoint = null;

        try
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (thisJoinPoint == null)
                    thisJoinPoint = Factory.makeJP(ajc$tjp_60, this, this);

                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(thisJoinPoint);
            }

            String abortStepClassName = getProperties().getString("AbortStep");
            if ((abortStepClassName != null) && (abortStepClassName.length() != 0))
            {
                ObsoleteObjectFactory factory = ObsoleteObjectFactory.getInstance();
                IDfOperationStep abortStep = factory.newStep(this, abortStepClassName);
                // Exceptions from creating or running the step propagate to the caller after the
                // after-throwing advice has seen them.
                abortStep.execute();
            }

            Object tracedResult = null;
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (thisJoinPoint == null)
                    thisJoinPoint = Factory.makeJP(ajc$tjp_60, this, this);

                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(tracedResult, thisJoinPoint);
            }

        } catch (Throwable e)
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (thisJoinPoint == null)
                    thisJoinPoint = Factory.makeJP(ajc$tjp_60, this, this);

                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, thisJoinPoint);
            }

            throw e;
        }
    }

    /**
     * Stores the undo flag under "CanUndo", where canUndo reads it back; being protected, it is
     * set only by this class, its subclasses or code in the same package.
     */
    protected void setCanUndo(boolean canUndo)
        throws DfException
    {
        boolean tracedCanUndo = canUndo;
        JoinPoint thisJoinPoint = null;

        try
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (thisJoinPoint == null)
                    thisJoinPoint = Factory.makeJP(ajc$tjp_61, this, this, Conversions.booleanObject(tracedCanUndo));

                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(thisJoinPoint);
            }

            getProperties().putBoolean("CanUndo", canUndo);
            Object tracedResult = null;
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (thisJoinPoint == null)
                    thisJoinPoint = Factory.makeJP(ajc$tjp_61, this, this, Conversions.booleanObject(tracedCanUndo));

                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(tracedResult, thisJoinPoint);
            }

        } catch (Throwable e)
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (thisJoinPoint == null)
                    thisJoinPoint = Factory.makeJP(ajc$tjp_61, this, this, Conversions.booleanObject(tracedCanUndo));

                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, thisJoinPoint);
            }

            throw e;
        }
    }

    public boolean canUndo()
        throws DfException
    {
        JoinPoint thisJoinPoint = null;

        try
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (thisJoinPoint == null)
                    thisJoinPoint = Factory.makeJP(ajc$tjp_62, this, this);

                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(thisJoinPoint);
            }

            boolean returnValue;
            boolean tracedValue = returnValue = getProperties().getBoolean("CanUndo");
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                Object tracedResult = Conversions.booleanObject(tracedValue);
                if (thisJoinPoint == null)
                    thisJoinPoint = Factory.makeJP(ajc$tjp_62, this, this);

                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(tracedResult, thisJoinPoint);
            }

            return returnValue;
        } catch (Throwable e)
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (thisJoinPoint == null)
                    thisJoinPoint = Factory.makeJP(ajc$tjp_62, this, this);

                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, thisJoinPoint);
            }

            throw e;
        }
    }

    /**
     * Defaults to true when the "GetFilePathFromRegistry" property is absent; unlike
     * getUseDeepFolders, the default is not written back, so the property stays absent afterwards.
     */
    public boolean shouldGetFilePathFromRegistry()
        throws DfException
    {
        JoinPoint thisJoinPoint = null;

        try
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (thisJoinPoint == null)
                    thisJoinPoint = Factory.makeJP(ajc$tjp_63, this, this);

                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(thisJoinPoint);
            }

            boolean retval = true;
            if (getProperties().containsProperty("GetFilePathFromRegistry"))
                retval = getProperties().getBoolean("GetFilePathFromRegistry");

            boolean returnValue = retval;
            boolean tracedValue = retval;
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                Object tracedResult = Conversions.booleanObject(tracedValue);
                if (thisJoinPoint == null)
                    thisJoinPoint = Factory.makeJP(ajc$tjp_63, this, this);

                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(tracedResult, thisJoinPoint);
            }

            return returnValue;
        } catch (Throwable e)
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (thisJoinPoint == null)
                    thisJoinPoint = Factory.makeJP(ajc$tjp_63, this, this);

                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, thisJoinPoint);
            }

            throw e;
        }
    }

    /**
     * Same pattern for "ImportReferencedFiles": true unless the property exists, in which case its
     * stored boolean decides, even when that value is false.
     */
    public boolean shouldImportReferencedFiles()
        throws DfException
    {
        JoinPoint thisJoinPoint = null;

        try
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (thisJoinPoint == null)
                    thisJoinPoint = Factory.makeJP(ajc$tjp_64, this, this);

                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(thisJoinPoint);
            }

            boolean retval = true;
            if (getProperties().containsProperty("ImportReferencedFiles"))
                retval = getProperties().getBoolean("ImportReferencedFiles");

            boolean returnValue = retval;
            boolean tracedValue = retval;
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                Object tracedResult = Conversions.booleanObject(tracedValue);
                if (thisJoinPoint == null)
                    thisJoinPoint = Factory.makeJP(ajc$tjp_64, this, this);

                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(tracedResult, thisJoinPoint);
            }

            return returnValue;
        } catch (Throwable e)
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (thisJoinPoint == null)
                    thisJoinPoint = Factory.makeJP(ajc$tjp_64, this, this);

                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, thisJoinPoint);
            }

            throw e;
        }
    }

    /**
     * Reads the "OperationIsBeingAborted" property, which is separate from the m_isAborted flag
     * that isAborted, execute and reportError use; setting one does not change the other.
     */
    protected boolean isBeingAborted()
        throws DfException
    {
        JoinPoint thisJoinPoint = null;

        try
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (thisJoinPoint == null)
                    thisJoinPoint = Factory.makeJP(ajc$tjp_65, this, this);

                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(thisJoinPoint);
            }

            boolean returnValue;
            boolean tracedValue = returnValue = getProperties().getBoolean("OperationIsBeingAborted");
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                Object tracedResult = Conversions.booleanObject(tracedValue);
                if (thisJoinPoint == null)
                    thisJoinPoint = Factory.makeJP(ajc$tjp_65, this, this);

                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(tracedResult, thisJoinPoint);
            }

            return returnValue;
        } catch (Throwable e)
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (thisJoinPoint == null)
                    thisJoinPoint = Factory.makeJP(ajc$tjp_65, this, this);

                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, thisJoinPoint);
            }

            throw e;
        }
    }

    /**
     * Turns an object name into a file base name: it drops a trailing extension when the
     * repository knows it as a format, removes characters DfFile rejects, falls back to resource
     * string 1000 when nothing is left, and cuts anything over 245 characters. The lookups use
     * getSession(), so a session must be set first, and a null objName throws
     * NullPointerException.
     */
    public String createValidBaseFileName(String objName)
        throws DfException
    {
        String tracedName = objName;
        JoinPoint thisJoinPoint = null;

        try
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (thisJoinPoint == null)
                    thisJoinPoint = Factory.makeJP(ajc$tjp_66, this, this, tracedName);

                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(thisJoinPoint);
            }

            char[] fileNameArray = objName.toCharArray();
            int numberOfChars = fileNameArray.length;

            int extnStart;
            int i;
            // Scans backward so extnStart ends at the last dot: "report.v2.doc" gives index 9 and
            // the candidate extension "doc", while a name with no dot leaves extnStart at -1 and
            // skips the format lookups entirely.
            for (extnStart = -1, i = numberOfChars - 1; i >= 0; --i)
            {
                if (fileNameArray[i] == '.')
                {
                    extnStart = i;
                    break;
                }
            }

            // Drop the extension only when it is known as a format
            if (extnStart != -1)
            {
                // The length numberOfChars - 1 - extnStart covers everything after the dot: for
                // "a.doc" it is 5 - 1 - 1 = 3 characters, "doc"; a name ending in a dot gives an
                // empty extension.
                String extn = new String(fileNameArray, extnStart + 1, numberOfChars - 1 - extnStart);

                // The escaped text is what both lookups below receive.
                extn = DfUtil.escapeQuotedString(extn);

                // First treats the text as a format name; only when no format has that name does
                // it ask which formats use the text as a file extension. Either hit removes the
                // extension by setting numberOfChars to the dot's index, which also drops the dot.
                IDfFormat format = getSession().getFormat(extn);
                if (format == null)
                {
                    IDfList formatList = DfOpUtils.queryFormatNamesByExtension(extn, getSession(), false);
                    // Only a non-empty result list counts; an extension no format claims, such as
                    // "xyz", stays in the name with its dot and then goes through the character
                    // filter like the rest.
                    if ((formatList != null) && (formatList.getCount() > 0))
                        numberOfChars = extnStart;
                } else
                {
                    numberOfChars = extnStart;
                }
            }

            StringBuffer filteredFileName = new StringBuffer(numberOfChars);

            for (i = 0; i < numberOfChars; ++i)
            {
                // Characters rejected by DfFile.isValidCharForFileName are dropped, not replaced,
                // so the result can be shorter than the input.
                if (DfFile.isValidCharForFileName(fileNameArray[i]))
                    filteredFileName.append(fileNameArray[i]);
            }

            // The length is taken again after filtering because the three-way choice below must
            // judge the filtered name, not the original.
            numberOfChars = filteredFileName.length();

            String baseName;

            if (numberOfChars == 0)
            {
                // A name that is empty after filtering falls back to resource string 1000 from a
                // new DfOpResources.
                baseName = getResources().getString(1000);
            } else if (numberOfChars > 245)
            {
                // Names longer than 245 characters keep their first 245; a removed extension does
                // not count toward this limit.
                filteredFileName.setLength(245);
                baseName = filteredFileName.toString();
            } else
            {
                baseName = filteredFileName.toString();
            }

            String returnValue = baseName;
            String tracedValue = baseName;
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (thisJoinPoint == null)
                    thisJoinPoint = Factory.makeJP(ajc$tjp_66, this, this, tracedName);

                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(tracedValue, thisJoinPoint);
            }

            return returnValue;
        } catch (Throwable e)
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (thisJoinPoint == null)
                    thisJoinPoint = Factory.makeJP(ajc$tjp_66, this, this, tracedName);

                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, thisJoinPoint);
            }

            throw e;
        }
    }

    /**
     * Looks up the format through the session passed in, not the operation's own session, and
     * returns that format's DOS extension.
     */
    public String getFileExtensionToUse(String formatName, IDfSession session)
        throws DfException
    {
        String tracedFormatName = formatName;
        IDfSession tracedSession = session;
        JoinPoint thisJoinPoint = null;

        try
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (thisJoinPoint == null)
                    thisJoinPoint = Factory.makeJP(ajc$tjp_67, this, this, tracedFormatName, tracedSession);

                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(thisJoinPoint);
            }

            IDfFormat formatObject = session.getFormat(formatName);
            String extension = formatObject.getDOSExtension();

            String retval = extension;
            String returnValue = retval;
            String tracedValue = retval;
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (thisJoinPoint == null)
                    thisJoinPoint = Factory.makeJP(ajc$tjp_67, this, this, tracedFormatName, tracedSession);

                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(tracedValue, thisJoinPoint);
            }

            return returnValue;

        } catch (Throwable e)
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (thisJoinPoint == null)
                    thisJoinPoint = Factory.makeJP(ajc$tjp_67, this, this, tracedFormatName, tracedSession);

                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, thisJoinPoint);
            }

            throw e;
        }
    }

    /**
     * Returns true for every argument; s is used only to build the tracing join point.
     */
    public boolean getUseLongFilename(String s)
        throws DfException
    {
        String tracedArg = s;
        JoinPoint thisJoinPoint = null;

        try
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (thisJoinPoint == null)
                    thisJoinPoint = Factory.makeJP(ajc$tjp_68, this, this, tracedArg);

                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(thisJoinPoint);
            }

            boolean retval = true;
            boolean returnValue = retval;
            boolean tracedValue = retval;
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                Object tracedResult = Conversions.booleanObject(tracedValue);
                if (thisJoinPoint == null)
                    thisJoinPoint = Factory.makeJP(ajc$tjp_68, this, this, tracedArg);

                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(tracedResult, thisJoinPoint);
            }

            return returnValue;
        } catch (Throwable e)
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (thisJoinPoint == null)
                    thisJoinPoint = Factory.makeJP(ajc$tjp_68, this, this, tracedArg);

                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, thisJoinPoint);
            }

            throw e;
        }
    }
    /**
     * Returns false for control characters and for the punctuation characters
     * that may not appear in a short file name.
     */
    public boolean isValidShortFileNameChar(char ch) {
        // Code points 0x00 to 0x1F and 0x7F are rejected first, and the switch then rejects space
        // and the listed ASCII punctuation. Letters, digits and every character above 0x7F pass,
        // so 'a' and 'é' are valid while '_' and '-' are not.
        boolean isValidChar = true;
        if (ch <= '\u001f' || ch == '\u007f')
            isValidChar = false;

        switch (ch)
        {
            case ' ':
            case '!':
            case '"':
            case '#':
            case '$':
            case '%':
            case '&':
            case '\'':
            case '(':
            case ')':
            case '*':
            case '+':
            case ',':
            case '-':
            case '.':
            case '/':
            case ':':
            case ';':
            case '<':
            case '=':
            case '>':
            case '?':
            case '@':
            case '[':
            case '\\':
            case ']':
            case '^':
            case '_':
            case '`':
            case '{':
            case '|':
            case '}':
            case '~':
                isValidChar = false;
                break;
            default:
                break;
        }
        return isValidChar;
    }

    /**
     * Returns a unique name using the supplied suggested name, directory,
     * extension if any.  Method checks if a file already exists with the
     * returned name and modifies the name to make it unique.
     *
     * @param dirPath Directory name
     * @param suggestedName Proposed filename
     * @param extension file extension
     * @param useLongFilename use long file name?
     * @param fileSeparator separator to use; a blank means the platform separator
     * @return unique name
     * @throws DfException
     */
    public String createUniqueFilename(String dirPath, String suggestedName,
    String extension, boolean useLongFilename,
    char fileSeparator) throws DfException
    {
        String retval = null;

        StringBuffer dir     = null;
        char idx = fileSeparator;      // a blank separator means the platform separator
        if (idx == ' ')
            idx = (File.separator).charAt(0);
        StringBuffer ext = null;
        StringBuffer fileName = null;
        String ucFilename = null;
        String baseFileName = null;
        int totalPathLength = 0;
        int lenDifference   = 0;
        // Four characters are reserved for a numeric suffix in the total length check, before it
        // is known whether any suffix will be needed.
        int allowenceForUniqueNumbers = 4;
        int numberOfChars   = 0;
        char currentChar    = ' ';
        StringBuffer fullPath = null;
        File theFile = null;
        int fileNumber = 0;
        String fileNumberString = null;
        String upperSuggestedName;
        String upperExtension;

        //sizes for short name and full path
        int shortNameSize = 8;
        // The length check below keeps the estimated full path, reserved suffix room included,
        // within 250 characters.
        int maxFullPathSize = 250;

        dir = new StringBuffer(dirPath);

        // The separator is appended only to a non-empty directory that lacks it, so "C:\tmp"
        // becomes "C:\tmp\", "C:\tmp\" is unchanged, and an empty dirPath leaves the name relative
        // to the working directory.
        if ( dir.length() > 0 && (dir.charAt(dir.length() - 1) != idx) )
            dir.append(idx);

        ext = new StringBuffer(extension);

        // A missing leading dot is added, so "doc" and ".doc" both become ".doc"; an empty
        // extension stays empty.
        if (ext.length() > 0 && ext.charAt(0) != '.' )
            ext.insert(0, '.');

        fileName = new StringBuffer();

        // Strip the extension if the suggested name already ends with it
        upperSuggestedName = suggestedName.toUpperCase();
        upperExtension = ext.toString().toUpperCase();
        // The test ignores case: "Report.DOC" with extension "doc" loses its last four characters
        // and becomes "Report". With an empty extension endsWith is always true, but the substring
        // then removes nothing.
        if ( upperSuggestedName.endsWith(upperExtension) ) {
        	suggestedName = suggestedName.substring(0,suggestedName.length() - ext.length());
        }

        // Long names are used without any character filtering; only the short-name branch checks
        // characters.
        if (useLongFilename)
        {
            //add suggested name as is
            fileName.append(suggestedName);
        }
        else
        {
            // For a short filename keep the first 8 valid characters of the suggested name
            int sizeFileName = shortNameSize; // max name size: 8.3
            // skip invalid file name characters
            numberOfChars = suggestedName.length();
            // Collects valid characters until eight are found: "Annual_Report" skips the '_' and
            // yields "AnnualRe".
            for (int cnt = 0; cnt < numberOfChars; cnt++)
            {
                currentChar = suggestedName.charAt(cnt);
                if (isValidShortFileNameChar(currentChar))
                {
                    fileName.append(currentChar);
                    if (fileName.length() == sizeFileName)
                        break;
                }
            }
        }
        // The estimate adds name, extension, directory and the four reserved characters. Example:
        // a 240-character directory, a 10-character name and ".doc" give 258, which is 8 over 250,
        // so the name is cut to 2 characters; when the excess is not smaller than the name length,
        // the name is left whole.
        totalPathLength = (fileName.length() + ext.length() + dir.length()) + allowenceForUniqueNumbers ;
        if (totalPathLength > maxFullPathSize)
        {
             lenDifference = (totalPathLength - maxFullPathSize);
             if (lenDifference < fileName.length())
                 fileName.setLength(fileName.length() - lenDifference);
        }

        ucFilename = fileName.toString();
        // The name before any suffix becomes the base that numbers are appended to on later tries.
        baseFileName = ucFilename;

        // Tries the plain name first, then the base followed by 0, 1, 2 and so on: if "report.doc"
        // exists, the next tries are "report0.doc" and "report1.doc". The loop ends only when
        // File.exists reports the candidate as absent.
        while (true)
        {
            fullPath = new StringBuffer();

            fullPath.append(dir.toString());
            fullPath.append(fileName.toString());
            fullPath.append(ext.toString());

            theFile = new File(fullPath.toString());
            // fileName goes through a range of names and
            // the first one that does not exist yet is returned.
            if (!theFile.exists())
            {
                retval = fullPath.toString();
                break;
            }

            // fileNumber is read and then incremented, so the first suffix is "0". For short names
            // the check below trims the base, measured from the previous try's length, until base
            // and number fit eight characters: "ANNUALRE" becomes "ANNUALR0", stays "ANNUALR"
            // through "ANNUALR9", and at suffix "10" drops to "ANNUAL10".
            fileNumberString = (String.valueOf(fileNumber++)).trim();

            // For short names, shorten the base so that base and number fit in 8 characters.
            if (!useLongFilename)
                if (baseFileName.length() + fileNumberString.length() > 8)
                    baseFileName = baseFileName.substring(0, fileName.length() - fileNumberString.length());

            // A new buffer each round keeps earlier suffixes from piling up, so "report0" is
            // followed by "report1", not "report01".
            fileName = new StringBuffer();
            fileName.append(baseFileName);
            fileName.append(fileNumberString);
        }
        return retval;

    }

    /*
     * Marks the inline entity children of the node (and, for inline parents or children checked out
     * in the same operation, their descendants) with the given root object id, and records
     * the parent id on every non-inline child.
     */
    public void processChildrenForInlineEntityAndSharedByDocument(DfOperationNode node, IDfId parentId, boolean inline) throws DfException
    {
        // a non-inline call on an inline entity does nothing
        if(inline == false && DfOpUtils.isInlineEntity(node))
        {
           return;
        }
        //do the same for each of it's children
        boolean hasChildren = node.hasChildren();
        // Every descendant reached is tagged with the parentId given to the first call; it is
        // passed down unchanged, so the whole subtree points at the top object.
        if(hasChildren)
        {
            IDfList childList = node.getChildren();
            // getCount is read again on each pass, so the bound follows the child list as it
            // stands at that moment.
            for(int i = 0 ; i  < childList.getCount(); i++)
            {
                DfOperationNode childNode = (DfOperationNode)childList.get(i);
                boolean inlineFlag = DfOpUtils.isInlineEntity(childNode);
                // An inline entity child is flagged for an inline entry but not a working-files
                // entry, and its children are processed with inline set to true, which also keeps
                // the early return at the top from firing for it.
                if(inlineFlag)
                {
                	childNode.getOperationObject().setInlineEntRegEntry(true);
                	childNode.getOperationObject().setWorkFilesRegEntry(false);
                	childNode.getOperationObject().setRootObjectId(parentId);
                	processChildrenForInlineEntityAndSharedByDocument(childNode, parentId, true);
                }
                else
                {
               	   // A non-inline child joins the inline set when this call is already inline or
               	   // when sameOperationCheckout holds; such a child is flagged for both the inline
               	   // and the working-files entry, and its subtree is processed as inline.
               	   if(inline  || sameOperationCheckout(childNode) )
               	   {
                	    childNode.getOperationObject().setInlineEntRegEntry(true);
                	    childNode.getOperationObject().setWorkFilesRegEntry(true);
                	    childNode.getOperationObject().setRootObjectId(parentId);
                        processChildrenForInlineEntityAndSharedByDocument(childNode, parentId, true);
               	   }
                    DfOperationObject operationObject = childNode.getOperationObject();
                   // record the parent on the child so all parents of a shared child are known
                   IDfList parentIds = operationObject.getParentIdReferences();
                   // The reference list is created and attached on first use, so later parents
                   // append to the same list.
                   if (parentIds == null)
                   {
                       parentIds = new DfList();
                       operationObject.setParentIdReferences(parentIds);
                   }
                   // append adds without checking, so reaching the same child twice with the same
                   // parentId records that id twice.
                   parentIds.appendId(parentId);
                }
            }
        }
    }

    /**
     * Returns true if the node is a child link in a checkout operation that also
     * contains its parent, and the node has a file.
     */
    private boolean sameOperationCheckout(DfOperationNode childNode) throws DfException
    {
    	boolean retValue = false;
		boolean inSameOperation=false;
    	INodeRelationship relation = childNode.getParentNodeRelation();
        // Only child-link relations qualify; any other link type returns false without scanning
        // nodes. The relation, the parent and both object ids are used without null checks, so
        // they must be present.
        if (DfOpConstants.CHILD_LINK.equals(relation.getLinkType()))
        {
        	String opType = childNode.getOperation().getOperationType();
        	// The type test is a case-sensitive match against "Checkout", and the scan below runs
        	// whatever the type turns out to be.
        	boolean isCheckout = opType.equals("Checkout");
        	DfOperationNode parent = (DfOperationNode)(childNode.getParent());
        	String parentObjectId = parent.getObjectId().getId();
        	//loop over the operation nodes to see if the parent is in the same operation.
        	IDfList nodes = childNode.getOperation().getNodes();
        	// Linear scan comparing getId() strings; finding the parent's id anywhere in the flat
        	// node list of the child's operation counts as being in the same operation.
        	for(int i = 0;i < nodes.getCount();i++)
        	{
        		DfOperationNode nextNode = (DfOperationNode)(nodes.get(i));
        		if(parentObjectId.equals(nextNode.getObjectId().getId()))
        		{
        			inSameOperation = true;
        			break;
        		}
        	}
    	    if(isCheckout && inSameOperation)
    	    {
    		    // The effective object's getFile(null) must return a path; a child without a file
    		    // is not treated as checked out together with its parent.
    		    String file = childNode.getEffectiveObject().getFile(null);
    		    if(file != null)
    			    retValue = true;
    	    }
        }
        return retValue;
    }

    /**
    * Return the Destination Folder Id from the operation cache.
    * @return DestinationFolderId
    */
    public IDfId getDestinationFolderId() throws DfException
    {

        return getOperationCache().getDestinationFolderId();
    }

    /**
     * Return flag indicating if checked out file text content has been modified.
     * @param node
     * @return boolean
     */
    public boolean isCheckedOutFileModified(DfOperationNode node)
    {
        // Starts at true, so every path that cannot prove the file unchanged reports it as
        // modified, including a file the registry has no checked-out entry for.
        boolean modified = true;
        try
        {
        	IDfFile file = node.getFile();
		// A node without a file throws NullPointerException at getFullPath, which the DfException
		// catch does not handle.
		IDfClientRegistryInternal registry = getClientRegistry();
        	String fullPath = file.getFullPath();
        	IDfCheckedOutObject obj = registry.getCheckedOutObjectByPath(fullPath);
            if (obj != null)
            {
        	    String originalModDate = obj.getModified();
        	    File actualFile = new File(fullPath);
        	    // The file's current timestamp is formatted by DfRegistryUtils.formatLastModified
        	    // and compared, ignoring case, with the date text the registry stored.
        	    // File.lastModified returns 0 for a missing file, so a deleted file is compared as
        	    // if stamped at the epoch.
        	    String fileModDate = DfRegistryUtils.formatLastModified(new Date(actualFile.lastModified()));
        	    // Equal texts give false; a null registry date or any difference gives true.
        	    modified = !(originalModDate != null && originalModDate.equalsIgnoreCase(fileModDate));
            }
        }
        catch(DfException ex)
        {
            // treat the file as modified
            modified = true;
        }
        return modified;
   }

    /**
     * get the dql statement for dm_relation using the object id and Peer_Relation_Names.
     * @param objId Object Id
     *
     * @result string
     */
    public String getRelationDql(String objId) throws DfException
    {
        IDfList relationNames = null;
        int cnt = 0;
        String sql = null;
        StringBuffer str = new StringBuffer(200);
        str.append("select r_object_id, description, child_id from dm_relation where parent_id = '");
        // Single quotes are doubled so the id stays inside its quoted literal; String.valueOf
        // turns a null id into the text null rather than throwing.
        str.append(String.valueOf(objId).replace("'", "''")).append("'");
        // Peer relation names come from the "Peer_Relation_Names" list property; when it is absent
        // or empty, the query selects every relation whose parent is the given object.
        relationNames = getProperties().getList("Peer_Relation_Names");
        if (relationNames != null)
        {
            cnt = relationNames.getCount();
            if (cnt > 0)
            {
                str.append(" and (");
                // Names are joined with or inside one parenthesised group, each quoted the same
                // way. Example: id X1 and names peer and a'b give ... where parent_id = 'X1' and
                // (relation_name = 'peer' or relation_name = 'a''b').
                for (int i=0; i<cnt; i++)
                {
                    if (i > 0)
                        str.append(" or ");
                    str.append("relation_name = '").append(String.valueOf(relationNames.get(i)).replace("'", "''")).append("'");
                }
                str.append(")");
            }
        }
        sql = str.toString();
        return sql;
    }

	/**
	 * Highest priority setting for isInlineRegistryProcessingRequired; false here hands the
	 * decision to the property, remote mode and global preference, in that order.
	 */
	public void enableRegistryUpdatesForInlineDescendants(boolean shouldEnableRegUpdates)
	{
		m_enableRegistryUpdatesForInlineDescendants = shouldEnableRegUpdates;
	}

	// Explicit enabling wins, then the operation property, then remote mode, then the preference.
	public boolean isInlineRegistryProcessingRequired()
		throws DfException
	{
		boolean retval = false;
		// A stored "RecordInlineDescendents" property decides even when its value is false, and
		// remote mode and the global preference are then not consulted; with no property, remote
		// mode alone is enough for true.
		if(m_enableRegistryUpdatesForInlineDescendants)
			retval = true;
		else
		if(getProperties().containsProperty("RecordInlineDescendents"))
			retval = getProperties().getBoolean("RecordInlineDescendents");
		else
		if(m_isModeRemote)
			retval = true;
		else
		if(DfPreferences.access().getRecordInlineDescendants())
			retval = true;
		else
			retval = false;
		return retval;
	}

	/**
	 * Distinct effective objects in flat node order: the first node for each object id adds its
	 * object, and later nodes with the same id text are skipped. Every node must have an effective
	 * object with an id, since neither is checked for null.
	 */
	public IDfList getObjects()
		throws DfException
	{
		IDfList uniqueObjects = new DfList();
		// Used as a set; the stored value is a placeholder and only the keys matter.
		Hashtable uniqueObjectIdHash = new Hashtable();
		IDfList nodes = getNodes();
		for(int i = 0; i < nodes.getCount(); i++)
		{
			IDfOperationNode node = (IDfOperationNode)nodes.get(i);
			IDfSysObject object = ((DfOperationNode)node).getEffectiveObject();
			IDfId objectId = object.getObjectId();
			if(!uniqueObjectIdHash.containsKey(objectId.toString()))
			{
				uniqueObjectIdHash.put(objectId.toString(), DfConstants.EMPTY_STRING);
				uniqueObjects.append(object);
			}
		}

		return uniqueObjects;
	}

	/**
	 * Switching from local to remote removes the registered client registry, so the next
	 * getClientRegistry builds a new DfClientRegistry; turning remote mode off, or enabling it
	 * again while already remote, keeps whatever is registered.
	 */
	public void enableRemoteMode(boolean isModeRemote)
	{
		if(m_properties.containsProperty("OperationClientRegistry") && !m_isModeRemote && isModeRemote)
			m_properties.remove("OperationClientRegistry");
		m_isModeRemote = isModeRemote;
	}

	public boolean isEnabledRemoteMode()
	{
		return m_isModeRemote;
	}

	/**
	 * Stores the canonical path, which resolves "." and ".." segments and, where the file system
	 * supports it, links; when that fails with IOException the absolute path is kept instead. A
	 * null dirPath throws NullPointerException from the File constructor.
	 */
	public void setRemoteDirectory(String dirPath)
	{
		File remoteDir = new File(dirPath);
		try
		{
			m_remoteDirectory = remoteDir.getCanonicalPath();
		}
		catch(IOException e)
		{
			m_remoteDirectory = remoteDir.getAbsolutePath();
		}
	}

	/**
	 * A node is compound when its persistent attributes name a compound architecture, or when its
	 * category has at least one XML application. Positive category answers are cached in
	 * m_xmlAppMap and negative ones are not, and the XML helper receives the current session on
	 * every call that reaches the category check, even a cache hit.
	 */
	public boolean isCompoundDocument(IDfOperationNode node)
		throws DfException
	{
		boolean retval = false;
		// The node must be a DfOperationNode whose persistent properties are DfBasicAttributes;
		// any other type fails these casts with ClassCastException.
		DfBasicAttributes oBasicProps = (DfBasicAttributes)((DfOperationNode)node).getOperationObject().getOpProperties().getPersistentProps();
		if(oBasicProps.getCompoundArchitecture() != null && oBasicProps.getCompoundArchitecture().length() > 0)
			retval = true;
		else
		{
			String category = oBasicProps.getCategory();
			if(category != null && category.length() > 0)
			{
				m_xmlUtils.setSession(getSession());
				// The cache map is created on first need and kept for the life of the operation.
				if(m_xmlAppMap == null)
					m_xmlAppMap = new HashMap();
				// Categories already known to have XML applications are cached
				if(m_xmlAppMap.containsKey(category))
					retval = true;
				else
				{
					IDfList xmlAppList = m_xmlUtils.getApplicationList(category);
					if(xmlAppList != null && xmlAppList.getCount() > 0)
					{
						retval = true;
						m_xmlAppMap.put(category, Boolean.TRUE);
					}
				}
			}
		}
		return retval;
	}

	public String getRemoteDirectory()
	{
		return m_remoteDirectory;
	}

	public DfOperationPropertiesCache getOperationCache()
	{
		return m_oCache;
	}

	/**
	 * Works like getObjects but over the new objects the nodes hold: null nodes, nodes without a
	 * new object and objects with a null id are skipped, and each id text is returned once, in
	 * first-seen order.
	 */
	protected IDfList getNewObjects()
		throws DfException
	{
		IDfList uniqueNewObjects = new DfList();
		Hashtable uniqueNewObjectIdHash = new Hashtable();
		IDfList nodes = getNodes();
		for(int i = 0; i < nodes.getCount(); i++)
		{
			IDfOperationNode node = (IDfOperationNode)nodes.get(i);
			if(node != null)
			{
				IDfSysObject object = ((DfOperationNode)node).getNewObject();
				if(object != null)
				{
					IDfId objectId = object.getObjectId();
					if(objectId != null && !uniqueNewObjectIdHash.containsKey(objectId.toString()))
					{
						uniqueNewObjectIdHash.put(objectId.toString(), DfConstants.EMPTY_STRING);
						uniqueNewObjects.append(object);
					}
				}
			}
		}

		return uniqueNewObjects;
	}

	// Derived classes are expected to override this
	public IDfOperationNode createNode()
		throws DfException
	{
		// createOperationNode calls this first, so without an override every node creation ends in
		// this DfException with code 0.
		throw new DfException(0, "Must implement method in derived class");
	}

	// Derived classes are expected to override this
	public DfOperationObject createOperationObject()
		throws DfException
	{
		throw new DfException(0, "Must implement method in derived class");
	}

    public int getMacOption() {
        return this.m_macOption;
    }

    /**
     * Creates the map on first use; a second call with the same macInfo replaces the stored
     * stream, and a null key is accepted because the map is a HashMap.
     */
    public void setMacInfoResForkStream(String macInfo, ByteArrayOutputStream bos) {
        if (this.m_macTyeCreatorInfoResFork == null) {
            this.m_macTyeCreatorInfoResFork = new HashMap();
        }

        this.m_macTyeCreatorInfoResFork.put(macInfo, bos);
    }

    /**
     * Returns null both when no stream was ever stored and when macInfo has no entry.
     */
    public ByteArrayOutputStream getResForkStreamFromMacInfo(String macInfo) {
        ByteArrayOutputStream stream;
        if (this.m_macTyeCreatorInfoResFork == null) {
            stream = null;
        } else {
            stream = (ByteArrayOutputStream) this.m_macTyeCreatorInfoResFork.get(macInfo);
        }

        return stream;
    }

    /**
     * Called first by addPackage, before any node is made from the package's root items.
     */
    public abstract void populateOperationFromPackage(IDfContentPackage contentPkg) throws DfException;

    /**
     * Three steps in a fixed order: the subclass takes what it needs from the package, the factory
     * makes a node for each root-level item, and populateNodesFromPkgItems then pairs nodes with
     * package items. The return value is the node of the last root item, or null when the package
     * has none.
     */
    public IDfOperationNode addPackage(IDfContentPackage contentPkg) throws DfException {
        this.populateOperationFromPackage(contentPkg);
        IDfOperationNode node = null;
        ObsoleteObjectFactory factory = ObsoleteObjectFactory.getInstance();
        IDfEnumeration rootItems = contentPkg.getRootLevelItems();

        while (rootItems.hasMoreElements()) {
            IDfContentPackageItem item = (IDfContentPackageItem) rootItems.nextElement();
            // Each pass overwrites node, which is why only the last root item's node is returned.
            node = factory.newOperationNodeFromPackageItem(item, this);
        }

        // Runs only after all root items have nodes, because the pairing walks getNodes and needs
        // the content package item map to be set already.
        this.populateNodesFromPkgItems();
        return node;
    }

    /**
     * Detaches the non-XML containment children of toNode and makes each one a root node. Matching
     * children are collected first and removed in a second pass, so the scan is not disturbed if
     * getChildren returns the live child list.
     */
    public void orphanCompoundChildNodes(IDfOperationNode toNode) throws DfException {
        IDfList nodesToOrphan = new DfList();
        IDfList childList = toNode.getChildren();

        int childIndex;
        for (int childCount = childList.getCount(), childIndex0 = 0; childIndex0 < childCount; ++childIndex0) {
            DfOperationNode childNode = (DfOperationNode) childList.get(childIndex0);
            DfNodeRelationship parentRelation = (DfNodeRelationship) childNode.getParentNodeRelation();
            // intern() lets == compare the type by value with DfDocbaseConstants.DMR_CONTAINMENT,
            // which works when that constant is itself interned, as string literals and constant
            // expressions are.
            if (!parentRelation.isXMLEdge() && parentRelation.getType().intern() == DfDocbaseConstants.DMR_CONTAINMENT) {
                nodesToOrphan.append(childNode);
            }
        }

        int toOrphanCount = nodesToOrphan.getCount();

        for (childIndex = 0; childIndex < toOrphanCount; ++childIndex) {
            // Each child is detached in three moves: removal from toNode's children, removal of
            // its "ParentOperationNode" property, and entry in the root list. addRootNode does not
            // clear the cached flat node list, so getNodes reflects the change only after
            // clearCachedNodes.
            IDfOperationNode childNode = (IDfOperationNode) nodesToOrphan.get(childIndex);
            ((IOperationNode) toNode).removeChild(childNode);
            IDfProperties childProperties = childNode.getProperties();
            childProperties.remove("ParentOperationNode");
            this.addRootNode(childNode);
        }
    }

    public void addPkgItemToNodeMap(IDfContentPackageItem item, IDfOperationNode node) {
        this.m_pkgItemNodeMap.put(item, node);
    }

    /**
     * Gives each node with an object id one package item for that id, taking the first item not
     * already used by an earlier node. Example: two nodes for object X and items i1 and i2 for X
     * give i1 to the first node and i2 to the second, while a third node for X gets none and is
     * left as it was.
     */
    protected void populateNodesFromPkgItems() throws DfException {
        IDfList list = this.getNodes();
        // The seen set spans all nodes, so one item is never applied to two nodes.
        HashSet pkgItemSeenSet = new HashSet(list.getCount());
        int cnt = list.getCount();

        for (int i = 0; i < cnt; ++i) {
            DfOperationNode node = (DfOperationNode) list.get(i);
            if (node.getObjectId() != null) {
                // getItems must return a non-null iterator, and a null content package item map
                // throws NullPointerException here.
                Iterator items = this.getContentPackageItemMap().getItems(node.getObjectId());

                // Take the first package item for this object that no other node has used yet.
                IDfContentPackageItem item;
                do {
                    item = null;
                    if (!items.hasNext()) {
                        break;
                    }

                    item = (IDfContentPackageItem) items.next();
                } while (pkgItemSeenSet.contains(item));

                // item is reset to null before each try, so running out of items leaves it null
                // and the node untouched.
                if (item != null) {
                    node.populateNodeFromPkgItem(item);
                    pkgItemSeenSet.add(item);
                }
            }
        }
    }

    /**
     * Each call asks the factory for a new populator bound to this operation; nothing is cached,
     * so add creates one populator per name it tries.
     */
    public IDfNodePopulator getPopulator(String canonicalName) throws DfException {
        ObsoleteObjectFactory factory = ObsoleteObjectFactory.getInstance();
        IDfNodePopulator populator = factory.newPopulator(this, canonicalName);
        return populator;
    }

    /**
     * The constructor calls this before a subclass constructor body runs, so an override must not
     * rely on fields the subclass assigns in its own constructor.
     */
    protected DfNotSerializableProperties createProperties() {
        DfNotSerializableProperties properties = new DfNotSerializableProperties();
        return properties;
    }

    /**
     * Builds the step shown to the monitor during progress reports; it carries this operation
     * under "Operation" and the same text as its name and description.
     */
    private ObsoleteOperationStep createPopulatorStep() throws DfException {
        ObsoleteOperationStep operStep = new ObsoleteOperationStep();
        IDfProperties prop = operStep.getProperties();
        prop.putString("Description", "Adding objects to the operation");
        prop.putString("Name", "Adding objects to the operation");
        prop.put("Operation", this);
        return operStep;
    }

    /**
     * Hands out relation ids from the class-wide counter. Only the read and increment are
     * synchronized; the formatting that follows works on the local copy, so it needs no lock.
     */
    public static final IDfId getNextRelationId() {
        long numericEdgeId;
        synchronized (ObsoleteOperation.class) {
            numericEdgeId = s_nextEdgeId++;
        }

        // Left-pad the hex counter with zeros to the 16 characters of an id.
        StringBuffer relationId = new StringBuffer(Long.toHexString(numericEdgeId));
        String formatString = "0000000000000000";
        // The prefix length is 16 minus the hex length: counter 26 is "1a", so 14 zeros are added,
        // giving "000000000000001a"; a 16-digit hex form gets no padding.
        relationId.insert(0, formatString.substring(0, 16 - relationId.length()));
        DfId id = new DfId(relationId.toString());
        return id;
    }

    /**
     * The property bag is created first because every other getter reads it; then come the options
     * cache, the package item map and the XML helper, and progress starts at 1 so the first report
     * sends 2. The remaining fields keep Java defaults, such as false for the abort flag and null
     * for the remote directory.
     */
    protected ObsoleteOperation(String operationClassName)
    {
        m_operationClassName = operationClassName;
        m_properties = createProperties();
        m_oCache = new DfOperationPropertiesCache();
        m_pkgItemNodeMap = new HashMap();
        m_xmlUtils = new DfXMLUtils();
        m_progressPercent = 1;
    }

    /**
     * A new operation of the given type: Transformation (XMLTransform), Validation or
     * PredictiveCaching.
     */
    public static IDfOperation getOperation(String operationName) throws DfException
    {
        IDfOperation operation;
        // Names are compared with equals against the constants, so case matters, and
        // "XMLTransform" is accepted as a second name for the transform operation. A null or
        // unknown name throws DfException naming it.
        if (DfOpConstants.OPERATION_TYPE_TRANSFORM.equals(operationName) || "XMLTransform".equals(operationName))
            operation = new DfXMLTransformOperation();
        else if (DfOpConstants.OPERATION_TYPE_VALIDATION.equals(operationName))
            operation = new DfValidationOperation();
        else if (DfOpConstants.OPERATION_TYPE_PREDICTIVE_CACHING.equals(operationName))
            operation = new DfPredictiveCachingOperation();
        else
            throw new DfException("Unknown operation: " + operationName);
        return operation;
    }

    public String getOperationClassName()
    {
        return m_operationClassName;
    }

    public void setOperationClassName(String strClassName)
    {
        m_operationClassName = strClassName;
    }

    /**
     * getName and getOperationType both return the class name given to the constructor or to
     * setOperationClassName, so changing it also changes which directory
     * getDefaultDestinationDirectory picks.
     */
    public String getName() throws DfException
    {
        return m_operationClassName;
    }

    public String getOperationType() throws DfException
    {
        return m_operationClassName;
    }

    public IDfProperties getProperties()
    {
        return m_properties;
    }

    /**
     * Adds the object to the operation: the first populator of the operation that knows the
     * object makes its node.
     */
    public IDfOperationNode add(Object newObject) throws DfException
    {
        IDfOperationNode node = null;
        IDfList populators = getPopulators();
        // The loop stops at the first populator that returns a node, and later ones are not asked;
        // each try builds a new populator through getPopulator.
        for (int i = 0; node == null && i < populators.getCount(); i++)
            node = getPopulator(populators.getString(i)).process(newObject);
        // With no populators, or none that accept the object, the DfException message names both
        // the operation and the object.
        if (node == null)
            throw new DfException("The " + getName() + " operation cannot add " + newObject);
        // Clearing the cache first makes getNodes rebuild the flat list, so the count handed to
        // updateProgressReport includes the new node and everything under it. When that count is a
        // multiple of 100 the monitor is told, and a stop answer makes updateProgressReport throw
        // out of add.
        clearCachedNodes();
        updateProgressReport(node, getNodes().getCount());
        return node;
    }

    /**
     * Builds a node through createNode, links it to its operation object and its parent, and
     * appends it to the parent's children. A node with a null parent is attached nowhere; it joins
     * the tree only if the caller passes it to addRootNode.
     */
    public IDfOperationNode createOperationNode(IDfOperationNode parentNode, INodeRelationship parentEdge,
            DfOperationObject operationObject) throws DfException
    {
        IOperationNode node = (IOperationNode) createNode();
        node.setOperationObject(operationObject);
        node.setParentInfo(this, parentNode, parentEdge);
        if (parentNode != null)
            ((IOperationNode) parentNode).appendChild(node);
        return node;
    }

    /**
     * Root list kept under "OperationRootNodes"; created empty and stored on first read so that
     * appends through addRootNode persist.
     */
    public IDfList getRootNodes() throws DfException
    {
        IDfList rootNodes = m_properties.getList("OperationRootNodes");
        if (rootNodes == null)
        {
            rootNodes = new DfList();
            m_properties.putList("OperationRootNodes", rootNodes);
        }
        return rootNodes;
    }

    /** All the nodes, each root followed by the nodes under it */
    public IDfList getNodes() throws DfException
    {
        // The flat list is cached under "OperationNodeList" and rebuilt only after
        // clearCachedNodes removes it; add and removeNode clear it, addRootNode does not.
        IDfList nodes = (IDfList) m_properties.get("OperationNodeList");
        if (nodes == null)
        {
            nodes = new DfList();
            IDfList rootNodes = getRootNodes();
            for (int i = 0; i < rootNodes.getCount(); i++)
                addNodeAndDescendentsToList((DfOperationNode) rootNodes.get(i), nodes);
            m_properties.put("OperationNodeList", nodes);
        }
        return nodes;
    }

    /**
     * Pre-order walk: a node, then each child's subtree in child order, so root A with children B
     * and C, where B has child D, yields A, B, D, C. The findIndex check skips nodes already
     * listed, so a shared child appears once, at its first position, and a cycle cannot recurse
     * forever.
     */
    void addNodeAndDescendentsToList(DfOperationNode nodeToAdd, IDfList nodeList) throws DfException
    {
        if (nodeList.findIndex(nodeToAdd) >= 0)
            return;
        nodeList.append(nodeToAdd);
        IDfList children = nodeToAdd.getChildren();
        for (int i = 0; i < children.getCount(); i++)
            addNodeAndDescendentsToList((DfOperationNode) children.get(i), nodeList);
    }

    /**
     * Drops only the cached flat list; the roots and their children stay as they are.
     */
    public void clearCachedNodes()
    {
        m_properties.remove("OperationNodeList");
    }

    /**
     * Set of object id strings for the flat node list; nodes with a null id or an id whose
     * isNull() is true are left out, and the Boolean.TRUE values carry no meaning.
     */
    public Hashtable getObjectIdList() throws DfException
    {
        Hashtable<String, Boolean> ids = new Hashtable<String, Boolean>();
        IDfList nodes = getNodes();
        for (int i = 0; i < nodes.getCount(); i++)
        {
            IDfId id = ((IOperationNode) nodes.get(i)).getObjectId();
            if (id != null && !id.isNull())
                ids.put(id.getId(), Boolean.TRUE);
        }
        return ids;
    }

    /**
     * A node without a parent is taken out of the root list if it is there; otherwise it leaves
     * its parent's children and takes its subtree with it. The cache is cleared in both cases,
     * even when the node was not found.
     */
    public void removeNode(IDfOperationNode nodeToRemove) throws DfException
    {
        IDfOperationNode parent = nodeToRemove.getParent();
        if (parent == null)
        {
            IDfList rootNodes = getRootNodes();
            int index = rootNodes.findIndex(nodeToRemove);
            if (index >= 0)
                rootNodes.remove(index);
        }
        else
        {
            ((IOperationNode) parent).removeChild(nodeToRemove);
        }
        clearCachedNodes();
    }

    /** The steps of this operation, in the order they run */
    public IDfList getSteps() throws DfException
    {
        // Created empty on first read; steps appended to the returned list are the ones execute
        // runs.
        IDfList steps = m_properties.getList("OperationStepList");
        if (steps == null)
        {
            steps = new DfList();
            m_properties.putList("OperationStepList", steps);
        }
        return steps;
    }

    /** Runs the steps in order; true when none failed and no error was reported */
    public boolean execute() throws DfException
    {
        boolean succeeded = true;
        IDfList steps = getSteps();
        // The abort flag is checked before each step, so an abort set during one step stops the
        // rest; a step that returns false does not stop the steps after it.
        for (int i = 0; i < steps.getCount() && !isAborted(); i++)
        {
            IDfOperationStep step = (IDfOperationStep) steps.get(i);
            if (!step.execute())
                succeeded = false;
        }
        // Example: step S1 failing and S2 succeeding with no logged errors gives false, and both
        // steps succeeding with one logged error also gives false.
        return succeeded && getErrors().getCount() == 0 && !isAborted();
    }

    /**
     * isIterative is not used. The DfException that setting the step properties can throw is
     * wrapped in DfRuntimeException because the method declares no checked exceptions.
     */
    public IOperationStep createOperationStep(String stepName, boolean isIterative)
    {
        ObsoleteOperationStep step;
        try
        {
            step = new ObsoleteOperationStep();
            step.getProperties().putString("Name", stepName);
            step.getProperties().put("Operation", this);
        }
        catch (DfException e)
        {
            throw new DfRuntimeException(e);
        }
        return step;
    }

    public IDfList getErrors() throws DfException
    {
        // Error list under DfOpConstants.OPERATION_ERROR_LIST, created on first read; logError
        // appends to it and resetErrors empties it in place, so anyone holding the list sees both
        // changes.
        IDfList errors = m_properties.getList(DfOpConstants.OPERATION_ERROR_LIST);
        if (errors == null)
        {
            errors = new DfList();
            m_properties.putList(DfOpConstants.OPERATION_ERROR_LIST, errors);
        }
        return errors;
    }

    public void resetErrors() throws DfException
    {
        getErrors().removeAll();
    }

    /** Records the error and tells the monitor; aborts when the monitor answers so */
    public void reportError(IDfOperationNode node, int errorCode, String message, IDfException dfException)
            throws DfException
    {
        DfOperationError error = new DfOperationError(this, node, errorCode, message, dfException);
        // The error is logged before the monitor sees it, so it stays in the error list even when
        // the monitor aborts.
        logError(error);
        // Only the ABORT answer has an effect. The flag is set before throwException, which always
        // throws, so callers catch the exception with isAborted already true.
        if (getOperationMonitor().reportError(error) == IDfOperationMonitor.ABORT)
        {
            setIsAborted(true);
            throwException(5000);
        }
    }

    public void throwException(int exceptionNumber) throws DfException
    {
        // Always throws; the message text comes from DfOperationError for the same code, and the
        // method never returns normally.
        throw new DfException(exceptionNumber, DfOperationError.getStringForErrorCode(exceptionNumber));
    }

    public DfOpResources getResources() throws DfException
    {
        // A new DfOpResources on every call; nothing is cached.
        return new DfOpResources();
    }

    public void updateProgressReport(IDfOperationNode node, int m_noOfNodesCreated) throws DfException
    {
        // Examples: counts 100 and 200 report and 150 does not, while 0 also reports because 0 is
        // a multiple of 100. The percentage then rises by one up to 10, and a monitor answer of -1
        // sets the abort flag before throwException throws.
        if (m_noOfNodesCreated % NUMBER_OF_NODES_TO_REPORT_PROGRESS_DURING_ADD != 0)
            return;
        if (m_progressPercent < MAX_PROGRESS_PERCENT)
            m_progressPercent++;
        // The step is made on the first report and reused after that.
        if (m_populatorStep == null)
            m_populatorStep = createPopulatorStep();
        if (getOperationMonitor().progressReport(this, m_progressPercent, m_populatorStep, m_progressPercent, node) == -1)
        {
            setIsAborted(true);
            throwException(5000);
        }
    }

    public boolean isAborted()
    {
        return m_isAborted;
    }

    /**
     * Clearing the flag lets a later execute run its steps again; in this class only reportError
     * and updateProgressReport set it otherwise, and both set it to true.
     */
    public void setIsAborted(boolean isAborted)
    {
        m_isAborted = isAborted;
    }

    public boolean get4_2CompatibiltyMode(IDfSession session) throws DfException
    {
        // The session argument is ignored; an unset mode reads as false.
        return m_4_2CompatibiltyMode != null && m_4_2CompatibiltyMode.booleanValue();
    }

    public void set4_2CompatibilityMode(boolean compatibilityMode)
    {
        m_4_2CompatibiltyMode = Boolean.valueOf(compatibilityMode);
    }

    public void setMacOption(int option)
    {
        m_macOption = (byte) option;
    }

    public IDfOperationContext getContext()
    {
        // Null until setContext stores a value under "OperationContext".
        return (IDfOperationContext) m_properties.get("OperationContext");
    }

    public void setContext(IOperationContext opContext)
    {
        m_properties.put("OperationContext", opContext);
    }

    public INodePopulatorContext getNodePopulatorContext()
    {
        // Null until setNodePopulatorContext stores a value under "OperationPopulatorContext".
        return (INodePopulatorContext) m_properties.get("OperationPopulatorContext");
    }

    public void setNodePopulatorContext(INodePopulatorContext populatorContext)
    {
        m_properties.put("OperationPopulatorContext", populatorContext);
    }

    public IOperationDefinition getDefaultDefinition()
    {
        // Kept under "OperationDefinition"; getDefinition returns this same value for any session.
        return (IOperationDefinition) m_properties.get("OperationDefinition");
    }

    public void setDefaultDefinition(IOperationDefinition opDef)
    {
        m_properties.put("OperationDefinition", opDef);
    }

    /** The same definition whatever the repository: the steps are those of the step list */
    public IOperationDefinition getDefinition(IDfSession session)
    {
        return getDefaultDefinition();
    }

    public void setOperationExecutionEngine(IOperationExecutionEngine engine)
    {
        m_properties.put("OperationExecutionEngine", engine);
    }

    public IOperationExecutionEngine getOperationExecutionEngine()
    {
        return (IOperationExecutionEngine) m_properties.get("OperationExecutionEngine");
    }

    public void addSession(IDfSession session)
    {
        // Writes the same slot as setSession, so adding a second session replaces the first.
        getOperationCache().setSession(session);
    }

    public IDfSession getSession(String docbaseName)
    {
        // docbaseName is ignored; every repository name gets the single cached session.
        return getSession();
    }

    public boolean getKeepLocalFile() throws DfException
    {
        // The keep-local-file, retain-lock, check-in version and version label accessors all
        // delegate to the operation cache rather than the property bag.
        return getOperationCache().isKeepLocalFile();
    }

    public void setKeepLocalFile(boolean keepFile) throws DfException
    {
        getOperationCache().setKeepLocalFile(keepFile);
    }

    public boolean getRetainLock() throws DfException
    {
        return getOperationCache().getRetainLock();
    }

    public void setRetainLock(boolean fRetainLock) throws DfException
    {
        getOperationCache().setRetainLock(fRetainLock);
    }

    public void setCheckinVersion(int checkinVersion) throws DfException
    {
        getOperationCache().setCheckinVersion(checkinVersion);
    }

    public String getSymbolicVersionLabels() throws DfException
    {
        return getOperationCache().getSymbolicVersionLabels();
    }

    public void setSymbolicVersionLabels(String labels) throws DfException
    {
        getOperationCache().setSymbolicVersionLabels(labels);
    }

    public void enablePopulateWithReferences(boolean shouldPopulateWithReferences)
    {
        m_shouldPopulateWithReferences = shouldPopulateWithReferences;
    }

    public boolean isEnabledPopulateWithReferences()
    {
        return m_shouldPopulateWithReferences;
    }

    public IDfClientRegistryInternal getClientRegistry() throws DfException
    {
        // Returns the registered registry, or creates a DfClientRegistry and registers it so later
        // calls share one instance; enableRemoteMode can remove the registration, after which a
        // new one is made here.
        IDfClientRegistryInternal clientReg = (IDfClientRegistryInternal) m_properties.get("OperationClientRegistry");
        if (clientReg == null)
        {
            clientReg = new DfClientRegistry();
            registerClientRegistry(clientReg);
        }
        return clientReg;
    }

    public void registerClientRegistry(IDfClientRegistryInternal clientReg)
    {
        m_properties.put("OperationClientRegistry", clientReg);
    }

    public void registerFilePathResolver(IDfFilePathResolver filePathResolver)
    {
        // Applies to this operation only; the shared default instance itself is unchanged.
        m_filePathResolver = filePathResolver;
    }

    public IDfFilePathResolver getFilePathResolver()
    {
        return m_filePathResolver;
    }

    public String getClientRegistryFile()
    {
        return m_clientRegistryFilePath;
    }

    public void setClientRegistryFile(String clientRegistryFilePath)
    {
        m_clientRegistryFilePath = clientRegistryFilePath;
    }

    public boolean isWriteProtected(String strDir)
    {
        return getOperationCache().isWriteProtected(strDir);
    }

    public void disableRegistryUpdates(boolean disableRegistryUpdates)
    {
        m_disableRegistryUpdates = disableRegistryUpdates;
    }

    public boolean areDisabledRegistryUpdates()
    {
        return m_disableRegistryUpdates;
    }

    public IDfOperationNode getNode(IDfContentPackageItem item)
    {
        // Null when no node was recorded for the item.
        return (IDfOperationNode) m_pkgItemNodeMap.get(item);
    }

    public DfOperationObject getOperationObjectByReader(Reader reader) throws DfException
    {
        return (DfOperationObject) getOperationObjects().get(reader);
    }

    public DfOperationObject getOperationObjectByInputStream(InputStream inputStream) throws DfException
    {
        return (DfOperationObject) getOperationObjects().get(inputStream);
    }

    /** The system id of the DTD of the node's XML file, or null */
    public String getDTDSystemId(DfOperationNode m_node) throws DfException
    {
        // A node without a file gives null before any XML parsing; otherwise the file's DOCTYPE is
        // read through m_xmlUtils, and null is returned when there is no DOCTYPE.
        IDfFile file = m_node.getFile();
        if (file == null)
            return null;
        IDfXMLDocType docType = m_xmlUtils.getXMLDoctypeFromFile(file.getFullPath());
        return docType == null ? null : docType.getDTDSystemId();
    }

    /**
     * Rethrows any Throwable without declaring it: the cast to T is unchecked and erased, so no
     * cast happens at run time and the original object is thrown as is. The static block relies on
     * it because an initializer may not throw checked exceptions.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
