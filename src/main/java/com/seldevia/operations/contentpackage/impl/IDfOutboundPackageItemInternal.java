/*
 * Declares internal naming accessors for outbound package items: ideal file and folder names, an
 * XML application name, an XML support-document flag and an internationalization-safe name.
 * createI18NSafeName builds that name from a file extension and an operation node, and it may
 * throw DfException.
 */
package com.seldevia.operations.contentpackage.impl;

import com.seldevia.fc.common.DfException;
import com.seldevia.operations.IDfOperationNode;

public interface IDfOutboundPackageItemInternal {

   
   public abstract void setIdealFileName(String name);

   
   public abstract String getIdealFileName();

   
   public abstract boolean isXMLAppSupportDoc();

   
   public abstract void setIsXMLAppSupportDoc(boolean flag);

   
   public abstract void setXMLApplicationName(String name);

   
   public abstract String getXMLApplicationName();

   
   public abstract void createI18NSafeName(String extension, IDfOperationNode node)
          throws DfException;

   
   public abstract String getI18NSafeName();

   
   public abstract void setIdealFolderName(String name);

   
   public abstract String getIdealFolderName();
}
