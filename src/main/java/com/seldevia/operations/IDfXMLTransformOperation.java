package com.seldevia.operations;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;

/**
 * An operation that transforms XML documents.
 */
@Visibility(visibility = VisibilityType.PUBLIC)
public interface IDfXMLTransformOperation extends IDfOperation
{
    /** The style sheet: a URL, an IDfFile, a file path, a Reader or a repository object */
    Object getTransformation() throws DfException;

    /**
     * Takes any of the kinds that getTransformation lists.
     */
    void setTransformation(Object transformObj) throws DfException;

    /**
     * Where the results go: a Writer, an OutputStream, an IDfFile (a file or a directory) or a
     * repository object (the document itself gets the result as new content, another one is
     * given it as its content and saved, so a new object becomes a new document)
     */
    Object getDestination() throws DfException;

    /**
     * Takes any of the kinds that getDestination lists.
     */
    void setDestination(Object destinationObj) throws DfException;
}
