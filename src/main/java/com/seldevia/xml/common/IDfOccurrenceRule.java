package com.seldevia.xml.common;

/**
 * Which occurrence, counted from 0 among the siblings, of an element is selected.
 */
public interface IDfOccurrenceRule extends DfApplication.IXmlCloneable
{
    /**
     * Zero-based: 0 selects the first such sibling, and 2 the third.
     */
    public int getOccurrence();
}
