/*
 * Compiles one Docbasic expression into the text of a Java method by walking its parse tree with a
 * visitor that appends code to a shared StringBuffer. Each node becomes a call into DfDocbasicOps:
 * literals and attributes become num, str, bool and attr calls, and operator chains fold into
 * nested binary calls. The whole body is wrapped in truth, so the method returns a boolean. The
 * checks on numbers, attribute names and function signatures do not stop the walk. The first
 * failure is kept in m_error and thrown once the whole tree has been visited.
 */
package com.seldevia.fc.expr.impl.lang.docbasic;

import com.seldevia.fc.client.impl.typeddata.ILiteType;
import com.seldevia.fc.expr.DfExprCodeGenException;
import com.seldevia.fc.expr.impl.invoke.DfDocbasicOps;
import com.seldevia.fc.expr.impl.lang.docbasic.parser.DfDbUnary;
import com.seldevia.fc.expr.impl.lang.docbasic.parser.DfDbXor;
import com.seldevia.fc.expr.impl.lang.docbasic.parser.DfDbXorOp;
import com.seldevia.fc.expr.impl.lang.docbasic.parser.DfDocbasicParser;
import com.seldevia.fc.expr.impl.lang.docbasic.parser.DfDocbasicParserVisitor;
import com.seldevia.fc.expr.impl.lang.docbasic.parser.SimpleNode;

import java.util.Arrays;

/**
 * Writes a Docbasic expression as the Java source of a method
 * <code>public static boolean name(IDfTypedObject obj) throws DfException</code> that evaluates it
 * on the attributes of obj through DfDocbasicOps.
 */
public final class DfDocbasicJavaWriter implements DfDocbasicParserVisitor
{
    /**
     * The Java source of the method; an attribute name is checked against type, when a type is
     * given.
     */
    public static String toJavaMethod(String expression, String methodName, ILiteType type)
        throws DfExprCodeGenException
    {
        // Parse errors surface here, before any code is written.
        SimpleNode tree = new DfDocbasicParser(expression).parseExpression();
        DfDocbasicJavaWriter writer = new DfDocbasicJavaWriter(type);
        StringBuffer b = new StringBuffer(256);
        b.append("public static boolean ").append(methodName)
            .append("(com.seldevia.fc.client.IDfTypedObject obj) throws com.seldevia.fc.common.DfException { return ")
            .append(OPS).append("truth(");
        // The visit only records errors, so m_error is inspected after the walk instead of relying
        // on an exception.
        tree.jjtAccept(writer, b);
        if (writer.m_error != null)
            throw writer.m_error;
        b.append("); }");
        return b.toString();
    }

    private DfDocbasicJavaWriter(ILiteType type)
    {
        m_type = type;
    }

    public Object visit(SimpleNode node, Object data)
    {
        StringBuffer b = (StringBuffer)data;
        String image = node.getImage();
        switch (node.getId())
        {
        case DfDocbasicParser.JJTNUMBER:
            // Literals are normalised through double, so "3" is written as 3.0d. A value too large
            // for a double, such as 1e400, parses to infinity and is rejected.
            double value = Double.parseDouble(image);
            if (Double.isInfinite(value))
                fail("DFC_EXPR_BAD_NUMBER", image);
            b.append(OPS).append("num(").append(Double.toString(value)).append("d)");
            break;
        case DfDocbasicParser.JJTSTRING:
            b.append(OPS).append("str(");
            quote(image, b);
            b.append(')');
            break;
        case DfDocbasicParser.JJTBOOLEAN:
            // The boolean image is copied as it stands, so the generated code compiles only if the
            // image is spelled true or false.
            b.append(OPS).append("bool(").append(image).append(')');
            break;
        case DfDocbasicParser.JJTATTR:
            // Attribute names are case-insensitive: they are lowered both for the type check and
            // for the name passed to attr.
            String attrName = image.toLowerCase();
            if (m_type != null && !m_type.hasAttr(attrName))
                fail("DFC_EXPR_UNKNOWN_ATTRIBUTE", attrName + " (" + m_type.getName() + ")");
            b.append(OPS).append("attr(obj, ");
            quote(attrName, b);
            b.append(')');
            break;
        case DfDocbasicParser.JJTCALL:
            String function = image.toLowerCase();
            // Functions are checked by name and argument count together: LEFT(a, 3) becomes
            // "left/2", which must appear in DfDocbasicOps.FUNCTIONS. mid accepts both 2 and 3
            // arguments because both forms are listed.
            if (!Arrays.asList(DfDocbasicOps.FUNCTIONS).contains(function + "/" + node.jjtGetNumChildren()))
                fail("DFC_EXPR_UNKNOWN_FUNCTION", image + "/" + node.jjtGetNumChildren());
            b.append(OPS).append("call(");
            quote(function, b);
            b.append(", new com.seldevia.fc.common.IDfValue[] {");
            for (int i = 0; i < node.jjtGetNumChildren(); i++)
            {
                if (i > 0)
                    b.append(", ");
                node.jjtGetChild(i).jjtAccept(this, b);
            }
            b.append("})");
            break;
        case DfDocbasicParser.JJTOP:
            // An operator node emits only its symbol as a string literal; binary places it as the
            // first argument of DfDocbasicOps.binary.
            quote(image, b);
            break;
        default:
            // Every other node id is treated as a chain of operands separated by operator nodes.
            binary(node, b);
        }
        return b;
    }

    public Object visit(DfDbXor node, Object data)
    {
        binary(node, (StringBuffer)data);
        return data;
    }

    public Object visit(DfDbXorOp node, Object data)
    {
        quote(node.getImage(), (StringBuffer)data);
        return data;
    }

    public Object visit(DfDbUnary node, Object data)
    {
        // Writes unary(op, operand) with the operand visited recursively, so -x becomes unary("-",
        // attr(obj, "x")).
        StringBuffer b = (StringBuffer)data;
        b.append(OPS).append("unary(");
        quote(node.getImage(), b);
        b.append(", ");
        node.jjtGetChild(0).jjtAccept(this, b);
        b.append(')');
        return b;
    }

    /**
     * Children a op1 b op2 c are written binary(op2, binary(op1, a, b), c): operators of one
     * level apply from left to right.
     */
    private void binary(SimpleNode node, StringBuffer b)
    {
        // Each step wraps the code built so far in a new binary call, so 1 - 2 - 3 becomes
        // binary("-", binary("-", 1, 2), 3) and evaluates to -4. A node with a single child writes
        // only that child.
        StringBuffer left = new StringBuffer();
        node.jjtGetChild(0).jjtAccept(this, left);
        // Children alternate operand, operator, operand, so operators sit at odd indexes and each
        // step consumes i and i + 1.
        for (int i = 1; i + 1 < node.jjtGetNumChildren(); i += 2)
        {
            StringBuffer expr = new StringBuffer();
            expr.append(OPS).append("binary(");
            node.jjtGetChild(i).jjtAccept(this, expr);
            expr.append(", ").append(left).append(", ");
            node.jjtGetChild(i + 1).jjtAccept(this, expr);
            expr.append(')');
            left = expr;
        }
        b.append(left);
    }

    private static void quote(String s, StringBuffer b)
    {
        b.append('"');
        // Escapes the quote, the backslash, newline, carriage return and tab so the text stays one
        // Java string literal; all other characters pass through unchanged.
        for (int i = 0; i < s.length(); i++)
        {
            char c = s.charAt(i);
            if (c == '"' || c == '\\')
                b.append('\\').append(c);
            else if (c == '\n')
                b.append("\\n");
            else if (c == '\r')
                b.append("\\r");
            else if (c == '\t')
                b.append("\\t");
            else
                b.append(c);
        }
        b.append('"');
    }

    private void fail(String messageId, String arg)
    {
        // Only the first error is kept, so the message names the earliest problem in visiting
        // order.
        if (m_error == null)
            m_error = new DfExprCodeGenException(messageId, new Object[] { arg });
    }

    /**
     * Calls are written fully qualified, so the generated class needs no imports.
     */
    private static final String OPS = "com.seldevia.fc.expr.impl.invoke.DfDocbasicOps.";

    private final ILiteType m_type;
    private DfExprCodeGenException m_error;
}
