package com.seldevia.fc.common;
import com.seldevia.fc.client.IDfSysObject;

public class DfBasicAttributes implements IDfProperties, IDfBasicAttributes {

    // Bits of m_changedAttrsFlag: 0x4 content type, 0x8 category,
    // 0x10 compound architecture, 0x20 title.
    private void setContentTypeChanged(boolean isContentypeChanged) {
        if (isContentypeChanged) {
            m_changedAttrsFlag |= 0x4;
        }
        else {
            // Clearing with the complement leaves the other change bits as they were, so the flags
            // can be set and cleared independently.
            m_changedAttrsFlag &= ~0x4;
        }
    }

    private boolean isCategoryChanged() {
        return (m_changedAttrsFlag & 0x8) == 0x8;
    }

    private void setCategoryChanged(boolean isCategoryChanged) {
        if (isCategoryChanged) {
            m_changedAttrsFlag |= 0x8;
        }
        else {
            m_changedAttrsFlag &= ~0x8;
        }
    }

    private boolean isCompoundArchitectureChanged() {
        return (m_changedAttrsFlag & 0x10) == 0x10;
    }

    private void setCompoundArchitectureChanged(boolean isCompArchChanged) {
        if (isCompArchChanged) {
            m_changedAttrsFlag |= 0x10;
        }
        else {
            m_changedAttrsFlag &= ~0x10;
        }
    }
    private boolean isTitleChanged() {
        return (m_changedAttrsFlag & 0x20) == 0x20;
    }
    
    private void setTitleChanged(boolean isTitleChanged) {
        if (isTitleChanged) {
            m_changedAttrsFlag |= 0x20;
        }
        else {
            m_changedAttrsFlag &= ~0x20;
        }
    }

    /**
     * Appends each value of the list to the given attribute of the sysobject,
     * choosing the append call by the value's data type.
     */
    private void appendRepValuesInt(IDfSysObject sysObj, String attrName, IDfList repValues) throws DfException
    {
        // A null list appends nothing, the same as an empty one.
        if(repValues != null) {
            int cnt = repValues.getCount();
            for(int i =0; i < cnt; i++) {
                // Every element must be an IDfValue or the cast throws ClassCastException; values
                // are appended in list order.
                IDfValue attrVal = (IDfValue)repValues.get(i);
                // Only data type codes 0, 1, 2, 4 and 5 are appended; a value with any other code
                // is skipped without an error, so the attribute gets fewer values than the list
                // holds.
                switch(attrVal.getDataType())  {
                   case 0 :
                      sysObj.appendBoolean(attrName, attrVal.asBoolean());
                      break;
                   case 1 :
                      sysObj.appendInt(attrName,attrVal.asInteger());
                      break;
                   case 2 :
                      sysObj.appendString(attrName, attrVal.asString());
                      break;
                   case 4 :
                      sysObj.appendTime(attrName,attrVal.asTime());
                      break;
                   case 5:
                      sysObj.appendDouble(attrName,attrVal.asDouble());
                      break;
                   default:
                      break;
                 }
              }
        }
    }

    public boolean isObjectIdValid() {
        // A null id counts as invalid instead of throwing.
        return m_objectId != null && m_objectId.isObjectId();
    }

    public void replaceSysObject(IDfSysObject sysObject) {
        m_sysObject = sysObject;
    }

    protected IDfId m_objectId;
    protected IDfSysObject m_sysObject;
    private int m_changedAttrsFlag;
}
