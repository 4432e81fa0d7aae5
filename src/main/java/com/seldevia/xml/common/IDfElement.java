package com.seldevia.xml.common;

/**
 * The element type of a selection pattern.
 */
public interface IDfElement extends DfApplication.IXmlCloneable
{
    /**
     * The tag name that the selection pattern's elements are matched by.
     */
    public String getTagname();
}
