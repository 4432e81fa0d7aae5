package com.seldevia.xml.common;

public abstract class DfApplication {

	public static interface ITemplateComponent extends IXmlCloneable {
  
    /**
     * addVariables() is a callback that lets an application install
     * variables in the variable/value map for use while evaluating
     * the value of a DQL expression in the evaluate() method.
     *
     * @param var_collector is a VariableResolver.Collector
     *  into which a set of variable/value pairs can be put.
     */
    public void addVariables(VariableResolver.Collector var_collector);

    /**
     * Returns the computed value of this object within the context.
     *
     * @param context the current DQL processing context, from which
     * the current focus element can be obtained.
     *
     * @param variables a map of variable/value pairs accessed from the DQL.
     */
    public String evaluate(VariableResolver variables, DfContextStack context) 
        throws Exception;
	}

	public static abstract class MapRule implements IDfMapRule {
		//INSTANCES
		private Variable[] variables;
		private IDfElementSelectionPattern pattern;
		
		private DctmAttr[] metadata;
		private TwoWayDctmAttr[] two_way_metadata;
		private DctmAttr[] folderMetadata;
		private ITemplateComponent[] ownerName;
		private ITemplateComponent[] aclName;
		private ITemplateComponent[] aclDomain;
		private ITemplateComponent[] defaultACL;
		private ITemplateComponent[] objectType;
		private ITemplateComponent[] objectName;
		private ITemplateComponent[] policy_name;
		private ITemplateComponent[] policy_state;
		private ITemplateComponent[] policy_scope;

		private Location[] locations;
		private String ruleName;
		private String comments;
	}

	public static class LinkRule extends MapRule
			implements IDfLinkRule {

		//INSTANCES
		private String relationName;
		private String hrefAttrURI;
		private String hrefAttrLocalName;

		private String versionLabel;
		private boolean permanentLink;
		private boolean peerLink;
		private boolean ndata;
		private boolean contentOfThisElement;

		public void setPermanentLink(boolean permanentLink) {
			this.permanentLink = permanentLink;
		}

		public boolean isPeerLink() {
			return peerLink;
		}

		public void setPeerLink(boolean peer) {
			peerLink = peer;
		}

		public boolean isNDATAEntity() {
			return ndata;
		}

		public void setNDATAEntity(boolean ndata) {
			this.ndata = ndata;
		}

		/**
		 * True after setContentOfThisElemnt(true) or after setLinkTargetName("#CONTENT").
		 */
		public boolean isContentOfThisElement() {
			return contentOfThisElement;
		}

		public void setContentOfThisElemnt(boolean contentOfThisElement) {
			this.contentOfThisElement = contentOfThisElement;
		}

		public String getLinkTargetURI() {
			return hrefAttrURI;
		}

		public void setLinkTargetURI(String hrefAttrURI) {
			this.hrefAttrURI = hrefAttrURI;
		}

		/**
		 * The field is assigned before the check, so a null name is stored and then equals throws
		 * NullPointerException. Any other name leaves contentOfThisElement as it was, so a flag
		 * set earlier by "#CONTENT" is never cleared here.
		 */
		public void setLinkTargetName(String hrefAttrLocalName) {
			this.hrefAttrLocalName = hrefAttrLocalName;
			// the target name "#CONTENT" marks the link as this element's content
			if (hrefAttrLocalName.equals("#CONTENT")) {
				setContentOfThisElemnt(true);
			}
		}

		public String getLinkTargetName() {
			return hrefAttrLocalName;
		}

		@Override
		public IDfElementSelectionPattern getPattern() {
			return super.getPattern();
		}

		@Override
		public Object clone() {
			// The cast throws ClassCastException unless super.clone() returns an instance of this
			// runtime class.
			LinkRule copy;
			try {
				copy = (LinkRule) super.clone();
			} catch (CloneNotSupportedException e) {
				throw new IllegalStateException(e);
			}

			// Null string fields stay null in the copy, and non-null ones become new String
			// instances with the same text.
			copy.relationName = (relationName == null) ? null : new String(relationName);
			copy.hrefAttrURI = (hrefAttrURI == null) ? null : new String(hrefAttrURI);
			copy.hrefAttrLocalName = (hrefAttrLocalName == null) ? null : new String(hrefAttrLocalName);
			copy.versionLabel = (versionLabel == null) ? null : new String(versionLabel);
			copy.permanentLink = permanentLink;
			copy.peerLink = peerLink;
			copy.ndata = ndata;
			copy.contentOfThisElement = contentOfThisElement;

			return copy;
		}
	}
}
