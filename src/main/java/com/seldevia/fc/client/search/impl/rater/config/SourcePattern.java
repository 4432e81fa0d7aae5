package com.seldevia.fc.client.search.impl.rater.config;

import com.seldevia.fc.client.search.DfSearchException;
import com.seldevia.fc.client.search.impl.util.XMLUtil;

import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.w3c.dom.Node;

/**
 * The sources a configuration factor applies to: those whose name matches a regular expression
 * (any name when there is none) and whose type is the given one (any type when it is 0).
 */
class SourcePattern
{
    SourcePattern(String sourceNameRegEx, int sourceType)
    {
        // An invalid expression throws PatternSyntaxException here unchecked, unlike the node
        // constructor, which reports it as a DfSearchException.
        m_sourceNamePattern = sourceNameRegEx == null ? null : Pattern.compile(sourceNameRegEx);
        m_sourceType = sourceType;
    }

    /**
     * Reads the optional "source" (regular expression) and "sourceType" attributes of the node.
     */
    SourcePattern(Node node) throws DfSearchException
    {
        String regEx = XMLUtil.getAttribute(node, "source", false);
        String type = XMLUtil.getAttribute(node, "sourceType", false);
        try
        {
            m_sourceNamePattern = regEx == null ? null : Pattern.compile(regEx);
            // A "sourceType" of "0" means any type, the same as leaving the attribute out.
            m_sourceType = type == null ? 0 : Integer.parseInt(type);
        }
        catch (PatternSyntaxException e)
        {
            throw new DfSearchException("INVALID_SOURCE_PATTERN", regEx);
        }
        catch (NumberFormatException e)
        {
            throw new DfSearchException("INVALID_SOURCE_TYPE", type);
        }
    }

    boolean matchesName(String sourceName)
    {
        // The whole name must match the expression, not just part of it. A null name matches only
        // when there is no expression.
        return m_sourceNamePattern == null || (sourceName != null && m_sourceNamePattern.matcher(sourceName).matches());
    }

    boolean matches(String sourceName, int sourceType)
    {
        // A pattern type of 0 matches every source type, including 0.
        return matchesName(sourceName) && (m_sourceType == 0 || m_sourceType == sourceType);
    }

    /**
     * @return true when the type of a source is needed to tell whether the pattern matches it.
     */
    boolean isTypeRequired()
    {
        return m_sourceType != 0;
    }

    private final Pattern m_sourceNamePattern;
    private final int m_sourceType;
}
