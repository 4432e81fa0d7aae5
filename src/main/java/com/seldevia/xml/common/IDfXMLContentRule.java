package com.seldevia.xml.common;

/**
 * A rule that makes the selected elements XML chunks of their own.
 */
public interface IDfXMLContentRule extends IDfMapRule
{
    public boolean isInline();

    /**
     * Whether the chunk is linked to its parent as an entity.
     */
    public boolean isMakeEntity();

    /** The version label the chunk is bound to in its parent, or null for late binding. */
    public String getVersionLabel();
}
