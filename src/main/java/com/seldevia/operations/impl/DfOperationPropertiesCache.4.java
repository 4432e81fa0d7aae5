package com.seldevia.operations.impl;

import com.seldevia.fc.common.DfObject;
import com.seldevia.operations.IDfOperationNode;
import java.util.Hashtable;

/**
 * Each property keeps one default plus per-object overrides in a lazily created Hashtable. The
 * override key is the operation object or node, and lookups fall back to the default when no entry
 * exists.
 */
public class DfOperationPropertiesCache extends com.seldevia.fc.common.DfObject
{

    private int m_iUpdateRegistryActionDef;
    private Hashtable m_oUpdateRegistryActionTable;
    private String m_strFileSystemDestDirDef;
    private Hashtable m_oFileSystemDestDirTable;
    private int m_iContentPageNumberDef;
    private Hashtable m_oContentPageNumberTable;
    private Hashtable m_pageModifierTable;

	public void setUpdateRegistryAction(int iUpdateRegistryAction) 
	{
        // the default only changes while no per-object values exist
        if(m_oUpdateRegistryActionTable == null)
             m_iUpdateRegistryActionDef = iUpdateRegistryAction;
    }

    protected void setUpdateRegistryAction(DfOperationObject oObject, int iUpdateRegistryAction) {
         if(oObject != null)
         {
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


    public String getFileSystemDestDir() 
    {
    	return  m_strFileSystemDestDirDef;
    }

    public String getFileSystemDestDir(DfOperationObject oObject) 
    {
        // With no table or no object, the default directory is returned.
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

    public void setFileSystemDestDir(String strDir) 
    {
        m_strFileSystemDestDirDef = strDir;
    }

    public void setFileSystemDestDir(DfOperationObject oObject, String strDir) 
    {
        // the first directory set becomes the default; differing ones are kept per object
        if(m_strFileSystemDestDirDef == null)
            m_strFileSystemDestDirDef = strDir;
        else
        if(!strDir.equals(m_strFileSystemDestDirDef))
        {
            if(m_oFileSystemDestDirTable == null)
                m_oFileSystemDestDirTable = new Hashtable();
            m_oFileSystemDestDirTable.put(oObject, strDir);
        }
    }

    protected int getContentPageNumber() 
    {
        return  m_iContentPageNumberDef;
    }

    public int getContentPageNumber(IDfOperationNode oNode) 
    {
        if(m_oContentPageNumberTable == null)
            return getContentPageNumber();

        if(oNode==null)
            return getContentPageNumber();

        Integer iResult = (Integer)m_oContentPageNumberTable.get(oNode);
        // Nodes without their own page number get the default.
        return iResult == null ? getContentPageNumber() : iResult.intValue();
    }

    protected void setContentPageNumber(int iPageNumber) 
    {
        m_iContentPageNumberDef = iPageNumber;
    }

    public void setContentPageNumber(IDfOperationNode oNode, int iPageNumber) 
    {
        // A null node changes the default rather than adding a table entry.
        if(oNode == null)
            setContentPageNumber(iPageNumber);
        else
        {
            if(m_oContentPageNumberTable == null)
                m_oContentPageNumberTable = new Hashtable(101);
            // Unlike the registry action, a page number is stored even when it equals the default.
            m_oContentPageNumberTable.put(oNode, new Integer(iPageNumber));
        }
    }    

    public String getPageModifier(DfOperationObject operObj)
    {
    	String val=null;

        if(m_pageModifierTable != null && operObj != null)
            val= (String)m_pageModifierTable.get(operObj);
	    // Page modifiers have no default, so this is null when none was set for the object.
	    return val;
    }

    public void setPageModifier(DfOperationObject operObj, String pageModifier) 
    {
        if(operObj != null)
        {
            if(m_pageModifierTable == null)
                m_pageModifierTable = new Hashtable(101);
            m_pageModifierTable.put(operObj, pageModifier);
        }
    }

}
