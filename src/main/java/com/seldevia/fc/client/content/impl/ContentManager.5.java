package com.seldevia.fc.client.content.impl;

import com.seldevia.fc.client.DfSysObjectException;
import com.seldevia.fc.client.IDfContentCollection;
import com.seldevia.fc.client.content.impl.saver.DirectContentSaver;
import com.seldevia.fc.client.content.impl.saver.IContentSaver;
import com.seldevia.fc.client.impl.ISysObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.impl.util.StringUtil;
import com.seldevia.fc.impl.util.io.InputStreamHandle;
import com.seldevia.fc.impl.util.io.StreamUtility;
import com.seldevia.fc.tracing.impl.aspects.BaseTracingAspect;
import com.seldevia.fc.tracing.impl.aspects.TracingAspect;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class ContentManager {

	private final ISysObject m_object;
	private final ContentFinder m_contentFinder;

	private static final org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_5;

	private static final org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_6;

	private static final org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_7;

	private static final org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_8;

	private static final org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_9;

	private static final org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_10;

	private static final org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_11;

	private static final org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_12;

	private static final org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_13;

	private IContent getContentNoPermissionCheck(String formatIn, int pageIn, String pageModifierIn, boolean convertIn) throws DfException, DfSysObjectException {
		
		
		org.aspectj.lang.JoinPoint tjpInstance = null;
		try {
			if (BaseTracingAspect.ajc$if_0())
				TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(tjpInstance == null?(tjpInstance=org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_5,(Object)this,(Object)this,new Object[]{formatIn,org.aspectj.runtime.internal.Conversions.intObject(pageIn),pageModifierIn,org.aspectj.runtime.internal.Conversions.booleanObject(convertIn)})):tjpInstance);
	



		verifyPageExists(pageIn);
		verifyPageModifier(pageModifierIn);
		verifyContentAccessSupported(false, pageIn);
		String pageModifier = normalizePageModifier(pageModifierIn, null);

		String format = formatIn;
		if (StringUtil.isEmptyOrNull(format))
			format = m_object.getContentType();

		boolean convert = convertIn;
		boolean checkOnServer = !StringUtil.isEmptyOrNull(m_object.getContentTypeOnServer()) && m_object.getContentTypeOnServer().equals(m_object.getContentType()) && !isARenditionRequestAndPrimaryContentForPageIsChanged(format, pageIn, pageModifier);

		// content already in the server's format needs no conversion
		if (format.equals(m_object.getContentTypeOnServer()))
			convert = false;

		IContent contentResult = m_contentFinder.getContent(format, pageIn, pageModifier, checkOnServer, convert, false);

		if (BaseTracingAspect.ajc$if_0())
			TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(contentResult, tjpInstance == null?(tjpInstance=org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_5,(Object)this,(Object)this,new Object[]{formatIn,org.aspectj.runtime.internal.Conversions.intObject(pageIn),pageModifierIn,org.aspectj.runtime.internal.Conversions.booleanObject(convertIn)})):tjpInstance);return contentResult;
			} catch (Throwable ex) {
				if (BaseTracingAspect.ajc$if_0())
					TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(ex, tjpInstance == null?(tjpInstance=org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_5,(Object)this,(Object)this,new Object[]{formatIn,org.aspectj.runtime.internal.Conversions.intObject(pageIn),pageModifierIn,org.aspectj.runtime.internal.Conversions.booleanObject(convertIn)})):tjpInstance);throw ex;
			}
}

	private void verifyPageExists(int pageIn) throws DfException {
		
		
		org.aspectj.lang.JoinPoint tjpInstance = null;
		try {
			if (BaseTracingAspect.ajc$if_0())
				TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(tjpInstance == null?(tjpInstance=org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_6,(Object)this,(Object)this,(Object)org.aspectj.runtime.internal.Conversions.intObject(pageIn))):tjpInstance);
	



		int maxPage = m_object.getPageCount();
		if (pageIn < 0 || pageIn >= maxPage)
			throw DfSysObjectException.newInvalidPageNumberException(m_object, pageIn);
		
			if (BaseTracingAspect.ajc$if_0())
				TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, tjpInstance == null?(tjpInstance=org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_6,(Object)this,(Object)this,(Object)org.aspectj.runtime.internal.Conversions.intObject(pageIn))):tjpInstance);return;
			} catch (Throwable ex) {
				if (BaseTracingAspect.ajc$if_0())
					TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(ex, tjpInstance == null?(tjpInstance=org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_6,(Object)this,(Object)this,(Object)org.aspectj.runtime.internal.Conversions.intObject(pageIn))):tjpInstance);throw ex;
			}
}

	private void verifyContentAccessSupported(boolean writeAccessIn, int pageIn) throws DfSysObjectException {
		
		
		org.aspectj.lang.JoinPoint tjpInstance = null;
		try {
			if (BaseTracingAspect.ajc$if_0())
				TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(tjpInstance == null?(tjpInstance=org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_7,(Object)this,(Object)this,org.aspectj.runtime.internal.Conversions.booleanObject(writeAccessIn),org.aspectj.runtime.internal.Conversions.intObject(pageIn))):tjpInstance);
	



		if (!m_object.isContentAccessSupported(writeAccessIn, pageIn))
			throw DfSysObjectException.newCantHaveContentException(m_object);
		
			if (BaseTracingAspect.ajc$if_0())
				TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, tjpInstance == null?(tjpInstance=org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_7,(Object)this,(Object)this,org.aspectj.runtime.internal.Conversions.booleanObject(writeAccessIn),org.aspectj.runtime.internal.Conversions.intObject(pageIn))):tjpInstance);return;
			} catch (Throwable ex) {
				if (BaseTracingAspect.ajc$if_0())
					TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(ex, tjpInstance == null?(tjpInstance=org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_7,(Object)this,(Object)this,org.aspectj.runtime.internal.Conversions.booleanObject(writeAccessIn),org.aspectj.runtime.internal.Conversions.intObject(pageIn))):tjpInstance);throw ex;
			}
}

	public IDfContentCollection getCollection(String formatIn, int pageIn, String pageModifierIn, boolean otherIn) throws DfException {
		
		
		org.aspectj.lang.JoinPoint tjpInstance = null;
		try {
			if (BaseTracingAspect.ajc$if_0())
				TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(tjpInstance == null?(tjpInstance=org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_8,(Object)this,(Object)this,new Object[]{formatIn,org.aspectj.runtime.internal.Conversions.intObject(pageIn),pageModifierIn,org.aspectj.runtime.internal.Conversions.booleanObject(otherIn)})):tjpInstance);
	



		IContent c = getContent(formatIn, pageIn, pageModifierIn);
		ContentInputStream cis = getStream(formatIn, pageIn, pageModifierIn, otherIn);

		ContentCollectionHandle contentCollectionHandle = new ContentCollectionHandle(ContentCollection.newInstance(c.getObjectSession(), cis, c.getContentSize()));
		
			if (BaseTracingAspect.ajc$if_0())
				TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(contentCollectionHandle, tjpInstance == null?(tjpInstance=org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_8,(Object)this,(Object)this,new Object[]{formatIn,org.aspectj.runtime.internal.Conversions.intObject(pageIn),pageModifierIn,org.aspectj.runtime.internal.Conversions.booleanObject(otherIn)})):tjpInstance);return contentCollectionHandle;
			} catch (Throwable ex) {
				if (BaseTracingAspect.ajc$if_0())
					TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(ex, tjpInstance == null?(tjpInstance=org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_8,(Object)this,(Object)this,new Object[]{formatIn,org.aspectj.runtime.internal.Conversions.intObject(pageIn),pageModifierIn,org.aspectj.runtime.internal.Conversions.booleanObject(otherIn)})):tjpInstance);throw ex;
			}
}

	public String getFile(String fileNameIn, String formatIn, int pageIn, String pageModifierIn, boolean otherIn) throws DfException {
		
		
		org.aspectj.lang.JoinPoint tjpInstance = null;
		try {
			if (BaseTracingAspect.ajc$if_0())
				TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(tjpInstance == null?(tjpInstance=org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_9,(Object)this,(Object)this,new Object[]{fileNameIn,formatIn,org.aspectj.runtime.internal.Conversions.intObject(pageIn),pageModifierIn,org.aspectj.runtime.internal.Conversions.booleanObject(otherIn)})):tjpInstance);
	



		IContent c = getContent(formatIn, pageIn, pageModifierIn);


		String fileNameResult = getFile(fileNameIn, c, otherIn);
		if (BaseTracingAspect.ajc$if_0())
			TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(fileNameResult, tjpInstance == null?(tjpInstance=org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_9,(Object)this,(Object)this,new Object[]{fileNameIn,formatIn,org.aspectj.runtime.internal.Conversions.intObject(pageIn),pageModifierIn,org.aspectj.runtime.internal.Conversions.booleanObject(otherIn)})):tjpInstance);return fileNameResult;
			} catch (Throwable ex) {
				if (BaseTracingAspect.ajc$if_0())
					TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(ex, tjpInstance == null?(tjpInstance=org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_9,(Object)this,(Object)this,new Object[]{fileNameIn,formatIn,org.aspectj.runtime.internal.Conversions.intObject(pageIn),pageModifierIn,org.aspectj.runtime.internal.Conversions.booleanObject(otherIn)})):tjpInstance);throw ex;
			}
}

	private String getFile(String fileNameIn, IContent content, boolean otherIn) throws DfException {
		
		
		org.aspectj.lang.JoinPoint tjpInstance = null;
		try {
			if (BaseTracingAspect.ajc$if_0())
				TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(tjpInstance == null?(tjpInstance=org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_10,(Object)this,(Object)this,new Object[]{fileNameIn,content,org.aspectj.runtime.internal.Conversions.booleanObject(otherIn)})):tjpInstance);
	



		// content that is not yet pushed can only be read back through a direct saver
		if (content.isNew()) {
			IContentSaver contentSaver = content.getContentSaver();
			content.checkContentIsAvailable();

			if (!(contentSaver instanceof DirectContentSaver))
				throw new IllegalStateException("get not supported for unpushed content with remote files");
		}
		String fileName;
		if (StringUtil.isEmptyOrNull(fileNameIn)) {
			if (content.isNew()) {
				IStore store = content.getStore();
				store.ckNotPushedGetfileSupport();
				IContentSaver contentSaver = content.getContentSaver();
				fileName = ((DirectContentSaver) contentSaver).namelessNotPushedGetFile(content, otherIn);
			} else {
				fileName = namelessGetFile(content, otherIn);
			}
		} else {
			if (content.isNew()) {
				IContentSaver contentSaver = content.getContentSaver();
				fileName = ((DirectContentSaver) contentSaver).namedNotPushedGetFile(fileNameIn, content, otherIn);
			} else {
				fileName = namedGetFile(fileNameIn, content, otherIn);
			}
		}
		if (BaseTracingAspect.ajc$if_0())
			TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(fileName, tjpInstance == null?(tjpInstance=org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_10,(Object)this,(Object)this,new Object[]{fileNameIn,content,org.aspectj.runtime.internal.Conversions.booleanObject(otherIn)})):tjpInstance);return fileName;
			} catch (Throwable ex) {
				if (BaseTracingAspect.ajc$if_0())
					TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(ex, tjpInstance == null?(tjpInstance=org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_10,(Object)this,(Object)this,new Object[]{fileNameIn,content,org.aspectj.runtime.internal.Conversions.booleanObject(otherIn)})):tjpInstance);throw ex;
			}
}

	private String namedGetFile(String fileName, IContent content, boolean other) throws DfException {
		
		
		org.aspectj.lang.JoinPoint tjpInstance = null;
		try {
			if (BaseTracingAspect.ajc$if_0())
				TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(tjpInstance == null?(tjpInstance=org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_11,(Object)this,(Object)this,new Object[]{fileName,content,org.aspectj.runtime.internal.Conversions.booleanObject(other)})):tjpInstance);
	



		ContentInputStream cis = getStream(content, other);
		try {
			StreamUtility.copyContents(cis, new FileOutputStream(fileName), false, true);
		} catch (IOException e) {
			throw DfSysObjectException.newCantAccessException(m_object, fileName, e);
		} finally {
			try {
				cis.close();
			} catch (IOException e) {
			}
		}
		String fileNameResult = fileName;
		if (BaseTracingAspect.ajc$if_0())
			TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(fileNameResult, tjpInstance == null?(tjpInstance=org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_11,(Object)this,(Object)this,new Object[]{fileName,content,org.aspectj.runtime.internal.Conversions.booleanObject(other)})):tjpInstance);return fileNameResult;
			} catch (Throwable ex) {
				if (BaseTracingAspect.ajc$if_0())
					TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(ex, tjpInstance == null?(tjpInstance=org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_11,(Object)this,(Object)this,new Object[]{fileName,content,org.aspectj.runtime.internal.Conversions.booleanObject(other)})):tjpInstance);throw ex;
			}
}

	private String namelessGetFile(IContent content, boolean other) throws DfException {
		
		
		org.aspectj.lang.JoinPoint tjpInstance = null;
		try {
			if (BaseTracingAspect.ajc$if_0())
				TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(tjpInstance == null?(tjpInstance=org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_12,(Object)this,(Object)this,content,org.aspectj.runtime.internal.Conversions.booleanObject(other))):tjpInstance);
	



		String fileNameResult;
		try {
			IStore store = content.getStore();	
			boolean contentImmutable = store.isContentImmutable();
			// a locally cached copy is reused only for immutable content
			ILocalContentFile localContentFile = contentImmutable ? LocalContentManager.getContentFile(content, other) : null;
			if (localContentFile == null) {
				InputStream cis = new InputStreamHandle(getStream(content, other));
				localContentFile = LocalContentManager.createContentFile(content, cis, other, contentImmutable);
			}
			fileNameResult =localContentFile.getFullPath();
		} catch (IOException e) {
			throw DfException.convert(e);
		}
		
			if (BaseTracingAspect.ajc$if_0())
				TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(fileNameResult, tjpInstance == null?(tjpInstance=org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_12,(Object)this,(Object)this,content,org.aspectj.runtime.internal.Conversions.booleanObject(other))):tjpInstance);return fileNameResult;
			} catch (Throwable ex) {
				if (BaseTracingAspect.ajc$if_0())
					TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(ex, tjpInstance == null?(tjpInstance=org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_12,(Object)this,(Object)this,content,org.aspectj.runtime.internal.Conversions.booleanObject(other))):tjpInstance);throw ex;
			}
}

	public String getPath(String formatIn, int pageIn, String pageModifierIn, boolean otherIn) throws DfException {
		
		
		org.aspectj.lang.JoinPoint tjpInstance = null;
		try {
			if (BaseTracingAspect.ajc$if_0())
				TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(tjpInstance == null?(tjpInstance=org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_13,(Object)this,(Object)this,new Object[]{formatIn,org.aspectj.runtime.internal.Conversions.intObject(pageIn),pageModifierIn,org.aspectj.runtime.internal.Conversions.booleanObject(otherIn)})):tjpInstance);
	



		IContent c = getContent(formatIn, pageIn, pageModifierIn);
		
		c.checkContentIsAvailable(); 
		 	
		IStore store = c.getStore();

		String  pathResult = store.getPath(m_object, c, otherIn);
		if (BaseTracingAspect.ajc$if_0())
			TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(pathResult, tjpInstance == null?(tjpInstance=org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_13,(Object)this,(Object)this,new Object[]{formatIn,org.aspectj.runtime.internal.Conversions.intObject(pageIn),pageModifierIn,org.aspectj.runtime.internal.Conversions.booleanObject(otherIn)})):tjpInstance);return pathResult;
			} catch (Throwable ex) {
				if (BaseTracingAspect.ajc$if_0())
					TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(ex, tjpInstance == null?(tjpInstance=org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_13,(Object)this,(Object)this,new Object[]{formatIn,org.aspectj.runtime.internal.Conversions.intObject(pageIn),pageModifierIn,org.aspectj.runtime.internal.Conversions.booleanObject(otherIn)})):tjpInstance);throw ex;
			}
}
}
