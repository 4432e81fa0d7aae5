package com.seldevia.operations.inbound.impl;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfList;
import com.seldevia.operations.impl.DfOperationObject;
import com.seldevia.operations.impl.IOperation;
import java.util.Hashtable;

/**
 * The operation object of a file brought into the repository, with what the XML handling
 * learns about it.
 */
public abstract class DfInboundOperationObject extends DfOperationObject
{
    private String m_newObjectName;
    private String m_xmlProlog;
    private String m_rootElementOfChunk;
    /**
     * Starts true, so an object is made for a chunk unless the XML handling turns it off. The
     * other fields start null or false.
     */
    private boolean m_shouldMakeObjectForChunk = true;
    private String m_anchorInDRL;
    private boolean m_oleProcessingDone;
    private String m_aclDomain;
    private String m_aclName;
    private String m_defaultACL;
    private boolean m_isVDEditable;
    private String m_docbaseFolderPath;

    public DfInboundOperationObject(IOperation oOper) throws DfException
    {
        super(oOper);
    }

    /** True when the local file is kept once it is in the repository */
    public boolean keepLocalFile()
    {
        // Read from the operation cache, so every object of one operation gives the same answer.
        return getOperation().getOperationCache().isKeepLocalFile();
    }

    /** The name the new object made of this file takes, or null for the default one */
    public String getNewObjectName()
    {
        return m_newObjectName;
    }

    public void setNewObjectName(String newObjectName)
    {
        m_newObjectName = newObjectName;
    }

    /**
     * The XML prolog recorded by the XML handling, or null until it is set.
     */
    public String getXMLProlog()
    {
        return m_xmlProlog;
    }

    public void setXMLProlog(String xmlProlog)
    {
        m_xmlProlog = xmlProlog;
    }

    /**
     * The root element recorded for this chunk, or null until it is set.
     */
    public String getRootElementOfChunk()
    {
        return m_rootElementOfChunk;
    }

    public void setRootElementOfChunk(String rootElement)
    {
        m_rootElementOfChunk = rootElement;
    }

    public boolean shouldMakeObjectForChunk()
    {
        return m_shouldMakeObjectForChunk;
    }

    public void setShouldMakeObjectForChunk(boolean makeObject)
    {
        m_shouldMakeObjectForChunk = makeObject;
    }

    /**
     * The anchor recorded for the DRL, or null until it is set.
     */
    public String getAnchorInDRL()
    {
        return m_anchorInDRL;
    }

    public void setAnchorInDRL(String anchor)
    {
        m_anchorInDRL = anchor;
    }

    /**
     * False until setIsOLEProcessingDone sets it.
     */
    public boolean isOLEProcessingDone()
    {
        return m_oleProcessingDone;
    }

    public void setIsOLEProcessingDone(boolean done)
    {
        m_oleProcessingDone = done;
    }

    public void setACLDomain(String aclDomain)
    {
        m_aclDomain = aclDomain;
    }

    public void setACLName(String aclName)
    {
        m_aclName = aclName;
    }

    public void setDefaultACL(String defaultACL)
    {
        m_defaultACL = defaultACL;
    }

    /**
     * False until setIsVDEditable sets it.
     */
    public boolean isVDEditable()
    {
        return m_isVDEditable;
    }

    public void setIsVDEditable(boolean vdEditable)
    {
        m_isVDEditable = vdEditable;
    }

    public String getDocbaseFolderPath()
    {
        return m_docbaseFolderPath;
    }

    public Hashtable getExternalVariables()
    {
        // The variables live in the operation cache and are shared by all objects of the
        // operation.
        return getOperation().getOperationCache().getExternalVariables();
    }

    /** Links the new object to the folder as well as to its primary folder */
    public void addSecondaryFolderForNewObject(IDfId folderId) throws DfException
    {
        // The cache keeps the folder against this operation object.
        getOperation().getOperationCache().addSecondaryFolderForNewObject(this, folderId);
    }

}
