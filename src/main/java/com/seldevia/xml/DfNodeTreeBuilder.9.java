package com.seldevia.xml;

import com.seldevia.fc.client.IDfFolder;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.client.IDfType;
import com.seldevia.fc.common.DfBasicAttributes;
import com.seldevia.fc.common.DfDocbaseConstants;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.DfTime;
import com.seldevia.fc.common.DfUtil;
import com.seldevia.fc.common.DfValue;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfTime;
import com.seldevia.fc.common.IDfValue;
import com.seldevia.operations.common.DfResources;
import com.seldevia.operations.impl.DfOperationError;
import com.seldevia.operations.inbound.impl.DfInboundOperationObject;
import com.seldevia.operations.nodes.inbound.impl.DfInboundOperationNode;
import com.seldevia.xml.common.DfApplication;
import com.seldevia.xml.common.DfConfigOutputHandler;
import com.seldevia.xml.common.DfNodeMappingKey;
import com.seldevia.xml.common.IDfNodeTreeBuilder;
import java.text.SimpleDateFormat;
import java.util.Hashtable;
import java.util.TimeZone;

public class DfNodeTreeBuilder extends DfConfigOutputHandler
    implements IDfNodeTreeBuilder
{
    private IDfSession m_session;
    // maps boolean text values onto the values stored in boolean properties
    private Hashtable m_booleanMap;
    private String m_origNodeFilePath;
    private boolean m_encodeReservedXMLChars;
    private DfApplication.App m_app;
    private Hashtable m_internalDoctypeDeclHash;

    /**
     * This method simply sets a repeating property to a certain date value.  It
     * also makes sure if the format contains the letter Z (for zulu time), the time is
     * properly converted to the specified time zone
     * @param nodeKey         key to specify operation node to work on
     * @param attributeName    name of the attribute/property to set the value on
     * @param value    the date value on the repeating property
     * @param dateFormat  the date format of the time value
     * @throws Exception
     */
    public void appendRepeatingTime(DfNodeMappingKey nodeKey, String attributeName, String value, String dateFormat)
            throws Exception
    {
        // Character references are replaced only when reserved XML characters are not to be kept
        // encoded, and this has to run before any parsing.
        if (!m_encodeReservedXMLChars) // if the values are NOT to be encoded, do replacement
            value = this.replaceCharReference(value);

        if (isTimeSpecified(dateFormat)) // the date is time sensitive
        {
            String timeZone = parseDate(value);

            // a Z in the format is dropped, the time zone is taken from the value
            SimpleDateFormat simpleDF = null;
            int indexofZ = -1;
            // The Z is cut off together with everything after it, because the zone was already
            // taken from the value by parseDate; for example "yyyy-MM-dd'T'HH:mm:ssZ" becomes
            // "yyyy-MM-dd'T'HH:mm:ss".
            if ((indexofZ = dateFormat.indexOf("Z")) > -1)
            {
                simpleDF = new SimpleDateFormat(dateFormat.substring(0, indexofZ));
            } else
            {
                simpleDF = new SimpleDateFormat(dateFormat);
            }

            if (timeZone != null)
                simpleDF.setTimeZone(TimeZone.getTimeZone(timeZone));

            // SimpleDateFormat.parse reads only as much as the cut pattern needs, so zone text
            // left at the end of the value does not make the parse fail.
            handleRepeatingAttrs(nodeKey, attributeName, new DfValue(new DfTime(simpleDF.parse(value))));
        } else
        {
            // the datetime is not time sensitive, just formatting it
            IDfTime formattedDate = new DfTime(value, dateFormat);
            handleRepeatingAttrs(nodeKey, attributeName, new DfValue(formattedDate, IDfValue.DF_TIME));
        }
    }
    
    /**
     * This method is used to set the internal doctype Entity 
     * @param entiyHash Hashtable containing the internal doctype entities
     */
    public void setInternalDoctypeEntity(Hashtable entiyHash)
    {
        m_internalDoctypeDeclHash = entiyHash;
    }
    
    /**
     * sets the specified property to the specified value
     * @param nodeKey         key to specify operation node to work on
     * @param attributeName    name of the attribute/property to set
     * @param value    the value to set on the attribute/property
     * @throws Exception
     */
    public void setProperty(DfNodeMappingKey nodeKey, String attributeName, String value) throws Exception, DfException
    {
        attributeName = attributeName.intern();
        
        DfInboundOperationNode opNode = (DfInboundOperationNode)getNodeMappingValue(nodeKey);
        
        if (!m_encodeReservedXMLChars) // if the values are NOT to be encoded, do replacement
            value = this.replaceCharReference(value);

        // Internal doctype entities are expanded for every property value, whatever the encoding
        // flag says, but appendRepeatingTime and setTime never expand them.
        value = replaceInternalEntity(value);

    // special attributes all get stored on the node object
        DfInboundOperationObject opObj = (DfInboundOperationObject)opNode.getOperationObject();
        // attributeName was interned above, so comparing it with == against these constant names
        // works; skipping the intern would let equal names read from XML miss every branch and
        // fall through to the plain property case.
        if (attributeName == DfDocbaseConstants.OBJECT_NAME)
        {
            opNode.setNewObjectName(value);
            String objName = opNode.getNewObjectName();
            // The existing object is renamed only when the name differs from the operation
            // object's name, so setting an unchanged name does not touch the sysobject.
            if((objName != null) && !objName.equals(opObj.getObjectName()))
            {
                // rename the existing object as well
                IDfSysObject sobj = opNode.getObject();
                if (sobj != null)
                {
                    sobj.setObjectName(objName);
                }
            }
        } else if(attributeName == "doNotMakeObject")
        {
            // Only the exact text "true" sets the flag; "TRUE", "yes" or any other value counts as
            // false. A read-only object is never made into a chunk object, and the reverse.
            boolean obflag = (value.equals("true"))?true:false;
            opObj.setIsReadOnly(obflag);
            opObj.setShouldMakeObjectForChunk(!obflag);
        } else if (attributeName == "object_type")
        {
            String curObjType;
            // The type is only set while XML processing is not done, or when the object has no
            // type yet; after processing, an existing non-empty type is left as it is and the new
            // value is ignored.
            if( !opObj.isXMLProcessingDone() || ((curObjType = opObj.getObjectType()) == null) || (curObjType.length() <= 0))
            {
                if (value != null && value.length() > 0)
                {
                    // A non-null, non-empty object id means the node maps to an existing
                    // repository object, so its type is checked against the value rather than
                    // overwritten.
                    if ((opObj.getObjectId() != null) && !opObj.getObjectId().isNull())
                    {
                        // read-only objects and objects from the original node file keep their type
                        if (opObj.isReadOnly()
                            || (opObj.getFileSpec() != null
                                && opObj.getFileSpec().getFullPath().equals(m_origNodeFilePath)))
                        {
                        }
                        else
                        {
                            // this was an existing object, what was provided cannot be different from what was in the original object
                            String oldObjType = opObj.getObjectType();
                            // A differing type is accepted only when the application allows WIP
                            // and the object has the WIP version label; in every other case this
                            // throws DFC_XML_INCONSISTENT_OBJECT_TYPE_ENCOUNTERED and the type is
                            // not set.
                            if (oldObjType != null && !oldObjType.equals(value))
                            {
                                // a different type is only accepted when the object carries the WIP version label
                                if(null != m_app && m_app.getWip().canAllowWip())
                                {
                                    IDfSysObject sysObj = opObj.getObject();  
                                    int sizeLabel = sysObj.getVersionLabelCount();
                                    String label = null;
                                    boolean wipFound = false;
                                    
                                    // The scan stops at the first label equal to the WIP label; an
                                    // object with no version labels never matches, so it is
                                    // rejected.
                                    for(int i=0; i<sizeLabel; i++)
                                    {
                                        label = sysObj.getVersionLabel(i);
                                        if(label.equals(m_app.getWip().getWIPVersionLabel()))
                                        {
                                            wipFound = true;
                                            break ;
                                        }
                                    }
                                    
                                    if(!wipFound){
                                        throw new DfException("DFC_XML_INCONSISTENT_OBJECT_TYPE_ENCOUNTERED");
                                    }
                           
                                }else
                                    throw new DfException("DFC_XML_INCONSISTENT_OBJECT_TYPE_ENCOUNTERED");
                            }
                            opObj.setObjectType(value);
                        }
                    }
                    else
                        opObj.setObjectType(value);
                }
            }
        } else if (attributeName == "default_ACL")
        {
            opObj.setDefaultACL(value);
        } else if (attributeName == DfDocbaseConstants.ACL_NAME)
        {
            opObj.setACLName(value);
        } else if (attributeName == DfDocbaseConstants.ACL_DOMAIN)
        {
            opObj.setACLDomain(value);
        } else if (attributeName == DfDocbaseConstants.A_FULL_TEXT)
        {
       	    opNode.enableFullTextIndex(Boolean.valueOf(value));
        } else // all other simple properties
        {
            // The boolean map is applied only when it has entries and the object type is known,
            // and only to properties the type declares as BOOLEAN. A value with no entry in the
            // map becomes null before it is stored.
            if (m_booleanMap != null && !m_booleanMap.isEmpty())
            {
                String objType = opObj.getObjectType();
                if (objType != null)
                {
                    IDfType type = m_session.getType(objType);
                    int dataType = type.getTypeAttrDataType(attributeName);
                    // be sure we have a BOOLEAN property
                    if (dataType == IDfType.DF_BOOLEAN)
                        value = (String)m_booleanMap.get(value);
                }
            }
            DfBasicAttributes basicAtts = (DfBasicAttributes)opObj.getOpProperties().getPersistentProps();
            basicAtts.putString(attributeName, value);
        }
    }
    /**
     * Given a date string, parse it for time zone info
     * @param date         given date string with/without time zone info
     * @return time zone id based on the given string, null if time zone info not present
     * @throws DfException if the date has no time part
     */
    private String parseDate(String date) throws DfException
    {
        // Zone markers are searched only after the T, so the '-' signs inside the date part are
        // never read as a negative offset. A Z wins over '+', and '+' wins over '-'.
        int indexofT = date.indexOf("T"); // T demarcates date and time
        int indexofOtherZoneSpecIndicator = -1;
        String timeZone = null;
        
        if (indexofT != -1) // if there is a T
        {
        	if ((indexofOtherZoneSpecIndicator = date.indexOf("Z", indexofT)) > -1) // zulu time
        		timeZone = "GMT-0";
        	else if ((indexofOtherZoneSpecIndicator = date.indexOf("+", indexofT)) > -1) // positive GMT time
        	{
        		// Everything after the sign becomes the zone id; "2020-01-02T10:00:00+05:00" gives
        		// "GMT+05:00". If the pattern carries the offset too, the id becomes longer than
        		// the offset alone and TimeZone.getTimeZone turns an unknown id into GMT.
        		String timeString = date.substring(indexofOtherZoneSpecIndicator+1, date.length());
        		timeZone = "GMT+" + timeString;
        	}
        	else if ((indexofOtherZoneSpecIndicator = date.indexOf("-", indexofT)) > -1) // negative GMT time
        	{
        		String timeString = date.substring(indexofOtherZoneSpecIndicator+1, date.length());
        		timeZone = "GMT-" + timeString;
        	}
        }
        else // no time part present
        throw DfException.newIllegalDateFormatException(date);
        
    	return timeZone;
    }
    
    /**
     * sets the specified property to the specified time value
     * @param nodeKey         key to specify operation node to work on
     * @param attributeName    name of the attribute/property to set
     * @param value    the value to set on the attribute/property
     * @param dateFormatString    the format of the value
     * @throws Exception
     */
    public void setTime(DfNodeMappingKey nodeKey, String attributeName, String value, String dateFormatString) throws Exception, DfException
    {
        DfInboundOperationNode opNode = (DfInboundOperationNode)getNodeMappingValue(nodeKey);
       
        if (!m_encodeReservedXMLChars) // if the values are NOT to be encoded, do replacement
            value = this.replaceCharReference(value);

        DfInboundOperationObject opObj = (DfInboundOperationObject)opNode.getOperationObject();
        DfBasicAttributes basicAtts = (DfBasicAttributes)opObj.getOpProperties().getPersistentProps();

        // An empty or null value skips zone parsing and goes through the plain DfTime constructor
        // with the format string.
        if (isTimeSpecified(dateFormatString) && (value != null && value.length() > 0)) // the date is time sensitive
        {
            String timeZone = parseDate(value);

            // a Z in the format is dropped, the time zone is taken from the value
            SimpleDateFormat simpleDF = null;
            int indexofZ = -1;
            if ((indexofZ = dateFormatString.indexOf("Z")) > -1)
            {
                simpleDF = new SimpleDateFormat(dateFormatString.substring(0, indexofZ));
            } else
            {
                simpleDF = new SimpleDateFormat(dateFormatString);
            }
			
            if (timeZone != null)
                simpleDF.setTimeZone(TimeZone.getTimeZone(timeZone));
            basicAtts.putTime(attributeName, new DfTime(simpleDF.parse(value)));
        } else // the datetime is not time sensitive, just formatting it
        {
            basicAtts.putTime(attributeName, new DfTime(value, dateFormatString));
        }
    }

    /**
     * attach a business policy to the given object with the specified 
     * state and audit/enforce scope.
     * @param nodeKey         key to specify operation node to work on
     * @param policyName name of the business policy to be attached to the object
     * @param state state of the business policy to be attached to the object
     * @param scope scope of the business policy to be attached to the object
     */
    public void attachBusinessPolicy(DfNodeMappingKey nodeKey, String policyName, String state, String scope) throws Exception, DfException
    {
        IDfId policyId = null;
        DfInboundOperationNode opNode = (DfInboundOperationNode)getNodeMappingValue(nodeKey);
        
        // Extract the objectid of the business policy
        if (DfUtil.isObjectId(policyName))
        {
            // the business policy to attach to is in an object ID form
            policyId = new DfId(policyName);
        } else
        {
            // need to lookup the object id of the business policy object
            String folderPath = null;
            String objectName = null;
            // With no '/' in the name, pos is -1, the whole name becomes the object name and
            // the folder path is left empty.
            int pos = policyName.lastIndexOf("/");
            objectName = policyName.substring(pos + 1, policyName.length());
            folderPath = (pos >= 0) ? policyName.substring(0, pos) : "";

            IDfFolder folder = opNode.getSession().getFolderByPath(folderPath);
            if (folder == null)
            {
                // folder does not exist
                String errorMsg = null;
                errorMsg = DfOperationError.getStringForErrorCode(1067);
                errorMsg = DfResources.doStringSubstitution(errorMsg, "%FOLDER_PATH%", folderPath);
                // A folder that is missing is reported with error 1067 and nothing is thrown;
                // policyId stays null, so no policy gets attached below.
                opNode.getOperation().reportError(opNode, 1067, errorMsg, null);
                
            } else
            {
                IDfId folderId = folder.getObjectId();
                String qualString = "dm_policy"
                                    + " where FOLDER(ID(\'" + folderId.toString()
                                    + "\')) and object_name=\'" + objectName.replace("'", "''")
                                    + "\'";
                policyId = opNode.getSession().getIdByQualification(qualString);
                if ((null == policyId) || policyId.isNull())
                {
                    // policy does not exist in the folder
                    String errorMsg = null;
                    errorMsg = DfOperationError.getStringForErrorCode(1080);
                    errorMsg = DfResources.doStringSubstitution(errorMsg, "%POLICY%", objectName);
                    errorMsg = DfResources.doStringSubstitution(errorMsg, "%FOLDER_NAME%", folderPath);
                    opNode.getOperation().reportError(opNode, 1080, errorMsg, null);
                }
            }
        }

        // Associate the business policy to the operation object
        if ((policyId != null) && !policyId.isNull()
            && (state != null) && (state.length() > 0)
            && (scope != null))
        {
            opNode.getOperationObject().setXmlPolicyId(policyId);
            opNode.getOperationObject().setXmlPolicyState(state);
            opNode.getOperationObject().setXmlPolicyScope(scope);
        }
    }

}
