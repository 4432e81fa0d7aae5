package com.seldevia.fc.client.content.impl.storePicker;

import com.seldevia.fc.client.IDfFormat;
import com.seldevia.fc.client.content.impl.IBlobStore;
import com.seldevia.fc.client.content.impl.IContent;
import com.seldevia.fc.client.content.impl.IExternalFreeStore;
import com.seldevia.fc.client.content.impl.IStore;
import com.seldevia.fc.client.content.impl.ITurboStore;
import com.seldevia.fc.client.content.impl.StoreManager;
import com.seldevia.fc.client.impl.ISysObject;
import com.seldevia.fc.client.impl.session.ISession;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.impl.util.StringUtil;

public class StorePickerUtils {
    /**
     * Static helpers only; not meant to be instantiated.
     */
    private StorePickerUtils() { }

    /**
     * get the preferred storage for check in and save as new
     *
     * @throws DfException
     */
    public static String getPreferredStorageForCheckInAndSaveAsNew(ISession fromSess,
        String parentStorageType, boolean isParentStorageTypeModified) throws DfException {
        if (StringUtil.isEmptyOrNull(parentStorageType)) {
            return null;
        }

        StoreManager storeMgr = fromSess.getDocbase().getStoreManager();
        IStore store = storeMgr.getStore(parentStorageType, fromSess);

        // an unmodified storage type is only kept for turbo and blob stores
        if (!isParentStorageTypeModified && !(store instanceof ITurboStore) && !(store instanceof IBlobStore)) {
            return null;
        }

        return parentStorageType;
    }

    /**
     * Sets the storage type of the parent object to the store of the primary
     * content if the parent has no store or a different one.
     *
     * @throws DfException
     */
    public static void setParentStore(ISysObject satParent, IContent primaryContent)
    throws DfException {
        String newStoreName = primaryContent.getStore().getName();
        // An empty storage type is treated as no store, so the parent is always updated in that
        // case.
        String currentParentStoreName = StringUtil.emptyToNull(satParent.getStorageType());

        if ((currentParentStoreName == null) || (!currentParentStoreName.equals(newStoreName))) {
            satParent.setStorageTypeInternal(newStoreName);
        }
    }

    /**
     * Computes and sets the store that the content should be stored in.
     *
     * @throws DfException
     */
    static void computeAndSetStorageType(ISysObject satParent,
        IContent satPrimaryContent, String sPreferredStorageType, IDfFormat iFormat)
    throws DfException {
        IStore st = computeStorageType(satParent, sPreferredStorageType, iFormat);
        satPrimaryContent.setStore(st);

        // check if this is page 0 content then set the corresponding store info in
        // dm_sysobject
        if (satPrimaryContent.isPageZeroPrimaryContent(satParent.getObjectId())) {
            setParentStore(satParent, satPrimaryContent);
        }
    }

    static IStore computeStorageType(ISysObject sat, String sPreferredStorageType,
        IDfFormat iFormat) throws DfException {
        //get session from the parent object
        ISession iSess = sat.getObjectSession();

        StoreManager storeMgr = iSess.getDocbase().getStoreManager();
        String sPreferToUse = sPreferredStorageType;
        IStore st = null;

        // Only runs when both a format and a preferred store are given; with either missing, the
        // preferred name (possibly empty) goes straight to the fallback or lookup below.
        if ((iFormat != null) && (!StringUtil.isEmptyOrNull(sPreferredStorageType))) {
            String sFC = "";

            // A format with zero or several format_class values is treated as having no class, so
            // it falls into the non-XML branch.
            if (iFormat.getValueCount("format_class") == 1) {
                sFC = iFormat.getFormatClass(0);
            }

            // for formats not of the XML class, a writable XML store given as
            // preferred store is not used as preferred storage type
            if (StringUtil.isEmptyOrNull(sFC) || !sFC.equalsIgnoreCase("XML")) {
                st = getXMLStore(sPreferredStorageType, iSess);

                // Clearing the preference makes the format, type and turbo-store defaults below
                // decide the store, replacing the XML store just found.
                if (st != null) {
                    sPreferToUse = null;
                }
            }
        }

        // The fallback chain runs in order: format default, then object-type default, then the
        // store named dm_turbo_store; each step only runs when the previous one returned null.
        if (StringUtil.isEmptyOrNull(sPreferToUse)) {
            //Prefer with format
            if (iFormat != null) {
                st = StoreManager.getDefaultStoreForFormat(iFormat);
            }

            //else based on object type
            if (st == null) {
                st = StoreManager.getDefaultStoreForType(sat.getType(), iFormat);
            }

            //else turbo store
            if (st == null) {
                st = storeMgr.getStore("dm_turbo_store", iSess);
            }
        } else {
            st = storeMgr.getStore(sPreferToUse, iSess);
        }

        return st;
    }

    /**
     * Validates that sStoreName is the name of a valid XML store for iSess
     * Returns reference to this store, or null, if sStoreName is not
     * a valid XML store name for iSess
     *
     * @throws DfException
     */
    private static IStore getXMLStore(String sStoreName, ISession isess)
    throws DfException {
        StoreManager dbstmgr = isess.getDocbase().getStoreManager();
        IStore iStore = dbstmgr.getStore(sStoreName, isess);

        // Any store that is not an external free store, including an unknown name, yields null.
        if (iStore instanceof IExternalFreeStore) {
            IExternalFreeStore extFS = (IExternalFreeStore) iStore;

            // The storage class match ignores case; a read-only XML store yields null.
            if (extFS.getStorageClass().equalsIgnoreCase("xml")
                    && extFS.getIsWritable()) {
                return iStore;
            }

            return null;
        }

        return null;
    }
}
