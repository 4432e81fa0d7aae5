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

/*
 * Holds per-operation-object property values: most properties keep a default
 * value and a table of values for individual operation objects.
 */
public class DfOperationPropertiesCache extends DfObject {
    /**
     * This table has no matching default field, so a lookup that finds no entry has no value held
     * here to fall back on.
     */
    private Hashtable m_shouldDownloadContentTable;
    /**
     * Keys are operation objects and values are boxed page numbers. Hashtable throws on a null key
     * or value, so an object with no start page is left out of the table rather than stored as
     * null.
     */
    private Hashtable<DfOperationObject, Integer> m_startPageTable;
    private Hashtable<DfOperationObject, Integer> m_endPageTable;
    /**
     * The fields from here on mostly come in pairs: a "Def" value that applies to every operation
     * object, and a table holding values for individual objects. An object missing from a table
     * takes the paired default.
     */
    private int m_iUpdateRegistryTypeDef;

    private Hashtable m_oUpdateRegistryTypeTable;
    private int m_iUpdateRegistryActionDef;
    private Hashtable m_oUpdateRegistryActionTable;
    private String m_strFileSystemDestDirDef;
    private Hashtable m_oFileSystemDestDirTable;
    private int m_iContentPageNumberDef;
    private Hashtable m_oContentPageNumberTable;
    /**
     * Neither the page modifier table nor the format table has a default field. An absent entry is
     * the only "not set" state.
     */
    private Hashtable m_pageModifierTable;
    private Hashtable m_formatTable;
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
     * This list is a single default with no per-object table, so every operation object shares the
     * same cleanup list.
     */
    private IDfList m_oFilesForCleanupDef;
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
    /**
     * The three XML policy tables (id, state and scope) have no defaults, so each is filled only
     * for objects that carry a policy.
     */
    private Hashtable m_oXmlPolicyIdTable;
    private Hashtable m_strXmlPolicyStateTable;
    private Hashtable m_strXmlPolicyScopeTable;
    private boolean m_fDelLocalFileDef;
    private Hashtable m_fDelLocalFileTable;
    private boolean m_canCancelCheckoutDef;
    private Hashtable m_canCancelCheckoutTable;
    private boolean m_keepLocalFileDef;
    private Hashtable m_keepLocalFileTable;
    /**
     * Parent id references are held only per object, with no default.
     */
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
     * From here the per-object properties are held only in tables, with no default fields.
     */
    private Hashtable m_oSecondaryFolderIdForNewObjTable;
    private Hashtable m_externalVariablesTable;
    /**
     * This and the three HashMap fields below, unlike the Hashtable fields, accept null keys and
     * values, so a null entry can be stored in them.
     */
    private HashMap m_xsltParametersTable;
    /**
     * Write-protected directories are held in a table with no default, so only directories placed
     * in it are marked.
     */
    private Hashtable m_oWriteProtectedDirs;
    private Hashtable m_addDCTMObjectXMLAttrsTable;
    private Hashtable m_isEnabledOLELinksProcessingTable;
    private Hashtable m_isEnabledFullTextIndexTable;
    private Hashtable m_encodingTable;
    private Hashtable m_macResFilePathTable;
    private HashMap m_opObjToRefIds;
    private HashMap m_opObjToAcsPrefs;
    private HashMap m_macTyeCreatorInfoResFork;
}
