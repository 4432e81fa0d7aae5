package com.seldevia.fc.client.search;

import com.seldevia.fc.client.IDfEnumeration;
import com.seldevia.fc.common.IDfException;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;

/** Use this interface to obtain status information from an associated search source. 
 * It also maintains other relevant information such as numbers of hits collected and processed. 
 */
@Visibility(visibility=VisibilityType.PUBLIC)
public interface IDfSourceStatus
{
    //  This is used to get the status.
	public int getStatus();    
	//  This method returns the number of Hits Collected.
    public int getCollected(); 	
	//  This method returns the number of Hits Collected which were valid.
    public int getValid(); 
	//  This method returns the status info.
    public int getStatusInfo();
	//  This method returns the source name.
	public String getSourceName();
	//  This method returns the Hit Count.
	public int getHitCount();
	//  This method returns the enumerator of the query events raised by this source during the search.
	public IDfEnumeration getEvents();
    //  This method returns the instance of an IDfException, if any.
	public IDfException getException();
}
