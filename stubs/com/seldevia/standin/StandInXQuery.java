package com.seldevia.standin;

import java.io.ByteArrayOutputStream;

import net.sf.saxon.s9api.Processor;
import net.sf.saxon.s9api.SaxonApiException;
import net.sf.saxon.s9api.Serializer;
import net.sf.saxon.s9api.XQueryEvaluator;

/**
 * Stands in for the content server's XQuery engine (EXEC_XQUERY): runs the query the client
 * sends with the Saxon-HE XQuery processor and gives its result serialized as XML, which the
 * server then hands to the client as content to pull.
 */
final class StandInXQuery
{
    private static final Processor s_processor = new Processor(false);

    private StandInXQuery()
    {
    }

    static byte[] run(String query) throws StandInServer.CallFailed
    {
        try
        {
            XQueryEvaluator evaluator = s_processor.newXQueryCompiler().compile(query).load();
            ByteArrayOutputStream result = new ByteArrayOutputStream();
            Serializer serializer = s_processor.newSerializer(result);
            serializer.setOutputProperty(Serializer.Property.OMIT_XML_DECLARATION, "yes");
            evaluator.run(serializer);
            return result.toByteArray();
        }
        catch (SaxonApiException e)
        {
            throw new StandInServer.CallFailed("DM_XQUERY_E_FAILED", "The XQuery failed: " + e.getMessage());
        }
    }
}
