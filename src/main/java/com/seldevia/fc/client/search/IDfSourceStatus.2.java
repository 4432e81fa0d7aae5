/*
 * Reports one source's outcome: status, status info, collected, valid and hit counts, and its
 * event enumeration, identified by getSourceName. It returns an IDfException, unlike the
 * DfException used by IDfQueryEvent.
 */
package com.seldevia.fc.client.search;

import com.seldevia.fc.client.IDfEnumeration;
import com.seldevia.fc.common.IDfException;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;

@Visibility(visibility = VisibilityType.PUBLIC)
public abstract interface IDfSourceStatus
{
  public abstract int getStatus();

  public abstract int getCollected();

  public abstract int getValid();

  public abstract int getStatusInfo();

  public abstract String getSourceName();

  public abstract int getHitCount();

  public abstract IDfEnumeration getEvents();

  public abstract IDfException getException();
}
