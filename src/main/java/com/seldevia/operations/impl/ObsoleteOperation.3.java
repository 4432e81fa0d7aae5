package com.seldevia.operations.impl;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfList;
import com.seldevia.fc.common.DfLogger;
import com.seldevia.fc.common.DfObject;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfList;
import com.seldevia.fc.common.impl.DfNotSerializableProperties;
import com.seldevia.fc.tracing.impl.aspects.BaseTracingAspect;
import com.seldevia.fc.tracing.impl.aspects.TracingAspect;
import com.seldevia.operations.DfOperationMonitor;
import com.seldevia.operations.IDfContentPackageItemMapInternal;
import com.seldevia.operations.IDfOperationError;
import com.seldevia.operations.IDfOperationMonitor;
import com.seldevia.operations.IDfOperationNode;
import com.seldevia.registry.IDfClientRegistryInternal;
import java.util.Hashtable;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Shared operation state (monitor, populators, errors, root nodes, operation objects, node
 * relations) is held either in m_properties under fixed string keys or in a field. The getters
 * create missing entries lazily, so callers never receive null from them.
 */
public abstract class ObsoleteOperation extends DfObject implements IOperation {
    protected DfNotSerializableProperties m_properties;
    private IDfContentPackageItemMapInternal m_pkgItemMap;
    private static final JoinPoint.StaticPart ajc$tjp_21;
    private static final JoinPoint.StaticPart ajc$tjp_22;
    private static final JoinPoint.StaticPart ajc$tjp_23;
    private static final JoinPoint.StaticPart ajc$tjp_24;
    private static final JoinPoint.StaticPart ajc$tjp_25;
    private static final JoinPoint.StaticPart ajc$tjp_26;
    private static final JoinPoint.StaticPart ajc$tjp_27;
    private static final JoinPoint.StaticPart ajc$tjp_28;
    private static final JoinPoint.StaticPart ajc$tjp_29;
    private static final JoinPoint.StaticPart ajc$tjp_30;
    private static final JoinPoint.StaticPart ajc$tjp_31;
    private static final JoinPoint.StaticPart ajc$tjp_32;
    private static final JoinPoint.StaticPart ajc$tjp_33;

    /**
     * This returns the monitor for this operation. When none is stored yet, it creates a default
     * DfOperationMonitor and keeps it, so every later call returns that same instance.
     */
    public IDfOperationMonitor getOperationMonitor() {
        JoinPoint jp = null;
        try {
            // Tracing runs only when the aspect condition is on. The join point is built once, on
            // first need, and reused for the after-returning or after-throwing call.
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(ajc$tjp_21, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp);
            }
            IDfOperationMonitor monitor = (IDfOperationMonitor) this.m_properties.get("OperationMonitor");
            if (monitor == null) {
                monitor = new DfOperationMonitor();
                this.m_properties.put("OperationMonitor", monitor);
            }
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(ajc$tjp_21, this, this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(monitor, jp);
            }
            return monitor;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(ajc$tjp_21, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, jp);
            }
            throw e;
        }
    }

    /**
     * This replaces the stored monitor and returns the one that was in effect before, which may be
     * a default created during this call.
     */
    public IDfOperationMonitor setOperationMonitor(final IDfOperationMonitor monitor) throws DfException {
        JoinPoint jp = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(ajc$tjp_22, this, this, monitor);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp);
            }
            // The previous monitor is read through the getter, so if none was set, a default
            // DfOperationMonitor is created and stored just before it is replaced.
            final IDfOperationMonitor oldMonitor = this.getOperationMonitor();
            // The new monitor is stored without any check. If a later getOperationMonitor call
            // then finds null, it will install a fresh default monitor.
            this.m_properties.put("OperationMonitor", monitor);
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(ajc$tjp_22, this, this, monitor);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(oldMonitor, jp);
            }
            return oldMonitor;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(ajc$tjp_22, this, this, monitor);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, jp);
            }
            throw e;
        }
    }

    /**
     * This returns the item map exactly as last set. The result is null until
     * setContentPackageItemMap has been called, because this getter does not create one.
     */
    public IDfContentPackageItemMapInternal getContentPackageItemMap() {
        JoinPoint jp = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(ajc$tjp_23, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp);
            }
            final IDfContentPackageItemMapInternal pkgItemMap = this.m_pkgItemMap;
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(ajc$tjp_23, this, this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(pkgItemMap, jp);
            }
            return pkgItemMap;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(ajc$tjp_23, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, jp);
            }
            throw e;
        }
    }

    public void setContentPackageItemMap(final IDfContentPackageItemMapInternal pkgItemMap) {
        JoinPoint jp = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(ajc$tjp_24, this, this, pkgItemMap);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp);
            }
            this.m_pkgItemMap = pkgItemMap;
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(ajc$tjp_24, this, this, pkgItemMap);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, jp);
            }
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(ajc$tjp_24, this, this, pkgItemMap);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, jp);
            }
            throw e;
        }
    }

    /**
     * This returns the populator list stored in m_properties and creates an empty DfList on first
     * use. Callers add to the returned list directly.
     */
    public IDfList getPopulators() throws DfException {
        JoinPoint jp = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(ajc$tjp_25, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp);
            }
            IDfList list = this.m_properties.getList("OperationPopulatorList");
            if (list == null) {
                list = new DfList();
                this.m_properties.putList("OperationPopulatorList", list);
            }
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(ajc$tjp_25, this, this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(list, jp);
            }
            return list;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(ajc$tjp_25, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, jp);
            }
            throw e;
        }
    }

    /**
     * The error is appended to the list returned by getErrors, so that list has to be the stored
     * one and not a copy, or the entry would be lost.
     */
    public void logError(final IDfOperationError error) throws DfException {
        JoinPoint jp = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(ajc$tjp_26, this, this, error);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp);
            }
            final IDfList errors = this.getErrors();
            errors.append(error);
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(ajc$tjp_26, this, this, error);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, jp);
            }
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(ajc$tjp_26, this, this, error);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, jp);
            }
            throw e;
        }
    }

    /**
     * The root node is appended to the list from getRootNodes, and the same condition about a
     * stored list applies. Duplicates are not filtered out.
     */
    public void addRootNode(final IDfOperationNode newRootNode) throws DfException {
        JoinPoint jp = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(ajc$tjp_27, this, this, newRootNode);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp);
            }
            this.getRootNodes().append(newRootNode);
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(ajc$tjp_27, this, this, newRootNode);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, jp);
            }
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(ajc$tjp_27, this, this, newRootNode);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, jp);
            }
            throw e;
        }
    }

    /**
     * This returns the map of operation objects and creates an empty Hashtable the first time.
     * Later calls return that same table.
     */
    public Hashtable getOperationObjects() throws DfException {
        JoinPoint jp = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(ajc$tjp_28, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp);
            }
            Hashtable table = (Hashtable) this.m_properties.get("OperationObjectsHashtable");
            if (table == null) {
                table = new Hashtable();
                this.m_properties.put("OperationObjectsHashtable", table);
            }
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(ajc$tjp_28, this, this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(table, jp);
            }
            return table;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(ajc$tjp_28, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, jp);
            }
            throw e;
        }
    }

    public void addOperationObject(final DfOperationObject newObject) throws DfException {
        JoinPoint jp = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(ajc$tjp_29, this, this, newObject);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp);
            }
            // Objects are keyed by the string form of their id. Adding a second object with the
            // same id replaces the first one, and getOperationObjectById finds it through the same
            // toString key.
            this.getOperationObjects().put(newObject.getId().toString(), newObject);
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(ajc$tjp_29, this, this, newObject);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, jp);
            }
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(ajc$tjp_29, this, this, newObject);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, jp);
            }
            throw e;
        }
    }

    public DfOperationObject getOperationObjectById(final IDfId objectId) throws DfException {
        JoinPoint jp = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(ajc$tjp_30, this, this, objectId);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp);
            }
            // This returns null when no object has been registered under this id. A null objectId
            // throws NullPointerException, which the catch below passes to tracing and rethrows.
            final DfOperationObject object = (DfOperationObject) this.getOperationObjects().get(objectId.toString());
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(ajc$tjp_30, this, this, objectId);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(object, jp);
            }
            return object;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(ajc$tjp_30, this, this, objectId);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, jp);
            }
            throw e;
        }
    }

    /**
     * The destination is chosen in this order: the remote directory when it is non-empty, then the
     * registry checkout or export directory for the matching operation name, then ".".
     */
    public String getDefaultDestinationDirectory() throws DfException {
        JoinPoint jp = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(ajc$tjp_31, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp);
            }
            String outputDir = this.getRemoteDirectory();
            if (outputDir == null || outputDir.length() == 0) {
                final IDfClientRegistryInternal clientRegistryInternal = this.getClientRegistry();
                try {
                    // These checks use == on strings, so they match only when getName() returns
                    // the same String instance as the literal. An equal name built at runtime
                    // falls through every branch and ends at the "." fallback below.
                    if (this.getName() == "Checkout") {
                        outputDir = clientRegistryInternal.getCheckoutDirectory();
                    } else if (this.getName() == "Export" || this.getName() == "Validation") {
                        outputDir = clientRegistryInternal.getExportDirectory();
                    }
                } catch (DfException e) {
                    // A registry failure is logged and not rethrown. The method then answers with
                    // the current directory instead of failing the whole operation.
                    DfLogger.warn(this, "Exception in getDefaultDestinationDirectory method in DfOperation class", null, e);
                    outputDir = ".";
                }
            }
            // fall back to the current directory when nothing else is configured
            if (outputDir == null || outputDir.length() == 0) {
                outputDir = ".";
            }
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(ajc$tjp_31, this, this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(outputDir, jp);
            }
            return outputDir;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(ajc$tjp_31, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, jp);
            }
            throw e;
        }
    }

    public void addNodeRelation(final DfNodeRelationship newRelation) throws DfException {
        JoinPoint jp = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(ajc$tjp_32, this, this, newRelation);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp);
            }
            // Relations are keyed by relation id. A duplicate id overwrites the earlier relation,
            // and Hashtable rejects a null key or value with NullPointerException.
            this.getNodeRelations().put(newRelation.getRelationId(), newRelation);
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(ajc$tjp_32, this, this, newRelation);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, jp);
            }
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(ajc$tjp_32, this, this, newRelation);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, jp);
            }
            throw e;
        }
    }

    /**
     * This returns the relation table, stored under "OperationEdgesHashtable", and creates an
     * empty one the first time it is needed.
     */
    public Hashtable getNodeRelations() throws DfException {
        JoinPoint jp = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(ajc$tjp_33, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp);
            }
            Hashtable relations = (Hashtable) this.m_properties.get("OperationEdgesHashtable");
            if (relations == null) {
                relations = new Hashtable();
                this.m_properties.put("OperationEdgesHashtable", relations);
            }
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(ajc$tjp_33, this, this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(relations, jp);
            }
            return relations;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(ajc$tjp_33, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, jp);
            }
            throw e;
        }
    }
}
