/*
 * Holds per-item export settings on top of the outbound package item: a content page number, a
 * page modifier, and whether attributes go into XML. Each setter also marks the item dirty. The
 * attributes flag is a nullable Boolean, so isBooleanMethodSet can tell an explicit false from a
 * flag that was never set. The getter reports an unset flag as false. getParent casts the
 * superclass's parent to the export item type.
 */
package com.seldevia.operations.contentpackage.impl;

import com.seldevia.fc.common.IDfId;
import com.seldevia.operations.contentpackage.IDfExportPackage;
import com.seldevia.operations.contentpackage.IDfExportPackageItem;

public class DfExportPackageItem extends DfOutboundPackageItem implements IDfExportPackageItem {

   private int m_pageNumber;
   private String m_pageModifier;
   /**
    * Null means setIncludeDCTMAttrsInXML was never called: shouldIncludeDCTMAttrsInXML then
    * returns false and isBooleanMethodSet(2) also returns false.
    */
   private Boolean m_includeDCTMAttrsInXML;

   DfExportPackageItem(IDfExportPackage pkg, IDfId objectId) {
      // Top-level item, so the superclass gets null as its parent.
      super(pkg, null, objectId);
      m_pageNumber = 0;
      m_pageModifier = null;
      m_includeDCTMAttrsInXML = null;
   }

   DfExportPackageItem(IDfExportPackage pkg, IDfExportPackageItem parentItem, IDfId objectId) {
      super(pkg, parentItem, objectId);
      m_pageNumber = 0;
      m_pageModifier = null;
      m_includeDCTMAttrsInXML = null;
   }

   public void setContentPageNumber(int pageNumber) {
      m_pageNumber = pageNumber;
      setIsDirty(true);
   }

   public int getContentPageNumber() {
      return m_pageNumber;
   }

   public void setPageModifier(String pageModifier) {
      m_pageModifier = pageModifier;
      setIsDirty(true);
   }

   public String getPageModifier() {
      return m_pageModifier;
   }

   public void setIncludeDCTMAttrsInXML(boolean includeDCTMAttrsInXML) {
      // Storing a non-null Boolean, even FALSE, is what makes isBooleanMethodSet(2) report true
      // from now on.
      m_includeDCTMAttrsInXML = includeDCTMAttrsInXML ? Boolean.TRUE : Boolean.FALSE;
      setIsDirty(true);
   }

   public boolean shouldIncludeDCTMAttrsInXML() {
      return m_includeDCTMAttrsInXML == null ? false : m_includeDCTMAttrsInXML.booleanValue();
   }

   public IDfExportPackageItem getParent() {
      // The cast throws ClassCastException if the stored parent is not an IDfExportPackageItem.
      return (IDfExportPackageItem)super.getParentImpl();
   }

   @Override
   public boolean isBooleanMethodSet(int methodId) {
      boolean flag;
      switch(methodId) {
         case 2:
         // set once setIncludeDCTMAttrsInXML has been called
         flag = m_includeDCTMAttrsInXML != null;
         break;

         default:
         // Every method id other than 2 is answered by the superclass.
         flag = super.isBooleanMethodSet(methodId);
         break;
      }
      return flag;
   }
}
