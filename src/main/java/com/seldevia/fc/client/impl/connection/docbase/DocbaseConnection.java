/*
 * Maintains one authenticated session with a repository server through an RPC client and runs the
 * typed applyFor calls and fetchType through a shared retry layer. Construction calls open, which
 * picks a server from the shared choice list, starts a session, settles the object protocol and
 * authenticates, retrying the whole sequence on retriable failures. Each applyFor method wraps its
 * RPC in a Functor handed to evaluateRpc, which reopens the session after I/O errors and repeats
 * deadlocked calls unless a transaction is active. Transactions and batches share txStack and
 * m_transactionThread: the owning thread keeps other threads waiting in
 * waitForCorrectTransactionContext until the stack empties and notifyAll runs. Static retry limits
 * and content-server flags follow the preferences through PreferencesObserver.
 */
package com.seldevia.fc.client.impl.connection.docbase;

import com.seldevia.fc.client.DfAuthenticationException;
import com.seldevia.fc.client.DfDeadlockException;
import com.seldevia.fc.client.DfDocbaseUnreachableException;
import com.seldevia.fc.client.DfIOException;
import com.seldevia.fc.client.DfNoServersException;
import com.seldevia.fc.client.impl.AuthenticationLevel;
import com.seldevia.fc.client.impl.bof.security.RoleRequest;
import com.seldevia.fc.client.impl.bof.security.RoleRequestManager;
import com.seldevia.fc.client.impl.connection.LiteTypeManager;
import com.seldevia.fc.client.impl.crypto.CryptoUtils;
import com.seldevia.fc.client.impl.docbase.DocbaseApi;
import com.seldevia.fc.client.impl.docbase.DocbaseCharSetUtility;
import com.seldevia.fc.client.impl.docbase.DocbaseDateFormat;
import com.seldevia.fc.client.impl.docbase.DocbaseLocaleUtility;
import com.seldevia.fc.client.impl.docbase.DocbaseMessages;
import com.seldevia.fc.client.impl.docbase.DocbasePlatformUtility;
import com.seldevia.fc.client.impl.docbase.DocbaseSpec;
import com.seldevia.fc.client.impl.docbase.IDocbaseSpec;
import com.seldevia.fc.client.impl.objectprotocol.IObjectProtocol;
import com.seldevia.fc.client.impl.objectprotocol.ObjectProtocolV0;
import com.seldevia.fc.client.impl.objectprotocol.ObjectProtocolV1;
import com.seldevia.fc.client.impl.tokenstorage.TokenStorageManager;
import com.seldevia.fc.client.impl.typeddata.DataConverter;
import com.seldevia.fc.client.impl.typeddata.DynamicallyTypedData;
import com.seldevia.fc.client.impl.typeddata.IBatchedTypedDataIterator;
import com.seldevia.fc.client.impl.typeddata.ILiteType;
import com.seldevia.fc.client.impl.typeddata.ITypedData;
import com.seldevia.fc.client.impl.typeddata.ITypedDataIterator;
import com.seldevia.fc.client.impl.typeddata.TypedData;
import com.seldevia.fc.common.DfCriticalException;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.DfLogger;
import com.seldevia.fc.common.DfLoginInfo;
import com.seldevia.fc.common.DfPreferences;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfLoginInfo;
import com.seldevia.fc.common.IDfTime;
import com.seldevia.fc.common.UnifiedLoginHelper;
import com.seldevia.fc.common.impl.preferences.IPreferencesObserver;
import com.seldevia.fc.common.impl.preferences.TypedPreferences;
import com.seldevia.fc.impl.RuntimeContext;
import com.seldevia.fc.impl.security.action.GetPropertyAction;
import com.seldevia.fc.impl.security.action.GetenvAction;
import com.seldevia.fc.impl.util.Functor;
import com.seldevia.fc.impl.util.holders.BooleanHolder;
import com.seldevia.fc.impl.util.holders.ObjectHolder;
import com.seldevia.fc.internal.util.SoftwareVersion;
import com.seldevia.fc.tracing.IUserIdentifyingObject;
import com.seldevia.fc.tracing.IUserTracingInfo;
import com.seldevia.fc.tracing.impl.annotation.Mask;

import java.io.IOException;
import java.io.InputStream;
import java.net.ConnectException;
import java.security.AccessControlException;
import java.security.AccessController;
import java.util.Collection;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Stack;

/**
 * The connection registers itself with its RPC client as the user-identifying object, and it
 * answers tracing questions by delegating to whatever m_userIdentifyingObject holds, returning
 * null when none has been set.
 */
final class DocbaseConnection implements IDocbaseConnection, IUserIdentifyingObject
{
    /**
     * Builds an ordinary, non-content connection whose proximity cap is MAXIMUM_PROXIMITY (1000),
     * so any matching server choice with a proximity below 1000 can be used.
     */
    DocbaseConnection(IDocbaseRpcClientFactory rpcClientFactory, IDocbaseSpec docbaseSpec, IDfLoginInfo loginInfo,
               ClientInfo clientInfo) throws DfException
    {
        this(rpcClientFactory, docbaseSpec, loginInfo, clientInfo, false, MAXIMUM_PROXIMITY);
    }	

    /**
     * Also used by newContentConnectionOrThis with forContent set and the primary server's
     * proximity as the cap. Every field that open, beginSession or authenticate reads is set
     * first, because open runs at the end and a failure there aborts construction with its
     * exception.
     */
    private DocbaseConnection(IDocbaseRpcClientFactory rpcClientFactory, IDocbaseSpec docbaseSpec, IDfLoginInfo loginInfo,
                       ClientInfo clientInfo, boolean forContent, int maximumProximity) throws DfException
    {
        assert docbaseSpec != null;
        assert loginInfo != null;

        // Sent to newSessionByAddr as its last argument and replaced by its return value; getId
        // reports it and close names the session with it in the closeSession RPC.
        m_externalId = "0000000000000000";
        // Goes into slot 2 of the client options on the first session; beginSession then replaces
        // it with slot 6 of the server's options, so each reopen sends the value the previous
        // session received.
        m_sessionRecordHint = -1;
        m_rpcClientFactory = rpcClientFactory;
        m_requestedDocbaseSpec = docbaseSpec;
        m_forContent = forContent;
        m_deadlockVictim = false;
        m_transactionThread = null;
        m_readQueryThread = null;
		m_reconnectCount = 0;
		m_docbaseApi = new DocbaseApi(this);
		m_currentServerChoice = null;
		m_contentConnection = null;
		m_reconnectNeeded = false;
		m_numberOfErrorsToGenerate = 0;
		// Taken from a static counter and never changed, so it stays the same across reopen and
		// identifies this object in toString even when the external id changes.
		m_internalId = getNextInternalId();
        m_reuseCount = 0;
		m_messageManager = null;
		m_typeManager = null;

		open(loginInfo, clientInfo, maximumProximity, true);
	}

    /**
     * Synchronized on the class so concurrent constructions get distinct ids: the first connection
     * gets 0, the next 1, and so on.
     */
    private synchronized static long getNextInternalId()
    {
        return s_nextInternalId++;
    }

    /**
     * Connects, registers this object, begins the session and authenticates, looping on failure.
     * Only DfException reaches the retry decision; a RuntimeException from the login steps closes
     * the client and leaves open directly. The retry flag is passed only to authenticate and does
     * not limit this loop.
     */
    private synchronized void open(IDfLoginInfo loginInfo, ClientInfo clientInfo, int maximumProximity,
                                   boolean retry) throws DfException
    {
        // Counts failed attempts. With getMaximumOpenRetries() returning 2, the test
        // numberOfIOErrors++ < 2 passes at 0 and 1 and fails at 2, so at most three attempts are
        // made.
        int numberOfIOErrors = 0;
        while (true)
        {
            try
            {
                // Create connection
                establishNewRpcClient(loginInfo, maximumProximity);

                // Setup initial client properties
                m_rpcClient.setUserIdentifyingObject(this);

                // Login to docbase
                try
                {
                    // beginSession must run before authenticate: it installs the object protocol
                    // and method map that the authentication RPC made through m_docbaseApi depends
                    // on.
                    beginSession(clientInfo);
                    authenticate(loginInfo, clientInfo, false, false, retry);
                    return;
                }
                catch (DfException ex)
                {
                    // Close and get out of dodge
                    close(false);
                    throw ex;
                }
                catch (RuntimeException ex)
                {
                    // Close and get out of dodge
                    close(false);
                    throw ex;
                }
            }
            catch (DfException ex)
            {
                // Possibly retry this attempt
                if (shouldRetryOpenException(ex) && numberOfIOErrors++ < getMaximumOpenRetries())
                {
                    // Log warning represented by exception message
                    String message;
                    // For an I/O exception the underlying cause's message is logged, since it
                    // carries the actual network error text.
                    if (ex instanceof DfIOException && ex.getCause() != null)
                        message = ex.getCause().getMessage();
                    else
                        message = ex.getMessage();
                    DfLogger.warn(this, "DFC_SESSION_RETRYING_OPEN",
                                  new Object[] { m_requestedDocbaseSpec, message }, null);

                    // Clear any server choice made in this previous iteration
                    m_currentServerChoice = null;

                    // Force a refresh of the server choices after first failure
                    if (numberOfIOErrors == 1)
                    {
                        updateServerChoices();
                    }
                    else
                        delayBeforeOpenRetry(numberOfIOErrors);

                    // Retry
                    continue;
                }

                // Retry limit exceeded, or not allowed for this kind of exception
                throw ex;
            }
        }
    }

    /**
     * Retries I/O and unreachable-repository failures unless the cause is a ConnectException whose
     * message contains "timed out" or a DfNoServersException; retries
     * UnknownSessionStartException; every other DfException is not retried.
     */
    private boolean shouldRetryOpenException(DfException exception)
    {
        final boolean result;

        if (exception instanceof DfIOException || exception instanceof DfDocbaseUnreachableException)
        {
            Throwable cause = exception.getCause();
            if (cause instanceof ConnectException)
            {
                // Connect attempts that timed out are not retried
                String message = cause.getMessage();
                if (message.contains("timed out"))
                {
                    result = false;
                }
                else
                    result = true;
            }
            else if (cause instanceof DfNoServersException)
            {
                result = false;
            }
            else
                result = true;
        }
        else if (exception instanceof UnknownSessionStartException)
        {
            result = true;
        }
        else
            result = false;

        return result;
    }

    /**
     * Sleeps numberOfRetry * 100 ms plus up to 50 ms of random jitter: the second failure waits
     * 200 to 250 ms, the third 300 to 350 ms. An interrupt ends the sleep early and the retry goes
     * ahead.
     */
    private void delayBeforeOpenRetry(int numberOfRetry)
    {
        try
        {
            Thread.sleep((long)(numberOfRetry * 100 + 50 * Math.random()));
        }
        catch (InterruptedException e)
        {
        }
    }

    /**
     * Produces m_rpcClient and m_currentServerChoice, or throws DfDocbaseUnreachableException. A
     * previously chosen server is tried first; otherwise the choice list is scanned in order, and
     * failures are held in lastException so they are only reported once every candidate has
     * failed.
     */
    private void establishNewRpcClient(IDfLoginInfo loginInfo, int maximumProximity) throws DfException
    {
        DfException lastException = null;

        // If we already have a known server address, create an RPC client to that address.
        // NB: We will not use this address if the address is somehow invalid or unavailable
        try
        {
            // Set when reopening after a lost session, so the connection first goes back to the
            // server it used before; an I/O failure here falls through to the full scan.
            if (m_currentServerChoice != null)
            {
                m_rpcClient = m_rpcClientFactory.newDocbaseRpcClient(m_currentServerChoice, loginInfo);
                return;
            }
        }
        catch (DfIOException ex)
        {
            lastException = ex;
        }

        // The body runs twice, for i equal to 0 and 1, with a refresh of the choices after each
        // pass.
        int i = 0;
        while (i++ < 2)
        {
            ServerEntry[] serverChoices = getServerChoices();
            for (ServerEntry choice : serverChoices)
            {
                try
                {
                    // Ignore choices that don't correspond the requested docbase
                    if (!choice.getDocbaseSpec().matches(m_requestedDocbaseSpec)) continue;

                    // Skip choices at or beyond the maximum proximity allowed in this call
                    if (choice.getServerProximity() >= maximumProximity) continue;

                    // Check for unsupported server version
                    if (MINIMUM_SERVER_VERSION.compareTo(choice.getServerVersion()) > 0)
                        throw UnsupportedRepositoryServerVersionException.newUnsupportedRepositoryServerVersionException(
                            choice.getDocbaseSpec().toString(), choice.getServerVersion().getFormatted());

                    // This server appears to belong to the requested docbase, so create
                    // an RPC client to it.  If this works, we're done.
                    m_rpcClient = m_rpcClientFactory.newDocbaseRpcClient(choice, loginInfo);
                    // The recorded choice supplies the docbase id for newSessionByAddr, the spec
                    // returned by getDocbaseSpec and the proximity cap for a content connection.
                    m_currentServerChoice = choice;
                    return;
                }
                catch (DfIOException ex)
                {
                    // Save away and defer reporting this exception until we know it is relevant, i.e.,
                    // the docbase is reachable, but it is just not possible to reach it via a specific
                    // address.
                    lastException = ex;
                }
                catch (UnsupportedRepositoryServerVersionException ex)
                {
                    // Save away and defer reporting this exception until we know it is relevant, i.e.,
                    // the docbase is reachable, but it is just not possible to reach it via a specific
                    // server address version.
                    lastException = ex;
                }
            }

            // We have exhausted all of our server choices, but to no avail.  Force a refresh of these choices
            // in case things have changed, and then try one more time.
            updateServerChoices();
        }

        // No suitable server found:
        // throw an exception indicating docbase not currently reachable
        if (lastException == null)
            lastException = new DfNoServersException(m_requestedDocbaseSpec);

        // I/O exceptions are unwrapped so the unreachable exception's cause is the network error
        // itself, such as a ConnectException that shouldRetryOpenException inspects for a timeout.
        if (lastException instanceof DfIOException)
            throw new DfDocbaseUnreachableException(m_requestedDocbaseSpec, lastException.getCause());
        else
            throw new DfDocbaseUnreachableException(m_requestedDocbaseSpec, lastException);
    }

    /**
     * Content connections read the content server list and ordinary ones the regular list; both
     * come from the ServerChoiceManager shared by all connections to the same docbase name.
     */
    private ServerEntry[] getServerChoices() throws DfException
    {
        ServerChoiceManager choiceManager = ServerChoiceManager.getInstance(m_requestedDocbaseSpec.getDocbase());
        ServerEntry[] serverChoices;
        if (m_forContent)
            serverChoices = choiceManager.getContentServerChoices();
        else
            serverChoices = choiceManager.getServerChoices();

        return serverChoices;
    }

    private void updateServerChoices() throws DfException
    {
        ServerChoiceManager choiceManager = ServerChoiceManager.getInstance(m_requestedDocbaseSpec.getDocbase());
        choiceManager.updateServerChoices();
    }

    /**
     * Sets up the session on a freshly created RPC client. The type and message managers are
     * created only when still null, so reopen keeps the same instances for the life of this
     * object.
     */
    private void beginSession(ClientInfo clientInfo) throws DfException
    {
        // Find the type manager for this docbase
        if (m_typeManager == null)
            m_typeManager = LiteTypeManager.getInstance(m_requestedDocbaseSpec.getDocbase());

        // Forward messages to a DfMessageManager object associated with this
        // session
        if (m_messageManager == null)
            m_messageManager = new DocbaseMessageManager(m_docbaseApi);
        m_rpcClient.setMessageManager(m_messageManager);

        // Use low-version protocol for bootstrap RPC's
        IObjectProtocol entryPointObjectProtocol = new ObjectProtocolV0(this, m_typeManager);
        m_rpcClient.setEntryPointObjectProtocol(entryPointObjectProtocol);
        m_rpcClient.setObjectProtocol(entryPointObjectProtocol);

        // Create session
        ObjectHolder serverOptions = new ObjectHolder();
        // newSessionByAddr fills serverOptions.value with an int array that the next lines read by
        // index and ServerInfo keeps.
        m_externalId = m_rpcClient.newSessionByAddr(m_currentServerChoice.getDocbaseId(), null,
                                                    buildClientOptions(m_sessionRecordHint), serverOptions,
                                                    m_externalId);

        // Now set up the new object protocol and the new method map.
        m_rpcClient.setObjectProtocol(chooseObjectProtocol((int[])serverOptions.value));
        m_sessionRecordHint = ((int[])serverOptions.value)[6];

        // Gather additional server information (after setting final object protocol)
        ITypedData serverInfo = applyForObject(null, DfId.DF_NULLID, buildArgumentsFromClientInfo(clientInfo), true, true, false);
        m_serverInfo = new ServerInfo(serverInfo, (int[])serverOptions.value);
        m_typeManager.updateFromServerInfo(m_serverInfo);
        m_rpcClient.setMethodMap(m_serverInfo.getMethodMap());
    }

    /**
     * Fills a ten-slot options array with fixed values in slots 1, 3 and 9 and the session hint in
     * slot 2; all other slots stay zero.
     */
    private static int[] buildClientOptions(int sessionHint)
    {
        int[] options = new int[10];

        options[1] = 2;

        // Use the current session hint
        options[2] = sessionHint;

        options[3] = 2;

        options[9] = 0x0B;

        return options;
    }

    /**
     * Builds one argument set used at session start, by authenticate when assuming a user, and
     * whenever locale or application codes are resent. The date settings are derived from the
     * client's date pattern and locale by DocbaseDateFormat.
     */
    private static ITypedData buildArgumentsFromClientInfo(ClientInfo clientInfo)
    {
        ITypedData arguments = new DynamicallyTypedData();

        DocbaseDateFormat df = new DocbaseDateFormat(clientInfo.getDatePattern(), clientInfo.getLocale());
        arguments.setInt("SDF_AN_custom_date_order", df.getCustomDateOrder());
        arguments.setInt("SDF_AN_custom_scan_fields", df.getCustomScanFields());
        arguments.setString("SDF_AN_date_separator", df.getDateSeparator());
        arguments.setInt("SDF_AN_date_order", df.getDateOrder());
        arguments.setBoolean("SDF_AN_day_leading_zero", df.getDayLeadingZero());
        arguments.setBoolean("SDF_AN_month_leading_zero", df.getMonthLeadingZero());
        arguments.setBoolean("SDF_AN_century", df.getFourDigitYear());
        arguments.setString("SDF_AN_time_separator", df.getTimeSeparator());
        arguments.setBoolean("SDF_AN_hours_24", df.getHours24());
        arguments.setBoolean("SDF_AN_hour_leading_zero", df.getHourLeadingZero());
        arguments.setBoolean("SDF_AN_noon_is_zero", df.getNoonIsZero());
        arguments.setString("SDF_AN_am", df.getAm());
        arguments.setString("SDF_AN_pm", df.getPm());

        // Set the offset of this time zone from UTC
        arguments.setInt("UTC_OFFSET", clientInfo.getTimeZone().getOffset(System.currentTimeMillis()) / 1000);

        // Set the locale
        arguments.setInt("LANGUAGE", DocbaseLocaleUtility.getLocaleId(clientInfo.getLocale()));
        
        // Set the character set for the client platform
        arguments.setInt("CHARACTER_SET", DocbaseCharSetUtility.getCharSetId("UTF-8"));

        // Set the client platform
        arguments.setInt("PLATFORM_ENUM", DocbasePlatformUtility.getPlatformId());

        // Add in specific OS version number
        arguments.setString("PLATFORM_VERSION_IMAGE", System.getProperty("os.name"));
        
        // Add in the application codes
        if (clientInfo.getApplicationCodes().size() == 0)
            arguments.appendString("APPLICATION_CODE", "");
        for (String applicationCode : clientInfo.getApplicationCodes())
            arguments.appendString("APPLICATION_CODE", applicationCode);

        return arguments;
    }

    /**
     * Reads the protocol version from slot 7 of the server options and the time-zone switch from
     * bit 0 of slot 9. Only a version exactly equal to SERIALIZATION_VERSION_CLIENT_SUPPORT (2)
     * selects ObjectProtocolV1; a server reporting 1 or 3 gets V0, which ignores the time-zone
     * flag.
     */
    private IObjectProtocol chooseObjectProtocol(int[] serverInfo)
    {
        // By default, interpret dates as tz-aware
        boolean tzAware = true;

        // Use the newer object protocol only if the server asks for the version this
        // client supports; otherwise use the initial object protocol (ObjectProtocolV0 class).
        int objectProtocolVersion = serverInfo[7];

        // The server may turn off time zone awareness
        if ((serverInfo[9] & 1) != 0)
            tzAware = false;
                    
        DfLogger.info(this, "Object protocol version {0}", new Object[] { objectProtocolVersion }, null);

        IObjectProtocol result;
        if (objectProtocolVersion == SERIALIZATION_VERSION_CLIENT_SUPPORT)
			result = new ObjectProtocolV1(this, m_typeManager, objectProtocolVersion, tzAware);
        else
			result = new ObjectProtocolV0(this, m_typeManager);

        return result;
    }

    /**
     * Authenticates on the current session; with checkOnly the credentials are only tested and no
     * connection state changes. Any failure restores m_loginInfo and m_clientInfo to their earlier
     * values before rethrowing.
     */
    public void authenticate(IDfLoginInfo loginInfo, ClientInfo clientInfo, boolean assumeUser,
                            boolean checkOnly, boolean retry)
            throws DfException
    {
        // Save initial values so that update can be undone in the event of failure
        IDfLoginInfo originalLoginInfo = m_loginInfo;
        ClientInfo originalClientInfo = m_clientInfo;

        // Set new values (only when not just checking login)
        if (!checkOnly)
        {
            // Make a copy of loginInfo so that callers cannot modify arguments once it
            // is passed to us.
            m_loginInfo = new DfLoginInfo(loginInfo);

            m_clientInfo = clientInfo;
        }

        try
        {
            // Decrypt the password
            String password = getPassword(loginInfo);

            // Locale arguments are only sent when assuming a user
            ITypedData arguments = null;
            if (assumeUser)
                arguments = buildArgumentsFromClientInfo(clientInfo);

            // The runtime's identity bundle is sent as client authentication data on every
            // authentication.
            String clientAuthData = RuntimeContext.getInstance().getIdentityManager().getIdentityBundle();
            
            // The server receives the negation of the preference: true means trusted login may not
            // be used.
            Boolean trustedLoginDisabled = !DfPreferences.access().isTrustedLoginAllowed();
            
            // Use unified logon when no user name is given
            String logonName = loginInfo.getUser();
            String ulLogonType = "";
            String ulSecurityInfo = "";
            // checkForUnifiedLogin inspects m_loginInfo, which at this point already holds the
            // copy made above unless checkOnly is set. For unified logon the name becomes the
            // operating-system user read in the static initializer.
            if(checkForUnifiedLogin())
            {
                initializeUnifiedLogin();
                logonName = s_logonName;
                ulLogonType = s_ulLogonType;
                ulSecurityInfo = s_ulSecurityInfo;
            }
            
            try {
                ITypedData connectionInfo = m_docbaseApi.authenticateUser(assumeUser, checkOnly, false, true, trustedLoginDisabled,
                                                                      arguments, s_logonName, s_logonDomain, 
                                                                      logonName, 
                                                                      password, ulLogonType, ulSecurityInfo,
                                                                      getExtraCredentials(loginInfo), // extra credentials                                                             
                                                                      clientAuthData);
                // Only a real login stores the returned connection data, which isRestricted and
                // getConnectionInfo read, and applies the client's dynamic groups.
                if (!checkOnly)
                {
                    m_connectionInfo = connectionInfo;
                    initializeDynamicGroups();

                    // If we changed application codes during logon, reflect that on the server
                    if (originalClientInfo != null && !originalClientInfo.getApplicationCodes().equals(clientInfo.getApplicationCodes()))
                    {
                        arguments = buildArgumentsFromClientInfo(clientInfo);
                        m_docbaseApi.setSessionParameters(arguments);
                    }
                }
            }
            catch (DfIOException ex)
            {
                // Without retry, just pass the exception up
                if (!retry)
                    throw ex;

                // If only checking login, force a second attempt; otherwise reconnect
                if (checkOnly)
                {
                    // A failed check is repeated once on the same session; a second I/O error goes
                    // to the outer catch and is thrown.
                    m_docbaseApi.authenticateUser(assumeUser, checkOnly, false, true, trustedLoginDisabled,
                                                                      arguments, s_logonName, s_logonDomain, 
                                                                      logonName, 
                                                                      password, ulLogonType, ulSecurityInfo,
                                                                      getExtraCredentials(loginInfo), // extra credentials                                                             
                                                                      clientAuthData);
                }
                else
                    reopen();
            }
        } catch(DfException ex) {
            // clear up the saved loginInfo & clientInfo as login fails.
            m_loginInfo = originalLoginInfo;
            m_clientInfo = originalClientInfo;
            throw ex;
        } catch(RuntimeException ex) {
            // same as the above
            m_loginInfo = originalLoginInfo;
            m_clientInfo = originalClientInfo;
            throw ex;
        }
    }

    /**
     * A SecurityException becomes a critical error with a fixed message; any other failure to
     * decrypt is reported as an authentication failure naming the docbase and user.
     */
    @Mask private String getPassword(IDfLoginInfo loginInfo) throws DfException
    {
        try
        {
            return CryptoUtils.getInstance().decryptPassword(loginInfo.getPassword());
        }
        catch (SecurityException ex)
        {
            throw new DfCriticalException("Unexpected internal security error");
        }
        catch (Throwable ex)
        {
            // Couldn't decrypt password
            throw DfAuthenticationException.newAuthFailException(getDocbaseSpec(), loginInfo.getUser());
        }
    }

    /**
     * Returns six values in a fixed order: domain, user argument, the secure flag as a string,
     * machine id, application token and application id. An empty application token is replaced by
     * the stored token for this docbase when token storage is enabled.
     */
    private String[] getExtraCredentials(IDfLoginInfo loginInfo) throws DfException
	{
		String applicationToken = loginInfo.getApplicationToken();
		if (applicationToken.length() == 0 && isTokenStorageEnabled())
			applicationToken = TokenStorageManager.getApplicationToken(getDocbaseSpec().getDocbase());

		String[] result = new String[6];
		result[0] = loginInfo.getDomain();
		result[1] = loginInfo.getUserArg1();
		result[2] = DataConverter.convertToString(isSecure());
		result[3] = DfPreferences.getInstance().getMachineId();
		result[4] = applicationToken;
		result[5] = loginInfo.getApplicationId();
		return result;
	}

	/**
	 * The server is only called when at least one of the added or removed group sets is non-empty.
	 */
	private void initializeDynamicGroups() throws DfException
	{
		if (m_clientInfo.getAddedDynamicGroups().size() > 0 || m_clientInfo.getRemovedDynamicGroups().size() > 0)
			m_docbaseApi.setDynamicGroups(m_clientInfo.getAddedDynamicGroups(),
                                          m_clientInfo.getRemovedDynamicGroups(), true, false);
	}
    
    /**
     * Clears the reconnect flag, closes without the close-session RPC and opens again at the
     * maximum proximity, keeping m_currentServerChoice so the previous server is tried first. The
     * reconnect count only rises if open succeeds.
     */
    private synchronized void reopen() throws DfException
    {
        m_reconnectNeeded = false;
        close(false);
        open(m_loginInfo, m_clientInfo, MAXIMUM_PROXIMITY, false);
        m_reconnectCount++;
    }

    public synchronized ClientInfo getClientInfo()
    {
        return m_clientInfo;
    }

    /**
     * Sends only the settings that differ between the old and new client info. m_clientInfo is
     * replaced first, so if an I/O error forces reopen, the new session is built from the new
     * values; it is never null here because open authenticates with checkOnly false.
     */
    public synchronized void setClientInfo(ClientInfo newClientInfo, boolean validateDynamicGroups) throws DfException
    {
        // Record the current client info
        ClientInfo oldClientInfo = m_clientInfo;
        m_clientInfo = newClientInfo;

        try
        {
            // If the locale is changing, then resend all date formatting parameters
            if (!oldClientInfo.getLocale().equals(newClientInfo.getLocale()) ||
                !oldClientInfo.getDatePattern().equals(newClientInfo.getDatePattern()))
            {
                ITypedData arguments = buildArgumentsFromClientInfo(newClientInfo);
                m_docbaseApi.setLocale(arguments);
            }

            // If the application codes have changed, then resent all those
            if (!oldClientInfo.getApplicationCodes().equals(newClientInfo.getApplicationCodes()))
            {
                ITypedData arguments = buildArgumentsFromClientInfo(newClientInfo);
                m_docbaseApi.setSessionParameters(arguments);
            }

            // If the dynamic groups have changed, then recompute them
            if (!oldClientInfo.getAddedDynamicGroups().equals(newClientInfo.getAddedDynamicGroups()) ||
                !oldClientInfo.getRemovedDynamicGroups().equals(newClientInfo.getRemovedDynamicGroups()))
            {
                m_docbaseApi.setDynamicGroups(newClientInfo.getAddedDynamicGroups(), newClientInfo.getRemovedDynamicGroups(), true, validateDynamicGroups);
            }
        }
        catch (DfIOException ex)
        {
            // DfIOException: lost session --> drop and reconnect
            reopen();
        }
    }

    /**
     * Sends the current client info's locale arguments unconditionally, whether or not anything
     * changed.
     */
    public void resendLocale() throws DfException
    {
        ITypedData arguments = buildArgumentsFromClientInfo(m_clientInfo);
        m_docbaseApi.setLocale(arguments);
    }

    public void close()
    {
        close(true);
    }

    /**
     * The close-session RPC is sent only when requested and the client is still open: I/O errors
     * are ignored and other failures only logged, so closing always goes on to close the RPC
     * client and the content connection.
     */
    private synchronized void close(boolean sendCloseSessionRpc)
    {
        // Close the RPC client
    	
        if (m_rpcClient.isOpen() && sendCloseSessionRpc)
        {
            try
            {
                // Do not try to reopen if this call fails
                m_rpcClient.closeSession(new DfId(getId()));
            }
            catch (DfIOException ex)
            {
                // I/O errors while closing are ignored
            }
            catch (DfException ex)
            {
                DfLogger.warn(this, "Failed to send closeSession RPC for session={0}",
                              new Object[] { getId() }, ex);
            }
        }
        m_rpcClient.close();

        // Close content connection if needed
        if (m_contentConnection != null && m_contentConnection != this)
            m_contentConnection.close();
        m_contentConnection = null;
    }

    public synchronized void quiesce()
    {
        m_rpcClient.quiesce();
    }
    
	public synchronized int getNumberOfSends()
	{
		return m_rpcClient.getNumberOfSends();
	}
	
	public synchronized int getNumberOfBytesSent()
	{
		return m_rpcClient.getNumberOfBytesSent();
	}

	public synchronized int getNumberOfReceives()
	{
		return m_rpcClient.getNumberOfReceives();
	}

	public synchronized int getNumberOfBytesReceived()
	{
		return m_rpcClient.getNumberOfBytesReceived();
	}

	public synchronized boolean isSecure()
	{
		return m_rpcClient.isSecure();
	}

    public synchronized boolean isDeadlockVictim()
    {
        return m_deadlockVictim;
    }

	/**
	 * Created on first request and cached until close; the result may be this connection itself.
	 */
	public synchronized IDocbaseConnection getContentConnection() throws DfException
	{
		if (m_contentConnection == null)
			m_contentConnection = newContentConnectionOrThis();

		return m_contentConnection;
	}
	
    /**
     * Returns this when the connection is already for content, when preferences disable content
     * servers, or when the requested spec names a host or server and content servers are not
     * forced. Otherwise builds a content connection, falling back to this if it cannot be reached.
     */
    private IDocbaseConnection newContentConnectionOrThis() throws DfException
	{
        // A connection that is itself for content is its own content connection
        if (m_forContent)
		    return this;

		// If content access never allowed, then return
		if (shouldNeverUseContentServer())
		    return this;
		
		// If primary docbase spec was in some way explicit, leave well enough
        // alone and return
		if (isExplicitDocbaseSpec(m_requestedDocbaseSpec) && !shouldAlwaysUseContentServer())
			return this;

		// Create a new connection which is identical to this one, but
        // uses a docbase spec naming only the docbase, so that any available
		// content server may be chosen.
        // If the content connection is unavailable, just return this
		// (basic) connection.
        try
        {
            // The docbase-only spec lets any content server of the docbase qualify, but the
            // proximity cap admits only servers strictly closer than the current primary server.
            IDocbaseSpec simpleDocbaseSpec = new DocbaseSpec(m_requestedDocbaseSpec.getDocbase());
            return new DocbaseConnection(m_rpcClientFactory, simpleDocbaseSpec, m_loginInfo, m_clientInfo,
                                         true, m_currentServerChoice.getServerProximity());
        }
        catch (DfDocbaseUnreachableException ex)
        {
            return this;
        }
	}

    /**
     * A spec counts as explicit when either its host or its server name is non-empty.
     */
    private static boolean isExplicitDocbaseSpec(IDocbaseSpec docbaseSpec)
	{
		return docbaseSpec.getHost().length() > 0
			|| docbaseSpec.getServer().length() > 0;
	}

    /**
     * Starts a transaction and pushes its id. The values -1 and -3 use the server call without an
     * id and cannot be started while either is already on the stack; any other xid is sent to the
     * server, whose returned id replaces it. The first entry on an empty stack makes this thread
     * the owner and installs the uncaught-exception handler.
     */
    public synchronized int begin(int xid, boolean startScope) throws DfException
    {
        // If not re-starting a suspended transaction or a suspended operation, 
        // make sure we're not already participating in a transaction or an operation
        waitForCorrectTransactionContext();
        assert m_transactionThread == null || m_transactionThread == Thread.currentThread();
    	
        if (xid == -1 ||  xid == -3){	
        	if (txStack.contains(-1) || txStack.contains(-3)) {
        		throw DfException.newTransactionActiveException();
        	}
        }
        if (xid == -1 ||  xid == -3) {
	        m_docbaseApi.beginTrans(false, startScope);
        }
        else {
        	xid = m_docbaseApi.beginTrans(false, xid, startScope);        	
        }
    	assert xid != 0;

        // Since we have an outermost transaction, we own the connection
		if (txStack.empty())
		{
			m_transactionThread = Thread.currentThread();
			addUncaughtExceptionHandler(m_transactionThread);
		}
        txStack.push(xid); 	
        return xid;
    }

    /**
     * Blocks until no other thread owns a transaction, batch or read query. wait releases this
     * object's monitor, so owners can finish; commit, rollback, abortBatch, closeBatch and
     * releaseReadQueryLock wake waiters with notifyAll, and the ten-second timeout makes the loop
     * recheck anyway. Interrupts are ignored and waiting continues.
     */
    private synchronized void waitForCorrectTransactionContext()
    {
        // Wait until neither a transaction nor a read query is owned by another thread
        final long WAIT_INTERVAL = 10000;
        while ((m_transactionThread != null && m_transactionThread != Thread.currentThread()) || 
        		(m_readQueryThread != null && m_readQueryThread != Thread.currentThread()))
        {
            try
            {
                wait(WAIT_INTERVAL);
            }
            catch (InterruptedException e)
            {
            }
        }
    }
    
    /**
     * Chains the thread's existing handler inside the new one, so an owner thread that dies rolls
     * back first and then lets the earlier handler run; a security manager refusal is logged and
     * the transaction proceeds without the handler.
     */
    private void addUncaughtExceptionHandler(Thread t)
    {
        try
        {
        	Thread.UncaughtExceptionHandler oldExceptionHandler = t.getUncaughtExceptionHandler();
            t.setUncaughtExceptionHandler(new UncaughtExceptionHandler(oldExceptionHandler));
        }
        catch (AccessControlException ex)
        {
            // A security manager exception should not stop commit behavior, but
        	// give a warning in case someone is monitoring exception handling
            DfLogger.warn(this, "DFC_SESSION_EXSETUP_FAILED", null, ex);
        }    	
    }
    
    /**
     * Ends the innermost transaction, which must be xid. A DfException from the server still pops
     * the entry, while a RuntimeException leaves it on the stack; in either case ownership is
     * released once the stack is empty.
     */
    public synchronized void commit(int xid) throws DfException
    {
        assert m_transactionThread == Thread.currentThread();
        assert txStack.peek() == xid;

         try
         {
             if(xid == -3 || xid == -1)
                 m_docbaseApi.endTrans(true);
             else
                 m_docbaseApi.endTrans(true, xid);
             txStack.pop();
         }
        // Remove the failed transaction from the stack
        catch (DfException ex)
        {
            txStack.pop();
            DfLogger.info(this, "DFC_SESSION_COMMIT_FAILED",
                    new Object[] { m_transactionThread }, ex);
            throw ex;
        }
         catch (RuntimeException ex)
         {
             DfLogger.info(this, "DFC_SESSION_COMMIT_FAILED",
                     new Object[] { m_transactionThread }, ex);
             throw ex;
         }
         finally
         {
			if (txStack.empty())
			{
				removeUncaughtExceptionHandler(Thread.currentThread());
				
				// Relinquish ownership of connection so that others may participate
				m_transactionThread = null;
				notifyAll();
			}
         }
    }

	/**
	 * Only a handler installed by this class is removed, by restoring the handler it wrapped; any
	 * other handler is left in place.
	 */
	private void removeUncaughtExceptionHandler(Thread t)
	{
		try
        {
            Thread.UncaughtExceptionHandler handler = t.getUncaughtExceptionHandler();
            if (handler instanceof UncaughtExceptionHandler)
                t.setUncaughtExceptionHandler(((UncaughtExceptionHandler) handler).getOldUncaughtExceptionHandler());
        }
        catch (AccessControlException ex)
        {
            // A security manager exception should not stop commit behavior, but
            // give a warning in case someone is monitoring exception handling.
            DfLogger.warn(this, "Failed to establish uncaught exception handler",
                          null, ex);
        }
	}

    /**
     * Rolls back xid and every entry above it: with a stack of [-1, 7, 9], rollback(7) pops 9 and
     * 7 and leaves [-1]. A DfException still clears the entries, but a RuntimeException leaves the
     * stack untouched.
     */
    public synchronized void rollback(int xid) throws DfException
    {
        assert m_transactionThread == Thread.currentThread();
        assert txStack.contains(xid);

        // Keep track of whether or not the transaction was terminated for 
        // purposes of finally clause
        boolean clear = true;

        try
        {
            // If there is, at present, no need to re-connect, then try
            // to tell the server that the transaction should be aborted
            if (!m_reconnectNeeded)
            {
                if(xid == -3 || xid == -1)
                    m_docbaseApi.endTrans(false);
                else
            	    m_docbaseApi.endTrans(false, xid);
            }
        }
        catch (RuntimeException ex)
        {
            // In this case, the docbase would not abort the transaction.
            // Have transaction tracking and depth state reflect this.
            clear = false;
            throw ex;
        }
        finally
        {
            if (clear)
            {
                // Ignore any transactions deeper than the level on which we are aborting
                while (txStack.pop() != xid);

                // Release this thread's claim on this connection
                if (txStack.empty())
                {
                    removeUncaughtExceptionHandler(Thread.currentThread());
                    m_transactionThread = null;
                    notifyAll();
                }
            }
        }
    }
    
    /**
     * Opens a server batch and records it as -2 on the shared stack, so only one batch can be open
     * at a time and it counts as owning the connection like a transaction. The entry is pushed
     * only after the server accepts OP_CODE 0.
     */
    public synchronized void openBatch(ITypedData arguments, boolean startScope) throws DfException
    {
		// Make sure this is not our second attempt to do this!
	    waitForCorrectTransactionContext();
        assert m_transactionThread == null || m_transactionThread == Thread.currentThread();        	
        if (txStack.contains(-2))
			throw new DfException("DFC_BATCHMANAGER_BATCH_IN_PROGRESS");

		arguments.setInt("OP_CODE", 0);
        arguments.setBoolean("START_SCOPE", startScope);
		apply("BATCH_OPERATION", null, arguments, true, true, true);
        
		// Take ownership of the connection, assuming there are no
		// outstanding transactions on this thread
		if (txStack.empty())
		{
			m_transactionThread = Thread.currentThread();        		
			addUncaughtExceptionHandler(m_transactionThread);
		}
		txStack.push(-2);
    }
    
    /**
     * Sends OP_CODE 1 for the open batch without changing the stack.
     */
    public synchronized void flushBatch() throws DfException
    {
		assert m_transactionThread == Thread.currentThread();        	
		assert txStack.peek() == -2;
		
		ITypedData arguments = new DynamicallyTypedData();
		arguments.setInt("OP_CODE", 1);
		apply("BATCH_OPERATION", null, arguments, true, true, true);
    }
    
    /**
     * Sends OP_CODE 2 and logs any failure; the -2 entry stays on the stack until closeBatch or
     * abortBatch removes it.
     */
    public synchronized void commitBatch() throws DfException
    {
		assert m_transactionThread == Thread.currentThread();        	
		assert txStack.peek() == -2;

		ITypedData arguments = new DynamicallyTypedData();
		arguments.setInt("OP_CODE", 2);
		try
		{
		    apply("BATCH_OPERATION", null, arguments, true, true, true);
		}
        catch (DfException ex)
        {
            DfLogger.info(this, "DFC_SESSION_COMMIT_FAILED",
                    new Object[] { m_transactionThread }, ex);
            throw ex;
        }
        catch (RuntimeException ex)
        {
            DfLogger.info(this, "DFC_SESSION_COMMIT_FAILED",
                    new Object[] { m_transactionThread }, ex);
            throw ex;
        }
    }

    /**
     * Sends OP_CODE 3 and, unless a RuntimeException occurs, pops entries down to and including
     * the nearest -2, releasing ownership when the stack is empty.
     */
    public synchronized void abortBatch() throws DfException
    {
		assert m_transactionThread == Thread.currentThread();
		assert txStack.contains(-2);

		// Keep track of whether or not the batch was terminated for 
        // purposes of finally clause
		boolean clear = true;
		
		try
		{
    		ITypedData arguments = new DynamicallyTypedData();
    		arguments.setInt("OP_CODE", 3);
			apply("BATCH_OPERATION", null, arguments, true, true, true);
		}
		catch (RuntimeException ex)
		{
			// In this case, the docbase would not abort the batch.
			// Have batch tracking and depth state reflect this.
            clear = false;
            throw ex;
		}
        finally
		{
			if (clear)
			{
				// Ignore any batches deeper than the level on which we are aborting
				while (txStack.pop() != -2);

				// Release this thread's claim on this connection
				if (txStack.empty())
                {
                    removeUncaughtExceptionHandler(Thread.currentThread());
					m_transactionThread = null;
					notifyAll();
                }
			}
		}
    }
    
    /**
     * Sends OP_CODE 4 and pops the batch entry on success or DfException; a RuntimeException keeps
     * the entry so the batch still appears active.
     */
    public synchronized void closeBatch() throws DfException
    {
		assert m_transactionThread == Thread.currentThread();
		assert txStack.peek() == -2;

		ITypedData arguments = new DynamicallyTypedData();
		arguments.setInt("OP_CODE", 4);
		boolean clear = true;
		try
		{
		    apply("BATCH_OPERATION", null, arguments, true, true, true);
		}
		catch (DfException ex)
		{
	        DfLogger.info(this, "DFC_SESSION_COMMIT_FAILED",
	                new Object[] { m_transactionThread }, ex);
		    throw ex;
		}
		catch (RuntimeException ex)
		{
			// In this case, keep the Java-level records of the active batch.
            clear = false;
            DfLogger.info(this, "DFC_SESSION_COMMIT_FAILED",
                    new Object[] { m_transactionThread }, ex);
            throw ex;
		}
		finally
		{
			if (clear)
			{
                // Remove the batch from the stack
                txStack.pop();

                // Release this thread's claim on this connection
                if (txStack.empty())
                {
                    removeUncaughtExceptionHandler(Thread.currentThread());
                    m_transactionThread = null;
                    notifyAll();
                }
			}
		}
    }

    /**
     * Also true while the current thread holds a batch, since openBatch sets the same owner field.
     */
    public synchronized boolean isTransactionActive()
    {
        return m_transactionThread == Thread.currentThread();    	
    }
    
    public synchronized boolean isTransactionActiveForAnyThread()
    {
        return m_transactionThread != null;
    }

    /**
     * Counts nested acquisitions by one thread, so two open result iterators on that thread give a
     * count of 2 and the lock is held until both are closed.
     */
    private synchronized void acquireReadQueryLock()
    {
        waitForCorrectTransactionContext();        	
        m_readQueryAcquireCount++;
    	m_readQueryThread = Thread.currentThread();
    }
    
    /**
     * Clears the owner when the count reaches zero and wakes threads waiting for the connection.
     */
    private synchronized void releaseReadQueryLock()
    {
        waitForCorrectTransactionContext();        	        	
        assert m_readQueryThread == Thread.currentThread();        	
        assert m_readQueryAcquireCount >= 1;
    	if (--m_readQueryAcquireCount == 0)
       		m_readQueryThread = null;
        notifyAll();
    }
    
    /**
     * Runs the functor under this object's monitor. The outer loop handles lost sessions: an I/O
     * or unsupported-operation failure flags a reconnect, and the next pass reopens before
     * retrying, up to getMaximumErrorRetries failures. The inner loop repeats the call on
     * deadlock.
     */
    private synchronized Object evaluateRpc(Functor rpcFunctor, boolean retry) throws DfException
    {
        // Keep trying until a reconnect is not needed
        waitForCorrectTransactionContext();
        int numberOfIOErrors = 0;
        while (true)
        {
            try
            {
                // Check if re-connect is necessary
                if (m_reconnectNeeded)
                {
                    // A session lost during a transaction cannot be recovered, so the caller gets
                    // a transaction-lost error instead of a silent reconnect.
                    if (isTransactionActive())
                        throw DfException.newTransactionLostException();
                    reopen();
                }
                
                // Keep trying on deadlocks until one of the following happens:
                // 1) The connection is a victim of a deadlock, but is part of a transaction
                // 2) The retries allowed by preference have been exceeded
                int numberOfDeadlockRetries = 0;
                while (true)
                {
                    try
                    {
                        // Reset on each attempt, so isDeadlockVictim reports only the outcome of
                        // the most recent attempt.
                        m_deadlockVictim = false; // already holding the IDocbaseConnection lock
                        // While m_numberOfErrorsToGenerate is positive, each attempt consumes one
                        // and fails with a communication error before the RPC is sent; the outer
                        // loop handles it exactly like a real network failure.
                        if (m_numberOfErrorsToGenerate > 0)
                        {
                            m_numberOfErrorsToGenerate--;
                            throw DfIOException.newCommunicationFailureException(
                                    new IOException("Phoney I/O error generated for testing purposes"));
                        }

                        try
                        {
                            return rpcFunctor.evaluate();
                        }
                        finally
                        {
                            // Added in finally, so the informational message appears whenever the
                            // call followed at least one deadlock, whether the retry succeeded or
                            // failed.
                            if (numberOfDeadlockRetries > 0)
                                addMessage(0, "DM_SESSION_I_DEADLOCK_RETRY", null);
                        }
                    }
                    catch (DfDeadlockException de)
                    {
                        // Deadlock killed this thread
                        m_deadlockVictim = true;
                        // With the preference at 3 the call is attempted at most four times;
                        // inside a transaction or with retry off the first deadlock is thrown.
                        if (isTransactionActive()
                                || !retry
                                || numberOfDeadlockRetries >= DfPreferences.getInstance().getSessionMaxDeadlockRetries())
                            throw de;
                        ++numberOfDeadlockRetries;
                    }
                }
            }
            catch (DfIOException ex)
            {
                // An I/O error implies that we need to reconnect, so flag the situation.
                // If the transaction is active, such an event means that we lost the
                // transaction and we should not attempt to re-connect.
                m_reconnectNeeded = true;

                // Escape out if we're in a transaction
                if (isTransactionActive() || !retry)
                    throw ex;

                ++numberOfIOErrors;
                // With a limit of 2, the third consecutive failure is thrown; the first two each
                // lead to a reopen.
                if (numberOfIOErrors > getMaximumErrorRetries())
                    throw ex;

                // Will force re-connect
            }
            catch (UnsupportedOperationException ex)
            {
                m_reconnectNeeded = true;
                if (isTransactionActive() || !retry)
                    throw ex;
                
                ++numberOfIOErrors;
                if (numberOfIOErrors > getMaximumErrorRetries())
                    throw ex;

                // Will force re-connect
            }
        }
    }

    /**
     * A false result is turned into the exception held by the message manager, or into
     * UnknownServerResponseException when the manager holds none.
     */
    public void apply(String methodName, IDfId objectId, ITypedData arguments,
			    boolean throwErrors, boolean flushOldMessages, boolean retry) throws DfException
	{
    	// Check for void return
		if (!applyForBool(methodName, objectId, arguments, throwErrors, flushOldMessages, retry))
		{
	        DfException exception = getException();
	        if (exception != null)
	            throw exception;
	        throw new UnknownServerResponseException(methodName, objectId, arguments);
		}
	}

	/**
	 * The role list is added once before evaluateRpc, so every retry sends the same augmented
	 * arguments. The functor's synchronized block re-enters the monitor evaluateRpc already holds.
	 */
	public synchronized boolean applyForBool(final String methodName, final IDfId objectId, ITypedData arguments,
			 final boolean throwErrors, final boolean flushOldMessages, boolean retry) throws DfException
	{
        final ITypedData augmentedArguments = addProtectedRolesIfNecessary(arguments);

		return (Boolean) evaluateRpc(new Functor()
        {
            public Object evaluate() throws DfException
            {
                synchronized (DocbaseConnection.this)
                {
                    return m_rpcClient.applyForBool(methodName, objectId, augmentedArguments, throwErrors, flushOldMessages);
                }
            }
        }, retry);
 	}

    /**
     * Appends each pending role request whose docbase is unset or matches this connection, after
     * checking it against this docbase; with requests for A, B and none, a connection to A sends
     * the roles for A and none. The caller's argument object is extended in place.
     */
    private ITypedData addProtectedRolesIfNecessary(ITypedData arguments)
    {
        if (arguments == null)
            arguments = new DynamicallyTypedData();

        assert arguments instanceof DynamicallyTypedData;

        // See if the request manager is holding any protected role constraints.  If so, then transmit them
        // so that any violations can be reported from the server.
        Collection<RoleRequest> requests = RoleRequestManager.getInstance().getRoleRequests();
        if (requests.size() > 0)
        {
            String thisDocbaseName = getDocbaseSpec().getDocbase();
            for (RoleRequest request : requests)
            {
                String requestDocbaseName = request.getRoleSpec().getDocbaseName();
                if (requestDocbaseName != null && !requestDocbaseName.equals(thisDocbaseName))
                    continue;

                request.check(thisDocbaseName);
                arguments.appendString("__REQUESTED_PROTECTED_ROLES", request.getRoleSpec().getRoleName());
            }
        }
        return arguments;
    }

    public byte[] applyForByteArray(final String methodName, final IDfId objectId, ITypedData arguments,
                                    final boolean throwErrors, final boolean flushOldMessages, boolean retry)
                throws DfException
	{
        final ITypedData augmentedArguments = addProtectedRolesIfNecessary(arguments);

		return (byte[]) evaluateRpc(new Functor()
        {
            public Object evaluate() throws DfException
            {
                synchronized (DocbaseConnection.this)
                {
                    return m_rpcClient.applyForByteArray(methodName, objectId, augmentedArguments, throwErrors, flushOldMessages);
                }
            }
        }, retry);
	}

    /**
     * The read query lock is taken inside the functor, so each retry takes it again, and it is
     * released in finally if no iterator was built. On success it passes to the
     * IteratorSynchronizer and is released when that iterator is closed.
     */
    public ITypedDataIterator applyForCollection(final String methodName, final IDfId objectId, ITypedData arguments,
			    final int batchHint, final boolean throwErrors, final boolean flushOldMessages, boolean retry, final boolean acquireReadQueryLock) throws DfException
    {
        final ITypedData augmentedArguments = addProtectedRolesIfNecessary(arguments);

		Object result = evaluateRpc(new Functor()
        {
            public Object evaluate() throws DfException
            {
                ITypedDataIterator result = null;
				if (acquireReadQueryLock)
					acquireReadQueryLock();
				try
				{
					synchronized (DocbaseConnection.this)
					{
						ITypedDataIterator rawIterator = m_rpcClient.applyForCollection(methodName, objectId, augmentedArguments, batchHint, throwErrors, true);
						result = new IteratorSynchronizer(rawIterator, acquireReadQueryLock);
                        return result;
					}
				}
				finally
				{
					// Release the read query lock if no iterator was created
					if (acquireReadQueryLock && result == null)
    				    releaseReadQueryLock();
				}
            }
        }, retry);

        return (ITypedDataIterator) result;
    }

	public double applyForDouble(final String methodName, final IDfId objectId, ITypedData arguments,
			 final boolean throwErrors, final boolean flushOldMessages, boolean retry) throws DfException
	{
        final ITypedData augmentedArguments = addProtectedRolesIfNecessary(arguments);

		return (Double) evaluateRpc(new Functor()
        {
            public Object evaluate() throws DfException
            {
                synchronized (DocbaseConnection.this)
                {
                    return m_rpcClient.applyForDouble(methodName, objectId, augmentedArguments, throwErrors, flushOldMessages);
                }
            }
        }, retry);
	}

	public IDfId applyForId(final String methodName, final IDfId objectId, ITypedData arguments,
			 final boolean throwErrors, final boolean flushOldMessages, boolean retry) throws DfException
    {
        final ITypedData augmentedArguments = addProtectedRolesIfNecessary(arguments);

		return (IDfId) evaluateRpc(new Functor()
        {
            public Object evaluate() throws DfException
            {
                synchronized (DocbaseConnection.this)
                {
                    return m_rpcClient.applyForId(methodName, objectId, augmentedArguments, throwErrors, flushOldMessages);
                }
            }
        }, retry);
	}

	public int applyForInt(final String methodName, final IDfId objectId, ITypedData arguments,
			 final boolean throwErrors, final boolean flushOldMessages, boolean retry) throws DfException
	{
        final ITypedData augmentedArguments = addProtectedRolesIfNecessary(arguments);

		return (Integer) evaluateRpc(new Functor()
        {
            public Object evaluate() throws DfException
            {
                synchronized (DocbaseConnection.this)
                {
                    return m_rpcClient.applyForInt(methodName, objectId, augmentedArguments, throwErrors, flushOldMessages);
                }
            }
        }, retry);
	}

	public long applyForLong(final String methodName, final IDfId objectId, ITypedData arguments,
			 final boolean throwErrors, final boolean flushOldMessages, boolean retry) throws DfException
	{
        final ITypedData augmentedArguments = addProtectedRolesIfNecessary(arguments);

		return (Long) evaluateRpc(new Functor()
        {
            public Object evaluate() throws DfException
            {
                synchronized (DocbaseConnection.this)
                {
                    return m_rpcClient.applyForLong(methodName, objectId, augmentedArguments, throwErrors, flushOldMessages);
                }
            }
        }, retry);
	}

	public ITypedData applyForObject(final String methodName, final IDfId objectId, ITypedData arguments,
			 final boolean throwErrors, final boolean flushOldMessages, boolean retry) throws DfException
	{
        final ITypedData augmentedArguments = addProtectedRolesIfNecessary(arguments);

		return (ITypedData) evaluateRpc(new Functor()
        {
            public Object evaluate() throws DfException
            {
                ITypedData data;
                synchronized (DocbaseConnection.this)
                {
                    data = m_rpcClient.applyForObject(methodName, objectId, augmentedArguments, throwErrors, flushOldMessages);
                }
                // The fetch time is stamped after leaving the synchronized block, on the object
                // the RPC client returned.
                data.setFetchTimestamp(System.currentTimeMillis());
                return data;
            }
        }, retry);
	}

	public String applyForString(final String methodName, final IDfId objectId, ITypedData arguments,
			 final boolean throwErrors, final boolean flushOldMessages, boolean retry) throws DfException
	{
        final ITypedData augmentedArguments = addProtectedRolesIfNecessary(arguments);

		return (String) evaluateRpc(new Functor()
        {
            public Object evaluate() throws DfException
            {
                synchronized (DocbaseConnection.this)
                {
                    return m_rpcClient.applyForString(methodName, objectId, augmentedArguments, throwErrors, flushOldMessages);
                }
            }
        }, retry);
	}

	public IDfTime applyForTime(final String methodName, final IDfId objectId, ITypedData arguments,
			 final boolean throwErrors, final boolean flushOldMessages, boolean retry) throws DfException
	{
        final ITypedData augmentedArguments = addProtectedRolesIfNecessary(arguments);

		return (IDfTime) evaluateRpc(new Functor()
        {
            public Object evaluate() throws DfException
            {
                synchronized (DocbaseConnection.this)
                {
                    return m_rpcClient.applyForTime(methodName, objectId, augmentedArguments, throwErrors, flushOldMessages);
                }
            }
        }, retry);
	}

    /**
     * The type cache version stamp is read once before evaluateRpc, so every retry sends the same
     * stamp.
     */
    public ILiteType fetchType(final String typeName, boolean retry) throws DfException
    {
        final int vStamp;
        synchronized (this)
        {
            vStamp = m_typeManager.getCacheVStamp();
        }
        
        return (ILiteType) evaluateRpc(new Functor()
        {
            public Object evaluate() throws DfException
            {
                synchronized (DocbaseConnection.this)
                {
                    return m_rpcClient.fetchType(typeName, vStamp);
                }
            }
        }, retry);
    }
    
	public RawPuller makePuller(IDfId storeId, IDfId contentId, IDfId sysobjId, IDfId formatId,
					   int storeTicket, boolean isOffline, boolean isOther,
			           boolean compression, boolean noAccessUpdate) throws DfException
	{
		return new RawPuller(this, storeId, contentId, sysobjId, formatId, storeTicket,
                             isOffline, isOther, compression, noAccessUpdate);
	}

	/**
	 * Waits for the transaction context but bypasses evaluateRpc, so an I/O error here is thrown
	 * directly without setting the reconnect flag or retrying; doPush behaves the same way.
	 */
	public synchronized byte[] getBlock(int pullerHandle, int blockNumber, BooleanHolder isLastBlockHolder) throws DfException
	{
        waitForCorrectTransactionContext();
		return m_rpcClient.getBlock(pullerHandle, blockNumber, isLastBlockHolder);
	}

	public synchronized long doPush(int pusherHandle, InputStream inputStream) throws DfException
	{
        waitForCorrectTransactionContext();
		return m_rpcClient.doPush(pusherHandle, inputStream);
	}

    /**
     * The message methods delegate to the manager created in beginSession, which the RPC client
     * fills as calls complete.
     */
    public synchronized String getMessage(int severity)
    {
        return m_messageManager.getMessage(severity);
    }

    public synchronized DfException getExceptionForAllMessages(int severity)
    {
        return m_messageManager.getExceptionForAllMessages(severity);
    }

    public synchronized DfException getException()
    {
        return m_messageManager.getException();
    }

    public synchronized void flushMessages()
    {
        m_messageManager.flushMessages();
    }

    public synchronized void addMessage(int severity, String id, Object[] args)
    {
        m_messageManager.addMessage(severity, id, args);
    }

	public synchronized List<MessageEntry> saveMessageEntries()
	{
		return m_messageManager.saveMessageEntries();
	}

	public synchronized void restoreMessageEntries(List<MessageEntry> messageEntries)
	{
		m_messageManager.restoreMessageEntries(messageEntries);
	}

	public synchronized String getId()
	{
        return m_externalId;
	}

    public IDocbaseConnectionManager getConnectionManager()
    {
        return m_connectionManager;
    }

    public void setConnectionManager(IDocbaseConnectionManager connectionManager)
    {
        m_connectionManager = connectionManager;
    }

	public synchronized int getReconnectCount()
	{
        return m_reconnectCount;
	}

	/**
	 * Reports the spec of the server actually chosen, which can be more complete than the spec
	 * that was requested.
	 */
	public synchronized IDocbaseSpec getDocbaseSpec()
	{
		// Docbase spec of session should be as complete as possible
		return m_currentServerChoice.getDocbaseSpec();
	}

	public synchronized IDfLoginInfo getLoginInfo()
	{
		return m_loginInfo;
	}

	public synchronized ITypedData getConnectionInfo()
	{
		return m_connectionInfo;
	}

    public synchronized ServerInfo getServerInfo()
    {
        return m_serverInfo;
    }

	public DocbaseApi getDocbaseApi()
	{
		return m_docbaseApi;
	}

    public synchronized ILiteType getLiteType(String typeName) throws DfException
    {
        return m_typeManager.getType(typeName, this);
    }
    
    public synchronized ILiteType getLiteType(String typeName, List<String> aspectlist) throws DfException 
    {
    	return m_typeManager.getType(typeName, aspectlist, this);
    }
    
	public synchronized void setNumberOfErrorsToGenerate(int numberOfErrors)
	{
		m_numberOfErrorsToGenerate = numberOfErrors;
	}

	public void setUserIdentifyingObject(IUserIdentifyingObject userIdentifyingObject)
	{
		m_userIdentifyingObject = userIdentifyingObject;
	}

	public String[] getUsersForTracing()
	{
		return m_userIdentifyingObject != null ? m_userIdentifyingObject.getUsersForTracing() : null;
	}

	public IUserTracingInfo getUserTracingInfo(String userArgIgnored)
	{
		return m_userIdentifyingObject != null ? m_userIdentifyingObject.getUserTracingInfo(userArgIgnored) : null;
	}

	/**
	 * Compares the authentication level stored at login with the change-password level; it reads
	 * m_connectionInfo, which a successful open always sets.
	 */
	public boolean isRestricted()
	{
		return m_connectionInfo.getInt(AUTH_LEVEL) == AuthenticationLevel.ALChangePassword.getAuthLevel();
	}

	/**
	 * Uses the internal id rather than the session id, so the text stays the same across
	 * reconnects.
	 */
	public String toString()
	{
	    StringBuilder b = new StringBuilder();
	    b.append("Connection{");
	    b.append("id=").append(m_internalId);
	    b.append(", docbase=").append(m_requestedDocbaseSpec.getDocbase());
	    b.append(", user=").append(m_loginInfo.getUser());
	    b.append("}");
	    return b.toString();
	}

	/**
	 * Keeps the static connection settings in step with the DFC preferences.
	 */
	private static class PreferencesObserver implements IPreferencesObserver
	{
		/**
		 * Registers for changes and applies the current values at once, so the static limits and
		 * flags are set before the first connection reads them.
		 */
		public PreferencesObserver()
		{
			DfPreferences.getInstance().addObserver(this);
			update(DfPreferences.getInstance(), null);
		}

		/**
		 * Recomputes all five settings on any change, whatever preference changed. Content servers
		 * are forced only when the preference was set explicitly and is true; they are disabled
		 * whenever it is false.
		 */
		public void update(TypedPreferences typedPreferences, String preferenceName)
		{
			final DfPreferences preferences = (DfPreferences) typedPreferences;
			setMaximumErrorRetries(preferences.getSessionMaxErrorRetries());
			setMaximumOpenRetries(preferences.getSessionMaxOpenRetries());
			setTokenStorageEnabled(preferences.isTokenStorageEnabled());
			setNeverUseContentServer(!preferences.getUseContentServer());
			setAlwaysUseContentServer(!preferences.isUseContentServerDefaulted() && preferences.getUseContentServer());
		}
	}

    /**
     * These static accessors synchronize on the class, so values written by the preference
     * observer are seen by connection threads.
     */
    private synchronized static int getMaximumErrorRetries()
    {
        return s_maximumErrorRetries;
    }

    private synchronized static void setMaximumErrorRetries(int maximumErrorRetries)
    {
        s_maximumErrorRetries = maximumErrorRetries;
    }

    private synchronized static int getMaximumOpenRetries()
    {
        return s_maximumOpenRetries;
    }

    private synchronized static void setMaximumOpenRetries(int maximumOpenRetries)
    {
        s_maximumOpenRetries = maximumOpenRetries;
    }

	private synchronized static boolean isTokenStorageEnabled()
	{
		return s_tokenStorageEnabled;
	}

	private synchronized static void setTokenStorageEnabled(boolean tokenStorageEnabled)
	{
		s_tokenStorageEnabled = tokenStorageEnabled;
	}

	private synchronized static boolean shouldNeverUseContentServer()
	{
		return s_neverUseContentServer;
	}

	private synchronized static void setNeverUseContentServer(boolean neverUseContentServer)
	{
		s_neverUseContentServer = neverUseContentServer;
	}

	private synchronized static boolean shouldAlwaysUseContentServer()
	{
		return s_alwaysUseContentServer;
	}

	private synchronized static void setAlwaysUseContentServer(boolean alwaysUseContentServer)
	{
		s_alwaysUseContentServer = alwaysUseContentServer;
	}

    /**
     * Treats a null or empty user name in m_loginInfo as a request for unified logon and fails
     * early when the client platform does not support it.
     */
    private synchronized boolean checkForUnifiedLogin() throws DfException
    {
        // An empty user name requests unified logon
        boolean isUnifiedLogin = false;
        
        String logonName = m_loginInfo.getUser();

        if(logonName == null || logonName.equals("")) {
            if(!UnifiedLoginHelper.isULSupportedByClient())
                throw new DfException("DFC_UNIFIED_LOGON_NO_CLIENT_SUPPORT");
                
            isUnifiedLogin = true;
        }
        
        return isUnifiedLogin;
    }
    
    /**
     * Writes the logon type and security id into static fields shared by every connection; a null
     * security id makes the logon fail.
     */
    private void initializeUnifiedLogin() throws DfException
    {
        s_ulLogonType = "dm_Unified_Logon";
        s_ulSecurityInfo = UnifiedLoginHelper.getULUserSid();
        if(s_ulSecurityInfo == null)
            throw new DfException("DFC_UNIFIED_LOGON_SETUP_FAIL");
    }

    /**
     * The reuse count is neither synchronized nor used by the connection itself; it is read and
     * incremented by callers only.
     */
    public int getReuseCount()
    {
        return m_reuseCount;
    }

    public void incrementReuseCount()
    {
        m_reuseCount++;
    }

    /**
     * Runs once per class load: the observer initializes the static preferences first, then the
     * operating-system user name and domain are read with privileged actions. If access is denied,
     * the failure is logged and both names stay null.
     */
    static
	{
		new PreferencesObserver();

		// Ensure that exceptions from this package get associated with the
        // correct resource bundle
        DfException.registerResourceBundle(DocbaseMessages.getResourceBundle());

        // Assign logon name for use in connect request
        try
        {
            s_logonName = AccessController.doPrivileged(new GetPropertyAction("user.name"));
            s_logonDomain = AccessController.doPrivileged(new GetenvAction("USERDOMAIN"));
        }
        catch (AccessControlException ex)
        {
            DfLogger.error(DocbaseConnection.class, "Failed to learn user name and domain",
                                  null, ex);
        }
	}

    /**
     * Next value handed out by getNextInternalId; only read and written under the class lock.
     */
    private static long s_nextInternalId = 0;
    private static int s_maximumErrorRetries;
    private static int s_maximumOpenRetries;
	private static boolean s_tokenStorageEnabled;
	private static boolean s_neverUseContentServer;
	private static boolean s_alwaysUseContentServer;
	private static String s_logonName;
	private static String s_logonDomain;
    private static String s_ulLogonType = "";
    private static String s_ulSecurityInfo = "";
    
	/**
	 * Proximity cap for ordinary connections and reopens; server choices must report a proximity
	 * strictly below it.
	 */
	private static final int MAXIMUM_PROXIMITY = 1000;
	/**
	 * The only object protocol version answered with ObjectProtocolV1; any other version falls
	 * back to V0.
	 */
	private static final int SERIALIZATION_VERSION_CLIENT_SUPPORT = 2;
	private static final String AUTH_LEVEL = "AUTHENTICATION_LEVEL";

    /**
     * Servers reporting a version that compares lower than this are skipped during server
     * selection.
     */
    private static SoftwareVersion MINIMUM_SERVER_VERSION = new SoftwareVersion("5.3.0.0");

    // Java-level flags and records for dealing with client transactions
    private Stack<Integer> txStack = new Stack<>();

    // Session-related information
    private int m_sessionRecordHint;
    /**
     * Session id assigned by the server; replaced on every reopen.
     */
    private String m_externalId;
    private final IDocbaseSpec m_requestedDocbaseSpec;
    private IDfLoginInfo m_loginInfo;
    private ClientInfo m_clientInfo;
    private ServerInfo m_serverInfo;

    // Connection (per-docbase) data
    private ITypedData m_connectionInfo;

    /**
     * Owner of the active transaction or batch; set when the first entry is pushed on an empty
     * stack and cleared when the stack empties again.
     */
    private Thread m_transactionThread;
	private Thread m_readQueryThread;
	/**
	 * Number of unreleased read query acquisitions by m_readQueryThread.
	 */
	private int m_readQueryAcquireCount;

	private LiteTypeManager m_typeManager;
    private IDocbaseRpcClient m_rpcClient;
	private final IDocbaseRpcClientFactory m_rpcClientFactory;
	private final DocbaseApi m_docbaseApi;
	private final boolean m_forContent;
	private boolean m_deadlockVictim;
	/**
	 * Server in use, kept across reopen so the same server is tried first; open clears it before
	 * retrying a failed attempt.
	 */
	private ServerEntry m_currentServerChoice;
	private IDocbaseMessageManager m_messageManager;
	private int m_reconnectCount;
    private int m_reuseCount;

	private IDocbaseConnection m_contentConnection;
	private IDocbaseConnectionManager m_connectionManager;
	
	// Operational state information
	private boolean m_reconnectNeeded;
	/**
	 * Number of artificial communication failures evaluateRpc still has to raise.
	 */
	private int m_numberOfErrorsToGenerate;

    private IUserIdentifyingObject m_userIdentifyingObject;

	// Unique ID of this connection object, preserved across reconnects
	private final long m_internalId;

	/**
	 * Class that synchronizes an underlying iterator, and releases the read query lock acquired on it
	 * when the iterator is closed.
	 */
	private class IteratorSynchronizer implements IBatchedTypedDataIterator
	{
	    private final ITypedDataIterator m_delegate;
		/**
		 * Cleared after the first close, so closing the iterator again does not release the read
		 * query lock twice.
		 */
		private boolean m_releaseReadQueryLock;

		/**
		 * The flag records whether this iterator owns a read query acquisition taken in
		 * applyForCollection.
		 */
		IteratorSynchronizer(ITypedDataIterator delegate, boolean releaseReadQueryLock)
		{
			m_delegate = delegate;
			m_releaseReadQueryLock = releaseReadQueryLock;
		}

		public boolean hasNext() throws DfException
		{
			synchronized (DocbaseConnection.this)
			{
				return m_delegate.hasNext();
			}
		}

		public ITypedData next() throws DfException, NoSuchElementException
		{
			synchronized (DocbaseConnection.this)
			{
				return m_delegate.next();
			}
		}

		/**
		 * Releases the read query lock before closing the delegate, both under the connection's
		 * monitor, so waiting threads are woken by releaseReadQueryLock.
		 */
		public void close() throws DfException
		{
			synchronized (DocbaseConnection.this)
			{
				if (m_releaseReadQueryLock)
					releaseReadQueryLock();
				m_releaseReadQueryLock = false;
				m_delegate.close();
			}
		}

		public ILiteType getType()
		{
			synchronized (DocbaseConnection.this)
			{
				return m_delegate.getType();
			}
		}

		/**
		 * A delegate that cannot supply batches yields an empty array rather than an error.
		 */
		public ITypedData[] getBatch() throws DfException
		{
			synchronized (DocbaseConnection.this)
			{
			    if (m_delegate instanceof IBatchedTypedDataIterator)
    			    return ((IBatchedTypedDataIterator)m_delegate).getBatch();
			    else
			        return new TypedData[0];
			}
		}
	}

    /** Rolls back the transaction of a thread that dies with a transaction in progress,
        then passes the exception on to the previous handler. */
    private class UncaughtExceptionHandler implements Thread.UncaughtExceptionHandler
    {
        /**
         * The handler that was installed before this one; restored by
         * removeUncaughtExceptionHandler and called after the rollback.
         */
        private final Thread.UncaughtExceptionHandler m_oldHandler;

        UncaughtExceptionHandler(Thread.UncaughtExceptionHandler oldHandler)
        {
            m_oldHandler = oldHandler;
        }

        /**
         * Runs on the dying thread, so isTransactionActive is true only if that thread owned the
         * connection. Rolling back the outermost entry clears the whole stack and releases
         * ownership; a rollback failure is only logged so the earlier handler still runs.
         */
        public void uncaughtException(Thread t, Throwable e)
        {            
			if (isTransactionActive())
            {
				try
				{
					DfLogger.error(this, "Thread died with transaction active", null, e);
                    rollback(getActiveXid());
				}
				catch (DfException ex)
				{
					// Still let the client's exception handler run
					DfLogger.warn(this, "Failed to rollback transaction for dead thread", null, ex);
				}
            }

			// Let any other exception handlers run
            if (m_oldHandler != null)
                m_oldHandler.uncaughtException(t, e);
        }

        /**
         * Index 0 is the outermost entry, so rolling it back discards every nested transaction or
         * batch above it.
         */
        private Integer getActiveXid()
        {
            synchronized (DocbaseConnection.this)
            {
                return txStack.get(0);
            }
        }

        public Thread.UncaughtExceptionHandler getOldUncaughtExceptionHandler()
        {
            return m_oldHandler;
        }
    }
}
