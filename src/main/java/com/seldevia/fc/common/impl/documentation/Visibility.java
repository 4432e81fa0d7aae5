package com.seldevia.fc.common.impl.documentation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Documents the intended audience of the annotated type or member.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface Visibility
{
    VisibilityType visibility();
}
