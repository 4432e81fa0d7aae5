/*
 * Turns an XML application config into a DfApplication.App object by walking its DOM by hand. Each
 * public parseApp entry point takes a file, a stream or a parsed Document. It first copies dctm
 * processing instructions into loader fields, then checks that the root is application and calls
 * handleApplication. From there the handle methods descend through app_pattern, map_rules,
 * metadata, locations, variables and templates, each building one DfApplication object from one
 * element. Structural errors go through assertEltype and assertFunc, which throw with a tag path
 * up to the root. Shared state lives in four fields, so the PI scan must run before
 * handleApplication and every link rule must be parsed before App is built.
 */
package com.seldevia.xml.common;

import com.seldevia.fc.common.DfConstants;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.util.Arrays;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.ProcessingInstruction;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

//==========================================================================
// class DfAppLoader
//==========================================================================

/**
*DfAppLoader reads XML application config files into IDfXMLApp objects. 
*/
public class DfAppLoader
{
	/**
	 * Relation name that handleLinkRule uses when a link_rule has no relation_name child.
	 */
	public static final String m_default_link = "xml_link";
	/**
	 * Stream that myEntityResolver hands to the parser for external entities; null until setDTD is
	 * called, and while null the resolver supplies empty content instead.
	 */
	private InputStream m_DTD;
	/**
	 * Raised by handleLinkRule whenever a rule's peer_or_child attribute resolves to peer, which
	 * includes the case where the attribute is absent; handleApplication passes it to the App
	 * constructor.
	 */
	private boolean m_hasPeerLinkRule;
	/**
	 * Value of a dctm boolean_format processing instruction, with its quoted part extracted by
	 * handleBooleanFormatPI; handleAppPattern copies it into AppPattern, so it must be read before
	 * the application element is walked.
	 */
	private String m_boolean_format;
	/**
	 * Value of a dctm ignore_entity_references processing instruction, extracted the same way and
	 * also handed to AppPattern.
	 */
	private String m_entity_ref;

	//----------------------------------------------------------------------
	// DfAppLoader()
	//----------------------------------------------------------------------

	/**
	*Creates a loader. 
	*/
	public DfAppLoader()
	{
		// All state starts unset: no DTD stream, no peer link rule seen and no instruction values,
		// so AppPattern receives nulls for those values unless the document carries the
		// instructions.
		m_DTD = null;
		m_hasPeerLinkRule = false;
		m_boolean_format = null;
		m_entity_ref = null;
	}

	//----------------------------------------------------------------------
	// void setDTD(InputStream dtd)
	//----------------------------------------------------------------------

	/**
	*Sets InputStream containing the DTD for config files. When parsing files the loader uses
	*this InputStream to resolve the DTD location given in the config file.
	*@param dtd InputStream containing the DTD
	*/
	public void setDTD(InputStream dtd)
	{
		// The stream is only stored here; it is read when the parser asks myEntityResolver for an
		// external entity during parseApp(InputStream, boolean).
		m_DTD = dtd;
	}

	//----------------------------------------------------------------------
	// IDfXMLApp parseApp(String filename, boolean validation)
	//----------------------------------------------------------------------

	/**
	*Parses a XML application config file. 
	*@param filename Name of the config file to parse. 
	*@param validation Passed on to {@link #parseApp(InputStream, boolean)}. 
	*@return Returns the XML application object created from the config file. 
	*@exception Throws SAXException if some error occurs while parsing the XML file. 
	*/
	public IDfXMLApp parseApp(String filename, boolean validation) throws SAXException
	{
		try
		{
			// Opens the file and delegates to the stream overload, so the same parser setup, PI
			// scan and root check apply.
			return parseApp(new FileInputStream(filename), validation);
		}catch(FileNotFoundException e)
		{
			// A missing file is reported as a SAXException wrapping the FileNotFoundException, so
			// callers handle a single checked exception type.
			throw new SAXException(e);
		}
	}

	//----------------------------------------------------------------------
	// IDfXMLApp parseApp(InputStream stream, boolean validation)
	//----------------------------------------------------------------------

	/**
	*Parses a XML application config given by an InputStream. 
	*@param stream InputStream containing the XML in the config file. 
	*@param validation Ignored; the config file is always validated when parsing. 
	*@return Returns the XML application object created from the config file. 
	*@exception Throws SAXException if some error occurs while parsing the XML file. 
	*/
	public IDfXMLApp parseApp(InputStream stream, boolean validation) throws SAXException
	{
		Document doc;
		// The error handler and the entity resolver are installed before parse. Diagnostics then
		// go to DfErrorHandler, and the DTD reference in the document is answered by
		// myEntityResolver instead of being fetched by system ID.
		DocumentBuilder parser = DfParserFactory.newDOMParser(true, true);
		parser.setErrorHandler(new DfErrorHandler());
		EntityResolver er = new myEntityResolver();
		parser.setEntityResolver(er); // resolves the DTD from m_DTD
		try
		{
			// An IOException while reading the stream is rethrown as a SAXException that wraps it.
			doc = parser.parse(stream);
		}catch(IOException e) {
			throw new SAXException(e);
		}

		// The PI scan has to come before handleApplication, because handleAppPattern copies
		// m_boolean_format and m_entity_ref into the AppPattern it builds.
		handleBooleanFormatPI(doc);
		// Only a root element named application is accepted; any other root ends the call with a
		// SAXException before any rule is built.
		if (!doc.getDocumentElement().getTagName().equals(LocalConstants.application))
		{
			throw(new SAXException("Config file root element is not application"));
		}
		IDfXMLApp app = handleApplication(doc.getDocumentElement());
		return app;
	}

	//----------------------------------------------------------------------
	// IDfXMLApp parseApp(Document doc)
	//----------------------------------------------------------------------

	/**
	*Parses a XML application config given by a DOM Document object. 
	*@return Returns the XML application object created from the config file. 
	*@exception Throws SAXException if some error occurs while parsing the XML file. 
	*/
	public IDfXMLApp parseApp(Document doc) throws SAXException
	{
		// Runs the same sequence as the stream overload on a document the caller has already
		// parsed; here no validation or entity resolution happens, only the PI scan, the root
		// check and the DOM walk.
		handleBooleanFormatPI(doc);
		if (doc.getDocumentElement().getTagName().equals(LocalConstants.application))
		{
			return handleApplication(doc.getDocumentElement());
		}else
		{
			throw(new SAXException("Config file root element is not application"));
		}
	}

	//----------------------------------------------------------------------
	// private void handleBooleanFormatPI(Document doc)
	//----------------------------------------------------------------------
	private void handleBooleanFormatPI(Document doc)
	{
		// Only the document's own children are scanned, so dctm instructions are found before or
		// after the root element but not inside it. Both checks run on every instruction, and a
		// later matching instruction overwrites an earlier one.
		NodeList list = doc.getChildNodes();
		for (int i = 0; i < list.getLength(); i++)
		{
			if (list.item(i) instanceof ProcessingInstruction)
			{
				ProcessingInstruction pi = (ProcessingInstruction) list.item(i);
				// Only instructions with target dctm count, and their data must start with the
				// keyword; for example <?dctm boolean_format="yes"?> has the data
				// boolean_format="yes".
				if (pi.getTarget().equals("dctm") && pi.getData().startsWith("boolean_format"))
				{
					m_boolean_format = pi.getData();
					// The value is the text after the first double quote, minus the last character
					// of the data. Trace: in boolean_format="yes" the quote is at index 15 and the
					// length is 20, so substring(16, 19) yields yes. Without any quote, the whole
					// data, keyword included, is kept.
					int pos = m_boolean_format.indexOf("\"");
					if (pos > -1)
					{
						m_boolean_format = m_boolean_format.substring(pos+1, m_boolean_format.length() - 1);
					}
				}
				// Same extraction for the other keyword: the data ignore_entity_references="true"
				// yields true.
				if (pi.getTarget().equals("dctm") && pi.getData().startsWith("ignore_entity_references"))
				{
					m_entity_ref = pi.getData();
					int pos = m_entity_ref.indexOf("\"");
					if (pos > -1)
					{
						m_entity_ref = m_entity_ref.substring(pos+1, m_entity_ref.length() - 1);
					}
				}
			}
		}
	}
	
	//----------------------------------------------------------------------
	// IDfElement handleElement(Element el)
	//----------------------------------------------------------------------

	public IDfElement handleElement(Element el) throws SAXException
	{
		// The element name is the element's own child text, and its namespace comes from a
		// namespaceURI attribute; DOM getAttribute returns an empty string, not null, when that
		// attribute is absent.
		IDfElement rc = new DfApplication.Element(DfDOMUtils.getChildText(el), el.getAttribute("namespaceURI"));
		return rc;
	}

	//----------------------------------------------------------------------
	// DfApplication.AppPattern handleAppPattern(Element el) throws SAXException
	//----------------------------------------------------------------------
	DfApplication.AppPattern handleAppPattern(Element el) throws SAXException
	{
		// sys_id and pub_id are both optional and come back null when absent.
		String sys_id = DfDOMUtils.getChildTextOptional(el, LocalConstants.sysid);
		String pub_id = DfDOMUtils.getChildTextOptional(el, LocalConstants.pubid);
		// getElementsByTagName searches all descendants in document order, not only direct
		// children, so every element named element anywhere under app_pattern becomes one
		// IDfElement.
		NodeList list = el.getElementsByTagName(LocalConstants.element);
		IDfElement[] els = new DfApplication.Element[list.getLength()];
		for (int i = 0; i < list.getLength(); i++)
		{
			els[i] = handleElement((Element) list.item(i));
		}
		// The loader-wide instruction values are attached here, which is why they must be set
		// before this method runs.
		DfApplication.AppPattern rc = new DfApplication.AppPattern(sys_id, pub_id, els, m_boolean_format, m_entity_ref);

		return rc;
	}

	//----------------------------------------------------------------------
	// IDfMapRule[] handleMapRules(Element el) throws SAXException
	//----------------------------------------------------------------------
	IDfMapRule[] handleMapRules(Element el) throws SAXException
	{
		// Only the xml_content_rule, link_rule and non_xml_content_rule tags are collected from
		// map_rules; entity_rule children are not among them and are handled by handleApplication.
		String lookfor[]= {LocalConstants.xml_content_rule, LocalConstants.link_rule, LocalConstants.non_xml_content_rule};
		Element[] children = DfDOMUtils.getChildren(el, lookfor);
		// One rule is built per matched child, so an empty map_rules gives an empty array.
		IDfMapRule[] mrules = new DfApplication.MapRule[children.length];
		for (int i = 0; i < children.length; i++)
		{
			mrules[i]=handleMapRule(children[i]);
		}
		return mrules;
	}

	//----------------------------------------------------------------------
	// IDfMapRule handleMapRule(Element el) throws SAXException
	//----------------------------------------------------------------------
	IDfMapRule handleMapRule(Element el) throws SAXException
	{
		// Dispatches on the tag name to the matching parser; each of those parsers finishes by
		// calling mapRuleCommonStuff to fill the fields the rule kinds share.
		IDfMapRule rule=null;
		if (el.getTagName().equals(LocalConstants.xml_content_rule))
		{
			rule=handleXMLContentRule(el);
		}else if(el.getTagName().equals(LocalConstants.link_rule))
		{
			rule=handleLinkRule(el);
		}else if(el.getTagName().equals(LocalConstants.non_xml_content_rule))
		{
			rule=handleNonXMLContentRule(el);
		}else
		{
			assertEltype(el, LocalConstants.xml_content_rule, LocalConstants.link_rule, LocalConstants.non_xml_content_rule); //will throw an assertion exception
		}
		return rule;
	}

	//----------------------------------------------------------------------
	// DfApplication.EntityRule handleEntityRule(Element el) throws SAXException
	//----------------------------------------------------------------------
	DfApplication.EntityRule handleEntityRule(Element el) throws SAXException
	{
		// Entity rules do not go through mapRuleCommonStuff, so this method reads object name,
		// owner, ACL and policy children directly from the entity_rule element.
		assertEltype(el,LocalConstants.entity_rule);

		// When there are no location children, a single empty Location (no path, no object type,
		// no metadata) is used, so the rule always holds at least one location.
		Vector locationEls=DfDOMUtils.getChildrenOptional(el, LocalConstants.location);
		DfApplication.Location[] locations;
		if (locationEls != null && locationEls.size() > 0)
		{
			locations=new DfApplication.Location[locationEls.size()];
			for (int i = 0; i < locationEls.size(); i++)
			{
				locations[i]=handleLocation((Element) locationEls.elementAt(i));
			}
		}else
		{
			DfApplication.Location temp=new DfApplication.Location(new DfApplication.ITemplateComponent[0], new DfApplication.ITemplateComponent[0], new DfApplication.DctmAttr[0]);
			locations=new DfApplication.Location[] {temp};
		}

		// Each template below is null when its child is absent, because handleTemplate returns
		// null for a null element; unlike in handleLocation, these nulls are passed on unchanged.
		Element templ=DfDOMUtils.getChildOptional(el, LocalConstants.object_type);
		DfApplication.ITemplateComponent[] object_type = handleTemplate(templ);

		// The policy children are read as direct children of entity_rule here, whereas
		// mapRuleCommonStuff reads them from inside business_policy.
		templ = DfDOMUtils.getChildOptional(el, LocalConstants.policy_name);
		DfApplication.ITemplateComponent[] policy_name = handleTemplate(templ);

		templ = DfDOMUtils.getChildOptional(el, LocalConstants.policy_state);
		DfApplication.ITemplateComponent[] policy_state = handleTemplate(templ);

		templ = DfDOMUtils.getChildOptional(el, LocalConstants.policy_scope);
		DfApplication.ITemplateComponent[] policy_scope = handleTemplate(templ);

		templ = DfDOMUtils.getChildOptional(el, LocalConstants.object_name);
		DfApplication.ITemplateComponent[] object_name = handleTemplate(templ);

		templ = DfDOMUtils.getChildOptional(el, LocalConstants.owner_name);
		DfApplication.ITemplateComponent[] owner_name = handleTemplate(templ);

		templ = DfDOMUtils.getChildOptional(el, LocalConstants.acl_name);
		DfApplication.ITemplateComponent[] acl_name = handleTemplate(templ);
		
		templ = DfDOMUtils.getChildOptional(el, LocalConstants.acl_domain);
		DfApplication.ITemplateComponent[] acl_domain = handleTemplate(templ);
			
		// default_acl carries its value in an attribute rather than in content. The result is a
		// one-item template holding that text, or NONE when the attribute is empty or absent, and
		// it stays null when the element itself is missing.
		templ = DfDOMUtils.getChildOptional(el, LocalConstants.default_acl);
		DfApplication.ITemplateComponent[] default_acl = null;
		if (templ != null)
		{
			String defACL=getStringAttribute(templ, LocalConstants.def_acl_attr, "NONE");
			default_acl=new DfApplication.ITemplateComponent[1];
			default_acl[0]=new DfApplication.TextComponent(defACL);
		}
			
		DfApplication.EntityRule rule = new DfApplication.EntityRule(locations, object_type, policy_name, policy_state, policy_scope, object_name, owner_name, acl_name, acl_domain, default_acl);
		return rule;
	}

	//----------------------------------------------------------------------
	// IDfNonXMLContentRule handleNonXMLContentRule(Element el) throws SAXException
	//----------------------------------------------------------------------
	IDfNonXMLContentRule handleNonXMLContentRule(Element el) throws SAXException
	{
		// link_template is optional; when it is absent the template is null.
		Element link_template_el = DfDOMUtils.getChildOptional(el, LocalConstants.link_template);
		DfApplication.ITemplateComponent[] link_template = handleTemplate(link_template_el);
		// encoding is read as an attribute, so it is an empty string rather than null when absent.
		String encoding = el.getAttribute("encoding");
		String format =	DfDOMUtils.getChildText(el, LocalConstants.format_attr); //required
		
		// The constructor gets nulls for the fields that mapRuleCommonStuff fills next; the rule
		// is not complete until that call returns.
		IDfNonXMLContentRule rule = new DfApplication.NonXMLContentRule(null, null, null, null, null, null, null, null, null, null, null, null, null, format, encoding, link_template, null);
		mapRuleCommonStuff(el, rule);
		return rule;
	}

	//----------------------------------------------------------------------
	// IDfLinkRule handleLinkRule(Element el)
	//----------------------------------------------------------------------
	IDfLinkRule handleLinkRule(Element el) throws SAXException
	{
		//relation_name is optional
		String relationName = DfDOMUtils.getChildTextOptional(el, LocalConstants.relation_name);
		// Without a relation_name child the rule falls back to xml_link.
		if (relationName == null)
		{
			relationName = m_default_link;
		}
		String hrefAttrURI;
		String hrefAttrLocalName;
		// link_target decides where the link address is found: an attr_name child names the
		// attribute that holds it, otherwise the element's content holds it.
		Element linktarget = DfDOMUtils.getChild(el, LocalConstants.link_target);
		Element hrefattrinfo=DfDOMUtils.getChildOptional(linktarget, LocalConstants.attr_name);
		if (hrefattrinfo != null)
		{
			// the link target is given by an attribute
			hrefAttrLocalName = DfDOMUtils.getChildText(hrefattrinfo);
			// The namespace URI of the href attribute is read from the namespace attribute of the
			// link_rule element itself, not from attr_name, and is empty when absent.
			hrefAttrURI=el.getAttribute(LocalConstants.namespace);
		}else
		{
			// otherwise the link target must be the element content
			DfDOMUtils.getChild(linktarget, LocalConstants.content);
			// #CONTENT records that the link target is the element's content rather than an
			// attribute, so no namespace applies.
			hrefAttrLocalName = "#CONTENT";
			hrefAttrURI=null;
		}

		String versionLabel=DfDOMUtils.getChildTextOptional(el, LocalConstants.versionLabel);
		// permanent_link is a flag element: its presence alone makes the link permanent.
		boolean permanantLink=(DfDOMUtils.getChildOptional(el, LocalConstants.permanentLink)!=null);
		// peer_or_child accepts peer (true) or child (false), and an absent or empty value means
		// peer; any other value makes assertFunc throw. Example: peer_or_child="child" gives false
		// and leaves m_hasPeerLinkRule as it was.
		boolean peerLink=getBooleanAttribute(el, LocalConstants.peerLink, LocalConstants.peer_to_peer, LocalConstants.parent_child, true);
		if (peerLink)
		{
			// The flag is only ever set to true here; handleApplication reads it after all map
			// rules have been parsed.
			m_hasPeerLinkRule=true;
		}

		//this attribute defaults to 'true'.
		boolean ndata=getBooleanAttribute(el, LocalConstants.ndata, LocalConstants.true_value, LocalConstants.false_value, true);
		// As with the other rule kinds, the shared fields passed as null are filled by
		// mapRuleCommonStuff.
		IDfLinkRule rule = new DfApplication.LinkRule(null, null, null, null, null, null, null, null, null, null, null, null, null, peerLink, relationName, hrefAttrURI, hrefAttrLocalName, versionLabel, permanantLink, ndata,null);
		mapRuleCommonStuff(el, rule);
		return rule;
	}	


	//----------------------------------------------------------------------
	// boolean getBooleanAttribute(Element el, String attrname, String trueValue, String falseValue, boolean _default)
	//----------------------------------------------------------------------
	boolean getBooleanAttribute(Element el, String attrname, String trueValue, String falseValue, boolean _default)
	{
		// Maps an attribute to a boolean using caller-supplied spellings, so one method serves
		// true/false, inline/separate and peer/child. Example with inline, separate and default
		// false: export="inline" returns true, a missing export returns false, and export="both"
		// throws "Unknown value for export: both." plus the element path.
		String attr=el.getAttribute(attrname);
		boolean rc;
		if (attr == null || attr.length() == 0)
		{
			rc=_default;
		}else if (attr.equals(trueValue))
		{
			rc = true;
		}else if (attr.equals(falseValue))
		{
			rc = false;
		}else
		{
			assertFunc(el, false, "Unknown value for " + attrname + ": " + attr + ".");
			rc = false;
		}
		return rc;
	}

	/**
	 * Returns the attribute value, or the given default when the attribute is empty or absent; the
	 * default may itself be null, which handleElementContent uses to detect absence.
	 */
	String getStringAttribute(Element el, String attrname, String _default)
	{
		String attrVal = el.getAttribute(attrname);
		if (attrVal == null || attrVal.length() == 0)
			attrVal = _default;
		return attrVal;
	}

	//----------------------------------------------------------------------
	// IDfXMLContentRule handleXMLContentRule(Element el)
	//----------------------------------------------------------------------
	IDfXMLContentRule handleXMLContentRule(Element el) throws SAXException
	{
		// Defaults for absent attributes: allow_restructuring is false, export is separate (inline
		// false) and make_object is true.
		boolean virtualDocEditable =getBooleanAttribute(el, LocalConstants.allow_restructuring, LocalConstants.true_value, LocalConstants.false_value, false);
		boolean inline = getBooleanAttribute(el, LocalConstants.inline, LocalConstants.inline_true, LocalConstants.inline_false, false);
		boolean makeObject = getBooleanAttribute(el, LocalConstants.make_object, LocalConstants.true_value, LocalConstants.false_value, true);
		Element link_template_el = DfDOMUtils.getChildOptional(el, LocalConstants.link_template);
		DfApplication.ITemplateComponent[] link_template = handleTemplate(link_template_el);
		// version_label is optional and stays null when missing.
		String versionLabel=DfDOMUtils.getChildTextOptional(el, LocalConstants.versionLabel);
		//allow_restructuring, make_object, version_label
		IDfXMLContentRule rule = new DfApplication.XMLContentRule(null, null, null, null,
			null, null, null, null,
			null, null, null, null,
			null, inline, virtualDocEditable, makeObject, link_template, null, versionLabel);
		
		// The shared fields are set after construction, as for the other rule kinds.
		mapRuleCommonStuff(el,rule);
	
		return rule;
	}

	//----------------------------------------------------------------------
	// public static String getRuleName(Element el)
	//----------------------------------------------------------------------
	public static String getRuleName(Element el)
	{
		// Rule names come from XML comments inside the rule element. The first comment containing
		// rule_name wins, and the name is everything after the last rule_name in it, spaces
		// included: a comment reading rule_name Chapter gives " Chapter". With no such comment the
		// result is the empty string, not null.
		String ruleName = "";
		NodeList nl = el.getChildNodes();
		for (int i = 0; i < nl.getLength(); i++)
		{
			Node tempNode=nl.item(i);
			if (tempNode.getNodeType() == Node.COMMENT_NODE)
			{
				String name = tempNode.getNodeValue();
				if (name != null && name.length()!=0)
				{
					int idx = name.lastIndexOf("rule_name");
					if (idx  >= 0)
					{
						ruleName = name.substring(idx+"rule_name".length());
						break;
					}
				}
			}
		}
		return ruleName;
	}

	//----------------------------------------------------------------------
	// public static String getComments(Element el)
	//----------------------------------------------------------------------
	public static String getComments(Element el)
	{
		// Same scan with the marker comments: so a comment reading comments: top level yields "
		// top level"; without one the empty string is returned.
		String comments = "";
		NodeList nl = el.getChildNodes();
		for (int i = 0; i < nl.getLength(); i++)
		{
			Node tempNode=nl.item(i);
			if (tempNode.getNodeType() == Node.COMMENT_NODE)
			{
				String tempcomments = tempNode.getNodeValue();
				if (tempcomments != null && tempcomments.length()!=0)
				{
					int idx = tempcomments.lastIndexOf("comments:");
					if (idx  >= 0)
					{
						comments = tempcomments.substring(idx+"comments:".length());
						break;
					}
				}
			}
		}
		return comments;
	}

	//----------------------------------------------------------------------
	// void mapRuleCommonStuff(Element el, IDfMapRule rule) throws SAXException
	//----------------------------------------------------------------------
	void mapRuleCommonStuff(Element el, IDfMapRule rule) throws SAXException
	{
		// Fills the fields all three map rule kinds share, in a fixed order: object name, owner,
		// ACL name and domain, default ACL, object type, selection pattern, variables, metadata,
		// locations, business policy, rule name and comments. The rule name must come after
		// setPattern, because the fallback name is built from getPattern.
		Element element = DfDOMUtils.getChildOptional(el, LocalConstants.object_name);
		// Absent children give null templates here, because handleTemplate returns null for them.
		rule.setObjectName(handleTemplate(element));

		element = DfDOMUtils.getChildOptional(el, LocalConstants.owner_name);
		rule.setOwnerName(handleTemplate(element));

		element = DfDOMUtils.getChildOptional(el, LocalConstants.acl_name);
		rule.setAclName(handleTemplate(element));
		
		element = DfDOMUtils.getChildOptional(el, LocalConstants.acl_domain);
		rule.setAclDomain(handleTemplate(element));
		
		element = DfDOMUtils.getChildOptional(el, LocalConstants.default_acl);
		String defACL=null;
		if (element != null)
		{
			defACL=getStringAttribute(element, LocalConstants.def_acl_attr, "NONE");
			// The value is written through getDefaultACL into the one-slot array just set, as a
			// TextComponent holding the value attribute or NONE.
			rule.setDefaultACL(new DfApplication.ITemplateComponent[1]);
			rule.getDefaultACL()[0]=new DfApplication.TextComponent(defACL);
		}

		element = DfDOMUtils.getChildOptional(el, LocalConstants.object_type);
		rule.setObjectType(handleTemplate(element));
		IDfElementSelectionPattern pattern = null;
		Element patEl;
		// A rule needs a selection pattern: element_selection_pattern is tried first, then
		// this_element, and with neither present assertFunc throws.
		patEl = DfDOMUtils.getChildOptional(el, LocalConstants.elementselectionpattern);

		if (patEl != null)
		{
			pattern = handleElementSelectionPattern(patEl);
		} else
		{
			Element this_element = DfDOMUtils.getChildOptional(el, LocalConstants.this_element);

			if (this_element != null)
			{
				pattern = handleThisElement(this_element);
			} else
			{
				assertFunc(el, false, "Cannot find element_selection_pattern");
			}
		}

		rule.setPattern(pattern);
		Element varEl;
		DfApplication.Variable[] vars;
		// A missing variables element gives an empty array, not null.
		varEl = DfDOMUtils.getChildOptional(el, LocalConstants.variables);
		if (varEl != null)
		{
			vars = handleVariables(varEl);
		}else
		{
			vars = new DfApplication.Variable[0];
		}
		rule.setVariables(vars);

		// One metadata element feeds two lists: dctmattr and dctmattr_repeating go to the one-way
		// list, and the two_way forms go to the two-way list. Without metadata both lists are
		// empty arrays.
		Element metaDataEl = DfDOMUtils.getChildOptional(el, LocalConstants.metadata);
		if (metaDataEl != null)
		{
			rule.setMetaData(handleUnidirectionalMetadata(metaDataEl));
			rule.setTwoWayMetadata(handleTwoWayMetadata(metaDataEl));
		}else
		{
			rule.setMetaData(new DfApplication.DctmAttr[0]);
			rule.setTwoWayMetadata(new DfApplication.TwoWayDctmAttr[0]);
		}

		// As in handleEntityRule, having no location children gives one empty Location.
		Vector locationEls = DfDOMUtils.getChildrenOptional(el, LocalConstants.location);
		if (locationEls != null && locationEls.size() > 0)
		{
			rule.setLocations(new DfApplication.Location[locationEls.size()]);
			for (int j = 0; j < locationEls.size(); j++)
			{
				// Each entry is written through getLocations into the array set just before.
				rule.getLocations()[j] = handleLocation((Element) locationEls.elementAt(j));
			}
		} else
		{
			rule.setLocations(new DfApplication.Location[] { new DfApplication.Location(new DfApplication.ITemplateComponent[0], new DfApplication.ITemplateComponent[0], new DfApplication.DctmAttr[0]) });
		}

		// Inside business_policy, policy_name and policy_state are read with getChild, while a
		// missing policy_scope becomes an empty template. Without business_policy the policy
		// fields are not set here at all.
		element = DfDOMUtils.getChildOptional(el, LocalConstants.business_policy);
		if (element != null)
		{
			rule.setPolicyName(handleTemplate(DfDOMUtils.getChild(element, LocalConstants.policy_name)));
			Element templ = DfDOMUtils.getChildOptional(element, LocalConstants.policy_scope);
			if (templ == null)
			{
				rule.setPolicyScope(new DfApplication.ITemplateComponent[0]);
			}else
			{
				rule.setPolicyScope(handleTemplate(templ));
			}
			rule.setPolicyState(handleTemplate(DfDOMUtils.getChild(element, LocalConstants.policy_state)));
		}
		// Without a rule_name comment, the name is "Apply to " followed by the pattern's string
		// form.
		String ruleName = getRuleName(el);
		if (ruleName== null || ruleName.length()==0)
		{
			ruleName = "Apply to " + rule.getPattern();
		}
		rule.setRuleName(ruleName);
		// The comments text is empty, not null, when no comments: marker is present.
		rule.setComments(getComments(el));
	}
	
	/*
	<!ELEMENT location (path?, object_type?, metadata?)>

	<!ELEMENT path (#PCDATA | var | expression)* >

	<!ELEMENT object_type (#PCDATA | var | expression)* >

	<!ELEMENT metadata (dctmattr | dctmattr_repeating | two_way_dctmattr | two_way_dctmattr_repeating )*>
	*/
	//----------------------------------------------------------------------
	// DfApplication.Location handleLocation(Element el) throws SAXException
	//----------------------------------------------------------------------
	DfApplication.Location handleLocation(Element el) throws SAXException
	{
		// A missing path or object_type becomes an empty array instead of null, so a Location
		// built here never holds null templates.
		assertEltype(el,LocalConstants.location);
		Element pathEl = DfDOMUtils.getChildOptional(el, LocalConstants.path);
		DfApplication.ITemplateComponent[] path=handleTemplate(pathEl);
		if (path==null)
		{
			path=new DfApplication.ITemplateComponent[0];
		}

		Element objectTypeEl = DfDOMUtils.getChildOptional(el, LocalConstants.object_type);
		DfApplication.ITemplateComponent[] objectType=handleTemplate(objectTypeEl);
		if (objectType==null)
		{
			objectType=new DfApplication.ITemplateComponent[0];
		}

		DfApplication.DctmAttr[] meta;
		// Only one-way attributes are collected for a location; two-way entries inside its
		// metadata are not read.
		Element metaEl = DfDOMUtils.getChildOptional(el, LocalConstants.metadata);
		if (metaEl != null)
		{
			meta = handleUnidirectionalMetadata(metaEl);
		} else
		{
			meta = new DfApplication.DctmAttr[0];
		}
		DfApplication.Location location = new DfApplication.Location(path, objectType, meta);
		return location;
	}

	//----------------------------------------------------------------------
	// IDfElementSelectionPattern handleElementSelectionPattern(Element el)throws SAXException
	//----------------------------------------------------------------------
	IDfElementSelectionPattern handleElementSelectionPattern(Element el)throws SAXException
	{
		// Builds the pattern from up to four optional parts: the element, a context rule, an
		// occurrence rule and attribute tests.
		assertEltype(el, LocalConstants.elementselectionpattern);
		Element child;
		IDfElement e;
		// With no element child, the pattern's element is the wildcard name * with a null
		// namespace.
		child = DfDOMUtils.getChildOptional(el, LocalConstants.element);
		if (child == null)
		{
			e = new DfApplication.Element("*", null);
		} else
		{
			e = handleElement(child);
		}
		IDfContextRule context;
		// handleContextRule calls back into this method for child_of and descendant_of, so
		// patterns nest as deeply as the config nests them.
		Element context_rule = DfDOMUtils.getChildOptional(el, LocalConstants.context_rule);
		if (context_rule != null)
		{ context = handleContextRule(context_rule); } else { context = null; }
		IDfOccurrenceRule occurence;
		Element occurrence_rule = DfDOMUtils.getChildOptional(el, LocalConstants.occurrence_rule);
		if (occurrence_rule != null)
		{
			occurence = handleOccurrenceRule(occurrence_rule);
		}
		else
		{
			occurence = null;
		}
		Vector list;
		// Each attribute_test child becomes one test, in the order they are returned.
		list = DfDOMUtils.getChildrenOptional(el, LocalConstants.attribute_equality_test);
		int length = list.size();
		IDfAttributeEqualityTest[] test = new DfApplication.AttributeEqualityTest[length];
		for (int i = 0; i < length; i++)
		{
			test[i] = handleAttributeEqualityTest((Element) list.elementAt(i));
		}
		DfApplication.ElementSelectionPattern pattern =
			new DfApplication.ElementSelectionPattern(e, context, occurence, test);
		return pattern;
	}

	//----------------------------------------------------------------------
	// IDfAttributeEqualityTest handleAttributeEqualityTest(Element el) throws SAXException
	//----------------------------------------------------------------------
	IDfAttributeEqualityTest handleAttributeEqualityTest(Element el) throws SAXException
	{
		// Name and value come from the text of the attr_name and value children; the namespace
		// comes from a namespaceURI attribute on attr_name and is empty when absent.
		String name = DfDOMUtils.getChildText(el, LocalConstants.attr_name);
		String value = DfDOMUtils.getChildText(el, LocalConstants.value);
		String namespaceURI= DfDOMUtils.getChild(el,LocalConstants.attr_name).getAttribute(LocalConstants.namespaceURI);
		DfApplication.AttributeEqualityTest test = new DfApplication.AttributeEqualityTest(name, namespaceURI,value);
		return test;
	}

	//----------------------------------------------------------------------
	// IDfOccurrenceRule handleOccurrenceRule(Element el)throws SAXException
	//----------------------------------------------------------------------
	IDfOccurrenceRule handleOccurrenceRule(Element el)throws SAXException
	{
		assertEltype(el, LocalConstants.occurrence_rule);
		// The occurrence is written 1-based in the config and stored 0-based: 3 becomes 2 and 1
		// becomes 0. Text that is not an integer makes assertFunc throw.
		String occurenceString = DfDOMUtils.getChildText(el);
		int occurence;
		IDfOccurrenceRule rule;
		try
		{
			occurence = Integer.parseInt(occurenceString);
			occurence--; //decrement by 1 to get it to start at 0
		} catch (NumberFormatException e)
		{
			assertFunc(el, false, "Element content should be integer: " + LocalConstants.occurrence_rule);
			return null;
		}
		// The second constructor argument is always false here.
		boolean only_count_same_type=false;

		rule = new DfApplication.OccurrenceRule(occurence, only_count_same_type);
		return rule;
	}

	//----------------------------------------------------------------------
	// IDfContextRule handleContextRule(Element el) throws SAXException
	//----------------------------------------------------------------------

	IDfContextRule handleContextRule(Element el) throws SAXException
	{
		// child_of and descendant_of are each optional; when present, each must hold an
		// element_selection_pattern, which is parsed recursively. Absent parts stay null.
		assertEltype(el, LocalConstants.context_rule);
		Element parentEl = DfDOMUtils.getChildOptional(el, LocalConstants.child_of);
		IDfElementSelectionPattern parent;
		if (parentEl == null)
		{
			parent = null;
		} else
		{
			parent = handleElementSelectionPattern(DfDOMUtils.getChild(parentEl, LocalConstants.elementselectionpattern));
		}
		Element ancestorEl = DfDOMUtils.getChildOptional(el, LocalConstants.descendant_of);
		IDfElementSelectionPattern ancestor;
		if (ancestorEl == null)
		{ ancestor = null; } else
		{
			ancestor = handleElementSelectionPattern(DfDOMUtils.getChild(ancestorEl, LocalConstants.elementselectionpattern));
		}
		DfApplication.ContextRule rule = new DfApplication.ContextRule(parent, ancestor);
		return rule;
	}

	//----------------------------------------------------------------------
	// IDfElementSelectionPattern handleThisElement(Element el)
	//----------------------------------------------------------------------
	IDfElementSelectionPattern handleThisElement(Element el)
	{
		assertFunc(el, false, "Not implemented.");
		IDfElementSelectionPattern pattern = null;
		return pattern;
    }

	//----------------------------------------------------------------------
	// DfApplication.Variable[] handleVariables(Element el) throws SAXException
	//----------------------------------------------------------------------

	DfApplication.Variable[] handleVariables(Element el) throws SAXException
	{
		// One Variable is built per variable child; an empty variables element gives an empty
		// array.
		assertEltype(el, LocalConstants.variables);
		Element[] nodes = DfDOMUtils.getChildren(el, LocalConstants.variable);
		DfApplication.Variable[] variables = new DfApplication.Variable[nodes.length];
		for (int i = 0; i < nodes.length; i++)
		{
			variables[i] = handleVariable(nodes[i]);
		}
		return variables;
	}

	//----------------------------------------------------------------------
	// DfApplication.Variable handleVariable(Element el) throws SAXException
	//----------------------------------------------------------------------
	DfApplication.Variable handleVariable(Element el) throws SAXException
	{
		assertEltype(el, LocalConstants.variable);
		// The collector child is tried in a fixed order: attribute_value_of_element, then
		// content_of_element, then tagname_of_element. If several are present, only the first
		// found in that order is used; with none, assertFunc throws.
		String name = DfDOMUtils.getChildText(el, LocalConstants.name);
		Element child = DfDOMUtils.getChildOptional(el, LocalConstants.attribute_value_of_element);
		if (child == null)
		{
			child = DfDOMUtils.getChildOptional(el, LocalConstants.content_of_element);
		}
		if (child == null)
		{
			child = DfDOMUtils.getChildOptional(el, LocalConstants.tagname_of_element);
		}
		if (child == null)
		{ assertFunc(el, false, "Expecting one of " + LocalConstants.attribute_value_of_element + "," + LocalConstants.content_of_element + "," + LocalConstants.tagname_of_element); }
		DfApplication.Collector collector = handleCollector(child);
		// A missing default becomes DfConstants.EMPTY_STRING rather than null.
		String defaultVal = DfDOMUtils.getChildTextOptional(el, LocalConstants.default_val);
		if (defaultVal == null)
		{ defaultVal = DfConstants.EMPTY_STRING; }
		DfApplication.Variable var = new DfApplication.Variable(name, collector, defaultVal);
		return var;
	}

	//----------------------------------------------------------------------
	// DfApplication.Collector handleCollector(Element el) throws SAXException
	//----------------------------------------------------------------------
	DfApplication.Collector handleCollector(Element el) throws SAXException
	{
		// The tag is checked against the three collector names before dispatching, so any other
		// tag fails here.
		assertEltype(el, LocalConstants.attribute_value_of_element, LocalConstants.content_of_element, LocalConstants.tagname_of_element);
		DfApplication.Collector collector;
		if (el.getTagName().equals(LocalConstants.attribute_value_of_element))
		{
			collector = handleAttributeValueCollector(el);
		} else if (el.getTagName().equals(LocalConstants.content_of_element))
		{
			collector = handleElementContent(el);
		} else if (el.getTagName().equals(LocalConstants.tagname_of_element))
		{
			collector = handleElementTagname(el);
		} else
		{
			assertFunc(el, false, "Internal Error in handleCollector");
			return null;
		}
		return collector;
	}

	//----------------------------------------------------------------------
	// void assertEltype(Element el, String[] types)
	//----------------------------------------------------------------------
	void assertEltype(Element el, String[] types)
	{
		// Passes when the tag equals any listed name. Otherwise assertFunc throws a message such
		// as "[location] expected." followed by the element path, so an empty list always throws.
		String elName = el.getTagName();
		for (int i = 0; i < types.length; i++)
		{
			if (elName.equals(types[i]))
			{
				return;
			}
		}

		String typeStr = Arrays.asList(types).toString();
		assertFunc(el, false, typeStr + " expected.");
    }
	
	//----------------------------------------------------------------------
	// void assertEltype(Element el, String type1, String type2, String type3)
	//----------------------------------------------------------------------
	void assertEltype(Element el, String type1, String type2, String type3)
	{
		// This overload and the two below wrap their names in an array for the array version.
		assertEltype(el, new String[] { type1, type2, type3 });
	}

	//----------------------------------------------------------------------
	// void assertEltype(Element el, String type1, String type2)
	//----------------------------------------------------------------------
	void assertEltype(Element el, String type1, String type2)
	{
		assertEltype(el, new String[] { type1, type2 });
	}	

	//----------------------------------------------------------------------
	// void assertEltype(Element el, String type)
	//----------------------------------------------------------------------
	void assertEltype(Element el, String type)
	{
		assertEltype(el, new String[] { type });
	}

	//----------------------------------------------------------------------
	// DfApplication.Collector handleElementContent(Element el) throws SAXException
	//----------------------------------------------------------------------
	DfApplication.Collector handleElementContent(Element el) throws SAXException
	{
		// A nested element_selection_pattern is optional and is null when absent.
		assertEltype(el, LocalConstants.content_of_element);
		Element patEl;
		patEl = DfDOMUtils.getChildOptional(el, LocalConstants.elementselectionpattern);
		IDfElementSelectionPattern pat;
		if (patEl != null)
		{
			pat = handleElementSelectionPattern(patEl);
		} else { pat = null; }
		DfApplication.ElementContentCollector collector = new DfApplication.ElementContentCollector(pat);
		// include_content sets 1, any other non-empty value sets 2, and a missing attribute leaves
		// the collector's initial value untouched.
		String subelement_option = getStringAttribute(el, LocalConstants.subelement_option, null);
		if (subelement_option != null)
		{
			// 1 = include content, 2 = include content and markup
			if (subelement_option.equals(LocalConstants.include_content))
			{
				collector.subelement_option = 1;
			}else
			{
				collector.subelement_option = 2;
			}
		}
		return collector;
	}
	//----------------------------------------------------------------------
	// DfApplication.Collector handleElementTagname(Element el)throws SAXException
	//----------------------------------------------------------------------
	DfApplication.Collector handleElementTagname(Element el)throws SAXException
	{
		// Pattern handling is the same as in handleElementContent, but this collector reads no
		// option attribute.
		assertEltype(el, LocalConstants.tagname_of_element);
		Element patEl;
		patEl = DfDOMUtils.getChildOptional(el, LocalConstants.elementselectionpattern);
		IDfElementSelectionPattern pat;
		if (patEl != null)
		{
			pat = handleElementSelectionPattern(patEl);
		} else { pat = null; }
		DfApplication.ElementTagnameCollector collector = new DfApplication.ElementTagnameCollector(pat);
		return collector;
	}

	//----------------------------------------------------------------------
	// DfApplication.Collector handleAttributeValueCollector(Element el) throws SAXException
	//----------------------------------------------------------------------
	DfApplication.Collector handleAttributeValueCollector(Element el) throws SAXException
	{
		assertEltype(el, LocalConstants.attribute_value_of_element);
		Element patEl;
		patEl = DfDOMUtils.getChildOptional(el, LocalConstants.elementselectionpattern);
		IDfElementSelectionPattern pat;
		if (patEl != null)
		{
			pat = handleElementSelectionPattern(patEl);
		} else { pat = null; }
		// The attribute name is the text of the attr_name child; null is passed for the
		// constructor's second argument.
		String attname = DfDOMUtils.getChildText(el, LocalConstants.attr_name);
		DfApplication.AttributeValueCollector collector = new DfApplication.AttributeValueCollector(pat,null, attname);
		return collector;
	}	

	//----------------------------------------------------------------------
	// DfApplication.App handleApplication(Element el) throws SAXException
	//----------------------------------------------------------------------
	DfApplication.App handleApplication(Element el) throws SAXException
	{
		// Reads the application element's children in a fixed order. map_rules must be parsed
		// before App is constructed, because handleLinkRule sets m_hasPeerLinkRule during that
		// parse and the flag goes into App.
		String name = DfDOMUtils.getChildTextOptional(el, LocalConstants.name);
		DfApplication.AppPattern pattern = handleAppPattern(DfDOMUtils.getChild(el, LocalConstants.apppattern));
		// Without allow_work_in_progress the no-argument constructor is used; otherwise the
		// element's version_label attribute is passed, which is empty when absent.
		Element wip = DfDOMUtils.getChildOptional(el, LocalConstants.allow_work_in_progress);
		DfApplication.AllowWorkInProgress wipVal;
		if (wip == null)
		{
			wipVal = new DfApplication.AllowWorkInProgress();
		} else
		{
			wipVal = new DfApplication.AllowWorkInProgress(wip.getAttribute(LocalConstants.versionLabel));
		}

		// validation and dds_validation are flag elements: only their presence is recorded.
		Element valrules = DfDOMUtils.getChildOptional(el, LocalConstants.validationrules);
		DfApplication.ValidationRules val = new DfApplication.ValidationRules(valrules != null);
		Element dds_valrules = DfDOMUtils.getChildOptional(el, LocalConstants.dds_validationrules);
		DfApplication.DDSValidationRules dds_val = new DfApplication.DDSValidationRules(dds_valrules != null);
		
		Element extensionsEl = DfDOMUtils.getChildOptional(el, LocalConstants.java_classes);
		// java_classes and external_variables stay null, not empty arrays, when their elements are
		// absent.
		DfApplication.JavaClass[] extensions=null;
		if (extensionsEl != null)
		{
			extensions = handleJavaClasses(extensionsEl);
		}
		
		Element externalVariablesEl = DfDOMUtils.getChildOptional(el, LocalConstants.external_variables);
		DfApplication.Variable[] externalVariables = null;
		if (externalVariablesEl != null)
		{
			externalVariables = handleExternalVariables(externalVariablesEl);
		}

		// Both are flag elements, so presence alone means true.
		Element suppressDefAttrsEl = DfDOMUtils.getChildOptional(el, LocalConstants.suppress_output_of_default_attributes);
		boolean suppressDefaultAttrs = (suppressDefAttrsEl != null);
		Element encodeReservedXMLCharsEl = DfDOMUtils.getChildOptional(el, LocalConstants.encode_reserved_XML_chars);
		boolean encodeReservedXMLChars = (encodeReservedXMLCharsEl != null);
		
		Element mapruleEl = DfDOMUtils.getChild(el, LocalConstants.maprules);
		IDfMapRule[] map = handleMapRules(mapruleEl);
		
		// entity_rule and link_rule are looked up among the children of map_rules. The link_rule
		// found here is parsed again into its own object, separate from the one already in the map
		// rule array.
		Element entRuleEl = DfDOMUtils.getChildOptional(mapruleEl, LocalConstants.entity_rule);
		Element linkRuleEl = DfDOMUtils.getChildOptional(mapruleEl, LocalConstants.link_rule);
		DfApplication.EntityRule ent;
		if (entRuleEl != null)
		{
			ent = handleEntityRule(entRuleEl);
		}else
		{
			ent = null;
		}
		IDfLinkRule linkRule;
		if (linkRuleEl != null) 
		{
			linkRule = handleLinkRule(linkRuleEl);
		}else
		{
			linkRule = null;
		}
		DfApplication.App app = new DfApplication.App(name, pattern, wipVal, val, dds_val, map, linkRule, ent, extensions, externalVariables, m_hasPeerLinkRule, suppressDefaultAttrs, encodeReservedXMLChars);
		return app;
	}

	//----------------------------------------------------------------------
	// DfApplication.DctmAttr[] handleUnidirectionalMetadata(Element el) throws SAXException
	//----------------------------------------------------------------------

	DfApplication.DctmAttr[] handleUnidirectionalMetadata(Element el) throws SAXException
	{
		// Non-repeating attributes are placed first, then repeating ones, whatever their order in
		// the document. Example: dctmattr, dctmattr_repeating, dctmattr gives the two dctmattr at
		// indices 0 and 1 and the repeating one at 2.
		assertEltype(el, LocalConstants.metadata);
		Element[] list = DfDOMUtils.getChildren(el, LocalConstants.dctmattr);
		Element[] listr = DfDOMUtils.getChildren(el, LocalConstants.dctmattr_repeating);
		DfApplication.DctmAttr[] meta = new DfApplication.DctmAttr[list.length + listr.length];
		int metaidx = 0;
		for (int i = 0; i < list.length; i++)
		{
			meta[metaidx++] = handleDctmAttr(list[i], false);
		}

		for (int i = 0; i < listr.length; i++)
		{
			meta[metaidx++] = handleDctmAttr(listr[i], true);
		}

		return meta;
	}

	//----------------------------------------------------------------------
	// DfApplication.TwoWayDctmAttr[] handleTwoWayMetadata(Element el) throws SAXException
	//----------------------------------------------------------------------

	DfApplication.TwoWayDctmAttr[] handleTwoWayMetadata(Element el) throws SAXException
	{
		// Two-way attributes follow the same ordering: non-repeating first, then repeating.
		assertEltype(el, LocalConstants.metadata);
		Element[] list = DfDOMUtils.getChildren(el, LocalConstants.two_way_dctmattr);
		Element[] listr = DfDOMUtils.getChildren(el, LocalConstants.two_way_dctmattr_repeating);
		DfApplication.TwoWayDctmAttr[] meta = new DfApplication.TwoWayDctmAttr[list.length + listr.length];
		int metaidx = 0;
		for (int i = 0; i < list.length; i++)
		{
			meta[metaidx++] = handleTwoWayDctmAttr(list[i], false);
		}
		for (int i = 0; i < listr.length; i++)
		{
			meta[metaidx++] = handleTwoWayDctmAttr(listr[i], true);
		}

		return meta;
	}

	//----------------------------------------------------------------------
	// DfApplication.DctmAttr handleDctmAttr(Element el, boolean repeating) throws SAXException
	//----------------------------------------------------------------------
	DfApplication.DctmAttr handleDctmAttr(Element el, boolean repeating) throws SAXException
	{
		// A one-way attribute takes its value from a template child mixing text, var and
		// expression, plus a name; date_format is optional and null when absent.
		DfApplication.ITemplateComponent[] components = handleTemplate(DfDOMUtils.getChild(el, LocalConstants.template));
		String name = DfDOMUtils.getChildText(el, LocalConstants.name);
		Element dateFormatEl = DfDOMUtils.getChildOptional(el, LocalConstants.date_format);
		String dateFormat = null;
		if (dateFormatEl != null)
		{
			dateFormat = DfDOMUtils.getChildText(dateFormatEl);
		}
		DfApplication.DctmAttr attr = new DfApplication.DctmAttr(name, components, dateFormat, repeating);
		return attr;
	}

	//----------------------------------------------------------------------
	// DfApplication.TwoWayDctmAttr handleTwoWayDctmAttr(Element el, boolean repeating) throws SAXException
	//----------------------------------------------------------------------
	DfApplication.TwoWayDctmAttr handleTwoWayDctmAttr(Element el, boolean repeating) throws SAXException
	{
		// A two-way attribute is bound to a var child rather than a template, so its value maps to
		// a single variable.
		DfApplication.VarComponent var = handleVar(DfDOMUtils.getChild(el, "var"));
		String name = DfDOMUtils.getChildText(el, LocalConstants.name);
		Element dateFormatEl = DfDOMUtils.getChildOptional(el, LocalConstants.date_format);
		String dateFormat = null;
		if (dateFormatEl != null)
		{
			dateFormat = DfDOMUtils.getChildText(dateFormatEl);
		}
		DfApplication.TwoWayDctmAttr attr = new DfApplication.TwoWayDctmAttr(name, var, dateFormat, repeating);
		return attr;
	}

	//----------------------------------------------------------------------
	// DfApplication.VarComponent handleVar(Element el)
	//----------------------------------------------------------------------
	DfApplication.VarComponent handleVar(Element el)
    {
		// The variable name comes from the var element's name attribute, which the DTD above
		// declares required.
		assertEltype(el, LocalConstants.var);
		DfApplication.VarComponent component = new DfApplication.VarComponent(el.getAttributes().getNamedItem(LocalConstants.name).getNodeValue());
		return component;
    }

	/**
	 * Builds one JavaClass per java_class child from its prefix and classname attributes; a
	 * missing attribute gives an empty string.
	 */
	DfApplication.JavaClass[] handleJavaClasses(Element el)throws SAXException
	{
		assertEltype(el, LocalConstants.java_classes);
		Element[] classes = DfDOMUtils.getChildren(el, LocalConstants.java_class);
		DfApplication.JavaClass[] rc = new DfApplication.JavaClass[classes.length];
		for (int i =0; i < classes.length; i++)
		{
			Element java_class = classes[i];
			rc[i] = new DfApplication.JavaClass(java_class.getAttribute("prefix"),
			                                    java_class.getAttribute("classname"));
		}
		return rc;
	}
	
	/**
	 * Parses external_variables into Variables without collectors; both external_variable and
	 * variable tags are accepted as entries.
	 */
	DfApplication.Variable[] handleExternalVariables(Element el)throws SAXException
	{
		assertEltype(el, LocalConstants.external_variables);
		Element[] vars = DfDOMUtils.getChildren(el, new String[] {
			LocalConstants.external_variable,
			LocalConstants.variable});
		DfApplication.Variable[] rc = new DfApplication.Variable[vars.length];
		for (int i =0; i < vars.length; i++)
		{
			rc[i] = handleExternalVariable(vars[i]);
		}
		return rc;
	}
	
	/**
	 * External variables have a name and an optional default but no collector, so null is passed
	 * for it; a missing default becomes the empty string.
	 */
	DfApplication.Variable handleExternalVariable(Element el) throws SAXException
	{
		String name = DfDOMUtils.getChildText(el, LocalConstants.name);
		String defaultVal = DfDOMUtils.getChildTextOptional(el, LocalConstants.default_val);
		if (defaultVal == null)
		{ defaultVal = DfConstants.EMPTY_STRING; }
		DfApplication.Variable var = new DfApplication.Variable(name, null, defaultVal);
		return var;
	}	

/*
	<!ELEMENT template (#PCDATA | var | expression)* >
	<!ELEMENT var EMPTY>
	<!ATTLIST var
	    name CDATA #REQUIRED>
	<!ELEMENT expression (#PCDATA | var)* >
*/

	//----------------------------------------------------------------------
	// DfApplication.ITemplateComponent[] handleTemplate(Element el) throws SAXException
	//----------------------------------------------------------------------

	DfApplication.ITemplateComponent[] handleTemplate(Element el) throws SAXException
	{
		DfApplication.ITemplateComponent[] components;
		// A null element, coming from an absent optional child, gives null rather than an empty
		// array; handleLocation replaces that null, while other callers pass it on.
		if (el == null)
		{
			return null; 
		}else
		{
			NodeList list = el.getChildNodes();
			int length = list.getLength();
			// The array has one slot per DOM child node, and each branch below fills its slot or
			// throws, so no slot is left null.
			components = new DfApplication.ITemplateComponent[length];
			for (int i = 0; i < length; i++)
			{
				Node node = list.item(i);
				// Text nodes keep their text, including whitespace between elements. Example:
				// template content doc_<var name="id"/>.xml becomes three components: text doc_, a
				// VarComponent for id, and text .xml.
				if (node.getNodeName().equals("#text"))
				{
					components[i]=new DfApplication.TextComponent(node.getNodeValue());
				} else if (node.getNodeName().equals(LocalConstants.var))
				{
					components[i] = handleVar((Element) node);
				} else if (node.getNodeName().equals(LocalConstants.xpath_expression))
				{
					components[i] = handleXPathFunction((Element) node);
				} else if (node.getNodeType() == Node.ELEMENT_NODE)
				{
					// Any element other than var or expression throws, naming that element.
					assertFunc(el, false, "Unexpected " + node.getNodeName());
				}else
				{
					// Comments, processing instructions and other nodes that are neither #text nor
					// elements become empty text components, keeping the slots aligned with the
					// child nodes.
					components[i]=new DfApplication.TextComponent("");
				}
			}
		}
		return components;
	}

	/**
	 * The central failure path: when test is false, it appends the element path and throws
	 * DfAssert.AssertionException. Because this method declares no checked exceptions, that
	 * exception is unchecked and passes through methods declaring only SAXException.
	 */
	static void assertFunc(Element el, boolean test, String message)
	{
		if (!test)
		{
			message += "\nAt " + makeXMLTraceback(el);
			throw new DfAssert.AssertionException(message);
		}
	}

	/**
	 * Builds the path from the failing element upward and stops at the first ancestor that is not
	 * an element, which is the Document for a parsed tree. Example: a location in xml_content_rule
	 * in map_rules in application gives location, then " in xml_content_rule", " in map_rules" and
	 * " in application" on separate lines.
	 */
	static String makeXMLTraceback(Element el)
	{
		StringBuffer str = new StringBuffer();
		str.append(el.getTagName());
		for (Node n = el.getParentNode();n.getNodeType() == Node.ELEMENT_NODE ; n = n.getParentNode())
		{
			str.append("\n in " + n.getNodeName());
		}
		return str.toString();
	}
	
	
	//----------------------------------------------------------------------
	// DfApplication.XPathComponent handleXPathFunction(Element el) throws SAXException
	//----------------------------------------------------------------------
	DfApplication.XPathComponent handleXPathFunction(Element el) throws SAXException
	{
		// An expression is parsed as a nested template, so it may hold text, var and further
		// expression children, and the whole is wrapped in one XPathComponent.
		assertEltype(el, LocalConstants.xpath_expression);
		DfApplication.XPathComponent component = new DfApplication.XPathComponent(handleTemplate(el));
		return component;
	}
	
	//----------------------------------------------------------------------
	// class LocalConstants
	//----------------------------------------------------------------------
	public static class LocalConstants
	{

		//app config file constants
		public static final String link_target = "link_target";
		/**
		 * These strings are the tag and attribute names of the config format, and several constant
		 * names differ from their strings: validationrules is validation, inline is export,
		 * peerLink is peer_or_child, occurrence_rule is occurrence, and default_val is default.
		 */
		public static final String validationrules = "validation";
		public static final String dds_validationrules = "dds_validation";

		public static final String allow_work_in_progress = "allow_work_in_progress";
		public static final String name = "name";
		public static final String application = "application";
		public static final String sysid = "sys_id";
		public static final String pubid = "pub_id";
		public static final String apppattern = "app_pattern";
		public static final String maprules = "map_rules";
		public static final String elementselectionpattern = "element_selection_pattern";
		public static final String element = "element";
		public static final String variables = "variables";
		public static final String variable = "variable";
		public static final String attribute_value_of_element = "attribute_value_of_element";

		public static final String metadata = "metadata";
		public static final String dctmattr = "dctmattr";
		public static final String two_way_dctmattr = "two_way_dctmattr";
		public static final String dctmattr_repeating = "dctmattr_repeating";
		public static final String two_way_dctmattr_repeating = "two_way_dctmattr_repeating";

		public static final String value = "value";
		public static final String var = "var";
		public static final String template = "template";
		public static final String content_of_element = "content_of_element";
		public static final String tagname_of_element = "tagname_of_element";
		public static final String xml_content_rule = "xml_content_rule";
		public static final String location = "location";
		public static final String link_rule = "link_rule";
		public static final String relation_name = "relation_name";
		public static final String namespace = "namespace";
		public static final String versionLabel = "version_label";
		public static final String permanentLink = "permanent_link";
		public static final String object_name = "object_name";
		public static final String object_type = "object_type";
		public static final String owner_name = "owner_name";
		public static final String acl_name = "acl_name";
		public static final String acl_domain = "acl_domain";
		public static final String default_acl = "default_acl";
		/**
		 * The same string serves two roles: default_acl keeps its value in an attribute named
		 * value, while attribute_test uses a value child element.
		 */
		public static final String def_acl_attr = "value";
		
		public static final String true_value = "true";
		public static final String false_value = "false";
		public static final String peerLink = "peer_or_child";
		public static final String peer_to_peer = "peer";
		public static final String parent_child = "child";
		public static final String virtual_doc_editable = "editable_virtual_doc";
		public static final String context_rule = "context_rule";
		/**
		 * attribute_equality_test and attribute_test hold the same string; the loader reads the
		 * former.
		 */
		public static final String attribute_equality_test = "attribute_test";
		public static final String child_of = "child_of";
		public static final String descendant_of = "descendant_of";
		public static final String attribute_test = "attribute_test";
		public static final String inline = "export";
		public static final String inline_true = "inline";
		public static final String inline_false = "separate";
		public static final String content = "content_of_this_element";
		public static final String make_object = "make_object";
		public static final String business_policy = "business_policy";
		public static final String occurrence_rule = "occurrence";
		public static final String policy_name = "policy_name";
		public static final String policy_scope = "policy_scope";
		public static final String policy_state = "policy_state";
		public static final String link_template = "link_template";
		
		public static final String ndata = "ndata";
		
		public static final String attr_name = "attr_name";

		public static final String non_xml_content_rule = "non_xml_content_rule";
		public static final String entity_rule = "entity_rule";
		public static final String format_attr = "format_attr";

		public static final String this_element = "this_element";

		public static final String default_val = "default";

		public static final String namespaceURI = "namespaceURI";
		public static final String path = "path";

		/**
		 * Tag of the template expression element, which handleTemplate passes to
		 * handleXPathFunction.
		 */
		public static final String xpath_expression = "expression";
		
		public static final String java_class = "java_class";
		public static final String java_classes = "java_classes";

		public static final String external_variables = "external_variables";
		public static final String external_variable = "external_variable";
		public static final String date_format = "date_format";
		public static final String suppress_output_of_default_attributes = "suppress_output_of_default_attributes";
		public static final String encode_reserved_XML_chars = "encode_reserved_XML_chars";
		public static final String subelement_option = "subelement_option";
		public static final String include_content = "include_content";
		public static final String include_content_and_markup = "include_content_and_markup";
		public static final String allow_restructuring = "allow_restructuring";
	}

	//----------------------------------------------------------------------
	// class myEntityResolver
	//----------------------------------------------------------------------

	/**
	*Resolves every external entity to the DTD stream set by setDTD, if any;
	*otherwise to empty content, so that nothing is read from the system ID.
	*/
	class myEntityResolver implements EntityResolver
	{
		/**
		 * When a DTD stream is set, it is returned for every entity requested, whatever the public
		 * and system IDs; those IDs are only copied onto the empty source used when no stream is
		 * set.
		 */
		public InputSource resolveEntity(String publicId, String systemId) throws SAXException, IOException
		{
			InputSource rc;
			if (m_DTD != null)
			{
				rc = new InputSource(m_DTD);
			} else
			{
				rc = new InputSource(new StringReader(""));
				rc.setPublicId(publicId);
				rc.setSystemId(systemId);
			}
			return rc;
		}
	}
}
