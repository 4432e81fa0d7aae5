package com.seldevia.fc.client.relationship;

/**
 * A relationship name with the role an object plays in it.
 */
public interface IDfRelationshipRolePair
{
    public String getRelationshipName();

    /**
     * The role of the object itself; its peers play the other role.
     */
    public String getLocalRole();
}
