package com.seldevia.fc.client.search.impl.result;

import com.seldevia.fc.common.DfException;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes a results set as XML.
 */
public interface DfResultsSetXMLFormat
{
    void serialize(DfResultsSet results, OutputStream out) throws IOException, DfException;

    /**
     * Writes the results from index from (included) to index to (excluded).
     */
    void serialize(DfResultsSet results, OutputStream out, int from, int to) throws IOException, DfException;
}
