package com.seldevia.operations.impl;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfList;
import com.seldevia.fc.common.DfObject;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfList;
import com.seldevia.operations.inbound.impl.DfInboundOperationObject;
import java.io.File;
import java.util.HashMap;
import java.util.Hashtable;

public class DfOperationPropertiesCache extends DfObject
{

    /**
     * Only values that differ from m_isVDRootDef are stored, so an object with no entry reads as
     * the default.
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

    protected void setIsVDRoot(DfOperationObject oObject, boolean isVDRoot)
    {
        // Equal-to-default values are not written, which keeps the table unallocated when every
        // object uses the default.
        if(isVDRoot != m_isVDRootDef)
        {
            if(m_isVDRootTable == null)
                m_isVDRootTable = new Hashtable();
            m_isVDRootTable.put(oObject, Boolean.valueOf(isVDRoot));
        }
    }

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
     * Same storage rule as setIsVDRoot, applied to the assembly flag and its own default.
     */
    protected void setIsVDRootAssembly(DfOperationObject oObject, boolean isVDRoot)
    {
        if(isVDRoot != m_isVDRootAssemblyDef)
        {
            if(m_isVDRootAssemblyTable == null)
                m_isVDRootAssemblyTable = new Hashtable();
            if(isVDRoot)
                m_isVDRootAssemblyTable.put(oObject, Boolean.TRUE);
            else
                m_isVDRootAssemblyTable.put(oObject, Boolean.FALSE);
        }
    }

    /**
     * Returns null if no folder was ever added for any object, but an empty list if the table
     * exists and this object has no entry. The empty list is not stored, so appending to it does
     * not reach the cache.
     */
    public IDfList getSecondaryFolderForNewObject(DfInboundOperationObject oObjNode)
    {
        IDfList oSubIdList = null;
        if(m_oSecondaryFolderIdForNewObjTable != null)
        {
            oSubIdList = (IDfList)m_oSecondaryFolderIdForNewObjTable.get(oObjNode);
            if(oSubIdList == null)
                oSubIdList = new DfList();
        }
        return oSubIdList;
    }

    public void addSecondaryFolderForNewObject(DfInboundOperationObject oObjNode, IDfId oFolderId)
        throws DfException
    {
        if(m_oSecondaryFolderIdForNewObjTable == null)
            m_oSecondaryFolderIdForNewObjTable = new Hashtable();
        // Existing lists are appended to, and the same folder id added twice appears twice.
        IDfList oSubIdList = (IDfList)m_oSecondaryFolderIdForNewObjTable.get(oObjNode);
        if(oSubIdList == null)
            oSubIdList = new DfList();
        oSubIdList.append(oFolderId);
        // A newly created list is only cached by this put; for an existing list it just re-stores
        // the same reference.
        m_oSecondaryFolderIdForNewObjTable.put(oObjNode, oSubIdList);
    }

    // The result of File.canWrite() is cached per directory path
    public boolean isWriteProtected(String strDir)
    {
        if(m_oWriteProtectedDirs == null)
            m_oWriteProtectedDirs = new Hashtable(101);
        // The first answer for a path is kept for the life of this cache and is not refreshed if
        // permissions change.
        Boolean oIsWriteProtectedData = (Boolean)m_oWriteProtectedDirs.get(strDir);
        if(oIsWriteProtectedData == null)
        {
            File oDir = new File(strDir);
            oIsWriteProtectedData = Boolean.valueOf(oDir.canWrite());
            m_oWriteProtectedDirs.put(strDir, oIsWriteProtectedData);
        }
        return oIsWriteProtectedData.booleanValue();
    }

    public String getExternalVariable(String varName)
    {
        String varVal = null;
        if(m_externalVariablesTable != null)
            varVal = (String)m_externalVariablesTable.get(varName);
        return varVal;
    }

    /**
     * Returns the live table, so callers' changes affect getExternalVariable.
     */
    public Hashtable getExternalVariables()
    {
        if(m_externalVariablesTable == null)
            m_externalVariablesTable = new Hashtable();
        return m_externalVariablesTable;
    }

    /**
     * Hashtable rejects null keys and values, so a null name or value throws NullPointerException.
     */
    public void setExternalVariable(String varName, String varVal)
    {
        if(m_externalVariablesTable == null)
            m_externalVariablesTable = new Hashtable();
        m_externalVariablesTable.put(varName, varVal);
    }

    protected HashMap getXSLTParameters()
    {
        if(m_xsltParametersTable == null)
            m_xsltParametersTable = new HashMap();
        return m_xsltParametersTable;
    }

    private boolean m_isVDRootDef;
    private Hashtable m_isVDRootTable;
    private boolean m_isVDRootAssemblyDef;
    private Hashtable m_isVDRootAssemblyTable;
    private Hashtable m_oSecondaryFolderIdForNewObjTable;
    private Hashtable m_externalVariablesTable;
    private HashMap m_xsltParametersTable;
    private Hashtable m_oWriteProtectedDirs;
}
