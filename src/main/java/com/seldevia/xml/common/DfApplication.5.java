/*
 * Holds a template-component contract and a link rule that extends MapRule with link settings: a
 * relation name, a target URI and local name, a version label and three flags. The constructor and
 * every shown method run their real work between calls into a shared TracingAspect. A static
 * initializer builds one join point descriptor per traced member. Each member builds its JoinPoint
 * only when BaseTracingAspect.ajc$if_0() is true, then passes it to before, after-returning or
 * after-throwing advice. Any Throwable from the body is reported and then rethrown unchanged.
 */
package com.seldevia.xml.common;
import com.seldevia.fc.tracing.impl.aspects.BaseTracingAspect;
import com.seldevia.fc.tracing.impl.aspects.TracingAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Serves here only as an abstract container for the nested types below; nothing in the shown code
 * creates it.
 */
public abstract class DfApplication {
    private static final JoinPoint.StaticPart ajc$tjp_0 = null;
    private static final JoinPoint.StaticPart ajc$tjp_1 = null;

    /**
     * A piece of a template that renders to text and can report which variables it refers to, so
     * callers can collect variables before evaluating.
     */
    public interface ITemplateComponent extends IXmlCloneable {
        /**
         * Produces this component's text, using the resolver for variable values and the context
         * stack for the surrounding element context; any failure propagates as a checked
         * Exception.
         */
        public String evaluate(VariableResolver rs, DfContextStack stack)
                throws Exception;

        /**
         * Adds the variables this component depends on to the given collector instead of returning
         * them.
         */
        public void addVariables(VariableResolver.Collector collector);
    }

    /**
     * A map rule that also describes a link: its relation, the target attribute, the version label
     * and the peer, permanent and NDATA flags, plus a derived flag for targeting element content.
     */
    public static class LinkRule extends MapRule
            implements
            IDfLinkRule {

        /**
         * Each descriptor is assigned exactly once in the static block below and then passed to
         * Factory.makeJP by the matching traced member.
         */
        private static final JoinPoint.StaticPart ajc$tjp_0;
        private static final JoinPoint.StaticPart ajc$tjp_1;
        private static final JoinPoint.StaticPart ajc$tjp_2;
        private static final JoinPoint.StaticPart ajc$tjp_3;
        private static final JoinPoint.StaticPart ajc$tjp_4;
        private static final JoinPoint.StaticPart ajc$tjp_5;
        private static final JoinPoint.StaticPart ajc$tjp_6;
        private static final JoinPoint.StaticPart ajc$tjp_7;
        private static final JoinPoint.StaticPart ajc$tjp_8;
        private static final JoinPoint.StaticPart ajc$tjp_9;
        private static final JoinPoint.StaticPart ajc$tjp_10;
        private static final JoinPoint.StaticPart ajc$tjp_11;
        private static final JoinPoint.StaticPart ajc$tjp_12;
        private static final JoinPoint.StaticPart ajc$tjp_13;
        private static final JoinPoint.StaticPart ajc$tjp_14;
        private static final JoinPoint.StaticPart ajc$tjp_15;
        private static final JoinPoint.StaticPart ajc$tjp_16;
        private static final JoinPoint.StaticPart ajc$tjp_17;
        private static final JoinPoint.StaticPart ajc$tjp_18;

        // Static join point descriptors for the tracing aspect
        static {
            // Any failure while building descriptors, including Class.forName not finding the
            // nested class, is passed to rethrow$ and thrown from class initialization, so the
            // class cannot load.
            try {
                // The factory ties every descriptor to this nested class, so tracing output
                // reports LinkRule rather than DfApplication.
                Factory factory = new Factory("DfApplication.java",
                        Class.forName("com.seldevia.xml.common.DfApplication$LinkRule"));
                // Descriptor strings encode modifiers, name, declaring type, parameter types and
                // names, exceptions and return type, each list ending in a colon; getters have
                // empty parameter lists.
                ajc$tjp_0 = factory.makeSJP("method-execution",
                        factory.makeMethodSig("1", "getRelationName",
                        "com.seldevia.xml.common.DfApplication$LinkRule", "", "", "", "java.lang.String"), 1087);
                ajc$tjp_1 = factory.makeSJP("method-execution",
                        factory.makeMethodSig("1", "setRelationName",
                        "com.seldevia.xml.common.DfApplication$LinkRule", "java.lang.String:", "relationName:", "",
                        "void"), 1092);
                ajc$tjp_10 = factory.makeSJP("method-execution",
                        factory.makeMethodSig("1", "getLinkTargetURI",
                        "com.seldevia.xml.common.DfApplication$LinkRule", "", "", "", "java.lang.String"), 1137);
                ajc$tjp_11 = factory.makeSJP("method-execution",
                        factory.makeMethodSig("1", "setLinkTargetURI",
                        "com.seldevia.xml.common.DfApplication$LinkRule", "java.lang.String:", "hrefAttrURI:", "",
                        "void"), 1142);
                ajc$tjp_12 = factory.makeSJP("method-execution",
                        factory.makeMethodSig("1", "setLinkTargetName",
                        "com.seldevia.xml.common.DfApplication$LinkRule", "java.lang.String:", "hrefAttrLocalName:",
                        "", "void"), 1147);
                ajc$tjp_13 = factory.makeSJP("method-execution",
                        factory.makeMethodSig("1", "getLinkTargetName",
                        "com.seldevia.xml.common.DfApplication$LinkRule", "", "", "", "java.lang.String"), 1154);
                ajc$tjp_14 = factory.makeSJP("method-execution",
                        factory.makeMethodSig("1", "getPattern", "com.seldevia.xml.common.DfApplication$LinkRule", "",
                        "", "", "com.seldevia.xml.common.IDfElementSelectionPattern"), 1159);
                ajc$tjp_15 = factory.makeSJP("method-execution",
                        factory.makeMethodSig("1", "clone", "com.seldevia.xml.common.DfApplication$LinkRule", "", "",
                        "", "java.lang.Object"), 1165);
                ajc$tjp_16 = factory.makeSJP("method-execution",
                        factory.makeMethodSig("1", "isContentOfThisElement",
                        "com.seldevia.xml.common.DfApplication$LinkRule", "", "", "", "boolean"), 1179);
                ajc$tjp_17 = factory.makeSJP("method-execution",
                        factory.makeMethodSig("1", "setContentOfThisElemnt",
                        "com.seldevia.xml.common.DfApplication$LinkRule", "boolean:", "contentOfThisElement:", "",
                        "void"), 1184);
                // The constructor descriptor uses the "initialization" kind and lists all 21
                // constructor parameters in declaration order, so its argument array must stay in
                // the same order.
                ajc$tjp_18 = factory.makeSJP("initialization",
                        factory.makeConstructorSig("1", "com.seldevia.xml.common.DfApplication$LinkRule",
                        "com.seldevia.xml.common.IDfElementSelectionPattern:[Lcom.seldevia.xml.common.DfApplication$Variable;:[Lcom.seldevia.xml.common.DfApplication$DctmAttr;:[Lcom.seldevia.xml.common.DfApplication$Location;:[Lcom.seldevia.xml.common.DfApplication$ITemplateComponent;:[Lcom.seldevia.xml.common.DfApplication$ITemplateComponent;:[Lcom.seldevia.xml.common.DfApplication$ITemplateComponent;:[Lcom.seldevia.xml.common.DfApplication$ITemplateComponent;:[Lcom.seldevia.xml.common.DfApplication$ITemplateComponent;:[Lcom.seldevia.xml.common.DfApplication$ITemplateComponent;:[Lcom.seldevia.xml.common.DfApplication$ITemplateComponent;:[Lcom.seldevia.xml.common.DfApplication$ITemplateComponent;:[Lcom.seldevia.xml.common.DfApplication$ITemplateComponent;:boolean:java.lang.String:java.lang.String:java.lang.String:java.lang.String:boolean:boolean:[Lcom.seldevia.xml.common.DfApplication$TwoWayDctmAttr;:",
                        "esp:vars:meta:location:objectName:ownerName:objectType:aclName:aclDomain:defaultACL:policy_name:policy_state:policy_scope:peerLink:relationName:hrefAttrURI:hrefAttrLocalName:versionLabel:permanentLink:ndata:two_way_metadata:",
                        ""), 1072);
                ajc$tjp_2 = factory.makeSJP("method-execution",
                        factory.makeMethodSig("1", "getVersionLabel",
                        "com.seldevia.xml.common.DfApplication$LinkRule", "", "", "", "java.lang.String"), 1097);
                ajc$tjp_3 = factory.makeSJP("method-execution",
                        factory.makeMethodSig("1", "setVersionLabel",
                        "com.seldevia.xml.common.DfApplication$LinkRule", "java.lang.String:", "versionLabel:", "",
                        "void"), 1102);
                ajc$tjp_4 = factory.makeSJP("method-execution",
                        factory.makeMethodSig("1", "isPermanentLink",
                        "com.seldevia.xml.common.DfApplication$LinkRule", "", "", "", "boolean"), 1107);
                ajc$tjp_5 = factory.makeSJP("method-execution",
                        factory.makeMethodSig("1", "setPermanentLink",
                        "com.seldevia.xml.common.DfApplication$LinkRule", "boolean:", "permanentLink:", "", "void"),
                        1112);
                ajc$tjp_6 = factory.makeSJP("method-execution",
                        factory.makeMethodSig("1", "isPeerLink", "com.seldevia.xml.common.DfApplication$LinkRule", "",
                        "", "", "boolean"), 1117);
                ajc$tjp_7 = factory.makeSJP("method-execution",
                        factory.makeMethodSig("1", "setPeerLink", "com.seldevia.xml.common.DfApplication$LinkRule",
                        "boolean:", "peerLink:", "", "void"), 1122);
                ajc$tjp_8 = factory.makeSJP("method-execution",
                        factory.makeMethodSig("1", "isNDATAEntity", "com.seldevia.xml.common.DfApplication$LinkRule",
                        "", "", "", "boolean"), 1127);
                ajc$tjp_9 = factory.makeSJP("method-execution",
                        factory.makeMethodSig("1", "setNDATAEntity", "com.seldevia.xml.common.DfApplication$LinkRule",
                        "boolean:", "ndata:", "", "void"), 1132);
            } catch (Throwable undeclared$) {
                throw rethrow$(undeclared$);
            }
        }

        /**
         * Builds a link rule: the map-rule parts go to the superclass, and the link fields are
         * stored here. hrefAttrLocalName must not be null, because the equals call below would
         * throw NullPointerException; that exception would be reported to after-throwing advice
         * and rethrown.
         */
        public LinkRule(IDfElementSelectionPattern esp, Variable[] vars,
                        DctmAttr[] meta, Location[] location,
                        ITemplateComponent[] objectName, ITemplateComponent[] ownerName,
                        ITemplateComponent[] objectType, ITemplateComponent[] aclName,
                        ITemplateComponent[] aclDomain, ITemplateComponent[] defaultACL,
                        ITemplateComponent[] policy_name, ITemplateComponent[] policy_state,
                        ITemplateComponent[] policy_scope,
                        boolean peerLink, String relationName, String hrefAttrURI,
                        String hrefAttrLocalName, String versionLabel,
                        boolean permanentLink, boolean ndata,
                        TwoWayDctmAttr[] two_way_metadata) {
                // Java requires the superclass constructor to run first, so the before advice
                // below fires only after MapRule has finished building. The superclass receives
                // the policy arrays before the object-name arrays, in a different order from this
                // constructor's parameters.
                super(esp, vars, meta, location, policy_name, policy_state, policy_scope, objectName,
                      ownerName, objectType, aclName, aclDomain, defaultACL, two_way_metadata);
                // The join point is created lazily and at most once per call, and the same
                // instance is reused by whichever advice calls follow.
                JoinPoint point = null;
                try {
                    // The tracing switch is checked again before each advice call, so tracing can
                    // be turned on or off between the before and after steps of one call.
                    if (BaseTracingAspect.ajc$if_0()) {
                        TracingAspect aspect = TracingAspect.aspectOf();
                        if (point == null) {
                            // The boolean parameters are boxed with Conversions.booleanObject
                            // because join point arguments are held as an Object array.
                            point = Factory.makeJP(ajc$tjp_18, this, this, new Object[] {
                                    esp, vars, meta, location, objectName, ownerName, objectType,
                                    aclName, aclDomain, defaultACL, policy_name, policy_state, policy_scope,
                                    Conversions.booleanObject(peerLink), relationName, hrefAttrURI,
                                    hrefAttrLocalName, versionLabel, Conversions.booleanObject(permanentLink),
                                    Conversions.booleanObject(ndata), two_way_metadata});
                        }
                        aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
                    }
                    // The fields are assigned only after the before advice, so advice sees the
                    // superclass state but not yet these link fields.
                    this.relationName = relationName;
                    this.hrefAttrURI = hrefAttrURI;
                    this.hrefAttrLocalName = hrefAttrLocalName;
                    this.versionLabel = versionLabel;
                    this.permanentLink = permanentLink;
                    this.peerLink = peerLink;
                    this.ndata = ndata;
                    // The literal "#CONTENT" marks the link target as the element's own content
                    // rather than a named attribute. Any other local name, for example "href",
                    // leaves contentOfThisElement false.
                    if (hrefAttrLocalName.equals("#CONTENT"))
                        contentOfThisElement = true;
                    else
                        contentOfThisElement = false;
                    // The after-returning advice for the constructor is given no result value,
                    // unlike the getters below.
                    if (BaseTracingAspect.ajc$if_0()) {
                        TracingAspect aspect = TracingAspect.aspectOf();
                        if (point == null) {
                            point = Factory.makeJP(ajc$tjp_18, this, this, new Object[] {
                                    esp, vars, meta, location, objectName, ownerName, objectType,
                                    aclName, aclDomain, defaultACL, policy_name, policy_state, policy_scope,
                                    Conversions.booleanObject(peerLink), relationName, hrefAttrURI,
                                    hrefAttrLocalName, versionLabel, Conversions.booleanObject(permanentLink),
                                    Conversions.booleanObject(ndata), two_way_metadata});
                        }
                        aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$6$509ea924(point);
                    }
                    // The explicit return keeps the normal path out of the catch block, so
                    // after-throwing advice never runs for a successful build.
                    return;
                } catch (Throwable e) {
                    // This catches Throwable, so errors and runtime exceptions from the superclass
                    // fields or from the equals call are all reported before being rethrown.
                    if (BaseTracingAspect.ajc$if_0()) {
                        TracingAspect aspect = TracingAspect.aspectOf();
                        if (point == null) {
                            point = Factory.makeJP(ajc$tjp_18, this, this, new Object[] {
                                    esp, vars, meta, location, objectName, ownerName, objectType,
                                    aclName, aclDomain, defaultACL, policy_name, policy_state, policy_scope,
                                    Conversions.booleanObject(peerLink), relationName, hrefAttrURI,
                                    hrefAttrLocalName, versionLabel, Conversions.booleanObject(permanentLink),
                                    Conversions.booleanObject(ndata), two_way_metadata});
                        }
                        aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
                    }
                    // The same exception object is rethrown, so callers see the original type and
                    // stack trace.
                    throw e;
                }
        }

        /**
         * Returns the stored relation name, which may be null if null was passed in; tracing
         * receives the value through after-returning advice.
         */
        public String getRelationName() {
            JoinPoint point = null;
            try {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null) {
                        point = Factory.makeJP(ajc$tjp_0, this, this);
                    }
                    aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
                }
                // The value is read into a local so the exact returned value is also the one
                // handed to the after-returning advice.
                String result = this.relationName;
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null) {
                        point = Factory.makeJP(ajc$tjp_0, this, this);
                    }
                    // The getters pass their result to a different after-returning advice than the
                    // constructor uses, one that takes the returned value.
                    aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point);
                }
                return result;
            } catch (Throwable e) {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null) {
                        point = Factory.makeJP(ajc$tjp_0, this, this);
                    }
                    aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
                }
                throw e;
            }
        }

        /**
         * Replaces the relation name without any check; null and empty strings are stored as
         * given.
         */
        public void setRelationName(String relationName) {
            JoinPoint point = null;
            try {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null) {
                        point = Factory.makeJP(ajc$tjp_1, this, this, relationName);
                    }
                    aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
                }
                // Only this field changes; the tracing calls around it have no effect on the
                // object's state.
                this.relationName = relationName;
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null) {
                        point = Factory.makeJP(ajc$tjp_1, this, this, relationName);
                    }
                    // A void method passes null as the returned value to the same result-taking
                    // advice that the getters use.
                    aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point);
                }
            } catch (Throwable e) {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null) {
                        point = Factory.makeJP(ajc$tjp_1, this, this, relationName);
                    }
                    aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
                }
                throw e;
            }
        }

        /**
         * Returns the version label set by the constructor or by setVersionLabel, with the same
         * tracing wrapper as getRelationName.
         */
        public String getVersionLabel() {
            JoinPoint point = null;
            try {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null) {
                        point = Factory.makeJP(ajc$tjp_2, this, this);
                    }
                    aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
                }
                String result = this.versionLabel;
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null) {
                        point = Factory.makeJP(ajc$tjp_2, this, this);
                    }
                    aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point);
                }
                return result;
            } catch (Throwable e) {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null) {
                        point = Factory.makeJP(ajc$tjp_2, this, this);
                    }
                    aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
                }
                throw e;
            }
        }

        /**
         * Stores the version label as given; the join point records the new value as its single
         * argument.
         */
        public void setVersionLabel(String versionLabel) {
            JoinPoint point = null;
            try {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null) {
                        point = Factory.makeJP(ajc$tjp_3, this, this, versionLabel);
                    }
                    aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
                }
                this.versionLabel = versionLabel;
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null) {
                        point = Factory.makeJP(ajc$tjp_3, this, this, versionLabel);
                    }
                    aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point);
                }
            } catch (Throwable e) {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null) {
                        point = Factory.makeJP(ajc$tjp_3, this, this, versionLabel);
                    }
                    aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
                }
                throw e;
            }
        }

        /**
         * Reports whether the link was built as permanent; this flag is set only in the
         * constructor in the code shown.
         */
        public boolean isPermanentLink() {
            JoinPoint point = null;
            try {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null) {
                        point = Factory.makeJP(ajc$tjp_4, this, this);
                    }
                    aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
                }
                boolean result = this.permanentLink;
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    // The primitive result is boxed only when tracing is on, so untraced calls
                    // allocate nothing for it.
                    Object boxed = Conversions.booleanObject(result);
                    if (point == null) {
                        point = Factory.makeJP(ajc$tjp_4, this, this);
                    }
                    aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(boxed, point);
                }
                return result;
            } catch (Throwable e) {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null) {
                        point = Factory.makeJP(ajc$tjp_4, this, this);
                    }
                    aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
                }
                throw e;
            }
        }

        /**
         * This flag is derived once in the constructor from hrefAttrLocalName, so it stays
         * unchanged if the local name field is later reassigned.
         */
        private boolean contentOfThisElement;
        /**
         * The relation name is read and written only through the traced accessors above and the
         * constructor.
         */
        private String relationName;
        private String hrefAttrURI;
        private String hrefAttrLocalName;
        private String versionLabel;
        /**
         * The permanent, peer and ndata flags are copied directly from the constructor arguments;
         * nothing derives them from other fields.
         */
        private boolean permanentLink;
        private boolean peerLink;
        private boolean ndata;
    }

}
