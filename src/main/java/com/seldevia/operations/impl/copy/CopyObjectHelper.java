/*
 * Prepares and finishes the copy of a single node during a copy operation, with tracing hooks
 * wrapped around the constructor and each copy step. setupCopy relinks the node's object into
 * copied folders, or into the effective destination folder, and then applies the destination's
 * default ACL. performPostProcessing records the new object's id on the node, detaches or
 * re-attaches its lifecycle policy, and appends the id to a list kept in the operation's
 * properties. The only per-instance state is the node, which supplies the object, session,
 * operation and destination. The operation's original-to-copy id map decides where the object gets
 * relinked.
 */
package com.seldevia.operations.impl.copy;

import com.seldevia.fc.client.IDfEnumeration;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.client.impl.session.ISession;
import com.seldevia.fc.common.DfConstants;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfList;
import com.seldevia.fc.common.DfLogger;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfList;
import com.seldevia.fc.tracing.impl.aspects.BaseTracingAspect;
import com.seldevia.fc.tracing.impl.aspects.TracingAspect;
import com.seldevia.operations.IDfOperation;
import com.seldevia.operations.impl.DfOpUtils;
import com.seldevia.operations.impl.ICopyOperation;
import com.seldevia.operations.impl.common.IdSource;
import com.seldevia.operations.nodes.impl.DfCopyNode;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class CopyObjectHelper {

	/**
	 * Node being copied. It is set once by the constructor and read by the copy steps for its
	 * object, session, operation and destination folder.
	 */
	private DfCopyNode m_node;

	/**
	 * AspectJ static descriptions of each traced method's signature. They are built once when the
	 * class loads, and Factory.makeJP combines them with this instance and the call's arguments
	 * whenever tracing is active.
	 */
	private static final JoinPoint.StaticPart assignACLJoinPoint;
	private static final JoinPoint.StaticPart setupCopyJoinPoint;
	private static final JoinPoint.StaticPart fixupLinksJoinPoint;
	private static final JoinPoint.StaticPart performPostProcessingJoinPoint;
	private static final JoinPoint.StaticPart attachLifeCycleJoinPoint;
	private static final JoinPoint.StaticPart addToNewlyCopiedObjectsListJoinPoint;
	private static final JoinPoint.StaticPart constructorJoinPoint;

	static {
		// If building any descriptor fails, the Throwable is rethrown through sneakyThrow, so
		// class initialisation fails rather than leaving these final fields unset.
		try {
			Factory factory = new Factory("CopyObjectHelper.java",
					Class.forName("com.seldevia.operations.impl.copy.CopyObjectHelper"));
			assignACLJoinPoint = factory.makeSJP("method-execution",
					factory.makeMethodSig("1", "assignACL", "com.seldevia.operations.impl.copy.CopyObjectHelper", "",
							"", "com.seldevia.fc.common.DfException:", "void"), 29);
			setupCopyJoinPoint = factory.makeSJP("method-execution",
					factory.makeMethodSig("1", "setupCopy", "com.seldevia.operations.impl.copy.CopyObjectHelper", "",
							"", "com.seldevia.fc.common.DfException:", "void"), 56);
			fixupLinksJoinPoint = factory.makeSJP("method-execution",
					factory.makeMethodSig("1", "fixupLinks", "com.seldevia.operations.impl.copy.CopyObjectHelper", "",
							"", "com.seldevia.fc.common.DfException:", "void"), 67);
			performPostProcessingJoinPoint = factory.makeSJP("method-execution",
					factory.makeMethodSig("1", "performPostProcessing",
							"com.seldevia.operations.impl.copy.CopyObjectHelper", "com.seldevia.fc.common.IDfId:",
							"copyObjId:", "com.seldevia.fc.common.DfException:", "void"), 132);
			attachLifeCycleJoinPoint = factory.makeSJP("method-execution",
					factory.makeMethodSig("2", "attachLifeCycle",
							"com.seldevia.operations.impl.copy.CopyObjectHelper", "", "",
							"com.seldevia.fc.common.DfException:", "void"), 151);
			addToNewlyCopiedObjectsListJoinPoint = factory.makeSJP("method-execution",
					factory.makeMethodSig("2", "addToNewlyCopiedObjectsList",
							"com.seldevia.operations.impl.copy.CopyObjectHelper", "com.seldevia.fc.common.IDfId:",
							"newObjectId:", "com.seldevia.fc.common.DfException:", "void"), 245);
			constructorJoinPoint = factory.makeSJP("initialization",
					factory.makeConstructorSig("1", "com.seldevia.operations.impl.copy.CopyObjectHelper",
							"com.seldevia.operations.nodes.impl.DfCopyNode:", "node:", ""), 24);
		} catch (Throwable ajc$tte) {
			throw sneakyThrow(ajc$tte);
		}
	}

	public CopyObjectHelper(DfCopyNode node) {
		// Each method builds the join point at most once per call, in the first tracing hook that
		// needs it, and the later hooks reuse it. With tracing off, no join point is created at
		// all.
		JoinPoint joinPoint = null;
		try {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (joinPoint == null) {
					joinPoint = Factory.makeJP(constructorJoinPoint, this, this, node);
				}
				aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
			}
			m_node = node;
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (joinPoint == null) {
					joinPoint = Factory.makeJP(constructorJoinPoint, this, this, node);
				}
				aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$6$509ea924(joinPoint);
			}
		} catch (Throwable t) {
			// Any failure goes to the after-throwing hook when tracing is on, and is then rethrown
			// unchanged.
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (joinPoint == null) {
					joinPoint = Factory.makeJP(constructorJoinPoint, this, this, node);
				}
				aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t, joinPoint);
			}
			throw t;
		}
	}

	/**
	 * Looks up the default ACL through the session related to the node's effective destination
	 * folder, then applies it to the node's object.
	 */
	public void assignACL() throws DfException {
		JoinPoint joinPoint = null;
		try {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (joinPoint == null) {
					joinPoint = Factory.makeJP(assignACLJoinPoint, this, this);
				}
				aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
			}
			IDfSysObject origSysObject = m_node.getObject();
			IDfId origId = origSysObject.getObjectId();
			int origObjTypePart = origId.getTypePart();
			ISession session = (ISession) m_node.getSession();
			IDfId destinationFolderId = m_node.getEffectiveDesinationFolderId();
			String defaultCopyACL = DfOpUtils.getDefaultACL(session.getRelatedSession(destinationFolderId));
			// A cabinet (type part 12) keeps its ACL when the default copy ACL is "FOLDER"
			if ((origObjTypePart != 12) || (!(defaultCopyACL.equals("FOLDER"))))
			{
				origSysObject.useACL(defaultCopyACL);
			}
			// These methods return void, so the after-returning hook always receives null as the
			// return value.
			Object ajc$aroundClosureReturn = null;
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (joinPoint == null) {
					joinPoint = Factory.makeJP(assignACLJoinPoint, this, this);
				}
				aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(ajc$aroundClosureReturn, joinPoint);
			}
		} catch (Throwable t) {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (joinPoint == null) {
					joinPoint = Factory.makeJP(assignACLJoinPoint, this, this);
				}
				aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t, joinPoint);
			}
			throw t;
		}
	}

	/**
	 * Runs fixupLinks before assignACL, and both act on the node's object. A DfException from
	 * fixupLinks stops the sequence before any ACL is assigned.
	 */
	public void setupCopy() throws DfException {
		JoinPoint joinPoint = null;
		try {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (joinPoint == null) {
					joinPoint = Factory.makeJP(setupCopyJoinPoint, this, this);
				}
				aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
			}
			fixupLinks();
			assignACL();
			Object ajc$aroundClosureReturn = null;
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (joinPoint == null) {
					joinPoint = Factory.makeJP(setupCopyJoinPoint, this, this);
				}
				aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(ajc$aroundClosureReturn, joinPoint);
			}
		} catch (Throwable t) {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (joinPoint == null) {
					joinPoint = Factory.makeJP(setupCopyJoinPoint, this, this);
				}
				aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t, joinPoint);
			}
			throw t;
		}
	}

	/**
	 * Replaces the object's folder links with links to copies of its original folders and of the
	 * folders holding its reference objects. If none of those folders has a copy, it links the
	 * object to the effective destination folder instead.
	 */
	public void fixupLinks() throws DfException {
		JoinPoint joinPoint = null;
		try {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (joinPoint == null) {
					joinPoint = Factory.makeJP(fixupLinksJoinPoint, this, this);
				}
				aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
			}
			ICopyOperation copyOperation;
			int refFolderIdCnt;
			IDfEnumeration en;
			IDfId copyFolderId;
			IDfId refId;
			IDfId origFolderId;
			int origFolderIdCnt;
			// Set whenever at least one copied folder is linked. The destination-folder fallback
			// runs only if this stays false.
			boolean isObjectAlreadyLinked = false;

			IDfSysObject origSysObject = m_node.getObject();
			IDfSysObject refObj;
			copyOperation = (ICopyOperation) m_node.getOperation();

			// Wraps the operation's map from original ids to copy ids. The code expects get to
			// return null for a folder that has no copy.
			IdSource originalIdSource = new IdSource(copyOperation.getOriginalIdToCopyIdHash());

			// Move the copy from the original folders to their copies, if any
			origFolderIdCnt = origSysObject.getFolderIdCount();
			// Walks the indices from last to first. If unlink removes the entry from the object's
			// folder list, the indices not yet visited do not shift.
			for (int i = origFolderIdCnt - 1; i >= 0; --i)
			{
				origFolderId = origSysObject.getFolderId(i);

				// Each original folder is unlinked whether or not it has a copy.
				origSysObject.unlink(origFolderId.toString());

				// Example: for an object in folders A and B where only A was copied to A2, both
				// links are removed, A2 is linked and the flag is set, so the destination folder
				// is never used.
				copyFolderId = originalIdSource.get(origFolderId);
				if (copyFolderId != null)
				{
					origSysObject.link(copyFolderId.toString());
					isObjectAlreadyLinked = true;
				}
			}

			// Also link into the copies of folders holding reference objects
			en = m_node.getReferenceObjectIds();
			// Each reference object is fetched through the operation's session. Its folder links
			// are only read; the new links go on the node's object.
			while (en.hasMoreElements())
			{
				refId = (IDfId) en.nextElement();
				refObj = (IDfSysObject) copyOperation.getSession().getObject(refId);

				refFolderIdCnt = refObj.getFolderIdCount();
				for (int i = refFolderIdCnt - 1; i >= 0; --i)
				{
					origFolderId = refObj.getFolderId(i);
					copyFolderId = originalIdSource.get(origFolderId);
					if (copyFolderId != null)
					{
						origSysObject.link(copyFolderId.toString());
						isObjectAlreadyLinked = true;
					}
				}
			}

			// Example: when none of the object's folders or reference folders were copied, the
			// first loop has unlinked everything, and this leaves the effective destination folder
			// as the object's only new link.
			if (!(isObjectAlreadyLinked))
			{
				IDfId destinationFolderId = copyOperation.getEffectiveDestinationFolderId(m_node);
				origSysObject.link(destinationFolderId.toString());
			}
			Object ajc$aroundClosureReturn = null;
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (joinPoint == null) {
					joinPoint = Factory.makeJP(fixupLinksJoinPoint, this, this);
				}
				aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(ajc$aroundClosureReturn, joinPoint);
			}
		} catch (Throwable t) {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (joinPoint == null) {
					joinPoint = Factory.makeJP(fixupLinksJoinPoint, this, this);
				}
				aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t, joinPoint);
			}
			throw t;
		}
	}

	/**
	 * Expects the id of the copy that has been made. It stores that id on the node before
	 * attachLifeCycle reads the copy through getNewObject, and only then adds the id to the
	 * operation's list.
	 */
	public void performPostProcessing(IDfId copyObjId) throws DfException {
		JoinPoint joinPoint = null;
		try {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (joinPoint == null) {
					joinPoint = Factory.makeJP(performPostProcessingJoinPoint, this, this, copyObjId);
				}
				aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
			}
			m_node.setNewObjectId(copyObjId);
			attachLifeCycle();

			addToNewlyCopiedObjectsList(copyObjId);
			Object ajc$aroundClosureReturn = null;
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (joinPoint == null) {
					joinPoint = Factory.makeJP(performPostProcessingJoinPoint, this, this, copyObjId);
				}
				aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(ajc$aroundClosureReturn, joinPoint);
			}
		} catch (Throwable t) {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (joinPoint == null) {
					joinPoint = Factory.makeJP(performPostProcessingJoinPoint, this, this, copyObjId);
				}
				aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t, joinPoint);
			}
			throw t;
		}
	}

	/**
	 * Does nothing unless the original object has a non-null policy id. An error from either
	 * branch is logged or reported, not thrown.
	 */
	private void attachLifeCycle() throws DfException {
		JoinPoint joinPoint = null;
		try {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (joinPoint == null) {
					joinPoint = Factory.makeJP(attachLifeCycleJoinPoint, this, this);
				}
				aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
			}
			ICopyOperation copyOperation;
			IDfSysObject copyObject;
			IDfSysObject originalObject = m_node.getObject();
			IDfId policyId = originalObject.getPolicyId();

			if ((policyId != null) && (!(policyId.isNull())))
			{
				copyObject = m_node.getNewObject();

				String origObjDocbaseId = m_node.getObjectId().getDocbaseId();

				String destFolderDocbaseId = m_node.getEffectiveDesinationFolderId().getDocbaseId();

				// The copy landed in a different docbase from the original, so its policy is
				// detached. A failure there is only logged as a warning and the copy continues.
				if (!(origObjDocbaseId.equals(destFolderDocbaseId)))
				{
					try
					{
						copyObject.detachPolicy();
					}
					catch (DfException ignored)
					{
						DfLogger.warn(m_node, "Could not detach policy during distributed copy of document", null, ignored);
					}
				}
				else
				{
					copyOperation = (ICopyOperation) m_node.getOperation();

					// A state of 0 leaves the copy's policy untouched.
					int state = copyOperation.getLifecycleState();
					if (state != 0)
					{
						try
						{
							// The copy is saved before its policy is detached and re-attached. Any
							// nonzero state other than 1 or 2 ends with the policy detached and
							// nothing re-attached.
							copyObject.save();

							copyObject.detachPolicy();

							// State 2 re-attaches the same policy with the original's current
							// state name and alias set. State 1 re-attaches it with
							// DfConstants.EMPTY_STRING for both.
							if (state == 2)
								copyObject.attachPolicy(policyId, originalObject.getCurrentStateName(), originalObject.getAliasSet());
							else if (state == 1)
								copyObject.attachPolicy(policyId, DfConstants.EMPTY_STRING, DfConstants.EMPTY_STRING);
						}
						catch (DfException e)
						{
							// A failure in save, detach or attach is reported on the operation
							// against this node with code 1041 instead of being rethrown, so
							// performPostProcessing still adds the id to the list.
							m_node.getOperation().reportError(m_node, 1041, null, null);
						}
					}
				}
			}
			Object ajc$aroundClosureReturn = null;
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (joinPoint == null) {
					joinPoint = Factory.makeJP(attachLifeCycleJoinPoint, this, this);
				}
				aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(ajc$aroundClosureReturn, joinPoint);
			}
		} catch (Throwable t) {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (joinPoint == null) {
					joinPoint = Factory.makeJP(attachLifeCycleJoinPoint, this, this);
				}
				aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t, joinPoint);
			}
			throw t;
		}
	}

	/**
	 * The list lives in the operation's properties under "NewlyCopiedObjectsList", so every helper
	 * whose node belongs to the same operation appends to one shared list.
	 */
	private void addToNewlyCopiedObjectsList(IDfId newObjectId) throws DfException {
		JoinPoint joinPoint = null;
		try {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (joinPoint == null) {
					joinPoint = Factory.makeJP(addToNewlyCopiedObjectsListJoinPoint, this, this, newObjectId);
				}
				aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
			}
			IDfList newObjectIdList;
			IDfOperation operation = m_node.getOperation();
			newObjectIdList = operation.getProperties().getList("NewlyCopiedObjectsList");
			// The first call for an operation creates and stores the list. Later calls find it and
			// append to it.
			if (newObjectIdList == null)
			{
				newObjectIdList = new DfList();
				operation.getProperties().putList("NewlyCopiedObjectsList", newObjectIdList);
			}
			// Appends without checking for duplicates, so calling this twice with the same id
			// records that id twice.
			newObjectIdList.append(newObjectId);
			Object ajc$aroundClosureReturn = null;
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (joinPoint == null) {
					joinPoint = Factory.makeJP(addToNewlyCopiedObjectsListJoinPoint, this, this, newObjectId);
				}
				aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(ajc$aroundClosureReturn, joinPoint);
			}
		} catch (Throwable t) {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (joinPoint == null) {
					joinPoint = Factory.makeJP(addToNewlyCopiedObjectsListJoinPoint, this, this, newObjectId);
				}
				aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t, joinPoint);
			}
			throw t;
		}
	}

	/**
	 * Rethrows any Throwable without declaring it. The unchecked cast to T lets a checked
	 * exception pass through the static initializer.
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(
			Throwable ajc$ex)
			throws T {
		throw (T) ajc$ex;
	}
}
