package com.seldevia.operations.nodes.impl;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.common.DfBasicAttributes;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfObject;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfList;
import com.seldevia.operations.contentdetectors.IDfCDScanDocument;
import com.seldevia.operations.impl.DfOperationObject;
import com.seldevia.operations.impl.DfXMLUtils;
import com.seldevia.operations.impl.IOperation;

public abstract class DfOperationNode extends DfObject implements IOperationNode {

    /**
     * An empty format is treated like a missing one.
     */
    public String getResolvedFormat() throws DfException {
        String sFormat = getFormat();
        if ((sFormat == null) || (sFormat.length() == 0)) {
            sFormat = getDefaultFormat();
        }
        return sFormat;
    }

    /**
     * The content type is read only when the object id is set and not a null id. An empty type
     * falls back to the suggested file format.
     */
    public String getDefaultFormat() throws DfException {
        String defaultFormat = null;
        IDfId idObj = getObjectId();
        if ((idObj != null) && (!idObj.isNull())) {
            defaultFormat = getOperationObject().getContentType();
        }
        if ((defaultFormat == null) || (defaultFormat.length() == 0)) {
            defaultFormat = getDefaultSuggestedFileFormat();
        }
        return defaultFormat;
    }

    public void setFormat(String strFormatName) {
        try {
            getOperationObject().setContentType(strFormatName);
        } catch (DfException dfe) {
            // the format stays unchanged when the content type cannot be set
        }
    }

    /**
     * The first child whose parent relation id equals idEdge wins. Returns null when none matches.
     */
    public IOperationNode getChildByEdgeId(IDfId idEdge) throws DfException {
        IOperationNode result = null;
        IDfList listChildren = getChildren();
        int nNodes = listChildren.getCount();
        for (int i = 0; i < nNodes; i++) {
            IOperationNode node = (IOperationNode) listChildren.get(i);
            if (!node.getParentNodeRelation().getRelationId().equals(idEdge))
                continue;
            result = node;
            break;
        }
        return result;
    }

    public boolean isLockedBySessionUser() throws DfException {
        DfBasicAttributes attrOpParams = (DfBasicAttributes) getOperationObject().getOpProperties().getPersistentProps();
        boolean lockedBySessionUser = attrOpParams.getIsLockedByCurrentUser();
        return lockedBySessionUser;
    }

    /**
     * This class keeps no scan document, so the setter ignores its argument.
     */
    public IDfCDScanDocument getCDScanDocument() {
        return null;
    }

    public void setCDScanDocument(IDfCDScanDocument doc) {
    }

    /**
     * Checks run in order: a compound architecture makes the node compound even for an XML
     * configuration file, while such a file is otherwise never compound. A category counts unless
     * it is "ignore" in any case. Any DfException yields false.
     */
    public boolean isNodeCompound() {
        boolean result = false;
        try {
            if (getEffectiveObjectId() == null)
                return false;
            String compundArchitecture = getOperationObject().getCompoundArchitecture();
            if ((compundArchitecture != null) && (compundArchitecture.length() > 0))
                return true;
            if (DfXMLUtils.isXmlConfigurationFile(this)) {
                return false;
            }
            String sACategory = getOperationObject().getACategory();
            result = (sACategory != null) && (sACategory.length() > 0) && (!sACategory.equalsIgnoreCase("ignore"));
        } catch (DfException dfe) {
        }
        return result;
    }

    public IDfSession getSession() {
        return getOperationObject().getSession();
    }

    public IOperation getOperationInternal() {
        return (IOperation) getOperation();
    }

    public void throwException(int number) throws DfException {
        ((IOperation) getOperation()).throwException(number);
    }

    /**
     * The first folder of the effective object is stored on the operation object, so later calls
     * reuse it. The result is null when neither exists.
     */
    public IDfId getDefaultPrimaryFolderIdForNewChild() throws DfException {
        DfOperationObject operObj = getOperationObject();
        IDfId folderId = operObj.getPrimaryFolderId();
        if (folderId == null) {
            IDfSysObject sysObj = getEffectiveObject();
            if (sysObj != null) {
                folderId = sysObj.getFolderId(0);
                operObj.setPrimaryFolderId(folderId);
            }
        }
        return folderId;
    }

    protected String getNewObjectName() throws DfException {
        String name = null;
        return name;
    }
}
