package com.seldevia.fc.client;
import com.seldevia.fc.client.distributed.replica.ReplicaClassInfo;
import com.seldevia.fc.client.distributed.replica.ReplicaMethodBehavior;
import com.seldevia.fc.client.distributed.replica.ReplicaRedirectPolicy;
import com.seldevia.fc.client.impl.IAliasResolution;
import com.seldevia.fc.client.impl.IPersistentObject;
import com.seldevia.fc.client.impl.ISysObject;
import com.seldevia.fc.client.impl.connection.LiteTypeManager;
import com.seldevia.fc.client.impl.objectmanager.IntrinsicObject;
import com.seldevia.fc.client.impl.typeddata.ITypedData;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfTime;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfTime;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;

@IntrinsicObject
@ReplicaClassInfo(helperName = "com.seldevia.fc.client.distributed.replica.impl.ReplicaSysObjectHelper", extrasInterface = "com.seldevia.fc.client.distributed.replica.impl.IReplicaSysObjectExtras", extrasTemplate = "com.seldevia.fc.client.distributed.replica.impl.__SysObjectReplicaExtras__")
public class DfSysObject extends DfPersistentObject implements ISysObject, IAliasResolution, IDfSysObjectInternal,
                                                              IDfSysObjectRetention
{
    private boolean getDisallowRelockFlag()
    {
        return m_disallowRelockFlag;
    }

    /**
     * Checks out the object. If the server returns another object than this one,
     * that object receives the new data.
     */
    @ReplicaMethodBehavior(value = ReplicaRedirectPolicy.SPECIAL, runtimeTest = "true")
    @Visibility(visibility = VisibilityType.PUBLIC)
    protected IDfId doCheckout(String versionLabel, String compoundArchValue, String specialAppValue, Object[]
            parametersForMethod) throws DfException
    {
        // A new object whose chronicle id equals its own object id has never been saved, so there
        // is nothing on the server to check out.
        if (isNew() && getChronicleId().equals(getObjectId()))
            throw DfSysObjectException.newCantCheckoutNewException(this);

        // The type cache stamp for this repository goes with the checkout request, so the server
        // can compare it with its own type state.
        LiteTypeManager typeMgr = LiteTypeManager.getInstance(getObjectSession().getDocbaseName());
        ITypedData oldData = getData(false);
        // For a light object the save data travels with the checkout; for any other object that
        // argument is null.
        ITypedData newData = getDocbaseApi()
                .sysObjCheckout(getObjectId(), getTypeName(), getChronicleId(), versionLabel, compoundArchValue,
                            specialAppValue, getDisallowRelockFlag(), getDataForCheckout(), typeMgr.getCacheVStamp());
        IPersistentObject checkedOutObject = this;
        // The server may hand back a different object than this one. In that case that object is
        // the one updated, and this instance keeps its data.
        if (!newData.getObjectId().equals(getObjectId()))
        {
            // The returned object is fetched through the original session's cache, so an existing
            // cached instance of that id is the one that gets updated.
            checkedOutObject = (IPersistentObject)getOriginalSession().getObjectWithCaching(newData.getObjectId(), null,
                                                                                null, null, false, false, false);
            // The old data must come from the object being updated, because replaceData swaps that
            // object's own current data for the new data.
            oldData = checkedOutObject.getData(false);
        }
        checkedOutObject.replaceData(oldData, newData, false, false);
        return newData.getObjectId();
    }

    /**
     * Returns the save data of a light object to send with the checkout, otherwise null.
     * @throws DfException
     */
    private ITypedData getDataForCheckout() throws DfException
    {
        if (this instanceof IDfLightObject)
            return getSaveData();
        return null;
    }

    /**
     * Cancels a checkout on the object on which it is invoked, releasing the lock.
     * @throws DfException if the cancel checkout operation fails to succeed
     */
    public final void cancelCheckout() throws DfException
    {
        doCancelCheckout(false, null, null, null);
    }

    /**
     * Cancels a checkout on the object on which it is invoked, releasing the lock.
     * @param sendMail If true, sends an email message announcing the unlocking
     * @param compoundArchValue the compound architecture value passed to the unlock
     * @param specialAppValue the special application value passed to the unlock
     * @throws DfException if the cancel checkout operation fails to succeed
     */
    public void cancelCheckoutEx(boolean sendMail, String compoundArchValue, String specialAppValue) throws DfException
    {
        doCancelCheckout(sendMail, compoundArchValue, specialAppValue, null);
    }

    /**
     * Cancels a checkout on the object on which it is invoked, releasing the lock.
     * Does nothing for a new object that has never been saved or for an object that
     * is not checked out.
     * @param sendMail Pass true to send an email message announcing the unlocking,
     *                 otherwise pass false
     * @param compoundArchValue the compound architecture value passed to the unlock
     * @param specialAppValue the special application value passed to the unlock
     * @throws DfException if the cancel checkout operation fails to succeed
     */
    @ReplicaMethodBehavior(ReplicaRedirectPolicy.ALWAYS_WITH_REFRESH)
    @Visibility(visibility = VisibilityType.PUBLIC)
    public void doCancelCheckout(boolean sendMail, String compoundArchValue, String specialAppValue, Object[]
            parametersForMethod) throws DfException
    {
        // The unlock is skipped for a never-saved object and for one that is not checked out, so
        // calling this in either state does nothing.
        if(!(isNew() && getObjectId().equals(getChronicleId())) && isCheckedOut())
        {
            getDocbaseApi().sysObjUnlock(getObjectId(), sendMail, compoundArchValue, specialAppValue);
            // The unlock changed the object on the server, so the local data is stale and a
            // refresh is requested.
            requestDelayedDataRefresh();
        }
    }

    /**
     * Checks in the new version of the object.
     * @param keepLock Pass true to keep the lock on the checked out file, otherwise pass false
     * @param versionLabels optional comma separated version label values for the modified version
     * @throws DfException thrown by checkinEx
     */
    public final IDfId checkin(boolean keepLock, String versionLabels) throws DfException
    {
        return checkinEx(keepLock, versionLabels, null, null, null, null);
    }

    /**
     * Checks in the new version of the object.
     * @param keepLock Pass true to keep the lock on the checked out file, otherwise pass false
     * @param versionLabels optional comma separated version label values for the new version
     * @param oldCompoundArchValue the compound architecture value for the old version
     * @param oldSpecialAppValue the special application value for the old version
     * @param newCompoundArchValue the compound architecture value for the new version
     * @param newSpecialAppValue the special application value for the new version
     * @throws DfException if the checkinEx operation fails to succeed
     */
    public IDfId checkinEx(boolean keepLock, String versionLabels, String oldCompoundArchValue,
                           String oldSpecialAppValue, String newCompoundArchValue, String newSpecialAppValue)
            throws DfException
    {
        return doCheckin(keepLock, versionLabels, oldCompoundArchValue, oldSpecialAppValue, newCompoundArchValue,
                         newSpecialAppValue, NO_ARGS);
    }

    /**
     * Checks in with the given retain until date set for the call; the previous
     * date is restored afterwards.
     * @param retainUntil retain until date
     * @throws DfException
     */
    private ITypedData checkinWithRetainUntilDate(IDfTime retainUntil) throws DfException
    {
        // The current date is read before the try block so the finally block can always put it
        // back.
        IDfTime origRetainDate = getRetainUntilDate();

        ITypedData newObjectData;

        try
        {
            // A null date is sent as the null date constant, so the attribute is always given a
            // value.
            if (retainUntil == null)
                retainUntil = DfTime.DF_NULLDATE;
            setTimeInternal("i_retain_until", retainUntil);
            // The save data read here includes the temporary retain until date set just above.
            newObjectData = getDocbaseApi().parameterizedCheckin(getCheckinMethod(), getObjectId(), getSaveData());
        }
        finally
        {
            // The original date is restored even when the checkin throws, so the object never
            // keeps the temporary date after this call.
            setTimeInternal("i_retain_until", origRetainDate);
        }
        return newObjectData;
    }

    /**
     * Flag used in checkout.
     */
    private boolean m_disallowRelockFlag;
}
