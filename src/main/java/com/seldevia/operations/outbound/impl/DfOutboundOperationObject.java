package com.seldevia.operations.outbound.impl;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.operations.impl.DfOpObjProps;
import com.seldevia.operations.impl.DfOperationObject;
import com.seldevia.operations.impl.IOperation;
import java.io.ByteArrayInputStream;

/**
 * The operation object of a repository object whose content goes to a local file.
 */
public class DfOutboundOperationObject extends DfOperationObject
{
    private DfOpObjProps m_oOpProps;
    private boolean m_lockedByOperation;
    private boolean m_canApplyXML;
    private IDfId m_grammarObjectId;
    private String m_grammarFilePath;
    private boolean m_contentUnavailable;
    private ByteArrayInputStream m_entityContent;

    public DfOutboundOperationObject(IOperation oOper) throws DfException
    {
        super(oOper);
        m_oOpProps = new DfOpObjProps();
        m_oOpProps.setOpObjId(getNextIdKey());
    }

    public DfOpObjProps getOpProperties()
    {
        return m_oOpProps;
    }

    public boolean isLockedByOperation()
    {
        return m_lockedByOperation;
    }

    public void setLockedByOperation(boolean value)
    {
        m_lockedByOperation = value;
    }

    public boolean canApplyXML()
    {
        return m_canApplyXML;
    }

    public void setCanApplyXML(boolean applyXML)
    {
        m_canApplyXML = applyXML;
    }

    /** The id of the DTD or schema of the document, or null */
    public IDfId getGrammarObjectId()
    {
        return m_grammarObjectId;
    }

    public void setGrammarObjectId(IDfId grammarObjectId)
    {
        m_grammarObjectId = grammarObjectId;
    }

    public String getGrammarFilePath()
    {
        return m_grammarFilePath;
    }

    public void setGrammarFilePath(String grammarFilePath)
    {
        m_grammarFilePath = grammarFilePath;
    }

    public boolean isContentUnavailable()
    {
        return m_contentUnavailable;
    }

    public void setContentUnavailable(boolean contentUnavailable)
    {
        m_contentUnavailable = contentUnavailable;
    }

    public ByteArrayInputStream getEntityContent()
    {
        return m_entityContent;
    }

    public void setEntityContent(ByteArrayInputStream entityContent)
    {
        m_entityContent = entityContent;
    }
}
