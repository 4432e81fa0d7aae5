/*
 * Describes the progress of a search as int codes, state values first and then error codes, read
 * back through getStatus along with success and failure counts, a history string, and per-source
 * status looked up by name or listed through an enumeration.
 */
package com.seldevia.fc.client.search;

import com.seldevia.fc.client.IDfEnumeration;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;

/** Represent the recent status of a IDfQuery Processor. 
 * Use this class to know about the progress and status of the search executed. 
 */

@Visibility(visibility=VisibilityType.PUBLIC)
public interface IDfQueryStatus
{
	/**
	 * NONE and DEFAULT share 0, so a status of 0 cannot tell the two apart.
	 */
	public static final int NONE = 0;
    public static final int WAITING = 3;
    public static final int RECEIVING = 4;
    public static final int DONE = 5;
    public static final int FAILED = 6;
    public static final int STOPPED = 8;
    public static final int DEFAULT = 0;

    // Error codes
    public static final int TRUNCATED          = 50;
    /**
     * These codes differ from the same-named ones in IDfQueryEvent; for example NOTCONSTRAINED is
     * 61 here but 70 there, so map between them by name, not by value.
     */
    public static final int INTERNALFAILURE    = 60;
    public static final int NOTCONSTRAINED     = 61;
    public static final int UNREACHABLE        = 62;
    public static final int LOGINFAILED        = 63;
    public static final int COULDNOTFETCH      = 64; 
    public static final int EXT_SOURCE_UNAVAILABLE  = 65;
    public static final int UNAVAILABLE        = 66;
    public static final int QUERY_SCOPE_UNREACHABLE= 67;
    public static final int WASSTOPPED         = 68;
    public static final int EXPIRED            = 69;
    public static final int TYPE_NOT_SUPPORTED = 70;
    /**
     * Codes 701 to 706 match the values of the same names in IDfQueryEvent.
     */
    public static final int OVERLOADED = 701;
    public static final int TOOMANYRESULTS = 702;
    public static final int FULLTEXT_ISSUE = 703;
    public static final int QUERY_SYNTAX_NOT_VALID = 704;
    public static final int WILDCARD_SYNTAX_ERROR = 705;
    public static final int UNSUPPORTED_ATTRIBUTE_ERROR = 706;
    
    public int getNbrSuccess();
    public int getNbrFailed();
    public int getStatus();
    public String getHistory();
    public IDfSourceStatus getSourceStatus(String name);
    public IDfEnumeration getSources();


}
