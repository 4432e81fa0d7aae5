package com.seldevia.fc.common;
import com.seldevia.fc.client.IDfSysObject;

public class DfBasicAttributes implements IDfProperties, IDfBasicAttributes {

   protected String	m_objectName;
   private String	m_objectType;
   private String    m_contentType;
   private String    m_category;
   private String   m_compoundArchitecture;
   private String   m_title;

   protected IDfId   m_objectId;
   protected IDfId   m_chronicleId;
   protected IDfId   m_assembledFromId;

   protected int m_vStamp;

   /**
    * Writes a repeating time attribute from values. The write is skipped only when the object
    * already holds the same count and the same value at every index, so an unchanged attribute is
    * never touched.
    */
   private void handleTimeTypeRepeatingAttrs(IDfList values,
                                             String attr,
                                             IDfSysObject object)
           throws DfException {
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

            // One mismatch is enough to require rewriting, so the scan stops here.
            if (!existingVal.equals(currentVal))
            {
               repeatingValuesMatch = false;
               break;
            }
         }

         if (repeatingValuesMatch)
            return;
      }

      // Values are written by position, from index 0 up to the list's count.
      for (int j = 0; j < attrValCnt; j++)
      {
         IDfValue value = (IDfValue) values.get(j);
         IDfTime attrVal = value.asTime();
         object.setRepeatingTime(attr, j, attrVal);
      }
   }

   /**
    * Any null argument, or a null stored value, counts as not identical, so callers treat the
    * value as changed.
    */
   private boolean isStringAttrValueIdenticalInDocbase(IDfSysObject object,
                                                       String attrName,
                                                       String attrValue)
           throws DfException {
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

      boolean existingValue = object.getBoolean(attrName);
      return attrValue == existingValue;
   }

   /**
    * This is an exact == comparison. NaN never matches, and values that differ only by rounding
    * count as different.
    */
   private boolean isDoubleAttrValueIdenticalInDocbase(IDfSysObject object,
                                                       String attrName,
                                                       double attrValue)
           throws DfException {
      if (object == null || attrName == null)
         return false;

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

   /**
    * Known properties go to their own fields and raise their changed flag on every call, even when
    * the value is the same. Other properties go to the internal property set.
    */
   protected void putStringInternal(String propertyName, String propertyValue) {

      // A null property name throws NullPointerException here.
      propertyName = propertyName.intern();

      if (propertyName.equals(DfDocbaseConstants.OBJECT_NAME)) {
         m_objectName = propertyValue;
         setObjectNameChanged(true);
      } else if (propertyName.equals(DfDocbaseConstants.TITLE)) {
         m_title = propertyValue;
         setTitleChanged(true);
      } else if (propertyName.equals(DfDocbaseConstants.R_OBJECT_TYPE)) {
         // The value is interned, so a null value throws NullPointerException for these four
         // properties. Object name and title accept null.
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

      // i_vstamp is kept in m_vStamp. Other names go through putInt rather than the internal
      // property set.
      if (propertyName.equals(DfDocbaseConstants.I_VSTAMP))
         m_vStamp = propertyValue;
      else
         putInt(propertyName, propertyValue);
   }

   protected void putIdInternal(String propertyName, IDfId propertyValue) {

      propertyName = propertyName.intern();

      if (propertyName.equals(DfDocbaseConstants.R_OBJECT_ID)) {
         m_objectId = propertyValue;
      }
      else if (propertyName.equals(DfDocbaseConstants.I_CHRONICLE_ID)) {
         m_chronicleId = propertyValue;
      }
      else if (propertyName.equals(DfDocbaseConstants.R_ASSEMBLED_FROM_ID)) {
         // A null id object is stored as null, so m_assembledFromId is either null or a non-null
         // id.
         m_assembledFromId = propertyValue;
         if (m_assembledFromId != null && m_assembledFromId.isNull())
            m_assembledFromId = null;
      }
      else
         getInternalProperties().putString(propertyName, propertyValue.toString());
   }

}
