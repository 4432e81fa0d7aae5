package com.seldevia.fc.client.smart;

import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;

import java.util.List;

/**
 * This interface defines a placeholder-neighbor object.
 */
@Visibility(visibility=VisibilityType.PUBLIC)
public interface IDfPlaceholderNeighbor
{
    /**
     * Finds all the placeholders that are defined
     * for "this" object.
     *
     * @return all the placeholders defined for "this" object.
     * @exception DfException generic exception
     */
    List <String> getPlaceholderNames() throws DfException;

    /**
     * Finds the placeholder-object info for a particular placeholder.
     *
     * @param strName the name of the placeholder
     * @return the placeholder-object descriptor
     * @exception DfException generic exception
     */
    IDfPlaceholderDescriptor getPlaceholderDescriptor(String strName) throws DfException;

    /**
     * Finds the slave corresponding to a particular placeholder.
     *
     * @param strName the name of the placeholder
     * @return the persistent object that is the slave for the placeholder
     * @exception DfException generic exception
     */
    IDfPersistentObject getMaterializedPlaceholder(String strName) throws DfException;

    /**
     * Materializes a particular placeholder by specifying a slave
     * for it.
     *
     * @param strName the name of the placeholder to be materialized
     * @param slave the "slave" object that is to be used for the placeholder
     * @exception DfException generic exception
     */
    IDfPersistentObject materializePlaceholder(String strName,
        IDfPersistentObject slave) throws DfException;

    /**
     * Determines if a placeholder is mandatory. A placeholder is mandatory
     * if the object to which the placeholder belongs can not be saved
     * until all its mandatory placeholders have been materialized.
     *
     * @param strName the placeholder name
     * @return true if the placeholder is mandatory, false otherwise
     * @exception DfException generic exception
     */
    boolean isPlaceholderRequired(String strName) throws DfException;
}
