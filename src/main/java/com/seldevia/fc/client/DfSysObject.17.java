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

@IntrinsicObject
@ReplicaClassInfo(helperName = "com.seldevia.fc.client.distributed.replica.impl.ReplicaSysObjectHelper", extrasInterface = "com.seldevia.fc.client.distributed.replica.impl.IReplicaSysObjectExtras", extrasTemplate = "com.seldevia.fc.client.distributed.replica.impl.__SysObjectReplicaExtras__")
public class DfSysObject extends DfPersistentObject implements
		ISysObject, IAliasResolution, IDfSysObjectInternal,
		IDfSysObjectRetention {

	@ReplicaMethodBehavior(ReplicaRedirectPolicy.ON_GLOBAL_CHANGE)
	public Double getDoubleContentAttr(String fileName, String format, int page,
			String attr) throws DfException {
		return getContentManager().getDoubleContentAttr(fileName, format, page,
				attr);
	}

	public final void setFile(String fileName) throws DfException {
		// Uses the object's current content type, page 0 and no other file; because this method is
		// final, subclasses change behaviour through setFileEx or doSetFile.
		setFileEx(fileName, getContentType(), 0, null);
	}

	public void setFileEx(String fileName, String content_format, int page,
			String otherFileName) throws DfException {
		doSetFile(fileName, content_format, page, otherFileName, NO_ARGS);
	}

	@ReplicaMethodBehavior(ReplicaRedirectPolicy.ALWAYS)
	@Visibility(visibility = VisibilityType.PUBLIC)
	protected synchronized void doSetFile(String fileName,
			String content_format, int page, String otherFileName, Object params[])
			throws DfException {
		// Both files are checked before any saver is built, under the same "setfile" operation
		// name later given to the content manager.
		verifyFiles(fileName, otherFileName, "setfile");
		IContentSaver cs = null;
		cs = ContentSaverFactory.getInstance().newDirectContentSaver(fileName,
				otherFileName, getMyHostName(), fileName);
		getContentManager().setFile("setfile", cs, content_format, page);
	}

	public void setPath(String fileName, String content_format, int page,
			String otherFileName) throws DfException {
		doSetPath(fileName, content_format, page, otherFileName, NO_ARGS);
	}

	@ReplicaMethodBehavior(ReplicaRedirectPolicy.ALWAYS)
	@Visibility(visibility = VisibilityType.PUBLIC)
	protected synchronized void doSetPath(String filePath,
			String content_format, int page, String otherFileName, Object params[])
			throws DfException {
		// No verifyFiles call runs on this path; the path goes directly to the saver under the
		// "setpath" operation.
		IContentSaver cs = null;
		cs = ContentSaverFactory.getInstance().newDirectContentSaver(filePath,
				otherFileName, getMyHostName(), filePath);
		getContentManager().setFile("setpath", cs, content_format, page);
	}

	public final void appendContent(ByteArrayOutputStream bos)
			throws DfException {
		appendContentEx(bos, false);
	}

	public synchronized void appendContentEx(ByteArrayOutputStream bos,
			boolean flipover) throws DfException {
		// Flipover needs at least one existing page, because the target index is getPageCount() -
		// 1; with three pages, the bytes go to page 2.
		if (flipover) {
			// attach the bytes as the other content of the last page
			getContentManager().setOtherStream(
					new ByteArrayInputStream(bos.toByteArray()), null,
					getPageCount() - 1, bos.size());
		} else {
			// The saver reads a copy of the buffer taken now, so bytes written to bos afterwards
			// are not appended; bos.size() gives that copy's length.
			IContentSaver cs = ContentSaverFactory.getInstance()
					.newDirectContentSaver(
							new ByteArrayInputStream(bos.toByteArray()),
							bos.size(), null, 0L, getMyHostName(), null);
			getContentManager().appendStream(cs);

		}
	}

	public final void appendFile(String fileName) throws DfException {
		appendFileEx(fileName, null);
	}

	public void appendFileEx(String fileName, String otherFile)
			throws DfException {
		doAppendFile(fileName, otherFile, NO_ARGS);
	}
}
