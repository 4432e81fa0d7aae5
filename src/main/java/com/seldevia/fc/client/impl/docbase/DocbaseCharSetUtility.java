package com.seldevia.fc.client.impl.docbase;

/**
 * Character sets as the server names and numbers them, and their Java names.
 */
public final class DocbaseCharSetUtility
{
    // Index in this table is the character set id sent to the server.
    private static final String[][] s_charSets = {
        { "UTF-8", "UTF-8" },
        { "ISO_8859-1", "ISO-8859-1" },
        { "US-ASCII", "US-ASCII" },
        { "Shift_JIS", "Shift_JIS" },
        { "EUC-JP", "EUC-JP" },
        { "EUC-KR", "EUC-KR" },
        { "MS1252", "windows-1252" },
        { "ISO_8859-8", "ISO-8859-8" },
        { "ISO_10646", "UTF-16" },
        { "GB2312", "GB2312" },
        { "Big5", "Big5" }
    };

    private DocbaseCharSetUtility()
    {
    }

    /**
     * The Java name of a character set given by its server name, or the name itself if unknown.
     */
    public static String getJavaCharSetName(String docbaseCharSetName)
    {
        for (String[] charSet : s_charSets)
        {
            // Only the server name column is compared, ignoring case; a null name matches nothing
            // and comes back as null.
            if (charSet[0].equalsIgnoreCase(docbaseCharSetName))
                return charSet[1];
        }
        return docbaseCharSetName;
    }

    /**
     * The server's id of a character set given by its Java or server name; that of UTF-8 if unknown.
     */
    public static int getCharSetId(String charSetName)
    {
        for (int i = 0; i < s_charSets.length; i++)
        {
            // Either column may match, so "MS1252" and "windows-1252" both give 6.
            if (s_charSets[i][0].equalsIgnoreCase(charSetName) || s_charSets[i][1].equalsIgnoreCase(charSetName))
                return i;
        }
        // Unknown names, null included, give UTF-8's id 0 rather than an error.
        return 0;
    }
}
