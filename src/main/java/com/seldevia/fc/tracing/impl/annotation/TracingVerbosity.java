package com.seldevia.fc.tracing.impl.annotation;

import com.seldevia.fc.tracing.impl.Verbosity;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Gives a class or method the verbosity at which tracing reports it.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.METHOD})
public @interface TracingVerbosity
{
   // There is no default value, so every use has to name STANDARD or VERBOSE.
   Verbosity verbosity();
}
