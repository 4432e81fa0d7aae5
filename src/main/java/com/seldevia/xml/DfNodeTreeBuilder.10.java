/*
 * Turns inbound operation target files into operation objects and resolves repository paths to
 * object IDs, for building an operation's node tree. For a target file, createOperationObject
 * first looks in the per-path cache, then asks the node factory by file, then by the object ID the
 * client registry records for that path. Only when all of these miss does it build a new object
 * through createOperationObjectHelper, which also fills the cache. The two private path methods
 * query the repository through the stored session and the operation's link base. Each method runs
 * the tracing aspect's before hook, then its after-returning hook or its after-throwing hook, but
 * only while BaseTracingAspect.ajc$if_0() is true.
 */
package com.seldevia.xml;

import com.seldevia.fc.client.DfQuery;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.common.DfDocbaseConstants;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfUtil;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.tracing.impl.aspects.BaseTracingAspect;
import com.seldevia.fc.tracing.impl.aspects.TracingAspect;
import com.seldevia.operations.IDfOperationNode;
import com.seldevia.operations.contentpackage.IDfClientFile;
import com.seldevia.operations.contentpackage.IDfClientServerFile;
import com.seldevia.operations.contentpackage.IDfInboundServerFile;
import com.seldevia.operations.contentpackage.IDfServerFile;
import com.seldevia.operations.contentpackage.impl.DfContentPackageFactory;
import com.seldevia.operations.impl.DfOpUtils;
import com.seldevia.operations.impl.DfOperationObject;
import com.seldevia.operations.impl.DfXMLUtils;
import com.seldevia.operations.impl.IOperation;
import com.seldevia.operations.inbound.impl.DfInboundOperationObject;
import com.seldevia.operations.inbound.impl.IInboundOperation;
import com.seldevia.operations.internal.IOperationNodeFactory;
import com.seldevia.operations.nodes.impl.DfOperationNode;
import com.seldevia.registry.DfRegistryUtils;
import com.seldevia.registry.IDfClientRegistryInternal;
import com.seldevia.registry.IDfViewedObject;
import com.seldevia.xml.common.DfConfigOutputHandler;
import com.seldevia.xml.common.DfNodeMappingKey;
import com.seldevia.xml.common.IDfNodeTreeBuilder;
import java.util.Hashtable;
import java.util.Stack;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.JoinPoint$StaticPart;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class DfNodeTreeBuilder extends DfConfigOutputHandler implements IDfNodeTreeBuilder {
  /**
   * Node being configured; setVirtualDocumentEditable casts it to DfOperationNode and its
   * operation object to DfInboundOperationObject, so it must be set and of those types before that
   * call.
   */
  protected IDfOperationNode m_currentNode;

  /**
   * The path methods cast this to IInboundOperation, so they need an inbound operation; it also
   * supplies the operation name and client registry.
   */
  protected IOperation m_operation;

  /**
   * Creates and registers operation objects and finds existing ones by server file or by object
   * ID.
   */
  protected IOperationNodeFactory m_nodeFactory;

  /**
   * Only the top entry is read here, by peek; an empty stack makes getCurrentNodeMappingKey throw
   * EmptyStackException.
   */
  protected Stack m_newEntityStack;

  protected DfXMLUtils m_xmlUtils;

  /**
   * Cache from full file path to operation object, filled by createOperationObjectHelper and read
   * by createOperationObject; Hashtable rejects null keys and values.
   */
  protected Hashtable m_targetObjectOperationObject;

  /**
   * Used only by hasCabinetFolderPath, so it must be set before that method runs.
   */
  private IDfSession m_session;

  /**
   * Static join-point descriptors handed to Factory.makeJP, one for each traced method below, 47
   * through 52 in file order.
   */
  private static final JoinPoint$StaticPart ajc$tjp_47;
  private static final JoinPoint$StaticPart ajc$tjp_48;
  private static final JoinPoint$StaticPart ajc$tjp_49;
  private static final JoinPoint$StaticPart ajc$tjp_50;
  private static final JoinPoint$StaticPart ajc$tjp_51;
  private static final JoinPoint$StaticPart ajc$tjp_52;

  /**
   * Reports the mapping key of the node on top of the new-entity stack without popping it.
   */
  public DfNodeMappingKey getCurrentNodeMappingKey() {
    JoinPoint point = null;
    try {
      // The join point is built lazily, only while tracing is enabled, and the same object is
      // reused by the later hooks of this call.
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (point == null)
          point = Factory.makeJP(ajc$tjp_47, this, this);
        aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
      }
      DfNodeMappingKey key = getNodeMappingKey((IDfOperationNode)this.m_newEntityStack.peek());
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (point == null)
          point = Factory.makeJP(ajc$tjp_47, this, this);
        aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(key, point);
      }
      return key;
    } catch (Throwable e) {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (point == null)
          point = Factory.makeJP(ajc$tjp_47, this, this);
        aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
      }
      throw e;
    }
  }

  /**
   * Marks the current node's operation object as a virtual-document editable object and picks its
   * compound architecture string.
   */
  public void setVirtualDocumentEditable(boolean makeNodeVDocEditable)
    throws Exception, DfException {
    JoinPoint point = null;
    Object result = null;
    try {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (point == null)
          point = Factory.makeJP(ajc$tjp_48, this, this, Conversions.booleanObject(makeNodeVDocEditable));
        aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
      }
      DfInboundOperationObject operationObject = (DfInboundOperationObject)((DfOperationNode)this.m_currentNode).getOperationObject();

      // The editable flag is set to true whatever the argument is; the argument only chooses the
      // architecture string below.
      operationObject.setIsVDEditable(true);

      // The compound architecture depends on whether the node itself is an XML document
      if (makeNodeVDocEditable) {
        // The utilities are pointed at the node's own session before isXML inspects the node's
        // format.
        this.m_xmlUtils.setSession(((DfOperationNode)this.m_currentNode).getSession());

        String format = ((DfOperationNode)this.m_currentNode).getFormat();

        // A null format, or one isXML rejects, gets the empty string; only an XML format gets the
        // string ending in E.
        if ((format != null) && (this.m_xmlUtils.isXML(format)))
          operationObject.setCompoundArchitecture("XML 1.0/XDM 4.1E");
        else
          operationObject.setCompoundArchitecture("");
      }
      else {
        // When the flag is false, this fixed string is used without looking at the node's format.
        operationObject.setCompoundArchitecture("XML 1.0/XDM 4.1");
      }

      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (point == null)
          point = Factory.makeJP(ajc$tjp_48, this, this, Conversions.booleanObject(makeNodeVDocEditable));
        aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point);
      }
      return;
    } catch (Throwable e) {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (point == null)
          point = Factory.makeJP(ajc$tjp_48, this, this, Conversions.booleanObject(makeNodeVDocEditable));
        aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
      }
      throw e;
    }
  }

  // A target is a repository path if it starts at an existing cabinet or under the operation's link base
  private boolean hasCabinetFolderPath(String target)
  {
    JoinPoint point = null;
    boolean result = false;
    try {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (point == null)
          point = Factory.makeJP(ajc$tjp_49, this, this, target);
        aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
      }
      // Worked example: "/Cab/sub" gives pos 4 and cabinet "/Cab", so the check queries for a
      // cabinet whose folder path is "/Cab". "/" alone, or "/Cab" with no second slash, returns
      // true without any query.
      if (target.startsWith("/")) {
        if (target.length() > 1) {
          int pos = target.indexOf("/", 1);
          if (pos != -1) {
            String cabinet = target.substring(0, pos);
            StringBuffer queryBuffer = new StringBuffer("dm_cabinet where any r_folder_path='");
            // Quotes inside the cabinet name are escaped so that they stay inside the DQL string
            // literal.
            queryBuffer.append(DfUtil.escapeQuotedString(cabinet));
            queryBuffer.append("'");

            String queryStr = queryBuffer.toString();
            try
            {
              // A null or null-valued ID means no such cabinet exists; a DfException from the
              // lookup also yields false instead of propagating.
              IDfId folderId = this.m_session.getIdByQualification(queryStr);
              if ((folderId == null) || (folderId.isNull()))
              {
                result = false;
              }
              else {
                result = true;
              }
            }
            catch (DfException e)
            {
              result = false;
            }
          }
          else {
            result = true;
          } } else { result = true;
        }
      }
      else {
        // A relative target counts only if it starts with the operation's link base; with no link
        // base it is false. A null target throws at startsWith.
        String linkBase = ((IInboundOperation)this.m_operation).getLinkBase();
        if (linkBase != null) {
          if (target.startsWith(linkBase)) {
            result = true;
          } else {
            result = false;
          } } else { result = false;
        } }

      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        Object returned = Conversions.booleanObject(result);
        if (point == null)
          point = Factory.makeJP(ajc$tjp_49, this, this, target);
        aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returned, point);
      }
      return result;
    } catch (Throwable e) {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (point == null)
          point = Factory.makeJP(ajc$tjp_49, this, this, target);
        aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
      }
      throw e;
    }
  }

  /**
   * Finds the repository object a file path names, or returns null when there is no link base, no
   * folder part, or no match by name and extension.
   */
  private IDfId getObjectIdFromCabinetFolderPath(IDfSession session, String target)
    throws DfException
  {
    // Kept because target is reassigned below and the trace hooks should report the argument as it
    // was passed.
    String originalTarget = target;
    JoinPoint point = null;
    try {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (point == null)
          point = Factory.makeJP(ajc$tjp_50, this, this, session, originalTarget);
        aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
      }
      IDfId id = null;
      // Leaving this labeled block early skips the query, and id stays null.
      lookup: {
        if (!target.startsWith("/")) {
          String linkBase = ((IInboundOperation)this.m_operation).getLinkBase();
          if (linkBase == null) {
            break lookup;
          }
          // Removes the link base prefix, so with link base "C:/work" the target
          // "C:/work/Cab/a.txt" becomes "/Cab/a.txt". The prefix is cut by its length only,
          // without checking that target starts with it.
          target = target.substring(linkBase.length());
        }
        int position = target.lastIndexOf("/");
        // Needs a folder part: "/a.txt" gives position 0 and skips the lookup, returning null.
        if (position > 0) {
          String objectNameWithExtn = target.substring(position + 1);

          // Splits at the last dot (char 46), so "report.v2.txt" gives name "report.v2" and
          // extension "txt"; with no dot, the extension is "".
          int extensionIndex = objectNameWithExtn.lastIndexOf(46);
          String objectName = (extensionIndex == -1) ? objectNameWithExtn : objectNameWithExtn.substring(0, extensionIndex);
          String extension = (extensionIndex == -1) ? "" : objectNameWithExtn.substring(extensionIndex + 1);

          // Only sizes the buffer; the query grows past it if needed.
          int allocationSize = target.length() + 128;
          StringBuffer qualification = new StringBuffer(allocationSize);
          qualification.append("select r_object_id, a_content_type, object_name from dm_sysobject where folder ('");
          qualification.append(DfUtil.escapeQuotedString(target.substring(0, position)));
          // Matches the stored name both with and without the extension, since either form may be
          // the object's name.
          qualification.append("') and object_name IN('");
          qualification.append(DfUtil.escapeQuotedString(objectName));
          qualification.append("','");
          qualification.append(DfUtil.escapeQuotedString(objectNameWithExtn));
          qualification.append("')");
          qualification.append("order by object_name");

          DfQuery query = new DfQuery();
          query.setDQL(qualification.toString());

          IDfCollection collection = null;
          try
          {
            collection = query.execute(session, 0);
            // The first object whose content type maps to the requested file extension wins
            while (collection.next()) {
              String contentType = collection.getString(DfDocbaseConstants.A_CONTENT_TYPE);

              // The content type is mapped to its file extension and compared with String.equals,
              // so the comparison is case-sensitive; an empty extension matches only a type that
              // maps to "".
              String fileExtension = DfOpUtils.getFileExtensionToUse(contentType, session);

              if (fileExtension.equals(extension)) {
                id = collection.getId(DfDocbaseConstants.R_OBJECT_ID);
                break;
              }
            }
          }
          finally {
            // The collection is closed even when iteration or a getter throws.
            if (collection != null)
              collection.close();
          }
        }
      }

      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (point == null)
          point = Factory.makeJP(ajc$tjp_50, this, this, session, originalTarget);
        aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(id, point);
      }
      return id;
    } catch (Throwable e) {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (point == null)
          point = Factory.makeJP(ajc$tjp_50, this, this, session, originalTarget);
        aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
      }
      throw e;
    }
  }

  /**
   * Builds a new operation object for the child object, or for null when no repository object is
   * known, and attaches the target file. The object is then registered with the factory and cached
   * under its full path.
   */
  protected DfOperationObject createOperationObjectHelper(IDfOperationNode parentNode, IDfClientServerFile targetFile, IDfSysObject childSysObject)
    throws DfException
  {
    JoinPoint point = null;
    try {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (point == null)
          point = Factory.makeJP(ajc$tjp_51, this, this, new Object[] { parentNode, targetFile, childSysObject });
        aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
      }
      DfOperationObject retval = this.m_nodeFactory.newOperationObject(childSysObject);
      // This first read-only value follows canCancelCheckout; the Import rule below and the
      // callers may change it later.
      if (retval.canCancelCheckout())
        retval.setIsReadOnly(true);
      else {
        retval.setIsReadOnly(false);
      }
      IDfServerFile serverFile = targetFile.getServerFile();
      IDfClientFile clientFile = targetFile.getClientFile();
      // At least one side of the target file is required; createOperationObject checks for this
      // itself before calling with no server file.
      if ((null == clientFile) && (null == serverFile))
      {
        throw new IllegalArgumentException("null targetFile.getServerFile() and targetFile.getClientFile()");
      }
      if (serverFile == null) {
        // With only a client file, the whole target is wrapped in a new inbound server file, and
        // that becomes the file spec.
        IDfInboundServerFile inboundServerFile = DfContentPackageFactory.getInstance().newInboundServerFile(targetFile);

        retval.setFileSpec(inboundServerFile);
      }
      else
      {
        retval.setFileSpec(serverFile);
      }

      this.m_nodeFactory.addOperationObject(retval);
      retval.setSession(((DfOperationNode)parentNode).getSession());

      String operationName = this.m_operation.getName();
      // The name comparison ignores case; importing onto an existing repository object forces
      // read-only whatever canCancelCheckout said.
      if ((operationName.equalsIgnoreCase("Import")) && (childSysObject != null)) {
        retval.setIsReadOnly(true);
      }
      // The cache key is the client path when there is no server file, otherwise the server path.
      if (serverFile == null)
        this.m_targetObjectOperationObject.put(clientFile.getFullPath(), retval);
      else {
        this.m_targetObjectOperationObject.put(serverFile.getFullPath(), retval);
      }

      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (point == null)
          point = Factory.makeJP(ajc$tjp_51, this, this, new Object[] { parentNode, targetFile, childSysObject });
        aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(retval, point);
      }
      return retval;
    } catch (Throwable e) {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (point == null)
          point = Factory.makeJP(ajc$tjp_51, this, this, new Object[] { parentNode, targetFile, childSysObject });
        aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
      }
      throw e;
    }
  }

  /**
   * Returns the operation object for a target file, reusing one found in the cache, by file, or by
   * registry object ID before creating one.
   */
  protected DfOperationObject createOperationObject(IDfOperationNode parentNode, IDfClientServerFile targetFile) throws DfException
  {
    JoinPoint point = null;
    try {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (point == null)
          point = Factory.makeJP(ajc$tjp_52, this, this, parentNode, targetFile);
        aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
      }
      IDfServerFile serverFile = targetFile.getServerFile();
      DfOperationObject retval = null;
      DfOperationObject result;
      // Client-only targets always get a fresh object with no cache lookup; a target with neither
      // file fails with a plain DfException.
      if (serverFile == null) {
        if (targetFile.getClientFile() == null)
        {
          throw new DfException();
        }
        retval = createOperationObjectHelper(parentNode, targetFile, null);

        result = retval;
      }
      else {
        retval = (DfOperationObject)this.m_targetObjectOperationObject.get(serverFile.getFullPath());

        if (retval != null) {
          // Reused objects have their read-only flag recomputed from canCancelCheckout on each
          // lookup.
          if (retval.canCancelCheckout())
            retval.setIsReadOnly(true);
          else {
            retval.setIsReadOnly(false);
          }
          result = retval;
        }
        else
        {
          retval = this.m_nodeFactory.getOperationObjectByFile(serverFile);

          if (retval != null) {
            if (retval.canCancelCheckout())
              retval.setIsReadOnly(true);
            else {
              retval.setIsReadOnly(false);
            }
            result = retval;
          }
          else
          {
            IDfClientRegistryInternal clientReg = this.m_operation.getClientRegistry();

            // The client registry maps the local file path to the repository object ID it was last
            // associated with.
            IDfId childObjectId = DfRegistryUtils.getObjectIdFromFilePath(clientReg, serverFile.getFullPath());

            // Files registered as viewed are checked out read-only
            boolean makeOperationObjectReadOnly = false;
            if (childObjectId != null) {
              IDfViewedObject viewedObj = clientReg.getViewedObjectByPath(serverFile.getFullPath());

              if (viewedObj != null) {
                makeOperationObjectReadOnly = true;
              }
              try {
                // The recorded ID is kept only if the repository still returns the object; a null
                // object or a DfException clears it, so a new object with no repository source is
                // created.
                IDfPersistentObject objectSpecifiedInRegistry = ((DfOperationNode)parentNode).getSession().getObject(childObjectId);

                if (objectSpecifiedInRegistry == null)
                  childObjectId = null;
              }
              catch (DfException e)
              {
                childObjectId = null;
              }
            }

            // The assignment inside the condition stores the factory's object for that ID in
            // retval when the ID is still valid.
            if ((childObjectId != null) && ((retval = this.m_nodeFactory.getOperationObjectById(childObjectId)) != null))
            {
              // A file registered as viewed is read-only even if its checkout cannot be cancelled.
              if ((makeOperationObjectReadOnly) || (retval.canCancelCheckout()))
                retval.setIsReadOnly(true);
              else {
                retval.setIsReadOnly(false);
              }
              result = retval;
            }
            else {
              IDfSysObject childSysObject = null;
              if (childObjectId != null) {
                // The object is fetched a second time; this fetch is not caught, so a DfException
                // here propagates.
                childSysObject = (IDfSysObject)((DfOperationNode)parentNode).getSession().getObject(childObjectId);
              }
              retval = createOperationObjectHelper(parentNode, targetFile, childSysObject);

              // Here the flag is set again from the viewed flag and canCancelCheckout, which
              // replaces any value the helper set, including its Import rule.
              if ((makeOperationObjectReadOnly) || (retval.canCancelCheckout()))
                retval.setIsReadOnly(true);
              else {
                retval.setIsReadOnly(false);
              }
              if (serverFile.exists()) {
                retval.setFileSpec(serverFile);
              }
              else if (childSysObject == null) {
                // A file that does not exist yet and has no repository object gets a new object
                // name, derived from the server file's name by createValidBaseFileName.
                String name = DfOpUtils.createValidBaseFileName(this.m_operation, serverFile.getName());

                ((DfInboundOperationObject)retval).setNewObjectName(name);
              }

              result = retval;
            }
          }
        }
      }

      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (point == null)
          point = Factory.makeJP(ajc$tjp_52, this, this, parentNode, targetFile);
        aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point);
      }
      return result;
    } catch (Throwable e) {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (point == null)
          point = Factory.makeJP(ajc$tjp_52, this, this, parentNode, targetFile);
        aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
      }
      throw e;
    }
  }
}
