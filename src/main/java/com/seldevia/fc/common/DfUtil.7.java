package com.seldevia.fc.common;
import com.seldevia.operations.common.DfBase64Encoder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.security.AccessController;
import java.security.PrivilegedActionException;
import java.security.PrivilegedExceptionAction;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DfUtil {
	/**
	 * Regular expression splitting a fully qualified file name into its path
	 * (group 1) and its file name (group 3).
	 */
	private static final Pattern m_pattern_pathOrFile;
	/**
	 * Matcher of the last split done by {@link #splitFqfnIntoFqPathAndName(String, String[])}.
	 */
	private static Matcher m_matcherHn;

	/**
	 * Returns the path + fileName in one string.<br>
	 * Exactly one platform separator is placed between the two parts.
	 * If one of them is null, the other one is returned.
	 * 
	 * @param path
	 *            directory containing file
	 * @param fileName
	 *            name of the file
	 * @return combined path and filename
	 */
	public static String appendPath(String path, String fileName) {
		// If both arguments are null, null is returned.
		String ret = path;
		if (null == path)
			ret = fileName;
		else if (null == fileName)
			ret = path;
		else {
			if (!path.endsWith(File.separator))
				path += File.separator;
			// Only one leading separator is stripped: with "/" as separator, ("a", "//b") gives
			// "a//b".
			if (fileName.startsWith(File.separator))
				ret = path + fileName.substring(File.separator.length());
			else
				ret = path + fileName;
		}
		return ret;
	}

	/**
	 * Given a "fully qualified (platform file) name" determines the
	 * corresponding path only or null if not applicable.
	 * 
	 * @param fqfn
	 *            To be split. I.e <code>"c:\\path\\filename"</code>.
	 * @return Path. I.e <code>"c:\\path\\"</code>.
	 * @throws DfException
	 * @see #splitFqfnIntoFqPathAndName(String, String[])
	 * @see #getNameFromFqfn(String)
	 */
	public static String getPathFromFqfn(final String fqfn) throws DfException {
		// Assertions run only when enabled; otherwise a null fqfn fails inside the split with a
		// NullPointerException.
		assert (null != fqfn && 0 < fqfn.length());
		return splitFqfnIntoFqPathAndName(fqfn, null)[0];
	}

	/**
	 * Given a "fully qualified (platform file) name" determines the
	 * corresponding filename or null if not applicable.
	 * 
	 * @param fqfn
	 *            To be split. I.e <code>"c:\\path\\filename"</code>.
	 * @return e.g "filename".
	 * @throws DfException
	 * @see #isFilenameFqfn(String, boolean)
	 * @see #splitFqfnIntoFqPathAndName(String, String[])
	 * @see #getPathFromFqfn(String)
	 */
	public static String getNameFromFqfn(final String fqfn) throws DfException {
		assert (null != fqfn && 0 < fqfn.length());
		return splitFqfnIntoFqPathAndName(fqfn, null)[1];
	}

	/**
	 * @return if fqfn == path/name, with path != null && name != null
	 * @see #splitFqfnIntoFqPathAndName(String, String[])
	 */
	public static boolean isFilenameFqfn(final String fqfn, boolean doThrow) throws DfException {
		String[] r = null;
		try {
			// Any Exception is caught here, including runtime errors from short inputs; with
			// doThrow false all of them yield false.
			r = splitFqfnIntoFqPathAndName(fqfn, null);
		} catch (Exception e) {
			/* Ok, probably is no File name. No Problem. */
			if (doThrow)
				throw e;
			else
				return false;
		}
		// A non-matching input leaves both entries null, so this returns false.
		return ((null != r[0] && 0 < r[0].length()) && (null != r[1] && 0 < r[1].length()));
	}

	/**
	 * Splits fqfn into its path and file name.<br>
	 * fqfn must always be a full qualified file name.<br>
	 * A distinction between a <code>java.io.File</code> and a real physical
	 * file can
	 * not be made. Therefore the caller must make sure fqfn is intended to be a
	 * file name on a machine fqfn points to and not on something else. <br>
	 * Syntax does not apply to <i>..\\..\\path\\file</i>.
	 * 
	 * @param fqfn
	 *            To be split. I.e <code>"c:\\path\\filename"</code>.
	 * @param pathAtIx0fnAtIx1
	 *            If <i>null</i> or shorter than 2 (hint: be careful with: output parameter) a new
	 *            array will be created, otherwise
	 *            the reference of <i>pathAtIx0fnAtIx1</i> is used without any
	 *            access to its values.
	 * @return pathAtIx0fnAtIx1, index 0: ends with separator or <i>null</i>, index 1: filename or null.
	 * @throws DfException
	 * @see #isFilenameFqfn(String, boolean) (try {} catch {} example)
	 * @see #getNameFromFqfn(String)
	 * @see #getPathFromFqfn(String)
	 */
	public static String[] splitFqfnIntoFqPathAndName(final String fqfn, final String[] pathAtIx0fnAtIx1)
			throws DfException {
		assert (null != fqfn && 0 < fqfn.length());
		// UNC names are rejected before any platform check, so they fail on every platform.
		if (fqfn.startsWith("\\\\"))
			throw new DfException("win remote files not supported, {0}", new Object[] { fqfn }, null);
		// A leading dot is rejected on all platforms, not just Windows.
		if (fqfn.startsWith("."))
			throw new DfException("relative pathname not allowed, {0}", new Object[] { fqfn }, null);
		final String platform = System.getProperty("os.name");
		// This is case-sensitive: any os.name containing "Win" counts as Windows.
		boolean isWin = platform.matches(".*Win.*");
		String _fqfn = fqfn;
		// on windows a leading slash before a drive letter is dropped
		if (_fqfn.startsWith("/") && ':' == _fqfn.charAt(2) && ('/' == _fqfn.charAt(3) || '\\' == _fqfn.charAt(3))
				&& isWin)
			_fqfn = _fqfn.substring(1);
		// Windows names need a drive letter and colon followed by a separator, as in "c:\\x". The
		// colon must be at index 1 and the separator at index 2.
		if (isWin && (':' != _fqfn.charAt(1)))
			throw new DfException("relative pathname not allowed, {0}", new Object[] { _fqfn }, null);
		if (isWin && ('/' != _fqfn.charAt(2) && '\\' != _fqfn.charAt(2)))
			throw new DfException("relative pathname not allowed, {0}", new Object[] { _fqfn }, null);
		if (!isWin && !_fqfn.startsWith("/"))
			throw new DfException("relative pathname not allowed, {0}", new Object[] { _fqfn }, null);
		final String[] ret;
		// reuse the caller's array if it is large enough
		if (null != pathAtIx0fnAtIx1 && 2 <= pathAtIx0fnAtIx1.length) {
			// The caller's array is returned and its two slots are cleared first, so a
			// non-matching input never leaves stale values in it.
			ret = pathAtIx0fnAtIx1;
			ret[0] = null;
			ret[1] = null;
		} else
			ret = new String[2];
		// group 1: path, group 3: file name
		// Note: also may return an array with all values == null
		m_matcherHn = m_pattern_pathOrFile.matcher(_fqfn);
		if (m_matcherHn.matches()) {
			ret[0] = m_matcherHn.group(1); // path
			int slash = ret[0].indexOf("/");
			int bslash = ret[0].indexOf("\\");
			// A path containing '/' gets '/' appended; one with only '\\' gets '\\', so "c:\\dir"
			// becomes "c:\\dir\\". A path holding both kinds that already ends with '/' raises
			// DfCriticalException.
			if (-1 != slash && !ret[0].endsWith("/"))
				ret[0] += "/";
			else if (-1 != bslash && !ret[0].endsWith("\\"))
				if (-1 != slash) // should not occur
					throw new DfCriticalException("DFC_SECURITY_ILLEGAL_STATE", new Object[] { ret[0] });
				else
					ret[0] += "\\";
			ret[1] = m_matcherHn.group(3); // name
		}
		return ret;
	}

	/**
	 * Converts a DER encoded certificate to PEM format, with line breaks every 64 characters.
	 * 
	 * @param derFormCertificate
	 *            DER encoded certificate.
	 * @return Pem format string.
	 * @throws DfException
	 */
	public static String der2pem(final byte[] derFormCertificate) throws DfException {
		final ByteArrayInputStream bais = new ByteArrayInputStream(derFormCertificate);
		final ByteArrayOutputStream baos = new ByteArrayOutputStream();
		final DfBase64Encoder e = new DfBase64Encoder(bais, baos);
		try {
			e.process();
		} catch (IOException ex) {
			throw new DfException(ex);
		}
		final String ret = baos.toString();
		String charCert = ret;
		try {
			charCert = makeLines(ret, 64);
		} catch (IOException ex) {
			throw new DfException(ex);
		}
		final StringBuffer output = new StringBuffer(2048);
		output.append("-----BEGIN CERTIFICATE-----");
		output.append('\n');
		output.append(charCert);
		// makeLines ends every non-empty result with '\n', so this only adds the break when the
		// encoded body is empty.
		if (!charCert.endsWith("\n"))
			output.append('\n');
		output.append("-----END CERTIFICATE-----");
		return output.toString();
	}

	/**
	 * String manipulation: Insert line breaks (\n) into text.<br>
	 * The original line breaks (<code>"\n"</code>) are removed first, every row ends with a line break.
	 *
	 * @param txt
	 *            String source text.
	 * @param lineLength
	 *            Desired max rowsize.
	 * @return
	 *         Result text.
	 * @throws IOException
	 */
	public static String makeLines(final String txt, final int lineLength) throws IOException {
		/* first remove all line breaks, then reflow the text body */
		final String txt1 = txt.replaceAll("\n", "");
		final char[] cbuf = new char[lineLength];
		final StringReader sr = new StringReader(txt1);
		int count;
		final StringWriter sw = new StringWriter(2000);
		// lineLength must be positive. With 100 characters and 64 per row this writes rows of 64
		// and 36, each ending in '\n'. Empty input gives an empty string.
		while (-1 < (count = sr.read(cbuf, 0, lineLength))) {
			sw.write(cbuf, 0, count);
			sw.append('\n');
		}
		return sw.toString();
	}

	/**
	 * Returns the computer's host name to <b>trusted dfc</b>.<br>
	 * If the property {@link DfPreferences#isPrivilegeAnonymous()} is enabled
	 * an anonymous host name is returned instead.
	 */
	public static String getMyHostNameForPrivilegedDfc() throws DfException {
		try {
			// The host name lookup runs with this class's own permissions rather than those of its
			// callers.
			return AccessController.doPrivileged(new PrivilegedExceptionAction<String>() {
				public String run() throws DfException {
					if (DfPreferences.getInstance().isPrivilegeAnonymous()) {
						return new String(DfUtil.access$000());
					} else {
						return DfUtil.access$100();
					}
				}
			});
		} catch (PrivilegedActionException e) {
			// run declares only DfException, so the wrapped cause is unwrapped and rethrown as
			// that type.
			throw (DfException) e.getCause();
		}
	}
}
