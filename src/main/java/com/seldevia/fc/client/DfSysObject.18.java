package com.seldevia.fc.client;
import com.seldevia.fc.client.content.impl.saver.ContentSaverFactory;
import com.seldevia.fc.client.content.impl.saver.IContentSaver;
import com.seldevia.fc.client.distributed.replica.ReplicaClassInfo;
import com.seldevia.fc.client.distributed.replica.ReplicaMethodBehavior;
import com.seldevia.fc.client.distributed.replica.ReplicaRedirectPolicy;
import com.seldevia.fc.client.impl.IAliasResolution;
import com.seldevia.fc.client.impl.ISysObject;
import com.seldevia.fc.client.impl.objectmanager.IntrinsicObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;

@IntrinsicObject
@ReplicaClassInfo(helperName = "com.seldevia.fc.client.distributed.replica.impl.ReplicaSysObjectHelper", extrasInterface = "com.seldevia.fc.client.distributed.replica.impl.IReplicaSysObjectExtras", extrasTemplate = "com.seldevia.fc.client.distributed.replica.impl.__SysObjectReplicaExtras__")
public class DfSysObject extends DfPersistentObject implements ISysObject,
		IAliasResolution,
		IDfSysObjectInternal, IDfSysObjectRetention {

	@ReplicaMethodBehavior(ReplicaRedirectPolicy.ALWAYS)
	@Visibility(visibility = VisibilityType.PUBLIC)
	protected synchronized void doAppendFile(String fileSpec,
			String filterSpec, Object args[]) throws DfException {
		// Both files are checked before any saver is built, so a missing or unreadable file fails
		// here and the content manager is never called.
		verifyFiles(fileSpec, filterSpec, "appendfile");
		IContentSaver cs = ContentSaverFactory.getInstance()
				.newDirectContentSaver(fileSpec, filterSpec,
						getMyHostName(), fileSpec);
		getContentManager().appendFile(cs);
	}

	private void verifyFiles(String fileName, String filterName, String command)
			throws DfException {
		// A null or empty name throws the no-file error tagged with the command name, before any
		// file-system access.
		if (fileName == null || fileName.length() == 0)
			throw DfSysObjectException.newNoFileException(this, command);
		File file = new File(fileName);
		if (!file.exists() || !file.canRead())
			throw DfSysObjectException.newCantAccessFileException(this,
					fileName);
		// The filter is optional. Null or empty skips its check, but a non-empty name must exist
		// and be readable.
		if (filterName != null && filterName.length() > 0) {
			file = new File(filterName);
			if (!file.exists() || !file.canRead())
				throw DfSysObjectException.newCantAccessFileException(this,
						filterName);
		}
	}

	public final void insertContent(ByteArrayOutputStream content, int pagenum)
			throws DfException {
		insertContentEx(content, pagenum, false);
	}

	public synchronized void insertContentEx(ByteArrayOutputStream content,
			int pagenum, boolean other) throws DfException {
		// When other is true, the bytes go to setOtherStream instead of being inserted as a page.
		// The content must not be null.
		if (other) {
			getContentManager().setOtherStream(
					new ByteArrayInputStream(content.toByteArray()), null,
					pagenum, content.size());
		} else {
			// The length passed is content.size(), which equals the length of the copy made by
			// toByteArray().
			IContentSaver cs = ContentSaverFactory.getInstance()
					.newDirectContentSaver(
							new ByteArrayInputStream(content.toByteArray()),
							content.size(), null, 0L, getMyHostName(), null);
			getContentManager().insertStream(cs, pagenum);
		}
	}

	public final void insertFile(String fileName, int page) throws DfException {
		// A null filter means only fileName is checked.
		insertFileEx(fileName, page, null);
	}

	public void insertFileEx(String fileName, int page, String filterName)
			throws DfException {
		doInsertFile(fileName, page, filterName, NO_ARGS);
	}

	@ReplicaMethodBehavior(ReplicaRedirectPolicy.ALWAYS)
	@Visibility(visibility = VisibilityType.PUBLIC)
	protected synchronized void doInsertFile(String fileSpec, int pagenum,
			String filterSpec, Object args[]) throws DfException {
		verifyFiles(fileSpec, filterSpec, "insertfile");
		IContentSaver cs = ContentSaverFactory.getInstance()
				.newDirectContentSaver(fileSpec, filterSpec,
						getMyHostName(), fileSpec);
		getContentManager().insertFile(cs, pagenum);
	}

	public final void addRendition(String path, String format)
			throws DfException {
		// This defaults to page 0, no storage name and a non-atomic add.
		addRenditionEx(path, format, 0, null, false);
	}

	public final void addRenditionEx(String path, String format, int page,
			String storageName, boolean atomic) throws DfException {
		addRenditionEx2(path, format, page, null, storageName, atomic, false, false);
	}
}
