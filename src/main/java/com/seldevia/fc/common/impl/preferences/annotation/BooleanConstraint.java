package com.seldevia.fc.common.impl.preferences.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A boolean preference and its defaults.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface BooleanConstraint
{
    /**
     * The value of a preference that holds a single value.
     */
    boolean defaultValue() default false;

    /**
     * The initial entries of a repeating preference.
     */
    boolean[] defaultValues() default {};

    /**
     * The value given to a new entry of a repeating preference.
     */
    boolean prototypeValue() default false;
}
