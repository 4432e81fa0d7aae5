package com.seldevia.fc.common.impl.preferences.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import com.seldevia.fc.client.attributehandler.IDfAttributeHandler;

/**
 * Marks a String constant of the preferences class as the name of a preference, with its
 * description and behaviour. A constraint annotation on the same field gives its type and
 * default.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Preference
{
    /**
     * Other names accepted for the preference.
     */
    String[] alias() default {};

    String description() default "";

    /**
     * Whether the value may be changed while the program runs.
     */
    boolean dynamic() default false;

    boolean deprecated() default false;

    /**
     * Whether the preference holds a list of values; the constraint's defaultValues and
     * prototypeValue are then the ones that apply.
     */
    boolean repeating() default false;

    /**
     * A handler class that checks or converts the values; IDfAttributeHandler itself means none.
     */
    Class<? extends IDfAttributeHandler> handler() default IDfAttributeHandler.class;

    /**
     * The name of a public static field of the preferences class whose value is the default.
     */
    String defaultValueFromField() default "";
}
