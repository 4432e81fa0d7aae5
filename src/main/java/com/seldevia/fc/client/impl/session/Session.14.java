package com.seldevia.fc.client.impl.session;

import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.impl.collection.TypedDataCollection;
import com.seldevia.fc.client.impl.connection.docbase.IDocbaseConnection;
import com.seldevia.fc.client.impl.typeddata.DataConverter;
import com.seldevia.fc.client.impl.typeddata.DynamicallyTypedData;
import com.seldevia.fc.client.impl.typeddata.ITypedData;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.DfUtil;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfList;
import java.lang.ref.WeakReference;

// This file is an excerpt of the class Session. It holds the message, collection, batch hint,
// apply and describe operations. Members used here but declared in other parts of the class:
//   public boolean isSeparateContentSession() throws DfException
//   public ISession getContentSession() throws DfException
//   private String describeTable(String objType) throws DfException
//   private String describeType(String objType) throws DfException
final class Session implements IDfSession, ISession
{
    private final IDocbaseConnection m_connection;
    private WeakReference<IDfCollection> m_lastCollection;
    private int m_batchHintSize;

    public void addMessage(int severity, String message, Object arguments[])
    {
        m_connection.addMessage(severity, message, arguments);
    }

    public DfException getExceptionsForAllMessages(int severity)
    {
        return m_connection.getExceptionForAllMessages(severity);
    }

     public synchronized IDfCollection getLastCollection()
        throws DfException
    {
        // The collection is held weakly, so this returns null once nothing else refers to it.
        return m_lastCollection == null ? null : m_lastCollection.get();
    }

     public synchronized void setLastCollection(IDfCollection collection)
    {
        m_lastCollection = new WeakReference<>(collection);
    }

     public void setBatchHint(int batchHint)
    {
        // Zero and negative hints are rejected, and the previous size is kept.
        if(batchHint <= 0)
            throw new IllegalArgumentException();
        m_batchHintSize = batchHint;
    }

     public IDfCollection apply(String objectIdString, String methodName, IDfList argumentNames, IDfList argumentDataTypes, IDfList argumentValues)
        throws DfException
    {
        // The literal "NULL" is treated like a null argument, giving a null id that passes the
        // check below.
        if("NULL".equals(objectIdString))
            objectIdString = null;
        IDfId objectId = new DfId(objectIdString);
        // Only a well-formed object id or the null id is accepted.
        if(!objectId.isObjectId() && !objectId.isNull())
            throw new IllegalArgumentException("Invalid object identifer specified: " + objectIdString);
        if(methodName == null)
            throw new NullPointerException("methodName");
        // The three lists are cross-checked only when there are names. With null or empty names
        // the method gets no arguments, and the types and values lists are ignored.
        if(argumentNames != null && argumentNames.getCount() > 0)
        {
            if(argumentDataTypes == null)
                throw new NullPointerException("argumentDataTypes");
            if(argumentDataTypes.getCount() != argumentNames.getCount())
                throw new IllegalArgumentException("number of data types doesn't match number of arguments");
            if(argumentValues == null)
                throw new NullPointerException("argumentValues");
            if(argumentValues.getCount() != argumentNames.getCount())
                throw new IllegalArgumentException("number of values doesn't match number of arguments");
        }
        // These methods are refused outright when content goes through a separate session, before
        // any session is chosen.
        if(methodCantTolerateSeparateContentSession(methodName) && isSeparateContentSession())
            throw DfException.newCantApplyException(methodName);
        ISession applySession = null;
        if(methodRequiresContentSession(methodName))
            applySession = getContentSession();
        else
            applySession = this;
        IDfCollection collection;
        try
        {
            ITypedData args = convertApplyArguments(argumentNames, argumentDataTypes, argumentValues);
            collection = TypedDataCollection.newInstance(applySession.getDocbaseApi().parameterizedApply(methodName, objectId, args, false), applySession);
        }
        finally
        {
            // Only a session obtained from getContentSession is disconnected here, and this runs
            // even when argument conversion or the apply call throws. When the method runs on this
            // session, the session stays open.
            if(methodRequiresContentSession(methodName))
                applySession.disconnect();
        }
        return collection;
    }

    private static boolean methodCantTolerateSeparateContentSession(String methodName)
    {
        return methodName.equals("DESTROY_CONTENT") || methodName.equals("DROP_REPLICA") || methodName.equals("IMPORT_REPLICA") || methodName.equals("PURGE_CONTENT") || methodName.equals("SET_STORAGE_STATE") || methodName.equals("REPLICATE") || methodName.equals("RESTORE_CONTENT");
    }

    private static boolean methodRequiresContentSession(String methodName)
    {
        return methodName.equals("GET_PATH") || methodName.equals("CAN_FETCH");
    }

    private static ITypedData convertApplyArguments(IDfList names, IDfList dataTypes, IDfList values)
        throws DfException
    {
        if(names == null || names.getCount() == 0)
            return new DynamicallyTypedData();
        // apply has already checked these; other callers must meet the same sizes.
        assert dataTypes != null && dataTypes.getCount() == names.getCount();
        assert values != null && values.getCount() == names.getCount();
        ITypedData applyArgs = new DynamicallyTypedData();
        int nargs = names.getCount();
        for(int i = 0; i < nargs; i++)
        {
            String argName = names.getString(i);
            String sValue = values.getString(i);
            String sDTypeLiteral = dataTypes.getString(i);
            // Type letters match in any case. String values have their quoting removed before
            // conversion. An unknown letter throws, so a partly built argument set never reaches
            // the server.
            if(sDTypeLiteral.equalsIgnoreCase("S"))
            {
                sValue = DfUtil.fromQuotedString(sValue);
                applyArgs.appendString(argName, DataConverter.convertToString(sValue));
            }
            else
            if(sDTypeLiteral.equalsIgnoreCase("I"))
                applyArgs.appendInt(argName, DataConverter.convertToInt(sValue));
            else
            if(sDTypeLiteral.equalsIgnoreCase("B"))
                applyArgs.appendBoolean(argName, DataConverter.convertToBoolean(sValue));
            else
            if(sDTypeLiteral.equalsIgnoreCase("D"))
                applyArgs.appendDouble(argName, DataConverter.convertToDouble(sValue));
            else
            if(sDTypeLiteral.equalsIgnoreCase("T"))
                applyArgs.appendTime(argName, DataConverter.convertToTime(sValue));
            else
                throw new IllegalArgumentException("Invalid data type for apply argument: " + sDTypeLiteral);
        }

        return applyArgs;
    }

     public String describe(String type, String objType)
        throws DfException
    {
        if(objType == null || objType.length() == 0)
            throw new IllegalArgumentException("objType");
        // Only "table", in any case, describes a table. Null or any other value describes a type.
        return type == null || !type.equalsIgnoreCase("table") ? describeType(objType) : describeTable(objType);
    }
}
