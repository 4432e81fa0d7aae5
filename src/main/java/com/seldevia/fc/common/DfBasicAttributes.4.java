package com.seldevia.fc.common;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.client.IDfTypedObject;
import com.seldevia.fc.tracing.impl.aspects.BaseTracingAspect;
import com.seldevia.fc.tracing.impl.aspects.TracingAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Holds basic attributes of a repository object in two modes. While m_sysObject is set, the
 * getters read through to it. After releaseSysObject or releaseSysObjectInternal clears it, the
 * getters return the copies cached in the fields.
 */
public class DfBasicAttributes implements IDfProperties, IDfBasicAttributes
{
	protected String m_objectName;
	private String m_objectType;
	private String m_contentType;
	private String m_category;
	private String m_compoundArchitecture;
	private String m_title;
	protected IDfId m_objectId;
    protected IDfId m_chronicleId;
    protected IDfId m_assembledFromId;
    protected IDfSysObject m_sysObject;
    protected IDfProperties m_properties;
	/**
	 * This is set only by setVStamp and never copied from the SysObject.
	 */
	protected int m_vStamp;
	/**
	 * These bits are filled by the set* flag methods, for example during releaseSysObject. The
	 * constructors and resetProperties start them at 0.
	 */
	private short	flags;

	/**
	 * These bits are set by the set*Changed calls when a value is changed while no SysObject is
	 * attached. Both constructors start them at 0, and resetProperties leaves them unchanged.
	 */
	private int		m_changedAttrsFlag;

	// Tracing join point descriptors, assigned in the class's static initialization
	private static final JoinPoint.StaticPart ajc$tjp_3;
	private static final JoinPoint.StaticPart ajc$tjp_4;
	private static final JoinPoint.StaticPart ajc$tjp_5;
	private static final JoinPoint.StaticPart ajc$tjp_6;
	private static final JoinPoint.StaticPart ajc$tjp_7;
	private static final JoinPoint.StaticPart ajc$tjp_8;
	private static final JoinPoint.StaticPart ajc$tjp_9;
	private static final JoinPoint.StaticPart ajc$tjp_10;
	private static final JoinPoint.StaticPart ajc$tjp_11;
	private static final JoinPoint.StaticPart ajc$tjp_12;
	private static final JoinPoint.StaticPart ajc$tjp_13;
	private static final JoinPoint.StaticPart ajc$tjp_111;
	private static final JoinPoint.StaticPart ajc$tjp_112;

 public void resetProperties()
   {
	   // The join point is built at most once per call, on first use, and the same instance is
	   // passed to the before hook and to the after hook. It is built only when
	   // BaseTracingAspect.ajc$if_0() returns true.
	   JoinPoint part = null;
	  try
	  {
	    Object obj = null;	    
	    if (BaseTracingAspect.ajc$if_0())
	    {	      
	      if (part == null)
	        part = Factory.makeJP(ajc$tjp_3, this, this);
	      
	      TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(part);
	    }
	    // The object name, type, category, architecture, ids, content type, title, properties,
	    // SysObject reference and flags are cleared. m_vStamp and m_changedAttrsFlag keep their
	    // values. With m_sysObject null, later getters return the nulls set here.
	    m_objectName = null;
	    m_objectType = null;
        m_compoundArchitecture = null;
        m_category = null;
        m_objectId = null;
        m_chronicleId = null;
        m_assembledFromId = null;
	    m_contentType = null;
	    m_title = null;
	    m_properties = null;
	    m_sysObject = null;
	    flags = 0;
	    if (BaseTracingAspect.ajc$if_0())
	    {	      
	      if (part == null)
	        part = Factory.makeJP(ajc$tjp_3, this, this);
	      TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(obj, part);
	    }
	    return;
	  }
	  catch (Throwable ex)
	  {
	    if (BaseTracingAspect.ajc$if_0())
	    {
	      if (part == null)
	        part = Factory.makeJP(ajc$tjp_3, this, this);
	      TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(ex, part);
	    }
	    // The original throwable is rethrown unchanged. Because ex is never reassigned, Java
	    // treats this as a rethrow of only the checked exceptions the try block can throw, so it
	    // compiles without a wider throws clause.
	    throw ex;
	  }
   }
   

/**
 * Construct a DfBasicAttributes object from a valid Documentum 
 * SysObject.
 * 
 * @param sysObject SysObject
 * @throws DfException - on any error
 */
 public DfBasicAttributes(IDfSysObject sysObject) throws DfException
	{
		 JoinPoint part = null;
		  try
		  {
		    if (BaseTracingAspect.ajc$if_0())
		    {		      
		      if (part == null)
		        part = Factory.makeJP(ajc$tjp_111, this, this, sysObject);		      
		      TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(part);
		    }
		    // Both flag words are zeroed before init runs, so anything init sets is kept. Moving
		    // these after init would wipe it.
		    flags = 0;
		    m_changedAttrsFlag = 0;
		    init(sysObject);
		    if (BaseTracingAspect.ajc$if_0())
		    {
		      if (part == null)
		        part = Factory.makeJP(ajc$tjp_111, this, this, sysObject);
		      TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$6$509ea924(part);
		    }
		    return;
		  }
		  catch (Throwable ex)
		  {
		    if (BaseTracingAspect.ajc$if_0())
		    {
		      if (part == null)
		        part = Factory.makeJP(ajc$tjp_111, this, this, sysObject);
		      TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(ex, part);
		    }
		    throw ex;
		  }
	}

/**
 * Copy the attributes of the SysObject into local fields and
 * drop the SysObject reference.
 * 
 * @throws DfException
 */
 public void releaseSysObjectInternal() throws DfException
   {
	   JoinPoint part = null;
	  try
	  {
	    if (BaseTracingAspect.ajc$if_0())
	    {	      
	      if (part == null)
	        part = Factory.makeJP(ajc$tjp_4, this, this);
	      
	      TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(part);
	    }
	    // Without a SysObject nothing is copied. A second release is therefore a no-op and keeps
	    // the values cached by the first.
	    if (m_sysObject != null)
	    {
	      m_objectName = m_sysObject.getObjectName();
	      m_objectType = m_sysObject.getTypeName();	
          m_compoundArchitecture = m_sysObject.getCompoundArchitecture();
          String category = m_sysObject.getString(DfDocbaseConstants.A_CATEGORY);
          m_category = category;
          
          IDfId objectId  = m_sysObject.getObjectId();
          m_objectId = objectId;
          
          
          IDfId chronicleId  = m_sysObject.getChronicleId();
          m_chronicleId = chronicleId;
	   m_assembledFromId = m_sysObject.getAssembledFromId();
          // A null id returned by the SysObject is stored as Java null, so callers only need one
          // null check.
          if (m_assembledFromId != null)
              if (m_assembledFromId.isNull())
                  m_assembledFromId = null;
	   m_contentType = m_sysObject.getContentType();
	   m_title = m_sysObject.getTitle();
	   // This needs m_sysObject still set, so it must stay ahead of the line that clears it.
	   setHasChildren(getHasLinkCountFromSysObject(m_sysObject));
	      // The reference is cleared only after every copy above has succeeded. If a getter
	      // throws, m_sysObject stays set and the getters keep reading through to it, even though
	      // some fields may already hold new values.
	      m_sysObject = null;
	    }
	    Object obj1 = null;
	    if (BaseTracingAspect.ajc$if_0())
	    {
	      if (part == null)
	        part = Factory.makeJP(ajc$tjp_4, this, this);
	      TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(obj1, part);
	    }
	    return;
	  }
	  catch (Throwable ex)
	  {
	    if (BaseTracingAspect.ajc$if_0())
	    {
	      if (part == null)
	        part = Factory.makeJP(ajc$tjp_4, this, this);
	      TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(ex, part);
	    }
	    throw ex;
	  }
	}

/**
 * Store the state flags of the SysObject, then copy its attributes and
 * drop the SysObject reference.  This method may be
 * more time consuming than releaseSysObjectInternal since it updates
 * more attributes.
 * 
 * @throws DfException
 */
 public void releaseSysObject() throws DfException
	{
		 JoinPoint part = null;
		  try
		  {
		    Object obj = null;		    
		    if (BaseTracingAspect.ajc$if_0())
		    {		      
		      if (part == null)
		        part = Factory.makeJP(ajc$tjp_5, this, this);		      
		      TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(part);
		    }
		    if (m_sysObject != null)
		    {
		        // These state flags are read before releaseSysObjectInternal runs, because that
		        // call clears m_sysObject and every later read would see null.
		        setIsVirtualDoc(
		            m_sysObject.getBoolean(DfDocbaseConstants.R_IS_VIRTUAL_DOC));
		        setIsLocked(getIsLockedFromSysObject(m_sysObject));
		        setIsLockedByCurrentUser(
		            getIsLockedByCurrUserFromSysObject(m_sysObject));
		        // The reference, frozen-assembly and replica states are captured here because
		        // releaseSysObjectInternal does not copy them.
		        setIsReference(m_sysObject.isReference());
		        setHasFrozenAssembly(m_sysObject.getHasFrozenAssembly());
		        setIsReplica(m_sysObject.isReplica());
		        // The page count is fetched once for each of the two flag setters.
		        setHasOneContentPage(m_sysObject.getPageCount());
		        setHasContentPage(m_sysObject.getPageCount());

			releaseSysObjectInternal();
		    }
		    if (BaseTracingAspect.ajc$if_0())
		    {		      
		      if (part == null)
		        part = Factory.makeJP(ajc$tjp_5, this, this);
		      TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(obj, part);		    }
		    return;
		  }
		  catch (Throwable ex)
		  {		    
		    if (BaseTracingAspect.ajc$if_0())
		    {		      
		      if (part == null)
		        part = Factory.makeJP(ajc$tjp_5, this, this);		      
		      TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(ex, part);
		    }
		    throw ex;
		  }
	}

/**
 * Construct a DfBasicAttributes object from a valid Documentum 
 * IDfTypedObject.
 * 
 * @param typedObject IDfTypedObject
 * @param session Session holding typedObject
 * @throws DfException - on any error
 */
 public DfBasicAttributes(IDfTypedObject typedObject, IDfSession session) throws DfException
	{
		 JoinPoint part = null;
		  try
		  {
		    if (BaseTracingAspect.ajc$if_0())
		    {		      
		      if (part == null)
		        part = Factory.makeJP(ajc$tjp_112, this, this, typedObject, session);		      
		      TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(part);
		    }
		    // Zeroed before init for the same reason as in the SysObject constructor.
		    flags = 0;
		    m_changedAttrsFlag = 0;
			init(typedObject, session);
		    if (BaseTracingAspect.ajc$if_0())
		    {		      
		      if (part == null)
		        part = Factory.makeJP(ajc$tjp_112, this, this, typedObject, session);
		      TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$6$509ea924(part);		    }
		    return;
		  }
		  catch (Throwable ex)
		  {		    
		    if (BaseTracingAspect.ajc$if_0())
		    {		      
		      if (part == null)
		        part = Factory.makeJP(ajc$tjp_112, this, this, typedObject, session);		      
		      TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(ex, part);
		    }
		    throw ex;
		  }
	}

	/**
		* Returns the string containing Object Name
		*  @throws DfException - if underlying call fails
		*   @return objectName string
   		*/
 public String getObjectName() throws DfException
   {
	   JoinPoint part = null;
	  try
	  {
	    if (BaseTracingAspect.ajc$if_0())
	    {	      
	      if (part == null)
	        part = Factory.makeJP(ajc$tjp_6, this, this);
	      
	      TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(part);
	    }
	    String str;
	    String ret;
	    // This reads live from the SysObject when one is attached, otherwise from the value cached
	    // by releaseSysObjectInternal or set by setObjectName.
	    if (m_sysObject != null)
	    {
	      str = m_sysObject.getObjectName();
	      ret = str;
	    }
	    else
	    {
	      str = m_objectName;
	      ret = str;
	    }
	    Object obj1 = str;
	    if (BaseTracingAspect.ajc$if_0())
	    {
	      if (part == null)
	        part = Factory.makeJP(ajc$tjp_6, this, this);
	      TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(obj1, part);
	    }
	    return ret;
	  }
	  catch (Throwable ex)
	  {
	    if (BaseTracingAspect.ajc$if_0())
	    {
	      if (part == null)
	        part = Factory.makeJP(ajc$tjp_6, this, this);
	      TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(ex, part);
	    }
	    throw ex;
	  }
	}

	/**
	 * Set the object name.
	 * 
	 * @param objectName the objectName to set
	 * @throws DfException - if underlying call fails
	 */
 public void setObjectName(String objectName) throws DfException
   {
	   JoinPoint part = null;
	  try
	  {
	    if (BaseTracingAspect.ajc$if_0())
	    {	      
	      if (part == null)
	        part = Factory.makeJP(ajc$tjp_7, this, this, objectName);
	      
	      TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(part);
	    }
	    if (m_sysObject != null)
	    {
	      // The value is written to the SysObject only when it differs from the stored attribute
	      // value, so an unchanged name causes no write. The changed flag is set only in the
	      // detached branch.
	      if (!isStringAttrValueIdenticalInDocbase(m_sysObject,
	    	        DfDocbaseConstants.OBJECT_NAME, objectName))
	        m_sysObject.setObjectName(objectName);
	      
	      // The local copy is kept as well. It is overwritten from the SysObject if
	      // releaseSysObjectInternal runs later.
	      m_objectName = objectName;
	    }
	    else
	    {
	      // Without a SysObject the change is recorded only in the field, and setObjectNameChanged
	      // marks it.
	      m_objectName = objectName;
	      setObjectNameChanged(true);
	    }
	    Object obj1 = null;
	    if (BaseTracingAspect.ajc$if_0())
	    {
	      if (part == null)
	        part = Factory.makeJP(ajc$tjp_7, this, this, objectName);
	      TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(obj1, part);
	    }
	    return;
	  }
	  catch (Throwable ex)
	  {
	    if (BaseTracingAspect.ajc$if_0())
	    {
	      if (part == null)
	        part = Factory.makeJP(ajc$tjp_7, this, this, objectName);
	      TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(ex, part);
	    }
	    throw ex;
	  }
	}

	/**
	 * Get the object type.
	 * 
	 * @return the objectType
	 * @throws DfException - if underlying call fails
	 */
 public String getObjectType() throws DfException
   {
	   JoinPoint part = null;
	  try
	  {
	    if (BaseTracingAspect.ajc$if_0())
	    {	      
	      if (part == null)
	        part = Factory.makeJP(ajc$tjp_8, this, this);	      
	      TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(part);
	    }
	    String str;
	    String ret;
	    // This reads live from the SysObject when one is attached, otherwise from the cached or
	    // locally set type.
	    if (m_sysObject != null)
	    {
	      str = m_sysObject.getTypeName();
	      ret = str;
	    }
	    else
	    {
	      str = m_objectType;
	      ret = str;
	    }
	    Object obj1 = str;	    
	    if (BaseTracingAspect.ajc$if_0())
	    {	      
	      if (part == null)
	        part = Factory.makeJP(ajc$tjp_8, this, this);	      
	      TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(obj1, part);	    }
	    return ret;
	  }
	  catch (Throwable ex)
	  {	    
	    if (BaseTracingAspect.ajc$if_0())
	    {	      
	      if (part == null)
	        part = Factory.makeJP(ajc$tjp_8, this, this);	      
	      TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(ex, part);	    }
	    throw ex;
	  }
	}

	/**
	 * Set the object type.
	 * 
	 * @param strType the objectType to set
	 * @throws DfException - if underlying call fails
	 */
 public void setObjectType(String strType) throws DfException
   {
	   JoinPoint part = null;
	  try
	  {
	    if (BaseTracingAspect.ajc$if_0())
	    {	      
	      if (part == null)
	        part = Factory.makeJP(ajc$tjp_9, this, this, strType);	      
	      TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(part);
	    }
	    // The type is only kept locally and marked as changed; the SysObject is not touched.
	    m_objectType = strType;
	    // While a SysObject is attached, getObjectType still returns the SysObject's type name, so
	    // this value becomes visible only after release or when no SysObject is set.
	    setObjectTypeChanged(true);
	    Object obj1 = null;
	    if (BaseTracingAspect.ajc$if_0())
	    {	      
	      if (part == null)
	        part = Factory.makeJP(ajc$tjp_9, this, this, strType);	      
	      TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(obj1, part);
	    }
	    return;
	  }
	  catch (Throwable ex)
	  {	    
	    if (BaseTracingAspect.ajc$if_0())
	    {	      
	      if (part == null)
	        part = Factory.makeJP(ajc$tjp_9, this, this, strType);	      
	      TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(ex, part);	    }
	    throw ex;
	  }
	}

	/**
	 * @return the vStamp
	 * @throws DfException - if underlying call fails
	 */
 public int getVStamp() throws DfException
   {
	   JoinPoint part = null;
	  try
	  {
	    if (BaseTracingAspect.ajc$if_0())
	    {	      
	      if (part == null)
	        part = Factory.makeJP(ajc$tjp_10, this, this);	      
	      TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(part);
	    }
	    int i;
	    int ret;
	    // This reads live from the SysObject when one is attached, otherwise from the cached
	    // field.
	    if (m_sysObject != null)
	    {
	      i = m_sysObject.getVStamp();
		  ret = i;
	    }
	    else
	    {
	      i = m_vStamp;
		  ret = i;
	    }
	    // The int is boxed only to pass it to the after-returning hook; the method still returns
	    // the primitive.
	    Object obj1 = Conversions.intObject(i);
	    if (BaseTracingAspect.ajc$if_0())
	    {	      
	      if (part == null)
	        part = Factory.makeJP(ajc$tjp_10, this, this);	      
	      TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(obj1, part);	    }
	    return ret;
	  }
	  catch (Throwable ex)
	  {	    
	    if (BaseTracingAspect.ajc$if_0())
	    {	      
	      if (part == null)
	        part = Factory.makeJP(ajc$tjp_10, this, this);	      
	      TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(ex, part);	    }
	    throw ex;
	  }
	}

	/**
	 * @param vStamp the vStamp to set
	 * @throws DfException - if underlying call fails
	 */
 public void setVStamp(int vStamp) throws DfException
   {
	   JoinPoint part = null;
	  try
	  {
	    if (BaseTracingAspect.ajc$if_0())
	    {	      
	      if (part == null)
	        part = Factory.makeJP(ajc$tjp_11, this, this, Conversions.intObject(vStamp));	      
	      TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(part);
	    }
	    // The vStamp is only kept locally; it is not set on the SysObject.
	    m_vStamp = vStamp;
	    Object obj1 = null;	    
	    if (BaseTracingAspect.ajc$if_0())
	    {	      
	      if (part == null)
	        part = Factory.makeJP(ajc$tjp_11, this, this, Conversions.intObject(vStamp));
	      TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(obj1, part);
	    }
	    return;
	  }
	  catch (Throwable ex)
	  {	    
	    if (BaseTracingAspect.ajc$if_0())
	    {	      
	      if (part == null)
	        part = Factory.makeJP(ajc$tjp_11, this, this, Conversions.intObject(vStamp));
	      TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(ex, part);
	    }
	    throw ex;
	  }
	}

	/**
	 * @return the title
	 * @throws DfException - if underlying call fails
	 */
 public String getTitle() throws DfException
	{
	   JoinPoint part = null;
	  try
	  {
	    if (BaseTracingAspect.ajc$if_0())
	    {	      
	      if (part == null)
	        part = Factory.makeJP(ajc$tjp_12, this, this);	      
	      TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(part);
	    }
	    String str;
	    String ret;	    
	    // This reads live from the SysObject when one is attached, otherwise from the cached or
	    // locally set title.
	    if (m_sysObject != null)
	    {
	      str = m_sysObject.getTitle();
	      ret = str;
	    }
	    else
	    {
	      str = m_title;
	      ret = str;
	    }
	    Object obj1 = str;	    
	    if (BaseTracingAspect.ajc$if_0())
	    {	      
	      if (part == null)
	        part = Factory.makeJP(ajc$tjp_12, this, this);	      
	      TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(obj1, part);	    }
	    return ret;
	  }
	  catch (Throwable ex)
	  {	    
	    if (BaseTracingAspect.ajc$if_0())
	    {	      
	      if (part == null)
	        part = Factory.makeJP(ajc$tjp_12, this, this);	      
	      TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(ex, part);	    }
	    throw ex;
	  }
	}

	/**
	 * @param title the title to set
	 * @throws DfException - if underlying call fails
	 */
 public void setTitle(String title) throws DfException
	{
	   JoinPoint part = null;
	  try
	  {
	    if (BaseTracingAspect.ajc$if_0())
	    {	      
	      if (part == null)
	        part = Factory.makeJP(ajc$tjp_13, this, this, title);	      
	      TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(part);
	    }	    
	    if (m_sysObject != null)
	    {
	      // The same rule as setObjectName applies: the title is written to the SysObject only
	      // when it differs from the stored attribute value.
	      if (!isStringAttrValueIdenticalInDocbase(m_sysObject,
	        DfDocbaseConstants.TITLE, title))
	        m_sysObject.setTitle(title);
	      
	      m_title = title;
	    }
	    else
	    {
	      // When detached, the title is held locally and setTitleChanged marks it.
	      m_title = title;
	      setTitleChanged(true);
	    }
	    Object obj1 = null;	    
	    if (BaseTracingAspect.ajc$if_0())
	    {	      
	      if (part == null)
	        part = Factory.makeJP(ajc$tjp_13, this, this, title);
	      TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(obj1, part);	    }
	    return;
	  }
	  catch (Throwable ex)
	  {	    
	    if (BaseTracingAspect.ajc$if_0())
	    {	      
	      if (part == null)
	        part = Factory.makeJP(ajc$tjp_13, this, this, title);	      
	      TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(ex, part);
	    }
	    throw ex;
	  }
	}
}
