/*
 * Builds an XQuery request from the query text and any number of store names, runs it over the
 * session's docbase connection, and exposes the result stream the server returns. Call execute
 * first. It stores a server handle and opens the content stream that readResults and the three
 * bulk getters read from. A nonzero handle means the result set is still open on the server. close
 * sends CLOSE_XQUERY only while it is nonzero. Reaching the end in readResults, or starting any
 * bulk getter, sets the handle to zero.
 */
package com.seldevia.xml.xquery;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.content.impl.ContentInputStream;
import com.seldevia.fc.client.content.impl.NetworkStreamProvider;
import com.seldevia.fc.client.impl.connection.docbase.IDocbaseConnection;
import com.seldevia.fc.client.impl.session.ISession;
import com.seldevia.fc.client.impl.typeddata.DynamicallyTypedData;
import com.seldevia.fc.client.impl.typeddata.ITypedData;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.impl.util.io.StreamUtility;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class DfXQuery implements IDfXQuery {

	/**
	 * Server handle from EXEC_XQUERY. Zero means there is no open result set to close.
	 */
	private int m_handle;
	private ContentInputStream m_cis;
	private ITypedData m_arguments;

	private final static int BUFFER_SIZE = 4096;

	public DfXQuery() {
		m_cis = null;
		m_arguments = null;
		m_handle = 0;
		m_arguments = new DynamicallyTypedData();
	}

	public void setXQueryString(String xqueryString) {
		m_arguments.setString("QUERY", xqueryString);
	}

	public void addStore(String store_name) {
		m_arguments.appendString("STORE_NAME", store_name);
	}

	public void execute(IDfSession session) throws DfException {
		if (session == null) {
			throw new DfException("attempt to execute XQuery with null session");
		}
		ISession applySession = (ISession)session;
		IDocbaseConnection connection = applySession.getDocbaseConnection();
		// The handle is read as an int, and zero is treated as a failed execution.
		m_handle = connection.applyForInt("EXEC_XQUERY", null, m_arguments, true, true, true);
		if (m_handle == 0) {
			throw new DfException("invalid pullerHandle returned from XQuery");
		}

		// Reads on this stream pull the query results from the server through the handle.
		NetworkStreamProvider nis = new NetworkStreamProvider(applySession, m_handle, false);
		m_cis = nis.getContentInputStream();
	}

	public int readResults(byte[] buffer) throws DfException {
		if (m_cis == null) {
			throw new DfException("XQuery results stream is null");
		}

		int amount_read = 0;
		// Once the handle is zero, later calls return 0 without touching the stream.
		if (m_handle != 0) {
			try {
				amount_read = m_cis.read(buffer, 0, buffer.length);
			} catch (IOException e) {
				throw new DfException("IOException occured " + e.getMessage());
			}
			// A short read marks the end of the results. With a 4096-byte buffer, a read of 1000
			// bytes zeroes the handle and closes the stream, so the next call returns 0.
			if (amount_read < buffer.length) {
				m_handle = 0;
				try {
					m_cis.close();
				} catch (IOException e) {
					throw new DfException("IOException occured " + e.getMessage());
				}
			}
		}

		return amount_read;
	}

	public void close(IDfSession session) throws DfException {
		// When the handle is already zero, nothing is sent and the session may be null.
		if (m_handle != 0) {
			if (session == null) {
				throw new DfException("attempt to close XQuery with null session");
			}

			ITypedData arguments = new DynamicallyTypedData();
			arguments.setInt("HANDLE", m_handle);

			ISession applySession = (ISession)session;
			IDocbaseConnection connection = applySession.getDocbaseConnection();
			boolean result = connection.applyForBool("CLOSE_XQUERY", null, arguments, true, true, true);
			if (!result) {
				throw new DfException("closing XQuery results stream failed");
			}
			m_handle = 0;
		}
	}

	public void getXMLFile(String filename) throws DfException {
		if (m_cis == null) {
			throw new DfException("XQuery results stream is null");
		}

		// The handle is zeroed before copying, so a later close sends no request even if the copy
		// fails.
		m_handle = 0;
		try {
			StreamUtility.copyContents(m_cis, new FileOutputStream(filename), false, true);
			m_cis.close();
		} catch (IOException e) {
			throw new DfException("IOException occured " + e.getMessage());
		}
	}

	public void getXMLOutputStream(OutputStream output) throws DfException {
		if (m_cis == null) {
			throw new DfException("XQuery results stream is null");
		}

		m_handle = 0;
		try {
			byte[] buffer = new byte[BUFFER_SIZE];
			int amountRead;
			// Stops at the first read that returns 0 or -1.
			while ((amountRead = m_cis.read(buffer, 0, buffer.length)) > 0) {
				output.write(buffer, 0, amountRead);
			}
			output.flush();
			m_cis.close();
		} catch (IOException e) {
			throw new DfException("IOException occured " + e.getMessage());
		}
	}

	public String getXMLString() throws DfException {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		getXMLOutputStream(bos);
		// Bytes are decoded with the platform default charset.
		String results = bos.toString();
		try {
			bos.close();
		} catch (IOException e) {
			throw new DfException("IOException occured " + e.getMessage());
		}
		return(results);
	}

}
