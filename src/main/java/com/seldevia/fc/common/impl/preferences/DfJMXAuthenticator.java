package com.seldevia.fc.common.impl.preferences;

import com.seldevia.fc.common.DfLogger;
import com.seldevia.fc.tracing.impl.annotation.Mask;

import java.util.Collections;

import javax.management.remote.JMXAuthenticator;
import javax.management.remote.JMXPrincipal;
import javax.security.auth.Subject;

/*
* JMX authenticator that checks the client credentials against a configured
* read-only user and a configured read-write user.
*/
public class DfJMXAuthenticator implements JMXAuthenticator
{
    /**
     * Credentials are fixed at construction. A null configured password never matches, because
     * String.equals returns false for null.
     */
    private String m_readOnlyUser;
    private String m_readWriteUser;
    private String m_readOnlyPassword;
    private String m_readWritePassword;

    DfJMXAuthenticator(String readOnlyUser, String readOnlyPassword, String readWriteUser, String readWritePassword)
    {

        // Save the parameter settings to defined instance variables
        this.m_readOnlyUser = readOnlyUser;
        this.m_readOnlyPassword = readOnlyPassword;
        this.m_readWriteUser = readWriteUser;
        this.m_readWritePassword = readWritePassword;
    }

    /**
     * Returns a subject only on success. Every rejected input logs a warning or throws
     * SecurityException, so the result is never null.
     */
    public Subject authenticate(Object credentials)
    {
        Subject subject = null;
        boolean authenticatedFlag = false;

        /* Simple credentials analysis check to make sure that they look like a valid user credential
         * information.
         */
        if (credentials instanceof String[])
        {
            /* The credentials are expected as a two-element array holding the user name
             * followed by the password.
             */
            String[] arrCredentials = (String[])credentials;
            // Only a two-element array of name then password is accepted. Any other length is
            // rejected as incomplete.
            if (arrCredentials.length == 2)
            {
                // Both elements must be non-null, because performAuthentication calls equals on
                // them.
                if ((arrCredentials[0] != null) && (arrCredentials[1] != null)) {
                    authenticatedFlag = performAuthentication(arrCredentials[0], arrCredentials[1]);
                }
                else
                {
                    throw new SecurityException("DFC_JMX_INCOMPLETE_CREDENTIALS");

                }
                // The subject is read-only (first argument true). Its single principal carries the
                // user name exactly as the client sent it.
                if (authenticatedFlag)
                {
                    /* Build a read-only subject carrying a JMX principal for the authenticated user.
                     */
                    subject =  new Subject(true,
                            Collections.singleton(new JMXPrincipal(arrCredentials[0])),
                            Collections.EMPTY_SET,
                            Collections.EMPTY_SET);


                } else {
                DfLogger.warn(this,
                    "DFC_JMX_ILLEGAL_CREDENTIALS", null, null);
                    throw new SecurityException("DFC_JMX_ILLEGAL_CREDENTIALS");
                }

            } else {
                    DfLogger.warn(this,
                            "DFC_JMX_INCOMPLETE_CREDENTIALS", null, null);
                    throw new SecurityException("DFC_JMX_INCOMPLETE_CREDENTIALS");
            }

        }  else {
            // Null and non-array credentials are reported under separate message keys.
            if (credentials == null)
            {
                DfLogger.warn(this,
                        "DFC_JMX_CREDENTIALS_NOT_NULL", null, null);
                throw new SecurityException("DFC_JMX_CREDENTIALS_NOT_NULL");
            }
            else
            {
                DfLogger.warn(this,
                        "DFC_JMX_IMPROPER_CREDENTIALS", null, null);
                throw new SecurityException("DFC_JMX_IMPROPER_CREDENTIALS");
            }

        }

        return subject;
    }


    /**
     * Checks the given user name and password against the configured read-only and
     * read-write users.
     *
     * @param  userName  This is the username credential from the JMX client end.
     * @param  password  This is the password credential from the JMX client end.
     * @return true if the user is one of the configured users and the password matches
     */
   private boolean performAuthentication(String userName, @Mask String password)
    {
        /* Flag indicating whether the authentication has succeeded.
         */
        boolean authenticated = false;

        /* Only the configured read-only and read-write users are accepted.
         */
        if (userName.equals(m_readOnlyUser) || (userName.equals(m_readWriteUser)))
        {
            // Any exception here leaves the user unauthenticated instead of propagating.
            try
            {
                /* Check password if the user is a ReadOnly User.
                 */
                if (userName.equals(m_readOnlyUser))
                {
                    authenticated = password.equals(m_readOnlyPassword);
                }
                else
                {
                    authenticated = password.equals(m_readWritePassword);
                }
            }
            catch(Exception ex)
            {
                /* Log the failure and leave the user unauthenticated.
                 */
                DfLogger.warn(this, ex.getMessage(), null, ex);
            }
        }

        /* Return the authentication success/failure status to the caller.
         */
        return authenticated;
    }
}
