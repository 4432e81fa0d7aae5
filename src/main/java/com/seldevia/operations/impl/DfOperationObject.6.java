package com.seldevia.operations.impl;

import com.seldevia.fc.client.IDfEnumeration;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.common.DfBasicAttributes;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.DfObject;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfList;
import com.seldevia.operations.nodes.impl.DfOperationNode;

public abstract class DfOperationObject extends DfObject {

    public void setIsInlineEntity(boolean inlineEntity) throws DfException {
        getOpProperties().setIsInlineEntity(inlineEntity);
    }

    /**
     * Assumes the persistent properties are DfBasicAttributes; any other type fails the cast.
     */
    public void setSysObjectInternal(IDfSysObject oObject) throws DfException {
        ((DfBasicAttributes) getOpProperties().getPersistentProps()).setSysObject(oObject);
    }

    /**
     * These values live in the operation's cache keyed by this object, so they follow the
     * operation rather than the object itself.
     */
    public String getXMLApplicationName() {
        return getOperation().getOperationCache().getXMLApplicationName(this);
    }

    public void setXMLApplicationName(String applicationName) {
        getOperation().getOperationCache().setXMLApplicationName(this, applicationName);
    }

    public IDfId getXMLApplicationID() {
        return getOperation().getOperationCache().getXMLApplicationID(this);
    }

    public void setXMLApplicationID(IDfId applicationID) {
        getOperation().getOperationCache().setXMLApplicationID(this, applicationID);
    }

    public void setMacResourceFilePath(String filePath) {
        getOperation().getOperationCache().setMacResourceFilePath(this, filePath);
    }

    public String getMacResourceFilePath() {
        return getOperation().getOperationCache().getMacResourceFilePath(this);
    }

    // The lock state is not tracked; objects are never reported as locked by the operation.
    public boolean isLockedByOperation() {
        return false;
    }

    // Intentionally does nothing, see isLockedByOperation().
    public void setLockedByOperation(boolean value) {
    }

    public void addReferenceObjectId(IDfId objectId) {
        getOperation().getOperationCache().addReferenceObjectId(this, objectId);
    }

    public IDfEnumeration getReferenceObjectIds() {
        return getOperation().getOperationCache().getReferenceObjectIds(this);
    }

    /**
     * True if any of this object's operation nodes is a root; an empty node list gives false.
     */
    public boolean isRoot() throws DfException {
        IDfList opNodesList = getOperationNodes();
        int count = opNodesList.getCount();
        for (int i = 0; i < count; i++) {
            DfOperationNode opNode = (DfOperationNode) opNodesList.get(i);
            if (opNode.isRoot()) {
                return true;
            }
        }
        return false;
    }

    private static int s_nextIdKey;

    protected IDfId getNextIdKey() {
        StringBuffer idKey = new StringBuffer(10);
        idKey.append("_new_");

        // The class lock makes the read-and-increment atomic, so concurrent calls get distinct
        // keys such as "_new_0", then "_new_1", counting from the static default of 0.
        synchronized (DfOperationObject.class) {
            idKey.append(s_nextIdKey++);
            if (s_nextIdKey == Long.MAX_VALUE) {
                s_nextIdKey = 0;
            }
        }

        return new DfId(idKey.toString());
    }

}
