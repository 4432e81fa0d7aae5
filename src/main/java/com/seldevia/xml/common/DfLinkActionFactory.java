package com.seldevia.xml.common;

import com.seldevia.fc.common.DfConstants;

import org.xml.sax.Attributes;

public class DfLinkActionFactory implements IDfElementActionFactory {

  DfApplication.ITemplateComponent[]   m_objectType;

  DfApplication.DctmAttr[]      m_metadata;

  DfVariableFactory[]    m_variableFactories;

  DfApplication.Location[]      m_location;

  String         m_relationName;

  String        m_versionLabel;

  boolean        m_permanentLink;

  String         m_hrefAttrURI;

  String         m_hrefAttrLocalName;

  boolean        m_peerLink;

  DfApplication.ITemplateComponent[] m_policy_name;

  DfApplication.ITemplateComponent[] m_policy_state;

  DfApplication.ITemplateComponent[] m_policy_scope;

  boolean        m_ndata;

  DfCharacterAction  m_oldTextAction;

  DfTextCollectorAction m_myTextAction;

  public class MyAction implements IDfElementAction {

    DfVariable[] m_variables;

    IDfElementAction m_default;

    DfNodeMappingKey m_leaf;

    public int getAttrIndex(Attributes attrs, String hrefAttrURI, String hrefAttrLocalName) {
      int targetAttr = attrs.getIndex(hrefAttrURI, hrefAttrLocalName);
      if (targetAttr == -1) {
        // Fall back to a lookup by qualified name.
        targetAttr = attrs.getIndex(hrefAttrLocalName);
      }

      // This returns -1 when neither the namespaced name nor the qualified name matches.
      return targetAttr;
    }

    String AddLeaf(DfContextStack c, String target) throws Exception {
      return AddLeaf(c, target, false, "", false);
    }

    String AddLeaf(DfContextStack c, String target, boolean ndata, String unparsedEntityName, boolean peerLink)
    throws Exception {
      // This stays null when the builder rejects the leaf, and callers test for that.
      String newtarget = null;

      // Read the link object id and status from the element's DCTM attributes.
      Attributes attrs = c.peekElement().attrs;
      // These lookups use the qualified name, so the attributes match only with the literal "dctm"
      // prefix.
      int index = attrs.getIndex("dctm:link_obj_id");
      String objectId = null;
      if (index != -1) {
        objectId = attrs.getValue("dctm:link_obj_id");
      }

      index = attrs.getIndex("dctm:link_obj_status");
      String status = null;
      if (index != -1) {
        status = attrs.getValue("dctm:link_obj_status");
      }

      // Create a link leaf.
      m_leaf = c.m_builder.addLeaf(target, objectId, status);

      // If addLeaf was unsuccessful, then abort. Do not create the link.
      if (m_leaf != null) {
        // Get the linkVersion, specified as an attribute in the XML document being
        // processed, or as our parameter, or not at all.
        String versionLabel = null;
        index = attrs.getIndex("dctm:link_version_label");
        if (index != -1) {
          versionLabel = attrs.getValue("dctm:link_version_label");
          // The document's "~VERSION_LABEL" placeholder is swapped for the configured label
          // without the "~DCTM~" prefix. A configured null label ends up empty below.
          if (versionLabel.equals("~VERSION_LABEL")) {
            versionLabel = m_versionLabel;
          }
        }
        else {
          if (m_versionLabel != null) {
            versionLabel = "~DCTM~" + m_versionLabel;
          }
        }
        if (versionLabel == null) {
          versionLabel = DfConstants.EMPTY_STRING;
        }
        // Set the location for local chunking and DOM construction.
        // The location info is copied, since it may be altered later.
        if (!c.isLinkDetectionModeRemote()) {
          // If we have been filtered via an extractXML rule, then
          // our location is in the key of the current XMLChunk (parent).
          if ((c.getCurrentChunk() != null) && (m_location.length > 0)) {
            // The chunk's location is copied, so appendLocationInfo in end() extends only this
            // leaf and never the parent chunk's key.
            DfLocationInfo locationInfo = new DfLocationInfo(c.getCurrentChunk().getNodeMappingKey().getLocationInfo());
            m_leaf.setLocationInfo(locationInfo);
            // insert the reference to the parent chunk
            // so it can be fixed up to be a dctm link
            m_leaf.setXMLChunk(c.getCurrentChunk());
            c.m_builder.getChunkList().addElement(m_leaf);
          }
          else {
            // otherwise the leaf is chunked in the start folder
            DfLocationInfo locationInfo = new DfLocationInfo(c.getStartFolder());
            m_leaf.setLocationInfo(locationInfo);
            c.m_builder.getChunkList().addElement(m_leaf);
          }
        }
        // Now create either a peer link or a child link.
        if (peerLink) {
          newtarget = c.m_builder.addPeerLink(m_leaf, m_relationName, target, versionLabel, m_permanentLink);
        }
        else {
          // A child link prefers the original entity name over the resolved system id.
          if ((unparsedEntityName != null) && (unparsedEntityName.length() > 0)) {
            newtarget = c.m_builder.addChildLink(m_leaf, unparsedEntityName, versionLabel, ndata);
          }
          else {
            newtarget = c.m_builder.addChildLink(m_leaf, target, versionLabel, ndata);
          }
        }
      }
      else {
        // If unsuccessful, remove all DCTM link attributes.
        c.removeDCTMLinkAttrs(c.peekElement(), true);
      }
      return newtarget;
    }

    /*
     * (non-Javadoc)
     * @see com.seldevia.xml.common.IDfElementAction#start(com.seldevia.xml.common.DfContextStack)
     */
    public void start(DfContextStack c) throws Exception {
      // A fresh default action is created for each element start.
      m_default = c.m_matcher.getDefaultElementActionFactory().createAction();

      DfContextStack.ElementLevel level = c.peekElement();
      // Preserve the DCTM link attributes on this element.
      level.m_preserveDCTMAttrs = true;
      String target = null;
      String unparsedEntityName = null;
      // The "#CONTENT" setting means the link target is the element's text, not an attribute. Text
      // is captured by a collector from here until end() reads it.
      if (m_hrefAttrLocalName.equals("#CONTENT")) {
        m_oldTextAction = c.m_matcher.getTextExclusiveAction();
        m_myTextAction = new DfTextCollectorAction();
        // Use the wildcard as the parent name.
        m_myTextAction.m_topElementName = "*";
        c.m_matcher.setTextExclusiveAction(m_myTextAction);
        // Add dctm namespace, in case it isn't present.
        // Have to do the version-label, just in case it's a link to specific version

        if (c.m_configDTDVersion == 5.1) {
          DfContextStack
              .changeAttribute(level, DfConstants.EMPTY_STRING, "xmlns:dctm", "http://www.vendor.example");
          DfContextStack.changeAttribute(level, DfConstants.EMPTY_STRING,
                                         "dctm:link_version_label", "~VERSION_LABEL");
        }
      }
      else {
        // Not Content link

        // Get the target from the href attribute
        int targetAttr = getAttrIndex(level.attrs, m_hrefAttrURI, m_hrefAttrLocalName);
        if (targetAttr != -1) {
          target = level.attrs.getValue(targetAttr);
          // A fragment-only reference is made absolute against the parent file. With parent file
          // name a.xml, "#s1" becomes "a.xml#s1".
          if (target.startsWith("#")) {
            target = c.m_parentFileName + target;
          }

          // keep the original unmangled entity name
          unparsedEntityName = target;

          // Check if target is an NDATA.
          boolean ndata = m_ndata || level.attrs.getType(targetAttr).equals("ENTITY");
          if (ndata) {
            // target in this case points to the parent entity,
            // so look up that entity, and use its system id.

            DfContextStack.EntityDecl ent = c.getEntity(target);
            if (ent != null) {
              target = ent.systemId;
              // mark the entity as referenced
              ent.entityIsReferenced = true;
            }
            else {
              // if no ndata entity for this link, clear the target
              target = DfConstants.EMPTY_STRING;
            }
          }
          String newtarget;
          // An empty target skips leaf creation. The href is still replaced with "", for example
          // when no NDATA entity was declared.
          if (target.equals("")) {
            newtarget = "";
          }
          else {

            newtarget = AddLeaf(c, target, ndata, unparsedEntityName, m_peerLink);
          }
          // A null result means no link was made, so the href attribute is left unchanged.
          if (newtarget != null) {
            if (c.m_configDTDVersion == 5.1) {
              DfContextStack.changeAttribute(level, DfConstants.EMPTY_STRING,
                                             "dctm:link_version_label", "~VERSION_LABEL");
            }

            // Replace the href value with the new target
            c.peekElement().addReplacementAttr(new DfSimpleTextAttributeReplacement(newtarget, m_hrefAttrURI, m_hrefAttrLocalName));

          }
        }
      }
      // Translate from attr defs to variable defs (which now contain values)
      m_variables = DfSetMetadata.registerVariables(c, m_variableFactories);
      return;
    }

    /*
     * (non-Javadoc)
     * @see com.seldevia.xml.common.IDfElementAction#end(com.seldevia.xml.common.DfContextStack)
     */
    public void end(DfContextStack c) throws Exception {

      if (m_hrefAttrLocalName.equals("#CONTENT")) {
        // Now return back to normal. Find the href from the characters.
        String uri = m_myTextAction.getCollectedText();
        c.m_matcher.setTextExclusiveAction(m_oldTextAction);
        // Add the link leaf for the collected href.
        String newuri = AddLeaf(c, uri);
        // Now replace the value with what we got back from AddLeaf
        if (m_leaf != null) {
          // Nothing is written in remote detection mode.
          if (c.isLinkDetectionModeRemote()) {
            // In remote mode this returns before the text is written.
            return;
          }

          // Now add back the href as a character string
          c.m_serializer.characters(newuri.toCharArray(), 0, newuri.length());
        }
      }
      // Do not reprocess in remote detection mode
      if (c.isLinkDetectionModeRemote()) {
        return;
      }
      if (m_leaf != null) {
        // This is reached only outside remote mode, where AddLeaf gave the leaf its own location
        // info. Each configured location is appended in array order.
        if (m_location.length > 0) {
          // Create the location information.
          DfLocationInfo currLocationInfo = m_leaf.getLocationInfo();
          for (int i = 0; i < m_location.length; i++) {
            // extract the simple template components
            String folderType = DfSetMetadata.getTemplateValue(c.getCurrentChunk(), m_location[i].getFolderType(),
                                                               m_variables, c);
            String folderPath = DfSetMetadata.getTemplateValue(c.getCurrentChunk(), m_location[i].getPath(),
                                                               m_variables, c);
            currLocationInfo.appendLocationInfo(folderPath, folderType, m_location[i].getMetaData());
          }
        }
      }
      else {
        // No leaf, so nothing more to do for this link.
        return;
      }
      // If no variables were registered, neither the object type nor the metadata is set.
      if (m_variables != null) {
        // Move the objectType from the content to this object's property
        String objectType = DfSetMetadata.getTemplateValue(c.getCurrentChunk(), m_objectType, m_variables, c);
        // Only set the object_type if it was present in the source data.
        if (null != objectType && objectType.length() > 0) {
          // Set the object type property.
          c.m_builder.setProperty(m_leaf, "object_type", objectType);
        }
        // Now set all the metadata.
        DfSetMetadata
            .setMetadata(m_leaf, m_metadata, c.m_builder, c.getCurrentChunk(), m_policy_name, m_policy_state, m_policy_scope, m_variables, c);
        // Collectors are released only after every template value has been read from them.
        for (int i = 0; i < m_variables.length; i++) {
          // Clear references to objects we don't need
          m_variables[i].deRegisterCollector();
        }
      }
    }
  }

  /**
   * The arrays are stored as given. m_location must not be null, because its length is read while
   * links are processed.
   */
  public DfLinkActionFactory(DfVariableFactory[] vars,
                             DfApplication.ITemplateComponent[] objectType,
                             DfApplication.Location[] location,
                             DfApplication.ITemplateComponent[] policy_name,
                             DfApplication.ITemplateComponent[] policy_state,
                             DfApplication.ITemplateComponent[] policy_scope,
                             DfApplication.DctmAttr[] metadata,
                             boolean peerLink,
                             String relationName,
                             String hrefAttrURI,
                             String hrefAttrLocalName,
                             String versionLabel,
                             boolean permanentLink,
                             boolean ndata) {
    // The relation name takes the configured value.
    m_relationName = relationName;
    m_variableFactories = vars;
    m_location = location;
    m_metadata = metadata;
    m_versionLabel = versionLabel;
    m_permanentLink = permanentLink;
    m_hrefAttrURI = hrefAttrURI;
    m_hrefAttrLocalName = hrefAttrLocalName;
    m_objectType = objectType;
    m_peerLink = peerLink;
    m_policy_name = policy_name;
    m_policy_state = policy_state;
    m_policy_scope = policy_scope;
    m_ndata = ndata;
    return;
  }

  /**
   * Each element gets its own MyAction, so m_leaf and m_variables are not shared between elements.
   */
  public IDfElementAction createAction() {
    return new MyAction();
  }
}
