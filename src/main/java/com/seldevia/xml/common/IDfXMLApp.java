package com.seldevia.xml.common;

/**
 * An XML application: how its documents are recognized, validated and split into repository
 * objects.
 */
public interface IDfXMLApp
{
    public String getName();

    public DfApplication.AppPattern getAppPattern();

    public DfApplication.ValidationRules getValidation();

    public DfApplication.DDSValidationRules getDDSValidation();

    public DfApplication.AllowWorkInProgress getWip();

    public IDfMapRule[] getMapRules();

    /**
     * The one link rule of the application, kept apart from the rules of getMapRules.
     */
    public IDfLinkRule getLinkRule();

    public boolean isPeerLinkRuleEnabled();
}
