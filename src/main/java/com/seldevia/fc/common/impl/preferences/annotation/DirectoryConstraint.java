package com.seldevia.fc.common.impl.preferences.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A preference naming a directory.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface DirectoryConstraint
{
    /**
     * The directory of a preference that holds a single value.
     */
    String defaultValue() default "";

    /**
     * The initial entries of a repeating preference.
     */
    String[] defaultValues() default {};

    /**
     * The value given to a new entry of a repeating preference.
     */
    String prototypeValue() default "";

    /**
     * Whether a missing directory is created.
     */
    boolean create() default false;
}
