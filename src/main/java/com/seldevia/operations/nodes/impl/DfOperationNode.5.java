package com.seldevia.operations.nodes.impl;

import com.seldevia.fc.client.IDfEnumeration;
import com.seldevia.fc.common.DfBasicAttributes;
import com.seldevia.fc.common.DfConstants;
import com.seldevia.fc.common.DfDocbaseConstants;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfList;
import com.seldevia.fc.common.DfObject;
import com.seldevia.fc.common.DfTime;
import com.seldevia.fc.common.DfValue;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfList;
import com.seldevia.fc.common.IDfProperties;
import com.seldevia.fc.common.IDfTime;
import com.seldevia.fc.common.IDfValue;
import com.seldevia.operations.IDfNodeRelationship;
import com.seldevia.operations.IDfOperation;
import com.seldevia.operations.IDfOperationNode;
import com.seldevia.operations.IDfXMLUtils;
import com.seldevia.operations.contentpackage.IDfContentPackageItem;
import com.seldevia.operations.contentpackage.IDfDataValue;
import com.seldevia.operations.contentpackage.impl.DfContentPackageItem;
import com.seldevia.operations.contentpackage.impl.IDfDataValueInternal;
import com.seldevia.operations.impl.DfOpConstants;
import com.seldevia.operations.impl.DfXMLUtils;
import com.seldevia.operations.impl.INodeRelationship;
import com.seldevia.operations.impl.config.IOperationContext;
import com.seldevia.operations.nodes.internal.INodeContextInternal;
import java.util.HashMap;

/**
 * Base node that keeps its state in m_properties, caches positive XML-application lookups per
 * category, and builds its node context once, on first use.
 */
public abstract class DfOperationNode extends DfObject implements IOperationNode {
    protected IDfProperties m_properties;
    private HashMap m_xmlAppMap;
    private INodeContextInternal m_nodeContext;

    /**
     * Copies each single-valued attribute of the package item into the operation object's
     * persistent properties. A null string is stored as an empty string and a null time as
     * DfTime.DF_NULLDATE, so a null is never stored for those two types.
     */
    public void handleSingleValueAttrs(IDfContentPackageItem pkgItem) {
        //copy single value attributes from the content package item to the operation object's persistent properties
        DfContentPackageItem contentPkgItem = (DfContentPackageItem) pkgItem;
        DfOperationObject oplObj = getOperationObject();
        DfBasicAttributes oBasicProps = (DfBasicAttributes) oplObj.getOpProperties().getPersistentProps();
        IDfEnumeration enuAttrNames = contentPkgItem.getAttrNames();

        while (enuAttrNames.hasMoreElements()) {
            String attrName = (String) enuAttrNames.nextElement();
            IDfDataValue attrVal = contentPkgItem.getAttrValue(attrName);
            int iDataType = attrVal.getDataType();

            // Dispatch is by data type code; a code with no case here is not copied at all.
            switch (iDataType) {
                case 0:
                    oBasicProps.putBoolean(attrName, attrVal.asBoolean());
                    break;
                case 1:
                    oBasicProps.putInt(attrName, attrVal.asInteger());
                    break;
                case 2:
                	String strValue = attrVal.asString();
                	oBasicProps.putString(attrName,    (strValue == null) ? DfConstants.EMPTY_STRING : strValue);
                	break;
                case 4:
                	 IDfTime dtValue = attrVal.asDateTime();
                	 oBasicProps.putTime(attrName,   (dtValue == null) ? DfTime.DF_NULLDATE : dtValue);
                    break;
                case 5:
                    oBasicProps.putDouble(attrName, attrVal.asDouble());
            }
        }
    }

    /**
     * Same copy as the replace variant below, except the values are appended after any existing
     * ones instead of replacing them.
     */
    public void handleAppendRepeatingAttrs(IDfContentPackageItem pkgItem) throws DfException {
        //copy repeating attributes from content package item to the operation object's persistent properties that are marked "append" style
        DfContentPackageItem contentPkgItem = (DfContentPackageItem) pkgItem;
        DfOperationObject oplObj = getOperationObject();
        DfBasicAttributes oBasicProps = (DfBasicAttributes) oplObj.getOpProperties().getPersistentProps();
        IDfEnumeration enuAttrNames = contentPkgItem.getAppendRepeatingAttrNames();

        while (enuAttrNames.hasMoreElements()) {
            String attrName = (String) enuAttrNames.nextElement();

            // Append the repeating values set in the content package item to the
            // operation object's persistent properties.
            IDfList vList = new DfList(1024, contentPkgItem.getRepeatingAttrValueCount(attrName));
            IDfEnumeration enuVal = contentPkgItem.getRepeatingAttrValues(attrName);

            while (enuVal.hasMoreElements()) {
                IDfDataValue oDataValue = (IDfDataValue) enuVal.nextElement(); //pkg item value
                // Each value is rewrapped with its own data type so the stored value keeps the
                // item's type rather than being coerced.
                IDfValue valToPush = new DfValue(((IDfDataValueInternal) oDataValue).asObject(), oDataValue.getDataType());
                vList.append(valToPush);
            }

            oBasicProps.appendRepeatingValues(attrName, vList);
        }
    }

    public void handleReplaceRepeatingAttrs(IDfContentPackageItem pkgItem) throws DfException {
        //copy repeating attributes from content package item to the operation object's persistent properties that are marked "replace" style
        DfContentPackageItem contentPkgItem = (DfContentPackageItem) pkgItem;
        DfOperationObject oplObj = getOperationObject();
        DfBasicAttributes oBasicProps = (DfBasicAttributes) oplObj.getOpProperties().getPersistentProps();
        IDfEnumeration enuAttrNames = contentPkgItem.getReplaceRepeatingAttrNames();

        while (enuAttrNames.hasMoreElements()) {
            String attrName = (String) enuAttrNames.nextElement();
            int iAttrValCount = contentPkgItem.getRepeatingAttrValueCount(attrName);
            IDfList vList = new DfList(1024, iAttrValCount);
            IDfEnumeration enuVal = contentPkgItem.getRepeatingAttrValues(attrName);

            while (enuVal.hasMoreElements()) {
                IDfDataValue oDataValue = (IDfDataValue) enuVal.nextElement();
                IDfValue valToPush = new DfValue(((IDfDataValueInternal) oDataValue).asObject(), oDataValue.getDataType());
                vList.append(valToPush);
            }

            // Replaces whatever repeating values the attribute already had with the item's values.
            oBasicProps.setRepeatingValues(attrName, vList);
        }
    }

    /**
     * A node is compound if it has a non-empty compound architecture, or if its category names at
     * least one XML application.
     */
    public boolean isCompoundDocument() throws DfException {
        boolean retval = false;
        DfOperationObject oplObj = getOperationObject();
        DfBasicAttributes oBasicProps = (DfBasicAttributes) oplObj.getOpProperties().getPersistentProps();

        if (oBasicProps.getCompoundArchitecture() != null
                && oBasicProps.getCompoundArchitecture().length() > 0) {
            retval = true;
        }
        else {
            String sAppExt = oBasicProps.getCategory();

            if (sAppExt != null && sAppExt.length() > 0) {
                IDfXMLUtils xmlUtils = new DfXMLUtils(getSession());

                // Only positive lookups are cached, so a category with no applications is queried
                // again on every call.
                if (m_xmlAppMap == null) {
                    m_xmlAppMap = new HashMap();
                }

                if (m_xmlAppMap.containsKey(sAppExt)) {
                    retval = true;
                }
                else {
                    IDfList xmlAppList = xmlUtils.getApplicationList(sAppExt);
                    if (xmlAppList != null && xmlAppList.getCount() > 0) {
                        retval = true;
                        m_xmlAppMap.put(sAppExt, Boolean.TRUE);
                    }
                }
            }
        }
        return retval;
    }

    /**
     * True only for a node with a parent edge of containment or assembly type whose link type is
     * INLINE_ENTITY; a root node is never inline.
     */
    public boolean isInlineEntity() throws DfException {
        boolean result = false;
        INodeRelationship parentEdge = getParentNodeRelation();

        if (parentEdge != null) {
            String strType = parentEdge.getType();

            if ((strType == DfDocbaseConstants.DMR_CONTAINMENT ||
                    strType == DfDocbaseConstants.DM_ASSEMBLY) &&
                    parentEdge.getLinkType() == DfOpConstants.INLINE_ENTITY) {
                result = true;
            }
        }
        return result;
    }

    /**
     * The operation is always recorded. The parent entries are written only if at least one of
     * them is non-null, so passing two nulls leaves any earlier parent values in place.
     */
    public void setParentInfo(IDfOperation operation, IDfOperationNode parentNode, IDfNodeRelationship parentEdge) {
        m_properties.put("Operation", operation);
        if (parentNode != null || parentEdge != null) {
            m_properties.put("ParentOperationNode", parentNode);
            m_properties.put("ParentOperationEdge", parentEdge);
        }
    }

    /**
     * The context is built once and cached; later changes to type, format or object id do not
     * reach it.
     */
    public INodeContextInternal getContext() throws DfException {
        if (m_nodeContext == null) {
            String strObjType = getObjectType();
            // A directory with no object type is given the folder type.
            if (strObjType == null && getIsFileDirectory()) {
                strObjType = "dm_folder";
            }

            String strFormat = getFormat();
            // Directories never go through format resolution.
            if (strFormat == null && !getIsFileDirectory()) {
                strFormat = getResolvedFormat();
                // an unresolved format is treated as no format
                if (strFormat.equalsIgnoreCase("unknown")) {
                    strFormat = null;
                }
            }

            if (strFormat != null && strFormat.length() > 0) {
                DfXMLUtils xmlUtils = new DfXMLUtils();
                xmlUtils.setSession(getSession());
                // Every format recognised as XML is collapsed to "xml", so the context sees a
                // single XML format.
                if (xmlUtils.isXML(strFormat, getOperationInternal())) {
                    strFormat = "xml";
                }
            }

            m_nodeContext = new NodeContext(strObjType, strFormat, (IOperationContext) getOperation().getContext());

            IDfId pobjId = getObjectId();
            if (pobjId != null) {
                // The object id is passed on only when it holds a real object id.
                if (pobjId.isObjectId()) {
                    m_nodeContext.setObjectId(pobjId.getId());
                }
            }
        }
        return m_nodeContext;
    }

    public void setXMLApplicationID(IDfId appId) {
        getOperationObject().setXMLApplicationID(appId);
    }

    public IDfId getXMLApplicationID() {
        return getOperationObject().getXMLApplicationID();
    }
}
