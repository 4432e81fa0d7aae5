package com.seldevia.fc.common;
import com.seldevia.fc.client.IDfSysObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

public class DfBasicAttributes implements IDfProperties, IDfBasicAttributes
{
	protected static int s_mandatoryAttrsCount;
	protected IDfSysObject m_sysObject;
	protected static Vector s_mandatoryAttributeList;
	private HashMap m_appendedRepValues;	
	protected String m_objectName;
	private String m_contentType;
	private String m_category;
	private String m_compoundArchitecture;
	private String m_title;
	protected IDfId m_objectId;
	protected IDfProperties m_properties;


    // jdoc inherited
    public String getAttributeAt(int index)
        throws DfException
    {
		
    	String propertyName;
        // Indexes below the mandatory count map to the static list. Higher ones are shifted past
        // it; for example, with 5 mandatory attributes, index 7 reads property 2.
        if((index + 1) <= s_mandatoryAttrsCount)
            return (String)s_mandatoryAttributeList.elementAt(index);
        else
        {
            // 非必需属性的下标从必需属性之后开始
            int propertyIndex = index - s_mandatoryAttrsCount;
			propertyName = m_properties.getProperties().getString(propertyIndex);
			return propertyName;
        }
    }

    // jdoc inherited
    public int getRepeatingValueCount(String attrName)
    {
        int valueCount;
        try
        {
            if(m_sysObject != null)
                valueCount = m_sysObject.getValueCount(attrName);
            else
            {
                IDfProperties properties = getInternalProperties();
                IDfList values = properties.getList(attrName);
                if(values == null)
                    throw new DfException(569, attrName, "", "");
                valueCount = values.getCount();
            }
        }
        catch(DfException e)
        {
            // The method declares no checked exception, so callers get only a RuntimeException
            // carrying the message.
            throw new RuntimeException(e.getMessage());
        }
        return valueCount;
    }

    /**
     * 去除list中的所有参数
     */
    public void clear()
    {
		// Only the extra properties are dropped. The basic fields and any stored object stay as
		// they are.
		this.m_properties = null;
    }

    // jdoc inherited
    public int getPropertyType(String propertyName)
        throws DfException
    {
        // 1024 is the result when the name matches no built-in attribute and no property set is
        // held.
        int propertyType = 1024;
        String internedName = propertyName.intern();
        if(internedName.equals(DfDocbaseConstants.OBJECT_NAME) || internedName.equals(DfDocbaseConstants.R_OBJECT_TYPE) || internedName.equals(DfDocbaseConstants.A_CATEGORY) || internedName.equals(DfDocbaseConstants.A_CONTENT_TYPE) || internedName.equals(DfDocbaseConstants.TITLE) || internedName.equals(DfDocbaseConstants.A_COMPOUND_ARCHITECTURE) || internedName.equals(DfDocbaseConstants.R_VERSION_LABEL))
            propertyType = 2;
        else
        if(internedName.equals(DfDocbaseConstants.R_IS_VIRTUAL_DOC) || internedName.equals(DfDocbaseConstants.I_IS_REFERENCE) || internedName.equals(DfDocbaseConstants.I_IS_REPLICA) || internedName.equals(DfDocbaseConstants.R_HAS_FRZN_ASSEMBLY))
            propertyType = 0;
        else
        if(internedName.equals(DfDocbaseConstants.R_OBJECT_ID) || internedName.equals(DfDocbaseConstants.I_CHRONICLE_ID) || internedName.equals(DfDocbaseConstants.R_ASSEMBLED_FROM_ID))
            propertyType = 3;
        else
        if(internedName.equals(DfDocbaseConstants.R_LINK_CNT) || internedName.equals(DfDocbaseConstants.R_PAGE_CNT) || internedName.equals(DfDocbaseConstants.I_VSTAMP))
            propertyType = 1;
        else
        if(m_properties != null)
            propertyType = m_properties.getPropertyType(internedName);
        return propertyType;
    }

    /**
     * 将当前参数信息  保存到对象中
     */
    public void setSysObject(IDfSysObject sysObject)
        throws DfException
    {
    	// 如果 对象信息已有
        if(m_sysObject != null)
            throw getRuntimeExceptionFromErrorCode(553);

        // 已保存有效对象ID时，新对象的ID必须一致
        if(isObjectIdValid())
        {
            // The IDs are compared only when a valid ID is already held. Otherwise any object is
            // accepted.
            IDfId objectId = sysObject.getObjectId();
            if(!objectId.equals(m_objectId))
                throw getRuntimeExceptionFromErrorCode(578);
        }
        // Each changed basic field is written only when it differs from the object's stored value,
        // which avoids needless modifications.
        if(isObjectNameChanged())
        {
        	// 判断当前值与对象中的值是否一致
            if(!isStringAttrValueIdenticalInDocbase(sysObject, DfDocbaseConstants.OBJECT_NAME, m_objectName))
                sysObject.setObjectName(m_objectName);
        }
        if(isTitleChanged())
            if(!isStringAttrValueIdenticalInDocbase(sysObject, DfDocbaseConstants.TITLE, m_title))
                sysObject.setTitle(m_title);
        if(isCompoundArchitectureChanged())
            if(!isStringAttrValueIdenticalInDocbase(sysObject, DfDocbaseConstants.A_COMPOUND_ARCHITECTURE, m_compoundArchitecture))
                sysObject.setCompoundArchitecture(m_compoundArchitecture);
        if(isCategoryChanged())
            if(!isStringAttrValueIdenticalInDocbase(sysObject, DfDocbaseConstants.A_CATEGORY, m_category))
                sysObject.setString(DfDocbaseConstants.A_CATEGORY, m_category);
        if(isContentTypeChanged())
            if(!isStringAttrValueIdenticalInDocbase(sysObject, DfDocbaseConstants.A_CONTENT_TYPE, m_contentType))
                sysObject.setContentType(m_contentType);
        if(m_properties != null)
        {
            IDfList propertyNames = m_properties.getProperties();
            int count = propertyNames.getCount();
            for(int index = 0; index < count; index++)
            {
                String attrName = propertyNames.getString(index);
                attrName = attrName.intern();
                // Names starting with "_", "r_" or "i_" are skipped and never copied to the
                // object. The version label is the one exception; it goes through the list case
                // and is applied with mark().
                if((attrName.startsWith("_") || attrName.startsWith("r_") || attrName.startsWith("i_")) && !attrName.equals(DfDocbaseConstants.R_VERSION_LABEL))
                    continue;
                int attrType = m_properties.getPropertyType(attrName);
                switch(attrType)
                {
	                // Type 1024 is what getPropertyType reports for an unknown name with no
	                // property set, so such a name stops the whole copy.
	                case 1024:
	                	throw getRuntimeExceptionFromErrorCode(544); 
	                case 0:
                    	boolean boolValue = m_properties.getBoolean(attrName);
                    	// 判断当前值是否与对象中的值相同
                    	if(!isBooleanAttrValueIdenticalInDocbase(sysObject, attrName, boolValue))
                            sysObject.setBoolean(attrName, boolValue);
                    	continue; 
                    case 1:
                    	 int intValue = m_properties.getInt(attrName);
                         // 判断当前值是否与对象中的值相同
                         if(!isIntAttrValueIdenticalInDocbase(sysObject, attrName, intValue))
                             sysObject.setInt(attrName, intValue);
                         continue;
                    case 5:
                    	 double doubleValue = m_properties.getDouble(attrName);
                         // 判断当前值是否与对象中的值相同
                         if(!isDoubleAttrValueIdenticalInDocbase(sysObject, attrName, doubleValue))
                             sysObject.setDouble(attrName, doubleValue);
                         continue;
                    // Types 1025, 4 and 3 are written without comparing them to the object's
                    // current value first.
                    case 1025:
                    	IDfValue value = m_properties.getValue(attrName);
                        sysObject.setValue(attrName, value);
                        continue;
                    case 2:
                    	String stringValue = m_properties.getString(attrName);
                    	// 判断当前值是否与对象中的值相同
                    	if(!isStringAttrValueIdenticalInDocbase(sysObject, attrName, stringValue))
                            sysObject.setString(attrName, stringValue);
                    	continue;
                    case 4:
                    	IDfTime timeValue = m_properties.getTime(attrName);
                    	sysObject.setTime(attrName, timeValue);
                    	continue;
                    // The first element alone decides between time and string handling for the
                    // whole list. An empty list writes nothing, so the object keeps its current
                    // values.
                    case 4096: 
                    	// list
                    	IDfList values = m_properties.getList(attrName);
                    	int valueCount = values.getCount(); 
                        if(valueCount > 0)
                        {
                            IDfValue firstValue = (IDfValue)values.get(0);
                            if(firstValue.getDataType() == 4)
                            {
                                handleTimeTypeRepeatingAttrs(values, attrName, sysObject);
                                continue;
                            }
                            handleStringTypeRepeatingAttrs(values, attrName, sysObject);
                            
                        } 
                    	continue;
                    case 3:
                    	 IDfId idValue = m_properties.getId(attrName); 
                         sysObject.setId(attrName, idValue);
                    default:
                    	continue;
                }
            }
        }
        // Appended values are applied after the full property pass, so they are added on top of
        // any repeating values set above.
        handleAppendedRepeatingValues(sysObject);
        // The object is stored only after every write has succeeded. If any step throws, it stays
        // unset and the 553 guard at the top does not block another attempt.
        m_sysObject = sysObject;
    }

    private void handleAppendedRepeatingValues(IDfSysObject sysObject)
        throws DfException
    {
        for(Iterator iterator = m_appendedRepValues.keySet().iterator(); iterator.hasNext();)
        {
            String attrName = (String)iterator.next();
            IDfList attrValues = (IDfList)m_appendedRepValues.get(attrName);
            // Names mapped to null are skipped.
            if(attrValues != null)
                appendRepValuesInt(sysObject, attrName, attrValues);
        }

    }

    public IDfSysObject getSysObject()
    {
        return m_sysObject;
    }

    /**
     * 处理String 类型数据 到对象中
     */
    private void handleStringTypeRepeatingAttrs(IDfList list, String attrName, IDfSysObject sysObject)
        throws DfException
    {
        int newCount = list.getCount();
        int existingCount = sysObject.getValueCount(attrName);
        boolean flag = true;
        // The object is written only when the count differs or some value differs at the same
        // index. For example, ["a","b"] against ["b","a"] is rewritten, but an identical list in
        // the same order is left alone.
        if(newCount == existingCount)
        {
        	for(int k = 0; k < existingCount; k++)
        	{
	        	String existingValue = sysObject.getRepeatingString(attrName, k);
	        	IDfValue value = (IDfValue)list.get(k);
	        	String newValue = value.asString();
	        	if(!existingValue.equals(newValue))
	        	{
	        		flag = false;
	        		break;
	        	}
        	}
        } else
        {
        	flag = false;
        }
        
        if(flag == false)
        {
        	// Version labels are never cleared with removeAll. Each new label is added through
        	// mark() instead of being set at a position, so labels the object already has are
        	// kept.
        	if(!attrName.equals(DfDocbaseConstants.R_VERSION_LABEL))
        		sysObject.removeAll(attrName);
        
        	for(int index = 0; index < newCount; index++)
        	{
        		IDfValue value = (IDfValue)list.get(index);
        		String attrValue = value.asString();
        		if(attrName.equals(DfDocbaseConstants.R_VERSION_LABEL))
        			sysObject.mark(attrValue);
        		else
        			sysObject.setRepeatingString(attrName, index, attrValue);
        	}

        }
    }
}
