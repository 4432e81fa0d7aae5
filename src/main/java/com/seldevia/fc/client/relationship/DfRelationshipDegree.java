package com.seldevia.fc.client.relationship;

/**
 * How many objects may stand on each side of a relationship.
 */
public enum DfRelationshipDegree
{
    /**
     * The first word is the source side and the second the target side, which is how
     * IdAttributeRelationship reads them.
     */
    ONE_TO_ONE,
    ONE_TO_MANY,
    MANY_TO_ONE,
    MANY_TO_MANY
}
