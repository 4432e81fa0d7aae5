package com.seldevia.fc.client.search.impl.definition.expression;

import com.seldevia.fc.client.impl.util.IllegalDateValueException;
import com.seldevia.fc.client.search.DfSearchException;
import com.seldevia.fc.client.search.IDfAttrExpression;
import com.seldevia.fc.client.search.impl.config.SearchConfigFactory;
import com.seldevia.fc.client.search.impl.definition.XMLQueryConstants;
import com.seldevia.fc.client.search.impl.generation.docbase.definition.FullTextSettings;
import com.seldevia.fc.client.search.impl.generation.docbase.definition.QueryContext;
import com.seldevia.fc.client.search.impl.util.XMLUtil;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.impl.util.ContentServerDateFormat;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

abstract public class DfAttrExpression extends DfExpression implements IDfAttrExpression{

    static final public String DQL_ANY = "ANY ";
    static final public String DQL_TRUE = "TRUE";
    static final public String DQL_FALSE = "FALSE";

    /**
     * @return the attribute name of this IDfAttrExpression
     */
    public String getAttrName(){
        return m_attrName;
    }

    /**
     * Set a new attribute name.
     * @param attrName
     */
    public void setAttrName(String attrName){
        m_attrName = attrName;
    }

    /**
     * @return a datatype constant.
     */
    public int getValueDataType(){
        return m_valueDataType;
    }

    /**
     * @return true if this IDfAttrExpression is a numeric type (double, integer or time).
     */
    public boolean isNumericType(){
        // Boolean (0) is not counted as numeric here, although appendAttrName treats it like the
        // numeric types.
        return m_valueDataType == 5 ||
                m_valueDataType == 1 ||
                m_valueDataType == 4;
    }

    public void setValueDataType(int valueDataType){
        m_valueDataType = valueDataType;
    }

    public int getSearchOperationCode(){
        return m_searchOpCode;
    }

    public void setSearchOperationCode(int searchOperationCode){
        m_searchOpCode = searchOperationCode;
    }

    public String getSearchOperation(){
        // Returns the numeric code as text, for example "8", not an operator name.
        return String.valueOf( m_searchOpCode );
    }

    public void setSearchOperation(String searchOperation){
        // The string must be a decimal integer, or Integer.parseInt throws NumberFormatException.
        m_searchOpCode = Integer.parseInt(searchOperation);
    }

    public boolean isCaseSensitive(){
        return m_isCaseSensitive;
    }

    public void setCaseSensitive(boolean isCaseSensitive){
        m_isCaseSensitive = isCaseSensitive;
    }

    public boolean isRepeated(){
        return m_isRepeated;
    }

    public void setRepeated(boolean isRepeated){
        m_isRepeated = isRepeated;
    }

    /**
     * True only for "true" in any letter case. Null and every other string give false.
     */
    public static boolean parseBoolean(String booleanString){
        return "TRUE".equalsIgnoreCase( booleanString ); //$NON-NLS-1$
    }

    /**
     * Returns the normalized expression (nothing happens here).
     */
    @Override
    public DfExpression normalize(){
        // Attribute expressions have no sub-expressions, so the instance is already normal.
        return this;
    }

    protected DfAttrExpression(String dateFormat,
                               String attrName,
                               int valueDataType,
                               int searchOpCode,
                               boolean caseSensitive,
                               boolean isRepeated){
        super(dateFormat);
        m_attrName = attrName;
        m_valueDataType = valueDataType;
        m_searchOpCode = searchOpCode;
        m_isCaseSensitive = caseSensitive;
        m_isRepeated = isRepeated;
    }

    /**
     * Initializes the IDfAttrExpression from a node of an XML document.
     *
     * @param node - the node containing the XML presentation of the expression
     * @throws DfSearchException
     */
    protected DfAttrExpression(Node node) throws DfSearchException{
        super();
        try{
            // the dateFormat attribute is optional and only present when it differs from the default
            String xmlDateFormat = XMLUtil.getAttribute( node, "dateFormat", false );
            String xmlDataType = XMLUtil.getAttribute( node, "dataType", true );
            String xmlAttrName = XMLUtil.getAttribute( node, "attribute", true );
            String xmlSearchOp = XMLUtil.getAttribute( node, "searchOperation", true );

            String xmlCaseSensitive = XMLUtil.getAttribute(node, "caseSensitive", true);
            String xmlRepeated = XMLUtil.getAttribute(node, "repeated", true);

            // Without the attribute, the format set by super() is kept.
            if( xmlDateFormat != null ){ //only set the dateFormat if a value is provided
                setDateFormat( xmlDateFormat );
            }
            setValueDataType( XMLQueryConstants.convertXMLToDataType( xmlDataType ) );
            setAttrName( xmlAttrName );
            setSearchOperationCode( XMLQueryConstants.convertXMLToSearchOp( xmlSearchOp ) );
            // Boolean.valueOf gives true only for "true" in any case. Any other text, or null,
            // gives false.
            setCaseSensitive( Boolean.valueOf(xmlCaseSensitive) );
            setRepeated( Boolean.valueOf(xmlRepeated) );
        }
        catch( DfSearchException e ){
            throw e;
        }
    }

    //
    // The following are utility functions
    //

    /**
     * Appends the DQL form of the value; string values are enclosed in single quotes: '<value>'.
     */
    public void appendDqlValue(String value, StringBuffer stringBuffer, QueryContext queryContext) {
        FullTextSettings fullTextSettings = queryContext.getFullTextSettings();
        boolean ftDQLEnabled = fullTextSettings.isFTDQLEnabled();
        switch (getValueDataType()) {
        case 0: // boolean
            String booleanValue = parseBoolean(value) ?
                DQL_TRUE : DQL_FALSE;
            stringBuffer.append(booleanValue);
          break;

        case 1: // integer
        case 5: // double
          stringBuffer.append(value);
          break;

        case 507:
          stringBuffer.append(value);
          break;

        case 4: // time
          appendDateDqlValue(value, stringBuffer,queryContext);
          break;

        default :
            // String-like values are quoted. Without full-text DQL and without case sensitivity,
            // the value is upper-cased to match the UPPER(attribute) that appendAttrName writes in
            // the same situation.
            stringBuffer.append("'");
          if (ftDQLEnabled)
                stringBuffer.append(escapeDqlString(value));
          else
            if (isCaseSensitive())
                stringBuffer.append(escapeDqlString(value));
            else
                stringBuffer.append(escapeDqlString(value.toUpperCase()));

            stringBuffer.append("'");
          break;
        }
    }

    /**
     * Doubles single quotes so that the value stays within a quoted DQL string literal.
     */
    private static String escapeDqlString(String value){
        // Keeps a value inside a single-quoted DQL literal, for example O'Brien becomes O''Brien.
        // A null input comes back as null.
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Emits DATE('<value>','<server format>'). When the server passes the version check and is
     * time-zone aware, the value is first moved to UTC and gets a " utc" suffix. If either check
     * throws, isTZAware stays false, so the value is appended as given.
     */
    private void appendDateDqlValue(String value, StringBuffer stringBuffer, QueryContext queryContext){
        boolean isUTCSupported = false;
        boolean isTZAware = false;
        try{
            isUTCSupported = queryContext.getSearchSource().checkMinServerVersionCompatibility("6.0.0.53");
            isTZAware = queryContext.getSearchSource().isTimeZoneAware(queryContext.getSessionManager());
        }
        catch(DfException ex){
            isUTCSupported = true;
        }
        stringBuffer.append("DATE('"); //$NON-NLS-1$
        if(isUTCSupported && isTZAware){ //convert the value to UTC
            // A new SimpleDateFormat on each call, because instances hold mutable parse state and
            // cannot be shared between threads.
            SimpleDateFormat dateFormat = new SimpleDateFormat(getJavaDateFormat());
            Date valueAsDate;
            try{
                // The value is read in the DFC time zone and then written back in UTC. For
                // example, with a DFC zone two hours ahead of UTC, 10:00 becomes 08:00 utc.
                dateFormat.setTimeZone(TimeZone.getTimeZone(SearchConfigFactory.getConfig().getDfcTimeZone()));
                valueAsDate = dateFormat.parse(value);
            }
            catch(ParseException pe){
                // An unparsable date becomes an unchecked IllegalDateValueException, with the
                // ParseException kept as its cause.
                IllegalDateValueException idve = new IllegalDateValueException(value);
                idve.initCause(pe);
                throw idve;
            }
            
            dateFormat.setTimeZone(TimeZone.getTimeZone("Z"));//UTC
            dateFormat.setLenient(false);
            String timeString = dateFormat.format(valueAsDate);
            stringBuffer.append(timeString).append(" utc"); // $NON-NLS-1$
        }else
            stringBuffer.append(escapeDqlString(value)); //no UTC.
        // The format sent to the server is the Content Server pattern. Parsing above uses the Java
        // pattern derived from the same dateFormat, so the two must describe the same layout.
        stringBuffer.append("','").append(escapeDqlString(getContentServerDateFormat())).append("')");//$NON-NLS-1$    //$NON-NLS-2$
    }

    /**
     * Falls back to the stored format itself when ContentServerDateFormat has no Java mapping for
     * it.
     */
    protected final String getJavaDateFormat(){
        String dateFormat = getDateFormat();
        String javaFormat = ContentServerDateFormat.getJavaPattern( dateFormat );
        return javaFormat != null ? javaFormat : dateFormat;
    }

    /**
     * Falls back to the stored format itself when ContentServerDateFormat has no Content Server
     * mapping for it.
     */
    private String getContentServerDateFormat(){
        String dateFormat = getDateFormat();
        String csFormat = ContentServerDateFormat.getContentServerPattern( dateFormat );
        return csFormat != null ? csFormat : dateFormat;
    }

    /**
     * Appends an attribute expression.
     * Based on the value datatype, the attribute name may be wrapped in UPPER.
     */
    public void appendAttrName(StringBuffer attrExprBuffer, boolean ftDQLEnabled){
      // DQL_ANY carries its own trailing space, giving for example "ANY UPPER(name)" for a
      // repeated, case-insensitive string attribute.
      if(isRepeated())
          attrExprBuffer.append(DQL_ANY);

        // Boolean, double, integer and time attributes are written bare. Every other type may be
        // wrapped in UPPER.
        switch (m_valueDataType) {
            case 0: // boolean
            case 5: // double
            case 1: // integer
            case 4: // time
                attrExprBuffer.append(getAttrName());
        break;

            // IS NULL (14) and NOT NULL (15) skip UPPER, so the attribute stays bare for null
            // tests.
            default:
                // upper-case the attribute unless full-text DQL, case-sensitive, IS NULL (14) or NOT NULL (15)
                if(!ftDQLEnabled && !isCaseSensitive() && m_searchOpCode != 14 && m_searchOpCode != 15)
                {
                    attrExprBuffer.append("UPPER("); //$NON-NLS-1$
                    attrExprBuffer.append(getAttrName());
                    attrExprBuffer.append(")"); //$NON-NLS-1$
                }
                else
                    attrExprBuffer.append(getAttrName());
                break;
        }
    }

    //
    // The following methods are used to validate the components of the expressions.
    // An exception will be thrown if the expression is invalid.
    //

    /**
     * Validate that the operation is in a list of valid operations.
     * Note that this doesn't check whether or not the operation can be used with the data type.
     */
    public void validateOperation(int[] validOperations) throws DfSearchException{
        // An empty array always throws. The check only covers membership, not whether the
        // operation suits the data type.
        boolean foundOp = false;
        int operation = getSearchOperationCode();
        for( int opIndex = 0; opIndex < validOperations.length; opIndex++ ){
            if( operation == validOperations[opIndex] ){
                foundOp = true;
                break;
            }
        }
        if( !foundOp ){
            throwInvalidSearchOp();
        }
    }

    /**
     * Validate that the datatype is in a list of valid data types.
     */
    public void validateValueDataType(int[] validTypes) throws DfSearchException{
        // An empty array always throws.
        boolean foundType = false;
        int type = getValueDataType();
        for( int typeIndex = 0; typeIndex < validTypes.length; typeIndex++ ){
            if( type == validTypes[typeIndex] ){
                foundType = true;
                break;
            }
        }
        if( !foundType ){
            throwInvalidDataType();
        }
    }

    public void throwInvalidSearchOp() throws DfSearchException{
        throw new DfSearchException("INVALID_SEARCH_OPERATION", getSearchOpString(), getAttrName()); //$NON-NLS-1$
    }

    public void throwInvalidSearchOpFTDQL() throws DfSearchException{
        throw new DfSearchException("INVALID_SEARCH_OPERATION_FTDQL", getSearchOpString(), getAttrName()); //$NON-NLS-1$
    }

    public void throwInvalidDataType() throws DfSearchException{
        throw new DfSearchException("INVALID_VALUE_DATA_TYPE", getValueDataTypeString(), getAttrName()); //$NON-NLS-1$
    }

    /**
     * Quotes values holding a space or tab, so "foo bar" becomes "\"foo bar\"" while "foo" stays
     * as is. The value must not be null.
     */
    protected String normalizeExtExpr(String value){
        // search for spaces or tabs
        if( value.indexOf(' ') != -1 || value.indexOf('\t') != -1 ){
            value = '"' + value + '"';
        }
        return value;
    }

    /**
     * Converts the search operation code to a debuggable string for exceptions.
     */
    private String getSearchOpString(){
        String opString;
        switch( getSearchOperationCode() ){
            case 0:
                opString = "UNDEFINED"; //$NON-NLS-1$
                break;
            case 1:
                opString = "EQUAL"; //$NON-NLS-1$
                break;
            case 8:
                opString = "CONTAINS / LIKE"; //$NON-NLS-1$
                break;
            case 11:
                opString = "IN"; //$NON-NLS-1$
                break;
            case 2:
                opString = "NOT EQUAL"; //$NON-NLS-1$
                break;
            case 3:
                opString = "GREATER THAN"; //$NON-NLS-1$
                break;
            case 4:
                opString = "LESS THAN"; //$NON-NLS-1$
                break;
            case 5:
                opString = "GREATER EQUAL"; //$NON-NLS-1$
                break;
            case 6:
                opString = "LESS EQUAL"; //$NON-NLS-1$
                break;
            case 7:
                opString = "BEGINS WITH"; //$NON-NLS-1$
                break;
            case 9:
                opString = "DOES NOT CONTAIN"; //$NON-NLS-1$
                break;
            case 10:
                opString = "ENDS WITH"; //$NON-NLS-1$
                break;
            case 12:
                opString = "NOT IN"; //$NON-NLS-1$
                break;
            case 13:
                opString = "BETWEEN"; //$NON-NLS-1$
                break;
            case 14:
                opString = "IS NULL"; //$NON-NLS-1$
                break;
            case 15:
                opString = "NOT NULL"; //$NON-NLS-1$
                break;
            default:
                opString = "UNSUPPORTED"; //$NON-NLS-1$
        }
        return opString;
    }

    /**
     * Converts the data type to a debuggable string for exceptions.
     */
    private String getValueDataTypeString(){
        String typeString;
        switch( getValueDataType() ){
            case 6:
                typeString = "UNDEFINED"; //$NON-NLS-1$
                break;
            case 0:
                typeString = "BOOLEAN"; //$NON-NLS-1$
                break;
            case 5:
                typeString = "DOUBLE"; //$NON-NLS-1$
                break;
            case 1:
                typeString = "INTEGER"; //$NON-NLS-1$
                break;
            case 3:
                typeString = "ID"; //$NON-NLS-1$
                break;
            case 2:
                typeString = "STRING"; //$NON-NLS-1$
                break;
            case 4:
                typeString = "TIME"; //$NON-NLS-1$
                break;
            default:
                typeString = "UNSUPPORTED"; //$NON-NLS-1$
        }
        return typeString;
    }

    //
    // The following are methods for storing the expression to and from XML.
    //

    @Override
    public Node generateXML(Document doc, Node parent){
        // The new element is attached to parent before its attributes are set, and it is the node
        // returned.
        Element expr = doc.createElement( getXmlNodeName() );
        parent.appendChild( expr );
        generateXMLAttributes( expr );
        return expr;
    }

    abstract protected String getXmlNodeName();

    /**
     * Default generateXMLAttributes for DfAttrExpression.
     * This method can be overriden in subclasses, but it MUST be called either at the beginning
     * (to generate the common attributes first) or at the end (after attributes have been added).
     */
    protected void generateXMLAttributes(Element expr){
        // dateFormat is written only when it differs from the default, and the XML constructor
        // only sets it when present, so a round trip keeps the value.
        String dateFormat = getDateFormat();
        if( !dateFormat.equals( DATE_FORMAT_DEFAULT ) ){
            expr.setAttribute( "dateFormat", dateFormat ); //$NON-NLS-1$
        }
        expr.setAttribute( "dataType", XMLQueryConstants.convertDataTypeToXML( getValueDataType() ) ); //$NON-NLS-1$
        expr.setAttribute( "attribute", getAttrName() ); //$NON-NLS-1$
        expr.setAttribute( "searchOperation", XMLQueryConstants.convertSearchOpToXML( getSearchOperationCode() ) ); //$NON-NLS-1$
        expr.setAttribute( "caseSensitive", Boolean.toString( isCaseSensitive() ) ); //$NON-NLS-1$
        expr.setAttribute( "repeated", Boolean.toString( isRepeated() ) ); //$NON-NLS-1$
    }

    // Name of the attribute
    private String m_attrName;

    // Data type of the value
    private int m_valueDataType;

    // Search operation code
    private int m_searchOpCode;

    // A flag to indicate whether or not the value is compared case-sensitively.
    private boolean m_isCaseSensitive;

	/**
	 * A flag to indicate whether the attribute is repeating/multivalued (if TRUE)
	 * or single-valued (if FALSE)
	 */
	private boolean m_isRepeated;
}
