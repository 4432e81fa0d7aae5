/*
 * Streams content to a repository server through one RawPusher obtained from the session, in two
 * steps. startPush returns a Push; the caller calls pushData to send the main content, then
 * pushOther, which may send a second stream linked to the first by its data ticket and encoded
 * content attributes, and combines both results into a store result. Each push opens the source
 * stream, sends the start parameters, streams the bytes, closes the stream and ends the push,
 * reading back a data ticket and, from servers at version 5.3 or later, a hash, an address and
 * encoded attributes. Every method also reports entry, return and throw to the tracing aspect when
 * tracing is on, and close kills the raw pusher.
 */
package com.seldevia.fc.client.content.impl;

import com.seldevia.fc.client.content.internal.IContentDataRelatedIds;
import com.seldevia.fc.client.content.internal.IContentSource;
import com.seldevia.fc.client.content.internal.IContentStorageInfo;
import com.seldevia.fc.client.content.internal.IContentStoreResult;
import com.seldevia.fc.client.content.internal.IContentStorerExtraData;
import com.seldevia.fc.client.content.internal.IStorageApi;
import com.seldevia.fc.client.content.internal.StorageApiFactory;
import com.seldevia.fc.client.impl.connection.docbase.RawPusher;
import com.seldevia.fc.client.impl.connection.docbase.UnknownServerResponseException;
import com.seldevia.fc.client.impl.session.ISession;
import com.seldevia.fc.client.impl.typeddata.ITypedData;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfLogger;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.internal.util.SoftwareVersion;
import com.seldevia.fc.tracing.impl.aspects.BaseTracingAspect;
import com.seldevia.fc.tracing.impl.aspects.TracingAspect;

import java.io.IOException;
import java.io.InputStream;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Holds one RawPusher for its whole life, so every Push made by startPush sends through the same
 * raw pusher and the same session connection.
 */
class BlockPusher implements IPusher
{

    /**
     * State for a single two-step push; pushOther reads m_dataPushResult, so pushData must run
     * first on the same object, or newPushStoreageInfo meets a null result and throws
     * NullPointerException.
     */
    private class Push
        implements IPushStep1, IPushStep2
    {

        /**
         * Set once in the constructor and passed unchanged to both pushes, so main and other
         * content target the same content object, format and partition.
         */
        private final IContentDataRelatedIds m_relatedIds;
        /**
         * Its extra data goes with every start-push call made by this Push.
         */
        private final IContentStorerExtraData m_extraData;
        /**
         * Null until pushData succeeds; it then holds the ticket and encoded attributes that
         * pushOther links the second stream to.
         */
        private PushResult m_dataPushResult;
        /**
         * Static parts for the tracing join points, built once in the static initializer below and
         * shared by all instances.
         */
        private static final JoinPoint.StaticPart pushDataJoinPoint;
        private static final JoinPoint.StaticPart pushOtherJoinPoint;
        private static final JoinPoint.StaticPart pushConstructorJoinPoint;

        /**
         * Pushes the main content and returns this object as step 2, so the caller's next call can
         * only be pushOther.
         */
        public IPushStep2 pushData(IContentSource cs, long dataSize)
            throws DfException
        {
            // Built at most once per call, by whichever tracing branch runs first, and then
            // reused; it stays null when tracing is off.
            JoinPoint joinpoint = null;
            try
            {
                // When this check is false, no join point is made and the aspect is not called, so
                // tracing costs only the check.
                if(BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect tracingaspect = TracingAspect.aspectOf();
                    if(joinpoint == null)
                        joinpoint = Factory.makeJP(pushDataJoinPoint, this, this, cs, Conversions.longObject(dataSize));
                    tracingaspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
                }
                // Ticket 0, other=false and null attributes mark this as the first stream; the
                // result is kept for pushOther to link to.
                m_dataPushResult = push(m_relatedIds.getContentObjectId(), m_relatedIds.getFormatId(), cs, dataSize, false, 0, null, m_extraData.getExtraData(), m_relatedIds.getPartition());
                if(BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect tracingaspect = TracingAspect.aspectOf();
                    if(joinpoint == null)
                        joinpoint = Factory.makeJP(pushDataJoinPoint, this, this, cs, Conversions.longObject(dataSize));
                    tracingaspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(this, joinpoint);
                }
                return this;
            }
            catch(Throwable throwable)
            {
                if(BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect tracingaspect = TracingAspect.aspectOf();
                    if(joinpoint == null)
                        joinpoint = Factory.makeJP(pushDataJoinPoint, this, this, cs, Conversions.longObject(dataSize));
                    tracingaspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
                }
                // The catch takes Throwable only to notify the aspect; the same exception then
                // goes on to the caller unchanged.
                throw throwable;
            }
        }

        public IContentStoreResult pushOther(IContentSource ocs, long otherSize)
            throws DfException
        {
            JoinPoint joinpoint = null;
            try
            {
                if(BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect tracingaspect = TracingAspect.aspectOf();
                    if(joinpoint == null)
                        joinpoint = Factory.makeJP(pushOtherJoinPoint, this, this, ocs, Conversions.longObject(otherSize));
                    tracingaspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
                }
                // Fetched here because the factory builds both the storage info and the final
                // store result.
                IStorageApi storageApi = StorageApiFactory.getInstance();
                PushResult otherPushResult = null;
                // With no other source, no second push is made; otherPushResult stays null and
                // newPushStoreageInfo puts zeros in its place.
                if(ocs != null)
                    otherPushResult = push(m_relatedIds.getContentObjectId(), m_relatedIds.getFormatId(), ocs, otherSize, true, m_dataPushResult.getDataTicket(), m_dataPushResult.getEncodedContentAttrs(), m_extraData.getExtraData(), m_relatedIds.getPartition());
                // Joins the main and optional other results into one storage info; see
                // newPushStoreageInfo for which fields come from which result.
                IContentStorageInfo storeageInfo = newPushStoreageInfo(m_dataPushResult, otherPushResult);
                // The store result ties the storage info to the same related ids that both pushes
                // used.
                IContentStoreResult storeResult = storageApi.newRepositoryResult(m_relatedIds, storeageInfo);
                if(BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect tracingaspect = TracingAspect.aspectOf();
                    if(joinpoint == null)
                        joinpoint = Factory.makeJP(pushOtherJoinPoint, this, this, ocs, Conversions.longObject(otherSize));
                    tracingaspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(storeResult, joinpoint);
                }
                return storeResult;
            }
            catch(Throwable throwable)
            {
                if(BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect tracingaspect = TracingAspect.aspectOf();
                    if(joinpoint == null)
                        joinpoint = Factory.makeJP(pushOtherJoinPoint, this, this, ocs, Conversions.longObject(otherSize));
                    tracingaspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
                }
                throw throwable;
            }
        }

        /**
         * Builds the Push join-point static parts once, when the class is loaded; any failure is
         * rethrown unchanged, so Push cannot be initialized.
         */
        static 
        {
            try
            {
                // Loads Push by its binary name so the factory can describe its members.
                Factory factory = new Factory("BlockPusher.java", Class.forName("com.seldevia.fc.client.content.impl.BlockPusher$Push"));
                pushDataJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "pushData", "com.seldevia.fc.client.content.impl.BlockPusher$Push", "com.seldevia.fc.client.content.internal.IContentSource:long:", "cs:dataSize:", "com.seldevia.fc.common.DfException:", "com.seldevia.fc.client.content.impl.IPushStep2"), 131);
                pushOtherJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "pushOther", "com.seldevia.fc.client.content.impl.BlockPusher$Push", "com.seldevia.fc.client.content.internal.IContentSource:long:", "ocs:otherSize:", "com.seldevia.fc.common.DfException:", "com.seldevia.fc.client.content.internal.IContentStoreResult"), 138);
                pushConstructorJoinPoint = factory.makeSJP("initialization", factory.makeConstructorSig("0", "com.seldevia.fc.client.content.impl.BlockPusher$Push", "com.seldevia.fc.client.content.impl.BlockPusher:com.seldevia.fc.client.content.internal.IContentDataRelatedIds:com.seldevia.fc.client.content.internal.IContentStorerExtraData:", "arg0:relatedIds:extraData:", ""), 126);
            }
            catch(Throwable throwable)
            {
                throw rethrow(throwable);
            }
        }

        /**
         * Only stores the ids and extra data; nothing is sent to the server until pushData.
         */
        Push(IContentDataRelatedIds relatedIds, IContentStorerExtraData extraData)
        {
            // Captured so that the traced argument list holds the enclosing BlockPusher next to
            // the two declared arguments.
            BlockPusher outer = BlockPusher.this;
            JoinPoint joinpoint = null;
            try
            {
                if(BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect tracingaspect = TracingAspect.aspectOf();
                    if(joinpoint == null)
                        joinpoint = Factory.makeJP(pushConstructorJoinPoint, this, this, new Object[] {
                            outer, relatedIds, extraData
                        });
                    tracingaspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
                }
                m_relatedIds = relatedIds;
                m_extraData = extraData;
                if(BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect tracingaspect = TracingAspect.aspectOf();
                    if(joinpoint == null)
                        joinpoint = Factory.makeJP(pushConstructorJoinPoint, this, this, new Object[] {
                            outer, relatedIds, extraData
                        });
                    // Uses the after-returning variant without a value, since a constructor
                    // returns none.
                    tracingaspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$6$509ea924(joinpoint);
                }
                return;
            }
            catch(Throwable throwable)
            {
                if(BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect tracingaspect = TracingAspect.aspectOf();
                    if(joinpoint == null)
                        joinpoint = Factory.makeJP(pushConstructorJoinPoint, this, this, new Object[] {
                            outer, relatedIds, extraData
                        });
                    tracingaspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
                }
                throw throwable;
            }
        }
    }


    /**
     * Only makes a fresh Push; no server call happens here, so dropping the result leaves the raw
     * pusher untouched.
     */
    public IPushStep1 startPush(IContentDataRelatedIds relatedIds, IContentStorerExtraData extraData)
    {
        JoinPoint joinpoint = null;
        try
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect tracingaspect = TracingAspect.aspectOf();
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(startPushJoinPoint, this, this, relatedIds, extraData);
                tracingaspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
            }
            Push push = new Push(relatedIds, extraData);
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect tracingaspect = TracingAspect.aspectOf();
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(startPushJoinPoint, this, this, relatedIds, extraData);
                tracingaspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(push, joinpoint);
            }
            return push;
        }
        catch(Throwable throwable)
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect tracingaspect = TracingAspect.aspectOf();
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(startPushJoinPoint, this, this, relatedIds, extraData);
                tracingaspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
            }
            throw throwable;
        }
    }

    /**
     * Ends the current push on the raw pusher and builds its PushResult, throwing if the server
     * left an error on the connection or returned ticket 0.
     */
    private PushResult endPush(long numberOfBytesPushed, int dataTicketsForRetry[])
        throws DfException
    {
        JoinPoint joinpoint = null;
        try
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect tracingaspect = TracingAspect.aspectOf();
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(endPushJoinPoint, this, this, Conversions.longObject(numberOfBytesPushed), dataTicketsForRetry);
                tracingaspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
            }
            PushResult pushResult;
            DfException deferredException;
            // The size recorded is the byte count doPush actually streamed, not the size announced
            // at start.
            pushResult = new PushResult();
            pushResult.setSize(numberOfBytesPushed);
            deferredException = null;
            // The finally block reads the connection's pending exception even if the end-push call
            // throws; in that case the end-push exception propagates and the pending one is not
            // thrown here.
            try
            {
                // Servers at 5.3 or later answer with typed data holding ticket, hash and address;
                // older ones give only a ticket, and the other result fields stay unset.
                if(m_53OrLater)
                {
                    ITypedData rslt = m_rawPusher.endPushV2();
                    int dataTicket = rslt.getInt("DATA_TICKET");
                    pushResult.setDataTicket(dataTicket);
                    pushResult.setContentHash(rslt.getString("CONTENT_HASH"));
                    pushResult.setContentAddress(rslt.getString("CONTENT_ADDRESS"));
                    // Encoded attributes are stored only when the server sends them, so the field
                    // may stay unset even on newer servers.
                    if(rslt.hasAttr("ENCODED_CONTENT_ATTRS"))
                        pushResult.setEncodedContentAttrs(rslt.getString("ENCODED_CONTENT_ATTRS"));
                } else
                {
                    pushResult.setDataTicket(m_rawPusher.endPush());
                }
            }
            finally
            {
                // the server reports end-of-push errors through the connection
                deferredException = m_session.getDocbaseConnection().getException();
            }
            // A pending server error is thrown unless the returned ticket is in the retry list;
            // with list {7, 9}, ticket 9 is ignored and the result returned, while ticket 8
            // throws.
            if(deferredException != null && !ignoreEndPushError(pushResult.getDataTicket(), dataTicketsForRetry))
                throw deferredException;
            // Ticket 0 is rejected as an unknown server response, also after a pending error was
            // ignored.
            if(pushResult.getDataTicket() == 0)
                throw new UnknownServerResponseException(null, null, null);
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect tracingaspect = TracingAspect.aspectOf();
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(endPushJoinPoint, this, this, Conversions.longObject(numberOfBytesPushed), dataTicketsForRetry);
                tracingaspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(pushResult, joinpoint);
            }
            return pushResult;
        }
        catch(Throwable throwable)
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect tracingaspect = TracingAspect.aspectOf();
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(endPushJoinPoint, this, this, Conversions.longObject(numberOfBytesPushed), dataTicketsForRetry);
                tracingaspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
            }
            throw throwable;
        }
    }

    // An end-of-push error is ignored when the returned ticket is one of the retry tickets.
    private boolean ignoreEndPushError(int endPushDataTicket, int dataTicketsForRetry[])
    {
        // Scans the list in order and stops at the first match; a null or empty list yields false,
        // and duplicate tickets change nothing.
        JoinPoint joinpoint = null;
        try
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect tracingaspect = TracingAspect.aspectOf();
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(ignoreEndPushErrorJoinPoint, this, this, Conversions.intObject(endPushDataTicket), dataTicketsForRetry);
                tracingaspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
            }
            boolean ignore = false;
            if(dataTicketsForRetry != null)
            {
                for(int dataTicket : dataTicketsForRetry)
                {
                    if(dataTicket != endPushDataTicket)
                        continue;
                    ignore = true;
                    break;
                }

            }
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect tracingaspect = TracingAspect.aspectOf();
                // The boolean is boxed only here, for the aspect, so untraced calls box nothing.
                Object returned = Conversions.booleanObject(ignore);
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(ignoreEndPushErrorJoinPoint, this, this, Conversions.intObject(endPushDataTicket), dataTicketsForRetry);
                tracingaspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returned, joinpoint);
            }
            return ignore;
        }
        catch(Throwable throwable)
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect tracingaspect = TracingAspect.aspectOf();
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(ignoreEndPushErrorJoinPoint, this, this, Conversions.intObject(endPushDataTicket), dataTicketsForRetry);
                tracingaspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
            }
            throw throwable;
        }
    }


    /**
     * Kills the raw pusher; any Exception from it is logged as a warning and swallowed, so close
     * does not throw it, while Errors still propagate.
     */
    public final void close()
    {
        JoinPoint joinpoint = null;
        try
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect tracingaspect = TracingAspect.aspectOf();
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(closeJoinPoint, this, this);
                tracingaspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
            }
            try
            {
                m_rawPusher.killPusher();
            }
            catch(Exception ex)
            {
                // The message key is passed as is; the exception goes to the log as the cause.
                DfLogger.warn(this, "DFC_CORE_EXCEPTION_IGNORED", null, ex);
            }
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect tracingaspect = TracingAspect.aspectOf();
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(closeJoinPoint, this, this);
                // Null stands for the missing value of a void method.
                tracingaspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, joinpoint);
            }
            return;
        }
        catch(Throwable throwable)
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect tracingaspect = TracingAspect.aspectOf();
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(closeJoinPoint, this, this);
                tracingaspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
            }
            throw throwable;
        }
    }

    /**
     * pr must not be null; opr may be. With pr ticket 12, size 1000 and opr null, the info gets
     * tickets 12 and 0, sizes 1000 and 0, pr's attributes and pr's hash. With opr ticket 13, size
     * 200, it gets 12, 13, 1000, 200, opr's attributes and still pr's hash.
     */
    protected IContentStorageInfo newPushStoreageInfo(PushResult pr, PushResult opr)
        throws DfException
    {
        JoinPoint joinpoint = null;
        try
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect tracingaspect = TracingAspect.aspectOf();
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(newPushStoreageInfoJoinPoint, this, this, pr, opr);
                tracingaspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
            }
            IStorageApi storageApi = StorageApiFactory.getInstance();
            // The content hash always comes from the main push; only the encoded attributes switch
            // to the other push's value when there is one.
            IContentStorageInfo storageInfo = storageApi.newPushStorageInfo(pr.getDataTicket(), opr == null ? 0 : opr.getDataTicket(), pr.getSize(), opr == null ? 0L : opr.getSize(), opr == null ? pr.getEncodedContentAttrs() : opr.getEncodedContentAttrs(), pr.getContentHash());
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect tracingaspect = TracingAspect.aspectOf();
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(newPushStoreageInfoJoinPoint, this, this, pr, opr);
                tracingaspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(storageInfo, joinpoint);
            }
            return storageInfo;
        }
        catch(Throwable throwable)
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect tracingaspect = TracingAspect.aspectOf();
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(newPushStoreageInfoJoinPoint, this, this, pr, opr);
                tracingaspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
            }
            throw throwable;
        }
    }

    /**
     * Performs one full round trip for one stream: start with the given ids, ticket, split size
     * and flags, stream the source, close it, then end the push and return its result.
     */
    protected PushResult push(IDfId contentId, IDfId formatId, IContentSource ics, long size, boolean other, 
            int dataTicket, String encodedContentAttrs, ITypedData storerExtraData, int partition_id)
        throws DfException
    {
        JoinPoint joinpoint = null;
        try
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect tracingaspect = TracingAspect.aspectOf();
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(pushJoinPoint, this, this, new Object[] {
                        contentId, formatId, ics, Conversions.longObject(size), Conversions.booleanObject(other), Conversions.intObject(dataTicket), encodedContentAttrs, storerExtraData, Conversions.intObject(partition_id)
                    });
                tracingaspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
            }
            // Taken before the try, so if getting the stream throws there is nothing to close.
            InputStream is = ics.getInputStream();
            long numberOfBytesPushed;
            try
            {
                // The check avoids building the argument array when debug logging is off.
                if(DfLogger.isDebugEnabled(this))
                    DfLogger.debug(this, "Start Push: {0}", new Object[] {
                        storerExtraData
                    }, null);
                // the size goes to the server as low and high 32-bit halves
                m_rawPusher.startPush(contentId, formatId, dataTicket, (int)size, (int)(size >> NUMBER_OF_BITS_IN_SERVER_INT), other, m_compressed, encodedContentAttrs, storerExtraData, partition_id);
                // Returns the number of bytes it actually sent, which endPush records as the size;
                // a declared size of 5,000,000,000 is sent as low half 705032704 and high half 1.
                numberOfBytesPushed = m_rawPusher.doPush(is);
            }
            finally
            {
                try
                {
                    // Runs whether startPush or doPush succeeded or failed; a close failure
                    // becomes a DfException, and by Java's finally rules it replaces any exception
                    // from the try block.
                    is.close();
                }
                catch(IOException ioe)
                {
                    throw DfException.convert(ioe);
                }
            }
            // Ends the push only after the stream is closed, passing the retry tickets from the
            // overridable method below.
            PushResult pushResult = endPush(numberOfBytesPushed, getEndPushDataTicketsForRetry());
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect tracingaspect = TracingAspect.aspectOf();
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(pushJoinPoint, this, this, new Object[] {
                        contentId, formatId, ics, Conversions.longObject(size), Conversions.booleanObject(other), Conversions.intObject(dataTicket), encodedContentAttrs, storerExtraData, Conversions.intObject(partition_id)
                    });
                tracingaspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(pushResult, joinpoint);
            }
            return pushResult;
        }
        catch(Throwable throwable)
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect tracingaspect = TracingAspect.aspectOf();
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(pushJoinPoint, this, this, new Object[] {
                        contentId, formatId, ics, Conversions.longObject(size), Conversions.booleanObject(other), Conversions.intObject(dataTicket), encodedContentAttrs, storerExtraData, Conversions.intObject(partition_id)
                    });
                tracingaspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
            }
            throw throwable;
        }
    }

    /**
     * Returns null as written, so every pending end-push error is thrown; being protected, a
     * subclass may override it to name tickets whose errors endPush should ignore.
     */
    protected int[] getEndPushDataTicketsForRetry()
    {
        JoinPoint joinpoint = null;
        try
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect tracingaspect = TracingAspect.aspectOf();
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(getEndPushDataTicketsForRetryJoinPoint, this, this);
                tracingaspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
            }
            int tickets[] = null;
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect tracingaspect = TracingAspect.aspectOf();
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(getEndPushDataTicketsForRetryJoinPoint, this, this);
                tracingaspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, joinpoint);
            }
            return tickets;
        }
        catch(Throwable throwable)
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect tracingaspect = TracingAspect.aspectOf();
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(getEndPushDataTicketsForRetryJoinPoint, this, this);
                tracingaspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
            }
            throw throwable;
        }
    }

    /**
     * Fixes the protocol version and compression once for the whole object and creates the raw
     * pusher bound to the store's object id; if makePusher throws a DfException, no BlockPusher is
     * created.
     */
    BlockPusher(ISession session, IStore store, boolean compressed)
        throws DfException
    {
        JoinPoint joinpoint = null;
        try
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect tracingaspect = TracingAspect.aspectOf();
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(constructorJoinPoint, this, this, new Object[] {
                        session, store, Conversions.booleanObject(compressed)
                    });
                tracingaspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
            }
            // Kept because every start-push call passes the compression flag again next to the one
            // given to makePusher.
            m_compressed = compressed;
            // True when the server version is equal to or above 5.3 as SoftwareVersion orders
            // versions; it selects the end-push variant in endPush.
            m_53OrLater = (new SoftwareVersion(session.getServerVersion())).compareTo(VERSION_5_3) >= 0;
            m_rawPusher = session.makePusher(store.getObjectId(), compressed);
            // Kept so endPush can read pending server errors from the session's docbase
            // connection.
            m_session = session;
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect tracingaspect = TracingAspect.aspectOf();
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(constructorJoinPoint, this, this, new Object[] {
                        session, store, Conversions.booleanObject(compressed)
                    });
                tracingaspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$6$509ea924(joinpoint);
            }
            return;
        }
        catch(Throwable throwable)
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect tracingaspect = TracingAspect.aspectOf();
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(constructorJoinPoint, this, this, new Object[] {
                        session, store, Conversions.booleanObject(compressed)
                    });
                tracingaspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
            }
            throw throwable;
        }
    }

    /**
     * The unchecked cast to T lets any Throwable, checked ones included, leave the static
     * initializers without wrapping; returning RuntimeException lets callers write throw
     * rethrow(...), which ends the catch block so the final static fields count as assigned.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown)
        throws T
    {
        throw (T)thrown;
    }

    /**
     * Made once in the constructor and used by every push, end push and close.
     */
    private final RawPusher m_rawPusher;
    /**
     * Chooses between the two end-push calls; computed once from the server version.
     */
    private final boolean m_53OrLater;
    private final boolean m_compressed;
    /**
     * Used only to reach the docbase connection's pending exception after each end push.
     */
    private final ISession m_session;
    /**
     * Assigned last in the static initializer, after the join-point static parts.
     */
    private static final SoftwareVersion VERSION_5_3;
    /**
     * Shift width that splits the 64-bit size into the two 32-bit halves the start-push call
     * takes.
     */
    private static final int NUMBER_OF_BITS_IN_SERVER_INT = 32;
    /**
     * Static parts for the outer class's traced methods and constructor, all built in the static
     * initializer below.
     */
    private static final JoinPoint.StaticPart startPushJoinPoint;
    private static final JoinPoint.StaticPart endPushJoinPoint;
    private static final JoinPoint.StaticPart ignoreEndPushErrorJoinPoint;
    private static final JoinPoint.StaticPart closeJoinPoint;
    private static final JoinPoint.StaticPart newPushStoreageInfoJoinPoint;
    private static final JoinPoint.StaticPart pushJoinPoint;
    private static final JoinPoint.StaticPart getEndPushDataTicketsForRetryJoinPoint;
    private static final JoinPoint.StaticPart constructorJoinPoint;

    /**
     * Runs once per class load; if any step throws, rethrow passes the same Throwable on, class
     * initialization fails and no BlockPusher can be used.
     */
    static 
    {
        try
        {
            // Loads the class by its binary name so the factory can describe its members.
            Factory factory = new Factory("BlockPusher.java", Class.forName("com.seldevia.fc.client.content.impl.BlockPusher"));
            startPushJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "startPush", "com.seldevia.fc.client.content.impl.BlockPusher", "com.seldevia.fc.client.content.internal.IContentDataRelatedIds:com.seldevia.fc.client.content.internal.IContentStorerExtraData:", "relatedIds:extraData:", "", "com.seldevia.fc.client.content.impl.IPushStep1"), 37);
            endPushJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "endPush", "com.seldevia.fc.client.content.impl.BlockPusher", "long:[I:", "numberOfBytesPushed:dataTicketsForRetry:", "com.seldevia.fc.common.DfException:", "com.seldevia.fc.client.content.impl.PushResult"), 42);
            ignoreEndPushErrorJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "ignoreEndPushError", "com.seldevia.fc.client.content.impl.BlockPusher", "int:[I:", "endPushDataTicket:dataTicketsForRetry:", "", "boolean"), 89);
            closeJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("11", "close", "com.seldevia.fc.client.content.impl.BlockPusher", "", "", "", "void"), 101);
            newPushStoreageInfoJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "newPushStoreageInfo", "com.seldevia.fc.client.content.impl.BlockPusher", "com.seldevia.fc.client.content.impl.PushResult:com.seldevia.fc.client.content.impl.PushResult:", "pr:opr:", "com.seldevia.fc.common.DfException:", "com.seldevia.fc.client.content.internal.IContentStorageInfo"), 113);
            pushJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "push", "com.seldevia.fc.client.content.impl.BlockPusher", "com.seldevia.fc.common.IDfId:com.seldevia.fc.common.IDfId:com.seldevia.fc.client.content.internal.IContentSource:long:boolean:int:java.lang.String:com.seldevia.fc.client.impl.typeddata.ITypedData:int:", "contentId:formatId:ics:size:other:dataTicket:encodedContentAttrs:storerExtraData:partition_id:", "com.seldevia.fc.common.DfException:", "com.seldevia.fc.client.content.impl.PushResult"), 159);
            getEndPushDataTicketsForRetryJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "getEndPushDataTicketsForRetry", "com.seldevia.fc.client.content.impl.BlockPusher", "", "", "", "[I"), 191);
            constructorJoinPoint = factory.makeSJP("initialization", factory.makeConstructorSig("0", "com.seldevia.fc.client.content.impl.BlockPusher", "com.seldevia.fc.client.impl.session.ISession:com.seldevia.fc.client.content.impl.IStore:boolean:", "session:store:compressed:", "com.seldevia.fc.common.DfException:"), 29);
            // Compared against the server version in the constructor; built from the same version
            // string form that SoftwareVersion parses.
            VERSION_5_3 = new SoftwareVersion("5.3");
        }
        catch(Throwable throwable)
        {
            throw rethrow(throwable);
        }
    }
}
