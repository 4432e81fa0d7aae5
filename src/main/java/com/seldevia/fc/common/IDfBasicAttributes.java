package com.seldevia.fc.common;

/**
 * The basic attributes of a Repository object (id, chronicle id, compound architecture and lock
 * state) as kept by an operation node.
 */
public interface IDfBasicAttributes
{
    public IDfId getObjectId() throws DfException;

    public IDfId getChronicleId() throws DfException;

    public String getCompoundArchitecture() throws DfException;

    public boolean getIsLocked() throws DfException;

    public boolean getIsLockedByCurrentUser() throws DfException;

    public boolean getHasChildren() throws DfException;
}
