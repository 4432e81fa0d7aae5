package com.seldevia.fc.client.content.impl;

import com.seldevia.fc.client.impl.ISysObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.impl.util.StringUtil;

/**
 * A full format as given to setfile and addrendition: a format name, optionally followed by
 * further qualifiers after a space ("text crtext"). An empty format stands for the object's own
 * format.
 */
class FormatSpecification
{
	FormatSpecification(ISysObject object, String fullFormat)
		throws DfException
	{
		// A null or blank format falls back to the object's content type.
		String spec = fullFormat == null ? "" : fullFormat.trim();
		if (spec.length() == 0)
			spec = object.getContentType();
		// A null content type leaves both formats empty, so isEmpty is then true.
		m_fullFormat = spec == null ? "" : spec;
		int blank = m_fullFormat.indexOf(' ');
		// Only the first space splits: "text crtext" gives the file format "text".
		m_fileFormat = blank < 0 ? m_fullFormat : m_fullFormat.substring(0, blank);
	}

	/**
	 * The format name alone, as kept in dm_format.
	 */
	String getFileFormat()
	{
		return m_fileFormat;
	}

	boolean isEmpty()
	{
		return StringUtil.isEmptyOrNull(m_fileFormat);
	}

	public String toString()
	{
		return m_fullFormat;
	}

	private final String m_fullFormat;
	private final String m_fileFormat;
}
