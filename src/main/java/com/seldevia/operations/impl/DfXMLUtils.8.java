package com.seldevia.operations.impl;

import com.seldevia.fc.common.DfConstants;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfList;
import com.seldevia.xerces_2_8_0.xerces.util.EncodingMap;
import com.seldevia.operations.IDfXMLUtils;
import com.seldevia.operations.IDfXMLUtilsInternal;
import com.seldevia.xml.common.DfEncodingInfo;
import com.seldevia.xml.common.DfXMLDeclException;
import com.seldevia.xml.common.DfXMLEncodingDetector;
import com.seldevia.xml.common.IDfEncodingInfo;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.StringTokenizer;

public class DfXMLUtils implements IDfXMLUtilsInternal, IDfXMLUtils
{
	
	private static Hashtable s_fileExtensionsTable = null;
	
	private static StringBuffer getFileExtensions(DfOpResources res, int start, int end)
	{
		StringBuffer b = new StringBuffer();
		String r = null;
		// Collects the strings from index start up to end - 1 and stops at the first null. For
		// example, "xml" and "xsl" followed by a null give "xml,xsl".
		for (int i = start; i < end; i++)
		{
			r = res.getString(i);
			if (r != null)
			{
				b.append(r).append(',');
			} else
			{
				break;
			}
		}
		if (b.length() > 0)
		{
			//REmove the last ","
			b.setLength(b.length() - 1);
		}
		return b;
	}
		
	public static String getJavaEncoding(String mimeEncoding)
	{
		// The IANA lookup uses the uppercased name, so "utf-8" matches as "UTF-8". A null argument
		// throws here.
		return EncodingMap.getIANA2JavaMapping(mimeEncoding.toUpperCase());
	}

	public static String getMimeEncoding(String javaEncoding)
	{
		return EncodingMap.getJava2IANAMapping(javaEncoding);
	}

	public String getJavaEncodingFromMineEncoding(String mimeEncoding)
	{
		return getJavaEncoding(mimeEncoding) ;
	}

	public String getMimeEncodingFromJavaEncoding(String javaEncoding)
	{
		return getMimeEncoding(javaEncoding);
	}

	public IDfEncodingInfo getEncodingInfoFromFile(String fileStr) throws IOException, DfXMLDeclException
	{
		FileInputStream fis = new FileInputStream(fileStr);
		// The stream is closed even when detection throws.
		try
		{
			return getEncodingInfoFromStream(fis);
		} finally
		{
			if (fis != null)
			{
				fis.close();
			}
		}
	}

	private static DfEncodingInfo getEncodingInfoFromStream(InputStream is) throws IOException, DfXMLDeclException
	{
		// Reads at most the first 1000 bytes, stopping early only when read returns -1. The whole
		// array goes to the detector even for shorter input, and any unread slots stay zero.
		byte[] stringBytes = new byte[1000];
		int bytesThisTime = 0;
		int totalBytesRead = 0;
		while((bytesThisTime >= 0 && (totalBytesRead < stringBytes.length)))
		{
			bytesThisTime = is.read(stringBytes, totalBytesRead, stringBytes.length - totalBytesRead);
			totalBytesRead += bytesThisTime;
		}
		return DfXMLEncodingDetector.determineEncoding(stringBytes);
	}

	private static void populateParseableFiles()
	{
		// Builds the table once, on first use. Both categories are stored in the same table, so an
		// extension listed in both ends up mapped to "htm".
		if (s_fileExtensionsTable == null)
		{
			s_fileExtensionsTable = new Hashtable();
			String parseableExtensions = getParseableFileExt();
			// The first ";"-separated category holds the XML extensions, the second the HTML ones
			StringTokenizer categoryST = new StringTokenizer(parseableExtensions, ";");
			StringTokenizer fileextST = null;
			String xmlExtensions = null;
			String HTMLExtensions = null;
			while (categoryST.hasMoreElements())
			{
				if (xmlExtensions == null)
				{
					xmlExtensions = categoryST.nextToken();
					fileextST = new StringTokenizer(xmlExtensions, ",");
					while (fileextST.hasMoreElements())
					{
						// Keys are lowercased, so lookups must lowercase the extension too.
						s_fileExtensionsTable.put(fileextST.nextToken().toLowerCase(), "xml");
					}
				} else
				{
					if (HTMLExtensions == null)
					{
						HTMLExtensions = categoryST.nextToken();
						fileextST = new StringTokenizer(HTMLExtensions, ",");
						while (fileextST.hasMoreElements())
						{
							s_fileExtensionsTable.put(fileextST.nextToken().toLowerCase(), "htm");
						}
					}
				}
			}
		}
	}

	
	private IDfList getApp(StringBuffer whereClause) throws DfException 
	{
		String appSelectQuery = "select r_object_id, object_name from dm_xml_application";
		// The clause is appended as given. A null or empty clause selects every
		// dm_xml_application.
		if (whereClause != null && whereClause.length() > 0) 
		{
			appSelectQuery = appSelectQuery + " where " + whereClause.toString();
		}
		return getQueryResult(appSelectQuery);
	}
	
	private String getAppAsString(StringBuffer whereClause, boolean singleObject) throws DfException
	{
		IDfList list = getApp(whereClause);
		// A null or empty result gives the empty string in both modes.
		if (list == null || list.getCount() == 0)
		{
			return DfConstants.EMPTY_STRING;
		}
		if (singleObject)
		{
			//Get the first xml app objectID
			String xmlAppObjID = list.getString(0);
			//Extract the object ID from the string
			xmlAppObjID = xmlAppObjID.substring(0, xmlAppObjID.indexOf(","));
			return xmlAppObjID;
		} else
		{
			//Get all the xmlapp objects
			StringBuffer retBuf = new StringBuffer();
			int count = list.getCount();
			for (int i = 0 ; i < count; i++)
			{
				if (i > 0)
				{
					retBuf.append(",");
				}
				retBuf.append(list.getString(i));
			}
			return retBuf.toString();
		}
	}
}
