package com.seldevia.fc.client.search;

import com.seldevia.fc.client.IDfEnumeration;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;

/**
 * This interface is implemented by different types of query builder classes.
 * Search developers should consider the builder classes as programmers front to search queries. 
 * This interface defines the methods that a query builder class implements.
 * 
 */
@Visibility(visibility = VisibilityType.PUBLIC)
public interface IDfQueryBuilder extends IDfQueryDefinition
{
    /**
     * Object type, used to initialize the builder.
     */
    public static final String OBJ_TYPE_UNDEFINED = "";
    /**
     * Object type, used by default for query building.
     */
    public static final String OBJ_TYPE_DEFAULT = "dm_sysobject";
    /**
     * Standard format used to specify a date in the query string.
     */
    public static final String DATE_FORMAT_DEFAULT = IDfExpression.DATE_FORMAT_DEFAULT;
    
    /**
     * @return the number of scopes.
     */
    public int getScopeCount();

    /**
     * @return scopes as an enumeration.
     */
    public IDfEnumeration getScopes();

    /**
     * Adds a scope with the given location and name. Scopes can be added only if search scope is to be
     * limited to a specific area in the docbase. If the database search requested flag
     * is on, no scopes can be added.
     * 
     * @param location
     * @param name
     * @param recursive
     * @return the scope which has been appended to the query definition
     * @throws DfSearchException
     *             Thrown if at the same time scopes are added and the database search property
     * 			   is set to true.    
     */
    public IDfLocationQueryScope addLocationScope(String location, String name , boolean recursive)
    throws DfSearchException, DfException;

   
    /**
     * 
     * @param location
     * @param name
     * @param recursive
     * @param ignoreInvalidScope
     *  
     * @return Scope appended newly to the query definition
     *    
     * @throws DfSearchException
     *             Thrown if at the same time scopes are added and the database search property
     * 			   is set to true.
     */
    public IDfLocationQueryScope addLocationScope(String location, String name , boolean recursive, boolean ignoreInvalidScope)
    throws DfSearchException, DfException;
    
    /**
     * @return the dm_sysobject type, or a subtype of it.
     */
    public String getObjectType();

    /**
     * @param objectType
     *            the name of the dm_sysobject type to be searched, or
     *            OBJ_TYPE_UNDEFINED if the type of the root expression set is
     *            to be used.
     */
    public void setObjectType(String objectType);

  
    /**
     *  @return <code>true</code> if the query is full text compliant.
     */
    public boolean isFullTextCompliant();
    
    /**
     *  @return <code>true</code> if database search is requested.
     */
    public boolean isDatabaseSearchRequested();
    
    /**
     * Sets whether database search is requested.
     * @param databaseSearch	
     */
    
    public void setDatabaseSearchRequested(boolean databaseSearch);

    /**
     * @return <code>true</code> if hidden objects must be included in the query results.
     */
    public boolean isIncludeHiddenObjects();
    
    /**
     * @param includeHidden
     * 				indicates that hidden object must be included in the query results
     */
    public void setIncludeHiddenObjects(boolean includeHidden);
    
    /**
     * @return the setting to include or exclude all versions of the objects that matched search
     * 					
     */
    public boolean isIncludeAllVersions();
    
    /**
     * If value is set on (true), all versions of an object that matched search are
     * included in the query results.
     * @param includeAllVersions
     * 
     */
    
    public void setIncludeAllVersions(boolean includeAllVersions);
    
    
   
    /**
     *  Returns the format of the date used in search expression.
     *  @return the date format used in search expressions
     */
    public String getDateFormat();
    
    /**
     * Sets the format of the date used in search expression.
     * @param dateFormat
     * 				formatted date used in search expressions.
     */
    public void setDateFormat(String dateFormat);
    
    /**
     * @return the root expressionSet which is associated with the query builder.
     */
    public IDfExpressionSet getRootExpressionSet();

    /**
     * Establishes the expression set as root expression set of this query builder.
	 * @param set
	 */
	public void setRootExpressionSet(IDfExpressionSet set);
	
    /**
     * Create a new expressionSet for modifying with query expressions
     * @return IDfExpressionSet
     */
	public IDfExpressionSet newExpressionSet();
	
    /**
     * @return the number of resulting attributes.
     */
    public int getResultAttrCount();

    /**
     * @return resulting attributes as an enumeration.
     */
    public IDfEnumeration getResultAttributes();
    
    /**
     * Add a result attribute to the list attributes to add to results.
     * 
     * @param attributeName attribute name for the entry in the list of required results attributes. 
     */
    public void addResultAttribute(String attributeName);
    
    /**
     * Use this method for providing attributes for ordering the final result.
     *  
     * @param attrName
     * @param ascending  if set on (true), results are sorted in ascending order.  
     */
    public void addOrderByAttribute(String attrName, boolean ascending);

    /**
     * Remove an order by attribute from the list attributes. 
     * @param attrName attribute name 
     */
    public void removeOrderByAttribute(String attrName);

    /**
     * Remove all order by attributes
     */
    public void removeAllOrderByAttributes();

    
    /**
     *  Returns the order attributes.
     * @return the list of order by attributes.  
     */
    public IDfEnumeration getOrderByAttributes();

}
