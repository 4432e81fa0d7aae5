package com.seldevia.fc.common;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.client.IDfTypedObject;
import com.seldevia.fc.client.impl.ISysObject;
import java.util.Vector;

public class DfBasicAttributes implements IDfProperties, IDfBasicAttributes {

    protected IDfProperties m_properties;
    private int m_changedAttrsFlag;

    protected static Vector s_mandatoryAttributeList;

    /**
     * This appends to the vector, which must already exist. Each call adds every name again,
     * leaving duplicates.
     */
    protected static void populateMandatoryAttributes()
    {
        s_mandatoryAttributeList.addElement(DfDocbaseConstants.OBJECT_NAME);
        s_mandatoryAttributeList.addElement(DfDocbaseConstants.R_OBJECT_TYPE);
        s_mandatoryAttributeList.addElement(DfDocbaseConstants.A_CONTENT_TYPE);
        s_mandatoryAttributeList.addElement(DfDocbaseConstants.A_COMPOUND_ARCHITECTURE);
        s_mandatoryAttributeList.addElement(DfDocbaseConstants.A_CATEGORY);
        s_mandatoryAttributeList.addElement(DfDocbaseConstants.TITLE);
        s_mandatoryAttributeList.addElement(DfDocbaseConstants.R_IS_VIRTUAL_DOC);
        s_mandatoryAttributeList.addElement(DfDocbaseConstants.I_IS_REFERENCE);
        s_mandatoryAttributeList.addElement(DfDocbaseConstants.R_HAS_FRZN_ASSEMBLY);
        s_mandatoryAttributeList.addElement(DfDocbaseConstants.I_IS_REPLICA);
        s_mandatoryAttributeList.addElement(DfDocbaseConstants.R_OBJECT_ID);
        s_mandatoryAttributeList.addElement(DfDocbaseConstants.I_CHRONICLE_ID);
        s_mandatoryAttributeList.addElement(DfDocbaseConstants.R_ASSEMBLED_FROM_ID);
        s_mandatoryAttributeList.addElement(DfDocbaseConstants.I_VSTAMP);
    }

    protected RuntimeException getRuntimeExceptionFromErrorCode(int errorCode) {
        return getRuntimeExceptionFromErrorCode(errorCode, new Object[0]);
    }

    protected RuntimeException getRuntimeExceptionFromErrorCode(int errorCode, Object arguments[]) {
        String errorMsg = DfUtil.formatString(DfUtil.getDFCBundleString(errorCode), arguments);
        return new RuntimeException(errorMsg);
    }

    /**
     * Created on first use, so callers never receive null.
     */
    private IDfProperties getInternalProperties() {
        if (m_properties == null) {
            m_properties = new DfProperties();
        }
        return m_properties;
    }

    protected boolean getIsLockedFromSysObject(IDfSysObject sysObj) throws DfException {
        String lockOwner = sysObj.getLockOwner();
        // A null or empty lock owner both mean not locked.
        boolean isLocked = lockOwner != null && lockOwner.length() > 0;
        return isLocked;
    }

    protected boolean getIsLockedByCurrUserFromSysObject(IDfSysObject sysObj) throws DfException {
        boolean retval = false;
        String lockOwner = sysObj.getLockOwner();
        if (lockOwner != null && lockOwner.length() > 0) {
            // The cast throws ClassCastException for any IDfSysObject that is not an ISysObject.
            // The owner is compared to the login name exactly, case included.
            ISysObject isysobj = (ISysObject)sysObj;
            String currUser = isysobj.getObjectSession().getLoginUserName();
            if (lockOwner.equals(currUser)) {
                retval = true;
            }
        }
        boolean result = retval;
        return result;
    }

    protected boolean getHasLinkCountFromSysObject(IDfSysObject sysObj) throws DfException {
        int linkCount = sysObj.getLinkCount();
        boolean hasLinks = linkCount > 0;
        return hasLinks;
    }

    /**
     * Builds a comma-separated list with the implicit label first. A label starting with a digit
     * counts as implicit. If several do, only the last is kept and the others are dropped.
     * Example: "CURRENT","1.2","DRAFT" gives "1.2,CURRENT,DRAFT".
     */
    protected String getVerLabelString(IDfTypedObject typedObject) throws DfException {
        StringBuffer sbuf = new StringBuffer();
        String implicitLabel = null;
        int cnt = typedObject.getValueCount(DfDocbaseConstants.R_VERSION_LABEL);
        for(int j = 0; j < cnt; j++)
        {
            String attrValue = typedObject.getRepeatingString(DfDocbaseConstants.R_VERSION_LABEL, j);
            if(attrValue != null && attrValue.length() > 0 && Character.isDigit(attrValue.charAt(0)))
                implicitLabel = attrValue;
            else
            if(j != 0)
                if(sbuf.length() == 0)
                {
                    sbuf.append(attrValue);
                } else
                {
                    sbuf.append(",");
                    sbuf.append(attrValue);
                }
            else
                sbuf.append(attrValue);
        }

        // the implicit (numeric) label goes first
        if(implicitLabel != null)
            if(cnt != 1)
                sbuf.insert(0, implicitLabel + ",");
            else
                sbuf.append(implicitLabel);
        String result = sbuf.toString();
        return result;
    }

    /**
     * m_changedAttrsFlag keeps one bit per attribute: 0x1 object name, 0x2 object type, 0x4
     * content type.
     */
    public boolean isObjectNameChanged() {
        boolean changed = (m_changedAttrsFlag & 1) == 1;
        return changed;
    }

    private void setObjectNameChanged(boolean isObjNameChanged) {
        if (isObjNameChanged) {
            m_changedAttrsFlag |= 0x1;
        } else {
            // The mask clears only bit 0 and leaves the other change bits as they are.
            m_changedAttrsFlag &= 0xfffffffe;
        }
    }

    private void setObjectTypeChanged(boolean isObjTypeChanged) {
        if (isObjTypeChanged) {
            m_changedAttrsFlag |= 0x2;
        } else {
            m_changedAttrsFlag &= 0xfffffffd;
        }
    }

    private boolean isContentTypeChanged() {
        boolean changed = (m_changedAttrsFlag & 4) == 4;
        return changed;
    }
}
