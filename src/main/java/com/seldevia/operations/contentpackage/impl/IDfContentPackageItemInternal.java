/*
 * Declares internal hooks a content package item offers beyond its public interface: an id, a
 * dirty flag, a check whether a boolean option was set explicitly, links to a virtual document and
 * its node, a reference id, an OLE-link processing flag and an ancestry test.
 */
package com.seldevia.operations.contentpackage.impl;

import com.seldevia.fc.client.IDfVirtualDocument;
import com.seldevia.fc.client.IDfVirtualDocumentNode;
import com.seldevia.fc.common.IDfId;
import com.seldevia.operations.contentpackage.IDfContentPackageItem;

public interface IDfContentPackageItemInternal {
  
  public abstract String getId();
  
   public abstract void setIsDirty(boolean flag);
    
   public abstract boolean isDirty();

   /**
    * DfExportPackageItem answers id 2 itself and passes every other id to its superclass.
    */
   public abstract boolean isBooleanMethodSet(int methodId);

   public abstract void setVirtualDocument(IDfVirtualDocument virtualDocument);

   public abstract void setVirtualDocumentNode(IDfVirtualDocumentNode virtualDocumentNode);

   public abstract void setReferenceId(IDfId referenceId);

   public abstract IDfId getReferenceId();

   public abstract void setProcessDfcOLELinks(boolean flag);

   public abstract boolean getProcessDfcOLELinks();

   public abstract boolean isAncestor(IDfContentPackageItem item);   

}
