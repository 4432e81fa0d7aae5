/*
 * An immutable pair of relationship name and local role. Because equals is not overridden, two
 * pairs with the same strings are still different objects.
 */
package com.seldevia.fc.client.relationship.impl;

import com.seldevia.fc.client.relationship.IDfRelationshipRolePair;

/**
 * A relationship name with a role an object may play in it.
 */
final class DfRelationshipRolePair implements IDfRelationshipRolePair
{
    private final String m_relationshipName;
    private final String m_localRole;

    DfRelationshipRolePair(String relationshipName, String localRole)
    {
        m_relationshipName = relationshipName;
        m_localRole = localRole;
    }

    public String getRelationshipName()
    {
        return m_relationshipName;
    }

    public String getLocalRole()
    {
        return m_localRole;
    }
}
