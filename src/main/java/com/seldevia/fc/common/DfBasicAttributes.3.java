package com.seldevia.fc.common;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.client.IDfTypedObject;

import java.util.HashMap;

/**
 * Cached basic attribute values of a repository object.
 */
public class DfBasicAttributes implements IDfProperties, IDfBasicAttributes
{

	/**
	 * Constructor for object instance
	 */
	public DfBasicAttributes()
	{
		// clear cached values
		flags = 0;
		m_changedAttrsFlag = 0;
		m_objectName = null;
		m_objectType = null;
		m_compoundArchitecture = null;
		m_category = null;
		m_objectId = null;
		m_chronicleId = null;
		m_assembledFromId = null;
		m_contentType = null;
		m_title = null;

		// discard values
		m_properties = null;
		m_sysObject = null;
		flags = 0;
		// Every instance starts with an empty map, so the field is not null after construction.
		m_appendedRepValues = new HashMap();

	}	// end-of-constructor

	/**
	 * Initializes the object instance, using attribute values
	 * from the passed-in system object.
	 * 
	 * @param sysObject
	 *        The system object instance to initialize from
	 * @exception DfException
	 *            raised if problems occur while attempting
	 *            to use the passed-in system object
	 */
	public void init( IDfSysObject sysObject )
	throws DfException
	{
		// clear inner fields
		m_sysObject = null;

		// initialize instance
		m_objectName = sysObject.getObjectName();
		// Unlike the attribute-driven init methods, this type name is stored without interning.
		m_objectType = sysObject.getTypeName();
		m_compoundArchitecture = sysObject.getCompoundArchitecture();
		m_category = sysObject.getString(DfDocbaseConstants.A_CATEGORY);
		m_objectId = sysObject.getObjectId();
		m_chronicleId = sysObject.getChronicleId();
		m_assembledFromId = sysObject.getAssembledFromId();
		// This is the same normalization as in the other init methods: an id whose isNull() is
		// true is kept as null.
		if ( m_assembledFromId != null && m_assembledFromId.isNull() )
			m_assembledFromId = null;

		m_contentType = sysObject.getContentType();
		m_title = sysObject.getTitle();
		m_vStamp = sysObject.getVStamp();
		this.setIsReference( sysObject.isReference() );
		this.setIsVirtualDoc( sysObject.getBoolean( DfDocbaseConstants.R_IS_VIRTUAL_DOC ));
		this.setHasFrozenAssembly( sysObject.getHasFrozenAssembly() );
		this.setIsReplica( sysObject.isReplica() );
		this.setIsLocked( getIsLockedFromSysObject(sysObject) );
		this.setIsLockedByCurrentUser( getIsLockedByCurrUserFromSysObject(sysObject) );
		this.setHasChildren( getHasLinkCountFromSysObject(sysObject) );
		// The same page count drives both page flags, as it does in the attribute-driven init
		// methods.
		this.setHasOneContentPage( sysObject.getPageCount() );
		this.setHasContentPage( sysObject.getPageCount() );
		// Only this init discards m_properties and replaces the appended values map with a fresh
		// one. The two attribute-driven init methods leave both as they were.
		m_properties = null;
		m_appendedRepValues = new HashMap();

	}	// end-of-init(IDfSysObject):void

	/**
	 * Initializes the object instance, using the values of the
	 * listed attributes of the passed-in typed object.
	 * 
	 * @param attrList
	 *        The list of attributes to extract from
	 *        the passed-in typed object
	 * @param typedObject
	 *        The DFC typed object to initialize from
	 * @param session
	 *        The session used to determine checked-out status
	 * @exception DfException
	 *            raised if an attribute has an unsupported data
	 *            type, or if problems occur while processing
	 *            the passed-in typed object
	 */
	public void init( IDfList attrList, IDfTypedObject typedObject, IDfSession session )
	throws DfException
	{
		// loop thru attribute list
		int attrCount = attrList.getCount();
		// Attributes not named in attrList keep whatever value this instance already held. Nothing
		// is cleared before the loop, and neither the appended values map nor m_properties is
		// reset here.
		for ( int index = 0; index < attrCount; index++ )
		{
			// initialize
			String attrName = attrList.getString(index);
			
			// use interned Strings when comparing attribute names
			attrName = attrName.intern();

			// well-known attributes are handled first; only the
			// remaining ones need IDfTypedObject.getAttrDataType()
			if ( attrName.equals(DfDocbaseConstants.R_VERSION_LABEL) )
			{
				// read version label data
				putStringInternal( attrName, getVerLabelString(typedObject) );
			}
			else
			if ( attrName.equals(DfDocbaseConstants.R_OBJECT_ID) )
			{
				// read object id
				m_objectId = typedObject.getId( DfDocbaseConstants.R_OBJECT_ID );
			}
			else
			if ( typedObject.isAttrRepeating(attrName) )
			{
				// initialize repeating attributes
				String attrValueAsStr = typedObject.getAllRepeatingStrings( attrName, "," );
				// All values of a repeating attribute are cached as one comma-delimited string,
				// not as separate entries. A version label never gets here, because it is matched
				// earlier and built by getVerLabelString.
				putStringInternal( attrName, attrValueAsStr );
			}
			else
			if ( attrName.equals(DfDocbaseConstants.OBJECT_NAME) )
			{
				// read name of object
				m_objectName = typedObject.getString( DfDocbaseConstants.OBJECT_NAME );
			}
			else
			if ( attrName.equals(DfDocbaseConstants.R_OBJECT_TYPE) )
			{
				// read name of object type
				m_objectType = typedObject.getString( DfDocbaseConstants.R_OBJECT_TYPE ).intern();
			}
			else
			if ( attrName.equals(DfDocbaseConstants.A_CONTENT_TYPE) )
			{
				// read object's content type
				m_contentType = typedObject.getString(DfDocbaseConstants.A_CONTENT_TYPE).intern();
			}
			else
			if ( attrName.equals(DfDocbaseConstants.A_COMPOUND_ARCHITECTURE) )
			{
				// read object's compound architecture
				m_compoundArchitecture = typedObject.getString(DfDocbaseConstants.A_COMPOUND_ARCHITECTURE).intern();
			}
			else
			if ( attrName.equals(DfDocbaseConstants.A_CATEGORY) )
			{
				// read object's category
				m_category = typedObject.getString(DfDocbaseConstants.A_CATEGORY).intern();
			}
			else
			if ( attrName.equals(DfDocbaseConstants.TITLE) )
			{
				// read object title
				m_title = typedObject.getString( DfDocbaseConstants.TITLE );
			}
			else
			if ( attrName.equals(DfDocbaseConstants.R_LOCK_OWNER) )
			{
				// determine lock information
				String lockOwner = typedObject.getString( DfDocbaseConstants.R_LOCK_OWNER );
				// A null or empty owner means unlocked. Both lock flags are then cleared, so no
				// value from an earlier init survives.
				if ( lockOwner != null && lockOwner.length() > 0 )
				{
					// object is checked out, see who did it
					this.setIsLocked( true );
					// The session is only consulted when a lock owner is present, so a null
					// session works for unlocked objects. The login name must match the owner
					// exactly, including case.
					if ( session.getLoginUserName().equals(lockOwner) )
					{
						// checked out by calling user
						this.setIsLockedByCurrentUser( true );
					}
					else
					{
						// checked out by a different user
						this.setIsLockedByCurrentUser( false );
					}
				}
				else
				{
					// object is not checked out
					this.setIsLocked( false );
					this.setIsLockedByCurrentUser( false );
				}
			}
			else
			if ( attrName.equals(DfDocbaseConstants.R_IS_VIRTUAL_DOC) )
			{
				// read virtuality information
				this.setIsVirtualDoc( typedObject.getBoolean( DfDocbaseConstants.R_IS_VIRTUAL_DOC ));
			}
			else
			if ( attrName.equals(DfDocbaseConstants.I_IS_REFERENCE) )
			{
				// read reference information
				this.setIsReference( typedObject.getBoolean( DfDocbaseConstants.I_IS_REFERENCE ));
			}
			else
			if ( attrName.equals(DfDocbaseConstants.I_IS_REPLICA) )
			{
				// read replica information
				this.setIsReplica( typedObject.getBoolean( DfDocbaseConstants.I_IS_REPLICA ));
			}
			else
			if ( attrName.equals(DfDocbaseConstants.R_HAS_FRZN_ASSEMBLY) )
			{
				// read R_HAS_FRZN_ASSEMBLY information
				this.setHasFrozenAssembly( typedObject.getBoolean( DfDocbaseConstants.R_HAS_FRZN_ASSEMBLY ));
			}
			else
			if ( attrName.equals(DfDocbaseConstants.I_CHRONICLE_ID) )
			{
				// read chronicle id
				m_chronicleId = typedObject.getId( DfDocbaseConstants.I_CHRONICLE_ID );
			}
			else
			if ( attrName.equals(DfDocbaseConstants.R_ASSEMBLED_FROM_ID) )
			{
				// read assembled from id
				m_assembledFromId = typedObject.getId( DfDocbaseConstants.R_ASSEMBLED_FROM_ID );
				// An id that reports isNull() is stored as null, so readers only need a null check
				// to tell that the object was not assembled.
				if ( m_assembledFromId != null && m_assembledFromId.isNull() )
					m_assembledFromId = null;
			}
			else
			if ( attrName.equals(DfDocbaseConstants.R_PAGE_CNT) )
			{
				// read page count information
				int pageCnt = typedObject.getInt( DfDocbaseConstants.R_PAGE_CNT );
				// Both page flags are derived from the same count, so they must be set together to
				// stay consistent.
				this.setHasOneContentPage( pageCnt );
				this.setHasContentPage( pageCnt );
			}
			else
			if ( attrName.equals(DfDocbaseConstants.I_VSTAMP) )
			{
				// read vstamp value
				m_vStamp = typedObject.getInt( DfDocbaseConstants.I_VSTAMP );
			}
			else
			if ( attrName.equals(DfDocbaseConstants.R_LINK_CNT) )
			{
				// read R_LINK_CNT value
				// if the value is greater than zero,
				// then the folder has at least one child
				int linkCnt = typedObject.getInt( DfDocbaseConstants.R_LINK_CNT );
				// A count of zero or less means no children.
				if ( linkCnt > 0 )
					this.setHasChildren( true );
				else
					this.setHasChildren( false );
			}
			else
			{
				// read other attributes

				// get type if needed
				if ( m_objectType == null || m_objectType.length() == 0 )
					m_objectType = typedObject.getString( DfDocbaseConstants.R_OBJECT_TYPE );

				// initialize non-repeating attribute
				// based on attribute's data type
				int attrType = typedObject.getAttrDataType(attrName);
				// Codes 0 to 5 are cached according to their type, and code 6 raises DfException
				// 544. Any other code falls to default, and the attribute is left uncached without
				// an error.
				switch ( attrType )
				{
					case 0 :
					{
						// read BOOLEAN value
						boolean attrValueAsBool = typedObject.getBoolean( attrName ); 
						putBooleanInternal( attrName, attrValueAsBool );
						break;
					}

					case 1 :
					{
						// read INTEGER value
						int attrValueAsInt = typedObject.getInt( attrName ); 
						putIntInternal( attrName, attrValueAsInt );
						break;
					}

					case 2 :
					{
						// read STRING value
						String attrValueAsStr = typedObject.getString( attrName ); 
						putStringInternal( attrName, attrValueAsStr );
						break;
					}

					case 3 :
					{
						// read IDFID value
						IDfId attrValueAsId = typedObject.getId( attrName ); 
						putIdInternal( attrName, attrValueAsId );
						break;
					}

					case 4 :
					{
						// read TIME value
						IDfTime attrValueAsTime = typedObject.getTime( attrName ); 
						putTime( attrName, attrValueAsTime );
						break;
					}

					case 5 :
					{
						// read DOUBLE value
						double attrValueAsDouble = typedObject.getDouble( attrName ); 
						putDouble( attrName, attrValueAsDouble );
						break;
					}

					case 6:
					// unsupported data type code
					// attribute data type should BOOLEAN, INTEGER,
					// STRING, IDFID, TIME, or DOUBLE
					throw new DfException( 544, (String)null, null, null );

					default :
						break;
				}
			}
		}

	}	// end-of-init(IDfList,IDfTypedObject,IDfSession):void

	/**
	 * Initializes the object instance, using attribute values
	 * from the passed-in typed object; repeating attribute values
	 * are cached as comma-delimited strings
	 * 
	 * @param typedObject
	 *        The DFC typed object from which to extract
	 *        attribute values
	 * @param session
	 * 		  The session object under which the data of this
	 *        typed object has been fetched. This parameter is
	 *        required to determine checked-out status
	 * @exception DfException
	 *            raised if problems occur while operating
	 *            on attribute values for the passed-in typed
	 *            object
	 */
	public void init( IDfTypedObject typedObject, IDfSession session )
	throws DfException
	{
		// loop thru attributes
		int attrCount = typedObject.getAttrCount();
		// The loop bound is endIndex, which is fixed before the loop starts, so decrementing
		// attrCount for a skipped attribute does not shorten the iteration.
		for ( int index = 0, endIndex = attrCount; index < endIndex; index++ )
		{
			// determine if attribute is repeating
			IDfAttr attr = typedObject.getAttr( index );
			String attrName = attr.getName();
			
			// use interned Strings when comparing attribute names
			attrName = attrName.intern();
			
			// check if attribute is excluded
			if ( attrName.equals(DfDocbaseConstants.CONTAIN_ID) )
			{
				// skip containment id
				attrCount -= 1;
				// The containment id is never cached, either as a field or as a stored property.
				continue;
			}
			// This check comes before the name checks, so a repeating attribute is always stored
			// as one joined string and never reaches the single-value fields below.
			if ( attr.isRepeating() )
			{
				String attrValueAsStr;
				
				// check if this is a version label
				if ( attrName.equals(DfDocbaseConstants.R_VERSION_LABEL) )
				{
					// initialize
					StringBuffer sbuf = new StringBuffer();
					String implicitLabel = null;
					int cnt = typedObject.getValueCount( attrName );
					
					// collect symbolic labels; the implicit label starts with a digit
					for ( int cntr = 0; cntr < cnt; cntr++ )
					{
						String attrValue = typedObject.getRepeatingString(attrName, cntr);
						// Only the last value that starts with a digit is kept as the implicit
						// label, and any earlier digit-led values are dropped. Null or empty
						// values never count as implicit, so they join the symbolic list in their
						// original order.
						if ( attrValue != null && attrValue.length() > 0 && Character.isDigit(attrValue.charAt(0)) )
							implicitLabel = attrValue;
						else
						if ( sbuf.length() > 0 )
						{
							sbuf.append(",");
							sbuf.append(attrValue);	
						}
						else
							sbuf.append(attrValue);
					}
					
					// put the implicit label first
					if ( implicitLabel != null )
					{
						// When cnt is 1 the buffer is still empty, so the implicit label is
						// appended without a comma. Otherwise it is put in front with a trailing
						// comma. Example: "CURRENT","1.2","draft" becomes "1.2,CURRENT,draft", and
						// a lone "1.0" stays "1.0".
						if ( cnt != 1 )
							sbuf.insert(0, implicitLabel + ",");
						else
							sbuf.append(implicitLabel);
					}
					
					// set up attribute value
					attrValueAsStr = sbuf.toString();
				}
				else
				{
					// must be another repeating attribute,
					// like keywords; obtain all values at
					// once as a comma-delimited list
					attrValueAsStr = typedObject.getAllRepeatingStrings( attrName, "," );
				}
				
				// initialize repeating attribute internally
				putStringInternal( attrName, attrValueAsStr );
			}
			else
			{
				// check if attribute's value needs to be cached
				if ( attrName.equals(DfDocbaseConstants.OBJECT_NAME) )
				{
					// read name of object
					m_objectName = typedObject.getString( DfDocbaseConstants.OBJECT_NAME );
				}
				else
				if ( attrName.equals(DfDocbaseConstants.R_OBJECT_TYPE) )
				{
					// read name of object type
					m_objectType = typedObject.getString( DfDocbaseConstants.R_OBJECT_TYPE ).intern();
				}
				else
				if ( attrName.equals(DfDocbaseConstants.A_CONTENT_TYPE) )
				{
					// read object's content type
					m_contentType = typedObject.getString(DfDocbaseConstants.A_CONTENT_TYPE).intern();
				}
				else
				if ( attrName.equals(DfDocbaseConstants.A_COMPOUND_ARCHITECTURE) )
				{
					// read object's compound architecture
					m_compoundArchitecture = typedObject.getString(DfDocbaseConstants.A_COMPOUND_ARCHITECTURE).intern();
				}
				else
				if ( attrName.equals(DfDocbaseConstants.A_CATEGORY) )
				{
					// read object's category
					m_category = typedObject.getString(DfDocbaseConstants.A_CATEGORY).intern();
				}
				else
				if ( attrName.equals(DfDocbaseConstants.TITLE) )
				{
					// read object title
					m_title = typedObject.getString( DfDocbaseConstants.TITLE );
				}
				else
				if ( attrName.equals(DfDocbaseConstants.R_LOCK_OWNER) )
				{
					// determine lock information
					String lockOwner = typedObject.getString( DfDocbaseConstants.R_LOCK_OWNER );
					// A null or empty owner clears both lock flags, so no value from an earlier
					// init survives.
					if ( lockOwner != null && lockOwner.length() > 0 )
					{
						// object is checked out, see who did it
						this.setIsLocked( true );
						// As above, the session is used only for locked objects, and the match
						// with the owner is exact and case-sensitive.
						if ( session.getLoginUserName().equals(lockOwner) )
						{
							// checked out by calling user
							this.setIsLockedByCurrentUser( true );
						}
						else
						{
							// checked out by a different user
							this.setIsLockedByCurrentUser( false );
						}
					}
					else
					{
						// object is not checked out
						this.setIsLocked( false );
						this.setIsLockedByCurrentUser( false );
					}
				}
				else
				if ( attrName.equals(DfDocbaseConstants.R_IS_VIRTUAL_DOC) )
				{
					// read virtuality information
					this.setIsVirtualDoc( typedObject.getBoolean( DfDocbaseConstants.R_IS_VIRTUAL_DOC ));
				}
				else
				if ( attrName.equals(DfDocbaseConstants.I_IS_REFERENCE) )
				{
					// read reference information
					this.setIsReference( typedObject.getBoolean( DfDocbaseConstants.I_IS_REFERENCE ));
				}
				else
				if ( attrName.equals(DfDocbaseConstants.I_IS_REPLICA) )
				{
					// read replica information
					this.setIsReplica( typedObject.getBoolean( DfDocbaseConstants.I_IS_REPLICA ));
				}
				else
				if ( attrName.equals(DfDocbaseConstants.R_HAS_FRZN_ASSEMBLY) )
				{
					// read R_HAS_FRZN_ASSEMBLY information
					this.setHasFrozenAssembly( typedObject.getBoolean( DfDocbaseConstants.R_HAS_FRZN_ASSEMBLY ));
				}
				else
				if ( attrName.equals(DfDocbaseConstants.R_OBJECT_ID) )
				{
					// read object id
					m_objectId = typedObject.getId( DfDocbaseConstants.R_OBJECT_ID );
				}
				else
				if ( attrName.equals(DfDocbaseConstants.I_CHRONICLE_ID) )
				{
					// read chronicle id
					m_chronicleId = typedObject.getId( DfDocbaseConstants.I_CHRONICLE_ID );
				}
				else
				if ( attrName.equals(DfDocbaseConstants.R_ASSEMBLED_FROM_ID) )
				{
					// read assembled from id
					m_assembledFromId = typedObject.getId( DfDocbaseConstants.R_ASSEMBLED_FROM_ID );
					// An id whose isNull() is true is kept as null, matching the other init
					// methods.
					if ( m_assembledFromId != null && m_assembledFromId.isNull() )
						m_assembledFromId = null;
				}
				else
				if ( attrName.equals(DfDocbaseConstants.R_PAGE_CNT) )
				{
					// read page count information
					int pageCount = typedObject.getInt( DfDocbaseConstants.R_PAGE_CNT );
					// Both page flags come from the one count and are set together.
					this.setHasOneContentPage( pageCount );
					this.setHasContentPage( pageCount );
				}
				else
				if ( attrName.equals(DfDocbaseConstants.I_VSTAMP) )
				{
					// read vstamp value
					m_vStamp = typedObject.getInt( DfDocbaseConstants.I_VSTAMP );
				}
				else
				if ( attrName.equals(DfDocbaseConstants.R_LINK_CNT) )
				{
					// read R_LINK_CNT value
					// if the value is greater than zero,
					// then the folder has at least one child
					int linkCnt = typedObject.getInt( DfDocbaseConstants.R_LINK_CNT );
					// A count of zero or less means no children.
					if ( linkCnt > 0 )
						this.setHasChildren( true );
					else
						this.setHasChildren( false );
				}
				else
				{
					// read other attributes

					// get type if needed
					if ( m_objectType == null || m_objectType.length() == 0 )
						m_objectType = typedObject.getString( DfDocbaseConstants.R_OBJECT_TYPE ).intern();

					// initialize non-repeating attribute
					// based on attribute's data type
					int attrType = typedObject.getAttrDataType( attrName );
					// Same dispatch as in the list-based init. Codes 0 to 5 are cached, 6 raises
					// DfException 544, and anything else is skipped silently.
					switch ( attrType )
					{
						case 0 :
						{
							// read BOOLEAN value
							boolean attrValueAsBool = typedObject.getBoolean( attrName ); 
							putBooleanInternal( attrName, attrValueAsBool );
							break;
						}

						case 1 :
						{
							// read INTEGER value
							int attrValueAsInt = typedObject.getInt( attrName ); 
							putIntInternal( attrName, attrValueAsInt );
							break;
						}

						case 2 :
						{
							// read STRING value
							String attrValueAsStr = typedObject.getString( attrName ); 
							putStringInternal( attrName, attrValueAsStr );
							break;
						}

						case 3 :
						{
							// read IDFID value
							IDfId attrValueAsId = typedObject.getId( attrName ); 
							putIdInternal( attrName, attrValueAsId );
							break;
						}

						case 4 :
						{
							// read TIME value
							IDfTime attrValueAsTime = typedObject.getTime( attrName ); 
							putTime( attrName, attrValueAsTime );
							break;
						}

						case 5 :
						{
							// read DOUBLE value
							double attrValueAsDouble = typedObject.getDouble( attrName ); 
							putDouble( attrName, attrValueAsDouble );
							break;
						}

						case 6 :
						// unsupported data type code
						// attribute data type should BOOLEAN, INTEGER,
						// STRING, IDFID, TIME, or DOUBLE
						throw new DfException( 544, (String)null, null, null );

						default :
							break;
					}
				}
			}
		}

	}	// end-of-init(IDfTypedObject,IDfSession):void

	private int m_changedAttrsFlag;
	private HashMap m_appendedRepValues;

	protected String m_objectName;
	private String m_objectType;
	private String m_contentType;
	private String m_title;
	private String m_category;
	private String m_compoundArchitecture;
	protected IDfId m_objectId;
	protected IDfId m_chronicleId;
	protected IDfId m_assembledFromId; // null when the stored id is null
	protected int m_vStamp;
	protected IDfProperties m_properties; // user defined properties as an IDfProperties
	protected IDfSysObject m_sysObject; // optional memory reference
	private short flags; // bit flags

}
