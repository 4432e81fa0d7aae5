package com.seldevia.fc.client.impl;

import com.seldevia.fc.client.IDfRelation;

/**
 * Internal view of a relation object.
 */
public interface IRelation extends IPersistentObject, IDfRelation
{
}
