package com.seldevia.vdm.impl;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.client.IDfVDMNumberingScheme;
import com.seldevia.fc.client.IDfVirtualDocument;
import com.seldevia.fc.client.IDfVirtualDocumentNode;
import com.seldevia.fc.client.impl.ISysObject;
import com.seldevia.fc.common.DfChangeDescription;
import com.seldevia.fc.common.DfDocbaseConstants;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfGUID;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.DfList;
import com.seldevia.fc.common.DfLogger;
import com.seldevia.fc.common.DfProperties;
import com.seldevia.fc.common.IDfChangeDescription;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfList;
import com.seldevia.fc.common.IDfProperties;
import com.seldevia.fc.impl.util.WeakValueMap;
import com.seldevia.fc.tracing.impl.aspects.BaseTracingAspect;
import com.seldevia.fc.tracing.impl.aspects.TracingAspect;
import com.seldevia.operations.impl.DfOpConstants;
import com.seldevia.operations.impl.DfXMLUtils;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Several static fields (the context tag counter, the shared tree list, the shared change manager
 * and the change sequence number) make part of this class's state process-wide, so what one
 * instance does can depend on instances created before it.
 */
public class VirtualDocument implements IDfVirtualDocument{
	/**
	 * Set once in the constructor from the shared counter as a 16-digit hex id and returned by
	 * getId; its string form is also the context tag this document passes with every change
	 * description it records.
	 */
	private IDfId m_contextTag;
	/**
	 * Per-document settings read by name, among them CACHE_MECHANISM, AddChangeDescription, the
	 * attribute list and the controlled-mandatory flag; several lazy caches below read it only
	 * when they are first built and ignore later changes.
	 */
	private IDfProperties m_properties;
	/**
	 * Counter for node ids; getNextNodeId hands out the current value and replaces it with its
	 * sequential successor, so ids are unique within this document only and are never reused by
	 * this class.
	 */
	private IDfId m_nextNodeId;
	/**
	 * Root of the tree, created in the constructor and not replaced by any method here; removeNode
	 * refuses it because it has no parent.
	 */
	private IDfVirtualDocumentNode m_rootNode;
	/**
	 * Set to true in the constructor; setIncludeBrokenBindings changes it and drops the root's
	 * children at the same time.
	 */
	private boolean m_includeBrokenBindings;
	/**
	 * Registry from node id to node, changed only through addNodeIdNode and removeNodeIdNode;
	 * every walk over the document's nodes in this class iterates its values, so a node that is
	 * not registered is invisible to resync, the update methods and printNodes.
	 */
	private WeakValueMap m_nodeIdNode;
	/**
	 * Cached result of getObjectTypeQueryAttributesMapping; resync with flags -1 or -559038737
	 * sets it back to null so the next request rebuilds it from the properties as they are then.
	 */
	private IDfProperties m_objectTypeAttributeList;
	/**
	 * Null until setNumberingScheme runs; getNumberingScheme installs the default on its first
	 * read, so callers of that getter never see null.
	 */
	private IDfVDMNumberingScheme m_numberingScheme;
	/**
	 * Built on the first call of getMandatoryAttributeList and kept for the life of the document,
	 * also reused inside the attribute-query mapping.
	 */
	private IDfList m_mandatoryAttributeList;
	/**
	 * Session of the root object, taken in the constructor; every object fetch in this class
	 * (canBeAdded, the change-description updates) goes through it.
	 */
	private IDfSession m_session;

	// Unique id of the current node cache, created on first use
	private DfGUID m_restructuringCache;
	/**
	 * Per-document manager, used only while no shared static manager exists and this document's
	 * CACHE_MECHANISM is not GLOBAL_CACHE; created on first request by
	 * getChangeDescriptionManager.
	 */
	private ChangeDescriptionManager m_changeDescManager;
	/**
	 * Filled by getUniqueObjectIdCount in pre-order of the walk from the root and read by
	 * getUniqueObjectId; each count call replaces it with a fresh Vector.
	 */
	private Vector m_uniqueObjectIds;

	// This property indicates whether change descriptions need to be maintained or not.
	// A true value indicates that changes need to be maintained.
	public static final String ADD_CHANGE_DESCRIPTION = "AddChangeDescription";

	// This property selects the caching mechanism. With GLOBAL_CACHE the tree list and
	// the change description manager are shared by all VirtualDocuments.
	public static final String CACHE_MECHANISM = "CacheMechanism";

	// Value for CACHE_MECHANISM property
	public static final int GLOBAL_CACHE = 1;
	// Value for CACHE_MECHANISM property
	public static final int VIRTUAL_DOCUMENT_CACHE = 2;

	// Source of the context tags handed out to new VirtualDocuments
	private static long s_nextContextTag = 0;

	// Shared by all VirtualDocuments when the GLOBAL_CACHE mechanism is used
	static VDMGlobalTreeList s_treeList = null;
	/**
	 * Once this is set, getChangeDescriptionManager returns it to every instance, whatever that
	 * instance's own CACHE_MECHANISM says.
	 */
	static ChangeDescriptionManager s_changeDescManager = null;

	/**
	 * Second argument of the DfList constructor used when getMandatoryAttributeList builds its
	 * fixed attribute list.
	 */
	private static final int MANDATORY_ATTRS_COUNT = 18;

	/**
	 * Static and shared by all instances; addChangeDescription pre-increments it under the class
	 * lock, so the first description recorded in the process gets 0, the next 1, and numbers grow
	 * across all documents together.
	 */
	private static int m_changeSequenceNumber = -1;

	// Tracing join point descriptions
	private static final JoinPoint.StaticPart jpAddNode;
	private static final JoinPoint.StaticPart jpAddNodeToNode;
	private static final JoinPoint.StaticPart jpRemoveNode;
	private static final JoinPoint.StaticPart jpGetRootNode;
	private static final JoinPoint.StaticPart jpGetId;
	private static final JoinPoint.StaticPart jpGetNodeFromNodeId;
	private static final JoinPoint.StaticPart jpSetIncludeBrokenBindings;
	private static final JoinPoint.StaticPart jpGetIncludeBrokenBindings;
	private static final JoinPoint.StaticPart jpResetSelectedVersions;
	private static final JoinPoint.StaticPart jpGetCacheUniqueId;
	private static final JoinPoint.StaticPart jpResync;
	private static final JoinPoint.StaticPart jpGetUniqueObjectIdCount;
	private static final JoinPoint.StaticPart jpGetUniqueObjectId;
	private static final JoinPoint.StaticPart jpSetNumberingScheme;
	private static final JoinPoint.StaticPart jpGetNumberingScheme;
	private static final JoinPoint.StaticPart jpFind;
	private static final JoinPoint.StaticPart jpGetProperties;
	private static final JoinPoint.StaticPart jpGetAvailableNodes;
	private static final JoinPoint.StaticPart jpAddNodeIdNode;
	private static final JoinPoint.StaticPart jpRemoveNodeIdNode;
	private static final JoinPoint.StaticPart jpResyncTree;
	private static final JoinPoint.StaticPart jpGetNextNodeId;
	private static final JoinPoint.StaticPart jpGetObjectTypeQueryAttributesMapping;
	private static final JoinPoint.StaticPart jpGetSession;
	private static final JoinPoint.StaticPart jpDoStandardErrorStringSubstitution;
	private static final JoinPoint.StaticPart jpGetMandatoryAttributeList;
	private static final JoinPoint.StaticPart jpGetGlobalTreeList;
	private static final JoinPoint.StaticPart jpUpdateContainmentChangeDescription;
	private static final JoinPoint.StaticPart jpUpdateAssemblyChangeDescription;
	private static final JoinPoint.StaticPart jpGetChangeDescriptionManager;
	private static final JoinPoint.StaticPart jpAddChangeDescription;
	private static final JoinPoint.StaticPart jpRemoveChangeDescription;
	private static final JoinPoint.StaticPart jpRemoveAllChangeDescriptions;
	private static final JoinPoint.StaticPart jpGetChangeDescriptionCount;
	private static final JoinPoint.StaticPart jpGetChangeDescription;
	private static final JoinPoint.StaticPart jpDiscoverChildren;
	private static final JoinPoint.StaticPart jpResyncAssembly;
	private static final JoinPoint.StaticPart jpUpdateAssemble;
	private static final JoinPoint.StaticPart jpCanBeAdded;
	private static final JoinPoint.StaticPart jpPrintNodes;
	private static final JoinPoint.StaticPart jpConstructor;

	static {
		// Builds one static join-point description per traced method plus one for the constructor;
		// the per-call join points made from them at run time are only created while tracing is
		// enabled.
		try {
			// Class.forName can throw the checked ClassNotFoundException, which is one reason the
			// whole block sits in a catch of Throwable.
			Factory factory = new Factory("VirtualDocument.java",
					Class.forName("com.seldevia.vdm.impl.VirtualDocument"));
			// Each signature gives the modifiers as java.lang.reflect.Modifier bits in text ("1"
			// public, "0" package access, "2" private, "4" protected, "8" static), then parameter
			// types and parameter names each followed by a colon, the declared exceptions and the
			// return type; a change to a method's signature needs the matching change here.
			jpAddNode = factory.makeSJP("method-execution",
					factory.makeMethodSig("1", "addNode", "com.seldevia.vdm.impl.VirtualDocument",
					"com.seldevia.fc.client.IDfVirtualDocumentNode:com.seldevia.fc.client.IDfVirtualDocumentNode:com.seldevia.fc.common.IDfId:java.lang.String:boolean:boolean:",
					"parentNode:insertAfterNode:objectChronId:binding:followAssembly:overrideLateBindingValue:",
					"com.seldevia.fc.common.DfException:", "com.seldevia.fc.client.IDfVirtualDocumentNode"), 67);
			// All static parts are made inside one try, so a failure in any of them ends class
			// initialization with an error and the class cannot be used afterwards.
			jpAddNodeToNode = factory.makeSJP("method-execution",
					factory.makeMethodSig("1", "addNodeToNode", "com.seldevia.vdm.impl.VirtualDocument",
					"com.seldevia.fc.client.IDfVirtualDocumentNode:com.seldevia.fc.client.IDfVirtualDocumentNode:com.seldevia.fc.client.IDfVirtualDocumentNode:",
					"parentNode:insertAfterNode:nodeToAdd:", "com.seldevia.fc.common.DfException:",
					"com.seldevia.fc.client.IDfVirtualDocumentNode"), 133);
			jpResync = factory.makeSJP("method-execution",
					factory.makeMethodSig("1", "resync", "com.seldevia.vdm.impl.VirtualDocument",
					"com.seldevia.fc.client.IDfSession:com.seldevia.fc.common.IDfId:int:",
					"session:objectId:flags:", "com.seldevia.fc.common.DfException:", "void"), 305);
			jpGetUniqueObjectIdCount = factory.makeSJP("method-execution",
					factory.makeMethodSig("1", "getUniqueObjectIdCount", "com.seldevia.vdm.impl.VirtualDocument", "",
					"", "com.seldevia.fc.common.DfException:", "int"), 357);
			jpGetUniqueObjectId = factory.makeSJP("method-execution",
					factory.makeMethodSig("1", "getUniqueObjectId", "com.seldevia.vdm.impl.VirtualDocument", "int:",
					"index:", "com.seldevia.fc.common.DfException:", "com.seldevia.fc.common.IDfId"), 375);
			jpSetNumberingScheme = factory.makeSJP("method-execution",
					factory.makeMethodSig("1", "setNumberingScheme", "com.seldevia.vdm.impl.VirtualDocument",
					"com.seldevia.fc.client.IDfVDMNumberingScheme:", "scheme:",
					"com.seldevia.fc.common.DfException:", "void"), 389);
			jpGetNumberingScheme = factory.makeSJP("method-execution",
					factory.makeMethodSig("1", "getNumberingScheme", "com.seldevia.vdm.impl.VirtualDocument", "", "",
					"com.seldevia.fc.common.DfException:", "com.seldevia.fc.client.IDfVDMNumberingScheme"), 403);
			jpFind = factory.makeSJP("method-execution",
					factory.makeMethodSig("1", "find", "com.seldevia.vdm.impl.VirtualDocument",
					"com.seldevia.fc.client.IDfVirtualDocumentNode:java.lang.String:java.lang.String:int:",
					"startNode:searchString:attributeList:flags:", "com.seldevia.fc.common.DfException:",
					"com.seldevia.fc.client.IDfVirtualDocumentNode"), 427);
			jpGetProperties = factory.makeSJP("method-execution",
					factory.makeMethodSig("1", "getProperties", "com.seldevia.vdm.impl.VirtualDocument", "", "", "",
					"com.seldevia.fc.common.IDfProperties"), 433);
			jpGetAvailableNodes = factory.makeSJP("method-execution",
					factory.makeMethodSig("0", "getAvailableNodes", "com.seldevia.vdm.impl.VirtualDocument", "", "",
					"", "java.util.Iterator"), 443);
			jpAddNodeIdNode = factory.makeSJP("method-execution",
					factory.makeMethodSig("0", "addNodeIdNode", "com.seldevia.vdm.impl.VirtualDocument",
					"com.seldevia.fc.common.IDfId:com.seldevia.fc.client.IDfVirtualDocumentNode:", "nodeId:node:",
					"", "void"), 452);
			jpRemoveNodeIdNode = factory.makeSJP("method-execution",
					factory.makeMethodSig("0", "removeNodeIdNode", "com.seldevia.vdm.impl.VirtualDocument",
					"com.seldevia.fc.common.IDfId:", "nodeId:", "", "void"), 459);
			jpRemoveNode = factory.makeSJP("method-execution",
					factory.makeMethodSig("1", "removeNode", "com.seldevia.vdm.impl.VirtualDocument",
					"com.seldevia.fc.client.IDfVirtualDocumentNode:", "node:",
					"com.seldevia.fc.common.DfException:", "void"), 205);
			jpResyncTree = factory.makeSJP("method-execution",
					factory.makeMethodSig("0", "resyncTree", "com.seldevia.vdm.impl.VirtualDocument",
					"com.seldevia.fc.client.IDfSysObject:int:", "objectToResync:flags:",
					"com.seldevia.fc.common.DfException:", "void"), 464);
			jpGetNextNodeId = factory.makeSJP("method-execution",
					factory.makeMethodSig("0", "getNextNodeId", "com.seldevia.vdm.impl.VirtualDocument", "", "", "",
					"com.seldevia.fc.common.IDfId"), 519);
			jpGetObjectTypeQueryAttributesMapping = factory.makeSJP("method-execution",
					factory.makeMethodSig("0", "getObjectTypeQueryAttributesMapping",
					"com.seldevia.vdm.impl.VirtualDocument", "", "", "com.seldevia.fc.common.DfException:",
					"com.seldevia.fc.common.IDfProperties"), 536);
			jpGetSession = factory.makeSJP("method-execution",
					factory.makeMethodSig("0", "getSession", "com.seldevia.vdm.impl.VirtualDocument", "", "", "",
					"com.seldevia.fc.client.IDfSession"), 656);
			jpDoStandardErrorStringSubstitution = factory.makeSJP("method-execution",
					factory.makeMethodSig("8", "doStandardErrorStringSubstitution",
					"com.seldevia.vdm.impl.VirtualDocument",
					"java.lang.String:com.seldevia.fc.client.IDfVirtualDocumentNode:com.seldevia.fc.client.IDfVirtualDocumentNode:",
					"errorString:childNode:parentNode:", "", "java.lang.String"), 669);
			jpGetMandatoryAttributeList = factory.makeSJP("method-execution",
					factory.makeMethodSig("0", "getMandatoryAttributeList", "com.seldevia.vdm.impl.VirtualDocument",
					"", "", "com.seldevia.fc.common.DfException:", "com.seldevia.fc.common.IDfList"), 731);
			jpGetGlobalTreeList = factory.makeSJP("method-execution",
					factory.makeMethodSig("4", "getGlobalTreeList", "com.seldevia.vdm.impl.VirtualDocument", "", "",
					"com.seldevia.fc.common.DfException:", "com.seldevia.vdm.impl.VDMGlobalTreeList"), 802);
			jpUpdateContainmentChangeDescription = factory.makeSJP("method-execution",
					factory.makeMethodSig("1", "updateContainmentChangeDescription",
					"com.seldevia.vdm.impl.VirtualDocument",
					"int:com.seldevia.fc.common.IDfId:com.seldevia.fc.common.IDfId:java.lang.String:",
					"changeCode:vdocId:parentObjId:childObjName:", "com.seldevia.fc.common.DfException:", "void"),
					840);
			jpUpdateAssemblyChangeDescription = factory.makeSJP("method-execution",
					factory.makeMethodSig("1", "updateAssemblyChangeDescription",
					"com.seldevia.vdm.impl.VirtualDocument",
					"int:com.seldevia.fc.common.IDfId:com.seldevia.fc.common.IDfId:com.seldevia.fc.common.IDfId:java.lang.String:",
					"changeCode:vdocId:parentObjId:assemblyBookId:childObjName:",
					"com.seldevia.fc.common.DfException:", "void"), 902);
			jpGetChangeDescriptionManager = factory.makeSJP("method-execution",
					factory.makeMethodSig("4", "getChangeDescriptionManager", "com.seldevia.vdm.impl.VirtualDocument",
					"", "", "com.seldevia.fc.common.DfException:", "com.seldevia.vdm.impl.ChangeDescriptionManager"),
					977);
			jpGetRootNode = factory.makeSJP("method-execution",
					factory.makeMethodSig("1", "getRootNode", "com.seldevia.vdm.impl.VirtualDocument", "", "",
					"com.seldevia.fc.common.DfException:", "com.seldevia.fc.client.IDfVirtualDocumentNode"), 250);
			jpAddChangeDescription = factory.makeSJP("method-execution",
					factory.makeMethodSig("1", "addChangeDescription", "com.seldevia.vdm.impl.VirtualDocument",
					"int:com.seldevia.fc.common.IDfId:java.lang.String:java.lang.String:",
					"code:objectId:contextTag:description:", "com.seldevia.fc.common.DfException:", "void"), 1006);
			jpRemoveChangeDescription = factory.makeSJP("method-execution",
					factory.makeMethodSig("1", "removeChangeDescription", "com.seldevia.vdm.impl.VirtualDocument",
					"com.seldevia.fc.common.IDfId:", "objectId:", "com.seldevia.fc.common.DfException:", "void"),
					1034);
			jpRemoveAllChangeDescriptions = factory.makeSJP("method-execution",
					factory.makeMethodSig("1", "removeAllChangeDescriptions", "com.seldevia.vdm.impl.VirtualDocument",
					"java.lang.String:", "contextTag:", "com.seldevia.fc.common.DfException:", "void"), 1045);
			jpGetChangeDescriptionCount = factory.makeSJP("method-execution",
					factory.makeMethodSig("1", "getChangeDescriptionCount", "com.seldevia.vdm.impl.VirtualDocument",
					"", "", "com.seldevia.fc.common.DfException:", "int"), 1054);
			jpGetChangeDescription = factory.makeSJP("method-execution",
					factory.makeMethodSig("1", "getChangeDescription", "com.seldevia.vdm.impl.VirtualDocument",
					"int:", "index:", "com.seldevia.fc.common.DfException:",
					"com.seldevia.fc.common.IDfChangeDescription"), 1059);
			jpDiscoverChildren = factory.makeSJP("method-execution",
					factory.makeMethodSig("2", "discoverChildren", "com.seldevia.vdm.impl.VirtualDocument",
					"com.seldevia.fc.client.IDfVirtualDocumentNode:java.util.Hashtable:", "node:objIdHash:",
					"com.seldevia.fc.common.DfException:", "void"), 1072);
			jpResyncAssembly = factory.makeSJP("method-execution",
					factory.makeMethodSig("2", "resyncAssembly", "com.seldevia.vdm.impl.VirtualDocument",
					"com.seldevia.fc.client.IDfVirtualDocumentNode:com.seldevia.fc.client.IDfSysObject:java.util.List:",
					"node:objectToResync:excludeList:", "com.seldevia.fc.common.DfException:", "void"), 1108);
			jpUpdateAssemble = factory.makeSJP("method-execution",
					factory.makeMethodSig("1", "updateAssemble", "com.seldevia.vdm.impl.VirtualDocument",
					"com.seldevia.fc.common.IDfId:", "assemblyParentId:", "com.seldevia.fc.common.DfException:",
					"void"), 1136);
			jpCanBeAdded = factory.makeSJP("method-execution",
					factory.makeMethodSig("2", "canBeAdded", "com.seldevia.vdm.impl.VirtualDocument",
					"com.seldevia.fc.client.IDfVirtualDocumentNode:com.seldevia.fc.common.IDfId:",
					"parentNode:objectChronId:", "com.seldevia.fc.common.DfException:", "boolean"), 1177);
			jpPrintNodes = factory.makeSJP("method-execution",
					factory.makeMethodSig("1", "printNodes", "com.seldevia.vdm.impl.VirtualDocument", "", "",
					"com.seldevia.fc.common.DfException:", "void"), 1201);
			jpGetId = factory.makeSJP("method-execution",
					factory.makeMethodSig("1", "getId", "com.seldevia.vdm.impl.VirtualDocument", "", "", "",
					"com.seldevia.fc.common.IDfId"), 255);
			// The constructor uses the "initialization" kind and a constructor signature, which
			// carries no name or return type, only the declaring class, parameters and exceptions.
			jpConstructor = factory.makeSJP("initialization",
					factory.makeConstructorSig("1", "com.seldevia.vdm.impl.VirtualDocument",
					"com.seldevia.fc.client.IDfSysObject:java.lang.String:boolean:",
					"rootObject:lateBindingValue:followRootAssembly:", "com.seldevia.fc.common.DfException:"), 1260);
			jpGetNodeFromNodeId = factory.makeSJP("method-execution",
					factory.makeMethodSig("1", "getNodeFromNodeId", "com.seldevia.vdm.impl.VirtualDocument",
					"com.seldevia.fc.common.IDfId:", "nodeId:", "com.seldevia.fc.common.DfException:",
					"com.seldevia.fc.client.IDfVirtualDocumentNode"), 261);
			jpSetIncludeBrokenBindings = factory.makeSJP("method-execution",
					factory.makeMethodSig("1", "setIncludeBrokenBindings", "com.seldevia.vdm.impl.VirtualDocument",
					"boolean:", "shouldIncludeBroken:", "com.seldevia.fc.common.DfException:", "void"), 267);
			jpGetIncludeBrokenBindings = factory.makeSJP("method-execution",
					factory.makeMethodSig("1", "getIncludeBrokenBindings", "com.seldevia.vdm.impl.VirtualDocument",
					"", "", "com.seldevia.fc.common.DfException:", "boolean"), 274);
			jpResetSelectedVersions = factory.makeSJP("method-execution",
					factory.makeMethodSig("1", "resetSelectedVersionsFromBinding",
					"com.seldevia.vdm.impl.VirtualDocument", "", "", "com.seldevia.fc.common.DfException:", "void"),
					280);
			jpGetCacheUniqueId = factory.makeSJP("method-execution",
					factory.makeMethodSig("1", "getCacheUniqueId", "com.seldevia.vdm.impl.VirtualDocument", "", "",
					"com.seldevia.fc.common.DfException:", "com.seldevia.fc.common.DfGUID"), 289);
		} catch (Throwable thrown) {
			// Written as a throw so Java sees that the block cannot finish normally; that keeps
			// every static final join-point field definitely assigned on the path that does
			// finish.
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Builds a document around rootObject: it takes the object's session, draws a unique context
	 * tag, creates the empty node registry and properties, starts the node id counter, asks
	 * VDMFactory for the root node and, when a shared tree list is in use, adds itself to it.
	 */
	public VirtualDocument(IDfSysObject rootObject, String lateBindingValue, boolean followRootAssembly)throws DfException {
		// Created at most once per call and only when tracing is on, then reused by the before,
		// afterReturning and afterThrowing hooks; the same pattern repeats in each method below,
		// with each method's own static part and argument array.
		JoinPoint joinPoint = null;
		try
		{
			// ajc$if_0 is the run-time switch for tracing; when it returns false none of the
			// tracing calls or join-point allocations happen and the method body runs alone.
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracing = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(jpConstructor, this, this, new Object[]{
						rootObject, lateBindingValue, Conversions.booleanObject(followRootAssembly)
					});
				// The before hook runs ahead of any argument use, so a traced call is reported
				// even when it fails on its first statement.
				tracing.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
			}

			// These three start null and are built lazily: the per-document manager by
			// getChangeDescriptionManager, the attribute list by getMandatoryAttributeList and the
			// cache GUID by getCacheUniqueId.
			m_changeDescManager = null;
			m_mandatoryAttributeList = null;
			m_restructuringCache = null;
			// Read before anything else, so a null rootObject fails at once, before a context tag
			// is drawn or any field is set.
			m_session = rootObject.getSession();
			long contextTag;
			// The class lock makes the read-and-increment of the shared counter atomic, so two
			// documents constructed at the same time never get the same tag.
			synchronized (VirtualDocument.class) {
				contextTag = s_nextContextTag++;
			}
			// The context tag is the sequence number as a zero-padded 16 digit hex id
			StringBuffer id = new StringBuffer(Long.toHexString(contextTag));
			String fill = "0000000000000000";
			// Long.toHexString yields at most 16 characters, so the fill length is never negative;
			// for a counter value of 26 it gives "1a", which is padded with 14 zeros to
			// "000000000000001a".
			id.insert(0, fill.substring(0, 16 - id.length()));
			m_contextTag = new DfId(id.toString());
			m_nodeIdNode = new WeakValueMap();
			// Created before getGlobalTreeList runs below, which reads CACHE_MECHANISM from these
			// properties; at that moment only their initial values exist, so a CACHE_MECHANISM the
			// caller sets after construction does not add this document to the shared list here.
			m_properties = new VDMProperties();
			m_nextNodeId = new DfId("0000000000000000");
			// VDMFactory receives this document while its constructor is still running; the
			// session, tag, registry, properties and node id counter are already in place when it
			// runs.
			m_rootNode = VDMFactory.newRootNode(this, rootObject, lateBindingValue, followRootAssembly);
			// Set only after the root node exists, so while VDMFactory builds the root this field
			// still holds its default of false.
			m_includeBrokenBindings = true;

			// Add this VirtualDocument to the global list of
			// VirtualDocuments. This is only needed if this application uses the
			// GLOBAL_CACHE caching mechanism.
			if(this.getGlobalTreeList() != null) {
				// Once the shared list exists, both calls of getGlobalTreeList return the same
				// object, so the check and the add use one list.
				this.getGlobalTreeList().add(this);
			}

			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracing = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(jpConstructor, this, this, new Object[]{
						rootObject, lateBindingValue, Conversions.booleanObject(followRootAssembly)
					});
				// In the constructor the afterReturning hook takes only the join point, while
				// methods also pass their result, boxed through Conversions for primitives and
				// null for void.
				tracing.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$6$509ea924(joinPoint);
			}
		}
		catch(Throwable theThrowable)
		{
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracing = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(jpConstructor, this, this, new Object[]{
						rootObject, lateBindingValue, Conversions.booleanObject(followRootAssembly)
					});
				// The afterThrowing hook sees the throwable before it is rethrown, including one
				// raised by the afterReturning call inside the try.
				tracing.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(theThrowable, joinPoint);
			}

			// A Throwable can be rethrown from a constructor that declares only DfException
			// because the caught variable is never reassigned and the try body throws only
			// DfException or unchecked throwables; a new call inside the try that throws another
			// checked exception would stop this from compiling.
			throw theThrowable;
		}
	}

    /**
     * Adds a node for the given chronicle id to a parent node.
     *
     * @param parentNode - parent node to add this node to
     * @param insertAfterNode - node to insert this node after
     * @param objectChronId - chron id of the object to add.
     * @param binding - binding label to use
     * @param followAssembly - if this node follows assembly or not
     * @param overrideLateBindingValue - if this node overrides a late binding value or not
     *
     * @exception DfException - if an error happens
     */
	public IDfVirtualDocumentNode addNode(IDfVirtualDocumentNode parentNode,
										  IDfVirtualDocumentNode insertAfterNode,
			IDfId objectChronId,
			String binding,
			boolean followAssembly,
			boolean overrideLateBindingValue)
			throws DfException
	{
		JoinPoint joinPoint = null;
		try
		{
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracing = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(jpAddNode, this, this, new Object[]{
						parentNode, insertAfterNode, objectChronId, binding,
						Conversions.booleanObject(followAssembly), Conversions.booleanObject(overrideLateBindingValue)
					});
				tracing.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
			}

			// Checks run in a fixed order, which decides the error a caller sees: null parent,
			// null or null-valued chronicle id, a compound parent without a cache id, a parent
			// that refuses restructuring, then the format check; nothing in the tree changes until
			// every check passes.
			if(parentNode == null)
				throw new DfException("DFC_VDM_PARENT_NODE_CANT_BE_NULL", new Object[0]);
			if(objectChronId == null || objectChronId.isNull())
				throw new DfException("DFC_VDM_CHILD_CHRON_ID_CANT_BE_NULL", new Object[]{"add a Node", parentNode.getSelectedObject().getObjectId()});
			// Compound here means the parent itself is compound or its children are; in either
			// case the parent must carry a cache id before any structural edit, and the same test
			// reappears in addNodeToNode and removeNode.
			if((parentNode.isCompound() || parentNode.areChildrenCompound()) && ((INodeInternal)parentNode).getCacheUniqueId() == null)
				throw new DfException("DFC_VDM_INVALID_VIRTUAL_DOC_CACHE_ID", new Object[0]);
			if(!parentNode.canBeRestructured())
				throw new DfException("DFC_VDM_CANNOT_EDIT_STRUCTURE_OF_COMPOUND_DOCUMENT", new Object[]{parentNode.getSelectedObject().getObjectName()});
			// canBeAdded returns true at once for a non-compound parent; otherwise it fetches the
			// child by its chronicle id and requires both the parent's and the child's formats to
			// be XML.
			if(!canBeAdded(parentNode, objectChronId))
				throw new DfException("DFC_VDM_CANNOT_ADD_TO_COMPOUND_DOC", new Object[]{objectChronId.getId(), parentNode.getSelectedObject().getObjectName()});

			// Taken before the child is added, because the count changes afterwards and the
			// file-store step below needs to know whether the parent was empty before the insert.
			boolean vn = parentNode.getChildCount() == 0;
            // Call the node's addNode, and then add the node to the data store
			IDfVirtualDocumentNode nn = ((INodeInternal)parentNode).addNode(insertAfterNode, objectChronId, binding, followAssembly, overrideLateBindingValue, null, null);
			// Only compound parents, or parents with compound children, have a file store to
			// update; for any other parent the tree change above is the whole operation.
			if(parentNode.isCompound() || parentNode.areChildrenCompound())
				if(insertAfterNode == null)
				{

					// With no insertAfterNode the file store is told to put the new node first: an
					// empty parent (vn true) gets appendNode, a parent that already had children
					// gets insertNodeAsFirst; for example a parent with two children and a null
					// insertAfterNode leads to insertNodeAsFirst.
					if(vn)
						VDFileManagerInternal.getInstance((Node)parentNode).appendNode((Node)nn);
					else
						VDFileManagerInternal.getInstance((Node)parentNode).insertNodeAsFirst((Node)nn);
				}
				else
					VDFileManagerInternal.getInstance((Node)parentNode).insertNode((Node)nn, (Node)insertAfterNode, false);
			IDfVirtualDocumentNode returnMe = nn;
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracing = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(jpAddNode, this, this, new Object[]{
						parentNode, insertAfterNode, objectChronId, binding,
						Conversions.booleanObject(followAssembly), Conversions.booleanObject(overrideLateBindingValue)
					});
				// The returned node is handed to the hook before it is returned, so tracing
				// reports the same object the caller receives.
				tracing.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returnMe, joinPoint);
			}

			return returnMe;
		}
		catch(Throwable theThrowable)
		{
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracing = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(jpAddNode, this, this, new Object[]{
						parentNode, insertAfterNode, objectChronId, binding,
						Conversions.booleanObject(followAssembly), Conversions.booleanObject(overrideLateBindingValue)
					});
				tracing.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(theThrowable, joinPoint);
			}

			throw theThrowable;
		}

	}

   /**
    * Attaches an existing node instead of a chronicle id; the checks mirror addNode, plus two
    * rules for compound parents: a child-link node is refused, and a structurally modified node
    * has its contents synchronised into the new node before the file store is updated.
    */
   public IDfVirtualDocumentNode addNodeToNode(IDfVirtualDocumentNode parentNode,
                                               IDfVirtualDocumentNode insertAfterNode,
                                               IDfVirtualDocumentNode nodeToAdd)
               throws DfException
   {
		JoinPoint joinPoint = null;
      try
      {
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracing = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(jpAddNodeToNode, this, this, new Object[]{
						parentNode, insertAfterNode, nodeToAdd
					});
				tracing.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
			}

          //Do some basic parameter validation
          if (parentNode == null)
          {
              throw new DfException("DFC_VDM_PARENT_NODE_CANT_BE_NULL", new Object[0]);
          }

          if (nodeToAdd == null)
          {
              throw new DfException("DFC_VDM_CHILD_NODE_CANT_BE_NULL", new Object[0]);
          }


          // Same cache-id rule as addNode, checked before the child-link test so a compound parent
          // without a cache id reports that error first.
          if ((parentNode.isCompound() || parentNode.areChildrenCompound()) &&
              ( ((INodeInternal)parentNode).getCacheUniqueId() == null))
          {
              throw new DfException("DFC_VDM_INVALID_VIRTUAL_DOC_CACHE_ID",
                                    new Object[0]);
          }

          // A child link node cannot be added below a compound parent
          if( parentNode.isCompound() || parentNode.areChildrenCompound() )
          {
             // A null contain type counts as not being a child link, so such a node passes this
             // check.
             String nodeToAddFormat =  ( (INodeInternal)nodeToAdd ).getContainType();
             if( nodeToAddFormat!= null && nodeToAddFormat.equals(DfOpConstants.CHILD_LINK) )
             {
                throw new DfException("DFC_VDM_CANNOT_ADD_TO_CHILD_LINK_NODE");
             }
          }

           //Make sure the parent node can be restructured, i.e. its
          // not a frozen compound document.
          if (!parentNode.canBeRestructured())
          {
              throw new DfException("DFC_VDM_CANNOT_EDIT_STRUCTURE_OF_COMPOUND_DOCUMENT",
                                    new Object[]
                                    {parentNode.getSelectedObject().getObjectName()}
                                    );
          }

          // Ensure that if the parent node is a compound document,
          // both the parent and the child are XML documents.
          if (!canBeAdded(parentNode, nodeToAdd.getChronId()))
          {
              throw new DfException("DFC_VDM_CANNOT_ADD_TO_COMPOUND_DOC",
                      new Object[]
                      {nodeToAdd.getSelectedObject().getObjectId().getId(),
                       parentNode.getSelectedObject().getObjectName()
                      });
          }


          // See if the parent has any existing children, used to help with the call
          // to the file manager below.
          boolean vn = (parentNode.getChildCount() == 0);

          //Do the addition of the new node to the node
          IDfVirtualDocumentNode nn = ( (INodeInternal)parentNode).addNodeToNode(
              insertAfterNode, nodeToAdd);

          //If the parent or its child are compounds
          if( parentNode.isCompound() || parentNode.areChildrenCompound() )
          {
              // 1. Check if the nodeToAdd has been structurally modified.
              //     If it has been, synch the contents of
              //     the older nodeToAdd to the newly created node.
              if( nodeToAdd.isStructurallyModified() )
              {
                 // The sync runs before the insert below, so the content taken from nodeToAdd is
                 // already on the new node when the file store receives it.
                 VDFileManagerInternal.synch(nn, nodeToAdd);
              }

              //2. Now add to the file store
              if (insertAfterNode == null)
              {

                  // Same placement rule as addNode: an empty parent appends, otherwise a null
                  // insertAfterNode inserts as first; here the casts go to INodeInternal rather
                  // than Node.
                  if (vn)
                  {
                      VDFileManagerInternal.getInstance( (INodeInternal)parentNode).appendNode(
                          (INodeInternal)nn);
                  }
                  else
                  {
                      VDFileManagerInternal.getInstance( (INodeInternal)parentNode).
                          insertNodeAsFirst( (INodeInternal)nn);
                  }

              }
              else
              {
                  // The insert after a given sibling passes false as its last argument, as addNode
                  // does.
                  VDFileManagerInternal.getInstance( (INodeInternal)parentNode).insertNode(
                      (INodeInternal)nn, (INodeInternal)insertAfterNode, false);
              }

          }// if parent or children are compounds

          IDfVirtualDocumentNode returnMe = nn;
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracing = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(jpAddNodeToNode, this, this, new Object[]{
						parentNode, insertAfterNode, nodeToAdd
					});
				tracing.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returnMe, joinPoint);
			}

			return returnMe;
      }
      catch (Throwable theThrowable)
      {
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracing = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(jpAddNodeToNode, this, this, new Object[]{
						parentNode, insertAfterNode, nodeToAdd
					});
				tracing.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(theThrowable, joinPoint);
			}

          throw theThrowable;
      }

   }

	 /**
	  * Detaches a node other than the root; for compound parents it also refuses child-link nodes
	  * and, after the tree change, removes the node from the parent's file store and discards the
	  * node's own file-store instance.
	  */
	 public void removeNode(IDfVirtualDocumentNode node)
		throws DfException {
		JoinPoint joinPoint = null;
		try {
			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect tracing = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(jpRemoveNode, this, this, node);
				tracing.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
			}

			// Get the parent node
			IDfVirtualDocumentNode parentNode = node.getParent();

			// Only the root has no parent, so this is the check that keeps the root in place.
			if(parentNode == null) {
				throw new DfException("DFC_VDM_CANNOT_REMOVE_ROOT_NODE",
						new Object[0]);
			}

			// If the vdm is a compound document, the parent
			// cacheUniqueId must not be null
			if ((parentNode.isCompound() || parentNode.areChildrenCompound()) &&
					( ( (Node)parentNode).getCacheUniqueId() == null)) {
				throw new DfException("DFC_VDM_INVALID_VIRTUAL_DOC_CACHE_ID", new Object[0]);
			}

			// Make sure the parent can be restructured, i.e. its not a
			// frozen compound doc.
			if (!parentNode.canBeRestructured()) {
				throw new DfException("DFC_VDM_CANNOT_EDIT_STRUCTURE_OF_COMPOUND_DOCUMENT",
						new Object[] {
						parentNode.getSelectedObject().getObjectName()});
			}

			// Do not remove the child link here.
			if ( parentNode.isCompound() || parentNode.areChildrenCompound() )
			{
				if ( ((Node)node).getContainType().equals(DfOpConstants.CHILD_LINK) )
				{
					throw new DfException("DFC_VDM_CANNOT_REMOVE_CHILD_NODE", new Object[0]);
				}
			}


			//Remove the node from the tree
			((INodeInternal)node).removeNode();

			if ( node.getParent().isCompound() || node.getParent().areChildrenCompound() )
			{
				// Get the parent compound to remove this node from the file store.
				VDFileManagerInternal.getInstance( (Node)node.getParent()).removeNode( (Node)node );
				// Runs after the parent's file store has dropped the node, so the node's own
				// file-store instance is discarded last.
				VDFileManagerInternal.removeInstance( (Node)node );
			}

			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect tracing = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(jpRemoveNode, this, this, node);
				tracing.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, joinPoint);
			}
		}
		catch (Throwable theThrowable) {
			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect tracing = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(jpRemoveNode, this, this, node);
				tracing.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(theThrowable, joinPoint);
			}

			throw theThrowable;
		}

 }


        /**
         * Returns the root node of this virtual document.
         *
         *
         * @return the root node
         * @exception DfException if an error ocurred
         */
        public IDfVirtualDocumentNode getRootNode() throws DfException {
		JoinPoint joinPoint = null;
		try
		{
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracing = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(jpGetRootNode, this, this);
				tracing.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
			}

			// The field is returned directly, so callers work on the live tree through it, not on
			// a copy.
			IDfVirtualDocumentNode ret = m_rootNode;
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracing = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(jpGetRootNode, this, this);
				tracing.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(ret, joinPoint);
			}

			return ret;
		}

		catch(Throwable theThrowable)
		{
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracing = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(jpGetRootNode, this, this);
				tracing.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(theThrowable, joinPoint);
			}

			throw theThrowable;
		}
        }

	/**
	 * Returns the context tag identifying this virtual document.
	 *
	 * @return the context tag of this virtual document
	 */
	public IDfId getId() {
		JoinPoint joinPoint = null;
		try
		{
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracing = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(jpGetId, this, this);
				tracing.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
			}

			// The same IDfId object is returned on every call; its string form is the context tag
			// used by the change-description methods.
			IDfId ret = m_contextTag;
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracing = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(jpGetId, this, this);
				tracing.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(ret, joinPoint);
			}

			return ret;
		}

		catch(Throwable theThrowable)
		{
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracing = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(jpGetId, this, this);
				tracing.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(theThrowable, joinPoint);
			}

			throw theThrowable;
		}
	}

	/**
	 * Returns the cached node registered for the given node id.
	 *
	 * @param nodeId
	 *          - id of the node
	 * @return the node, or null if no node is registered for the id
	 */
	public IDfVirtualDocumentNode getNodeFromNodeId(IDfId nodeId) throws DfException {
		JoinPoint joinPoint = null;
		try
		{
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracing = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(jpGetNodeFromNodeId, this, this, nodeId);
				tracing.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
			}

			// Looks only at the registry, never at the tree, so a node built but not registered,
			// or removed through removeNodeIdNode, gives null.
			IDfVirtualDocumentNode ret = (IDfVirtualDocumentNode)m_nodeIdNode.get(nodeId);
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracing = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(jpGetNodeFromNodeId, this, this, nodeId);
				tracing.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(ret, joinPoint);
			}

			return ret;
		}

		catch(Throwable theThrowable)
		{
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracing = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(jpGetNodeFromNodeId, this, this, nodeId);
				tracing.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(theThrowable, joinPoint);
			}

			throw theThrowable;
		}

	}

        /**
         * Sets whether broken binding nodes are included or not.
         * @param shouldIncludeBroken whether or not to include broken binding
         * @exception DfException if an error ocurred
         */
        public void setIncludeBrokenBindings(boolean shouldIncludeBroken)
                throws DfException {
		JoinPoint joinPoint = null;
		try {
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracing = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(jpSetIncludeBrokenBindings, this, this, Conversions.booleanObject(shouldIncludeBroken));
				tracing.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
			}

			// The flag is stored first and the root's children are dropped on every call, even
			// when the value passed equals the current one.
			m_includeBrokenBindings = shouldIncludeBroken;
			( (INodeInternal)m_rootNode).removeAllChildren();

			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracing = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(jpSetIncludeBrokenBindings, this, this, Conversions.booleanObject(shouldIncludeBroken));
				tracing.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, joinPoint);
			}
		}
		catch (Throwable theThrowable) {
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracing = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(jpSetIncludeBrokenBindings, this, this, Conversions.booleanObject(shouldIncludeBroken));
				tracing.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(theThrowable, joinPoint);
			}

			throw theThrowable;
		}

        }

        /**
         * Returns whether broken binding nodes are included or not.
         * @exception DfException if an error ocurred
         * @return boolean indicating whether or not broken binding are
         * included
         */
        public boolean getIncludeBrokenBindings() throws DfException {
		JoinPoint joinPoint = null;
		try
		{
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracing = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(jpGetIncludeBrokenBindings, this, this);
				tracing.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
			}

			boolean ret = m_includeBrokenBindings;
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracing = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(jpGetIncludeBrokenBindings, this, this);
				tracing.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(Conversions.booleanObject(ret), joinPoint);
			}

			return ret;
		}

		catch(Throwable theThrowable)
		{
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracing = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(jpGetIncludeBrokenBindings, this, this);
				tracing.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(theThrowable, joinPoint);
			}

			throw theThrowable;
		}
        }

        /**
         * Resets the selected versions for all available nodes from their binding
         * label.
         * @exception DfException if an error ocurred
         */
        public void resetSelectedVersionsFromBinding() throws DfException {
		JoinPoint joinPoint = null;
		try {
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracing = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(jpResetSelectedVersions, this, this);
				tracing.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
			}

			// Walks every registered node, not only those reachable from the root; an exception
			// from one node stops the loop and propagates, leaving the rest of the nodes
			// unchanged.
			Iterator myList = this.getAvailableNodes();
			while (myList.hasNext()) {
				IDfVirtualDocumentNode n = (IDfVirtualDocumentNode) (myList.
						next());
				// Each node reselects its own version from its binding label; the order of these
				// calls follows the registry iterator.
				n.resetSelectedVersionFromBinding();
			}

			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracing = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(jpResetSelectedVersions, this, this);
				tracing.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, joinPoint);
			}
		}
		catch (Throwable theThrowable) {
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracing = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(jpResetSelectedVersions, this, this);
				tracing.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(theThrowable, joinPoint);
			}

			throw theThrowable;
		}

        }

        /**
         * Returns the unique id of this document's node cache, creating it
         * on first use.
         */
        public DfGUID getCacheUniqueId() throws DfException {
		JoinPoint joinPoint = null;
		try {
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracing = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(jpGetCacheUniqueId, this, this);
				tracing.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
			}

			// Created on first request and never cleared by this class, so every later call
			// returns the same GUID for the life of the document.
			if (m_restructuringCache == null) {
				m_restructuringCache = new DfGUID();
			}
			DfGUID ret = m_restructuringCache;
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracing = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(jpGetCacheUniqueId, this, this);
				tracing.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(ret, joinPoint);
			}

			return ret;
		}

		catch(Throwable theThrowable)
		{
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracing = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(jpGetCacheUniqueId, this, this);
				tracing.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(theThrowable, joinPoint);
			}

			throw theThrowable;
		}
        }

        /**
         * Resyncs this virtual document's nodes after the object with the
         * given id was saved.
         * <br>Flags 0, 2 and 3 do nothing. Flags -1 and 0xDEADBEEF clear the
         * node cache (0xDEADBEEF also empties the global tree list); any other
         * value resyncs the nodes of the saved object, through the global
         * tree list if there is one. Errors are ignored.
         * @param session session used for saving document
         * @param objectId object id of the object just saved
         * @param flags indicates the extent of the sync required
         * @exception DfException if an error ocurred
         */
        public void resync(IDfSession session, IDfId objectId, int flags)
                throws DfException {
		JoinPoint joinPoint = null;
		try {
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracing = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(jpResync, this, this, new Object[]{
						session, objectId, Conversions.intObject(flags)
					});
				tracing.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
			}

			// The inner try swallows every throwable, so a failed fetch or resync never reaches
			// the caller and the tracing hook still reports a normal return.
			try {
				// Example: flags 1 with no shared tree list fetches the saved object through
				// session and resyncs the matching nodes of this document; with a shared list the
				// same call becomes update(2500, the id string, "1", null, null) on that list
				// instead.
				if (flags != 3 && flags != 2 && flags != 0) {
					if (flags != -559038737 && flags != -1) {
						if (getGlobalTreeList() != null) {
							getGlobalTreeList().update(2500, objectId.getId(), String.valueOf(flags),
									null, null);
						} else {
							// The fetched object is cast to IDfSysObject; an id of another kind
							// fails here and the failure is swallowed by the surrounding catch.
							resyncTree( (IDfSysObject) session.getObject(objectId), flags);
						}
					} else {
						// Clears the cache starting at the root node and drops the cached
						// attribute mapping, so the next mapping request rebuilds it from the
						// current properties.
						INodeInternal node = (INodeInternal)getRootNode();
						node.clearCache(node);
						m_objectTypeAttributeList = null;
						// Only -559038737 empties the shared list; -1 clears just this document's
						// caches and leaves other documents in the list untouched.
						if (flags == -559038737 && getGlobalTreeList() != null) {
							getGlobalTreeList().removeAll();
						}
					}
				}
			} catch (Throwable intentionallyIgnored) {}

			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracing = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(jpResync, this, this, new Object[]{
						session, objectId, Conversions.intObject(flags)
					});
				tracing.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, joinPoint);
			}
		}
	    catch(Throwable theThrowable) {
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracing = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(jpResync, this, this, new Object[]{
						session, objectId, Conversions.intObject(flags)
					});
				tracing.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(theThrowable, joinPoint);
			}

			throw theThrowable;
		}

        }

        /**
         * Collects the unique object ids of the selected objects in the
         * VirtualDocument, skipping children that cause cycles.
         * @return the number of objects referenced by the VirtualDocument.
         * @exception DfException if an error ocurred
         */
        public int getUniqueObjectIdCount() throws DfException {
		JoinPoint joinPoint = null;
		try
		{
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracing = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(jpGetUniqueObjectIdCount, this, this);
				tracing.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
			}

			// The list is replaced and the hash is local on each call, so the count reflects the
			// tree as it is now; for example a root A with distinct children B and C gives [A, B,
			// C] and a count of 3.
			m_uniqueObjectIds = new Vector();
			Hashtable objectIdHash = new Hashtable();
			// The walk starts at the root, so nodes that are registered but not reachable from the
			// root are not counted.
			discoverChildren(getRootNode(), objectIdHash);
			int ret = m_uniqueObjectIds.size();
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracing = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(jpGetUniqueObjectIdCount, this, this);
				tracing.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(Conversions.intObject(ret), joinPoint);
			}

			return ret;
		}

		catch(Throwable theThrowable)
		{
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracing = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(jpGetUniqueObjectIdCount, this, this);
				tracing.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(theThrowable, joinPoint);
			}

			throw theThrowable;
		}
        }

        /**
         * Returns the unique object id found at the specified position in
         * the list, collecting the ids first if that has not happened yet.
         * @param index the position of the unique object of interest
         * @return the object id of the unique object found at the
         * specified position in the list
         * @exception DfException if an error ocurred
         */
        public IDfId getUniqueObjectId(int index) throws DfException {
		JoinPoint joinPoint = null;
		try
		{
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracing = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(jpGetUniqueObjectId, this, this, Conversions.intObject(index));
				tracing.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
			}

			// Only an absent or empty list triggers a collection, so after the tree changes an
			// index still refers to the list built by the last count call; an index outside 0 to
			// size minus 1 makes Vector.elementAt throw ArrayIndexOutOfBoundsException.
			if(m_uniqueObjectIds == null || m_uniqueObjectIds.size() == 0)
				getUniqueObjectIdCount();
			IDfId ret = (IDfId)m_uniqueObjectIds.elementAt(index);
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracing = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(jpGetUniqueObjectId, this, this, Conversions.intObject(index));
				tracing.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(ret, joinPoint);
			}

			return ret;
		}

		catch(Throwable theThrowable)
		{
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracing = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(jpGetUniqueObjectId, this, this, Conversions.intObject(index));
				tracing.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(theThrowable, joinPoint);
			}

			throw theThrowable;
		}
        }

        /**
         * Sets a numbering scheme to use for reporting node outline
         * numbers.
         * @param scheme a reference to the scheme to use for reporting
         * node outline numbers; null selects the decimal major/minor scheme
         * @exception DfException if an error ocurred
         */
        public void setNumberingScheme(IDfVDMNumberingScheme scheme)
            throws DfException {
		JoinPoint joinPoint = null;
		try {
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracing = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(jpSetNumberingScheme, this, this, scheme);
				tracing.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
			}

			if (scheme == null) {
				this.m_numberingScheme = new DecimalMajorMinorNumberingScheme();
			}
			else {
				this.m_numberingScheme = scheme;
			}

			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracing = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(jpSetNumberingScheme, this, this, scheme);
				tracing.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, joinPoint);
			}
		}
		catch(Throwable theThrowable) {
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracing = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(jpSetNumberingScheme, this, this, scheme);
				tracing.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(theThrowable, joinPoint);
			}

			throw theThrowable;
		}

        }

        /**
         * Returns the numbering scheme used for reporting node outline
         * numbers.
         * @return the scheme for reporting node outline numbers.
         * @exception DfException if an error ocurred
         */
        public IDfVDMNumberingScheme getNumberingScheme()
            throws DfException {
		JoinPoint joinPoint = null;
		try {
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracing = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(jpGetNumberingScheme, this, this);
				tracing.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
			}

			// A missing scheme is replaced through setNumberingScheme(null), which installs the
			// decimal major/minor scheme, so this getter never returns null.
			if (m_numberingScheme == null) {
				setNumberingScheme(null);
			}
			IDfVDMNumberingScheme ret = m_numberingScheme;
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracing = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(jpGetNumberingScheme, this, this);
				tracing.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(ret, joinPoint);
			}

			return ret;
		}

		catch(Throwable theThrowable)
		{
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracing = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(jpGetNumberingScheme, this, this);
				tracing.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(theThrowable, joinPoint);
			}

			throw theThrowable;
		}
        }

        /**
         * Searches for a node in the virtual document.
         * @param startNode node to start the search relative to
         * @param searchString condition that must be met
         * @param attributeList attributes to search in
         * @param flags not used
         * @exception DfException if an error ocurred
         * @return the node found
         */
		public IDfVirtualDocumentNode find(IDfVirtualDocumentNode startNode, String searchString,
                                           String attributeList, int flags)
               throws DfException
       {
		JoinPoint joinPoint = null;
		try {
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracing = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(jpFind, this, this, new Object[]{
						startNode, searchString, attributeList, Conversions.intObject(flags)
					});
				tracing.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
			}

			// flags is accepted but not passed on; VDMFind receives attributeList before
			// searchString, the reverse of this method's parameter order.
			IDfVirtualDocumentNode returnNode = VDMFind.findNode(this, startNode, attributeList, searchString);
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracing = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(jpFind, this, this, new Object[]{
						startNode, searchString, attributeList, Conversions.intObject(flags)
					});
				tracing.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returnNode, joinPoint);
			}

			return returnNode;
		}
		catch(Throwable theThrowable) {
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracing = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(jpFind, this, this, new Object[]{
						startNode, searchString, attributeList, Conversions.intObject(flags)
					});
				tracing.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(theThrowable, joinPoint);
			}

			throw theThrowable;
		}
       }

        /**
         * Returns the properties object associated with this virtual
         * document.
         * @return the properties object associated with the virtual
         * document.
         */
        public IDfProperties getProperties() {
		JoinPoint joinPoint = null;
		try
		{
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracing = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(jpGetProperties, this, this);
				tracing.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
			}

			// The live properties object is returned, so a caller's changes are seen by later lazy
			// builds, though not by caches already built.
			IDfProperties ret = m_properties;
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracing = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(jpGetProperties, this, this);
				tracing.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(ret, joinPoint);
			}

			return ret;
		}

		catch(Throwable theThrowable)
		{
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracing = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(jpGetProperties, this, this);
				tracing.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(theThrowable, joinPoint);
			}

			throw theThrowable;
		}
        }

        /**
         * This method returns all of the existing nodes that this VirtualDocument has constructed.
         *
         * @return <code>Iterator</code> - iterator of Nodes associated with this VirtualDocument (could be an empty iterator)
         */
        Iterator getAvailableNodes() {
		JoinPoint joinPoint = null;
		try
		{
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracing = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(jpGetAvailableNodes, this, this);
				tracing.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
			}

			// Every walk over the document's nodes in this class goes through this iterator over
			// the registry's values, so it sees exactly the nodes registered through addNodeIdNode
			// and not yet removed.
			Iterator ret = m_nodeIdNode.values().iterator();
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracing = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(jpGetAvailableNodes, this, this);
				tracing.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(ret, joinPoint);
			}

			return ret;
		}

		catch(Throwable theThrowable)
		{
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracing = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(jpGetAvailableNodes, this, this);
				tracing.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(theThrowable, joinPoint);
			}

			throw theThrowable;
		}
        }

        /**
         * Adds the node id node tuple to the local cache.
         */
        void addNodeIdNode(IDfId nodeId, IDfVirtualDocumentNode node) {
		JoinPoint joinPoint = null;
		try {
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracing = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(jpAddNodeIdNode, this, this, nodeId, node);
				tracing.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
			}

			m_nodeIdNode.put(nodeId, node);

			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracing = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(jpAddNodeIdNode, this, this, nodeId, node);
				tracing.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, joinPoint);
			}
		}
		catch (Throwable theThrowable) {
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracing = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(jpAddNodeIdNode, this, this, nodeId, node);
				tracing.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(theThrowable, joinPoint);
			}

			throw theThrowable;
		}

        }

        /**
         * Removes the key nodeId from the local cache.
         */

        void removeNodeIdNode(IDfId nodeId) {
		JoinPoint joinPoint = null;
		try {
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracing = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(jpRemoveNodeIdNode, this, this, nodeId);
				tracing.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
			}

			m_nodeIdNode.remove(nodeId);

			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracing = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(jpRemoveNodeIdNode, this, this, nodeId);
				tracing.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, joinPoint);
			}
		}
		catch (Throwable theThrowable) {
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracing = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(jpRemoveNodeIdNode, this, this, nodeId);
				tracing.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(theThrowable, joinPoint);
			}

			throw theThrowable;
		}

        }


        /**
         * Resyncs the nodes of this tree that refer to the given object.
         * Errors on single nodes are ignored.
         */
        void resyncTree(IDfSysObject objectToResync, int flags)
            throws DfException {
		JoinPoint joinPoint = null;
		try {
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracing = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(jpResyncTree, this, this, objectToResync, Conversions.intObject(flags));
				tracing.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
			}

			// Created on first need and shared by every resyncAssembly call of this walk, so an
			// assembly document reached through several nodes is reset only once.
			List visitedNodes = null;
			Iterator myList = this.getAvailableNodes();
			while (myList.hasNext()) {
				INodeInternal n = (INodeInternal) (myList.next());
				IDfSysObject selObj = n.getSelectedObject();
				// Skip nodes without a selected object
				if (selObj == null) {
					continue;
				}
				// resync never passes flags 2 here, so on that path assembly nodes always take the
				// resyncAssembly branch; a caller that passes 2 sends them through the
				// chronicle-id comparison instead.
				try {
					// Nodes coming from an assembly are resynced through their assembly
					// document, unless flags is 2
					if (n.isFromAssembly() && flags != 2) {
						if (visitedNodes == null) {
							visitedNodes = new ArrayList();
						}
						resyncAssembly(n, objectToResync, visitedNodes);
					}
					else {
					// Chronicle ids are shared by all versions of an object, so every node showing
					// any version of the saved object has its cached properties cleared and its
					// file-store instance dropped.
					if (objectToResync.getChronicleId().equals(selObj.getChronicleId())) {
						// Clear Cached properties
						n.clearCache(n);
						// Remove the node's file store instance
						VDFileManagerInternal.removeInstance((Node)n);
					}
			    }
			} catch (Throwable intentionallyIgnored) {
				}
			}

			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracing = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(jpResyncTree, this, this, objectToResync, Conversions.intObject(flags));
				tracing.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, joinPoint);
			}
		}
		catch(Throwable theThrowable) {
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracing = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(jpResyncTree, this, this, objectToResync, Conversions.intObject(flags));
				tracing.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(theThrowable, joinPoint);
			}

			throw theThrowable;
		}

        }

        /**
         * Returns the next node id and advances the counter.
         */
        IDfId getNextNodeId() {
    JoinPoint joinPoint = null;
    try
    {
        if(BaseTracingAspect.ajc$if_0())
        {
            TracingAspect tracing = TracingAspect.aspectOf();
            if(joinPoint == null)
                joinPoint = Factory.makeJP(jpGetNextNodeId, this, this);
            tracing.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
        }

        // The current value is read before the counter moves on, so the first call returns the
        // value set in the constructor and each later call returns its successor.
        IDfId ret = m_nextNodeId;
        // nextSequentialId is reached through the concrete DfId, which is what the constructor
        // first stores in the field.
        m_nextNodeId = ((DfId)m_nextNodeId).nextSequentialId();
        if(BaseTracingAspect.ajc$if_0())
        {
            TracingAspect tracing = TracingAspect.aspectOf();
            if(joinPoint == null)
                joinPoint = Factory.makeJP(jpGetNextNodeId, this, this);
            tracing.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(ret, joinPoint);
        }

        return ret;
    }

    catch(Throwable theThrowable)
    {
        if(BaseTracingAspect.ajc$if_0())
        {
            TracingAspect tracing = TracingAspect.aspectOf();
            if(joinPoint == null)
                joinPoint = Factory.makeJP(jpGetNextNodeId, this, this);
            tracing.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(theThrowable, joinPoint);
        }

        throw theThrowable;
    }
}



    /**
     * Returns, per object type, the list of attributes to query for the nodes.
     * The entries come from the "type:attribute" strings of the attribute list
     * property; the dm_sysobject entry always contains the mandatory attributes.
     *
     * @return <code>IDfProperties</code> - the attribute lists keyed by object type
     * @exception DfException - if an error happens
     */
    IDfProperties getObjectTypeQueryAttributesMapping()
            throws DfException {
		JoinPoint joinPoint = null;
		try
		{
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracing = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(jpGetObjectTypeQueryAttributesMapping, this, this);
				tracing.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
			}

			IDfProperties ret;
			// Built once and cached; later property changes are not seen until resync with flags
			// -1 or -559038737 clears the cache.
			if(m_objectTypeAttributeList != null)
			{
				ret = m_objectTypeAttributeList;
			}
			else
			{
				m_objectTypeAttributeList = new DfProperties();
			    IDfProperties myProps = getProperties();
			    IDfList myAttrList = (IDfList)myProps.get(VDMConstants.ATTRLIST);

			    // Without an attribute-list property the mapping has a single entry, the sysobject
			    // type mapped to the mandatory attribute list.
			    if (myAttrList == null)
			    {
			      IDfList myMandatoryAttrList = getMandatoryAttributeList();
			      m_objectTypeAttributeList.putList("dm_sysobject", myMandatoryAttrList);
			      ret = m_objectTypeAttributeList;
			    }

			    else
			    {
			      int nEntries = myAttrList.getCount();

			      for (int i = 0; i < nEntries; i++)
			      {
			        String str = myAttrList.getString(i);
			        // Each entry is split at its first colon: "dm_document:title" gives type
			        // "dm_document" and attribute "title", and "dm_document:a:b" gives attribute
			        // "a:b"; an entry without a colon makes substring throw
			        // StringIndexOutOfBoundsException, which propagates to the caller.
			        int nPos = str.indexOf(":");
			        String strObjType = str.substring(0, nPos);
			        String strAttrName = str.substring(nPos +1);

			        IDfList myList = m_objectTypeAttributeList.getList(strObjType);

			        if (myList != null)
			        {
			          // A repeated attribute for the same type is skipped, so its first occurrence
			          // fixes its position in that type's list.
			          int ind = myList.findStringIndex(strAttrName);
			          if (ind == -1) // Not found
			          {
			            myList.appendString(strAttrName);
			          }
			        }
			        else
			        {
			          // A type seen for the first time gets a new list holding just this
			          // attribute, and later entries for that type append to it.
			          myList = new DfList();
			          myList.appendString(strAttrName);

			          m_objectTypeAttributeList.putList(strObjType, myList);
			        }
			      }

			      // After parsing, the sysobject entry gets every mandatory attribute it lacks,
			      // appended after the listed ones; for example "dm_sysobject:x" gives x followed
			      // by every mandatory attribute other than x, and with no sysobject entry at all
			      // the mandatory list itself becomes that entry.
			      IDfList myList = m_objectTypeAttributeList.getList( DfDocbaseConstants.DM_SYSOBJECT );
			      if(myList != null)
			      {
			        //
			        // Adding Mandatory Attributes if not already present
			        //
			        IDfList myMandatoryAttrList = getMandatoryAttributeList();
			        int count = myMandatoryAttrList.getCount();
			        for(int j = 0; j< count; j++)
			        {
			          String mandatoryAttr = myMandatoryAttrList.getString( j );
			          int index = myList.findStringIndex(mandatoryAttr);
			          if(index == -1)
			          {
			            myList.appendString(mandatoryAttr);
			          }
			        }
			      }
			      else
			      {
			        IDfList myMandatoryAttrList = getMandatoryAttributeList();
			        m_objectTypeAttributeList.putList(DfDocbaseConstants.DM_SYSOBJECT, myMandatoryAttrList);
			      }

			      ret = m_objectTypeAttributeList;
			    }
			}

			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracing = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(jpGetObjectTypeQueryAttributesMapping, this, this);
				tracing.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(ret, joinPoint);
			}

			return ret;
  		}
		catch(Throwable theThrowable)
		{
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracing = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(jpGetObjectTypeQueryAttributesMapping, this, this);
				tracing.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(theThrowable, joinPoint);
			}

			throw theThrowable;
		}

	}

	/**
	 * Gives the session of the root object; canBeAdded uses it to fetch the candidate child and to
	 * set up the XML format check.
	 */
	IDfSession getSession() {
		JoinPoint joinPoint = null;
		try
		{
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracing = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(jpGetSession, this, this);
				tracing.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
			}

			IDfSession ret = m_session;
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracing = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(jpGetSession, this, this);
				tracing.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(ret, joinPoint);
			}

			return ret;
		}

		catch(Throwable theThrowable)
		{
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracing = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(jpGetSession, this, this);
				tracing.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(theThrowable, joinPoint);
			}

			throw theThrowable;
		}
	}

        /**
         * This method does standard substitution of error strings.
         *
         * @param errorString - the error string to do substitutions on.
         * @param childNode - child node.
         * @param parentNode - parent node.
         * @return <code>String</code> - string with tokens replace.
         */
        static String doStandardErrorStringSubstitution(String errorString, IDfVirtualDocumentNode childNode,
                                                IDfVirtualDocumentNode parentNode)
        {
		JoinPoint joinPoint = null;
		try
		{
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracing = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(jpDoStandardErrorStringSubstitution, null, null, new Object[]{
						errorString, childNode, parentNode
					});
				tracing.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
			}

			// Tokens are replaced only when a name could be read; a null childNode, a null
			// selected object or a failed read leaves the matching token in the string unchanged.
			String ret = errorString;
			String parentObjectName = null;
			String childObjectName  = null;

			// Any exception while reading names, including one from a null parentNode, is logged
			// as a warning and ignored; if the parent's read fails, the child's name is not read
			// either.
			try {
				IDfSysObject selObj = parentNode.getSelectedObject();
				if(selObj != null)
					parentObjectName = selObj.getObjectName();
				if(childNode != null) {
					selObj = childNode.getSelectedObject();
					if(selObj != null)
						childObjectName = selObj.getObjectName();
				}
			}
			catch(Exception e) {
				DfLogger.warn(VirtualDocument.class, "DFC_CORE_EXCEPTION_IGNORED", null, e);
			}

			// The parent token is substituted before the child token, each only when its name is
			// known.
			if(parentObjectName != null) {
				ret = VDMResources.doStringSubstitution(ret, "%PARENT_OBJECT_NAME%", parentObjectName);
			}
			if(childObjectName != null) {
				ret = VDMResources.doStringSubstitution(ret, "%CHILD_OBJECT_NAME%",  childObjectName);
			}

			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracing = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(jpDoStandardErrorStringSubstitution, null, null, new Object[]{
						errorString, childNode, parentNode
					});
				tracing.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(ret, joinPoint);
			}

			return ret;
		}

		catch(Throwable theThrowable)
		{
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracing = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(jpDoStandardErrorStringSubstitution, null, null, new Object[]{
						errorString, childNode, parentNode
					});
				tracing.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(theThrowable, joinPoint);
			}

			throw theThrowable;
		}
        }

        /**
         * This method returns the mandatory attribute list.
         *
         * @return <code>IDfList</code> - the attributes that are always requested for each node.
         * @exception DfException - if an error happens
         */
        IDfList getMandatoryAttributeList()
            throws DfException
        {
		JoinPoint joinPoint = null;
		try
		{
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracing = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(jpGetMandatoryAttributeList, this, this);
				tracing.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
			}

			IDfList ret;
			if(m_mandatoryAttributeList != null)
			{
				ret = m_mandatoryAttributeList;
			}

			else
			{
				IDfProperties myProps = getProperties();
				// The property is read only on the first call; afterwards the cached list is
				// returned whatever the property says.
				if (myProps.getBoolean(VDMConstants.USE_CONTROLLED_MANDATORY_ATTR_LIST))
				{
					// The controlled list comes from DeleteBasicAttributes and is held in a new
					// DfList owned by this document.
					m_mandatoryAttributeList = new DfList(DeleteBasicAttributes.getMandatoryAttrList());
				}
				else
				{
					// A string list (type 2)
					m_mandatoryAttributeList = new DfList(2, MANDATORY_ATTRS_COUNT);
					// The order of these appends is the order of the fixed list, and
					// getObjectTypeQueryAttributesMapping appends missing mandatory attributes in
					// that same order after the listed sysobject attributes.
					m_mandatoryAttributeList.appendString(DfDocbaseConstants.R_OBJECT_ID);
					m_mandatoryAttributeList.appendString(DfDocbaseConstants.OBJECT_NAME);
					m_mandatoryAttributeList.appendString(DfDocbaseConstants.R_LOCK_OWNER);
					m_mandatoryAttributeList.appendString(DfDocbaseConstants.TITLE);
					m_mandatoryAttributeList.appendString(DfDocbaseConstants.I_CHRONICLE_ID);
					m_mandatoryAttributeList.appendString(DfDocbaseConstants.R_ASSEMBLED_FROM_ID);
					m_mandatoryAttributeList.appendString(DfDocbaseConstants.I_IS_REFERENCE);
					m_mandatoryAttributeList.appendString(DfDocbaseConstants.A_COMPOUND_ARCHITECTURE);
					m_mandatoryAttributeList.appendString(DfDocbaseConstants.R_IS_VIRTUAL_DOC);
					m_mandatoryAttributeList.appendString(DfDocbaseConstants.I_IS_REPLICA);
					m_mandatoryAttributeList.appendString(DfDocbaseConstants.R_LINK_CNT);
					m_mandatoryAttributeList.appendString(DfDocbaseConstants.R_OBJECT_TYPE);
					m_mandatoryAttributeList.appendString(DfDocbaseConstants.A_CATEGORY);
					m_mandatoryAttributeList.appendString(DfDocbaseConstants.R_HAS_FRZN_ASSEMBLY);
					m_mandatoryAttributeList.appendString(DfDocbaseConstants.A_CONTENT_TYPE);
					m_mandatoryAttributeList.appendString(DfDocbaseConstants.R_PAGE_CNT);
					m_mandatoryAttributeList.appendString(DfDocbaseConstants.I_VSTAMP);
					m_mandatoryAttributeList.appendString(DfDocbaseConstants.R_CONTENT_SIZE);
					m_mandatoryAttributeList.appendString(DfDocbaseConstants.R_ASPECT_NAME);
				}
				ret = m_mandatoryAttributeList;
			}

			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracing = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(jpGetMandatoryAttributeList, this, this);
				tracing.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(ret, joinPoint);
			}

			return ret;
		}

		catch(Throwable theThrowable)
		{
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracing = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(jpGetMandatoryAttributeList, this, this);
				tracing.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(theThrowable, joinPoint);
			}

			throw theThrowable;
		}
        }

        /**
         *  This method will return the global VDMGlobalTreeList shared by all VirtualDocuments,
         *  or null if the GLOBAL_CACHE mechanism is not used and no list exists yet.
         *
         */
        protected VDMGlobalTreeList getGlobalTreeList()
            throws DfException
        {
		JoinPoint joinPoint = null;
		try
		{
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracing = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(jpGetGlobalTreeList, this, this);
				tracing.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
			}

			VDMGlobalTreeList ret;
			// Once any instance has created the shared list, every instance gets it here, even one
			// whose own CACHE_MECHANISM is not GLOBAL_CACHE.
			if (s_treeList != null)
			{
				ret = s_treeList;
			}
			else
			{
				IDfProperties myProps = getProperties();

				// Only the GLOBAL_CACHE mechanism creates a shared tree list
				if( myProps.getInt( CACHE_MECHANISM ) == GLOBAL_CACHE )
				{
					if (s_treeList == null)
					{
						s_treeList = new VDMGlobalTreeList();
					}
					ret = s_treeList;
				}
				else
				{
                    // No global tree is maintained
					ret = null;
				}
			}

			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracing = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(jpGetGlobalTreeList, this, this);
				tracing.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(ret, joinPoint);
			}

			return ret;
		}
		catch(Throwable theThrowable)
		{
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracing = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(jpGetGlobalTreeList, this, this);
				tracing.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(theThrowable, joinPoint);
			}

			throw theThrowable;
		}
        }


        /**
         * Records a containment change. If the change happened in this VirtualDocument or touches one of
         * its nodes, the children of the affected nodes are reset and a change description is added.
         *
         * @param changeCode - code for the change that occurred
         * @param vdocId - id of the VirtualDocument where the change occurred
         * @param parentObjId - selected objects id of the parent where the change occurred
         * @param childObjName - name of the child object involved
		 * @throws DfException
         */
        public void updateContainmentChangeDescription(final int changeCode, final IDfId vdocId, final IDfId parentObjId,
                                                final String childObjName) throws DfException {
			JoinPoint joinPoint = null;
			try {
				if (BaseTracingAspect.ajc$if_0()) {
					final TracingAspect tracing = TracingAspect.aspectOf();
					if (joinPoint == null) {
						joinPoint = Factory.makeJP(jpUpdateContainmentChangeDescription, this, this, new Object[]{ Conversions.intObject(changeCode), vdocId, parentObjId, childObjName });
					}
					tracing.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
				}

				boolean vdocContainsNode = false;
				// The parent object is fetched before anything else, so a failed fetch ends the
				// update with no node reset and no description added.
				ISysObject parentObj = (ISysObject)m_session.getObject(parentObjId);
				// A change reported for this document itself needs no node reset; only the
				// description is added below.
				if(getId().equals(vdocId)) {
					vdocContainsNode = true;
				}
				else {
					Iterator nodes = getAvailableNodes();

					// Every registered node showing exactly that object version is reset, not just
					// the first one found; each loses its children and has its outline numbering
					// path reset.
					while(nodes.hasNext()) {
						INodeInternal node = (INodeInternal)nodes.next();
						IDfSysObject selObj = node.getSelectedObject();
						if (selObj != null) {
							if (selObj.getObjectId().equals(parentObjId)) {
								vdocContainsNode = true;
								node.removeAllChildren();
								VDMNumbering.resetOutlineNumberingPath(node);
							}
						}
					}
				}

				if(vdocContainsNode) {
					VDMResources resources = new VDMResources();
					// The text is looked up by the code itself; for codes other than 2501 and
					// 2502, %OBJECT_NAME% becomes the parent's name, and for those two,
					// %PARENT_OBJECT_NAME% becomes the parent's name and %CHILD_OBJECT_NAME%
					// becomes childObjName.
					String changeDesc = resources.getString(changeCode);

					// 2501 and 2502 name the parent and the child, other codes only the object
					if (changeCode != 2502 && changeCode != 2501) {
						changeDesc = VDMResources.doStringSubstitution(changeDesc, "%OBJECT_NAME%", parentObj.getObjectName());
					} else {
						changeDesc = VDMResources.doStringSubstitution(changeDesc, "%PARENT_OBJECT_NAME%", parentObj.getObjectName());
						changeDesc = VDMResources.doStringSubstitution(changeDesc, "%CHILD_OBJECT_NAME%", childObjName);
					}

					// Stored under the parent's object id with this document's id string as
					// context tag; addChangeDescription still drops it when the
					// AddChangeDescription property is false.
					this.addChangeDescription(changeCode, parentObj.getObjectId(), this.getId().toString(), changeDesc);
				}

				if (BaseTracingAspect.ajc$if_0()) {
					final TracingAspect tracing = TracingAspect.aspectOf();
					if (joinPoint == null) {
						joinPoint = Factory.makeJP(jpUpdateContainmentChangeDescription, this, this, new Object[]{ Conversions.intObject(changeCode), vdocId, parentObjId, childObjName });
					}
					tracing.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, joinPoint);
				}
			} catch (final Throwable theThrowable) {
				if (BaseTracingAspect.ajc$if_0()) {
					final TracingAspect tracing = TracingAspect.aspectOf();
					if (joinPoint == null) {
						joinPoint = Factory.makeJP(jpUpdateContainmentChangeDescription, this, this, new Object[]{ Conversions.intObject(changeCode), vdocId, parentObjId, childObjName });
					}
					tracing.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(theThrowable, joinPoint);
				}

				throw theThrowable;
			}

        }



        /**
		 * Records a change inside an assembly. If the change happened in this VirtualDocument or touches
		 * one of its assembly nodes, the children of the affected nodes are reset and change
		 * descriptions are added for the change and for the assembly book.
		 *
		 * @param changeCode
		 *          - code for the change that occurred
		 * @param vdocId
		 *          - id of the VirtualDocument where the change occurred
		 * @param parentObjId
		 *          - selected objects id of the parent where the change occurred
		 * @param assemblyBookId
		 *          - the id of the book which was involved in this assembly.
		 * @param childObjName
		 *          - name of the child object involved
		 * @throws DfException
		 */
		public void updateAssemblyChangeDescription(final int changeCode, final IDfId vdocId, final IDfId parentObjId,
                                                    final IDfId assemblyBookId, final String childObjName) throws DfException {
			JoinPoint joinPoint = null;
			try {
				if (BaseTracingAspect.ajc$if_0()) {
					final TracingAspect tracing = TracingAspect.aspectOf();
					if (joinPoint == null) {
						joinPoint = Factory.makeJP(jpUpdateAssemblyChangeDescription, this, this, new Object[]{ Conversions.intObject(changeCode), vdocId, parentObjId, assemblyBookId, childObjName });
					}
					tracing.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
				}

				boolean treeModified = false;
				// As in the containment update, the parent is fetched first and a failed fetch
				// ends the whole update before any node is touched.
				final ISysObject parentObj = (ISysObject)m_session.getObject(parentObjId);
				if (getId().equals(vdocId)) {
					treeModified = true;
				} else {
					final Iterator iNodes = getAvailableNodes();
					while (iNodes.hasNext()) {
						final INodeInternal node = (INodeInternal)iNodes.next();
						final IDfSysObject selObj = node.getSelectedObject();
						// Only nodes from an assembly qualify, and both the object id and the id
						// of the node's assembly document must match, so a node showing the parent
						// inside a different book is left alone.
						if (selObj != null && node.isFromAssembly()) {
							final IDfId objectId = selObj.getObjectId();
							final IDfId bookId = node.getAssemblyDocument().getObjectId();
							if (objectId.equals(parentObjId) && bookId.equals(assemblyBookId)) {
								// Resetting the number of this node
								treeModified = true;
								node.removeAllChildren();
								VDMNumbering.resetOutlineNumberingPath(node);
							}
						}
					}
				}

				if (treeModified) {
					final VDMResources resources = new VDMResources();
					String changeDesc = resources.getString(changeCode);
					// Example: for code 2501 two descriptions are added, first 2501 on the parent
					// naming parent and child, then 2509 on the book naming the book; for any
					// other code c only one description is added, code c on the book, with
					// %OBJECT_NAME% taken from the book's name.
					int resourceCode = changeCode;
					// If a child is added or removed, substitute the parent name and the child name
					if (changeCode == 2502 || changeCode == 2501) {
						changeDesc = VDMResources.doStringSubstitution(changeDesc, "%PARENT_OBJECT_NAME%", parentObj
								.getObjectName());
						changeDesc = VDMResources.doStringSubstitution(changeDesc, "%CHILD_OBJECT_NAME%", childObjName);
						this.addChangeDescription(changeCode, parentObj.getObjectId(), this.getId().toString(), changeDesc);
						resourceCode = 2509;
					}
					// The book is fetched only when a description is written; a failed fetch here
					// propagates after the first description for 2501 or 2502 has already been
					// added.
					final String assemblyObjName = ((ISysObject)m_session.getObject(assemblyBookId)).getObjectName();
					String bookDesc = resources.getString(resourceCode);
					bookDesc = VDMResources.doStringSubstitution(bookDesc, "%OBJECT_NAME%", assemblyObjName);
					this.addChangeDescription(resourceCode, assemblyBookId, this.getId().toString(), bookDesc);
				}

				if (BaseTracingAspect.ajc$if_0()) {
					final TracingAspect tracing = TracingAspect.aspectOf();
					if (joinPoint == null) {
						joinPoint = Factory.makeJP(jpUpdateAssemblyChangeDescription, this, this, new Object[]{ Conversions.intObject(changeCode), vdocId, parentObjId, assemblyBookId, childObjName });
					}
					tracing.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, joinPoint);
				}
			} catch (final Throwable theThrowable) {
				if (BaseTracingAspect.ajc$if_0()) {
					final TracingAspect tracing = TracingAspect.aspectOf();
					if (joinPoint == null) {
						joinPoint = Factory.makeJP(jpUpdateAssemblyChangeDescription, this, this, new Object[]{ Conversions.intObject(changeCode), vdocId, parentObjId, assemblyBookId, childObjName });
					}
					tracing.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(theThrowable, joinPoint);
				}

				throw theThrowable;
			}

        }

        /**
         * methods returns the ChangeDescriptionManager for the this VirtualDocument. It handles whether
         *    a)a global cache manager is returned or
         *    b)a VirtualDocument specific one
         * This is depending on the caching mechanism adopted.
         *
         */
        protected ChangeDescriptionManager getChangeDescriptionManager()
            throws DfException
        {
		JoinPoint joinPoint = null;
		try
		{
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracing = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(jpGetChangeDescriptionManager, this, this);
				tracing.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
			}

			ChangeDescriptionManager ret;
			// Once the shared manager exists every instance uses it, so a document whose own
			// setting is not GLOBAL_CACHE still shares descriptions with all others from then on.
			if (s_changeDescManager != null)
			{
				ret = s_changeDescManager;
			}
			else
			{
				IDfProperties myProps = getProperties();
				// Using a global manager for all VDM instances in this JVM instance
				if (myProps.getInt(CACHE_MECHANISM) == GLOBAL_CACHE)
				{
					if (s_changeDescManager == null)
					{
						s_changeDescManager = new ChangeDescriptionManager();
					}
					ret = s_changeDescManager;

				}
				// Using a VDM instance specific manager
				else
				{
					// The per-document manager lives as long as this document and is created on
					// first request, so a document that never records or reads descriptions never
					// builds one.
					if (m_changeDescManager == null)
					{
						m_changeDescManager = new ChangeDescriptionManager();
					}
					ret = m_changeDescManager;
				}
			}

			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracing = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(jpGetChangeDescriptionManager, this, this);
				tracing.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(ret, joinPoint);
			}

			return ret;
		}
		catch(Throwable theThrowable)
		{
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracing = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(jpGetChangeDescriptionManager, this, this);
				tracing.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(theThrowable, joinPoint);
			}

			throw theThrowable;
		}

        }


        /**
         * Adds a change description, unless the AddChangeDescription property is set to false.
         * @param code code reflecting the type of modification
         * @param objectId the objectId of the object that has been modified
         * @param contextTag the context tag of the VirtualDocument that has been modified
         * @param description description of the modification
         *
         * @exception DfException if an error ocurred
         */
        public void addChangeDescription(int code, IDfId objectId, String contextTag, String description)
            throws DfException
        {
		JoinPoint joinPoint = null;
		try {
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracing = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(jpAddChangeDescription, this, this, new Object[]{
						Conversions.intObject(code), objectId, contextTag, description
					});
				tracing.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
			}

			boolean logChange = true;
			// Check if the property for using change descriptions has been set to false
			IDfProperties myProps = m_properties;

			// Recording is on unless the property is present; when it is, its boolean value
			// decides, so only an explicit false suppresses the description, and then no sequence
			// number is used up.
			if( myProps.containsProperty( ADD_CHANGE_DESCRIPTION ) )
			{
				logChange =myProps.getBoolean( ADD_CHANGE_DESCRIPTION );
			}

			// If logChange flag is set, add the change description
			if ( logChange )
			{
				DfChangeDescription change;

				// Synchronize the block where the change sequence number is being updated
                // so that no two threads try to update it at the same time. That will lead
				// to the desc being created having the wrong change sequence number
                synchronized(VirtualDocument.class) {
					// The manager call below runs outside the lock, so with several threads
					// descriptions may reach the manager in a different order than their sequence
					// numbers.
					++m_changeSequenceNumber;
					change = new DfChangeDescription(code, objectId, contextTag, description, m_changeSequenceNumber);
				}

				// Add the change description using the change description manager that this VDM uses
				getChangeDescriptionManager().addChangeDescription( objectId, change);
			}

			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracing = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(jpAddChangeDescription, this, this, new Object[]{
						Conversions.intObject(code), objectId, contextTag, description
					});
				tracing.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, joinPoint);
			}
		}
		catch (Throwable theThrowable) {
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracing = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(jpAddChangeDescription, this, this, new Object[]{
						Conversions.intObject(code), objectId, contextTag, description
					});
				tracing.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(theThrowable, joinPoint);
			}

			throw theThrowable;
		}

        }

        /**
         * Removes all change descriptions for the specified objectId.
         * Null or null-id values are ignored.
         *
         * @param objectId the objectId for which all change descriptions should
         *               be removed
         *
         * @exception DfException if an error ocurred
         */
	public void removeChangeDescription(IDfId objectId)
		throws DfException {
		JoinPoint joinPoint = null;
		try {
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracing = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(jpRemoveChangeDescription, this, this, objectId);
				tracing.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
			}

			if ( objectId!=null && !objectId.isNull() )
			{
				ChangeDescriptionManager cdm = getChangeDescriptionManager();
				cdm.removeChangeDescription( objectId );
			}

			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracing = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(jpRemoveChangeDescription, this, this, objectId);
				tracing.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, joinPoint);
			}
		}
		catch (Throwable theThrowable) {
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracing = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(jpRemoveChangeDescription, this, this, objectId);
				tracing.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(theThrowable, joinPoint);
			}

			throw theThrowable;
		}

        }



	 /**
         * Removes the change descriptions of the given context tag, or all
         * change descriptions if the tag is null or empty.
         *
         * @param contextTag the tag of the VirtualDocument for which the changes are
         *                removed
         *
         * @exception DfException if an error ocurred
         */
	 public void removeAllChangeDescriptions(String contextTag)
		throws DfException {
		JoinPoint joinPoint = null;
		try {
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracing = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(jpRemoveAllChangeDescriptions, this, this, contextTag);
				tracing.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
			}

			if ( contextTag!=null && contextTag.length() !=0 )
			{
				ChangeDescriptionManager cdm = getChangeDescriptionManager();
				cdm.removeAllChangeDescriptions( contextTag );

			}
			// Without a tag, remove all change descriptions of the manager
			else
			{
				// With the shared manager in use, clear() removes descriptions recorded by every
				// document, not only this one.
				ChangeDescriptionManager cdm = getChangeDescriptionManager();
				cdm.clear();
			}

			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracing = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(jpRemoveAllChangeDescriptions, this, this, contextTag);
				tracing.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, joinPoint);
			}
		}
		catch (Throwable theThrowable) {
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracing = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(jpRemoveAllChangeDescriptions, this, this, contextTag);
				tracing.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(theThrowable, joinPoint);
			}

			throw theThrowable;
		}

     }


        /**
         * Returns the number of change descriptions.
         *
         * @return the number of change descriptions
         *
         * @exception DfException if an error ocurred
         */
        public int getChangeDescriptionCount()
            throws DfException
        {
		JoinPoint joinPoint = null;
		try
		{
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracing = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(jpGetChangeDescriptionCount, this, this);
				tracing.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
			}

			// The count comes from whichever manager this document resolves to, so under the
			// shared manager it includes descriptions from other documents.
			int ret = getChangeDescriptionManager().getChangeDescriptionCount();
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracing = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(jpGetChangeDescriptionCount, this, this);
				tracing.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(Conversions.intObject(ret), joinPoint);
			}

			return ret;
		}

		catch(Throwable theThrowable)
		{
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracing = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(jpGetChangeDescriptionCount, this, this);
				tracing.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(theThrowable, joinPoint);
			}

			throw theThrowable;
		}
        }



        /**
         * Returns the change description specified by the index. Through the combined
         * use of this method and the getChangeDescriptionCount() method, all
         * change descriptions can be retrieved.
         * @param index - index of the change description to return starting at 0
         * @return the change description
         * @exception DfException if an error ocurred
         */

        public IDfChangeDescription getChangeDescription(int index)
            throws DfException
        {
		JoinPoint joinPoint = null;
		try
		{
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracing = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(jpGetChangeDescription, this, this, Conversions.intObject(index));
				tracing.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
			}

			// Valid indexes run from 0 to getChangeDescriptionCount() minus 1, both read from the
			// same manager.
			IDfChangeDescription ret = getChangeDescriptionManager().getChangeDescription( index );
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracing = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(jpGetChangeDescription, this, this, Conversions.intObject(index));
				tracing.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(ret, joinPoint);
			}

			return ret;
		}

		catch(Throwable theThrowable)
		{
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracing = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(jpGetChangeDescription, this, this, Conversions.intObject(index));
				tracing.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(theThrowable, joinPoint);
			}

			throw theThrowable;
		}
        }



        /**
         * Pre-order walk that records each selected object id the first time it is met, then
         * recurses into every child that does not cause a cycle; a cycle-causing child and its
         * whole subtree are skipped, which keeps the recursion finite.
         */
        private void discoverChildren(IDfVirtualDocumentNode node, Hashtable objIdHash)
            throws DfException
        {
		JoinPoint joinPoint = null;
		try {
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracing = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(jpDiscoverChildren, this, this, node, objIdHash);
				tracing.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
			}

			// Every visited node must have a selected object; a null one raises a
			// NullPointerException that ends the whole count.
			final IDfId nodeId = node.getSelectedObject().getObjectId();
			if (!objIdHash.containsKey(nodeId.getId())) {
				objIdHash.put(nodeId.toString(), Boolean.TRUE);
				m_uniqueObjectIds.addElement(nodeId);
			}

			int m = node.getChildCount();
			if (m > 0) {
				for (int i = 0; i < m; i++) {
					final IDfVirtualDocumentNode child = node.getChild(i);
					// The cycle test is made on each child before descending, so the root itself
					// is never tested.
					if (child.causesCycle()) {
						continue;
					}
					else {
						discoverChildren(child, objIdHash);
					}
				}
			}

			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracing = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(jpDiscoverChildren, this, this, node, objIdHash);
				tracing.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, joinPoint);
			}
		}
		catch (Throwable theThrowable) {
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracing = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(jpDiscoverChildren, this, this, node, objIdHash);
				tracing.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(theThrowable, joinPoint);
			}

			throw theThrowable;
		}

        }



	/**
	 * Acts only when the node's assembly document is exactly the resynced object version; it
	 * compares object ids, unlike the chronicle-id test in resyncTree, so other versions of that
	 * document are left alone.
	 */
	private void resyncAssembly(IDfVirtualDocumentNode node, IDfSysObject objectToResync,
                                List<IDfId> excludeList)
        throws DfException
	{
		JoinPoint joinPoint = null;
		try {
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracing = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(jpResyncAssembly, this, this, new Object[]{
						node, objectToResync, excludeList
					});
				tracing.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
			}

			final IDfSysObject assemblyDoc = node.getAssemblyDocument();
			final IDfId docId = assemblyDoc.getObjectId();
			if (docId.equals(objectToResync.getObjectId())) {
				// Each assembly document is handled only once per resync
				if (!excludeList.contains(docId)) {
					// Example: two nodes from the same assembly document; the first adds the
					// document id to excludeList, clears its assembly parent's cache and resets
					// the document's assembly manager, the second finds the id already listed and
					// does nothing.
					excludeList.add(docId);
					final INodeInternal parent = (INodeInternal)node.getAssemblyParent();
					// Clearing starts at the assembly parent, the node the assembly hangs from,
					// not at the node that led here.
					parent.clearCache(parent);
					( (ISysObject)assemblyDoc).resetAssemblyManager();
				}
			}

			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracing = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(jpResyncAssembly, this, this, new Object[]{
						node, objectToResync, excludeList
					});
				tracing.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, joinPoint);
			}
		}
		catch (Throwable theThrowable) {
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracing = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(jpResyncAssembly, this, this, new Object[]{
						node, objectToResync, excludeList
					});
				tracing.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(theThrowable, joinPoint);
			}

			throw theThrowable;
		}

	}




   /**
    * Drops the children of every registered node that shows exactly assemblyParentId and follows
    * assembly; matching nodes that do not follow assembly keep theirs.
    */
   public void updateAssemble(IDfId assemblyParentId)
        throws DfException
   {
		JoinPoint joinPoint = null;
		try {
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracing = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(jpUpdateAssemble, this, this, assemblyParentId);
				tracing.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
			}

			final Iterator list = this.getAvailableNodes();
			while (list.hasNext()) {
				final INodeInternal node = (INodeInternal)list.next();
				final IDfSysObject selObj = node.getSelectedObject();
				if (selObj != null) {
					if (selObj.getObjectId().equals(assemblyParentId)) {
						// The follow-assembly test comes last, after the object id match, so only
						// nodes showing that object version are checked.
						if (node.getFollowAssembly()) {
							node.removeAllChildren();
						}
					}
				}
			}

			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracing = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(jpUpdateAssemble, this, this, assemblyParentId);
				tracing.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, joinPoint);
			}
		}
		catch (Throwable theThrowable) {
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracing = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(jpUpdateAssemble, this, this, assemblyParentId);
				tracing.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(theThrowable, joinPoint);
			}

			throw theThrowable;
		}

   }


	/**
	 * This method is used to determine whether the object with the given
	 * chron id can be added to this parent node.
	 *
	 * @param parentNode
	 *          parent node to which the chron id should be added
	 * @param objectChronId
	 *          the chron id that would be added to the parent node
	 * @return true if the parent is not compound, or if parent and child are both XML documents
	 * @throws DfException
	 */
	private boolean canBeAdded(IDfVirtualDocumentNode parentNode, IDfId objectChronId)
			throws DfException {
		JoinPoint joinPoint = null;
		try
		{
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracing = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(jpCanBeAdded, this, this, parentNode, objectChronId);
				tracing.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
			}

			boolean bRetVal = false;

			// A parent that is neither compound nor has compound children accepts any child
			// without the child being fetched.
			if( !parentNode.isCompound() && !parentNode.areChildrenCompound() )
				bRetVal = true;
			else
			{
				// The XML check needs the session, so the utility is given this document's session
				// before use.
				DfXMLUtils utils = new DfXMLUtils();
				utils.setSession( getSession() );
                 // The object is fetched by its chronicle id; a failed fetch propagates to the
                 // caller as an exception rather than a false result, and only when both formats
                 // are XML does the result become true.
                 IDfSysObject newChildObj = (IDfSysObject)getSession().getObject(objectChronId);

				// If parent and child are both xml document they can be added
				if ( utils.isXML(parentNode.getSelectedObject().getFormat()) && utils.isXML(newChildObj.getFormat()))
				{
					bRetVal = true;
				}
			}
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracing = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(jpCanBeAdded, this, this, parentNode, objectChronId);
				tracing.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(Conversions.booleanObject(bRetVal), joinPoint);
			}

			return bRetVal;
		}

		catch(Throwable theThrowable)
		{
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracing = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(jpCanBeAdded, this, this, parentNode, objectChronId);
				tracing.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(theThrowable, joinPoint);
			}

			throw theThrowable;
		}
	}



	/**
	 * Diagnostic dump of the registry rather than the tree, so it lists nodes in registry order
	 * and includes registered nodes not reachable from the root.
	 */
	public void printNodes()
		throws DfException {
		JoinPoint joinPoint = null;
		try
		{
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracing = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(jpPrintNodes, this, this);
				tracing.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
			}

			// Writes one entry per registered node to standard output with its node id,
			// relationship id and selected object id; it uses System.out, not the DfLogger used
			// elsewhere in this class.
			Iterator iter = getAvailableNodes();
			INodeInternal nextnode;
			while( iter.hasNext() )
			{
				nextnode = (INodeInternal)iter.next();

				System.out.println("Node id of ["+nextnode.getId()+"] with containId " + nextnode.getRelationshipId()  + " and objectId "+nextnode.getSelectedObject().getObjectId().getId() );
			}

			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracing = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(jpPrintNodes, this, this);
				tracing.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, joinPoint);
			}
		}

		catch(Throwable theThrowable)
		{
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracing = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(jpPrintNodes, this, this);
				tracing.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(theThrowable, joinPoint);
			}

			throw theThrowable;
		}

	}

	// Rethrows any throwable unchanged, checked or not
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// T is inferred as RuntimeException at the call site, which satisfies Java's
		// checked-exception rules, while the unchecked cast lets any throwable, checked ones
		// included, leave unchanged; the return type exists only so the caller can write throw.
		throw (T) thrown;
	}
}
