/*
 * Format recognition contract: a list of candidate format names for a file and a single default
 * choice drawn from them.
 */
package com.seldevia.operations;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfList;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;

/**
 * Finds the repository formats a file may be in.
 */
@Visibility(visibility = VisibilityType.PUBLIC)
public interface IDfFormatRecognizer
{
    IDfList getSuggestedFileFormats() throws DfException;

    String getDefaultSuggestedFileFormat() throws DfException;
}
