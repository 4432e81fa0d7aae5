package com.seldevia.fc.client.search;

import com.seldevia.fc.client.IDfEnumeration;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;

/**
 * This interface defines methods used by search metadata that obtain metadata from the metadata
 * docbase.
 * 
 *
 */
@Visibility(visibility = VisibilityType.PUBLIC)
public interface IDfSearchMetadataManager extends IDfSearchSourceContainer
{

    /**
     * @return default search type name.
     */
    public String getDefaultTypeName();

    /**
     * @return session manager used to connect to the metadata docbase.
     */
    public IDfSessionManager getSessionMgr();

    /**
     * Like getSessionMgr and getDefaultTypeName, this accessor declares no DfException. Callers
     * need no handler for it, unlike the metadata docbase lookups below, which all declare
     * DfException.
     */
    public IDfSearchSourceMap getSourceMap();
    
    /**
     *  Returns the status indicating whether the query has to be full text compliant.
     */
    
     public boolean isFulltextCompliant();

     /**
      * Sets whether the query is required to be Full text compliant.
      */
     public void setFulltextCompliant(boolean isSet);
    
    
    /**
     * @return name of the metadata docbase.
     */
    public String getMetadataDocbase() throws DfException;

    /**
     * @return available search types as an enumeration.
     */
    public IDfEnumeration getAvailableTypes() throws DfException;

    /**
     * return an enumeration of searchable types after applying the criteria of the filterString.
     * @param filterString
     * @return the matching searchable types as an enumeration.
     */
    public IDfEnumeration getAvailableTypes(String filterString) throws DfException;

    /**
     * @return assistant for specified type.
     */
    public IDfSearchTypeAssistant getTypeAssistant(String type) throws DfException;

    /**
     * @return the mime type associated with the given docbase format.
     */
    public String convertDocbaseToMimeFormat(String docbaseFormat) throws DfException;

    /**
     * @return the docbase format associated with the content type.
     */
    public String convertMimeToDocbaseFormat(String mimeType) throws DfException;
   

}
