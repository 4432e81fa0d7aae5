package com.seldevia.xml.common;

public interface IDfElementSelectionPattern extends DfApplication.IXmlCloneable {
    /**
     * Identify the element type associated with the rule
     */
    IDfElement getElement();

    /**
     * The set of attributes of the rule
     */
    IDfAttributeEqualityTest[] getAttrs();

    /**
     * The context rule within this pattern
     */
    IDfContextRule getContextRule();

    /**
     * The number of occurrence
     */
    IDfOccurrenceRule getOccurrenceRule();

    /**
     * Identify the element type associated with the rule
     */
    void setElement(IDfElement element);

    /**
     * The set of attributes of the rule
     */
    void setAttrs(IDfAttributeEqualityTest[] attrs);

    /**
     * Replaces the context rule within this pattern.
     */
    void setContextRule(IDfContextRule contextRule);

    /**
     * Replaces the occurrence rule of this pattern.
     */
    void setOccurrenceRule(IDfOccurrenceRule occurrenceRule);

    /**
     * Attributes the rule tests only for presence, kept apart from the value tests returned by
     * getAttrs.
     */
    DfApplication.AttributeExistingTest[] getAttrsExistTest() ;

    void setAttrsExistTest(DfApplication.AttributeExistingTest[] attrsExistTest) ;
}
