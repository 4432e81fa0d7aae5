package com.seldevia.operations.impl;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.common.DfObject;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfList;
import com.seldevia.operations.DfFormatRecognizer;
import com.seldevia.operations.IDfFile;
import java.util.Hashtable;

/**
 * Holds operation properties as a class-wide default plus an optional per-object override table
 * for each property, keyed by DfOperationObject. Tables start null and are looked up only when
 * present, so an empty cache answers every query from its defaults.
 */
public class DfOperationPropertiesCache extends DfObject
{
    /**
     * Key-to-value map of per-object settings; null until first used.
     */
    private Hashtable m_shouldDownloadContentTable;
    /**
     * Per-object start page, keyed by operation object; null until first used.
     */
    private Hashtable<DfOperationObject,Integer> m_startPageTable;
    /**
     * Per-object end page, keyed by operation object; null until first used.
     */
    private Hashtable<DfOperationObject,Integer> m_endPageTable;
    /**
     * Update operation properties
     */

    private int m_iUpdateRegistryTypeDef;
    /**
     * Per-object overrides of m_iUpdateRegistryTypeDef; holds only values that differ from that
     * default.
     */
    private Hashtable m_oUpdateRegistryTypeTable;
    private int m_iUpdateRegistryActionDef;
    /**
     * Per-object overrides of m_iUpdateRegistryActionDef.
     */
    private Hashtable m_oUpdateRegistryActionTable;

    /**
     * destination dir properties
     */
    private String m_strFileSystemDestDirDef;
    private Hashtable m_oFileSystemDestDirTable;

    /**
     * primary content page property
     */
    private int m_iContentPageNumberDef;
    private Hashtable m_oContentPageNumberTable;
    private Hashtable m_pageModifierTable;
    private Hashtable m_formatTable;
    /**
     * Operation with local file properties
     */

    // default values for properties
    private boolean m_fKeepLocalFileDef;

    // values for object specific setiings
    private Hashtable m_oKeepLocalFileTable;

    /**
     * source folder properties
     */

    private IDfId m_sourceFolderIdDef;

    // values for object specific setiings
    private Hashtable m_sourceFolderIdTable;

    /**
     * destination folder properties
     */

    private IDfId m_oDestFolderIdDef;

    // values for object specific setiings
    private Hashtable m_oDestFolderIdTable;

    /**
     * file spec properties
     */

    private IDfFile m_oFileSpecDef;

    // values for object specific settings
    private Hashtable m_oFileSpecTable;

    /**
     * session properties
     */

    private IDfSession m_oSessionDef;

    // values for object specific settings
    private Hashtable m_oSessionTable;

    /**
     * format transform properties
     */
    private Object m_oTransformSpecDef;
    private Hashtable m_oTransformSpecTable;
    private Object m_oTransformDestDef;
    private Hashtable m_oTransformDestTable;
    private String m_strInpFormatTransDef;
    private Hashtable m_oInpFormatTransTable;

    /**
     * virtual directory properties
     */

    private boolean m_fIsFileDirectoryDef;

    // values for object specific settings
    private Hashtable m_fIsFileDirectoryTable;

    /**
     * Inline entity properties
     */

    private boolean m_fIsInlineEntityDef;

    // values for object specific settings
    private Hashtable m_fIsInlineEntityTable;

    /**
     * root object ID properties
     */

    private IDfId m_oRootObjIdDef;

    // values for object specific settings
    private Hashtable m_oRootObjIdTable;

    /**
     * primary folder ID properties
     */

    private IDfId m_oPrimaryFolderIdDef;

    // values for object specific settings
    private Hashtable m_oPrimaryFolderIdTable;

    /**
     * folder Id properties assigned by deep import operation
     */

    private IDfId m_oFolderIdFromDeepDirDef;

    // values for object specific settings
    private Hashtable m_oFolderIdFromDeepDirTable;

    /**
     * checkin version properties
     */

    private int m_iCheckinVersionDef;

    // values for object specific settings
    private Hashtable m_iCheckinVersionTable;

    /**
     * Symbolic version label properties
     */

    private String m_strSymbVersLabelDef;

    // values for object specific settings
    private Hashtable m_strSymbVersLabelTable;


    /**
     * file Spec for registry
     */
    private IDfFile m_oFileSpecForRegDef;

    // values for object specific settings
    private Hashtable m_oFileSpecForRegTable;

    /**
     * file spec for cleanup properties
     */
    private IDfList m_oFilesForCleanupDef;

    /**
     * registry lock properties
     */
    private boolean m_fRetainLockDef;
    private Hashtable m_fRetainLockTable;

    /**
     * Node name
     */
    private String m_strNodeNameDef;
    private Hashtable m_strNodeNameTable;

    /**
     * Format recognizer
     */
    private DfFormatRecognizer m_oFormatRecDef;
    private Hashtable m_oFormatRecTable;
    private Hashtable m_fUseNamelessGetFileTable;

    /**
     * Export descendant option
     */
    private Hashtable m_enableExportDescendants;

    /**
     * Transformation destination object properties
     */

    private IDfSysObject m_oTransDestSysObjDef;

    // values for object specific settings
    private Hashtable m_oTransDestSysObjTable;

    /**
     * Execute import after transformation properties
     */
    private Hashtable m_fExecImpAfterTransTable;
    private IDfId m_inputObjIdForTransformationDef;
    private Hashtable m_inputObjIdForTransformationTable;
    private IDfId m_styleSheetObjIdForTransformationDef;
    private Hashtable m_styleSheetObjIdForTransformationTable;

    /**
     * Node is applicable for xml export/import
     */
    private boolean m_fNodeIsXmlDef;
    private Hashtable m_fNodeIsXmlTable;

    /**
     * Link node is xml descriptor tag
     */
    private boolean m_fChildLinkXmlDef;
    private Hashtable m_fChildLinkXmlTable;

    /**
     * Node is DTD/instruction
     */
    private boolean m_fEntityDef;
    private Hashtable m_fEntityTable;

    /**
     * Node should be skipped during xml export/import
     */
    private boolean m_fXmlSkipNodeDef;
    private Hashtable m_fXmlSkipNodeTable;


    /**
     * Xml Policy identities and mapping states
     */
    private Hashtable m_oXmlPolicyIdTable;
    private Hashtable m_strXmlPolicyStateTable;
    private Hashtable m_strXmlPolicyScopeTable;
    /**
     * delete local file properties
     */
    private boolean m_fDelLocalFileDef;
    private Hashtable m_fDelLocalFileTable;

    /**
     * cancelCheckoutProperties
     */
    private boolean m_canCancelCheckoutDef;
    private Hashtable m_canCancelCheckoutTable;
    /**
     * keepLocalFileProperties
     */
    private boolean m_keepLocalFileDef;
    private Hashtable m_keepLocalFileTable;

    /**
     * Parent id reference table
     */
    private Hashtable m_parentIdReferencesTable;

    /**
     *XML Prolog (processing instruction) information
     */
    private String m_xmlPrologDef;
    private Hashtable m_xmlPrologTable;

    private boolean m_isNodeNameValidDef;
    private Hashtable m_isNodeNameValidTable;

    /**
    * Content is an XML application support document
    */
    private boolean m_isAppSupportDocumentDef;
    private Hashtable m_isAppSupportDocumentTable;
    /**
     * Is XML applicable
     */
    private boolean m_canApplyXMLDef;
    private Hashtable m_canApplyXMLTable;
    /**
     * DTD object ID
     */
    private IDfId m_dtdObjectIdDef;
    private Hashtable m_dtdObjectIdTable;
    private Hashtable m_applicationNameTable;
    /**
     * DTD file for checking XML document validation
     */
    private String m_dtdFilePathDef;
    private Hashtable m_dtdFilePathTable;
    /**
     * ReadOnlyXMLStatus
     */
    private boolean m_isReadOnlyXMLStatusDef;
    private Hashtable m_isReadOnlyXMLStatusTable;
    /**
     * Virtual document is editable
     */
    private boolean m_isVDEditableDef;
    private Hashtable m_isVDEditableTable;

    /**
     * Constructor
     */
    public DfOperationPropertiesCache()
    {

        m_pageModifierTable = null;
        m_formatTable = null;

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

        // Checkin version defaults to -1 rather than 0, unlike the other int defaults here.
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

        m_startPageTable = null;

        m_endPageTable = null;

    }


    /**
     * Class-wide default, returned regardless of any per-object entries.
     */
    public int getUpdateRegistryType()
    {
        return m_iUpdateRegistryTypeDef;
    }

    protected int getUpdateRegistryType(DfOperationObject oObject)
    {
        int result;
        // A null object, a table not yet created, or an object with no entry all resolve to the
        // class-wide default, so callers never need to check for null themselves.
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
            // A stored entry is always an Integer, because only the setter below writes to this
            // table.
            Integer iResult = (Integer) m_oUpdateRegistryTypeTable.get(oObject);
            if (iResult == null)
                result = getUpdateRegistryType();
            else
                result = iResult.intValue();
        }
        return result;
    }

    /**
     * Changes the default only before any per-object value exists.
     */
    public void setUpdateRegistryType(int iUpdateRegistryType)
    {
        // The default can only change while no per-object table exists; once any object-specific
        // value has been set, this call is ignored so that entries stored relative to the old
        // default keep their meaning.
        if (m_oUpdateRegistryTypeTable == null)
            m_iUpdateRegistryTypeDef = iUpdateRegistryType;
    }

    /**
     * Per-object values go into the table; the table is sized with an initial capacity of 101.
     */
    protected void setUpdateRegistryType(DfOperationObject oObject, int iUpdateRegistryType)
    {
        // A null object sets the class-wide default instead of a per-object value; that default is
        // still subject to the rule that it is frozen once the table exists.
        if (oObject == null)
        {
            setUpdateRegistryType(iUpdateRegistryType);
        }
        else
        {
            // The table is created lazily on the first per-object set; until then every lookup
            // falls back to the default without touching a map.
            if (m_oUpdateRegistryTypeTable == null)
                m_oUpdateRegistryTypeTable = new Hashtable(101);
            // do not cache the default value
            if (iUpdateRegistryType != getUpdateRegistryType())
                m_oUpdateRegistryTypeTable.put(oObject, new Integer(iUpdateRegistryType));
            else
                m_oUpdateRegistryTypeTable.remove(oObject);
        }
    }

    /**
     * Class-wide default action; per-object entries are not consulted here.
     */
    public int getUpdateRegistryAction()
    {
        return m_iUpdateRegistryActionDef;
    }

    protected int getUpdateRegistryAction(DfOperationObject oObject)
    {
        int res;
        // Same lookup order as getUpdateRegistryType: null object, then absent table, then absent
        // entry, each falling back to the default action.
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
            // The entry is read as an Integer override; null means no override was stored for this
            // object.
            Integer iResult = (Integer) m_oUpdateRegistryActionTable.get(oObject);
            if (iResult == null)
                res = getUpdateRegistryAction();
            else
                res = iResult.intValue();
        }
        return res;
    }
}
