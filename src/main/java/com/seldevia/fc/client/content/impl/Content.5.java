package com.seldevia.fc.client.content.impl;

import com.seldevia.fc.client.DfPersistentObject;
import com.seldevia.fc.client.attributehandler.IDfAttributeHandler;
import com.seldevia.fc.client.content.DfContentAttrException;
import com.seldevia.fc.client.content.internal.AcsServerType;
import com.seldevia.fc.client.content.internal.IParkedContentInfo;
import com.seldevia.fc.client.content.internal.StorageApiFactory;
import com.seldevia.fc.client.distributed.replica.ReplicaClassInfo;
import com.seldevia.fc.client.impl.objectmanager.IntrinsicObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfLogger;
import com.seldevia.fc.common.IDfTime;
import com.seldevia.fc.internal.util.SoftwareVersion;
import java.util.Map;

@IntrinsicObject
@ReplicaClassInfo(
    allowForwarding = false
)
public class Content extends DfPersistentObject implements IContent {
    private String m_encodedContentAttrs;
    private static Map<String, IDfAttributeHandler> s_handlerMap;

    /** Retention requested by this client that has not yet been saved for the server. */
    private IDfTime m_unSavedRetentionForServer;
    private static final SoftwareVersion VERSION_D6_SP1;

    public int getParkedState() throws DfException {
        // Objects without i_parked_state are reported with the NONE storage server type, which
        // callers treat as not parked.
        return hasAttr("i_parked_state") ? getInt("i_parked_state") : AcsServerType.NONE.getStorageServerType();
    }

    public String getEncodedContentAttrs() {
        return m_encodedContentAttrs;
    }

    public void setEncodedContentAttrs(String encodedAttrs) {
        m_encodedContentAttrs = encodedAttrs;
    }

    public IParkedContentInfo getParkedContentInfo() throws DfException {
        IParkedContentInfo parkedContentInfo = null;
        if (isContentParked()) {
            // Returns null when content is not parked or the parked state maps to NONE; callers
            // must handle a null result.
            AcsServerType acsServerType = AcsServerType.getInstanceByStorageServerType(getParkedState());
            if (acsServerType != AcsServerType.NONE) {
                String serverName = null;
                String dataToken = null;
                String resourceToken = null;
                int cAttr = getContentAttrNameCount();
                // Unrecognised names are only logged, and any of the three values missing from the
                // attributes is passed on as null.
                for (int i = 0; i < cAttr; i++) {
                    String contentAttrName = getContentAttrName(i);
                    if ("parking_server_name".equals(contentAttrName)) {
                        serverName = getStringContentAttr(i);
                    } else if ("parked_content_data_token".equals(contentAttrName)) {
                        dataToken = getStringContentAttr(i);
                    } else if ("parked_content_resource_fork_token".equals(contentAttrName)) {
                        resourceToken = getStringContentAttr(i);
                    } else {
                        DfLogger.debug(this, "contentAttrName={0} is not recognized", new String[]{String.valueOf(contentAttrName)}, null);
                    }
                }
                parkedContentInfo = StorageApiFactory.getInstance().newParkedContentInfo(acsServerType, serverName, dataToken, resourceToken);
            }
        }
        return parkedContentInfo;
    }

    public void setContentAttrValue(String attrName, String value) throws DfException {
        // Values longer than the maximum are rejected with an exception rather than truncated, so
        // nothing is stored for that attribute.
        if (value.length() > getMaxContentAttrValueLength()) {

            throw DfContentAttrException.newContentAttrTooLongException(attrName, value);

        } else {

            setStringContentAttribute(attrName, value);
        }
    }

    /**
     * The five content_attr_* lists are parallel and share one index, so an entry must be removed
     * from all of them at the same position or the later entries shift out of step.
     */
    private void removeInternalContentAttrIfItExists(String attrName) throws DfException {
        int attrIx = findContentAttr(attrName);
        if (attrIx >= 0) {
            remove("content_attr_name", attrIx);
            remove("content_attr_data_type", attrIx);
            remove("content_attr_value", attrIx);
            remove("content_attr_date_value", attrIx);
            remove("content_attr_num_value", attrIx);
        }
    }

    private void setDmParkedRetainUntil() throws DfException {
        // This already merges the saved value with the unsaved request, so the comparison below
        // only writes when the request is later than what is stored.
        IDfTime parkedRetainUntil = getUnsavedRetentionForServer();
        if (parkedRetainUntil != null) {
            IDfTime currentValue = getDmParkedRetainUntil();
            // A new parked retention only replaces the stored one when none is stored, the stored
            // one is a null date, or the new one is later, so saved retention never moves earlier.
            if (currentValue == null || currentValue.isNullDate() || currentValue.compareTo(parkedRetainUntil) < 0) {
                setTimeContentAttribute("dm_parked_retain_until", parkedRetainUntil);
            }
        }
    }

    private IDfTime getDmParkedRetainUntil() throws DfException {
        IDfTime ret = null;
        int attrIx = findContentAttr("dm_parked_retain_until");
        if (attrIx >= 0) {
            IDfTime val = getTimeContentAttr(attrIx);
            // A stored null date counts as no retention, so callers see null instead of a
            // null-date object.
            if (!val.isNullDate()) {
                ret = val;
            }
        }
        return ret;
    }


    /**
     * Return the later of the saved parked retention and the retention requested by this client
     * that has not yet been saved.
     */
    public IDfTime getUnsavedRetentionForServer() throws DfException {
        IDfTime rr = getDmParkedRetainUntil();
        if (rr == null) {
            // No saved retention exists here, so the result is whatever this client requested,
            // possibly null.
            rr = m_unSavedRetentionForServer; // the setter stores null dates as null
        } else if (m_unSavedRetentionForServer != null) {
            // take the later one
            rr = rr.compareTo(m_unSavedRetentionForServer) >= 0 ? rr : m_unSavedRetentionForServer;
        }
        return rr;
    }

    /**
     * Store the retention requested for the server; a null date is stored as null.
     */
    private void setUnsavedRetentionForServer(IDfTime v) throws DfException {
        // Normalising null dates to null lets the reader compare with a plain null check.
        if (v != null && v.isNullDate()) {
            v = null;
        }
        m_unSavedRetentionForServer = v;
    }

    public long getOtherFileSize() throws DfException {
        return getLong("other_file_size");
    }

    /** Use a class-specific handler if one is registered, otherwise the inherited one. */
    @Override
    protected IDfAttributeHandler getAttributeHandler(String attrName) {
        // The static map must be populated before any lookup, or this dereference fails.
        IDfAttributeHandler handler = s_handlerMap.get(attrName);
        if (handler != null) {
            return handler;
        }
        return (super.getAttributeHandler(attrName));
    }
}
