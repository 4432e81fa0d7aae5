package com.seldevia.fc.client.security.impl;

import com.seldevia.fc.client.security.IDfAuthenticationInfo;
import com.seldevia.fc.client.security.internal.IPublicIdentity;
import com.seldevia.fc.client.security.internal.KeystoreMgr;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfLogger;
import com.seldevia.fc.common.DfUtil;

import java.util.Date;

/**
 * IdentityManager uses AuthenticationMgrForDfc, initialized through
 * KeystoreMgr, to build identity bundles and authentication info.
 * 
 * IdentityManager maintains a cache of valid identity bundle results.  It
 * also keeps a cache of valid IDfAuthenticationInfo results.
 */
public class IdentityManager implements IIdentityManager {
	/**
	 * maxCacheAge is static and only set by computeMaxCacheAge, so it is computed here before any
	 * cache check; otherwise it would stay 0.
	 */
	public IdentityManager() {
		computeMaxCacheAge();
		// If this fails, m_am stays null, so both create methods throw and the getters return
		// null.
		initFromKeystore();
	}

	public String getIdentityBundle() {
		// A null bundle means never built or the first build failed, so the next call tries again.
		if(null == lastBundle) {
			// haven't called yet
			lastBundleTime = System.currentTimeMillis();
			try {
				lastBundle = createIdentityBundle();
			} catch(DfException e) {
				DfLogger.error(this, 
						"DFC_SECURITY_IDENTITY_CREATION", 
						new Object [] {"bad bundle"}, 
						e);
				// bundle building failed
				return (null);
			}
		}
		else if(maxCacheAge < (System.currentTimeMillis() - lastBundleTime)) {
			// overdue for a new bundle

			// make the new bundle in lastBundle
			try {
				// On failure, lastBundleTime stays where it was, so this call returns null and
				// later calls try again rather than get the previous bundle.
				lastBundle = createIdentityBundle();

				// note the new time
				lastBundleTime = System.currentTimeMillis();
			} catch(DfException e) {
				DfLogger.error(this, 
						"DFC_SECURITY_IDENTITY_CREATION", 
						new Object [] {"bad bundle"}, 
						e);
				// bundle building failed
				return (null);
			}
		}
		else {
			// cached bundle is fine
			assert 0 < maxCacheAge;
			assert System.currentTimeMillis() > lastBundleTime;
			assert (System.currentTimeMillis() - lastBundleTime) < maxCacheAge;
			assert null != lastBundle;

			// fine: use cached bundle
			if(DfLogger.isDebugEnabled(this)) {
				Date dNow = new Date();
				DfLogger.debug(this, 
						"time now (s since POSIX epoch): {0}", 
						new Object [] {dNow.getTime()/1000}, 
						null);
				DfLogger.debug(this,
						"bundle: <{0}>", 
						new Object [] {lastBundle}, 
						null);
			}
		}
		return (lastBundle);
	}

	public IDfAuthenticationInfo getAuthenticationInfo(){
		// This uses the same rules as getIdentityBundle, with separate timestamps, so the bundle
		// and the info expire independently.
		if(null == lastInfo) {
			// haven't called yet
			lastInfoTime = System.currentTimeMillis();
			try {
				lastInfo = createAuthenticationInfo();
			} catch(DfException e) {
				DfLogger.error(this, 
						"DFC_SECURITY_IDENTITY_CREATION", 
						new Object [] {"authentication info"}, 
						e);
				// authentication info building failed
				return (null);
			}
		}
		else if(maxCacheAge < (System.currentTimeMillis() - lastInfoTime)) {
			// overdue for new authentication info

			// make the new authentication info in lastInfo
			try {
				// On failure, lastInfoTime stays where it was, so later calls try again.
				lastInfo = createAuthenticationInfo();

				// note the new time
				lastInfoTime = System.currentTimeMillis();
			} catch(DfException e) {
				DfLogger.error(this, 
						"DFC_SECURITY_IDENTITY_CREATION", 
						new Object [] {"authentication info"}, 
						e);
				// authentication info building failed
				return (null);
			}
		}
		else {
			// cached authentication info is fine
			assert 0 < maxCacheAge;
			assert System.currentTimeMillis() > lastInfoTime;
			assert (System.currentTimeMillis() - lastInfoTime) < maxCacheAge;
			assert null != lastInfo;

			// fine: use cached authentication info
			if(DfLogger.isDebugEnabled(this)) {
				Date dNow = new Date();
				DfLogger.debug(this, 
				               "time now (s since POSIX epoch): {0}", 
				               new Object [] {dNow.getTime()/1000}, 
				               null);
				DfLogger.debug(this, 
				               "info, raw <{0}> sig <{1}>", 
				               new Object [] {lastInfo.getRaw(), lastInfo.getDigitalSignature()}, 
				               null);
			}
		}
		return (lastInfo);
	}

	public IPublicIdentity getPublicIdentity() {
		// not cached here, always fetched from KeystoreMgr
		IPublicIdentity id = null;
		try {
			id = KeystoreMgr.getDfcPublicIdentity();
		} catch(Exception e) {
			DfLogger.error(this, 
					"DFC_SECURITY_IDENTITY_RETRIEVAL", 
					null, 
					e);
			// null indicates the error to the caller
			id = null;
		}
		return (id);
	}

	public void initFromKeystore() {
		try {
			KeystoreMgr.initForDfcWithDefaultPolicy();
			// This runs only after keystore initialisation succeeds; otherwise m_am and m_hostName
			// stay unset.
			m_am = new AuthenticationMgrForDfc();
			m_hostName = DfUtil.getMyHostNameForPrivilegedDfc();
		} catch(Exception e) {
			DfLogger.error(this, 
					"DFC_SECURITY_IDENTITY_INIT", 
					null, 
					e);
		}
	}

	/**
	 * Get the milliseconds to live for cached bundles/info. 
	 * @return milliseconds to live
	 */
	protected static long getMsToLive() {
		return (msToLive);
	}

	/**
	 * Set the milliseconds to live for cached bundles/info.
	 * @param msToLive the milliseconds to live
	 */
	protected static void setMsToLive(long msToLive) {
		// This is static, so it changes the lifetime for every instance. The derived max age is
		// recomputed right away.
		IdentityManager.msToLive = msToLive;
		computeMaxCacheAge();
	}
	
	/**
	 * Get the zombie window length in milliseconds.
	 * @return length of zombie window in milliseconds
	 */
	protected static long getZombieCacheWindow() {
		return (zombieCacheWindow);
	}
	
	/**
	 * Set the zombie window length in milliseconds.  Cached results are
	 * renewed once they are older than the time to live minus this window.
	 * @param zombieCacheWindow the zombie window length milliseconds
	 */
	protected static void setZombieCacheWindow(long zombieCacheWindow) {
		// This is static and shared. The derived max age is recomputed so later cache checks use
		// the new window.
		IdentityManager.zombieCacheWindow = zombieCacheWindow;
		computeMaxCacheAge();
	}

	/**
	 * Default is 30 min minus 14 min = 16 min. A window longer than the time to live clamps to 0,
	 * so a cached result is replaced on every call made a millisecond or more after it was built.
	 */
	private static void computeMaxCacheAge() {
		if (zombieCacheWindow > msToLive) {
			maxCacheAge = 0;
		} else {
			maxCacheAge = msToLive - zombieCacheWindow;			
		}
	}
	
	private String createIdentityBundle() throws DfException {
		if(null != m_am) {
			// The host name may be null if the lookup in initFromKeystore never ran.
			return(m_am.createIdentityBundle(m_hostName, null));
		}
		else {
			// can't do anything!
			throw(new DfException("DFC_SECURITY_IDENTITY_BUNDLE_FAIL"));
		}
	}

	private IDfAuthenticationInfo createAuthenticationInfo() throws DfException {
		if(null != m_am) {
			return(m_am.createAuthenticationInfo(m_hostName, null));
		}
		else {
			// can't do anything!
			throw(new DfException("DFC_SECURITY_AUTHENTICATION_INFO_FAIL"));
		}
	}

	private long lastBundleTime = 0;
	private String lastBundle = null;
	private long lastInfoTime = 0;
	private IDfAuthenticationInfo lastInfo = null;
	private String m_hostName;
	private AuthenticationMgrForDfc m_am;


	// milliseconds to live time, indicate how long bundles and authentication info are to last
	private static long msToLive = 1L * 30L * 60L * 1000L;			// default is 30 minutes

	// Zombie cache window is the length of time in milliseconds before expiry during which cached results are no longer handed out.
	private static long zombieCacheWindow = 14L * 60L * 1000L;		// default is 14 minutes

	// max cache age is msToLive - zombieCacheWindow
	private static long maxCacheAge;
}
