package com.seldevia.fc.common;

import java.util.Hashtable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DfUtil
{
    public static final String TRUE="T";
    public static final String FALSE="F";
	private static Hashtable s_serverVersionTable;
	 /**
	  * Greedy first group splits at the last slash or backslash; each side needs a character, so
	  * "a/" and "/a" never match.
	  */
	 private static final String PATH_FILE_REGEX = "^(.+)(/|\\\\)(.+)$";
	    private static final Pattern m_pattern_pathOrFile;
	    private static Matcher m_matcherHn;
	    private static Matcher m_matcherFqdn;
    private static final String slash = "/";
    private static final String backSlash = "\\";
    /**
     * Holds two backslash characters.
     */
    private static final String doubleBackSlash = "\\\\";
    private static final Pattern m_hnRegex;
    private static final Pattern m_fqdnRegex;
    private static Boolean s_isDualSTack;
    private static final char DAI[];
}
