/*
 * Defines a read-only query event: a numeric id and sub-id, a source string, a message, a
 * timestamp and an attached DfException, plus the integer codes those ids use. The constants fall
 * into numeric bands: 1 to 12, 60 and 61, 70 to 79, 701 to 706, then 90, 100 and 101, with DEFAULT
 * at 0. This interface does not fix which band an id or a sub-id draws from.
 */
package com.seldevia.fc.client.search;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;

import java.util.Date;

@Visibility(visibility = VisibilityType.PUBLIC)
public abstract interface IDfQueryEvent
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
   * Several names recur in IDfQueryStatus with different numbers. For example, STOPPED is 61 here
   * but 8 there, and NOTCONSTRAINED is 70 here but 61 there, so event and status codes must not be
   * compared by name.
   */
  public static final int DEFAULT = 0;
  public static final int COMPLETE = 60;
  public static final int STOPPED = 61;
  public static final int NOTCONSTRAINED = 70;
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
   * The block from 701 to 706 uses the same names and values as IDfQueryStatus, so only these six
   * codes match one to one across the two interfaces.
   */
  public static final int OVERLOADED = 701;
  public static final int TOOMANYRESULTS = 702;
  public static final int FULLTEXT_ISSUE = 703;
  public static final int QUERY_SYNTAX_NOT_VALID = 704;
  public static final int WILDCARD_SYNTAX_ERROR = 705;
  public static final int UNSUPPORTED_ATTRIBUTE_ERROR = 706;
  public static final int DISCARDED = 90;
  public static final int RECOVERY = 100;
  public static final int NATIVEQUERY = 101;

  public abstract int getId();

  public abstract int getSubid();

  public abstract String getSource();

  public abstract String getMessage();

  public abstract Date getTime();

  public abstract DfException getException();
}
