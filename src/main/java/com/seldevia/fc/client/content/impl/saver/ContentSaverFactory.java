/*
 * Builds DirectContentSaver instances through one shared instance. Callers give either local file
 * paths or input streams, and each input is wrapped in a content source. An optional second
 * content and its size are passed along with the client host name and path. For paths, sizes are
 * read from the files when the saver is created.
 */
package com.seldevia.fc.client.content.impl.saver;

import com.seldevia.fc.client.content.impl.FileContentSource;
import com.seldevia.fc.client.content.impl.InputStreamContentSource;
import com.seldevia.fc.client.content.internal.IContentSource;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.impl.util.StringUtil;

import java.io.File;
import java.io.InputStream;

/**
 * A generator of dfc-based IContentSavers. It focuses on the actual creation
 * of savers.
 * 
 * @see IContentSaver
 */
public final class ContentSaverFactory {
	public IContentSaver newDirectContentSaver(String localPath, String otherLocalPath, String clientHostName, String clientPath)
			throws DfException {
		if (localPath == null)
			throw new IllegalArgumentException("local path=null");

		File file = new File(localPath);
		IContentSource contentSource = new FileContentSource(localPath);
		// A null or empty other path means there is no second content, so both otherFile and
		// otherContentSource stay null.
		File otherFile = (StringUtil.isEmptyOrNull(otherLocalPath)) ? null : new File(otherLocalPath);
		IContentSource otherContentSource = (otherFile == null) ? null : new FileContentSource(otherLocalPath);

		long checkinContentSize = file.length();
		// -1 marks an absent second content; for example, a null otherLocalPath gives a null
		// source and a size of -1.
		long checkinOtherContentSize = (otherFile == null) ? -1 : otherFile.length();
		return new DirectContentSaver(contentSource, localPath, otherContentSource, otherLocalPath, 
				clientHostName, clientPath, checkinContentSize, checkinOtherContentSize
        );
	}
	
	/**
	 * This stream variant passes no local paths. otherSize is passed through unchanged even when
	 * os is null, so the caller chooses the size for an absent second content.
	 */
	public IContentSaver newDirectContentSaver(InputStream s, long contentSize, InputStream os, long otherSize,
			String clientHostName, String clientPath) 
			throws DfException {
		IContentSource contentSource = new InputStreamContentSource(s, contentSize);
		IContentSource otherContentSource = (os == null) ? null : new InputStreamContentSource(os, otherSize);
		return new DirectContentSaver(contentSource, null, otherContentSource, null, clientHostName, clientPath,
				contentSize, otherSize
		);
	}

	private ContentSaverFactory() 
	{
	}
	
	public static ContentSaverFactory getInstance()
	{
		return INSTANCE;
	}
	
	/**
	 * Created eagerly when the class loads, so getInstance needs no locking and always returns the
	 * same object.
	 */
	private static final ContentSaverFactory INSTANCE = new ContentSaverFactory();
}
