/*
 * Models one node of a virtual-document tree that is reached through a containment edge. The node
 * reads its binding, copy behavior, follow-assembly flag, containment type and description from
 * that edge. Setters load the parent object and require that it be checked out by the login user.
 * They then rewrite the parent's part row with updatePartEx, clear cached state and record a
 * change on the owning VirtualDocument. Children are built on demand: obtainChildren queries the
 * selected object's resolved children, then walks its containment edges and creates a child node
 * for each edge whose object can be found. Version choice falls back from an explicit selected
 * version, to the edge's label, to a late-binding label inherited from an ancestor, and in some
 * paths to CURRENT. Every method and the constructor wrap their bodies in TracingAspect before,
 * after-returning and after-throwing callbacks that run only while BaseTracingAspect.ajc$if_0() is
 * true.
 */
package com.seldevia.vdm.impl;

import com.seldevia.fc.client.DfQuery;
import com.seldevia.fc.client.DfSysObjectException;
import com.seldevia.fc.client.DfVersionTreeLabels;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfFormat;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.client.IDfVersionTreeLabels;
import com.seldevia.fc.client.IDfVirtualDocument;
import com.seldevia.fc.client.IDfVirtualDocumentNode;
import com.seldevia.fc.client.impl.ISysObject;
import com.seldevia.fc.client.impl.objectmanager.PersistentObjectManager;
import com.seldevia.fc.client.impl.session.ISession;
import com.seldevia.fc.common.DfBasicAttributes;
import com.seldevia.fc.common.DfDocbaseConstants;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfBasicAttributes;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.tracing.impl.aspects.BaseTracingAspect;
import com.seldevia.fc.tracing.impl.aspects.TracingAspect;
import com.seldevia.operations.impl.DfOpConstants;
import com.seldevia.operations.impl.DfXMLUtils;
import com.seldevia.xml.common.DfChunkingAction;

import java.io.InputStreamReader;
import java.io.Reader;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * A Node whose per-node settings live in one IContainmentEdge rather than in fields of its own, so
 * most getters are thin reads of that edge.
 */
public class ContainmentNode extends Node {
    /**
     * The edge this node was created from, set once in the constructor. getEdge returns it, while
     * determineSelectedObject and getEffectiveBinding read its selected version directly.
     */
    private IContainmentEdge m_containment;

    /**
     * One static join-point descriptor per traced method, shared by all instances and filled in by
     * the static initializer at the end of the class. Factory.makeJP pairs a descriptor with this
     * instance and the call's arguments.
     */
    private static final JoinPoint.StaticPart jpGetRelationshipId;
    private static final JoinPoint.StaticPart jpGetCopyBehavior;
    private static final JoinPoint.StaticPart jpGetAssemblyParent;
    private static final JoinPoint.StaticPart jpIsFromAssembly;
    private static final JoinPoint.StaticPart jpGetFollowAssembly;
    private static final JoinPoint.StaticPart jpSetCopyBehavior;
    private static final JoinPoint.StaticPart jpGetBinding;
    private static final JoinPoint.StaticPart jpSetBinding;
    private static final JoinPoint.StaticPart jpSetFollowAssembly;
    private static final JoinPoint.StaticPart jpSetSelectedVersion;
    private static final JoinPoint.StaticPart jpGetOverrideLateBindingValue;
    private static final JoinPoint.StaticPart jpGetContainType;
    private static final JoinPoint.StaticPart jpGetContainDesc;
    private static final JoinPoint.StaticPart jpSetOverrideLateBindingValue;
    private static final JoinPoint.StaticPart jpGetLateBindingValue;
    private static final JoinPoint.StaticPart jpIsBindingBroken;
    private static final JoinPoint.StaticPart jpDoesSelectedVersionMatchBinding;
    private static final JoinPoint.StaticPart jpGetAssemblyDocument;
    private static final JoinPoint.StaticPart jpGetAssemblyDocumentBinding;
    private static final JoinPoint.StaticPart jpSetAssemblyDocumentBinding;
    private static final JoinPoint.StaticPart jpGetAvailableVersions;
    private static final JoinPoint.StaticPart jpDetermineSelectedObject;
    private static final JoinPoint.StaticPart jpObtainChildren;
    private static final JoinPoint.StaticPart jpBuildNodes;
    private static final JoinPoint.StaticPart jpAddNode;
    private static final JoinPoint.StaticPart jpAddNodeToNode;
    private static final JoinPoint.StaticPart jpRecursiveAddNodeToNode;
    private static final JoinPoint.StaticPart jpRemoveNode;
    private static final JoinPoint.StaticPart jpDetermineEffectiveSysObject;
    private static final JoinPoint.StaticPart jpGetResolvedChildren;
    private static final JoinPoint.StaticPart jpGetEffectiveBinding;
    private static final JoinPoint.StaticPart jpGetEdge;
    private static final JoinPoint.StaticPart jpCanBeRestructured;
    private static final JoinPoint.StaticPart jpCanBeRemoved;
    private static final JoinPoint.StaticPart jpIsStructurallyModified;
    private static final JoinPoint.StaticPart jpIsVirtualDocument;
    /**
     * Unlike the other descriptors, this one is built with the "initialization" kind and a
     * constructor signature.
     */
    private static final JoinPoint.StaticPart jpConstructor;

    /**
     * Hands vdoc and parentNode to Node and keeps the edge without checking it. A null containment
     * would make edge reads such as getEdge().getObjectId() throw NullPointerException later.
     */
    ContainmentNode(IDfVirtualDocument vdoc, IDfVirtualDocumentNode parentNode, IContainmentEdge containment) {
        super(vdoc, parentNode);
        // The join point is created lazily by whichever tracing step first needs it and is then
        // reused within the call, so no JoinPoint is allocated when tracing is off.
        JoinPoint point = null;
        try {
            // The tracing switch is re-read before each of the three callbacks, so the before and
            // after callbacks of one call can see different switch values.
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(jpConstructor, this, this,
                            new Object[] { vdoc, parentNode, containment });
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            // The edge is stored only after the before callback has seen the arguments.
            this.m_containment = containment;
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(jpConstructor, this, this,
                            new Object[] { vdoc, parentNode, containment });
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$6$509ea924(point);
            }
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(jpConstructor, this, this,
                            new Object[] { vdoc, parentNode, containment });
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }

    @Override
    public IDfId getRelationshipId() throws DfException {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(jpGetRelationshipId, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            // The relationship id is the object id of the containment edge itself. addNode uses a
            // sibling's value as the anchor for insertPart, and removeNode passes this node's
            // value to removePart.
            IDfId relationshipId = getEdge().getObjectId();
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(jpGetRelationshipId, this, this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(relationshipId, point);
            }
            return relationshipId;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(jpGetRelationshipId, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }

    @Override
    public int getCopyBehavior() throws DfException {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(jpGetCopyBehavior, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            int copyBehavior = getEdge().getCopyBehavior();
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                // The int result is boxed through Conversions.intObject only when tracing is on,
                // because the after-returning callback takes an Object.
                Object result = Conversions.intObject(copyBehavior);
                if (point == null) {
                    point = Factory.makeJP(jpGetCopyBehavior, this, this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point);
            }
            return copyBehavior;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(jpGetCopyBehavior, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }

    @Override
    public IDfVirtualDocumentNode getAssemblyParent() throws DfException {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(jpGetAssemblyParent, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            // A containment node has no assembly parent, so the result is null and the callback
            // also receives null.
            IDfVirtualDocumentNode assemblyParent = null;
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(jpGetAssemblyParent, this, this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point);
            }
            return assemblyParent;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(jpGetAssemblyParent, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }

    @Override
    public boolean isFromAssembly() {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(jpIsFromAssembly, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            // A containment node is not from an assembly, so this returns false. The flag is boxed
            // for the callback as in the other boolean getters.
            boolean fromAssembly = false;
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                Object result = Conversions.booleanObject(fromAssembly);
                if (point == null) {
                    point = Factory.makeJP(jpIsFromAssembly, this, this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point);
            }
            return fromAssembly;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(jpIsFromAssembly, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }

    @Override
    public boolean getFollowAssembly() throws DfException {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(jpGetFollowAssembly, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            // The follow-assembly flag is read straight from the edge, with no lookup of the
            // parent object.
            boolean followAssembly = getEdge().getFollowAssembly();
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                Object result = Conversions.booleanObject(followAssembly);
                if (point == null) {
                    point = Factory.makeJP(jpGetFollowAssembly, this, this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point);
            }
            return followAssembly;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(jpGetFollowAssembly, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }

    @Override
    public void setCopyBehavior(int copyBehavior) throws DfException {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(jpSetCopyBehavior, this, this,
                            Conversions.intObject(copyBehavior));
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }

            // The parent object is loaded by the edge's parent id, and the change is refused
            // unless that object is checked out by the session's login user. The check precedes
            // the write, so a refused call leaves the part row as it was.
            IContainmentEdge edge = getEdge();
            IDfSysObject parentObj = (IDfSysObject) getSession().getObject(edge.getParentId());
            if (!parentObj.isCheckedOutBy(parentObj.getSession().getLoginUserName())) {
                throw DfSysObjectException.newParentNotLockedException(parentObj, "copy behavior");
            }
            // updatePartEx rewrites the whole part row, so every column except copy behavior is
            // copied from the edge unchanged. The other setters repeat this argument list with a
            // different column replaced, so the order must stay in step across them.
            parentObj.updatePartEx(edge.getObjectId(), edge.getVersionLabel(), edge.getOrderNumber(),
                    edge.getUseNodeVerLabel(), edge.getFollowAssembly(), copyBehavior, edge.getContainmentType(),
                    edge.getContainmentDesc());
            // Only a non-root node records the change. It uses code 2503 with the virtual
            // document's id and the parent's id and name.
            if (!isRoot()) {
                VirtualDocument vdoc = (VirtualDocument) getVirtualDocumentFromNode();
                vdoc.updateContainmentChangeDescription(2503, vdoc.getId(), parentObj.getObjectId(),
                        parentObj.getObjectName());
            }

            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(jpSetCopyBehavior, this, this,
                            Conversions.intObject(copyBehavior));
                }
                // Void methods report null to the after-returning callback.
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point);
            }
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(jpSetCopyBehavior, this, this,
                            Conversions.intObject(copyBehavior));
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }

    @Override
    public String getBinding() throws DfException {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(jpGetBinding, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            // The binding is the edge's version label. It may be null or empty, and the callers in
            // this class treat both the same way, as having no binding of their own.
            String binding = getEdge().getVersionLabel();
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(jpGetBinding, this, this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(binding, point);
            }
            return binding;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(jpGetBinding, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }

    @Override
    public void setBinding(String newBinding) throws DfException {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(jpSetBinding, this, this, newBinding);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }

            // Lock handling matches setCopyBehavior: the parent is found through the edge and must
            // be checked out by the login user before anything changes.
            IContainmentEdge edge = getEdge();
            IDfSysObject parentObj = (IDfSysObject) getSession().getObject(edge.getParentId());
            if (!parentObj.isCheckedOutBy(parentObj.getSession().getLoginUserName())) {
                throw DfSysObjectException.newParentNotLockedException(parentObj, "binding");
            }
            // The selected version is cleared first, so later selection falls back to the new
            // label instead of a version picked earlier. setSelectedVersion also clears the cache
            // and runs handleBrokenBinding.
            setSelectedVersion((String) null);
            // Only the label column takes the new value; the order number, flags, copy behavior,
            // type and description are copied from the edge.
            parentObj.updatePartEx(edge.getObjectId(), newBinding, edge.getOrderNumber(), edge.getUseNodeVerLabel(),
                    edge.getFollowAssembly(), edge.getCopyBehavior(), edge.getContainmentType(),
                    edge.getContainmentDesc());
            // The cache is cleared a second time because the part row changed after the clear
            // inside setSelectedVersion. handleBrokenBinding then runs against the rewritten row.
            clearCache(this);
            handleBrokenBinding();
            // Unlike setCopyBehavior and setOverrideLateBindingValue, this records the change even
            // for the root node, using code 2506.
            VirtualDocument vdoc = (VirtualDocument) getVirtualDocumentFromNode();
            vdoc.updateContainmentChangeDescription(2506, vdoc.getId(), parentObj.getObjectId(),
                    parentObj.getObjectName());

            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(jpSetBinding, this, this, newBinding);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point);
            }
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(jpSetBinding, this, this, newBinding);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }

    @Override
    public void setFollowAssembly(boolean followAssembly) throws DfException {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(jpSetFollowAssembly, this, this,
                            Conversions.booleanObject(followAssembly));
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }

            // For the root node the lock check, the part-row write and the change record are all
            // skipped, and only the cache is cleared below.
            if (!isRoot()) {
                IContainmentEdge edge = getEdge();
                IDfSysObject parentObj = (IDfSysObject) getSession().getObject(edge.getParentId());
                if (!parentObj.isCheckedOutBy(parentObj.getSession().getLoginUserName())) {
                    throw DfSysObjectException.newParentNotLockedException(parentObj, "setFollowAssembly");
                }
                parentObj.updatePartEx(edge.getObjectId(), edge.getVersionLabel(), edge.getOrderNumber(),
                        edge.getUseNodeVerLabel(), followAssembly, edge.getCopyBehavior(), edge.getContainmentType(),
                        edge.getContainmentDesc());
                VirtualDocument vdoc = (VirtualDocument) getVirtualDocumentFromNode();
                // The change, code 2505, is recorded with the edge's parent id, where the other
                // setters pass parentObj.getObjectId().
                vdoc.updateContainmentChangeDescription(2505, vdoc.getId(), edge.getParentId(),
                        parentObj.getObjectName());
            }
            // The cache is cleared for both root and non-root nodes.
            clearCache(this);

            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(jpSetFollowAssembly, this, this,
                            Conversions.booleanObject(followAssembly));
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point);
            }
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(jpSetFollowAssembly, this, this,
                            Conversions.booleanObject(followAssembly));
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }

    /**
     * Changes only the in-memory edge: there is no lock check and no part-row write. A null or
     * empty version makes determineSelectedObject fall back to the binding. setBinding and
     * setOverrideLateBindingValue call this with null before rewriting the row.
     */
    public void setSelectedVersion(String theVersion) throws DfException {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(jpSetSelectedVersion, this, this, theVersion);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }

            // The cache is cleared after the edge changes, so any state it held for the old
            // selection is dropped before handleBrokenBinding runs.
            getEdge().setSelectedVersion(theVersion);
            clearCache(this);
            handleBrokenBinding();

            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(jpSetSelectedVersion, this, this, theVersion);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point);
            }
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(jpSetSelectedVersion, this, this, theVersion);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }

    @Override
    public boolean getOverrideLateBindingValue() throws DfException {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(jpGetOverrideLateBindingValue, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            // The override flag is the edge's use-node-version-label value, which
            // getLateBindingValue checks on each ancestor.
            boolean useNodeVerLabel = getEdge().getUseNodeVerLabel();
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                Object result = Conversions.booleanObject(useNodeVerLabel);
                if (point == null) {
                    point = Factory.makeJP(jpGetOverrideLateBindingValue, this, this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point);
            }
            return useNodeVerLabel;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(jpGetOverrideLateBindingValue, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }

    @Override
    public String getContainType() throws DfException {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(jpGetContainType, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            // The containment type comes from the edge. canBeRestructured and canBeRemoved call
            // equals on this result, so it must be non-null on the paths that reach those calls.
            String containType = getEdge().getContainmentType();
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(jpGetContainType, this, this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(containType, point);
            }
            return containType;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(jpGetContainType, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }

    @Override
    public String getContainDesc() throws DfException {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(jpGetContainDesc, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            // The description comes from the edge. addNodeToNode and recursiveAddNodeToNode reuse
            // it when copying a node.
            String containDesc = getEdge().getContainmentDesc();
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(jpGetContainDesc, this, this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(containDesc, point);
            }
            return containDesc;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(jpGetContainDesc, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }

    @Override
    public void setOverrideLateBindingValue(boolean overrideLateBinding) throws DfException {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(jpSetOverrideLateBindingValue, this, this,
                            Conversions.booleanObject(overrideLateBinding));
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }

            // Lock handling matches the other setters: the edge's parent object must be checked
            // out by the login user.
            IContainmentEdge edge = getEdge();
            IDfSysObject parentObj = (IDfSysObject) getSession().getObject(edge.getParentId());
            if (!parentObj.isCheckedOutBy(parentObj.getSession().getLoginUserName())) {
                throw DfSysObjectException.newParentNotLockedException(parentObj, "override late binding");
            }
            // The selected version is cleared for the same reason as in setBinding: selection must
            // follow the new late-binding setting, not an older pick.
            setSelectedVersion((String) null);
            // Only the use-node-version-label column takes the new value; the label, order,
            // follow-assembly, copy behavior, type and description are copied from the edge.
            parentObj.updatePartEx(edge.getObjectId(), edge.getVersionLabel(), edge.getOrderNumber(),
                    overrideLateBinding, edge.getFollowAssembly(), edge.getCopyBehavior(), edge.getContainmentType(),
                    edge.getContainmentDesc());
            // Unlike the other setters, this one also writes the flag to the in-memory edge. As a
            // result, getOverrideLateBindingValue and getLateBindingValue, which read the edge,
            // return the new value right away.
            edge.setUseNodeVerLabel(overrideLateBinding);
            clearCache(this);
            if (!isRoot()) {
                VirtualDocument vdoc = (VirtualDocument) getVirtualDocumentFromNode();
                // As in setCopyBehavior, only a non-root node records the change, here with code
                // 2504.
                vdoc.updateContainmentChangeDescription(2504, vdoc.getId(), parentObj.getObjectId(),
                        parentObj.getObjectName());
            }

            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(jpSetOverrideLateBindingValue, this, this,
                            Conversions.booleanObject(overrideLateBinding));
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point);
            }
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(jpSetOverrideLateBindingValue, this, this,
                            Conversions.booleanObject(overrideLateBinding));
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }

    @Override
    public String getLateBindingValue() throws DfException {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(jpGetLateBindingValue, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }

            // Walk up the tree to the first node that overrides late binding (or the root)
            // and carries a non-empty binding.
            String retval = null;
            // Example: for a child under a parent that overrides late binding but has an empty
            // binding, under a root bound to "approved", the parent is passed over and "approved"
            // is returned. When no qualifying node up to the root has a non-empty binding, the
            // result stays null.
            IDfVirtualDocumentNode nodeAbove = this;
            while (nodeAbove != null) {
                // The root qualifies without the override flag, so its binding acts as the default
                // for the whole tree. The walk starts at this node, so a node that overrides can
                // supply its own label.
                if (nodeAbove.getOverrideLateBindingValue() || nodeAbove.isRoot()) {
                    String bindingLabel = nodeAbove.getBinding();
                    if (bindingLabel != null && bindingLabel.length() > 0) {
                        retval = bindingLabel;
                        break;
                    }
                }
                // The walk continues past a qualifying node whose binding is null or empty and
                // stops when getParent returns null.
                nodeAbove = nodeAbove.getParent();
            }

            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(jpGetLateBindingValue, this, this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(retval, point);
            }
            return retval;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(jpGetLateBindingValue, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }

    @Override
    public boolean isBindingBroken() throws DfException {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(jpIsBindingBroken, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }

            // The node's own label is used first and the inherited late-binding label second. When
            // neither is set, the binding counts as broken without any lookup.
            String binding = getBinding();
            if (binding == null || binding.length() == 0) {
                binding = getLateBindingValue();
            }
            boolean broken;
            if (binding != null && binding.length() != 0) {
                // The binding is broken when the version tree yields no id or a null id for the
                // label. For example, label "2.0" on a chronicle whose versions carry only "1.0"
                // and "1.1" gives no id, so broken is true. Each call builds a fresh version tree
                // through getAvailableVersions.
                IDfId objectId = getAvailableVersions().getObjectIdFromVersionLabel(binding);
                broken = objectId == null || objectId.isNull();
            } else {
                broken = true;
            }

            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                Object result = Conversions.booleanObject(broken);
                if (point == null) {
                    point = Factory.makeJP(jpIsBindingBroken, this, this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point);
            }
            return broken;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(jpIsBindingBroken, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }

    public boolean doesSelectedVersionMatchBinding() throws DfException {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(jpDoesSelectedVersionMatchBinding, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }

            boolean matches = false;
            // getSelectedObject must return an object here, because getObjectId is called on it
            // directly. After that, a null or empty selected id simply leaves matches false.
            IDfId selectedObjectId = getSelectedObject().getObjectId();
            if (selectedObjectId != null && !selectedObjectId.isNull()) {
                String binding = getBinding();
                if (binding == null || binding.length() == 0) {
                    binding = getLateBindingValue();
                }
                // The label is chosen as in isBindingBroken: own binding first, then the inherited
                // one. The result is true only when that label resolves to an id equal to the
                // selected object's id.
                if (binding != null && binding.length() != 0) {
                    IDfId objectIdFromBinding = getAvailableVersions().getObjectIdFromVersionLabel(binding);
                    if (objectIdFromBinding != null && !objectIdFromBinding.isNull()) {
                        matches = selectedObjectId.equals(objectIdFromBinding);
                    }
                }
            }

            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                Object result = Conversions.booleanObject(matches);
                if (point == null) {
                    point = Factory.makeJP(jpDoesSelectedVersionMatchBinding, this, this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point);
            }
            return matches;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(jpDoesSelectedVersionMatchBinding, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }

    @Override
    public IDfSysObject getAssemblyDocument() throws DfException {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(jpGetAssemblyDocument, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            // The unsupported-operation exception is unchecked, so it passes the DfException
            // clause. It still goes through the catch below and reaches the after-throwing
            // callback.
            throw new UnsupportedOperationException("Method getAssemblyDocument() on ContainmentNode is not supported");
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(jpGetAssemblyDocument, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }

    @Override
    public String getAssemblyDocumentBinding() throws DfException {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(jpGetAssemblyDocumentBinding, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            throw new UnsupportedOperationException(
                    "Method getAssemblyDocumentBinding() on ContainmentNode is not supported");
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(jpGetAssemblyDocumentBinding, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }

    @Override
    public void setAssemblyDocumentBinding(String bindingValue) throws DfException {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(jpSetAssemblyDocumentBinding, this, this, bindingValue);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            throw new UnsupportedOperationException(
                    "Method setAssemblyDocumentBinding() on ContainmentNode is not supported");
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(jpSetAssemblyDocumentBinding, this, this, bindingValue);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }

    @Override
    public IDfVersionTreeLabels getAvailableVersions() throws DfException {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(jpGetAvailableVersions, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            // Nothing is cached: each call builds a new DfVersionTreeLabels from the session and
            // the edge's component id. isBindingBroken, doesSelectedVersionMatchBinding and
            // determineSelectedObject each build their own.
            DfVersionTreeLabels labels = new DfVersionTreeLabels(getSession(), getEdge().getComponentId());
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(jpGetAvailableVersions, this, this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(labels, point);
            }
            return labels;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(jpGetAvailableVersions, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }

    @Override
    ISysObject determineSelectedObject() throws DfException {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(jpDetermineSelectedObject, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }

            // Label precedence is the edge's selected version, then this node's binding, then the
            // inherited late-binding value, then CURRENT if the virtual document includes broken
            // bindings. Example: with no selected version, an empty binding and a root bound to
            // "approved", "approved" is looked up. If no version carries that label, the result is
            // null, because the CURRENT step runs only when no label was found at all.
            String bindingLabel = m_containment.getSelectedVersion();
            if (bindingLabel == null || bindingLabel.length() == 0) {
                bindingLabel = getBinding();
            }
            if (bindingLabel == null || bindingLabel.length() == 0) {
                bindingLabel = getLateBindingValue();
            }
            // This fallback depends on the virtual document's include-broken-bindings setting.
            // determineEffectiveSysObject applies CURRENT after a failed lookup instead.
            if ((bindingLabel == null || bindingLabel.length() == 0)
                    && getVirtualDocumentFromNode().getIncludeBrokenBindings()) {
                bindingLabel = DfDocbaseConstants.CURRENT;
            }
            IDfVersionTreeLabels verTreeLabels = getAvailableVersions();
            IDfId selectedObjectId = verTreeLabels.getObjectIdFromVersionLabel(bindingLabel);
            ISysObject retval = null;
            // An object is loaded only for a non-null id that is not a null id; otherwise the node
            // has no selected object.
            if (selectedObjectId != null && !selectedObjectId.isNull()) {
                try {
                    retval = (ISysObject) getSession().getObject(selectedObjectId);
                } catch (DfException ex) {
                    // An unreadable selected version leaves the node without an object.
                    retval = null;
                }
            }

            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(jpDetermineSelectedObject, this, this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(retval, point);
            }
            return retval;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(jpDetermineSelectedObject, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }

    @Override
    void obtainChildren() throws DfException {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(jpObtainChildren, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }

            // The query map is fetched before the edges are iterated. buildNodes takes objects
            // from it where possible and resolves the remaining edges one by one.
            Map containIdSysObjMap = getResolvedChildren();
            // The cast to ISysObject is needed to reach getContainmentManager, whose edges define
            // the children and their order.
            ISysObject selectedObj = (ISysObject) getSelectedObject();
            Iterator containments = selectedObj.getContainmentManager().getContainments();
            buildNodes(containments, containIdSysObjMap);

            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(jpObtainChildren, this, this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point);
            }
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(jpObtainChildren, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }

    /**
     * Appends one child node per usable edge, in the iterator's order. An edge is skipped when its
     * order number is 0.0 or when no object can be resolved for it, so the child count can be
     * lower than the edge count.
     */
    private void buildNodes(Iterator containments, Map containIdSysObjMap) throws DfException {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(jpBuildNodes, this, this, containments, containIdSysObjMap);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }

            // childObj is reassigned on every pass before use, so a value from an earlier edge
            // never reaches a later child node.
            ISysObject childObj = null;
            while (containments.hasNext()) {
                IContainmentEdge containment = (IContainmentEdge) containments.next();
                // The order number is compared exactly with 0.0, so any other value, however
                // small, makes the edge count.
                if (containment.getOrderNumber() == 0.0) {
                    continue; // Skip unspecified containments.
                }
                // Is this containment dirty? If so, we must execute its query to
                // determine the descendent. Else its a cached descendent.
                if (((IContainment) containment).isDirty()) {
                    childObj = determineEffectiveSysObject(containment);
                    if (childObj == null) {
                        continue;
                    }
                } else {
                    // The map is keyed by the query's contain_id column but looked up with the
                    // edge's object id, so the two must hold the same id for a hit. A miss, for
                    // example a reference row the query skipped, falls back to resolving the edge
                    // directly.
                    childObj = (ISysObject) containIdSysObjMap.get(containment.getObjectId());
                    if (childObj == null) {
                        childObj = determineEffectiveSysObject(containment);
                    }

                    if (childObj == null) {
                        continue;
                    }
                }
                // The new node is wrapped on its own edge, appended, and then given the object
                // found here as its selected object.
                INodeInternal newChildNode = (INodeInternal) VDMFactory.newContainmentNode(
                        getVirtualDocumentFromNode(), this, containment);
                appendChild(newChildNode);
                newChildNode.setSelectedObject(childObj);
            }

            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(jpBuildNodes, this, this, containments, containIdSysObjMap);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point);
            }
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(jpBuildNodes, this, this, containments, containIdSysObjMap);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }

    @Override
    public IDfVirtualDocumentNode addNode(IDfVirtualDocumentNode insertAfterNode, IDfId objectChronId, String binding,
                                          boolean followAssembly, boolean overrideLateBindingValue, String containType, String containDesc) throws DfException {
        // The original type and description are kept for the join point, because containType and
        // containDesc may be replaced with XML-derived values below.
        String containType2 = containType;
        String containDesc2 = containDesc;
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(jpAddNode, this, this,
                            new Object[] { insertAfterNode, objectChronId, binding,
                                    Conversions.booleanObject(followAssembly),
                                    Conversions.booleanObject(overrideLateBindingValue), containType2,
                                    containDesc2 });
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }

            // Let's grab the sysobject selected for this node and add a row to the
            // containment table.
            IDfSysObject parentObj = getSelectedObject();
            // The session is taken from the parent object. It is used for the cycle-check lookup
            // and for the final reload of the child.
            IDfSession session = parentObj.getSession();
            // The cycle check runs before the lock check. The would-be child is loaded only to
            // name it in the exception.
            if (causesCycleImp(this, objectChronId)) {
                IDfSysObject childObj = (IDfSysObject) session.getObject(objectChronId);
                throw DfSysObjectException.newCausesCycleException(parentObj, childObj.getObjectName());
            }
            // The new part row goes on this node's selected object, so that object, not the edge's
            // parent, must be checked out by the login user.
            if (parentObj.isCheckedOutBy(parentObj.getSession().getLoginUserName()) == false) {
                throw DfSysObjectException.newParentNotLockedException(parentObj, "add node");
            }

            // If either value is missing and both formats are XML, both are replaced. The
            // description becomes a unique name made from the child's root element and this node's
            // hashCode, and the type becomes INLINE_ENTITY. If either format is absent or not XML,
            // the given values, possibly null or empty, pass through unchanged.
            if (containType == null || containType.length() == 0 || containDesc == null
                    || containDesc.length() == 0) {
                IDfSysObject newChildObj = (IDfSysObject) getSession().getObject(objectChronId);
                final DfXMLUtils xmlUtils = new DfXMLUtils();
                xmlUtils.setSession(getSession());
                IDfFormat parentObjFormat = parentObj.getFormat();
                IDfFormat newChildObjFormat = newChildObj.getFormat();
                if (parentObjFormat != null && newChildObjFormat != null && xmlUtils.isXML(parentObjFormat)
                        && xmlUtils.isXML(newChildObjFormat)) {
                    // The child's content is read only to find its root element; InputStreamReader
                    // without a charset decodes with the platform default.
                    Reader r = new InputStreamReader(newChildObj.getContent());
                    String rootElement = DfXMLUtils.getRootElement(r);
                    containDesc = DfChunkingAction.generateUniqueName(rootElement, hashCode());
                    containType = DfOpConstants.INLINE_ENTITY;
                }
            }

            IContainmentEdge newContainment = null;
            // The child count is taken before the insertion. newNodeIndex stays 0 when no anchor
            // node is given.
            int childCount = getChildCount();
            int newNodeIndex = 0;
            ContainmentManager containmentMgr = ((ISysObject) parentObj).getContainmentManager();
            // With children [A, B, C]: a null anchor inserts before A at index 0. Anchor C, at
            // position 2 which equals childCount - 1, appends at index 3. Anchor A inserts before
            // B at index 1. With no children and a null anchor the part is appended.
            if (insertAfterNode == null) {
                if (childCount == 0) {
                    // Appending a containment.
                    newContainment = (IContainmentEdge) containmentMgr.appendPart(objectChronId, binding,
                            overrideLateBindingValue, followAssembly, getCopyBehavior(), containType, containDesc);
                } else {
                    // Inserting a containment before the first containment of this
                    // object.
                    IDfId containmentId = getChild(0).getRelationshipId();
                    // insertPart places the new row before the anchor edge, given by relationship
                    // id; -1.0 and false are passed as given. The new part takes this node's copy
                    // behavior.
                    newContainment = (IContainmentEdge) containmentMgr.insertPart(objectChronId, binding,
                            containmentId, -1.0, false, overrideLateBindingValue, followAssembly, getCopyBehavior(),
                            containType, containDesc);
                }
            } else {
                // lastIndexOf gives -1 when the anchor is not a child. With no children, -1 equals
                // childCount - 1, so the part is appended at index 0. Otherwise the part is
                // inserted before child 0 at index 0.
                int position = getChildren().lastIndexOf(insertAfterNode);
                newNodeIndex = position + 1;
                if (position == childCount - 1) {
                    // Appending a containment.
                    newContainment = (IContainmentEdge) containmentMgr.appendPart(objectChronId, binding,
                            overrideLateBindingValue, followAssembly, getCopyBehavior(), containType, containDesc);
                } else {
                    // Inserting a containment between the insertAfterNode and it's
                    // sibling.
                    INodeInternal nodeAfterInsertNode = (INodeInternal) getChild(position + 1);
                    // A following sibling that comes from an assembly cannot serve as the insert
                    // anchor, so that case throws.
                    if (nodeAfterInsertNode.isFromAssembly()) {
                        throw new UnsupportedOperationException(
                                "nodeAfterInsertNode.getAssemblyDocument().getContainmentId Not implemented yet.");
                    } else {
                        IDfId containmentId = nodeAfterInsertNode.getRelationshipId();
                        newContainment = (IContainmentEdge) containmentMgr.insertPart(objectChronId, binding,
                                containmentId, -1.0, false, overrideLateBindingValue, followAssembly,
                                getCopyBehavior(), containType, containDesc);
                    }
                }
            }

            VirtualDocument vdoc = (VirtualDocument) getVirtualDocumentFromNode();
            // The node is built on the new edge and inserted at the index that matches the row's
            // position in the parent.
            IDfVirtualDocumentNode newNode = VDMFactory.newContainmentNode(vdoc, this, newContainment);
            insertChild(newNodeIndex, newNode);

            // Notify vdoc of the change.
            IDfSysObject childObj = (IDfSysObject) session.getObject(objectChronId);
            String childObjName = childObj.getObjectName();
            // With a global tree list, the change goes there as raw id strings plus a null
            // argument; otherwise it goes to updateContainmentChangeDescription. Both paths use
            // code 2501 and the parent's id, not the child's.
            if (vdoc.getGlobalTreeList() != null) {
                vdoc.getGlobalTreeList().update(2501, vdoc.getId().getId(), parentObj.getObjectId().getId(), null,
                        childObjName);
            } else {
                vdoc.updateContainmentChangeDescription(2501, vdoc.getId(), parentObj.getObjectId(), childObjName);
            }

            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(jpAddNode, this, this,
                            new Object[] { insertAfterNode, objectChronId, binding,
                                    Conversions.booleanObject(followAssembly),
                                    Conversions.booleanObject(overrideLateBindingValue), containType2,
                                    containDesc2 });
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(newNode, point);
            }
            return newNode;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(jpAddNode, this, this,
                            new Object[] { insertAfterNode, objectChronId, binding,
                                    Conversions.booleanObject(followAssembly),
                                    Conversions.booleanObject(overrideLateBindingValue), containType2,
                                    containDesc2 });
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }

    @Override
    public IDfVirtualDocumentNode addNodeToNode(IDfVirtualDocumentNode insertAfterNode, IDfVirtualDocumentNode nodeToAdd)
            throws DfException {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(jpAddNodeToNode, this, this, insertAfterNode, nodeToAdd);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }

            // Copies one existing node's settings, possibly from another tree, into a new child
            // here through addNode with that node's chronicle id. Only that node is added, not its
            // descendants.
            boolean followAssembly = nodeToAdd.getFollowAssembly();
            String binding, containType, containDesc;
            boolean overrideLateBindingValue;
            // A root node passes no binding and no override flag, so the new child starts unbound.
            if (nodeToAdd.isRoot()) {
                binding = null;
                overrideLateBindingValue = false;
            } else {
                binding = nodeToAdd.getBinding();
                overrideLateBindingValue = nodeToAdd.getOverrideLateBindingValue();
            }
            // Follow-assembly is forced true when the node's selected object has the same id as
            // its assembly parent's selected object, as compared by compareTo.
            if (nodeToAdd.isFromAssembly()) {
                IDfSysObject assemblyParentObj = nodeToAdd.getAssemblyParent().getSelectedObject();
                if (nodeToAdd.getSelectedObject().getObjectId().compareTo(assemblyParentObj.getObjectId()) == 0) {
                    followAssembly = true;
                }
            }
            // The description is renamed so it stays unique under this parent. Text before the
            // first underscore is kept as the root element and a new name is generated from it and
            // this node's hashCode. Example: "chapter_12" keeps "chapter", and "chapter" with no
            // underscore is used whole.
            containDesc = ((INodeInternal) nodeToAdd).getContainDesc();
            // A null or whitespace-only description is passed on unchanged, and addNode may then
            // derive one from XML content.
            if (containDesc != null && containDesc.trim().length() > 0) {
                int index = containDesc.indexOf('_');
                String rootElement = index >= 0 ? containDesc.substring(0, index) : containDesc;
                containDesc = DfChunkingAction.generateUniqueName(rootElement, hashCode());
            }
            // The type is passed as it stands. addNode can replace it when it or the description
            // is missing and both formats are XML.
            containType = ((INodeInternal) nodeToAdd).getContainType();
            IDfVirtualDocumentNode eachNode = addNode(insertAfterNode, nodeToAdd.getChronId(), binding,
                    followAssembly, overrideLateBindingValue, containType, containDesc);

            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(jpAddNodeToNode, this, this, insertAfterNode, nodeToAdd);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(eachNode, point);
            }
            return eachNode;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(jpAddNodeToNode, this, this, insertAfterNode, nodeToAdd);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }

    /**
     * Copies nodeToAdd's descendants under parentNode depth first. Each child becomes a new part
     * after the previously added one, and that child's own children are then copied under the new
     * node.
     */
    private void recursiveAddNodeToNode(IDfVirtualDocumentNode parentNode, IDfVirtualDocumentNode nodeToAdd)
            throws DfException {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(jpRecursiveAddNodeToNode, this, this, parentNode, nodeToAdd);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }

            // Add a containment row for each child of nodeToAdd under parentNode,
            // then descend into that child.
            boolean followAssembly = false;
            // followAssembly stays false on every addNode call here. The type and description
            // passed along come from nodeToAdd, the node whose children are being copied, not from
            // each child.
            String binding;
            boolean overrideLateBindingValue;
            IDfVirtualDocumentNode insertAfterNode = null;

            int childCnt = nodeToAdd.getChildCount();
            for (int i = 0; i < childCnt; i++) {
                IDfVirtualDocumentNode childNode = nodeToAdd.getChild(i);
                IDfBasicAttributes props = childNode.getBasicAttributes();
                IDfId objectId = props.getObjectId();

                // A child whose basic attributes carry no object id is skipped.
                if (objectId == null || objectId.isNull()) {
                    continue;
                }
                IDfId chronicleId = props.getChronicleId();
                // The binding is pinned to the implicit version label of the child's selected
                // object rather than its edge label, so the copy refers to the same version.
                binding = childNode.getSelectedObject().getVersionLabels().getImplicitVersionLabel();
                overrideLateBindingValue = childNode.getOverrideLateBindingValue();
                if (i == 0) {
                    insertAfterNode = ((INodeInternal) parentNode).addNode(null, chronicleId, binding, followAssembly,
                            overrideLateBindingValue, ((INodeInternal) nodeToAdd).getContainType(),
                            ((INodeInternal) nodeToAdd).getContainDesc());
                } else {
                    insertAfterNode = ((INodeInternal) parentNode).addNode(insertAfterNode, chronicleId, binding,
                            followAssembly, overrideLateBindingValue, ((INodeInternal) nodeToAdd).getContainType(),
                            ((INodeInternal) nodeToAdd).getContainDesc());
                }
                // The recursion runs on the node just created, so grandchildren land beneath the
                // copy of their parent.
                recursiveAddNodeToNode(insertAfterNode, childNode);
            }

            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(jpRecursiveAddNodeToNode, this, this, parentNode, nodeToAdd);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point);
            }
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(jpRecursiveAddNodeToNode, this, this, parentNode, nodeToAdd);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }

    @Override
    public void removeNode() throws DfException {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(jpRemoveNode, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }

            // Let's grab the parent for this node and remove the containment from
            // the containment table.
            VirtualDocument vdoc = (VirtualDocument) getVirtualDocumentFromNode();
            // The lock is taken on the parent node's selected object, where the setters use the
            // object named by the edge's parent id.
            IDfVirtualDocumentNode parentNode = getParent();
            ISysObject parentObj = (ISysObject) parentNode.getSelectedObject();
            if (parentObj.isCheckedOutBy(parentObj.getSession().getLoginUserName()) == false) {
                throw DfSysObjectException.newParentNotLockedException(parentObj, "remove node");
            }

            // The part row is removed by this node's relationship id, which is the edge's object
            // id; -1.0 and false are passed as given.
            IDfId containmentId = getRelationshipId();
            ContainmentManager containmentMgr = parentObj.getContainmentManager();
            containmentMgr.removePart(containmentId, -1.0, false);

            // Notify vdoc of the change.
            String childObjName = getSelectedObject().getObjectName();
            // The change is recorded as in addNode, but with code 2502.
            if (vdoc.getGlobalTreeList() != null) {
                vdoc.getGlobalTreeList().update(2502, vdoc.getId().getId(), parentObj.getObjectId().getId(), null,
                        childObjName);
            } else {
                vdoc.updateContainmentChangeDescription(2502, vdoc.getId(), parentObj.getObjectId(), childObjName);
            }
            clearCache(this);

            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(jpRemoveNode, this, this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point);
            }
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(jpRemoveNode, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }

    /**
     * Resolves the object an edge points at. It loads the component, follows a reference to its
     * remote object, then picks the version named by the edge's label. Returns null when a
     * reference has no remote id or no version matches.
     */
    private ISysObject determineEffectiveSysObject(IContainmentEdge containment) throws DfException {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(jpDetermineEffectiveSysObject, this, this, containment);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }

            ISysObject selectedObject = null;
            IDfSysObject componentObj = (IDfSysObject) getSession().getObject(containment.getComponentId());
            boolean resolvable = true;
            // A reference with a missing or null remote id cannot be resolved, so the result is
            // null. Otherwise the remote object replaces the reference for the version lookup.
            if (componentObj.isReference()) {
                IDfId actualId = componentObj.getRemoteId();
                if (actualId == null || actualId.isNull()) {
                    resolvable = false; // Remote object could not be found.
                } else {
                    componentObj = (IDfSysObject) getSession().getObject(actualId);
                }
            }

            if (resolvable) {
                // An empty edge label falls back to this node's late-binding value. That value is
                // inherited from this node, the parent of the child being resolved.
                String binding = containment.getVersionLabel();
                if (binding == null || binding.length() == 0) {
                    binding = getLateBindingValue();
                }

                // The version tree comes from the resolved object's chronicle id, which for a
                // reference is the remote object's chronicle.
                IDfVersionTreeLabels verTreeLabels = new DfVersionTreeLabels(getSession(),
                        componentObj.getChronicleId());
                IDfId selectedObjectId = verTreeLabels.getObjectIdFromVersionLabel(binding);
                // Unlike determineSelectedObject, the CURRENT fallback also covers a label that
                // matches no version. For example, a label "draft" that no version carries still
                // yields the CURRENT version when broken bindings are included.
                if ((selectedObjectId == null || selectedObjectId.isNull())
                        && getVirtualDocumentFromNode().getIncludeBrokenBindings() == true) {
                    selectedObjectId = verTreeLabels.getObjectIdFromVersionLabel(DfDocbaseConstants.CURRENT);
                }

                if (selectedObjectId != null && !selectedObjectId.isNull()) {
                    // Load failures are not caught here and propagate to buildNodes, unlike in
                    // determineSelectedObject.
                    selectedObject = (ISysObject) getSession().getObject(selectedObjectId);
                }
            }

            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(jpDetermineEffectiveSysObject, this, this, containment);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(selectedObject, point);
            }
            return selectedObject;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(jpDetermineEffectiveSysObject, this, this, containment);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }

    /**
     * Returns a map of contain_id -> sysobj.
     *
     */
    @SuppressWarnings("rawtypes")
    private Map getResolvedChildren() throws DfException {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(jpGetResolvedChildren, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }

            // Runs one DQL query for the children of the selected object under the effective
            // binding. Each row's contain_id is mapped to a sysobject built from that row.
            Map containIdSysObjMap = new HashMap();
            IDfId parentId = getSelectedObject().getObjectId();
            String effectiveBinding = getEffectiveBinding();
            // The attribute list for dm_sysobject is extended with contain_id and i_vstamp, which
            // the loop and the row-to-object conversion read.
            String attributeString = getQueryAttributes("dm_sysobject");

            // Example text for parent P and binding "approved": select <attrs>
            // ,contain_id,i_vstamp from <DM_SYSOBJECT> IN Document ID('P') with any
            // r_version_label = 'approved'.
            StringBuffer dql = new StringBuffer(1024);
            dql.append("select ");
            dql.append(attributeString);
            dql.append(" ,contain_id,i_vstamp");
            dql.append(" from ");
            dql.append(DfDocbaseConstants.DM_SYSOBJECT);
            dql.append(" IN Document ID(\'");
            dql.append(parentId);
            dql.append("\')");
            dql.append(" with any r_version_label = \'");
            // Single quotes in the label are doubled, so a label such as O'Neil is written as
            // O''Neil inside the quoted literal.
            dql.append(effectiveBinding != null ? effectiveBinding.replace("'", "''") : null);
            dql.append("\'");

            DfQuery query = new DfQuery();
            query.setDQL(dql.toString());

            IDfCollection collection = null;

            try {
                // The cast requires the session to be an ISession. Its object manager turns each
                // result row into a sysobject without a separate fetch.
                PersistentObjectManager objectManager = ((ISession) getSession()).getObjectManager();

                // Run the query against the session related to the parent object.
                collection = query.execute(((ISession) getSession()).getRelatedSession(parentId), 0);
                while (collection.next()) {
                    // Reference rows are skipped, so buildNodes finds no map entry for them and
                    // resolves them through determineEffectiveSysObject.
                    boolean isRef = collection.getBoolean(DfDocbaseConstants.I_IS_REFERENCE);

                    // References are skipped here.
                    if (isRef) {
                        continue;
                    }
                    IDfId containId = collection.getId(DfDocbaseConstants.CONTAIN_ID);
                    ISysObject object = (ISysObject) objectManager.getObjectFromQueryRow(collection,
                            "dm_sysobject");
                    // If two rows share a contain_id, the later row replaces the earlier entry.
                    containIdSysObjMap.put(containId, object);
                }
            } finally {
                // The collection is closed in finally, so it is released whether the loop finishes
                // or throws.
                if (collection != null) {
                    collection.close();
                }
            }

            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(jpGetResolvedChildren, this, this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(containIdSysObjMap, point);
            }
            return containIdSysObjMap;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(jpGetResolvedChildren, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }

    /**
     * Uses the same precedence as determineSelectedObject but without the CURRENT step, so the
     * result can be null or empty.
     */
    private String getEffectiveBinding() throws DfException {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(jpGetEffectiveBinding, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }

            String binding = null;

            // A root node ignores its edge's selected version and starts from its binding.
            if (!isRoot()) {
                binding = m_containment.getSelectedVersion();
            }

            if (binding == null || binding.length() == 0) {
                binding = getBinding();
            }

            if (binding == null || binding.length() == 0) {
                binding = getLateBindingValue();
            }

            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(jpGetEffectiveBinding, this, this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(binding, point);
            }
            return binding;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(jpGetEffectiveBinding, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }

    /**
     * Package-private so other classes in the package can reach the edge. No DfException is
     * declared, so no exception string appears in its signature descriptor.
     */
    IContainmentEdge getEdge() {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(jpGetEdge, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            IContainmentEdge edge = m_containment;
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(jpGetEdge, this, this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(edge, point);
            }
            return edge;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(jpGetEdge, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }

    /*
     * Return true if this node can be restructured (children can be added, removed, or moved to this
     * node).
     */
    @Override
    public boolean canBeRestructured() throws DfException {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(jpCanBeRestructured, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }

            // A null compound architecture counts as empty. The root can be restructured when its
            // value is empty, or at least 16 characters long with 'E' as the 16th. A non-root node
            // can always be restructured when its parent has no compound architecture. Otherwise
            // it cannot when its type is CHILD_LINK, and in the remaining case the root's test is
            // applied to its own value.
            boolean retval = false;
            String compoundArch = getBasicAttributes().getCompoundArchitecture();
            if (compoundArch == null) {
                compoundArch = "";
            }

            if (isRoot()) {
                // The length test keeps charAt(15) in range. For example, a 10-character value
                // gives false rather than a StringIndexOutOfBoundsException.
                retval = ((compoundArch.length() == 0)
                        || (compoundArch.length() >= 16 && compoundArch.charAt(15) == 'E'));
            } else {
                String pca = getParent().getBasicAttributes().getCompoundArchitecture();
                if (pca == null || pca.length() == 0) {
                    retval = true;
                } else {
                    // This calls equals on getContainType(), so a non-root node under a parent
                    // with a compound architecture must have a non-null containment type.
                    if (getContainType().equals(DfOpConstants.CHILD_LINK)) {
                        retval = false;
                    } else {
                        retval = ((compoundArch == null) || (compoundArch.length() == 0)
                                || (compoundArch.length() >= 16 && compoundArch.charAt(15) == 'E'));
                    }
                }
            }

            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                Object result = Conversions.booleanObject(retval);
                if (point == null) {
                    point = Factory.makeJP(jpCanBeRestructured, this, this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point);
            }
            return retval;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(jpCanBeRestructured, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }

    /*
     * Return true if the node can be removed as a child of the parent
     */
    @Override
    public boolean canBeRemoved() throws DfException {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(jpCanBeRemoved, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }

            boolean retval = false;
            String compoundArch = getBasicAttributes().getCompoundArchitecture();
            if (compoundArch == null) {
                compoundArch = "";
            }

            // A node that is neither compound nor has compound children can be removed freely.
            // Otherwise its parent must exist and allow restructuring, and its type must not be
            // CHILD_LINK.
            if (isCompound() || areChildrenCompound()) {
                IDfVirtualDocumentNode parentNode = getParent();
                // A null parent, as for the root, makes the node not removable.
                if (parentNode == null || (parentNode.canBeRestructured() == false)) {
                    retval = false; // can't remove a compound row.
                } else if (getContainType().equals(DfOpConstants.CHILD_LINK)) {
                    retval = false;
                } else {
                    retval = true;
                }
            } else {
                retval = true;
            }

            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                Object result = Conversions.booleanObject(retval);
                if (point == null) {
                    point = Factory.makeJP(jpCanBeRemoved, this, this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point);
            }
            return retval;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(jpCanBeRemoved, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }

    @Override
    public boolean isStructurallyModified() throws DfException {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(jpIsStructurallyModified, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            // The answer comes from the VDFileManagerInternal instance for this node, not from the
            // edge or the tree.
            VDFileManagerInternal fileMgr = VDFileManagerInternal.getInstance(this);
            boolean modified = fileMgr.isModified();
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                Object result = Conversions.booleanObject(modified);
                if (point == null) {
                    point = Factory.makeJP(jpIsStructurallyModified, this, this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point);
            }
            return modified;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(jpIsStructurallyModified, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }

    @Override
    public boolean isVirtualDocument() throws DfException {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(jpIsVirtualDocument, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            boolean retval = false;
            // Either flag is enough. The cast requires getBasicAttributes to return a
            // DfBasicAttributes, or a ClassCastException is thrown.
            if (((DfBasicAttributes)getBasicAttributes()).isVirtualDoc() || ((DfBasicAttributes)getBasicAttributes()).getHasChildren()) {
                retval = true;
            }
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                Object result = Conversions.booleanObject(retval);
                if (point == null) {
                    point = Factory.makeJP(jpIsVirtualDocument, this, this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point);
            }
            return retval;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(jpIsVirtualDocument, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }

    static {
        // Builds each descriptor once at class load from the source file name and class. Each
        // holds a kind, a signature and a trailing number passed as given. The modifier string is
        // "1" for the public methods, "0" for the package-private ones and "2" for the private
        // ones.
        Factory factory = new Factory("ContainmentNode.java", ContainmentNode.class);
        jpGetRelationshipId = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getRelationshipId", "com.seldevia.vdm.impl.ContainmentNode", "", "",
                        "com.seldevia.fc.common.DfException:", "com.seldevia.fc.common.IDfId"),
                31);
        jpGetCopyBehavior = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getCopyBehavior", "com.seldevia.vdm.impl.ContainmentNode", "", "",
                        "com.seldevia.fc.common.DfException:", "int"),
                36);
        jpGetOverrideLateBindingValue = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getOverrideLateBindingValue", "com.seldevia.vdm.impl.ContainmentNode",
                        "", "", "com.seldevia.fc.common.DfException:", "boolean"),
                163);
        jpGetContainType = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getContainType", "com.seldevia.vdm.impl.ContainmentNode", "", "",
                        "com.seldevia.fc.common.DfException:", "java.lang.String"),
                168);
        jpGetContainDesc = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getContainDesc", "com.seldevia.vdm.impl.ContainmentNode", "", "",
                        "com.seldevia.fc.common.DfException:", "java.lang.String"),
                174);
        jpSetOverrideLateBindingValue = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setOverrideLateBindingValue", "com.seldevia.vdm.impl.ContainmentNode",
                        "boolean:", "overrideLateBinding:", "com.seldevia.fc.common.DfException:", "void"),
                179);
        jpGetLateBindingValue = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getLateBindingValue", "com.seldevia.vdm.impl.ContainmentNode", "", "",
                        "com.seldevia.fc.common.DfException:", "java.lang.String"),
                209);
        jpIsBindingBroken = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "isBindingBroken", "com.seldevia.vdm.impl.ContainmentNode", "", "",
                        "com.seldevia.fc.common.DfException:", "boolean"),
                238);
        jpDoesSelectedVersionMatchBinding = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "doesSelectedVersionMatchBinding",
                        "com.seldevia.vdm.impl.ContainmentNode", "", "", "com.seldevia.fc.common.DfException:",
                        "boolean"),
                270);
        jpGetAssemblyDocument = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getAssemblyDocument", "com.seldevia.vdm.impl.ContainmentNode", "", "",
                        "com.seldevia.fc.common.DfException:", "com.seldevia.fc.client.IDfSysObject"),
                315);
        jpGetAssemblyDocumentBinding = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getAssemblyDocumentBinding", "com.seldevia.vdm.impl.ContainmentNode", "",
                        "", "com.seldevia.fc.common.DfException:", "java.lang.String"),
                320);
        jpSetAssemblyDocumentBinding = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setAssemblyDocumentBinding", "com.seldevia.vdm.impl.ContainmentNode",
                        "java.lang.String:", "bindingValue:", "com.seldevia.fc.common.DfException:", "void"),
                325);
        jpGetAssemblyParent = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getAssemblyParent", "com.seldevia.vdm.impl.ContainmentNode", "", "",
                        "com.seldevia.fc.common.DfException:", "com.seldevia.fc.client.IDfVirtualDocumentNode"),
                41);
        jpGetAvailableVersions = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getAvailableVersions", "com.seldevia.vdm.impl.ContainmentNode", "", "",
                        "com.seldevia.fc.common.DfException:", "com.seldevia.fc.client.IDfVersionTreeLabels"),
                334);
        jpDetermineSelectedObject = factory.makeSJP("method-execution",
                factory.makeMethodSig("0", "determineSelectedObject", "com.seldevia.vdm.impl.ContainmentNode", "",
                        "", "com.seldevia.fc.common.DfException:", "com.seldevia.fc.client.impl.ISysObject"),
                343);
        jpObtainChildren = factory.makeSJP("method-execution", factory.makeMethodSig("0", "obtainChildren",
                "com.seldevia.vdm.impl.ContainmentNode", "", "", "com.seldevia.fc.common.DfException:", "void"),
                394);
        jpBuildNodes = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "buildNodes", "com.seldevia.vdm.impl.ContainmentNode",
                        "java.util.Iterator:java.util.Map:", "containments:containIdSysObjMap:",
                        "com.seldevia.fc.common.DfException:", "void"),
                430);
        jpAddNode = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "addNode", "com.seldevia.vdm.impl.ContainmentNode",
                        "com.seldevia.fc.client.IDfVirtualDocumentNode:com.seldevia.fc.common.IDfId:java.lang.String:boolean:boolean:java.lang.String:java.lang.String:",
                        "insertAfterNode:objectChronId:binding:followAssembly:overrideLateBindingValue:containType:containDesc:",
                        "com.seldevia.fc.common.DfException:", "com.seldevia.fc.client.IDfVirtualDocumentNode"),
                471);
        jpAddNodeToNode = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "addNodeToNode", "com.seldevia.vdm.impl.ContainmentNode",
                        "com.seldevia.fc.client.IDfVirtualDocumentNode:com.seldevia.fc.client.IDfVirtualDocumentNode:",
                        "insertAfterNode:nodeToAdd:", "com.seldevia.fc.common.DfException:",
                        "com.seldevia.fc.client.IDfVirtualDocumentNode"),
                617);
        jpRecursiveAddNodeToNode = factory.makeSJP("method-execution", factory.makeMethodSig("2",
                "recursiveAddNodeToNode", "com.seldevia.vdm.impl.ContainmentNode",
                "com.seldevia.fc.client.IDfVirtualDocumentNode:com.seldevia.fc.client.IDfVirtualDocumentNode:",
                "parentNode:nodeToAdd:", "com.seldevia.fc.common.DfException:", "void"), 672);
        jpRemoveNode = factory.makeSJP("method-execution", factory.makeMethodSig("1", "removeNode",
                "com.seldevia.vdm.impl.ContainmentNode", "", "", "com.seldevia.fc.common.DfException:", "void"),
                736);
        jpDetermineEffectiveSysObject = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "determineEffectiveSysObject", "com.seldevia.vdm.impl.ContainmentNode",
                        "com.seldevia.vdm.impl.IContainmentEdge:", "containment:",
                        "com.seldevia.fc.common.DfException:", "com.seldevia.fc.client.impl.ISysObject"),
                787);
        jpGetResolvedChildren = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "getResolvedChildren", "com.seldevia.vdm.impl.ContainmentNode", "", "",
                        "com.seldevia.fc.common.DfException:", "java.util.Map"),
                845);
        // isFromAssembly declares no exceptions, so its exception string is empty, as it is for
        // getEdge and the constructor.
        jpIsFromAssembly = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "isFromAssembly", "com.seldevia.vdm.impl.ContainmentNode", "", "", "",
                        "boolean"),
                46);
        jpGetEffectiveBinding = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "getEffectiveBinding", "com.seldevia.vdm.impl.ContainmentNode", "", "",
                        "com.seldevia.fc.common.DfException:", "java.lang.String"),
                908);
        jpGetEdge = factory.makeSJP("method-execution",
                factory.makeMethodSig("0", "getEdge", "com.seldevia.vdm.impl.ContainmentNode", "", "", "",
                        "com.seldevia.vdm.impl.IContainmentEdge"),
                935);
        jpCanBeRestructured = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "canBeRestructured", "com.seldevia.vdm.impl.ContainmentNode", "", "",
                        "com.seldevia.fc.common.DfException:", "boolean"),
                953);
        jpCanBeRemoved = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "canBeRemoved", "com.seldevia.vdm.impl.ContainmentNode", "", "",
                        "com.seldevia.fc.common.DfException:", "boolean"),
                1003);
        jpIsStructurallyModified = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "isStructurallyModified", "com.seldevia.vdm.impl.ContainmentNode", "", "",
                        "com.seldevia.fc.common.DfException:", "boolean"),
                1048);
        jpIsVirtualDocument = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "isVirtualDocument", "com.seldevia.vdm.impl.ContainmentNode", "", "",
                        "com.seldevia.fc.common.DfException:", "boolean"),
                1056);
        // The constructor descriptor lists all three parameter types and names in declaration
        // order, matching the argument array passed to makeJP.
        jpConstructor = factory.makeSJP("initialization", factory.makeConstructorSig("0",
                "com.seldevia.vdm.impl.ContainmentNode",
                "com.seldevia.fc.client.IDfVirtualDocument:com.seldevia.fc.client.IDfVirtualDocumentNode:com.seldevia.vdm.impl.IContainmentEdge:",
                "vdoc:parentNode:containment:", ""),
                26);
        jpGetFollowAssembly = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getFollowAssembly", "com.seldevia.vdm.impl.ContainmentNode", "", "",
                        "com.seldevia.fc.common.DfException:", "boolean"),
                51);
        jpSetCopyBehavior = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setCopyBehavior", "com.seldevia.vdm.impl.ContainmentNode", "int:",
                        "copyBehavior:", "com.seldevia.fc.common.DfException:", "void"),
                56);
        jpGetBinding = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getBinding", "com.seldevia.vdm.impl.ContainmentNode", "", "",
                        "com.seldevia.fc.common.DfException:", "java.lang.String"),
                80);
        jpSetBinding = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setBinding", "com.seldevia.vdm.impl.ContainmentNode",
                        "java.lang.String:", "newBinding:", "com.seldevia.fc.common.DfException:", "void"),
                85);
        jpSetFollowAssembly = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setFollowAssembly", "com.seldevia.vdm.impl.ContainmentNode",
                        "boolean:", "followAssembly:", "com.seldevia.fc.common.DfException:", "void"),
                120);
        // The fields are static final, so each must be assigned exactly once in this block. A new
        // traced method needs both a field and an assignment here.
        jpSetSelectedVersion = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setSelectedVersion", "com.seldevia.vdm.impl.ContainmentNode",
                        "java.lang.String:", "theVersion:", "com.seldevia.fc.common.DfException:", "void"),
                150);
    }

}
