/*
 * Recursive descent over a hand-written tokenizer. next() reads one token at a time into m_token,
 * m_tokenKind and m_tokenStart, which every parsing method reads as its lookahead and steps past
 * only once it has used the token. parseExpression reads the first token, then level(0) walks the
 * binary levels of s_levelKinds and s_levelOps from the loosest to the tightest, handing over to
 * not for the Not level and to unary for signs and powers, which end in primary. Function
 * arguments and parenthesised expressions start again at level(0). Each failure is a
 * DfExprCodeGenException made by error from the text and the position of the current token.
 */
package com.seldevia.fc.expr.impl.lang.docbasic.parser;

import com.seldevia.fc.expr.DfExprCodeGenException;

/**
 * Parses a Docbasic expression into a tree of SimpleNode. Keywords are not case sensitive.
 * Operators, from the loosest to the tightest binding: Xor; Or; And; Not; = <> < > <= >=; &;
 * + -; Mod; \; * /; unary - +; ^. Operands are numbers, "strings" (with "" for a quote), True,
 * False, attribute names, function calls name(arg, ...) and parenthesised expressions.
 * A binary operation is one node holding its operands with an operator node between each two.
 */
public class DfDocbasicParser
{
    /**
     * Each kind's value is the index of its name in jjtNodeName, which SimpleNode.toString relies
     * on, so the constants and the array must be kept in step.
     */
    public static final int JJTXOR = 0;
    public static final int JJTXOROP = 1;
    public static final int JJTUNARY = 2;
    public static final int JJTOR = 3;
    public static final int JJTAND = 4;
    public static final int JJTCOMPARE = 5;
    public static final int JJTCONCAT = 6;
    public static final int JJTADD = 7;
    public static final int JJTMOD = 8;
    public static final int JJTINTDIV = 9;
    public static final int JJTMUL = 10;
    public static final int JJTPOW = 11;
    public static final int JJTOP = 12;
    public static final int JJTNUMBER = 13;
    public static final int JJTSTRING = 14;
    public static final int JJTBOOLEAN = 15;
    public static final int JJTATTR = 16;
    public static final int JJTCALL = 17;

    public static final String[] jjtNodeName = { "Xor", "XorOp", "Unary", "Or", "And", "Compare",
        "Concat", "Add", "Mod", "IntDiv", "Mul", "Pow", "Op", "Number", "String", "Boolean", "Attr", "Call" };

    public DfDocbasicParser(String expression)
    {
        m_text = expression;
    }

    /**
     * The tree of the whole expression; anything after a complete expression is an error.
     */
    public SimpleNode parseExpression() throws DfExprCodeGenException
    {
        // Without this first read m_tokenKind would still be zero, which is EOF, and level(0)
        // would fail with "unexpected end of expression".
        next();
        SimpleNode node = level(0);
        // Rejects input such as "1 2": level(0) returns at the 2, which is left as the current
        // token.
        if (m_tokenKind != EOF)
            throw error("unexpected \"" + m_token + "\"");
        return node;
    }

    // binary levels, loosest first: node kind and operators
    private static final int[] s_levelKinds = { JJTXOR, JJTOR, JJTAND, -1, JJTCOMPARE, JJTCONCAT, JJTADD,
        JJTMOD, JJTINTDIV, JJTMUL, -2 };
    /**
     * Parallel to s_levelKinds by index. The -1 (Not) and -2 (unary) levels are handled by their
     * own methods, hence the empty arrays here. Word operators match in any case.
     */
    private static final String[][] s_levelOps = { { "xor" }, { "or" }, { "and" }, {},
        { "=", "<>", "<", ">", "<=", ">=" }, { "&" }, { "+", "-" }, { "mod" }, { "\\" }, { "*", "/" }, {} };

    private SimpleNode level(int level) throws DfExprCodeGenException
    {
        // level runs from 0 to 10, and index 10 (unary) never recurses into level, so level + 1
        // never runs past the tables.
        int kind = s_levelKinds[level];
        if (kind == -1)
            return not(level);
        if (kind == -2)
            return unary();
        SimpleNode first = level(level + 1);
        // A level with no operator adds no node of its own: "a" parses as a bare Attr, not as
        // Xor(Or(And(...))).
        if (!atOperator(s_levelOps[level]))
            return first;
        // Xor nodes use their own classes so that a visitor reaches the DfDbXor and DfDbXorOp
        // overloads. Every other level uses a plain SimpleNode.
        SimpleNode node = kind == JJTXOR ? new DfDbXor(this, kind) : new SimpleNode(this, kind);
        node.jjtAddChild(first);
        // Chains are kept flat: "1 - 2 + 3" gives Add(1, Op -, 2, Op +, 3), so a visitor must fold
        // the children from the left.
        while (atOperator(s_levelOps[level]))
        {
            SimpleNode op = kind == JJTXOR ? new DfDbXorOp(this, JJTXOROP) : new SimpleNode(this, JJTOP);
            // Lower-cased so that "MOD" and "mod" give the same image; symbols come through
            // unchanged.
            op.setImage(m_token.toLowerCase());
            next();
            node.jjtAddChild(op);
            node.jjtAddChild(level(level + 1));
        }
        return node;
    }

    private SimpleNode not(int level) throws DfExprCodeGenException
    {
        // Not is right-recursive: "not not a" gives Unary not(Unary not(a)). Any other token drops
        // to the comparison level.
        if (m_tokenKind == NAME && m_token.equalsIgnoreCase("not"))
        {
            next();
            SimpleNode node = new DfDbUnary(this, JJTUNARY);
            node.setImage("not");
            node.jjtAddChild(not(level));
            return node;
        }
        return level(level + 1);
    }

    private SimpleNode unary() throws DfExprCodeGenException
    {
        // A sign binds looser than ^: "-2^2" gives Unary -(Pow(2, ^, 2)).
        if (m_tokenKind == SYMBOL && (m_token.equals("-") || m_token.equals("+")))
        {
            SimpleNode node = new DfDbUnary(this, JJTUNARY);
            node.setImage(m_token);
            next();
            node.jjtAddChild(unary());
            return node;
        }
        SimpleNode first = primary();
        // Powers are flat like the binary levels, so "2^3^2" gives Pow(2, ^, 3, ^, 2).
        if (!atOperator(new String[] { "^" }))
            return first;
        SimpleNode node = new SimpleNode(this, JJTPOW);
        node.jjtAddChild(first);
        while (atOperator(new String[] { "^" }))
        {
            SimpleNode op = new SimpleNode(this, JJTOP);
            op.setImage("^");
            next();
            node.jjtAddChild(op);
            // The operand after ^ is read by primary, so it takes no sign of its own.
            node.jjtAddChild(primary());
        }
        return node;
    }

    private SimpleNode primary() throws DfExprCodeGenException
    {
        SimpleNode node;
        switch (m_tokenKind)
        {
        case NUMBER:
            node = new SimpleNode(this, JJTNUMBER);
            node.setImage(m_token);
            next();
            return node;
        case STRING:
            node = new SimpleNode(this, JJTSTRING);
            node.setImage(m_token);
            next();
            return node;
        case NAME:
            // Checked before the keyword test and stored lower-cased, so "TRUE" gives Boolean
            // true.
            if (m_token.equalsIgnoreCase("true") || m_token.equalsIgnoreCase("false"))
            {
                node = new SimpleNode(this, JJTBOOLEAN);
                node.setImage(m_token.toLowerCase());
                next();
                return node;
            }
            // An operator word here means an operand is missing, as in "a and or b".
            if (isKeyword(m_token))
                throw error("unexpected \"" + m_token + "\"");
            String name = m_token;
            next();
            // A name is a call only when "(" follows. Since whitespace is skipped, "f (x)" is
            // still a call.
            if (!atSymbol("("))
            {
                node = new SimpleNode(this, JJTATTR);
                node.setImage(name);
                return node;
            }
            next();
            node = new SimpleNode(this, JJTCALL);
            node.setImage(name);
            // "f()" gives a Call with no children. Each argument is a full expression, so "f(a, b
            // + 1)" gives two children.
            if (!atSymbol(")"))
            {
                node.jjtAddChild(level(0));
                while (atSymbol(","))
                {
                    next();
                    node.jjtAddChild(level(0));
                }
            }
            expect(")");
            return node;
        case SYMBOL:
            if (m_token.equals("("))
            {
                next();
                // Parentheses leave no node of their own; the inner tree is returned as it is.
                node = level(0);
                expect(")");
                return node;
            }
            throw error("unexpected \"" + m_token + "\"");
        default:
            // Only EOF gets here, because every other token kind has a case above.
            throw error("unexpected end of expression");
        }
    }

    private static boolean isKeyword(String name)
    {
        String lower = name.toLowerCase();
        return lower.equals("and") || lower.equals("or") || lower.equals("xor") || lower.equals("not")
            || lower.equals("mod");
    }

    private boolean atOperator(String[] ops)
    {
        // Number and string tokens are never operators, so a string token holding + is not taken
        // for the plus sign.
        if (m_tokenKind != SYMBOL && m_tokenKind != NAME)
            return false;
        for (String op : ops)
        {
            if (op.equalsIgnoreCase(m_token))
                return true;
        }
        return false;
    }

    private boolean atSymbol(String symbol)
    {
        return m_tokenKind == SYMBOL && m_token.equals(symbol);
    }

    private void expect(String symbol) throws DfExprCodeGenException
    {
        if (!atSymbol(symbol))
            throw error(m_tokenKind == EOF ? "\"" + symbol + "\" expected at the end" : "\"" + symbol + "\" expected");
        next();
    }

    private DfExprCodeGenException error(String detail)
    {
        // The position is the one-based column where the current token starts; at EOF it is the
        // text length plus one.
        return new DfExprCodeGenException("DFC_EXPR_PARSE_ERROR", new Object[] { m_text, Integer.toString(m_tokenStart + 1), detail });
    }

    /**
     * Reads the next token into m_token and m_tokenKind; a string token holds its text without
     * the quotes.
     */
    private void next() throws DfExprCodeGenException
    {
        int n = m_text.length();
        while (m_pos < n && Character.isWhitespace(m_text.charAt(m_pos)))
            m_pos++;
        m_tokenStart = m_pos;
        if (m_pos >= n)
        {
            m_tokenKind = EOF;
            m_token = "";
            return;
        }
        char c = m_text.charAt(m_pos);
        // A number starts with a digit, or with a dot and then a digit, so ".5" is a number and a
        // lone "." reaches the unexpected character error.
        if (Character.isDigit(c) || (c == '.' && m_pos + 1 < n && Character.isDigit(m_text.charAt(m_pos + 1))))
        {
            // Digits and dots are taken together, and parseDouble below rejects a run such as
            // "1.2.3" as a bad number.
            while (m_pos < n && (Character.isDigit(m_text.charAt(m_pos)) || m_text.charAt(m_pos) == '.'))
                m_pos++;
            if (m_pos < n && (m_text.charAt(m_pos) == 'e' || m_text.charAt(m_pos) == 'E'))
            {
                // save marks the e. If no digit follows it, after an optional sign, the position
                // goes back there, so "2e" reads as the number 2 followed by the name e.
                int save = m_pos++;
                if (m_pos < n && (m_text.charAt(m_pos) == '+' || m_text.charAt(m_pos) == '-'))
                    m_pos++;
                if (m_pos < n && Character.isDigit(m_text.charAt(m_pos)))
                {
                    while (m_pos < n && Character.isDigit(m_text.charAt(m_pos)))
                        m_pos++;
                }
                else
                {
                    m_pos = save;
                }
            }
            m_tokenKind = NUMBER;
            m_token = m_text.substring(m_tokenStart, m_pos);
            try
            {
                // Only a check: the token keeps the text as written.
                Double.parseDouble(m_token);
            }
            catch (NumberFormatException e)
            {
                throw error("bad number \"" + m_token + "\"");
            }
            return;
        }
        if (c == '"')
        {
            StringBuffer b = new StringBuffer();
            m_pos++;
            while (true)
            {
                if (m_pos >= n)
                    throw error("unterminated string");
                char s = m_text.charAt(m_pos++);
                if (s == '"')
                {
                    // A doubled quote stands for one quote, so the text "a""b" in quotes gives
                    // a"b.
                    if (m_pos < n && m_text.charAt(m_pos) == '"')
                    {
                        b.append('"');
                        m_pos++;
                        continue;
                    }
                    break;
                }
                b.append(s);
            }
            m_tokenKind = STRING;
            m_token = b.toString();
            return;
        }
        if (Character.isLetter(c) || c == '_')
        {
            while (m_pos < n && (Character.isLetterOrDigit(m_text.charAt(m_pos)) || m_text.charAt(m_pos) == '_'))
                m_pos++;
            m_tokenKind = NAME;
            m_token = m_text.substring(m_tokenStart, m_pos);
            return;
        }
        // The two-character operators <=, >= and <> are taken first; "=<" reads as = followed by
        // <.
        if ((c == '<' || c == '>') && m_pos + 1 < n && (m_text.charAt(m_pos + 1) == '=' || (c == '<' && m_text.charAt(m_pos + 1) == '>')))
        {
            m_pos += 2;
        }
        else if ("=<>&+-*/\\^(),".indexOf(c) >= 0)
        {
            m_pos++;
        }
        else
        {
            throw error("unexpected character '" + c + "'");
        }
        m_tokenKind = SYMBOL;
        m_token = m_text.substring(m_tokenStart, m_pos);
    }

    /**
     * EOF is zero, so the default value of m_tokenKind already reads as the end of the text.
     */
    private static final int EOF = 0;
    private static final int NUMBER = 1;
    private static final int STRING = 2;
    private static final int NAME = 3;
    private static final int SYMBOL = 4;

    private final String m_text;
    private int m_pos;
    private int m_tokenStart;
    private int m_tokenKind;
    private String m_token;
}
