/*
 * Exposes a query's aggregate state: success and failure counts, one status code and a history
 * string. It also offers a per-source IDfSourceStatus looked up by name, with getSources
 * enumerating the sources.
 */
package com.seldevia.fc.client.search;

import com.seldevia.fc.client.IDfEnumeration;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;

@Visibility(visibility = VisibilityType.PUBLIC)
public abstract interface IDfQueryStatus
{
  /**
   * Codes from 0 to 8 form one band, with 1, 2 and 7 unused. Codes from 50 to 70 and from 701 to
   * 706 form others. NONE and DEFAULT are both 0, so a check against either matches the same
   * value.
   */
  public static final int NONE = 0;
  public static final int WAITING = 3;
  public static final int RECEIVING = 4;
  public static final int DONE = 5;
  public static final int FAILED = 6;
  public static final int STOPPED = 8;
  public static final int DEFAULT = 0;
  /**
   * Names shared with IDfQueryEvent mostly carry other numbers. For example, UNREACHABLE is 62
   * here but 72 there, so a status value cannot be decoded with the event constants.
   */
  public static final int TRUNCATED = 50;
  public static final int INTERNALFAILURE = 60;
  public static final int NOTCONSTRAINED = 61;
  public static final int UNREACHABLE = 62;
  public static final int LOGINFAILED = 63;
  public static final int COULDNOTFETCH = 64;
  public static final int EXT_SOURCE_UNAVAILABLE = 65;
  public static final int UNAVAILABLE = 66;
  public static final int QUERY_SCOPE_UNREACHABLE = 67;
  public static final int WASSTOPPED = 68;
  public static final int EXPIRED = 69;
  public static final int TYPE_NOT_SUPPORTED = 70;
  public static final int OVERLOADED = 701;
  public static final int TOOMANYRESULTS = 702;
  public static final int FULLTEXT_ISSUE = 703;
  public static final int QUERY_SYNTAX_NOT_VALID = 704;
  public static final int WILDCARD_SYNTAX_ERROR = 705;
  public static final int UNSUPPORTED_ATTRIBUTE_ERROR = 706;

  public abstract int getNbrSuccess();

  public abstract int getNbrFailed();

  public abstract int getStatus();

  public abstract String getHistory();

  public abstract IDfSourceStatus getSourceStatus(String sourceName);

  public abstract IDfEnumeration getSources();
}
