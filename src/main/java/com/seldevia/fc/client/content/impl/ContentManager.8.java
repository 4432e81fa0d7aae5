/*
 * Creates, links and queries the content pages of one system object. A new page goes through
 * makeContentInternal, then linkContentInternal: validate the page and format, fetch any existing
 * content, pick a store, build the content, then link it, update the page count and register it
 * with the finder. Callers pass callbacks that decide how an existing page is adjusted and how the
 * page count is set. verifySetContentandLink also checks the store between making and linking. The
 * public getters return state and sizes of primary content by page.
 */
package com.seldevia.fc.client.content.impl;
import com.seldevia.fc.client.content.impl.saver.DirectContentSaver;
import com.seldevia.fc.client.content.impl.saver.IContentSaver;
import com.seldevia.fc.client.content.impl.storePicker.AddNewContentStorePicker;
import com.seldevia.fc.client.impl.ISysObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.impl.util.StringUtil;
import java.io.InputStream;

public final class ContentManager {

    /**
     * The object whose content is managed; its content type, format and page count are read
     * throughout.
     */
    private final ISysObject m_object;

    /**
     * Used to look up existing content and to register new content once it is linked.
     */
    private final ContentFinder m_contentFinder;

    /**
     * Lets each caller decide how the page count changes after a page is linked.
     */
    private interface IPageCountSetter {

        public abstract void setPageCount(int pageCount) throws DfException;
    }

    /**
     * Run only when content replaces an existing page without a format change.
     */
    private interface IContentOperation {

        public abstract void doIt() throws DfException;
    }

    private IContent addContentInternal(IContentSaver contentSaver, String fullFormat, int page, IContentOperation pageAdjustments, IPageCountSetter pageCountSetter) throws DfException {
        IContent newContent = makeContentInternal(contentSaver, fullFormat, page, pageAdjustments);
        linkContentInternal(newContent, page, pageCountSetter);
        return newContent;
    }

    /**
     * If the store check fails, the exception comes before linking, so neither the page count nor
     * the finder changes.
     */
    private IContent verifySetContentandLink(IContentSaver contentSaver, String fullFormat, int page, IContentOperation pageAdjustments, IPageCountSetter pageCountSetter) throws DfException {
        IContent newContent = makeContentInternal(contentSaver, fullFormat, page, pageAdjustments);
        IStore verifiableStore = newContent.getStore();
        verifiableStore.verifyStoreSetContent();
        linkContentInternal(newContent, page, pageCountSetter);
        return newContent;
    }

    private IContent makeContentInternal(IContentSaver contentSaver, String fullFormat, int page, IContentOperation pageAdjustments) throws DfException {
        verifyContentAccessSupported(true, page);
        verifySetPrimaryFormatOnlyForPage0(fullFormat, page);
        verifyValidPageNumberForNewPrimaryContent(page);
        // The checks above still see the caller's argument, so an empty format passes the page
        // check for any page.
        if (StringUtil.isEmptyOrNull(fullFormat)) {
            fullFormat = m_object.getContentType();
        }
        FormatSpecification formatSpec = new FormatSpecification(m_object, fullFormat);
        verifyFormatExists(m_object.getObjectSession(), formatSpec);
        // Fetched before any unlinking below, so the store picker can take the existing content
        // into account.
        IContent existingContent = m_contentFinder.getContentOrNullIfNotFound(fullFormat, page, " ");
        // A format change drops all existing content pages
        if (isFormatChange(getFormat(m_object.getObjectSession(), formatSpec))) {
            unlinkContent(m_contentFinder.getAllContent(m_object.getObjectSession()), null);
            m_object.setPageCount(0);
        } else if (isExistingPage(page)) {
            pageAdjustments.doIt();
        }
        AddNewContentStorePicker ancsp = new AddNewContentStorePicker(m_object);
        return newContent(contentSaver, formatSpec, ancsp.determineStore(getFormat(m_object.getObjectSession(), formatSpec), existingContent));
    }

    private void linkContentInternal(IContent newContent, int page, IPageCountSetter pageCountSetter) throws DfException {
        linkContent(newContent, page, null);
        // The callback receives the page number just linked; what it stores depends on the caller.
        pageCountSetter.setPageCount(page);
        // Done last, so content is registered only after linking and the page count update
        // succeed.
        m_contentFinder.registerContent(newContent);
    }

    public void setOtherStream(InputStream stream, String fullFormat, int page, long size) throws DfException {
        if (stream == null) {
            throw new IllegalArgumentException("InputStrem==null");
        }
        if (StringUtil.isEmptyOrNull(fullFormat)) {
            fullFormat = m_object.getContentType();
        }
        // The content must still be new; once saved, its resource fork can no longer be set here.
        IContent existingContent = getContentNoPermissionCheck(fullFormat, page, " ", false);
        if (!existingContent.isNew()) {
            throw new IllegalArgumentException("Unable to set resource fork for saved content format=" + fullFormat + " page=" + page + " pageModifier=null");
        }
        IContentSaver cs = existingContent.getContentSaver();
        // Only a DirectContentSaver accepts a separate stream; any other saver throws.
        if (cs instanceof DirectContentSaver) {
            ((DirectContentSaver) cs).setOther(new InputStreamContentSource(stream, size), size);
        } else {
            throw new IllegalStateException("Other stream may not be set separatly for remote files");
        }
    }

    private void verifySetPrimaryFormatOnlyForPage0(String fullFormat, int page) throws DfException {
        // For example, page 2 with a format other than the object's format name throws, while page
        // 0 or an empty format passes.
        if (!StringUtil.isEmptyOrNull(fullFormat) && page != 0 && !fullFormat.equals(m_object.getFormat().getName())) {
            throw new IllegalArgumentException("fullFormat specified for non-zero page");
        }
    }

    public int getContentState(int page) throws DfException {
        // Pages past the last index give -1; with a page count of 3, page 3 returns -1.
        if (page > (m_object.getPageCount() - 1)) {
            return -1;
        } else {
            IContent content = getContentNoPermissionCheck(m_object.getContentType(), page, null, false);
            return content.getContentState();
        }
    }

    public int getPageZeroPrimaryContentSize() throws DfException {
        // An object with no pages reports size 0 without any lookup.
        if (m_object.getPageCount() <= 0) {
            return 0;
        } else {
            IContent content = getContentNoPermissionCheck(m_object.getContentType(), 0, null, false);
            // This gives the 32-bit size; the next method returns the full long size.
            return content.getContentSize32();
        }
    }

    public long getPageZeroPrimaryFullContentSize() throws DfException {
        if (m_object.getPageCount() <= 0) {
            return 0;
        } else {
            IContent content = getContentNoPermissionCheck(m_object.getContentType(), 0, null, false);
            return content.getContentSize();
        }
    }
}
