/*
 * Writes a range of search results as hand-built XML text, either straight to the caller's stream
 * or as the single entry "results.xml" of a zip archive. The public serialize methods choose the
 * stream, then serializeXML writes the ResultSet root element and passes each entry to the private
 * serialize. That method writes the key, status, embedded object reference, matching terms and
 * attributes in that order. Five flags fixed at construction control zipping, the XML header, the
 * count attributes, and how data types and dates are rendered.
 */
package com.seldevia.fc.client.search.impl.result;

import com.seldevia.fc.client.IDfEnumeration;
import com.seldevia.fc.client.search.impl.definition.XMLQueryConstants;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfList;
import com.seldevia.fc.common.IDfTime;
import com.seldevia.fc.common.IDfValue;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import xtrim.data.Attribute;
import xtrim.data.DataException;
import xtrim.data.DataFactory;

public class DfResultsSetSAXSerializer implements DfResultsSetXMLFormat
{
    /**
     * With the no-argument constructor the output is zipped with a header, types as numeric codes,
     * dates as epoch milliseconds and no count attributes.
     */
    private boolean m_zipOutput = true;
    private boolean m_readableDataType = false;
    private boolean m_readableDate = false;
    private boolean m_addXMLHeader = true;
    private boolean m_addItemCount = false;
    /**
     * Built on the first readable date and then reused by every later call on this instance, so
     * formatReadableDate is synchronized: SimpleDateFormat instances are not safe to share between
     * threads.
     */
    private SimpleDateFormat m_dateFormatter = null;

    public DfResultsSetSAXSerializer()
    {
    }

    public DfResultsSetSAXSerializer(boolean zipOutput, boolean readableDataType, boolean readableDate, boolean addXMLHeader, boolean addItemCount)
    {
        m_zipOutput = zipOutput;
        m_readableDataType = readableDataType;
        m_readableDate = readableDate;
        m_addXMLHeader = addXMLHeader;
        m_addItemCount = addItemCount;
    }

    /**
     * @see DfResultsSetXMLFormat#serialize(DfResultsSet, OutputStream)
     */
    public void serialize(DfResultsSet results, OutputStream out) throws IOException, DfException
    {
        OutputStream output = out;

        if(m_zipOutput)
        {
            ZipOutputStream zipOut = new ZipOutputStream(out);
            // The caller's stream receives a zip archive whose only entry holds the whole XML
            // document.
            zipOut.putNextEntry(new ZipEntry("results.xml"));
            output = zipOut;
        }

        serializeXML(results, output, 0, results.size());
        // serializeXML closes its writer and, through it, this stream, so the caller's stream is
        // closed once this call returns normally.
        output.close();
    }

    /**
     * Same as the full serialize, but limited to entries with an index from 'from' (inclusive) up
     * to 'to' (exclusive).
     */
    public void serialize(DfResultsSet results, OutputStream out, int from, int to) throws IOException, DfException
    {
        OutputStream output = out;

        if(m_zipOutput)
        {
            ZipOutputStream zipOut = new ZipOutputStream(out);
            zipOut.putNextEntry(new ZipEntry("results.xml"));
            output = zipOut;
        }

        serializeXML(results, output, from, to);
        output.close();
    }

    /**
     * Writes the results in the range [from, to[ as XML to the given stream.
     */
    private void serializeXML(DfResultsSet results, OutputStream out, int from, int to) throws IOException, DfException
    {
        // The writer uses UTF-8 to match the encoding declared in the header, and it buffers its
        // output, so nothing is guaranteed to reach the stream until it is closed.
        Writer writer = new BufferedWriter(new OutputStreamWriter(out, "UTF-8"));

        if(m_addXMLHeader)
            writer.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");

        int upperBound;

        // Add root tag
        {
            String nodeName = "ResultSet";
            writer.write("<" + nodeName);
            writer.write(" version=\"1\""); // version attribute
            // Only 'to' is clamped, 'from' is used as given. For example, with 10 results, from 8
            // and to 20, the bound becomes 10 and two entries are written.
            upperBound = to;
            if (upperBound > results.size()) {
                upperBound = results.size();
            }
            if(m_addItemCount)
                writer.write(" results=\"" + (upperBound - from) + "\"");
            writer.write(">");
        }

        for (int i = from; i < upperBound; i++) {
            // Each element is cast to DfResultEntry, so any other element type raises
            // ClassCastException.
            DfResultEntry curResult = (DfResultEntry) results.getResultAt(i);
            serialize(curResult, writer);
        }

        // Add root end tag
        {
            String nodeName = "ResultSet";
            writeEndTag(writer, nodeName);
        }

        // Closing flushes the buffer. Without it the tail of the document could stay in memory and
        // never be written.
        writer.close();
    }

    private void serialize(DfResultEntry entry, Writer writer) throws IOException, DfException
    {
        // Add root tag
        {
            String nodeName = "result";
            writer.write("<" + nodeName);
            // When counts are enabled, each result element also carries the number of its
            // attributes.
            if(m_addItemCount)
                writer.write(" attrs=\"" + entry.getAttrCount() + "\"");
            writer.write(">");
        }

        // Add key
        writeStartTag(writer, "key");
        // The key is escaped like attribute names and values, so markup characters in it become
        // entities in the XML.
        writer.write(escapeXml(entry.getKey()));
        writeEndTag(writer, "key");

        // Add status
        writeStartTag(writer, "status");
        writer.write(Integer.toString(entry.getStatus()));
        writeEndTag(writer, "status");

        // Add embedded object reference
        writeObjectReference(entry, writer);

        // Add matching terms
        writeMatchingTerms(entry, writer);

        // Add attributes
        writeAttributes(entry, writer);

        // Add root end tag
        {
            String nodeName = "result";
            writeEndTag(writer, nodeName);
        }
    }

    /**
     * An entry with no matching terms gets no matchingTerms element at all, not an empty one. Each
     * term is cast to String and escaped.
     */
    private void writeMatchingTerms(DfResultEntry entry, Writer writer) throws IOException
    {
        IDfEnumeration matching = entry.getMatchingTerms();
        if(!matching.hasMoreElements())
            return;  // write nothing

        writeStartTag(writer, "matchingTerms");
        while(matching.hasMoreElements())
        {
            writeStartTag(writer, "value");
            String value = (String)matching.nextElement();
            writer.write(escapeXml(value));
            writeEndTag(writer, "value");
        }
        writeEndTag(writer, "matchingTerms");
    }

    private void writeObjectReference(DfResultEntry entry, Writer writer) throws IOException, DfException
    {
        try
        {
            if(entry.getECISObjectReference() != null)
            {
                // A DataException from building or packaging the reference is rethrown as
                // DfException, so callers only see the exceptions this class declares.
                Attribute attribute = DataFactory.createAttribute("ref", "refValue", entry.getECISObjectReference());
                String embeddedObj = attribute.packageEmbeddedRefInUrl();

                // Add embedded object ref tag
                {
                    String nodeName = "embeddedObjectRef";
                    writeStartTag(writer, nodeName);
                    // The packaged reference is written as returned, without going through
                    // escapeXml.
                    writer.write(embeddedObj);
                    writeEndTag(writer, "embeddedObjectRef");
                }
            }
        }
        catch(DataException e)
        {
            throw new DfException(e);
        }
    }

    /**
     * Attributes are visited by position. A single value comes from getValueAt(j), but a repeating
     * attribute's values are looked up by name through getList.
     */
    private void writeAttributes(DfResultEntry entry, Writer writer) throws IOException, DfException
    {
        int nbAttrs = entry.getAttrCount();
        for (int j=0; j < nbAttrs; j++)
        {
            IDfValue dfValue = entry.getValueAt(j);

            String AttributeNameStr = entry.getAttr(j).getName();
            int type = entry.getAttr(j).getDataType();
            // The repeating attribute appears only when true, so its absence means a single value.
            boolean isRepeating = entry.isAttrRepeating(AttributeNameStr);

            writer.write("<");
            writer.write("attr");

            // name
            writer.write(" name=\"" + escapeXml(AttributeNameStr) + "\"");
            // repeating
            if(isRepeating)
                writer.write(" repeating=\"" + isRepeating + "\"");
            // type
            writer.write(" type=\"");
            // The readable form comes from XMLQueryConstants. Otherwise the raw integer type code
            // is written.
            if(m_readableDataType)
                writer.write(XMLQueryConstants.convertDataTypeToXML(type));
            else
                writer.write(Integer.toString(type));
            writer.write("\"");

            writer.write(">");

            if(isRepeating)
            {
                IDfList list = entry.getList(AttributeNameStr);
                // A repeating attribute with an empty list yields an attr element with no value
                // children.
                for(int i=0; i<list.getCount(); i++)
                {
                    // write() value
                    writeStartTag(writer, "value");
                    IDfValue elementvalue = list.getValue(i);
                    writer.write(formatValue(elementvalue));
                    // Add end tag
                    writeEndTag(writer, "value");
                }
            }
            else
            {
                writer.write(formatValue(dfValue));
            }

            // Add end tag
            writeEndTag(writer, "attr");
        }
    }

    /**
     * Date values skip escapeXml, because both forms contain only digits, letters, signs and
     * separators from the fixed pattern. For example, the epoch instant becomes "0" in the numeric
     * form.
     */
    private String formatValue(IDfValue dfValue)
    {
        String value;

        // if date (data type 4), convert to long or to a readable date
        if(dfValue.getDataType() == 4)
        {
            IDfTime iDfTime = dfValue.asTime();
            Date date = iDfTime.getDate();
            if(m_readableDate)
                value = formatReadableDate(date);
            else
            {
                long time = date.getTime();
                value = Long.toString(time);
            }
        }
        else
            value = escapeXml(dfValue.asString());

        return value;
    }

    private synchronized String formatReadableDate(Date date)
    {
        if(m_dateFormatter == null)
        {
            // conform to ISO 8601 format (but not quite (missing ":" in tz))
            m_dateFormatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
            // Formatting in UTC makes the output independent of the JVM's default time zone, so
            // the Z field always renders as +0000.
            m_dateFormatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        }

        return m_dateFormatter.format(date);
    }


    /**
     * Tag names are written raw and are only called with fixed names from this class.
     */
    private void writeStartTag(Writer writer, String nodeName) throws IOException
    {
        writer.write("<");
        writer.write(nodeName);
        writer.write(">");
    }

    private void writeEndTag(Writer writer, String nodeName) throws IOException
    {
        writer.write("</");
        writer.write(nodeName);
        writer.write(">");
    }
    
    /**
     * Escape an xml text, i.e. replace the unsafe characters by an equivalent entity / character reference:
     * < -> &lt;
     * > -> &gt;
     * &  -> &amp;
     * ' -> &apos;
     * " -> &quot;
     */
    private static String escapeXml(String str)
    {
        // Ampersands are replaced first; done later, the "&" inside the entities just inserted
        // would be escaped a second time, e.g. "<" would end up as "&amp;lt;".
        str = replaceString(str, "&", "&amp;");
        // After ampersands, the remaining replacements only add '&', ';' and letters, so none of
        // them re-triggers a later step. For example, "a<b&c" becomes "a&lt;b&amp;c".
        str = replaceString(str, "<", "&lt;");
        str = replaceString(str, ">", "&gt;");
        str = replaceString(str, "\"", "&quot;");
        str = replaceString(str, "'", "&apos;");

        return str;
    }

    /**
     * Replace all occurences of a string with another in a string
     */
    private static String replaceString(String text, String strToReplace, String replacement)
    {
        // A null text passes through as null, and escapeXml returns it unchanged.
        if(text == null)
            return null;

        StringBuffer buffer = null;
        int start=0;
        int end;

        // Each search resumes after the last match in the original text, so inserted replacements
        // are never rescanned. For example, replacing "&" in "a&&b" gives "a&amp;&amp;b".
        while((end = text.indexOf(strToReplace, start)) != -1)
        {
            // The buffer is created only on the first match, so text without matches is returned
            // as the same String object.
            if(buffer == null)
                buffer = new StringBuffer(text.length()+10);

            String passageSansToken = text.substring(start, end);
            buffer.append(passageSansToken).append(replacement);

            start = end + strToReplace.length();
        }

        if(buffer !=null)
        {
            // The text after the last match is appended to complete the result.
            buffer.append(text.substring(start));
            return buffer.toString();
        }
        else
            return text;
    }
}
