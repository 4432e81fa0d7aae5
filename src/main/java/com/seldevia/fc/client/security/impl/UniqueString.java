package com.seldevia.fc.client.security.impl;

import com.seldevia.fc.common.DfRuntimeException;
import com.seldevia.operations.common.DfBase64Encoder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.ProviderException;
import java.util.Date;

/**
 * Provides methods for computing and returning a unique alphanumeric string.
 * The String is unique up to the probability limitations of the
 * implementation's pseudo-random number generator and Message Digest functionality.
 *
 */

public class UniqueString
{

	public static final String NOT_ALPHANUM_REGEX = "[^A-Za-z0-9]";
	public static final String ALPHANUM_REGEX = "[A-Za-z0-9]";


	public UniqueString()
	{
		super();
	}

	/**
	 * @return a new unique String.
	 */
	public static String getRaw()
	{
		// The raw digest is decoded with the platform default charset, so the result can hold
		// unprintable or replacement characters and differ between platforms.
		String rv = new String(computeUnique());
		
		return rv;
	}


	/**
	 * @return a new unique alphanumeric String (and "a" characters in
	 * place of "=", "b" characters in place of "+", and "c" characters in
	 * place of "/" - this so that the resultant String is safe for use as
	 * an object id fragment or attribute or property id).
	 */
	public static String computeUniqueAlphanum()
	{
		// Use the byte array computed from computeUnique() as
		// input for Base 64 encoding, then replace all newlines with
		// the empty string.  Return the result.

		ByteArrayInputStream bais = new ByteArrayInputStream(computeUnique());
		ByteArrayOutputStream baos = new ByteArrayOutputStream();

		DfBase64Encoder encoder = new DfBase64Encoder(bais, baos);
		try
		{
			encoder.process();
		}
		catch (IOException ioe)
		{
			// Well... that didn't work...
			throw new DfRuntimeException(ioe);
		}

		String rv = baos.toString();
		rv = rv.replaceAll("\n", "");
		// A 20-byte SHA-1 digest encodes to 28 characters ending in one "=", so the result is
		// normally 28 characters ending in "a".
		rv = rv.replaceAll("=", "a");
		rv = rv.replaceAll("\\+", "b");
		rv = rv.replaceAll("/", "c");

		// This drops anything the replacements above missed, such as a carriage return in the
		// encoder output.
		rv = rv.replaceAll(NOT_ALPHANUM_REGEX, "");

		return rv;
	}

	/**
	 * @return a new unique byte array.
	 */
	private static byte[] computeUnique()
	{
		// Compute the host name used for the local host.
		String name = null;
		try
		{
			name = InetAddress.getLocalHost().getHostName();
		}
		catch (UnknownHostException uhe)
		{
			// Well, that didn't work.  Try to compute a unique host
			// identifying string using local system properties.
			name =
				System.getProperty("os.name")
					+ System.getProperty("os.arch")
					+ System.getProperty("os.version")
					+ System.getProperty("java.version");
		}

	// Build a seed from a random number, the number of milliseconds
	// between the epoch and the current time, and the computed host
	// name (in that order).  Pass this seeding information into the
	// SHA digest algorithm and return the resultant byte array
	// to the caller.

	double dran = Math.random();
	long now = new Date().getTime();
	// Adding the time and host name to the random value keeps strings made on different hosts in
	// the same millisecond apart.
	String seed =
		Double.toHexString(dran) + Long.toHexString(now) + name;

	MessageDigest md = null;
	try
	{
		// "SHA" selects SHA-1, which yields 20 bytes.
		md = MessageDigest.getInstance("SHA");
	}
	catch (NoSuchAlgorithmException nsae)
	{
		// This should never happen since the SHA algorithm specified
		// is required to be supported.
		throw new ProviderException("SHA message digest provider not found");
	}

	// getBytes uses the platform default charset, and only the host name part can contain
	// non-ASCII characters.
	md.update(seed.getBytes());

	return md.digest();
	}


}
