/*
 * Runtime library of the Java methods written by DfDocbasicJavaWriter. Each generated method reads
 * attributes with attr, builds literals with num, str and bool, and combines them through unary,
 * binary and call. truth then turns the final value into a boolean. Values pass between these
 * calls only as IDfValue, and arithmetic converts its operands with asDouble, so every arithmetic
 * result is a DF_DOUBLE value. Comparisons go through compare, which picks number, time, boolean
 * or string order from the operand types. An unknown operator or function name raises
 * DfRuntimeException.
 */
package com.seldevia.fc.expr.impl.invoke;

import com.seldevia.fc.client.IDfTypedObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfRuntimeException;
import com.seldevia.fc.common.DfValue;
import com.seldevia.fc.common.IDfValue;

/**
 * The operations of Docbasic expressions, called by the Java classes generated from them. Every
 * operand and result is an IDfValue; numbers are computed as doubles.
 */
public final class DfDocbasicOps
{
    public static IDfValue attr(IDfTypedObject object, String attrName) throws DfException
    {
        return object.getValue(attrName);
    }

    public static IDfValue bool(boolean value)
    {
        return new DfBooleanValue(value);
    }

    public static IDfValue num(double value)
    {
        return new DfValue(Double.valueOf(value), IDfValue.DF_DOUBLE);
    }

    public static IDfValue str(String value)
    {
        return new DfValue(value);
    }

    public static boolean truth(IDfValue value)
    {
        // Numbers are true when non-zero, so 0.0 is false and 2.5 is true; a value of any other
        // type must convert with asBoolean.
        return isNumeric(value) ? value.asDouble() != 0 : value.asBoolean();
    }

    public static IDfValue unary(String op, IDfValue value)
    {
        if (op.equals("not"))
            return bool(!truth(value));
        // Any operator other than "not" and "-" returns the operand unchanged as a number, so it
        // still forces an asDouble conversion.
        return num(op.equals("-") ? -value.asDouble() : value.asDouble());
    }

    public static IDfValue binary(String op, IDfValue a, IDfValue b)
    {
        if (op.equals("xor"))
            return bool(truth(a) ^ truth(b));
        if (op.equals("or"))
            return bool(truth(a) || truth(b));
        if (op.equals("and"))
            return bool(truth(a) && truth(b));
        if (op.equals("&"))
            return str(a.asString() + b.asString());
        // + concatenates only when both operands are strings; if either side is not DF_STRING it
        // falls through to the numeric case below.
        if (op.equals("+") && a.getDataType() == IDfValue.DF_STRING && b.getDataType() == IDfValue.DF_STRING)
            return str(a.asString() + b.asString());
        int cmp;
        // Dispatch is on the first character only, so "<", "<=" and "<>" share one case, and "mod"
        // is reached through 'm'.
        switch (op.charAt(0))
        {
        case '=':
            return bool(compare(a, b) == 0);
        case '<':
            cmp = compare(a, b);
            // Any operator starting with '<' other than "<" and "<=", such as "<>", means not
            // equal.
            return bool(op.equals("<") ? cmp < 0 : op.equals("<=") ? cmp <= 0 : cmp != 0);
        case '>':
            cmp = compare(a, b);
            return bool(op.equals(">") ? cmp > 0 : cmp >= 0);
        case '+':
            return num(a.asDouble() + b.asDouble());
        case '-':
            return num(a.asDouble() - b.asDouble());
        case '*':
            return num(a.asDouble() * b.asDouble());
        case '/':
            return num(a.asDouble() / b.asDouble());
        case '\\':
            // Integer division truncates both operands to long first, so 7.9 \ 2.1 is 7 / 2 = 3. A
            // divisor that truncates to 0 throws ArithmeticException, whereas / yields an infinity
            // or NaN.
            return num((long)a.asDouble() / (long)b.asDouble());
        case 'm':
            // Mod also truncates first, so 7.5 mod 2 is 7 % 2 = 1; the sign follows the left
            // operand, so -7 mod 2 is -1.
            return num((long)a.asDouble() % (long)b.asDouble());
        case '^':
            return num(Math.pow(a.asDouble(), b.asDouble()));
        default:
            throw new DfRuntimeException("DFC_EXPR_BAD_OPERATOR", new Object[] { op });
        }
    }

    /**
     * The functions a generated class may call; DfDocbasicJavaWriter accepts only these names,
     * in lower case, with these argument counts.
     */
    public static final String[] FUNCTIONS = { "len/1", "ucase/1", "lcase/1", "trim/1", "ltrim/1", "rtrim/1",
        "left/2", "right/2", "mid/2", "mid/3", "abs/1", "int/1", "isnull/1" };

    public static IDfValue call(String function, IDfValue[] args)
    {
        // The first argument is read as a string before dispatch, even for abs and int, so every
        // function needs at least one argument.
        String s = args[0].asString();
        if (function.equals("len"))
            return num(s.length());
        if (function.equals("ucase"))
            return str(s.toUpperCase());
        if (function.equals("lcase"))
            return str(s.toLowerCase());
        if (function.equals("trim"))
            return str(s.trim());
        if (function.equals("ltrim"))
            return str(s.replaceAll("^\\s+", ""));
        if (function.equals("rtrim"))
            return str(s.replaceAll("\\s+$", ""));
        // The count is clamped to 0..length: left("abc", 5) gives "abc", and a negative count
        // gives "".
        if (function.equals("left"))
            return str(s.substring(0, Math.max(0, Math.min(s.length(), args[1].asInteger()))));
        // right("abcdef", 2) takes substring(6 - 2) = "ef"; the same clamp keeps the start inside
        // the string.
        if (function.equals("right"))
            return str(s.substring(s.length() - Math.max(0, Math.min(s.length(), args[1].asInteger()))));
        if (function.equals("mid"))
        {
            // positions count from 1
            int start = Math.max(0, Math.min(s.length(), args[1].asInteger() - 1));
            // Without a length the rest of the string is taken. mid("abcdef", 2, 3) gives start 1
            // and end 4, that is "bcd"; a start past the end gives "".
            int end = args.length > 2 ? Math.min(s.length(), start + Math.max(0, args[2].asInteger())) : s.length();
            return str(s.substring(start, end));
        }
        if (function.equals("abs"))
            return num(Math.abs(args[0].asDouble()));
        if (function.equals("int"))
            return num(Math.floor(args[0].asDouble()));
        if (function.equals("isnull"))
            return bool(s.length() == 0);
        throw new DfRuntimeException("DFC_EXPR_BAD_FUNCTION", new Object[] { function });
    }

    /**
     * Numbers compare by value, times and booleans by their own order, all else as strings.
     */
    private static int compare(IDfValue a, IDfValue b)
    {
        // A number on either side makes the comparison numeric, so the other side must convert
        // with asDouble.
        if (isNumeric(a) || isNumeric(b))
            return Double.compare(a.asDouble(), b.asDouble());
        if (a.getDataType() == IDfValue.DF_TIME || b.getDataType() == IDfValue.DF_TIME)
            return a.asTime().compareTo(b.asTime());
        // Booleans use their own order only when both sides are boolean; false sorts before true.
        if (a.getDataType() == IDfValue.DF_BOOLEAN && b.getDataType() == IDfValue.DF_BOOLEAN)
            return Boolean.compare(a.asBoolean(), b.asBoolean());
        // The fallback is String.compareTo, which is case-sensitive, so "B" sorts before "a".
        return a.asString().compareTo(b.asString());
    }

    private static boolean isNumeric(IDfValue value)
    {
        return value.getDataType() == IDfValue.DF_INTEGER || value.getDataType() == IDfValue.DF_DOUBLE;
    }

    private DfDocbasicOps()
    {
    }
}
