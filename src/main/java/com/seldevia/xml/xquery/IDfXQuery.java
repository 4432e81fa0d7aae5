package com.seldevia.xml.xquery;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;

import java.io.OutputStream;

/**
 * The IDfXQuery interface represents a high level object to
 * execute an XQUERY string and a set of stores in the
 * docbase and to produce XML.
 */
@Visibility(visibility = VisibilityType.PUBLIC)
public interface IDfXQuery {

    /**
     * Sets the querystring in one call.
     * @param queryString The query string.
     */
    public void setXQueryString(String queryString);

    /**
     * Adds a store name.
     * @param storeName Store name.
     */	
    public void addStore(String storeName);
    
    /**
     * Executes the XQuery.
     * @param session A valid session.
     * @throws DfException
     */
    public void execute(IDfSession session) throws DfException;

    /**
     * Reads the results of a call to <CODE>execute</CODE>.
     * @param buffer The buffer to store the results in.
     * @return The amount actually read.  Will be 0 once the results
     *   have been fully read.
     * @throws DfException
     */
    public int readResults(byte[] buffer) throws DfException;

    /**
     * Closes the result connection.
     * 
     * @param session A valid session.
     * @throws DfException
     */
    public void close(IDfSession session) throws DfException;

    /**
     * Gets the xquery output directly to a file.
     * 
     * @param filename Name of the file to put the results.
     * @throws DfException
     */
    public void getXMLFile(String filename) throws DfException;

    /**
     * Gets the xquery output directly to a stream.
     * 
     * @param output The stream to put the results.
     * @throws DfException
     */
    public void getXMLOutputStream(OutputStream output) throws DfException;

    /**
     * Gets the xquery output directly into a string.
     * 
     * @return The results string.
     * @throws DfException
     */
    public String getXMLString() throws DfException;

}
