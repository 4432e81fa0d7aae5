package com.seldevia.fc.client;
import com.seldevia.fc.client.distributed.replica.ReplicaClassInfo;
import com.seldevia.fc.client.impl.IUser;
import com.seldevia.fc.client.impl.objectmanager.IntrinsicObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.impl.util.StringUtil;

@IntrinsicObject
@ReplicaClassInfo(allowForwarding = false)
public class DfUser extends DfPersistentObject implements IUser
{
    /**    
     * Sets the user's workflow_disabled flag.
     * @param value  the value to which the workflow-disabled flag is set
     * @exception DfException is thrown for all errors.
     */    
    public void setWorkflowDisabled(boolean value)
        throws DfException
    {
        setBoolean("workflow_disabled", value);
    }

    /**    
     * Extracts the alias_set_id from the user object.
     * @return The extracted value.
     * @exception DfException is thrown for all errors.
     */    
    public IDfId getAliasSetId()
        throws DfException
    {
        return getId("alias_set_id");
    }

    /**    
     * Sets the alias_set_id attribute of the user object.
     * @param value            the id of the new alias set
     * @exception DfException is thrown for all errors.
     */    
    public void setAliasSetId(IDfId value)
        throws DfException
    {
        setId("alias_set_id", value);
    }

    /**    
     * Extracts the user_source from the user object.
     * @return The extracted value.
     * @exception DfException is thrown for all errors.
     */    
    public String getUserSourceAsString()
        throws DfException
    {
        return getString("user_source");
    }

    /**    
     * Sets the user_source of the user object.
     * @param userSource       the new user source
     * @exception DfException is thrown for all errors.
     */    
    public void setUserSourceAsString(String userSource)
        throws DfException
    {
        setString("user_source", userSource);
    }

    /**    
     * Extracts the user_source from the user object.
     * @return The extracted value.
     * @exception DfException is thrown for all errors.
     */    
    public int getUserSource()
        throws DfException
    {
        String source = getString("user_source");
        // An unrecognised stored value comes back as -1, which setUserSource rejects, so a read
        // value cannot always be written straight back.
        int signedInt = mapUserSourceStringToInt(source);
        return signedInt;
    }

    // Maps a user_source value to its numeric code; -1 for an unknown value.
    private int mapUserSourceStringToInt(String value)
    {
        int result;
        // Null and the empty string both map to 0. Matching is exact and case-sensitive, so "ldap"
        // or "LDAP " yields -1.
        if(StringUtil.isEmptyOrNull(value))
            result = 0;
        else
        if(value.equals("LDAP"))
            result = 1;
        else
        if(value.equals("unix only"))
            result = 2;
        else
        if(value.equals("domain only"))
            result = 3;
        else
        if(value.equals("unix first"))
            result = 4;
        else
        if(value.equals("domain first"))
            result = 5;
        else
            result = -1;
        return result;
    }

    /**    
     * Sets the user_source attribute of the user object.
     * @param value            the value to which the user source attribute is set
     * @exception DfException is thrown for all errors.
     */    
    public void setUserSource(int value)
        throws DfException
    {
        // The code is mapped before the write, so an out-of-range code throws without changing
        // user_source.
        String source = mapUserSourceIntToString(value);
        setString("user_source", source);
    }

    // Maps a numeric user source code back to its user_source value.
    private String mapUserSourceIntToString(int value)
    {
        String source;
        // These cases must stay the exact inverse of mapUserSourceStringToInt for codes 1 to 5, so
        // each string here must match the one compared there. For example, 3 maps to "domain only"
        // and back to 3.
        switch(value)
        {
        case 0:
            // Code 0 writes null rather than an empty string. Both read back as 0, so after a 0
            // round trip an empty user_source becomes null.
            source = null;
            break;

        case 1:
            source = "LDAP";
            break;

        case 2:
            source = "unix only";
            break;

        case 3:
            source = "domain only";
            break;

        case 4:
            source = "unix first";
            break;

        case 5:
            source = "domain first";
            break;

        default:
            // Only codes 0 to 5 are accepted. This includes the -1 that getUserSource returns for
            // unknown values. The exception is unchecked, unlike the DfException declared by
            // setUserSource.
            throw new IllegalArgumentException("invalid user source");
        }
        return source;
    }

    /**    
     * Extracts the user_ldap_dn from the user object.
     * @return The extracted value.
     * @exception DfException is thrown for all errors.
     */    
    public String getUserDistinguishedLDAPName()
        throws DfException
    {
        return getString("user_ldap_dn");
    }

    /**    
     * Sets the user_ldap_dn attribute of the user object.
     * @param value the new LDAP name
     * @exception DfException is thrown for all errors.
     */    
    public void setUserDistinguishedLDAPName(String value)
        throws DfException
    {
        setString("user_ldap_dn", value);
    }

    /**    
     * Extracts the user_xprivileges from the user object.
     * @return The extracted value.
     * @exception DfException is thrown for all errors.
     */    
    public int getUserXPrivileges()
        throws DfException
    {
        return getInt("user_xprivileges");
    }

    /**    
     * Sets the user_xprivileges attribute of the user object.
     * @param value            the new extended privilege
     * @exception DfException is thrown for all errors.
     */    
    public void setUserXPrivileges(int value)
        throws DfException
    {
        setInt("user_xprivileges", value);
    }

    /**    
     * Extracts the r_has_events from the user object.
     * @return The extracted value.
     * @exception DfException is thrown for all errors.
     */    
    public boolean hasEvents()
        throws DfException
    {
        return getBoolean("r_has_events");
    }
	
}  // DfUser
