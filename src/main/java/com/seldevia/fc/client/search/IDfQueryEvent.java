package com.seldevia.fc.client.search;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;

import java.util.Date;

/**
 * <html><body>Default search event processed by search services. Objects implementing this interface could be programmatically 
 * tested with instanceOf operator.<br>
 * The following events are thrown: ACTION, CALL, PARSE, FETCH, FOUND, DONE, ERROR, TRANSLATION, FILTERED, INTERNAL, TRUNCATED and
 * HIT_COUNT.
 * A component that has been stopped throws a STOPPED event. A change in the query status provides this event: COMPLETE or STOPPED.
 * </body></html>
 * 
 *
 */
@Visibility(visibility=VisibilityType.PUBLIC)
public interface IDfQueryEvent
{
    public static final int ACTION = 1;
    public static final int CALL = 2;
    public static final int FETCH = 3;
    public static final int PARSE = 4;
    public static final int FOUND = 5;
    public static final int DONE = 6;
    public static final int ERROR = 7;
    public static final int TRANSLATION = 8;
    public static final int FILTERED = 9;
    public static final int INTERNAL = 10;
    public static final int TRUNCATED = 11;
    public static final int HIT_COUNT = 12;
    /**
     * DEFAULT is 0, which no other event id here uses.
     */
    public static final int DEFAULT = 0;

    /**
     * Completion states start at 60, apart from the event ids 0 to 12. 60 also appears in
     * IDfQueryStatus, where it means INTERNALFAILURE.
     */
    public static final int COMPLETE = 60;
    public static final int STOPPED = 61;

    // Error codes
    public static final int NOTCONSTRAINED = 70;
    /**
     * Error codes here run from 70 to 79. IDfQueryStatus uses the same names with other numbers:
     * NOTCONSTRAINED is 70 here but 61 there. Never convert a code between the two interfaces by
     * its value.
     */
    public static final int BROKENADAPTER = 71;
    public static final int UNREACHABLE = 72;
    public static final int LOGINFAILED = 73;
    public static final int UNKNOWN = 74;
    public static final int EXPIRY = 75;
    public static final int EXT_SOURCE_UNAVAILABLE = 76;
    public static final int UNAVAILABLE = 77;
    public static final int QUERY_SCOPE_UNREACHABLE = 78;
    public static final int TYPE_NOT_SUPPORTED = 79;
    /**
     * From 701 to 706, the values equal the same-named constants in IDfQueryStatus.
     */
    public static final int OVERLOADED = 701;
    public static final int TOOMANYRESULTS = 702;
    public static final int FULLTEXT_ISSUE = 703;
    public static final int QUERY_SYNTAX_NOT_VALID= 704;
    public static final int WILDCARD_SYNTAX_ERROR = 705;
    public static final int UNSUPPORTED_ATTRIBUTE_ERROR = 706;
    
    // Discarded Code
    public static final int DISCARDED = 90;

    //   Subids
    public static final int RECOVERY = 100;
    /**
     * These two are sub-ids, read through getSubid rather than getId.
     */
    public static final int NATIVEQUERY = 101;
    
    /** 
	 *  @return the id associated with event, for use with subclassing. 
	 */
    public int getId();
    /** 
     *  @return the subid associated with event, for use with subclassing. 
	 */
    public int getSubid();
    /** 
	 *  @return the source of the event. 
	 */
    public String getSource();
    /** 
	 *  @return the specified event message, if any. 
	 */
    public String getMessage();
    /** 
	 *  @return the time when the event occurred. 
	 */
    public Date getTime();
    /** 
	 *  @return the DfException for this event, if it was thrown, otherwise null. 
	 */
    public DfException getException();
}
