package com.seldevia.operations.impl;
import com.seldevia.fc.client.DfQuery;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfQuery;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.common.DfDocbaseConstants;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.DfList;
import com.seldevia.fc.common.DfUtil;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfList;
import com.seldevia.operations.IDfXMLUtils;
import com.seldevia.operations.IDfXMLUtilsInternal;

public class DfXMLUtils implements IDfXMLUtilsInternal, IDfXMLUtils {
    protected IDfSession m_session;

    /**
     * Returns the list of root object type names of the specified
     * XML application.
     */
    public IDfList getObjectTypes(String xmlApplication) throws DfException
    {
        // A missing session is reported by message; a null or empty name is reported only by error
        // code 513.
        if (m_session == null || xmlApplication == null || xmlApplication.length() == 0)
        {
            DfException exception = new DfException();
            if (m_session == null)
                exception.setMessage("The session must be set before calling this method");
            else
                exception.setErrorCode(513);
            throw exception;
        }

        IDfList objectTypes = new DfList();
        IDfId xmlAppObjId = getApplicationId(xmlApplication);
        // When no application id is resolved, an empty list is returned rather than an exception.
        if (xmlAppObjId != null)
        {
            IDfSysObject appObj = (IDfSysObject)m_session.getObject(xmlAppObjId);
            int count = appObj.getValueCount("root_object_types");
            // Values are appended in repeating-attribute index order, so the list keeps the stored
            // order.
            for (int i = 0; i < count; i++)
            {
                String objType = appObj.getRepeatingString("root_object_types", i);
                objectTypes.appendString(objType);
            }
        }
        return objectTypes;

    }

    /**
     * Returns the list of zone names of the specified xml application
     */
    public IDfList getZones(String xmlApplication) throws DfException
    {
        // Same precondition checks as getObjectTypes.
        if (m_session == null || xmlApplication == null || xmlApplication.length() == 0)
        {
            DfException exception = new DfException();
            if (m_session == null)
                exception.setMessage("The session must be set before calling this method");
            else
                exception.setErrorCode(513);
            throw exception;
        }

        IDfList zoneList = new DfList();
        IDfId xmlAppObjId = getApplicationId(xmlApplication);
        IDfId zoneId = null;
        if(xmlAppObjId != null)
        {
            IDfCollection zoneIdCollection = null;
            try
            {
                IDfQuery query = new DfQuery();
                StringBuffer queryBuf = new StringBuffer();
                queryBuf.append("select r_object_id from ");
                queryBuf.append("dm_xml_zone");
                // Without DESCEND, FOLDER matches only zone objects filed directly in the
                // application folder, not in its subfolders.
                queryBuf.append(" where FOLDER(ID('");
                queryBuf.append(xmlAppObjId.toString());
                queryBuf.append("'))");
                query.setDQL(queryBuf.toString());
                zoneIdCollection = query.execute(m_session, 1003);
                // Only the first zone object filed in the application's folder is read; any
                // further rows are ignored.
                if(zoneIdCollection.next())
                {
                    zoneId = zoneIdCollection.getId(DfDocbaseConstants.R_OBJECT_ID);
                }
            }//try..
            finally
            {
                zoneIdCollection.close();
            }
        }//if..

        // With no zone object found, the result is an empty list.
        if(zoneId != null)
        {
            IDfSysObject zoneObj = (IDfSysObject)m_session.getObject(zoneId);
            int count = zoneObj.getValueCount("zone_name");
            for (int i = 0; i < count; i++)
            {
                String zoneName = zoneObj.getRepeatingString("zone_name", i);
                zoneList.appendString(zoneName);
            }
        }//if..
        return zoneList;

    }

    /**
     * Retrieves the id of the XML Application object with the given name,
     * or turns the given object id string into an id.
     */
    private IDfId getApplicationId(String xmlApplicationName) throws DfException
    {
        IDfId appObjId = null;
        // A string that parses as an object id is used as the id directly, with no name lookup.
        if (DfUtil.isObjectId(xmlApplicationName))
        {
            appObjId = new DfId(xmlApplicationName);
        }
        else
        {
            appObjId = getXMLApplicationId(m_session, xmlApplicationName);
        }
        return appObjId;
    }

}
