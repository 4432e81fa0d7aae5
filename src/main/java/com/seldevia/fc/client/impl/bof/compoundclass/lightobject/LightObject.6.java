package com.seldevia.fc.client.impl.bof.compoundclass.lightobject;

import com.seldevia.fc.client.DfSysObject;
import com.seldevia.fc.client.IDfLightObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfTime;

/**
 * Sysobject whose behaviour depends on isMaterialized(). Unmaterialized objects get an extra
 * content check before content changes, and policy and promotion calls are refused until the
 * object is materialized.
 */
public class LightObject extends DfSysObject implements IDfLightObject {

    /* ------------------------------------------------------------------ */
    /* Content operations                                                  */
    /* ------------------------------------------------------------------ */

    @Override
    public void doAddRendition(String fileName, String formatName, int pageNumber, String pageModifier,
                               String storageName, boolean atomic, boolean keep, boolean batch,
                               String otherFileName, Object[] extendedArgs)
            throws DfException {
        if (isMaterialized()) {
            super.doAddRendition(fileName, formatName, pageNumber, pageModifier, storageName, atomic, keep, batch,
                    otherFileName, extendedArgs);
        } else {
            // Check content permissions
            getHelper().verifyContentChangable();
            // In the unmaterialized branch the content check runs first, so the parent adds the
            // rendition only after it. A materialized object skips the check and goes straight to
            // the parent.
            super.doAddRendition(fileName, formatName, pageNumber, pageModifier, storageName, atomic, keep, batch,
                    otherFileName, extendedArgs);
        }
    }

    @Override
    public void doRemoveRendition(String formatName, int pageNumber, String pageModifier, boolean atomic,
                                  Object[] extendedArgs)
            throws DfException {
        if (isMaterialized()) {
            super.doRemoveRendition(formatName, pageNumber, pageModifier, atomic, extendedArgs);
        } else {
            // Check content permissions
            getHelper().verifyContentChangable();
            // The order matches adding a rendition: the content check comes first, then the parent
            // removes the rendition.
            super.doRemoveRendition(formatName, pageNumber, pageModifier, atomic, extendedArgs);
        }
    }

    @Override
    public void doBindFile(int pageNumber, IDfId srcId, int srcPageNumber, Object[] extendedArgs)
            throws DfException {
        if (isMaterialized()) {
            super.doBindFile(pageNumber, srcId, srcPageNumber, extendedArgs);
        } else {
            // Check content permissions
            getHelper().verifyContentChangable();
            // The content check again runs before the parent binds the page to the source object's
            // page.
            super.doBindFile(pageNumber, srcId, srcPageNumber, extendedArgs);
        }
    }

    /* ------------------------------------------------------------------ */
    /* Policy attach / detach                                              */
    /* ------------------------------------------------------------------ */

    @Override
    public void doAttachPolicy(IDfId policyId, String stateNameOrIndex, String scope, Object[] extendedArgs)
            throws DfException {
        // Attaching a policy has no unmaterialized path. It throws DfException instead of reaching
        // the parent class, and detaching behaves the same way.
        if (isMaterialized()) {
            super.doAttachPolicy(policyId, stateNameOrIndex, scope, extendedArgs);
        } else {
            throw new DfException("Operation doAttachPolicy is Prohibited in unmaterialized object");
        }
    }

    @Override
    public void doDetachPolicy(Object[] extendedArgs)
            throws DfException {
        if (isMaterialized()) {
            super.doDetachPolicy(extendedArgs);
        } else {
            throw new DfException("Operation doDetachPolicy is Prohibited in unmaterialized object");
        }
    }

    /* ------------------------------------------------------------------ */
    /* Promotion                                                           */
    /* ------------------------------------------------------------------ */

    @Override
    public void doPromote(String stateNameOrIndex, boolean override, boolean fTestOnly, Object[] extendedArgs)
            throws DfException {
        // Promotion, scheduled promotion and cancelling a scheduled promotion all follow this
        // rule: only a materialized object delegates to the parent, otherwise DfException is
        // thrown.
        if (isMaterialized()) {
            super.doPromote(stateNameOrIndex, override, fTestOnly, extendedArgs);
        } else {
            throw new DfException("Operation doPromote is Prohibited in unmaterialized object");
        }
    }

    @Override
    public void doSchedulePromote(String stateNameOrIndex, IDfTime scheduleDate, boolean override,
                                  Object[] extendedArgs)
            throws DfException {
        if (isMaterialized()) {
            super.doSchedulePromote(stateNameOrIndex, scheduleDate, override, extendedArgs);
        } else {
            throw new DfException("Operation doSchedulePromote is Prohibited in unmaterialized object");
        }
    }

    @Override
    public void doCancelScheduledPromote(IDfTime scheduleDate, Object[] extendedArgs)
            throws DfException {
        if (isMaterialized()) {
            super.doCancelScheduledPromote(scheduleDate, extendedArgs);
        } else {
            throw new DfException("Operation doCancelScheduledPromote is Prohibited in unmaterialized object");
        }
    }

}
