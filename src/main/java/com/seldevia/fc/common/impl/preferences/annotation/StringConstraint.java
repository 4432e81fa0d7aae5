package com.seldevia.fc.common.impl.preferences.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A string preference, its defaults and, when given, the values it may take.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface StringConstraint
{
    /**
     * The value of a preference that holds a single value.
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
     * The accepted values (compared ignoring case); empty means any value.
     */
    String[] validValues() default {};
}
