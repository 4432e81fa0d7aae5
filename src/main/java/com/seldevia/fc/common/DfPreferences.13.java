package com.seldevia.fc.common;
import com.seldevia.fc.client.impl.docbase.DocbaseLocaleUtility;
import com.seldevia.fc.common.impl.preferences.TypedPreferences;
import java.util.Locale;

public class DfPreferences extends TypedPreferences {

	private static final String[] CORRELATED_DOCBROKER_SET;

	public String getMBeanServerDomainName()
	{
		return getStringUnchecked("dfc.jmx.mbeanserver.domain");
	}



	public String getMBeanServerProvider()
	{
		return getStringUnchecked("dfc.jmx.mbean_server_provider");
	}



	// Falls back to English when the JVM default language is not supported
	private static String getDefaultLanguage()
	{
		String platformDefaultValue = Locale.getDefault().getLanguage();
		String supportedValue =
			DocbaseLocaleUtility.getBestFitSupportedLocaleName(platformDefaultValue);

		// A null result means no supported locale fits the JVM language, so the English code "en"
		// is used instead.
		if (supportedValue == null)
			supportedValue = Locale.ENGLISH.getLanguage();

		// This logs whenever the returned name differs from the JVM language, including the
		// English fallback. The debug message records both values.
		if (!supportedValue.equals(platformDefaultValue))
		{
			DfLogger.debug(DfPreferences.class,
				"DFC_PREFERENCE_LOCALE_JVM_DEFAULT_MODIFIED",
				new Object[] { platformDefaultValue, supportedValue }, null);
		}

		return supportedValue;
	}



	public int getOperationsCustomizationVersion()
	{
		// The setter below writes the same key, so a rename must change both methods.
		return getIntUnchecked("dfc.operations.customization.version");
	}



	public void setOperationsCustomizationVersion(int version)
	{
		setIntUnchecked("dfc.operations.customization.version", version);
	}



	public boolean getLdapBofValidatePassword()
	{
		return getBooleanUnchecked("dfc.ldap.bof.validate_password");
	}



	public void setLdapBofValidatePassword(boolean validate) throws DfException
	{
		setBooleanUnchecked("dfc.ldap.bof.validate_password", validate);
	}



	public boolean getAllowLightObjectParentChanges()
	{
		return getBooleanUnchecked("dfc.lwo.allow_propagating_changes");
	}



	public void setAllowLightObjectParentChanges(boolean allowChanges)
			throws DfException
	{
		setBooleanUnchecked("dfc.lwo.allow_propagating_changes", allowChanges);
	}



	public boolean getLogMaterializeStack()
	{
		return getBooleanUnchecked("dfc.lwo.log_materialize_stack");
	}



	public void setLogMaterializeStack(boolean logStack) throws DfException
	{
		setBooleanUnchecked("dfc.lwo.log_materialize_stack", logStack);
	}

}
