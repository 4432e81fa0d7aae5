package com.seldevia.fc.common.impl.preferences.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * An integer preference, its range and its defaults.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface IntegerConstraint
{
    int defaultValue() default 0;

    int[] defaultValues() default {};

    /**
     * The value given to a new entry of a repeating preference.
     */
    int prototypeValue() default 0;

    /**
     * The smallest accepted value; by default any int is accepted.
     */
    int minValue() default Integer.MIN_VALUE;

    /**
     * The largest accepted value; by default there is no upper limit.
     */
    int maxValue() default Integer.MAX_VALUE;
}
