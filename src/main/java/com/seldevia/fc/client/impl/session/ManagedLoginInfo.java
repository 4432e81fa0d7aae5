package com.seldevia.fc.client.impl.session;

import com.seldevia.fc.client.impl.docbase.IDocbaseSpec;
import com.seldevia.fc.common.DfLoginInfo;
import com.seldevia.fc.common.DfPreferences;
import com.seldevia.fc.common.IDfLoginInfo;
import com.seldevia.fc.common.impl.preferences.IPreferencesObserver;
import com.seldevia.fc.common.impl.preferences.TypedPreferences;
import com.seldevia.fc.tracing.impl.annotation.Mask;
import com.seldevia.fc.tracing.impl.annotation.MaskedParamMethod;

/**
 * This class is an implementation of IDfLoginInfo. In addition to the regular
 * login info properties it also manages surrogate tickets.
 */
final class ManagedLoginInfo
    implements IDfLoginInfo
{
    /**
     * This constructor gets the original login info and the docbase spec for
     * which the login info is to be managed.
     */
    ManagedLoginInfo(IDocbaseSpec docbaseSpec, IDfLoginInfo loginInfo)
    {
        assert docbaseSpec != null;
        assert loginInfo != null;
        // Two copies are kept: the current one may have its password replaced by a surrogate
        // ticket, while the original keeps the caller's password for getOriginalLoginInfo and
        // matches.
        m_originalLoginInfo = new DfLoginInfo(loginInfo);
        m_currentLoginInfo = new DfLoginInfo(loginInfo);
        m_passwordConsumed = false;

        // Force real authentication until the login info has been used
        // successfully once.
        m_currentLoginInfo.setForceAuthentication(true);

        // Decided once from the caller's password and the preference at construction time; later
        // preference changes do not alter it.
        m_useSurrogateTicket = decideIfSurrogateTicketsShouldBeUsed(loginInfo.getPassword());
        if (m_useSurrogateTicket)
        {
            // The custodian is given the current copy, the one whose password gets replaced.
            m_ticketCustodian = new TicketCustodian(docbaseSpec, m_currentLoginInfo, this);
            s_ticketWatchdog.register(m_ticketCustodian);

        }
        else
            m_ticketCustodian = null;
    }

    @MaskedParamMethod
    private static boolean decideIfSurrogateTicketsShouldBeUsed(@Mask String password)
    {
        String sessionSurrogateModePref = DfPreferences.getInstance().getSessionSurrogateMode();
        // Order matters: "never" overrides everything and "always" overrides the password checks.
        // Otherwise a plugin password qualifies unless the mode is "exclude_plugins", and a ticket
        // password always qualifies.
        if (sessionSurrogateModePref.equalsIgnoreCase("never"))
            return false;
        else if (sessionSurrogateModePref.equalsIgnoreCase("always"))
            return true;
        else if (password.startsWith(PLUGIN_PREFIX) && !sessionSurrogateModePref.equalsIgnoreCase("exclude_plugins"))
            return true;
        else
            return password.startsWith(TICKET_PREFIX);
    }

    /**
     * The getPassword method may return something other than the original
     * password. Resorting to this method may be required if someone needs the
     * original password.
     */
    IDfLoginInfo getOriginalLoginInfo()
    {
        return m_originalLoginInfo;
    }

    /**
     * Marks the login info as successfully used: the password counts as
     * consumed, forced authentication is switched off and the surrogate ticket
     * is refreshed if needed.
     */
    void markLoginInfoSuccessfullyUsed(ISession session)
    {
        // Same lock as getPassword, so the consumed flag and the password swap are never seen half
        // done.
        synchronized(m_currentLoginInfo)
        {
            m_passwordConsumed = true;

            // Real authentication has succeeded; no need to force it again.
            m_currentLoginInfo.setForceAuthentication(false);
            if (m_useSurrogateTicket)
            {
                // This is a good time to refresh the ticket.
                m_ticketCustodian.refreshTicketIfNecessary(session);
            }
        }
    }

    /**
     * This is to indicate that there is a possibility that the need of
     * synchronization of password refresh code is needed outside the
     * getPassword method.
     */
    boolean isExtraSynchronizationNeeded()
    {
        // Short-circuit keeps the custodian from being touched when it is null.
        return shouldUseSurrogateTicket() &&
            m_ticketCustodian.isSingleUseTicket();
    }

    boolean shouldUseSurrogateTicket()
    {
        return m_useSurrogateTicket;
    }

    public String getUser()
    {
        return m_currentLoginInfo.getUser();
    }

    /**
     * Once the password has been consumed by a successful login, a surrogate
     * ticket from the ticket custodian is returned in its place when surrogate
     * tickets are used.
     */
    @Mask
    public String getPassword()
    {
        synchronized(m_currentLoginInfo)
        {
            refreshPasswordIfNecessary();
            return m_currentLoginInfo.getPassword();
        }
    }

    /**
     * This method makes sure that we return a fresh surrogate ticket.
     * 
     * @see #getPassword()
     */
    private void refreshPasswordIfNecessary()
    {
        // After the swap the flag is cleared, so later calls return the same ticket until another
        // successful login marks the password consumed again.
        if (m_useSurrogateTicket)
            if (m_passwordConsumed)
            {
                // The password has been consumed; use the surrogate ticket.
                m_currentLoginInfo.setPassword(m_ticketCustodian.getTicket());
                m_passwordConsumed = false;
            }
    }

    void destroy()
    {
        if (m_ticketCustodian != null)
            s_ticketWatchdog.unregister(m_ticketCustodian);
        // Clearing the flag as well keeps getPassword and isExtraSynchronizationNeeded from
        // reaching the now null custodian.
        m_ticketCustodian = null;
        m_useSurrogateTicket = false;
    }

    public String getDomain()
    {
        return m_currentLoginInfo.getDomain();
    }

    public String getUserArg1()
    {
        return m_currentLoginInfo.getUserArg1();
    }

    public String getUserArg2()
    {
        return m_currentLoginInfo.getUserArg2();
    }

    public String getApplicationId()
    {
        return m_currentLoginInfo.getApplicationId();
    }

    public String getApplicationToken()
    {
        return m_currentLoginInfo.getApplicationToken();
    }

    public String getSecurityMode()
    {
        return m_currentLoginInfo.getSecurityMode();
    }

    public boolean getPrincipalMode()
    {
        return m_currentLoginInfo.getPrincipalMode();
    }

    public boolean getForceAuthentication()
    {
        return m_currentLoginInfo.getForceAuthentication();
    }

    public void setUser(String userName)
    {
        throw newNoModifyException();
    }

    public void setPassword(@Mask String password)
    {
        throw newNoModifyException();
    }

    public void setDomain(String domain)
    {
        throw newNoModifyException();
    }

    public void setUserArg1(String arg)
    {
        throw newNoModifyException();
    }

    public void setUserArg2(String arg)
    {
        throw newNoModifyException();
    }

    public void setApplicationId(String identifier)
    {
        throw newNoModifyException();
    }

    public void setApplicationToken(String token)
    {
        throw newNoModifyException();
    }

    public void setSecurityMode(String securityMode)
    {
        throw newNoModifyException();
    }

    public void setPrincipalMode(boolean principalMode)
    {
        throw newNoModifyException();
    }

    public void setForceAuthentication(boolean forceAuthentication)
    {
        throw newNoModifyException();
    }

    private static UnsupportedOperationException newNoModifyException()
    {
        // All setters throw, so the state changes only through markLoginInfoSuccessfullyUsed,
        // getPassword and destroy.
        return new UnsupportedOperationException("ManagedLoginInfo can not be modified");
    }

    public boolean matches(IDfLoginInfo that)
    {
        if (that == this)
           return true;

        if (that instanceof ManagedLoginInfo)
        {
            // Original login infos are compared, so two managed infos still match after either has
            // swapped its password for a ticket.
            return m_originalLoginInfo.matches(((ManagedLoginInfo) that).m_originalLoginInfo);
        }
        return m_originalLoginInfo.matches(that);
    }

    private static final String TICKET_PREFIX = "DM_TICKET";

    private static final String PLUGIN_PREFIX = "DM_PLUGIN";

    private static TicketWatchdog s_ticketWatchdog;

    private static class PreferencesObserver
        implements IPreferencesObserver
    {
        public PreferencesObserver()
        {
            DfPreferences preferences = DfPreferences.getInstance();
            preferences.addObserver(this);
            // Called once here so the watchdog exists before any instance is constructed.
            update(preferences, null);
        }

        public void update(TypedPreferences preferences, String preferenceName)
        {
            // The preference is in seconds; for example, 30 gives 30000 ms. Every preference
            // change, whatever its name, builds a new watchdog.
            int ticketRefreshInMilis = ONE_SECOND * DfPreferences.
                getInstance().getSessionSurrogateCheckInterval();
            s_ticketWatchdog = new TicketWatchdog(ticketRefreshInMilis);
        }
    }

    private boolean m_passwordConsumed;

    private boolean m_useSurrogateTicket;

    private final IDfLoginInfo m_originalLoginInfo;

    private final DfLoginInfo m_currentLoginInfo;

    private ITicketCustodian m_ticketCustodian;

    private static final int ONE_SECOND = 1000;

    // Creates the ticket watchdog and recreates it whenever preferences change.
    static
    {
        // Runs at class initialization, before any constructor can register a custodian.
        new PreferencesObserver();
    }
}
