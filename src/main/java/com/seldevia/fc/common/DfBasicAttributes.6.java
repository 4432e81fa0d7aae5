package com.seldevia.fc.common;
import com.seldevia.fc.client.IDfSysObject;

/**
 * Holds basic object attributes locally, or forwards reads and writes to m_sysObject when one is
 * set. Named attributes use dedicated fields, and the rest go to m_properties.
 */
public class DfBasicAttributes implements IDfProperties, IDfBasicAttributes {

	// Common Properties
	protected String        m_objectName = null;
	private   String        m_contentType;
	private   String        m_category;
	private   String		m_compoundArchitecture;
	private   String        m_title;
	protected IDfId         m_objectId;
	protected IDfId         m_chronicleId;
	protected IDfId         m_assembledFromId;

	// When set, reads and writes go to this object.
	protected IDfSysObject		m_sysObject;

	// Holds the properties that have no dedicated field.
	protected IDfProperties		m_properties;

	protected int				m_vStamp;

						  
	/* (non-Javadoc)
	 * @see com.seldevia.fc.common.IDfProperties#getId(java.lang.String)
	 */
	public IDfId getId(String attrName)
		throws DfException
	{
		if (m_sysObject != null)
		{
           return m_sysObject.getId(attrName);
        }
		else
		{
			String ref = attrName.intern();

			if (ref.equals(DfDocbaseConstants.R_OBJECT_ID))
			{
				//should this be returning a copy?
				return m_objectId;
			}
			else if (ref.equals(DfDocbaseConstants.I_CHRONICLE_ID))
			{
				//should this be returning a copy?
				return m_chronicleId;
			}
			else if (ref.equals(DfDocbaseConstants.R_ASSEMBLED_FROM_ID))
			{
				//should this be returning a copy?
				return m_assembledFromId;
			}
			else
			{
				// Other ids are kept as strings in m_properties.
				if (m_properties != null)
				{
					String strId = m_properties.getString(ref);
					// A null or empty stored string yields null rather than an id built from an
					// empty string.
					if(strId == null || strId.length() <= 0)
						return null;
					else
						return new DfId(strId);
				}
				else
				{
                    return null;
                }
			}
		}
	}

	/* (non-Javadoc)
	 * @see com.seldevia.fc.common.IDfProperties#getInt(java.lang.String)
	 */
	public int getInt(String attrName)
		throws DfException
	{
		if(m_sysObject != null)
        {
           return m_sysObject.getInt(attrName);
        }
		else
		{
			String ref = attrName.intern();
			if (ref.equals(DfDocbaseConstants.R_IS_VIRTUAL_DOC))
			{
				// The virtual-document flag is reported as an int, 1 for true and 0 for false.
				if(isVirtualDoc())
				   return 1;
                else
				   return 0;
			}

			else if (ref.equals(DfDocbaseConstants.I_VSTAMP))
			{
				// Without a sys object, the version stamp comes from the local field.
				return m_vStamp;
			}

			// Other ints are kept as strings in m_properties.
			else if (m_properties != null)
			{
				String strInt = m_properties.getString(ref);

				// A null or empty string reads as 0. Non-numeric text makes Integer.parseInt throw
				// NumberFormatException, which is unchecked and propagates past the throws clause.
				if(strInt == null || strInt.length() == 0)
					return 0;
				else
					return Integer.parseInt(strInt);
			}

			else
			{
                return 0;
            }
		}
	}

	/* (non-Javadoc)
	 * @see com.seldevia.fc.common.IDfProperties#getList(java.lang.String)
	 */
	public IDfList getList(String attrName)
	{
		String exceptionString = DfUtil.getDFCBundleString(512);
        throw new DfUnsupportedOperationException(exceptionString);
	}

	/* (non-Javadoc)
	 * @see com.seldevia.fc.common.IDfProperties#getTime(java.lang.String)
	 */
	public IDfTime getTime(String attrName)
		throws DfException
	{
		if (m_sysObject != null)
        {
		   return m_sysObject.getTime(attrName);
        }
		else if (m_properties != null)
        {
		   return m_properties.getTime(attrName);
        }
		else
        {
            return null;
        }
	}

	/* (non-Javadoc)
	 * @see com.seldevia.fc.common.IDfProperties#getValue(java.lang.String)
	 */
	public IDfValue getValue(String attrName)
		throws DfException
	{
		if (m_sysObject != null)
        {
		   return m_sysObject.getValue(attrName);
        }
		else if (m_properties != null)
        {
		   return m_properties.getValue(attrName);
        }
		else
        {
            return null;
        }
	}
	
	public String getRepeatingValue(int nIndex, String attrName)
	{
        try
        {
            if (m_sysObject != null)
            {
                return m_sysObject.getRepeatingString(attrName, nIndex);
            }
            else
            {
                IDfProperties props = getInternalProperties();
            
                IDfList repeatingValList = props.getList(attrName);
            
                if(repeatingValList == null)
                {
                    // A missing list is raised as a DfException, which the catch below turns into
                    // a RuntimeException.
                    throw new DfException(569, attrName, "", "");
                }
            
                // nIndex is passed on unchecked.
                return repeatingValList.getString(nIndex);
            }
        }
        catch(DfException e)
        {
            throw new RuntimeException(e.getMessage());
        }
	}

	//	COMMON PROPERTY SETTERS
	/* (non-Javadoc)
	 * @see com.seldevia.fc.common.IDfProperties#put(java.lang.String, java.lang.Object)
	 */
	public void put(String attrName, Object value)
	{
		String exceptionString = DfUtil.getDFCBundleString(512);
        throw new DfUnsupportedOperationException(exceptionString);
	}

	public void putString(String attrName, String value)
	{
		try
		{
			String ref = attrName.intern();

			if(ref.equals(DfDocbaseConstants.OBJECT_NAME))
			{
				if (m_sysObject != null)
				{
					// The repository object is written only when the value differs from what it
					// already holds. The local field is updated either way.
					if (!isStringAttrValueIdenticalInDocbase(m_sysObject, ref, value))
					{
						m_sysObject.setObjectName(value);
					}
					m_objectName = value;
				}
				else
				{
                    m_objectName = value;
                    // With no sys object, the value is only kept locally, and the change flag
                    // records that it was set.
                    setObjectNameChanged(true);
                }
			}
			else if(ref.equals(DfDocbaseConstants.TITLE))
			{
				if (m_sysObject != null)
				{
					if (!isStringAttrValueIdenticalInDocbase(m_sysObject, ref, value))
					{
						m_sysObject.setTitle(value);
					}
					m_title = value;
				}
				else
				{
                    m_title = value;
					setTitleChanged(true);
                }
			}
			else if (ref.equals(DfDocbaseConstants.R_OBJECT_TYPE))
			{
				// The object type cannot be set through this method. Any value throws an unchecked
				// exception.
				throw getRuntimeExceptionFromErrorCode(560);
			}
			else if (ref.equals(DfDocbaseConstants.A_CATEGORY))
			{
				if (m_sysObject != null)
				{
					if (!isStringAttrValueIdenticalInDocbase(m_sysObject, ref, value))
					{
						m_sysObject.setString(DfDocbaseConstants.A_CATEGORY, value);
					}
						
					m_category = value.intern();
				}
				else
				{
					m_category = value.intern();
					setCategoryChanged(true);
				}
			}
			else if (ref.equals(DfDocbaseConstants.A_CONTENT_TYPE))
			{
				if (m_sysObject != null)
				{
					if (!isStringAttrValueIdenticalInDocbase(m_sysObject, ref, value))
					{
						m_sysObject.setContentType(value);
					}
						
					m_contentType = value.intern();
				}
				else
				{
					m_contentType = value.intern();
					setContentTypeChanged(true);
				}
			}
			else if (ref.equals(DfDocbaseConstants.A_COMPOUND_ARCHITECTURE))
			{
				if (m_sysObject != null)
				{
					if (!isStringAttrValueIdenticalInDocbase(m_sysObject, ref, value))
					{
						m_sysObject.setCompoundArchitecture(value);
					}
						
					m_compoundArchitecture = value.intern();
				}
				else
				{
					m_compoundArchitecture = value.intern();
					setCompoundArchitectureChanged(true);
				}
			}
			else if (ref.equals(DfDocbaseConstants.R_VERSION_LABEL))
			{
				// Version labels are rejected here regardless of the value.
				throw getRuntimeExceptionFromErrorCode(568);
			}
			else
			{
				if ( m_sysObject != null )
				{
					if ( !isStringAttrValueIdenticalInDocbase(m_sysObject, ref, value) )
					{
						m_sysObject.setString(ref, value);
					}	
				}
				else
				{
					getInternalProperties().putString(ref, value);
				}
			}
		} 
		catch (DfException e)
		{
			// Only the message survives the wrap, so callers lose the DfException type and its
			// cause.
			throw new RuntimeException(e.getMessage());
		}
	}

	public void putBoolean(String strName, boolean value)
	{
		try
		{
			String ref = strName.intern();
			// These read-only flags are rejected, each with its own error code.
			if ( ref.equals(DfDocbaseConstants.R_IS_VIRTUAL_DOC ))
			{
				throw getRuntimeExceptionFromErrorCode(562);
			}
			else if ( ref.equals(DfDocbaseConstants.I_IS_REFERENCE ))
			{
				throw getRuntimeExceptionFromErrorCode(563);
			}
			else if ( ref.equals(DfDocbaseConstants.R_HAS_FRZN_ASSEMBLY))
			{
				throw getRuntimeExceptionFromErrorCode(564);
			}
			else if ( ref.equals(DfDocbaseConstants.I_IS_REPLICA))
			{
				throw getRuntimeExceptionFromErrorCode(581);
			}
			else
			{
				if ( m_sysObject != null )
				{
					if ( !isBooleanAttrValueIdenticalInDocbase(m_sysObject, ref, value) )
					{
						m_sysObject.setBoolean( ref, value );
					}
					// With a sys object, the boolean is also cached in the internal properties. In
					// putString, unnamed attributes are not.
					getInternalProperties().putBoolean( ref, value );
				}
				else
				{
					getInternalProperties().putBoolean( ref, value );
				}
			}
		}
		catch (DfException e)
		{
			throw new RuntimeException(e.getMessage());
		}
   }

	public void putDouble(String attrName, double value)
	{
		try 
		{
			if ( m_sysObject != null )
			{
				if ( !isDoubleAttrValueIdenticalInDocbase(m_sysObject, attrName, value) )
				{
					m_sysObject.setDouble( attrName, value);
				}
				getInternalProperties().putDouble( attrName, value);
			}
			else
			{
				// Without a sys object, doubles are stored as their string form, so 2.5 is kept as
				// "2.5". With a sys object the double is stored as is.
				String val = Double.toString(value);
				getInternalProperties().putString( attrName, val);
			}
		}
		catch(DfException e)
		{
			throw new RuntimeException(e.getMessage());
		}
	}

}
