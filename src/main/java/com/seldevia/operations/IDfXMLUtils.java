package com.seldevia.operations;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfList;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;

/**
 * Helpers for XML documents and the XML applications of a repository.
 */
@Visibility(visibility = VisibilityType.PUBLIC)
public interface IDfXMLUtils
{
    /**
     * The repository that the format and application lookups use.
     */
    void setSession(IDfSession session);

    /**
     * Tells whether a file, a file path or a format (object or name) is XML.
     */
    boolean isXML(Object fileOrFormatObj) throws DfException;

    boolean isHTML(Object fileOrFormatObj) throws DfException;

    IDfList getApplicationList(String xmlFileApplication) throws DfException;

    /**
     * Finds the applications that match the DOCTYPE and root element.
     */
    IDfList getApplicationList(IDfXMLDocType doctype) throws DfException;

    /**
     * Reads the prolog and the root element of the file.
     */
    IDfXMLDocType getXMLDoctypeFromFile(String filename) throws DfException;
}
