/*
 * Keeps one repository object's attributes either detached, in fields, the flags bits, a lazily
 * created IDfProperties and a queue of pending repeating appends, or attached to an IDfSysObject
 * that most reads and writes then go to. Loading comes from the init methods and two constructors.
 * Edits made while detached set bits in m_changedAttrsFlag, and setSysObject uses those bits, the
 * stored property types and the queue to write everything into a sysobject before attaching it.
 * releaseSysObject copies status bits and named fields back, then detaches. Many public methods
 * also report entry, return and exceptions to TracingAspect.
 */
package com.seldevia.fc.common;

import com.seldevia.fc.client.IDfSysObject;
import java.util.HashMap;
import java.util.Vector;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfTypedObject;
import com.seldevia.fc.tracing.impl.aspects.BaseTracingAspect;
import com.seldevia.fc.tracing.impl.aspects.TracingAspect;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import java.util.Iterator;
import com.seldevia.fc.client.impl.ISysObject;
/**
 * Holds the basic attributes of an object together with its status flags
 * and change-tracking bits.
 * <p>
 * Cached basic attribute values of a repository object.
 * <p>
 * Holds basic attributes of a repository object in two modes. While m_sysObject is set, the
 * getters read through to it. After releaseSysObject or releaseSysObjectInternal clears it, the
 * getters return the copies cached in the fields.
 * <p>
 * Holds basic object attributes locally, or forwards reads and writes to m_sysObject when one is
 * set. Named attributes use dedicated fields, and the rest go to m_properties.
 * <p>
 * Attribute store for one object. While m_sysObject is set, most writes go to it and are also
 * mirrored into the internal properties. Without it, values are held only in the internal
 * properties and in m_appendedRepValues. Every public method reports its entry, its normal return
 * and any thrown exception to TracingAspect while BaseTracingAspect.ajc$if_0() is true.
 */
public class DfBasicAttributes implements IDfProperties, IDfBasicAttributes {

    /**
     * Cached name, returned by getObjectName and getString only while m_sysObject is null;
     * setObjectName and putString keep it current in both modes, so it still matches the last
     * local write after attaching.
     */
    protected String m_objectName = null;
    /**
     * Cached type name. putString refuses R_OBJECT_TYPE, so the type changes only through
     * setObjectType, putStringInternal, the init methods, releaseSysObjectInternal and
     * resetProperties.
     */
    private String m_objectType;
    /**
     * Content type, category and compound architecture are interned whenever putString or
     * putStringInternal stores them, so a null value there fails at intern(); m_title is stored as
     * given, null included.
     */
    private String m_contentType;
    private String m_category;
    private String m_compoundArchitecture;
    private String m_title;
    
    /**
     * Object and chronicle ids are never written through putId, which refuses both names; they
     * come from the init methods, putIdInternal and releaseSysObjectInternal, and setSysObject
     * compares m_objectId with the id of the sysobject being attached.
     */
    protected IDfId m_objectId;
    protected IDfId m_chronicleId;
    protected IDfId m_assembledFromId; // null when the stored id is null
    
    /**
     * Non-null means attached: getters read from it and most writers forward to it. After
     * construction it changes in setSysObject, replaceSysObject, the release methods,
     * resetProperties and init(IDfSysObject).
     */
    protected IDfSysObject m_sysObject; // optional memory reference
    /**
     * Created on first write by getInternalProperties; resetProperties, clear and
     * init(IDfSysObject) drop it again, so every direct reader of this field checks for null
     * first.
     */
    protected IDfProperties m_properties; // user defined properties as an IDfProperties
    
    /**
     * Local version stamp, set by the init methods, putIntInternal and setVStamp, and read by
     * getVStamp and getInt only while detached.
     */
    protected int m_vStamp;
    
    /**
     * Must equal the size of s_mandatoryAttributeList, which gets 14 entries from
     * populateMandatoryAttributes: getCount adds it to the custom property count and
     * getAttributeAt uses it to split an index between the two lists.
     */
    protected static int s_mandatoryAttrsCount = 14;
    
    /**
     * Single-bit masks into flags, applied through setFlag; each status getter tests its bit only
     * while detached and asks the sysobject otherwise.
     */
    private static final short S_IS_VIRTUAL_DOC = 1;    
    private static final short S_IS_REFERENCE = 2;
    private static final short S_HAS_FRZN_ASSEMBLY = 4;
    private static final short S_HAS_LINK_COUNT = 8;
    private static final short S_IS_LOCKED = 16;
    private static final short S_IS_LOCKED_BY_CURRENT_USER = 32;
    private static final short S_IS_REPLICA = 64;
    /**
     * These two masks have the same values as PAGE1_FLAG_BIT and ANY_PAGE_FLAG_BIT, the constants
     * the content page methods actually use.
     */
    private static final short S_HAS_ONE_CONTENT_PAGE = 128;
    private static final short S_HAS_CONTENT_PAGE = 256;
    
    /**
     * Same values as the literals the change-tracking methods apply to m_changedAttrsFlag: 1 name,
     * 2 type, 4 content type, 8 category, 16 compound architecture, 32 title.
     */
    private static final short S_OBJECT_NAME_CHANGED = 1;
    private static final short S_OBJECT_TYPE_CHANGED = 2;
    private static final short S_CONTENT_TYPE_CHANGED = 4;
    private static final short S_CATEGORY_CHANGED = 8;
    private static final short S_COMPOUND_ARCH_CHANGED = 16;
    private static final short S_TITLE_CHANGED = 32;
    
    /**
     * Interned key that get() accepts; for it get() returns this object itself, and every other
     * key throws.
     */
    private static final String ATTRVALUES = "ATTRVALUES".intern();
    /**
     * After 256, a short leaves room for six more positive single-bit constants, up to 16384.
     * <p>
     * These bits are filled by the set* flag methods, for example during releaseSysObject. The
     * constructors and resetProperties start them at 0.
     */
    private short flags; // bit flags
    /**
     * Change bits for named fields edited while detached; setSysObject reads them to decide which
     * fields to write. Only the constructors reset it to 0, while the init methods,
     * resetProperties and setSysObject leave it as it is.
     */
    private int m_changedAttrsFlag;
    /**
     * Maps an attribute name to the IDfList of repeating values queued by appendRepeatingValues
     * while detached; setSysObject appends them through handleAppendedRepeatingValues, and
     * setRepeatingValues drops one attribute's queue.
     */
    private HashMap m_appendedRepValues;
    /**
     * Names of the 14 attributes every instance reports first in getProperties and getAttributeAt,
     * shared by all instances and filled once by the static block below.
     */
    protected static Vector s_mandatoryAttributeList = new Vector();




   /**
    * This block must stay after the s_mandatoryAttributeList initializer: static initializers run
    * in textual order, so running it earlier would call addElement on a null Vector.
    */
   static
   {
      populateMandatoryAttributes();
   }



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
		// The append queue is created here because appendRepeatingValues and
		// handleAppendedRepeatingValues use it without a null check; m_vStamp keeps its default 0.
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
		// Each value is read from sysObject at call time, so the instance holds a snapshot; it
		// stays detached because m_sysObject was cleared above and is never set in this method.
		m_objectType = sysObject.getTypeName();
		m_compoundArchitecture = sysObject.getCompoundArchitecture();
		m_category = sysObject.getString(DfDocbaseConstants.A_CATEGORY);
		m_objectId = sysObject.getObjectId();
		m_chronicleId = sysObject.getChronicleId();
		m_assembledFromId = sysObject.getAssembledFromId();
		// An id whose isNull() is true is stored as null, so getId(R_ASSEMBLED_FROM_ID) and
		// getString on it return null while detached instead of a null-id object.
		if ( m_assembledFromId != null && m_assembledFromId.isNull() )
			m_assembledFromId = null;

		m_contentType = sysObject.getContentType();
		m_title = sysObject.getTitle();
		// Unlike releaseSysObjectInternal, this path also copies the version stamp and every
		// status bit, so a snapshot made here is complete without a later release call.
		m_vStamp = sysObject.getVStamp();
		this.setIsReference( sysObject.isReference() );
		this.setIsVirtualDoc( sysObject.getBoolean( DfDocbaseConstants.R_IS_VIRTUAL_DOC ));
		this.setHasFrozenAssembly( sysObject.getHasFrozenAssembly() );
		this.setIsReplica( sysObject.isReplica() );
		// Locked-by-current-user goes through getIsLockedByCurrUserFromSysObject, which casts
		// sysObject to ISysObject to reach its session whenever there is a lock owner.
		this.setIsLocked( getIsLockedFromSysObject(sysObject) );
		this.setIsLockedByCurrentUser( getIsLockedByCurrUserFromSysObject(sysObject) );
		this.setHasChildren( getHasLinkCountFromSysObject(sysObject) );
		// Both content-page bits come from the same page count: 1 sets both, 3 sets only the
		// any-page bit, and 0 clears both.
		this.setHasOneContentPage( sysObject.getPageCount() );
		this.setHasContentPage( sysObject.getPageCount() );
		// Custom properties and any queued appends from earlier use are discarded here;
		// m_changedAttrsFlag is left as it was, so earlier change bits survive a reload.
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
		// Names are matched in the order written, so the version label and object id are handled
		// before the repeating test, and every other repeating attribute is joined with commas
		// before any named-field test is reached.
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
				// The values are stored as one comma-joined string through putStringInternal; for
				// example keywords a, b and c become "a,b,c" in the custom properties.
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
				// An empty or null owner means not locked; otherwise the owner is compared with
				// the session's login user name, so session must be non-null whenever R_LOCK_OWNER
				// is in the list.
				if ( lockOwner != null && lockOwner.length() > 0 )
				{
					// object is checked out, see who did it
					this.setIsLocked( true );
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
				if ( m_assembledFromId != null && m_assembledFromId.isNull() )
					m_assembledFromId = null;
			}
			else
			if ( attrName.equals(DfDocbaseConstants.R_PAGE_CNT) )
			{
				// read page count information
				int pageCnt = typedObject.getInt( DfDocbaseConstants.R_PAGE_CNT );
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
				// Any positive link count sets the has-children bit; zero or a negative count
				// clears it, so the bit always reflects the last count read.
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
				// Codes follow the per-case comments: 0 boolean, 1 integer, 2 string, 3 id, 4
				// time, 5 double. Code 6 throws DfException 544, and any other code leaves the
				// attribute out.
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
						// putIntInternal routes I_VSTAMP to m_vStamp and every other name through
						// the public putInt, which writes to m_sysObject instead when one is
						// attached.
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
						// putIdInternal keeps the three well-known ids in their fields and stores
						// any other id as its string form in the custom properties.
						putIdInternal( attrName, attrValueAsId );
						break;
					}

					case 4 :
					{
						// read TIME value
						IDfTime attrValueAsTime = typedObject.getTime( attrName ); 
						// putTime and putDouble are the public writers, so they also honour an
						// attached sysobject; detached, putDouble stores the number as text, for
						// example 2.5 becomes "2.5".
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

					// Any code other than 0 through 6 is skipped silently, so that attribute is
					// simply absent afterwards and reads of it return the detached defaults.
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
		// Walks every attribute of typedObject in index order; endIndex is captured once, so the
		// loop visits every index even when an attribute is skipped below.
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
				// The containment id is neither cached in a field nor stored in the custom
				// properties.
				continue;
			}
			// Repeating is decided here by the attribute descriptor, before any name test, so each
			// repeating attribute becomes one comma-joined string in the custom properties.
			if ( attr.isRepeating() )
			{
				String attrValueAsStr;
				
				// check if this is a version label
				if ( attrName.equals(DfDocbaseConstants.R_VERSION_LABEL) )
				{
					// initialize
					StringBuffer sbuf = new StringBuffer();
					String implicitLabel = null;
					// Example: labels 1.0, CURRENT and draft give implicit label 1.0 and buffer
					// CURRENT,draft, and the insert below yields 1.0,CURRENT,draft. A label counts
					// as implicit when its first character is a digit; if several are, the last
					// one wins.
					int cnt = typedObject.getValueCount( attrName );
					
					// collect symbolic labels; the implicit label starts with a digit
					for ( int cntr = 0; cntr < cnt; cntr++ )
					{
						String attrValue = typedObject.getRepeatingString(attrName, cntr);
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
						// With a single label the buffer is empty, so the implicit label is
						// appended alone rather than inserted with a comma after it.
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
					// Same lock logic as the list-driven init: an empty owner clears both lock
					// bits, and session is only consulted when there is an owner.
					if ( lockOwner != null && lockOwner.length() > 0 )
					{
						// object is checked out, see who did it
						this.setIsLocked( true );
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
					if ( m_assembledFromId != null && m_assembledFromId.isNull() )
						m_assembledFromId = null;
				}
				else
				if ( attrName.equals(DfDocbaseConstants.R_PAGE_CNT) )
				{
					// read page count information
					int pageCount = typedObject.getInt( DfDocbaseConstants.R_PAGE_CNT );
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
					// Same type dispatch as in init(IDfList, IDfTypedObject, IDfSession); the
					// per-case comments there give the meaning of codes 0 to 5.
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
							// Because putInt is public and traced, each integer attribute loaded
							// here also produces its own trace events when tracing is on.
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

						// Throwing here aborts the whole load, leaving the attributes read so far
						// already stored in fields, bits and custom properties.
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

    /**
     * Builds one static join-point descriptor per traced method or constructor, naming the
     * join-point kind, modifiers, declaring type, parameter types and names, declared exceptions
     * and return type; Factory.makeJP later combines a descriptor with this and the call
     * arguments.
     */
    static
    {
        Factory factory = new Factory("DfBasicAttributes.java", DfBasicAttributes.class);
        ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "resetProperties", "com.seldevia.fc.common.DfBasicAttributes", "", "", "", "void"), 788);
        ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "releaseSysObjectInternal", "com.seldevia.fc.common.DfBasicAttributes", "", "", "com.seldevia.fc.common.DfException:", "void"), 892);
        ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "releaseSysObject", "com.seldevia.fc.common.DfBasicAttributes", "", "", "com.seldevia.fc.common.DfException:", "void"), 964);
        ajc$tjp_6 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getObjectName", "com.seldevia.fc.common.DfBasicAttributes", "", "", "com.seldevia.fc.common.DfException:", "java.lang.String"), 1062);
        ajc$tjp_7 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setObjectName", "com.seldevia.fc.common.DfBasicAttributes", "java.lang.String:", "objectName:", "com.seldevia.fc.common.DfException:", "void"), 1115);
        ajc$tjp_8 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getObjectType", "com.seldevia.fc.common.DfBasicAttributes", "", "", "com.seldevia.fc.common.DfException:", "java.lang.String"), 1174);
        ajc$tjp_9 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setObjectType", "com.seldevia.fc.common.DfBasicAttributes", "java.lang.String:", "strType:", "com.seldevia.fc.common.DfException:", "void"), 1224);
        ajc$tjp_10 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getVStamp", "com.seldevia.fc.common.DfBasicAttributes", "", "", "com.seldevia.fc.common.DfException:", "int"), 1264);
        ajc$tjp_11 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setVStamp", "com.seldevia.fc.common.DfBasicAttributes", "int:", "vStamp:", "com.seldevia.fc.common.DfException:", "void"), 1314);
        ajc$tjp_12 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getTitle", "com.seldevia.fc.common.DfBasicAttributes", "", "", "com.seldevia.fc.common.DfException:", "java.lang.String"), 1352);
        ajc$tjp_13 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setTitle", "com.seldevia.fc.common.DfBasicAttributes", "java.lang.String:", "title:", "com.seldevia.fc.common.DfException:", "void"), 1400);
        // The two initialization descriptors describe the loading constructors; the default
        // constructor has none and makes no tracing calls.
        ajc$tjp_111 = factory.makeSJP("initialization", factory.makeConstructorSig("1", "com.seldevia.fc.common.DfBasicAttributes", "com.seldevia.fc.client.IDfSysObject:", "sysObject:", "com.seldevia.fc.common.DfException:"), 850);
        ajc$tjp_112 = factory.makeSJP("initialization", factory.makeConstructorSig("1", "com.seldevia.fc.common.DfBasicAttributes", "com.seldevia.fc.client.IDfTypedObject:com.seldevia.fc.client.IDfSession:", "typedObject:session:", "com.seldevia.fc.common.DfException:"), 1023);
        // These fields are declared further down the class; assigning them here by simple name is
        // allowed, and each blank final must be assigned exactly once.
        ajc$tjp_59 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "putId", "com.seldevia.fc.common.DfBasicAttributes", "java.lang.String:com.seldevia.fc.common.IDfId:", "propertyName:propertyValue:", "", "void"), 2085);
        ajc$tjp_60 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "putInt", "com.seldevia.fc.common.DfBasicAttributes", "java.lang.String:int:", "propertyName:propertyValue:", "", "void"), 2142);
        ajc$tjp_61 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "putList", "com.seldevia.fc.common.DfBasicAttributes", "java.lang.String:com.seldevia.fc.common.IDfList:", "attrName:list:", "", "void"), 2194);
        ajc$tjp_62 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "putTime", "com.seldevia.fc.common.DfBasicAttributes", "java.lang.String:com.seldevia.fc.common.IDfTime:", "propertyName:propertyValue:", "", "void"), 2219);
        ajc$tjp_63 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "putValue", "com.seldevia.fc.common.DfBasicAttributes", "java.lang.String:com.seldevia.fc.common.IDfValue:", "propertyName:propertyValue:", "", "void"), 2260);
        ajc$tjp_64 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "appendRepeatingValues", "com.seldevia.fc.common.DfBasicAttributes", "java.lang.String:com.seldevia.fc.common.IDfList:", "attrName:repValues:", "com.seldevia.fc.common.DfException:", "void"), 2304);
        ajc$tjp_65 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setRepeatingValues", "com.seldevia.fc.common.DfBasicAttributes", "java.lang.String:com.seldevia.fc.common.IDfList:", "attrName:repValues:", "com.seldevia.fc.common.DfException:", "void"), 2354);
        ajc$tjp_66 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "remove", "com.seldevia.fc.common.DfBasicAttributes", "java.lang.String:", "propertyName:", "", "void"), 2426);
        ajc$tjp_67 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "removeAllRepeatingValues", "com.seldevia.fc.common.DfBasicAttributes", "java.lang.String:", "attrName:", "", "void"), 2458);
        ajc$tjp_68 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isEmpty", "com.seldevia.fc.common.DfBasicAttributes", "", "", "", "boolean"), 2504);
        ajc$tjp_69 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getProperties", "com.seldevia.fc.common.DfBasicAttributes", "", "", "com.seldevia.fc.common.DfException:", "com.seldevia.fc.common.IDfList"), 2535);
        ajc$tjp_70 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getCount", "com.seldevia.fc.common.DfBasicAttributes", "", "", "", "int"), 2580);
    }


 public void resetProperties()
   {
	   // Tracing pattern shared by the traced methods: the join point is built lazily, only when
	   // BaseTracingAspect.ajc$if_0() is true, then passed to the before, after-returning and
	   // after-throwing calls; the catch rethrows the same Throwable after reporting it.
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
	    // Returns the instance to the detached, empty state without touching m_changedAttrsFlag,
	    // m_vStamp or m_appendedRepValues, so earlier change bits and queued appends survive a
	    // reset.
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
	    // Dropping the reference copies nothing back, so values held only by the sysobject are
	    // lost here; releaseSysObject is the path that copies them first.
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
		    flags = 0;
		    m_changedAttrsFlag = 0;
		    // init clears m_sysObject and never sets it, so the new instance starts detached with
		    // a snapshot of sysObject's values and status bits.
		    init(sysObject);
		    if (BaseTracingAspect.ajc$if_0())
		    {
		      if (part == null)
		        part = Factory.makeJP(ajc$tjp_111, this, this, sysObject);
		      // Constructors report through the after-returning variant that takes only the join
		      // point, since there is no return value to pass.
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
	    // A call while detached changes nothing and only produces the tracing calls.
	    if (m_sysObject != null)
	    {
	      // Copies the named text fields, the three ids and the has-children bit; the remaining
	      // status bits are not refreshed here, which is why releaseSysObject sets them before
	      // calling this method, and m_vStamp is refreshed by neither.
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
          // A null id is normalised to null exactly as in the init methods and putIdInternal.
          if (m_assembledFromId != null)
              if (m_assembledFromId.isNull())
                  m_assembledFromId = null;
	   m_contentType = m_sysObject.getContentType();
	   m_title = m_sysObject.getTitle();
	   setHasChildren(getHasLinkCountFromSysObject(m_sysObject));
	      // Cleared last, because every read above goes through the reference; a DfException from
	      // any read leaves the instance attached with some fields already overwritten.
	      m_sysObject = null;
	    }
	    if (BaseTracingAspect.ajc$if_0())
	    {
	      if (part == null)
	        part = Factory.makeJP(ajc$tjp_4, this, this);
	      TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, part);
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
		    // The bits must be read while m_sysObject is still set: releaseSysObjectInternal
		    // clears it, after which these reads would be skipped and the getters would fall back
		    // to stale bits.
		    if (m_sysObject != null)
		    {
		        setIsVirtualDoc(
		            m_sysObject.getBoolean(DfDocbaseConstants.R_IS_VIRTUAL_DOC));
		        setIsLocked(getIsLockedFromSysObject(m_sysObject));
		        setIsLockedByCurrentUser(
		            getIsLockedByCurrUserFromSysObject(m_sysObject));
		        setIsReference(m_sysObject.isReference());
		        setHasFrozenAssembly(m_sysObject.getHasFrozenAssembly());
		        setIsReplica(m_sysObject.isReplica());
		        // The page count is read once for each content-page bit; a count of 1 sets both, a
		        // count of 4 sets only the any-page bit.
		        setHasOneContentPage(m_sysObject.getPageCount());
		        setHasContentPage(m_sysObject.getPageCount());

			// The nested call is itself traced, so with tracing on its events appear inside those
			// of releaseSysObject.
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
		    flags = 0;
		    m_changedAttrsFlag = 0;
		    // The queue is created before init because this init, unlike init(IDfSysObject), does
		    // not create it; without this line appendRepeatingValues would meet a null map.
		    // m_properties stays null until the first custom value is stored.
		    m_appendedRepValues = new HashMap();
			// A DfException thrown part-way through init propagates after tracing, so construction
			// fails rather than returning a partly loaded instance.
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
	    // Attached, the name comes live from the sysobject and m_objectName is not consulted;
	    // detached, the cached name is returned, which is null for a fresh default instance.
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
	    if (BaseTracingAspect.ajc$if_0())
	    {
	      if (part == null)
	        part = Factory.makeJP(ajc$tjp_6, this, this);
	      // str and ret hold the same value; str is what tracing reports as the result.
	      TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(str, part);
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
	      // The sysobject is written only when its current name differs, so an unchanged name does
	      // not issue a set call; the cache is updated either way.
	      if (!isStringAttrValueIdenticalInDocbase(m_sysObject,
	    	        DfDocbaseConstants.OBJECT_NAME, objectName))
	        m_sysObject.setObjectName(objectName);
	      
	      m_objectName = objectName;
	    }
	    else
	    {
	      m_objectName = objectName;
	      // Only detached edits set change bit 0x1, which setSysObject later checks to push
	      // m_objectName into the sysobject it attaches.
	      setObjectNameChanged(true);
	    }
	    if (BaseTracingAspect.ajc$if_0())
	    {
	      if (part == null)
	        part = Factory.makeJP(ajc$tjp_7, this, this, objectName);
	      TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, part);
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
	    // getTypeName() is read live while attached, so a local setObjectType is not visible
	    // through this getter until the instance is detached.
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
	    if (BaseTracingAspect.ajc$if_0())
	    {	      
	      if (part == null)
	        part = Factory.makeJP(ajc$tjp_8, this, this);	      
	      TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(str, part);	    }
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
	    // setSysObject does not consult this bit, so a detached type change is never written to a
	    // sysobject; it shows only through getObjectType and getString while detached.
	    setObjectTypeChanged(true);
	    if (BaseTracingAspect.ajc$if_0())
	    {	      
	      if (part == null)
	        part = Factory.makeJP(ajc$tjp_9, this, this, strType);	      
	      TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, part);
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
	    // Attached, the stamp is read live; detached, the cached m_vStamp is returned, which
	    // neither release method refreshes.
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
	    if (BaseTracingAspect.ajc$if_0())
	    {	      
	      if (part == null)
	        part = Factory.makeJP(ajc$tjp_10, this, this);	      
	      // The int result is boxed with Conversions.intObject because the tracing calls take
	      // objects.
	      TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(Conversions.intObject(i), part);	    }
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
	    if (BaseTracingAspect.ajc$if_0())
	    {	      
	      if (part == null)
	        part = Factory.makeJP(ajc$tjp_11, this, this, Conversions.intObject(vStamp));
	      TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, part);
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
	    // Attached, the title is read live; detached, m_title is returned, null when nothing was
	    // loaded or set.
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
	    if (BaseTracingAspect.ajc$if_0())
	    {	      
	      if (part == null)
	        part = Factory.makeJP(ajc$tjp_12, this, this);	      
	      TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(str, part);	    }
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
	      // Same rule as setObjectName: the sysobject is written only when its title differs, and
	      // only detached edits set change bit 0x20 for setSysObject to push later.
	      if (!isStringAttrValueIdenticalInDocbase(m_sysObject,
	        DfDocbaseConstants.TITLE, title))
	        m_sysObject.setTitle(title);
	      
	      m_title = title;
	    }
	    else
	    {
	      m_title = title;
	      setTitleChanged(true);
	    }
	    if (BaseTracingAspect.ajc$if_0())
	    {	      
	      if (part == null)
	        part = Factory.makeJP(ajc$tjp_13, this, this, title);
	      TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, part);	    }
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




    /**
     * PAGE1_FLAG_BIT marks exactly one content page and ANY_PAGE_FLAG_BIT at least one; both live
     * in flags beside the status bits, so a page count of 1 stores 0x180.
     */
    private static final int PAGE1_FLAG_BIT = 0x80;
    private static final int ANY_PAGE_FLAG_BIT = 0x100;

    public boolean hasOneContentPage() throws DfException{
        boolean hasOneContent;

        // Attached, the answer comes live from getPageCount(), so the cached bit only matters
        // while detached.
        if(m_sysObject != null)
            hasOneContent = (m_sysObject.getPageCount() == 1);
        else
            hasOneContent = ((flags & PAGE1_FLAG_BIT) == PAGE1_FLAG_BIT);

        return hasOneContent;
    }

    /**
     * Only a count of exactly 1 sets the bit; 0, 2 or a negative count clears it. The compound
     * assignment narrows the int result back to short.
     */
    public void setHasOneContentPage(int p) {
        if (p == 1)
            flags |= PAGE1_FLAG_BIT;
        else
            flags &= ~PAGE1_FLAG_BIT;
    }

    public boolean hasContentPage() throws DfException {
        boolean hasContent;
        // Attached, any positive live page count counts as content; detached, the any-page bit
        // decides.
        if(m_sysObject != null)
            hasContent = (m_sysObject.getPageCount() > 0);
        else
            hasContent = ((flags & ANY_PAGE_FLAG_BIT) == ANY_PAGE_FLAG_BIT);

        return hasContent;
    }

    public void setHasContentPage(int p) {
        // Any positive count sets the bit, for example 3; 0 or a negative count clears it.
        if (p > 0)
            flags |= ANY_PAGE_FLAG_BIT;
        else
            flags &= ~ANY_PAGE_FLAG_BIT;
    }

    // Get methods
    public boolean containsValue(Object value) {
        // Always throws DfUnsupportedOperationException with bundle message 512, whatever the
        // value and whether or not a sysobject is attached.
        throw new DfUnsupportedOperationException(DfUtil.getDFCBundleString(512));
    }

    public boolean containsProperty(String property) {
        boolean exists = false;

        // property must be non-null, since intern() is called on it. The 16 fixed names answer
        // true whether or not a value exists, attached or not; any other name is true only if the
        // custom properties hold it, and false when none exist.
        property = property.intern();
        if (property.equals(DfDocbaseConstants.OBJECT_NAME))
            exists = true;
        else if (property.equals(DfDocbaseConstants.R_OBJECT_TYPE))
            exists = true;
        else if (property.equals(DfDocbaseConstants.A_CONTENT_TYPE))
            exists = true;
        else if (property.equals(DfDocbaseConstants.TITLE))
            exists = true;
        else if (property.equals(DfDocbaseConstants.A_COMPOUND_ARCHITECTURE))
            exists = true;
        else if (property.equals(DfDocbaseConstants.A_CATEGORY))
            exists = true;
        else if (property.equals(DfDocbaseConstants.R_IS_VIRTUAL_DOC))
            exists = true;
        else if (property.equals(DfDocbaseConstants.R_PAGE_CNT))
            exists = true;
        else if (property.equals(DfDocbaseConstants.I_IS_REFERENCE))
            exists = true;
        else if (property.equals(DfDocbaseConstants.R_HAS_FRZN_ASSEMBLY))
            exists = true;
        else if (property.equals(DfDocbaseConstants.I_IS_REPLICA))
            exists = true;
        else if (property.equals(DfDocbaseConstants.R_OBJECT_ID))
            exists = true;
        else if (property.equals(DfDocbaseConstants.I_CHRONICLE_ID))
            exists = true;
        else if (property.equals(DfDocbaseConstants.R_ASSEMBLED_FROM_ID))
            exists = true;
        else if (property.equals(DfDocbaseConstants.R_VERSION_LABEL))
            exists = true;
        else if (property.equals(DfDocbaseConstants.I_VSTAMP))
            exists = true;
        else if (m_properties != null)
            exists = m_properties.containsProperty(property);

        return exists;
    }

    public Object get(String property) {
        Object retVal = null;

        property = property.intern();
        // Only the ATTRVALUES key is supported and yields this object; m_properties and
        // m_sysObject are never consulted.
        if (property.equals(ATTRVALUES))
            retVal = this;
        else
            throw new DfUnsupportedOperationException(DfUtil.getDFCBundleString(512));

        return retVal;
    }

    public String getString(String property) throws DfException {
        String retVal = null;

        // Attached, every name is delegated to the sysobject, including the named ones that are
        // also cached locally.
        if (m_sysObject != null)
            retVal = m_sysObject.getString(property);
        else {
            property = property.intern();
            if (property.equals(DfDocbaseConstants.OBJECT_NAME))
                retVal = m_objectName;
            else if (property.equals(DfDocbaseConstants.R_OBJECT_TYPE))
                retVal = m_objectType;
            else if (property.equals(DfDocbaseConstants.A_CATEGORY))
                retVal = m_category;
            else if (property.equals(DfDocbaseConstants.A_CONTENT_TYPE))
                retVal = m_contentType;
            else if (property.equals(DfDocbaseConstants.A_COMPOUND_ARCHITECTURE))
                retVal = m_compoundArchitecture;
            else if (property.equals(DfDocbaseConstants.TITLE))
                retVal = m_title;
            else if (property.equals(DfDocbaseConstants.I_IS_REFERENCE) ||
                    property.equals(DfDocbaseConstants.R_HAS_FRZN_ASSEMBLY) ||
                    property.equals(DfDocbaseConstants.I_IS_REPLICA)) {
                // The three boolean flags are rendered through getBoolean, so the result is
                // Boolean's text form, "true" or "false".
                boolean w = getBoolean(property);
                if (w == true)
                    retVal = Boolean.TRUE.toString();
                else
                    retVal = Boolean.FALSE.toString();
            }
            else if (property.equals(DfDocbaseConstants.R_OBJECT_ID) ||
                    property.equals(DfDocbaseConstants.I_CHRONICLE_ID) ||
                    property.equals(DfDocbaseConstants.R_ASSEMBLED_FROM_ID)) {
                // Id names render through getId, which returns the cached field, so a null field,
                // such as a normalised assembled-from id, gives a null string rather than text.
                IDfId w = getId(property);
                if (w == null)
                    retVal = null;
                else
                    retVal = w.toString();
            }
            else if (property.equals(DfDocbaseConstants.R_IS_VIRTUAL_DOC) ||
                    property.equals(DfDocbaseConstants.R_PAGE_CNT)) {
                // Virtual-doc status becomes "1" or "0" through getInt; R_PAGE_CNT is not among
                // getInt's detached names, so it is read from the custom properties and yields "0"
                // unless a value was stored there.
                int w = getInt(property);
                retVal = Integer.toString(w);
            }
            else {
                // Non-string values are converted with toString(); with no custom properties the
                // result stays null.
                if (m_properties != null) {
                    Object value = m_properties.get(property);
                    if (value == null)
                        retVal = null;
                    else if (value instanceof String)
                        retVal = (String)value;
                    else
                        retVal = value.toString();
                }
            }
        }
        return retVal;
    }

    public boolean getBoolean(String property) throws DfException {
        boolean retVal = false;

        // Detached, only the reference, frozen-assembly and replica flags come from the bit set;
        // every other name, R_IS_VIRTUAL_DOC included, is looked up in the custom properties, and
        // false is returned when there are none.
        if (m_sysObject != null)
            retVal = m_sysObject.getBoolean(property);
        else {
            property = property.intern();
            if (property.equals(DfDocbaseConstants.I_IS_REFERENCE))
                retVal = getIsReference();
            else if (property.equals(DfDocbaseConstants.R_HAS_FRZN_ASSEMBLY))
                retVal = getHasFrozenAssembly();
            else if (property.equals(DfDocbaseConstants.I_IS_REPLICA))
                retVal = getIsReplica();
            else if (m_properties != null)
                retVal = m_properties.getBoolean(property);
        }
        return retVal;
    }

    public double getDouble(String property) throws DfException {
        double retVal = 0;
        String tmp = null;

        // Detached, the value is read as text and parsed, matching putDouble's detached string
        // storage: "2.5" yields 2.5, null or "" yields 0, and non-numeric text throws
        // NumberFormatException.
        if (m_sysObject != null)
            retVal = m_sysObject.getDouble(property);
        else if (m_properties != null) {
            tmp = m_properties.getString(property);
            if (tmp != null && tmp.length() > 0)
                retVal = Double.valueOf(tmp).doubleValue();
        }
        return retVal;
    }



	// Common Properties

	// When set, reads and writes go to this object.

	// Holds the properties that have no dedicated field.


						  
	/* (non-Javadoc)
	 * @see com.seldevia.fc.common.IDfProperties#getId(java.lang.String)
	 */
	public IDfId getId(String attrName)
		throws DfException
	{
		// Attached, ids come from the sysobject; detached, the three well-known ids are returned
		// from their fields as stored, and any other id is rebuilt from its string form.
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
					// An absent or empty string yields null; otherwise a new DfId is built from
					// the text that putId or putIdInternal stored while detached.
					String strId = m_properties.getString(ref);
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
			// Virtual-doc status is encoded as 1 or 0 from its bit while detached.
			if (ref.equals(DfDocbaseConstants.R_IS_VIRTUAL_DOC))
			{
				if(isVirtualDoc())
				   return 1;
                else
				   return 0;
			}

			else if (ref.equals(DfDocbaseConstants.I_VSTAMP))
			{
				return m_vStamp;
			}

			// Other ints are kept as strings in m_properties.
			else if (m_properties != null)
			{
				// Detached integers are kept as text by putInt, so the string is parsed here; null
				// or "" yields 0, and text that is not an int throws NumberFormatException.
				String strInt = m_properties.getString(ref);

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
		// Always throws, attached or not; repeating values are read through getRepeatingValue and
		// getRepeatingValueCount.
		String exceptionString = DfUtil.getDFCBundleString(512);
        throw new DfUnsupportedOperationException(exceptionString);
	}

	/* (non-Javadoc)
	 * @see com.seldevia.fc.common.IDfProperties#getTime(java.lang.String)
	 */
	public IDfTime getTime(String attrName)
		throws DfException
	{
		// Attached reads go to the sysobject; detached reads go to the custom properties, and null
		// is returned when none exist.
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
            // Attached, the value is read as a string at nIndex; detached, the attribute must hold
            // a list in the custom properties, as setRepeatingValues stores it, otherwise
            // DfException 569 is raised.
            if (m_sysObject != null)
            {
                return m_sysObject.getRepeatingString(attrName, nIndex);
            }
            else
            {
                // getInternalProperties creates an empty property set when none exists, so even
                // this read can leave m_properties non-null.
                IDfProperties props = getInternalProperties();
            
                IDfList repeatingValList = props.getList(attrName);
            
                if(repeatingValList == null)
                {
                    throw new DfException(569, attrName, "", "");
                }
            
                return repeatingValList.getString(nIndex);
            }
        }
        catch(DfException e)
        {
            // The checked DfException is rethrown as an unchecked RuntimeException carrying only
            // its message; the DfException is not attached as cause.
            throw new RuntimeException(e.getMessage());
        }
	}

	//	COMMON PROPERTY SETTERS
	/* (non-Javadoc)
	 * @see com.seldevia.fc.common.IDfProperties#put(java.lang.String, java.lang.Object)
	 */
	public void put(String attrName, Object value)
	{
		// Always throws; the typed puts such as putString, putInt and putBoolean are the writers
		// this class accepts.
		String exceptionString = DfUtil.getDFCBundleString(512);
        throw new DfUnsupportedOperationException(exceptionString);
	}

	public void putString(String attrName, String value)
	{
		try
		{
			// Each named field has its own rule; all other names go to the sysobject when attached
			// or to the custom properties when detached, never both.
			String ref = attrName.intern();

			if(ref.equals(DfDocbaseConstants.OBJECT_NAME))
			{
				if (m_sysObject != null)
				{
					// Name and title follow setObjectName and setTitle: write the sysobject only
					// if its value differs, keep the cache current, and set the change bit only
					// while detached.
					if (!isStringAttrValueIdenticalInDocbase(m_sysObject, ref, value))
					{
						m_sysObject.setObjectName(value);
					}
					m_objectName = value;
				}
				else
				{
                    m_objectName = value;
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
				// The type cannot be set through putString; the RuntimeException built from bundle
				// code 560 is thrown directly and is not caught by the DfException handler below.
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
						
					// value must be non-null here and in the two branches below, because it is
					// interned before being cached.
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
				// Version labels are refused here as well; setSysObject applies a stored label
				// list with mark().
				throw getRuntimeExceptionFromErrorCode(568);
			}
			else
			{
				// Attached, other names are written to the sysobject only and are not mirrored
				// into the custom properties, unlike putBoolean, putInt, putDouble, putId and
				// putTime.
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
			throw new RuntimeException(e.getMessage());
		}
	}

	public void putBoolean(String strName, boolean value)
	{
		try
		{
			String ref = strName.intern();
			// The four status flags cannot be set this way, each refused with its own bundle code;
			// their bits change through the set methods, loading and releaseSysObject.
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
				// Attached, the sysobject is written only if its value differs, and the value is
				// always mirrored into the custom properties, where it stays after a later
				// release.
				if ( m_sysObject != null )
				{
					if ( !isBooleanAttrValueIdenticalInDocbase(m_sysObject, ref, value) )
					{
						m_sysObject.setBoolean( ref, value );
					}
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
			// Attached, the value is mirrored as a double; detached it is stored as text, which is
			// the form getDouble parses while detached.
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
				String val = Double.toString(value);
				getInternalProperties().putString( attrName, val);
			}
		}
		catch(DfException e)
		{
			throw new RuntimeException(e.getMessage());
		}
	}



    private static final JoinPoint.StaticPart ajc$tjp_59;
    private static final JoinPoint.StaticPart ajc$tjp_60;
    private static final JoinPoint.StaticPart ajc$tjp_61;
    private static final JoinPoint.StaticPart ajc$tjp_62;
    private static final JoinPoint.StaticPart ajc$tjp_63;
    private static final JoinPoint.StaticPart ajc$tjp_64;
    private static final JoinPoint.StaticPart ajc$tjp_65;
    private static final JoinPoint.StaticPart ajc$tjp_66;
    private static final JoinPoint.StaticPart ajc$tjp_67;
    private static final JoinPoint.StaticPart ajc$tjp_68;
    private static final JoinPoint.StaticPart ajc$tjp_69;
    private static final JoinPoint.StaticPart ajc$tjp_70;




    public void putId(String propertyName, IDfId propertyValue) {
        JoinPoint point = null;

        try {
            if (BaseTracingAspect.ajc$if_0()) {
                point = Factory.makeJP(ajc$tjp_59, this, this, propertyName, propertyValue);
                TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }

            try {
                // The name is interned for matching; the three well-known ids are refused with
                // their own bundle codes, so those fields change only through loading and release.
                propertyName = propertyName.intern();
                if (propertyName.equals(DfDocbaseConstants.R_OBJECT_ID)) {
                    throw this.getRuntimeExceptionFromErrorCode(566);
                } else if (propertyName.equals(DfDocbaseConstants.I_CHRONICLE_ID)) {
                    throw this.getRuntimeExceptionFromErrorCode(567);
                } else if (propertyName.equals(DfDocbaseConstants.R_ASSEMBLED_FROM_ID)) {
                    throw this.getRuntimeExceptionFromErrorCode(580);
                } else {
                    if (this.m_sysObject != null) {
                        this.m_sysObject.setId(propertyName, propertyValue);
                        this.getInternalProperties().putId(propertyName, propertyValue);
                    } else {
                        // Detached, the id is kept as its string form; a null propertyValue fails
                        // here with NullPointerException, which bypasses the DfException handler
                        // and is reported by the outer catch.
                        this.getInternalProperties().putString(propertyName, propertyValue.toString());
                    }

                }
            } catch (DfException e) {
                // The converted RuntimeException reaches the outer catch, so tracing reports it
                // rather than the DfException.
                throw new RuntimeException(e.getMessage());
            }

            if (BaseTracingAspect.ajc$if_0()) {
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_59, this, this, propertyName, propertyValue);
                }
                TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point);
            }
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_59, this, this, propertyName, propertyValue);
                }
                TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }

            throw e;
        }

    }

    public void putInt(String propertyName, int propertyValue) {
        JoinPoint point = null;

        try {
            if (BaseTracingAspect.ajc$if_0()) {
                point = Factory.makeJP(ajc$tjp_60, this, this, propertyName, Conversions.intObject(propertyValue));
                TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }

            try {
                // I_VSTAMP is refused here with the property name as message argument; loading
                // sets the stamp through putIntInternal and setVStamp writes it directly.
                if (propertyName.equals(DfDocbaseConstants.I_VSTAMP)) {
                    throw this.getRuntimeExceptionFromErrorCode(594, new Object[]{propertyName});
                } else {
                    // Attached, the sysobject is written only when its int differs, then mirrored;
                    // detached, the value is stored as text, for example 42 becomes "42", which
                    // getInt parses back.
                    if (this.m_sysObject != null) {
                        if (!this.isIntAttrValueIdenticalInDocbase(this.m_sysObject, propertyName, propertyValue)) {
                            this.m_sysObject.setInt(propertyName, propertyValue);
                        }

                        this.getInternalProperties().putInt(propertyName, propertyValue);
                    } else {
                        String val = Integer.toString(propertyValue);
                        this.getInternalProperties().putString(propertyName, val);
                    }

                }
            } catch (DfException e) {
                throw new RuntimeException(e.getMessage());
            }

            if (BaseTracingAspect.ajc$if_0()) {
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_60, this, this, propertyName, Conversions.intObject(propertyValue));
                }
                TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point);
            }
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_60, this, this, propertyName, Conversions.intObject(propertyValue));
                }
                TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }

            throw e;
        }

    }

    public void putList(String attrName, IDfList list) {
        JoinPoint point = null;

        try {
            if (BaseTracingAspect.ajc$if_0()) {
                point = Factory.makeJP(ajc$tjp_61, this, this, attrName, list);
                TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }

            // Always throws after the before call, so tracing sees the exception; a list is stored
            // through setRepeatingValues.
            String exceptionString = DfUtil.getDFCBundleString(512);
            throw new DfUnsupportedOperationException(exceptionString);
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_61, this, this, attrName, list);
                }
                TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }

            throw e;
        }
    }

    public void putTime(String propertyName, IDfTime propertyValue) {
        JoinPoint point = null;

        try {
            if (BaseTracingAspect.ajc$if_0()) {
                point = Factory.makeJP(ajc$tjp_62, this, this, propertyName, propertyValue);
                TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }

            try {
                // Attached, the time is written with no equality check and then mirrored into the
                // custom properties.
                if (this.m_sysObject != null) {
                    this.m_sysObject.setTime(propertyName, propertyValue);
                    this.getInternalProperties().putTime(propertyName, propertyValue);
                } else {
                    this.getInternalProperties().putTime(propertyName, propertyValue);
                }
            } catch (DfException e) {
                throw new RuntimeException(e.getMessage());
            }

            if (BaseTracingAspect.ajc$if_0()) {
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_62, this, this, propertyName, propertyValue);
                }
                TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point);
            }
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_62, this, this, propertyName, propertyValue);
                }
                TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }

            throw e;
        }

    }

    public void putValue(String propertyName, IDfValue propertyValue) {
        JoinPoint point = null;

        try {
            if (BaseTracingAspect.ajc$if_0()) {
                point = Factory.makeJP(ajc$tjp_63, this, this, propertyName, propertyValue);
                TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }

            try {
                // Attached, only the sysobject is written and nothing is mirrored, so after a
                // release getValue reads whatever the custom properties held before.
                if (this.m_sysObject != null) {
                    this.m_sysObject.setValue(propertyName, propertyValue);
                } else {
                    this.getInternalProperties().putValue(propertyName, propertyValue);
                }
            } catch (DfException e) {
                throw new RuntimeException(e.getMessage());
            }

            if (BaseTracingAspect.ajc$if_0()) {
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_63, this, this, propertyName, propertyValue);
                }
                TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point);
            }
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_63, this, this, propertyName, propertyValue);
                }
                TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }

            throw e;
        }

    }

    public void appendRepeatingValues(String attrName, IDfList repValues) throws DfException {
        JoinPoint point = null;

        try {
            if (BaseTracingAspect.ajc$if_0()) {
                point = Factory.makeJP(ajc$tjp_64, this, this, attrName, repValues);
                TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }

            // Attached, the values are appended to the sysobject at once through
            // appendRepValuesInt and nothing is queued.
            if (this.m_sysObject != null) {
                this.appendRepValuesInt(this.m_sysObject, attrName, repValues);
            } else {
                // Detached, values are queued per attribute. The first call stores the caller's
                // list object itself and later calls append into that same list, so the caller's
                // list grows too. Example: appending [a] then [b, c] queues [a, b, c].
                IDfList attrValues = (IDfList) this.m_appendedRepValues.get(attrName);
                if (attrValues != null) {
                    int count = repValues.getCount();

                    for (int i = 0; i < count; ++i) {
                        attrValues.append(repValues.get(i));
                    }
                } else {
                    this.m_appendedRepValues.put(attrName, repValues);
                }

                // Any stored value for the attribute is removed from the custom properties, so
                // setSysObject writes only the queued appends for it; this also creates the
                // property set if it was null.
                this.getInternalProperties().remove(attrName);
            }

            if (BaseTracingAspect.ajc$if_0()) {
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_64, this, this, attrName, repValues);
                }
                TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point);
            }
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_64, this, this, attrName, repValues);
                }
                TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }

            throw e;
        }

    }

    public void setRepeatingValues(String attrName, IDfList repValues) throws DfException {
        JoinPoint point = null;

        try {
            if (BaseTracingAspect.ajc$if_0()) {
                point = Factory.makeJP(ajc$tjp_65, this, this, attrName, repValues);
                TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }

            if (this.m_sysObject != null) {
                // Attached, the existing values are removed first, then each value is written at
                // its own index by data type.
                this.m_sysObject.removeAll(attrName);
                int cnt = repValues.getCount();

                for (int i = 0; i < cnt; ++i) {
                    IDfValue attrVal = (IDfValue) repValues.get(i);
                    // Only codes 0, 1, 2, 4 and 5 are written; a value with any other data type
                    // leaves its index unset.
                    switch (attrVal.getDataType()) {
                        case 0:
                            this.m_sysObject.setRepeatingBoolean(attrName, i,
                                                                 attrVal.asBoolean());
                            break;
                        case 1:
                            this.m_sysObject.setRepeatingInt(attrName, i,
                                                             attrVal.asInteger());
                            break;
                        case 2:
                            this.m_sysObject.setRepeatingString(attrName, i,
                                                                attrVal.asString());
                            break;
                        case 4:
                            this.m_sysObject.setRepeatingTime(attrName, i,
                                                              attrVal.asTime());
                            break;
                        case 5:
                            this.m_sysObject.setRepeatingDouble(attrName, i,
                                                                attrVal.asDouble());
                    }
                }
            } else {
                // Detached, the list replaces any stored value and the attribute's queued appends
                // are discarded, so a set after an append wins.
                this.getInternalProperties().putList(attrName, repValues);
                this.m_appendedRepValues.remove(attrName);
            }

            if (BaseTracingAspect.ajc$if_0()) {
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_65, this, this, attrName, repValues);
                }
                TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point);
            }
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_65, this, this, attrName, repValues);
                }
                TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }

            throw e;
        }

    }

    public void remove(String propertyName) {
        JoinPoint point = null;

        try {
            if (BaseTracingAspect.ajc$if_0()) {
                point = Factory.makeJP(ajc$tjp_66, this, this, propertyName);
                TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }

            // Only custom properties are affected; named fields, flags, queued appends and an
            // attached sysobject stay unchanged, and with no property set the call does nothing.
            if (this.m_properties != null) {
                this.m_properties.remove(propertyName);
            }

            if (BaseTracingAspect.ajc$if_0()) {
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_66, this, this, propertyName);
                }
                TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point);
            }
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_66, this, this, propertyName);
                }
                TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }

            throw e;
        }

    }

    public void removeAllRepeatingValues(String attrName) {
        JoinPoint point = null;

        try {
            if (BaseTracingAspect.ajc$if_0()) {
                point = Factory.makeJP(ajc$tjp_67, this, this, attrName);
                TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }

            try {
                // Attached, removeAll clears the sysobject's values; detached, the attribute must
                // hold a list, else DfException 569 is raised and rethrown as RuntimeException.
                if (this.m_sysObject != null) {
                    this.m_sysObject.removeAll(attrName);
                } else {
                    IDfProperties props = this.getInternalProperties();
                    IDfList repeatingValList = props.getList(attrName);
                    if (repeatingValList == null) {
                        throw new DfException(569, attrName, "", "");
                    }

                    // Removing the property leaves any queued appends for the same name in place.
                    props.remove(attrName);
                }
            } catch (DfException e) {
                throw new RuntimeException(e.getMessage());
            }

            if (BaseTracingAspect.ajc$if_0()) {
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_67, this, this, attrName);
                }
                TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point);
            }
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_67, this, this, attrName);
                }
                TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }

            throw e;
        }

    }

    public boolean isEmpty() {
        JoinPoint point = null;

        try {
            if (BaseTracingAspect.ajc$if_0()) {
                point = Factory.makeJP(ajc$tjp_68, this, this);
                TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }

            // No state is examined; the result is false in every case, and tracing reports
            // emptyValue, which is also false.
            boolean value = false;
            boolean emptyValue = false;
            if (BaseTracingAspect.ajc$if_0()) {
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_68, this, this);
                }
                TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(Conversions.booleanObject(emptyValue), point);
            }

            return value;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_68, this, this);
                }
                TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }

            throw e;
        }
    }

    public IDfList getProperties() throws DfException {
        JoinPoint point = null;

        try {
            if (BaseTracingAspect.ajc$if_0()) {
                point = Factory.makeJP(ajc$tjp_69, this, this);
                TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }

            // Starts from the 14 mandatory names and appends each custom property name, so with
            // two custom properties the list holds 16 names; queued appends and attributes known
            // only to an attached sysobject are not listed.
            IDfList retval = new DfList(s_mandatoryAttributeList);
            if (this.m_properties != null) {
                IDfList propList = this.m_properties.getProperties();
                if (propList != null) {
                    int propertiesCnt = propList.getCount();

                    for (int i = 0; i < propertiesCnt; ++i) {
                        String propertyName = propList.getString(i);
                        retval.appendString(propertyName);
                    }
                }
            }

            IDfList result = retval;
            if (BaseTracingAspect.ajc$if_0()) {
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_69, this, this);
                }
                TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point);
            }

            return result;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_69, this, this);
                }
                TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }

            throw e;
        }
    }

    public int getCount() {
        JoinPoint point = null;

        try {
            if (BaseTracingAspect.ajc$if_0()) {
                point = Factory.makeJP(ajc$tjp_70, this, this);
                TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }

            int value;
            // The count is 14 plus the custom property count, matching the length of getProperties
            // and the index range of getAttributeAt; for example 3 custom properties give 17.
            if (this.m_properties != null) {
                value = s_mandatoryAttrsCount + this.m_properties.getCount();
                if (BaseTracingAspect.ajc$if_0()) {
                    if (point == null) {
                        point = Factory.makeJP(ajc$tjp_70, this, this);
                    }
                    TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(Conversions.intObject(value), point);
                }

                return value;
            } else {
                value = s_mandatoryAttrsCount;
                if (BaseTracingAspect.ajc$if_0()) {
                    if (point == null) {
                        point = Factory.makeJP(ajc$tjp_70, this, this);
                    }
                    TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(Conversions.intObject(value), point);
                }

                return value;
            }
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_70, this, this);
                }
                TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }

            throw e;
        }
    }





    // jdoc inherited
    public String getAttributeAt(int index)
        throws DfException
    {
		
    	String propertyName;
        // index must run from 0 to getCount() minus 1. Index 13 returns I_VSTAMP and index 15
        // reads custom property 1; an index of 14 or more with no custom properties throws
        // NullPointerException, and a negative index throws from elementAt.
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
            // Attached, the count comes from the sysobject; detached, it is the size of the stored
            // list, and a missing list raises DfException 569, rethrown as RuntimeException.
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
            throw new RuntimeException(e.getMessage());
        }
        return valueCount;
    }

    /**
     * 去除list中的所有参数
     */
    public void clear()
    {
		// Only the custom property set is dropped; named fields, flags, change bits, queued
		// appends and m_sysObject stay as they are.
		this.m_properties = null;
    }

    // jdoc inherited
    public int getPropertyType(String propertyName)
        throws DfException
    {
        // Fixed names map to codes 2, 0, 3 and 1, which the init methods' comments give as string,
        // boolean, id and integer; other names are asked of the custom properties, and 1024 is
        // returned when none exist. The answer never consults an attached sysobject.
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
            // Attaching twice fails with 553 above; a mismatching id throws 578 before anything is
            // written, while with no valid cached id, as on a fresh default instance, any
            // sysobject is accepted.
            IDfId objectId = sysObject.getObjectId();
            if(!objectId.equals(m_objectId))
                throw getRuntimeExceptionFromErrorCode(578);
        }
        // Only named fields whose change bit is set are pushed; the type bit is never consulted,
        // so a locally changed type is not written.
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
        // Custom properties are then written one by one according to the type the property set
        // reports for each name.
        if(m_properties != null)
        {
            IDfList propertyNames = m_properties.getProperties();
            int count = propertyNames.getCount();
            for(int index = 0; index < count; index++)
            {
                String attrName = propertyNames.getString(index);
                attrName = attrName.intern();
                // Names starting with _, r_ or i_ are skipped unless the name is the version
                // label.
                if((attrName.startsWith("_") || attrName.startsWith("r_") || attrName.startsWith("i_")) && !attrName.equals(DfDocbaseConstants.R_VERSION_LABEL))
                    continue;
                int attrType = m_properties.getPropertyType(attrName);
                switch(attrType)
                {
	                // 1024 aborts the attach with bundle code 544, after earlier properties have
	                // already been written to sysObject.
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
                    // Code 1025 values are written with setValue without comparing first, as are
                    // times and ids below.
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
                    // A list is written as times when its first element has data type 4, otherwise
                    // as strings; an empty list writes nothing and leaves the sysobject's values
                    // in place.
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
                    // After setId this case falls through into default, which also continues with
                    // the next name.
                    case 3:
                    	 IDfId idValue = m_properties.getId(attrName); 
                         sysObject.setId(attrName, idValue);
                    default:
                    	continue;
                }
            }
        }
        // Queued appends run after all properties, so they add to the values just written.
        handleAppendedRepeatingValues(sysObject);
        // m_sysObject is set only after every write succeeded; if any step throws, the instance
        // stays detached, though sysObject keeps the writes already made. Change bits and queued
        // appends are not cleared here.
        m_sysObject = sysObject;
    }

    private void handleAppendedRepeatingValues(IDfSysObject sysObject)
        throws DfException
    {
        // Applies each queued list in the HashMap's iteration order, which is not fixed; the queue
        // itself is left unchanged.
        for(Iterator iterator = m_appendedRepValues.keySet().iterator(); iterator.hasNext();)
        {
            String attrName = (String)iterator.next();
            IDfList attrValues = (IDfList)m_appendedRepValues.get(attrName);
            if(attrValues != null)
                appendRepValuesInt(sysObject, attrName, attrValues);
        }

    }

    public IDfSysObject getSysObject()
    {
        // Null while detached; the returned object is the one reads and writes are forwarded to.
        return m_sysObject;
    }

    /**
     * 处理String 类型数据 到对象中
     */
    private void handleStringTypeRepeatingAttrs(IDfList list, String attrName, IDfSysObject sysObject)
        throws DfException
    {
        // Compares the new list with the sysobject value by value; only when the counts and every
        // string match is nothing written. Example: existing [a, b] and new [a, c] differ at index
        // 1, so the attribute is rewritten.
        int newCount = list.getCount();
        int existingCount = sysObject.getValueCount(attrName);
        boolean flag = true;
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
        	// Version labels are not removed first and each new label is applied with mark();
        	// other attributes are cleared and rewritten index by index.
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






   private void handleTimeTypeRepeatingAttrs(IDfList values,
                                             String attr,
                                             IDfSysObject object)
           throws DfException {
      // Same compare-then-rewrite rule as the string variant, using IDfTime.equals; a fully
      // matching list returns early without touching the object.
      int attrValCnt = values.getCount();
      int existingValueCnt = object.getValueCount(attr);

      // Leave the object untouched when it already holds the same values
      if (attrValCnt == existingValueCnt)
      {
         boolean repeatingValuesMatch = true;

         for (int k = 0; k < existingValueCnt; k++)
         {
            IDfTime existingVal = object.getRepeatingTime(attr, k);
            IDfValue value = (IDfValue) values.get(k);
            IDfTime currentVal = value.asTime();

            if (!existingVal.equals(currentVal))
            {
               repeatingValuesMatch = false;
               break;
            }
         }

         if (repeatingValuesMatch)
            return;
      }

      object.removeAll(attr);
      for (int j = 0; j < attrValCnt; j++)
      {
         IDfValue value = (IDfValue) values.get(j);
         IDfTime attrVal = value.asTime();
         object.setRepeatingTime(attr, j, attrVal);
      }
   }

   private boolean isStringAttrValueIdenticalInDocbase(IDfSysObject object,
                                                       String attrName,
                                                       String attrValue)
           throws DfException {
      // A null object, name or value counts as different, so callers still invoke the setter, for
      // example setTitle(null); a null stored value also counts as different.
      if (object == null || attrName == null || attrValue == null)
         return false;

      String existingValue = object.getString(attrName);
      if (existingValue == null)
         return false;
      return attrValue.equals(existingValue);
   }

   private boolean isBooleanAttrValueIdenticalInDocbase(IDfSysObject object,
                                                        String attrName,
                                                        boolean attrValue)
           throws DfException {
      if (object == null || attrName == null)
         return false;

      // Plain == comparison of the stored boolean; only a null object or name forces a write.
      boolean existingValue = object.getBoolean(attrName);
      return attrValue == existingValue;
   }

   private boolean isDoubleAttrValueIdenticalInDocbase(IDfSysObject object,
                                                       String attrName,
                                                       double attrValue)
           throws DfException {
      if (object == null || attrName == null)
         return false;

      // Uses ==, so NaN never matches and is always written, while 0.0 and -0.0 count as identical
      // and are not.
      double existingValue = object.getDouble(attrName);
      return attrValue == existingValue;
   }

   private boolean isIntAttrValueIdenticalInDocbase(IDfSysObject object,
                                                    String attrName,
                                                    int attrValue)
           throws DfException {
      if (object == null || attrName == null)
         return false;

      int existingValue = object.getInt(attrName);
      return attrValue == existingValue;
   }

   protected void putStringInternal(String propertyName, String propertyValue) {

      // Used by loading. Named fields are cached and also get their change bit, so setSysObject
      // will push them later; type, category, content type and compound architecture are interned,
      // so their value must be non-null. Every other name goes to the custom properties even when
      // a sysobject is attached.
      propertyName = propertyName.intern();

      if (propertyName.equals(DfDocbaseConstants.OBJECT_NAME)) {
         m_objectName = propertyValue;
         setObjectNameChanged(true);
      } else if (propertyName.equals(DfDocbaseConstants.TITLE)) {
         m_title = propertyValue;
         setTitleChanged(true);
      } else if (propertyName.equals(DfDocbaseConstants.R_OBJECT_TYPE)) {
         m_objectType = propertyValue.intern();
         setObjectTypeChanged(true);
      } else if (propertyName.equals(DfDocbaseConstants.A_CATEGORY)) {
         m_category = propertyValue.intern();
         setCategoryChanged(true);
      } else if (propertyName.equals(DfDocbaseConstants.A_CONTENT_TYPE)) {
         m_contentType = propertyValue.intern();
         setContentTypeChanged(true);
      } else if (propertyName.equals(DfDocbaseConstants.A_COMPOUND_ARCHITECTURE)) {
         m_compoundArchitecture = propertyValue.intern();
         setCompoundArchitectureChanged(true);
      } else {
         getInternalProperties().putString(propertyName, propertyValue);
      }
   }

   protected void putBooleanInternal(String propertyName, boolean propertyValue) {

      // The four status names set bits in flags; any other name goes to the custom properties,
      // bypassing putBoolean's refusal and any attached sysobject.
      propertyName = propertyName.intern();

      if (propertyName.equals(DfDocbaseConstants.R_IS_VIRTUAL_DOC))
         setIsVirtualDoc(propertyValue);
      else if (propertyName.equals(DfDocbaseConstants.I_IS_REFERENCE))
         setIsReference(propertyValue);
      else if (propertyName.equals(DfDocbaseConstants.R_HAS_FRZN_ASSEMBLY))
         setHasFrozenAssembly(propertyValue);
      else if (propertyName.equals(DfDocbaseConstants.I_IS_REPLICA))
         setIsReplica(propertyValue);
      else
         getInternalProperties().putBoolean(propertyName, propertyValue);
   }

   protected void putIntInternal(String propertyName, int propertyValue) {

      // I_VSTAMP goes straight to m_vStamp, bypassing putInt's refusal; other names use the public
      // putInt, so an attached sysobject receives them.
      if (propertyName.equals(DfDocbaseConstants.I_VSTAMP))
         m_vStamp = propertyValue;
      else
         putInt(propertyName, propertyValue);
   }

   protected void putIdInternal(String propertyName, IDfId propertyValue) {

      propertyName = propertyName.intern();

      // The three well-known ids go to their fields, bypassing putId's refusal, with a null
      // assembled-from id normalised to null; other ids are stored as text, so propertyValue must
      // be non-null there.
      if (propertyName.equals(DfDocbaseConstants.R_OBJECT_ID)) {
         m_objectId = propertyValue;
      }
      else if (propertyName.equals(DfDocbaseConstants.I_CHRONICLE_ID)) {
         m_chronicleId = propertyValue;
      }
      else if (propertyName.equals(DfDocbaseConstants.R_ASSEMBLED_FROM_ID)) {
         m_assembledFromId = propertyValue;
         if (m_assembledFromId != null && m_assembledFromId.isNull())
            m_assembledFromId = null;
      }
      else
         getInternalProperties().putString(propertyName, propertyValue.toString());
   }






    protected static void populateMandatoryAttributes()
    {
        // The add order fixes getAttributeAt positions 0 to 13, from OBJECT_NAME at 0 to I_VSTAMP
        // at 13; adding or removing an entry requires changing s_mandatoryAttrsCount to match.
        s_mandatoryAttributeList.addElement(DfDocbaseConstants.OBJECT_NAME);
        s_mandatoryAttributeList.addElement(DfDocbaseConstants.R_OBJECT_TYPE);
        s_mandatoryAttributeList.addElement(DfDocbaseConstants.A_CONTENT_TYPE);
        s_mandatoryAttributeList.addElement(DfDocbaseConstants.A_COMPOUND_ARCHITECTURE);
        s_mandatoryAttributeList.addElement(DfDocbaseConstants.A_CATEGORY);
        s_mandatoryAttributeList.addElement(DfDocbaseConstants.TITLE);
        s_mandatoryAttributeList.addElement(DfDocbaseConstants.R_IS_VIRTUAL_DOC);
        s_mandatoryAttributeList.addElement(DfDocbaseConstants.I_IS_REFERENCE);
        s_mandatoryAttributeList.addElement(DfDocbaseConstants.R_HAS_FRZN_ASSEMBLY);
        s_mandatoryAttributeList.addElement(DfDocbaseConstants.I_IS_REPLICA);
        s_mandatoryAttributeList.addElement(DfDocbaseConstants.R_OBJECT_ID);
        s_mandatoryAttributeList.addElement(DfDocbaseConstants.I_CHRONICLE_ID);
        s_mandatoryAttributeList.addElement(DfDocbaseConstants.R_ASSEMBLED_FROM_ID);
        s_mandatoryAttributeList.addElement(DfDocbaseConstants.I_VSTAMP);
    }

    protected RuntimeException getRuntimeExceptionFromErrorCode(int errorCode) {
        // Returns the exception rather than throwing it, so callers write throw before the call;
        // this variant formats the message with no arguments.
        return getRuntimeExceptionFromErrorCode(errorCode, new Object[0]);
    }

    protected RuntimeException getRuntimeExceptionFromErrorCode(int errorCode, Object arguments[]) {
        // The bundle text for errorCode is formatted with the arguments and wrapped in a plain
        // RuntimeException, which the callers' DfException handlers do not catch.
        String errorMsg = DfUtil.formatString(DfUtil.getDFCBundleString(errorCode), arguments);
        return new RuntimeException(errorMsg);
    }

    private IDfProperties getInternalProperties() {
        // Lazily creates the property set, so every caller gets a non-null instance; once created,
        // containsProperty, getCount and getProperties include it.
        if (m_properties == null) {
            m_properties = new DfProperties();
        }
        return m_properties;
    }

    protected boolean getIsLockedFromSysObject(IDfSysObject sysObj) throws DfException {
        // Locked means a non-null, non-empty lock owner.
        String lockOwner = sysObj.getLockOwner();
        boolean isLocked = lockOwner != null && lockOwner.length() > 0;
        return isLocked;
    }

    protected boolean getIsLockedByCurrUserFromSysObject(IDfSysObject sysObj) throws DfException {
        boolean retval = false;
        String lockOwner = sysObj.getLockOwner();
        if (lockOwner != null && lockOwner.length() > 0) {
            // The cast requires sysObj to implement ISysObject and throws ClassCastException
            // otherwise; it is reached only when there is a lock owner.
            ISysObject isysobj = (ISysObject)sysObj;
            String currUser = isysobj.getObjectSession().getLoginUserName();
            // The match is an exact, case-sensitive String.equals against the session's login user
            // name.
            if (lockOwner.equals(currUser)) {
                retval = true;
            }
        }
        boolean result = retval;
        return result;
    }

    protected boolean getHasLinkCountFromSysObject(IDfSysObject sysObj) throws DfException {
        int linkCount = sysObj.getLinkCount();
        // Any positive link count means the object has children; zero or less means none.
        boolean hasLinks = linkCount > 0;
        return hasLinks;
    }

    protected String getVerLabelString(IDfTypedObject typedObject) throws DfException {
        StringBuffer sbuf = new StringBuffer();
        String implicitLabel = null;
        // Gives the same result as the label loop in init(IDfTypedObject, IDfSession): symbolic
        // labels joined with commas and the last digit-leading label moved to the front. Example:
        // CURRENT, 1.2 gives 1.2,CURRENT, and a single label 1.0 gives 1.0.
        int cnt = typedObject.getValueCount(DfDocbaseConstants.R_VERSION_LABEL);
        for(int j = 0; j < cnt; j++)
        {
            String attrValue = typedObject.getRepeatingString(DfDocbaseConstants.R_VERSION_LABEL, j);
            if(attrValue != null && attrValue.length() > 0 && Character.isDigit(attrValue.charAt(0)))
                implicitLabel = attrValue;
            else
            if(j != 0)
                if(sbuf.length() == 0)
                {
                    sbuf.append(attrValue);
                } else
                {
                    sbuf.append(",");
                    sbuf.append(attrValue);
                }
            else
                sbuf.append(attrValue);
        }

        // the implicit (numeric) label goes first
        if(implicitLabel != null)
            if(cnt != 1)
                sbuf.insert(0, implicitLabel + ",");
            else
                sbuf.append(implicitLabel);
        String result = sbuf.toString();
        return result;
    }

    public boolean isObjectNameChanged() {
        // Public reader for bit 0x1, set by detached name edits and by putStringInternal.
        boolean changed = (m_changedAttrsFlag & 1) == 1;
        return changed;
    }

    private void setObjectNameChanged(boolean isObjNameChanged) {
        if (isObjNameChanged) {
            m_changedAttrsFlag |= 0x1;
        } else {
            // The mask keeps every bit except 0x1; for example 0x21 becomes 0x20.
            m_changedAttrsFlag &= 0xfffffffe;
        }
    }

    private void setObjectTypeChanged(boolean isObjTypeChanged) {
        if (isObjTypeChanged) {
            m_changedAttrsFlag |= 0x2;
        } else {
            // The mask keeps every bit except 0x2, for example 0x23 becomes 0x21.
            m_changedAttrsFlag &= 0xfffffffd;
        }
    }

    private boolean isContentTypeChanged() {
        boolean changed = (m_changedAttrsFlag & 4) == 4;
        return changed;
    }



    // Bits of m_changedAttrsFlag: 0x4 content type, 0x8 category,
    // 0x10 compound architecture, 0x20 title.
    private void setContentTypeChanged(boolean isContentypeChanged) {
        if (isContentypeChanged) {
            m_changedAttrsFlag |= 0x4;
        }
        else {
            m_changedAttrsFlag &= ~0x4;
        }
    }

    private boolean isCategoryChanged() {
        return (m_changedAttrsFlag & 0x8) == 0x8;
    }

    private void setCategoryChanged(boolean isCategoryChanged) {
        if (isCategoryChanged) {
            m_changedAttrsFlag |= 0x8;
        }
        else {
            m_changedAttrsFlag &= ~0x8;
        }
    }

    private boolean isCompoundArchitectureChanged() {
        return (m_changedAttrsFlag & 0x10) == 0x10;
    }

    private void setCompoundArchitectureChanged(boolean isCompArchChanged) {
        if (isCompArchChanged) {
            m_changedAttrsFlag |= 0x10;
        }
        else {
            m_changedAttrsFlag &= ~0x10;
        }
    }
    private boolean isTitleChanged() {
        return (m_changedAttrsFlag & 0x20) == 0x20;
    }
    
    private void setTitleChanged(boolean isTitleChanged) {
        if (isTitleChanged) {
            m_changedAttrsFlag |= 0x20;
        }
        else {
            m_changedAttrsFlag &= ~0x20;
        }
    }

    /**
     * Appends each value of the list to the given attribute of the sysobject,
     * choosing the append call by the value's data type.
     */
    private void appendRepValuesInt(IDfSysObject sysObj, String attrName, IDfList repValues) throws DfException
    {
        // A null list is a no-op; values with data types outside 0, 1, 2, 4 and 5 are skipped by
        // the default case.
        if(repValues != null) {
            int cnt = repValues.getCount();
            for(int i =0; i < cnt; i++) {
                IDfValue attrVal = (IDfValue)repValues.get(i);
                switch(attrVal.getDataType())  {
                   case 0 :
                      sysObj.appendBoolean(attrName, attrVal.asBoolean());
                      break;
                   case 1 :
                      sysObj.appendInt(attrName,attrVal.asInteger());
                      break;
                   case 2 :
                      sysObj.appendString(attrName, attrVal.asString());
                      break;
                   case 4 :
                      sysObj.appendTime(attrName,attrVal.asTime());
                      break;
                   case 5:
                      sysObj.appendDouble(attrName,attrVal.asDouble());
                      break;
                   default:
                      break;
                 }
              }
        }
    }

    public boolean isObjectIdValid() {
        // Requires a non-null id whose isObjectId() is true; setSysObject uses this to decide
        // whether the new sysobject's id must match.
        return m_objectId != null && m_objectId.isObjectId();
    }

    public void replaceSysObject(IDfSysObject sysObject) {
        // Swaps the reference without pushing changes, checking ids or caching values; passing
        // null detaches without copying anything back, so getters then return whatever the fields
        // last held.
        m_sysObject = sysObject;
    }


    public IDfId getObjectId() throws DfException
    {
        // These getters read live while attached and return the cached fields while detached.
        if (m_sysObject != null)
            return m_sysObject.getObjectId();
        return m_objectId;
    }

    public IDfId getChronicleId() throws DfException
    {
        if (m_sysObject != null)
            return m_sysObject.getChronicleId();
        return m_chronicleId;
    }

    public String getCompoundArchitecture() throws DfException
    {
        if (m_sysObject != null)
            return m_sysObject.getCompoundArchitecture();
        return m_compoundArchitecture;
    }

    public String getCategory() throws DfException
    {
        if (m_sysObject != null)
            return m_sysObject.getString(DfDocbaseConstants.A_CATEGORY);
        return m_category;
    }

    // Status flags: read from the SysObject when one is attached, otherwise from the flag bits.

    public boolean getIsLocked() throws DfException
    {
        if (m_sysObject != null)
            return getIsLockedFromSysObject(m_sysObject);
        return (flags & S_IS_LOCKED) != 0;
    }

    public void setIsLocked(boolean isLocked)
    {
        // Setters only change the bit, even while attached; the getters ignore it until the
        // instance is detached, and releaseSysObject overwrites it from the sysobject first.
        setFlag(S_IS_LOCKED, isLocked);
    }

    public boolean getIsLockedByCurrentUser() throws DfException
    {
        if (m_sysObject != null)
            return getIsLockedByCurrUserFromSysObject(m_sysObject);
        return (flags & S_IS_LOCKED_BY_CURRENT_USER) != 0;
    }

    public void setIsLockedByCurrentUser(boolean isLockedByCurrentUser)
    {
        setFlag(S_IS_LOCKED_BY_CURRENT_USER, isLockedByCurrentUser);
    }

    public boolean getHasChildren() throws DfException
    {
        if (m_sysObject != null)
            return getHasLinkCountFromSysObject(m_sysObject);
        return (flags & S_HAS_LINK_COUNT) != 0;
    }

    public void setHasChildren(boolean hasChildren)
    {
        setFlag(S_HAS_LINK_COUNT, hasChildren);
    }

    public boolean getIsReference() throws DfException
    {
        if (m_sysObject != null)
            return m_sysObject.isReference();
        return (flags & S_IS_REFERENCE) != 0;
    }

    public void setIsReference(boolean isReference)
    {
        setFlag(S_IS_REFERENCE, isReference);
    }

    public boolean getIsReplica() throws DfException
    {
        if (m_sysObject != null)
            return m_sysObject.isReplica();
        return (flags & S_IS_REPLICA) != 0;
    }

    public void setIsReplica(boolean isReplica)
    {
        setFlag(S_IS_REPLICA, isReplica);
    }

    public boolean getHasFrozenAssembly() throws DfException
    {
        if (m_sysObject != null)
            return m_sysObject.getHasFrozenAssembly();
        return (flags & S_HAS_FRZN_ASSEMBLY) != 0;
    }

    public void setHasFrozenAssembly(boolean hasFrozenAssembly)
    {
        setFlag(S_HAS_FRZN_ASSEMBLY, hasFrozenAssembly);
    }

    public boolean isVirtualDoc() throws DfException
    {
        if (m_sysObject != null)
            return m_sysObject.getBoolean(DfDocbaseConstants.R_IS_VIRTUAL_DOC);
        return (flags & S_IS_VIRTUAL_DOC) != 0;
    }

    public void setIsVirtualDoc(boolean isVirtualDoc)
    {
        setFlag(S_IS_VIRTUAL_DOC, isVirtualDoc);
    }

    private void setFlag(short flag, boolean on)
    {
        // Sets or clears one mask bit; for example flags 0x30 with S_IS_LOCKED cleared becomes
        // 0x20. The compound assignment narrows the int result back to short.
        if (on)
            flags |= flag;
        else
            flags &= ~flag;
    }
}
