package com.seldevia.fc.expr;

import com.seldevia.fc.client.impl.typeddata.ILiteType;
import com.seldevia.fc.common.DfException;

/**
 * Collects parsed expressions as the methods of one generated class.
 */
public interface IDfCodeGenContext
{
    public void setClassName(String className);

    public void setPackageName(String packageName);

    public String getPackageName();

    /**
     * The package and class names joined by a dot, or the class name alone when no package is set.
     */
    public String getQualifiedClassName();

    /**
     * The type whose attributes the expressions parsed next refer to.
     */
    public void setType(ILiteType type);

    /**
     * Parses the expression, written in the given language, into a method of the class.
     */
    public void parseExpr(String language, String expression, String methodName) throws DfExprCodeGenException;

    /**
     * The class holding every method parsed so far.
     */
    public byte[] getClassAsByteArray() throws DfException;
}
