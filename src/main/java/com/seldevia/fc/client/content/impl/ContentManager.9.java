package com.seldevia.fc.client.content.impl;

import com.seldevia.fc.client.DfSysObjectException;
import com.seldevia.fc.client.content.impl.saver.IContentSaver;
import com.seldevia.fc.client.impl.IFormat;
import com.seldevia.fc.client.impl.ISysObject;
import com.seldevia.fc.client.impl.session.ISession;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.impl.util.StringUtil;
import com.seldevia.fc.impl.util.UTF8Util;

public final class ContentManager {
	private final ISysObject m_object;

	private final ContentFinder m_contentFinder;
	
	/**
	 * 
	 * Returns the id of the primary content at page zero.
	 * 
	 * 
	 * @return a {@link com.seldevia.fc.common.IDfId} object that contains the ID of the page zero primary content,
	 *         or the null id if the object has no pages
	 */
	public IDfId getPageZeroPrimaryContentId() throws DfException {
		IDfId objectId = null;
		if (m_object.getPageCount() <= 0)
			objectId = DfId.DF_NULLID;
		else {
			IContent primaryContent = getContentNoPermissionCheck(
					m_object.getContentType(), 0, null, false);
			objectId = primaryContent.getObjectId();
		}
		return objectId;
	}

	/* ***************************************************************
	 ***************************************************************
	 ******************* CUSTOMIZED SAVE ***************************
	 ***************************************************************
	 *************************************************************** */
	/**
	 * 
	 * This method is used to append content to the specified object.
	 * 
	 * @param oFile a <b>IContentSaver</b> object that contains the values used to append content to the specified object  
	 * @throws DfException if any error is encountered during the operation or the operation is prohibited
	 */
	public void appendStream(IContentSaver oFile) throws DfException {
		int pageNo = m_object.getPageCount();
		IContent	content = verifySetContentandLink(oFile, null, pageNo, new UnlinkPageContentOperation(pageNo), new AppendPageCountSetter());
		addSetfileAuditRecord("appendcontent", content, pageNo);
	}

	
	/**
	 * This method is used to append content to the document.
	 * The content is added after the last page of the document.
	 * 
	 * @param contentSaver <b>IContentSaver</b> object that contains the values that are used to append file
	 * @throws DfException if any error is encountered during the operation or the operation is prohibited 
	 */
	public void appendFile(IContentSaver contentSaver) throws DfException {
		int pageNo = m_object.getPageCount();
		IContent content = addContentInternal(contentSaver, null, pageNo, new UnlinkPageContentOperation(pageNo), 
				new AppendPageCountSetter());
		addSetfileAuditRecord("appendfile", content, pageNo);
	}

	/**
	 * This method inserts a page into the document at the specified position.
	 * 
	 * @param oFile <b>IContentSaver</b> object that contains the values that are used to insert the content
	 * @param page    the page you want to insert
	 * @throws DfException  if any error occurs during execution
	 */
	public void insertStream(IContentSaver oFile, int page) throws DfException {
		IContent	content = verifySetContentandLink(oFile, null, page, new RenumberPagesContentOperation(page), new InsertPageCountSetter());
		addSetfileAuditRecord("insertcontent", content, page);
	}

	/**
	 * Insert a page into the document using the specified content. The method inserts a page at the position specified by page. 
	 * 
	 * @param contentSaver <b>IContentSaver</b> object that contains the values that used to insert the content
	 * @param page the page you want to insert
	 * @throws DfException if any error is encountered during the operation or the operation is prohibited
	 */
	public void insertFile(IContentSaver contentSaver, int page) throws DfException {
	  IContent content = addContentInternal(contentSaver, null, page, new RenumberPagesContentOperation(page), 
			  new InsertPageCountSetter());
	  addSetfileAuditRecord("insertfile", content, page);
	}

	/* ***************************************************************
	 ***************************************************************
	 ******************* INTERNAL UTILITIES ************************
	 ***************************************************************
	 *************************************************************** */

	/**
	 * Returns the page modifier, or the given normal value when the page modifier is null or empty.
	 */
	private String normalizePageModifier(String pageModifier, String normalValue) {
		if (pageModifier != null && pageModifier.length() != 0)
			return pageModifier;
		return normalValue;
	}

	/**
	 * A page modifier is empty when it is null, empty or a single blank.
	 */
	private boolean isEmptyPageModifier(String pageModifier) {
		return StringUtil.isEmptyOrNull(pageModifier) || " ".equals(pageModifier);
	}

	/**
	 * A rendition without page modifier may not have the primary content format.
	 */
	private void verifyRenditionFormat(FormatSpecification formatSpec, String pageModifier) throws DfException {
		String primaryFormat = m_object.getContentType();
		if (formatSpec.getFileFormat().equals(primaryFormat) && isEmptyPageModifier(pageModifier))
			throw DfSysObjectException.newRenditionFormatSameAs(m_object);
	}

	private void verifyFormatExists(ISession s, FormatSpecification formatSpec) throws DfException {
		if (getFormat(s, formatSpec) == null)
			throw DfSysObjectException.newBadFormat(m_object, formatSpec.getFileFormat());
	}

	public IFormat getFormat(ISession s, FormatSpecification formatSpec) throws DfException {
		return (IFormat) s.getFormat(formatSpec.getFileFormat());
	}

	private void verifyNoUnsavedContentChanges() throws DfException {
		if (m_contentFinder.isContentChanged())
			throw new IllegalStateException("Operation not supported with unsaved content changes");
	}

	/**
	 * The encoded page modifier may not be longer than the page_modifier attribute of dmr_content.
	 */
	private void verifyPageModifier(String pageModifier) throws DfException {
		int maxBytes = m_object.getObjectSession().getType("dmr_content").getTypeAttrLength("page_modifier");
		if (pageModifier != null && UTF8Util.calculateEncodedLength(pageModifier) > maxBytes)
			throw new IllegalArgumentException("pageModifier may not exceed " + maxBytes + " bytes.");
	}
}
