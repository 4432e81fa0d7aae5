package com.seldevia.fc.client.relationship;

public interface IDfRelationshipRolePair
{
}
