package com.seldevia.xml.common;

/**
 * The parent and ancestor an element must have to be selected.
 */
public interface IDfContextRule extends DfApplication.IXmlCloneable
{
    /**
     * The pattern the parent must match; getAncestor gives the ancestor's pattern.
     */
    public IDfElementSelectionPattern getParent();

    public IDfElementSelectionPattern getAncestor();
}
