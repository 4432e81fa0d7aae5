/*
 * Represents a repository object type as a persistent object and answers questions about its
 * attributes, supertype chain, descriptions, validation rules and storage policy. Attribute
 * metadata comes from a lite type held in m_liteType, which init, onDataRefresh and doFetch
 * replace. A new object gets a fresh LiteType built from its name; otherwise the session supplies
 * the lite type. The supertype is looked up lazily from super_name and dropped when the data goes
 * stale. Descriptions, validators and widget types are delegated to the session, keyed by the
 * type's name, and a static handler map serves the computed "_partitioned" attribute.
 */
package com.seldevia.fc.client;

import com.seldevia.fc.client.attributehandler.DfReadOnlyAttributeHandler;
import com.seldevia.fc.client.attributehandler.IDfAttributeHandler;
import com.seldevia.fc.client.content.impl.StorePolicyManager;
import com.seldevia.fc.client.distributed.replica.ReplicaClassInfo;
import com.seldevia.fc.client.impl.IType;
import com.seldevia.fc.client.impl.connection.LiteTypeManager;
import com.seldevia.fc.client.impl.objectmanager.IntrinsicObject;
import com.seldevia.fc.client.impl.session.ISession;
import com.seldevia.fc.client.impl.typeddata.Attribute;
import com.seldevia.fc.client.impl.typeddata.ILiteType;
import com.seldevia.fc.client.impl.typeddata.LiteType;
import com.seldevia.fc.client.impl.typeddata.NoSuchAttributeException;
import com.seldevia.fc.client.impl.validation.AttrValidator;
import com.seldevia.fc.common.DfDocbaseConstants;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfAttr;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfList;

import java.util.HashMap;
import java.util.Map;

@IntrinsicObject
@ReplicaClassInfo(allowForwarding = false)
public class DfType extends DfPersistentObject
    implements IType
{

/**
   * Initializes a newly created IDfType object so that it represents a
   * default object type.
   */
  public DfType()
  {
    m_liteType = null;
    m_superType = null;
  }

  protected void init() throws DfException
  {
    // The lite type is keyed by getName(), so it is resolved only after the superclass has
    // initialized the object.
    super.init();
    // A new type gets a LiteType built from its name instead of one requested from the session.
    if (isNew())
      m_liteType = new LiteType(getName());
    else
      m_liteType = getObjectSession().getLiteType(getName());
  }

  protected void onDataStale()
  {
    super.onDataStale();
    // Only the supertype cache is cleared, so the next getSuperType() call looks it up again;
    // m_liteType stays until onDataRefresh replaces it.
    m_superType = null;
  }

  protected void onDataRefresh()
    throws DfException
  {
    super.onDataRefresh();
    // Uses the same choice between new and existing types as init().
    if (isNew())
      m_liteType = new LiteType(getName());
    else
      m_liteType = getObjectSession().getLiteType(getName());
  }

  public String getName()
    throws DfException
  {
    return getString("name");
  }

  public String getDescription()
    throws DfException
  {
    // The type-level description (no attribute, policy or state) is read, and its label_text is
    // returned.
    return getTypeDescription(null, null).getString("label_text");
  }

  public String getSuperName()
    throws DfException
  {
    return getString("super_name");
  }

  public synchronized IDfType getSuperType()
    throws DfException
  {
    // The lookup is lazy and synchronized. A null or empty super_name leaves the field null, so a
    // root type returns null and repeats this check on every call.
    if(m_superType == null)
    {
      String superName = getString("super_name");
      if(superName != null && superName.length() > 0)
        m_superType = getObjectSession().getType(superName);
    }
    return m_superType;
  }

  public boolean isSubTypeOf(String typeName)
    throws DfException
  {
    return m_liteType.isSubTypeOf(typeName);
  }

  public boolean isTypeOf(String typeName)
    throws DfException
  {
    return m_liteType.isTypeOf(typeName);
  }

  public int findTypeAttrIndex(String attributeName)
  {
    // Unknown names yield -1 rather than an exception. Unlike the private getTypeAttr(String),
    // there is no r_object_id fallback here.
    int attrIndex = -1;
    try
    {
      attrIndex = m_liteType.getAttr(attributeName).getIndex();
    }
    catch(NoSuchAttributeException e) { }
    return attrIndex;
  }

  public int getTypeAttrCount()
    throws DfException
  {
    return m_liteType.getAttrCount();
  }

  public IDfAttr getTypeAttr(int attributeIndex)
    throws DfException
  {
    try
    {
      return m_liteType.getAttr(attributeIndex);
    }
    catch(NoSuchAttributeException e)
    {
      // Turns the lite type's lookup failure into a bad-attribute-name exception for this type.
      throw DfTypedObjectException.newBadAttrNameException(this, e.getAttributeName());
    }
  }

  public String getTypeAttrNameAt(int attributeIndex)
    throws DfException
  {
    IDfAttr attr = getTypeAttr(attributeIndex);
    return attr.getName();
  }

  public int getTypeAttrDataType(String attributeName)
    throws DfException
  {
    // Name-based getters go through the private getTypeAttr(String), so they also accept
    // r_object_id when the lite type lacks it.
    IDfAttr attr = getTypeAttr(attributeName);
    return attr.getDataType();
  }

  public int getTypeAttrDataTypeAt(int attributeIndex)
    throws DfException
  {
    IDfAttr attr = getTypeAttr(attributeIndex);
    return attr.getDataType();
  }

  public boolean isTypeAttrRepeating(String attributeName) throws DfException
  {
    IDfAttr attr = getTypeAttr(attributeName);
    return attr.isRepeating();
  }

  public boolean isTypeAttrRepeatingAt(int attributeIndex)
    throws DfException
  {
    IDfAttr attr = getTypeAttr(attributeIndex);
    return attr.isRepeating();
  }

  public int getTypeAttrLength(String attributeName) throws DfException
  {
    IDfAttr attr = getTypeAttr(attributeName);
    return attr.getLength();
  }

  public int getTypeAttrLengthAt(int attributeIndex) throws DfException
  {
    IDfAttr attr = getTypeAttr(attributeIndex);
    return attr.getLength();
  }

  public String getTypeAttrDescription(String attributeName)
    throws DfException
  {
    return getTypeDescription(attributeName, null, null).getString("label_text");
  }

  public String getTypeAttrDescriptionAt(int attributeIndex)
    throws DfException
  {
    // The index is first resolved to a name, so an invalid index fails in getTypeAttr before any
    // description is fetched.
    return getTypeAttrDescription(getTypeAttrNameAt(attributeIndex));
  }

  public IDfValidator getTypeValidator(IDfId policyId, String stateName)
    throws DfException
  {
    return getObjectSession().getValidationManager().getValidator(getName(), policyId, stateName);
  }

  public void validateTypeAttrRulesWithValue(String attrName, IDfId policyId, String state, String value, IDfList depAttrNameList, IDfList depAttrValueListList, int stopAfterNumOfErrors)
    throws DfException
  {
    // A new validator is created on each call from the session's validation manager, keyed by type
    // name, attribute, policy and state.
    AttrValidator validator = getAttrValidator(attrName, policyId, state);
    validator.validateValueWithStr(value, stopAfterNumOfErrors, null, depAttrNameList, depAttrValueListList);
  }

  private AttrValidator getAttrValidator(String attributeName, IDfId policyId, String state)
    throws DfException
  {
    return getObjectSession().getValidationManager().createAttrValidator(getName(), attributeName, policyId, state);
  }

  public void validateTypeAttrRulesWithValues(String attrName, IDfId policyId, String state, IDfList values, IDfList depAttrNameList, IDfList depAttrValueListList, int stopAfterNumOfErrors)
    throws DfException
  {
    AttrValidator validator = getAttrValidator(attrName, policyId, state);
    validator.validateValues(values, stopAfterNumOfErrors, null, depAttrNameList, depAttrValueListList, 
            null);
  }

  public void validateTypeObjRulesWithValues(IDfList attrNameList, IDfId policyId, String state, IDfList valueListList, int stopAfterNumOfErrors)
    throws DfException
  {
    // Object-level rule validation is not supported by this type and always throws.
    throw new DfException("DM_DFC_E_NOT_SUPPORTED");
  }

  public IDfList getTypeAttrAsstDependencies(String attrName, IDfId policyId, String state)
    throws DfException
  {
    AttrValidator validator = getAttrValidator(attrName, policyId, state);
    return validator.getAsstDependencies();
  }

  public IDfList getTypeAttrAssistanceWithValues(String attrName, IDfId policyId, String state, IDfList depAttrNameList, IDfList depAttrValueListList)
    throws DfException
  {
    AttrValidator validator = getAttrValidator(attrName, policyId, state);
    return validator.getValueAssistanceWithValues(depAttrNameList, depAttrValueListList);
  }

  public String getTypeWidgetType(int environment, String attrName, IDfId policyId, String state)
    throws DfException
  {
    ISession session = getObjectSession();
    // The widget type is resolved from the LiteTypeManager entry for this docbase, fetched over
    // the session's connection, not from m_liteType.
    LiteTypeManager liteTypeManager = LiteTypeManager.getInstance(session.getDocbaseName());
    return session.getWidgetType(environment, liteTypeManager.getType(getName(), session.getDocbaseConnection()), attrName, policyId, state);
  }

  public final ILiteType getTypeLiteType()
  {
    return m_liteType;
  }

  public final synchronized IDfTypedObject getTypeDescription(IDfId policyId, String state)
    throws DfException
  {
    // A null attribute name requests the description of the type itself.
    return getTypeDescription(null, policyId, state);
  }

  public final synchronized IDfTypedObject getTypeDescription(String attributeName, IDfId policyId, String state)
    throws DfException
  {
    return getObjectSession().getTypeDescription(getName(), attributeName, policyId, state);
  }

  private IDfAttr getTypeAttr(String attributeName)
    throws DfException
  {
    Attribute a;
    try
    {
      a = m_liteType.getAttr(attributeName);
    }
    catch(NoSuchAttributeException e)
    {
      // r_object_id falls back to a single-valued ID attribute
      if(attributeName.equals("r_object_id"))
        a = new Attribute(attributeName, false, 3, 0);
      else
        throw DfTypedObjectException.newBadAttrNameException(this, e.getAttributeName());
    }
    return a;
  }

  public IDfStorageAllocationPolicy getStorageAllocationPolicy()
    throws DfException
  {
    IDfStorageAllocationPolicy storageAllocationPolicy = null;
    // Only dm_sysobject or its subtypes get a policy; any other type returns null without
    // consulting the store policy manager.
    if(isTypeOf(DfDocbaseConstants.DM_SYSOBJECT))
      storageAllocationPolicy = getStorageAllocationPolicy(true);
    return storageAllocationPolicy;
  }

  public IDfStorageAllocationPolicy getStorageAllocationPolicy(boolean validateCache)
    throws DfException
  {
    StorePolicyManager storePolicyMgr = getObjectSession().getDocbase().getStorePolicyManager();
    // Only this call runs with the caller's validateCache flag. The recursive calls up the
    // hierarchy pass false.
    IDfStorageAllocationPolicy storagePolicy = storePolicyMgr.getStorageAllocationPolicy(getName(), validateCache, getObjectSession());
    // An inactive policy is treated as absent, so the search continues upward.
    if(storagePolicy != null && !storagePolicy.isStoragePolicyActive())
      storagePolicy = null;
    if(storagePolicy == null)
    {
      // For example, if type T has an inactive policy and its parent P has an active one, this
      // returns P's policy. The recursion ends at a root type, whose getSuperType() is null.
      IDfType superType = getSuperType();
      if(superType != null)
        storagePolicy = ((IType)superType).getStorageAllocationPolicy(false);
    }
    return storagePolicy;
  }

  protected synchronized boolean doFetch(String currencyCheckValue, boolean cachePersistently, boolean useSharedCacheIgnored, Object extendedArgs[])
    throws DfException
  {
    // The superclass fetch runs first, so getName() below reads the freshly fetched data.
    boolean retVal = super.doFetch(currencyCheckValue, cachePersistently, useSharedCacheIgnored, extendedArgs);
    if(!isNew())
    {
      ISession session = getObjectSession();
      // When no currency check value is given, the manager's entry for this name is flushed before
      // the session is asked for the lite type again.
      if(currencyCheckValue == null)
      {
        LiteTypeManager liteTypeManager = LiteTypeManager.getInstance(session.getDocbaseName());
        liteTypeManager.flush(getName());
      }
      // The lite type is rebuilt only for persisted types; a new type keeps the LiteType made from
      // its name.
      m_liteType = session.getLiteType(getName());
    }
    return retVal;
  }

  protected IDfAttributeHandler getAttributeHandler(String attrName)
  {
    // Handlers registered in s_handlerMap take precedence over any the superclass would supply for
    // the same attribute name.
    IDfAttributeHandler handler = s_handlerMap.get(attrName);
    if(handler != null)
      return handler;
    else
      return super.getAttributeHandler(attrName);
  }

  private ILiteType m_liteType;
  private IDfType m_superType;
  private static final String TYPE_PARTITIONED = "_partitioned";
  /**
   * The bit mask that TypePartitionedHandler tests against i_type_features.
   */
  private static int DM_TYPE_PARTITIONED_FLAG = 0x200;
  /**
   * Filled once in the static initializer below and only read afterwards.
   */
  private static Map<String, IDfAttributeHandler> s_handlerMap;

  static 
  {
    s_handlerMap = new HashMap<>();
    s_handlerMap.put(TYPE_PARTITIONED, new TypePartitionedHandler());
  }


  /**
   * Computes the read-only "_partitioned" attribute from the type's feature flags instead of
   * reading a stored value.
   */
  private static class TypePartitionedHandler extends DfReadOnlyAttributeHandler
  {

    private TypePartitionedHandler()
    {
    }

    // Reports whether the partitioned flag is set in the type's features
    public String get(IDfTypedObject object, String attr_name, int index)
      throws DfException
    {
      IDfType type = (IDfType)object;
      // A fresh type description is requested on every read, so the result follows the session's
      // current description rather than this object's cached data.
      IDfTypedObject attr = type.getSession().getTypeDescription(type.getName(), null, null, null);
      // For example, features 0x201 masked with 0x200 give 0x200, which is greater than 0, so
      // "true" is returned; features 0x001 give 0, so "false" is returned.
      return String.valueOf((attr.getLong("i_type_features") & DM_TYPE_PARTITIONED_FLAG) > 0L);
    }
  }


}
