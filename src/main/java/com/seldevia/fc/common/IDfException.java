package com.seldevia.fc.common;

import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;

/**
 * An error reported by the library: a message, its message id and a numeric error code.
 */
@Visibility(visibility=VisibilityType.PUBLIC)
public interface IDfException
{
    public String getMessage();

    /**
     * The id the message is known by, kept apart from its text and the numeric code.
     */
    public String getMessageId();

    public int getErrorCode();

    public String getStackTraceAsString();
}
