/*
 * Extends IDfSearchSourceContainer with search metadata. It provides the session manager, a source
 * map, a fulltext-compliance flag and the metadata docbase name. It also lists the available
 * types, overall or per docbase, gives a per-type IDfSearchTypeAssistant and the default type
 * name, and converts between MIME types and docbase formats both ways.
 */
package com.seldevia.fc.client.search;

import com.seldevia.fc.client.IDfEnumeration;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;

@Visibility(visibility = VisibilityType.PUBLIC)
public abstract interface IDfSearchMetadataManager
  extends IDfSearchSourceContainer
{
  public abstract IDfSessionManager getSessionMgr();

  public abstract IDfSearchSourceMap getSourceMap();

  /**
   * The name is spelled Fulltext here but FullText in IDfQueryBuilder.isFullTextCompliant, so a
   * search for one spelling misses the other.
   */
  public abstract boolean isFulltextCompliant();

  public abstract void setFulltextCompliant(boolean compliant);

  public abstract String getMetadataDocbase()
    throws DfException;

  public abstract IDfEnumeration getAvailableTypes()
    throws DfException;

  public abstract IDfEnumeration getAvailableTypes(String docbaseName)
    throws DfException;

  public abstract IDfSearchTypeAssistant getTypeAssistant(String typeName)
    throws DfException;

  public abstract String getDefaultTypeName();

  public abstract String convertMimeToDocbaseFormat(String mimeType)
    throws DfException;

  public abstract String convertDocbaseToMimeFormat(String docbaseFormat)
    throws DfException;
}
