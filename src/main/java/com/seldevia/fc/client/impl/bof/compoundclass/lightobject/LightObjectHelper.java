/*
 * Manages how a lightweight object, wrapped here as an ISysObject, shares a parent: it attaches
 * the object to its sharing parent on init, materializes it into a standalone object, moves it to
 * another parent and returns it to its original parent. Each move first sends onChildLeave to the
 * current parent. It then rewrites the object's typed data and sends onChildArrive to the object
 * that receives it. Flags from the type description decide whether materialization and auto
 * materialization are allowed, and preAttrSetter uses them to materialize the object when a shared
 * parent attribute is written. The m_bExternalParentChange flag, set by preAttrSetter, can later
 * block reparenting a materialized object.
 */
package com.seldevia.fc.client.impl.bof.compoundclass.lightobject;

import com.seldevia.fc.client.DfGetObjectOptions;

public class LightObjectHelper {
    protected int matSupport;
    protected com.seldevia.fc.client.impl.ISysObject m_sobj;
    /**
     * Content attributes for which preAttrSetter returns false while the object is not
     * materialized.
     */
    protected static final java.util.List<java.lang.String> s_contentAttr2 = java.util.Arrays.asList("r_content_size", "r_full_content_size", "i_contents_id");
    /**
     * Set by preAttrSetter whenever a parent attribute is written and never cleared in this class;
     * verifyNotDirtyReparent throws only when this flag and the data's isParentModified are both
     * true.
     */
    private boolean m_bExternalParentChange;
    
    /**
     * Most methods cast the wrapped object to IDfLightObject, so it must also implement that
     * interface.
     */
    public LightObjectHelper(final com.seldevia.fc.client.impl.ISysObject sobj) {
        super();
        this.matSupport = -1;
        this.m_bExternalParentChange = false;
        this.m_sobj = sobj;
    }
    
    /**
     * Only new objects are attached. If i_sharing_parent names a different object, that parent is
     * fetched through the cache (checked once per scope) and told of the arrival with a null
     * previous parent. An id equal to the object's own id means it is its own parent, so no notice
     * is sent.
     */
    public void init() throws com.seldevia.fc.common.DfException {
        if (this.m_sobj.isNew()) {
            final com.seldevia.fc.client.IDfSession session = this.m_sobj.getObjectSession();
            final com.seldevia.fc.common.IDfId parentId = this.m_sobj.getData(false).getId("i_sharing_parent");
            if (parentId != null && parentId.equals(this.m_sobj.getObjectId()) == false) {
                ((com.seldevia.fc.client.impl.ISysObject)session.getObjectWithCaching(parentId, null, null, "check_once_per_scope", false, false)).onChildArrive((com.seldevia.fc.client.IDfLightObject)this.m_sobj, com.seldevia.fc.common.DfId.DF_NULLID);
            }
        }
    }
    
    private boolean isMaterialized() throws com.seldevia.fc.common.DfException {
        return ((com.seldevia.fc.client.IDfLightObject)this.m_sobj).isMaterialized();
    }
    
    public void materialize() throws com.seldevia.fc.common.DfException {
        // When the preference is on, the stack trace of a freshly created exception is logged so
        // the caller that triggered materialization can be found.
        if (com.seldevia.fc.common.DfPreferences.access().getLogMaterializeStack()) {
            com.seldevia.fc.common.DfLogger.info(this, "Materialization triggered: {0}", new java.lang.String[] { getStackTrace(new java.lang.Exception()) }, null);
        }
        final com.seldevia.fc.client.IDfSession session = this.m_sobj.getObjectSession();
        com.seldevia.fc.client.IDfLocalTransaction tx = null;
        try {
            // The type check runs before the already-materialized check, so a type that forbids
            // materialization reports that error first.
            this.verifyMaterializability();
            if (this.isMaterialized()) {
                throw com.seldevia.fc.common.DfException.newAlreadyMaterializedException(this.m_sobj.getObjectId());
            }
            // getCurrentParent falls back to the object itself, so when there is no separate
            // parent the leave notice goes to the object.
            this.getCurrentParent().onChildLeave((com.seldevia.fc.client.IDfLightObject)this.m_sobj, this.m_sobj.getObjectId());
            // Every handler-managed attribute is read from the current shared view before the data
            // is swapped, then written as a string into the materialized data.
            final java.util.Map attributeValueMap = new java.util.HashMap();
            for (final java.util.Map.Entry e : com.seldevia.fc.client.impl.bof.compoundclass.lightobject.LightObject.s_handlerMap.entrySet()) {
                attributeValueMap.put(e.getKey(), ((com.seldevia.fc.client.attributehandler.IDfAttributeHandler)e.getValue()).get(this.m_sobj, (String)e.getKey(), 0));
            }
            final com.seldevia.fc.client.impl.typeddata.AggregateTypedData origTypedData = (com.seldevia.fc.client.impl.typeddata.AggregateTypedData)this.m_sobj.getData(false);
            final com.seldevia.fc.client.impl.typeddata.ITypedData origExtendedData = this.m_sobj.getExtendedData();
            // The parent id is captured before the data is replaced; it is stored as
            // i_orig_parent, which dematerialize later reads to return to this parent.
            final com.seldevia.fc.common.IDfId origParentId = origTypedData.getId("i_sharing_parent");
            final com.seldevia.fc.client.impl.typeddata.AggregateTypedData matTypedData = origTypedData.getMaterializedData();
            for (final java.util.Map.Entry e : (java.util.Set<java.util.Map.Entry>)attributeValueMap.entrySet()) {
                matTypedData.setString((String)e.getKey(), (String)e.getValue());
            }
            matTypedData.setId("i_orig_parent", origParentId);
            // The materialized object becomes the root of its own version chain, with chronicle id
            // equal to its object id.
            matTypedData.setId("i_chronicle_id", matTypedData.getObjectId());
            this.m_sobj.setDataWithoutRefresh(matTypedData);
            // Re-applies the extended data captured before the swap so it survives
            // setDataWithoutRefresh.
            this.m_sobj.setExtendedData(origExtendedData);
            // The object now serves as its own parent and receives the arrival notice, with the
            // former parent passed as the origin.
            this.m_sobj.onChildArrive((com.seldevia.fc.client.IDfLightObject)this.m_sobj, origParentId);
        }
        catch (Throwable e2) {
            if (session.isTransactionActive() && tx != null) {
                session.abortTransEx(tx);
            }
            // Non-DfException throwables are wrapped, so callers only ever see DfException.
            if (e2 instanceof com.seldevia.fc.common.DfException) {
                throw (com.seldevia.fc.common.DfException)e2;
            }
            throw new com.seldevia.fc.common.DfException(e2);
        }
        finally {
            if (session.isTransactionActive() && tx != null) {
                session.commitTransEx(tx);
            }
        }
    }
    
    /**
     * A null i_orig_parent is rejected before the materialized state is checked. If the object is
     * materialized it reparents to i_orig_parent; otherwise it throws.
     */
    public void dematerialize() throws com.seldevia.fc.common.DfException {
        if (this.m_sobj.getId("i_orig_parent").isNull()) {
            throw new com.seldevia.fc.common.DfException("Cannot dematerialize self-materialized lightweight objects.");
        }
        if (this.isMaterialized()) {
            this.reparent(this.m_sobj.getId("i_orig_parent"));
            return;
        }
        throw new com.seldevia.fc.common.DfException("Cannot dematerialize unmaterialized lightweight objects.");
    }
    
    /**
     * If the object is materialized, a pending external parent change blocks the move. A null
     * target id passes verifyValidParent without any checks. The leave notice goes to the current
     * parent with the target id, and the arrival notice goes to the new parent with the previous
     * parent id.
     */
    public void reparent(final com.seldevia.fc.common.IDfId parentId) throws com.seldevia.fc.common.DfException {
        final com.seldevia.fc.client.IDfSession session = this.m_sobj.getObjectSession();
        com.seldevia.fc.client.IDfLocalTransaction tx = null;
        try {
            if (this.isMaterialized()) {
                this.verifyNotDirtyReparent();
            }
            verifyValidParent(this.m_sobj.getObjectSession(), parentId);
            com.seldevia.fc.common.IDfId origParentId = ((com.seldevia.fc.client.IDfLightObject)this.m_sobj).getSharingParent();
            // Without a sharing parent, the object's own id is reported as the previous parent.
            if (origParentId == null || origParentId.isNull()) {
                origParentId = this.m_sobj.getObjectId();
            }
            this.getCurrentParent().onChildLeave((com.seldevia.fc.client.IDfLightObject)this.m_sobj, parentId);
            final com.seldevia.fc.client.impl.typeddata.AggregateTypedData origTypedData = (com.seldevia.fc.client.impl.typeddata.AggregateTypedData)this.m_sobj.getData(true);
            final com.seldevia.fc.client.impl.typeddata.ITypedData origExtendedData = this.m_sobj.getExtendedData();
            final com.seldevia.fc.client.IDfGetObjectOptions options = new DfGetObjectOptions();
            // The target parent's data is loaded with default options and spliced into this
            // object's aggregate data.
            final com.seldevia.fc.client.impl.typeddata.ITypedData parentData = this.m_sobj.getObjectSession().getDataManager().getData(parentId, options, true, false);
            origTypedData.reparent(parentData);
            // Extended data captured before the splice is re-applied after it.
            this.m_sobj.setExtendedData(origExtendedData);
            final com.seldevia.fc.client.impl.ISysObject newParent = (com.seldevia.fc.client.impl.ISysObject)this.m_sobj.getObjectSession().getObject(parentId);
            newParent.onChildArrive((com.seldevia.fc.client.IDfLightObject)this.m_sobj, origParentId);
        }
        catch (Throwable e) {
            if (session.isTransactionActive() && tx != null) {
                session.abortTransEx(tx);
            }
            if (e instanceof com.seldevia.fc.common.DfException) {
                throw (com.seldevia.fc.common.DfException)e;
            }
            throw new com.seldevia.fc.common.DfException(e);
        }
        finally {
            if (session.isTransactionActive() && tx != null) {
                session.commitTransEx(tx);
            }
        }
    }
    
    public com.seldevia.fc.client.IDfPersistentObject getObjectImpl() throws com.seldevia.fc.common.DfException {
        // Fetches by object id through the original session rather than the object session that
        // other methods use.
        return this.m_sobj.getOriginalSession().getObject(this.m_sobj.getObjectId());
    }
    
    /**
     * Auto materialization needs both type flags. A type that allows auto materialization but not
     * materialization still returns false.
     */
    public boolean canAutoMaterialize() throws com.seldevia.fc.common.DfException {
        final com.seldevia.fc.client.IDfTypeInfo typeInfo = (com.seldevia.fc.client.IDfTypeInfo)this.m_sobj.getObjectSession().getTypeDescription(this.m_sobj.getTypeName(), null, null, null);
        return typeInfo.isMaterializationAllowed() && typeInfo.isAutoMaterializationAllowed();
    }
    
    public boolean canMaterialize() throws com.seldevia.fc.common.DfException {
        final com.seldevia.fc.client.IDfTypeInfo typeInfo = (com.seldevia.fc.client.IDfTypeInfo)this.m_sobj.getObjectSession().getTypeDescription(this.m_sobj.getTypeName(), null, null, null);
        return typeInfo.isMaterializationAllowed();
    }
    
    /**
     * Returns the sharing parent when it is set, not null and not the object itself; otherwise
     * returns the wrapped object. Callers therefore always get a non-null target for onChildLeave.
     */
    public com.seldevia.fc.client.impl.ISysObject getCurrentParent() throws com.seldevia.fc.common.DfException {
        final com.seldevia.fc.common.IDfId origParentId = ((com.seldevia.fc.client.IDfLightObject)this.m_sobj).getSharingParent();
        if (origParentId != null && !origParentId.isNull() && !origParentId.equals(this.m_sobj.getObjectId())) {
            return (com.seldevia.fc.client.impl.ISysObject)this.m_sobj.getObjectSession().getObject(origParentId);
        }
        return this.m_sobj;
    }
    
    /**
     * A null or null-valued id is accepted with no checks. Otherwise, bit 0x2 of the parent type's
     * type_category must be set. For example, a typeCode of 4 with the parent's i_sharing_parent
     * equal to parentId raises the materialized-light-object error, and a typeCode of 4 in any
     * other case raises the not-shareable error. With bit 0x2 set, a parent whose chronicle id
     * differs from its object id is rejected as versioned.
     */
    public static void verifyValidParent(final com.seldevia.fc.client.impl.session.ISession session, final com.seldevia.fc.common.IDfId parentId) throws com.seldevia.fc.common.DfException {
        if (parentId == null || parentId.isNull()) {
            return;
        }
        final com.seldevia.fc.client.impl.ISysObject parentObject = (com.seldevia.fc.client.impl.ISysObject)session.getObjectWithCaching(parentId, null, null, "check_once_per_scope", false, false);
        final int typeCode = parentObject.getType().getInt("type_category");
        // The parent's type must be shareable; a materialized light object is reported separately
        if ((typeCode & 0x2) == 0x0) {
            if ((typeCode & 0x4) != 0x0 && parentId.equals(parentObject.getId("i_sharing_parent"))) {
                throw com.seldevia.fc.common.DfException.materializedLightObjectException(parentId);
            }
            throw com.seldevia.fc.common.DfException.notShareableParentTypeException(parentObject.getTypeName());
        }
        else if (!parentObject.getChronicleId().equals(parentObject.getObjectId())) {
            throw new com.seldevia.fc.common.DfException("The parent object specified, " + parentId + ", is versioned");
        }
    }
    
    /**
     * Throws rather than returns false, so callers such as materialize can stop with a clear
     * message.
     */
    public void verifyMaterializability() throws com.seldevia.fc.common.DfException {
        if (!this.canMaterialize()) {
            throw new com.seldevia.fc.common.DfException("The light type does not allow materialization");
        }
    }
    
    public void verifyAutoMaterializability() throws com.seldevia.fc.common.DfException {
        if (!this.canAutoMaterialize()) {
            throw new com.seldevia.fc.common.DfException("The light type does not allow auto materialization");
        }
    }
    
    /**
     * Throws only when a parent attribute was written through preAttrSetter and the aggregate data
     * also reports the parent as modified.
     */
    public void verifyNotDirtyReparent() throws com.seldevia.fc.common.DfException {
        final com.seldevia.fc.client.impl.typeddata.AggregateTypedData aggTypedData = (com.seldevia.fc.client.impl.typeddata.AggregateTypedData)this.m_sobj.getData(false);
        if (this.m_bExternalParentChange && aggTypedData.isParentModified()) {
            throw new com.seldevia.fc.common.DfException("Parent attributes have been modified. Please revert before reparenting.");
        }
    }
    
    /**
     * An attribute counts as a parent attribute only if the data does not classify it as a child
     * attribute. For an object that is not materialized, the content attributes make this method
     * return false, and writing a parent attribute either materializes the object first or throws
     * when auto materialization is not allowed. In every other case it returns true, and any
     * parent attribute write sets the external-change flag, even on an already materialized
     * object.
     */
    public boolean preAttrSetter(final java.lang.String attrName) throws com.seldevia.fc.common.DfException {
        final com.seldevia.fc.client.impl.typeddata.AggregateTypedData typedData = (com.seldevia.fc.client.impl.typeddata.AggregateTypedData)this.m_sobj.getData(false);
        final boolean isParentAttr = !typedData.isChildAttribute(attrName) && typedData.isParentAttribute(attrName);
        if (!this.isMaterialized()) {
            // Content attributes of an unmaterialized object are not set here
            if (com.seldevia.fc.client.impl.bof.compoundclass.lightobject.LightObjectHelper.s_contentAttr2.contains(attrName)) {
                return false;
            }
            // Changing a shared parent attribute requires the object to be materialized first
            if (isParentAttr) {
                if (!this.canAutoMaterialize()) {
                    throw new com.seldevia.fc.common.DfException("Materialization disallowed");
                }
                this.materialize();
            }
        }
        if (isParentAttr) {
            this.m_bExternalParentChange = true;
        }
        return true;
    }
    
    /**
     * Both a_storage_type and a_content_type must be non-empty before lightweight content may
     * change.
     */
    public void verifyContentChangable() throws com.seldevia.fc.common.DfException {
        if (com.seldevia.fc.impl.util.StringUtil.isEmptyOrNull(this.m_sobj.getString("a_storage_type")) || com.seldevia.fc.impl.util.StringUtil.isEmptyOrNull(this.m_sobj.getString("a_content_type"))) {
            throw new com.seldevia.fc.common.DfException("Attempting to change lightweight content when storage or content type is not set");
        }
    }
    
    public void doSave(final boolean keepLock, final java.lang.String versionLabels, final java.lang.Object[] extendedArgs) throws com.seldevia.fc.common.DfException {
        // A materialized object whose type no longer allows materialization cannot be saved.
        final boolean materialized = this.isMaterialized();
        if (materialized == true && this.canMaterialize() == false) {
            throw com.seldevia.fc.common.DfException.newMaterializationOptionMismatchException(this.m_sobj.getObjectId());
        }
    }
    
    public void doDestroy(final boolean force, final java.lang.Object[] extendedArgs) throws com.seldevia.fc.common.DfException {
    }
    
    /**
     * A materialized source returns the copy unchanged. Otherwise a new helper reparents the copy
     * onto the source's sharing parent, so the copy shares the same parent and that parent
     * receives onChildArrive for it.
     */
    public com.seldevia.fc.client.impl.ISysObject doMakeCopyForSaveAsNew(final com.seldevia.fc.client.impl.ISysObject copy) throws com.seldevia.fc.common.DfException {
        if (this.isMaterialized() == true) {
            return copy;
        }
        final com.seldevia.fc.client.IDfLightObject srcLightObj = (com.seldevia.fc.client.IDfLightObject)this.m_sobj;
        final com.seldevia.fc.common.IDfId parentId = srcLightObj.getSharingParent();
        final LightObjectHelper copyHelper = new LightObjectHelper(copy);
        copyHelper.reparent(parentId);
        return copy;
    }
    
    public com.seldevia.fc.common.IDfId doCheckout(final java.lang.String versionLabel, final java.lang.String compoundArchValue, final java.lang.String specialAppValue, final java.lang.Object[] extendedArgs) throws com.seldevia.fc.common.DfException {
        return null;
    }
    
    public com.seldevia.fc.common.IDfId doCheckin(final boolean keepLock, final java.lang.String versionLabels, final java.lang.String oldCompoundArchValue, final java.lang.String oldSpecialAppValue, final java.lang.String newCompoundArchValue, final java.lang.String newSpecialAppValue, final java.lang.Object[] extendedArgs) throws com.seldevia.fc.common.DfException {
        return null;
    }
    
    public com.seldevia.fc.client.impl.ISysObject getObject() {
        return this.m_sobj;
    }
    
    /**
     * Replaces the wrapped object but keeps m_bExternalParentChange, which is not reset here.
     */
    public void setObject(final com.seldevia.fc.client.impl.ISysObject obj) {
        this.m_sobj = obj;
    }
    
    /**
     * Prints the throwable's stack trace into a StringWriter and returns the text for logging.
     */
    private static java.lang.String getStackTrace(final java.lang.Throwable aThrowable) {
        final java.io.Writer result = new java.io.StringWriter();
        final java.io.PrintWriter printWriter = new java.io.PrintWriter(result);
        aThrowable.printStackTrace(printWriter);
        return result.toString();
    }
    
}
