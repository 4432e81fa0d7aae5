/*
 * The get and set pairs of a map rule of an XML application. The inbound handler reads the pattern
 * and the variables of every rule, and for link rules it also reads the object type, locations,
 * policy fields and metadata. Most fields are arrays of template components; setTwoWayMetadata,
 * setRuleName and setComments have no getter here.
 */
package com.seldevia.xml.common;

/**
 * A rule of an XML application: the elements it selects and how the repository objects made from
 * them are named, typed, secured, filed and described.
 */
public interface IDfMapRule extends DfApplication.IXmlCloneable
{
    /**
     * The pattern is the key under which the handler registers the rule's action factory with the
     * matcher.
     */
    public IDfElementSelectionPattern getPattern();

    public void setPattern(IDfElementSelectionPattern pattern);

    /**
     * The handler makes one variable factory per entry and treats null as no variables.
     */
    public DfApplication.Variable[] getVariables();

    public void setVariables(DfApplication.Variable[] variables);

    /**
     * For link rules, this metadata is passed to the link action factory.
     */
    public DfApplication.DctmAttr[] getMetaData();

    public void setMetaData(DfApplication.DctmAttr[] metadata);

    public void setTwoWayMetadata(DfApplication.TwoWayDctmAttr[] twoWayMetadata);

    public DfApplication.ITemplateComponent[] getObjectName();

    public void setObjectName(DfApplication.ITemplateComponent[] objectName);

    public DfApplication.ITemplateComponent[] getOwnerName();

    public void setOwnerName(DfApplication.ITemplateComponent[] ownerName);

    public DfApplication.ITemplateComponent[] getAclName();

    public void setAclName(DfApplication.ITemplateComponent[] aclName);

    public DfApplication.ITemplateComponent[] getAclDomain();

    public void setAclDomain(DfApplication.ITemplateComponent[] aclDomain);

    public DfApplication.ITemplateComponent[] getDefaultACL();

    public void setDefaultACL(DfApplication.ITemplateComponent[] defaultACL);

    public DfApplication.ITemplateComponent[] getObjectType();

    public void setObjectType(DfApplication.ITemplateComponent[] objectType);

    public DfApplication.ITemplateComponent[] getPolicyName();

    public void setPolicyName(DfApplication.ITemplateComponent[] policyName);

    public DfApplication.ITemplateComponent[] getPolicyState();

    public void setPolicyState(DfApplication.ITemplateComponent[] policyState);

    public DfApplication.ITemplateComponent[] getPolicyScope();

    public void setPolicyScope(DfApplication.ITemplateComponent[] policyScope);

    /**
     * For link rules, the locations are passed to the link action factory.
     */
    public DfApplication.Location[] getLocations();

    public void setLocations(DfApplication.Location[] locations);

    public void setRuleName(String ruleName);

    public void setComments(String comments);
}
