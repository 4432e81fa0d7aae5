package com.seldevia.fc.client.relationship;

import com.seldevia.fc.common.DfException;

import java.util.Map;
import java.util.Set;

/**
 * The relationships one kind of relationship store defines: each name with its roles.
 */
public interface IDfRelationshipSchema
{
    /**
     * Keys are relationship names; each value is the set of role names for that relationship.
     */
    public Map<String, Set<String>> getAllRelationships() throws DfException;
}
