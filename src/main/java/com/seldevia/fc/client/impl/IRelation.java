/*
 * Adds to the public relation view setters for the order number and the server-defined flag,
 * either of which may throw DfException.
 */
package com.seldevia.fc.client.impl;

import com.seldevia.fc.client.IDfRelation;
import com.seldevia.fc.common.DfException;

/**
 * Internal view of a relation object.
 */
public interface IRelation extends IPersistentObject, IDfRelation
{
    public abstract void setOrderNumber(int orderNumber) throws DfException;

    public abstract void setServerDefined(boolean serverDefined) throws DfException;
}
