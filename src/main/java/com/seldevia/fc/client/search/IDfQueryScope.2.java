/*
 * Tags a query scope with an integer kind, and SCOPE_LOCATION at 1 is the only concrete kind
 * declared besides SCOPE_UNDEFINED at 0.
 */
package com.seldevia.fc.client.search;

import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;

@Visibility(visibility = VisibilityType.PUBLIC)
public abstract interface IDfQueryScope
{
  public static final int SCOPE_UNDEFINED = 0;
  public static final int SCOPE_LOCATION = 1;

  public abstract int getScopeType();
}
