package com.seldevia.fc.client.content.impl;

import com.seldevia.fc.client.IDfEnumeration;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.impl.ISysObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.impl.util.StringUtil;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Finds the content objects of one sysobject: those the server holds for it (dmr_content with
 * the object among its parents), overlaid by the content registered here since the object was
 * fetched (new, relinked or changed content not saved yet, and the content found on the server).
 */
final class ContentFinder
{
	ContentFinder(ISysObject object)
	{
		m_object = object;
	}

	/**
	 * Makes the content known here; from now on it is found through its links without asking
	 * the server.
	 */
	void registerContent(IContent content)
		throws DfException
	{
		// Content is registered even when it has no link to this object, so getAllChangedContent
		// and linkedContent still see it.
		m_registered.put(content, Boolean.TRUE);
		IDfId parentId = m_object.getObjectId();
		for (int i = 0; i < content.getParentCount(); i++)
		{
			// Only links to this object go into m_links. One content may hold several pages or
			// modifiers of the object, and each gets its own key.
			if (content.getParentId(i).equals(parentId))
				m_links.put(linkKey(content.getFormat().getName(), content.getPage(i), content.getPageModifier(i)), content);
		}
	}

	/**
	 * Forgets which content stood at this format, page and page modifier.
	 */
	void unRegisterLink(String format, int page, String pageModifier)
	{
		// The content stays registered. Only the direct lookup for this key is dropped.
		m_links.remove(linkKey(format, page, pageModifier));
	}

	boolean isContentChanged()
		throws DfException
	{
		return !getAllChangedContent().isEmpty();
	}

	Collection<IContent> getAllChangedContent()
		throws DfException
	{
		List<IContent> changed = new ArrayList<IContent>();
		for (IContent content : m_registered.keySet())
		{
			if (content.isNew() || content.isDirty())
				changed.add(content);
		}
		return changed;
	}

	IContent getContentOrNullIfNotCached(IDfId contentId)
		throws DfException
	{
		// A null id, or an id that is null, never matches registered content.
		if (contentId == null || contentId.isNull())
			return null;
		for (IContent content : m_registered.keySet())
		{
			if (contentId.equals(content.getObjectId()))
				return content;
		}
		return null;
	}

	/**
	 * All content still linked to the object, registered content first.
	 */
	Iterator<IContent> getAllContent(IDfSession session)
		throws DfException
	{
		return linkedContent(session, ANY_PAGE, false).iterator();
	}

	Iterator<IContent> getPageContent(IDfSession session, int page)
		throws DfException
	{
		return linkedContent(session, page, false).iterator();
	}

	Iterator<IContent> getOnOrAfterPageContent(IDfSession session, int page)
		throws DfException
	{
		return linkedContent(session, page, true).iterator();
	}

	/**
	 * The renditions (content with a non-zero rendition) of a page in a format; a null page
	 * modifier matches every modifier.
	 */
	Iterator<IContent> getRenditions(IDfSession session, String format, int page, String pageModifier)
		throws DfException
	{
		List<IContent> renditions = new ArrayList<IContent>();
		for (IContent content : linkedContent(session, page, false))
		{
			if (content.getRendition() != 0 && content.getFormat().getName().equals(format)
					&& (pageModifier == null || findLink(content, page, pageModifier) >= 0))
				renditions.add(content);
		}
		return renditions.iterator();
	}

	IContent getContentOrNullIfNotFound(String format, int page, String pageModifier)
		throws DfException
	{
		// An entry in m_links may be out of date because the content may have been unlinked since.
		// The link is checked again before the entry is used.
		IContent content = m_links.get(linkKey(format, page, pageModifier));
		if (content != null && findLink(content, page, pageModifier) >= 0)
			return content;
		// This falls back to all linked content in order, registered content first, so a
		// registered copy is found ahead of the server's.
		for (IContent candidate : linkedContent(m_object.getObjectSession(), page, false))
		{
			if (candidate.getFormat().getName().equals(format) && findLink(candidate, page, pageModifier) >= 0)
				return candidate;
		}
		return null;
	}

	/**
	 * Content the server converts on the fly is not kept by the object, so convert finds only
	 * stored content too. checkOnServer and the last flag ask that the server's content be
	 * looked at, which linkedContent always does.
	 */
	IContent getContent(String format, int page, String pageModifier, boolean checkOnServer, boolean convert, boolean useCacheOnly)
		throws DfException
	{
		IContent content = getContentOrNullIfNotFound(format, page, pageModifier);
		if (content == null)
			throw new DfException("No content in format " + format + " for page " + page + " of object " + m_object.getObjectId().getId());
		return content;
	}

	private List<IContent> linkedContent(IDfSession session, int page, boolean onOrAfter)
		throws DfException
	{
		IDfId parentId = m_object.getObjectId();
		// The LinkedHashMap keeps registered content ahead of server content and keeps only the
		// first copy seen for each id.
		Map<IDfId, IContent> found = new LinkedHashMap<IDfId, IContent>();
		for (IContent content : m_registered.keySet())
			found.put(content.getObjectId(), content);
		// A new object has no content on the server to query.
		if (!m_object.isNew())
		{
			IDfEnumeration e = session.getObjectsByQuery("select * from dmr_content where any parent_id = '" + parentId.getId() + "'", "dmr_content");
			while (e.hasMoreElements())
			{
				IContent content = (IContent)e.nextElement();
				// The server lists it among the object's content: an unchanged cached copy without
				// that link is out of date (the server linked it: a branch, a shared check-in ...).
				if (!content.isDirty() && !content.isParent(parentId))
					content.revert();
				// A server copy of content already registered is not added. The registered copy,
				// which may hold unsaved changes, is the one used.
				if (!found.containsKey(content.getObjectId()))
				{
					found.put(content.getObjectId(), content);
					// Kept, so that a change made to it (an unlink ...) is saved with the object.
					m_registered.put(content, Boolean.TRUE);
				}
			}
		}
		List<IContent> result = new ArrayList<IContent>();
		for (IContent content : found.values())
		{
			boolean linked;
			// ANY_PAGE accepts any link to the object. onOrAfter accepts a link on this page or a
			// later one. Otherwise only a link on exactly this page counts.
			if (page == ANY_PAGE)
				linked = content.isParent(parentId);
			else if (onOrAfter)
				linked = content.isParentOnOrAfterPage(parentId, page);
			else
				linked = content.getParentIndex(parentId, page) >= 0;
			if (linked)
				result.add(content);
		}
		return result;
	}

	private int findLink(IContent content, int page, String pageModifier)
		throws DfException
	{
		IDfId parentId = m_object.getObjectId();
		for (int i = 0; i < content.getParentCount(); i++)
		{
			// Modifiers are compared after normalize, so null, "" and "  " match each other, and
			// "a " matches "a".
			if (content.getParentId(i).equals(parentId) && content.getPage(i) == page
					&& normalize(content.getPageModifier(i)).equals(normalize(pageModifier)))
				return i;
		}
		return -1;
	}

	private static String linkKey(String format, int page, String pageModifier)
	{
		// For example, format "pdf", page 0 and a null modifier give "pdf/0/".
		return format + "/" + page + "/" + normalize(pageModifier);
	}

	/**
	 * An empty, blank or null page modifier all mean no modifier.
	 */
	private static String normalize(String pageModifier)
	{
		return StringUtil.isEmptyOrNull(pageModifier) ? "" : pageModifier.trim();
	}

	/**
	 * As a page argument to linkedContent, -1 turns the page filter off.
	 */
	private static final int ANY_PAGE = -1;
	private final ISysObject m_object;
	private final Map<IContent, Boolean> m_registered = new LinkedHashMap<IContent, Boolean>();
	private final Map<String, IContent> m_links = new HashMap<String, IContent>();
}
