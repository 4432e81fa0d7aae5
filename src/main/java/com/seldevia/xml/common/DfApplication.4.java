/*
 * Holds the settings of mapping rules nested in DfApplication: a non-XML content rule with a link
 * template, encoding and format, an XML content rule with a link template, three flags and a
 * version label, and a link rule's fields, plus the ITemplateComponent contract that template
 * pieces follow. Each traced accessor, constructor and clone method follows the same protocol.
 * When BaseTracingAspect.ajc$if_0() is true, it builds a JoinPoint from a static part created once
 * in its class's static block. It then reports a before event, then either an after-returning
 * event with the result or an after-throwing event before rethrowing. The clone methods start from
 * MapRule's clone and then replace the strings with new String copies and the template arrays with
 * what DfApplication.cloneArray returns.
 */
package com.seldevia.xml.common;

import com.seldevia.fc.tracing.impl.aspects.BaseTracingAspect;
import com.seldevia.fc.tracing.impl.aspects.TracingAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public abstract class DfApplication
{

    /**
     * Contract for one piece of a template: evaluate produces its String from the given
     * VariableResolver and DfContextStack and may throw any Exception, while addVariables hands
     * its variables to a VariableResolver.Collector.
     */
    public static interface ITemplateComponent
        extends IXmlCloneable
    {

        public abstract String evaluate(VariableResolver variableresolver, DfContextStack dfcontextstack)
            throws Exception;

        public abstract void addVariables(VariableResolver.Collector collector);
    }

    /**
     * Rule for non-XML content that keeps a link template, an encoding name and a format name on
     * top of the state MapRule holds.
     */
    public static class NonXMLContentRule extends MapRule
        implements IDfNonXMLContentRule
    {

        // The join point is only built while tracing is enabled.
        public ITemplateComponent[] getLinkTemplate()
        {
            // Starts null and is created at most once per call, so the before, after-returning and
            // after-throwing events of one call share a single JoinPoint.
            JoinPoint jPoint = null;
            try
            {
                // BaseTracingAspect.ajc$if_0() is asked again before each event, so tracing may
                // switch on mid-call; the null check then builds the JoinPoint at the first event
                // that needs it.
                if(BaseTracingAspect.ajc$if_0())
                {
                    if(jPoint == null)
                        jPoint = Factory.makeJP(ajc$tjp_0, this, this);
                    TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jPoint);
                }
                // The field is read into a local first so the after-returning event reports
                // exactly the value that is returned.
                ITemplateComponent iTemplateComponent[] = linkTemplate;
                if(BaseTracingAspect.ajc$if_0())
                {
                    if(jPoint == null)
                        jPoint = Factory.makeJP(ajc$tjp_0, this, this);
                    TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(iTemplateComponent, jPoint);
                }
                return iTemplateComponent;
            }
            catch(Throwable ce)
            {
                if(BaseTracingAspect.ajc$if_0())
                {
                    if(jPoint == null)
                        jPoint = Factory.makeJP(ajc$tjp_0, this, this);
                    TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(ce, jPoint);
                }
                // Rethrowing a Throwable compiles here without a throws clause because the try
                // body can only throw unchecked exceptions; the caller receives the original
                // exception unchanged.
                throw ce;
            }
        }

        public void setLinkTemplate(ITemplateComponent linkTemplate[])
        {
            JoinPoint jPoint = null;
            try
            {
                if(BaseTracingAspect.ajc$if_0())
                {
                    // Unlike the getter, the JoinPoint also carries the incoming array as the
                    // call's argument, so the trace shows the value being stored.
                    if(jPoint == null)
                        jPoint = Factory.makeJP(ajc$tjp_1, (Object) this, (Object) this, (Object) linkTemplate);
                    TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jPoint);
                }
                // Stores the caller's array reference itself, so later changes to that array show
                // through getLinkTemplate; null is accepted.
                this.linkTemplate = linkTemplate;
                if(BaseTracingAspect.ajc$if_0())
                {
                    if(jPoint == null)
                        jPoint = Factory.makeJP(ajc$tjp_1, (Object) this, (Object) this, (Object) linkTemplate);
                    // A void method reports null as its result to the after-returning advice.
                    TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, jPoint);
                }
            }
            catch(Throwable ce)
            {
                if(BaseTracingAspect.ajc$if_0())
                {
                    if(jPoint == null)
                        jPoint = Factory.makeJP(ajc$tjp_1, (Object) this, (Object) this, (Object) linkTemplate);
                    TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(ce, jPoint);
                }
                throw ce;
            }
            return;
        }

        /**
         * Returns the encoding name set by the constructor or setEncoding, or null when none was
         * given.
         */
        public String getEncoding()
        {
            JoinPoint jPoint = null;
            try
            {
                if(BaseTracingAspect.ajc$if_0())
                {
                    if(jPoint == null)
                        jPoint = Factory.makeJP(ajc$tjp_2, this, this);
                    TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jPoint);
                }
                String string = encoding;
                if(BaseTracingAspect.ajc$if_0())
                {
                    if(jPoint == null)
                        jPoint = Factory.makeJP(ajc$tjp_2, this, this);
                    TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(string, jPoint);
                }
                return string;
            }
            catch(Throwable ce)
            {
                if(BaseTracingAspect.ajc$if_0())
                {
                    if(jPoint == null)
                        jPoint = Factory.makeJP(ajc$tjp_2, this, this);
                    TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(ce, jPoint);
                }
                throw ce;
            }
        }

        /**
         * Replaces the encoding name without checking it; null is accepted and is later preserved
         * by clone.
         */
        public void setEncoding(String encoding)
        {
            JoinPoint jPoint = null;
            try
            {
                if(BaseTracingAspect.ajc$if_0())
                {
                    if(jPoint == null)
                        jPoint = Factory.makeJP(ajc$tjp_3, this, this, encoding);
                    TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jPoint);
                }
                this.encoding = encoding;
                if(BaseTracingAspect.ajc$if_0())
                {
                    if(jPoint == null)
                        jPoint = Factory.makeJP(ajc$tjp_3, this, this, encoding);
                    TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, jPoint);
                }
            }
            catch(Throwable ce)
            {
                if(BaseTracingAspect.ajc$if_0())
                {
                    if(jPoint == null)
                        jPoint = Factory.makeJP(ajc$tjp_3, this, this, encoding);
                    TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(ce, jPoint);
                }
                throw ce;
            }
            return;
        }

        /**
         * Returns the format name, which the constructor takes from its format_name parameter.
         */
        public String getFormat()
        {
            JoinPoint jPoint = null;
            try
            {
                if(BaseTracingAspect.ajc$if_0())
                {
                    if(jPoint == null)
                        jPoint = Factory.makeJP(ajc$tjp_4, this, this);
                    TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jPoint);
                }
                String string = format;
                if(BaseTracingAspect.ajc$if_0())
                {
                    if(jPoint == null)
                        jPoint = Factory.makeJP(ajc$tjp_4, this, this);
                    TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(string, jPoint);
                }
                return string;
            }
            catch(Throwable ce)
            {
                if(BaseTracingAspect.ajc$if_0())
                {
                    if(jPoint == null)
                        jPoint = Factory.makeJP(ajc$tjp_4, this, this);
                    TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(ce, jPoint);
                }
                throw ce;
            }
        }

        /**
         * Replaces the format name without checking it; the JoinPoint built for tracing records
         * the new value as its argument.
         */
        public void setFormat(String format)
        {
            JoinPoint jPoint = null;
            try
            {
                if(BaseTracingAspect.ajc$if_0())
                {
                    if(jPoint == null)
                        jPoint = Factory.makeJP(ajc$tjp_5, this, this, format);
                    TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jPoint);
                }
                this.format = format;
                if(BaseTracingAspect.ajc$if_0())
                {
                    if(jPoint == null)
                        jPoint = Factory.makeJP(ajc$tjp_5, this, this, format);
                    TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, jPoint);
                }
            }
            catch(Throwable ce)
            {
                if(BaseTracingAspect.ajc$if_0())
                {
                    if(jPoint == null)
                        jPoint = Factory.makeJP(ajc$tjp_5, this, this, format);
                    TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(ce, jPoint);
                }
                throw ce;
            }
            return;
        }

        @Override
		public Object clone()
        {
            JoinPoint jPoint = null;
            try
            {
                if(BaseTracingAspect.ajc$if_0())
                {
                    if(jPoint == null)
                        jPoint = Factory.makeJP(ajc$tjp_6, this, this);
                    TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jPoint);
                }
                NonXMLContentRule cl;
                try
                {
                    // MapRule's clone supplies the inherited state, and only this class's three
                    // fields are replaced afterwards, in the order encoding, link template,
                    // format.
                    cl = (NonXMLContentRule)super.clone();
                    // new String gives the copy its own String object with the same characters;
                    // the null test is needed because new String on a null String throws
                    // NullPointerException.
                    cl.encoding = encoding != null ? new String(encoding) : null;
                    cl.linkTemplate = (ITemplateComponent[])DfApplication.cloneArray(linkTemplate);
                    cl.format = format != null ? new String(format) : null;
                }
                catch(CloneNotSupportedException e)
                {
                    // super.clone() declares the checked CloneNotSupportedException, so it is
                    // wrapped in an unchecked RuntimeException, keeping clone() free of a throws
                    // clause.
                    throw new RuntimeException("This should not happen since clone is implemented", e);
                }
                if(BaseTracingAspect.ajc$if_0())
                {
                    if(jPoint == null)
                        jPoint = Factory.makeJP(ajc$tjp_6, this, this);
                    // The clone, not this object, is passed to the after-returning advice as the
                    // traced result.
                    TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(cl, jPoint);
                }
                return cl;
            }
            catch(Throwable ce)
            {
                if(BaseTracingAspect.ajc$if_0())
                {
                    if(jPoint == null)
                        jPoint = Factory.makeJP(ajc$tjp_6, this, this);
                    TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(ce, jPoint);
                }
                throw ce;
            }
        }

        /**
         * Builds the rule by passing the shared rule settings to MapRule and keeping the format,
         * encoding and link template here.
         */
        public NonXMLContentRule(IDfElementSelectionPattern esp, Variable vars[], DctmAttr meta[], Location location[], ITemplateComponent objectName[], ITemplateComponent ownerName[], ITemplateComponent objectType[], ITemplateComponent aclName[], ITemplateComponent aclDomain[], ITemplateComponent defaultACL[], ITemplateComponent policy_name[], ITemplateComponent policy_state[], ITemplateComponent policy_scope[], String format_name, String encoding, 
                ITemplateComponent link_template[], TwoWayDctmAttr two_way_metadata[])
        {
            // super(...) must run first, so tracing starts only after MapRule is built, and a
            // failure inside MapRule's constructor reaches the caller without this constructor's
            // after-throwing event. The arguments reach MapRule in a different order from this
            // constructor's parameters: the three policy arrays come before objectName.
            super(esp, vars, meta, location, policy_name, policy_state, policy_scope, objectName, ownerName, objectType, aclName, aclDomain, defaultACL, two_way_metadata);
            JoinPoint jPoint = null;
            try
            {
                if(BaseTracingAspect.ajc$if_0())
                {
                    // All seventeen parameters are packed into one Object array, in declaration
                    // order, as the JoinPoint's arguments.
                    if(jPoint == null)
                        jPoint = Factory.makeJP(ajc$tjp_7, this, this, (new Object[] {
                            esp, vars, meta, location, objectName, ownerName, objectType, aclName, aclDomain, defaultACL, 
                            policy_name, policy_state, policy_scope, format_name, encoding, link_template, two_way_metadata
                        }));
                    TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jPoint);
                }
                // Only encoding, link_template and format_name are kept by this class, each by
                // reference; note that format_name lands in the field named format.
                this.encoding = encoding;
                linkTemplate = link_template;
                format = format_name;
                if(BaseTracingAspect.ajc$if_0())
                {
                    if(jPoint == null)
                        jPoint = Factory.makeJP(ajc$tjp_7, this, this, (new Object[] {
                            esp, vars, meta, location, objectName, ownerName, objectType, aclName, aclDomain, defaultACL, 
                            policy_name, policy_state, policy_scope, format_name, encoding, link_template, two_way_metadata
                        }));
                    // The constructor uses a different after-returning advice, one that takes no
                    // result value.
                    TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$6$509ea924(jPoint);
                }
            }
            catch(Throwable ce)
            {
                if(BaseTracingAspect.ajc$if_0())
                {
                    if(jPoint == null)
                        jPoint = Factory.makeJP(ajc$tjp_7, this, this, (new Object[] {
                            esp, vars, meta, location, objectName, ownerName, objectType, aclName, aclDomain, defaultACL, 
                            policy_name, policy_state, policy_scope, format_name, encoding, link_template, two_way_metadata
                        }));
                    TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(ce, jPoint);
                }
                throw ce;
            }
        }

        /**
         * Because T is erased at runtime, the cast does nothing, so any Throwable, checked or not,
         * is thrown unwrapped and undeclared. The RuntimeException return type only lets callers
         * write throw rethrow$(...) so the compiler sees that path end.
         */
        private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
        {
            throw (T) thrown;
        }

        /**
         * Template pieces for the link, shared by reference with whoever passed them to the
         * constructor or setLinkTemplate.
         */
        private ITemplateComponent linkTemplate[];
        private String encoding;
        private String format;
        /**
         * One static part per traced member, each naming its method or the constructor with its
         * signature; all are final and set once in the static block below.
         */
        private static final JoinPoint.StaticPart ajc$tjp_0;
        private static final JoinPoint.StaticPart ajc$tjp_1;
        private static final JoinPoint.StaticPart ajc$tjp_2;
        private static final JoinPoint.StaticPart ajc$tjp_3;
        private static final JoinPoint.StaticPart ajc$tjp_4;
        private static final JoinPoint.StaticPart ajc$tjp_5;
        private static final JoinPoint.StaticPart ajc$tjp_6;
        private static final JoinPoint.StaticPart ajc$tjp_7;

        /**
         * Builds every static part when the class is initialized, before any traced member can
         * run, using a Factory tied to DfApplication.java and to this nested class, which is
         * looked up by its binary name with a $.
         */
        static 
        {
            try
            {
                Factory factory = new Factory("DfApplication.java", Class.forName("com.seldevia.xml.common.DfApplication$NonXMLContentRule"));
                // Signatures spell array types in JVM form, such as [L...;, and give parameter
                // types and parameter names as colon-terminated lists.
                ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getLinkTemplate", "com.seldevia.xml.common.DfApplication$NonXMLContentRule", "", "", "", "[Lcom.seldevia.xml.common.DfApplication$ITemplateComponent;"), 1232);
                ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setLinkTemplate", "com.seldevia.xml.common.DfApplication$NonXMLContentRule", "[Lcom.seldevia.xml.common.DfApplication$ITemplateComponent;:", "linkTemplate:", "", "void"), 1237);
                ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getEncoding", "com.seldevia.xml.common.DfApplication$NonXMLContentRule", "", "", "", "java.lang.String"), 1242);
                ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setEncoding", "com.seldevia.xml.common.DfApplication$NonXMLContentRule", "java.lang.String:", "encoding:", "", "void"), 1247);
                ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getFormat", "com.seldevia.xml.common.DfApplication$NonXMLContentRule", "", "", "", "java.lang.String"), 1252);
                ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setFormat", "com.seldevia.xml.common.DfApplication$NonXMLContentRule", "java.lang.String:", "format:", "", "void"), 1257);
                ajc$tjp_6 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "clone", "com.seldevia.xml.common.DfApplication$NonXMLContentRule", "", "", "", "java.lang.Object"), 1264);
                // The constructor is recorded as an initialization join point with a constructor
                // signature, unlike the method-execution kind used for the seven methods.
                ajc$tjp_7 = factory.makeSJP("initialization", factory.makeConstructorSig("1", "com.seldevia.xml.common.DfApplication$NonXMLContentRule", "com.seldevia.xml.common.IDfElementSelectionPattern:[Lcom.seldevia.xml.common.DfApplication$Variable;:[Lcom.seldevia.xml.common.DfApplication$DctmAttr;:[Lcom.seldevia.xml.common.DfApplication$Location;:[Lcom.seldevia.xml.common.DfApplication$ITemplateComponent;:[Lcom.seldevia.xml.common.DfApplication$ITemplateComponent;:[Lcom.seldevia.xml.common.DfApplication$ITemplateComponent;:[Lcom.seldevia.xml.common.DfApplication$ITemplateComponent;:[Lcom.seldevia.xml.common.DfApplication$ITemplateComponent;:[Lcom.seldevia.xml.common.DfApplication$ITemplateComponent;:[Lcom.seldevia.xml.common.DfApplication$ITemplateComponent;:[Lcom.seldevia.xml.common.DfApplication$ITemplateComponent;:[Lcom.seldevia.xml.common.DfApplication$ITemplateComponent;:java.lang.String:java.lang.String:[Lcom.seldevia.xml.common.DfApplication$ITemplateComponent;:[Lcom.seldevia.xml.common.DfApplication$TwoWayDctmAttr;:", "esp:vars:meta:location:objectName:ownerName:objectType:aclName:aclDomain:defaultACL:policy_name:policy_state:policy_scope:format_name:encoding:link_template:two_way_metadata:", ""), 1225);
            }
            catch(Throwable undeclared)
            {
                // Any failure here, including ClassNotFoundException from Class.forName, escapes
                // the static block through rethrow$ and so makes initialization of this class
                // fail.
                throw rethrow$(undeclared);
            }
        }
    }

    /**
     * Link rule whose body declares only private state: four strings, four boolean flags and two
     * join point static parts set to null.
     */
    public static class LinkRule extends MapRule
        implements IDfLinkRule
    {

        private boolean contentOfThisElement;
        private String relationName;
        private String hrefAttrURI;
        private String hrefAttrLocalName;
        private String versionLabel;
        private boolean permanentLink;
        private boolean peerLink;
        private boolean ndata;
        private static final JoinPoint.StaticPart ajc$tjp_0 = null;
        private static final JoinPoint.StaticPart ajc$tjp_1 = null;
    }

    /**
     * Rule for XML content that holds a link template, three boolean flags and a version label
     * beyond MapRule's state; only clone is traced here.
     */
    public static class XMLContentRule extends MapRule
        implements IDfXMLContentRule
    {

        /**
         * Follows the same clone and tracing pattern as NonXMLContentRule.clone, identified in the
         * trace by ajc$tjp_10.
         */
        public Object clone()
        {
            JoinPoint jPoint = null;
            try
            {
                if(BaseTracingAspect.ajc$if_0())
                {
                    if(jPoint == null)
                        jPoint = Factory.makeJP(ajc$tjp_10, this, this);
                    TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jPoint);
                }
                XMLContentRule cl;
                try
                {
                    cl = (XMLContentRule)super.clone();
                    // The booleans are assigned directly since primitives are copied by value,
                    // while versionLabel gets its own String and null stays null.
                    cl.vdeditable = vdeditable;
                    cl.inline = inline;
                    cl.makeObject = makeObject;
                    cl.linkTemplate = (ITemplateComponent[])DfApplication.cloneArray(linkTemplate);
                    cl.versionLabel = versionLabel != null ? new String(versionLabel) : null;
                }
                catch(CloneNotSupportedException e)
                {
                    throw new RuntimeException("This should not happen since clone is implemented", e);
                }
                if(BaseTracingAspect.ajc$if_0())
                {
                    if(jPoint == null)
                        jPoint = Factory.makeJP(ajc$tjp_10, this, this);
                    TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(cl, jPoint);
                }
                return cl;
            }
            catch(Throwable ce)
            {
                if(BaseTracingAspect.ajc$if_0())
                {
                    if(jPoint == null)
                        jPoint = Factory.makeJP(ajc$tjp_10, this, this);
                    TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(ce, jPoint);
                }
                throw ce;
            }
        }

        private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
        {
            throw (T) thrown;
        }

        private ITemplateComponent linkTemplate[];
        private boolean vdeditable;
        private boolean inline;
        private boolean makeObject;
        private String versionLabel;
        /**
         * The only static part in this class, used by clone for all three of its trace events.
         */
        private static final JoinPoint.StaticPart ajc$tjp_10;

        static 
        {
            try
            {
                Factory factory = new Factory("DfApplication.java", Class.forName("com.seldevia.xml.common.DfApplication$XMLContentRule"));
                ajc$tjp_10 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "clone", "com.seldevia.xml.common.DfApplication$XMLContentRule", "", "", "", "java.lang.Object"), 0);
            }
            catch(Throwable undeclared)
            {
                // As in NonXMLContentRule, a failure while building the static part fails
                // initialization of this class.
                throw rethrow$(undeclared);
            }
        }
    }
}
