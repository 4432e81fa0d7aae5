package com.seldevia.fc.common;

import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;

/**
 * Encapsulates user login information, such as name and password, used to connect to a Repository instance.
 */
@Visibility(visibility=VisibilityType.PUBLIC)
public interface IDfLoginInfo
{
     /**
      * The mode strings are interned, so identity comparison with other interned strings such as
      * literals holds.
      */
     public static final String SECURITY_MODE_SECURE = "secure".intern();

     /**
      * Native mode is one of the four values setSecurityMode() documents.
      */
     public static final String SECURITY_MODE_NATIVE = "native".intern();

     /**
      * Secure mode is tried first, falling back to native mode if it fails.
      */
     public static final String SECURITY_MODE_TRY_SECURE_FIRST = "try_secure_first".intern();

     /**
      * Native mode is tried first, falling back to secure mode if it fails.
      */
     public static final String SECURITY_MODE_TRY_NATIVE_FIRST = "try_native_first".intern();
    
    /**
     * Gets the user name.
     *
     */
    public String getUser();

    /**
     * Sets the user name.
     *
     */
    public void setUser(String userName);

    /**
     * Gets the user password.
     *
     */
    public String getPassword();

    /**
     * Sets the user password.
     *
     */
    public void setPassword(String pwd);

    /**
     * Gets the domain name.
     */
    public String getDomain();

    /**
     * Sets the domain name.
     */
    public void setDomain(String s);

    /**
     * Gets the first extended user attribute.
     */
    public String getUserArg1();

    /**
     * Sets the first optional, extended user attribute.
     */
    public void setUserArg1(String s);

    /**
     * Gets the second extended user attribute.
     */
    public String getUserArg2();

    /**
     * Sets the second optional, extended user attribute.
     */
    public void setUserArg2(String s);
    
    /**
     * Returns the ApplicationId.
     * 
     */
    public String getApplicationId();
    
  
    /**
     * Sets the ApplicationId.
     * 
     */
    public void setApplicationId(String applicationId);
    
    
    /**
     * Returns the ApplicationToken
     * 
     */
    public String getApplicationToken();
    
    /**
     * Sets the ApplicationToken
     * 
     */
    public void setApplicationToken(String applicationToken);
    
    /**
    * Returns the security mode. Use library constants 
    * + SECURITY_MODE_SECURE: Use secure security mode
    * + SECURITY_MODE_NATIVE: Use native security mode 
    * + SECURITY_MODE_TRY_SECURE_FIRST: Try Secure mode. If it fails, fall back to native mode. 
    * + SECURITY_MODE_TRY_NATIVE_FIRST: Try native mode. If it fails, fall back to secure mode.
    */
    public String getSecurityMode();

    /**
     * Sets mode for authentication process.
     *
     * @param mode; one of "secure", "native", "try_secure_first"
     * "try_native_first"
     */
    public void setSecurityMode(String mode);

    /**
     * Gets the principal mode.
     */
    public boolean getPrincipalMode();

    /**
     * Sets the principal mode.
     */
    public void setPrincipalMode(boolean flag);

    /**
     * Gets the force authentication flag.
     */

    public boolean getForceAuthentication();

    /**
     * Sets the force authentication flag.
     */
    public void setForceAuthentication(boolean flag);


    /**
     * Compares the members of two instances for equality (rather than two interface References).
     */
    public boolean matches(IDfLoginInfo their);


}
