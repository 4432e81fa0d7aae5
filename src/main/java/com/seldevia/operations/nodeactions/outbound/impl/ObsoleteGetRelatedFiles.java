/*
 * Gathers the extra objects an outbound operation carries along with an XML node: the XML
 * application's support documents and grammar (DTD or schema), plus peer-to-peer related objects
 * found through a relation query. execute records the node and decides whether XML handling
 * applies, inheriting that decision from the parent node. Unless the node is linked to its parent
 * as an inline entity, it then collects support documents and links. Support documents come from
 * the application's support folder, or as a fallback from a document named after the grammar under
 * the application object. State is shared through the operation's properties: a per-operation map
 * of handled categories, the grammar node keyed by category, and the grammar and folder names.
 */
package com.seldevia.operations.nodeactions.outbound.impl;

import com.seldevia.fc.client.DfQuery;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfFormat;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.client.IDfVirtualDocument;
import com.seldevia.fc.common.DfDocbaseConstants;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.DfList;
import com.seldevia.fc.common.DfUtil;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfList;
import com.seldevia.fc.common.IDfProperties;
import com.seldevia.operations.IDfOperationNode;
import com.seldevia.operations.impl.DfOpConstants;
import com.seldevia.operations.impl.DfXMLUtils;
import com.seldevia.operations.impl.INodeRelationship;
import com.seldevia.operations.impl.IOperation;
import com.seldevia.operations.impl.ObsoleteOperation;
import com.seldevia.operations.nodeactions.impl.ObsoleteNodeAction;
import com.seldevia.operations.nodes.impl.DfOperationNode;
import com.seldevia.operations.nodes.outbound.impl.DfOutboundOperationNode;
import com.seldevia.operations.outbound.impl.DfOutboundOperationObject;
import com.seldevia.operations.outbound.impl.ObsoleteOutboundOperation;

import java.util.HashMap;

public class ObsoleteGetRelatedFiles
extends ObsoleteNodeAction {
    /**
     * Node being processed; the casts here and in execute throw ClassCastException for nodes that
     * are not outbound nodes.
     */
    private DfOutboundOperationNode m_node;
    /**
     * Stays null until execute finds that XML handling applies, so getGrammarAndSupportDocs may
     * only run after that point.
     */
    private DfXMLUtils m_xmlUtils;
    /**
     * Key under which the operation's properties hold the map of XML application categories
     * already processed.
     */
    private String XML_APP_FOLDERS="XML_Application_Folders";

    /**
     * Leaves m_node unset; execute assigns it before any other method reads it.
     */
    public ObsoleteGetRelatedFiles() throws DfException {
        this.m_xmlUtils = null;
    }

    public ObsoleteGetRelatedFiles(IDfOperationNode node) throws DfException {
        this.m_xmlUtils = null;
        this.m_node = (DfOutboundOperationNode)node;
    }

    @Override
    public void execute(IDfOperationNode node) throws DfException {

        // The node is stored first so that getNode, and every later read of m_node, reflects the
        // argument.
        this.setNode(node);
        this.m_node = (DfOutboundOperationNode)this.getNode();
        if (this.shouldApplyXml()) {
            this.m_xmlUtils = new DfXMLUtils(this.m_node.getSession());
            INodeRelationship p_relationship = this.m_node.getParentNodeRelation();
            // A root node has no parent relation and is processed; a node linked to its parent as
            // an inline entity gets no related files.
            if (p_relationship == null || !DfOpConstants.INLINE_ENTITY.equals(p_relationship.getLinkType())) {
                this.getRelatedFiles();
            }
        }
    }

    /**
     * A root node applies XML unless it is an XML configuration file; a child simply copies its
     * parent's canApplyXML flag. A true result is written to this node's object so that its own
     * children inherit it. A false result never clears a flag set earlier.
     */
    private boolean shouldApplyXml() throws DfException {

        boolean apply = !DfXMLUtils.isXmlConfigurationFile(this.m_node);
        DfOutboundOperationNode parent = (DfOutboundOperationNode)this.m_node.getParent();
        DfOutboundOperationObject object = (DfOutboundOperationObject)this.m_node.getOperationObject();
        if (parent != null) {
            DfOutboundOperationObject parentObject = (DfOutboundOperationObject)parent.getOperationObject();
            apply = parentObject.canApplyXML();
        }
        if (apply) {
            object.setCanApplyXML(true);
        }
        return apply;
    }

    private void getRelatedFiles() throws DfException {
        ObsoleteOutboundOperation operation = (ObsoleteOutboundOperation)this.m_node.getOperationInternal();
        // Support documents are gathered only when the operation manages them, while links are
        // always attempted.
        if (operation.shouldManageAppSupportDocuments()) {
            this.getGrammarAndSupportDocs();
        }
        this.getLinks();
    }

    /**
     * Runs only when the operation includes external references and its Peer_To_Peer property is
     * true. The operation's relation DQL is run for this node's object id, and each related child
     * is added to the operation.
     */
    private void getLinks() throws DfException {
        ObsoleteOutboundOperation operation = (ObsoleteOutboundOperation)this.m_node.getOperationInternal();
        if (operation.shouldIncludeExternalRefs()) {
            IDfProperties prop = operation.getProperties();
            if (prop.getBoolean("Peer_To_Peer")) {
                String sChildID = null;
                String sDescription = null;
                DfQuery query = new DfQuery();
                String dql = operation.getRelationDql(this.m_node.getObjectId().toString());
                query.setDQL(dql);
                IDfSession p_session = this.m_node.getSession();
                IDfCollection coll = query.execute(p_session, 0);
                IDfSysObject sysObj = null;
                try {
                    while (coll.next()) {
                        sDescription = coll.getString(DfDocbaseConstants.DESCRIPTION);
                        sChildID = coll.getString(DfDocbaseConstants.CHILD_ID);
                        // Rows with a null or empty description are skipped before the child
                        // object is fetched.
                        if (sDescription == null || sDescription.length() == 0) continue;
                        sysObj = (IDfSysObject)p_session.getObject(new DfId(sChildID));
                        if (!prop.containsProperty("Peer_To_Peer")) continue;
                        operation.add(sysObj);
                        if (!"Checkout".equals(operation.getName())) continue;
                        // Only a Checkout operation marks this node as having peer-to-peer
                        // relations.
                        this.m_node.getProperties().putBoolean("Peer_To_Peer", true);
                    }
                }
                finally {
                    if (coll != null) {
                        coll.close();
                    }
                }
            }
        }
    }

    private void getGrammarAndSupportDocs() throws DfException {
        String category = this.m_node.getOperationObject().getACategory();
        // Requires a non-empty category, and a node that either has no format or has a format the
        // utilities judge to be XML.
        if (category != null && category.length() != 0 && (this.m_node.getFormat() == null || this.m_xmlUtils.isXML(this.m_node.getFormat(), (ObsoleteOperation)this.m_node.getOperation()))) {
            IOperation operation = this.m_node.getOperationInternal();
            // Categories already handled within this operation are skipped
            HashMap<String, Boolean> appFolders = (HashMap<String, Boolean>)operation.getProperties().get(XML_APP_FOLDERS);
            // The map is created lazily and kept in the operation's properties, so it is shared by
            // every node of this operation. A second node with the same category finds its key and
            // skips all queries.
            if (appFolders == null) {
                appFolders = new HashMap<String, Boolean>();
                operation.getProperties().put(XML_APP_FOLDERS, appFolders);
            }
            if (!appFolders.containsKey(category)) {
                // The category is marked before the query runs, so it is not retried even when no
                // application object is found or the query throws.
                appFolders.put(category, Boolean.TRUE);
                DfQuery query = new DfQuery();
                StringBuffer dql = new StringBuffer(100);
                dql.append("select r_object_id, dtd_system_id, namespace from dm_xml_application where object_name=");
                dql.append(DfUtil.toQuotedString(category));
                query.setDQL(dql.toString());
                IDfCollection coll = query.execute(this.m_node.getSession(), 0);
                String id = null;
                String sid = null;
                try {
                    // If several applications share the name, the last row's values win. When
                    // dtd_system_id is empty, the schema location is used; for example, an empty
                    // DTD id with schema location "a.xsd" yields sid "a.xsd".
                    while (coll.next()) {
                        id = coll.getString(DfDocbaseConstants.R_OBJECT_ID);
                        sid = coll.getString(DfDocbaseConstants.DTD_SYSTEM_ID);
                        if (sid != null && sid.length() != 0) continue;
                        sid = coll.getString(DfDocbaseConstants.SCHEMA_LOCATION);
                    }
                }
                finally {
                    if (coll != null) {
                        coll.close();
                    }
                }
                // The folder name is recorded only when an application object was found, and only
                // after its support documents were added.
                if (id != null) {
                    this.getAppSupportDocs(id, sid, category, this.m_node.getSession(), (ObsoleteOperation)this.m_node.getOperation());
                    operation.getProperties().putString("XML_Application_Folder_Name", category);
                }
            }
        }
    }

    /**
     * Adds one support object to the operation. A virtual document is added at its CURRENT binding
     * and every descendant node found recursively is flagged; otherwise the plain object is added.
     * When handling the grammar, the node is stored under the category key, the grammar name under
     * "Grammar", and the object id on the node's operation object.
     */
    private void handleAppSupportDocs(String id, String category, boolean isHandlingGrammar, String grammarName, IDfSession session, ObsoleteOperation operation) throws DfException {
        DfOutboundOperationNode supportNode = null;
        IDfId dfid = new DfId(id);
        IDfSysObject exportObj = (IDfSysObject)session.getObject(dfid);
        if (exportObj.isVirtualDocument()) {
            IDfVirtualDocument vDoc = exportObj.asVirtualDocument("CURRENT", false);
            supportNode = (DfOutboundOperationNode)operation.add(vDoc);
            IDfList children = new DfList();
            DfOperationNode.getRecursiveChildren(operation.getSession(), supportNode, children);
            DfOutboundOperationNode node = null;
            int count = children.getCount();
            for (int i = 0; i < count; ++i) {
                node = (DfOutboundOperationNode)children.get(i);
                node.setIsApplicationSupportDocument(true);
                node.setXMLApplicationName(category);
            }
        } else {
            supportNode = (DfOutboundOperationNode)operation.add(exportObj);
        }
        supportNode.setIsApplicationSupportDocument(true);
        supportNode.setXMLApplicationName(category);
        if (isHandlingGrammar) {
            operation.getProperties().put(category, supportNode);
            operation.getProperties().putString("Grammar", grammarName);
            DfOutboundOperationObject opObj = (DfOutboundOperationObject)supportNode.getOperationObject();
            opObj.setGrammarObjectId(dfid);
        }
    }

    /**
     * The three steps must run in order: find the support folder, add every document in it while
     * looking for the grammar, then fall back to a by-name lookup only if no grammar was found.
     */
    public void getAppSupportDocs(String objId, String grammarName, String category, IDfSession session, ObsoleteOperation oOper) throws DfException {
        String supportFolderId = this.getSupportFolderId(objId, session);
        String grammarObjId = this.getGrammarObjId(grammarName, category, session, oOper, supportFolderId);
        this.setAppSupportDocs(objId, grammarName, category, session, oOper, grammarObjId);
    }

    /**
     * Looks for a folder named "Application Support Documents" directly inside the application
     * object. It returns the last matching row's id, or null when there is none.
     */
    private String getSupportFolderId(String objId, IDfSession p_session) throws DfException {
        String sReturn = null;
        DfQuery query = new DfQuery();
        String dql = "select r_object_id from dm_folder where FOLDER(ID('" + objId + "')) and object_name='" + "Application Support Documents" + "'";
        query.setDQL(dql);
        IDfCollection coll = query.execute(p_session, 0);
        try {
            while (coll.next()) {
                sReturn = coll.getString(DfDocbaseConstants.R_OBJECT_ID);
            }
        }
        finally {
            if (coll != null) {
                coll.close();
            }
        }
        return sReturn;
    }

    /**
     * Returns null without querying when there is no support folder. Every document in the folder
     * is passed to handleAppSupportDocs, and the grammar flag only decides whether it is also
     * registered as the grammar. The result is the id of the last grammar match.
     */
    private String getGrammarObjId(String grammarName, String category, IDfSession session, ObsoleteOperation oOper, String supportFolderId) throws DfException {
        String sReturn = null;
        if (supportFolderId == null || supportFolderId.length() == 0) {
            return null;
        }
        DfQuery query = new DfQuery();
        String dql = "select r_object_id, a_content_type, object_name from dm_document where FOLDER(ID('" + supportFolderId + "'))";
        query.setDQL(dql);
        IDfCollection coll = query.execute(session, 0);
        try {
            boolean isGrammarObj = false;
            String id = null;
            while (coll.next()) {
                // Reset per row so that a match on an earlier document does not flag the next one.
                isGrammarObj = false;
                id = coll.getString(DfDocbaseConstants.R_OBJECT_ID);
                String content_type = coll.getString(DfDocbaseConstants.A_CONTENT_TYPE);
                // Only documents with content type dtd or xsd can be the grammar, and their names
                // are compared with grammarName.
                if (content_type.equals("dtd") || content_type.equals("xsd")) {
                    String objName = coll.getString(DfDocbaseConstants.OBJECT_NAME);
                    if (objName.equals(grammarName)) {
                        sReturn = id;
                        isGrammarObj = true;
                    } else {
                        // The grammar name may include the format's file extension
                        IDfFormat format = session.getFormat(content_type);
                        // For example, an object named "book" whose format's DOS extension is
                        // "dtd" matches the grammar name "book.dtd".
                        if (format != null && format.getDOSExtension() != null && (objName = objName + '.' + format.getDOSExtension()).equals(grammarName)) {
                            sReturn = id;
                            isGrammarObj = true;
                        }
                    }
                }
                this.handleAppSupportDocs(id, category, isGrammarObj, grammarName, session, oOper);
            }
        }
        finally {
            if (coll != null) {
                coll.close();
            }
        }
        return sReturn;
    }

    /**
     * The fallback runs only when the support folder yielded no grammar and a grammar name is
     * known.
     */
    private void setAppSupportDocs(String objId, String grammarName, String category, IDfSession session, ObsoleteOperation oOper, String grammarObjId) throws DfException {
        if (grammarObjId == null || grammarObjId.length() == 0) {
            if (grammarName != null && grammarName.length() > 0) {
                this.setAppSupportDocsImpl(objId, grammarName, category, session, oOper);
            }
        }
    }

    /**
     * Searches directly inside the application object for documents named exactly as the grammar.
     * Each one found is added, and it is flagged as the grammar only when its content type is dtd
     * or xsd.
     */
    private void setAppSupportDocsImpl(String objId, String grammarName, String category, IDfSession session, ObsoleteOperation oOper) throws DfException {
        DfQuery query = new DfQuery();
        String dql = "select r_object_id, a_content_type from dm_document where FOLDER(ID('" + objId + "')) and object_name=" + DfUtil.toQuotedString(grammarName);
        query.setDQL(dql);
        IDfCollection coll = query.execute(session, 0);
        try {
            boolean isGrammarObj = false;
            String id = null;
            while (coll.next()) {
                isGrammarObj = false;
                id = coll.getString(DfDocbaseConstants.R_OBJECT_ID);
                // Rows without an object id are skipped before any object is loaded.
                if (id == null || id.length() == 0) continue;
                String content_type = coll.getString(DfDocbaseConstants.A_CONTENT_TYPE);
                if (content_type.equals("dtd") || content_type.equals("xsd")) {
                    isGrammarObj = true;
                }
                this.handleAppSupportDocs(id, category, isGrammarObj, grammarName, session, oOper);
            }
        }
        finally {
            if (coll != null) {
                coll.close();
            }
        }
    }
}
