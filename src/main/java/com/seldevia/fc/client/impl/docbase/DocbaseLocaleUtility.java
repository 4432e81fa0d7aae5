package com.seldevia.fc.client.impl.docbase;

import java.util.Locale;

/**
 * The locales a docbase server supports, and the number the server knows each of them by.
 */
public final class DocbaseLocaleUtility
{
    // Index in this table is the locale id sent to the server.
    private static final String[] s_supportedLocaleNames = {
        "en", "fr", "de", "it", "es", "ja", "ko", "zh_CN", "zh_TW", "pt_BR", "sv", "nl", "ru", "he", "ar", "pl", "cs", "da", "fi", "no"
    };

    private DocbaseLocaleUtility()
    {
    }

    /**
     * A locale from its name, as in "en", "pt_BR" or "zh-TW"; a null or empty name gives the
     * default locale.
     */
    public static Locale getLocale(String localeName)
    {
        if (localeName == null || localeName.trim().length() == 0)
            return Locale.getDefault();
        // Split into at most three parts, so the third part, the variant, keeps any further
        // underscores.
        String[] parts = localeName.trim().replace('-', '_').split("_", 3);
        if (parts.length == 1)
            return new Locale(parts[0]);
        if (parts.length == 2)
            return new Locale(parts[0], parts[1]);
        return new Locale(parts[0], parts[1], parts[2]);
    }

    /**
     * The supported locale name that best fits the requested one: the same language and country,
     * else the same language. Null if no supported locale has that language.
     */
    public static String getBestFitSupportedLocaleName(String requestedLocaleName)
    {
        Locale requested = getLocale(requestedLocaleName);
        String languageOnly = null;
        for (String name : s_supportedLocaleNames)
        {
            Locale supported = getLocale(name);
            // Candidates of another language are skipped.
            if (!supported.getLanguage().equals(requested.getLanguage()))
                continue;
            // Equal empty countries also match, so "en" fits a request for "en"; a request for
            // "pt_PT" falls back to "pt_BR" by language only.
            if (supported.getCountry().equalsIgnoreCase(requested.getCountry()))
                return name;
            if (languageOnly == null)
                languageOnly = name;
        }
        return languageOnly;
    }

    /**
     * The server's id for the best fitting supported locale; 0 (English) when none fits.
     */
    public static int getLocaleId(Locale locale)
    {
        // Locale.toString gives forms like "zh_CN", which getLocale parses back.
        String name = (locale == null) ? null : getBestFitSupportedLocaleName(locale.toString());
        if (name != null)
        {
            for (int i = 0; i < s_supportedLocaleNames.length; i++)
            {
                if (s_supportedLocaleNames[i].equals(name))
                    return i;
            }
        }
        // 0 is the index of "en" in the table.
        return 0;
    }
}
