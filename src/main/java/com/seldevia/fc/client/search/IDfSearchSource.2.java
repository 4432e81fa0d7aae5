/*
 * Describes a searchable source by its integer type, name, description and home URL. Callers test
 * named features through hasCapability, using the CAP_ string keys declared here.
 */
package com.seldevia.fc.client.search;

import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;

import java.net.URL;

@Visibility(visibility = VisibilityType.PUBLIC)
public abstract interface IDfSearchSource
{
  public static final int SRC_TYPE_UNDEFINED = 0;
  public static final int SRC_TYPE_DOCBASE = 1;
  public static final int SRC_TYPE_EXTERNAL = 100;
  /**
   * SRC_TYPE_DEFAULT and SRC_TYPE_DOCBASE are both 1, so getType alone cannot tell a default-typed
   * source from a docbase source.
   */
  public static final int SRC_TYPE_DEFAULT = 1;
  /**
   * hasCapability takes any String, so a misspelled literal still compiles. These constants are
   * the keys declared for it.
   */
  public static final String CAP_LOGICAL_OR_EXPR_SET = "logical_or_expr_set_support";
  public static final String CAP_HIDDEN_OBJ = "hidden_obj_support";
  public static final String CAP_ALL_VERSIONS = "all_versions_support";
  public static final String CAP_DUPLICATE_REMOVAL = "duplicate_removal_support";
  public static final String CAP_FTDQL = "ftdql_support";
  public static final String CAP_TRY_FTDQL_FIRST = "try_ftdql_first_support";
  public static final String CAP_LOGIN = "login_support";
  public static final String CAP_USER_LOGIN = "user_login_support";
  public static final String CAP_DEFAULT_LOGIN = "default_login_support";

  public abstract int getType();

  public abstract String getName();

  public abstract String getDescription();

  public abstract URL getHomeURL();

  public abstract boolean hasCapability(String capability);
}
