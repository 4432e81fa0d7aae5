package com.seldevia.fc.client.impl.typeddata;

import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfTime;
import com.seldevia.fc.tracing.ITraceString;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;

// Concrete subclass of typed data that stores its data as strings. Since data values are stored without
// translation, attribute modification is supported.
//
// The m_valueHolders member variable contains all of the values for this object, one ValueHolder per attribute.
// A single-valued attribute keeps its value as a string; a repeating attribute keeps a list of strings. A null
// entry means the attribute has no value yet. Each ValueHolder also tracks modification and validation state.
public class TypedData extends AbstractTypedData implements ITypedData, ITraceString, Externalizable, Cloneable
{
    // Record of all attribute values and modifications. The outer list contains an entry for each attribute as defined
    // by the ILiteType for this object. If an entry is null, it signifies that an attribute has not been set. The
    // size of m_valueHolders is kept at least as large as the number of attributes defined in the type.
    private List<ValueHolder> m_valueHolders;

    static final private long serialVersionUID = 5978699260696491993L;

    // Constructor used during serialization when typed data classes are shipped across boundaries.
    // Must be public - required for Externalizable.
    public TypedData()
    {
        this(null);
    }

    public TypedData( ILiteType type )
    {
        this( type, null );
    }

    // Creates an empty typed data instance.
    public TypedData( ILiteType type, IDfId id )
    {
        super( type, id );

        createValueHolderSlots();
    }

    public void setType( ILiteType type )
    {
        super.setType( type );

        // The list may be smaller than the new type; add empty slots for the extra attributes.
        createValueHolderSlots();
    }

    private void createValueHolderSlots()
    {
        // List size must always be at least as large as the number of attributes in this object.
        if( m_valueHolders == null )
        {
            // Entries are only added, never removed, so after a type change the list may be longer
            // than the current attribute count.
            m_valueHolders = new ArrayList<ValueHolder>( getAttrCount() );
        }

        // Add empty slots until the list is large enough
        int count = m_valueHolders.size(), end = getAttrCount();
        while( count < end )
        {
            m_valueHolders.add( null );
            count += 1;
        }
    }

    @Override
    public void addAttr( Attribute a )
    {
        super.addAttr( a );
        // Append an empty slot for the new attribute to m_valueHolders, to match
        // the addition of the attribute to the list of attributes defined in the
        // object's type.
        m_valueHolders.add( null );
    }

    public synchronized Object clone()
    {
        TypedData copy = (TypedData) super.clone();

        // Must clone the value holders, otherwise changes to the clone will
        // be changes to the original.
        copy.m_valueHolders = cloneValueHolders();

        return copy;
    }

    // use a copy constructor on the ValueHolder to make a clone, as opposed to just a reference
    private List<ValueHolder> cloneValueHolders()
    {
        int attrCount = getAttrCount();
        List<ValueHolder> newValues = new ArrayList<ValueHolder>( attrCount );
        // Only the first getAttrCount entries are copied; extra slots left from a larger earlier
        // type are dropped in the clone.
        for( int i = 0; i < attrCount; i++ )
        {
            newValues.add( m_valueHolders.get( i ) == null ? null : new ValueHolder( m_valueHolders.get( i ) ) );
        }
        return newValues;
    }

    // Gets the number of values which have been assigned to the specified attribute. For a single-valued attribute,
    // this would be 1. For a repeating attribute this would be some value >= 0.
    public final int getValueCount( int idx )
    {
        if( isRepeating( idx ) )
        {
            // May create an empty holder or throw MissingValueException when the attribute is
            // unset and the object is not autofilled.
            return getValueHolder( idx ).getList().size();
        }
        else
        {
            return 1;
        }
    }

    // Gets the value holder associated with this index, creating it if necessary. If this object 
    // is autofilled, then missing attribute values are expected. 
    private ValueHolder getValueHolder( int idx ) throws MissingValueException
    {
        // With autofill an unset attribute gets a new empty holder; without it a
        // MissingValueException is thrown.
        return getValueHolder( idx, isAutoFill(), true );
    }

    private ValueHolder getValueHolder( int idx, boolean createIfMissing, boolean throwMissingException ) throws MissingValueException
    {
        // Only the upper bound is checked here; a negative idx reaches List.get and throws
        // IndexOutOfBoundsException.
        if( idx >= m_valueHolders.size() )
        {
            throw new NoSuchAttributeException( idx );
        }
        
        ValueHolder vh = m_valueHolders.get( idx );
        if( vh == null )
        {
            if( createIfMissing )
            {
                // Note that value holders are created with empty lists.
                vh = new ValueHolder();
                m_valueHolders.set( idx, vh );
            }
            else if ( throwMissingException )
            {
                // The value was never set, e.g. the object was selected from
                // the repository without that attribute.
                throw new MissingValueException( getAttrName( idx ) );            
            }
        }

        return vh;
    }

    public final String get( final int idx )
    {
        Attribute attr = getType().getAttr( idx );
        if( !attr.isRepeating() )
        {
            String sval = getValueHolder( idx ).getString();
            // An unset single value reads as the type's default, such as "0", "F" or "nulldate",
            // never as null.
            return ( sval == null ) ? getDefaultValue( attr ) : sval;
        }
        else
        {
            return getRepeating( idx, 0 );
        }
    }

    private String getDefaultValue( Attribute attr )
    {
        int type = attr.getDataType();
        String result;
        switch ( type )
        {
	        // Data type codes are grouped by their written default: numbers give "0", boolean "F",
	        // id the zero id, time "nulldate", anything else the empty string.
	        case 1: // integer
	        case 5: // double
	            result = DataConverter.convertToString( 0 );
	            break;
	        case 0: // boolean
	            result = DataConverter.convertToString( false );
	            break;
	        case 3: // id
	            result = DataConverter.convertToString(( IDfId ) null );
	            break;
	        case 4: // time
	            result = DataConverter.convertToString(( IDfTime ) null );
	            break;
	        default:
	            result = DataConverter.convertToString( (String) null );
	            break;
        }
        
        return result;
    }


    public final String getRepeating( final int idx, final int vdx )
    {
        if( isRepeating( idx ) )
        {
            List<String> values = getValueHolder( idx ).getList();
            // Reading past the end throws ValueIndexException with the last valid index, which is
            // -1 for an empty list.
            if( values.size() <= vdx || vdx < 0 )
            {
                throw new ValueIndexException( getAttrName( idx ), vdx, values.size() - 1 );
            }
            return values.get( vdx );
        }
        else if ( vdx == 0 )
        {
            return get( idx );
        }

        throw new ValueIndexException( getAttrName( idx ), vdx, 0 );
    }

    public final void set( final int idx, final String value )
    {
        if( !isRepeating( idx ) )
        {
            verifyWritability();
            // Always creates the holder, so setting a single value works even when the object is
            // not autofilled.
            ValueHolder vh = getValueHolder( idx, true, true );
            vh.setString( value );
            vh.setModified( true );
        }
        else
        {
            setRepeating( idx, 0, value );
        }
    }

    public void setRepeating( final int idx, final int vdx, final String value )
    {
        if( isRepeating( idx ) )
        {
            verifyWritability();
            ValueHolder vh = getValueHolder( idx );
            List<String> values = vh.getList();
            // Writing to index size appends one value, for example index 3 on a list of three; any
            // larger or negative index throws.
            if( values.size() <= vdx || vdx < 0 )
            {
                // Special case - allow setting one beyond
                if( values.size() != vdx )
                {
                    throw new ValueIndexException( getAttrName( idx ), vdx, values.size() - 1 );
                }
                else
                {
                    values.add( value );
                }
            }
            else
            {
                values.set( vdx, value );
            }
            vh.addModifiedIndex( vdx );
        }
        else
        {
            if( vdx != 0 )
            {
                throw new ValueIndexException( getAttrName( idx ), vdx, 0 );
            }
            set( idx, value );
        }
    }

    @Override
    public void append( final int idx, final String value )
    {
        verifyWritability();
        verifyIsRepeating( idx, 1 );
        ValueHolder vh = getValueHolder( idx );
        List<String> values = vh.getList();
        // The new value's index is recorded before the add, since that index equals the current
        // size.
        vh.addModifiedIndex( values.size() );
        values.add( value );
    }

    // Ensure the attribute is a repeating.
    private void verifyIsRepeating( int idx, int vdx )
    {
        if( !isRepeating( idx ) )
        {
            throw new ValueIndexException( getAttrName( idx ), vdx, 0 );
        }
    }


    // Inserts a value into a repeating attribute at the specified index, and shuffles up the set of
    // values below that point.
    @Override
    public void insert( final int idx, final int vdx, final String value )
    {
        verifyWritability();
        verifyIsRepeating( idx, vdx );

        ValueHolder vh = getValueHolder( idx );
        List<String> values = vh.getList();
        final int valueSize = values.size();

        // An index at or past the end appends, so inserting at 10 into a list of three puts the
        // value at index 3.
        if( vdx >= valueSize )
        {
            values.add( value );
            vh.addModifiedIndex( valueSize );
        }
        else
        {
            // Special case - must shift all of the values down.
            List<String> newValues = new ArrayList<String>();

            for( int index = 0; index < vdx; index++ )
            {
                newValues.add( values.get( index ) );
            }
            // Add the new value in the correct location
            newValues.add( value );
            vh.addModifiedIndex( vdx );

            // Add back the other values, and mark their modified index.
            for( int index = vdx; index < valueSize; index++ )
            {
                newValues.add( values.get( index ) );
                vh.addModifiedIndex( index + 1 );
            }

            vh.setList( newValues );
        }
    }

    @Override
    public int find( final int idx, final String value )
    {
        if( isRepeating( idx ) )
        {
            List<String> values = getValueHolder( idx ).getList();

            return values.indexOf( value );
        }

        String sVal = getValueHolder( idx ).getString();
        if( value.equals( sVal ) )
        {
            return 0;
        }

        return -1;
    }

    public void remove( final int idx, final int vdx )
    {
        verifyWritability();
        verifyIsRepeating( idx, vdx );

        ValueHolder vh = getValueHolder( idx );
        List<String> values = vh.getList();
        final int valueSize = values.size();

        // An out-of-range index is ignored silently, without an exception.
        if( vdx < 0 || vdx >= valueSize )
        {
            return;
        }

        values.remove( vdx );

        // Update the modified set - mark every position from the removed one
        // up to the new end as modified.
        for( int i = vdx, limit = valueSize - 1; i < limit; i++ )
        {
            vh.addModifiedIndex( i );
        }

        // Drop the former last index from the modified set, since it no longer exists.
        vh.removeModifiedIndex( valueSize - 1 );
        vh.setModified( true );
    }

    public void removeAll( final int idx )
    {
        verifyWritability();
        verifyIsRepeating( idx, 0 );
        ValueHolder vh = getValueHolder( idx );
        // Clearing the list also clears the modified indexes, but the attribute stays flagged as
        // modified.
        vh.getList().clear();
        vh.removeAllModifiedIndexes();
        vh.setModified( true );
    }

    public final boolean isMissing( final int idx )
    {
        // Without autofill a null holder means missing; with autofill a holder is created, so the
        // attribute never reads as missing.
        return ( getValueHolder( idx, isAutoFill(), false ) == null );
    }

    public final boolean isModified( final int idx )
    {
        // Reading this flag never creates a holder, so an unset attribute reports false.
        ValueHolder vh = getValueHolder( idx, false, false );
        if( vh != null )
        {
            return vh.isModified();
        }

        // Undefined is not modified.
        return false;
    }

    public final void setModified( final int idx, final boolean modified )
    {
        ValueHolder vh = getValueHolder( idx );
        vh.setModified( modified, true );
    }

    public List<Integer> getModifiedIndexes( final int idx )
    {
        ValueHolder vh = getValueHolder( idx, false, false );
        if( vh != null )
        {
            return vh.getModifiedIndexes();
        }

        return new ArrayList<Integer>();
    }

    public final boolean isValidated( final int idx )
    {
        try
        {
            ValueHolder vh = getValueHolder( idx );
            return vh.isValidated();
        }
        catch( MissingValueException ex )
        {
            // Undefined values are considered "not validated".
            return false;
        }
    }

    public final void setValidated( final int idx, final boolean validated )
    {
        ValueHolder vh = getValueHolder( idx );
        vh.setValidated( validated );
    }

    public final boolean isModifiedButNotValidated( final int idx )
    {
        ValueHolder vh = getValueHolder( idx );
        return ( vh.isModified() && !vh.isValidated() );
    }

    @Override
    protected String getTraceStringDetails( boolean longForm )
    {
        StringBuilder sb = new StringBuilder( super.getTraceStringDetails( longForm ) );
        if( longForm )
        {
            if( sb.length() != 0 )
            {
                sb.append( ", " );
            }
            sb.append( "values={" );

            for( int i = 0, limit = getAttrCount(); i < limit; i++ )
            {
                if( i > 0 )
                {
                    sb.append( ", " );
                }
                sb.append( getAttrName( i ) );
                sb.append( "=" );

                // attr test - if attr name contains the word "password" then we do not return the value
                if( getAttrName( i ).toLowerCase().contains( "password" ) )
                {
                    sb.append( "******" );
                }
                else
                {
                    // Tracing must not create holders or throw for unset attributes, so they print
                    // as "null".
                    ValueHolder vh = getValueHolder( i, false, false );
                    if( isRepeating( i ) )
                    {
                        sb.append( vh == null ? "null" : vh.getList() );
                    }
                    else
                    {
                        sb.append( vh == null ? "null" : vh.getString() );
                    }
                }
            }

            sb.append( '}' );
        }

        return sb.toString();
    }

    protected boolean equals( ITypedData data, int thisAttrIdx, int thatAttrIdx )
    {
        // If that is the same type we can optimize
        if( data instanceof TypedData )
        {
            TypedData that = (TypedData) data;
            ValueHolder thisVH = getValueHolder( thisAttrIdx, false, false );
            ValueHolder thatVH = that.getValueHolder( thatAttrIdx, false, false );
            if( thisVH != null && thatVH != null )
            {
                // Both holders present are compared by ValueHolder.equals; both absent counts as
                // equal, and one absent counts as unequal.
                return thisVH.equals( thatVH );
            }
            else
            {
                return ( thisVH == null && thatVH == null );
            }
        }

        // That is a different kind of type, fall back
        return super.equals( data, thisAttrIdx, thatAttrIdx );
    }

    public void readExternal( ObjectInput in ) throws IOException, ClassNotFoundException
    {
        super.readExternal( in );
        // The list is read back as written, including any null slots, so index alignment with the
        // type is kept.
        m_valueHolders = (List<ValueHolder>) in.readObject();
    }

    public void writeExternal( ObjectOutput out ) throws IOException
    {
        super.writeExternal( out );
        out.writeObject( m_valueHolders );
    }



}
