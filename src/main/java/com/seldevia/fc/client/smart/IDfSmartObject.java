package com.seldevia.fc.client.smart;

import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;

import java.util.List;

/**
 * This class defines a "smart" object. A smart object is one
 * which can have "placeholders". A placeholder is a joinpoint
 * between two persistent objects.
 */
@Visibility(visibility=VisibilityType.PUBLIC)
public interface IDfSmartObject
{
    /**
     * This method returns the model object whose properties this smart object
     * stands in for.Should not use this method directly.
     *
     * @return the "model" object whose properties this smart object represents
     * @exception DfException generic exception
     */
    Object getModel() throws DfException;

    /**
     * Determines if a particular subordinate's placeholder is required.
     * A placeholder is required if the member object can not be saved
     * until its placeholder has been materialized.
     *
     * @param strName the name of the subordinate placeholder
     * @return true if the subordinate placeholder is required, false otherwise
     * @exception DfException generic exception
     */
    boolean isSubordinatePlaceholderRequired(String strName) throws DfException;

    /**
     * Determines if any of the non-materialized subordinate placeholders
     * is required.A placeholder is required if the member object can
     * not be saved until its placeholder has been materialized.
     *
     * @return true if any required placeholder is not materialized, false otherwise
     * @exception DfException generic exception
     */
    boolean isAnyRequiredPlaceholderMissing() throws DfException;

    /**
     * Finds all the placeholders defined for a particular object.
     *
     * @return all the subordinate placeholders defined for "this" object
     * @exception DfException generic exception
     */
    List <String> getSubordinatePlaceholderNames() throws DfException;

    /**
     * Finds the placeholder-object info for a particular placeholder.
     *
     * @param strName the name of the placeholder
     * @return the placeholder-object descriptor
     * @exception DfException generic exception
     */
    IDfPlaceholderDescriptor getSubordinatePlaceholderDescriptor(String strName)
        throws DfException;

    /**
     * Gets the appropriate persistent slave object for a particular placeholder.
     *
     * @param strName the name of the placeholder
     * @return the persistent-object that is the slave for a subordinate placeholder
     * @exception DfException generic exception
     */
    IDfPersistentObject getSubordinateMaterializedPlaceholder(String strName)
        throws DfException;

    /**
     * Materializes a particular subordinate placeholder by specifying
     * the slave object for it.
     *
     * @param strName the name of the placeholder to be materialized
     * @param slave the "slave" object to be used for the placeholder
     * @exception DfException generic exception
     */
    IDfPersistentObject materializeSubordinatePlaceholder(String strName,
        IDfPersistentObject slave) throws DfException;

    /**
     * Returns all the objects in the "group" that have pending changes.
     * Call this before saving the smart object to ensure that all underlying
     * changes are saved.
     *
     * @return a list of all modified persistent objects
     * @exception DfException generic exception
     */
    List <IDfPersistentObject> getModifiedObjects() throws DfException;
}
