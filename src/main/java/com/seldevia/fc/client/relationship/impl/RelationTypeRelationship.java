/*
 * Stores a named relationship between repository objects as relation objects of a configurable
 * subtype. Each relation carries the relation name, parent id, child id, an optional child label
 * and an optional description. The public methods take an object identity. A version identity goes
 * to the helpers keyed by chronicle id and version label. Any other identity is resolved against
 * the session and then used as a plain id, with the outbound flag choosing which end is the
 * parent. Changes are returned as deferred updates holding objects to save or destroy. Every
 * lookup builds its DQL through makeQueryString and closes its collection in a finally block.
 */
package com.seldevia.fc.client.relationship.impl;

import com.seldevia.com.DfClientX;
import com.seldevia.com.IDfClientX;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfQuery;
import com.seldevia.fc.client.IDfRelation;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.relationship.IDfObjectIdentity;
import com.seldevia.fc.client.relationship.IDfResourceIterator;
import com.seldevia.fc.client.relationship.IDfVersionIdentity;
import com.seldevia.fc.client.relationship.internal.DfRelationshipExceptions;
import com.seldevia.fc.client.relationship.internal.IDeferredUpdates;
import com.seldevia.fc.client.relationship.internal.IRelationship;
import com.seldevia.fc.client.relationship.internal.ITypedObjectMapConverter;
import com.seldevia.fc.common.DfDocbaseConstants;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfLogger;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.tracing.impl.aspects.BaseTracingAspect;
import com.seldevia.fc.tracing.impl.aspects.TracingAspect;

import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Instances are final, and their only instance state is the three strings set in the constructor.
 * The query client and the map converter are static, so all instances share them. Each constructor
 * and instance method reports entry, return value and thrown exception to the tracing aspect, but
 * only while that aspect's enabling check returns true.
 */
public final class RelationTypeRelationship
    implements IRelationship
{

    /**
     * The relation type name is required. A null subtype falls back to
     * DfDocbaseConstants.DM_RELATION, which later becomes both the type created by newRelation and
     * the type named in every query's from clause. The description may be null; in that case
     * queries add no description filter and created relations get a null description.
     */
    public RelationTypeRelationship(String relationTypeName, String relationSubtypeName, String description)
    {
        // The join point is built at most once per call and only when a tracing hook actually
        // needs it. The same object is then reused by the before, after-returning and
        // after-throwing hooks.
        JoinPoint point = null;
        try
        {
            // When tracing is off this check fails and no join point or argument array is
            // allocated, so the hook costs only the check itself.
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_17, this, this, new Object[] {
                        relationTypeName, relationSubtypeName, description
                    });
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            // This runs only when assertions are enabled for this class, because assertionsOff is
            // fixed in the static initializer. With assertions disabled, a null type name is not
            // rejected here.
            if (!assertionsOff && relationTypeName == null)
                throw new AssertionError();
            m_relationTypeName = relationTypeName;
            // Example: new RelationTypeRelationship("x", null, null) stores the DM_RELATION
            // constant as the subtype, while a non-null subtype argument is kept as given.
            m_relationSubtypeName = relationSubtypeName != null ? relationSubtypeName : DfDocbaseConstants.DM_RELATION;
            m_description = description;
            // The after-returning hook runs only when the body finishes. If the body throws, the
            // catch block reports the exception instead, so exactly one of the two hooks fires.
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_17, this, this, new Object[] {
                        relationTypeName, relationSubtypeName, description
                    });
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$6$509ea924(point);
            }
        }
        catch (Throwable throwable)
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_17, this, this, new Object[] {
                        relationTypeName, relationSubtypeName, description
                    });
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, point);
            }
            // The original throwable is rethrown unchanged after tracing, so callers see the same
            // exception type they would see without the aspect.
            throw throwable;
        }
    }

    /**
     * Queues creation of one relation between fromId and toId and returns the deferred updates
     * holding it; nothing is written to the repository here. linkData, when non-empty, is copied
     * onto the new relation before its standard fields are set.
     */
    public IDeferredUpdates relate(IDfSession session, boolean outbound, IDfId fromId,
        IDfObjectIdentity toId, Map<String,Object> linkData)
        throws DfException
    {
        JoinPoint point = null;
        try
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_0, this, this, new Object[] {
                        session, Conversions.booleanObject(outbound), fromId, toId, linkData
                    });
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            // The four checks below state the caller's preconditions: a session, a non-null and
            // non-null-valued fromId, and a target identity. They are active only with assertions
            // enabled.
            if (!assertionsOff && session == null)
                throw new AssertionError();
            if (!assertionsOff && fromId == null)
                throw new AssertionError();
            if (!assertionsOff && fromId.isNull())
                throw new AssertionError();
            if (!assertionsOff && toId == null)
                throw new AssertionError();
            IDeferredUpdates deferredupdates;
            // A version identity takes the chronicle path. There fromId is always the parent and
            // the version label is stored as the child label, so the outbound flag is not used on
            // this path.
            if (toId instanceof IDfVersionIdentity)
            {
                deferredupdates = link(session, fromId, ((IDfVersionIdentity)toId).getChronicleId(), ((IDfVersionIdentity)toId).getVersionLabel(), linkData);
            }
            else
            {
                // Any other identity is resolved against the session first and then passed
                // straight on as the id argument of the id-based link.
                toId.resolve(session);
                // On this path outbound=true makes fromId the parent and toId the child;
                // outbound=false swaps the two ends.
                deferredupdates = link(session, outbound, fromId, toId, linkData);
            }
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_0, this, this, new Object[] {
                        session, Conversions.booleanObject(outbound), fromId, toId, linkData
                    });
                // The value returned to the caller is also handed to the after-returning hook so
                // that the trace records it.
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(deferredupdates, point);
            }
            return deferredupdates;
        }
        catch (Throwable throwable)
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_0, this, this, new Object[] {
                        session, Conversions.booleanObject(outbound), fromId, toId, linkData
                    });
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, point);
            }
            throw throwable;
        }
    }

    /**
     * Queues destruction of the relation linking fromId and toId, chosen with the same routing as
     * relate. The deferred updates returned are empty when no matching relation exists.
     */
    public IDeferredUpdates unrelate(IDfSession session, boolean outbound, IDfId fromId, IDfObjectIdentity toId)
        throws DfException
    {
        JoinPoint point = null;
        try
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_1, this, this, new Object[] {
                        session, Conversions.booleanObject(outbound), fromId, toId
                    });
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            // The preconditions are the same as in relate: a session, a non-null and
            // non-null-valued fromId, and a target identity.
            if (!assertionsOff && session == null)
                throw new AssertionError();
            if (!assertionsOff && fromId == null)
                throw new AssertionError();
            if (!assertionsOff && fromId.isNull())
                throw new AssertionError();
            if (!assertionsOff && toId == null)
                throw new AssertionError();
            IDeferredUpdates deferredupdates;
            if (toId instanceof IDfVersionIdentity)
            {
                // Version identities are matched by parent, chronicle id and version label. Only a
                // relation stored with that exact label is found.
                deferredupdates = unlink(session, fromId, ((IDfVersionIdentity)toId).getChronicleId(), ((IDfVersionIdentity)toId).getVersionLabel());
            }
            else
            {
                // The identity is resolved before being used as an id, just as in relate, so the
                // query uses the resolved value.
                toId.resolve(session);
                deferredupdates = unlink(session, outbound, fromId, toId);
            }
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_1, this, this, new Object[] {
                        session, Conversions.booleanObject(outbound), fromId, toId
                    });
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(deferredupdates, point);
            }
            return deferredupdates;
        }
        catch (Throwable throwable)
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_1, this, this, new Object[] {
                        session, Conversions.booleanObject(outbound), fromId, toId
                    });
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, point);
            }
            throw throwable;
        }
    }

    /**
     * Queues destruction of every relation of this type and description attached to fromId at the
     * end chosen by outbound. The matching relations are enumerated with one query.
     */
    public IDeferredUpdates unrelateAll(IDfSession session, boolean outbound, IDfId fromId)
        throws DfException
    {
        JoinPoint point = null;
        try
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_2, this, this, new Object[] {
                        session, Conversions.booleanObject(outbound), fromId
                    });
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            if (!assertionsOff && session == null)
                throw new AssertionError();
            if (!assertionsOff && fromId == null)
                throw new AssertionError();
            if (!assertionsOff && fromId.isNull())
                throw new AssertionError();

            // A single deferred-updates object collects a destroy for every matching row. An empty
            // result set yields an object with a destroy count of zero.
            IDeferredUpdates deferredupdates = new DeferredUpdates();
            IDfQuery query = clientX.getQuery();
            // Outbound filters on the parent column and inbound on the child column; the other id
            // is null, so that end is unconstrained. Example: outbound=true with fromId A selects
            // every matching relation whose parent is A.
            query.setDQL(makeQueryString(outbound ? fromId : null, outbound ? null : fromId, null));
            IDfCollection collection = query.execute(session, 0);
            try
            {
                // Each row's r_object_id is fetched as a full object and queued. Destruction
                // happens only when the caller applies the returned updates.
                while (collection.next())
                    deferredupdates.destroy(session.getObject(collection.getId(DfDocbaseConstants.R_OBJECT_ID)));
            }
            finally
            {
                // The collection is closed even if next, getId or getObject throws part way
                // through the loop.
                if (collection != null)
                    collection.close();
            }
            // The trace message reports how many relations were queued, which is the destroy count
            // after the loop.
            DfLogger.trace(this, "unlinkAll found [{0}] objects to destroy", new String[] {
                Integer.toString(deferredupdates.destroyCount())
            }, null);
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_2, this, this, new Object[] {
                        session, Conversions.booleanObject(outbound), fromId
                    });
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(deferredupdates, point);
            }
            return deferredupdates;
        }
        catch (Throwable throwable)
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_2, this, this, new Object[] {
                        session, Conversions.booleanObject(outbound), fromId
                    });
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, point);
            }
            throw throwable;
        }
    }

    /**
     * Returns the attributes of the relation linking fromId and toId as a map built by the shared
     * converter. It returns null when no such relation exists.
     */
    public Map<String,Object> getLinkData(IDfSession session, boolean outbound, IDfId fromId, IDfObjectIdentity toId)
        throws DfException
    {
        JoinPoint point = null;
        try
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_3, this, this, new Object[] {
                        session, Conversions.booleanObject(outbound), fromId, toId
                    });
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            // The preconditions match relate: a session, a valid fromId and a non-null target
            // identity.
            if (!assertionsOff && session == null)
                throw new AssertionError();
            if (!assertionsOff && fromId == null)
                throw new AssertionError();
            if (!assertionsOff && fromId.isNull())
                throw new AssertionError();
            if (!assertionsOff && toId == null)
                throw new AssertionError();
            Map<String,Object> map;
            if (toId instanceof IDfVersionIdentity)
            {
                // Version identities go to the lookup keyed by chronicle id and version label, in
                // which fromId is the parent.
                map = getLinkData(session, fromId, ((IDfVersionIdentity)toId).getChronicleId(), ((IDfVersionIdentity)toId).getVersionLabel());
            }
            else
            {
                // After resolution, the identity is cast to IDfId and looked up with the direction
                // chosen by outbound.
                toId.resolve(session);
                map = getLinkData(session, outbound, fromId, (IDfId)toId);
            }
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_3, this, this, new Object[] {
                        session, Conversions.booleanObject(outbound), fromId, toId
                    });
                // A null map is a normal result meaning no relation was found, and it is traced
                // like any other returned value.
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(map, point);
            }
            return map;
        }
        catch (Throwable throwable)
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_3, this, this, new Object[] {
                        session, Conversions.booleanObject(outbound), fromId, toId
                    });
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, point);
            }
            throw throwable;
        }
    }

    /**
     * Returns an iterator over the relations attached to fromId at the end chosen by outbound. The
     * query runs here, but rows are read only as the caller iterates.
     */
    public IDfResourceIterator<IDfObjectIdentity> getAllRelated(IDfSession session, boolean outbound, IDfId fromId)
        throws DfException
    {
        JoinPoint point = null;
        try
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_4, this, this, new Object[] {
                        session, Conversions.booleanObject(outbound), fromId
                    });
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            if (!assertionsOff && session == null)
                throw new AssertionError();
            if (!assertionsOff && fromId == null)
                throw new AssertionError();
            if (!assertionsOff && fromId.isNull())
                throw new AssertionError();
            // The filter is the same as in unrelateAll: only the parent when outbound, only the
            // child when inbound.
            IDfQuery query = clientX.getQuery();
            query.setDQL(makeQueryString(outbound ? fromId : null, outbound ? null : fromId, null));
            // The executed collection is not closed in this method; it goes into the returned
            // iterator together with the outbound flag that chose the filter column.
            DmRelationCollectionBasedIdIterator resourceIterator = new DmRelationCollectionBasedIdIterator(query.execute(session, 0), outbound);
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_4, this, this, new Object[] {
                        session, Conversions.booleanObject(outbound), fromId
                    });
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(resourceIterator, point);
            }
            return resourceIterator;
        }
        catch (Throwable throwable)
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_4, this, this, new Object[] {
                        session, Conversions.booleanObject(outbound), fromId
                    });
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, point);
            }
            throw throwable;
        }
    }

    /**
     * Tells whether fromId is linked to the candidate by this relation type and description. The
     * routing is the same as in relate, so version identities ignore outbound.
     */
    public boolean isRelated(IDfSession session, boolean outbound, IDfId fromId, IDfObjectIdentity candidateId)
        throws DfException
    {
        JoinPoint point = null;
        try
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_5, this, this, new Object[] {
                        session, Conversions.booleanObject(outbound), fromId, candidateId
                    });
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            if (!assertionsOff && session == null)
                throw new AssertionError();
            if (!assertionsOff && fromId == null)
                throw new AssertionError();
            if (!assertionsOff && fromId.isNull())
                throw new AssertionError();
            if (!assertionsOff && candidateId == null)
                throw new AssertionError();
            boolean result;
            // Version candidates must match the stored chronicle id and version label as well as
            // fromId as parent.
            if (candidateId instanceof IDfVersionIdentity)
            {
                result = isLinked(session, fromId, ((IDfVersionIdentity)candidateId).getChronicleId(), ((IDfVersionIdentity)candidateId).getVersionLabel());
            }
            else
            {
                // Other candidates are resolved and then checked in the direction given by
                // outbound.
                candidateId.resolve(session);
                result = isLinked(session, outbound, fromId, candidateId);
            }
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                // The primitive result is boxed only inside the tracing branch, because the hook
                // takes an Object.
                Object returned = Conversions.booleanObject(result);
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_5, this, this, new Object[] {
                        session, Conversions.booleanObject(outbound), fromId, candidateId
                    });
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returned, point);
            }
            return result;
        }
        catch (Throwable throwable)
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_5, this, this, new Object[] {
                        session, Conversions.booleanObject(outbound), fromId, candidateId
                    });
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, point);
            }
            throw throwable;
        }
    }

    /**
     * Always answers false for any session and either value of source; neither argument is read
     * apart from tracing.
     */
    public boolean willBeModified(IDfSession session, boolean source)
        throws DfException
    {
        JoinPoint point = null;
        try
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                // With only two arguments, the join point is built through the overload that takes
                // them directly instead of an Object array.
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_6, this, this, session, Conversions.booleanObject(source));
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            boolean result = false;
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                Object returned = Conversions.booleanObject(result);
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_6, this, this, session, Conversions.booleanObject(source));
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returned, point);
            }
            return result;
        }
        catch (Throwable throwable)
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_6, this, this, session, Conversions.booleanObject(source));
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, point);
            }
            throw throwable;
        }
    }

    /**
     * Builds an unsaved relation between two plain ids and wraps it in new deferred updates for
     * saving. The child label is null, so such a relation is never matched by the label-filtered
     * versioned lookups.
     */
    private IDeferredUpdates link(IDfSession session, boolean outbound, IDfId fromId, IDfId toId, Map<String,Object> linkData)
        throws DfException
    {
        JoinPoint point = null;
        try
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_7, this, this, new Object[] {
                        session, Conversions.booleanObject(outbound), fromId, toId, linkData
                    });
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            // Both ids must be non-null and must not be null-valued. These checks are active only
            // with assertions enabled.
            if (!assertionsOff && session == null)
                throw new AssertionError();
            if (!assertionsOff && fromId == null)
                throw new AssertionError();
            if (!assertionsOff && fromId.isNull())
                throw new AssertionError();
            if (!assertionsOff && toId == null)
                throw new AssertionError();
            if (!assertionsOff && toId.isNull())
                throw new AssertionError();

            // Example: outbound=false with fromId A and toId B makes B the parent and A the child.
            // outbound=true gives parent A and child B.
            IDfRelation relation = newRelation(session, outbound ? fromId : toId, outbound ? toId : fromId, null, linkData);
            // The relation exists only in the session until the returned deferred updates are
            // applied, which then save it.
            IDeferredUpdates result = (new DeferredUpdates()).save(relation);
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_7, this, this, new Object[] {
                        session, Conversions.booleanObject(outbound), fromId, toId, linkData
                    });
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point);
            }
            return result;
        }
        catch (Throwable throwable)
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_7, this, this, new Object[] {
                        session, Conversions.booleanObject(outbound), fromId, toId, linkData
                    });
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, point);
            }
            throw throwable;
        }
    }

    /**
     * Creates an unsaved relation from fromId to a specific version of a chronicle and queues it
     * for saving. The caller's version label becomes the relation's child label.
     */
    private IDeferredUpdates link(IDfSession session, IDfId fromId, IDfId peerChronicleId, String peerVersion, Map<String,Object> linkData)
        throws DfException
    {
        JoinPoint point = null;
        try
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_8, this, this, new Object[] {
                        session, fromId, peerChronicleId, peerVersion, linkData
                    });
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            // The session and both ids are checked only with assertions enabled; the version check
            // further down is always enforced.
            if (!assertionsOff && session == null)
                throw new AssertionError();
            if (!assertionsOff && fromId == null)
                throw new AssertionError();
            if (!assertionsOff && fromId.isNull())
                throw new AssertionError();
            if (!assertionsOff && peerChronicleId == null)
                throw new AssertionError();
            if (!assertionsOff && peerChronicleId.isNull())
                throw new AssertionError();
            // A null version label throws this exception whether or not assertions are enabled, so
            // a relation is never created without a label on this path.
            if (peerVersion == null)
                throw DfRelationshipExceptions.relationshipDoesntSupportLateBinding();
            // fromId is always the parent and the chronicle id the child. Example: fromId A,
            // chronicle C and version "1.0" give parent A, child C and label 1.0.
            IDfRelation r = newRelation(session, fromId, peerChronicleId, peerVersion, linkData);
            IDeferredUpdates result2 = (new DeferredUpdates()).save(r);
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_8, this, this, new Object[] {
                        session, fromId, peerChronicleId, peerVersion, linkData
                    });
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result2, point);
            }
            return result2;
        }
        catch (Throwable throwable)
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_8, this, this, new Object[] {
                        session, fromId, peerChronicleId, peerVersion, linkData
                    });
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, point);
            }
            throw throwable;
        }
    }

    /**
     * Looks up the relation between two plain ids in the chosen direction and queues its
     * destruction. At most one relation is queued per call.
     */
    private IDeferredUpdates unlink(IDfSession session, boolean outbound, IDfId fromId, IDfId toId)
        throws DfException
    {
        JoinPoint point = null;
        try
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_9, this, this, new Object[] {
                        session, Conversions.booleanObject(outbound), fromId, toId
                    });
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            if (!assertionsOff && session == null)
                throw new AssertionError();
            if (!assertionsOff && fromId == null)
                throw new AssertionError();
            if (!assertionsOff && fromId.isNull())
                throw new AssertionError();
            if (!assertionsOff && toId == null)
                throw new AssertionError();
            if (!assertionsOff && toId.isNull())
                throw new AssertionError();
            // This stays the returned value when no row matches, so the caller receives empty
            // updates instead of null.
            IDeferredUpdates result = new DeferredUpdates();
            IDfQuery query = clientX.getQuery();
            // Both ends are filtered and the label is left unfiltered. Example: outbound=true with
            // fromId A and toId B matches parent A and child B, whatever label the relation has.
            query.setDQL(makeQueryString(outbound ? fromId : toId, outbound ? toId : fromId, null));
            IDfCollection collection = query.execute(session, 0);
            IDeferredUpdates result2 = null;
            boolean found;
            try
            {
                // Only the first matching row is read and queued for destruction; any further rows
                // with the same ends are left in place.
                found = collection.next();
                if (found)
                    result2 = result.destroy(session.getObject(collection.getId(DfDocbaseConstants.R_OBJECT_ID)));
            }
            finally
            {
                // The collection is closed before the found flag is acted on, including when next
                // or getObject throws.
                if (collection != null)
                    collection.close();
            }
            // When nothing matched, the destroy count, which is zero here, is traced and the empty
            // updates become the result. When a row matched, result2 already holds the value
            // returned by destroy.
            if (!found)
            {
                DfLogger.trace(this, "unlink found [{0}] objects to destroy", new String[] {
                    Integer.toString(result.destroyCount())
                }, null);
                result2 = result;
            }
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_9, this, this, new Object[] {
                        session, Conversions.booleanObject(outbound), fromId, toId
                    });
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result2, point);
            }
            return result2;
        }
        catch (Throwable throwable)
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_9, this, this, new Object[] {
                        session, Conversions.booleanObject(outbound), fromId, toId
                    });
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, point);
            }
            throw throwable;
        }
    }

    /**
     * Queues destruction of the first relation from fromId to the given chronicle id and version
     * label. A null label is rejected with an exception rather than an assertion.
     */
    private IDeferredUpdates unlink(IDfSession session, IDfId fromId, IDfId peerChronicleId, String peerVersion)
        throws DfException
    {
        JoinPoint point = null;
        try
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_10, this, this, new Object[] {
                        session, fromId, peerChronicleId, peerVersion
                    });
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            if (!assertionsOff && session == null)
                throw new AssertionError();
            if (!assertionsOff && fromId == null)
                throw new AssertionError();
            if (!assertionsOff && fromId.isNull())
                throw new AssertionError();
            if (!assertionsOff && peerChronicleId == null)
                throw new AssertionError();
            if (!assertionsOff && peerChronicleId.isNull())
                throw new AssertionError();
            // This is always enforced, even with assertions disabled, and it matches the rule in
            // the versioned link.
            if (peerVersion == null)
                throw DfRelationshipExceptions.relationshipDoesntSupportLateBinding();
            IDeferredUpdates result = new DeferredUpdates();
            IDfQuery query = clientX.getQuery();
            // Because the child id is non-null, makeQueryString adds the child label filter. Only
            // the relation with this exact version label matches.
            query.setDQL(makeQueryString(fromId, peerChronicleId, peerVersion));
            IDfCollection collection = query.execute(session, 0);
            IDeferredUpdates result2 = null;
            boolean found;
            try
            {
                found = collection.next();
                // As in the plain unlink, only the first row is destroyed; the result is otherwise
                // the empty updates assigned after the finally block.
                if (found)
                    result2 = result.destroy(session.getObject(collection.getId(DfDocbaseConstants.R_OBJECT_ID)));
            }
            finally
            {
                if (collection != null)
                    collection.close();
            }
            if (!found)
            {
                DfLogger.trace(this, "unlink found [{0}] objects to destroy", new String[] {
                    Integer.toString(result.destroyCount())
                }, null);
                result2 = result;
            }
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_10, this, this, new Object[] {
                        session, fromId, peerChronicleId, peerVersion
                    });
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result2, point);
            }
            return result2;
        }
        catch (Throwable throwable)
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_10, this, this, new Object[] {
                        session, fromId, peerChronicleId, peerVersion
                    });
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, point);
            }
            throw throwable;
        }
    }

    /**
     * Copies the first relation found between two plain ids, in the direction chosen by outbound,
     * into a map. It returns null when the query yields no row.
     */
    private Map<String,Object> getLinkData(IDfSession session, boolean outbound, IDfId fromId, IDfId toId)
        throws DfException
    {
        JoinPoint point = null;
        try
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_11, this, this, new Object[] {
                        session, Conversions.booleanObject(outbound), fromId, toId
                    });
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            if (!assertionsOff && session == null)
                throw new AssertionError();
            if (!assertionsOff && fromId == null)
                throw new AssertionError();
            if (!assertionsOff && fromId.isNull())
                throw new AssertionError();
            if (!assertionsOff && toId == null)
                throw new AssertionError();
            if (!assertionsOff && toId.isNull())
                throw new AssertionError();
            // The query filters both ends and leaves the label unconstrained, so a relation
            // created with a version label can also match here.
            IDfQuery query = clientX.getQuery();
            query.setDQL(makeQueryString(outbound ? fromId : toId, outbound ? toId : fromId, null));
            IDfCollection collection = query.execute(session, 0);
            // null is kept as the result when no row exists. A caller cannot tell a missing
            // relation from a converter that returns null.
            Map<String,Object> map = null;
            try
            {
                // Only the first row is converted. It is loaded as a full object so that the
                // converter can read all of its attributes.
                if (collection.next())
                    map = converter.copyToMap(session.getObject(collection.getId(DfDocbaseConstants.R_OBJECT_ID)));
            }
            finally
            {
                if (collection != null)
                    collection.close();
            }
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_11, this, this, new Object[] {
                        session, Conversions.booleanObject(outbound), fromId, toId
                    });
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(map, point);
            }
            return map;
        }
        catch (Throwable throwable)
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_11, this, this, new Object[] {
                        session, Conversions.booleanObject(outbound), fromId, toId
                    });
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, point);
            }
            throw throwable;
        }
    }

    /**
     * Copies the relation from fromId to the given chronicle id and version label into a map. Like
     * the other versioned helpers, it rejects a null label with an exception.
     */
    private Map<String,Object> getLinkData(IDfSession session, IDfId fromId, IDfId peerChronicleId, String peerVersion)
        throws DfException
    {
        JoinPoint point = null;
        try
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_12, this, this, new Object[] {
                        session, fromId, peerChronicleId, peerVersion
                    });
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            if (!assertionsOff && session == null)
                throw new AssertionError();
            if (!assertionsOff && fromId == null)
                throw new AssertionError();
            if (!assertionsOff && fromId.isNull())
                throw new AssertionError();
            if (!assertionsOff && peerChronicleId == null)
                throw new AssertionError();
            if (!assertionsOff && peerChronicleId.isNull())
                throw new AssertionError();
            // This label check runs whether or not assertions are enabled, so the lookup never
            // falls back to matching any label.
            if (peerVersion == null)
                throw DfRelationshipExceptions.relationshipDoesntSupportLateBinding();
            IDfQuery query = clientX.getQuery();
            // fromId is always the parent here, and the label filter restricts the match to the
            // requested version.
            query.setDQL(makeQueryString(fromId, peerChronicleId, peerVersion));
            IDfCollection collection = query.execute(session, 0);
            Map<String,Object> map2 = null;
            try
            {
                // If no relation matches, map2 stays null and that null is returned.
                if (collection.next())
                    map2 = converter.copyToMap(session.getObject(collection.getId(DfDocbaseConstants.R_OBJECT_ID)));
            }
            finally
            {
                if (collection != null)
                    collection.close();
            }
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_12, this, this, new Object[] {
                        session, fromId, peerChronicleId, peerVersion
                    });
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(map2, point);
            }
            return map2;
        }
        catch (Throwable throwable)
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_12, this, this, new Object[] {
                        session, fromId, peerChronicleId, peerVersion
                    });
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, point);
            }
            throw throwable;
        }
    }

    /**
     * Answers whether at least one relation links the two plain ids in the chosen direction,
     * without loading any relation object.
     */
    private boolean isLinked(IDfSession session, boolean outbound, IDfId fromId, IDfId candidateId)
        throws DfException
    {
        JoinPoint point = null;
        try
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_13, this, this, new Object[] {
                        session, Conversions.booleanObject(outbound), fromId, candidateId
                    });
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            if (!assertionsOff && session == null)
                throw new AssertionError();
            if (!assertionsOff && fromId == null)
                throw new AssertionError();
            if (!assertionsOff && fromId.isNull())
                throw new AssertionError();
            if (!assertionsOff && candidateId == null)
                throw new AssertionError();
            if (!assertionsOff && candidateId.isNull())
                throw new AssertionError();
            IDfQuery query = clientX.getQuery();
            // Example: outbound=false with fromId A and candidate B asks whether a relation has
            // parent B and child A.
            query.setDQL(makeQueryString(outbound ? fromId : candidateId, outbound ? candidateId : fromId, null));
            // Unlike the other lookups, this one executes with query type 1003 instead of 0. Only
            // the presence of a first row is used.
            IDfCollection collection = query.execute(session, 1003);
            boolean result;
            try
            {
                // The answer is true exactly when the query returns a first row; no columns are
                // read.
                result = collection.next();
            }
            finally
            {
                // The collection is closed before the answer is returned, on both the normal and
                // the exception path.
                collection.close();
            }
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                Object returned = Conversions.booleanObject(result);
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_13, this, this, new Object[] {
                        session, Conversions.booleanObject(outbound), fromId, candidateId
                    });
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returned, point);
            }
            return result;
        }
        catch (Throwable throwable)
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_13, this, this, new Object[] {
                        session, Conversions.booleanObject(outbound), fromId, candidateId
                    });
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, point);
            }
            throw throwable;
        }
    }

    /**
     * Answers whether fromId, as parent, is linked to the given chronicle id with exactly the
     * given version label.
     */
    private boolean isLinked(IDfSession session, IDfId fromId, IDfId candidateChronicleId, String candidateVersion)
        throws DfException
    {
        JoinPoint point = null;
        try
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_14, this, this, new Object[] {
                        session, fromId, candidateChronicleId, candidateVersion
                    });
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            if (!assertionsOff && session == null)
                throw new AssertionError();
            if (!assertionsOff && fromId == null)
                throw new AssertionError();
            if (!assertionsOff && fromId.isNull())
                throw new AssertionError();
            if (!assertionsOff && candidateChronicleId == null)
                throw new AssertionError();
            if (!assertionsOff && candidateChronicleId.isNull())
                throw new AssertionError();
            // Here a null version is only an assertion failure, whereas the versioned link, unlink
            // and getLinkData throw an exception for it.
            if (!assertionsOff && candidateVersion == null)
                throw new AssertionError();
            IDfQuery query = clientX.getQuery();
            // All three filters are applied: parent fromId, child chronicle id and child label.
            query.setDQL(makeQueryString(fromId, candidateChronicleId, candidateVersion));
            IDfCollection collection = query.execute(session, 1003);
            boolean result;
            try
            {
                result = collection.next();
            }
            finally
            {
                collection.close();
            }
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                Object returned = Conversions.booleanObject(result);
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_14, this, this, new Object[] {
                        session, fromId, candidateChronicleId, candidateVersion
                    });
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returned, point);
            }
            return result;
        }
        catch (Throwable throwable)
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_14, this, this, new Object[] {
                        session, fromId, candidateChronicleId, candidateVersion
                    });
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, point);
            }
            throw throwable;
        }
    }

    /**
     * Creates, but does not save, a relation object of the configured subtype. It fills the
     * relation from linkData and then from this instance's fields and the arguments. Its callers
     * store the result in deferred updates.
     */
    private IDfRelation newRelation(IDfSession session, IDfId parentId, IDfId childId, String childLabel, Map<String,Object> linkData)
        throws DfException
    {
        JoinPoint point = null;
        try
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_15, this, this, new Object[] {
                        session, parentId, childId, childLabel, linkData
                    });
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            // parentId and childId are checked only for null here, because the callers already
            // assert that neither is null-valued.
            if (!assertionsOff && session == null)
                throw new AssertionError();
            if (!assertionsOff && parentId == null)
                throw new AssertionError();
            if (!assertionsOff && childId == null)
                throw new AssertionError();
            // The object is created with the configured subtype name and cast to IDfRelation, so
            // the subtype must produce objects of that interface.
            IDfRelation relation = (IDfRelation)session.newObject(m_relationSubtypeName);
            // A null or empty map skips the converter. When present, the map is applied before the
            // setters below, so the name, ids, label and description they set are written after
            // anything the map sets.
            if (linkData != null && linkData.size() > 0)
                converter.copyFromMap(relation, linkData);
            relation.setRelationName(m_relationTypeName);
            relation.setParentId(parentId);
            relation.setChildId(childId);
            // childLabel is null for relations between plain ids and holds the version label for
            // chronicle relations.
            relation.setChildLabel(childLabel);
            // The instance's description is stored on every relation it creates. makeQueryString
            // filters on that same description, so each instance finds the relations it created.
            relation.setDescription(m_description);
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_15, this, this, new Object[] {
                        session, parentId, childId, childLabel, linkData
                    });
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(relation, point);
            }
            return relation;
        }
        catch (Throwable throwable)
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_15, this, this, new Object[] {
                        session, parentId, childId, childLabel, linkData
                    });
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, point);
            }
            throw throwable;
        }
    }

    /**
     * Builds the DQL select used by every lookup in this class. It always filters on the relation
     * name, adds a filter for each argument that is non-null, and adds a description filter when
     * the instance has one.
     */
    private String makeQueryString(IDfId parentId, IDfId childId, String childLabel)
    {
        JoinPoint point = null;
        try
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_16, this, this, new Object[] {
                        parentId, childId, childLabel
                    });
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            // At least one end must be given, so a query is never limited only by relation name.
            // This is checked only with assertions enabled.
            if (!assertionsOff && parentId == null && childId == null)
                throw new AssertionError();
            StringBuffer buf = new StringBuffer();
            // The leading space of " from" produces two spaces after the asterisk, which DQL
            // tolerates as ordinary whitespace.
            buf.append("select * ");
            buf.append(" from ").append(m_relationSubtypeName);
            buf.append(" where ");
            // The type name is quote-escaped before being wrapped in single quotes. Example: a
            // name O'Hara is written as 'O''Hara'.
            buf.append(DfDocbaseConstants.RELATION_NAME).append("='").append(escapeQuotes(m_relationTypeName)).append("'");
            if (parentId != null)
                buf.append(" and ").append(DfDocbaseConstants.PARENT_ID).append("='").append(parentId.getId()).append("'");
            if (childId != null)
            {
                buf.append(" and ").append(DfDocbaseConstants.CHILD_ID).append("='").append(childId.getId()).append("'");
                // The label filter is nested under the child id, so a label passed together with a
                // null childId is ignored.
                if (childLabel != null)
                    buf.append(" and ").append(DfDocbaseConstants.CHILD_LABEL).append("='").append(escapeQuotes(childLabel)).append("'");
            }
            // A non-null description narrows every query to relations carrying that description. A
            // null description adds no filter, so relations with any description match.
            if (m_description != null)
                buf.append(" and ").append(DfDocbaseConstants.DESCRIPTION).append("='").append(escapeQuotes(m_description)).append("'");
            // Example: outbound lookup for parent A and child B with no label or description gives
            // "select *  from <subtype> where <name>='x' and <parent>='A' and <child>='B'", using
            // the column constants.
            String queryString = buf.toString();
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_16, this, this, new Object[] {
                        parentId, childId, childLabel
                    });
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(queryString, point);
            }
            return queryString;
        }
        catch (Throwable throwable)
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_16, this, this, new Object[] {
                        parentId, childId, childLabel
                    });
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, point);
            }
            throw throwable;
        }
    }

    // DQL string literals escape a single quote by doubling it
    private static String escapeQuotes(String value)
    {
        // A null value is passed through as null instead of throwing, and a value without quotes
        // is returned unchanged.
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Lets the static initializer rethrow any Throwable unchanged. The cast to T is erased at run
     * time, so no wrapping or casting takes place.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        // The declared RuntimeException return type lets callers write throw rethrow(t), which
        // satisfies the compiler's reachability rules even though this line always throws.
        throw (T) thrown;
    }

    /**
     * Required relation name, written on every created relation and used in every query's
     * relation-name filter.
     */
    private String m_relationTypeName;
    /**
     * Never null after construction; it is both the type created by newRelation and the type
     * selected from in queries.
     */
    private String m_relationSubtypeName;
    /**
     * Optional; it is written on every created relation and used as a query filter only when
     * non-null.
     */
    private String m_description;
    /**
     * Shared by all instances; it converts between relation objects and attribute maps in both
     * directions, both for loading link data and for applying it.
     */
    private static final ITypedObjectMapConverter converter;
    /**
     * Shared by all instances, and it is the single source of the query objects used by every
     * lookup.
     */
    private static final IDfClientX clientX;
    /**
     * True when assertions are disabled for this class. Each precondition check tests this first,
     * so the checks cost only a field read in that case.
     */
    private static final boolean assertionsOff;
    /**
     * One static join-point description per traced member. The index does not follow member order:
     * index 16 belongs to makeQueryString and index 17 to the constructor.
     */
    private static final JoinPoint.StaticPart ajc$tjp_0;
    private static final JoinPoint.StaticPart ajc$tjp_1;
    private static final JoinPoint.StaticPart ajc$tjp_2;
    private static final JoinPoint.StaticPart ajc$tjp_3;
    private static final JoinPoint.StaticPart ajc$tjp_4;
    private static final JoinPoint.StaticPart ajc$tjp_5;
    private static final JoinPoint.StaticPart ajc$tjp_6;
    private static final JoinPoint.StaticPart ajc$tjp_7;
    private static final JoinPoint.StaticPart ajc$tjp_8;
    private static final JoinPoint.StaticPart ajc$tjp_9;
    private static final JoinPoint.StaticPart ajc$tjp_10;
    private static final JoinPoint.StaticPart ajc$tjp_11;
    private static final JoinPoint.StaticPart ajc$tjp_12;
    private static final JoinPoint.StaticPart ajc$tjp_13;
    private static final JoinPoint.StaticPart ajc$tjp_14;
    private static final JoinPoint.StaticPart ajc$tjp_15;
    private static final JoinPoint.StaticPart ajc$tjp_16;
    private static final JoinPoint.StaticPart ajc$tjp_17;

    /**
     * Builds the join-point descriptions from member signature strings before creating the shared
     * converter and client. Any failure here stops the class from initialising.
     */
    static
    {
        try
        {
            // The factory is tied to this class, looked up by its fully qualified name, and every
            // static part below is created from it.
            Factory factory = new Factory("RelationTypeRelationship.java", Class.forName("com.seldevia.fc.client.relationship.impl.RelationTypeRelationship"));
            // The modifier argument uses java.lang.reflect.Modifier values: "1" marks public
            // members and "2" private ones. The parameter types, names and exception strings must
            // match the method for the trace to describe it correctly.
            ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "relate", "com.seldevia.fc.client.relationship.impl.RelationTypeRelationship", "com.seldevia.fc.client.IDfSession:boolean:com.seldevia.fc.common.IDfId:com.seldevia.fc.client.relationship.IDfObjectIdentity:java.util.Map:", "session:outbound:fromId:toId:linkData:", "com.seldevia.fc.common.DfException:", "com.seldevia.fc.client.relationship.internal.IDeferredUpdates"), 29);
            ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "unrelate", "com.seldevia.fc.client.relationship.impl.RelationTypeRelationship", "com.seldevia.fc.client.IDfSession:boolean:com.seldevia.fc.common.IDfId:com.seldevia.fc.client.relationship.IDfObjectIdentity:", "session:outbound:fromId:toId:", "com.seldevia.fc.common.DfException:", "com.seldevia.fc.client.relationship.internal.IDeferredUpdates"), 44);
            ajc$tjp_10 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "unlink", "com.seldevia.fc.client.relationship.impl.RelationTypeRelationship", "com.seldevia.fc.client.IDfSession:com.seldevia.fc.common.IDfId:com.seldevia.fc.common.IDfId:java.lang.String:", "session:fromId:peerChronicleId:peerVersion:", "com.seldevia.fc.common.DfException:", "com.seldevia.fc.client.relationship.internal.IDeferredUpdates"), 181);
            ajc$tjp_11 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getLinkData", "com.seldevia.fc.client.relationship.impl.RelationTypeRelationship", "com.seldevia.fc.client.IDfSession:boolean:com.seldevia.fc.common.IDfId:com.seldevia.fc.common.IDfId:", "session:outbound:fromId:toId:", "com.seldevia.fc.common.DfException:", "java.util.Map"), 209);
            ajc$tjp_12 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getLinkData", "com.seldevia.fc.client.relationship.impl.RelationTypeRelationship", "com.seldevia.fc.client.IDfSession:com.seldevia.fc.common.IDfId:com.seldevia.fc.common.IDfId:java.lang.String:", "session:fromId:peerChronicleId:peerVersion:", "com.seldevia.fc.common.DfException:", "java.util.Map"), 233);
            ajc$tjp_13 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "isLinked", "com.seldevia.fc.client.relationship.impl.RelationTypeRelationship", "com.seldevia.fc.client.IDfSession:boolean:com.seldevia.fc.common.IDfId:com.seldevia.fc.common.IDfId:", "session:outbound:fromId:candidateId:", "com.seldevia.fc.common.DfException:", "boolean"), 260);
            ajc$tjp_14 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "isLinked", "com.seldevia.fc.client.relationship.impl.RelationTypeRelationship", "com.seldevia.fc.client.IDfSession:com.seldevia.fc.common.IDfId:com.seldevia.fc.common.IDfId:java.lang.String:", "session:fromId:candidateChronicleId:candidateVersion:", "com.seldevia.fc.common.DfException:", "boolean"), 279);
            ajc$tjp_15 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "newRelation", "com.seldevia.fc.client.relationship.impl.RelationTypeRelationship", "com.seldevia.fc.client.IDfSession:com.seldevia.fc.common.IDfId:com.seldevia.fc.common.IDfId:java.lang.String:java.util.Map:", "session:parentId:childId:childLabel:linkData:", "com.seldevia.fc.common.DfException:", "com.seldevia.fc.client.IDfRelation"), 302);
            ajc$tjp_16 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "makeQueryString", "com.seldevia.fc.client.relationship.impl.RelationTypeRelationship", "com.seldevia.fc.common.IDfId:com.seldevia.fc.common.IDfId:java.lang.String:", "parentId:childId:childLabel:", "", "java.lang.String"), 324);
            // The constructor is described as an initialization join point, unlike the
            // method-execution join points above.
            ajc$tjp_17 = factory.makeSJP("initialization", factory.makeConstructorSig("1", "com.seldevia.fc.client.relationship.impl.RelationTypeRelationship", "java.lang.String:java.lang.String:java.lang.String:", "relationTypeName:relationSubtypeName:description:", ""), 18);
            ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "unrelateAll", "com.seldevia.fc.client.relationship.impl.RelationTypeRelationship", "com.seldevia.fc.client.IDfSession:boolean:com.seldevia.fc.common.IDfId:", "session:outbound:fromId:", "com.seldevia.fc.common.DfException:", "com.seldevia.fc.client.relationship.internal.IDeferredUpdates"), 59);
            ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getLinkData", "com.seldevia.fc.client.relationship.impl.RelationTypeRelationship", "com.seldevia.fc.client.IDfSession:boolean:com.seldevia.fc.common.IDfId:com.seldevia.fc.client.relationship.IDfObjectIdentity:", "session:outbound:fromId:toId:", "com.seldevia.fc.common.DfException:", "java.util.Map"), 82);
            ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getAllRelated", "com.seldevia.fc.client.relationship.impl.RelationTypeRelationship", "com.seldevia.fc.client.IDfSession:boolean:com.seldevia.fc.common.IDfId:", "session:outbound:fromId:", "com.seldevia.fc.common.DfException:", "com.seldevia.fc.client.relationship.IDfResourceIterator"), 97);
            ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isRelated", "com.seldevia.fc.client.relationship.impl.RelationTypeRelationship", "com.seldevia.fc.client.IDfSession:boolean:com.seldevia.fc.common.IDfId:com.seldevia.fc.client.relationship.IDfObjectIdentity:", "session:outbound:fromId:candidateId:", "com.seldevia.fc.common.DfException:", "boolean"), 108);
            ajc$tjp_6 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "willBeModified", "com.seldevia.fc.client.relationship.impl.RelationTypeRelationship", "com.seldevia.fc.client.IDfSession:boolean:", "session:source:", "com.seldevia.fc.common.DfException:", "boolean"), 123);
            ajc$tjp_7 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "link", "com.seldevia.fc.client.relationship.impl.RelationTypeRelationship", "com.seldevia.fc.client.IDfSession:boolean:com.seldevia.fc.common.IDfId:com.seldevia.fc.common.IDfId:java.util.Map:", "session:outbound:fromId:toId:linkData:", "com.seldevia.fc.common.DfException:", "com.seldevia.fc.client.relationship.internal.IDeferredUpdates"), 129);
            ajc$tjp_8 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "link", "com.seldevia.fc.client.relationship.impl.RelationTypeRelationship", "com.seldevia.fc.client.IDfSession:com.seldevia.fc.common.IDfId:com.seldevia.fc.common.IDfId:java.lang.String:java.util.Map:", "session:fromId:peerChronicleId:peerVersion:linkData:", "com.seldevia.fc.common.DfException:", "com.seldevia.fc.client.relationship.internal.IDeferredUpdates"), 141);
            ajc$tjp_9 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "unlink", "com.seldevia.fc.client.relationship.impl.RelationTypeRelationship", "com.seldevia.fc.client.IDfSession:boolean:com.seldevia.fc.common.IDfId:com.seldevia.fc.common.IDfId:", "session:outbound:fromId:toId:", "com.seldevia.fc.common.DfException:", "com.seldevia.fc.client.relationship.internal.IDeferredUpdates"), 156);
            // The assertion status is read once per class load, so enabling assertions afterwards
            // does not change these checks.
            assertionsOff = !RelationTypeRelationship.class.desiredAssertionStatus();
            // The converter comes from the internal factory in the relationship package. The fully
            // qualified name keeps it apart from the imported tracing Factory.
            converter = com.seldevia.fc.client.relationship.internal.Factory.newTypedObjectMapConverter();
            // A single client instance supplies the query objects for every lookup in the class.
            clientX = new DfClientX();
        }
        catch (Throwable throwable)
        {
            // The original throwable propagates unchanged out of the initializer; the JVM then
            // fails class initialisation, wrapping it unless it is an Error.
            throw rethrow(throwable);
        }
    }
}
