/*
 * Derives the name of a sysobject's resume lifecycle state from its attached policy and its stored
 * r_resume_state number.
 */
package com.seldevia.fc.client;

import com.seldevia.fc.client.attributehandler.DfReadOnlyAttributeHandler;
import com.seldevia.fc.common.DfException;

/**
 * Computed _resume_state: the name of the lifecycle state the sysobject resumes to.
 */
class ResumeStateHandler extends DfReadOnlyAttributeHandler
{
    ResumeStateHandler()
    {
    }

    public String get(IDfTypedObject object, String attributeName, int valueIndex)
        throws DfException
    {
        DfSysObject sysObject = (DfSysObject)object;
        if (sysObject.getPolicyId().isNull())
            return "";
        // The stored r_resume_state is a state number, and the policy turns it into a name;
        // valueIndex is ignored.
        return ((IDfPolicy)sysObject.getObjectSession().getObject(sysObject.getPolicyId())).getStateName(sysObject.getInt("r_resume_state"));
    }
}
