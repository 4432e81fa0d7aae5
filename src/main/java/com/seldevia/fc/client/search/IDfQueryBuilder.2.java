/*
 * Declares a query-building contract on top of IDfQueryDefinition. Callers add location scopes,
 * pick an object type, and set the hidden-object, all-versions and database-search flags. They
 * also set a date format and attach a root expression set made through newExpressionSet. Last,
 * they list the result attributes and the ordering attributes. Scopes and result attributes can
 * each be read both as a count and as an IDfEnumeration.
 */
package com.seldevia.fc.client.search;

import com.seldevia.fc.client.IDfEnumeration;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;

@Visibility(visibility = VisibilityType.PUBLIC)
public abstract interface IDfQueryBuilder
  extends IDfQueryDefinition
{
  public static final String OBJ_TYPE_UNDEFINED = "";
  public static final String OBJ_TYPE_DEFAULT = "dm_sysobject";
  /**
   * Takes IDfExpression's default instead of declaring a separate literal, so the builder-level
   * and expression-level defaults come from one source constant.
   */
  public static final String DATE_FORMAT_DEFAULT = IDfExpression.DATE_FORMAT_DEFAULT;

  public abstract int getScopeCount();

  public abstract IDfEnumeration getScopes();

  /**
   * Both overloads return an IDfLocationQueryScope and may throw DfSearchException or DfException.
   * This one has no exclude argument, so callers who need exclusion must use the four-argument
   * form.
   */
  public abstract IDfLocationQueryScope addLocationScope(String docbaseName, String path, boolean descend)
    throws DfSearchException, DfException;

  public abstract IDfLocationQueryScope addLocationScope(String docbaseName, String path, boolean descend, boolean exclude)
    throws DfSearchException, DfException;

  public abstract String getObjectType();

  public abstract void setObjectType(String objectType);

  public abstract boolean isFullTextCompliant();

  public abstract boolean isDatabaseSearchRequested();

  public abstract void setDatabaseSearchRequested(boolean requested);

  public abstract boolean isIncludeHiddenObjects();

  public abstract void setIncludeHiddenObjects(boolean include);

  public abstract boolean isIncludeAllVersions();

  public abstract void setIncludeAllVersions(boolean include);

  public abstract String getDateFormat();

  public abstract void setDateFormat(String dateFormat);

  public abstract IDfExpressionSet getRootExpressionSet();

  public abstract void setRootExpressionSet(IDfExpressionSet expressionSet);

  /**
   * Expression sets come from the builder itself, and one of them is made the query root through
   * setRootExpressionSet.
   */
  public abstract IDfExpressionSet newExpressionSet();

  public abstract int getResultAttrCount();

  public abstract IDfEnumeration getResultAttributes();

  public abstract void addResultAttribute(String attrName);

  /**
   * Each ordering attribute carries its own ascending or descending flag. Ordering can be removed
   * by name or cleared entirely, while result attributes have no removal method here.
   */
  public abstract void addOrderByAttribute(String attrName, boolean ascending);

  public abstract void removeOrderByAttribute(String attrName);

  public abstract void removeAllOrderByAttributes();

  public abstract IDfEnumeration getOrderByAttributes();
}
