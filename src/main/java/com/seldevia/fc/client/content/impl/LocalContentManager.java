package com.seldevia.fc.client.content.impl;

import com.seldevia.fc.client.impl.session.ISession;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfPreferences;
import com.seldevia.fc.impl.util.io.StreamUtility;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Keeps the local copies of content that getFile makes when no file name is given. Each session
 * has its own directory under the data directory; copies of content that cannot change are
 * found again and reused, the others are made anew each time. The files go when the session
 * purges its local files or disconnects.
 */
public final class LocalContentManager
{
	private LocalContentManager()
	{
	}

	/**
	 * The kept copy of immutable content, or null when there is none (any more).
	 */
	public static ILocalContentFile getContentFile(IContent content, boolean other)
		throws DfException
	{
		// create is false so that a lookup never sets up a session entry.
		SessionFiles files = filesOf(content.getObjectSession(), false);
		if (files == null)
			return null;
		LocalContentFile file;
		synchronized (files)
		{
			file = files.m_reusable.get(key(content, other));
		}
		// A kept file deleted outside this class is not handed out. Its map entry stays until the
		// session's files are cleared.
		if (file != null && !new File(file.getFullPath()).isFile())
			file = null;
		return file;
	}

	/**
	 * Copies the stream to a new local file, closing the stream. A copy of immutable content is
	 * kept for reuse.
	 */
	public static ILocalContentFile createContentFile(IContent content, InputStream stream, boolean other, boolean immutable)
		throws DfException, IOException
	{
		SessionFiles files = filesOf(content.getObjectSession(), true);
		File directory = files.m_directory;
		if (!directory.isDirectory() && !directory.mkdirs())
			throw new IOException("Cannot create directory " + directory.getPath());
		String name = content.getObjectId().getId() + (other ? "_other" : "");
		// createTempFile adds a unique part to the name, so two copies of the same content never
		// clash.
		File file = File.createTempFile(name, ".tmp", directory);
		StreamUtility.copyContents(stream, new FileOutputStream(file), true, true);
		LocalContentFile localFile = new LocalContentFile(file.getPath());
		synchronized (files)
		{
			// Every copy goes into m_all so removeContentFiles deletes it, whether reusable or
			// not.
			files.m_all.add(localFile);
			if (immutable)
				files.m_reusable.put(key(content, other), localFile);
		}
		return localFile;
	}

	/**
	 * Deletes the session's local copies. disconnecting also forgets the session itself.
	 */
	public static void removeContentFiles(ISession session, boolean disconnecting)
	{
		SessionFiles files;
		synchronized (s_sessionFiles)
		{
			// Only a disconnect forgets the session. A purge keeps it, so later copies go to the
			// same directory.
			files = disconnecting ? s_sessionFiles.remove(session) : s_sessionFiles.get(session);
		}
		if (files == null)
			return;
		synchronized (files)
		{
			for (Iterator<LocalContentFile> i = files.m_all.iterator(); i.hasNext();)
			{
				File file = new File(i.next().getFullPath());
				// A file that cannot be deleted stays listed and is tried again at the next purge.
				if (!file.exists() || file.delete())
					i.remove();
			}
			files.m_reusable.clear();
		}
		// Deleting the directory works only once it is empty; a failure here is ignored.
		files.m_directory.delete();
	}

	/**
	 * After a server restart kept copies may be stale, so none is reused any more.
	 */
	public static void restart(ISession session)
	{
		SessionFiles files = filesOf(session, false);
		if (files != null)
		{
			synchronized (files)
			{
				files.m_reusable.clear();
			}
		}
	}

	private static SessionFiles filesOf(ISession session, boolean create)
	{
		synchronized (s_sessionFiles)
		{
			SessionFiles files = s_sessionFiles.get(session);
			if (files == null && create)
			{
				File root = new File(DfPreferences.getInstance().getDataDirectory(), "local");
				// The counter makes each session's directory distinct within the process
				// (session1, session2 ...). It is incremented under the map's lock.
				files = new SessionFiles(new File(root, "session" + (++s_sessionCount)));
				s_sessionFiles.put(session, files);
			}
			return files;
		}
	}

	private static String key(IContent content, boolean other)
		throws DfException
	{
		// "/data" and "/other" keep the two parts of one content apart.
		return content.getObjectId().getId() + (other ? "/other" : "/data");
	}

	private static final class SessionFiles
	{
		SessionFiles(File directory)
		{
			m_directory = directory;
		}

		final File m_directory;
		final List<LocalContentFile> m_all = new ArrayList<LocalContentFile>();
		final Map<String, LocalContentFile> m_reusable = new HashMap<String, LocalContentFile>();
	}

	private static final class LocalContentFile implements ILocalContentFile
	{
		LocalContentFile(String fullPath)
		{
			m_fullPath = fullPath;
		}

		public String getFullPath()
		{
			return m_fullPath;
		}

		private final String m_fullPath;
	}

	/**
	 * Every access to this map holds its lock. Each SessionFiles is guarded by its own lock.
	 */
	private static final Map<ISession, SessionFiles> s_sessionFiles = new HashMap<ISession, SessionFiles>();
	private static int s_sessionCount;
}
