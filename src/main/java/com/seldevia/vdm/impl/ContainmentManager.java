/*
 * Caches the dmr_containment rows of one parent sysobject and holds edits to them until they are
 * written. The list loads lazily on first use, through a DQL query ordered by order_no, and every
 * public method works on that cached list. Loaded parts start clean, while new parts have no
 * object id and start dirty. Removed stored rows wait in m_removed until save destroys them. save
 * writes under the parent itself; checkin and saveAsNew copy the current state to a new parent
 * through copyTo, and checkin then drops the cache. The prepare methods only force the load.
 */
package com.seldevia.vdm.impl;

import com.seldevia.fc.client.DfQuery;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.client.impl.ISysObject;
import com.seldevia.fc.client.impl.session.ISession;
import com.seldevia.fc.common.DfDocbaseConstants;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfUtil;
import com.seldevia.fc.common.IDfId;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps the containments (dmr_containment rows) of one parent object. Parts appended, inserted or
 * removed are held here until the parent is saved, checked in or saved as new; then they are
 * written to the repository.
 */
public class ContainmentManager
{
    /**
     * getList reads each of these columns by name from the query result, so this list and those
     * reads must stay in step.
     */
    private static final String CONTAINMENT_ATTRS =
        "r_object_id, parent_id, component_id, version_label, order_no, use_node_ver_label, follow_assembly, copy_child, a_contain_type, a_contain_desc";

    /**
     * The parent; its object id keys the query and is written as parent_id by save.
     */
    private final IDfSysObject m_sysObject;
    /**
     * Null until getList loads it, and null again after checkin so that the next access
     * re-queries. The index-based getters use positions in this list.
     */
    private List<Containment> m_containments;
    /**
     * Holds stored rows removed since the last save. Parts that were never stored are dropped
     * outright and never land here.
     */
    private final List<Containment> m_removed = new ArrayList<Containment>();

    public ContainmentManager(IDfSysObject sysObject)
    {
        m_sysObject = sysObject;
    }

    /**
     * The containments in order, each an IContainmentEdge that is also an IContainment.
     */
    public Iterator getContainments() throws DfException
    {
        // Iterates a copy of the list, so parts appended or removed during iteration do not
        // disturb the iterator; the elements themselves are shared.
        return new ArrayList<Containment>(getList()).iterator();
    }

    public int getContainIdCount() throws DfException
    {
        return getList().size();
    }

    public IDfId getContainId(int index) throws DfException
    {
        // A pending part has no id yet, so this returns null for it until save assigns one.
        return getList().get(index).getObjectId();
    }

    public IDfId getComponentId(int index) throws DfException
    {
        return getList().get(index).getComponentId();
    }

    public Object appendPart(IDfId componentId, String versionLabel, boolean useNodeVerLabel, boolean followAssembly,
                             int copyBehavior, String containType, String containDesc) throws DfException
    {
        List<Containment> list = getList();
        // The new part gets the next whole number after the last element. A last order of 2.5
        // gives floor(2.5) + 1 = 3.0, and an empty list starts at 1.0. The last element's number
        // is used, not the maximum.
        double orderNumber = list.isEmpty() ? 1.0 : Math.floor(list.get(list.size() - 1).getOrderNumber()) + 1.0;
        // A null object id marks the part as not yet stored, and it starts dirty, so save or
        // copyTo will create a row for it.
        Containment containment = new Containment(null, m_sysObject.getObjectId(), componentId, versionLabel, orderNumber,
            useNodeVerLabel, followAssembly, copyBehavior, containType, containDesc);
        // The part is added in memory only; nothing reaches the repository until save, checkin or
        // saveAsNew.
        list.add(containment);
        return containment;
    }

    /**
     * Inserts a part before the containment beforeContainId. With useOrderNo the given order number
     * is taken; otherwise the part gets a number between its neighbours.
     */
    public Object insertPart(IDfId componentId, String versionLabel, IDfId beforeContainId, double orderNo, boolean useOrderNo,
                             boolean useNodeVerLabel, boolean followAssembly, int copyBehavior, String containType,
                             String containDesc) throws DfException
    {
        List<Containment> list = getList();
        // indexOf skips entries without an id, so only a stored row can serve as the anchor; a
        // part inserted but not yet saved cannot.
        int index = indexOf(beforeContainId);
        if (index < 0)
            throw new DfException("DFC_VDM_CONTAINMENT_NOT_FOUND", new Object[] {beforeContainId});
        double orderNumber = orderNo;
        if (!useOrderNo) {
            double next = list.get(index).getOrderNumber();
            // Before the first part, the lower neighbour is taken as one less than that part's
            // number. Neighbours 1.0 and 2.0 give 1.5, and a first part numbered 1.0 gives (0.0 +
            // 1.0) / 2 = 0.5.
            double previous = index == 0 ? next - 1.0 : list.get(index - 1).getOrderNumber();
            orderNumber = (previous + next) / 2.0;
        }
        Containment containment = new Containment(null, m_sysObject.getObjectId(), componentId, versionLabel, orderNumber,
            useNodeVerLabel, followAssembly, copyBehavior, containType, containDesc);
        // Adding at the anchor's index moves the anchor one place later, so the new part sits
        // directly before it.
        list.add(index, containment);
        return containment;
    }

    /**
     * Removes the containment containId; with useOrderNo and no id, the one with that order number.
     */
    public void removePart(IDfId containId, double orderNo, boolean useOrderNo) throws DfException
    {
        List<Containment> list = getList();
        // A null or null-valued id skips the id lookup, leaving only the order number search,
        // which runs only when useOrderNo is set.
        int index = containId != null && !containId.isNull() ? indexOf(containId) : -1;
        if (index < 0 && useOrderNo) {
            for (int i = 0; i < list.size() && index < 0; i++) {
                // The doubles are compared for exact equality, and the loop stops at the first
                // match in list order.
                if (list.get(i).getOrderNumber() == orderNo)
                    index = i;
            }
        }
        if (index < 0)
            throw new DfException("DFC_VDM_CONTAINMENT_NOT_FOUND", new Object[] {containId});
        Containment containment = list.remove(index);
        // Only rows that exist in the repository need deleting later.
        if (containment.m_objectId != null)
            m_removed.add(containment);
    }

    public void prepareForSave() throws DfException
    {
        // Loads the list now if it is not already cached.
        getList();
    }

    /**
     * Writes the pending changes under the parent itself.
     */
    public void save() throws DfException
    {
        // Nothing was loaded or edited, so there is nothing to write.
        if (m_containments == null)
            return;
        IDfSession session = m_sysObject.getSession();
        // Deletes run first, and the list is cleared afterwards so that a second save does not
        // destroy the same rows again.
        for (Containment containment : m_removed)
            session.getObject(containment.m_objectId).destroy();
        m_removed.clear();
        for (Containment containment : m_containments) {
            if (containment.isDirty()) {
                // A part without an id gets a new dmr_containment object; a row with an id is
                // fetched and overwritten.
                IDfPersistentObject row = containment.m_objectId == null ? session.newObject(DfDocbaseConstants.DMR_CONTAINMENT)
                    : session.getObject(containment.m_objectId);
                containment.write(row, m_sysObject.getObjectId());
                row.save();
                // Recording the new id lets indexOf and removePart find this row, and clearing the
                // dirty flag stops the next save from creating a duplicate.
                containment.m_objectId = row.getObjectId();
                containment.m_dirty = false;
            }
        }
    }

    public void prepareForCheckin() throws DfException
    {
        getList();
    }

    /**
     * Gives the new version the containments as they stand now; the checked-in object keeps the
     * ones it has in the repository.
     */
    public void checkin(ISysObject newObject) throws DfException
    {
        // copyTo must run while the cache and m_removed still describe the pending edits, because
        // it reads both.
        copyTo(newObject);
        // Dropping the cache makes the next access re-query the stored rows of this parent.
        m_containments = null;
        m_removed.clear();
    }

    public void prepareForSaveAsNew(boolean shareContent, boolean keepStorageAreas) throws DfException
    {
        getList();
    }

    /**
     * Gives the copy the containments as they stand now.
     */
    public void saveAsNew(ISysObject newObject, boolean shareContent, boolean keepStorageAreas) throws DfException
    {
        // Unlike checkin, this keeps the cache and the pending removals, so a later save of this
        // object still writes them.
        copyTo(newObject);
    }

    /**
     * The copy takes two steps. First the server copies this parent's stored rows to the new
     * parent, except the excluded ids. Then each pending or dirty part is created fresh under the
     * new parent. For example, with stored A, B and C, B removed and D appended, A and C are
     * copied, B is excluded and D is written new.
     */
    private void copyTo(ISysObject newObject) throws DfException
    {
        // The cast throws ClassCastException if newObject does not also implement IDfSysObject.
        IDfId newParentId = ((IDfSysObject) newObject).getObjectId();
        IDfSession session = m_sysObject.getSession();
        // The server copies the stored rows; removed or changed ones are left out and written
        // afresh below.
        List excluded = new ArrayList();
        for (Containment containment : m_removed)
            excluded.add(containment.m_objectId);
        for (Containment containment : getList()) {
            // Stored rows that are dirty are excluded as well, so the new parent gets the
            // in-memory values rather than the stored ones.
            if (containment.m_objectId != null && containment.isDirty())
                excluded.add(containment.m_objectId);
        }
        ((ISession) session).getDocbaseApi().containmentCopy(m_sysObject.getObjectId(), newParentId, excluded);
        // The rows created here are not recorded in the list, and ids and dirty flags stay as they
        // were, so a later save of this parent still creates its pending parts under it.
        for (Containment containment : getList()) {
            if (containment.m_objectId == null || containment.isDirty()) {
                IDfPersistentObject row = session.newObject(DfDocbaseConstants.DMR_CONTAINMENT);
                containment.write(row, newParentId);
                row.save();
            }
        }
    }

    /**
     * Searches the list linearly by stored id; entries without an id never match, and -1 means not
     * found.
     */
    private int indexOf(IDfId containId) throws DfException
    {
        List<Containment> list = getList();
        for (int i = 0; i < list.size(); i++) {
            IDfId id = list.get(i).m_objectId;
            if (id != null && id.equals(containId))
                return i;
        }
        return -1;
    }

    private List<Containment> getList() throws DfException
    {
        // The list is loaded once, and later calls return the same list, which the edit methods
        // change in place.
        if (m_containments == null) {
            List<Containment> list = new ArrayList<Containment>();
            IDfId parentId = m_sysObject.getObjectId();
            // A parent without an id has no stored rows, so the list starts empty and no query
            // runs.
            if (parentId != null && !parentId.isNull()) {
                DfQuery query = new DfQuery();
                // The quoted parent id filters the rows, and order by order_no gives the list its
                // initial order.
                query.setDQL("select " + CONTAINMENT_ATTRS + " from " + DfDocbaseConstants.DMR_CONTAINMENT
                    + " where parent_id = " + DfUtil.toQuotedString(parentId.getId()) + " order by order_no");
                IDfCollection collection = query.execute(m_sysObject.getSession(), 0);
                try {
                    while (collection.next()) {
                        Containment containment = new Containment(collection.getId("r_object_id"),
                            collection.getId("parent_id"), collection.getId("component_id"),
                            collection.getString("version_label"), collection.getDouble("order_no"),
                            collection.getBoolean("use_node_ver_label"), collection.getBoolean("follow_assembly"),
                            collection.getInt("copy_child"), collection.getString("a_contain_type"),
                            collection.getString("a_contain_desc"));
                        // Rows read from the repository start clean; only parts built by
                        // appendPart and insertPart start dirty.
                        containment.m_dirty = false;
                        list.add(containment);
                    }
                } finally {
                    // Closed in finally, so the collection is released even if reading a row
                    // throws.
                    collection.close();
                }
            }
            // The list is assigned only after the whole query succeeds, so a failure leaves the
            // cache null and the next call retries the query.
            m_containments = list;
        }
        return m_containments;
    }

    /**
     * One containment row, stored or pending.
     */
    private static class Containment implements IContainmentEdge, IContainment
    {
        /**
         * Null marks a part not yet stored; save fills it in with the new row's id.
         */
        private IDfId m_objectId;
        private final IDfId m_parentId;
        private final IDfId m_componentId;
        private final String m_versionLabel;
        /**
         * The order number is fixed at construction, so moving a part means removing it and
         * inserting a new one.
         */
        private final double m_orderNumber;
        private boolean m_useNodeVerLabel;
        private final boolean m_followAssembly;
        private final int m_copyBehavior;
        private final String m_containType;
        private final String m_containDesc;
        /**
         * Starts true for new parts; getList and save set it to false.
         */
        private boolean m_dirty = true;
        /**
         * Held in memory only; write never stores it.
         */
        private String m_selectedVersion;

        Containment(IDfId objectId, IDfId parentId, IDfId componentId, String versionLabel, double orderNumber,
                    boolean useNodeVerLabel, boolean followAssembly, int copyBehavior, String containType, String containDesc)
        {
            m_objectId = objectId;
            m_parentId = parentId;
            m_componentId = componentId;
            m_versionLabel = versionLabel;
            m_orderNumber = orderNumber;
            m_useNodeVerLabel = useNodeVerLabel;
            m_followAssembly = followAssembly;
            m_copyBehavior = copyBehavior;
            m_containType = containType;
            m_containDesc = containDesc;
        }

        /**
         * Copies every field except the object id to the row. The parent id comes from the caller,
         * so copyTo can write the same part under a different parent.
         */
        void write(IDfPersistentObject row, IDfId parentId) throws DfException
        {
            row.setId("parent_id", parentId);
            row.setId("component_id", m_componentId);
            row.setString("version_label", m_versionLabel);
            row.setDouble("order_no", m_orderNumber);
            row.setBoolean("use_node_ver_label", m_useNodeVerLabel);
            row.setBoolean("follow_assembly", m_followAssembly);
            row.setInt("copy_child", m_copyBehavior);
            row.setString("a_contain_type", m_containType);
            row.setString("a_contain_desc", m_containDesc);
        }

        public IDfId getObjectId()
        {
            return m_objectId;
        }

        public IDfId getParentId()
        {
            return m_parentId;
        }

        public IDfId getComponentId()
        {
            return m_componentId;
        }

        public String getVersionLabel()
        {
            return m_versionLabel;
        }

        public String getSelectedVersion()
        {
            return m_selectedVersion;
        }

        public void setSelectedVersion(String selectedVersion)
        {
            m_selectedVersion = selectedVersion;
        }

        public double getOrderNumber()
        {
            return m_orderNumber;
        }

        public boolean getUseNodeVerLabel()
        {
            return m_useNodeVerLabel;
        }

        /**
         * Changes the in-memory value that write uses when this row is next written.
         */
        public void setUseNodeVerLabel(boolean useNodeVerLabel)
        {
            m_useNodeVerLabel = useNodeVerLabel;
        }

        public boolean getFollowAssembly()
        {
            return m_followAssembly;
        }

        public int getCopyBehavior()
        {
            return m_copyBehavior;
        }

        public String getContainmentType()
        {
            return m_containType;
        }

        public String getContainmentDesc()
        {
            return m_containDesc;
        }

        public boolean isDirty()
        {
            return m_dirty;
        }
    }
}
