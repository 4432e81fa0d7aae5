/*
 * Base for instructions written into a Javassist Bytecode. Each subclass appends itself through
 * append, reports its size through getSize and its opcode through getOpCode, and toString turns
 * that opcode into text through DfOpcodes. Construction reports to TracingAspect with before and
 * after-returning advice, or with after-throwing advice followed by a rethrow.
 */
package com.seldevia.fc.expr.impl.codegen.javassist;

import com.seldevia.fc.expr.impl.codegen.DfOpcodes;
import com.seldevia.fc.expr.impl.codegen.IDfInstr;
import com.seldevia.fc.tracing.impl.aspects.BaseTracingAspect;
import com.seldevia.fc.tracing.impl.aspects.TracingAspect;
import javassist.bytecode.Bytecode;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

abstract class DfJavassistInstr implements IDfInstr
{

    DfJavassistInstr()
    {
        // Made at most once, by the first advice call whose gate passes, and then shared by the
        // later advice calls.
        JoinPoint point = null;
        try
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_0, this, this);
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_0, this, this);
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$6$509ea924(point);
            }
        }
        catch (Throwable t)
        {
            // Also reached when the before or after-returning advice call itself throws, not only
            // when the constructor body does.
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_0, this, this);
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t, point);
            }
            throw t;
        }
    }

    abstract void append(Bytecode code, int i);

    abstract int getSize();

    public abstract int getOpCode();

    public String toString()
    {
        return DfOpcodes.toString(getOpCode());
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
    {
        // T is erased, so this unchecked cast throws the original throwable unchanged, whether it
        // is checked or not.
        throw (T) thrown;
    }

    /**
     * Describes the constructor's initialization join point, and every Factory.makeJP call in the
     * constructor uses it.
     */
    private static final JoinPoint.StaticPart ajc$tjp_0;

    static 
    {
        try
        {
            Factory factory = new Factory("DfJavassistInstr.java", Class.forName("com.seldevia.fc.expr.impl.codegen.javassist.DfJavassistInstr"));
            ajc$tjp_0 = factory.makeSJP("initialization", factory.makeConstructorSig("0", "com.seldevia.fc.expr.impl.codegen.javassist.DfJavassistInstr", "", "", ""), 11);
        }
        catch (Throwable t)
        {
            // rethrow$ never returns normally. Its RuntimeException return type lets this be
            // written as a throw, so the static final field needs no assignment on this path.
            throw rethrow$(t);
        }
    }
}
