package com.seldevia.operations.impl;
import com.seldevia.fc.client.IDfFormat;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfList;
import com.seldevia.fc.common.DfObject;
import com.seldevia.fc.common.DfUtil;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfList;
import com.seldevia.fc.common.IDfProperties;
import com.seldevia.fc.tracing.impl.aspects.BaseTracingAspect;
import com.seldevia.fc.tracing.impl.aspects.TracingAspect;
import com.seldevia.operations.IDfFile;
import com.seldevia.operations.IDfOperationStep;
import com.seldevia.operations.nodes.impl.DfOperationNode;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Base for operations that keep their settings and results in the property bag from
 * getProperties(); every public method reports entry, return and throw to TracingAspect when
 * tracing is on.
 */
public abstract class ObsoleteOperation extends DfObject
    implements IOperation
{

    /**
     * One join-point description per traced method, from getDescription (58) through
     * getUseLongFilename (68); each method reuses only its own.
     */
    private static final JoinPoint.StaticPart ajc$tjp_58;
    private static final JoinPoint.StaticPart ajc$tjp_59;
    private static final JoinPoint.StaticPart ajc$tjp_60;
    private static final JoinPoint.StaticPart ajc$tjp_61;
    private static final JoinPoint.StaticPart ajc$tjp_62;
    private static final JoinPoint.StaticPart ajc$tjp_63;
    private static final JoinPoint.StaticPart ajc$tjp_64;
    private static final JoinPoint.StaticPart ajc$tjp_65;
    private static final JoinPoint.StaticPart ajc$tjp_66;
    private static final JoinPoint.StaticPart ajc$tjp_67;
    private static final JoinPoint.StaticPart ajc$tjp_68;

    /**
     * Falls back to getName() when "Description" is missing or empty.
     */
    public String getDescription()
        throws DfException
    {
        // Built lazily and at most once per call, and only when tracing is enabled, so untraced
        // calls allocate nothing.
        JoinPoint thisJoinPoint = null;

        try
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (thisJoinPoint == null)
                    thisJoinPoint = Factory.makeJP(ajc$tjp_58, this, this);

                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(thisJoinPoint);
            }

            String retval = getProperties().getString("Description");
            if ((retval == null) || (retval.length() == 0))
                retval = getName();

            String returnValue = retval;
            String tracedValue = retval;
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (thisJoinPoint == null)
                    thisJoinPoint = Factory.makeJP(ajc$tjp_58, this, this);

                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(tracedValue, thisJoinPoint);
            }

            return returnValue;

        } catch (Throwable e)
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (thisJoinPoint == null)
                    thisJoinPoint = Factory.makeJP(ajc$tjp_58, this, this);

                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, thisJoinPoint);
            }

            // The original throwable is rethrown unchanged after it is traced.
            throw e;
        }
    }

    /**
     * Returns false when a failure is recorded in "OperationFailedStepNamesByObject" under any key
     * that identifies obj. Returns true when obj is null or no failure map exists.
     */
    public boolean succeeded(Object obj)
        throws DfException
    {
        Object tracedObj = obj;
        JoinPoint thisJoinPoint = null;

        try
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (thisJoinPoint == null)
                    thisJoinPoint = Factory.makeJP(ajc$tjp_59, this, this, tracedObj);

                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(thisJoinPoint);
            }

            Object objToCheck = obj;
            boolean retval = true;
            if (objToCheck != null)
            {
                IDfProperties objectFailures = (IDfProperties)getProperties()
                    .get("OperationFailedStepNamesByObject");
                if (objectFailures != null)
                {
                    // A nested operation counts as failed if this operation has recorded any
                    // failure at all, whatever the object. The key search below still runs, but it
                    // cannot turn retval back to true.
                    if (objToCheck instanceof ObsoleteOperation)
                    {
                        if (objectFailures.getCount() > 0)
                            retval = false;
                    }

                    // Collect every key under which a failure for this object may be recorded
                    IDfList keyList = new DfList();
                    if (objToCheck instanceof IDfId)
                    {
                        IDfId sysObjectId = (IDfId)objToCheck;
                        if (!sysObjectId.isNull())
                            keyList.appendString(sysObjectId.toString());
                    }

                    if (objToCheck instanceof IDfSysObject)
                    {
                        IDfId sysObjectId = ((IDfSysObject)objToCheck).getObjectId();
                        if ((sysObjectId != null) && !sysObjectId.isNull())
                            keyList.appendString(sysObjectId.toString());
                    }

                    if (objToCheck instanceof String)
                        keyList.appendString((String)objToCheck);

                    if (objToCheck instanceof IDfFile)
                    {
                        String objectFilePath = ((IDfFile)objToCheck).getFullPath();
                        if ((objectFilePath != null) && (objectFilePath.length() > 0))
                            keyList.appendString(objectFilePath);
                    }

                    if (objToCheck instanceof DfOperationNode)
                    {
                        DfOperationNode node = (DfOperationNode)objToCheck;
                        IDfId nodeObjectId = node.getObjectId();
                        IDfId nodeNewObjectId = node.getNewObjectId();
                        IDfFile nodeFile = node.getFile();
                        String nodeFilePath = null;
                        if (nodeFile != null)
                            nodeFilePath = nodeFile.getFullPath();

                        if ((nodeObjectId != null) && !nodeObjectId.isNull())
                            keyList.appendString(nodeObjectId.toString());

                        if ((nodeNewObjectId != null) && !nodeNewObjectId.isNull())
                            keyList.appendString(nodeNewObjectId.toString());

                        // For a node, a non-null path is added even when it is empty, unlike the
                        // IDfFile case above.
                        if (nodeFilePath != null)
                            keyList.appendString(nodeFilePath);
                    }

                    int keyCount = keyList.getCount();

                    int i = 0;
                    // The first matching key settles the result; the order of keys does not change
                    // the outcome.
                    while (i < keyCount)
                    {
                        String keyName = keyList.getString(i);

                        if (objectFailures.containsProperty(keyName))
                        {
                            retval = false;
                            break;
                        }

                        ++i;
                    }
                }
            }

            boolean returnValue = retval;
            boolean tracedValue = retval;
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                Object tracedResult = Conversions.booleanObject(tracedValue);
                if (thisJoinPoint == null)
                    thisJoinPoint = Factory.makeJP(ajc$tjp_59, this, this, tracedObj);

                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(tracedResult, thisJoinPoint);
            }

            return returnValue;
        } catch (Throwable e)
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (thisJoinPoint == null)
                    thisJoinPoint = Factory.makeJP(ajc$tjp_59, this, this, tracedObj);

                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, thisJoinPoint);
            }

            throw e;
        }
    }

    /**
     * Runs the step class named in "AbortStep" against this operation. Does nothing when the
     * property is missing or empty. Exceptions from creating or running the step propagate to the
     * caller.
     */
    public void abort()
        throws DfException
    {
        JoinPoint thisJoinPoint = null;

        try
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (thisJoinPoint == null)
                    thisJoinPoint = Factory.makeJP(ajc$tjp_60, this, this);

                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(thisJoinPoint);
            }

            String abortStepClassName = getProperties().getString("AbortStep");
            if ((abortStepClassName != null) && (abortStepClassName.length() != 0))
            {
                ObsoleteObjectFactory factory = ObsoleteObjectFactory.getInstance();
                IDfOperationStep abortStep = factory.newStep(this, abortStepClassName);
                abortStep.execute();
            }

            Object tracedResult = null;
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (thisJoinPoint == null)
                    thisJoinPoint = Factory.makeJP(ajc$tjp_60, this, this);

                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(tracedResult, thisJoinPoint);
            }

        } catch (Throwable e)
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (thisJoinPoint == null)
                    thisJoinPoint = Factory.makeJP(ajc$tjp_60, this, this);

                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, thisJoinPoint);
            }

            throw e;
        }
    }

    /**
     * Writes the same "CanUndo" key that canUndo() reads.
     */
    protected void setCanUndo(boolean canUndo)
        throws DfException
    {
        boolean tracedCanUndo = canUndo;
        JoinPoint thisJoinPoint = null;

        try
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (thisJoinPoint == null)
                    thisJoinPoint = Factory.makeJP(ajc$tjp_61, this, this, Conversions.booleanObject(tracedCanUndo));

                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(thisJoinPoint);
            }

            getProperties().putBoolean("CanUndo", canUndo);
            Object tracedResult = null;
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (thisJoinPoint == null)
                    thisJoinPoint = Factory.makeJP(ajc$tjp_61, this, this, Conversions.booleanObject(tracedCanUndo));

                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(tracedResult, thisJoinPoint);
            }

        } catch (Throwable e)
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (thisJoinPoint == null)
                    thisJoinPoint = Factory.makeJP(ajc$tjp_61, this, this, Conversions.booleanObject(tracedCanUndo));

                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, thisJoinPoint);
            }

            throw e;
        }
    }

    public boolean canUndo()
        throws DfException
    {
        JoinPoint thisJoinPoint = null;

        try
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (thisJoinPoint == null)
                    thisJoinPoint = Factory.makeJP(ajc$tjp_62, this, this);

                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(thisJoinPoint);
            }

            boolean returnValue;
            boolean tracedValue = returnValue = getProperties().getBoolean("CanUndo");
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                Object tracedResult = Conversions.booleanObject(tracedValue);
                if (thisJoinPoint == null)
                    thisJoinPoint = Factory.makeJP(ajc$tjp_62, this, this);

                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(tracedResult, thisJoinPoint);
            }

            return returnValue;
        } catch (Throwable e)
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (thisJoinPoint == null)
                    thisJoinPoint = Factory.makeJP(ajc$tjp_62, this, this);

                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, thisJoinPoint);
            }

            throw e;
        }
    }

    /**
     * Defaults to true when "GetFilePathFromRegistry" is absent; an explicit false is needed to
     * turn it off.
     */
    public boolean shouldGetFilePathFromRegistry()
        throws DfException
    {
        JoinPoint thisJoinPoint = null;

        try
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (thisJoinPoint == null)
                    thisJoinPoint = Factory.makeJP(ajc$tjp_63, this, this);

                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(thisJoinPoint);
            }

            boolean retval = true;
            if (getProperties().containsProperty("GetFilePathFromRegistry"))
                retval = getProperties().getBoolean("GetFilePathFromRegistry");

            boolean returnValue = retval;
            boolean tracedValue = retval;
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                Object tracedResult = Conversions.booleanObject(tracedValue);
                if (thisJoinPoint == null)
                    thisJoinPoint = Factory.makeJP(ajc$tjp_63, this, this);

                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(tracedResult, thisJoinPoint);
            }

            return returnValue;
        } catch (Throwable e)
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (thisJoinPoint == null)
                    thisJoinPoint = Factory.makeJP(ajc$tjp_63, this, this);

                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, thisJoinPoint);
            }

            throw e;
        }
    }

    /**
     * Defaults to true when "ImportReferencedFiles" is absent.
     */
    public boolean shouldImportReferencedFiles()
        throws DfException
    {
        JoinPoint thisJoinPoint = null;

        try
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (thisJoinPoint == null)
                    thisJoinPoint = Factory.makeJP(ajc$tjp_64, this, this);

                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(thisJoinPoint);
            }

            boolean retval = true;
            if (getProperties().containsProperty("ImportReferencedFiles"))
                retval = getProperties().getBoolean("ImportReferencedFiles");

            boolean returnValue = retval;
            boolean tracedValue = retval;
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                Object tracedResult = Conversions.booleanObject(tracedValue);
                if (thisJoinPoint == null)
                    thisJoinPoint = Factory.makeJP(ajc$tjp_64, this, this);

                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(tracedResult, thisJoinPoint);
            }

            return returnValue;
        } catch (Throwable e)
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (thisJoinPoint == null)
                    thisJoinPoint = Factory.makeJP(ajc$tjp_64, this, this);

                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, thisJoinPoint);
            }

            throw e;
        }
    }

    /**
     * Reads "OperationIsBeingAborted" as set elsewhere in the property bag.
     */
    protected boolean isBeingAborted()
        throws DfException
    {
        JoinPoint thisJoinPoint = null;

        try
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (thisJoinPoint == null)
                    thisJoinPoint = Factory.makeJP(ajc$tjp_65, this, this);

                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(thisJoinPoint);
            }

            boolean returnValue;
            boolean tracedValue = returnValue = getProperties().getBoolean("OperationIsBeingAborted");
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                Object tracedResult = Conversions.booleanObject(tracedValue);
                if (thisJoinPoint == null)
                    thisJoinPoint = Factory.makeJP(ajc$tjp_65, this, this);

                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(tracedResult, thisJoinPoint);
            }

            return returnValue;
        } catch (Throwable e)
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (thisJoinPoint == null)
                    thisJoinPoint = Factory.makeJP(ajc$tjp_65, this, this);

                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, thisJoinPoint);
            }

            throw e;
        }
    }

    /**
     * Builds a file base name from an object name. It drops a trailing extension only when the
     * repository knows it as a format, removes characters DfFile rejects, and caps the result at
     * 245 characters. A null objName throws at toCharArray.
     */
    public String createValidBaseFileName(String objName)
        throws DfException
    {
        String tracedName = objName;
        JoinPoint thisJoinPoint = null;

        try
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (thisJoinPoint == null)
                    thisJoinPoint = Factory.makeJP(ajc$tjp_66, this, this, tracedName);

                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(thisJoinPoint);
            }

            char[] fileNameArray = objName.toCharArray();
            int numberOfChars = fileNameArray.length;

            int extnStart;
            int i;
            // Only the last dot counts. For "report.v2.doc" the extension is "doc"; if that is a
            // known format the kept part is "report.v2".
            for (extnStart = -1, i = numberOfChars - 1; i >= 0; --i)
            {
                if (fileNameArray[i] == '.')
                {
                    extnStart = i;
                    break;
                }
            }

            // Drop the extension only when it is known as a format
            if (extnStart != -1)
            {
                // The length counts everything after the dot. A name ending in "." yields an empty
                // extension.
                String extn = new String(fileNameArray, extnStart + 1, numberOfChars - 1 - extnStart);

                // Escaped because the extension goes into a format name lookup and a query.
                extn = DfUtil.escapeQuotedString(extn);

                // A format whose name equals the extension is accepted first. Otherwise any format
                // registered with that DOS extension is enough to strip it.
                IDfFormat format = getSession().getFormat(extn);
                if (format == null)
                {
                    IDfList formatList = DfOpUtils.queryFormatNamesByExtension(extn, getSession(), false);
                    if ((formatList != null) && (formatList.getCount() > 0))
                        numberOfChars = extnStart;
                } else
                {
                    numberOfChars = extnStart;
                }
            }

            // Filtering happens after extension removal, so characters in a stripped extension
            // never reach the result.
            StringBuffer filteredFileName = new StringBuffer(numberOfChars);

            for (i = 0; i < numberOfChars; ++i)
            {
                if (DfFile.isValidCharForFileName(fileNameArray[i]))
                    filteredFileName.append(fileNameArray[i]);
            }

            numberOfChars = filteredFileName.length();

            String baseName;

            // An empty result, for example from ".doc" with a known format or from a name made
            // only of invalid characters, is replaced by the resource string 1000.
            if (numberOfChars == 0)
            {
                baseName = getResources().getString(1000);
            } else if (numberOfChars > 245)
            {
                // For example, 300 valid characters become the first 245.
                filteredFileName.setLength(245);
                baseName = filteredFileName.toString();
            } else
            {
                baseName = filteredFileName.toString();
            }

            String returnValue = baseName;
            String tracedValue = baseName;
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (thisJoinPoint == null)
                    thisJoinPoint = Factory.makeJP(ajc$tjp_66, this, this, tracedName);

                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(tracedValue, thisJoinPoint);
            }

            return returnValue;
        } catch (Throwable e)
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (thisJoinPoint == null)
                    thisJoinPoint = Factory.makeJP(ajc$tjp_66, this, this, tracedName);

                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, thisJoinPoint);
            }

            throw e;
        }
    }

    /**
     * Returns the DOS extension of the named format, looked up through the given session rather
     * than getSession().
     */
    public String getFileExtensionToUse(String formatName, IDfSession session)
        throws DfException
    {
        String tracedFormatName = formatName;
        IDfSession tracedSession = session;
        JoinPoint thisJoinPoint = null;

        try
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (thisJoinPoint == null)
                    thisJoinPoint = Factory.makeJP(ajc$tjp_67, this, this, tracedFormatName, tracedSession);

                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(thisJoinPoint);
            }

            IDfFormat formatObject = session.getFormat(formatName);
            String extension = formatObject.getDOSExtension();

            String retval = extension;
            String returnValue = retval;
            String tracedValue = retval;
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (thisJoinPoint == null)
                    thisJoinPoint = Factory.makeJP(ajc$tjp_67, this, this, tracedFormatName, tracedSession);

                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(tracedValue, thisJoinPoint);
            }

            return returnValue;

        } catch (Throwable e)
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (thisJoinPoint == null)
                    thisJoinPoint = Factory.makeJP(ajc$tjp_67, this, this, tracedFormatName, tracedSession);

                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, thisJoinPoint);
            }

            throw e;
        }
    }

    /**
     * Always returns true; the argument is only passed to tracing.
     */
    public boolean getUseLongFilename(String s)
        throws DfException
    {
        String tracedArg = s;
        JoinPoint thisJoinPoint = null;

        try
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (thisJoinPoint == null)
                    thisJoinPoint = Factory.makeJP(ajc$tjp_68, this, this, tracedArg);

                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(thisJoinPoint);
            }

            boolean retval = true;
            boolean returnValue = retval;
            boolean tracedValue = retval;
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                Object tracedResult = Conversions.booleanObject(tracedValue);
                if (thisJoinPoint == null)
                    thisJoinPoint = Factory.makeJP(ajc$tjp_68, this, this, tracedArg);

                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(tracedResult, thisJoinPoint);
            }

            return returnValue;
        } catch (Throwable e)
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (thisJoinPoint == null)
                    thisJoinPoint = Factory.makeJP(ajc$tjp_68, this, this, tracedArg);

                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, thisJoinPoint);
            }

            throw e;
        }
    }

}
