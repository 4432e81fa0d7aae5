package com.seldevia.fc.client.distributed.replica;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * How a method behaves when called on a replica: its redirect policy, the runtime test and the extra
 * code the generated replica class runs around the local call.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ReplicaMethodBehavior
{
    /**
     * No default, so every annotated method must name its redirect policy.
     */
    ReplicaRedirectPolicy value();

    String runtimeTest() default "";

    boolean allowDirty() default true;

    boolean allowOperation() default true;

    String preDoLocalExtraLogic() default "";
}
