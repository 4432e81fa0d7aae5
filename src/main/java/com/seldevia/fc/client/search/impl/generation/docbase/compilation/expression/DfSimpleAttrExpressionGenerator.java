/*
 * Turns one simple attribute expression into a DQL condition string. getDocbaseExpression first
 * checks the operation code against the list allowed for the value's data type, then, when FTDQL
 * is enabled, checks repeated attributes by data type, and finally builds the text in a single
 * buffer: attribute name, operator, value, and an optional ESCAPE clause. The operator step must
 * run while the buffer still holds only the attribute name, because negations on repeated
 * attributes insert "NOT " at position 0. The static tables map each data type code to its allowed
 * operation codes.
 */
package com.seldevia.fc.client.search.impl.generation.docbase.compilation.expression;

import com.seldevia.fc.client.search.DfSearchException;
import com.seldevia.fc.client.search.impl.definition.expression.DfSimpleAttrExpression;
import com.seldevia.fc.client.search.impl.generation.docbase.compilation.query.DfQueryGenerationUtil;
import com.seldevia.fc.client.search.impl.generation.docbase.definition.FullTextSettings;
import com.seldevia.fc.client.search.impl.generation.docbase.definition.QueryContext;

public class DfSimpleAttrExpressionGenerator
{

    /**
     * Allowed operation codes per value data type, filled in the static block; the ID table is the
     * same array as the string one, and the integer and time tables are the same array as the
     * double one.
     */
    private static final int VALID_STRING_OPERATIONS[];
    private static final int VALID_DOUBLE_OPERATIONS[];
    private static final int VALID_ID_OPERATIONS[];
    private static final int VALID_BOOLEAN_OPERATIONS[];
    private static final int VALID_INTEGER_OPERATIONS[];
    private static final int VALID_TIME_OPERATIONS[];
    /**
     * The expression whose name, data type, repeat flag, operation and value drive all output; set
     * once by the constructor.
     */
    private DfSimpleAttrExpression m_simpleAttrExpression;

    public DfSimpleAttrExpressionGenerator(DfSimpleAttrExpression simpleattrexpression)
    {
        m_simpleAttrExpression = simpleattrexpression;
    }

    /**
     * Validates first, then builds the condition; the returned status carries the built text and
     * null as its second argument. The root flag is not read here.
     */
    public DfDocExprStatus getDocbaseExpression(boolean root, QueryContext queryContext)
        throws DfSearchException
    {
        // Runs before the FTDQL repeat check, so an operation that is not allowed for the data
        // type is reported before the repeat rule is applied.
        validate();
        FullTextSettings fullTextSettings = queryContext.getFullTextSettings();
        boolean ftDQLEnabled = fullTextSettings.isFTDQLEnabled();
        // repeatable for STRING, ID by default
        if (( ftDQLEnabled ) && m_simpleAttrExpression.isRepeated() )
        {
            // With FTDQL on, a repeated attribute passes only for data type codes 2 and 3; any
            // other code is handed to throwInvalidDataType.
            switch ( m_simpleAttrExpression.getValueDataType() )
            {
                case 2:
                case 3:
                    break;
                    // else invalid repeatable
                default:
                    m_simpleAttrExpression.throwInvalidDataType();

            }
        }
        // A fresh buffer per call, so position 0 is always the start of this expression, which the
        // NOT insertions in addDqlPredicate depend on.
        StringBuffer attrExprBuffer = new StringBuffer( 50 );
        m_simpleAttrExpression.appendAttrName( attrExprBuffer, ftDQLEnabled );
        appendDqlPredicateAndValue( attrExprBuffer, queryContext );
        return new DfDocExprStatus( attrExprBuffer.toString(), null );
    }

    /**
     * Picks the operation table by data type code; code 507 is accepted with no operation check,
     * and unknown codes are handed to throwInvalidDataType.
     */
    private void validate()
        throws DfSearchException
    {
        switch ( m_simpleAttrExpression.getValueDataType() )
        {
            case 0:
                m_simpleAttrExpression.validateOperation( VALID_BOOLEAN_OPERATIONS );
                break;

            case 1:
                m_simpleAttrExpression.validateOperation( VALID_INTEGER_OPERATIONS );
                break;

            case 2:
                m_simpleAttrExpression.validateOperation( VALID_STRING_OPERATIONS );
                break;

            case 3:
                m_simpleAttrExpression.validateOperation( VALID_ID_OPERATIONS );
                break;

            case 4:
                m_simpleAttrExpression.validateOperation( VALID_TIME_OPERATIONS );
                break;

            case 5:
                m_simpleAttrExpression.validateOperation( VALID_DOUBLE_OPERATIONS );
                break;

            case 507:
                break;

            default:
                m_simpleAttrExpression.throwInvalidDataType();

        }
    }

    /**
     * Appends the operator, then a value shaped by the operation: the LIKE operations wrap the
     * LIKE-escaped value in % wildcards and request an ESCAPE clause, null checks add no value,
     * and the rest use the quote-escaped value. For begins-with on ab, if escapeLike leaves it
     * unchanged, appendDqlValue receives ab% and the text ends with ESCAPE '\'.
     */
    private void appendDqlPredicateAndValue(StringBuffer attrExprBuffer, QueryContext queryContext)
        throws DfSearchException
    {
        FullTextSettings fullTextSettings = queryContext.getFullTextSettings();
        boolean ftDQLEnabled = fullTextSettings.isFTDQLEnabled();
        boolean escapeRequired = false;

        addDqlPredicate( attrExprBuffer, ftDQLEnabled );

        String value;
        switch ( m_simpleAttrExpression.getSearchOperationCode() )
        {
           case 7: // begins with
               value = DfQueryGenerationUtil.escapeLike(
                                m_simpleAttrExpression.getValue()) + "%";
               escapeRequired = true;
               break;

            // Codes 9 and 8 build the same wildcard value; they differ only in the operator that
            // addDqlPredicate writes.
            case 9:
            case 8: // (not) contains
               value = "%" + DfQueryGenerationUtil.escapeLike(
                                m_simpleAttrExpression.getValue() ) + "%";
               escapeRequired = true;
               break;

            case 10: // ends with
               value = "%" + DfQueryGenerationUtil.escapeLike(
                        m_simpleAttrExpression.getValue() );
               escapeRequired = true;
               break;

            case 14:
            case 15: // null checks take no value
               value = "";
               break;

            default: // other operators without wildcards
               value = DfQueryGenerationUtil.escapeQuote(
                           m_simpleAttrExpression.getValue() );
               break;
        }

        // For the LIKE forms the value always holds at least one %, so it is never empty there; an
        // empty value, as for the null checks, adds nothing after the operator, not even the
        // space.
        if ( value.length() > 0 )
        {
            attrExprBuffer.append( ' ' );
            m_simpleAttrExpression.appendDqlValue( value, attrExprBuffer, queryContext );
        }
        // Specifying the ESCAPE character
        if ( escapeRequired )
        {
           // Only set for the three LIKE value forms, and appended after the value so that it
           // closes the predicate.
           attrExprBuffer.append( " ESCAPE '\\'" );
        }
    }

    /**
     * Writes the operator after the attribute name. For repeated attributes, negations are written
     * by prefixing the whole expression with NOT and using the positive operator; for example, a
     * repeated not-equal gives NOT name = value, while a single-valued one gives name <> value.
     */
    private void addDqlPredicate( StringBuffer attrExprBuffer, boolean ftDQLEnabled )
       throws DfSearchException
    {
        String predicate = null;
        switch ( m_simpleAttrExpression.getSearchOperationCode() )
        {
            // Comparison codes 1 and 3 to 6 each map directly to one operator, with no dependence
            // on the repeat flag or FTDQL.
            case 1:
                predicate = "=";
                attrExprBuffer.append( ' ' )
                              .append( predicate );
                break;

            case 3:
                predicate = ">";
                attrExprBuffer.append( ' ' )
                              .append( predicate );
                break;
            case 4:
                predicate = "<";
                attrExprBuffer.append( ' ' )
                              .append( predicate );
                break;
            case 5:
                predicate = ">=";
                attrExprBuffer.append( ' ' )
                              .append( predicate );
                break;
            case 6:
                predicate = "<=";
                attrExprBuffer.append( ' ' )
                              .append( predicate );
                break;
            // Code 2 is refused under FTDQL only when the attribute is repeated; single-valued
            // attributes use <> whether or not FTDQL is on.
            case 2:
                if ( m_simpleAttrExpression.isRepeated() )
                {
                    if ( ftDQLEnabled )
                    {
                        // NOT = op is invalid with FTDQL
                        m_simpleAttrExpression.throwInvalidSearchOpFTDQL();
                    }
                    else
                    {
                    attrExprBuffer.insert( 0, "NOT " )
                                  .append( ' ' )
                                  .append( "=" );
                    }
                }
                else
                {
                    attrExprBuffer.append( ' ' )
                                  .append( "<>" );
                }
                break;
            // Not-contains is refused under FTDQL for any attribute; otherwise it becomes NOT
            // LIKE, or a leading NOT plus LIKE when the attribute is repeated.
            case 9:
                if ( ftDQLEnabled )
                {
                    m_simpleAttrExpression.throwInvalidSearchOpFTDQL();
                }
                else if ( m_simpleAttrExpression.isRepeated() )
                {
                    attrExprBuffer.insert( 0, "NOT " )
                                  .append( ' ' )
                                  .append( "LIKE" );
                }
                else
                {
                    attrExprBuffer.append( ' ' )
                                  .append( "NOT " )
                                  .append( "LIKE" );
                }
                break;
            // Begins-with, ends-with and contains all share plain LIKE; the wildcard placement
            // comes from the value built in appendDqlPredicateAndValue.
            case 7:
            case 10:
            case 8:
                predicate = "LIKE";
                attrExprBuffer.append( ' ' )
                              .append( predicate );
                break;
            // Code 14 yields the IS form from getNullPredicate(true); for a repeated attribute it
            // is instead written as a leading NOT with IS NOT NULL, using plain NULL rather than a
            // type-specific keyword.
            case 14:
                if ( ftDQLEnabled )
                {
                    // NULL and NOT NULL ops are invalid with FTDQL
                    m_simpleAttrExpression.throwInvalidSearchOpFTDQL();
                }
                else if ( m_simpleAttrExpression.isRepeated() )
                {
                    attrExprBuffer.insert( 0, "NOT " )
                                  .append( ' ' )
                                  .append( "IS " )
                                  .append( "NOT " )
                                  .append( "NULL" );
                }
                else
                {
                    predicate = getNullPredicate( true );
                    attrExprBuffer.append( ' ' )
                                  .append( predicate );
                }
                break;
            // Code 15 yields IS NOT with the type-specific keyword and has no separate repeated
            // form.
            case 15:
                if ( ftDQLEnabled )
                {
                    // NULL and NOT NULL ops are invalid with FTDQL
                    m_simpleAttrExpression.throwInvalidSearchOpFTDQL();
                }
                else
                {
                    predicate = getNullPredicate( false );
                    attrExprBuffer.append( ' ' )
                                  .append( predicate );
                }
                break;
            default:
                m_simpleAttrExpression.throwInvalidSearchOp();
        }
    }

    /**
     * Builds IS or IS NOT followed by a null keyword chosen by data type code: 1 gives NULLINT, 2
     * NULLSTRING, 4 NULLDATE, and any other code plain NULL. For example, false with type 4
     * returns IS NOT NULLDATE.
     */
    private String getNullPredicate( boolean isNull )
    {
        StringBuffer predicate = new StringBuffer( 256 );
        predicate.append( "IS " ) ;
        if ( ! isNull )
        {
            predicate.append( "NOT " );
        }
        switch ( m_simpleAttrExpression.getValueDataType() )
        {
            case 1:
                predicate.append( "NULLINT" );
                break;

            case 2:
                predicate.append( "NULLSTRING" );
                break;

            case 4:
                predicate.append( "NULLDATE" );
                break;

            default:
                predicate.append( "NULL" );

        }
        return predicate.toString();
    }
    /**
     * Fills the operation tables: strings and IDs allow codes 1 to 10 plus 14 and 15; doubles,
     * integers and times allow 1 to 6 plus 14 and 15; booleans allow only 1, 2, 14 and 15.
     */
    static
    {
        VALID_STRING_OPERATIONS = (new int[]
        {
            8, 9, 7, 10, 14, 15, 1, 2,
            3, 5, 4, 6
        });
        VALID_DOUBLE_OPERATIONS = (new int[]
        {
            14, 15, 1, 2, 5, 3, 6, 4
        });
        VALID_ID_OPERATIONS = VALID_STRING_OPERATIONS;
        VALID_BOOLEAN_OPERATIONS = (new int[]
        {
            14, 15, 1, 2
        });
        VALID_INTEGER_OPERATIONS = VALID_DOUBLE_OPERATIONS;
        VALID_TIME_OPERATIONS = VALID_DOUBLE_OPERATIONS;
    }
}
