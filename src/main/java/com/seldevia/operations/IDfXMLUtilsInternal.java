package com.seldevia.operations;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfList;
import com.seldevia.xml.common.DfXMLDeclException;
import com.seldevia.xml.common.IDfEncodingInfo;
import com.seldevia.xml.common.IDfXMLApp;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.StringWriter;

import org.xml.sax.EntityResolver;
import org.xml.sax.SAXException;

/**
 * Internal XML helpers. Some methods take a file path string and others an IDfFile.
 */
public interface IDfXMLUtilsInternal {
  public abstract IDfEncodingInfo getEncodingInfoFromFile(String paramString)
  throws IOException, DfXMLDeclException;

  /**
   * FileNotFoundException is a subclass of IOException, so listing it only documents that case.
   */
  public abstract Reader getReader(String paramString)
  throws FileNotFoundException, IOException, DfXMLDeclException;

  /**
   * Use this overload when the encoding is already known, for example from
   * getEncodingInfoFromFile.
   */
  public abstract Reader getReader(String paramString, IDfEncodingInfo paramIDfEncodingInfo)
  throws FileNotFoundException, IOException, DfXMLDeclException;

  public abstract IDfXMLApp getSerializedXMLApplication(String paramString) throws DfException;

  public abstract IDfXMLApp getSerializedXMLApplication(IDfId paramIDfId) throws DfException;

  public abstract IDfList downloadXMLApplicationSupportDocuments(String paramString1, String paramString2,
                                                                 File paramFile)
  throws DfException;

  public abstract void convertInputStreamToStringWriter(InputStream paramInputStream, StringWriter paramStringWriter,
                                                       String paramString)
  throws IOException;

  public abstract String replace(String paramString1, String paramString2, String paramString3);

  /**
   * Converts the opposite way to getMimeEncodingFromJavaEncoding. The method name stays as
   * declared, since implementations must match it.
   */
  public abstract String getJavaEncodingFromMineEncoding(String paramString);

  public abstract String getMimeEncodingFromJavaEncoding(String paramString);

  public abstract Reader getXMLMungingReader(IDfFile paramIDfFile, IDfEncodingInfo paramIDfEncodingInfo,
                                             EntityResolver paramEntityResolver)
  throws SAXException, DfException;

  public abstract Reader getXMLMungingReader(IDfFile paramIDfFile, String paramString,
                                             IDfEncodingInfo paramIDfEncodingInfo,
                                             EntityResolver paramEntityResolver)
  throws SAXException, DfException;

  public abstract String decodeURLString(String paramString);

  public abstract String makeURISafeFilePath(String paramString);

  /**
   * Test-only switch. Unlike the other methods it is not declared public abstract, but in an
   * interface it is implicitly both.
   */
  void setIsXMLForTest(boolean paramBoolean);
}
