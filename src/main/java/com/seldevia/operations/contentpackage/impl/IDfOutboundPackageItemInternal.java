package com.seldevia.operations.contentpackage.impl;

import com.seldevia.fc.common.DfException;
import com.seldevia.operations.IDfOperationNode;

/**
 * Internal file and folder naming hooks for outbound items.
 */
public interface IDfOutboundPackageItemInternal {

   
   public abstract void setIdealFileName(String s);

   
   public abstract String getIdealFileName();

   
   public abstract boolean isXMLAppSupportDoc();

   
   public abstract void setIsXMLAppSupportDoc(boolean flag);

   
   public abstract void setXMLApplicationName(String s);

   
   public abstract String getXMLApplicationName();

   
   /**
    * Can throw DfException, so getI18NSafeName is only meaningful after this succeeds.
    */
   public abstract void createI18NSafeName(String s, IDfOperationNode idfoperationnode)
          throws DfException;

   
   public abstract String getI18NSafeName();

   
   public abstract void setIdealFolderName(String s);

   
   public abstract String getIdealFolderName();
}
