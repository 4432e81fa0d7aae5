/*
 * Builds the XML export document that a full-text indexer reads for one repository object,
 * gathering attribute elements, content reference elements and warning messages. Callers create a
 * context, add the dmftdoc root with addRoot, and append elements built by the static attribute
 * exporter and the makeContentElement overloads. They may merge a custom document with
 * importCustomContent, then read everything back through getResult. Each content file is reached
 * by an export operation, a getFile into a local area, or a server GET_PATH mapped through the
 * file store map, and is written as a file URI. A child context from getExportContextForCustom
 * shares the message list, content list and exclusion set but writes into its own document.
 */
package com.seldevia.fc.client.fulltext.impl;

import com.seldevia.com.DfClientX;
import com.seldevia.com.IDfClientX;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfFormat;
import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.client.content.IDfContent;
import com.seldevia.fc.client.fulltext.internal.DfFtContentSpec;
import com.seldevia.fc.client.fulltext.internal.DfFtServerVersion;
import com.seldevia.fc.client.fulltext.internal.DfFtUriSpec;
import com.seldevia.fc.client.fulltext.internal.IDfFtBatchOpManager;
import com.seldevia.fc.client.fulltext.internal.IDfFtContentSpec;
import com.seldevia.fc.client.fulltext.internal.IDfFtExportContextInternal;
import com.seldevia.fc.client.fulltext.internal.IDfFtExportResult;
import com.seldevia.fc.client.fulltext.internal.IDfFtFileStoreMap;
import com.seldevia.fc.client.fulltext.internal.IDfFtOptions;
import com.seldevia.fc.client.fulltext.internal.IDfFtUriSpec;
import com.seldevia.fc.client.impl.ITypedObject;
import com.seldevia.fc.client.impl.bof.compoundclass.AspectMgr;
import com.seldevia.fc.client.impl.dd.DfTypeInfo;
import com.seldevia.fc.client.impl.session.ISession;
import com.seldevia.fc.client.impl.typeddata.AggregateLiteType;
import com.seldevia.fc.client.impl.typeddata.Attribute;
import com.seldevia.fc.client.impl.typeddata.ILiteType;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.DfList;
import com.seldevia.fc.common.DfLogger;
import com.seldevia.fc.common.DfPreferences;
import com.seldevia.fc.common.DfUtil;
import com.seldevia.fc.common.IDfAttr;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfList;
import com.seldevia.fc.impl.util.StringUtil;
import com.seldevia.fc.internal.util.ExceptionUtils;
import com.seldevia.operations.IDfExportNode;
import com.seldevia.operations.IDfExportOperation;
import com.seldevia.operations.IDfExportOperationInternal;
import com.seldevia.operations.IDfOperation;
import com.seldevia.operations.IDfOperationError;
import com.seldevia.operations.IDfXMLUtils;
import com.seldevia.xml.common.DfParserFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class DfFtExportContext
  implements IDfFtExportContextInternal
{
  /**
   * Fallback global content size limit in bytes, used when the contentSizeLimit option is missing,
   * empty or not a number.
   */
  private static final long DEFAULT_MAX_CONTENT_SIZE = 20000000L;
  private final IDfSession m_session;
  private final Document m_document;
  /**
   * Warning and error texts collected during the export; handed to the result and shared with any
   * custom child context.
   */
  private final List m_messages;
  private final IDfFtOptions m_options;
  private final boolean m_isSuperUser;
  private final IDfFtFileStoreMap m_fsMap;
  private final IDfFtBatchOpManager m_batchOpMgr;
  private final String m_operation;
  /**
   * Content and URI specs queued for this export; the filter methods prune it in place, and custom
   * child contexts see the same list.
   */
  private final List m_contentList;
  private final Set m_attributesToExclude;
  /**
   * Sum of the sizes of the content items accepted by trackContentSize; rejected items are not
   * counted.
   */
  private long m_totalContentSize;
  /**
   * Set by initContentArea before each local export or getFile; stays null until the first such
   * call.
   */
  private String m_localContentArea;
  private final DfFtServerVersion m_serverVersion;
  /**
   * Global per-item size limit in bytes; zero or a negative value disables it, because
   * trackContentSize only applies a positive limit.
   */
  private final long m_contentSizeLimit;
  /**
   * True only for a context made by getExportContextForCustom; selects the C prefix for generated
   * file names.
   */
  private final boolean m_isCustom;
  /**
   * Counter behind getFileSuffix; starts at zero in every context and grows by one per generated
   * file name.
   */
  private long m_pathIx;
  /**
   * Parameter names and type codes for the GET_PATH apply call, kept as parallel lists filled once
   * in the static initializer.
   */
  private static final IDfList s_applyArgs;
  private static final IDfList s_dataTypes;

  /**
   * Creates a root context with its own empty document, message list, content list and exclusion
   * set; the server version is parsed from the session once here and reused by the getFile route.
   */
  public DfFtExportContext(IDfSession session, String operation, IDfFtOptions options, IDfFtFileStoreMap fsMap, IDfFtBatchOpManager batchOpMgr)
    throws DfException
  {
    Document document = DfParserFactory.newDocument();
    ArrayList messages = new ArrayList();
    ArrayList contentList = new ArrayList();
    HashSet attributesToExclude = new HashSet();
    DfFtServerVersion serverVersion = DfFtServerVersion.valueOf(session.getServerVersion());
    boolean isCustom = false;

    m_pathIx = 0L;

    m_session = session;

    m_document = document;

    m_messages = messages;

    m_operation = operation;

    m_options = options;

    m_fsMap = fsMap;

    m_batchOpMgr = batchOpMgr;

    m_serverVersion = serverVersion;
    m_contentList = contentList;

    m_attributesToExclude = attributesToExclude;
    // Must stay after the m_options and m_messages assignments, since getContentSizeLimit reads
    // the option through getOptions and may record a parse warning in m_messages.
    m_contentSizeLimit = getContentSizeLimit();
    m_isSuperUser = options.getBoolean("isSuperUser");
    m_isCustom = isCustom;
  }

  /**
   * Builds a child context over collections owned by a parent; the size limit is read again from
   * the shared options, while the running total and the path counter start again at zero.
   */
  private DfFtExportContext(IDfSession session, Document document, List messages, String operation, IDfFtOptions options, IDfFtFileStoreMap fsMap, IDfFtBatchOpManager batchOpMgr, List contentList, Set attributesToExclude, DfFtServerVersion serverVersion, boolean isCustom)
  {
    m_pathIx = 0L;

    m_session = session;

    m_document = document;

    m_messages = messages;

    m_operation = operation;

    m_options = options;

    m_fsMap = fsMap;

    m_batchOpMgr = batchOpMgr;

    m_serverVersion = serverVersion;
    m_contentList = contentList;

    m_attributesToExclude = attributesToExclude;
    m_contentSizeLimit = getContentSizeLimit();
    m_isSuperUser = options.getBoolean("isSuperUser");
    m_isCustom = isCustom;
  }

  /**
   * Returns the type description of an aspect's attribute definition type, or null before server
   * 6.0, where no lookup is made.
   */
  static DfTypeInfo getAspectDescription(IDfSession session, AspectMgr aspectmgr, String aspectName)
    throws DfException
  {
    DfTypeInfo typeInfo = null;
    if (DfUtil.isServerVersion6OrHigher(session)) {
      String aspectTypeName = aspectmgr.getAspectAttrDefName(session, aspectName);
      typeInfo = (DfTypeInfo)session.getTypeDescription(aspectTypeName, null, null, null);
    }
    return typeInfo;
  }

  /**
   * r_object_id always counts as a dm_sysobject attribute; any other name needs a non-null lite
   * type that declares it, so a null type gives false for every other name.
   */
  static boolean isSysObjectAttr(ILiteType sysobjectType, String attrName)
    throws DfException
  {
    boolean result;
    if (attrName.equals("r_object_id"))
      result = true;
    else if ((sysobjectType != null) && (sysobjectType.hasAttr(attrName)))
      result = true;
    else {
      result = false;
    }
    return result;
  }

  /**
   * Builds an element named after the object type whose first child is r_object_id, followed by
   * one child per exported attribute. For lightweight objects, shared-parent attributes are
   * grouped under dmShareObject; aspect attributes go under dmAspect with one child per aspect
   * name. Both groups are appended after the plain attributes and only when they hold something,
   * so a lightweight object with aspect attribute my_aspect.color yields type, r_object_id, own
   * attributes, dmShareObject, then dmAspect/my_aspect/color.
   */
  public static Element exportPersistentObjectAttributes(IDfPersistentObject p_object, Document p_document, String p_objectTypeName, String p_objectId, Set attributesToExclude, ILiteType litetype)
    throws DfException
  {
    IDfSession session = ((ITypedObject)p_object).getObjectSession();

    Element type_element = p_document.createElement(p_objectTypeName);
    Element id_element = DfFtUtils.makeAttrElement(p_document, "r_object_id", 3, p_objectId);

    Element dmAspectElement = null;
    HashMap elementHM = new HashMap();
    HashMap aspectTypeHM = new HashMap();

    Element sharedparent_element = null;

    Element elementToAddTo = null;
    String aspectName = null;

    IDfAttr attr = null;
    String attrName = null;
    String attrDisplayName = null;

    DfTypeInfo typeInfo = (DfTypeInfo)session.getTypeDescription(p_objectTypeName, null, null, null);
    DfTypeInfo aspectTypeInfo = null;

    AspectMgr aspectmgr = ((ISession)session).getDocbase().getObjectFactory().getAspectMgr();
    boolean serverVersion60orHigher = DfUtil.isServerVersion6OrHigher(session);

    type_element.appendChild(id_element);

    // An object is handled as lightweight only on 6.0 or later and only when the given type is an
    // AggregateLiteType reporting a light object type; only then is the shared-parent element
    // created.
    boolean isLiteType = false;
    boolean found_parent_att = false;
    AggregateLiteType aggLiteType = null;
    ILiteType sysobjectType = ((ISession)session).getLiteType("dm_sysobject");
    if (serverVersion60orHigher) {
      if ((litetype instanceof AggregateLiteType)) {
        aggLiteType = (AggregateLiteType)litetype;
        if (aggLiteType.isLightObjectType()) {
          isLiteType = true;
          sharedparent_element = p_document.createElement("dmShareObject");
        }
      }
    }

    Enumeration e = p_object.enumAttrs();
    while (e.hasMoreElements()) {
      attr = (IDfAttr)e.nextElement();
      attrName = attr.getName();
      attrDisplayName = attrName;
      int dotIndex = attrName.indexOf('.');
      int attIndex;
      boolean isAspectAttr = false;
      // On 6.0 or later, attributes without an id are skipped unless the name is r_object_id.
      if (serverVersion60orHigher) {
        if ((attr.getId() == null) && (!attrName.equals("r_object_id")))
          continue;
      }
      // Only Attribute instances carry aspect and index data; other IDfAttr implementations are
      // treated as plain attributes with index -1, which keeps them out of the shared-parent
      // branch.
      if ((attr instanceof Attribute)) {
        Attribute attrattr = (Attribute)attr;
        if (serverVersion60orHigher)
          isAspectAttr = attrattr.isAspectAttr();
        if (isAspectAttr)
          aspectName = attrattr.getAspectName();
        else
          aspectName = null;
        attIndex = attrattr.getIndex();
      } else {
        isAspectAttr = false;
        aspectName = null;
        attIndex = -1;
      }

      // The exclusion set is matched against the full name, so an aspect attribute must be listed
      // in its qualified form such as my_aspect.color.
      if ((attributesToExclude != null) && (attributesToExclude.contains(attrName)))
        continue;

      // Only attributes marked as full-text indexed are exported
      if (isAspectAttr) {
        // The written name drops everything up to the first dot, so my_aspect.color appears as
        // color inside its aspect element. A non-null aspect description is stored in aspectTypeHM
        // and reused for later attributes of the same aspect; when no description is found the
        // attribute is kept without an indexed check.
        attrDisplayName = attrName.substring(dotIndex + 1, attrName.length());
        aspectTypeInfo = (DfTypeInfo)aspectTypeHM.get(aspectName);
        if (aspectTypeInfo == null) {
          aspectTypeInfo = getAspectDescription(session, aspectmgr, aspectName);
          aspectTypeHM.put(aspectName, aspectTypeInfo);
        }
        if ((aspectTypeInfo != null) && (!aspectTypeInfo.isAttrFullTextIndexed(attrName)))
          continue;
      }
      else if ((serverVersion60orHigher) && (!typeInfo.isAttrFullTextIndexed(attrName))) {
        // The indexed check on non-aspect attributes happens only on 6.0 or later; on older
        // servers every remaining attribute is exported.
        continue;
      }

      // Content bookkeeping attributes are left out for lightweight objects.
      if ((isLiteType) &&
        ((attrName.equals("i_contents_id")) || (attrName.equals("r_content_size")) || (attrName.equals("r_full_content_size"))))
        continue;

      // The first attribute of an aspect creates the dmAspect container if needed and that
      // aspect's child element; later attributes of the same aspect reuse it through elementHM.
      if (isAspectAttr) {
        elementToAddTo = (Element)elementHM.get(aspectName);
        if (elementToAddTo == null) {
          if (dmAspectElement == null)
            dmAspectElement = p_document.createElement("dmAspect");
          elementToAddTo = p_document.createElement(aspectName);
          dmAspectElement.appendChild(elementToAddTo);
          elementHM.put(aspectName, elementToAddTo);
        }
      } else if ((isLiteType) && (attIndex > 0) && (aggLiteType != null) && (aggLiteType.isParentAttribute(attIndex)) && (!isSysObjectAttr(sysobjectType, attrName))) {
        // A lightweight object's attribute goes here when its index is positive, the aggregate
        // type marks it as a parent attribute and it is not a dm_sysobject attribute, so
        // r_object_id and sysobject attributes stay on the type element.
        elementToAddTo = sharedparent_element;
        found_parent_att = true;
      } else {
        elementToAddTo = type_element;
      }
      DfFtUtils.makeAttrElement(p_document, elementToAddTo, p_object, attr, attrDisplayName);
    }
    // found_parent_att keeps an empty dmShareObject element out of the output.
    if ((sharedparent_element != null) && (found_parent_att))
      type_element.appendChild(sharedparent_element);
    if (dmAspectElement != null)
      type_element.appendChild(dmAspectElement);
    return type_element;
  }

  public IDfFtBatchOpManager getBatchOpManager() {
    return m_batchOpMgr;
  }

  public Document getDocument() {
    return m_document;
  }

  public String getOperation() {
    return m_operation;
  }

  public DfFtServerVersion getServerVersion() {
    return m_serverVersion;
  }

  public IDfSession getSession() throws DfException {
    return m_session;
  }

  /**
   * Returns the live list rather than a copy, so edits by the filter methods and by custom child
   * contexts are visible to every holder.
   */
  public List getContentList() throws DfException {
    return m_contentList;
  }

  public IDfFtContentSpec makeFtContentSpec(IDfId sysObjectId, int page, String format, String pageModifier)
  {
    return makeFtContentSpec(sysObjectId, page, format, pageModifier, null);
  }

  public IDfFtContentSpec makeFtContentSpec(IDfId sysObjectId, int page, String format, String pageModifier, Map customMetaDataMap)
  {
    return new DfFtContentSpec(sysObjectId, page, format, pageModifier, customMetaDataMap);
  }

  public IDfFtUriSpec makeFtUriSpec(String uri, boolean delete, String mimeType)
  {
    return makeFtUriSpec(uri, delete, mimeType, null);
  }

  public IDfFtUriSpec makeFtUriSpec(String uri, boolean delete, String mimeType, Map customMetaDataMap)
  {
    return new DfFtUriSpec(uri, delete, mimeType, customMetaDataMap);
  }

  public Set getAttributesToExclude() {
    return m_attributesToExclude;
  }

  public IDfFtOptions getOptions() {
    return m_options;
  }

  public void addMessage(String m) {
    m_messages.add(m);
  }

  /**
   * Looks up content metadata through a content batch operation: with a batch manager the
   * per-batch map it returns is used, keyed by SysObject id, and the matching item picks the entry
   * by page, page modifier and format. When nothing matches, a warning is logged and recorded and
   * null is returned instead of an element.
   */
  public Element makeContentElement(IDfFtContentSpec contentSpec)
    throws DfException
  {
    DfFtContentBatchOp contentBatchOp = new DfFtContentBatchOp(this);
    // With no batch-operation manager the operation runs at once, for this export alone.
    Map cmap = m_batchOpMgr != null ? m_batchOpMgr.getBatchOpMap(contentBatchOp) : contentBatchOp.execute();
    DfFtContentBatchItem cbi = null;
    DfFtContentInfo ci = null;

    if (cmap != null) {
      cbi = (DfFtContentBatchItem)cmap.get(contentSpec.getSysObjectId());
    }

    if (cbi != null) {
      ci = cbi.getContentInfo(contentSpec.getPage(), contentSpec.getPageModifier(), contentSpec.getFormat());
    }

    Element result = null;
    if (ci == null) {
      String here = DfFtUtils.getTopLocation(new Throwable());
      String message = "Content query returned no data for object " + contentSpec.getSysObjectId().getId() + " " + here;

      DfLogger.warn(this, message, null, null);
      addMessage(message);
    } else {
      // A null page modifier is passed on as an empty string because the getFile route calls
      // length() on it; the null SysObject makes the callee fetch the object itself.
      result = makeContentElement(contentSpec.getSysObjectId(), null, ci.getContentId(), ci.getStorageId(), contentSpec.getPage(), contentSpec.getFormat(), contentSpec.getPageModifier() == null ? "" : contentSpec.getPageModifier(), ci.getContentSize(), contentSpec.getCustomMetaDataMap());
    }

    return result;
  }

  /**
   * The six-argument overload is called with includeContent false so it adds no reference itself;
   * the reference is then inserted before the first child so it precedes any dmftcontentcustom
   * element, and with no children insertBefore with a null reference appends, per DOM. A null or
   * empty URI leaves the element without a reference.
   */
  public Element makeContentElement(IDfFtUriSpec uriSpec)
    throws DfException
  {
    Element contentElement = makeContentElement(null, false, uriSpec.getUri(), uriSpec.getDeleteAfterIndexing(), null, uriSpec.getCustomMetaDataMap());
    if (!isNull(uriSpec.getUri())) {
      Element content = makeContentReferenceElement(uriSpec.getUri(), uriSpec.getDeleteAfterIndexing(), uriSpec.getMimeType());
      contentElement.insertBefore(content, contentElement.getFirstChild());
    }
    return contentElement;
  }

  /**
   * Drops each content spec that fails isContentAuthorized for the exported object, logging and
   * recording every removal; URI specs and other entries stay. Removal goes through the iterator
   * so the shared list can be edited while it is walked.
   */
  public void filterUnauthSysObjContent(IDfSysObject exportObject)
    throws DfException
  {
    Iterator it = getContentList().iterator();
    while (it.hasNext()) {
      Object o = it.next();
      if ((o instanceof IDfFtContentSpec)) {
        if (!isContentAuthorized(exportObject, (IDfFtContentSpec)o)) {
          it.remove();
          String message = "Authorization check failed for including content (" + o.toString() + "with SysObject " + exportObject.getObjectId().getId() + ")";

          DfLogger.warn(this, message, null, null);
          addMessage(message);
        }
      }
    }
  }

  /**
   * For an export object handled as a plain persistent object, every SysObject content spec is
   * dropped without any ACL check, each with a logged and recorded message; URI specs stay.
   */
  public void filterUnauthPersistentObjCont(IDfPersistentObject exportObject)
    throws DfException
  {
    Iterator it = getContentList().iterator();
    while (it.hasNext()) {
      Object o = it.next();
      if ((o instanceof IDfFtContentSpec)) {
        it.remove();
        String message = "Skipping SysObject content(" + o.toString() + "for PersistentObject " + exportObject.getObjectId().getId() + ")";

        DfLogger.warn(this, message, null, null);
        addMessage(message);
      }
    }
  }

  /**
   * The URI becomes the element text. islocalcopy="true" is set only when the caller marks the
   * file for deletion after indexing and keepLocalContent is off; content-type is set only for a
   * non-empty MIME type.
   */
  public Element makeContentReferenceElement(String uri, boolean deleteAfterIndexing, String mimeType)
    throws DfException
  {
    Element contentRef = m_document.createElement("dmftcontentref");
    if (deleteAfterIndexing) {
      boolean keep = m_options.getBoolean("keepLocalContent");
      if (!keep)
        contentRef.setAttribute("islocalcopy", "true");
    }
    if ((mimeType != null) && (mimeType.length() > 0))
      contentRef.setAttribute("content-type", mimeType);
    Node fileRefVal = m_document.createTextNode(uri);
    contentRef.appendChild(fileRefVal);

    return contentRef;
  }

  /**
   * Wraps the current document, the shared message list and this context's own running total;
   * sizes accepted by a custom child context are not included.
   */
  public IDfFtExportResult getResult()
    throws DfException
  {
    return new DfFtExportResult(m_document, m_messages, m_totalContentSize);
  }

  public boolean isSuperUser() {
    return m_isSuperUser;
  }

  /**
   * The child keeps the parent's message list, content list and exclusion set but writes into a
   * new empty document; its isCustom flag gives generated files the C prefix instead of G, so they
   * cannot clash with the parent's names although both counters start at zero.
   */
  public DfFtExportContext getExportContextForCustom() {
    return new DfFtExportContext(m_session, DfParserFactory.newDocument(), m_messages, m_operation, m_options, m_fsMap, m_batchOpMgr, m_contentList, m_attributesToExclude, m_serverVersion, true);
  }

  public IDfFtFileStoreMap getFileStoreMap() {
    return m_fsMap;
  }

  /**
   * Only one call per context succeeds: a second finds the document element and throws
   * IllegalStateException. The root's dmftkey attribute carries the object id.
   */
  public void addRoot(IDfId id) {
    if (getDocument().getDocumentElement() != null) {
      throw new IllegalStateException();
    }

    Element rootElem = getDocument().createElement("dmftdoc");
    rootElem.setAttribute("dmftkey", id.getId());
    getDocument().appendChild(rootElem);
  }

  /**
   * Copies at most one dmftcustom and one dmftcustomresult element from the root of a custom
   * document onto this document's root, so addRoot must have run first. Only element nodes (DOM
   * type 1) are examined; any other element and any repeat of the two names is ignored and
   * reported, so children dmftcustom, foo, dmftcustom give the list foo,(duplicate)dmftcustom. A
   * document without a root element is ignored.
   */
  public void importCustomContent(Document from, IDfId forId)
    throws DfException
  {
    Node dmftcustomNode = null;
    Node dmftcustomresultNode = null;
    Element rootElem = from.getDocumentElement();
    if (rootElem != null) {
      StringBuffer extraneousNodeNames = new StringBuffer();
      for (Node n = rootElem.getFirstChild(); n != null; n = n.getNextSibling()) {
        if (n.getNodeType() == 1) {
          String nodeName = n.getNodeName();
          if ((dmftcustomNode == null) && ("dmftcustom".equals(nodeName))) {
            dmftcustomNode = n;
          } else if ((dmftcustomresultNode == null) && ("dmftcustomresult".equals(nodeName))) {
            dmftcustomresultNode = n;
          } else {
            if (extraneousNodeNames.length() != 0)
              extraneousNodeNames.append(",");
            if (("dmftcustom".equals(nodeName)) || ("dmftcustomresult".equals(nodeName)))
              extraneousNodeNames.append("(duplicate)");
            extraneousNodeNames.append(nodeName);
          }
        }
      }
      if (extraneousNodeNames.length() > 0) {
        String message = "Custom ft Export Doc for " + forId.getId() + " has extraneous nodes.  Ignoring: " + extraneousNodeNames;

        DfLogger.warn(this, message, null, null);
        addMessage(message);
      }

      Document toDoc = getDocument();
      Element toRoot = toDoc.getDocumentElement();
      if (dmftcustomNode != null) {
        // A deep importNode is needed because a DOM node cannot be appended to a document other
        // than the one that owns it.
        Node importNode = toDoc.importNode(dmftcustomNode, true);
        toRoot.appendChild(importNode);
      }
      if (dmftcustomresultNode != null) {
        Node importNode = toDoc.importNode(dmftcustomresultNode, true);
        toRoot.appendChild(importNode);
      }
    }
  }

  /**
   * skipExport overrides the other checks; otherwise an object is exported when doExport is set or
   * its format is XML and marked indexable.
   */
  public boolean isExportSysObject(IDfSysObject so)
    throws DfException
  {
    boolean result;
    if (m_options.getBoolean("skipExport")) {
      if (DfLogger.isDebugEnabled(this)) {
        DfLogger.debug(this, m_options.getBoolean("skipExport") + " option set - skipping export for " + so.getObjectId().getId(), null, null);
      }

      result = false;
    }
    else if ((isDoExport(so)) || (isExportFormat(so)))
      result = true;
    else {
      result = false;
    }
    return result;
  }

  /**
   * Builds one dmftcontent element and chooses how its file is reached. Primary content (page 0 in
   * the object's own format) of an object accepted by isExportSysObject is written by an export
   * operation; otherwise mustGetFile chooses between a local getFile copy and the server's stored
   * path. Only the first two routes mark the file local, which the reference turns into
   * islocalcopy unless keepLocalContent is set. Content over the size limit keeps its attrs
   * element but gets no file reference.
   */
  public Element makeContentElement(IDfId sysObjectId, IDfSysObject sysObject, IDfId contentId, IDfId storeId, int page, String format, String pageModifier, int contentSize, Map customMetaDataMap)
    throws DfException
  {
    boolean includeContent = false;
    Element attrs = null;

    attrs = makeDmftcontentattrsElem(contentId, page, format, pageModifier);
    // The size check runs before any route is chosen, and an accepted size is added to the running
    // total whichever route follows.
    includeContent = trackContentSize(sysObjectId, contentId, contentSize, format);
    if (sysObject == null) {
      sysObject = (IDfSysObject)m_session.getObject(sysObjectId);
    }

    boolean isLocal = false;
    String path;
    // Because of short-circuit evaluation, isExportSysObject with its option and format checks
    // runs only for page 0 in the object's content format.
    if ((page == 0) && (sysObject.getContentType().equals(format)) && (isExportSysObject(sysObject))) {
      if (DfLogger.isDebugEnabled(this)) {
        DfLogger.debug(this, "Initiating Export for " + sysObject.getObjectId().getId(), null, null);
      }

      initContentArea();
      if (m_localContentArea == null) {
        if (DfLogger.isDebugEnabled(this)) {
          DfLogger.debug(this, "Couldn't initialize local content area, skipping export for " + sysObject.getObjectId().getId(), null, null);
        }

        return null;
      }

      isLocal = true;
      path = getLocalPathByExport(sysObject);
    } else if (mustGetFile(sysObjectId, storeId)) {
      isLocal = true;
      path = getLocalPathByGetFile(sysObject, contentId, page, format, pageModifier);
    } else {
      isLocal = false;
      path = getLocalPathByGetPath(sysObject, contentId, page, format, pageModifier);
    }

    if (DfLogger.isDebugEnabled(this)) {
      File f = new File(path);
      if (!f.exists())
        DfLogger.debug(this, "Content file '" + path + "' for " + sysObject.getObjectId().getId() + " does NOT exist.", null, null);
      else {
        DfLogger.debug(this, "Content file '" + path + "' for " + sysObject.getObjectId().getId() + " exists.", null, null);
      }
    }

    // An empty path from a failed route gives a null URI, so the element is built without a
    // reference.
    String fileUri = makeURL(path);
    return makeContentElement(attrs, includeContent, fileUri, isLocal, format, customMetaDataMap);
  }

  private String makeURL(String path) {
    String fileUri = null;
    String result;
    if (isNull(path))
      result = null;
    else {
      StringBuffer sb = new StringBuffer();
      String flippedPath = path.replace('\\', '/');
      // UNC paths keep their leading slashes, absolute paths get an empty host, drive paths get three slashes
      if (flippedPath.startsWith("//"))
        sb.append("file:");
      else if (flippedPath.startsWith("/"))
        sb.append("file://");
      else {
        sb.append("file:///");
      }
      sb.append(flippedPath);

      fileUri = sb.toString();

      result = fileUri;
    }
    return result;
  }

  /**
   * The content object id and the page are always written; i_full_format and page_modifier are
   * added only when non-empty.
   */
  private Element makeDmftcontentattrsElem(IDfId contentId, int page, String format, String pageModifier)
  {
    Element dmftcontentattrs = m_document.createElement("dmftcontentattrs");

    DfFtUtils.getNewAttrElement(m_document, dmftcontentattrs, "r_object_id", "dmid", contentId.getId());

    DfFtUtils.getNewAttrElement(m_document, dmftcontentattrs, "page", "dmint", Integer.toString(page));

    if ((format != null) && (format.length() > 0))
    {
      DfFtUtils.getNewAttrElement(m_document, dmftcontentattrs, "i_full_format", "dmstring", format);
    }

    if ((pageModifier != null) && (pageModifier.length() > 0))
    {
      DfFtUtils.getNewAttrElement(m_document, dmftcontentattrs, "page_modifier", "dmstring", pageModifier);
    }

    return dmftcontentattrs;
  }

  /**
   * The attrs element, when given, comes first, then a reference only when includeContent is true
   * and the URI is non-empty, then a dmftcontentcustom element when the metadata map has entries.
   * The MIME type is taken from the session's format object and omitted when no such format
   * exists. The map is dereferenced directly, so callers must pass a map rather than null.
   */
  public Element makeContentElement(Element dmrAttrs, boolean includeContent, String uri, boolean deleteAfterIndexing, String format, Map customMetaDataMap)
    throws DfException
  {
    Element contentElement = m_document.createElement("dmftcontent");

    if (dmrAttrs != null) {
      contentElement.appendChild(dmrAttrs);
    }

    if ((includeContent) && (!isNull(uri)))
    {
      IDfFormat formatObj = getSession().getFormat(format);
      String mimeType = null;
      if (formatObj != null) {
        mimeType = formatObj.getMIMEType();
      }
      Element content = makeContentReferenceElement(uri, deleteAfterIndexing, mimeType);

      contentElement.appendChild(content);
    }

    if (!customMetaDataMap.isEmpty()) {
      contentElement.appendChild(getContentCustomElement(customMetaDataMap));
    }

    return contentElement;
  }

  /**
   * One child per map entry in the map's iteration order; keys and values are cast to String, so
   * other types throw ClassCastException.
   */
  private Element getContentCustomElement(Map customMetaDataMap) {
    Element contentCustomElement = m_document.createElement("dmftcontentcustom");

    Iterator it = customMetaDataMap.entrySet().iterator();

    while (it.hasNext()) {
      Map.Entry e = (Map.Entry)it.next();
      Element metaDataElement = DfFtUtils.makeAttrElement(m_document, (String)e.getKey(), 2, (String)e.getValue());

      contentCustomElement.appendChild(metaDataElement);
    }

    return contentCustomElement;
  }

  /**
   * Reads contentSizeLimit as a long: "5000000" gives 5,000,000 and "0" gives 0, which disables
   * the global limit; a missing or empty value gives the default, and an unparsable one gives the
   * default plus a recorded warning.
   */
  private long getContentSizeLimit() {
    long limit;
    String csl = getOptions().getString("contentSizeLimit");
    if ((csl == null) || (csl.length() <= 0)) limit = 20000000L;
    else {
      try {
        limit = Long.parseLong(csl); } catch (NumberFormatException nfe) {
        String message = "Invalid value for optioncontentSizeLimit " + csl + " defaulting to " + 20000000L;

        DfLogger.warn(this, message, null, nfe);
        m_messages.add(message);
        limit = 20000000L;
      }

    }

    return limit;
  }

  // Per-format limit; -1 when none is set, in which case the global limit applies
  private long getformatContentSizeLimit(String format) {
    long limit;
    String csl = getOptions().getString(format);
    if ((csl == null) || (csl.length() <= 0)) limit = -1L;
    else {
      try {
        limit = Long.parseLong(csl); } catch (NumberFormatException nfe) {
        String message = "Invalid value for " + format + " limit size " + csl + " defaulting to " + 20000000L;

        DfLogger.warn(this, message, null, nfe);
        m_messages.add(message);
        limit = -1L;
      }

    }

    return limit;
  }

  // Content of another SysObject may be included only if it carries the same ACL as the exported object
  private final boolean isContentAuthorized(IDfSysObject exportObject, IDfFtContentSpec cs)
    throws DfException
  {
    boolean result;
    if (cs.getSysObjectId().equals(exportObject.getObjectId()))
      result = true;
    else
    {
      IDfSysObject so = null;
      try {
        IDfPersistentObject po = getSession().getObject(cs.getSysObjectId());
        if ((po instanceof IDfSysObject))
          so = (IDfSysObject)po;
      }
      catch (DfException e) {
        if (ExceptionUtils.isDocbaseUnavailableException(e)) {
          throw e;
        }
        String here = DfFtUtils.getTopLocation(new Throwable());
        String message = "Unable to fetch SysObject to verify ACL (" + cs.getSysObjectId().getId() + "):" + here + " " + e.getMessage();

        DfLogger.warn(this, message, null, e);
        m_messages.add(message);
      }

      if ((so != null) && (so.getACLDomain().equals(exportObject.getACLDomain())) && (so.getACLName().equals(exportObject.getACLName())))
      {
        result = true;
      }
      else result = false;
    }
    return result;
  }

  private boolean isDoExport(IDfSysObject so)
    throws DfException
  {
    boolean result;
    if (m_options.getBoolean("doExport")) {
      if (DfLogger.isDebugEnabled(this)) {
        DfLogger.debug(this, "doExport option set for " + so.getObjectId().getId(), null, null);
      }

      result = true;
    }
    else result = false;
    return result;
  }

  /**
   * A format check failure other than an unavailable docbase is logged and recorded and treated as
   * not XML, so the object is not exported through this check.
   */
  private boolean isExportFormat(IDfSysObject so)
    throws DfException
  {
    IDfClientX clientx = new DfClientX();
    IDfXMLUtils xmlUtils = clientx.getXMLUtils();
    xmlUtils.setSession(m_session);
    boolean result;
    try {
      IDfFormat format = so.getFormat();
      if ((format != null) && (xmlUtils.isXML(format)) && (format.canIndex())) {
        if ((DfLogger.isDebugEnabled(this)) &&
          (DfLogger.isDebugEnabled(this))) {
          DfLogger.debug(this, "Format of " + so.getObjectId().getId() + " should export and is marked indexable", null, null);
        }

        result = true;
      } else {
        result = false;
      }
    } catch (DfException dfe) {
      if (ExceptionUtils.isDocbaseUnavailableException(dfe)) {
        throw dfe;
      }
      String here = DfFtUtils.getTopLocation(new Throwable());
      String message = "IsXML test failed for (" + so.getObjectId().getId() + ", " + so.getContentType() + "): assuming not XML" + here + " " + dfe.getMessage();

      DfLogger.warn(this, message, null, dfe);
      m_messages.add(message);
      result = false;
    }
    return result;
  }

  /**
   * A positive per-format limit replaces the global one; otherwise the global limit applies only
   * when positive. With xml limited to 1000, a 1500-byte xml item is skipped even though the
   * default global limit is 20,000,000; with no format limit and the default, a 25,000,000-byte
   * item is skipped. Skipped items are logged and recorded and return false.
   */
  private boolean trackContentSize(IDfId sysobjectId, IDfId contentId, int contentSize, String format)
  {
    long maxformatsize = getformatContentSizeLimit(format);
    boolean skip = false;
    if (maxformatsize > 0L)
      skip = contentSize > maxformatsize;
    else {
      skip = (m_contentSizeLimit > 0L) && (contentSize > m_contentSizeLimit);
    }
    boolean result;
    if (skip) {
      String message = "Content size for " + sysobjectId.getId() + " id: " + contentId.getId() + " " + new Integer(contentSize) + " exceeds limit of " + (maxformatsize > 0L ? new Long(maxformatsize) : new Long(m_contentSizeLimit)) + " skipping content";

      DfLogger.warn(this, message, null, null);
      m_messages.add(message);
      result = false;
    }
    else {
      m_totalContentSize += contentSize;
      result = true;
    }
    return result;
  }

  /**
   * Re-reads local_content_area on every call; a missing or empty value falls back to the
   * preference export directory plus a separator. A configured value is used verbatim, so the
   * getFile file names and xformLocalPath expect it to end with a separator already.
   */
  private void initContentArea()
    throws DfException
  {
    m_localContentArea = m_options.getString("local_content_area");

    if ((m_localContentArea == null) || (m_localContentArea.length() < 1)) {
      m_localContentArea = DfPreferences.getInstance().getExportDirectory() + File.separator;

      if (DfLogger.isDebugEnabled(this)) {
        DfLogger.debug(this, "m_localContentArea = " + m_localContentArea, null, null);
      }
    }
  }

  /**
   * Configures an export operation from the options into the local content area, adds the object
   * either as a virtual document or as itself, runs it and takes the node's file path, mapped by
   * xformLocalPath. Any DfException other than an unavailable docbase yields an empty path; the
   * warning is raised with a null content id, so only the exception decides whether it counts as
   * parked content.
   */
  private String getLocalPathByExport(IDfSysObject sysObject)
    throws DfException
  {
    IDfClientX clientx = new DfClientX();
    boolean isAsume = false;
    String result;
    try {
      IDfExportOperation operation = clientx.getExportOperation();
      ((IDfExportOperationInternal)operation).enableI18NSafeFileName(true);
      isAsume = m_options.getBoolean("enableManageApplicationSupportDocuments");
      operation.enableManageApplicationSupportDocuments(isAsume);
      operation.setDestinationDirectory(m_localContentArea);
      boolean includeExternalReferences = m_options.getBoolean("includeExternalReferences");
      operation.setIncludeExternalReferences(includeExternalReferences);
      operation.disableRegistryUpdates(true);
      boolean exportAsVirtualDocument = m_options.getBoolean("exportAsVirtualDocument");
      IDfExportNode node;
      if (exportAsVirtualDocument) {
        String bindingValue = m_options.getString("lateBindingValue");
        // An empty late binding value falls back to the CURRENT label.
        if (bindingValue.length() == 0)
          bindingValue = "CURRENT";
        boolean followRootAssembly = m_options.getBoolean("followRootAssembly");
        node = (IDfExportNode)operation.add(sysObject.asVirtualDocument(bindingValue, followRootAssembly));
      } else {
        node = (IDfExportNode)operation.add(sysObject);
      }
      executeOperation(operation);
      result = node.getFilePath();
    }
    catch (DfException e) {
      if (ExceptionUtils.isDocbaseUnavailableException(e)) {
        throw e;
      }
      String path = "";
      String here = DfFtUtils.getTopLocation(new Throwable());
      String message = "export failed (" + sysObject.getObjectId().getId() + "):" + here + " " + e.getMessage();

      warnContentFailure(DfId.DF_NULLID, e, message);
      result = path;
    }

    result = xformLocalPath(result, sysObject.getObjectId());

    return result;
  }

  /**
   * A false result from execute is not thrown; each operation error message is recorded and the
   * caller goes on with whatever path the node reports.
   */
  private void executeOperation(IDfOperation operation)
    throws DfException
  {
    boolean executeFlag = operation.execute();
    if (!executeFlag) {
      IDfList errorList = operation.getErrors();
      IDfOperationError error = null;
      for (int i = 0; i < errorList.getCount(); i++) {
        error = (IDfOperationError)errorList.get(i);
        m_messages.add(error.getMessage());
      }
    }
  }

  // Maps a path under the local content area onto its remote mount point, if one is configured
  private String xformLocalPath(String path, IDfId id) {
    String result;
    if ((path == null) || (path.length() < 1))
      result = path;
    else {
      String altLocalPath = m_options.getString("local_content_area_remote_mount");
      if ((altLocalPath != null) && (altLocalPath.length() > 0)) {
        path = altLocalPath + File.separator + path.substring(m_localContentArea.length());
        if (DfLogger.isDebugEnabled(this)) {
          DfLogger.debug(this, "Xformed path for " + id.getId() + ": " + path, null, null);
        }
      }
      result = path;
    }
    return result;
  }

  private boolean isNull(String s) {
    boolean result;
    if ((s == null) || (s.length() == 0)) result = true; else {
      result = false;
    }
    return result;
  }

  /**
   * Calls the GET_PATH apply method on the content id with the object id, chronicle id and
   * IS_OTHER set to F, in the order of s_applyArgs, and reads the result column of the first row.
   * The collection is closed in finally even when reading fails. A non-empty server path is mapped
   * to a local one through the file store map; on failure an empty path is returned unmapped.
   */
  private String getLocalPathByGetPath(IDfSysObject so, IDfId contentId, int page, String format, String pageModifier)
    throws DfException
  {
    String path = "";
    try
    {
      IDfList values = new DfList();
      values.append(so.getObjectId().getId());
      values.append(so.getChronicleId().getId());
      values.append("F");

      IDfCollection coll = m_session.apply(contentId.getId(), "GET_PATH", s_applyArgs, s_dataTypes, values);
      try {
        if (coll.next()) {
          path = coll.getString("result");
        }
      }
      finally {
        coll.close();
      }
    }
    catch (DfException e) {
      if (ExceptionUtils.isDocbaseUnavailableException(e)) {
        throw e;
      }
      String here = DfFtUtils.getTopLocation(new Throwable());
      String message = "getPath failed (" + so.getObjectId().getId() + "):" + here + " " + e.getMessage();

      warnContentFailure(contentId, e, message);
    }

    if (!StringUtil.isEmptyOrNull(path)) {
      path = m_fsMap.getLocalPathForServerPath(path);
    }

    if (DfLogger.isDebugEnabled(this)) {
      DfLogger.debug(this, "Path for " + so.getObjectId().getId() + ": " + path, null, null);
    }

    return path;
  }

  /**
   * Writes a copy into the local content area under a name such as dmft_<object id>_<content
   * id>_0_G2 for page 0 as the third generated file. Servers below 5 use getFile, which is given
   * no format, page or modifier; newer ones use getFileEx2. A failure other than an unavailable
   * docbase leaves an empty path, which xformLocalPath returns unchanged.
   */
  private String getLocalPathByGetFile(IDfSysObject so, IDfId contentId, int page, String format, String pageModifier)
    throws DfException
  {
    initContentArea();
    String result;
    if (m_localContentArea == null) {
      String path = "";
      String here = DfFtUtils.getTopLocation(new Throwable());

      String message = "Couldn't get local content area, skipping getfile for " + so.getObjectId().getId() + ":" + here;

      DfLogger.warn(this, message, null, null);
      m_messages.add(message);
      result = path;
    }
    else {
      String localPath = m_localContentArea + "dmft_" + so.getObjectId().getId() + "_" + contentId.getId() + "_" + page + "_" + getFileSuffix();
      String path;
      try
      {
        if (m_serverVersion == DfFtServerVersion.BELOW5) {
          path = so.getFile(localPath);
        } else {
          // pageModifier must be non-null here, which is why the spec overload passes an empty
          // string; an empty or single-space modifier is then sent as null.
          if ((pageModifier.length() == 0) || (pageModifier.equals(" "))) {
            pageModifier = null;
          }
          if (DfLogger.isDebugEnabled(this)) {
            DfLogger.debug(this, "GetFileEx2 for " + so.getObjectId().getId() + " \"" + format + "\" \"" + page + "\" \"" + pageModifier + "\"", null, null);
          }

          path = so.getFileEx2(localPath, format, page, pageModifier, false);
        }
      } catch (DfException e) {
        if (ExceptionUtils.isDocbaseUnavailableException(e)) {
          throw e;
        }
        path = "";
        String here = DfFtUtils.getTopLocation(new Throwable());

        String message = "getFile failed (" + so.getObjectId().getId() + "):" + here + " " + e.getMessage();

        warnContentFailure(contentId, e, message);
      }

      if (DfLogger.isDebugEnabled(this)) {
        DfLogger.debug(this, "Path for " + so.getObjectId().getId() + ": " + path, null, null);
      }

      path = xformLocalPath(path, so.getObjectId());

      result = path;
    }
    return result;
  }

  /**
   * Successive calls give G0, G1, G2 in a root context and C0, C1 in a custom child, keeping file
   * names distinct within one local area.
   */
  private final String getFileSuffix() {
    String result;
    if (m_isCustom)
      result = "C" + m_pathIx++;
    else {
      result = "G" + m_pathIx++;
    }

    return result;
  }

  // Content can be referenced in place only when it lives in an unencrypted file store the client can access directly
  private boolean mustGetFile(IDfId sysObjectId, IDfId storeId) throws DfException {
    boolean result;
    if (storeId == null)
      result = true;
    else if (m_options.getBoolean("forceGetfile")) {
      result = true;
    } else {
      String sid_string = storeId.getId();

      if ((sid_string == null) || (sid_string.length() != "0000000000000000".length()) || (sid_string.equals("0000000000000000")))
      {
        result = true;
      } else {
        StorageInfo storageInfo = null;
        try {
          storageInfo = StorageInfoCache.getInstance().get(sid_string, m_session);
        } catch (DfException e) {
          if (ExceptionUtils.isDocbaseUnavailableException(e)) {
            throw e;
          }
          String here = DfFtUtils.getTopLocation(new Throwable());
          String message = "getObject(store) failed (" + sysObjectId.getId() + "):" + here + " " + e.getMessage();

          DfLogger.warn(this, message, null, e);
          m_messages.add(message);
          return true;
        }

        if (storageInfo.getType() != 1)
          result = true;
        else if (storageInfo.getCrypto() != 0)
          result = true;
        else if (m_fsMap.isDirectClientAccess(storageInfo.getName()))
          result = false;
        else {
          result = true;
        }
      }
    }
    return result;
  }

  // Failures for parked content are only logged at debug level
  private void warnContentFailure(IDfId contentId, DfException e, String message)
    throws DfException
  {
    Exception printStack = null;
    if (DfLogger.isDebugEnabled(this)) {
      printStack = e;
    }

    boolean isParkedContent = ExceptionUtils.isContentTemporarilyUnavailableException(e);

    if ((!isParkedContent) && (!contentId.isNull())) {
      IDfContent content = (IDfContent)m_session.getObject(contentId);
      isParkedContent = (content != null) && (content.getParkedState() > 0);
    }

    if (isParkedContent)
      DfLogger.debug(this, message, null, null);
    else {
      DfLogger.warn(this, message, null, printStack);
      m_messages.add(message);
    }
  }

  /**
   * Names and type codes are appended in pairs and must stay in the same order as the three values
   * built in getLocalPathByGetPath; a DfException here is only logged, leaving the lists as far as
   * they were filled.
   */
  static
  {
    s_applyArgs = new DfList();
    s_dataTypes = new DfList();
    try {
      s_applyArgs.append("SYSOBJ_ID");
      s_dataTypes.append("s");
      s_applyArgs.append("SYSOBJ_CHRON_ID");
      s_dataTypes.append("s");
      s_applyArgs.append("IS_OTHER");
      s_dataTypes.append("b");
    } catch (DfException e) {
      DfLogger.error(DfFtExportContext.class, "", null, e);
    }
  }
}
