/*
 * Turns a rule's attribute templates and business-policy templates into text and writes it onto
 * one node through the tree builder. registerVariables makes one variable per factory and starts
 * each one collecting in the context. getTemplateValue then evaluates a template with the
 * context's global variables and the variables' current values. setMetadata calls getTemplateValue
 * once for each attribute and then for the policy name, state and scope. A variable's value is its
 * first collected value, else its default, so variables must be registered and have collected
 * before setMetadata reads them.
 */
package com.seldevia.xml.common;

/**
 * Evaluates the templates of a rule with the values of its variables, and sets the resulting
 * attributes and business policy on the node of a chunk or link target.
 */
public class DfSetMetadata
{
    /** Makes and registers the variables of a rule for the element being processed. */
    public static DfVariable[] registerVariables(DfContextStack c, DfVariableFactory[] factories) throws Exception
    {
        // A null factory array gives an empty array rather than null, so callers can loop over the
        // result without a check.
        if (factories == null)
            return new DfVariable[0];
        DfVariable[] variables = new DfVariable[factories.length];
        for (int i = 0; i < factories.length; i++) {
            variables[i] = factories[i].createVariable();
            // Registering right after creation lets a collector whose pattern selects the current
            // element take its value at once, before any later element is seen.
            variables[i].registerCollector(c);
        }
        return variables;
    }

    /**
     * The value of a template: its components evaluated with the variables and concatenated; null
     * for no template.
     */
    public static String getTemplateValue(DfChunkingAction.MyAction chunk, DfApplication.ITemplateComponent[] template,
                                          DfVariable[] variables, DfContextStack c) throws Exception
    {
        if (template == null)
            return null;
        // With a null context no globals are added and only the rule's variables are known to the
        // resolver.
        VariableResolver resolver = new VariableResolver();
        if (c != null) {
            for (java.util.Map.Entry<String, String> global : c.m_globalVariables.entrySet())
                resolver.setDefault(global.getKey(), global.getValue());
        }
        // The null check sits in the loop condition, so a null variable array acts as an empty
        // one.
        for (int i = 0; variables != null && i < variables.length; i++)
            resolver.setValue(variables[i].getName(), variables[i].getValue());
        StringBuilder value = new StringBuilder();
        for (int i = 0; i < template.length; i++) {
            // Null components are skipped, so a template made only of nulls, or an empty array,
            // gives "" rather than null; only a null template gives null.
            if (template[i] != null)
                value.append(template[i].evaluate(resolver, c));
        }
        return value.toString();
    }

    /**
     * Passes null for the variables, so the templates see only the context's global variables.
     */
    public static void setMetadata(DfNodeMappingKey nodeKey, DfApplication.DctmAttr[] metadata, IDfNodeTreeBuilder builder,
                                   DfChunkingAction.MyAction chunk, DfApplication.ITemplateComponent[] policyName,
                                   DfApplication.ITemplateComponent[] policyState, DfApplication.ITemplateComponent[] policyScope,
                                   DfContextStack c) throws Exception
    {
        setMetadata(nodeKey, metadata, builder, chunk, policyName, policyState, policyScope, null, c);
    }

    public static void setMetadata(DfNodeMappingKey nodeKey, DfApplication.DctmAttr[] metadata, IDfNodeTreeBuilder builder,
                                   DfChunkingAction.MyAction chunk, DfApplication.ITemplateComponent[] policyName,
                                   DfApplication.ITemplateComponent[] policyState, DfApplication.ITemplateComponent[] policyScope,
                                   DfVariable[] variables, DfContextStack c) throws Exception
    {
        for (int i = 0; metadata != null && i < metadata.length; i++) {
            DfApplication.DctmAttr attr = metadata[i];
            // A null template makes getTemplateValue return null, and the next check then leaves
            // the attribute unset; an empty string is still written.
            String value = getTemplateValue(chunk, attr.getTemplate(), variables, c);
            if (value == null)
                continue;
            // Four cases: repeating attributes are appended to and single ones are set, and either
            // kind is parsed as a time with the attribute's date format when it has one.
            if (attr.isRepeating()) {
                if (attr.getDateFormat() != null)
                    builder.appendRepeatingTime(nodeKey, attr.getName(), value, attr.getDateFormat());
                else
                    builder.appendRepeatingProperty(nodeKey, attr.getName(), value);
            } else {
                if (attr.getDateFormat() != null)
                    builder.setTime(nodeKey, attr.getName(), value, attr.getDateFormat());
                else
                    builder.setProperty(nodeKey, attr.getName(), value);
            }
        }
        String policy = getTemplateValue(chunk, policyName, variables, c);
        // A policy is attached only when its name evaluates to non-empty text; state and scope are
        // evaluated only then and are null when their templates are null.
        if (policy != null && policy.length() != 0)
            builder.attachBusinessPolicy(nodeKey, policy, getTemplateValue(chunk, policyState, variables, c),
                getTemplateValue(chunk, policyScope, variables, c));
    }
}
