package com.seldevia.fc.client.search;

import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;

/**
 * This interface is used to define a full text search expression that can be used in a query definition.
 * 
 */
@Visibility(visibility=VisibilityType.PUBLIC)
public interface IDfFullTextExpression extends IDfExpression 
{

	/**
	 * This method returns the full text query.
	 */
	public String getValue();
	
	

}
