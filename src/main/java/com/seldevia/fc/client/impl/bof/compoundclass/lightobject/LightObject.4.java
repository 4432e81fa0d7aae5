package com.seldevia.fc.client.impl.bof.compoundclass.lightobject;

import com.seldevia.fc.client.DfSysObject;
import com.seldevia.fc.client.IDfLightObject;
import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.attributehandler.IDfAttributeHandler;
import com.seldevia.fc.client.impl.ISysObject;
import com.seldevia.fc.client.impl.session.ISession;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import java.util.Map;

public class LightObject extends DfSysObject implements IDfLightObject
{

    static final Map<String, IDfAttributeHandler> s_handlerMap;

    public void reparent(IDfId newParentId) throws DfException
    {
        getHelper().reparent(newParentId);
    }

    public IDfPersistentObject getObjectImpl() throws DfException
    {
        return getHelper().getObjectImpl();
    }

    public boolean isMaterialized() throws DfException
    {
        // An object counts as materialized only when its sharing parent id equals its own object
        // id; any other parent, including a null id, means it still shares that parent.
        return getObjectId().equals(getSharingParent());
    }

    public IDfId getSharingParent() throws DfException
    {
        return getData(false).getId("i_sharing_parent");
    }

    @Override
    public void doSave(final boolean isKeepLock, final String baseVersionLabels, final Object[] extendedArgs)
        throws DfException
    {
        if (isMaterialized())
        {
            getHelper().doSave(isKeepLock, baseVersionLabels, extendedArgs);
            super.doSave(isKeepLock, baseVersionLabels, extendedArgs);
        }
        else
        {
            getHelper().doSave(isKeepLock, baseVersionLabels, extendedArgs);
            super.doSave(isKeepLock, baseVersionLabels, extendedArgs);
        }
    }

    @Override
    public ISysObject makeCopyForSaveAsNew(final ISession toSession) throws DfException
    {
        if (isMaterialized())
        {
            return super.makeCopyForSaveAsNew(toSession);
        }
        else
        {
            ISysObject copy = super.makeCopyForSaveAsNew(toSession);
            // An unshared copy is passed through the helper after the superclass builds it, and
            // the helper's result replaces it.
            copy = getHelper().doMakeCopyForSaveAsNew(copy);
            return copy;
        }
    }

    @Override
    public IDfId doCheckout(final String versionLabel, final String compoundArchValue, final String specialAppValue,
        final Object[] extendedArgs) throws DfException
    {
        // Pending unsaved changes are discarded before checkout, so edits made before calling
        // checkout are lost rather than carried into the checked-out version.
        if (isDirty())
        {
            revert();
        }

        final IDfId result;
        if (isMaterialized())
        {
            result = super.doCheckout(versionLabel, compoundArchValue, specialAppValue, extendedArgs);
        }
        else
        {
            // Checkout needs a materialized object, so materializability is checked first and
            // materialization happens before the superclass checkout runs.
            getHelper().verifyAutoMaterializability();
            materialize();
            result = super.doCheckout(versionLabel, compoundArchValue, specialAppValue, extendedArgs);
        }
        return result;
    }

    @Override
    protected com.seldevia.fc.client.attributehandler.IDfAttributeHandler getAttributeHandler(String attrName)
    {
        // Handlers registered in s_handlerMap take precedence; attributes without an entry fall
        // back to the superclass handler.
        IDfAttributeHandler handler = s_handlerMap.get(attrName);
        if (handler != null)
        {
            return (handler);
        }
        else
        {
            return (super.getAttributeHandler(attrName));
        }
    }

    @Override
    public void doLock(final Object[] extendedArgs) throws DfException
    {
        if (isMaterialized())
        {
            super.doLock(extendedArgs);
        }
        else
        {
            // Same order as checkout: verify, materialize, then lock the now-materialized object.
            getHelper().verifyAutoMaterializability();
            materialize();
            super.doLock(extendedArgs);
        }
    }

    @Override
    public void doRegisterEvent(final String message, final String event, final int priority,
        final boolean sendMail, final Object[] extendedArgs) throws DfException
    {
        // prohibited on unmaterialized objects
        if (isMaterialized())
        {
            super.doRegisterEvent(message, event, priority, sendMail, extendedArgs);
        }
        else
        {
            throw new DfException("Operation doRegisterEvent is Prohibited in unmaterialized object");
        }
    }

    @Override
    public void doUnRegisterEvent(final String event, final Object[] extendedArgs) throws DfException
    {
        // prohibited on unmaterialized objects
        if (isMaterialized())
        {
            super.doUnRegisterEvent(event, extendedArgs);
        }
        else
        {
            throw new DfException("Operation doUnRegisterEvent is Prohibited in unmaterialized object");
        }
    }

    @Override
    public void doSetString(final String attr, final int idx, final String value, final Object[] extendedArgs)
        throws DfException
    {
        if (isMaterialized())
        {
            // When the helper returns false the value is silently not set and no exception is
            // raised.
            if (getHelper().preAttrSetter(attr))
            {
                super.doSetString(attr, idx, value, extendedArgs);
            }
        }
        else
        {
            if (getHelper().preAttrSetter(attr))
            {
                super.doSetString(attr, idx, value, extendedArgs);
            }
        }
    }
}
