/*
 * Declares an access control list as a persistent object: its name, domain and description, its
 * accessor entries read by position, permission checks for an accessor, granting and revoking
 * permits, saving a copy and destroying the list. Each method declares DfException.
 */
package com.seldevia.fc.client;

import com.seldevia.fc.common.IDfList;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;

public interface IDfACL extends IDfPersistentObject
{
    public String getDomain() throws DfException;

    public String getObjectName() throws DfException;

    public boolean isInternal() throws DfException;

    /**
     * The per-accessor getters below and isGroup each take an int index alongside this count.
     */
    public int getAccessorCount() throws DfException;

    public String getAccessorName(int index) throws DfException;

    public int getAccessorPermit(int index) throws DfException;

    public int getAccessorPermitType(int index) throws DfException;

    public int getAccessorXPermit(int index) throws DfException;

    public String getAccessorApplicationPermit(int index) throws DfException;

    public boolean isGroup(int index) throws DfException;

    public boolean hasPermission(String permission, String accessorName) throws DfException;

    public IDfList getPermissions() throws DfException;

    /**
     * revoke takes the accessor and extended permit names as strings, while revokePermit takes
     * them in one IDfPermit.
     */
    public void revoke(String accessorName, String extendedPermitNames) throws DfException;

    public void revokePermit(IDfPermit permit) throws DfException;

    public void destroyACL(boolean force) throws DfException;

    public void grant(String accessorName, int permit, String extendedPermitNames) throws DfException;

    public String getXPermitList() throws DfException;

    public int getPermit(String as) throws DfException;

    public int getXPermit(String as) throws DfException;

    public String getXPermitNames(String as) throws DfException;

    /**
     * Returns only the IDfId of the saved copy, not an ACL object.
     */
    public IDfId saveAsNew() throws DfException;

    public void setObjectName(String objectName) throws DfException;

    public String getDescription() throws DfException;

    public void setDescription(String desc) throws DfException;

    public void setDomain(String domain) throws DfException;

    public String getAccessorXPermitNames(int index) throws DfException;
}
