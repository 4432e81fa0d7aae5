/*
 * Turns expressions into static methods of one Javassist class and returns that class as bytecode.
 * The class is made lazily, on the first parseExpr or getClassAsByteArray, under the qualified
 * name set at that moment. getClassAsByteArray renames it to the current name before writing, so a
 * later name change still reaches the bytes. Each parseExpr reads the type last given to setType,
 * so setType must come before the expressions that refer to that type.
 */
package com.seldevia.fc.expr.impl.codegen.javassist;

import com.seldevia.fc.client.impl.typeddata.ILiteType;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.expr.DfExprCodeGenException;
import com.seldevia.fc.expr.IDfCodeGenContext;
import com.seldevia.fc.expr.impl.lang.docbasic.DfDocbasicJavaWriter;

import java.io.IOException;

import javassist.CannotCompileException;
import javassist.ClassClassPath;
import javassist.ClassPool;
import javassist.CtClass;
import javassist.CtNewMethod;

/**
 * Builds one class with Javassist: each parsed expression is written as the Java source of a
 * static method and compiled into the class at once, so an expression that does not compile is
 * reported by parseExpr and leaves the class as it was.
 */
public class DfJavassistCodeGenContext implements IDfCodeGenContext
{
    public DfJavassistCodeGenContext()
    {
        // ClassPool(true) adds the system class path, and the ClassClassPath adds the classes
        // visible to this class's loader, so they can be resolved while methods are compiled.
        m_pool = new ClassPool(true);
        m_pool.appendClassPath(new ClassClassPath(DfJavassistCodeGenContext.class));
    }

    public void setClassName(String className)
    {
        m_className = className;
    }

    public void setPackageName(String packageName)
    {
        m_packageName = packageName;
    }

    public String getPackageName()
    {
        return m_packageName;
    }

    public String getQualifiedClassName()
    {
        // A null or empty package gives the bare class name: class "Rules" with package "" gives
        // "Rules", and with package "a.b" gives "a.b.Rules".
        return m_packageName == null || m_packageName.length() == 0 ? m_className : m_packageName + "." + m_className;
    }

    public void setType(ILiteType type)
    {
        m_type = type;
    }

    public void parseExpr(String language, String expression, String methodName) throws DfExprCodeGenException
    {
        // The language is compared ignoring case, and any other language fails before any source
        // is written.
        if (!"docbasic".equalsIgnoreCase(language))
            throw new DfExprCodeGenException("DFC_EXPR_UNSUPPORTED_LANGUAGE", new Object[] { language });
        String source = DfDocbasicJavaWriter.toJavaMethod(expression, javaName(methodName), m_type);
        try
        {
            // Both getCtClass calls return the same cached instance.
            getCtClass().addMethod(CtNewMethod.make(source, getCtClass()));
        }
        catch (CannotCompileException e)
        {
            throw new DfExprCodeGenException("DFC_EXPR_COMPILE_ERROR", new Object[] { expression, e.getMessage() }, e);
        }
    }

    public byte[] getClassAsByteArray() throws DfException
    {
        CtClass ctClass = getCtClass();
        ctClass.setName(getQualifiedClassName());
        try
        {
            byte[] bytes = ctClass.toBytecode();
            // toBytecode freezes the class: thaw it so that more methods can still be added
            ctClass.defrost();
            return bytes;
        }
        catch (IOException e)
        {
            throw new DfExprCodeGenException("DFC_EXPR_COMPILE_ERROR", new Object[] { getQualifiedClassName(), e.getMessage() }, e);
        }
        catch (CannotCompileException e)
        {
            throw new DfExprCodeGenException("DFC_EXPR_COMPILE_ERROR", new Object[] { getQualifiedClassName(), e.getMessage() }, e);
        }
    }

    private CtClass getCtClass()
    {
        // The pool entry keeps the name used here; a name set later only takes effect through
        // setName in getClassAsByteArray.
        if (m_ctClass == null)
            m_ctClass = m_pool.makeClass(getQualifiedClassName());
        return m_ctClass;
    }

    /**
     * The method name as a Java identifier: other characters become '_'.
     */
    private static String javaName(String name)
    {
        // A null name throws NullPointerException here; for example "my-rule" becomes "my_rule".
        StringBuffer b = new StringBuffer(name.length() + 1);
        for (int i = 0; i < name.length(); i++)
            b.append(Character.isJavaIdentifierPart(name.charAt(i)) ? name.charAt(i) : '_');
        // A name that is empty or starts with a character a Java name cannot start with gets a
        // leading '_': "" gives "_", and "1st" gives "_1st".
        if (b.length() == 0 || !Character.isJavaIdentifierStart(b.charAt(0)))
            b.insert(0, '_');
        return b.toString();
    }

    private final ClassPool m_pool;
    private String m_className;
    private String m_packageName;
    private ILiteType m_type;
    private CtClass m_ctClass;
}
