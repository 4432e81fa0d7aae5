/*
 * Hands out code-generation contexts; each call builds a new Javassist-backed context, so two
 * callers never add methods to the same class.
 */
package com.seldevia.fc.expr.impl.codegen;

import com.seldevia.fc.expr.DfExprCodeGenException;
import com.seldevia.fc.expr.IDfCodeGenContext;
import com.seldevia.fc.expr.impl.codegen.javassist.DfJavassistCodeGenContext;

/**
 * Makes the code-generation contexts.
 */
public final class DfCodeGenUtil
{
    public static IDfCodeGenContext createCodeGenContext() throws DfExprCodeGenException
    {
        return new DfJavassistCodeGenContext();
    }

    private DfCodeGenUtil()
    {
    }
}
