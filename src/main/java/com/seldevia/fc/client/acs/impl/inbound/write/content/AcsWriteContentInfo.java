/*
 * Exposes the metadata of one content write as a read-only info object. Every getter forwards to
 * one of two held objects: a ContentMetaDataPlus, or the ContentMetaData taken from it at
 * construction. The signing methods build text from those objects plus the base class's mode and
 * server name. Each constructor and method runs its body between optional TracingAspect hooks: a
 * before hook, an after-returning hook given the result, and an after-throwing hook given the
 * exception, which is then rethrown unchanged. A hook runs only while BaseTracingAspect.ajc$if_0()
 * returns true, and the JoinPoint it receives is built lazily from a static descriptor set up once
 * in the static initializer.
 */
package com.seldevia.fc.client.acs.impl.inbound.write.content;

import com.seldevia.fc.client.acs.impl.common.config.cache.IAcsServerBaseInfo;
import com.seldevia.fc.client.acs.impl.common.content.IAcsSignableContentInfo;
import com.seldevia.fc.client.acs.impl.common.info.AcsContentInfoBase;
import com.seldevia.fc.client.acs.impl.common.request.IAcsContentIdentification;
import com.seldevia.fc.client.acs.impl.common.util.AcsStringUtil;
import com.seldevia.fc.client.acs.internal.IAcsUrlCommand;
import com.seldevia.fc.client.acs.internal.IDocbaseId;
import com.seldevia.fc.client.acs.internal.acs.IAcsUrlWriteContentInfo;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.tracing.impl.aspects.BaseTracingAspect;
import com.seldevia.fc.tracing.impl.aspects.TracingAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Final class serving as both a write-content URL info and a signable content info. Its only own
 * state is the two final metadata fields, assigned in the constructors and never reassigned, so
 * the pair of references cannot change after construction. Mode, proximity, hash code and server
 * info live in AcsContentInfoBase and are reached through its accessors such as getMode() and
 * getServerBaseInfo().
 */
public final class AcsWriteContentInfo extends AcsContentInfoBase implements IAcsUrlWriteContentInfo, IAcsSignableContentInfo
{
    /**
     * Always the object returned by m_contentMetaDataPlus.getContentMetaData() when the instance
     * was constructed, and never fetched again later. Command, docbase id, both lengths, the four
     * ids, storer extra data, partition, the hash flag and the additional signable text are read
     * from here.
     */
    private final ContentMetaData m_contentMetaData;

    /**
     * Source of the request time, delta period, content identification and common signable text.
     * After the copy constructor runs, this field holds the same reference as the source
     * instance's field, so both instances share one ContentMetaDataPlus object rather than
     * separate copies.
     */
    private final ContentMetaDataPlus m_contentMetaDataPlus;

    /**
     * The base class receives the server info, proximity, mode and hash code; this class only
     * stores the metadata. contentMetaDataPlus must not be null, or the getContentMetaData call
     * throws NullPointerException, which reaches the after-throwing hook when tracing is on and
     * then propagates. The super call sits outside the try block, so a failure in the base
     * constructor never reaches these tracing hooks.
     */
    public AcsWriteContentInfo(ContentMetaDataPlus contentMetaDataPlus, IAcsServerBaseInfo serverBaseInfo, int proximity, int mode, String hashCode)
    {
        super(serverBaseInfo, proximity, mode, hashCode);

        // jp stays null until the first hook that runs needs it, and later hooks reuse the same
        // object. When every tracing check is false, neither the JoinPoint nor its argument array
        // is ever allocated.
        JoinPoint jp = null;
        try
        {
            // The condition is evaluated again before each hook rather than stored once. If its
            // result changes between checks, a before hook can run without its matching after
            // hook, or the reverse.
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null)
                    jp = Factory.makeJP(constructorJp, this, this, new Object[] { contentMetaDataPlus, serverBaseInfo, Conversions.intObject(proximity), Conversions.intObject(mode), hashCode });
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp);
            }

            // m_contentMetaDataPlus is assigned first because the next statement derives
            // m_contentMetaData from it. Both final fields must be assigned on every normal path
            // through the constructor.
            m_contentMetaDataPlus = contentMetaDataPlus;
            m_contentMetaData = m_contentMetaDataPlus.getContentMetaData();

            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null)
                    jp = Factory.makeJP(constructorJp, this, this, new Object[] { contentMetaDataPlus, serverBaseInfo, Conversions.intObject(proximity), Conversions.intObject(mode), hashCode });
                // Runs only after both fields are set, so a hook inspecting the new instance sees
                // it fully initialised by this class.
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$6$509ea924(jp);
            }
        }
        catch (Throwable e)
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null)
                    jp = Factory.makeJP(constructorJp, this, this, new Object[] { contentMetaDataPlus, serverBaseInfo, Conversions.intObject(proximity), Conversions.intObject(mode), hashCode });
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, jp);
            }
            throw e;
        }
    } // AcsWriteContentInfo()

    /**
     * Builds a copy that keeps the source's metadata but is paired with a different
     * IAcsServerBaseInfo, which is handed to the base class's copy constructor together with the
     * source. The private field of the other instance is read directly, which Java allows within
     * the same class. If acsContentInfo is null and the base constructor lets it through, the
     * field read throws NullPointerException inside the try block.
     */
    public AcsWriteContentInfo(AcsWriteContentInfo acsContentInfo, IAcsServerBaseInfo acsServerBaseInfo)
    {
        super(acsContentInfo, acsServerBaseInfo);

        JoinPoint jp = null;
        try
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null)
                    jp = Factory.makeJP(copyConstructorJp, this, this, acsContentInfo, acsServerBaseInfo);
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp);
            }

            m_contentMetaDataPlus = acsContentInfo.m_contentMetaDataPlus;
            // Calls getContentMetaData on the shared object again instead of copying the source's
            // m_contentMetaData. Both instances hold the same ContentMetaData only if
            // ContentMetaDataPlus returns the same object on every call.
            m_contentMetaData = m_contentMetaDataPlus.getContentMetaData();

            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null)
                    jp = Factory.makeJP(copyConstructorJp, this, this, acsContentInfo, acsServerBaseInfo);
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$6$509ea924(jp);
            }
        }
        catch (Throwable e)
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null)
                    jp = Factory.makeJP(copyConstructorJp, this, this, acsContentInfo, acsServerBaseInfo);
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, jp);
            }
            throw e;
        }
    } // AcsWriteContentInfo()

    /**
     * Returns the command held by m_contentMetaData without change. The result is stored in
     * return_ so the after-returning hook can see it before it is returned.
     */
    @Override
    public IAcsUrlCommand getCommand()
    {
        JoinPoint jp = null;
        try
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null)
                    jp = Factory.makeJP(getCommandJp, this, this);
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp);
            }

            IAcsUrlCommand return_;

            return_ = m_contentMetaData.getCommand();

            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null)
                    jp = Factory.makeJP(getCommandJp, this, this);
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(return_, jp);
            }

            return return_;
        }
        catch (Throwable e)
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null)
                    jp = Factory.makeJP(getCommandJp, this, this);
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, jp);
            }
            throw e;
        }
    } // getCommand()

    /**
     * Forwards to m_contentMetaData. checkParallelStreamingSupport calls this method too, so when
     * tracing is on, that check shows up in traces with this getter as a nested call.
     */
    @Override
    public IDocbaseId getDocbaseId()
    {
        JoinPoint jp = null;
        try
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null)
                    jp = Factory.makeJP(getDocbaseIdJp, this, this);
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp);
            }

            IDocbaseId return_;

            return_ = m_contentMetaData.getDocbaseId();

            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null)
                    jp = Factory.makeJP(getDocbaseIdJp, this, this);
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(return_, jp);
            }

            return return_;
        }
        catch (Throwable e)
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null)
                    jp = Factory.makeJP(getDocbaseIdJp, this, this);
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, jp);
            }
            throw e;
        }
    } // getDocbaseId()

    /**
     * Forwards the content length from m_contentMetaData as a primitive long. Only the copy passed
     * to the hook is boxed.
     */
    @Override
    public long getLength()
    {
        JoinPoint jp = null;
        try
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null)
                    jp = Factory.makeJP(getLengthJp, this, this);
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp);
            }

            long return_;

            return_ = m_contentMetaData.getLength();

            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                // Boxing happens only inside the enabled branch, so tracing that is off adds no
                // allocation. For example, a length of 1024 reaches the hook as a Long of 1024,
                // while the caller still receives the primitive 1024.
                Object returnObject = Conversions.longObject(return_);
                if (jp == null)
                    jp = Factory.makeJP(getLengthJp, this, this);
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returnObject, jp);
            }
            return return_;
        }
        catch (Throwable e)
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null)
                    jp = Factory.makeJP(getLengthJp, this, this);
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, jp);
            }
            throw e;
        }
    } // getLength()

    /**
     * Same pattern as getLength, but reads a separate long from m_contentMetaData. The two values
     * are reported independently, and neither is derived from the other here.
     */
    @Override
    public long getResourceForkLength()
    {
        JoinPoint jp = null;
        try
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null)
                    jp = Factory.makeJP(getResourceForkLengthJp, this, this);
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp);
            }

            long return_;

            return_ = m_contentMetaData.getResourceForkLength();

            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                // Boxed for the hook only, exactly as in getLength.
                Object returnObject = Conversions.longObject(return_);
                if (jp == null)
                    jp = Factory.makeJP(getResourceForkLengthJp, this, this);
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returnObject, jp);
            }

            return return_;
        }
        catch (Throwable e)
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null)
                    jp = Factory.makeJP(getResourceForkLengthJp, this, this);
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, jp);
            }
            throw e;
        }
    } // getResourceForkLength()

    /**
     * Returns the object id from m_contentMetaData. This is one of four IDfId getters that share
     * the same delegate and the same tracing pattern.
     */
    @Override
    public IDfId getObjectId()
    {
        JoinPoint jp = null;
        try
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null)
                    jp = Factory.makeJP(getObjectIdJp, this, this);
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp);
            }

            IDfId return_;

            return_ = m_contentMetaData.getObjectId();

            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null)
                    jp = Factory.makeJP(getObjectIdJp, this, this);
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(return_, jp);
            }

            return return_;
        }
        catch (Throwable e)
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null)
                    jp = Factory.makeJP(getObjectIdJp, this, this);
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, jp);
            }
            throw e;
        }
    } // getObjectId()

    /**
     * Returns the content object id from m_contentMetaData. It is a separate value from
     * getObjectId, even though both come from the same delegate.
     */
    @Override
    public IDfId getContentObjectId()
    {
        JoinPoint jp = null;
        try
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null)
                    jp = Factory.makeJP(getContentObjectIdJp, this, this);
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp);
            }

            IDfId return_;

            return_ = m_contentMetaData.getContentObjectId();

            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null)
                    jp = Factory.makeJP(getContentObjectIdJp, this, this);
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(return_, jp);
            }

            return return_;
        }
        catch (Throwable e)
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null)
                    jp = Factory.makeJP(getContentObjectIdJp, this, this);
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, jp);
            }
            throw e;
        }
    } // getContentObjectId()

    /**
     * Returns the format id from m_contentMetaData.
     */
    @Override
    public IDfId getFormatId()
    {
        JoinPoint jp = null;
        try
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null)
                    jp = Factory.makeJP(getFormatIdJp, this, this);
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp);
            }

            IDfId return_;

            return_ = m_contentMetaData.getFormatId();

            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null)
                    jp = Factory.makeJP(getFormatIdJp, this, this);
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(return_, jp);
            }

            return return_;
        }
        catch (Throwable e)
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null)
                    jp = Factory.makeJP(getFormatIdJp, this, this);
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, jp);
            }
            throw e;
        }
    } // getFormatId()

    /**
     * Returns the store id from m_contentMetaData.
     */
    @Override
    public IDfId getStoreId()
    {
        JoinPoint jp = null;
        try
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null)
                    jp = Factory.makeJP(getStoreIdJp, this, this);
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp);
            }

            IDfId return_;

            return_ = m_contentMetaData.getStoreId();

            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null)
                    jp = Factory.makeJP(getStoreIdJp, this, this);
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(return_, jp);
            }

            return return_;
        }
        catch (Throwable e)
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null)
                    jp = Factory.makeJP(getStoreIdJp, this, this);
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, jp);
            }
            throw e;
        }
    } // getStoreId()

    /**
     * Unlike most getters, this one reads from m_contentMetaDataPlus, not m_contentMetaData. The
     * string is passed to the hook and returned as received.
     */
    @Override
    public String getRequestTime()
    {
        JoinPoint jp = null;
        try
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null)
                    jp = Factory.makeJP(getRequestTimeJp, this, this);
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp);
            }

            String return_;

            return_ = m_contentMetaDataPlus.getRequestTime();

            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null)
                    jp = Factory.makeJP(getRequestTimeJp, this, this);
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(return_, jp);
            }

            return return_;
        }
        catch (Throwable e)
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null)
                    jp = Factory.makeJP(getRequestTimeJp, this, this);
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, jp);
            }
            throw e;
        }
    } // getRequestTime()

    /**
     * Also reads from m_contentMetaDataPlus, so in a copy the value comes from the shared object
     * and matches the source instance for as long as that object's state is unchanged.
     */
    @Override
    public String getDeltaPeriod()
    {
        JoinPoint jp = null;
        try
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null)
                    jp = Factory.makeJP(getDeltaPeriodJp, this, this);
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp);
            }

            String return_;

            return_ = m_contentMetaDataPlus.getDeltaPeriod();

            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null)
                    jp = Factory.makeJP(getDeltaPeriodJp, this, this);
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(return_, jp);
            }

            return return_;
        }
        catch (Throwable e)
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null)
                    jp = Factory.makeJP(getDeltaPeriodJp, this, this);
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, jp);
            }
            throw e;
        }
    } // getDeltaPeriod()

    /**
     * Returns the content identification held by m_contentMetaDataPlus. The reference is passed
     * through as is, with no copy made here.
     */
    @Override
    public IAcsContentIdentification getContentIdentification()
    {
        JoinPoint jp = null;
        try
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null)
                    jp = Factory.makeJP(getContentIdentificationJp, this, this);
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp);
            }

            IAcsContentIdentification return_;

            return_ = m_contentMetaDataPlus.getContentIdentification();

            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null)
                    jp = Factory.makeJP(getContentIdentificationJp, this, this);
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(return_, jp);
            }

            return return_;
        }
        catch (Throwable e)
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null)
                    jp = Factory.makeJP(getContentIdentificationJp, this, this);
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, jp);
            }
            throw e;
        }
    } // getContentIdentification()

    /**
     * Returns the storer extra data string from m_contentMetaData.
     */
    @Override
    public String getContentStorerExtraData()
    {
        JoinPoint jp = null;
        try
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null)
                    jp = Factory.makeJP(getContentStorerExtraDataJp, this, this);
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp);
            }

            String return_;

            return_ = m_contentMetaData.getContentStorerExtraData();

            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null)
                    jp = Factory.makeJP(getContentStorerExtraDataJp, this, this);
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(return_, jp);
            }

            return return_;
        }
        catch (Throwable e)
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null)
                    jp = Factory.makeJP(getContentStorerExtraDataJp, this, this);
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, jp);
            }
            throw e;
        }
    } // getContentStorerExtraData()

    /**
     * Forwards the partition number from m_contentMetaData. The primitive int is boxed for the
     * hook only when tracing is on.
     */
    @Override
    public int getPartition()
    {
        JoinPoint jp = null;
        try
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null)
                    jp = Factory.makeJP(getPartitionJp, this, this);
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp);
            }

            int return_;

            return_ = m_contentMetaData.getPartition();

            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                // Conversions.intObject boxes the value so the hook receives an Object. For
                // example, partition 0 is reported as Integer 0.
                Object returnObject = Conversions.intObject(return_);
                if (jp == null)
                    jp = Factory.makeJP(getPartitionJp, this, this);
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returnObject, jp);
            }

            return return_;
        }
        catch (Throwable e)
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null)
                    jp = Factory.makeJP(getPartitionJp, this, this);
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, jp);
            }
            throw e;
        }
    } // getPartition()

    /**
     * Returns the hash flag as the Boolean wrapper taken from m_contentMetaData. It is already an
     * object, so the hook receives it without conversion. A caller that unboxes it depends on the
     * delegate not returning null.
     */
    @Override
    public Boolean getCalculateHash()
    {
        JoinPoint jp = null;
        try
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null)
                    jp = Factory.makeJP(getCalculateHashJp, this, this);
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp);
            }

            Boolean return_;

            return_ = m_contentMetaData.getCalculateHash();

            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null)
                    jp = Factory.makeJP(getCalculateHashJp, this, this);
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(return_, jp);
            }

            return return_;
        }
        catch (Throwable e)
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null)
                    jp = Factory.makeJP(getCalculateHashJp, this, this);
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, jp);
            }
            throw e;
        }
    } // getCalculateHash()

    /**
     * Delegates the whole common signable text to m_contentMetaDataPlus, passing the caller's
     * separator unchanged. This class adds nothing of its own to it.
     */
    public String getSignableCommonText(String separator)
    {
        JoinPoint jp = null;
        try
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null)
                    jp = Factory.makeJP(getSignableCommonTextJp, this, this, separator);
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp);
            }

            String return_ = m_contentMetaDataPlus.getSignableCommonText(separator);

            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null)
                    jp = Factory.makeJP(getSignableCommonTextJp, this, this, separator);
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(return_, jp);
            }

            return return_;
        }
        catch (Throwable e)
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null)
                    jp = Factory.makeJP(getSignableCommonTextJp, this, this, separator);
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, jp);
            }
            throw e;
        }
    } // getSignableCommonText()

    /**
     * Builds the additional signable text in two stages. m_contentMetaData first produces text
     * using the separator. That text and the same separator then go to addSignableDataElements,
     * which is not declared in this class and so comes from the class hierarchy. Whatever that
     * call returns is the final result.
     */
    public String getSignableAdditionalData(String separator, int majorVersion)
    {
        JoinPoint jp = null;
        try
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null)
                    jp = Factory.makeJP(getSignableAdditionalDataJp, this, this, separator, Conversions.intObject(majorVersion));
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp);
            }

            String return_ = m_contentMetaData.getSignableAdditionalData(separator);
            // The text from m_contentMetaData must be computed first, because it is the input
            // here. The returned string replaces return_, so the hook and the caller see only the
            // combined text.
            return_ = addSignableDataElements(return_, separator);

            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null)
                    jp = Factory.makeJP(getSignableAdditionalDataJp, this, this, separator, Conversions.intObject(majorVersion));
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(return_, jp);
            }

            return return_;
        }
        catch (Throwable e)
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null)
                    jp = Factory.makeJP(getSignableAdditionalDataJp, this, this, separator, Conversions.intObject(majorVersion));
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, jp);
            }
            throw e;
        }
    } // getSignableAdditionalData()

    /**
     * Builds text from the base class's mode, then one separator, then the trimmed server name
     * from the base class's server info. No separator follows the name. For example, if getMode()
     * yields 2, the separator is "|" and the trimmed name is "srv1", the result is "2|srv1".
     */
    public String getSignableText(String separator)
    {
        JoinPoint jp = null;
        try
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null)
                    jp = Factory.makeJP(getSignableTextJp, this, this, separator);
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp);
            }

            String return_;
            // String concatenation converts whatever getMode() returns to text before the
            // separator is appended.
            String signableText = getMode() + separator;
            // The server name is passed through AcsStringUtil.trim before it is appended. If
            // getServerBaseInfo() returned null, the NullPointerException would be reported to the
            // after-throwing hook and rethrown.
            signableText += AcsStringUtil.trim(getServerBaseInfo().getServerName());
            return_ = signableText;

            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null)
                    jp = Factory.makeJP(getSignableTextJp, this, this, separator);
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(return_, jp);
            }
            return return_;
        }
        catch (Throwable e)
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null)
                    jp = Factory.makeJP(getSignableTextJp, this, this, separator);
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, jp);
            }
            throw e;
        }
    } // getSignableText()

    /**
     * Package-private check that forwards the caller's flag, together with this content's docbase
     * id, to the base class's two-argument overload. Any exception from that overload passes
     * through the after-throwing hook and is rethrown to the caller.
     */
    void checkParallelStreamingSupport(boolean parallelStreamingSupported)
    {
        JoinPoint jp = null;
        try
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null)
                    jp = Factory.makeJP(checkStreamingSupportJp, this, this, Conversions.booleanObject(parallelStreamingSupported));
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp);
            }

            // getDocbaseId() is called through this class's traced getter rather than reading
            // m_contentMetaData directly, so its own hooks fire inside this method's hooks.
            super.checkParallelStreamingSupport(parallelStreamingSupported, getDocbaseId());

            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null)
                    jp = Factory.makeJP(checkStreamingSupportJp, this, this, Conversions.booleanObject(parallelStreamingSupported));
                // The method returns nothing, so null is given to the after-returning hook as the
                // result.
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, jp);
            }
        }
        catch (Throwable e)
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null)
                    jp = Factory.makeJP(checkStreamingSupportJp, this, this, Conversions.booleanObject(parallelStreamingSupported));
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, jp);
            }
            throw e;
        }
    } // checkParallelStreamingSupport()

    // Static join point descriptors used for tracing
    private final static JoinPoint.StaticPart getCommandJp;
    private final static JoinPoint.StaticPart getDocbaseIdJp;
    private final static JoinPoint.StaticPart getContentIdentificationJp;
    private final static JoinPoint.StaticPart getContentStorerExtraDataJp;
    private final static JoinPoint.StaticPart getPartitionJp;
    private final static JoinPoint.StaticPart getCalculateHashJp;
    private final static JoinPoint.StaticPart getSignableCommonTextJp;
    private final static JoinPoint.StaticPart getSignableAdditionalDataJp;
    private final static JoinPoint.StaticPart getSignableTextJp;
    private final static JoinPoint.StaticPart checkStreamingSupportJp;
    /**
     * Read by the first constructor's hooks. Like every descriptor here, it is a static final
     * assigned in the static initializer, so it is set before any instance can be built.
     */
    private final static JoinPoint.StaticPart constructorJp;
    private final static JoinPoint.StaticPart copyConstructorJp;
    private final static JoinPoint.StaticPart getLengthJp;
    private final static JoinPoint.StaticPart getResourceForkLengthJp;
    private final static JoinPoint.StaticPart getObjectIdJp;
    private final static JoinPoint.StaticPart getContentObjectIdJp;
    private final static JoinPoint.StaticPart getFormatIdJp;
    private final static JoinPoint.StaticPart getStoreIdJp;
    private final static JoinPoint.StaticPart getRequestTimeJp;
    private final static JoinPoint.StaticPart getDeltaPeriodJp;
    static {Factory factory = new Factory("AcsWriteContentInfo.java", AcsWriteContentInfo.class);
    // Each descriptor is created once, when the class initialises, from a Factory bound to this
    // class and its file name. The method name, declaring type, parameter types and names, and
    // return type recorded here must match the method whose hooks use the descriptor, or traces
    // would describe the wrong signature.
    getCommandJp = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "getCommand", "com.seldevia.fc.client.acs.impl.inbound.write.content.AcsWriteContentInfo", "", "", "", "com.seldevia.fc.client.acs.internal.IAcsUrlCommand"),47);
    getDocbaseIdJp = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "getDocbaseId", "com.seldevia.fc.client.acs.impl.inbound.write.content.AcsWriteContentInfo", "", "", "", "com.seldevia.fc.client.acs.internal.IDocbaseId"),52);
    getContentIdentificationJp = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "getContentIdentification", "com.seldevia.fc.client.acs.impl.inbound.write.content.AcsWriteContentInfo", "", "", "", "com.seldevia.fc.client.acs.impl.common.request.IAcsContentIdentification"),97);
    getContentStorerExtraDataJp = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "getContentStorerExtraData", "com.seldevia.fc.client.acs.impl.inbound.write.content.AcsWriteContentInfo", "", "", "", "java.lang.String"),102);
    getPartitionJp = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "getPartition", "com.seldevia.fc.client.acs.impl.inbound.write.content.AcsWriteContentInfo", "", "", "", "int"),107);
    getCalculateHashJp = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "getCalculateHash", "com.seldevia.fc.client.acs.impl.inbound.write.content.AcsWriteContentInfo", "", "", "", "java.lang.Boolean"),112);
    getSignableCommonTextJp = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "getSignableCommonText", "com.seldevia.fc.client.acs.impl.inbound.write.content.AcsWriteContentInfo", "java.lang.String:", "separator:", "", "java.lang.String"),117);
    // Records two parameters, separator and majorVersion, which matches the two values that
    // getSignableAdditionalData places in its JoinPoint.
    getSignableAdditionalDataJp = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "getSignableAdditionalData", "com.seldevia.fc.client.acs.impl.inbound.write.content.AcsWriteContentInfo", "java.lang.String:int:", "separator:majorVersion:", "", "java.lang.String"),122);
    getSignableTextJp = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "getSignableText", "com.seldevia.fc.client.acs.impl.inbound.write.content.AcsWriteContentInfo", "java.lang.String:", "separator:", "", "java.lang.String"),128);
    // The field name differs from the method name, but the signature names
    // checkParallelStreamingSupport with its boolean parameter and void return type.
    checkStreamingSupportJp = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("0", "checkParallelStreamingSupport", "com.seldevia.fc.client.acs.impl.inbound.write.content.AcsWriteContentInfo", "boolean:", "parallelStreamingSupported:", "", "void"),133);
    // The two constructor descriptors use JoinPoint.INITIALIZATION with makeConstructorSig, which
    // takes no return type. This one lists all five parameters in the order of the constructor's
    // argument array.
    constructorJp = factory.makeSJP(JoinPoint.INITIALIZATION, factory.makeConstructorSig("1", "com.seldevia.fc.client.acs.impl.inbound.write.content.AcsWriteContentInfo", "com.seldevia.fc.client.acs.impl.inbound.write.content.ContentMetaDataPlus:com.seldevia.fc.client.acs.impl.common.config.cache.IAcsServerBaseInfo:int:int:java.lang.String:", "contentMetaDataPlus:serverBaseInfo:proximity:mode:hashCode:", ""),34);
    // Lists the copy constructor's two parameters, matching the two-argument makeJP calls in that
    // constructor.
    copyConstructorJp = factory.makeSJP(JoinPoint.INITIALIZATION, factory.makeConstructorSig("1", "com.seldevia.fc.client.acs.impl.inbound.write.content.AcsWriteContentInfo", "com.seldevia.fc.client.acs.impl.inbound.write.content.AcsWriteContentInfo:com.seldevia.fc.client.acs.impl.common.config.cache.IAcsServerBaseInfo:", "acsContentInfo:acsServerBaseInfo:", ""),41);
    getLengthJp = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "getLength", "com.seldevia.fc.client.acs.impl.inbound.write.content.AcsWriteContentInfo", "", "", "", "long"),57);
    getResourceForkLengthJp = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "getResourceForkLength", "com.seldevia.fc.client.acs.impl.inbound.write.content.AcsWriteContentInfo", "", "", "", "long"),62);
    getObjectIdJp = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "getObjectId", "com.seldevia.fc.client.acs.impl.inbound.write.content.AcsWriteContentInfo", "", "", "", "com.seldevia.fc.common.IDfId"),67);
    getContentObjectIdJp = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "getContentObjectId", "com.seldevia.fc.client.acs.impl.inbound.write.content.AcsWriteContentInfo", "", "", "", "com.seldevia.fc.common.IDfId"),72);
    getFormatIdJp = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "getFormatId", "com.seldevia.fc.client.acs.impl.inbound.write.content.AcsWriteContentInfo", "", "", "", "com.seldevia.fc.common.IDfId"),77);
    getStoreIdJp = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "getStoreId", "com.seldevia.fc.client.acs.impl.inbound.write.content.AcsWriteContentInfo", "", "", "", "com.seldevia.fc.common.IDfId"),82);
    getRequestTimeJp = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "getRequestTime", "com.seldevia.fc.client.acs.impl.inbound.write.content.AcsWriteContentInfo", "", "", "", "java.lang.String"),87);
    getDeltaPeriodJp = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "getDeltaPeriod", "com.seldevia.fc.client.acs.impl.inbound.write.content.AcsWriteContentInfo", "", "", "", "java.lang.String"),92);
    }

}
