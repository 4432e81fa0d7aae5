package com.seldevia.fc.client.distributed.replica;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * How the replica class of an object class is built: the helper class, the extras interface and its
 * template, all named by class name, and whether calls may be forwarded to the master.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ReplicaClassInfo
{
    /**
     * The elements are read by reflection at run time, as the annotation is kept at RUNTIME.
     */
    String helperName() default "";

    String extrasInterface() default "";

    String extrasTemplate() default "";

    /**
     * By default calls may be forwarded to the master.
     */
    boolean allowForwarding() default true;
}
