/*
 * Describes XML content rules whose fields are built from template components, each of which
 * yields a string from a variable resolver and a context stack and reports the variables it uses.
 * XMLContentRule hands the pattern, variables, attributes, locations and naming, ACL and policy
 * templates to MapRule. It keeps five settings of its own, each with a getter and a setter.
 */
package com.seldevia.xml.common;

abstract public class DfApplication {

    // Template component.
    public static interface ITemplateComponent extends IXmlCloneable {
        /**
         * A component produces its string through this call; because it declares Exception, every
         * caller must catch or rethrow whatever an evaluation fails with.
         */
        String evaluate(VariableResolver var, DfContextStack parentCxt)
            throws Exception;

        // Add the variables referenced
        // by this template component to the collector.
        void addVariables(VariableResolver.Collector collector);
    }

    // ====================================================================
    // Implementations
    // ====================================================================
    //
    public static class XMLContentRule extends MapRule
        implements IDfXMLContentRule {
        // Whether virtual document editing is allowed for this xml content
        private boolean vdeditable; 

        // Inline
        private boolean inline;

        // Make object
        private boolean makeObject;

        // Link template
            	private ITemplateComponent[] linkTemplate;
               
        /**
         * Stored exactly as passed in; nothing here checks for null or empty.
         */
        private String versionLabel;

   

  

        public XMLContentRule(
            IDfElementSelectionPattern p,
            Variable[] variables,
            DctmAttr[] standardCustomAttrs,
            Location[] location,
            ITemplateComponent[] object_name,
            ITemplateComponent[] owner_name,
            ITemplateComponent[] object_type,
            ITemplateComponent[] acl_name,
            ITemplateComponent[] acl_domain,
            ITemplateComponent[] default_acl,
            ITemplateComponent[] policy_name,
            ITemplateComponent[] policy_state,
            ITemplateComponent[] policy_scope,
            boolean inline,
            boolean vdedit,
            boolean makeObject,
            ITemplateComponent[] link_template,
            TwoWayDctmAttr[] customAttrs,
            String vLabel
                        
            ) {
            // MapRule takes the three policy arrays before object_name through default_acl, which
            // is not this constructor's order, so any added argument must be placed by position in
            // both lists.
            super(
                p,
                variables,
                standardCustomAttrs,
                location,
                policy_name,
                policy_state,
                policy_scope,
                object_name,
                owner_name,
                object_type,
                acl_name,
                acl_domain,
                default_acl,
                customAttrs);
            
            this.vdeditable = vdedit;
            this.inline = inline;
            this.makeObject = makeObject;
            this.linkTemplate = link_template;
            this.versionLabel = vLabel;
           
        }

        
        public boolean isVDEditable() {
          return vdeditable;
        }
        public void setVDEditable(boolean vdeditable) {
           this.vdeditable = vdeditable;
        }

        public  boolean isInline() {
           return inline;
        }
        
        public void setInline(boolean inline) {
            this.inline = inline;
        }

        /**
         * The getter and setter named for an entity read and write the makeObject field.
         */
        public boolean isMakeEntity() {
            return makeObject;
        }
        public void setMakeEntity(boolean makeObject) {
            this.makeObject = makeObject;
        }

        /**
         * Returns the same array reference given to the constructor or setter, so changes to its
         * elements by a caller are seen by this rule; it may be null.
         */
        public ITemplateComponent[] getLinkTemplate() {
            return this.linkTemplate;
        }
         public void setLinkTemplate(ITemplateComponent[] linkTemplate) {
           
             this.linkTemplate = linkTemplate ;
         }

        public String getVersionLabel() {
            return versionLabel;
        }

        public void setVersionLabel(String versionLabel) {
            this.versionLabel = versionLabel;
        }
      
    }


  }
