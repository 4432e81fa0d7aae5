/*
 * Holds the state an outbound operation keeps for one repository object: a property bag, flags set
 * by other code, grammar references, entity content, and the content transfer requests.
 * setAcsRequests fills the request list from the repository, and hasAcsRequests reports false
 * until it runs.
 */
package com.seldevia.operations.outbound.impl;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.operations.impl.DfOpObjProps;
import com.seldevia.operations.impl.DfOperationObject;
import com.seldevia.operations.impl.IOperation;
import com.seldevia.fc.client.IDfEnumeration;
import com.seldevia.fc.client.acs.IDfAcsRequest;
import com.seldevia.operations.impl.DfXMLUtils;
import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The operation object of a repository object whose content goes to a local file.
 */
public class DfOutboundOperationObject extends DfOperationObject
{
    /**
     * Created in the constructor and keyed with the id that getNextIdKey returns at construction
     * time.
     */
    private DfOpObjProps m_oOpProps;
    private boolean m_lockedByOperation;
    private boolean m_canApplyXML;
    private IDfId m_grammarObjectId;
    private String m_grammarFilePath;
    private boolean m_contentUnavailable;
    private ByteArrayInputStream m_entityContent;

    /**
     * Null until setAcsRequests runs; each call swaps in a new list rather than adding to the old
     * one.
     */
    private List<IDfAcsRequest> m_acsRequests;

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

    /**
     * Asks the repository for the requests that fetch the object's content (format, page and
     * page modifier) through its content transfer servers, with the operation's preferences.
     */
    public void setAcsRequests(String format, int pageNumber, String pageModifier) throws DfException
    {
        // A new list on every call, so requests for an earlier format or page are dropped before
        // the new ones are read.
        m_acsRequests = new ArrayList<IDfAcsRequest>();
        // The cast needs the owning operation to implement IOutboundOperation, or a
        // ClassCastException is thrown. The preferences passed can be null when none were set on
        // the operation.
        IDfEnumeration requests = getObject().getAcsRequests(format, pageNumber, pageModifier,
                ((IOutboundOperation) getOperation()).getAcsTransferPreferences());
        // Copies every element of the enumeration into the list, keeping the repository's order.
        while (requests.hasMoreElements())
            m_acsRequests.add((IDfAcsRequest) requests.nextElement());
    }

    public boolean hasAcsRequests()
    {
        // False both before setAcsRequests is first called and when the repository returned no
        // requests.
        return m_acsRequests != null && !m_acsRequests.isEmpty();
    }

    /** True when the object's content is XML */
    public boolean isNodeXml() throws DfException
    {
        DfXMLUtils xmlUtils = new DfXMLUtils(getSession());
        String format = getContentType();
        // A null or empty content type counts as not XML without calling isXML; a new DfXMLUtils
        // is built on each call.
        return format != null && format.length() > 0 && xmlUtils.isXML(format);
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

    public void setGrammarFilePath(String grammarFilePath)
    {
        m_grammarFilePath = grammarFilePath;
    }

    public void setContentUnavailable(boolean contentUnavailable)
    {
        m_contentUnavailable = contentUnavailable;
    }

    public void setEntityContent(ByteArrayInputStream entityContent)
    {
        m_entityContent = entityContent;
    }
}
