package com.seldevia.fc.client.search;

/**
 * One attribute and one direction used to sort search results.
 */
public interface IDfOrderConstraint {

	/**
	 * Returns the name of the attribute to order by
	 * @return the name of the attribute to order by
	 */
	 public String getAttributeName();
	 
	 /**
	  * Returns whether to sort in an ascending order
	  * @return whether to sort in an ascending order
	  */
	 public boolean isAscending();
}
