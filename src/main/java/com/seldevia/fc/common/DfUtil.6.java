package com.seldevia.fc.common;
import com.seldevia.fc.impl.util.UrlUtil;
import com.seldevia.fc.tracing.impl.aspects.BaseTracingAspect;
import com.seldevia.fc.tracing.impl.aspects.TracingAspect;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URL;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class DfUtil {
	// join point descriptors used by the tracing aspect
	private static final JoinPoint.StaticPart ajc$tjp_50;
	private static final JoinPoint.StaticPart ajc$tjp_51;
	private static final JoinPoint.StaticPart ajc$tjp_52;
	private static final JoinPoint.StaticPart ajc$tjp_53;
	private static final JoinPoint.StaticPart ajc$tjp_54;
	private static final JoinPoint.StaticPart ajc$tjp_55;
	private static final JoinPoint.StaticPart ajc$tjp_56;
	private static final JoinPoint.StaticPart ajc$tjp_57;
	private static final JoinPoint.StaticPart ajc$tjp_58;
	private static final JoinPoint.StaticPart ajc$tjp_59;

	/**
	 * Deletes depth-first, because File.delete fails on a directory that still has entries. Every
	 * delete result is ignored, so a partial failure leaves files behind without any error. A null
	 * dir does nothing.
	 */
	public static void rmdir(File dir)
	{
		JoinPoint jp = null;
		try {
			if (BaseTracingAspect.ajc$if_0()) {
				jp = Factory.makeJP(ajc$tjp_50, null, null, dir);
				TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp);
			}
			File[] files;
			if (dir != null)
			{
				// listFiles returns null when dir is not a directory or cannot be read. The delete
				// below still runs, so passing a plain file deletes that file.
				files = dir.listFiles();
				if (files != null)
				{
					for (File file : files)
					{
						if (file.isDirectory())
						{
							rmdir(file);
						}
						else
						{
							file.delete();
						}
					}
				}
				dir.delete();
			}
			// Tracing is checked again at exit. If it was switched on after entry, the join point
			// is built here instead.
			if (BaseTracingAspect.ajc$if_0()) {
				if (jp == null) {
					jp = Factory.makeJP(ajc$tjp_50, null, null, dir);
				}
				TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, jp);
			}
		} catch (final Throwable exception) {
			if (BaseTracingAspect.ajc$if_0()) {
				if (jp == null) {
					jp = Factory.makeJP(ajc$tjp_50, null, null, dir);
				}
				TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(exception, jp);
			}
			// The same Throwable is rethrown unchanged; the tracing hook only records it.
			throw exception;
		}
	}

	public static boolean isObjectId(String id)
	{
		JoinPoint jp_ = null;
		boolean rtVal_ = false;
		try {
			if (BaseTracingAspect.ajc$if_0()) {
				jp_ = Factory.makeJP(ajc$tjp_51, null, null, id);
				TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp_);
			}
			rtVal_ = DfId.isObjectId(id);
			if (BaseTracingAspect.ajc$if_0()) {
				if (jp_ == null) {
					jp_ = Factory.makeJP(ajc$tjp_51, null, null, id);
				}
				TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(Conversions.booleanObject(rtVal_), jp_);
			}
			return rtVal_;
		} catch (final Throwable exception) {
			if (BaseTracingAspect.ajc$if_0()) {
				if (jp_ == null) {
					jp_ = Factory.makeJP(ajc$tjp_51, null, null, id);
				}
				TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(exception, jp_);
			}
			throw exception;
		}
	}

	/**
	 * Reads the whole file into memory. Any IOException, including a missing file, becomes a
	 * DfException that carries only the message, not the cause.
	 */
	public static ByteArrayOutputStream getByteArrayOutputStream(File file)
			throws DfException
	{
		JoinPoint jp_ = null;
		ByteArrayOutputStream rtVal_ = null;
		try {
			if (BaseTracingAspect.ajc$if_0()) {
				jp_ = Factory.makeJP(ajc$tjp_52, null, null, file);
				TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp_);
			}
			rtVal_ = new Object() { public ByteArrayOutputStream get$0() throws DfException {
				FileInputStream fis = null;
				ByteArrayOutputStream bos = null;

				try {
					fis = new FileInputStream(file);

					bos = new ByteArrayOutputStream();

					int BUF_SIZE = 4096;
					byte[] temp = new byte[BUF_SIZE];
					int len;
					// read returns -1 at end of file, so a zero-length read just appends nothing
					// and the loop continues.
					while ((len = fis.read(temp, 0, BUF_SIZE)) >= 0) {
						bos.write(temp, 0, len);
					}
				} catch (IOException ie) {
					DfException dfExcp = new DfException();
					dfExcp.setMessage(ie.getMessage());
					throw dfExcp;
				} finally {
					try {
						if (fis != null) {
							// Only the input stream needs closing; the byte array stream holds no
							// resource.
							fis.close();
						}
					}
					catch (IOException e)
					{
						// a failed close is ignored
					}
				}

				return bos;
			} }.get$0();
			if (BaseTracingAspect.ajc$if_0()) {
				if (jp_ == null) {
					jp_ = Factory.makeJP(ajc$tjp_52, null, null, file);
				}
				TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(rtVal_, jp_);
			}
			return rtVal_;
		} catch (final Throwable exception) {
			if (BaseTracingAspect.ajc$if_0()) {
				if (jp_ == null) {
					jp_ = Factory.makeJP(ajc$tjp_52, null, null, file);
				}
				TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(exception, jp_);
			}
			throw exception;
		}
	}

	/**
	 * A null or empty list gives "". Null items are skipped. With escapeCommas, ["a,b","c"] and
	 * separator "," gives "a\,b,c". Quoting applies to the whole joined string after escaping.
	 */
	public static String getListAsString(IDfList idfList, String separator, boolean escapeCommas, boolean bQuotedString)
			throws DfException
	{
		JoinPoint jp_ = null;
		String rtVal_ = null;
		try {
			if (BaseTracingAspect.ajc$if_0()) {
				jp_ = Factory.makeJP(ajc$tjp_53, null, null, new Object[] { idfList, separator, Conversions.booleanObject(escapeCommas), Conversions.booleanObject(bQuotedString) });
				TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp_);
			}
			rtVal_ = new Object() { public String get$0() throws DfException {
				String returnStr;
				if ((idfList == null) || (idfList.getCount() == 0))
				{
					returnStr = "";
				}
				else
				{
					int count = idfList.getCount();
					// Capacity is only a guess of 64 chars per item; the buffer grows as needed.
					StringBuffer buf = new StringBuffer(64 * count);
					for (int i = 0; i < count; i++) {
						Object currItem = idfList.get(i);

						if (currItem != null)
						{
							String currStr = currItem.toString();
							if (escapeCommas)
							{
								currStr = replaceString(currStr, ',', "\\,");
							}
							buf.append(currStr);
							buf.append(separator);
						}
					}
					// Drops the last character appended, which is the trailing separator.
					buf.deleteCharAt(buf.length() - 1);
					String retval = buf.toString();
					if (bQuotedString) {
						retval = toQuotedString(retval);
					}

					returnStr = retval;
				}
				return returnStr;
			} }.get$0();
			if (BaseTracingAspect.ajc$if_0()) {
				if (jp_ == null) {
					jp_ = Factory.makeJP(ajc$tjp_53, null, null, new Object[] { idfList, separator, Conversions.booleanObject(escapeCommas), Conversions.booleanObject(bQuotedString) });
				}
				TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(rtVal_, jp_);
			}
			return rtVal_;
		} catch (final Throwable exception) {
			if (BaseTracingAspect.ajc$if_0()) {
				if (jp_ == null) {
					jp_ = Factory.makeJP(ajc$tjp_53, null, null, new Object[] { idfList, separator, Conversions.booleanObject(escapeCommas), Conversions.booleanObject(bQuotedString) });
				}
				TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(exception, jp_);
			}
			throw exception;
		}
	}

	/**
	 * If any argument is null or empty, sourceStr is returned as is. An empty replaceStr therefore
	 * leaves matches in place rather than removing them.
	 */
	public static String searchAndReplace(String sourceStr, String searchStr, String replaceStr)
	{
		JoinPoint jp_ = null;
		String rtVal_ = null;
		try {
			if (BaseTracingAspect.ajc$if_0()) {
				jp_ = Factory.makeJP(ajc$tjp_54, null, null, new Object[] { sourceStr, searchStr, replaceStr });
				TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp_);
			}
			rtVal_ = new Object() { public String get$0() {
				String outputStr;
				if ((sourceStr == null) || (sourceStr.length() == 0) || (searchStr == null) || (searchStr.length() == 0) || (replaceStr == null) || (replaceStr.length() == 0))
				{
					outputStr = sourceStr;
				}
				else
				{
					int index = 0;
					int lastIndex = 0;
					StringBuffer buffer = null;

					int sourceStrLen = sourceStr.length();
					int searchStrLen = searchStr.length();

					// Matches do not overlap, because the search resumes after each match. "aaaa"
					// with "aa" replaced by "b" gives "bb".
					while ((index = sourceStr.indexOf(searchStr, index)) != -1)
					{
						// The buffer is created only on the first match, so a string with no match
						// is returned as the same instance.
						if (buffer == null)
						{
							buffer = new StringBuffer(sourceStrLen);
						}

						appendToBuffer(sourceStr, lastIndex, index, buffer);
						buffer.append(replaceStr);
						index += searchStrLen;
						lastIndex = index;
					}

					if (buffer != null) {
						appendToBuffer(sourceStr, lastIndex, sourceStrLen, buffer);
						outputStr = buffer.toString();
					} else {
						outputStr = sourceStr;
					}
				}

				return outputStr;
			} }.get$0();
			if (BaseTracingAspect.ajc$if_0()) {
				if (jp_ == null) {
					jp_ = Factory.makeJP(ajc$tjp_54, null, null, new Object[] { sourceStr, searchStr, replaceStr });
				}
				TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(rtVal_, jp_);
			}
			return rtVal_;
		} catch (final Throwable exception) {
			if (BaseTracingAspect.ajc$if_0()) {
				if (jp_ == null) {
					jp_ = Factory.makeJP(ajc$tjp_54, null, null, new Object[] { sourceStr, searchStr, replaceStr });
				}
				TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(exception, jp_);
			}
			throw exception;
		}
	}

	/**
	 * Appends source characters from startPosition up to but not including endPosition; equal
	 * positions append nothing.
	 */
	private static void appendToBuffer(String source, int startPosition, int endPosition, StringBuffer buffer)
	{
		JoinPoint jp_ = null;
		try {
			if (BaseTracingAspect.ajc$if_0()) {
				jp_ = Factory.makeJP(ajc$tjp_55, null, null, new Object[] { source, Conversions.intObject(startPosition), Conversions.intObject(endPosition), buffer });
				TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp_);
			}
			for (int i = startPosition; i < endPosition; i++)
			{
				buffer.append(source.charAt(i));
			}
			if (BaseTracingAspect.ajc$if_0()) {
				if (jp_ == null) {
					jp_ = Factory.makeJP(ajc$tjp_55, null, null, new Object[] { source, Conversions.intObject(startPosition), Conversions.intObject(endPosition), buffer });
				}
				TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, jp_);
			}
		} catch (final Throwable exception) {
			if (BaseTracingAspect.ajc$if_0()) {
				if (jp_ == null) {
					jp_ = Factory.makeJP(ajc$tjp_55, null, null, new Object[] { source, Conversions.intObject(startPosition), Conversions.intObject(endPosition), buffer });
				}
				TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(exception, jp_);
			}
			throw exception;
		}
	}

	/**
	 * Each whitespace character is replaced by a space rather than removed, so the length never
	 * changes. "a\tb" becomes "a b". A null value throws NullPointerException.
	 */
	public static String removeWhitespace(String value)
	{
		JoinPoint jp_ = null;
		String rtVal_ = null;
		try {
			if (BaseTracingAspect.ajc$if_0()) {
				jp_ = Factory.makeJP(ajc$tjp_56, null, null, value);
				TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp_);
			}
			rtVal_ = new Object() { public String get$0() {
				char[] buf = value.toCharArray();
				boolean hasWhitespace = false;
				for (int i = 0; i < buf.length; i++) {
					if (Character.isWhitespace(buf[i])) {
						buf[i] = ' ';
						hasWhitespace = true;
					}

				}

				String returnStr;
				if (hasWhitespace) {
					returnStr = new String(buf);
				}
				else {
					// With no whitespace found, the original instance is returned.
					returnStr = value;
				}

				return returnStr;
			} }.get$0();
			if (BaseTracingAspect.ajc$if_0()) {
				if (jp_ == null) {
					jp_ = Factory.makeJP(ajc$tjp_56, null, null, value);
				}
				TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(rtVal_, jp_);
			}
			return rtVal_;
		} catch (final Throwable exception) {
			if (BaseTracingAspect.ajc$if_0()) {
				if (jp_ == null) {
					jp_ = Factory.makeJP(ajc$tjp_56, null, null, value);
				}
				TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(exception, jp_);
			}
			throw exception;
		}
	}

	// Reverses the UTF-8 bytes, XORs each with 0xB6 and hex-encodes the result.
	public static String obfuscate(String value) {
		try {
			StringBuffer sb = new StringBuffer();
			byte[] bytes = value.getBytes("UTF-8");

			int length = bytes.length;

			// Reverses the bytes in place; for an odd length the middle byte stays put.
			for (int i = 0; i < length / 2; ++i) {
				byte b = bytes[i];
				bytes[i] = bytes[(length - i - 1)];
				bytes[(length - i - 1)] = b;
			}

			int i = 0; for (int limit = bytes.length; i < limit; ++i) {
				byte b = (byte)(bytes[i] ^ 0xB6);

				// Masking with 0xFF stops a negative byte from sign-extending into eight hex
				// digits.
				String newDigits = Integer.toHexString(b & 0xFF);
				// Padding to two digits makes the output exactly twice the UTF-8 byte count, so
				// "é" (two bytes) gives four hex characters.
				if (newDigits.length() == 1) {
					sb.append('0');
				}

				sb.append(newDigits);
			}

			// Success returns inside the try. The empty catch falls through to the throw below,
			// which is reached only if UTF-8 is unavailable, and every Java platform must support
			// UTF-8.
			return sb.toString(); } catch (UnsupportedEncodingException e) {
		}
		throw new DfCriticalException("UTF-8 should always be supported");
	}

	/**
	 * Returns null when UrlUtil.extractFilePath yields no path for the URL.
	 */
	public static File getFileFromUrl(URL url)
	{
		JoinPoint jp_ = null;
		File rtVal_ = null;
		try {
			if (BaseTracingAspect.ajc$if_0()) {
				jp_ = Factory.makeJP(ajc$tjp_57, null, null, url);
				TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp_);
			}
			rtVal_ = new Object() { public File get$0() {
				File fileOut = null;
				String filePath = UrlUtil.extractFilePath(url);
				if (filePath != null) {
					fileOut = new File(filePath);
				}

				return fileOut;
			} }.get$0();
			if (BaseTracingAspect.ajc$if_0()) {
				if (jp_ == null) {
					jp_ = Factory.makeJP(ajc$tjp_57, null, null, url);
				}
				TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(rtVal_, jp_);
			}
			return rtVal_;
		} catch (final Throwable exception) {
			if (BaseTracingAspect.ajc$if_0()) {
				if (jp_ == null) {
					jp_ = Factory.makeJP(ajc$tjp_57, null, null, url);
				}
				TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(exception, jp_);
			}
			throw exception;
		}
	}

	public static String getDocbaseId(String objectId)
	{
		JoinPoint jp_ = null;
		String rtVal_ = null;
		try {
			if (BaseTracingAspect.ajc$if_0()) {
				jp_ = Factory.makeJP(ajc$tjp_58, null, null, objectId);
				TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp_);
			}
			// Needs more than 8 characters and returns characters 2 through 7. "0900000180001234"
			// gives "000001". A null or shorter id gives null.
			rtVal_ = (objectId != null) && (objectId.length() > 8) ? objectId.substring(2, 8) : null;
			if (BaseTracingAspect.ajc$if_0()) {
				if (jp_ == null) {
					jp_ = Factory.makeJP(ajc$tjp_58, null, null, objectId);
				}
				TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(rtVal_, jp_);
			}
			return rtVal_;
		} catch (final Throwable exception) {
			if (BaseTracingAspect.ajc$if_0()) {
				if (jp_ == null) {
					jp_ = Factory.makeJP(ajc$tjp_58, null, null, objectId);
				}
				TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(exception, jp_);
			}
			throw exception;
		}
	}

	/**
	 * A DfException from the copy is wrapped in an unchecked DfRuntimeException, so callers need
	 * not declare it.
	 */
	public static IDfList copy(IDfList list)
	{
		JoinPoint jp_ = null;
		IDfList rtVal_ = null;
		try {
			if (BaseTracingAspect.ajc$if_0()) {
				jp_ = Factory.makeJP(ajc$tjp_59, null, null, list);
				TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp_);
			}
			rtVal_ = new Object() { public IDfList get$0() {
				try {
					return new DfList(list);
				} catch (DfException e) {
					throw new DfRuntimeException("Failed to copy IDfList", e);
				}
			} }.get$0();
			if (BaseTracingAspect.ajc$if_0()) {
				if (jp_ == null) {
					jp_ = Factory.makeJP(ajc$tjp_59, null, null, list);
				}
				TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(rtVal_, jp_);
			}
			return rtVal_;
		} catch (final Throwable exception) {
			if (BaseTracingAspect.ajc$if_0()) {
				if (jp_ == null) {
					jp_ = Factory.makeJP(ajc$tjp_59, null, null, list);
				}
				TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(exception, jp_);
			}
			throw exception;
		}
	}
}
