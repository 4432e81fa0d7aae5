/*
 * Stores the properties that an operation keeps for its individual objects and nodes. Each
 * property has a default field and, for most, a lazily created table that maps one operation
 * object or node to its own value. Most getters look in the table and fall back to the default
 * when the table is absent, the key is null or the key has no entry; a few properties have no
 * default and yield null or -1 instead. Setters create their table on first use: some keep only
 * values that differ from the default, some always store, and the Object-keyed forms remove an
 * entry when given null. Traced methods wrap their body in TracingAspect before, afterReturning
 * and afterThrowing advice, using join point descriptors built once in the static initializer.
 */
package com.seldevia.operations.impl;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.common.DfObject;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfList;
import com.seldevia.operations.DfFormatRecognizer;
import com.seldevia.operations.IDfFile;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;
import java.util.Enumeration;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import com.seldevia.operations.IDfOperationNode;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfList;
import com.seldevia.fc.tracing.impl.aspects.BaseTracingAspect;
import com.seldevia.fc.tracing.impl.aspects.TracingAspect;
import org.aspectj.runtime.internal.Conversions;
import com.seldevia.operations.inbound.impl.DfInboundOperationObject;
import java.io.File;
import com.seldevia.fc.client.DfIteratorWrapper;
import com.seldevia.fc.client.IDfEnumeration;
import com.seldevia.fc.client.acs.impl.DfAcsTransferPreferences;
import java.io.ByteArrayOutputStream;
import java.util.Collections;

/*
 * Holds per-operation-object property values: most properties keep a default
 * value and a table of values for individual operation objects.
 */
public class DfOperationPropertiesCache extends DfObject {
    private Hashtable m_shouldDownloadContentTable;
    /**
     * Logical start pages per operation object, written only by setLogicalPageRange together with
     * m_endPageTable; an absent key reads as -1.
     */
    private Hashtable<DfOperationObject, Integer> m_startPageTable;
    /**
     * End pages for the same keys as m_startPageTable; isLogicalPageRangeSet looks only at the
     * start table, so both tables must be written together.
     */
    private Hashtable<DfOperationObject, Integer> m_endPageTable;
    /**
     * Default for getUpdateRegistryType; it can change only while m_oUpdateRegistryTypeTable is
     * still null, because that table leaves out objects whose value equals this default.
     */
    private int m_iUpdateRegistryTypeDef;

    /**
     * Per-object registry types, keyed by DfOperationObject with Integer values, created with
     * capacity 101 on the first per-object set.
     */
    private Hashtable m_oUpdateRegistryTypeTable;
    private int m_iUpdateRegistryActionDef;
    private Hashtable m_oUpdateRegistryActionTable;
    /**
     * Directory used by objects that have no entry of their own; the first per-object
     * setFileSystemDestDir call also fills it while it is still null.
     */
    private String m_strFileSystemDestDirDef;
    /**
     * Per-object directories that differed from m_strFileSystemDestDirDef when they were set.
     */
    private Hashtable m_oFileSystemDestDirTable;
    /**
     * Default content page number, 0 from the constructor, returned for nodes without an entry in
     * m_oContentPageNumberTable.
     */
    private int m_iContentPageNumberDef;
    private Hashtable m_oContentPageNumberTable;
    /**
     * Page modifier strings per operation object; there is no default field, so an absent entry
     * reads as null.
     */
    private Hashtable m_pageModifierTable;
    private Hashtable m_formatTable;
    /**
     * Default for isKeepLocalFile; m_oKeepLocalFileTable below holds Boolean values keyed by
     * IDfOperationNode.
     */
    private boolean m_fKeepLocalFileDef;
    private Hashtable m_oKeepLocalFileTable;
    private IDfId m_sourceFolderIdDef;
    private Hashtable m_sourceFolderIdTable;
    private IDfId m_oDestFolderIdDef;
    private Hashtable m_oDestFolderIdTable;
    private IDfFile m_oFileSpecDef;
    private Hashtable m_oFileSpecTable;
    private IDfSession m_oSessionDef;
    private Hashtable m_oSessionTable;
    private Object m_oTransformSpecDef;
    private Hashtable m_oTransformSpecTable;
    private Object m_oTransformDestDef;
    private Hashtable m_oTransformDestTable;
    private String m_strInpFormatTransDef;
    private Hashtable m_oInpFormatTransTable;
    private String m_strDestinationFormatTransDef;
    private Hashtable m_oOutputFormatTransTable;
    private boolean m_fIsFileDirectoryDef;
    private Hashtable m_fIsFileDirectoryTable;
    private boolean m_fIsInlineEntityDef;
    private Hashtable m_fIsInlineEntityTable;
    private IDfId m_oRootObjIdDef;
    private Hashtable m_oRootObjIdTable;
    private IDfId m_oPrimaryFolderIdDef;
    private Hashtable m_oPrimaryFolderIdTable;
    private IDfId m_oFolderIdFromDeepDirDef;
    private Hashtable m_oFolderIdFromDeepDirTable;
    private int m_iCheckinVersionDef;
    private Hashtable m_iCheckinVersionTable;
    private String m_strSymbVersLabelDef;
    private Hashtable m_strSymbVersLabelTable;
    private IDfFile m_oFileSpecForRegDef;
    private Hashtable m_oFileSpecForRegTable;
    /**
     * Shared list of local files added through addLocalFileForCleanup; there is one list for the
     * whole cache and no per-object table for it.
     */
    private IDfList m_oFilesForCleanupDef;
    /**
     * Default retain-lock flag; the two setRetainLock overloads that take an object fill
     * m_fRetainLockTable under different rules.
     */
    private boolean m_fRetainLockDef;
    private Hashtable m_fRetainLockTable;
    private String m_strNodeNameDef;
    private Hashtable m_strNodeNameTable;
    private DfFormatRecognizer m_oFormatRecDef;
    private Hashtable m_oFormatRecTable;
    private Hashtable m_fUseNamelessGetFileTable;
    private Hashtable m_enableExportDescendants;
    private IDfSysObject m_oTransDestSysObjDef;
    private Hashtable m_oTransDestSysObjTable;
    private Hashtable m_fExecImpAfterTransTable;
    private IDfId m_inputObjIdForTransformationDef;
    private Hashtable m_inputObjIdForTransformationTable;
    private IDfId m_styleSheetObjIdForTransformationDef;
    private Hashtable m_styleSheetObjIdForTransformationTable;
    private boolean m_fNodeIsXmlDef;
    private Hashtable m_fNodeIsXmlTable;
    private boolean m_fChildLinkXmlDef;
    private Hashtable m_fChildLinkXmlTable;
    private boolean m_fEntityDef;
    private Hashtable m_fEntityTable;
    private boolean m_fXmlSkipNodeDef;
    private Hashtable m_fXmlSkipNodeTable;
    private Hashtable m_oXmlPolicyIdTable;
    private Hashtable m_strXmlPolicyStateTable;
    private Hashtable m_strXmlPolicyScopeTable;
    private boolean m_fDelLocalFileDef;
    private Hashtable m_fDelLocalFileTable;
    private boolean m_canCancelCheckoutDef;
    private Hashtable m_canCancelCheckoutTable;
    private boolean m_keepLocalFileDef;
    private Hashtable m_keepLocalFileTable;
    private Hashtable m_parentIdReferencesTable;
    private String m_xmlPrologDef;
    private Hashtable m_xmlPrologTable;
    private boolean m_isNodeNameValidDef;
    private Hashtable m_isNodeNameValidTable;
    private boolean m_isAppSupportDocumentDef;
    private Hashtable m_isAppSupportDocumentTable;
    private boolean m_canApplyXMLDef;
    private Hashtable m_canApplyXMLTable;
    private IDfId m_dtdObjectIdDef;
    private Hashtable m_dtdObjectIdTable;
    private Hashtable m_applicationNameTable;
    private Hashtable m_applicationIDTable;
    private String m_dtdFilePathDef;
    private Hashtable m_dtdFilePathTable;
    private boolean m_isReadOnlyXMLStatusDef;
    private Hashtable m_isReadOnlyXMLStatusTable;
    private boolean m_isVDEditableDef;
    private Hashtable m_isVDEditableTable;
    private boolean m_isVDRootDef;
    private Hashtable m_isVDRootTable;
    private boolean m_isVDRootAssemblyDef;
    private Hashtable m_isVDRootAssemblyTable;
    /**
     * Maps an inbound operation object to the IDfList of folder ids added for it; the list is
     * created on the first add and grows in call order.
     */
    private Hashtable m_oSecondaryFolderIdForNewObjTable;
    /**
     * Name to value pairs kept as strings; getExternalVariables hands out this same table, so
     * callers can change it directly.
     */
    private Hashtable m_externalVariablesTable;
    /**
     * XSLT parameters held in a HashMap, which, unlike the Hashtable fields, accepts null keys and
     * values.
     */
    private HashMap m_xsltParametersTable;
    /**
     * Cache of the write-protected answer per directory path string, filled by isWriteProtected;
     * the shown code never removes entries from it.
     */
    private Hashtable m_oWriteProtectedDirs;
    private Hashtable m_addDCTMObjectXMLAttrsTable;
    private Hashtable m_isEnabledOLELinksProcessingTable;
    private Hashtable m_isEnabledFullTextIndexTable;
    private Hashtable m_encodingTable;
    private Hashtable m_macResFilePathTable;
    /**
     * Maps a key to a Vector of reference object ids in the order they were added; both
     * getReferenceObjectIds overloads read it.
     */
    private Hashtable m_referenceObjectIdsTable;
    private HashMap m_opObjToRefIds;
    /**
     * Transfer preferences per operation object; being a HashMap, it allows a null operation
     * object as key.
     */
    private HashMap m_opObjToAcsPrefs;
    /**
     * Resource fork streams keyed by a type and creator string; the stream objects are stored by
     * reference.
     */
    private HashMap m_macTyeCreatorInfoResFork;
    /**
     * Static join point descriptors, one per traced member; the static initializer assigns each
     * one once and traced methods pass them to Factory.makeJP.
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

    // Static join point descriptors for the method-execution and initialization join points.
    static {
        // Class.forName can throw the checked ClassNotFoundException, so the whole setup sits in a
        // try whose catch rethrows anything unchecked.
        try {
            // One Factory builds every descriptor; it is given the source file name and the class
            // object that all signatures belong to.
            Factory factory = new Factory("DfOperationPropertiesCache.java",
                    Class.forName("com.seldevia.operations.impl.DfOperationPropertiesCache"));
            // makeSJP pairs a join point kind with a signature. makeMethodSig takes the modifier
            // mask as a string, the method name, the declaring type, colon-separated parameter
            // types and names, declared exceptions and the return type. The masks match the
            // declarations shown: public getUpdateRegistryType() gets "1", and its protected
            // overload below gets "4".
            ajc$tjp_0 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getUpdateRegistryType",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache", "", "", "", "int"), 194);
            // Overloads get separate descriptors that differ only in their parameter type and name
            // lists; this one is the DfOperationObject overload of getUpdateRegistryType.
            ajc$tjp_1 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "getUpdateRegistryType",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:", "oObject:", "", "int"), 199);
            // Descriptors are assigned in the text order of their suffixes (0, 1, 10, 100, 101,
            // ... 109, 11, 110, ...), not numeric order. That is harmless because each static
            // final field is assigned exactly once.
            ajc$tjp_10 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setFileSystemDestDir",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache", "java.lang.String:", "strDir:", "",
                    "void"), 300);
            ajc$tjp_100 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "enableExportDescendants",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.outbound.impl.DfCheckoutOperationObject:java.lang.Boolean:",
                    "oObject:exportDescendants:", "", "void"), 1267);
            ajc$tjp_101 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "isEnabledExportDescendants",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.outbound.impl.DfCheckoutOperationObject:", "oObject:", "",
                    "java.lang.Boolean"), 1275);
            ajc$tjp_102 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getSession",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache", "", "", "",
                    "com.seldevia.fc.client.IDfSession"), 1283);
            ajc$tjp_103 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "getSession",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:", "oObject:", "",
                    "com.seldevia.fc.client.IDfSession"), 1288);
            ajc$tjp_104 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setSession",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache", "com.seldevia.fc.client.IDfSession:",
                    "oSession:", "", "void"), 1304);
            ajc$tjp_105 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "setSession",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:com.seldevia.fc.client.IDfSession:",
                    "oObject:oSession:", "", "void"), 1309);
            ajc$tjp_106 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "getTransDestSysObj",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache", "", "", "",
                    "com.seldevia.fc.client.IDfSysObject"), 1333);
            ajc$tjp_107 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "getTransDestSysObj",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:", "oObject:", "",
                    "com.seldevia.fc.client.IDfSysObject"), 1338);
            ajc$tjp_108 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "setTransDestSysObj",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.fc.client.IDfSysObject:", "oTransDestSysObj:", "", "void"), 1354);
            ajc$tjp_109 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "setTransDestSysObj",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:com.seldevia.fc.client.IDfSysObject:",
                    "oObject:oTransDestSysObj:", "", "void"), 1359);
            ajc$tjp_11 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setFileSystemDestDir",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:java.lang.String:", "oObject:strDir:", "", "void"),
                    305);
            ajc$tjp_110 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "getInputObjIdForTransformation",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache", "", "", "",
                    "com.seldevia.fc.common.IDfId"), 1383);
            ajc$tjp_111 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "getInputObjIdForTransformation",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:", "oObject:", "",
                    "com.seldevia.fc.common.IDfId"), 1388);
            ajc$tjp_112 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "setInputObjIdForTransformation",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache", "com.seldevia.fc.common.IDfId:",
                    "inputObjId:", "", "void"), 1404);
            ajc$tjp_113 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "setInputObjIdForTransformation",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:com.seldevia.fc.common.IDfId:",
                    "oObject:inputObjId:", "", "void"), 1409);
            ajc$tjp_114 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "getStyleSheetObjIdForTransformation",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache", "", "", "",
                    "com.seldevia.fc.common.IDfId"), 1433);
            ajc$tjp_115 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "getStyleSheetObjIdForTransformation",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:", "oObject:", "",
                    "com.seldevia.fc.common.IDfId"), 1438);
            ajc$tjp_116 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "setStyleSheetObjIdForTransformation",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache", "com.seldevia.fc.common.IDfId:",
                    "styleSheetObjId:", "", "void"), 1454);
            ajc$tjp_117 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "setStyleSheetObjIdForTransformation",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:com.seldevia.fc.common.IDfId:",
                    "oObject:styleSheetObjId:", "", "void"), 1459);
            ajc$tjp_118 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getExecImportAfterTransform",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:", "oObject:", "", "java.lang.Boolean"), 1483);
            ajc$tjp_119 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setExecImportAfterTransform",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:java.lang.Boolean:",
                    "oObject:fExecImpAfterTrans:", "", "void"), 1494);
            ajc$tjp_12 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "getContentPageNumber",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache", "", "", "", "int"), 321);
            ajc$tjp_120 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "isNodeXml", "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "", "", "", "boolean"), 1502);
            ajc$tjp_121 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "isNodeXml", "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:", "oObject:", "", "boolean"), 1507);
            ajc$tjp_122 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "setNodeIsXml",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache", "boolean:", "fNodeIsXml:", "", "void"),
                    1523);
            ajc$tjp_123 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setNodeIsXml",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:boolean:", "oObject:fNodeIsXml:", "", "void"),
                    1528);
            ajc$tjp_124 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "isChildLinkXml",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache", "", "", "", "boolean"), 1545);
            ajc$tjp_125 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "isChildLinkXml",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:", "oObject:", "", "boolean"), 1550);
            ajc$tjp_126 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "setChildLinkXml",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache", "boolean:", "fChildLinkXml:", "",
                    "void"), 1566);
            ajc$tjp_127 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setChildLinkXml",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:boolean:", "oObject:fChildLinkXml:", "", "void"),
                    1571);
            ajc$tjp_128 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "isEntity", "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "", "", "", "boolean"), 1588);
            ajc$tjp_129 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "isEntity", "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:", "oObject:", "", "boolean"), 1593);
            ajc$tjp_13 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getContentPageNumber",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.IDfOperationNode:", "oNode:", "", "int"), 326);
            ajc$tjp_130 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "setEntity", "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "boolean:", "fEntity:", "", "void"), 1609);
            ajc$tjp_131 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setEntity", "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:boolean:", "oObject:fEntity:", "", "void"), 1614);
            ajc$tjp_132 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "isXmlSkipNode",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache", "", "", "", "boolean"), 1631);
            ajc$tjp_133 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "isXmlSkipNode",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:", "oObject:", "", "boolean"), 1636);
            ajc$tjp_134 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "setXmlSkipNode",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache", "boolean:", "fXmlSkipNode:", "",
                    "void"), 1652);
            ajc$tjp_135 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "setXmlSkipNode",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:boolean:", "oObject:fXmlSkipNode:", "", "void"),
                    1657);
            ajc$tjp_136 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "getXmlPolicyId",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:", "oObject:", "",
                    "com.seldevia.fc.common.IDfId"), 1674);
            ajc$tjp_137 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "setXmlPolicyId",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:com.seldevia.fc.common.IDfId:",
                    "oObject:oXmlPolicyId:", "", "void"), 1682);
            ajc$tjp_138 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "getXmlPolicyState",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:", "oObject:", "", "java.lang.String"), 1690);
            ajc$tjp_139 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "setXmlPolicyState",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:java.lang.String:", "oObject:strXmlPolicyState:",
                    "", "void"), 1698);
            ajc$tjp_14 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "setContentPageNumber",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache", "int:", "iPageNumber:", "", "void"),
                    341);
            ajc$tjp_140 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "getXmlPolicyScope",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:", "oObject:", "", "java.lang.String"), 1706);
            ajc$tjp_141 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "setXmlPolicyScope",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:java.lang.String:", "oObject:strXmlPolicyScope:",
                    "", "void"), 1714);
            ajc$tjp_142 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "shouldDeleteLocalFile",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache", "", "", "", "boolean"), 1722);
            ajc$tjp_143 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "shouldDeleteLocalFile",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:", "oObject:", "", "boolean"), 1727);
            ajc$tjp_144 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "setDeleteLocalFile",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache", "boolean:", "fDelLocalFile:", "",
                    "void"), 1743);
            ajc$tjp_145 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "setDeleteLocalFile",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:boolean:", "oObject:fDelLocalFile:", "", "void"),
                    1748);
            ajc$tjp_146 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "canCancelCheckout",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:", "operationObject:", "", "boolean"), 1765);
            ajc$tjp_147 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "setCanCancelCheckout",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:boolean:", "operationObject:cancelCheckoutFlag:",
                    "", "void"), 1780);
            ajc$tjp_148 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "setCanCancelCheckoutDef",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache", "boolean:", "cancelCheckoutFlag:", "",
                    "void"), 1793);
            ajc$tjp_149 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "keepLocalFile",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.inbound.impl.DfInboundOperationObject:", "operationObject:", "",
                    "boolean"), 1801);
            ajc$tjp_15 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setContentPageNumber",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.IDfOperationNode:int:", "oNode:iPageNumber:", "", "void"), 346);
            ajc$tjp_150 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setKeepLocalFile",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.inbound.impl.DfInboundOperationObject:boolean:",
                    "operationObject:keepLocalFileFlag:", "", "void"), 1816);
            ajc$tjp_151 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "setKeepLocalFileDef",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache", "boolean:", "keepLocalFileFlag:", "",
                    "void"), 1828);
            ajc$tjp_152 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "getParentIdReferences",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:", "operationObject:", "",
                    "com.seldevia.fc.common.IDfList"), 1836);
            ajc$tjp_153 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "setParentIdReferences",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:com.seldevia.fc.common.IDfList:",
                    "operationObject:parentIdReferences:", "", "void"), 1849);
            ajc$tjp_154 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getXMLProlog",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.inbound.impl.DfInboundOperationObject:", "operationObject:", "",
                    "java.lang.String"), 1858);
            ajc$tjp_155 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setXMLProlog",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.inbound.impl.DfInboundOperationObject:java.lang.String:",
                    "operationObject:xmlProlog:", "", "void"), 1873);
            ajc$tjp_156 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "setXMLPrologDef",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache", "java.lang.String:", "xmlProlog:", "",
                    "void"), 1889);
            ajc$tjp_157 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "isNodeNameValid",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:", "operationObject:", "", "boolean"), 1897);
            ajc$tjp_158 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "setIsNodeNameValid",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:boolean:", "operationObject:nodeNameValidFlag:",
                    "", "void"), 1912);
            ajc$tjp_159 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "setIsNodeNameValidDef",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache", "boolean:", "nodeNameValidFlag:", "",
                    "void"), 1924);
            ajc$tjp_16 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getPageModifier",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:", "operObj:", "", "java.lang.String"), 357);
            ajc$tjp_160 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "isAppSupportDocument",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.outbound.impl.DfOutboundOperationObject:", "operationObject:", "",
                    "boolean"), 1932);
            ajc$tjp_161 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "setIsAppSupportDocument",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.outbound.impl.DfOutboundOperationObject:boolean:",
                    "operationObject:appSupportDocumentFlag:", "", "void"), 1947);
            ajc$tjp_162 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "setIsAppSupportDocumentDef",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache", "boolean:", "appSupportDocumentFlag:",
                    "", "void"), 1960);
            ajc$tjp_163 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "canApplyXML",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.outbound.impl.DfOutboundOperationObject:", "operationObject:", "",
                    "boolean"), 1968);
            ajc$tjp_164 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setCanApplyXML",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.outbound.impl.DfOutboundOperationObject:boolean:",
                    "operationObject:applyXMLFlag:", "", "void"), 1983);
            ajc$tjp_165 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "setCanApplyXMLDef",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache", "boolean:", "applyXMLFlag:", "",
                    "void"), 1995);
            ajc$tjp_166 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getGrammarObjectId",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.outbound.impl.DfOutboundOperationObject:", "operationObject:", "",
                    "com.seldevia.fc.common.IDfId"), 2003);
            ajc$tjp_167 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setGrammarObjectId",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.outbound.impl.DfOutboundOperationObject:com.seldevia.fc.common.IDfId:",
                    "operationObject:dtdObjectId:", "", "void"), 2018);
            ajc$tjp_168 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "setDTDObjectIdDef",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache", "com.seldevia.fc.common.IDfId:",
                    "dtdObjectId:", "", "void"), 2030);
            ajc$tjp_169 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "getXMLApplicationName",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:", "operationObject:", "", "java.lang.String"),
                    2038);
            ajc$tjp_17 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setPageModifier",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:java.lang.String:", "operObj:pageModifier:", "",
                    "void"), 365);
            ajc$tjp_170 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "setXMLApplicationName",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:java.lang.String:",
                    "operationObject:applicationName:", "", "void"), 2050);
            ajc$tjp_171 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "getXMLApplicationID",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:", "operationObject:", "",
                    "com.seldevia.fc.common.IDfId"), 2062);
            ajc$tjp_172 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "setXMLApplicationID",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:com.seldevia.fc.common.IDfId:",
                    "operationObject:applicationID:", "", "void"), 2074);
            ajc$tjp_173 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setMacResourceFilePath",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:java.lang.String:", "operationObject:filePath:",
                    "", "void"), 2083);
            ajc$tjp_174 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getMacResourceFilePath",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:", "operationObject:", "", "java.lang.String"),
                    2093);
            ajc$tjp_175 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getGrammarFilePath",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.outbound.impl.DfOutboundOperationObject:", "operationObject:", "",
                    "java.lang.String"), 2105);
            ajc$tjp_176 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setGrammarFilePath",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.outbound.impl.DfOutboundOperationObject:java.lang.String:",
                    "operationObject:dtdFilePath:", "", "void"), 2120);
            ajc$tjp_177 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "setDTDFilePathDef",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache", "java.lang.String:", "dtdFilePath:",
                    "", "void"), 2136);
            ajc$tjp_178 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "isReadOnlyXMLStatus",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:", "operationObject:", "", "boolean"), 2144);
            ajc$tjp_179 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setIsReadOnlyXMLStatus",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:boolean:",
                    "operationObject:readOnlyXMLStatusFlag:", "", "void"), 2159);
            ajc$tjp_18 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getFormat", "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:", "operObj:", "", "java.lang.String"), 376);
            ajc$tjp_180 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "setIsReadOnlyXMLStatusDef",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache", "boolean:", "readOnlyXMLStatusFlag:",
                    "", "void"), 2171);
            ajc$tjp_181 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "isVDEditable",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.inbound.impl.DfInboundOperationObject:", "operationObject:", "",
                    "boolean"), 2179);
            ajc$tjp_182 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setIsVDEditable",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.inbound.impl.DfInboundOperationObject:boolean:",
                    "operationObject:vdEditableFlag:", "", "void"), 2194);
            ajc$tjp_183 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "setIsVDEditableDef",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache", "boolean:", "vdEditableFlag:", "",
                    "void"), 2206);
            ajc$tjp_184 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "isVDRoot", "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:", "operationObject:", "", "boolean"), 2214);
            ajc$tjp_185 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "setIsVDRoot",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:boolean:", "operationObject:isVDRoot:", "",
                    "void"), 2228);
            ajc$tjp_186 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "isVDRootAssembly",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:", "operationObject:", "", "boolean"), 2240);
            ajc$tjp_187 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "setIsVDRootAssembly",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:boolean:", "operationObject:isVDRoot:", "",
                    "void"), 2254);
            ajc$tjp_188 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getSecondaryFolderForNewObject",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.inbound.impl.DfInboundOperationObject:", "operationObject:", "",
                    "com.seldevia.fc.common.IDfList"), 2274);
            ajc$tjp_189 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "addSecondaryFolderForNewObject",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.inbound.impl.DfInboundOperationObject:com.seldevia.fc.common.IDfId:",
                    "operationObject:oId:", "com.seldevia.fc.common.DfException:", "void"), 2287);
            ajc$tjp_19 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setFormat", "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:java.lang.String:", "operObj:formatName:", "",
                    "void"), 384);
            ajc$tjp_190 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "isWriteProtected",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache", "java.lang.String:", "strDir:", "",
                    "boolean"), 2300);
            ajc$tjp_191 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getExternalVariable",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache", "java.lang.String:", "varName:", "",
                    "java.lang.String"), 2315);
            ajc$tjp_192 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getExternalVariables",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache", "", "", "", "java.util.Hashtable"),
                    2322);
            ajc$tjp_193 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setExternalVariable",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache", "java.lang.String:java.lang.String:",
                    "varName:value:", "", "void"), 2329);
            ajc$tjp_194 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "getXSLTParameters",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache", "", "", "", "java.util.HashMap"), 2336);
            ajc$tjp_195 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "setXSLTParameter",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache", "java.lang.String:java.lang.String:",
                    "paramName:value:", "", "void"), 2344);
            ajc$tjp_196 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "isEnabledDCTMAttrsInXML",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.outbound.impl.DfExportOperationObject:", "opObject:", "",
                    "java.lang.Boolean"), 2351);
            ajc$tjp_197 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "enableDCTMAttrsinXML",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.outbound.impl.DfExportOperationObject:java.lang.Boolean:",
                    "opObject:value:", "", "void"), 2359);
            ajc$tjp_198 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "isEnabledOLELinksProcessing",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.inbound.impl.DfInboundOperationObject:", "opObject:", "",
                    "java.lang.Boolean"), 2367);
            ajc$tjp_199 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "enableOLELinksProcessing",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.inbound.impl.DfInboundOperationObject:java.lang.Boolean:",
                    "opObject:value:", "", "void"), 2375);
            ajc$tjp_2 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setUpdateRegistryType",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache", "int:", "iUpdateRegistryType:", "",
                    "void"), 214);
            ajc$tjp_20 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "isKeepLocalFile",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache", "", "", "", "boolean"), 395);
            ajc$tjp_200 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setEncodingInfo",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:com.seldevia.xml.common.DfEncodingInfo:",
                    "opObject:encodingInfo:", "", "void"), 2383);
            ajc$tjp_201 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getEncodingInfo",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:", "opObject:", "",
                    "com.seldevia.xml.common.DfEncodingInfo"), 2391);
            ajc$tjp_202 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "isEnabledFullTextIndex",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.inbound.impl.DfInboundOperationObject:", "opObject:", "",
                    "java.lang.Boolean"), 2399);
            ajc$tjp_203 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "enableFullTextIndex",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.inbound.impl.DfInboundOperationObject:java.lang.Boolean:",
                    "opObject:value:", "", "void"), 2407);
            ajc$tjp_204 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setDownloadContent",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:boolean:", "operObj:shouldDownloadContent:", "",
                    "void"), 2417);
            ajc$tjp_205 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "shouldDownloadContent",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:", "operObj:", "", "boolean"), 2425);
            ajc$tjp_206 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("0", "addReferenceObjectId",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:com.seldevia.fc.common.IDfId:",
                    "operationObject:refObjectId:", "", "void"), 2435);
            ajc$tjp_207 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("0", "getReferenceObjectIds",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:", "operationObject:", "",
                    "com.seldevia.fc.client.IDfEnumeration"), 2450);
            ajc$tjp_208 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setAcsTranferPreferences",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:com.seldevia.fc.client.acs.impl.DfAcsTransferPreferences:",
                    "operationObject:acsTransferPreferences:", "", "void"), 2464);
            ajc$tjp_209 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getAcsTransferPreferences",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:", "operationObject:", "",
                    "com.seldevia.fc.client.acs.impl.DfAcsTransferPreferences"), 2472);
            ajc$tjp_21 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "isKeepLocalFile",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.IDfOperationNode:", "oNode:", "", "boolean"), 400);
            ajc$tjp_210 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getLogicalStartPage",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:", "operObj:", "", "int"), 2477);
            ajc$tjp_211 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getLogicalEndPage",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:", "operObj:", "", "int"), 2490);
            ajc$tjp_212 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setLogicalPageRange",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:int:int:", "operObj:startPage:endPage:", "",
                    "void"), 2503);
            ajc$tjp_213 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "isLogicalPageRangeSet",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:", "operObj:", "", "boolean"), 2517);
            ajc$tjp_214 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setMacInfoResForkStream",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "java.lang.String:java.io.ByteArrayOutputStream:", "macInfo:bos:", "", "void"), 2525);
            ajc$tjp_215 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getResForkStreamFromMacInfo",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache", "java.lang.String:", "macInfo:", "",
                    "java.io.ByteArrayOutputStream"), 2532);
            // The constructor gets an initialization descriptor built with makeConstructorSig, not
            // a method-execution one.
            ajc$tjp_216 = factory.makeSJP("initialization",
                    factory.makeConstructorSig("1", "com.seldevia.operations.impl.DfOperationPropertiesCache", "", "",
                    ""), 2556);
            ajc$tjp_22 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setKeepLocalFile",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache", "boolean:", "fKeep:", "", "void"), 416);
            ajc$tjp_23 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setKeepLocalFile",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.IDfOperationNode:boolean:", "oNode:fKeep:", "", "void"), 421);
            ajc$tjp_24 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getSourceFolderId",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache", "", "", "",
                    "com.seldevia.fc.common.IDfId"), 432);
            ajc$tjp_25 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getSourceFolderId",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.nodes.impl.DfMoveNode:", "node:", "", "com.seldevia.fc.common.IDfId"),
                    437);
            ajc$tjp_26 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setSourceFolderId",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache", "com.seldevia.fc.common.IDfId:",
                    "sourceFolderId:", "", "void"), 451);
            ajc$tjp_27 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setSourceFolderId",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.nodes.impl.DfMoveNode:com.seldevia.fc.common.IDfId:",
                    "node:sourceFolderId:", "", "void"), 459);
            ajc$tjp_28 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getDestinationFolderId",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache", "", "", "",
                    "com.seldevia.fc.common.IDfId"), 475);
            ajc$tjp_29 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getDestinationFolderId",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.IDfOperationNode:", "oNode:", "", "com.seldevia.fc.common.IDfId"), 480);
            ajc$tjp_3 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "setUpdateRegistryType",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:int:", "oObject:iUpdateRegistryType:", "", "void"),
                    220);
            ajc$tjp_30 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setDestinationFolderId",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache", "com.seldevia.fc.common.IDfId:",
                    "oId:", "", "void"), 496);
            ajc$tjp_31 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setDestinationFolderId",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.IDfOperationNode:com.seldevia.fc.common.IDfId:", "oNode:oId:", "",
                    "void"), 501);
            ajc$tjp_32 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "getFileSpec",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache", "", "", "",
                    "com.seldevia.operations.IDfFile"), 512);
            ajc$tjp_33 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "getFileSpec",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.IDfOperationNode:", "oNode:", "", "com.seldevia.operations.IDfFile"),
                    517);
            ajc$tjp_34 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "setFileSpec",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache", "com.seldevia.operations.IDfFile:",
                    "oFile:", "", "void"), 533);
            ajc$tjp_35 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "setFileSpec",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.IDfOperationNode:com.seldevia.operations.IDfFile:", "oNode:oFile:", "",
                    "void"), 538);
            ajc$tjp_36 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "getTransformSpec",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache", "", "", "", "java.lang.Object"), 546);
            ajc$tjp_37 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getTransformSpec",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.IDfOperationNode:", "oNode:", "", "java.lang.Object"), 551);
            ajc$tjp_38 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "setTransformSpec",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache", "java.lang.Object:", "oValue:", "",
                    "void"), 567);
            ajc$tjp_39 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setTransformSpec",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.IDfOperationNode:java.lang.Object:", "oNode:oValue:", "", "void"), 572);
            ajc$tjp_4 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getUpdateRegistryAction",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache", "", "", "", "int"), 238);
            ajc$tjp_40 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "getTransformDest",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache", "", "", "", "java.lang.Object"), 586);
            ajc$tjp_41 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "getTransformDest",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:", "oObject:", "", "java.lang.Object"), 591);
            ajc$tjp_42 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "setTransformDest",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache", "java.lang.Object:", "oValue:", "",
                    "void"), 607);
            ajc$tjp_43 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "setTransformDest",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:java.lang.Object:", "oObject:oValue:", "", "void"),
                    612);
            ajc$tjp_44 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "getInpFormatTrans",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache", "", "", "", "java.lang.String"), 636);
            ajc$tjp_45 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getInpFormatTrans",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.IDfOperationNode:", "oNode:", "", "java.lang.String"), 641);
            ajc$tjp_46 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setInpFormatTrans",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache", "java.lang.String:", "strFormat:", "",
                    "void"), 657);
            ajc$tjp_47 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setInpFormatTrans",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.IDfOperationNode:java.lang.String:", "oNode:strFormat:", "", "void"),
                    662);
            ajc$tjp_48 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "getOutputFormatTrans",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache", "", "", "", "java.lang.String"), 676);
            ajc$tjp_49 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getOutputFormatTrans",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.IDfOperationNode:", "oNode:", "", "java.lang.String"), 681);
            ajc$tjp_5 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "getUpdateRegistryAction",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:", "oObject:", "", "int"), 243);
            ajc$tjp_50 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "setOutputFormatTrans",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache", "java.lang.String:", "strFormat:", "",
                    "void"), 697);
            ajc$tjp_51 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setOutputFormatTrans",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.IDfOperationNode:java.lang.String:", "oNode:strFormat:", "", "void"),
                    702);
            ajc$tjp_52 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "getIsFileDirectory",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache", "", "", "", "boolean"), 716);
            ajc$tjp_53 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getIsFileDirectory",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.IDfOperationNode:", "oNode:", "", "boolean"), 721);
            ajc$tjp_54 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "setIsFileDirectory",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache", "boolean:", "fIsDirectory:", "",
                    "void"), 737);
            ajc$tjp_55 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setIsFileDirectory",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.IDfOperationNode:boolean:", "oNode:fIsDirectory:", "", "void"), 742);
            ajc$tjp_56 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "getIsInlineEntity",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache", "", "", "", "boolean"), 759);
            ajc$tjp_57 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getIsInlineEntity",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.IDfOperationNode:", "oNode:", "", "boolean"), 764);
            ajc$tjp_58 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "setIsInlineEntity",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache", "boolean:", "fIsInlineEntity:", "",
                    "void"), 780);
            ajc$tjp_59 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setIsInlineEntity",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.IDfOperationNode:boolean:", "oNode:fIsInlineEntity:", "", "void"), 785);
            ajc$tjp_6 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setUpdateRegistryAction",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache", "int:", "iUpdateRegistryAction:", "",
                    "void"), 258);
            ajc$tjp_60 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "getRootObjectId",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache", "", "", "",
                    "com.seldevia.fc.common.IDfId"), 802);
            ajc$tjp_61 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "getRootObjectId",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:", "oObject:", "",
                    "com.seldevia.fc.common.IDfId"), 807);
            ajc$tjp_62 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "setRootObjectId",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache", "com.seldevia.fc.common.IDfId:",
                    "oRootObjId:", "", "void"), 823);
            ajc$tjp_63 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "setRootObjectId",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:com.seldevia.fc.common.IDfId:",
                    "oObject:oRootObjId:", "", "void"), 828);
            ajc$tjp_64 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "getPrimaryFolderId",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache", "", "", "",
                    "com.seldevia.fc.common.IDfId"), 853);
            ajc$tjp_65 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "getPrimaryFolderId",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:", "oObject:", "",
                    "com.seldevia.fc.common.IDfId"), 858);
            ajc$tjp_66 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "setPrimaryFolderId",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache", "com.seldevia.fc.common.IDfId:",
                    "oPrimaryFolderId:", "", "void"), 874);
            ajc$tjp_67 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "setPrimaryFolderId",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:com.seldevia.fc.common.IDfId:",
                    "oObject:oPrimaryFolderId:", "", "void"), 879);
            ajc$tjp_68 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "getFolderIdFromDeepDirectory",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache", "", "", "",
                    "com.seldevia.fc.common.IDfId"), 897);
            ajc$tjp_69 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "getFolderIdFromDeepDirectory",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:", "oObject:", "",
                    "com.seldevia.fc.common.IDfId"), 902);
            ajc$tjp_7 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "setUpdateRegistryAction",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:int:", "oObject:iUpdateRegistryAction:", "",
                    "void"), 264);
            ajc$tjp_70 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "setFolderIdFromDeepDirectory",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache", "com.seldevia.fc.common.IDfId:",
                    "oFolderIdFromDeepDir:", "", "void"), 918);
            ajc$tjp_71 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "setFolderIdFromDeepDirectory",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:com.seldevia.fc.common.IDfId:",
                    "oObject:oFolderIdFromDeepDir:", "", "void"), 923);
            ajc$tjp_72 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getCheckinVersion",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache", "", "", "", "int"), 941);
            ajc$tjp_73 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "getCheckinVersion",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:", "oObject:", "", "int"), 946);
            ajc$tjp_74 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setCheckinVersion",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache", "int:", "iCheckinVer:", "", "void"),
                    962);
            ajc$tjp_75 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "setCheckinVersion",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:int:", "oObject:iCheckinVer:", "", "void"), 967);
            ajc$tjp_76 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getSymbolicVersionLabels",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache", "", "", "", "java.lang.String"), 991);
            ajc$tjp_77 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "getSymbolicVersionLabels",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:", "oObject:", "", "java.lang.String"), 996);
            ajc$tjp_78 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setSymbolicVersionLabels",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache", "java.lang.String:", "strSymbVers:",
                    "", "void"), 1012);
            ajc$tjp_79 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "setSymbolicVersionLabels",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:java.lang.String:", "oObject:strSymbVers:", "",
                    "void"), 1017);
            ajc$tjp_8 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getFileSystemDestDir",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache", "", "", "", "java.lang.String"), 282);
            ajc$tjp_80 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "getFileSpecForRegistration",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache", "", "", "",
                    "com.seldevia.operations.IDfFile"), 1041);
            ajc$tjp_81 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "getFileSpecForRegistration",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:", "oObject:", "",
                    "com.seldevia.operations.IDfFile"), 1046);
            ajc$tjp_82 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "setFileSpecForRegistration",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache", "com.seldevia.operations.IDfFile:",
                    "oFileSpec:", "", "void"), 1062);
            ajc$tjp_83 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "setFileSpecForRegistration",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:com.seldevia.operations.IDfFile:",
                    "oObject:oFileSpec:", "", "void"), 1067);
            // ajc$tjp_85 is the only descriptor here with a declared exception, DfException,
            // matching the throws clause of addLocalFileForCleanup.
            ajc$tjp_84 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getLocalFilesForCleanup",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache", "", "", "",
                    "com.seldevia.fc.common.IDfList"), 1091);
            ajc$tjp_85 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "addLocalFileForCleanup",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache", "com.seldevia.operations.IDfFile:",
                    "localFileToDelete:", "com.seldevia.fc.common.DfException:", "void"), 1100);
            ajc$tjp_86 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getRetainLock",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache", "", "", "", "boolean"), 1108);
            ajc$tjp_87 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "getRetainLock",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:", "oObject:", "", "boolean"), 1113);
            ajc$tjp_88 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setRetainLock",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache", "boolean:", "fLock:", "", "void"),
                    1129);
            ajc$tjp_89 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "setRetainLock",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:boolean:", "oObject:fLock:", "", "void"), 1134);
            ajc$tjp_9 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getFileSystemDestDir",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:", "oObject:", "", "java.lang.String"), 287);
            ajc$tjp_90 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "getNodeName",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache", "", "", "", "java.lang.String"), 1151);
            ajc$tjp_91 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "getNodeName",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:", "oObject:", "", "java.lang.String"), 1156);
            ajc$tjp_92 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "setNodeName",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache", "java.lang.String:", "strNodeName:",
                    "", "void"), 1172);
            ajc$tjp_93 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "setNodeName",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:java.lang.String:", "oObject:strNodeName:", "",
                    "void"), 1177);
            ajc$tjp_94 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getFileFormatRecognizer",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache", "", "", "",
                    "com.seldevia.operations.DfFormatRecognizer"), 1201);
            ajc$tjp_95 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "getFileFormatRecognizer",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:", "oObject:", "",
                    "com.seldevia.operations.DfFormatRecognizer"), 1206);
            ajc$tjp_96 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "setFileFormatRecognizer",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.DfFormatRecognizer:", "oFormatRecognizer:", "", "void"), 1222);
            ajc$tjp_97 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "setFileFormatRecognizer",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:com.seldevia.operations.DfFormatRecognizer:",
                    "oObject:oFormatRecognizer:", "", "void"), 1227);
            ajc$tjp_98 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "isEnabledNamelessGetFile",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.outbound.impl.DfOutboundOperationObject:", "oObject:", "",
                    "java.lang.Boolean"), 1251);
            ajc$tjp_99 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "enableNamelessGetFile",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.outbound.impl.DfOutboundOperationObject:java.lang.Boolean:",
                    "oObject:fNamelessFile:", "", "void"), 1259);
        } catch (Throwable ex) {
            // rethrow$ throws the caught Throwable itself. Writing throw in front lets the
            // compiler see that the catch block ends abruptly, which keeps every static final
            // field definitely assigned. At run time, a thrown value that is not an Error is
            // wrapped by the JVM in ExceptionInInitializerError, and the class fails to
            // initialize.
            throw rethrow$(ex);
        }
    }

    /**
     * Constructor
     */
    public DfOperationPropertiesCache()
    {

        // All per-object tables start null and are created by the first per-object set, so every
        // getter treats a null table as holding no per-object values. These explicit assignments
        // repeat Java's field defaults, except for m_iCheckinVersionDef, which is -1, and
        // m_fDelLocalFileDef, which is true.
        m_pageModifierTable = null;
        m_formatTable = null;

        // The HashMap-backed maps also start null and are created inside their setters.
        m_opObjToRefIds = null;
        m_opObjToAcsPrefs = null;

        m_oUpdateRegistryTypeTable = null;
        // default values for properties
        m_iUpdateRegistryTypeDef = 0;
        m_oUpdateRegistryActionTable = null;
        m_iUpdateRegistryActionDef = 0;


        m_strFileSystemDestDirDef = null;
        m_oFileSystemDestDirTable = null;

        m_iContentPageNumberDef = 0;
        m_oContentPageNumberTable = null;
        m_pageModifierTable = null;
        // default values for properties

        m_fKeepLocalFileDef = false;
        m_oKeepLocalFileTable = null;

        // default values for object specific settings
        m_sourceFolderIdDef = null;
        m_sourceFolderIdTable = null;

        // default values for object specific settings
        m_oDestFolderIdDef = null;
        m_oDestFolderIdTable = null;


        m_oFileSpecDef = null;
        m_oFileSpecTable = null;

        m_oSessionDef = null;
        m_oSessionTable = null;

        m_oTransformSpecDef = null;
        m_oTransformSpecTable = null;
        m_oTransformDestDef = null;
        m_oTransformDestTable = null;
        m_strInpFormatTransDef = null;
        m_oInpFormatTransTable = null;

        m_fIsFileDirectoryDef = false;
        m_fIsFileDirectoryTable = null;

        m_fIsInlineEntityDef = false;
        m_fIsInlineEntityTable = null;

        // default values for object specific settings
        m_oRootObjIdDef = null;
        m_oRootObjIdTable = null;

        // default values for object specific settings
        m_oPrimaryFolderIdDef = null;
        m_oPrimaryFolderIdTable = null;

        m_oFolderIdFromDeepDirDef = null;
        m_oFolderIdFromDeepDirTable = null;

        // getCheckinVersion returns -1 until setCheckinVersion(int) replaces this default.
        m_iCheckinVersionDef = -1;
        m_iCheckinVersionTable = null;

        // default values for object specific settings
        m_strSymbVersLabelDef = null;
        m_strSymbVersLabelTable = null;


        m_oFileSpecForRegDef = null;
        m_oFileSpecForRegTable = null;

        m_oFilesForCleanupDef = null;
        m_fRetainLockDef = false;
        m_fRetainLockTable = null;

        // default values for properties
        m_strNodeNameDef = null;
        m_strNodeNameTable = null;

        // default values for properties
        m_oFormatRecDef = null;
        m_oFormatRecTable = null;
        m_fUseNamelessGetFileTable = null;

        m_enableExportDescendants = null;
        // default values for object specific settings
        m_oTransDestSysObjDef = null;
        m_oTransDestSysObjTable = null;

        m_inputObjIdForTransformationDef = null;
        m_inputObjIdForTransformationTable = null;

        m_styleSheetObjIdForTransformationDef = null;
        m_styleSheetObjIdForTransformationTable = null;

        // default values for properties
        m_fExecImpAfterTransTable = null;

        // default values for properties
        m_fNodeIsXmlDef = false;
        m_fNodeIsXmlTable = null;

        m_fChildLinkXmlDef = false;
        m_fChildLinkXmlTable = null;

        m_fEntityDef = false;
        m_fEntityTable = null;

        m_fXmlSkipNodeDef = false;
        m_fXmlSkipNodeTable = null;

        // default values for properties
        m_oXmlPolicyIdTable = null;
        m_strXmlPolicyStateTable = null;
        m_strXmlPolicyScopeTable = null;

        // default values for properties
        m_fDelLocalFileDef = true;
        // The true assigned just above is the only boolean default here that is not false.
        m_fDelLocalFileTable = null;

        // default value for properties
        m_canCancelCheckoutDef = false;
        m_canCancelCheckoutTable = null;

        m_keepLocalFileDef=false;
        m_keepLocalFileTable=null;

        m_parentIdReferencesTable = null;


        // default values for properties
        m_xmlPrologDef = null;
        m_xmlPrologTable = null;

        m_isNodeNameValidDef = false;
        m_isNodeNameValidTable = null;

        // default values for properties
        m_isAppSupportDocumentDef = false;
        m_isAppSupportDocumentTable = null;

        m_canApplyXMLDef = false;
        m_canApplyXMLTable = null;

        m_dtdObjectIdDef = null;
        m_dtdObjectIdTable = null;

        m_applicationNameTable = null;

        m_dtdFilePathDef = null;
        m_dtdFilePathTable = null;

        m_isReadOnlyXMLStatusDef = false;
        m_isReadOnlyXMLStatusTable = null;

        // default values for properties
        m_isVDEditableDef = false;
        m_isVDEditableTable = null;

        // default values for properties
        m_isVDRootDef = false;
        m_isVDRootTable = null;

        // default values for properties
        m_isVDRootAssemblyDef = false;
        m_isVDRootAssemblyTable = null;

        m_externalVariablesTable = null;

        m_xsltParametersTable = null;

        m_oWriteProtectedDirs = null;

        m_addDCTMObjectXMLAttrsTable = null;

        m_isEnabledOLELinksProcessingTable = null;

        m_isEnabledFullTextIndexTable = null;

        m_encodingTable = null;

        m_macResFilePathTable = null;

        m_shouldDownloadContentTable = null;

        // The start and end page tables are created together by setLogicalPageRange and stay null
        // until its first call.
        m_startPageTable = null;

        m_endPageTable = null;

    }


    /**
     * Returns only the default; the per-object overload falls back to this value.
     */
    public int getUpdateRegistryType()
    {
        return m_iUpdateRegistryTypeDef;
    }

    protected int getUpdateRegistryType(DfOperationObject oObject)
    {
        int result;
        // A null object, a missing table and a missing entry all mean the object has no value of
        // its own, so each case returns the default. Example: default 0 with table {A: 2} gives 2
        // for A, and 0 for B or null.
        if (oObject == null)
        {
            result = getUpdateRegistryType();
        }
        else if (m_oUpdateRegistryTypeTable == null)
        {
            result = getUpdateRegistryType();
        }
        else
        {
            // The table holds Integer values put by setUpdateRegistryType; they are unboxed only
            // after the null check, so a missing key never reaches intValue.
            Integer iResult = (Integer) m_oUpdateRegistryTypeTable.get(oObject);
            if (iResult == null)
                result = getUpdateRegistryType();
            else
                result = iResult.intValue();
        }
        return result;
    }

    public void setUpdateRegistryType(int iUpdateRegistryType)
    {
        // The default changes only while no per-object table exists. Entries equal to the default
        // are removed from the table, so a later change of default would silently move those
        // objects to the new value; the guard ignores the call instead. Example: after
        // setUpdateRegistryType(A, 2), a call setUpdateRegistryType(5) leaves the default at 0,
        // even if A's entry was later removed, because the table itself stays allocated.
        if (m_oUpdateRegistryTypeTable == null)
            m_iUpdateRegistryTypeDef = iUpdateRegistryType;
    }

    protected void setUpdateRegistryType(DfOperationObject oObject, int iUpdateRegistryType)
    {
        // A null object sets the default instead and is bound by the same table-null guard.
        if (oObject == null)
        {
            setUpdateRegistryType(iUpdateRegistryType);
        }
        else
        {
            // The table is created with capacity 101 on first use. Keeping only non-default values
            // means that setting A to 2 and then back to 0 leaves no entry for A, and reads of A
            // fall through to the default.
            if (m_oUpdateRegistryTypeTable == null)
                m_oUpdateRegistryTypeTable = new Hashtable(101);
            // do not cache the default value
            if (iUpdateRegistryType != getUpdateRegistryType())
                m_oUpdateRegistryTypeTable.put(oObject, new Integer(iUpdateRegistryType));
            else
                m_oUpdateRegistryTypeTable.remove(oObject);
        }
    }

    public int getUpdateRegistryAction()
    {
        return m_iUpdateRegistryActionDef;
    }

    /**
     * Same lookup order as getUpdateRegistryType(DfOperationObject): a null object, a missing
     * table or a missing entry gives the default.
     */
    protected int getUpdateRegistryAction(DfOperationObject oObject)
    {
        int res;
        if (oObject == null)
        {
            res = getUpdateRegistryAction();
        }
        else if (m_oUpdateRegistryActionTable == null)
        {
            res = getUpdateRegistryAction();
        }
        else
        {
            // The unboxing happens only on a non-null entry, so objects never set return the
            // default and do not throw.
            Integer iResult = (Integer) m_oUpdateRegistryActionTable.get(oObject);
            if (iResult == null)
                res = getUpdateRegistryAction();
            else
                res = iResult.intValue();
        }
        return res;
    }

	/**
	 * Once any per-object action has been set, this call is ignored for good, because the table is
	 * created but never set back to null.
	 */
	public void setUpdateRegistryAction(int iUpdateRegistryAction) 
	{
        // the default only changes while no per-object values exist
        if(m_oUpdateRegistryActionTable == null)
             m_iUpdateRegistryActionDef = iUpdateRegistryAction;
    }

    /**
     * Mirrors setUpdateRegistryType(DfOperationObject, int) with the branches swapped: a non-null
     * object goes to the table, and null updates the default under the same guard.
     */
    protected void setUpdateRegistryAction(DfOperationObject oObject, int iUpdateRegistryAction) {
         if(oObject != null)
         {
             // Capacity 101 only sizes the table at first; it grows as entries are added. A value
             // equal to the current default removes the object's entry.
             if(m_oUpdateRegistryActionTable == null)
                 m_oUpdateRegistryActionTable = new Hashtable(101);
             // only values that differ from the default are kept per object
             if(iUpdateRegistryAction != getUpdateRegistryAction())
                 m_oUpdateRegistryActionTable.put(oObject, new Integer(iUpdateRegistryAction));
             else
                 m_oUpdateRegistryActionTable.remove(oObject);
               
         } else
             setUpdateRegistryAction(iUpdateRegistryAction);
    }


    /**
     * Default directory; it is null until one of the setters assigns it.
     */
    public String getFileSystemDestDir() 
    {
    	return  m_strFileSystemDestDirDef;
    }

    /**
     * The table is consulted only when both the object and the table are non-null, and a missing
     * entry falls back to the default. Example: default /a with table {B: /b} gives /b for B and
     * /a for C or null.
     */
    public String getFileSystemDestDir(DfOperationObject oObject) 
    {
        if(oObject != null && m_oFileSystemDestDirTable != null)
        {
            String dir = (String)m_oFileSystemDestDirTable.get(oObject);
            if(dir == null)
                return getFileSystemDestDir();
            else
               return  dir;
        } else
        {
            return getFileSystemDestDir();
        }
    }

    /**
     * Replaces the default at any time, unlike the registry setters; objects left out of the table
     * because they matched the old default then read the new one.
     */
    public void setFileSystemDestDir(String strDir) 
    {
        m_strFileSystemDestDirDef = strDir;
    }

    /**
     * While the default is null, oObject is ignored and strDir becomes the default for every
     * object. Example: calls (A, /a), (B, /b), (C, /a) leave default /a and table {B: /b}, so A
     * and C both read /a.
     */
    public void setFileSystemDestDir(DfOperationObject oObject, String strDir) 
    {
        // the first directory set becomes the default; differing ones are kept per object
        if(m_strFileSystemDestDirDef == null)
            m_strFileSystemDestDirDef = strDir;
        else
        if(!strDir.equals(m_strFileSystemDestDirDef))
        {
            // On this path strDir must be non-null because equals is called on it, and oObject
            // must be non-null because Hashtable rejects null keys.
            if(m_oFileSystemDestDirTable == null)
                m_oFileSystemDestDirTable = new Hashtable();
            m_oFileSystemDestDirTable.put(oObject, strDir);
        }
    }

    /**
     * Default page number, 0 unless setContentPageNumber(int) or a call with a null node changed
     * it.
     */
    protected int getContentPageNumber() 
    {
        return  m_iContentPageNumberDef;
    }

    /**
     * Keyed by IDfOperationNode rather than DfOperationObject. The table is checked first and the
     * node second, and either miss returns the default.
     */
    public int getContentPageNumber(IDfOperationNode oNode) 
    {
        if(m_oContentPageNumberTable == null)
            return getContentPageNumber();

        if(oNode==null)
            return getContentPageNumber();

        // A node that was never set gets null from the table and therefore the default; stored
        // Integers are unboxed only when present.
        Integer iResult = (Integer)m_oContentPageNumberTable.get(oNode);
        return iResult == null ? getContentPageNumber() : iResult.intValue();
    }

    protected void setContentPageNumber(int iPageNumber) 
    {
        m_iContentPageNumberDef = iPageNumber;
    }

    /**
     * Always stores the number for a non-null node, even one equal to the default, so that node
     * keeps its number if the default changes later. Example: default 0, then set(N, 0), then
     * default 4: N reads 0 and other nodes read 4.
     */
    public void setContentPageNumber(IDfOperationNode oNode, int iPageNumber) 
    {
        if(oNode == null)
            setContentPageNumber(iPageNumber);
        else
        {
            if(m_oContentPageNumberTable == null)
                m_oContentPageNumberTable = new Hashtable(101);
            // new Integer boxes the number into the Integer entries that getContentPageNumber
            // unboxes with intValue.
            m_oContentPageNumberTable.put(oNode, new Integer(iPageNumber));
        }
    }    

    /**
     * There is no default: the result is null when the table is absent, the object is null or the
     * object has no entry.
     */
    public String getPageModifier(DfOperationObject operObj)
    {
    	String val=null;

        if(m_pageModifierTable != null && operObj != null)
            val= (String)m_pageModifierTable.get(operObj);
	    return val;
    }

    /**
     * A null object is ignored. pageModifier must be non-null, because Hashtable rejects null
     * values; a second call for the same object replaces the first modifier.
     */
    public void setPageModifier(DfOperationObject operObj, String pageModifier) 
    {
        if(operObj != null)
        {
            if(m_pageModifierTable == null)
                m_pageModifierTable = new Hashtable(101);
            m_pageModifierTable.put(operObj, pageModifier);
        }
    }

    /**
     * Descriptors for the traced symbolic-label, registration-file, cleanup and retain-lock
     * methods that follow; they can be declared after the static initializer because it only
     * assigns them.
     */
    private static final JoinPoint.StaticPart ajc$tjp_78;

    private static final JoinPoint.StaticPart ajc$tjp_79;

    private static final JoinPoint.StaticPart ajc$tjp_80;

    private static final JoinPoint.StaticPart ajc$tjp_81;

    private static final JoinPoint.StaticPart ajc$tjp_82;

    private static final JoinPoint.StaticPart ajc$tjp_83;

    private static final JoinPoint.StaticPart ajc$tjp_84;

    private static final JoinPoint.StaticPart ajc$tjp_85;

    private static final JoinPoint.StaticPart ajc$tjp_86;

    private static final JoinPoint.StaticPart ajc$tjp_87;

    private static final JoinPoint.StaticPart ajc$tjp_88;

    private static final JoinPoint.StaticPart ajc$tjp_89;

    /**
     * Sets the default label, with tracing around the assignment. The same shape repeats in every
     * traced method: before advice, the body, afterReturning advice given the result, and in the
     * catch afterThrowing advice before the exception is rethrown.
     */
    public void setSymbolicVersionLabels(String strSymbolicVersionLabels) {
      // jp stays null until tracing is found active; it is then built once with this object and
      // the arguments, so before and after advice receive the same JoinPoint.
      JoinPoint jp = null;
      try {
          // BaseTracingAspect.ajc$if_0() is checked again before each advice call. If tracing
          // turns on partway through, jp is built at that later point, which is why the null check
          // repeats; when it is false, no JoinPoint is made at all.
          if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (jp == null) {
                jp = Factory.makeJP(ajc$tjp_78, this, this, strSymbolicVersionLabels);
            }
            // Before advice runs ahead of the body and sees the arguments as they were passed in.
            aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp);
        }
        // This plain setter overwrites the default without any guard, including with null; the
        // DfOperationObject overload below routes its default cases here.
        m_strSymbVersLabelDef = strSymbolicVersionLabels;
          if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (jp == null) {
                jp = Factory.makeJP(ajc$tjp_78, this, this, strSymbolicVersionLabels);
            }
            // A void method reports null as its result to the afterReturning advice.
            aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, jp);
        }
    } catch (Throwable ex) {
        // Any Throwable, checked or unchecked, is reported to afterThrowing advice and then
        // rethrown unchanged.
        if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (jp == null) {
                jp = Factory.makeJP(ajc$tjp_78, this, this, strSymbolicVersionLabels);
            }
            aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(ex, jp);
        }
        // Rethrowing a Throwable compiles because Java's precise rethrow counts only what the try
        // block can throw. Adding a call with a checked exception to the body would require
        // declaring that exception on the method.
        throw ex;
    }
    }

    /**
     * Where this protected overload is accessible, a DfOperationObject-typed argument selects it
     * over the public Object overload further down, because it is more specific. That Object
     * overload always stores per object, while this one keeps only values that differ from the
     * default.
     */
    protected void setSymbolicVersionLabels(DfOperationObject oObject, String strLabel) {
      JoinPoint jp = null;
      try {
          if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (jp == null) {
                jp = Factory.makeJP(ajc$tjp_79, this, this, oObject, strLabel);
            }
            aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp);
        }
        // A null object or a still-null default makes strLabel the default, so the first labelled
        // object defines the default for all. Example: (A, x) with no default sets default x; (B,
        // y) then stores {B: y}; (C, x) removes any entry for C.
        if (oObject == null) {
            setSymbolicVersionLabels(strLabel);
        } else if (getSymbolicVersionLabels() == null) {
            setSymbolicVersionLabels(strLabel);
        } else {
            // strLabel must be non-null on this path, since equals is called on it and Hashtable
            // rejects null values.
            if (m_strSymbVersLabelTable == null){
                m_strSymbVersLabelTable = new Hashtable(101);
            }
            // Only per-object values that differ from the default are kept
            if (!strLabel.equals(getSymbolicVersionLabels())){
                // The label differs from the default, so it is kept for this object; a later
                // default change does not affect it.
                m_strSymbVersLabelTable.put(oObject, strLabel);
            }
            else{
                m_strSymbVersLabelTable.remove(oObject);
            }
        }
        if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (jp == null) {
                jp = Factory.makeJP(ajc$tjp_79, this, this, oObject, strLabel);
            }
            aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, jp);
        }
    } catch (Throwable ex) {
          if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (jp == null) {
                jp = Factory.makeJP(ajc$tjp_79, this, this, oObject, strLabel);
            }
            aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(ex, jp);
        }
        throw ex;
    }
    }

    /**
     * Returns the default registration file spec, with tracing.
     */
    protected IDfFile getFileSpecForRegistration() {
      JoinPoint jp = null;
      try {
          if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (jp == null) {
                jp = Factory.makeJP(ajc$tjp_80, this, this);
            }
            aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp);
        }
        // The default is read once into a local, so the same value goes to the advice and to the
        // caller.
        IDfFile fileSpec = m_oFileSpecForRegDef;
        if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (jp == null) {
                jp = Factory.makeJP(ajc$tjp_80, this, this);
            }
            // The afterReturning advice receives the value that the method is about to return.
            aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(fileSpec, jp);
        }
        return fileSpec;
    } catch (Throwable ex) {
          if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (jp == null) {
                jp = Factory.makeJP(ajc$tjp_80, this, this);
            }
            aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(ex, jp);
          }
          throw ex;
    }
   }

    /**
     * Falls back to the default for a null object, an absent table or an absent entry. Where this
     * protected overload is accessible, a DfOperationObject-typed argument selects it over the
     * public getFileSpecForRegistration(Object), which gives the same answer without tracing.
     */
    protected IDfFile getFileSpecForRegistration(DfOperationObject oObject) {
      JoinPoint jp = null;
      try {
          if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (jp == null) {
                jp = Factory.makeJP(ajc$tjp_81, this, this, oObject);
            }
            aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp);
        }
        IDfFile fileSpecOut;
        if (oObject == null) {
            fileSpecOut = getFileSpecForRegistration();
        } else if (m_oFileSpecForRegTable == null) {
            fileSpecOut = getFileSpecForRegistration();
        } else {
            // Entries can come from either setFileSpecForRegistration overload, since both write
            // m_oFileSpecForRegTable.
            IDfFile fileSpec = (IDfFile)m_oFileSpecForRegTable.get(oObject);
            if (fileSpec == null) {
                fileSpecOut = getFileSpecForRegistration();
            } else {
                fileSpecOut = fileSpec;
            }
        }
        if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (jp == null) {
                jp = Factory.makeJP(ajc$tjp_81, this, this, oObject);
            }
            aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(fileSpecOut, jp);
        }
        return fileSpecOut;
    } catch (Throwable ex) {
          if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (jp == null) {
                jp = Factory.makeJP(ajc$tjp_81, this, this, oObject);
            }
            aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(ex, jp);
        }
        throw ex;
    }
    }

    /**
     * Overwrites the default registration spec without any guard.
     */
    protected void setFileSpecForRegistration(IDfFile oFileSpec) {
      JoinPoint jp = null;
      try {
          if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (jp == null) {
                jp = Factory.makeJP(ajc$tjp_82, this, this, oFileSpec);
            }
            aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp);
        }
        m_oFileSpecForRegDef = oFileSpec;
        if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (jp == null) {
                jp = Factory.makeJP(ajc$tjp_82, this, this, oFileSpec);
            }
            aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, jp);
        }
    } catch (Throwable ex) {
          if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (jp == null) {
                jp = Factory.makeJP(ajc$tjp_82, this, this, oFileSpec);
            }
            aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(ex, jp);
        }
        throw ex;
    }
    }

    /**
     * When the default is null, the first spec for any object becomes the default. After that, a
     * spec is stored for the object only when equals reports it different from the default, and an
     * equal spec removes the object's entry.
     */
    protected void setFileSpecForRegistration(DfOperationObject oObject, IDfFile oFileSpec) {
      JoinPoint jp = null;
      try {
          if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (jp == null) {
                jp = Factory.makeJP(ajc$tjp_83, this, this, oObject, oFileSpec);
            }
            aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp);
        }
        if (oObject == null) {
            setFileSpecForRegistration(oFileSpec);
        } else if (getFileSpecForRegistration() == null) {
            setFileSpecForRegistration(oFileSpec);
        } else {
            if (m_oFileSpecForRegTable == null){
                m_oFileSpecForRegTable = new Hashtable(101);
            }
            // oFileSpec must be non-null on this path because equals is called on it. Example:
            // default F with (A, G) stores {A: G}, and a later (A, F) removes A again.
            if (!oFileSpec.equals(getFileSpecForRegistration()))
                m_oFileSpecForRegTable.put(oObject, oFileSpec);
            else
                m_oFileSpecForRegTable.remove(oObject);
        }
        if (BaseTracingAspect.ajc$if_0()) {
          TracingAspect aspect = TracingAspect.aspectOf();
          if (jp == null) {
              jp = Factory.makeJP(ajc$tjp_83, this, this, oObject, oFileSpec);
          }
          aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, jp);
        }
    } catch (Throwable ex) {
        if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (jp == null) {
                jp = Factory.makeJP(ajc$tjp_83, this, this, oObject, oFileSpec);
            }
            aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(ex, jp);
        }
        throw ex;
    }
    }

    /**
     * Returns the shared list itself, created on the first call, so anything appended through the
     * returned reference becomes part of the cache.
     */
    public IDfList getLocalFilesForCleanup() {
      JoinPoint jp = null;
      try {
          if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (jp == null) {
                jp = Factory.makeJP(ajc$tjp_84, this, this);
            }
            aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp);
        }
        // Lazy creation lets callers obtain a list before any file was added; every later call
        // returns the same instance.
        if (m_oFilesForCleanupDef == null){
            m_oFilesForCleanupDef = new DfList();
        }
        // The reference, not a copy, is handed to the advice and to the caller.
        IDfList filesForCleanup = m_oFilesForCleanupDef;
        if (BaseTracingAspect.ajc$if_0()) {
          TracingAspect aspect = TracingAspect.aspectOf();
          if (jp == null) {
              jp = Factory.makeJP(ajc$tjp_84, this, this);
          }
          aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(filesForCleanup, jp);
        }
        return filesForCleanup;
    } catch (Throwable ex) {
        if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (jp == null) {
                jp = Factory.makeJP(ajc$tjp_84, this, this);
            }
            aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(ex, jp);
        }
        throw ex;
    }
    }

    /**
     * Appends the file to the same list that getLocalFilesForCleanup returns, in call order.
     */
    public void addLocalFileForCleanup(IDfFile localFileToDelete) throws DfException {
      JoinPoint jp = null;
      try {
          if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (jp == null) {
                jp = Factory.makeJP(ajc$tjp_85, this, this, localFileToDelete);
            }
            aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp);
        }
        // Creating the list here too means adding does not depend on an earlier call to
        // getLocalFilesForCleanup.
        if (m_oFilesForCleanupDef == null){
            m_oFilesForCleanupDef = new DfList();
        }
        m_oFilesForCleanupDef.append(localFileToDelete);
        if (BaseTracingAspect.ajc$if_0()) {
          TracingAspect aspect = TracingAspect.aspectOf();
          if (jp == null) {
              jp = Factory.makeJP(ajc$tjp_85, this, this, localFileToDelete);
          }
          aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, jp);
        }
    } catch (Throwable ex) {
        if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (jp == null) {
                jp = Factory.makeJP(ajc$tjp_85, this, this, localFileToDelete);
            }
            aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(ex, jp);
        }
        // DfException can pass through the rethrow because the method declares it; the precise
        // rethrow rule allows no other checked exception here.
        throw ex;
    }
    }

    /**
     * Returns the default retain-lock flag, with tracing.
     */
    public boolean getRetainLock() {
      JoinPoint jp = null;
      try {
          if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (jp == null) {
                jp = Factory.makeJP(ajc$tjp_86, this, this);
            }
            aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp);
        }
        boolean retainLock = m_fRetainLockDef;
        if (BaseTracingAspect.ajc$if_0()) {
          TracingAspect aspect = TracingAspect.aspectOf();
          // Conversions.booleanObject boxes the primitive so the advice can receive the result as
          // an Object.
          Object result = Conversions.booleanObject(retainLock);
          if (jp == null) {
              jp = Factory.makeJP(ajc$tjp_86, this, this);
          }
          aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, jp);
        }
        return retainLock;
    } catch (Throwable ex) {
        if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (jp == null) {
                jp = Factory.makeJP(ajc$tjp_86, this, this);
            }
            aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(ex, jp);
        }
        throw ex;
    }
    }

    /**
     * Table lookup with fallback to the default; the public getRetainLock(Object) gives the same
     * answer without tracing.
     */
    protected boolean getRetainLock(DfOperationObject oObject) {
      JoinPoint jp = null;
      try {
          if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (jp == null) {
                jp = Factory.makeJP(ajc$tjp_87, this, this, oObject);
            }
            aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp);
        }
        boolean retainLock;
        if (oObject == null)
            retainLock = getRetainLock();
        else if (m_fRetainLockTable == null)
            retainLock = getRetainLock();
        else {
            // Entries hold Boolean values written by either setRetainLock overload; the unboxing
            // happens only when an entry exists.
            Boolean storedLock = (Boolean)m_fRetainLockTable.get(oObject);
            if (storedLock == null)
                retainLock = getRetainLock();
            else
                retainLock = storedLock.booleanValue();
        }
        if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            Object result = Conversions.booleanObject(retainLock);
            if (jp == null) {
                jp = Factory.makeJP(ajc$tjp_87, this, this, oObject);
            }
            aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, jp);
        }
        return retainLock;
    } catch (Throwable ex) {
          if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (jp == null) {
                jp = Factory.makeJP(ajc$tjp_87, this, this, oObject);
            }
            aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(ex, jp);
        }
        throw ex;
    }
    }

    /**
     * Sets the default without a guard; objects that the DfOperationObject setter left out because
     * they matched the old default now read the new value.
     */
    public void setRetainLock(boolean fLock) {
      JoinPoint jp = null;
      try {
          if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (jp == null) {
                jp = Factory.makeJP(ajc$tjp_88, this, this, Conversions.booleanObject(fLock));
            }
            aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp);
        }
        m_fRetainLockDef = fLock;
        if (BaseTracingAspect.ajc$if_0()) {
          TracingAspect aspect = TracingAspect.aspectOf();
          if (jp == null) {
              jp = Factory.makeJP(ajc$tjp_88, this, this, Conversions.booleanObject(fLock));
          }
          aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, jp);
        }
    } catch (Throwable ex) {
        if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (jp == null) {
                jp = Factory.makeJP(ajc$tjp_88, this, this, Conversions.booleanObject(fLock));
            }
            aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(ex, jp);
        }
        throw ex;
    }
    }

    /**
     * Keeps only values that differ from the current default and removes an entry that now matches
     * it, unlike setRetainLock(Object, boolean), which always stores. Example: default false, (A,
     * true) stores A, and a later (A, false) removes it.
     */
    protected void setRetainLock(DfOperationObject oObject, boolean fLock) {
      JoinPoint jp = null;
      try {
          if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (jp == null) {
                jp = Factory.makeJP(ajc$tjp_89, this, this, oObject, Conversions.booleanObject(fLock));
            }
            aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp);
        }
        if (oObject == null){
            setRetainLock(fLock);
        }
        else{
            // The value is autoboxed when put, and oObject is non-null here, which Hashtable
            // requires for keys.
            if (m_fRetainLockTable == null) {
                m_fRetainLockTable = new Hashtable(101);
            }
            if(fLock != getRetainLock())
                m_fRetainLockTable.put(oObject, fLock);
            else
                m_fRetainLockTable.remove(oObject);
        }
        if (BaseTracingAspect.ajc$if_0()) {
          TracingAspect aspect = TracingAspect.aspectOf();
          if (jp == null) {
              jp = Factory.makeJP(ajc$tjp_89, this, this, oObject, Conversions.booleanObject(fLock));
          }
          aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, jp);
        }
    } catch (Throwable ex) {
        if (BaseTracingAspect.ajc$if_0()) {
          TracingAspect aspect = TracingAspect.aspectOf();
          if (jp == null) {
              jp = Factory.makeJP(ajc$tjp_89, this, this, oObject, Conversions.booleanObject(fLock));
          }
          aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(ex, jp);
        }
        throw ex;
    }
    }

    /**
     * m_isVDRootDef is assigned only in the constructor, so it reads false. Once the table exists,
     * oObject must be non-null because Hashtable.get rejects null keys.
     */
    protected boolean isVDRoot(DfOperationObject oObject)
    {
        boolean isVDRoot = m_isVDRootDef;
        if(m_isVDRootTable != null)
        {
            Object oHashVal = m_isVDRootTable.get(oObject);
            if(oHashVal != null)
                isVDRoot = ((Boolean)oHashVal).booleanValue();
        }
        return isVDRoot;
    }

    /**
     * Stores only a value that differs from the default; a value equal to the default leaves the
     * table as it is.
     */
    protected void setIsVDRoot(DfOperationObject oObject, boolean isVDRoot)
    {
        if(isVDRoot != m_isVDRootDef)
        {
            if(m_isVDRootTable == null)
                m_isVDRootTable = new Hashtable();
            // oObject must be non-null here, since Hashtable rejects null keys.
            m_isVDRootTable.put(oObject, Boolean.valueOf(isVDRoot));
        }
    }

    /**
     * Same lookup as isVDRoot. Where this protected overload is accessible, a
     * DfOperationObject-typed argument picks it over the public isVDRootAssembly(Object), which
     * also tolerates a null object.
     */
    protected boolean isVDRootAssembly(DfOperationObject oObject)
    {
        boolean isVDRootAssembly = m_isVDRootAssemblyDef;
        if(m_isVDRootAssemblyTable != null)
        {
            Object oHashVal = m_isVDRootAssemblyTable.get(oObject);
            if(oHashVal != null)
                isVDRootAssembly = ((Boolean)oHashVal).booleanValue();
        }
        return isVDRootAssembly;
    }

    /**
     * Stores only a value that differs from the default, whereas the public Object overload always
     * stores.
     */
    protected void setIsVDRootAssembly(DfOperationObject oObject, boolean isVDRoot)
    {
        if(isVDRoot != m_isVDRootAssemblyDef)
        {
            if(m_isVDRootAssemblyTable == null)
                m_isVDRootAssemblyTable = new Hashtable();
            // Boolean.TRUE and Boolean.FALSE are the shared instances, the same values
            // Boolean.valueOf returns in the other setters.
            if(isVDRoot)
                m_isVDRootAssemblyTable.put(oObject, Boolean.TRUE);
            else
                m_isVDRootAssemblyTable.put(oObject, Boolean.FALSE);
        }
    }

    /**
     * Returns null while no folder has been added for any object, but a new empty list once the
     * table exists and this object has none. That empty list is not stored, so appending to it
     * does not reach the cache.
     */
    public IDfList getSecondaryFolderForNewObject(DfInboundOperationObject oObjNode)
    {
        IDfList oSubIdList = null;
        if(m_oSecondaryFolderIdForNewObjTable != null)
        {
            // Once the table exists, oObjNode must be non-null because Hashtable.get rejects null
            // keys.
            oSubIdList = (IDfList)m_oSecondaryFolderIdForNewObjTable.get(oObjNode);
            if(oSubIdList == null)
                oSubIdList = new DfList();
        }
        return oSubIdList;
    }

    /**
     * Gets or creates the object's list and appends the id, so repeated calls collect ids in call
     * order. Example: adding F1 and then F2 for A leaves A mapped to [F1, F2].
     */
    public void addSecondaryFolderForNewObject(DfInboundOperationObject oObjNode, IDfId oFolderId)
        throws DfException
    {
        if(m_oSecondaryFolderIdForNewObjTable == null)
            m_oSecondaryFolderIdForNewObjTable = new Hashtable();
        IDfList oSubIdList = (IDfList)m_oSecondaryFolderIdForNewObjTable.get(oObjNode);
        if(oSubIdList == null)
            oSubIdList = new DfList();
        oSubIdList.append(oFolderId);
        // The put is needed for a newly created list; for an existing list it stores the same
        // instance again.
        m_oSecondaryFolderIdForNewObjTable.put(oObjNode, oSubIdList);
    }

    // The negated result of File.canWrite() is cached per directory path
    public boolean isWriteProtected(String strDir)
    {
        // The first answer for a path is kept for the life of this cache, so later permission
        // changes or a directory created afterwards are not seen. Paths are compared as plain
        // strings, so /a and /a/ are cached separately.
        if(m_oWriteProtectedDirs == null)
            m_oWriteProtectedDirs = new Hashtable(101);
        // strDir must be non-null, since Hashtable.get rejects null keys.
        Boolean oIsWriteProtectedData = (Boolean)m_oWriteProtectedDirs.get(strDir);
        if(oIsWriteProtectedData == null)
        {
            // File.canWrite returns false when no such file exists, so a missing directory counts
            // as write-protected. Example: for a path that does not exist, the method returns true
            // and caches true.
            File oDir = new File(strDir);
            oIsWriteProtectedData = Boolean.valueOf(!oDir.canWrite());
            m_oWriteProtectedDirs.put(strDir, oIsWriteProtectedData);
        }
        return oIsWriteProtectedData.booleanValue();
    }

    /**
     * Returns null when no table exists or the name was never set; it does not create the table.
     */
    public String getExternalVariable(String varName)
    {
        String varVal = null;
        if(m_externalVariablesTable != null)
            varVal = (String)m_externalVariablesTable.get(varName);
        return varVal;
    }

    /**
     * Creates the table if needed and returns it itself, so callers can add or remove variables
     * directly.
     */
    public Hashtable getExternalVariables()
    {
        if(m_externalVariablesTable == null)
            m_externalVariablesTable = new Hashtable();
        return m_externalVariablesTable;
    }

    /**
     * Both name and value must be non-null, since Hashtable rejects null keys and values; setting
     * an existing name overwrites its value.
     */
    public void setExternalVariable(String varName, String varVal)
    {
        if(m_externalVariablesTable == null)
            m_externalVariablesTable = new Hashtable();
        m_externalVariablesTable.put(varName, varVal);
    }

    /**
     * Returns the live map, created on the first call; callers fill it directly.
     */
    protected HashMap getXSLTParameters()
    {
        if(m_xsltParametersTable == null)
            m_xsltParametersTable = new HashMap();
        return m_xsltParametersTable;
    }

    /**
     * ajc$tjp_207 to ajc$tjp_215 describe the traced methods below, and ajc$tjp_216 describes the
     * constructor's initialization.
     */
    private static final JoinPoint.StaticPart ajc$tjp_207;
    private static final JoinPoint.StaticPart ajc$tjp_208;
    private static final JoinPoint.StaticPart ajc$tjp_209;
    private static final JoinPoint.StaticPart ajc$tjp_210;
    private static final JoinPoint.StaticPart ajc$tjp_211;
    private static final JoinPoint.StaticPart ajc$tjp_212;
    private static final JoinPoint.StaticPart ajc$tjp_213;
    private static final JoinPoint.StaticPart ajc$tjp_214;
    private static final JoinPoint.StaticPart ajc$tjp_215;
    private static final JoinPoint.StaticPart ajc$tjp_73;
    private static final JoinPoint.StaticPart ajc$tjp_74;
    private static final JoinPoint.StaticPart ajc$tjp_75;
    private static final JoinPoint.StaticPart ajc$tjp_76;
    private static final JoinPoint.StaticPart ajc$tjp_77;
    private static final JoinPoint.StaticPart ajc$tjp_90;
    private static final JoinPoint.StaticPart ajc$tjp_91;
    private static final JoinPoint.StaticPart ajc$tjp_92;
    private static final JoinPoint.StaticPart ajc$tjp_93;
    private static final JoinPoint.StaticPart ajc$tjp_94;
    private static final JoinPoint.StaticPart ajc$tjp_95;
    private static final JoinPoint.StaticPart ajc$tjp_96;
    private static final JoinPoint.StaticPart ajc$tjp_97;
    private static final JoinPoint.StaticPart ajc$tjp_98;
    private static final JoinPoint.StaticPart ajc$tjp_99;
    private static final JoinPoint.StaticPart ajc$tjp_100;
    private static final JoinPoint.StaticPart ajc$tjp_101;
    private static final JoinPoint.StaticPart ajc$tjp_102;
    private static final JoinPoint.StaticPart ajc$tjp_103;
    private static final JoinPoint.StaticPart ajc$tjp_104;
    private static final JoinPoint.StaticPart ajc$tjp_105;
    private static final JoinPoint.StaticPart ajc$tjp_106;
    private static final JoinPoint.StaticPart ajc$tjp_107;
    private static final JoinPoint.StaticPart ajc$tjp_108;
    private static final JoinPoint.StaticPart ajc$tjp_109;
    private static final JoinPoint.StaticPart ajc$tjp_110;
    private static final JoinPoint.StaticPart ajc$tjp_111;
    private static final JoinPoint.StaticPart ajc$tjp_112;
    private static final JoinPoint.StaticPart ajc$tjp_113;
    private static final JoinPoint.StaticPart ajc$tjp_114;
    private static final JoinPoint.StaticPart ajc$tjp_115;
    private static final JoinPoint.StaticPart ajc$tjp_116;
    private static final JoinPoint.StaticPart ajc$tjp_117;
    private static final JoinPoint.StaticPart ajc$tjp_118;
    private static final JoinPoint.StaticPart ajc$tjp_119;
    private static final JoinPoint.StaticPart ajc$tjp_120;
    private static final JoinPoint.StaticPart ajc$tjp_121;
    private static final JoinPoint.StaticPart ajc$tjp_122;
    private static final JoinPoint.StaticPart ajc$tjp_123;
    private static final JoinPoint.StaticPart ajc$tjp_124;
    private static final JoinPoint.StaticPart ajc$tjp_125;
    private static final JoinPoint.StaticPart ajc$tjp_126;
    private static final JoinPoint.StaticPart ajc$tjp_127;
    private static final JoinPoint.StaticPart ajc$tjp_128;
    private static final JoinPoint.StaticPart ajc$tjp_129;
    private static final JoinPoint.StaticPart ajc$tjp_130;
    private static final JoinPoint.StaticPart ajc$tjp_131;
    private static final JoinPoint.StaticPart ajc$tjp_132;
    private static final JoinPoint.StaticPart ajc$tjp_133;
    private static final JoinPoint.StaticPart ajc$tjp_134;
    private static final JoinPoint.StaticPart ajc$tjp_135;
    private static final JoinPoint.StaticPart ajc$tjp_136;
    private static final JoinPoint.StaticPart ajc$tjp_137;
    private static final JoinPoint.StaticPart ajc$tjp_138;
    private static final JoinPoint.StaticPart ajc$tjp_139;
    private static final JoinPoint.StaticPart ajc$tjp_140;
    private static final JoinPoint.StaticPart ajc$tjp_141;
    private static final JoinPoint.StaticPart ajc$tjp_142;
    private static final JoinPoint.StaticPart ajc$tjp_143;
    private static final JoinPoint.StaticPart ajc$tjp_144;
    private static final JoinPoint.StaticPart ajc$tjp_145;
    private static final JoinPoint.StaticPart ajc$tjp_146;
    private static final JoinPoint.StaticPart ajc$tjp_147;
    private static final JoinPoint.StaticPart ajc$tjp_148;
    private static final JoinPoint.StaticPart ajc$tjp_149;
    private static final JoinPoint.StaticPart ajc$tjp_150;
    private static final JoinPoint.StaticPart ajc$tjp_151;
    private static final JoinPoint.StaticPart ajc$tjp_152;
    private static final JoinPoint.StaticPart ajc$tjp_153;
    private static final JoinPoint.StaticPart ajc$tjp_154;
    private static final JoinPoint.StaticPart ajc$tjp_155;
    private static final JoinPoint.StaticPart ajc$tjp_156;
    private static final JoinPoint.StaticPart ajc$tjp_157;
    private static final JoinPoint.StaticPart ajc$tjp_158;
    private static final JoinPoint.StaticPart ajc$tjp_159;
    private static final JoinPoint.StaticPart ajc$tjp_160;
    private static final JoinPoint.StaticPart ajc$tjp_161;
    private static final JoinPoint.StaticPart ajc$tjp_162;
    private static final JoinPoint.StaticPart ajc$tjp_163;
    private static final JoinPoint.StaticPart ajc$tjp_164;
    private static final JoinPoint.StaticPart ajc$tjp_165;
    private static final JoinPoint.StaticPart ajc$tjp_166;
    private static final JoinPoint.StaticPart ajc$tjp_167;
    private static final JoinPoint.StaticPart ajc$tjp_168;
    private static final JoinPoint.StaticPart ajc$tjp_169;
    private static final JoinPoint.StaticPart ajc$tjp_170;
    private static final JoinPoint.StaticPart ajc$tjp_171;
    private static final JoinPoint.StaticPart ajc$tjp_172;
    private static final JoinPoint.StaticPart ajc$tjp_173;
    private static final JoinPoint.StaticPart ajc$tjp_174;
    private static final JoinPoint.StaticPart ajc$tjp_175;
    private static final JoinPoint.StaticPart ajc$tjp_176;
    private static final JoinPoint.StaticPart ajc$tjp_177;
    private static final JoinPoint.StaticPart ajc$tjp_178;
    private static final JoinPoint.StaticPart ajc$tjp_179;
    private static final JoinPoint.StaticPart ajc$tjp_180;
    private static final JoinPoint.StaticPart ajc$tjp_181;
    private static final JoinPoint.StaticPart ajc$tjp_182;
    private static final JoinPoint.StaticPart ajc$tjp_183;
    private static final JoinPoint.StaticPart ajc$tjp_184;
    private static final JoinPoint.StaticPart ajc$tjp_185;
    private static final JoinPoint.StaticPart ajc$tjp_186;
    private static final JoinPoint.StaticPart ajc$tjp_187;
    private static final JoinPoint.StaticPart ajc$tjp_188;
    private static final JoinPoint.StaticPart ajc$tjp_189;
    private static final JoinPoint.StaticPart ajc$tjp_190;
    private static final JoinPoint.StaticPart ajc$tjp_191;
    private static final JoinPoint.StaticPart ajc$tjp_192;
    private static final JoinPoint.StaticPart ajc$tjp_193;
    private static final JoinPoint.StaticPart ajc$tjp_194;
    private static final JoinPoint.StaticPart ajc$tjp_195;
    private static final JoinPoint.StaticPart ajc$tjp_196;
    private static final JoinPoint.StaticPart ajc$tjp_197;
    private static final JoinPoint.StaticPart ajc$tjp_198;
    private static final JoinPoint.StaticPart ajc$tjp_199;
    private static final JoinPoint.StaticPart ajc$tjp_200;
    private static final JoinPoint.StaticPart ajc$tjp_201;
    private static final JoinPoint.StaticPart ajc$tjp_202;
    private static final JoinPoint.StaticPart ajc$tjp_203;
    private static final JoinPoint.StaticPart ajc$tjp_204;
    private static final JoinPoint.StaticPart ajc$tjp_205;
    private static final JoinPoint.StaticPart ajc$tjp_206;
    private static final JoinPoint.StaticPart ajc$tjp_216;

    /**
     * Returns the reference object ids cached for the specified operation
     * object, or an empty enumeration if there are none.
     */
    IDfEnumeration getReferenceObjectIds(DfOperationObject operationObject)
    {
        // Package-private and traced. Inside the package, a DfOperationObject-typed argument
        // selects this overload over the public getReferenceObjectIds(Object). This one wraps the
        // live Vector's iterator, while the public one uses Vector.elements().
        final DfOperationObject arg1 = operationObject;
        // The final locals hold the argument and this for the JoinPoint calls in both the try and
        // catch blocks.
        final DfOperationPropertiesCache ajc$this = this;
        JoinPoint jp = null;

        try {

            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(ajc$tjp_207, ajc$this, ajc$this, arg1);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp);
            }

            DfIteratorWrapper result;
            // With no table yet, an empty enumeration comes back and no table is created. Once the
            // table exists, operationObject must be non-null because Hashtable.get rejects null
            // keys.
            if (m_referenceObjectIdsTable == null) {
                result = new DfIteratorWrapper(Collections.EMPTY_LIST.iterator());
            } else {
                // Each value is the list of ids added for the object, in the order they were
                // added.
                Vector refIds = (Vector) m_referenceObjectIdsTable.get(operationObject);
                if (refIds == null) {
                    result = new DfIteratorWrapper(Collections.EMPTY_LIST.iterator());
                } else {
                    // The enumeration runs over the live list, so ids added while it is being
                    // read can make the iterator fail.
                    result = new DfIteratorWrapper(refIds.iterator());
                }
            }

            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                // The enumeration reaches the afterReturning advice as a plain Object.
                Object _res = result;
                if (jp == null) {
                    jp = Factory.makeJP(ajc$tjp_207, ajc$this, ajc$this, arg1);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(_res, jp);
            }

            return result;
        }

        catch (Throwable ex) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(ajc$tjp_207, ajc$this, ajc$this, arg1);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(ex, jp);
            }
            throw ex;
        }
    }

    public void setAcsTranferPreferences(DfOperationObject operationObject, DfAcsTransferPreferences acsTransferPreferences)
    {
        // Stores the preferences by reference under the operation object and replaces any earlier
        // ones. The HashMap accepts a null object or null preferences, and a stored null reads
        // back the same as no entry.
        final DfOperationObject arg1 = operationObject;
        final DfAcsTransferPreferences arg2 = acsTransferPreferences;
        final DfOperationPropertiesCache ajc$this = this;
        JoinPoint jp = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(ajc$tjp_208, ajc$this, ajc$this, arg1, arg2);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp);
            }
            // The map is created only on the first store, so getAcsTransferPreferences must treat
            // a null map as empty.
            if (m_opObjToAcsPrefs == null) {
                m_opObjToAcsPrefs = new HashMap<>();
            }
            m_opObjToAcsPrefs.put(operationObject, acsTransferPreferences);

            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                Object _res = null;
                if (jp == null) {
                    jp = Factory.makeJP(ajc$tjp_208, ajc$this, ajc$this, arg1, arg2);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(_res, jp);
            }
        }

        catch (Throwable ex) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(ajc$tjp_208, ajc$this, ajc$this, arg1, arg2);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(ex, jp);
            }
            throw ex;
        }

    }

    public DfAcsTransferPreferences getAcsTransferPreferences(DfOperationObject operationObject)
    {
        // Null when no map exists yet, when nothing was stored for the object, or when null was
        // stored.
        final DfOperationObject arg1 = operationObject;
        final DfOperationPropertiesCache ajc$this = this;
        JoinPoint jp = null;

        try {

            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(ajc$tjp_209, ajc$this, ajc$this, arg1);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp);
            }
            DfAcsTransferPreferences result = m_opObjToAcsPrefs == null ? null : (DfAcsTransferPreferences) m_opObjToAcsPrefs.get(operationObject);

            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                Object _res = result;
                if (jp == null) {
                    jp = Factory.makeJP(ajc$tjp_209, ajc$this, ajc$this, arg1);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(_res, jp);
            }

            return result;
        }

        catch (Throwable ex) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(ajc$tjp_209, ajc$this, ajc$this, arg1);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(ex, jp);
            }
            throw ex;
        }
    }

    /**
     * @return startPage number, or -1 if none is set
     */
    public int getLogicalStartPage(DfOperationObject operObj)
    {
        // Reads -1 when the table or the key is absent. A stored -1 cannot be told apart from no
        // entry here, so isLogicalPageRangeSet is needed for that. Example: after
        // setLogicalPageRange(A, 3, 7), A gives 3 and any other object gives -1.
        final DfOperationObject arg1 = operObj;
        final DfOperationPropertiesCache ajc$this = this;
        JoinPoint jp = null;

        try {

            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(ajc$tjp_210, ajc$this, ajc$this, arg1);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp);
            }

            int result;
            if (m_startPageTable == null) {
                result = -1;
            } else if (m_startPageTable.containsKey(operObj)) {
                // The table is typed, so get returns an Integer without a cast.
                result = m_startPageTable.get(operObj).intValue();
            } else {
                result = -1;
            }

            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                Object _res = Conversions.intObject(result);
                if (jp == null) {
                    jp = Factory.makeJP(ajc$tjp_210, ajc$this, ajc$this, arg1);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(_res, jp);
            }

            return result;
        }

        catch (Throwable ex) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(ajc$tjp_210, ajc$this, ajc$this, arg1);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(ex, jp);
            }
            throw ex;
        }
    }

    /**
     * @return endPage number, or -1 if none is set
     */
    public int getLogicalEndPage(DfOperationObject operObj)
    {
        // Same rules as getLogicalStartPage but reads m_endPageTable; after setLogicalPageRange(A,
        // 3, 7) it gives 7 for A and -1 for other objects.
        final DfOperationObject arg1 = operObj;
        final DfOperationPropertiesCache ajc$this = this;
        JoinPoint jp = null;

        try {

            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(ajc$tjp_211, ajc$this, ajc$this, arg1);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp);
            }

            int result;
            if (m_endPageTable == null) {
                result = -1;
            } else if (m_endPageTable.containsKey(operObj)) {
                result = m_endPageTable.get(operObj).intValue();
            } else {
                result = -1;
            }

            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                Object _res = Conversions.intObject(result);
                if (jp == null) {
                    jp = Factory.makeJP(ajc$tjp_211, ajc$this, ajc$this, arg1);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(_res, jp);
            }

            return result;
        }

        catch (Throwable ex) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(ajc$tjp_211, ajc$this, ajc$this, arg1);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(ex, jp);
            }
            throw ex;
        }
    }

    public void setLogicalPageRange(DfOperationObject operObj, int startPage, int endPage)
    {
        // Writes both tables in one call, which is what lets isLogicalPageRangeSet check the start
        // table alone. Start and end are stored as given, without any ordering check; a later call
        // for the same object replaces both values.
        final DfOperationObject arg1 = operObj;
        final int arg2 = startPage;
        final int arg3 = endPage;
        final DfOperationPropertiesCache ajc$this = this;
        JoinPoint jp = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null) {
                    // With three arguments, the join point is built from an Object array, and the
                    // two ints are boxed by Conversions.intObject.
                    jp = Factory.makeJP(ajc$tjp_212, ajc$this, ajc$this, new Object[] { arg1, Conversions.intObject(arg2), Conversions.intObject(arg3) });
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp);
            }

            // operObj must be non-null because Hashtable.put rejects null keys; the int pages are
            // autoboxed to Integer.
            if (m_startPageTable == null) {
                m_startPageTable = new Hashtable<>();
            }
            m_startPageTable.put(operObj, startPage);

            if (m_endPageTable == null) {
                m_endPageTable = new Hashtable<>();
            }
            m_endPageTable.put(operObj, endPage);

            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                Object _res = null;
                if (jp == null) {
                    jp = Factory.makeJP(ajc$tjp_212, ajc$this, ajc$this, new Object[] { arg1, Conversions.intObject(arg2), Conversions.intObject(arg3) });
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(_res, jp);
            }
        }

        catch (Throwable ex) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(ajc$tjp_212, ajc$this, ajc$this, new Object[] { arg1, Conversions.intObject(arg2), Conversions.intObject(arg3) });
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(ex, jp);
            }
            throw ex;
        }
    }

    /**
     * @return true if the logical page range is already set for this object.
     *         big assumption is that startPage and endPage are set together.
     */
    public boolean isLogicalPageRangeSet(DfOperationObject operObj)
    {
        // Checks only m_startPageTable, so an object whose stored start page is -1 still counts as
        // set.
        final DfOperationObject arg1 = operObj;
        final DfOperationPropertiesCache ajc$this = this;
        JoinPoint jp = null;

        try {

            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(ajc$tjp_213, ajc$this, ajc$this, arg1);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp);
            }

            boolean result;

            // With no table, no range has been set for any object, so the answer is false.
            if (m_startPageTable == null) {
                result = false;
            } else {
                result = m_startPageTable.containsKey(operObj);
            }

            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                Object _res = Conversions.booleanObject(result);
                if (jp == null) {
                    jp = Factory.makeJP(ajc$tjp_213, ajc$this, ajc$this, arg1);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(_res, jp);
            }

            return result;
        }

        catch (Throwable ex) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(ajc$tjp_213, ajc$this, ajc$this, arg1);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(ex, jp);
            }
            throw ex;
        }
    }

    /**
     * Associates a resource fork stream with a key consisting of
     * MacTypeInfo+Creator.
     * 
     * @param macInfo
     *            key the stream is stored under
     * @param bos
     *            resource fork stream to cache
     */
    public void setMacInfoResForkStream(String macInfo, ByteArrayOutputStream bos)
    {
        // Stores bos itself, not a copy, so bytes written to it later are seen by
        // getResForkStreamFromMacInfo. A second call with the same key replaces the stream, and
        // the HashMap also accepts a null key or stream.
        final String arg1 = macInfo;
        final ByteArrayOutputStream arg2 = bos;
        final DfOperationPropertiesCache ajc$this = this;
        JoinPoint jp = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(ajc$tjp_214, ajc$this, ajc$this, arg1, arg2);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp);
            }
            // The map is created on the first store; the getter treats a null map as having no
            // streams.
            if (m_macTyeCreatorInfoResFork == null) {
                m_macTyeCreatorInfoResFork = new HashMap<>();
            }
            m_macTyeCreatorInfoResFork.put(macInfo, bos);

            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                Object _res = null;
                if (jp == null) {
                    jp = Factory.makeJP(ajc$tjp_214, ajc$this, ajc$this, arg1, arg2);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(_res, jp);
            }
        }

        catch (Throwable ex) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(ajc$tjp_214, ajc$this, ajc$this, arg1, arg2);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(ex, jp);
            }
            throw ex;
        }
    }

    /**
     * Get the resource fork stream given a key consisting of MacTypeInfo .
     * 
     * @param macInfo
     *            String like [type creator] of the file
     * 
     *            @return ByteArrayOutputStream associated with the passed macTypeInfo,
     *            or null if there is none.
     * 
     */
    public ByteArrayOutputStream getResForkStreamFromMacInfo(String macInfo)
    {
        // Returns the stored stream itself, or null when the key is unknown or nothing was ever
        // stored; keys are matched with String equals.
        final String arg1 = macInfo;
        final DfOperationPropertiesCache ajc$this = this;
        JoinPoint jp = null;

        try {

            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(ajc$tjp_215, ajc$this, ajc$this, arg1);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp);
            }

            ByteArrayOutputStream result;
            if (m_macTyeCreatorInfoResFork == null) {
                result = null;
            } else {
                result = (ByteArrayOutputStream) m_macTyeCreatorInfoResFork.get(macInfo);
            }

            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                Object _res = result;
                if (jp == null) {
                    jp = Factory.makeJP(ajc$tjp_215, ajc$this, ajc$this, arg1);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(_res, jp);
            }

            return result;
        }

        catch (Throwable ex) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(ajc$tjp_215, ajc$this, ajc$this, arg1);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(ex, jp);
            }
            throw ex;
        }
    }

    /**
     * Rethrows any ex without declaring it.
     */
    public IDfId getDestinationFolderId()
    {
        // Returns only the default destination folder; per-object values live in
        // m_oDestFolderIdTable.
        return m_oDestFolderIdDef;
    }

    /**
     * Replaces the default; every object without its own entry follows the new value at once.
     */
    public void setDestinationFolderId(IDfId value)
    {
        m_oDestFolderIdDef = value;
    }

    /**
     * The value set for the object (an operation object or a node), else the default one.
     */
    public IDfId getDestinationFolderId(Object oObject)
    {
        // Falls back to the default when the object is null, no table exists or the object has no
        // entry. Example: default F0 with table {A: F1} gives F1 for A and F0 for B or null.
        Object value = null;
        if (oObject != null && m_oDestFolderIdTable != null)
            value = m_oDestFolderIdTable.get(oObject);
        return value == null ? m_oDestFolderIdDef : (IDfId) value;
    }

    /**
     * A null value removes the object's entry instead of storing it, so the object reads the
     * default again; a per-object null cannot override a non-null default. oObject must be
     * non-null, because Hashtable rejects null keys in both put and remove.
     */
    public void setDestinationFolderId(Object oObject, IDfId value)
    {
        if (value == null)
        {
            if (m_oDestFolderIdTable != null)
                m_oDestFolderIdTable.remove(oObject);
            // Returning here keeps the removal path from creating the table.
            return;
        }
        // The table is created only when a real value is about to be stored.
        if (m_oDestFolderIdTable == null)
            m_oDestFolderIdTable = new Hashtable();
        m_oDestFolderIdTable.put(oObject, value);
    }

    public IDfId getSourceFolderId()
    {
        // Returns only the default source folder; m_sourceFolderIdTable holds the per-object
        // values.
        return m_sourceFolderIdDef;
    }

    public void setSourceFolderId(IDfId value)
    {
        m_sourceFolderIdDef = value;
    }

    /**
     * The value set for the object (an operation object or a node), else the default one.
     */
    public IDfId getSourceFolderId(Object oObject)
    {
        // Same fallback as getDestinationFolderId(Object), applied to source folders. Example:
        // default S0 with {A: S1} gives S1 for A and S0 for everyone else.
        Object value = null;
        if (oObject != null && m_sourceFolderIdTable != null)
            value = m_sourceFolderIdTable.get(oObject);
        return value == null ? m_sourceFolderIdDef : (IDfId) value;
    }

    /**
     * Null removes the object's entry, and any other value is stored; oObject must be non-null for
     * the Hashtable.
     */
    public void setSourceFolderId(Object oObject, IDfId value)
    {
        if (value == null)
        {
            if (m_sourceFolderIdTable != null)
                m_sourceFolderIdTable.remove(oObject);
            return;
        }
        if (m_sourceFolderIdTable == null)
            m_sourceFolderIdTable = new Hashtable();
        m_sourceFolderIdTable.put(oObject, value);
    }

    /**
     * Default session shared by every object without a session of its own.
     */
    public IDfSession getSession()
    {
        return m_oSessionDef;
    }

    public void setSession(IDfSession value)
    {
        m_oSessionDef = value;
    }

    /**
     * The value set for the object (an operation object or a node), else the default one.
     */
    public IDfSession getSession(Object oObject)
    {
        // The object's own session if one was set, otherwise the default session, which may itself
        // be null.
        Object value = null;
        if (oObject != null && m_oSessionTable != null)
            value = m_oSessionTable.get(oObject);
        return value == null ? m_oSessionDef : (IDfSession) value;
    }

    /**
     * Storing null removes the object's session, so it falls back to the default session; the
     * table is created only for a non-null session.
     */
    public void setSession(Object oObject, IDfSession value)
    {
        if (value == null)
        {
            if (m_oSessionTable != null)
                m_oSessionTable.remove(oObject);
            return;
        }
        if (m_oSessionTable == null)
            m_oSessionTable = new Hashtable();
        m_oSessionTable.put(oObject, value);
    }

    /**
     * Default transform destination, held as a plain Object.
     */
    public Object getTransformDest()
    {
        return m_oTransformDestDef;
    }

    public void setTransformDest(Object value)
    {
        m_oTransformDestDef = value;
    }

    /**
     * The value set for the object (an operation object or a node), else the default one.
     */
    public Object getTransformDest(Object oObject)
    {
        // The values are plain Objects, so the result needs no cast; a missing entry gives the
        // default.
        Object value = null;
        if (oObject != null && m_oTransformDestTable != null)
            value = m_oTransformDestTable.get(oObject);
        return value == null ? m_oTransformDestDef : value;
    }

    /**
     * A null value removes the entry; anything else is stored under the object, which must be
     * non-null.
     */
    public void setTransformDest(Object oObject, Object value)
    {
        if (value == null)
        {
            if (m_oTransformDestTable != null)
                m_oTransformDestTable.remove(oObject);
            return;
        }
        if (m_oTransformDestTable == null)
            m_oTransformDestTable = new Hashtable();
        m_oTransformDestTable.put(oObject, value);
    }

    /**
     * Default primary folder for objects without an entry of their own.
     */
    public IDfId getPrimaryFolderId()
    {
        return m_oPrimaryFolderIdDef;
    }

    public void setPrimaryFolderId(IDfId value)
    {
        m_oPrimaryFolderIdDef = value;
    }

    /**
     * The value set for the object (an operation object or a node), else the default one.
     */
    public IDfId getPrimaryFolderId(Object oObject)
    {
        // Per-object primary folder if set, else the default. Example: default P0 with {A: P1}
        // gives P1 for A and P0 for B.
        Object value = null;
        if (oObject != null && m_oPrimaryFolderIdTable != null)
            value = m_oPrimaryFolderIdTable.get(oObject);
        return value == null ? m_oPrimaryFolderIdDef : (IDfId) value;
    }

    /**
     * Null removes the object's primary folder entry, and the table is created only for a non-null
     * id.
     */
    public void setPrimaryFolderId(Object oObject, IDfId value)
    {
        if (value == null)
        {
            if (m_oPrimaryFolderIdTable != null)
                m_oPrimaryFolderIdTable.remove(oObject);
            return;
        }
        if (m_oPrimaryFolderIdTable == null)
            m_oPrimaryFolderIdTable = new Hashtable();
        m_oPrimaryFolderIdTable.put(oObject, value);
    }

    /**
     * Default folder id for the deep-directory property.
     */
    public IDfId getFolderIdFromDeepDirectory()
    {
        return m_oFolderIdFromDeepDirDef;
    }

    public void setFolderIdFromDeepDirectory(IDfId value)
    {
        m_oFolderIdFromDeepDirDef = value;
    }

    /**
     * The value set for the object (an operation object or a node), else the default one.
     */
    public IDfId getFolderIdFromDeepDirectory(Object oObject)
    {
        // Per-object value if set, else the default; a null object always gets the default.
        Object value = null;
        if (oObject != null && m_oFolderIdFromDeepDirTable != null)
            value = m_oFolderIdFromDeepDirTable.get(oObject);
        return value == null ? m_oFolderIdFromDeepDirDef : (IDfId) value;
    }

    /**
     * Same remove-on-null and create-on-store rules as the other id setters.
     */
    public void setFolderIdFromDeepDirectory(Object oObject, IDfId value)
    {
        if (value == null)
        {
            if (m_oFolderIdFromDeepDirTable != null)
                m_oFolderIdFromDeepDirTable.remove(oObject);
            return;
        }
        if (m_oFolderIdFromDeepDirTable == null)
            m_oFolderIdFromDeepDirTable = new Hashtable();
        m_oFolderIdFromDeepDirTable.put(oObject, value);
    }

    /**
     * Default checkin version, -1 from the constructor.
     */
    public int getCheckinVersion()
    {
        return m_iCheckinVersionDef;
    }

    /**
     * Replaces the default; objects stored through setCheckinVersion(Object, int) keep their own
     * values.
     */
    public void setCheckinVersion(int value)
    {
        m_iCheckinVersionDef = value;
    }

    /**
     * The value set for the object (an operation object or a node), else the default one.
     */
    public int getCheckinVersion(Object oObject)
    {
        // An Integer is unboxed only when the object has an entry. Example: default -1 with {A: 3}
        // gives 3 for A and -1 for B.
        Object value = null;
        if (oObject != null && m_iCheckinVersionTable != null)
            value = m_iCheckinVersionTable.get(oObject);
        return value == null ? m_iCheckinVersionDef : ((Integer) value).intValue();
    }

    /**
     * Always stores, even a value equal to the default, so later default changes do not reach this
     * object; there is no way to remove the entry here. Example: default -1, set(A, -1), then
     * default 5: A reads -1 and B reads 5.
     */
    public void setCheckinVersion(Object oObject, int value)
    {
        if (m_iCheckinVersionTable == null)
            m_iCheckinVersionTable = new Hashtable();
        m_iCheckinVersionTable.put(oObject, Integer.valueOf(value));
    }

    /**
     * Returns only the default label string; per-object labels are held in
     * m_strSymbVersLabelTable.
     */
    public String getSymbolicVersionLabels()
    {
        return m_strSymbVersLabelDef;
    }

    /**
     * The value set for the object (an operation object or a node), else the default one.
     */
    public String getSymbolicVersionLabels(Object oObject)
    {
        // Per-object label if set, else the default; entries can come from either
        // setSymbolicVersionLabels overload that takes an object.
        Object value = null;
        if (oObject != null && m_strSymbVersLabelTable != null)
            value = m_strSymbVersLabelTable.get(oObject);
        return value == null ? m_strSymbVersLabelDef : (String) value;
    }

    /**
     * Callers that cannot reach the protected DfOperationObject overload, or that pass an
     * Object-typed argument, land here. This overload stores any non-null label per object and
     * never changes the default; a null label removes the entry.
     */
    public void setSymbolicVersionLabels(Object oObject, String value)
    {
        if (value == null)
        {
            if (m_strSymbVersLabelTable != null)
                m_strSymbVersLabelTable.remove(oObject);
            return;
        }
        if (m_strSymbVersLabelTable == null)
            m_strSymbVersLabelTable = new Hashtable();
        m_strSymbVersLabelTable.put(oObject, value);
    }

    /**
     * The value set for the object (an operation object or a node), else the default one.
     */
    public IDfFile getFileSpecForRegistration(Object oObject)
    {
        // Untraced form of the per-object registration spec lookup, with the same fallback to the
        // default.
        Object value = null;
        if (oObject != null && m_oFileSpecForRegTable != null)
            value = m_oFileSpecForRegTable.get(oObject);
        return value == null ? m_oFileSpecForRegDef : (IDfFile) value;
    }

    /**
     * Null removes the entry, and any other spec is stored without comparing it to the default,
     * unlike the protected DfOperationObject overload.
     */
    public void setFileSpecForRegistration(Object oObject, IDfFile value)
    {
        if (value == null)
        {
            if (m_oFileSpecForRegTable != null)
                m_oFileSpecForRegTable.remove(oObject);
            return;
        }
        if (m_oFileSpecForRegTable == null)
            m_oFileSpecForRegTable = new Hashtable();
        m_oFileSpecForRegTable.put(oObject, value);
    }

    /**
     * The value set for the object (an operation object or a node), else the default one.
     */
    public boolean getRetainLock(Object oObject)
    {
        // A stored Boolean wins; otherwise the default is returned, including for a null object.
        Object value = null;
        if (oObject != null && m_fRetainLockTable != null)
            value = m_fRetainLockTable.get(oObject);
        return value == null ? m_fRetainLockDef : ((Boolean) value).booleanValue();
    }

    /**
     * Always stores, even a value equal to the default, so that object no longer follows changes
     * to the default.
     */
    public void setRetainLock(Object oObject, boolean value)
    {
        if (m_fRetainLockTable == null)
            m_fRetainLockTable = new Hashtable();
        m_fRetainLockTable.put(oObject, Boolean.valueOf(value));
    }

    /**
     * Default node name, null until set.
     */
    public String getNodeName()
    {
        return m_strNodeNameDef;
    }

    public void setNodeName(String value)
    {
        m_strNodeNameDef = value;
    }

    /**
     * The value set for the object (an operation object or a node), else the default one.
     */
    public String getNodeName(Object oObject)
    {
        // Per-object name if set, else the default name.
        Object value = null;
        if (oObject != null && m_strNodeNameTable != null)
            value = m_strNodeNameTable.get(oObject);
        return value == null ? m_strNodeNameDef : (String) value;
    }

    /**
     * A null name removes the object's entry so it reads the default again; oObject must be
     * non-null.
     */
    public void setNodeName(Object oObject, String value)
    {
        if (value == null)
        {
            if (m_strNodeNameTable != null)
                m_strNodeNameTable.remove(oObject);
            return;
        }
        if (m_strNodeNameTable == null)
            m_strNodeNameTable = new Hashtable();
        m_strNodeNameTable.put(oObject, value);
    }

    /**
     * Default format recognizer, shared by objects without their own.
     */
    public DfFormatRecognizer getFileFormatRecognizer()
    {
        return m_oFormatRecDef;
    }

    public void setFileFormatRecognizer(DfFormatRecognizer value)
    {
        m_oFormatRecDef = value;
    }

    /**
     * The value set for the object (an operation object or a node), else the default one.
     */
    public DfFormatRecognizer getFileFormatRecognizer(Object oObject)
    {
        // Per-object recognizer if set, else the default recognizer.
        Object value = null;
        if (oObject != null && m_oFormatRecTable != null)
            value = m_oFormatRecTable.get(oObject);
        return value == null ? m_oFormatRecDef : (DfFormatRecognizer) value;
    }

    /**
     * Null removes the object's recognizer; any other recognizer is stored by reference.
     */
    public void setFileFormatRecognizer(Object oObject, DfFormatRecognizer value)
    {
        if (value == null)
        {
            if (m_oFormatRecTable != null)
                m_oFormatRecTable.remove(oObject);
            return;
        }
        if (m_oFormatRecTable == null)
            m_oFormatRecTable = new Hashtable();
        m_oFormatRecTable.put(oObject, value);
    }

    /**
     * Default skip-node flag, false from the constructor.
     */
    public boolean isXmlSkipNode()
    {
        return m_fXmlSkipNodeDef;
    }

    public void setXmlSkipNode(boolean value)
    {
        m_fXmlSkipNodeDef = value;
    }

    /**
     * The value set for the object (an operation object or a node), else the default one.
     */
    public boolean isXmlSkipNode(Object oObject)
    {
        // A stored Boolean wins; otherwise the default flag is returned.
        Object value = null;
        if (oObject != null && m_fXmlSkipNodeTable != null)
            value = m_fXmlSkipNodeTable.get(oObject);
        return value == null ? m_fXmlSkipNodeDef : ((Boolean) value).booleanValue();
    }

    /**
     * Always stores the flag, even when it equals the default; there is no removal path here.
     */
    public void setXmlSkipNode(Object oObject, boolean value)
    {
        if (m_fXmlSkipNodeTable == null)
            m_fXmlSkipNodeTable = new Hashtable();
        m_fXmlSkipNodeTable.put(oObject, Boolean.valueOf(value));
    }

    /**
     * The value set for the object (an operation object or a node), else the default one.
     */
    public IDfId getXmlPolicyId(Object oObject)
    {
        // There is no default field for this property, so a null object, no table or no entry all
        // give null.
        Object value = null;
        if (oObject != null && m_oXmlPolicyIdTable != null)
            value = m_oXmlPolicyIdTable.get(oObject);
        return value == null ? null : (IDfId) value;
    }

    /**
     * Null removes the entry; any other id is stored under a non-null object.
     */
    public void setXmlPolicyId(Object oObject, IDfId value)
    {
        if (value == null)
        {
            if (m_oXmlPolicyIdTable != null)
                m_oXmlPolicyIdTable.remove(oObject);
            return;
        }
        if (m_oXmlPolicyIdTable == null)
            m_oXmlPolicyIdTable = new Hashtable();
        m_oXmlPolicyIdTable.put(oObject, value);
    }

    /**
     * The value set for the object (an operation object or a node), else the default one.
     */
    public String getXmlPolicyState(Object oObject)
    {
        // No default exists here either, so an absent state reads as null.
        Object value = null;
        if (oObject != null && m_strXmlPolicyStateTable != null)
            value = m_strXmlPolicyStateTable.get(oObject);
        return value == null ? null : (String) value;
    }

    /**
     * Null removes the object's state string; other values are stored as given.
     */
    public void setXmlPolicyState(Object oObject, String value)
    {
        if (value == null)
        {
            if (m_strXmlPolicyStateTable != null)
                m_strXmlPolicyStateTable.remove(oObject);
            return;
        }
        if (m_strXmlPolicyStateTable == null)
            m_strXmlPolicyStateTable = new Hashtable();
        m_strXmlPolicyStateTable.put(oObject, value);
    }

    /**
     * The value set for the object (an operation object or a node), else the default one.
     */
    public String getXmlPolicyScope(Object oObject)
    {
        // No default exists for the scope, so an absent entry reads as null.
        Object value = null;
        if (oObject != null && m_strXmlPolicyScopeTable != null)
            value = m_strXmlPolicyScopeTable.get(oObject);
        return value == null ? null : (String) value;
    }

    /**
     * Null removes the scope; any other string is stored under the object.
     */
    public void setXmlPolicyScope(Object oObject, String value)
    {
        if (value == null)
        {
            if (m_strXmlPolicyScopeTable != null)
                m_strXmlPolicyScopeTable.remove(oObject);
            return;
        }
        if (m_strXmlPolicyScopeTable == null)
            m_strXmlPolicyScopeTable = new Hashtable();
        m_strXmlPolicyScopeTable.put(oObject, value);
    }

    /**
     * The value set for the object (an operation object or a node), else the default one.
     */
    public String getXMLApplicationName(Object oObject)
    {
        // No default exists for the application name, so an absent entry reads as null.
        Object value = null;
        if (oObject != null && m_applicationNameTable != null)
            value = m_applicationNameTable.get(oObject);
        return value == null ? null : (String) value;
    }

    /**
     * Null removes the name; the table is created only when a name is stored.
     */
    public void setXMLApplicationName(Object oObject, String value)
    {
        if (value == null)
        {
            if (m_applicationNameTable != null)
                m_applicationNameTable.remove(oObject);
            return;
        }
        if (m_applicationNameTable == null)
            m_applicationNameTable = new Hashtable();
        m_applicationNameTable.put(oObject, value);
    }

    /**
     * The value set for the object (an operation object or a node), else the default one.
     */
    public IDfId getXMLApplicationID(Object oObject)
    {
        // No default exists for the application id, so an absent entry reads as null.
        Object value = null;
        if (oObject != null && m_applicationIDTable != null)
            value = m_applicationIDTable.get(oObject);
        return value == null ? null : (IDfId) value;
    }

    /**
     * Null removes the id; any other id is stored under a non-null object.
     */
    public void setXMLApplicationID(Object oObject, IDfId value)
    {
        if (value == null)
        {
            if (m_applicationIDTable != null)
                m_applicationIDTable.remove(oObject);
            return;
        }
        if (m_applicationIDTable == null)
            m_applicationIDTable = new Hashtable();
        m_applicationIDTable.put(oObject, value);
    }

    /**
     * Default root-assembly flag, false from the constructor.
     */
    public boolean isVDRootAssembly()
    {
        return m_isVDRootAssemblyDef;
    }

    /**
     * Replaces the default; objects stored by either setIsVDRootAssembly overload keep their own
     * values.
     */
    public void setIsVDRootAssembly(boolean value)
    {
        m_isVDRootAssemblyDef = value;
    }

    /**
     * The value set for the object (an operation object or a node), else the default one.
     */
    public boolean isVDRootAssembly(Object oObject)
    {
        // Public form of the lookup, tolerating a null object; a stored Boolean wins over the
        // default.
        Object value = null;
        if (oObject != null && m_isVDRootAssemblyTable != null)
            value = m_isVDRootAssemblyTable.get(oObject);
        return value == null ? m_isVDRootAssemblyDef : ((Boolean) value).booleanValue();
    }

    /**
     * Always stores, even a value equal to the default, unlike the protected DfOperationObject
     * overload, which stores only values that differ.
     */
    public void setIsVDRootAssembly(Object oObject, boolean value)
    {
        if (m_isVDRootAssemblyTable == null)
            m_isVDRootAssemblyTable = new Hashtable();
        m_isVDRootAssemblyTable.put(oObject, Boolean.valueOf(value));
    }

    /**
     * The value set for the object (an operation object or a node), else the default one.
     */
    public String getMacResourceFilePath(Object oObject)
    {
        // No default exists for the resource file path, so an absent entry reads as null.
        Object value = null;
        if (oObject != null && m_macResFilePathTable != null)
            value = m_macResFilePathTable.get(oObject);
        return value == null ? null : (String) value;
    }

    /**
     * Null removes the path; other paths are stored under the object.
     */
    public void setMacResourceFilePath(Object oObject, String value)
    {
        if (value == null)
        {
            if (m_macResFilePathTable != null)
                m_macResFilePathTable.remove(oObject);
            return;
        }
        if (m_macResFilePathTable == null)
            m_macResFilePathTable = new Hashtable();
        m_macResFilePathTable.put(oObject, value);
    }

    /**
     * Default keep-local-file flag, false from the constructor.
     */
    public boolean isKeepLocalFile()
    {
        return m_fKeepLocalFileDef;
    }

    /**
     * Node-keyed lookup; a stored Boolean wins, and a null node or absent entry gives the default.
     */
    public boolean isKeepLocalFile(IDfOperationNode oNode)
    {
        Boolean value = null;
        if (oNode != null && m_oKeepLocalFileTable != null)
            value = (Boolean) m_oKeepLocalFileTable.get(oNode);
        return value == null ? m_fKeepLocalFileDef : value.booleanValue();
    }

    /**
     * Replaces the default; nodes stored through setKeepLocalFile(IDfOperationNode, boolean) keep
     * their own flags.
     */
    public void setKeepLocalFile(boolean fKeep)
    {
        m_fKeepLocalFileDef = fKeep;
    }

    /**
     * Always stores, even a flag equal to the default; oNode must be non-null because Hashtable
     * rejects null keys.
     */
    public void setKeepLocalFile(IDfOperationNode oNode, boolean fKeep)
    {
        if (m_oKeepLocalFileTable == null)
            m_oKeepLocalFileTable = new Hashtable();
        m_oKeepLocalFileTable.put(oNode, Boolean.valueOf(fKeep));
    }

    /**
     * Node-keyed lookup falling back to m_fIsFileDirectoryDef, which only the constructor assigns,
     * so it reads false.
     */
    public boolean getIsFileDirectory(IDfOperationNode oNode)
    {
        Boolean value = null;
        if (oNode != null && m_fIsFileDirectoryTable != null)
            value = (Boolean) m_fIsFileDirectoryTable.get(oNode);
        return value == null ? m_fIsFileDirectoryDef : value.booleanValue();
    }

    /**
     * Always stores the flag for the node, with no removal path.
     */
    public void setIsFileDirectory(IDfOperationNode oNode, boolean fIsDirectory)
    {
        if (m_fIsFileDirectoryTable == null)
            m_fIsFileDirectoryTable = new Hashtable();
        m_fIsFileDirectoryTable.put(oNode, Boolean.valueOf(fIsDirectory));
    }

    /**
     * Creates the object's Vector on the first add and stores it before appending, so later adds
     * reach the same Vector. Duplicates are kept and order is preserved. Example: adding id1, id2,
     * id1 for A leaves [id1, id2, id1].
     */
    public void addReferenceObjectId(Object oObject, IDfId objectId)
    {
        if (m_referenceObjectIdsTable == null)
            m_referenceObjectIdsTable = new Hashtable();
        Vector ids = (Vector) m_referenceObjectIdsTable.get(oObject);
        if (ids == null)
        {
            ids = new Vector();
            m_referenceObjectIdsTable.put(oObject, ids);
        }
        ids.add(objectId);
    }

    /**
     * The ids added for the object, in the order they were added.
     */
    public IDfEnumeration getReferenceObjectIds(Object oObject)
    {
        // With no table, or no ids for the object, the result is an empty enumeration; once the
        // table exists, oObject must be non-null because Hashtable.get rejects null keys.
        Vector ids = null;
        if (m_referenceObjectIdsTable != null)
            ids = (Vector) m_referenceObjectIdsTable.get(oObject);
        // Vector.elements() reads the live Vector and, unlike its iterator, does not throw
        // ConcurrentModificationException when ids are appended while reading. An object with no
        // ids gets an enumeration over a new empty Vector.
        final Enumeration e = (ids == null ? new Vector() : ids).elements();
        // The anonymous IDfEnumeration forwards both calls to the Enumeration, so nextElement past
        // the end throws NoSuchElementException.
        return new IDfEnumeration()
        {
            public boolean hasMoreElements()
            {
                return e.hasMoreElements();
            }

            public Object nextElement()
            {
                return e.nextElement();
            }
        };
    }

    /**
     * The cast to T is unchecked and erased, so the Throwable is thrown unchanged. At the call
     * site T is inferred as RuntimeException, so callers need not declare checked exceptions. The
     * RuntimeException return type only lets callers write throw rethrow$(ex); the method never
     * returns normally.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
