package com.seldevia.xml.common;

/**
 * A rule that makes the selected elements XML chunks of their own.
 */
public interface IDfXMLContentRule extends IDfMapRule
{
    public boolean isInline();

    public boolean isMakeEntity();
}
