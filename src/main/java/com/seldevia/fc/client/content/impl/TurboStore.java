/*
 * Keeps content as text in the content object's i_contents attribute instead of pushing it to the
 * server. The storer reads the whole source as UTF-8 into a result, updateContentForStoreResult
 * copies that text into the content after the base fields are set, and getStream serves i_contents
 * back as UTF-8 bytes. No puller or pusher is involved.
 */
package com.seldevia.fc.client.content.impl;

import com.seldevia.fc.client.content.internal.IContentDataRelatedIds;
import com.seldevia.fc.client.content.internal.IContentSource;
import com.seldevia.fc.client.content.internal.IContentStoreResult;
import com.seldevia.fc.client.content.internal.IContentStorer;
import com.seldevia.fc.client.content.internal.IContentStorerExtraData;
import com.seldevia.fc.client.content.internal.IStorageApi;
import com.seldevia.fc.client.content.internal.StorageApiFactory;
import com.seldevia.fc.client.impl.objectmanager.IntrinsicObject;
import com.seldevia.fc.client.impl.session.ISession;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * A store of type dm_turbo_store: small content kept in the content object itself (i_contents),
 * so nothing is pushed and reading needs no puller.
 */
@IntrinsicObject
public class TurboStore extends Store implements ITurboStore
{
	public TurboStore()
	{
	}

	public IContentStorer newContentStorer(ISession session, final IContentDataRelatedIds relatedIds, IContentStorerExtraData extraData, boolean compressed)
		throws DfException
	{
		return new IContentStorer() {
			public IContentStoreResult store(IContentSource source, long size, IContentSource otherSource, long otherSize)
				throws DfException
			{
				// The whole source is held in memory as one string before the result is built.
				String contents = readAll(source);
				IStorageApi storageApi = StorageApiFactory.getInstance();
				// The size passed is the caller's size, not the length of the decoded string.
				return storageApi.newRepositoryResult(relatedIds, storageApi.newTurboStoreageInfo(size, null, contents));
			}

			// There is nothing to release here, because readAll already closed the source stream.
			public void close()
			{
			}
		};
	}

	public void updateContentForStoreResult(IContent content, IContentStoreResult storeResult)
		throws DfException
	{
		super.updateContentForStoreResult(content, storeResult);
		// The text comes from the storage info of the same result the base call used to set the
		// tickets and sizes.
		content.setContents(storeResult.getContentStorageInfo().getTurboContents());
	}

	public ContentInputStream getStream(IContent content, IDfId sysObjectId, boolean other, boolean offline)
		throws DfException
	{
		// The other part is always served as an empty stream, which has zero bytes.
		String contents = other ? "" : content.getString("i_contents");
		return new ContentInputStream(new ByteArrayInputStream(contents.getBytes(StandardCharsets.UTF_8)));
	}

	private static String readAll(IContentSource source)
		throws DfException
	{
		try
		{
			InputStream in = source.getInputStream();
			try
			{
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				byte[] buffer = new byte[4096];
				int count;
				// The loop ends when read returns -1 at end of stream.
				while ((count = in.read(buffer)) > 0)
					out.write(buffer, 0, count);
				// Bytes that are not valid UTF-8 are replaced during decoding, so binary content
				// does not survive the round trip unchanged.
				return new String(out.toByteArray(), StandardCharsets.UTF_8);
			}
			finally
			{
				// The input is closed even when reading fails.
				in.close();
			}
		}
		catch (IOException e)
		{
			// I/O failures reach callers as DfException, like the other store errors.
			throw DfException.convert(e);
		}
	}
}
