package com.seldevia.fc.common;
import com.seldevia.fc.client.IDfTypedObject;
import com.seldevia.fc.client.attributehandler.DfAbstractAttributeFilter;
import com.seldevia.fc.client.impl.docbase.DocbaseDateFormat;
import com.seldevia.fc.client.impl.docbase.DocbaseLocaleUtility;
import com.seldevia.fc.common.impl.preferences.TypedPreferences;
import com.seldevia.fc.impl.util.DateFormatUtil;
import com.seldevia.fc.impl.util.RegistryPasswordUtils;
import com.seldevia.fc.impl.util.StringUtil;
import com.seldevia.fc.tracing.impl.annotation.Mask;
import com.seldevia.operations.common.DfBase64FormatException;
import java.util.Locale;

import javax.crypto.IllegalBlockSizeException;

public class DfPreferences extends TypedPreferences
{
    public static final String REG_MODE_WINDOWS;
    public static final String REG_MODE_FILE;

    static class DateFormatHandler extends DfAbstractAttributeFilter
    {

        public DateFormatHandler()
        {
        }

        @Override
        public void set(IDfTypedObject object, String attributeName, int valueIndex, String value)
            throws DfException
        {
        	// This Oracle-style literal is rewritten into the equivalent Java pattern before
        	// adjustment and validation.
        	if(value.equals("dd/mm/yyyy hh:mi:ss"))
        		value="dd/MM/yyyy hh:mm:ss";
            // Kept so the error reports the pattern the caller gave, not the seconds-adjusted one.
            String declaredFormat = value;
            String value1 = adjustDatePattern(value);
            if(!value.equals(value1))
                DfLogger.warn(this, "DFC_PREFERENCE_DATE_FORMAT_CHANGE", new Object[] {
                    value, value1
                }, null);
            value = value1;
            try
            {
                // validate the pattern against the preferences' locale
                Locale loc = DocbaseLocaleUtility.getLocale(((DfPreferences)object).getLocale());
               // Built only to validate the pattern; an invalid one raises
               // IllegalArgumentException, which becomes a DfException.
               new DocbaseDateFormat(value, loc);
            }
            catch(IllegalArgumentException e)
            {
                throw DfException.newIllegalDateFormatException(declaredFormat);
            }
            // The adjusted pattern, not the declared one, is stored.
            super.set(object, attributeName, valueIndex, value);
        }

        private String adjustDatePattern(String pattern)
        {
           return DateFormatUtil.addSeconds(pattern);
        }

    }

    static class RegistryModeHandler extends DfAbstractAttributeFilter
    {

        @Override
        public void set(IDfTypedObject object, String attributeName, int valueIndex, String value)
            throws DfException
        {
            // Lowercasing makes the mode check case-insensitive, and the lowercase form is what
            // gets stored.
            String newValue = value.toLowerCase().intern();
            if(newValue.equals(DfPreferences.REG_MODE_WINDOWS))
            {
                // Windows mode is rejected on any other OS; every value other than the two modes
                // is rejected everywhere.
                if(!DfSystem.isOSWindows())
                    throw new IllegalArgumentException("Invalid registry mode for non-Windows system");
            } else
            if(!newValue.equals(DfPreferences.REG_MODE_FILE))
                throw new IllegalArgumentException("Invalid registry mode");
            super.set(object, attributeName, valueIndex, newValue);
        }

        public RegistryModeHandler()
        {
        }
    }

    static class PasswordHandler extends DfAbstractAttributeFilter
    {

        @Override
        @Mask
        public String get(IDfTypedObject object, String attributeName, int valueIndex)
            throws DfException
        {
            String result = super.get(object, attributeName, valueIndex);

            // Null or empty values are returned as they are, without decrypting.
            if(StringUtil.isEmptyOrNull(result))
                return result;
            return RegistryPasswordUtils.decrypt(result);
        }

        @Override
        public void set(IDfTypedObject object, String attributeName, int valueIndex, @Mask String value)
            throws DfException
        {
            value = encryptIfNecessary(value);
            super.set(object, attributeName, valueIndex, value);
        }

        // a value that already decrypts is stored as is; otherwise it is treated as plain text
        private String encryptIfNecessary(@Mask String value)
            throws DfException
        {
            try
            {
                // Trial decryption keeps an already encrypted value from being encrypted a second
                // time when it is set again.
                RegistryPasswordUtils.decrypt(value);
                return value;
            }
            catch(DfException e)
            {
                // Only Base64 or block-size failures mark the value as plain text to encrypt; any
                // other decryption failure propagates rather than storing something unverified.
                if((e.getCause() instanceof DfBase64FormatException) || (e.getCause() instanceof IllegalBlockSizeException))
                {
                    return RegistryPasswordUtils.encrypt(value);
                }
                throw e;
            }
        }

        public PasswordHandler()
        {
        }
    }

}
