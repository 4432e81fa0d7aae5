package com.seldevia.fc.client.content.impl.saver;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.content.impl.FileContentSource;
import com.seldevia.fc.client.content.impl.IContent;
import com.seldevia.fc.client.content.internal.IContentDataRelatedIds;
import com.seldevia.fc.client.content.internal.IContentSource;
import com.seldevia.fc.client.content.internal.IContentStoreResult;
import com.seldevia.fc.client.content.internal.IContentStorer;
import com.seldevia.fc.client.content.internal.IContentStorerExtraData;
import com.seldevia.fc.client.content.internal.StorageApiFactory;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.impl.util.io.StreamUtility;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Pushes content from a local file or a stream straight to the content's store over the
 * repository connection.
 */
public class DirectContentSaver implements IContentSaver
{
	/**
	 * The sizes are kept as given and are never measured from the sources.
	 */
	DirectContentSaver(IContentSource contentSource, String localPath, IContentSource otherContentSource, String otherLocalPath,
			String clientHostName, String clientPath, long contentSize, long otherContentSize)
	{
		m_contentSource = contentSource;
		m_localPath = localPath;
		m_otherContentSource = otherContentSource;
		m_otherLocalPath = otherLocalPath;
		m_clientHostName = clientHostName;
		m_clientPath = clientPath;
		m_contentSize = contentSize;
		m_otherContentSize = otherContentSize;
	}

	public IContentSaveResult save(IDfSession session, IContentDataRelatedIds relatedIds, IContentStorerExtraData extraData, boolean directSaveRequired)
		throws DfException
	{
		IContentStorer storer = StorageApiFactory.getInstance().newContentStorer(session, relatedIds, extraData, false);
		try
		{
			// A result built from a store result never asks for another direct save.
			IContentStoreResult storeResult = storer.store(m_contentSource, m_contentSize, m_otherContentSource, m_otherContentSize);
			return new ContentSaveResult(storeResult);
		}
		finally
		{
			// The storer is closed even when storing throws.
			storer.close();
		}
	}

	public boolean isDirect()
	{
		return true;
	}

	public boolean hasOther()
	{
		return m_otherContentSource != null;
	}

	public long getContentSize()
	{
		return m_contentSize;
	}

	public long getOtherContentSize()
	{
		return m_otherContentSize;
	}

	public String getClientHostName()
	{
		return m_clientHostName;
	}

	public String getClientPath()
	{
		return m_clientPath;
	}

	/**
	 * Replaces the other part (resource fork) to be saved with the content.
	 */
	public void setOther(IContentSource otherContentSource, long otherContentSize)
	{
		m_otherContentSource = otherContentSource;
		// The old local path is dropped so that reads of the other part use the new source instead
		// of an earlier file.
		m_otherLocalPath = null;
		m_otherContentSize = otherContentSize;
	}

	/**
	 * Returns a local file holding the not yet pushed content. File content is read where it
	 * is; stream content is first copied to a temporary file, which the saver then pushes from.
	 */
	public String namelessNotPushedGetFile(IContent content, boolean other)
		throws DfException
	{
		String path = other ? m_otherLocalPath : m_localPath;
		// A null path means the content came from a stream and has no local file yet.
		if (path == null)
		{
			try
			{
				// The temporary file is removed when the JVM exits. copyTo records it as the local
				// path, so later calls reuse it.
				File file = File.createTempFile("content", ".tmp");
				file.deleteOnExit();
				path = copyTo(file.getPath(), other);
			}
			catch (IOException e)
			{
				throw DfException.convert(e);
			}
		}
		return path;
	}

	/**
	 * Copies the not yet pushed content to fileName and returns fileName.
	 */
	public String namedNotPushedGetFile(String fileName, IContent content, boolean other)
		throws DfException
	{
		return copyTo(fileName, other);
	}

	private String copyTo(String fileName, boolean other)
		throws DfException
	{
		IContentSource source = other ? m_otherContentSource : m_contentSource;
		// Asking for a part the saver does not hold fails, and the message names that part.
		if (source == null)
			throw new DfException("The content has no " + (other ? "other part" : "data") + " to read");
		try
		{
			InputStream in = source.getInputStream();
			OutputStream out = new FileOutputStream(fileName);
			StreamUtility.copyContents(in, out, true, true);
		}
		catch (IOException e)
		{
			throw DfException.convert(e);
		}
		// a stream can be read once only, so later reads and the push use the copy
		if (other)
		{
			// Only the first copy becomes the source and local path. Later copies to other names
			// are written but not recorded.
			if (m_otherLocalPath == null)
			{
				m_otherLocalPath = fileName;
				m_otherContentSource = new FileContentSource(fileName);
			}
		}
		else if (m_localPath == null)
		{
			m_localPath = fileName;
			m_contentSource = new FileContentSource(fileName);
		}
		return fileName;
	}

	/**
	 * The class is Cloneable through IContentSaver, so the catch is not reached. The copy is
	 * shallow and shares the content sources.
	 */
	public Object clone()
	{
		try
		{
			return super.clone();
		}
		catch (CloneNotSupportedException e)
		{
			throw new IllegalStateException(e);
		}
	}

	private IContentSource m_contentSource;
	private String m_localPath;
	private IContentSource m_otherContentSource;
	private String m_otherLocalPath;
	private final String m_clientHostName;
	private final String m_clientPath;
	private final long m_contentSize;
	private long m_otherContentSize;
}
