package com.seldevia.fc.client.impl.bof.compoundclass.lightobject;

import com.seldevia.fc.client.DfSysObject;
import com.seldevia.fc.client.IDfLightObject;
import com.seldevia.fc.client.IDfPermit;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;

/**
 * Overridden operations follow three patterns: attribute changes are always gated by the helper,
 * prune, destroy-all-versions and branch need an already materialized object, and mark, unmark,
 * link, unlink and grant materialize the object first when allowed.
 */
public class LightObject extends DfSysObject implements IDfLightObject {

    @Override
    public void doInsertString(String attrName, int index, String val,
            Object[] extArgs)
    	throws DfException
    {
        // The helper decides whether the attribute may be set before the
        // superclass handles it.
        if (isMaterialized()) {
            // When preAttrSetter returns false, the insert is skipped without an exception, so the
            // caller sees no error and the attribute is unchanged.
            if (getHelper().preAttrSetter(attrName))
                super.doInsertString(attrName, index, val, extArgs);
        } else {
            if (getHelper().preAttrSetter(attrName))
                super.doInsertString(attrName, index, val, extArgs);
        }
    }

    @Override
    public void doRemove(String attrName, int start, int end, Object[] extArgs)
    	throws DfException
    {
        // The helper decides whether the attribute may be changed before the
        // superclass handles it.
        if (isMaterialized()) {
            // A false result from preAttrSetter skips the removal without an exception.
            if (getHelper().preAttrSetter(attrName))
                super.doRemove(attrName, start, end, extArgs);
        } else {
            if (getHelper().preAttrSetter(attrName))
                super.doRemove(attrName, start, end, extArgs);
        }
    }

    @Override
    public void doPrune(boolean useLabels, Object[] extArgs)
    	throws DfException
    {
        // Direct materilize is not allowed
        if (isMaterialized()) {
            super.doPrune(useLabels, extArgs);
        } else {
            // Unlike mark, link or grant, this operation never materializes the object on its own;
            // the caller must materialize it first.
            throw new DfException(
                    "Operation doPrune is Prohibited in unmaterialized object");
        }
    }

    @Override
    public void doDestroyAllVersions(Object[] extArgs)
    	throws DfException
    {
        // Direct materilize is not allowed
        if (isMaterialized()) {
            super.doDestroyAllVersions(extArgs);
        } else {
            throw new DfException(
                    "Operation doDestroyAllVersions is Prohibited in unmaterialized object");
        }
    }

    @Override
    public IDfId doBranch(String label, Object[] extArgs)
    	throws DfException
    {
        // Direct materilize is not allowed
        if (isMaterialized()) {
            return super.doBranch(label, extArgs);
        } else {
            throw new DfException(
                    "Operation doBranch is Prohibited in unmaterialized object");
        }
    }

    @Override
    public void doMark(String label, Object[] extArgs)
    	throws DfException
    {
        if (isMaterialized()) {
            super.doMark(label, extArgs);
        } else {
            // The helper check runs before materialize(), so if it throws, the object stays
            // unmaterialized and the mark is not applied.
            getHelper().verifyAutoMaterializability();

            // Direct materilize the object
            materialize();
            super.doMark(label, extArgs);
        }
    }

    @Override
    public void doUnmark(String label, Object[] extArgs)
    	throws DfException
    {
        if (isMaterialized()) {
            super.doUnmark(label, extArgs);
        } else {
            getHelper().verifyAutoMaterializability();

            // Direct materilize the object
            materialize();
            super.doUnmark(label, extArgs);
        }
    }

    @Override
    public void doLink(String folderPath, Object[] extArgs)
    	throws DfException
    {
        if (isMaterialized()) {
            super.doLink(folderPath, extArgs);
        } else {
            // Same order as in doMark: check, then materialize, then the superclass call on the
            // materialized object.
            getHelper().verifyAutoMaterializability();

            // Direct materilize the object
            materialize();
            super.doLink(folderPath, extArgs);
        }
    }

    @Override
    public void doUnlink(String folderPath, Object[] extArgs)
    	throws DfException
    {
        if (isMaterialized()) {
            super.doUnlink(folderPath, extArgs);
        } else {
            getHelper().verifyAutoMaterializability();

            // Direct materilize the object
            materialize();
            super.doUnlink(folderPath, extArgs);
        }
    }

    @Override
    public void doGrant(String user, int permit, String xPermit,
            Object[] extArgs)
    	throws DfException
    {
        if (isMaterialized()) {
            super.doGrant(user, permit, xPermit, extArgs);
        } else {
            // Granting on an unmaterialized object materializes it, so the permission change
            // applies to the materialized object.
            getHelper().verifyAutoMaterializability();

            // Direct materilize the object
            materialize();
            super.doGrant(user, permit, xPermit, extArgs);
        }
    }

    @Override
    public void doGrantPermit(IDfPermit permit, Object[] extArgs)
    	throws DfException
    {
        if (isMaterialized()) {
            super.doGrantPermit(permit, extArgs);
        } else {
            getHelper().verifyAutoMaterializability();

            // Direct materilize the object
            materialize();
            super.doGrantPermit(permit, extArgs);
        }
    }
}
