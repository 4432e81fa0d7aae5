/*
 * Declares read-only accessors for the basic attributes of a Repository object; every one of them
 * may throw DfException, so callers must handle it on each read.
 */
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

    public String getObjectName() throws DfException;

    public String getObjectType() throws DfException;

    public int getVStamp() throws DfException;

    public String getTitle() throws DfException;

    /**
     * hasOneContentPage and hasContentPage are two separate queries; the interface states no
     * relation between them.
     */
    public boolean hasOneContentPage() throws DfException;

    public boolean hasContentPage() throws DfException;

    public String getCategory() throws DfException;

    public boolean getIsReference() throws DfException;

    public boolean getIsReplica() throws DfException;

    public boolean getHasFrozenAssembly() throws DfException;

    public boolean isVirtualDoc() throws DfException;
}
