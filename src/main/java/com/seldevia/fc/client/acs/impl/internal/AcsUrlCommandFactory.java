/*
 * Builds command objects: each of the ten public static methods makes a new AcsUrlCommandImpl from
 * one fixed lowercase name, such as "move" or "getpagecount", and returns it as an IAcsUrlCommand.
 * Every method, and the private constructor, follows the same tracing pattern. When
 * BaseTracingAspect.ajc$if_0() returns true, the aspect from TracingAspect.aspectOf() gets a
 * before call, then either an after-returning call with the result or an after-throwing call with
 * the failure. The static block builds one JoinPoint.StaticPart per method and one for the
 * constructor, and each call turns its static part into a JoinPoint only when tracing needs one.
 */
package com.seldevia.fc.client.acs.impl.internal;

import com.seldevia.fc.client.acs.internal.IAcsUrlCommand;
import com.seldevia.fc.tracing.impl.aspects.BaseTracingAspect;
import com.seldevia.fc.tracing.impl.aspects.TracingAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Has only static final state, assigned once in the static block, so every thread sees the same
 * join point descriptions once class initialization completes.
 */
public class AcsUrlCommandFactory {
    // Static join points handed to the tracing aspect
    private static final JoinPoint.StaticPart moveJp;
    /**
     * Read only by getParkCommand. Keeping one static part per getter is what lets the trace tell
     * the methods apart.
     */
    private static final JoinPoint.StaticPart parkJp;
    private static final JoinPoint.StaticPart storeJp;
    private static final JoinPoint.StaticPart writeJp;
    /**
     * Separate from writeJp, so a trace can distinguish getWrite2Command from getWriteCommand even
     * though their bodies differ only in the command name.
     */
    private static final JoinPoint.StaticPart write2Jp;
    private static final JoinPoint.StaticPart bringJp;
    private static final JoinPoint.StaticPart readJp;
    private static final JoinPoint.StaticPart getPageJp;
    private static final JoinPoint.StaticPart getPageCountJp;
    private static final JoinPoint.StaticPart precacheJp;
    /**
     * Read only by the private constructor, with the instance passed in, unlike the
     * method-execution parts that the static getters use.
     */
    private static final JoinPoint.StaticPart constructorJp;

    static {
        // All eleven static parts come from one Factory bound to this class. If the Class.forName
        // lookup throws, no field is assigned and the error below aborts class initialization.
        try {
            Factory factory = new Factory("AcsUrlCommandFactory.java", Class.forName("com.seldevia.fc.client.acs.impl.internal.AcsUrlCommandFactory"));

            // Each getter's static part records the method-execution kind and a signature naming
            // this class and the IAcsUrlCommand return type. The advice receives only this
            // description, not the command, before the body runs.
            moveJp = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getMoveCommand", "com.seldevia.fc.client.acs.impl.internal.AcsUrlCommandFactory", "", "", "", "com.seldevia.fc.client.acs.internal.IAcsUrlCommand"), 16);
            parkJp = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getParkCommand", "com.seldevia.fc.client.acs.impl.internal.AcsUrlCommandFactory", "", "", "", "com.seldevia.fc.client.acs.internal.IAcsUrlCommand"), 21);

            // The constructor part uses the initialization kind rather than method-execution. It
            // is built in the middle of the method entries, but the order here does not matter
            // because no entry reads another.
            constructorJp = factory.makeSJP("initialization", factory.makeConstructorSig("2", "com.seldevia.fc.client.acs.impl.internal.AcsUrlCommandFactory", "", "", ""), 64);

            storeJp = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getStoreCommand", "com.seldevia.fc.client.acs.impl.internal.AcsUrlCommandFactory", "", "", "", "com.seldevia.fc.client.acs.internal.IAcsUrlCommand"), 26);
            writeJp = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getWriteCommand", "com.seldevia.fc.client.acs.impl.internal.AcsUrlCommandFactory", "", "", "", "com.seldevia.fc.client.acs.internal.IAcsUrlCommand"), 31);
            write2Jp = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getWrite2Command", "com.seldevia.fc.client.acs.impl.internal.AcsUrlCommandFactory", "", "", "", "com.seldevia.fc.client.acs.internal.IAcsUrlCommand"), 36);
            bringJp = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getBringCommand", "com.seldevia.fc.client.acs.impl.internal.AcsUrlCommandFactory", "", "", "", "com.seldevia.fc.client.acs.internal.IAcsUrlCommand"), 41);
            readJp = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getReadCommand", "com.seldevia.fc.client.acs.impl.internal.AcsUrlCommandFactory", "", "", "", "com.seldevia.fc.client.acs.internal.IAcsUrlCommand"), 46);
            getPageJp = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getGetPageCommand", "com.seldevia.fc.client.acs.impl.internal.AcsUrlCommandFactory", "", "", "", "com.seldevia.fc.client.acs.internal.IAcsUrlCommand"), 51);
            getPageCountJp = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getGetPageCountCommand", "com.seldevia.fc.client.acs.impl.internal.AcsUrlCommandFactory", "", "", "", "com.seldevia.fc.client.acs.internal.IAcsUrlCommand"), 56);
            precacheJp = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getPrecacheCommand", "com.seldevia.fc.client.acs.impl.internal.AcsUrlCommandFactory", "", "", "", "com.seldevia.fc.client.acs.internal.IAcsUrlCommand"), 61);
        } catch (ClassNotFoundException e) {
            // Wrapping the failure in ExceptionInInitializerError makes class initialization fail.
            // The JVM then answers later uses of the class with NoClassDefFoundError instead of
            // running this block again.
            throw new ExceptionInInitializerError(e);
        }
    }

    /**
     * Returns a new command named "move" on each call. Nothing is cached, so two calls give two
     * distinct objects.
     */
    public static IAcsUrlCommand getMoveCommand() {
        // Starts null and is filled at most once per call. Whichever of the three tracing points
        // first finds the guard true builds the JoinPoint, and any later point reuses it.
        JoinPoint joinPoint = null;
        try {
            // The guard is evaluated again at each tracing point, so its value can differ between
            // points. For example, false here and true after construction gives an after-returning
            // call with no matching before call, and the null check then creates the JoinPoint at
            // that later point.
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    // A static method has no receiver, so both the this and target arguments are
                    // null.
                    joinPoint = Factory.makeJP(moveJp, null, null);
                }
                // If this before advice throws, no command is built. The catch below passes that
                // failure to the after-throwing advice and then rethrows it.
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            // Construction is inside the try, so an exception from the AcsUrlCommandImpl
            // constructor reaches the after-throwing advice.
            AcsUrlCommandImpl command = new AcsUrlCommandImpl("move");
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(moveJp, null, null);
                }
                // The after-returning advice gets the new command as its first argument. Because
                // this call is also inside the try, an exception thrown by this advice goes to the
                // after-throwing advice as well before it propagates.
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(command, joinPoint);
            }
            return command;
        } catch (Throwable thrown) {
            // The guard is checked again at failure time, so the aspect hears about a failure only
            // if tracing is on at that moment, even if it was off for the before call.
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(moveJp, null, null);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(thrown, joinPoint);
            }
            // Rethrows the same Throwable unchanged, so callers see identical failures whether or
            // not tracing ran.
            throw thrown;
        }
    }

    /**
     * Same shape as getMoveCommand, but every tracing point uses parkJp. Mixing up the static part
     * would make the trace name the wrong method.
     */
    public static IAcsUrlCommand getParkCommand() {
        JoinPoint joinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(parkJp, null, null);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            // The name "park" is the only thing that sets this command apart from the others this
            // class hands out.
            AcsUrlCommandImpl command = new AcsUrlCommandImpl("park");
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(parkJp, null, null);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(command, joinPoint);
            }
            return command;
        } catch (Throwable thrown) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(parkJp, null, null);
                }
                // The after-throwing advice takes the failure first and the join point second, in
                // the opposite order from the single argument of the before advice.
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(thrown, joinPoint);
            }
            throw thrown;
        }
    }

    /**
     * Yields a new command named "store"; traced through storeJp.
     */
    public static IAcsUrlCommand getStoreCommand() {
        JoinPoint joinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(storeJp, null, null);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            // Built between the before and after-returning points, so the after-returning advice
            // sees this exact instance, which is also what the caller receives.
            AcsUrlCommandImpl command = new AcsUrlCommandImpl("store");
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(storeJp, null, null);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(command, joinPoint);
            }
            return command;
        } catch (Throwable thrown) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(storeJp, null, null);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(thrown, joinPoint);
            }
            throw thrown;
        }
    }

    /**
     * Yields a new command named "write"; traced through writeJp.
     */
    public static IAcsUrlCommand getWriteCommand() {
        JoinPoint joinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(writeJp, null, null);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            AcsUrlCommandImpl command = new AcsUrlCommandImpl("write");
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(writeJp, null, null);
                }
                // Reached only if both the before advice and the constructor completed without
                // throwing.
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(command, joinPoint);
            }
            return command;
        } catch (Throwable thrown) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(writeJp, null, null);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(thrown, joinPoint);
            }
            throw thrown;
        }
    }

    /**
     * Differs from getWriteCommand only in the name "write2" and its own static part write2Jp.
     */
    public static IAcsUrlCommand getWrite2Command() {
        JoinPoint joinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(write2Jp, null, null);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            // The string "write2" is passed as it stands. No shared constant links it to "write",
            // so editing one does not change the other.
            AcsUrlCommandImpl command = new AcsUrlCommandImpl("write2");
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(write2Jp, null, null);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(command, joinPoint);
            }
            return command;
        } catch (Throwable thrown) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(write2Jp, null, null);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(thrown, joinPoint);
            }
            throw thrown;
        }
    }

    /**
     * Yields a new command named "bring"; traced through bringJp.
     */
    public static IAcsUrlCommand getBringCommand() {
        JoinPoint joinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(bringJp, null, null);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            AcsUrlCommandImpl command = new AcsUrlCommandImpl("bring");
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    // Creates the JoinPoint here only when the guard was false at the before
                    // point, so the same call never builds two.
                    joinPoint = Factory.makeJP(bringJp, null, null);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(command, joinPoint);
            }
            return command;
        } catch (Throwable thrown) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(bringJp, null, null);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(thrown, joinPoint);
            }
            throw thrown;
        }
    }

    /**
     * Yields a new command named "read"; traced through readJp.
     */
    public static IAcsUrlCommand getReadCommand() {
        JoinPoint joinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(readJp, null, null);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            AcsUrlCommandImpl command = new AcsUrlCommandImpl("read");
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(readJp, null, null);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(command, joinPoint);
            }
            // Returns the object itself, not a copy, so the caller and the after-returning advice
            // share one instance.
            return command;
        } catch (Throwable thrown) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(readJp, null, null);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(thrown, joinPoint);
            }
            throw thrown;
        }
    }

    /**
     * Yields a command named "getpage", all lowercase with no separator, even though the method
     * and field names are camel case.
     */
    public static IAcsUrlCommand getGetPageCommand() {
        JoinPoint joinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(getPageJp, null, null);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            // The name string is spelled independently of the method name, so renaming the method
            // leaves "getpage" as it is.
            AcsUrlCommandImpl command = new AcsUrlCommandImpl("getpage");
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(getPageJp, null, null);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(command, joinPoint);
            }
            return command;
        } catch (Throwable thrown) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(getPageJp, null, null);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(thrown, joinPoint);
            }
            throw thrown;
        }
    }

    /**
     * Yields a command named "getpagecount", traced through getPageCountJp. That static part is
     * distinct from getPageJp even though the two names share a prefix.
     */
    public static IAcsUrlCommand getGetPageCountCommand() {
        JoinPoint joinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(getPageCountJp, null, null);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            AcsUrlCommandImpl command = new AcsUrlCommandImpl("getpagecount");
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(getPageCountJp, null, null);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(command, joinPoint);
            }
            // The only normal exit. Every other path leaves through the rethrow in the catch
            // block.
            return command;
        } catch (Throwable thrown) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(getPageCountJp, null, null);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(thrown, joinPoint);
            }
            throw thrown;
        }
    }

    /**
     * Yields a new command named "precache"; traced through precacheJp, the last getter in this
     * class.
     */
    public static IAcsUrlCommand getPrecacheCommand() {
        JoinPoint joinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(precacheJp, null, null);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            AcsUrlCommandImpl command = new AcsUrlCommandImpl("precache");
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(precacheJp, null, null);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(command, joinPoint);
            }
            // Mirrors the other getters, so adding a new command means copying this whole tracing
            // structure with a new static part and name.
            return command;
        } catch (Throwable thrown) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(precacheJp, null, null);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(thrown, joinPoint);
            }
            throw thrown;
        }
    }

    /**
     * Private, and nothing shown calls it, so callers reach the commands only through the static
     * getters. If it did run, tracing would use the initialization static part.
     */
    private AcsUrlCommandFactory() {
        JoinPoint joinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    // Unlike the getters, the instance under construction is passed as both this
                    // and target.
                    joinPoint = Factory.makeJP(constructorJp, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            // No body runs between the before and after-returning points, so the only things that
            // can throw here are the advice calls themselves.
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(constructorJp, this, this);
                }
                // The constructor uses a different after-returning advice that takes only the join
                // point, because there is no return value to report.
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$6$509ea924(joinPoint);
            }
        } catch (Throwable thrown) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(constructorJp, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(thrown, joinPoint);
            }
            // A failure in either advice call is reported once to the after-throwing advice and
            // then rethrown, so no instance is produced.
            throw thrown;
        }
    }
}
