/*
 * Each test builds one entry with the entry factory, writes it through serialize and parses the
 * bytes with the platform DOM parser. Output that is not well-formed XML makes the parse throw, so
 * every test also checks well-formedness before its assertions run.
 */
package com.seldevia.fc.client.search.impl.result;

import static org.junit.Assert.assertEquals;

import com.seldevia.fc.client.search.DfResultEntryFactory;
import com.seldevia.fc.client.search.IDfModifiableResultEntry;
import com.seldevia.fc.common.IDfValue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Results made by an external source through the entry factory, keyed by their URL, and written
 * as XML by the results set serializer: the XML parses back to the same key and values.
 */
public class DfResultsSetSAXSerializerTest
{
   /**
    * Wraps the single entry in a new results set, writes it into memory and returns the parsed
    * DOM; the five boolean serializer flags are passed as they stand.
    */
   private static Document serialize(IDfModifiableResultEntry entry) throws Exception
   {
      DfResultsSet results = new DfResultsSet();
      results.add(entry);
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      new DfResultsSetSAXSerializer(false, true, true, true, true).serialize(results, out);
      return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new ByteArrayInputStream(out.toByteArray()));
   }

   @Test
   public void keyWithAnAmpersandIsWrittenAsWellFormedXml() throws Exception
   {
      // The ampersand must be escaped by the serializer, or the parse in serialize throws before
      // the assertion is reached.
      String url = "http://intranet/view?doc=7&lang=en";
      IDfModifiableResultEntry entry = new DfResultEntryFactory().newEntry(url);
      entry.addAttribute("object_name", IDfValue.DF_STRING, "yearly report");

      Document xml = serialize(entry);

      // getTextContent decodes the escaped form, so an exact match with the raw URL shows the key
      // comes back unchanged.
      Element key = (Element) xml.getElementsByTagName("key").item(0);
      assertEquals(url, key.getTextContent());
   }

   @Test
   public void repeatingIntegerAttributeKeepsItsValues() throws Exception
   {
      IDfModifiableResultEntry entry = new DfResultEntryFactory().newEntry("report-1");
      // The values are given as strings and read back as integers: index 1 holds "12", which
      // getRepeatingInt returns as 12.
      entry.addRepeatingAttribute("page_counts", IDfValue.DF_INTEGER, Arrays.asList("3", "12"));

      assertEquals(2, entry.getValueCount("page_counts"));
      assertEquals(12, entry.getRepeatingInt("page_counts", 1));
      Element attr = (Element) serialize(entry).getElementsByTagName("attr").item(0);
      assertEquals("page_counts", attr.getAttribute("name"));
      // One value element is written per repeated value, so two here.
      assertEquals(2, attr.getElementsByTagName("value").getLength());
   }
}
