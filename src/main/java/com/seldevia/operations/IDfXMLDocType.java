package com.seldevia.operations;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfList;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;

/**
 * What the prolog and root element of an XML document say about its type.
 */
@Visibility(visibility = VisibilityType.PUBLIC)
public interface IDfXMLDocType
{
    /**
     * The PUBLIC identifier from the document's DOCTYPE declaration.
     */
    String getDTDPublicId();

    void setDTDPublicId(String publicId);

    /**
     * The SYSTEM identifier from the document's DOCTYPE declaration.
     */
    String getDTDSystemId();

    void setDTDSystemId(String systemId);

    /**
     * The name of the document's root element.
     */
    String getRootElement();

    void setRootElement(String rootElement);

    /**
     * The repository XML application the document belongs to.
     */
    String getXMLApplication();

    void setXMLApplication(String xmlApplication);

    /**
     * The schema named by the document, as a list (empty when none was set).
     */
    IDfList getSchemaList() throws DfException;

    /**
     * Sets the schema; a later call replaces an earlier one.
     */
    void setSchema(String schema);
}
