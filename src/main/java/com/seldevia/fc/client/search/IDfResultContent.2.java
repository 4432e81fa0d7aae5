/*
 * Describes a result's content as a type string, a size and an InputStream, each of which may
 * throw DfException, plus a release method that declares no checked exception.
 */
package com.seldevia.fc.client.search;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;

import java.io.InputStream;

@Visibility(visibility = VisibilityType.PUBLIC)
public abstract interface IDfResultContent
{
  public abstract String getType()
    throws DfException;

  public abstract int getSize()
    throws DfException;

  public abstract InputStream getInputStream()
    throws DfException;

  public abstract void release();
}
